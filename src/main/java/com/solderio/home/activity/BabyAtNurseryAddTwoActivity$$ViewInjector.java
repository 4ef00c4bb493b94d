/*
 * Binds the activity's views to its public fields and wires its click handlers, as a ButterKnife
 * injector. inject looks up each id under source through finder, casts the view to the field's
 * type and assigns it. Five views get debounced click listeners that call methods on target. reset
 * later drops the field references, and inject must run before any of those fields are read.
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

public class BabyAtNurseryAddTwoActivity$$ViewInjector<T extends com.solderio.home.activity.BabyAtNurseryAddTwoActivity> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the id is missing, and the quoted text names the binding
    // for that failure message.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleViewT'");
    target.mTitleViewT = (TextView) finder.castView(view, R.id.title, "field 'mTitleViewT'");
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'mReceiverView'");
    target.mReceiverView = (TextView) finder.castView(view, R.id.tv_receiver, "field 'mReceiverView'");
    view = finder.findRequiredView(source, R.id.gridView_addpic, "field 'gridView_addpic'");
    target.gridView_addpic = (GridViewForScrollView) finder.castView(view, R.id.gridView_addpic, "field 'gridView_addpic'");
    view = finder.findRequiredView(source, R.id.et_edit, "field 'mContentView'");
    target.mContentView = (EditText) finder.castView(view, R.id.et_edit, "field 'mContentView'");
    // This view serves as both a field and a click target, so its description names both.
    view = finder.findRequiredView(source, R.id.add_contact, "field 'mAddContactView' and method 'selecteContact'");
    target.mAddContactView = (ImageView) finder.castView(view, R.id.add_contact, "field 'mAddContactView'");
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // quick double tap calls selecteContact only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selecteContact();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_class, "field 'mClassView'");
    target.mClassView = (TextView) finder.castView(view, R.id.tv_class, "field 'mClassView'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = (RelativeLayout) finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleView'");
    target.mTitleView = (TextView) finder.castView(view, R.id.tv_title, "field 'mTitleView'");
    // This view is looked up only to attach a listener and is kept in no field, so reset leaves it
    // alone.
    view = finder.findRequiredView(source, R.id.tv_complete, "method 'post'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.post();
        }
      });
    view = finder.findRequiredView(source, R.id.img_takephoto, "method 'takePhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // takePhoto and choosePictures take the clicked view, so p0 is passed on, while the
          // other handlers take no argument.
          target.takePhoto(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.img_pictures, "method 'choosePictures'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.choosePictures(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the field references are cleared, and the click listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.mTitleViewT = null;
    target.mReceiverView = null;
    target.gridView_addpic = null;
    target.mContentView = null;
    target.mAddContactView = null;
    target.mClassView = null;
    target.rl_bottom = null;
    target.mTitleView = null;
  }
}
