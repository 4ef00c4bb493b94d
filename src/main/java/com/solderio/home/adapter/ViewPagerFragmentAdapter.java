/*
 * Serves pager pages from a list of fragments by position, and FragmentStatePagerAdapter creates
 * and restores their state. The page count is taken once from the list when it is passed in. The
 * one-argument constructor keeps an empty list and a count of zero.
 */
package com.solderio.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solderio.home.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

	private List<BaseFragment> fragmentList = new ArrayList<BaseFragment>();
	private int size = 0;

	public ViewPagerFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * 构造函数
	 */
	public ViewPagerFragmentAdapter(FragmentManager fm, List<BaseFragment> list) {
		super(fm);
		// The size is copied at construction, so items added to the list later are not counted; a
		// null list gives zero pages.
		size = (list == null ? 0 : list.size());
		this.fragmentList = list;
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the same fragment instance each time it is asked for a position.
		return fragmentList.get(position);

	}

	@Override
	public int getCount() {
		return size;
	}
}
