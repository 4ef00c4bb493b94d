/*
 * Binds the show-class activity's views to its public fields and wires taps: tv_tianjia is both a
 * field and the trigger for tianjia, while tv_back only calls back with the tapped view.
 * ButterKnife.inject in onCreate runs inject, and reset clears the fields afterwards.
 */
package com.solderio.home.tiwen;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class TeacherTiWenShowClassActivity$$ViewInjector<T extends com.solderio.home.tiwen.TeacherTiWenShowClassActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup is required, so the inflated layout must contain all of these ids or injection
     * fails rather than leaving null fields.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleView = finder.castView((View) finder.findRequiredView(source, R.id.textView1, "field 'mTitleView'"),
            R.id.textView1, "field 'mTitleView'");
        View view;
        // The debouncing listener drops taps repeated before the next frame, so a quick burst
        // starts TeacherTiWenAddClassActivity only once through tianjia.
        view = (View) finder.findRequiredView(source, R.id.tv_tianjia, "field 'tv_tianjia' and method 'tianjia'");
        target.tv_tianjia = finder.castView(view, R.id.tv_tianjia, "field 'tv_tianjia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tianjia();
            }
        });
        target.ll_zan_wu = finder.castView((View) finder.findRequiredView(source, R.id.ll_zan_wu, "field 'll_zan_wu'"),
            R.id.ll_zan_wu, "field 'll_zan_wu'");
        target.tips_ll = finder.castView((View) finder.findRequiredView(source, R.id.tips_ll, "field 'tips_ll'"),
            R.id.tips_ll, "field 'tips_ll'");
        target.tv_class_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_class_name, "field 'tv_class_name'"),
            R.id.tv_class_name, "field 'tv_class_name'");
        target.tv_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"),
            R.id.tv_date, "field 'tv_date'");
        target.rv_tiwen_list = finder.castView((View) finder.findRequiredView(source, R.id.rv_tiwen_list, "field 'rv_tiwen_list'"),
            R.id.rv_tiwen_list, "field 'rv_tiwen_list'");
        // This view is looked up only to attach a listener; no field keeps it.
        view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    /**
     * Only the fields are nulled; the listeners stay on the views.
     */
    @Override public void reset(T target) {
        target.mTitleView = null;
        target.tv_tianjia = null;
        target.ll_zan_wu = null;
        target.tips_ll = null;
        target.tv_class_name = null;
        target.tv_date = null;
        target.rv_tiwen_list = null;
    }
}
