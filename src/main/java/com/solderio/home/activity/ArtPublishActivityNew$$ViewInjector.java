/*
 * Binds the activity's views and click handlers once its layout is set. inject looks up each
 * required view by resource id in the source, casts it into the matching public field on the
 * target, and attaches debounced click listeners that call post, back and addReceiver. reset sets
 * the eight view fields back to null.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class ArtPublishActivityNew$$ViewInjector<T extends ArtPublishActivityNew> implements
        ButterKnife.Injector<T> {

    @Override
    public void reset(T target) {
        // Only the fields are cleared here; the click listeners set by inject stay on the views.
        target.mTitleViewT = null;
        target.mSendView = null;
        target.mReceiverView = null;
        target.mTitleView = null;
        target.rl_title = null;
        target.rl_useradd = null;
        target.mListView = null;
        target.tv_custom_table_title = null;
    }

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is missing, so every id
        // listed here must be in the inflated layout. castView then assigns the view to the
        // field's type.
        target.mTitleViewT = finder.castView(
                (View) finder.findRequiredView(source, R.id.title, "field 'mTitleViewT'"),
                R.id.title, "field 'mTitleViewT'");
        // One lookup serves both the mSendView field and the post click handler, so its
        // description names both.
        View view = (View) finder.findRequiredView(source, R.id.tv_complete, "field 'mSendView' and method 'post'");
        target.mSendView = finder.castView(view, R.id.tv_complete, "field 'mSendView'");
        // DebouncingOnClickListener ignores a click that follows too soon after one it has already
        // handled, so quick repeated taps on send run post once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.post();
            }
        });
        target.mReceiverView = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_receiver, "field 'mReceiverView'"),
                R.id.tv_receiver, "field 'mReceiverView'");
        target.mTitleView = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleView'"),
                R.id.tv_title, "field 'mTitleView'");
        target.rl_title = finder.castView(
                (View) finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"),
                R.id.rl_title, "field 'rl_title'");
        target.rl_useradd = finder.castView(
                (View) finder.findRequiredView(source, R.id.rl_useradd, "field 'rl_useradd'"),
                R.id.rl_useradd, "field 'rl_useradd'");
        target.mListView = finder.castView(
                (View) finder.findRequiredView(source, R.id.dslvList, "field 'mListView'"),
                R.id.dslvList, "field 'mListView'");
        target.tv_custom_table_title = finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_custom_table_title, "field 'tv_custom_table_title'"),
                R.id.tv_custom_table_title, "field 'tv_custom_table_title'");
        // The back and add_contact views are looked up only to attach listeners; the target has no
        // fields for them.
        view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_contact, "method 'addReceiver'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addReceiver();
            }
        });
    }
}
