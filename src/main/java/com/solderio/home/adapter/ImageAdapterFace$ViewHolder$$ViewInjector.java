/*
 * Binds ImageAdapterFace's row holder to its layout. inject looks up five views by id in the row,
 * the image, the delete icon and three text views, and casts each into the matching holder field.
 * reset sets all five back to null.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class ImageAdapterFace$ViewHolder$$ViewInjector<T extends ImageAdapterFace.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      View view;
      // The last argument names the field in the error raised when the layout lacks that id, so
      // gridview_img_face_layout must contain all five ids.
      view = finder.findRequiredView(source, R.id.img, "field 'img'");
      target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
      view = finder.findRequiredView(source, R.id.del_iv, "field 'del_iv'");
      target.del_iv = (ImageView) finder.castView(view, R.id.del_iv, "field 'del_iv'");
      view = finder.findRequiredView(source, R.id.relation_tv, "field 'relation_tv'");
      target.relation_tv = (TextView) finder.castView(view, R.id.relation_tv, "field 'relation_tv'");
      view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
      target.name_tv = (TextView) finder.castView(view, R.id.name_tv, "field 'name_tv'");
      view = finder.findRequiredView(source, R.id.agin_collection_tv, "field 'agin_collection_tv'");
      target.agin_collection_tv = (TextView) finder.castView(view, R.id.agin_collection_tv, "field 'agin_collection_tv'");
    }

    @Override public void reset(T target) {
      target.img = null;
      target.del_iv = null;
      target.relation_tv = null;
      target.name_tv = null;
      target.agin_collection_tv = null;
    }
  }
