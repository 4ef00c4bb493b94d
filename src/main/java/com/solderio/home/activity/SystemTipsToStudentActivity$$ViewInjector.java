/*
 * Connects SystemTipsToStudentActivity to its layout through Butter Knife. inject looks up the
 * list view and stores it in mListView. It then puts debounced click listeners on three views, and
 * each listener passes the clicked view to the activity's back, checkTimeSheet or activity method.
 * Only the list view is kept in a field, so reset has just that one reference to clear.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class SystemTipsToStudentActivity$$ViewInjector<T extends com.solderio.home.activity.SystemTipsToStudentActivity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView throws if the id is not in the inflated layout, and the quoted text
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.listView_tips, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listView_tips, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View p0)
            {
                target.back(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.time_sheet, "method 'checkTimeSheet'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {

            @Override
            public void doClick(android.view.View p0)
            {
                target.checkTimeSheet(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_activity, "method 'activity'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View p0)
            {
                target.activity(p0);
            }
        });
    }

    @Override
    public void reset(T target)
    {
        // The click listeners set in inject stay on the views; only the field reference is
        // dropped.
        target.mListView = null;
    }
}
