/*
 * Shows habit statistics for a semester: three totals in text views, and a list whose rows depend
 * on which of three tabs is selected. onCreateView binds the views, sets up the tabs and the radio
 * group, builds the reply handler and sends the first request. Later requests come from
 * pull-to-refresh, the radio group and notifyDataSetChanged. Every reply reaches the handler,
 * which stores the parsed data in mData, picks the list for mType into mListData and builds a
 * fresh adapter. Tab clicks switch mType and mListData from the stored mData without sending a
 * request. isStaff is sent as a request parameter and also decides which details screen a row
 * opens.
 */
package com.solderio.home.habit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.HabitXueQiTongJiListAdapter;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.base.UpdataControl;
import com.solderio.home.bean.SemesterStatisticDataBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.habit.HabitSignTongJiHabitDetailsActivity;
import com.solderio.home.habit.HabitSignTongJiTeaDetailsActivity;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 习惯养成总结
 */
public class HabitTaskTotalFragment extends BaseFragment {

    /**
     * Reassigned by every initHandler call and passed into each request of this fragment.
     */
    private static AppHandler handler2;
    /**
     * This is the handler that each initData request reports to; it is null until initHandler
     * runs.
     */
    private AppHandler handler;

    public SwipeRefreshLayout sl_habit;
    public RecyclerView rv_habit;
    private Context mContext;
    public TextView habit_can_num_tv;
    public TextView habit_ci_num_tv;
    public TextView habit_ping_jun_num_tv;
    public LinearLayout ll_indicator;
    public TextView tv_zongrenshu;
    public TextView tv_cishu;
    public TextView tv_ping_jun;

    /**
     * Holds the three indicator bars under the tabs, filled in initIndicateLine. Indexes 0, 1 and
     * 2 match the values of mType.
     */
    private ImageView[] arr_lines;

    public ImageView iv_choose1;
    public ImageView iv_choose2;
    public ImageView iv_choose3;
    public LinearLayout layout_indicateline;

    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    public RadioGroup rg_exploration;
    public RadioButton rb_ing;
    public RadioButton rb_finish;
    private HabitXueQiTongJiListAdapter habitXueQiTongJiListAdapter;

    public static HabitTaskTotalFragment newInstance() {

        HabitTaskTotalFragment fragment = new HabitTaskTotalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public HabitTaskTotalFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_habit_task_total, container, false);
        ButterKnife.inject(this, view);
        mContext = getActivity();
        initIndicateLine();
        // Must run before initData: the request takes this fragment's handler, so building it first
        // makes this view receive the reply.
        initHandler();
        initData();
        // The spinner is hidden right after the request is sent, not when its reply arrives. The
        // reply then rebuilds the list as any other reply does.
        sl_habit.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                if (sl_habit.isRefreshing()) {
                    sl_habit.setRefreshing(false);
                }
            }
        });
        return view;

    }

    /**
     * Sent as the isStaff request parameter and read when a row is clicked. It starts as true,
     * becomes true when rb_ing is checked and false when rb_finish is checked.
     */
    private boolean isStaff = true;

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("isStaff", isStaff + "");
        // The result comes back through handler rather than as a return value, so it is applied
        // later in dispatchMessage. The auth token parameters come from ApiClientNew.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETSEMESTERSTATISTICDATA,
                handler, ApiClientNew.setAuthTokenParams(), params, null);
    }

    private void initIndicateLine() {
        // The radio group is shown only when UpdataControl.XIGUANJIAOSHI is set. While the group
        // is gone the user cannot change isStaff, so requests keep sending true.
        if (UpdataControl.XIGUANJIAOSHI) {
            rg_exploration.setVisibility(View.VISIBLE);
        } else {
            rg_exploration.setVisibility(View.GONE);
        }
        rg_exploration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each checked button stores its flag and sends a new request, and mType is kept,
                // so the reply shows the same tab for the other group. Any other id does nothing.
                switch (i) {
                    case R.id.rb_ing:
                        isStaff = true;
                        initData();
                        break;
                    case R.id.rb_finish:
                        isStaff = false;
                        initData();
                        break;
                }
            }
        });

        // Needs at least three children in layout_indicateline, each a LinearLayout whose first
        // child is an ImageView, or the casts or getChildAt fail. All bars start grey and bar 0 is
        // then coloured, matching mType's initial value of 0.
        arr_lines = new ImageView[3];
        for (int i = 0; i < arr_lines.length; i++) {
            LinearLayout layout = (LinearLayout) layout_indicateline
                    .getChildAt(i);
            ImageView iv = (ImageView) layout.getChildAt(0);
            arr_lines[i] = iv;
            arr_lines[i].setTag(i);
            arr_lines[i].setBackgroundColor(getResources().getColor(R.color.gray_E7));
        }
        arr_lines[0].setBackgroundColor(getResources().getColor(R.color.habit_indelit));

        // Each of the three tab listeners repeats the same steps for its own index. Its label
        // turns black and the others grey444, its bar is coloured and the others gray_E7, then
        // mType and mListData are set from the stored mData, with no request sent. Before the
        // first successful reply the adapter is null, so a click only changes these values, and
        // the next reply then shows the list for the new mType.
        tv_zongrenshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_zongrenshu.setTextColor(AppContext.appContext.getResources()
                        .getColor(R.color.black));
                tv_cishu.setTextColor(AppContext.appContext.getResources()
                        .getColor(R.color.grey444));
                tv_ping_jun.setTextColor(AppContext.appContext.getResources()
                        .getColor(R.color.grey444));
                arr_lines[0].setBackgroundColor(getResources().getColor(R.color.habit_indelit));
                arr_lines[1].setBackgroundColor(getResources().getColor(R.color.gray_E7));
                arr_lines[2].setBackgroundColor(getResources().getColor(R.color.gray_E7));
                mType = 0;
                mListData = mData.getJoinPersonData();
                if (habitXueQiTongJiListAdapter != null) {
                    // setNewData gives the adapter the chosen list, so the rows and the positions
                    // the item listener looks up come from one list. setBiaoDu then reads the
                    // adapter's new getBiaoDu values.
                    habitXueQiTongJiListAdapter.setNewData(mListData);
                    setBiaoDu();
                    habitXueQiTongJiListAdapter.notifyDataSetChanged();
                }
            }
        });

        tv_cishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_zongrenshu.setTextColor(AppContext.appContext.getResources()
                        .getColor(R.color.grey444));
                tv_cishu.setTextColor(AppContext.appContext.getResources()
                        .getColor(R.color.black));
                tv_ping_jun.setTextColor(AppContext.appContext.getResources()
                        .getColor(R.color.grey444));
                arr_lines[0].setBackgroundColor(getResources().getColor(R.color.gray_E7));
                arr_lines[1].setBackgroundColor(getResources().getColor(R.color.habit_indelit));
                arr_lines[2].setBackgroundColor(getResources().getColor(R.color.gray_E7));
                mType = 1;
                mListData = mData.getJoinTimesData();
                if (habitXueQiTongJiListAdapter != null) {
                    habitXueQiTongJiListAdapter.setNewData(mListData);
                    setBiaoDu();
                    habitXueQiTongJiListAdapter.notifyDataSetChanged();
                }
            }
        });

        tv_ping_jun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_zongrenshu.setTextColor(AppContext.appContext.getResources()
                        .getColor(R.color.grey444));
                tv_cishu.setTextColor(AppContext.appContext.getResources()
                        .getColor(R.color.grey444));
                tv_ping_jun.setTextColor(AppContext.appContext.getResources()
                        .getColor(R.color.black));
                arr_lines[0].setBackgroundColor(getResources().getColor(R.color.gray_E7));
                arr_lines[1].setBackgroundColor(getResources().getColor(R.color.gray_E7));
                arr_lines[2].setBackgroundColor(getResources().getColor(R.color.habit_indelit));
                mType = 2;
                mListData = mData.getAvgSignData();
                if (habitXueQiTongJiListAdapter != null) {
                    habitXueQiTongJiListAdapter.setNewData(mListData);
                    setBiaoDu();
                    habitXueQiTongJiListAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Fills text2 to text4 from the adapter's getBiaoDu for indexes 1 to 3, and leaves text1
     * unchanged. The adapter must be non-null, so each call site runs this only after an adapter
     * exists.
     */
    private void setBiaoDu() {
        text2.setText(habitXueQiTongJiListAdapter.getBiaoDu(1));
        text3.setText(habitXueQiTongJiListAdapter.getBiaoDu(2));
        text4.setText(habitXueQiTongJiListAdapter.getBiaoDu(3));
    }

    /**
     * Gives other code a way to reload. It sends the same request with the current isStaff, and
     * the list changes only when the reply reaches the handler.
     */
    public void notifyDataSetChanged() {
        initData();
    }

    //0 总人数 1次数 2平均
    private int mType = 0;
    /**
     * Starts as an empty bean, so its getters can be called by tab clicks before any reply
     * arrives. Each successful reply replaces it.
     */
    private SemesterStatisticDataBean.DataBean mData = new SemesterStatisticDataBean.DataBean();
    /**
     * After any tab click or reply, this points at the one of mData's three lists chosen by mType.
     * The item listener indexes into it by row position.
     */
    private List<SemesterStatisticDataBean.DataBean.JoinPersonDataBean> mListData = new ArrayList<>();

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Only the two what values commented as success and failure are acted on. Any
                // other message goes straight on to the superclass.
                switch (msg.what) {
                    case 269484032://成功
                        // msg.obj is turned into its string form and parsed into a
                        // SemesterStatisticDataBean, whose data replaces mData.
                        String jsonString = msg.obj + "";
                        SemesterStatisticDataBean jsonBean = JsonUtil.json2Bean(
                                jsonString, SemesterStatisticDataBean.class);
                        mData = jsonBean.getData();
                        // Concatenation with an empty string turns each total into text. setText
                        // with a bare int would be read as a string resource id.
                        habit_can_num_tv.setText(mData.getJoinPersonNum() + "");
                        habit_ci_num_tv.setText(mData.getJoinTimesNum() + "");
                        habit_ping_jun_num_tv.setText(mData.getAvgSignNum() + "");

                        // Any mType other than 0 or 1 falls through to the average list, so the
                        // three tab values map to the joinPerson, joinTimes and avgSign data in
                        // that order.
                        if (mType == 0) {
                            mListData = mData.getJoinPersonData();
                        } else if (mType == 1) {
                            mListData = mData.getJoinTimesData();
                        } else {
                            mListData = mData.getAvgSignData();
                        }

                        // A new adapter replaces the old one on each successful reply, so the old
                        // adapter's listener and data are dropped along with it.
                        habitXueQiTongJiListAdapter = new HabitXueQiTongJiListAdapter(mListData, HabitXueQiTongJiListAdapter.ADAPTERTYPE_HABIT);
                        habitXueQiTongJiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // isStaff and mListData are read when a row is clicked. true opens
                                // HabitSignTongJiTeaDetailsActivity and false opens
                                // HabitSignTongJiHabitDetailsActivity, each given the row's
                                // habitCategoryId as text.
                                if (isStaff) { //老师
                                    HabitSignTongJiTeaDetailsActivity.start(mContext, mListData.get(position).getHabitCategoryId() + "");
                                } else { //学生
                                    HabitSignTongJiHabitDetailsActivity.start(mContext, mListData.get(position).getHabitCategoryId() + "");
                                }
                            }
                        });
                        // Each reply installs a new LinearLayoutManager and the new adapter, so
                        // the list is rebuilt from scratch every time.
                        rv_habit.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_habit.setAdapter(habitXueQiTongJiListAdapter);
                        setBiaoDu();
                        habitXueQiTongJiListAdapter.notifyDataSetChanged();
                        rv_habit.setAdapter(habitXueQiTongJiListAdapter);
                        break;
                    case 269484033://失败
                        // On the failure branch the previous totals, adapter and lists stay on
                        // screen, and a toast shows get_data_fail.
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    default:
                        break;
                }
                // Runs for every message after the switch, so AppHandler's own dispatching still
                // happens after the fragment's handling.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

        };
    }
}
