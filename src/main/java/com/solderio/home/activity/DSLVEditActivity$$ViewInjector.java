/*
 * Binds the views of the DSLVEditActivity layout onto its public fields and routes clicks on four
 * views to its add, close, back and save methods. ButterKnife's Finder looks up and casts each
 * view in the given source. inject must run after the layout is set, because every lookup is
 * required and fails when the id is absent. reset later clears the seven view fields.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class DSLVEditActivity$$ViewInjector<T extends DSLVEditActivity>
    implements ButterKnife.Injector<T>
{

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        // Each binding first looks the id up as required, then casts it to the field's type; the
        // quoted text only names the field in the error raised when the view is missing or has the
        // wrong type.
        target.title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
        target.et_title = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_title, "field 'et_title'"), R.id.et_title, "field 'et_title'");
        target.subtitle = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_subtitle, "field 'subtitle'"), R.id.et_subtitle, "field 'subtitle'");
        target.layout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_text_and_image, "field 'layout'"), R.id.ll_text_and_image, "field 'layout'");
        target.text = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_text, "field 'text'"), R.id.et_text, "field 'text'");
        // The add view is both a field and a click target, so it is looked up once and the same
        // reference serves the cast and the listener.
        View view = (View)finder.findRequiredView(source, R.id.iv_add, "field 'add' and method 'add'");
        target.add = (ImageView)finder.castView(view, R.id.iv_add, "field 'add'");
        // DebouncingOnClickListener hands clicks to doClick and filters rapid repeated taps, so a
        // quick double tap reaches target.add() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.add();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.iv_close, "field 'close' and method 'close'");
        target.close = (ImageView)finder.castView(view, R.id.iv_close, "field 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.close();
            }
        });
        ((View)finder.findRequiredView(source, R.id.tv_back, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.back();
            }
        });
        ((View)finder.findRequiredView(source, R.id.tv_save, "method 'save'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.save();
            }
        });
    }

    /**
     * Only the seven bound fields are nulled; the click listeners attached in inject stay on their
     * views.
     */
    @Override
    public void reset(T t)
    {
        t.title = null;
        t.et_title = null;
        t.subtitle = null;
        t.layout = null;
        t.text = null;
        t.add = null;
        t.close = null;
    }
}
