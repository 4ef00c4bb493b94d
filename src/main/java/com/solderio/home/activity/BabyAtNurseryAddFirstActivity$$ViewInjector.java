/*
 * Attaches the activity's title input and header text fields to their layout views. It also sends
 * taps on three views to the activity's classClick, back and nextClick handlers. inject must run
 * before the activity reads those fields. reset clears only the two field references.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BabyAtNurseryAddFirstActivity$$ViewInjector<T extends BabyAtNurseryAddFirstActivity> implements ButterKnife.Injector<T> {

    /**
     * Each lookup goes through findRequiredView, so a view id absent from the layout fails right
     * here; the quoted description names the field or method involved in that failure.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_title, "field 'mTitleView'");
        // castView checks the found view against the field's declared type before the assignment
        // into the target.
        target.mTitleView = (EditText) finder.castView(view, R.id.et_title, "field 'mTitleView'");
        view = (View) finder.findRequiredView(source, R.id.textView1, "field 'mTitleViewT'");
        target.mTitleViewT = (TextView) finder.castView(view, R.id.textView1, "field 'mTitleViewT'");
        view = (View) finder.findRequiredView(source, R.id.spinner_class, "method 'classClick'");
        // The debouncing listener filters rapid repeated taps, so one quick double tap reaches
        // classClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.classClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.back();
            }
        });
        // nextClick gets the tapped view, while back takes no argument, so each listener calls its
        // handler with the matching signature.
        view = (View) finder.findRequiredView(source, R.id.tv_next, "method 'nextClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.nextClick(p0);
            }
        });
    }

    /**
     * Only the injected fields are nulled; the click listeners stay attached to their views.
     */
    public void reset(T target) {
        target.mTitleView = null;
        target.mTitleViewT = null;
    }
}
