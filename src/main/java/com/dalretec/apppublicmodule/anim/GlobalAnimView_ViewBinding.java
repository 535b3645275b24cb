/*
 * Assigns GlobalAnimView's six bound view fields by looking up their ids under a source view, and
 * clears them again on unbind. Each lookup uses Utils.findRequiredViewAsType, which fails if the
 * view is missing or of another type, naming the field in its error. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.dalretec.apppublicmodule.anim;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pingan.baselibs.widget.MarqueeView;
import com.pingan.dmlib2.widget.DMSurfaceView;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.anim.gift.EffectGiftAnimView;
import com.dalretec.apppublicmodule.anim.gift.GiftComboLayout;
import com.dalretec.apppublicmodule.anim.gift.GiftCommonAnimView;

public class GlobalAnimView_ViewBinding implements Unbinder {
  private GlobalAnimView target;

  @UiThread
  public GlobalAnimView_ViewBinding(GlobalAnimView target) {
    // The view itself is the root that is searched for ids.
    this(target, target);
  }

  @UiThread
  public GlobalAnimView_ViewBinding(GlobalAnimView target, View source) {
    this.target = target;

    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", MarqueeView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.rl_gift_parent, "field 'parent'", RelativeLayout.class);
    target.effectGiftAnimView = Utils.findRequiredViewAsType(source, R.id.v_svga, "field 'effectGiftAnimView'", EffectGiftAnimView.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrage, "field 'barrageView'", DMSurfaceView.class);
    target.v_combo = Utils.findRequiredViewAsType(source, R.id.v_combo, "field 'v_combo'", GiftComboLayout.class);
    target.v_common = Utils.findRequiredViewAsType(source, R.id.v_common, "field 'v_common'", GiftCommonAnimView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalAnimView target = this.target;
    // target is nulled after the first unbind, so this check rejects any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared one by one so that the null checks in GlobalAnimView see the views as gone.
    target.marquee = null;
    target.parent = null;
    target.effectGiftAnimView = null;
    target.barrageView = null;
    target.v_combo = null;
    target.v_common = null;
  }
}
