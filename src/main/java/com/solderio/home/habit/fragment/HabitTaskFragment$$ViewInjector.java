/*
 * Binds the five views of a HabitTaskFragment from a layout source. inject looks up each id as a
 * required view and casts it into the matching public field. reset sets those same fields back to
 * null, so the fragment holds no view references afterwards.
 */
package com.solderio.home.habit.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class HabitTaskFragment$$ViewInjector<T extends com.solderio.home.habit.fragment.HabitTaskFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout without one of these ids fails here instead of leaving
    // a field null.
    view = finder.findRequiredView(source, R.id.sl_exploration, "field 'sl_exploration'");
    target.sl_exploration = finder.castView(view, R.id.sl_exploration, "field 'sl_exploration'");
    view = finder.findRequiredView(source, R.id.rv_exploration, "field 'rv_exploration'");
    target.rv_exploration = finder.castView(view, R.id.rv_exploration, "field 'rv_exploration'");
    view = finder.findRequiredView(source, R.id.rg_exploration, "field 'rg_exploration'");
    target.rg_exploration = finder.castView(view, R.id.rg_exploration, "field 'rg_exploration'");
    view = finder.findRequiredView(source, R.id.rb_ing, "field 'rb_ing'");
    target.rb_ing = finder.castView(view, R.id.rb_ing, "field 'rb_ing'");
    view = finder.findRequiredView(source, R.id.rb_finish, "field 'rb_finish'");
    target.rb_finish = finder.castView(view, R.id.rb_finish, "field 'rb_finish'");
  }

  @Override public void reset(T target) {
    target.sl_exploration = null;
    target.rv_exploration = null;
    target.rg_exploration = null;
    target.rb_ing = null;
    target.rb_finish = null;
  }
}
