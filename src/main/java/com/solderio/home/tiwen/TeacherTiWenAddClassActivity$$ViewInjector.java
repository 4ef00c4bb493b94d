/*
 * Binds views from the add-class activity's layout onto its public fields and routes taps to its
 * methods; ButterKnife.inject calls inject during onCreate, and reset clears the fields later. The
 * tv_ok view is both a field and the trigger for tijiao, while tv_back gets only a listener and no
 * field.
 */
package com.solderio.home.tiwen;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class TeacherTiWenAddClassActivity$$ViewInjector<T extends com.solderio.home.tiwen.TeacherTiWenAddClassActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup is required, so a layout without one of these ids makes injection fail instead
     * of leaving a null field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleView = finder.castView((View) finder.findRequiredView(source, R.id.textView1, "field 'mTitleView'"),
            R.id.textView1, "field 'mTitleView'");
        View view;
        // One View serves two roles: it is cast into tv_ok, then given a debouncing listener so
        // taps repeated before the next frame collapse into a single tijiao call.
        view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'tijiao'");
        target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tijiao();
            }
        });
        target.tv_class_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_class_name, "field 'tv_class_name'"),
            R.id.tv_class_name, "field 'tv_class_name'");
        target.tv_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"),
            R.id.tv_date, "field 'tv_date'");
        target.tv_tips = finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"),
            R.id.tv_tips, "field 'tv_tips'");
        target.rv_tiwen_list = finder.castView((View) finder.findRequiredView(source, R.id.rv_tiwen_list, "field 'rv_tiwen_list'"),
            R.id.rv_tiwen_list, "field 'rv_tiwen_list'");
        view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    /**
     * Only the bound fields are nulled; the click listeners stay attached to the views.
     */
    @Override public void reset(T target) {
        target.mTitleView = null;
        target.tv_ok = null;
        target.tv_class_name = null;
        target.tv_date = null;
        target.tv_tips = null;
        target.rv_tiwen_list = null;
    }
}
