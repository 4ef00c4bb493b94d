/*
 * Binds and unbinds the eleven view fields of HabitNurseryAdapter.ViewHolder for ButterKnife,
 * which looks this class up by name when the holder's constructor calls ButterKnife.inject. inject
 * finds each view by id in the given source and assigns it to the matching field; reset sets the
 * same eleven fields back to null.
 */
package com.solderio.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.view.CircularImage;

public class HabitNurseryAdapter$ViewHolder$$ViewInjector<T extends HabitNurseryAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    /**
     * Each lookup is required, so a layout lacking one of these ids makes findRequiredView fail
     * with the quoted field description instead of leaving the field null. castView then casts the
     * view to the field's declared type, so a layout view of a different type also fails here
     * rather than at first use.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.tv_tag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'"), R.id.tv_tag, "field 'tv_tag'");
        target.tv_classRecord = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_classRecord, "field 'tv_classRecord'"), R.id.tv_classRecord, "field 'tv_classRecord'");
        target.tv_className = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_className, "field 'tv_className'"), R.id.tv_className, "field 'tv_className'");
        target.tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        target.tv_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
        target.iv_del = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_del, "field 'iv_del'"), R.id.iv_del, "field 'iv_del'");
        target.imageView1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'"), R.id.imageView1, "field 'imageView1'");
        target.img_add = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_add, "field 'img_add'"), R.id.img_add, "field 'img_add'");
        target.tv_alreadyWrite = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alreadyWrite, "field 'tv_alreadyWrite'"), R.id.tv_alreadyWrite, "field 'tv_alreadyWrite'");
        target.tv_complete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_complete, "field 'tv_complete'"), R.id.tv_complete, "field 'tv_complete'");
        target.img_headpic = (CircularImage) finder.castView((View) finder.findRequiredView(source, R.id.img_headpic, "field 'img_headpic'"), R.id.img_headpic, "field 'img_headpic'");
    }

    /**
     * Clears every reference so the holder keeps no views after unbinding; the fields nulled here
     * must stay in step with those set in inject.
     */
    @Override
    public void reset(T target) {
        target.tv_tag = null;
        target.tv_classRecord = null;
        target.tv_className = null;
        target.tv_content = null;
        target.tv_time = null;
        target.iv_del = null;
        target.imageView1 = null;
        target.img_add = null;
        target.tv_alreadyWrite = null;
        target.tv_complete = null;
        target.img_headpic = null;
    }
}
