/*
 * Base adapter for list views that keeps its items in a mutable List and calls
 * notifyDataSetChanged after each change so the list redraws. Subclasses supply getView, and items
 * and ids are looked up by position.
 */
package com.pingan.baselibs.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final LayoutInflater inflater;

    protected List<T> items;

    /**
     * A null list becomes an empty ArrayList so later add and remove calls work. A non-null list
     * is kept by reference, not copied.
     */
    public BaseListAdapter(Context context, List<T> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void removeItems(List<T> list) {
        items.removeAll(list);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        // Unlike the constructor, this keeps a null list as given, and getCount then reports 0.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int paramInt) {
        return items.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        // The id is the position itself, so ids change when items are inserted or removed.
        return paramInt;
    }

    public void addItems(List<T> items) {
        // Null or empty input is ignored and causes no redraw.
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setItem(int position, T item) {
        // A position at or past the end is ignored instead of throwing.
        if (null != items && items.size() > position) {
            items.set(position, item);
            notifyDataSetChanged();
        }
    }

    public void insertItems(int index, List<T> items) {
        this.items.addAll(index, items);
        notifyDataSetChanged();
    }

    @Override
    public abstract View getView(int paramInt, View paramView, ViewGroup paramViewGroup);

    public List<T> getItems() {
        return items;
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void replaceItem(int positon, T item) {
        // The size check skips out-of-range positions; removing and then inserting at the same
        // index swaps the entry in place.
        if (null != items && items.size() > positon) {
            items.remove(positon);
            items.add(positon, item);
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
