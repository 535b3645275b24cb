/*
 * Reads the target user's id and nickname from the intent, sets up a one-to-one chat manager for
 * that user, and loads the phrase list from the server into a list of single-text rows. A tapped
 * row's text is sent through that chat manager, and the screen closes only when the send succeeds.
 * The chat manager is torn down when the activity is destroyed. The request in init needs the
 * userId that initView stores, so initView has to run first.
 */
package cn.valtaren.tim_lib;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.valtaren.tim_lib.chat.CustomInputLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.modellib.data.model.msg.FullLanguageResponse;
import com.dalretec.modellib.data.model.msg.FullLanguge;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.NearbyService;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.dalretec.modellib.net.callback.ResponseTransformer;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * Common phrases ("常用语"), opened from the chat input when the send button is tapped with an empty
 * box: lists the user's phrases from the server, and a tapped phrase is sent as a text message to
 * the chat's user, after which the screen closes.
 */
public class UsefulLanguageActivity extends BaseActivity {

    private String userId;
    private C2CChatManagerKit chatManager;
    private BaseQuickAdapter<FullLanguge, BaseViewHolder> adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_useful_language;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.useful_language_title);
        // getStringExtra gives null when the extra is absent; the value is used both as the chat
        // peer and as the request parameter.
        userId = getIntent().getStringExtra(CustomInputLayout.EXTRA_USER_ID);
        String nickName = getIntent().getStringExtra(CustomInputLayout.EXTRA_NICK_NAME);
        TextView tvTarget = findViewById(R.id.tv_useful_target);
        // The header names the nickname, and falls back to the raw user id when the nickname is
        // empty or missing.
        tvTarget.setText(getString(R.string.useful_language_target, TextUtils.isEmpty(nickName) ? userId : nickName));

        // A C2C ChatInfo gives the chat manager its peer, so every phrase goes to this one user
        // and not to a group.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(userId);
        chatInfo.setChatName(nickName);
        chatManager = new C2CChatManagerKit();
        chatManager.setCurrentChatInfo(chatInfo);

        RecyclerView rvLanguage = findViewById(R.id.rv_useful_language);
        rvLanguage.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<FullLanguge, BaseViewHolder>(R.layout.item_useful_language) {
            @Override
            protected void convert(BaseViewHolder helper, FullLanguge item) {
                helper.setText(R.id.tv_useful_content, item.content);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position outside the data gives no item, so such a tap sends nothing.
                FullLanguge item = (FullLanguge) adapter.getItem(position);
                if (item != null) {
                    sendPhrase(item.content);
                }
            }
        });
        rvLanguage.setAdapter(adapter);
    }

    @Override
    public void init() {
        ApiGenerator.createService(NearbyService.class).getSayHelloList(userId)
                .compose(ResponseTransformer.<FullLanguageResponse>getAdapter(FullLanguageResponse.class))
                .subscribe(new ApiSingleObserver<FullLanguageResponse>() {
                    @Override
                    public void onSuccess(FullLanguageResponse response) {
                        // A missing body or list leaves the list empty without any message; only
                        // onError shows a toast.
                        if (response != null && response.data != null) {
                            adapter.setNewData(response.data);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil2.show(error);
                    }
                });
    }

    private void sendPhrase(String content) {
        // Empty phrases are skipped, so no blank message is sent.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // On success the screen closes; on failure it stays open with the error toast, so the user
        // can tap again.
        chatManager.sendMessage(MessageInfoUtil.buildTextMessage(content), false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil2.show(errMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // chatManager is still null if the activity is destroyed before initView ran, hence the
        // check.
        if (chatManager != null) {
            chatManager.destroyChat();
        }
    }
}
