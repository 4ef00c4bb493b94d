/*
 * Holds a bar's maximum and progress for a BaseControlView owner and invalidates targetView
 * whenever either one changes, so that view redraws. Progress is kept within 0..max.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.view.View;

import org.fenmevex.moml.core.framework.BaseControlView;

public class MOMLUIBaseBar extends View {
	protected BaseControlView parent;
	protected int max, progress;
	protected String label;
	public View targetView;
	
	public MOMLUIBaseBar(BaseControlView view, String strSkinId)
	{
		super(view.getContext());
		this.parent = view;
		this.label = strSkinId;
	}

	private boolean isValidProgress(int progress)
	{
		if (progress < 0 || progress > max)
			return false;
		
		return true;
	}

	
	public int getMax()
	{
		return max;
	}
	
	
	public int getProgress()
	{
		return progress;	
	}
	
	/**
	 * Returns false and changes nothing when the new max equals the current one or is below
	 * progress, e.g. progress 50 blocks setMax(40).
	 */
	public boolean setMax(int max)
	{
		if( (progress > max) || (this.max==max) )		
		    return false;
		
		this.max = max;
		
		if(targetView!=null)
			targetView.invalidate();
		
		return true;
	}
	
	/**
	 * Values below 0 or above max are rejected with false.
	 */
	public boolean setProgress(int newProgress)
	{
		if (isValidProgress(newProgress) == false)
			return false;
		
		this.progress = newProgress;
		
		if(targetView!=null)
			targetView.invalidate();

		return true;
	}
}
