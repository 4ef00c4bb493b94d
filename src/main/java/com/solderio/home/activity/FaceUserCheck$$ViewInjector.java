/*
 * Binds the views of FaceUserCheck's inflated layout to its public fields and wires three click
 * handlers, in the form the ButterKnife runtime expects of an injector. inject looks up each id in
 * source through the Finder, casts the view to the field's declared type and stores it on target.
 * queding_iv, quxiao_iv and tv_back also get debounced listeners that forward the click to the
 * activity's queding, quxiao and back methods. reset undoes the field assignments.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.TypeButton;

public class FaceUserCheck$$ViewInjector<T extends com.solderio.home.activity.FaceUserCheck> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description in its message when the id is absent from
        // the inflated layout, so every id looked up here must exist there.
        view = finder.findRequiredView(source, R.id.textView1, "field 'mTitleView'");
        target.mTitleView = finder.castView(view, R.id.textView1, "field 'mTitleView'");
        view = finder.findRequiredView(source, R.id.face_iv, "field 'face_iv'");
        target.face_iv = finder.castView(view, R.id.face_iv, "field 'face_iv'");
        view = finder.findRequiredView(source, R.id.rv_tiaojian_list, "field 'rv_tiaojian_list'");
        target.rv_tiaojian_list = finder.castView(view, R.id.rv_tiaojian_list, "field 'rv_tiaojian_list'");
        view = finder.findRequiredView(source, R.id.caozuo_ll, "field 'caozuo_ll'");
        target.caozuo_ll = finder.castView(view, R.id.caozuo_ll, "field 'caozuo_ll'");
        view = finder.findRequiredView(source, R.id.quxiao_tv, "field 'quxiao_tv'");
        target.quxiao_tv = finder.castView(view, R.id.quxiao_tv, "field 'quxiao_tv'");
        view = finder.findRequiredView(source, R.id.queding_tv, "field 'queding_tv'");
        target.queding_tv = finder.castView(view, R.id.queding_tv, "field 'queding_tv'");
        view = finder.findRequiredView(source, R.id.quxiao_tb, "field 'quxiao_tb'");
        target.quxiao_tb = finder.castView(view, R.id.quxiao_tb, "field 'quxiao_tb'");
        view = finder.findRequiredView(source, R.id.queding_tb, "field 'queding_tb'");
        target.queding_tb = finder.castView(view, R.id.queding_tb, "field 'queding_tb'");
        // This view is both a field and a click target, which is why the description names the
        // field and the method together.
        view = finder.findRequiredView(source, R.id.queding_iv, "field 'queding_iv' and method 'queding'");
        target.queding_iv = finder.castView(view, R.id.queding_iv, "field 'queding_iv'");
        // DebouncingOnClickListener ignores a second click that arrives before the main thread has
        // re-enabled it, so a fast double tap calls queding only once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.queding(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.quxiao_iv, "field 'quxiao_iv' and method 'quxiao'");
        target.quxiao_iv = finder.castView(view, R.id.quxiao_iv, "field 'quxiao_iv'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.quxiao(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.rl_iv, "field 'rl_iv'");
        target.rl_iv = finder.castView(view, R.id.rl_iv, "field 'rl_iv'");
        // tv_back has no field on the activity; only its click listener is installed, which is why
        // reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.back(p0);
                }
            });
    }

    /**
     * Nulls the eleven injected fields so the activity no longer holds the views; the click
     * listeners installed by inject stay attached to their views.
     */
    @Override public void reset(T target) {
        target.mTitleView = null;
        target.face_iv = null;
        target.rv_tiaojian_list = null;
        target.caozuo_ll = null;
        target.quxiao_tv = null;
        target.queding_tv = null;
        target.quxiao_tb = null;
        target.queding_tb = null;
        target.queding_iv = null;
        target.quxiao_iv = null;
        target.rl_iv = null;
    }
}
