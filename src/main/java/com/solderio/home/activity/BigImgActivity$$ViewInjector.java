/*
 * Binds the views of a BigImgActivity target to its fields and routes their clicks to its methods.
 * inject looks up each required view by id in the source, casts it to the field's type and, for
 * clickable views, attaches a DebouncingOnClickListener that calls a method on the target. reset
 * nulls the same eleven fields. inject has to run before the target touches any of these fields,
 * which is why BigImgActivity.onCreate calls ButterKnife.inject right after setContentView.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BigImgActivity$$ViewInjector<T extends com.solderio.home.activity.BigImgActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws if the id is missing from the source instead of returning null. The
   * quoted text only names the binding in that error message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached before the next lookup
    // reassigns it.
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'mPraiseView' and method 'addOrCanclePraise'");
    target.mPraiseView = finder.castView(view, R.id.tv_zan, "field 'mPraiseView'");
    // The debouncing listener ignores extra clicks that arrive right after one it has handled, so
    // a double tap sends only one praise request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed on because the target reads the Photo stored in the view's
          // tag.
          target.addOrCanclePraise(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_download, "field 'mDownloadImgView' and method 'downloadOrOpenImage'");
    target.mDownloadImgView = finder.castView(view, R.id.img_download, "field 'mDownloadImgView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.downloadOrOpenImage(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_collection, "field 'mCollectionView'");
    target.mCollectionView = finder.castView(view, R.id.img_collection, "field 'mCollectionView'");
    view = finder.findRequiredView(source, R.id.tv_replay, "field 'mReplyCountView' and method 'toggleReplyLayout'");
    target.mReplyCountView = finder.castView(view, R.id.tv_replay, "field 'mReplyCountView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // toggleReplyLayout takes no argument, so the clicked view is dropped here.
          target.toggleReplyLayout();
        }
      });
    view = finder.findRequiredView(source, R.id.indicator_tv, "field 'mIndicatorView' and method 'photoDetail'");
    target.mIndicatorView = finder.castView(view, R.id.indicator_tv, "field 'mIndicatorView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.photoDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'll_collection' and method 'collectionPhotoOrCancle'");
    target.ll_collection = finder.castView(view, R.id.ll_collection, "field 'll_collection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.collectionPhotoOrCancle(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_replay, "field 'mReplyLayout'");
    target.mReplyLayout = finder.castView(view, R.id.rl_replay, "field 'mReplyLayout'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading, "field 'mLoadingLayout'");
    // tv_back has a click binding but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Nulls every field that inject assigned. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.mViewPager = null;
    target.toolbar_top = null;
    target.toolbar = null;
    target.mPraiseView = null;
    target.mDownloadImgView = null;
    target.mCollectionView = null;
    target.mReplyCountView = null;
    target.mIndicatorView = null;
    target.ll_collection = null;
    target.mReplyLayout = null;
    target.mLoadingLayout = null;
  }
}
