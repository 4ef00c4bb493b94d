/*
 * Hosts two child fragment pages under a tab strip and keeps the strip and the pager in step.
 * onCreateView inflates the layout, binds the views, then calls initView. initView fills
 * mFragments and mTabEntities in matching order, so tab i, title i and page i always refer to the
 * same content. Selecting a tab moves the pager, and swiping the pager moves the tab highlight.
 * The pager adapter reads the outer lists directly and does not copy them.
 */
package com.solderio.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.activity.TabEntity;
import com.solderio.home.base.BaseFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class ResourcesMainFragment extends BaseFragment {
    private View view;

    CommonTabLayout tabLayoutKing;
    ViewPager viewPagerTabLayout;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"教师圈", "家长圈"};
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_resources_main, container, false);
        // Binding must come before initView, because initView reads tabLayoutKing and
        // viewPagerTabLayout and would hit null fields otherwise.
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    private void initView() {
        ResourcesParentFragment resourcesParentFragment = new ResourcesParentFragment();
        ResourcesTeacherFragment resourcesTeacherFragment = new ResourcesTeacherFragment();

        // Both lists are cleared because onCreateView can run again on the same fragment instance.
        // Without this, a second view would append two more pages, getCount would return 4, and
        // getPageTitle(2) would run past the two-entry mTitles array.
        mFragments.clear();
        mTabEntities.clear();
        // The teacher page is added first so that it lines up with the first entry of mTitles and
        // the first tab entity.
        mFragments.add(resourcesTeacherFragment);
        mFragments.add(resourcesParentFragment);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }

        tabLayoutKing.setTabData(mTabEntities);
        // The child fragment manager makes the two pages children of this fragment, so they are
        // attached and detached along with it.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPagerTabLayout.setAdapter(myPagerAdapter);
        tabLayoutKing.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab to page direction. The page listener below handles page to tab, so a change
                // made from either side is mirrored on the other.
                viewPagerTabLayout.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPagerTabLayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayoutKing.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        viewPagerTabLayout.setCurrentItem(0);
        // With two pages, a limit of 2 keeps the non-visible page alive, so switching tabs does
        // not recreate either page.
        viewPagerTabLayout.setOffscreenPageLimit(2);
    }

    /**
     * Page count comes from mFragments and titles come from mTitles, so the two must stay the same
     * length or getPageTitle will index past the array.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initView instead of creating new ones.
            return mFragments.get(position);
        }
    }


}
