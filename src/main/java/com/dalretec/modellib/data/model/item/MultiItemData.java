/*
 * Feeds a multi-type list adapter: getItemType returns itemType, which picks the row layout, and
 * the row's data sits in user or items.
 */
package com.dalretec.modellib.data.model.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalretec.modellib.data.model.RichContent;
import com.dalretec.modellib.data.model.UserListItem;

import java.util.List;

public class MultiItemData implements MultiItemEntity{

    /**
     * itemType is a plain int, so nothing forces it to one of these three values.
     */
    public interface ItemType {
        int TYPE_ZERO = 0;
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
    }

    public int itemType;
    public UserListItem user;
    public List<RichContent> items;

    @Override
    public int getItemType() {
        return itemType;
    }

}
