/*
 * Binds views from the inflated layout to the activity's public fields and wires three views'
 * clicks to the activity's addRecord, toCaoGao and back methods; reset nulls the same fields
 * again. Each view is looked up by id, then cast to the field's declared type.
 */
package com.solderio.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BabyAtNurseryActivity$$ViewInjector<T extends BabyAtNurseryActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted description names the field in ButterKnife's error when a required view is
    // missing or has the wrong type.
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView1, "field 'title'"), R.id.textView1, "field 'title'");
    View view;
    // The single lookup is reused for both the field and the click listener, so the description
    // names both.
    view = (View) finder.findRequiredView(source, R.id.iv_pen, "field 'iv_pen' and method 'addRecord'");
    target.iv_pen = (ImageView) finder.castView(view, R.id.iv_pen, "field 'iv_pen'");
    // The debouncing listener filters rapid repeat taps before calling doClick, which passes the
    // tapped view to addRecord.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addRecord(clicked);
      }
    });
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
    target.rBMe = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_me, "field 'rBMe'"), R.id.rb_me, "field 'rBMe'");
    target.rBNursery = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_nursery, "field 'rBNursery'"), R.id.rb_nursery, "field 'rBNursery'");
    target.rBShare = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_share, "field 'rBShare'"), R.id.rb_share, "field 'rBShare'");
    target.newMsg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_new_msg, "field 'newMsg'"), R.id.iv_new_msg, "field 'newMsg'");
    view = (View) finder.findRequiredView(source, R.id.tv_caogao, "field 'tv_caogao' and method 'toCaoGao'");
    target.tv_caogao = (TextView) finder.castView(view, R.id.tv_caogao, "field 'tv_caogao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toCaoGao(clicked);
      }
    });
    target.mReplyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_reply, "field 'mReplyLayout'"), R.id.rl_reply, "field 'mReplyLayout'");
    // tv_back is bound only for its click, so no field is set and reset has nothing to clear for
    // it.
    view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void reset(T target) {
    // Clears every field inject assigned; the click listeners stay on the views.
    target.title = null;
    target.iv_pen = null;
    target.viewPager = null;
    target.radioGroup = null;
    target.rBMe = null;
    target.rBNursery = null;
    target.rBShare = null;
    target.newMsg = null;
    target.tv_caogao = null;
    target.mReplyLayout = null;
  }
}
