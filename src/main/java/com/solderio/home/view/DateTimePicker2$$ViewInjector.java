/*
 * ButterKnife injector for DateTimePicker2: inject looks up the picker view in source and stores
 * it in target.picker, then gives the cancel and sure buttons click listeners that both forward to
 * target.OnClick, which tells them apart by view id. reset clears only the picker field.
 */
package com.solderio.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

public class DateTimePicker2$$ViewInjector<T extends com.solderio.home.view.DateTimePicker2> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain picker, cancel and sure.
    view = finder.findRequiredView(source, R.id.picker, "field 'picker'");
    target.picker = (SingleDateAndTimePicker) finder.castView(view, R.id.picker, "field 'picker'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'OnClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sure, "method 'OnClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.picker = null;
  }
}
