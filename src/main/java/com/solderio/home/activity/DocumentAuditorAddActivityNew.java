/*
 * Lets the user pick one next approver for a work reminder and returns that choice to the calling
 * activity. onCreate binds the views, builds the Handler, reads the WorkRemind extra and requests
 * approver data through ApiClient. The response callback posts a Message, and handling it parses
 * the Data array into three tab group lists, a superior-organisation list and two recent-approver
 * lists. updataAdapter (kindergarten side) or updataAdapter1 (superior side) turns the current
 * tab's groups into a three-level tree for a new ApproveContactAdapter, with mCurrentBtn and
 * mCurrentItem choosing which. Row clicks update userId and userName, which onOk sends back with
 * RESULT_OK.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AuditLeaderListBean;
import com.solderio.home.bean.TreeNode;
import com.solderio.home.bean.WorkRemind;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentAuditorAddActivityNew extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    public static final int SELECT_USER = 0x2;
    public RecyclerView approval_people_pull;
    public TextView tv_ok;
    public TextView tv_back;

    public LinearLayout audit_but_ll;//按钮总布局
    public TextView audit_kindergarten_tv;//幼儿园按钮
    public TextView audit_upper_genus_tv;//上级机构按钮
    /**
     * These three tab segments get their text from the group names of Data entries 0 to 2, and
     * that text is reused as the title of the tree's root node.
     */
    public TextView audit_item1_tv;
    public TextView audit_item2_tv;
    public TextView audit_item3_tv;
    //-------------------------------------------------

    private WorkRemind mRemind;
    /**
     * Created in inithandler on the UI thread. Both the network callback and decodeIntent's
     * delayed finish go through it, so it must exist before either of them runs.
     */
    private Handler handler;
    private TreeListViewAdapter mAdapter;

    private List<TreeNode> mDatas2 = new ArrayList<>();
    private List<Map<String, Object>> virtualData = new ArrayList<>();

    private Context context;
    /**
     * These hold the chosen approver's id and name, which onOk returns. They are empty until a row
     * is picked, and the id becomes "-1" with an empty name after a pick is cleared.
     */
    private String userId = "";
    private String userName = "";
    private AuditLeaderListBean auditLeaderListBean;
    /**
     * These are the group lists for tabs 0 to 2, filled from Data entries 0 to 2. They stay the
     * initial empty lists if the response has fewer entries.
     */
    private List<AuditLeaderListBean.GroupListBean> groupList1 = new ArrayList<>();//幼儿园的3个tab
    private List<AuditLeaderListBean.GroupListBean> groupList2 = new ArrayList<>();
    private List<AuditLeaderListBean.GroupListBean> groupList3 = new ArrayList<>();
    /**
     * The selected tab, from 0 to 2. It decides which group list updataAdapter shows, while
     * updataAdapter1 has data only for 0.
     */
    private int mCurrentItem = 0;
    /**
     * The group list the current tree was built from.
     */
    private List<AuditLeaderListBean.GroupListBean> mCurrentGroupList;
    /**
     * Filled from Data entry 3 and shown only on the superior side.
     */
    private List<AuditLeaderListBean.GroupListBean> groupListS = new ArrayList<>();//上级机构的列表
    /**
     * 0 selects the kindergarten side and genus sets 2. Every check tests only for 0, so any other
     * value means the superior side.
     */
    private int mCurrentBtn = 0;//标记当前所点按钮
    /**
     * Users of the group named "常用审批人" in tab 0; they fill the recent-approver node on the
     * kindergarten side.
     */
    private List<AuditLeaderListBean.GroupListBean.TeaUserBean> teaUserCY = new ArrayList<>();//常用审批人(幼儿园)
    /**
     * First taken from tab 0's group named "上级机构常用审批人", then replaced by the same-named group in
     * the superior list when Data has a fourth entry. These users fill the recent-approver node on
     * the superior side.
     */
    private List<AuditLeaderListBean.GroupListBean.TeaUserBean> teaUserSCY = new ArrayList<>();//上级常用
    private int mAubPosition = 0;

    //--
    private ApproveContactItem0 approveContactItem0;
    private ApproveContactItem1 approveContactItem1;
    private ApproveContactItem2 approveContactItem2;
    private ApproveContactAdapter approveContactAdapter;
    /**
     * The top-level entries of the current tree, with the recent node first and the root node
     * second. Each rebuild replaces it, and onItemChildClick walks it.
     */
    private ArrayList<MultiItemEntity> res;

    /**
     * Starts this screen for a result. The context is cast to Activity, so passing any other kind
     * of Context throws ClassCastException.
     */
    public static void forResultStart(Context context, int FOR_REQUEST){
        Intent intent_ = new Intent(context,DocumentAuditorAddActivityNew.class);
        ((Activity)context).startActivityForResult(intent_, FOR_REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_leader_user_recyclerview);
        context = this;
        ButterKnife.inject(this);
        Debug.e("orgType", "" + mConfig.getUser().getOrgType());
        audit_but_ll.setVisibility(View.GONE);

        inithandler();
        decodeIntent();
        initData();
    }

    /**
     * Without the "workRemin" extra, this shows an error toast and finishes the screen 500 ms
     * later through the handler. With the extra, the WorkRemind is kept in mRemind for the
     * ApiClient request and, when it is non-null, a request is made.
     */
    private void decodeIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("workRemin")) {
            mRemind = (WorkRemind) intent.getSerializableExtra("workRemin");
            if (mRemind != null) {
                initData();
            }
        } else {
            ToastUtils.show("错误");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }
    }

    /**
     * Switches to tab 0 and rebuilds the tree for the side that mCurrentBtn selects. It then
     * restyles the three segments so only the first has white text and its "_on" drawable;
     * item2Click and item3Click do the same for tabs 1 and 2.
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
     * Returns to the kindergarten side while keeping the current tab. It then swaps the colours of
     * the two side buttons so this one appears filled.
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
     * Moves to the superior side and forces tab 0, because updataAdapter1 builds rows only for
     * that tab. It then highlights the first segment and the superior button.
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
     * Parses each Data entry into an AuditLeaderListBean according to its index. Entries 0 to 2
     * name and fill the three tabs, entry 3 fills the superior list, and any later entries are
     * ignored. Every list passes through setZeroData, so no user starts out selected.
     */
    private void initRecyclerData(JSONObject jsonObject) {
        try {
            JSONArray arrString = jsonObject.optJSONArray("Data");

            if (arrString == null) return;
            if (arrString.length() > 0) {
                for (int i = 0; i < arrString.length(); i++) {
                    auditLeaderListBean = JsonUtil.json2Bean(arrString.getJSONObject(i).toString(), AuditLeaderListBean.class);
                    String groupName = auditLeaderListBean.getGroupName();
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
                        // This runs at entry 2, after groupList1 has been set, and pulls both
                        // common-approver lists out of tab 0's groups.
                        if (groupList1 != null && groupList1.size() > 0) {
                            for (int j = 0; j < groupList1.size(); j++) {
                                String name = groupList1.get(j).getName();
                                if (TextUtils.equals("常用审批人", name)) {
                                    teaUserCY = groupList1.get(j).getTeaUser();
                                }
                                if (TextUtils.equals("上级机构常用审批人", name)) {
                                    teaUserSCY = groupList1.get(j).getTeaUser();
                                }
                            }
                        }
                    } else if (i == 3) {//"上级机构"的tab
                        groupListS = auditLeaderListBean.getGroupList();
                        setZeroData(groupListS);
                        // The button row appears only when the superior list is non-empty. It is
                        // hidden again when that list holds just one group named "上级机构常用审批人" with
                        // 0 users; two groups leave it VISIBLE.
                        if (groupListS != null && groupListS.size() > 0) {
                            audit_but_ll.setVisibility(View.VISIBLE);
                            for (int j = 0; j < groupListS.size(); j++) {
                                String name = groupListS.get(j).getName();
                                if (TextUtils.equals("上级机构常用审批人", name)) {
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
            // Once parsing finishes, the tree for the first tab is built with updataAdapter;
            // mCurrentBtn is not reset here.
            mCurrentItem = 0;
            updataAdapter();
            Debug.e("arrString", arrString.toString());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sets this activity as the child-click listener on the latest adapter, including when
        // parsing failed after an adapter had been built.
        if (approveContactAdapter != null) {
            approveContactAdapter.setOnItemChildClickListener(this);
        }
    }

    /**
     * Clears the selected flag of every user in every group, so trees built later start with no
     * row checked. A null or empty list is skipped, but each group must return a non-null
     * getTeaUser() list.
     */
    private void setZeroData(List<AuditLeaderListBean.GroupListBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                AuditLeaderListBean.GroupListBean groupListBean = list.get(i);
                if (groupListBean.getTeaUser().size() > 0) {
                    for (int j = 0; j < groupListBean.getTeaUser().size(); j++) {
                        groupListBean.getTeaUser().get(j).setSelected(false);
                    }
                }
            }
        }
    }

    //幼儿园的显示
    private void updataAdapter() {

        // mCurrentItem picks both the group list and the root node's title.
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

        res = new ArrayList<>();
        ApproveContactItemCY approveContactItemCY = new ApproveContactItemCY("最近选择的审批人");
        for (int i = 0; i < mCurrentGroupList.size(); i++) {
            AuditLeaderListBean.GroupListBean groupListBean = mCurrentGroupList.get(i);
            // A level-1 node is made for every group, but it is attached to the root only when it
            // passes the checks below; the last argument is the group count.
            approveContactItem1 = new ApproveContactItem1(groupListBean.getName() + "", groupListBean.getName() + "", mCurrentGroupList.size());
            if (groupListBean != null && groupListBean.getTeaUser().size() > 0) {
                if (TextUtils.equals(groupListBean.getName(), "上级机构常用审批人") || TextUtils.equals(groupListBean.getName(), "常用审批人")) {
                    //不显示
                } else {
                    for (int j = 0; j < groupListBean.getTeaUser().size(); j++) {
                        AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = groupListBean.getTeaUser().get(j);
                        ApproveContactItem2 approveContactItem2 = new ApproveContactItem2(teaUserBean.getUserId() + "", teaUserBean.getName() + "", teaUserBean.getAvatarImg() + "", teaUserBean.isSelected());
                        approveContactItem1.addSubItem(approveContactItem2);
                    }
                    approveContactItem0.addSubItem(approveContactItem1);
                }
            }
        }
        // The recent node is filled from teaUserCY whichever tab is shown.
        if (teaUserCY != null && teaUserCY.size() > 0) {
            for (int j = 0; j < teaUserCY.size(); j++) {
                AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = teaUserCY.get(j);
                approveContactItemCY.addSubItem(new ApproveContactItem2(teaUserBean.getUserId() + "", teaUserBean.getName() + "", teaUserBean.getAvatarImg() + "", teaUserBean.isSelected()));
            }
        }
        // The order of res sets the display order: recent node first, root node second.
        res.add(approveContactItemCY);
        res.add(approveContactItem0);
        // Each rebuild creates a fresh adapter, so the child-click listener must be set again.
        // expandAll opens every level so users are listed without extra taps.
        approveContactAdapter = new ApproveContactAdapter(res);
        approveContactAdapter.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(approveContactAdapter);
        approveContactAdapter.expandAll();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(layoutManager);
    }

    //上级机构的显示
    private void updataAdapter1() {
        res = new ArrayList<>();
        if (mCurrentItem == 0) {
            mCurrentGroupList = groupListS;
            approveContactItem0 = new ApproveContactItem0(audit_item1_tv.getText() + "");
            ApproveContactItemCY approveContactItemCY = new ApproveContactItemCY("最近选择的审批人");

            for (int i = 0; i < mCurrentGroupList.size(); i++) {
                AuditLeaderListBean.GroupListBean groupListBean = mCurrentGroupList.get(i);
                approveContactItem1 = new ApproveContactItem1(groupListBean.getName() + "", groupListBean.getName() + "", mCurrentGroupList.size());
                if (groupListBean.getTeaUser() != null && groupListBean.getTeaUser().size() > 0) {
                    if (TextUtils.equals(groupListBean.getName(), "上级机构常用审批人") || TextUtils.equals(groupListBean.getName(), "常用审批人")) {
                        //不显示
                    } else {
                        for (int j = 0; j < groupListBean.getTeaUser().size(); j++) {
                            AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = groupListBean.getTeaUser().get(j);
                            ApproveContactItem2 approveContactItem2 = new ApproveContactItem2(teaUserBean.getUserId() + "", teaUserBean.getName() + "", teaUserBean.getAvatarImg() + "", teaUserBean.isSelected());
                            approveContactItem1.addSubItem(approveContactItem2);
                        }
                        approveContactItem0.addSubItem(approveContactItem1);
                    }
                }
            }
            if (teaUserSCY != null && teaUserSCY.size() > 0) {
                for (int j = 0; j < teaUserSCY.size(); j++) {
                    AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = teaUserSCY.get(j);
                    approveContactItemCY.addSubItem(new ApproveContactItem2(teaUserBean.getUserId() + "", teaUserBean.getName() + "", teaUserBean.getAvatarImg() + "", teaUserBean.isSelected()));
                }
            }

            res.add(approveContactItemCY);
            res.add(approveContactItem0);

        } else if (mCurrentItem == 1) {
            ToastUtils.show("当前暂未设置" + audit_item2_tv.getText() + "");
        } else if (mCurrentItem == 2) {
            ToastUtils.show("当前暂未设置" + audit_item3_tv.getText() + "");
        }
        // This runs for every tab, so even an empty res replaces the previous adapter.
        approveContactAdapter = new ApproveContactAdapter(res);
        approveContactAdapter.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(approveContactAdapter);
        approveContactAdapter.expandAll();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(layoutManager);
    }

    private ArrayList<MultiItemEntity> updataData(String key, boolean isSelect) {
        res.clear();
        approveContactItem0 = new ApproveContactItem0(audit_item1_tv.getText() + "");
        ApproveContactItemCY approveContactItemCY = new ApproveContactItemCY("最近选择的审批人");
        for (int i = 0; i < mCurrentGroupList.size(); i++) {
            AuditLeaderListBean.GroupListBean groupListBean = mCurrentGroupList.get(i);
            approveContactItem1 = new ApproveContactItem1(groupListBean.getName() + "", groupListBean.getName() + "", mCurrentGroupList.size());
            if (groupListBean.getTeaUser().size() > 0) {
                if (mCurrentBtn == 0) {//幼儿园下的数据
                    if (TextUtils.equals(groupListBean.getName(), "上级机构常用审批人") || TextUtils.equals(groupListBean.getName(), "常用审批人")) {
                        //不显示
                    } else {
                        for (int j = 0; j < groupListBean.getTeaUser().size(); j++) {
                            AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = groupListBean.getTeaUser().get(j);
                            ApproveContactItem2 approveContactItem2 = new ApproveContactItem2(teaUserBean.getUserId() + "", teaUserBean.getName() + "", teaUserBean.getAvatarImg() + "", teaUserBean.isSelected());
                            approveContactItem1.addSubItem(approveContactItem2);
                        }
                        approveContactItem0.addSubItem(approveContactItem1);
                    }

                    if (teaUserCY != null && teaUserCY.size() > 0) {
                        for (int j = 0; j < teaUserCY.size(); j++) {
                            AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = teaUserCY.get(j);
                            approveContactItemCY.addSubItem(new ApproveContactItem2(teaUserBean.getUserId() + "", teaUserBean.getName() + "", teaUserBean.getAvatarImg() + "", teaUserBean.isSelected()));
                        }
                    }
                } else { //上级机构的数据
                    if (TextUtils.equals(groupListBean.getName(), "上级机构常用审批人") || TextUtils.equals(groupListBean.getName(), "常用审批人")) {
                        //不显示
                    } else {
                        for (int j = 0; j < groupListBean.getTeaUser().size(); j++) {
                            AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = groupListBean.getTeaUser().get(j);
                            ApproveContactItem2 approveContactItem2 = new ApproveContactItem2(teaUserBean.getUserId() + "", teaUserBean.getName() + "", teaUserBean.getAvatarImg() + "", teaUserBean.isSelected());
                            approveContactItem1.addSubItem(approveContactItem2);
                        }
                        approveContactItem0.addSubItem(approveContactItem1);
                    }

                    if (teaUserSCY != null && teaUserSCY.size() > 0) {
                        for (int j = 0; j < teaUserSCY.size(); j++) {
                            AuditLeaderListBean.GroupListBean.TeaUserBean teaUserBean = teaUserSCY.get(j);
                            approveContactItemCY.addSubItem(new ApproveContactItem2(teaUserBean.getUserId() + "", teaUserBean.getName() + "", teaUserBean.getAvatarImg() + "", teaUserBean.isSelected()));
                        }
                    }
                }

            }
        }
        res.add(approveContactItemCY);
        res.add(approveContactItem0);
        return res;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates it. Created from
     * onCreate, its messages run on the UI thread, where views may be touched. Only the code that
     * initData sets for Status 200 is acted on.
     */
    private void inithandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 269484032:
                        try {
                            JSONObject json = (JSONObject) msg.obj;
                            Log.i("tag", json.toString());
                            JSONArray arrString = json.optJSONArray("Data");
                            // A reply with no Data array is dropped before it reaches
                            // initRecyclerData.
                            if (arrString == null) return;
                            initRecyclerData(json);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };

    }

    private void initData() {
        // Requests approvers for mRemind and turns the reply into a Message for handler. Status
        // 200 carries the whole JSON object, while 400, 401 and 402 share a second code with the
        // "Messgae" text and 403 uses a third. A missing or other Status still sends the message
        // with its initial what, which handleMessage does not match.
        ApiClient.GetNextAuditor(mAppContext, mRemind, handler, new JsonHttpResponseHandler() {
            // One Message is obtained when the callback object is created, and whichever callback
            // fires sends it.
            Message msg = handler.obtainMessage();

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                msg.what = 269484033;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                msg.what = 269484033;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Each branch checks that Status is present before reading it, because optInt
                // would return 0 for a missing key.
                if (response.has("Status") && response.optInt("Status") == 200) {
                    msg.what = 269484032;
                    msg.obj = response;
                } else if (response.has("Status") && response.optInt("Status") == 400) {
                    msg.what = 269484033;
                    msg.obj = response.optString("Messgae");
                } else if (response.has("Status") && response.optInt("Status") == 401) {
                    msg.what = 269484033;
                    msg.obj = response.optString("Messgae");
                } else if (response.has("Status") && response.optInt("Status") == 402) {
                    msg.what = 269484033;
                    msg.obj = response.optString("Messgae");
                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    msg.what = 269553936;
                    msg.obj = response.optString("Messgae");
                }
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    public void onBack() {
        finish();
    }

    /**
     * Returns the current pick under AuditorId and AuditorName. The id is an empty string if
     * nothing was picked, or "-1" if a pick was later unchecked.
     */
    public void onOk() {
        Intent intent = new Intent();
        intent.putExtra("AuditorId", userId);
        intent.putExtra("AuditorName", userName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.approve_contact_item2_ll:
            case R.id.is_select_iv:
                ImageView is_selecter_iv = (ImageView) view.findViewById(R.id.is_select_iv);
                MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getItem(position);
                // Only type-2 entries (user rows) toggle; other item types just trigger the
                // refresh below.
                switch (multiItemEntity.getItemType()) {
                    case 2:
                        ApproveContactItem2 approveContactItem2 = (ApproveContactItem2) multiItemEntity;
                        // Tapping a checked user unchecks it and resets the result to id "-1" with
                        // an empty name.
                        if (approveContactItem2.isSelecter) {
                            approveContactItem2.isSelecter = false;
                            is_selecter_iv.setImageResource(R.drawable.notice_checkoff);
                            userId = "-1";
                            userName = "";
                        } else {
                            // Otherwise isSelecter is cleared on each type-2 entry of res whose
                            // index differs from position, and this user becomes the pick.
                            if (res != null && res.size() > 0) {
                                for (int i = 0; i < res.size(); i++) {
                                    if (res.get(i).getItemType() == 2) {
                                        if (i != position) {
                                            ((ApproveContactItem2) res.get(i)).isSelecter = false;
                                        }
                                    }
                                }
                            }
                            userId = approveContactItem2.chaildid;
                            userName = approveContactItem2.chaildname;
                            approveContactItem2.isSelecter = true;
                            is_selecter_iv.setImageResource(R.drawable.notice_checkon);
                        }
                        break;
                }
                // Refreshes and re-expands the adapter so the rows rebind after the flag change.
                approveContactAdapter.notifyDataSetChanged();
                approveContactAdapter.expandAll();

                break;
        }
    }
}
