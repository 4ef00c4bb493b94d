/*
 * Connects a RvAdapter.ViewHolder to its row layout: inject looks up the title text, the arrow
 * image and the nested list by id inside the source view and stores them in the holder's fields,
 * and reset sets the same three fields back to null. findRequiredView fails when an id is absent,
 * so the row layout must contain all three ids.
 */
package com.solderio.home.rvtwo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class RvAdapter$ViewHolder$$ViewInjector<T extends RvAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.iv_jiantou, "field 'iv_jiantou'");
        target.iv_jiantou = finder.castView(view, R.id.iv_jiantou, "field 'iv_jiantou'");
        // The view with id rv_item goes into rvItemItem; the quoted string is the field name
        // reported if the lookup fails.
        view = finder.findRequiredView(source, R.id.rv_item, "field 'rvItemItem'");
        target.rvItemItem = finder.castView(view, R.id.rv_item, "field 'rvItemItem'");
    }

    @Override
    public void reset(T target) {
        target.tv_title = null;
        target.iv_jiantou = null;
        target.rvItemItem = null;
    }
}
