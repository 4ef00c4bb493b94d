package com.solderio.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solderio.home.R;

/**
 * Small menu shown on a long press in a web page. Type IMAGE (5, the WebView hit type of a plain
 * image) offers "保存图片" (R.id.item_longclicked_saveImage) and "识别图中二维码"
 * (R.id.item_longclicked_qrcode); getView(id) returns an entry so the caller can set its click.
 */
public class ItemLongClickedPopWindow extends PopupWindow {
    public static final int IMAGE = 5;

    private final LinearLayout itemView;

    public ItemLongClickedPopWindow(Context context, int type, int width, int height) {
        super(context);
        itemView = new LinearLayout(context);
        itemView.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setStroke(1, Color.parseColor("#DDDDDD"));
        bg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics()));
        itemView.setBackground(bg);
        if (type == IMAGE) {
            addItem(context, R.id.item_longclicked_saveImage, "保存图片");
            addItem(context, R.id.item_longclicked_qrcode, "识别图中二维码");
        }
        setContentView(itemView);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void addItem(Context context, int id, String text) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        itemView.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
