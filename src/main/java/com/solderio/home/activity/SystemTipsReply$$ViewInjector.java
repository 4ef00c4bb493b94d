/*
 * Binds the reply list and the reply container of SystemTipsReply, and routes clicks on the back
 * view to its back method through a debouncing listener that ignores repeated taps arriving in
 * quick succession. reset clears only the two fields; the click listener stays attached to the
 * back view.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class SystemTipsReply$$ViewInjector<T extends SystemTipsReply> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mListView = finder.castView(finder.findRequiredView(source, R.id.listView_reply_more, "field 'mListView'"), R.id.listView_reply_more, "field 'mListView'");
        target.mReplyLayout = finder.castView(finder.findRequiredView(source, R.id.rl_reply, "field 'mReplyLayout'"), R.id.rl_reply, "field 'mReplyLayout'");
        ((View) finder.findRequiredView(source, R.id.tv_back, "method 'back'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View view) {
                        target.back(view);
                    }
                });
    }

    @Override public void reset(T target) {
        target.mListView = null;
        target.mReplyLayout = null;
    }
}
