/*
 * Binds DocumentAuditorAddActivity's list and its OK and back text views onto its public fields,
 * and wires clicks on the two text views to onOk and onBack through debounced listeners. Every
 * lookup is required, so inject must run after a layout holding these ids is set; reset nulls the
 * three fields.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class DocumentAuditorAddActivity$$ViewInjector<T extends DocumentAuditorAddActivity>
    implements ButterKnife.Injector<T>
{

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        target.mList = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.list, "field 'mList'"), R.id.list, "field 'mList'");
        // One view reference serves both the tv_ok field and its click listener; tv_back below is
        // bound the same way.
        View view = (View)finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onOk'");
        target.tv_ok = (TextView)finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onOk();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onBack'");
        target.tv_back = (TextView)finder.castView(view, R.id.tv_back, "field 'tv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onBack();
            }
        });
    }

    @Override
    public void reset(T t)
    {
        t.mList = null;
        t.tv_ok = null;
        t.tv_back = null;
    }
}
