/*
 * Binds the screen's views and click handlers. inject looks up each required view by id in source,
 * casts it into the matching public field of target, and attaches debouncing click listeners so
 * tv_ok calls tijiao, iv_add calls toAdd and tv_back calls back. reset nulls the fields that
 * inject filled. tv_back gets only a listener and no field, so reset has nothing to clear for it.
 */
package com.solderio.home.tiwen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

public class TeacherTiWenShowClassOneChangeActivity$$ViewInjector<T extends TeacherTiWenShowClassOneChangeActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the layout lacks the id, so every
        // view listed here must exist in the activity's layout.
        target.mTitleView = finder.castView((View) finder.findRequiredView(source, R.id.textView1, "field 'mTitleView'"), R.id.textView1, "field 'mTitleView'");
        // One lookup serves both the field and the listener, so the description names both.
        View view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'tijiao'");
        target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
        // The listener holds the final target, so a click after reset still calls tijiao on the
        // same activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tijiao();
            }
        });

        view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'toAdd'");
        target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAdd(p0);
            }
        });

        target.tv_stu_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_stu_name, "field 'tv_stu_name'"), R.id.tv_stu_name, "field 'tv_stu_name'");
        target.tv_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
        target.rv_tiwen_list = finder.castView((View) finder.findRequiredView(source, R.id.rv_tiwen_list, "field 'rv_tiwen_list'"), R.id.rv_tiwen_list, "field 'rv_tiwen_list'");
        target.tv_tips = finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");

         // Only a listener is attached here because the activity declares no tv_back field.
         view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mTitleView = null;
        target.tv_ok = null;
        target.iv_add = null;
        target.tv_stu_name = null;
        target.tv_date = null;
        target.rv_tiwen_list = null;
        target.tv_tips = null;
    }
}
