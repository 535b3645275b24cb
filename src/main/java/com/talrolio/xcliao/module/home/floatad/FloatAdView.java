/*
 * Floating ad view that shows an ad image over a background image and slides sideways by its own
 * measured width. setData stores the ad and loads both images, or hides the view when given null;
 * slideIn does nothing until an ad is set. A close click hides the view and drops the ad, while an
 * ad click routes to the ad's target; both first send the ad's callback, with a click parameter
 * appended, to the tracker when that callback is non-empty. init measures the view once to fix the
 * slide distance and creates the tracker.
 */
package com.talrolio.xcliao.module.home.floatad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.DoubleUtils;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.router.ActivityRouter;
import com.talrolio.xcliao.presenter.FollowPresenter;
import com.pingan.baselibs.base.BaseFrameView;
import com.pingan.baselibs.utils.AnimUtil;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.PopupAd;

public class FloatAdView extends BaseFrameView {

    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    @BindView(R.id.iv_bg_ad)
    ImageView iv_bg_ad;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Slide distance in pixels, taken from the unconstrained measure in init; if the layout
     * measures 0 wide, both animations move nothing.
     */
    private int slideWidth;
    private PopupAd adData;
    private FollowPresenter tracker;

    @OnClick({R.id.iv_close, R.id.iv_ad})
    public void click(View v) {
        // Drops taps that the picker library reports as coming too soon after the previous one, so
        // one double tap cannot route or report twice.
        if (DoubleUtils.isFastDoubleClick())
            return;
        if (v.getId() == R.id.iv_close) {
            setVisibility(GONE);
            if (adData != null) {
                if (!TextUtils.isEmpty(adData.callback)) {
                    tracker.cancelFollow(String.format("%s%s", adData.callback, "&click=close"));
                }
                // With the ad cleared, later slideIn calls return early, so a closed ad stays off
                // screen.
                adData = null;
            }

        } else if (v.getId() == R.id.iv_ad) {
            if (adData != null) {
                if (!TextUtils.isEmpty(adData.callback)) {
                    tracker.cancelFollow(String.format("%s%s", adData.callback, "&click=target"));
                }
                // Requires the view's context to be an Activity; any other context makes this cast
                // throw.
                ActivityRouter.route((Activity) getContext(), adData.target);
            }
        }
    }

    public FloatAdView(@NonNull Context context) {
        super(context);
    }

    public FloatAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getViewId() {
        return R.layout.view_float_ad;
    }

    @Override
    protected void init() {
        super.init();
        // UNSPECIFIED specs with size 0 let the layout report its natural width.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        slideWidth = getMeasuredWidth();
        tracker = new FollowPresenter();
    }

    public void slideOut() {
        AnimUtil.createAnimator(this, "translationX", 0.0F, slideWidth, 300, new LinearInterpolator()).start();
    }

    public void slideIn() {
        if (adData == null) {
            return;
        }
        AnimUtil.createAnimator(this, "translationX", slideWidth, 0.0F, 300, new LinearInterpolator()).start();
    }

    public void setData(PopupAd adData) {
        this.adData = adData;
        if (adData == null) {
            setVisibility(GONE);
            return;
        }
        if (adData.image != null) {
            ImageLoader2.getInstance().load(adData.image.getUrl(), iv_ad);
        }
        if (adData.bgImg != null) {
            ImageLoader2.getInstance().load(adData.bgImg.getUrl(), iv_bg_ad);
        }
    }
}
