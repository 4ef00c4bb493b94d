/*
 * Binds ExplorationDetailsActivity's view fields and click handlers to the views in its inflated
 * layout, using ButterKnife's Injector contract. inject() looks up each required view by id, casts
 * it to the field's declared type and stores it on the target. It also attaches click listeners
 * that forward to comment, card and back. reset() releases the field references.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.github.mikephil.charting.charts.PieChart;

public class ExplorationDetailsActivity$$ViewInjector<T extends ExplorationDetailsActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click handler. The description string is what
        // ButterKnife reports if the id is absent from the layout, since findRequiredView does not
        // return null.
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'comment'");
        target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
        // DebouncingOnClickListener drops a second click that arrives before the first has
        // finished dispatching, so comment() is not started twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.comment(clickedView);
            }
        });
        target.tv_pc_center_text = finder.castView(finder.findRequiredView(source, R.id.tv_pc_center_text, "field 'tv_pc_center_text'"), R.id.tv_pc_center_text, "field 'tv_pc_center_text'");
        target.bg_chart = finder.castView(finder.findRequiredView(source, R.id.bg_chart, "field 'bg_chart'"), R.id.bg_chart, "field 'bg_chart'");
        target.chart = finder.castView(finder.findRequiredView(source, R.id.chart, "field 'chart'"), R.id.chart, "field 'chart'");
        target.tv_kernel_experience = finder.castView(finder.findRequiredView(source, R.id.tv_kernel_experience, "field 'tv_kernel_experience'"), R.id.tv_kernel_experience, "field 'tv_kernel_experience'");
        target.tv_class_name = finder.castView(finder.findRequiredView(source, R.id.tv_class_name, "field 'tv_class_name'"), R.id.tv_class_name, "field 'tv_class_name'");
        target.tv_date = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.tv_card, "field 'tv_card' and method 'card'");
        target.tv_card = finder.castView(view, R.id.tv_card, "field 'tv_card'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.card(clickedView);
            }
        });
        target.rv_cards = finder.castView(finder.findRequiredView(source, R.id.rv_cards, "field 'rv_cards'"), R.id.rv_cards, "field 'rv_cards'");
        target.rv_students = finder.castView(finder.findRequiredView(source, R.id.rv_students, "field 'rv_students'"), R.id.rv_students, "field 'rv_students'");
        target.tv_list_name = finder.castView(finder.findRequiredView(source, R.id.tv_list_name, "field 'tv_list_name'"), R.id.tv_list_name, "field 'tv_list_name'");
        target.rg_exploration = finder.castView(finder.findRequiredView(source, R.id.rg_exploration, "field 'rg_exploration'"), R.id.rg_exploration, "field 'rg_exploration'");
        // The back view has no field, so only its listener is attached and reset() has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.back(clickedView);
            }
        });
    }

    /**
     * Nulls all twelve fields assigned in inject() so the target no longer holds its views. The
     * click listeners stay on the views themselves.
     */
    @Override public void reset(T target) {
        target.tv_comment = null;
        target.tv_pc_center_text = null;
        target.bg_chart = null;
        target.chart = null;
        target.tv_kernel_experience = null;
        target.tv_class_name = null;
        target.tv_date = null;
        target.tv_card = null;
        target.rv_cards = null;
        target.rv_students = null;
        target.tv_list_name = null;
        target.rg_exploration = null;
    }
}
