/*
 * Shows toasts on the application context. Plain messages reuse one shared Toast, so a new message
 * updates that same instance. Styled messages get a new Toast each time, with an inflated layout
 * whose background and text color come from resource ids. showTimeToast repeats a given toast on a
 * timer, and showCenterToast creates a new centered toast for each call.
 */
package com.solderio.home.api;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solderio.home.AppContext;
import com.solderio.home.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 单例吐司
 */
public class ToastUitl {
    /**
     * Created lazily by the two-argument initToast and reused for every plain show call
     * afterwards.
     */
    private static Toast toast = null;
    private static Toast toast2 = null;
    /**
     * The first call creates the toast; later calls only change its text and duration.
     */
    private static Toast initToast(CharSequence text, int duration) {
        if(toast == null){
            toast = Toast.makeText(AppContext.appContext,text,duration);
        }else{
            toast.setText(text);
            toast.setDuration(duration);
        }
        return toast;
    }

    /**
     * Not cached: each call inflates toast_custom_layout and builds a new Toast. Both int
     * arguments are used directly as a drawable id and a color id.
     */
    private static Toast initToast(CharSequence text, int duration, int custom_layout_background, int custom_layout_txtcolor ) {


        LayoutInflater inflater=(LayoutInflater) AppContext.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);//获取inflater
        View toastCustomLayout =inflater.inflate(R.layout.toast_custom_layout,null);//根据自定义的XML布局文件（toast_custom_layout.xml）来生成
        toastCustomLayout.setBackground(AppContext.appContext.getResources().getDrawable(custom_layout_background));//设置XML布局文件的背景
        TextView message = (TextView) toastCustomLayout.findViewById(R.id.message);//寻找布局内的内容提示
        message.setTextColor(AppContext.appContext.getResources().getColor(custom_layout_txtcolor));//内容提示文字颜色
        // makeText sets up the toast, but setView then replaces its view with the inflated layout,
        // so the text shown is the one set on the message view.
        Toast toast=Toast.makeText(AppContext.appContext,text,duration);//Toast.makeText（）生成。
        message.setText(text);//内容提示
        toast.setView(toastCustomLayout);//显示自定义的XML布局文件
        return toast;
    }


    public static void showShort(CharSequence text){
        initToast(text,Toast.LENGTH_SHORT).show();
    }
    public static void showShort(int id){
        initToast(AppContext.appContext.getResources().getText(id),Toast.LENGTH_SHORT).show();
    }
    public static void showShortCustom(CharSequence text,int custom_layout_background, int custom_layout_txtcolor){
        // The defaults (shape_item_bg_black_wubian and white) are used only when both ids are 0.
        // Otherwise both values are passed on as resource ids.
        if (custom_layout_background==0&&custom_layout_txtcolor==0){
            initToast(text,Toast.LENGTH_SHORT,R.drawable.shape_item_bg_black_wubian,R.color.white).show();
        }else {
            initToast(text,Toast.LENGTH_SHORT,custom_layout_background,custom_layout_txtcolor).show();
        }
    }

    public static void showLong(CharSequence text){
        initToast(text,Toast.LENGTH_LONG).show();
    }
    public static void showLongCustom(CharSequence text,int custom_layout_background, int custom_layout_txtcolor){
        if (custom_layout_background==0&&custom_layout_txtcolor==0){
            initToast(text,Toast.LENGTH_LONG,R.drawable.shape_item_bg_black_wubian,R.color.white).show();
        }else {
            initToast(text,Toast.LENGTH_LONG,custom_layout_background,custom_layout_txtcolor).show();
        }
    }
    public static void showLong(int id){
        initToast(AppContext.appContext.getResources().getText(id),Toast.LENGTH_LONG).show();
    }
    public static void show(CharSequence text,int duration){

        initToast(text,duration).show();
    }
    /**
     * The string comes from the given context, but the shared toast is still made on the
     * application context.
     */
    public static void show(Context mContext, int id,int duration){
        initToast(mContext.getResources().getText(id),duration).show();
    }

    /**
     * @param toast 传入吐司Toast对象即可
     * @param showInterval 吐司显示总时长（毫秒）
     */
    public static void showTimeToast(Toast toast, int showInterval) {
        // Shows the toast now and again every 3000 ms until the second timer cancels the toast and
        // both timers at showInterval. For example, 7000 shows it at 0, 3000 and 6000 ms and
        // cancels it at 7000.
        final Timer timer = new Timer();//这里的timer控制toast显示，不退出toast不会消失，toast.show（）才显示
        final Toast finalToast = toast;
        //  给定时器设定循环任务，每period毫秒执行一次
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                finalToast.show();
            }
        }, 0, 3000);

        //控制时间退出，showInterval毫秒退出toast显示..
        final Timer timer2 = new Timer();
        timer2.schedule(new TimerTask() {
            @Override
            public void run() {
                finalToast.cancel();
                timer.cancel();
                timer2.cancel();
            }
        }, showInterval);
    }

    /**
     * 居中对齐模式
     * @param charSequence
     */
    public static void showCenterToast(CharSequence charSequence){
        // A new toast is created on each call, separate from the shared one, so its centered
        // gravity does not carry over to other messages.
        Toast toast = Toast.makeText(AppContext.appContext,charSequence,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }



}
