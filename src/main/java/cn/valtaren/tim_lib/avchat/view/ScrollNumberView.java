package cn.valtaren.tim_lib.avchat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a number (the intimacy score of a call) that rolls one step at a time: up when it grows,
 * down when it shrinks.
 */
public class ScrollNumberView extends AppCompatTextView {

    private static final long SCROLL_DURATION = 200;

    private int number;

    public ScrollNumberView(@NonNull Context context) {
        super(context);
    }

    public ScrollNumberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollNumberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the number at once, without rolling. */
    public void setNumber(int number) {
        // Stored so that increase and decrease step from it. No animation plays here.
        this.number = number;
        setText(String.valueOf(number));
    }

    public void increase() {
        // Each call restarts the roll. Fast calls show every step, but each one cuts the previous
        // roll short.
        scrollTo(number + 1, true);
    }

    public void decrease() {
        scrollTo(number - 1, false);
    }

    private void scrollTo(int newNumber, boolean up) {
        number = newNumber;
        setText(String.valueOf(newNumber));
        // The new number comes in from below when rising, from above when falling.
        int distance = getHeight() > 0 ? getHeight() : (int) getTextSize();
        TranslateAnimation animation = new TranslateAnimation(0, 0, up ? distance : -distance, 0);
        animation.setDuration(SCROLL_DURATION);
        // A new animation replaces any roll still running.
        startAnimation(animation);
    }
}
