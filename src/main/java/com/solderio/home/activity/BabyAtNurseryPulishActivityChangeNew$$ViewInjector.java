/*
 * Binds the activity's view fields and two click handlers to an inflated layout, and clears those
 * fields again. inject looks up each required view by resource id in source through the Finder,
 * casts it to the field's type and assigns it to the target. It then attaches debounced click
 * listeners that forward to post() and back(). reset sets each bound field back to null, for use
 * once the views are no longer needed.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.mobeta.android.dslv.DragSortListView;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it.
 */
public class BabyAtNurseryPulishActivityChangeNew$$ViewInjector<T extends BabyAtNurseryPulishActivityChangeNew> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails with the given description,
        // which names the field or method, when an id is missing from source, so a layout lacking
        // any of these ids cannot be injected.
        View view;
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
        view = finder.findRequiredView(source, R.id.tv_class, "field 'mClassView'");
        target.mClassView = finder.castView(view, R.id.tv_class, "field 'mClassView'");
        view = finder.findRequiredView(source, R.id.et_title, "field 'mTitleView'");
        target.mTitleView = finder.castView(view, R.id.et_title, "field 'mTitleView'");
        view = finder.findRequiredView(source, R.id.ll_selected, "field 'll_selected'");
        target.ll_selected = finder.castView(view, R.id.ll_selected, "field 'll_selected'");
        view = finder.findRequiredView(source, R.id.add_contact, "field 'mAddContactView'");
        target.mAddContactView = finder.castView(view, R.id.add_contact, "field 'mAddContactView'");
        view = finder.findRequiredView(source, R.id.tv_receiver, "field 'mReceiverView'");
        target.mReceiverView = finder.castView(view, R.id.tv_receiver, "field 'mReceiverView'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
        target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
        view = finder.findRequiredView(source, R.id.tv_selector_class, "field 'tv_selector_class'");
        target.tv_selector_class = finder.castView(view, R.id.tv_selector_class, "field 'tv_selector_class'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitleViewT'");
        target.mTitleViewT = finder.castView(view, R.id.title, "field 'mTitleViewT'");
        view = finder.findRequiredView(source, R.id.ll_selected_custom_table, "field 'll_selected_custom_table'");
        target.ll_selected_custom_table = finder.castView(view, R.id.ll_selected_custom_table, "field 'll_selected_custom_table'");
        view = finder.findRequiredView(source, R.id.tv_custom_table_title, "field 'tv_custom_table_title'");
        target.tv_custom_table_title = finder.castView(view, R.id.tv_custom_table_title, "field 'tv_custom_table_title'");
        // The list field is typed as DragSortListView, so the view under dslvList must be that
        // class or castView fails.
        view = finder.findRequiredView(source, R.id.dslvList, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.dslvList, "field 'mListView'");
        // tv_complete is looked up only for its click handler and is not stored. The debounced
        // listener ignores further taps until the main thread has handled the current one, so one
        // burst of taps does not start post() twice.
        view = finder.findRequiredView(source, R.id.tv_complete, "method 'post'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.post();
                }
            });
        // Same pattern for tv_back, which calls back().
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.back();
                }
            });
    }

    /**
     * Only the stored fields are cleared; the two click listeners stay attached to their views.
     */
    @Override
    public void reset(T target) {
        target.rl_title = null;
        target.mClassView = null;
        target.mTitleView = null;
        target.ll_selected = null;
        target.mAddContactView = null;
        target.mReceiverView = null;
        target.tv_save = null;
        target.tv_selector_class = null;
        target.mTitleViewT = null;
        target.ll_selected_custom_table = null;
        target.tv_custom_table_title = null;
        target.mListView = null;
    }
}
