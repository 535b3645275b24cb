/*
 * Edits the current user's profile, starting from the copy cached by ModelRepository. The nickname
 * is saved from the title bar's right-hand text and the birthday from a date picker. The avatar is
 * saved by picking an image, uploading it, and then updating the profile with the returned url.
 * Each request opens one shared loading dialog, which UpdateObserver closes before it toasts the
 * outcome. The signature row opens another screen, and its value is read again from the cache on
 * every resume; the video row only launches recording.
 */
package com.talrolio.xcliao.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ImageLoader2;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.permission.PermissionUtils2;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.callback.ApiSingleObserver;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Edits my profile: avatar, nickname, birthday, and the signature (in SignatureActivity); each is
 * sent to /user/update.php. The intro video is recorded from here.
 */
public class EditMainActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    private ImageView ivAvatar;
    private EditText etNickname;
    private TextView tvBirthday;
    private TextView tvSignature;
    /**
     * Created once in initView and shared by every update request; showLoading opens it and
     * UpdateObserver closes it on success and on error alike.
     */
    private LoadingDialog2 loadingDialog;

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_main;
    }

    @Override
    public void initView() {
        setBack();
        setTitle("编辑资料");
        setTitleRightText(getString(R.string.save), R.color.pink);
        ivAvatar = findViewById(R.id.iv_edit_avatar);
        etNickname = findViewById(R.id.et_edit_nickname);
        tvBirthday = findViewById(R.id.tv_edit_birthday);
        tvSignature = findViewById(R.id.tv_edit_signature);
        findViewById(R.id.ll_edit_avatar).setOnClickListener(this);
        findViewById(R.id.ll_edit_birthday).setOnClickListener(this);
        findViewById(R.id.ll_edit_signature).setOnClickListener(this);
        findViewById(R.id.ll_edit_video).setOnClickListener(this);
        loadingDialog = new LoadingDialog2(this);
    }

    @Override
    public void init() {
        // Without a cached profile the fields keep their layout values; nothing is fetched from
        // the server here.
        UserProfile profile = ModelRepository.getCachedProfile();
        if (profile == null) {
            return;
        }
        ImageLoader2.getInstance().display(profile.getAvatar(), ivAvatar);
        etNickname.setText(profile.getNickName());
        tvBirthday.setText(profile.getBirthday());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The signature may have changed in SignatureActivity.
        UserProfile profile = ModelRepository.getCachedProfile();
        if (profile != null) {
            tvSignature.setText(profile.getSignText());
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // The save text in the title bar saves only the nickname; avatar and birthday are sent as
        // soon as they are picked.
        if (id == R.id.tv_title_right) {
            saveNickname();
        } else if (id == R.id.ll_edit_avatar) {
            // The picker opens only after the permission request succeeds; the rationale text
            // explains that the permission is for uploading the avatar.
            PermissionUtils2.requestPermissionWithRationale(this, getString(R.string.local_upload_head_target), new PermissionUtils2.SuccessCallback() {
                @Override
                public void onRequestSuccess() {
                    MediaSelectorUtil.selectAvatar(EditMainActivity.this, true);
                }
            });
        } else if (id == R.id.ll_edit_birthday) {
            Calendar calendar = Calendar.getInstance();
            // The picker starts 18 years back with today's month and day, so if the current year
            // is Y it opens at Y minus 18; the activity itself receives onDateSet.
            new DatePickerDialog(this, this, calendar.get(Calendar.YEAR) - 18,
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.ll_edit_signature) {
            ActivityLauncher.startNewTask(this, SignatureActivity.class);
        } else if (id == R.id.ll_edit_video) {
            // The intro video: recorded, then published from ImageVideoActivity (which records
            // again under the same tag).
            ActivityLauncher.startVideoRecordWithType(this, 202, 0);
        }
    }

    private void saveNickname() {
        // Trimmed, so a name made only of spaces counts as empty and is refused with a toast
        // before any request is made.
        final String nickname = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil2.showToast("请输入昵称");
            return;
        }
        showLoading();
        // On success this only toasts, since the text field already shows the saved name.
        ModelRepository.updateNickname(nickname).subscribe(new UpdateObserver<UserUpdateResp>());
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are 0-based, hence month + 1: month 0 with day 5 is written as 01 and
        // 05 after the four-digit year. Locale.US keeps the digits ASCII whatever the device
        // locale.
        final String birthday = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
        showLoading();
        ModelRepository.updateBirthday(birthday).subscribe(new UpdateObserver<UserUpdateResp>() {
            @Override
            public void onSuccess(UserUpdateResp resp) {
                super.onSuccess(resp);
                // The label changes only after the server accepts; on error it keeps the old
                // birthday.
                tvBirthday.setText(birthday);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful avatar-picker result that carries data; other request codes,
        // cancels and null intents are ignored.
        if (requestCode != MediaSelectorUtil.REQUEST_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        if (picked == null || picked.isEmpty()) {
            return;
        }
        // Only the first picked item is used; its compressed file is preferred when the selector
        // made one, otherwise the original path.
        final String path = picked.get(0).getCompressPath() != null ? picked.get(0).getCompressPath() : picked.get(0).getPath();
        showLoading();
        // The uploaded image's url is then set as the avatar (iconurl).
        ModelRepository.uploadAvatar(path).flatMap(new Function<String, SingleSource<UserUpdateResp>>() {
            @Override
            public SingleSource<UserUpdateResp> apply(String url) throws Exception {
                // Runs only after the upload succeeds; an upload error skips this step and goes
                // straight to UpdateObserver.onError.
                return ModelRepository.updateAvatar(url);
            }
        }).subscribe(new UpdateObserver<UserUpdateResp>() {
            @Override
            public void onSuccess(UserUpdateResp resp) {
                super.onSuccess(resp);
                // Shows the local file, not the uploaded url, so the new avatar appears without a
                // download.
                ImageLoader2.getInstance().display(path, ivAvatar);
            }
        });
    }

    private void showLoading() {
        // No dialog is shown for a finishing activity; the observer still calls dismiss later.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Closes the loading dialog and tells whether the update went through.
     */
    private class UpdateObserver<T> extends ApiSingleObserver<T> {
        @Override
        public void onSuccess(T data) {
            // Subclasses that override onSuccess call super first, so the dialog closes and the
            // toast shows before their own view update.
            loadingDialog.dismiss();
            ToastUtil2.showToast(R.string.update_success);
        }

        @Override
        public void onError(String message) {
            loadingDialog.dismiss();
            // The server's message is shown as it is.
            ToastUtil2.showToast(message);
        }
    }
}
