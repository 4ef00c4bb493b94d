/*
 * Collects a user's real name and phone number and asks the server to validate them. nextStep
 * starts the request and shows a progress dialog. The handler built in onCreate receives the
 * reply, closes the dialog and branches on msg.what. A non-empty reply list is put in
 * FindPwdNextActivity's static field before that screen opens.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.fragment.DialogFragmentManager;

import java.util.List;

/**
 * 找回密码信息填写界面
 *
 */
public class FindPwdActivity extends BaseActivity {

	public EditText mTrueNameText;

	public EditText mUserPhoneText;

	/**
	 * Static, so all instances share it; each onCreate replaces it with one bound to the newest
	 * activity.
	 */
	private static Handler handler;
	private DialogFragment progressDialog;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpassword);
		mContext = this;
		initHandler();
		ButterKnife.inject(this);
	}

	private void initHandler() {
		handler = new AppHandler(mContext) {

			@Override
			public void dispatchMessage(Message msg) {

				// Placed before the switch, so the dialog closes on every reply, including
				// failures and empty lists.
				dismissDialog(progressDialog);
				switch (msg.what) {
				case 0x10100000:
					Intent it = new Intent(FindPwdActivity.this, FindPwdNextActivity.class);
                    FindPwdNextActivity.list = (List) msg.obj;
					if (FindPwdNextActivity.list == null || FindPwdNextActivity.list.size() < 1){
						Toast.makeText(FindPwdActivity.this, "出错,请重试", Toast.LENGTH_SHORT).show();
						return;
					}
					startActivity(it);
					break;
				case 0x10100001: // error
					ToastUtils.show(FindPwdActivity.this, "验证失败请重试");
					// Returning here, as in the empty-list case, skips super.dispatchMessage.
					return;
				}
				super.dispatchMessage(msg);
			}
		};

	}
	public void back(View view){
		finish();
	}

	public void nextStep(View view) {
		
		String useTrueName = mTrueNameText.getText().toString();
		String userPhone = mUserPhoneText.getText().toString();
		// isBlank treats null, empty and whitespace-only text alike, so spaces alone in either
		// field only show the toast.
		if (StringUtils.isBlank(useTrueName) || StringUtils.isBlank(userPhone)) {
			ToastUtils.show(view.getContext(), getString(R.string.truename_or_phone_is_blank));
		} else {

			progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, "正在验证");
			ApiClient.AccountValidate(mAppContext, useTrueName, userPhone, handler);
		}
	}
	public void cancel(View view){
		finish();
	}
}
