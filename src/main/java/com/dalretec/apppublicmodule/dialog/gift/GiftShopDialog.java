/*
 * Bottom-sheet gift shop: it loads gift categories into tabbed pages, lets the user pick a gift, a
 * receiver and a quantity, checks the cached wallet balance, builds a GiftChatMsg and hands it to
 * the GiftDialogListener callback. Callers configure it through the chained setters before it is
 * shown. init then restores recent receivers from PropertiesUtil, asks RoomPresenter for gifts
 * (answered in showGifts) and resumes a passed-in combo when it matches the receiver. Sending runs
 * through sendGift, onGiftSent and deductBalance. A 'multi' gift sent one at a time enters a combo
 * state driven by the shared ComboTimer, where each combo tap resends the same message with a
 * higher multiAmount until the countdown ends. Child pickers report back through onResult with
 * codes 1, 2 and 3.
 */
package com.dalretec.apppublicmodule.dialog.gift;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.base.ViewPagerAdapter;
import com.pingan.baselibs.utils.ComboTimer;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.FastChargeHelper;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.R2;
import com.dalretec.apppublicmodule.anim.gift.GiftLevelUtils;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.dalretec.apppublicmodule.presenter.RoomPresenter;
import com.dalretec.apppublicmodule.view.RoomView;
import com.dalretec.modellib.api.ChargeApi;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.gift.GiftCategory;
import com.dalretec.modellib.data.model.gift.GiftInMsg;
import com.dalretec.modellib.data.model.gift.GiftReward;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own RoomView for the presenter, as the selection listener of every GiftPageItemView,
 * as a ComboTimer listener and as the result listener of the child pickers.
 */
public class GiftShopDialog extends BaseDialogFragment implements RoomView, GiftPageItemView.OnPageSelectListener, ComboTimer.Listener, BaseDialogFragment.BaseView {

    @BindView(R2.id.tv_balance)
    TextView tv_balance;
    @BindView(R2.id.ll_send)
    View ll_send;
    @BindView(R2.id.pager)
    ViewPager pager;
    @BindView(R2.id.tl_tab)
    TabLayout tl_tab;
    @BindView(R2.id.iv_rec)
    ImageView iv_rec;
    @BindView(R2.id.tv_nick)
    TextView tv_nick;
    @BindView(R2.id.btn_num)
    TextView btn_num;
    @BindView(R2.id.ll_rec_user)
    LinearLayout ll_rec_user;
    @BindView(R2.id.rl_wrap)
    RelativeLayout rl_wrap;
    @BindView(R2.id.btn_combo)
    View btn_combo;
    @BindView(R2.id.tv_time)
    TextView tv_time;
    @BindView(R2.id.iv_gift_select)
    ImageView iv_gift_select;
    private RoomPresenter presenter;
    private ViewPagerAdapter pagerAdapter;

    private UserProfile self;
    private MsgUserInfo receiver;

    /**
     * Gift last tapped on any page; it is null until a selection is made, and both sendGift and
     * the quantity button need it.
     */
    private Gift selectedGift;
    /**
     * Message of the running combo, or null when no combo is active. It comes from setComboMsg
     * (checked in init) or from onGiftSent, and is cleared by resetCombo, by a receiver change or
     * by selecting a different gift.
     */
    private GiftChatMsg comboMsg;

    /**
     * Page and position of the previous selection, kept so onGiftSelected can clear its highlight;
     * both start at 0.
     */
    private int lastPosition;
    private int lastPage;

    /**
     * Starts at 1 and is copied into multiAmount; resetCombo sets it back to 1.
     */
    private int comboCount = 1;//连击次数

    /**
     * 'user' means one fixed receiver and locks the receiver picker. Any other value enables
     * picking from recent users, and the value is also passed to gift loading and to the
     * quick-charge prompt.
     */
    private String targetType = "user";
    private boolean groupMode = false;
    private String groupId;
    private String roomId;
    /**
     * Quantity per send chosen through the number picker; it goes back to 1 when a different gift
     * is selected mid-combo.
     */
    private int sendNum = 1;
    /**
     * Receivers ordered most recent first. They are stored as JSON per group in group mode, or
     * under one shared key otherwise.
     */
    private List<MsgUserInfo> recentUsers;
    private GiftDialogListener callback;
    private List<String> tags;
    /**
     * Amount the callback last reported as spent; sendGift and showUserInfo deduct gold against
     * it.
     */
    private int spend;

    /**
     * Each setter returns this so the dialog can be configured in one chain before it is shown;
     * the setters only store values that init and the send path read later.
     */
    public GiftShopDialog setTargetType(String targetType) {
        this.targetType = targetType;
        return this;
    }

    public GiftShopDialog setGroupMode(boolean groupMode) {
        this.groupMode = groupMode;
        return this;
    }

    public GiftShopDialog setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public GiftShopDialog setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    public GiftShopDialog setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public GiftShopDialog setCallback(GiftDialogListener callback) {
        this.callback = callback;
        return this;
    }

    public GiftShopDialog setComboMsg(GiftChatMsg comboMsg) {
        this.comboMsg = comboMsg;
        return this;
    }

    public GiftShopDialog setReceiver(MsgUserInfo receiver) {
        this.receiver = receiver;
        return this;
    }

    public GiftShopDialog setSpend(int sendSpend) {
        this.spend = sendSpend;
        return this;
    }

    @Override
    protected boolean isTouchOutsideCancelable() {
        return true;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless translucent fullscreen style; getGravity and getWidth give the base class
        // bottom placement at full screen width.
        setDialogStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return DensityUtil.screenWidth;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_shop;
    }

    @Override
    protected void init() {
        // Cached profile of the current user; when it is null, buildComboMsg returns null and
        // nothing can be sent.
        self = ModelRepository.getCachedProfile();
        presenter = new RoomPresenter(this);
        //恢复之前的数据
        String text = groupMode ?
                PropertiesUtil.getInstance().getString(String.format(PropertiesUtil.SpKey.CLUB_COMBO_USER.key, groupId), "") :
                PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LAST_TEAM_USER, "");
        recentUsers = JsonUtils.parseList(text, MsgUserInfo.class);
        // The gift list arrives later through showGifts.
        presenter.loadGiftsWithUser(targetType);
        if (!"user".equals(targetType)) {//如果不是给个人送，设定默认目标
            ll_rec_user.setClickable(true);
            // Preselects the most recent receiver only when the passed combo message was aimed at
            // exactly that one user.
            if (comboMsg != null && recentUsers != null &&
                    comboMsg.to.equals(Collections.singletonList(recentUsers.get(0).userId))) {
                receiver = recentUsers.get(0);
            }
            showPickReceiverHint();
        } else {
            ll_rec_user.setClickable(false);
        }

        pagerAdapter = new ViewPagerAdapter();
        pager.setAdapter(pagerAdapter);
        // Registered here and removed in onDismiss, so countdown ticks reach showCountdown and
        // onCountdownFinish only while the dialog is open.
        ComboTimer.getInstance().addListener(this);
        //恢复连击消息
        if (receiver != null &&
                comboMsg != null &&
                comboMsg.to.equals(Collections.singletonList(receiver.userId))) {
            // A carried-over combo resumes from its multiAmount only when it targets the current
            // receiver; otherwise it is dropped. For example, 5 earlier taps make the next combo
            // tap send 6.
            comboCount = comboMsg.multiAmount;
            showComboState();
        } else {
            comboMsg = null;
        }
        showReceiverInfo();
    }

    /**
     * With no receiver, the hint text from showPickReceiverHint stays in place.
     */
    private void showReceiverInfo() {
        if (receiver == null) {
            return;
        }
        tv_nick.setText(receiver.nickname);
        ImageLoader2.getInstance().loadAvatar(receiver.avatar, iv_rec);
        iv_rec.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the send button for the combo button and shows the combo gift's image; comboMsg must
     * be non-null here.
     */
    private void showComboState() {
        btn_combo.setVisibility(View.VISIBLE);
        ll_send.setVisibility(View.INVISIBLE);
        ImageLoader2.getInstance().loadImage(comboMsg.gift.src, iv_gift_select, ImageView.ScaleType.CENTER_INSIDE);
    }

    @OnClick({R2.id.ll_rec_user, R2.id.tv_balance, R2.id.btn_send, R2.id.btn_combo, R2.id.btn_num, R2.id.v_empty})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_rec_user) {
            tv_nick.setSelected(true);
            // Opens the receiver picker, which answers with request code 1 in onResult; tv_nick
            // stays selected until that answer arrives.
            new GiftShopUserDialog()
                    .setGroupMode(groupMode)
                    .setGroupId(groupId)
                    .setUsers(recentUsers)
                    .setUserProfile(self)
                    .setResultListener(this)
                    .showDialog(getFragmentManager(), null);
        } else if (id == R.id.tv_balance) {
            //充值
            startActivity(new Intent(getActivity(), ChargeCoinActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            );
        } else if (id == R.id.btn_send) {
            sendGift(false);

        } else if (id == R.id.btn_combo) {
            sendGift(true);

        } else if (id == R.id.btn_num) {
            if (selectedGift == null) {
                ToastUtil2.show("请先选择礼物");
                return;
            }

            // Quantities are offered only for 'multi' gifts whose type is not '4'; the picker
            // answers with code 2 or 3.
            if (!"multi".equals(selectedGift.animType)
                    || "4".equals(selectedGift.type)) {
                ToastUtil2.show("当前礼物暂不支持设置数量");
                return;
            }
            btn_num.setSelected(true);
            new GiftShopNumDialog()
                    .setResultListener(this)
                    .showDialog(getFragmentManager(), null);

        } else if (id == R.id.v_empty) {
            dismissDialog();
        }
    }

    @Override
    public void showUsers(List<MsgUserInfo> users) {
        //do nothing
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showGifts(List<GiftCategory> gifts) {
        // Ignores results that arrive after the activity is gone, and ignores empty lists, leaving
        // the pager unchanged.
        if (getActivity() == null ||
                getActivity().isFinishing() ||
                gifts == null ||
                gifts.isEmpty()) {
            return;
        }

        List<View> views = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Builds one GiftPageItemView per category and tells it its page index k, so each
        // selection reports which page it came from; the category names become the tab titles.
        for (int k = 0; k < gifts.size(); ++k) {
            GiftPageItemView v = new GiftPageItemView(getActivity());
            v.setGifts(gifts.get(k).giftList, k);
            v.setSelectListener(this);
            views.add(v);
            titles.add(gifts.get(k).categoryName);
        }

        pagerAdapter.setViewsAndTitles(views, titles);
        // Linking the tabs after the adapter holds its views lets TabLayout build one tab per page
        // from the adapter's titles.
        tl_tab.setupWithViewPager(pager);
    }

    @Override
    public void onGiftSelected(Gift selectedGift, int page, int position) {
        List<View> views = pagerAdapter.getViews();
        // Picking a different gift while a combo runs ends the combo and resets the quantity to 1;
        // reselecting the combo gift keeps the combo going.
        if (comboMsg != null && //序列已经开始
                !selectedGift.id.equals(comboMsg.gift.id)) { //重新选中了不同的礼物
            comboMsg = null;
            resetCombo();
            sendNum = 1;
        }
        ((GiftPageItemView) views.get(lastPage)).clearSelection(lastPosition);
        this.selectedGift = selectedGift;
        lastPage = page;
        lastPosition = position;
    }

    @Override
    public void showUserInfo(WalletInfo wallet) {
        // Refreshes spend from the callback and subtracts it from the fresh wallet, flooring at 0:
        // gold 100 with spend 30 shows 70, and with spend 150 shows 0. The result replaces the
        // cached wallet.
        if (null != wallet) {
            if (callback != null) {//金币为空的补充
                spend = callback.getSpend();
            }
            int needCost = spend;
            if (wallet.gold >= needCost) {
                wallet.gold -= needCost;
            } else {
                wallet.gold = 0;
            }
            ChargeApi.updateWallet(wallet.gold);
            // destroyed guards only the text update; the cached wallet is updated either way.
            if (!destroyed) {
                tv_balance.setText(getString(R.string.format_rest_money_coin, String.valueOf(wallet.gold)));
            }
        }
    }

    /**
     * Charges the cached wallet for one send of the current combo message, number × price, e.g. 10
     * × 20 = 200 gold, on the first send and again on each combo tap. It reads the comboMsg field,
     * so sendGift must set that field first.
     */
    public void deductBalance() {
        WalletInfo wallet = ChargeApi.getCachedWalletInfo();
        int needCost = comboMsg.number * comboMsg.gift.price;
        wallet.gold -= needCost;
        ChargeApi.updateWallet(wallet.gold);
        if (!destroyed) {
            tv_balance.setText(getString(R.string.format_rest_money_coin, String.valueOf(wallet.gold)));
        }
    }

    /**
     * isComboOtherTap is true for combo-button taps. It continues the combo only if comboMsg is
     * still set; otherwise the tap is handled as a first send.
     */
    private void sendGift(boolean isComboOtherTap) {
        if (receiver == null) {
            ToastUtil2.show("请选择收礼人~");
            return;
        }

        WalletInfo localGold = ChargeApi.getCachedWalletInfo();

        // If the callback reports more spent than recorded, the difference comes off the cached
        // wallet first. Spend 50 with a new value of 80 takes 30 gold and sets spend to 80.
        if (callback != null && localGold != null) {//金币为空的补充
            int newSpendNum = callback.getSpend();
            if (newSpendNum > spend) {
                localGold.gold -= newSpendNum - spend;
                spend = newSpendNum;
                //更新本地金币
                ChargeApi.updateWallet(localGold.gold);
            }
        }

        // Combo tap: checks the balance for one more send, bumps the counter in the same message
        // and applies any reward again; no new message is built.
        if (isComboOtherTap && comboMsg != null) {//连击其他次数
            // hasEnoughBalance returns true when the balance is short, so true aborts the send.
            if (hasEnoughBalance(localGold, comboMsg.gift.price)) {
                return;
            }
            ++comboCount;
            comboMsg.multiAmount = comboCount;
            applyReward(localGold, comboMsg);
        } else { //从任意状态来到了连击状态，即第一次连击
            if (selectedGift == null) {
                ToastUtil2.show("请选择礼物~");
                return;
            }
            // Only gifts whose kesong is '1' can be sent; otherwise the gift's own tips text is
            // shown, or a default text when tips is empty.
            if (!"1".equals(selectedGift.kesong)) {
                ToastUtil2.show(TextUtils.isEmpty(selectedGift.tips) ? "当前礼物暂不可送" : selectedGift.tips);
                return;
            }

            if (hasEnoughBalance(localGold, selectedGift.price)) {
                return;
            }
            // buildComboMsg returns null when there is no current user; nothing is sent then.
            comboMsg = buildComboMsg(localGold);
            if (comboMsg == null) {
                return;
            }
        }
        // Both paths end here. The combo path passes the same object it just changed.
        onGiftSent(comboMsg);
    }


    /**
     * Records the receiver and charges the wallet, then sets the combo state, then passes the
     * message to the callback.
     */
    private void onGiftSent(GiftChatMsg comboMsg) {
        saveRecentUsers();
        deductBalance();
        // Only a 'multi' gift sent with quantity 1 starts or restarts the countdown and keeps the
        // message for further combo taps; any other send clears comboMsg.
        if ("multi".equals(comboMsg.gift.animType) && comboMsg.number == 1) {//启动连击计时
            this.comboMsg = comboMsg;
            ComboTimer.getInstance().start();
            showComboState();
        } else {
            this.comboMsg = null;
        }
        if (callback != null) {
            callback.onSendGiftMsg(comboMsg);
        }

        if ("cool".equals(comboMsg.gift.animType)) {//酷炫类礼物，送出后关闭弹窗
            dismissDialog();
        }
    }

    /**
     * Moves the receiver to the front of recentUsers and drops the earlier entry with the same
     * userId, so [A, B, C] sending to B gives [B, A, C]. The list is then saved as JSON under the
     * same key that init reads.
     */
    private void saveRecentUsers() {
        if (receiver == null) {
            return;
        }
        if (recentUsers == null) {
            recentUsers = new ArrayList<>();
        }
        MsgUserInfo userInfo = null;
        if (!recentUsers.isEmpty()) {
            for (int k = 0; k < recentUsers.size(); ++k) {
                if (receiver.userId.equals(recentUsers.get(k).userId)) {
                    userInfo = recentUsers.get(k);
                }
            }
        }
        if (userInfo != null) {
            recentUsers.remove(userInfo);
            recentUsers.add(0, receiver);
        } else {
            recentUsers.add(0, receiver);
        }

        if (groupMode) {
            PropertiesUtil.getInstance().putString(String.format(PropertiesUtil.SpKey.CLUB_COMBO_USER.key, groupId), JsonUtils.toJson(recentUsers));
        } else {
            PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.LAST_TEAM_USER, JsonUtils.toJson(recentUsers));
        }
    }

    /**
     * 判断是否金币足够
     *
     * @param localGold 本地金币
     * @param total     总花费
     * @return true，不足
     */
    private boolean hasEnoughBalance(WalletInfo localGold, int total) {
        // A null wallet counts as not enough gold. The check uses sendNum × total, e.g. 10 × 20 = 200
        // against the balance.
        if (localGold == null || localGold.gold < sendNum * total) {
            // On a shortfall, opens the quick-charge product list with the not-enough-gold
            // message, tagged 'sendgift' and the target type.
            FastChargeHelper.getInstance().loadProducts(
                    getActivity(),
                    getActivity().getString(R.string.gold_not_enough),
                    "sendgift",
                    targetType);
            return true;
        }

        return false;
    }

    /**
     * Builds the message for a first send from selectedGift, receiver, sendNum and comboCount;
     * type 100 and the group and room ids travel with it. When custom tags are given, they replace
     * the sender's icons.
     */
    private GiftChatMsg buildComboMsg(WalletInfo localGold) {
        if (self == null) {
            return null;
        }
        GiftChatMsg msg = new GiftChatMsg();
        msg.forward = groupId;
        msg.from = self.userId;
        msg.number = sendNum;
        msg.gift = GiftInMsg.fromGift(selectedGift);
        msg.fromUserInfo = MsgUserInfo.fromUserInfo(self);
        if (tags != null && !tags.isEmpty()) {
            msg.fromUserInfo.icons = tags;
        }

        msg.toUserInfo = receiver;
        msg.streamsId = roomId;
        // to holds only the receiver's id, in the same single-element list form that init and
        // onResult compare against.
        msg.to = Collections.singletonList(receiver.userId);
        msg.multiAmount = comboCount;
        msg.type = 100;
        applyReward(localGold, msg);
        return msg;
    }

    /**
     * Looks up a reward for this receiver and gift and attaches it to the message (null when there
     * is none). A found reward adds its gold to the passed wallet object and is handed to
     * consumeReward.
     */
    private void applyReward(WalletInfo localGold, GiftChatMsg msg) {
        GiftReward reward = GiftLevelUtils.getInstance()
                .getReward(msg.toUserInfo.userId, msg.gift.id);
        msg.reward = reward;
        if (reward != null) {
            localGold.gold += reward.gold;
            GiftLevelUtils.getInstance().consumeReward(reward);
        }
    }

    @Override
    public void showCountdown(long time) {
        // Shows the remaining combo time reported by ComboTimer.
        tv_time.setText(String.valueOf(time));
    }

    @Override
    protected int getY() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callback != null) {
            callback = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            // Hands the live combo message, or null, to the callback. setComboMsg accepts such a
            // message on a later opening, and init resumes it only for the same receiver.
            callback.onGiftDismiss(comboMsg);
        }
        // Removes the listener added in init.
        ComboTimer.getInstance().removeListener(this);
    }

    @Override
    public void onTipMsg(int resId) {

    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.show(msg);
    }

    @Override
    public void onCountdownFinish() {
        // A finished countdown ends the combo and brings back the send button.
        resetCombo();
    }

    /**
     * Shared by countdown end, gift change and receiver change to return the buttons and counters
     * to the non-combo state.
     */
    private void resetCombo() {
        //重置连击，设为null,并隐藏combo
        btn_combo.setVisibility(View.GONE);
        ll_send.setVisibility(View.VISIBLE);
        comboCount = 1;
        comboMsg = null;
    }

    private void showPickReceiverHint() {
        tv_nick.setText("选择送礼对象");
    }

    @Override
    public void onResult(int requestCode, Intent data) {
        // Request codes: 1 comes from the receiver picker with a MsgUserInfo in extra 'data', 2
        // from the number picker with a count, and 3 when the number picker closes.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1: //选择用户
                tv_nick.setSelected(false);
                receiver = (MsgUserInfo) data.getSerializableExtra("data");
                //根据规则重置连击
                if (comboMsg != null &&
                        !Collections.singletonList(receiver.userId).equals(comboMsg.to)) {
                    comboMsg = null;
                    resetCombo();
                }
                showReceiverInfo();
                break;
            case 2: //自定义数量
                btn_num.setSelected(false);
                int num = data.getIntExtra("data", 1);
                // -1 is the 'other amount' row; it opens GiftNumInputDialog with this dialog as
                // its result listener instead of setting a count.
                if (num != -1) {
                    sendNum = num;
                    btn_num.setText(String.valueOf(sendNum));
                } else {
                    new GiftNumInputDialog()
                            .setResultListener(this)
                            .showDialog(getFragmentManager(), null);
                }
                break;
            // The number picker sends code 3 on every dismissal, including right after a code-2
            // choice, so this code only clears the selected state of the two controls.
            case 3: //取消自定义数量
                tv_nick.setSelected(false);
                btn_num.setSelected(false);
                break;
        }
    }
}
