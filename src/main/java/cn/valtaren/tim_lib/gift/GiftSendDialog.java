/*
 * Shows a dialog for sending one chosen gift to one receiver. Callers configure it through chained
 * setters before showing it. init binds the views, fills in the gift's name, tips and image, and
 * wires the buttons; count changes come back through onResult from the number dialogs. sendGift
 * checks the wallet, builds a new GiftChatMsg or reuses the pending one, and passes it to
 * dispatchGiftMsg, which deducts gold locally and hands the message to the listener. pendingMsg,
 * sendNum and the shared ComboTimer carry a combo across taps, so a single "multi" gift sent again
 * while the timer runs raises multiAmount instead of building a new message.
 */
package cn.valtaren.tim_lib.gift;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.ComboTimer;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.FastChargeHelper;
import com.dalretec.apppublicmodule.anim.gift.GiftLevelUtils;
import com.dalretec.apppublicmodule.dialog.gift.GiftDialogListener;
import com.dalretec.apppublicmodule.dialog.gift.GiftNumInputDialog;
import com.dalretec.apppublicmodule.dialog.gift.GiftShopNumDialog;
import com.dalretec.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.dalretec.modellib.api.ChargeApi;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.gift.GiftInMsg;
import com.dalretec.modellib.data.model.gift.GiftReward;
import com.tencent.qcloud.tim.uikit.R;

import java.util.Collections;
import java.util.List;

/**
 *  送礼物页面
 */
public class GiftSendDialog extends BaseDialogFragment implements BaseDialogFragment.BaseView{
    private TextView tvGiftName;
    private ImageView ivGift;
    /**
     * Number of gifts per message, starting at 1 and set from the number dialogs; it also
     * multiplies the price in the gold check.
     */
    private int count = 1;
    /**
     * Combo counter written into multiAmount; reset to 1 for each new message and raised by one on
     * each combo send.
     */
    private int sendNum = 1;
    private LinearLayout llSendNum;
    private TextView btnSend;
    private TextView tvPrice;
    private TextView btnCancel;
    private TextView btnSendGift;
    /**
     * Parts of the send button's HTML label; only countHtml is rebuilt when count changes.
     */
    private String prefixHtml, countHtml, suffixHtml;
    private UserProfile selfUser;
    private MsgUserInfo receiver;
    private Gift gift;
    private String sourceId;
    private String groupId;
    /**
     * When non-empty, replaces the sender's icons in each built message.
     */
    private List<String> targetIds;
    private GiftDialogListener sendGiftListener;
    /**
     * Last sent message, used as the base for a combo; can also be supplied from outside through
     * setPendingMsg.
     */
    private GiftChatMsg pendingMsg;

    public GiftSendDialog setTargetIds(List<String> targetIds) {
        this.targetIds = targetIds;
        return this;
    }



    /**
     * A message passed here lets the next send continue its combo, provided the timer is still
     * running and the gift and counts match.
     */
    public GiftSendDialog setPendingMsg(GiftChatMsg pendingMsg) {
        this.pendingMsg = pendingMsg;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.send_gift_dialog;
    }

    @Override
    protected void init() {
        // gift must be set through setGift before the dialog is shown, because init reads its
        // name, tips and image directly. If no profile is cached, selfUser stays null and
        // buildGiftMsg later returns null, so nothing is sent.
        View rootView = getView();
        selfUser=ModelRepository.getCachedProfile();
        tvGiftName = rootView.findViewById(R.id.gift_name);
        ivGift = rootView.findViewById(R.id.iv_gift);
        llSendNum = rootView.findViewById(R.id.ll_send_num);
        btnSend = rootView.findViewById(R.id.btn_send);
        btnSendGift = rootView.findViewById(R.id.btn_send_gift);
        btnCancel = rootView.findViewById(R.id.btn_cancel);
        tvGiftName.setText(gift.name);
        tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
        tvPrice.setText(gift.tips);
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        llSendNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only gifts whose animType is "multi" and whose type is not "4" may change count;
                // any other gift shows a toast and keeps count at its current value.
                if (!"multi".equals(gift.animType) ||"4".equals(gift.type)) {
                    ToastUtil2.show("当前礼物暂不支持设置数量");
                    return;
                }
                // The number dialog reports its choice back through onResult, since this dialog is
                // registered as its result listener.
                new GiftShopNumDialog().setResultListener(GiftSendDialog.this).showDialog(getFragmentManager(), null);
            }
        });
        btnSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends with continueSend true, so a running combo on the same gift is extended.
                // The dialog then closes whether or not sendGift returned early with a toast or
                // the charge screen.
                sendGift(true);
                dismissDialog();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // For count 1 the label reads 送1个, with the number in gold between two dark text parts.
        prefixHtml = "<font color='#333333'>送</font>";
        countHtml = "<font color='#F3CC8A'>" + count + "</font>";
        suffixHtml = "<font color='#333333'>个</font>";
        btnSend.setText(Html.fromHtml(prefixHtml + countHtml + suffixHtml));
        ImageLoader2.getInstance().load(gift.image, ivGift);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    protected int getDialogHeight() {
        // Leaves 50dp, converted to pixels, between the dialog and the full screen height.
        return DensityUtil.screenHeight - DensityUtil.dp2px(50.0F);
    }

    @Override
    public void onResult(int requestCode, Intent intent) {
        // A null intent leaves count and the row's selected state as they are.
        if (intent == null) {
            return;
        }
        switch (requestCode) {
            // Codes 1 and 3 only clear the selected state of the count row.
            case 1:
            case 3:
                llSendNum.setSelected(false);
                break;
            case 2:
                llSendNum.setSelected(false);
                int chosen = intent.getIntExtra("data", 1);
                // -1 means the user asked to type a number, so the input dialog opens with this
                // dialog as its result listener and count stays unchanged for now. For example,
                // picking 10 instead sets count to 10 and the label to 送10个.
                if (chosen == -1) {
                    new GiftNumInputDialog().setResultListener(this).showDialog(
                            getFragmentManager(), null);
                } else {
                    count = chosen;
                    countHtml = "<font color='#F3CC8A'>" + count + "</font>";
                    btnSend.setText(Html.fromHtml(prefixHtml + countHtml + suffixHtml));
                }
                break;
        }
    }

    private GiftChatMsg buildGiftMsg(WalletInfo walletInfo) {
        // A null return makes sendGift stop without sending.
        if (selfUser==null) {
            return null;
        }
        GiftChatMsg msg = new GiftChatMsg();
        msg.forward = sourceId;
        msg.from = selfUser.userId;
        msg.number = count;
        msg.gift = GiftInMsg.fromGift(gift);
        msg.fromUserInfo = MsgUserInfo.fromUserInfo(selfUser);
        // With a null or empty list, the icons copied from the profile stay.
        if (targetIds != null && !targetIds.isEmpty()) {
            msg.fromUserInfo.icons = targetIds;
        }
        msg.toUserInfo = receiver;
        msg.streamsId = groupId;
        // receiver is non-null here because sendGift checks it first, so the recipient list holds
        // exactly the receiver's id.
        msg.to = Collections.singletonList(msg.toUserInfo.userId);
        msg.multiAmount = sendNum;
        // 自定义消息类型：礼物
        msg.type = 100;
        // Runs after the receiver and gift are set, because the reward is looked up by both ids.
        applyReward(walletInfo, msg);
        return msg;
    }

    private void applyReward(WalletInfo walletInfo, GiftChatMsg msg) {
        // The result is stored even when null, which clears a reward left from an earlier send of
        // a reused combo message. When a reward exists, its gold is added to the walletInfo passed
        // in, so walletInfo must be non-null in that case.
        GiftReward reward=GiftLevelUtils.getInstance().getReward(msg.toUserInfo.userId,msg.gift.id);
        msg.reward=reward;
        if(reward!=null){
            walletInfo.gold += reward.gold;
            GiftLevelUtils.getInstance().consumeReward(reward);
        }
    }

    /**
     * 送出礼物
     * @param continueSend 赠送连击并继续赠送
     */
    private void sendGift(boolean continueSend) {
        // The receiver is checked before anything else, so without one neither the wallet nor the
        // gift is examined.
        if (receiver == null) {
            ToastUtil2.show("请选择收礼人~");
            return;
        }

        // The wallet is fetched once and used for both the gold check and any reward.
        WalletInfo walletInfo = ChargeApi.getWalletInfo();
        // With a listener set and a wallet present, the current balance is written back through
        // updateWallet before the send proceeds.
        if (sendGiftListener!=null && walletInfo != null) {
            ChargeApi.updateWallet(walletInfo.gold);
        }

        GiftChatMsg giftMsg;
        // A new message is built on the first send or when no combo is pending; otherwise the
        // pending message is resent with multiAmount raised by one. A combo is pending while its
        // timer runs, for the same gift picked one at a time.
        boolean combo = pendingMsg != null && ComboTimer.getInstance().isRunning()
                && pendingMsg.gift.id.equals(gift.id) && pendingMsg.number == 1 && count == 1;
        // A new message is built when continueSend is false or no combo applies. First tap:
        // pendingMsg is null, so sendNum is 1 and multiAmount is 1. A second tap of the same gift
        // with count 1 while the timer runs takes the else branch, so sendNum becomes 2 and
        // multiAmount becomes 2.
        if (!continueSend || !combo) {
            if (gift == null) {
                ToastUtil2.show("请选择礼物~");
                return;
            }
            // Only gifts whose kesong is "1" can be sent; any other gift shows its tips, or the
            // default text when tips is empty.
            if (!"1".equals(gift.kesong)) {
                ToastUtil2.show(TextUtils.isEmpty(gift.tips) ? "当前礼物暂不可送" : gift.tips);
                return;
            }
            if (hasNotEnoughGold(walletInfo, gift.price)) {
                return;
            }
            // Reset before building, so the new message starts with multiAmount 1.
            sendNum = 1;
            giftMsg = buildGiftMsg(walletInfo);
            // Assigned even when null, which ends any combo.
            pendingMsg = giftMsg;
            if (giftMsg == null) {
                return;
            }
        } else {
            // The combo path checks the pending gift's price; count is 1 here by the combo
            // condition.
            if (hasNotEnoughGold(walletInfo, pendingMsg.gift.price)) {
                return;
            }
            sendNum++;
            giftMsg = pendingMsg;
            giftMsg.multiAmount = sendNum;
            // The reward is looked up again for each combo send.
            applyReward(walletInfo, giftMsg);
        }
        dispatchGiftMsg(giftMsg);
    }

    //礼物消息发送到界面展示
    private void dispatchGiftMsg(GiftChatMsg giftMsg) {
        // deductGold reads pendingMsg, and both branches of sendGift have set it to this message
        // before this call.
        deductGold();
        // Only "multi" gifts sent one at a time start or restart the combo timer, so that a later
        // send within the timer counts as a combo.
        if ("multi".equals(giftMsg.gift.animType) && giftMsg.number == 1) {
            pendingMsg = giftMsg;
            ComboTimer.getInstance().start();
        }
        if (sendGiftListener != null) {
            sendGiftListener.onSendGiftMsg(giftMsg);
        }
        // "cool" gifts close the dialog as soon as they are sent.
        if ("cool".equals(giftMsg.gift.animType)){
            dismissDialog();
        }
    }

    /**
     * 判断用户余额不足
     *
     * @param walletInfo 钱包数据
     * @param giftPrice  单个礼物 金币
     */
    private boolean hasNotEnoughGold(WalletInfo walletInfo, int giftPrice) {
        //判断余额
        if (walletInfo == null || walletInfo.gold < giftPrice * count) {
            // Opens quick charge instead of sending. A null wallet counts as not enough gold.
            FastChargeHelper.getInstance().loadProducts(getActivity(),
                    getActivity().getString(com.dalretec.apppublicmodule.R.string.gold_not_enough), "sendgift", "user");
            // For example, price 10 with count 5 needs 50 gold, so a balance of 49 lands here and
            // nothing is sent. getActivity() must be attached for the charge screen to open.
            return true;
        }
        return false;
    }

    //按当前礼物消息扣除本地金币余额
    public void deductGold() {
        // Subtracts number × price of pendingMsg from the cached wallet and saves the result, so
        // the wallet and pendingMsg must both be non-null. For example, number 3 at price 20 takes
        // 60 gold; each combo send subtracts this amount again.
        WalletInfo walletInfo = ChargeApi.getWalletInfo();
        walletInfo.gold -= pendingMsg.number * pendingMsg.gift.price;
        ChargeApi.updateWallet(walletInfo.gold);
    }


    public GiftSendDialog setListener(GiftDialogListener listener) {
        this.sendGiftListener = listener;
        return this;
    }

    public GiftSendDialog setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public GiftSendDialog setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    /**
     * Sets a starting combo counter, which is overwritten with 1 whenever a new message is built.
     */
    public GiftSendDialog setSendNum(int sendNum) {
        this.sendNum = sendNum;
        return this;
    }

    public GiftSendDialog setReceiver(MsgUserInfo receiver) {
        this.receiver = receiver;
        return this;
    }

    public GiftSendDialog setGift(Gift gift) {
        this.gift = gift;
        return this;
    }
}
