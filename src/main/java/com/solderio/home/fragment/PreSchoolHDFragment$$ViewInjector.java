/*
 * Binds a PreSchoolHDFragment's views from an inflated layout and later clears them. inject looks
 * up each required view by resource id and casts it into the matching fragment field. It also
 * gives the publish image a debounced click listener that calls the fragment's click method. reset
 * nulls the same six fields, so the fragment drops its references to those views.
 */
package com.solderio.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class PreSchoolHDFragment$$ViewInjector<T extends PreSchoolHDFragment> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails when source has no view with the id; the quoted text only names the
     * field in that failure message.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fl_top, "field 'fl_top'");
        target.fl_top = finder.castView(view, R.id.fl_top, "field 'fl_top'");
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
        target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
        view = finder.findRequiredView(source, R.id.iv_center, "field 'iv_center'");
        target.iv_center = finder.castView(view, R.id.iv_center, "field 'iv_center'");
        view = finder.findRequiredView(source, R.id.top_tv, "field 'top_tv'");
        target.top_tv = finder.castView(view, R.id.top_tv, "field 'top_tv'");
        view = finder.findRequiredView(source, R.id.bottom_tv, "field 'bottom_tv'");
        target.bottom_tv = finder.castView(view, R.id.bottom_tv, "field 'bottom_tv'");
        view = finder.findRequiredView(source, R.id.iv_publish, "field 'iv_publish' and method 'click'");
        target.iv_publish = finder.castView(view, R.id.iv_publish, "field 'iv_publish'");
        // The debouncing listener ignores repeat taps until the previous one has been handled, so
        // a fast double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click();
            }
        });
    }

    /**
     * Clears exactly the fields that inject set; the click listener stays on the view itself.
     */
    @Override public void reset(T target) {
        target.fl_top = null;
        target.mConvenientBanner = null;
        target.iv_center = null;
        target.top_tv = null;
        target.bottom_tv = null;
        target.iv_publish = null;
    }
}
