/*
 * Binds the activity's views by resource id into its public fields and wires a debounced click on
 * the back view to the activity's cliclButton method. reset later clears those fields.
 */
package com.solderio.home.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class FaceNoImageMainActivity$$ViewInjector<T extends com.solderio.home.attendance.FaceNoImageMainActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails the whole inject when its id is absent from source, so every id
   * listed here must exist in the inflated layout; the string names the field for that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = (TextView) finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.rv_student, "field 'rv_student'");
    target.rv_student = (RecyclerView) finder.castView(view, R.id.rv_student, "field 'rv_student'");
    view = finder.findRequiredView(source, R.id.sv_attendance, "field 'sv_attendance'");
    target.sv_attendance = (PullToRefreshScrollView) finder.castView(view, R.id.sv_attendance, "field 'sv_attendance'");
    view = finder.findRequiredView(source, R.id.rg_attendance, "field 'rg_attendance'");
    target.rg_attendance = (RadioGroup) finder.castView(view, R.id.rg_attendance, "field 'rg_attendance'");
    view = finder.findRequiredView(source, R.id.rb_attendance1, "field 'rb_attendance1'");
    target.rb_attendance1 = (RadioButton) finder.castView(view, R.id.rb_attendance1, "field 'rb_attendance1'");
    view = finder.findRequiredView(source, R.id.rb_attendance2, "field 'rb_attendance2'");
    target.rb_attendance2 = (RadioButton) finder.castView(view, R.id.rb_attendance2, "field 'rb_attendance2'");
    // tv_back is not stored in a field and only gets the listener. DebouncingOnClickListener drops
    // rapid repeat taps before calling cliclButton with the clicked view.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'cliclButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cliclButton(
            p0
          );
        }
      });
  }

  /**
   * Nulls the seven bound fields but leaves the listener on tv_back attached, so reset alone does
   * not stop further clicks reaching the target.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tips = null;
    target.rv_student = null;
    target.sv_attendance = null;
    target.rg_attendance = null;
    target.rb_attendance1 = null;
    target.rb_attendance2 = null;
  }
}
