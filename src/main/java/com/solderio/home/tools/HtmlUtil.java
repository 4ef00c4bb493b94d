package com.solderio.home.tools;

import java.util.regex.Pattern;

/**
 * HTML 文本处理
 */
public class HtmlUtil {

	private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
	private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
	private static final Pattern TAG = Pattern.compile("<[^>]+>");

	/**
	 * 去掉 HTML 中的脚本、样式和所有标签，只留文字（实体如 &amp;nbsp; 保留，由调用方处理）
	 */
	public static String getTextFromHtml(String htmlStr) {
		if (htmlStr == null) {
			return "";
		}
		String text = SCRIPT.matcher(htmlStr).replaceAll("");
		text = STYLE.matcher(text).replaceAll("");
		text = TAG.matcher(text).replaceAll("");
		return text.trim();
	}
}
