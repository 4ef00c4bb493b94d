/*
 * Binds the two view fields of AboutMeAdapter.ViewHolder from an inflated row and clears them
 * again. img_pic is looked up under R.id.new_message, not an id of its own name, and castView
 * infers each field's type.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class AboutMeAdapter$ViewHolder$$ViewInjector<T extends AboutMeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.new_message, "field 'img_pic'");
        target.img_pic = finder.castView(view, R.id.new_message, "field 'img_pic'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    }

    /**
     * Drops both references so the holder no longer holds the row's views.
     */
    @Override public void reset(T target) {
        target.img_pic = null;
        target.tv_title = null;
    }
}
