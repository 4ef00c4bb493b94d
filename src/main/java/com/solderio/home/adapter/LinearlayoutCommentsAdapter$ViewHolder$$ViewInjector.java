/*
 * Fills the two reply TextView fields of the comments ViewHolder by view id from the source view,
 * and reset sets both back to null.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class LinearlayoutCommentsAdapter$ViewHolder$$ViewInjector<T extends LinearlayoutCommentsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, naming the field, when the id is missing, and castView checks that
    // the view is a TextView.
    target.tv_replay_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_replay_name, "field 'tv_replay_name'"), R.id.tv_replay_name, "field 'tv_replay_name'");
    target.tv_replay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_replay, "field 'tv_replay'"), R.id.tv_replay, "field 'tv_replay'");
  }

  @Override public void reset(T target) {
    target.tv_replay_name = null;
    target.tv_replay = null;
  }
}
