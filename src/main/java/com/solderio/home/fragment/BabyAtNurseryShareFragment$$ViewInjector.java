/*
 * Binds the views of a BabyAtNurseryShareFragment layout to the fragment's fields and attaches
 * three click handlers. inject looks up each id in the source, casts the view to the field's type
 * and stores it on the target. reset clears those fields again, so the fields are usable only
 * between the two calls.
 */
package com.solderio.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class BabyAtNurseryShareFragment$$ViewInjector<T extends com.solderio.home.fragment.BabyAtNurseryShareFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source. Injection stops there, and every later field stays unset.
    view = finder.findRequiredView(source, R.id.listView, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.listView, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.headpic_notice, "field 'headpic_notice'");
    target.headpic_notice = finder.castView(view, R.id.headpic_notice, "field 'headpic_notice'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'");
    target.tv_notice = finder.castView(view, R.id.tv_notice, "field 'tv_notice'");
    // The description names both the field and count because this one view serves both. The same
    // view reference is reused for the listener right after the cast.
    view = finder.findRequiredView(source, R.id.rl_count, "field 'rl_count' and method 'count'");
    target.rl_count = finder.castView(view, R.id.rl_count, "field 'rl_count'");
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread's next pass, so a quick double tap runs count once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.count();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'evaluate'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Unlike count and search, evaluate receives the clicked view, which here is the
          // tv_status view itself.
          target.evaluate(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.search();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views and still reference the
   * target.
   */
  @Override public void reset(T target) {
    target.mPullRefreshListView = null;
    target.headpic_notice = null;
    target.tv_notice = null;
    target.rl_count = null;
    target.ll_search = null;
    target.tv_status = null;
    target.et_content = null;
    target.tv_search = null;
  }
}
