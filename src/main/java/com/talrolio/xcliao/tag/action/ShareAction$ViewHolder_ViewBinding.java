/*
 * Binds ShareAction.ViewHolder fields to views in the inflated share dialog, and clears them again
 * in unbind. The constructor looks up each of the six views by id and assigns it with the expected
 * type. unbind nulls the same six fields and may be called only once.
 */
package com.talrolio.xcliao.tag.action;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class ShareAction$ViewHolder_ViewBinding implements Unbinder {
    private ShareAction.ViewHolder target;

    @UiThread
    public ShareAction$ViewHolder_ViewBinding(ShareAction.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the quoted field name appears in that error.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
        target.tvWeixinCircle = Utils.findRequiredViewAsType(source, R.id.tv_weixin_circle, "field 'tvWeixinCircle'", TextView.class);
        target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
        target.tvQzone = Utils.findRequiredViewAsType(source, R.id.tv_qzone, "field 'tvQzone'", TextView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareAction.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding lets go of the holder before its fields are cleared.
        this.target = null;

        target.image = null;
        target.tvWeixin = null;
        target.tvWeixinCircle = null;
        target.tvQq = null;
        target.tvQzone = null;
        target.btnClose = null;
    }
}
