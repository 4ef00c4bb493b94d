/*
 * Lets the user pick receivers from a grouped list and returns the picks to the caller as id lists
 * and text. onCreate restores earlier picks from the Intent and sends the receiver request. The
 * static handler turns the reply into bean trees with ZeroDate (kindergarten reply) or
 * ZeroStudentDate (student reply), and updataAdapter or updataAdapterStudent wraps those trees in
 * adapter rows. Taps in onItemChildClick flip selection flags in the trees and keep the id lists
 * in step through addSelectorData and removeSelectorData; setParentSelector then updates the rows
 * above. Complete strips persons already covered by picked groups and sets the result.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.app.DialogFragment;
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
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ApproveContactGroupAdapterNew;
import com.solderio.home.adapter.ApproveContactGroupItem0New;
import com.solderio.home.adapter.ApproveContactGroupItem1New;
import com.solderio.home.adapter.ApproveContactGroupItem2New;
import com.solderio.home.adapter.ApproveContactGroupItem42New;
import com.solderio.home.adapter.ApproveContactGroupItem4New;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ReceiverNewBean;
import com.solderio.home.bean.ReceiverNewBeanToal;
import com.solderio.home.bean.ReceiverNewBeanToal2;
import com.solderio.home.bean.ReceiverNewStudentBean;
import com.solderio.home.bean.User;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.RemoveDataUtil;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 文件下发接收人选择
 */
public class ReceiverAddNewActivityNewShareOnleKindergarten extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Filled from the isAllPeople extra in decodeIntent. When true, ZeroDate treats the section
     * tagged mUsers differently: the section stays marked selected, each role row that has persons
     * is marked selected without looking at mRoleIdList, and only the person rows read
     * mStudentIdList.
     */
    private boolean isAdminAll; //管理员全选
    private boolean isCancleAdminAll; //是否取消管理员全选
    private int documentId;
    private boolean isSearch; //是否是搜索值
    private Map<String, ArrayList<String>> groupData;
    /**
     * Nothing in this class sets it to true, so Complete leaves out the userStrList extra; the
     * same id|name strings still go out under mPeoplestrings.
     */
    private boolean getUserStr = false; //是否回传用户列表
    /**
     * Set to this activity in onCreate before initFileHandler and initHandler run, so both
     * AppHandler instances are built with a non-null context, which their toasts then use.
     */
    private Context mContext;

    /*年级Id*/
    private ArrayList<Integer> mYearIdList = new ArrayList<>();
    /*班级Id*/
    private ArrayList<Integer> mClassIdList = new ArrayList<>();
    /*虚拟组Id*/
    private ArrayList<Integer> mVirtualIdList = new ArrayList<>();
    /*管理员人员id*/
    private ArrayList<Integer> mAdminIdList = new ArrayList<>();
    /*人员id*/
    private ArrayList<Integer> mStudentIdList = new ArrayList<>();
    /*职务组Id*/
    private ArrayList<Integer> mPostIdList = new ArrayList<>();
    /*角色Id*/
    private ArrayList<Integer> mRoleIdList = new ArrayList<>();

    private HashMap<Integer, HashMap<Integer, Boolean>> mYearChildSelected;
    private HashMap<Integer, HashMap<Integer, Boolean>> mClassChildSelected;
    private HashMap<Integer, HashMap<Integer, Boolean>> mVirtualChildSelected;
    private HashMap<Integer, HashMap<Integer, Boolean>> mAdminChildSelected;
    private HashMap<Integer, HashMap<Integer, Boolean>> mStudentChildSelected;
    private HashMap<Integer, HashMap<Integer, Boolean>> mPostChildSelected;

    /**
     * Each rebuild (updataAdapter, updataAdapterStudent and both outcomes of search) gives it a
     * new adapter and a new LinearLayoutManager, so scroll position and expand state do not carry
     * over from one rebuild to the next.
     */
    @InjectView(R.id.approval_people_pull)
    public RecyclerView approval_people_pull;//人员列表
    //审核点击的类型(0:幼儿园   1:上级) 点击一开始是0
    private int mCurrentBtn = 0;
    //审核点击的类型(0:1   1:2 ，2:3) 点击一开始是0
    private int mCurrentItem = 0;
    /**
     * Set to GONE in onCreate; kindergarten, genus and the three item click handlers restyle the
     * views it contains.
     */
    @InjectView(R.id.audit_but_ll)
    public LinearLayout audit_but_ll;//审核
    /**
     * Tab text for the kindergarten side. kindergarten() gives it the login_divider background and
     * white text, and genus() swaps these two colours with audit_upper_genus_tv.
     */
    @InjectView(R.id.audit_kindergarten_tv)
    public TextView audit_kindergarten_tv;//幼儿园
    @InjectView(R.id.audit_upper_genus_tv)
    public TextView audit_upper_genus_tv;//上级
    //左
    @InjectView(R.id.audit_item1_tv)
    public TextView audit_item1_tv;
    //中
    @InjectView(R.id.audit_item2_tv)
    public TextView audit_item2_tv;
    //右
    @InjectView(R.id.audit_item3_tv)
    public TextView audit_item3_tv;
    //搜索框
    @InjectView(R.id.et_search)
    public EditText et_search;
    private boolean mIsShared; //是否是共享文档
    /**
     * Receives the file-send result handled in initFileHandler; its dispatch closes the progress
     * dialog before any branch runs.
     */
    private AppHandler handlerFile;
    /**
     * Static, so one field is shared by every instance of this activity and is replaced each time
     * initHandler runs. The receiver request in onCreate is given this field, so the reply goes to
     * the most recently created handler.
     */
    private static Handler handler;
    /**
     * The result Bundle and Intent are created in Complete. The handler's set-viewer success
     * branch also sends them back with RESULT_OK, so that branch relies on Complete having filled
     * them.
     */
    private Bundle bundle;
    private Intent mIntent;
    /**
     * Shown in onCreate before the request. initHandler and initFileHandler both dismiss it when a
     * message arrives, whatever its code.
     */
    private DialogFragment progressDialog;
    //全部适配器
    private ApproveContactGroupAdapterNew mApproveContactGroupAdapterNew;
    //全部
    private ReceiverNewBean mReceiverNewBean;
    //1 全部
    private List<ReceiverNewBean.DataBean.AppendUserListBean> mAppendUserList;
    //2 审批
    private ReceiverNewBean.DataBean.ApproverBean mApprover;
    //3 班级
    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist;
    //4 班级用户（学生端）
    private List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> mClassuserlistStudent;
    //5 班级用户
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;
    //6 岗位
    private List<ReceiverNewBean.DataBean.PostlistBean> mPostlist;
    //7 用户
    private List<ReceiverNewBean.DataBean.UsersBean> mUsers;
    //8 年级
    private List<ReceiverNewBean.DataBean.YearlistBean> mYearlist;
    //9 年级列表
    private List<ReceiverNewBean.ClassYearlistBean> mClassYearlist;
    //10 虚拟班组
    private List<ReceiverNewBean.DataBean.VirtuallistBean> mVirtuallist;
    //11 Key标题
    private ReceiverNewBean.DataBean.ShownamesBean mShownames;
    //学生端
    private ReceiverNewStudentBean mReceiverNewStudentBean;
    private ArrayList<ReceiverNewStudentBean.ToalStudentBean> mToalStudentBean;
    private List<ReceiverNewStudentBean.DataBean.AppendUserListBean> mAppendUserListStudent;
    private List<ReceiverNewStudentBean.DataBean.YzlistBean> mYzlist;
    private List<ReceiverNewStudentBean.DataBean.GlylistBean> mGlylistStudent;
    /**
     * Section titles for a student reply. ZeroStudentDate adds a section only when the matching
     * title is non-empty, and it uses that title as the section name.
     */
    private ReceiverNewStudentBean.DataBean.DicBean mDic;

    //各级分类表
    private List<ReceiverNewBean.ToalBean> mToalBean;
    /**
     * Three-level sections (section, group, person) built by ZeroDate or ZeroStudentDate and
     * replaced on every reply. The render methods wrap them in type 0, 1 and 2 rows, and
     * onItemChildClick flips their flags. The same code must keep the id lists in step with those
     * flags.
     */
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    /**
     * Two-level sections (section, entry) for the append-user list and, on the student side, the
     * Yz and Gly lists. They are rendered as type 4 rows with type 5 entries, ahead of the
     * three-level sections.
     */
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    //展开图 内容组
    private ArrayList<MultiItemEntity> res = new ArrayList<>();

    //查询条件保存起来
    private ArrayList<String> consultGroupList = new ArrayList<>();//选中的分组，格式如 class|1,2
    /**
     * Maps person id to display name. It is filled while the trees are built and is only ever
     * added to, so ids from earlier replies stay. A second put for the same id replaces the name.
     * encodeSelectedStrList pairs it with mStudentIdList to make the id|name strings.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap<>();//人员id与姓名


    //搜索的返回
    private String keyContent;
    /**
     * Person rows whose name equals the search text. search replaces it with a new list on every
     * run and shows it in its own adapter when it is non-empty.
     */
    private ArrayList<MultiItemEntity> resSerch = new ArrayList<>();

    //选中人员（id|姓名）
    private ArrayList<String> mPeoplestrings = new ArrayList<>();
    //文档查看类型
    private int isDocumentView = 0;
    //最终发送消息的人的总数
    private String mStudentIdListNum = "";
    /**
     * Complete adds mStudentIdList into it and removes duplicates before
     * deleteSelectorUserIdInList runs. It therefore keeps persons who are later stripped from
     * studentId because a picked group covers them, and its size is the count sent as
     * mStudentIdListNum.
     */
    private ArrayList<Integer> mStudentIdNumList = new ArrayList<>();

    /**
     * Set-up order matters. Views are injected before iniView touches et_search, and both handlers
     * exist before any request is sent. decodeIntent fills the id lists and isDocumentView before
     * the request goes out and before any reply can be turned into a tree.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sender_new_share);
        // Binds the @InjectView fields and @OnClick methods; every view access below needs this to
        // have run first.
        ButterKnife.inject(this);
        mContext = this;
        initFileHandler();
        // mConfig comes from BaseActivity; only the role id is used in what follows.
        User user = mConfig.getUser();
        user.getOrgType();
        int roleId = user.getRoleId();
        //输入框监听
        iniView();
        if (roleId == 5) {
            audit_but_ll.setVisibility(View.GONE);
        } else {
            audit_but_ll.setVisibility(View.GONE);
        }

        initHandler();//处理消息
        // Runs before the request so the restored id lists are in place when the reply handler
        // calls ZeroDate or ZeroStudentDate, which read them to set the starting flags.
        decodeIntent();
        // The dialog stays up until the first message reaches the static handler, which dismisses
        // it on every branch.
        progressDialog = DialogFragmentManager.showDialog(ReceiverAddNewActivityNewShareOnleKindergarten.this, DialogFragmentManager.progressDialogTag, R.string.loading);

        // Passes the application context, the static handler, the fixed value 2 and the view type
        // from the Intent. The reply reaches initHandler's dispatchMessage as a ReceiverNewBean or
        // a ReceiverNewStudentBean.
        ApiClient.AppendUserForMessageNew(mAppContext, handler, 2, isDocumentView);
    }

    private void iniView() {
        // The listener returns true for every editor action, so the keyboard action is always
        // consumed, but only the search action starts a search.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否点击搜索
                    search();//执行搜索操作
                    return true;
                }
                return true;
            }
        });
    }

    private void search() {
        // Reads the trimmed text and hides the keyboard, then either restores the full tree (empty
        // text) or filters it. Matching uses exact, case-sensitive name equality through
        // TextUtils.equals, so the text ab does not match a row named abc.
        keyContent = et_search.getText().toString().trim();
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (m != null) {
            m.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        isSearch = true;
        // resSerch gets a fresh list, so hits from an earlier search do not carry over.
        resSerch = new ArrayList<>();
        if (!TextUtils.equals("", keyContent)) {
            ToastUitl.showLong("" + keyContent);
            // Groups are expanded on the current adapter before res is scanned. The scan looks
            // only at type 2 rows, the person rows of the three-level sections, so group rows,
            // section rows and two-level entries are never hits.
            mApproveContactGroupAdapterNew.expandAll();
            if (res != null && res.size() > 0) {
                for (int i = 0; i < this.res.size(); i++) {
                    MultiItemEntity multiItemEntity = this.res.get(i);
                    if (multiItemEntity.getItemType() == 2) {
                        ApproveContactGroupItem2New mApproveContactGroupItem2 = (ApproveContactGroupItem2New) multiItemEntity;
                        String itemName = mApproveContactGroupItem2.mReceiverNewBeanItem2.getItemName();
                        if (itemName != null && TextUtils.equals(itemName, "" + keyContent)) {
                            // Every stored hit has the search text as its name, so once one hit is
                            // stored, isContant becomes true for every later match. At most one
                            // row is kept even when several persons share the name. Example: two
                            // rows both named ab give a one-row result.
                            if (resSerch != null && resSerch.size() > 0) {
                                boolean isContant = false;
                                for (int j = 0; j < resSerch.size(); j++) {
                                    MultiItemEntity multiItemEntity2 = this.resSerch.get(j);
                                    ApproveContactGroupItem2New mApproveContactGroupItem21 = (ApproveContactGroupItem2New) multiItemEntity2;
                                    String itemName1 = mApproveContactGroupItem21.mReceiverNewBeanItem2.getItemName();
                                    if (TextUtils.equals(itemName1, "" + keyContent)) {
                                        isContant = true;
                                    }
                                }
                                if (!isContant) {
                                    resSerch.add(mApproveContactGroupItem2);
                                }
                            } else {
                                resSerch.add(mApproveContactGroupItem2);
                            }
                        }
                    }
                }
                // With no hit, a toast is shown and the current adapter stays in place, now
                // expanded.
                if (resSerch.size() <= 0) {
                    ToastUitl.showLong("暂无搜索信息");
                } else {
                    // The hits get a new adapter with this activity as child-click listener.
                    // Ticking a hit runs the same onItemChildClick code on the same row objects
                    // taken from res.
                    mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(resSerch);
                    mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
                    approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    approval_people_pull.setLayoutManager(linearLayoutManager);
                    mApproveContactGroupAdapterNew.notifyDataSetChanged();
                }
            } else {
                ToastUitl.showLong("暂无搜索信息");
            }
        } else {
            // Empty text shows res again in a new adapter, which undoes an earlier search view.
            mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
            mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
            approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            approval_people_pull.setLayoutManager(linearLayoutManager);
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }
    }

    /**
     * Reads the previous picks and options from the Intent. getIntegerArrayListExtra returns null
     * for a missing key, so any list not supplied ends up null even though empty lists are created
     * just before. addSelectorData and hasIdInList skip null lists. mAdminIdList is not read from
     * the Intent.
     */
    private void decodeIntent() {
        //上次传下的数据
        mYearIdList = new ArrayList<>();
        mClassIdList = new ArrayList<>();
        mPostIdList = new ArrayList<>();
        mVirtualIdList = new ArrayList<>();
        mAdminIdList = new ArrayList<>();
        mStudentIdList = new ArrayList<>();
        mRoleIdList = new ArrayList<>();

        Intent mIntentData = getIntent();
        // These keys match the ones Complete writes into its result bundle, so a caller can feed
        // one result straight back in to reopen the picker with the same picks.
        mClassIdList = mIntentData.getIntegerArrayListExtra("classId");
        mYearIdList = mIntentData.getIntegerArrayListExtra("yearId");
        mPostIdList = mIntentData.getIntegerArrayListExtra("postId");
        mVirtualIdList = mIntentData.getIntegerArrayListExtra("virtualId");
        mStudentIdList = mIntentData.getIntegerArrayListExtra("studentId");
        mRoleIdList = mIntentData.getIntegerArrayListExtra("RoleId");
        // Drives the isAdminAll branch in ZeroDate for the mUsers section.
        isAdminAll = mIntentData.getBooleanExtra("isAllPeople", false);
        documentId = mIntentData.getIntExtra("documentId", 0);
        // isDocumentView defaults to 0 and is passed as the last argument of the receiver request
        // in onCreate.
        isDocumentView = mIntentData.getIntExtra("isDocumentView", 0);
        mIsShared = mIntentData.getBooleanExtra("isShared", false);//判断是否是分享文件
    }

    @OnClick(R.id.rl_back)
    public void back() {
        // finish without setResult leaves the default canceled result, so the back button returns
        // no picks to the caller.
        finish();
    }

    //Item1视图点击
    @OnClick(R.id.audit_item1_tv)
    public void item1Click() {
        // mShownames is set only when a kindergarten reply arrives, so null means the student tree
        // (or nothing yet) is in use. On the kindergarten side the list is rebuilt only while the
        // first tab is active; with mCurrentBtn at 1, only the button styling changes.
        mCurrentItem = 0;
        if (mShownames != null) {
            if (mCurrentBtn == 0) {
                updataAdapter();
            }
        } else {
            updataAdapterStudent();
        }
        // The chosen segment button gets its _on drawable and white text; the other two get the
        // plain drawables and black333 text.
        audit_item1_tv.setTextColor(Color.WHITE);
        audit_item1_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on));//左

        audit_item2_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item2_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_center));//中

        audit_item3_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item3_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right));//右
    }

    //Item2视图点击
    @OnClick(R.id.audit_item2_tv)
    public void item2Click() {
        // Index 1 matches no branch in updataAdapter, so the kindergarten list is rebuilt empty.
        // The student path shows the no-group toast and an empty list.
        mCurrentItem = 1;
        if (mShownames != null) {
            if (mCurrentBtn == 0) {
                updataAdapter();
            }
        } else {
            updataAdapterStudent();
        }
        audit_item1_tv.setTextColor(Color.BLACK);
        audit_item1_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left));//左

        audit_item2_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item2_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_center_on));//中

        audit_item3_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item3_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right));//右
    }

    //Item3视图点击
    @OnClick(R.id.audit_item3_tv)
    public void item3Click() {
        // Index 2 behaves like index 1: either path ends with an empty list.
        mCurrentItem = 2;
        if (mShownames != null) {
            if (mCurrentBtn == 0) {
                updataAdapter();
            }
        } else {
            updataAdapterStudent();
        }
        audit_item1_tv.setTextColor(Color.BLACK);
        audit_item1_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left));//左

        audit_item2_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item2_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_center));//中

        audit_item3_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item3_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right_on));//右
    }

    //幼儿园（管理员）
    @OnClick(R.id.audit_kindergarten_ll)
    public void kindergarten() {
        // Rebuilds the list with the current mCurrentItem. Unlike genus, it leaves the segment
        // buttons as they are, so their look still matches the index used for the rebuild.
        mCurrentBtn = 0;
        updataAdapter();
        audit_kindergarten_tv.setBackgroundColor(getResources().getColor(R.color.login_divider));
        audit_kindergarten_tv.setTextColor(getResources().getColor(R.color.white));

        audit_upper_genus_tv.setBackgroundColor(getResources().getColor(R.color.white));
        audit_upper_genus_tv.setTextColor(getResources().getColor(R.color.login_divider));
    }

    //上级
    @OnClick(R.id.audit_upper_genus_ll)
    public void genus() {
        // Resets the segment to the first button and restyles the tabs, but does not rebuild the
        // list, so the rows from the previous tab stay on screen. While mCurrentBtn is 1, segment
        // taps on the kindergarten side change only the styling.
        mCurrentBtn = 1;
        mCurrentItem = 0;
        audit_item1_tv.setTextColor(Color.WHITE);
        audit_item1_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on));//左
        audit_item2_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item2_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_center));//中
        audit_item3_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item3_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right));//右
        //头部
        audit_kindergarten_tv.setBackgroundColor(getResources().getColor(R.color.white));
        audit_kindergarten_tv.setTextColor(getResources().getColor(R.color.login_divider));

        audit_upper_genus_tv.setBackgroundColor(getResources().getColor(R.color.login_divider));
        audit_upper_genus_tv.setTextColor(getResources().getColor(R.color.white));
    }

    private void initHandler() {
        // Anonymous AppHandler stored in the static field. dispatchMessage is overridden, so every
        // message is handled here first and then passed on to AppHandler.dispatchMessage.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // This code carries the receiver reply. The object type, not the code, picks
                    // the tree kind; any other object type falls through to the dialog dismissal
                    // without a rebuild.
                    case 269484032:
                        if (msg.obj instanceof ReceiverNewBean) {
                            mReceiverNewBean = (ReceiverNewBean) msg.obj;
                            ReceiverNewBean.DataBean mData = mReceiverNewBean.getData();
                            mAppendUserList = mData.getAppendUserList();
                            mApprover = mData.getApprover();
                            mClasslist = mData.getClasslist();
                            mClassUserlist = mData.getClassuserlist();
                            mPostlist = mData.getPostlist();
                            mUsers = mData.getUsers();
                            mVirtuallist = mData.getVirtuallist();
                            mYearlist = mData.getYearlist();
                            // mShownames must be in place before ZeroDate, which reads every
                            // section title from it. Its non-null value also routes the segment
                            // handlers to updataAdapter.
                            mShownames = mData.getShownames();
                            mToalBean = new ArrayList<ReceiverNewBean.ToalBean>();
                            // ZeroDate reads all the list fields set above and the id lists from
                            // decodeIntent. It replaces both tree lists, so a second reply
                            // rebuilds from scratch.
                            ZeroDate();
                            // The segment index is forced to 0 so the first render after a reply
                            // shows the full tree, whatever segment was chosen before.
                            mCurrentItem = 0;
                            updataAdapter();
                        } else if (msg.obj instanceof ReceiverNewStudentBean) {
                            //学生端
                            mReceiverNewStudentBean = (ReceiverNewStudentBean) msg.obj;
                            ReceiverNewStudentBean.DataBean mData = mReceiverNewStudentBean.getData();
                            mAppendUserListStudent = mData.getAppendUserList();
                            mClassuserlistStudent = mData.getClassuserlist();
                            mGlylistStudent = mData.getGlylist();
                            mYzlist = mData.getYzlist();
                            mDic = mData.getDic();
                            mToalStudentBean = new ArrayList<ReceiverNewStudentBean.ToalStudentBean>();
                            // ZeroStudentDate reads mDic and the lists above. The kindergarten
                            // fields such as mShownames keep whatever they held, and a null
                            // mShownames is what sends segment taps to updataAdapterStudent.
                            ZeroStudentDate();
                            mCurrentItem = 0;
                            updataAdapterStudent();
                        }
                        break;
                    // 设置查看人员失败
                    case 285217024:
                        // msg.obj is cast to String, so this branch expects text or null; blank or
                        // null text falls back to the default failure message.
                        String msg0 = (String) msg.obj;
                        ToastUtils.show(StringUtils.isBlank(msg0) ? "设置查看人失败" : msg0);
                        break;
                    // 设置查看人员成功
                    case 285216785:
                        String msg1 = (String) msg.obj;
                        ToastUtils.show(StringUtils.isBlank(msg1) ? "操作成功" : msg1);
                        //返回
                        mIntent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, mIntent);
                        finish();
                        break;
                    case 269484033:
                        // Uses the toast helper from the trinea common library rather than the
                        // app's ToastUtils.
                        cn.trinea.android.common.util.ToastUtils.show(mContext, R.string.get_data_fail);
                        break;

                }
                // Placed after the switch so any message, including codes with no case, dismisses
                // the loading dialog before the message is passed on.
                dismissDialog(progressDialog);
                super.dispatchMessage(msg);
            }
        };
    }

    //学生端
    private void updataAdapterStudent() {
        // Rebuilds res as a new list. Two-level sections come first (type 4 rows with type 5
        // entries), then three-level sections (type 0 sections, type 1 groups, type 2 persons), so
        // two-level sections always appear on top.
        res = new ArrayList<>();
        //区分级别  Item1 Item2 Item3
        if (mCurrentItem == 0) { //全部-----------1
            if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
                for (int i = 0; i < this.mReceiverNewBeanToals2.size(); i++) {
                    ReceiverNewBeanToal2 mReceiverNewBeanToal2 = mReceiverNewBeanToals2.get(i);
                    //第一级组
                    ApproveContactGroupItem4New mItemEntity = new ApproveContactGroupItem4New(mReceiverNewBeanToal2);
                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal2.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                            ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                            mItemEntity.addSubItem(new ApproveContactGroupItem42New(mReceiverNewBeanItem1));
                        }
                    }
                    res.add(mItemEntity);
                }
            }
            // Three-level sections follow. Each section becomes a type 0 row, each group a type 1
            // row under it, and each person a type 2 row under its group.
            if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
                for (int i = 0; i < this.mReceiverNewBeanToals.size(); i++) {
                    ReceiverNewBeanToal mReceiverNewBeanToal = mReceiverNewBeanToals.get(i);
                    //第一级组
                    ApproveContactGroupItem0New mItemEntity = new ApproveContactGroupItem0New(mReceiverNewBeanToal);
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                            ApproveContactGroupItem1New selectItem = new ApproveContactGroupItem1New(mReceiverNewBeanItem1);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                            // A group row is created for every bean but attached to its section
                            // only when it has persons. A class with an empty user list is
                            // therefore absent from the student tree while still present in
                            // mReceiverNewBeanToals.
                            if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                for (int k = 0; k < receiverNewBeanItem2List.size(); k++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(k);
                                    selectItem.addSubItem(new ApproveContactGroupItem2New(mReceiverNewBeanItem2));
                                }
                                mItemEntity.addSubItem(selectItem);
                            }
                        }
                    }
                    res.add(mItemEntity);
                }
            }
        } else if (mCurrentItem == 1) {  //----------2
            // Only index 0 has content on the student side. The other indexes show a toast and
            // leave res empty, which still replaces the adapter below.
            cn.trinea.android.common.util.ToastUtils.show(this, "无此分组信息");
        } else if (mCurrentItem == 2) {  //----------3
            cn.trinea.android.common.util.ToastUtils.show(this, "无此分组信息");
        }
        // The adapter is recreated every time, so expand state from the previous adapter is lost.
        // The child-click listener has to be set again on each new adapter for taps to reach
        // onItemChildClick.
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(linearLayoutManager);
    }

    //学生端
    private void ZeroStudentDate() {
        // Both tree lists are replaced so a repeated reply does not stack sections.
        // consultPeoleMap is only added to and keeps names from earlier replies.
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();
        // The append-user section is two-level: each entry is either a person or a whole group,
        // told apart by its groupName.
        if (mDic.getAppendUserList() != null && !TextUtils.equals(mDic.getAppendUserList(), "")) {
            ReceiverNewBeanToal2 tempSection = new ReceiverNewBeanToal2();
            tempSection.setItemName(mDic.getAppendUserList());
            tempSection.setItemIsSelector(false);
            tempSection.setItemExpand(true);
            tempSection.setAvatarImg("");
            // The section row gets id -1 and an empty id tag. addSelectorData and
            // removeSelectorData match no branch for an empty tag, so calls made for this row
            // change no list.
            tempSection.setItemID(-1);
            tempSection.setItemIDTag("");
            tempSection.setItemParent0Tag("mAppendUserListStudent");
            List<ReceiverNewStudentBean.DataBean.AppendUserListBean> mAppendUserListBeans = this.mAppendUserListStudent;
            if (mAppendUserListBeans != null && mAppendUserListBeans.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1s = new ArrayList<>();
                for (int k = 0; k < this.mAppendUserListStudent.size(); k++) {
                    ReceiverNewStudentBean.DataBean.AppendUserListBean appendUserListBean = this.mAppendUserListStudent.get(k);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 temp = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    temp.setAvatarImg("" + appendUserListBean.getAvatarImg());
                    temp.setItemName(appendUserListBean.getName());
                    temp.setItemID(appendUserListBean.getId());
                    String groupName = appendUserListBean.getGroupName();
                    // groupName picks the list the entry feeds: persons to studentId, class to
                    // classId, grade to yearId, post to postId, virtual to virtualId, and anything
                    // else to studentId. Unlike ZeroDate there is no year or role case, so those
                    // names also land in studentId. Only persons entries are added to
                    // consultPeoleMap.
                    if (TextUtils.equals("persons", groupName)) {//学生
                        temp.setItemIDTag("studentId");
                        consultPeoleMap.put(appendUserListBean.getId(), appendUserListBean.getName());
                    } else if (TextUtils.equals("class", groupName)) {//班级
                        temp.setItemIDTag("classId");
                    } else if (TextUtils.equals("grade", groupName)) {//年级
                        temp.setItemIDTag("yearId");
                    } else if (TextUtils.equals("post", groupName)) {//职务
                        temp.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", groupName)) {//虚拟组
                        temp.setItemIDTag("virtualId");
                    } else {
                        temp.setItemIDTag("studentId");
                    }
                    // Entries start unselected, and the last pass of this method also forces every
                    // two-level entry to unselected. The incoming id lists therefore do not
                    // restore picks in this section.
                    temp.setItemIsSelector(false);
                    temp.setItemExpand(true);
                    temp.setItemParent0Tag("mAppendUserListStudent");
                    receiverNewBeanItem1s.add(temp);
                }
                tempSection.setReceiverNewBeanItem1List(receiverNewBeanItem1s);
            } else {
                tempSection.setReceiverNewBeanItem1List(new ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1>());
            }
            mReceiverNewBeanToals2.add(tempSection);
        }

        // The Yz and Gly sections list persons directly under the section. Each entry feeds
        // studentId and is added to consultPeoleMap, and its tag is the section tag plus its
        // index.
        if (mDic.getYzlist() != null && !TextUtils.equals(mDic.getYzlist(), "")) {
            ReceiverNewBeanToal2 tempSection = new ReceiverNewBeanToal2();
            tempSection.setItemName(mDic.getYzlist());
            tempSection.setItemTag("mYzlist");
            tempSection.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> temp3 = new ArrayList<>();
            List<ReceiverNewStudentBean.DataBean.YzlistBean> mYzlists = this.mYzlist;
            if (mYzlists != null && mYzlists.size() > 0) {
                for (int k = 0; k < this.mYzlist.size(); k++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 temp = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.YzlistBean yzlistBean = this.mYzlist.get(k);
                    temp.setItemID(yzlistBean.getId());
                    temp.setItemIDTag("studentId");
                    temp.setItemName(yzlistBean.getName());
                    temp.setAvatarImg(yzlistBean.getAvatarImg() + "");
                    temp.setItemTag("mYzlist" + k);
                    consultPeoleMap.put(yzlistBean.getId(), yzlistBean.getName());
                    temp3.add(temp);
                }
            }
            tempSection.setReceiverNewBeanItem1List(temp3);
            mReceiverNewBeanToals2.add(tempSection);
        }

        if (mDic.getGlylist() != null && !TextUtils.equals(mDic.getGlylist(), "")) {
            ReceiverNewBeanToal2 tempSection = new ReceiverNewBeanToal2();
            tempSection.setItemName(mDic.getGlylist());
            tempSection.setItemTag("mGlylistStudent");
            tempSection.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> temp3 = new ArrayList<>();
            List<ReceiverNewStudentBean.DataBean.GlylistBean> mGlylistBeans = this.mGlylistStudent;
            if (mGlylistBeans != null && mGlylistBeans.size() > 0) {
                for (int k = 0; k < this.mGlylistStudent.size(); k++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 temp = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.GlylistBean glylistBean = this.mGlylistStudent.get(k);
                    temp.setItemID(glylistBean.getId());
                    temp.setItemIDTag("studentId");
                    temp.setItemName(glylistBean.getName());
                    temp.setAvatarImg(glylistBean.getAvatarImg());
                    temp.setItemTag("mGlylistStudent" + k);
                    temp3.add(temp);
                    consultPeoleMap.put(glylistBean.getId(), glylistBean.getName());
                }
            }
            tempSection.setReceiverNewBeanItem1List(temp3);
            mReceiverNewBeanToals2.add(tempSection);
        }

        // The class-user section is the only three-level section on the student side: class rows
        // feed classId, and the persons under them feed studentId.
        if (mDic.getClassuserlist() != null && !TextUtils.equals(mDic.getClassuserlist(), "")) {
            ReceiverNewBeanToal tempSection = new ReceiverNewBeanToal();
            tempSection.setItemName(mDic.getClassuserlist());
            tempSection.setItemTag("mClassuserlistStudent");
            tempSection.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> temp3 = new ArrayList<>();
            List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> classuserlistBeans = this.mClassuserlistStudent;
            if (classuserlistBeans != null && classuserlistBeans.size() > 0) {
                for (int k = 0; k < this.mClassuserlistStudent.size(); k++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 temp = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean classuserlistBean = this.mClassuserlistStudent.get(k);
                    temp.setItemID(classuserlistBean.getId());
                    temp.setItemIDTag("classId");
                    temp.setItemName(classuserlistBean.getName());
                    temp.setAvatarImg("");
                    // The pass below writes this tag again, building it from the section tag and
                    // the index in the same format.
                    temp.setItemTag("mClassuserlistStudent@" + k);
                    List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = classuserlistBean.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2s = new ArrayList<>();
                    if (userList != null && userList.size() > 0) {
                        for (int i = 0; i < userList.size(); i++) {
                            ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean userListBean = userList.get(i);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 temp2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            temp2.setItemName(userListBean.getName());
                            temp2.setItemID(userListBean.getId());
                            temp2.setAvatarImg(userListBean.getAvatarImg());
                            temp2.setItemIDTag("studentId");
                            consultPeoleMap.put(userListBean.getId(), userListBean.getName());
                            receiverNewBeanItem2s.add(temp2);
                        }
                    }
                    temp.setReceiverNewBeanItem2List(receiverNewBeanItem2s);
                    temp3.add(temp);
                }
            }
            tempSection.setReceiverNewBeanItem1List(temp3);
            mReceiverNewBeanToals.add(tempSection);
        }


        // Second pass over the three-level sections. Each section starts selected and is cleared
        // by any group that is not fully selected; a section with no groups is cleared. Flags come
        // only from the id lists restored by decodeIntent.
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < this.mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal tempSection = this.mReceiverNewBeanToals.get(i);
                tempSection.setItemExpand(true);
                tempSection.setAvatarImg("");
                tempSection.setItemIsSelector(true);
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = tempSection.getReceiverNewBeanItem1List();
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 temp = receiverNewBeanItem1List.get(j);
                        temp.setItemExpand(true);
                        temp.setAvatarImg("");
                        temp.setItemTag(tempSection.getItemTag() + "@" + j);
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = temp.getReceiverNewBeanItem2List();
                        if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                            // A group with persons is selected only if every person's id is in
                            // mStudentIdList. Example: persons 3 and 8 with mStudentIdList [3]
                            // give person 3 on and person 8 off, so both the group and the section
                            // end up off.
                            temp.setItemIsSelector(true);
                            for (int k = 0; k < receiverNewBeanItem2List.size(); k++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 temp2 = receiverNewBeanItem2List.get(k);
                                temp2.setItemExpand(true);
                                Item2SetTag(temp2);
                                if (!temp2.isItemIsSelector()) {
                                    temp.setItemIsSelector(false);
                                    tempSection.setItemIsSelector(false);
                                }
                                temp2.setItemTag(tempSection.getItemTag() + "@" + j + "@" + k);
                            }
                        } else {
                            // A group with no persons takes its flag from its own id list through
                            // Item1SetTag; if that leaves it off, the section is cleared.
                            String item1ID = temp.getItemIDTag();
                            Item1SetTag(temp, item1ID);
                            if (!temp.isItemIsSelector()) {
                                tempSection.setItemIsSelector(false);
                            }
                        }
                    }
                } else {
                    tempSection.setItemIsSelector(false);
                }
            }
        }

        // Two-level sections and all their entries are set unselected whatever the incoming lists
        // hold. Entry tags become the section tag, @ and the index.
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < this.mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 tempSection2 = this.mReceiverNewBeanToals2.get(i);
                tempSection2.setItemExpand(true);
                tempSection2.setAvatarImg("");
                tempSection2.setItemIsSelector(false);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = tempSection2.getReceiverNewBeanItem1List();
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 temp = receiverNewBeanItem1List.get(j);
                        temp.setItemExpand(true);
                        temp.setItemIsSelector(false);
                        temp.setItemTag(tempSection2.getItemTag() + "@" + j);
                    }
                }
            }
        }

    }

    //转换为新版 幼儿园端
    private void ZeroDate() {
        // Builds the kindergarten trees. A section is added only when its title in mShownames is
        // non-empty, in this order: append users (two-level), then the three-level sections for
        // years, classes, class users, roles, virtual groups and posts. The approver section goes
        // between append users and years whenever mApprover is non-null, with no title check.
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();


        // Unlike ZeroStudentDate, each append entry restores its flag here from the list picked by
        // groupName, through Item1SetTag2. The section row itself starts unselected and is not
        // recomputed from its entries.
        if (mShownames.getAppendUserList() != null && !TextUtils.equals(mShownames.getAppendUserList(), "")) {
            ReceiverNewBeanToal2 tempSection = new ReceiverNewBeanToal2();
            tempSection.setItemName(mShownames.getAppendUserList());
            tempSection.setItemIsSelector(false);
            tempSection.setItemExpand(true);
            tempSection.setAvatarImg("");
            tempSection.setItemID(-1);
            tempSection.setItemIDTag("");
            tempSection.setItemParent0Tag("mAppendUserList");
            List<ReceiverNewBean.DataBean.AppendUserListBean> mAppendUserListBeans = this.mAppendUserList;
            if (mAppendUserListBeans != null && mAppendUserListBeans.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1s = new ArrayList<>();
                for (int k = 0; k < this.mAppendUserList.size(); k++) {
                    ReceiverNewBean.DataBean.AppendUserListBean appendUserListBean = this.mAppendUserList.get(k);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 temp = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    temp.setAvatarImg("" + appendUserListBean.getAvatarImg());
                    temp.setItemName(appendUserListBean.getName());
                    temp.setItemID(appendUserListBean.getId());
                    String groupName = appendUserListBean.getGroupName();
                    // year and grade both map to yearId, and role maps to RoleId, so entries of
                    // those kinds can be restored and toggled as whole groups.
                    if (TextUtils.equals("persons", groupName)) {//学生
                        temp.setItemIDTag("studentId");
                        consultPeoleMap.put(appendUserListBean.getId(), appendUserListBean.getName());
                    } else if (TextUtils.equals("class", groupName)) {//班级
                        temp.setItemIDTag("classId");
                    } else if (TextUtils.equals("year", groupName)) {//年级
                        temp.setItemIDTag("yearId");
                    } else if (TextUtils.equals("grade", groupName)) {//年级
                        temp.setItemIDTag("yearId");
                    } else if (TextUtils.equals("post", groupName)) {//职务
                        temp.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", groupName)) {//虚拟组
                        temp.setItemIDTag("virtualId");
                    } else if (TextUtils.equals("role", groupName)) {//角色
                        temp.setItemIDTag("RoleId");
                    } else {
                        temp.setItemIDTag("studentId");
                    }
                    //遍历是否选中
                    Item1SetTag2(temp, groupName);
                    temp.setItemExpand(true);
                    temp.setItemParent0Tag("mAppendUserList");
                    receiverNewBeanItem1s.add(temp);
                }
                tempSection.setReceiverNewBeanItem1List(receiverNewBeanItem1s);
            } else {
                tempSection.setReceiverNewBeanItem1List(new ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1>());
            }
            mReceiverNewBeanToals2.add(tempSection);
        }

        // The approver section is built into the tree, but updataAdapter leaves it out by its
        // mApprover tag. Its persons are still added to consultPeoleMap, so they can appear in the
        // id|name strings if their ids are picked through another row.
        if (mApprover != null) { //审批组，列表中不显示
            ReceiverNewBeanToal tempSection = new ReceiverNewBeanToal();
            tempSection.setItemIDTag("");
            tempSection.setItemParent0Tag("mApprover");
            tempSection.setItemTag("mApprover");
            tempSection.setItemIsSelector(false);
            tempSection.setItemExpand(true);
            tempSection.setItemName("" + mApprover.getGroupName());
            if (mApprover.getGroupList() != null && mApprover.getGroupList().size() > 0) {
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> temp3 = new ArrayList<>();

                for (int k = 0; k < mApprover.getGroupList().size(); k++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 temp = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewBean.DataBean.ApproverBean.GroupListBean teaUserBean = mApprover.getGroupList().get(k);
                    temp.setAvatarImg("");
                    temp.setItemName("" + teaUserBean.getName());
                    temp.setItemExpand(true);
                    temp.setItemIsSelector(false);
                    // Approver group rows get id -1 and an empty id tag, so they feed no id list.
                    temp.setItemID(-1);
                    temp.setItemTag("mApprover" + k);
                    temp.setItemIDTag("");
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2s = new ArrayList<>();

                    List<ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean> teaUser = teaUserBean.getTeaUser();
                    if (teaUser != null && teaUser.size() > 0) {
                        for (int i = 0; i < teaUser.size(); i++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 temp2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean teaUserBean1 = teaUser.get(i);
                            temp2.setItemID(teaUserBean1.getUserId());
                            temp2.setItemName("" + teaUserBean1.getName());
                            temp2.setAvatarImg("" + teaUserBean1.getAvatarImg());
                            temp2.setItemIDTag("studentId");
                            temp2.setItemTag("mApprover" + k + i);
                            temp2.setItemIsSelector(false);
                            temp2.setItemExpand(true);
                            receiverNewBeanItem2s.add(temp2);
                            consultPeoleMap.put(teaUserBean1.getUserId(), teaUserBean1.getName());
                        }
                    }
                    temp.setReceiverNewBeanItem2List(receiverNewBeanItem2s);
                    temp3.add(temp);
                }
                tempSection.setReceiverNewBeanItem1List(temp3);
            }
            mReceiverNewBeanToals.add(tempSection);
        }

        // Year rows feed yearId; the persons under each year feed studentId and consultPeoleMap,
        // keyed by getId.
        if (mShownames.getYearlist() != null && !TextUtils.equals(mShownames.getYearlist(), "")) {
            ReceiverNewBeanToal tempSection = new ReceiverNewBeanToal();
            tempSection.setItemName(mShownames.getYearlist());
            tempSection.setItemTag("mYearlist");
            tempSection.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> temp3 = new ArrayList<>();
            List<ReceiverNewBean.DataBean.YearlistBean> mYearlists = this.mYearlist;
            if (mYearlists != null && mYearlists.size() > 0) {
                for (int k = 0; k < this.mYearlist.size(); k++) {
                    ReceiverNewBean.DataBean.YearlistBean yearlistBean = this.mYearlist.get(k);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 temp = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    temp.setItemName(yearlistBean.getName());
                    temp.setItemID(yearlistBean.getId());
                    temp.setItemIDTag("yearId");
                    List<ReceiverNewBean.DataBean.UserListBean> mUserList = yearlistBean.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2s = new ArrayList<>();
                    if (mUserList != null && mUserList.size() > 0) {
                        for (int i = 0; i < mUserList.size(); i++) {
                            ReceiverNewBean.DataBean.UserListBean userListBean = mUserList.get(i);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 temp2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            temp2.setItemName(userListBean.getName());
                            temp2.setItemID(userListBean.getId());
                            temp2.setAvatarImg(userListBean.getAvatarImg());
                            temp2.setItemIDTag("studentId");
                            consultPeoleMap.put(userListBean.getId(), userListBean.getName());
                            receiverNewBeanItem2s.add(temp2);
                        }
                    }
                    temp.setReceiverNewBeanItem2List(receiverNewBeanItem2s);
                    temp3.add(temp);
                }
            }
            tempSection.setReceiverNewBeanItem1List(temp3);
            mReceiverNewBeanToals.add(tempSection);
        }

        // Class rows feed classId and their persons feed studentId, keyed by getId.
        // deleteSelectorUserId uses the same key when it strips class members.
        if (mShownames.getClasslist() != null && !TextUtils.equals(mShownames.getClasslist(), "")) {
            ReceiverNewBeanToal tempSection = new ReceiverNewBeanToal();
            tempSection.setItemName(mShownames.getClasslist());
            tempSection.setItemTag("mClasslist");
            tempSection.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> temp3 = new ArrayList<>();
            List<ReceiverNewBean.DataBean.ClasslistBean> mClasslistBeans = this.mClasslist;
            if (mClasslistBeans != null && mClasslistBeans.size() > 0) {
                for (int k = 0; k < this.mClasslist.size(); k++) {
                    ReceiverNewBean.DataBean.ClasslistBean classlistBean = this.mClasslist.get(k);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 temp = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    temp.setItemName(classlistBean.getName());
                    temp.setItemID(classlistBean.getId());
                    temp.setItemIDTag("classId");
                    List<ReceiverNewBean.DataBean.UserListBean> mUserList = classlistBean.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2s = new ArrayList<>();
                    if (mUserList != null && mUserList.size() > 0) {
                        for (int i = 0; i < mUserList.size(); i++) {
                            ReceiverNewBean.DataBean.UserListBean userListBean = mUserList.get(i);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 temp2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            temp2.setItemName(userListBean.getName());
                            temp2.setItemID(userListBean.getId());
                            temp2.setAvatarImg(userListBean.getAvatarImg());
                            temp2.setItemIDTag("studentId");
                            consultPeoleMap.put(userListBean.getId(), userListBean.getName());
                            receiverNewBeanItem2s.add(temp2);
                        }
                    }
                    temp.setReceiverNewBeanItem2List(receiverNewBeanItem2s);
                    temp3.add(temp);
                }
            }
            tempSection.setReceiverNewBeanItem1List(temp3);
            mReceiverNewBeanToals.add(tempSection);
        }

        // Class-user persons are keyed by getUserId rather than getId. Their name is the true name
        // when that is non-null, otherwise the plain name, and the same rule feeds
        // consultPeoleMap.
        if (mShownames.getClassuserlist() != null && !TextUtils.equals(mShownames.getClassuserlist(), "")) {
            ReceiverNewBeanToal tempSection = new ReceiverNewBeanToal();
            tempSection.setItemName(mShownames.getClassuserlist());
            tempSection.setItemTag("mClassUserlist");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> temp3 = new ArrayList<>();
            List<ReceiverNewBean.DataBean.ClassUserlistBean> classUserlistBeans = this.mClassUserlist;
            if (classUserlistBeans != null && classUserlistBeans.size() > 0) {
                for (int k = 0; k < this.mClassUserlist.size(); k++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean classUserlistBean = this.mClassUserlist.get(k);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 temp = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    temp.setItemName(classUserlistBean.getName());
                    temp.setItemID(classUserlistBean.getId());
                    temp.setItemIDTag("classId");
                    List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = classUserlistBean.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2s = new ArrayList<>();
                    if (userList != null && userList.size() > 0) {
                        for (int i = 0; i < userList.size(); i++) {
                            ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean userListBean = userList.get(i);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 temp2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            temp2.setItemName(userListBean.getTrueName() == null ? userListBean.getName() : userListBean.getTrueName());
                            temp2.setItemID(userListBean.getUserId());
                            temp2.setAvatarImg(userListBean.getAvatarImg());
                            temp2.setItemIDTag("studentId");
                            consultPeoleMap.put(userListBean.getUserId(), userListBean.getTrueName() == null ? userListBean.getName() : userListBean.getTrueName());
                            receiverNewBeanItem2s.add(temp2);
                        }
                    }
                    temp.setReceiverNewBeanItem2List(receiverNewBeanItem2s);
                    temp3.add(temp);
                }
            }
            tempSection.setReceiverNewBeanItem1List(temp3);
            mReceiverNewBeanToals.add(tempSection);
        }

        // Role rows use the role id as their item id and feed mRoleIdList through the RoleId tag;
        // the persons under them are keyed by getId. With isAdminAll, this section gets its own
        // flag rules in the pass below.
        if (mShownames.getUsers() != null && !TextUtils.equals(mShownames.getUsers(), "")) {
            ReceiverNewBeanToal tempSection = new ReceiverNewBeanToal();
            tempSection.setItemName(mShownames.getUsers());
            tempSection.setItemTag("mUsers");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> temp3 = new ArrayList<>();
            List<ReceiverNewBean.DataBean.UsersBean> mUsersBeans = this.mUsers;
            if (mUsersBeans != null && mUsersBeans.size() > 0) {
                for (int k = 0; k < this.mUsers.size(); k++) {
                    ReceiverNewBean.DataBean.UsersBean usersBean = this.mUsers.get(k);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 temp = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    temp.setItemName(usersBean.getName());
                    temp.setItemID(usersBean.getRoleId());
                    temp.setItemIDTag("RoleId");
                    List<ReceiverNewBean.DataBean.UsersBean.ListBeanXX> mList = usersBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2s = new ArrayList<>();
                    if (mList != null && mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            ReceiverNewBean.DataBean.UsersBean.ListBeanXX listBeanXX = mList.get(i);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 temp2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            temp2.setItemName(listBeanXX.getName());
                            temp2.setItemID(listBeanXX.getId());
                            temp2.setAvatarImg(listBeanXX.getAvatarImg());
                            temp2.setItemIDTag("studentId");
                            consultPeoleMap.put(listBeanXX.getId(), listBeanXX.getName());
                            receiverNewBeanItem2s.add(temp2);
                        }
                    }
                    temp.setReceiverNewBeanItem2List(receiverNewBeanItem2s);
                    temp3.add(temp);
                }
            }
            tempSection.setReceiverNewBeanItem1List(temp3);
            mReceiverNewBeanToals.add(tempSection);
        }

        // Virtual group persons, like post persons further down, are keyed by getUserId and named
        // by the true name; the group rows feed virtualId or postId.
        if (mShownames.getVirtuallist() != null && !TextUtils.equals(mShownames.getVirtuallist(), "")) {
            ReceiverNewBeanToal tempSection = new ReceiverNewBeanToal();
            tempSection.setItemName(mShownames.getVirtuallist());
            tempSection.setItemTag("mVirtuallist");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> temp3 = new ArrayList<>();
            List<ReceiverNewBean.DataBean.VirtuallistBean> virtuallistBeans = this.mVirtuallist;
            if (virtuallistBeans != null && virtuallistBeans.size() > 0) {
                for (int k = 0; k < this.mVirtuallist.size(); k++) {
                    ReceiverNewBean.DataBean.VirtuallistBean virtuallistBean = this.mVirtuallist.get(k);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 temp = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    temp.setItemName(virtuallistBean.getName());
                    temp.setItemID(virtuallistBean.getId());
                    temp.setItemIDTag("virtualId");
                    List<ReceiverNewBean.DataBean.VirtuallistBean.ListBean> mListBean = virtuallistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2s = new ArrayList<>();
                    if (mListBean != null && mListBean.size() > 0) {
                        for (int i = 0; i < mListBean.size(); i++) {
                            ReceiverNewBean.DataBean.VirtuallistBean.ListBean listBeanXX = mListBean.get(i);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 temp2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            temp2.setItemName(listBeanXX.getTrueName());
                            temp2.setItemID(listBeanXX.getUserId());
                            temp2.setAvatarImg(listBeanXX.getAvatarImg());
                            temp2.setItemIDTag("studentId");
                            consultPeoleMap.put(listBeanXX.getUserId(), listBeanXX.getTrueName());
                            receiverNewBeanItem2s.add(temp2);
                        }
                    }
                    temp.setReceiverNewBeanItem2List(receiverNewBeanItem2s);
                    temp3.add(temp);
                }
            }
            tempSection.setReceiverNewBeanItem1List(temp3);
            mReceiverNewBeanToals.add(tempSection);
        }


        if (mShownames.getPostlist() != null && !TextUtils.equals(mShownames.getPostlist(), "")) {
            ReceiverNewBeanToal tempSection = new ReceiverNewBeanToal();
            tempSection.setItemName(mShownames.getPostlist());
            tempSection.setItemTag("mPostlist");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> temp3 = new ArrayList<>();
            List<ReceiverNewBean.DataBean.PostlistBean> mPostlistBeans = this.mPostlist;
            if (mPostlistBeans != null && mPostlistBeans.size() > 0) {
                for (int k = 0; k < this.mPostlist.size(); k++) {
                    ReceiverNewBean.DataBean.PostlistBean postlistBean = this.mPostlist.get(k);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 temp = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    temp.setItemName(postlistBean.getName());
                    temp.setItemID(postlistBean.getId());
                    temp.setItemIDTag("postId");
                    List<ReceiverNewBean.DataBean.PostlistBean.ListBeanX> mList = postlistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2s = new ArrayList<>();
                    if (mList != null && mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            ReceiverNewBean.DataBean.PostlistBean.ListBeanX listBeanXX = mList.get(i);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 temp2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            temp2.setItemName(listBeanXX.getTrueName());
                            temp2.setItemID(listBeanXX.getUserId());
                            temp2.setAvatarImg(listBeanXX.getAvatarImg());
                            temp2.setItemIDTag("studentId");
                            consultPeoleMap.put(listBeanXX.getUserId(), listBeanXX.getTrueName());
                            receiverNewBeanItem2s.add(temp2);
                        }
                    }
                    temp.setReceiverNewBeanItem2List(receiverNewBeanItem2s);
                    temp3.add(temp);
                }
            }
            tempSection.setReceiverNewBeanItem1List(temp3);
            mReceiverNewBeanToals.add(tempSection);
        }

        // Second pass over every three-level section, including the hidden approver section. Tags
        // become the section tag, @ and the indexes, and flags are restored from the id lists.
        // Each section starts selected and is cleared by any group that is not fully selected, or
        // when it has no groups.
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < this.mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal tempSection = this.mReceiverNewBeanToals.get(i);
                tempSection.setItemExpand(true);
                tempSection.setAvatarImg("");
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List;
                tempSection.setItemIsSelector(true);
                // With isAdminAll the role section skips Item1SetTag: every role row that has
                // persons is marked selected, persons still read mStudentIdList, and the section
                // is never cleared. It therefore shows selected even when some persons are off.
                if (TextUtils.equals("mUsers", tempSection.getItemTag()) && isAdminAll) {
                    receiverNewBeanItem1List = tempSection.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 temp = receiverNewBeanItem1List.get(j);
                            temp.setItemExpand(true);
                            temp.setAvatarImg("");
                            temp.setItemTag(tempSection.getItemTag() + "@" + j);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = temp.getReceiverNewBeanItem2List();
                            if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                temp.setItemIsSelector(true);
                                for (int k = 0; k < receiverNewBeanItem2List.size(); k++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 temp2 = receiverNewBeanItem2List.get(k);
                                    temp2.setItemExpand(true);
                                    Item2SetTag(temp2);
                                    temp2.setItemTag(tempSection.getItemTag() + "@" + j + "@" + k);
                                }
                            }
                        }
                    }
                } else {
                    receiverNewBeanItem1List = tempSection.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 temp = receiverNewBeanItem1List.get(j);
                            temp.setItemExpand(true);
                            temp.setAvatarImg("");
                            temp.setItemTag(tempSection.getItemTag() + "@" + j);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = temp.getReceiverNewBeanItem2List();
                            String item1ID = temp.getItemIDTag();
                            // A group whose own id is in its id list counts as picked whole, and
                            // every person under it is shown selected without checking
                            // mStudentIdList. Example: class 7 in mClassIdList with persons 3 and
                            // 8 shows both persons selected even when mStudentIdList is empty.
                            Item1SetTag(temp, item1ID);
                            if (temp.isItemIsSelector()) {
                                if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                    temp.setItemIsSelector(true);
                                    for (int k = 0; k < receiverNewBeanItem2List.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 temp2 = receiverNewBeanItem2List.get(k);
                                        temp2.setItemExpand(true);
                                        temp2.setItemIsSelector(true);
                                        temp2.setItemTag(tempSection.getItemTag() + "@" + j + "@" + k);
                                    }
                                }
                            } else {
                                // A group not picked whole clears the section at once. If it has
                                // persons, it is then selected only when every person's id is in
                                // mStudentIdList.
                                tempSection.setItemIsSelector(false);
                                if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                    temp.setItemIsSelector(true);
                                    for (int k = 0; k < receiverNewBeanItem2List.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 temp2 = receiverNewBeanItem2List.get(k);
                                        temp2.setItemExpand(true);
                                        Item2SetTag(temp2);
                                        if (!temp2.isItemIsSelector()) {
                                            temp.setItemIsSelector(false);
                                            tempSection.setItemIsSelector(false);
                                        }
                                        temp2.setItemTag(tempSection.getItemTag() + "@" + j + "@" + k);
                                    }
                                }
                            }

                        }
                    } else {
                        // A section with no groups shows as unselected.
                        tempSection.setItemIsSelector(false);
                    }
                }
            }
        }
    }

    private void updataAdapter() {
        // Logs, then rebuilds res the same way as updataAdapterStudent, except that sections
        // tagged mApprover are skipped and group rows are attached even when they have no persons.
        // Only segment index 0 fills res; any other index leaves an empty list.
        Debug.e("执行", "updataAdapter");
        res = new ArrayList<>();
        //区分级别  Item1 Item2 Item3
        if (mCurrentItem == 0) { //全部-----------1
            // Two-level sections come first on this side too: the append-user section becomes a
            // type 4 row with one type 5 row per entry.
            if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
                for (int i = 0; i < this.mReceiverNewBeanToals2.size(); i++) {
                    ReceiverNewBeanToal2 mReceiverNewBeanToal2 = mReceiverNewBeanToals2.get(i);
                    String itemName = mReceiverNewBeanToal2.getItemName();
                    //第一级组
                    ApproveContactGroupItem4New mItemEntity = new ApproveContactGroupItem4New(mReceiverNewBeanToal2);
                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal2.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                            ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                            mItemEntity.addSubItem(new ApproveContactGroupItem42New(mReceiverNewBeanItem1));
                        }
                    }
                    res.add(mItemEntity);
                }
            }
            if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
                for (int i = 0; i < this.mReceiverNewBeanToals.size(); i++) {
                    ReceiverNewBeanToal mReceiverNewBeanToal = mReceiverNewBeanToals.get(i);
                    String itemName = mReceiverNewBeanToal.getItemTag();
                    // The tag is compared, not the visible name; only the approver section carries
                    // this tag.
                    if (!TextUtils.equals("mApprover", itemName)) {
                        //第一级组
                        ApproveContactGroupItem0New mItemEntity = new ApproveContactGroupItem0New(mReceiverNewBeanToal);
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                                ApproveContactGroupItem1New selectItem = new ApproveContactGroupItem1New(mReceiverNewBeanItem1);
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                                if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                    for (int k = 0; k < receiverNewBeanItem2List.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(k);
                                        selectItem.addSubItem(new ApproveContactGroupItem2New(mReceiverNewBeanItem2));
                                    }
                                }
                                // Unlike the student render, a group row is attached even when it
                                // has no persons, so group rows in this tree match their beans one
                                // to one.
                                mItemEntity.addSubItem(selectItem);
                            }
                        }
                        res.add(mItemEntity);
                    }
                }
            }
        }

        // The new adapter replaces any adapter that search installed, so a rebuild also ends a
        // search view.
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(linearLayoutManager);
    }

    //完成（最终组内人选）
    @OnClick(R.id.audit_btn_but)
    public void Complete() {

        // Order matters here. The person count is taken before deleteSelectorUserIdInList strips
        // persons covered by picked groups, so it counts every directly picked person. Example:
        // mStudentIdList [3, 8] gives a count of 2; if class 7 holds persons 3 and 8 and is
        // picked, studentId goes back empty while mStudentIdListNum stays 2.
        mStudentIdListNum = "" + mStudentIdList.size();
        // addAll copies the elements into this separate list, so stripping mStudentIdList later
        // does not shrink it.
        mStudentIdNumList.addAll(mStudentIdList);
        mStudentIdNumList = RemoveDataUtil.removeDuplicate(mStudentIdNumList);
        mStudentIdListNum = "" + mStudentIdNumList.size();
        //过滤选择列表
        deleteSelectorUserIdInList();
        //返回
        mIntent = new Intent(mContext, SystemDownFileDetailActivity.class);
        // The Intent names SystemDownFileDetailActivity but is only handed to setResult. It
        // reaches the calling activity as result data and does not start that activity.
        bundle = new Bundle();

        // These lists are the ones addSelectorData and removeSelectorData kept up to date.
        // studentId now holds only persons not covered by a picked group. A list that came in null
        // from decodeIntent is put as null.
        bundle.putIntegerArrayList("classId", mClassIdList);//选择班级id list
        bundle.putIntegerArrayList("postId", mPostIdList);//职务id list
        bundle.putIntegerArrayList("virtualId", mVirtualIdList);//虚拟组id list
        bundle.putIntegerArrayList("yearId", mYearIdList);//年级id list
        bundle.putIntegerArrayList("studentId", mStudentIdList);//人员id list
        bundle.putIntegerArrayList("RoleId", mRoleIdList);//角色id list
        //总人数
        bundle.putString("mStudentIdListNum", mStudentIdListNum);
        //总人数Id
        bundle.putIntegerArrayList("mStudentIdNumList", mStudentIdNumList);
        if (getUserStr) {
            ArrayList<String> encodeSelectedStrList = encodeSelectedStrList();
            bundle.putStringArrayList("userStrList", encodeSelectedStrList);
        }

        //编码分组list
        encodeReceiver();
        //选中人员 id|姓名
        mPeoplestrings = encodeSelectedStrList();
        // mPeoplestrings is built from the filtered mStudentIdList, so persons covered by a picked
        // group are absent from it; consultGroupList, rebuilt just before, lists those groups
        // instead.
        bundle.putStringArrayList("mPeoplestrings", mPeoplestrings);
        //选中的分组
        bundle.putStringArrayList("consultGroupList", consultGroupList);
        mIntent.putExtras(bundle);
        // setResult must come before finish for the caller to receive the bundle.
        setResult(Activity.RESULT_OK, mIntent);
        finish();

    }

    /**
     * Builds id|name strings for picked persons by walking consultPeoleMap. The order follows the
     * HashMap, not the pick order, and a picked id with no map entry produces no string. Example:
     * map {3: A, 8: B} with mStudentIdList [8] gives [8|B]. An empty or null list gives an empty
     * result.
     */
    public ArrayList<String> encodeSelectedStrList() {
        ArrayList<String> list = new ArrayList<>();
        if (mStudentIdList != null && mStudentIdList.size() > 0) {
            Set<Map.Entry<Integer, String>> entries = consultPeoleMap.entrySet();
            for (Map.Entry<Integer, String> mIntegerStringEntry : entries) {
                Integer key = mIntegerStringEntry.getKey();
                String value = mIntegerStringEntry.getValue();
                if (mStudentIdList.contains(key)) {
                    list.add(key + "|" + value);
                }
            }
        }
        return list;
    }

    //保存查询条件
    private void encodeReceiver() {
        // Clears consultGroupList and adds one kind|id,id string per non-empty list, in the order
        // year, class, post, virtual, role. Example: mYearIdList [2, 5] first builds year|2,5,
        // with a trailing comma; the last character is cut, leaving year|2,5.
        consultGroupList.clear();
        //年级key
        String consultGroupStr0 = "year|";
        for (int i = 0; i < mYearIdList.size(); i++) {
            consultGroupStr0 = consultGroupStr0 + mYearIdList.get(i) + ",";
        }
        // The size check skips empty kinds. Without it, substring would cut the bar from the bare
        // prefix and add a string with no ids.
        if (mYearIdList.size() > 0) {
            String substring0 = consultGroupStr0.substring(0, consultGroupStr0.length() - 1);
            consultGroupList.add(substring0);
        }
        //班级 key
        String consultGroupStr1 = "class|";
        for (int i = 0; i < mClassIdList.size(); i++) {
            consultGroupStr1 = consultGroupStr1 + mClassIdList.get(i) + ",";
        }
        if (mClassIdList.size() > 0) {
            String substring1 = consultGroupStr1.substring(0, consultGroupStr1.length() - 1);
            consultGroupList.add(substring1);
        }
        //职务 key
        String consultGroupStr2 = "post|";
        for (int i = 0; i < mPostIdList.size(); i++) {
            consultGroupStr2 = consultGroupStr2 + mPostIdList.get(i) + ",";
        }
        if (mPostIdList.size() > 0) {
            String substring2 = consultGroupStr2.substring(0, consultGroupStr2.length() - 1);
            consultGroupList.add(substring2);
        }
        //虚拟组 key
        String consultGroupStr3 = "virtual|";
        for (int i = 0; i < mVirtualIdList.size(); i++) {
            consultGroupStr3 = consultGroupStr3 + mVirtualIdList.get(i) + ",";
        }
        if (mVirtualIdList.size() > 0) {
            String substring3 = consultGroupStr3.substring(0, consultGroupStr3.length() - 1);
            consultGroupList.add(substring3);
        }
        //角色 key
        String consultGroupStr4 = "role|";
        // Role ids go under the prefix role| although the list and the extra are named RoleId.
        for (int i = 0; i < mRoleIdList.size(); i++) {
            consultGroupStr4 = consultGroupStr4 + mRoleIdList.get(i) + ",";
        }
        if (mRoleIdList.size() > 0) {
            String substring3 = consultGroupStr4.substring(0, consultGroupStr4.length() - 1);
            consultGroupList.add(substring3);
        }
    }

    private void initFileHandler() {
        // Result handler for the file send. The first code shows a success toast and closes the
        // activity; the second shows the server text or a default failure message. Unlike
        // initHandler, it dismisses the dialog before the switch.
        handlerFile = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        cn.trinea.android.common.util.ToastUtils.show(mContext, "下发文件成功");
                        finish();
                        break;
                    case 269484033:
                        String msg0 = (String) msg.obj;
                        cn.trinea.android.common.util.ToastUtils.show(mContext, cn.trinea.android.common.util.StringUtils.isBlank(msg0) ? "下发文件失败" : msg0);
                        break;

                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Handles taps on a row's select icon or text. The tapped row is flipped first, and its new
     * state is pushed down to every row below it, with ids added or removed. Its new state is then
     * read back so setParentSelector can update the rows above, and the adapter is refreshed after
     * each step.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            //选择item
            case R.id.is_select_all_iv:
            case R.id.is_select_all_tv:
            case R.id.is_select_iv: {
                // position indexes the adapter's flat list, which holds expanded children between
                // their parents. setParentSelector walks upward from this same index.
                MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getItem(position);
                //关联子级，之后再关联父级
                if (multiItemEntity.getItemType() == 0) {//第一级
                    // A section row of a three-level tree. Every group and person below it takes
                    // the section's new state, and each of their ids is added or removed. The
                    // section's own id is not passed to either helper.
                    ApproveContactGroupItem0New mApproveContactGroupItem0 = (ApproveContactGroupItem0New) multiItemEntity;
                    ReceiverNewBeanToal mReceiverNewBeanToal = mApproveContactGroupItem0.mReceiverNewBeanToal;
                    String itemTag = mReceiverNewBeanToal.getItemTag();
                    boolean itemIsSelector = mReceiverNewBeanToal.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    // A section that is currently selected means this tap deselects it.
                    if (itemIsSelector) {
                        mReceiverNewBeanToal.setItemIsSelector(false);
                        //第一级下面
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(false);
                                // The group id leaves its list along with its persons' ids, so
                                // once a section is deselected no part of it is returned.
                                removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                                // The sub item is looked up by the bean it wraps, because the
                                // student list leaves out groups without people, so sub item
                                // positions need not match the bean list.
                                ApproveContactGroupItem1New mApproveContactGroupItem1 = mApproveContactGroupItem0.findSubItem(mReceiverNewBeanItem1);
                                //第二级下面
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                                if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                    for (int k = 0; k < receiverNewBeanItem2List.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(k);
                                        mReceiverNewBeanItem2.setItemIsSelector(false);
                                        removeSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                                        // Persons are matched to sub items by index k. Both render
                                        // methods attach one sub item per person in list order, so
                                        // the indexes line up.
                                        ApproveContactGroupItem2New mApproveContactGroupItem2 = mApproveContactGroupItem1.getSubItem(k);
                                        mApproveContactGroupItem2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                                    }
                                    mApproveContactGroupItem1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                }
                            }
                            mApproveContactGroupItem0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                        }
                    } else {
                        mReceiverNewBeanToal.setItemIsSelector(true);
                        //第一级下面
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                // Each group id joins its list along with its persons. Complete
                                // later strips those persons from studentId because the group
                                // covers them.
                                addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                                ApproveContactGroupItem1New mApproveContactGroupItem1 = mApproveContactGroupItem0.findSubItem(mReceiverNewBeanItem1);
                                //第二级下面
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                                if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                    for (int k = 0; k < receiverNewBeanItem2List.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(k);
                                        mReceiverNewBeanItem2.setItemIsSelector(true);
                                        addSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                                        ApproveContactGroupItem2New mApproveContactGroupItem2 = mApproveContactGroupItem1.getSubItem(k);
                                        mApproveContactGroupItem2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                                    }
                                    mApproveContactGroupItem1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                }
                            }
                            mApproveContactGroupItem0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                        }
                    }
                } else if (multiItemEntity.getItemType() == 1) { //第二级
                    // A group row: the group id and every person id below it follow the group's
                    // new state.
                    ApproveContactGroupItem1New mApproveContactGroupItem1 = (ApproveContactGroupItem1New) multiItemEntity;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem1.mReceiverNewBeanItem1;
                    String itemTag = mReceiverNewBeanItem1.getItemIDTag();
                    boolean itemIsSelector = mReceiverNewBeanItem1.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();//第三级
                    if (itemIsSelector) {
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        // Deselecting a group removes its own id first, then each person id below
                        // it.
                        removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                        //第二级下面
                        if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                            for (int k = 0; k < receiverNewBeanItem2List.size(); k++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(k);
                                mReceiverNewBeanItem2.setItemIsSelector(false);
                                removeSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                                ApproveContactGroupItem2New mApproveContactGroupItem2 = mApproveContactGroupItem1.getSubItem(k);
                                mApproveContactGroupItem2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                            }
                            mApproveContactGroupItem1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                        }
                    } else {
                        mReceiverNewBeanItem1.setItemIsSelector(true);
                        // Selecting a group adds its own id and every person id below it; Complete
                        // later keeps the group and strips the persons.
                        addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                        //第二级下面
                        if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                            for (int k = 0; k < receiverNewBeanItem2List.size(); k++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(k);
                                mReceiverNewBeanItem2.setItemIsSelector(true);
                                addSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                                ApproveContactGroupItem2New mApproveContactGroupItem2 = mApproveContactGroupItem1.getSubItem(k);
                                mApproveContactGroupItem2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                            }
                            mApproveContactGroupItem1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                        }
                    }
                } else if (multiItemEntity.getItemType() == 2) { //第三级(人员)
                    // A person row. Only this person's own id changes here; setParentSelector
                    // later updates the group and section above.
                    ApproveContactGroupItem2New mApproveContactGroupItem2 = (ApproveContactGroupItem2New) multiItemEntity;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = mApproveContactGroupItem2.mReceiverNewBeanItem2;
                    boolean itemIsSelector = mReceiverNewBeanItem2.isItemIsSelector();
                    if (itemIsSelector) {
                        mReceiverNewBeanItem2.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                    } else {
                        mReceiverNewBeanItem2.setItemIsSelector(true);
                        // The id goes to the list named by the row's tag, which is studentId for
                        // every person row built in this class.
                        addSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                    }
                    mApproveContactGroupItem2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;

                } else if (multiItemEntity.getItemType() == 4) { //第一级
                    // A two-level section row: each entry follows the section's new state. The
                    // section's own id tag is empty, so the helper calls made for the section
                    // itself change no list.
                    ApproveContactGroupItem4New mApproveContactGroupItem4 = (ApproveContactGroupItem4New) multiItemEntity;
                    ReceiverNewBeanToal2 mReceiverNewBeanToal2 = mApproveContactGroupItem4.mReceiverNewBeanItem;
                    String itemTag = mReceiverNewBeanToal2.getItemIDTag();
                    boolean itemIsSelector = mReceiverNewBeanToal2.isItemIsSelector();
                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal2.getReceiverNewBeanItem1List();
                    if (itemIsSelector) {
                        mReceiverNewBeanToal2.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanToal2.getItemID(), mReceiverNewBeanToal2.getItemIDTag(), mReceiverNewBeanToal2.getItemName());
                        //第一级下面
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(false);
                                removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                                // Entries are matched by index i. Both render methods attach every
                                // entry as a sub item in list order, so the indexes line up.
                                ApproveContactGroupItem42New mApproveContactGroupItem = mApproveContactGroupItem4.getSubItem(i);
                                mApproveContactGroupItem.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                            }
                            mApproveContactGroupItem4.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                        }
                    } else {
                        mReceiverNewBeanToal2.setItemIsSelector(true);
                        removeSelectorData(mReceiverNewBeanToal2.getItemID(), mReceiverNewBeanToal2.getItemIDTag(), mReceiverNewBeanToal2.getItemName());
                        //第一级下面
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                                ApproveContactGroupItem42New mApproveContactGroupItem42 = mApproveContactGroupItem4.getSubItem(i);
                                mApproveContactGroupItem42.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                            }
                            mApproveContactGroupItem4.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                        }
                    }
                } else if (multiItemEntity.getItemType() == 5) { //第二级
                    // A two-level entry row. Its id goes into or out of the list named by its tag,
                    // which can be a group list such as classId, not only studentId.
                    ApproveContactGroupItem42New mApproveContactGroupItem42 = (ApproveContactGroupItem42New) multiItemEntity;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem42.mReceiverNewBeanItem1;
                    boolean itemIsSelector = mReceiverNewBeanItem1.isItemIsSelector();
                    if (itemIsSelector) {
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                    } else {
                        mReceiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                    }
                    mApproveContactGroupItem42.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                }

                // Refreshes after the downward cascade so the rows below show their new flags
                // before the upward pass.
                mApproveContactGroupAdapterNew.notifyDataSetChanged();

                //根据最底层的子节点关联一级一级的父节点
                MultiItemEntity multiItemEntity2 = (MultiItemEntity) adapter.getItem(position);
                // The tapped row is read again so isSelect holds its state after the flip. Types 0
                // and 4 have no parent; setParentSelector has no branch for them and makes no
                // change.
                boolean isSelect = false; //根据类型判断状态（选中 还是 取消选中）
                if (multiItemEntity2.getItemType() == 0) {
                    ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) multiItemEntity2;
                    isSelect = mApproveContactGroupItem0New.mReceiverNewBeanToal.isItemIsSelector();
                } else if (multiItemEntity2.getItemType() == 1) {
                    ApproveContactGroupItem1New mApproveContactGroupItem1New = (ApproveContactGroupItem1New) multiItemEntity2;
                    isSelect = mApproveContactGroupItem1New.mReceiverNewBeanItem1.isItemIsSelector();
                } else if (multiItemEntity2.getItemType() == 2) {
                    ApproveContactGroupItem2New mApproveContactGroupItem2New = (ApproveContactGroupItem2New) multiItemEntity2;
                    isSelect = mApproveContactGroupItem2New.mReceiverNewBeanItem2.isItemIsSelector();
                } else if (multiItemEntity2.getItemType() == 4) {
                    ApproveContactGroupItem4New mApproveContactGroupItem2New = (ApproveContactGroupItem4New) multiItemEntity2;
                    isSelect = mApproveContactGroupItem2New.mReceiverNewBeanItem.isItemIsSelector();
                } else if (multiItemEntity2.getItemType() == 5) {
                    ApproveContactGroupItem42New mApproveContactGroupItem2New = (ApproveContactGroupItem42New) multiItemEntity2;
                    isSelect = mApproveContactGroupItem2New.mReceiverNewBeanItem1.isItemIsSelector();
                }

                // Example: a group holds persons A and B, and A is already on. Tapping B on turns
                // the group on, and if every other group in the section is on, the section turns
                // on too.
                setParentSelector(adapter, position, isSelect, multiItemEntity2.getItemType());

                // A second refresh so parent rows show the flags set by setParentSelector.
                mApproveContactGroupAdapterNew.notifyDataSetChanged();

                // After each toggle, consultGroupList is rebuilt with one group string for every
                // non-empty id list.
                encodeReceiver();

            }
            break;
            default:
                break;
        }

    }

    /**
     * 选中节点变化后，向上修改其父节点的选中状态
     *
     * @param adapter
     * @param position 点击的位置
     * @param isSelect 是否选中
     * @param type     点击项的类型
     */
    private void setParentSelector(BaseQuickAdapter adapter, int position, boolean isSelect, int type) {
        // Walks upward from the row above the tapped one. Children sit directly below their parent
        // in the flat list, so the first row of the parent's type found going up is the parent;
        // other rows are passed over. isTwoTree lets a person tap touch only its nearest group row
        // before going on to the section row.
        boolean isTwoTree = false;
        for (int i = position - 1; i >= 0; i--) {
            MultiItemEntity multiItemEntity2 = (MultiItemEntity) adapter.getItem(i);
            int itemType = multiItemEntity2.getItemType();
            // When selecting, a parent turns on only if all its children are on. When deselecting,
            // the parent is cleared without checking its other children.
            if (isSelect) {
                // For a two-level entry, the first type 4 row above is its section. Example: with
                // entries A, B and C, and A and B on, turning C on makes the section on and the
                // walk stops.
                if (type == 5) {
                    if (itemType == 4) {
                        ApproveContactGroupItem4New mApproveContactGroupItem4New = (ApproveContactGroupItem4New) multiItemEntity2;
                        ReceiverNewBeanToal2 mReceiverNewBeanToal2 = mApproveContactGroupItem4New.mReceiverNewBeanItem;
                        List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal2.getReceiverNewBeanItem1List();
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            boolean isSelectAll = true;
                            for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                                if (!mReceiverNewBeanItem1.isItemIsSelector()) {
                                    isSelectAll = false;
                                    break;
                                }
                            }
                            if (!isSelectAll) {
                                mReceiverNewBeanToal2.setItemIsSelector(false);
                                mApproveContactGroupItem4New.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                                break;
                            }
                            mReceiverNewBeanToal2.setItemIsSelector(true);
                            mApproveContactGroupItem4New.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                            break;
                        }
                    }
                } else if (type == 2) {
                    // This handles selecting a person. If every person under the nearest group row
                    // is now selected, the group row is marked selected and its id joins the
                    // matching group list. Only the first outcome ends the walk here; the second
                    // goes on to the section row above.
                    if (itemType == 1 && !isTwoTree) {
                        // Set before the check so type 1 rows further up, which belong to other
                        // groups, are passed over.
                        isTwoTree = true;
                        ApproveContactGroupItem1New mApproveContactGroupItem1New = (ApproveContactGroupItem1New) multiItemEntity2;
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem1New.mReceiverNewBeanItem1;
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                        if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                            boolean isSelectAll = true;
                            for (int k = 0; k < receiverNewBeanItem2List.size(); k++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(k);
                                if (!mReceiverNewBeanItem2.isItemIsSelector()) {
                                    isSelectAll = false;
                                    break;
                                }
                            }

                            // If any person is still off, the group is cleared and the walk stops
                            // here, leaving the section row as it was.
                            if (!isSelectAll) {
                                mReceiverNewBeanItem1.setItemIsSelector(false);
                                mApproveContactGroupItem1New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                break;
                            }
                            mReceiverNewBeanItem1.setItemIsSelector(true);
                            // Because the group id also joins its list, Complete later returns the
                            // whole group and strips these persons from studentId. No break
                            // follows, so the walk goes on to the section row.
                            addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                            mApproveContactGroupItem1New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                        }
                    } else if (itemType == 0) {
                        // For a person tap, this is reached only after the nearest group turned
                        // fully on. The section turns on when all its groups are on, and the walk
                        // stops either way.
                        ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) multiItemEntity2;
                        ReceiverNewBeanToal mReceiverNewBeanToal = mApproveContactGroupItem0New.mReceiverNewBeanToal;
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            boolean isSelectAll = true;
                            for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                                if (!mReceiverNewBeanItem1.isItemIsSelector()) {
                                    isSelectAll = false;
                                    break;
                                }
                            }
                            if (!isSelectAll) {
                                mReceiverNewBeanToal.setItemIsSelector(false);
                                mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanToal;
                                break;
                            }
                            mReceiverNewBeanToal.setItemIsSelector(true);
                            mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanToal;
                            break;
                        }
                    }

                } else if (type == 1) {
                    // For a group row tap, the first type 0 row above is its section, which turns
                    // on only when every group in it is on.
                    if (itemType == 0) {
                        ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) multiItemEntity2;
                        ReceiverNewBeanToal mReceiverNewBeanToal = mApproveContactGroupItem0New.mReceiverNewBeanToal;
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            boolean isSelectAll = true;
                            for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                                if (!mReceiverNewBeanItem1.isItemIsSelector()) {
                                    isSelectAll = false;
                                    break;
                                }
                            }
                            if (!isSelectAll) {
                                mReceiverNewBeanToal.setItemIsSelector(false);
                                mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanToal;
                                break;
                            }
                            mReceiverNewBeanToal.setItemIsSelector(true);
                            mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanToal;
                            break;
                        }
                    }
                }
            } else {
                // Deselecting a two-level entry clears its section row and stops.
                if (type == 5) {
                    if (itemType == 4) {
                        ApproveContactGroupItem4New mApproveContactGroupItem4New = (ApproveContactGroupItem4New) multiItemEntity2;
                        ReceiverNewBeanToal2 mReceiverNewBeanToal2 = mApproveContactGroupItem4New.mReceiverNewBeanItem;
                        mReceiverNewBeanToal2.setItemIsSelector(false);
                        mApproveContactGroupItem4New.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                        break;
                    }
                } else if (type == 2) {

                    // Deselecting a person clears the nearest group and removes the group id from
                    // its list. The walk then goes on to the section row, which is cleared too.
                    if (itemType == 1 && !isTwoTree) {
                        //取消第二级后继续向上取消第一级
                        isTwoTree = true;
                        ApproveContactGroupItem1New mApproveContactGroupItem1New = (ApproveContactGroupItem1New) multiItemEntity2;
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem1New.mReceiverNewBeanItem1;
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                        mApproveContactGroupItem1New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                    } else if (itemType == 0) {
                        ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) multiItemEntity2;
                        ReceiverNewBeanToal mReceiverNewBeanToal = mApproveContactGroupItem0New.mReceiverNewBeanToal;
                        mReceiverNewBeanToal.setItemIsSelector(false);
                        mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanToal;
                        break;
                    }
                } else if (type == 1) {
                    if (itemType == 0) {
                        ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) multiItemEntity2;
                        ReceiverNewBeanToal mReceiverNewBeanToal = mApproveContactGroupItem0New.mReceiverNewBeanToal;
                        mReceiverNewBeanToal.setItemIsSelector(false);
                        mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanToal;
                        break;
                    }
                }
            }
        }

    }

    /**
     * Called by Complete. For each picked group of each kind, it removes that group's member ids
     * from mStudentIdList, so a person covered by a picked group is returned only through the
     * group. The kindergarten reply lists are searched, plus the student class-user list for
     * classId.
     */
    private void deleteSelectorUserIdInList() {
        if (mYearIdList != null && mYearIdList.size() > 0) {//年级删除过滤
            for (int i = 0; i < mYearIdList.size(); i++) {
                deleteSelectorUserId(mYearIdList.get(i), "yearId");
            }
        }
        if (mClassIdList != null && mClassIdList.size() > 0) {//班级删除过滤
            for (int i = 0; i < mClassIdList.size(); i++) {
                deleteSelectorUserId(mClassIdList.get(i), "classId");
            }
        }
        if (mRoleIdList != null && mRoleIdList.size() > 0) {//角色删除过滤
            for (int i = 0; i < mRoleIdList.size(); i++) {
                deleteSelectorUserId(mRoleIdList.get(i), "RoleId");
            }
        }
        if (mPostIdList != null && mPostIdList.size() > 0) {//职务删除过滤
            for (int i = 0; i < mPostIdList.size(); i++) {
                deleteSelectorUserId(mPostIdList.get(i), "postId");
            }
        }
        if (mVirtualIdList != null && mVirtualIdList.size() > 0) {//虚拟班组删除过滤
            for (int i = 0; i < mVirtualIdList.size(); i++) {
                deleteSelectorUserId(mVirtualIdList.get(i), "virtualId");
            }
        }

    }

    private void deleteSelectorUserId(int id, String idtag) {

        // De-duplicating first means each member id occurs at most once. After remove(k), the
        // index shift skips only an element holding a different id, so no second copy is left
        // behind.
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);//去重

        if (TextUtils.equals(idtag, "yearId")) {   //下面是年级删除选择人的id（当存在人id list中删除）
            List<ReceiverNewBean.DataBean.YearlistBean> mYearlists = this.mYearlist;
            if (mYearlists != null && mYearlists.size() > 0) {
                for (int i = 0; i < this.mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean yearlistBean = this.mYearlist.get(i);
                    // Group ids are compared as ints, and the loop does not stop at the first
                    // match, so every year with a matching id has its members stripped.
                    if (id == yearlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.UserListBean> mUserList = yearlistBean.getUserList();
                        if (mUserList != null && mUserList.size() > 0) {
                            for (int j = 0; j < mUserList.size(); j++) {
                                int id1 = mUserList.get(j).getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int selector = mStudentIdList.get(k);
                                    if (selector == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(idtag, "classId")) { //班级删除选择人的id（当存在人id list中删除）
            // A class id is checked against all three class sources (the class list, the
            // class-user list and the student class-user list), because rows from each carry the
            // classId tag.
            List<ReceiverNewBean.DataBean.ClasslistBean> mClasslistBeans = this.mClasslist;
            if (mClasslistBeans != null && mClasslistBeans.size() > 0) {
                for (int i = 0; i < this.mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean yearlistBean = this.mClasslist.get(i);
                    if (id == yearlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.UserListBean> mUserList = yearlistBean.getUserList();
                        if (mUserList != null && mUserList.size() > 0) {
                            for (int j = 0; j < mUserList.size(); j++) {
                                int id1 = mUserList.get(j).getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int selector = mStudentIdList.get(k);
                                    if (selector == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }

            }
            //-------------------------
            List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlistBeans = this.mClassUserlist;
            if (mClassUserlistBeans != null && mClassUserlistBeans.size() > 0) {
                for (int i = 0; i < this.mClassUserlist.size(); i++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean yearlistBean = this.mClassUserlist.get(i);
                    if (id == yearlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> mUserList = yearlistBean.getUserList();
                        if (mUserList != null && mUserList.size() > 0) {
                            for (int j = 0; j < mUserList.size(); j++) {
                                // Class-user members are matched by getUserId, the same id
                                // ZeroDate gave those person rows.
                                int id1 = mUserList.get(j).getUserId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int selector = mStudentIdList.get(k);
                                    if (selector == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }

            }
            //--------------------------------
            List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> mClassuserlistBeans = this.mClassuserlistStudent;
            if (mClassuserlistBeans != null && mClassuserlistBeans.size() > 0) {
                for (int i = 0; i < this.mClassuserlistStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean yearlistBean = this.mClassuserlistStudent.get(i);
                    if (id == yearlistBean.getId()) {
                        List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> mUserList = yearlistBean.getUserList();
                        if (mUserList != null && mUserList.size() > 0) {
                            for (int j = 0; j < mUserList.size(); j++) {
                                // Student class-user members are matched by getId, as in
                                // ZeroStudentDate.
                                int id1 = mUserList.get(j).getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int selector = mStudentIdList.get(k);
                                    if (selector == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }

            }
        } else if (TextUtils.equals(idtag, "RoleId")) { //角色删除选择人的id（当存在人id list中删除）
            List<ReceiverNewBean.DataBean.UsersBean> mUsersBeans = this.mUsers;
            if (mUsersBeans != null && mUsersBeans.size() > 0) {
                for (int i = 0; i < this.mUsers.size(); i++) {
                    ReceiverNewBean.DataBean.UsersBean usersBean = this.mUsers.get(i);
                    // Role rows carry the role id, so the group is found by getRoleId; its members
                    // are matched by getId.
                    if (id == usersBean.getRoleId()) {
                        List<ReceiverNewBean.DataBean.UsersBean.ListBeanXX> mListBeanXX = usersBean.getList();
                        if (mListBeanXX != null && mListBeanXX.size() > 0) {
                            for (int j = 0; j < mListBeanXX.size(); j++) {
                                int id1 = mListBeanXX.get(j).getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int selector = mStudentIdList.get(k);
                                    if (selector == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(idtag, "postId")) { //职务删除选择人的id（当存在人id list中删除）
            List<ReceiverNewBean.DataBean.PostlistBean> mPostlistBeans = this.mPostlist;
            if (mPostlistBeans != null && mPostlistBeans.size() > 0) {
                for (int i = 0; i < this.mPostlist.size(); i++) {
                    ReceiverNewBean.DataBean.PostlistBean postlistBean = this.mPostlist.get(i);
                    if (id == postlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.PostlistBean.ListBeanX> mListBeanX = postlistBean.getList();
                        if (mListBeanX != null && mListBeanX.size() > 0) {
                            for (int j = 0; j < mListBeanX.size(); j++) {
                                // Post members, like the virtual group members below, are matched
                                // by getUserId, the id their person rows carry.
                                int id1 = mListBeanX.get(j).getUserId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int selector = mStudentIdList.get(k);
                                    if (selector == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else if (TextUtils.equals(idtag, "virtualId")) { //虚拟班组删除选择人的id（当存在人id list中删除）
            List<ReceiverNewBean.DataBean.VirtuallistBean> mVirtuallistBeans = this.mVirtuallist;
            if (mVirtuallistBeans != null && mVirtuallistBeans.size() > 0) {
                for (int i = 0; i < this.mVirtuallist.size(); i++) {
                    ReceiverNewBean.DataBean.VirtuallistBean virtuallistBean = this.mVirtuallist.get(i);
                    if (id == virtuallistBean.getId()) {
                        List<ReceiverNewBean.DataBean.VirtuallistBean.ListBean> mListBeans = virtuallistBean.getList();
                        if (mListBeans != null && mListBeans.size() > 0) {
                            for (int j = 0; j < mListBeans.size(); j++) {
                                int id1 = mListBeans.get(j).getUserId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int selector = mStudentIdList.get(k);
                                    if (selector == id1) {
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
     * Adds id to the list named by idtag when it is not already there. An unknown or empty tag
     * changes no list, mAdminIdList is not touched, and name is not used. A null list is skipped,
     * so a list that came in null from the Intent never gains ids.
     */
    private void addSelectorData(int id, String idtag, String name) {
        if (TextUtils.equals(idtag, "yearId")) {   //添加选择id
            if (mYearIdList != null && mYearIdList.size() > 0) {
                if (!mYearIdList.contains(id)) {
                    mYearIdList.add(id);
                }
            } else {
                if (mYearIdList != null) {
                    mYearIdList.add(id);
                }
            }
        } else if (TextUtils.equals(idtag, "classId")) { //添加选择id
            if (mClassIdList != null && mClassIdList.size() > 0) {
                if (!mClassIdList.contains(id)) {
                    mClassIdList.add(id);
                }
            } else {
                if (mClassIdList != null) {
                    mClassIdList.add(id);
                }
            }
        } else if (TextUtils.equals(idtag, "RoleId")) { //添加选择id
            if (mRoleIdList != null && mRoleIdList.size() > 0) {
                if (!mRoleIdList.contains(id)) {
                    mRoleIdList.add(id);
                }
            } else {
                if (mRoleIdList != null) {
                    mRoleIdList.add(id);
                }
            }
        } else if (TextUtils.equals(idtag, "postId")) { //添加选择id
            if (mPostIdList != null && mPostIdList.size() > 0) {
                if (!mPostIdList.contains(id)) {
                    mPostIdList.add(id);
                }
            } else {
                if (mPostIdList != null) {
                    mPostIdList.add(id);
                }
            }

        } else if (TextUtils.equals(idtag, "virtualId")) { //添加选择id
            if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
                if (!mVirtualIdList.contains(id)) {
                    mVirtualIdList.add(id);
                }
            } else {
                if (mVirtualIdList != null) {
                    mVirtualIdList.add(id);
                }
            }
        } else if (TextUtils.equals(idtag, "studentId")) { //添加选择id
            // The studentId branch receives every person row of both tree kinds, plus two-level
            // entries whose groupName is persons or unknown.
            if (mStudentIdList != null && mStudentIdList.size() > 0) {
                if (!mStudentIdList.contains(id)) {
                    mStudentIdList.add(id);
                }
            } else {
                if (mStudentIdList != null) {
                    mStudentIdList.add(id);
                }
            }
        }

        // After every add, each list is reassigned to the result of
        // RemoveDataUtil.removeDuplicate, whichever list changed.
        mYearIdList = RemoveDataUtil.removeDuplicate(mYearIdList);//去重
        mClassIdList = RemoveDataUtil.removeDuplicate(mClassIdList);//去重
        mRoleIdList = RemoveDataUtil.removeDuplicate(mRoleIdList);//去重
        mPostIdList = RemoveDataUtil.removeDuplicate(mPostIdList);//去重
        mVirtualIdList = RemoveDataUtil.removeDuplicate(mVirtualIdList);//去重
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);//去重

    }

    /**
     * Removes id from the list named by idtag. Every list is de-duplicated and reassigned first,
     * so the id occurs at most once and the remove(i) in the loop cannot leave a second copy. An
     * unknown or empty tag only de-duplicates.
     */
    private void removeSelectorData(int id, String idtag, String name) {

        mYearIdList = RemoveDataUtil.removeDuplicate(mYearIdList);//去重
        mClassIdList = RemoveDataUtil.removeDuplicate(mClassIdList);//去重
        mRoleIdList = RemoveDataUtil.removeDuplicate(mRoleIdList);//去重
        mPostIdList = RemoveDataUtil.removeDuplicate(mPostIdList);//去重
        mVirtualIdList = RemoveDataUtil.removeDuplicate(mVirtualIdList);//去重
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);//去重

        if (TextUtils.equals(idtag, "yearId")) {   //移除选择id
            if (mYearIdList != null && mYearIdList.size() > 0) {
                for (int i = 0; i < mYearIdList.size(); i++) {
                    int selector = mYearIdList.get(i);
                    if (selector == id) {
                        mYearIdList.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(idtag, "classId")) { //移除选择id
            if (mClassIdList != null && mClassIdList.size() > 0) {
                for (int i = 0; i < mClassIdList.size(); i++) {
                    int selector = mClassIdList.get(i);
                    if (selector == id) {
                        mClassIdList.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(idtag, "RoleId")) { //移除选择id
            if (mRoleIdList != null && mRoleIdList.size() > 0) {
                for (int i = 0; i < mRoleIdList.size(); i++) {
                    int selector = mRoleIdList.get(i);
                    if (selector == id) {
                        mRoleIdList.remove(i);
                    }
                }
            }
        }else if (TextUtils.equals(idtag, "postId")) { //移除选择id
            if (mPostIdList != null && mPostIdList.size() > 0) {
                for (int i = 0; i < mPostIdList.size(); i++) {
                    int selector = mPostIdList.get(i);
                    if (selector == id) {
                        mPostIdList.remove(i);
                    }
                }
            }

        } else if (TextUtils.equals(idtag, "virtualId")) { //移除选择id
            if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
                for (int i = 0; i < mVirtualIdList.size(); i++) {
                    int selector = mVirtualIdList.get(i);
                    if (selector == id) {
                        mVirtualIdList.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(idtag, "studentId")) { //移除选择id
            if (mStudentIdList != null && mStudentIdList.size() > 0) {
                for (int i = 0; i < mStudentIdList.size(); i++) {
                    int selector = mStudentIdList.get(i);
                    if (selector == id) {
                        mStudentIdList.remove(i);
                    }
                }
            }
        }

    }

    /**
     * Linear scan with int comparison; a null or empty list gives false.
     */
    private boolean hasIdInList(ArrayList<Integer> mList, int id) {
        boolean isSelector = false;
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                int selector = mList.get(i);
                if (selector == id) {
                    isSelector = true;
                    break;
                }
            }
        }
        return isSelector;
    }

    /**
     * Sets a group row's flag from whether its id is in the list named by its id tag; an empty or
     * unknown tag leaves the flag as it was. ZeroDate and ZeroStudentDate use it to restore picks.
     */
    private void Item1SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1 temp, String itemIDTag) {
        int id2 = temp.getItemID();
        if (TextUtils.equals(itemIDTag, "yearId")) {
            if (hasIdInList(mYearIdList, id2)) {
                temp.setItemIsSelector(true);
            } else {
                temp.setItemIsSelector(false);
            }
        } else if (TextUtils.equals(itemIDTag, "classId")) {
            if (hasIdInList(mClassIdList, id2)) {
                temp.setItemIsSelector(true);
            } else {
                temp.setItemIsSelector(false);
            }
        } else if (TextUtils.equals(itemIDTag, "RoleId")) {
            if (hasIdInList(mRoleIdList, id2)) {
                temp.setItemIsSelector(true);
            } else {
                temp.setItemIsSelector(false);
            }
        } else if (TextUtils.equals(itemIDTag, "postId")) {
            if (hasIdInList(mPostIdList, id2)) {
                temp.setItemIsSelector(true);
            } else {
                temp.setItemIsSelector(false);
            }
        } else if (TextUtils.equals(itemIDTag, "virtualId")) {
            if (hasIdInList(mVirtualIdList, id2)) {
                temp.setItemIsSelector(true);
            } else {
                temp.setItemIsSelector(false);
            }
        } else if (TextUtils.equals(itemIDTag, "studentId")) {
            if (hasIdInList(mStudentIdList, id2)) {
                temp.setItemIsSelector(true);
            } else {
                temp.setItemIsSelector(false);
            }
        }
    }

    //按分组名称设置选中状态
    private void Item1SetTag2(ReceiverNewBeanToal2.ReceiverNewBeanItem1 temp, String groupName) {
        // Works like Item1SetTag but is keyed by the server's groupName for append entries; year
        // and grade both read mYearIdList.
        int id2 = temp.getItemID();
        if (TextUtils.equals("persons", groupName)) {//学生
            if (hasIdInList(mStudentIdList, id2)) {
                temp.setItemIsSelector(true);
            } else {
                temp.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("class", groupName)) {//班级
            if (hasIdInList(mClassIdList, id2)) {
                temp.setItemIsSelector(true);
            } else {
                temp.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("year", groupName)) {//年级
            if (hasIdInList(mYearIdList, id2)) {
                temp.setItemIsSelector(true);
            } else {
                temp.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("grade", groupName)) {//年级
            if (hasIdInList(mYearIdList, id2)) {
                temp.setItemIsSelector(true);
            } else {
                temp.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("post", groupName)) {//职务
            if (hasIdInList(mPostIdList, id2)) {
                temp.setItemIsSelector(true);
            } else {
                temp.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("virtual", groupName)) {//虚拟组
            if (hasIdInList(mVirtualIdList, id2)) {
                temp.setItemIsSelector(true);
            } else {
                temp.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("role", groupName)) {//角色
            if (hasIdInList(mRoleIdList, id2)) {
                temp.setItemIsSelector(true);
            } else {
                temp.setItemIsSelector(false);
            }
        } else {
            // For an unknown groupName the id tag is set to studentId again, matching what
            // ZeroDate set just before the call.
            temp.setItemIDTag("studentId");
            if (hasIdInList(mStudentIdList, id2)) {
                temp.setItemIsSelector(true);
            } else {
                temp.setItemIsSelector(false);
            }
        }
    }

    /**
     * A person row is selected exactly when its id is in mStudentIdList; group membership is not
     * consulted here.
     */
    private void Item2SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 temp2) {
        int id2 = temp2.getItemID();
        if (hasIdInList(mStudentIdList, id2)) {
            temp2.setItemIsSelector(true);
        } else {
            temp2.setItemIsSelector(false);
        }

    }


}
