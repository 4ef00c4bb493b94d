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

import cn.trinea.android.common.util.PreferencesUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ApproveContactGroupAdapterNew;
import com.solderio.home.adapter.ApproveContactGroupItem2New;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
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
 * 通讯录选人页面
 */

public class ReceiverAddNewActivityNew extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    public EditText et_search;
    private Context mContext;
    private DialogFragment progressDialog;
    /**
     * This is static, so every instance of this activity shares it. initHandler() in onCreate
     * assigns it before the first request at the end of onCreate passes it to ApiClient.
     */
    private static Handler handler;


    public TextView audit_kindergarten_tv;
    public TextView audit_upper_genus_tv;
    public LinearLayout audit_but_ll;
    public TextView audit_item1_tv;
    public TextView audit_item2_tv;
    public TextView audit_item3_tv;
    public TextView audit_left_tv;
    public TextView audit_right_tv;


    public LinearLayout item_2_ll;
    public RecyclerView approval_people_pull;



    private boolean getUserStr;
    private boolean isAdminAll;
    private boolean isCancleAdminAll;
    private int documentId;
    private Map<String, ArrayList<String>> groupData;
    private AppHandler handlerFile;
    private AppHandler handlerStudentZero;
    private HashMap<Integer, HashMap<Integer, Boolean>> mAdminChildSelected;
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
    private HashMap<Integer, HashMap<Integer, Boolean>> mStudentChildSelected;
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
    /**
     * decodeIntent() replaces this with the "AllGroupNames" extra, which is null when the caller
     * did not put it.
     */
    private ArrayList<String> AllGroupNames = new ArrayList<>();
    private String mStudentIdListNum = "";
    private int mAppendPersonCountNum = 0;
    private ArrayList<Integer> mStudentIdNumList = new ArrayList<>();
    /**
     * 0 after leftClick(), kindergarten() or genus(), and 1 after rightClick().
     */
    private int mCurrentItemLeftOrRight = 0;
    /**
     * 0 after leftClick(), rightClick() or kindergarten(), and 1 after genus().
     */
    private int mCurrentBtn = 0;
    /**
     * Backs the adapter outside search mode. The tab handlers clear it and notify the adapter
     * before each reload.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    private List<ReceiverNewBean.DataBean.ClasslistBean> mStudentZeroClasslist = new ArrayList<>();
    private List<ReceiverNewBean.DataBean.YearlistBean> mStudentZeroYearlist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sender_new_1);
        // This must come after setContentView() so the layout views exist to bind. It must also
        // come before iniView(), which reads item_2_ll and et_search.
        ButterKnife.inject(this);
        mContext = this;
        initFileHandler();
        User user = mConfig.getUser();
        user.getOrgType();
        final int roleId = user.getRoleId();

        // The handler has to be assigned before the AppendUserForMessageNew call below hands it to
        // ApiClient.
        initHandler();
        decodeIntent();
        iniView();

        if (roleId == 5) {
            audit_but_ll.setVisibility(View.GONE);
        } else {
            audit_but_ll.setVisibility(View.GONE);
        }

        progressDialog = DialogFragmentManager.showDialog(ReceiverAddNewActivityNew.this, DialogFragmentManager.progressDialogTag, R.string.loading);
        // Uses the same arguments as leftClick() (2, 0), so the left tab's list is the first one
        // loaded.
        ApiClient.AppendUserForMessageNew(mAppContext, handler, 2, 0);
        ApiClient.GetMessageChoosePeopleTitle(mAppContext, handlerTitle);

    }


    private void iniView() {

        // Roles 11 and 13 to 16, and roles 8 or 9 with an empty stored "classIds", hide item_2_ll
        // and skip the second request. kindergarten() negates this same condition, so the two must
        // be changed together.
        if (mUser.getRoleId() == 11
                || mUser.getRoleId() == 13
                || mUser.getRoleId() == 14
                || mUser.getRoleId() == 15
                || mUser.getRoleId() == 16
                || (mUser.getRoleId() == 8 && PreferencesUtils.getString(mContext, "classIds").isEmpty())
                || (mUser.getRoleId() == 9 && PreferencesUtils.getString(mContext, "classIds").isEmpty())
                ) {
            item_2_ll.setVisibility(View.GONE);
        } else {
            item_2_ll.setVisibility(View.VISIBLE);
            // This second list, requested with 1, is answered on handlerStudentZero rather than
            // the shared handler.
            ApiClient.AppendUserForMessageNew(mAppContext, handlerStudentZero, 1, 0);
        }

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return true;
            }
        });
    }

    private String keyContent;
    private boolean isSearch;

    /**
     * A match needs the whole item name to equal the trimmed keyword, not just contain it. Only
     * entries with item type 2 are compared.
     */
    private void search() {
        boolean isShow = false;
        keyContent = et_search.getText().toString().trim();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        isSearch = true;
        // An empty keyword skips matching and rebuilds the adapter over the full list res.
        if (!TextUtils.equals("", keyContent)) {
            ToastUitl.showLong(keyContent);
            // Groups are expanded before res is scanned for type-2 entries.
            mApproveContactGroupAdapterNew.expandAll();
            if (res != null && res.size() > 0) {
                for (int i = 0; i < res.size(); i++) {
                    MultiItemEntity item = res.get(i);
                    ApproveContactGroupItem2New item2 = null;
                    String itemName = null;
                    if (item.getItemType() == 2) {
                        // This cast relies on type 2 always being an ApproveContactGroupItem2New.
                        item2 = (ApproveContactGroupItem2New) item;
                        itemName = item2.mReceiverNewBeanItem2.getItemName();
                    }
                    if (itemName != null) {

                        if (TextUtils.equals(itemName, keyContent + "")) {
                            isShow = true;

                            // resSerch is a field and is not cleared here, so it persists between
                            // searches. A name already present in it is not added a second time.
                            if (resSerch != null && resSerch.size() > 0) {
                                boolean isHas = false;

                                for (int j = 0; j < resSerch.size(); j++) {
                                    // Only type-2 items are ever added to resSerch, so this cast
                                    // matches what the list holds.
                                    ApproveContactGroupItem2New item2L = (ApproveContactGroupItem2New) (MultiItemEntity) resSerch.get(j);
                                    String itemNameNum = item2L.mReceiverNewBeanItem2.getItemName();
                                    if (TextUtils.equals(itemNameNum, keyContent + "")) {
                                        isHas = true;
                                    }
                                }

                                if (!isHas && isShow) {
                                    resSerch.add(item2);
                                }
                            } else {
                                resSerch.add(item2);
                            }
                        }
                    }
                }

                if (resSerch.size() <= 0) {
                    ToastUitl.showLong("暂无搜索信息");
                } else {
                    // This replaces the adapter. Later calls on mApproveContactGroupAdapterNew,
                    // including the notify calls in the tab handlers, act on resSerch until an
                    // empty search rebuilds it over res.
                    mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(resSerch);
                    mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
                    approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    approval_people_pull.setLayoutManager(linearLayoutManager);
                    if (mApproveContactGroupAdapterNew != null) {
                        mApproveContactGroupAdapterNew.notifyDataSetChanged();
                    }
                }
            } else {
                ToastUitl.showLong("暂无搜索信息");
            }
        } else {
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


    /**
     * 获取传递过来的数据
     */
    private void decodeIntent() {
        // Each list below is overwritten by its intent extra. A list whose extra was not put ends
        // up null.
        mYearIdList = new ArrayList<>();
        mClassIdList = new ArrayList<>();
        mPostIdList = new ArrayList<>();
        mVirtualIdList = new ArrayList<>();
        mStudentIdList = new ArrayList<>();
        mTeacherClassIdList = new ArrayList<>();
        mTeacherYearIdList = new ArrayList<>();
        AllGroupNames = new ArrayList<>();
        mAppendPersonCountNum = 0;
        Intent intent = getIntent();
        //已经选择的班级
        mClassIdList = intent.getIntegerArrayListExtra("classId");
        mYearIdList = intent.getIntegerArrayListExtra("yearId");
        mPostIdList = intent.getIntegerArrayListExtra("postId");
        mVirtualIdList = intent.getIntegerArrayListExtra("virtualId");
        mStudentIdList = intent.getIntegerArrayListExtra("studentId");
        mTeacherClassIdList = intent.getIntegerArrayListExtra("TeacherClassId");
        mTeacherYearIdList = intent.getIntegerArrayListExtra("TeacherYearId");
        mRoleIdList = intent.getIntegerArrayListExtra("RoleId");
        AllGroupNames = intent.getStringArrayListExtra("AllGroupNames");
        getUserStr = intent.getBooleanExtra("getUserStr", false);
        isAdminAll = intent.getBooleanExtra("isAllPeople", false);
        // 0 when the caller did not pass a document id.
        documentId = intent.getIntExtra("documentId", 0);
        // Starts from the caller's count, or 0 if none was passed.
        mAppendPersonCountNum = intent.getIntExtra("mAppendPersonCountNum", 0);

    }

    public void back() {
        finish();
    }






    public void leftClick() {
        ToastUitl.showLong("数据加载中...");
        mCurrentBtn = 0;
        mCurrentItemLeftOrRight = 0;

        // Clearing and notifying before the request keeps the previous tab's rows off screen while
        // the new list loads.
        if (res != null) {
            res.clear();
        }
        if (mApproveContactGroupAdapterNew != null) {
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }

        audit_left_tv.setTextColor(Color.WHITE);
        audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on_2));
        audit_right_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right_2));


        // The left tab requests with 2 and the right tab with 1. Both share the handler set up in
        // onCreate.
        ApiClient.AppendUserForMessageNew(mAppContext, handler, 2, 0);
    }

    public void rightClick() {
        ToastUitl.showLong("数据加载中...");
        // Switching between left and right always resets the top-level selection to the first
        // button.
        mCurrentBtn = 0;
        mCurrentItemLeftOrRight = 1;

        if (res != null) {
            res.clear();
        }
        if (mApproveContactGroupAdapterNew != null) {
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }

        audit_left_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_2));
        audit_right_tv.setTextColor(getResources().getColor(R.color.white));
        audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right_on_2));



        // Same request as leftClick() but with 1, answered on the same handler.
        ApiClient.AppendUserForMessageNew(mAppContext, handler, 1, 0);
    }

    public void kindergarten() {
        ToastUitl.showLong("数据加载中...");
        mCurrentBtn = 0;
        mCurrentItemLeftOrRight = 0;

        if (res != null) {
            res.clear();
        }
        if (mApproveContactGroupAdapterNew != null) {
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }

        // This reloads the same list that leftClick() requests, without first restyling the left
        // and right buttons.
        ApiClient.AppendUserForMessageNew(mAppContext, handler, 2, 0);
        if (!(mUser.getRoleId() == 11
                || mUser.getRoleId() == 13
                || mUser.getRoleId() == 14
                || mUser.getRoleId() == 15
                || mUser.getRoleId() == 16
                || (mUser.getRoleId() == 8 && PreferencesUtils.getString(mContext, "classIds").isEmpty())
                || (mUser.getRoleId() == 9 && PreferencesUtils.getString(mContext, "classIds").isEmpty())
        )) {

            // This restores the left tab's styling. The right button takes shape_cut here rather
            // than the shape_bt_right_2 that leftClick() uses.
            item_2_ll.setVisibility(View.VISIBLE);
            audit_left_tv.setTextColor(Color.WHITE);
            audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on_2));
            audit_right_tv.setTextColor(getResources().getColor(R.color.black333));
            audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_cut));
        } else {
            item_2_ll.setVisibility(View.GONE);
        }
        audit_kindergarten_tv.setBackgroundColor(getResources().getColor(R.color.login_divider));
        audit_kindergarten_tv.setTextColor(getResources().getColor(R.color.white));
        audit_upper_genus_tv.setBackgroundColor(getResources().getColor(R.color.white));
        audit_upper_genus_tv.setTextColor(getResources().getColor(R.color.login_divider));
    }

    public void genus() {
        ToastUitl.showLong("数据加载中...");
        // 1 marks the second top-level button. Its list still comes from the request with 2.
        mCurrentBtn = 1;
        mCurrentItemLeftOrRight = 0;

        if (res != null) {
            res.clear();
        }
        if (mApproveContactGroupAdapterNew != null) {
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }

        ApiClient.AppendUserForMessageNew(mAppContext, handler, 2, 0);
        // item_2_ll is hidden here for every role, unlike kindergarten(), which checks the role
        // first.
        item_2_ll.setVisibility(View.GONE);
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


    private ArrayList<String> consultGroupList = new ArrayList<>();
    private Map<Integer, String> consultPeoleMap = new HashMap<>();
    private ArrayList<MultiItemEntity> resSerch = new ArrayList<>();
    private ArrayList<String> mPeoplestrings = new ArrayList<>();
    private AppHandler handlerTitle;
    private int mStudentNum = 0;

}
