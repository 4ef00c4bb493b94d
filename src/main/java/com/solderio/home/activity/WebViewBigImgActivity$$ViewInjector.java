/*
 * Binds a WebViewBigImgActivity's views. inject puts the pager, the two toolbars and the download
 * image into public fields. Clicks on the download image go to downloadOrOpenImage, and clicks on
 * the back view go to back. The back view is looked up only to attach its listener and is never
 * stored, so reset clears just the four stored fields.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class WebViewBigImgActivity$$ViewInjector<T extends WebViewBigImgActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder,  final T target,  Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
        target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.img_download, "field 'mDownloadImgView' and method 'downloadOrOpenImage'");
        target.mDownloadImgView = finder.castView(view, R.id.img_download, "field 'mDownloadImgView'");
        // The view passed on is the download image itself, whose tag holds the Photo currently
        // shown.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.downloadOrOpenImage(v);
            }
        });
        // Only a click listener is attached here, because the target has no field for this view.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.back();
            }
        });
    }

    @Override public void reset(T target) {
        target.mViewPager = null;
        target.toolbar_top = null;
        target.toolbar = null;
        target.mDownloadImgView = null;
    }
}
