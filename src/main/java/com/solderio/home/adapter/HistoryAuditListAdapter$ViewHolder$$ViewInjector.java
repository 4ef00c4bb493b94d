/*
 * Fills the four TextView fields of a HistoryAuditListAdapter.ViewHolder with views found by id
 * under the row view, and clears them again in reset.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class HistoryAuditListAdapter$ViewHolder$$ViewInjector<T extends HistoryAuditListAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The field names differ from the ids: tv_name takes tv_feedback01, tv_time takes
        // tv_feedback03 and tv_content takes tv_feedback02. A missing required view fails with a
        // message naming the field.
        target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_feedback01, "field 'tv_name'"), R.id.tv_feedback01, "field 'tv_name'");
        target.tv_time = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_feedback03, "field 'tv_time'"), R.id.tv_feedback03, "field 'tv_time'");
        target.tv_content = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_feedback02, "field 'tv_content'"),
                R.id.tv_feedback02, "field 'tv_content'");
        target.tv_pass = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_pass, "field 'tv_pass'"), R.id.tv_pass, "field 'tv_pass'");
    }

    @Override
    public void reset(T target) {
        // Nulls every field so the holder no longer refers to the row's views.
        target.tv_name = null;
        target.tv_time = null;
        target.tv_content = null;
        target.tv_pass = null;
    }
}
