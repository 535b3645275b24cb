package com.tencent.qcloud.tim.uikit.component.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for TUIKit's CameraActivity (TUIKit's own camera screen is not in the repo): takes a
 * photo ("camera_type" 257) or records a video (258) through the device's camera app, keeps the
 * result in the app's cache and hands it to the static mCallBack: a photo as its file path, a video
 * as an Intent with camera_image_path, camera_video_path, image_width, image_height and video_time
 * (ms). Without a camera app, or when cancelled, mCallBack gets onError.
 */
public class CameraActivity extends Activity {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static final int BUTTON_STATE_ONLY_RECORDER = 258;
    private static final String MODULE = "CameraActivity";
    private static final int REQUEST_CAPTURE = 1;

    public static IUIKitCallBack mCallBack;

    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("camera_type", BUTTON_STATE_ONLY_CAPTURE);
        Intent capture = new Intent(type == BUTTON_STATE_ONLY_RECORDER ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            fail("no camera app");
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            fail("cancelled");
            return;
        }
        try {
            File dir = new File(getCacheDir(), "camera");
            dir.mkdirs();
            long now = System.currentTimeMillis();
            if (type == BUTTON_STATE_ONLY_RECORDER) {
                File video = new File(dir, now + ".mp4");
                copy(data.getData(), video);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(video.getAbsolutePath());
                Bitmap frame = retriever.getFrameAtTime();
                String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                retriever.release();
                File image = new File(dir, now + ".jpg");
                save(frame, image);
                Intent result = new Intent();
                result.putExtra("camera_image_path", image.getAbsolutePath());
                result.putExtra("camera_video_path", video.getAbsolutePath());
                result.putExtra("image_width", frame == null ? 0 : frame.getWidth());
                result.putExtra("image_height", frame == null ? 0 : frame.getHeight());
                result.putExtra("video_time", time == null ? 0L : Long.parseLong(time));
                succeed(result);
            } else {
                // Because no EXTRA_OUTPUT is passed, the camera app returns only a small thumbnail
                // in the "data" extra, so the photo saved here is that thumbnail rather than the
                // full-size picture that TUIKit's own camera screen saves.
                Bitmap photo = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (photo == null) {
                    fail("no photo");
                    return;
                }
                File image = new File(dir, now + ".jpg");
                save(photo, image);
                succeed(image.getAbsolutePath());
            }
        } catch (Exception e) {
            fail(String.valueOf(e.getMessage()));
        }
    }

    private void succeed(Object result) {
        if (mCallBack != null) {
            mCallBack.onSuccess(result);
        }
        finish();
    }

    private void fail(String message) {
        if (mCallBack != null) {
            mCallBack.onError(MODULE, -1, message);
        }
        finish();
    }

    private void copy(Uri uri, File target) throws Exception {
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static void save(Bitmap bitmap, File target) throws Exception {
        if (bitmap == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
