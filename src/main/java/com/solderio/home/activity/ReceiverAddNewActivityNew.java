/*
 * Lets the user pick message receivers from a grouped contact tree and returns the picks to the
 * caller. Ids chosen earlier arrive through the Intent. Replies to ApiClient requests reach three
 * AppHandlers. handler feeds ZeroDate, ZeroTecherChooseStudentDate or ZeroStudentDate, which build
 * ReceiverNewBeanToal trees flagged from the id lists, and an updataAdapter method then wraps
 * those trees in adapter rows. Taps go to onItemChildClick, which flips flags, edits the
 * per-category id lists and lets setParentSelector update parent rows. mCurrentBtn and
 * mCurrentItemLeftOrRight must be set before each request, because the reply handler reads them.
 * Complete prunes, counts and packs the lists into a result Intent.
 */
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
import android.os.Message;
import cn.trinea.android.common.util.ToastUtils;
import com.solderio.home.adapter.ApproveContactGroupItem0New;
import com.solderio.home.adapter.ApproveContactGroupItem1New;
import com.solderio.home.adapter.ApproveContactGroupItem42New;
import com.solderio.home.adapter.ApproveContactGroupItem4New;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.bean.MessageChoosePeopleBean;
import com.solderio.home.api.Debug;
import com.solderio.home.bean.ReceiverNewBean.ClassYearlistBean;
import com.solderio.home.bean.ReceiverNewBean.ClassYearlistBean.ClassesList;
import com.solderio.home.bean.ReceiverNewBean.DataBean.ClasslistBean;
import com.solderio.home.bean.ReceiverNewBean.DataBean.PostlistBean;
import com.solderio.home.bean.ReceiverNewBean.DataBean.UserListBean;
import com.solderio.home.bean.ReceiverNewBean.DataBean.UsersBean;
import com.solderio.home.bean.ReceiverNewBean.DataBean.VirtuallistBean;
import com.solderio.home.bean.ReceiverNewBean.DataBean.YearlistBean;
import cn.trinea.android.common.util.StringUtils;
import com.solderio.home.tools.RemoveDataUtil;

/**
 * 通讯录选人页面
 */

public class ReceiverAddNewActivityNew extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Search box. Only the IME search action starts search(). search() compares the box's trimmed
     * text with the full names of person rows. An empty box puts the whole tree back in place of
     * earlier results.
     */
    public EditText et_search;
    private Context mContext;
    /**
     * Loading dialog shown in onCreate. handler, handlerTitle and handlerStudentZero each pass it
     * to dismissDialog after handling any message, success or failure. handlerFile passes it to
     * dismissDialog before it looks at the message code.
     */
    private DialogFragment progressDialog;
    /**
     * Each instance of this activity has its own handler. initHandler() in onCreate
     * assigns it before the first request at the end of onCreate passes it to ApiClient.
     */
    private Handler handler;


    /**
     * Top switch between the two views. kindergarten() gives the kindergarten label the
     * login_divider background and white text, and gives this label white. genus() does the
     * reverse, so the filled label marks the view that is loading or shown.
     */
    public TextView audit_kindergarten_tv;
    public TextView audit_upper_genus_tv;
    public LinearLayout audit_but_ll;
    /**
     * Three-part segment. Only genus() restyles it: it marks the first part active with
     * shape_bt_left_on and resets the other two to their plain shapes and the black333 text
     * colour.
     */
    public TextView audit_item1_tv;
    public TextView audit_item2_tv;
    public TextView audit_item3_tv;
    /**
     * Left and right tabs. handlerTitle sets their text to the teacher and student titles from the
     * server. leftClick and rightClick swap the "on" drawables between them, so the active side is
     * the one whose data was last requested.
     */
    public TextView audit_left_tv;
    public TextView audit_right_tv;


    /**
     * Container of the left/right tabs. iniView and kindergarten hide it for roles 11 and 13 to
     * 16, and for roles 8 or 9 whose saved "classIds" preference is empty. genus hides it for
     * every role.
     */
    public LinearLayout item_2_ll;
    /**
     * List that shows res, or resSerch after a search that found a match. Every rebuild sets a new
     * adapter and a new LinearLayoutManager on it, so no row state carries over from one build to
     * the next.
     */
    public RecyclerView approval_people_pull;



    /**
     * Intent flag "getUserStr". When it is true, Complete also stores the "id|name" strings of the
     * chosen people under "userStrList". These are the same strings that go under
     * "mPeoplestrings".
     */
    private boolean getUserStr;
    /**
     * Intent flag "isAllPeople". When it is true, the default flag pass in ZeroDate and
     * ZeroTecherChooseStudentDate ticks each role row with members in the "mUsers" group without
     * consulting mRoleIdList. Members of those rows still follow mStudentIdList.
     */
    private boolean isAdminAll;
    private boolean isCancleAdminAll;
    private int documentId;
    private Map<String, ArrayList<String>> groupData;
    /**
     * Handler built by initFileHandler. On the message code it labels success it shows a toast and
     * closes the activity. On the failure code it shows msg.obj as text, or a default message when
     * that text is blank.
     */
    private AppHandler handlerFile;
    /**
     * Receives the reply to the extra request made in iniView. It keeps only the class and year
     * lists, whose getUserNum totals addSelectorStudentNum adds up for the left tab.
     */
    private AppHandler handlerStudentZero;
    private HashMap<Integer, HashMap<Integer, Boolean>> mAdminChildSelected;
    /**
     * Lists of the latest ReceiverNewBean reply. handler overwrites every one of them on each
     * reply before any builder runs. ZeroDate, ZeroTecherChooseStudentDate, addSelectorStudentNum
     * and deleteSelectorUserId read them.
     */
    private List<ReceiverNewBean.DataBean.AppendUserListBean> mAppendUserList;
    /**
     * Lists of the latest ReceiverNewStudentBean reply. handler overwrites them only when the
     * reply is of that type, so they may still hold an older student reply while a contact reply
     * is shown. deleteSelectorUserId still searches mClassuserlistStudent for class members.
     */
    private List<ReceiverNewStudentBean.DataBean.AppendUserListBean> mAppendUserListStudent;
    private ApproveContactGroupAdapterNew mApproveContactGroupAdapterNew;
    private ReceiverNewBean.DataBean.ApproverBean mApprover;
    private HashMap<Integer, HashMap<Integer, Boolean>> mClassChildSelected;
    /**
     * Chosen ids, one list per id tag: "classId" to mClassIdList, "yearId" to mYearIdList,
     * "postId", "virtualId", "studentId", "TeacherClassId", "TeacherYearId" and "RoleId" to their
     * namesakes. decodeIntent seeds them, addSelectorData and removeSelectorData edit them,
     * Item1SetTag and Item2SetTag read them, and Complete returns them.
     */
    private ArrayList<Integer> mClassIdList;
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;
    /**
     * Classes grouped by grade. ZeroDate and ZeroTecherChooseStudentDate rebuild it on each reply.
     * Each grade appears once, in the order its first class appears in mClasslist, with the
     * classes of that grade in mClasslist order.
     */
    private List<ReceiverNewBean.ClassYearlistBean> mClassYearlist;
    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist;
    private List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> mClassuserlistStudent;
    /**
     * Group titles of the student reply. ZeroStudentDate builds a group only when its title here
     * is neither null nor empty, and uses the title as the group row's name.
     */
    private ReceiverNewStudentBean.DataBean.DicBean mDic;
    private List<ReceiverNewStudentBean.DataBean.GlylistBean> mGlylistStudent;
    private HashMap<Integer, HashMap<Integer, Boolean>> mPostChildSelected;
    private ArrayList<Integer> mPostIdList;
    private List<ReceiverNewBean.DataBean.PostlistBean> mPostlist;
    private ReceiverNewBean mReceiverNewBean;
    /**
     * Three-level trees (group, row, person). updataAdapter, updataAdapter1 and
     * updataAdapterStudent turn them into rows of types 0, 1 and 2. The builders replace this list
     * with a new one on every reply.
     */
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    /**
     * Two-level trees (group, entry). They are turned into rows of types 4 and 5, and every
     * updataAdapter method places them before the three-level groups in res.
     */
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    private ReceiverNewStudentBean mReceiverNewStudentBean;
    private ArrayList<Integer> mRoleIdList;
    /**
     * Group titles of the contact reply. A null or empty title removes its whole group from
     * ZeroDate and ZeroTecherChooseStudentDate, even when the matching data list has entries.
     */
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
     * Markers such as "AllClass" or "AllRole" for whole categories picked at once. The Intent
     * seeds it, addSelectorAllGroupName and removeSelectorAllGroupName edit it, and Complete
     * returns it. decodeIntent replaces this initial list, and getStringArrayListExtra returns
     * null for a missing key.
     */
    private ArrayList<String> AllGroupNames = new ArrayList<>();
    /**
     * Number of individually chosen ids, kept as text. Complete sets it from mStudentIdNumList
     * before group members are pruned from mStudentIdList, so it also counts people covered by a
     * chosen group.
     */
    private String mStudentIdListNum = "";
    /**
     * Running head count from appended entries. It starts from the Intent value.
     * addSelectorAllGroupName adds each ticked entry's person count and removeSelectorAllGroupName
     * subtracts it. Example: a starting value of 10 and a ticked entry of 30 give 40; unticking
     * that entry brings it back to 10.
     */
    private int mAppendPersonCountNum = 0;
    /**
     * Union of the chosen person ids, built in Complete with addAll and then passed through
     * removeDuplicate. Its size becomes mStudentIdListNum and the list itself goes to the caller.
     */
    private ArrayList<Integer> mStudentIdNumList = new ArrayList<>();
    /**
     * 0 for the left (teacher-titled) tab and 1 for the right tab. It decides whether class and
     * grade rows get "TeacherClassId"/"TeacherYearId" or "classId"/"yearId", which "All" marker is
     * recorded, and which lists addSelectorStudentNum counts from.
     */
    private int mCurrentItemLeftOrRight = 0;
    /**
     * 0 after kindergarten() and the tab clicks, 1 after genus(). For 0 the reply handler shows
     * every group except the approver group; for 1 it runs ZeroDate and shows only the approver
     * group.
     */
    private int mCurrentBtn = 0;
    /**
     * Top-level rows given to the adapter. Each updataAdapter method replaces it with a new list.
     * The switch methods clear it and notify the adapter, so the previous rows disappear while the
     * next reply loads.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    /**
     * Class and grade lists from handlerStudentZero. When iniView skips that request because of
     * the role test they stay as these empty lists, so head counts on the left tab then add
     * nothing.
     */
    private List<ReceiverNewBean.DataBean.ClasslistBean> mStudentZeroClasslist = new ArrayList<>();
    private List<ReceiverNewBean.DataBean.YearlistBean> mStudentZeroYearlist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before iniView, which reads et_search and item_2_ll. The activity
        // itself serves as mContext for the handlers and the preference reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sender_new_1);
        ButterKnife.inject(this);
        mContext = this;
        // The init methods only build handlers. initHandler must run before iniView and the
        // requests below, because those calls hand handlerStudentZero, handler and handlerTitle to
        // ApiClient.
        initFileHandler();
        User user = mConfig.getUser();
        user.getOrgType();
        final int roleId = user.getRoleId();

        initHandler();
        decodeIntent();
        iniView();

        if (roleId == 5) {
            audit_but_ll.setVisibility(View.GONE);
        } else {
            audit_but_ll.setVisibility(View.GONE);
        }

        // The loading dialog stays up until a handler passes it to dismissDialog. Both mode flags
        // are still at their starting value 0 here, so the first contact reply is built by
        // ZeroDate and shown by updataAdapter, the same path as leftClick.
        progressDialog = DialogFragmentManager.showDialog(ReceiverAddNewActivityNew.this, DialogFragmentManager.progressDialogTag, R.string.loading);
        ApiClient.AppendUserForMessageNew(mAppContext, handler, 2, 0);
        // Fetches the tab titles. handlerTitle puts the teacher title on the left tab and the
        // student title on the right tab.
        ApiClient.GetMessageChoosePeopleTitle(mAppContext, handlerTitle);

    }


    /**
     * Shows or hides the tab bar according to the role and binds the search action of the
     * keyboard.
     */
    private void iniView() {

        // Roles 11, 13, 14, 15 and 16 always hide the tabs. Roles 8 and 9 hide them only when the
        // saved "classIds" preference is empty. Example: role 9 with an empty string hides the
        // tabs; role 9 with a stored value shows them and makes the extra request. kindergarten
        // and ZeroDate repeat this test.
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
            // This second request goes to handlerStudentZero, not handler. It only fills
            // mStudentZeroClasslist and mStudentZeroYearlist and never rebuilds the visible tree.
            ApiClient.AppendUserForMessageNew(mAppContext, handlerStudentZero, 1, 0);
        }

        // Returning true consumes every editor action from the box, but only IME_ACTION_SEARCH
        // runs search().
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
     * Narrows the list to the person row whose name equals the typed text, or shows the full tree
     * again when the text is empty.
     */
    private void search() {
        boolean isShow = false;
        // The keyword is trimmed, so a box holding only spaces counts as empty and takes the
        // branch that restores the full tree.
        keyContent = et_search.getText().toString().trim();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the soft keyboard before the results are shown. A null InputMethodManager only
            // skips this step.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        isSearch = true;
        if (!TextUtils.equals("", keyContent)) {
            ToastUitl.showLong(keyContent);
            // A new resSerch on each search keeps the rows found by the previous search out of
            // this one.
            resSerch = new ArrayList<>();
            // Person rows (type 2) are sub items of row entities. expandAll on the current adapter
            // runs before res is scanned, and only entries in res whose type is 2 are compared.
            mApproveContactGroupAdapterNew.expandAll();
            if (res != null && res.size() > 0) {
                for (int i = 0; i < res.size(); i++) {
                    MultiItemEntity item = res.get(i);
                    ApproveContactGroupItem2New item2 = null;
                    String itemName = null;
                    if (item.getItemType() == 2) {
                        item2 = (ApproveContactGroupItem2New) item;
                        itemName = item2.mReceiverNewBeanItem2.getItemName();
                    }
                    if (itemName != null) {

                        // Matching is exact and case-sensitive on the whole name. Keyword "A1"
                        // finds a row named "A1" but not one named "A12".
                        if (TextUtils.equals(itemName, keyContent + "")) {
                            isShow = true;

                            // resSerch is replaced at the start of each search. A name already
                            // present in it is not added a second time.
                            if (resSerch != null && resSerch.size() > 0) {
                                // Every row already stored has the keyword as its name, so isHas
                                // turns true whenever resSerch is not empty. resSerch therefore
                                // keeps at most one row, even when several people share that name.
                                boolean isHas = false;

                                for (int j = 0; j < resSerch.size(); j++) {
                                    ApproveContactGroupItem2New item2L = (ApproveContactGroupItem2New) resSerch.get(j);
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

                // With no match, only a toast is shown and the current adapter stays, so the list
                // on screen does not change.
                if (resSerch.size() <= 0) {
                    ToastUitl.showLong("暂无搜索信息");
                } else {
                    // Results get a new adapter with this activity as child-click listener, so
                    // ticking a found row runs onItemChildClick as it would in the full tree.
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
            // Empty keyword: the full tree in res goes back into a new adapter, replacing any
            // earlier search results.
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
        // The empty lists made here are replaced by the Intent extras below.
        // getIntegerArrayListExtra returns null for a missing key, so after this method any of
        // these lists may be null, and most readers check for null before use.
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
        // mRoleIdList gets no empty list first; it is exactly what the caller sent, or null.
        mRoleIdList = intent.getIntegerArrayListExtra("RoleId");
        AllGroupNames = intent.getStringArrayListExtra("AllGroupNames");
        // Missing extras leave getUserStr and isAdminAll false and documentId and
        // mAppendPersonCountNum at 0.
        getUserStr = intent.getBooleanExtra("getUserStr", false);
        isAdminAll = intent.getBooleanExtra("isAllPeople", false);
        documentId = intent.getIntExtra("documentId", 0);
        mAppendPersonCountNum = intent.getIntExtra("mAppendPersonCountNum", 0);

    }

    /**
     * Finishes without calling setResult, so the caller gets RESULT_CANCELED and no data from this
     * path.
     */
    public void back() {
        finish();
    }






    /**
     * Switches to the left tab and reloads the contact data for it.
     */
    public void leftClick() {
        ToastUitl.showLong("数据加载中...");
        // The mode flags are set before the request because handler reads them when the reply
        // arrives: 0 and 0 lead to ZeroDate and then updataAdapter.
        mCurrentBtn = 0;
        mCurrentItemLeftOrRight = 0;

        // Clearing res and notifying the adapter empties the list at once, so rows of the previous
        // tab disappear while the new data loads.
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


        // Requests with argument 2, the same value onCreate and kindergarten use.
        ApiClient.AppendUserForMessageNew(mAppContext, handler, 2, 0);
    }

    /**
     * Switches to the right tab. With mCurrentItemLeftOrRight 1, handler runs
     * ZeroTecherChooseStudentDate, which tags class and grade rows "classId" and "yearId" instead
     * of the teacher tags.
     */
    public void rightClick() {
        ToastUitl.showLong("数据加载中...");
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



        // Requests with argument 1; leftClick and kindergarten use 2.
        ApiClient.AppendUserForMessageNew(mAppContext, handler, 1, 0);
    }

    /**
     * Returns to the main view (mCurrentBtn 0) on the left tab and reloads it. The tab bar
     * reappears only for roles that pass the iniView test.
     */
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

        ApiClient.AppendUserForMessageNew(mAppContext, handler, 2, 0);
        // Same role test as iniView, negated. When it holds, the tab bar is shown with the left
        // tab styled active; otherwise the bar stays hidden.
        if (!(mUser.getRoleId() == 11
                || mUser.getRoleId() == 13
                || mUser.getRoleId() == 14
                || mUser.getRoleId() == 15
                || mUser.getRoleId() == 16
                || (mUser.getRoleId() == 8 && PreferencesUtils.getString(mContext, "classIds").isEmpty())
                || (mUser.getRoleId() == 9 && PreferencesUtils.getString(mContext, "classIds").isEmpty())
        )) {

            item_2_ll.setVisibility(View.VISIBLE);
            audit_left_tv.setTextColor(Color.WHITE);
            audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on_2));
            audit_right_tv.setTextColor(getResources().getColor(R.color.black333));
            audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_cut));
        } else {
            item_2_ll.setVisibility(View.GONE);
        }
        // The kindergarten label takes the filled look and the other label the plain one; genus()
        // applies the opposite.
        audit_kindergarten_tv.setBackgroundColor(getResources().getColor(R.color.login_divider));
        audit_kindergarten_tv.setTextColor(getResources().getColor(R.color.white));
        audit_upper_genus_tv.setBackgroundColor(getResources().getColor(R.color.white));
        audit_upper_genus_tv.setTextColor(getResources().getColor(R.color.login_divider));
    }

    /**
     * Switches to the approver view. mCurrentBtn 1 makes handler run ZeroDate and then
     * updataAdapter1, which keeps only the group tagged "mApprover" among the three-level groups.
     */
    public void genus() {
        ToastUitl.showLong("数据加载中...");
        // mCurrentItemLeftOrRight is reset to 0 with the button, so ZeroDate builds with the
        // left-tab tags.
        mCurrentBtn = 1;
        mCurrentItemLeftOrRight = 0;

        if (res != null) {
            res.clear();
        }
        if (mApproveContactGroupAdapterNew != null) {
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }

        ApiClient.AppendUserForMessageNew(mAppContext, handler, 2, 0);
        // The tab bar is hidden for every role in this view, and the three-part segment is reset
        // with its first part active.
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
     * Strings such as "year|3,5", one for each non-empty category. encodeReceiver rebuilds the
     * list in Complete just before it is put into the result.
     */
    private ArrayList<String> consultGroupList = new ArrayList<>();
    /**
     * Person id to display name. The builders fill it while walking a reply, and
     * encodeSelectedStrList reads it to name the chosen ids. Entries from earlier replies stay,
     * and a later name for the same id replaces the earlier one.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap<>();
    /**
     * Rows found by the last search. Once shown, the adapter is built on this list instead of res
     * until a search with an empty keyword or a reload.
     */
    private ArrayList<MultiItemEntity> resSerch = new ArrayList<>();
    /**
     * Copy of the last "id|name" list built in Complete.
     */
    private ArrayList<String> mPeoplestrings = new ArrayList<>();
    private AppHandler handlerTitle;
    /**
     * Head count of the chosen grades and classes. addSelectorStudent resets it to 0 and
     * recomputes it inside Complete.
     */
    private int mStudentNum = 0;


    /**
     * Creates the three reply handlers. Each one treats one message code as data and another as a
     * failure that shows get_data_fail. Each then passes the loading dialog to dismissDialog and
     * calls the base dispatchMessage.
     */
    private void initHandler() {
        // Keeps only the class and year lists of the reply. They carry the getUserNum totals that
        // addSelectorStudentNum adds on the left tab.
        handlerStudentZero = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // A reply of another type is ignored, and the stored lists keep their
                        // earlier values.
                        if (msg.obj instanceof ReceiverNewBean) {
                            ReceiverNewBean.DataBean data = ((ReceiverNewBean) msg.obj).getData();
                            mStudentZeroClasslist = data.getClasslist();
                            mStudentZeroYearlist = data.getYearlist();
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    default:
                        break;
                }
                dismissDialog(progressDialog);
                super.dispatchMessage(msg);
            }
        };

        handlerTitle = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:


                        // Here msg.obj is turned into text and parsed as JSON through JsonUtil,
                        // not cast to a bean. A null bean or null data leaves the tab texts
                        // unchanged.
                        MessageChoosePeopleBean bean = JsonUtil.json2Bean(msg.obj.toString(), MessageChoosePeopleBean.class);
                        if (bean != null) {
                            MessageChoosePeopleBean.DataBean data = bean.getData();
                            if (data != null) {
                                String student = data.getStudent();
                                String teacher = data.getTeacher();

                                audit_left_tv.setText(teacher + "");
                                audit_right_tv.setText(student + "");

                            }

                        }


                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    default:
                        break;
                }
                dismissDialog(progressDialog);
                super.dispatchMessage(msg);
            }
        };
        // Main reply handler. It stores every list of a reply in fields, then picks a builder from
        // mCurrentBtn and mCurrentItemLeftOrRight, so those flags must already be set when the
        // request is made.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {

                    case 269484032:
                        if (msg.obj instanceof ReceiverNewBean) {
                            // All lists are overwritten with the new reply before building, so a
                            // builder never mixes lists from two replies.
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
                            mShownames=data.getShownames();

                            mToalBean = new ArrayList<>();

                            // mCurrentBtn 0: the left tab uses ZeroDate, which applies the role
                            // test and adds role, virtual and post groups. The right tab uses
                            // ZeroTecherChooseStudentDate, which builds grade and class groups
                            // only. Both are shown through updataAdapter without the approver
                            // group. mCurrentBtn 1 runs ZeroDate and then updataAdapter1.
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
                            // A student reply is stored in its own fields and leaves the
                            // contact-reply fields as they were.
                            mReceiverNewStudentBean = (ReceiverNewStudentBean) msg.obj;

                            ReceiverNewStudentBean.DataBean data = mReceiverNewStudentBean.getData();
                            mAppendUserListStudent = data.getAppendUserList();
                            mClassuserlistStudent = data.getClassuserlist();
                            mGlylistStudent = data.getGlylist();
                            mYzlist = data.getYzlist();
                            mDic = data.getDic();

                            mToalStudentBean = new ArrayList<>();


                            // A student reply always resets the tab to 0 before building. Appended
                            // class and grade entries then get the teacher tags, and
                            // updataAdapterStudent, which fills res only for tab 0, renders the
                            // trees.
                            mCurrentItemLeftOrRight = 0;
                            ZeroStudentDate();
                            updataAdapterStudent();
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);

                        break;
                    default:
                        break;
                }
                dismissDialog(progressDialog);
                super.dispatchMessage(msg);
            }
        };
    }
    /**
     * Wraps the trees built by ZeroStudentDate in rows. Two-level groups come first as type 4 rows
     * with type 5 children, then the three-level groups as types 0, 1 and 2.
     */
    private void updataAdapterStudent() {

        res = new ArrayList<>();

        // Only tab 0 fills res; for any other value the adapter is built on an empty list and the
        // screen shows nothing.
        if (mCurrentItemLeftOrRight == 0) {

            if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {

                ApproveContactGroupItem4New ApproveContactGroupItem0;
                ApproveContactGroupItem42New ApproveContactGroupItem1;
                ReceiverNewBeanToal2 receiverNewBeanItem0;
                ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem1;
                for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {

                    receiverNewBeanItem0 = mReceiverNewBeanToals2.get(i);
                    // Each two-level group row gets all of its entries as sub items, and the group
                    // row is added even when it has no entries.
                    ApproveContactGroupItem0 = new ApproveContactGroupItem4New(receiverNewBeanItem0);

                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanItem0.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {

                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                            receiverNewBeanItem1 = receiverNewBeanItem1List.get(j);

                            ApproveContactGroupItem1 = new ApproveContactGroupItem42New(receiverNewBeanItem1);
                            ApproveContactGroupItem0.addSubItem(ApproveContactGroupItem1);
                        }
                    }
                    res.add(ApproveContactGroupItem0);
                }
            }

            // The three-level groups are appended after the two-level ones, so on screen appended
            // entries lead and class groups follow.
            if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {

                ApproveContactGroupItem0New ApproveContactGroupItem0;
                ApproveContactGroupItem1New ApproveContactGroupItem1;
                ApproveContactGroupItem2New ApproveContactGroupItem2;
                ReceiverNewBeanToal receiverNewBeanItem0;
                ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1;
                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2;

                for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {

                    receiverNewBeanItem0 = mReceiverNewBeanToals.get(i);
                    ApproveContactGroupItem0 = new ApproveContactGroupItem0New(receiverNewBeanItem0);

                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanItem0.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {

                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                            receiverNewBeanItem1 = receiverNewBeanItem1List.get(j);

                            ApproveContactGroupItem1 = new ApproveContactGroupItem1New(receiverNewBeanItem1);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = receiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {

                                for (int k = 0; k < receiverNewBeanItem2List.size(); k++) {
                                    receiverNewBeanItem2 = receiverNewBeanItem2List.get(k);

                                    ApproveContactGroupItem2 = new ApproveContactGroupItem2New(receiverNewBeanItem2);
                                    ApproveContactGroupItem1.addSubItem(ApproveContactGroupItem2);
                                }

                                // A class row is attached only when it has at least one person. A
                                // class with no members therefore gets no row, even though its
                                // bean stays in the group's list.
                                ApproveContactGroupItem0.addSubItem(ApproveContactGroupItem1);
                            }
                        }
                    }

                    res.add(ApproveContactGroupItem0);

                }
            }

        }


        // A new adapter and layout manager are set on every call, and this activity is registered
        // again as the child-click listener of the new adapter.
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);

        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        approval_people_pull.setLayoutManager(layoutManager);


    }


    // 根据学生数据构建接收人列表，并设置展开、选中状态和树形标签
    private void ZeroStudentDate() {
        // Both tree lists are replaced, so groups from a previous reply are dropped before the
        // student groups are built.
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();
        // The appended group is built only when mDic names it. With a name but no entries, the
        // group is still added with an empty entry list.
        if (mDic.getAppendUserList() != null && !TextUtils.equals(mDic.getAppendUserList(), "")) {
            ReceiverNewBeanToal2 item2 = new ReceiverNewBeanToal2();
            item2.setItemName(mDic.getAppendUserList());
            item2.setItemIsSelector(false);
            item2.setItemExpand(true);
            item2.setAvatarImg("");
            // The group itself carries id -1 and an empty id tag. addSelectorData and
            // removeSelectorData change no list when that id and tag are passed to them.
            item2.setItemID(-1);
            item2.setItemIDTag("");
            item2.setItemParent0Tag("mAppendUserListStudent");
            if (mAppendUserListStudent != null && mAppendUserListStudent.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list2 = new ArrayList<>();
                for (int i = 0; i < mAppendUserListStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.AppendUserListBean item = mAppendUserListStudent.get(i);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item2_0 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    item2_0.setAvatarImg("" + item.getAvatarImg());
                    item2_0.setItemName(item.getName());
                    item2_0.setItemID(item.getId());
                    item2_0.setPersonCount(item.getPersonCount());
                    String g = item.getGroupName();
                    // The entry's groupName picks its id tag, which decides the list its id joins
                    // when ticked. "persons" gives "studentId". "class" gives "TeacherClassId" on
                    // tab 0 or "classId" on tab 1, and "year"/"grade" work the same way. "All…"
                    // names give whole-category tags such as "mClasslist". Any other name falls
                    // back to "studentId".
                    if (TextUtils.equals("persons", g)) {
                        item2_0.setItemIDTag("studentId");
                        // Only "persons" entries go into consultPeoleMap among the appended
                        // entries, so only they can later appear in the "id|name" strings.
                        consultPeoleMap.put(item.getId(), item.getName());
                    } else if (TextUtils.equals("class", g)) {
                        if (mCurrentItemLeftOrRight == 0) {
                            item2_0.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            item2_0.setItemIDTag("classId");
                        }
                    } else if (TextUtils.equals("year", g)||TextUtils.equals("grade", g)) {
                        if (mCurrentItemLeftOrRight == 0) {
                            item2_0.setItemIDTag("TeacherYearId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            item2_0.setItemIDTag("yearId");
                        }
                    }else if (TextUtils.equals("post", g)) {
                        item2_0.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", g)) {
                        item2_0.setItemIDTag("virtualId");
                    } else if (TextUtils.equals("role", g)) {
                        item2_0.setItemIDTag("RoleId");
                    } else if (TextUtils.equals("AllClass", g)) {
                        item2_0.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGrade", g)) {
                        item2_0.setItemIDTag("mYearlist");
                    } else if (TextUtils.equals("AllDuty", g)) {
                        item2_0.setItemIDTag("mPostlist");
                    } else if (TextUtils.equals("AllVirtual", g)) {
                        item2_0.setItemIDTag("mVirtuallist");
                    } else if (TextUtils.equals("AllRole", g)) {
                        item2_0.setItemIDTag("mUsers");
                    } else if (TextUtils.equals("AllClassTeacher", g)) {   //班级老师
                        item2_0.setItemIDTag("mClasslist");
                    }else if (TextUtils.equals("AllGradeTeacher", g)) {   //年级老师
                        item2_0.setItemIDTag("mYearlist");
                    }
                    else {
                        item2_0.setItemIDTag("studentId");
                    }
                    // Item1SetTag2 gets the raw groupName, not the tag just set, and ticks the
                    // entry when its id is in the list that name maps to.
                    Item1SetTag2(item2_0,g);
                    item2_0.setItemExpand(true);
                    item2_0.setItemParent0Tag("mAppendUserListStudent");
                    list2.add(item2_0);
                }
                item2.setReceiverNewBeanItem1List(list2);
            } else {
                item2.setReceiverNewBeanItem1List(new ArrayList<>());
            }
            mReceiverNewBeanToals2.add(item2);
        }
        // The mYzlist and mGlylistStudent groups are built the same way: one level of people
        // tagged "studentId", each person recorded in consultPeoleMap. When the title exists but
        // the list is empty, the group is added with no entries.
        if (mDic.getYzlist() != null && !TextUtils.equals(mDic.getYzlist(), "")) {
            ReceiverNewBeanToal2 item1 = new ReceiverNewBeanToal2();
            item1.setItemName(mDic.getYzlist());
            item1.setItemTag("mYzlist");
            item1.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list2 = new ArrayList<>();
            if (mYzlist != null && mYzlist.size() > 0) {
                for (int i = 0; i < mYzlist.size(); i++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1_0 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.YzlistBean s = mYzlist.get(i);
                    item1_0.setItemID(s.getId());
                    item1_0.setItemIDTag("studentId");
                    item1_0.setItemName(s.getName());
                    item1_0.setAvatarImg("" + s.getAvatarImg());
                    item1_0.setItemTag("mYzlist" + i);
                    consultPeoleMap.put(s.getId(), s.getName());
                    list2.add(item1_0);
                }
            }
            item1.setReceiverNewBeanItem1List(list2);
            mReceiverNewBeanToals2.add(item1);
        }
        // Same shape as the group above, built from mGlylistStudent under the title from
        // mDic.getGlylist().
        if (mDic.getGlylist() != null && !TextUtils.equals(mDic.getGlylist(), "")) {
            ReceiverNewBeanToal2 item1 = new ReceiverNewBeanToal2();
            item1.setItemName(mDic.getGlylist());
            item1.setItemTag("mGlylistStudent");
            item1.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list2 = new ArrayList<>();
            if (mGlylistStudent != null && mGlylistStudent.size() > 0) {
                for (int i = 0; i < mGlylistStudent.size(); i++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1_0 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.GlylistBean s = mGlylistStudent.get(i);
                    item1_0.setItemID(s.getId());
                    item1_0.setItemIDTag("studentId");
                    item1_0.setItemName(s.getName());
                    item1_0.setAvatarImg(s.getAvatarImg());
                    item1_0.setItemTag("mGlylistStudent" + i);
                    list2.add(item1_0);
                    consultPeoleMap.put(s.getId(), s.getName());
                }
            }
            item1.setReceiverNewBeanItem1List(list2);
            mReceiverNewBeanToals2.add(item1);
        }

        // The class-user group is the only three-level tree here. Each class row is tagged
        // "TeacherClassId" whatever the tab, and each member is tagged "studentId".
        if (mDic.getClassuserlist() != null && !TextUtils.equals(mDic.getClassuserlist(), "")) {
            ReceiverNewBeanToal item1 = new ReceiverNewBeanToal();
            item1.setItemName(mDic.getClassuserlist());
            item1.setItemTag("mClassuserlistStudent");
            item1.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mClassuserlistStudent != null && mClassuserlistStudent.size() > 0) {
                for (int i = 0; i < mClassuserlistStudent.size(); i++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item1_0 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean s = mClassuserlistStudent.get(i);
                    item1_0.setItemID(s.getId());
                    item1_0.setItemIDTag("TeacherClassId");
                    item1_0.setItemName(s.getName());
                    item1_0.setAvatarImg("");
                    // This per-row tag is overwritten in the flag pass below with the same "group
                    // tag@index" form.
                    item1_0.setItemTag("mClassuserlistStudent@" + i);
                    List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> list1 = s.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = new ArrayList<>();
                    if (list1 != null && list1.size() > 0) {
                        for (int j = 0; j < list1.size(); j++) {
                            ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean s1 = list1.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2_0 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            item2_0.setItemName(s1.getName());
                            item2_0.setItemID(s1.getId());
                            item2_0.setAvatarImg(s1.getAvatarImg());
                            item2_0.setItemIDTag("studentId");
                            consultPeoleMap.put(s1.getId(), s1.getName());
                            list2.add(item2_0);
                        }
                    }
                    item1_0.setReceiverNewBeanItem2List(list2);
                    list.add(item1_0);
                }
            }
            item1.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(item1);
        }

        // 设置展开、选中状态和树形标签
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            // Flag pass over the three-level trees. Each group starts ticked and is unticked as
            // soon as one class row is not picked as a whole. A group with no rows ends unticked.
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {   //一级
                ReceiverNewBeanToal item = mReceiverNewBeanToals.get(i);
                item.setItemExpand(true);
                item.setAvatarImg("");   // 无
                item.setItemIsSelector(true);
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = item.getReceiverNewBeanItem1List();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {   //二级
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = list.get(j);
                        item1.setItemExpand(true);
                        item1.setAvatarImg("");  // 头像无
                        // Tags encode the path. Group "mClassuserlistStudent", class 2, member 0
                        // gives "mClassuserlistStudent@2" for the row and
                        // "mClassuserlistStudent@2@0" for the person.
                        item1.setItemTag(item.getItemTag() + "@" + j);
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list1 = item1.getReceiverNewBeanItem2List();
                        String tag = item1.getItemIDTag();
                        // Item1SetTag ticks the class row when its id is in the list named by its
                        // tag, here mTeacherClassIdList.
                        Item1SetTag(item1,tag);

                        // A class row picked as a whole ticks every one of its members; a row
                        // without members keeps its ticked flag.
                        if (item1.isItemIsSelector()) {
                            if (list1 != null && list1.size() > 0) {
                                item1.setItemIsSelector(true);    //全选
                                for (int k = 0; k < list1.size(); k++) {    //三级
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = list1.get(k);
                                    item2.setItemExpand(true);
                                    item2.setItemIsSelector(true);      //二级为选中时，三级均为选中
                                    item2.setItemTag(item.getItemTag() + "@" + j + "@" + k);
                                }
                            }
                        }
                        else {    //二级未选中时，根据三级的选中状态决定二级和一级
                            // A row not picked as a whole is ticked only if every member's id is
                            // in mStudentIdList. Example: members 5 and 6 with mStudentIdList [5]
                            // leave member 6 unticked, so the class row and the group are unticked
                            // too.
                            item.setItemIsSelector(false);
                            if (list1 != null && list1.size() > 0) {
                                item1.setItemIsSelector(true);
                                for (int k = 0; k < list1.size(); k++) {    //三级
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = list1.get(k);
                                    item2.setItemExpand(true);
                                    Item2SetTag(item2);
                                    if (item2.isItemIsSelector() == false) {              //有三级未选中时，二级和一级均不选中
                                        item1.setItemIsSelector(false);
                                        item.setItemIsSelector(false);
                                    }
                                    item2.setItemTag(item.getItemTag() + "@" + j + "@" + k);
                                }
                            }
                        }
                    }
                } else {   //不存在二级时，一级不选中
                    item.setItemIsSelector(false);
                }
            }
        }

        // Every two-level group and each of its entries ends this method unticked and expanded.
        // Entry tags take the form group tag, "@" and index, for example "mYzlist@3".
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {   //一级
                ReceiverNewBeanToal2 item = mReceiverNewBeanToals2.get(i);
                item.setItemExpand(true);
                item.setAvatarImg("");   // 无
                item.setItemIsSelector(false);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list = item.getReceiverNewBeanItem1List();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {   //二级
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = list.get(j);
                        item1.setItemExpand(true);
                        item1.setItemIsSelector(false);
                        item1.setItemTag(item.getItemTag() + "@" + j);
                    }
                }
            }
        }
    }

    /**
     * Builds the receiver selection trees from the loaded lists and sets the
     * expand and selected flags on each node.
     */
    private void ZeroTecherChooseStudentDate() {
        // Both tree lists are replaced first. Unlike ZeroDate, there is no role test here and no
        // role, virtual or post groups.
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();
        /**
         * 常用组数据
         */
        if (mShownames.getAppendUserList() != null && mShownames.getAppendUserList().equals("") != true) {

            // The appended group is built as in ZeroDate: the group has id -1 and an empty tag,
            // and each entry is tagged from its groupName and ticked by Item1SetTag2.
            ReceiverNewBeanToal2 mReceiverNewBeanToal = new ReceiverNewBeanToal2();
            mReceiverNewBeanToal.setItemName(mShownames.getAppendUserList());
            mReceiverNewBeanToal.setItemIsSelector(false);
            mReceiverNewBeanToal.setItemExpand(true);
            mReceiverNewBeanToal.setAvatarImg("");
            mReceiverNewBeanToal.setItemID(-1);
            mReceiverNewBeanToal.setItemIDTag("");
            mReceiverNewBeanToal.setItemParent0Tag("mAppendUserList");

            if (mAppendUserList != null && mAppendUserList.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
                /**
                 * 常用组中像具体某些学生
                 */
                for (int j = 0; j < mAppendUserList.size(); j++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewBean.DataBean.AppendUserListBean bean = mAppendUserList.get(j);
                    item1.setAvatarImg(bean.getAvatarImg() + "");
                    item1.setItemName(bean.getName());
                    item1.setItemID(bean.getId());
                    item1.setPersonCount(bean.getPersonCount());
                    String type = bean.getGroupName();

                    if (TextUtils.equals("persons", type)) {
                        item1.setItemIDTag("studentId");
                        consultPeoleMap.put(bean.getId(), bean.getName());
                    } else if (TextUtils.equals("class", type)) {
                        if (mCurrentItemLeftOrRight == 0)
                            item1.setItemIDTag("TeacherClassId");
                        else if (mCurrentItemLeftOrRight == 1)
                            item1.setItemIDTag("classId");
                    } else if (TextUtils.equals("year", type) || TextUtils.equals("grade", type)) {
                        if (mCurrentItemLeftOrRight == 0)
                            item1.setItemIDTag("TeacherYearId");
                        else if (mCurrentItemLeftOrRight == 1)
                            item1.setItemIDTag("yearId");
                    } else if (TextUtils.equals("post", type)) {
                        item1.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", type)) {
                        item1.setItemIDTag("virtualId");
                    } else if (TextUtils.equals("role", type)) {
                        item1.setItemIDTag("RoleId");
                    } else if (TextUtils.equals("AllClass", type)) {
                        item1.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGrade", type)) {
                        item1.setItemIDTag("mYearlist");
                    } else if (TextUtils.equals("AllDuty", type)) {
                        item1.setItemIDTag("mPostlist");
                    } else if (TextUtils.equals("AllVirtual", type)) {
                        item1.setItemIDTag("mVirtuallist");
                    } else if (TextUtils.equals("AllRole", type)) {
                        item1.setItemIDTag("mUsers");
                    } else if (TextUtils.equals("AllClassTeacher", type)) {
                        item1.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGradeTeacher", type)) {
                        item1.setItemIDTag("mYearlist");
                    } else {
                        item1.setItemIDTag("studentId");
                    }
                    Item1SetTag2(item1, type);
                    item1.setItemExpand(true);
                    item1.setItemParent0Tag("mAppendUserList");
                    mReceiverNewBeanItem1List.add(item1);
                }
                mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            } else {
                mReceiverNewBeanToal.setReceiverNewBeanItem1List(new ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1>());
            }
            mReceiverNewBeanToals2.add(mReceiverNewBeanToal);
        }

        /**
         * 审批人
         */
        if (mApprover != null) {
            // The approver group is built whenever the reply has one, but updataAdapter leaves it
            // out, so it does not appear on the right tab.
            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemIDTag("");
            mReceiverNewBeanToal.setItemParent0Tag("mApprover");
            mReceiverNewBeanToal.setItemTag("mApprover");
            mReceiverNewBeanToal.setItemIsSelector(false);
            mReceiverNewBeanToal.setItemExpand(true);
            mReceiverNewBeanToal.setItemName(mApprover.getGroupName() + "");

            if (mApprover.getGroupList() != null && mApprover.getGroupList().size() > 0) {
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
                /**
                 * 审批人
                 */
                for (int j = 0; j < mApprover.getGroupList().size(); j++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewBean.DataBean.ApproverBean.GroupListBean GroupListBean = mApprover.getGroupList().get(j);
                    item1.setAvatarImg("");
                    item1.setItemName(GroupListBean.getName() + "");
                    item1.setItemExpand(true);
                    item1.setItemIsSelector(false);
                    // Approver rows carry id -1 and no id tag, so ticking one changes no id list.
                    // Only their members, tagged "studentId", reach mStudentIdList.
                    item1.setItemID(-1);
                    item1.setItemTag("mApprover" + j);
                    item1.setItemIDTag("");
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = new ArrayList<>();
                    List<ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean> mGroupList = GroupListBean.getTeaUser();
                    if (mGroupList != null && mGroupList.size() > 0) {
                        for (int k = 0; k < mGroupList.size(); k++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean mGroupListBean = mGroupList.get(k);
                            item2.setItemID(mGroupListBean.getUserId());
                            item2.setItemName(mGroupListBean.getName() + "");
                            item2.setAvatarImg(mGroupListBean.getAvatarImg() + "");
                            item2.setItemIDTag("studentId");
                            item2.setItemTag("mApprover" + j + k);
                            item2.setItemIsSelector(false);
                            item2.setItemExpand(true);
                            mReceiverNewBeanItem2List.add(item2);
                            consultPeoleMap.put(mGroupListBean.getUserId(), mGroupListBean.getName());
                        }
                    }
                    item1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2List);
                    mReceiverNewBeanItem1List.add(item1);
                }
                mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            }
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);
        }
        /**
         * 班级年级总数
         */
        mClassYearlist = new ArrayList<>();
        // Groups classes by grade in first-seen order. Example: classes A (grade 1), B (grade 2),
        // C (grade 1) give [grade 1: A, C] and [grade 2: B]; when C is reached, contains on
        // getGradeList skips grade 1.
        List<Integer> getGradeList = new ArrayList<>();
        if (mClasslist != null && mClasslist.size() > 0) {
            for (int i = 0; i < mClasslist.size(); i++) {
                List<ReceiverNewBean.ClassYearlistBean.ClassesList> mClassyearlistSon = new ArrayList<>();
                ReceiverNewBean.DataBean.ClasslistBean mClasslistBean = mClasslist.get(i);
                // Every class bean's own selector is reset to false on each build, whether or not
                // its grade is new.
                mClasslistBean.setSelector(false);
                int gradeId = mClasslistBean.getGradeId();
                String gradeName = mClasslistBean.getGradeName();
                if (getGradeList.contains(gradeId) != true) {
                    getGradeList.add(gradeId);
                    ReceiverNewBean.ClassYearlistBean classYearlistBean = new ReceiverNewBean.ClassYearlistBean();
                    classYearlistBean.setGradeId(gradeId);
                    classYearlistBean.setGradeName(gradeName);
                    Debug.e("gradeName", gradeName);
                    classYearlistBean.setSelector(false);
                    mClassyearlistSon.clear();
                    for (int j = 0; j < mClasslist.size(); j++) {
                        if (mClasslist.get(j).getGradeId() == gradeId) {
                            ReceiverNewBean.ClassYearlistBean.ClassesList mClasses = new ReceiverNewBean.ClassYearlistBean.ClassesList();
                            mClasses.setId(mClasslist.get(j).getId());
                            mClasses.setName(mClasslist.get(j).getName());
                            mClasses.setSelector(false);
                            mClassyearlistSon.add(mClasses);
                        }
                    }
                    classYearlistBean.setClasessList(mClassyearlistSon);
                    mClassYearlist.add(classYearlistBean);
                }
            }
        }

       /*
        * 年级
        */
        if (mShownames.getYearlist() != null && mShownames.getYearlist().equals("") != true) {

            // Grade rows get "yearId" on tab 1 and "TeacherYearId" on tab 0. Members are tagged
            // "studentId" with their getId and recorded in consultPeoleMap.
            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemName(mShownames.getYearlist());
            mReceiverNewBeanToal.setItemTag("mYearlist");
            mReceiverNewBeanToal.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int j = 0; j < mYearlist.size(); j++) {
                    ReceiverNewBean.DataBean.YearlistBean mYearlistBean = mYearlist.get(j);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(mYearlistBean.getName());
                    mReceiverNewBeanItem1.setItemID(mYearlistBean.getId());
                    // With a tab value other than 0 or 1, the row keeps no id tag, and Item1SetTag
                    // later leaves its flag as it is.
                    if (mCurrentItemLeftOrRight == 0)
                        mReceiverNewBeanItem1.setItemIDTag("TeacherYearId");
                    else if (mCurrentItemLeftOrRight == 1)
                        mReceiverNewBeanItem1.setItemIDTag("yearId");
                    List<ReceiverNewBean.DataBean.UserListBean> mYearUserList = mYearlistBean.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = new ArrayList<>();
                    if (mYearUserList != null && mYearUserList.size() > 0) {
                        for (int k = 0; k < mYearUserList.size(); k++) {
                            ReceiverNewBean.DataBean.UserListBean Year_userListBean = mYearUserList.get(k);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(Year_userListBean.getName());
                            mReceiverNewBeanItem2.setItemID(Year_userListBean.getId());
                            mReceiverNewBeanItem2.setAvatarImg(Year_userListBean.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(Year_userListBean.getId(), Year_userListBean.getName());
                            mReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2List);
                    mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);
        }

        /**
         *班级总数
         */
        if (mShownames.getClasslist() != null && mShownames.getClasslist().equals("") != true) {
            // Class rows follow the grade rows: "classId" on tab 1 and "TeacherClassId" on tab 0.
            // Their members come from each class bean's own user list.
            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemName(mShownames.getClasslist());
            mReceiverNewBeanToal.setItemTag("mClasslist");
            mReceiverNewBeanToal.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int j = 0; j < mClasslist.size(); j++) {
                    ReceiverNewBean.DataBean.ClasslistBean mClasslistBean = mClasslist.get(j);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(mClasslistBean.getName());
                    mReceiverNewBeanItem1.setItemID(mClasslistBean.getId());
                    if (mCurrentItemLeftOrRight == 0)
                        mReceiverNewBeanItem1.setItemIDTag("TeacherClassId");
                    else if (mCurrentItemLeftOrRight == 1)
                        mReceiverNewBeanItem1.setItemIDTag("classId");
                    List<ReceiverNewBean.DataBean.UserListBean> mYearUserList = mClasslistBean.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = new ArrayList<>();
                    if (mYearUserList != null && mYearUserList.size() > 0) {
                        for (int k = 0; k < mYearUserList.size(); k++) {
                            ReceiverNewBean.DataBean.UserListBean Year_userListBean = mYearUserList.get(k);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(Year_userListBean.getName());
                            mReceiverNewBeanItem2.setItemID(Year_userListBean.getId());
                            mReceiverNewBeanItem2.setAvatarImg(Year_userListBean.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(Year_userListBean.getId(), Year_userListBean.getName());
                            mReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2List);
                    mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);
        }

        /**
         *班级总数里面班级总数
         */
        if (mShownames.getClassuserlist() != null && mShownames.getClassuserlist().equals("") != true) {

            // For class-user members, names prefer getTrueName and fall back to getName when it is
            // null, and ids come from getUserId rather than getId.
            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemName(mShownames.getClassuserlist());
            mReceiverNewBeanToal.setItemTag("mClassUserlist");

            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int j = 0; j < mClassUserlist.size(); j++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean mClassUserlistBean = mClassUserlist.get(j);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(mClassUserlistBean.getName());
                    mReceiverNewBeanItem1.setItemID(mClassUserlistBean.getId());

                    if (mCurrentItemLeftOrRight == 0)
                        mReceiverNewBeanItem1.setItemIDTag("TeacherClassId");
                    else if (mCurrentItemLeftOrRight == 1)
                        mReceiverNewBeanItem1.setItemIDTag("classId");

                    List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> mClass_userList = mClassUserlistBean.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = new ArrayList<>();
                    if (mClass_userList != null && mClass_userList.size() > 0) {
                        for (int k = 0; k < mClass_userList.size(); k++) {
                            ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean userListBean = mClass_userList.get(k);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(userListBean.getTrueName() == null ? userListBean.getName() : userListBean.getTrueName());
                            mReceiverNewBeanItem2.setItemID(userListBean.getUserId());
                            mReceiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(userListBean.getUserId(), userListBean.getTrueName() == null ? userListBean.getName() : userListBean.getTrueName());
                            mReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2List);
                    mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);
        }


        /**
         *默认数据
         */
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            // Default flag pass. Each group starts ticked and is unticked when any row is not
            // picked as a whole or when the group has no rows.
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {

                ReceiverNewBeanToal _top = mReceiverNewBeanToals.get(i);
                _top.setItemExpand(true);
                _top.setAvatarImg("");
                _top.setItemIsSelector(true);

                // When isAdminAll is true, the "mUsers" group and each of its role rows with
                // members are ticked without looking at mRoleIdList, while the members still
                // follow mStudentIdList.
                if (TextUtils.equals("mUsers", _top.getItemTag()) && isAdminAll == true) {  //老师所有人
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = _top.getReceiverNewBeanItem1List();
                    if (mReceiverNewBeanItem1List != null && mReceiverNewBeanItem1List.size() > 0) {
                        for (int j = 0; j < mReceiverNewBeanItem1List.size(); j++) {

                            ReceiverNewBeanToal.ReceiverNewBeanItem1 _top_son = mReceiverNewBeanItem1List.get(j);
                            _top_son.setItemExpand(true);
                            _top_son.setAvatarImg("");
                            _top_son.setItemTag(_top.getItemTag() + "@" + j);

                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = _top_son.getReceiverNewBeanItem2List();
                            if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                                _top_son.setItemIsSelector(true);

                                for (int k = 0; k < mReceiverNewBeanItem2List.size(); k++) {

                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 _top_son_son = mReceiverNewBeanItem2List.get(k);

                                    _top_son_son.setItemExpand(true);
                                    Item2SetTag(_top_son_son);
                                    _top_son_son.setItemTag(_top.getItemTag() + "@" + j + "@" + k);

                                }
                            }
                        }
                    }

                } else {
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = _top.getReceiverNewBeanItem1List();
                    if (mReceiverNewBeanItem1List != null && mReceiverNewBeanItem1List.size() > 0) {
                        for (int j = 0; j < mReceiverNewBeanItem1List.size(); j++) {

                            ReceiverNewBeanToal.ReceiverNewBeanItem1 _top_son = mReceiverNewBeanItem1List.get(j);
                            _top_son.setItemExpand(true);
                            _top_son.setAvatarImg("");
                            _top_son.setItemTag(_top.getItemTag() + "@" + j);

                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = _top_son.getReceiverNewBeanItem2List();

                            // Item1SetTag reads the row's tag to choose its list. On this tab, a
                            // class row tagged "classId" is ticked when its id is in mClassIdList,
                            // and all its members are then ticked too.
                            Item1SetTag(_top_son, _top_son.getItemIDTag());

                            if (_top_son.isItemIsSelector() == true) {

                                if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                                    _top_son.setItemIsSelector(true);

                                    for (int k = 0; k < mReceiverNewBeanItem2List.size(); k++) {

                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 _top_son_son = mReceiverNewBeanItem2List.get(k);

                                        _top_son_son.setItemExpand(true);
                                        _top_son_son.setItemIsSelector(true);
                                        _top_son_son.setItemTag(_top.getItemTag() + "@" + j + "@" + k);

                                    }
                                }
                            } else {
                                // Worked case: a class row with members 3 and 8, not in
                                // mClassIdList, and mStudentIdList [3, 8]. The row ends ticked
                                // through its members, but the group stays unticked because it was
                                // cleared as soon as the row was not picked as a whole.
                                _top.setItemIsSelector(false);
                                if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                                    _top_son.setItemIsSelector(true);

                                    for (int k = 0; k < mReceiverNewBeanItem2List.size(); k++) {

                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 _top_son_son = mReceiverNewBeanItem2List.get(k);

                                        _top_son_son.setItemExpand(true);
                                        Item2SetTag(_top_son_son);

                                        if (_top_son_son.isItemIsSelector() != true) {
                                            _top_son.setItemIsSelector(false);
                                            _top.setItemIsSelector(false);
                                        }

                                        _top_son_son.setItemTag(_top.getItemTag() + "@" + j + "@" + k);

                                    }
                                }
                            }

                        }

                    } else {
                        _top.setItemIsSelector(false);
                    }

                }

            }
        }


    }

    // Rebuilds the receiver tree lists from the loaded data, grouping users by their sources
    // and setting their tags and selection state.
    private void ZeroDate() {

        // Same plan as ZeroTecherChooseStudentDate plus role, virtual and post groups. The grade,
        // class and class-user groups depend on the role test below.
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();
        //处理常用联系人
        ReceiverNewBeanToal2 ReceiverNewBeanToal2_0 = null;
        //常用联系人
        if (mShownames.getAppendUserList() != null && !TextUtils.equals(mShownames.getAppendUserList(), "")) {
            // The appended group carries id -1 and an empty tag. Each entry's tag comes from its
            // groupName through the same table the other builders use.
            ReceiverNewBeanToal2_0 = new ReceiverNewBeanToal2();
            ReceiverNewBeanToal2_0.setItemName(mShownames.getAppendUserList());
            //第一级是分组的含义
            ReceiverNewBeanToal2_0.setItemIsSelector(false);
            ReceiverNewBeanToal2_0.setItemExpand(true);
            ReceiverNewBeanToal2_0.setAvatarImg("");
            ReceiverNewBeanToal2_0.setItemID(-1);
            ReceiverNewBeanToal2_0.setItemIDTag("");
            ReceiverNewBeanToal2_0.setItemParent0Tag("mAppendUserList");

            if (mAppendUserList != null && mAppendUserList.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> item1List = new ArrayList<>();
                for (int i = 0; i < mAppendUserList.size(); i++) {
                    ReceiverNewBean.DataBean.AppendUserListBean appendUserListBean = mAppendUserList.get(i);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    item1.setAvatarImg("" + appendUserListBean.getAvatarImg());
                    item1.setItemName(appendUserListBean.getName());
                    item1.setItemID(appendUserListBean.getId());
                    item1.setPersonCount(appendUserListBean.getPersonCount());

                    String groupName = appendUserListBean.getGroupName();
                    if (TextUtils.equals("persons", groupName)) {
                        item1.setItemIDTag("studentId");
                        consultPeoleMap.put(appendUserListBean.getId(), appendUserListBean.getName());
                    } else if (TextUtils.equals("class", groupName)) {
                        // mCurrentItemLeftOrRight picks between teacher and student tags for class
                        // and grade entries. Example: on tab 0, a "class" entry with id 7 is
                        // tagged "TeacherClassId" and, when ticked, joins mTeacherClassIdList.
                        if (mCurrentItemLeftOrRight == 0) {
                            item1.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            item1.setItemIDTag("classId");
                        }
                    } else if (TextUtils.equals("year", groupName) || TextUtils.equals("grade", groupName)) {
                        if (mCurrentItemLeftOrRight == 0) {
                            item1.setItemIDTag("TeacherYearId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            item1.setItemIDTag("yearId");
                        }
                    } else if (TextUtils.equals("post", groupName)) {
                        item1.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", groupName)) {
                        item1.setItemIDTag("virtualId");
                    } else if (TextUtils.equals("role", groupName)) {
                        item1.setItemIDTag("RoleId");
                    } else if (TextUtils.equals("AllClass", groupName)) {
                        item1.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGrade", groupName)) {
                        item1.setItemIDTag("mYearlist");
                    } else if (TextUtils.equals("AllDuty", groupName)) {
                        item1.setItemIDTag("mPostlist");
                    } else if (TextUtils.equals("AllVirtual", groupName)) {
                        item1.setItemIDTag("mVirtuallist");
                    } else if (TextUtils.equals("AllRole", groupName)) {
                        item1.setItemIDTag("mUsers");
                    } else if (TextUtils.equals("AllClassTeacher", groupName)) {
                        item1.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGradeTeacher", groupName)) {
                        item1.setItemIDTag("mYearlist");
                    } else {
                        item1.setItemIDTag("studentId");
                    }
                    Item1SetTag2(item1, groupName);
                    item1.setItemExpand(true);
                    item1.setItemParent0Tag("mAppendUserList");
                    item1List.add(item1);
                }
                ReceiverNewBeanToal2_0.setReceiverNewBeanItem1List(item1List);
            } else {
                ReceiverNewBeanToal2_0.setReceiverNewBeanItem1List(new ArrayList<>());
            }

            mReceiverNewBeanToals2.add(ReceiverNewBeanToal2_0);
        }


        //处理审批人数据
        //审批人
        if (mApprover != null) {
            // Approver group with one row per approver group and its teachers as members. The
            // members' ids come from getUserId and are recorded in consultPeoleMap.
            ReceiverNewBeanToal ReceiverNewBeanToal0 = new ReceiverNewBeanToal();
            ReceiverNewBeanToal0.setItemIDTag("");
            ReceiverNewBeanToal0.setItemParent0Tag("mApprover");
            ReceiverNewBeanToal0.setItemTag("mApprover");
            //第一级是分组的含义
            ReceiverNewBeanToal0.setItemIsSelector(false);
            ReceiverNewBeanToal0.setItemExpand(true);
            ReceiverNewBeanToal0.setItemName(mApprover.getGroupName() + "");
            if (mApprover.getGroupList() != null && mApprover.getGroupList().size() > 0) {
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = new ArrayList<>();
                for (int i = 0; i < mApprover.getGroupList().size(); i++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewBean.DataBean.ApproverBean.GroupListBean groupListBean = mApprover.getGroupList().get(i);
                    item1.setAvatarImg("");
                    item1.setItemName(groupListBean.getName() + "");
                    item1.setItemExpand(true);
                    item1.setItemIsSelector(false);
                    item1.setItemID(-1);
                    item1.setItemTag("mApprover" + i);
                    item1.setItemIDTag("");
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = new ArrayList<>();
                    List<ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean> teaUser = groupListBean.getTeaUser();
                    if (teaUser != null && teaUser.size() > 0) {
                        for (int j = 0; j < teaUser.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean userListBean = teaUser.get(j);
                            item2.setItemID(userListBean.getUserId());
                            item2.setItemName(userListBean.getName() + "");
                            item2.setAvatarImg(userListBean.getAvatarImg() + "");
                            item2.setItemIDTag("studentId");
                            item2.setItemTag("mApprover" + i + j);
                            item2.setItemIsSelector(false);
                            item2.setItemExpand(true);
                            item2List.add(item2);
                            consultPeoleMap.put(userListBean.getUserId(), userListBean.getName());
                        }
                    }
                    item1.setReceiverNewBeanItem2List(item2List);
                    item1List.add(item1);
                }
                ReceiverNewBeanToal0.setReceiverNewBeanItem1List(item1List);
            }
            mReceiverNewBeanToals.add(ReceiverNewBeanToal0);
        }
        // Classes grouped by grade exactly as in ZeroTecherChooseStudentDate, each grade once in
        // the order its first class appears.
        mClassYearlist = new ArrayList<>();
        ArrayList<Integer> integers = new ArrayList<>();
        if (null != mClasslist && mClasslist.size() > 0) {
            for (int i = 0; i < mClasslist.size(); i++) {
                List<ClassYearlistBean.ClassesList> classeslists = new ArrayList<>();
                ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                classlistBean.setSelector(false);
                int gradeId = classlistBean.getGradeId();
                String gradeName = classlistBean.getGradeName();
                if (!integers.contains(gradeId)) {
                    integers.add(gradeId);
                    ClassYearlistBean classYearlistBean = new ClassYearlistBean();

                    classYearlistBean.setGradeId(gradeId);
                    classYearlistBean.setGradeName(gradeName);
                    Debug.e("gradeName", gradeName);
                    classYearlistBean.setSelector(false);
                    classeslists.clear();
                    for (int j = 0; j < mClasslist.size(); j++) {
                        if (mClasslist.get(j).getGradeId() == gradeId) {
                            ClassesList classesList = new ClassesList();
                            classesList.setId(mClasslist.get(j).getId());
                            classesList.setName(mClasslist.get(j).getName());
                            classesList.setSelector(false);
                            classeslists.add(classesList);
                        }
                    }
                    classYearlistBean.setClasessList(classeslists);
                    mClassYearlist.add(classYearlistBean);
                }
            }
        }

        // Same role test as iniView written the other way round. Roles 11 and 13 to 16, and roles
        // 8 or 9 with an empty "classIds" preference, get no grade, class or class-user groups.
        if (mUser.getRoleId() != 11 && mUser.getRoleId() != 13
                && mUser.getRoleId() != 14
                && mUser.getRoleId() != 15
                && mUser.getRoleId() != 16
                && (mUser.getRoleId() != 8 || !PreferencesUtils.getString(mContext, "classIds").isEmpty())
                && (mUser.getRoleId() != 9 || !PreferencesUtils.getString(mContext, "classIds").isEmpty())
        ) {
            //年级
            if (mShownames.getYearlist() != null && !TextUtils.equals(mShownames.getYearlist(), "")) {
                // Grade group. Rows use the grade id and the tab-dependent tag, and members use
                // getId and getName.
                ReceiverNewBeanToal ReceiverNewBeanToal = new ReceiverNewBeanToal();
                ReceiverNewBeanToal.setItemName(mShownames.getYearlist());
                ReceiverNewBeanToal.setItemTag("mYearlist");
                ReceiverNewBeanToal.setItemIDTag("");
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = new ArrayList<>();
                if (mYearlist != null && mYearlist.size() > 0) {
                    for (int i = 0; i < mYearlist.size(); i++) {
                        YearlistBean yearlistBean = mYearlist.get(i);

                        ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        item1.setItemName(yearlistBean.getName());
                        item1.setItemID(yearlistBean.getId());

                        if (mCurrentItemLeftOrRight == 0) {
                            item1.setItemIDTag("TeacherYearId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            item1.setItemIDTag("yearId");
                        }

                        List<ReceiverNewBean.DataBean.UserListBean> userList = yearlistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = new ArrayList<>();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                UserListBean userListBean = userList.get(j);
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                ReceiverNewBeanItem2.setItemName(userListBean.getName());
                                ReceiverNewBeanItem2.setItemID(userListBean.getId());
                                ReceiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg());
                                ReceiverNewBeanItem2.setItemIDTag("studentId");
                                consultPeoleMap.put(userListBean.getId(), userListBean.getName());
                                item2List.add(ReceiverNewBeanItem2);
                            }

                        }
                        item1.setReceiverNewBeanItem2List(item2List);
                        item1List.add(item1);
                    }
                }
                ReceiverNewBeanToal.setReceiverNewBeanItem1List(item1List);
                mReceiverNewBeanToals.add(ReceiverNewBeanToal);
            }

            //班级查询
            if (mShownames.getClasslist() != null && !TextUtils.equals(mShownames.getClasslist(), "")) {
                // Class group, built like the grade group from mClasslist.
                ReceiverNewBeanToal ReceiverNewBeanToal = new ReceiverNewBeanToal();
                ReceiverNewBeanToal.setItemName(mShownames.getClasslist());
                ReceiverNewBeanToal.setItemTag("mClasslist");
                ReceiverNewBeanToal.setItemIDTag("");
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = new ArrayList<>();
                if (mClasslist != null && mClasslist.size() > 0) {
                    for (int j = 0; j < mClasslist.size(); j++) {
                        ClasslistBean classlistBean = mClasslist.get(j);
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        item1.setItemName(classlistBean.getName());
                        item1.setItemID(classlistBean.getId());
                        if (mCurrentItemLeftOrRight == 0) {
                            item1.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            item1.setItemIDTag("classId");
                        }
                        List<ReceiverNewBean.DataBean.UserListBean> userList = classlistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = new ArrayList<>();
                        if (userList != null && userList.size() > 0) {
                            for (int r = 0; r < userList.size(); r++) {
                                UserListBean userListBean = userList.get(r);
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                ReceiverNewBeanItem2.setItemName(userListBean.getName());
                                ReceiverNewBeanItem2.setItemID(userListBean.getId());
                                ReceiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg());
                                ReceiverNewBeanItem2.setItemIDTag("studentId");
                                consultPeoleMap.put(userListBean.getId(), userListBean.getName());
                                item2List.add(ReceiverNewBeanItem2);
                            }
                        }
                        item1.setReceiverNewBeanItem2List(item2List);
                        item1List.add(item1);
                    }
                }
                ReceiverNewBeanToal.setReceiverNewBeanItem1List(item1List);
                mReceiverNewBeanToals.add(ReceiverNewBeanToal);

            }

            //班级自定义分组
            if (mShownames.getClassuserlist() != null && !TextUtils.equals(mShownames.getClassuserlist(), "")) {
                // Class-user group. Member ids come from getUserId, and names prefer getTrueName,
                // falling back to getName when it is null.
                ReceiverNewBeanToal ReceiverNewBeanToal3 = new ReceiverNewBeanToal();
                ReceiverNewBeanToal3.setItemName(mShownames.getClassuserlist());
                ReceiverNewBeanToal3.setItemTag("mClassUserlist");
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = new ArrayList<>();
                if (mClassUserlist != null && mClassUserlist.size() > 0) {
                    for (int j = 0; j < mClassUserlist.size(); j++) {
                        ReceiverNewBean.DataBean.ClassUserlistBean yearlistBean = mClassUserlist.get(j);
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        item1.setItemName(yearlistBean.getName());
                        item1.setItemID(yearlistBean.getId());
                        if (mCurrentItemLeftOrRight == 0) {
                            item1.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            item1.setItemIDTag("classId");
                        }

                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = yearlistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = new ArrayList<>();
                        if (userList != null && userList.size() > 0) {
                            for (int q = 0; q < userList.size(); q++) {
                                ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean userListBean = userList.get(q);
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                ReceiverNewBeanItem2.setItemName(userListBean.getTrueName() == null ? userListBean.getName() : userListBean.getTrueName());
                                ReceiverNewBeanItem2.setItemID(userListBean.getUserId());
                                ReceiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg());
                                ReceiverNewBeanItem2.setItemIDTag("studentId");
                                consultPeoleMap.put(userListBean.getUserId(), userListBean.getTrueName() == null ? userListBean.getName() : userListBean.getTrueName());
                                item2List.add(ReceiverNewBeanItem2);
                            }


                        }
                        item1.setReceiverNewBeanItem2List(item2List);
                        item1List.add(item1);
                    }
                }
                ReceiverNewBeanToal3.setReceiverNewBeanItem1List(item1List);
                mReceiverNewBeanToals.add(ReceiverNewBeanToal3);
            }
        }


        //系统内角色
        if (mShownames.getUsers() != null && !TextUtils.equals(mShownames.getUsers(), "")) {
            // Role group. Rows use getRoleId as their id with the "RoleId" tag, so ticking a whole
            // role puts its role id in mRoleIdList, while members use getId.
            ReceiverNewBeanToal ReceiverNewBeanToal3 = new ReceiverNewBeanToal();
            ReceiverNewBeanToal3.setItemName(mShownames.getUsers());
            ReceiverNewBeanToal3.setItemTag("mUsers");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = new ArrayList<>();
            if (mUsers != null && mUsers.size() > 0) {
                for (int t = 0; t < mUsers.size(); t++) {
                    UsersBean usersBean = mUsers.get(t);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    item1.setItemName(usersBean.getName());
                    item1.setItemID(usersBean.getRoleId());
                    item1.setItemIDTag("RoleId");

                    List<ReceiverNewBean.DataBean.UsersBean.ListBeanXX> list = usersBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            ReceiverNewBean.DataBean.UsersBean.ListBeanXX listBeanXXX = list.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBeanItem2.setItemName(listBeanXXX.getName());
                            ReceiverNewBeanItem2.setItemID(listBeanXXX.getId());
                            ReceiverNewBeanItem2.setAvatarImg(listBeanXXX.getAvatarImg());
                            ReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(listBeanXXX.getId(), listBeanXXX.getName());
                            item2List.add(ReceiverNewBeanItem2);
                        }
                    }
                    item1.setReceiverNewBeanItem2List(item2List);
                    item1List.add(item1);
                }
            }
            ReceiverNewBeanToal3.setReceiverNewBeanItem1List(item1List);
            mReceiverNewBeanToals.add(ReceiverNewBeanToal3);
        }

        //虚拟组查询
        if (mShownames.getVirtuallist() != null && !TextUtils.equals(mShownames.getVirtuallist(), "")) {
            // Virtual-group members take their id from getUserId and their name from getTrueName,
            // while role and grade members use getId and getName.
            ReceiverNewBeanToal ReceiverNewBeanToal3 = new ReceiverNewBeanToal();
            ReceiverNewBeanToal3.setItemName(mShownames.getVirtuallist());
            ReceiverNewBeanToal3.setItemTag("mVirtuallist");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = new ArrayList<>();
            if (mVirtuallist != null && mVirtuallist.size() > 0) {
                for (int t = 0; t < mVirtuallist.size(); t++) {
                    VirtuallistBean virtuallistBean = mVirtuallist.get(t);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    item1.setItemName(virtuallistBean.getName());
                    item1.setItemID(virtuallistBean.getId());

                    // Virtual rows always carry "virtualId", whatever the tab.
                    item1.setItemIDTag("virtualId");

                    List<ReceiverNewBean.DataBean.VirtuallistBean.ListBean> list = virtuallistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            VirtuallistBean.ListBean listBeanXXX = list.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBeanItem2.setItemName(listBeanXXX.getTrueName());
                            ReceiverNewBeanItem2.setItemID(listBeanXXX.getUserId());
                            ReceiverNewBeanItem2.setAvatarImg(listBeanXXX.getAvatarImg());
                            ReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(listBeanXXX.getUserId(), listBeanXXX.getTrueName());
                            item2List.add(ReceiverNewBeanItem2);
                        }
                    }
                    item1.setReceiverNewBeanItem2List(item2List);
                    item1List.add(item1);
                }
            }
            ReceiverNewBeanToal3.setReceiverNewBeanItem1List(item1List);
            mReceiverNewBeanToals.add(ReceiverNewBeanToal3);
        }

        //岗位组查询
        if (mShownames.getPostlist() != null && !TextUtils.equals(mShownames.getPostlist(), "")) {
            // Post groups follow the virtual pattern: rows tagged "postId", members identified by
            // getUserId and named by getTrueName.
            ReceiverNewBeanToal ReceiverNewBeanToal3 = new ReceiverNewBeanToal();
            ReceiverNewBeanToal3.setItemName(mShownames.getPostlist());
            ReceiverNewBeanToal3.setItemTag("mPostlist");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = new ArrayList<>();
            if (mPostlist != null && mPostlist.size() > 0) {
                for (int t = 0; t < mPostlist.size(); t++) {
                    PostlistBean postlistBean = mPostlist.get(t);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    item1.setItemName(postlistBean.getName());
                    item1.setItemID(postlistBean.getId());

                    item1.setItemIDTag("postId");

                    List<ReceiverNewBean.DataBean.PostlistBean.ListBeanX> list = postlistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            PostlistBean.ListBeanX listBeanXXX = list.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBeanItem2.setItemName(listBeanXXX.getTrueName());
                            ReceiverNewBeanItem2.setItemID(listBeanXXX.getUserId());
                            ReceiverNewBeanItem2.setAvatarImg(listBeanXXX.getAvatarImg());
                            ReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(listBeanXXX.getUserId(), listBeanXXX.getTrueName());
                            item2List.add(ReceiverNewBeanItem2);
                        }
                    }
                    item1.setReceiverNewBeanItem2List(item2List);
                    item1List.add(item1);
                }


            }
            ReceiverNewBeanToal3.setReceiverNewBeanItem1List(item1List);
            mReceiverNewBeanToals.add(ReceiverNewBeanToal3);
        }

        //初始化处理选择框
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            // Default flag pass, the same rules as in ZeroTecherChooseStudentDate.
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal ReceiverNewBeanToal0 = mReceiverNewBeanToals.get(i);
                ReceiverNewBeanToal0.setItemExpand(true);
                ReceiverNewBeanToal0.setAvatarImg("");
                ReceiverNewBeanToal0.setItemIsSelector(true);

                // With isAdminAll, the role rows of the "mUsers" group that have members are
                // ticked and their members follow mStudentIdList, whatever mRoleIdList holds.
                if (TextUtils.equals("mUsers", ReceiverNewBeanToal0.getItemTag()) && isAdminAll) {//不用选择
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = ReceiverNewBeanToal0.getReceiverNewBeanItem1List();
                    //分组
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 ReceiverNewBeanItem1_0 = receiverNewBeanItem1List.get(j);
                            ReceiverNewBeanItem1_0.setItemExpand(true);
                            ReceiverNewBeanItem1_0.setAvatarImg("");
                            ReceiverNewBeanItem1_0.setItemTag(ReceiverNewBeanToal0.getItemTag() + "@" + j);

                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List_0 = ReceiverNewBeanItem1_0.getReceiverNewBeanItem2List();
                            if (receiverNewBeanItem2List_0 != null && receiverNewBeanItem2List_0.size() > 0) {
                                ReceiverNewBeanItem1_0.setItemIsSelector(true);
                                //循环遍历各个人状态
                                for (int m = 0; m < receiverNewBeanItem2List_0.size(); m++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = receiverNewBeanItem2List_0.get(m);
                                    ReceiverNewBeanItem2.setItemExpand(true);
                                    Item2SetTag(ReceiverNewBeanItem2);
                                    ReceiverNewBeanItem2.setItemTag(ReceiverNewBeanToal0.getItemTag() + "@" + j + "@" + m);
                                }
                            }
                        }
                    }
                } else {
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = ReceiverNewBeanToal0.getReceiverNewBeanItem1List();
                    //分组
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {

                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {


                            ReceiverNewBeanToal.ReceiverNewBeanItem1 ReceiverNewBeanItem1_0 = receiverNewBeanItem1List.get(j);
                            ReceiverNewBeanItem1_0.setItemExpand(true);
                            ReceiverNewBeanItem1_0.setAvatarImg("");

                            ReceiverNewBeanItem1_0.setItemTag(ReceiverNewBeanToal0.getItemTag() + "@" + j);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List_0 = ReceiverNewBeanItem1_0.getReceiverNewBeanItem2List();


                            // Item1SetTag ticks the row when its id is in the list its tag names.
                            // Rows tagged "" such as approver rows keep the false flag they were
                            // built with.
                            Item1SetTag(ReceiverNewBeanItem1_0, ReceiverNewBeanItem1_0.getItemIDTag());


                            if (ReceiverNewBeanItem1_0.isItemIsSelector()) { //全选
                                if (receiverNewBeanItem2List_0 != null && receiverNewBeanItem2List_0.size() > 0) {
                                    ReceiverNewBeanItem1_0.setItemIsSelector(true);
                                    //循环遍历各个人状态
                                    for (int m = 0; m < receiverNewBeanItem2List_0.size(); m++) {

                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = receiverNewBeanItem2List_0.get(m);
                                        ReceiverNewBeanItem2.setItemExpand(true);
                                        ReceiverNewBeanItem2.setItemIsSelector(true);

                                        ReceiverNewBeanItem2.setItemTag(ReceiverNewBeanToal0.getItemTag() + "@" + j + "@" + m);
                                    }
                                }

                            } else {
                                // Any row that is not picked as a whole unticks its group, even if
                                // all its members turn out ticked below.
                                ReceiverNewBeanToal0.setItemIsSelector(false);
                                if (receiverNewBeanItem2List_0 != null && receiverNewBeanItem2List_0.size() > 0) {
                                    ReceiverNewBeanItem1_0.setItemIsSelector(true);

                                    //循环遍历个人状态
                                    for (int m = 0; m < receiverNewBeanItem2List_0.size(); m++) {

                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 ReceiverNewBeanItem2 = receiverNewBeanItem2List_0.get(m);
                                        ReceiverNewBeanItem2.setItemExpand(true);

                                        Item2SetTag(ReceiverNewBeanItem2);

                                        //其中有一个没有勾选中就都不勾选
                                        if (!ReceiverNewBeanItem2.isItemIsSelector()) {
                                            // One unticked member unticks both the row and the
                                            // group. Example: members 2 and 4 with mStudentIdList
                                            // [2] leave the row and the group unticked.
                                            ReceiverNewBeanItem1_0.setItemIsSelector(false);
                                            ReceiverNewBeanToal0.setItemIsSelector(false);
                                        }
                                        ReceiverNewBeanItem2.setItemTag(ReceiverNewBeanToal0.getItemTag() + "@" + j + "@" + m);
                                    }
                                }
                            }
                        }
                    } else {
                        ReceiverNewBeanToal0.setItemIsSelector(false);
                    }

                }
            }
        }
    }

    /**
     * Turns the trees into rows for the main view: two-level groups first (types 4 and 5), then
     * every three-level group except "mApprover" (types 0, 1 and 2). Unlike updataAdapterStudent,
     * a class row is attached even when it has no members.
     */
    private void updataAdapter() {
        res = new ArrayList<>();
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 item0 = mReceiverNewBeanToals2.get(i);
                /*父标题*/
                item0.getItemName();
                ApproveContactGroupItem4New gp0item0 = new ApproveContactGroupItem4New(item0);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = item0.getReceiverNewBeanItem1List();
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 child = receiverNewBeanItem1List.get(i1);
                        ApproveContactGroupItem42New gp1child = new ApproveContactGroupItem42New(child);
                        gp0item0.addSubItem(gp1child);
                    }
                }
                res.add(gp0item0);
            }
        }

        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal item0 = mReceiverNewBeanToals.get(i);
                // The approver group is left out here; updataAdapter1 shows only that group.
                if (!TextUtils.equals("mApprover", item0.getItemTag())) {
                    /*父标题*/
                    ApproveContactGroupItem0New gp0item0 = new ApproveContactGroupItem0New(item0);
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = item0.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 childItem1 = receiverNewBeanItem1List.get(i1);
                            /*父标题*/
                            ApproveContactGroupItem1New gp1item1 = new ApproveContactGroupItem1New(childItem1);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = childItem1.getReceiverNewBeanItem2List();

                            if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                for (int i2 = 0; i2 < receiverNewBeanItem2List.size(); i2++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 child1Item1 = receiverNewBeanItem2List.get(i2);
                                    ApproveContactGroupItem2New gp2child1 = new ApproveContactGroupItem2New(child1Item1);
                                    gp1item1.addSubItem(gp2child1);
                                }
                            }
                            gp0item0.addSubItem(gp1item1);
                        }
                    }
                    res.add(gp0item0);
                }
            }
        }

        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager mLayoutManage = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(mLayoutManage);
        if (mApproveContactGroupAdapterNew != null) {
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }
    }

    /**
     * Rows for genus(): the two-level groups, then only the group tagged "mApprover".
     */
    private void updataAdapter1() {
        res = new ArrayList<>();
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 item0 = mReceiverNewBeanToals2.get(i);
                /*父标题*/
                ApproveContactGroupItem4New gp0item0 = new ApproveContactGroupItem4New(item0);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = item0.getReceiverNewBeanItem1List();
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 child = receiverNewBeanItem1List.get(i1);
                        ApproveContactGroupItem42New gp1child = new ApproveContactGroupItem42New(child);
                        gp0item0.addSubItem(gp1child);
                    }
                }
                res.add(gp0item0);
            }
        }

        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal item0 = mReceiverNewBeanToals.get(i);
                if (TextUtils.equals("mApprover", item0.getItemTag())) {
                    /*父标题*/
                    ApproveContactGroupItem0New gp0item0 = new ApproveContactGroupItem0New(item0);
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = item0.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 childItem1 = receiverNewBeanItem1List.get(i1);
                            /*父标题*/
                            ApproveContactGroupItem1New gp1item1 = new ApproveContactGroupItem1New(childItem1);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = childItem1.getReceiverNewBeanItem2List();

                            if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                for (int i2 = 0; i2 < receiverNewBeanItem2List.size(); i2++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 child1Item1 = receiverNewBeanItem2List.get(i2);
                                    ApproveContactGroupItem2New gp2child1 = new ApproveContactGroupItem2New(child1Item1);
                                    gp1item1.addSubItem(gp2child1);
                                }
                                // A row with no members is not attached, matching
                                // updataAdapterStudent rather than updataAdapter.
                                gp0item0.addSubItem(gp1item1);
                            }
                        }
                    }
                    res.add(gp0item0);
                }
            }
        }

        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager mLayoutManage = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(mLayoutManage);
    }

    /**
     * Builds the result for the caller. Order matters: the count of individual ids is taken before
     * deleteSelectorUserIdInList prunes group members, and the "id|name" strings are built after
     * pruning.
     */
    public void Complete() {
        // Example: mStudentIdList [4, 9, 12] with class 7 picked and person 12 in class 7 gives
        // mStudentIdListNum "3", while the returned "studentId" list becomes [4, 9].
        mStudentIdNumList.addAll(mStudentIdList);
        mStudentIdNumList = RemoveDataUtil.removeDuplicate(mStudentIdNumList);
        mStudentIdListNum = "" + mStudentIdNumList.size();
        // Head count of the picked grades and classes. It must run while mYearIdList and
        // mClassIdList hold the final picks.
        addSelectorStudent();
        //删除添加到群组中的  学生list中的id
        deleteSelectorUserIdInList();
        // setResult hands this Intent back to the caller; the SendMessageActivity component it
        // names is not started here.
        Intent intent = new Intent(mContext, SendMessageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("classId", mClassIdList);
        bundle.putIntegerArrayList("postId", mPostIdList);
        bundle.putIntegerArrayList("virtualId", mVirtualIdList);
        bundle.putIntegerArrayList("yearId", mYearIdList);
        bundle.putIntegerArrayList("studentId", mStudentIdList);
        bundle.putIntegerArrayList("TeacherClassId", mTeacherClassIdList);
        bundle.putIntegerArrayList("TeacherYearId", mTeacherYearIdList);
        bundle.putStringArrayList("AllGroupNames", AllGroupNames);
        bundle.putIntegerArrayList("RoleId", mRoleIdList);
        bundle.putIntegerArrayList("mStudentIdNumList", mStudentIdNumList);
        bundle.putString("mStudentIdListNum", mStudentIdListNum);
        bundle.putInt("mStudentNum", mStudentNum);
        bundle.putInt("mAppendPersonCountNum", mAppendPersonCountNum);
        if (getUserStr) {
            // With getUserStr true, "userStrList" holds the same strings as "mPeoplestrings"
            // below, since both come from encodeSelectedStrList after pruning.
            bundle.putStringArrayList("userStrList", encodeSelectedStrList());
        }
        // Fills consultGroupList before the list is put into the bundle.
        encodeReceiver();
        ArrayList<String> strings = encodeSelectedStrList();
        mPeoplestrings = strings;
        bundle.putStringArrayList("mPeoplestrings", strings);
        bundle.putStringArrayList("consultGroupList", consultGroupList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns "id|name" for each id in mStudentIdList that consultPeoleMap knows, for example
     * "9|name". Ids without a name entry are skipped, and the order follows HashMap iteration, not
     * pick order. A null or empty mStudentIdList gives an empty list.
     */
    public ArrayList<String> encodeSelectedStrList() {
        ArrayList<String> userStrList = new ArrayList<>();
        if (mStudentIdList != null && mStudentIdList.size() > 0) {
            for (Map.Entry<Integer, String> integerStringEntry : consultPeoleMap.entrySet()) {
                Integer mapkey = integerStringEntry.getKey();
                String mapval = integerStringEntry.getValue();
                if (mStudentIdList.contains(mapkey)) {
                    userStrList.add(mapkey + "|" + mapval);
                }
            }
        }
        return userStrList;
    }

    /**
     * Writes one "category|id,id" string per non-empty list, in the order year, class, post,
     * virtual, role. The teacher class and grade lists are not included.
     */
    private void encodeReceiver() {
        consultGroupList = new ArrayList<>();
        //年级
        String yearStr = "year|";
        // The loop leaves a trailing comma that is cut below: [3, 5] gives "year|3,5," and then
        // "year|3,5". An empty list adds no string.
        for (int i = 0; i < mYearIdList.size(); i++) {
            Integer yearid = mYearIdList.get(i);
            yearStr = yearStr + String.valueOf(yearid) + ",";
        }
        if (mYearIdList.size() > 0) {
            yearStr = yearStr.substring(0, yearStr.length() - 1);
            consultGroupList.add(yearStr);
        }

        //班级
        String classStr = "class|";
        for (int i = 0; i < mClassIdList.size(); i++) {
            Integer classid = mClassIdList.get(i);
            classStr = classStr + String.valueOf(classid) + ",";
        }
        if (mClassIdList.size() > 0) {
            classStr = classStr.substring(0, classStr.length() - 1);
            consultGroupList.add(classStr);
        }

        //职位
        String postStr = "post|";
        for (int i = 0; i < mPostIdList.size(); i++) {
            Integer postid = mPostIdList.get(i);
            postStr = postStr + String.valueOf(postid) + ",";
        }
        if (mPostIdList.size() > 0) {
            postStr = postStr.substring(0, postStr.length() - 1);
            consultGroupList.add(postStr);
        }

        //虚拟群组
        String virtualStr = "virtual|";
        for (int i = 0; i < mVirtualIdList.size(); i++) {
            Integer virtualid = mVirtualIdList.get(i);
            virtualStr = virtualStr + String.valueOf(virtualid) + ",";
        }
        if (mVirtualIdList.size() > 0) {
            virtualStr = virtualStr.substring(0, virtualStr.length() - 1);
            consultGroupList.add(virtualStr);
        }

        //角色
        String roleIdStr = "role|";
        for (int i = 0; i < mRoleIdList.size(); i++) {
            Integer roleid = mRoleIdList.get(i);
            roleIdStr = roleIdStr + String.valueOf(roleid) + ",";
        }
        if (mRoleIdList.size() > 0) {
            roleIdStr = roleIdStr.substring(0, roleIdStr.length() - 1);
            consultGroupList.add(roleIdStr);
        }
    }

    /**
     * 文件下发
     */
    private void initFileHandler() {
        /*下发文件的handler*/
        handlerFile = new AppHandler(mContext) {
            // Handler for the file-sending reply. Unlike the other handlers, it closes the dialog
            // before checking the message code.
            @Override
            public void dispatchMessage(Message msg) {
                ReceiverAddNewActivityNew.this.dismissDialog(progressDialog);
                Object obj;
                switch (msg.what) {
                    // 成功
                    case 269484032:
                        // On success the activity shows a toast and finishes without setResult.
                        ToastUtils.show(ReceiverAddNewActivityNew.this.mContext, "下发文件成功");
                        ReceiverAddNewActivityNew.this.finish();
                        break;
                    // 失败
                    case 269484033:
                        obj = msg.obj;
                        // On failure msg.obj is cast to String, and a blank text falls back to the
                        // default message.
                        String info = (String) obj;
                        ToastUtils.show(ReceiverAddNewActivityNew.this.mContext, StringUtils.isBlank(info) ? "下发文件失败" : info);
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Handles taps on the tick views of any row. The row type picks the cast: 0 group, 1 row, 2
     * person, 4 two-level group, 5 its entry. After the toggle, setParentSelector updates the rows
     * above and the adapter is redrawn.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.is_select_all_iv:
            case R.id.is_select_all_tv:
            case R.id.is_select_iv:
                // position indexes the adapter's current list of rows, so the entity read here is
                // the row the tapped view belongs to.
                MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getItem(position);
                int itemType = multiItemEntity.getItemType();
                if(itemType == 0){
                    ApproveContactGroupItem0New item0 = (ApproveContactGroupItem0New) multiItemEntity;
                    ReceiverNewBeanToal receiverNewBeanToal = item0.mReceiverNewBeanToal;
                    String itemTag = receiverNewBeanToal.getItemTag();

                    boolean itemIsSelector = receiverNewBeanToal.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                    // Group toggle off: the group's "All" marker is removed, then each row and
                    // each member is unticked and its id taken out of the list named by its tag.
                    if(itemIsSelector){
                        receiverNewBeanToal.setItemIsSelector(false);
                        // The count is 0 here, so mAppendPersonCountNum does not change. Only the
                        // marker for tags such as "mClasslist" or "mUsers" is removed; "mApprover"
                        // matches no marker.
                        removeSelectorAllGroupName(itemTag, 0);
                        if(receiverNewBeanItem1List!= null && receiverNewBeanItem1List.size() > 0){
                            for(int i = 0; i < receiverNewBeanItem1List.size(); i++){
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = receiverNewBeanItem1List.get(i);
                                item1.setItemIsSelector(false);
                                removeSelectorData(item1.getItemID(), item1.getItemIDTag(), item1.getItemName());
                                // The sub row is looked up by its bean, because an entry with no
                                // type 2 entries may have no row under the group.
                                ApproveContactGroupItem1New subItem = item0.findSubItem(item1);
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = item1.getReceiverNewBeanItem2List();
                                if(receiverNewBeanItem2List!= null && receiverNewBeanItem2List.size() > 0){
                                    for(int j = 0; j < receiverNewBeanItem2List.size(); j++){
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = receiverNewBeanItem2List.get(j);
                                        item2.setItemIsSelector(false);
                                        removeSelectorData(item2.getItemID(), item2.getItemIDTag(), item2.getItemName());
                                        // The type 1 row's sub items are assumed to pair with its
                                        // item2 list index for index.
                                        ApproveContactGroupItem2New subItem1 = subItem.getSubItem(j);
                                        subItem1.mReceiverNewBeanItem2 = item2;
                                    }
                                    subItem.mReceiverNewBeanItem1 = item1;
                                }

                            }
                            item0.mReceiverNewBeanToal = receiverNewBeanToal;
                        }

                    }else{
                        // Group toggle on: records the marker for the group's tag, then ticks and
                        // records every row and member. Example: ticking the "mClasslist" group on
                        // tab 1 adds "AllClass", each class id to mClassIdList and each member id
                        // to mStudentIdList.
                        addSelectorAllGroupName(itemTag, 0);
                        receiverNewBeanToal.setItemIsSelector(true);
                        if(receiverNewBeanItem1List!= null && receiverNewBeanItem1List.size() > 0){
                            for(int i = 0; i < receiverNewBeanItem1List.size(); i++){
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = receiverNewBeanItem1List.get(i);
                                item1.setItemIsSelector(true);
                                addSelectorData(item1.getItemID(), item1.getItemIDTag(), item1.getItemName());
                                ApproveContactGroupItem1New subItem = item0.findSubItem(item1);

                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = item1.getReceiverNewBeanItem2List();
                                if(receiverNewBeanItem2List!= null && receiverNewBeanItem2List.size() > 0){
                                    for(int j = 0; j < receiverNewBeanItem2List.size(); j++){
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = receiverNewBeanItem2List.get(j);
                                        item2.setItemIsSelector(true);
                                        addSelectorData(item2.getItemID(), item2.getItemIDTag(), item2.getItemName());
                                        ApproveContactGroupItem2New subItem1 = subItem.getSubItem(j);
                                        if(null != subItem1.mReceiverNewBeanItem2){
                                            subItem1.mReceiverNewBeanItem2 = item2;
                                        }
                                    }
                                    if(null != subItem.mReceiverNewBeanItem1){
                                        subItem.mReceiverNewBeanItem1 = item1;
                                    }

                                }
                            }
                            if(null != item0.mReceiverNewBeanToal)
                                item0.mReceiverNewBeanToal = receiverNewBeanToal;
                        }

                    }

                }else if(multiItemEntity.getItemType() == 1){
                    // Row toggle: the row and all its members follow the new state, and their ids
                    // are added to or removed from their lists.
                    ApproveContactGroupItem1New item1 = (ApproveContactGroupItem1New) multiItemEntity;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = item1.mReceiverNewBeanItem1;
                    boolean itemIsSelector = receiverNewBeanItem1.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = receiverNewBeanItem1.getReceiverNewBeanItem2List();
                    // The member rows are reached by index through getSubItem, so member i of the
                    // bean list must be sub row i of this row.
                    if(itemIsSelector){
                        receiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(receiverNewBeanItem1.getItemID(), receiverNewBeanItem1.getItemIDTag(), receiverNewBeanItem1.getItemName());
                        if(receiverNewBeanItem2List!= null && receiverNewBeanItem2List.size() > 0){
                            for(int i = 0; i < receiverNewBeanItem2List.size(); i++){
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = receiverNewBeanItem2List.get(i);
                                item2.setItemIsSelector(false);
                                removeSelectorData(item2.getItemID(), item2.getItemIDTag(), item2.getItemName());
                                ApproveContactGroupItem2New subItem = item1.getSubItem(i);
                                subItem.mReceiverNewBeanItem2 = item2;
                            }
                            item1.mReceiverNewBeanItem1 = receiverNewBeanItem1;

                        }

                    }else{
                        receiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(receiverNewBeanItem1.getItemID(), receiverNewBeanItem1.getItemIDTag(), receiverNewBeanItem1.getItemName());
                        if(receiverNewBeanItem2List!= null && receiverNewBeanItem2List.size() > 0){
                            for(int i = 0; i < receiverNewBeanItem2List.size(); i++){
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = receiverNewBeanItem2List.get(i);
                                item2.setItemIsSelector(true);
                                addSelectorData(item2.getItemID(), item2.getItemIDTag(), item2.getItemName());
                                ApproveContactGroupItem2New subItem = item1.getSubItem(i);
                                subItem.mReceiverNewBeanItem2 = item2;
                            }
                            item1.mReceiverNewBeanItem1 = receiverNewBeanItem1;

                        }
                    }
                }else if(multiItemEntity.getItemType() == 2){
                    ApproveContactGroupItem2New item2 = (ApproveContactGroupItem2New) multiItemEntity;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = item2.mReceiverNewBeanItem2;
                    // Person toggle: only this one id changes, normally in mStudentIdList because
                    // person beans carry "studentId".
                    if(receiverNewBeanItem2.isItemIsSelector()){
                        receiverNewBeanItem2.setItemIsSelector(false);
                        removeSelectorData(receiverNewBeanItem2.getItemID(), receiverNewBeanItem2.getItemIDTag(), receiverNewBeanItem2.getItemName());
                    }else{
                        receiverNewBeanItem2.setItemIsSelector(true);
                        addSelectorData(receiverNewBeanItem2.getItemID(), receiverNewBeanItem2.getItemIDTag(), receiverNewBeanItem2.getItemName());
                    }
                    item2.mReceiverNewBeanItem2 = receiverNewBeanItem2;
                }else if(multiItemEntity.getItemType() == 4){
                    ApproveContactGroupItem4New item4 = (ApproveContactGroupItem4New) multiItemEntity;
                    ReceiverNewBeanToal2 receiverNewBeanItem = item4.mReceiverNewBeanItem;
                    // For the appended group the id tag is "", so the marker call matches no
                    // category and adds or subtracts 0. The entries below carry the real tags and
                    // person counts.
                    String itemTag = receiverNewBeanItem.getItemIDTag();
                    boolean itemIsSelector = receiverNewBeanItem.isItemIsSelector();
                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanItem.getReceiverNewBeanItem1List();
                    if(itemIsSelector){
                        receiverNewBeanItem.setItemIsSelector(false);
                        removeSelectorAllGroupName(itemTag, 0);
                        removeSelectorData(receiverNewBeanItem.getItemID(), receiverNewBeanItem.getItemIDTag(), receiverNewBeanItem.getItemName());
                        if(receiverNewBeanItem1List!= null && receiverNewBeanItem1List.size() > 0){
                            for(int i = 0; i < receiverNewBeanItem1List.size(); i++){
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = receiverNewBeanItem1List.get(i);
                                item1.setItemIsSelector(false);
                                // Each entry gives back its person count and marker. For example,
                                // an "AllClass" entry tagged "mClasslist" with count 30 lowers
                                // mAppendPersonCountNum by 30 and removes "AllClass" or
                                // "AllClassTeacher", depending on the tab.
                                removeSelectorAllGroupName(item1.getItemIDTag(), item1.getPersonCount());
                                removeSelectorData(item1.getItemID(), item1.getItemIDTag(), item1.getItemName());
                                ApproveContactGroupItem42New subItem = item4.getSubItem(i);
                                subItem.mReceiverNewBeanItem1 = item1;
                            }
                            item4.mReceiverNewBeanItem = receiverNewBeanItem;
                        }

                    }else{
                        receiverNewBeanItem.setItemIsSelector(true);
                        addSelectorAllGroupName(itemTag, 0);
                        removeSelectorData(receiverNewBeanItem.getItemID(), receiverNewBeanItem.getItemIDTag(), receiverNewBeanItem.getItemName());
                        if(receiverNewBeanItem1List!= null && receiverNewBeanItem1List.size() > 0){
                            for(int i = 0; i < receiverNewBeanItem1List.size(); i++){
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = receiverNewBeanItem1List.get(i);
                                item1.setItemIsSelector(true);
                                // Ticking adds the entry's count and marker, and addSelectorData
                                // records plain ids such as "classId" or "studentId".
                                // Whole-category tags like "mClasslist" match no id list there.
                                addSelectorAllGroupName(item1.getItemIDTag(), item1.getPersonCount());
                                addSelectorData(item1.getItemID(), item1.getItemIDTag(), item1.getItemName());
                                ApproveContactGroupItem42New subItem = item4.getSubItem(i);
                                subItem.mReceiverNewBeanItem1 = item1;
                            }
                            item4.mReceiverNewBeanItem = receiverNewBeanItem;
                        }

                    }

                }else if(multiItemEntity.getItemType() == 5){
                    ApproveContactGroupItem42New item42 = (ApproveContactGroupItem42New) multiItemEntity;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem1 = item42.mReceiverNewBeanItem1;
                    // Appended entry toggle: the id list, the person count and the marker change
                    // together, so ticking and then unticking leaves mAppendPersonCountNum where
                    // it was.
                    if(receiverNewBeanItem1.isItemIsSelector()){
                        receiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(receiverNewBeanItem1.getItemID(), receiverNewBeanItem1.getItemIDTag(), receiverNewBeanItem1.getItemName());
                        removeSelectorAllGroupName(receiverNewBeanItem1.getItemIDTag(), receiverNewBeanItem1.getPersonCount());
                    }else{
                        receiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(receiverNewBeanItem1.getItemID(), receiverNewBeanItem1.getItemIDTag(), receiverNewBeanItem1.getItemName());
                        addSelectorAllGroupName(receiverNewBeanItem1.getItemIDTag(), receiverNewBeanItem1.getPersonCount());
                    }
                    item42.mReceiverNewBeanItem1 = receiverNewBeanItem1;

                }

                // The flag is read again after the toggle and passed to setParentSelector as the
                // new state of the tapped row.
                MultiItemEntity multiItemEntity1 = (MultiItemEntity) adapter.getItem(position);
                boolean isSelector1 = false;
                int itemType1 = multiItemEntity1.getItemType();
                if(itemType1 == 0){
                    ApproveContactGroupItem0New item0 = (ApproveContactGroupItem0New) multiItemEntity1;
                    ReceiverNewBeanToal receiverNewBeanToal = item0.mReceiverNewBeanToal;
                    String itemTag = receiverNewBeanToal.getItemTag();
                    isSelector1 = receiverNewBeanToal.isItemIsSelector();
                } else if(multiItemEntity1.getItemType() == 1){
                    ApproveContactGroupItem1New item1 = (ApproveContactGroupItem1New) multiItemEntity1;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = item1.mReceiverNewBeanItem1;
                    String itemIDTag = receiverNewBeanItem1.getItemIDTag();
                    isSelector1 = receiverNewBeanItem1.isItemIsSelector();
                }else if(multiItemEntity1.getItemType() == 2){
                    ApproveContactGroupItem2New item2 = (ApproveContactGroupItem2New) multiItemEntity1;
                    isSelector1 = item2.mReceiverNewBeanItem2.isItemIsSelector();
                }else if(multiItemEntity1.getItemType() == 4){
                    ApproveContactGroupItem4New item4 = (ApproveContactGroupItem4New) multiItemEntity1;
                    ReceiverNewBeanToal2 receiverNewBeanItem = item4.mReceiverNewBeanItem;
                    String itemTag = receiverNewBeanItem.getItemIDTag();
                    isSelector1 = receiverNewBeanItem.isItemIsSelector();
                }else if(multiItemEntity1.getItemType() == 5){
                    ApproveContactGroupItem42New item42 = (ApproveContactGroupItem42New) multiItemEntity1;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem1 = item42.mReceiverNewBeanItem1;
                    isSelector1 = receiverNewBeanItem1.isItemIsSelector();
                }
                setParentSelector(adapter, position, isSelector1, multiItemEntity1.getItemType());
                // One notifyDataSetChanged redraws all rows, since the flags of parent rows above
                // may have changed as well.
                if(null!= mApproveContactGroupAdapterNew){
                    mApproveContactGroupAdapterNew.notifyDataSetChanged();
                }
                break;
        }


    }


    // Walks back from the clicked row to its parent rows and updates their selection state from their children.
    private void setParentSelector(BaseQuickAdapter adapter, int position, boolean isSelector1, int itemType2){
        // isAdd1 lets only the nearest type 1 row above a tapped person be changed; type 1 rows
        // farther up are not touched.
        boolean isAdd1 = false;
        // Walks upwards from the tapped row. The walk relies on the adapter listing each parent
        // above its children, so the first row of a lower type that is met is treated as the
        // parent.
        for(int i = position - 1; i >= 0; i--){
            MultiItemEntity multiItem = (MultiItemEntity) adapter.getItem(i);

            int itemType = multiItem.getItemType();
            // Rows of the same or a deeper type, such as sibling persons, are skipped.
            if(itemType < itemType2){
                // Unticking unticks the parents. A person clears its row, and the row's id, then
                // its group. A row clears its group and marker. An entry clears its two-level
                // group.
                if(isSelector1 == false){
                    if(itemType2 == 2){
                        if(itemType == 1){
                            if(!isAdd1){
                                ApproveContactGroupItem1New item1 = (ApproveContactGroupItem1New) multiItem;
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = item1.mReceiverNewBeanItem1;
                                receiverNewBeanItem1.setItemIsSelector(false);
                                // The row's id is removed because the row no longer covers all its
                                // members. Example: class 7 leaves mClassIdList while the members
                                // still ticked stay in mStudentIdList.
                                removeSelectorData(receiverNewBeanItem1.getItemID(), receiverNewBeanItem1.getItemIDTag(), receiverNewBeanItem1.getItemName());
                                item1.mReceiverNewBeanItem1 = receiverNewBeanItem1;
                                isAdd1 = true;
                            }

                        }else if(itemType == 0){
                            ApproveContactGroupItem0New item0 = (ApproveContactGroupItem0New) multiItem;
                            ReceiverNewBeanToal receiverNewBeanToal = item0.mReceiverNewBeanToal;
                            // isSelector1 is false in this branch, so this clears the group's
                            // flag and its All* marker.
                            receiverNewBeanToal.setItemIsSelector(isSelector1);
                            // The group's marker goes with its flag, so an "AllClass" marker does
                            // not outlive an unticked member.
                            removeSelectorAllGroupName(receiverNewBeanToal.getItemTag(), 0);
                            item0.mReceiverNewBeanToal = receiverNewBeanToal;
                            break;
                        }
                    }else if(itemType2 == 1){
                        if(itemType == 0){
                            ApproveContactGroupItem0New item0 = (ApproveContactGroupItem0New) multiItem;
                            ReceiverNewBeanToal receiverNewBeanToal = item0.mReceiverNewBeanToal;
                            receiverNewBeanToal.setItemIsSelector(false);
                            removeSelectorAllGroupName(receiverNewBeanToal.getItemTag(), 0);
                            item0.mReceiverNewBeanToal = receiverNewBeanToal;
                            break;
                        }
                    }else if(itemType2 == 5){
                        // A two-level group loses only its flag here; its count and marker are
                        // left as they are.
                        if(itemType == 4){
                            ApproveContactGroupItem4New item4 = (ApproveContactGroupItem4New) multiItem;
                            ReceiverNewBeanToal2 receiverNewBeanItem = item4.mReceiverNewBeanItem;
                            receiverNewBeanItem.setItemIsSelector(isSelector1);
                            item4.mReceiverNewBeanItem = receiverNewBeanItem;
                            break;
                        }
                    }
                }else{
                   // Ticking: the nearest row is ticked, and its id added, only when every member
                   // is ticked. In both outcomes the walk stops at that row.
                   if(itemType2 == 2){
                        if(itemType == 1){
                            if(!isAdd1){
                                ApproveContactGroupItem1New item1 = (ApproveContactGroupItem1New) multiItem;
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = item1.mReceiverNewBeanItem1;
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = receiverNewBeanItem1.getReceiverNewBeanItem2List();
                                if(receiverNewBeanItem2List!= null && receiverNewBeanItem2List.size() > 0){
                                    boolean isContinue = true;
                                    // Example: members A and B with A already ticked; ticking B
                                    // finds no unticked member, so the row becomes ticked and its
                                    // id joins its list.
                                    for(int j = 0; j < receiverNewBeanItem2List.size(); j++){
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = receiverNewBeanItem2List.get(j);
                                        boolean isSelector = item2.isItemIsSelector();
                                        if(!isSelector){
                                            isContinue = false;
                                            break;
                                        }
                                    }
                                    if(isContinue){
                                        receiverNewBeanItem1.setItemIsSelector(isSelector1);
                                        addSelectorData(receiverNewBeanItem1.getItemID(), receiverNewBeanItem1.getItemIDTag(), receiverNewBeanItem1.getItemName());
                                        item1.mReceiverNewBeanItem1 = receiverNewBeanItem1;
                                        break;
                                    }
                                    receiverNewBeanItem1.setItemIsSelector(false);
                                    item1.mReceiverNewBeanItem1 = receiverNewBeanItem1;
                                    break;
                                }
                                isAdd1 = true;

                            }
                        }else if(itemType == 0){
                            // Ticks the group only when all its rows are ticked; one unticked row
                            // keeps it unticked. No marker is added on this path.
                            ApproveContactGroupItem0New item0 = (ApproveContactGroupItem0New) multiItem;
                            ReceiverNewBeanToal receiverNewBeanToal = item0.mReceiverNewBeanToal;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                            if(receiverNewBeanItem1List!= null && receiverNewBeanItem1List.size() >0){
                                boolean isContinue = true;
                                for(int j = 0; j < receiverNewBeanItem1List.size(); j++){
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = receiverNewBeanItem1List.get(j);
                                    boolean isSelector = item1.isItemIsSelector();
                                    if(!isSelector){
                                        isContinue = false;
                                        break;
                                    }
                                }
                                if(isContinue){
                                    receiverNewBeanToal.setItemIsSelector(isSelector1);
                                    item0.mReceiverNewBeanToal = receiverNewBeanToal;
                                    break;
                                }
                                receiverNewBeanToal.setItemIsSelector(false);
                                item0.mReceiverNewBeanToal = receiverNewBeanToal;
                                break;

                            }


                        }
                    }else if(itemType2 == 1){
                        // A ticked row makes its group ticked only when every sibling row is
                        // ticked too; the walk then stops at the group.
                        if(itemType == 0){

                            ApproveContactGroupItem0New item0 = (ApproveContactGroupItem0New) multiItem;
                            ReceiverNewBeanToal receiverNewBeanToal = item0.mReceiverNewBeanToal;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                            if(receiverNewBeanItem1List!= null && receiverNewBeanItem1List.size() > 0){
                                boolean isContinue = true;
                                for(int j = 0; j < receiverNewBeanItem1List.size(); j++){
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = receiverNewBeanItem1List.get(j);
                                    boolean isSelector = item1.isItemIsSelector();
                                    if(!isSelector){
                                        isContinue = false;
                                        break;
                                    }
                                }
                                if(isContinue){
                                    receiverNewBeanToal.setItemIsSelector(isSelector1);
                                    item0.mReceiverNewBeanToal = receiverNewBeanToal;
                                    break;
                                }
                                receiverNewBeanToal.setItemIsSelector(false);
                                item0.mReceiverNewBeanToal = receiverNewBeanToal;
                                break;

                            }

                        }
                    }else if(itemType2 == 5){
                        // An entry ticks its two-level group only when every entry in that group
                        // is ticked.
                        if(itemType == 4){
                            ApproveContactGroupItem4New item4 = (ApproveContactGroupItem4New) multiItem;
                            ReceiverNewBeanToal2 receiverNewBeanItem = item4.mReceiverNewBeanItem;
                            List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanItem.getReceiverNewBeanItem1List();
                            if(receiverNewBeanItem1List!= null && receiverNewBeanItem1List.size() >0){
                                boolean isContinue = true;
                                for(int j = 0; j < receiverNewBeanItem1List.size(); j++){
                                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = receiverNewBeanItem1List.get(j);
                                    boolean isSelector = item1.isItemIsSelector();
                                    if(!isSelector){
                                        isContinue = false;
                                        break;
                                    }
                                }
                                if(isContinue){
                                    receiverNewBeanItem.setItemIsSelector(isSelector1);
                                    item4.mReceiverNewBeanItem = receiverNewBeanItem;
                                    break;
                                }
                                receiverNewBeanItem.setItemIsSelector(false);
                                item4.mReceiverNewBeanItem = receiverNewBeanItem;
                                break;

                            }
                        }
                    }
                }
            }
        }
    }

    // Sums the user counts of the selected grades and classes
    private void addSelectorStudent() {
        // Only mYearIdList and mClassIdList are counted; the teacher lists add nothing. The total
        // is reset to 0 first, so repeated calls do not accumulate.
        mStudentNum = 0;
        if (mYearIdList != null && mYearIdList.size() > 0) {
            for (int i = 0; i < mYearIdList.size(); i++) {
                int id = mYearIdList.get(i);
                addSelectorStudentNum(id, "yearId");
            }
        }
        if (mClassIdList != null && mClassIdList.size() > 0) {
            for (int i = 0; i < mClassIdList.size(); i++) {
                int id = mClassIdList.get(i);
                addSelectorStudentNum(id, "classId");
            }
        }
    }

    /**
     * Adds getUserNum of the grade or class whose id equals id. Tab 0 reads the handlerStudentZero
     * lists, tab 1 the latest reply. Example: on tab 0, grade 3 with 40 users and class 8 with 25
     * give mStudentNum 65.
     */
    private void addSelectorStudentNum(int id, String type) {
        if (TextUtils.equals(type, "yearId")) {
            if (mCurrentItemLeftOrRight == 0) {
                if (mStudentZeroYearlist != null && mStudentZeroYearlist.size() > 0) {
                    for (int i = 0; i < mStudentZeroYearlist.size(); i++) {
                        ReceiverNewBean.DataBean.YearlistBean yearlistBean = mStudentZeroYearlist.get(i);
                        int yearId = yearlistBean.getId();
                        if (id == yearId) {
                            int userNum = yearlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (mYearlist != null && mYearlist.size() > 0) {
                    for (int i = 0; i < mYearlist.size(); i++) {
                        ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                        int yearId = yearlistBean.getId();
                        if (id == yearId) {
                            int userNum = yearlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            }
        } else if (TextUtils.equals(type, "classId")) {
            if (mCurrentItemLeftOrRight == 0) {
                if (mStudentZeroClasslist != null && mStudentZeroClasslist.size() > 0) {
                    for (int i = 0; i < mStudentZeroClasslist.size(); i++) {
                        ReceiverNewBean.DataBean.ClasslistBean classlistBean = mStudentZeroClasslist.get(i);
                        int classId = classlistBean.getId();
                        if (id == classId) {
                            int userNum = classlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (mClasslist != null && mClasslist.size() > 0) {
                    for (int i = 0; i < mClasslist.size(); i++) {
                        ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                        int classId = classlistBean.getId();
                        if (id == classId) {
                            int userNum = classlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            }
        }
    }

    private void deleteSelectorUserIdInList() {
        // yearId
        if (mYearIdList != null && mYearIdList.size() > 0) {
            // For every picked group, its members are removed from mStudentIdList, so a person
            // covered by a picked grade, class, role, post or virtual group is not also sent on
            // their own.
            for (int i = 0; i < mYearIdList.size(); i++) {
                int yearId = mYearIdList.get(i);
                deleteSelectorUserId(yearId, "yearId");
            }
        }
        // classId
        if (mClassIdList != null && mClassIdList.size() > 0) {
            for (int i = 0; i < mClassIdList.size(); i++) {
                int classId = mClassIdList.get(i);
                deleteSelectorUserId(classId, "classId");
            }
        }
        // RoleId
        if (mRoleIdList != null && mRoleIdList.size() > 0) {
            for (int i = 0; i < mRoleIdList.size(); i++) {
                int roleId = mRoleIdList.get(i);
                deleteSelectorUserId(roleId, "RoleId");
            }
        }
        // TeacherYearId
        if (mTeacherYearIdList != null && mTeacherYearIdList.size() > 0) {
            for (int i = 0; i < mTeacherYearIdList.size(); i++) {
                int id = mTeacherYearIdList.get(i);
                deleteSelectorUserId(id, "TeacherYearId");
            }
        }
        // TeacherClassId
        if (mTeacherClassIdList != null && mTeacherClassIdList.size() > 0) {
            for (int i = 0; i < mTeacherClassIdList.size(); i++) {
                int id = mTeacherClassIdList.get(i);
                deleteSelectorUserId(id, "TeacherClassId");
            }
        }
        // postId
        if (mPostIdList != null && mPostIdList.size() > 0) {
            for (int i = 0; i < mPostIdList.size(); i++) {
                int id = mPostIdList.get(i);
                deleteSelectorUserId(id, "postId");
            }
        }
        // virtualId
        if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
            for (int i = 0; i < mVirtualIdList.size(); i++) {
                int id = mVirtualIdList.get(i);
                deleteSelectorUserId(id, "virtualId");
            }
        }
    }

    private void deleteSelectorUserId(int mId, String mType) {
        // mStudentIdList is deduplicated first. Then every member of the group whose id equals mId
        // is removed from it.
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);
        // Grades and teacher grades look in mYearlist. Classes and teacher classes look in
        // mClasslist, in mClassUserlist by getUserId and in mClassuserlistStudent. Roles look in
        // mUsers by getRoleId. Posts and virtual groups match members by getUserId.
        if (TextUtils.equals(mType, "yearId")) {
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int i = 0; i < mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                    int yearId = yearlistBean.getId();
                    if (mId == yearId) {
                        List<ReceiverNewBean.DataBean.UserListBean> userList = yearlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean usersBean = userList.get(j);
                                int userId = usersBean.getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == userId) {
                                        // remove(k) receives an int, so it drops the entry at
                                        // position k rather than an entry equal to k.
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(mType, "classId")) {
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int i = 0; i < mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                    int classId = classlistBean.getId();
                    if (mId == classId) {
                        List<ReceiverNewBean.DataBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean usersBean = userList.get(j);
                                int userId = usersBean.getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == userId) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A class id is checked against all three class sources; a source without that id
            // changes nothing.
            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int i = 0; i < mClassUserlist.size(); i++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean classlistBean = mClassUserlist.get(i);
                    int classId = classlistBean.getId();
                    if (mId == classId) {
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean usersBean = userList.get(j);
                                int userId = usersBean.getUserId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == userId) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (mClassuserlistStudent != null && mClassuserlistStudent.size() > 0) {
                for (int i = 0; i < mClassuserlistStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean classlistBean = mClassuserlistStudent.get(i);
                    int classId = classlistBean.getId();
                    if (mId == classId) {
                        List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean usersBean = userList.get(j);
                                int userId = usersBean.getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == userId) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(mType, "RoleId")) {
            if (mUsers != null && mUsers.size() > 0) {
                for (int i = 0; i < mUsers.size(); i++) {
                    ReceiverNewBean.DataBean.UsersBean usersBean1 = mUsers.get(i);
                    int roleId = usersBean1.getRoleId();
                    // Role groups are matched on getRoleId, the same value ZeroDate stores as the
                    // role row's id.
                    if (mId == roleId) {
                        List<ReceiverNewBean.DataBean.UsersBean.ListBeanXX> list = usersBean1.getList();
                        if (list != null && list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                ReceiverNewBean.DataBean.UsersBean.ListBeanXX listBeanXX = list.get(j);
                                int listBeanXXId = listBeanXX.getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == listBeanXXId) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(mType, "TeacherYearId")) {
            // A teacher grade uses the same grade members as a student grade.
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int i = 0; i < mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                    int yearId = yearlistBean.getId();
                    if (mId == yearId) {
                        List<ReceiverNewBean.DataBean.UserListBean> userList = yearlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean usersBean = userList.get(j);
                                int userId = usersBean.getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == userId) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(mType, "TeacherClassId")) {
            // A teacher class is looked up in the same three class sources as a student class.
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int i = 0; i < mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                    int classId = classlistBean.getId();
                    if (mId == classId) {
                        List<ReceiverNewBean.DataBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean usersBean = userList.get(j);
                                int userId = usersBean.getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == userId) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int i = 0; i < mClassUserlist.size(); i++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean classlistBean = mClassUserlist.get(i);
                    int classId = classlistBean.getId();
                    if (mId == classId) {
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean usersBean = userList.get(j);
                                int userId = usersBean.getUserId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == userId) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (mClassuserlistStudent != null && mClassuserlistStudent.size() > 0) {
                for (int i = 0; i < mClassuserlistStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean classlistBean = mClassuserlistStudent.get(i);
                    int classId = classlistBean.getId();
                    if (mId == classId) {
                        List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean usersBean = userList.get(j);
                                int userId = usersBean.getId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == userId) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(mType, "postId")) {
            // Post members are matched by getUserId, the id ZeroDate gave them as person rows.
            if (mPostlist != null && mPostlist.size() > 0) {
                for (int i = 0; i < mPostlist.size(); i++) {
                    ReceiverNewBean.DataBean.PostlistBean postlistBean = mPostlist.get(i);
                    int id = postlistBean.getId();
                    if (mId == id) {
                        List<ReceiverNewBean.DataBean.PostlistBean.ListBeanX> list = postlistBean.getList();
                        if (list != null && list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                ReceiverNewBean.DataBean.PostlistBean.ListBeanX listBean = list.get(j);
                                int listBeanId = listBean.getUserId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == listBeanId) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(mType, "virtualId")) {
            // Virtual-group members are matched by getUserId, as in ZeroDate.
            if (mVirtuallist != null && mVirtuallist.size() > 0) {
                for (int i = 0; i < mVirtuallist.size(); i++) {
                    ReceiverNewBean.DataBean.VirtuallistBean virtuallistBean = mVirtuallist.get(i);
                    int id = virtuallistBean.getId();
                    if (mId == id) {
                        List<ReceiverNewBean.DataBean.VirtuallistBean.ListBean> list = virtuallistBean.getList();
                        if (list != null && list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                ReceiverNewBean.DataBean.VirtuallistBean.ListBean listBean = list.get(j);
                                int listBeanId = listBean.getUserId();
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int i1 = mStudentIdList.get(k);
                                    if (i1 == listBeanId) {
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
     * Adds the category's count to the appended total and records the category's group name
     *
     * @param groupName  Select which category
     * @param totalCount The total number of this category
     */
    private void addSelectorAllGroupName(String groupName, int totalCount) {
        // The count is added before the tag is checked, so it is added even for tags that have no
        // marker.
        mAppendPersonCountNum = mAppendPersonCountNum + totalCount;
        Debug.e("addSelectorAllGroupName", groupName);
        // Tag to marker: "mClasslist" gives "AllClassTeacher" on tab 0 or "AllClass" on tab 1;
        // "mYearlist" gives "AllGradeTeacher" or "AllGrade". "mUsers", "mVirtuallist", "mPostlist"
        // and "mClassuserlistStudent" give "AllRole", "AllVirtual", "AllDuty" and "AllClass". The
        // builders map the markers back to the same tags.
        if (TextUtils.equals(groupName, "mClasslist")) {
            if (mCurrentItemLeftOrRight == 0) {
                // A marker already present is not added again, and nothing is added when
                // AllGroupNames is null.
                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    if (!AllGroupNames.contains("AllClassTeacher")) {
                        AllGroupNames.add("AllClassTeacher");
                    }
                } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                    AllGroupNames.add("AllClassTeacher");
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    if (!AllGroupNames.contains("AllClass")) {
                        AllGroupNames.add("AllClass");
                    }
                } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                    AllGroupNames.add("AllClass");
                }
            }
        } else if (TextUtils.equals(groupName, "mYearlist")) {
            if (mCurrentItemLeftOrRight == 0) {
                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    if (!AllGroupNames.contains("AllGradeTeacher")) {
                        AllGroupNames.add("AllGradeTeacher");
                    }
                } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                    AllGroupNames.add("AllGradeTeacher");
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    if (!AllGroupNames.contains("AllGrade")) {
                        AllGroupNames.add("AllGrade");
                    }
                } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                    AllGroupNames.add("AllGrade");
                }
            }
        } else if (TextUtils.equals(groupName, "mUsers")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllRole")) {
                    AllGroupNames.add("AllRole");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllRole");
            }
        } else if (TextUtils.equals(groupName, "mVirtuallist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllVirtual")) {
                    AllGroupNames.add("AllVirtual");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllVirtual");
            }
        } else if (TextUtils.equals(groupName, "mPostlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllDuty")) {
                    AllGroupNames.add("AllDuty");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllDuty");
            }
        } else if (TextUtils.equals(groupName, "mClassuserlistStudent")) {
            // The student class-user group records "AllClass" whatever the tab.
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllClass")) {
                    AllGroupNames.add("AllClass");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllClass");
            }
        }
        Debug.e("addSelectorAllGroupNameSize", "" + AllGroupNames.size());
    }
    /**
     * 全部人员下Item删除
     *@param dataSource 被删除的数据源
     * @param  count 被删除的数量
     */
    private void removeSelectorAllGroupName(String dataSource,int count){
        // Subtracts count for any tag, then removes the marker that addSelectorAllGroupName adds
        // for the same tag and tab.
        mAppendPersonCountNum=mAppendPersonCountNum-count;
        if(TextUtils.equals(dataSource,"mClasslist")){
            //班级老师
            if(mCurrentItemLeftOrRight==0){
                if(AllGroupNames!=null&&AllGroupNames.size()>0){
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        if(AllGroupNames.get(i).equals("AllClassTeacher")){
                            AllGroupNames.remove(i);
                        }
                    }
                }
            }
            //班级学生
            else if(mCurrentItemLeftOrRight==1){
                if(AllGroupNames!=null&&AllGroupNames.size()>0){
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        if(AllGroupNames.get(i).equals("AllClass")){
                            AllGroupNames.remove(i);
                        }
                    }
                }
            }
        }
        else   if(TextUtils.equals(dataSource,"mYearlist")){
            //年级老师
            if(mCurrentItemLeftOrRight==0){
                if(AllGroupNames!=null&&AllGroupNames.size()>0){
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        if(AllGroupNames.get(i).equals("AllGradeTeacher")){
                            AllGroupNames.remove(i);
                        }
                    }
                }
            }
            //年级学生
            else if(mCurrentItemLeftOrRight==1){
                if(AllGroupNames!=null&&AllGroupNames.size()>0){
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        if(AllGroupNames.get(i).equals("AllGrade")){
                            AllGroupNames.remove(i);
                        }
                    }
                }
            }
        }
        else   if(TextUtils.equals(dataSource,"mPostlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    if (AllGroupNames.get(i).equals("AllDuty")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        }
        else   if(TextUtils.equals(dataSource,"mVirtuallist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    if (AllGroupNames.get(i).equals("AllVirtual")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        }
        else   if(TextUtils.equals(dataSource,"mUsers")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    if (AllGroupNames.get(i).equals("AllRole")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        }
        else   if(TextUtils.equals(dataSource,"mClassuserlistStudent")) {
            // Removes "AllClass" whatever the tab, matching the add side for this tag.
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    if (AllGroupNames.get(i).equals("AllClass")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        }
    }
    /**
     * @param data  数据
     * @param des  描述
     */
    private void addSelectorData(int data,String des,String type){
        // Adds data to the list named by des unless it is already there. A null list, or a des
        // outside the table such as "" or "mClasslist", adds nothing.
        if(TextUtils.equals(des,"yearId")){
            if(mYearIdList!=null&&mYearIdList.size()>0){
                if(!mYearIdList.contains(data)){
                    mYearIdList.add(data);
                }
            }
            else if(mYearIdList!=null&&mYearIdList.size()==0){
                mYearIdList.add(data);
            }
        }
        else if(TextUtils.equals(des,"classId")){
            if(mClassIdList!=null&&mClassIdList.size()>0){
                if(!mClassIdList.contains(data)){
                    mClassIdList.add(data);
                }
            }
            else if(mClassIdList!=null&&mClassIdList.size()==0){
                mClassIdList.add(data);
            }
        }
        else if(TextUtils.equals(des,"RoleId")){
            if(mRoleIdList!=null&&mRoleIdList.size()>0){
                if(!mRoleIdList.contains(data)){
                    mRoleIdList.add(data);
                }
            }
            else if(mRoleIdList!=null&&mRoleIdList.size()==0){
                mRoleIdList.add(data);
            }
        }
        else if(TextUtils.equals(des,"TeacherYearId")){
            if(mTeacherYearIdList!=null&&mTeacherYearIdList.size()>0){
                if(!mTeacherYearIdList.contains(data)){
                    mTeacherYearIdList.add(data);
                }
            }
            else if(mTeacherYearIdList!=null&&mTeacherYearIdList.size()==0){
                mTeacherYearIdList.add(data);
            }
        }
        else if(TextUtils.equals(des,"TeacherClassId")){
            if(mTeacherClassIdList!=null&&mTeacherClassIdList.size()>0){
                if(!mTeacherClassIdList.contains(data)){
                    mTeacherClassIdList.add(data);
                }
            }
            else if(mTeacherClassIdList!=null&&mTeacherClassIdList.size()==0){
                mTeacherClassIdList.add(data);
            }
        }
        else if(TextUtils.equals(des,"postId")){
            if(mPostIdList!=null&&mPostIdList.size()>0){
                if(!mPostIdList.contains(data)){
                    mPostIdList.add(data);
                }
            }
            else if(mPostIdList!=null&&mPostIdList.size()==0){
                mPostIdList.add(data);
            }
        }

        else if(TextUtils.equals(des,"virtualId")){
            if(mVirtualIdList!=null&&mVirtualIdList.size()>0){
                if(!mVirtualIdList.contains(data)){
                    mVirtualIdList.add(data);
                }
            }
            else if(mVirtualIdList!=null&&mVirtualIdList.size()==0){
                mVirtualIdList.add(data);
            }
        }
        else if(TextUtils.equals(des,"studentId")){
            // Person ids go to mStudentIdList; deleteSelectorUserIdInList later removes those that
            // a picked group already covers.
            if(mStudentIdList!=null&&mStudentIdList.size()>0){
                if(!mStudentIdList.contains(data)){
                    mStudentIdList.add(data);
                }
            }
            else if(mStudentIdList!=null&&mStudentIdList.size()==0){
                mStudentIdList.add(data);
            }
        }

        // Every list is then passed through RemoveDataUtil.removeDuplicate, and each field takes
        // the list it returns.
        mYearIdList= RemoveDataUtil.removeDuplicate(mYearIdList);
        mClassIdList=RemoveDataUtil.removeDuplicate(mClassIdList);
        mRoleIdList= RemoveDataUtil.removeDuplicate(mRoleIdList);
        mPostIdList= RemoveDataUtil.removeDuplicate(mPostIdList);
        mVirtualIdList= RemoveDataUtil.removeDuplicate(mVirtualIdList);
        mTeacherYearIdList= RemoveDataUtil.removeDuplicate(mTeacherYearIdList);
        mTeacherClassIdList= RemoveDataUtil.removeDuplicate(mTeacherClassIdList);
        mStudentIdList= RemoveDataUtil.removeDuplicate(mStudentIdList);
    }


    /**
     * @param data  数据
     * @param des  描述
     */
        private void removeSelectorData(int data, String des, String type){
        // Deduplication runs on every list first, before entries equal to data are removed from
        // the list named by des.
        mYearIdList= RemoveDataUtil.removeDuplicate(mYearIdList);
        mClassIdList=RemoveDataUtil.removeDuplicate(mClassIdList);
        mRoleIdList= RemoveDataUtil.removeDuplicate(mRoleIdList);
        mPostIdList= RemoveDataUtil.removeDuplicate(mPostIdList);
        mVirtualIdList= RemoveDataUtil.removeDuplicate(mVirtualIdList);
        mTeacherYearIdList= RemoveDataUtil.removeDuplicate(mTeacherYearIdList);
        mTeacherClassIdList= RemoveDataUtil.removeDuplicate(mTeacherClassIdList);
        mStudentIdList= RemoveDataUtil.removeDuplicate(mStudentIdList);

        // A des outside the table, such as "" for group rows, removes nothing.
        if(TextUtils.equals(des,"yearId")){
            if(mYearIdList!=null&&mYearIdList.size()>0){
                for (int i = 0; i < mYearIdList.size(); i++) {
                    // get(i) returns an Integer that is unboxed for ==, so the value is compared,
                    // not the object.
                    if(mYearIdList.get(i)==data){
                        mYearIdList.remove(i);
                    }
                }

            }
        }
       else  if(TextUtils.equals(des,"classId")){
            if(mClassIdList!=null&&mClassIdList.size()>0){
                for (int i = 0; i < mClassIdList.size(); i++) {
                    if(mClassIdList.get(i)==data){
                        mClassIdList.remove(i);
                    }
                }
            }
        }
      else  if(TextUtils.equals(des,"RoleId")){
            if(mRoleIdList!=null&&mRoleIdList.size()>0){
                for (int i = 0; i < mRoleIdList.size(); i++) {
                    if(mRoleIdList.get(i)==data){
                        mRoleIdList.remove(i);
                    }
                }
            }
        }
        else   if(TextUtils.equals(des,"TeacherYearId")){
            if(mTeacherYearIdList!=null&&mTeacherYearIdList.size()>0){
                for (int i = 0; i < mTeacherYearIdList.size(); i++) {
                    if(mTeacherYearIdList.get(i)==data){
                        mTeacherYearIdList.remove(i);
                    }
                }
            }
        }
     else    if(TextUtils.equals(des,"TeacherClassId")){
            if(mTeacherClassIdList!=null&&mTeacherClassIdList.size()>0){
                for (int i = 0; i < mTeacherClassIdList.size(); i++) {
                    if(mTeacherClassIdList.get(i)==data){
                        mTeacherClassIdList.remove(i);
                    }
                }
            }
        }

       else if(TextUtils.equals(des,"postId")){
            if(mPostIdList!=null&&mPostIdList.size()>0){
                for (int i = 0; i < mPostIdList.size(); i++) {
                    if(mPostIdList.get(i)==data){
                        mPostIdList.remove(i);
                    }
                }
            }
        }
      else  if(TextUtils.equals(des,"virtualId")){
            if(mVirtualIdList!=null&&mVirtualIdList.size()>0){
                for (int i = 0; i < mVirtualIdList.size(); i++) {
                    if(mVirtualIdList.get(i)==data){
                        mVirtualIdList.remove(i);
                    }
                }
            }
        }
     else   if(TextUtils.equals(des,"studentId")){
            if(mStudentIdList!=null&&mStudentIdList.size()>0){
                for (int i = 0; i < mStudentIdList.size(); i++) {
                    if(mStudentIdList.get(i)==data){
                        mStudentIdList.remove(i);
                    }
                }
            }
        }
    }
    /**
     * 判断ID是否在集合中
     * @param list 集合
     * @param id id
     * @return 集合是否包含该ID
     */
    private boolean hasIdInList(ArrayList<Integer> list,int id){
        // A null or empty list gives false; otherwise the result is list.contains(id).
        boolean result = false;
        if(list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                result =list.contains(id);
            }
        }
        return result;
    }

    /**
     * Item1 tag设置
     *
     */
    private void Item1SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1 boss1,String dataKeyTag) {
        //设置Item1选中的Tag
        int itemID = boss1.getItemID();
        // Both tab branches use the same table: "yearId" reads mYearIdList, "classId"
        // mClassIdList, "RoleId" mRoleIdList, and "TeacherYearId", "TeacherClassId", "postId",
        // "virtualId" and "studentId" their own lists. Tags outside it, like "" on approver rows,
        // leave the flag unchanged.
        if(mCurrentItemLeftOrRight==1){
            //年级学生
            if (TextUtils.equals(dataKeyTag, "yearId")) {
                // Example: a row with id 7 tagged "yearId" and mYearIdList [3, 7] is ticked; with
                // [3] it is unticked.
                if(hasIdInList(mYearIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }else{
                    boss1.setItemIsSelector(false);
                }
            }
            //班级学生
            else if (TextUtils.equals(dataKeyTag, "classId")) {
                if(hasIdInList(mClassIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //角色大类ID
            else if (TextUtils.equals(dataKeyTag, "RoleId")) {
                if(hasIdInList(mRoleIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //年级老师ID selected
            else if (TextUtils.equals(dataKeyTag, "TeacherYearId")) {
                if(hasIdInList(mTeacherYearIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //班级老师ID
            else if (TextUtils.equals(dataKeyTag, "TeacherClassId")) {
                if(hasIdInList(mTeacherClassIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //职务ID
            else if (TextUtils.equals(dataKeyTag, "postId")) {
                if(hasIdInList(mPostIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //虚拟群组ID
            else if (TextUtils.equals(dataKeyTag, "virtualId")) {
                if(hasIdInList(mVirtualIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //学生ID
            else  if (TextUtils.equals(dataKeyTag, "studentId")) {
                if(hasIdInList(mStudentIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
        }
        else if(mCurrentItemLeftOrRight==0){
            //年级老师
            if (TextUtils.equals(dataKeyTag, "yearId")) {
                if(hasIdInList(mYearIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }else{
                    boss1.setItemIsSelector(false);
                }
            }
            //班级老师
            else if (TextUtils.equals(dataKeyTag, "classId")) {
                if(hasIdInList(mClassIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //角色大类ID
            else if (TextUtils.equals(dataKeyTag, "RoleId")) {
                if(hasIdInList(mRoleIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //年级老师ID selected
            else if (TextUtils.equals(dataKeyTag, "TeacherYearId")) {
                if(hasIdInList(mTeacherYearIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //班级老师ID
            else if (TextUtils.equals(dataKeyTag, "TeacherClassId")) {
                if(hasIdInList(mTeacherClassIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //职务ID
            else if (TextUtils.equals(dataKeyTag, "postId")) {
                if(hasIdInList(mPostIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //虚拟群组ID
            else if (TextUtils.equals(dataKeyTag, "virtualId")) {
                if(hasIdInList(mVirtualIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
            //学生ID
            else  if (TextUtils.equals(dataKeyTag, "studentId")) {
                if(hasIdInList(mStudentIdList,itemID)){
                    boss1.setItemIsSelector(true);
                }
                else{
                    boss1.setItemIsSelector(false);
                }
            }
        }

    }
    /**
     * Item1 tag设置二
     *
     */
    private void Item1SetTag2(ReceiverNewBeanToal2.ReceiverNewBeanItem1 boss1,String dataKeyTag) {
        //设置Item1选中的Tag
        int itemID = boss1.getItemID();
        // Keys here are the server's groupName values, not id tags: "persons" and "studentId" read
        // mStudentIdList, "class" both class lists, "year"/"grade" both grade lists. Example:
        // "class" with id 7 and mTeacherClassIdList [7] ticks the entry on either tab. "All…"
        // names leave the flag unchanged.
        if(TextUtils.equals("persons",dataKeyTag)){
            if(hasIdInList(mStudentIdList,itemID)){
                boss1.setItemIsSelector(true);
            }
            else{
                boss1.setItemIsSelector(false);
            }

        }
        else if (TextUtils.equals("class",dataKeyTag)){
            // Either class list ticks the entry, so a class picked on one tab also shows ticked on
            // the other.
            if(hasIdInList(mClassIdList,itemID)||
                    hasIdInList(mTeacherClassIdList,itemID)){
                boss1.setItemIsSelector(true);
            }
            else{
                boss1.setItemIsSelector(false);
            }

        }
        else if (TextUtils.equals("year",dataKeyTag)||
                TextUtils.equals("grade",dataKeyTag)){
            if(hasIdInList(mYearIdList,itemID)||
                    hasIdInList(mTeacherYearIdList,itemID)){
                boss1.setItemIsSelector(true);
            }
            else{
                boss1.setItemIsSelector(false);
            }
        }
        else if (TextUtils.equals("post",dataKeyTag)){
            if(hasIdInList(mPostIdList,itemID)){
                boss1.setItemIsSelector(true);
            }
            else{
                boss1.setItemIsSelector(false);
            }
        }
        else if (TextUtils.equals("virtual",dataKeyTag)){
            if(hasIdInList(mVirtualIdList,itemID)){
                boss1.setItemIsSelector(true);
            }
            else{
                boss1.setItemIsSelector(false);
            }
        }
        else if (TextUtils.equals("role",dataKeyTag)){
            if(hasIdInList(mRoleIdList,itemID)){
                boss1.setItemIsSelector(true);
            }
            else{
                boss1.setItemIsSelector(false);
            }

        }
        else if (TextUtils.equals("studentId",dataKeyTag)){

            // The "studentId" key also sets the entry's id tag to "studentId" before checking
            // mStudentIdList.
            boss1.setItemIDTag("studentId");
            if(hasIdInList(mStudentIdList,itemID)){
                boss1.setItemIsSelector(true);
            }
            else{
                boss1.setItemIsSelector(false);
            }

        }

    }
    /**
     * Item2 tag设置
     *
     */
    private void Item2SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 boss2) {
        //设置Item2选中的Tag
        int itemID = boss2.getItemID();
        // On either tab a person is ticked exactly when its id is in mStudentIdList; a tab value
        // other than 0 or 1 leaves the flag unchanged.
        if(mCurrentItemLeftOrRight==1){
            if (hasIdInList(mStudentIdList,itemID)) {
                    boss2.setItemIsSelector(true);
            }
            else{
                boss2.setItemIsSelector(false);
            }
        }
        else if(mCurrentItemLeftOrRight==0){
            if (hasIdInList(mStudentIdList,itemID)) {

                boss2.setItemIsSelector(true);

            }
            else{
                boss2.setItemIsSelector(false);
            }
        }
    }
}
