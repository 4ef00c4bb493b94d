/*
 * Binds the publish screen's views and click handlers onto the activity. inject looks up each view
 * by id, casts it into the matching public field, and wraps each click action in a
 * DebouncingOnClickListener so that rapid repeated taps give a single call. reset nulls the same
 * fields again. findRequiredView throws when an id is absent from the inflated layout, so the
 * layout must contain every id used here.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.GridViewForScrollView;

public class CookBookRecipesPublishActivity$$ViewInjector<T extends com.solderio.home.activity.CookBookRecipesPublishActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.textView1, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv_cookbook_title, "field 'tv_cookbook_title'");
    target.tv_cookbook_title = finder.castView(view, R.id.tv_cookbook_title, "field 'tv_cookbook_title'");
    view = finder.findRequiredView(source, R.id.gridView_cookbook, "field 'gridView_cookbook'");
    target.gridView_cookbook = finder.castView(view, R.id.gridView_cookbook, "field 'gridView_cookbook'");
    // The take-photo image is both stored in a field and wired to takePhoto. The description
    // string names both, so an error about the missing view points at each use.
    view = finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'takePhoto'");
    target.img_takephoto = finder.castView(view, R.id.img_takephoto, "field 'img_takephoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.takePhoto(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_pictures, "field 'img_pictures' and method 'choosePictures'");
    target.img_pictures = finder.castView(view, R.id.img_pictures, "field 'img_pictures'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.choosePictures(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    // The publish and back views are only clicked, never stored in fields, so reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_publish, "method 'post'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.post();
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
   * Clears only the stored view fields; the click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.mTitleView = null;
    target.tv_cookbook_title = null;
    target.gridView_cookbook = null;
    target.img_takephoto = null;
    target.img_pictures = null;
    target.rl_bottom = null;
  }
}
