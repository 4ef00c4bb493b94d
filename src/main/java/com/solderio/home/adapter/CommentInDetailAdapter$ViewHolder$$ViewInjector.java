/*
 * Binds the three text views of a CommentInDetailAdapter row holder (name, reply text and time) by
 * id through ButterKnife's Finder. Each lookup is required, so a layout missing one makes inject
 * fail with the quoted field name; reset nulls all three so the holder lets go of the row.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class CommentInDetailAdapter$ViewHolder$$ViewInjector<T extends CommentInDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_replay_name, "field 'tv_replay_name'");
    target.tv_replay_name = finder.castView(view, R.id.tv_replay_name, "field 'tv_replay_name'");
    view = finder.findRequiredView(source, R.id.tv_replay, "field 'tv_replay'");
    target.tv_replay = finder.castView(view, R.id.tv_replay, "field 'tv_replay'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  @Override public void reset(T target) {
    target.tv_replay_name = null;
    target.tv_replay = null;
    target.tv_time = null;
  }
}
