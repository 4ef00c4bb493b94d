/*
 * Binds the views of MyDraftDetailsActivity's layout to its public fields and sends three clicks
 * to its del, back and pen methods. inject looks up each id in source through the Finder and casts
 * the view to the field's type. Where a method is bound, it also attaches a
 * DebouncingOnClickListener. reset later clears the fields again.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class MyDraftDetailsActivity$$ViewInjector<T extends com.solderio.home.activity.MyDraftDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * The layout must already be set, because every lookup is required. Each quoted description
   * names the field or method in the error ButterKnife raises when an id is missing or its view
   * has another type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tv_type = finder.castView(view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_publishPeople = finder.castView(view = finder.findRequiredView(source, R.id.tv_publishPeople, "field 'tv_publishPeople'"), R.id.tv_publishPeople, "field 'tv_publishPeople'");
    target.tv_class = finder.castView(view = finder.findRequiredView(source, R.id.tv_class, "field 'tv_class'"), R.id.tv_class, "field 'tv_class'");
    target.tv_time = finder.castView(view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    target.tv_title = finder.castView(view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.iv_headpic = finder.castView(view = finder.findRequiredView(source, R.id.iv_headpic, "field 'iv_headpic'"), R.id.iv_headpic, "field 'iv_headpic'");
    // iv_del is looked up once and used twice: as a field and as the click source for del(). The
    // description names both bindings, so a failure points at either one.
    view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'del'");
    target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing base class ignores rapid repeat taps, so a quick double tap on the delete
        // icon does not open two confirmation dialogs.
        @Override public void doClick(
          View p0
        ) {
          target.del();
        }
      });
    target.lv_audio = finder.castView(view = finder.findRequiredView(source, R.id.lv_audio, "field 'lv_audio'"), R.id.lv_audio, "field 'lv_audio'");
    // The layout id lv_content is stored in the field named listView. The names differ, so search
    // by id when changing either one.
    target.listView = finder.castView(view = finder.findRequiredView(source, R.id.lv_content, "field 'listView'"), R.id.lv_content, "field 'listView'");
    target.AttachFileListView = finder.castView(view = finder.findRequiredView(source, R.id.AttachFileListView, "field 'AttachFileListView'"), R.id.AttachFileListView, "field 'AttachFileListView'");
    target.questionnaire_pull = finder.castView(view = finder.findRequiredView(source, R.id.questionnaire_pull, "field 'questionnaire_pull'"), R.id.questionnaire_pull, "field 'questionnaire_pull'");
    // tv_back and tv_pen get listeners only. No field holds them, so reset has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pen, "method 'pen'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.pen();
        }
      });
  }

  /**
   * Nulls each bound field so the activity no longer holds the views. Listeners set in inject stay
   * on the views.
   */
  @Override public void reset(T target) {
    target.tv_type = null;
    target.tv_publishPeople = null;
    target.tv_class = null;
    target.tv_time = null;
    target.tv_title = null;
    target.iv_headpic = null;
    target.iv_del = null;
    target.lv_audio = null;
    target.listView = null;
    target.AttachFileListView = null;
    target.questionnaire_pull = null;
  }
}
