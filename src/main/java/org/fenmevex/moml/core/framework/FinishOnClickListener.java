package org.fenmevex.moml.core.framework;

import android.content.DialogInterface;

import org.fenmevex.moml.framework.pub.core.MOMLBaseActivity;

/**
 * Any dialog button finishes the activity; which is ignored.
 */
public final class FinishOnClickListener implements DialogInterface.OnClickListener {
	private MOMLBaseActivity	activity;

	public FinishOnClickListener(MOMLBaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		MOMLBaseActivity.getActivity(this.activity).finish();
	}
}
