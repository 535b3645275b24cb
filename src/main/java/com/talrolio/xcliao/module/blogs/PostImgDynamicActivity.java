/*
 * Lets the user compose a blog post from picked images or a video plus text, then uploads the
 * media one item at a time and publishes it. The picked list moves between screens as JSON in the
 * SELECT_PIC preference: onMediaSelected writes it and opens the picker, and onActivityResult
 * reads it back through loadSelectedMedia. Sending walks mediaList by uploadIndex. Each successful
 * image upload calls uploadNextMedia again, and the last one publishes through the presenter. The
 * loading overlay and the disabled send button stay on from showLoading until a failure or publish
 * callback calls hideLoading.
 */
package com.talrolio.xcliao.module.blogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.luck.picture.lib.tools.DoubleUtils;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.presenter.view.PostView;
import com.talrolio.xcliao.presenter.PostPresenter;
import com.talrolio.xcliao.module.home.FriendDetailsActivity;
import com.talrolio.xcliao.widget.GridSpacingDecoration;
import com.pingan.baselibs.base.ActivityStack;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.GlideEngine;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.dialog.ConfirmDialog;
import com.dalretec.apppublicmodule.permission.PermissionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives adapter clicks and presenter upload and publish results through the interfaces it
 * implements.
 */
public class PostImgDynamicActivity extends BaseActivity implements PictureAdapter.OnItemClickListener2, PictureAdapter.OnAddClickListener, PostView {


@BindView(R.id.rv_pic)
RecyclerView rv_pic;
@BindView(R.id.et_content)
TextView et_content;
@BindView(R.id.tv_cancel)
TextView tv_cancel;
@BindView(R.id.tv_send)
TextView tv_send;
@BindView(R.id.image_rl_loading)
RelativeLayout image_rl_loading;
private PictureAdapter adapter;
private List<LocalMedia> mediaList;
/**
 * 2 means nothing is picked yet, and loadSelectedMedia wipes the stored selection for it. 0 limits
 * the adapter to one item and any other value allows nine. onActivityResult sets 0 or 1,
 * onMediaSelected resets it to 2 on an empty selection, and the value is passed on to the picker
 * and to uploadFile.
 */
private int mediaType;
private PostPresenter presenter;
/**
 * Reset to 0 on each send and advanced only after a successful image result, so a retry resumes at
 * the item that failed.
 */
private int uploadIndex = 0; // 当前上传的文件索引
/**
 * Holds the comma-joined IDs of the current send, e.g. "a,b" after two of three images; it is
 * recreated on every send.
 */
private StringBuilder uploadIds ; // 存储所有上传成功的ID
private String currentFilePath;


@Override
protected boolean showTitleBar() {
    return false;
}

@Override
public int getContentViewId() {
    return R.layout.activity_post_dynamic;
}

@Override
public void onTipMsg(int msgId) {

}

@Override
public void onTipMsg(String msg) {
    ToastUtil2.showToast(msg);
}

@Override
public void init() {
    // A missing extra defaults to 2, so the screen starts with an empty list and a cleared stored
    // selection.
    mediaType = getIntent().getIntExtra("type", 2);
    // Runs before the adapter exists, so loadSelectedMedia skips its adapter update and the list
    // is handed over just below.
    loadSelectedMedia();
    adapter = new PictureAdapter(this, this);
    adapter.setOnItemClickListener(this);
    adapter.setList(mediaList);
    rv_pic.setAdapter(adapter);

    // 初始化Presenter
    presenter = new PostPresenter(this);
}

@Override
@SuppressLint("StringFormatMatches")
public void initView() {
    GridLayoutManager manager = new GridLayoutManager(PostImgDynamicActivity.this, 4);
    rv_pic.addItemDecoration(new GridSpacingDecoration(4, DensityUtil.dp2px(5), true));
    rv_pic.setLayoutManager(manager);
}

@Override
@OnClick({R.id.tv_cancel, R.id.tv_send, R.id.image_rl_loading, R.id.rlRoot})
public void onClick(View view) {

    if (DoubleUtils.isFastDoubleClick()) {
        return;
    }

    switch (view.getId()) {

        case R.id.tv_cancel:
            handleBack();
            break;

        case R.id.tv_send:
            hideKeyboard();
            // Both values are reset before the empty check, so every send starts from the first
            // item with no leftover IDs.
            uploadIds = new StringBuilder();
            uploadIndex = 0;
            if (mediaList == null || mediaList.isEmpty()) {
                ToastUtil2.showToast("请选择图片或者视频");
                return;
            }
            // Only the first upload starts here; each later one is chained from onUploadResult.
            showLoading();
            uploadNextMedia();
            break;

        case R.id.image_rl_loading:
            break;
        case R.id.rlRoot:
            hideKeyboard();
            break;

    }

}

/**
 * For type 2 the stored JSON is erased and mediaList is left as it is, which at startup is null
 * and so becomes an empty list. Any other type rebuilds the list from the stored JSON. Once the
 * adapter exists, it gets the new list and a limit of 1 for type 0 or 9 otherwise.
 */
private void loadSelectedMedia() {
    if (mediaType == 2) {
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.SELECT_PIC, "");
    } else {
        String json = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SELECT_PIC, "");
        mediaList = JsonUtils.jsonToList(json, LocalMedia.class);
    }

    if (mediaList == null) {
        mediaList = new ArrayList<>();
    }

    if (adapter != null) {
        adapter.setList(mediaList);
        adapter.setSelectMax(mediaType == 0 ? 1 : 9);
        adapter.notifyDataSetChanged();
    }
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result codes 99 and 100 reload the stored selection as type 0 or type 1. Any other result
    // leaves the list and the type unchanged.
    if (resultCode == 99) {
        mediaType = 0;
        loadSelectedMedia();
    } else if (resultCode == 100) {
        mediaType = 1;
        loadSelectedMedia();
    }
}

@Override
public void onItemClick(int position, View v) {
    if (mediaList.size() > 0) {
        LocalMedia media = mediaList.get(position);
        // Type 1 opens the image preview over the whole list at this position, 2 opens the video
        // preview of this file and 3 plays it as audio. Other values do nothing.
        int pictureType = PictureMimeType.getMimeType(media.getMimeType());
        switch (pictureType) {
            case 1:
                PictureSelector.create(this).themeStyle(R.style.picture_default_style).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, mediaList);
                break;
            case 2:
                ActivityLauncher.openBlogVideoPreview(PostImgDynamicActivity.this, media.getPath(), null);
                break;
            case 3:
                PictureSelector.create(this).externalPictureAudio(media.getPath());
                break;
        }
    }
}

@Override
public void onBackPressed() {
    handleBack();
}

@Override
protected void onDestroy() {
    // Clearing the key on exit means the next opening of this screen does not pick up this
    // selection.
    PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.SELECT_PIC, "");
    if (presenter != null) {
        presenter.detachView();
    }
    super.onDestroy();
}

/**
 * Only filetype 1 adds the ID to the chain. An empty ID shows a toast, hides the loading
 * overlay and stops the chain.
 */
@Override
public void onUploadResult(String s, int filetype) {
    if (!TextUtils.isEmpty(s)) {
        if (filetype == 1) {
            uploadIds.append(s);
            // With three items, indexes 0 and 1 append a comma, advance and upload the next item,
            // and index 2 publishes the joined IDs.
            if (uploadIndex == mediaList.size() - 1) {
                if (TextUtils.isEmpty(uploadIds)) {
                    ToastUtil2.showToast("发布失败，请重新选择文件");
                    return;
                }
                // The third argument stays empty here, while onFileUploaded publishes a file URL
                // together with its ID.
                presenter.publish(et_content.getText().toString(), uploadIds.toString(), "");
            } else {
                uploadIds.append(",");
                uploadIndex++;
                uploadNextMedia();
            }
        }
    }else {
        hideLoading();
        onTipMsg("文件上传失败");
    }
}

@Override
public void onUploadFailed(String message, int filetype) {
    hideLoading();
    // Retry uploads the same index through uploadNextMedia, which picks the video or direct-file
    // path by type.
    showRetryDialog();
}

@Override
public void onFileUploaded(String fileId, String fileUrl) {
    // Publishes at once with the given URL and ID, without reading or advancing uploadIndex or
    // uploadIds.
    presenter.publish(et_content.getText().toString(), fileUrl, fileId);
}

@Override
public void onPublishSuccess() {
    ToastUtil2.showToast("发布成功，等待后台审核");
    hideLoading();
    // Each of these screens that is still on the activity stack is flagged to reload, so the new
    // post shows when the user returns to it.
    FriendDetailsActivity activity = (FriendDetailsActivity) ActivityStack.getInstance().getActivity(FriendDetailsActivity.class);
    BlogMineActivity mineActivity = (BlogMineActivity) ActivityStack.getInstance().getActivity(BlogMineActivity.class);
    if (activity != null) {
        activity.setNeedsReload(true);
    }
    if (mineActivity != null) {
        mineActivity.setNeedReload(true);
    }
    finish();
}

@Override
public void onPublishFailed(String s) {
    ToastUtil2.showToast(s);
    hideLoading();
}

@Override
public void onPublishError(String s) {
    hideLoading();
    ToastUtil2.showToast(s);
}

@Override
public void onMediaSelected(List<LocalMedia> selectedList) {
    // The selection is saved as JSON so that loadSelectedMedia reads the same list after the
    // picker returns.
    PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.SELECT_PIC, JsonUtils.toJson(selectedList));
    mediaList = selectedList;
    // An empty selection drops back to type 2, which is the value passed to the picker below.
    if (selectedList.isEmpty()) {
        mediaType = 2;
    }
    // The picker opens only from the permission success callback.
    PermissionUtils2.requestBasicPermissions(PostImgDynamicActivity.this, getString(R.string.live_video_target), new PermissionUtils2.SuccessCallback() {
        @Override
        public void onRequestSuccess() {
            ActivityLauncher.openPictureSelector(PostImgDynamicActivity.this, mediaType);
        }
    });
}

// 开始上传下一个文件
private void uploadNextMedia() {
    // Returns without uploading on a null or empty list or an index past the end.
    if (mediaList == null || mediaList.isEmpty() || uploadIndex >= mediaList.size()) {
        return;
    }
    // Video items send both the extracted frame path and the original path to uploadVideo. A
    // missing path at either step hides the overlay and stops the chain with a toast.
    if(PictureMimeType.getMimeType(mediaList.get(uploadIndex).getMimeType()) == PictureMimeType.ofVideo()) {
        //视频文件，先提取视频第一帧的图片
        String filePath = mediaList.get(uploadIndex).getPath();
        if (TextUtils.isEmpty(filePath)) {
            hideLoading();
            ToastUtil2.showToast("文件获取失败，请重新选择文件~");
            return;
        }
        String firstPath = MediaSelectorUtil.getLocalVideoFirstPicPath(filePath);
        if(TextUtils.isEmpty(firstPath)) {
            hideLoading();
            ToastUtil2.showToast("文件读取失败，请重新选择文件~");
            return;
        }
        presenter.uploadVideo(firstPath,filePath);
    } else {
        //其他文件，直接上传
       uploadCurrentMedia();
    }
}

private void uploadCurrentMedia() {
    // Prefers the compressed path and falls back to the original path. If both are empty it stops
    // with a toast.
    currentFilePath = mediaList.get(uploadIndex).getCompressPath(); // 获取压缩后的文件路径
    if (TextUtils.isEmpty(currentFilePath)) {
        currentFilePath = mediaList.get(uploadIndex).getPath();
        if (TextUtils.isEmpty(currentFilePath)) {
            hideLoading();
            ToastUtil2.showToast("上传失败，请重新选择文件~");
            return;
        }
    }
    // mediaType is passed as the upload's type.
    presenter.uploadFile(currentFilePath,mediaType);
}

private void showLoading() {
    image_rl_loading.setVisibility(View.VISIBLE);
    // Disabling send stops a second tap from restarting the chain while one is running.
    tv_send.setClickable(false);
}

private void hideLoading() {
    image_rl_loading.setVisibility(View.GONE);
    tv_send.setClickable(true);
}

private void hideKeyboard() {
    // 隐藏软键盘
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
    // 清除输入框焦点
    et_content.clearFocus();
}

private void showRetryDialog() {
    // Confirming resumes at the same uploadIndex and keeps the IDs gathered so far. Cancelling
    // leaves the overlay hidden until the next send resets both values.
    ConfirmDialog.create(this, "", "文件上传失败，是否重试？", true, new ConfirmDialog.ConfirmCallback() {
        @Override
        public void onConfirm() {
            // 点击确认，重新上传当前文件
            showLoading();
            uploadNextMedia();
        }

        @Override
        public void onCancel() {
            // 点击取消
        }
    }).show();
}

private void handleBack() {
    // Confirmation is asked only when media has been picked; with no media the screen closes at
    // once, even if text was typed.
    if (mediaList != null && !mediaList.isEmpty()) {
        ConfirmDialog.create(this,"提示", "取消后，内容将不会被保留。确定取消发布吗？", true, new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
               finish();
            }

            @Override
            public void onCancel() {

            }
        }).show();
    } else {
       finish();
    }
}

}
