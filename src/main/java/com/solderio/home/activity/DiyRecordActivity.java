/*
 * Shows a screen with the activity_unfinishedorder_layout layout and no further logic.
 */
package com.solderio.home.activity;

import android.os.Bundle;

import com.solderio.home.R;
import com.solderio.home.base.BaseActivity;

public class DiyRecordActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unfinishedorder_layout);
	}

}
