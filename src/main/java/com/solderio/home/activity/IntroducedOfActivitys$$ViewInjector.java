/*
 * Binds the views of IntroducedOfActivitys once its layout is set. inject looks up each required
 * view by id and casts it into the matching field of the target. For tv_back, pen_tv, pen_tv_1 and
 * pen_tv_2 it also attaches a DebouncingOnClickListener that forwards the click to mClick,
 * mClick1, mClick2 or mClick3. reset sets the twelve bound fields back to null. inject must run
 * after setContentView, because a missing required id makes the lookup fail. The target's fields
 * must not be private, since they are assigned directly from this class.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class IntroducedOfActivitys$$ViewInjector<T extends IntroducedOfActivitys> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // The found view is kept in the local so that one instance both fills tv_back and receives
      // the click listener. The description string is the text used in the error when the id is
      // absent.
      view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'mClick'");
      target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
      // DebouncingOnClickListener ignores further clicks until the current one has been handled
      // and re-enabled on the main thread, so a fast double tap reaches mClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.mClick(p0);
        }
      });
      // Views without a click method are found and cast in a single expression, with no listener.
      target.title_tv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
      view = finder.findRequiredView(source, R.id.pen_tv, "field 'pen_tv' and method 'mClick1'");
      target.pen_tv = finder.castView(view, R.id.pen_tv, "field 'pen_tv'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.mClick1(p0);
        }
      });
      target.title_hd_tv = finder.castView(finder.findRequiredView(source, R.id.title_hd_tv, "field 'title_hd_tv'"), R.id.title_hd_tv, "field 'title_hd_tv'");
      target.tv_item_status = finder.castView(finder.findRequiredView(source, R.id.tv_item_status, "field 'tv_item_status'"), R.id.tv_item_status, "field 'tv_item_status'");
      target.time_hd_tv = finder.castView(finder.findRequiredView(source, R.id.time_hd_tv, "field 'time_hd_tv'"), R.id.time_hd_tv, "field 'time_hd_tv'");
      view = finder.findRequiredView(source, R.id.pen_tv_1, "field 'pen_tv_1' and method 'mClick2'");
      target.pen_tv_1 = finder.castView(view, R.id.pen_tv_1, "field 'pen_tv_1'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.mClick2(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pen_tv_2, "field 'pen_tv_2' and method 'mClick3'");
      target.pen_tv_2 = finder.castView(view, R.id.pen_tv_2, "field 'pen_tv_2'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.mClick3(p0);
        }
      });
      target.tv_item_tip = finder.castView(finder.findRequiredView(source, R.id.tv_item_tip, "field 'tv_item_tip'"), R.id.tv_item_tip, "field 'tv_item_tip'");
      target.content_detail_wb = finder.castView(finder.findRequiredView(source, R.id.content_detail_wb, "field 'content_detail_wb'"), R.id.content_detail_wb, "field 'content_detail_wb'");
      // The field name differs from the id here: the view with id AttachFileListView goes into
      // mAttachFileView.
      target.mAttachFileView = finder.castView(finder.findRequiredView(source, R.id.AttachFileListView, "field 'mAttachFileView'"), R.id.AttachFileListView, "field 'mAttachFileView'");
      target.listView_replay = finder.castView(finder.findRequiredView(source, R.id.listView_replay, "field 'listView_replay'"), R.id.listView_replay, "field 'listView_replay'");
    }

    /**
     * Clears every field set in inject so the activity no longer holds the views; listeners
     * already attached to those views are left in place.
     */
    @Override public void reset(T target) {
      target.tv_back = null;
      target.title_tv = null;
      target.pen_tv = null;
      target.title_hd_tv = null;
      target.tv_item_status = null;
      target.time_hd_tv = null;
      target.pen_tv_1 = null;
      target.pen_tv_2 = null;
      target.tv_item_tip = null;
      target.content_detail_wb = null;
      target.mAttachFileView = null;
      target.listView_replay = null;
    }
  }
