package com.solderio.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.bean.MyCheckedHabitsBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * "每日清单" page of the main screen's centre panel (next to PreSchoolHDFragment): the habits the
 * user has checked in today, from the month's check-in log (GetMyCheckedHabits), with the time of
 * each check-in. refresh() reloads it.
 */
public class DailyCheckListFragment extends BaseFragment {

    private Context mContext;
    private ListView mListView;
    private TextView mEmptyView;
    private final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
    private SimpleAdapter mAdapter;
    private AppHandler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screens_fragment_daily_check_list, container, false);
        mContext = getActivity();
        mListView = (ListView) view.findViewById(R.id.daily_check_list);
        mEmptyView = (TextView) view.findViewById(R.id.daily_check_empty);
        mListView.setEmptyView(mEmptyView);
        mAdapter = new SimpleAdapter(mContext, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "time"}, new int[]{android.R.id.text1, android.R.id.text2});
        mListView.setAdapter(mAdapter);
        initHandler();
        loadToday();
        return view;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

    private void loadToday() {
        if (handler == null) {
            return;
        }
        String monthStart = new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime()) + "-01";
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETMYCHECKEDHABITS, handler, ApiClientNew.setAuthTokenParams(),
                ApiClientNew.GetMyCheckedHabitsUriParams(monthStart), null);
    }

    private void show(MyCheckedHabitsBean bean) {
        rows.clear();
        String today = today();
        List<MyCheckedHabitsBean.MyHabitCheckMsgsBean> days = bean == null ? null : bean.getMyHabitCheckMsgs();
        if (days != null) {
            for (MyCheckedHabitsBean.MyHabitCheckMsgsBean day : days) {
                String date = day.getCheckDate();
                if (date == null || !date.startsWith(today) || day.getHabitCheckMsgs() == null) {
                    continue;
                }
                for (MyCheckedHabitsBean.MyHabitCheckMsgsBean.HabitCheckMsgsBean habit : day.getHabitCheckMsgs()) {
                    Map<String, String> row = new HashMap<String, String>();
                    row.put("name", habit.getHabitName() == null ? "" : habit.getHabitName());
                    String time = habit.getAddTime() == null ? "" : habit.getAddTime().replace('T', ' ');
                    row.put("time", "打卡时间：" + time);
                    rows.add(row);
                }
            }
        }
        mEmptyView.setText("今天还没有打卡的习惯");
        mAdapter.notifyDataSetChanged();
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        show(JsonUtil.json2Bean("" + msg.obj, MyCheckedHabitsBean.class));
                        break;
                    case 269484033:
                        mEmptyView.setText("获取失败");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    @Override
    public void refresh() {
        super.refresh();
        loadToday();
    }
}
