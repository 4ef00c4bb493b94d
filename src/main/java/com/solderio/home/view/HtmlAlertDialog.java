package com.solderio.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;

/**
 * Alert dialog whose title and message are HTML (the password rules and the privacy agreement
 * come from the server as HTML). builder() is the agreement dialog: it cannot be cancelled and
 * its links open; builder2() is a plain notice.
 */
public class HtmlAlertDialog extends TipsDialogBase<HtmlAlertDialog> {

    public HtmlAlertDialog(Context context) {
        super(context);
    }

    public HtmlAlertDialog builder() {
        builderViews(0.85f);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        txt_msg.setGravity(Gravity.START);
        txt_msg.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public HtmlAlertDialog builder2() {
        builderViews(0.85f);
        txt_msg.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /**
     * Plain text title.
     */
    public HtmlAlertDialog setTextTitle(String title) {
        return setTitle(title);
    }

    public HtmlAlertDialog setHtmlTitle(String title) {
        showTitle = true;
        txt_title.setText(title == null ? "" : Html.fromHtml(title));
        return this;
    }

    public HtmlAlertDialog setHtmlMessage(String msg) {
        showMsg = true;
        txt_msg.setText(msg == null ? "" : Html.fromHtml(msg));
        return this;
    }

    /**
     * The agreeing button of the privacy dialog, drawn as the highlighted one.
     */
    public HtmlAlertDialog setPositiveButtonYinSi(String text, final View.OnClickListener listener) {
        setPositiveButton(text, listener);
        btn_pos.setTextColor(Color.WHITE);
        btn_pos.setBackgroundColor(Color.parseColor("#3FA9F5"));
        return this;
    }
}
