/*
 * Injects the four views of NutritionFragment by id and wires the close button to close(). rl_top,
 * tv_title, tv_name and rv_list go into rl_top, title, name and rv_list. iv_close gets no field,
 * only a click listener. reset clears the four fields but leaves the listener on the button.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class NutritionFragment$$ViewInjector<T extends com.solderio.home.fragment.NutritionFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
        target.rl_top = finder.castView(view, R.id.rl_top, "field 'rl_top'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = finder.castView(view, R.id.tv_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
        target.name = finder.castView(view, R.id.tv_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
        target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
        // iv_close is looked up only to attach the click handler. It must still exist in the
        // layout, or injection fails.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'close'");
        // DebouncingOnClickListener ignores rapid repeat taps, so close() is not called twice for
        // one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.close();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.rl_top = null;
        target.title = null;
        target.name = null;
        target.rv_list = null;
    }
}
