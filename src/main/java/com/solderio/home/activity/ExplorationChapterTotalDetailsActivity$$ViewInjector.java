/*
 * Binds the activity's views by resource ID through ButterKnife: inject fills tv_title and
 * rv_details and wires the tv_back click to back, and reset clears the two fields again.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ExplorationChapterTotalDetailsActivity$$ViewInjector<T extends ExplorationChapterTotalDetailsActivity> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the ID is absent from the layout, naming the quoted binding
        // in its error, and castView then checks that the view has the expected type.
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.rv_details = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_details, "field 'rv_details'"), R.id.rv_details, "field 'rv_details'");
        ((View) finder.findRequiredView(source, R.id.tv_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.back(view);
            }
        });
    }

    public void reset(T target) {
        target.tv_title = null;
        target.rv_details = null;
    }
}
