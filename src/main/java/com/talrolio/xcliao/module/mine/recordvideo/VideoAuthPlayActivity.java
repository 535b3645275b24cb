/*
 * Plays back a video file named by the intent extras and, when the video came from recording, lets
 * the user keep or discard it. onCreate reads the "video_path", "from_tag" and "name_auth" extras
 * and shows the commit bar only for FROM_RECORD. The lifecycle methods share the playback state:
 * onStart sets the path and starts playing, onPause saves the position and stops, and onResume
 * seeks back to that position. Confirm stores the path in preferences and returns result 200. Back
 * or cancel deletes a recorded file and reopens the recording screen.
 */
package com.talrolio.xcliao.module.mine.recordvideo;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.tools.FileSizeUtil;
import com.luck.picture.lib.widget.LoadingDialog;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.modellib.api.CallRepository;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.dalretec.modellib.net.callback.SharedInstance;

import java.io.File;

public class VideoAuthPlayActivity extends PictureBaseActivity implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, View.OnClickListener {
    /**
     * Marks a video that was just recorded here; it enables the commit bar and lets cancel delete
     * the file.
     */
    public static final int FROM_RECORD = 1;

    private
    RelativeLayout commitLayout;
    private TextView confirmButton, cancelButton;

    private ImageView backButton, playButton;
    private VideoView videoView;
    /**
     * Replaced in onCreate by the "video_path" extra, which getStringExtra returns as null when
     * the extra is absent.
     */
    private String videoPath = "";
    private LoadingDialog loadingDialog;
    /**
     * A value of -1 means no position is saved; onPause sets it and onResume uses it and resets
     * it.
     */
    private int savedPosition = -1;
    private int fromTag = 0;
    private boolean nameAuth = false;

    /**
     * On success this deletes the local file, opens the name-auth screen, dismisses the dialog and
     * finishes. On error it re-enables confirm and keeps the file so the user can retry. Both
     * callbacks dismiss loadingDialog, so the caller must show it first.
     */
    private void uploadVideo(final String path) {
        CallRepository.uploadImage(new File(path)).subscribe(new ApiSingleObserver<SharedInstance>() {
            @Override
            public void onSuccess(SharedInstance sharedInstance) {
                ToastUtil2.showToast(R.string.upload_success_and_wait_for_verify);
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                ActivityLauncher.startNameAuth(getBaseContext());
                loadingDialog.dismiss();
                finish();
            }

            @Override
            public void onError(String errorMsg) {
                confirmButton.setClickable(true);
                ToastUtil2.showMessage(errorMsg);
                loadingDialog.dismiss();
            }
        });
    }

    // Audio service lookups go through the application context instead of this activity
    @Override
    protected void attachBaseContext(Context newBase) {
        // Only the "audio" lookup is routed to the application context; every other service name
        // goes to the wrapped base context unchanged.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if ("audio".equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.picture_left_back || id == R.id.btn_cancel) {
            // Only a file recorded by this flow is deleted; a video opened with any other from_tag
            // is left on disk.
            if( fromTag == FROM_RECORD && !TextUtils.isEmpty(videoPath) ) {
                File file = new File(videoPath);
                if (file.exists()) {
                    file.delete();
                }
            }
            ActivityLauncher.startVideoRecordJump(VideoAuthPlayActivity.this);
            finish();
        } else if (id == R.id.iv_play) {
            videoView.start();
            playButton.setVisibility(View.INVISIBLE);
        } else if (id == R.id.btn_confirm) {
            // Disabled so a second tap cannot run the confirm path again before finish takes
            // effect.
            confirmButton.setClickable(false);
            FileSizeUtil.getFileOrFilesSize(videoPath, 3);
            // The chosen path reaches the caller through shared preferences under SELECT_PIC, not
            // through the result intent.
            PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, videoPath);
            ActivityLauncher.setResultNameAuth(this, 200);
            finish();
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_video_auth_play;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // onDestroy clears playButton, so this check covers a completion callback that arrives
        // after destruction.
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is added before super.onCreate, so the status bar is already translucent when
        // the content is laid out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_auth_play);
        commitLayout = (RelativeLayout) findViewById(R.id.commitLayoutView);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        backButton = (ImageView) findViewById(R.id.picture_left_back);
        playButton = (ImageView) findViewById(R.id.iv_play);
        videoView = (VideoView) findViewById(R.id.video_view);
        videoPath = getIntent().getStringExtra("video_path");
        fromTag = getIntent().getIntExtra("from_tag", 0);
        nameAuth = getIntent().getBooleanExtra("name_auth", false);
        // Without FROM_RECORD the confirm and cancel buttons are hidden, and only back and play
        // respond.
        commitLayout.setVisibility(fromTag == FROM_RECORD ? View.VISIBLE : View.GONE);
        loadingDialog = new LoadingDialog(this);
        // The black background covers the view until the first frame; the info listener in
        // onPrepared clears it.
        videoView.setBackgroundColor(Color.BLACK);
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        videoView = null;
        playButton = null;
        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPause() {
        // The position must be read before stopPlayback releases the player, or resume would
        // restart from zero.
        savedPosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
        super.onPause();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Looping is switched on only once the first frame renders. Returning true marks that
        // event as handled.
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    videoView.setBackgroundColor(0x00000000);
                    mp.setLooping(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        // onStart has already set the path, and VideoView applies a seek requested before
        // preparation once the player is prepared. Resetting to -1 stops later resumes from
        // seeking again.
        if (savedPosition >= 0) {
            videoView.seekTo(savedPosition);
            savedPosition = -1;
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        // The path is set again on every start because stopPlayback in onPause discards the
        // previous player.
        videoView.setVideoPath(videoPath);
        videoView.start();
        super.onStart();
    }

    private void startUpload(String path, double size) {
        // The dialog is shown before the upload starts because both upload callbacks dismiss it.
        loadingDialog.show();
        uploadVideo(path);
    }
}
