/*
 * Looks up a user by the account typed into a field and opens that user's details screen. A
 * loading dialog covers the request and is dismissed on success or error. The keyboard is shown
 * 200 ms after setup and hidden when the search runs.
 */
package com.talrolio.xcliao.module.home;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.net.callback.ApiSingleObserver;

import java.util.Timer;
import java.util.TimerTask;

public class SearchActivity extends BaseActivity {

  @BindView(R.id.et_userid)
  EditText etUserid;
  @BindView(R.id.btn_search)
  Button btnSearch;
  /**
   * Obtained in initView; the keyboard helpers do nothing while it is null.
   */
  private InputMethodManager inputMethodManager;

  private LoadingDialog2 loadingDialog;

  @Override
  public int getContentViewId() {
    return R.layout.activity_search;
  }

  @Override
  public void init() {
  }

  @Override
  public void initView() {
    setBack();
    loadingDialog = new LoadingDialog2(this);
    inputMethodManager = (InputMethodManager) etUserid.getContext().getSystemService(INPUT_METHOD_SERVICE);
    showKeyboard(etUserid);
  }

  @OnClick(R.id.btn_search)
  public void onViewClicked() {
    // Surrounding spaces are trimmed; an entry that is empty after trimming shows a toast and
    // sends no request.
    String userid = etUserid.getText().toString().trim();
    if (isKeyboardShowing(etUserid)) {
      hideKeyboard(etUserid);
    }
    if (TextUtils.isEmpty(userid)) {
      ToastUtil2.showToast(R.string.input_correct_userid_please);
      return;
    }
    // The dialog is not shown once the activity is finishing.
    if (!isFinishing()) {
      loadingDialog.show();
    }
    ModelRepository.fetchProfileByAccount(userid)
        .subscribe(new ApiSingleObserver<UserProfile>() {
          @Override
          public void onSuccess(UserProfile data) {
            // The details screen opens with the id from the fetched profile, and only then is the
            // dialog dismissed.
            ActivityLauncher.startFriendDetails(SearchActivity.this, data.getUserId());
            loadingDialog.dismiss();
          }

          @Override
          public void onError(String errorMsg) {
            ToastUtil2.showToast(errorMsg);
            loadingDialog.dismiss();
          }

        });
  }

  public void hideKeyboard(View v) {
    if (inputMethodManager != null && inputMethodManager.isActive()) {
      inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }
  }

  public void showKeyboard(final View v) {
    // The delay runs on a Timer thread, after the field has been laid out.
    new Timer().schedule(new TimerTask() {
      @Override
      public void run() {
        if (inputMethodManager != null) {
          inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        }
      }

    }, 200);
  }

  /**
   * Returns inputMethodManager.isActive(), and false before the manager is obtained.
   */
  public boolean isKeyboardShowing(EditText edittext) {
    if (inputMethodManager != null && inputMethodManager.isActive()) {
      return true;
    } else {
      return false;
    }
  }

}
