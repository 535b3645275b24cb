/*
 * Opens a share dialog for an image described by an encrypted URI parameter. The constructor
 * decodes the content parameter into a ShareConfig. execute makes sure the image is stored in the
 * app's external pictures folder, downloading it first if needed. It then rewrites imageUrl to the
 * local path and shows the dialog. Each platform button builds a ShareInfo for that local image
 * and starts the QQ or WeChat action only when the config has that platform's settings.
 */
package com.talrolio.xcliao.tag.action;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.thirdparty.wx.ShareInfo;
import com.pingan.baselibs.utils.CipherUtils;
import com.pingan.baselibs.utils.ImageUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.UserApi;
import com.dalretec.modellib.data.model.ShareConfig;
import com.dalretec.modellib.net.callback.ApiSubscriber;

import java.io.File;

import okhttp3.ResponseBody;

public class ShareAction extends TagAction {
    /**
     * Null when decoding failed. After execute finds or downloads the image, imageUrl holds the
     * local file path instead of the remote URL.
     */
    private ShareConfig shareData;

    public static ShareAction create(Activity activity, Uri uri) {
        String content = uri.getQueryParameter("content");
        return new ShareAction(activity, content);
    }

    private ShareAction(Activity activity, String content) {
        super(activity);
        try {
            // The parameter is Base64-decoded, decrypted by CipherUtils with a fixed key and
            // parsed as JSON into ShareConfig.
            String shareDataStr = new String(CipherUtils.decrypt(Base64.decode(content, Base64.DEFAULT),
                                                           "YOUR_SHARE_CONTENT_KEY"));
            shareData = new Gson().fromJson(shareDataStr, ShareConfig.class);
        } catch (Exception e) {
            // Any exception, whether from a missing parameter, bad Base64, failed decryption or
            // bad JSON, leaves shareData null, so execute does nothing.
            shareData = null;
        }
    }

    @Override
    public void execute() {
        // Without config or an image URL there is nothing to share.
        if (shareData == null || TextUtils.isEmpty(shareData.imageUrl)) {
            return;
        }
        // the image is cached under the Base64 form of its URL
        String imageUrl = Base64.encodeToString(shareData.imageUrl.getBytes(), Base64.NO_WRAP);
        // NO_WRAP keeps the encoded name on one line.
        final File savedFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageUrl);
        final String path = savedFile.getAbsolutePath();
        if (savedFile.exists()) {
            // A file already on disk is reused without downloading.
            shareData.imageUrl = path;
            showShareDialog();
        } else {
            final LoadingDialog2 dialog = new LoadingDialog2(activity);
            // The loader is shown only for a live activity, but the download starts either way.
            if (!activity.isFinishing()) {
                dialog.show();
            }
            UserApi.downloadFileObservable(shareData.imageUrl,
                      path).subscribe(new ApiSubscriber<ResponseBody>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    // The path is written into shareData before the dialog is built, so the
                    // preview and every share use the downloaded file.
                    shareData.imageUrl = path;
                    showShareDialog();
                    dialog.dismiss();
                }

                @Override
                public void onError(String errorMsg) {
                    // On failure the loader is dismissed and no dialog appears.
                    ToastUtil2.show(R.string.load_share_data_failed);
                    dialog.dismiss();
                }
            });
        }
    }

    private void showShareDialog() {
        View content = activity.getLayoutInflater().inflate(R.layout.dialog_share, null);
        final ViewHolder viewHolder = new ViewHolder(content);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh ShareInfo on each click. Every button shares the same local image and
                // differs only in shareType and launcher.
                ShareInfo share = new ShareInfo();
                share.type = 0;
                share.imageUrl = shareData.imageUrl;
                share.shareType = 0;
                switch (v.getId()) {
                    case R.id.btn_close:
                        dialog.dismiss();
                        break;
                    // Share types: QQ 2, Qzone 3, WeChat 0, WeChat moments 1. A platform missing
                    // from the config leaves the dialog open and does nothing.
                    case R.id.tv_qq:
                        if (shareData.qq != null) {
                            share.shareType = 2;
                            ActivityLauncher.startQqAction(activity, shareData.qq.appId, share, 0);
                            dialog.dismiss();
                        }
                        break;
                    case R.id.tv_qzone:
                        if (shareData.qq != null) {
                            share.shareType = 3;
                            ActivityLauncher.startQqAction(activity, shareData.qq.appId, share, 0);
                            dialog.dismiss();
                        }
                        break;
                    case R.id.tv_weixin:
                        if (shareData.weixin != null) {
                            share.shareType = 0;
                            ActivityLauncher.startWxAction(activity, shareData.weixin.appId, share, 0);
                            dialog.dismiss();
                        }
                        break;
                    case R.id.tv_weixin_circle:
                        if (shareData.weixin != null) {
                            share.shareType = 1;
                            ActivityLauncher.startWxAction(activity, shareData.weixin.appId, share, 0);
                            dialog.dismiss();
                        }
                        break;
                }
            }
        };
        viewHolder.btnClose.setOnClickListener(listener);
        viewHolder.tvQq.setOnClickListener(listener);
        viewHolder.tvQzone.setOnClickListener(listener);
        viewHolder.tvWeixin.setOnClickListener(listener);
        viewHolder.tvWeixinCircle.setOnClickListener(listener);

        // imageUrl is a local path by now, so the preview is loaded from a file URI.
        Uri uri = Uri.fromFile(new File(shareData.imageUrl));
        ImageUtil.loadImage(uri.toString(), viewHolder.image);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        // The window width comes from the dialog_share_width dimension, and the window background
        // is removed so only the inflated layout draws.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_share_width);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(null);
    }

    /**
     * Holds the share dialog's views; ButterKnife.bind fills the fields through the generated
     * binding class.
     */
    static class ViewHolder {
        @BindView(R.id.image)
        ImageView   image;
        @BindView(R.id.tv_weixin)
        TextView    tvWeixin;
        @BindView(R.id.tv_weixin_circle)
        TextView    tvWeixinCircle;
        @BindView(R.id.tv_qq)
        TextView    tvQq;
        @BindView(R.id.tv_qzone)
        TextView    tvQzone;
        @BindView(R.id.btn_close)
        ImageButton btnClose;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
