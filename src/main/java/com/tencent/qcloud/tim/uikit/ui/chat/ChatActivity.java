/*
 * Runs a one-to-one chat screen on a C2CChatManagerKit, which owns the message list. The adapter
 * reads that list directly, and every change refreshes the adapter and scrolls to the last row.
 * onCreate needs the chatInfo extra. It then wires the input panel's senders, record tips and
 * activity starts, and loads the peer's profile followed by the gift catalogue. Images picked from
 * the album come back through onActivityResult, are copied into the cache and sent as image
 * messages. onDestroy clears the static PickImageHelper handler, stops audio and destroys the chat
 * manager, so it stops receiving.
 */
package com.tencent.qcloud.tim.uikit.ui.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalretec.apppublicmodule.dialog.gift.GiftDialogListener;
import com.dalretec.apppublicmodule.dialog.gift.GiftShopDialog;
import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.dalretec.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.dalretec.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.dalretec.apppublicmodule.msg.custommsg.TipsTextMsg;
import com.dalretec.modellib.api.GiftApi;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.gift.Gift;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.againmsg.AgainSendMsg;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.PickImageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;

import cn.valtaren.tim_lib.ChatMessageParser;
import cn.valtaren.tim_lib.chat.ActivityStarter;
import cn.valtaren.tim_lib.chat.CustomInputLayout;
import cn.valtaren.tim_lib.chat.MessageSender;
import cn.valtaren.tim_lib.customholder.BaseCustomMsgHolder;
import cn.valtaren.tim_lib.customholder.CustomMsgViewHolderGift;
import cn.valtaren.tim_lib.customholder.CustomMsgViewHolderText;
import cn.valtaren.tim_lib.customholder.CustomMsgViewHolderTipsText;
import io.reactivex.functions.Consumer;

/**
 * TUIKit's ChatActivity, this project's variant: the one-to-one chat screen for the
 * "chatInfo" extra. It lists the chat's messages from C2CChatManagerKit (text with emojis, the
 * project's custom messages in their holders, a label for media), sends what the project's
 * CustomInputLayout builds (a voice message only when its recording is neither cancelled, failed
 * nor too short), and sends gifts from the gift shop or the input panel's gift strip.
 */
public class ChatActivity extends AppCompatActivity implements IChatLayout {
    /** Request code PickImageHelper uses for an image from the album. */
    private static final int REQUEST_ALBUM = 1012;

    private ChatInfo chatInfo;
    /**
     * Stays null until the profile fetch succeeds; until then showGiftDialog does nothing and
     * getChatUser returns null.
     */
    private UserProfile chatUser;
    private C2CChatManagerKit chatManager;
    private RecyclerView messageList;
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        // Without the extra the screen closes before chatManager is built, which is why onDestroy
        // checks it for null.
        if (chatInfo == null) {
            finish();
            return;
        }
        TitleBarLayout titleBar = findViewById(R.id.chat_title_bar);
        titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        chatManager = new C2CChatManagerKit();
        // Must come before loadChatMessages, which fails with "no chat" when no chat is set.
        chatManager.setCurrentChatInfo(chatInfo);
        messageList = findViewById(R.id.chat_message_list);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        messageList.setAdapter(adapter);
        // Set before the first load so the history page triggers a refresh. The manager also marks
        // arriving messages read only while a listener is set.
        chatManager.setMessageListener(new C2CChatManagerKit.MessageListener() {
            @Override
            public void onMessagesChanged() {
                // A full refresh. It scrolls to the bottom after every change, including an older
                // page added at the top.
                adapter.notifyDataSetChanged();
                if (adapter.getItemCount() > 0) {
                    messageList.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        });
        // No callback; the loaded page shows through the message listener.
        chatManager.loadChatMessages(null);

        final CustomInputLayout inputLayout = findViewById(R.id.chat_input_layout);
        inputLayout.setChatLayout(this);
        inputLayout.setMessageHandler(new CustomInputLayout.MessageSender() {
            @Override
            public void sendMessage(MessageInfo message) {
                // retry is false, so each message from the panel is added as a new row.
                chatManager.sendMessage(message, false, null);
            }
        });
        final TextView recordTips = findViewById(R.id.chat_voice_recording);
        // A single Runnable instance, so removeCallbacks at the next start can cancel a hide still
        // pending from the last recording.
        final Runnable hideRecordTips = new Runnable() {
            @Override
            public void run() {
                recordTips.setVisibility(View.GONE);
            }
        };
        inputLayout.setChatInputHandler(new CustomInputLayout.ChatInputListener() {
            @Override
            public void onInputAreaClick() {
            }

            /**
             * As TUIKit's chat layout shows them: a tip while the mic is held, hidden half a second
             * after the stop, or a second after a too-short or failed recording.
             */
            @Override
            public void onRecordStatusChanged(int status) {
                // Start and cancel return without scheduling a hide. Stop, too-short, failed and
                // any other status fall through to postDelayed: RECORD_STOP hides after 500 ms,
                // RECORD_FAILED after 1000 ms.
                recordTips.setVisibility(View.VISIBLE);
                switch (status) {
                    case RECORD_START:
                        // Cancels a pending hide so the tip of the new recording is not hidden by
                        // the previous one's timer.
                        recordTips.removeCallbacks(hideRecordTips);
                        recordTips.setText("手指上滑，取消发送");
                        return;
                    case RECORD_CANCEL:
                        recordTips.setText("松开手指，取消发送");
                        return;
                    case RECORD_TOO_SHORT:
                        recordTips.setText("说话时间太短");
                        break;
                    case RECORD_FAILED:
                        recordTips.setText("录音失败");
                        break;
                }
                recordTips.postDelayed(hideRecordTips, status == RECORD_STOP ? 500 : 1000);
            }
        });
        inputLayout.setStartActivityListener(new ActivityStarter() {
            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                if (intent == null && requestCode == REQUEST_ALBUM) {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                }
                if (intent != null) {
                    ChatActivity.this.startActivityForResult(intent, requestCode);
                }
            }
        });
        // PickImageHelper holds this handler statically; onDestroy clears it so it does not
        // outlive the screen.
        PickImageHelper.setMessageHandler(new MessageSender() {
            @Override
            public void sendMessage(MessageInfo messageInfo) {
                chatManager.sendMessage(messageInfo, false, null);
            }
        });

        // The profile comes first because the gift strip needs both the catalogue and the
        // receiver; a failed fetch leaves chatUser null and the strip without gifts.
        ModelRepository.fetchProfileById(chatInfo.getId()).subscribe(new Consumer<UserProfile>() {
            @Override
            public void accept(final UserProfile profile) throws Exception {
                chatUser = profile;
                // The input panel's gift strip offers the catalogue to this user.
                GiftApi.getGifts(true, "").subscribe(new Consumer<List<Gift>>() {
                    @Override
                    public void accept(List<Gift> gifts) throws Exception {
                        inputLayout.setGiftData(gifts, profile);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results without a URI.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // The picked content is copied into the cache so the message gets a local file; the
            // name is the current time in milliseconds.
            File dir = new File(getCacheDir(), "album");
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read returns -1 at end of stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            chatManager.sendMessage(MessageInfoUtil.buildImageMessage(Uri.fromFile(file), true), false, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handler so images picked later are not sent through a closed chat.
        PickImageHelper.setMessageHandler(null);
        AudioPlayer.getInstance().stopPlay();
        if (chatManager != null) {
            // Stops the manager's receiver and empties its list; chatManager is null when onCreate
            // finished early.
            chatManager.destroyChat();
        }
    }

    @Override
    public UserProfile getChatUser() {
        return chatUser;
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public void showGiftDialog() {
        // The gift shop needs a receiver, so it does not open before the profile loads.
        if (chatUser == null) {
            return;
        }
        new GiftShopDialog().setTargetType("call")
                .setReceiver(MsgUserInfo.fromUserInfo(chatUser))
                .setCallback(new GiftDialogListener() {
                    @Override
                    public void onSendGiftMsg(GiftChatMsg msg) {
                        sendGift(msg);
                    }

                    @Override
                    public void onGiftDismiss(GiftChatMsg msg) {
                    }

                    @Override
                    public int getSpend() {
                        // Reports a spend of 0 to the dialog.
                        return 0;
                    }
                })
                .showDialog(getSupportFragmentManager(), null);
    }

    @Override
    public void sendGift(GiftChatMsg msg) {
        // The gift is serialised to JSON and sent as a new custom message to the chat's user.
        chatManager.sendMessage(MessageInfoUtil.buildCustomMessage(msg.toJson()), false, null);
    }

    /** One row per message: its time, then the message on the right (own) or left (peer). */
    private class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

        @Override
        public int getItemCount() {
            // Reads the manager's live list rather than a copy, so each change must be followed by
            // a refresh; changed() in the manager does this through the listener.
            return chatManager.getMessages().size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_item, parent, false));
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final MessageInfo info = chatManager.getMessages().get(position);
            // msgTime is in seconds; multiplying by 1000 gives the milliseconds Date expects.
            holder.time.setText(DateTimeUtil.getTimeFormatText(new Date(info.getMsgTime() * 1000)));
            holder.row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            // Recycled rows keep the custom view, visibility and click listener of the message
            // they showed before, so all three are reset here.
            holder.content.removeAllViews();
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setOnClickListener(null);
            // Only custom-type messages are parsed; custom stays null for every other type.
            BaseCustomMsg custom = info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM ? ChatMessageParser.getCustomMessage(info) : null;
            BaseCustomMsgHolder customHolder = null;
            if (custom instanceof GiftChatMsg) {
                customHolder = new CustomMsgViewHolderGift(ChatActivity.this);
            } else if (custom instanceof TipsTextMsg) {
                customHolder = new CustomMsgViewHolderTipsText(ChatActivity.this);
            } else if (custom instanceof CommonTextMsg) {
                customHolder = new CustomMsgViewHolderText(ChatActivity.this);
            }
            // Gift, tips and common-text messages get their own views. Other parsed custom
            // messages show a summary, and a custom message that fails to parse falls through to
            // its raw extra.
            if (customHolder != null) {
                holder.text.setVisibility(View.GONE);
                customHolder.setSelf(info.isSelf());
                customHolder.setData(custom);
                holder.content.addView(customHolder);
            } else if (info.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
                // Text is drawn with emojis.
                FaceManager.handlerEmojiText(holder.text, String.valueOf(info.getExtra()), false);
            } else if (custom != null) {
                holder.text.setText(ChatMessageParser.getCustomMsgSummary(custom));
            } else {
                holder.text.setText(String.valueOf(info.getExtra()));
                // An audio row shows its extra as text, and a tap plays the file at its data path.
                if (info.getMsgType() == MessageInfo.MSG_TYPE_AUDIO) {
                    holder.text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AudioPlayer.getInstance().startPlay(info.getDataPath(), null);
                        }
                    });
                }
            }
            // Only the user's own failed messages show the retry control.
            boolean failed = info.isSelf() && info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL;
            holder.status.setVisibility(failed ? View.VISIBLE : View.GONE);
            holder.status.setOnClickListener(!failed ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failed text is sent again as new text through AgainSendMsg; any other type
                    // is re-sent in place with retry true, so no second row is added.
                    if (info.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
                        AgainSendMsg.getInstance().sendAgain(String.valueOf(info.getExtra()));
                    } else {
                        chatManager.sendMessage(info, true, null);
                    }
                }
            });
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView time;
            final LinearLayout row;
            final FrameLayout content;
            final TextView text;
            final TextView status;

            /**
             * The views are looked up once per holder and then reused on each bind.
             */
            Holder(View itemView) {
                super(itemView);
                time = itemView.findViewById(R.id.chat_message_time);
                row = itemView.findViewById(R.id.chat_message_row);
                content = itemView.findViewById(R.id.chat_message_content);
                text = itemView.findViewById(R.id.chat_message_text);
                status = itemView.findViewById(R.id.chat_message_status);
            }
        }
    }
}
