/*
 * Screen for picking students who receive a habit task, grouped by class. onCreate reads the
 * preselected class id, class name and user ids from the intent, then requests the student list;
 * the handler turns each returned group into a class row with student children, prechecking
 * matching ones. Tapping the right title-bar text gathers every checked student into parallel
 * lists and returns them via setResult. The request must succeed before that tap does anything,
 * because the adapter exists only after a successful response.
 */
package com.solderio.home.contactgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.ActivitysPublishActivity;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择接收人
 */

@SuppressWarnings("ALL")
public class ChooseStudentReceiveActivity extends BaseActivity {

    @InjectView(R.id.tv_type_name)
    public TextView tv_type_name;
    @InjectView(R.id.cb_all)
    public CheckBox cb_all;
    private boolean isCheckedAll = false;
    @InjectView(R.id.ll_leader)
    public LinearLayout ll_leader;
    @InjectView(R.id.cb_all_class)
    public CheckBox cb_all_class;


    @InjectView(R.id.rv_list)
    public RecyclerView rv_list;

    @InjectView(R.id.titlebar_left_tv)
    TextView titlebarLeftTv;
    @InjectView(R.id.titlebar_left_iv)
    ImageView titlebarLeftIv;
    @InjectView(R.id.titlebar_name_tv)
    TextView titlebarNameTv;
    @InjectView(R.id.titlebar_right_iv)
    ImageView titlebarRightIv;
    @InjectView(R.id.titlebar_right_tv)
    TextView titlebarRightTv;

    /**
     * Never changed here, so it is always sent back as false in the isCheckAll extra.
     */
    private boolean isLeaderCheckedAll = false;
    /**
     * Replaced in onCreate by the userId extra, which the response handler iterates without a null
     * check.
     */
    private List<Integer> selectedIdList = new ArrayList<>();
    /**
     * Compared as a string with each group id; the "-1" default matches only a group whose id is
     * -1.
     */
    private String ClassId = "-1";
    /**
     * Overwritten on the done tap by the name of the last group that has a checked student.
     */
    private String className = "";

    private Context mContext;
    private ChooseStudentReceiveAdapter mReceiveAdapter;
    private AppHandler handlerStu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_choose_receive);
        mContext = this;
        // The handler is built before initData runs, so the request gets a non-null handler to
        // report to.
        initHandler();
        // setContentView above must run first, because binding looks the views up in the inflated
        // layout before the title-bar setters use them.
        ButterKnife.inject(this);
        titlebarNameTv.setText("习惯任务选择人员");
        titlebarRightIv.setVisibility(View.GONE);
        titlebarRightTv.setVisibility(View.VISIBLE);
        titlebarRightTv.setText("完成");
        if (getIntent().hasExtra("ClassId")) {
            ClassId = getIntent().getStringExtra("ClassId");
        }
        if (getIntent().hasExtra("className")) {
            className = getIntent().getStringExtra("className");
        }
        // getIntegerArrayListExtra returns null when the extra is missing, so callers must pass a
        // list, even an empty one.
        selectedIdList = getIntent().getIntegerArrayListExtra("userId");
        tv_type_name.setText("班级选择");
        initData();
        cb_all.setChecked(false);
    }

    @OnClick({R.id.titlebar_left_tv, R.id.titlebar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                finish();
                break;
            case R.id.titlebar_right_tv: {
                // The intent carries only the result data for setResult; this screen never starts
                // ActivitysPublishActivity.
                Intent intent = new Intent(mContext, ActivitysPublishActivity.class);
                ArrayList<String> strList = new ArrayList<>();
                ArrayList<String> nameList = new ArrayList<>();
                ArrayList<Integer> userId = new ArrayList<>();
                nameList.clear();
                // Stays -1 if no student is checked.
                int classId = -1;
                // Needs the student list loaded first, since mReceiveAdapter is assigned only when
                // the request succeeds; until then the tap is ignored.
                if (mReceiveAdapter == null) {
                    break;
                }
                // Only entries of type 0 are treated as groups, and their children are read
                // through getSubItems, so each checked student is collected once for each group it
                // belongs to.
                for (int j = 0; j < mReceiveAdapter.getData().size(); j++) {
                    if (mReceiveAdapter.getData().get(j).getItemType() == 0) {
                        ReceiveGroupItem0 item = (ReceiveGroupItem0) mReceiveAdapter.getData().get(j);
                        List<ReceiveGroupItem1> subItem = item.getSubItems();
                        if (subItem == null || subItem.isEmpty()) {
                            continue;
                        }
                        for (int k = 0; k < subItem.size(); k++) {
                            if (subItem.get(k).isChecked()) {
                                // entries are "classId ì userId ì name"
                                strList.add(item.getClassId() + "\u00ec" + subItem.get(k).getId() + "\u00ec" + subItem.get(k).getName());
                                nameList.add("" + subItem.get(k).getName());
                                userId.add(subItem.get(k).getId());
                                // Reassigned for every checked child: if students in classes 3 and
                                // 8 are checked, classId ends as 8, the later group in list order.
                                classId = item.getClassId();
                                className = item.getClassName();
                            }
                        }
                    }
                }

                // With nothing checked, className keeps the intent value (or "") and the three
                // lists are empty.
                intent.putExtra("className", className);
                intent.putExtra("classId", classId);
                intent.putExtra("isCheckAll", isLeaderCheckedAll);
                intent.putStringArrayListExtra("strList", strList);
                intent.putIntegerArrayListExtra("userId", userId);
                intent.putStringArrayListExtra("nameList", nameList);
                setResult(RESULT_OK, intent);
                finish();

            }
            break;
        }
    }

    private void initData() {
        // Sends an authenticated GET; the response reaches handlerStu as a message whose what code
        // marks success or failure.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.COMMONSTUDENTS, handlerStu, ApiClientNew.setAuthTokenParams(), null, null);

    }

    private void initHandler() {
        handlerStu = new AppHandler(mContext) {

            // dispatchMessage is overridden instead of handleMessage, and super is called at the
            // end so the base handling still runs.
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Success: msg.obj holds the JSON text, which is parsed into groups of users.
                    case 269484032: {

                        Debug.e("handlerStu", msg.obj.toString());
                        String jsonData = "" + msg.obj;
                        ContactGroupStuBean bean = JsonUtil.json2Bean(jsonData, ContactGroupStuBean.class);

                        List<SubGroupsBean> groups = bean.getData().groups;

                        List<MultiItemEntity> mDatas = new ArrayList<>();

                        for (int i = 0; i < groups.size(); i++) {
                            SubGroupsBean bean1 = groups.get(i);
                            List<UserListBean> userList = bean1.userList;
                            ReceiveGroupItem0 item = new ReceiveGroupItem0();
                            item.setClassName(bean1.name);
                            item.setClassId(bean1.id);
                            // The class starts checked only when its id matches ClassId; it is
                            // unchecked below if any child is unchecked or it has no children.
                            // Example: ClassId "12", group 12 with users 5 and 7, selected [5]
                            // gives user 7 unchecked, so the group is unchecked.
                            if (ClassId.equals("" + bean1.id)) {
                                item.setChecked(true);
                            } else {
                                item.setChecked(false);
                            }

                            for (int j = 0; j < userList.size(); j++) {
                                UserListBean userListBean = userList.get(j);
                                ReceiveGroupItem1 item1 = new ReceiveGroupItem1();
                                item1.setName(userListBean.name);
                                item1.setImgUrl(userListBean.avatarImg);
                                item1.setId(userListBean.id);
                                item1.setChecked(false);
                                // Checks each user against every preselected id, so the work grows
                                // with users times selected ids.
                                for (int k = 0; k < selectedIdList.size(); k++) {
                                    if (item1.getId() == selectedIdList.get(k)) {
                                        item1.setChecked(true);
                                    }
                                }
                                if (!item1.isChecked()) {
                                    item.setChecked(false);
                                }
                                item.addSubItem(item1);
                            }
                            if (item.getSubItems() == null || item.getSubItems().isEmpty()) {
                                item.setChecked(false);
                            }
                            mDatas.add(item);
                        }
                        // A new adapter is built on every successful response and replaces any
                        // earlier one, along with its checked states.
                        mReceiveAdapter = new ChooseStudentReceiveAdapter(mDatas);

                        rv_list.setAdapter(mReceiveAdapter);


                        // The layout manager is attached after the adapter; the list shows rows
                        // once both are set.
                        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
                    }
                    break;

                    case 269484033:
                        // On failure only a toast appears; mReceiveAdapter stays null, so the done
                        // tap is ignored.
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;

                }
                super.dispatchMessage(msg);
            }
        };
    }


}
