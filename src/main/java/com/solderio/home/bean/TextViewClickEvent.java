/*
 * Carries a click on a TextView to its handler: the context, the TextView, its list position and,
 * optionally, a module name. Every field can be read and replaced through getters and setters
 * after construction.
 */
package com.solderio.home.bean;

import android.content.Context;
import android.widget.TextView;

/**
 * @ClassName: TextViewClickEvent
 * @Description: TextView 的点击事件
 */
public class TextViewClickEvent {

	private Context mContext;
	private int mPosition;
	private TextView mTextView;
	private String mModuName;
	
	/**
	 * This constructor leaves the module name null.
	 */
	public TextViewClickEvent(Context context, TextView textView, int position) {
		super();
		mContext = context;
		mTextView = textView;
		mPosition = position;
	}

	public TextViewClickEvent(Context context, TextView textView, int position, String moduName) {
		super();
		mContext = context;
		mTextView = textView;
		mPosition = position;
		mModuName = moduName;
	}
	
	public Context getContext() {
		return mContext;
	}
	public void setContext(Context context) {
		this.mContext = context;
	}
	public int getPosition() {
		return mPosition;
	}
	public void setPosition(int position) {
		this.mPosition = position;
	}
	public TextView getTextView() {
		return mTextView;
	}
	public void setTextView(TextView textView) {
		this.mTextView = textView;
	}
	public String getModuName() {
		return mModuName;
	}
	public void setModuName(String moduName) {
		this.mModuName = moduName;
	}
	
	
	
}
