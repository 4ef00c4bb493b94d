/*
 * Binds each view of a rating list row to the matching field of a
 * RatingActivityAdapter.ViewHolder, then clears those fields again. inject looks up every id in
 * the source view with findRequiredView and casts it to the field's type with castView. If a view
 * is absent or has the wrong type, the quoted field name in the message identifies it. reset sets
 * all eight fields back to null.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.solderio.home.R;

public class RatingActivityAdapter$ViewHolder$$ViewInjector<T extends RatingActivityAdapter.ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // Each pair of calls reuses the single local view, so the order of the pairs does not matter;
    // only the id, field and field type must agree.
    view = finder.findRequiredView(source, R.id.rating_time_ll, "field 'rating_time_ll'");
    target.rating_time_ll = finder.castView(view, R.id.rating_time_ll, "field 'rating_time_ll'");
    view = finder.findRequiredView(source, R.id.rating_time, "field 'rating_time'");
    target.rating_time = finder.castView(view, R.id.rating_time, "field 'rating_time'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
    view = finder.findRequiredView(source, R.id.rating_bar_tv, "field 'rating_bar_tv'");
    target.rating_bar_tv = finder.castView(view, R.id.rating_bar_tv, "field 'rating_bar_tv'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'rating_bar'");
    target.rating_bar = finder.castView(view, R.id.rating_bar, "field 'rating_bar'");
    view = finder.findRequiredView(source, R.id.myPopSeekBar, "field 'myPopSeekBar'");
    target.myPopSeekBar = finder.castView(view, R.id.myPopSeekBar, "field 'myPopSeekBar'");
    view = finder.findRequiredView(source, R.id.rating_bar_tv_scroce, "field 'rating_bar_tv_scroce'");
    target.rating_bar_tv_scroce = finder.castView(view, R.id.rating_bar_tv_scroce, "field 'rating_bar_tv_scroce'");
  }

  /**
   * reset undoes inject. A field added to inject needs a matching null here, or the holder keeps a
   * reference to that view.
   */
  @Override public void reset(T target) {
    target.tv_name = null;
    target.rating_time_ll = null;
    target.rating_time = null;
    target.tv_comment = null;
    target.rating_bar_tv = null;
    target.rating_bar = null;
    target.myPopSeekBar = null;
    target.rating_bar_tv_scroce = null;
  }
}
