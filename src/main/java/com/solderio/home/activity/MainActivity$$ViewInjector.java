/*
 * Binds the views of MainActivity's layout to its public fields and attaches two click handlers,
 * then clears the fields again in reset. inject looks up each id through the given Finder against
 * source. It requires the view to exist, casts it to the field's type and assigns it. The quoted
 * descriptions only label the view in the error raised when a view is missing or has the wrong
 * type. reset nulls the same eighteen fields that inject assigns, so a field added to one method
 * must also be added to the other.
 */
package com.solderio.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.MyFrameLayout;
import com.solderio.home.view.MyRadioGroup;

public class MainActivity$$ViewInjector<T extends com.solderio.home.activity.MainActivity>
        implements ButterKnife.Injector<T> {

    @Override
    @SuppressWarnings("unchecked")
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the view while it is used twice: once for the cast, once for setOnClickListener.
        // Only the two views that carry both a field and a click method need this.
        View view;
        target.bottomRg = (MyRadioGroup) finder.castView((View) finder.findRequiredView(
                source, R.id.bottomRg, "field 'bottomRg'"), R.id.bottomRg, "field 'bottomRg'");
        target.rbOne = (RadioButton) finder.castView((View) finder.findRequiredView(
                source, R.id.rbOne, "field 'rbOne'"), R.id.rbOne, "field 'rbOne'");
        target.rbTwo = (RadioButton) finder.castView((View) finder.findRequiredView(
                source, R.id.rbTwo, "field 'rbTwo'"), R.id.rbTwo, "field 'rbTwo'");
        target.rbThree = (RadioButton) finder.castView((View) finder.findRequiredView(
                source, R.id.rbThree, "field 'rbThree'"), R.id.rbThree, "field 'rbThree'");
        target.rbfour = (RadioButton) finder.castView((View) finder.findRequiredView(
                source, R.id.rbfour, "field 'rbfour'"), R.id.rbfour, "field 'rbfour'");
        // The description names the field and the method, so a missing rotate_add reports both
        // bindings that depend on it.
        view = (View) finder.findRequiredView(
                source, R.id.rotate_add, "field 'rotate_add' and method 'centerClick'");
        target.rotate_add = (CheckedTextView) finder.castView(view, R.id.rotate_add, "field 'rotate_add'");
        // DebouncingOnClickListener filters repeated rapid clicks before it forwards to doClick.
        // centerClick receives the clicked view, while addCancleClick at the next binding takes no
        // argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.centerClick(p0);
            }
        });
        view = (View) finder.findRequiredView(
                source, R.id.add_cancle_iv_preschool, "field 'add_cancle_iv_preschool' and method 'addCancleClick'");
        target.add_cancle_iv_preschool = (TextView) finder.castView(view, R.id.add_cancle_iv_preschool, "field 'add_cancle_iv_preschool'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.addCancleClick();
            }
        });
        target.rl_center_preschool = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.rl_center_preschool, "field 'rl_center_preschool'"), R.id.rl_center_preschool, "field 'rl_center_preschool'");
        // The field name differs from the id: myFrameLayout comes from tab_content, the container
        // that turnToFragment adds the tab fragments into.
        target.myFrameLayout = (MyFrameLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.tab_content, "field 'myFrameLayout'"), R.id.tab_content, "field 'myFrameLayout'");
        target.ll_center = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.ll_center, "field 'll_center'"), R.id.ll_center, "field 'll_center'");
        target.rotate_add_red = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.rotate_add_red, "field 'rotate_add_red'"), R.id.rotate_add_red, "field 'rotate_add_red'");
        target.bottom_linear = (LinearLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.bottom_linear, "field 'bottom_linear'"), R.id.bottom_linear, "field 'bottom_linear'");
        target.rbOne_red = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.rbOne_red, "field 'rbOne_red'"), R.id.rbOne_red, "field 'rbOne_red'");
        target.rbTwo_red = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.rbTwo_red, "field 'rbTwo_red'"), R.id.rbTwo_red, "field 'rbTwo_red'");
        target.rbThree_red = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.rbThree_red, "field 'rbThree_red'"), R.id.rbThree_red, "field 'rbThree_red'");
        target.rbfour_red = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.rbfour_red, "field 'rbfour_red'"), R.id.rbfour_red, "field 'rbfour_red'");
        // mReplyLayout is the rl_reply container that initUI fills with the emoji reply fragment
        // and that toggleReplayLayout shows and hides.
        target.mReplyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.rl_reply, "field 'mReplyLayout'"), R.id.rl_reply, "field 'mReplyLayout'");
        target.viewPagerTabLayout = (ViewPager) finder.castView((View) finder.findRequiredView(
                source, R.id.viewPager_tabLayout, "field 'viewPagerTabLayout'"), R.id.viewPager_tabLayout, "field 'viewPagerTabLayout'");
    }

    /**
     * Clears each reference that inject set, in the same order. The click listeners set on
     * rotate_add and add_cancle_iv_preschool stay attached to their views.
     */
    @Override
    public void reset(T target) {
        target.bottomRg = null;
        target.rbOne = null;
        target.rbTwo = null;
        target.rbThree = null;
        target.rbfour = null;
        target.rotate_add = null;
        target.add_cancle_iv_preschool = null;
        target.rl_center_preschool = null;
        target.myFrameLayout = null;
        target.ll_center = null;
        target.rotate_add_red = null;
        target.bottom_linear = null;
        target.rbOne_red = null;
        target.rbTwo_red = null;
        target.rbThree_red = null;
        target.rbfour_red = null;
        target.mReplyLayout = null;
        target.viewPagerTabLayout = null;
    }
}
