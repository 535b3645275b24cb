/*
 * Lets the user preview their own camera and tune three levels of the TRTC beauty manager: ruddy,
 * whitening and beauty. initView reads the saved levels from PropertiesUtil, gets the TRTC
 * instances and wires every clickable view to onClick; init then builds the local video layout,
 * applies the saved levels and opens the camera, so it needs initView to have already set
 * beautyManager, layoutManager and avCall. The check boxes choose which level the single seek bar
 * edits through currentType, and releasing the bar saves, caches and applies that level. onDestroy
 * stops the preview and audio and leaves the room.
 */
package com.talrolio.xcliao.module.mine.beauty;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.UserProfile;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.trtc.TRTCCloud;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class BeautySetActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Profile taken from ModelRepository's cache in init and shown on the local video layout.
     */
    private UserProfile currentUser;
    /**
     * Starts false; onClick passes its current value to switchCamera and then flips it.
     */
    private boolean useFrontCamera;
    private TXBeautyManager beautyManager;
    private int whitenLevel;   //美白度
    private int ruddyLevel;    //红润度
    private int beautyLevel;    //美颜度
    /**
     * The codes 1, 2 and 3 are only compared with currentType, so they must stay distinct for
     * onStopTrackingTouch to pick the right level.
     */
    private int ruddyType = 1;     //调节红润
    private int whitenType = 2;     //调节美白
    private int beautyType = 3;     //调节美颜
    /**
     * Starts equal to ruddyType, so before any check box is tapped the seek bar edits the ruddy
     * level, matching the progress set in init.
     */
    private int currentType = 1;     //当前调节类型
    private TRTCCloud trtcCloud;    //TRTC SDK 实例对象
    private ITRTCAVCall avCall;

    @BindView(R.id.btn_beauty)
    ImageButton btn_beauty;

    @BindView(R.id.btn_switch_cam)
    Button btn_switch_cam;

    @BindView(R.id.layout_root)
    LinearLayout layout_root;

    @BindView(R.id.beauty_tv_close)
    TextView beauty_tv_close;

    @BindView(R.id.beauty_beauty)
    CheckBox beauty_beauty;

    @BindView(R.id.beauty_ruddy)
    CheckBox beauty_ruddy;

    @BindView(R.id.beauty_whiten)
    CheckBox beauty_whiten;

    @BindView(R.id.video_beauty_blank_view)
    RelativeLayout videoBeautyBlankView;

    @BindView(R.id.beauty_seek_bar_third)
    SeekBar mSeekBarLevel;
    @BindView(R.id.beauty_tv_seek_bar_value)
    TextView mTextLevelValue;

    /**
     * Found by id in initView rather than bound by annotation; it hands out the view for the local
     * video.
     */
    private TRTCVideoLayoutManager layoutManager;
    private TRTCVideoLayout localLayout;

    @Override
    public int getContentViewId() {
        return R.layout.activity_beautyset;
    }

    /**
     * 构建界面
     */
    private TRTCVideoLayout createMemberLayout(UserProfile userProfile, boolean isEmpty) {
        // When no view is handed out, no name or avatar is set and init stops early.
        TRTCVideoLayout layout = layoutManager.allocCloudVideoView(userProfile.getUserId(), isEmpty);
        if (layout == null) {
            return null;
        }
        layout.getUserNameTv().setText(userProfile.getNickName());

        if (!TextUtils.isEmpty(userProfile.getAvatar())) {
            // Avatar goes through a BlurTransformation(50); it is skipped when empty.
            ImageLoader2.getInstance().display(userProfile.getAvatar(), layout.getHeadImg(), new BlurTransformation(50));
        }
        return layout;
    }

    @Override
    public void init() {

        // The seek bar starts on the ruddy level because currentType starts as ruddyType.
        mSeekBarLevel.setProgress(ruddyLevel);

        //自己开始画面
        currentUser = ModelRepository.getCachedProfile();
        UserModel userModel = new UserModel();
        userModel.userId = currentUser.getUserId();
        userModel.phone = "";
        userModel.userName = currentUser.getNickName();
        userModel.userAvatar = currentUser.getAvatar();


        //显示视频
        localLayout = createMemberLayout(currentUser, false);
        // Without a layout, the saved levels are not applied and the camera is not opened.
        if (localLayout == null) return;

        // Saved whiteness, ruddy and beauty levels are reapplied at startup.
        beautyManager.setBeautyStyle(1);
        beautyManager.setWhitenessLevel(whitenLevel);
        beautyManager.setRuddyLevel(ruddyLevel);
        beautyManager.setBeautyLevel(beautyLevel);

        localLayout.setVideoAvailable(true, true, null);
        //只打开本地预览
        avCall.openCamera(true, localLayout.getVideoView());
    }

    @Override
    public void initView() {
        setBack();
        setTitle("美颜设置");
        // The shared SDK instance; its beauty manager is what init and onStopTrackingTouch adjust.
        trtcCloud = TRTCCloud.sharedInstance(this);
        beautyManager = trtcCloud.getBeautyManager();

        // Each level is 0 when nothing has been saved yet; onStopTrackingTouch writes these same
        // keys.
        ruddyLevel = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.RUDDY_LEVEL, 0);
        whitenLevel = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.WHITENING_LEVEL, 0);
        beautyLevel = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.BEAUTY_LEVEL, 0);

        layoutManager = findViewById(R.id.trtc_layout_manager);
        avCall = TRTCAVCallImpl.sharedInstance(this);
        // The activity is the click listener of every view below, and onClick tells them apart by
        // view id.
        btn_beauty.setOnClickListener(this);
        layoutManager.setOnClickListener(this);
        btn_switch_cam.setOnClickListener(this);
        beauty_tv_close.setOnClickListener(this);
        beauty_beauty.setOnClickListener(this);
        videoBeautyBlankView.setOnClickListener(this);
        beauty_ruddy.setOnClickListener(this);
        beauty_whiten.setOnClickListener(this);
        mSeekBarLevel.setOnSeekBarChangeListener(this);
    }


    @Override
    public void onClick(View view) {
        // BaseActivity's onClick gets the event first, then the id checks below run.
        super.onClick(view);
        if (view.getId() == R.id.btn_beauty) {
            layout_root.setVisibility(View.VISIBLE);
            btn_beauty.setVisibility(View.GONE);
        } else if (view.getId() == R.id.btn_switch_cam) {
            // The value passed is the one from before the toggle: the first tap passes false, the
            // next passes true.
            avCall.switchCamera(useFrontCamera);
            useFrontCamera = !useFrontCamera;
        } else if (view.getId() == R.id.trtc_layout_manager) {
            layout_root.setVisibility(View.GONE);
            btn_beauty.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.beauty_tv_close) {
            layout_root.setVisibility(View.GONE);
            btn_beauty.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.video_beauty_blank_view) {
            layout_root.setVisibility(View.GONE);
            btn_beauty.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.beauty_whiten) {
            // Choosing a category highlights it in white, greys and unchecks the other two, checks
            // it and moves the seek bar to that category's stored level; nothing reaches the
            // beauty manager until the bar is released.
            currentType = whitenType;
            beauty_whiten.setTextColor(getResources().getColor(R.color.white_ffffff));
            beauty_ruddy.setTextColor(getResources().getColor(R.color.gray));
            beauty_ruddy.setChecked(false);
            beauty_beauty.setTextColor(getResources().getColor(R.color.gray));
            beauty_beauty.setChecked(false);

            beauty_whiten.setChecked(true);
            mSeekBarLevel.setProgress(whitenLevel);
        } else if (view.getId() == R.id.beauty_ruddy) {
            currentType = ruddyType;
            beauty_ruddy.setTextColor(getResources().getColor(R.color.white_ffffff));
            beauty_whiten.setTextColor(getResources().getColor(R.color.gray));
            beauty_whiten.setChecked(false);
            beauty_beauty.setTextColor(getResources().getColor(R.color.gray));
            beauty_beauty.setChecked(false);

            beauty_ruddy.setChecked(true);
            mSeekBarLevel.setProgress(ruddyLevel);
        } else if (view.getId() == R.id.beauty_beauty) {
            currentType = beautyType;
            mSeekBarLevel.setProgress(beautyLevel);
            beauty_beauty.setTextColor(getResources().getColor(R.color.white_ffffff));
            beauty_whiten.setTextColor(getResources().getColor(R.color.gray));
            beauty_whiten.setChecked(false);
            beauty_ruddy.setTextColor(getResources().getColor(R.color.gray));
            beauty_ruddy.setChecked(false);

            beauty_beauty.setChecked(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the local camera preview and audio and exits the room on the shared TRTCCloud
        // instance.
        trtcCloud.stopLocalPreview();
        trtcCloud.stopLocalAudio();
        trtcCloud.exitRoom();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean byUser) {
        // Only the label follows the thumb while dragging; the level itself is applied in
        // onStopTrackingTouch.
        mTextLevelValue.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // On release, the level for currentType is saved, cached in its field and pushed to the
        // beauty manager; e.g. with ruddy selected and the bar released at 5, RUDDY_LEVEL becomes
        // 5, ruddyLevel becomes 5 and setRuddyLevel(5) is called.
        if (currentType == ruddyType) {
            PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.RUDDY_LEVEL, seekBar.getProgress());
            ruddyLevel = seekBar.getProgress();
            beautyManager.setRuddyLevel(ruddyLevel);
        } else if (currentType == whitenType) {
            PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.WHITENING_LEVEL, seekBar.getProgress());
            whitenLevel = seekBar.getProgress();
            beautyManager.setWhitenessLevel(whitenLevel);
        } else if (currentType == beautyType) {
            PropertiesUtil.getInstance().setInt(PropertiesUtil.SpKey.BEAUTY_LEVEL, seekBar.getProgress());
            beautyLevel = seekBar.getProgress();
            beautyManager.setBeautyLevel(beautyLevel);
        }
    }
}
