package com.solderio.home.tools;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示和隐藏
 */
public class KeyboardHelper {

	private static KeyboardHelper instance;

	private KeyboardHelper() {
	}

	public static synchronized KeyboardHelper getInstance() {
		if (instance == null) {
			instance = new KeyboardHelper();
		}
		return instance;
	}

	/**
	 * 让 view 获得焦点并弹出软键盘
	 */
	public void openKeyBoard(View view) {
		if (view == null) {
			return;
		}
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	/**
	 * 收起 view 所在窗口的软键盘
	 */
	public void hideKeyBoard(View view) {
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
