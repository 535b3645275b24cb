package com.dalretec.rabbitapp.module.fastav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * Base of the quick-match (速配) panels: inflates getViewId() into itself, binds its views and
 * reports the user's choices to the hosting screen through callback.
 */
public abstract class BaseFastView extends FrameLayout {

    /**
     * What a quick-match panel asks of the screen that hosts it.
     */
    public interface Callback {
        void closeActivity();

        /**
         * @param supeiId the price option picked (速配ID)
         */
        void startMatch(String supeiId);

        /**
         * Keep matching while the user leaves the screen.
         */
        void waitInBackground();

        void stopMatch(String quit);
    }

    /**
     * Null until setCallback is called.
     */
    protected Callback callback;

    public BaseFastView(@NonNull Context context) {
        // Every constructor ends in the three-argument one, so inflation and binding run exactly
        // once.
        this(context, null);
    }

    public BaseFastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs inside the constructor, before subclass field initialisers. getViewId and
        // initViews must not rely on subclass fields.
        LayoutInflater.from(context).inflate(getViewId(), this, true);
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getViewId();

    protected void initViews() {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
