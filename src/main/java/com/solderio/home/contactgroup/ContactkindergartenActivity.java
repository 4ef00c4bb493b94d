/*
 * Lets the user pick message recipients, either teachers from a three-level tree of groups,
 * subgroups and users, or parents from a two-level list of classes and students. Intent extras
 * decide which lists may be shown and carry any earlier selection. onCreate sends one GET request
 * whose reply reaches one of four AppHandlers; a handler builds the adapter rows and first copies
 * earlier selection flags onto the fetched beans. Checkbox taps on teacher rows go through
 * onItemChildClick, which keeps parent and child flags in step. Complete packs the checked items
 * into a DataBean and either returns it as the activity result or, when a topic id was given,
 * posts it to the server and closes once the reply arrives.
 */
package com.solderio.home.contactgroup;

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

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.GrowthExtraBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.UpdateViewerBean;
import com.solderio.home.bean.event.EventBabyAtNursery;
import com.solderio.home.zicaiguanli.BaseListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity registers itself as the child-click listener of the teacher adapter in iniView, so
 * checkbox taps in the teacher tree reach onItemChildClick below.
 */
public class ContactkindergartenActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private Context mContext;

    /**
     * Public so the injector can assign them. The left label switches to teachers (personType 1)
     * and the right label to parents (personType 2).
     */
    public TextView audit_left_tv;
    public TextView audit_right_tv;

    /**
     * Flat row list that contactGroupKindergartenAdapter was built with. The staff handler appends
     * level-0 rows to it, leftClick and rightClick clear it, and Complete walks it. Because the
     * adapter holds this same list, it is changed in place and never replaced.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    /**
     * One handler per request kind. initHandler creates all four before onCreate sends anything,
     * so none is null when passed to ApiClientNew.
     */
    private Handler handler;
    private AppHandler handlerStu;
    private AppHandler handlerStuExtra;
    private AppHandler handlerUpdata;
    /**
     * Teacher selection. It comes from the intent or is rebuilt by Complete. setSelectorTeachers
     * applies it to fresh staff data, and when BabyAtNurseryId > 0 it is serialized into the
     * update request.
     */
    private ContactGroupKindergarten.DataBean mGroupsBeanSelectorList = new ContactGroupKindergarten.DataBean();
    /**
     * Parent selection. leftClick resets it, the two student handlers apply it through
     * setSelectorStu, and Complete rebuilds it from the student adapter.
     */
    private ContactGroupStuBean.DataBean mGroupsStuSelectorList = new ContactGroupStuBean.DataBean();
    private ContactGroupKindergartenAdapter contactGroupKindergartenAdapter = new ContactGroupKindergartenAdapter(res);
    public RecyclerView people_pull;
    /**
     * Replaced by each student reply. Complete reads its rows to collect the parent selection.
     */
    private ChooseStudentReceiveAdapter mReceiveAdapter;

    public LinearLayout item_2_ll;
    /**
     * Active tab: 1 for teachers, 2 for parents. Complete reads it to decide which selection to
     * pack and puts the value itself into the result.
     */
    private int personType = 1;
    /**
     * Which lists may be shown: 1 teachers only, 2 parents only, 3 both with the tab switch. A
     * value other than 1 or 2 shows the tab row and tips, but onCreate sends a request only for 1,
     * 2 and 3.
     */
    private int personTypeCan = 1;
    /**
     * When greater than 0, Complete sends the selection to the server as the viewers of this topic
     * instead of returning it. At the default 0 the selection is returned through setResult.
     */
    private int BabyAtNurseryId = 0;
    private boolean isCheckAll = false;
    /**
     * Sent as the classId query of the student list; the default 0 goes out as the text "0".
     */
    private int classId = 0;
    /**
     * With personTypeCan 2, a value above 0 makes onCreate ask GROWTHEXTRA for this project's
     * students instead of asking for the class list.
     */
    private int mProjectId = 0;
    private UpdateViewerBean updateViewerBean;

    /**
     * Students the GROWTHEXTRA reply already marks as selected. They are taken out of the shown
     * list and attached again in Complete to every class that gets picked.
     */
    private List<UserListBean> oldUserList = new ArrayList<>();
    public TextView tv_table_tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_kindergarten);
        // Must follow setContentView: the injector looks up required views in the content just set
        // and fails if they are missing.
        ButterKnife.inject(this);
        mContext = this;
        // The handlers have to exist before the requests further down hand them to ApiClientNew.
        initHandler();
        iniView();
        // Each extra is read only when present, so otherwise the field keeps its declared default.
        if (getIntent().hasExtra("personType")) {
            //人员
            personType = getIntent().getIntExtra("personType", 1);
        }
        if (getIntent().hasExtra("BabyAtNurseryId")) {
            //发布ID
            BabyAtNurseryId = getIntent().getIntExtra("BabyAtNurseryId", 1);
        }
        if (getIntent().hasExtra("personTypeCan")) {
            //可选择的人员分组
            personTypeCan = getIntent().getIntExtra("personTypeCan", 1);
        }
        if (getIntent().hasExtra("classId")) {
            //班级ID
            classId = getIntent().getIntExtra("classId", 0);
        }
        if (getIntent().hasExtra("isCheckAll")) {
            isCheckAll = getIntent().getBooleanExtra("isCheckAll", false);
        }
        if (getIntent().hasExtra("ProjectId")) {
            mProjectId = getIntent().getIntExtra("ProjectId", 0);
        }
        // The tab row and tips appear only when both lists may be chosen. With a single list there
        // is nothing to switch between.
        if (personTypeCan == 1 || personTypeCan == 2) {
            tv_table_tips.setVisibility(View.GONE);
            item_2_ll.setVisibility(View.GONE);
        } else {
            tv_table_tips.setVisibility(View.VISIBLE);
            item_2_ll.setVisibility(View.VISIBLE);
        }
        // Earlier selections from the caller are read before any request is sent, so the handlers
        // can apply them to the reply.
        if (getIntent().hasExtra("mGroupsBeanSelectorList")) {
            mGroupsBeanSelectorList = (ContactGroupKindergarten.DataBean) getIntent().getSerializableExtra("mGroupsBeanSelectorList");

        }
        if (getIntent().hasExtra("mGroupsStuSelectorList")) {

            mGroupsStuSelectorList = (ContactGroupStuBean.DataBean) getIntent().getSerializableExtra("mGroupsStuSelectorList");

        }
        // Exactly one request starts here, and its reply arrives on the handler passed in.
        // Example: personTypeCan 2 with ProjectId 7 sends id=7 to GROWTHEXTRA through
        // handlerStuExtra, while ProjectId 0 sends classId to COMMONSTUDENTS through handlerStu.
        if (personTypeCan == 1) {
            //只显示教师
            HashMap mParams = new HashMap();
            mParams.put("IsMessageUse", "false");
            mParams.put("IsDocumentUse", "true");
            // Concatenation turns the boolean into the text "true" or "false" for the query.
            mParams.put("CheckAll", "" + isCheckAll);
            ApiClientNew.okHttpGetBuild3(mContext, URLs.COMMONSTAFFS, handler, ApiClientNew.setAuthTokenParams(), mParams, null);
        } else if (personTypeCan == 2) {
            //只显示家长
            if (mProjectId > 0) {
                HashMap mParams = new HashMap();
                //项目ID
                mParams.put("id", mProjectId + "");
                ApiClientNew.okHttpGetBuild3(mContext, URLs.GROWTHEXTRA, handlerStuExtra, ApiClientNew.setAuthTokenParams(), mParams, null);
            } else {
                HashMap mParams = new HashMap();
                mParams.put("classId", classId + "");
                ApiClientNew.okHttpGetBuild3(mContext, URLs.COMMONSTUDENTS, handlerStu, ApiClientNew.setAuthTokenParams(), mParams, null);
            }
        } else if (personTypeCan == 3) {
            // With both lists allowed, personType picks the starting tab. The two labels get the
            // same on and off styling that leftClick and rightClick apply.
            if (personType == 1) {
                audit_left_tv.setTextColor(Color.WHITE);
                audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on_2));
                audit_right_tv.setTextColor(getResources().getColor(R.color.black333));
                audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right_2));
                HashMap mParams = new HashMap();
                mParams.put("IsMessageUse", "false");
                mParams.put("IsDocumentUse", "true");
                mParams.put("CheckAll", "" + isCheckAll);
                ApiClientNew.okHttpGetBuild3(mContext, URLs.COMMONSTAFFS, handler, ApiClientNew.setAuthTokenParams(), mParams, null);
            } else {
                audit_left_tv.setTextColor(getResources().getColor(R.color.black333));
                audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_2));
                audit_right_tv.setTextColor(getResources().getColor(R.color.white));
                audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right_on_2));
                HashMap mParams = new HashMap();
                mParams.put("classId", classId + "");
                ApiClientNew.okHttpGetBuild3(mContext, URLs.COMMONSTUDENTS, handlerStu, ApiClientNew.setAuthTokenParams(), mParams, null);
            }

        }
    }

    /**
     * Only the teacher adapter gets a child-click listener; the student adapter built by the
     * handlers gets none here.
     */
    private void iniView() {
        contactGroupKindergartenAdapter.setOnItemChildClickListener(this);

    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED and no selection.
     */
    public void back() {
        finish();
    }

    /**
     * Switches to the teacher list. It clears the teacher rows, drops the parent selection and
     * fetches the staff again. The staff handler then refills res and reapplies
     * mGroupsBeanSelectorList, which is kept as last stored by onCreate or Complete.
     */
    public void leftClick() {
        personType = 1;
        if (res != null) {
            res.clear();
        }
        // Notifying right after the clear stops a recycler still showing this adapter from binding
        // rows that no longer exist.
        if (contactGroupKindergartenAdapter != null)
            contactGroupKindergartenAdapter.notifyDataSetChanged();
        mGroupsStuSelectorList = new ContactGroupStuBean.DataBean();
        audit_left_tv.setTextColor(Color.WHITE);
        audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on_2));
        audit_right_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right_2));
        HashMap mParams = new HashMap();
        mParams.put("IsMessageUse", "false");
        mParams.put("IsDocumentUse", "true");
        mParams.put("CheckAll", "" + isCheckAll);
        ApiClientNew.okHttpGetBuild3(mContext, URLs.COMMONSTAFFS, handler, ApiClientNew.setAuthTokenParams(), mParams, null);
    }

    /**
     * Switches to the parent list. It clears the teacher rows and the teacher selection, then
     * always asks COMMONSTUDENTS by classId, even when a ProjectId was given in onCreate.
     */
    public void rightClick() {
        personType = 2;
        if (res != null) {
            res.clear();
        }
        mGroupsBeanSelectorList = new ContactGroupKindergarten.DataBean();
        if (contactGroupKindergartenAdapter != null)
            contactGroupKindergartenAdapter.notifyDataSetChanged();
        audit_left_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_2));
        audit_right_tv.setTextColor(getResources().getColor(R.color.white));
        audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right_on_2));
        HashMap mParams = new HashMap();
        mParams.put("classId", classId + "");
        ApiClientNew.okHttpGetBuild3(mContext, URLs.COMMONSTUDENTS, handlerStu, ApiClientNew.setAuthTokenParams(), mParams, null);

    }

    /**
     * Collects the checked items of the active tab into a fresh DataBean and stores it in the
     * field. It then either returns the result or sends the update to the server, depending on
     * BabyAtNurseryId.
     */
    public void Complete() {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putInt("personType", personType);
        // A checked group is taken whole. Otherwise the group keeps a subgroup that is checked
        // whole, or a copy of it holding just its checked users when at least one is checked.
        // Example: subgroup A checked and subgroup B with 2 of 5 users checked gives subGroups [A,
        // copy of B with 2 users].
        if (personType == 1) {
            //教师
            mGroupsBeanSelectorList = new ContactGroupKindergarten.DataBean();
            if (res.size() > 0) {
                for (int i = 0; i < res.size(); i++) {
                    MultiItemEntity multiItemEntity = res.get(i);
                    // Only level-0 rows are read, and their children are reached through
                    // getSubItems. Any expanded level-1 or level-2 rows in res are skipped here.
                    if (multiItemEntity.getItemType() == 0) {
                        ContactGroupItem0 item0 = (ContactGroupItem0) multiItemEntity;
                        if (item0.mBean.isSelected) {
                            mGroupsBeanSelectorList.groups.add(item0.mBean);
                        } else {
                            GroupsBean mBean1 = item0.mBean;
                            // This clears the list on the bean that the row itself holds. The loop
                            // reads subgroups through item0.getSubItems(), a separate list, so the
                            // source is still intact for the refill.
                            mBean1.subGroups.clear();
                            for (int j = 0; j < item0.getSubItems().size(); j++) {
                                ContactGroupItem1 item1 = item0.getSubItems().get(j);
                                SubGroupsBean mBean2 = item1.mBean;
                                List<ContactGroupItem2> item2 = item1.getSubItems();
                                if (mBean2.isSelected) {
                                    mBean1.subGroups.add(mBean2);
                                } else {
                                    // The partial subgroup is a new bean with only groupId,
                                    // groupName and the checked users, so its own isSelected stays
                                    // at the bean's default.
                                    SubGroupsBean mBean = new SubGroupsBean();
                                    mBean.groupId = mBean2.groupId;
                                    mBean.groupName = mBean2.groupName;
                                    for (int k = 0; k < item2.size(); k++) {
                                        UserListBean userListBean = item2.get(k).mBean;
                                        if (userListBean.isSelected) {
                                            mBean.userList.add(userListBean);
                                        }
                                    }
                                    if (mBean.userList.size() > 0) {
                                        mBean1.subGroups.add(mBean);
                                    }
                                }
                            }
                            // A group with nothing checked is left out of the result entirely.
                            if (mBean1.subGroups.size() > 0) {
                                mGroupsBeanSelectorList.groups.add(mBean1);
                            }
                        }
                    }
                }
            }
            // Put into the bundle even when no group was chosen, so the caller always finds the
            // key for the teacher tab.
            b.putSerializable("mGroupsBeanSelectorList", mGroupsBeanSelectorList);
        } else if (personType == 2) {
            //家长
            mGroupsStuSelectorList = new ContactGroupStuBean.DataBean();
            ContactGroupStuBean.DataBean dataBean = new ContactGroupStuBean.DataBean();
            List<SubGroupsBean> subGroupsBeans = dataBean.groups;
            // mReceiveAdapter is set only once a student response has arrived. Until then no class
            // is read.
            for (int i = 0; mReceiveAdapter != null && i < mReceiveAdapter.getData().size(); i++) {
                if (mReceiveAdapter.getData().get(i).getItemType() == 0) {
                    ReceiveGroupItem0 item0 = (ReceiveGroupItem0) mReceiveAdapter.getData().get(i);
                    SubGroupsBean mBean = new SubGroupsBean();
                    // A class tick sets both flags, while a student tick sets only isHasSelector.
                    // isSelected therefore means the whole class was ticked.
                    if (item0.isChecked()) {
                        mBean.isHasSelector = true;
                        mBean.isSelected = true;
                    }
                    mBean.id = item0.getClassId();
                    mBean.name = item0.getClassName();
                    List<UserListBean> userListBeans = mBean.userList;
                    List<ReceiveGroupItem1> item1 = item0.getSubItems();
                    if (item1 != null && !item1.isEmpty()) {
                        for (int j = 0; j < item1.size(); j++) {
                            if (item1.get(j).isChecked()) {
                                mBean.isHasSelector = true;
                                // Each student is copied into a new UserListBean with id, name,
                                // avatar and isSelected true, rather than reusing the adapter's
                                // row object.
                                UserListBean userListBean = new UserListBean();
                                userListBean.id = item1.get(j).getId();
                                userListBean.name = item1.get(j).getName();
                                userListBean.avatarImg = item1.get(j).getImgUrl();
                                userListBean.isSelected = true;
                                userListBeans.add(userListBean);
                            }
                        }
                    }
                    if (mBean.isHasSelector) {
                        mBean.userList = userListBeans;
                        // Every chosen class gets the same oldUserList instance, and only when the
                        // GROWTHEXTRA reply filled it.
                        if (oldUserList.size() > 0) {
                            mBean.oldUserList = oldUserList;
                        }
                        subGroupsBeans.add(mBean);
                        // Reassigned on every match, but always to the same subGroupsBeans list,
                        // so the final value holds every chosen class.
                        mGroupsStuSelectorList.groups = subGroupsBeans;
                    }
                }
            }
            b.putSerializable("mGroupsStuSelectorList", mGroupsStuSelectorList);
        }
        // With a topic id the bundle is not returned. The screen closes only when handlerUpdata
        // gets the success reply. sharedViewerInfo is built from the teacher selection whichever
        // tab is active, and clearViewer is true exactly when that selection has no groups.
        if (BabyAtNurseryId > 0) {
            ToastUitl.showShort("更新教师记录分享人");
            updateViewerBean = new UpdateViewerBean();
            updateViewerBean.topicId = BabyAtNurseryId;
            updateViewerBean.sharedViewerInfo = JsonUtil.javaBean2Json(mGroupsBeanSelectorList);
            if (mGroupsBeanSelectorList.groups.size() > 0) {
                updateViewerBean.clearViewer = false;
            } else {
                updateViewerBean.clearViewer = true;
            }
            ApiClientNew.okHttpPostBuildAll(mContext, URLs.GROWTHUPDATEVIEWER, handlerUpdata, ApiClientNew.setAuthTokenParams(), null, JsonUtil.javaBean2JsonObject(updateViewerBean), null);
        } else {
            intent.putExtras(b);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Creates the four reply handlers. Each runs its switch and then calls super.dispatchMessage,
     * except where handlerStuExtra returns early.
     */
    private void initHandler() {
        handlerUpdata = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(android.os.Message msg) {
                switch (msg.what) {
                    // updateViewerBean was set by Complete before this request, so it is there
                    // when the reply comes. The posted event carries module id 1 and the refresh
                    // flag, and carries the topic id as EventDeleteId only when the viewer list
                    // was cleared.
                    case 269484032:
                        //请求成功
                        ToastUitl.showShort(BaseListBean.getMsg(msg.obj + ""));
                        EventBabyAtNursery eventBabyAtNursery = new EventBabyAtNursery();
                        if (updateViewerBean.clearViewer) {
                            eventBabyAtNursery.EventDeleteId = BabyAtNurseryId;
                        }
                        eventBabyAtNursery.EventModluId = 1;
                        eventBabyAtNursery.updataShareSelectedViewers = true;
                        EventBus.getDefault().post(eventBabyAtNursery);
                        finish();
                        break;
                    // The failure branch only shows the message. The screen stays open and
                    // Complete can be pressed again.
                    case 269484033:
                        //请求失败
                        ToastUitl.showShort(BaseListBean.getMsg(msg.obj + ""));
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // Handles the GROWTHEXTRA reply for one project. Only the first group under Students is
        // kept, and its users are split into already-selected students (into oldUserList) and the
        // rest (shown).
        handlerStuExtra = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 269484032:
                        Debug.e("handlerStu", msg.obj.toString());
                        GrowthExtraBean growthExtraBean = JsonUtil.json2Bean(msg.obj + "", GrowthExtraBean.class);
                        // When studentExists is false it shows a toast and returns before
                        // super.dispatchMessage. No adapter is set, so the list stays as it was.
                        if (!growthExtraBean.data.studentExists) {
                            ToastUitl.showShort("没有可添加的学生");
                            return;
                        } else {
                            ContactGroupStuBean.DataBean dataBean = growthExtraBean.data.observedUsers.Students;
                            List<SubGroupsBean> listSub = dataBean.groups;
                            // Example: a first group with users U1 (selected), U2 and U3 gives
                            // oldUserList [U1] and shown users [U2, U3]. Any further groups are
                            // dropped by the clear below.
                            if (listSub != null&&dataBean.groups.size()>0) {
                                //已选中的学生放入oldUserList，列表只显示未选中的
                                SubGroupsBean mSubGroupsBean = dataBean.groups.get(0);
                                List<UserListBean> mUserListBeans = mSubGroupsBean.userList;
                                oldUserList.clear();
                                List<UserListBean> userListBeans = new ArrayList<>();
                                for (int i = 0; i < mUserListBeans.size(); i++) {
                                    UserListBean mUserListBean = mUserListBeans.get(i);
                                    if (mUserListBean.isSelected) {
                                        oldUserList.add(mUserListBean);
                                    } else {
                                        userListBeans.add(mUserListBean);
                                    }
                                }
                                mSubGroupsBean.userList = userListBeans;
                                // listSub is the same list object as dataBean.groups, so clearing
                                // and re-adding leaves that list with just the filtered first
                                // group.
                                listSub.clear();
                                listSub.add(mSubGroupsBean);
                            } else {
                                ToastUitl.showShort("没有可添加的学生");
                            }
                            // Selections passed in from the intent are applied to the remaining
                            // students, so one of them can show as checked.
                            if (mGroupsStuSelectorList.groups.size() > 0) {
                                listSub = setSelectorStu(listSub, mGroupsStuSelectorList.groups);
                            }

                            List<MultiItemEntity> lv0 = new ArrayList<>();
                            for (int i = 0; i < listSub.size(); i++) {
                                SubGroupsBean subGroupsBean = listSub.get(i);
                                List<UserListBean> userList = subGroupsBean.userList;
                                ReceiveGroupItem0 item0 = new ReceiveGroupItem0();
                                item0.setClassName(subGroupsBean.name);
                                item0.setClassId(subGroupsBean.id);
                                // Class rows start unchecked here, unlike handlerStu, which takes
                                // the class's own isSelected.
                                item0.setChecked(false);
                                for (int j = 0; j < userList.size(); j++) {
                                    UserListBean userListBean = userList.get(j);
                                    ReceiveGroupItem1 item1 = new ReceiveGroupItem1();
                                    item1.setName(userListBean.name);
                                    item1.setImgUrl(userListBean.avatarImg);
                                    item1.setId(userListBean.id);
                                    item1.setChecked(userListBean.isSelected);
                                    item0.addSubItem(item1);
                                }
                                lv0.add(item0);
                            }
                            mReceiveAdapter = new ChooseStudentReceiveAdapter(lv0);
                            // expandAll opens every class so its students show at once; this is
                            // the only handler that expands the rows.
                            mReceiveAdapter.expandAll();
                            mReceiveAdapter.notifyDataSetChanged();
                            people_pull.setAdapter(mReceiveAdapter);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                            people_pull.setLayoutManager(linearLayoutManager);
                            // The other branch has already returned, so this break is the only way
                            // out of the success case and it never runs on into the failure case.
                            break;
                        }
                    case 269484033:
                        ToastUtils.show(mContext, msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // Handles the COMMONSTUDENTS reply. It keeps every class with its own isSelected flag and
        // builds a ReceiveGroupItem0 per class with one ReceiveGroupItem1 per student.
        handlerStu = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 269484032:
                        Debug.e("handlerStu", msg.obj.toString());
                        ContactGroupStuBean growthBean = JsonUtil.json2Bean(msg.obj + "", ContactGroupStuBean.class);
                        List<SubGroupsBean> listSub;
                        // The earlier parent selection is merged only when it holds a class;
                        // otherwise the server's flags stand as sent.
                        if (mGroupsStuSelectorList.groups.size() > 0) {
                            listSub = setSelectorStu(growthBean.getData().groups, mGroupsStuSelectorList.groups);
                        } else {
                            listSub = growthBean.getData().groups;
                        }
                        List<MultiItemEntity> lv0 = new ArrayList<>();
                        for (int i = 0; i < listSub.size(); i++) {
                            SubGroupsBean subGroupsBean = listSub.get(i);
                            List<UserListBean> userList = subGroupsBean.userList;
                            ReceiveGroupItem0 item0 = new ReceiveGroupItem0();
                            item0.setClassName(subGroupsBean.name);
                            item0.setClassId(subGroupsBean.id);
                            item0.setChecked(subGroupsBean.isSelected);
                            for (int j = 0; j < userList.size(); j++) {
                                UserListBean userListBean = userList.get(j);
                                ReceiveGroupItem1 item1 = new ReceiveGroupItem1();
                                item1.setName(userListBean.name);
                                item1.setImgUrl(userListBean.avatarImg);
                                item1.setId(userListBean.id);
                                item1.setChecked(userListBean.isSelected);
                                item0.addSubItem(item1);
                            }
                            lv0.add(item0);
                        }
                        // A new adapter replaces the previous one on each reply, so student ticks
                        // made before a refetch are not carried over.
                        mReceiveAdapter = new ChooseStudentReceiveAdapter(lv0);
                        people_pull.setAdapter(mReceiveAdapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        people_pull.setLayoutManager(linearLayoutManager);
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, msg.obj + "");

                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // Handles the staff reply. It builds one ContactGroupItem0 per group, one
        // ContactGroupItem1 per subgroup and one ContactGroupItem2 per user, and appends them to
        // res without clearing it first. leftClick and rightClick clear res before they request,
        // and in onCreate res is still empty.
        handler = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 269484032:
                        Debug.e("Staffs", msg.obj + "");
                        ContactGroupKindergarten growthBean = JsonUtil.json2Bean(msg.obj + "", ContactGroupKindergarten.class);
                        List<GroupsBean> listSub;
                        if (mGroupsBeanSelectorList.groups.size() > 0) {
                            listSub = setSelectorTeachers(growthBean.data.groups, mGroupsBeanSelectorList.groups);
                        } else {
                            listSub = growthBean.data.groups;
                        }

                        if (listSub != null && listSub.size() > 0) {
                            for (int i = 0; i < listSub.size(); i++) {
                                //一级菜单
                                GroupsBean mGroupsBeanSelector = listSub.get(i);

                                ContactGroupItem0 mContactGroupItem0 = new ContactGroupItem0(mGroupsBeanSelector);
                                List<SubGroupsBean> subGroupsBeanList = mGroupsBeanSelector.getSubGroups();
                                if (subGroupsBeanList != null && subGroupsBeanList.size() > 0) {
                                    for (int j = 0; j < subGroupsBeanList.size(); j++) {//二级菜单
                                        SubGroupsBean subGroupBean = subGroupsBeanList.get(j);
                                        // Each subgroup records its group's type, and each user
                                        // below records its subgroup's groupId, as the parent
                                        // links of the tree.
                                        subGroupBean.ParentId = mGroupsBeanSelector.type;
                                        ContactGroupItem1 mContactGroupItem1 = new ContactGroupItem1(subGroupBean);
                                        List<UserListBean> userListBeans = subGroupBean.getUserList();
                                        if (userListBeans != null && userListBeans.size() > 0) {
                                            for (int k = 0; k < userListBeans.size(); k++) {
                                                UserListBean userListBean = userListBeans.get(k);
                                                userListBean.ParentId = subGroupBean.groupId;
                                                ContactGroupItem2 mContactGroupItem2 = new ContactGroupItem2(userListBean);
                                                mContactGroupItem1.addSubItem(mContactGroupItem2);
                                            }
                                        }
                                        mContactGroupItem0.addSubItem(mContactGroupItem1);
                                    }
                                }
                                res.add(mContactGroupItem0);
                            }
                        }
                        // The adapter is notified, then set again with a new layout manager on
                        // every reply, so the recycler always ends up showing the teacher rows.
                        contactGroupKindergartenAdapter.notifyDataSetChanged();
                        people_pull.setAdapter(contactGroupKindergartenAdapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        people_pull.setLayoutManager(linearLayoutManager);
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * 将已选中的状态同步到教师分组列表
     */
    private List<GroupsBean> setSelectorTeachers(List<GroupsBean> listSub, List<GroupsBean> mGroupsSelectorList) {
        // Copies isSelected from the earlier selection onto the fetched beans in place, matching
        // groups by type, subgroups by groupId and users by id. Unmatched items keep the server's
        // flags, and the same list object is returned. Example: group type 2 with subgroup 5
        // holding users 10 and 11, against a selection marking user 11, flags user 11 and leaves
        // user 10 as fetched. If either list is null or empty, listSub comes back untouched.
        if (mGroupsSelectorList != null && mGroupsSelectorList.size() > 0 && listSub != null && listSub.size() > 0) {
            for (int i = 0; i < listSub.size(); i++) {
                GroupsBean groupsBean = listSub.get(i);
                for (int j = 0; j < mGroupsSelectorList.size(); j++) {
                    GroupsBean groupsBeanSelector = mGroupsSelectorList.get(j);
                    if (Objects.equals(groupsBean.type, groupsBeanSelector.type)) {
                        groupsBean.isSelected = groupsBeanSelector.isSelected;
                        List<SubGroupsBean> listSubGroupsBean = groupsBean.getSubGroups();
                        List<SubGroupsBean> mSubGroupsBeanListSelector = groupsBeanSelector.getSubGroups();
                        for (int k = 0; k < listSubGroupsBean.size(); k++) {
                            SubGroupsBean mSubGroupsBean = listSubGroupsBean.get(k);
                            for (int l = 0; l < mSubGroupsBeanListSelector.size(); l++) {
                                SubGroupsBean mSubGroupsBeanSelector = mSubGroupsBeanListSelector.get(l);
                                if (Objects.equals(mSubGroupsBean.groupId, mSubGroupsBeanSelector.groupId)) {
                                    mSubGroupsBean.isSelected = mSubGroupsBeanSelector.isSelected;
                                    List<UserListBean> mUserListBeans = mSubGroupsBean.getUserList();

                                    List<UserListBean> userListBeans = mSubGroupsBeanSelector.getUserList();

                                    for (int m = 0; m < mUserListBeans.size(); m++) {
                                        UserListBean mUserListBean = mUserListBeans.get(m);
                                        for (int n = 0; n < userListBeans.size(); n++) {
                                            UserListBean userListBean = userListBeans.get(n);
                                            if (Objects.equals(mUserListBean.id, userListBean.id)) {
                                                mUserListBean.isSelected = userListBean.isSelected;
                                                mUserListBeans.set(m, mUserListBean);
                                            }
                                        }
                                    }
                                    mSubGroupsBean.userList = mUserListBeans;
                                    listSubGroupsBean.set(k, mSubGroupsBean);
                                }
                            }
                        }

                        groupsBean.subGroups = listSubGroupsBean;
                        listSub.set(i, groupsBean);
                    }
                }
            }
        }
        return listSub;
    }

    /**
     * 将已选中的状态同步到学生班级列表
     */
    private List<SubGroupsBean> setSelectorStu(List<SubGroupsBean> listSub, List<SubGroupsBean> mGroupsSelectorList) {
        // Applies the earlier parent selection the same way, matching classes and students by id
        // and changing the fetched beans in place. If either list is null or empty, listSub comes
        // back untouched.
        if (mGroupsSelectorList != null && mGroupsSelectorList.size() > 0 && listSub != null && listSub.size() > 0) {
            for (int i = 0; i < listSub.size(); i++) {
                SubGroupsBean groupsBean = listSub.get(i);
                for (int j = 0; j < mGroupsSelectorList.size(); j++) {
                    SubGroupsBean groupsBeanSelector = mGroupsSelectorList.get(j);
                    if (Objects.equals(groupsBean.id, groupsBeanSelector.id)) {
                        groupsBean.isSelected = groupsBeanSelector.isSelected;
                        List<UserListBean> mUserListBeans = groupsBean.getUserList();
                        List<UserListBean> userListBeans = groupsBeanSelector.getUserList();
                        for (int k = 0; k < mUserListBeans.size(); k++) {
                            UserListBean mUserListBean = mUserListBeans.get(k);
                            for (int l = 0; l < userListBeans.size(); l++) {
                                UserListBean userListBean = userListBeans.get(l);

                                if (Objects.equals(mUserListBean.id, userListBean.id)) {
                                    mUserListBean.isSelected = userListBean.isSelected;
                                    mUserListBeans.set(k, mUserListBean);
                                }
                            }
                        }
                        groupsBean.userList = mUserListBeans;
                    }
                }
            }
        }
        return listSub;
    }

    /**
     * position is the row's index in the adapter's flat list. Any of the three checkbox ids
     * toggles the tapped row: a group passes its new flag down, a subgroup passes it up to its
     * group and down to its users, and a user passes it up only. Other child ids are ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.is_select_all_iv:
            case R.id.is_select_all_tv:
            case R.id.is_select_iv:
                MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getItem(position);
                if (multiItemEntity.getItemType() == 0) {
                    ContactGroupItem0 item0 = (ContactGroupItem0) multiItemEntity;
                    item0.mBean.isSelected = !item0.mBean.isSelected;
                    setSonSelector(adapter, position, item0.mBean.isSelected, 0);
                } else if (multiItemEntity.getItemType() == 1) {
                    ContactGroupItem1 item1 = (ContactGroupItem1) multiItemEntity;
                    item1.mBean.isSelected = !item1.mBean.isSelected;
                    setParentSelector(adapter, position, item1.mBean.isSelected, 1);
                    setSonSelector(adapter, position, item1.mBean.isSelected, 1);
                } else if (multiItemEntity.getItemType() == 2) {
                    ContactGroupItem2 item2 = (ContactGroupItem2) multiItemEntity;
                    item2.mBean.isSelected = !item2.mBean.isSelected;
                    setParentSelector(adapter, position, item2.mBean.isSelected, 2);
                }
                contactGroupKindergartenAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    /**
     * 向上查找父级，根据子项的选中状态更新父级选中状态
     */
    private void setParentSelector(BaseQuickAdapter adapter, int position, boolean isSelected, int type) {
        // Walks backward from position through the flat rows, since expanded children follow their
        // parent and any row of a lower type is an ancestor. isFind limits the subgroup check to
        // the nearest level-1 row, because earlier ones belong to other subgroups. On select, a
        // parent becomes checked only if all its children are; otherwise it is unchecked and the
        // walk stops. On deselect, the subgroup and then the group are unchecked. If no ancestor
        // row is found, nothing changes.
        boolean isFind = false;
        for (int i = position - 1; i >= 0; i--) {
            MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getItem(i);
            if (multiItemEntity.getItemType() < type) {
                if (isSelected) {
                    if (type == 2) {
                        if (multiItemEntity.getItemType() == 1 && !isFind) {
                            isFind = true;
                            ContactGroupItem1 item1 = (ContactGroupItem1) multiItemEntity;
                            List<ContactGroupItem2> mSubItems = item1.getSubItems();
                            for (int j = 0; j < mSubItems.size(); j++) {
                                // Example: a subgroup with users a and b, where a is checked and b
                                // has just been checked. No unchecked user is found, so the
                                // subgroup is checked and the walk goes on to test the group.
                                if (!mSubItems.get(j).mBean.isSelected) {
                                    item1.mBean.isSelected = false;
                                    return;
                                }
                            }
                            item1.mBean.isSelected = true;
                        } else if (multiItemEntity.getItemType() == 0) {
                            ContactGroupItem0 item0 = (ContactGroupItem0) multiItemEntity;
                            for (int j = 0; j < item0.getSubItems().size(); j++) {
                                if (!item0.getSubItems().get(j).mBean.isSelected) {
                                    item0.mBean.isSelected = false;
                                    return;
                                }
                            }
                            item0.mBean.isSelected = true;
                            return;
                        }
                    } else if (type == 1) {
                        if (multiItemEntity.getItemType() == 0) {
                            ContactGroupItem0 item0 = (ContactGroupItem0) multiItemEntity;
                            for (int j = 0; j < item0.getSubItems().size(); j++) {
                                if (!item0.getSubItems().get(j).mBean.isSelected) {
                                    item0.mBean.isSelected = false;
                                    return;
                                }
                            }
                            item0.mBean.isSelected = true;
                            return;
                        }
                    }
                } else {
                    if (type == 2) {
                        if (multiItemEntity.getItemType() == 1 && !isFind) {
                            isFind = true;
                            ContactGroupItem1 item1 = (ContactGroupItem1) multiItemEntity;
                            item1.mBean.isSelected = false;
                        } else if (multiItemEntity.getItemType() == 0) {
                            ContactGroupItem0 item0 = (ContactGroupItem0) multiItemEntity;
                            item0.mBean.isSelected = false;
                            return;
                        }
                    } else if (type == 1) {
                        if (multiItemEntity.getItemType() == 0) {
                            ContactGroupItem0 item0 = (ContactGroupItem0) multiItemEntity;
                            item0.mBean.isSelected = false;
                            return;
                        }
                    }
                }

            }
        }
    }

    /**
     * Sets the flag on every descendant through getSubItems, so it reaches collapsed children too,
     * since it reads the item tree rather than adapter positions. A type other than 0 or 1 changes
     * nothing.
     */
    private void setSonSelector(BaseQuickAdapter adapter, int position, boolean isSelected, int type) {
        MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getItem(position);
        if (type == 0) {
            ContactGroupItem0 item0 = (ContactGroupItem0) multiItemEntity;
            for (int i = 0; i < item0.getSubItems().size(); i++) {
                ContactGroupItem1 item1 = item0.getSubItems().get(i);
                item1.mBean.isSelected = isSelected;
                List<ContactGroupItem2> mSubItems = item1.getSubItems();
                for (int j = 0; j < mSubItems.size(); j++) {
                    mSubItems.get(j).mBean.isSelected = isSelected;
                }
            }
        } else if (type == 1) {
            ContactGroupItem1 item1 = (ContactGroupItem1) multiItemEntity;
            List<ContactGroupItem2> mSubItems = item1.getSubItems();
            for (int j = 0; j < mSubItems.size(); j++) {
                mSubItems.get(j).mBean.isSelected = isSelected;
            }
        }
    }
}
