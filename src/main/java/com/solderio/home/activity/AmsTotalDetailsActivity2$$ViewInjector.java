/*
 * Binds the activity's view fields and click handlers from its inflated layout, and clears those
 * fields again. inject looks up each required view by id in the source, casts it to the field's
 * declared type and stores it on the target. It then attaches two debounced click listeners that
 * forward to target.back() and target.remind(). reset undoes only the field assignments.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.FlowLayout;

public class AmsTotalDetailsActivity2$$ViewInjector<T extends AmsTotalDetailsActivity2>
    implements ButterKnife.Injector<T>
{

    public AmsTotalDetailsActivity2$$ViewInjector()
    {
    }

    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        // The description string is passed to both the lookup and the cast, so an error raised
        // because the id is absent from the layout or the view has another type names the field it
        // was meant for.
        target.tv_class_name = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_class_name, "field 'tv_class_name'"), R.id.tv_class_name, "field 'tv_class_name'");
        target.tv_total_num = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_total_num, "field 'tv_total_num'"), R.id.tv_total_num, "field 'tv_total_num'");
        target.tv_join_num = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_join_num, "field 'tv_join_num'"), R.id.tv_join_num, "field 'tv_join_num'");
        target.rg_island = (RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.rg_island, "field 'rg_island'"), R.id.rg_island, "field 'rg_island'");
        target.rb_wood_island = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.rb_wood_island, "field 'rb_wood_island'"), R.id.rb_wood_island, "field 'rb_wood_island'");
        target.rb_fire_island = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.rb_fire_island, "field 'rb_fire_island'"), R.id.rb_fire_island, "field 'rb_fire_island'");
        target.rb_ice_island = (RadioButton)finder.castView((View)finder.findRequiredView(source, R.id.rb_ice_island, "field 'rb_ice_island'"), R.id.rb_ice_island, "field 'rb_ice_island'");
        target.iv_no_island = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_no_island, "field 'iv_no_island'"), R.id.iv_no_island, "field 'iv_no_island'");
        target.ll_not_join = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_not_join, "field 'll_not_join'"), R.id.ll_not_join, "field 'll_not_join'");
        target.fl_names = (FlowLayout)finder.castView((View)finder.findRequiredView(source, R.id.fl_names, "field 'fl_names'"), R.id.fl_names, "field 'fl_names'");
        target.rv_details = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_details, "field 'rv_details'"), R.id.rv_details, "field 'rv_details'");
        ((View)finder.findRequiredView(source, R.id.tv_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {

            // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so
            // a quick double tap on tv_back calls back() once.
            public void doClick(View view)
            {
                target.back();
            }

        }
);
        ((View)finder.findRequiredView(source, R.id.tv_remind, "method 'remind'")).setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                // remind() sends a network request, so the debounce also keeps a double tap on
                // tv_remind from sending two requests.
                target.remind();
            }

        }
);
    }

    /**
     * Only the eleven fields are nulled; the two click listeners set in inject stay on their views
     * and keep referring to target.
     */
    public void reset(T target)
    {
        target.tv_class_name = null;
        target.tv_total_num = null;
        target.tv_join_num = null;
        target.rg_island = null;
        target.rb_wood_island = null;
        target.rb_fire_island = null;
        target.rb_ice_island = null;
        target.iv_no_island = null;
        target.ll_not_join = null;
        target.fl_names = null;
        target.rv_details = null;
    }
}
