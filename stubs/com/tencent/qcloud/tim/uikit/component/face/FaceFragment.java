/*
 * Fills one grid with FaceManager's emoji list at 32 dp per icon, and passes taps on an emoji or
 * on delete to the listener when one is set; nothing here calls onCustomFaceClick.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;


import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

/**
 * Stand-in for TUIKit's FaceFragment: the emoji panel under the chat input (a platform Fragment, as the input panel adds it); a tap on an emoji or on
 * delete goes to the listener.
 */
public class FaceFragment extends Fragment {

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int groupIndex, Emoji emoji);
    }

    private OnEmojiClickListener listener;

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_face, container, false);
        GridView grid = view.findViewById(R.id.face_grid);
        final List<Emoji> emojis = FaceManager.getEmojiList();
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.size();
            }

            @Override
            public Emoji getItem(int position) {
                return emojis.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                int size = (int) (32 * parent.getResources().getDisplayMetrics().density);
                image.setLayoutParams(new AbsListViewParams(size));
                image.setImageResource(getItem(position).getResId());
                image.setContentDescription(getItem(position).getDesc());
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (listener != null) {
                    listener.onEmojiClick(emojis.get(position));
                }
            }
        });
        TextView delete = view.findViewById(R.id.face_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmojiDelete();
                }
            }
        });
        return view;
    }

    private static class AbsListViewParams extends android.widget.AbsListView.LayoutParams {
        AbsListViewParams(int size) {
            super(size, size);
        }
    }
}
