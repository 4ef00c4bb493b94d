/*
 * Lets the user pick message receivers across sub-organizations. It loads the sub-organization
 * list into a horizontal strip, then loads the receivers of the selected one and shows them as a
 * tickable tree: groups, then subgroups, then members, with a separate two-level personal group.
 * Each organization's receiver data, with its tick flags, is stored as JSON in an org-id map. That
 * copy is restored when the organization is loaded again and rewritten after every tick. A tap
 * updates the tree beans, the working id lists and the stored bean together, then fixes parent
 * ticks by walking upward through the adapter rows. Complete turns every cached organization into
 * "orgId|id,id" strings and a member count for the caller's Bundle.
 */
package com.solderio.home.fragment.receiverjigou;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ApproveContactGroupAdapterNew;
import com.solderio.home.adapter.ApproveContactGroupItem0New;
import com.solderio.home.adapter.ApproveContactGroupItem1New;
import com.solderio.home.adapter.ApproveContactGroupItem2New;
import com.solderio.home.adapter.ApproveContactGroupItem42New;
import com.solderio.home.adapter.ApproveContactGroupItem4New;
import com.solderio.home.adapter.JiGouListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.AppendSubOrgForMessageBean;
import com.solderio.home.bean.OrgReceiverBean;
import com.solderio.home.bean.ReceiverNewBean;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.RemoveDataUtil;
import com.solderio.home.tools.SerializableMap;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own child-click listener, so every tick view in the receiver tree goes through
 * onItemChildClick. The hosting activity's intent must carry the previous selection extras that
 * decodeIntent reads.
 */
public class ReceiverXiaShuJiGouFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Horizontal strip of sub-organizations, bound by ButterKnife in onCreateView. Its adapter is
     * only created once the organization list response arrives.
     */
    @InjectView(R.id.jigou_rv)
    public RecyclerView jigou_rv;

    /**
     * Created again on every successful organization-list response. It wraps dataJigou directly,
     * so selector flags changed on those beans show after notifyDataSetChanged.
     */
    private JiGouListAdapter jiGouListAdapter;
    /**
     * Adapter for the receiver tree, created once over res. updataAdapter refills res and notifies
     * this adapter instead of building a new one.
     */
    private ApproveContactGroupAdapterNew mApproveContactGroupAdapterNew;
    /**
     * These lists and the title bean belong to the organization currently shown and are taken from
     * mOrgReceiverBean in the receiver handler. ZeroDate reads them to build the tree, and
     * deleteSelectorUserId reads them to find the members of a group.
     */
    private List<OrgReceiverBean.VirtuallistBean> mVirtuallist;
    private OrgReceiverBean.DataBean mData;
    private List<OrgReceiverBean.UsersBean> mUsers;
    private List<OrgReceiverBean.PostlistBean> mPostlist;
    private List<OrgReceiverBean.DataBean.AppendUserListBean> mAppendUserList;
    private ReceiverNewBean receiverNewBean;
    /**
     * Vertical list showing the flattened receiver tree held in res.
     */
    @InjectView(R.id.approval_people_rv)
    public RecyclerView approval_people_rv;
    private Activity mContext;
    /**
     * Display models that ZeroDate rebuilds on each receiver load. The list of
     * ReceiverNewBeanToal2 holds the two-level personal group; the list of ReceiverNewBeanToal
     * holds the three-level role, temporary and post groups. updataAdapter turns both into adapter
     * items.
     */
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    /**
     * Working selection for the shown organization: temporary group, member, post and role ids.
     * addSelectorData and removeSelectorData add and remove ids here. Item1SetTag, Item1SetTag2
     * and Item2SetTag read these lists when the tree is rebuilt.
     */
    private ArrayList<Integer> mVirtualIdList;
    private ArrayList<Integer> mStudentIdList;
    private ArrayList<Integer> mPostIdList;
    private ArrayList<Integer> mRoleIdList;
    /**
     * Group titles. ZeroDate builds a group only when its title here is non-null and non-empty.
     */
    private OrgReceiverBean.DataBean.ShownamesBean mShownames;
    /**
     * Flattened adapter rows, shared by reference with mApproveContactGroupAdapterNew. It must be
     * cleared and refilled rather than reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<MultiItemEntity> res;
    /**
     * Holds AllRole, AllVirtual and AllDuty, each at most once, for groups ticked as a whole. It
     * is only changed through addSelectorAllGroupName and removeSelectorAllGroupName.
     */
    private ArrayList<String> AllGroupNames;
    private String mStudentIdListNum;

    /**
     * Gives every collection an empty value so later code can call size() and add() before any
     * data arrives. mOrgId starts at -1 until a receiver response sets it. decodeIntent, run in
     * onCreateView, then replaces the four Org*Ids lists and mJiGouSelector with the intent's
     * values.
     */
    public ReceiverXiaShuJiGouFragment(){
        dataJigou = new ArrayList<>();
        OrgRoleIds= new ArrayList<>();
        OrgDutyIds= new ArrayList<>();
        OrgVirtualIdIds= new ArrayList<>();
        OrgUserIds= new ArrayList<>();
        mOrgReceiverBean= new OrgReceiverBean();
        mAppendUserList= new ArrayList<>();
        mVirtualIdList= new ArrayList<>();
        mStudentIdList= new ArrayList<>();
        mPostIdList= new ArrayList<>();
        mRoleIdList= new ArrayList<>();
        res= new ArrayList<>();
        AllGroupNames= new ArrayList<>();
        mJiGouSelector= new HashMap<>();
        mOrgId=-1;
        OrgUserIdsNum=0;
    }

    /**
     * Cache from organization id to the JSON of its OrgReceiverBean, tick flags included. It is
     * seeded from the intent's OrgMap and written by changeOrg after each tap. The receiver
     * handler reads it when an organization loads, and Complete encodes every entry.
     */
    private HashMap<Integer ,String> mJiGouSelector;
    /**
     * Backs jiGouListAdapter. The first entry of a response gets selector true, and a click sets
     * it on the clicked entry and clears it on all the others.
     */
    private List<AppendSubOrgForMessageBean.DataBean> dataJigou;//机构
    /**
     * Set to the first organization when the list loads, and to the clicked one afterwards.
     * changeOrg uses its org id as the cache key, so it must be set before any tick is tapped.
     */
    private AppendSubOrgForMessageBean.DataBean mJigouDataBean;//一个机构数据
    /**
     * The bean whose flags setmJigouDataBeanSelector edits and changeOrg serialises. The receiver
     * handler swaps in the cached copy when the cache holds one for the loaded org.
     */
    private OrgReceiverBean mOrgReceiverBean;//结构体对象
    /**
     * Result lists whose entries have the form "orgId|id1,id2". Each list gets one entry per
     * organization that has ids of that kind. Complete clears and refills all four before putting
     * them in the Bundle.
     */
    private ArrayList<String> OrgRoleIds;
    private ArrayList<String> OrgDutyIds;
    private ArrayList<String> OrgVirtualIdIds;
    private ArrayList<String> OrgUserIds;
    /**
     * Member total from the last changeOrgComplete call, or the intent's value until Complete
     * runs.
     */
    private int OrgUserIdsNum;

    /**
     * decodeIntent must run before iniData, because the receiver handler reads mJiGouSelector.
     * iniData runs last, once both lists and the tree adapter exist, because its responses fill
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.activity_sender_xiashujigou, container, false);
        ButterKnife.inject(this, mView);
        mContext = getActivity();
        // Replaces the constructor's empty lists and map with the intent's values.
        decodeIntent();
        // 设置列表属性
        LinearLayoutManager TempLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation makes the organization list a strip. The receiver tree below
        // keeps the default vertical manager.
        TempLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        jigou_rv.setLayoutManager(TempLayoutManager);
        //设置列表属性
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        approval_people_rv.setLayoutManager(linearLayoutManager);
        // The adapter is bound to res, which is still empty here. Rows appear once the receiver
        // response runs updataAdapter.
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        // The row tick views report to onItemChildClick on this fragment.
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_rv.setAdapter(mApproveContactGroupAdapterNew);

        // Starts the organization-list request. Everything after it happens in the two handlers.
        iniData();
        return mView;
    }
    //获取下属机构列表
    public void iniData(){
        // initHandler must run first. handlerJiGou is passed to the request below, and handler is
        // used as soon as the organization list arrives.
        initHandler();
        HashMap<String,String> mHashMap =  new HashMap<>();
        mHashMap.put("AccessToken", ""+AppContext.appContext.getProperty("token"));
        // The sub-organization list comes back as JSON text through handlerJiGou.
        ApiClientNew.okHttpGetBuildOld(mContext, URLs.APPENDSUBORGFORMESSAGE,handlerJiGou,null,mHashMap,null);

    }
    //读取Intent数据
    public void decodeIntent() {
        // Reads the selection carried in from the previous screen. getStringArrayListExtra and
        // getSerializableExtra return null for a missing key, so the caller must supply every
        // extra: Complete calls clear() on the lists, and the receiver handler iterates the map.
        Intent intent = getActivity().getIntent();
        OrgRoleIds = intent.getStringArrayListExtra("OrgRoleIds");
        OrgDutyIds = intent.getStringArrayListExtra("OrgDutyIds");
        OrgVirtualIdIds = intent.getStringArrayListExtra("OrgVirtualIdIds");
        OrgUserIds = intent.getStringArrayListExtra("OrgUserIds");
        // Defaults to 0 when the caller sends no count.
        OrgUserIdsNum = intent.getIntExtra("OrgUserIdsNum",0);
        // Unchecked cast. OrgMap must map Integer org ids to OrgReceiverBean JSON strings, the
        // shape changeOrg writes and changeOrgComplete parses.
        mJiGouSelector = (HashMap<Integer, String>) intent.getSerializableExtra("OrgMap");
    }

    /**
     * handler receives one organization's receivers as a parsed OrgReceiverBean. handlerJiGou
     * receives the organization list as JSON text.
     */
    private AppHandler handler;
    private AppHandler handlerJiGou;
    /**
     * Org id of the last receiver response, used as the key to look up its cached copy.
     */
    private int mOrgId;

    //初始化请求回调
    private void initHandler() {
        // Both handlers are created together before any request is sent. So handler already exists
        // when the organization-list response issues the first receiver request.
        handlerJiGou = new AppHandler(mContext){
            @Override
            public void dispatchMessage(Message msg) {
                switch(msg.what)
                {
                    //成功获取数据
                    case 269484032:
                        // msg.obj is converted to text and parsed. For a response listing
                        // organizations A and B, A gets selector true, becomes mJigouDataBean, and
                        // its receivers are requested through handler.
                        AppendSubOrgForMessageBean appendSubOrgForMessageBean = JsonUtil.json2Bean(msg.obj+"", AppendSubOrgForMessageBean.class);
                        dataJigou.addAll(appendSubOrgForMessageBean.getData());
                        // With an empty response no organization is selected. mJigouDataBean then
                        // stays null and no receiver request is made.
                        if(dataJigou.size()>0){
                            dataJigou.get(0).setSelector(true);
                            mJigouDataBean = dataJigou.get(0);
                            ApiClient.AppendSubOrgUsersForMessage(AppContext.appContext,handler, mJigouDataBean.getOrgId());
                        }
                        // The strip adapter is built even for an empty list, so the item-click
                        // listener is always attached after a successful response.
                        jiGouListAdapter = new JiGouListAdapter(dataJigou);
                        jigou_rv.setAdapter(jiGouListAdapter);
                        jiGouListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The clicked organization becomes the cache key used by
                                // changeOrg. Its receivers are then loaded again, and the handler
                                // restores any ticks cached for it.
                                mJigouDataBean = dataJigou.get(position);
                                ToastUitl.showShort("选择机构："+mJigouDataBean.getOrgName());
                                for (int i = 0; i < dataJigou.size(); i++) {
                                    if(i==position){
                                        dataJigou.get(i).setSelector(true);
                                        // The request sits inside the loop but only runs for the
                                        // clicked index, so each click fetches once.
                                        ApiClient.AppendSubOrgUsersForMessage(AppContext.appContext,handler, mJigouDataBean.getOrgId());
                                    }else{
                                        dataJigou.get(i).setSelector(false);
                                    }
                                }
                                // Redraws the strip so the selector flags changed in the loop are
                                // shown.
                                jiGouListAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case 269484033:
                        // A failed organization-list request only shows a toast. No receivers are
                        // requested.
                        ToastUitl.showShort("获取机构信息失败");
                        break;
                }
            }
        };
        // Receiver handler. On success it chooses between the fresh and the cached bean, then
        // rebuilds the models and the adapter rows. On failure it leaves the current tree and res
        // untouched.
        handler = new AppHandler(this.mContext) {
            public void dispatchMessage(Message msg) {
                switch(msg.what) {
                    case 269484032:
                        res.clear();
                        // Unlike the organization list, this response arrives already parsed into
                        // an OrgReceiverBean.
                        mOrgReceiverBean = (OrgReceiverBean)msg.obj;
                        mOrgId = mOrgReceiverBean.getOrgId();
                        boolean mOrgIdSelector = false;
                        // The key scan works as a containsKey check on the cache.
                        for (int key : mJiGouSelector.keySet()) {
                            if(key==mOrgId){
                                mOrgIdSelector = true;
                            }
                        }
                        if(mOrgIdSelector){//这个机构的内容有缓存
                            // The cached JSON replaces the fresh response completely. Ticks made
                            // before switching away come back, and the cached lists are shown
                            // instead of the ones just received.
                            String mOrgString = mJiGouSelector.get(mOrgId);
                            mOrgReceiverBean = JsonUtil.json2Bean(mOrgString, OrgReceiverBean.class);
                        }

                        //读取数据
                        mData = mOrgReceiverBean.getData();
                        // All of these come from the chosen bean. So the selector flags ZeroDate
                        // writes end up in the bean that changeOrg serialises.
                        mAppendUserList = mData.getAppendUserList();
                        mPostlist = mData.getPostlist();
                        mUsers = mData.getUsers();
                        mVirtuallist = mData.getVirtuallist();
                        mShownames = mData.getShownames();
                        // ZeroDate must run before updataAdapter, which only reads the lists
                        // ZeroDate builds.
                        ZeroDate();
                        // Rebuilds res and notifies the tree adapter.
                        updataAdapter();
                        break;
                    case 269484033://获取数据失败
                        // Only a toast is shown. res and the previous tree stay as they were.
                        ToastUtils.show(mContext,R.string.get_data_fail);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

    }

    /**
     * Flattens the models into res. Each personal group becomes an ApproveContactGroupItem4New
     * with one ApproveContactGroupItem42New per entry. Each other group becomes an
     * ApproveContactGroupItem0New holding ApproveContactGroupItem1New subgroups, which hold
     * ApproveContactGroupItem2New members. Children are added in list order, so getSubItem(i) in
     * onItemChildClick lines up with index i of the bean lists.
     */
    private void updataAdapter() {
        res.clear();
        // Personal groups are added before all other groups. setParentSelector relies on this when
        // it walks upward from a personal entry.
        if(mReceiverNewBeanToals2 !=null && mReceiverNewBeanToals2.size()>0){
            for (int j = 0; j < mReceiverNewBeanToals2.size(); j++) {
                ReceiverNewBeanToal2 receiverNewBeanToal = mReceiverNewBeanToals2.get(j);
                String itemName = receiverNewBeanToal.getItemName();
                ApproveContactGroupItem4New acgroup = new ApproveContactGroupItem4New(receiverNewBeanToal);
                //设置对象组合
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                if(receiverNewBeanItem1List!=null && receiverNewBeanItem1List.size()>0){
                    //设置父类个数
                    for (int l = 0; l < receiverNewBeanItem1List.size(); l++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem1 = receiverNewBeanItem1List.get(l);
                        acgroup.addSubItem(new ApproveContactGroupItem42New(receiverNewBeanItem1));
                    }
                }
                res.add(acgroup);

            }
        }
        // Groups and their subgroups follow the personal groups in the order ZeroDate built them:
        // roles, temporary groups, posts.
        if(mReceiverNewBeanToals !=null && mReceiverNewBeanToals.size()>0){
            for (int j = 0; j < mReceiverNewBeanToals.size(); j++) {
                ReceiverNewBeanToal receiverNewBeanToal = mReceiverNewBeanToals.get(j);
                String itemTag = receiverNewBeanToal.getItemTag();
                if(TextUtils.equals("mApprover",itemTag)){//设置审批人待确认

                }else{//设置其他项
                    ApproveContactGroupItem0New acgroup = new ApproveContactGroupItem0New(receiverNewBeanToal);
                    //设置对象组合
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                    if(receiverNewBeanItem1List!=null && receiverNewBeanItem1List.size()>0){
                        //设置父类个数
                        for (int l = 0; l < receiverNewBeanItem1List.size(); l++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = receiverNewBeanItem1List.get(l);
                            ApproveContactGroupItem1New approveContactGroupItem1New = new ApproveContactGroupItem1New(receiverNewBeanItem1);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = receiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if(receiverNewBeanItem2List!=null && receiverNewBeanItem2List.size()>0){
                                for (int k = 0; k < receiverNewBeanItem2List.size(); k++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = receiverNewBeanItem2List.get(k);
                                    approveContactGroupItem1New.addSubItem(new ApproveContactGroupItem2New(receiverNewBeanItem2));
                                }
                            }
                            //添加多级列表
                            acgroup.addSubItem(approveContactGroupItem1New);
                        }
                    }
                    res.add(acgroup);
                }
            }
        }
        if(mApproveContactGroupAdapterNew !=null){
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }
    }

    /**
     * Builds the display models from the current organization's lists, in this order: personal
     * group, role users, temporary groups, posts. Each group is built only when its title is
     * present. Member ticks come from the beans. A subgroup is ticked when all its members are,
     * and a group when all its subgroups are. A last pass stamps position tags and recomputes
     * those flags.
     */
    private void ZeroDate() {//整合时前端计算的逻辑方法
        // Both lists are replaced on every call, so models from the previous organization are
        // dropped before the new ones are built.
        mReceiverNewBeanToals = new ArrayList<>();//两级列表
        mReceiverNewBeanToals2 = new ArrayList<>();//一级列表
        /***************************************** 个人组  开始*******************************************/
        if(mShownames.getAppendUserList() !=null && !TextUtils.equals(mShownames.getAppendUserList(),"")){
            // The personal-group header gets id -1 and the fixed tags below. onItemChildClick
            // passes exactly these values to the helpers when the header is tapped. If there are
            // no appended users, the header is still built, with an empty entry list.
            ReceiverNewBeanToal2 receiverNewBeanToal2 = new ReceiverNewBeanToal2();
            receiverNewBeanToal2.setItemName(mShownames.getAppendUserList());//标题
            receiverNewBeanToal2.setItemIsSelector(false);
            receiverNewBeanToal2.setItemExpand(true);
            receiverNewBeanToal2.setAvatarImg("");
            // No working list holds -1 for the header. The header's own tick is recomputed from
            // its entries in setParentSelector.
            receiverNewBeanToal2.setItemID(-1);
            receiverNewBeanToal2.setItemIDTag("");
            receiverNewBeanToal2.setItemParent0Tag("mAppendUserList");
            if(mAppendUserList !=null && mAppendUserList.size()>0){
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = new ArrayList<>();
                for (int i = 0; i < mAppendUserList.size(); i++) {
                    OrgReceiverBean.DataBean.AppendUserListBean appendUserListBean = mAppendUserList.get(i);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    //设置数据
                    receiverNewBeanItem1.setAvatarImg(""+appendUserListBean.getAvatarImg());//用户头像
                    receiverNewBeanItem1.setItemName(appendUserListBean.getName());//用户名称
                    receiverNewBeanItem1.setItemID(appendUserListBean.getId());//用户ID
                    // The group name picks the tag that the tap code later passes on. persons
                    // gives studentId, post gives postId, virtual gives virtualId and role gives
                    // RoleId. AllDuty, AllVirtual and AllRole give mPostlist, mVirtuallist and
                    // mUsers, which addSelectorAllGroupName maps back to those names. Any other
                    // name is treated as a member.
                    String appendUserListBeanGroupName = appendUserListBean.getGroupName();//个人组  "persons", "post", "virtual", "role"
                    receiverNewBeanItem1.setPersonCount(appendUserListBean.getPersonCount());
                    if(TextUtils.equals("persons",appendUserListBeanGroupName)){
                        receiverNewBeanItem1.setItemIDTag("studentId");
                    }else if(TextUtils.equals("post",appendUserListBeanGroupName)){
                        receiverNewBeanItem1.setItemIDTag("postId");
                    }else if(TextUtils.equals("virtual",appendUserListBeanGroupName)){
                        receiverNewBeanItem1.setItemIDTag("virtualId");
                    }else if(TextUtils.equals("role",appendUserListBeanGroupName)){
                        receiverNewBeanItem1.setItemIDTag("RoleId");
                    }else if(TextUtils.equals("AllDuty",appendUserListBeanGroupName)){
                        receiverNewBeanItem1.setItemIDTag("mPostlist");
                    }else if(TextUtils.equals("AllVirtual",appendUserListBeanGroupName)){
                        receiverNewBeanItem1.setItemIDTag("mVirtuallist");
                    }else if(TextUtils.equals("AllRole",appendUserListBeanGroupName)){
                        receiverNewBeanItem1.setItemIDTag("mUsers");
                    }else{
                        receiverNewBeanItem1.setItemIDTag("studentId");
                    }
                    // Item1SetTag2 gets the raw group name, not the tag, and sets the tick from
                    // the matching working list. For the All* names none of its branches match, so
                    // the entry's tick is not set there.
                    Item1SetTag2(receiverNewBeanItem1,appendUserListBeanGroupName);
                    receiverNewBeanItem1.setItemExpand(true);
                    receiverNewBeanItem1.setItemParent0Tag("mAppendUserList");
                    receiverNewBeanItem1List.add(receiverNewBeanItem1);
                }

                // Entries keep the order of mAppendUserList, which is the order updataAdapter adds
                // them as children.
                receiverNewBeanToal2.setReceiverNewBeanItem1List(receiverNewBeanItem1List);
            }else{
                //添加空数据
                receiverNewBeanToal2.setReceiverNewBeanItem1List(new ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1>());
            }
            mReceiverNewBeanToals2.add(receiverNewBeanToal2);

        }
        /***************************************** 个人组  结束*******************************************/
        /***************************************** 普通用户组  开始*******************************************/
        if(mShownames.getUsers() !=null && !TextUtils.equals(mShownames.getUsers(),"")){
            // Role users group. Each subgroup is one role, with the role id as its id and the tag
            // RoleId. Its members carry user ids tagged studentId.
            ReceiverNewBeanToal receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemName(mShownames.getUsers());//标题
            // The group tag names its source list. The tag pass uses it to build position tags,
            // and addSelectorAllGroupName maps it to AllRole.
            receiverNewBeanToal.setItemTag("mUsers");
            //先判断是否列表循环加数据
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = new ArrayList<>();
            boolean ReceiverNewBeanToalSelector = true;
            if(mUsers !=null && mUsers.size()>0){//列表循环加数据

                for (int i = 0; i < mUsers.size(); i++) {
                    OrgReceiverBean.UsersBean usersBean = mUsers.get(i);
                    //设置对象
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    receiverNewBeanItem1.setItemName(usersBean.getName());
                    // The subgroup id is the role id. So addSelectorData with RoleId ticks every
                    // UsersBean with that role id in the stored bean.
                    receiverNewBeanItem1.setItemID(usersBean.getRoleId());
                    receiverNewBeanItem1.setItemIDTag("RoleId");
                    List<OrgReceiverBean.UsersBean.ListBean> list = usersBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = new ArrayList<>();
                    // Example: a role whose members are ticked, ticked and unticked ends with this
                    // flag false. A role with no members keeps true.
                    boolean ReceiverNewBeanSelector = true;
                    if(list!=null && list.size()>0){
                        //列表
                        for (int j = 0; j < list.size(); j++) {
                            //设置数据
                            OrgReceiverBean.UsersBean.ListBean listBean = list.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            receiverNewBeanItem2.setItemName(listBean.getName());
                            receiverNewBeanItem2.setItemID(listBean.getId());
                            receiverNewBeanItem2.setItemIsSelector(listBean.isSelector());
                            if(!listBean.isSelector()){
                                ReceiverNewBeanSelector = false;
                            }
                            receiverNewBeanItem2.setAvatarImg(listBean.getAvatarImg());
                            receiverNewBeanItem2.setItemIDTag("studentId");
                            //添加到List
                            receiverNewBeanItem2List.add(receiverNewBeanItem2);
                        }

                    }
                    // The derived flag is also written into usersBean. encodeReceiver then counts
                    // the role as selected once changeOrg stores this bean.
                    usersBean.setSelector(ReceiverNewBeanSelector);
                    receiverNewBeanItem1.setItemIsSelector(usersBean.isSelector());
                    if(!usersBean.isSelector()){
                        ReceiverNewBeanToalSelector = false;
                    }
                    //添加到子List
                    receiverNewBeanItem1.setReceiverNewBeanItem2List(receiverNewBeanItem2List);
                    receiverNewBeanItem1List.add(receiverNewBeanItem1);
                }
            }else{
                // A group with no subgroups is never shown ticked.
                ReceiverNewBeanToalSelector = false;
            }
            // The group is ticked only when every one of its roles is ticked.
            receiverNewBeanToal.setItemIsSelector(ReceiverNewBeanToalSelector);
            //添加到父List
            receiverNewBeanToal.setReceiverNewBeanItem1List(receiverNewBeanItem1List);
            mReceiverNewBeanToals.add(receiverNewBeanToal);//第一组添加完毕
        }
        /***************************************** 普通用户组  结束*******************************************/
        /***************************************** 临时组  开始*******************************************/
        if(mShownames.getVirtuallist() !=null && !TextUtils.equals(mShownames.getVirtuallist(),"")){
            // Temporary groups follow the same rules as roles, but each subgroup uses its own id
            // and the tag virtualId.
            ReceiverNewBeanToal receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemName(mShownames.getVirtuallist());//标题
            receiverNewBeanToal.setItemTag("mVirtuallist");
            //先判断是否列表循环加数据
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = new ArrayList<>();
            boolean ReceiverNewBeanToalSelector = true;
            if(mVirtuallist !=null && mVirtuallist.size()>0){//列表循环加数据

                for (int i = 0; i < mVirtuallist.size(); i++) {
                    OrgReceiverBean.VirtuallistBean virtuallistBean = mVirtuallist.get(i);
                    //设置对象
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    receiverNewBeanItem1.setItemName(virtuallistBean.getName());
                    receiverNewBeanItem1.setItemID(virtuallistBean.getId());
                    receiverNewBeanItem1.setItemIDTag("virtualId");
                    List<OrgReceiverBean.VirtuallistBean.ListBean> list = virtuallistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = new ArrayList<>();
                    boolean ReceiverNewBeanSelector = true;
                    if(list!=null && list.size()>0){
                        //列表
                        for (int j = 0; j < list.size(); j++) {
                            //设置数据
                            OrgReceiverBean.VirtuallistBean.ListBean listBean = list.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            // Temporary and post members are read with getTrueName and getUserId,
                            // unlike role members, which use getName and getId.
                            receiverNewBeanItem2.setItemName(listBean.getTrueName());
                            receiverNewBeanItem2.setItemID(listBean.getUserId());
                            receiverNewBeanItem2.setItemIsSelector(listBean.isSelector());
                            receiverNewBeanItem2.setAvatarImg(listBean.getAvatarImg());
                            receiverNewBeanItem2.setItemIDTag("studentId");
                            //添加到List
                            receiverNewBeanItem2List.add(receiverNewBeanItem2);
                            if(!listBean.isSelector()){
                                ReceiverNewBeanSelector = false;
                            }
                        }

                    }
                    // As with roles, the derived flag is written back into the stored bean, so
                    // encodeReceiver adds this group's id when all its members are ticked.
                    virtuallistBean.setSelector(ReceiverNewBeanSelector);
                    receiverNewBeanItem1.setItemIsSelector(virtuallistBean.isSelector());
                    if(!virtuallistBean.isSelector()){
                        ReceiverNewBeanToalSelector = false;
                    }
                    //添加到子List
                    receiverNewBeanItem1.setReceiverNewBeanItem2List(receiverNewBeanItem2List);
                    receiverNewBeanItem1List.add(receiverNewBeanItem1);
                }
            }else{
                ReceiverNewBeanToalSelector = false;
            }
            receiverNewBeanToal.setItemIsSelector(ReceiverNewBeanToalSelector);
            //添加到父List
            receiverNewBeanToal.setReceiverNewBeanItem1List(receiverNewBeanItem1List);
            mReceiverNewBeanToals.add(receiverNewBeanToal);//第三组添加完毕
        }
        /***************************************** 临时组  结束*******************************************/
        /***************************************** 岗位组  开始*******************************************/
        if(mShownames.getPostlist() !=null && !TextUtils.equals(mShownames.getPostlist(),"")){
            // Posts mirror the temporary groups, with subgroups tagged postId.
            ReceiverNewBeanToal receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemName(mShownames.getPostlist());//标题
            receiverNewBeanToal.setItemTag("mPostlist");
            //先判断是否列表循环加数据
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = new ArrayList<>();
            boolean ReceiverNewBeanToalSelector = true;
            if(mPostlist !=null && mPostlist.size()>0){//列表循环加数据

                for (int i = 0; i < mPostlist.size(); i++) {
                    OrgReceiverBean.PostlistBean postlistBean = mPostlist.get(i);
                    //设置对象
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    receiverNewBeanItem1.setItemName(postlistBean.getName());
                    receiverNewBeanItem1.setItemID(postlistBean.getId());
                    receiverNewBeanItem1.setItemIDTag("postId");
                    List<OrgReceiverBean.PostlistBean.ListBeanX> list = postlistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = new ArrayList<>();
                    boolean ReceiverNewBeanSelector = true;
                    if(list!=null && list.size()>0){
                        //列表
                        for (int j = 0; j < list.size(); j++) {
                            //设置数据
                            OrgReceiverBean.PostlistBean.ListBeanX listBean = list.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            receiverNewBeanItem2.setItemName(listBean.getTrueName());
                            receiverNewBeanItem2.setItemID(listBean.getUserId());
                            receiverNewBeanItem2.setItemIsSelector(listBean.isSelector());
                            receiverNewBeanItem2.setAvatarImg(listBean.getAvatarImg());
                            receiverNewBeanItem2.setItemIDTag("studentId");
                            //添加到List
                            receiverNewBeanItem2List.add(receiverNewBeanItem2);
                            if(!listBean.isSelector()){
                                ReceiverNewBeanSelector = false;
                            }
                        }

                    }
                    postlistBean.setSelector(ReceiverNewBeanSelector);
                    receiverNewBeanItem1.setItemIsSelector(postlistBean.isSelector());
                    if(!postlistBean.isSelector()){
                        ReceiverNewBeanToalSelector = false;
                    }
                    //添加到子List
                    receiverNewBeanItem1.setReceiverNewBeanItem2List(receiverNewBeanItem2List);
                    receiverNewBeanItem1List.add(receiverNewBeanItem1);
                }
            }else{
                ReceiverNewBeanToalSelector = false;
            }
            receiverNewBeanToal.setItemIsSelector(ReceiverNewBeanToalSelector);
            //添加到父List
            receiverNewBeanToal.setReceiverNewBeanItem1List(receiverNewBeanItem1List);
            mReceiverNewBeanToals.add(receiverNewBeanToal);//第四组添加完毕
        }
        /***************************************** 岗位组  结束*******************************************/
        /*****************************************设置Tag  开始******************************************/
        if(mReceiverNewBeanToals !=null && mReceiverNewBeanToals.size()>0){//区域循环加数据
            // Tag pass over the three-level groups. Every group and subgroup is marked expanded
            // and given an empty avatar, and position tags are stamped onto subgroups and members.
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal receiverNewBeanToal = mReceiverNewBeanToals.get(i);
                receiverNewBeanToal.setItemExpand(true);
                receiverNewBeanToal.setAvatarImg("");
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                boolean itemIsSelector = true;
                if(receiverNewBeanItem1List!=null && receiverNewBeanItem1List.size()>0){
                    for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                        receiverNewBeanItem1.setItemExpand(true);
                        receiverNewBeanItem1.setAvatarImg("");
                        // Tags encode the position path. For example, the third member of the
                        // first role is mUsers@0@2, and its subgroup is mUsers@0.
                        receiverNewBeanItem1.setItemTag(receiverNewBeanToal.getItemTag()+"@"+j);
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = receiverNewBeanItem1.getReceiverNewBeanItem2List();
                        // Item1SetTag sets the subgroup tick from the working id lists. The flag
                        // derived from the members below then replaces it. With no members,
                        // itemIsSelector1 stays true, so a subgroup without members ends up
                        // ticked.
                        Item1SetTag(receiverNewBeanItem1,receiverNewBeanItem1.getItemIDTag());
                        boolean itemIsSelector1 = true;
                        if(receiverNewBeanItem2List !=null && receiverNewBeanItem2List.size()>0){
                            receiverNewBeanItem1.setItemIsSelector(true);
                            for (int k = 0; k < receiverNewBeanItem2List.size(); k++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = receiverNewBeanItem2List.get(k);
                                receiverNewBeanItem2.setItemExpand(true);
                                receiverNewBeanItem2.setItemIsSelector(receiverNewBeanItem2.isItemIsSelector());
                                if(!receiverNewBeanItem2.isItemIsSelector()){
                                    itemIsSelector1 = false;
                                }
                                receiverNewBeanItem2.setItemTag(receiverNewBeanToal.getItemTag()+"@"+j+"@"+k);
                            }
                        }
                        // A subgroup's tick here is the AND of its members' ticks.
                        receiverNewBeanItem1.setItemIsSelector(itemIsSelector1);
                        if(!itemIsSelector1){
                            itemIsSelector = false;
                        }
                        // The group flag is rewritten on every iteration, so after the last
                        // subgroup it is the AND of all of them. A group whose list is empty keeps
                        // the flag from the first pass.
                        receiverNewBeanToal.setItemIsSelector(itemIsSelector);
                    }
                }

            }
        }
        /*****************************************设置Tag 结束******************************************/
    }

    /**
     * Ticks a subgroup when its id is in the working list named by its tag (RoleId, postId,
     * virtualId or studentId), and clears it otherwise. Any other tag leaves the tick unchanged.
     */
    private void Item1SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1,String TagID) {
        int itemID = mReceiverNewBeanItem1.getItemID();
            if(TextUtils.equals(TagID,"RoleId")){
                if(hasIdInList(mRoleIdList,itemID)){
                    mReceiverNewBeanItem1.setItemIsSelector(true);
                }else{
                    mReceiverNewBeanItem1.setItemIsSelector(false);
                }
            }else if(TextUtils.equals(TagID,"postId")){
                if(hasIdInList(mPostIdList,itemID)){
                    mReceiverNewBeanItem1.setItemIsSelector(true);
                }else{
                    mReceiverNewBeanItem1.setItemIsSelector(false);
                }
            }else if(TextUtils.equals(TagID,"virtualId")){
                if(hasIdInList(mVirtualIdList,itemID)){
                    mReceiverNewBeanItem1.setItemIsSelector(true);
                }else{
                    mReceiverNewBeanItem1.setItemIsSelector(false);
                }
            }else if(TextUtils.equals(TagID,"studentId")){
                if(hasIdInList(mStudentIdList,itemID)){
                    mReceiverNewBeanItem1.setItemIsSelector(true);
                }else{
                    mReceiverNewBeanItem1.setItemIsSelector(false);
                }
            }
    }

    //获取数据
    public void Complete(Bundle bundle) {
        // Fills the caller's Bundle with the final selection. Only organizations present in
        // mJiGouSelector count: those passed in through the intent, or cached by changeOrg after a
        // tap in this fragment.
        SerializableMap myMap = new SerializableMap();
        myMap.setMap(mJiGouSelector);
        OrgRoleIds.clear();
        OrgDutyIds.clear();
        OrgVirtualIdIds.clear();
        OrgUserIds.clear();
        // The four lists are cleared first, so repeated calls rebuild them from the cache instead
        // of appending. changeOrgComplete refills them as a side effect and returns the summed
        // member count.
        OrgUserIdsNum = changeOrgComplete(mJiGouSelector);
        bundle.putStringArrayList("OrgRoleIds",OrgRoleIds);
        bundle.putStringArrayList("OrgDutyIds",OrgDutyIds);
        bundle.putStringArrayList("OrgVirtualIdIds",OrgVirtualIdIds);
        bundle.putStringArrayList("OrgUserIds",OrgUserIds);
        bundle.putInt("OrgUserIdsNum",OrgUserIdsNum);
        // The map goes back under OrgMap. On the next visit decodeIntent receives it, and every
        // organization touched so far comes back ticked.
        bundle.putSerializable("OrgMap", myMap.getMap());
    }
    //缓存当前机构数据
    public void changeOrg() {
        // Stores the current bean, with its tick flags, as JSON under the selected organization's
        // id, replacing any earlier copy. mJigouDataBean must already be set, which happens once
        // the organization list has loaded with at least one entry.
        mJiGouSelector.put(mJigouDataBean.getOrgId(), JsonUtil.javaBean2Json(mOrgReceiverBean));
    }
    //选择确认时计算
    public int changeOrgComplete(HashMap<Integer,String> changeOrgHashMap) {
        // Each cached organization is parsed back and encoded on its own. The total adds up
        // per-organization member counts, so a person ticked in two organizations counts twice.
        // Strings are appended in HashMap key order. Example: org 7 with members 3 and 5 plus org
        // 9 with member 4 gives 3.
        int ReturnSize = 0;
        for (int key : changeOrgHashMap.keySet()) {
            String mOrgString = changeOrgHashMap.get(key);
            // The cached JSON is the only input. Ticks not yet stored by changeOrg are not seen
            // here.
            OrgReceiverBean orgReceiverBean = JsonUtil.json2Bean(mOrgString, OrgReceiverBean.class);
            OrgReceiverBean.DataBean data = orgReceiverBean.getData();
            int receiverSize = encodeReceiver(key,data);
            ReturnSize += receiverSize;
        }
        return ReturnSize;
    }
    //记录过选中的OrgUserIds
    private void encodeReceiver(int changeOrg) {

        // Encodes the working id lists of one organization. For org 7 with members 3 and 5, the
        // string grows from "7|" to "7|3," to "7|3,5,", and the last character is cut to give
        // "7|3,5", which goes into OrgUserIds.
        String studentIdStrTemp = changeOrg+"|";

        //studentId
        for (int i = 0; i < mStudentIdList.size(); i++) {
            String id = String.valueOf(mStudentIdList.get(i));
            studentIdStrTemp += id+",";
        }
        // A kind with no ids adds nothing. That is why a result list can hold fewer entries than
        // there are organizations.
        if(mStudentIdList.size()>0){
            String studentIdStr = studentIdStrTemp.substring(0, studentIdStrTemp.length() - 1);
            OrgUserIds.add(studentIdStr);
        }

        //postId
        String postIdStrTemp = changeOrg+"|";
        for (int i = 0; i < mPostIdList.size(); i++) {
            String id = String.valueOf(mPostIdList.get(i));
            postIdStrTemp += id+",";
        }
        if(mPostIdList.size()>0){
            String studentIdStr = postIdStrTemp.substring(0, postIdStrTemp.length() - 1);
            OrgDutyIds.add(studentIdStr);
        }

        //virtualId
        String virtualIdStrTemp = changeOrg+"|";
        for (int i = 0; i < mVirtualIdList.size(); i++) {
            String id = String.valueOf(mVirtualIdList.get(i));
            virtualIdStrTemp += id+",";
        }
        if(mVirtualIdList.size()>0){
            String studentIdStr = virtualIdStrTemp.substring(0, virtualIdStrTemp.length() - 1);
            OrgVirtualIdIds.add(studentIdStr);
        }

        //RoleId
        String roleIdStrTemp = changeOrg+"|";
        for (int i = 0; i < mRoleIdList.size(); i++) {
            String id = String.valueOf(mRoleIdList.get(i));
            roleIdStrTemp += id+",";
        }
        if(mRoleIdList.size()>0){
            String studentIdStr = roleIdStrTemp.substring(0, roleIdStrTemp.length() - 1);
            OrgRoleIds.add(studentIdStr);
        }
        //初始化
        mStudentIdList.clear();
        // All four working lists are emptied after encoding, so the next organization starts with
        // no ids.
        mVirtualIdList.clear();
        mRoleIdList.clear();
        mPostIdList.clear();
    }

    //选择确认时计算
    private int encodeReceiver(int key, OrgReceiverBean.DataBean mData) {
        // Selection is read only from the bean's flags. A role, post or temporary group adds its
        // own id when its selector is set. Every ticked member of any of the three adds a member
        // id.
        ArrayList<Integer> mVirtualIdLists = new ArrayList<>();
        ArrayList<Integer> mStudentIdLists = new ArrayList<>();
        ArrayList<Integer> mPostIdLists = new ArrayList<>();
        ArrayList<Integer> mRoleIdLists = new ArrayList<>();

        List<OrgReceiverBean.UsersBean> mUsers = mData.getUsers();
        if(mUsers!= null && mUsers.size()>0){
            for (int i = 0; i < mUsers.size(); i++) {
                OrgReceiverBean.UsersBean usersBean = mUsers.get(i);
                // This flag is set by ZeroDate when all the role's members are ticked, and by
                // setmJigouDataBeanSelector when the role row itself is tapped.
                if(usersBean.isSelector()){//角色
                    mRoleIdLists.add(usersBean.getRoleId());
                }
                List<OrgReceiverBean.UsersBean.ListBean> list = usersBean.getList();
                // The null check sits in the loop condition, so a group without a member list
                // contributes only its own id.
                for (int j = 0; list != null && j < list.size(); j++) {
                    OrgReceiverBean.UsersBean.ListBean listBean = list.get(j);
                    if(listBean.isSelector()){
                        mStudentIdLists.add(listBean.getId());
                    }
                }
            }
        }

        List<OrgReceiverBean.PostlistBean> mPostlist = mData.getPostlist();
        if(mPostlist!= null && mPostlist.size()>0){
            for (int i = 0; i < mPostlist.size(); i++) {
                OrgReceiverBean.PostlistBean postlistBean = mPostlist.get(i);
                if(postlistBean.isSelector()){
                    mPostIdLists.add(postlistBean.getId());
                }
                List<OrgReceiverBean.PostlistBean.ListBeanX> list = postlistBean.getList();
                for (int j = 0; list != null && j < list.size(); j++) {
                    OrgReceiverBean.PostlistBean.ListBeanX listBeanX = list.get(j);
                    if(listBeanX.isSelector()){
                        mStudentIdLists.add(listBeanX.getUserId());
                    }
                }
            }
        }
        List<OrgReceiverBean.VirtuallistBean> mVirtuallists = mData.getVirtuallist();
        if(mVirtuallists!= null && mVirtuallists.size()>0){
            for (int i = 0; i < mVirtuallists.size(); i++) {
                OrgReceiverBean.VirtuallistBean virtuallistBean = mVirtuallists.get(i);
                if(virtuallistBean.isSelector()){
                    mVirtualIdLists.add(virtuallistBean.getId());
                }
                List<OrgReceiverBean.VirtuallistBean.ListBean> list = virtuallistBean.getList();
                for (int j = 0; list != null && j < list.size(); j++) {
                    OrgReceiverBean.VirtuallistBean.ListBean listBean = list.get(j);
                    if(listBean.isSelector()){
                        mStudentIdLists.add(listBean.getUserId());
                    }
                }
            }
        }

        // Member ids are gathered from three sources, so the same person can appear more than once
        // before this step. Only the member list goes through RemoveDataUtil.removeDuplicate.
        ArrayList<Integer> mStudentIdListsTemp = mStudentIdLists;
        mStudentIdLists = RemoveDataUtil.removeDuplicate(mStudentIdListsTemp);


        //studentId
        String studentIdStrTemp = key+"|";
        // Same encoding as the single-argument overload. For example, key 7 with members 3 and 5
        // yields "7|3,5" in OrgUserIds.
        for (int i = 0; i < mStudentIdLists.size(); i++) {
            String id = String.valueOf(mStudentIdLists.get(i));
            studentIdStrTemp += id+",";
        }
        if(mStudentIdLists.size()>0){
            String studentIdStr = studentIdStrTemp.substring(0, studentIdStrTemp.length() - 1);
            OrgUserIds.add(studentIdStr);
        }

        //postId
        String postIdStrTemp = key+"|";
        for (int i = 0; i < mPostIdLists.size(); i++) {
            String id = String.valueOf(mPostIdLists.get(i));
            postIdStrTemp += id+",";
        }
        if(mPostIdLists.size()>0){
            String studentIdStr = postIdStrTemp.substring(0, postIdStrTemp.length() - 1);
            OrgDutyIds.add(studentIdStr);
        }

        //virtualId
        String virtualIdStrTemp = key+"|";
        for (int i = 0; i < mVirtualIdLists.size(); i++) {
            String id = String.valueOf(mVirtualIdLists.get(i));
            virtualIdStrTemp += id+",";
        }
        if(mVirtualIdLists.size()>0){
            String studentIdStr = virtualIdStrTemp.substring(0, virtualIdStrTemp.length() - 1);
            OrgVirtualIdIds.add(studentIdStr);
        }

        //RoleId
        String roleIdStrTemp = key+"|";
        for (int i = 0; i < mRoleIdLists.size(); i++) {
            String id = String.valueOf(mRoleIdLists.get(i));
            roleIdStrTemp += id+",";
        }
        if(mRoleIdLists.size()>0){
            String studentIdStr = roleIdStrTemp.substring(0, roleIdStrTemp.length() - 1);
            OrgRoleIds.add(studentIdStr);
        }
        // Only members are counted. Role, post and temporary group ids do not add to the total.
        return mStudentIdLists.size();
    }

    /**
     * For each ticked role, post or temporary group, asks deleteSelectorUserId to drop that
     * group's members from the working member list, passing the matching tag.
     */
    private void deleteSelectorUserIdInList() {
        if (mRoleIdList != null && mRoleIdList.size() > 0) {
            for (int i = 0; i < mRoleIdList.size(); i++) {
                deleteSelectorUserId(mRoleIdList.get(i),"RoleId");
            }
        }
        if(mPostIdList !=null && mPostIdList.size()>0){
            for (int i = 0; i < mPostIdList.size(); i++) {
                deleteSelectorUserId(mPostIdList.get(i),"postId");
            }
        }
        if(mVirtualIdList !=null && mVirtualIdList.size()>0){
            for (int i = 0; i < mVirtualIdList.size(); i++) {
                deleteSelectorUserId(mVirtualIdList.get(i),"virtualId");
            }
        }

    }

    /**
     * Finds the group with ItemId in the current organization's list chosen by the tag, and
     * removes each of its members' ids from mStudentIdList. Roles are matched by role id, posts
     * and temporary groups by id. Any other tag changes nothing beyond the list passing through
     * RemoveDataUtil.removeDuplicate.
     */
    private void deleteSelectorUserId(int ItemId,String ItemIdString) {
        // The member list is replaced by the returned list before the search, so later removals
        // act on that list.
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);
        //普通用户角色遍历
        if(TextUtils.equals(ItemIdString,"RoleId")){
            if(mUsers !=null && mUsers.size()>0){
                for (int i = 0; i < mUsers.size(); i++) {
                    OrgReceiverBean.UsersBean usersBean = mUsers.get(i);
                    // Role members are matched by getId; post and temporary group members by
                    // getUserId.
                    if(ItemId == usersBean.getRoleId()){
                        List<OrgReceiverBean.UsersBean.ListBean> list = usersBean.getList();
                        if(list!= null && list.size()>0){
                            for (int j = 0; j < list.size(); j++) {
                                OrgReceiverBean.UsersBean.ListBean listBean = list.get(j);
                                int id = listBean.getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    if(mStudentIdList.get(k) == id){
                                        mStudentIdList.remove(k);
                                    }

                                }
                            }
                        }

                    }
                }

            }
        }else if(TextUtils.equals(ItemIdString,"postId")){//个人岗位
            if(mPostlist !=null && mPostlist.size()>0){
                for (int i = 0; i < mPostlist.size(); i++) {
                    OrgReceiverBean.PostlistBean postlistBean = mPostlist.get(i);
                    if(ItemId == postlistBean.getId()){
                        List<OrgReceiverBean.PostlistBean.ListBeanX> list = postlistBean.getList();
                        if(list!= null && list.size()>0){
                            for (int j = 0; j < list.size(); j++) {
                                OrgReceiverBean.PostlistBean.ListBeanX listBeanX = list.get(j);
                                int userId = listBeanX.getUserId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    if(mStudentIdList.get(k) == userId){
                                        mStudentIdList.remove(k);
                                    }

                                }
                            }
                        }

                    }
                }

            }
        }else if(TextUtils.equals(ItemIdString,"virtualId")){//临时组
            if(mVirtuallist !=null && mVirtuallist.size()>0){
                for (int i = 0; i < mVirtuallist.size(); i++) {
                    OrgReceiverBean.VirtuallistBean virtuallistBean = mVirtuallist.get(i);
                    if(ItemId == virtuallistBean.getId()){
                        List<OrgReceiverBean.VirtuallistBean.ListBean> list = virtuallistBean.getList();
                        if(list!= null && list.size()>0){
                            for (int j = 0; j < list.size(); j++) {
                                OrgReceiverBean.VirtuallistBean.ListBean listBean = list.get(j);
                                int userId = listBean.getUserId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    if(mStudentIdList.get(k) == userId){
                                        mStudentIdList.remove(k);
                                    }

                                }
                            }
                        }

                    }
                }

            }
        }
    }


    /**
     * Sets a personal entry's tick from the working list chosen by its raw group name. persons and
     * studentId check the member list; post, virtual and role check their own lists. The studentId
     * branch also stamps the entry's tag. Names with no branch, such as the All* names, leave the
     * tick unchanged.
     */
    private void Item1SetTag2(ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1,String TagID) {
        int itemID = mReceiverNewBeanItem1.getItemID();
        if(TextUtils.equals("persons",TagID)){
            if(hasIdInList(mStudentIdList,itemID)){
                mReceiverNewBeanItem1.setItemIsSelector(true);
            }else{
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        }else if(TextUtils.equals("post",TagID)){
            if(hasIdInList(mPostIdList,itemID)){
                mReceiverNewBeanItem1.setItemIsSelector(true);
            }else{
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        }else if(TextUtils.equals("virtual",TagID)){
            if(hasIdInList(mVirtualIdList,itemID)){
                mReceiverNewBeanItem1.setItemIsSelector(true);
            }else{
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        }else if(TextUtils.equals("role",TagID)){
            if(hasIdInList(mRoleIdList,itemID)){
                mReceiverNewBeanItem1.setItemIsSelector(true);
            }else{
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        }else if(TextUtils.equals("studentId",TagID)){
            mReceiverNewBeanItem1.setItemIDTag("studentId");
            if(hasIdInList(mStudentIdList,itemID)){
                mReceiverNewBeanItem1.setItemIsSelector(true);
            }else{
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        }
    }

    /**
     * Ticks a member when its id is in the working member list, and clears it otherwise.
     */
    private void Item2SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2T) {
        int itemID = mReceiverNewBeanItem2T.getItemID();
            if(hasIdInList(mStudentIdList,itemID)){
                mReceiverNewBeanItem2T.setItemIsSelector(true);
            }else{
                mReceiverNewBeanItem2T.setItemIsSelector(false);
            }
    }

    /**
     * Tells whether the list holds itemID, using List.contains on the boxed value. A null or empty
     * list gives false.
     */
    private boolean hasIdInList(ArrayList<Integer> mStudentIdList,int itemID) {
        if(mStudentIdList == null ||mStudentIdList.size()<=0){
            return false;
        }
        boolean hasIdInList = false;
        for (int i = 0; i < mStudentIdList.size(); i++) {
            hasIdInList = mStudentIdList.contains(itemID);
        }

        return hasIdInList;
    }

    /**
     * Handles taps on the three tick views. It toggles the tapped row and every row below it, in
     * both the display beans and the working selection. It then re-reads the row's new state, lets
     * setParentSelector correct the parents, refreshes the list and caches the organization
     * through changeOrg. Item types follow the classes: 0 group, 1 subgroup, 2 member, 4 personal
     * header, 5 personal entry.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.is_select_iv:
            case R.id.is_select_all_tv:
            case R.id.is_select_all_iv:{
                // The row's type tells which bean it wraps. Each branch flips the current tick, so
                // tapping a ticked row always clears it and its descendants.
                MultiItemEntity mMultiItemEntity = (MultiItemEntity) adapter.getItem(position);
                boolean itemIsSelector = false;
                if(mMultiItemEntity.getItemType() == 0){//选择父级0列表

                    //选择父类
                    ApproveContactGroupItem0New approveContactGroupItem1 = (ApproveContactGroupItem0New) mMultiItemEntity;
                    ReceiverNewBeanToal mReceiverNewBeanToal = approveContactGroupItem1.mReceiverNewBeanToal;
                    String itemTag = mReceiverNewBeanToal.getItemTag();
                    boolean itemIsSelector1 = mReceiverNewBeanToal.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    // Unticking a group removes its All* name. It also removes each subgroup's id
                    // under that subgroup's tag and each member's id under studentId, clearing the
                    // matching flags in the stored bean.
                    if(itemIsSelector1){
                        mReceiverNewBeanToal.setItemIsSelector(false);
                        removeSelectorAllGroupName(itemTag,0);
                        if(receiverNewBeanItem1List !=null && receiverNewBeanItem1List.size()>0){
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                receiverNewBeanItem1.setItemIsSelector(false);
                                removeSelectorData(receiverNewBeanItem1.getItemID(),receiverNewBeanItem1.getItemIDTag(),receiverNewBeanItem1.getItemName());
                                // getSubItem(i) relies on sub-items having been added in the same
                                // order as the bean list, as updataAdapter does.
                                ApproveContactGroupItem1New mApproveContactGroupItem1New = approveContactGroupItem1.getSubItem(i);
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = receiverNewBeanItem1.getReceiverNewBeanItem2List();
                                if(receiverNewBeanItem2List !=null && receiverNewBeanItem2List.size()>0){
                                    for (int j = 0; j < receiverNewBeanItem2List.size(); j++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = receiverNewBeanItem2List.get(j);
                                        receiverNewBeanItem2.setItemIsSelector(false);
                                        removeSelectorData(receiverNewBeanItem2.getItemID(),receiverNewBeanItem2.getItemIDTag(),receiverNewBeanItem2.getItemName());
                                        ApproveContactGroupItem2New mApproveContactGroupItem2New = mApproveContactGroupItem1New.getSubItem(j);
                                        mApproveContactGroupItem2New.mReceiverNewBeanItem2 = receiverNewBeanItem2;

                                    }
                                    mApproveContactGroupItem1New.mReceiverNewBeanItem1 = receiverNewBeanItem1;
                                }
                            }
                            approveContactGroupItem1.mReceiverNewBeanToal = mReceiverNewBeanToal;
                        }
                    }else{
                        // Ticking mirrors the branch above with adds. The null checks only skip
                        // writing a bean back into an item that holds none.
                        addSelectorAllGroupName(itemTag,0);
                        mReceiverNewBeanToal.setItemIsSelector(true);
                        if(receiverNewBeanItem1List !=null && receiverNewBeanItem1List.size()>0){
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                receiverNewBeanItem1.setItemIsSelector(true);
                                addSelectorData(receiverNewBeanItem1.getItemID(),receiverNewBeanItem1.getItemIDTag(),receiverNewBeanItem1.getItemName());
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = receiverNewBeanItem1.getReceiverNewBeanItem2List();
                                ApproveContactGroupItem1New mApproveContactGroupItem1New = approveContactGroupItem1.getSubItem(i);
                                if(receiverNewBeanItem2List !=null && receiverNewBeanItem2List.size()>0){
                                    for (int j = 0; j < receiverNewBeanItem2List.size(); j++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = receiverNewBeanItem2List.get(j);
                                        receiverNewBeanItem2.setItemIsSelector(true);
                                        addSelectorData(receiverNewBeanItem2.getItemID(),receiverNewBeanItem2.getItemIDTag(),receiverNewBeanItem2.getItemName());
                                        ApproveContactGroupItem2New mApproveContactGroupItem2New = mApproveContactGroupItem1New.getSubItem(j);
                                        if(mApproveContactGroupItem2New.mReceiverNewBeanItem2 !=null){
                                            mApproveContactGroupItem2New.mReceiverNewBeanItem2 = receiverNewBeanItem2;
                                        }

                                    }
                                    if(mApproveContactGroupItem1New.mReceiverNewBeanItem1!=null){
                                        mApproveContactGroupItem1New.mReceiverNewBeanItem1 = receiverNewBeanItem1;
                                    }

                                }
                            }
                            if(approveContactGroupItem1.mReceiverNewBeanToal !=null){
                                approveContactGroupItem1.mReceiverNewBeanToal = mReceiverNewBeanToal;
                            }
                        }
                    }
                }else if(mMultiItemEntity.getItemType() == 1){//选择父级1列表
                    //选择父类
                    ApproveContactGroupItem1New approveContactGroupItem1 = (ApproveContactGroupItem1New) mMultiItemEntity;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = approveContactGroupItem1.mReceiverNewBeanItem1;
                    boolean itemIsSelector1 = mReceiverNewBeanItem1.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                    // A subgroup tap changes its own id and all its member ids, but not the group.
                    // setParentSelector fixes the group afterwards.
                    if(itemIsSelector1){
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                        if(receiverNewBeanItem2List !=null && receiverNewBeanItem2List.size()>0){
                            for (int j = 0; j < receiverNewBeanItem2List.size(); j++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = receiverNewBeanItem2List.get(j);
                                receiverNewBeanItem2.setItemIsSelector(false);
                                removeSelectorData(receiverNewBeanItem2.getItemID(),receiverNewBeanItem2.getItemIDTag(),receiverNewBeanItem2.getItemName());
                                ApproveContactGroupItem2New mApproveContactGroupItem2New = approveContactGroupItem1.getSubItem(j);
                                mApproveContactGroupItem2New.mReceiverNewBeanItem2 = receiverNewBeanItem2;

                            }
                            approveContactGroupItem1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                        }
                    }else{
                        mReceiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                        if(receiverNewBeanItem2List !=null && receiverNewBeanItem2List.size()>0){
                            for (int j = 0; j < receiverNewBeanItem2List.size(); j++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = receiverNewBeanItem2List.get(j);
                                receiverNewBeanItem2.setItemIsSelector(true);
                                addSelectorData(receiverNewBeanItem2.getItemID(),receiverNewBeanItem2.getItemIDTag(),receiverNewBeanItem2.getItemName());
                                ApproveContactGroupItem2New mApproveContactGroupItem2New = approveContactGroupItem1.getSubItem(j);
                                mApproveContactGroupItem2New.mReceiverNewBeanItem2 = receiverNewBeanItem2;
                            }
                            approveContactGroupItem1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                        }

                    }
                }else if(mMultiItemEntity.getItemType() == 2){//选择父级2列表
                    //选择父类
                    ApproveContactGroupItem2New approveContactGroupItem1 = (ApproveContactGroupItem2New) mMultiItemEntity;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = approveContactGroupItem1.mReceiverNewBeanItem2;
                    // A single member toggles only its own id under studentId. setParentSelector
                    // then updates its subgroup and group.
                    if(mReceiverNewBeanItem2.isItemIsSelector()){
                        mReceiverNewBeanItem2.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem2.getItemID(),mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName());
                    }else{
                        mReceiverNewBeanItem2.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem2.getItemID(),mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName());
                    }
                    approveContactGroupItem1.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                }else if(mMultiItemEntity.getItemType() == 4){//选择个人组
                    //选择父类
                    ApproveContactGroupItem4New approveContactGroupItem1 = (ApproveContactGroupItem4New) mMultiItemEntity;
                    // The header's tag and its id of -1 come from ZeroDate, and they match none of
                    // the names the helpers test. So for a header tap, only the entries' calls
                    // below change the working lists, the stored bean and AllGroupNames.
                    ReceiverNewBeanToal2 mReceiverNewBeanToal2 = approveContactGroupItem1.mReceiverNewBeanItem;
                    String itemTag = mReceiverNewBeanToal2.getItemIDTag();
                    boolean itemIsSelector1 = mReceiverNewBeanToal2.isItemIsSelector();
                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal2.getReceiverNewBeanItem1List();
                    if(itemIsSelector1){
                        mReceiverNewBeanToal2.setItemIsSelector(false);
                        removeSelectorAllGroupName(itemTag,0);
                        removeSelectorData(mReceiverNewBeanToal2.getItemID(),mReceiverNewBeanToal2.getItemIDTag(),mReceiverNewBeanToal2.getItemName());
                        if(receiverNewBeanItem1List !=null && receiverNewBeanItem1List.size()>0){
                            for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                                receiverNewBeanItem1.setItemIsSelector(false);
                                // Entries made from All* rows carry the tags mUsers, mVirtuallist
                                // or mPostlist, so this also drops AllRole, AllVirtual or AllDuty.
                                // Other entries only change their own id list.
                                removeSelectorAllGroupName(receiverNewBeanItem1.getItemIDTag(),receiverNewBeanItem1.getPersonCount());
                                removeSelectorData(receiverNewBeanItem1.getItemID(),receiverNewBeanItem1.getItemIDTag(),receiverNewBeanItem1.getItemName());
                                ApproveContactGroupItem42New mApproveContactGroupItem42New = approveContactGroupItem1.getSubItem(j);
                                mApproveContactGroupItem42New.mReceiverNewBeanItem1 = receiverNewBeanItem1;

                            }
                            approveContactGroupItem1.mReceiverNewBeanItem = mReceiverNewBeanToal2;


                        }
                    }else{
                        mReceiverNewBeanToal2.setItemIsSelector(true);
                        addSelectorAllGroupName(itemTag,0);
                        removeSelectorData(mReceiverNewBeanToal2.getItemID(),mReceiverNewBeanToal2.getItemIDTag(),mReceiverNewBeanToal2.getItemName());
                        if(receiverNewBeanItem1List !=null && receiverNewBeanItem1List.size()>0){
                            for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                                receiverNewBeanItem1.setItemIsSelector(true);
                                addSelectorAllGroupName(receiverNewBeanItem1.getItemIDTag(),receiverNewBeanItem1.getPersonCount());
                                addSelectorData(receiverNewBeanItem1.getItemID(),receiverNewBeanItem1.getItemIDTag(),receiverNewBeanItem1.getItemName());
                                ApproveContactGroupItem42New mApproveContactGroupItem42New = approveContactGroupItem1.getSubItem(j);
                                mApproveContactGroupItem42New.mReceiverNewBeanItem1 = receiverNewBeanItem1;

                            }
                            approveContactGroupItem1.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                        }

                    }
                }else if(mMultiItemEntity.getItemType() == 5){//选择个人组
                    //选择父类
                    ApproveContactGroupItem42New approveContactGroupItem1 = (ApproveContactGroupItem42New) mMultiItemEntity;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = approveContactGroupItem1.mReceiverNewBeanItem1;
                    // Toggles the entry's id. For entries made from All* rows it also toggles the
                    // matching group name.
                    if(mReceiverNewBeanItem1.isItemIsSelector()){
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                        removeSelectorAllGroupName(mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getPersonCount());
                    }else{
                        mReceiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                        addSelectorAllGroupName(mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getPersonCount());
                    }
                    approveContactGroupItem1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                }
                // The row is read again after the toggle, so itemIsSelector carries its new state
                // into setParentSelector.
                MultiItemEntity mMultiItemEntity2 = (MultiItemEntity) adapter.getItem(position);
                if(mMultiItemEntity2.getItemType() == 0){//选择父级0级

                    //选择父类
                    ApproveContactGroupItem0New approveContactGroupItem1 = (ApproveContactGroupItem0New) mMultiItemEntity2;
                    ReceiverNewBeanToal mReceiverNewBeanToal = approveContactGroupItem1.mReceiverNewBeanToal;
                    String itemTag = mReceiverNewBeanToal.getItemTag();
                    itemIsSelector = mReceiverNewBeanToal.isItemIsSelector();
                }else if(mMultiItemEntity2.getItemType() == 1){//选择父级1
                    //选择父类
                    ApproveContactGroupItem1New approveContactGroupItem1 = (ApproveContactGroupItem1New) mMultiItemEntity2;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = approveContactGroupItem1.mReceiverNewBeanItem1;
                    String itemIDTag = mReceiverNewBeanItem1.getItemIDTag();
                    itemIsSelector = mReceiverNewBeanItem1.isItemIsSelector();
                }else if(mMultiItemEntity2.getItemType() == 2){//选择父级12
                    //选择父类
                    ApproveContactGroupItem2New approveContactGroupItem1 = (ApproveContactGroupItem2New) mMultiItemEntity2;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem1 = approveContactGroupItem1.mReceiverNewBeanItem2;
                    itemIsSelector = mReceiverNewBeanItem1.isItemIsSelector();
                }else if(mMultiItemEntity2.getItemType() == 4){//选择父级个人组0
                    //选择父类
                    ApproveContactGroupItem4New approveContactGroupItem1 = (ApproveContactGroupItem4New) mMultiItemEntity2;
                    ReceiverNewBeanToal2 mReceiverNewBeanToal2 = approveContactGroupItem1.mReceiverNewBeanItem;
                    String itemIDTag = mReceiverNewBeanToal2.getItemIDTag();
                    itemIsSelector = mReceiverNewBeanToal2.isItemIsSelector();
                }else if(mMultiItemEntity2.getItemType() == 5){//选择父级个人组1
                    //选择父类
                    ApproveContactGroupItem42New approveContactGroupItem1 = (ApproveContactGroupItem42New) mMultiItemEntity2;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = approveContactGroupItem1.mReceiverNewBeanItem1;
                    itemIsSelector = mReceiverNewBeanItem1.isItemIsSelector();
                }

                //父集选择回传
                setParentSelector(adapter,position,itemIsSelector,mMultiItemEntity2.getItemType());
                // One refresh after all bean changes, including those setParentSelector made on
                // parent rows.
                if(mApproveContactGroupAdapterNew !=null){
                    mApproveContactGroupAdapterNew.notifyDataSetChanged();
                }
                // Caching after every tap keeps mJiGouSelector current, even if the user switches
                // organization before Complete runs.
                changeOrg();


            }
            break;
        }
    }

    //向上查找父类并更新其选中状态
    private void setParentSelector(BaseQuickAdapter adapter, int position, boolean selected, int itemType) {
        // Walks from the tapped row toward the top, looking only at rows of a lower type than the
        // tapped one. It relies on every parent appearing above its children in the adapter.
        // Ticking recomputes the nearest parent as the AND of its children; unticking clears it.
        // Each path returns at the first group-level parent, so groups further up stay as they
        // are. Tapped groups and personal headers have no branch here.
        boolean childSelect = false;
        int clickItemType = itemType;//点击的选项TYPE
        for (int i = position-1; i >= 0; i--) {
            MultiItemEntity mMultiItemEntity2 = (MultiItemEntity) adapter.getItem(i);
            int itemTypeTemp = mMultiItemEntity2.getItemType();//向上遍历的选项TYPE
            if (itemTypeTemp<clickItemType){
                if(selected){//选中时计算
                    // For a ticked member, only the nearest subgroup above is its parent, so
                    // childSelect makes later subgroups be skipped. Example: a role with members
                    // 11 and 12, where 11 is already ticked and 12 is tapped. The subgroup becomes
                    // ticked, its role id is added, and the walk goes on to the group.
                    if(itemType == 2){
                        if(itemTypeTemp == 1){
                            if(childSelect){
                                continue;
                            }
                            childSelect = true;
                            ApproveContactGroupItem1New approveContactGroupItem1 = (ApproveContactGroupItem1New) mMultiItemEntity2;
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = approveContactGroupItem1.mReceiverNewBeanItem1;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if(receiverNewBeanItem2List != null && receiverNewBeanItem2List.size()>0) {
                                for (int j = 0; j < receiverNewBeanItem2List.size(); j++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = receiverNewBeanItem2List.get(j);
                                    boolean itemIsSelector = receiverNewBeanItem2.isItemIsSelector();
                                    if(!itemIsSelector){
                                        mReceiverNewBeanItem1.setItemIsSelector(false);
                                        approveContactGroupItem1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;//我自己也要改状态
                                        return;
                                    }
                                    // Reached only when no member before the last was unticked.
                                    // The subgroup is then ticked, and its id is added to the
                                    // working list and the stored bean.
                                    if(j == receiverNewBeanItem2List.size()-1){
                                        mReceiverNewBeanItem1.setItemIsSelector(true);
                                        addSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                                        approveContactGroupItem1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;//我自己也要改状态
                                        break;
                                    }
                                }
                            }

                        }else if(itemTypeTemp == 0){
                            // Reached after the subgroup was handled. The group becomes ticked
                            // only if every subgroup now is, and the walk ends either way.
                            ApproveContactGroupItem0New approveContactGroupItem1 = (ApproveContactGroupItem0New) mMultiItemEntity2;
                            ReceiverNewBeanToal mReceiverNewBeanToal = approveContactGroupItem1.mReceiverNewBeanToal;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                            if(receiverNewBeanItem1List !=null && receiverNewBeanItem1List.size()>0){
                                for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                                    if(!receiverNewBeanItem1.isItemIsSelector()){
                                        mReceiverNewBeanToal.setItemIsSelector(false);
                                        approveContactGroupItem1.mReceiverNewBeanToal = mReceiverNewBeanToal;
                                        return;
                                    }
                                    if(j == receiverNewBeanItem1List.size()-1){
                                        mReceiverNewBeanToal.setItemIsSelector(true);
                                        approveContactGroupItem1.mReceiverNewBeanToal = mReceiverNewBeanToal;
                                        return;
                                    }
                                }
                            }
                        }
                    }else if(itemType == 1){
                        // A ticked subgroup recomputes the nearest group above from all of its
                        // subgroups.
                        if(itemTypeTemp == 0){
                            ApproveContactGroupItem0New approveContactGroupItem1 = (ApproveContactGroupItem0New) mMultiItemEntity2;
                            ReceiverNewBeanToal mReceiverNewBeanToal = approveContactGroupItem1.mReceiverNewBeanToal;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                            if(receiverNewBeanItem1List !=null && receiverNewBeanItem1List.size()>0){
                                for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                                    if(!receiverNewBeanItem1.isItemIsSelector()){
                                        mReceiverNewBeanToal.setItemIsSelector(false);
                                        approveContactGroupItem1.mReceiverNewBeanToal = mReceiverNewBeanToal;
                                        return;
                                    }
                                    if(j == receiverNewBeanItem1List.size()-1){
                                        mReceiverNewBeanToal.setItemIsSelector(true);
                                        approveContactGroupItem1.mReceiverNewBeanToal = mReceiverNewBeanToal;
                                        return;
                                    }
                                }
                            }
                        }
                    }else if(itemType == 5){
                        // Personal groups sit above all other groups in res. So walking up from a
                        // personal entry meets only personal headers and entries, and the nearest
                        // header is recomputed.
                        if(itemTypeTemp == 4){
                            ApproveContactGroupItem4New approveContactGroupItem1 = (ApproveContactGroupItem4New) mMultiItemEntity2;
                            ReceiverNewBeanToal2 mReceiverNewBeanToal2 = approveContactGroupItem1.mReceiverNewBeanItem;
                            List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal2.getReceiverNewBeanItem1List();
                            if(receiverNewBeanItem1List !=null && receiverNewBeanItem1List.size()>0){
                                for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                                    if(!receiverNewBeanItem1.isItemIsSelector()){
                                        mReceiverNewBeanToal2.setItemIsSelector(false);
                                        approveContactGroupItem1.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                                        return;
                                    }
                                    if(j == receiverNewBeanItem1List.size()-1){
                                        mReceiverNewBeanToal2.setItemIsSelector(true);
                                        approveContactGroupItem1.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }else{//未选中时计算---只计算第一个----需要回传数据
                    // One unticked member is enough to clear its subgroup, which also loses its
                    // id, and then its group, which also loses its All* name. No recomputation is
                    // needed.
                    if(itemType == 2){
                        if(itemTypeTemp == 1){
                            if(childSelect){
                                continue;
                            }
                            childSelect = true;
                            ApproveContactGroupItem1New approveContactGroupItem1 = (ApproveContactGroupItem1New) mMultiItemEntity2;
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = approveContactGroupItem1.mReceiverNewBeanItem1;
                            mReceiverNewBeanItem1.setItemIsSelector(false);
                            removeSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                            approveContactGroupItem1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                        }else if(itemTypeTemp == 0){
                            // Clearing the group stops the walk, so groups earlier in the list
                            // keep their ticks.
                            ApproveContactGroupItem0New approveContactGroupItem1 = (ApproveContactGroupItem0New) mMultiItemEntity2;
                            ReceiverNewBeanToal mReceiverNewBeanToal = approveContactGroupItem1.mReceiverNewBeanToal;
                            mReceiverNewBeanToal.setItemIsSelector(false);
                            removeSelectorAllGroupName(mReceiverNewBeanToal.getItemTag(),0);
                            approveContactGroupItem1.mReceiverNewBeanToal = mReceiverNewBeanToal;
                            return;//防止抢占其他父类
                        }
                    }else if(itemType == 1){
                        if(itemTypeTemp == 0){
                            ApproveContactGroupItem0New approveContactGroupItem1 = (ApproveContactGroupItem0New) mMultiItemEntity2;
                            ReceiverNewBeanToal mReceiverNewBeanToal = approveContactGroupItem1.mReceiverNewBeanToal;
                            mReceiverNewBeanToal.setItemIsSelector(false);
                            removeSelectorAllGroupName(mReceiverNewBeanToal.getItemTag(),0);
                            approveContactGroupItem1.mReceiverNewBeanToal = mReceiverNewBeanToal;
                            return;//防止抢占其他父类
                        }
                    }else if(itemType == 5){
                        // Clearing a personal header does not touch AllGroupNames. Its entries
                        // manage those names themselves when tapped.
                        if(itemTypeTemp == 4){
                            ApproveContactGroupItem4New approveContactGroupItem1 = (ApproveContactGroupItem4New) mMultiItemEntity2;
                            ReceiverNewBeanToal2 mReceiverNewBeanToal2 = approveContactGroupItem1.mReceiverNewBeanItem;
                            mReceiverNewBeanToal2.setItemIsSelector(false);
                            approveContactGroupItem1.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                            return;//防止抢占其他父类
                        }
                    }
                }

            }
        }

    }

    //添加到全员组
    private void addSelectorAllGroupName(String GroupNameStr,int GroupNum){
        // Maps a list tag to its All* name (mUsers to AllRole, mVirtuallist to AllVirtual,
        // mPostlist to AllDuty) and adds it only when absent. Any other tag, such as studentId or
        // RoleId, adds nothing.
        Debug.e("addSelectorAllGroupName",GroupNameStr);
        if (TextUtils.equals(GroupNameStr,"mUsers")){
            if(AllGroupNames!=null && AllGroupNames.size()>0){
                if(!AllGroupNames.contains("AllRole")){
                    AllGroupNames.add("AllRole");
                }
            }else if (AllGroupNames!=null && AllGroupNames.size()==0){
                AllGroupNames.add("AllRole");
            }
        }else if (TextUtils.equals(GroupNameStr,"mVirtuallist")){
            if(AllGroupNames!=null && AllGroupNames.size()>0){

                if(!AllGroupNames.contains("AllVirtual")){
                    AllGroupNames.add("AllVirtual");
                }
            }else if (AllGroupNames!=null && AllGroupNames.size()==0){
                AllGroupNames.add("AllVirtual");
            }
        }else if (TextUtils.equals(GroupNameStr,"mPostlist")){
            if(AllGroupNames!=null && AllGroupNames.size()>0){

                if(!AllGroupNames.contains("AllDuty")){
                    AllGroupNames.add("AllDuty");
                }
            }else if (AllGroupNames!=null && AllGroupNames.size()==0){
                AllGroupNames.add("AllDuty");
            }
        }

        Debug.e("addSelectorAllGroupNameSize",AllGroupNames.size()+"");
    }
    //删除全员组
    private void removeSelectorAllGroupName(String GroupNameStr,int Num){
        // Uses the same tag-to-name mapping as addSelectorAllGroupName and removes the matching
        // name.
        if (TextUtils.equals(GroupNameStr,"mPostlist")){
            if(AllGroupNames!=null && AllGroupNames.size()>0){
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    if(AllGroupNames.get(i).equals("AllDuty")){
                        AllGroupNames.remove(i);
                    }
                }
            }
        }else if (TextUtils.equals(GroupNameStr,"mVirtuallist")){
            if(AllGroupNames!=null && AllGroupNames.size()>0){
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    if(AllGroupNames.get(i).equals("AllVirtual")){
                        AllGroupNames.remove(i);
                    }
                }
            }
        }else if (TextUtils.equals(GroupNameStr,"mUsers")){
            if(AllGroupNames!=null && AllGroupNames.size()>0){
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    if(AllGroupNames.get(i).equals("AllRole")){
                        AllGroupNames.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Marks an item selected in both places the code keeps it. The flags of mOrgReceiverBean are
     * set through setmJigouDataBeanSelector. The id is added to the working list chosen by the tag
     * (RoleId, postId, virtualId or studentId), only if absent. List tags such as mPostlist match
     * no branch here or in the bean helper.
     */
    private void addSelectorData(int ItemId,String ItemIdString,String ItemName){
        setmJigouDataBeanSelector(ItemId,ItemIdString,true);
            if(TextUtils.equals(ItemIdString,"RoleId")){
                if(mRoleIdList !=null && mRoleIdList.size()>0){
                    if(!mRoleIdList.contains(ItemId)){
                        mRoleIdList.add(ItemId);
                    }
                }else if (mRoleIdList !=null && mRoleIdList.size()==0){
                    mRoleIdList.add(ItemId);
                }
            }else if(TextUtils.equals(ItemIdString,"postId")){//个人岗位
                if(mPostIdList !=null && mPostIdList.size()>0){
                    if(!mPostIdList.contains(ItemId)){
                        mPostIdList.add(ItemId);
                    }
                }else if (mPostIdList !=null && mPostIdList.size()==0){
                    mPostIdList.add(ItemId);
                }
            }else if(TextUtils.equals(ItemIdString,"virtualId")){//临时组
                if(mVirtualIdList !=null && mVirtualIdList.size()>0){
                    if(!mVirtualIdList.contains(ItemId)){
                        mVirtualIdList.add(ItemId);
                    }
                }else if (mVirtualIdList !=null && mVirtualIdList.size()==0){
                    mVirtualIdList.add(ItemId);
                }
            }else if(TextUtils.equals(ItemIdString,"studentId")){//个人
                if(mStudentIdList !=null && mStudentIdList.size()>0){
                    if(!mStudentIdList.contains(ItemId)){
                        mStudentIdList.add(ItemId);
                    }
                }else if (mStudentIdList !=null && mStudentIdList.size()==0){
                    mStudentIdList.add(ItemId);
                }
            }

        // Every working list, not just the one changed, is replaced by the result of
        // RemoveDataUtil.removeDuplicate.
        mRoleIdList = RemoveDataUtil.removeDuplicate(mRoleIdList);
        mPostIdList = RemoveDataUtil.removeDuplicate(mPostIdList);
        mVirtualIdList = RemoveDataUtil.removeDuplicate(mVirtualIdList);
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);

    }

    /**
     * Reverse of addSelectorData: clears the stored bean's flags for the item and removes ItemId
     * from the list chosen by the tag. The lists pass through RemoveDataUtil.removeDuplicate
     * before the removal.
     */
    private void removeSelectorData(int ItemId,String ItemIdString,String ItemName){

        mRoleIdList = RemoveDataUtil.removeDuplicate(mRoleIdList);
        mPostIdList = RemoveDataUtil.removeDuplicate(mPostIdList);
        mVirtualIdList = RemoveDataUtil.removeDuplicate(mVirtualIdList);
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);

        // The bean's flags are cleared before the list edit, even when ItemId was not in the list.
        setmJigouDataBeanSelector(ItemId,ItemIdString,false);
            if(TextUtils.equals(ItemIdString,"RoleId")){
                if(mRoleIdList !=null && mRoleIdList.size()>0){
                    for (int i = 0; i < mRoleIdList.size(); i++) {
                        // get(i) is unboxed for the int comparison, and remove(i) removes by index
                        // because i is an int. Passing an Integer instead would select the
                        // remove-by-value overload.
                        if(mRoleIdList.get(i)==ItemId){
                            mRoleIdList.remove(i);
                        }
                    }
                }
            }else if(TextUtils.equals(ItemIdString,"postId")){//个人岗位
                if(mPostIdList !=null && mPostIdList.size()>0){
                    for (int i = 0; i < mPostIdList.size(); i++) {
                        if(mPostIdList.get(i)==ItemId){
                            mPostIdList.remove(i);
                        }
                    }
                }
            }else if(TextUtils.equals(ItemIdString,"virtualId")){//临时组
                if(mVirtualIdList !=null && mVirtualIdList.size()>0){
                    for (int i = 0; i < mVirtualIdList.size(); i++) {
                        if(mVirtualIdList.get(i)==ItemId){
                            mVirtualIdList.remove(i);
                        }
                    }
                }
            }else if(TextUtils.equals(ItemIdString,"studentId")){//个人
                if(mStudentIdList !=null && mStudentIdList.size()>0){
                    for (int i = 0; i < mStudentIdList.size(); i++) {
                        if(mStudentIdList.get(i)==ItemId){
                            mStudentIdList.remove(i);
                        }
                    }
                }
            }

    }
    //通过ItemId,tag 设置当前机构数据的选中状态
    private void setmJigouDataBeanSelector(int ItemId,String ItemIdString,boolean isSelector) {
        // Edits the tick flags inside mOrgReceiverBean, the copy changeOrg caches. RoleId, postId
        // and virtualId match groups by role id or id. studentId matches the member in every role,
        // post and temporary group, so a person listed twice is ticked or cleared everywhere in
        // the bean. The tree beans for those other places only follow when ZeroDate rebuilds them
        // on the next load of this organization.
        OrgReceiverBean.DataBean data = mOrgReceiverBean.getData();
        List<OrgReceiverBean.DataBean.AppendUserListBean> appendUserList = data.getAppendUserList();
        List<OrgReceiverBean.PostlistBean> postlist = data.getPostlist();
        OrgReceiverBean.DataBean.ShownamesBean shownames = data.getShownames();
        List<OrgReceiverBean.UsersBean> users = data.getUsers();
        List<OrgReceiverBean.VirtuallistBean> virtuallist = data.getVirtuallist();

        if(TextUtils.equals(ItemIdString,"RoleId")){
            if(users!= null && users.size()>0){
                for (int i = 0; i < users.size(); i++) {
                    OrgReceiverBean.UsersBean usersBean = users.get(i);
                    if(usersBean.getRoleId() ==ItemId){
                        users.get(i).setSelector(isSelector);
                    }
                }
            }
        }else if(TextUtils.equals(ItemIdString,"postId")){//个人岗位
            if(postlist!= null && postlist.size()>0){
                for (int i = 0; i < postlist.size(); i++) {
                    if(postlist.get(i).getId() ==ItemId){
                        postlist.get(i).setSelector(isSelector);
                    }
                }
            }
        }else if(TextUtils.equals(ItemIdString,"virtualId")){//临时组
            if(virtuallist!= null && virtuallist.size()>0){
                for (int i = 0; i < virtuallist.size(); i++) {
                    if(virtuallist.get(i).getId() ==ItemId){
                        virtuallist.get(i).setSelector(isSelector);
                    }
                }
            }
        }else if(TextUtils.equals(ItemIdString,"studentId")){//个人
            // Role members are matched by getId here; post and temporary group members by
            // getUserId below.
            if(users!= null && users.size()>0){
                for (int i = 0; i < users.size(); i++) {
                    OrgReceiverBean.UsersBean usersBean = users.get(i);
                    List<OrgReceiverBean.UsersBean.ListBean> list = usersBean.getList();
                    if(list!= null && list.size()>0){
                        for (int j = 0; j < list.size(); j++) {
                            if(list.get(j).getId() ==ItemId){
                                list.get(j).setSelector(isSelector);
                            }
                        }
                    }
                }
            }
            // The search carries on through posts and temporary groups after a role match, so
            // every occurrence of the member is changed.
            if(postlist!= null && postlist.size()>0){
                for (int i = 0; i < postlist.size(); i++) {
                    List<OrgReceiverBean.PostlistBean.ListBeanX> listX = postlist.get(i).getList();
                    if(listX!= null && listX.size()>0){
                        for (int j = 0; j < listX.size(); j++) {
                            if(listX.get(j).getUserId() ==ItemId){
                                listX.get(j).setSelector(isSelector);
                            }
                        }
                    }
                }
            }
            if(virtuallist!= null && virtuallist.size()>0){
                for (int i = 0; i < virtuallist.size(); i++) {
                    List<OrgReceiverBean.VirtuallistBean.ListBean> listV = virtuallist.get(i).getList();
                    if(listV!= null && listV.size()>0){
                        for (int j = 0; j < listV.size(); j++) {
                            if(listV.get(j).getUserId() ==ItemId){
                                listV.get(j).setSelector(isSelector);
                            }
                        }
                    }
                }
            }
        }

    }
}
