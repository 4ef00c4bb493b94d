/*
 * Binds the views of ResourceShowActivity2's layout to its public fields and wires its two back
 * buttons. inject looks up each id in source through the finder, which fails when a required view
 * is missing, and casts the view to the field's type. The strings passed along only label the
 * field in such errors. Both back buttons share one click path into target.onClick, which tells
 * them apart by id. reset nulls every field that inject set.
 */
package com.solderio.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ResourceShowActivity2$$ViewInjector<T extends com.solderio.home.activity.ResourceShowActivity2> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.rl_title = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
        // The field is filled from the layout id x5_webview, so renaming either one means changing
        // the other as well.
        target.webview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.x5_webview, "field 'webview'"), R.id.x5_webview, "field 'webview'");
        target.textView1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView1, "field 'textView1'"), R.id.textView1, "field 'textView1'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
        target.tv_back = (TextView) finder.castView(view, R.id.tv_back, "field 'tv_back'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onClick once. The clicked view is passed on, and onClick switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_back2, "field 'tv_back2' and method 'onClick'");
        target.tv_back2 = (TextView) finder.castView(view, R.id.tv_back2, "field 'tv_back2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override public void reset(T target) {
        target.rl_title = null;
        target.webview = null;
        target.textView1 = null;
        target.tv_back = null;
        target.tv_back2 = null;
    }
}
