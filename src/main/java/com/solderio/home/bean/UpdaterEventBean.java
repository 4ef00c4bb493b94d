/*
 * Holds a Context, a TextView and a class-name string together so they travel as one object; the
 * constructor sets all three, and each has a plain getter and setter with no null checks.
 */
package com.solderio.home.bean;

import android.content.Context;
import android.widget.TextView;

public class UpdaterEventBean {
    private Context mContext;
    private TextView mTextView;
    private String mClassName;

    /**
     * The references are stored as given, so the bean keeps the Context and TextView reachable for
     * as long as the bean itself is reachable.
     */
    public UpdaterEventBean(Context mContext, TextView mTextView, String mClassName){
        this.mContext=mContext;
        this.mTextView=mTextView;
        this.mClassName=mClassName;
    }

    public String getmClassName() {
        return mClassName;
    }

    public void setmClassName(String mClassName) {
        this.mClassName = mClassName;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void setTextView(TextView mTextView) {
        this.mTextView = mTextView;
    }
}
