/*
 * Connects FriendDetailsActivity to its layout. Each field is looked up by id under a root view,
 * checked against its expected class and assigned. Every clickable view gets a debounced listener
 * that calls target.onClick with the clicked view, and those views are also kept in this binding
 * so unbind can detach them. unbind clears every view field and listener and may run only once; a
 * second call throws. Two gender strings are also read from resources at bind time.
 */
package com.talrolio.xcliao.module.home;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.mine.GrowingItemView;
import com.pingan.baselibs.widget.TitleLayout;
import com.dalretec.apppublicmodule.anim.GlobalAnimView;

public class FriendDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses it to detect a second call.
     */
    private FriendDetailsActivity target;

    /**
     * Each of these View fields is kept only so unbind can remove the click listener set on it.
     */
    private View followView;
    private View blogSendView;
    private View videoHeadView;
    private View videoCoverView;
    private View chatView;
    private View videoView;
    private View videoLoogView;
    private View greetView;
    private View greetLoogView;
    private View richValueView;
    private View charmValueView;
    private View fansValueView;
    private View titleBackView;
    private View titleRightView;
    private View titleRightIconView;
    private View giftButtonView;

    @UiThread
    public FriendDetailsActivity_ViewBinding(FriendDetailsActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendDetailsActivity_ViewBinding(final FriendDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Views without a click handler are found and cast in one step. A missing id or a wrong
        // class throws with the quoted field name in the message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleLayout.class);
        // Clickable views take three steps: look up by id, cast to the field type, then keep the
        // view for unbind before attaching the listener.
        view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'onClick'");
        target.mBtnFollow = Utils.castView(view, R.id.btn_follow, "field 'mBtnFollow'", Button.class);
        followView = view;
        // The listener only forwards the clicked view, so target.onClick must tell the views apart
        // by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Kept as a plain View, so no cast is needed.
        target.mBottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
        // ll_blog_send is also a plain View, so the looked-up view is assigned directly without
        // castView.
        view = Utils.findRequiredView(source, R.id.ll_blog_send, "field 'll_blog_send' and method 'onClick'");
        target.ll_blog_send = view;
        blogSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        // The header frame is clickable, so unlike ivHead above it is also stored in
        // videoHeadView.
        view = Utils.findRequiredView(source, R.id.fl_video_head, "field 'flVideoHead' and method 'onClick'");
        target.flVideoHead = Utils.castView(view, R.id.fl_video_head, "field 'flVideoHead'", FrameLayout.class);
        videoHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cover frame gets its own listener and stored reference, separate from the header
        // frame.
        view = Utils.findRequiredView(source, R.id.fl_video_cover, "field 'flVideoCover' and method 'onClick'");
        target.flVideoCover = Utils.castView(view, R.id.fl_video_cover, "field 'flVideoCover'", FrameLayout.class);
        videoCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These five lookups only fill fields; none of them is clickable, so none is stored for
        // unbind.
        target.tvVideoPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
        target.tvAudioPrice = Utils.findRequiredViewAsType(source, R.id.tv_audio_price, "field 'tvAudioPrice'", TextView.class);
        target.flagLayout = Utils.findRequiredViewAsType(source, R.id.flag_layout, "field 'flagLayout'", LinearLayout.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'recyclerView'",
                RecyclerView.class);
        // The chat, video and btn_video_loog buttons below are each bound the same way as the
        // follow button.
        view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
        target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", Button.class);
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onClick'");
        target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", Button.class);
        videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_video_loog, "field 'btn_video_loog' and method 'onClick'");
        target.btn_video_loog = Utils.castView(view, R.id.btn_video_loog, "field 'btn_video_loog'",
                Button.class);
        videoLoogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The app bar, its collapsing layout and the toolbar are bound without listeners.
        target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
        target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_greet_gift = Utils.findRequiredViewAsType(source, R.id.iv_greet_gift, "field 'iv_greet_gift'", ImageView.class);
        // Both greeting buttons are clickable, while the greeting gift icon above only fills a
        // field.
        view = Utils.findRequiredView(source, R.id.btn_greet, "field 'btn_greet' and method 'onClick'");
        target.btn_greet = Utils.castView(view, R.id.btn_greet, "field 'btn_greet'", Button.class);
        greetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_greet_loog, "field 'btn_greet_loog' and method 'onClick'");
        target.btn_greet_loog = Utils.castView(view, R.id.btn_greet_loog, "field 'btn_greet_loog'", Button.class);
        greetLoogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // JudgeNestedScrollView resolves without an import because it sits in this same package.
        target.v_scroll = Utils.findRequiredViewAsType(source, R.id.v_scroll, "field 'v_scroll'", JudgeNestedScrollView.class);
        // guardBar stays a plain View, while the two guard images are cast to their own classes.
        target.guardBar = Utils.findRequiredView(source, R.id.guard_bar, "field 'guardBar'");
        target.ivGuard = Utils.findRequiredViewAsType(source, R.id.iv_guard, "field 'ivGuard'", RoundedImageView.class);
        target.ivGuardIcon = Utils.findRequiredViewAsType(source, R.id.iv_guard_cover, "field 'ivGuardIcon'", ImageView.class);
        // The rich, charm and fans items are GrowingItemView instances that also route clicks to
        // onClick.
        view = Utils.findRequiredView(source, R.id.giv_rich_value, "field 'givRichValue' and method 'onClick'");
        target.givRichValue = Utils.castView(view, R.id.giv_rich_value, "field 'givRichValue'", GrowingItemView.class);
        richValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.giv_charm_value, "field 'givCharmValue' and method 'onClick'");
        target.givCharmValue = Utils.castView(view, R.id.giv_charm_value, "field 'givCharmValue'", GrowingItemView.class);
        charmValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.giv_fans_value, "field 'givFansValue' and method 'onClick'");
        target.givFansValue = Utils.castView(view, R.id.giv_fans_value, "field 'givFansValue'", GrowingItemView.class);
        fansValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a field only, with no listener.
        target.v_glob_anim = Utils.findRequiredViewAsType(source, R.id.v_glob_anim, "field 'v_glob_anim'", GlobalAnimView.class);
        // The title views, the title icon and the gift button have no field in the activity. The
        // description names only the method, and each view is kept only in this binding.
        view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'onClick'");
        titleRightIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The gift button is found but never cast, since only its click is used.
        view = Utils.findRequiredView(source, R.id.btn_gift, "method 'onClick'");
        giftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Strings are resolved through the root view's context, so they follow that context's
        // configuration.
        Resources res = source.getContext().getResources();
        target.male = res.getString(R.string.gender_male);
        target.female = res.getString(R.string.gender_female);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local before clearing lets the method keep working on the activity after
        // this.target is set to null.
        FriendDetailsActivity target = this.target;
        // A second unbind finds target null and throws, so unbind must be called exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the activity's references to its views after unbinding.
        target.mTitleBar = null;
        target.mBtnFollow = null;
        target.mBottomBar = null;
        target.ll_blog_send = null;
        target.ivHead = null;
        target.flVideoHead = null;
        target.flVideoCover = null;
        target.tvVideoPrice = null;
        target.tvAudioPrice = null;
        target.flagLayout = null;
        target.tv_age = null;
        target.recyclerView = null;
        target.btnChat = null;
        target.btnVideo = null;
        target.btn_video_loog = null;
        target.collapsing_toolbar = null;
        target.appbar_layout = null;
        target.toolbar = null;
        target.iv_greet_gift = null;
        target.btn_greet = null;
        target.btn_greet_loog = null;
        target.v_scroll = null;
        target.guardBar = null;
        target.ivGuard = null;
        target.ivGuardIcon = null;
        target.givRichValue = null;
        target.givCharmValue = null;
        target.givFansValue = null;
        target.v_glob_anim = null;

        // Each listener is removed before its view reference is dropped. The anonymous listeners
        // hold the activity, so this breaks the link from the views back to it.
        followView.setOnClickListener(null);
        followView = null;
        blogSendView.setOnClickListener(null);
        blogSendView = null;
        videoHeadView.setOnClickListener(null);
        videoHeadView = null;
        videoCoverView.setOnClickListener(null);
        videoCoverView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        videoView.setOnClickListener(null);
        videoView = null;
        videoLoogView.setOnClickListener(null);
        videoLoogView = null;
        greetView.setOnClickListener(null);
        greetView = null;
        greetLoogView.setOnClickListener(null);
        greetLoogView = null;
        richValueView.setOnClickListener(null);
        richValueView = null;
        charmValueView.setOnClickListener(null);
        charmValueView = null;
        fansValueView.setOnClickListener(null);
        fansValueView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        titleRightIconView.setOnClickListener(null);
        titleRightIconView = null;
        // The gift button listener is cleared last; after this, every view reference kept by the
        // binding is null.
        giftButtonView.setOnClickListener(null);
        giftButtonView = null;
    }
}
