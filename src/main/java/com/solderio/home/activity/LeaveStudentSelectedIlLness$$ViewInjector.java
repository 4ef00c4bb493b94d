/*
 * Connects a LeaveStudentSelectedIlLness screen to its layout. inject finds the symptom grid,
 * submit view and back view by id in the given source, stores them in the target's fields and
 * attaches click listeners. reset clears those fields.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class LeaveStudentSelectedIlLness$$ViewInjector<T extends com.solderio.home.activity.LeaveStudentSelectedIlLness> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.illSymptom = finder.castView((View) finder.findRequiredView(source, R.id.List3, "field 'illSymptom'"), R.id.List3, "field 'illSymptom'");
        view = (View) finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onSubmit'");
        target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
        // Clicks on the submit view go through ButterKnife's debouncing listener to onSubmit,
        // which takes no view argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onSubmit();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onBack'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // The back listener passes the clicked view on to onBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onBack(p0);
            }
        });
    }

    /**
     * Clears only the three field references; the click listeners stay set on the views.
     */
    @Override public void reset(T target) {
        target.illSymptom = null;
        target.mSubmit = null;
        target.tvBack = null;
    }
}
