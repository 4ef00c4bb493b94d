// Stand-in for com.chad.library (BaseRecyclerViewAdapterHelper 2.x) entity.IExpandable, written from the app's calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * An item that owns child items which the adapter can show (expand) or hide (collapse) below it.
 */
public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth of the item in its tree; 0 is the top. */
    int getLevel();
}
