package com.pingan.baselibs.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pingan.baselibs.R;

import butterknife.ButterKnife;

/**
 * Dialog base: the layout from getLayoutId, bound with ButterKnife, then init. The window takes
 * the size, gravity, offset and animations the subclass gives; a result goes back to the
 * BaseView set with setResultListener.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** Receives a dialog's result: a request code and optional data. */
    public interface BaseView {
        void onResult(int requestCode, Intent data);
    }

    /**
     * Null until set; results sent before then are lost.
     */
    protected BaseView resultListener;
    /** Set once the dialog is destroyed, so late callbacks leave its views alone. */
    protected boolean destroyed;

    public BaseDialogFragment setResultListener(BaseView listener) {
        this.resultListener = listener;
        return this;
    }

    public BaseDialogFragment setCallback(BaseView listener) {
        return setResultListener(listener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it runs here in onCreate.
        setStyle(STYLE_NO_TITLE, getThemeStyle());
        Bundle args = getArguments();
        if (args != null) {
            // readArguments runs only when arguments were set. initBundle always runs, and its
            // bundle is null on first creation.
            readArguments(args);
        }
        initBundle(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getLayoutId is 0 unless getLayoutId or getLayoutRes is overridden, and inflating 0
        // throws.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs before init, so init can use the bound views.
        ButterKnife.bind(this, view);
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // No dialog when the fragment is shown embedded rather than as a dialog; the window
        // settings are skipped then.
        if (getDialog() == null) {
            return;
        }
        // The window settings are applied in onStart, once the dialog and its window exist, and
        // again on every start.
        getDialog().setCanceledOnTouchOutside(isOutsideCancelable());
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(getDialogWidth(), getDialogHeight());
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = getGravity();
            // Pixel offset from the gravity edge; with CENTER it shifts the dialog down from the
            // middle.
            params.y = getY();
            window.setAttributes(params);
            if (getWindowAnimations() != 0) {
                window.setWindowAnimations(getWindowAnimations());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Set before super, so callbacks fired during teardown already see it.
        destroyed = true;
        super.onDestroy();
    }

    /** Adds the dialog even after the activity saved its state. */
    public void showDialog(FragmentManager manager, String tag) {
        // Adding an added fragment throws. A second call before the first commit runs still sees
        // false here.
        if (isAdded()) {
            return;
        }
        // Allowing state loss lets the dialog show after onSaveInstanceState, but it is lost if
        // the activity is then recreated.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public void dismissDialog() {
        // Not attached means no manager, and dismissing then would throw.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    public void closeDialog() {
        dismissDialog();
    }

    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setDialogStyle(int style, int theme) {
        setStyle(style, theme);
    }

    protected abstract void init();

    /** The layout; subclasses give it here or in getLayoutRes. */
    protected int getLayoutId() {
        return getLayoutRes();
    }

    protected int getLayoutRes() {
        return 0;
    }

    protected void readArguments(Bundle args) {
    }

    protected void initBundle(Bundle savedInstanceState) {
    }

    protected int getThemeStyle() {
        return R.style.BaseDialogStyle;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /** Window width in px or a LayoutParams constant; subclasses give it here or in getWidth. */
    protected int getDialogWidth() {
        return getWidth();
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Window height in px or a LayoutParams constant; subclasses give it here or in getHeight. */
    protected int getDialogHeight() {
        return getHeight();
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Offset from the gravity edge, in px. */
    protected int getY() {
        return 0;
    }

    /** Window animation style; 0 keeps the theme's. */
    protected int getWindowAnimations() {
        return 0;
    }

    /** Whether a touch outside closes the dialog; subclasses say so here or in isTouchOutsideCancelable. */
    protected boolean isOutsideCancelable() {
        return isTouchOutsideCancelable();
    }

    protected boolean isTouchOutsideCancelable() {
        return true;
    }
}
