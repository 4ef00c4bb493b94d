/*
 * Binds OrderInfoActivity's views at runtime through ButterKnife. inject looks up each required
 * view by resource id in the source, casts it into the matching public field of the target, and
 * connects three buttons to the target's single click method. reset sets the five view fields back
 * to null, but the click listeners stay on the views.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class OrderInfoActivity$$ViewInjector<T extends com.solderio.home.activity.OrderInfoActivity> implements ButterKnife.Injector<T> {

  /**
   * The finder resolves ids against source, which is the activity when injected from its init.
   * findRequiredView fails with the quoted description if an id is missing from the inflated
   * layout, so every id here must exist in that layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.edit_username, "field 'edit_username'");
    target.edit_username = (EditText) finder.castView(view, R.id.edit_username, "field 'edit_username'");
    view = (View) finder.findRequiredView(source, R.id.edit_class, "field 'edit_class'");
    target.edit_class = (EditText) finder.castView(view, R.id.edit_class, "field 'edit_class'");
    view = (View) finder.findRequiredView(source, R.id.edit_parentName, "field 'edit_parentName'");
    target.edit_parentName = (EditText) finder.castView(view, R.id.edit_parentName, "field 'edit_parentName'");
    view = (View) finder.findRequiredView(source, R.id.edit_phoneNumber, "field 'edit_phoneNumber'");
    target.edit_phoneNumber = (EditText) finder.castView(view, R.id.edit_phoneNumber, "field 'edit_phoneNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    // The cancel, back and ensure buttons all call the same target.click, and the activity tells
    // them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    // The debouncing listener forwards to doClick, so rapid repeat taps on a button are filtered
    // out before they reach click.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.click(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.click(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_ensure, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.click(clickedView);
        }
      });
  }

  /**
   * Only the field references are cleared; the views and their click listeners are left as they
   * are.
   */
  @Override public void reset(T target) {
    target.edit_username = null;
    target.edit_class = null;
    target.edit_parentName = null;
    target.edit_phoneNumber = null;
    target.tv_tips = null;
  }
}
