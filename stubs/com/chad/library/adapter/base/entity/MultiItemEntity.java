// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.MultiItemEntity):
// an item that says which kind of row it is.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
