/*
 * Binds VideoNameAuthActivity's two image fields and routes clicks on name_head, btn_commit and
 * name_video to its onClick, each through a debouncing listener. The view fields keep the
 * clickable views so unbind can detach their listeners. unbind nulls every field and throws if
 * called a second time.
 */
package com.talrolio.xcliao.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class VideoNameAuthActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses it to detect a repeated call.
     */
    private VideoNameAuthActivity target;
    /**
     * The three clickable views have no activity field; these references exist only so their
     * listeners can be removed.
     */
    private View viewBtnCommit;
    private View viewNameHead;
    private View viewNameVideo;

    @UiThread
    public VideoNameAuthActivity_ViewBinding(VideoNameAuthActivity videoNameAuthActivity) {
        // Uses the decor view as root so lookups cover the whole window.
        this(videoNameAuthActivity, videoNameAuthActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoNameAuthActivity videoNameAuthActivity = this.target;
        if (videoNameAuthActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        videoNameAuthActivity.ivPic1 = null;
        videoNameAuthActivity.name_video_one = null;
        // Detaching the listeners drops their references to the activity.
        this.viewNameHead.setOnClickListener(null);
        this.viewNameHead = null;
        this.viewBtnCommit.setOnClickListener(null);
        this.viewBtnCommit = null;
        this.viewNameVideo.setOnClickListener(null);
        this.viewNameVideo = null;
    }

    @UiThread
    public VideoNameAuthActivity_ViewBinding(final VideoNameAuthActivity videoNameAuthActivity, View view) {
        this.target = videoNameAuthActivity;
        videoNameAuthActivity.ivPic1 = Utils.findRequiredViewAsType(view, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
        videoNameAuthActivity.name_video_one = Utils.findRequiredViewAsType(view, R.id.name_video_one, "field 'name_video_one'", ImageView.class);
        // The description names only the method because no field is bound to this view.
        View nameHead = Utils.findRequiredView(view, R.id.name_head, "method 'onClick'");
        this.viewNameHead = nameHead;
        // Debouncing keeps a rapid double tap from calling onClick twice, for example starting two
        // submissions.
        nameHead.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                videoNameAuthActivity.onClick(view2);
            }
        });
        View btnCommit = Utils.findRequiredView(view, R.id.btn_commit, "method 'onClick'");
        this.viewBtnCommit = btnCommit;
        btnCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                videoNameAuthActivity.onClick(view2);
            }
        });
        View nameVideo = Utils.findRequiredView(view, R.id.name_video, "method 'onClick'");
        this.viewNameVideo = nameVideo;
        nameVideo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                videoNameAuthActivity.onClick(view2);
            }
        });
    }
}
