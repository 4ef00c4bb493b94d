/*
 * Binds PublishPhotoActivity's public view fields and click handlers to the views in its content
 * layout. The activity calls ButterKnife.inject(this) after setContentView, and inject then runs
 * once. It looks up each required view by id and casts it to the field's type, and clickable views
 * get a DebouncingOnClickListener that forwards the click to the matching activity method. reset
 * clears the same fields afterwards.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.GridViewForScrollView;

public class PublishPhotoActivity$$ViewInjector<T extends com.solderio.home.activity.PublishPhotoActivity>
    implements ButterKnife.Injector<T> {

  /**
   * Works through the ids one after another, so every field is set before any of the activity code
   * that runs after inject reads it. For views that have both a field and a handler, the looked-up
   * view is kept in the local view variable, which avoids a second lookup before its listener is
   * attached.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is the description ButterKnife puts in its error when the id is not found in
    // the source, so it names both the field and the method that depend on this view.
    view = finder.findRequiredView(source, R.id.spinner_type, "field 'spinner_type' and method 'typeClick'");
    target.spinner_type = finder.castView(view, R.id.spinner_type, "field 'spinner_type'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.typeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.spinner_class, "field 'spinner_class' and method 'classClick'");
    target.spinner_class = finder.castView(view, R.id.spinner_class, "field 'spinner_class'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.classClick(p0);
        }
      });
    // divider_class is assigned the found View with no cast, because the activity only toggles its
    // visibility.
    target.divider_class = finder.findRequiredView(source, R.id.divider_class, "field 'divider_class'");
    // For fields with no click handler, the lookup and the cast happen in one expression.
    target.mNameView = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mNameView'"), R.id.tv_title, "field 'mNameView'");
    target.mDescriptionView = finder.castView(finder.findRequiredView(source, R.id.tv_edit, "field 'mDescriptionView'"), R.id.tv_edit, "field 'mDescriptionView'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'postAlbums'");
    target.tv_publish = finder.castView(view, R.id.tv_publish, "field 'tv_publish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.postAlbums(p0);
        }
      });
    target.mTitleView = finder.castView(finder.findRequiredView(source, R.id.textView1, "field 'mTitleView'"), R.id.textView1, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'takePhoto'");
    target.img_takephoto = finder.castView(view, R.id.img_takephoto, "field 'img_takephoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.takePhoto(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_pictures, "field 'img_pictures' and method 'choosePictures'");
    target.img_pictures = finder.castView(view, R.id.img_pictures, "field 'img_pictures'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.choosePictures(p0);
        }
      });
    target.rl_bottom = finder.castView(finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'"), R.id.rl_bottom, "field 'rl_bottom'");
    target.gridView_addpic = finder.castView(finder.findRequiredView(source, R.id.gridView_addpic, "field 'gridView_addpic'"), R.id.gridView_addpic, "field 'gridView_addpic'");
    target.biaoqian_chengzhang_ll = finder.castView(finder.findRequiredView(source, R.id.biaoqian_chengzhang_ll, "field 'biaoqian_chengzhang_ll'"), R.id.biaoqian_chengzhang_ll, "field 'biaoqian_chengzhang_ll'");
    view = finder.findRequiredView(source, R.id.biaoqian_type, "field 'biaoqian_type' and method 'typeBiaoQianClick'");
    target.biaoqian_type = finder.castView(view, R.id.biaoqian_type, "field 'biaoqian_type'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.typeBiaoQianClick(p0);
        }
      });
    target.tv_table_tips = finder.castView(finder.findRequiredView(source, R.id.tv_table_tips, "field 'tv_table_tips'"), R.id.tv_table_tips, "field 'tv_table_tips'");
    // The back view gets only a click binding and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
  }

  /**
   * Nulls every field that inject assigned, which drops the activity's references to its views.
   * The click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.spinner_type = null;
    target.spinner_class = null;
    target.divider_class = null;
    target.mNameView = null;
    target.mDescriptionView = null;
    target.tv_publish = null;
    target.mTitleView = null;
    target.img_takephoto = null;
    target.img_pictures = null;
    target.rl_bottom = null;
    target.gridView_addpic = null;
    target.biaoqian_chengzhang_ll = null;
    target.biaoqian_type = null;
    target.tv_table_tips = null;
  }
}
