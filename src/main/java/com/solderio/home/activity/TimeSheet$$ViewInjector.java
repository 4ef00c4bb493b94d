/*
 * Connects TimeSheet to its layout through Butter Knife. inject stores the two tab buttons, their
 * on and off indicator views, the pager and the back view in the activity's fields. It also gives
 * the two buttons and the back view debounced click listeners. Where a view is both a field and a
 * click target, one lookup feeds both the cast and the listener. reset nulls all eight fields so
 * the activity lets go of the views.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class TimeSheet$$ViewInjector<T extends com.solderio.home.activity.TimeSheet> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.teacherBu, "field 'teacherBu' and method 'onTeacherList'");
        target.teacherBu = finder.castView(view, R.id.teacherBu, "field 'teacherBu'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View p0)
            {
                // castParam casts the clicked view to Button, the parameter type of onTeacherList,
                // and throws with the named method and argument if the view is not a Button.
                target.onTeacherList((Button) finder.castParam(p0, "doClick", 0, "onTeacherList", 0));
            }
        });
        // These fields are typed View, so the looked-up view is stored without castView.
        target.teacherViOn = finder.findRequiredView(source, R.id.teacherViOn, "field 'teacherViOn'");
        target.teacherViOff = finder.findRequiredView(source, R.id.teacherViOff, "field 'teacherViOff'");
        view = finder.findRequiredView(source, R.id.studentBu, "field 'studentBu' and method 'onStudentList'");
        target.studentBu = finder.castView(view, R.id.studentBu, "field 'studentBu'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View p0)
            {
                target.onStudentList((Button) finder.castParam(p0, "doClick", 0, "onStudentList", 0));
            }
        });
        target.studentViOn = finder.findRequiredView(source, R.id.studentViOn, "field 'studentViOn'");
        target.studentViOff = finder.findRequiredView(source, R.id.studentViOff, "field 'studentViOff'");
        view = finder.findRequiredView(source, R.id.page, "field 'page'");
        target.page = finder.castView(view, R.id.page, "field 'page'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClose'");
        target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View p0)
            {
                // onClose takes no arguments, so the clicked view is not passed on.
                target.onClose();
            }
        });
    }

    @Override
    public void reset(T target)
    {
        target.teacherBu = null;
        target.teacherViOn = null;
        target.teacherViOff = null;
        target.studentBu = null;
        target.studentViOn = null;
        target.studentViOff = null;
        target.page = null;
        target.tv_back = null;
    }
}
