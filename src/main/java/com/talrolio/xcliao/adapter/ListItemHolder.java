package com.talrolio.xcliao.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

/**
 * The views of one ListView row, looked up once and kept on the row.
 */
public class ListItemHolder {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public ListItemHolder(View itemView) {
        this.itemView = itemView;
        // The tag is how SimpleListAdapter finds this holder on a recycled row, so nothing else
        // may set this view's tag.
        itemView.setTag(this);
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException at the
     * caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ListItemHolder setText(@IdRes int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }
}
