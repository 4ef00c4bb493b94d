/*
 * Lets the user pick the receivers of a group message from trees of groups, rows and people sent
 * by the server, then hands the picks back to the caller as an activity result. onCreate first
 * reads any earlier picks from the launching Intent into six ID lists, an All* marker list and a
 * person count, and then asks for the receiver data. The handler turns the reply into either a
 * staff tree (ZeroDate, then updataAdapter) or a student-and-parent tree (ZeroStudentDate, then
 * updataAdapterStudent), ticking rows whose IDs are already in those lists. A tap goes through
 * onItemChildClick, which flips the bean flags and edits the ID lists, AllGroupNames and
 * mAppendPersonCountNum; setParentSelector then brings the rows above into line. Complete drops
 * people already covered by a chosen group, encodes the groups and the people as strings, and
 * returns everything through setResult.
 */
package com.solderio.home.activity;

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

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 选择群发消息的接收人
 */
public class ReceiverAddNewActivityNewOnleKindergarten extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Receives the reply to the receiver-list request sent from onCreate. initHandler creates it,
     * and that must happen before the request because the request takes this handler as an
     * argument.
     */
    private Handler handler;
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

    @InjectView(R.id.audit_but_ll)
    public LinearLayout audit_but_ll;

    @InjectView(R.id.et_search)
    public EditText et_search;

    private boolean getUserStr = false;
    private String mTitle;
    @InjectView(R.id.textView1)
    public TextView textView1;
    /**
     * Three-level trees: a top group, its rows (years, classes, roles, posts, virtual groups or
     * student classes) and the people under each row. ZeroDate or ZeroStudentDate replaces them on
     * each reply, and the adapter builders and the default-tick passes read them.
     */
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    /**
     * Two-level groups whose rows are the receivers themselves. These are the appended contacts
     * and, in the student reply, the two flat people lists. They are shown as item type 4 with
     * children of type 5, and they always come before the three-level groups in the adapter list.
     */
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    /**
     * Only 0 produces rows. The values 1 and 2 leave the list empty, and the student builder also
     * shows a toast for them. Each new reply resets it to 0 before the first build.
     */
    private int mCurrentItem = 0;//当前分组，0 为全员
    /**
     * kindergarten is the only place this class assigns it, and it assigns 0, so a tab tap on
     * staff data always rebuilds through updataAdapter.
     */
    private int mCurrentBtn = 0;
    private ApproveContactGroupAdapterNew mApproveContactGroupAdapterNew;
    /**
     * Top-level rows handed to the adapter. Each rebuild swaps in a new list instead of clearing
     * the old one, so an adapter made earlier keeps its own list. search scans this list for
     * person rows.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    /**
     * Person rows that matched the last search. The list is replaced at the start of each
     * non-empty search.
     */
    private ArrayList<MultiItemEntity> resSerch = new ArrayList<>();
    /**
     * Selected person IDs. With the five group lists below, this holds the whole selection. Each
     * tree row carries an ID tag ("studentId", "yearId", "classId", "RoleId", "postId" or
     * "virtualId") that names the list its ID belongs to. The lists start from the Intent in
     * decodeIntent and Complete returns them.
     */
    private ArrayList<Integer> mStudentIdList;
    private ArrayList<Integer> mYearIdList;
    private ArrayList<Integer> mClassIdList;
    private ArrayList<Integer> mRoleIdList;
    private ArrayList<Integer> mVirtualIdList;
    private ArrayList<Integer> mPostIdList;
    /**
     * Maps a person ID to a display name and is filled while the trees are built.
     * encodeSelectedStrList uses it to turn selected IDs into "id|name" strings, so a selected ID
     * that never appeared as a person in a tree gets no string. A later put for the same ID
     * replaces the name.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap();
    private Map<String, ArrayList<String>> groupData;
    /**
     * Filled by encodeReceiver with at most five "kind|id,..." strings, one for each non-empty
     * group list, and returned as "consultGroupList".
     */
    private ArrayList<String> consultGroupList;/*5个群*/
    /**
     * Set in Complete to the "id|name" strings of the selected people that remain after pruning,
     * and returned under the same key.
     */
    private ArrayList<String> mPeoplestrings = new ArrayList<>();
    private Context mContext;
    private DialogFragment progressDialog;
    /**
     * Read from the Intent (0 when the extra is absent) and passed unchanged to the receiver-list
     * request.
     */
    private int isDocumentView = 0;
    /**
     * Person count as a decimal string. Complete sets it from mStudentIdNumList, which is taken
     * before members of chosen groups are pruned from mStudentIdList.
     */
    private String mStudentIdListNum = "";
    /**
     * Markers such as "AllClass" or "AllGrade" for whole groups the user chose.
     * addSelectorAllGroupName adds a marker at most once and removeSelectorAllGroupName drops it.
     * decodeIntent replaces this initial list with the caller's list.
     */
    private ArrayList<String> AllGroupNames=new ArrayList<>();
    /**
     * Copy of mStudentIdList taken in Complete before pruning, returned as "mStudentIdNumList".
     */
    private ArrayList<Integer> mStudentIdNumList = new ArrayList<>();
    /**
     * Second handler, for the file-sending outcome. initFileHandler creates it in onCreate.
     */
    private AppHandler handlerFile;
    /**
     * search sets isSearch, and keyContent holds the trimmed query text.
     */
    private boolean isSearch;
    private String keyContent;
    private int documentId;
    private boolean mIsShared;

    /**
     * Parts of the staff reply. They are kept after the tree is built because deleteSelectorUserId
     * reads the raw year, class, class-user, role, post and virtual lists again to find the
     * members of each chosen group.
     */
    private ReceiverNewBean mReceiverNewBean;
    private List<ReceiverNewBean.DataBean.AppendUserListBean> mAppendUserList;
    private ReceiverNewBean.DataBean.ApproverBean mApprover;
    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist;
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;
    private List<ReceiverNewBean.DataBean.PostlistBean> mPostlist;
    private List<ReceiverNewBean.DataBean.UsersBean> mUsers;
    private List<ReceiverNewBean.DataBean.VirtuallistBean> mVirtuallist;
    private List<ReceiverNewBean.DataBean.YearlistBean> mYearlist;
    /**
     * Titles of the staff groups. A group is built only when its title is non-null and non-empty.
     * Its being non-null is also how the tab handlers tell that staff data, not student data, was
     * loaded.
     */
    private ReceiverNewBean.DataBean.ShownamesBean mShownames;
    private List<ReceiverNewBean.ToalBean> mToalBean;

    /**
     * Parts of the student-and-parent reply. mDic holds the group titles and works for this reply
     * the way mShownames works for the staff reply.
     */
    private ReceiverNewStudentBean mReceiverNewStudentBean;
    private List<ReceiverNewStudentBean.DataBean.AppendUserListBean> mAppendUserListStudent;
    private List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> mClassuserlistStudent;
    private List<ReceiverNewStudentBean.DataBean.GlylistBean> mGlylistStudent;
    private List<ReceiverNewStudentBean.DataBean.YzlistBean> mYzlist;
    private ReceiverNewStudentBean.DataBean.DicBean mDic;
    private ArrayList<ReceiverNewStudentBean.ToalStudentBean> mToalStudentBean;

    /**
     * Order matters here. ButterKnife.inject must run before iniView and decodeIntent, which use
     * the injected views. initHandler and decodeIntent must run before the request, which takes
     * the handler and isDocumentView. The progress dialog shown just before the request is closed
     * by the handler for any reply code.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sender_new_check);
        ButterKnife.inject(this);
        mContext = this;
        // Only prepares handlerFile; no request in onCreate goes through it.
        initFileHandler();
        User user = mConfig.getUser();
        user.getOrgType();
        int roleId = user.getRoleId();
        iniView();
        if (roleId == 5) {
            audit_but_ll.setVisibility(View.GONE);
        } else {
            audit_but_ll.setVisibility(View.GONE);
        }
        initHandler();
        decodeIntent();
        progressDialog = DialogFragmentManager.showDialog(this,
                DialogFragmentManager.progressDialogTag, R.string.loading);
        // The constant 2 and isDocumentView go to the request as they are. The handler accepts a
        // reply bean of either type and picks the tree to build from it.
        ApiClient.AppendUserForMessageNew(mAppContext, handler,
                2, isDocumentView);
    }

    /*编辑框搜索*/
    private void iniView() {
        // The search runs only for the keyboard's search action. The listener returns true for any
        // action, so other editor actions are consumed and do nothing.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    search();//搜索操作
                }
                return true;
            }
        });
    }

    /**
     * 搜索方法
     */
    private void search() {
        // The text is trimmed, so a query made only of spaces counts as empty and rebuilds the
        // full list from res.
        keyContent = et_search.getText().toString().trim();
        // The soft keyboard is hidden before any result or toast is shown. getSystemService can
        // return null, so the check is needed.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        isSearch = true;
        if (!TextUtils.equals("", keyContent)) {
            ToastUitl.showLong(keyContent);
            // Expanding all groups first is what lets the nested person rows be reached by the
            // scan below. The scan keeps only entries of item type 2, so appended contacts and
            // rows of the flat student lists (type 5) are never matched.
            mApproveContactGroupAdapterNew.expandAll();
            resSerch = new ArrayList<>();
            if (res != null && res.size() > 0) {
                /*在res中搜索*/
                for (int i = 0; i < res.size(); i++) {
                    // The match is an exact, case-sensitive comparison of the whole name, not a
                    // substring test. Part of a name finds nothing, and a null name is skipped.
                    int itemType = res.get(i).getItemType();
                    if (itemType == 2) {
                        ApproveContactGroupItem2New acgin = (ApproveContactGroupItem2New) res.get(i);
                        String itemName = acgin.mReceiverNewBeanItem2.getItemName();
                        if (itemName != null && TextUtils.equals(itemName, "" + keyContent)) {
                            // resSerch is replaced at the start of each search. The name check
                            // keeps one row per name.
                            if (resSerch != null && resSerch.size() > 0) {
                                boolean isHasThisDate = false;
                                for (int i1 = 0; i1 < resSerch.size(); i1++) {
                                    // Every entry of resSerch is a type-2 row, since nothing else
                                    // is ever added to it, so this cast holds.
                                    if (TextUtils.equals(((ApproveContactGroupItem2New) resSerch.get(i1)).mReceiverNewBeanItem2.getItemName(), "" + keyContent)) {
                                        isHasThisDate = true;
                                    }
                                }
                                if (!isHasThisDate) {
                                    resSerch.add(acgin);
                                }
                            } else {
                                resSerch.add(acgin);
                            }
                        }
                    }
                }
                // When nothing matches, only a toast appears and the current adapter stays, so the
                // previous list remains on screen.
                if (resSerch.size() <= 0) {
                    ToastUitl.showLong("暂无搜索信息");
                } else {
                    // A match replaces the adapter with one over resSerch. Later taps act on the
                    // matched rows, and the next empty search rebuilds an adapter over res.
                    mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(resSerch);
                    mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
                    approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    approval_people_pull.setLayoutManager(linearLayoutManager);
                    mApproveContactGroupAdapterNew.notifyDataSetChanged();
                }
            } else {
                // res is empty or null, for example before any reply has arrived.
                ToastUitl.showLong("暂无搜索信息");
            }
        } else {
            /*正常列表展示*/
            mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
            mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
            approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            approval_people_pull.setLayoutManager(linearLayoutManager);
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }
    }

    /**
     * 获取上个页面传递的参数
     */
    private void decodeIntent() {
        // The empty lists made here are replaced right away by the Intent's lists.
        // getIntegerArrayListExtra returns null for a missing extra, so a caller that leaves one
        // out leaves that field null.
        mStudentIdList = new ArrayList<>();
        mYearIdList = new ArrayList<>();
        mClassIdList = new ArrayList<>();
        mRoleIdList = new ArrayList<>();
        mVirtualIdList = new ArrayList<>();
        mPostIdList = new ArrayList<>();
        AllGroupNames=new ArrayList<>();
        mAppendPersonCountNum = 0;
        Intent intent = getIntent();
        mClassIdList = intent.getIntegerArrayListExtra("classId");
        mYearIdList = intent.getIntegerArrayListExtra("yearId");
        mPostIdList = intent.getIntegerArrayListExtra("postId");
        mVirtualIdList = intent.getIntegerArrayListExtra("virtualId");
        mStudentIdList = intent.getIntegerArrayListExtra("studentId");
        mRoleIdList = intent.getIntegerArrayListExtra("RoleId");
        AllGroupNames=intent.getStringArrayListExtra("AllGroupNames");
        // The person count starts from the caller's total, and addSelectorAllGroupName and
        // removeSelectorAllGroupName move it from there. With no extra it starts at 0.
        mAppendPersonCountNum = intent.getIntExtra("mAppendPersonCountNum", 0);
        // isAllPeople marks a whole-school notice. ZeroDate then ticks every role row that has
        // people, without checking mRoleIdList.
        isAdminAll = intent.getBooleanExtra("isAllPeople", false);
        documentId = intent.getIntExtra("documentId", 0);
        // Must be read before onCreate sends the request, because the request takes this value.
        isDocumentView = intent.getIntExtra("isDocumentView", 0);
        mIsShared = intent.getBooleanExtra("isShared", false);
        mTitle = intent.getStringExtra("mTitle");
        // The title comes from the caller. A missing extra gives null, which TextView shows as
        // empty.
        textView1.setText(mTitle);
    }

    /**
     * 返回结束
     */
    @OnClick(R.id.go_button_iv1)
    public void back() {
        finish();
    }

    /**
     * First tab, index 0. If staff data is loaded (mShownames set), it rebuilds through
     * updataAdapter; otherwise it rebuilds through updataAdapterStudent. Before any reply the
     * student builder finds no trees and produces an empty list.
     */
    @OnClick(R.id.audit_item1_tv)
    public void item1Click() {
        mCurrentItem = 0;
        if (mShownames != null) {
            if (mCurrentBtn == 0) {
                updataAdapter();
            }
        } else {
            updataAdapterStudent();
        }
        // Only the tapped tab gets its "on" background. The first tab's text is white while that
        // tab is active and black otherwise, and the other two tabs always use black333.
        audit_item1_tv.setTextColor(Color.WHITE);
        audit_item1_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on));
        audit_item2_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item2_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_center));
        audit_item3_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item3_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right));
    }

    @OnClick(R.id.audit_item2_tv)
    public void item2Click() {
        // Index 1 produces no rows in either builder. The student builder also shows a "no such
        // group" toast.
        mCurrentItem = 1;
        if (mShownames != null) {
            if (mCurrentBtn == 0) {
                updataAdapter();
            }
        } else {
            updataAdapterStudent();
        }
        audit_item1_tv.setTextColor(Color.BLACK);
        audit_item1_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left));
        audit_item2_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item2_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_center_on));
        audit_item3_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item3_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right));
    }

    @OnClick(R.id.audit_item3_tv)
    public void item3Click() {
        // Index 2 behaves like index 1: an empty list, plus a toast in the student view.
        mCurrentItem = 2;
        if (mShownames != null) {
            if (mCurrentBtn == 0) {
                updataAdapter();
            }
        } else {
            updataAdapterStudent();
        }
        audit_item1_tv.setTextColor(Color.BLACK);
        audit_item1_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left));
        audit_item2_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item2_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_center));
        audit_item3_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_item3_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_right_on));
    }

    /**
     * Always rebuilds with updataAdapter, even after a student reply. That builder reads the same
     * two tree fields that ZeroStudentDate fills, so student trees are shown too, but with
     * updataAdapter's rules: class rows with no people are kept, and All* markers are re-added.
     */
    @OnClick(R.id.audit_kindergarten_tv)
    public void kindergarten() {
        mCurrentBtn = 0;
        updataAdapter();
        // The kindergarten button is highlighted and the upper-genus button is reset to white.
        audit_kindergarten_tv.setBackgroundColor(getResources().getColor(R.color.login_divider));
        audit_kindergarten_tv.setTextColor(getResources().getColor(R.color.white));
        audit_upper_genus_tv.setBackgroundColor(getResources().getColor(R.color.white));
        audit_upper_genus_tv.setTextColor(getResources().getColor(R.color.login_divider));
    }

    private void initHandler() {
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://获取消息回执人员成功
                        // The type of the reply bean picks the view. A ReceiverNewBean builds the
                        // staff tree and a ReceiverNewStudentBean builds the student-and-parent
                        // tree. Any other obj type is ignored, but the dialog is still closed.
                        if (msg.obj instanceof ReceiverNewBean) {
                            mReceiverNewBean = (ReceiverNewBean) msg.obj;
                            // The lists are copied into fields before ZeroDate runs, because
                            // ZeroDate and later deleteSelectorUserId read these fields rather
                            // than the bean.
                            ReceiverNewBean.DataBean mData = mReceiverNewBean.getData();
                            /*初始化数值*/
                            mAppendUserList = mData.getAppendUserList();
                            mApprover = mData.getApprover();
                            mClasslist = mData.getClasslist();
                            mClassUserlist = mData.getClassuserlist();
                            mPostlist = mData.getPostlist();
                            mUsers = mData.getUsers();
                            mVirtuallist = mData.getVirtuallist();
                            mYearlist = mData.getYearlist();
                            mShownames = mData.getShownames();
                            mToalBean = new ArrayList<>();
                            // ZeroDate must run before updataAdapter. It builds the trees and sets
                            // every tick flag from the ID lists, and updataAdapter only wraps what
                            // it finds there.
                            ZeroDate();/*重新组装数据*/
                            /*初始化数据*/
                            mCurrentItem = 0;
                            // Resetting to 0 makes the first build show rows even if another tab
                            // index was active when the reply came in.
                            updataAdapter();
                        } else if (msg.obj instanceof ReceiverNewStudentBean) {
                            /*学生和宝妈消息*/
                            mReceiverNewStudentBean = (ReceiverNewStudentBean) msg.obj;
                            // The student reply fills its own set of fields. mShownames is left as
                            // it was, so after a student reply the tab handlers keep using the
                            // student builder.
                            ReceiverNewStudentBean.DataBean mData = mReceiverNewStudentBean.getData();
                            /*初始化数值*/
                            mAppendUserListStudent = mData.getAppendUserList();
                            mClassuserlistStudent = mData.getClassuserlist();
                            mGlylistStudent = mData.getGlylist();
                            mYzlist = mData.getYzlist();
                            mDic = mData.getDic();
                            mToalStudentBean = new ArrayList<>();
                            // ZeroStudentDate must come before updataAdapterStudent, which only
                            // wraps the trees and flags it builds.
                            ZeroStudentDate();/*重新组装数据*/
                            /*初始化数据*/
                            mCurrentItem = 0;
                            updataAdapterStudent();
                        }
                        break;
                    case 269484033://获取消息回执人员失败
                        // On failure no tree is built, so the list stays as it was, usually empty.
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                // Closed for any message code, including codes this switch does not handle, so the
                // spinner cannot stay up after a reply.
                ReceiverAddNewActivityNewOnleKindergarten.this.dismissDialog(progressDialog);
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * 对人员进行分组选择,初始化数据部分
     **/
    private void updataAdapterStudent() {
        // res is replaced, not cleared. Two-level groups come first, then three-level groups. A
        // class row is attached only when it has at least one person, and every row keeps the tick
        // flag its bean already holds.
        res = new ArrayList<>();
        if (mCurrentItem == 0) {
            /*全员*/

            if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
                for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                    ReceiverNewBeanToal2 mReceiverNewBeanToal2 = mReceiverNewBeanToals2.get(i);
                    // Each two-level group becomes a type-4 row with one type-5 child per
                    // receiver, in list order. onItemChildClick relies on that order when it calls
                    // getSubItem(i1).
                    ApproveContactGroupItem4New acgin = new ApproveContactGroupItem4New(mReceiverNewBeanToal2);
                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal2.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                            ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i1);
                            ApproveContactGroupItem42New acgin4 = new ApproveContactGroupItem42New(mReceiverNewBeanItem1);
                            acgin.addSubItem(acgin4);
                        }
                    }
                    res.add(acgin);
                }
            }
            if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
                for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                    ReceiverNewBeanToal mReceiverNewBeanToal = mReceiverNewBeanToals.get(i);
                    ApproveContactGroupItem0New acgin = new ApproveContactGroupItem0New(mReceiverNewBeanToal);
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i1);
                            ApproveContactGroupItem1New acgin1 = new ApproveContactGroupItem1New(mReceiverNewBeanItem1);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                for (int i2 = 0; i2 < receiverNewBeanItem2List.size(); i2++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(i2);
                                    ApproveContactGroupItem2New acgin2 = new ApproveContactGroupItem2New(mReceiverNewBeanItem2);
                                    acgin1.addSubItem(acgin2);
                                }
                                // Because the class is attached inside this check, a class with no
                                // people gets no row. Child indexes then no longer match bean
                                // indexes, which is why the group tap looks rows up by bean.
                                acgin.addSubItem(acgin1);
                            }
                        }
                    }
                    res.add(acgin);
                }
            }
        } else if (mCurrentItem == 1) {
            ToastUtils.show(this, "无此分组信息");
        } else if (mCurrentItem == 2) {
            ToastUtils.show(this, "无此分组信息");
        }
        // No notifyDataSetChanged call is needed here: setting a new adapter makes the
        // RecyclerView read the data afresh.
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(linearLayoutManager);
    }

    /*宝妈、学生数据处理*/
    private void ZeroStudentDate() {
        // Builds the student-and-parent trees from the titles in mDic and the reply lists, then
        // sets the default ticks. A group exists only when its title is non-null and non-empty. A
        // title whose list is empty or null still gives a group with no rows. mDic must be
        // non-null here.
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();
        if (mDic.getAppendUserList() != null && !TextUtils.equals(mDic.getAppendUserList(), "")) {
            // Appended contacts form one two-level group with ID -1 and an empty ID tag, so calls
            // that act on the group bean itself change no ID list and no marker. The receivers are
            // its rows.
            ReceiverNewBeanToal2 mReceiverNewBeanToal2 = new ReceiverNewBeanToal2();
            mReceiverNewBeanToal2.setItemName(mDic.getAppendUserList());//组名：常用联系人
            mReceiverNewBeanToal2.setItemIsSelector(false);
            mReceiverNewBeanToal2.setItemExpand(true);
            mReceiverNewBeanToal2.setAvatarImg("");//头像
            mReceiverNewBeanToal2.setItemID(-1);//组ID
            mReceiverNewBeanToal2.setItemIDTag("");//组ID标识
            mReceiverNewBeanToal2.setItemParent0Tag("mAppendUserListStudent");
            //常用联系人的个人信息
            if (mAppendUserListStudent != null && mAppendUserListStudent.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list = new ArrayList<>();
                for (int i = 0; i < mAppendUserListStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.AppendUserListBean appendUserListBean = mAppendUserListStudent.get(i);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setAvatarImg("" + appendUserListBean.getAvatarImg());
                    mReceiverNewBeanItem1.setItemName(appendUserListBean.getName());//名称：常用联系人
                    mReceiverNewBeanItem1.setItemID(appendUserListBean.getId());//联系人ID
                    mReceiverNewBeanItem1.setPersonCount(appendUserListBean.getPersonCount());
                    // The server's groupName decides the row's ID tag. Plain kinds map to an
                    // ID-list tag. The All* kinds map to a top-group tag such as "mYearlist",
                    // which matches no ID list in addSelectorData but lets addSelectorAllGroupName
                    // add the matching marker ("AllGrade") when the row is ticked. Unknown names
                    // fall back to "studentId".
                    String groupName = appendUserListBean.getGroupName();
                    if (TextUtils.equals("persons", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("studentId");
                        // Only rows of kind "persons" go into consultPeoleMap, so only they can
                        // later become "id|name" strings.
                        consultPeoleMap.put(appendUserListBean.getId(), appendUserListBean.getName());
                    } else if (TextUtils.equals("class", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("classId");
                    } else if (TextUtils.equals("year", groupName) || TextUtils.equals("grade", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("yearId");
                    } else if (TextUtils.equals("post", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("virtualId");
                    } else if (TextUtils.equals("role", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("RoleId");
                    } else if (TextUtils.equals("AllClass", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGrade", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mYearlist");
                    } else if (TextUtils.equals("AllDuty", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mPostlist");
                    } else if (TextUtils.equals("AllVirtual", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mVirtuallist");
                    } else if (TextUtils.equals("AllRole", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mUsers");
                    } else {
                        mReceiverNewBeanItem1.setItemIDTag("studentId");
                    }
                    // Item1SetTag2 ticks the row when its ID is already in the list that matches
                    // groupName. All* kinds and unknown names match no branch and keep the bean's
                    // default flag. In this student flow, the default pass below resets every
                    // two-level row to unticked anyway.
                    Item1SetTag2(mReceiverNewBeanItem1, groupName);
                    mReceiverNewBeanItem1.setItemExpand(true);
                    mReceiverNewBeanItem1.setItemParent0Tag("mAppendUserListStudent");
                    list.add(mReceiverNewBeanItem1);
                }
                mReceiverNewBeanToal2.setReceiverNewBeanItem1List(list);
            } else {
                // An empty group still gets a non-null row list, so the adapter builders can check
                // its size without a null guard on this path.
                mReceiverNewBeanToal2.setReceiverNewBeanItem1List(new ArrayList<>());
            }
            mReceiverNewBeanToals2.add(mReceiverNewBeanToal2);
        }
        // The two flat people lists become two-level groups whose rows are people tagged
        // "studentId". Row tags start as the group tag plus the index, e.g. "mYzlist0", and the
        // default pass below rewrites them as "mYzlist@0".
        if (mDic.getYzlist() != null && !TextUtils.equals(mDic.getYzlist(), "")) {
            ReceiverNewBeanToal2 mReceiverNewBeanToal2 = new ReceiverNewBeanToal2();
            mReceiverNewBeanToal2.setItemName(mDic.getYzlist());
            mReceiverNewBeanToal2.setItemTag("mYzlist");
            mReceiverNewBeanToal2.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mYzlist != null && mYzlist.size() > 0) {
                for (int i = 0; i < mYzlist.size(); i++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.YzlistBean yzlistBean = mYzlist.get(i);
                    mReceiverNewBeanItem1.setItemID(yzlistBean.getId());
                    mReceiverNewBeanItem1.setItemIDTag("studentId");
                    mReceiverNewBeanItem1.setItemName(yzlistBean.getName());
                    mReceiverNewBeanItem1.setAvatarImg(""+yzlistBean.getAvatarImg());
                    mReceiverNewBeanItem1.setItemTag("mYzlist"+i);
                    consultPeoleMap.put(yzlistBean.getId(), yzlistBean.getName());
                    list.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal2.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals2.add(mReceiverNewBeanToal2);
        }
        // Same shape as the previous group. The avatar here is stored as it is, not turned into a
        // string first, so a null avatar stays null.
        if (mDic.getGlylist() != null && !TextUtils.equals(mDic.getGlylist(), "")) {
            ReceiverNewBeanToal2 mReceiverNewBeanToal2 = new ReceiverNewBeanToal2();
            mReceiverNewBeanToal2.setItemName(mDic.getGlylist());
            mReceiverNewBeanToal2.setItemTag("mGlylistStudent");
            mReceiverNewBeanToal2.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mGlylistStudent != null && mGlylistStudent.size() > 0) {
                for (int i = 0; i < mGlylistStudent.size(); i++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.GlylistBean glylistBean = mGlylistStudent.get(i);
                    mReceiverNewBeanItem1.setItemID(glylistBean.getId());
                    mReceiverNewBeanItem1.setItemIDTag("studentId");
                    mReceiverNewBeanItem1.setItemName(glylistBean.getName());
                    mReceiverNewBeanItem1.setAvatarImg(glylistBean.getAvatarImg());
                    mReceiverNewBeanItem1.setItemTag("mGlylistStudent"+i);
                    list.add(mReceiverNewBeanItem1);
                    consultPeoleMap.put(glylistBean.getId(), glylistBean.getName());
                }
            }
            mReceiverNewBeanToal2.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals2.add(mReceiverNewBeanToal2);
        }
        // Classes form a three-level group: class rows tagged "classId" with their people tagged
        // "studentId". Person IDs come from getId, the same field deleteSelectorUserId reads for
        // this list, so pruning removes exactly the IDs that ticking a class's people added.
        if (mDic.getClassuserlist() != null && !TextUtils.equals(mDic.getClassuserlist(), "")) {
            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemName(mDic.getClassuserlist());
            mReceiverNewBeanToal.setItemTag("mClassuserlistStudent");
            mReceiverNewBeanToal.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mClassuserlistStudent != null && mClassuserlistStudent.size() > 0) {
                for (int i = 0; i < mClassuserlistStudent.size(); i++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean class1 = mClassuserlistStudent.get(i);
                    mReceiverNewBeanItem1.setItemID(class1.getId());
                    mReceiverNewBeanItem1.setItemIDTag("classId");
                    mReceiverNewBeanItem1.setItemName(class1.getName());
                    mReceiverNewBeanItem1.setAvatarImg("");
                    // This tag is overwritten with the same value in the default pass below, which
                    // gives rows and people their final position tags.
                    mReceiverNewBeanItem1.setItemTag("mClassuserlistStudent"+"@"+i);
                    List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = class1.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = new ArrayList<>();
                    if (userList != null && userList.size() > 0) {
                        for (int i1 = 0; i1 < userList.size(); i1++) {
                            ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean userListBean = userList.get(i1);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(userListBean.getName());
                            mReceiverNewBeanItem2.setItemID(userListBean.getId());
                            mReceiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(userListBean.getId(), userListBean.getName());
                            list2.add(mReceiverNewBeanItem2);
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(list2);
                    list.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);
        }
        /*初始化默认选中的*/
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal mReceiverNewBeanToal = mReceiverNewBeanToals.get(i);
                mReceiverNewBeanToal.setItemExpand(true);
                mReceiverNewBeanToal.setAvatarImg("");
                mReceiverNewBeanToal.setItemIsSelector(true);
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i1);
                        mReceiverNewBeanItem1.setItemExpand(true);
                        mReceiverNewBeanItem1.setAvatarImg("");
                        // Tags record the position: the group tag, then "@row", then "@person".
                        // For example, "mClassuserlistStudent@2@0" is the first person of the
                        // third class.
                        mReceiverNewBeanItem1.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + i1);
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                        if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                            /*班级列表，还有子层级*/
                            mReceiverNewBeanItem1.setItemIsSelector(true);
                            for (int i2 = 0; i2 < receiverNewBeanItem2List.size(); i2++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(i2);
                                mReceiverNewBeanItem2.setItemExpand(true);
                                Item2SetTag(mReceiverNewBeanItem2);
                                if (!mReceiverNewBeanItem2.isItemIsSelector()) {
                                    mReceiverNewBeanItem1.setItemIsSelector(false);
                                    mReceiverNewBeanToal.setItemIsSelector(false);
                                }
                                mReceiverNewBeanItem2.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + i1 + "@" + i2);/*设置标识*/
                            }
                        } else {
                            Item1SetTag(mReceiverNewBeanItem1, mReceiverNewBeanItem1.getItemIDTag());
                            if (!mReceiverNewBeanItem1.isItemIsSelector()) {
                                mReceiverNewBeanToal.setItemIsSelector(false);
                            }
                        }
                    }
                } else {
                    // A group with no rows ends unticked, so it cannot count as fully chosen.
                    mReceiverNewBeanToal.setItemIsSelector(false);
                }
            }
        }
        // Two-level groups and all their rows are forced to unticked and expanded. This overrides
        // the flags that Item1SetTag2 set above; the ID lists themselves are not changed here.
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 mReceiverNewBeanToal2 = mReceiverNewBeanToals2.get(i);
                mReceiverNewBeanToal2.setItemExpand(true);
                mReceiverNewBeanToal2.setAvatarImg("");
                mReceiverNewBeanToal2.setItemIsSelector(false);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal2.getReceiverNewBeanItem1List();
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i1);
                        mReceiverNewBeanItem1.setItemExpand(true);
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        // Row tags become the group tag plus "@" and the index, matching the
                        // format of the three-level rows.
                        mReceiverNewBeanItem1.setItemTag(mReceiverNewBeanToal2.getItemTag() + "@" + i1);
                    }
                }
            }
        }
    }

    /**
     * Builds the staff trees from the titles in mShownames and the reply lists, then sets the
     * default ticks from the ID lists taken from the Intent. Groups are added in a fixed order
     * (appended contacts, approver, years, classes, class users, roles, virtual groups, posts),
     * and that is the order they appear on screen. mShownames must be non-null.
     */
    private void ZeroDate() {
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();
        if (mShownames.getAppendUserList() != null && !TextUtils.equals(mShownames.getAppendUserList(), "")) {
            ReceiverNewBeanToal2 mReceiverNewBeanToal2 = new ReceiverNewBeanToal2();
            mReceiverNewBeanToal2.setItemName(mShownames.getAppendUserList());//组名：常用联系人
            mReceiverNewBeanToal2.setItemIsSelector(false);
            mReceiverNewBeanToal2.setItemExpand(true);
            mReceiverNewBeanToal2.setAvatarImg("");//头像
            mReceiverNewBeanToal2.setItemID(-1);//组ID
            mReceiverNewBeanToal2.setItemIDTag("");//组ID标识
            // The parent tag names the source list, so rows from the staff and the student replies
            // can be told apart.
            mReceiverNewBeanToal2.setItemParent0Tag("mAppendUserList");
            //常用联系人的个人信息
            if (mAppendUserList != null && mAppendUserList.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list = new ArrayList<>();
                for (int i = 0; i < mAppendUserList.size(); i++) {
                    ReceiverNewBean.DataBean.AppendUserListBean appendUserListBean = mAppendUserList.get(i);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setAvatarImg(""+appendUserListBean.getAvatarImg());
                    mReceiverNewBeanItem1.setItemName(appendUserListBean.getName());//名称：常用联系人
                    mReceiverNewBeanItem1.setItemID(appendUserListBean.getId());//联系人ID
                    mReceiverNewBeanItem1.setPersonCount(appendUserListBean.getPersonCount());
                    String groupName = appendUserListBean.getGroupName();
                    // Same mapping from groupName to ID tag as in ZeroStudentDate. For example,
                    // "class" gives "classId", so ticking that row adds its ID to mClassIdList,
                    // while "AllClass" gives "mClasslist" and only adds the "AllClass" marker.
                    if (TextUtils.equals("persons", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("studentId");
                        consultPeoleMap.put(appendUserListBean.getId(), appendUserListBean.getName());
                    } else if (TextUtils.equals("class", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("classId");
                    } else if (TextUtils.equals("year", groupName) || TextUtils.equals("grade", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("yearId");
                    } else if (TextUtils.equals("post", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("virtualId");
                    } else if (TextUtils.equals("role", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("RoleId");
                    } else if (TextUtils.equals("AllClass", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGrade", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mYearlist");
                    } else if (TextUtils.equals("AllDuty", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mPostlist");
                    } else if (TextUtils.equals("AllVirtual", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mVirtuallist");
                    } else if (TextUtils.equals("AllRole", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mUsers");
                    } else {
                        mReceiverNewBeanItem1.setItemIDTag("studentId");
                    }
                    Item1SetTag2(mReceiverNewBeanItem1, groupName);
                    mReceiverNewBeanItem1.setItemExpand(true);
                    mReceiverNewBeanItem1.setItemParent0Tag("mAppendUserList");
                    list.add(mReceiverNewBeanItem1);
                }
                mReceiverNewBeanToal2.setReceiverNewBeanItem1List(list);
            } else {
                mReceiverNewBeanToal2.setReceiverNewBeanItem1List(new ArrayList<>());
            }
            mReceiverNewBeanToals2.add(mReceiverNewBeanToal2);
        }
        // The approver group is built and its people are added to consultPeoleMap, but
        // updataAdapter skips any group tagged "mApprover", so it is not shown. Its rows carry ID
        // -1 and an empty ID tag, which Item1SetTag ignores, so the default pass leaves them on
        // the path that depends on their people.
        if (mApprover != null) {
            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemIDTag("");
            mReceiverNewBeanToal.setItemParent0Tag("mApprover");
            mReceiverNewBeanToal.setItemTag("mApprover");
            mReceiverNewBeanToal.setItemIsSelector(false);
            mReceiverNewBeanToal.setItemExpand(true);
            mReceiverNewBeanToal.setItemName(""+mApprover.getGroupName());
            if (mApprover.getGroupList() != null && mApprover.getGroupList().size() > 0) {
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();
                for (int i = 0; i < mApprover.getGroupList().size(); i++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewBean.DataBean.ApproverBean.GroupListBean groupListBean = mApprover.getGroupList().get(i);
                    mReceiverNewBeanItem1.setAvatarImg("");
                    mReceiverNewBeanItem1.setItemName(""+groupListBean.getName());
                    mReceiverNewBeanItem1.setItemExpand(true);
                    mReceiverNewBeanItem1.setItemIsSelector(false);
                    mReceiverNewBeanItem1.setItemID(-1);
                    mReceiverNewBeanItem1.setItemTag("mApprover"+i);
                    mReceiverNewBeanItem1.setItemIDTag("");
                    List<ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean> teaUser = groupListBean.getTeaUser();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> teaUserList = new ArrayList<>();
                    if (teaUser != null && teaUser.size() > 0) {
                        for (int i1 = 0; i1 < teaUser.size(); i1++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean teaUserBean = teaUser.get(i1);
                            mReceiverNewBeanItem2.setItemID(teaUserBean.getUserId());
                            mReceiverNewBeanItem2.setItemName(""+teaUserBean.getName());
                            mReceiverNewBeanItem2.setAvatarImg(""+teaUserBean.getAvatarImg() );
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            // Person tags here join "mApprover" with the row and person indexes
                            // without a separator. The default pass later rewrites them in the "@"
                            // format for rows that have people.
                            mReceiverNewBeanItem2.setItemTag("mApprover"+i+i1);
                            mReceiverNewBeanItem2.setItemIsSelector(false);
                            mReceiverNewBeanItem2.setItemExpand(true);
                            teaUserList.add(mReceiverNewBeanItem2);
                            consultPeoleMap.put(teaUserBean.getUserId(), teaUserBean.getName());
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(teaUserList);
                    list.add(mReceiverNewBeanItem1);
                }
                mReceiverNewBeanToal.setReceiverNewBeanItem1List(list);
            }
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);
        }
        // Years and classes share one shape: rows tagged "yearId" or "classId", with people tagged
        // "studentId" whose IDs come from getId. deleteSelectorUserId reads the same getId values
        // when it prunes.
        if (mShownames.getYearlist() != null && !TextUtils.equals(mShownames.getYearlist(), "")) {
            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemName(mShownames.getYearlist());
            mReceiverNewBeanToal.setItemTag("mYearlist");
            mReceiverNewBeanToal.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int i = 0; i < mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(yearlistBean.getName());
                    mReceiverNewBeanItem1.setItemID(yearlistBean.getId());
                    mReceiverNewBeanItem1.setItemIDTag("yearId");
                    List<ReceiverNewBean.DataBean.UserListBean> userList = yearlistBean.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = new ArrayList<>();
                    if (userList != null && userList.size() > 0) {
                        for (int i1 = 0; i1 < userList.size(); i1++) {
                            ReceiverNewBean.DataBean.UserListBean userListBean = userList.get(i1);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(userListBean.getName());
                            mReceiverNewBeanItem2.setItemID(userListBean.getId());
                            mReceiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg() );
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(userListBean.getId(), userListBean.getName());
                            list2.add(mReceiverNewBeanItem2);
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(list2);
                    list.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);
        }
        if (mShownames.getClasslist() != null && !TextUtils.equals(mShownames.getClasslist(), "")) {
            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemName(mShownames.getClasslist());
            mReceiverNewBeanToal.setItemTag("mClasslist");
            mReceiverNewBeanToal.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int i = 0; i < mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(classlistBean.getName());
                    mReceiverNewBeanItem1.setItemID(classlistBean.getId());
                    mReceiverNewBeanItem1.setItemIDTag("classId");
                    List<ReceiverNewBean.DataBean.UserListBean> userList = classlistBean.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = new ArrayList<>();
                    if (userList != null && userList.size() > 0) {
                        for (int i1 = 0; i1 < userList.size(); i1++) {
                            ReceiverNewBean.DataBean.UserListBean userListBean = userList.get(i1);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(userListBean.getName());
                            mReceiverNewBeanItem2.setItemID(userListBean.getId());
                            mReceiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg() );
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(userListBean.getId(), userListBean.getName());
                            list2.add(mReceiverNewBeanItem2);
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(list2);
                    list.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);
        }
        // This list takes person IDs from getUserId and names from getTrueName, using getName when
        // the true name is null. consultPeoleMap gets the same choice of name, and
        // deleteSelectorUserId reads the same getUserId when it prunes.
        if (mShownames.getClassuserlist() != null && !TextUtils.equals(mShownames.getClassuserlist(), "")) {
            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemName(mShownames.getClassuserlist());
            mReceiverNewBeanToal.setItemTag("mClassUserlist");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int i = 0; i < mClassUserlist.size(); i++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean classuserlistBean = mClassUserlist.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(classuserlistBean.getName());
                    mReceiverNewBeanItem1.setItemID(classuserlistBean.getId());
                    mReceiverNewBeanItem1.setItemIDTag("classId");
                    List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = classuserlistBean.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = new ArrayList<>();
                    if (userList != null && userList.size() > 0) {
                        for (int i1 = 0; i1 < userList.size(); i1++) {
                            ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean userListBean = userList.get(i1);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(null == userListBean.getTrueName() ? userListBean.getName() : userListBean.getTrueName());
                            mReceiverNewBeanItem2.setItemID(userListBean.getUserId());
                            mReceiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg() );
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(userListBean.getUserId(), null == userListBean.getTrueName() ? userListBean.getName() : userListBean.getTrueName());
                            list2.add(mReceiverNewBeanItem2);
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(list2);
                    list.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);
        }
        // Role rows use the role ID from getRoleId with the tag "RoleId". Ticking a role therefore
        // adds to mRoleIdList, which encodeReceiver sends as a "role|..." string.
        if (mShownames.getUsers() != null && !TextUtils.equals(mShownames.getUsers(), "")) {
            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemName(mShownames.getUsers());
            mReceiverNewBeanToal.setItemTag("mUsers");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mUsers != null && mUsers.size() > 0) {
                for (int i = 0; i < mUsers.size(); i++) {
                    ReceiverNewBean.DataBean.UsersBean userlistBean = mUsers.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(userlistBean.getName());
                    mReceiverNewBeanItem1.setItemID(userlistBean.getRoleId());
                    mReceiverNewBeanItem1.setItemIDTag("RoleId");
                    List<ReceiverNewBean.DataBean.UsersBean.ListBeanXX> list1 = userlistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = new ArrayList<>();
                    if (list1 != null && list1.size() > 0) {
                        for (int i1 = 0; i1 < list1.size(); i1++) {
                            ReceiverNewBean.DataBean.UsersBean.ListBeanXX userlistBean2 = list1.get(i1);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(userlistBean2.getName());
                            mReceiverNewBeanItem2.setItemID(userlistBean2.getId());
                            mReceiverNewBeanItem2.setAvatarImg( userlistBean2.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(userlistBean2.getId(), userlistBean2.getName());
                            list2.add(mReceiverNewBeanItem2);
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(list2);
                    list.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);
        }
        // Virtual groups, and posts below, take person IDs from getUserId and names from
        // getTrueName, with no fallback to another name.
        if (mShownames.getVirtuallist() != null && !TextUtils.equals(mShownames.getVirtuallist(), "")) {
            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemName(mShownames.getVirtuallist());
            mReceiverNewBeanToal.setItemTag("mVirtuallist");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mVirtuallist != null && mVirtuallist.size() > 0) {
                for (int i = 0; i < mVirtuallist.size(); i++) {
                    ReceiverNewBean.DataBean.VirtuallistBean virtuallistBean = mVirtuallist.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(virtuallistBean.getName());
                    mReceiverNewBeanItem1.setItemID(virtuallistBean.getId());
                    mReceiverNewBeanItem1.setItemIDTag("virtualId");
                    List<ReceiverNewBean.DataBean.VirtuallistBean.ListBean> list1 = virtuallistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = new ArrayList<>();
                    if (list1 != null && list1.size() > 0) {
                        for (int i1 = 0; i1 < list1.size(); i1++) {
                            ReceiverNewBean.DataBean.VirtuallistBean.ListBean listBean = list1.get(i1);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(listBean.getTrueName());
                            mReceiverNewBeanItem2.setItemID(listBean.getUserId());
                            mReceiverNewBeanItem2.setAvatarImg(listBean.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(listBean.getUserId(), listBean.getTrueName());
                            list2.add(mReceiverNewBeanItem2);
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(list2);
                    list.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);
        }
        if (mShownames.getPostlist() != null && !TextUtils.equals(mShownames.getPostlist(), "")) {
            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemName(mShownames.getPostlist());
            mReceiverNewBeanToal.setItemTag("mPostlist");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mPostlist != null && mPostlist.size() > 0) {
                for (int i = 0; i < mPostlist.size(); i++) {
                    ReceiverNewBean.DataBean.PostlistBean postlistBean = mPostlist.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(postlistBean.getName());
                    mReceiverNewBeanItem1.setItemID(postlistBean.getId());
                    mReceiverNewBeanItem1.setItemIDTag("postId");
                    List<ReceiverNewBean.DataBean.PostlistBean.ListBeanX> list1 = postlistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = new ArrayList<>();
                    if (list1 != null && list1.size() > 0) {
                        for (int i1 = 0; i1 < list1.size(); i1++) {
                            ReceiverNewBean.DataBean.PostlistBean.ListBeanX listBeanX = list1.get(i1);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(listBeanX.getTrueName());
                            mReceiverNewBeanItem2.setItemID(listBeanX.getUserId());
                            mReceiverNewBeanItem2.setAvatarImg(listBeanX.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(listBeanX.getUserId(), listBeanX.getTrueName());
                            list2.add(mReceiverNewBeanItem2);
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(list2);
                    list.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);
        }
        /*初始化默认选中的*/
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal mReceiverNewBeanToal = mReceiverNewBeanToals.get(i);
                mReceiverNewBeanToal.setItemExpand(true);
                mReceiverNewBeanToal.setAvatarImg("");
                mReceiverNewBeanToal.setItemIsSelector(true);
                // For a whole-school notice the role group stays ticked and every role row that
                // has people is ticked. Each person's tick follows mStudentIdList. mRoleIdList is
                // not consulted here, and no IDs are added.
                if (TextUtils.equals("mUsers", mReceiverNewBeanToal.getItemTag())&&isAdminAll) {/*全园通知时*/
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i1);
                            mReceiverNewBeanItem1.setItemExpand(true);
                            mReceiverNewBeanItem1.setAvatarImg("");
                            mReceiverNewBeanItem1.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + i1);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                for (int i2 = 0; i2 < receiverNewBeanItem2List.size(); i2++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(i2);
                                    mReceiverNewBeanItem2.setItemExpand(true);
                                    Item2SetTag(mReceiverNewBeanItem2);
                                    mReceiverNewBeanItem2.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + i1 + "@" + i2);/*设置标识*/
                                }
                            }
                        }
                    }
                }else {
                    // Other groups: each row's tick first comes from its own ID through
                    // Item1SetTag, and that result chooses between the two branches below.
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i1);
                            mReceiverNewBeanItem1.setItemExpand(true);
                            mReceiverNewBeanItem1.setAvatarImg("");
                            mReceiverNewBeanItem1.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + i1);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                            Item1SetTag(mReceiverNewBeanItem1, mReceiverNewBeanItem1.getItemIDTag());
                            // A row whose own group ID was passed in counts as fully chosen. All
                            // its people are ticked and their IDs added to mStudentIdList.
                            if (mReceiverNewBeanItem1.isItemIsSelector()) {
                                if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                    mReceiverNewBeanItem1.setItemIsSelector(true);
                                    for (int i2 = 0; i2 < receiverNewBeanItem2List.size(); i2++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(i2);
                                        mReceiverNewBeanItem2.setItemExpand(true);
                                        mReceiverNewBeanItem2.setItemIsSelector(true);
                                        addSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                                        mReceiverNewBeanItem2.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + i1 + "@" + i2);/*设置标识*/
                                    }
                                }
                            } else {
                                // A row whose own ID was not passed unticks its whole group, but
                                // the row is still shown ticked if every person under it is in
                                // mStudentIdList. Example: year 3 has people 11 and 12, year 4 has
                                // person 13, and the Intent gives yearId [3] and studentId [13].
                                // Year 3 ticks 11 and 12 and adds them, giving [13, 11, 12]. Year
                                // 4 is ticked through person 13, yet the group stays unticked.
                                mReceiverNewBeanToal.setItemIsSelector(false);
                                if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                    mReceiverNewBeanItem1.setItemIsSelector(true);
                                    for (int i2 = 0; i2 < receiverNewBeanItem2List.size(); i2++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(i2);
                                        mReceiverNewBeanItem2.setItemExpand(true);
                                        Item2SetTag(mReceiverNewBeanItem2);
                                        if (!mReceiverNewBeanItem2.isItemIsSelector()) {
                                            mReceiverNewBeanItem1.setItemIsSelector(false);
                                            mReceiverNewBeanToal.setItemIsSelector(false);
                                        }
                                        mReceiverNewBeanItem2.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + i1 + "@" + i2);/*设置标识*/
                                    }
                                }
                            }
                        }
                    } else {
                        // A group with no rows is left unticked.
                        mReceiverNewBeanToal.setItemIsSelector(false);
                    }
                }
            }
        }
    }

    /**
     * 对人员进行分组选择,初始化数据部分
     **/
    private void updataAdapter() {
        // Wraps the trees into adapter rows for item 0 only; other items leave res empty. Unlike
        // updataAdapterStudent, it attaches a row even when the row has no people, skips the
        // approver group, and re-adds the All* marker of every ticked row and group. Repeated
        // rebuilds change nothing further, because a marker is added only when absent and the
        // count passed is 0.
        Debug.e("执行", "updataAdapter");
        res = new ArrayList<>();
        if (mCurrentItem == 0) {
            /*全员*/
            if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
                for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                    ReceiverNewBeanToal2 mReceiverNewBeanToal2 = mReceiverNewBeanToals2.get(i);
                    mReceiverNewBeanToal2.getItemName();
                    ApproveContactGroupItem4New acgin = new ApproveContactGroupItem4New(mReceiverNewBeanToal2);
                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal2.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                            ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i1);
                            String itemIDTag = mReceiverNewBeanItem1.getItemIDTag();
                            // A ticked appended row of an All* kind has an ID tag such as
                            // "mYearlist", so "AllGrade" is added here. Plain kinds carry ID-list
                            // tags that map to no marker. Passing 0 leaves mAppendPersonCountNum
                            // as it is.
                            if (mReceiverNewBeanItem1.isItemIsSelector()) {
                                /*当前组默认选中*/
                                addSelectorAllGroupName(itemIDTag, 0);
                            }
                            ApproveContactGroupItem42New acgin4 = new ApproveContactGroupItem42New(mReceiverNewBeanItem1);
                            acgin.addSubItem(acgin4);
                        }
                    }
                    res.add(acgin);
                }
            }
            if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
                for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                    ReceiverNewBeanToal mReceiverNewBeanToal = mReceiverNewBeanToals.get(i);
                    // Groups tagged "mApprover" are left out of res completely, so their rows can
                    // be neither tapped nor searched.
                    if (!TextUtils.equals("mApprover", mReceiverNewBeanToal.getItemTag())) {
                        // A group ticked by the default pass registers its All* marker here, e.g.
                        // "mClasslist" adds "AllClass".
                        if (mReceiverNewBeanToal.isItemIsSelector()) {
                            /*当前组默认选中*/
                            addSelectorAllGroupName(mReceiverNewBeanToal.getItemTag(), 0);
                        }
                        ApproveContactGroupItem0New acgin = new ApproveContactGroupItem0New(mReceiverNewBeanToal);
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i1);
                                ApproveContactGroupItem1New acgin1 = new ApproveContactGroupItem1New(mReceiverNewBeanItem1);
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                                if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                    for (int i2 = 0; i2 < receiverNewBeanItem2List.size(); i2++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(i2);
                                        ApproveContactGroupItem2New acgin2 = new ApproveContactGroupItem2New(mReceiverNewBeanItem2);
                                        acgin1.addSubItem(acgin2);
                                    }
                                }
                                // The row is attached whether or not it has people, so in this
                                // view each row index matches its bean index.
                                acgin.addSubItem(acgin1);
                            }
                        }
                        res.add(acgin);
                    }
                }
            }
        }
        // A new adapter is made on each rebuild, so the click listener has to be attached again
        // each time.
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(linearLayoutManager);
    }

    /**
     * 完成
     */
    @OnClick(R.id.tv_right)
    public void Complete() {
        // Order matters. The person count is taken from mStudentIdList before
        // deleteSelectorUserIdInList removes members of chosen groups, and encodeReceiver and
        // encodeSelectedStrList run after that pruning.
        mStudentIdListNum = "" + mStudentIdList.size();
        mStudentIdNumList.addAll(mStudentIdList);
        // mStudentIdNumList holds this copy from before pruning and is returned as
        // "mStudentIdNumList". mStudentIdListNum is its size as a string, e.g. "3" for [11, 12,
        // 13].
        mStudentIdNumList = RemoveDataUtil.removeDuplicate(mStudentIdNumList);
        mStudentIdListNum = "" + mStudentIdNumList.size();
        // Removes people already covered by a chosen year, class, role, post or virtual group, so
        // a person is not sent both alone and through a group. Example: class 4 with members 21
        // and 22 is chosen and mStudentIdList is [21, 30]; the result is [30].
        deleteSelectorUserIdInList();
        Intent intent = new Intent(mContext, SendMessageActivity.class);
        Bundle mBundle = new Bundle();
        // The group lists go back under the same keys that decodeIntent reads, so opening this
        // page again with these extras restores the selection.
        mBundle.putIntegerArrayList("classId", mClassIdList);
        mBundle.putIntegerArrayList("postId", mPostIdList);
        mBundle.putIntegerArrayList("virtualId", mVirtualIdList);/*临时组*/
        mBundle.putIntegerArrayList("yearId", mYearIdList);/*年级组*/
        mBundle.putIntegerArrayList("studentId", mStudentIdList);/*联系人组*/
        mBundle.putIntegerArrayList("RoleId", mRoleIdList);/*角色人群*/
        mBundle.putString("mStudentIdListNum", mStudentIdListNum);/*总人数*/
        mBundle.putIntegerArrayList("mStudentIdNumList", mStudentIdNumList);/*去重以后的*/
        mBundle.putStringArrayList("AllGroupNames", AllGroupNames);
        // This is the running total of personCount over the ticked appended rows, starting from
        // the caller's value.
        mBundle.putInt("mAppendPersonCountNum", mAppendPersonCountNum);/*分版块人数*/
        // userStrList is added only when getUserStr is true. It holds "id|name" strings built the
        // same way as mPeoplestrings.
        if (getUserStr) {
            mBundle.putStringArrayList("userStrList", encodeSelectedStrList());
        }
        // encodeReceiver must run before consultGroupList is put in the bundle, because it creates
        // that list.
        encodeReceiver();
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);
        // Built after pruning, so people covered by a chosen group get no "id|name" entry.
        List<String> mPeoplestringsList = encodeSelectedStrList();
        mPeoplestrings = (ArrayList<String>) mPeoplestringsList;
        mBundle.putStringArrayList("mPeoplestrings", mPeoplestrings);
        mBundle.putStringArrayList("consultGroupList", consultGroupList);
        intent.putExtras(mBundle);
        // The caller gets everything through RESULT_OK. Leaving through back() instead finishes
        // without setting a result, so nothing is returned.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 选中人员编码为 "id|名字"
     */
    public ArrayList<String> encodeSelectedStrList() {
        // Walks consultPeoleMap, not mStudentIdList, so the output order follows the HashMap's
        // iteration and a selected ID with no known name is left out. Example: map {12 → N, 15 →
        // M} and mStudentIdList [12, 40] give ["12|N"]. A null or empty mStudentIdList gives an
        // empty list.
        ArrayList<String> mStudentIdListStr = new ArrayList<>();
        if (mStudentIdList != null && mStudentIdList.size() > 0) {
            Iterator<Map.Entry<Integer, String>> entries = consultPeoleMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<Integer, String> entry = entries.next();
                Integer key = entry.getKey();
                String value = entry.getValue();
                // contains compares by equals, so Integer keys match list entries of equal value.
                if (mStudentIdList.contains(key)) {/*选中的*/
                    mStudentIdListStr.add(key + "|" + value );
                }
            }
        }
        return mStudentIdListStr;
    }

    /**
     * 联系人组的
     */
    private void encodeReceiver() {
        // Builds one "kind|id,id,..." string for each non-empty group list, in the order year,
        // class, post, virtual, role. Each ID is followed by a comma and the last comma is cut
        // off, so mYearIdList [3, 8] gives "year|3,8," and then "year|3,8". An empty list adds
        // nothing.
        consultGroupList = new ArrayList<>();/*群发*/
        String itemStr = "year|";
        for (int i = 0; i < mYearIdList.size(); i++) {
            itemStr = itemStr + String.valueOf(mYearIdList.get(i)) + ",";
        }
        if (mYearIdList.size() > 0) {
            itemStr = itemStr.substring(0, itemStr.length() - 1);
            consultGroupList.add(itemStr);
        }
        String itemStr2 = "class|";
        for (int i = 0; i < mClassIdList.size(); i++) {
            itemStr2 = itemStr2 + String.valueOf(mClassIdList.get(i)) + ",";
        }
        if (mClassIdList.size() > 0) {
            itemStr2 = itemStr2.substring(0, itemStr2.length() - 1);
            consultGroupList.add(itemStr2);
        }
        String itemStr3 = "post|";
        for (int i = 0; i < mPostIdList.size(); i++) {
            itemStr3 = itemStr3 + String.valueOf(mPostIdList.get(i)) + ",";
        }
        if (mPostIdList.size() > 0) {
            itemStr3 = itemStr3.substring(0, itemStr3.length() - 1);
            consultGroupList.add(itemStr3);
        }
        String itemStr4 = "virtual|";
        for (int i = 0; i < mVirtualIdList.size(); i++) {
            itemStr4 = itemStr4 + String.valueOf(mVirtualIdList.get(i)) + ",";
        }
        if (mVirtualIdList.size() > 0) {
            itemStr4 = itemStr4.substring(0, itemStr4.length() - 1);
            consultGroupList.add(itemStr4);
        }
        // mRoleIdList is checked for null before use, so a missing "RoleId" extra just adds no
        // role string.
        if (mRoleIdList != null) {
            String itemStr5 = "role|";
            for (int i = 0; i < mRoleIdList.size(); i++) {
                itemStr5 = itemStr5 + String.valueOf(mRoleIdList.get(i)) + ",";
            }
            if (mRoleIdList.size() > 0) {
                itemStr5 = itemStr5.substring(0, itemStr5.length() - 1);
                consultGroupList.add(itemStr5);
            }
        }
    }

    private void initFileHandler() {
        // Handler for the file-sending outcome. The dialog is closed first. A success code shows a
        // toast and closes the page; a failure code shows the text in msg.obj, or a default text
        // when that text is blank.
        handlerFile = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                ReceiverAddNewActivityNewOnleKindergarten.this.dismissDialog(progressDialog);
                switch (msg.what) {
                    case 269484032:
                        ToastUtils.show(mContext, "下发文件成功");
                        ReceiverAddNewActivityNewOnleKindergarten.this.finish();
                        break;
                    case 269484033:
                        String msgStr = (String) msg.obj;
                        if (StringUtils.isBlank(msgStr)) {
                            msgStr = "下发文件失败";
                        }
                        ToastUtils.show(mContext, msgStr);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Handles taps on the tick icon or on the select-all icon or text of any row. Each item type
     * flips its bean's flag and mirrors the change into the ID lists, and groups cascade to
     * everything below them. Then setParentSelector settles the rows above, and the adapter is
     * redrawn.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.is_select_iv:
            case R.id.is_select_all_iv:
            case R.id.is_select_all_tv:
                // The row type picks the branch: 0 is a top group, 1 a row, 2 a person, 4 a
                // two-level group and 5 one of its receivers.
                MultiItemEntity acgin = (MultiItemEntity) adapter.getItem(position);
                int itemType = acgin.getItemType();
                //年级，班级、人员
                if (itemType == 0) {
                    ApproveContactGroupItem0New mApproveContactGroupItem0 = (ApproveContactGroupItem0New) acgin;
                    ReceiverNewBeanToal mReceiverNewBeanToal = mApproveContactGroupItem0.mReceiverNewBeanToal;
                    String itemTag = mReceiverNewBeanToal.getItemTag();
                    // The group's own tag (e.g. "mClasslist") drives the All* marker calls. Its
                    // rows and people carry the ID tags that decide which lists change.
                    boolean itemIsSelector = mReceiverNewBeanToal.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    // Unticking a top group unticks every row and person under it and removes
                    // their IDs. A row's adapter sub-item is looked up by its bean, because the
                    // student tree leaves out classes without people.
                    if (itemIsSelector) {
                        mReceiverNewBeanToal.setItemIsSelector(false);/*主界面全选*/
                        /*当前组非默认选中*/
                        removeSelectorAllGroupName(itemTag, 0);
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 childItem1 = receiverNewBeanItem1List.get(i1);
                                childItem1.setItemIsSelector(false);/*页面全选*/
                                // Each row's own ID is removed too, so unticking a class group
                                // clears the class IDs from mClassIdList as well as the people
                                // from mStudentIdList.
                                removeSelectorData(childItem1.getItemID(), childItem1.getItemIDTag(), childItem1.getItemName());
                                /*页面全选*/
                                ApproveContactGroupItem1New subItem1 = mApproveContactGroupItem0.findSubItem(childItem1);
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = childItem1.getReceiverNewBeanItem2List();
                                if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                    for (int i2 = 0; i2 < receiverNewBeanItem2List.size(); i2++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 childItem2 = receiverNewBeanItem2List.get(i2);
                                        childItem2.setItemIsSelector(false);
                                        removeSelectorData(childItem2.getItemID(), childItem2.getItemIDTag(), childItem2.getItemName());
                                        // getSubItem(i2) depends on the adapter's person rows
                                        // being in the same order as the bean list. Both builders
                                        // add people in list order.
                                        ApproveContactGroupItem2New subItem2 = subItem1.getSubItem(i2);
                                        subItem2.mReceiverNewBeanItem2 = childItem2;
                                    }
                                    subItem1.mReceiverNewBeanItem1 = childItem1;
                                }
                            }
                            mApproveContactGroupItem0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                        }
                    } else {
                        /*当前组默认选中*/
                        addSelectorAllGroupName(itemTag, 0);
                        mReceiverNewBeanToal.setItemIsSelector(true);/*主界面全选*/
                        // Ticking adds every row's ID and every person's ID. Complete later prunes
                        // the people covered by the chosen rows, so in the end each person is sent
                        // through the group rather than alone.
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 childItem1 = receiverNewBeanItem1List.get(i1);
                                childItem1.setItemIsSelector(true);
                                addSelectorData(childItem1.getItemID(), childItem1.getItemIDTag(), childItem1.getItemName());
                                /*页面全选*/
                                ApproveContactGroupItem1New subItem1 = mApproveContactGroupItem0.findSubItem(childItem1);
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = childItem1.getReceiverNewBeanItem2List();
                                if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                    for (int i2 = 0; i2 < receiverNewBeanItem2List.size(); i2++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 childItem2 = receiverNewBeanItem2List.get(i2);
                                        childItem2.setItemIsSelector(true);
                                        addSelectorData(childItem2.getItemID(), childItem2.getItemIDTag(), childItem2.getItemName());
                                        ApproveContactGroupItem2New subItem2 = subItem1.getSubItem(i2);
                                        subItem2.mReceiverNewBeanItem2 = childItem2;
                                    }
                                    subItem1.mReceiverNewBeanItem1 = childItem1;
                                }
                            }
                            mApproveContactGroupItem0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                        }
                    }
                }
                //班级、人员
                else if (acgin.getItemType() == 1) {
                    // Ticking a row adds its own ID and all of its people; unticking removes them.
                    // The top group's tick is settled afterwards by setParentSelector.
                    ApproveContactGroupItem1New mApproveContactGroupItem1 = (ApproveContactGroupItem1New) acgin;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem1.mReceiverNewBeanItem1;
                    String itemTag = mReceiverNewBeanItem1.getItemIDTag();
                    boolean itemIsSelector = mReceiverNewBeanItem1.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();

                    if (itemIsSelector) {
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                        if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                            for (int i = 0; i < mReceiverNewBeanItem2List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mItem = mReceiverNewBeanItem2List.get(i);
                                /*个人*/
                                mItem.setItemIsSelector(false);
                                removeSelectorData(mItem.getItemID(), mItem.getItemIDTag(), mItem.getItemName());
                                // Person children of a row are in bean order in both builders, so
                                // index i reaches the matching person row.
                                ApproveContactGroupItem2New mApproveContactGroupItem2 = mApproveContactGroupItem1.getSubItem(i);
                                mApproveContactGroupItem2.mReceiverNewBeanItem2 = mItem;
                            }
                            mApproveContactGroupItem1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                        }
                    } else {
                        mReceiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                        if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                            for (int i = 0; i < mReceiverNewBeanItem2List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mItem = mReceiverNewBeanItem2List.get(i);
                                /*个人*/
                                mItem.setItemIsSelector(true);
                                addSelectorData(mItem.getItemID(), mItem.getItemIDTag(), mItem.getItemName());
                                ApproveContactGroupItem2New mApproveContactGroupItem2 = mApproveContactGroupItem1.getSubItem(i);
                                mApproveContactGroupItem2.mReceiverNewBeanItem2 = mItem;
                            }
                            mApproveContactGroupItem1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                        }
                    }
                }
                //人员
                else if (acgin.getItemType() == 2) {
                    // A person tap changes only mStudentIdList. setParentSelector then decides
                    // whether the row above and the top group stay ticked.
                    ApproveContactGroupItem2New mApproveContactGroupItem2 = (ApproveContactGroupItem2New) acgin;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = mApproveContactGroupItem2.mReceiverNewBeanItem2;
                    if (mReceiverNewBeanItem2.isItemIsSelector()) {
                        mReceiverNewBeanItem2.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                    } else {
                        mReceiverNewBeanItem2.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                    }
                    mApproveContactGroupItem2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                } else if (acgin.getItemType() == 4) {
                    //附加联系人组
                    ApproveContactGroupItem4New mApproveContactGroupItem4 = (ApproveContactGroupItem4New) acgin;
                    // The group bean's ID tag is empty, so its own marker and removeSelectorData
                    // calls change no list, no marker and no count. The real work happens on its
                    // rows.
                    ReceiverNewBeanToal2 mReceiverNewBeanItem4 = mApproveContactGroupItem4.mReceiverNewBeanItem;
                    String itemTag = mReceiverNewBeanItem4.getItemIDTag();
                    boolean itemIsSelector = mReceiverNewBeanItem4.isItemIsSelector();
                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanItem4.getReceiverNewBeanItem1List();
                    if (itemIsSelector) {
                        mReceiverNewBeanItem4.setItemIsSelector(false);/*主界面全选*/
                        /*当前组非默认选中*/
                        removeSelectorAllGroupName(itemTag, 0);
                        removeSelectorData(mReceiverNewBeanItem4.getItemID(), mReceiverNewBeanItem4.getItemIDTag(), mReceiverNewBeanItem4.getItemName());
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 childItem1 = receiverNewBeanItem1List.get(i1);
                                // Only rows that were ticked subtract their count, so each row's
                                // personCount leaves the total only as often as it entered.
                                boolean childWasSelected = childItem1.isItemIsSelector();
                                childItem1.setItemIsSelector(false);/*页面全选*/
                                if (childWasSelected) {
                                    removeSelectorAllGroupName(childItem1.getItemIDTag(), childItem1.getPersonCount());
                                }
                                removeSelectorData(childItem1.getItemID(), childItem1.getItemIDTag(), childItem1.getItemName());
                                /*页面全选*/
                                ApproveContactGroupItem42New subItem1 = mApproveContactGroupItem4.getSubItem(i1);
                                subItem1.mReceiverNewBeanItem1 = childItem1;

                            }
                            mApproveContactGroupItem4.mReceiverNewBeanItem = mReceiverNewBeanItem4;
                        }
                    } else {
                        /*当前组默认选中*/
                        mReceiverNewBeanItem4.setItemIsSelector(true);/*主界面全选*/
                        addSelectorAllGroupName(itemTag, 0);
                        removeSelectorData(mReceiverNewBeanItem4.getItemID(), mReceiverNewBeanItem4.getItemIDTag(), mReceiverNewBeanItem4.getItemName());
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 childItem1 = receiverNewBeanItem1List.get(i1);
                                // Only rows that flip from unticked add their count. Example: rows
                                // with counts 10 and 5, the second already ticked: ticking the
                                // group adds 10, moving the total from 5 to 15. Unticking the
                                // group then subtracts 10 and 5.
                                boolean childWasSelected = childItem1.isItemIsSelector();
                                childItem1.setItemIsSelector(true);
                                if (!childWasSelected) {
                                    addSelectorAllGroupName(childItem1.getItemIDTag(), childItem1.getPersonCount());
                                }
                                addSelectorData(childItem1.getItemID(), childItem1.getItemIDTag(), childItem1.getItemName());
                                /*页面全选*/
                                ApproveContactGroupItem42New subItem1 = mApproveContactGroupItem4.getSubItem(i1);
                                subItem1.mReceiverNewBeanItem1 = childItem1;
                            }
                            mApproveContactGroupItem4.mReceiverNewBeanItem = mReceiverNewBeanItem4;
                        }
                    }
                } else if (acgin.getItemType() == 5) {
                    // An appended row adds or removes its ID in the list its ID tag names, and its
                    // personCount in the total. For an All* row, a tag such as "mYearlist" matches
                    // no ID list but maps to the "AllGrade" marker. Example: ticking an "AllGrade"
                    // row with count 30 adds "AllGrade" and raises the total by 30.
                    ApproveContactGroupItem42New mApproveContactGroupItem42 = (ApproveContactGroupItem42New) acgin;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem42.mReceiverNewBeanItem1;
                    if (mReceiverNewBeanItem1.isItemIsSelector()) {
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                        removeSelectorAllGroupName(mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getPersonCount());
                    } else {
                        mReceiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                        addSelectorAllGroupName(mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getPersonCount());
                    }
                    mApproveContactGroupItem42.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                }
                mApproveContactGroupAdapterNew.notifyDataSetChanged();
                // The row is read again after the flip, so isSelectCurrent holds the new state
                // that setParentSelector needs.
                MultiItemEntity acgin1 = (MultiItemEntity) adapter.getItem(position);
                boolean isSelectCurrent = false;
                if (acgin1.getItemType() == 0) {
                    ApproveContactGroupItem0New mApproveContactGroupItem0 = (ApproveContactGroupItem0New) acgin1;
                    ReceiverNewBeanToal mReceiverNewBeanToal = mApproveContactGroupItem0.mReceiverNewBeanToal;
                    String itemTag = mReceiverNewBeanToal.getItemTag();
                    boolean itemIsSelector = mReceiverNewBeanToal.isItemIsSelector();
                    isSelectCurrent = itemIsSelector;
                } else if (acgin1.getItemType() == 1) {
                    ApproveContactGroupItem1New mApproveContactGroupItem1 = (ApproveContactGroupItem1New) acgin1;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem1.mReceiverNewBeanItem1;
                    String itemTag = mReceiverNewBeanItem1.getItemIDTag();
                    boolean itemIsSelector = mReceiverNewBeanItem1.isItemIsSelector();
                    isSelectCurrent = itemIsSelector;
                } else if (acgin1.getItemType() == 2) {
                    ApproveContactGroupItem2New mApproveContactGroupItem2 = (ApproveContactGroupItem2New) acgin1;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = mApproveContactGroupItem2.mReceiverNewBeanItem2;
                    isSelectCurrent = mReceiverNewBeanItem2.isItemIsSelector();
                } else if (acgin1.getItemType() == 4) {
                    ApproveContactGroupItem4New mApproveContactGroupItem4 = (ApproveContactGroupItem4New) acgin1;
                    ReceiverNewBeanToal2 mReceiverNewBeanItem4 = mApproveContactGroupItem4.mReceiverNewBeanItem;
                    String itemTag = mReceiverNewBeanItem4.getItemIDTag();
                    boolean itemIsSelector = mReceiverNewBeanItem4.isItemIsSelector();
                    isSelectCurrent = itemIsSelector;
                } else if (acgin1.getItemType() == 5) {
                    ApproveContactGroupItem42New mApproveContactGroupItem42 = (ApproveContactGroupItem42New) acgin1;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem42.mReceiverNewBeanItem1;
                    isSelectCurrent = mReceiverNewBeanItem1.isItemIsSelector();
                }
                // setParentSelector relies on the adapter's flat order, where a row's parents sit
                // above it.
                setParentSelector(adapter, position, isSelectCurrent, acgin1.getItemType());
                mApproveContactGroupAdapterNew.notifyDataSetChanged();
                break;
        }
    }

    /***
     * 顶部全选界面的选中问题
     * @param adapter
     * @param position
     * @param isSelect
     * @param itemType
     */
    private void setParentSelector(BaseQuickAdapter adapter, int position, boolean isSelect, int itemType) {
        /*向上查找父节点：子节点全选中的话选中，有未选中的话不选中*/
        boolean isHaveOne = false;
        // Walks upward from the tapped row and acts only on rows of a lower item type, which in
        // the flat list are its parents. A person (2) reaches its row (1) and then its group (0);
        // a row (1) reaches its group; an appended row (5) reaches its group (4). Other pairs are
        // passed over. isHaveOne stops a second, farther type-1 row from being touched.
        for (int i = position - 1; i >= 0; i--) {
            MultiItemEntity acgin = (MultiItemEntity) adapter.getItem(i);
            int itemType1 = acgin.getItemType();
            if (itemType1 < itemType) {
                /**0 年级，1 班级，2 用户,4 家长学生附加消息，5家长学生*/
                if (!isSelect) {/*当前项是未选中的*/
                    // An unticked person unticks its nearest row and removes that row's own ID, so
                    // a class that was chosen as a whole is no longer sent as one. The walk then
                    // goes on to the top group.
                    if (itemType == 2 && itemType1 == 1) {
                        //班级、人员
                        if (!isHaveOne) {
                            /*取消选中*/
                            ApproveContactGroupItem1New mApproveContactGroupItem1New = (ApproveContactGroupItem1New) acgin;
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem1New.mReceiverNewBeanItem1;
                            mReceiverNewBeanItem1.setItemIsSelector(false);
                            removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                            mApproveContactGroupItem1New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                            isHaveOne = true;//只处理最近的一个班级
                        }
                    } else if ((itemType == 2 || itemType == 1) && itemType1 == 0) {
                        /*取消顶层选中*/
                        ApproveContactGroupItem0New mApproveContactGroupItem0 = (ApproveContactGroupItem0New) acgin;
                        // Any unticked person or middle row also unticks its top group, and the
                        // walk ends there. The top group's All* marker is removed from
                        // AllGroupNames.
                        ReceiverNewBeanToal mReceiverNewBeanToal = mApproveContactGroupItem0.mReceiverNewBeanToal;
                        mReceiverNewBeanToal.setItemIsSelector(false);
                        removeSelectorAllGroupName(mReceiverNewBeanToal.getItemTag(), 0);
                        mApproveContactGroupItem0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                        return;
                    } else if (itemType == 5 && itemType1 == 4) {
                        /*取消选中*/
                        ApproveContactGroupItem4New mApproveContactGroupItem4New = (ApproveContactGroupItem4New) acgin;
                        ReceiverNewBeanToal2 mReceiverNewBeanItem = mApproveContactGroupItem4New.mReceiverNewBeanItem;
                        // Unticking an appended row unticks its group. The marker and count were
                        // already handled by the row tap, so nothing else changes here.
                        mReceiverNewBeanItem.setItemIsSelector(false);
                        mApproveContactGroupItem4New.mReceiverNewBeanItem = mReceiverNewBeanItem;
                        return;
                    }
                } else {
                    /*选中，判断父节点下的子项是否全部选中*/
                    if (itemType == 2 && itemType1 == 1) {
                        //班级、人员
                        if (!isHaveOne) {
                            // A ticked person ticks its middle row only when every person under it
                            // is ticked, and then adds the row's own ID. An unticked person returns;
                            // once all are ticked, the walk goes on to the top group.
                            ApproveContactGroupItem1New mApproveContactGroupItem1New = (ApproveContactGroupItem1New) acgin;
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem1New.mReceiverNewBeanItem1;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                                for (int i1 = 0; i1 < mReceiverNewBeanItem2List.size(); i1++) {
                                    /*查看个人是否全部选中*/
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = mReceiverNewBeanItem2List.get(i1);
                                    if (!mReceiverNewBeanItem2.isItemIsSelector()) {
                                        mReceiverNewBeanItem1.setItemIsSelector(false);
                                        mApproveContactGroupItem1New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                        return;
                                    }
                                }
                                // Example: a class with people 21 and 22, where 21 is already
                                // ticked. Ticking 22 finds every person ticked, so the class is
                                // ticked and its ID is added to mClassIdList.
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                                mApproveContactGroupItem1New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                            }
                            isHaveOne = true;//只处理最近的一个班级
                        }
                    } else if ((itemType == 2 || itemType == 1) && itemType1 == 0) {
                        //年级，班级
                        ApproveContactGroupItem0New approveContactGroupItem0 = (ApproveContactGroupItem0New) acgin;
                        // The top group is ticked only if all of its rows are, and either way the
                        // walk ends. Ticking the group here does not add its All* marker; only a
                        // tap on the group itself or a rebuild through updataAdapter adds it.
                        ReceiverNewBeanToal mReceiverNewBeanToal = approveContactGroupItem0.mReceiverNewBeanToal;
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                        // A group with no rows skips this block, and the walk keeps going upward.
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i1);
                                if (!mReceiverNewBeanItem1.isItemIsSelector()) {
                                    /**下面班级属性为false*/
                                    mReceiverNewBeanToal.setItemIsSelector(false);
                                    approveContactGroupItem0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                                    return;
                                }
                            }

                            mReceiverNewBeanToal.setItemIsSelector(true);

                            approveContactGroupItem0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                            return;
                        }
                    } else if (itemType == 5 && itemType1 == 4) {
                        // Same rule for appended groups: the group is ticked only when every row
                        // below it is ticked, and the walk ends either way.
                        ApproveContactGroupItem4New mApproveContactGroupItem4New = (ApproveContactGroupItem4New) acgin;
                        ReceiverNewBeanToal2 mReceiverNewBeanItem = mApproveContactGroupItem4New.mReceiverNewBeanItem;
                        List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanItem.getReceiverNewBeanItem1List();
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i1);
                                if (!mReceiverNewBeanItem1.isItemIsSelector()) {
                                    mReceiverNewBeanItem.setItemIsSelector(false);
                                    mApproveContactGroupItem4New.mReceiverNewBeanItem = mReceiverNewBeanItem;
                                    return;
                                }
                            }

                            mReceiverNewBeanItem.setItemIsSelector(true);

                            mApproveContactGroupItem4New.mReceiverNewBeanItem = mReceiverNewBeanItem;
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs deleteSelectorUserId once for each chosen group ID, kind by kind. The group ID lists
     * themselves are not changed, only mStudentIdList.
     */
    private void deleteSelectorUserIdInList() {
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);
        /*年级*/
        if (mYearIdList != null && mYearIdList.size() > 0) {
            for (int i = 0; i < mYearIdList.size(); i++) {
                int selectId = mYearIdList.get(i);
                String itemIDTag = "yearId";
                deleteSelectorUserId(selectId, itemIDTag);
            }
        }
        /*班级*/
        if (mClassIdList != null && mClassIdList.size() > 0) {
            for (int i = 0; i < mClassIdList.size(); i++) {
                int selectId = mClassIdList.get(i);
                String itemIDTag = "classId";
                deleteSelectorUserId(selectId, itemIDTag);
            }
        }
        /*角色*/
        if (mRoleIdList != null && mRoleIdList.size() > 0) {
            for (int i = 0; i < mRoleIdList.size(); i++) {
                int selectId = mRoleIdList.get(i);
                String itemIDTag = "RoleId";
                deleteSelectorUserId(selectId, itemIDTag);
            }
        }
        /*职务*/
        if (mPostIdList != null && mPostIdList.size() > 0) {
            for (int i = 0; i < mPostIdList.size(); i++) {
                int selectId = mPostIdList.get(i);
                String itemIDTag = "postId";
                deleteSelectorUserId(selectId, itemIDTag);
            }
        }
        /*分组*/
        if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
            for (int i = 0; i < mVirtualIdList.size(); i++) {
                int selectId = mVirtualIdList.get(i);
                String itemIDTag = "virtualId";
                deleteSelectorUserId(selectId, itemIDTag);
            }
        }
    }

    /**
     * Finds the group with the given ID in the raw reply lists and removes each of its members
     * from mStudentIdList. Each kind reads the member ID field the tree used for its people: getId
     * for years, classes, roles and student classes, getUserId for class users, posts and virtual
     * groups. A class ID is looked up in all three class lists. Other tags change nothing.
     */
    private void deleteSelectorUserId(int selectId, String itemTag) {
        /*mStudentIdList这些联系人包含选中的选项时，则删除联系人*/
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);
        if (TextUtils.equals(itemTag, "yearId")) {/*年级*/
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int i = 0; i < mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                    if (selectId == yearlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.UserListBean> userListBeenlist = yearlistBean.getUserList();
                        if (userListBeenlist != null && userListBeenlist.size() > 0) {
                            for (int i2 = 0; i2 < userListBeenlist.size(); i2++) {
                                int userId = userListBeenlist.get(i2).getId();
                                // The Integer from the list is unboxed, so == compares values.
                                // remove(i3) takes an int, so it removes by position, not by
                                // value.
                                for (int i3 = 0; i3 < mStudentIdList.size(); i3++) {
                                    if (mStudentIdList.get(i3) == userId) {
                                        /*删除选中的用户信息*/
                                        mStudentIdList.remove(i3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(itemTag, "classId")) {
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int i = 0; i < mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                    if (selectId == classlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.UserListBean> userListBeenlist = classlistBean.getUserList();
                        if (userListBeenlist != null && userListBeenlist.size() > 0) {
                            for (int i2 = 0; i2 < userListBeenlist.size(); i2++) {
                                int userId = userListBeenlist.get(i2).getId();
                                for (int i3 = 0; i3 < mStudentIdList.size(); i3++) {
                                    if (mStudentIdList.get(i3) == userId) {
                                        /*删除选中的用户信息*/
                                        mStudentIdList.remove(i3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Staff class users are keyed by getUserId, which matches the IDs ZeroDate gave their
            // person rows.
            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int i = 0; i < mClassUserlist.size(); i++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean classUserListBean = mClassUserlist.get(i);
                    if (selectId == classUserListBean.getId()) {
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userListBeenlist2 = classUserListBean.getUserList();
                        if (userListBeenlist2 != null && userListBeenlist2.size() > 0) {
                            for (int i2 = 0; i2 < userListBeenlist2.size(); i2++) {
                                int classUserId = userListBeenlist2.get(i2).getUserId();
                                for (int i3 = 0; i3 < mStudentIdList.size(); i3++) {
                                    if (mStudentIdList.get(i3) == classUserId) {
                                        /*删除选中的用户信息*/
                                        mStudentIdList.remove(i3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            /*	学生、宝妈*/
            if (mClassuserlistStudent != null && mClassuserlistStudent.size() > 0) {
                for (int i = 0; i < mClassuserlistStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean classUserListBean = mClassuserlistStudent.get(i);
                    if (selectId == classUserListBean.getId()) {
                        List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userListBeenlist2 = classUserListBean.getUserList();
                        if (userListBeenlist2 != null && userListBeenlist2.size() > 0) {
                            for (int i2 = 0; i2 < userListBeenlist2.size(); i2++) {
                                int classUserId = userListBeenlist2.get(i2).getId();
                                for (int i3 = 0; i3 < mStudentIdList.size(); i3++) {
                                    if (mStudentIdList.get(i3) == classUserId) {
                                        /*删除选中的用户信息*/
                                        mStudentIdList.remove(i3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(itemTag, "RoleId")) {
            /*角色*/
            if (mUsers != null && mUsers.size() > 0) {
                for (int i = 0; i < mUsers.size(); i++) {
                    ReceiverNewBean.DataBean.UsersBean userslistBean = mUsers.get(i);
                    if (selectId == userslistBean.getRoleId()) {
                        List<ReceiverNewBean.DataBean.UsersBean.ListBeanXX> list = userslistBean.getList();
                        if (list != null && list.size() > 0) {
                            for (int i2 = 0; i2 < list.size(); i2++) {
                                int userId = list.get(i2).getId();
                                for (int i3 = 0; i3 < mStudentIdList.size(); i3++) {
                                    if (mStudentIdList.get(i3) == userId) {
                                        /*删除选中的用户信息*/
                                        mStudentIdList.remove(i3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(itemTag, "postId")) {
            if (mPostlist != null && mPostlist.size() > 0) {
                for (int i = 0; i < mPostlist.size(); i++) {
                    ReceiverNewBean.DataBean.PostlistBean postlistBean = mPostlist.get(i);
                    if (selectId == postlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.PostlistBean.ListBeanX> list2 = postlistBean.getList();
                        if (list2 != null && list2.size() > 0) {
                            for (int i2 = 0; i2 < list2.size(); i2++) {
                                int userId = list2.get(i2).getUserId();
                                for (int i3 = 0; i3 < mStudentIdList.size(); i3++) {
                                    if (mStudentIdList.get(i3) == userId) {
                                        /*删除选中的用户信息*/
                                        mStudentIdList.remove(i3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(itemTag, "virtualId")) {
            if (mVirtuallist != null && mVirtuallist.size() > 0) {
                for (int i = 0; i < mVirtuallist.size(); i++) {
                    ReceiverNewBean.DataBean.VirtuallistBean virtuallistBean = mVirtuallist.get(i);
                    if (selectId == virtuallistBean.getId()) {
                        List<ReceiverNewBean.DataBean.VirtuallistBean.ListBean> list3 = virtuallistBean.getList();
                        if (list3 != null && list3.size() > 0) {
                            for (int i2 = 0; i2 < list3.size(); i2++) {
                                int userId = list3.get(i2).getUserId();
                                for (int i3 = 0; i3 < mStudentIdList.size(); i3++) {
                                    if (mStudentIdList.get(i3) == userId) {
                                        /*删除选中的用户信息*/
                                        mStudentIdList.remove(i3);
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
     * Running total of personCount over the ticked appended rows, starting from the Intent's
     * value. The add and remove calls move it by the count they are given, and Complete returns it
     * as it stands.
     */
    private int mAppendPersonCountNum = 0;//附加的人数

    /**
     * Adds id to the list named by tag unless it is already there. Tags outside the six ID kinds,
     * such as "" or "mClasslist", change nothing. Afterwards all six lists are passed through
     * RemoveDataUtil.removeDuplicate and reassigned, so callers must read the fields again rather
     * than keep older references.
     */
    private void addSelectorData(int id, String tag, String title) {
        Debug.e("mRoleIdListaddSelectorData", tag + "           " + id);
        if (TextUtils.equals(tag, "yearId")) {
            if (mYearIdList != null && mYearIdList.size() >= 0) {
                /*年级组不存在于年级组中*/
                if (hasIdInList(mYearIdList, id) == false) {
                    mYearIdList.add(id);
                }
            }
        } else if (TextUtils.equals(tag, "classId")) {
            if (mClassIdList != null && mClassIdList.size() >= 0) {
                if (hasIdInList(mClassIdList, id) == false) {
                    mClassIdList.add(id);
                }
            }
        } else if (TextUtils.equals(tag, "RoleId")) {
            if (mRoleIdList != null && mRoleIdList.size() >= 0) {
                if (hasIdInList(mRoleIdList, id) == false) {
                    mRoleIdList.add(id);
                }
            }
        } else if (TextUtils.equals(tag, "postId")) {
            if (mPostIdList != null && mPostIdList.size() >= 0) {
                if (hasIdInList(mPostIdList, id) == false) {
                    mPostIdList.add(id);
                }
            }
        } else if (TextUtils.equals(tag, "virtualId")) {
            if (mVirtualIdList != null && mVirtualIdList.size() >= 0) {
                if (hasIdInList(mVirtualIdList, id) == false) {
                    mVirtualIdList.add(id);
                }
            }
        } else if (TextUtils.equals(tag, "studentId")) {
            if (mStudentIdList != null && mStudentIdList.size() >= 0) {
                if (hasIdInList(mStudentIdList, id) == false) {
                    mStudentIdList.add(id);
                }
            }
        }

        mYearIdList = RemoveDataUtil.removeDuplicate(mYearIdList);
        mClassIdList = RemoveDataUtil.removeDuplicate(mClassIdList);
        mRoleIdList = RemoveDataUtil.removeDuplicate(mRoleIdList);
        mPostIdList = RemoveDataUtil.removeDuplicate(mPostIdList);
        mVirtualIdList = RemoveDataUtil.removeDuplicate(mVirtualIdList);
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);
    }

    /**
     * Removes entries equal to id from the list named by tag, after first passing all six lists
     * through RemoveDataUtil.removeDuplicate. Unknown tags change nothing, and a null or empty
     * list is skipped.
     */
    private void removeSelectorData(int id, String tag, String title) {
        mYearIdList = RemoveDataUtil.removeDuplicate(mYearIdList);
        mClassIdList = RemoveDataUtil.removeDuplicate(mClassIdList);
        mRoleIdList = RemoveDataUtil.removeDuplicate(mRoleIdList);
        mPostIdList = RemoveDataUtil.removeDuplicate(mPostIdList);
        mVirtualIdList = RemoveDataUtil.removeDuplicate(mVirtualIdList);
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);


        if (TextUtils.equals(tag, "yearId")) {
            if (mYearIdList != null && mYearIdList.size() > 0) {
                for (int i = 0; i < mYearIdList.size(); i++) {
                    int id1 = mYearIdList.get(i);
                    if (id1 == id) {
                        mYearIdList.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(tag, "classId")) {
            if (mClassIdList != null && mClassIdList.size() > 0) {
                for (int i = 0; i < mClassIdList.size(); i++) {
                    int id1 = mClassIdList.get(i);
                    if (id1 == id) {
                        mClassIdList.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(tag, "RoleId")) {
            if (mRoleIdList != null && mRoleIdList.size() > 0) {
                for (int i = 0; i < mRoleIdList.size(); i++) {
                    int id1 = mRoleIdList.get(i);
                    if (id1 == id) {
                        mRoleIdList.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(tag, "postId")) {
            if (mPostIdList != null && mPostIdList.size() > 0) {
                for (int i = 0; i < mPostIdList.size(); i++) {
                    int id1 = mPostIdList.get(i);
                    if (id1 == id) {
                        mPostIdList.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(tag, "virtualId")) {
            if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
                for (int i = 0; i < mVirtualIdList.size(); i++) {
                    int id1 = mVirtualIdList.get(i);
                    if (id1 == id) {
                        mVirtualIdList.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(tag, "studentId")) {
            if (mStudentIdList != null && mStudentIdList.size() > 0) {
                for (int i = 0; i < mStudentIdList.size(); i++) {
                    int id1 = mStudentIdList.get(i);
                    if (id1 == id) {
                        mStudentIdList.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Linear scan that compares unboxed values, so equal Integers match even when they are
     * different objects. A null or empty list gives false.
     */
    private boolean hasIdInList(ArrayList<Integer> groupList, int id) {
        boolean isHasData = false;
        if (groupList != null && groupList.size() > 0) {
            for (int i = 0; i < groupList.size(); i++) {
                int id1 = groupList.get(i);
                if (id1 == id) {
                    isHasData = true;
                }
            }
        }
        return isHasData;
    }

    /**
     * Sets a three-level row's tick from whether its ID is in the list its ID tag names. A tag
     * outside the six kinds, such as the approver rows' empty tag, leaves the flag as it was.
     */
    private void Item1SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1, String itemIDTag) {
        int itemID = mReceiverNewBeanItem1.getItemID();
        if (TextUtils.equals(itemIDTag, "yearId")) {
            if (hasIdInList(mYearIdList, itemID)) {
                mReceiverNewBeanItem1.setItemIsSelector(true);
            } else {
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals(itemIDTag, "classId")) {
            if (hasIdInList(mClassIdList, itemID)) {
                mReceiverNewBeanItem1.setItemIsSelector(true);
            } else {
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals(itemIDTag, "RoleId")) {
            if (hasIdInList(mRoleIdList, itemID)) {
                mReceiverNewBeanItem1.setItemIsSelector(true);
            } else {
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals(itemIDTag, "postId")) {
            if (hasIdInList(mPostIdList, itemID)) {
                mReceiverNewBeanItem1.setItemIsSelector(true);
            } else {
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals(itemIDTag, "virtualId")) {
            if (hasIdInList(mVirtualIdList, itemID)) {
                mReceiverNewBeanItem1.setItemIsSelector(true);
            } else {
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals(itemIDTag, "studentId")) {
            if (hasIdInList(mStudentIdList, itemID)) {
                mReceiverNewBeanItem1.setItemIsSelector(true);
            } else {
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        }
    }

    /**
     * Works like Item1SetTag for appended rows but is keyed on the server's groupName; "year" and
     * "grade" both read mYearIdList. All* kinds and unknown names leave the flag as it was.
     */
    private void Item1SetTag2(ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1, String groupTag) {
        int itemID = mReceiverNewBeanItem1.getItemID();
        if (TextUtils.equals("persons", groupTag)) {
            if (hasIdInList(mStudentIdList, itemID)) {
                mReceiverNewBeanItem1.setItemIsSelector(true);
            } else {
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("class", groupTag)) {
            if (hasIdInList(mClassIdList, itemID)) {
                mReceiverNewBeanItem1.setItemIsSelector(true);
            } else {
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("year", groupTag) || TextUtils.equals("grade", groupTag)) {
            //年级
            if (hasIdInList(mYearIdList, itemID)) {
                mReceiverNewBeanItem1.setItemIsSelector(true);
            } else {
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("post", groupTag)) {
            if (hasIdInList(mPostIdList, itemID)) {
                mReceiverNewBeanItem1.setItemIsSelector(true);
            } else {
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("virtual", groupTag)) {
            if (hasIdInList(mVirtualIdList, itemID)) {
                mReceiverNewBeanItem1.setItemIsSelector(true);
            } else {
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("role", groupTag)) {
            if (hasIdInList(mRoleIdList, itemID)) {
                mReceiverNewBeanItem1.setItemIsSelector(true);
            } else {
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("studentId", groupTag)) {
            mReceiverNewBeanItem1.setItemIDTag("studentId");
            if (hasIdInList(mStudentIdList, itemID)) {
                mReceiverNewBeanItem1.setItemIsSelector(true);
            } else {
                mReceiverNewBeanItem1.setItemIsSelector(false);
            }
        }
    }

    /**
     * A person is ticked only when its ID is in mStudentIdList; the group ID lists are not
     * consulted.
     */
    private void Item2SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2) {
        int itemID = mReceiverNewBeanItem2.getItemID();
        if (hasIdInList(mStudentIdList, itemID)) {
            mReceiverNewBeanItem2.setItemIsSelector(true);
        } else {
            mReceiverNewBeanItem2.setItemIsSelector(false);
        }
    }

    /**
     * Set from the Intent's isAllPeople. Only ZeroDate's default pass for the role group reads it.
     */
    private boolean isAdminAll;//全园

    /**
     * 对该选择进行分组
     *
     * @param allancestsName 组标识
     * @param appendPersonCount 组人数
     */
    private void addSelectorAllGroupName(String allancestsName, int appendPersonCount) {
        // Adds appendPersonCount to the running total, then maps a top-group tag to its All*
        // marker and adds the marker when absent. "mClasslist" and "mClassuserlistStudent" both
        // give "AllClass", "mYearlist" gives "AllGrade", "mUsers" "AllRole", "mVirtuallist"
        // "AllVirtual" and "mPostlist" "AllDuty". Any other tag, including "mClassUserlist", only
        // changes the total.
        mAppendPersonCountNum = mAppendPersonCountNum + appendPersonCount;
        Debug.e("addSelectorAllGroupName", allancestsName);
        if (TextUtils.equals(allancestsName, "mClasslist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                // The two size branches together apply one rule: add the marker only if it is
                // absent, so repeated calls leave a single copy.
                if (AllGroupNames.contains("AllClass") == false) {
                    AllGroupNames.add("AllClass");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllClass");
            }
        } else if (TextUtils.equals(allancestsName, "mYearlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (AllGroupNames.contains("AllGrade") == false) {
                    AllGroupNames.add("AllGrade");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllGrade");
            }
        } else if (TextUtils.equals(allancestsName, "mUsers")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (AllGroupNames.contains("AllRole") == false) {
                    AllGroupNames.add("AllRole");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllRole");
            }
        } else if (TextUtils.equals(allancestsName, "mVirtuallist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (AllGroupNames.contains("AllVirtual") == false) {
                    AllGroupNames.add("AllVirtual");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllVirtual");
            }
        } else if (TextUtils.equals(allancestsName, "mPostlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (AllGroupNames.contains("AllDuty") == false) {
                    AllGroupNames.add("AllDuty");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllDuty");
            }
        } else if (TextUtils.equals(allancestsName, "mClassuserlistStudent")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (AllGroupNames.contains("AllClass") == false) {
                    AllGroupNames.add("AllClass");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllClass");
            }
        }
        Debug.e("addSelectorAllGroupNameSize", "" + AllGroupNames.size());
    }

    /**
     * 对该选择进行去除
     *
     * @param allancestsName 组标识
     * @param appendPersonCount 组人数
     */
    private void removeSelectorAllGroupName(String allancestsName, int appendPersonCount) {
        // Subtracts the count, then removes the marker for the tag, using the same mapping as
        // addSelectorAllGroupName. Tags without a marker only change the total. Example: count 30
        // with "mYearlist" moves the total from 45 to 15 and drops "AllGrade".
        mAppendPersonCountNum = mAppendPersonCountNum - appendPersonCount;
        // Both class tags share the "AllClass" marker, so unticking either class group removes it
        // even if the other class group is still ticked.
        if (TextUtils.equals(allancestsName, "mClasslist") || TextUtils.equals(allancestsName, "mClassuserlistStudent")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    String allGroup = AllGroupNames.get(i);
                    if (allGroup.equals("AllClass")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(allancestsName, "mYearlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    String allGroup = AllGroupNames.get(i);
                    if (allGroup.equals("AllGrade")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(allancestsName, "mPostlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    String allGroup = AllGroupNames.get(i);
                    if (allGroup.equals("AllDuty")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(allancestsName, "mVirtuallist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    String allGroup = AllGroupNames.get(i);
                    if (allGroup.equals("AllVirtual")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(allancestsName, "mUsers")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    String allGroup = AllGroupNames.get(i);
                    if (allGroup.equals("AllRole")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        }
    }
}
