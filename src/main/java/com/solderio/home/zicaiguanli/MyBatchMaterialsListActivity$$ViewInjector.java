/*
 * Binds twelve views from the activity's layout to its fields and routes clicks on three of them
 * to the activity's onViewClicked; reset later clears those fields. Each view is found by its
 * resource id and cast to its field's type, using the description string in any error message. The
 * three clickable views are the left title text, the select-all text and the batch-submit text.
 * Each click goes through a DebouncingOnClickListener, so all three share one handler that
 * branches on the view id.
 */
package com.solderio.home.zicaiguanli;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class MyBatchMaterialsListActivity$$ViewInjector<T extends com.solderio.home.zicaiguanli.MyBatchMaterialsListActivity> implements ButterKnife.Injector<T> {
    /**
     * inject must run after the activity's content view is set, because every lookup searches the
     * source for an existing view id. findRequiredView throws, naming the field, when an id is
     * absent, so a layout without any of these twelve ids fails here rather than later with a null
     * field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same looked-up view is kept in the local so that it can be assigned and also given a
        // click listener without a second search.
        view = finder.findRequiredView(source, R.id.titlebar_left_tv, "field 'titlebarLeftTv' and method 'onViewClicked'");
        target.titlebarLeftTv = finder.castView(view, R.id.titlebar_left_tv, "field 'titlebarLeftTv'");
        // ButterKnife's debouncing listener drops a second click arriving before it re-enables on
        // the next frame, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        target.titlebarLeftIv = finder.castView(finder.findRequiredView(source, R.id.titlebar_left_iv, "field 'titlebarLeftIv'"), R.id.titlebar_left_iv, "field 'titlebarLeftIv'");
        target.titlebarNameTv = finder.castView(finder.findRequiredView(source, R.id.titlebar_name_tv, "field 'titlebarNameTv'"), R.id.titlebar_name_tv, "field 'titlebarNameTv'");
        target.titlebarRightIv = finder.castView(finder.findRequiredView(source, R.id.titlebar_right_iv, "field 'titlebarRightIv'"), R.id.titlebar_right_iv, "field 'titlebarRightIv'");
        target.titlebarRightTv = finder.castView(finder.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv'"), R.id.titlebar_right_tv, "field 'titlebarRightTv'");
        target.sl = finder.castView(finder.findRequiredView(source, R.id.sl, "field 'sl'"), R.id.sl, "field 'sl'");
        target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        target.tv_1 = finder.castView(finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'");
        target.ll_wushuju = finder.castView(finder.findRequiredView(source, R.id.ll_wushuju, "field 'll_wushuju'"), R.id.ll_wushuju, "field 'll_wushuju'");
        view = finder.findRequiredView(source, R.id.tv_quanxuan, "field 'tv_quanxuan' and method 'onViewClicked'");
        target.tv_quanxuan = finder.castView(view, R.id.tv_quanxuan, "field 'tv_quanxuan'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        target.tv_num_batch = finder.castView(finder.findRequiredView(source, R.id.tv_num_batch, "field 'tv_num_batch'"), R.id.tv_num_batch, "field 'tv_num_batch'");
        view = finder.findRequiredView(source, R.id.tv_batch_shenqing, "field 'tv_batch_shenqing' and method 'onViewClicked'");
        target.tv_batch_shenqing = finder.castView(view, R.id.tv_batch_shenqing, "field 'tv_batch_shenqing'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
    }

    /**
     * Nulls every field that inject set, in the same order, so the activity holds no view
     * references after reset.
     */
    @Override public void reset(T target) {
        target.titlebarLeftTv = null;
        target.titlebarLeftIv = null;
        target.titlebarNameTv = null;
        target.titlebarRightIv = null;
        target.titlebarRightTv = null;
        target.sl = null;
        target.rv = null;
        target.tv_1 = null;
        target.ll_wushuju = null;
        target.tv_quanxuan = null;
        target.tv_num_batch = null;
        target.tv_batch_shenqing = null;
    }
}
