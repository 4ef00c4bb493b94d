/*
 * Binds StuTiWenAddActivity's views and click handlers through ButterKnife. inject looks up each
 * view by resource id in the given source and casts it into the matching public field of the
 * target. It also attaches click listeners that call the target's tijiao, toAdd and back methods.
 * reset sets those fields back to null.
 */
package com.solderio.home.tiwen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class StuTiWenAddActivity$$ViewInjector<T extends com.solderio.home.tiwen.StuTiWenAddActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every view bound
    // here must exist in the layout.
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.textView1, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'tijiao'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    // DebouncingOnClickListener is ButterKnife's listener that filters rapid repeated clicks, so a
    // quick double tap on the submit view runs tijiao once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.tijiao();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'toAdd'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toAdd(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_stu_name, "field 'tv_stu_name'");
    target.tv_stu_name = finder.castView(view, R.id.tv_stu_name, "field 'tv_stu_name'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.rv_tiwen_list, "field 'rv_tiwen_list'");
    target.rv_tiwen_list = finder.castView(view, R.id.rv_tiwen_list, "field 'rv_tiwen_list'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    // tv_back is wired only for its click; no field holds it, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.mTitleView = null;
    target.tv_ok = null;
    target.iv_add = null;
    target.tv_stu_name = null;
    target.tv_date = null;
    target.rv_tiwen_list = null;
    target.tv_tips = null;
  }
}
