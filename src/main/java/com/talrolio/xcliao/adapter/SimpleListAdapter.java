package com.talrolio.xcliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list: rows are inflated from getItemLayoutId and filled by convert.
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> data;

    public SimpleListAdapter(Context context, List<T> data) {
        this.context = context;
        // The caller's list is kept, not copied; after changing it, call notifyDataSetChanged.
        this.data = data;
    }

    public abstract void convert(ListItemHolder holder, int position, T item);

    public abstract int getItemLayoutId();

    @Override
    public int getCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        if (convertView == null) {
            // attachToRoot is false because ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
            holder = new ListItemHolder(convertView);
        } else {
            // A recycled row always came from the branch above, so its tag is its ListItemHolder.
            holder = (ListItemHolder) convertView.getTag();
        }
        convert(holder, position, getItem(position));
        return convertView;
    }
}
