/*
 * Binds the two views that ResourcesMainFragment needs from its layout into its package-visible
 * fields. inject looks up each required id through the finder and casts the view to the field's
 * type, labelling each lookup with the field it fills. reset sets both fields back to null so the
 * fragment no longer holds its old views.
 */
package com.solderio.home.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.flyco.tablayout.CommonTabLayout;

public class ResourcesMainFragment$$ViewInjector<T extends ResourcesMainFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout_king, "field 'tabLayoutKing'");
    target.tabLayoutKing = (CommonTabLayout) finder.castView(view, R.id.tabLayout_king, "field 'tabLayoutKing'");
    view = finder.findRequiredView(source, R.id.viewPager_tabLayout, "field 'viewPagerTabLayout'");
    target.viewPagerTabLayout = (ViewPager) finder.castView(view, R.id.viewPager_tabLayout, "field 'viewPagerTabLayout'");
  }

  @Override public void reset(T target) {
    target.tabLayoutKing = null;
    target.viewPagerTabLayout = null;
  }
}
