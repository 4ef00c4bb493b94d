// Stand-in for PinnedSectionItemDecoration (com.oushangfeng.pinnedsectionitemdecoration): OnHeaderClickAdapter.
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

/** An OnHeaderClickListener that ignores every event; subclasses override the ones they want. */
public abstract class OnHeaderClickAdapter implements OnHeaderClickListener {

    @Override
    public void onHeaderClick(View view, int id, int position) {
    }

    @Override
    public void onHeaderLongClick(View view, int id, int position) {
    }
}
