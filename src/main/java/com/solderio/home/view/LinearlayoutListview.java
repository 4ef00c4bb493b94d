/*
 * Shows one child view per adapter item inside a LinearLayout, as a simple list. setAdapter() runs
 * bindView(), which reuses the existing child at each index or adds a new view. It gives each view
 * a click handler that passes the position and item to the stored OnItemClickListener. That
 * handler reads the listener field at click time, so a listener set before or after setAdapter()
 * both take effect. The long-click setter adds its handlers only when an adapter is already set.
 */
package com.solderio.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solderio.home.adapter.LinearlayoutListviewBaseAdapter;

/**
 * 仿ListView
 * 使用方法 和 ListView setOnItemClickListener 一致
 *
 */

public class LinearlayoutListview extends LinearLayout {

    private Context context;

    private LinearlayoutListviewBaseAdapter adapter;

    public LinearlayoutListview(Context context) {
        super(context);

    }
 
	public LinearlayoutListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}
 
	public LinearlayoutListview(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
 
	/**
	 * Stores the adapter and builds or refreshes the children at once.
	 */
	public void setAdapter(LinearlayoutListviewBaseAdapter adapter)        //设置适配器
	{
		this.adapter = adapter;
		bindView();                                    //绑定视图
	}

	public void setOnItemLongClickListener(final OnItemLongClickListener onItemLongClickListener){          //设置长按事件监听器
		this.onItemLongClickListener = onItemLongClickListener;
		if(onItemLongClickListener != null && adapter != null)		         //只有在adapter完成和onItemLongClickListener完成之后才能设置长按事件 
			for(int i = 0 ; i < adapter.getCount() ; i++)             //遍历绑定长按事件
			{
                View view = getChildAt(i) != null ? adapter.getView(i, getChildAt(i)) : adapter.getView(i, null); // 如果childView存在,就调用这个childView,没有就调用null
                final Object object = adapter.getItem(i);
				final int position = i;
				view.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						onItemLongClickListener.onItemLongClicked(v, position, object);     //重新长按事件的调用方法
                        return true;
					}
				});
			}
	}

	/**
	 * 设置点击事件
	 * @param onItemClickListener
     */
	public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {          //设置点击事件监听器
		this.onItemClickListener = onItemClickListener;
		if(onItemClickListener != null && adapter != null)		         //只有在adapter完成和onItemClickListener完成之后才能设置点击事件 
			for(int i = 0 ; i < adapter.getCount() ; i++)             //遍历绑定点击事件
			{
				View view = getChildAt(i) != null ? adapter.getView(i, getChildAt(i)) : adapter.getView(i, null); // 如果childView存在,就调用这个childView,没有就调用null
                final Object object = adapter.getItem(i);
				final int position = i;
				// A view that already has a click handler, such as one from bindView(), keeps it.
				// A new handler is added only to views without one.
				if (!view.hasOnClickListeners()) {
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (onItemClickListener != null) {
								onItemClickListener.onItemClicked(v, position, object);     //重新点击事件的调用方法
							}
						}
					});
				}
			}
	}
 
	private void bindView()
	{
		if(adapter != null)
			for(int i = 0 ; i < adapter.getCount() ; i++)
			{
				// getView receives the existing child at this index to reuse, or null so the
				// adapter creates a new view.
				View view = getChildAt(i) != null ? adapter.getView(i, getChildAt(i)) : adapter.getView(i, null);
				final Object object = adapter.getItem(i);
				final int position = i;
				// A reused child gets a new handler, with the position and item captured on this pass.
				if(getChildAt(i) != null)
					view.setOnClickListener(null);
				if(!view.hasOnClickListeners() ) {

					view.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (onItemClickListener != null) {
								onItemClickListener.onItemClicked(v, position, object);
							}
						}
					});
				}
				// Only newly created views are added, at index i, so calling bindView() again does
				// not duplicate children.
				if(getChildAt(i) == null)                        //绑定子视图到组件上
					addView(view, i);
			}

	}
 
	private OnItemClickListener onItemClickListener;

	private OnItemLongClickListener onItemLongClickListener;

	
	/**
	 * Gets the clicked view, its index and the adapter's item for that index.
	 */
	public static interface OnItemClickListener {
		void onItemClicked(View v, int position, Object arg);
	}

	public static interface OnItemLongClickListener {
		void onItemLongClicked(View v, int position, Object arg);
	}
}
