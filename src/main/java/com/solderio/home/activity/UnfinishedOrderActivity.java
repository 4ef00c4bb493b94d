/*
 * Screen that shows the unfinished-order layout and adds no behaviour beyond its base activity.
 */
package com.solderio.home.activity;

import android.os.Bundle;

import com.solderio.home.R;
import com.solderio.home.base.BaseActivity;

public class UnfinishedOrderActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unfinishedorder_layout);

	}
}
