/*
 * Binds the views of FaceCollectionActivity's layout to its public fields, hooks up its click
 * handlers, and unbinds the fields again. inject looks up each id in source and casts the view
 * into the target field. For every id except et_name, it also sets a DebouncingOnClickListener
 * that passes the clicked view to one target method. reset clears all six fields. The activity's
 * ButterKnife.inject call drives inject, so the layout must already be set.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class FaceCollectionActivity$$ViewInjector<T extends FaceCollectionActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is required, so a missing id fails at once with the quoted text naming the field
     * and method, instead of leaving a null field. The local view is reused, so each listener goes
     * on the view found just before it.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.tv_relation_text, "field 'tv_relation_text' and method 'selectorRelation'");
        target.tv_relation_text = finder.castView(view, R.id.tv_relation_text, "field 'tv_relation_text'");
        // The debouncing listener drops a rapid repeat tap, so a quick double tap does not call
        // the target method twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.selectorRelation(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'sava'");
        target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.sava(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_face_add, "field 'tv_face_add' and method 'faceAdd1'");
        target.tv_face_add = finder.castView(view, R.id.tv_face_add, "field 'tv_face_add'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.faceAdd1(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'back'");
        target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.back(view);
            }
        });
        // The image and tv_face_add lead to the same checks, through faceAdd and faceAdd1.
        view = finder.findRequiredView(source, R.id.img_face_img, "field 'img_face_img' and method 'faceAdd'");
        target.img_face_img = finder.castView(view, R.id.img_face_img, "field 'img_face_img'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.faceAdd(view);
            }
        });
    }

    /**
     * Nulls each field injected above. The click listeners are not removed and stay on the views.
     */
    @Override public void reset(T target) {
        target.et_name = null;
        target.tv_relation_text = null;
        target.tv_save = null;
        target.tv_face_add = null;
        target.tv_back = null;
        target.img_face_img = null;
    }
}
