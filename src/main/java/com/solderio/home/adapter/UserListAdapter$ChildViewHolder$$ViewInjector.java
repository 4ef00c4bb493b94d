/*
 * Binds the CheckBox with id R.id.cb to the checkView field of a UserListAdapter.ChildViewHolder,
 * failing with the field's description if that view is missing. reset clears the field to null.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class UserListAdapter$ChildViewHolder$$ViewInjector<T extends UserListAdapter.ChildViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cb, "field 'checkView'");
        target.checkView = finder.castView(view, R.id.cb, "field 'checkView'");
    }

    @Override public void reset(T target) {
        target.checkView = null;
    }
}
