/*
 * Binds the views of ShenGouRenActivity by id into its public fields and routes clicks on tv_ok
 * and tv_back to onOk and onBack; reset nulls the same three fields.
 */
package com.solderio.home.shengou;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ShenGouRenActivity$$ViewInjector<T extends ShenGouRenActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent, so rv_list,
        // tv_ok and tv_back must all exist in the activity's content view before inject runs.
        target.rv_list = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.rv_list,
                        "field 'rv_list'"), R.id.rv_list, "field 'rv_list'");
        View view = (View) finder.findRequiredView(source, R.id.tv_ok,
                "field 'tv_ok' and method 'onOk'");
        target.tv_ok = (TextView) finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // processed, which keeps a fast double tap from calling onOk twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onOk();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.tv_back,
                "field 'tv_back' and method 'onBack'");
        target.tv_back = (TextView) finder.castView(view, R.id.tv_back, "field 'tv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onBack();
                    }
                });
    }

    /**
     * Only the field references are cleared; the click listeners stay attached to the views.
     */
    @Override
    public void reset(T target) {
        target.rv_list = null;
        target.tv_ok = null;
        target.tv_back = null;
    }
}
