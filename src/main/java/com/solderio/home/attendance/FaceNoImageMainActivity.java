/*
 * Shows the people whose faces have not been collected, split into a student tab and a staff tab.
 * onCreate binds views, builds an AppHandler and then fires an authenticated GET. The reply comes
 * back through the handler, which parses it, fills the tab labels and a tip, and rebuilds two
 * expandable lists: resRu holds class groups and resLi holds a single staff group. setRvData puts
 * whichever list matches studentOrTeacher into a fresh adapter, and both the radio group and
 * pull-to-refresh feed back into that same path.
 */
package com.solderio.home.attendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

public class FaceNoImageMainActivity extends BaseActivity {
    /**
     * Holds this activity so the anonymous listeners and the handler can pass it as a Context.
     */
    private FaceNoImageMainActivity mContext;
    private AppHandler handler;
    private UnCollectFaceListBean mUnCollectFaceListBean;
    public static final int ATTENDANCE_LEADER_ERROE = 4253;

    /**
     * Both lists are filled only by the success branch of the handler and are cleared at its
     * start, so a refresh replaces entries rather than appending them. Switching tabs reads these
     * lists without making a new request.
     */
    private List<MultiItemEntity> resRu = new ArrayList<>();
    private List<MultiItemEntity> resLi = new ArrayList<>();
    public RadioButton rb_attendance1, rb_attendance2;
    public PullToRefreshScrollView sv_attendance;
    public RecyclerView rv_student;
    public RadioGroup rg_attendance;
    private int studentOrTeacher = 0;//0学生 1是教职工
    private int studentCount = 0;
    private int teacherCount = 0;
    public TextView tv_title, tips;
    private SubFaceNoImageAdapter mSubFaceNoImageAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, FaceNoImageMainActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_no_image);
        mContext = this;
        // ButterKnife.inject must run before initView, which calls methods on rv_student,
        // sv_attendance and rg_attendance. initHandler must run before initData, which hands the
        // handler to the request; swapping either pair leaves a null reference in use.
        ButterKnife.inject(this);
        initView();
        initHandler();
        initData();
    }

    private void initData() {

        // Sends the request with only the auth-token params. The result is posted to handler
        // rather than returned, so pull-to-refresh can repeat this call unchanged.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETUNCOLLECTFACELIST,
                handler, ApiClientNew.setAuthTokenParams(), null, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Bound by the injector to tv_back; any other id falls through the switch and does nothing.
     */
    public void cliclButton(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }


            // The work happens before super.dispatchMessage, so the overridden handleMessage, and
            // AppHandler's handling behind it, run only after the lists and labels are updated.
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // request succeeded
                    case 269484032:
                        resRu.clear();
                        resLi.clear();
                        // The reply is turned into a String with "" + msg.obj before parsing, so a
                        // payload that is not a String is parsed from its toString form.
                        mUnCollectFaceListBean = JsonUtil.json2Bean("" + msg.obj, UnCollectFaceListBean.class);
                        studentCount = mUnCollectFaceListBean.getStudentCount();
                        teacherCount = mUnCollectFaceListBean.getTeacherCount();
                        List<UnCollectFaceListBean.UserListBean> mUserList = mUnCollectFaceListBean.getTeacherList();
                        List<UnCollectFaceListBean.ClassStudentListBean> mClassStudentList = mUnCollectFaceListBean.getClassStudentList();

                        // teachers are shown as a single group with ClassId -1
                        List<UnCollectFaceListBean.ClassStudentListBean> mClassStudentListTeacher = new ArrayList<>();
                        UnCollectFaceListBean.ClassStudentListBean mClassStudentListTeacherBean = new UnCollectFaceListBean.ClassStudentListBean();
                        mClassStudentListTeacherBean.setClassId(-1);
                        // mUserList is wrapped as it is, so even a null or empty staff list yields
                        // exactly one group in resLi.
                        mClassStudentListTeacherBean.setUserList(mUserList);
                        mClassStudentListTeacher.add(mClassStudentListTeacherBean);

                        rb_attendance1.setText("学生（" + studentCount + "）");
                        rb_attendance2.setText("教职工（" + teacherCount + "）");

                        // For example, studentCount 12 and teacherCount 3 give a count of 15,
                        // which the tip shows alongside 12 and 3; the two radio labels show 12 and
                        // 3.
                        int count = studentCount + teacherCount;
                        String tipscontent = new StringBuffer()
                                .append("<font color='#c5ad68'>温馨提示:</font>")
                                .append("<br>")
                                .append("<font color='#c5ad68'>目前有</font>")
                                .append("<font color='#c5ad68'>" + (count) + "</font>")
                                .append("<font color='#c5ad68'>（学生</font>")
                                .append("<font color='#c5ad68'>" + studentCount + "</font>")
                                .append("<font color='#c5ad68'>人，教职工</font>")
                                .append("<font color='#c5ad68'>" + teacherCount + "</font>")
                                .append("<font color='#c5ad68'>人）未采集人脸，为了不影响正常的入离园，请及时确认及提醒。</font>")

                                .toString();

                        // Html.fromHtml turns the font tags into colored spans; plain setText
                        // would show the tags literally.
                        tips.setText((Html.fromHtml(tipscontent)));

                        // A missing class list leaves resRu empty, so the student tab shows no
                        // groups while the tip and counts still update.
                        if (mClassStudentList != null) {
                            for (int i = 0; i < mClassStudentList.size(); i++) {
                                UnCollectFaceListBean.ClassStudentListBean mClassStudentListBean = mClassStudentList.get(i);
                                // The first group gets true as the third constructor argument and
                                // later groups get false; otherwise both branches build the same
                                // header with one SubNoImageTitleItem1 child.
                                if (i == 0) {
                                    SubNoImageTitleItem0 itemtitle0 = new SubNoImageTitleItem0(mClassStudentListBean, i, true);

                                    SubNoImageTitleItem1 item11 = new SubNoImageTitleItem1(mClassStudentListBean, i, false);

                                    itemtitle0.addSubItem(item11);

                                    resRu.add(itemtitle0);
                                } else {
                                    SubNoImageTitleItem0 itemtitle0 = new SubNoImageTitleItem0(mClassStudentListBean, i, false);

                                    SubNoImageTitleItem1 item11 = new SubNoImageTitleItem1(mClassStudentListBean, i, false);

                                    itemtitle0.addSubItem(item11);

                                    resRu.add(itemtitle0);
                                }
                            }
                        }
                        // mClassStudentListTeacher always has exactly one element here, so only
                        // the i == 0 branch runs.
                        for (int i = 0; i < mClassStudentListTeacher.size(); i++) {
                            UnCollectFaceListBean.ClassStudentListBean mClassStudentListBean = mClassStudentListTeacher.get(i);
                            if (i == 0) {
                                SubNoImageTitleItem0 itemtitle0 = new SubNoImageTitleItem0(mClassStudentListBean, i, true);

                                SubNoImageTitleItem1 item11 = new SubNoImageTitleItem1(mClassStudentListBean, i, false);

                                itemtitle0.addSubItem(item11);

                                resLi.add(itemtitle0);
                            } else {
                                SubNoImageTitleItem0 itemtitle0 = new SubNoImageTitleItem0(mClassStudentListBean, i, false);

                                SubNoImageTitleItem1 item11 = new SubNoImageTitleItem1(mClassStudentListBean, i, false);

                                itemtitle0.addSubItem(item11);

                                resLi.add(itemtitle0);
                            }
                        }

                        // Shows whichever list matches the tab the user is on, so a refresh keeps
                        // the current tab.
                        if (studentOrTeacher == 0) {
                            setRvData(resRu);
                        } else {
                            setRvData(resLi);
                        }

                        // Ends the pull-to-refresh animation only if one is running, because this
                        // branch also runs for the first load started from onCreate.
                        if (sv_attendance.isRefreshing()) {
                            sv_attendance.onRefreshComplete();
                        }
                        break;
                    // request failed
                    case 269484033:
                        // Shows the failure payload as a toast and leaves the previous lists and
                        // adapter in place.
                        ToastUtils.show(mContext, msg.obj + "");
                        if (sv_attendance.isRefreshing()) {
                            sv_attendance.onRefreshComplete();
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * The parameter shadows the field resLi, and callers pass either resRu or resLi. Each call
     * builds a new adapter with the current studentOrTeacher, so that field must be set first.
     * expandAll is skipped for an empty list.
     */
    private void setRvData(final List<MultiItemEntity> resLi) {
        mSubFaceNoImageAdapter = new SubFaceNoImageAdapter(resLi, studentOrTeacher, mContext);
        if (resLi.size() > 0) {
            mSubFaceNoImageAdapter.expandAll();
        }
        mSubFaceNoImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Looks the clicked entry up in the list passed in. Only type 0 headers toggle
                // between collapsed and expanded; clicks on any other type do nothing.
                MultiItemEntity multiItemEntity = resLi.get(i);
                if (multiItemEntity.getItemType() == 0) {
                    SubNoImageTitleItem0 mISubNoImageTitleItem0 = (SubNoImageTitleItem0) multiItemEntity;
                    if (mISubNoImageTitleItem0.isExpanded()) {
                        mSubFaceNoImageAdapter.collapse(i);

                    } else {
                        mSubFaceNoImageAdapter.expand(i);

                    }
                }
            }
        });
        rv_student.setLayoutManager(new LinearLayoutManager(mContext));
        rv_student.setAdapter(mSubFaceNoImageAdapter);
    }

    private void initView() {
        // Starts on the student tab with an empty adapter over resRu, so the list exists before
        // the first reply arrives.
        studentOrTeacher = 0;
        mSubFaceNoImageAdapter = new SubFaceNoImageAdapter(resRu, studentOrTeacher, mContext);
        rv_student.setLayoutManager(new LinearLayoutManager(mContext));
        rv_student.setAdapter(mSubFaceNoImageAdapter);
        // Only pulling down from the top triggers a refresh.
        sv_attendance.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        sv_attendance.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> PullToRefreshSrollView) {
                initData();
                // Stamps the current date and time as the last-updated label as soon as the
                // request is sent, not when it completes.
                String lab = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                PullToRefreshSrollView.getLoadingLayoutProxy().setLastUpdatedLabel(lab);
            }
        });
        rg_attendance.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the group rather than from the checkedId argument.
                // Each case sets studentOrTeacher before setRvData so the new adapter gets the
                // right mode.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_attendance1:
                        studentOrTeacher = 0;
                        setRvData(resRu);
                        break;
                    case R.id.rb_attendance2:
                        studentOrTeacher = 1;
                        setRvData(resLi);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
