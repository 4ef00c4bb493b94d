package org.fenmevex.moml.core.framework;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * The OK button of a page's JavaScript confirm dialog: the page's confirm() returns true.
 */
public final class ConfirmOkClickListener implements DialogInterface.OnClickListener {
	private final JsResult result;

	public ConfirmOkClickListener(JsResult result) {
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
