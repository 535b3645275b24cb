/*
 * Holds the shared state of an ongoing call for the floating windows: call type, peer profile,
 * video view, and the video and mask flags, read by the service and windows when they attach. It
 * also runs a one-second tick that counts elapsed seconds and pushes them to registered
 * FloatWindowListeners, forwards video availability changes to the same listeners, and fans
 * message send results out to MessageSendListeners. Callers set the state before the service is
 * started; release stops the tick and drops the window listeners, video view and profile.
 */
package cn.valtaren.tim_lib.avchat.floatwindow;

import android.os.Handler;
import android.os.Message;

import com.dalretec.modellib.data.model.UserProfile;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话悬浮窗的状态、计时与监听管理
 */
public class FloatWindowManager implements Handler.Callback {

    /**
     * Created lazily by getInstance.
     */
    private static FloatWindowManager instance;

    private TXCloudVideoView videoView;
    private UserProfile userInfo;
    /**
     * 1 selects the audio window and 2 the video window in AvFloatWindowService; other values
     * create no window.
     */
    private int callType;
    private boolean isVideoAvailable;
    private boolean isMaskVisible;
    /**
     * Elapsed call seconds, reset by startTimer and advanced once per tick.
     */
    private int seconds;
    /**
     * Built without a Looper argument, so it uses the Looper of the thread that first calls
     * getInstance, and ticks run on that thread.
     */
    private Handler handler = new Handler(this);

    /**
     * Kept without duplicate checks, unlike messageListeners.
     */
    private List<FloatWindowListener> listeners = new ArrayList<>();
    private List<MessageSendListener> messageListeners = new ArrayList<>();

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    public void setMaskVisible(boolean isVisible) {
        this.isMaskVisible = isVisible;
    }

    public int getCallType() {
        return callType;
    }

    public UserProfile getUserInfo() {
        return userInfo;
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    public boolean isMaskVisible() {
        return isMaskVisible;
    }

    public boolean isVideoAvailable() {
        return isVideoAvailable;
    }

    /**
     * Starts the tick chain with a message whose what is 0, one second later; a tick already
     * pending is not removed here, only release removes it.
     */
    public void startTimer() {
        seconds = 0;
        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }


    /**
     * Each tick increments seconds, notifies listeners and reposts itself, so after startTimer
     * listeners see 1, 2, 3 and so on about a second apart until release. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    public boolean handleMessage(Message msg) {
        seconds++;
        for (FloatWindowListener listener : listeners) {
            if (listener != null) {
                listener.onTimeChanged(seconds);
            }
        }
        handler.sendEmptyMessageDelayed(0, 1000);
        return false;
    }

    public void setVideoView(TXCloudVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * The flag is stored before notifying because the video window reads it back through
     * isVideoAvailable rather than using the argument.
     */
    public void setVideoAvailable(boolean isAvailable) {
        isVideoAvailable = isAvailable;
        for (FloatWindowListener listener : listeners) {
            if (listener != null) {
                listener.onVideoMuteChanged(isAvailable);
            }
        }
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setUserInfo(UserProfile userInfo) {
        this.userInfo = userInfo;
    }


    /**
     * Duplicates are allowed; ArrayList.remove in removeListener drops only the first match.
     */
    public void addListener(FloatWindowListener listener) {
        if (listener == null) return;
        listeners.add(listener);
    }

    public void removeListener(FloatWindowListener listener) {
        if (listener == null) return;
        listeners.remove(listener);
    }

    /**
     * 注册消息接口
     */
    public void addMessageListener(MessageSendListener listener) {
        // A listener that is already registered is not added twice.
        if (listener == null) return;
        if (!messageListeners.contains(listener))
            messageListeners.add(listener);
    }

    /**
     * 解绑消息接口
     */
    public void removeMessageListener(MessageSendListener listener) {
        if (listener == null) return;
        messageListeners.remove(listener);
    }

    /**
     * 消息发送成功
     */
    public void notifySendSuccess(UserModel model, MessageInfo messageInfo) {
        for (MessageSendListener listener : messageListeners) {
            if (listener != null) {
                listener.onSendSuccess(model, messageInfo);
            }
        }
    }

    /**
     * 消息发送失败
     */
    public void notifySendError(int code, String desc, MessageInfo messageInfo) {
        for (MessageSendListener listener : messageListeners) {
            if (listener != null) {
                listener.onSendError(code, desc, messageInfo);
            }
        }
    }

    /**
     * 消息显示
     */
    public void notifySendMsgShow(MessageInfo message, boolean isSelf, String userId) {
        for (MessageSendListener listener : messageListeners) {
            if (listener != null) {
                listener.onSendMsgShow(message, isSelf, userId);
            }
        }
    }

    /**
     * The tick stops because removeMessages(0) drops the pending message; callType, the video and
     * mask flags, seconds and messageListeners keep their values.
     */
    public void release() {
        if (handler != null) {
            handler.removeMessages(0);
        }
        if (listeners != null) {
            listeners.clear();
        }
        videoView = null;
        userInfo = null;
    }

    public interface FloatWindowListener {
        void onVideoMuteChanged(boolean isVideoAvailable);

        /**
         * Receives the elapsed second count from handleMessage.
         */
        void onTimeChanged(int leftTime);
    }

    public interface MessageSendListener {
        void onSendSuccess(UserModel model, MessageInfo messageInfo);

        void onSendError(int errorCode, String errorMsg, MessageInfo messageInfo);

        void onSendMsgShow(MessageInfo message, boolean isSelf, String userId);
    }

}
