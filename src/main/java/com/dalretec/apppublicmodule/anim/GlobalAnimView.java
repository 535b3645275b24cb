/*
 * Hosts the app-wide animation layers and routes incoming custom messages to them: a marquee for
 * live warnings, gift combo, common and effect views, and a danmaku surface. dispatchMsg picks a
 * handler from the message's cmd string and casts the message to the matching type. showGiftChat
 * then chooses the combo, common or effect view from the gift's animation fields. release stops
 * the barrage, effect and combo views; the marquee and the common view are not stopped there.
 */
package com.dalretec.apppublicmodule.anim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pingan.baselibs.base.BaseFrameView;
import com.pingan.baselibs.widget.MarqueeView;
import com.pingan.dmlib2.widget.DMSurfaceView;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.anim.gift.EffectGiftAnimView;
import com.dalretec.apppublicmodule.anim.gift.GiftComboLayout;
import com.dalretec.apppublicmodule.anim.gift.GiftCommonAnimView;
import com.dalretec.apppublicmodule.anim.gift.GiftLevelUtils;
import com.dalretec.apppublicmodule.msg.custommsg.BarrageMsg;
import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.dalretec.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.dalretec.apppublicmodule.msg.custommsg.GiftPrizeMsg;
import com.dalretec.apppublicmodule.msg.custommsg.LiveWarnMsg;
import com.dalretec.modellib.data.model.BarrageInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.gift.GiftBroadcast;

import java.util.List;

/**
 * 全局动画view
 */
public class GlobalAnimView extends BaseFrameView {

    /**
     * Assigned, together with the other bound fields, by GlobalAnimView_ViewBinding.
     */
    @BindView(R.id.marquee)
    MarqueeView marquee;

    @BindView(R.id.rl_gift_parent)
    RelativeLayout parent;

    @BindView(R.id.v_svga)
    EffectGiftAnimView effectGiftAnimView;

    @BindView(R.id.barrage)
    DMSurfaceView barrageView;

    @BindView(R.id.v_combo)
    GiftComboLayout v_combo;

    @BindView(R.id.v_common)
    GiftCommonAnimView v_common;

    public GlobalAnimView(@NonNull Context context) {
        super(context);
    }

    public GlobalAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GlobalAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getViewId() {
        // The layout whose ids the bound fields refer to.
        return R.layout.include_gift_anim_layout;
    }

    @Override
    protected void init() {
        super.init();
    }

    /**
     * Each view is null-checked, so views that were never bound or are already unbound are
     * skipped.
     */
    public void release() {
        if (barrageView != null) {
            barrageView.stop();
        }

        if (effectGiftAnimView != null) {
            effectGiftAnimView.stop();
        }

        if (v_combo != null) {
            v_combo.stop();
        }

    }

    public void showLiveWarn(LiveWarnMsg msg) {
        if (marquee == null || msg == null) {
            return;
        }
        // bgColor and color must be colour strings that Color.parseColor accepts.
        int bgColor = Color.parseColor(msg.bgColor);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(bgColor);
        shape.setCornerRadius(50);
        // opacity counts as transparency: 0.2 gives alpha 0.8, and any value outside 0 to 1 gives
        // full opacity.
        float opacity = msg.opacity;
        if (opacity >= 0 && opacity <= 1) {
            marquee.setAlpha(1 - opacity);
        }  else {
            marquee.setAlpha(1);
        }

        marquee.setBackground(shape);
        marquee.setTextColor(Color.parseColor(msg.color));
        marquee.setContent(msg.message);
    }

    public void showGiftChat(GiftChatMsg msg) {
        if (msg == null) {
            return;
        }

        MsgUserInfo fromUserInfo = msg.fromUserInfo;
        MsgUserInfo toUserInfo = msg.toUserInfo;

        // At least one side of the gift must carry user info.
        if (fromUserInfo == null && toUserInfo == null) {
            return;
        }

        // With no special or frame effect the gift plays as a combo or common animation;
        // otherwise it goes to the effect view.
        if (TextUtils.isEmpty(msg.gift.specialZip) && TextUtils.isEmpty(msg.gift.frameZip)) {
            // The message is turned into a GiftBroadcast record. An animType of "multi" goes to
            // the combo layout, and any other value, null included, goes to the common view.
            GiftBroadcast giftRecord = GiftChatMsg.toGiftRecord(msg);
            if ("multi".equals(giftRecord.animType)) {
                v_combo.show(giftRecord);
            } else {
                v_common.show(giftRecord);
            }
        } else {
            effectGiftAnimView.show(msg);
        }

    }

    /**
     * A whole batch goes straight to the effect view, without the combo and common split that
     * single messages get.
     */
    public void showGiftChats(List<GiftChatMsg> models) {
        if (effectGiftAnimView == null || models == null)  {
            return;
        }

        effectGiftAnimView.show(models);
    }

    public void showBarrage(BarrageInfo info) {
        if (info == null || barrageView == null || barrageView.getController() == null) {
            return;
        }

        // A new BarrageItem is made per message, and setData sizes it before the controller
        // receives it.
        final BarrageItem item = new BarrageItem(getContext());
        item.setData(info);
        barrageView.getController().addItem(item);
    }

    public void showGiftPrize(GiftPrizeMsg msg) {
        if (msg == null) {
            return;
        }
        // Converted to prize info and forwarded to GiftLevelUtils' shared instance, not to a view
        // in this layout.
        GiftLevelUtils.getInstance().showGiftPrize(GiftPrizeMsg.toPrizeInfo(msg));
    }

    public void dispatchMsg(BaseCustomMsg baseCustomMsg) {
        if (baseCustomMsg == null) {
            return;
        }

        // Each cast relies on cmd matching the message's class; any cmd that matches none of these
        // is ignored.
        if ("gift".equals(baseCustomMsg.cmd)) {
            showGiftChat((GiftChatMsg) baseCustomMsg);
        } else if ("DANMU_GIFT".equals(baseCustomMsg.cmd) || "DANMU_GENERAL".equals(baseCustomMsg.cmd)) {
            final BarrageMsg barrageMsg = (BarrageMsg) baseCustomMsg;
            showBarrage(barrageMsg.giftBarrage);
        } else if ("GIFT_WINNING".equals(baseCustomMsg.cmd)) {
            final GiftPrizeMsg giftPrizeMsg = (GiftPrizeMsg) baseCustomMsg;
            showGiftPrize(giftPrizeMsg);
        }
    }
}
