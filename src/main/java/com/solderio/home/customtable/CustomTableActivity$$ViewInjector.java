/*
 * Binds the four views that CustomTableActivity uses to its public fields, looking each one up by
 * layout ID and casting it to the field's type; reset clears them again.
 */
package com.solderio.home.customtable;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class CustomTableActivity$$ViewInjector<T extends CustomTableActivity> implements ButterKnife.Injector<T> {
    /**
     * Must run after the layout is set. Every lookup is a required view, so a missing ID makes the
     * finder fail instead of leaving the field null.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.questionnaire_close, "field 'questionnaire_close'");
        target.questionnaire_close = finder.castView(view, R.id.questionnaire_close, "field 'questionnaire_close'");
        view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
        target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
        view = finder.findRequiredView(source, R.id.questionnaire_push, "field 'questionnaire_push'");
        target.questionnaire_push = finder.castView(view, R.id.questionnaire_push, "field 'questionnaire_push'");
        view = finder.findRequiredView(source, R.id.questionnaire_pull, "field 'questionnaire_pull'");
        target.questionnaire_pull = finder.castView(view, R.id.questionnaire_pull, "field 'questionnaire_pull'");
    }

    /**
     * Drops the view references so the activity no longer holds them.
     */
    @Override public void reset(T target) {
        target.questionnaire_close = null;
        target.textView1 = null;
        target.questionnaire_push = null;
        target.questionnaire_pull = null;
    }
}
