/*
 * Binds the send-message screen's views to the activity's public fields and routes three of them
 * to click handlers, as a ButterKnife injector. inject looks up each id in the given source, casts
 * it to the field's widget type and assigns it. reset later clears the same eight fields. The
 * activity's layout must already be set before inject runs, because every lookup here is required.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/** 发送消息 */
public class SendMessageActivity$$ViewInjector<T extends com.solderio.home.activity.SendMessageActivity> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call fails if the id is absent from source; the quoted text names the
     * field or method that needed the view, for the error message. The local view is reused for
     * the three views that also get listeners.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
        target.cancel = (TextView) finder.castView(view, R.id.cancel, "field 'cancel'");
        // DebouncingOnClickListener drops a repeat click made before the previous one has been
        // handled, so a rapid double tap reaches cancel once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.cancel(v);
                    }
                });
        // tv_complete is both the mSendView field and the trigger for sendMessage, which is why it
        // goes through the same two-step pattern as cancel.
        view = (View) finder.findRequiredView(source, R.id.tv_complete, "field 'mSendView' and method 'sendMessage'");
        target.mSendView = (TextView) finder.castView(view, R.id.tv_complete, "field 'mSendView'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.sendMessage(v);
                    }
                });
        // These six views are bound as fields only, with no listener attached.
        target.mSendMsgLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.radioGroup_sms, "field 'mSendMsgLL'"), R.id.radioGroup_sms, "field 'mSendMsgLL'");
        target.mButtonSosSms = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.sos_sms, "field 'mButtonSosSms'"), R.id.sos_sms, "field 'mButtonSosSms'");
        target.mSenderView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sender, "field 'mSenderView'"), R.id.tv_sender, "field 'mSenderView'");
        target.mReceiverView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_receiver, "field 'mReceiverView'"), R.id.et_receiver, "field 'mReceiverView'");
        target.mTitleView = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_title, "field 'mTitleView'"), R.id.et_title, "field 'mTitleView'");
        target.mContentView = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'mContentView'"), R.id.et_content, "field 'mContentView'");
        // add_contact gets a click handler but no field, so reset has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.add_contact, "method 'addReceiver'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View v) {
                        target.addReceiver();
                    }
                });
    }

    /**
     * Nulls every field set by inject; listeners already attached to the views are left on them.
     */
    @Override public void reset(T target) {
        target.cancel = null;
        target.mSendView = null;
        target.mSendMsgLL = null;
        target.mButtonSosSms = null;
        target.mSenderView = null;
        target.mReceiverView = null;
        target.mTitleView = null;
        target.mContentView = null;
    }
}
