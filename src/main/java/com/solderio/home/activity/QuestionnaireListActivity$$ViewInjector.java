/*
 * Binds the questionnaire list screen's three views into the activity's public fields and makes
 * taps on the close view call the activity's back method. The reset method clears those same three
 * fields.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class QuestionnaireListActivity$$ViewInjector<T extends com.solderio.home.activity.QuestionnaireListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, with the quoted field and method named in its message, when the
        // id is absent from the source. Because of that, inject has to run after the layout is
        // set.
        view = finder.findRequiredView(source, R.id.questionnaire_list_close, "field 'questionnaire_list_close' and method 'back'");
        target.questionnaire_list_close = finder.castView(view, R.id.questionnaire_list_close, "field 'questionnaire_list_close'");
        // The debouncing listener filters out rapid repeat taps before it calls back, so a double
        // tap does not finish the screen twice.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.back();
            }
          });
        view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
        target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
        view = finder.findRequiredView(source, R.id.questionnaire_list_pull, "field 'questionnaire_list_pull'");
        target.questionnaire_list_pull = finder.castView(view, R.id.questionnaire_list_pull, "field 'questionnaire_list_pull'");
    }

    @Override public void reset(T target) {
        target.questionnaire_list_close = null;
        target.textView1 = null;
        target.questionnaire_list_pull = null;
    }
}
