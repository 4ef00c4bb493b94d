/*
 * Binds the fragment's inflated layout views to its public fields, wires their clicks, and later
 * releases those references. inject goes through the resource ids one at a time. For each id it
 * looks the view up in the source, casts it to the field's type and assigns it on the target. Nine
 * of the views also get a debounced click listener that forwards to the target's single
 * onClick(View). reset nulls every field that inject assigned, so the two methods must be changed
 * together whenever a binding is added or removed.
 */
package com.solderio.home.shiguangguiji;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.CircularImage;
import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * The type parameter lets any subclass of TimeRetainFragment be the target. The fields and onClick
 * touched here must stay non-private, or these direct assignments would not compile.
 */
public class TimeRetainFragment$$ViewInjector<T extends TimeRetainFragment> implements ButterKnife.Injector<T> {

    /**
     * Each binding is a look-up followed by a cast. findRequiredView throws instead of returning
     * null when the id is missing from source, and the quoted description names the field (and the
     * method, where one is wired) in that error. The local view is overwritten by every look-up,
     * so a listener must be attached right after its own look-up and before the next one.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_title, "field 'mTitleLayout'");
        target.mTitleLayout = finder.castView(view, R.id.rl_title, "field 'mTitleLayout'");
        view = finder.findRequiredView(source, R.id.rl_root, "field 'mRootLayout'");
        target.mRootLayout = finder.castView(view, R.id.rl_root, "field 'mRootLayout'");
        view = finder.findRequiredView(source, R.id.rl_header, "field 'rl_header'");
        target.rl_header = finder.castView(view, R.id.rl_header, "field 'rl_header'");
        view = finder.findRequiredView(source, R.id.iv_defaultImage, "field 'iv_defaultImage'");
        target.iv_defaultImage = finder.castView(view, R.id.iv_defaultImage, "field 'iv_defaultImage'");
        view = finder.findRequiredView(source, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
        target.iv_year_headpic_bg = finder.castView(view, R.id.iv_year_headpic_bg, "field 'iv_year_headpic_bg'");
        view = finder.findRequiredView(source, R.id.img_headpic, "field 'mAvatarView'");
        target.mAvatarView = finder.castView(view, R.id.img_headpic, "field 'mAvatarView'");
        // The description also names method 'onClick' because this view, unlike the plain field
        // bindings above it, is a source of click events for the fragment.
        view = finder.findRequiredView(source, R.id.iv_pen, "field 'iv_pen' and method 'onClick'");
        target.iv_pen = finder.castView(view, R.id.iv_pen, "field 'iv_pen'");
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // handled, so a fast double tap reaches the fragment once. p0 is the clicked view, and the
        // fragment tells the sources apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_class, "field 'mClassView'");
        target.mClassView = finder.castView(view, R.id.tv_class, "field 'mClassView'");
        view = finder.findRequiredView(source, R.id.tv_jilu, "field 'tv_jilu'");
        target.tv_jilu = finder.castView(view, R.id.tv_jilu, "field 'tv_jilu'");
        view = finder.findRequiredView(source, R.id.tv_renwu, "field 'tv_renwu'");
        target.tv_renwu = finder.castView(view, R.id.tv_renwu, "field 'tv_renwu'");
        view = finder.findRequiredView(source, R.id.tv_guiji, "field 'tv_guiji'");
        target.tv_guiji = finder.castView(view, R.id.tv_guiji, "field 'tv_guiji'");
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.ll_indicator, "field 'll_indicator'");
        target.ll_indicator = finder.castView(view, R.id.ll_indicator, "field 'll_indicator'");
        view = finder.findRequiredView(source, R.id.layout_container, "field 'layout_container'");
        target.layout_container = finder.castView(view, R.id.layout_container, "field 'layout_container'");
        view = finder.findRequiredView(source, R.id.layout_indicateline, "field 'layout_indicateline'");
        target.layout_indicateline = finder.castView(view, R.id.layout_indicateline, "field 'layout_indicateline'");
        // The fragment swaps adapters on rv for all three of its tabs, so sl and rv are used by
        // every tab.
        view = finder.findRequiredView(source, R.id.sl, "field 'sl'");
        target.sl = finder.castView(view, R.id.sl, "field 'sl'");
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
        // The tag picker button goes through the same onClick, where its id opens the tag list
        // popup.
        view = finder.findRequiredView(source, R.id.tv_biaoqian, "field 'tv_biaoqian' and method 'onClick'");
        target.tv_biaoqian = finder.castView(view, R.id.tv_biaoqian, "field 'tv_biaoqian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // onClick handles this id by restarting the record list at page 1.
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
        view = finder.findRequiredView(source, R.id.et_content_name, "field 'et_content_name'");
        target.et_content_name = finder.castView(view, R.id.et_content_name, "field 'et_content_name'");
        view = finder.findRequiredView(source, R.id.et_content_title, "field 'et_content_title'");
        target.et_content_title = finder.castView(view, R.id.et_content_title, "field 'et_content_title'");
        // This second search button drives the payment-history query, which onClick restarts at
        // page 1.
        view = finder.findRequiredView(source, R.id.tv_search_2, "field 'tv_search_2' and method 'onClick'");
        target.tv_search_2 = finder.castView(view, R.id.tv_search_2, "field 'tv_search_2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_search2, "field 'll_search2'");
        target.ll_search2 = finder.castView(view, R.id.ll_search2, "field 'll_search2'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
        target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
        view = finder.findRequiredView(source, R.id.gj_cl, "field 'gj_cl'");
        target.gj_cl = finder.castView(view, R.id.gj_cl, "field 'gj_cl'");
        view = finder.findRequiredView(source, R.id.ll_ls_bt, "field 'll_ls_bt'");
        target.ll_ls_bt = finder.castView(view, R.id.ll_ls_bt, "field 'll_ls_bt'");
        view = finder.findRequiredView(source, R.id.ll_jz_bt, "field 'll_jz_bt'");
        target.ll_jz_bt = finder.castView(view, R.id.ll_jz_bt, "field 'll_jz_bt'");
        view = finder.findRequiredView(source, R.id.ll_wushuju, "field 'll_wushuju'");
        target.ll_wushuju = finder.castView(view, R.id.ll_wushuju, "field 'll_wushuju'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        // For both this view and tv_chakan_guiji, onClick simulates a tap on the tv_guiji tab
        // header.
        view = finder.findRequiredView(source, R.id.tv_chankan, "field 'tv_chankan' and method 'onClick'");
        target.tv_chankan = finder.castView(view, R.id.tv_chankan, "field 'tv_chankan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id shares a branch in onClick with tv_shenqing_shiguagn, so both open the same
        // screen.
        view = finder.findRequiredView(source, R.id.tv_dai_shenqign, "field 'tv_dai_shenqign' and method 'onClick'");
        target.tv_dai_shenqign = finder.castView(view, R.id.tv_dai_shenqign, "field 'tv_dai_shenqign'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_chakan_guiji, "field 'tv_chakan_guiji' and method 'onClick'");
        target.tv_chakan_guiji = finder.castView(view, R.id.tv_chakan_guiji, "field 'tv_chakan_guiji'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // onClick acts on this id only for users whose role id is 16; for other users the tap does
        // nothing.
        view = finder.findRequiredView(source, R.id.tv_chashou_jianbao, "field 'tv_chashou_jianbao' and method 'onClick'");
        target.tv_chashou_jianbao = finder.castView(view, R.id.tv_chashou_jianbao, "field 'tv_chashou_jianbao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like every listener here, this anonymous class captures the final target given to
        // inject, not the view, and calls back into it.
        view = finder.findRequiredView(source, R.id.tv_shenqing_shiguagn, "field 'tv_shenqing_shiguagn' and method 'onClick'");
        target.tv_shenqing_shiguagn = finder.castView(view, R.id.tv_shenqing_shiguagn, "field 'tv_shenqing_shiguagn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears each field that inject assigned, in the same order, so the fragment drops its
     * references to the old view tree. The click listeners stay attached to the views themselves.
     */
    @Override public void reset(T target) {
        target.mTitleLayout = null;
        target.mRootLayout = null;
        target.rl_header = null;
        target.iv_defaultImage = null;
        target.iv_year_headpic_bg = null;
        target.mAvatarView = null;
        target.iv_pen = null;
        target.mClassView = null;
        target.tv_jilu = null;
        target.tv_renwu = null;
        target.tv_guiji = null;
        target.convenientBanner = null;
        target.ll_indicator = null;
        target.layout_container = null;
        target.layout_indicateline = null;
        target.sl = null;
        target.rv = null;
        target.tv_biaoqian = null;
        target.tv_search = null;
        target.et_content = null;
        target.et_content_name = null;
        target.et_content_title = null;
        target.tv_search_2 = null;
        target.ll_search2 = null;
        target.ll_search = null;
        target.gj_cl = null;
        target.ll_ls_bt = null;
        target.ll_jz_bt = null;
        target.ll_wushuju = null;
        target.title_tv = null;
        target.tv_content = null;
        target.tv_chankan = null;
        target.tv_dai_shenqign = null;
        target.tv_chakan_guiji = null;
        target.tv_chashou_jianbao = null;
        target.tv_shenqing_shiguagn = null;
    }
}
