/*
 * Binds the activity's views by resource id. Eight views are looked up and cast into its public
 * fields, and three more views get click listeners that call save, post and back on the same
 * target. inject needs the layout to be set already. reset nulls only those eight fields and
 * leaves the listeners on the views.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.mobeta.android.dslv.DragSortListView;

public class BabyAtNurseryPulishActivityNoChangeNew$$ViewInjector<T extends com.solderio.home.activity.BabyAtNurseryPulishActivityNoChangeNew>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source holds no view with this id. The quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.tv_class, "field 'mClassView'");
    // castView returns the view as the field's declared type. If the view has another class it
    // fails with the same description.
    target.mClassView = finder.castView(view, R.id.tv_class, "field 'mClassView'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.et_title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.ll_selected, "field 'll_selected'");
    target.ll_selected = finder.castView(view, R.id.ll_selected, "field 'll_selected'");
    view = finder.findRequiredView(source, R.id.add_contact, "field 'mAddContactView'");
    target.mAddContactView = finder.castView(view, R.id.add_contact, "field 'mAddContactView'");
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'mReceiverView'");
    target.mReceiverView = finder.castView(view, R.id.tv_receiver, "field 'mReceiverView'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleViewT'");
    target.mTitleViewT = finder.castView(view, R.id.title, "field 'mTitleViewT'");
    view = finder.findRequiredView(source, R.id.dslvList, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.dslvList, "field 'mListView'");
    // Click-only views are not stored in fields. The listener captures target, so each click
    // reaches save on this same activity instance.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.save();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_complete, "method 'post'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.post();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.back();
        }
      });
  }

  /**
   * Drops the view references. Listeners attached in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.mClassView = null;
    target.rl_title = null;
    target.mTitleView = null;
    target.ll_selected = null;
    target.mAddContactView = null;
    target.mReceiverView = null;
    target.mTitleViewT = null;
    target.mListView = null;
  }
}
