/*
 * Shows the user's album in a three-column grid and lets the user add or remove photos. The list
 * arrives as JSON in the album_photo extra. Tapping an empty cell opens a photo-source dialog; the
 * add controls open it too unless the cached profile's setInfo is 1. The dialog's onResult asks
 * for permission and opens a picker for up to nine images. Each picked image goes to the
 * presenter's uploadImage, savePhoto turns an uploaded URL into a save request, and onSaveSuccess
 * replaces the grid. Tapping a filled cell opens DeletePhotosActivity, whose returned list
 * refreshes the grid.
 */
package com.talrolio.xcliao.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.dialog.SelectPhotoDialog;
import com.talrolio.xcliao.module.home.FriendDetailsActivity;
import com.talrolio.xcliao.module.mine.adapter.ManagePhotoAdapter;
import com.talrolio.xcliao.mvp.presenter.ManagePhotoPresenter;
import com.talrolio.xcliao.mvp.view.ManagePhotoView;
import com.talrolio.xcliao.widget.GridSpacingDecoration;
import com.pingan.baselibs.base.ActivityStack;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.BaseDialogFragment.BaseView;
import com.pingan.baselibs.utils.DensityUtil;
import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.permission.PermissionUtils2;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.ItemListResp;
import com.dalretec.modellib.data.model.MediaItem;
import com.dalretec.modellib.data.model.TaskItem;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.rabbitapp.dialog.CompleteinfoDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 相册照片管理
 */
public class ManagePhotoActivity extends BaseActivity implements ManagePhotoView, BaseQuickAdapter.OnItemChildClickListener, BaseView {
    @BindView(R.id.rv_manage_list)
    RecyclerView rv_manage_list;//相册列表
    @BindView(R.id.ll_photo_null)
    RelativeLayout ll_photo_null;
    @BindView(R.id.btn_photo)
    TextView btn_photo;

    private LoadingDialog2 loadingDialog;
    private ManagePhotoPresenter presenter;
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * Replaced by the picker's result each time request 2775 returns.
     */
    private List<LocalMedia> selectedMedia;//用户选择的照片集
    String albumJson;//相册字符串
    /**
     * Kept in step with the adapter so that the delete screen receives the current list as JSON.
     */
    List<MediaItem> photos;//相册信息
    private ManagePhotoAdapter photoAdapter;
    /**
     * Compressed path of the image most recently passed to uploadPhoto.
     */
    String currentPath;
    /**
     * One-based slot, position plus one, sent as the order of the next saved photo; it is still 0
     * if no cell has been tapped.
     */
    int clickedPosition;//当前点击的item
    private  UserProfile userInfo;//本地用户信息

    @Override
    public int getContentViewId() {
        return R.layout.activity_manage_photo;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        // Flags FriendDetailsActivity to reload, if it is on the stack, before closing; the back
        // key does the same.
        getTitleBar().setTitleWithBack("我的相册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendDetailsActivity activity = (FriendDetailsActivity) ActivityStack.getInstance().getActivity(FriendDetailsActivity.class);
                if (activity != null) {
                    activity.setNeedsReload(true);
                }
                finish();
            }
        });
        getTitleBar().setRightImage(R.mipmap.ic_add_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInfo = ModelRepository.getCachedProfile();
                // The profile is re-read on each tap; a setInfo of 1 shows CompleteinfoDialog
                // instead of the photo-source dialog.
                if(userInfo.getSetInfo()==1){
                    CompleteinfoDialog completeinfoDialog = new CompleteinfoDialog();
                    completeinfoDialog.showDialog(getSupportFragmentManager(),null);
                }else {
                    SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog();
                    selectPhotoDialog.setResultListener(ManagePhotoActivity.this).showDialog(getSupportFragmentManager(),null);
                }
            }
        });
        // The empty-state button uses the same check and dialogs as the title-bar add button.
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInfo = ModelRepository.getCachedProfile();
                if(userInfo.getSetInfo()==1){
                    CompleteinfoDialog completeinfoDialog = new CompleteinfoDialog();
                    completeinfoDialog.showDialog(getSupportFragmentManager(),null);
                }else {
                    SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog();
                    selectPhotoDialog.setResultListener(ManagePhotoActivity.this).showDialog(getSupportFragmentManager(),null);
                }
            }
        });
        selectedMedia = new ArrayList<>();
        Intent albumIntent = getIntent();
        albumJson = albumIntent.getStringExtra("album_photo");//相册Json字符串
        loadingDialog = new LoadingDialog2(this);
        presenter = new ManagePhotoPresenter();
        presenter.attachView(this);
        initRecycler();
    }

    /**
     * With no album JSON the method returns before the adapter and layout manager are set.
     * Otherwise the parsed list feeds a three-column grid with 2 dp spacing, and the empty view
     * shows only when the list has no items.
     */
    private void initRecycler(){
        if (TextUtils.isEmpty(albumJson)){
            return;
        }
        photos = JsonUtils.parseList(albumJson, MediaItem.class);//解析相册数据
        ll_photo_null.setVisibility(photos.size()>0?View.GONE:View.VISIBLE);
        photoAdapter = new ManagePhotoAdapter();
        photoAdapter.setNewData(photos);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rv_manage_list.setLayoutManager(layoutManager);
        rv_manage_list.setAdapter(photoAdapter);
        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(3, DensityUtil.dp2px(2.0F), true);
        rv_manage_list.addItemDecoration(spacingDecoration);
        photoAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Copies the items into a new list, so null data or an empty item list gives an empty grid,
     * and points photos at that new list.
     */
    private void refreshPhotos(ItemListResp data) {
        List<MediaItem> items = new ArrayList<>();
        if (data != null && !data.items.isEmpty()) {
            items.addAll(data.items);
        }
        photos = items;
        photoAdapter.setNewData(photos);
    }

    /**
     * 上传照片
     */
    private void uploadPhoto(String path){
        // Runs once per picked image, so several uploads can be in flight at once while sharing
        // one dialog.
        loadingDialog.show();
        if (!isFinishing()) {
            presenter.uploadImage(path);
        }
    }

    /**
     * Wraps the uploaded URL in a one-item TaskItem list with order clickedPosition and status
     * "0", and sends that list as JSON. Example: after the third cell (position 2) is tapped, the
     * item goes out with order 3.
     */
    @Override
    public void savePhoto(String url) {
        final List<TaskItem> items = new ArrayList<>();
        TaskItem item = new TaskItem();
        item.url = url;
        item.order = clickedPosition;
        item.status = "0";
        items.add(item);
        if (!isFinishing()) {
            loadingDialog.show();
        }
        presenter.savePhotos(JsonUtils.toJson(items));
        loadingDialog.dismiss();
    }

    @Override
    public void onSaveFailed(String message) {
        ToastUtil2.showToast(message);
        loadingDialog.dismiss();
    }

    /**
     * Only a response with a non-null item list changes the screen: the empty view is hidden, the
     * grid takes the returned list, and photos is re-pointed at the adapter's data.
     */
    @Override
    public void onSaveSuccess(ItemListResp data) {
        if (data != null && data.items != null) {
            ll_photo_null.setVisibility(View.GONE);
            ToastUtil2.showToast("相册保存成功");
            photoAdapter.setNewData(data.items);
            photos = photoAdapter.getData();
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows the fixed upload_failed string; the message passed in is not displayed.
     */
    @Override
    public void onUploadFailed(String message) {
        ToastUtil2.showToastRes(R.string.upload_failed);
        loadingDialog.dismiss();
    }

    /**
     * Two results are handled here. Request 1 with result code 2 comes from DeletePhotosActivity
     * and carries the remaining album as JSON in photoList. Request 2775 with RESULT_OK carries
     * the picker's selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {//删除相关
            if (data != null) {
                String albumInfo = data.getStringExtra("photoList");
                ItemListResp resp = JsonUtils.parseObject(albumInfo, ItemListResp.class);
                ll_photo_null.setVisibility(resp.items.size()>0?View.GONE:View.VISIBLE);
                refreshPhotos(resp);
            }
        }else if (resultCode == RESULT_OK && data != null && requestCode == 2775) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // Each selected image is uploaded from its compressed path, one request per image.
            for (int i = 0; i < selectedMedia.size(); i++) {
                currentPath = selectedMedia.get(i).getCompressPath();
                uploadPhoto(currentPath);
            }
        }
    }

    /**
     * A cell whose getAvatar is empty is a free slot and opens the photo-source dialog. A filled
     * cell opens DeletePhotosActivity with its position and the whole list, and expects request 1
     * back.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.iv_manage_photo:
                // Stored before the branch so that savePhoto knows the order of a photo added into
                // this slot.
                clickedPosition = position+1;
                if (TextUtils.isEmpty(((MediaItem)adapter.getItem(position)).getAvatar())){//是否是空的url
                    SelectPhotoDialog albumDialog = new SelectPhotoDialog();
                    albumDialog.setResultListener(ManagePhotoActivity.this).showDialog(getSupportFragmentManager(),null);//相册上传提示
                }else {
                    Intent intent = new Intent(this, DeletePhotosActivity.class);//删除相片
                    intent.putExtra("position", position);
                    intent.putExtra("photoList", JsonUtils.toJson(photos));
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                FriendDetailsActivity activity = (FriendDetailsActivity) ActivityStack.getInstance().getActivity(FriendDetailsActivity.class);
                if (activity != null) {
                    activity.setNeedsReload(true);
                }
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Only request code 1 from SelectPhotoDialog is handled; once the permission is granted, the
     * picker opens for up to nine images.
     */
    @Override
    public void onResult(int requestCode, Intent data) {
        if (requestCode == 1) {
            PermissionUtils2.requestPermissionWithRationale(this, getString(R.string.local_upload_head_target), new PermissionUtils2.SuccessCallback() {
                @Override
                public void onRequestSuccess() {
                    int maxCount = 9;
                    MediaSelectorUtil.selectImg(ManagePhotoActivity.this,maxCount,true,null);
                }
            });
        }
    }

    /**
     * Tip messages are ignored on this screen.
     */
    @Override
    public void onTipMsg(String msg) {

    }

    @Override
    public void onTipMsg(int resId) {

    }
}
