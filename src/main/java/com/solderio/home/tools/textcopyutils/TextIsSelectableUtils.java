package com.solderio.home.tools.textcopyutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solderio.home.bean.TextViewClickEvent;
import com.solderio.home.tools.HtmlUtil;
import com.solderio.home.tools.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 长按复制文字。列表中的文字（给了 position）长按复制、单击发出 TextViewClickEvent（带 position 和模块名），
 * 由列表所在页面用 EventBus 接收并打开详情。
 */
public class TextIsSelectableUtils {

	private final Context mContext;

	/**
	 * 长按复制 TextView 的文字
	 */
	public TextIsSelectableUtils(TextView textView, Context context) {
		this.mContext = context;
		bindCopy(textView);
	}

	/**
	 * 列表项的文字：长按复制，单击发出 TextViewClickEvent(context, textView, position)
	 */
	public TextIsSelectableUtils(final TextView textView, final Context context, final int position) {
		this.mContext = context;
		bindCopy(textView);
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new TextViewClickEvent(context, textView, position));
			}
		});
	}

	/**
	 * 列表项的文字：长按复制，单击发出带模块名的 TextViewClickEvent
	 */
	public TextIsSelectableUtils(final TextView textView, final Context context, final int position,
			final String moduName) {
		this.mContext = context;
		bindCopy(textView);
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new TextViewClickEvent(context, textView, position, moduName));
			}
		});
	}

	/**
	 * WebView 显示的正文：长按复制 text（HTML 去掉标签后的文字）
	 */
	public TextIsSelectableUtils(WebView webView, Context context, final String text) {
		this.mContext = context;
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				copy(HtmlUtil.getTextFromHtml(text).replace("&nbsp;", " "));
				return true;
			}
		});
	}

	private void bindCopy(final TextView textView) {
		textView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				copy(textView.getText() == null ? "" : textView.getText().toString());
				return true;
			}
		});
	}

	private void copy(String text) {
		ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
		if (cm != null) {
			cm.setPrimaryClip(ClipData.newPlainText("text", text));
			ToastUtils.show(mContext, "已复制");
		}
	}
}
