package com.solderio.home.tools;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * HTML 文本转为 TextView 可显示的 Spanned
 */
public class HtmlConverter {

	public static Spanned htmlToSpanned(String html) {
		if (html == null) {
			html = "";
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
		}
		return Html.fromHtml(html);
	}
}
