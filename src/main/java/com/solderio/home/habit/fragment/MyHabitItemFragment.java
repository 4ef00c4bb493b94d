/*
 * Shows one habit from a HabitListBean.DataBean in the item_habit_mian layout and passes taps back
 * to listeners the host sets. The two-argument constructor supplies the data. onCreateView uses it
 * to fill the time text, ClockView, name, icon and the delete and qianDao buttons; with no bean it
 * returns the bare layout. Each click handler reads its listener field when the click happens, so
 * the setters work before or after the view exists, and a null listener makes the tap do nothing.
 * Every callback gets the bean and position given to the constructor.
 */
package com.solderio.home.habit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.bean.HabitListBean;
import com.solderio.home.habit.view.ClockView;
import com.solderio.home.tools.TimeUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyHabitItemFragment extends BaseFragment {

    private OnDeleteListener mOnDeleteListener;
    private OnQianDaoListener mOnQianDaoListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Set only by the two-argument constructor; while null, onCreateView skips all binding.
     */
    private HabitListBean.DataBean mDataBean;
    /**
     * Returned unchanged to every callback so the host can tell which item was tapped; stays 0
     * after the no-argument constructor.
     */
    private int position;


    /**
     * Used by the system when it recreates the fragment; such an instance has no bean.
     */
    public MyHabitItemFragment() {
    }

    public MyHabitItemFragment(int position, HabitListBean.DataBean mDataBean) {
        this.position = position;
        this.mDataBean = mDataBean;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes in the XML are not applied.
        View view = inflater.inflate(R.layout.item_habit_mian, null);
        if (mDataBean == null) {
            return view;
        }

        ClockView mainClock = (ClockView) view.findViewById(R.id.habit_main_clock);
        TextView time_Tv = (TextView) view.findViewById(R.id.habit_item_time_tv);
        TextView h_tv = (TextView) view.findViewById(R.id.habit_item_h_tv);
        // The time is hidden, with the clock gone, if the raw value is "00:00" or the parsed hours
        // come back empty or as "00:00".
        if (mDataBean.getHabitTime().equals("00:00") || TimeUtils.parseJsonDate2Hours(mDataBean.getHabitTime()).equals("") || TimeUtils.parseJsonDate2Hours(mDataBean.getHabitTime()).equals("00:00")) {
            time_Tv.setText("");
            mainClock.setVisibility(View.GONE);
        } else {
            time_Tv.setText(TimeUtils.parseJsonDate2Hours(mDataBean.getHabitTime()));
            mainClock.setVisibility(View.VISIBLE);
        }
        h_tv.setText(mDataBean.getHname());
        ImageView iconImg = (ImageView) view.findViewById(R.id.habit_item_h_iv);

        ImageView ivWenhao = (ImageView) view.findViewById(R.id.habit_item_h2_iv);
        // This runs whenever the raw time is not "00:00", even when the clock was hidden above;
        // Integer.parseInt throws NumberFormatException if either helper returns text that is not
        // a plain integer.
        if (!mDataBean.getHabitTime().equals("00:00")) {
            mainClock.setData(Integer.parseInt(TimeUtils.parseJsonDateHH2(mDataBean.getHabitTime())), Integer.parseInt(TimeUtils.parseJsonDatemm2(mDataBean.getHabitTime())));
        }

        // A null logo leaves the icon as laid out; since startsWith("http") also matches "https",
        // those URLs are used as is and any other value gets URLs.IMAGE_HTTP_PREFIX in front.
        if (mDataBean.getLogoUrl() != null) {
            if (mDataBean.getLogoUrl().startsWith("http")) {
                ImageLoader.getInstance().displayImage(mDataBean.getLogoUrl(), iconImg, AppContext.appContext.getOptions(0));
            } else {
                ImageLoader.getInstance().displayImage(URLs.IMAGE_HTTP_PREFIX + mDataBean.getLogoUrl(), iconImg, AppContext.appContext.getOptions(0));
            }
        }
        TextView delete_tv = (TextView) view.findViewById(R.id.habit_item_delete_tv);
        TextView qianDao_tv = (TextView) view.findViewById(R.id.habit_item_qiandao_tv);

        if (mDataBean.isShowDetele()) {
            delete_tv.setVisibility(View.VISIBLE);
        } else {
            delete_tv.setVisibility(View.GONE);
        }
        // isIsSigned picks one of two label and drawable pairs for the qianDao button.
        if (mDataBean.isIsSigned()) {
            qianDao_tv.setText("已签到");
            qianDao_tv.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.habit_sign_bt_yq));
        } else {
            qianDao_tv.setText("点击签到");
            qianDao_tv.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.habit_sign_bt));
        }
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.delete(mDataBean, position);
                }
            }
        });
        qianDao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnQianDaoListener != null) {
                    mOnQianDaoListener.qiandao(mDataBean, position);
                }
            }
        });
        // The root handles taps outside the two buttons, since each clickable button takes its own
        // taps.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.itemClick(mDataBean, position);
                }
            }
        });
        return view;
    }

    public void setOnDeleteListener(OnDeleteListener mOnDeleteListener) {
        this.mOnDeleteListener = mOnDeleteListener;
    }

    public void setOnQianDaoListener(OnQianDaoListener mOnQianDaoListener) {
        this.mOnQianDaoListener = mOnQianDaoListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnDeleteListener {
        void delete(HabitListBean.DataBean dataBean, int position);
    }

    public interface OnQianDaoListener {
        void qiandao(HabitListBean.DataBean dataBean, int position);
    }

    public interface OnItemClickListener {
        void itemClick(HabitListBean.DataBean dataBean, int position);
    }
}
