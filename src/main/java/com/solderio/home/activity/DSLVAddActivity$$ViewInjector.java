/*
 * Binds the activity's views by resource id onto its public fields and wires two views to the
 * activity's save() and back() methods. inject must run after the layout is set, and reset clears
 * the same fields afterwards.
 */
package com.solderio.home.activity;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class DSLVAddActivity$$ViewInjector<T extends DSLVAddActivity> implements ButterKnife.Injector<T> {
    /**
     * Each required lookup fails with the quoted description if the id is absent, so every listed
     * id must exist in the inflated layout. The debouncing listeners drop rapid repeat taps.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.title = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
        android.view.View view;
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_save, "field 'save' and method 'save'");
        target.save = finder.castView(view, R.id.tv_save, "field 'save'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.save();
            }
        });
        target.text = finder.castView((android.view.View) finder.findRequiredView(source, R.id.et_text, "field 'text'"), R.id.et_text, "field 'text'");
        target.subtitle = finder.castView((android.view.View) finder.findRequiredView(source, R.id.et_subtitle, "field 'subtitle'"), R.id.et_subtitle, "field 'subtitle'");
        target.material = finder.castView((android.view.View) finder.findRequiredView(source, R.id.lv_material, "field 'material'"), R.id.lv_material, "field 'material'");
        target.rv_title = finder.castView((android.view.View) finder.findRequiredView(source, R.id.rv_title, "field 'rv_title'"), R.id.rv_title, "field 'rv_title'");
        target.tv_subtitle_tip = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_subtitle_tip, "field 'tv_subtitle_tip'"), R.id.tv_subtitle_tip, "field 'tv_subtitle_tip'");
        // The back view only gets a click handler and is not stored on the target.
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.back();
            }
        });
    }

    /**
     * Nulls every field that inject assigned, so the target no longer references those views. The
     * click listeners stay on the views.
     */
    @Override public void reset(T target) {
        target.title = null;
        target.save = null;
        target.text = null;
        target.subtitle = null;
        target.material = null;
        target.rv_title = null;
        target.tv_subtitle_tip = null;
    }
}
