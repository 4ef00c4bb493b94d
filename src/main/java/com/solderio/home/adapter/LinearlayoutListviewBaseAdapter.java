/*
 * Sets the contract for a LinearLayout-backed list: the item count, the item at a position, and a
 * row view that may reuse the view passed in.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class LinearlayoutListviewBaseAdapter {

	private List<Object> list;
	private Context mContext;

	public LinearlayoutListviewBaseAdapter(List<Object> list, Context context) {
		this.list = list;
		this.mContext = context;
	}

	public LinearlayoutListviewBaseAdapter() {

	}

	public abstract int getCount();

	public abstract Object getItem(int position);

	public abstract View getView(int position, View view);

}
