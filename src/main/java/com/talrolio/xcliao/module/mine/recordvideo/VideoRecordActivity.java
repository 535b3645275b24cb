package com.talrolio.xcliao.module.mine.recordvideo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.record.activity.RecordBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records a video with the device's camera and hands it on by jump_tag: with RESULT set, the path
 * goes back to the caller; 201 (verification) previews it in VideoAuthPlayActivity, whose confirm
 * comes back here as the caller's result; any other tag publishes it as the intro video
 * (ImageVideoActivity). The path is also stored under SpKey.SELECT_PIC, where the callers read it.
 */
public class VideoRecordActivity extends RecordBaseActivity implements View.OnClickListener {

    /**
     * This jump_tag value means the recording is for verification and is previewed before it is
     * returned.
     */
    public static final int JUMP_TAG_AUTH = 201;
    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_PREVIEW = 2;

    private int jumpTag;
    private boolean nameAuth;
    private boolean returnResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        jumpTag = getIntent().getIntExtra("jump_tag", 0);
        nameAuth = getIntent().getBooleanExtra("name_auth", false);
        // RESULT takes priority over jump_tag. When it is set, the path is returned at once, with
        // no preview or publishing.
        returnResult = getIntent().getBooleanExtra("RESULT", false);
        findViewById(R.id.btn_record).setOnClickListener(this);
        findViewById(R.id.iv_record_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_record) {
            try {
                // Any app that handles ACTION_VIDEO_CAPTURE can record. With none installed, the
                // toast is shown instead of a crash.
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_CAPTURE);
            } catch (ActivityNotFoundException e) {
                ToastUtil2.showToast("没有可用的相机");
            }
        } else if (v.getId() == R.id.iv_record_close) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PREVIEW) {
            // VideoAuthPlayActivity's confirm answers with code 100; the caller reads the video
            // from SELECT_PIC.
            if (resultCode == 100) {
                setResult(resultCode, data);
                finish();
            }
            // Any other preview result, such as going back, keeps this screen open so the user can
            // record again.
            return;
        }
        // Cancelled captures and results without a content uri are ignored, and the screen stays
        // as it was.
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = saveVideo(data.getData());
        if (path == null) {
            ToastUtil2.showToast("视频保存失败，请重新录制");
            return;
        }
        // The path is stored before branching, so every consumer, including the preview's caller,
        // reads the same path.
        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, path);
        if (returnResult) {
            Intent result = new Intent();
            result.putExtra("video_path", path);
            setResult(RESULT_OK, result);
            finish();
        } else if (jumpTag == JUMP_TAG_AUTH) {
            Intent preview = new Intent(this, VideoAuthPlayActivity.class);
            preview.putExtra("video_path", path);
            preview.putExtra("from_tag", VideoAuthPlayActivity.FROM_RECORD);
            preview.putExtra("name_auth", nameAuth);
            startActivityForResult(preview, REQUEST_PREVIEW);
        } else {
            // from_tag 0: the intro-video screen owns the recorded file and deletes it when done.
            ActivityLauncher.startImageVideo(this, path, 0);
            finish();
        }
    }

    /**
     * Copies the recorded video into the app's own files and returns its path, or null.
     */
    private String saveVideo(Uri uri) {
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used instead.
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        // The millisecond timestamp keeps the names of separate recordings apart.
        File out = new File(dir, "record_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // When the provider gives no stream, null tells the caller the save failed.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // The video is copied in 8 KB chunks until read reports the end.
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
