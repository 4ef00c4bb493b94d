/*
 * Shows a picker of approvers and returns the ticked ones to the caller. initData fetches the
 * groups, and initRecyclerData spreads the first four entries of the response's Data array over
 * three tab lists and a fourth list, groupListS. updataAdapter or updataAdapter1 then turns the
 * chosen list into a two-section expandable tree held by a fresh ApproveContactAdapter. Two pieces
 * of state pick what is shown: mCurrentBtn selects one of the two top buttons and mCurrentItem
 * selects one of three tabs, and each click handler sets them before rebuilding. onItemChildClick
 * toggles ticks on the tree items, and onOk reads them back as comma-joined extras.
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
import com.solderio.home.bean.AuditLeaderListBean.GroupListBean;
import com.solderio.home.bean.AuditLeaderListBean.GroupListBean.TeaUserBean;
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
 * Receives item child clicks from every adapter it builds, because each rebuild registers this
 * activity as the listener again.
 */
public class AuditLeaderUserCheckActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * onOk passes this as the result code, not the request code. A caller must compare resultCode
     * against this value.
     */
    public static final int SELECT_USER = 0x02;

    // Views are bound by AuditLeaderUserCheckActivity$$ViewInjector
    public RecyclerView approval_people_pull;
    public TextView tv_ok;
    public TextView tv_back;
    public LinearLayout audit_but_ll;
    public TextView audit_kindergarten_tv;
    public TextView audit_upper_genus_tv;
    public TextView audit_item1_tv;
    public TextView audit_item2_tv;
    public TextView audit_item3_tv;

    private List<TreeNode> mDatas2 = new ArrayList<>();
    private List<Map<String, Object>> virtualData = new ArrayList<>();
    private TreeListViewAdapter mAdapter;

    private String userId = "";
    private String userName = "";
    /**
     * Groups for tabs one to three, replaced by the groups of Data entries 0, 1 and 2. They stay
     * empty lists if the response never arrives.
     */
    private List<GroupListBean> groupList1 = new ArrayList<>();
    private List<GroupListBean> groupList2 = new ArrayList<>();
    private List<GroupListBean> groupList3 = new ArrayList<>();
    /**
     * Index of the selected tab, 0 to 2. Both tree builders branch on it.
     */
    private int mCurrentItem = 0;
    /**
     * Groups from Data entry 3. Only updataAdapter1 shows them, and only on tab 0.
     */
    private List<GroupListBean> groupListS = new ArrayList<>();
    /**
     * Active top button: 0 after kindergarten, 2 after genus. The tab handlers only test for 0, so
     * any other value routes to updataAdapter1.
     */
    private int mCurrentBtn = 0;
    private AuditLeaderListBean auditLeaderListBean;
    /**
     * Users of the group with the literal common name, found in groupList1 and in groupListS. They
     * fill the first section of the tree instead of appearing under their group.
     */
    private List<TeaUserBean> teaUserCY = new ArrayList<>();
    private List<TeaUserBean> teaUserSCY = new ArrayList<>();

    private ApproveContactItem0 approveContactItem0;
    private ApproveContactItem1 approveContactItem1;
    private ApproveContactItem2 approveContactItem21;
    private ApproveContactAdapter approveContactAdapter;
    /**
     * Top-level entries given to the current adapter. Each rebuild replaces this list, and onOk
     * reads whichever list was built last.
     */
    private ArrayList<MultiItemEntity> res;
    private List<GroupListBean> mCurrentGroupList;
    private int mAubPosition = 0;


    /**
     * Casts context to Activity, so callers must pass an Activity. The selection comes back under
     * result code SELECT_USER.
     */
    public static void forResultStart(Context context, int requestCode) {
        Intent intent = new Intent(context, AuditLeaderUserCheckActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_leader_user_recyclerview);
        context = this;
        // Fills the public view fields through the generated injector. Every view access below
        // depends on this call.
        ButterKnife.inject(this);
        Debug.e("orgType", mConfig.getUser().getOrgType() + "");
        // The button row stays hidden until initRecyclerData finds groups in Data entry 3.
        audit_but_ll.setVisibility(View.GONE);

        // Starts the asynchronous fetch. The list stays empty until the response is handled.
        initData();
    }


    //第一个按钮设置
    public void item1Click(){
        // mCurrentItem is set before rebuilding because both builders read it. The styling
        // afterwards marks this tab with its _on drawable and white text, and resets the other two
        // to plain.
        mCurrentItem = 0;
        if(mCurrentBtn == 0){
            updataAdapter();
        }else{
            updataAdapter1();
        }
        audit_item1_tv.setTextColor(Color.WHITE);
        audit_item1_tv.setBackground(this.getResources().getDrawable(R.drawable.shape_bt_left_on));
        audit_item2_tv.setTextColor(this.getResources().getColor(R.color.black333));
        audit_item2_tv.setBackground(this.getResources().getDrawable(R.drawable.shape_bt_center));
        audit_item3_tv.setTextColor(this.getResources().getColor(R.color.black333));
        audit_item3_tv.setBackground(this.getResources().getDrawable(R.drawable.shape_bt_right));
    }

    //第二个按钮设置
    public void item2Click(){
        // Same flow for the second tab. In genus mode this tab only shows a toast and an empty
        // list, because updataAdapter1 builds data for index 0 alone.
        mCurrentItem = 1;
        if(mCurrentBtn == 0){
            updataAdapter();
        }else{
            updataAdapter1();
        }

        audit_item1_tv.setTextColor(this.getResources().getColor(R.color.black333));
        audit_item1_tv.setBackground(this.getResources().getDrawable(R.drawable.shape_bt_left));
        audit_item2_tv.setTextColor(Color.WHITE);
        audit_item2_tv.setBackground(this.getResources().getDrawable(R.drawable.shape_bt_center_on));
        audit_item3_tv.setTextColor(this.getResources().getColor(R.color.black333));
        audit_item3_tv.setBackground(this.getResources().getDrawable(R.drawable.shape_bt_right));
    }
    //第三个按钮设置
    public void item3Click(){
        // Index 2 makes updataAdapter pick groupList3 and label the header with this tab's text.
        mCurrentItem = 2;
        if(mCurrentBtn == 0){
            updataAdapter();
        }else{
            updataAdapter1();
        }
        audit_item1_tv.setTextColor(this.getResources().getColor(R.color.black333));
        audit_item1_tv.setBackground(this.getResources().getDrawable(R.drawable.shape_bt_left));
        audit_item2_tv.setTextColor(this.getResources().getColor(R.color.black333));
        audit_item2_tv.setBackground(this.getResources().getDrawable(R.drawable.shape_bt_center));
        audit_item3_tv.setTextColor(Color.WHITE);
        audit_item3_tv.setBackground(this.getResources().getDrawable(R.drawable.shape_bt_right_on));
    }

    //幼儿园按钮设置
    public void kindergarten(){
        // Keeps the current tab and rebuilds from groupList1 to groupList3. Only the two top
        // buttons are restyled, so the tab highlight still matches mCurrentItem.
        mCurrentBtn = 0;
        updataAdapter();

        audit_kindergarten_tv.setBackgroundColor(this.getResources().getColor(R.color.login_divider));
        audit_kindergarten_tv.setTextColor(this.getResources().getColor(R.color.white));
        audit_upper_genus_tv.setBackgroundColor(this.getResources().getColor(R.color.white));
        audit_upper_genus_tv.setTextColor(this.getResources().getColor(R.color.login_divider));
    }

    //上级机构按钮设置
    public void genus(){
        // Resets to the first tab before rebuilding, since updataAdapter1 has content only for
        // index 0. It then restyles all five controls to match.
        mCurrentBtn = 2;
        mCurrentItem = 0;
        updataAdapter1();
        audit_item1_tv.setTextColor(Color.WHITE);
        audit_item1_tv.setBackground(this.getResources().getDrawable(R.drawable.shape_bt_left_on));
        audit_item2_tv.setTextColor(this.getResources().getColor(R.color.black333));
        audit_item2_tv.setBackground(this.getResources().getDrawable(R.drawable.shape_bt_center));
        audit_item3_tv.setTextColor(this.getResources().getColor(R.color.black333));
        audit_item3_tv.setBackground(this.getResources().getDrawable(R.drawable.shape_bt_right));
        audit_kindergarten_tv.setBackgroundColor(this.getResources().getColor(R.color.white));
        audit_kindergarten_tv.setTextColor(this.getResources().getColor(R.color.login_divider));
        audit_upper_genus_tv.setBackgroundColor(this.getResources().getColor(R.color.login_divider));
        audit_upper_genus_tv.setTextColor(this.getResources().getColor(R.color.white));
    }


    //解析服务器返回的审批人分组
    private void initRecyclerData(JSONObject object){
        // Maps Data entries by index: 0 to 2 fill the tabs and their labels, and 3 fills
        // groupListS. An entry past index 3 is parsed but only overwrites auditLeaderListBean. A
        // null Data array returns before anything is built.
        try {
            JSONArray arrString = object.optJSONArray("Data");
            if (arrString==null){
                return;
            }
            if(arrString.length()>0){
                for(int i = 0 ; i < arrString.length() ; i++){
                    // An IllegalArgumentException or JSONException thrown anywhere in the loop
                    // skips the remaining entries and the initial rebuild at the end.
                    auditLeaderListBean = JsonUtil.json2Bean(arrString.getJSONObject(i).toString(), AuditLeaderListBean.class);
                    String groupName = auditLeaderListBean.getGroupName();
                    if(i == 0){
                        audit_item1_tv.setText(auditLeaderListBean.getGroupName());
                        groupList1 = auditLeaderListBean.getGroupList();
                        // setZeroData clears every user's selected flag, so the tree starts with
                        // nothing ticked.
                        setZeroData(groupList1);
                    }else if(i == 1){
                        audit_item2_tv.setText(auditLeaderListBean.getGroupName());
                        groupList2 = auditLeaderListBean.getGroupList();
                        setZeroData(groupList2);
                    }else if(i == 2){
                        audit_item3_tv.setText(auditLeaderListBean.getGroupName());
                        groupList3 = auditLeaderListBean.getGroupList();
                        setZeroData(groupList3);
                        // teaUserCY is taken from groupList1 here. If several groups carry the
                        // literal name, the last match wins.
                        if(groupList1 != null){
                            if(groupList1.size() > 0){
                                for(int j = 0 ; j < groupList1.size() ; j++){
                                    String currentTitle = groupList1.get(j).getName();
                                    if(TextUtils.equals("常用审批人",currentTitle)){
                                        teaUserCY = groupList1.get(j).getTeaUser();
                                    }
                                }
                            }
                        }

                    }else if(i == 3){
                        groupListS = auditLeaderListBean.getGroupList();
                        setZeroData(groupListS);
                        // The button row appears only when groupListS has groups. It is hidden
                        // again when the only group is the literal common one and has no users:
                        // for example, one group with zero users leaves nothing to show under
                        // genus.
                        if(groupListS != null && groupListS.size() > 0){
                            audit_but_ll.setVisibility(View.VISIBLE);
                            for(int j = 0 ; j < groupListS.size() ; j++){
                                String currentTitle = groupListS.get(j).getName();
                                if(TextUtils.equals("上级机构常用审批人",currentTitle)){
                                    teaUserSCY = groupListS.get(j).getTeaUser();
                                    if(groupListS.size() == 1 && teaUserSCY.size() == 0){
                                        audit_but_ll.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }else{
                            audit_but_ll.setVisibility(View.GONE);
                        }

                    }
                }
            }

            // The first tree is always tab one, built by updataAdapter.
            mCurrentItem = 0;
            updataAdapter();
            Debug.e("arrString", arrString.toString());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // approveContactAdapter is still null here when an exception was thrown before any
        // rebuild.
        if (approveContactAdapter != null) {
            approveContactAdapter.setOnItemChildClickListener(this);
        }


    }

    /**
     * Clears the selected flag of every user in every group, in place. A null or empty list is
     * left untouched.
     */
    private void setZeroData(List<GroupListBean> groupList){
        if(groupList != null){
            if(groupList.size() > 0){
                for(int i = 0 ; i < groupList.size() ; i++){
                    GroupListBean groupListBean = groupList.get(i);
                    if(groupListBean.getTeaUser().size() > 0){
                        for(int j = 0 ; j < groupListBean.getTeaUser().size() ; j++){
                            groupListBean.getTeaUser().get(j).setSelected(false);
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds the kindergarten tree. The first section (ApproveContactItemCY) is filled from
     * teaUserCY. It is followed by a header named after the current tab, holding one level-1 item
     * per group with that group's users as level-2 items.
     */
    private void updataAdapter(){
        if(mCurrentItem == 0){
            mCurrentGroupList = groupList1;
            approveContactItem0 = new ApproveContactItem0(""+audit_item1_tv.getText());
        }else if(mCurrentItem == 1){
            mCurrentGroupList = groupList2;
            approveContactItem0 = new ApproveContactItem0(""+audit_item2_tv.getText());
        }else if(mCurrentItem == 2){
            mCurrentGroupList = groupList3;
            approveContactItem0 = new ApproveContactItem0(""+audit_item3_tv.getText());
        }
        res= new ArrayList<>();
        ApproveContactItemCY approveContactItemCY = new ApproveContactItemCY("最近选择的审批人");
       // mCurrentGroupList must not be null here. Every group gets a level-1 item, but the item is
       // attached only when the group has users and its name matches neither of the two
       // common-group literals, whose users are shown in the first section instead.
       for(int i = 0 ; i < mCurrentGroupList.size() ; i++){
           GroupListBean groupListBean = mCurrentGroupList.get(i);
           approveContactItem1 = new ApproveContactItem1(""+groupListBean.getName(),""+groupListBean.getName(),mCurrentGroupList.size());
           if(groupListBean != null && groupListBean.getTeaUser().size() > 0
                   && !TextUtils.equals(groupListBean.getName(),"上级机构常用审批人") && !TextUtils.equals(groupListBean.getName(),"常用审批人")){
               for(int j = 0 ; j < groupListBean.getTeaUser().size() ; j++){
                   TeaUserBean teaUserBean = groupListBean.getTeaUser().get(j);
                   // Each level-2 item copies the id, name, avatar and the bean's selected flag.
                   // Ticks toggled later live on these items, not on the beans, so a rebuild
                   // starts again from the bean flags.
                   approveContactItem21 = new ApproveContactItem2(""+teaUserBean.getUserId(),""+teaUserBean.getName(),""+teaUserBean.getAvatarImg(),teaUserBean.isSelected());
                   approveContactItem1.addSubItem(approveContactItem21);
               }
               approveContactItem0.addSubItem(approveContactItem1);
               }

       }
        if(teaUserCY != null && teaUserCY.size() > 0) {
            //《最近选择的审批人》添加数据
            for(int k = 0 ; k < teaUserCY.size() ; k++){
                TeaUserBean teaUserBean = teaUserCY.get(k);
                approveContactItemCY.addSubItem(new ApproveContactItem2(""+teaUserBean.getUserId(),""+teaUserBean.getName(),""+teaUserBean.getAvatarImg(),teaUserBean.isSelected()));

            }
        }

        // res always holds exactly two top-level entries: the first section, then the tab header.
        res.add(approveContactItemCY);
        res.add( approveContactItem0);


        // A new adapter and layout manager are created on each rebuild, so the listener must be
        // registered again. expandAll opens every level, so users show without tapping.
        approveContactAdapter= new ApproveContactAdapter(res);
        approveContactAdapter.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(approveContactAdapter);
        approveContactAdapter.expandAll();
        LinearLayoutManager manager=new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(manager);


     }

    /**
     * Genus counterpart of updataAdapter. Only tab 0 has content, built from groupListS and
     * teaUserSCY. Tabs 1 and 2 show a toast naming the tab and leave res empty, which clears the
     * list.
     */
    private void updataAdapter1(){
        res = new ArrayList<>();
        if(mCurrentItem == 0){
            mCurrentGroupList = groupListS;
            approveContactItem0 = new ApproveContactItem0(""+audit_item1_tv.getText());
            ApproveContactItemCY approveContactItemCY = new ApproveContactItemCY("最近选择的审批人");
            for(int i = 0 ; i < mCurrentGroupList.size() ; i++){
                GroupListBean groupListBean = mCurrentGroupList.get(i);
                approveContactItem1 = new ApproveContactItem1(""+groupListBean.getName(),""+groupListBean.getName(),mCurrentGroupList.size());
                // Unlike updataAdapter, this skips a group whose user list is null instead of
                // reading its size.
                if(groupListBean.getTeaUser() != null && groupListBean.getTeaUser().size() > 0
                        && !TextUtils.equals(groupListBean.getName(),"上级机构常用审批人") && !TextUtils.equals(groupListBean.getName(),"常用审批人")){
                    for(int j = 0 ; j < groupListBean.getTeaUser().size() ; j++){
                        TeaUserBean teaUserBean = groupListBean.getTeaUser().get(j);
                        approveContactItem21 = new ApproveContactItem2(""+teaUserBean.getUserId(),""+teaUserBean.getName(),""+teaUserBean.getAvatarImg(),teaUserBean.isSelected());
                        approveContactItem1.addSubItem(approveContactItem21);
                    }
                    approveContactItem0.addSubItem(approveContactItem1);
                }

            }
            if(teaUserSCY != null && teaUserSCY.size() > 0) {
                //《最近选择的审批人》添加数据
                for(int k = 0 ; k < teaUserSCY.size() ; k++){
                    TeaUserBean teaUserBean = teaUserSCY.get(k);
                    approveContactItemCY.addSubItem(new ApproveContactItem2(""+teaUserBean.getUserId(),""+teaUserBean.getName(),""+teaUserBean.getAvatarImg(),teaUserBean.isSelected()));

                }
            }

            res.add(approveContactItemCY);
            res.add( approveContactItem0);
        }else if(mCurrentItem == 1){
            ToastUtils.show("当前暂未设置"+audit_item2_tv.getText());
        }else if(mCurrentItem == 2){
            ToastUtils.show("当前暂未设置"+audit_item3_tv.getText());
        }

        // Runs for every tab, so even the empty case replaces the previous adapter.
        approveContactAdapter= new ApproveContactAdapter(res);
        approveContactAdapter.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(approveContactAdapter);
        approveContactAdapter.expandAll();
        LinearLayoutManager manager=new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(manager);


    }


    /**
     * Posts an empty parameter set through ApiClient. The handler below runs when the response
     * arrives.
     */
    private void initData() {
        RequestParams requestParams = new RequestParams();
        ApiClient.getAuditUser(this, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Status is compared as a string. "201" shows a toast and still parses the
                // response, "200" parses silently, and any other value shows an error toast and
                // returns without parsing.
                String status = response.optString("Status");
                Debug.e("response", response.toString());
                if ("201".equals(status)) {
                    Toast.makeText(context, "暂无审批人", Toast.LENGTH_LONG).show();
                } else if ("200".equals(status)) {

                } else {
                    Toast.makeText(context, "获取数据出错,请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                initRecyclerData(response);
            }
        });
    }



    /**
     * Closes without calling setResult, so the caller receives Activity's default cancelled
     * result.
     */
    public void onBack() {
        finish();
    }

    /**
     * Scans the top-level entries of res for ticked type-2 items and joins their ids and names
     * with commas. For example, ids "12" and "34" give "12,34". With nothing ticked, both extras
     * are empty strings.
     */
    public void onOk() {
        Intent intent = new Intent();
        String userIdUpdata = "";
        String userNameUpdata = "";
        // The null check lets OK work before any tree has been built, giving empty extras.
        for(int i = 0 ; res != null && i < res.size() ; i++){

            if(res.get(i).getItemType() == 2){
                ApproveContactItem2 item = (ApproveContactItem2) res.get(i);
                if(item.isSelecter){
                    userIdUpdata += (TextUtils.isEmpty(userIdUpdata) ? "" : ",") + item.chaildid;
                    userNameUpdata += (TextUtils.isEmpty(userNameUpdata) ? "" : ",") + item.chaildname;
                }
            }
        }
        Debug.e("userIduserName",userIdUpdata+"          "+userNameUpdata);
        // Ids and names are concatenated here with no separator between the two strings.
        ToastUtils.show(userIdUpdata+userNameUpdata);

        intent.putExtra("userId", userIdUpdata);
        intent.putExtra("userName", userNameUpdata);
        // finish follows setResult, so the caller's onActivityResult receives this intent under
        // SELECT_USER.
        setResult(SELECT_USER, intent);
        finish();
    }

    /**
     * Row and checkbox clicks share one case. On the row, findViewById finds the checkbox child.
     * On the checkbox itself it returns that same view, because View.findViewById matches its own
     * id first.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.approve_contact_item2_ll:
            case R.id.is_select_iv:
                ImageView isSelectIv= (ImageView) view.findViewById(R.id.is_select_iv);
                MultiItemEntity reses= (MultiItemEntity) adapter.getItem(position);
                // Only level-2 items toggle: isSelecter flips and the icon is swapped at once. For
                // other item types nothing changes, but notifyDataSetChanged still rebinds all
                // rows.
                if (reses.getItemType()==2){
                ApproveContactItem2 itemP2= (ApproveContactItem2) reses;
                if (itemP2.isSelecter){
                    itemP2.isSelecter=false;
                    isSelectIv.setImageResource(R.drawable.notice_checkoff);
                }else {
                    itemP2.isSelecter=true;
                    isSelectIv.setImageResource(R.drawable.notice_checkon);

                }
                }
                approveContactAdapter.notifyDataSetChanged();
                break;
        }
    }
}
