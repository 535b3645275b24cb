/*
 * Looks up the five child views of a RedPacketDetailHeadView by id and stores them in its fields,
 * then clears those fields on unbind. Each lookup requires a view of the stated type, so the
 * layout must contain every id with a matching widget class.
 */
package com.talrolio.xcliao.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class RedPacketDetailHeadView_ViewBinding implements Unbinder {
    private RedPacketDetailHeadView target;

    @UiThread
    public RedPacketDetailHeadView_ViewBinding(RedPacketDetailHeadView target) {
        // The header view is also the root that is searched for the ids.
        this(target, target);
    }

    @UiThread
    public RedPacketDetailHeadView_ViewBinding(RedPacketDetailHeadView target, View source) {
        this.target = target;

        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
        target.tv_coin_num = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tv_coin_num'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketDetailHeadView target = this.target;
        // A second unbind call throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_head = null;
        target.tv_remark = null;
        target.tv_from = null;
        target.tv_coin_num = null;
        target.tv_total = null;
    }
}
