/*
 * Builds a dialog of tappable text rows anchored to the bottom of the screen, from items collected
 * with addItem. build creates the dialog and its vertical container. show turns each item, in the
 * order it was added, into a row and then appends a grey cancel row. The calls must run as build,
 * then addItem as needed, then show, because show writes into the container that build creates.
 */
package com.pingan.baselibs.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingan.baselibs.R;
import com.pingan.baselibs.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices at the bottom of the screen with a cancel row under them; a tap on a choice
 * closes the sheet and tells the choice's listener its index.
 */
public class ActionSheetDialog {

    /**
     * Each constant carries the ARGB colour that show gives the row's text; Black is the only one.
     */
    public enum SheetItemColor {
        Black(Color.BLACK);

        public final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    private final Context context;
    /**
     * Kept in the order they were added; that order sets each row's position and the index passed
     * to its listener.
     */
    private final List<SheetItem> items = new ArrayList<>();
    private Dialog dialog;
    private LinearLayout content;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run before show: show uses content and dialog, and both stay null until this runs.
     */
    public ActionSheetDialog build() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // With MATCH_PARENT width and WRAP_CONTENT height, the sheet spans the screen and is
            // only as tall as its rows.
            window.setGravity(Gravity.BOTTOM | Gravity.START);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog addItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        items.add(new SheetItem(name, color, listener));
        return this;
    }

    public void show() {
        // Rows are rebuilt on every show, so a second show does not repeat rows and picks up items
        // added since the last one.
        content.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // The index in items; the first item added gets 0.
            final int which = i;
            final SheetItem item = items.get(i);
            content.addView(row(item.name, item.color.color, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the listener runs, so a listener that opens another
                    // dialog finds this one already gone.
                    dialog.dismiss();
                    // A null listener is allowed; the tap then only closes the sheet.
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                }
            }));
        }
        // Always the last row. Its label is the platform's own cancel string, and it only closes
        // the sheet.
        content.addView(row(context.getString(android.R.string.cancel), Color.GRAY, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.show();
    }

    private TextView row(String text, int color, View.OnClickListener listener) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        // A plain float size is taken as sp.
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(50)));
        row.setOnClickListener(listener);
        return row;
    }
}
