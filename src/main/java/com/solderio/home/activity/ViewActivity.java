/*
 * Shows two ViewActivityFragment pages in a pager and keeps them in step with a radio group,
 * pairing page 0 with rb_week and page 1 with rb_month. A swipe checks the matching button, and
 * checking a button moves the pager, so each control drives the other. The pages come from a
 * FragmentStatePagerAdapter that builds each fragment from its index.
 */
package com.solderio.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.fragment.ViewActivityFragment;

public class ViewActivity extends BaseFragmentActivity
{

    @InjectView(R.id.viewPager)
    public ViewPager viewPager;

    @InjectView(R.id.radioGroup)
    public RadioGroup radioGroup;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_activity);
        ButterKnife.inject(this);

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i2)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                // Checking a button from here also runs onCheckedChanged, which asks the pager for
                // the page that is already selected.
                if (i == 0)
                {
                    radioGroup.check(R.id.rb_week);
                } else
                {
                    radioGroup.check(R.id.rb_month);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Reads the checked id from the group rather than using checkedId; any id other
                // than the two buttons leaves the pager alone.
                int radioButtonId = group.getCheckedRadioButtonId();
                switch (radioButtonId)
                {
                    case R.id.rb_week:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_month:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });

    }

    public void back(View v)
    {
        this.finish();
    }

    private class PagerAdapter extends FragmentStatePagerAdapter
    {

        public PagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int i)
        {
            // A new fragment is made each time the adapter asks, set up only by the page index.
            return ViewActivityFragment.newInstance(i);
        }

        @Override
        public int getCount()
        {
            // Fixed at two, one page for each radio button.
            return 2;
        }
    }
}
