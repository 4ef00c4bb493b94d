/*
 * Copies the question row's image, text, radio group and its two radio buttons into an
 * AttendanceStudentQuestionsAdapter.ViewHolder, and clears them again. inject looks each view up
 * by resource id in the source and casts it to the field's type, failing with the quoted field
 * name when an id is absent. reset nulls all five fields so the holder stops referencing the row's
 * views.
 */
package com.solderio.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class AttendanceStudentQuestionsAdapter$ViewHolder$$ViewInjector<T extends AttendanceStudentQuestionsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_attendance_img, "field 'iv_item_attendance_img'");
    target.iv_item_attendance_img = finder.castView(view, R.id.iv_item_attendance_img, "field 'iv_item_attendance_img'");
    view = finder.findRequiredView(source, R.id.tv_item_attendance_content, "field 'tv_item_attendance_content'");
    target.tv_item_attendance_content = finder.castView(view, R.id.tv_item_attendance_content, "field 'tv_item_attendance_content'");
    // The group and the two buttons inside it are bound as separate fields; the adapter selects a
    // button by id through the group.
    view = finder.findRequiredView(source, R.id.rg_item_attendance_question, "field 'rg_item_attendance_question'");
    target.rg_item_attendance_question = finder.castView(view, R.id.rg_item_attendance_question, "field 'rg_item_attendance_question'");
    view = finder.findRequiredView(source, R.id.rb_item_attendance_question1, "field 'rb_item_attendance_question1'");
    target.rb_item_attendance_question1 = finder.castView(view, R.id.rb_item_attendance_question1, "field 'rb_item_attendance_question1'");
    view = finder.findRequiredView(source, R.id.rb_item_attendance_question2, "field 'rb_item_attendance_question2'");
    target.rb_item_attendance_question2 = finder.castView(view, R.id.rb_item_attendance_question2, "field 'rb_item_attendance_question2'");
  }

  @Override
  public void reset(T target) {
    target.iv_item_attendance_img = null;
    target.tv_item_attendance_content = null;
    target.rg_item_attendance_question = null;
    target.rb_item_attendance_question1 = null;
    target.rb_item_attendance_question2 = null;
  }
}
