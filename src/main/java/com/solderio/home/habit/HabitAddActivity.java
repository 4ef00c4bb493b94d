/*
 * Shows the habit catalogue as a horizontal list that settles on one row, and lets the user pick a
 * habit, give it a time and save it. onCreate binds the views, fills the header from the user's
 * profile, builds the three response handlers, shows a progress dialog and then sends two GET
 * requests, one for the day count and one for all habits. The all-habits reply is split by htype
 * into three lists, and the three tab labels choose which list backs a new adapter. habitId and
 * habitTime are shared by the save button, the row add toggle and the time picker result.
 * currentPosition, kept up to date by the scroll listener, marks the row the list settles on.
 */
package com.solderio.home.habit;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.RequestJsonKing;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.habit.bean.HabitAddAdapter;
import com.solderio.home.habit.bean.HabitAllBean;
import com.solderio.home.habit.bean.HabitListBean;
import com.solderio.home.habit.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.solderio.home.habit.utils.AgeByBirth;
import com.solderio.home.habit.utils.ShowDateDialogUtilsKing;
import com.solderio.home.habit.view.DividerLine;
import com.solderio.home.habit.view.HabitAlertDialog;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.CircularImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yys.www.yysdatelibrary.DatePickDialog;
import com.yys.www.yysdatelibrary.bean.DateType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加习惯界面
 */
public class HabitAddActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    // 由 HabitAddActivity$$ViewInjector 注入的控件
    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    CircularImage habitHeadPortraitCi;
    TextView habitNameAgeTv;
    TextView habitDayTv;
    TextView tvCrystal;
    PullLoadMoreRecyclerView pullRecyclerview;
    LinearLayout habitHeaderLl;
    TextView pointFirstTv;
    TextView point2Tv;
    TextView point3Tv;
    LinearLayout ageLabeLl;
    ImageView noHabitBgIv;
    TextView habitDayMonth;
    ImageView iv_year_headpic_bg;

    private HashMap<String, String> SignInBody;
    private AppHandler SignInHandler;
    private Context mContext;
    private DividerLine dividerLine;
    private AppHandler RemoveMyHabitsHandler;
    private HashMap<String, String> RemoveMyHabitsBody;
    private HabitListBean habitListBean;
    private AppHandler getHabitsHandler;

    private int firstVisibleItemPosition;
    private int lastVisibleItemPosition;
    /**
     * Day count from the server; set to 0 in onCreate and replaced by the day-count reply.
     */
    private int daysCount;
    private int lastItemPosition;// 最后一个条目的位置
    private int firstItemPosition;// 第一个条目的位置
    private AppHandler mHandler;
    private HabitAllBean habitAllBean;
    private HabitAddAdapter habitAddAdapter;
    /**
     * The list the current adapter shows, and the one every adapter position indexes. It is the
     * same list object as mHabits1, mHabits2, mHabits3 or mHabitsAll, so setAdd and setAddTime
     * through it change the beans in that list as well.
     */
    private List<HabitAllBean.DataBean> mHabits = new ArrayList<>();
    /**
     * Lists filled by htype 1, 2 and 3 from the all-habits reply; a habit with any other htype
     * goes into none of them.
     */
    private List<HabitAllBean.DataBean> mHabits1 = new ArrayList<>();
    private List<HabitAllBean.DataBean> mHabits2 = new ArrayList<>();
    private List<HabitAllBean.DataBean> mHabits3 = new ArrayList<>();
    /**
     * Starts as an empty list but is replaced by the reply's own data list when that list is
     * present.
     */
    private List<HabitAllBean.DataBean> mHabitsAll = new ArrayList<>();
    private AppHandler GetInsistDaysCountHandler;
    private AppHandler getAllHabitsHandler;
    private AppHandler mSetBirthDayHandler;
    private HashMap<String, String> setBirthdayBody;
    /**
     * Habit to save; 0 means none is chosen, and both save paths show a toast instead of posting
     * while it is 0.
     */
    private int habitId = 0;
    private AppHandler AddMyHabitHandler;
    private DatePickDialog datePickDialog;
    private HabitAlertDialog builder;
    /**
     * Time sent with the save request in HH:mm form; "00:00" is the value every habit gets before
     * a time is set.
     */
    private String habitTime = "00:00";
    /**
     * Text of the row's time label just before the picker opens; used to restore or clear it when
     * the picker returns no time.
     */
    private String habitOldTime = "00:00";
    private DialogFragment progressDialog;
    /**
     * Row whose time is being edited, stored before the picker starts so that onActivityResult
     * updates that row.
     */
    private int adTimePosition = 0;
    private int onePosition = 0;
    private int twoPosition = 0;
    private int threePosition = 0;
    /**
     * Row the list scrolls back to when scrolling stops; a tab switch resets it to 0 and copies
     * that row's id and time into habitId and habitTime.
     */
    private int currentPosition = 0;
    private boolean addCurrentPosition = false;
    private PopupWindow window;
    private TextView habit_pop_delete_tv;
    private TextView habit_pop_add_tv;
    private int requestCode;
    /**
     * Time label of the row tapped last, kept while the picker is open so the result text can be
     * written into it.
     */
    private TextView habit_item_time_tv;
    private String noselecter;
    private View popupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_add);
        // Must follow setContentView, because the views are looked up in the content that was just
        // set.
        ButterKnife.inject(this);
        daysCount=0;
        mContext = this;//获取上下文
        initView();
        initPullRecycler();
        initHandler();
        // Shown before the requests start; each response handler dismisses it, whatever the
        // outcome.
        progressDialog = DialogFragmentManager.showDialog(HabitAddActivity.this, DialogFragmentManager.progressDialogTag, R.string.loading);

        // Runs after initHandler because the requests are given the handler fields, which are
        // still null until initHandler has run.
        iniData();
    }

    /**
     * Fills the title bar and header from mUser and sets the scroll listener that keeps the list
     * on one row.
     */
    private void initView() {
        // The year background image is shown only when the stored MenuStyle value is not 0; a
        // missing value reads as 0 and hides it.
        iv_year_headpic_bg.setVisibility(ConfigUtil.getConfigFile().getInt("MenuStyle", 0)==0?View.GONE:View.VISIBLE);
        noHabitBgIv.setVisibility(View.GONE);
        pullRecyclerview.setVisibility(View.VISIBLE);
        titlebarNameTv.setText("添加习惯");
        titlebarRightTv.setText("保存");
        titlebarRightTv.setVisibility(View.VISIBLE);
        titlebarRightIv.setVisibility(View.GONE);
        // Role 16 hides the age label row and every other role shows it; the same check is
        // repeated after the picker is built.
        if(mUser.getRoleId()==16){
            ageLabeLl.setVisibility(View.GONE);
        }else{
            ageLabeLl.setVisibility(View.VISIBLE);
        }
        mImageLoader.displayImage(mUser.getAvatarImg(), habitHeadPortraitCi, mAppContext.getOptions(1));
        String birthDay = mUser.getBirthDay();
        Debug.e("birthDay", birthDay);
        int ageByBirth = AgeByBirth.getAgeByBirth(birthDay);
        // A stored mAgeSP value takes precedence over the age worked out from the birthday. For
        // example, a stored "7" shows 7岁 even if the birthday gives 6; the worked-out age is shown
        // only when the stored value is the empty string.
        String mAge = SharedPreferencesUtil.getString(mContext, "mAgeSP", "");
        if (mAge.equals("")) {
            habitNameAgeTv.setText(mUser.getTrueName() + "       " + ageByBirth + "岁");
        } else {
            habitNameAgeTv.setText(mUser.getTrueName() + "       " + mAge + "岁");
        }
        // 获取时间的选择器
        datePickDialog = ShowDateDialogUtilsKing.showDatePickDialog(DateType.TYPE_HM, mContext, "HH:mm");
        if (mUser.getRoleId() != 16) {
            ageLabeLl.setVisibility(View.VISIBLE);
        }else{
            ageLabeLl.setVisibility(View.GONE);
        }
        pullRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, scrollToPosition brings currentPosition, as last set by
                // onScrolled, back into view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //当不滚动时，停在当前条目
                    recyclerView.scrollToPosition(currentPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {

                    // While the current row is marked as added, every scroll event is pushed back
                    // to that row, so the list stays on a habit once it is added. The size check
                    // keeps get from running past the end after a list switch.
                    if (mHabits.size() > currentPosition && mHabits.get(currentPosition).isAdd()) {
                        recyclerView.scrollToPosition(currentPosition);
                    } else {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                        Debug.e("条目位置", dx + "   " + dy);

                        // Two rows visible: the scroll direction picks the current one. For
                        // example, with first 3 and last 4, dx 12 gives 4 and dx -12 gives 3.
                        if (lastItemPosition - firstItemPosition == 1) {
                            if (dx < 0 && mHabits.size() == 2) {
                                currentPosition = firstItemPosition;
                            } else {
                                if (dx > 0) {
                                    currentPosition = lastItemPosition;
                                } else {
                                    currentPosition = firstItemPosition;
                                }

                            }
                        } else if (lastItemPosition - firstItemPosition == 2) {
                            currentPosition = firstItemPosition + 1;
                        } else {
                            currentPosition = firstItemPosition;
                        }
                        // Clamps currentPosition to the last valid index of the shown list; with
                        // an empty list it becomes -1.
                        if(currentPosition>=mHabits.size()){
                            currentPosition=mHabits.size()-1;
                        }
                    }

                    Debug.e("条目判定", lastItemPosition + "   " + firstItemPosition + "        " + currentPosition + "       " + mHabits.size());
                }
            }
        });
    }

    /**
     * Sends the two requests one after the other without waiting; nothing here orders the replies,
     * and each handler dismisses the same progress dialog.
     */
    private void iniData() {
        //获取习惯连续打卡天数
        RequestJsonKing.okHttpGetBuild(mContext, RequestJsonKing.GETINSISTDAYSCOUNT, GetInsistDaysCountHandler, RequestJsonKing.setAccessTokenParams(), null);
        //获取所有习惯列表
        RequestJsonKing.okHttpGetBuild(mContext, RequestJsonKing.GETALLHABITS, getAllHabitsHandler, RequestJsonKing.setAccessTokenParams(), null);
    }

    /**
     * Builds the three AppHandlers the requests report to. Each one does its work in
     * dispatchMessage before calling the base method, so handleMessage only defers to the base.
     */
    private void initHandler() {

        GetInsistDaysCountHandler = new AppHandler(mContext) {
            //获取打卡天数
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        Debug.e("GetInsistDaysCountHandler", "" + msg.obj);
                        // DaysCount is read from the reply's data object; optInt yields 0 when the
                        // key is missing.
                        daysCount = RequestJsonKing.getDataJSONObject((String) msg.obj).optInt("DaysCount");
                        SpannableString s = new SpannableString("已坚持习惯  " + daysCount + "  天");
                        // Colours the number and its padding spaces: index 5 is the first space
                        // after the five-character prefix, and the end excludes the final 天. For
                        // example, daysCount 12 gives "已坚持习惯  12  天", length 12, span 5 to 11.
                        s.setSpan(new ForegroundColorSpan(Color.parseColor("#ee2e5b")), 5, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        habitDayTv.setText(s);
                        // The crystal count comes from the cached user, not from this reply.
                        tvCrystal.setText(mUser.getCrystalCount()+"");

                        break;

                    case 269484033:
                        //获取网络失败的信息
                        ToastUtils.show(mContext, (msg.obj != null) ? msg.obj.toString() : "没取到数据,可能您的网络有点慢哦");
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        getAllHabitsHandler = new AppHandler(mContext) {
            //获取所有习惯
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        Debug.e("getAllHabitsHandler", "" + (String) msg.obj);

                        // When json2Bean yields null, or the data list is null, the lists keep
                        // their current contents and the code below still builds an adapter from
                        // them.
                        habitAllBean = JsonUtil.json2Bean((String) msg.obj, HabitAllBean.class);
                        if (habitAllBean != null && habitAllBean.getData() != null) {
                            mHabitsAll = habitAllBean.getData();
                            if (mHabitsAll != null && mHabitsAll.size() > 0) {
                                noHabitBgIv.setVisibility(View.GONE);
                                pullRecyclerview.setVisibility(View.VISIBLE);
                                // Each habit starts as not added with add time "00:00" and is
                                // appended to the list for its htype. For example, htypes 1, 3, 1
                                // give mHabits1 two items, mHabits3 one item and mHabits2 none.
                                for (int i = 0; i < mHabitsAll.size(); i++) {
                                    mHabitsAll.get(i).setAdd(false);
                                    //给所有习惯添加一个添加时间
                                    mHabitsAll.get(i).setAddTime("00:00");
                                    switch (mHabitsAll.get(i).getHtype()) {
                                        case 1:
                                            mHabits1.add(mHabitsAll.get(i));
                                            break;
                                        case 2:
                                            mHabits2.add(mHabitsAll.get(i));
                                            break;
                                        case 3:
                                            mHabits3.add(mHabitsAll.get(i));
                                            break;
                                    }
                                }
                            } else {
                                noHabitBgIv.setVisibility(View.VISIBLE);
                                pullRecyclerview.setVisibility(View.GONE);
                            }
                        }
                        if (mUser.getRoleId() == 16) {
                            //角色16显示所有习惯，否则默认显示第一类习惯
                            mHabits = mHabitsAll;

                        } else {
                            mHabits = mHabits1;
                        }
                        // Visibility is decided again from the list actually shown, so an empty
                        // htype-1 list shows the empty image even when the catalogue has habits.
                        if (mHabits != null && mHabits.size() > 0) {
                            noHabitBgIv.setVisibility(View.GONE);
                            pullRecyclerview.setVisibility(View.VISIBLE);
                        } else {
                            noHabitBgIv.setVisibility(View.VISIBLE);
                            pullRecyclerview.setVisibility(View.GONE);
                        }
                        // The adapter wraps mHabits directly, so later changes to its beans appear
                        // after notifyDataSetChanged.
                        habitAddAdapter = new HabitAddAdapter(R.layout.item_habit_add, mHabits);
                        pullRecyclerview.setAdapter(habitAddAdapter);
                        habitAddAdapter.setOnItemChildClickListener(HabitAddActivity.this);
                        habitAddAdapter.setOnItemClickListener(HabitAddActivity.this);
                        break;
                    case 269484033:
                        //获取网络失败的信息
                        ToastUtils.show(mContext, (msg.obj != null) ? msg.obj.toString() : "没取到数据,可能您的网络有点慢哦");
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        AddMyHabitHandler = new AppHandler(mContext) {
            //添加新习惯
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        // A save reply carrying the first message code closes the screen; the
                        // toast is shown after finish has been called.
                        finish();
                        Debug.e("AddMyHabitHandler", "" + (String) msg.obj);
                        ToastUtils.show("添加习惯成功");
                        break;

                    case 269484033:
                        //获取网络失败的信息
                        ToastUtils.show(mContext, (msg.obj != null) ? msg.obj.toString() : "没取到数据,可能您的网络有点慢哦");
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Makes the list horizontal with a divider of size 2 and colour #EDEDED, and turns off both
     * pull-to-refresh and push-to-load, so the list never asks for more items.
     */
    private void initPullRecycler() {

        pullRecyclerview.setHorizontalLinearLayout();
        dividerLine = new DividerLine(1);
        dividerLine.setSize(2);
        //设置分隔线
        dividerLine.setColor(Color.parseColor("#EDEDED"));
        //设置分隔线
        pullRecyclerview.addItemDecoration(dividerLine);
        pullRecyclerview.setPullRefreshEnable(false);
        pullRecyclerview.setPushRefreshEnable(false);

    }

    /**
     * Single click handler for the nine views that have a listener; it branches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.habit_day_month:
            case R.id.habit_day_tv:
                startActivity(new Intent(mContext, MonthDetailNewActivity.class));
                break;
            // Each tab highlights itself, dims the other two, resets its list's rows to not added
            // and sets a new adapter over that list at row 0. habitId and habitTime take row 0's
            // values, or habitId becomes 0 when the list is empty, so saving is refused.
            case R.id.point_first_tv:
                pointFirstTv.setBackground(getResources().getDrawable(R.drawable.habit_point_tv));
                pointFirstTv.setTextColor(getResources().getColor(R.color.white));
                point2Tv.setBackground(getResources().getDrawable(R.drawable.habit_nopoint_tv));
                point2Tv.setTextColor(getResources().getColor(R.color.nopoint_txt));
                point3Tv.setBackground(getResources().getDrawable(R.drawable.habit_nopoint_tv));
                point3Tv.setTextColor(getResources().getColor(R.color.nopoint_txt));
                currentPosition = 0;
                mHabits = mHabits1;
                if (mHabits != null && mHabits.size() > 0) {
                    for (int i = 0; i < mHabits.size(); i++) {
                        // Clearing the add flags also frees scrolling, since onScrolled pins the
                        // list to any current row that is marked as added.
                        mHabits.get(i).setAdd(false);
                    }
                }
                if (mHabits != null && mHabits.size() > 0) {
                    noHabitBgIv.setVisibility(View.GONE);
                    pullRecyclerview.setVisibility(View.VISIBLE);
                } else {
                    noHabitBgIv.setVisibility(View.VISIBLE);
                    pullRecyclerview.setVisibility(View.GONE);
                }
                habitAddAdapter = new HabitAddAdapter(R.layout.item_habit_add, mHabits1);
                pullRecyclerview.setAdapter(habitAddAdapter);
                pullRecyclerview.setScrollToPosition(currentPosition);
                if (mHabits != null && mHabits.size() > currentPosition) {
                    habitId = mHabits.get(currentPosition).getHabitId();
                    habitTime = mHabits.get(currentPosition).getAddTime();
                } else {
                    habitId = 0;
                }
                habitAddAdapter.setOnItemChildClickListener(HabitAddActivity.this);
                habitAddAdapter.setOnItemClickListener(HabitAddActivity.this);
                break;
            // Same steps as the first tab, applied to the htype-2 list.
            case R.id.point_2_tv:
                pointFirstTv.setBackground(getResources().getDrawable(R.drawable.habit_nopoint_tv));
                pointFirstTv.setTextColor(getResources().getColor(R.color.nopoint_txt));
                point2Tv.setBackground(getResources().getDrawable(R.drawable.habit_point_tv));
                point2Tv.setTextColor(getResources().getColor(R.color.white));
                point3Tv.setBackground(getResources().getDrawable(R.drawable.habit_nopoint_tv));
                point3Tv.setTextColor(getResources().getColor(R.color.nopoint_txt));
                currentPosition = 0;
                mHabits = mHabits2;
                if (mHabits != null && mHabits.size() > 0) {
                    for (int i = 0; i < mHabits.size(); i++) {
                        mHabits.get(i).setAdd(false);
                    }
                }
                if (mHabits != null && mHabits.size() > 0) {
                    noHabitBgIv.setVisibility(View.GONE);
                    pullRecyclerview.setVisibility(View.VISIBLE);
                } else {
                    noHabitBgIv.setVisibility(View.VISIBLE);
                    pullRecyclerview.setVisibility(View.GONE);
                }
                habitAddAdapter = new HabitAddAdapter(R.layout.item_habit_add, mHabits2);
                pullRecyclerview.setAdapter(habitAddAdapter);
                pullRecyclerview.setScrollToPosition(currentPosition);
                if (mHabits != null && mHabits.size() > currentPosition) {
                    habitId = mHabits.get(currentPosition).getHabitId();
                    habitTime = mHabits.get(currentPosition).getAddTime();
                } else {
                    habitId = 0;
                }
                habitAddAdapter.setOnItemChildClickListener(HabitAddActivity.this);
                habitAddAdapter.setOnItemClickListener(HabitAddActivity.this);
                break;
            // Same steps as the first tab, applied to the htype-3 list.
            case R.id.point_3_tv:
                pointFirstTv.setBackground(getResources().getDrawable(R.drawable.habit_nopoint_tv));
                pointFirstTv.setTextColor(getResources().getColor(R.color.nopoint_txt));
                point2Tv.setBackground(getResources().getDrawable(R.drawable.habit_nopoint_tv));
                point2Tv.setTextColor(getResources().getColor(R.color.nopoint_txt));
                point3Tv.setBackground(getResources().getDrawable(R.drawable.habit_point_tv));
                point3Tv.setTextColor(getResources().getColor(R.color.white));
                currentPosition = 0;
                mHabits = mHabits3;
                if (mHabits != null && mHabits.size() > 0) {
                    for (int i = 0; i < mHabits.size(); i++) {
                        mHabits.get(i).setAdd(false);
                    }
                }
                if (mHabits != null && mHabits.size() > 0) {
                    noHabitBgIv.setVisibility(View.GONE);
                    pullRecyclerview.setVisibility(View.VISIBLE);
                } else {
                    noHabitBgIv.setVisibility(View.VISIBLE);
                    pullRecyclerview.setVisibility(View.GONE);
                }
                habitAddAdapter = new HabitAddAdapter(R.layout.item_habit_add, mHabits3);
                pullRecyclerview.setAdapter(habitAddAdapter);
                pullRecyclerview.setScrollToPosition(currentPosition);
                if (mHabits != null && mHabits.size() > currentPosition) {
                    habitId = mHabits.get(currentPosition).getHabitId();
                    habitTime = mHabits.get(currentPosition).getAddTime();
                } else {
                    habitId = 0;
                }
                habitAddAdapter.setOnItemChildClickListener(HabitAddActivity.this);
                habitAddAdapter.setOnItemClickListener(HabitAddActivity.this);
                break;

            // Posts habitId with whatever habitTime the last tab switch, add toggle or picker
            // result stored.
            case R.id.titlebar_right_tv:
                if (habitId != 0) {
                    //设置习惯
                    RequestJsonKing.okHttpPostBuild(mContext, RequestJsonKing.ADDMYHABITS, AddMyHabitHandler, null, RequestJsonKing.AddMyHabitsParams(habitId + "", habitTime));
                } else {
                    ToastUtils.show("请选择要保存的习惯");
                }
                break;
            case R.id.titlebar_left_tv:
                finish();
                break;
            case R.id.tv_crystal:
                Intent mIntent = new Intent(mContext, ResourceShowActivity.class);
                // The token from ApiClient is appended to the purchase URL before the page opens.
                mIntent.putExtra("url", URLs.BUYCRYSTAL + ApiClient.getToken(AppContext.appContext));
                mIntent.putExtra("title", "资源联盟");
                mContext.startActivity(mIntent);
                break;
        }

    }

    /**
     * Handles taps on a row's child views: the add toggle, which may post a save, and the time
     * label, which opens the time picker.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.habit_add_tv:
                // The add toggle posts the request only when the row becomes added, and it sends
                // this row's add time.
                habitId = mHabits.get(position).getHabitId();
                habitTime = mHabits.get(position).getAddTime();
                if (mHabits.get(position).isAdd()) {
                    mHabits.get(position).setAdd(false);
                } else {
                    mHabits.get(position).setAdd(true);
                }
                // Redraws the rows so the new toggle state shows, and does this before the early
                // break below.
                habitAddAdapter.notifyDataSetChanged();

                if (!mHabits.get(position).isAdd()) {
                    break;
                }
                // A 0 here means the row's bean itself carries habit id 0.
                if (habitId != 0) {
                    //设置习惯
                    RequestJsonKing.okHttpPostBuild(mContext, RequestJsonKing.ADDMYHABITS, AddMyHabitHandler, null, RequestJsonKing.AddMyHabitsParams(habitId + "", habitTime));
                } else {
                    ToastUtils.show("请选择要保存的习惯");
                }
                break;
            case R.id.habit_item_time_tv:
                // The tapped view is the time label itself, so findViewById on it returns that
                // same view; the reference is kept for onActivityResult.
                habit_item_time_tv = (TextView) view.findViewById(R.id.habit_item_time_tv);
                //记录当前选择时间
                habitOldTime = (String) habit_item_time_tv.getText();
                // The time picker is started with request code 10010, the only code
                // onActivityResult acts on.
                requestCode = 10010;
                adTimePosition = position;
                startActivityForResult(new Intent(mContext, HabitTimeSelectActivity.class), requestCode);
                break;
        }

    }



    /**
     * Opens the detail screen for the tapped row, passing habitId as a string and isShowQD as
     * "false"; position indexes mHabits, the list behind the current adapter.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(HabitAddActivity.this, HabitDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("habitId", mHabits.get(position).getHabitId() + "");
        bundle.putString("isShowQD", "false");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Applies the picker's answer to the row at adTimePosition. A non-empty habitTime becomes that
     * row's add time and label text. With no time, the row goes back to "00:00" and the label to
     * 设置时间 when the old label was empty or "00:00", or when noselecter is "1". When noselecter is
     * "0", the old label text is kept as the time.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        habitTime=data.getStringExtra("habitTime");
        noselecter=data.getStringExtra("noselecter");
        if(requestCode==10010){

            if(habitTime!=null&&!habitTime.equals("")){
                mHabits.get(adTimePosition).setAddTime(habitTime);
                habitAddAdapter.notifyDataSetChanged();
                habit_item_time_tv.setText(habitTime);
            }else{
                // For example, an old label of 07:30 with no time returned and noselecter "0"
                // keeps 07:30 on the row and in habitTime for the next save.
                if ((habitOldTime.equals("")|habitOldTime.equals("00:00"))) {
                    habitTime = "00:00";
                    mHabits.get(adTimePosition).setAddTime(habitTime);
                    habitAddAdapter.notifyDataSetChanged();
                    habit_item_time_tv.setText("设置时间");
                } else {
                    // Any noselecter value other than "1" or "0" leaves the row and its label
                    // unchanged.
                    if (noselecter.equals("1")) {
                        habitTime = "00:00";
                        habitTime = "00:00";
                        mHabits.get(adTimePosition).setAddTime(habitTime);
                        habitAddAdapter.notifyDataSetChanged();
                        habit_item_time_tv.setText("设置时间");
                    } else if (noselecter.equals("0")) {
                        habitTime = habitOldTime;
                        mHabits.get(adTimePosition).setAddTime(habitTime);
                        habitAddAdapter.notifyDataSetChanged();
                        habit_item_time_tv.setText(habitOldTime);
                    }
                }
            }

        }

    }

}
