/*
 * Binds MessageActivity's views and click handlers. inject looks up each required view in source
 * by resource id and casts it into the matching public field of the target. It then attaches
 * debounced click listeners that forward to the activity's methods, and reset clears the fields
 * that inject filled. findRequiredView reports an error naming the quoted field or method
 * description when the layout lacks that id, so the layout must contain every id listed here.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class MessageActivity$$ViewInjector<T extends MessageActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup of notice_edit serves both the stored field and the listener that calls
        // editMessage.
        view = finder.findRequiredView(source, R.id.notice_edit, "field 'mEditView' and method 'editMessage'");
        target.mEditView = finder.castView(view, R.id.notice_edit, "field 'mEditView'");
        // Debouncing suppresses rapid repeat clicks, so a quick double tap runs editMessage once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.editMessage();
          }
        });
        target.mReplyLayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_reply, "field 'mReplyLayout'"), R.id.rl_reply, "field 'mReplyLayout'");
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        // tv_search is kept as a field and also wired to search(View), which hides the keyboard
        // and posts the search text.
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'search'");
        target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.search(p0);
          }
        });
        target.et_content = finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'et_content'"), R.id.et_content, "field 'et_content'");
        // iv_pen and tv_back only get listeners and no field holds them, so reset has nothing of
        // theirs to clear.
        view = finder.findRequiredView(source, R.id.iv_pen, "method 'sendMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.sendMessage(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.back(p0);
          }
        });
      }

  /**
   * Clears only the five view fields that inject assigned; the listeners stay attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.mEditView = null;
    target.mReplyLayout = null;
    target.tv_title = null;
    target.tv_search = null;
    target.et_content = null;
  }
}
