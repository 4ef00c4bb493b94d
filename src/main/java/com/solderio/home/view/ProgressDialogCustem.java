package com.solderio.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "submitting, please wait" box shown while a post is uploaded. showProgress() cannot be
 * cancelled; showCancelableProgress() closes on the back key (getProgress() gives the Dialog for
 * an OnCancelListener). icon is a drawable id shown above the spinner, or -1 for none. A second
 * show replaces the first box.
 */
public class ProgressDialogCustem {
    private Dialog mProgress;

    public Dialog showProgress(Context context, String title, String message, int icon) {
        return show(context, title, message, icon, false);
    }

    public Dialog showCancelableProgress(Context context, String title, String message, int icon) {
        return show(context, title, message, icon, true);
    }

    private Dialog show(Context context, String title, String message, int icon, boolean cancelable) {
        hideProgress();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        if (icon != -1) {
            ImageView iv = new ImageView(context);
            iv.setImageResource(icon);
            box.addView(iv);
        }
        if (title != null && title.length() > 0) {
            TextView tvTitle = new TextView(context);
            tvTitle.setTextColor(Color.WHITE);
            tvTitle.setTextSize(16);
            tvTitle.setText(title);
            box.addView(tvTitle);
        }
        box.addView(new ProgressBar(context));
        TextView tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setTextSize(14);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setText(message == null ? "" : message);
        tvMsg.setPadding(0, pad / 2, 0, 0);
        box.addView(tvMsg);

        mProgress = new Dialog(context);
        mProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgress.setContentView(box, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mProgress.getWindow() != null) {
            mProgress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        mProgress.setCancelable(cancelable);
        mProgress.setCanceledOnTouchOutside(false);
        mProgress.show();
        return mProgress;
    }

    public Dialog getProgress() {
        return mProgress;
    }

    public void hideProgress() {
        if (mProgress != null) {
            if (mProgress.isShowing()) {
                try {
                    mProgress.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // the window was already gone with its activity
                }
            }
        }
    }
}
