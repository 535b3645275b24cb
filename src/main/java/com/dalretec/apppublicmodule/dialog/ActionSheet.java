/*
 * Builds a dialog anchored to the bottom whose white column holds the choice rows, an 8 dp grey
 * gap and a cancel row. setItem appends rows with 1-pixel dividers between them and returns this
 * for chaining, and show displays the dialog. Every row, the cancel one included, dismisses the
 * dialog when tapped.
 */
package com.dalretec.apppublicmodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalretec.apppublicmodule.R;

/**
 * A sheet of choices along the bottom of the screen with a cancel row; picking a choice closes
 * the sheet and runs its listener.
 */
public class ActionSheet {

    public interface OnItemClickListener {
        void onClick();
    }

    private final Context context;
    private final Dialog dialog;
    /**
     * Holds both the choice rows and the dividers between them, so its child count counts both.
     */
    private final LinearLayout items;

    public ActionSheet(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        root.addView(items, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View gap = new View(context);
        gap.setBackgroundColor(Color.parseColor("#EEEEEE"));
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(8)));
        TextView cancel = createRow(context.getString(R.string.cancel));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the white column visible, running edge
            // to edge with the bottom gravity and the full-width layout.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Adds a choice below the ones already there. */
    public ActionSheet setItem(String text, final OnItemClickListener listener) {
        // A divider is added only when something is already listed, so dividers fall between rows:
        // three items give row, line, row, line, row. Its height is 1 raw pixel, not 1 dp.
        if (items.getChildCount() > 0) {
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#E5E5E5"));
            items.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView row = createRow(text);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the listener runs; a null listener only closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        items.addView(row);
        return this;
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // The full-width layout is applied again now that the window is showing.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView createRow(String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(Color.parseColor("#333333"));
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        return row;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 50 dp at density 1.75 is 87.5, and adding 0.5 then
        // truncating gives 88.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
