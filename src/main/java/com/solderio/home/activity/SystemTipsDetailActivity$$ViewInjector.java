/*
 * Binds the views of a system tips detail screen into the fields of a SystemTipsDetailActivity,
 * and releases them again. inject looks up each view by its resource id in the given source, casts
 * it to the type of the matching field and stores it on the target. reset sets all seventeen of
 * those fields back to null. The two methods cover the same fields, so a field added to one has to
 * be added to the other. The string passed with each lookup names the field and is used in the
 * error raised when the view is missing.
 */
package com.solderio.home.activity;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class SystemTipsDetailActivity$$ViewInjector<T extends SystemTipsDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup uses findRequiredView, so a layout lacking any of these ids fails at the first
     * missing one and leaves the fields after it unset. castView then converts the found View to
     * the declared field type, and a mismatched type fails at that point.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.ll_shengou_or_qingkuan = finder.castView(finder.findRequiredView(source, R.id.ll_shengou_or_qingkuan, "field 'll_shengou_or_qingkuan'"), R.id.ll_shengou_or_qingkuan, "field 'll_shengou_or_qingkuan'");
        target.qingkuan_hj_ll = finder.castView(finder.findRequiredView(source, R.id.qingkuan_hj_ll, "field 'qingkuan_hj_ll'"), R.id.qingkuan_hj_ll, "field 'qingkuan_hj_ll'");
        target.cl_shen_gou = finder.castView(finder.findRequiredView(source, R.id.cl_shen_gou, "field 'cl_shen_gou'"), R.id.cl_shen_gou, "field 'cl_shen_gou'");
        target.cl_qingkuan = finder.castView(finder.findRequiredView(source, R.id.cl_qingkuan, "field 'cl_qingkuan'"), R.id.cl_qingkuan, "field 'cl_qingkuan'");
        target.toot_shengou_title_tv = finder.castView(finder.findRequiredView(source, R.id.toot_shengou_title_tv, "field 'toot_shengou_title_tv'"), R.id.toot_shengou_title_tv, "field 'toot_shengou_title_tv'");
        target.tv_shengouren = finder.castView(finder.findRequiredView(source, R.id.tv_shengouren, "field 'tv_shengouren'"), R.id.tv_shengouren, "field 'tv_shengouren'");
        target.tv_shenqing_ren_content = finder.castView(finder.findRequiredView(source, R.id.tv_shenqing_ren_content, "field 'tv_shenqing_ren_content'"), R.id.tv_shenqing_ren_content, "field 'tv_shenqing_ren_content'");
        target.tv_shenqing_jine_content = finder.castView(finder.findRequiredView(source, R.id.tv_shenqing_jine_content, "field 'tv_shenqing_jine_content'"), R.id.tv_shenqing_jine_content, "field 'tv_shenqing_jine_content'");
        target.tv_use_riqi_content = finder.castView(finder.findRequiredView(source, R.id.tv_use_riqi_content, "field 'tv_use_riqi_content'"), R.id.tv_use_riqi_content, "field 'tv_use_riqi_content'");
        target.tv_shoukuanren_content = finder.castView(finder.findRequiredView(source, R.id.tv_shoukuanren_content, "field 'tv_shoukuanren_content'"), R.id.tv_shoukuanren_content, "field 'tv_shoukuanren_content'");
        target.tv_qingkuan_tip_content = finder.castView(finder.findRequiredView(source, R.id.tv_qingkuan_tip_content, "field 'tv_qingkuan_tip_content'"), R.id.tv_qingkuan_tip_content, "field 'tv_qingkuan_tip_content'");
        target.tv_qingkuan_heji = finder.castView(finder.findRequiredView(source, R.id.tv_qingkuan_heji, "field 'tv_qingkuan_heji'"), R.id.tv_qingkuan_heji, "field 'tv_qingkuan_heji'");
        target.ll_shengou_xuanren = finder.castView(finder.findRequiredView(source, R.id.ll_shengou_xuanren, "field 'll_shengou_xuanren'"), R.id.ll_shengou_xuanren, "field 'll_shengou_xuanren'");
        target.tv_choose_shengou_caigou = finder.castView(finder.findRequiredView(source, R.id.tv_choose_shengou_caigou, "field 'tv_choose_shengou_caigou'"), R.id.tv_choose_shengou_caigou, "field 'tv_choose_shengou_caigou'");
        target.shengou_xuanren_tip = finder.castView(finder.findRequiredView(source, R.id.shengou_xuanren_tip, "field 'shengou_xuanren_tip'"), R.id.shengou_xuanren_tip, "field 'shengou_xuanren_tip'");
        target.qingkuan_shengou_mingxi_tv = finder.castView(finder.findRequiredView(source, R.id.qingkuan_shengou_mingxi_tv, "field 'qingkuan_shengou_mingxi_tv'"), R.id.qingkuan_shengou_mingxi_tv, "field 'qingkuan_shengou_mingxi_tv'");
        // The concrete type of each bound view comes only from the field declaration in the
        // activity, which castView relies on, so changing a field's type there must match the view
        // in the layout.
        target.rl_shengou_qingkuan_rv = finder.castView(finder.findRequiredView(source, R.id.rl_shengou_qingkuan_rv, "field 'rl_shengou_qingkuan_rv'"), R.id.rl_shengou_qingkuan_rv, "field 'rl_shengou_qingkuan_rv'");
    }

    /**
     * After this runs every listed field is null, so code that reads these views must run only
     * between inject and reset or check for null.
     */
    @Override public void reset(T target) {
        target.ll_shengou_or_qingkuan = null;
        target.qingkuan_hj_ll = null;
        target.cl_shen_gou = null;
        target.cl_qingkuan = null;
        target.toot_shengou_title_tv = null;
        target.tv_shengouren = null;
        target.tv_shenqing_ren_content = null;
        target.tv_shenqing_jine_content = null;
        target.tv_use_riqi_content = null;
        target.tv_shoukuanren_content = null;
        target.tv_qingkuan_tip_content = null;
        target.tv_qingkuan_heji = null;
        target.ll_shengou_xuanren = null;
        target.tv_choose_shengou_caigou = null;
        target.shengou_xuanren_tip = null;
        target.qingkuan_shengou_mingxi_tv = null;
        target.rl_shengou_qingkuan_rv = null;
    }
}
