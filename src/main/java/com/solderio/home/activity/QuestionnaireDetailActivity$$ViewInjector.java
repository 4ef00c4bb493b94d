/*
 * Binds the three view fields of QuestionnaireDetailActivity to views looked up by id, and clears
 * them again when reset.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;

/**
 * ButterKnife.inject(this) in the activity uses an injector of this type. T keeps field access
 * typed to the activity or a subclass.
 */
public class QuestionnaireDetailActivity$$ViewInjector<T extends com.solderio.home.activity.QuestionnaireDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails when an id is absent and names the field in its message. castView
     * then checks each view against the field's type.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.questionnaire_close, "field 'questionnaire_close'");
        target.questionnaire_close = (TextView) finder.castView(view, R.id.questionnaire_close, "field 'questionnaire_close'");
        view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
        target.textView1 = (TextView) finder.castView(view, R.id.textView1, "field 'textView1'");
        view = finder.findRequiredView(source, R.id.questionnaire_pull, "field 'questionnaire_pull'");
        target.questionnaire_pull = (RecyclerView) finder.castView(view, R.id.questionnaire_pull, "field 'questionnaire_pull'");
    }

    /**
     * Nulls each bound field so the target no longer holds the views.
     */
    @Override
    public void reset(T target) {
        target.questionnaire_close = null;
        target.textView1 = null;
        target.questionnaire_pull = null;
    }
}
