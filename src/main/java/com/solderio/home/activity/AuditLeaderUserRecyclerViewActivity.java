/*
 * Screen for choosing one approver, started for a result, that returns the chosen user's id and
 * name. It fetches approver groups from the server and splits the first three entries of "Data"
 * into three tabs. The fourth entry, when present, becomes a second view shown through the button
 * bar. Each tab or view change rebuilds a fresh expandable tree adapter from the stored group
 * lists, with a recent-approvers header above the group tree. Tapping a leaf toggles it and
 * records userId and userName, which onOk hands back to the caller.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.R;
import com.solderio.home.adapter.ApproveContactAdapter;
import com.solderio.home.adapter.ApproveContactItem0;
import com.solderio.home.adapter.ApproveContactItem1;
import com.solderio.home.adapter.ApproveContactItem2;
import com.solderio.home.adapter.ApproveContactItemCY;
import com.solderio.home.adapter.TreeListViewAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AuditLeaderListBean;
import com.solderio.home.bean.TreeNode;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's child-click callback so that taps on approver rows reach
 * onItemChildClick.
 */
public class AuditLeaderUserRecyclerViewActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private List<TreeNode> mDatas2 = new ArrayList<TreeNode>();
    private List<Map<String, Object>> virtualData = new ArrayList<Map<String, Object>>();
    private TreeListViewAdapter adapter;
    /**
     * "-1" is the marker for no approver chosen. onOk refuses to finish while it holds.
     */
    private String userId = "-1";
    private String userName = "";
    private AuditLeaderListBean auditLeaderListBean;
    /**
     * Group lists for tabs 0, 1 and 2, filled from Data entries 0, 1 and 2. They start empty, so a
     * tab with no data builds a tree with only its two headers.
     */
    private List<AuditLeaderListBean.GroupListBean> groupList1 = new ArrayList<>();
    private List<AuditLeaderListBean.GroupListBean> groupList2 = new ArrayList<>();
    private List<AuditLeaderListBean.GroupListBean> groupList3 = new ArrayList<>();

    /**
     * Selected tab index, 0 to 2. It picks which group list and which tab label the rebuild uses.
     */
    private int mCurrentItem = 0;
    private List<AuditLeaderListBean.GroupListBean> mCurrentGroupList;
    /**
     * Groups from Data entry 3. Only updataAdapter1 reads them, and only for tab 0.
     */
    private List<AuditLeaderListBean.GroupListBean> groupListS = new ArrayList<>();
    /**
     * 0 means the own-organisation view built by updataAdapter. Any other value (genus sets 2)
     * makes the tab handlers call updataAdapter1.
     */
    private int mCurrentBtn = 0;
    private ApproveContactAdapter approveContactAdapter;
    private Context context;
    private ApproveContactItem0 approveContactItem0;
    private ApproveContactItem1 approveContactItem1;
    private ApproveContactItem2 approveContactItem21;
    /**
     * Members of the group named "常用审批人" in tab 0's list. They fill the recent header in
     * updataAdapter.
     */
    private List<AuditLeaderListBean.GroupListBean.TeaUserBean> teaUserCY = new ArrayList<>();
    /**
     * Members of the group named "上级机构常用审批人" in groupListS. They fill the recent header in
     * updataAdapter1.
     */
    private List<AuditLeaderListBean.GroupListBean.TeaUserBean> teaUserSCY = new ArrayList<>();
    /**
     * Top-level rows of the current adapter. It is replaced on every rebuild, and onItemChildClick
     * scans it when a new approver is picked.
     */
    private ArrayList<MultiItemEntity> res;
    private int mAubPosition = 0;
    @InjectView(R.id.approval_people_pull)
    public RecyclerView approval_people_pull;
    @InjectView(R.id.tv_ok)
    public TextView tv_ok;
    @InjectView(R.id.tv_back)
    public TextView tv_back;
    @InjectView(R.id.audit_but_ll)
    public LinearLayout audit_but_ll;
    @InjectView(R.id.audit_kindergarten_tv)
    public TextView audit_kindergarten_tv;
    @InjectView(R.id.audit_upper_genus_tv)
    public TextView audit_upper_genus_tv;
    @InjectView(R.id.audit_item1_tv)
    public TextView audit_item1_tv;
    @InjectView(R.id.audit_item2_tv)
    public TextView audit_item2_tv;
    @InjectView(R.id.audit_item3_tv)
    public TextView audit_item3_tv;

    /**
     * The cast requires context to be an Activity. The result reaches that activity's
     * onActivityResult under requestWhich.
     */
    public static void forResultStart(Context context, int requestWhich) {
        Intent intent = new Intent(context, AuditLeaderUserRecyclerViewActivity.class);
        ((Activity) context).startActivityForResult(intent, requestWhich);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_leader_user_recyclerview);
        context = this;
        ButterKnife.inject(this);
        Debug.e("orgType", mConfig.getUser().getOrgType() + "");
        // The bar starts hidden. initRecyclerData shows it only when Data entry 3 holds groups.
        audit_but_ll.setVisibility(View.GONE);
        // The fetch is asynchronous, so the list stays empty until the response arrives.
        initData();

    }

    /**
     * Rebuilds through whichever builder matches the current view, then highlights the left
     * segment and resets the other two.
     */
    public void item1Click() {
        mCurrentItem = 0;
        if (mCurrentBtn == 0) {
            updataAdapter();
        } else {
            updataAdapter1();
        }
        audit_item1_tv.setTextColor(Color.WHITE);
        audit_item1_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on));
        audit_item2_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item2_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_center));
        audit_item3_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item3_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right));


    }

    public void item2Click() {
        mCurrentItem = 1;
        if (mCurrentBtn == 0) {
            updataAdapter();
        } else {
            updataAdapter1();
        }
        audit_item1_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item1_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left));
        audit_item2_tv.setTextColor(Color.WHITE);
        audit_item2_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_center_on));
        audit_item3_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item3_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right));

    }

    public void item3Click() {
        mCurrentItem = 2;
        if (mCurrentBtn == 0) {
            updataAdapter();
        } else {
            updataAdapter1();
        }
        audit_item1_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item1_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left));
        audit_item2_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item2_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_center));
        audit_item3_tv.setTextColor(Color.WHITE);
        audit_item3_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right_on));

    }

    /**
     * Switches to the own-organisation view while keeping the current tab index. The tab
     * highlighting is left as it was.
     */
    public void kindergarten() {
        mCurrentBtn = 0;
        updataAdapter();
        audit_kindergarten_tv.setBackgroundColor(getResources().getColor(R.color.login_divider));
        audit_kindergarten_tv.setTextColor(getResources().getColor(R.color.white));
        audit_upper_genus_tv.setBackgroundColor(getResources().getColor(R.color.white));
        audit_upper_genus_tv.setTextColor(getResources().getColor(R.color.login_divider));


    }

    /**
     * Switches to the superior-organisation view and forces tab 0, because updataAdapter1 only
     * builds a list for tab 0. The tab highlight is reset to match.
     */
    public void genus() {
        mCurrentBtn = 2;
        mCurrentItem = 0;
        updataAdapter1();
        audit_item1_tv.setTextColor(Color.WHITE);
        audit_item1_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on));
        audit_item2_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item2_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_center));
        audit_item3_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item3_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right));


        audit_kindergarten_tv.setBackgroundColor(getResources().getColor(R.color.white));
        audit_kindergarten_tv.setTextColor(getResources().getColor(R.color.login_divider));
        audit_upper_genus_tv.setBackgroundColor(getResources().getColor(R.color.login_divider));
        audit_upper_genus_tv.setTextColor(getResources().getColor(R.color.white));


    }

    /**
     * Entries are read by position. Index 0 to 2 set the tab labels and lists, index 3 sets
     * groupListS, and any later entries are ignored. Every stored list has its selection flags
     * cleared before it is shown.
     */
    private void initRecyclerData(JSONObject data) {
        try {
            JSONArray arrString = data.optJSONArray("Data");
            // With no "Data" array the method returns before any list is built, so the screen
            // stays empty.
            if (arrString == null) {
                return;
            }
            if (arrString.length() > 0) {
                for (int i = 0; i < arrString.length(); i++) {
                    auditLeaderListBean = JsonUtil.json2Bean(arrString.getJSONObject(i).toString(), AuditLeaderListBean.class);
                    auditLeaderListBean.getGroupName();
                    if (i == 0) {
                        audit_item1_tv.setText(auditLeaderListBean.getGroupName());
                        groupList1 = auditLeaderListBean.getGroupList();
                        setZeroData(groupList1);
                    } else if (i == 1) {
                        audit_item2_tv.setText(auditLeaderListBean.getGroupName());
                        groupList2 = auditLeaderListBean.getGroupList();
                        setZeroData(groupList2);
                    } else if (i == 2) {
                        audit_item3_tv.setText(auditLeaderListBean.getGroupName());
                        groupList3 = auditLeaderListBean.getGroupList();
                        setZeroData(groupList3);
                        // The recent list for the own-organisation view is taken from tab 0. This
                        // is done only once entry 2 is reached, so a response with fewer than
                        // three entries leaves teaUserCY empty.
                        if (groupList1 != null && groupList1.size() > 0) {
                            for (int j = 0; j < groupList1.size(); j++) {
                                if (TextUtils.equals("常用审批人", groupList1.get(j).getName())) {
                                    teaUserCY = groupList1.get(j).getTeaUser();
                                }
                            }

                        }
                    } else if (i == 3) {
                        groupListS = auditLeaderListBean.getGroupList();
                        setZeroData(groupListS);
                        if (groupListS != null && groupListS.size() > 0) {

                            // Shown as soon as there are superior groups. It is hidden again only
                            // when the sole group is the recent group and that group has no
                            // members.
                            audit_but_ll.setVisibility(View.VISIBLE);
                            for (int j = 0; j < groupListS.size(); j++) {
                                if (TextUtils.equals("上级机构常用审批人", groupListS.get(j).getName())) {
                                    teaUserSCY = groupListS.get(j).getTeaUser();
                                    if (groupListS.size() == 1 && teaUserSCY.size() == 0) {
                                        audit_but_ll.setVisibility(View.GONE);
                                    }
                                }

                            }
                        } else {
                            audit_but_ll.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // After parsing, the screen always opens on tab 0 of the own-organisation view.
            mCurrentItem = 0;
            updataAdapter();
            Debug.e("arrString", arrString.toString());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // updataAdapter already sets this listener. Repeating it covers the case where parsing
        // threw before the rebuild ran but an earlier adapter exists.
        if (approveContactAdapter != null) {
            approveContactAdapter.setOnItemChildClickListener(this);
        }
    }

    /**
     * Clears the selected flag on every member of every group in list. Rebuilt leaves copy that
     * flag, so nothing shows as pre-checked.
     */
    private void setZeroData(List<AuditLeaderListBean.GroupListBean> list) {
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                AuditLeaderListBean.GroupListBean groupListBean = list.get(j);
                if (groupListBean.getTeaUser().size() > 0) {
                    for (int k = 0; k < groupListBean.getTeaUser().size(); k++) {
                        groupListBean.getTeaUser().get(k).setSelected(false);
                    }

                }
            }
        }
    }

    /**
     * Builds two top-level rows: a recent header holding teaUserCY, then a tab header holding one
     * node per group with that group's members as leaves. Groups with no members, or named
     * "上级机构常用审批人" or "常用审批人", are left out of the tree. For example, groups A (2 users), 常用审批人 (1
     * user) and B (0 users) give a tab header with only A and its 2 leaves, and the recent header
     * holds teaUserCY.
     */
    private void updataAdapter() {
        if (mCurrentItem == 0) {
            mCurrentGroupList = groupList1;
            approveContactItem0 = new ApproveContactItem0(audit_item1_tv.getText() + "");
        } else if (mCurrentItem == 1) {
            mCurrentGroupList = groupList2;
            approveContactItem0 = new ApproveContactItem0(audit_item2_tv.getText() + "");
        } else if (mCurrentItem == 2) {
            mCurrentGroupList = groupList3;
            approveContactItem0 = new ApproveContactItem0(audit_item3_tv.getText() + "");
        }
        res = new ArrayList<MultiItemEntity>();
        ApproveContactItemCY approveContactItemCY = new ApproveContactItemCY("最近选择的审批人");
        // mCurrentGroupList must be non-null here, and mCurrentItem must be 0 to 2 so that
        // approveContactItem0 has been set.
        for (int i = 0; i < mCurrentGroupList.size(); i++) {
            AuditLeaderListBean.GroupListBean groupListBean = mCurrentGroupList.get(i);//一级
            approveContactItem1 = new ApproveContactItem1(groupListBean.getName() + "", groupListBean.getName() + "", mCurrentGroupList.size());
            if (groupListBean != null && groupListBean.getTeaUser().size() > 0 && !TextUtils.equals(groupListBean.getName(), "上级机构常用审批人") && !TextUtils.equals(groupListBean.getName(), "常用审批人")) {//班级下无数据屏蔽
                for (int j = 0; j < groupListBean.getTeaUser().size(); j++) {
                    AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = groupListBean.getTeaUser().get(j);//审批人
                    // Leaves take their checked state from the bean's isSelected. A pick made in
                    // onItemChildClick changes only the item, so it does not survive this rebuild,
                    // while userId stays set.
                    ApproveContactItem2 approveContactItem2 = new ApproveContactItem2(teaUserBean.getUserId() + "", teaUserBean.getName() + "",
                            teaUserBean.getAvatarImg() + "", teaUserBean.isSelected());
                    approveContactItem1.addSubItem(approveContactItem2);
                }
                approveContactItem0.addSubItem(approveContactItem1);
            }
        }
        if (teaUserCY != null && teaUserCY.size() > 0 ) {
            for (int i = 0; i < teaUserCY.size(); i++) {
                AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = teaUserCY.get(i);//审批人
                    approveContactItemCY.addSubItem(new ApproveContactItem2(teaUserBean.getUserId() + "", teaUserBean.getName() + "",
                            teaUserBean.getAvatarImg() + "", teaUserBean.isSelected()));

            }
        }
        res.add(approveContactItemCY);
        res.add(approveContactItem0);
        // A new adapter is made on every call. expandAll has to run after setAdapter so that every
        // header opens with its children showing.
        approveContactAdapter = new ApproveContactAdapter(res);
        approveContactAdapter.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(approveContactAdapter);
        approveContactAdapter.expandAll();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(linearLayoutManager);
    }

    /**
     * Same tree shape as updataAdapter, built from groupListS and teaUserSCY, but only for tab 0.
     * For tabs 1 and 2 it shows a toast naming that tab and installs an adapter over an empty
     * list.
     */
    private void updataAdapter1() {
        res = new ArrayList<MultiItemEntity>();
        if (mCurrentItem == 0) {
            mCurrentGroupList = groupListS;
            approveContactItem0 = new ApproveContactItem0(audit_item1_tv.getText() + "");
            ApproveContactItemCY approveContactItemCY = new ApproveContactItemCY("最近选择的审批人");
            for (int i = 0; i < mCurrentGroupList.size(); i++) {
                AuditLeaderListBean.GroupListBean groupListBean = mCurrentGroupList.get(i);//一级
                approveContactItem1 = new ApproveContactItem1(groupListBean.getName() + "", groupListBean.getName() + "", mCurrentGroupList.size());
                // Unlike updataAdapter, this check also allows a group whose member list is null.
                if (groupListBean.getTeaUser() != null && groupListBean.getTeaUser().size() > 0 && !TextUtils.equals(groupListBean.getName(), "上级机构常用审批人") && !TextUtils.equals(groupListBean.getName(), "常用审批人")) {//班级下无数据屏蔽
                    for (int j = 0; j < groupListBean.getTeaUser().size(); j++) {
                        AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = groupListBean.getTeaUser().get(j);//审批人
                        ApproveContactItem2 approveContactItem2 = new ApproveContactItem2(teaUserBean.getUserId() + "", teaUserBean.getName() + "",
                                teaUserBean.getAvatarImg() + "", teaUserBean.isSelected());
                        approveContactItem1.addSubItem(approveContactItem2);
                    }
                    approveContactItem0.addSubItem(approveContactItem1);
                }
            }
            if (teaUserSCY != null && teaUserSCY.size() > 0 ) {
                for (int i = 0; i < teaUserSCY.size(); i++) {
                    AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = teaUserSCY.get(i);//审批人
                        approveContactItemCY.addSubItem(new ApproveContactItem2(teaUserBean.getUserId() + "", teaUserBean.getName() + "",
                                teaUserBean.getAvatarImg() + "", teaUserBean.isSelected()));

                }
            }
            res.add(approveContactItemCY);
            res.add(approveContactItem0);
        } else if (mCurrentItem == 1) {
            ToastUtils.show("当前暂未设置" + audit_item2_tv.getText());
        } else if (mCurrentItem == 2) {
            ToastUtils.show("当前暂未设置" + audit_item3_tv.getText());
        }
        // res is empty at this point when mCurrentItem is 1 or 2, so the list shows nothing.
        approveContactAdapter = new ApproveContactAdapter(res);
        approveContactAdapter.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(approveContactAdapter);
        approveContactAdapter.expandAll();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(linearLayoutManager);
    }

    /**
     * The request is sent with empty params. The response is handled on the handler's callback.
     */
    private void initData() {
        RequestParams params = new RequestParams();
        ApiClient.getAuditUser(this, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {

                String status = response.optString("Status");
                Debug.e("response", response.toString());
                // Status "201" shows a toast and still falls through to parsing. Any status other
                // than "200" shows an error toast and stops before parsing.
                if("201".equals(status)) {
                    Toast.makeText(context, "暂无审批人", Toast.LENGTH_LONG).show();
                } else if(!"200".equals(status)) {
                    Toast.makeText(context, "获取数据出错,请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                initRecyclerData(response);
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.tv_ok)
    public void onOk() {


        Intent intent = new Intent();
        // Blocks finishing until a leaf has been picked, because userId is reset to "-1" whenever
        // the pick is undone.
        if (userId.equals("-1")) {
            ToastUitl.showLong("您还没选择审核人，请选择");
            return;
        }
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.approve_contact_item2_ll:
            case R.id.is_select_iv:
                ImageView is_select_iv = (ImageView) view.findViewById(R.id.is_select_iv);
                MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);
                // Type 2 marks an approver leaf. Taps on any other row type only trigger the
                // refresh below.
                if (item.getItemType() == 2) {
                    ApproveContactItem2 item1 = (ApproveContactItem2) item;
                    // Tapping a selected leaf clears it and puts userId back to the "-1" marker,
                    // so onOk will refuse.
                    if (item1.isSelecter) {
                        item1.isSelecter = false;
                        is_select_iv.setImageResource(R.drawable.notice_checkoff);
                        userId = "-1";
                        userName = "";
                    } else {
                        // Before selecting the new leaf, the flag is cleared on every other type-2
                        // entry found in res, so only one approver stays marked.
                        if (res != null && res.size() > 0) {
                            for (int i = 0; i < res.size(); i++) {
                                if (res.get(i).getItemType() == 2 && i != position) {
                                    MultiItemEntity multiItemEntity = res.get(i);
                                    ((ApproveContactItem2) multiItemEntity).isSelecter = false;
                                    ((ApproveContactItem2) multiItemEntity).isSelecter = false;
                                    res.set(i, multiItemEntity);
                                }
                            }
                        }
                        // The leaf's chaildid and chaildname become the values onOk returns.
                        userId = item1.chaildid;
                        userName = item1.chaildname;
                        item1.isSelecter = true;
                        is_select_iv.setImageResource(R.drawable.notice_checkon);
                    }
                }
                // Redraws every row so the icons match the updated flags.
                approveContactAdapter.notifyDataSetChanged();
                break;
        }
    }
}
