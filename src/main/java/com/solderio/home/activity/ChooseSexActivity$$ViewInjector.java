/*
 * Binds ChooseSexActivity's views by id. The radio group and its two buttons go into the
 * activity's public fields, and the save and back views get debouncing click listeners that call
 * save(View) and back(View). Each findRequiredView call is given a text naming the field or method
 * it binds. reset sets the three view fields back to null and leaves the click listeners in place.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ChooseSexActivity$$ViewInjector<T extends ChooseSexActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radioGroup_sex, "field 'radioGroup_sex'");
    target.radioGroup_sex = finder.castView(view, R.id.radioGroup_sex, "field 'radioGroup_sex'");
    view = finder.findRequiredView(source, R.id.radio1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.radio1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.radio2, "field 'radio2'");
    target.radio2 = finder.castView(view, R.id.radio2, "field 'radio2'");
    // tv_save is not kept in a field; it is looked up only to attach its listener.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.save(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.back(clickedView);
        }
      });
  }

  @Override public void reset(T target) {
    target.radioGroup_sex = null;
    target.radio1 = null;
    target.radio2 = null;
  }
}
