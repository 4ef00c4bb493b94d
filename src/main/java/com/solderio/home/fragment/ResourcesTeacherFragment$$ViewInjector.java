/*
 * Binds the pull-to-refresh list and the empty-state image of ResourcesTeacherFragment's layout
 * into its public fields. inject resolves each required id and casts it to the field's type, and
 * reset sets both fields back to null.
 */
package com.solderio.home.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ResourcesTeacherFragment$$ViewInjector<T extends ResourcesTeacherFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView_info, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.listView_info, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
    target.iv_empty = (ImageView) finder.castView(view, R.id.iv_empty, "field 'iv_empty'");
  }

  @Override public void reset(T target) {
    target.mListView = null;
    target.iv_empty = null;
  }
}
