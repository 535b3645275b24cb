/*
 * Inflates the waiting layout, wires its three buttons to this view, and forwards each tap to the
 * AvCallController set through setOptionCallback. setPeerInfo fills in the peer's head and name
 * and picks the tip and buttons for this side. It reads the call type from the controller, so the
 * controller should be set before setPeerInfo is called.
 */
package cn.valtaren.tim_lib.avchat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.valtaren.tim_lib.avchat.AvCallController;

import com.pingan.baselibs.base.BaseFrameView;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.UserProfile;
import com.tencent.qcloud.tim.uikit.R;

/**
 * The screen of a call before it is answered: the peer's head and name, what is happening, and
 * the buttons that go with it (answer and decline for the one called, hang up for the caller).
 */
public class AvCallWaitingView extends BaseFrameView implements View.OnClickListener {

    private ImageView ivHead;
    private TextView tvNick;
    private TextView tvTip;
    private View btnAccept;
    private View btnReject;
    private View btnHangup;

    /**
     * Null until setOptionCallback is called; while it is null, taps do nothing and the tip reads
     * as a video call.
     */
    private AvCallController callback;

    public AvCallWaitingView(@NonNull Context context) {
        super(context);
    }

    public AvCallWaitingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AvCallWaitingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getViewId() {
        return R.layout.view_av_call_waiting;
    }

    @Override
    protected void initView() {
        super.initView();
        ivHead = findViewById(R.id.iv_wait_head);
        tvNick = findViewById(R.id.tv_wait_nick);
        tvTip = findViewById(R.id.tv_wait_tip);
        btnAccept = findViewById(R.id.btn_wait_accept);
        btnReject = findViewById(R.id.btn_wait_reject);
        btnHangup = findViewById(R.id.btn_wait_hangup);
        btnAccept.setOnClickListener(this);
        btnReject.setOnClickListener(this);
        btnHangup.setOnClickListener(this);
    }

    public void setOptionCallback(AvCallController callback) {
        this.callback = callback;
    }

    /**
     * @param isCallee true on the side that is called: it may answer or decline; the caller may
     *                 only hang up
     */
    public void setPeerInfo(UserProfile peer, boolean isCallee) {
        // peer must not be null, because its fields are read directly.
        ImageLoader2.getInstance().loadImage(peer.avatar, ivHead);
        tvNick.setText(peer.nickName);
        // Call type 1 is shown as audio; any other type, or no controller yet, shows the video
        // invite text. For example, a callee whose call has type 1 sees the audio invite tip.
        boolean isAudio = callback != null && callback.getCallType() == 1;
        if (isCallee) {
            tvTip.setText(isAudio ? R.string.av_wait_tip_invite_audio : R.string.av_wait_tip_invite_video);
        } else {
            tvTip.setText(R.string.av_wait_tip_calling);
        }
        // Exactly one set of buttons is visible: answer and decline for the callee, or hang up for
        // the caller.
        btnAccept.setVisibility(isCallee ? VISIBLE : GONE);
        btnReject.setVisibility(isCallee ? VISIBLE : GONE);
        btnHangup.setVisibility(isCallee ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (callback == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_wait_accept) {
            // Answering here only asks the controller to dismiss this waiting screen.
            callback.dismissWaiting();
        } else if (id == R.id.btn_wait_reject) {
            callback.rejectCall();
        } else if (id == R.id.btn_wait_hangup) {
            callback.hangupCall();
        }
    }
}
