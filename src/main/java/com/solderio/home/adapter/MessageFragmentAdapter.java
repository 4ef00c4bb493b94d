package com.solderio.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of MessageActivity (received, sent, drafts). FragmentPagerAdapter keeps the fragments the
 * activity made, so the activity can call into them directly.
 */
public class MessageFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> list;

    public MessageFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
