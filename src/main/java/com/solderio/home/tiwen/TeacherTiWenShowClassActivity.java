/*
 * Shows a class's temperature records for one date and, for users with certain role ids, offers a
 * button that opens TeacherTiWenAddClassActivity for the same class and date. initView reads the
 * class name, date and id from the Intent and prepares the list; initData requests the records,
 * and handler fills mData, chooses between the list and the empty view, and installs the item
 * listeners. Each MyEvent carrying either update flag, such as the one the add screen posts after
 * submitting, triggers a fresh initData. A long press lets a permitted user mark one row as the
 * single row showing its edit control.
 */
package com.solderio.home.tiwen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.User;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.habit.view.DividerLine;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherTiWenShowClassActivity extends BaseFragmentActivity {
    public TextView mTitleView;

    public TextView tv_tianjia;

    public LinearLayout ll_zan_wu;

    public LinearLayout tips_ll;

    public TextView tv_class_name;

    public TextView tv_date;

    public RecyclerView rv_tiwen_list;

    private Handler handler;

    private Context mContext;

    /**
     * Replaced on each load that has temperatures; the item listeners belong to that new instance.
     */
    private TeaClassListShowAdapter mAdapter;

    public static boolean isOpenRecipes = false;

    private String mTime = "";

    private String mClassId;

    /**
     * Kept to pass on to the add screen in tianjia.
     */
    private String className = "";

    private GetTempListByClassBean getTempListByClassBean;

    private SimpleDateFormat mDateFormat;

    private List<GetTempListByClassBean.DataListBean> mData = new ArrayList<>();

    /**
     * Set to true once any row has student temperatures. It is reset at the start of each load.
     */
    private boolean showStudent = false;//是否显示是否展示学生体温

    private DividerLine dividerLine;//设置线条

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_tiwen_show_class);
        ButterKnife.inject(this);
        mContext = this;
        EventBus.getDefault().register(this);
        // initHandler and initView must precede initData: the request is given handler, and its
        // params read mTime and mClassId set by initView.
        initHandler();
        initView();
        initData();
    }

    /**
     * Runs on the main thread; either flag reloads the whole list rather than patching rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(MyEvent event) {
        //收到体温更新事件则重新加载数据
        boolean updataTiWenOne = event.isUpdataTiWenOne();
        boolean updataTiWen = event.isUpdataTiWen();
        if (updataTiWenOne || updataTiWen) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // Uses the same param builder as the add screen; results arrive through handler.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETTEMPLISTBYCLASS, handler,
                ApiClientNew.setAuthTokenParams(),
                ApiClientNew.GetStuListByClassUriParams(mTime, mClassId),
                null);

    }

    private void initView() {
        Intent intent = getIntent();
        className = intent.getStringExtra("className");
        mTime = intent.getStringExtra("mDate");
        mClassId = intent.getStringExtra("classId");

        tv_class_name.setText(className);
        tv_date.setText(mTime);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        // Decorations belong to the RecyclerView, so this divider, added once, survives the
        // adapter swaps in handler.
        dividerLine = new DividerLine(1);
        dividerLine.setSize(2);
        dividerLine.setColor(Color.parseColor("#c9c9c9"));
        rv_tiwen_list.addItemDecoration(dividerLine);

        rv_tiwen_list.setLayoutManager(linearLayoutManager);
        // An empty adapter is set first so the list has one before any data arrives.
        mAdapter = new TeaClassListShowAdapter(mData);
        rv_tiwen_list.setAdapter(mAdapter);


        //是否隐藏 添加体温信息
        if (mUser.getRoleId() == 9 || mUser.getRoleId() == 10 || mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId()==7) {
            tv_tianjia.setVisibility(View.VISIBLE);
            tips_ll.setVisibility(View.VISIBLE);
        } else {
            tv_tianjia.setVisibility(View.GONE);
            tips_ll.setVisibility(View.GONE);
        }

    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        getTempListByClassBean = JsonUtil.json2Bean(msg.obj + "", GetTempListByClassBean.class);
                        mData.clear();
                        // The old list is emptied and the current adapter notified before mData is
                        // replaced, so earlier rows disappear even when the new response has
                        // nothing to show.
                        mAdapter.notifyDataSetChanged();
                        mData = getTempListByClassBean.getDataList();
                        showStudent = false;

                        // Each row is stamped with this screen's date and class id; showStudent
                        // turns true if any row has a non-empty user temperature list, e.g. three
                        // rows with 0, 2 and 0 entries still show the list.
                        if (mData.size() > 0) {
                            for (int i = 0; i < mData.size(); i++) {
                                GetTempListByClassBean.DataListBean dataListBean = mData.get(i);
                                //给每条数据带上当前日期和班级ID
                                dataListBean.setmDate(mTime);
                                dataListBean.setClassId(mClassId);
                                mData.set(i, dataListBean);

                                List<GetTempListByClassBean.DataListBean.UserTempListBean> userTempList = dataListBean.getUserTempList();
                                //是否在这个系列的 所有数据 中 有无数据
                                if (userTempList != null && userTempList.size() > 0) {
                                    showStudent = true;
                                }
                            }
                        }


                        if (showStudent) {
                            rv_tiwen_list.setVisibility(View.VISIBLE);
                            mAdapter = new TeaClassListShowAdapter(mData);
                            // A tap hides tv_change on that item view only, without touching the
                            // row's bean.
                            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    //这里 需要隐藏 可点击点的 修改的 部分。
                                    TextView textView = (TextView) view.findViewById(R.id.tv_change);
                                    textView.setVisibility(View.GONE);
                                }
                            });
                            mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                                @Override
                                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Permission is checked against AppContext's user at press
                                    // time; other roles return false so the long press is not
                                    // consumed.
                                    User user = AppContext.appContext.getUser_2();
                                    if (user.getRoleId() == 9 || user.getRoleId() == 10 || user.getRoleId() == 5 || user.getRoleId() == 6 || user.getRoleId()==7) {
                                        //非 老师 不能进行修改。
                                    } else {
                                        return false;
                                    }
                                    //多次修改会出现问题。这里需要控制。 只能 存在一个 修改。
                                    GetTempListByClassBean.DataListBean dataListBean = null;
                                    // Only the pressed position ends with mShowChagnge true and
                                    // all others false, so pressing row 2 after row 0 moves the
                                    // edit control from row 0 to row 2.
                                    for (int i = 0; i < mData.size(); i++) {
                                        if (i == position) {
                                            dataListBean = mData.get(i);
                                            dataListBean.setmShowChagnge(true);
                                            mData.set(i, dataListBean);
                                        } else {
                                            dataListBean = mData.get(i);
                                            dataListBean.setmShowChagnge(false);
                                            mData.set(i, dataListBean);
                                        }
                                    }

                                    // A full refresh covers both rows that change: the newly
                                    // marked one and the one that lost its mark.
                                    mAdapter.notifyDataSetChanged();
                                    return true;
                                }
                            });

                            ll_zan_wu.setVisibility(View.GONE);
                            tips_ll.setVisibility(View.VISIBLE);
                            rv_tiwen_list.setAdapter(mAdapter);
                        } else {
                            ll_zan_wu.setVisibility(View.VISIBLE);
                            tips_ll.setVisibility(View.GONE);
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    default:
                        break;
                }
                // super.dispatchMessage runs for every code, after these branches.
                super.dispatchMessage(msg);
            }
        };

    }


    public void back(View view) {
        finish();
    }

    /**
     * 添加体温
     */
    public void tianjia() {
        //添加
        Intent intent = new Intent(mContext, TeacherTiWenAddClassActivity.class);
        // Each extra is concatenated onto an empty string, so the add screen always receives a
        // String, and a null field arrives as the text "null".
        intent.putExtra("className", "" + className);
        intent.putExtra("classId", "" + mClassId);
        intent.putExtra("mDate", "" + mTime);
        mContext.startActivity(intent);

    }


}
