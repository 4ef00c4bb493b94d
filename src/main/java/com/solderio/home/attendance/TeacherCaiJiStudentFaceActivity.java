/*
 * Shows classes and their students as an expandable list fetched for today's date, and lets the
 * teacher start face collection again for one student. onCreate binds views, attaches an empty
 * adapter and a refresh listener, creates the handler, then sends the request. The handler's
 * success branch rebuilds the shared res list into class headers with student children and
 * installs a fresh adapter. Pull-to-refresh and any successful result from a started activity
 * repeat the same request.
 */
package com.solderio.home.attendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.FaceCollectionTeacherActivityNew;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.GetUnUsualFaceBean;
import com.solderio.home.bean.URLs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TeacherCaiJiStudentFaceActivity extends BaseActivity {
    public static final int ATTENDANCE_LEADER_ERROE = 4253;

    /**
     * Request code for re-collection; onActivityResult does not check it and reacts to RESULT_OK
     * alone.
     */
    public static final int ADD_FACEIMG = 15;

    @InjectView(R.id.tv_title)
    public TextView tv_title;//标题

    @InjectView(R.id.rv_student)
    public RecyclerView rv_student;

    @InjectView(R.id.sv_attendance)
    public PullToRefreshScrollView sv_attendance;
    private AppHandler handler;
    private TeacherCaiJiStudentFaceActivity mContext;
    /**
     * Backs the adapter: cleared and refilled on each successful response, and read by both click
     * listeners to find the item at a position.
     */
    private List<MultiItemEntity> res = new ArrayList<>();
    private TeaCaiJiStuFaceAdapter mTeaCaiJiStuFaceAdapter;
    private GetUnUsualFaceBean mGetUnUsualFaceBean;

    /**
     * Opens the screen with no extras, and onCreate reads none.
     */
    public static void start(Context from) {
        Intent intent = new Intent(from, TeacherCaiJiStudentFaceActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_caiji_student_face);

        // Order matters: views must be injected before initView touches rv_student and
        // sv_attendance, and the handler must exist before initData passes it to the request.
        mContext = this;
        ButterKnife.inject(this);
        initView();
        initHandler();
        initData();
    }

    private void initData() {
        // Formats today in the device's default time zone as year, month and day joined by
        // hyphens, sent with the auth token parameters.
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        String CurrDate = date.format(Calendar.getInstance().getTime());
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETUNUSUALFACE, handler, ApiClientNew.setAuthTokenParams(), ApiClientNew.GetUnUsualFaceUriParams(CurrDate), null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK reloads the list, so a finished re-collection
        // shows updated data, while a cancelled one leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }

    @OnClick({R.id.tv_back})
    public void cliclButton(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }


    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                // The switch runs first, then super.dispatchMessage passes the message on, so
                // handleMessage still receives every message.
                switch (msg.what) {
                    case 269484032://请求数据成功

                        // Clearing and notifying before parsing empties the list on screen even if
                        // parsing the new payload then fails.
                        res.clear();
                        mTeaCaiJiStuFaceAdapter.notifyDataSetChanged();
                        mGetUnUsualFaceBean = JsonUtil.json2Bean(msg.obj + "", GetUnUsualFaceBean.class);
                        List<GetUnUsualFaceBean.ClassListBean> classList = mGetUnUsualFaceBean.getClassList();
                        // A missing class list leaves res empty, so an empty adapter is installed.
                        if (classList != null) {
                            for (int i = 0; i < classList.size(); i++) {
                                GetUnUsualFaceBean.ClassListBean bean = classList.get(i);
                                TeaCaiJiStuTitleItem0 entity;
                                // Only the first class gets true as its third argument; for
                                // example three classes give true, false, false, and each student
                                // child is tagged with its class index i and false.
                                if (i == 0) {
                                    entity = new TeaCaiJiStuTitleItem0(bean, i, true);
                                } else {
                                    entity = new TeaCaiJiStuTitleItem0(bean, i, false);
                                }
                                List<GetUnUsualFaceBean.ClassListBean.UserListBean> userList = bean.getUserList();
                                if (userList != null) {
                                    for (int j = 0; j < userList.size(); j++) {
                                        GetUnUsualFaceBean.ClassListBean.UserListBean mBean = userList.get(j);
                                        TeaCaiJiStuItem1 item1 = new TeaCaiJiStuItem1(mBean, i, false);
                                        entity.addSubItem(item1);
                                    }
                                }
                                res.add(entity);
                            }
                        }
                        // setRvData replaces the adapter with a new one over the same res list.
                        TeacherCaiJiStudentFaceActivity.this.setRvData(res);
                        // The refresh indicator is stopped only when it is showing, so a load that
                        // did not come from a pull leaves it alone.
                        if (sv_attendance.isRefreshing()) {
                            sv_attendance.onRefreshComplete();
                        }
                        break;
                    case 269484033://请求数据失败

                        // On failure the payload itself is shown as the toast text.
                        ToastUtils.show(mContext, msg.obj + "");
                        if (sv_attendance.isRefreshing()) {
                            sv_attendance.onRefreshComplete();
                        }
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    private void setRvData(final List<MultiItemEntity> res) {

        mTeaCaiJiStuFaceAdapter = new TeaCaiJiStuFaceAdapter(res, mContext);
        // expandAll is skipped for an empty list; otherwise every class starts expanded.
        if (res.size() > 0)
            mTeaCaiJiStuFaceAdapter.expandAll();

        mTeaCaiJiStuFaceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in res, the same list given to the adapter; type 0 is
                // a class header, and a tap toggles it between collapsed and expanded.
                MultiItemEntity multiItemEntity = res.get(position);
                switch (multiItemEntity.getItemType()) {
                    case 0:
                        TeaCaiJiStuTitleItem0 titleItem0 = (TeaCaiJiStuTitleItem0) multiItemEntity;
                        if (titleItem0.isExpanded()) {
                            mTeaCaiJiStuFaceAdapter.collapse(position);
                        } else {
                            mTeaCaiJiStuFaceAdapter.expand(position);
                        }

                        break;
                    case 1:
                        break;
                    default:
                        break;
                }
            }
        });
        mTeaCaiJiStuFaceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on a student row's re-collect view acts; the student's user id, name
                // and guardian id go as string extras to the face collection screen, with flags
                // marking a repeat collection.
                MultiItemEntity multiItemEntity = res.get(position);
                switch (multiItemEntity.getItemType()) {

                    case 1:
                        GetUnUsualFaceBean.ClassListBean.UserListBean mBean = ((TeaCaiJiStuItem1) multiItemEntity).mBean;
                        switch (view.getId()) {
                            case R.id.agin_collection_me_tv:
                                Intent intent = new Intent(TeacherCaiJiStudentFaceActivity.this, FaceCollectionTeacherActivityNew.class);
                                intent.putExtra("className", "TeacherCaiJiStudentFaceActivity");
                                intent.putExtra("isAgin", true);
                                intent.putExtra("parentName", mBean.getUserName() + "");
                                intent.putExtra("parentId", "0");
                                intent.putExtra("UserId", mBean.getUserId() + "");
                                intent.putExtra("IsAuthorizeCollect", "1");
                                intent.putExtra("GuardianId", mBean.getGuardianId() + "");
                                // The result comes back to onActivityResult with ADD_FACEIMG.
                                startActivityForResult(intent, ADD_FACEIMG);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // The layout manager is set again alongside the new adapter.
        rv_student.setLayoutManager(new LinearLayoutManager(mContext));
        rv_student.setAdapter(mTeaCaiJiStuFaceAdapter);
    }

    private void initView() {

        // Starts with an empty adapter over res so the list is attached before the first response
        // arrives.
        mTeaCaiJiStuFaceAdapter = new TeaCaiJiStuFaceAdapter(res, TeacherCaiJiStudentFaceActivity.this);
        rv_student.setLayoutManager(new LinearLayoutManager(mContext));
        rv_student.setAdapter(mTeaCaiJiStuFaceAdapter);
        // Only pulling down from the top triggers a refresh.
        sv_attendance.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//设置下拉刷新
        sv_attendance.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The refresh reissues the same dated request; the label records when the pull
                // happened as abbreviated date and time, not when the data arrived.
                TeacherCaiJiStudentFaceActivity.this.initData();
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 更新显示的label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });

    }
}
