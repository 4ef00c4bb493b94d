/*
 * Binds and clears the attach_tv view of AttachFileViewAdapterNew.MyViewHolder for ButterKnife.
 * inject finds the required view in source and casts it to the field's type, failing with the
 * field description if the view is absent, and reset sets the field back to null.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class AttachFileViewAdapterNew$MyViewHolder$$ViewInjector<T extends AttachFileViewAdapterNew.MyViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_attachfile = finder.castView((View) finder.findRequiredView(source, R.id.attach_tv, "field 'tv_attachfile'"), R.id.attach_tv, "field 'tv_attachfile'");
    }

    @Override
    public void reset(T target) {
        target.tv_attachfile = null;
    }
}
