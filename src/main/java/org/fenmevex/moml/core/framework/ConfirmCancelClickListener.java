package org.fenmevex.moml.core.framework;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * The Cancel button of a page's JavaScript confirm dialog: the page's confirm() returns false.
 */
public final class ConfirmCancelClickListener implements DialogInterface.OnClickListener {
	private final JsResult result;

	public ConfirmCancelClickListener(JsResult result) {
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}
}
