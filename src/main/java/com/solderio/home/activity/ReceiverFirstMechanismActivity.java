package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.PreferencesUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ApproveContactGroupAdapterNew;
import com.solderio.home.adapter.ApproveContactGroupItem2New;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AppendSubOrgOrKindPersonBean;
import com.solderio.home.bean.ReceiverNewBean;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.solderio.home.bean.ReceiverNewStudentBean;
import com.solderio.home.bean.User;
import com.solderio.home.fragment.DialogFragmentManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Recipient picker with two tabs: kindergarten (mCurrentBtn 0) and upper organization (mCurrentBtn
 * 1). Each tab has a left and a right list (mCurrentItemLeftOrRight 0 or 1). Every switch empties
 * res and fires a new request.
 */
public class ReceiverFirstMechanismActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener{

    /**
     * Static, so every instance of this screen shares it. initHandler assigns it, and that must
     * happen before any request that passes it in.
     */
    private static Handler handler;

    @InjectView(R.id.et_search)
    public EditText et_search;//搜索

    @InjectView(R.id.audit_but_ll)
    public LinearLayout audit_but_ll;
    @InjectView(R.id.item_2_ll)
    public LinearLayout item_2_ll;

    @InjectView(R.id.approval_people_pull)
    public RecyclerView approval_people_pull;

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
    @InjectView(R.id.audit_left_tv)
    public TextView audit_left_tv;
    @InjectView(R.id.audit_right_tv)
    public TextView audit_right_tv;

    private int documentId;
    private boolean getUserStr;
    private Map<String, ArrayList<String>> groupData;
    private AppHandler handlerFile;
    private AppHandler handlerOrg;
    private AppHandler handlerStudentZero;
    private AppHandler handlerTitle;
    private boolean isAdminAll;
    private boolean isCancleAdminAll;
    private boolean isSearch;
    private String keyContent;
    private HashMap<Integer, HashMap<Integer, Boolean>> mAdminChildSelected;
    private AppendSubOrgOrKindPersonBean mAppendSubOrgOrKindPersonBean;
    private List<ReceiverNewBean.DataBean.AppendUserListBean> mAppendUserList;
    private List<ReceiverNewStudentBean.DataBean.AppendUserListBean> mAppendUserListStudent;
    private ApproveContactGroupAdapterNew mApproveContactGroupAdapterNew;
    private ReceiverNewBean.DataBean.ApproverBean mApprover;
    private HashMap<Integer, HashMap<Integer, Boolean>> mClassChildSelected;
    private ArrayList<Integer> mClassIdList;
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;
    private List<ReceiverNewBean.ClassYearlistBean> mClassYearlist;
    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist;
    private List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> mClassuserlistStudent;
    private Context mContext;
    private ReceiverNewStudentBean.DataBean.DicBean mDic;
    private List<ReceiverNewStudentBean.DataBean.GlylistBean> mGlylistStudent;
    private HashMap<Integer, HashMap<Integer, Boolean>> mPostChildSelected;
    private ArrayList<Integer> mPostIdList;
    private List<ReceiverNewBean.DataBean.PostlistBean> mPostlist;
    private ReceiverNewBean mReceiverNewBean;
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    private ReceiverNewStudentBean mReceiverNewStudentBean;
    private ArrayList<Integer> mRoleIdList;
    private ReceiverNewBean.DataBean.ShownamesBean mShownames;
    private ArrayList<Integer> mStudentIdList;
    private ArrayList<Integer> mTeacherClassIdList;
    private ArrayList<Integer> mTeacherYearIdList;
    private List<ReceiverNewBean.ToalBean> mToalBean;
    private ArrayList<ReceiverNewStudentBean.ToalStudentBean> mToalStudentBean;
    private List<ReceiverNewBean.DataBean.UsersBean> mUsers;
    private HashMap<Integer, HashMap<Integer, Boolean>> mVirtualChildSelected;
    private ArrayList<Integer> mVirtualIdList;
    private List<ReceiverNewBean.DataBean.VirtuallistBean> mVirtuallist;
    private HashMap<Integer, HashMap<Integer, Boolean>> mYearChildSelected;
    private ArrayList<Integer> mYearIdList;
    private List<ReceiverNewBean.DataBean.YearlistBean> mYearlist;
    private List<ReceiverNewStudentBean.DataBean.YzlistBean> mYzlist;
    private DialogFragment progressDialog;
    private String mStudentIdListNum = "";
    private ArrayList<String> AllGroupNames = new ArrayList<>();
    private ArrayList<Integer> mStudentIdNumList = new ArrayList<>();
    /**
     * 0 means the left list is selected and 1 the right one. genus() sets it to 1 directly when
     * orgType is 2.
     */
    private int mCurrentItemLeftOrRight = 0;
    /**
     * 0 is the kindergarten tab and 1 the upper-organization tab. leftClick and rightClick branch
     * on it to choose which API to call.
     */
    private int mCurrentBtn = 0;
    /**
     * The full list behind the adapter. It is cleared on every tab or side switch, and search()
     * restores it when the keyword is empty.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    private List<ReceiverNewBean.DataBean.ClasslistBean> mStudentZeroClasslist = new ArrayList<>();
    private List<ReceiverNewBean.DataBean.YearlistBean> mStudentZeroYearlist = new ArrayList<>();
    private ArrayList<String> consultGroupList = new ArrayList<>();
    private Map<Integer, String> consultPeoleMap = new HashMap<>();
    /**
     * Search hits only. res is never modified by a search, so the full list can be shown again.
     */
    private ArrayList<MultiItemEntity> resSerch = new ArrayList<>();
    private ArrayList<String> mPeoplestrings = new ArrayList<>();
    private int mStudentNum = 0;
    private List<AppendSubOrgOrKindPersonBean.DataBean.AppendUserListBean> mAppendSubOrgOrKindAppendUserList = new ArrayList<>();
    private List<AppendSubOrgOrKindPersonBean.DataBean.KindUserListBean> mAppendSubOrgOrKindUserList = new ArrayList<>();
    private ArrayList<Integer> mOrgIdList = new ArrayList<>();
    private ArrayList<Integer> mKindIdList = new ArrayList<>();
    private ArrayList<String> mOrgRoleIdsList = new ArrayList<>();
    private ArrayList<String> mOrgUserIdsList = new ArrayList<>();
    private ArrayList<String> mKindRoleIdsList = new ArrayList<>();
    private ArrayList<String> mKindUserIdsList = new ArrayList<>();
    private HashMap<Integer, Integer> mOrgRoleIdsMap = new HashMap<>();
    private HashMap<Integer, Integer> mOrgUserIdsMap = new HashMap<>();
    private HashMap<Integer, Integer> mKindRoleIdsMap = new HashMap<>();
    private HashMap<Integer, Integer> mKindUserIdsMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_mechanism);
        ButterKnife.inject(this);
        mContext = this;

        // The handlers are created before any request, because the requests below pass them in.
        // mContext is set before iniView because the preference lookup there needs it.
        initFileHandler();
        User user = mConfig.getUser();
        user.getOrgType();
        user.getRoleId();

        initHandler();
        //解析传递的值
        decodeIntent();
        //初始化布局
        iniView();
        audit_but_ll.setVisibility(View.VISIBLE);
        //提示进度栏
        progressDialog = DialogFragmentManager.showDialog(this,
                DialogFragmentManager.progressDialogTag, R.string.loading);
        //获取收件人信息
        ApiClient.AppendUserForMessageNew(mAppContext, handler, 2,0);
        //设置标题
        ApiClient.GetMessageChoosePeopleTitle(mAppContext, handlerTitle);
    }

    /**
     * 初始化布局
     */
    private void iniView() {
        // roles 11, 13, 14, 15, 16, and 8 or 9 without classes, hide the second item
        if (mUser.getRoleId()!=11&&mUser.getRoleId()!=13
                &&mUser.getRoleId()!=14&&mUser.getRoleId()!=15
                &&mUser.getRoleId()!=16
                &&(mUser.getRoleId()!=8||!PreferencesUtils.getString(mContext,"classIds").isEmpty())
                &&(mUser.getRoleId()!=9||!PreferencesUtils.getString(mContext,"classIds").isEmpty())) {
            // Reached for every role except 11 and 13–16. Roles 8 and 9 get here only when the
            // stored "classIds" is non-empty. kindergarten() repeats this exact test, so both must
            // change together.
            item_2_ll.setVisibility(View.VISIBLE);
            // The type 1 (student) list is only requested when the second item is visible to the
            // user.
            ApiClient.AppendUserForMessageNew(mAppContext, handlerStudentZero, 1,0);//集合学生数据
        }else {
            item_2_ll.setVisibility(View.GONE);
        }
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    search();
                }
                // Returning true consumes every editor action, not just IME_ACTION_SEARCH.
                return true;
            }
        });
    }

    /**
     * Filters the level-2 rows of res by name and shows the hits in a fresh adapter. An empty or
     * blank keyword restores the full list.
     */
    private void search() {
        //获取键盘的serach就隐藏键盘
        keyContent = et_search.getText().toString().trim();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        isSearch = true;
        // The keyword was trimmed, so input made only of spaces counts as empty and falls through
        // to the else branch.
        if (!TextUtils.equals("",keyContent)){
            ToastUitl.showLong(keyContent);
            int duplicate = 0;
            // Expands every group first, so that collapsed level-2 rows are present in the list
            // being scanned.
            mApproveContactGroupAdapterNew.expandAll();
            if (res!=null&&res.size()>0) {
                for (int i = 0; i <res.size(); i++) {
                    // Only type 2 entries (single people) are compared. Group headers never match.
                    switch (res.get(i).getItemType()) {
                        case 2:
                            ApproveContactGroupItem2New item_2 = (ApproveContactGroupItem2New) res.get(i);
                            String itemName = item_2.mReceiverNewBeanItem2.getItemName();
                            // Whole-name, case-sensitive equality, not a substring match. For
                            // example, "Li" does not match "Li Ming".
                            if (itemName != null && TextUtils.equals(itemName,""+keyContent)) {

                                // Every hit carries the same name as keyContent. So once one entry
                                // with that name is in resSerch, later people with the identical
                                // name are skipped, and at most one row per name is kept.
                                if (resSerch!=null&&resSerch.size()>0) {
                                    duplicate=0;
                                    for (int j = 0; j <resSerch.size(); j++) {
                                        // The cast assumes resSerch holds only
                                        // ApproveContactGroupItem2New entries, which holds because
                                        // only type 2 items are ever added to it.
                                        if (TextUtils.equals(((ApproveContactGroupItem2New)resSerch.get(j)).mReceiverNewBeanItem2.getItemName(),""+keyContent)){
                                            duplicate=1;
                                        }
                                    }
                                    if (duplicate==0) {
                                        resSerch.add(item_2);
                                    }
                                }else {
                                    resSerch.add(item_2);
                                }
                            }
                            break;
                    }
                }
                if (resSerch.size()<=0){
                    ToastUitl.showLong("暂无搜索信息");
                }else {
                    // A new adapter replaces the field, so later tab switches notify the search
                    // adapter rather than the one over res.
                    mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(resSerch);
                    mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
                    approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    approval_people_pull.setLayoutManager(linearLayoutManager);

                    if (mApproveContactGroupAdapterNew != null) {
                        mApproveContactGroupAdapterNew.notifyDataSetChanged();
                    }
                }
            }else {
                ToastUitl.showLong("暂无搜索信息");
            }
        }else {
            // Rebuilds the adapter over res, so the list shows everything again after the keyword
            // is cleared.
            mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
            mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
            approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            approval_people_pull.setLayoutManager(linearLayoutManager);

            if (mApproveContactGroupAdapterNew != null) {
                mApproveContactGroupAdapterNew.notifyDataSetChanged();
            }
        }
    }

    //解析传递的值
    private void decodeIntent() {
        mYearIdList = new ArrayList<>();
        mClassIdList = new ArrayList<>();
        mPostIdList = new ArrayList<>();
        mVirtualIdList = new ArrayList<>();
        mStudentIdList = new ArrayList<>();
        mTeacherClassIdList = new ArrayList<>();
        mTeacherYearIdList = new ArrayList<>();
        AllGroupNames = new ArrayList<>();
        Intent intent = getIntent();
        // getIntegerArrayListExtra returns null for an absent key. Each assignment therefore
        // replaces the empty list allocated above, and these fields may be null.
        mClassIdList = intent.getIntegerArrayListExtra("classId");//班级
        mYearIdList = intent.getIntegerArrayListExtra("yearId");//年级
        mPostIdList = intent.getIntegerArrayListExtra("postId");//岗位
        mVirtualIdList = intent.getIntegerArrayListExtra("virtualId");//虚拟
        mStudentIdList = intent.getIntegerArrayListExtra("studentId");//学生
        mTeacherClassIdList = intent.getIntegerArrayListExtra("TeacherClassId");//教师班级
        mTeacherYearIdList = intent.getIntegerArrayListExtra("TeacherYearId");//教师年级
        mRoleIdList = intent.getIntegerArrayListExtra("RoleId");//教师角色
        AllGroupNames = intent.getStringArrayListExtra("AllGroupNames");
        getUserStr = intent.getBooleanExtra("getUserStr", false);
        isAdminAll = intent.getBooleanExtra("isAllPeople", false);
        // Defaults to 0 when the caller passes no documentId. The booleans default to false.
        documentId = intent.getIntExtra("documentId", 0);
    }

    //返回键
    public void back() {
        this.finish();
    }

    /**
     * Selects the left list of the current tab. Tab 0 requests type 2 from
     * AppendUserForMessageNew. Tab 1 requests side 0 from AppendSubOrgOrKindPerson.
     */
    public void leftClick() {
            if(mCurrentBtn==0){
                mCurrentBtn =0;
                mCurrentItemLeftOrRight = 0;
            // The list is emptied and notified before the request, so stale rows from the other
            // side are not shown while the new data loads.
            if (res!=null) {
                res.clear();
            }
            if (mApproveContactGroupAdapterNew != null) {
                mApproveContactGroupAdapterNew.notifyDataSetChanged();
            }
            audit_left_tv.setTextColor(Color.WHITE);
            audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on_2));
            audit_right_tv.setTextColor(getResources().getColor(R.color.black333));
            audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_cut));
            ApiClient.AppendUserForMessageNew(mAppContext, handler, 2,0);
        }else if(mCurrentBtn==1){
                mCurrentBtn =1;
                mCurrentItemLeftOrRight = 0;
                // These labels differ from the "二级机构" label that genus() sets, so the left label
                // changes after the first left or right click on tab 1.
                audit_left_tv.setText("下级机构");
                audit_right_tv.setText("下属园");
            if (res!=null) {
                res.clear();
            }
            if (mApproveContactGroupAdapterNew != null) {
                mApproveContactGroupAdapterNew.notifyDataSetChanged();
            }
                audit_left_tv.setTextColor(Color.WHITE);
                audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on_2));
                audit_right_tv.setTextColor(getResources().getColor(R.color.black333));
                audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_cut));
                ApiClient.AppendSubOrgOrKindPerson(mAppContext, handlerOrg,0);
            }
        ToastUitl.showLong("数据加载中...");
    }

    /**
     * Mirror of leftClick for the right list. Tab 0 requests type 1, and tab 1 requests side 1.
     */
    public void rightClick() {
        if(mCurrentBtn==0){
            mCurrentBtn =0;
            mCurrentItemLeftOrRight = 1;
            if (res!=null) {
                res.clear();
            }
            if (mApproveContactGroupAdapterNew != null) {
                mApproveContactGroupAdapterNew.notifyDataSetChanged();
            }
            audit_left_tv.setTextColor(getResources().getColor(R.color.black333));
            audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_2));
            audit_right_tv.setTextColor(getResources().getColor(R.color.white));
            audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right_on_2));
            ApiClient.AppendUserForMessageNew(mAppContext, handler, 1,0);
        }else if(mCurrentBtn==1){
            mCurrentBtn =1;
            mCurrentItemLeftOrRight = 1;
            if (res!=null) {
                res.clear();
            }
            if (mApproveContactGroupAdapterNew != null) {
                mApproveContactGroupAdapterNew.notifyDataSetChanged();
            }
            audit_left_tv.setText("下级机构");
            audit_right_tv.setText("下属园");
            audit_left_tv.setTextColor(getResources().getColor(R.color.black333));
            audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_2));
            audit_right_tv.setTextColor(getResources().getColor(R.color.white));
            audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right_on_2));
            ApiClient.AppendSubOrgOrKindPerson(mAppContext, handlerOrg,1);
        }
        ToastUitl.showLong("数据加载中...");
    }
    /**
     * 幼儿园被点击
     */
    public void kindergarten() {
        // Returns to the kindergarten tab on its left list. It reloads both the title and the type
        // 2 list, whichever side was selected before.
        ToastUitl.showLong("数据加载中...");
        mCurrentBtn =0;
        mCurrentItemLeftOrRight = 0;
        ApiClient.GetMessageChoosePeopleTitle(mAppContext, handlerTitle);
        if (res!=null) {
            res.clear();
        }
        if (mApproveContactGroupAdapterNew != null) {
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }
        ApiClient.AppendUserForMessageNew(mAppContext, handler, 2,0);

        // roles 11, 13, 14, 15, 16, and 8 or 9 without classes, hide the second item
        if (mUser.getRoleId()!=11&&mUser.getRoleId()!=13
                &&mUser.getRoleId()!=14&&mUser.getRoleId()!=15
                &&mUser.getRoleId()!=16
                &&(mUser.getRoleId()!=8||!PreferencesUtils.getString(mContext,"classIds").isEmpty())
                &&(mUser.getRoleId()!=9||!PreferencesUtils.getString(mContext,"classIds").isEmpty())) {
            item_2_ll.setVisibility(View.VISIBLE);
            // The toggle styling is reset only when the selector is visible. Otherwise it keeps
            // whatever genus() last applied.
            audit_left_tv.setTextColor(Color.WHITE);
            audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on_2));
            audit_right_tv.setTextColor(getResources().getColor(R.color.black333));
            audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_cut));
        }else {
            item_2_ll.setVisibility(View.GONE);
        }

        audit_kindergarten_tv.setBackgroundColor(getResources().getColor(R.color.login_divider));
        audit_kindergarten_tv.setTextColor(getResources().getColor(R.color.white));

        audit_upper_genus_tv.setBackgroundColor(getResources().getColor(R.color.white));
        audit_upper_genus_tv.setTextColor(getResources().getColor(R.color.login_divider));
    }

    /**
     * 上属机构被点击
     */
    public void genus() {
        // Switches to the upper-organization tab. The request issued depends on the user's
        // orgType.
        ToastUitl.showLong("数据加载中...");
        //清除数据
        mCurrentBtn =1;
        mCurrentItemLeftOrRight = 0;
        if (res!=null) {
            res.clear();
        }
        if (mApproveContactGroupAdapterNew != null) {
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }
        int orgType = mUser.getOrgType();
        // orgType 1 shows both sides and loads side 0. orgType 2 hides the selector and loads side
        // 1 directly. Any other value sends no request, and res stays empty.
        switch (orgType){
            case 1:
                item_2_ll.setVisibility(View.VISIBLE);
                ApiClient.AppendSubOrgOrKindPerson(mAppContext, handlerOrg,0);
                break;
            case 2:
                item_2_ll.setVisibility(View.GONE);
                // Keeps the state consistent with the side actually requested, because the
                // selector is hidden and cannot be used to switch.
                mCurrentItemLeftOrRight = 1;
                ApiClient.AppendSubOrgOrKindPerson(mAppContext, handlerOrg,1);
                break;
        }
        audit_left_tv.setTextColor(Color.WHITE);
        audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on_2));
        audit_right_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_cut));
        audit_left_tv.setText("二级机构");
        audit_right_tv.setText("下属园");

        audit_kindergarten_tv.setBackgroundColor(getResources().getColor(R.color.white));
        audit_kindergarten_tv.setTextColor(getResources().getColor(R.color.login_divider));

        audit_upper_genus_tv.setBackgroundColor(getResources().getColor(R.color.login_divider));
        audit_upper_genus_tv.setTextColor(getResources().getColor(R.color.white));
    }

}
