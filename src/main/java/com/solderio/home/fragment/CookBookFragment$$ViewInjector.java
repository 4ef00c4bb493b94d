/*
 * Binds the views of the CookBookFragment layout to the fragment's fields, attaches its click
 * handlers, and clears those fields again. inject looks up each id in source through the
 * ButterKnife Finder, casts the view to the field's declared type and assigns it. reset sets to
 * null every field that inject assigned. The fragment reaches this class through
 * ButterKnife.inject in its onCreateView, so the view fields are usable only after that call.
 */
package com.solderio.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * The bound on T lets the injector write the fragment's package-private fields directly, which
 * works because both classes sit in the same package.
 */
public class CookBookFragment$$ViewInjector<T extends com.solderio.home.fragment.CookBookFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is missing from source, so every view listed here must
   * exist in the inflated layout. The quoted description only names the field or method in that
   * error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines overwrites it before it is read.
    View view;
    view = finder.findRequiredView(source, R.id.sv_root, "field 'sv_root'");
    target.sv_root = finder.castView(view, R.id.sv_root, "field 'sv_root'");
    view = finder.findRequiredView(source, R.id.no_cook_fl, "field 'noCookLayout'");
    target.noCookLayout = finder.castView(view, R.id.no_cook_fl, "field 'noCookLayout'");
    view = finder.findRequiredView(source, R.id.fl_cook, "field 'CookLayout'");
    target.CookLayout = finder.castView(view, R.id.fl_cook, "field 'CookLayout'");
    view = finder.findRequiredView(source, R.id.tv_breakfast, "field 'TvBreakFast'");
    target.TvBreakFast = finder.castView(view, R.id.tv_breakfast, "field 'TvBreakFast'");
    view = finder.findRequiredView(source, R.id.tv_extraMeal, "field 'TvExtraMeal'");
    target.TvExtraMeal = finder.castView(view, R.id.tv_extraMeal, "field 'TvExtraMeal'");
    view = finder.findRequiredView(source, R.id.tv_lunch, "field 'TvLunch'");
    target.TvLunch = finder.castView(view, R.id.tv_lunch, "field 'TvLunch'");
    view = finder.findRequiredView(source, R.id.tv_Snack, "field 'TvSnack'");
    target.TvSnack = finder.castView(view, R.id.tv_Snack, "field 'TvSnack'");
    view = finder.findRequiredView(source, R.id.tv_dinner, "field 'TvDinner'");
    target.TvDinner = finder.castView(view, R.id.tv_dinner, "field 'TvDinner'");
    view = finder.findRequiredView(source, R.id.ll_breakfast, "field 'LLBreakFast'");
    target.LLBreakFast = finder.castView(view, R.id.ll_breakfast, "field 'LLBreakFast'");
    view = finder.findRequiredView(source, R.id.ll_extraMeal, "field 'LLExtraMeal'");
    target.LLExtraMeal = finder.castView(view, R.id.ll_extraMeal, "field 'LLExtraMeal'");
    view = finder.findRequiredView(source, R.id.ll_lunch, "field 'LLLunch'");
    target.LLLunch = finder.castView(view, R.id.ll_lunch, "field 'LLLunch'");
    view = finder.findRequiredView(source, R.id.ll_Snack, "field 'LLSnack'");
    target.LLSnack = finder.castView(view, R.id.ll_Snack, "field 'LLSnack'");
    view = finder.findRequiredView(source, R.id.ll_dinner, "field 'LLDinner'");
    target.LLDinner = finder.castView(view, R.id.ll_dinner, "field 'LLDinner'");
    view = finder.findRequiredView(source, R.id.gridView_cookbook, "field 'gridView_cookbook'");
    target.gridView_cookbook = finder.castView(view, R.id.gridView_cookbook, "field 'gridView_cookbook'");
    view = finder.findRequiredView(source, R.id.ll_nutrient_info, "field 'll_nutrient_info'");
    target.ll_nutrient_info = finder.castView(view, R.id.ll_nutrient_info, "field 'll_nutrient_info'");
    view = finder.findRequiredView(source, R.id.lv_cook, "field 'lv_cook'");
    target.lv_cook = finder.castView(view, R.id.lv_cook, "field 'lv_cook'");
    view = finder.findRequiredView(source, R.id.tv_week_day, "field 'tv_week_day'");
    target.tv_week_day = finder.castView(view, R.id.tv_week_day, "field 'tv_week_day'");
    view = finder.findRequiredView(source, R.id.tv_cook1, "field 'tv_cook1'");
    target.tv_cook1 = finder.castView(view, R.id.tv_cook1, "field 'tv_cook1'");
    view = finder.findRequiredView(source, R.id.tv_cook2, "field 'tv_cook2'");
    target.tv_cook2 = finder.castView(view, R.id.tv_cook2, "field 'tv_cook2'");
    view = finder.findRequiredView(source, R.id.tv_cook3, "field 'tv_cook3'");
    target.tv_cook3 = finder.castView(view, R.id.tv_cook3, "field 'tv_cook3'");
    view = finder.findRequiredView(source, R.id.tv_cook4, "field 'tv_cook4'");
    target.tv_cook4 = finder.castView(view, R.id.tv_cook4, "field 'tv_cook4'");
    view = finder.findRequiredView(source, R.id.tv_cook5, "field 'tv_cook5'");
    target.tv_cook5 = finder.castView(view, R.id.tv_cook5, "field 'tv_cook5'");
    // tv_edit is both a field and a click target. Because the listener captures target, a tap
    // calls editClick on the fragment with the tapped view.
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'editClick'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its next
    // queued task, so a quick double tap reaches editClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.editClick(p0
          );
        }
      });
    // tv_zan calls addOrCanclePraise, which takes no argument, so the clicked view is dropped.
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'addOrCanclePraise'");
    target.tv_zan = finder.castView(view, R.id.tv_zan, "field 'tv_zan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addOrCanclePraise(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv__tips, "field 'tv__tips'");
    target.tv__tips = finder.castView(view, R.id.tv__tips, "field 'tv__tips'");
    view = finder.findRequiredView(source, R.id.tv__tips_hint, "field 'tv__tips_hint'");
    target.tv__tips_hint = finder.castView(view, R.id.tv__tips_hint, "field 'tv__tips_hint'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is declared as a plain View, so no cast is needed.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.AttachFileListView, "field 'mAttachFileListView'");
    target.mAttachFileListView = finder.castView(view, R.id.AttachFileListView, "field 'mAttachFileListView'");
    view = finder.findRequiredView(source, R.id.praiseList_gv, "field 'mPraiseView'");
    target.mPraiseView = finder.castView(view, R.id.praiseList_gv, "field 'mPraiseView'");
    view = finder.findRequiredView(source, R.id.praiseList_ll, "field 'praiseList_ll'");
    target.praiseList_ll = finder.castView(view, R.id.praiseList_ll, "field 'praiseList_ll'");
    // tv_zan2 has no field of its own. It only gets the same praise handler as tv_zan, so both
    // buttons trigger the same request.
    view = finder.findRequiredView(source, R.id.tv_zan2, "method 'addOrCanclePraise'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addOrCanclePraise(
          );
        }
      });
    // tv_zan and tv_zan2 are looked up a second time to build mPraiseViews.
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'mPraiseViews'");
    TextView view1;
    view1 = finder.castView(view, R.id.tv_zan, "field 'mPraiseViews'");
    view = finder.findRequiredView(source, R.id.tv_zan2, "field 'mPraiseViews'");
    TextView view2;
    view2 = finder.castView(view, R.id.tv_zan2, "field 'mPraiseViews'");
    // The list keeps argument order, so index 0 is tv_zan and index 1 is tv_zan2. setZan in the
    // fragment addresses them by those indexes.
    target.mPraiseViews = ButterKnife.Finder.<TextView>listOf(view1, view2);
  }

  /**
   * Nulls each field that inject assigned, including mPraiseViews. The click listeners stay
   * attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.sv_root = null;
    target.noCookLayout = null;
    target.CookLayout = null;
    target.TvBreakFast = null;
    target.TvExtraMeal = null;
    target.TvLunch = null;
    target.TvSnack = null;
    target.TvDinner = null;
    target.LLBreakFast = null;
    target.LLExtraMeal = null;
    target.LLLunch = null;
    target.LLSnack = null;
    target.LLDinner = null;
    target.gridView_cookbook = null;
    target.ll_nutrient_info = null;
    target.lv_cook = null;
    target.tv_week_day = null;
    target.tv_cook1 = null;
    target.tv_cook2 = null;
    target.tv_cook3 = null;
    target.tv_cook4 = null;
    target.tv_cook5 = null;
    target.tv_edit = null;
    target.tv_zan = null;
    target.tv__tips = null;
    target.tv__tips_hint = null;
    target.root = null;
    target.divider = null;
    target.mAttachFileListView = null;
    target.mPraiseView = null;
    target.praiseList_ll = null;
    target.mPraiseViews = null;
  }
}
