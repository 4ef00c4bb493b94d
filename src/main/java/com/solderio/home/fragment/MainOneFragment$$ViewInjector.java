/*
 * Binds four views of an inflated layout to the matching fields of a MainOneFragment, and clears
 * them again. inject looks each view up by id through the finder and casts it to the field's type,
 * passing a text that names the field for the error raised when the view is absent.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class MainOneFragment$$ViewInjector<T extends com.solderio.home.fragment.MainOneFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mPullRefreshListView = finder.castView((View) finder.findRequiredView(source, R.id.listView_info, "field 'mPullRefreshListView'"), R.id.listView_info, "field 'mPullRefreshListView'");
    target.mTitleLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'mTitleLayout'"), R.id.rl_title, "field 'mTitleLayout'");
    target.mTitleLayout2 = finder.castView((View) finder.findRequiredView(source, R.id.rl_title2, "field 'mTitleLayout2'"), R.id.rl_title2, "field 'mTitleLayout2'");
    target.mRootLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_root, "field 'mRootLayout'"), R.id.rl_root, "field 'mRootLayout'");
  }

  /**
   * Nulls exactly the fields that inject sets, so after reset the fragment keeps no reference to
   * those views.
   */
  @Override public void reset(T target) {
    target.mPullRefreshListView = null;
    target.mTitleLayout = null;
    target.mTitleLayout2 = null;
    target.mRootLayout = null;
  }
}
