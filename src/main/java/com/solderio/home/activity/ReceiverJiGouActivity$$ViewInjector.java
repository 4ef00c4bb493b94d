/*
 * ButterKnife binder for ReceiverJiGouActivity. inject finds each required view in source and
 * stores it in the activity field of the same name. It routes debounced clicks on the close and
 * complete views to back and Complete. reset clears all eight fields. The activity calls inject
 * from onCreate right after setting its layout, so every id here must exist in that layout.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ReceiverJiGouActivity$$ViewInjector<T extends ReceiverJiGouActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The close and complete views are both stored and clickable, so one found view is used for
    // the field and for the listener. The description names both bindings for error messages.
    view = (View) finder.findRequiredView(source, R.id.sender_close, "field 'sender_close' and method 'back'");
    target.sender_close = finder.castView(view, R.id.sender_close, "field 'sender_close'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'Complete'");
    target.tv_complete = finder.castView(view, R.id.tv_complete, "field 'tv_complete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Complete();
        }
      });
    // The tab container, bottom bar, radio group and three radio buttons are fields only. The
    // activity attaches its own checked-change listener to the group in initData.
    target.tab_content = finder.castView((View) finder.findRequiredView(source, R.id.tab_content, "field 'tab_content'"), R.id.tab_content, "field 'tab_content'");
    target.bottom_linear = finder.castView((View) finder.findRequiredView(source, R.id.bottom_linear, "field 'bottom_linear'"), R.id.bottom_linear, "field 'bottom_linear'");
    target.bottomRg = finder.castView((View) finder.findRequiredView(source, R.id.bottomRg, "field 'bottomRg'"), R.id.bottomRg, "field 'bottomRg'");
    target.rbOne = finder.castView((View) finder.findRequiredView(source, R.id.rbOne, "field 'rbOne'"), R.id.rbOne, "field 'rbOne'");
    target.rbTwo = finder.castView((View) finder.findRequiredView(source, R.id.rbTwo, "field 'rbTwo'"), R.id.rbTwo, "field 'rbTwo'");
    target.rbThree = finder.castView((View) finder.findRequiredView(source, R.id.rbThree, "field 'rbThree'"), R.id.rbThree, "field 'rbThree'");
  }

  /**
   * Listeners added in inject stay attached after reset; only the field references are cleared.
   */
  @Override public void reset(T target) {
    target.sender_close = null;
    target.tv_complete = null;
    target.tab_content = null;
    target.bottom_linear = null;
    target.bottomRg = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
  }
}
