/*
 * Binds the views of MaterialsListActivity's layout to its package-visible fields and wires click
 * handlers, for ButterKnife.inject to call. inject looks up each id through the given Finder,
 * casts it to the field's type and stores it on the target. Five of the views also get a debounced
 * listener that forwards to target.onViewClicked. reset undoes the field side by setting each
 * field back to null.
 */
package com.solderio.home.zicaiguanli;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * The type parameter lets one injector serve MaterialsListActivity or any subclass, since it only
 * touches fields and a method that MaterialsListActivity declares.
 */
public class MaterialsListActivity$$ViewInjector<T extends MaterialsListActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each view that needs both a field and a listener, so the
        // listener goes onto the exact view just stored in the field.
        View view;
        // findRequiredView fails with an exception that includes this description if the layout
        // lacks the id, so every id here must exist in the inflated layout before inject runs.
        view = (View) finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
        target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
        // The debouncing base class ignores further clicks until it re-arms on the next
        // main-thread pass, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        // The clicked view is passed on so onViewClicked can branch on its id; the
                        // same forwarding is repeated for each click-bound view below.
                        target.onViewClicked(clicked);
                    }
                });
        // Views without a click handler are looked up and cast in one expression; castView raises
        // an error naming the field if the found view's type does not match the field.
        target.titlebarLeftIv = finder.castView((View) finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'"), R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
        target.titlebarNameTv = finder.castView((View) finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'"), R.id.titlebar_name_tv, "field 'titlebarNameTv'");
        target.titlebarRightIv = finder.castView((View) finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv'"), R.id.titlebar_right_iv, "field 'titlebarRightIv'");
        view = (View) finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv' and method 'onViewClicked'");
        target.titlebarRightTv = finder.castView(view, R.id.titlebar_right_tv, "field 'titlebarRightTv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        target.sl = finder.castView((View) finder.findRequiredView(source, R.id.sl, "field 'sl'"), R.id.sl, "field 'sl'");
        target.rv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        view = (View) finder.findRequiredView(source, R.id.ll_use_type, "field 'll_use_type' and method 'onViewClicked'");
        target.ll_use_type = finder.castView(view, R.id.ll_use_type, "field 'll_use_type'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        target.tv_use_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_use_type, "field 'tv_use_type'"), R.id.tv_use_type, "field 'tv_use_type'");
        view = (View) finder.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onViewClicked'");
        target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        target.tv_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
        target.ll_wushuju = finder.castView((View) finder.findRequiredView(source, R.id.ll_wushuju, "field 'll_wushuju'"), R.id.ll_wushuju, "field 'll_wushuju'");
        target.ll_search2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_search2, "field 'll_search2'"), R.id.ll_search2, "field 'll_search2'");
        target.et_content = finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'et_content'"), R.id.et_content, "field 'et_content'");
        target.rl_type = finder.castView((View) finder.findRequiredView(source, R.id.rl_type, "field 'rl_type'"), R.id.rl_type, "field 'rl_type'");
        view = (View) finder.findRequiredView(source, R.id.rl_gou, "field 'rl_gou' and method 'onViewClicked'");
        target.rl_gou = finder.castView(view, R.id.rl_gou, "field 'rl_gou'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                    }
                });
        target.iv_gou = finder.castView((View) finder.findRequiredView(source, R.id.iv_gou, "field 'iv_gou'"), R.id.iv_gou, "field 'iv_gou'");
        target.tv_gou_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_gou_num, "field 'tv_gou_num'"), R.id.tv_gou_num, "field 'tv_gou_num'");
    }

    /**
     * Clears the same fields inject set, in the same order; the listeners set in inject stay on
     * the views, so only the activity's references are dropped.
     */
    @Override
    public void reset(T target) {
        target.titlebarLeftTv = null;
        target.titlebarLeftIv = null;
        target.titlebarNameTv = null;
        target.titlebarRightIv = null;
        target.titlebarRightTv = null;
        target.sl = null;
        target.rv = null;
        target.ll_use_type = null;
        target.tv_use_type = null;
        target.ll_type = null;
        target.tv_type = null;
        target.ll_wushuju = null;
        target.ll_search2 = null;
        target.et_content = null;
        target.rl_type = null;
        target.rl_gou = null;
        target.iv_gou = null;
        target.tv_gou_num = null;
    }

}
