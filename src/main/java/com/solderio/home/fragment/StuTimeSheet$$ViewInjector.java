/*
 * Binds a StuTimeSheet's time, person and list views from a layout source and clears them again.
 * inject finds each required view by resource id and casts it to the field's type. reset nulls the
 * same three fields.
 */
package com.solderio.home.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class StuTimeSheet$$ViewInjector<T extends StuTimeSheet> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tx_time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.tx_time, "field 'time'");
        view = (View) finder.findRequiredView(source, R.id.tx_person, "field 'person'");
        target.person = (TextView) finder.castView(view, R.id.tx_person, "field 'person'");
        view = (View) finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = (ListView) finder.castView(view, R.id.list, "field 'list'");
    }

    /**
     * This must mirror inject field for field, so that no field keeps a reference to a discarded
     * view hierarchy.
     */
    @Override public void reset(T target) {
        target.time = null;
        target.person = null;
        target.list = null;
    }
}
