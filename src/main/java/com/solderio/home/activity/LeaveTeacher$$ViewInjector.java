/*
 * Connects the views of a leave-request layout to the matching public fields of a LeaveTeacher
 * activity, and sends taps on seven of those views to handler methods on the same activity. inject
 * finds each id once on the given source, casts the view to the field's widget type and assigns
 * it. For each clickable view it also attaches a debounced listener that calls back into the
 * target. reset later nulls all twenty fields. inject must run before any activity code touches
 * these fields, so the activity calls it right after setting its content view.
 */
package com.solderio.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;
import com.solderio.home.view.GridViewForScrollView;

/**
 * The type parameter lets one injector serve LeaveTeacher and its subtypes; it can assign the
 * fields only because the activity declares them public.
 */
public class LeaveTeacher$$ViewInjector<T extends LeaveTeacher>
    implements ButterKnife.Injector<T>
{
    /**
     * Each lookup goes through findRequiredView, which throws with the quoted description when the
     * id is absent from source. castView then throws with its description when the view is not the
     * expected widget type. A layout mismatch therefore fails here, not later as a null field.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        // The view is kept in a local so the same instance fills the field and receives the click
        // listener, with no second lookup.
        View auditView = (View)finder.findRequiredView(source, R.id.audit_user, "field 'auditUser' and method 'selectAuditUser'");
        target.auditUser = ((TextView)finder.castView(auditView, R.id.audit_user, "field 'auditUser'"));
        // DebouncingOnClickListener drops taps that arrive before the main thread runs its
        // re-enable post, so a quick double tap reaches selectAuditUser once.
        auditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectAuditUser();
            }
        });
        target.name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'"));
        View submitView = (View)finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onSubmit'");
        target.mSubmit = ((TextView)finder.castView(submitView, R.id.submit, "field 'mSubmit'"));
        // Debouncing keeps a double tap from calling onSubmit twice in the same instant, which
        // would start two upload-and-submit sequences.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmit();
            }
        });

        View backView = (View)finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onBack'");
        target.tvBack = ((TextView)finder.castView(backView, R.id.tv_back, "field 'tvBack'"));
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBack(view);
            }
        });

        // Plain fields such as this one get no listener and are only cast and assigned.
        target.otherLeave = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.otherLeave, "field 'otherLeave'"), R.id.otherLeave, "field 'otherLeave'"));

        View startDateView = (View)finder.findRequiredView(source, R.id.start_date, "field 'start_date' and method 'selectDate'");
        target.start_date = ((TextView)finder.castView(startDateView, R.id.start_date, "field 'start_date'"));
        // Both date views share selectDate and pass themselves in, so the activity tells start
        // from end by view id.
        startDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectDate(view);
            }
        });

        View endDateView = (View)finder.findRequiredView(source, R.id.end_date, "field 'end_date' and method 'selectDate'");
        target.end_date = ((TextView)finder.castView(endDateView, R.id.end_date, "field 'end_date'"));
        endDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectDate(view);
            }
        });

        target.day = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.day, "field 'day'"), R.id.day, "field 'day'"));
        target.hour = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.hour, "field 'hour'"), R.id.hour, "field 'hour'"));
        target.minute = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.minute, "field 'minute'"), R.id.minute, "field 'minute'"));
        target.tv_start_1 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_start_1, "field 'tv_start_1'"), R.id.tv_start_1, "field 'tv_start_1'"));
        target.tv_start_2 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_start_2, "field 'tv_start_2'"), R.id.tv_start_2, "field 'tv_start_2'"));
        target.tv_start_3 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_start_3, "field 'tv_start_3'"), R.id.tv_start_3, "field 'tv_start_3'"));
        target.tv_start_4 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_start_4, "field 'tv_start_4'"), R.id.tv_start_4, "field 'tv_start_4'"));
        target.tv_leave_type_name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_leave_type_name, "field 'tv_leave_type_name'"), R.id.tv_leave_type_name, "field 'tv_leave_type_name'"));
        target.leave_type_selector_iv = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.leave_type_selector_iv, "field 'leave_type_selector_iv'"), R.id.leave_type_selector_iv, "field 'leave_type_selector_iv'"));

        // The two picture buttons forward their clicked view to takePhoto and choosePictures.
        View takePhotoView = (View)finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'takePhoto'");
        target.img_takephoto = ((ImageView)finder.castView(takePhotoView, R.id.img_takephoto, "field 'img_takephoto'"));
        takePhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.takePhoto(view);
            }
        });

        View picturesView = (View)finder.findRequiredView(source, R.id.img_pictures, "field 'img_pictures' and method 'choosePictures'");
        target.img_pictures = ((ImageView)finder.castView(picturesView, R.id.img_pictures, "field 'img_pictures'"));
        picturesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.choosePictures(view);
            }
        });

        target.rl_bottom = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'"), R.id.rl_bottom, "field 'rl_bottom'"));
        // The cast requires the layout to declare this id as GridViewForScrollView or a subclass;
        // otherwise castView throws.
        target.gridView_addpic = ((GridViewForScrollView)finder.castView((View)finder.findRequiredView(source, R.id.gridView_addpic, "field 'gridView_addpic'"), R.id.gridView_addpic, "field 'gridView_addpic'"));
    }

    /**
     * Only the field references are cleared; the click listeners set in inject stay attached to
     * the views.
     */
    @Override
    public void reset(T target) {
        target.auditUser = null;
        target.name = null;
        target.mSubmit = null;
        target.tvBack = null;
        target.otherLeave = null;
        target.start_date = null;
        target.end_date = null;
        target.day = null;
        target.hour = null;
        target.minute = null;
        target.tv_start_1 = null;
        target.tv_start_2 = null;
        target.tv_start_3 = null;
        target.tv_start_4 = null;
        target.tv_leave_type_name = null;
        target.leave_type_selector_iv = null;
        target.img_takephoto = null;
        target.img_pictures = null;
        target.rl_bottom = null;
        target.gridView_addpic = null;
    }
}
