/*
 * Connects BabyAtNurseryChooseReceiverActivityNew to the layout it shares with the older receiver
 * screen. inject looks up the list, select-all and title views by id, casts them into the target's
 * fields, and routes taps on the close and complete views to back() and complete(). reset sets
 * those fields back to null.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class BabyAtNurseryChooseReceiverActivityNew$$ViewInjector<T extends BabyAtNurseryChooseReceiverActivityNew> implements ButterKnife.Injector<T> {
    /**
     * If a required id is missing from source, the lookup fails and its message quotes the field
     * or method named here. The debouncing listeners ignore a second tap while the first is still
     * being handled.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.listView_chooseReceiver, "field 'mListView'"), R.id.listView_chooseReceiver, "field 'mListView'");
        target.mSelectedAllView = finder.castView((View) finder.findRequiredView(source, R.id.tv_checkall, "field 'mSelectedAllView'"), R.id.tv_checkall, "field 'mSelectedAllView'");
        target.mTitleViewT = finder.castView((View) finder.findRequiredView(source, R.id.textView1, "field 'mTitleViewT'"), R.id.textView1, "field 'mTitleViewT'");
        ((View) finder.findRequiredView(source, R.id.sender_close, "method 'back'")).setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  View p0) {
                target.back();
              }
            });
        ((View) finder.findRequiredView(source, R.id.tv_complete, "method 'complete'")).setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  View p0) {
                target.complete();
              }
            });
      }
    /**
     * Clears only the view references; the listeners set in inject are not removed.
     */
    @Override public void reset(T target) {
        target.mListView = null;
        target.mSelectedAllView = null;
        target.mTitleViewT = null;
      }
    }
