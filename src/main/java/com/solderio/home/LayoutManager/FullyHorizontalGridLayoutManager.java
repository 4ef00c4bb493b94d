package com.solderio.home.LayoutManager;

import android.content.Context;

/**
 * FullyGridLayoutManager for a table that scrolls sideways (set HORIZONTAL): spanCount rows,
 * measured at the full width of all its columns. A span count of 0 (no data) counts as one row.
 */
public class FullyHorizontalGridLayoutManager extends FullyGridLayoutManager {

    public FullyHorizontalGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount, HORIZONTAL, false);
    }
}
