package com.solderio.home.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则：取 HTML 中的图片地址
 */
public class MyRegex {

	private static final Pattern IMG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
	private static final Pattern SRC = Pattern.compile("\\bsrc\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

	/**
	 * 按出现顺序返回所有 img 标签的 src；没有时为空列表
	 */
	public static List<String> getImgStr(String htmlStr) {
		List<String> pics = new ArrayList<String>();
		if (htmlStr == null) {
			return pics;
		}
		Matcher img = IMG.matcher(htmlStr);
		while (img.find()) {
			Matcher src = SRC.matcher(img.group());
			if (src.find()) {
				pics.add(src.group(1));
			}
		}
		return pics;
	}
}
