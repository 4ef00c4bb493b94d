/*
 * Binds the questionnaire guide screen's five views to QuestionnaireGuideActivity's fields and
 * connects two of them to its methods. The close view calls back and the join image calls toJoin.
 * onCreate runs inject through ButterKnife.inject, and reset clears the fields but leaves the
 * listeners on the views.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class QuestionnaireGuideActivity$$ViewInjector<T extends QuestionnaireGuideActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so after inject
    // every field holds a view.
    view = finder.findRequiredView(source, R.id.questionnaire_close, "field 'questionnaire_close' and method 'back'");
    target.questionnaire_close = finder.castView(view, R.id.questionnaire_close, "field 'questionnaire_close'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.content_tip, "field 'content_tip'");
    target.content_tip = finder.castView(view, R.id.content_tip, "field 'content_tip'");
    view = finder.findRequiredView(source, R.id.start_end_time, "field 'start_end_time'");
    target.start_end_time = finder.castView(view, R.id.start_end_time, "field 'start_end_time'");
    view = finder.findRequiredView(source, R.id.question_join_iv, "field 'question_join_iv' and method 'toJoin'");
    target.question_join_iv = finder.castView(view, R.id.question_join_iv, "field 'question_join_iv'");
    // Debounced, so a repeat tap arriving before the listener re-enables is dropped and toJoin
    // runs once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.toJoin();
        }
      });
  }

  /**
   * Nulls all five stored fields; the two click listeners stay attached.
   */
  @Override public void reset(T target) {
    target.questionnaire_close = null;
    target.textView1 = null;
    target.content_tip = null;
    target.start_end_time = null;
    target.question_join_iv = null;
  }
}
