/*
 * Binds RecordAudioMp3Activity's views from the layout and wires its click handlers. inject looks
 * up each required view by id, stores the two buttons, the chronometer and the play image in the
 * target's public fields, and attaches a DebouncingOnClickListener that forwards the clicked view
 * to record, complete, play or back. reset nulls the four stored fields; the back view only gets a
 * listener and is never stored.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class RecordAudioMp3Activity$$ViewInjector<T extends RecordAudioMp3Activity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so every id
        // looked up here must exist in the layout the target inflated before inject runs.
        view = finder.findRequiredView(source, R.id.btn_record, "field 'btn_record' and method 'record'");
        target.btn_record = finder.castView(view, R.id.btn_record, "field 'btn_record'");
        // The debouncing listener drops rapid repeat clicks, so a double tap starts one record or
        // pause action, not two.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.record(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'complete'");
        target.btn_complete = finder.castView(view, R.id.btn_complete, "field 'btn_complete'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.complete(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.record_audio_chronometer_time, "field 'mChronometerTime'");
        target.mChronometerTime = finder.castView(view, R.id.record_audio_chronometer_time, "field 'mChronometerTime'");
        view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'play'");
        target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.play(p0);
                    }
                });
        // tv_back has no field, so reset has nothing to clear for it; its listener passes the
        // clicked view to back.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.back(p0);
                    }
                });
    }

    /**
     * Only the field references are cleared; the listeners set in inject are not removed from the
     * views.
     */
    @Override public void reset(T target) {
        target.btn_record = null;
        target.btn_complete = null;
        target.mChronometerTime = null;
        target.iv_play = null;
    }
}
