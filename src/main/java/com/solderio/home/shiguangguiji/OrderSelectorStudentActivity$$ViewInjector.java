/*
 * Binds the order student screen's views for ButterKnife: inject looks up each required view by id
 * in source, casts it, and stores it in the matching public field of the target. The select-all,
 * submit and left title-bar views also get a DebouncingOnClickListener that forwards each tap to
 * the target's onClick, which switches on the view id. The label strings passed to the finder only
 * describe the field in the error raised when a required view is absent. reset nulls all six
 * fields that inject assigned.
 */
package com.solderio.home.shiguangguiji;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class OrderSelectorStudentActivity$$ViewInjector<T extends com.solderio.home.shiguangguiji.OrderSelectorStudentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.tv_stu_name_class, "field 'tv_stu_name_class'");
    target.tv_stu_name_class = finder.castView(view, R.id.tv_stu_name_class, "field 'tv_stu_name_class'");
    view = finder.findRequiredView(source, R.id.is_select_all_tv, "field 'is_select_all_tv' and method 'onClick'");
    target.is_select_all_tv = finder.castView(view, R.id.is_select_all_tv, "field 'is_select_all_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tijiao_tv, "field 'tijiao_tv' and method 'onClick'");
    target.tijiao_tv = finder.castView(view, R.id.tijiao_tv, "field 'tijiao_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebar_left_iv' and method 'onClick'");
    target.titlebar_left_iv = finder.castView(view, R.id.titlebar_left_iv, "field 'titlebar_left_iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The right title-bar image gets no listener, and neither do rv or tv_stu_name_class; the
    // activity only hides or fills them.
    view = finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebar_right_iv'");
    target.titlebar_right_iv = finder.castView(view, R.id.titlebar_right_iv, "field 'titlebar_right_iv'");
  }

  @Override public void reset(T target) {
    target.rv = null;
    target.tv_stu_name_class = null;
    target.is_select_all_tv = null;
    target.tijiao_tv = null;
    target.titlebar_left_iv = null;
    target.titlebar_right_iv = null;
  }
}
