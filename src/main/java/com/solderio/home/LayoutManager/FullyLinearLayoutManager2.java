package com.solderio.home.LayoutManager;

import android.content.Context;

/**
 * FullyLinearLayoutManager for a list nested in an item of another list: measured at full
 * height and never scrolling by itself, so every touch scrolls the outer list.
 */
public class FullyLinearLayoutManager2 extends FullyLinearLayoutManager {

    public FullyLinearLayoutManager2(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
