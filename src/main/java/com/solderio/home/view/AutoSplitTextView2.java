/*
 * Wraps text to the view's width with the same character-by-character measuring as
 * AutoSplitTextView, then colors the wrapped result. setText wraps and colors whenever the view
 * has a size; onLayout repeats this on the stored text after each layout.
 */
package com.solderio.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Like AutoSplitTextView, except the wrapped text is also kept in mText. It is colored from its
 * first character up to, but not including, the first "共".
 */
public class AutoSplitTextView2 extends TextView {
	/**
	 * After a successful split this holds the wrapped, colored SpannableString, otherwise the raw
	 * input; onLayout then works on that stored text.
	 */
	private CharSequence mText;
	private boolean mEnabled = true;
	
	public AutoSplitTextView2(Context context) {
		super(context);
	}

	public AutoSplitTextView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoSplitTextView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setAutoSplitEnabled(boolean b) {
		mEnabled = b;
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		if (TextUtils.isEmpty(mText)) {
			return;
		}
		
		// An empty result, from zero size or splitting being off, leaves mText unchanged.
		String newStr = "";
		if (getWidth() > 0 && getHeight() > 0 && mEnabled) {
			newStr = autoSplitText(this, mText);
		}
		if (!TextUtils.isEmpty(newStr)) {
			SpannableString spannableString = new SpannableString(newStr);
			// For "abc共5" the index is 3, so "abc" is colored; with "共" first the span is empty,
			// and without it nothing is colored.
			int index = newStr.indexOf("共");
			if (index >= 0) {
				spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#c5ad68")), 0, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			mText = spannableString;
		} 
		setText(mText);
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		mText = text;
		String newStr = "";
		// Null text skips splitting, so mText stays null and null is passed on.
		if (getWidth() > 0 && getHeight() > 0 && mEnabled && text != null) {
			newStr = autoSplitText(this, text);
		} 
		if (!TextUtils.isEmpty(newStr)) {
			SpannableString spannableString = new SpannableString(newStr);
			int index = newStr.indexOf("共");
			if (index >= 0) {
				spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#c5ad68")), 0, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			mText = spannableString;
		} 
		// Passes mText rather than text, so the view shows the colored version when a split
		// happened and the input otherwise.
		super.setText(mText, type);
	}
	
	private String autoSplitText(final TextView tv, final CharSequence origin) {
		final String origText = origin.toString();
		
		final Paint tvPaint = tv.getPaint();
		// padding的宽度
		final float tvPaddingWidth = tv.getPaddingLeft() + tv.getPaddingRight();
		
		// 将原始文本按行拆分
		String[] origTextLines = origText.replaceAll("\r", "").split("\n");
		
		StringBuilder newTextBuilder = new StringBuilder();
		// 可用的文本宽度
		float textPaddingWidth = tv.getWidth() - tvPaddingWidth; 
		for (String origTextLine : origTextLines) {
			float lineWidth = tvPaint.measureText(origTextLine);
			if (lineWidth <= textPaddingWidth) {
				newTextBuilder.append(origTextLine);
			} else {
				// 对该行进行拆分
				float tempLineWidth = 0;
				for (int cnt = 0; cnt != origTextLine.length(); ++cnt) {
					char ch = origTextLine.charAt(cnt);
					// 加上当前字符的宽度
					tempLineWidth += tvPaint.measureText(String.valueOf(ch));
				
					// Same rule as in AutoSplitTextView, with the character measured a second time
					// for the lone-character test.
					if (tempLineWidth <= textPaddingWidth || tempLineWidth == tvPaint.measureText(String.valueOf(ch))) {
						newTextBuilder.append(ch);
					} else {
						newTextBuilder.append("\n");
						tempLineWidth = 0;
						--cnt;
					}
				}
			}
			// 添加换行符
			newTextBuilder.append("\n");
		}
		
		// 移去最后一个多余的换行符
		if (!origText.endsWith("\n")) {
			newTextBuilder.deleteCharAt(newTextBuilder.length() - 1);
		}
		
		return newTextBuilder.toString();
	}
	
}
