/*
 * Plays a recorded video in a fullscreen loop and, on send, publishes it together with a cover
 * frame taken from the same video. The send path runs compressAndUpload, checkSizeAndUpload,
 * uploadVideo, uploadCover and publish in that order. Each step is started by the one before it,
 * the network steps from success callbacks. Results pass between steps through the fields
 * imagePath, videoUrl and imageUrl. The cancelled flag, set when the user confirms leaving, is
 * checked before each network step so that late callbacks stop the chain. showLoading makes send
 * unclickable and hideLoading restores it.
 */
package com.talrolio.xcliao.module.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.compress.CompressImgUtil;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.config.Constants;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.FileSizeUtil;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.dalretec.record.activity.RecordBaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ImageVideoActivity extends RecordBaseActivity implements View.OnClickListener{
    @BindView(R.id.image_video_view)
    VideoView image_video_view;
    @BindView(R.id.image_back)
    TextView image_back;
    @BindView(R.id.image_btn_send)
    TextView image_btn_send;
    @BindView(R.id.image_rl_loading)
    RelativeLayout image_rl_loading;
    @BindView(R.id.image_tipsLoading)
    TextView image_tipsLoading;

    private String videoPath;//视频地址
    private String imagePath;
    private String imageUrl;
    private String videoUrl;
    /**
     * Set just before the publish request; once it is true, confirmExit closes the screen without
     * asking.
     */
    private boolean submitting = false;// 是否正在提交
    /**
     * Reset to false in initVideo and set to true only by the confirm button of the exit dialog;
     * uploadVideo, uploadCover and publish return early while it is true.
     */
    private boolean cancelled = false; // 标识该界面中所有异步线程是否已经被取消
    /**
     * 0 means the video file is deleted when the screen closes. Any value other than 1 means it is
     * deleted after publishing succeeds. A missing extra reads as 0.
     */
    private  int fromTag;//来自标记

    /**
     * Both buttons route here: back asks for confirmation through confirmExit, and send starts the
     * upload chain.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_back:
                //返回
                confirmExit();
                break;
            case R.id.image_btn_send:
                //发送
                compressAndUpload();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView adds content, or the
        // window throws; the fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_video);
        // Binding has to follow setContentView so the ids resolve; the two listener calls below
        // need the bound fields to be non-null.
        ButterKnife.bind(this);
        image_back.setOnClickListener(this);
        image_btn_send.setOnClickListener(this);

        initVideo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                confirmExit();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void initVideo(){
        Intent intent = getIntent();
        videoPath = intent.getStringExtra("video_path");  //视频本地路径
        fromTag = intent.getIntExtra("from_tag",0);//来源
        cancelled = false;
        // Without a path there is nothing to play or publish, so the screen closes at once, and
        // return skips the player setup.
        if (TextUtils.isEmpty(videoPath)) {
            finish();
            return;
        }
        image_video_view.setVideoPath(videoPath);//播放指定视频地址的视频
        image_video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set in onPrepared because the MediaPlayer only exists once the
                // VideoView has prepared the source.
                mp.setLooping(true);//视频重复播放
                mp.start();//开始
            }
        });
        image_video_view.start();//开始播放视频
    }

    /**
     * 发布视频
     */
    private void publish() {
        if (videoUrl == null|| TextUtils.isEmpty(videoUrl)){
            ToastUtil2.showToast("视频上传异常，请重新选择视频上传");
            hideLoading();
            return;
        }else {
            if (cancelled) {
                hideLoading();
                return;
            }
            // Marking submitting here means a later back press leaves through finishAndDelete
            // without a dialog.
            submitting = true;
            ModelRepository.updateMedia(imageUrl, videoUrl).subscribe(new ApiSingleObserver<UserUpdateResp>() {
                @Override
                public void onSuccess(UserUpdateResp resp) {
                    ToastUtil2.showToast("发布成功，等待后台审核");
                    File fileDelete = new File(videoPath);
                    if (fileDelete.exists()&&fromTag != 1) {
                        fileDelete.delete();
                    }
                    ImageVideoActivity.this.finish();
                }

                @Override
                public void onError(String msg) {
                    hideLoading();
                    ToastUtil2.showToast(msg);
                }
            });
        }
    }

    private void hideLoading() {
        image_rl_loading.setVisibility(View.GONE);
        image_btn_send.setClickable(true);
    }

    /**
     * With no video path, or with a publish already requested, the screen closes at once.
     * Otherwise a dialog asks first, and only its confirm button sets cancelled before closing.
     */
    private void confirmExit(){
        if (videoPath == null || videoPath.isEmpty() || submitting) {
            finishAndDelete();
            return;
        }
        new AlertDialog.Builder(ImageVideoActivity.this)
                .setTitle("提示")
                .setMessage("取消后，内容将不会被保留。确定取消发布吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelled = true;
                dialog.dismiss();
                finishAndDelete();
            }
        }).show();
    }

    /**
     * 关闭并删除视频
     */
    private void finishAndDelete(){
        // Only fromTag 0 deletes here. Example: from_tag 1 keeps the file both here and after a
        // successful publish, while from_tag 2 keeps it here but deletes it after publishing.
        if (!TextUtils.isEmpty(videoPath)&&fromTag == 0){
            File file = new File(videoPath);
            if (file.exists()){
                file.delete();
            }
        }
        // Reopens the recording screen with the fixed arguments 202 and 0 before this one
        // finishes.
        ActivityLauncher.startVideoRecordWithType(ImageVideoActivity.this, 202,0);
        finish();
    }

    /**
     * Takes the cover from the video itself: extractFrame grabs a frame and saveBitmap writes it
     * as a JPEG. The compressor replaces imagePath with its output when it succeeds. Either
     * compressor outcome goes on to the size check on the video.
     */
    private void compressAndUpload() {
        Bitmap bitmap = extractFrame();
        if (bitmap != null) {
            imagePath = saveBitmap(bitmap);
        }
        // Without a cover path nothing is uploaded, so the video is never sent on its own.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil2.showToast("上传文件出错，请重新选择");
            return;
        }
        CompressImgUtil compressImgUtil = CompressImgUtil.compress(ImageVideoActivity.this, imagePath, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> imgs) {
                // Only the first entry is read because a single image was passed in.
                imagePath = imgs.get(0).getCompressPath();
                checkSizeAndUpload(videoPath);
            }

            @Override
            public void onCompressError(List<LocalMedia> imgs, String msg) {
                // If compression fails, the uncompressed cover is sent along with the video.
                checkSizeAndUpload(videoPath);
            }
        });
        compressImgUtil.compress();
    }

    private void checkSizeAndUpload(String uploadPath) {
        // The overlay is shown before the size check, so the oversized branch has to hide it
        // again.
        showLoading("文件上传中，请耐心等待~");
        // size type 3: megabytes
        if (FileSizeUtil.getFileOrFilesSize(uploadPath, 3) > 30){
            // Example: a 31 MB file stops here, while a file of exactly 30 MB still uploads
            // because the test is strictly greater.
            ToastUtil2.showToast("视频文件过大，请重新选择文件");
            hideLoading();
        }else {
            uploadVideo(uploadPath);
        }
    }

    /**
     * 上传视频文件
     */
    private void uploadVideo(String uploadPath) {
        if (uploadPath == null|| TextUtils.isEmpty(uploadPath)){
            ToastUtil2.showToast("上传视频文件出错，请重新选择视频上传");
            hideLoading();
            return;
        }else {
            if (cancelled) {
                hideLoading();
                return;
            }
            ModelRepository.uploadVideo(uploadPath).subscribe(new ApiSingleObserver<String>() {
                @Override
                public void onError(String msg) {
                    // A video failure retries through uploadVideo; a cover failure retries through
                    // uploadCover.
                    showRetryDialog(uploadPath);
                    hideLoading();
                }
                @Override
                public void onSuccess(String qn_url) {
                    super.onSuccess(qn_url);
                    Log.e("video", qn_url);
                    videoUrl = qn_url;
                    uploadCover();
                }
            });
        }
    }

    /**
     * Uses the same upload call for the cover image. On success the local cover JPEG is deleted,
     * because only its URL is needed from then on, and publish runs. On failure the retry dialog
     * receives imagePath, so a retry routes back here.
     */
    private void uploadCover() {
        if (cancelled) {
            return;
        }
        ModelRepository.uploadVideo(imagePath).subscribe(new ApiSingleObserver<String>() {
            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                imageUrl = url;
                Log.e("image", imageUrl);
                File file = new File(imagePath);
                if (file.exists()) {
                    file.delete();
                }
                publish();
            }

            @Override
            public void onError(String msg) {
                showRetryDialog(imagePath);
               hideLoading();
            }
        });
    }

    /**
     * Asks for the sync frame closest to time 1 microsecond, which is the start of the video.
     * Returns null when setDataSource rejects the path; the finally block releases the retriever
     * on both outcomes.
     */
    public Bitmap extractFrame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 显示重新上传文件提示
     */
    private void showRetryDialog(final String uploadPath) {
        new AlertDialog.Builder(ImageVideoActivity.this)
                .setMessage("文件上传失败，是否重试？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A retry bypasses checkSizeAndUpload, so the overlay is shown here instead.
                showLoading("文件上传中，请耐心等待~");
                if (uploadPath.equals(imagePath)) {
                    uploadCover();
                } else {
                    uploadVideo(uploadPath);
                }
            }
        }).show();
    }

    /**
     * Shows the overlay with the given message and keeps send unclickable until hideLoading runs.
     */
    private void showLoading(String msg) {
        image_rl_loading.setVisibility(View.VISIBLE);
        image_tipsLoading.setText(msg);
        image_btn_send.setClickable(false);
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 into a pic folder under the picker library's base
     * folder, named by System.currentTimeMillis plus .jpg.
     */
    public String saveBitmap(Bitmap mBitmap) {
        String savePath;
        File filePic;
        String imgExt = ".jpg";
        savePath = Constants.getBaseFolder() + "pic/";
        File savedir = new File(savePath);
        if (!savedir.exists()) {
            savedir.mkdir();
        }

        String fileName = System.currentTimeMillis() + imgExt;
        try {
            filePic = new File(savedir, fileName);
            FileOutputStream fos = new FileOutputStream(filePic);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return savePath + fileName;

    }
}
