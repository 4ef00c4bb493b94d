/*
 * Binds ChooseBirthdayActivity's save text view to its field and routes taps on the save and back
 * controls to save(View) and back() through debounced listeners; reset clears the one stored
 * field.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ChooseBirthdayActivity$$ViewInjector<T extends ChooseBirthdayActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'save'");
        target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.save(p0);
            }
        });
        // tv_back is looked up only to receive a listener and is not stored in the activity.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.back();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.tv_save = null;
    }
}
