/*
 * Creates a KSYTextureView in code, adds it to fl_video at full size and prepares the URL
 * asynchronously; playback only starts in onPrepared. The activity lifecycle then drives the
 * player: it pauses in onPause, restarts in onResume once playable, and is released in onDestroy.
 */
package com.talrolio.xcliao.module.blogs;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil2;

import java.io.IOException;

/**
 * Plays a blog's video (extra "data", its URL) full screen, looping, until closed.
 */
public class BlogVideoPreviewActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnErrorListener {

    private FrameLayout fl_video;

    private KSYTextureView player;

    @Override
    protected boolean showTitleBar() {
        // Hides the base title bar; iv_close is the screen's own close control.
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_blog_video_preview;
    }

    @Override
    public void initView() {
        fl_video = findViewById(R.id.fl_video);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void init() {
        String url = getIntent().getStringExtra("data");
        // A missing or empty URL closes the screen before any player exists. The player field then
        // stays null, and the lifecycle methods skip it.
        if (TextUtils.isEmpty(url)) {
            ToastUtil2.showToast(getString(R.string.blog_video_missing));
            finish();
            return;
        }
        player = new KSYTextureView(this);
        player.setLooping(true);
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        fl_video.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            ToastUtil2.showToast(getString(R.string.blog_video_missing));
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Called once preparation completes; this is the only place where the first start happens.
        player.start();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        ToastUtil2.showToast(getString(R.string.blog_video_missing));
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_close) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPlayable keeps a resume that comes before preparation from starting the player;
        // onPrepared starts it in that case.
        if (player != null && player.isPlayable()) {
            player.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            // Cleared after release so that any later call finds null and skips the player.
            player = null;
        }
    }
}
