/*
 * Binds MessageEditActivity's list and select-all fields and five click handlers. inject looks up
 * each required view by id in source and stores listView and tv_checkall in the target. It
 * attaches debounced listeners that call checkAll, cancel, complete and delete, and reset clears
 * the two stored fields. A missing id makes findRequiredView report an error naming the quoted
 * description.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class MessageEditActivity$$ViewInjector<T extends MessageEditActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.lv_notice_edit, "field 'listView'"), R.id.lv_notice_edit, "field 'listView'");
        // tv_checkall and ck_all both call checkAll, so tapping either the label or the box
        // toggles select-all the same way.
        view = finder.findRequiredView(source, R.id.tv_checkall, "field 'tv_checkall' and method 'checkAll'");
        target.tv_checkall = finder.castView(view, R.id.tv_checkall, "field 'tv_checkall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.checkAll(p0);
          }
        });
        // ck_all is looked up only for its click listener, so no field keeps it.
        view = finder.findRequiredView(source, R.id.ck_all, "method 'checkAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.checkAll(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.cancel(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_complete, "method 'complete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.complete(p0);
          }
        });
        // delete starts the server request; complete only returns the current list to the caller.
        view = finder.findRequiredView(source, R.id.tv_delete, "method 'delete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.delete(p0);
          }
        });
      }

  /**
   * Drops only the field references; the listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.tv_checkall = null;
  }
}
