/*
 * Reads a JSON album list and an index from the intent, shows the photo at that index, and on the
 * delete button sends a one-entry save request that blanks that photo's slot. While the request
 * runs a loading dialog is shown. A success closes the screen with the server's answer as the
 * result, and a failure keeps the screen open with the error message as a toast.
 */
package com.talrolio.xcliao.module.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.ItemListResp;
import com.dalretec.modellib.data.model.MediaItem;
import com.dalretec.modellib.data.model.TaskItem;
import com.dalretec.modellib.net.callback.ApiSingleObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one album photo with a delete button. Deleting saves the album without it and returns the
 * saved album to ManagePhotoActivity (result 2, extra photoList).
 */
public class DeletePhotosActivity extends BaseActivity {

    /**
     * Distinct from the platform's RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell
     * a deletion apart from a plain back press.
     */
    public static final int RESULT_DELETED = 2;

    /**
     * Filled from the photoList extra in init and only read by index afterwards.
     */
    private List<MediaItem> photos;
    /**
     * Zero-based index into photos, checked against the list in init before any use.
     */
    private int position;
    private LoadingDialog2 loadingDialog;

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_delete_photos;
    }

    @Override
    public void initView() {
        setBack();
        setTitle("我的相册");
        findViewById(R.id.btn_delete_photo).setOnClickListener(this);
        loadingDialog = new LoadingDialog2(this);
    }

    @Override
    public void init() {
        photos = JsonUtils.parseList(getIntent().getStringExtra("photoList"), MediaItem.class);
        position = getIntent().getIntExtra("position", 0);
        // A null list or an index outside it closes the screen at once, so display here and
        // photos.get in deletePhoto never index out of range.
        if (photos == null || position < 0 || position >= photos.size()) {
            finish();
            // Without this return the photo would still be loaded into a screen that is already
            // finishing.
            return;
        }
        ImageLoader2.getInstance().display(photos.get(position).getAvatar(), (ImageView) findViewById(R.id.iv_delete_photo));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_delete_photo) {
            deletePhoto();
        }
    }

    private void deletePhoto() {
        // Saved like ManagePhotoActivity's new photos, by 1-based order: an empty url at the
        // photo's place takes it out of the album.
        List<TaskItem> items = new ArrayList<>();
        TaskItem item = new TaskItem();
        item.url = "";
        // The server counts places from 1, so index 0 is sent as order 1 and index 3 as order 4.
        item.order = position + 1;
        item.status = photos.get(position).getStatus();
        items.add(item);
        // No dialog window is opened for an activity that is already being finished.
        if (!isFinishing()) {
            loadingDialog.show();
        }
        ModelRepository.setAlbumAll(JsonUtils.toJson(items)).subscribe(new ApiSingleObserver<ItemListResp>() {
            @Override
            public void onSuccess(ItemListResp resp) {
                // Both callbacks dismiss the dialog first, so it never outlives the request.
                loadingDialog.dismiss();
                Intent data = new Intent();
                // The server's full response is serialized, not the local list, so the caller gets
                // the album exactly as it was saved.
                data.putExtra("photoList", JsonUtils.toJson(resp));
                setResult(RESULT_DELETED, data);
                finish();
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                // The screen stays open so the user can press delete again.
                ToastUtil2.showToast(message);
            }
        });
    }
}
