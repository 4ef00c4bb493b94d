/*
 * Binds the activity's view fields and click handlers. inject looks up each id in the source,
 * casts the view into the matching field on the target, and attaches debounced click listeners
 * that call back, next, pre and todayCuisine. reset clears the five field references afterwards.
 */
package com.solderio.home.tiwen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class TeacherTiWenActivity$$ViewInjector<T extends TeacherTiWenActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so if the layout lacks an id ButterKnife fails during injection,
    // and the quoted text names the field or method in its error.
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.textView1, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv_cookbook_title, "field 'tv_cookbook_title'");
    target.tv_cookbook_title = finder.castView(view, R.id.tv_cookbook_title, "field 'tv_cookbook_title'");
    view = finder.findRequiredView(source, R.id.rv_tiwen_list, "field 'rv_tiwen_list'");
    target.rv_tiwen_list = finder.castView(view, R.id.rv_tiwen_list, "field 'rv_tiwen_list'");
    view = finder.findRequiredView(source, R.id.empty_iv, "field 'empty_iv'");
    target.empty_iv = finder.castView(view, R.id.empty_iv, "field 'empty_iv'");
    view = finder.findRequiredView(source, R.id.ll_zan_wu, "field 'll_zan_wu'");
    target.ll_zan_wu = finder.castView(view, R.id.ll_zan_wu, "field 'll_zan_wu'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap reaches the
    // handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Only back receives the clicked view; the other three handlers are called with no
          // arguments.
          target.back(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_right, "method 'next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.next();
        }
      });
    view = finder.findRequiredView(source, R.id.img_left, "method 'pre'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.pre();
        }
      });
    view = finder.findRequiredView(source, R.id.img_today, "method 'todayCuisine'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.todayCuisine();
        }
      });
  }

  /**
   * Only the field references are nulled here; the click listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.mTitleView = null;
    target.tv_cookbook_title = null;
    target.rv_tiwen_list = null;
    target.empty_iv = null;
    target.ll_zan_wu = null;
  }
}
