/*
 * Binds the views of a SettingsActivity to its public fields and sends their clicks to its handler
 * methods, using ButterKnife's Finder and Injector contract. inject() looks up each id in the
 * source with findRequiredView, casts it to the field's type with castView, and for clickable ids
 * attaches a DebouncingOnClickListener that calls the matching method on the target. reset() sets
 * the same nine fields back to null. The text passed with each id names the field or method, and
 * it appears in the error the Finder raises when a required view is missing.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.SwitchButton;

/**
 * T is bounded by SettingsActivity, so this injector accepts the activity or any subclass that
 * ButterKnife.inject hands it.
 */
public class SettingsActivity$$ViewInjector<T extends SettingsActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup here is required, so a missing id throws instead of leaving a null field.
        // Once inject returns, all nine fields are non-null.
        target.mNoticeSound = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_notice, "field 'mNoticeSound'"), R.id.sb_notice, "field 'mNoticeSound'");
        target.sb_tuisong = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_tuisong, "field 'sb_tuisong'"), R.id.sb_tuisong, "field 'sb_tuisong'");
        target.mMessage = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_message, "field 'mMessage'"), R.id.sb_message, "field 'mMessage'");
        // tv_quit needs both a field and a click handler, so the view is found once and reused for
        // the cast and the listener.
        View view = (View) finder.findRequiredView(source, R.id.tv_quit, "field 'mExitView' and method 'exit'");
        target.mExitView = (TextView) finder.castView(view, R.id.tv_quit, "field 'mExitView'");
        // DebouncingOnClickListener ignores a second click that arrives in the same frame, so a
        // quick double tap runs exit() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // exit() and back() take no argument, so the clicked view p0 is dropped for them.
                // The other handlers receive it.
                target.exit();
            }
        });
        target.clearCache_size = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.clearCache_size, "field 'clearCache_size'"), R.id.clearCache_size, "field 'clearCache_size'");
        target.tv_version = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'"), R.id.tv_version, "field 'tv_version'");
        // The local view is reassigned for each id that needs both a field and a listener. Each
        // listener captures target, not view, so the reassignment does not change which method a
        // click reaches.
        view = (View) finder.findRequiredView(source, R.id.tv_comlaint, "field 'tv_comlaint' and method 'comlaintt'");
        target.tv_comlaint = (TextView) finder.castView(view, R.id.tv_comlaint, "field 'tv_comlaint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.comlaintt(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_zhuxiao, "field 'tv_zhuxiao' and method 'zhuxiao'");
        target.tv_zhuxiao = (TextView) finder.castView(view, R.id.tv_zhuxiao, "field 'tv_zhuxiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zhuxiao(p0);
            }
        });
        // zhuxiao_line stays a plain View, so it needs no castView step.
        target.zhuxiao_line = (View) finder.findRequiredView(source, R.id.zhuxiao_line, "field 'zhuxiao_line'");
        ((View) finder.findRequiredView(source, R.id.rl_clearCache, "method 'clearCache'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearCache(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_markt, "method 'goToMarkt'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToMarkt(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_markt2, "method 'goToMarkt2'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToMarkt2(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_markt3, "method 'goToMarkt3'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToMarkt3(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_markt4, "method 'goToMarkt4'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToMarkt4(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_help, "method 'help'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.help(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_app, "method 'otherApp'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.otherApp(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_about, "method 'about'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.about(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_update, "method 'update'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.update(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    /**
     * reset() clears exactly the nine fields that inject assigned. Listeners already set on the
     * views are not removed and still call into target.
     */
    @Override
    public void reset(T target) {
        target.mNoticeSound = null;
        target.sb_tuisong = null;
        target.mMessage = null;
        target.mExitView = null;
        target.clearCache_size = null;
        target.tv_version = null;
        target.tv_comlaint = null;
        target.tv_zhuxiao = null;
        target.zhuxiao_line = null;
    }
}
