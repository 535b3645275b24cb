/*
 * Shows a bottom-anchored, full-width dialog with a tip message, an optional minutes:seconds
 * countdown and an action button. show() packs the message, seconds and button info into fragment
 * arguments under the ExtraKeys names, readArguments() unpacks them into fields, and init() uses
 * those fields to start the CountDownTimer and wire the buttons. When the countdown runs out,
 * resultListener, if set, gets code 1 and the dialog closes. Closing earlier cancels the timer in
 * onDismiss and onDestroy, so no result follows a manual close.
 */
package com.dalretec.apppublicmodule;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.ScreenUtil;
import com.dalretec.apppublicmodule.router.AppRouter;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.dalretec.modellib.data.model.ButtonInfo;

public class AvCountDownDialog extends BaseDialogFragment {

    /**
     * Seconds left, read from the arguments, where 0 means no countdown. It is decremented on each
     * tick, but the label is drawn from the timer's own remaining milliseconds.
     */
    private int remainingSeconds;
    private String tipMessage;
    private CountDownTimer countDownTimer;
    private ButtonInfo buttonInfo;

    @BindView(R2.id.tv_tips)
    TextView tv_tips;
    @BindView(R2.id.btn_tips)
    Button btn_tips;
    @BindView(R2.id.btn_close)
    Button btn_close;
    @BindView(R2.id.tv_count)
    TextView tv_count;

    @Override
    protected int getThemeStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    protected int getWidth() {
        return ScreenUtil.screenWidth;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_av_count_layout;
    }

    /**
     * Turns milliseconds into a zero-padded "MM:SS" string: 125000 ms gives minute 2 and second 5,
     * so "02:05". Minutes are not wrapped at 60, so 3,600,000 ms gives "60:00", and 100 minutes or
     * more print three digits.
     */
    public static String formatTime(long ms){

        long ss = 1000;
        long mi = ss * 60;

        long minute = ms / mi;
        long second = (ms-minute*mi) / ss;
        String strMinute=""+minute+":";
        String strSecond=""+second;
        if (minute < 10){
            strMinute="0"+minute+":";
        }
        if (second < 10){
            strSecond="0"+second;
        }
        return strMinute+strSecond;
    }
    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Does nothing if the activity is null or finishing. The activity must be a FragmentActivity,
     * because it is cast to one to reach the support fragment manager.
     */
    public static void show(Activity activity, String msg, int time,final ButtonInfo btn,final BaseView callback) {
        if (activity == null || activity.isFinishing()) return;
        Bundle bundle = new Bundle();
        bundle.putString(ExtraKeys.MSG_KEY, msg);
        bundle.putInt(ExtraKeys.TIME_KEY, time);
        bundle.putSerializable(ExtraKeys.BTN_KEY, btn);
        AvCountDownDialog dialog = new AvCountDownDialog();
        dialog.setArguments(bundle);
        dialog.setCallback(callback);
        dialog.showDialog(((FragmentActivity)activity).getSupportFragmentManager(),null);

    }

    @Override
    protected void readArguments(Bundle args) {
        super.readArguments(args);
        remainingSeconds = args.getInt(ExtraKeys.TIME_KEY);
        tipMessage = args.getString(ExtraKeys.MSG_KEY);
        buttonInfo = (ButtonInfo) args.getSerializable(ExtraKeys.BTN_KEY);
    }

    @Override
    protected void init() {
        // With 0 seconds the count label is hidden but keeps its space, and no timer is created.
        // The dialog then stays open until it is closed by hand, and no result code is sent.
        if(remainingSeconds == 0){
            tv_count.setVisibility(View.INVISIBLE);
        }else{
            tv_count.setVisibility(View.VISIBLE);
            // Ticks once a second for remainingSeconds seconds. For example, 30 gives a 30000 ms
            // timer whose label counts down from near "00:30".
            countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
                @Override
                public void onFinish() {
                    // The result is sent whenever the timer runs out; CountDownTimer can skip the
                    // final tick, so remainingSeconds may still be above 0 here.
                    if (resultListener != null) {
                        resultListener.onResult(1, null);
                    }
                    dismissDialog();
                }
                @Override
                public void onTick(long millisUntilFinished) {
                    remainingSeconds--;
                    tv_count.setText(formatTime(millisUntilFinished));
                }
            }.start();
        }

        if (!TextUtils.isEmpty(tipMessage)) {
            tv_tips.setText(tipMessage);
        }
        // Without button info the button keeps its layout text. With info, an empty text falls
        // back to a fixed default label.
        if(buttonInfo != null){
            btn_tips.setText(TextUtils.isEmpty(buttonInfo.text) ? "知道了" : buttonInfo.text);
        }
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        btn_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty tag is passed to the app router as a route target, and the dialog
                // stays open. Otherwise the button only closes the dialog. A tagged button does
                // nothing if no router is registered.
                if(buttonInfo != null && !TextUtils.isEmpty(buttonInfo.tag)){
                    AppRouter router = AppRouterHolder.getRouter();
                    if(router != null){
                        router.route(getActivity(),buttonInfo.tag);
                    }
                }else{
                    dismissDialog();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled here as well as in onDismiss, so a still-running timer cannot reach onFinish
        // and touch the views after the fragment is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (countDownTimer != null) {
            // Cancelling on dismissal means result code 1 is only sent after an uninterrupted
            // countdown.
            countDownTimer.cancel();
        }
    }

    /**
     * Argument keys shared by show() and readArguments(). Both must use the same names for the
     * values to round-trip.
     */
    private interface ExtraKeys {
        String MSG_KEY = "TIP_MSG";
        String TIME_KEY = "TIP_TIME";
        String BTN_KEY = "TIP_BTN";
    }
}
