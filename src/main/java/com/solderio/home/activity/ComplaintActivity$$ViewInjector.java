/*
 * Binds the views of the complaint screen's layout into the public fields of a ComplaintActivity
 * and wires four of them to its click handlers. `inject` looks up each view by id from `source`
 * through the ButterKnife finder, casts it into the target field and, for the submit, back, camera
 * and gallery views, attaches a debounced listener that calls the matching activity method.
 * `reset` drops every bound view reference, so the two methods must be kept in step whenever a
 * field is added or removed. `inject` can only succeed after the layout holding these ids has been
 * set on the source.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.GridViewForScrollView;

public class ComplaintActivity$$ViewInjector<T extends com.solderio.home.activity.ComplaintActivity> implements ButterKnife.Injector<T> {
  /**
   * `findRequiredView` fails instead of returning null when an id is absent, so every field
   * assigned here is non-null after a successful inject; the last string argument only names the
   * field and method in that failure message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onSubmit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    // DebouncingOnClickListener swallows taps that arrive right after a previous one, so a quick
    // double tap on submit produces a single `onSubmit` call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSubmit();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBack(
            p0
          );
        }
      });
    // The views from here to the end get fields only; their click handling, if any, is set up by
    // the activity itself.
    view = finder.findRequiredView(source, R.id.otherLeave, "field 'otherLeave'");
    target.otherLeave = finder.castView(view, R.id.otherLeave, "field 'otherLeave'");
    view = finder.findRequiredView(source, R.id.tv_leave_type_name, "field 'tv_leave_type_name'");
    target.tv_leave_type_name = finder.castView(view, R.id.tv_leave_type_name, "field 'tv_leave_type_name'");
    view = finder.findRequiredView(source, R.id.leave_type_selector_iv, "field 'leave_type_selector_iv'");
    target.leave_type_selector_iv = finder.castView(view, R.id.leave_type_selector_iv, "field 'leave_type_selector_iv'");
    view = finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'takePhoto'");
    target.img_takephoto = finder.castView(view, R.id.img_takephoto, "field 'img_takephoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.takePhoto(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.img_pictures, "field 'img_pictures' and method 'choosePictures'");
    target.img_pictures = finder.castView(view, R.id.img_pictures, "field 'img_pictures'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.choosePictures(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.gridView_addpic, "field 'gridView_addpic'");
    target.gridView_addpic = finder.castView(view, R.id.gridView_addpic, "field 'gridView_addpic'");
  }

  /**
   * Clears every field bound in `inject`; listeners already attached to the views are left in
   * place.
   */
  @Override public void reset(T target) {
    target.mSubmit = null;
    target.tvBack = null;
    target.otherLeave = null;
    target.tv_leave_type_name = null;
    target.leave_type_selector_iv = null;
    target.img_takephoto = null;
    target.img_pictures = null;
    target.rl_bottom = null;
    target.gridView_addpic = null;
  }
}
