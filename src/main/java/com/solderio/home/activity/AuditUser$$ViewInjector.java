/*
 * Binds an AuditUser's list and two text views from the given source, with the finder failing when
 * a required id is missing, and sends taps on the two text views to onOk and onBack through
 * debouncing listeners. reset clears the same three fields.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class AuditUser$$ViewInjector<T extends AuditUser> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'mList'"), R.id.list, "field 'mList'");
        // A single lookup serves both the tv_ok field and its click listener, and tv_back below is
        // handled the same way.
        View view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onOk'");
        target.tv_ok = (TextView) finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onOk();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onBack'");
        target.tv_back = (TextView) finder.castView(view, R.id.tv_back, "field 'tv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    public void reset(T target) {
        target.mList = null;
        target.tv_ok = null;
        target.tv_back = null;
    }
}
