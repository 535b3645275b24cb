/*
 * A plain Dialog that lists three choices (pick from the album, take a photo, cancel) and reports
 * the first two to a PickListener. onCreate inflates the layout, fills the list through a
 * SimpleListAdapter and registers the dialog for item clicks. show then widens the window to three
 * quarters of the display width.
 */
package com.talrolio.xcliao.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.adapter.ListItemHolder;
import com.talrolio.xcliao.adapter.SimpleListAdapter;

import java.util.Arrays;
import java.util.List;

public class SelectAvatarDialog extends Dialog implements AdapterView.OnItemClickListener {

    private ListView avatarList;
    private TextView titleView;
    /**
     * Used by the adapter and by show, which casts it to Activity, so the dialog must be built
     * with an Activity context.
     */
    private Context context;
    private PickListener pickListener;

    public SelectAvatarDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }


    public void setPickListener(PickListener pickListener) {
        this.pickListener = pickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_selectacatar_layout);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        avatarList = (ListView) this.findViewById(R.id.lv_avatar);
        titleView = (TextView) this.findViewById(R.id.title);
        // The order matters: onItemClick maps position 0 to onAlbumPick and 1 to onTakePhoto, and
        // position 2 reaches dismiss with no callback.
        List<String> titleList = Arrays.asList("从相册选择", "拍照", "取消");
        avatarList.setAdapter(new SimpleListAdapter<String>(context, titleList) {
            @Override
            public void convert(ListItemHolder holder, int position, String item) {
                holder.setText(R.id.tv_text, item);
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_avatar;
            }
        });
        avatarList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (pickListener == null) {
            return;
        }
        switch (position) {
            case 0:
                pickListener.onAlbumPick();
                break;
            case 1:
                pickListener.onTakePhoto();
                break;
        }
        // Runs after either callback and for the cancel row, so any pick closes the dialog.
        dismiss();
    }


    @Override
    public void show() {
        // The width is changed after super.show has applied the window; on a display 1080 pixels
        // wide, params.width becomes 1080 * 3 / 4 = 810.
        super.show();
        Display defaultDisplay = ((Activity)context).getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = defaultDisplay.getWidth() * 3 / 4;
        getWindow().setAttributes(params);
    }

    /**
     * Before onCreate has run, titleView is null and the text is dropped.
     */
    public void setTitleText(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    /**
     * Only the two real choices have callbacks; cancel just closes the dialog.
     */
    public interface PickListener {
        void onTakePhoto();

        void onAlbumPick();
    }


}
