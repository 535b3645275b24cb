package com.pingan.baselibs.utils;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

/**
 * The countdown of a gift combo: start (or restart) gives listeners the seconds left each second
 * and tells them when the combo time is over.
 */
public class ComboTimer {
    /** How long a combo stays open, in seconds. */
    private static final int COMBO_SECONDS = 10;
    /**
     * Shared across the app, so the listeners and the running countdown are process-wide.
     */
    private static ComboTimer instance;
    private final List<Listener> listeners = new ArrayList<>();
    private CountDownTimer timer;

    public interface Listener {
        void showCountdown(long time);

        void onCountdownFinish();
    }

    public static synchronized ComboTimer getInstance() {
        if (instance == null) {
            instance = new ComboTimer();
        }
        return instance;
    }

    public void addListener(Listener listener) {
        // Duplicates are ignored, so a listener never gets each tick twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Whether a combo's countdown is running. */
    public boolean isRunning() {
        // onFinish clears timer, so this turns false as soon as the countdown ends.
        return timer != null;
    }

    public void start() {
        // A restart cancels the old countdown, so only one timer notifies the listeners.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(COMBO_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 9001 ms left shows 10 and 1 ms shows 1, so a running countdown never
                // shows 0.
                long seconds = (millisUntilFinished + 999) / 1000;
                // Iterates over a copy so a listener can remove itself inside the callback.
                for (Listener listener : new ArrayList<>(listeners)) {
                    listener.showCountdown(seconds);
                }
            }

            @Override
            public void onFinish() {
                // Cleared before the listeners are notified, so they see isRunning false and can
                // call start again.
                timer = null;
                for (Listener listener : new ArrayList<>(listeners)) {
                    listener.onCountdownFinish();
                }
            }
        }.start();
    }
}
