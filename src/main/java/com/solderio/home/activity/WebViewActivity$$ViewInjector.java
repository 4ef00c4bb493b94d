/*
 * Binds a WebViewActivity's views once its layout is set. inject looks up three required views by
 * id, casts each into the matching public field and sends clicks on the back view to close. reset
 * clears the same three fields.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class WebViewActivity$$ViewInjector<T extends WebViewActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder,  final T target,  Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is not in the
        // source's view tree, so the layout must contain every one of these ids.
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
        target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'close'");
        target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
        // The debouncing listener drops a click that arrives before an earlier one has finished
        // being handled, so rapid taps do not call close repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.close(v);
            }
        });
    }

    @Override public void reset(T target) {
        target.tv_content = null;
        target.textView1 = null;
        target.tv_back = null;
    }
}
