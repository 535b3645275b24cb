/*
 * Runs the chat screen's bottom input bar: a text field with a send button, an emoji panel,
 * hold-to-talk voice recording, camera and album pickers, voice and video call entries, and a
 * horizontal gift strip. Taps go through onClick. The send, media, call and gift branches first
 * reload the cached profile and may show the complete-info prompt instead of acting. Outgoing
 * messages are built with MessageInfoUtil and passed to the host's MessageSender, and input and
 * recording events go to the ChatInputListener. onAttach wires the text watcher and touch
 * listeners, so typing and recording depend on it. inputMode, the mention map and a static call
 * timestamp carry state between calls.
 */
package cn.valtaren.tim_lib.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valtaren.tim_lib.UsefulLanguageActivity;
import cn.valtaren.tim_lib.avchat.AvCallManager;
import cn.valtaren.tim_lib.gift.GiftSendDialog;
import cn.valtaren.tim_lib.gift.GiftShopAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pingan.baselibs.base.BaseFrameView;
import com.pingan.baselibs.utils.KeyboardWatcher;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.FastChargeHelper;
import com.dalretec.apppublicmodule.dialog.gift.GiftDialogListener;
import com.dalretec.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.dalretec.apppublicmodule.permission.PermissionUtils2;
import com.dalretec.apppublicmodule.router.AppRouter;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.dalretec.modellib.api.ChargeApi;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.base.UserCacheManager;
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.ServerConfig;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.data.model.gift.Gift;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.againmsg.AgainSendMsg;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.PickImageHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host must call setChatLayout before any send, call or gift tap, because those branches
 * dereference chatLayout without a null check. A message is delivered only while a MessageSender
 * is set.
 */
public class CustomInputLayout extends BaseFrameView implements TextWatcher, KeyboardWatcher.KeyboardListener, AgainSendMsg.AddText {

    // 权限检查类型
    protected static final int TYPE_CAMERA = 1;
    protected static final int TYPE_AUDIO = 2;
    protected static final int TYPE_CAMERA_AND_AUDIO = 3;
    /**
     * In checkPermissions, TYPE_PHOTO and TYPE_FILE need only the two storage permissions.
     * TYPE_CAMERA, TYPE_AUDIO and TYPE_CAMERA_AND_AUDIO add the camera and/or microphone check.
     */
    protected static final int TYPE_PHOTO = 4;
    protected static final int TYPE_FILE = 5;

    /**
     * Replaces the whole field rather than appending. This runs through the AgainSendMsg
     * singleton, which onAttach registers this instance with.
     */
    @Override
    public void addText(String s) {
        etInput.setText(s);
    }

    /**
     * Host callbacks. onInputAreaClick fires after the keyboard or emoji panel is requested and
     * whenever the typed text changes its line count.
     */
    public static abstract interface ChatInputListener {
        /**
         * Codes passed to onRecordStatusChanged. One press can emit START, then CANCEL and START
         * again as the finger moves, then STOP, and finally the result from onVoiceRecordComplete.
         */
        public static final int RECORD_START = 1;
        public static final int RECORD_STOP = 2;
        public static final int RECORD_CANCEL = 3;
        public static final int RECORD_TOO_SHORT = 4;
        public static final int RECORD_FAILED = 5;

        /**
         * 输入区域相关监听
         */
        void onInputAreaClick();

        /**
         * 录音相关监听
         *
         * @param recordType
         */
        void onRecordStatusChanged(int recordType);
    }

    /**
     * Every message built here goes out through this interface. With no sender set, typed text is
     * still cleared on send, but nothing is delivered.
     */
    public static abstract interface MessageSender {
        void sendMessage(MessageInfo message);
    }

    private ChatInputListener chatInputListener;
    private MessageSender messageSender;
    /**
     * Passed to PickImageHelper for album picks. While it is null the camera flow returns before
     * opening. onDetach clears it.
     */
    private ActivityStarter startActivityListener;
    private IChatLayout chatLayout;
    /**
     * Its keyboard show and hide callbacks are empty here. onDetach removes this listener from it.
     */
    private KeyboardWatcher audioInputHelper; //软键盘显示隐藏监听
    /**
     * Its value when the finger lifts decides whether onVoiceRecordComplete reports RECORD_CANCEL
     * instead of sending.
     */
    private boolean isCancelRecord; //标记录音是否被取消
    /**
     * The Y position of the press. A finger more than 100 px above it (difference below -100)
     * counts as a cancel swipe.
     */
    private float recordStartY; //录音按钮起始Y坐标

    /**
     * MODE_NONE comes from resetInputState. The voice switch treats it like MODE_VOICE and flips
     * to text.
     */
    private static final int MODE_NONE = -1;
    private static final int MODE_TEXT = 0;
    private static final int MODE_VOICE = 1;
    private static final int MODE_FACE = 2;
    private static final int MODE_MORE = 3;
    private int inputMode = MODE_TEXT;
    /**
     * TIMMentionEditText supplies getMentionList, which the group @-message path reads when
     * sending.
     */
    @BindView(R.id.et_input)
    TIMMentionEditText etInput; //输入框
    @BindView(R.id.iv_input_face)
    ImageView ivInputFace; //切换到表情按钮
    @BindView(R.id.iv_input_text)
    ImageView ivInputText; //切换到文字输入按钮
    @BindView(R.id.iv_input_mic)
    ImageView ivInputMic; //录音按钮
    @BindView(R.id.iv_input_camera)
    ImageView ivInputCamera; //拍摄按钮
    @BindView(R.id.iv_input_gift)
    TextView ivInputGift; //礼物按钮
    @BindView(R.id.iv_input_av_chat)
    TextView ivInputAvChat; //语音通话按钮
    @BindView(R.id.iv_input_video)
    TextView ivInputAvvideo; //视频通话按钮
    @BindView(R.id.v_face)
    FrameLayout vFace; //表情面板
    @BindView(R.id.iv_input_pic)
    TextView ivInputPic; //选择相册按钮
    @BindView(R.id.btn_send)
    Button btnSend; //发送消息按钮
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Container for the call entries. onAttach hides it when the server config's limited flag is
     * 1.
     */
    @BindView(R.id.rl_av_call)
    View rl_av_call; //通话入口

    /**
     * Filled by setGiftData and hidden when the gift target has one fixed user id.
     */
    @BindView(R.id.top_gift)
    RecyclerView top_gift; //礼物列表

    /**
     * Dispatches on the tapped view's id. The send, camera, album, both call and gift branches
     * share the same profile gate: if the cached profile's setInfo is 1 and the router exists, the
     * complete-info prompt is shown and the action stops.
     */
    @OnClick({R.id.iv_input_face, R.id.iv_input_text, R.id.btn_send, R.id.iv_input_camera, R.id.iv_input_pic,R.id.iv_input_av_chat,R.id.iv_input_gift,R.id.et_input,R.id.voice_input_switch,R.id.iv_input_video})
    public void onClick(View view) {
        int i1 = view.getId();
        if (i1 == R.id.iv_input_face) {//表情
            inputMode = MODE_FACE;
            showFacePanel();
            hideKeyboard();
        } else if (i1 == R.id.iv_input_text) {//切换到文字输入按钮
            inputMode = MODE_TEXT;
            showTextInput();
            //切换到输入模式，表情不可见
            vFace.setVisibility(View.GONE);
        } else if (i1 == R.id.btn_send) {//发送
            // The profile is re-read on every tap, so a change to setInfo made elsewhere takes
            // effect on the next click.
            currentUser = ModelRepository.getCachedProfile();
            if (currentUser.setInfo == 1 && payHelper != null) {
                payHelper.showCompleteInfo((FragmentActivity) getContext());
                return;
            }
            // With only whitespace typed, the button opens the phrase list instead, passing the
            // chat partner's nickname and id. afterTextChanged swaps the button label to match
            // this mode.
            if (TextUtils.isEmpty(etInput.getText().toString().trim())){
                Intent intent1 = new Intent(getContext(), UsefulLanguageActivity.class);
                intent1.putExtra(EXTRA_NICK_NAME,chatLayout.getChatUser().nickName);
                intent1.putExtra(EXTRA_USER_ID,chatLayout.getChatUser().userId);
                getContext().startActivity(intent1);
                return;
            }
            // hasInputText is kept by afterTextChanged from the trimmed text. It gates sending and
            // also the clearing of the field and the mentions.
            if (hasInputText) {
                if (messageSender != null) {
                    // A group chat with mentions sends an @ message. The mentioned names are read
                    // from the field and mapped back to user ids through mentionMap.
                    if (chatLayout.getChatInfo().getType() == V2TIMConversation.V2TIM_GROUP && !mentionMap.isEmpty()) {
                        List<String> list = etInput.getMentionList(true);
                        // Names absent from the map are dropped. For example, if the field
                        // mentions Ann and Bob but only Ann was inserted, the message carries
                        // Ann's id alone. If no id remains, a plain text message is sent.
                        list = getMentionedUserIds(list);
                        if (list != null && !list.isEmpty()) {
                            messageSender.sendMessage(MessageInfoUtil.buildTextAtMessage(list, etInput.getText().toString().trim()));
                        }else {
                            messageSender.sendMessage(MessageInfoUtil.buildTextMessage(etInput.getText().toString().trim()));
                        }
                    } else {
                        messageSender.sendMessage(MessageInfoUtil.buildTextMessage(etInput.getText().toString().trim()));
                    }
                }
                // Clearing the field fires afterTextChanged, which resets hasInputText and the
                // button label.
                etInput.setText("");
                // Each mention inserted into this message stays mapped until it is sent.
                mentionMap.clear();
            }
        } else if (i1 == R.id.iv_input_camera) {//拍摄
            currentUser = ModelRepository.getCachedProfile();
            if (currentUser.setInfo == 1 && payHelper != null) {
                payHelper.showCompleteInfo((FragmentActivity) getContext());
                return;
            }
            // Hides the emoji panel and keyboard and sets MODE_NONE before leaving for another
            // screen.
            resetInputState();
            PermissionUtils2.requestCameraPermission((Activity) getContext(), new PermissionUtils2.SuccessCallback() {

                @Override
                public void onRequestSuccess() {
                    // The starter only gates this flow; the camera screen itself is started
                    // through getContext().
                    if (startActivityListener == null) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    int type = 258;
                    intent.putExtra("camera_type", type);
                    // The static callback must be assigned before the activity starts, since the
                    // result comes back through it rather than through an activity result. Missing
                    // size extras default to 0.
                    CameraActivity.mCallBack = new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            Intent i = (Intent) data;
                            String imagePath = i.getStringExtra("camera_image_path");
                            String videoPath = i.getStringExtra("camera_video_path");
                            int imageWidth = i.getIntExtra("image_width", 0);
                            int imageHeight = i.getIntExtra("image_height", 0);
                            long videoTime = i.getLongExtra("video_time", 0L);
                            MessageInfo messageInfo = MessageInfoUtil.buildVideoMessage(imagePath, videoPath, imageWidth, imageHeight, videoTime);
                            if (messageSender != null) {
                                messageSender.sendMessage(messageInfo);
                                // The keyboard is hidden only after a message is actually handed
                                // to the sender.
                                hideKeyboard();
                            }
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                        }
                    };
                    getContext().startActivity(intent);
                }
            });
        } else if (i1 == R.id.iv_input_pic) {//选择相册
            currentUser = ModelRepository.getCachedProfile();
            if (currentUser.setInfo == 1 && payHelper != null) {
                payHelper.showCompleteInfo((FragmentActivity) getContext());
                return;
            }
            resetInputState();
            // The image is picked through the host's starter, not sent here.
            PickImageHelper.pickImage(getContext(), startActivityListener);
        }  else if (i1 == R.id.iv_input_av_chat) {//语音通话按钮
             {
                 // A call is refused with a toast while the call float window is open. This check
                 // runs before the profile gate.
                 if (AvCallManager.getInstance().isFloatWindowOpen()) {
                     ToastUtil.toastShortMessage("当前正在通话中");
                     return;
                 }
             }
            currentUser = ModelRepository.getCachedProfile();
            if (currentUser.setInfo == 1 && payHelper != null) {
                payHelper.showCompleteInfo((FragmentActivity) getContext());
                return;
            }
            resetInputState();
            // Whatever user chatLayout.getChatUser() returns supplies the id handed to startCall.
            UserProfile selfInfo = chatLayout.getChatUser();
            // The one-second gate shares a static timestamp across instances and across both call
            // buttons. This branch passes 1 and the video branch passes 2.
            if (isSendIntervalPassed())//1s限制
                AvCallManager.getInstance().startCall((Activity) getContext(), 1, selfInfo.userId);
        }  else if (i1 == R.id.iv_input_video) {//视频通话按钮
             {
                 if (AvCallManager.getInstance().isFloatWindowOpen()) {
                     ToastUtil.toastShortMessage("当前正在通话中");
                     return;
                 }
             }
            currentUser = ModelRepository.getCachedProfile();
            if (currentUser.setInfo == 1 && payHelper != null) {
                payHelper.showCompleteInfo((FragmentActivity) getContext());
                return;
            }
            resetInputState();
            UserProfile selfInfo = chatLayout.getChatUser();
            if (isSendIntervalPassed())//1s限制
                AvCallManager.getInstance().startCall((Activity) getContext(), 2, selfInfo.userId);
        } else if (i1 == R.id.iv_input_gift) {//礼物
                   currentUser = ModelRepository.getCachedProfile();
                   if (currentUser.setInfo == 1 && payHelper != null) {
                       payHelper.showCompleteInfo((FragmentActivity) getContext());
                       return;
                   }
                   resetInputState();
                   // The gift button only delegates. The dialog belongs to the chat layout, unlike
                   // the strip's own GiftSendDialog.
                   chatLayout.showGiftDialog();
        }else if (i1 == R.id.et_input) {//输入框
            // Tapping the field hides the emoji panel and restores the face icon, but it leaves
            // inputMode unchanged.
            vFace.setVisibility(View.GONE);
            //切换到输入模式，表情不可见
            ivInputFace.setVisibility(VISIBLE);
            ivInputText.setVisibility(GONE);
        }else if (i1 == R.id.voice_input_switch) {//语音按钮切换
            // Transitions: face or more goes to voice and also hides the panel; text goes to
            // voice; voice or none goes to text.
            if (inputMode == MODE_FACE || inputMode == MODE_MORE) { //上一次点的是表情按钮，现在要的是录音按钮了
                inputMode = MODE_VOICE;
                vFace.setVisibility(View.GONE);
                ivInputFace.setImageResource(R.drawable.action_face_selector);

            } else if (inputMode == MODE_TEXT) {//当前的文本输入模式；切换到语音
                inputMode = MODE_VOICE;
            } else {
                //切换到文本
                inputMode = MODE_TEXT;
            }
            // Voice mode swaps the field row for the hold-to-talk button and hides the keyboard.
            // Text mode restores the row and reopens the keyboard.
            if (inputMode == MODE_VOICE) {
                //切到录音button
                voice_input_switch.setImageResource(R.drawable.action_textinput_selector);
                chat_voice_input.setVisibility(View.VISIBLE);
                et_input_ll.setVisibility(View.GONE);
                hideKeyboard();
            } else {
                voice_input_switch.setImageResource(R.drawable.action_audio_selector);
                chat_voice_input.setVisibility(View.GONE);
                et_input_ll.setVisibility(View.VISIBLE);
                showTextInput();
            }
        }
    }
    @BindView(R.id.chat_voice_input)
    Button chat_voice_input;
    @BindView(R.id.voice_input_switch)
    ImageView voice_input_switch;
    @BindView(R.id.et_input_ll)
    LinearLayout et_input_ll;


    /**
     * Created once and reused. Each showFacePanel call replaces it into v_face again.
     */
    private FaceFragment faceFragment;
    /**
     * The framework (non-support) FragmentManager of the hosting Activity, fetched lazily on the
     * first emoji-panel open.
     */
    private FragmentManager fragmentManager;
    /**
     * Snapshot taken in beforeTextChanged, which afterTextChanged compares against before
     * re-matching emoji.
     */
    private String lastInputText;
    private boolean hasInputText;

    /**
     * The last gift message the dialog returned. It is passed into the next GiftSendDialog so
     * consecutive sends can build on it.
     */
    private GiftChatMsg pendingGiftMsg;
    /**
     * Set in onAttach. While it is null, every profile gate is skipped and actions proceed.
     */
    private AppRouter payHelper;
    private static long lastRecordTime;//上次发起通话的时间
    /**
     * Intent keys that the phrase-list screen is opened with.
     */
    public static String EXTRA_NICK_NAME = "nick_name";
    public static  String EXTRA_USER_ID = "user_id";

    /**
     * Passes when at least 1000 ms have passed since the last accepted call. A rejected call does
     * not move the timestamp. With calls at 0, 500 and 1200 ms after an accepted one, the 500 ms
     * call fails and the 1200 ms call passes.
     */
    public static boolean isSendIntervalPassed() {
        if (System.currentTimeMillis() - lastRecordTime < 1000) {
            return false;
        }
        lastRecordTime = System.currentTimeMillis();
        return true;
    }

    /**
     * The field is focused before showSoftInput, because the input method opens for the focused
     * view.
     */
    private void showTextInput() {
        etInput.requestFocus();
        ivInputFace.setVisibility(VISIBLE);
        ivInputText.setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etInput, 0);
        if (chatInputListener != null) {
            // The host is notified 200 ms after the keyboard request rather than immediately.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatInputListener.onInputAreaClick();
                }
            }, 200);
        }
    }

    /**
     * Hides the keyboard, swaps the face icon for the text icon, shows v_face and keeps focus in
     * the field so emoji insert at the cursor.
     */
    private void showFacePanel() {
        if (fragmentManager == null) {
            fragmentManager = ((Activity) getContext()).getFragmentManager();
        }
        if (faceFragment == null){
            faceFragment = new FaceFragment();
        }
        hideKeyboard();
        //切换到表情模式，显示文字输入按钮
        ivInputFace.setVisibility(GONE);
        ivInputText.setVisibility(VISIBLE);
        vFace.setVisibility(View.VISIBLE);
        etInput.requestFocus();
        //设置表情点击监听
        faceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onCustomFaceClick(int groupIndex, Emoji emoji) {
                if (messageSender != null) {
                    // Custom faces are sent at once as their own message rather than inserted into
                    // the text.
                    messageSender.sendMessage(MessageInfoUtil.buildCustomFaceMessage(groupIndex, emoji.getFilter()));
                }
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                // Inserts the emoji's filter text at the cursor, then re-renders the whole field
                // so the code shows as an image.
                int index = etInput.getSelectionStart();
                Editable editable = etInput.getText();
                editable.insert(index, emoji.getFilter());
                FaceManager.handlerEmojiText(etInput, editable.toString(), true);
            }

            /**
             * 删除键点击
             */
            @Override
            public void onEmojiDelete() {
                // Nothing happens at the start of the field.
                int index = etInput.getSelectionStart();
                Editable editable = etInput.getText();
                if (index <= 0 ) {
                    return;
                }
                int end = index;
                //表情占多个字符，需要整体删除
                int start = index - 1;
                // An emoji code ends with ']'. The loop scans back to the nearest '[' and widens
                // the delete only if that whole span is a known face. For "hi[smile]" with the
                // cursor at 9, start moves from 8 to 2 and the whole code goes; for "a]" only the
                // bracket is removed.
                if (editable.charAt(start) == ']') {
                    int i = start - 1;
                    for (; i >= 0; i--) {
                        if (editable.charAt(i) == '['){
                            if (FaceManager.isFaceChar(editable.subSequence(i, end).toString())) {
                                start = i;
                            }
                            break;
                        }
                    }
                }
                editable.delete(start, end);
            }
        });
        //显示表情面板
        fragmentManager.beginTransaction().replace(R.id.v_face, faceFragment).commitAllowingStateLoss();
        if (chatInputListener != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatInputListener.onInputAreaClick();
                }
            }, 100);
        }
    }

    /**
     * The storage checks come first for every type, so a missing storage permission fails even a
     * pure TYPE_AUDIO check. Unknown types pass once storage is granted.
     */
    protected boolean checkPermissions(int type) {
        boolean ret = false;
        if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return ret;
        if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE))
            return ret;
        if (type == TYPE_FILE || type == TYPE_PHOTO) {
            return true;
        }
        switch (type) {
            case TYPE_CAMERA:
                ret = PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA);
                break;
            case TYPE_AUDIO:
                ret = PermissionUtils.checkPermission(getContext(), Manifest.permission.RECORD_AUDIO);
                break;
            case TYPE_CAMERA_AND_AUDIO:
                ret = PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA)
                        && PermissionUtils.checkPermission(getContext(), Manifest.permission.RECORD_AUDIO);
                break;
            default:
                ret = true;
                break;
        }
        return ret;
    }
    /**
     * Keyboard show and hide events are received but ignored.
     */
    @Override
    public void keyBoardShow(int height) {
    }

    @Override
    public  void keyBoardHide(int height) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs before each edit, so lastInputText holds the pre-edit text when afterTextChanged
     * compares.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastInputText = s.toString();
    }
    /**
     * Line count seen at the last non-empty edit, used to report only real height changes.
     */
    private int lastLineCount;
    @Override
    public void afterTextChanged(Editable s) { // 根据输入内容切换发送按钮状态
        String string = s.toString().trim();
        if (TextUtils.isEmpty(string)){
            hasInputText = false;
            btnSend.setActivated(false);
            btnSend.setText(R.string.text_common);
            btnSend.setTextColor(getResources().getColor(R.color.list_bottom_text_bg));
            ivInputFace.setVisibility(VISIBLE);
        }else {
            hasInputText = true;
            btnSend.setActivated(true);
            btnSend.setText(R.string.send);
            btnSend.setTextColor(getResources().getColor(R.color.white));
            // 获取输入框的行数
            int lineCount = etInput.getLineCount();
            // 如果输入框的行数发生变化，则通知输入区域变化
            if (lineCount != lastLineCount) {
                // 更新行数变量
                lastLineCount = lineCount;
                if (chatInputListener != null){
                    chatInputListener.onInputAreaClick();
                }
            }
            // Emoji re-matching runs only when the text differs from the pre-edit snapshot.
            String s1 = etInput.getText().toString();
            if (!TextUtils.equals(lastInputText, s1)) {
                //内容有变化时重新匹配表情
                FaceManager.handlerEmojiText(etInput, etInput.getText().toString(), true);
            }
        }

    }
    private List<Gift> giftList;
    private GiftShopAdapter giftAdapter;
    /**
     * data and pendingTargetUser are both dereferenced, so neither may be null. The target is
     * stored before the empty-list return, so gift sends from an existing adapter go to the new
     * user.
     */
    public void setGiftData(List<Gift>  data, UserProfile pendingTargetUser){
        this.giftList = data;
        this.giftTargetUser = pendingTargetUser;
        if (TextUtils.equals(pendingTargetUser.userId, "30000")){
            top_gift.setVisibility(View.GONE);
        }else {
            top_gift.setVisibility(View.VISIBLE);
        }
        // An empty list leaves any earlier adapter and its data in place.
        if (giftList.size() <= 0) {
            return;
        }
        // Each call builds a new adapter and rebinds the click listener. Display mode 1 is passed
        // as is.
        giftAdapter = new GiftShopAdapter();
        giftAdapter.setDisplayMode(1);
        top_gift.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        top_gift.setAdapter(giftAdapter);
        giftAdapter.setNewData(giftList);
        bindGiftClick();
    }
    private UserProfile giftTargetUser;
    /**
     * Called before any action that leaves the input bar. It does not touch the voice and text
     * views, only the emoji panel and keyboard.
     */
    public  void resetInputState() {
        inputMode = MODE_NONE;
        vFace.setVisibility(GONE);
        hideKeyboard();
    }
    /**
     * The cached profile, refreshed at each gated action and at each mic touch event.
     */
    private UserProfile currentUser;

    /**
     * A tap on a strip item opens GiftSendDialog for that gift, aimed at giftTargetUser with a
     * send count of 0. The confirmed message goes to chatLayout.sendGift.
     */
    private void bindGiftClick() {
        //礼物点击事件
        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Gift gift = (Gift) adapter.getItem(position);
                // Starts a wallet fetch. Its result is not read in this method.
                ChargeApi.getWalletInfo();
                MsgUserInfo sender = MsgUserInfo.fromUserInfo(giftTargetUser);
                GiftSendDialog giftSendDialog = new GiftSendDialog()
                        .setGift(gift).setReceiver(sender).setPendingMsg(pendingGiftMsg).setSendNum(0).setSourceId(giftTargetUser.userId).setListener(new GiftDialogListener() {
                            @Override
                            public void onSendGiftMsg(GiftChatMsg msg) {
                                // Stored before forwarding, so the next dialog receives this
                                // message as its pending one.
                                pendingGiftMsg = msg;
                                chatLayout.sendGift(pendingGiftMsg);
                            }

                            @Override
                            public void onGiftDismiss(GiftChatMsg giftChatMsg) {

                            }

                            @Override
                            public int getSpend() {
                                // The dialog is told the spend is 0.
                                return 0;
                            }
                        });
                giftSendDialog.showDialog(((FragmentActivity)getContext()).getSupportFragmentManager(),null);
            }
        });
    }




    /**
     * Returns true when the wallet is known and gold is below needSpend, after opening the
     * quick-charge product list. A null wallet returns false. For example, 50 gold against 100
     * needed opens the list and returns true.
     */
    private boolean checkGoldEnough(WalletInfo walletInfo, int needSpend) {
        if (walletInfo != null && walletInfo.gold < needSpend) {
            FastChargeHelper.getInstance().loadProducts(getContext(), getContext().getString(com.dalretec.apppublicmodule.R.string.gold_not_enough),
                    "sendgift", "user");
            return true;
        }
        return false;
    }
    /**
     * The layout inflated for this view; the BindView ids must exist in it.
     */
    @Override
    protected int getViewId() {
        return R.layout.view_input_panel;
    }

    public CustomInputLayout(@NonNull Context context) {
        super(context);
    }

    public CustomInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The host's setters. None of them are called inside this class, and each one replaces the
     * previous value.
     */
    public void setChatInputHandler(ChatInputListener notify){
        chatInputListener = notify;
    }

    public void setChatLayout(IChatLayout layout){
        chatLayout = layout;
    }

    public void setMessageHandler(MessageSender sender){
        messageSender = sender;
    }

    public void setStartActivityListener(ActivityStarter listener){
        startActivityListener = listener;
    }

    /**
     * 录音结束后的回调：通知录音状态，成功时发送语音消息
     */
    private void onVoiceRecordComplete(boolean success) {
        // The checks run in order: failure or zero duration, then cancel, then under 1000 (e.g.
        // 800 reports too short), and only then STOP. With no ChatInputListener set, none of these
        // checks run, and any successful result is sent.
        int recordTime = AudioPlayer.getInstance().getDuration();
        if (chatInputListener != null){
            //录制失败
            if (!success || recordTime == 0){
                chatInputListener.onRecordStatusChanged(ChatInputListener.RECORD_FAILED);
                return;
            }else if (isCancelRecord){ //取消录音
                chatInputListener.onRecordStatusChanged(ChatInputListener.RECORD_CANCEL);
                return;
            }else if (recordTime < 1000){  //录制时间不足1秒
                chatInputListener.onRecordStatusChanged(ChatInputListener.RECORD_TOO_SHORT);
                return;
            }else { //成功录制音频
                chatInputListener.onRecordStatusChanged(ChatInputListener.RECORD_STOP);
            }
        }
        //录制成功
        if (messageSender != null && success){
            // The voice message uses the recorder's current path and the duration read above.
            MessageInfo info = MessageInfoUtil.buildAudioMessage(AudioPlayer.getInstance().getPath(), recordTime);
            messageSender.sendMessage(info);
        }
    }



    /**
     * Drops the keyboard listener and the activity starter so this view does not hold them after
     * detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (audioInputHelper != null){
            audioInputHelper.setListener(null);
        }
        startActivityListener = null;
    }

    /**
     * Wiring that typing, sending and recording depend on. It runs on every attach, so a view
     * attached again gets a fresh KeyboardWatcher.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onAttach() {
        super.onAttach();
        // Registers this view as the singleton's text target, so addText calls from elsewhere fill
        // this field.
        AgainSendMsg.getInstance().setaddText(this);
        payHelper = AppRouterHolder.getRouter();
        // The call entries stay visible when no session config is cached.
        AppConfig config = UserCacheManager.getInstance().getSessionInfo();
        if (config != null && config.config != null) {
            ServerConfig serverConfig = config.config;
            rl_av_call.setVisibility(serverConfig.limited == 1 ? GONE : VISIBLE);
        }
        etInput.addTextChangedListener(this);
        audioInputHelper = new KeyboardWatcher((Activity) getContext());
        audioInputHelper.setListener(this);

        // Both listeners return false, so keys and editor actions keep their default handling.
        etInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                return false;
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return false;
            }
        });
        // The hold-to-talk button shown in voice mode. It returns false, so the Button's own
        // pressed handling still runs. Because a Button is clickable it consumes the press, and
        // later events of the gesture still reach this listener.
        chat_voice_input.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Without storage and microphone permission the touch is ignored, with no request
                // made.
                if (!checkPermissions(TYPE_AUDIO))
                    return false;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Starts as cancelled. A move within range flips it back to false and
                        // re-sends RECORD_START.
                        isCancelRecord = true;
                        recordStartY = motionEvent.getY();
                        if (chatInputListener != null) {
                            chatInputListener.onRecordStatusChanged(ChatInputListener.RECORD_START);
                        }
                        chat_voice_input.setText("松开结束");
                        AudioPlayer.getInstance().startRecord(new AudioPlayer.Callback() {
                            @Override
                            public void onCompletion(Boolean success) {
                                onVoiceRecordComplete(success);
                            }
                        });
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Lifting at Y 150 after pressing at 300 gives -150, below -100, so the
                        // recording is treated as cancelled. Lifting at 250 gives -50 and it is
                        // kept.
                        isCancelRecord = motionEvent.getY() - recordStartY < -100;
                        if (chatInputListener != null) {
                            chatInputListener.onRecordStatusChanged(ChatInputListener.RECORD_STOP);
                        }
                        AudioPlayer.getInstance().stopRecord();
                        chat_voice_input.setText("按住说话");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Past the threshold it reports CANCEL on each move. Back inside, START is
                        // re-sent once, only if the previous state was cancelled.
                        if (motionEvent.getY() - recordStartY < -100) {
                            isCancelRecord = true;
                            if (chatInputListener != null) {
                                chatInputListener.onRecordStatusChanged(ChatInputListener.RECORD_CANCEL);
                            }
                        } else {
                            if (isCancelRecord && chatInputListener != null) {
                                chatInputListener.onRecordStatusChanged(ChatInputListener.RECORD_START);
                            }
                            isCancelRecord = false;
                        }
                        chat_voice_input.setText("松开结束");
                        break;
                }
                return false;
            }
        });
        // The mic icon's hold-to-talk. It returns true so the whole gesture is delivered here. The
        // profile gate is checked on every event, and a gated press returns false, so the rest of
        // that gesture is not delivered.
        ivInputMic.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                currentUser = ModelRepository.getCachedProfile();

                if (currentUser.setInfo == 1 && payHelper != null) {
                    payHelper.showCompleteInfo((FragmentActivity) getContext());
                    return false;
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Recording is refused with a toast while the in-call screen is showing.
                        // The press is still consumed.
                        if (AvCallManager.getInstance().isInCallScreen()) {
                            ToastUtil2.showToast("当前正在通话中，此功能暂不可用");
                            return true;
                        }

                        resetInputState();
                        // Without microphone permission it asks for it and consumes the press
                        // without recording. The user must press again after granting.
                        if (!PermissionUtils2.hasRecordPermission()) {
                            PermissionUtils2.requestRecordPermission((Activity) getContext(), null, null);
                            return true;
                        }
                        if (chatInputListener != null){
                            chatInputListener.onRecordStatusChanged(ChatInputListener.RECORD_START);
                        }
                        recordStartY = motionEvent.getY();
                        isCancelRecord = true;
                        // The result arrives asynchronously through onVoiceRecordComplete once
                        // stopRecord ends the recording.
                        AudioPlayer.getInstance().startRecord(new AudioPlayer.Callback() {
                            @Override
                            public void onCompletion(Boolean success) {
                                onVoiceRecordComplete(success);
                            }
                        });
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The same 100 px upward rule as the voice button decides cancel at
                        // release.
                        isCancelRecord = motionEvent.getY() - recordStartY < -100;
                        if (chatInputListener != null){
                            chatInputListener.onRecordStatusChanged(ChatInputListener.RECORD_STOP);
                        }
                        AudioPlayer.getInstance().stopRecord();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (motionEvent.getY() - recordStartY < -100) {
                            isCancelRecord = true;
                            if (chatInputListener != null){
                                chatInputListener.onRecordStatusChanged(ChatInputListener.RECORD_CANCEL);
                            }
                        } else {
                            if (isCancelRecord && chatInputListener != null){
                                chatInputListener.onRecordStatusChanged(ChatInputListener.RECORD_START);
                            }
                            isCancelRecord = false;
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Clearing focus after hiding also keeps a later emoji insert from reopening the keyboard
     * through focus.
     */
    public  void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        etInput.clearFocus();
    }
    /**
     * Splits both strings on single spaces and pairs them by index, up to the shorter array.
     * Surplus entries are ignored, and a repeated name keeps its last id.
     */
    private void buildMentionMap(String names, String userIds) {
        mentionText = ""; // 先清空 mentionText
        String[] nameArray = names.split(" ");
        String[] idArray = userIds.split(" ");

        // For example, names "Ann Bob Cy" with ids "1 2" maps Ann to 1 and Bob to 2 and ignores
        // Cy.
        boolean isNamesLonger = nameArray.length >= idArray.length;
        int maxIndex = isNamesLonger ?  idArray.length:  nameArray.length ;

        for (int i = 0; i < maxIndex; i++) {
            String name = nameArray[i];
            String userId = idArray[i];
            mentionMap.put(name, userId);

            // Each pair adds the name, a space and '@'. For "Ann Bob" the text builds as "Ann @Bob
            // @", and trimming the last character gives "Ann @Bob ".
            mentionText += (name); // 添加姓名
            mentionText +=  " "; // 添加空格分隔
            mentionText +=  "@"; // 添加 @ 字符
        }

        // 去除最后一个字符（多余的 @）
        if (!mentionText.isEmpty()) {
            mentionText = mentionText.substring(0, mentionText.length() - 1);
        }
    }
    /**
     * Maps each inserted mention's display name to its user id. Entries stay until a text send
     * clears them, so they carry across edits of the same message.
     */
    private Map<String, String> mentionMap = new HashMap<>();
    /**
     * Null or empty arguments are ignored. The built mention text is appended to the current field
     * text, and the cursor moves to the end.
     */
    public void insertMention(String name, String userId) {
        if (name != null && userId != null && !name.isEmpty() && !userId.isEmpty()){
            buildMentionMap(name,userId);
            if (etInput != null) {
                etInput.setText(etInput.getText() + mentionText);
                etInput.setSelection(etInput.getText().length()); // 将光标移动到末尾
            }
        }

    }

    /**
     * Returns null for a null or empty input. Otherwise it returns the ids of known names in the
     * input's order, which may be an empty list.
     */
    private List<String> getMentionedUserIds(List<String> mentionedNames) {
        if (mentionedNames != null && !mentionedNames.isEmpty()){
            List<String> userIds = new ArrayList<>();
            for (String name : mentionedNames) {
                if (mentionMap.containsKey(name)) {
                    String userId = mentionMap.get(name);
                    userIds.add(userId);
                }
            }
            return userIds;
        }else {
            return null;
        }
    }
    /**
     * Rebuilt from scratch by each buildMentionMap call; only the latest insert's text is held.
     */
    private String mentionText;
}
