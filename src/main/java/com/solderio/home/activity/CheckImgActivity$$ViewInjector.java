/*
 * Binds the views of CheckImgActivity's layout to its public fields and wires its click handling,
 * using ButterKnife's finder to look each view up by id inside the given source. inject assigns
 * the pager, both toolbars, the two icons, the page indicator and the loading layout. It then
 * attaches debounced click listeners that forward to downloadOrOpenImage, back and
 * collectionPhotoOrCancle. reset clears only the stored fields and leaves the listeners on their
 * views.
 */
package com.solderio.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class CheckImgActivity$$ViewInjector<T extends CheckImgActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a missing id makes the finder throw instead of returning null;
   * the text argument names the field or method the view was wanted for.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // img_download is both kept in a field and made clickable, so one lookup serves both bindings.
    view = finder.findRequiredView(source, R.id.img_download, "field 'mDownloadImgView' and method 'downloadOrOpenImage'");
    target.mDownloadImgView = finder.castView(view, R.id.img_download, "field 'mDownloadImgView'");
    // DebouncingOnClickListener suppresses clicks fired in quick succession, so a rapid double tap
    // starts one download request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.downloadOrOpenImage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_collection, "field 'mCollectionView'");
    target.mCollectionView = finder.castView(view, R.id.img_collection, "field 'mCollectionView'");
    view = finder.findRequiredView(source, R.id.indicator_tv, "field 'mIndicatorView'");
    target.mIndicatorView = finder.castView(view, R.id.indicator_tv, "field 'mIndicatorView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading, "field 'mLoadingLayout'");
    // The back and collection controls are only clickable; no field holds them, so reset has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_collection, "method 'collectionPhotoOrCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.collectionPhotoOrCancle(p0);
      }
    });
  }

  /**
   * Nulls every field that inject assigned, but does not remove the click listeners from their
   * views.
   */
  @Override public void reset(T target) {
    target.mViewPager = null;
    target.toolbar_top = null;
    target.toolbar = null;
    target.mDownloadImgView = null;
    target.mCollectionView = null;
    target.mIndicatorView = null;
    target.mLoadingLayout = null;
  }
}
