/*
 * Binds the views in StuTiWenChangeActivity's layout to its public fields and wires three click
 * handlers, in the usual ButterKnife injector form. inject looks up each id in the source, casts
 * it to the field's type, and adds a DebouncingOnClickListener to tv_ok, iv_add and tv_back. These
 * listeners forward to tijiao, toAdd and back. reset clears the fields again.
 */
package com.solderio.home.tiwen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class StuTiWenChangeActivity$$ViewInjector<T extends StuTiWenChangeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is a required one, so a layout that lacks any of these ids makes injection fail
    // instead of leaving a null field.
    target.mTitleView = finder.castView((View) finder.findRequiredView(source, R.id.textView1, "field 'mTitleView'"), R.id.textView1, "field 'mTitleView'");
    // One local is reused for every view that needs both a field and a listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'tijiao'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.tijiao();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'toAdd'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.toAdd(v);
      }
    });
    target.tv_stu_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_stu_name, "field 'tv_stu_name'"), R.id.tv_stu_name, "field 'tv_stu_name'");
    target.tv_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    target.rv_tiwen_list = finder.castView((View) finder.findRequiredView(source, R.id.rv_tiwen_list, "field 'rv_tiwen_list'"), R.id.rv_tiwen_list, "field 'rv_tiwen_list'");
    target.tv_tips = finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
    // tv_back only gets a listener and no field holds it, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.back(v);
      }
    });
  }

  /**
   * Nulls every injected field but leaves the click listeners on the views.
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
