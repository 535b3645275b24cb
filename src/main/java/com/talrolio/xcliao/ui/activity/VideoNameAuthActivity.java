/*
 * Collects an avatar image and a recorded video for anchor verification and uploads both. The
 * name_head click opens a photo dialog that leads, after a permission request, to the gallery
 * picker; its result arrives in onActivityResult with code 2775 and sets headImagePath and ivPic1.
 * The name_video click requests permissions and opens the recorder; on request code 100 the video
 * path is read from preferences and a frame becomes the thumbnail. btn_commit needs both before it
 * chains the avatar upload, the profile avatar update and then the video upload, which deletes the
 * local file and finishes the screen.
 */
package com.talrolio.xcliao.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.luck.picture.lib.widget.LoadingDialog;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.dialog.SelectPhotoDialog;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.DialogCallbacks;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.permission.PermissionUtils2;
import com.dalretec.modellib.api.CallRepository;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.dalretec.modellib.net.callback.SharedInstance;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

public class VideoNameAuthActivity extends BaseActivity implements DialogCallbacks.OnSelectListener {
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    private LoadingDialog loadingDialog;
    @BindView(R.id.name_video_one)
    ImageView name_video_one;
    /**
     * Set only in onActivityResult for request code 100; both extractVideoFrame and uploadVideo
     * read it.
     */
    private String videoPath;
    /**
     * Non-null is the commit condition for the video; it is recycled in onDestroy.
     */
    private Bitmap videoThumbnail;
    private List<LocalMedia> selectedMedia = null;
    /**
     * An empty string means no avatar has been picked, which is what the commit check tests.
     */
    private String headImagePath = "";

    /**
     * The avatar goes first; the video upload starts only from the avatar chain's success
     * callback.
     */
    private void submitAuthInfo() {
        uploadAvatar(this.headImagePath);
    }

    private void recordVideo() {
        // The recorder opens only after the permission request succeeds; its result is handled in
        // onActivityResult.
        PermissionUtils2.requestExtendedPermissions(this, getString(R.string.live_video_target), new PermissionUtils2.SuccessCallback() {
            @Override
            public void onRequestSuccess() {
                ActivityLauncher.startVideoRecordAuthForResult(VideoNameAuthActivity.this);
            }
        });
    }

    private void pickAvatarFromGallery() {
        PermissionUtils2.requestPermissionWithRationale(this, getString(R.string.local_upload_head_target), new PermissionUtils2.SuccessCallback() {
            @Override
            public void onRequestSuccess() {
                MediaSelectorUtil.selectAvatar(VideoNameAuthActivity.this, true);
            }
        });
    }

    /**
     * Success does not dismiss the loading dialog because the activity finishes; on error the
     * local video file is kept and the screen stays open.
     */
    private void uploadVideo() {
        CallRepository.uploadImage(new File(this.videoPath)).subscribe(new ApiSingleObserver<SharedInstance>() {
            @Override
            public void onSuccess(SharedInstance sharedInstance) {
                File file = new File(VideoNameAuthActivity.this.videoPath);
                if (file.exists()) {
                    file.delete();
                }
                ToastUtil2.showMessage("提交资料成功");
                VideoNameAuthActivity.this.finish();
            }

            @Override
            public void onError(String str) {
                // 1 is Toast.LENGTH_LONG.
                Toast.makeText(VideoNameAuthActivity.this, str, 1).show();
                VideoNameAuthActivity.this.loadingDialog.dismiss();
            }
        });
    }

    private void uploadAvatar(String str) {
        if (!isFinishing()) {
            this.loadingDialog.show();
        }
        // Upload the avatar, save its returned URL to the profile, then upload the video
        ModelRepository.uploadAvatar(str).flatMap(new Function<String, SingleSource<String>>() {
            @Override
            public SingleSource<String> apply(final String str2) throws Exception {
                // zip waits for the profile update and passes the uploaded URL through unchanged,
                // so a failure in either step reaches onError below.
                return Single.zip(ModelRepository.updateAvatar(str2), Single.just(str2), new BiFunction<UserUpdateResp, String, String>() {
                    @Override
                    public String apply(UserUpdateResp userUpdateResp, String str3) throws Exception {
                        return str3;
                    }
                });
            }
        }).subscribe(new ApiSingleObserver<String>() {
            @Override
            public void onError(String str2) {
                Toast.makeText(VideoNameAuthActivity.this, str2, 1).show();
                VideoNameAuthActivity.this.loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String str2) {
                // The loading dialog stays up while the video uploads; only uploadVideo's
                // callbacks end it.
                VideoNameAuthActivity.this.uploadVideo();
            }
        });
    }

    /**
     * Returns a frame near the start of the video, or null when the retriever rejects the source
     * with IllegalArgumentException. The data source is set only when videoPath is non-null. The
     * second argument, 2, is MediaMetadataRetriever.OPTION_CLOSEST_SYNC, and 1L is the time in
     * microseconds. The finally block always releases the retriever, including on the null return.
     */
    public Bitmap extractVideoFrame() {
        try {
            Bitmap bitmap;
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                try {
                    String str = this.videoPath;
                    if (str != null) {
                        mediaMetadataRetriever.setDataSource(str);
                    }
                    bitmap = mediaMetadataRetriever.getFrameAtTime(1L, 2);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                return bitmap;
            } finally {
                mediaMetadataRetriever.release();
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same throwable unwrapped, so the method needs no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void init() {
        this.loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initView() {
        getTitleBar().setTitleText("认证主播").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoNameAuthActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        // Code 100 is treated as the recording result without checking the result code or intent;
        // any other code is used only for 2775 with RESULT_OK (-1) and a non-null intent.
        if (i2 != 100) {
            if (i3 == -1 && intent != null && i2 == 2775) {
                List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(intent);
                this.selectedMedia = obtainMultipleResult;
                // Every selected item is loaded and overwrites headImagePath, so with several
                // items the last one wins.
                for (LocalMedia localMedia : obtainMultipleResult) {
                    ImageLoader2.getInstance().load(localMedia.getCompressPath(), this.ivPic1);
                    this.headImagePath = localMedia.getCompressPath();
                }
                return;
            }
            return;
        }
        // The recorded video's path is stored in preferences by the recording screen
        String selectedPath = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SELECT_PIC, "");
        this.videoPath = selectedPath;
        // The frame is decoded twice, once for the test and once to keep; if it is null, the
        // previous thumbnail and image remain.
        if (extractVideoFrame() != null) {
            this.videoThumbnail = extractVideoFrame();
            this.name_video_one.setImageBitmap(this.videoThumbnail);
        }
    }

    @Override
    @OnClick({R.id.name_head, R.id.btn_commit, R.id.name_video})
    public void onClick(View view) {
        int id = view.getId();
        // Only the three annotated ids reach this method; any other id returns without action.
        if (id != R.id.btn_commit) {
            if (id == R.id.name_head) {
                new SelectPhotoDialog().setResultListener(this::onSelect).showDialog(getSupportFragmentManager(), null);
                return;
            } else if (id == R.id.name_video) {
                recordVideo();
                return;
            } else {
                return;
            }
        }
        // The avatar is checked before the video, so with neither picked only the avatar message
        // appears.
        if (TextUtils.isEmpty(this.headImagePath)) {
            ToastUtil2.showMessage("请选择您的头像！");
        } else if (this.videoThumbnail == null) {
            ToastUtil2.showMessage("请选择视频！");
        } else {
            submitAuthInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Bitmap bitmap = this.videoThumbnail;
        if (bitmap != null) {
            // The thumbnail is created by this activity, so it is recycled here once the screen is
            // destroyed.
            bitmap.recycle();
        }
    }

    @Override
    public void onSelect(int i2, Intent intent) {
        // Any choice from the photo dialog, whatever its index or intent, leads to the gallery
        // picker.
        pickAvatarFromGallery();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_name;
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
