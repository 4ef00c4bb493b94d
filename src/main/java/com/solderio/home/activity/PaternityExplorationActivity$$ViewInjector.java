/*
 * Binds the exploration screen's views by id into the activity's public fields and attaches click
 * handlers that call the activity's edit and back methods. inject must run after the content view
 * is set. reset clears the stored references afterwards.
 */
package com.solderio.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class PaternityExplorationActivity$$ViewInjector<T extends com.solderio.home.activity.PaternityExplorationActivity> implements ButterKnife.Injector<T> {

  /**
   * Each findRequiredView call fails with an exception that carries the given description if the
   * id is missing from the source. A layout without any one of these ids therefore stops injection
   * at that point.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The same found view is both stored in tv_edit and given the listener below, so the listener
    // goes on tv_edit.
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'edit'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    // ButterKnife's debouncing listener ignores further taps until the current one has been
    // handled, so a double tap does not start the publish screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.edit();
      }
    });
    view = finder.findRequiredView(source, R.id.vp_exploration, "field 'vp_exploration'");
    target.vp_exploration = finder.castView(view, R.id.vp_exploration, "field 'vp_exploration'");
    view = finder.findRequiredView(source, R.id.rg_exploration, "field 'rg_exploration'");
    target.rg_exploration = finder.castView(view, R.id.rg_exploration, "field 'rg_exploration'");
    view = finder.findRequiredView(source, R.id.rb_exploration, "field 'rb_exploration'");
    target.rb_exploration = finder.castView(view, R.id.rb_exploration, "field 'rb_exploration'");
    view = finder.findRequiredView(source, R.id.rb_draft, "field 'rb_draft'");
    target.rb_draft = finder.castView(view, R.id.rb_draft, "field 'rb_draft'");
    view = finder.findRequiredView(source, R.id.rb_total, "field 'rb_total'");
    target.rb_total = finder.castView(view, R.id.rb_total, "field 'rb_total'");
    // tv_back is looked up only for its click handler and is not stored in any field.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * Only the seven fields are nulled; the click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_edit = null;
    target.vp_exploration = null;
    target.rg_exploration = null;
    target.rb_exploration = null;
    target.rb_draft = null;
    target.rb_total = null;
  }
}
