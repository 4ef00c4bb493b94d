/*
 * Binds the views of the approver-picker screen to the public fields of
 * DocumentAuditorAddActivityNew and wires six of them to its click handlers. inject looks each
 * view up by resource id through the ButterKnife finder and casts it to the field's type. For
 * clickable views it also attaches a DebouncingOnClickListener that calls the matching activity
 * method. reset nulls the same nine fields that inject assigns, so the two calls pair over the
 * life of one target.
 */
package com.solderio.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderio.home.R;

/**
 * The generic bound lets one injector serve DocumentAuditorAddActivityNew or any subclass, since
 * every field and handler it touches is declared on that class.
 */
public class DocumentAuditorAddActivityNew$$ViewInjector<T extends com.solderio.home.activity.DocumentAuditorAddActivityNew> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        // The list view gets only a field and no click binding.
        target.approval_people_pull = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.approval_people_pull, "field 'approval_people_pull'"), R.id.approval_people_pull, "field 'approval_people_pull'");
        // One lookup serves both the field cast and the listener, and the view variable is reused
        // the same way for each clickable id below.
        View view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onOk'");
        target.tv_ok = (TextView) finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
        // The debouncing listener collapses clicks that arrive in quick succession into one call
        // of the handler.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View p0)
            {
                target.onOk();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onBack'");
        target.tv_back = (TextView) finder.castView(view, R.id.tv_back, "field 'tv_back'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View p0)
            {
                target.onBack();
            }
        });

        // The button row is bound as a field only; the activity changes its visibility itself.
        target.audit_but_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.audit_but_ll, "field 'audit_but_ll'"), R.id.audit_but_ll, "field 'audit_but_ll'");
        // The remaining five views each get a field plus a click handler. The two side buttons
        // call kindergarten and genus, and the three tab segments call item1Click, item2Click and
        // item3Click.
        view = (View) finder.findRequiredView(source, R.id.audit_kindergarten_tv, "field " +
                "'audit_kindergarten_tv' and method 'kindergarten'");
        target.audit_kindergarten_tv = (TextView) finder.castView(view, R.id.audit_kindergarten_tv,
                "field 'audit_kindergarten_tv'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View p0)
            {
                target.kindergarten();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.audit_upper_genus_tv, "field " +
                "'audit_upper_genus_tv' and method 'genus'");
        target.audit_upper_genus_tv = (TextView) finder.castView(view, R.id.audit_upper_genus_tv,
                "field 'audit_upper_genus_tv'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View p0)
            {
                target.genus();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.audit_item1_tv, "field " +
                "'audit_item1_tv' and method 'item1Click'");
        target.audit_item1_tv = (TextView) finder.castView(view, R.id.audit_item1_tv,
                "field 'audit_item1_tv'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View p0)
            {
                target.item1Click();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.audit_item2_tv, "field " +
                "'audit_item2_tv' and method 'item2Click'");
        target.audit_item2_tv = (TextView) finder.castView(view, R.id.audit_item2_tv,
                "field 'audit_item2_tv'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View p0)
            {
                target.item2Click();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.audit_item3_tv, "field " +
                "'audit_item3_tv' and method 'item3Click'");
        target.audit_item3_tv = (TextView) finder.castView(view, R.id.audit_item3_tv,
                "field 'audit_item3_tv'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View p0)
            {
                target.item3Click();
            }
        });
    }

    @Override
    public void reset(T target)
    {
        target.approval_people_pull = null;
        target.tv_ok = null;
        target.tv_back = null;

        target.audit_but_ll = null;
        target.audit_kindergarten_tv = null;
        target.audit_upper_genus_tv = null;
        target.audit_item1_tv = null;
        target.audit_item2_tv = null;
        target.audit_item3_tv = null;
    }
}
