/*
 * Binds the view fields of HabitTaskTotalFragment to views in an inflated layout through
 * ButterKnife's Injector contract, and clears them again. inject looks up each of twenty ids
 * inside the source and casts each match to the type of the field it fills. reset sets the same
 * twenty fields back to null. The fragment's onCreateView calls ButterKnife.inject with itself and
 * its root view, which reaches inject here, so every field is set before the fragment's setup code
 * reads it.
 */
package com.solderio.home.habit.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

/**
 * The type bound lets one injector fill the fragment or a subclass of it. Because it assigns the
 * fields directly from outside the class, every bound field must be visible in this package, as
 * the public and package-private fields are.
 */
public class HabitTaskTotalFragment$$ViewInjector<T extends com.solderio.home.habit.fragment.HabitTaskTotalFragment> implements ButterKnife.Injector<T> {
    /**
     * source is the root view handed to ButterKnife.inject, and the finder searches inside it for
     * each id. The local view is reused for each lookup, so the order of the steps does not change
     * the result.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the string names the
        // field in that error. One missing id stops the binding, leaving the earlier fields set
        // and the later ones null.
        view = finder.findRequiredView(source, R.id.sl_habit, "field 'sl_habit'");
        // castView returns the found view as the field's declared type, here SwipeRefreshLayout,
        // and reports a type mismatch using the same field name.
        target.sl_habit = finder.castView(view, R.id.sl_habit, "field 'sl_habit'");
        view = finder.findRequiredView(source, R.id.rv_habit, "field 'rv_habit'");
        target.rv_habit = finder.castView(view, R.id.rv_habit, "field 'rv_habit'");
        view = finder.findRequiredView(source, R.id.habit_can_num_tv, "field 'habit_can_num_tv'");
        target.habit_can_num_tv = finder.castView(view, R.id.habit_can_num_tv, "field 'habit_can_num_tv'");
        view = finder.findRequiredView(source, R.id.habit_ci_num_tv, "field 'habit_ci_num_tv'");
        target.habit_ci_num_tv = finder.castView(view, R.id.habit_ci_num_tv, "field 'habit_ci_num_tv'");
        view = finder.findRequiredView(source, R.id.habit_ping_jun_num_tv, "field 'habit_ping_jun_num_tv'");
        target.habit_ping_jun_num_tv = finder.castView(view, R.id.habit_ping_jun_num_tv, "field 'habit_ping_jun_num_tv'");
        view = finder.findRequiredView(source, R.id.ll_indicator, "field 'll_indicator'");
        target.ll_indicator = finder.castView(view, R.id.ll_indicator, "field 'll_indicator'");
        view = finder.findRequiredView(source, R.id.tv_zongrenshu, "field 'tv_zongrenshu'");
        target.tv_zongrenshu = finder.castView(view, R.id.tv_zongrenshu, "field 'tv_zongrenshu'");
        view = finder.findRequiredView(source, R.id.tv_cishu, "field 'tv_cishu'");
        target.tv_cishu = finder.castView(view, R.id.tv_cishu, "field 'tv_cishu'");
        view = finder.findRequiredView(source, R.id.tv_ping_jun, "field 'tv_ping_jun'");
        target.tv_ping_jun = finder.castView(view, R.id.tv_ping_jun, "field 'tv_ping_jun'");
        view = finder.findRequiredView(source, R.id.iv_choose1, "field 'iv_choose1'");
        target.iv_choose1 = finder.castView(view, R.id.iv_choose1, "field 'iv_choose1'");
        view = finder.findRequiredView(source, R.id.iv_choose2, "field 'iv_choose2'");
        target.iv_choose2 = finder.castView(view, R.id.iv_choose2, "field 'iv_choose2'");
        view = finder.findRequiredView(source, R.id.iv_choose3, "field 'iv_choose3'");
        target.iv_choose3 = finder.castView(view, R.id.iv_choose3, "field 'iv_choose3'");
        // The fragment's initIndicateLine reads layout_indicateline right after this binding and
        // expects at least three LinearLayout children, each starting with an ImageView.
        view = finder.findRequiredView(source, R.id.layout_indicateline, "field 'layout_indicateline'");
        target.layout_indicateline = finder.castView(view, R.id.layout_indicateline, "field 'layout_indicateline'");
        view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
        view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
        target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
        view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
        target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
        view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
        target.text4 = finder.castView(view, R.id.text4, "field 'text4'");
        // Both radio buttons are bound as well as their group, and the fragment's checked-change
        // listener tells them apart by the ids rb_ing and rb_finish.
        view = finder.findRequiredView(source, R.id.rg_exploration, "field 'rg_exploration'");
        target.rg_exploration = finder.castView(view, R.id.rg_exploration, "field 'rg_exploration'");
        view = finder.findRequiredView(source, R.id.rb_ing, "field 'rb_ing'");
        target.rb_ing = finder.castView(view, R.id.rb_ing, "field 'rb_ing'");
        view = finder.findRequiredView(source, R.id.rb_finish, "field 'rb_finish'");
        target.rb_finish = finder.castView(view, R.id.rb_finish, "field 'rb_finish'");
    }

    /**
     * Nulls the same twenty fields that inject sets, so the fragment stops holding its views once
     * they are released. Any read of these fields afterwards gives null.
     */
    @Override public void reset(T target) {
        target.sl_habit = null;
        target.rv_habit = null;
        target.habit_can_num_tv = null;
        target.habit_ci_num_tv = null;
        target.habit_ping_jun_num_tv = null;
        target.ll_indicator = null;
        target.tv_zongrenshu = null;
        target.tv_cishu = null;
        target.tv_ping_jun = null;
        target.iv_choose1 = null;
        target.iv_choose2 = null;
        target.iv_choose3 = null;
        target.layout_indicateline = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;
        target.rg_exploration = null;
        target.rb_ing = null;
        target.rb_finish = null;
    }
}
