// Stand-in for com.chad.library (BaseRecyclerViewAdapterHelper 2.x) entity.MultiItemEntity, written from the app's calls.
package com.chad.library.adapter.base.entity;

/**
 * A list item that tells a multi-type adapter which view type (and so which layout) it needs.
 */
public interface MultiItemEntity {

    int getItemType();
}
