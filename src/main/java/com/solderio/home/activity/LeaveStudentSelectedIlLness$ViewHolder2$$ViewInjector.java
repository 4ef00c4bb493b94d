/*
 * Fills a grid row holder's radio and check fields from the row view passed as source, and nulls
 * both on reset. findRequiredView fails if either id is missing from the row.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class LeaveStudentSelectedIlLness$ViewHolder2$$ViewInjector<T extends com.solderio.home.activity.LeaveStudentSelectedIlLness.ViewHolder2> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.radio = finder.castView((View) finder.findRequiredView(source, R.id.rb_radio, "field 'radio'"), R.id.rb_radio, "field 'radio'");
        target.check = finder.castView((View) finder.findRequiredView(source, R.id.cb_check, "field 'check'"), R.id.cb_check, "field 'check'");
    }

    @Override public void reset(T target) {
        target.radio = null;
        target.check = null;
    }
}
