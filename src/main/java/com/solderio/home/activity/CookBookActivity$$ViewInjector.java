/*
 * Binds the views of CookBookActivity's layout to the activity's public fields, and attaches click
 * handlers that call the activity's methods. inject looks up each view by resource id through the
 * supplied Finder and casts it to the field's type. For a clickable view it also attaches a
 * DebouncingOnClickListener that forwards to the activity. reset nulls every field that inject
 * assigned, so the two methods must change together whenever a binding is added or removed.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.ViewPagerForScrollView;

/**
 * Generic over T so that subclasses of CookBookActivity reuse the same bindings; the activity's
 * ButterKnife.inject(this) call is what runs this injector.
 */
public class CookBookActivity$$ViewInjector<T extends CookBookActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the view for any binding that needs both a field and a click listener, so the view
        // is looked up once and used for both.
        View view;
        // findRequiredView throws, naming the quoted field or method, when the id is missing from
        // the layout, and castView reports a view whose type does not match the field.
        target.no_cook_fl = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.no_cook_fl, "field 'no_cook_fl'"), R.id.no_cook_fl, "field 'no_cook_fl'");
        target.mTitleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView1, "field 'mTitleView'"), R.id.textView1, "field 'mTitleView'");
        target.cook_fl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.cook_fl, "field 'cook_fl'"), R.id.cook_fl, "field 'cook_fl'");
        view = (View) finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'editClick'");
        target.tv_edit = (TextView) finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
        // The debouncing listener drops clicks that come too quickly after one another, so rapid
        // taps on edit start only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editClick(v);
            }
        });
        // tv_zan and tv_zan2 both call addOrCanclePraise, so either praise control toggles the
        // same praise state.
        view = (View) finder.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'addOrCanclePraise'");
        target.tv_zan = (TextView) finder.castView(view, R.id.tv_zan, "field 'tv_zan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addOrCanclePraise();
            }
        });
        target.tv__tips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv__tips, "field 'tv__tips'"), R.id.tv__tips, "field 'tv__tips'");
        target.tv__tips_hint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv__tips_hint, "field 'tv__tips_hint'"), R.id.tv__tips_hint, "field 'tv__tips_hint'");
        target.tv_cookbook_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cookbook_title, "field 'tv_cookbook_title'"), R.id.tv_cookbook_title, "field 'tv_cookbook_title'");
        view = (View) finder.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'pre'");
        target.img_left = (ImageView) finder.castView(view, R.id.img_left, "field 'img_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pre();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'next'");
        target.img_right = (ImageView) finder.castView(view, R.id.img_right, "field 'img_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_today, "field 'img_today' and method 'todayCuisine'");
        target.img_today = (ImageView) finder.castView(view, R.id.img_today, "field 'img_today'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.todayCuisine();
            }
        });
        target.mAttachFileListView = (ListViewForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.AttachFileListView, "field 'mAttachFileListView'"), R.id.AttachFileListView, "field 'mAttachFileListView'");
        target.mPraiseView = (GridViewForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.praiseList_gv, "field 'mPraiseView'"), R.id.praiseList_gv, "field 'mPraiseView'");
        target.praiseList_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.praiseList_ll, "field 'praiseList_ll'"), R.id.praiseList_ll, "field 'praiseList_ll'");
        target.viewpager_cookbook = (ViewPagerForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.viewpager_cookbook, "field 'viewpager_cookbook'"), R.id.viewpager_cookbook, "field 'viewpager_cookbook'");
        target.root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
        // divider is kept as a plain View, so no cast is needed.
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // tv_back gets a listener but no field, so the activity keeps no reference to it.
        view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_zan2, "method 'addOrCanclePraise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addOrCanclePraise();
            }
        });
        // tv_zan and tv_zan2 are looked up again to form a list that ButterKnife.apply updates as
        // one; the activity's setZan reads indexes 0 and 1, so the order here matters.
        target.mPraiseViews = ButterKnife.Finder.listOf(
                (TextView) finder.findRequiredView(source, R.id.tv_zan, "field 'mPraiseViews'"),
                (TextView) finder.findRequiredView(source, R.id.tv_zan2, "field 'mPraiseViews'")
        );
    }

    @Override
    public void reset(T target) {
        // Clearing the fields lets the activity drop its references to the old view tree; the
        // click listeners attached in inject are not removed here.
        target.no_cook_fl = null;
        target.mTitleView = null;
        target.cook_fl = null;
        target.tv_edit = null;
        target.tv_zan = null;
        target.tv__tips = null;
        target.tv__tips_hint = null;
        target.tv_cookbook_title = null;
        target.img_left = null;
        target.img_right = null;
        target.img_today = null;
        target.mAttachFileListView = null;
        target.mPraiseView = null;
        target.praiseList_ll = null;
        target.viewpager_cookbook = null;
        target.root = null;
        target.divider = null;
        target.mPraiseViews = null;
    }
}
