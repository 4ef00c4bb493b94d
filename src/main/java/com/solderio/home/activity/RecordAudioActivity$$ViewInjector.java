/*
 * Connects the recording screen's layout to RecordAudioActivity. inject looks up each view by id
 * through the finder and casts the record button, complete button and chronometer into the
 * activity's fields. It then attaches a debouncing click listener to four views, which calls
 * record, complete, back or play on the target. reset clears the three stored view fields.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class RecordAudioActivity$$ViewInjector<T extends RecordAudioActivity>
        implements ButterKnife.Injector<T> {

    /**
     * Each view is looked up in source by its id. The describing string names the field or method
     * the view serves, for the finder's messages.
     */
    @Override
    public void inject(ButterKnife.Finder finder,
            final T target, Object source) {
        //找到btn_record 添加点击事件，调用方法并传参数（对继承的父类）
        View recordView = (View) finder.findRequiredView(
                source, R.id.btn_record, "field 'btn_record' and method 'record'");
        //强制转换 注意看第2参数要&转换的是哪个组件
        target.btn_record = ((Button) finder.castView(
                recordView, R.id.btn_record, "field 'btn_record'"));
        //初始化监听事件
        recordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                //实际调用的方法
                target.record(clickedView);
            }
        });

        //找到btn_complete 添加点击事件，调用方法并传参数（对继承的父类）
        View completeView = (View) finder.findRequiredView(
                source, R.id.btn_complete, "field 'btn_complete' and method 'complete'");
        // This button is stored in the field the activity changes when a recording starts. Its
        // clicks go to complete.
        target.btn_complete = ((Button) finder.castView(
                completeView, R.id.btn_complete, "field 'btn_complete'"));
        completeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                //实际调用的方法 （具体的被调用的方法）
                target.complete(clickedView);
            }
        });

        //找到布局中的mChronometerTime
        target.mChronometerTime = ((Chronometer) finder.castView((View) finder
                        .findRequiredView(source, R.id.record_audio_chronometer_time,
                                "field 'mChronometerTime'"), R.id.record_audio_chronometer_time,
                "field 'mChronometerTime'"));

        //找到tv_back添加点击事件 调用back方法
        View backView = (View) finder.findRequiredView(
                source, R.id.tv_back, "method 'back'");
        // The back view is only given a listener and is never stored, so reset has nothing to
        // clear for it.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                //调用实际方法back
                target.back(clickedView);
            }
        });

        //找到iv_play添加点击事件 调用play方法
        View playView = (View) finder.findRequiredView(
                source, R.id.iv_play, "method 'play'");
        // The play view is handled like the back view: it gets a listener and is not kept in a
        // field.
        playView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                //调用实际方法play
                target.play(clickedView);
            }
        });
    }

    /**
     * Only the three assigned fields are nulled. The listeners stay on the views themselves.
     */
    @Override
    public void reset(T target) {
        target.btn_record = null;
        target.btn_complete = null;
        target.mChronometerTime = null;
    }
}
