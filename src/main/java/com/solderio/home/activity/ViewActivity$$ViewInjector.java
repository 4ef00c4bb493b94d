/*
 * Connects ViewActivity to its layout through Butter Knife: inject stores the pager and the radio
 * group in the activity's fields and passes debounced clicks on the back view to back. The back
 * view is not kept, so reset only nulls the two fields.
 */
package com.solderio.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solderio.home.R;

public class ViewActivity$$ViewInjector<T extends com.solderio.home.activity.ViewActivity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
        // findRequiredView throws if tv_back is missing from the layout, even though the view is
        // only used for its listener.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'back'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View p0)
            {
                target.back(p0);
            }
        });
    }

    @Override
    public void reset(T target)
    {
        target.viewPager = null;
        target.radioGroup = null;
    }
}
