/*
 * Connects LeaveTeacherList's layout to the activity. inject looks up each view id in source
 * through the finder, casts it to the field's type and stores it on target. For the three tab
 * buttons, the back view and the pen view it also attaches a DebouncingOnClickListener that
 * forwards the click to the matching activity method. reset nulls the stored fields again; the pen
 * view is wired only for its click and never stored, so reset has nothing to clear for it.
 */
package com.solderio.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class LeaveTeacherList$$ViewInjector<T extends LeaveTeacherList> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field; view is reused for each view that gets both a field and a listener.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.teacherBu, "field 'teacherBu' and method 'onTeacherList'");
    target.teacherBu = finder.castView(view, R.id.teacherBu, "field 'teacherBu'");
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap reaches onTeacherList once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // castParam checks that the clicked view is a Button before passing it on, because
          // onTeacherList takes a Button parameter.
          target.onTeacherList(
            finder.<Button>castParam(p0, "doClick", 0, "onTeacherList", 0)
          );
        }
      });
    target.teacherViOn = finder.findRequiredView(source, R.id.teacherViOn, "field 'teacherViOn'");
    target.teacherViOff = finder.findRequiredView(source, R.id.teacherViOff, "field 'teacherViOff'");
    view = finder.findRequiredView(source, R.id.studentBu, "field 'studentBu' and method 'onStudentList'");
    target.studentBu = finder.castView(view, R.id.studentBu, "field 'studentBu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onStudentList(
            finder.<Button>castParam(p0, "doClick", 0, "onStudentList", 0)
          );
        }
      });
    target.studentViOn = finder.findRequiredView(source, R.id.studentViOn, "field 'studentViOn'");
    target.studentViOff = finder.findRequiredView(source, R.id.studentViOff, "field 'studentViOff'");
    // The kindergarten container is stored so the activity can show or hide the whole kindergarten
    // tab depending on the organization type.
    target.kindergartenRl = finder.castView(finder.findRequiredView(source, R.id.kindergarten, "field 'kindergartenRl'"), R.id.kindergarten, "field 'kindergartenRl'");
    view = finder.findRequiredView(source, R.id.kindergartenBu, "field 'kindergartenBu' and method 'onKingdergartenList'");
    target.kindergartenBu = finder.castView(view, R.id.kindergartenBu, "field 'kindergartenBu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onKingdergartenList(
            finder.<Button>castParam(p0, "doClick", 0, "onKingdergartenList", 0)
          );
        }
      });
    target.kindergartenViOn = finder.findRequiredView(source, R.id.kindergartenViOn, "field 'kindergartenViOn'");
    target.kindergartenViOff = finder.findRequiredView(source, R.id.kindergartenViOff, "field 'kindergartenViOff'");
    target.page = finder.castView(finder.findRequiredView(source, R.id.page, "field 'page'"), R.id.page, "field 'page'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClose'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClose();
        }
      });
    // Only a click handler is bound for tv_pen; the activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.tv_pen, "method 'toLeave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toLeave();
        }
      });
  }

  /**
   * Clears every injected field so the activity no longer holds its views; listeners already set
   * on the views stay in place.
   */
  @Override public void reset(T target) {
    target.teacherBu = null;
    target.teacherViOn = null;
    target.teacherViOff = null;
    target.studentBu = null;
    target.studentViOn = null;
    target.studentViOff = null;
    target.kindergartenRl = null;
    target.kindergartenBu = null;
    target.kindergartenViOn = null;
    target.kindergartenViOff = null;
    target.page = null;
    target.tv_back = null;
  }
}
