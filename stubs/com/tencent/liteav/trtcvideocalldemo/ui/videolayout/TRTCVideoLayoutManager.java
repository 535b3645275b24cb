package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the TRTC call demo's TRTCVideoLayoutManager: the view that holds one
 * TRTCVideoLayout tile per user of a call. A peer's tile fills it; the local user's tile fills it
 * while alone and shrinks to the top right corner once a peer's tile is there.
 */
public class TRTCVideoLayoutManager extends RelativeLayout {

    private final Map<String, TRTCVideoLayout> layouts = new LinkedHashMap<>();
    private String selfUserId;
    private boolean volumeBarsHidden;

    public TRTCVideoLayoutManager(Context context) {
        super(context);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        selfUserId = userId;
        arrange();
    }

    public TRTCVideoLayout allocCloudVideoView(String userId) {
        return allocCloudVideoView(userId, false);
    }

    /**
     * Gives the user's tile, making it when there is none. A tile made empty starts without video,
     * showing the head image.
     *
     * @return null when no user id is given
     */
    public TRTCVideoLayout allocCloudVideoView(String userId, boolean isEmpty) {
        if (userId == null) {
            return null;
        }
        TRTCVideoLayout layout = layouts.get(userId);
        if (layout != null) {
            return layout;
        }
        layout = new TRTCVideoLayout(getContext());
        layout.setVideoAvailable(!isEmpty, userId.equals(selfUserId), null);
        if (volumeBarsHidden) {
            layout.setAudioVolumeProgressBarVisibility(GONE);
        }
        layouts.put(userId, layout);
        addView(layout);
        arrange();
        return layout;
    }

    public TRTCVideoLayout findCloudViewView(String userId) {
        return userId == null ? null : layouts.get(userId);
    }

    public void recyclerCloudViewView(String userId) {
        TRTCVideoLayout layout = userId == null ? null : layouts.remove(userId);
        if (layout != null) {
            removeView(layout);
            arrange();
        }
    }

    public void hideAllAudioVolumeProgressBar() {
        volumeBarsHidden = true;
        for (TRTCVideoLayout layout : layouts.values()) {
            layout.setAudioVolumeProgressBarVisibility(GONE);
        }
    }

    private void arrange() {
        boolean hasPeer = false;
        for (String userId : layouts.keySet()) {
            if (!userId.equals(selfUserId)) {
                hasPeer = true;
            }
        }
        float density = getResources().getDisplayMetrics().density;
        for (Map.Entry<String, TRTCVideoLayout> entry : layouts.entrySet()) {
            TRTCVideoLayout layout = entry.getValue();
            LayoutParams params;
            if (hasPeer && entry.getKey().equals(selfUserId)) {
                params = new LayoutParams((int) (100 * density), (int) (150 * density));
                params.addRule(ALIGN_PARENT_TOP);
                params.addRule(ALIGN_PARENT_RIGHT);
                params.topMargin = (int) (60 * density);
                params.rightMargin = (int) (12 * density);
            } else {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            layout.setLayoutParams(params);
        }
        TRTCVideoLayout self = selfUserId == null ? null : layouts.get(selfUserId);
        if (self != null && hasPeer) {
            self.bringToFront();
        }
    }
}
