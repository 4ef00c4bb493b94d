/*
 * Binds the two ImageViews of a grid-cell holder from its row view: inject looks up each required
 * id in the source view and casts it into the holder's image or isSelect field, and reset clears
 * both fields back to null.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class DSLVImageGridAdapter$ViewHolder$$ViewInjector<T extends DSLVImageGridAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.image = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_image, "field 'image'"), R.id.iv_image, "field 'image'");
        target.isSelect = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_isselected, "field 'isSelect'"), R.id.iv_isselected, "field 'isSelect'");
    }

    @Override
    public void reset(T target) {
        target.image = null;
        target.isSelect = null;
    }
}
