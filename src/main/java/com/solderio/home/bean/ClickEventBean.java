/*
 * Bundles an Android Context, a TextView and a class-name string, all set together by the only
 * constructor and replaceable later through setters. The bean holds the Context reference, so
 * while it is reachable that Context stays reachable too.
 */
package com.solderio.home.bean;

import android.content.Context;
import android.widget.TextView;

public class ClickEventBean {

	private Context mContext;
	private TextView mTextView;
	private String mClassName;
	
	public String getmClassName() {
		return mClassName;
	}
	public void setmClassName(String mClassName) {
		this.mClassName = mClassName;
	}
	/** 上下文  */
	public Context getContext() {
		return mContext;
	}
	/** 上下文  */
	public void setContext(Context mContext) {
		this.mContext = mContext;
	}
	public TextView getTextView() {
		return mTextView;
	}
	public void setTextView(TextView mTextView) {
		this.mTextView = mTextView;
	}
	public ClickEventBean(Context mContext, TextView mTextView,String className) {
		super();
		this.mContext = mContext;
		this.mTextView = mTextView;
		this.mClassName = className;
	}
	
}
