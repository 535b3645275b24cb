/*
 * Serves cells from the picked-media list plus, while the count is below selectMax, one trailing
 * add cell; the view type comes from comparing a position with the list size. Both types inflate
 * the same layout and differ only in how they are bound. A delete removes the item from the list
 * itself and redraws everything, which brings the add cell back once the count drops below the
 * cap.
 */
package com.talrolio.xcliao.module.blogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.ImageLoader2;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The media picked for a new dynamic, with a delete mark on each and an add cell at the end while
 * fewer than selectMax are picked. The list is the caller's own, so deletes show in it.
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {

    /** Tap on a picked item. */
    public interface OnItemClickListener2 {
        void onItemClick(int position, View v);
    }

    /** Tap on the add cell: the current selection is handed over for the picker. */
    public interface OnAddClickListener {
        void onMediaSelected(List<LocalMedia> selectedList);
    }

    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;

    private final LayoutInflater inflater;
    private final OnAddClickListener addClickListener;
    private OnItemClickListener2 itemClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default cap of 9. Neither setSelectMax nor setList notifies the adapter, so the caller
     * refreshes the list after calling them.
     */
    private int selectMax = 9;

    public PictureAdapter(Context context, OnAddClickListener addClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.addClickListener = addClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // For example, 3 picked with selectMax 9 gives 4 cells, the last being the add cell; 9
        // picked gives 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just after the last picked item is the add cell. When the list is
        // full, no position reaches list.size(), so no add cell exists.
        return position == list.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_post_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.iv_pic.setImageResource(R.drawable.ic_add_picture);
            holder.iv_del.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the adapter's own list object, not a copy.
                    addClickListener.onMediaSelected(list);
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed file is used when it has a path; otherwise the original path is loaded.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        ImageLoader2.getInstance().load(path, holder.iv_pic);
        holder.iv_del.setVisibility(View.VISIBLE);
        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time. It is -1 while the holder has no adapter position, and the
                // bounds check rejects that.
                int index = holder.getAdapterPosition();
                if (index >= 0 && index < list.size()) {
                    list.remove(index);
                    // A full redraw, so every cell's position and the presence of the add cell are
                    // worked out again.
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at tap time and is passed on unchecked, so it can be -1
                    // when the holder has no adapter position.
                    itemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_pic;
        final ImageView iv_del;

        ViewHolder(View view) {
            super(view);
            iv_pic = view.findViewById(R.id.iv_pic);
            iv_del = view.findViewById(R.id.iv_del);
        }
    }
}
