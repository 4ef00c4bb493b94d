// Stand-in for PinnedSectionItemDecoration (com.oushangfeng.pinnedsectionitemdecoration): OnHeaderClickListener.
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

/** Told of taps on the pinned header: the view tapped, its id, and the header's adapter position. */
public interface OnHeaderClickListener {

    void onHeaderClick(View view, int id, int position);

    void onHeaderLongClick(View view, int id, int position);
}
