/*
 * Binds the views in BrushTeethAnimationFragment's layout to its public fields and wires two click
 * handlers. It clears those fields again on reset. inject looks up each id under source with
 * findRequiredView, so a missing id stops binding with the quoted description, and castView turns
 * each view into the field's declared type. btn_yes and iv_close also get a
 * DebouncingOnClickListener that forwards to target.yes() and target.close(). reset nulls the
 * fields but leaves the listeners on the views.
 */
package com.solderio.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.RoundImageView;

import pl.droidsonroids.gif.GifImageView;

public class BrushTeethAnimationFragment$$ViewInjector<T extends BrushTeethAnimationFragment> implements ButterKnife.Injector<T> {
  /**
   * target is final so the anonymous listeners can capture it. view is reused as a scratch
   * variable for every lookup.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.gif1, "field 'gif1'");
    target.gif1 = finder.castView(view, R.id.gif1, "field 'gif1'");
    view = (View) finder.findRequiredView(source, R.id.gif2, "field 'gif2'");
    target.gif2 = finder.castView(view, R.id.gif2, "field 'gif2'");
    view = (View) finder.findRequiredView(source, R.id.btn_yes, "field 'btn_yes' and method 'yes'");
    target.btn_yes = finder.castView(view, R.id.btn_yes, "field 'btn_yes'");
    // The listener goes on the same view just bound to btn_yes. The debouncing wrapper drops rapid
    // repeat taps, so a double tap does not call yes() twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.yes();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.close();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'");
    target.img_headpic = finder.castView(view, R.id.img_headpic, "field 'img_headpic'");
    view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'iv_add'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
    view = (View) finder.findRequiredView(source, R.id.iv_animal, "field 'iv_animal'");
    target.iv_animal = finder.castView(view, R.id.iv_animal, "field 'iv_animal'");
    view = (View) finder.findRequiredView(source, R.id.iv_magic, "field 'iv_magic'");
    target.iv_magic = finder.castView(view, R.id.iv_magic, "field 'iv_magic'");
  }

  /**
   * Nulls exactly the eight fields that inject assigns. When a bound field is added to inject, it
   * has to be added here too, or it keeps its view after reset.
   */
  @Override public void reset(T target) {
    target.gif1 = null;
    target.gif2 = null;
    target.btn_yes = null;
    target.iv_close = null;
    target.img_headpic = null;
    target.iv_add = null;
    target.iv_animal = null;
    target.iv_magic = null;
  }
}
