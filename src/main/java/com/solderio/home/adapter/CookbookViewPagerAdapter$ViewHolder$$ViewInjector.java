/*
 * Connects each view field of the cookbook pager page's holder to the view with the matching
 * resource id inside an inflated page, and clears those fields again. ButterKnife.inject, which
 * the holder's constructor calls, uses this injector for that holder type: inject fills the
 * fields, and reset drops them once the page's views should no longer be held. Each binding looks
 * a view up in source and then casts it to the field's declared type. A layout that lacks an id,
 * or holds a different widget type under it, therefore fails at bind time with a message naming
 * the field.
 */
package com.solderio.home.adapter;

import butterknife.ButterKnife;

import com.solderio.home.R;

/**
 * The bound on T ties this injector to CookbookViewPagerAdapter.ViewHolder, whose package-private
 * fields it writes directly.
 */
public class CookbookViewPagerAdapter$ViewHolder$$ViewInjector<T extends com.solderio.home.adapter.CookbookViewPagerAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * source is the inflated page view passed to ButterKnife.inject, and finder decides how to
   * search it. The nineteen assignments run in order, and the first view that cannot be found
   * throws, so the fields after it stay unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.TvBreakFast = finder.castView(finder.findRequiredView(source, R.id.tv_breakfast, "field 'TvBreakFast'"), R.id.tv_breakfast, "field 'TvBreakFast'");
    target.TvExtraMeal = finder.castView(finder.findRequiredView(source, R.id.tv_extraMeal, "field 'TvExtraMeal'"), R.id.tv_extraMeal, "field 'TvExtraMeal'");
    target.TvLunch = finder.castView(finder.findRequiredView(source, R.id.tv_lunch, "field 'TvLunch'"), R.id.tv_lunch, "field 'TvLunch'");
    // The snack row's ids are spelled with a capital S (tv_Snack, ll_Snack), and that spelling
    // must match both the layout and the holder's annotations.
    target.TvSnack = finder.castView(finder.findRequiredView(source, R.id.tv_Snack, "field 'TvSnack'"), R.id.tv_Snack, "field 'TvSnack'");
    target.TvDinner = finder.castView(finder.findRequiredView(source, R.id.tv_dinner, "field 'TvDinner'"), R.id.tv_dinner, "field 'TvDinner'");
    target.LLBreakFast = finder.castView(finder.findRequiredView(source, R.id.ll_breakfast, "field 'LLBreakFast'"), R.id.ll_breakfast, "field 'LLBreakFast'");
    target.LLExtraMeal = finder.castView(finder.findRequiredView(source, R.id.ll_extraMeal, "field 'LLExtraMeal'"), R.id.ll_extraMeal, "field 'LLExtraMeal'");
    target.LLLunch = finder.castView(finder.findRequiredView(source, R.id.ll_lunch, "field 'LLLunch'"), R.id.ll_lunch, "field 'LLLunch'");
    target.LLSnack = finder.castView(finder.findRequiredView(source, R.id.ll_Snack, "field 'LLSnack'"), R.id.ll_Snack, "field 'LLSnack'");
    target.LLDinner = finder.castView(finder.findRequiredView(source, R.id.ll_dinner, "field 'LLDinner'"), R.id.ll_dinner, "field 'LLDinner'");
    target.gridView_cookbook = finder.castView(finder.findRequiredView(source, R.id.gridView_cookbook, "field 'gridView_cookbook'"), R.id.gridView_cookbook, "field 'gridView_cookbook'");
    target.ll_nutrient_info = finder.castView(finder.findRequiredView(source, R.id.ll_nutrient_info, "field 'll_nutrient_info'"), R.id.ll_nutrient_info, "field 'll_nutrient_info'");
    target.lv_cook = finder.castView(finder.findRequiredView(source, R.id.lv_cook, "field 'lv_cook'"), R.id.lv_cook, "field 'lv_cook'");
    target.tv_week_day = finder.castView(finder.findRequiredView(source, R.id.tv_week_day, "field 'tv_week_day'"), R.id.tv_week_day, "field 'tv_week_day'");
    target.tv_cook1 = finder.castView(finder.findRequiredView(source, R.id.tv_cook1, "field 'tv_cook1'"), R.id.tv_cook1, "field 'tv_cook1'");
    target.tv_cook2 = finder.castView(finder.findRequiredView(source, R.id.tv_cook2, "field 'tv_cook2'"), R.id.tv_cook2, "field 'tv_cook2'");
    target.tv_cook3 = finder.castView(finder.findRequiredView(source, R.id.tv_cook3, "field 'tv_cook3'"), R.id.tv_cook3, "field 'tv_cook3'");
    target.tv_cook4 = finder.castView(finder.findRequiredView(source, R.id.tv_cook4, "field 'tv_cook4'"), R.id.tv_cook4, "field 'tv_cook4'");
    target.tv_cook5 = finder.castView(finder.findRequiredView(source, R.id.tv_cook5, "field 'tv_cook5'"), R.id.tv_cook5, "field 'tv_cook5'");
  }

  /**
   * Sets the same nineteen fields back to null so the holder stops referencing the views of a
   * discarded page; the views themselves are left untouched.
   */
  @Override public void reset(T target) {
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
  }
}
