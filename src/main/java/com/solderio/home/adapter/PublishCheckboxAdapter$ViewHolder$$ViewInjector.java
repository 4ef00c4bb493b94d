/*
 * Binds the two views of one PublishCheckboxAdapter row to its holder through ButterKnife. inject
 * looks each view up by id in the row and stores it in the holder's fields, and reset clears both
 * fields again.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class PublishCheckboxAdapter$ViewHolder$$ViewInjector<T extends PublishCheckboxAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails, with the quoted field name in its message, if the row layout has
        // no view with this id.
        view = (View) finder.findRequiredView(source, R.id.img_check, "field 'img_check'");
        target.img_check = (CheckBox) finder.castView(view, R.id.img_check, "field 'img_check'");
        view = (View) finder.findRequiredView(source, R.id.tv_popup, "field 'tv_popup'");
        target.tv_popup = (TextView) finder.castView(view, R.id.tv_popup, "field 'tv_popup'");
    }

    @Override
    public void reset(T target) {
        target.img_check = null;
        target.tv_popup = null;
    }
}
