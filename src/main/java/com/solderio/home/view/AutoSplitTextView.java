/*
 * A TextView that inserts its own line breaks so each line fits the width inside the left and
 * right padding. When the view has a size and splitting is enabled, setText measures the text
 * character by character with the view's Paint and breaks before the character that would
 * overflow. The unsplit text is kept so onLayout can wrap it again at the real width. A separate
 * static helper colors the span of text matched by a date pattern.
 */
package com.solderio.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoSplitTextView extends AppCompatTextView {
	/**
	 * Both forms allow line breaks among the digits, so a date cut by an inserted break still
	 * matches. The first form is digits-dash-digits-dash-digits, a space, then
	 * digits-colon-digits; the second is the date part followed by any three characters.
	 */
	private static String datePattern = "[0-9\n]{4,}-[0-9\n]{2,}-[0-9\n]{2,} [0-9\n]{2,}:[0-9\n]{2,}|[0-9\n]{4,}-[0-9\n]{2,}-[0-9\n]{2,}...";
	static Pattern compiledDatePattern = Pattern.compile(datePattern);
	/**
	 * The text last given to setText, before any wrapping.
	 */
	private CharSequence mText;
	private boolean mEnabled = true;
	
	public AutoSplitTextView(Context context) {
		super(context);
	}

	public AutoSplitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoSplitTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Takes effect on the next setText or layout; it does not wrap again by itself.
	 */
	public void setAutoSplitEnabled(boolean b) {
		mEnabled = b;
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		if (TextUtils.isEmpty(mText)) {
			return;
		}
		
		String newStr = "";
		if (getWidth() > 0 && getHeight() > 0 && mEnabled) {
			newStr = autoSplitText(this, mText);
		}
		// Passing the stored unsplit text back through the overridden setText wraps it again at
		// the width from this layout.
		setText(mText);
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		mText = text;
		String newStr = "";
		// Before the first layout the width is 0, so the text is shown unsplit until onLayout
		// runs; the split result is a plain String, so input spans are not kept.
		if (text != null && getWidth() > 0 && getHeight() > 0 && mEnabled) {
			newStr = autoSplitText(this, text);
			text = newStr;
		} 
		super.setText(text, type);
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
				// With 100 px available and 30 px characters, "abcd" gives "abc" at 90 px; "d"
				// reaches 120 px, so a break is added, the width resets and the index steps back
				// to measure "d" again, giving "abc\nd".
				for (int cnt = 0; cnt != origTextLine.length(); ++cnt) {
					char ch = origTextLine.charAt(cnt);
					// 加上当前字符的宽度
					float chWidth = tvPaint.measureText(String.valueOf(ch));
					tempLineWidth += chWidth;
				
					// The second test lets a character wider than the line stand alone on its own
					// line, so the loop cannot step back on it forever.
					if (tempLineWidth <= textPaddingWidth || tempLineWidth == chWidth) {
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

	/**
	 * Colors from the start of the first match to the end of the second match if there is one; any
	 * later matches are ignored, and with no match the text comes back uncolored.
	 */
	public static SpannableString setDateColor(String txt) {
    SpannableString spannableString = new SpannableString(txt);
    
    Matcher m = compiledDatePattern.matcher(txt);  
    
    if(m.find()){
    	int startPos = m.start(); 
	    int end = m.end();
	    // 若还有第二个日期，着色范围延伸到第二个日期末尾
	    if (m.find()) {
	        end = m.end();
	    }
	    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#c5ad68")), startPos, end,  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }
   
    return spannableString;
	}
}
