/*
 * Binds views from CardDescActivity's layout into the activity's public fields and routes both
 * back buttons to its onClick. The reset method clears the same five fields.
 */
package com.solderio.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class CardDescActivity$$ViewInjector<T extends CardDescActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup throws at once, with the given description, if the id is missing
        // from the layout. So every field assigned here is non-null once inject returns.
        View view;
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
        view = finder.findRequiredView(source, R.id.x5_webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.x5_webview, "field 'webview'");
        view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
        target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
        target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });

        // tv_back2 shares the same onClick as tv_back, and the activity tells the two apart by
        // view id.
        view = finder.findRequiredView(source, R.id.tv_back2, "field 'tv_back2' and method 'onClick'");
        target.tv_back2 = finder.castView(view, R.id.tv_back2, "field 'tv_back2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });

    }

    @Override
    public void reset(T target) {
        // After this the activity holds no view references, so it must not touch these fields
        // until the next inject.
        target.rl_title = null;
        target.webview = null;
        target.textView1 = null;
        target.tv_back = null;
        target.tv_back2 = null;
    }
}
