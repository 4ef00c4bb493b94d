/*
 * Small popup with a delete action that appears next to an anchor view as soon as it is
 * constructed. The caller's click listener goes on the delete text. The anchor is marked selected
 * while the popup shows, and this is cleared on dismiss. A touch released above the rl_del area
 * closes the popup, and so does a touch outside it, because it is outside-touchable with a
 * background set.
 */
package com.solderio.home.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.tools.DensityUtils;

public class DeletePopupWindow extends PopupWindow {

    private View mMenuView;
    private TextView deleteView;
    private LinearLayout rl_del;

    @SuppressLint("ClickableViewAccessibility")
    public DeletePopupWindow(Activity context, View.OnClickListener onClickListener, final View view) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.delete_poppouwindow, null);
        deleteView = (TextView) mMenuView.findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(onClickListener);
        setContentView(mMenuView);
        // The size is 118 dp by 46 dp, converted to pixels for the current screen by DensityUtils.
        setWidth(DensityUtils.dp2px(context, 120 - 2));
        setHeight(DensityUtils.dp2px(context, 46));
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.del_bg));
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        this.update();

        // These are the anchor's screen coordinates. With NO_GRAVITY the offsets are absolute,
        // which puts the popup's top-left corner at the anchor's horizontal middle, half the
        // anchor's height above its top. Example: an anchor at (100, 400) that is 200 by 80 puts
        // the popup at (200, 360).
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        view.setSelected(true);
        // 将其显示类似于QuickAction的效果
        showAtLocation(view,
              Gravity.NO_GRAVITY , location[0] + view.getWidth() / 2, location[1] - view
                      .getHeight() / 2);

        // 在删除区域上方抬起时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The release point is compared with the top edge of rl_del inside the content
                // view; only an ACTION_UP above that edge dismisses.
                int al = mMenuView.findViewById(R.id.rl_del).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP && y < al) {
                    dismiss();
                }
                // Returning true consumes each touch that reaches the content view itself.
                return true;
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the selected state that was set on the anchor before showing.
                view.setSelected(false);
            }
        });
    }
}
