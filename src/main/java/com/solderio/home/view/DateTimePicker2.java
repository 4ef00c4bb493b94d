/*
 * Bottom-anchored popup holding a date and time wheel picker; the picker listener keeps the user's
 * latest pick in mCurrentDate. On the sure button the pick is checked against lastDate with
 * TimeUtils.getDistanceDays, formatted, and passed with the Date to mObtainTime before the popup
 * closes; cancel only closes it. Callers set lastDate and mObtainTime and then call show, which
 * reapplies lastDate as the picker's minimum date.
 */
package com.solderio.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solderio.home.R;
import com.solderio.home.tools.TimeUtils;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间选择器
 */
public class  DateTimePicker2 extends PopupWindow {

    private Context mContext;

    /**
     * Set at construction and replaced on each wheel change; if the user never scrolls, sure
     * reports this initial value.
     */
    public Date mCurrentDate = new Date();
    public Date lastDate;

    SingleDateAndTimePicker picker;

    public ObtainTime mObtainTime;
    private boolean displayHoursAndMinutes = true;

    public DateTimePicker2(Context context) {
        mContext = context;

        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        initView();

        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.popup_datetime_picker, null);
        ButterKnife.inject(this, view);

        picker.setStepMinutes(1);//分钟步长
        picker.setIsAmPm(false);
        // initView runs inside the constructor, before any caller can set lastDate, so it is still
        // null here; show applies the real lower bound.
        picker.setMinDate(lastDate);
        picker.setSelectedTextColor(Color.parseColor("#f55109"));

        picker.setListener(new SingleDateAndTimePicker.Listener() {
            @Override
            public void onDateChanged(String displayed, Date date) {
                mCurrentDate = date;
            }
        });

        setContentView(view);
    }

    @OnClick({R.id.cancel, R.id.sure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.sure://确认按钮
                // A negative distance leaves the popup open and reports nothing, so the callback
                // only sees picks that pass this check.
                if (TimeUtils.getDistanceDays(lastDate, mCurrentDate) < 0) return;
                genDateTime();
                dismiss();
                break;
        }
    }

    /**
     * 生成日期时间
     */
    void genDateTime() {
        if (mObtainTime == null) return;
        // The text uses the pattern yyyy-MM-dd HH:mm when hours and minutes are shown, otherwise
        // yyyy-MM-dd.
        String date = TimeUtils.getTime(mCurrentDate.getTime(),
                displayHoursAndMinutes ? new SimpleDateFormat("yyyy-MM-dd HH:mm") : new SimpleDateFormat
                        ("yyyy-MM-dd"));

        mObtainTime.getTime(mCurrentDate, date);
    }

    public void show(View view) {
        // Applied again on each show, so a lastDate set after construction becomes the picker's
        // minimum.
        if (lastDate != null && picker != null)
            picker.setMinDate(lastDate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 是否显示时分
     */
    public void setDisplayHoursAndMinutes(boolean boo) {
        // Keeps the flag and the picker's hour and minute columns in step, so the formatted text
        // matches what the wheel shows.
        displayHoursAndMinutes = boo;
        picker.setDisplayMinutes(boo);
        picker.setDisplayHours(boo);
    }

    /**
     * Callback receiving the chosen Date and its formatted text.
     */
    public interface ObtainTime {
        void getTime(Date date, String time);
    }
}
