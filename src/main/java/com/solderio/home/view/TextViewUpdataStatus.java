/*
 * Maps a numeric status code to a fixed label and a cell background on a given TextView, in four
 * variants that differ in which codes they know and which backgrounds they pick. All variants load
 * drawables through the static AppContext.appContext resources, so that field must be set before
 * any call. A code that a variant does not list leaves the TextView's text and background
 * unchanged. No state is held, so one instance can serve any number of views.
 */
package com.solderio.home.view;

import android.view.View;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;

public class TextViewUpdataStatus {

    /**
     * Widest mapping: codes 0 to 5, then 9 and 10, then 11 and 12; codes 6 to 8 and any other
     * value change nothing. Codes 0, 1, 4 and 10 share the orange background, 2 and 3 yellow, 5
     * and 9 grey.
     */
    public void updataStatus(int status, TextView textView) {
        switch (status) {
            case 0:
                textView.setText("活动发起");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_orage));
                break;
            case 1:
                textView.setText("进行中");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_orage));
                break;
            case 2:
                textView.setText("等待评审");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_yellow));
                break;
            case 3:
                textView.setText("评审中");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_yellow));
                break;
            case 4:
                textView.setText("评奖中");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_orage));
                break;
            case 5:
                textView.setText("已结束");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c));
                break;
            case 9:
                textView.setText("未获奖");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c));
                break;
            case 10:
                textView.setText("已获奖");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_orage));
                break;
            // Codes 11 and 12 are the only ones using the yellow1 and gray8c1 drawables, kept
            // apart from the yellow and grey of the other codes.
            case 11:
                textView.setText("已评");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_yellow1));
                break;
            case 12:
                textView.setText("未评");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c1));
                break;
        }
    }

    /**
     * Same labels as the first method for codes 0 to 5, but codes 0 to 4 all get the orange
     * background and 5 grey, and the extra view is also switched. For any other code neither the
     * view's visibility nor the TextView is touched.
     */
    public void updataStatus(int status, TextView textView, View view) {
        switch (status) {
            case 0:
                view.setVisibility(View.GONE);
                textView.setText("活动发起");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_orage));
                break;
            case 1:
                // Code 1 is the only case that makes the extra view visible; GONE for the others
                // also removes it from the layout.
                view.setVisibility(View.VISIBLE);
                textView.setText("进行中");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_orage));
                break;
            case 2:
                view.setVisibility(View.GONE);
                textView.setText("等待评审");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_orage));
                break;
            case 3:
                view.setVisibility(View.GONE);
                textView.setText("评审中");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_orage));
                break;
            case 4:
                view.setVisibility(View.GONE);
                textView.setText("评奖中");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_orage));
                break;
            case 5:
                view.setVisibility(View.GONE);
                textView.setText("已结束");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c));
                break;
        }
    }

    /**
     * Differs from the first method only in giving codes 0 and 1 yellow instead of orange and in
     * not handling 11 and 12; codes 9 and 10 keep grey and orange.
     */
    public void updataStatus2(int status, TextView textView) {
        switch (status) {
            case 0:
                textView.setText("活动发起");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_yellow));
                break;
            case 1:
                textView.setText("进行中");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_yellow));
                break;
            case 2:
                textView.setText("等待评审");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_yellow));
                break;
            case 3:
                textView.setText("评审中");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_yellow));
                break;
            case 4:
                textView.setText("评奖中");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_orage));
                break;
            case 5:
                textView.setText("已结束");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c));
                break;
            // Code 9 reuses the grey of code 5, and code 10 the orange of code 4.
            case 9:
                textView.setText("未获奖");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c));
                break;
            case 10:
                textView.setText("已获奖");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_orage));
                break;
        }
    }

    /**
     * Handles only codes 0 to 5, with the same labels and backgrounds as updataStatus2, so codes 9
     * and 10 leave the TextView unchanged here.
     */
    public void updataStatus3(int status, TextView textView) {
        switch (status) {
            case 0:
                textView.setText("活动发起");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_yellow));
                break;
            case 1:
                textView.setText("进行中");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_yellow));
                break;
            case 2:
                textView.setText("等待评审");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_yellow));
                break;
            case 3:
                textView.setText("评审中");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_yellow));
                break;
            case 4:
                textView.setText("评奖中");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_orage));
                break;
            case 5:
                textView.setText("已结束");
                textView.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c));
                break;
        }
    }
}
