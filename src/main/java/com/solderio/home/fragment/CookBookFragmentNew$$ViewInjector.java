/*
 * Binds the views of CookBookFragmentNew's layout to its fields and wires its click handlers, then
 * clears those fields in reset. inject looks up each id in source through the finder, casts the
 * view to the field's type and stores it on target. The edit text view and both praise text views
 * also get click listeners that call back into the fragment. inject has to run before the fragment
 * touches any bound field.
 */
package com.solderio.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class CookBookFragmentNew$$ViewInjector<T extends CookBookFragmentNew> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call throws an exception naming the field when the id is missing from
   * the inflated layout, so a removed or renamed id fails here instead of causing a later null
   * pointer in the fragment.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.lv_cook, "field 'lv_cook'");
    target.lv_cook = finder.castView(view, R.id.lv_cook, "field 'lv_cook'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'editClick'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches editClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editClick(p0);
      }
    });
    // tv_zan is both stored and clickable. It and tv_zan2 further down call the same
    // addOrCanclePraise, so either praise control sends the same toggle request.
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'addOrCanclePraise'");
    target.tv_zan = finder.castView(view, R.id.tv_zan, "field 'tv_zan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addOrCanclePraise();
      }
    });
    view = finder.findRequiredView(source, R.id.tv__tips, "field 'tv__tips'");
    target.tv__tips = finder.castView(view, R.id.tv__tips, "field 'tv__tips'");
    view = finder.findRequiredView(source, R.id.tv__tips_hint, "field 'tv__tips_hint'");
    target.tv__tips_hint = finder.castView(view, R.id.tv__tips_hint, "field 'tv__tips_hint'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is declared as a plain View, so the found view is stored without a cast.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.AttachFileListView, "field 'mAttachFileListView'");
    target.mAttachFileListView = finder.castView(view, R.id.AttachFileListView, "field 'mAttachFileListView'");
    view = finder.findRequiredView(source, R.id.praiseList_gv, "field 'mPraiseView'");
    target.mPraiseView = finder.castView(view, R.id.praiseList_gv, "field 'mPraiseView'");
    view = finder.findRequiredView(source, R.id.praiseList_ll, "field 'praiseList_ll'");
    target.praiseList_ll = finder.castView(view, R.id.praiseList_ll, "field 'praiseList_ll'");
    // tv_zan2 gets no field of its own; the fragment reaches it only through this click listener
    // and through the mPraiseViews list.
    view = finder.findRequiredView(source, R.id.tv_zan2, "method 'addOrCanclePraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addOrCanclePraise();
      }
    });
    // The order matters: index 0 is tv_zan and index 1 is tv_zan2, and setZan addresses them by
    // exactly these positions. Looking up tv_zan again returns the same view that is held in the
    // tv_zan field.
    target.mPraiseViews = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_zan, "field 'mPraiseViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_zan2, "field 'mPraiseViews'")
    );
  }

  /**
   * Nulls every field that inject assigned, including the praise view list. The click listeners
   * set in inject remain attached to the views themselves.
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
    target.lv_cook = null;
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
