/*
 * Builds one call tile from views made in code: the video view, head image and mask fill the tile,
 * the name sits at the bottom, the tip in the centre and the volume bar at the top;
 * setVideoAvailable swaps the video for the head image, and its isSelf argument is not read.
 */
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the TRTC call demo's TRTCVideoLayout: one user's tile in a call, holding the video
 * view (which draws nothing here), the user's head image and name, a tip text, a volume bar and a
 * mask laid over the video. Built in code, with no layout file.
 */
public class TRTCVideoLayout extends RelativeLayout {

    private final TXCloudVideoView videoView;
    private final ImageView headImg;
    private final TextView userNameTv;
    private final TextView tipTv;
    private final ImageView mskView;
    private final ProgressBar audioVolumeBar;
    private boolean videoAvailable;

    public TRTCVideoLayout(Context context) {
        this(context, null);
    }

    public TRTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        headImg = new ImageView(context);
        headImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(headImg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mskView = new ImageView(context);
        mskView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mskView.setBackgroundColor(0xCC333333);
        mskView.setVisibility(GONE);
        addView(mskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        userNameTv = new TextView(context);
        userNameTv.setTextColor(Color.WHITE);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.addRule(ALIGN_PARENT_BOTTOM);
        nameParams.addRule(CENTER_HORIZONTAL);
        addView(userNameTv, nameParams);

        tipTv = new TextView(context);
        tipTv.setTextColor(Color.WHITE);
        tipTv.setGravity(Gravity.CENTER);
        tipTv.setVisibility(GONE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipParams.addRule(CENTER_IN_PARENT);
        addView(tipTv, tipParams);

        audioVolumeBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        audioVolumeBar.setMax(100);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_TOP);
        addView(audioVolumeBar, barParams);
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    public ImageView getHeadImg() {
        return headImg;
    }

    public TextView getUserNameTv() {
        return userNameTv;
    }

    public ImageView getMsk_view() {
        return mskView;
    }

    /**
     * Shows the video, or in its place the head image and the tip (when one is given).
     */
    public void setVideoAvailable(boolean available, boolean isSelf, String tip) {
        videoAvailable = available;
        videoView.setVisibility(available ? VISIBLE : GONE);
        headImg.setVisibility(available ? GONE : VISIBLE);
        if (!available && !TextUtils.isEmpty(tip)) {
            tipTv.setText(tip);
            tipTv.setVisibility(VISIBLE);
        } else {
            tipTv.setVisibility(GONE);
        }
    }


    public void setMaskShow(boolean show) {
        mskView.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean isShowingMask() {
        return mskView.getVisibility() == VISIBLE;
    }

    void setAudioVolumeProgressBarVisibility(int visibility) {
        audioVolumeBar.setVisibility(visibility);
    }
}
