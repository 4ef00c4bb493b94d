/*
 * Creates a DatePickDialog with a 20-year limit, a fixed title, the given picker type and message
 * format, and a null change listener. It returns the dialog without showing it.
 */
package com.solderio.home.habit.utils;

import android.content.Context;

import com.yys.www.yysdatelibrary.DatePickDialog;
import com.yys.www.yysdatelibrary.bean.DateType;

public class ShowDateDialogUtilsKing {

    public static DatePickDialog showDatePickDialog(DateType type, Context context, String messageFormat) {
        DatePickDialog dialog = new DatePickDialog(context);
        //设置上下年分限制
        dialog.setYearLimt(20);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat(messageFormat);
        //设置选择回调
        dialog.setOnChangeLisener(null);
        return dialog;
    }
}
