/*
 * Lets the user pick an hour and minute on a wheel and returns the choice to the calling screen.
 * onCreate inflates the layout, injects the views and builds an hour-and-minute DatePicker inside
 * wheelLayout. onViewClicked ends the screen in one of three ways, each with result code 10010 and
 * two extras. The left title text returns an empty time with "noselecter" set to "0". The
 * no-select text returns an empty time with "1". The right title text returns the picked time as
 * zero-padded "HH:mm" with "0".
 */
package com.solderio.home.habit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.habit.utils.DateUtilsKing;
import com.solderio.home.tools.ToastUtils;
import com.yys.www.yysdatelibrary.DatePickDialog;
import com.yys.www.yysdatelibrary.DatePicker;
import com.yys.www.yysdatelibrary.bean.DateType;

import java.util.Date;

public class HabitTimeSelectActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.inject in onCreate and stay null until it runs.
     */
    ImageView titlebarLeftIv;
    TextView titlebarLeftTv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    FrameLayout wheelLayout;
    TextView noselecterTv;

    private Context mContext;

    private DatePickDialog datePickDialog;
    private DatePicker datePicker;
    private AppHandler AddMyHabitHandler;


    /**
     * Set from the picker's selected date only when the save text is tapped.
     */
    private int hour;
    private int minute;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_time_select);
        // Must follow setContentView, because the views are looked up in the inflated layout, and
        // must come before initView, which uses them.
        ButterKnife.inject(this);
        mContext = this;
        initView();
    }

    private void initView() {

        // The right side of the title bar shows the save text instead of the icon.
        titlebarRightIv.setVisibility(View.GONE);

        titlebarRightTv.setText("保存");
        titlebarRightTv.setVisibility(View.VISIBLE);
        titlebarNameTv.setText("设置时间");

        // TYPE_HM makes the picker show hour and minute wheels.
        datePicker = new DatePicker(mContext, DateType.TYPE_HM);
        datePicker.setYearLimt(20);
        // Runs after the year limit is set, so the wheels are built with that setting.
        datePicker.init();
        // The picker only becomes visible once it is added to the wheelLayout container.
        wheelLayout.addView(datePicker);


    }


    /**
     * Only three ids have listeners wired to this method; any other view id falls through the
     * switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                mIntent = new Intent();
                mIntent.putExtra("habitTime", "");
                mIntent.putExtra("noselecter", "0");
                // The same result code is used by all three exits, so the caller has to read the
                // "noselecter" extra to know which one happened.
                setResult(10010, mIntent);
                this.finish();
                break;
            case R.id.noselecter_tv:
                mIntent = new Intent();
                mIntent.putExtra("habitTime", "");
                mIntent.putExtra("noselecter", "1");
                setResult(10010, mIntent);
                this.finish();
                break;
            case R.id.titlebar_right_tv:
                ToastUtils.show("点击保存");
                // The date is read only on save, so it reflects wherever the wheels were left.
                Date date = datePicker.getSelectDate();
                hour = DateUtilsKing.getHour(date);
                minute = DateUtilsKing.getMinute(date);
                mIntent = new Intent();
                // zero-pad hour and minute to "HH:mm"
                if (hour < 10) {
                    // For example, hour 7 and minute 5 give "07:05", hour 14 and minute 5 give
                    // "14:05", and hour 14 and minute 30 give "14:30".
                    if (minute < 10) {
                        mIntent.putExtra("habitTime", "0" + hour + ":" + "0" + minute);
                    } else {
                        mIntent.putExtra("habitTime", "0" + hour + ":" + minute);
                    }
                } else {
                    if (minute < 10) {
                        mIntent.putExtra("habitTime", hour + ":" + "0" + minute);
                    } else {
                        mIntent.putExtra("habitTime", hour + ":" + minute);
                    }
                }
                // "0" here means a time was chosen, the same flag the cancel path sends with an
                // empty time.
                mIntent.putExtra("noselecter", "0");
                setResult(10010, mIntent);
                this.finish();
                break;
        }
    }

}
