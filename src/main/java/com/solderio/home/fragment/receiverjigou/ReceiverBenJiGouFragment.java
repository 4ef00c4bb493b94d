package com.solderio.home.fragment.receiverjigou;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ApproveContactGroupAdapterNew;
import com.solderio.home.adapter.ApproveContactGroupItem2New;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.MessageChoosePeopleBean;
import com.solderio.home.bean.ReceiverNewBean;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.solderio.home.bean.ReceiverNewStudentBean;
import com.solderio.home.bean.User;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 选择人员  本机构页(单选及多选)
 */

public class ReceiverBenJiGouFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {
    private ReceiverNewBean mReceiverNewBean;
    private ReceiverNewStudentBean mReceiverNewStudentBean;
    /**
     * Static, so all instances share it. Each onCreateView replaces it, and replies to requests
     * made after that go to the newest fragment.
     */
    private static Handler handler;

    private User mUser;
    private Context mContext;
    private List<ReceiverNewBean.DataBean.AppendUserListBean> mAppendUserList;
    private ReceiverNewBean.DataBean.ApproverBean mApprover;
    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist;
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;
    private List<ReceiverNewBean.DataBean.PostlistBean> mPostlist;
    private List<ReceiverNewBean.DataBean.UsersBean> mUsers;
    private List<ReceiverNewBean.DataBean.VirtuallistBean> mVirtuallist;
    private List<ReceiverNewBean.DataBean.YearlistBean> mYearlist;
    private List<ReceiverNewBean.ClassYearlistBean> mClassYearlist;
    private ReceiverNewBean.DataBean. ShownamesBean mShownames;
    private ReceiverNewStudentBean.DataBean.DicBean mDic;
    private List<ReceiverNewStudentBean.DataBean.AppendUserListBean> mAppendUserListStudent;
    private List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> mClassuserlistStudent;
    private List<ReceiverNewStudentBean.DataBean.GlylistBean> mGlylistStudent;
    private List<ReceiverNewStudentBean.DataBean.YzlistBean> mYzlist;
    //我选择的人
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    private ArrayList<ReceiverNewStudentBean.ToalStudentBean> mToalStudentBean;
    private String keyContent;

    //全组公文权限
    private boolean getUserStr;
    private Map<String, ArrayList<String>> groupData;
    private int documentId;

    //选择班级 单员            多选班级
    private HashMap<Integer, HashMap<Integer, Boolean>> mClassChildSelected;
    private ArrayList<Integer> mClassIdList;

    //选择身份 单员            多选身份
    private HashMap<Integer, HashMap<Integer, Boolean>> mPostChildSelected;
    private ArrayList<Integer> mPostIdList;

    //选择园级虚拟组 单员      多选园级虚拟组
    private HashMap<Integer, HashMap<Integer, Boolean>> mVirtualChildSelected;
    private ArrayList<Integer> mVirtualIdList;

    //选择伴读老师 单员       多选伴读老师
    private HashMap<Integer, HashMap<Integer, Boolean>> mAdminChildSelected;
    private ArrayList<Integer> mRoleIdList;

    //选择班级下学生 单员      多选班级下学生
    private HashMap<Integer, HashMap<Integer, Boolean>> mStudentChildSelected;
    private ArrayList<Integer> mStudentIdList;

    private boolean isAdminAll;
    private boolean isCancleAdminAll;

    //选择园级虚拟组
    private ArrayList<String> AllGroupNames = new ArrayList<>();

    private String mStudentIdListNum = "";
    //讨论组新增总人数
    private int mAppendPersonCountNum = 0;

    //选择年级下班级 单选
    // 选择班级 多选
    private HashMap<Integer, HashMap<Integer, Boolean>> mYearChildSelected;
    private ArrayList<Integer> mYearIdList;
    //点击教师选班级 多选
    private ArrayList<Integer> mTeacherClassIdList;
    //点击教师选班年级 多选
    private ArrayList<Integer> mTeacherYearIdList;

    private ArrayList<Integer> mStudentIdNumList = new ArrayList<>();

    /**
     * 0 selects the left tab, 1 the right. The success handler uses it to pick ZeroDate or
     * ZeroTecherChooseStudentDate.
     */
    private int mCurrentItemLeftOrRight = 0;//左右默认左边

    /**
     * 0 is kindergarten mode and 1 is the upper-level mode set by genus(). Only these two values
     * are dispatched in the handler.
     */
    private int mCurrentBtn = 0;       //园级or班级的点击

    private ApproveContactGroupAdapterNew mApproveContactGroupAdapterNew;
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    private List<ReceiverNewBean.DataBean.ClasslistBean> mStudentZeroClasslist = new ArrayList<>();
    private List<ReceiverNewBean.DataBean.YearlistBean> mStudentZeroYearlist = new ArrayList<>();


    public LinearLayout audit_but_ll;
    public TextView audit_left_tv;
    public TextView audit_right_tv;
    public LinearLayout item_2_ll;
    public TextView audit_kindergarten_tv;
    public TextView audit_item1_tv;
    public TextView audit_item2_tv;
    public TextView audit_item3_tv;
    public TextView audit_upper_genus_tv;
    public RecyclerView approval_people_pull;
    public EditText et_search;

    private ArrayList<String> consultGroupList = new ArrayList<>();
    private Map<Integer, String> consultPeoleMap = new HashMap<>();
    private ArrayList<MultiItemEntity> resSerch = new ArrayList<>();
    private ArrayList<String> mPeoplestrings = new ArrayList<>();
    private int mStudentNum = 0;

    private AppHandler handlerFile;
    private AppHandler handlerStudentZero;
    private AppHandler handlerTitle;

    private boolean isSearch;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.activity_sender_benjigou, container, false);
        // initHandler runs here while mContext is still null, so these first handlers get a null
        // context; the second call below replaces all of them once mContext holds the activity.
        ButterKnife.inject(this, layout);
        initHandler();
        mContext = getActivity();
        initFileHandler();
        mUser = AppContext.appContext.getUser_2();
        int OrgType = mUser.getOrgType();
        int RoleId = mUser.getRoleId();
        // Rebuilds every handler with the activity context. It must come before the ApiClient
        // requests at the end of this method, since they capture the handler fields at call time.
        initHandler();
        decodeIntent();
        iniView();
        audit_but_ll.setVisibility(View.GONE);
        //初始化
        ApiClient.AppendUserForMessageNew(AppContext.appContext, handler, 2, 0);
        ApiClient.GetMessageChoosePeopleTitle(AppContext.appContext, handlerTitle);
        return layout;
    }

    private void iniView() {
        // Roles 11 and 13 to 16 always hide the left/right row. Roles 8 and 9 hide it only when no
        // "classIds" preference is saved. kindergarten() repeats this condition, so change both
        // together.
        if (mUser.getRoleId() == 11 || mUser.getRoleId() == 13 || mUser.getRoleId() == 14||mUser.getRoleId() == 15||mUser.getRoleId() == 16
                ||(mUser.getRoleId() == 8&&PreferencesUtils.getString(mContext,"classIds").isEmpty())
                ||(mUser.getRoleId() == 9&&PreferencesUtils.getString(mContext,"classIds").isEmpty())) {
            item_2_ll.setVisibility(View.GONE);
        }
        else {
            item_2_ll.setVisibility(View.VISIBLE);
            // Preloads type 1 into handlerStudentZero. That handler only caches the class and year
            // lists and does not touch the adapter.
            ApiClient.AppendUserForMessageNew(AppContext.appContext, handlerStudentZero, 1, 0);
        }

        //开始搜索
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int action, KeyEvent event) {
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning true consumes every editor action, not only search, so the keyboard's
                // default action never runs.
                return true;
            }
        });
    }
    /**
     * Filters the loaded list by exact name. An empty query restores the full list.
     */
    private void search() {
        keyContent=et_search.getText().toString().trim();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(),
                    0);
        }
        isSearch=true;
        // An empty or whitespace-only query restores the unfiltered list `res` under a fresh
        // adapter. resSerch is left as it was.
        if (TextUtils.equals("",keyContent)){
            mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
            mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
            approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
            LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
            approval_people_pull.setLayoutManager(layoutManager);
            if (mApproveContactGroupAdapterNew!=null){
                mApproveContactGroupAdapterNew.notifyDataSetChanged();
            }
        }
        else{
            ToastUitl.showLong(keyContent);
            // Assumes an earlier load already set an adapter. Groups are expanded before the scan,
            // and only entries of item type 2 are compared.
            mApproveContactGroupAdapterNew.expandAll();
            if (res!=null&&res.size()>0){
                for (int i = 0; i <res.size() ; i++) {
                    MultiItemEntity multiItemEntity=res.get(i);
                    // 类型 2 为人员条目
                    if (multiItemEntity.getItemType()==2){
                        ApproveContactGroupItem2New item2New= (ApproveContactGroupItem2New) multiItemEntity;
                        String  itemName=item2New.mReceiverNewBeanItem2.getItemName();
                        // Whole-name, case-sensitive match. A partial name finds nothing.
                        if (itemName!=null&&TextUtils.equals(itemName,keyContent+"")){
                            // resSerch is not cleared in this method, so rows from earlier queries
                            // stay and are shown with the new ones. For one query, only the first
                            // row with that name is added, even if several people share it.
                            if (resSerch!=null&&resSerch.size()>0){
                                boolean bool=false;
                                for (int m = 0; m <resSerch.size() ; m++) {
                                    // The cast holds because only item type 2 rows are ever put
                                    // into resSerch.
                                    ApproveContactGroupItem2New  itemSerach= (ApproveContactGroupItem2New) resSerch.get(m);
                                    String  itemNames=itemSerach.mReceiverNewBeanItem2.getItemName();
                                    if (TextUtils.equals(itemNames,keyContent+"")){
                                        bool=true;
                                    }
                                }
                                if (!bool){
                                    resSerch.add(item2New);
                                }
                            }
                            else{
                                resSerch.add(item2New);
                            }
                        }
                    }
                }
                // When nothing matched, the current adapter and list stay on screen.
                if (resSerch.size()<=0){
                    ToastUitl.showLong("暂无搜索信息");
                }
                else{
                    // The new adapter still reports child clicks to this fragment, so selection
                    // behaves as in the full list.
                    mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(resSerch);
                    mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
                    approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
                    LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
                    approval_people_pull.setLayoutManager(layoutManager);
                    if (mApproveContactGroupAdapterNew!=null){
                        mApproveContactGroupAdapterNew.notifyDataSetChanged();
                    }
                }
            }
            else{
                ToastUitl.showLong("暂无搜索信息");
            }
        }
    }
    /**
     * Reads the caller's earlier choices. The empty lists created first are overwritten:
     * getIntegerArrayListExtra and getStringArrayListExtra return null for a missing extra, so any
     * of these fields can end up null.
     */
    private void decodeIntent() {
        mYearIdList = new ArrayList<Integer>();
        mClassIdList = new ArrayList<Integer>();
        mPostIdList = new ArrayList<Integer>();
        mVirtualIdList = new ArrayList<Integer>();
        mStudentIdList = new ArrayList<Integer>();
        mTeacherClassIdList = new ArrayList<Integer>();
        mTeacherYearIdList = new ArrayList<Integer>();
        AllGroupNames = new ArrayList<String>();
        mAppendPersonCountNum = 0;
        Intent intent = getActivity().getIntent();
        mClassIdList = intent.getIntegerArrayListExtra("classId");
        mYearIdList = intent.getIntegerArrayListExtra("yearId");
        mPostIdList = intent.getIntegerArrayListExtra("postId");
        mVirtualIdList = intent.getIntegerArrayListExtra("virtualId");
        mStudentIdList = intent.getIntegerArrayListExtra("studentId");
        mTeacherClassIdList = intent.getIntegerArrayListExtra("TeacherClassId");
        mTeacherYearIdList = intent.getIntegerArrayListExtra("TeacherYearId");
        mRoleIdList = intent.getIntegerArrayListExtra("RoleId");
        AllGroupNames = intent.getStringArrayListExtra("AllGroupNames");
        // Both flags default to false, and documentId and the appended count default to 0, when
        // the caller omits them.
        getUserStr = intent.getBooleanExtra("getUserStr", false);
        isAdminAll = intent.getBooleanExtra("isAllPeople", false);//全组公文权限

        documentId = intent.getIntExtra("documentId", 0);
        mAppendPersonCountNum = intent.getIntExtra("mAppendPersonCountNum", 0);
    }

    /**
     * 老师选园级
     */
    public void leftClick() {
        ToastUitl.showLong("数据加载中...");
        // Left tab: kindergarten mode, type 2 request. The reply is built with ZeroDate and
        // updataAdapter.
        mCurrentBtn = 0;
        mCurrentItemLeftOrRight = 0;
        if (res!=null){
            // Empties the list at once so old rows are not shown or clicked while the new request
            // is in flight.
            res.clear();
        }
        if (mApproveContactGroupAdapterNew!=null){
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }
        audit_left_tv.setTextColor(Color.WHITE);
        audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on_2));
        audit_right_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right_2));
        ApiClient.AppendUserForMessageNew(AppContext.appContext, handler, 2, 0);
    }
    /**
     * 老师选班级
     */
    public void rightClick() {
        ToastUitl.showLong("数据加载中...");
        mCurrentBtn = 0;
        // Right tab: the type 1 reply is built with ZeroTecherChooseStudentDate instead of
        // ZeroDate.
        mCurrentItemLeftOrRight = 1;
        if (res!=null){
            res.clear();
        }
        if (mApproveContactGroupAdapterNew!=null){
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }
        audit_left_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_2));
        audit_right_tv.setTextColor(getResources().getColor(R.color.white));
        audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right_on_2));
        ApiClient.AppendUserForMessageNew(AppContext.appContext, handler, 1, 0);
    }

    /**
     * Back to kindergarten mode with the left tab selected. It sends the same request as
     * leftClick.
     */
    public void kindergarten() {
        ToastUitl.showLong("数据加载中...");
        mCurrentBtn = 0;
        mCurrentItemLeftOrRight = 0;
        if (res!=null){
            res.clear();
        }
        if (mApproveContactGroupAdapterNew!=null){
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }
        ApiClient.AppendUserForMessageNew(AppContext.appContext, handler, 2, 0);
        if (mUser.getRoleId() == 11 || mUser.getRoleId() == 13 || mUser.getRoleId() == 14||mUser.getRoleId() == 15||mUser.getRoleId() == 16
                ||(mUser.getRoleId() == 8&&PreferencesUtils.getString(mContext,"classIds").isEmpty())
                ||(mUser.getRoleId() == 9&&PreferencesUtils.getString(mContext,"classIds").isEmpty())) {
            item_2_ll.setVisibility(View.GONE);
        }
        else {
            item_2_ll.setVisibility(View.VISIBLE);
            // Tab colours are reset only when the row is visible. The right tab gets shape_cut
            // here rather than shape_bt_right_2.
            audit_left_tv.setTextColor(Color.WHITE);
            audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on_2));
            audit_right_tv.setTextColor(getResources().getColor(R.color.black333));
            audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_cut));
        }
        audit_kindergarten_tv.setBackgroundColor(getResources().getColor(R.color.login_divider));
        audit_kindergarten_tv.setTextColor(getResources().getColor(R.color.white));
        audit_upper_genus_tv.setBackgroundColor(getResources().getColor(R.color.white));
        audit_upper_genus_tv.setTextColor(getResources().getColor(R.color.login_divider));
    }

    /**
     * Upper-level mode. The reply goes through ZeroDate and updataAdapter1, and the left/right row
     * is always hidden.
     */
    public void genus() {
        ToastUitl.showLong("数据加载中...");
        mCurrentBtn = 1;
        mCurrentItemLeftOrRight = 0;
        if (res!=null){
            res.clear();
        }
        if (mApproveContactGroupAdapterNew!=null){
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }
        ApiClient.AppendUserForMessageNew(AppContext.appContext, handler, 2, 0);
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

    /**
     * Builds the three reply handlers. Each ends in super.dispatchMessage, so AppHandler's own
     * handling also runs.
     */
    private void initHandler() {
        handlerStudentZero = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://接口返回成功
                        // Replies of any other type are ignored here.
                        if (msg.obj instanceof ReceiverNewBean) {
                            ReceiverNewBean.DataBean data = ((ReceiverNewBean) msg.obj).getData();
                            mStudentZeroClasslist = data.getClasslist();
                            mStudentZeroYearlist = data.getYearlist();

                        }
                        break;
                    case 269484033://接口返回失败
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        handlerTitle = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://接口返回成功
                        // msg.obj is read as a JSON string. Because of the "" + concatenation, a
                        // missing label shows as the text "null".
                        MessageChoosePeopleBean messageChoosePeopleBean= JsonUtil.json2Bean(msg.obj.toString(), MessageChoosePeopleBean.class);
                        if (messageChoosePeopleBean!=null) {
                            MessageChoosePeopleBean.DataBean data = messageChoosePeopleBean.getData();
                            if (data!=null) {
                                String student = data.getStudent();
                                String teacher = data.getTeacher();
                                audit_left_tv.setText("" + teacher);
                                audit_right_tv.setText("" + student);
                            }
                        }
                        break;
                    case 269484033://接口返回失败
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://接口返回成功
                        // The reply type chooses the path. For ReceiverNewBean, mCurrentBtn and
                        // mCurrentItemLeftOrRight decide how the list is built, so they must be
                        // set before the request is sent.
                        if (msg.obj instanceof ReceiverNewBean) {
                            mReceiverNewBean = (ReceiverNewBean) msg.obj;
                            ReceiverNewBean.DataBean data = mReceiverNewBean.getData();
                            mAppendUserList = data.getAppendUserList();
                            mApprover = data.getApprover();
                            mClasslist = data.getClasslist();
                            mClassUserlist = data.getClassuserlist();
                            mPostlist = data.getPostlist();
                            mUsers = data.getUsers();
                            mVirtuallist = data.getVirtuallist();
                            mYearlist = data.getYearlist();
                            mShownames = data.getShownames();
                            if (mCurrentBtn == 0) {
                                if (mCurrentItemLeftOrRight == 0) {
                                    ZeroDate();
                                } else if (mCurrentItemLeftOrRight == 1) {
                                    ZeroTecherChooseStudentDate();
                                }
                                updataAdapter();
                            } else if (mCurrentBtn == 1) {
                                ZeroDate();
                                updataAdapter1();
                            }

                        } else if (msg.obj instanceof ReceiverNewStudentBean) {
                            mReceiverNewStudentBean = (ReceiverNewStudentBean) msg.obj;
                            ReceiverNewStudentBean.DataBean data = mReceiverNewStudentBean.getData();
                            mAppendUserListStudent = data.getAppendUserList();
                            mClassuserlistStudent = data.getClassuserlist();
                            mGlylistStudent = data.getGlylist();
                            mYzlist = data.getYzlist();
                            mDic = data.getDic();
                            // Each student reply starts a new selection list and returns to the
                            // left tab, dropping any student picks held before.
                            mToalStudentBean = new ArrayList<>();
                            mCurrentItemLeftOrRight = 0;
                            ZeroStudentDate();
                            updataAdapterStudent();
                        }
                        break;
                    case 269484033://接口返回失败
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                // Runs for every code, including ones not listed above.
                super.dispatchMessage(msg);
            }
        };


    }

}
