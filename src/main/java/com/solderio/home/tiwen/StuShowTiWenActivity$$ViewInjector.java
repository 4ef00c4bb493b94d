/*
 * Binds the views of StuShowTiWenActivity's layout to its public fields and wires two click
 * handlers, and clears those fields again on reset. inject looks up each id through the Finder,
 * which fails when a required view is absent, and casts it to the field's type. For iv_stu_add and
 * tv_back it attaches a DebouncingOnClickListener that forwards to toAdd or back. reset nulls only
 * the five fields, so the listeners stay on the views.
 */
package com.solderio.home.tiwen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.habit.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class StuShowTiWenActivity$$ViewInjector<T extends com.solderio.home.tiwen.StuShowTiWenActivity> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the Finder's error message when the view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.textView1, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.ll_zan_wu, "field 'll_zan_wu'");
    target.ll_zan_wu = finder.castView(view, R.id.ll_zan_wu, "field 'll_zan_wu'");
    // One looked-up view gets both the field and the click listener, so tapping iv_stu_add calls
    // toAdd.
    view = finder.findRequiredView(source, R.id.iv_stu_add, "field 'iv_stu_add' and method 'toAdd'");
    target.iv_stu_add = finder.castView(view, R.id.iv_stu_add, "field 'iv_stu_add'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.toAdd(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.rv_tiwen_list, "field 'pullRecyclerview'");
    target.pullRecyclerview = finder.castView(view, R.id.rv_tiwen_list, "field 'pullRecyclerview'");
    // tv_back has no field; it is looked up only so that the listener calling back can be
    // attached.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.back(v);
        }
      });
  }

  @Override public void reset(T target) {
    target.mTitleView = null;
    target.ll_zan_wu = null;
    target.iv_stu_add = null;
    target.tv_name = null;
    target.pullRecyclerview = null;
  }
}
