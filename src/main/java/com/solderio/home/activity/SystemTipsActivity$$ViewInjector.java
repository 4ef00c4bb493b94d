/*
 * Binds the views of a SystemTipsActivity for ButterKnife: inject looks up each required view by
 * id in the source, casts it and stores it in the matching public field of the target. It also
 * attaches debounced click listeners that forward taps to the activity's activity, back and
 * checkTimeSheet methods. reset only nulls the four view fields.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SystemTipsActivity$$ViewInjector<T extends SystemTipsActivity> implements ButterKnife.Injector<T> {

    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the btn_activity field and its click binding; the description
        // string is what appears in the error raised when the id is missing from the layout.
        view = (View) finder.findRequiredView(source, R.id.btn_activity, "field 'btn_activity' and method 'activity'");
        target.btn_activity = (Button) finder.castView(view, R.id.btn_activity, "field 'btn_activity'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls the target
        // method only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.activity(p0);
            }
        });
        target.mListView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.listView_tips, "field 'mListView'"), R.id.listView_tips, "field 'mListView'");
        target.rl_bar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bar, "field 'rl_bar'"), R.id.rl_bar, "field 'rl_bar'");
        target.et_content = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'et_content'"), R.id.et_content, "field 'et_content'");
        ((View) finder.findRequiredView(source, R.id.tv_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.time_sheet, "method 'checkTimeSheet'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.checkTimeSheet(p0);
            }
        });
    }

    /**
     * Only the stored fields are cleared; the back and time-sheet views were never kept in fields,
     * so there is nothing to reset for them.
     */
    @Override public void reset(T target) {
        target.btn_activity = null;
        target.mListView = null;
        target.rl_bar = null;
        target.et_content = null;
    }
}
