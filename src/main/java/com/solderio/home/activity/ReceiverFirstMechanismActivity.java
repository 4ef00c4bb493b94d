/*
 * Lets the user pick message receivers from a server-supplied tree of groups and people, starting
 * from ID lists passed in the launching Intent and returning the edited lists through setResult.
 * Requests go out through ApiClient with one of several AppHandler instances. Each reply is turned
 * by a Zero* builder into ReceiverNewBeanToal and ReceiverNewBeanToal2 trees whose selection flags
 * are seeded from those ID lists. An updataAdapter* method then wraps the trees in typed rows (0,
 * 1 and 2 for group, subgroup and person; 4 and 5 for flat headers and entries) for the
 * RecyclerView. Row taps flip flags, keep the ID lists and the All* markers in step, and let
 * setParentSelector recompute the rows above. mCurrentBtn (0 after kindergarten(), 1 after
 * genus()) and mCurrentItemLeftOrRight (left or right sub-list) decide which request is sent, how
 * class and year entries are tagged, and which lists supply head counts; Complete counts, prunes
 * and encodes the result.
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
import android.os.Message;
import cn.trinea.android.common.util.ToastUtils;
import com.solderio.home.adapter.ApproveContactGroupItem0New;
import com.solderio.home.adapter.ApproveContactGroupItem1New;
import com.solderio.home.adapter.ApproveContactGroupItem42New;
import com.solderio.home.adapter.ApproveContactGroupItem4New;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.bean.MessageChoosePeopleBean;
import com.solderio.home.api.Debug;
import android.app.Activity;
import cn.trinea.android.common.util.StringUtils;
import com.solderio.home.tools.RemoveDataUtil;

/**
 * Registers itself as the item-child click listener on every ApproveContactGroupAdapterNew it
 * creates, so every checkbox tap in the list, whichever builder produced the rows, arrives at
 * onItemChildClick.
 */
public class ReceiverFirstMechanismActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener{

    /**
     * Belongs to this instance of the screen. initHandler assigns it, and that must happen before
     * any request that passes it in.
     */
    private Handler handler;

    /**
     * Search box; pressing the keyboard's search action runs search(), which looks for a person
     * row whose name equals the trimmed text exactly.
     */
    @InjectView(R.id.et_search)
    public EditText et_search;//搜索

    /**
     * Container made visible in onCreate on every start; nothing else in this class hides it
     * again.
     */
    @InjectView(R.id.audit_but_ll)
    public LinearLayout audit_but_ll;
    /**
     * Row with the left and right sub-list buttons. It is hidden for roles 11, 13, 14, 15 and 16,
     * for roles 8 and 9 when the stored classIds preference is empty, and by genus() when the
     * organisation type is 2, in which case genus() loads the right sub-list directly without
     * offering the buttons.
     */
    @InjectView(R.id.item_2_ll)
    public LinearLayout item_2_ll;

    @InjectView(R.id.approval_people_pull)
    public RecyclerView approval_people_pull;

    /**
     * Tab label whose colours kindergarten() and genus() swap with audit_upper_genus_tv to show
     * whether mCurrentBtn is 0 or 1.
     */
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
    /**
     * Left sub-list button. In tab 0 its text is the teacher label from the title reply; in tab 1
     * leftClick, rightClick and genus() write fixed text over it, which is why kindergarten()
     * requests the title again.
     */
    @InjectView(R.id.audit_left_tv)
    public TextView audit_left_tv;
    /**
     * Right sub-list button; takes the student label from the title reply in tab 0 and fixed text
     * in tab 1, restored the same way as audit_left_tv.
     */
    @InjectView(R.id.audit_right_tv)
    public TextView audit_right_tv;

    private int documentId;
    /**
     * Taken from the getUserStr extra. When true, Complete adds a userStrList entry holding the
     * same id|name strings as mPeoplestrings, that is, the individually chosen people left after
     * group members have been pruned.
     */
    private boolean getUserStr;
    private Map<String, ArrayList<String>> groupData;
    private AppHandler handlerFile;
    /**
     * Receives AppendSubOrgOrKindPerson replies for tab 1; a bean reply is rebuilt by ZeroDateOrg
     * and shown with updataAdapter1.
     */
    private AppHandler handlerOrg;
    /**
     * Receives the extra request that iniView sends when the sub-list row is visible. Only the
     * class and year lists of the reply are kept; they supply userNum head counts in
     * addSelectorStudentNum for the left sub-list.
     */
    private AppHandler handlerStudentZero;
    /**
     * Receives GetMessageChoosePeopleTitle replies, which arrive as a JSON string rather than a
     * bean, and writes the teacher and student labels onto the two sub-list buttons.
     */
    private AppHandler handlerTitle;
    /**
     * Taken from the isAllPeople extra. When true, the flag pass at the end of ZeroDate keeps the
     * role group (tag mUsers) selected and marks every role that has people selected, without
     * consulting mRoleIdList.
     */
    private boolean isAdminAll;
    private boolean isCancleAdminAll;
    private boolean isSearch;
    /**
     * Trimmed text of the last search() call.
     */
    private String keyContent;
    private HashMap<Integer, HashMap<Integer, Boolean>> mAdminChildSelected;
    private AppendSubOrgOrKindPersonBean mAppendSubOrgOrKindPersonBean;
    private List<ReceiverNewBean.DataBean.AppendUserListBean> mAppendUserList;
    private List<ReceiverNewStudentBean.DataBean.AppendUserListBean> mAppendUserListStudent;
    private ApproveContactGroupAdapterNew mApproveContactGroupAdapterNew;
    /**
     * Approver group of the last ReceiverNewBean; when null, ZeroDate and
     * ZeroTecherChooseStudentDate build no approver group.
     */
    private ReceiverNewBean.DataBean.ApproverBean mApprover;
    private HashMap<Integer, HashMap<Integer, Boolean>> mClassChildSelected;
    /**
     * Chosen class IDs under the tag classId. Like every list taken from the Intent in
     * decodeIntent, it is null when the extra was not passed; addSelectorData and
     * removeSelectorData then leave it as it is.
     */
    private ArrayList<Integer> mClassIdList;
    private List<ReceiverNewBean.DataBean.ClassUserlistBean> mClassUserlist;
    private List<ReceiverNewBean.ClassYearlistBean> mClassYearlist;
    private List<ReceiverNewBean.DataBean.ClasslistBean> mClasslist;
    private List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> mClassuserlistStudent;
    private Context mContext;
    /**
     * Group labels for the tree built by ZeroStudentDate; each group there is built only when its
     * label is non-null and non-empty.
     */
    private ReceiverNewStudentBean.DataBean.DicBean mDic;
    private List<ReceiverNewStudentBean.DataBean.GlylistBean> mGlylistStudent;
    private HashMap<Integer, HashMap<Integer, Boolean>> mPostChildSelected;
    private ArrayList<Integer> mPostIdList;
    private List<ReceiverNewBean.DataBean.PostlistBean> mPostlist;
    private ReceiverNewBean mReceiverNewBean;
    /**
     * Three-level trees (group, subgroup, person) rendered as rows of types 0, 1 and 2. Each Zero*
     * builder replaces this list, so after a reload the flags come only from the ID lists, not
     * from the rows shown before.
     */
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    /**
     * Two-level trees (header and entries) rendered as rows of types 4 and 5; they hold the
     * appended-user lists and the other flat lists.
     */
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    private ReceiverNewStudentBean mReceiverNewStudentBean;
    /**
     * Chosen role IDs under the tag RoleId; matched against UsersBean.getRoleId both when ZeroDate
     * builds role subgroups and when deleteSelectorUserId prunes people.
     */
    private ArrayList<Integer> mRoleIdList;
    /**
     * Group labels from the last ReceiverNewBean; ZeroDate and ZeroTecherChooseStudentDate build a
     * group only when its label here is non-empty.
     */
    private ReceiverNewBean.DataBean.ShownamesBean mShownames;
    /**
     * Chosen individual people under the tag studentId, whatever their role. Every person row
     * takes its flag from this list through Item2SetTag, and Complete removes from it the people
     * already covered by a chosen group.
     */
    private ArrayList<Integer> mStudentIdList;
    /**
     * Class IDs chosen under the tag TeacherClassId, which the builders give to classes while
     * mCurrentItemLeftOrRight is 0.
     */
    private ArrayList<Integer> mTeacherClassIdList;
    /**
     * Year IDs chosen under the tag TeacherYearId, the left-sub-list counterpart of mYearIdList.
     */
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
     * Loading dialog created in onCreate; every handler dismisses it after any message, success or
     * not.
     */
    private DialogFragment progressDialog;
    /**
     * Count of distinct individually chosen people, as text, computed in Complete before group
     * members are pruned.
     */
    private String mStudentIdListNum = "";
    /**
     * Whole-group markers AllClass, AllGrade, AllRole, AllVirtual and AllDuty. decodeIntent
     * replaces this list with the AllGroupNames extra, so the empty list created here does not
     * survive onCreate.
     */
    private ArrayList<String> AllGroupNames = new ArrayList<>();
    /**
     * Collects mStudentIdList in Complete before pruning; its size after
     * RemoveDataUtil.removeDuplicate becomes mStudentIdListNum.
     */
    private ArrayList<Integer> mStudentIdNumList = new ArrayList<>();
    /**
     * 0 or 1 for the left or right sub-list. It selects the request argument, whether class and
     * year entries are tagged Teacher*Id or classId and yearId, which lists addSelectorStudentNum
     * reads, and whether updataAdapterStudent fills any rows.
     */
    private int mCurrentItemLeftOrRight = 0;
    /**
     * 0 after kindergarten(), 1 after genus(); leftClick and rightClick keep it and choose their
     * request from it. removeSelectorData drops role IDs only while it is 0.
     */
    private int mCurrentBtn = 0;
    /**
     * Top-level rows given to the current adapter. The updataAdapter* methods build a new list,
     * while the tab and sub-list methods clear this one in place so the old rows disappear while a
     * reply is pending.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    /**
     * Class list from handlerStudentZero; addSelectorStudentNum sums its userNum values for chosen
     * class IDs when the left sub-list is active.
     */
    private List<ReceiverNewBean.DataBean.ClasslistBean> mStudentZeroClasslist = new ArrayList<>();
    /**
     * Year list from handlerStudentZero, used the same way for chosen year IDs.
     */
    private List<ReceiverNewBean.DataBean.YearlistBean> mStudentZeroYearlist = new ArrayList<>();
    /**
     * Encoded group choices such as year|4,9, rebuilt by encodeReceiver inside Complete.
     */
    private ArrayList<String> consultGroupList = new ArrayList<>();
    /**
     * Person ID to display name, filled by every builder as it creates person entries and not
     * cleared anywhere in this class, so names from earlier loads stay available.
     * encodeSelectedStrList reads names from it; a later put for the same ID replaces the name.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap<>();
    /**
     * Rows matched by the last non-empty search().
     */
    private ArrayList<MultiItemEntity> resSerch = new ArrayList<>();
    /**
     * id|name strings of the individually chosen people, set in Complete after pruning.
     */
    private ArrayList<String> mPeoplestrings = new ArrayList<>();
    /**
     * Sum of userNum over chosen year and class IDs, computed by addSelectorStudent inside
     * Complete.
     */
    private int mStudentNum = 0;
    /**
     * Recent-recipient entries of the last AppendSubOrgOrKindPerson reply, read by ZeroDateOrg.
     */
    private List<AppendSubOrgOrKindPersonBean.DataBean.AppendUserListBean> mAppendSubOrgOrKindAppendUserList = new ArrayList<>();
    /**
     * Per-kindergarten role and user lists of the same reply; each entry becomes a type-0 group in
     * ZeroDateOrg.
     */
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

    /**
     * Sets up the screen and sends the first two requests: the left sub-list of tab 0 to handler
     * and the sub-list labels to handlerTitle. With mCurrentBtn and mCurrentItemLeftOrRight still
     * 0, the first data reply is built by ZeroDate and shown by updataAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_mechanism);
        // Binds the @InjectView fields; iniView and everything after it use those views, so
        // injection comes first.
        ButterKnife.inject(this);
        // Set before any AppHandler is built, because each handler is constructed with mContext
        // and uses it for its toasts.
        mContext = this;

        // Builds handlerFile, which toasts on either result and finishes the screen on success.
        initFileHandler();
        User user = mConfig.getUser();
        user.getOrgType();
        user.getRoleId();

        // Handlers are built before iniView, because iniView may already send a request to
        // handlerStudentZero, and before the requests at the end of this method. decodeIntent runs
        // in the same pass, so the ID lists are filled before any reply is turned into rows seeded
        // from them.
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
            // With the sub-list row shown, a second AppendUserForMessageNew request (argument 1)
            // goes to handlerStudentZero; its class and year lists later provide head counts for
            // the left sub-list in Complete.
            item_2_ll.setVisibility(View.VISIBLE);
            ApiClient.AppendUserForMessageNew(mAppContext, handlerStudentZero, 1,0);//集合学生数据
        }else {
            // With the row hidden no handlerStudentZero request is sent, so mStudentZeroClasslist
            // and mStudentZeroYearlist stay empty and head counts for the left sub-list add
            // nothing.
            item_2_ll.setVisibility(View.GONE);
        }
        // Runs search() only for IME_ACTION_SEARCH; returning true for every action also consumes
        // the other editor actions, such as done or next.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    search();
                }
                return true;
            }
        });
    }

    /**
     * Narrows the list to a person row whose name equals the search text. A non-empty query swaps
     * in a new adapter over resSerch while res is left as it is, so a later empty query restores
     * the full list from res.
     */
    private void search() {
        //获取键盘的serach就隐藏键盘
        keyContent = et_search.getText().toString().trim();
        // Hides the keyboard through the decor view's window token; getSystemService may return
        // null, hence the check.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        // Set on every search and not reset anywhere in this class.
        isSearch = true;
        // An empty query, including one that was only spaces before trim(), takes the else branch
        // and restores the adapter over res.
        if (!TextUtils.equals("",keyContent)){
            // Echoes the query as a toast before the scan.
            ToastUitl.showLong(keyContent);
            // Becomes 1 when resSerch already holds a row with the searched name.
            int duplicate = 0;
            // Expands every group first; the scan below inspects only type-2 rows that are present
            // in res at that moment.
            mApproveContactGroupAdapterNew.expandAll();
            // A fresh result list per search, so matches never mix with an earlier query.
            resSerch = new ArrayList<>();
            if (res!=null&&res.size()>0) {
                for (int i = 0; i <res.size(); i++) {
                    // Only person rows (type 2) are searched; group, subgroup and flat rows (types
                    // 0, 1, 4 and 5) are passed over.
                    switch (res.get(i).getItemType()) {
                        case 2:
                            ApproveContactGroupItem2New item_2 = (ApproveContactGroupItem2New) res.get(i);
                            String itemName = item_2.mReceiverNewBeanItem2.getItemName();
                            // An equality test, not a substring test, and case-sensitive:
                            // searching Li matches a row named Li but not Lin or li.
                            if (itemName != null && TextUtils.equals(itemName,""+keyContent)) {

                                // Every row added has a name equal to keyContent, so once one is
                                // in resSerch each later match counts as a duplicate. The result
                                // is at most one row: with two people named Li in different
                                // classes, only the first in res order is shown.
                                if (resSerch!=null&&resSerch.size()>0) {
                                    duplicate=0;
                                    for (int j = 0; j <resSerch.size(); j++) {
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
                // No person row matched; the adapter and the rows on screen stay as they were.
                if (resSerch.size()<=0){
                    ToastUitl.showLong("暂无搜索信息");
                }else {
                    // The result gets its own adapter with this activity as listener; the row
                    // objects come from res, so a tap here changes the same beans the full list
                    // shows.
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
                // res is null or empty, for example right after a tab switch cleared it and before
                // the reply arrived.
                ToastUitl.showLong("暂无搜索信息");
            }
        }else {
            // Empty query: a new adapter over res undoes an earlier filtered view.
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
        // These new lists are replaced at once by the extras. getIntegerArrayListExtra and
        // getStringArrayListExtra return null for a missing key, so each field is null unless the
        // caller passed it.
        mYearIdList = new ArrayList<>();
        mClassIdList = new ArrayList<>();
        mPostIdList = new ArrayList<>();
        mVirtualIdList = new ArrayList<>();
        mStudentIdList = new ArrayList<>();
        mTeacherClassIdList = new ArrayList<>();
        mTeacherYearIdList = new ArrayList<>();
        AllGroupNames = new ArrayList<>();
        Intent intent = getIntent();
        // Each key here matches the key Complete writes into the result bundle for the same list.
        mClassIdList = intent.getIntegerArrayListExtra("classId");//班级
        mYearIdList = intent.getIntegerArrayListExtra("yearId");//年级
        mPostIdList = intent.getIntegerArrayListExtra("postId");//岗位
        mVirtualIdList = intent.getIntegerArrayListExtra("virtualId");//虚拟
        mStudentIdList = intent.getIntegerArrayListExtra("studentId");//学生
        mTeacherClassIdList = intent.getIntegerArrayListExtra("TeacherClassId");//教师班级
        mTeacherYearIdList = intent.getIntegerArrayListExtra("TeacherYearId");//教师年级
        mRoleIdList = intent.getIntegerArrayListExtra("RoleId");//教师角色
        AllGroupNames = intent.getStringArrayListExtra("AllGroupNames");
        // Defaults to false when the extra is absent.
        getUserStr = intent.getBooleanExtra("getUserStr", false);
        // Read from the isAllPeople key; only the role-group pass at the end of ZeroDate consults
        // it.
        isAdminAll = intent.getBooleanExtra("isAllPeople", false);
        documentId = intent.getIntExtra("documentId", 0);
    }

    //返回键
    public void back() {
        // Closes the screen without setResult, so the caller receives RESULT_CANCELED and none of
        // the choices made here.
        this.finish();
    }

    /**
     * Shows the left sub-list (mCurrentItemLeftOrRight 0) of whichever tab is active; mCurrentBtn
     * keeps its value. Tab 0 reloads through handler with argument 2, tab 1 through handlerOrg
     * with argument 0.
     */
    public void leftClick() {
            if(mCurrentBtn==0){
                mCurrentBtn =0;
                mCurrentItemLeftOrRight = 0;
            // Empties the rows in place and notifies, so stale rows disappear while the new reply
            // is pending.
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
            // With mCurrentItemLeftOrRight now 0, a ReceiverNewBean reply is built by ZeroDate and
            // shown by updataAdapter.
            ApiClient.AppendUserForMessageNew(mAppContext, handler, 2,0);
        }else if(mCurrentBtn==1){
                mCurrentBtn =1;
                mCurrentItemLeftOrRight = 0;
                // Tab 1 has no title request, so the labels are fixed text here.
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
                // The reply is rebuilt by ZeroDateOrg and shown with updataAdapter1.
                ApiClient.AppendSubOrgOrKindPerson(mAppContext, handlerOrg,0);
            }
        ToastUitl.showLong("数据加载中...");
    }

    /**
     * Mirror of leftClick for the right sub-list: mCurrentItemLeftOrRight becomes 1, and tab 0
     * requests argument 1 through handler while tab 1 requests argument 1 through handlerOrg.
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
            // A ReceiverNewBean reply is built by ZeroTecherChooseStudentDate because the value is
            // now 1; a ReceiverNewStudentBean reply instead resets the value to 0 and is built by
            // ZeroStudentDate.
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
            // Same handler and builder as the left sub-list of tab 1; the value 1 only changes how
            // class and year entries are tagged in ZeroDateOrg.
            ApiClient.AppendSubOrgOrKindPerson(mAppContext, handlerOrg,1);
        }
        ToastUitl.showLong("数据加载中...");
    }
    /**
     * 幼儿园被点击
     */
    public void kindergarten() {
        // Switches to tab 0 and its left sub-list, then reloads both the labels and the rows.
        ToastUitl.showLong("数据加载中...");
        mCurrentBtn =0;
        mCurrentItemLeftOrRight = 0;
        // genus(), leftClick and rightClick in tab 1 overwrite the sub-list labels with fixed
        // text, so the title is fetched again to restore them.
        ApiClient.GetMessageChoosePeopleTitle(mAppContext, handlerTitle);
        // Clears the rows in place so the previous tab's tree is not visible while the reply is
        // pending.
        if (res!=null) {
            res.clear();
        }
        if (mApproveContactGroupAdapterNew != null) {
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }
        // Same request as in onCreate: argument 2 to handler, built by ZeroDate since both state
        // fields are now 0.
        ApiClient.AppendUserForMessageNew(mAppContext, handler, 2,0);

        // roles 11, 13, 14, 15, 16, and 8 or 9 without classes, hide the second item
        if (mUser.getRoleId()!=11&&mUser.getRoleId()!=13
                &&mUser.getRoleId()!=14&&mUser.getRoleId()!=15
                &&mUser.getRoleId()!=16
                &&(mUser.getRoleId()!=8||!PreferencesUtils.getString(mContext,"classIds").isEmpty())
                &&(mUser.getRoleId()!=9||!PreferencesUtils.getString(mContext,"classIds").isEmpty())) {
            // The left-button highlight is applied only when the sub-list row is visible.
            item_2_ll.setVisibility(View.VISIBLE);
            audit_left_tv.setTextColor(Color.WHITE);
            audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on_2));
            audit_right_tv.setTextColor(getResources().getColor(R.color.black333));
            audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_cut));
        }else {
            item_2_ll.setVisibility(View.GONE);
        }

        // Highlights this tab and dims the other.
        audit_kindergarten_tv.setBackgroundColor(getResources().getColor(R.color.login_divider));
        audit_kindergarten_tv.setTextColor(getResources().getColor(R.color.white));

        audit_upper_genus_tv.setBackgroundColor(getResources().getColor(R.color.white));
        audit_upper_genus_tv.setTextColor(getResources().getColor(R.color.login_divider));
    }

    /**
     * 上属机构被点击
     */
    public void genus() {
        // Switches to tab 1. The user's organisation type decides whether both sub-lists are
        // offered and which one loads.
        ToastUitl.showLong("数据加载中...");
        //清除数据
        mCurrentBtn =1;
        // Starts from the left sub-list; the type-2 case below changes it to the right one.
        mCurrentItemLeftOrRight = 0;
        if (res!=null) {
            res.clear();
        }
        if (mApproveContactGroupAdapterNew != null) {
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }
        // Type 1 shows the sub-list row and loads the left list; type 2 hides the row and loads
        // the right list. Any other type sends no request, so the cleared list stays empty.
        int orgType = mUser.getOrgType();
        switch (orgType){
            case 1:
                item_2_ll.setVisibility(View.VISIBLE);
                ApiClient.AppendSubOrgOrKindPerson(mAppContext, handlerOrg,0);
                break;
            case 2:
                item_2_ll.setVisibility(View.GONE);
                // Recorded as the right sub-list, so tagging in ZeroDateOrg matches the argument
                // sent.
                mCurrentItemLeftOrRight = 1;
                ApiClient.AppendSubOrgOrKindPerson(mAppContext, handlerOrg,1);
                break;
        }
        audit_left_tv.setTextColor(Color.WHITE);
        audit_left_tv.setBackground(getResources().getDrawable(R.drawable.shape_bt_left_on_2));
        audit_right_tv.setTextColor(getResources().getColor(R.color.black333));
        audit_right_tv.setBackground(getResources().getDrawable(R.drawable.shape_cut));
        // Fixed labels for tab 1; kindergarten() fetches the title again to replace them.
        audit_left_tv.setText("二级机构");
        audit_right_tv.setText("下属园");

        // Dims the tab-0 label and highlights this one.
        audit_kindergarten_tv.setBackgroundColor(getResources().getColor(R.color.white));
        audit_kindergarten_tv.setTextColor(getResources().getColor(R.color.login_divider));

        audit_upper_genus_tv.setBackgroundColor(getResources().getColor(R.color.login_divider));
        audit_upper_genus_tv.setTextColor(getResources().getColor(R.color.white));
    }



    /**
     * Builds the four reply handlers used for row data. Each switches on msg.what: the value the
     * code marks as success carries the payload, the other value shows get_data_fail, and any
     * other code is ignored; every handler then dismisses progressDialog and passes the message on
     * to AppHandler.
     */
    private void initHandler(){
        handlerOrg = new AppHandler(mContext){
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Only a reply of the expected bean class is used; any other object is
                    // ignored, though the dialog is still dismissed.
                    case 269484032://成功
                        if (msg.obj instanceof AppendSubOrgOrKindPersonBean) {
                            // Kept in fields, because ZeroDateOrg takes no arguments and reads
                            // them from there.
                            mAppendSubOrgOrKindPersonBean = (AppendSubOrgOrKindPersonBean) msg.obj;
                            AppendSubOrgOrKindPersonBean.DataBean data = mAppendSubOrgOrKindPersonBean.getData();
                            // Either list may be null; ZeroDateOrg checks both before reading.
                            mAppendSubOrgOrKindAppendUserList = data.getAppendUserList();
                            mAppendSubOrgOrKindUserList = data.getKindUserList();

                            // The tree is built before updataAdapter1 wraps it in rows; the other
                            // order would show the previous tree.
                            ZeroDateOrg();
                             updataAdapter1();
                        }
                        break;
                    // Failure code: a toast only, the current rows stay.
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                // Dismissed after every message, whatever its code.
                dismissDialog(progressDialog);
                // Hands the message on to AppHandler's own dispatchMessage after this screen has
                // handled it.
                super.dispatchMessage(msg);
            }
        };

        // Keeps only the class and year lists of its reply; no rows are built from it.
        handlerStudentZero = new AppHandler(mContext){
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://成功
                        if (msg.obj instanceof ReceiverNewBean) {
                            ReceiverNewBean rnb = (ReceiverNewBean) msg.obj;
                            ReceiverNewBean.DataBean data = rnb.getData();
                            // May be null if the reply has no list; addSelectorStudentNum checks
                            // for null before reading.
                            mStudentZeroClasslist = data.getClasslist();
                            mStudentZeroYearlist = data.getYearlist();
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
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
                    case 269484032://成功
                        // This reply carries a JSON string, not a bean, so it is parsed here with
                        // JsonUtil; a null bean or null data leaves the labels unchanged.
                        String str = msg.obj.toString();
                        MessageChoosePeopleBean messageBean = JsonUtil.json2Bean(str, MessageChoosePeopleBean.class);
                        if (messageBean != null) {
                            MessageChoosePeopleBean.DataBean data = messageBean.getData();
                            if (data != null) {
                                String student = data.getStudent();
                                String teacher = data.getTeacher();
                                // String concatenation turns a null label into the text null
                                // rather than throwing.
                                audit_left_tv.setText(""+teacher);
                                audit_right_tv.setText(""+student);
                            }
                        }
                        break;

                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                dismissDialog(progressDialog);
                super.dispatchMessage(msg);
            }
        };

        // Main data handler. What it builds depends on the class of the reply and on mCurrentBtn
        // and mCurrentItemLeftOrRight at the moment the reply arrives, not when the request was
        // sent.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://成功
                        if (msg.obj instanceof ReceiverNewBean) {
                            // Every list is copied into fields first, because the Zero* builders,
                            // addSelectorStudentNum and deleteSelectorUserId read them from there.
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
                            mToalBean = new ArrayList<>();
                            // Tab 0 shows its tree with updataAdapter, which hides the approver
                            // group and keeps subgroups without people; tab 1 uses ZeroDate with
                            // updataAdapter1, which shows the approver group and drops those
                            // subgroups.
                            if(mCurrentBtn == 0){
                                if(mCurrentItemLeftOrRight == 0){
                                    ZeroDate();
                                }else if(mCurrentItemLeftOrRight==1){
                                    // The right sub-list of tab 0 uses the builder that tags
                                    // classes and years with classId and yearId.
                                    ZeroTecherChooseStudentDate();
                                }
                                updataAdapter();
                            }else if(mCurrentBtn==1){
                                ZeroDate();
                                updataAdapter1();
                            }
                        }
                        //加载学生数据
                        else if(msg.obj instanceof ReceiverNewStudentBean){
                            // A student-bean reply; its lists feed ZeroStudentDate and, for class
                            // IDs, deleteSelectorUserId.
                            mReceiverNewStudentBean = (ReceiverNewStudentBean) msg.obj;
                            ReceiverNewStudentBean.DataBean data = mReceiverNewStudentBean.getData();
                            mAppendUserListStudent = data.getAppendUserList();
                            mClassuserlistStudent = data.getClassuserlist();
                            mGlylistStudent = data.getGlylist();
                            mYzlist = data.getYzlist();
                            mDic = data.getDic();
                            mToalStudentBean = new ArrayList<>();

                            // Forced to 0 before building, because ZeroStudentDate tags appended
                            // classes and years by this value and updataAdapterStudent fills rows
                            // only when it is 0.
                            mCurrentItemLeftOrRight = 0;//0学生菜单  1老师菜单
                            ZeroStudentDate();
                            updataAdapterStudent();

                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                dismissDialog(progressDialog);
                super.dispatchMessage(msg);
            }
        };
    }



    //班级分层级
    private void updataAdapterStudent(){
        // Rows for the student tree. Flat headers become type-4 rows with type-5 entries, placed
        // before the three-level groups, which become type-0 rows over type-1 subgroups over
        // type-2 people. A value of mCurrentItemLeftOrRight other than 0 yields an adapter with no
        // rows.
        res =new ArrayList<>();
        //学生
        if(mCurrentItemLeftOrRight == 0){ //0学生菜单  1老师菜单
            if(mReceiverNewBeanToals2 !=null&&mReceiverNewBeanToals2.size()>0){
                for(int i = 0; i < mReceiverNewBeanToals2.size(); i++){
                    ReceiverNewBeanToal2 receiverNewBeanToalTemp = mReceiverNewBeanToals2.get(i);
                    ApproveContactGroupItem4New acgin = new ApproveContactGroupItem4New(receiverNewBeanToalTemp);


                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> itemListNin = receiverNewBeanToalTemp.getReceiverNewBeanItem1List();
                    // Each flat entry is added as a type-5 child of its header row.
                    if(itemListNin!=null && itemListNin.size()>0){
                        for(int j=0;j<itemListNin.size(); j++){
                            ReceiverNewBeanToal2.ReceiverNewBeanItem1 saf = itemListNin.get(j);
                            acgin.addSubItem(new ApproveContactGroupItem42New(saf));
                        }
                    }
                    res.add(acgin);
                }
            }

            //班级或年级
            if(mReceiverNewBeanToals !=null&&mReceiverNewBeanToals.size()>0){
                for(int i = 0; i < mReceiverNewBeanToals.size(); i++){
                    ReceiverNewBeanToal receiverNewBeanToalTemp = mReceiverNewBeanToals.get(i);
                    ApproveContactGroupItem0New acgin = new ApproveContactGroupItem0New(receiverNewBeanToalTemp);


                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> itemListNin = receiverNewBeanToalTemp.getReceiverNewBeanItem1List();
                    if(itemListNin!=null && itemListNin.size()>0){
                        for(int j=0;j<itemListNin.size(); j++){
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 saf = itemListNin.get(j);
                            ApproveContactGroupItem1New acgin1 = new ApproveContactGroupItem1New(saf);
                            //分组
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> itemListNin1 = saf.getReceiverNewBeanItem2List();
                            // A subgroup row is added only when it has people; a class with an
                            // empty or null user list is left out of the list entirely.
                            if(itemListNin1!=null && itemListNin1.size()>0){
                                for(int z=0;z<itemListNin1.size(); z++){
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = itemListNin1.get(z);
                                    acgin1.addSubItem(new ApproveContactGroupItem2New(mReceiverNewBeanItem2));

                                }
                                acgin.addSubItem(acgin1);
                            }
                        }
                    }
                    res.add(acgin);
                }
            }
        }
        // A new adapter replaces the old one on every rebuild, with this activity registered again
        // as listener; the layout manager is replaced as well.
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(layoutManager);
    }

    /**
     * Builds the trees for a ReceiverNewStudentBean reply from mDic labels: up to three flat
     * groups (appended users, the Yz list, the Gly list) in mReceiverNewBeanToals2 and one
     * class-user group in mReceiverNewBeanToals, then sets their flags. Every person entry's name
     * goes into consultPeoleMap; appended entries that are not persons do not.
     */
    private void ZeroStudentDate() {
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();
        // The appended group is built only when mDic gives it a non-empty label; otherwise its
        // entries are not shown at all.
        if (mDic.getAppendUserList() != null && !TextUtils.equals("", mDic.getAppendUserList())) {
            ReceiverNewBeanToal2 b2 = new ReceiverNewBeanToal2();
            b2.setItemName(mDic.getAppendUserList());
            b2.setItemIsSelector(false);
            b2.setItemExpand(true);
            b2.setAvatarImg("");
            // ID -1 and an empty idTag make the header-level add and remove calls in
            // onItemChildClick match no list.
            b2.setItemID(-1);
            b2.setItemIDTag("");
            b2.setItemParent0Tag("mAppendUserListStudent");
            if (mAppendUserListStudent != null && mAppendUserListStudent.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list = new ArrayList<>();
                for (int i = 0; i < mAppendUserListStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.AppendUserListBean appendUserListBean = mAppendUserListStudent.get(i);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    item1.setAvatarImg("" + appendUserListBean.getAvatarImg());
                    item1.setItemName(appendUserListBean.getName());
                    item1.setItemID(appendUserListBean.getId());
                    String groupName = appendUserListBean.getGroupName();
                    // The tag picks the ID list an entry toggles: persons go to studentId, classes
                    // and years to the Teacher* or plain lists by sub-list, post and virtual to
                    // their own lists.
                    if (TextUtils.equals("persons", groupName)) {
                        item1.setItemIDTag("studentId");
                        consultPeoleMap.put(appendUserListBean.getId(), appendUserListBean.getName());
                    } else {
                        if (TextUtils.equals("class", groupName)) {
                            // This builder runs only after the handler has set
                            // mCurrentItemLeftOrRight to 0, so classes here get TeacherClassId and
                            // years TeacherYearId.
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
                        }
                    }
                    // role always ends as RoleId; any group name not handled above still has no
                    // tag and falls back to studentId.
                    if (TextUtils.equals("role", groupName)) {
                        item1.setItemIDTag("RoleId");
                    } else if (TextUtils.isEmpty(item1.getItemIDTag())) {
                        item1.setItemIDTag("studentId");
                    }
                    // Seeds the entry's flag from the ID lists by the raw group name.
                    Item1SetTag2(item1, groupName);
                    item1.setItemExpand(true);
                    item1.setItemParent0Tag("mAppendUserListStudent");
                    list.add(item1);
                }
                b2.setReceiverNewBeanItem1List(list);
            } else {
                b2.setReceiverNewBeanItem1List(new ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1>());
            }
            // Added after its entries are attached, as the first flat group.
            mReceiverNewBeanToals2.add(b2);
        }

//YZ
        if (mDic.getYzlist() != null && !TextUtils.equals("", mDic.getYzlist())) {
            ReceiverNewBeanToal2 b3 = new ReceiverNewBeanToal2();
            b3.setItemName(mDic.getYzlist());
            b3.setItemTag("mYzlist");
            b3.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mYzlist != null && mYzlist.size() > 0) {
                for (int i = 0; i < mYzlist.size(); i++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.YzlistBean yzlistBean = mYzlist.get(i);
                    item1.setItemID(yzlistBean.getId());
                    item1.setItemIDTag("studentId");
                    item1.setItemName(yzlistBean.getName());
                    item1.setAvatarImg(yzlistBean.getAvatarImg() + "");
                    item1.setItemTag("mYzlist" + i);
                    consultPeoleMap.put(yzlistBean.getId(), yzlistBean.getName());
                    list.add(item1);
                }
            }
            b3.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals2.add(b3);
        }

//管理员
        if (mDic.getGlylist() != null && !TextUtils.equals("", mDic.getGlylist())) {
            ReceiverNewBeanToal2 b4 = new ReceiverNewBeanToal2();
            b4.setItemName(mDic.getGlylist());
            b4.setItemTag("mGlylistStudent");
            b4.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mGlylistStudent != null && mGlylistStudent.size() > 0) {
                for (int i = 0; i < mGlylistStudent.size(); i++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.GlylistBean glylistBean = mGlylistStudent.get(i);
                    item1.setItemID(glylistBean.getId());
                    item1.setItemIDTag("studentId");
                    item1.setItemName(glylistBean.getName());
                    item1.setAvatarImg(glylistBean.getAvatarImg());
                    item1.setItemTag("mGlylistStudent" + i);
                    list.add(item1);
                    consultPeoleMap.put(glylistBean.getId(), glylistBean.getName());
                }
            }
            b4.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals2.add(b4);
        }
//通讯录
        if (mDic.getClassuserlist() != null && !TextUtils.equals("", mDic.getClassuserlist())) {
            ReceiverNewBeanToal b0 = new ReceiverNewBeanToal();
            b0.setItemName(mDic.getClassuserlist());
            b0.setItemTag("mClassuserlistStudent");
            b0.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();
            if (mClassuserlistStudent != null && mClassuserlistStudent.size() > 0) {
                for (int i = 0; i < mClassuserlistStudent.size(); i++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 item = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean userLi = mClassuserlistStudent.get(i);
                    item.setItemID(userLi.getId());
                    item.setItemIDTag("TeacherClassId");
                    item.setItemName(userLi.getName());
                    item.setAvatarImg("");
                    item.setItemTag("mClassuserlistStudent@" + i);

                    List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = userLi.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list0 = new ArrayList<>();
                    if (userList != null && userList.size() > 0) {
                        for (int j = 0; j < userList.size(); j++) {
                            ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean userListBean = userList.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            item2.setItemName(userListBean.getName());
                            item2.setItemID(userListBean.getId());
                            item2.setAvatarImg(userListBean.getAvatarImg());
                            item2.setItemIDTag("studentId");
                            // Registers the person's name for encodeSelectedStrList.
                            consultPeoleMap.put(userListBean.getId(), userListBean.getName());
                            list0.add(item2);
                        }
                    }
                    item.setReceiverNewBeanItem2List(list0);
                    list.add(item);
                }
            }
            b0.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(b0);
        }

        //给集合标记
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal b0 = mReceiverNewBeanToals.get(i);
                b0.setItemExpand(true);
                b0.setAvatarImg("");
                b0.setItemIsSelector(true);
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = b0.getReceiverNewBeanItem1List();

                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = list.get(j);
                        item1.setItemExpand(true);
                        item1.setAvatarImg("");
                        // Tags take the form group tag, @, index, and for people a second @ and
                        // index.
                        item1.setItemTag(b0.getItemTag() + "@" + j);
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = item1.getReceiverNewBeanItem2List();

                        // Looks the class up in the list named by its idTag, here
                        // mTeacherClassIdList.
                        Item1SetTag(item1, item1.getItemIDTag());

                        // A class already chosen as a whole marks all its people selected; these
                        // are flags only, mStudentIdList is not changed.
                        if (item1.isItemIsSelector()) {
                            if (list2 != null && list2.size() > 0) {
                                item1.setItemIsSelector(true);
                                for (int k = 0; k < list2.size(); k++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = list2.get(k);
                                    item2.setItemExpand(true);
                                    item2.setItemIsSelector(true);

                                    item2.setItemTag(b0.getItemTag() + "@" + j + "@" + k);
                                }
                            }
                        } else {
                            b0.setItemIsSelector(false);
                            if (list2 != null && list2.size() > 0) {
                                item1.setItemIsSelector(true);
                                for (int k = 0; k < list2.size(); k++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = list2.get(k);
                                    item2.setItemExpand(true);
                                    Item2SetTag(item2);
                                    if (!item2.isItemIsSelector()) {
                                        item1.setItemIsSelector(false);
                                        b0.setItemIsSelector(false);
                                    }
                                    item2.setItemTag(b0.getItemTag() + "@" + j + "@" + k);
                                }
                            }
                        }
                    }
                } else {
                    // A group without classes is shown unselected.
                    b0.setItemIsSelector(false);
                }
            }
        }

        // Every flat-group header and entry is set unselected here, after the building above, and
        // entry tags are rewritten as header tag, @, index.
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 b0 = mReceiverNewBeanToals2.get(i);
                b0.setItemExpand(true);
                b0.setAvatarImg("");
                b0.setItemIsSelector(false);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list = b0.getReceiverNewBeanItem1List();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = list.get(j);
                        item1.setItemExpand(true);
                        item1.setItemIsSelector(false);
                        item1.setItemTag(b0.getItemTag() + "@" + j);
                    }
                }
            }
        }
    }

    /**
     * 选择学生的数据填充
     */
    private void ZeroTecherChooseStudentDate() {

        // Builds the trees for a ReceiverNewBean reply on the right sub-list of tab 0: the
        // appended group, the approver group, and year, class and class-user groups, without the
        // role check that ZeroDate applies and without role, virtual or post groups. It then sets
        // every flag from the ID lists.
        mReceiverNewBeanToals = new ArrayList<>();

        mReceiverNewBeanToals2 = new ArrayList<>();
        //(追加LIST)
        if (mShownames.getAppendUserList() != null && !TextUtils.equals(mShownames.getAppendUserList(), "")) {
            ReceiverNewBeanToal2 mReceiverNewBeanToal2 = new ReceiverNewBeanToal2();
            mReceiverNewBeanToal2.setItemName(mShownames.getAppendUserList());
            mReceiverNewBeanToal2.setItemIsSelector(false);
            mReceiverNewBeanToal2.setItemExpand(true);
            mReceiverNewBeanToal2.setAvatarImg("");
            mReceiverNewBeanToal2.setItemID(-1);
            mReceiverNewBeanToal2.setItemIDTag("");
            mReceiverNewBeanToal2.setItemParent0Tag("mAppendUserList");

            if (mAppendUserList != null && mAppendUserList.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList();
                for (int childrenIndex = 0; childrenIndex < mAppendUserList.size(); childrenIndex++) {

                    ReceiverNewBean.DataBean.AppendUserListBean childrenBean = mAppendUserList.get(childrenIndex);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setAvatarImg("" + childrenBean.getAvatarImg());
                    mReceiverNewBeanItem1.setItemName(childrenBean.getName());
                    mReceiverNewBeanItem1.setItemID(childrenBean.getId());

                    String key = childrenBean.getGroupName();
                    if (TextUtils.equals("persons", key)) {
                        mReceiverNewBeanItem1.setItemIDTag("studentId");//数字ID
                        consultPeoleMap.put(childrenBean.getId(), childrenBean.getName());
                    } else if (TextUtils.equals("class", key)) {
                        if (mCurrentItemLeftOrRight == 0)
                            mReceiverNewBeanItem1.setItemIDTag("TeacherClassId");
                        else if (mCurrentItemLeftOrRight == 1)
                            mReceiverNewBeanItem1.setItemIDTag("classId");
                    } else if (TextUtils.equals("year", key) || TextUtils.equals("grade", key)) {
                        if (mCurrentItemLeftOrRight == 0)
                            mReceiverNewBeanItem1.setItemIDTag("TeacherYearId");
                        else if (mCurrentItemLeftOrRight == 1)
                            mReceiverNewBeanItem1.setItemIDTag("yearId");
                    } else if (TextUtils.equals("post", key)) {
                        mReceiverNewBeanItem1.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", key)) {
                        mReceiverNewBeanItem1.setItemIDTag("virtualId");
                    } else if (TextUtils.equals("role", key)) {//角色
                        mReceiverNewBeanItem1.setItemIDTag("RoleId");
                    } else if (TextUtils.equals("AllClass", key)) {
                        mReceiverNewBeanItem1.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGrade", key)) {
                        mReceiverNewBeanItem1.setItemIDTag("mYearlist");
                    } else if (TextUtils.equals("AllDuty", key)) {
                        mReceiverNewBeanItem1.setItemIDTag("mPostlist");
                    } else if (TextUtils.equals("AllVirtual", key)) {
                        mReceiverNewBeanItem1.setItemIDTag("mVirtuallist");
                    } else if (TextUtils.equals("AllRole", key)) {  //所有老师
                        mReceiverNewBeanItem1.setItemIDTag("mUsers");
                    } else
                        mReceiverNewBeanItem1.setItemIDTag("studentId");


                    // Seeds this entry's flag from its raw group name, not from the tag just set.
                    Item1SetTag2(mReceiverNewBeanItem1, key);

                    mReceiverNewBeanItem1.setItemExpand(true);
                    mReceiverNewBeanItem1.setItemParent0Tag("mAppendUserList");
                    mReceiverNewBeanItem1s.add(mReceiverNewBeanItem1);
                }
                mReceiverNewBeanToal2.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            } else
                mReceiverNewBeanToal2.setReceiverNewBeanItem1List(new ArrayList());

            // Added as a flat group even when it has no entries.
            mReceiverNewBeanToals2.add(mReceiverNewBeanToal2);
        }


        //(审批人)
        if (mApprover != null) {

            //得到最高的一个BEAN = 》设置相关一级目录内容
            ReceiverNewBeanToal receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemIDTag("");
            receiverNewBeanToal.setItemParent0Tag("mApprover");
            receiverNewBeanToal.setItemTag("mApprover");
            receiverNewBeanToal.setItemIsSelector(false);//默认全都不选中
            receiverNewBeanToal.setItemExpand(true);//默认目录展开
            receiverNewBeanToal.setItemName("" + mApprover.getGroupName() + "");

            if (mApprover.getGroupList() != null && mApprover.getGroupList().size() > 0) {

                //得到Item1项目的startBean
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanToal2Item1Beans = new ArrayList<>();
                for (int classListIndex = 0; classListIndex < mApprover.getGroupList().size(); classListIndex++) {

                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanToal2Item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewBean.DataBean.ApproverBean.GroupListBean receiverNewBeanItem11 = mApprover.getGroupList().get(classListIndex);

                    receiverNewBeanToal2Item1.setAvatarImg("");
                    receiverNewBeanToal2Item1.setItemName("" + receiverNewBeanItem11.getName());
                    receiverNewBeanToal2Item1.setItemExpand(true);//默认目录展开
                    receiverNewBeanToal2Item1.setItemIsSelector(false);
                    receiverNewBeanToal2Item1.setItemID(-1);
                    receiverNewBeanToal2Item1.setItemTag("mApprover" + classListIndex);
                    receiverNewBeanToal2Item1.setItemIDTag("");

                    //再次得到每一个childrenList的集合
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanToal2Item2s = new ArrayList<>();

                    List<ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean> TeaUsers = receiverNewBeanItem11.getTeaUser();

                    if (TeaUsers != null && TeaUsers.size() > 0) {
                        for (int index = 0; index < TeaUsers.size(); index++) {

                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanToal2Item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean item = TeaUsers.get(index);

                            receiverNewBeanToal2Item2.setItemID(item.getUserId());
                            receiverNewBeanToal2Item2.setItemName("" + item.getName());
                            receiverNewBeanToal2Item2.setAvatarImg("" + item.getAvatarImg());
                            receiverNewBeanToal2Item2.setItemIDTag("studentId");
                            // This tag is replaced in the final pass by the group@subgroup@person
                            // form.
                            receiverNewBeanToal2Item2.setItemTag("mApprover" + classListIndex + index);
                            receiverNewBeanToal2Item2.setItemIsSelector(false);
                            receiverNewBeanToal2Item2.setItemExpand(true);//默认目录展开
                            receiverNewBeanToal2Item2s.add(receiverNewBeanToal2Item2);
                            // Approvers are registered by user ID for encodeSelectedStrList.
                            consultPeoleMap.put(item.getUserId(), item.getName());

                        }
                    }
                    receiverNewBeanToal2Item1.setReceiverNewBeanItem2List(receiverNewBeanToal2Item2s);
                    receiverNewBeanToal2Item1Beans.add(receiverNewBeanToal2Item1);
                }
                receiverNewBeanToal.setReceiverNewBeanItem1List(receiverNewBeanToal2Item1Beans);
            }

            mReceiverNewBeanToals.add(receiverNewBeanToal);
        }


        //(班级——年级)二层数据
        mClassYearlist = new ArrayList<>();

        //获取年级ID
        ArrayList<Integer> yearIdBeans = new ArrayList<>();
        if (mClasslist != null && mClasslist.size() > 0) {
            for (int classListIndex = 0; classListIndex < mClasslist.size(); classListIndex++) {

                ArrayList<ReceiverNewBean.ClassYearlistBean.ClassesList> classesLists = new ArrayList();
                ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(classListIndex);
                // Runs for every class, including those whose grade was already seen, so every
                // class bean starts unselected.
                classlistBean.setSelector(false);
                int yearId = classlistBean.getGradeId();
                String gradeName = classlistBean.getGradeName();

                // A grade seen before is skipped; all its classes were collected when it first
                // appeared.
                if (!yearIdBeans.contains(yearId)) {
                    yearIdBeans.add(yearId);
                } else {
                    continue;
                }

                ReceiverNewBean.ClassYearlistBean yearlistBean = new ReceiverNewBean.ClassYearlistBean();
                yearlistBean.setGradeId(yearId);
                yearlistBean.setGradeName(gradeName);

                Debug.e("gradeName", gradeName);

                yearlistBean.setSelector(false);//是否选中标记赋值

                classesLists.clear();
                // Collects every class of this grade by scanning the whole class list again.
                for (int dataBeanIndex = 0; dataBeanIndex < mClasslist.size(); dataBeanIndex++) {

                    ReceiverNewBean.DataBean.ClasslistBean classlistBean1 = mClasslist.get(dataBeanIndex);
                    int year = classlistBean1.getGradeId();
                    if (year == yearId) {
                        ReceiverNewBean.ClassYearlistBean.ClassesList classesList = new ReceiverNewBean.ClassYearlistBean.ClassesList();
                        classesList.setId(mClasslist.get(dataBeanIndex).getId());
                        classesList.setName(mClasslist.get(dataBeanIndex).getName());
                        classesList.setSelector(false);
                        classesLists.add(classesList);
                    }
                }
                yearlistBean.setClasessList(classesLists);
                mClassYearlist.add(yearlistBean);
            }
        }


        // Year group, built when its label is non-empty; years become subgroups and their users
        // the people.
        if (mShownames.getYearlist() != null && !TextUtils.equals(mShownames.getYearlist(), "")) {

            //得到最高的一个BEAN = 》设置相关一级目录内容
            ReceiverNewBeanToal receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemName("" + mShownames.getYearlist() + "");
            receiverNewBeanToal.setItemTag("mYearlist");
            receiverNewBeanToal.setItemIDTag("");

            //得到Item1项目的startBean
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanToal2Item1Beans = new ArrayList<>();

            if (mYearlist != null && mYearlist.size() > 0) {
                for (int classListIndex = 0; classListIndex < mYearlist.size(); classListIndex++) {

                    ReceiverNewBean.DataBean.YearlistBean receiverNewBeanItem11 = mYearlist.get(classListIndex);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanToal2Item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    receiverNewBeanToal2Item1.setItemName(receiverNewBeanItem11.getName());
                    receiverNewBeanToal2Item1.setItemID(receiverNewBeanItem11.getId());//在子类中为真实的ID

                    if (mCurrentItemLeftOrRight == 0)
                        receiverNewBeanToal2Item1.setItemIDTag("TeacherYearId");//TAG
                    else if (mCurrentItemLeftOrRight == 1)
                        receiverNewBeanToal2Item1.setItemIDTag("yearId");//TAG


                    List<ReceiverNewBean.DataBean.UserListBean> userList = receiverNewBeanItem11.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanToal2Item2s = new ArrayList<>();

                    if (userList != null && userList.size() > 0) {
                        for (int index = 0; index < userList.size(); index++) {

                            ReceiverNewBean.DataBean.UserListBean item = userList.get(index);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanToal2Item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();

                            receiverNewBeanToal2Item2.setItemName(item.getName());
                            receiverNewBeanToal2Item2.setItemID(item.getId());//在子类中为真实的ID
                            receiverNewBeanToal2Item2.setAvatarImg(item.getAvatarImg());
                            receiverNewBeanToal2Item2.setItemIDTag("studentId");//TAG
                            // Registers each user's name for encodeSelectedStrList.
                            consultPeoleMap.put(item.getId(), item.getName());
                            receiverNewBeanToal2Item2s.add(receiverNewBeanToal2Item2);
                        }
                    }
                    receiverNewBeanToal2Item1.setReceiverNewBeanItem2List(receiverNewBeanToal2Item2s);
                    receiverNewBeanToal2Item1Beans.add(receiverNewBeanToal2Item1);
                }
            }

            receiverNewBeanToal.setReceiverNewBeanItem1List(receiverNewBeanToal2Item1Beans);
            mReceiverNewBeanToals.add(receiverNewBeanToal);
        }


        // Class group, the same shape as the year group.
        if (mShownames.getClasslist() != null && !TextUtils.equals(mShownames.getClasslist(), "")) {

            //得到最高的一个BEAN = 》设置相关一级目录内容
            ReceiverNewBeanToal receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemName("" + mShownames.getClasslist() + "");
            receiverNewBeanToal.setItemTag("mClasslist");
            receiverNewBeanToal.setItemIDTag("");

            //得到Item1项目的startBean
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanToal2Item1Beans = new ArrayList<>();

            if (mClasslist != null && mClasslist.size() > 0) {
                for (int classListIndex = 0; classListIndex < mClasslist.size(); classListIndex++) {

                    ReceiverNewBean.DataBean.ClasslistBean receiverNewBeanItem11 = mClasslist.get(classListIndex);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanToal2Item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    receiverNewBeanToal2Item1.setItemName(receiverNewBeanItem11.getName());
                    receiverNewBeanToal2Item1.setItemID(receiverNewBeanItem11.getId());//在子类中为真实的ID

                    if (mCurrentItemLeftOrRight == 0)
                        receiverNewBeanToal2Item1.setItemIDTag("TeacherClassId");//TAG
                    else if (mCurrentItemLeftOrRight == 1)
                        receiverNewBeanToal2Item1.setItemIDTag("classId");//TAG


                    List<ReceiverNewBean.DataBean.UserListBean> userList = receiverNewBeanItem11.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanToal2Item2s = new ArrayList<>();

                    if (userList != null && userList.size() > 0) {
                        for (int index = 0; index < userList.size(); index++) {

                            ReceiverNewBean.DataBean.UserListBean item = userList.get(index);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanToal2Item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();

                            receiverNewBeanToal2Item2.setItemName(item.getName());
                            receiverNewBeanToal2Item2.setItemID(item.getId());//在子类中为真实的ID
                            receiverNewBeanToal2Item2.setAvatarImg(item.getAvatarImg());
                            receiverNewBeanToal2Item2.setItemIDTag("studentId");//TAG
                            consultPeoleMap.put(item.getId(), item.getName());
                            receiverNewBeanToal2Item2s.add(receiverNewBeanToal2Item2);
                        }
                    }
                    receiverNewBeanToal2Item1.setReceiverNewBeanItem2List(receiverNewBeanToal2Item2s);
                    receiverNewBeanToal2Item1Beans.add(receiverNewBeanToal2Item1);
                }
            }
            receiverNewBeanToal.setReceiverNewBeanItem1List(receiverNewBeanToal2Item1Beans);
            mReceiverNewBeanToals.add(receiverNewBeanToal);
        }


        // Class-user group. Its header gets no idTag, and its people are keyed by getUserId rather
        // than getId.
        if (mShownames.getClassuserlist() != null && !TextUtils.equals(mShownames.getClassuserlist(), "")) {

            //得到最高的一个BEAN = 》设置相关一级目录内容
            ReceiverNewBeanToal receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemName("" + mShownames.getClassuserlist() + "");
            receiverNewBeanToal.setItemTag("mClassUserlist");

            //得到Item1项目的startBean
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanToal2Item1Beans = new ArrayList<>();

            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int classListIndex = 0; classListIndex < mClassUserlist.size(); classListIndex++) {

                    ReceiverNewBean.DataBean.ClassUserlistBean receiverNewBeanItem11 = mClassUserlist.get(classListIndex);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanToal2Item1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    receiverNewBeanToal2Item1.setItemName(receiverNewBeanItem11.getName());
                    receiverNewBeanToal2Item1.setItemID(receiverNewBeanItem11.getId());//在子类中为真实的ID

                    if (mCurrentItemLeftOrRight == 0)
                        receiverNewBeanToal2Item1.setItemIDTag("TeacherClassId");//TAG
                    else if (mCurrentItemLeftOrRight == 1)
                        receiverNewBeanToal2Item1.setItemIDTag("classId");//TAG


                    List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = receiverNewBeanItem11.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanToal2Item2s = new ArrayList<>();


                    if (userList != null && userList.size() > 0) {
                        for (int index = 0; index < userList.size(); index++) {

                            ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean item = userList.get(index);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanToal2Item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();

                            // Prefers the true name and falls back to the plain name when the true
                            // name is null.
                            receiverNewBeanToal2Item2.setItemName((item.getTrueName() == null ? item.getName() : item.getTrueName()));
                            receiverNewBeanToal2Item2.setItemID(item.getUserId());//在子类中为真实的ID
                            receiverNewBeanToal2Item2.setAvatarImg(item.getAvatarImg());
                            receiverNewBeanToal2Item2.setItemIDTag("studentId");//TAG
                            consultPeoleMap.put(item.getUserId(), (item.getTrueName() == null ? item.getName() : item.getTrueName()));
                            receiverNewBeanToal2Item2s.add(receiverNewBeanToal2Item2);
                        }
                    }
                    receiverNewBeanToal2Item1.setReceiverNewBeanItem2List(receiverNewBeanToal2Item2s);
                    receiverNewBeanToal2Item1Beans.add(receiverNewBeanToal2Item1);
                }
            }
            receiverNewBeanToal.setReceiverNewBeanItem1List(receiverNewBeanToal2Item1Beans);
            mReceiverNewBeanToals.add(receiverNewBeanToal);
        }

        // Sets the flags of every three-level group. A group starts selected; a subgroup already
        // in its ID list selects all its people, otherwise it is selected only when it has people
        // and all are in mStudentIdList, and any unselected subgroup clears its group.
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int index = 0; index < mReceiverNewBeanToals.size(); index++) {

                ReceiverNewBeanToal parentItem = mReceiverNewBeanToals.get(index);
                parentItem.setItemExpand(true);//默认目录展开
                parentItem.setAvatarImg("");
                parentItem.setItemIsSelector(true);
                //如果为全选老师项目单独处理
                if (TextUtils.equals("mUsers", parentItem.getItemTag()) && isAdminAll) {
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = parentItem.getReceiverNewBeanItem1List();
                    if (item1List != null && item1List.size() > 0) {
                        for (int item1Index = 0; item1Index < item1List.size(); item1Index++) {

                            ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = item1List.get(item1Index);
                            item1.setItemExpand(true);//默认目录展开
                            item1.setAvatarImg("");
                            item1.setItemTag(parentItem.getItemTag() + "@" + item1Index);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = item1.getReceiverNewBeanItem2List();
                            if (item2List != null && item2List.size() > 0) {
                                item1.setItemIsSelector(true);
                                for (int item2Index = 0; item2Index < item2List.size(); item2Index++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = item2List.get(item2Index);
                                    item2.setItemExpand(true);//默认目录展开
                                    Item2SetTag(item2);
                                    item2.setItemTag(parentItem.getItemTag() + "@" + item1Index + "@" + item2Index);
                                }
                            }
                        }
                    }
                } else {
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> item1List = parentItem.getReceiverNewBeanItem1List();
                    if (item1List != null && item1List.size() > 0) {
                        for (int item1Index = 0; item1Index < item1List.size(); item1Index++) {

                            ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = item1List.get(item1Index);
                            item1.setItemExpand(true);//默认目录展开
                            item1.setAvatarImg("");
                            item1.setItemTag(parentItem.getItemTag() + "@" + item1Index);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> item2List = item1.getReceiverNewBeanItem2List();

                            //设置 ITEM1 项目TAG
                            Item1SetTag(item1, item1.getItemIDTag());
                            // The subgroup is already in its ID list: all its people are flagged
                            // selected without changing mStudentIdList.
                            if (item1.isItemIsSelector()) {
                                if (item2List != null && item2List.size() > 0) {
                                    item1.setItemIsSelector(true);
                                    for (int item2Index = 0; item2Index < item2List.size(); item2Index++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = item2List.get(item2Index);
                                        item2.setItemExpand(true);//默认目录展开
                                        item2.setItemIsSelector(true);
                                        item2.setItemTag(parentItem.getItemTag() + "@" + item1Index + "@" + item2Index);
                                    }
                                }

                            } else {
                                // From here this group can no longer end selected.
                                parentItem.setItemIsSelector(false);

                                if (item2List != null && item2List.size() > 0) {
                                    item1.setItemIsSelector(true);
                                    for (int item2Index = 0; item2Index < item2List.size(); item2Index++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = item2List.get(item2Index);
                                        item2.setItemExpand(true);//默认目录展开
                                        Item2SetTag(item2);
                                        if (!item2.isItemIsSelector()) {
                                            item1.setItemIsSelector(false);//一级全选无
                                            parentItem.setItemIsSelector(false);
                                        }
                                        item2.setItemTag(parentItem.getItemTag() + "@" + item1Index + "@" + item2Index);
                                    }
                                }
                            }
                        }
                    } else
                        parentItem.setItemIsSelector(false);

                }
            }
        }
    }

    /**
     * Builds the trees for an AppendSubOrgOrKindPerson reply in tab 1: one flat recent-recipient
     * group, present even when empty, and one three-level group per kindergarten listing roles and
     * their users. Flags are then set the same way as in ZeroDate.
     */
    private void ZeroDateOrg() {
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();

        /*近期选择过的收件人*/
        ReceiverNewBeanToal2 mReceiverNewBeanToal20 = new ReceiverNewBeanToal2();
        // Fixed label; this group does not depend on any label from the reply.
        mReceiverNewBeanToal20.setItemName("近期选择过的收件人");

        mReceiverNewBeanToal20.setItemIsSelector(false);
        mReceiverNewBeanToal20.setItemExpand(true);
        mReceiverNewBeanToal20.setAvatarImg("");//头像
        mReceiverNewBeanToal20.setItemID(-1);
        mReceiverNewBeanToal20.setItemIDTag("");
        mReceiverNewBeanToal20.setItemParent0Tag("mAppendSubOrgUserList");
        if (mAppendSubOrgOrKindAppendUserList != null && mAppendSubOrgOrKindAppendUserList.size() > 0) {
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
            for (int i = 0; i < mAppendSubOrgOrKindAppendUserList.size(); i++) {
                AppendSubOrgOrKindPersonBean.DataBean.AppendUserListBean mAppendUserListBean = mAppendSubOrgOrKindAppendUserList.get(i);
                ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanToal21 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                mReceiverNewBeanToal21.setAvatarImg(mAppendUserListBean.getAvatarImg() + "");//头像
                mReceiverNewBeanToal21.setItemName(mAppendUserListBean.getName());
                // The kindergarten ID and type are stored on the entry alongside its name and ID.
                mReceiverNewBeanToal21.setKindId(mAppendUserListBean.getKindId());
                mReceiverNewBeanToal21.setType(mAppendUserListBean.getType());
                mReceiverNewBeanToal21.setItemID(mAppendUserListBean.getId());
                String groupName = mAppendUserListBean.getGroupName();
                // Same group-name mapping as ZeroDate plus two cases, kind to kindId and org to
                // orgId; those two tags, like the All* list names, match no branch of
                // addSelectorData or removeSelectorData.
                if (TextUtils.equals("persons", groupName)) {//个人
                    mReceiverNewBeanToal21.setItemIDTag("studentId");
                    consultPeoleMap.put(mAppendUserListBean.getId(), mAppendUserListBean.getName());
                } else if (TextUtils.equals("class", groupName)) {//班级
                    if (mCurrentItemLeftOrRight == 0) {
                        mReceiverNewBeanToal21.setItemIDTag("TeacherClassId");
                    } else if (mCurrentItemLeftOrRight == 1) {
                        mReceiverNewBeanToal21.setItemIDTag("classId");
                    }
                } else if (TextUtils.equals("year", groupName) || TextUtils.equals("grade", groupName)) {//年级
                    if (mCurrentItemLeftOrRight == 0) {
                        mReceiverNewBeanToal21.setItemIDTag("TeacherYearId");
                    } else if (mCurrentItemLeftOrRight == 1) {
                        mReceiverNewBeanToal21.setItemIDTag("yearId");
                    }
                } else if (TextUtils.equals("post", groupName)) {//职务
                    mReceiverNewBeanToal21.setItemIDTag("postId");
                } else if (TextUtils.equals("virtual", groupName)) {//虚拟机构
                    mReceiverNewBeanToal21.setItemIDTag("virtualId");
                } else if (TextUtils.equals("role", groupName)) {//角色
                    mReceiverNewBeanToal21.setItemIDTag("RoleId");
                } else if (TextUtils.equals("kind", groupName)) {//园区
                    mReceiverNewBeanToal21.setItemIDTag("kindId");
                } else if (TextUtils.equals("org", groupName)) {//机构
                    mReceiverNewBeanToal21.setItemIDTag("orgId");
                } else if (TextUtils.equals("AllClass", groupName)) {//全部班级
                    mReceiverNewBeanToal21.setItemIDTag("mClasslist");
                } else if (TextUtils.equals("AllGrade", groupName)) {//全部年级
                    mReceiverNewBeanToal21.setItemIDTag("mYearlist");
                } else if (TextUtils.equals("AllDuty", groupName)) {//全部职务
                    mReceiverNewBeanToal21.setItemIDTag("mPostlist");
                } else if (TextUtils.equals("AllVirtual", groupName)) {//全部虚拟机构
                    mReceiverNewBeanToal21.setItemIDTag("mVirtuallist");
                } else if (TextUtils.equals("AllRole", groupName)) {//全部角色
                    mReceiverNewBeanToal21.setItemIDTag("mUsers");
                } else {
                    mReceiverNewBeanToal21.setItemIDTag("studentId");
                }
                // Item1SetTag2 has no case for kind, org or the All* names, so those entries keep
                // the flag they were created with.
                Item1SetTag2(mReceiverNewBeanToal21, groupName);//给子分组2设置Tag=标记
                mReceiverNewBeanToal21.setItemExpand(true);
                mReceiverNewBeanToal21.setItemParent0Tag("mAppendSubOrgUserList");
                mReceiverNewBeanItem1s.add(mReceiverNewBeanToal21);
            }
            mReceiverNewBeanToal20.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
        } else {
            mReceiverNewBeanToal20.setReceiverNewBeanItem1List(new ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1>());
        }
        // Added even when the reply has no recent recipients, so this header is always the first
        // row.
        mReceiverNewBeanToals2.add(mReceiverNewBeanToal20);

        if (mAppendSubOrgOrKindUserList != null && mAppendSubOrgOrKindUserList.size() > 0) {
            for (int i = 0; i < mAppendSubOrgOrKindUserList.size(); i++) {
                AppendSubOrgOrKindPersonBean.DataBean.KindUserListBean mKindUserListBean = mAppendSubOrgOrKindUserList.get(i);
                List<AppendSubOrgOrKindPersonBean.DataBean.KindUserListBean.UserRoleListBean> userRoleList = mKindUserListBean.getUserRoleList();/*角色*/
                ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
                mReceiverNewBeanToal.setItemName(mKindUserListBean.getKindergartenName());
                // Every kindergarten group shares the tag mKindergartenlist, which neither marker
                // helper recognises.
                mReceiverNewBeanToal.setItemTag("mKindergartenlist");
                mReceiverNewBeanToal.setItemID(mKindUserListBean.getKindergartenId());
                mReceiverNewBeanToal.setItemIDTag("kindergartenId");
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItemList = new ArrayList<>();
                if (userRoleList != null && userRoleList.size() > 0) {/*角色*/
                    for (int j = 0; j < userRoleList.size(); j++) {
                        AppendSubOrgOrKindPersonBean.DataBean.KindUserListBean.UserRoleListBean mUserRoleListBean = userRoleList.get(j);
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        mReceiverNewBeanItem1.setItemName(mUserRoleListBean.getRoleName());
                        mReceiverNewBeanItem1.setItemID(mUserRoleListBean.getRoleId());//角色ID
                        // The lower-case roleId tag matches no branch of Item1SetTag,
                        // addSelectorData or removeSelectorData, so role rows here keep their
                        // built flag and toggling them changes no ID list.
                        mReceiverNewBeanItem1.setItemIDTag("roleId");
                        List<AppendSubOrgOrKindPersonBean.DataBean.KindUserListBean.UserRoleListBean.UserListBean> UserListBeans2 = mUserRoleListBean.getUserList();/*人*/
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = new ArrayList<>();
                        if (UserListBeans2 != null && UserListBeans2.size() > 0) {/*人*/
                            for (int k = 0; k < UserListBeans2.size(); k++) {
                                AppendSubOrgOrKindPersonBean.DataBean.KindUserListBean.UserRoleListBean.UserListBean mUserListBean = UserListBeans2.get(k);
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 tempAddressBean02 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                tempAddressBean02.setItemName(mUserListBean.getName() + "");
                                tempAddressBean02.setItemID(mUserListBean.getId());
                                tempAddressBean02.setAvatarImg(mUserListBean.getAvatarImg());//头像
                                // People are tagged studentId, so their rows read and write
                                // mStudentIdList.
                                tempAddressBean02.setItemIDTag("studentId");
                                consultPeoleMap.put(mUserListBean.getId(), mUserListBean.getName());
                                mReceiverNewBeanItem2List.add(tempAddressBean02);
                            }
                        }
                        mReceiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2List);
                        mReceiverNewBeanItemList.add(mReceiverNewBeanItem1);
                    }
                }
                mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItemList);
                mReceiverNewBeanToals.add(mReceiverNewBeanToal);
            }
        }

        /*所有选择状态都要自动判断的*/
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal mAbroadLinked = mReceiverNewBeanToals.get(i);
                mAbroadLinked.setItemExpand(true);
                mAbroadLinked.setAvatarImg("");//头像
                mAbroadLinked.setItemIsSelector(true);
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItemList = mAbroadLinked.getReceiverNewBeanItem1List();//1级分组
                if (mReceiverNewBeanItemList != null && mReceiverNewBeanItemList.size() > 0) {
                    for (int j = 0; j < mReceiverNewBeanItemList.size(); j++) {
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mReceiverNewBeanItemList.get(j);
                        mReceiverNewBeanItem1.setItemExpand(true);
                        mReceiverNewBeanItem1.setAvatarImg("");//头像
                        // String plus char plus int concatenates left to right, so '@' is appended
                        // as a character and the tag reads mKindergartenlist@0, not a numeric sum.
                        mReceiverNewBeanItem1.setItemTag(mAbroadLinked.getItemTag() + '@' + j);//记录分组位置(index)
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();//2级子项
                        Item1SetTag(mReceiverNewBeanItem1, mReceiverNewBeanItem1.getItemIDTag());//给子分组3设置Tag=标记

                        if (mReceiverNewBeanItem1.isItemIsSelector()) {/*item1已选中: 其下所有子项都设为选中*/
                            if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                for (int k1 = 0; k1 < mReceiverNewBeanItem2List.size(); k1++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = mReceiverNewBeanItem2List.get(k1);
                                    item2.setItemExpand(true);
                                    item2.setItemIsSelector(true);
                                    item2.setItemTag(mAbroadLinked.getItemTag() + '@' + j + '@' + k1);//记录分组位置(index)
                                }
                            }
                        } else {/*item1未选中: 逐个判断子项的选中状态*/

                            // One subgroup not chosen as a whole already clears the kindergarten
                            // group; it may still be cleared again by its people below.
                            mAbroadLinked.setItemIsSelector(false);
                            if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                for (int k = 0; k < mReceiverNewBeanItem2List.size(); k++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = mReceiverNewBeanItem2List.get(k);
                                    item2.setItemExpand(true);
                                    Item2SetTag(item2);//给子分组3设置Tag=标记
                                    if (!item2.isItemIsSelector()) {//只要存在没选择的item2,则取消选择item1
                                        mReceiverNewBeanItem1.setItemIsSelector(false);
                                        mAbroadLinked.setItemIsSelector(false);
                                    }
                                    item2.setItemTag(mAbroadLinked.getItemTag() + '@' + j + '@' + k);//记录分组位置(index)
                                }
                            }
                        }
                    }
                } else {
                    mAbroadLinked.setItemIsSelector(false);
                }
            }
        }
    }

    //对一些多id的数据处理成一个同id的数据
    private void ZeroDate() {//相同id、不同id 用两个大类型存储

        // Builds the trees for a ReceiverNewBean reply: the appended flat group, the approver
        // group, year, class and class-user groups when the user's role allows them, then role,
        // virtual and post groups, each only when mShownames gives a non-empty label. A final pass
        // sets every flag from the ID lists.
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();
        ReceiverNewBeanToal2 receiverNewBeanToal2;
        ReceiverNewBeanToal receiverNewBeanToal;

        //附加人员，同id为一组
        if (mShownames.getAppendUserList() != null && !TextUtils.equals(mShownames.getAppendUserList(), "")) {
            receiverNewBeanToal2 = new ReceiverNewBeanToal2();
            receiverNewBeanToal2.setItemName(mShownames.getAppendUserList());
            receiverNewBeanToal2.setItemIsSelector(false);
            receiverNewBeanToal2.setItemExpand(true);
            receiverNewBeanToal2.setAvatarImg("");
            receiverNewBeanToal2.setItemID(-1);
            receiverNewBeanToal2.setItemIDTag("");
            receiverNewBeanToal2.setItemParent0Tag("mAppendUserList");

            if (mAppendUserList != null && mAppendUserList.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1s2 = new ArrayList<>();
                ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem12;
                for (int i = 0; i < mAppendUserList.size(); i++) {
                    ReceiverNewBean.DataBean.AppendUserListBean appendUserListBean = mAppendUserList.get(i);
                    receiverNewBeanItem12 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    receiverNewBeanItem12.setAvatarImg("" + appendUserListBean.getAvatarImg());
                    receiverNewBeanItem12.setItemName(appendUserListBean.getName());
                    receiverNewBeanItem12.setItemID(appendUserListBean.getId());
                    String groupName = appendUserListBean.getGroupName();
                    // Same mapping as ZeroTecherChooseStudentDate, except that class and year tags
                    // follow mCurrentItemLeftOrRight at build time.
                    if (TextUtils.equals("persons", groupName)) {//人员
                        receiverNewBeanItem12.setItemIDTag("studentId");
                        consultPeoleMap.put(appendUserListBean.getId(), appendUserListBean.getName());
                    } else if (TextUtils.equals("class", groupName)) {//班级
                        if (mCurrentItemLeftOrRight == 0) {
                            receiverNewBeanItem12.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            receiverNewBeanItem12.setItemIDTag("classId");
                        }
                    } else if (TextUtils.equals("year", groupName) || TextUtils.equals("grade", groupName)) {//年级
                        if (mCurrentItemLeftOrRight == 0) {
                            receiverNewBeanItem12.setItemIDTag("TeacherYearId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            receiverNewBeanItem12.setItemIDTag("yearId");
                        }
                    } else if (TextUtils.equals("post", groupName)) {//岗位
                        receiverNewBeanItem12.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", groupName)) {//其他
                        receiverNewBeanItem12.setItemIDTag("virtualId");
                    } else if (TextUtils.equals("role", groupName)) {//角色
                        receiverNewBeanItem12.setItemIDTag("RoleId");
                    } else if (TextUtils.equals("AllClass", groupName)) {//所有班级
                        receiverNewBeanItem12.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGrade", groupName)) {//所有年级
                        receiverNewBeanItem12.setItemIDTag("mYearlist");
                    } else if (TextUtils.equals("AllDuty", groupName)) {//所有岗位
                        receiverNewBeanItem12.setItemIDTag("mPostlist");
                    } else if (TextUtils.equals("AllVirtual", groupName)) {//所有其它
                        receiverNewBeanItem12.setItemIDTag("mVirtuallist");
                    } else if (TextUtils.equals("AllRole", groupName)) {//所有角色
                        receiverNewBeanItem12.setItemIDTag("mUsers");
                    } else {
                        receiverNewBeanItem12.setItemIDTag("studentId");
                    }

                    // Seeds the entry's flag from its raw group name before it joins the header.
                    Item1SetTag2(receiverNewBeanItem12, groupName);
                    receiverNewBeanItem12.setItemExpand(true);
                    receiverNewBeanItem12.setItemParent0Tag("mAppendUserList");
                    mReceiverNewBeanItem1s2.add(receiverNewBeanItem12);
                }
                receiverNewBeanToal2.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s2);
            } else {
                receiverNewBeanToal2.setReceiverNewBeanItem1List(new ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1>());
            }
            mReceiverNewBeanToals2.add(receiverNewBeanToal2);
        }

        //审批者
        if (mApprover != null) {
            receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemIDTag("");
            receiverNewBeanToal.setItemParent0Tag("mApprover");
            receiverNewBeanToal.setItemTag("mApprover");
            receiverNewBeanToal.setItemIsSelector(false);
            receiverNewBeanToal.setItemExpand(true);
            receiverNewBeanToal.setItemName("" + mApprover.getGroupName());
            if (mApprover.getGroupList() != null && mApprover.getGroupList().size() > 0) {
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
                ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = null;
                for (int i = 0; i < mApprover.getGroupList().size(); i++) {
                    receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewBean.DataBean.ApproverBean.GroupListBean groupListBean = mApprover.getGroupList().get(i);
                    receiverNewBeanItem1.setAvatarImg("");
                    receiverNewBeanItem1.setItemName("" + groupListBean.getName());
                    receiverNewBeanItem1.setItemExpand(true);
                    receiverNewBeanItem1.setItemIsSelector(false);
                    receiverNewBeanItem1.setItemID(-1);
                    receiverNewBeanItem1.setItemTag("mApprover" + i);
                    receiverNewBeanItem1.setItemIDTag("");
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = new ArrayList<>();
                    List<ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean> teaUserBeans = groupListBean.getTeaUser();
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = null;
                    if (teaUserBeans != null && teaUserBeans.size() > 0) {
                        for (int j = 0; j < teaUserBeans.size(); j++) {//人员
                            receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();

                            ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean teaUserBean = teaUserBeans.get(j);
                            receiverNewBeanItem2.setItemID(teaUserBean.getUserId());
                            receiverNewBeanItem2.setItemName("" + teaUserBean.getName());
                            receiverNewBeanItem2.setAvatarImg("" + teaUserBean.getAvatarImg());
                            receiverNewBeanItem2.setItemIDTag("studentId");
                            receiverNewBeanItem2.setItemTag("mApprover" + i + j);
                            receiverNewBeanItem2.setItemIsSelector(false);
                            receiverNewBeanItem2.setItemExpand(true);
                            mReceiverNewBeanItem2s.add(receiverNewBeanItem2);
                            consultPeoleMap.put(teaUserBean.getUserId(), teaUserBean.getName());
                        }
                    }
                    receiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2s);
                    mReceiverNewBeanItem1s.add(receiverNewBeanItem1);
                }
                receiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            }
            mReceiverNewBeanToals.add(receiverNewBeanToal);
        }

        //班级按年级归类
        mClassYearlist = new ArrayList<>();
        // Raw list: contains(gradeId) boxes the int to an Integer, so grade IDs are compared by
        // value.
        ArrayList gradeIds = new ArrayList<>();
        if (mClasslist != null && mClasslist.size() > 0) {
            for (int i = 0; i < mClasslist.size(); i++) {
                List<ReceiverNewBean.ClassYearlistBean.ClassesList> classesLists = new ArrayList<>();
                ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                classlistBean.setSelector(false);
                int gradeId = classlistBean.getGradeId();
                String gradeName = classlistBean.getGradeName();
                // Creates one grade bean per distinct grade, in order of first appearance, with
                // all of that grade's classes.
                if (!gradeIds.contains(gradeId)) {
                    gradeIds.add(Integer.valueOf(gradeId));
                    ReceiverNewBean.ClassYearlistBean classYearlistBean = new ReceiverNewBean.ClassYearlistBean();
                    classYearlistBean.setGradeId(gradeId);
                    classYearlistBean.setGradeName(gradeName);
                    Debug.e("gradeName", gradeName);
                    classYearlistBean.setSelector(false);
                    classesLists.clear();
                    for (int j = 0; j < mClasslist.size(); j++) {
                        if (mClasslist.get(j).getGradeId() == gradeId) {
                            ReceiverNewBean.ClassYearlistBean.ClassesList classesList = new ReceiverNewBean.ClassYearlistBean.ClassesList();
                            classesList.setId(mClasslist.get(j).getId());
                            classesList.setName(mClasslist.get(j).getName());
                            classesList.setSelector(false);
                            classesLists.add(classesList);
                        }
                    }
                    classYearlistBean.setClasessList(classesLists);
                    mClassYearlist.add(classYearlistBean);
                }
            }
        }

        //部分角色不显示年级、班级板块
        if (mUser.getRoleId() != 11 && mUser.getRoleId() != 13 && mUser.getRoleId() != 14 && mUser.getRoleId() != 15 && mUser.getRoleId() != 16
                && (mUser.getRoleId() != 8 || !PreferencesUtils.getString(mContext, "classIds").isEmpty())
                && (mUser.getRoleId() != 9 || !PreferencesUtils.getString(mContext, "classIds").isEmpty())) {
            //年级数据
            if (mShownames.getYearlist() != null && !TextUtils.equals(mShownames.getYearlist(), "")) {
                // Reached only when the role check above passes. Example: role 12 keeps these
                // groups, role 8 keeps them only when the stored classIds preference is non-empty,
                // and role 13 never sees them.
                receiverNewBeanToal = new ReceiverNewBeanToal();
                receiverNewBeanToal.setItemName(mShownames.getYearlist());
                receiverNewBeanToal.setItemTag("mYearlist");
                receiverNewBeanToal.setItemIDTag("");
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
                ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = null;
                if (mYearlist != null && mYearlist.size() > 0) {
                    for (int i = 0; i < mYearlist.size(); i++) {
                        ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                        receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        receiverNewBeanItem1.setItemName(yearlistBean.getName());
                        receiverNewBeanItem1.setItemID(yearlistBean.getId());
                        // Tag chosen by sub-list: TeacherYearId for 0, yearId for 1; any other
                        // value leaves the tag unset.
                        if (mCurrentItemLeftOrRight == 0) {
                            receiverNewBeanItem1.setItemIDTag("TeacherYearId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            receiverNewBeanItem1.setItemIDTag("yearId");
                        }
                        // Users here are keyed by getId; deleteSelectorUserId uses the same getter
                        // when it prunes a chosen year.
                        List<ReceiverNewBean.DataBean.UserListBean> userListBeans = yearlistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = new ArrayList<>();
                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = null;
                        if (userListBeans != null && userListBeans.size() > 0) {
                            for (int j = 0; j < userListBeans.size(); j++) {//人员
                                receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                ReceiverNewBean.DataBean.UserListBean userListBean = userListBeans.get(j);
                                receiverNewBeanItem2.setItemName(userListBean.getName());
                                receiverNewBeanItem2.setItemID(userListBean.getId());
                                receiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg());
                                receiverNewBeanItem2.setItemIDTag("studentId");
                                mReceiverNewBeanItem2s.add(receiverNewBeanItem2);
                                consultPeoleMap.put(userListBean.getId(), userListBean.getName());
                            }
                        }
                        receiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2s);
                        mReceiverNewBeanItem1s.add(receiverNewBeanItem1);
                    }
                }
                receiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
                mReceiverNewBeanToals.add(receiverNewBeanToal);
            }

            //班级数据
            if (mShownames.getClasslist() != null && !TextUtils.equals(mShownames.getClasslist(), "")) {
                // Class group; classes tagged TeacherClassId or classId by sub-list, users keyed
                // by getId.
                receiverNewBeanToal = new ReceiverNewBeanToal();
                receiverNewBeanToal.setItemName(mShownames.getClasslist());
                receiverNewBeanToal.setItemTag("mClasslist");
                receiverNewBeanToal.setItemIDTag("");
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
                ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = null;
                if (mClasslist != null && mClasslist.size() > 0) {
                    for (int i = 0; i < mClasslist.size(); i++) {
                        ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                        receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        receiverNewBeanItem1.setItemName(classlistBean.getName());
                        receiverNewBeanItem1.setItemID(classlistBean.getId());
                        if (mCurrentItemLeftOrRight == 0) {
                            receiverNewBeanItem1.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            receiverNewBeanItem1.setItemIDTag("classId");
                        }
                        List<ReceiverNewBean.DataBean.UserListBean> userListBeans = classlistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = new ArrayList<>();
                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = null;
                        if (userListBeans != null && userListBeans.size() > 0) {//人员
                            for (int j = 0; j < userListBeans.size(); j++) {
                                receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                ReceiverNewBean.DataBean.UserListBean userListBean = userListBeans.get(j);
                                receiverNewBeanItem2.setItemName(userListBean.getName());
                                receiverNewBeanItem2.setItemID(userListBean.getId());
                                receiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg());
                                receiverNewBeanItem2.setItemIDTag("studentId");
                                mReceiverNewBeanItem2s.add(receiverNewBeanItem2);
                                consultPeoleMap.put(userListBean.getId(), userListBean.getName());
                            }
                        }
                        receiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2s);
                        mReceiverNewBeanItem1s.add(receiverNewBeanItem1);
                    }
                }
                receiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
                mReceiverNewBeanToals.add(receiverNewBeanToal);
            }

            //班级和人的数据
            if (mShownames.getClassuserlist() != null && !TextUtils.equals(mShownames.getClassuserlist(), "")) {
                // Class-user group; people keyed by getUserId with the true name preferred,
                // matching how deleteSelectorUserId prunes class IDs through mClassUserlist.
                receiverNewBeanToal = new ReceiverNewBeanToal();
                receiverNewBeanToal.setItemName(mShownames.getClassuserlist());
                receiverNewBeanToal.setItemTag("mClassUserlist");
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
                ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = null;
                if (mClassUserlist != null && mClassUserlist.size() > 0) {
                    for (int i = 0; i < mClassUserlist.size(); i++) {
                        ReceiverNewBean.DataBean.ClassUserlistBean classUserlistBean = mClassUserlist.get(i);
                        receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        receiverNewBeanItem1.setItemName(classUserlistBean.getName());
                        receiverNewBeanItem1.setItemID(classUserlistBean.getId());
                        if (mCurrentItemLeftOrRight == 0) {
                            receiverNewBeanItem1.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            receiverNewBeanItem1.setItemIDTag("classId");
                        }
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userListBeans = classUserlistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = new ArrayList<>();
                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = null;
                        if (userListBeans != null && userListBeans.size() > 0) {//人员
                            for (int j = 0; j < userListBeans.size(); j++) {
                                receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean userListBean = userListBeans.get(j);
                                receiverNewBeanItem2.setItemName(userListBean.getTrueName() == null ? userListBean.getName() : userListBean.getTrueName());
                                receiverNewBeanItem2.setItemID(userListBean.getUserId());
                                receiverNewBeanItem2.setAvatarImg(userListBean.getAvatarImg());
                                receiverNewBeanItem2.setItemIDTag("studentId");
                                mReceiverNewBeanItem2s.add(receiverNewBeanItem2);
                                consultPeoleMap.put(userListBean.getUserId(), userListBean.getTrueName() == null ? userListBean.getName() : userListBean.getTrueName());
                            }
                        }
                        receiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2s);
                        mReceiverNewBeanItem1s.add(receiverNewBeanItem1);
                    }
                }
                receiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
                mReceiverNewBeanToals.add(receiverNewBeanToal);
            }
        }
        //角色数据
        if (mShownames.getUsers() != null && !TextUtils.equals(mShownames.getUsers(), "")) {
            // Role group. Each role becomes a subgroup whose ID is the role ID under the tag
            // RoleId, so choosing it adds to mRoleIdList and deleteSelectorUserId later prunes
            // that role's users.
            receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemName(mShownames.getUsers());
            receiverNewBeanToal.setItemTag("mUsers");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
            ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = null;
            if (mUsers != null && mUsers.size() > 0) {
                for (int i = 0; i < mUsers.size(); i++) {
                    ReceiverNewBean.DataBean.UsersBean usersBean = mUsers.get(i);
                    receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    receiverNewBeanItem1.setItemName(usersBean.getName());
                    receiverNewBeanItem1.setItemID(usersBean.getRoleId());
                    receiverNewBeanItem1.setItemIDTag("RoleId");
                    List<ReceiverNewBean.DataBean.UsersBean.ListBeanXX> listBeanXXES = usersBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = new ArrayList<>();
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = null;
                    if (listBeanXXES != null && listBeanXXES.size() > 0) {//人员
                        for (int j = 0; j < listBeanXXES.size(); j++) {
                            receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.UsersBean.ListBeanXX listBeanXX = listBeanXXES.get(j);
                            receiverNewBeanItem2.setItemName(listBeanXX.getName());
                            receiverNewBeanItem2.setItemID(listBeanXX.getId());
                            receiverNewBeanItem2.setAvatarImg(listBeanXX.getAvatarImg());
                            receiverNewBeanItem2.setItemIDTag("studentId");
                            mReceiverNewBeanItem2s.add(receiverNewBeanItem2);
                            consultPeoleMap.put(listBeanXX.getId(), listBeanXX.getName());
                        }
                    }
                    receiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2s);
                    mReceiverNewBeanItem1s.add(receiverNewBeanItem1);
                }
            }
            receiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            mReceiverNewBeanToals.add(receiverNewBeanToal);
        }

        if (mShownames.getVirtuallist() != null && !TextUtils.equals(mShownames.getVirtuallist(), "")) {
            //其它数据
            receiverNewBeanToal = new ReceiverNewBeanToal();
            // Virtual group; people keyed by getUserId and named by getTrueName.
            receiverNewBeanToal.setItemName(mShownames.getVirtuallist());
            receiverNewBeanToal.setItemTag("mVirtuallist");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
            ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = null;
            if (mVirtuallist != null && mVirtuallist.size() > 0) {
                for (int i = 0; i < mVirtuallist.size(); i++) {
                    ReceiverNewBean.DataBean.VirtuallistBean virtuallistBean = mVirtuallist.get(i);
                    receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    receiverNewBeanItem1.setItemName(virtuallistBean.getName());
                    receiverNewBeanItem1.setItemID(virtuallistBean.getId());
                    receiverNewBeanItem1.setItemIDTag("virtualId");
                    List<ReceiverNewBean.DataBean.VirtuallistBean.ListBean> listBeans = virtuallistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = new ArrayList<>();
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = null;
                    if (listBeans != null && listBeans.size() > 0) {//人员
                        for (int j = 0; j < listBeans.size(); j++) {
                            receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.VirtuallistBean.ListBean listBean = listBeans.get(j);
                            receiverNewBeanItem2.setItemName(listBean.getTrueName());
                            receiverNewBeanItem2.setItemID(listBean.getUserId());
                            receiverNewBeanItem2.setAvatarImg(listBean.getAvatarImg());
                            receiverNewBeanItem2.setItemIDTag("studentId");
                            mReceiverNewBeanItem2s.add(receiverNewBeanItem2);
                            consultPeoleMap.put(listBean.getUserId(), listBean.getTrueName());
                        }
                    }
                    receiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2s);
                    mReceiverNewBeanItem1s.add(receiverNewBeanItem1);
                }
            }
            receiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            mReceiverNewBeanToals.add(receiverNewBeanToal);
        }

        //岗位数据
        if (mShownames.getPostlist() != null && !TextUtils.equals(mShownames.getPostlist(), "")) {
            // Post group, the same shape as the virtual group, under the tag postId.
            receiverNewBeanToal = new ReceiverNewBeanToal();
            receiverNewBeanToal.setItemName(mShownames.getPostlist());
            receiverNewBeanToal.setItemTag("mPostlist");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
            ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = null;
            if (mPostlist != null && mPostlist.size() > 0) {
                for (int i = 0; i < mPostlist.size(); i++) {
                    ReceiverNewBean.DataBean.PostlistBean postlistBean = mPostlist.get(i);
                    receiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    receiverNewBeanItem1.setItemName(postlistBean.getName());
                    receiverNewBeanItem1.setItemID(postlistBean.getId());
                    receiverNewBeanItem1.setItemIDTag("postId");
                    List<ReceiverNewBean.DataBean.PostlistBean.ListBeanX> listBeanXES = postlistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = new ArrayList<>();
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = null;
                    if (listBeanXES != null && listBeanXES.size() > 0) {//人员
                        for (int j = 0; j < listBeanXES.size(); j++) {
                            receiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.PostlistBean.ListBeanX listBeanX = listBeanXES.get(j);
                            receiverNewBeanItem2.setItemName(listBeanX.getTrueName());
                            receiverNewBeanItem2.setItemID(listBeanX.getUserId());
                            receiverNewBeanItem2.setAvatarImg(listBeanX.getAvatarImg());
                            receiverNewBeanItem2.setItemIDTag("studentId");
                            mReceiverNewBeanItem2s.add(receiverNewBeanItem2);
                            consultPeoleMap.put(listBeanX.getUserId(), listBeanX.getTrueName());
                        }
                    }
                    receiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2s);
                    mReceiverNewBeanItem1s.add(receiverNewBeanItem1);
                }
            }
            receiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            mReceiverNewBeanToals.add(receiverNewBeanToal);
        }
        //添加选中状态
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            // Sets the flags of every three-level group; each group starts selected.
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal receiverNewBeanToal1 = mReceiverNewBeanToals.get(i);
                receiverNewBeanToal1.setItemExpand(true);
                receiverNewBeanToal1.setAvatarImg("");
                receiverNewBeanToal1.setItemIsSelector(true);
                // With isAdminAll the role group skips Item1SetTag and stays selected: every role
                // with people is marked selected, and its people take their flags from
                // mStudentIdList without affecting the role or the group.
                if (TextUtils.equals("mUsers", receiverNewBeanToal1.getItemTag()) && isAdminAll) {//管理员全部人员
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = receiverNewBeanToal1.getReceiverNewBeanItem1List();
                    if (mReceiverNewBeanItem1s != null && mReceiverNewBeanItem1s.size() > 0) {
                        for (int j = 0; j < mReceiverNewBeanItem1s.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = mReceiverNewBeanItem1s.get(j);
                            receiverNewBeanItem1.setItemExpand(true);
                            receiverNewBeanItem1.setAvatarImg("");
                            receiverNewBeanItem1.setItemTag(receiverNewBeanToal1.getItemTag() + "@" + j);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = receiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if (mReceiverNewBeanItem2s != null && mReceiverNewBeanItem2s.size() > 0) {
                                receiverNewBeanItem1.setItemIsSelector(true);
                                for (int k = 0; k < mReceiverNewBeanItem2s.size(); k++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = mReceiverNewBeanItem2s.get(k);
                                    receiverNewBeanItem2.setItemExpand(true);
                                    Item2SetTag(receiverNewBeanItem2);
                                    receiverNewBeanItem2.setItemTag(receiverNewBeanToal1.getItemTag() + "@" + j + "@" + k);
                                }
                            }
                        }
                    }
                } else {
                    // Every other group: a subgroup in its ID list selects all its people;
                    // otherwise it is selected only when it has people and all are in
                    // mStudentIdList, and any unselected subgroup clears its group.
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = receiverNewBeanToal1.getReceiverNewBeanItem1List();
                    if (mReceiverNewBeanItem1s != null && mReceiverNewBeanItem1s.size() > 0) {
                        for (int j = 0; j < mReceiverNewBeanItem1s.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = mReceiverNewBeanItem1s.get(j);
                            receiverNewBeanItem1.setItemExpand(true);
                            receiverNewBeanItem1.setAvatarImg("");
                            receiverNewBeanItem1.setItemTag(receiverNewBeanToal1.getItemTag() + "@" + j);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = receiverNewBeanItem1.getReceiverNewBeanItem2List();

                            // Item1SetTag leaves the flag alone for tags it does not know, such as
                            // the empty tag of approver subgroups.
                            Item1SetTag(receiverNewBeanItem1, receiverNewBeanItem1.getItemIDTag());
                            if (receiverNewBeanItem1.isItemIsSelector()) {
                                if (mReceiverNewBeanItem2s != null && mReceiverNewBeanItem2s.size() > 0) {
                                    receiverNewBeanItem1.setItemIsSelector(true);
                                    for (int k = 0; k < mReceiverNewBeanItem2s.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = mReceiverNewBeanItem2s.get(k);
                                        receiverNewBeanItem2.setItemExpand(true);
                                        receiverNewBeanItem2.setItemIsSelector(true);
                                        receiverNewBeanItem2.setItemTag(receiverNewBeanToal1.getItemTag() + "@" + j + "@" + k);
                                    }
                                }
                            } else {
                                receiverNewBeanToal1.setItemIsSelector(false);
                                if (mReceiverNewBeanItem2s != null && mReceiverNewBeanItem2s.size() > 0) {
                                    receiverNewBeanItem1.setItemIsSelector(true);
                                    for (int k = 0; k < mReceiverNewBeanItem2s.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = mReceiverNewBeanItem2s.get(k);
                                        receiverNewBeanItem2.setItemExpand(true);
                                        Item2SetTag(receiverNewBeanItem2);
                                        if (!receiverNewBeanItem2.isItemIsSelector()) {
                                            receiverNewBeanItem1.setItemIsSelector(false);
                                            receiverNewBeanToal1.setItemIsSelector(false);
                                        }
                                        receiverNewBeanItem2.setItemTag(receiverNewBeanToal1.getItemTag() + "@" + j + "@" + k);
                                    }
                                }
                            }
                        }
                    } else {
                        // A group with no subgroups shows unselected.
                        receiverNewBeanToal1.setItemIsSelector(false);
                    }
                }
            }
        }

    }

    /**
     * 更新适配器..mReceiverNewBeanToals2
     */
    private void updataAdapter() {
        // Wraps the trees in rows for tab 0: flat groups first as types 4 and 5, then three-level
        // groups as types 0, 1 and 2 with the approver group left out. Unlike updataAdapter1,
        // every subgroup gets a row even without people.
        res = new ArrayList<>();
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 receiverNewBeanToal = mReceiverNewBeanToals2.get(i);
                receiverNewBeanToal.getItemName();
                ApproveContactGroupItem4New parent1 = new ApproveContactGroupItem4New(receiverNewBeanToal);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem11 = receiverNewBeanItem1List.get(i1);
                        parent1.addSubItem(new ApproveContactGroupItem42New(receiverNewBeanItem11));
                    }
                }
                res.add(parent1);
            }
        }

        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal receiverNewBeanToal = mReceiverNewBeanToals.get(i);
                String itemTag = receiverNewBeanToal.getItemTag();
                // 审批人分组不显示
                if (TextUtils.equals("mApprover", itemTag)) continue;
                // Each group row gets its subgroup rows and each subgroup row its person rows in
                // list order; onItemChildClick relies on that order when it takes person rows by
                // index.
                ApproveContactGroupItem0New parent = new ApproveContactGroupItem0New(receiverNewBeanToal);
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem11 = receiverNewBeanItem1List.get(i1);
                        ApproveContactGroupItem1New parent1 = new ApproveContactGroupItem1New(receiverNewBeanItem11);
                        //添加子条目
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = receiverNewBeanItem11.getReceiverNewBeanItem2List();
                        if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                            for (int i2 = 0; i2 < receiverNewBeanItem2List.size(); i2++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem21 = receiverNewBeanItem2List.get(i2);
                                parent1.addSubItem(new ApproveContactGroupItem2New(receiverNewBeanItem21));
                            }
                        }

                        // Added whether or not the subgroup has people.
                        parent.addSubItem(parent1);
                    }
                }
                res.add(parent);
            }
        }
        //第一步 创建适配器
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);

        //第二步 设置适配器
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        // 第三步 : 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(layoutManager);
        if (mApproveContactGroupAdapterNew != null) mApproveContactGroupAdapterNew.notifyDataSetChanged();
    }

    /**
     * 更新适配器.mReceiverNewBeanToals
     */
    private void updataAdapter1() {
        // Wraps the trees in rows for handlerOrg replies and for ZeroDate while the tab is 1. The
        // approver group is shown, and a subgroup gets a row only when it has people.
        res = new ArrayList<>();
        // Logs the group count; both callers run ZeroDate or ZeroDateOrg just before, so
        // mReceiverNewBeanToals has been set.
        Debug.e("mReceiverNewBeanToals", mReceiverNewBeanToals.size() + "");
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 receiverNewBeanToal = mReceiverNewBeanToals2.get(i);

                ApproveContactGroupItem4New parent1 = new ApproveContactGroupItem4New(receiverNewBeanToal);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 receiverNewBeanItem11 = receiverNewBeanItem1List.get(i1);
                        parent1.addSubItem(new ApproveContactGroupItem42New(receiverNewBeanItem11));
                    }
                }
                res.add(parent1);
            }
        }

        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal receiverNewBeanToal = mReceiverNewBeanToals.get(i);
                ApproveContactGroupItem0New parent = new ApproveContactGroupItem0New(receiverNewBeanToal);
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = receiverNewBeanToal.getReceiverNewBeanItem1List();
                if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                    for (int i1 = 0; i1 < receiverNewBeanItem1List.size(); i1++) {
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem11 = receiverNewBeanItem1List.get(i1);
                        ApproveContactGroupItem1New parent1 = new ApproveContactGroupItem1New(receiverNewBeanItem11);
                        //添加子条目
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = receiverNewBeanItem11.getReceiverNewBeanItem2List();
                        if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                            for (int i2 = 0; i2 < receiverNewBeanItem2List.size(); i2++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem21 = receiverNewBeanItem2List.get(i2);
                                parent1.addSubItem(new ApproveContactGroupItem2New(receiverNewBeanItem21));
                            }
                            // Only subgroups with people reach the group row here.
                            parent.addSubItem(parent1);
                        }
                    }
                }
                res.add(parent);
            }
        }
        //第一步 创建适配器
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);

        //第二步 设置适配器
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        // 第三步 : 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        approval_people_pull.setLayoutManager(layoutManager);
    }

    /**
     * Finishes the picker with RESULT_OK. Order matters: the distinct count is taken before
     * pruning, head counts are summed, deleteSelectorUserIdInList removes people covered by chosen
     * groups, and only then are the id|name and group strings encoded. Example: mStudentIdList [5,
     * 7, 9] with class 3 (members 5 and 7) chosen gives mStudentIdListNum 3 and mPeoplestrings
     * holding only the entry for 9.
     */
    public void Complete() {
        // Copies the individual picks before deleteSelectorUserIdInList shrinks mStudentIdList.
        mStudentIdNumList.addAll(mStudentIdList);
        // The list returned by RemoveDataUtil.removeDuplicate is kept, and its size as text is the
        // count returned under mStudentIdListNum.
        mStudentIdNumList = RemoveDataUtil.removeDuplicate(mStudentIdNumList);
        mStudentIdListNum = mStudentIdNumList.size() + "";
        // Fills mStudentNum from the userNum of every chosen year and class.
        addSelectorStudent();
        // Removes from mStudentIdList everyone who belongs to a chosen year, class, role, post or
        // virtual group, so those people travel only as group IDs.
        deleteSelectorUserIdInList();
        // The Intent names SendMessageActivity but is only the result data for setResult; nothing
        // here starts that activity.
        Intent intent = new Intent(mContext, SendMessageActivity.class);
        Bundle bundle = new Bundle();
        // Keys match those read in decodeIntent for the same lists.
        bundle.putIntegerArrayList("classId", mClassIdList);
        bundle.putIntegerArrayList("postId", mPostIdList);
        bundle.putIntegerArrayList("virtualId", mVirtualIdList);
        bundle.putIntegerArrayList("yearId", mYearIdList);
        bundle.putIntegerArrayList("studentId", mStudentIdList);
        bundle.putIntegerArrayList("TeacherClassId", mTeacherClassIdList);
        bundle.putIntegerArrayList("TeacherYearId", mTeacherYearIdList);
        bundle.putIntegerArrayList("RoleId", mRoleIdList);
        bundle.putIntegerArrayList("mOrgIdList", mOrgIdList);
        bundle.putIntegerArrayList("mKindIdList", mKindIdList);
        bundle.putStringArrayList("mOrgRoleIdsList", mOrgRoleIdsList);
        bundle.putStringArrayList("mOrgUserIdsList", mOrgUserIdsList);
        bundle.putStringArrayList("mKindRoleIdsList", mKindRoleIdsList);
        bundle.putStringArrayList("mKindUserIdsList", mKindUserIdsList);
        bundle.putStringArrayList("AllGroupNames", AllGroupNames);
        bundle.putIntegerArrayList("mStudentIdNumList", mStudentIdNumList);
        bundle.putString("mStudentIdListNum", mStudentIdListNum);
        bundle.putInt("mStudentNum", mStudentNum);
        // userStrList is added only on request; being computed after pruning, it holds the same
        // strings as mPeoplestrings.
        if (getUserStr) {
            bundle.putStringArrayList("userStrList", encodeSelectedStrList());
        }
        // Rebuilds consultGroupList from the chosen year, class, post, virtual and role IDs.
        encodeReceiver();
        mPeoplestrings = encodeSelectedStrList();
        bundle.putStringArrayList("mPeoplestrings", mPeoplestrings);
        bundle.putStringArrayList("consultGroupList", consultGroupList);
        intent.putExtras(bundle);
        // The result carries the bundle; finish() follows at once, so no later tap can change it.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns id|name for each person in consultPeoleMap whose ID is in mStudentIdList. HashMap
     * iteration order is unspecified, so the list does not follow the order of picking; a chosen
     * ID never registered in consultPeoleMap is left out.
     */
    public ArrayList<String> encodeSelectedStrList() {
        ArrayList<String> mList = new ArrayList<>();
        // A null or empty mStudentIdList gives an empty list.
        if (mStudentIdList != null && mStudentIdList.size() > 0) {
            for (Map.Entry<Integer, String> entry : consultPeoleMap.entrySet()) {
                Integer key = entry.getKey();
                final String peopleName = entry.getValue();
                if (mStudentIdList.contains(key)) {
                    mList.add(key + "|" + peopleName);
                }
            }
        }
        return mList;
    }

    /**
     * Encodes each non-empty ID list as a name, a bar and comma-separated IDs. Example:
     * mYearIdList [4, 9] gives year|4,9, and an empty list adds nothing. Only the year, class,
     * post, virtual and role lists are encoded, in that order; the Teacher* and student lists are
     * not.
     */
    private void encodeReceiver() {
        consultGroupList = new ArrayList<>();
        // Each ID is followed by a comma; the last comma is cut off below when the list is not
        // empty.
        String yearString = "year|";
        for (int i = 0; i < mYearIdList.size(); i++) {
            yearString = yearString + String.valueOf(mYearIdList.get(i)) + ",";
        }
        if (mYearIdList.size() > 0) {
            // Drops the final comma, so year|4,9, becomes year|4,9.
            yearString = yearString.substring(0, yearString.length() - 1);
            consultGroupList.add(yearString);
        }

        String classString = "class|";
        for (int i = 0; i < mClassIdList.size(); i++) {
            classString = classString + String.valueOf(mClassIdList.get(i)) + ",";
        }
        if (mClassIdList.size() > 0) {
            classString = classString.substring(0, classString.length() - 1);
            consultGroupList.add(classString);
        }

        String postString = "post|";
        for (int i = 0; i < mPostIdList.size(); i++) {
            postString = postString + String.valueOf(mPostIdList.get(i)) + ",";
        }
        if (mPostIdList.size() > 0) {
            postString = postString.substring(0, postString.length() - 1);
            consultGroupList.add(postString);
        }

        String virtualString = "virtual|";
        for (int i = 0; i < mVirtualIdList.size(); i++) {
            virtualString = virtualString + String.valueOf(mVirtualIdList.get(i)) + ",";
        }
        if (mVirtualIdList.size() > 0) {
            virtualString = virtualString.substring(0, virtualString.length() - 1);
            consultGroupList.add(virtualString);
        }

        String roleString = "role|";
        for (int i = 0; i < mRoleIdList.size(); i++) {
            roleString = roleString + String.valueOf(mRoleIdList.get(i)) + ",";
        }
        if (mRoleIdList.size() > 0) {
            roleString = roleString.substring(0, roleString.length() - 1);
            consultGroupList.add(roleString);
        }
    }

    /**
     * Handler for a file send request: success toasts and finishes the screen, failure toasts the
     * reason carried in msg.obj or a default text when it is blank.
     */
    private void initFileHandler() {
        handlerFile = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Dismissed first, before either outcome is handled.
                dismissDialog(progressDialog);
                switch (msg.what) {
                    // 下发文件成功
                    case 269484032:
                        ToastUtils.show(ReceiverFirstMechanismActivity.this.mContext, "下发文件成功");
                        // Closes the screen after a successful send, without setResult.
                        finish();
                        break;
                    // 下发文件失败
                    case 269484033:
                        // msg.obj is read as a String; StringUtils.isBlank picks the default text
                        // for a null, empty or whitespace-only reason.
                        String reason = (String) msg.obj;
                        ToastUtils.show(ReceiverFirstMechanismActivity.this.mContext, StringUtils.isBlank(reason) ? "下发文件失败"
                                : reason);
                        break;
                }
                super.dispatchMessage(msg);
            }

        };
    }

    /**
     * Handles taps on the select-all text, the select-all icon and the per-row icon. The first
     * part flips the tapped row's bean and everything below it, keeping the ID lists and All*
     * markers in step; the second part reads the new state back and lets setParentSelector update
     * the rows above; the whole list is then redrawn.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.is_select_all_tv:
            case R.id.is_select_all_iv:
            case R.id.is_select_iv:
                // position is an adapter position, so the item is whichever row is currently drawn
                // there.
                MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);
                // Type 0: a whole group such as all years or all classes.
                if (item.getItemType() == 0) {
                    ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) item;
                    ReceiverNewBeanToal mReceiverNewBeanToal = mApproveContactGroupItem0New.mReceiverNewBeanToal;
                    String itemTag = mReceiverNewBeanToal.getItemTag();
                    // The state before the tap decides whether this tap clears or selects.
                    boolean isChild = mReceiverNewBeanToal.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    // Currently selected: clear the group, its marker, every subgroup and every
                    // person, removing each ID.
                    if (isChild) {
                        mReceiverNewBeanToal.setItemIsSelector(false);
                        // Removes the All* marker that matches the group tag, for example AllGrade
                        // for mYearlist.
                        removeSelectorAllGroupName(itemTag);
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(false);
                                // The subgroup ID leaves the list its tag names, for example a
                                // class ID leaves mClassIdList or mTeacherClassIdList.
                                removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                                // The row is looked up by its bean, because the student and
                                // approver lists leave out subgroups without people.
                                ApproveContactGroupItem1New item1 = mApproveContactGroupItem0New.findSubItem(mReceiverNewBeanItem1);
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                                if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                    for (int j = 0; j < receiverNewBeanItem2List.size(); j++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(j);
                                        mReceiverNewBeanItem2.setItemIsSelector(false);
                                        removeSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                                        // Person rows are taken by index, so a subgroup row's
                                        // children must be in the same order as its bean list, as
                                        // every builder here adds them.
                                        ApproveContactGroupItem2New item2 = item1.getSubItem(j);
                                        // Points the person row at this bean.
                                        item2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;

                                    }
                                    item1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                }

                            }
                            mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanToal;
                        }

                    } else {
                        // Not selected: select the group, add its marker, and add every subgroup
                        // and person ID. Example: selecting the class group adds each class ID to
                        // its tagged list and every member to mStudentIdList; Complete later
                        // prunes those members.
                        mReceiverNewBeanToal.setItemIsSelector(true);
                        addSelectorAllGroupName(itemTag);
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                                ApproveContactGroupItem1New item1 = mApproveContactGroupItem0New.findSubItem(mReceiverNewBeanItem1);
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                                if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                                    for (int j = 0; j < receiverNewBeanItem2List.size(); j++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(j);
                                        mReceiverNewBeanItem2.setItemIsSelector(true);
                                        addSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                                        ApproveContactGroupItem2New item2 = item1.getSubItem(j);
                                        // The bean is replaced only when the row already holds
                                        // one.
                                        if (item2.mReceiverNewBeanItem2 != null) {
                                            item2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                                        }

                                    }
                                    if (item1.mReceiverNewBeanItem1 != null) {
                                        item1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                    }
                                }

                            }
                            if (mApproveContactGroupItem0New.mReceiverNewBeanToal != null) {
                                mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanToal;
                            }
                        }
                    }
                } else if (item.getItemType() == 1) {
                    // Type 1: a subgroup such as one class; it and all its people toggle together,
                    // without touching group markers.
                    ApproveContactGroupItem1New mApproveContactGroupItem1New = (ApproveContactGroupItem1New) item;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem1New.mReceiverNewBeanItem1;
                    boolean isChild = mReceiverNewBeanItem1.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                    if (isChild) {
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                        if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                            for (int i = 0; i < receiverNewBeanItem2List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(i);
                                mReceiverNewBeanItem2.setItemIsSelector(false);
                                removeSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                                // Person rows are taken by index, as for type 0.
                                ApproveContactGroupItem2New item2 = mApproveContactGroupItem1New.getSubItem(i);
                                item2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;

                            }
                            mApproveContactGroupItem1New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                        }

                    } else {
                        mReceiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                        if (receiverNewBeanItem2List != null && receiverNewBeanItem2List.size() > 0) {
                            for (int i = 0; i < receiverNewBeanItem2List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(i);
                                mReceiverNewBeanItem2.setItemIsSelector(true);
                                addSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                                ApproveContactGroupItem2New item2 = mApproveContactGroupItem1New.getSubItem(i);
                                item2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;

                            }
                            mApproveContactGroupItem1New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                        }
                    }


                } else if (item.getItemType() == 2) {
                    // Type 2: a single person; only the list named by the person's tag, normally
                    // mStudentIdList, changes.
                    ApproveContactGroupItem2New mApproveContactGroupItem2New = (ApproveContactGroupItem2New) item;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = mApproveContactGroupItem2New.mReceiverNewBeanItem2;
                    boolean isChild = mReceiverNewBeanItem2.isItemIsSelector();
                    if (isChild) {
                        mReceiverNewBeanItem2.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                    } else {
                        mReceiverNewBeanItem2.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem2.getItemID(), mReceiverNewBeanItem2.getItemIDTag(), mReceiverNewBeanItem2.getItemName());
                    }
                    mApproveContactGroupItem2New.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                } else if (item.getItemType() == 4) {
                    // Type 4: a flat header. Its own idTag is empty, so its marker and its own
                    // remove call change nothing; each entry's tag decides which marker and list
                    // it affects.
                    ApproveContactGroupItem4New mApproveContactGroupItem4New = (ApproveContactGroupItem4New) item;
                    ReceiverNewBeanToal2 mReceiverNewBeanToal2 = mApproveContactGroupItem4New.mReceiverNewBeanItem;
                    String itemTag = mReceiverNewBeanToal2.getItemIDTag();
                    boolean isChild = mReceiverNewBeanToal2.isItemIsSelector();
                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal2.getReceiverNewBeanItem1List();
                    if (isChild) {
                        mReceiverNewBeanToal2.setItemIsSelector(false);
                        removeSelectorAllGroupName(itemTag);
                        // Header ID -1 with an empty tag matches no list.
                        removeSelectorData(mReceiverNewBeanToal2.getItemID(), mReceiverNewBeanToal2.getItemIDTag(), mReceiverNewBeanToal2.getItemName());
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(false);
                                // An All* entry, such as one tagged mClasslist, removes its
                                // AllClass marker here.
                                removeSelectorAllGroupName(mReceiverNewBeanItem1.getItemIDTag());
                                removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                                ApproveContactGroupItem42New item42 = mApproveContactGroupItem4New.getSubItem(i);
                                item42.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                            }
                            mApproveContactGroupItem4New.mReceiverNewBeanItem = mReceiverNewBeanToal2;

                        }

                    } else {
                        mReceiverNewBeanToal2.setItemIsSelector(true);
                        addSelectorAllGroupName(itemTag);
                        // Same call as in the clearing branch; with the header's empty tag it
                        // matches no list.
                        removeSelectorData(mReceiverNewBeanToal2.getItemID(), mReceiverNewBeanToal2.getItemIDTag(), mReceiverNewBeanToal2.getItemName());
                        if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                // An All* entry adds its marker here, for example mClasslist adds
                                // AllClass; addSelectorData ignores that tag.
                                addSelectorAllGroupName(mReceiverNewBeanItem1.getItemIDTag());
                                addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                                ApproveContactGroupItem42New item42New = mApproveContactGroupItem4New.getSubItem(i);
                                item42New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;

                            }
                            mApproveContactGroupItem4New.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                        }
                    }
                } else if (item.getItemType() == 5) {
                    // Type 5: a single flat entry; only addSelectorData or removeSelectorData
                    // runs, so an All* entry toggled on its own adds or removes no marker.
                    ApproveContactGroupItem42New mApproveContactGroupItem42New = (ApproveContactGroupItem42New) item;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem42New.mReceiverNewBeanItem1;
                    boolean isChild = mReceiverNewBeanItem1.isItemIsSelector();
                    if (isChild) {
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                    } else {
                        mReceiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                    }
                    mApproveContactGroupItem42New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                }
                // Reads the same row again and takes its flag after the toggle above.
                MultiItemEntity item1 = (MultiItemEntity) adapter.getItem(position);
                String itemTag = "";
                boolean isChild = false;
                if (item1.getItemType() == 0) {
                    ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) item1;
                    ReceiverNewBeanToal mReceiverNewBeanItem0 = mApproveContactGroupItem0New.mReceiverNewBeanToal;
                    itemTag = mReceiverNewBeanItem0.getItemTag();
                    isChild = mReceiverNewBeanItem0.isItemIsSelector();
                } else if (item1.getItemType() == 1) {
                    ApproveContactGroupItem1New mApproveContactGroupItem1New = (ApproveContactGroupItem1New) item1;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem1New.mReceiverNewBeanItem1;
                    itemTag = mReceiverNewBeanItem1.getItemIDTag();
                    isChild = mReceiverNewBeanItem1.isItemIsSelector();
                } else if (item1.getItemType() == 2) {
                    ApproveContactGroupItem2New mApproveContactGroupItem2New = (ApproveContactGroupItem2New) item1;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = mApproveContactGroupItem2New.mReceiverNewBeanItem2;
                    isChild = mReceiverNewBeanItem2.isItemIsSelector();
                } else if (item1.getItemType() == 4) {
                    ApproveContactGroupItem4New mApproveContactGroupItem4New = (ApproveContactGroupItem4New) item1;
                    ReceiverNewBeanToal2 mReceiverNewBeanItem4 = mApproveContactGroupItem4New.mReceiverNewBeanItem;
                    itemTag = mReceiverNewBeanItem4.getItemIDTag();
                    isChild = mReceiverNewBeanItem4.isItemIsSelector();
                } else if (item1.getItemType() == 5) {
                    ApproveContactGroupItem42New mApproveContactGroupItem42New = (ApproveContactGroupItem42New) item1;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem42 = mApproveContactGroupItem42New.mReceiverNewBeanItem1;
                    isChild = mReceiverNewBeanItem42.isItemIsSelector();
                }
                // isChild is the tapped row's new state; setParentSelector uses it to decide
                // whether parents may become selected or must be cleared.
                setParentSelector(adapter, position, isChild, item1.getItemType());
                // Redraws every row, because flags above and below the tapped row may have
                // changed.
                if (mApproveContactGroupAdapterNew != null)
                    mApproveContactGroupAdapterNew.notifyDataSetChanged();
                break;
        }
    }

    // Walks up from the clicked row and updates the selection state of its parent rows.
    private void setParentSelector(BaseQuickAdapter adapter, int position, boolean isChild, int childType) {
        // Only rows above with a lower type than the tapped row are examined, and the nearest one
        // of the right type is taken as its parent, which relies on a group's rows being listed
        // right after it.
        boolean isHasParent1 = false;

        // Walks towards the top of the list and returns as soon as the deciding parent has been
        // updated.
        for (int i = position - 1; i >= 0; i--) {
            MultiItemEntity item = (MultiItemEntity) adapter.getItem(i);
            int itemType = item.getItemType();
            // Rows of the same or a deeper type, such as sibling people, are passed over.
            if (itemType < childType) {
                if (isChild) {
                    // A person became selected: the subgroup above may become selected, and then
                    // the group above it.
                    if (childType == 2) {
                        // isHasParent1 makes sure only the nearest type-1 row, the person's own
                        // subgroup, is examined; later type-1 rows are skipped on the way to the
                        // group.
                        if (itemType == 1 && !isHasParent1) {
                            ApproveContactGroupItem1New mApproveContactGroupItem1New = (ApproveContactGroupItem1New) item;
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem1New.mReceiverNewBeanItem1;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> items = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if (items != null && items.size() > 0) {
                                for (int j = 0; j < items.size(); j++) {
                                    // One unselected sibling keeps the subgroup unselected and
                                    // ends the walk, leaving the group as it was.
                                    if (!items.get(j).isItemIsSelector()) {
                                        mReceiverNewBeanItem1.setItemIsSelector(false);
                                        mApproveContactGroupItem1New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                        return;
                                    }

                                }
                                // Every sibling is selected, so the type-1 parent becomes selected
                                // and its own data is added. The walk then goes on to the type-0
                                // row above.
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                addSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                                mApproveContactGroupItem1New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                            }
                            // Also reached when the type-1 parent has a null or empty child list.
                            // The walk then continues to the type-0 row.
                            isHasParent1 = true;
                        } else if (itemType == 0) {
                            // Group row: selected only when every subgroup is selected. Example:
                            // classes A and B both selected select the group; if B is not, the
                            // group is cleared. No All* marker is added here.
                            ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) item;
                            ReceiverNewBeanToal mReceiverNewBeanItem0 = mApproveContactGroupItem0New.mReceiverNewBeanToal;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1> items = mReceiverNewBeanItem0.getReceiverNewBeanItem1List();
                            if (items != null && items.size() > 0) {
                                for (int j = 0; j < items.size(); j++) {
                                    if (!items.get(j).isItemIsSelector()) {
                                        mReceiverNewBeanItem0.setItemIsSelector(false);
                                        mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanItem0;
                                        return;
                                    }

                                }
                                mReceiverNewBeanItem0.setItemIsSelector(true);
                                mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanItem0;
                                return;
                            }
                        }
                    } else if (childType == 1) {
                        // A subgroup became selected: the nearest group above is recomputed from
                        // all its subgroups.
                        if (itemType == 0) {
                            ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) item;
                            ReceiverNewBeanToal mReceiverNewBeanItem0 = mApproveContactGroupItem0New.mReceiverNewBeanToal;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1> items = mReceiverNewBeanItem0.getReceiverNewBeanItem1List();
                            if (items != null && items.size() > 0) {
                                for (int j = 0; j < items.size(); j++) {
                                    if (!items.get(j).isItemIsSelector()) {
                                        mReceiverNewBeanItem0.setItemIsSelector(false);
                                        mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanItem0;
                                        return;
                                    }

                                }
                                mReceiverNewBeanItem0.setItemIsSelector(true);
                                mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanItem0;
                                return;
                            }
                        }
                    } else if (childType == 5) {
                        // A flat entry became selected: the header above becomes selected only
                        // when every entry is.
                        if (itemType == 4) {
                            ApproveContactGroupItem4New mApproveContactGroupItem4New = (ApproveContactGroupItem4New) item;
                            ReceiverNewBeanToal2 mReceiverNewBeanToal2 = mApproveContactGroupItem4New.mReceiverNewBeanItem;
                            List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> items = mReceiverNewBeanToal2.getReceiverNewBeanItem1List();
                            if (items != null && items.size() > 0) {
                                for (int j = 0; j < items.size(); j++) {
                                    if (!items.get(j).isItemIsSelector()) {
                                        mReceiverNewBeanToal2.setItemIsSelector(false);
                                        mApproveContactGroupItem4New.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                                        return;
                                    }

                                }
                                mReceiverNewBeanToal2.setItemIsSelector(true);
                                mApproveContactGroupItem4New.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                                return;
                            }
                        }
                    }
                } else {
                    // A row was cleared: parents are cleared without looking at siblings.
                    if (childType == 2) {
                        if (itemType == 1 && !isHasParent1) {
                            ApproveContactGroupItem1New mApproveContactGroupItem1New = (ApproveContactGroupItem1New) item;
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mApproveContactGroupItem1New.mReceiverNewBeanItem1;

                            // Only the type-1 parent gets removeSelectorData. The type-0 row
                            // reached next loses its flag and its All* marker.
                            mReceiverNewBeanItem1.setItemIsSelector(false);
                            // The subgroup's own ID leaves its list, for example a class ID; the
                            // person ID was already removed in onItemChildClick.
                            removeSelectorData(mReceiverNewBeanItem1.getItemID(), mReceiverNewBeanItem1.getItemIDTag(), mReceiverNewBeanItem1.getItemName());
                            mApproveContactGroupItem1New.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                            isHasParent1 = true;
                        } else if (itemType == 0) {
                            ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) item;
                            ReceiverNewBeanToal mReceiverNewBeanItem0 = mApproveContactGroupItem0New.mReceiverNewBeanToal;
                            // The group is cleared and its All* marker removed.
                            mReceiverNewBeanItem0.setItemIsSelector(false);
                            removeSelectorAllGroupName(mReceiverNewBeanItem0.getItemTag());
                            mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanItem0;
                            return;
                        }
                    } else if (childType == 1) {
                        // A subgroup was cleared: the group above is cleared together with its
                        // marker.
                        if (itemType == 0) {
                            ApproveContactGroupItem0New mApproveContactGroupItem0New = (ApproveContactGroupItem0New) item;
                            ReceiverNewBeanToal mReceiverNewBeanItem0 = mApproveContactGroupItem0New.mReceiverNewBeanToal;
                            mReceiverNewBeanItem0.setItemIsSelector(false);
                            removeSelectorAllGroupName(mReceiverNewBeanItem0.getItemTag());
                            mApproveContactGroupItem0New.mReceiverNewBeanToal = mReceiverNewBeanItem0;
                            return;
                        }
                    } else if (childType == 5) {
                        if (itemType == 4) {
                            ApproveContactGroupItem4New mApproveContactGroupItem4New = (ApproveContactGroupItem4New) item;
                            ReceiverNewBeanToal2 mReceiverNewBeanToal2 = mApproveContactGroupItem4New.mReceiverNewBeanItem;
                            // A flat entry was cleared: the header is cleared; flat headers carry
                            // no marker.
                            mReceiverNewBeanToal2.setItemIsSelector(false);
                            mApproveContactGroupItem4New.mReceiverNewBeanItem = mReceiverNewBeanToal2;
                            return;
                        }
                    }
                }
            }
        }

    } // 计算年级和班级选择的学生总人数

    /**
     * 计算选中年级和班级的学生总数
     */
    private void addSelectorStudent() {
        // Recomputed from zero on each call; year IDs, then class IDs, add their userNum. Example:
        // year 2 with userNum 30 and class 5 with userNum 25 give 55, even if class 5 belongs to
        // year 2, since overlap is not subtracted. Teacher* lists are not counted.
        mStudentNum = 0;
        if (mYearIdList != null && mYearIdList.size() > 0) {
            for (int i = 0; i < mYearIdList.size(); i++) {
                addSelectorStudentNum(mYearIdList.get(i), "yearId");
            }
        }
        if (mClassIdList != null && mClassIdList.size() > 0) {
            for (int i = 0; i < mClassIdList.size(); i++) {
                addSelectorStudentNum(mClassIdList.get(i), "classId");
            }
        }
    }

    /**
     * 将指定年级或班级的学生人数累加到学生总数中
     */
    private void addSelectorStudentNum(int id, String typeWhere) {
        // Adds the userNum of every entry whose ID equals id. On the left sub-list (0) counts come
        // from the handlerStudentZero lists, on the right (1) from the lists of the last
        // ReceiverNewBean; an ID found nowhere adds nothing.
        if (TextUtils.equals(typeWhere, "yearId")) {
            if (mCurrentItemLeftOrRight == 0) {
                if (mStudentZeroYearlist != null && mStudentZeroYearlist.size() > 0) {
                    for (int j = 0; j < mStudentZeroYearlist.size(); j++) {
                        ReceiverNewBean.DataBean.YearlistBean yearlistBean = mStudentZeroYearlist.get(j);
                        // Each matching entry adds its count, so an ID listed twice in the source
                        // is counted twice.
                        if (id == yearlistBean.getId()) {
                            int userNum = yearlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (mYearlist != null && mYearlist.size() > 0) {
                    for (int j = 0; j < mYearlist.size(); j++) {
                        ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(j);
                        if (id == yearlistBean.getId()) {
                            int userNum = yearlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            }
        } else if (TextUtils.equals(typeWhere, "classId")) {
            if (mCurrentItemLeftOrRight == 0) {
                if (mStudentZeroClasslist != null && mStudentZeroClasslist.size() > 0) {
                    for (int j = 0; j < mStudentZeroClasslist.size(); j++) {
                        ReceiverNewBean.DataBean.ClasslistBean classlistBean = mStudentZeroClasslist.get(j);
                        if (id == classlistBean.getId()) {
                            int userNum = classlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (mClasslist != null && mClasslist.size() > 0) {
                    for (int j = 0; j < mClasslist.size(); j++) {
                        ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(j);
                        if (id == classlistBean.getId()) {
                            int userNum = classlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            }
        }
    }

    /**
     * Prunes mStudentIdList for every chosen year, class, role, teacher year, teacher class, post
     * and virtual ID, in that order.
     */
    private void deleteSelectorUserIdInList() {
        // 年级
        if (mYearIdList != null && mYearIdList.size() > 0) {
            for (int j = 0; j < mYearIdList.size(); j++) {
                deleteSelectorUserId(mYearIdList.get(j), "yearId");
            }
        }
        // 班级
        if (mClassIdList != null && mClassIdList.size() > 0) {
            for (int j = 0; j < mClassIdList.size(); j++) {
                deleteSelectorUserId(mClassIdList.get(j), "classId");
            }
        }
        // 班子成员组
        if (mRoleIdList != null && mRoleIdList.size() > 0) {
            for (int j = 0; j < mRoleIdList.size(); j++) {
                deleteSelectorUserId(mRoleIdList.get(j), "RoleId");
            }
        }
        // 老师年级
        if (mTeacherYearIdList != null && mTeacherYearIdList.size() > 0) {
            for (int j = 0; j < mTeacherYearIdList.size(); j++) {
                deleteSelectorUserId(mTeacherYearIdList.get(j), "TeacherYearId");
            }
        }
        // 老师班级
        if (mTeacherClassIdList != null && mTeacherClassIdList.size() > 0) {
            for (int j = 0; j < mTeacherClassIdList.size(); j++) {
                deleteSelectorUserId(mTeacherClassIdList.get(j), "TeacherClassId");
            }
        }
        // 岗位
        if (mPostIdList != null && mPostIdList.size() > 0) {
            for (int j = 0; j < mPostIdList.size(); j++) {
                deleteSelectorUserId(mPostIdList.get(j), "postId");
            }
        }
        // 虚拟组
        if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
            for (int j = 0; j < mVirtualIdList.size(); j++) {
                deleteSelectorUserId(mVirtualIdList.get(j), "virtualId");
            }
        }
    }

    /**
     * 遍历所选分组，去除人员表中该分组下的所有人
     *
     * @param id        分组id
     * @param typeWhere 分组类型
     */
    private void deleteSelectorUserId(int id, String typeWhere) {
        // Removes from mStudentIdList every person who belongs to group id of type typeWhere,
        // using the people lists of the last replies. The list is first passed through
        // RemoveDataUtil.removeDuplicate and the result kept.
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);
        if (TextUtils.equals(typeWhere, "yearId")) {
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int i = 0; i < mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                    // Only the year with this ID is considered; its users are matched by getId.
                    if (id == yearlistBean.getId()) {
                        // 遍历该班级树中的人
                        List<ReceiverNewBean.DataBean.UserListBean> userList = yearlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean userListBean = userList.get(j);
                                int id1 = userListBean.getId();
                                // 去除人员表中该班级下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        // k is an int, so this is remove by index, not by value.
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(typeWhere, "classId")) {
            // A class ID is looked up in three sources: the class list, the class-user list (users
            // by getUserId) and the student class-user list (users by getId).
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int i = 0; i < mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                    if (id == classlistBean.getId()) {
                        // 遍历该班级树中的人
                        List<ReceiverNewBean.DataBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean userListBean = userList.get(j);
                                int id1 = userListBean.getId();
                                // 去除人员表中该班级下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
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
                    ReceiverNewBean.DataBean.ClassUserlistBean bean = mClassUserlist.get(i);
                    if (id == bean.getId()) {
                        // 遍历该班级树中的人
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = bean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean userListBean = userList.get(j);
                                int id1 = userListBean.getUserId();
                                // 去除人员表中该班级下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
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
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean bean = mClassuserlistStudent.get(i);
                    if (id == bean.getId()) {
                        // 遍历该班级树中的人
                        List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = bean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean userListBean = userList.get(j);
                                int id1 = userListBean.getId();
                                // 去除人员表中该班级下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(typeWhere, "RoleId")) {
            // Roles match on getRoleId, the same value ZeroDate stores as the role subgroup's ID.
            if (mUsers != null && mUsers.size() > 0) {
                for (int i = 0; i < mUsers.size(); i++) {
                    ReceiverNewBean.DataBean.UsersBean bean = mUsers.get(i);
                    if (id == bean.getRoleId()) {
                        // 遍历该组中的人
                        List<ReceiverNewBean.DataBean.UsersBean.ListBeanXX> userList = bean.getList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UsersBean.ListBeanXX listBeanX = userList.get(j);
                                int id1 = listBeanX.getId();
                                // 去除人员表中该组下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(typeWhere, "TeacherYearId")) {
            // Teacher years prune from the same year list as yearId.
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int i = 0; i < mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                    if (id == yearlistBean.getId()) {
                        // 遍历该班级树中的人
                        List<ReceiverNewBean.DataBean.UserListBean> userList = yearlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean userListBean = userList.get(j);
                                int id1 = userListBean.getId();
                                // 去除人员表中该班级下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(typeWhere, "TeacherClassId")) {
            // Teacher classes prune from the same three sources as classId.
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int i = 0; i < mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                    if (id == classlistBean.getId()) {
                        // 遍历该班级树中的人
                        List<ReceiverNewBean.DataBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean userListBean = userList.get(j);
                                int id1 = userListBean.getId();
                                // 去除人员表中该班级下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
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
                    ReceiverNewBean.DataBean.ClassUserlistBean bean = mClassUserlist.get(i);
                    if (id == bean.getId()) {
                        // 遍历该班级树中的人
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = bean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean userListBean = userList.get(j);
                                int id1 = userListBean.getUserId();
                                // 去除人员表中该班级下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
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
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean bean = mClassuserlistStudent.get(i);
                    if (id == bean.getId()) {
                        // 遍历该班级树中的人
                        List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = bean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean userListBean = userList.get(j);
                                int id1 = userListBean.getId();
                                // 去除人员表中该班级下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(typeWhere, "postId")) {
            // Posts match on getId and their users on getUserId.
            if (mPostlist != null && mPostlist.size() > 0) {
                for (int i = 0; i < mPostlist.size(); i++) {
                    ReceiverNewBean.DataBean.PostlistBean bean = mPostlist.get(i);
                    if (id == bean.getId()) {
                        // 遍历该岗位中的人
                        List<ReceiverNewBean.DataBean.PostlistBean.ListBeanX> list = bean.getList();
                        if (list != null && list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                ReceiverNewBean.DataBean.PostlistBean.ListBeanX listBeanX = list.get(j);
                                int id1 = listBeanX.getUserId();
                                // 去除人员表中该岗位下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
                                        mStudentIdList.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else if (TextUtils.equals(typeWhere, "virtualId")) {
            // Virtual groups use the same matching as posts.
            if (mVirtuallist != null && mVirtuallist.size() > 0) {
                for (int i = 0; i < mVirtuallist.size(); i++) {
                    ReceiverNewBean.DataBean.VirtuallistBean bean = mVirtuallist.get(i);
                    if (id == bean.getId()) {
                        // 遍历该虚拟组中的人
                        List<ReceiverNewBean.DataBean.VirtuallistBean.ListBean> list = bean.getList();
                        if (list != null && list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                ReceiverNewBean.DataBean.VirtuallistBean.ListBean listBeanX = list.get(j);
                                int id1 = listBeanX.getUserId();
                                // 去除人员表中该虚拟组下的所有人员id
                                for (int k = 0; k < mStudentIdList.size(); k++) {
                                    int studentId = mStudentIdList.get(k);
                                    if (studentId == id1) {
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
     * Adds Id to the ID list named by GroupName unless it is already there. Tags with no branch,
     * such as the empty tag, the All* list names, kindId, orgId, roleId or kindergartenId, change
     * no list, and a null list is skipped. Afterwards all eight lists go through
     * RemoveDataUtil.removeDuplicate and the results are kept.
     */
    private void addSelectorData(int Id, String GroupName, String Name) {
        if (TextUtils.equals(GroupName, "yearId")) {
            // The two branches together add Id once when the list exists: skipped when already
            // present, added when absent or when the list is empty.
            if (mYearIdList != null && mYearIdList.size() > 0) {
                if (!mYearIdList.contains(Id)) {
                    mYearIdList.add(Id);
                }
            } else if (mYearIdList != null && mYearIdList.size() == 0) {
                mYearIdList.add(Id);
            }
        } else if (TextUtils.equals(GroupName, "classId")) {
            if (mClassIdList != null && mClassIdList.size() > 0) {
                if (!mClassIdList.contains(Id)) {
                    mClassIdList.add(Id);
                }
            } else if (mClassIdList != null && mClassIdList.size() == 0) {
                mClassIdList.add(Id);
            }
        } else if (TextUtils.equals(GroupName, "RoleId")) {
            if (mRoleIdList != null && mRoleIdList.size() > 0) {
                if (!mRoleIdList.contains(Id)) {
                    mRoleIdList.add(Id);
                }
            } else if (mRoleIdList != null && mRoleIdList.size() == 0) {
                mRoleIdList.add(Id);
            }
        } else if (TextUtils.equals(GroupName, "TeacherYearId")) {
            if (mTeacherYearIdList != null && mTeacherYearIdList.size() > 0) {
                if (!mTeacherYearIdList.contains(Id)) {
                    mTeacherYearIdList.add(Id);
                }
            } else if (mTeacherYearIdList != null && mTeacherYearIdList.size() == 0) {
                mTeacherYearIdList.add(Id);
            }
        } else if (TextUtils.equals(GroupName, "TeacherClassId")) {
            if (mTeacherClassIdList != null && mTeacherClassIdList.size() > 0) {
                if (!mTeacherClassIdList.contains(Id)) {
                    mTeacherClassIdList.add(Id);
                }
            } else if (mTeacherClassIdList != null && mTeacherClassIdList.size() == 0) {
                mTeacherClassIdList.add(Id);
            }
        } else if (TextUtils.equals(GroupName, "postId")) {
            if (mPostIdList != null && mPostIdList.size() > 0) {
                if (!mPostIdList.contains(Id)) {
                    mPostIdList.add(Id);
                }
            } else if (mPostIdList != null && mPostIdList.size() == 0) {
                mPostIdList.add(Id);
            }
        } else if (TextUtils.equals(GroupName, "virtualId")) {
            if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
                if (!mVirtualIdList.contains(Id)) {
                    mVirtualIdList.add(Id);
                }
            } else if (mVirtualIdList != null && mVirtualIdList.size() == 0) {
                mVirtualIdList.add(Id);
            }
        } else if (TextUtils.equals(GroupName, "studentId")) {
            if (mStudentIdList != null && mStudentIdList.size() > 0) {
                if (!mStudentIdList.contains(Id)) {
                    mStudentIdList.add(Id);
                }
            } else if (mStudentIdList != null && mStudentIdList.size() == 0) {
                mStudentIdList.add(Id);
            }
        }
        mYearIdList = RemoveDataUtil.removeDuplicate(mYearIdList);
        mClassIdList = RemoveDataUtil.removeDuplicate(mClassIdList);
        mRoleIdList = RemoveDataUtil.removeDuplicate(mRoleIdList);
        mPostIdList = RemoveDataUtil.removeDuplicate(mPostIdList);
        mVirtualIdList = RemoveDataUtil.removeDuplicate(mVirtualIdList);
        mTeacherYearIdList = RemoveDataUtil.removeDuplicate(mTeacherYearIdList);
        mTeacherClassIdList = RemoveDataUtil.removeDuplicate(mTeacherClassIdList);
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);
    }

    /**
     * Removes Id from the list named by GroupName. All eight lists are first passed through
     * RemoveDataUtil.removeDuplicate and the results kept; unknown tags change nothing.
     */
    private void removeSelectorData(int Id, String GroupName, String Name) {
        mYearIdList = RemoveDataUtil.removeDuplicate(mYearIdList);
        mClassIdList = RemoveDataUtil.removeDuplicate(mClassIdList);
        mRoleIdList = RemoveDataUtil.removeDuplicate(mRoleIdList);
        mPostIdList = RemoveDataUtil.removeDuplicate(mPostIdList);
        mVirtualIdList = RemoveDataUtil.removeDuplicate(mVirtualIdList);
        mTeacherYearIdList = RemoveDataUtil.removeDuplicate(mTeacherYearIdList);
        mTeacherClassIdList = RemoveDataUtil.removeDuplicate(mTeacherClassIdList);
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);
        if (TextUtils.equals(GroupName, "yearId")) {
            if (mYearIdList != null && mYearIdList.size() > 0) {
                for (int j = 0; j < mYearIdList.size(); j++) {
                    // The Integer from get() is unboxed against the int Id, so IDs are compared by
                    // value.
                    if (mYearIdList.get(j) == Id) {
                        mYearIdList.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "classId")) {
            if (mClassIdList != null && mClassIdList.size() > 0) {
                for (int j = 0; j < mClassIdList.size(); j++) {
                    if (mClassIdList.get(j) == Id) {
                        mClassIdList.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "RoleId")) {
            // Role IDs are removed only while mCurrentBtn is 0. Example: with mRoleIdList [3] and
            // mCurrentBtn 1, a call for ID 3 under RoleId leaves [3].
            if (mCurrentBtn == 0) {
                if (mRoleIdList != null && mRoleIdList.size() > 0) {
                    for (int j = 0; j < mRoleIdList.size(); j++) {
                        if (mRoleIdList.get(j) == Id) {
                            mRoleIdList.remove(j);
                        }
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "TeacherYearId")) {
            if (mTeacherYearIdList != null && mTeacherYearIdList.size() > 0) {
                for (int j = 0; j < mTeacherYearIdList.size(); j++) {
                    if (mTeacherYearIdList.get(j) == Id) {
                        mTeacherYearIdList.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "TeacherClassId")) {
            if (mTeacherClassIdList != null && mTeacherClassIdList.size() > 0) {
                for (int j = 0; j < mTeacherClassIdList.size(); j++) {
                    if (mTeacherClassIdList.get(j) == Id) {
                        mTeacherClassIdList.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "postId")) {
            if (mPostIdList != null && mPostIdList.size() > 0) {
                for (int j = 0; j < mPostIdList.size(); j++) {
                    if (mPostIdList.get(j) == Id) {
                        mPostIdList.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "virtualId")) {
            if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
                for (int j = 0; j < mVirtualIdList.size(); j++) {
                    if (mVirtualIdList.get(j) == Id) {
                        mVirtualIdList.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "studentId")) {
            if (mStudentIdList != null && mStudentIdList.size() > 0) {
                for (int j = 0; j < mStudentIdList.size(); j++) {
                    if (mStudentIdList.get(j) == Id) {
                        mStudentIdList.remove(j);
                    }
                }
            }
        }
    }

    /**
     * Sets item1's flag by whether its ID is in the list named by GroupName. Both outer branches
     * run the same checks; a tag with no branch, or a sub-list value other than 0 or 1, leaves the
     * flag as it was.
     */
    private void Item1SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1 item1, String GroupName) {
        int ItemId = item1.getItemID();
        if (mCurrentItemLeftOrRight == 1) {
            if (TextUtils.equals(GroupName, "yearId")) {
                if (hasIdInList(mYearIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "classId")) {
                if (hasIdInList(mClassIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "RoleId")) {
                if (hasIdInList(mRoleIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "TeacherYearId")) {
                if (hasIdInList(mTeacherYearIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "TeacherClassId")) {
                if (hasIdInList(mTeacherClassIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "postId")) {
                if (hasIdInList(mPostIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "virtualId")) {
                if (hasIdInList(mVirtualIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "studentId")) {
                if (hasIdInList(mStudentIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            }
        } else if (mCurrentItemLeftOrRight == 0) {
            if (TextUtils.equals(GroupName, "yearId")) {
                if (hasIdInList(mYearIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "classId")) {
                if (hasIdInList(mClassIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "RoleId")) {
                if (hasIdInList(mRoleIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "TeacherYearId")) {
                if (hasIdInList(mTeacherYearIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "TeacherClassId")) {
                if (hasIdInList(mTeacherClassIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "postId")) {
                if (hasIdInList(mPostIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "virtualId")) {
                if (hasIdInList(mVirtualIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(GroupName, "studentId")) {
                if (hasIdInList(mStudentIdList, ItemId)) {
                    item1.setItemIsSelector(true);
                } else {
                    item1.setItemIsSelector(false);
                }
            }
        }
    }

    /**
     * True when mList is non-null, non-empty and contains ItemId; the loop repeats the same
     * contains test, so for a non-empty list the result equals mList.contains(ItemId).
     */
    private boolean hasIdInList(ArrayList<Integer> mList, int ItemId) {

        if (mList != null && mList.size() > 0) {
            boolean isHas = false;
            for (int i = 0; i < mList.size(); i++) {
                // ItemId is boxed for contains, so the comparison is by value.
                if (mList.contains(ItemId)) {
                    isHas = true;
                }
            }
            return isHas;
        } else {
            return false;
        }
    }

    /**
     * Sets a flat entry's flag from the raw group name of the reply. persons checks
     * mStudentIdList, while class and year check both the plain and Teacher* lists; kind, org, the
     * All* names and unknown names leave the flag unchanged.
     */
    private void Item1SetTag2(ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1, String GroupName) {
        int ItemId = item1.getItemID();
        if (TextUtils.equals("persons", GroupName)) {
            if (hasIdInList(mStudentIdList, ItemId)) {
                item1.setItemIsSelector(true);
            } else {
                item1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("class", GroupName)) {
            // Example: class 7 in mTeacherClassIdList but not in mClassIdList still marks the
            // entry selected.
            if (hasIdInList(mClassIdList, ItemId) || hasIdInList(mTeacherClassIdList, ItemId)) {
                item1.setItemIsSelector(true);
            } else {
                item1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("year", GroupName) || TextUtils.equals("grade", GroupName)) {
            if (hasIdInList(mYearIdList, ItemId) || hasIdInList(mTeacherYearIdList, ItemId)) {
                item1.setItemIsSelector(true);
            } else {
                item1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("post", GroupName)) {
            if (hasIdInList(mPostIdList, ItemId)) {
                item1.setItemIsSelector(true);
            } else {
                item1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("virtual", GroupName)) {
            if (hasIdInList(mVirtualIdList, ItemId)) {
                item1.setItemIsSelector(true);
            } else {
                item1.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("role", GroupName)) {
            if (hasIdInList(mRoleIdList, ItemId)) {
                item1.setItemIsSelector(true);
            } else {
                item1.setItemIsSelector(false);
            }
        }
    }

    /**
     * Sets a person's flag by whether its ID is in mStudentIdList; both sub-list branches do the
     * same, and any other value leaves the flag alone.
     */
    private void Item2SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2) {
        int StudentId = item2.getItemID();
        if (mCurrentItemLeftOrRight == 1) {
            if (hasIdInList(mStudentIdList, StudentId)) {
                item2.setItemIsSelector(true);
            } else {
                item2.setItemIsSelector(false);
            }
        } else if (mCurrentItemLeftOrRight == 0) {
            if (hasIdInList(mStudentIdList, StudentId)) {
                item2.setItemIsSelector(true);
            } else {
                item2.setItemIsSelector(false);
            }
        }
    }

    /**
     * Adds the All* marker for a group tag if it is missing: mClasslist and mClassuserlistStudent
     * give AllClass, mYearlist AllGrade, mUsers AllRole, mVirtuallist AllVirtual, mPostlist
     * AllDuty. Other tags, including the empty tags of flat headers, add nothing.
     */
    private void addSelectorAllGroupName(String GroupName) {
        Debug.e("addSelectorAllGroupName", GroupName);
        if (TextUtils.equals(GroupName, "mClasslist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllClass")) {
                    AllGroupNames.add("AllClass");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllClass");
            }
        } else if (TextUtils.equals(GroupName, "mYearlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllGrade")) {
                    AllGroupNames.add("AllGrade");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllGrade");
            }
        } else if (TextUtils.equals(GroupName, "mUsers")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllRole")) {
                    AllGroupNames.add("AllRole");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllRole");
            }
        } else if (TextUtils.equals(GroupName, "mVirtuallist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllVirtual")) {
                    AllGroupNames.add("AllVirtual");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllVirtual");
            }
        } else if (TextUtils.equals(GroupName, "mPostlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllDuty")) {
                    AllGroupNames.add("AllDuty");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllDuty");
            }
        } else if (TextUtils.equals(GroupName, "mClassuserlistStudent")) {
            // The student class-user group maps to AllClass as well.
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllClass")) {
                    AllGroupNames.add("AllClass");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllClass");
            }
        }
        // Logs the marker count after the change.
        Debug.e("addSelectorAllGroupNameSize", AllGroupNames.size() + "");
    }

    /**
     * Removes the All* marker for a group tag; mClasslist, mYearlist, mPostlist, mVirtuallist and
     * mUsers map as in addSelectorAllGroupName, and other tags remove nothing.
     */
    private void removeSelectorAllGroupName(String GroupName) {
        if (TextUtils.equals(GroupName, "mClasslist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int j = 0; j < AllGroupNames.size(); j++) {
                    if (AllGroupNames.get(j).equals("AllClass")) {
                        AllGroupNames.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "mYearlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int j = 0; j < AllGroupNames.size(); j++) {
                    if (AllGroupNames.get(j).equals("AllGrade")) {
                        AllGroupNames.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "mPostlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int j = 0; j < AllGroupNames.size(); j++) {
                    if (AllGroupNames.get(j).equals("AllDuty")) {
                        AllGroupNames.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "mVirtuallist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int j = 0; j < AllGroupNames.size(); j++) {
                    if (AllGroupNames.get(j).equals("AllVirtual")) {
                        AllGroupNames.remove(j);
                    }
                }
            }
        } else if (TextUtils.equals(GroupName, "mUsers")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int j = 0; j < AllGroupNames.size(); j++) {
                    if (AllGroupNames.get(j).equals("AllRole")) {
                        AllGroupNames.remove(j);
                    }
                }
            }
        }
    }
}
