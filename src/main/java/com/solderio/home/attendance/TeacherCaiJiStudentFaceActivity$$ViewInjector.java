/*
 * Binds the activity's title text, student list and pull-to-refresh scroll view fields from the
 * given source, and wires the back button to the activity's click method; reset undoes only the
 * field bindings.
 */
package com.solderio.home.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class TeacherCaiJiStudentFaceActivity$$ViewInjector<T extends TeacherCaiJiStudentFaceActivity> implements ButterKnife.Injector<T>{
    /**
     * Each findRequiredView call fails with the quoted description if the id is absent, so a
     * layout missing any of these views stops injection.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.rv_student, "field 'rv_student'");
        target.rv_student = finder.castView(view, R.id.rv_student, "field 'rv_student'");
        view = finder.findRequiredView(source, R.id.sv_attendance, "field 'sv_attendance'");
        target.sv_attendance = finder.castView(view, R.id.sv_attendance, "field 'sv_attendance'");
        // The debouncing listener drops clicks that come too soon after one it just handled, then
        // forwards the tapped view to cliclButton.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'cliclButton'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.cliclButton(p0);
                    }
                });
    }

    /**
     * The back-button listener stays attached; only the three view references are cleared.
     */
    @Override public void reset(T target) {
        target.tv_title = null;
        target.rv_student = null;
        target.sv_attendance = null;
    }
}
