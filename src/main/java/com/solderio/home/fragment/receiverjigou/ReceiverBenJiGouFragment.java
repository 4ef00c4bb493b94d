/*
 * Builds selectable lists of people and groups from server replies and keeps the user's choice as
 * several id lists, which arrive through the activity intent and go back out through Complete.
 * Replies come in on AppHandler instances. The main handler caches the response lists and,
 * depending on mCurrentBtn and mCurrentItemLeftOrRight, one of the Zero* builders turns them into
 * ReceiverNewBeanToal and ReceiverNewBeanToal2 trees whose flags are derived from the id lists; an
 * updata* method then wraps those trees in adapter rows held in res. A tap goes through
 * onItemChildClick, which toggles the bean and its descendants, moves ids in or out of the lists,
 * and asks setParentSelector to roll the change up to ancestor rows. Complete should run after a
 * list has loaded, because it reads the cached lists to count students and to strip person ids
 * already covered by chosen groups.
 */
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
import com.solderio.home.adapter.ApproveContactGroupItem0New;
import com.solderio.home.adapter.ApproveContactGroupItem1New;
import com.solderio.home.adapter.ApproveContactGroupItem42New;
import com.solderio.home.adapter.ApproveContactGroupItem4New;
import com.solderio.home.api.Debug;
import cn.trinea.android.common.util.StringUtils;
import com.solderio.home.tools.RemoveDataUtil;
import java.util.Iterator;

/**
 * @description 选择人员  本机构页(单选及多选)
 */

public class ReceiverBenJiGouFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Last full response taken by the main handler. The list fields below are copied out of its
     * data, so the builders and deleteSelectorUserId read those fields instead of going back
     * through this object.
     */
    private ReceiverNewBean mReceiverNewBean;
    private ReceiverNewStudentBean mReceiverNewStudentBean;
    /**
     * One per fragment instance. Each onCreateView replaces it, and replies to requests made after
     * that go to the new handler.
     */
    private Handler handler;

    private User mUser;
    private Context mContext;
    /**
     * These caches hold the most recent ReceiverNewBean reply and are overwritten on every
     * successful one, so after a tab switch they describe the side loaded last. Complete reads
     * them through deleteSelectorUserId and addSelectorStudentNum, which means the member lists
     * used to strip covered ids are those of whichever side is loaded when Complete runs.
     */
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
    /**
     * Filled only when the main handler receives a ReceiverNewStudentBean. mDic supplies the
     * headings ZeroStudentDate uses, and a null or empty heading suppresses its group.
     * deleteSelectorUserId also consults mClassuserlistStudent for class ids, and that field stays
     * null until such a reply arrives.
     */
    private ReceiverNewStudentBean.DataBean.DicBean mDic;
    private List<ReceiverNewStudentBean.DataBean.AppendUserListBean> mAppendUserListStudent;
    private List<ReceiverNewStudentBean.DataBean.ClassuserlistBean> mClassuserlistStudent;
    private List<ReceiverNewStudentBean.DataBean.GlylistBean> mGlylistStudent;
    private List<ReceiverNewStudentBean.DataBean.YzlistBean> mYzlist;
    //我选择的人
    private ArrayList<ReceiverNewBeanToal> mReceiverNewBeanToals;
    /**
     * Flat groups (a heading plus one level of entries), shown as type 4 rows with type 5
     * children. mReceiverNewBeanToals above holds the three-level groups shown as types 0, 1 and
     * 2. The Zero* builders replace both lists on every rebuild, so a flag survives a reload only
     * if the matching id list was updated when it was set.
     */
    private ArrayList<ReceiverNewBeanToal2> mReceiverNewBeanToals2;
    private ArrayList<ReceiverNewStudentBean.ToalStudentBean> mToalStudentBean;
    /**
     * Trimmed text of the last search action. An empty value makes search restore the full list
     * instead of filtering.
     */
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

    /**
     * Read from the 'isAllPeople' extra. When true, the normalising pass in ZeroDate handles the
     * group tagged 'mUsers' on its own terms: the group stays selected and each role row that has
     * members opens selected, whatever mRoleIdList holds.
     */
    private boolean isAdminAll;
    private boolean isCancleAdminAll;

    //选择园级虚拟组
    private ArrayList<String> AllGroupNames = new ArrayList<>();

    /**
     * Size of mStudentIdNumList as a decimal string, set by Complete and written under
     * 'mStudentIdListNum'. For example, ids [4, 9, 4] are deduplicated to [4, 9], which gives the
     * string '2'.
     */
    private String mStudentIdListNum = "";
    //讨论组新增总人数
    private int mAppendPersonCountNum = 0;

    //选择年级下班级 单选
    // 选择班级 多选
    private HashMap<Integer, HashMap<Integer, Boolean>> mYearChildSelected;
    /**
     * This list and the other id lists near it hold the outgoing selection. decodeIntent replaces
     * each one with the intent extra of the same key, taps add or remove ids through
     * addSelectorData and removeSelectorData, and Complete writes them back. Which list a tap
     * feeds depends on the row bean's ID tag: for example, a class row is tagged 'TeacherClassId'
     * on the left side and 'classId' on the right.
     */
    private ArrayList<Integer> mYearIdList;
    //点击教师选班级 多选
    private ArrayList<Integer> mTeacherClassIdList;
    //点击教师选班年级 多选
    private ArrayList<Integer> mTeacherYearIdList;

    /**
     * Union of every mStudentIdList seen by Complete, taken before group-covered ids are stripped.
     * Because it is a field, repeated Complete calls keep adding to it, and the dedupe that
     * follows each call keeps every id in it only once.
     */
    private ArrayList<Integer> mStudentIdNumList = new ArrayList<>();

    /**
     * Side the lists were built for: 0 for the left tab, 1 for the right. It picks the ID tag
     * given to class and year rows, the 'All…' name that addSelectorAllGroupName records, and
     * whether addSelectorStudentNum counts from the handlerStudentZero lists (0) or from the main
     * lists (1). The student reply path forces it back to 0 before building.
     */
    private int mCurrentItemLeftOrRight = 0;//左右默认左边

    /**
     * 0 for the normal view, 1 after genus(). With 1, the main handler renders through
     * updataAdapter1, which shows only the flat groups and the group tagged 'mApprover'.
     */
    private int mCurrentBtn = 0;       //园级or班级的点击

    /**
     * Recreated by every updata* method and by search. Each new instance gets
     * setOnItemChildClickListener(this); an adapter created without that call would not pass icon
     * or text taps to onItemChildClick.
     */
    private ApproveContactGroupAdapterNew mApproveContactGroupAdapterNew;
    /**
     * Full row list in display order; heading wrappers hold their children as sub items. search
     * restores it on an empty query. leftClick, rightClick, kindergarten and genus clear it and
     * notify the adapter, so the old rows disappear while the new request is in flight.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    /**
     * Class and year lists from the extra request in iniView. They are used only for left-side
     * student counts in addSelectorStudentNum. They start empty, so those counts are 0 until that
     * reply lands, and they stay empty for users whose tab row is hidden, because no request is
     * made for them.
     */
    private List<ReceiverNewBean.DataBean.ClasslistBean> mStudentZeroClasslist = new ArrayList<>();
    private List<ReceiverNewBean.DataBean.YearlistBean> mStudentZeroYearlist = new ArrayList<>();


    /**
     * View fields used by the tab-switch, title and search code. iniView dereferences item_2_ll
     * and et_search straight away, so they must be set before onCreateView reaches that call.
     */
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

    /**
     * Strings of the form 'type|id,id', rebuilt by encodeReceiver during Complete and returned
     * under 'consultGroupList'.
     */
    private ArrayList<String> consultGroupList = new ArrayList<>();
    /**
     * Maps a person id to a display name. Every Zero* builder fills it as a side effect for each
     * person row it creates. A later put replaces the name for an id that is already present, and
     * nothing removes entries, so the map covers every list loaded while this fragment lives.
     * encodeSelectedStrList reads it to label the selected ids.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap<>();
    /**
     * Rows matching the last non-empty query. It is replaced at the start of each search and
     * becomes the adapter's list when anything matches.
     */
    private ArrayList<MultiItemEntity> resSerch = new ArrayList<>();
    /**
     * Result of encodeSelectedStrList from the last Complete, kept for later reads.
     */
    private ArrayList<String> mPeoplestrings = new ArrayList<>();
    /**
     * Sum of userNum over the selected year and class ids. addSelectorStudent resets and
     * recomputes it on each Complete.
     */
    private int mStudentNum = 0;

    /**
     * Toasts the result of a request: a fixed text on success, or on failure the String in
     * msg.obj, with a default text when that string is blank.
     */
    private AppHandler handlerFile;
    /**
     * Takes the reply to the extra request made in iniView and stores only its class and year
     * lists.
     */
    private AppHandler handlerStudentZero;
    /**
     * Takes the tab-label reply and writes the two labels onto audit_left_tv and audit_right_tv.
     */
    private AppHandler handlerTitle;

    private boolean isSearch;
    /**
     * Inflates the layout, builds the handlers, reads the incoming selection and starts the first
     * two requests. The order matters. decodeIntent must fill the id lists before the first reply
     * arrives, because the builders derive every row's flag from those lists. iniView needs mUser
     * for its role test and a handlerStudentZero built with the activity context.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.activity_sender_benjigou, container, false);
        ButterKnife.inject(this, layout);
        // This first call runs while mContext is still null, so the handlers it creates get a null
        // context. The second call below replaces all three handlers.
        initHandler();
        // The host activity. It serves toasts, layout managers and the 'classIds' preference
        // lookup in the role test.
        mContext = getActivity();
        initFileHandler();
        // Current user from the application context. Its role id decides whether the tab row and
        // the year and class groups appear.
        mUser = AppContext.appContext.getUser_2();
        int OrgType = mUser.getOrgType();
        int RoleId = mUser.getRoleId();
        // Rebuilds handler, handlerStudentZero and handlerTitle with the activity as context.
        // Every request made from here on, including the one in iniView, is given these instances.
        initHandler();
        decodeIntent();
        iniView();
        // The button bar starts hidden and nothing in this class shows it again.
        audit_but_ll.setVisibility(View.GONE);
        //初始化
        ApiClient.AppendUserForMessageNew(AppContext.appContext, handler, 2, 0);
        // Fetches the tab labels separately from the list. On failure only a toast is shown, and
        // the labels keep whatever text they already had.
        ApiClient.GetMessageChoosePeopleTitle(AppContext.appContext, handlerTitle);
        return layout;
    }

    /**
     * Decides whether the tab row is visible, starts the extra class and year request for users
     * who keep the row, and wires the keyboard search action.
     */
    private void iniView() {
        // Roles 11, 13, 14, 15 and 16 always lose the tab row; roles 8 and 9 lose it when the
        // stored 'classIds' preference is empty. kindergarten and ZeroDate repeat this exact test,
        // and the three copies must change together, or the tab row and the year and class groups
        // will disagree. Example: role 8 with an empty 'classIds' hides the row; role 8 with a
        // stored value shows it and fires the extra request.
        if (mUser.getRoleId() == 11 || mUser.getRoleId() == 13 || mUser.getRoleId() == 14||mUser.getRoleId() == 15||mUser.getRoleId() == 16
                ||(mUser.getRoleId() == 8&&PreferencesUtils.getString(mContext,"classIds").isEmpty())
                ||(mUser.getRoleId() == 9&&PreferencesUtils.getString(mContext,"classIds").isEmpty())) {
            item_2_ll.setVisibility(View.GONE);
        }
        else {
            item_2_ll.setVisibility(View.VISIBLE);
            // Argument 1 fetches the data set whose class and year lists feed the left-side
            // student count at Complete time.
            ApiClient.AppendUserForMessageNew(AppContext.appContext, handlerStudentZero, 1, 0);
        }

        //开始搜索
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int action, KeyEvent event) {
                // Only the search IME action runs search. Returning true below marks every editor
                // action from this field as handled, search or not.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Because true is returned for every action, the IME's default handling of actions
                // such as done or next does not run for this field.
                return true;
            }
        });
    }
    /**
     * Filters the current rows by exact person name, or restores the full list for an empty query.
     * A match must equal the whole trimmed text, so 'Li' does not match a row named 'Li Lei'.
     * Matches are shown under a new adapter as bare type 2 rows. When one of them is tapped,
     * setParentSelector finds no lower-typed rows above it, so no parent flag changes.
     */
    private void search() {
        keyContent=et_search.getText().toString().trim();
        // Hides the soft keyboard through the decor view's window token so the results are not
        // covered.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(),
                    0);
        }
        isSearch=true;
        // An empty or whitespace-only query restores the unfiltered list `res` under a fresh
        // adapter.
        if (TextUtils.equals("",keyContent)){
            // This reuses the res list built by the last updata* call. Results wrap the same
            // beans, so flags toggled during a search also show here.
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
            // Echoes the query as a long toast before scanning.
            ToastUitl.showLong(keyContent);
            resSerch = new ArrayList<>();
            // Groups are expanded before the scan when an adapter is set, and only entries of item
            // type 2 are compared.
            if (mApproveContactGroupAdapterNew!=null){
                mApproveContactGroupAdapterNew.expandAll();
            }
            // An empty or null res, for example right after a tab switch and before the reply
            // arrives, gives the 'no results' toast and leaves the list untouched.
            if (res!=null&&res.size()>0){
                for (int i = 0; i <res.size() ; i++) {
                    MultiItemEntity multiItemEntity=res.get(i);
                    // 类型 2 为人员条目
                    if (multiItemEntity.getItemType()==2){
                        ApproveContactGroupItem2New item2New= (ApproveContactGroupItem2New) multiItemEntity;
                        String  itemName=item2New.mReceiverNewBeanItem2.getItemName();
                        // TextUtils.equals compares the whole string, case-sensitively. A null
                        // item name is skipped.
                        if (itemName!=null&&TextUtils.equals(itemName,keyContent+"")){
                            // resSerch is replaced at the start of each search. For one query,
                            // only the first row with that name is added, even if several people
                            // share it.
                            if (resSerch!=null&&resSerch.size()>0){
                                boolean bool=false;
                                for (int m = 0; m <resSerch.size() ; m++) {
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
                // Nothing matched: a toast is shown and the current adapter stays in place, with
                // its groups left expanded by the step above.
                if (resSerch.size()<=0){
                    ToastUitl.showLong("暂无搜索信息");
                }
                else{
                    // Results get their own adapter. Within this method, searching with an empty
                    // query is the only way back to the full list.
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
     * Reads the incoming selection from the host activity's intent. Each list created at the top
     * is then replaced by the extra with the matching key, and Intent returns null for an absent
     * key, so after this method each list field is null unless the caller passed that key.
     * mRoleIdList is given no default at all.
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
        // Keys such as 'classId' and 'TeacherClassId' are the same strings used as row ID tags and
        // as bundle keys in Complete, which ties intent, tags and output together.
        mClassIdList = intent.getIntegerArrayListExtra("classId");
        mYearIdList = intent.getIntegerArrayListExtra("yearId");
        mPostIdList = intent.getIntegerArrayListExtra("postId");
        mVirtualIdList = intent.getIntegerArrayListExtra("virtualId");
        mStudentIdList = intent.getIntegerArrayListExtra("studentId");
        mTeacherClassIdList = intent.getIntegerArrayListExtra("TeacherClassId");
        mTeacherYearIdList = intent.getIntegerArrayListExtra("TeacherYearId");
        // Role ids come in under 'RoleId', the tag that role rows in the 'mUsers' group carry.
        // Selecting such a row adds to this list.
        mRoleIdList = intent.getIntegerArrayListExtra("RoleId");
        AllGroupNames = intent.getStringArrayListExtra("AllGroupNames");
        getUserStr = intent.getBooleanExtra("getUserStr", false);
        isAdminAll = intent.getBooleanExtra("isAllPeople", false);//全组公文权限

        // Defaults to 0 when the caller passes no id.
        documentId = intent.getIntExtra("documentId", 0);
        // Running count of people reached through appended entries. addSelectorAllGroupName and
        // removeSelectorAllGroupName change it by each entry's person count, and Complete returns
        // it under the same key.
        mAppendPersonCountNum = intent.getIntExtra("mAppendPersonCountNum", 0);
    }

    /**
     * 老师选园级
     */
    public void leftClick() {
        // Switches to the left side. It resets to the normal view, empties the visible list at
        // once, restyles the two tabs and requests data with argument 2. When the reply arrives,
        // mCurrentItemLeftOrRight is 0, so ZeroDate builds it and class and year rows are tagged
        // 'TeacherClassId' and 'TeacherYearId'.
        ToastUitl.showLong("数据加载中...");
        mCurrentBtn = 0;
        mCurrentItemLeftOrRight = 0;
        if (res!=null){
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
        // Switches to the right side and requests data with argument 1. When a ReceiverNewBean
        // reply arrives, mCurrentItemLeftOrRight is 1, so ZeroTecherChooseStudentDate builds it
        // and class and year rows are tagged 'classId' and 'yearId'. If the reply is a
        // ReceiverNewStudentBean instead, the handler sets the side back to 0 before building.
        ToastUitl.showLong("数据加载中...");
        mCurrentBtn = 0;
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
     * Returns to the normal view on the left side and reloads with argument 2. It then repeats the
     * role test from iniView to show or hide the tab row, restyles the tabs for users who keep the
     * row, and marks audit_kindergarten_tv active and audit_upper_genus_tv inactive.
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
     * Sets mCurrentBtn to 1 before reloading, so the reply goes through ZeroDate and then
     * updataAdapter1, which lists only the flat groups and the group tagged 'mApprover'. The tab
     * row is hidden for every role here. The three item tabs and the two header tabs are restyled
     * with the first item tab and audit_upper_genus_tv active.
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
     * Creates the three reply handlers. Each one overrides dispatchMessage, handles its success
     * and failure codes, and then passes the message on to AppHandler. A later call replaces all
     * three fields; a request already started with an older instance still reports to that older
     * instance.
     */
    private void initHandler() {
        handlerStudentZero = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://接口返回成功
                        if (msg.obj instanceof ReceiverNewBean) {
                            ReceiverNewBean.DataBean data = ((ReceiverNewBean) msg.obj).getData();
                            // Only the class and year lists are kept from this reply. A payload of
                            // any other type falls through and changes nothing.
                            mStudentZeroClasslist = data.getClasslist();
                            mStudentZeroYearlist = data.getYearlist();

                        }
                        break;
                    case 269484033://接口返回失败
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                // Runs after the switch for every message, so AppHandler's own handling also sees
                // success and failure.
                super.dispatchMessage(msg);
            }
        };
        handlerTitle = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://接口返回成功
                        // Unlike the list replies, this success payload is read as JSON text and
                        // parsed with JsonUtil. A null parse result or missing data leaves both
                        // labels unchanged.
                        MessageChoosePeopleBean messageChoosePeopleBean= JsonUtil.json2Bean(msg.obj.toString(), MessageChoosePeopleBean.class);
                        if (messageChoosePeopleBean!=null) {
                            MessageChoosePeopleBean.DataBean data = messageChoosePeopleBean.getData();
                            if (data!=null) {
                                String student = data.getStudent();
                                String teacher = data.getTeacher();
                                // The teacher label goes on the left tab and the student label on
                                // the right tab.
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
        // Main list handler. On success it accepts two payload types: ReceiverNewBean for the
        // normal lists and ReceiverNewStudentBean for the student lists. Any other payload leaves
        // state and rows unchanged.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://接口返回成功
                        if (msg.obj instanceof ReceiverNewBean) {
                            // Every cached list is overwritten from this reply before any builder
                            // runs, so a builder always reads a single response.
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
                            // Routing: button 0 on side 0 builds with ZeroDate, and button 0 on
                            // side 1 builds with ZeroTecherChooseStudentDate; both then render
                            // through updataAdapter. Button 1 builds with ZeroDate and renders
                            // through updataAdapter1. For example, after rightClick the state is
                            // (0, 1), so the second builder runs.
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
                            // The student payload has its own lists. The ReceiverNewBean caches
                            // keep their previous values, which deleteSelectorUserId still reads
                            // at Complete time.
                            mReceiverNewStudentBean = (ReceiverNewStudentBean) msg.obj;
                            ReceiverNewStudentBean.DataBean data = mReceiverNewStudentBean.getData();
                            mAppendUserListStudent = data.getAppendUserList();
                            mClassuserlistStudent = data.getClassuserlist();
                            mGlylistStudent = data.getGlylist();
                            mYzlist = data.getYzlist();
                            mDic = data.getDic();
                            mToalStudentBean = new ArrayList<>();
                            // The side is forced to 0 before building. Appended class and year
                            // entries therefore get left-side tags, and the student count at
                            // Complete time comes from the handlerStudentZero lists.
                            mCurrentItemLeftOrRight = 0;
                            ZeroStudentDate();
                            updataAdapterStudent();
                        }
                        break;
                    case 269484033://接口返回失败
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };


    }


    /**
     * 用当前数据重建列表并刷新适配器
     */
    private void updataAdapterStudent(){
        // res is replaced by a new list of new wrappers around the existing beans, so bean flags
        // set earlier carry into the new rows.
        res = new ArrayList<>();
        // Rows are produced only on side 0; on any other side the adapter receives an empty list.
        // The handler sets side 0 just before calling this method.
        if(mCurrentItemLeftOrRight == 0){
            // Flat groups come first: each heading becomes a type 4 row and each entry a type 5
            // sub item. A group with no entries still shows as an empty heading.
            if(mReceiverNewBeanToals2!=null&&mReceiverNewBeanToals2.size()>0){
                for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                    ReceiverNewBeanToal2 mReceiverNewBeanToal = mReceiverNewBeanToals2.get(i);
                    ApproveContactGroupItem4New approveContactGroupItem0 = new ApproveContactGroupItem4New(mReceiverNewBeanToal);
                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if(mReceiverNewBeanItem1List!=null&&mReceiverNewBeanItem1List.size()>0){
                        for (int j = 0; j < mReceiverNewBeanItem1List.size(); j++) {
                            ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mReceiverNewBeanItem1List.get(j);
                            ApproveContactGroupItem42New approveContactGroupItem1 = new ApproveContactGroupItem42New(mReceiverNewBeanItem1);
                            approveContactGroupItem0.addSubItem(approveContactGroupItem1);
                        }
                    }
                    res.add(approveContactGroupItem0);
                }
            }
            // Three-level groups follow: a type 0 heading, type 1 rows and type 2 people.
            if(mReceiverNewBeanToals!=null&&mReceiverNewBeanToals.size()>0){
                for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                    ReceiverNewBeanToal mReceiverNewBeanToal = mReceiverNewBeanToals.get(i);
                    ApproveContactGroupItem0New approveContactGroupItem0 = new ApproveContactGroupItem0New(mReceiverNewBeanToal);
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if(mReceiverNewBeanItem1List!=null&&mReceiverNewBeanItem1List.size()>0){
                        for (int j = 0; j < mReceiverNewBeanItem1List.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mReceiverNewBeanItem1List.get(j);
                            ApproveContactGroupItem1New approveContactGroupItem1 = new ApproveContactGroupItem1New(mReceiverNewBeanItem1);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if(mReceiverNewBeanItem2List!=null&&mReceiverNewBeanItem2List.size()>0){
                                for (int k = 0; k < mReceiverNewBeanItem2List.size(); k++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = mReceiverNewBeanItem2List.get(k);
                                    ApproveContactGroupItem2New approveContactGroupItem2 = new ApproveContactGroupItem2New(mReceiverNewBeanItem2);
                                    approveContactGroupItem1.addSubItem(approveContactGroupItem2);
                                }
                                // A type 1 row is attached only when it has at least one person,
                                // so a class with nobody in it gets no row in this list.
                                approveContactGroupItem0.addSubItem(approveContactGroupItem1);
                            }
                        }
                    }
                    res.add(approveContactGroupItem0);
                }
            }
        }
        // A new adapter with this fragment as child-click listener, plus a new layout manager, is
        // set on every rebuild.
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        approval_people_pull.setLayoutManager(linearLayoutManager);
    }
    /**
     * 0级目录
     */
    private void ZeroStudentDate(){
        // Both trees are rebuilt from scratch from the student payload; of the earlier state, only
        // consultPeoleMap entries and the id lists survive.
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();
        // The flat group is built only when mDic gives it a non-empty heading, and every group
        // below follows the same rule. Each entry gets an ID tag from the server groupName:
        // 'persons' maps to studentId, 'class' to TeacherClassId on side 0, 'year' or 'grade' to
        // TeacherYearId on side 0, and 'AllClass' or 'AllClassTeacher' to mClasslist. Names that
        // are not listed fall back to studentId.
        if(mDic.getAppendUserList()!=null&&!TextUtils.equals(mDic.getAppendUserList(), "")){ //相关人
            ReceiverNewBeanToal2 mReceiverNewBeanToal = new ReceiverNewBeanToal2();
            mReceiverNewBeanToal.setItemName(mDic.getAppendUserList());
            mReceiverNewBeanToal.setItemIsSelector(false);
            mReceiverNewBeanToal.setItemExpand(true);
            mReceiverNewBeanToal.setAvatarImg("");
            // Id -1 with an empty ID tag marks a heading. addSelectorData and removeSelectorData
            // match no list for an empty tag, so passing this bean to them only deduplicates the
            // lists.
            mReceiverNewBeanToal.setItemID(-1);
            mReceiverNewBeanToal.setItemIDTag("");
            mReceiverNewBeanToal.setItemParent0Tag("mAppendUserListStudent");
            if(mAppendUserListStudent!=null&&mAppendUserListStudent.size()>0){
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
                for (int i = 0; i < mAppendUserListStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.AppendUserListBean bean = mAppendUserListStudent.get(i);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setAvatarImg(""+bean.getAvatarImg());
                    mReceiverNewBeanItem1.setItemName(bean.getName());
                    mReceiverNewBeanItem1.setItemID(bean.getId());
                    mReceiverNewBeanItem1.setPersonCount(bean.getPersonCount());
                    String groupName = bean.getGroupName();
                    if(TextUtils.equals("persons",  groupName)){ //普通老师
                        mReceiverNewBeanItem1.setItemIDTag("studentId");
                        // Only 'persons' entries enter consultPeoleMap here; group entries carry a
                        // group name, not a person name.
                        consultPeoleMap.put(bean.getId(), bean.getName());
                    }else if(TextUtils.equals("class",  groupName)){ //班级
                        if(mCurrentItemLeftOrRight==0){ //班级老师
                            mReceiverNewBeanItem1.setItemIDTag("TeacherClassId");
                        }else if(mCurrentItemLeftOrRight==1){ //班级家长
                            mReceiverNewBeanItem1.setItemIDTag("classId");
                        }
                    }else if(TextUtils.equals("year",  groupName)||TextUtils.equals("grade",  groupName)){ //年级
                        if(mCurrentItemLeftOrRight==0){ //年级老师
                            mReceiverNewBeanItem1.setItemIDTag("TeacherYearId");
                        }else if(mCurrentItemLeftOrRight==1){ //年级家长
                            mReceiverNewBeanItem1.setItemIDTag("yearId");
                        }
                    }else if(TextUtils.equals("post",  groupName)){ //岗位
                        mReceiverNewBeanItem1.setItemIDTag("postId");
                    }else if(TextUtils.equals("virtual",  groupName)){ //虚拟组
                        mReceiverNewBeanItem1.setItemIDTag("virtualId");
                    }else if(TextUtils.equals("role",  groupName)){ //角色
                        mReceiverNewBeanItem1.setItemIDTag("RoleId");
                    }else if(TextUtils.equals("AllClass",  groupName)){ //全部班级
                        mReceiverNewBeanItem1.setItemIDTag("mClasslist");
                    }else if(TextUtils.equals("AllGrade",  groupName)){ //全部年级
                        mReceiverNewBeanItem1.setItemIDTag("mYearlist");
                    }else if(TextUtils.equals("AllDuty",  groupName)){ //全部岗位
                        mReceiverNewBeanItem1.setItemIDTag("mPostlist");
                    }else if(TextUtils.equals("AllVirtual",  groupName)){ //全部虚拟组
                        mReceiverNewBeanItem1.setItemIDTag("mVirtuallist");
                    }else if(TextUtils.equals("AllRole",  groupName)){ //全部角色
                        mReceiverNewBeanItem1.setItemIDTag("mUsers");
                    }else if(TextUtils.equals("AllClassTeacher",  groupName)){ //全校老师班级
                        mReceiverNewBeanItem1.setItemIDTag("mClasslist");
                    }else if(TextUtils.equals("AllGradeTeacher",  groupName)){ //全校老师年级 Grade
                        mReceiverNewBeanItem1.setItemIDTag("mYearlist");
                    }
                    else{
                        mReceiverNewBeanItem1.setItemIDTag("studentId");
                    }
                    // Sets the entry's flag from the id list that matches its raw groupName. The
                    // flag pass over the flat groups below then sets it again.
                    Item1SetTag2(mReceiverNewBeanItem1, groupName);
                    mReceiverNewBeanItem1.setItemExpand(true);
                    mReceiverNewBeanItem1.setItemParent0Tag("mAppendUserListStudent");
                    mReceiverNewBeanItem1s.add(mReceiverNewBeanItem1);
                }
                mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            }else{
                mReceiverNewBeanToal.setReceiverNewBeanItem1List(new ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1>());
            }
            mReceiverNewBeanToals2.add(mReceiverNewBeanToal);
        }
        // The principal and administrator groups are flat groups whose entries are people tagged
        // studentId. Each group is added even when its person list is empty, as long as its
        // heading is non-empty.
        if(mDic.getYzlist()!=null&&!TextUtils.equals(mDic.getYzlist(), "")){ //园长
            ReceiverNewBeanToal2 mReceiverNewBeanToal = new ReceiverNewBeanToal2();
            mReceiverNewBeanToal.setItemName(mDic.getYzlist());
            mReceiverNewBeanToal.setItemTag("mYzlist");
            mReceiverNewBeanToal.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
            if(mYzlist!=null&&mYzlist.size()>0){
                for (int i = 0; i < mYzlist.size(); i++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.YzlistBean mGlylistBean = mYzlist.get(i);
                    mReceiverNewBeanItem1.setItemID(mGlylistBean.getId()); //园长ID
                    mReceiverNewBeanItem1.setItemIDTag("studentId");
                    mReceiverNewBeanItem1.setItemName(mGlylistBean.getName());
                    mReceiverNewBeanItem1.setAvatarImg(""+mGlylistBean.getAvatarImg());
                    // Provisional tag: group tag plus index, for example 'mYzlist0'. The flag pass
                    // below replaces it with 'mYzlist@0'.
                    mReceiverNewBeanItem1.setItemTag("mYzlist"+i);
                    consultPeoleMap.put(mGlylistBean.getId(), mGlylistBean.getName());
                    mReceiverNewBeanItem1s.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            mReceiverNewBeanToals2.add(mReceiverNewBeanToal);

        }
        if(mDic.getGlylist()!=null&&!TextUtils.equals(mDic.getGlylist(), "")){ //管理员
            ReceiverNewBeanToal2 mReceiverNewBeanToal = new ReceiverNewBeanToal2();
            mReceiverNewBeanToal.setItemName(mDic.getGlylist());
            mReceiverNewBeanToal.setItemTag("mGlylistStudent");
            mReceiverNewBeanToal.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
            if(mGlylistStudent!=null&&mGlylistStudent.size()>0){
                for (int i = 0; i < mGlylistStudent.size(); i++) {
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.GlylistBean mGlylistBean = mGlylistStudent.get(i);
                    mReceiverNewBeanItem1.setItemID(mGlylistBean.getId()); //管理员ID
                    mReceiverNewBeanItem1.setItemIDTag("studentId");
                    mReceiverNewBeanItem1.setItemName(mGlylistBean.getName());
                    mReceiverNewBeanItem1.setAvatarImg(mGlylistBean.getAvatarImg());
                    mReceiverNewBeanItem1.setItemTag("mGlylistStudent"+i);
                    mReceiverNewBeanItem1s.add(mReceiverNewBeanItem1);
                    consultPeoleMap.put(mGlylistBean.getId(), mGlylistBean.getName());
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            mReceiverNewBeanToals2.add(mReceiverNewBeanToal);

        }
        // Class-user data is the only three-level group in the student tree. Each class row,
        // tagged TeacherClassId, holds its people as studentId rows, and both class rows and
        // people register their names in consultPeoleMap.
        if(mDic.getClassuserlist()!=null&&!TextUtils.equals(mDic.getClassuserlist(), "")){ //老师
            ReceiverNewBeanToal mReceiverNewBeanToal = new ReceiverNewBeanToal();
            mReceiverNewBeanToal.setItemName(mDic.getClassuserlist());
            mReceiverNewBeanToal.setItemTag("mClassuserlistStudent");
            mReceiverNewBeanToal.setItemIDTag("");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1s = new ArrayList<>();
            if(mClassuserlistStudent!=null&&mClassuserlistStudent.size()>0){
                for (int i = 0; i < mClassuserlistStudent.size(); i++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean mClassuserlistBean = mClassuserlistStudent.get(i);
                    mReceiverNewBeanItem1.setItemID(mClassuserlistBean.getId());
                    mReceiverNewBeanItem1.setItemIDTag("TeacherClassId");
                    mReceiverNewBeanItem1.setItemName(mClassuserlistBean.getName());
                    mReceiverNewBeanItem1.setAvatarImg("");
                    // The normalising pass below sets this same value again, for example
                    // 'mClassuserlistStudent@2' for the third class.
                    mReceiverNewBeanItem1.setItemTag("mClassuserlistStudent@" + i);
                    List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = mClassuserlistBean.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2s = new ArrayList<>();
                    if(userList!=null&&userList.size()>0){
                        for (int j = 0; j < userList.size(); j++) {
                            ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean mUserListBean = userList.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(mUserListBean.getName());
                            mReceiverNewBeanItem2.setItemID(mUserListBean.getId());
                            mReceiverNewBeanItem2.setAvatarImg(mUserListBean.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            consultPeoleMap.put(mUserListBean.getId(), mUserListBean.getName());
                            mReceiverNewBeanItem2s.add(mReceiverNewBeanItem2);
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(mReceiverNewBeanItem2s);
                    mReceiverNewBeanItem1s.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToal.setReceiverNewBeanItem1List(mReceiverNewBeanItem1s);
            mReceiverNewBeanToals.add(mReceiverNewBeanToal);

        }
        // Normalising pass for the three-level groups. Each group starts selected and is expanded.
        // Each class row gets its flag from its own id list through Item1SetTag. A class not found
        // there clears the group at once, and is then marked selected only if all of its people
        // are in mStudentIdList. A group with no rows ends unselected.
        if(mReceiverNewBeanToals!=null&&mReceiverNewBeanToals.size()>0){
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal mReceiverNewBeanToal = mReceiverNewBeanToals.get(i);
                mReceiverNewBeanToal.setItemExpand(true);
                mReceiverNewBeanToal.setAvatarImg("");
                mReceiverNewBeanToal.setItemIsSelector(true);
                List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                if(mReceiverNewBeanItem1List!=null&&mReceiverNewBeanItem1List.size()>0){
                    for (int j = 0; j < mReceiverNewBeanItem1List.size(); j++) {
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mReceiverNewBeanItem1List.get(j);
                        mReceiverNewBeanItem1.setItemExpand(true);
                        mReceiverNewBeanItem1.setAvatarImg("");
                        // Tags follow the pattern group@row@person. For example,
                        // 'mClassuserlistStudent@1@3' is the fourth person of the second class.
                        mReceiverNewBeanItem1.setItemTag(mReceiverNewBeanToal.getItemTag()+"@"+j);
                        List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();

                            Item1SetTag(mReceiverNewBeanItem1, mReceiverNewBeanItem1.getItemIDTag());
                            // A class found in its list marks all of its people selected. Example:
                            // with 10 in mTeacherClassIdList, every member of class 10 opens
                            // selected, even if mStudentIdList is empty.
                            if(mReceiverNewBeanItem1.isItemIsSelector()){ //1级别的点击了选择
                                if(mReceiverNewBeanItem2List!=null&&mReceiverNewBeanItem2List.size()>0){
                                    mReceiverNewBeanItem1.setItemIsSelector(true);
                                    for (int k = 0; k < mReceiverNewBeanItem2List.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = mReceiverNewBeanItem2List.get(k);
                                        mReceiverNewBeanItem2.setItemExpand(true);
                                        mReceiverNewBeanItem2.setItemIsSelector(true);
                                        mReceiverNewBeanItem2.setItemTag(mReceiverNewBeanToal.getItemTag()+"@"+j+"@"+k);

                                    }
                                }
                            }else{
                                // The group is cleared before the people are checked, so it ends
                                // unselected whenever any class id is missing from its list.
                                // Example: class 10 with people 7 and 8, mTeacherClassIdList empty
                                // and mStudentIdList [7, 8] ends with the class selected and the
                                // group unselected.
                                mReceiverNewBeanToal.setItemIsSelector(false);
                                if(mReceiverNewBeanItem2List!=null&&mReceiverNewBeanItem2List.size()>0){
                                    mReceiverNewBeanItem1.setItemIsSelector(true);
                                    for (int k = 0; k < mReceiverNewBeanItem2List.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = mReceiverNewBeanItem2List.get(k);
                                        mReceiverNewBeanItem2.setItemExpand(true);
                                        Item2SetTag(mReceiverNewBeanItem2);
                                        // The first person missing from mStudentIdList withdraws
                                        // the class's provisional selected flag. With [7] and
                                        // people 7 and 8, class 10 ends unselected.
                                        if(!mReceiverNewBeanItem2.isItemIsSelector()){
                                            mReceiverNewBeanItem1.setItemIsSelector(false);
                                            mReceiverNewBeanToal.setItemIsSelector(false);
                                        }
                                        mReceiverNewBeanItem2.setItemTag(mReceiverNewBeanToal.getItemTag()+"@"+j+"@"+k);
                                    }
                                }
                            }
                    }
                }else{
                    mReceiverNewBeanToal.setItemIsSelector(false);
                }
            }
        }

        // Flat groups and their entries all start unselected and expanded here. Only the entry
        // tags are derived, as the group tag plus '@' plus the index.
        if(mReceiverNewBeanToals2!=null&&mReceiverNewBeanToals2.size()>0){
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 mReceiverNewBeanToal = mReceiverNewBeanToals2.get(i);
                mReceiverNewBeanToal.setItemExpand(true);
                mReceiverNewBeanToal.setAvatarImg("");
                mReceiverNewBeanToal.setItemIsSelector(false);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                if(mReceiverNewBeanItem1List!=null&&mReceiverNewBeanItem1List.size()>0){
                    for (int j = 0; j < mReceiverNewBeanItem1List.size(); j++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = mReceiverNewBeanItem1List.get(j);
                        mReceiverNewBeanItem1.setItemExpand(true);
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        mReceiverNewBeanItem1.setItemTag(mReceiverNewBeanToal.getItemTag()+"@"+j);
                    }
                }
            }
        }
    }


    /**
     * Builds the right-side trees from the cached ReceiverNewBean lists. It adds the flat appended
     * group, the approver group, then year, class and class-user groups whose headings are
     * non-empty, and finishes with the same normalising pass ZeroDate uses. It also regroups
     * mClasslist by grade into mClassYearlist. Unlike ZeroDate, it applies no role test and builds
     * no role, virtual or post groups.
     */
    @SuppressWarnings("unchecked")
    private void ZeroTecherChooseStudentDate() {

        // 在这里做数据的转换，也和班级数据做下拼接
        mReceiverNewBeanToals = new ArrayList<>();

        mReceiverNewBeanToals2 = new ArrayList<>();
        // 1.附加接收人
        if (mShownames.getAppendUserList() != null && !TextUtils.equals(mShownames.getAppendUserList(), "")) {
            ReceiverNewBeanToal2 receiverNewBeanToal2 = new ReceiverNewBeanToal2();
            receiverNewBeanToal2.setItemName(mShownames.getAppendUserList());
            receiverNewBeanToal2.setItemIsSelector(false);
            receiverNewBeanToal2.setItemExpand(true);
            receiverNewBeanToal2.setAvatarImg("");
            // A heading row: id -1 and an empty ID tag, so toggling it adds or removes no id.
            receiverNewBeanToal2.setItemID(-1);
            receiverNewBeanToal2.setItemIDTag("");

            receiverNewBeanToal2.setItemParent0Tag("mAppendUserList");

            // Each appended entry maps its groupName to an ID tag with the same table ZeroDate
            // uses. On this path mCurrentItemLeftOrRight is 1, so 'class' entries get 'classId'
            // and 'year' or 'grade' entries get 'yearId'.
            if (mAppendUserList != null && mAppendUserList.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> list5 = new ArrayList<>();

                for (int i = 0; i < mAppendUserList.size(); i++) {
                    ReceiverNewBean.DataBean.AppendUserListBean abj = mAppendUserList.get(i);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 bj = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    bj.setAvatarImg("" + abj.getAvatarImg());
                    bj.setItemName(abj.getName());
                    bj.setItemID(abj.getId());
                    bj.setPersonCount(abj.getPersonCount());
                    String groupName = abj.getGroupName();
                    if (TextUtils.equals("persons", groupName)) {
                        bj.setItemIDTag("studentId");
                        consultPeoleMap.put(abj.getId(), abj.getName());
                    } else if (TextUtils.equals("class", groupName)) {
                        if (mCurrentItemLeftOrRight == 0) {
                            bj.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            bj.setItemIDTag("classId");
                        }
                    } else if (TextUtils.equals("year", groupName) || TextUtils.equals("grade", groupName)) {
                        if (mCurrentItemLeftOrRight == 0) {
                            bj.setItemIDTag("TeacherYearId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            bj.setItemIDTag("yearId");
                        }
                    } else if (TextUtils.equals("post", groupName)) {
                        bj.setItemIDTag("postId");
                    } else if (TextUtils.equals("virtual", groupName)) {
                        // 虚拟班级
                        bj.setItemIDTag("virtualId");
                    } else if (TextUtils.equals("role", groupName)) {
                        bj.setItemIDTag("RoleId");
                    } else if (TextUtils.equals("AllClass", groupName)) {
                        bj.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGrade", groupName)) {
                        bj.setItemIDTag("mYearlist");
                    } else if (TextUtils.equals("AllDuty", groupName)) {
                        bj.setItemIDTag("mPostlist");
                    } else if (TextUtils.equals("AllVirtual", groupName)) {
                        bj.setItemIDTag("mVirtuallist");
                    } else if (TextUtils.equals("AllRole", groupName)) {
                        bj.setItemIDTag("mUsers");
                    } else if (TextUtils.equals("AllClassTeacher", groupName)) {
                        bj.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGradeTeacher", groupName)) {
                        bj.setItemIDTag("mYearlist");
                    } else {
                        // 学生
                        bj.setItemIDTag("studentId");
                    }

                    Item1SetTag2(bj, groupName);

                    bj.setItemExpand(true);

                    bj.setItemParent0Tag("mAppendUserList");

                    list5.add(bj);
                }

                receiverNewBeanToal2.setReceiverNewBeanItem1List(list5);

            } else {
                // An empty list keeps the heading on screen with no entries under it.
                receiverNewBeanToal2.setReceiverNewBeanItem1List(new ArrayList<>());
            }

            mReceiverNewBeanToals2.add(receiverNewBeanToal2);
        }

        // 2.提交给谁审核 mApprover
        if (mApprover != null) {
            // The approver group is built whenever mApprover is non-null, with no heading check.
            // updataAdapter, which renders this path, skips the group tagged 'mApprover'.
            ReceiverNewBeanToal toal = new ReceiverNewBeanToal();

            toal.setItemIDTag("");
            toal.setItemParent0Tag("mApprover");

            toal.setItemTag("mApprover");
            toal.setItemIsSelector(false);
            toal.setItemExpand(true);

            toal.setItemName(mApprover.getGroupName() + "");

            if (mApprover.getGroupList() != null && mApprover.getGroupList().size() > 0) {
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();// 接收人列表
                for (int i = 0; i < mApprover.getGroupList().size(); i++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 bean = new ReceiverNewBeanToal.ReceiverNewBeanItem1();

                    ReceiverNewBean.DataBean.ApproverBean.GroupListBean groupListBean = mApprover.getGroupList().get(i);
                    // 封装一级列表，科室的头像是没有的
                    bean.setAvatarImg("");

                    bean.setItemName(groupListBean.getName() + ""); // 科室存放进入

                    bean.setItemExpand(true);
                    bean.setItemIsSelector(false);
                    // Department rows have id -1 and an empty ID tag, so selecting one changes no
                    // id list; only their people, tagged studentId, move ids.
                    bean.setItemID(-1);
                    // Provisional tags such as 'mApprover1', and 'mApprover12' for department 1,
                    // person 2. The normalising pass replaces them with 'mApprover@1' and
                    // 'mApprover@1@2'.
                    bean.setItemTag("mApprover" + i);
                    bean.setItemIDTag("");

                    // 2级item
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = new ArrayList<>();
                    List<ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean> teaUser = groupListBean.getTeaUser();
                    if (teaUser != null && teaUser.size() > 0) {
                        for (int j = 0; j < teaUser.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 bean2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean teaUserBean = teaUser.get(j);
                            bean2.setItemID(teaUserBean.getUserId());
                            bean2.setItemName(teaUserBean.getName() + "");
                            bean2.setAvatarImg(teaUserBean.getAvatarImg() + "");
                            bean2.setItemIDTag("studentId");
                            bean2.setItemTag("mApprover" + i + j);
                            bean2.setItemIsSelector(false);
                            bean2.setItemExpand(true);
                            list2.add(bean2);

                            consultPeoleMap.put(teaUserBean.getUserId(), teaUserBean.getName()); // 咨询人的处理
                        }
                    }
                    bean.setReceiverNewBeanItem2List(list2);// 存入item1中2级item
                    list.add(bean);
                }

                toal.setReceiverNewBeanItem1List(list);
            }

            mReceiverNewBeanToals.add(toal);
        }


        // mClassYearlist regroups classes by grade. Each gradeId seen for the first time gets one
        // entry listing every class with that gradeId. Example: classes A (grade 1), B (grade 2)
        // and C (grade 1) give [grade 1: A, C] and [grade 2: B]. The inner scan over all classes
        // makes the work grow with the square of the class count.
        mClassYearlist = new ArrayList<>();
        List<Integer> gradeIds = new ArrayList<>();

        if (mClasslist != null && mClasslist.size() > 0) {
            for (int i = 0; i < mClasslist.size(); i++) {
                List<ReceiverNewBean.ClassYearlistBean.ClassesList> classesList = new ArrayList<>();
                ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                // As a side effect, every cached class has its selector flag reset.
                classlistBean.setSelector(false);
                int gradeId = classlistBean.getGradeId();
                String gradeName = classlistBean.getGradeName();

                if (!gradeIds.contains(gradeId)) {
                    gradeIds.add(gradeId);

                    ReceiverNewBean.ClassYearlistBean classBean = new ReceiverNewBean.ClassYearlistBean();
                    classBean.setGradeId(gradeId);
                    classBean.setGradeName(gradeName);
                    Debug.e("gradeName", gradeName);
                    classBean.setSelector(false);

                    classesList.clear();
                    for (int j = 0; j < mClasslist.size(); j++) {
                        if (mClasslist.get(j).getGradeId() == gradeId) {
                            ReceiverNewBean.ClassYearlistBean.ClassesList cal = new ReceiverNewBean.ClassYearlistBean.ClassesList();
                            cal.setId(mClasslist.get(j).getId());
                            cal.setName(mClasslist.get(j).getName());
                            cal.setSelector(false);
                            classesList.add(cal);
                        }
                    }
                    classBean.setClasessList(classesList);

                    mClassYearlist.add(classBean);


                }

            }
        }

        // 年级列表
        if (mShownames.getYearlist() != null && !TextUtils.equals(mShownames.getYearlist(), "")) {
            // Year rows carry the side's year tag and list their people as studentId rows with
            // names from getName.
            ReceiverNewBeanToal toal = new ReceiverNewBeanToal();
            toal.setItemName(mShownames.getYearlist());
            toal.setItemTag("mYearlist");
            toal.setItemIDTag("");

            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();// 接收人列表
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int i = 0; i < mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean abj = mYearlist.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 bj = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    bj.setItemName(abj.getName());
                    bj.setItemID(abj.getId());
                    if (mCurrentItemLeftOrRight == 0) {
                        bj.setItemIDTag("TeacherYearId");
                    } else if (mCurrentItemLeftOrRight == 1) {
                        bj.setItemIDTag("yearId");
                    }
                    List<ReceiverNewBean.DataBean.UserListBean> userList = abj.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> bjList = new ArrayList<>();
                    if (userList != null && userList.size() > 0) {
                        for (int j = 0; j < userList.size(); j++) {
                            ReceiverNewBean.DataBean.UserListBean studnetDate = userList.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            item2.setItemName(studnetDate.getName()); // 名字
                            item2.setItemID(studnetDate.getId()); // id
                            item2.setAvatarImg(studnetDate.getAvatarImg()); // 头像
                            item2.setItemIDTag("studentId");
                            consultPeoleMap.put(studnetDate.getId(), studnetDate.getName()); // 咨询人的处理
                            bjList.add(item2);
                        }
                    }
                    bj.setReceiverNewBeanItem2List(bjList);
                    list.add(bj);
                }
            }
            toal.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(toal);
        }

        // 班级列表
        if (mShownames.getClasslist() != null && !TextUtils.equals(mShownames.getClasslist(), "")) {
            // Class rows follow the same pattern as year rows; on this path they are tagged
            // 'classId'.
            ReceiverNewBeanToal toal = new ReceiverNewBeanToal();
            toal.setItemName(mShownames.getClasslist());
            toal.setItemTag("mClasslist");
            toal.setItemIDTag("");

            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();// 接收人列表
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int i = 0; i < mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean abj = mClasslist.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 bj = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    bj.setItemName(abj.getName());
                    bj.setItemID(abj.getId());
                    if (mCurrentItemLeftOrRight == 0) {
                        bj.setItemIDTag("TeacherClassId");
                    } else if (mCurrentItemLeftOrRight == 1) {
                        bj.setItemIDTag("classId");
                    }

                    List<ReceiverNewBean.DataBean.UserListBean> userList = abj.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> bjList = new ArrayList<>();
                    if (userList != null && userList.size() > 0) {
                        for (int j = 0; j < userList.size(); j++) {
                            ReceiverNewBean.DataBean.UserListBean studnetDate = userList.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            item2.setItemName(studnetDate.getName()); // 名字
                            item2.setItemID(studnetDate.getId()); // id
                            item2.setAvatarImg(studnetDate.getAvatarImg()); // 头像
                            item2.setItemIDTag("studentId");
                            consultPeoleMap.put(studnetDate.getId(), studnetDate.getName()); // 咨询人的处理
                            bjList.add(item2);
                        }
                    }
                    bj.setReceiverNewBeanItem2List(bjList);
                    list.add(bj);
                }
            }
            toal.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(toal);
        }

        // Class-user people take their id from getUserId and their name from getTrueName, falling
        // back to getName when that is null. consultPeoleMap is given the same name.
        if (mShownames.getClassuserlist() != null && !TextUtils.equals(mShownames.getClassuserlist(), "")) {
            ReceiverNewBeanToal toal = new ReceiverNewBeanToal();
            toal.setItemName(mShownames.getClassuserlist());
            // This heading gets no ID tag, so any use of it as a tag matches no id list.
            toal.setItemTag("mClassUserlist");
            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> list = new ArrayList<>();// 接收人列表
            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int i = 0; i < mClassUserlist.size(); i++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean abj = mClassUserlist.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 bj = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    bj.setItemName(abj.getName());
                    bj.setItemID(abj.getId());
                    if (mCurrentItemLeftOrRight == 0) {
                        bj.setItemIDTag("TeacherClassId");
                    } else if (mCurrentItemLeftOrRight == 1) {
                        bj.setItemIDTag("classId");
                    }
                    List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = abj.getUserList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> bjList = new ArrayList<>();
                    if (userList != null && userList.size() > 0) {
                        for (int j = 0; j < userList.size(); j++) {
                            ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean studnetDate = userList.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            item2.setItemName(studnetDate.getTrueName() == null ? studnetDate.getName() : studnetDate.getTrueName()); // 名字
                            item2.setItemID(studnetDate.getUserId()); // id
                            item2.setAvatarImg(studnetDate.getAvatarImg()); // 头像
                            item2.setItemIDTag("studentId");
                            consultPeoleMap.put(studnetDate.getUserId(), studnetDate.getTrueName() == null ? studnetDate.getName() : studnetDate.getTrueName()); // 咨询人的处理
                            bjList.add(item2);
                        }
                    }
                    bj.setReceiverNewBeanItem2List(bjList);
                    list.add(bj);
                }
            }
            toal.setReceiverNewBeanItem1List(list);
            mReceiverNewBeanToals.add(toal);
        }

        // 设置初始状态
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            // Sets every flag from the incoming id lists, using the same rules as the pass in
            // ZeroDate: each group starts selected and is cleared by any row that is not fully
            // selected.
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal receiverNewBeanToal = mReceiverNewBeanToals.get(i);
                receiverNewBeanToal.setItemExpand(true);// 1.是否直接显示全部
                receiverNewBeanToal.setAvatarImg("");
                receiverNewBeanToal.setItemIsSelector(true);

                // With isAdminAll, the 'mUsers' group and each of its rows that has members stay
                // selected whatever the role list holds; only the people's flags come from
                // mStudentIdList.
                if (TextUtils.equals("mUsers", receiverNewBeanToal.getItemTag()) && isAdminAll) {
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> list1 = receiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (list1 != null && list1.size() > 0) {
                        for (int j = 0; j < list1.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = list1.get(j);
                            receiverNewBeanItem1.setItemExpand(true);
                            receiverNewBeanItem1.setAvatarImg("");
                            receiverNewBeanItem1.setItemTag(receiverNewBeanToal.getItemTag() + "@" + j);

                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = receiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if (list2 != null && list2.size() > 0) {
                                receiverNewBeanItem1.setItemIsSelector(true);
                                for (int k = 0; k < list2.size(); k++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = list2.get(k);
                                    receiverNewBeanItem2.setItemExpand(true);
                                    Item2SetTag(receiverNewBeanItem2);
                                    receiverNewBeanItem2.setItemTag(receiverNewBeanToal.getItemTag() + "@" + j + "@" + k);
                                }
                            }

                        }
                    }
                } else {
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> list1 = receiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (list1 != null && list1.size() > 0) {
                        for (int j = 0; j < list1.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 receiverNewBeanItem1 = list1.get(j);
                            receiverNewBeanItem1.setItemExpand(true);
                            receiverNewBeanItem1.setAvatarImg("");
                            receiverNewBeanItem1.setItemTag(receiverNewBeanToal.getItemTag() + "@" + j);

                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> list2 = receiverNewBeanItem1.getReceiverNewBeanItem2List();

                            // Item1SetTag sets the flag only for the eight ID tags it knows. A row
                            // with another tag, such as an approver department with '', keeps the
                            // flag the builder gave it.
                            Item1SetTag(receiverNewBeanItem1, receiverNewBeanItem1.getItemIDTag());
                            // A row found in its list marks all of its people selected, even ones
                            // not in mStudentIdList.
                            if (receiverNewBeanItem1.isItemIsSelector()) {
                                if (list2 != null && list2.size() > 0) {
                                    receiverNewBeanItem1.setItemIsSelector(true);
                                    for (int k = 0; k < list2.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = list2.get(k);
                                        receiverNewBeanItem2.setItemExpand(true);
                                        receiverNewBeanItem2.setItemIsSelector(true);
                                        receiverNewBeanItem2.setItemTag(receiverNewBeanToal.getItemTag() + "@" + j + "@" + k);
                                    }
                                }

                            } else {
                                // The group is cleared before the people are checked. The row is
                                // then marked selected provisionally and keeps that flag only if
                                // all of its people pass Item2SetTag.
                                receiverNewBeanToal.setItemIsSelector(false);
                                if (list2 != null && list2.size() > 0) {
                                    receiverNewBeanItem1.setItemIsSelector(true);
                                    for (int k = 0; k < list2.size(); k++) {
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 receiverNewBeanItem2 = list2.get(k);
                                        receiverNewBeanItem2.setItemExpand(true);
                                        Item2SetTag(receiverNewBeanItem2);
                                        // 任一子项未选中时，上级也不算全选
                                        if (!receiverNewBeanItem2.isItemIsSelector()) {
                                            receiverNewBeanItem1.setItemIsSelector(false);
                                            receiverNewBeanToal.setItemIsSelector(false);
                                        }
                                        receiverNewBeanItem2.setItemTag(receiverNewBeanToal.getItemTag() + "@" + j + "@" + k);
                                    }
                                }
                            }
                        }
                    } else {
                        // 没有子项时不算选中
                        receiverNewBeanToal.setItemIsSelector(false);
                    }
                }
            }
        }


    }

    /**
     * Builds the left-side and genus trees from the cached ReceiverNewBean lists. Groups are added
     * in a fixed order: flat appended group, approver, then year, class and class-user (left out
     * for roles hidden by the iniView test), then roles, virtual groups and posts. Each group
     * except the approver group needs a non-empty heading from mShownames. A normalising pass then
     * sets every flag from the incoming id lists.
     */
    private void ZeroDate() {
        mReceiverNewBeanToals = new ArrayList<>();
        mReceiverNewBeanToals2 = new ArrayList<>();//常用人员
        if (mShownames.getAppendUserList() != null && !TextUtils.equals(mShownames.getAppendUserList(), "")) {
            ReceiverNewBeanToal2 mReceiverNewBeanToal2M = new ReceiverNewBeanToal2();
            mReceiverNewBeanToal2M.setItemName(mShownames.getAppendUserList());
            mReceiverNewBeanToal2M.setItemIsSelector(false);
            mReceiverNewBeanToal2M.setItemExpand(true);
            mReceiverNewBeanToal2M.setAvatarImg("");
            mReceiverNewBeanToal2M.setItemID(-1);
            mReceiverNewBeanToal2M.setItemIDTag("");
            // The heading and every entry under it record 'mAppendUserList' as their parent tag.
            mReceiverNewBeanToal2M.setItemParent0Tag("mAppendUserList");

            if (mAppendUserList != null && mAppendUserList.size() > 0) {
                ArrayList<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
                for (int i = 0; i < mAppendUserList.size(); i++) {
                    ReceiverNewBean.DataBean.AppendUserListBean mAppendUserListBean = mAppendUserList.get(i);
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal2.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setAvatarImg("" + mAppendUserListBean.getAvatarImg());
                    mReceiverNewBeanItem1.setItemName(mAppendUserListBean.getName());
                    mReceiverNewBeanItem1.setItemID(mAppendUserListBean.getId());
                    mReceiverNewBeanItem1.setPersonCount(mAppendUserListBean.getPersonCount());
                    String groupName = mAppendUserListBean.getGroupName();
                    if (TextUtils.equals("persons", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("studentId");
                        consultPeoleMap.put(mAppendUserListBean.getId(), mAppendUserListBean.getName());//咨询列表用的map
                    } else if (TextUtils.equals("class", groupName)) {
                        //班级
                        if (mCurrentItemLeftOrRight == 0) {
                            mReceiverNewBeanItem1.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            mReceiverNewBeanItem1.setItemIDTag("classId");
                        }
                    } else if (TextUtils.equals("year", groupName) || TextUtils.equals("grade", groupName)) {
                        if (mCurrentItemLeftOrRight == 0) {
                            mReceiverNewBeanItem1.setItemIDTag("TeacherYearId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            mReceiverNewBeanItem1.setItemIDTag("yearId");
                        }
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
                    } else if (TextUtils.equals("AllClassTeacher", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mClasslist");
                    } else if (TextUtils.equals("AllGradeTeacher", groupName)) {
                        mReceiverNewBeanItem1.setItemIDTag("mYearlist");
                    } else {
                        mReceiverNewBeanItem1.setItemIDTag("studentId");
                    }
                    Item1SetTag2(mReceiverNewBeanItem1, groupName);//循环内单独初始化具体的数据
                    mReceiverNewBeanItem1.setItemExpand(true);
                    mReceiverNewBeanItem1.setItemParent0Tag("mAppendUserList");
                    mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);//一级列表加入二级列表
                }
                mReceiverNewBeanToal2M.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);//一级列表加入二级列表
            } else {
                mReceiverNewBeanToal2M.setReceiverNewBeanItem1List(new ArrayList<>());
            }
            mReceiverNewBeanToals2.add(mReceiverNewBeanToal2M);
        }
        // Approver group: heading, departments and people. Departments have id -1 and an empty ID
        // tag; people are tagged studentId and keyed by getUserId.
        if (mApprover != null) {
            ReceiverNewBeanToal mReceiverNewBeanToalM = new ReceiverNewBeanToal();
            mReceiverNewBeanToalM.setItemIDTag("");
            mReceiverNewBeanToalM.setItemParent0Tag("mApprover");
            mReceiverNewBeanToalM.setItemTag("mApprover");
            mReceiverNewBeanToalM.setItemIsSelector(false);
            mReceiverNewBeanToalM.setItemExpand(true);
            mReceiverNewBeanToalM.setItemName("" + mApprover.getGroupName());

            if (mApprover.getGroupList() != null && mApprover.getGroupList().size() > 0) {
                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
                for (int i = 0; i < mApprover.getGroupList().size(); i++) {
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    ReceiverNewBean.DataBean.ApproverBean.GroupListBean mGroupListBean = mApprover.getGroupList().get(i);
                    mReceiverNewBeanItem1.setAvatarImg("");
                    mReceiverNewBeanItem1.setItemName("" + mGroupListBean.getName());
                    mReceiverNewBeanItem1.setItemExpand(true);
                    mReceiverNewBeanItem1.setItemIsSelector(false);
                    mReceiverNewBeanItem1.setItemID(-1);
                    mReceiverNewBeanItem1.setItemTag("mApprover" + i);
                    mReceiverNewBeanItem1.setItemIDTag("");
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = new ArrayList<>();
                    List<ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean> teaUser = mGroupListBean.getTeaUser();
                    if (teaUser != null && teaUser.size() > 0) {
                        for (int j = 0; j < teaUser.size(); j++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            ReceiverNewBean.DataBean.ApproverBean.GroupListBean.TeaUserBean mTeaUserBean = teaUser.get(j);
                            mReceiverNewBeanItem2.setItemID(mTeaUserBean.getUserId());
                            mReceiverNewBeanItem2.setItemName("" + mTeaUserBean.getName());
                            mReceiverNewBeanItem2.setAvatarImg("" + mTeaUserBean.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            mReceiverNewBeanItem2.setItemTag("mApprover" + i + j);
                            mReceiverNewBeanItem2.setItemIsSelector(false);
                            mReceiverNewBeanItem2.setItemExpand(true);
                            ReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);

                            consultPeoleMap.put(mTeaUserBean.getUserId(), mTeaUserBean.getName());//咨询列表用的map
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(ReceiverNewBeanItem2List);
                    mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                }
                mReceiverNewBeanToalM.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            }
            mReceiverNewBeanToals.add(mReceiverNewBeanToalM);
        }

        //年级->班级数据结构正确版本类
        mClassYearlist = new ArrayList<>();
        // Same grade regrouping as in ZeroTecherChooseStudentDate. gradeIds records the grades
        // already emitted, so each grade appears once, in the order first seen.
        List<Integer> gradeIds = new ArrayList<>();
        if (mClasslist != null && mClasslist.size() > 0) {
            for (int i = 0; i < mClasslist.size(); i++) {//循环整个班级
                List<ReceiverNewBean.ClassYearlistBean.ClassesList> classesLists = new ArrayList<>();
                ReceiverNewBean.DataBean.ClasslistBean classesList = mClasslist.get(i);//取班级
                classesList.setSelector(false);
                int gradeId = classesList.getGradeId();
                String gradeName = classesList.getGradeName();
                if (!gradeIds.contains(gradeId)) {//判断不包含这个年级
                    gradeIds.add(gradeId);
                    ReceiverNewBean.ClassYearlistBean classYearlistBean = new ReceiverNewBean.ClassYearlistBean();
                    classYearlistBean.setGradeId(gradeId);
                    classYearlistBean.setGradeName(gradeName);
                    Debug.e("gradeName", gradeName);
                    classYearlistBean.setSelector(false);
                    classesLists.clear();//清空classesList
                    for (int j = 0; j < mClasslist.size(); j++) {//循环整个班级的值
                        ReceiverNewBean.DataBean.ClasslistBean classesList3 = mClasslist.get(j);
                        if (classesList3.getGradeId() == gradeId) {//班级在个年级底下,添加新班级进去
                            ReceiverNewBean.ClassYearlistBean.ClassesList classesList4 = new ReceiverNewBean.ClassYearlistBean.ClassesList();
                            classesList4.setId(mClasslist.get(j).getId());
                            classesList4.setName(mClasslist.get(j).getName());
                            classesList4.setSelector(false);
                            classesLists.add(classesList4);
                        }
                    }
                    classYearlistBean.setClasessList(classesLists);
                    mClassYearlist.add(classYearlistBean);
                }
            }
        }

        //有的角色不显示年级班级
        if (mUser.getRoleId() == 11 || mUser.getRoleId() == 13||mUser.getRoleId()==14||mUser.getRoleId()==15||mUser.getRoleId()==16||(mUser.getRoleId()==8&&PreferencesUtils.getString(mContext,"classIds").isEmpty())||(mUser.getRoleId()==9&&PreferencesUtils.getString(mContext,"classIds").isEmpty())){

        }else {

            // On the left side year rows get 'TeacherYearId' and the class rows below get
            // 'TeacherClassId'. The genus path also builds with side 0.
            if (mShownames.getYearlist() != null && !TextUtils.equals(mShownames.getYearlist(), "")) {
                ReceiverNewBeanToal mReceiverNewBeanToalY = new ReceiverNewBeanToal();
                mReceiverNewBeanToalY.setItemName(mShownames.getYearlist());
                mReceiverNewBeanToalY.setItemTag("mYearlist");
                mReceiverNewBeanToalY.setItemIDTag("");

                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
                if (mYearlist != null && mYearlist.size() > 0) {
                    for (int i = 0; i < mYearlist.size(); i++) {
                        ReceiverNewBean.DataBean.YearlistBean mYearlistBean = mYearlist.get(i);
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();//设置显示名字
                        mReceiverNewBeanItem1.setItemName(mYearlistBean.getName());
                        mReceiverNewBeanItem1.setItemID(mYearlistBean.getId());
                        if (mCurrentItemLeftOrRight == 0) {
                            mReceiverNewBeanItem1.setItemIDTag("TeacherYearId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            mReceiverNewBeanItem1.setItemIDTag("yearId");
                        }
                        List<ReceiverNewBean.DataBean.UserListBean> userList = mYearlistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = new ArrayList<>();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean mUserListBean = userList.get(j);
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                mReceiverNewBeanItem2.setItemName(mUserListBean.getName());
                                mReceiverNewBeanItem2.setItemID(mUserListBean.getId());
                                mReceiverNewBeanItem2.setAvatarImg(mUserListBean.getAvatarImg());
                                mReceiverNewBeanItem2.setItemIDTag("studentId");
                                ReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);

                                consultPeoleMap.put(mUserListBean.getId(), mUserListBean.getName());//咨询列表用的map
                            }
                        }
                        mReceiverNewBeanItem1.setReceiverNewBeanItem2List(ReceiverNewBeanItem2List);
                        mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                    }
                }
                mReceiverNewBeanToalY.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
                mReceiverNewBeanToals.add(mReceiverNewBeanToalY);
            }

            if (mShownames.getClasslist() != null && !TextUtils.equals(mShownames.getClasslist(), "")) {
                ReceiverNewBeanToal mReceiverNewBeanToalC = new ReceiverNewBeanToal();
                mReceiverNewBeanToalC.setItemName(mShownames.getClasslist());
                mReceiverNewBeanToalC.setItemTag("mClasslist");
                mReceiverNewBeanToalC.setItemIDTag("");

                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
                if (mClasslist != null && mClasslist.size() > 0) {
                    for (int i = 0; i < mClasslist.size(); i++) {
                        ReceiverNewBean.DataBean.ClasslistBean mClasslistBean = mClasslist.get(i);
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        mReceiverNewBeanItem1.setItemName(mClasslistBean.getName());
                        mReceiverNewBeanItem1.setItemID(mClasslistBean.getId());
                        if (mCurrentItemLeftOrRight == 0) {
                            mReceiverNewBeanItem1.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            mReceiverNewBeanItem1.setItemIDTag("classId");
                        }
                        List<ReceiverNewBean.DataBean.UserListBean> userList = mClasslistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = new ArrayList<>();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.UserListBean mUserListBean = userList.get(j);
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                mReceiverNewBeanItem2.setItemName(mUserListBean.getName());
                                mReceiverNewBeanItem2.setItemID(mUserListBean.getId());
                                mReceiverNewBeanItem2.setAvatarImg(mUserListBean.getAvatarImg());
                                mReceiverNewBeanItem2.setItemIDTag("studentId");
                                ReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);

                                consultPeoleMap.put(mUserListBean.getId(), mUserListBean.getName());//咨询列表用的map
                            }
                        }
                        mReceiverNewBeanItem1.setReceiverNewBeanItem2List(ReceiverNewBeanItem2List);
                        mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                    }
                }
                mReceiverNewBeanToalC.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
                mReceiverNewBeanToals.add(mReceiverNewBeanToalC);
            }

            if (mShownames.getClassuserlist() != null && !TextUtils.equals(mShownames.getClassuserlist(), "")) {
                ReceiverNewBeanToal mReceiverNewBeanToalCu = new ReceiverNewBeanToal();
                mReceiverNewBeanToalCu.setItemName(mShownames.getClassuserlist());
                // This heading has no ID tag. Its rows use the same class tags as the class group,
                // so selecting a class here or there feeds the same id list.
                mReceiverNewBeanToalCu.setItemTag("mClassUserlist");

                ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
                if (mClassUserlist != null && mClassUserlist.size() > 0) {
                    for (int i = 0; i < mClassUserlist.size(); i++) {
                        ReceiverNewBean.DataBean.ClassUserlistBean mClassUserlistBean = mClassUserlist.get(i);
                        ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                        mReceiverNewBeanItem1.setItemName(mClassUserlistBean.getName());
                        mReceiverNewBeanItem1.setItemID(mClassUserlistBean.getId());
                        if (mCurrentItemLeftOrRight == 0) {
                            mReceiverNewBeanItem1.setItemIDTag("TeacherClassId");
                        } else if (mCurrentItemLeftOrRight == 1) {
                            mReceiverNewBeanItem1.setItemIDTag("classId");
                        }
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = mClassUserlistBean.getUserList();
                        ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = new ArrayList<>();
                        if (userList != null && userList.size() > 0) {
                            for (int j = 0; j < userList.size(); j++) {
                                ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean mUserListBean = userList.get(j);
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                                mReceiverNewBeanItem2.setItemName(mUserListBean.getTrueName() == null ? mUserListBean.getName() : mUserListBean.getTrueName());
                                mReceiverNewBeanItem2.setItemID(mUserListBean.getUserId());
                                mReceiverNewBeanItem2.setAvatarImg(mUserListBean.getAvatarImg());
                                mReceiverNewBeanItem2.setItemIDTag("studentId");
                                ReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);

                                consultPeoleMap.put(mUserListBean.getUserId(), mUserListBean.getTrueName() == null ? mUserListBean.getName() : mUserListBean.getTrueName());//咨询列表用的map
                            }
                        }
                        mReceiverNewBeanItem1.setReceiverNewBeanItem2List(ReceiverNewBeanItem2List);
                        mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                    }
                }
                mReceiverNewBeanToalCu.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
                mReceiverNewBeanToals.add(mReceiverNewBeanToalCu);
            }
        }

        // Role group: each row's id is the role id from getRoleId, tagged 'RoleId', so selecting
        // it feeds mRoleIdList. Its people are tagged studentId.
        if (mShownames.getUsers() != null && !TextUtils.equals(mShownames.getUsers(), "")) {
            ReceiverNewBeanToal mReceiverNewBeanToalR = new ReceiverNewBeanToal();
            mReceiverNewBeanToalR.setItemName(mShownames.getUsers());
            mReceiverNewBeanToalR.setItemTag("mUsers");

            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
            if (mUsers != null && mUsers.size() > 0) {
                for (int i = 0; i < mUsers.size(); i++) {
                    ReceiverNewBean.DataBean.UsersBean mUsersBean = mUsers.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(mUsersBean.getName());
                    mReceiverNewBeanItem1.setItemID(mUsersBean.getRoleId());
                    mReceiverNewBeanItem1.setItemIDTag("RoleId");
                    List<ReceiverNewBean.DataBean.UsersBean.ListBeanXX> list = mUsersBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            ReceiverNewBean.DataBean.UsersBean.ListBeanXX mListBeanXX = list.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(mListBeanXX.getName());
                            mReceiverNewBeanItem2.setItemID(mListBeanXX.getId());
                            mReceiverNewBeanItem2.setAvatarImg(mListBeanXX.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            ReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);

                            consultPeoleMap.put(mListBeanXX.getId(), mListBeanXX.getName());//咨询列表用的map
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(ReceiverNewBeanItem2List);
                    mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToalR.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            mReceiverNewBeanToals.add(mReceiverNewBeanToalR);
        }
        // Virtual groups and posts take each person's id from getUserId and name from getTrueName.
        // Their rows feed mVirtualIdList and mPostIdList.
        if (mShownames.getVirtuallist() != null && !TextUtils.equals(mShownames.getVirtuallist(), "")) {
            ReceiverNewBeanToal mReceiverNewBeanToalV = new ReceiverNewBeanToal();
            mReceiverNewBeanToalV.setItemName(mShownames.getVirtuallist());
            mReceiverNewBeanToalV.setItemTag("mVirtuallist");

            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
            if (mVirtuallist != null && mVirtuallist.size() > 0) {
                for (int i = 0; i < mVirtuallist.size(); i++) {
                    ReceiverNewBean.DataBean.VirtuallistBean mVirtuallistBean = mVirtuallist.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(mVirtuallistBean.getName());
                    mReceiverNewBeanItem1.setItemID(mVirtuallistBean.getId());
                    mReceiverNewBeanItem1.setItemIDTag("virtualId");
                    List<ReceiverNewBean.DataBean.VirtuallistBean.ListBean> list = mVirtuallistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            ReceiverNewBean.DataBean.VirtuallistBean.ListBean mListBean = list.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(mListBean.getTrueName());
                            mReceiverNewBeanItem2.setItemID(mListBean.getUserId());
                            mReceiverNewBeanItem2.setAvatarImg(mListBean.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            ReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);

                            consultPeoleMap.put(mListBean.getUserId(), mListBean.getTrueName());//咨询列表用的map
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(ReceiverNewBeanItem2List);
                    mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToalV.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            mReceiverNewBeanToals.add(mReceiverNewBeanToalV);
        }
        if (mShownames.getPostlist() != null && !TextUtils.equals(mShownames.getPostlist(), "")) {
            ReceiverNewBeanToal mReceiverNewBeanToalD = new ReceiverNewBeanToal();
            mReceiverNewBeanToalD.setItemName(mShownames.getPostlist());
            mReceiverNewBeanToalD.setItemTag("mPostlist");

            ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = new ArrayList<>();
            if (mPostlist != null && mPostlist.size() > 0) {
                for (int i = 0; i < mPostlist.size(); i++) {
                    ReceiverNewBean.DataBean.PostlistBean mPostlistBean = mPostlist.get(i);
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = new ReceiverNewBeanToal.ReceiverNewBeanItem1();
                    mReceiverNewBeanItem1.setItemName(mPostlistBean.getName());
                    mReceiverNewBeanItem1.setItemID(mPostlistBean.getId());
                    mReceiverNewBeanItem1.setItemIDTag("postId");
                    List<ReceiverNewBean.DataBean.PostlistBean.ListBeanX> list = mPostlistBean.getList();
                    ArrayList<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            ReceiverNewBean.DataBean.PostlistBean.ListBeanX mListBeanX = list.get(j);
                            ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = new ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2();
                            mReceiverNewBeanItem2.setItemName(mListBeanX.getTrueName());
                            mReceiverNewBeanItem2.setItemID(mListBeanX.getUserId());
                            mReceiverNewBeanItem2.setAvatarImg(mListBeanX.getAvatarImg());
                            mReceiverNewBeanItem2.setItemIDTag("studentId");
                            ReceiverNewBeanItem2List.add(mReceiverNewBeanItem2);

                            consultPeoleMap.put(mListBeanX.getUserId(), mListBeanX.getTrueName());//咨询列表用的map
                        }
                    }
                    mReceiverNewBeanItem1.setReceiverNewBeanItem2List(ReceiverNewBeanItem2List);
                    mReceiverNewBeanItem1List.add(mReceiverNewBeanItem1);
                }
            }
            mReceiverNewBeanToalD.setReceiverNewBeanItem1List(mReceiverNewBeanItem1List);
            mReceiverNewBeanToals.add(mReceiverNewBeanToalD);
        }

        // Normalising pass. Headings start selected and expanded, rows get tags of the form
        // 'tag@j', and people get 'tag@j@k'; for example, 'mPostlist@0@4' is the fifth person of
        // the first post.
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {//设置曾祖父级
                ReceiverNewBeanToal mReceiverNewBeanToal = mReceiverNewBeanToals.get(i);
                mReceiverNewBeanToal.setItemExpand(true);
                mReceiverNewBeanToal.setAvatarImg("");
                mReceiverNewBeanToal.setItemIsSelector(true);

                // With isAdminAll, the role group stays selected, and each role that has members
                // is marked selected without consulting mRoleIdList. The people's flags still come
                // from mStudentIdList.
                if (TextUtils.equals("mUsers", mReceiverNewBeanToal.getItemTag())&&isAdminAll){//判断是超级管理员
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {//设置二级列表祖父级
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                            mReceiverNewBeanItem1.setItemExpand(true);
                            mReceiverNewBeanItem1.setAvatarImg("");
                            mReceiverNewBeanItem1.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + j);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if (ReceiverNewBeanItem2List != null && ReceiverNewBeanItem2List.size() > 0) {
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                for (int k = 0; k < ReceiverNewBeanItem2List.size(); k++) {//设置三级列表父级
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = ReceiverNewBeanItem2List.get(k);
                                    mReceiverNewBeanItem2.setItemExpand(true);
                                    Item2SetTag(mReceiverNewBeanItem2);//循环内单独初始化具体的数据
                                    mReceiverNewBeanItem2.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + j + "@" + k);
                                }
                            }
                        }
                    }
                }else {

                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (receiverNewBeanItem1List != null && receiverNewBeanItem1List.size() > 0) {
                        for (int j = 0; j < receiverNewBeanItem1List.size(); j++) {//设置二级列表祖父级
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                            mReceiverNewBeanItem1.setItemExpand(true);
                            mReceiverNewBeanItem1.setAvatarImg("");
                            mReceiverNewBeanItem1.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + j);
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> ReceiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                            // The flag comes from the list named by the row's ID tag. Approver
                            // departments, with an empty tag, keep the false flag set when they
                            // were built.
                            Item1SetTag(mReceiverNewBeanItem1, mReceiverNewBeanItem1.getItemIDTag());//循环内单独初始化具体的数据
                            if (mReceiverNewBeanItem1.isItemIsSelector()) {//如果二级被选中,下属三级如果有,也需要设置选中
                                if (ReceiverNewBeanItem2List != null && ReceiverNewBeanItem2List.size() > 0) {
                                    mReceiverNewBeanItem1.setItemIsSelector(true);
                                    for (int k = 0; k < ReceiverNewBeanItem2List.size(); k++) {//设置三级列表父级
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = ReceiverNewBeanItem2List.get(k);
                                        mReceiverNewBeanItem2.setItemExpand(true);
                                        mReceiverNewBeanItem2.setItemIsSelector(true);
                                        mReceiverNewBeanItem2.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + j + "@" + k);
                                    }
                                }
                            } else {
                                // The group is cleared before the people are checked, so it ends
                                // unselected whenever any row's own id is missing from its list,
                                // even if all of that row's people are selected.
                                mReceiverNewBeanToal.setItemIsSelector(false);
                                if (ReceiverNewBeanItem2List != null && ReceiverNewBeanItem2List.size() > 0) {
                                    // Provisional true; the first unselected person below
                                    // withdraws it.
                                    mReceiverNewBeanItem1.setItemIsSelector(true);
                                    for (int k = 0; k < ReceiverNewBeanItem2List.size(); k++) {//设置三级列表父级
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = ReceiverNewBeanItem2List.get(k);
                                        mReceiverNewBeanItem2.setItemExpand(true);
                                        Item2SetTag(mReceiverNewBeanItem2);//循环内单独初始化具体的数据
                                        if (!mReceiverNewBeanItem2.isItemIsSelector()) {
                                            mReceiverNewBeanItem1.setItemIsSelector(false);
                                            mReceiverNewBeanToal.setItemIsSelector(false);
                                        }
                                        mReceiverNewBeanItem2.setItemTag(mReceiverNewBeanToal.getItemTag() + "@" + j + "@" + k);
                                    }
                                }
                            }

                        }
                    } else {
                        // A group with no rows is shown unselected.
                        mReceiverNewBeanToal.setItemIsSelector(false);
                    }
                }

            }
        }
    }

    /**
     * Turns the trees into rows for the normal view: flat groups as type 4 with type 5 children,
     * then every three-level group except 'mApprover' as type 0, type 1 and type 2 rows. Unlike
     * updataAdapterStudent and updataAdapter1, this method attaches a type 1 row even when it has
     * no people.
     */
    private void updataAdapter() {
        res = new ArrayList<>();
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 mReceiverNewBeanToal = mReceiverNewBeanToals2.get(i);
                String itemName = mReceiverNewBeanToal.getItemName();
                ApproveContactGroupItem4New acgin = new ApproveContactGroupItem4New(mReceiverNewBeanToal);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                if (mReceiverNewBeanItem1List != null && mReceiverNewBeanItem1List.size() > 0) {
                    for (int j = 0; j < mReceiverNewBeanItem1List.size(); j++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = mReceiverNewBeanItem1List.get(j);
                        ApproveContactGroupItem42New mApproveContactGroupItem42New = new ApproveContactGroupItem42New(item1);
                        acgin.addSubItem(mApproveContactGroupItem42New);
                    }
                }
                res.add(acgin);
            }
        }
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal mReceiverNewBeanToal = mReceiverNewBeanToals.get(i);
                if (!TextUtils.equals("mApprover", mReceiverNewBeanToal.getItemTag())) {
                    ApproveContactGroupItem0New acgin = new ApproveContactGroupItem0New(mReceiverNewBeanToal);
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (mReceiverNewBeanItem1List != null && mReceiverNewBeanItem1List.size() > 0) {
                        for (int k = 0; k < mReceiverNewBeanItem1List.size(); k++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = mReceiverNewBeanItem1List.get(k);

                            ApproveContactGroupItem1New acgin1 = new ApproveContactGroupItem1New(item1);

                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = item1.getReceiverNewBeanItem2List();
                            if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                                for (int p = 0; p < mReceiverNewBeanItem2List.size(); p++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = mReceiverNewBeanItem2List.get(p);
                                    ApproveContactGroupItem2New apn = new ApproveContactGroupItem2New(item2);
                                    acgin1.addSubItem(apn);
                                }
                            }
                            acgin.addSubItem(acgin1);
                        }
                    }
                    res.add(acgin);
                }
            }
        }

        // A new adapter with this fragment as child-click listener replaces the old one, so rows
        // built from earlier trees go away.
        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        approval_people_pull.setLayoutManager(layoutManager);
        if (mApproveContactGroupAdapterNew != null) {
            mApproveContactGroupAdapterNew.notifyDataSetChanged();
        }
    }

    /**
     * Rows for the genus view: flat groups first, then only the group tagged 'mApprover'. A
     * department with no people gets no type 1 row.
     */
    private void updataAdapter1() {
        res = new ArrayList<>();
        if (mReceiverNewBeanToals2 != null && mReceiverNewBeanToals2.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals2.size(); i++) {
                ReceiverNewBeanToal2 mReceiverNewBeanToal = mReceiverNewBeanToals2.get(i);
                ApproveContactGroupItem4New acgin = new ApproveContactGroupItem4New(mReceiverNewBeanToal);
                List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                if (mReceiverNewBeanItem1List != null && mReceiverNewBeanItem1List.size() > 0) {
                    for (int j = 0; j < mReceiverNewBeanItem1List.size(); j++) {
                        ReceiverNewBeanToal2.ReceiverNewBeanItem1 item1 = mReceiverNewBeanItem1List.get(j);
                        ApproveContactGroupItem42New mApproveContactGroupItem42New = new ApproveContactGroupItem42New(item1);
                        acgin.addSubItem(mApproveContactGroupItem42New);
                    }
                }
                res.add(acgin);
            }
        }
        if (mReceiverNewBeanToals != null && mReceiverNewBeanToals.size() > 0) {
            for (int i = 0; i < mReceiverNewBeanToals.size(); i++) {
                ReceiverNewBeanToal mReceiverNewBeanToal = mReceiverNewBeanToals.get(i);
                if (TextUtils.equals("mApprover", mReceiverNewBeanToal.getItemTag())) {
                    ApproveContactGroupItem0New acgin = new ApproveContactGroupItem0New(mReceiverNewBeanToal);
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> mReceiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (mReceiverNewBeanItem1List != null && mReceiverNewBeanItem1List.size() > 0) {
                        for (int k = 0; k < mReceiverNewBeanItem1List.size(); k++) {
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 item1 = mReceiverNewBeanItem1List.get(k);

                            ApproveContactGroupItem1New acgin1 = new ApproveContactGroupItem1New(item1);

                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> mReceiverNewBeanItem2List = item1.getReceiverNewBeanItem2List();
                            if (mReceiverNewBeanItem2List != null && mReceiverNewBeanItem2List.size() > 0) {
                                for (int p = 0; p < mReceiverNewBeanItem2List.size(); p++) {
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 item2 = mReceiverNewBeanItem2List.get(p);
                                    ApproveContactGroupItem2New apn = new ApproveContactGroupItem2New(item2);
                                    acgin1.addSubItem(apn);
                                }
                                acgin.addSubItem(acgin1);
                            }
                        }
                    }
                    res.add(acgin);
                }
            }
        }

        mApproveContactGroupAdapterNew = new ApproveContactGroupAdapterNew(res);
        mApproveContactGroupAdapterNew.setOnItemChildClickListener(this);
        approval_people_pull.setAdapter(mApproveContactGroupAdapterNew);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        approval_people_pull.setLayoutManager(layoutManager);
    }

    //数据处理
    public void Complete(Bundle bundle) {
        // Fills the caller's bundle with the selection. The order matters: the union and count of
        // person ids are taken before deleteSelectorUserIdInList strips ids covered by selected
        // groups. 'mStudentIdNumList' therefore holds every chosen person, while 'studentId' holds
        // only those not already reached through a chosen group.
        mStudentIdNumList.addAll(mStudentIdList);
        mStudentIdNumList = RemoveDataUtil.removeDuplicate(mStudentIdNumList);
        mStudentIdListNum = mStudentIdNumList.size() + "";
        // Recomputes mStudentNum from the selected year and class ids; addSelectorStudentNum
        // explains which lists are summed.
        addSelectorStudent();
        // Strips from mStudentIdList the members that deleteSelectorUserId finds under each
        // selected year, class, role, post or virtual group, using the cached lists.
        deleteSelectorUserIdInList();
        bundle.putIntegerArrayList("classId", mClassIdList);
        bundle.putIntegerArrayList("postId", mPostIdList);
        bundle.putIntegerArrayList("virtualId", mVirtualIdList);
        bundle.putIntegerArrayList("yearId", mYearIdList);
        bundle.putIntegerArrayList("studentId", mStudentIdList);
        bundle.putIntegerArrayList("TeacherClassId", mTeacherClassIdList);
        bundle.putIntegerArrayList("TeacherYearId", mTeacherYearIdList);
        bundle.putStringArrayList("AllGroupNames", AllGroupNames);
        bundle.putIntegerArrayList("RoleId", mRoleIdList);
        bundle.putIntegerArrayList("mStudentIdNumList", mStudentIdNumList); //去重后的学生id list
        bundle.putString("mStudentIdListNum", mStudentIdListNum); //去重后的学生id list 的总数量
        bundle.putInt("mStudentNum", mStudentNum);
        bundle.putInt("mAppendPersonCountNum", mAppendPersonCountNum);
        // 'userStrList' is written only when the caller asked for it with the 'getUserStr' extra.
        // It is built from the stripped person list.
        if (getUserStr) {
            bundle.putStringArrayList("userStrList", encodeSelectedStrList());
        }
        // Replaces consultGroupList, so it must run before that field is written to the bundle
        // below.
        encodeReceiver();
        // The same 'id|name' list is kept in mPeoplestrings and returned under 'mPeoplestrings'.
        mPeoplestrings = encodeSelectedStrList();
        bundle.putStringArrayList("mPeoplestrings", mPeoplestrings);//人List
        bundle.putStringArrayList("consultGroupList", consultGroupList);//组list
    }

    // 重新封装选择人
    public ArrayList<String> encodeSelectedStrList() {
        // Pairs each selected person id with the name consultPeoleMap recorded for it. The output
        // follows the map's iteration order, not selection order, and a selected id with no
        // recorded name is left out. Example: mStudentIdList [42] and map {42: 'Wang', 7: 'Li'}
        // give ['42|Wang'].
        ArrayList<String> stringList = new ArrayList<String>();
        if (mStudentIdList != null && mStudentIdList.size() > 0) {// 从人选择界面的选中的人员list
            Iterator iter = consultPeoleMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Integer key = (Integer) entry.getKey();
                String val = (String) entry.getValue();
                if (mStudentIdList.contains(key)) {
                    String s = key + "|" + val;
                    stringList.add(s);
                }
            }
        }
        return stringList;
    }

    private void encodeReceiver() {
        consultGroupList = new ArrayList<String>();
        String yearGrop = "year|";
        for (int i = 0; i < mYearIdList.size(); i++) {
            Integer yearId = mYearIdList.get(i);
            yearGrop += String.valueOf(yearId) + ",";
        }
        if (mYearIdList.size() > 0) {
            // Drops the trailing comma the loop leaves. The size check keeps the bare 'year|'
            // prefix from being cut and added when the list is empty.
            yearGrop = yearGrop.substring(0, yearGrop.length() - 1);
            consultGroupList.add(yearGrop);
        }
        String classGrop = "class|";
        for (int i = 0; i < mClassIdList.size(); i++) {
            Integer classId = mClassIdList.get(i);
            classGrop += String.valueOf(classId) + ",";
        }
        if (mClassIdList.size() > 0) {
            classGrop = classGrop.substring(0, classGrop.length() - 1);
            consultGroupList.add(classGrop);
        }
        String postGrop = "post|";
        for (int i = 0; i < mPostIdList.size(); i++) {
            Integer postId = mPostIdList.get(i);
            postGrop += String.valueOf(postId) + ",";
        }
        if (mPostIdList.size() > 0) {
            postGrop = postGrop.substring(0, postGrop.length() - 1);
            consultGroupList.add(postGrop);
        }
        String virtualGrop = "virtual|";
        for (int i = 0; i < mVirtualIdList.size(); i++) {
            Integer virtualId = mVirtualIdList.get(i);
            virtualGrop += String.valueOf(virtualId) + ",";
        }
        if (mVirtualIdList.size() > 0) {
            virtualGrop = virtualGrop.substring(0, virtualGrop.length() - 1);
            consultGroupList.add(virtualGrop);
        }

        String roleGrop = "role|";
        for (int i = 0; i < mRoleIdList.size(); i++) {
            Integer roleId = mRoleIdList.get(i);
            roleGrop += String.valueOf(roleId) + ",";
        }
        if (mRoleIdList.size() > 0) {
            roleGrop = roleGrop.substring(0, roleGrop.length() - 1);
            consultGroupList.add(roleGrop);
        }
    }

    //下发文件结果提示
    private void initFileHandler() {
        // Toasts the outcome of any request given handlerFile: a fixed success text, or the error
        // string in msg.obj, falling back to a default failure text when it is blank.
        handlerFile = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        ToastUtils.show(ReceiverBenJiGouFragment.this.mContext, "下发文件成功");
                        break;
                    case 269484033:
                        String err = (String) msg.obj;
                        ToastUtils.show(ReceiverBenJiGouFragment.this.mContext, StringUtils.isBlank(err) ? "下发文件失败" : err);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }
    /**
     * Handles taps on a row's select icon or text. The tapped bean and all of its descendants take
     * the new state. Each affected id is added to or removed from the list named by its ID tag,
     * and the 'All…' names and the appended person count are updated. setParentSelector then rolls
     * the change up to ancestor rows and the adapter is redrawn. Example: selecting class row 10
     * on the left side adds 10 to mTeacherClassIdList and every member of the class to
     * mStudentIdList.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.is_select_all_iv:
            case R.id.is_select_all_tv:
            case R.id.is_select_iv:
                //选择
                MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);
                // Type 0 is the heading of a three-level group.
                if (item.getItemType()==0){
                    ApproveContactGroupItem0New acgi0 = (ApproveContactGroupItem0New) item;
                    ReceiverNewBeanToal mReceiverNewBeanToal = acgi0.mReceiverNewBeanToal;

                    String itemTag = mReceiverNewBeanToal.getItemTag();

                    // The current flag decides the direction: a selected heading is cleared
                    // together with everything under it, and an unselected one is filled.
                    boolean itemIsSelector = mReceiverNewBeanToal.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                    if (itemIsSelector){
                        //取消
                        mReceiverNewBeanToal.setItemIsSelector(false);

                        // The heading's 'All…' name goes first. The count argument 0 leaves
                        // mAppendPersonCountNum unchanged.
                        removeSelectorAllGroupName(itemTag,0);

                        if (receiverNewBeanItem1List!=null&&receiverNewBeanItem1List.size()>0){
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(false);
                                // Each row's own id leaves its list, then each of its people
                                // leaves mStudentIdList.
                                removeSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                                // The level-1 wrapper is looked up by its bean, because the
                                // student and approver lists leave out classes without people.
                                ApproveContactGroupItem1New acgi1 = acgi0.findSubItem(mReceiverNewBeanItem1);
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                                if (receiverNewBeanItem2List!=null&&receiverNewBeanItem2List.size()>0){
                                    for (int j=0;j<receiverNewBeanItem2List.size();j++){
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(j);
                                        mReceiverNewBeanItem2.setItemIsSelector(false);

                                        removeSelectorData(mReceiverNewBeanItem2.getItemID(),mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName());

                                        // The j-th person wrapper is taken by index. This lines up
                                        // with the bean list because each updata* method adds a
                                        // wrapper for every person.
                                        ApproveContactGroupItem2New acgin2 = acgi1.getSubItem(j);
                                        acgin2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                                    }
                                    acgi1.mReceiverNewBeanItem1 =mReceiverNewBeanItem1;
                                }
                            }
                            acgi0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                        }
                    }else {
                        //选中
                        addSelectorAllGroupName(itemTag,0);

                        // Selecting adds the heading's 'All…' name, every row id and every person
                        // id; addSelectorData skips ids already present.
                        mReceiverNewBeanToal.setItemIsSelector(true);
                        if (receiverNewBeanItem1List!=null&&receiverNewBeanItem1List.size()>0){
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                addSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                                ApproveContactGroupItem1New acgi1 = acgi0.findSubItem(mReceiverNewBeanItem1);
                                List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                                if (receiverNewBeanItem2List!=null&&receiverNewBeanItem2List.size()>0){
                                    for (int j=0;j<receiverNewBeanItem2List.size();j++){
                                        ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(j);
                                        mReceiverNewBeanItem2.setItemIsSelector(true);
                                        addSelectorData(mReceiverNewBeanItem2.getItemID(),mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName());

                                        ApproveContactGroupItem2New acgin2 = acgi1.getSubItem(j);
                                        if (acgin2.mReceiverNewBeanItem2!=null){
                                            acgin2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                                        }
                                    }
                                    if (acgi1.mReceiverNewBeanItem1!=null){
                                        acgi1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                    }

                                }
                            }
                            if (acgi0.mReceiverNewBeanToal!=null){
                                acgi0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                            }

                        }
                    }


                }else if (item.getItemType()==1){
                    // Type 1 is a row under a three-level heading. Toggling it moves its own id
                    // and all of its people's ids together.
                    ApproveContactGroupItem1New acgi1 = (ApproveContactGroupItem1New) item;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = acgi1.mReceiverNewBeanItem1;

                    boolean itemIsSelector = mReceiverNewBeanItem1.isItemIsSelector();
                    List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                    if (itemIsSelector){
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                        if (receiverNewBeanItem2List!=null&&receiverNewBeanItem2List.size()>0){
                            for (int i=0;i<receiverNewBeanItem2List.size();i++){
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(i);
                                mReceiverNewBeanItem2.setItemIsSelector(false);
                                removeSelectorData(mReceiverNewBeanItem2.getItemID(),mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName());

                                ApproveContactGroupItem2New acgin2 = acgi1.getSubItem(i);
                                acgin2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                            }
                            acgi1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                        }
                    }else {
                        mReceiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                        if (receiverNewBeanItem2List!=null&&receiverNewBeanItem2List.size()>0){
                            for (int i=0;i<receiverNewBeanItem2List.size();i++){
                                ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(i);
                                mReceiverNewBeanItem2.setItemIsSelector(true);
                                addSelectorData(mReceiverNewBeanItem2.getItemID(),mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName());

                                ApproveContactGroupItem2New acgin2 = acgi1.getSubItem(i);
                                acgin2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                            }
                            acgi1.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                        }
                    }
                }else if (item.getItemType()==2){
                    // Type 2 is one person. Only that id moves, into or out of the list its tag
                    // names, normally mStudentIdList.
                    ApproveContactGroupItem2New acgin2 = (ApproveContactGroupItem2New) item;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = acgin2.mReceiverNewBeanItem2;

                    if (mReceiverNewBeanItem2.isItemIsSelector()){
                        mReceiverNewBeanItem2.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem2.getItemID() ,mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName() );
                    }else {
                        mReceiverNewBeanItem2.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem2.getItemID() ,mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName() );
                    }
                    acgin2.mReceiverNewBeanItem2 = mReceiverNewBeanItem2;
                }else if (item.getItemType()==4){
                    // Type 4 is a flat group heading. The heading's 'All…' name is looked up by
                    // its ID tag, and each entry's by its own tag together with its person count.
                    // Example: selecting an entry tagged 'mClasslist' with a count of 12 on the
                    // left side adds 'AllClassTeacher' and raises mAppendPersonCountNum by 12.
                    ApproveContactGroupItem4New acgin4 = (ApproveContactGroupItem4New) item;
                    ReceiverNewBeanToal2 mReceiverNewBeanItem2 = acgin4.mReceiverNewBeanItem;
                    String itemIDTag = mReceiverNewBeanItem2.getItemIDTag();
                    boolean itemIsSelector = mReceiverNewBeanItem2.isItemIsSelector();
                    List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanItem2.getReceiverNewBeanItem1List();
                    if (itemIsSelector){
                        //已经被选中了
                        mReceiverNewBeanItem2.setItemIsSelector(false);

                        removeSelectorAllGroupName(itemIDTag,0);
                        removeSelectorData(mReceiverNewBeanItem2.getItemID(),mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName());

                        if (receiverNewBeanItem1List!=null&&receiverNewBeanItem1List.size()>0){
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(false);
                                // Subtracts the entry's person count and drops its 'All…' name, if
                                // its tag maps to one, before its id is removed.
                                removeSelectorAllGroupName(mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getPersonCount());
                                removeSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                                ApproveContactGroupItem42New acin421 = acgin4.getSubItem(i);
                                acin421.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                            }
                            acgin4.mReceiverNewBeanItem = mReceiverNewBeanItem2;
                        }

                    }else {
                        mReceiverNewBeanItem2.setItemIsSelector(true);
                        addSelectorAllGroupName(itemIDTag,0);
                        removeSelectorData(mReceiverNewBeanItem2.getItemID(),mReceiverNewBeanItem2.getItemIDTag(),mReceiverNewBeanItem2.getItemName());
                        if (receiverNewBeanItem1List!=null&&receiverNewBeanItem1List.size()>0){
                            for (int i = 0; i < receiverNewBeanItem1List.size(); i++) {
                                ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(i);
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                // Each entry adds its count and its 'All…' name, then its id goes
                                // to the list named by its tag. Entries tagged with group names
                                // such as 'mClasslist' add no id.
                                addSelectorAllGroupName(mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getPersonCount());
                                addSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                                ApproveContactGroupItem42New acin421 = acgin4.getSubItem(i);
                                acin421.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                            }
                            acgin4.mReceiverNewBeanItem = mReceiverNewBeanItem2;
                        }

                    }
                }else if (item.getItemType()==5){
                    // Type 5 is one flat-group entry, handled like a single entry of a type 4
                    // heading.
                    ApproveContactGroupItem42New acin421 = (ApproveContactGroupItem42New) item;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = acin421.mReceiverNewBeanItem1;
                    if (mReceiverNewBeanItem1.isItemIsSelector()){
                        mReceiverNewBeanItem1.setItemIsSelector(false);
                        removeSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                        removeSelectorAllGroupName(mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getPersonCount());
                    }else {
                        mReceiverNewBeanItem1.setItemIsSelector(true);
                        addSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                        addSelectorAllGroupName(mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getPersonCount());
                    }
                    acin421.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                }
                //处理父view的选中
                MultiItemEntity item1 = (MultiItemEntity) adapter.getItem(position);
                // The tapped row is read again after the toggle, so setParentSelector receives its
                // new state.
                boolean isSelector = false;
                if (item1.getItemType()==0){
                    ApproveContactGroupItem0New acgin0 = (ApproveContactGroupItem0New) item1;
                    ReceiverNewBeanToal mReceiverNewBeanToal = acgin0.mReceiverNewBeanToal;
                    String itemTag = mReceiverNewBeanToal.getItemTag();
                    isSelector = mReceiverNewBeanToal.isItemIsSelector();
                }else if (item1.getItemType()==1){
                    ApproveContactGroupItem1New acgin = (ApproveContactGroupItem1New) item1;

                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = acgin.mReceiverNewBeanItem1;
                    String itemIDTag = mReceiverNewBeanItem1.getItemIDTag();
                    isSelector = mReceiverNewBeanItem1.isItemIsSelector();

                }else if (item1.getItemType()==2){
                    ApproveContactGroupItem2New acgin = (ApproveContactGroupItem2New) item1;
                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = acgin.mReceiverNewBeanItem2;
                    isSelector = mReceiverNewBeanItem2.isItemIsSelector();
                }else if (item1.getItemType()==4){
                    ApproveContactGroupItem4New acgin4 = (ApproveContactGroupItem4New) item1;
                    ReceiverNewBeanToal2 mReceiverNewBeanItem2 = acgin4.mReceiverNewBeanItem;
                    String itemIDTag = mReceiverNewBeanItem2.getItemIDTag();
                    isSelector = mReceiverNewBeanItem2.isItemIsSelector();

                }else if (item1.getItemType()==5){
                    ApproveContactGroupItem42New acin421 = (ApproveContactGroupItem42New) item1;
                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = acin421.mReceiverNewBeanItem1;
                    isSelector  = mReceiverNewBeanItem1.isItemIsSelector();
                }
                // The roll-up uses the tapped row's position in the adapter list and relies on
                // expanded sub items sitting directly below their parent.
                setParentSelector(adapter,position,isSelector,item1.getItemType());


                // One full redraw covers the tapped row, its descendants and any ancestors the
                // roll-up changed.
                if (mApproveContactGroupAdapterNew!=null){
                    mApproveContactGroupAdapterNew.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     *   根据子项的选中状态更新上级项的选中状态
     *   @param isSelector true:选中
     *   @param type 子项的类型
     */
    private void setParentSelector (BaseQuickAdapter baseQuickAdapter,int position, boolean isSelector,int type){
        // isType1 records that the nearest type 1 row, which is the tapped person's parent, has
        // been handled. Type 1 rows met further up are siblings of that parent and are passed
        // over.
        boolean isType1 = false;
        // Walks upward from the row just above the tapped one. Rows are in display order, so the
        // first lower-typed row reached is the parent, and the first type 0 or type 4 row reached
        // is the heading.
        for (int i=position-1;i>=0;i--){
            MultiItemEntity item = (MultiItemEntity) baseQuickAdapter.getItem(i);

            int itemType = item.getItemType();
            // Only rows of a lower type than the tapped one are considered. Rows of equal or
            // higher type, such as siblings and their people, are skipped.
            if (itemType<type){

                // Deselection: the parent and the heading lose their flags at once, because one
                // unselected child is enough.
                if (!isSelector){
                    if (type==2){   //处理1级别
                        if(itemType==1){
                            if (!isType1){
                                ApproveContactGroupItem1New acgin = (ApproveContactGroupItem1New) item;
                                ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = acgin.mReceiverNewBeanItem1;
                                mReceiverNewBeanItem1.setItemIsSelector(false);
                                removeSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                                acgin.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                isType1 = true;
                            }
                        }else if(itemType==0){
                            // Level 0 has its flag and its group name cleared here, with no
                            // selector entry changed, and the walk stops.
                            ApproveContactGroupItem0New acgin0 = (ApproveContactGroupItem0New) item;
                            ReceiverNewBeanToal mReceiverNewBeanToal = acgin0.mReceiverNewBeanToal;
                            mReceiverNewBeanToal.setItemIsSelector(false);
                            removeSelectorAllGroupName(mReceiverNewBeanToal.getItemTag(),0);
                            acgin0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                            return;
                        }
                    }else if (type==1){   //父级别
                        if(itemType==0){
                            // The first level-0 row above is the parent; its flag and group name
                            // are cleared and the walk stops.
                            ApproveContactGroupItem0New acgin0 = (ApproveContactGroupItem0New) item;
                            ReceiverNewBeanToal mReceiverNewBeanToal = acgin0.mReceiverNewBeanToal;
                            mReceiverNewBeanToal.setItemIsSelector(false);
                            removeSelectorAllGroupName(mReceiverNewBeanToal.getItemTag(),0);
                            acgin0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                            return;
                        }
                    }else if (type==5){
                        // A flat heading loses only its flag here; neither an 'All…' name nor the
                        // count changes.
                        if (itemType==4){
                            ApproveContactGroupItem4New acgin4 = (ApproveContactGroupItem4New) item;
                            ReceiverNewBeanToal2 mReceiverNewBeanItem = acgin4.mReceiverNewBeanItem;
                            mReceiverNewBeanItem.setItemIsSelector(false);
                            acgin4.mReceiverNewBeanItem = mReceiverNewBeanItem;
                            return;
                        }
                    }
                }else {
                    // Selection: an ancestor becomes selected only when all of its children are
                    // selected.
                    if (type==2){
                        // The nearest level-1 row becomes selected, and is added to the selector
                        // data, only if all its level-2 beans are selected. If one is not, the walk
                        // returns; otherwise it goes on to level 0.
                        if (itemType==1&&!isType1){
                            ApproveContactGroupItem1New acgin = (ApproveContactGroupItem1New) item;
                            ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = acgin.mReceiverNewBeanItem1;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2> receiverNewBeanItem2List = mReceiverNewBeanItem1.getReceiverNewBeanItem2List();
                            if (receiverNewBeanItem2List!=null&&receiverNewBeanItem2List.size()>0){
                                for (int j=0;j<receiverNewBeanItem2List.size();j++){
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 mReceiverNewBeanItem2 = receiverNewBeanItem2List.get(j);
                                    if (!mReceiverNewBeanItem2.isItemIsSelector()){
                                        mReceiverNewBeanItem1.setItemIsSelector(false);
                                        acgin.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                                        return;
                                    }
                                }
                                mReceiverNewBeanItem1.setItemIsSelector(true);
                                addSelectorData(mReceiverNewBeanItem1.getItemID(),mReceiverNewBeanItem1.getItemIDTag(),mReceiverNewBeanItem1.getItemName());
                                acgin.mReceiverNewBeanItem1 = mReceiverNewBeanItem1;
                            }
                            // This is set even when the parent has no people list, so the walk
                            // goes on to the heading.
                            isType1 = true;
                        }else if (itemType==0){
                            ApproveContactGroupItem0New acgin0 = (ApproveContactGroupItem0New) item;
                            ReceiverNewBeanToal mReceiverNewBeanToal = acgin0.mReceiverNewBeanToal;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                            if (receiverNewBeanItem1List!=null&&receiverNewBeanItem1List.size()>0){
                                for (int j=0;j<receiverNewBeanItem1List.size();j++){
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                                    if (!mReceiverNewBeanItem1.isItemIsSelector()){
                                        mReceiverNewBeanToal.setItemIsSelector(false);
                                        acgin0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                                        return;
                                    }
                                }
                                // A heading that fills gets only its flag here. Its 'All…' name is
                                // added only when the heading itself is tapped.
                                mReceiverNewBeanToal.setItemIsSelector(true);
                                acgin0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                                return;
                            }
                        }
                    }else if (type==1){
                        // Type 1 selection: the heading becomes selected when every row under it
                        // is selected, and is cleared otherwise.
                        if (itemType==0){
                            ApproveContactGroupItem0New acgin0 = (ApproveContactGroupItem0New) item;
                            ReceiverNewBeanToal mReceiverNewBeanToal = acgin0.mReceiverNewBeanToal;
                            List<ReceiverNewBeanToal.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanToal.getReceiverNewBeanItem1List();
                            if (receiverNewBeanItem1List!=null&&receiverNewBeanItem1List.size()>0){
                                for (int j=0;j<receiverNewBeanItem1List.size();j++){
                                    ReceiverNewBeanToal.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                                    if (!mReceiverNewBeanItem1.isItemIsSelector()){
                                        mReceiverNewBeanToal.setItemIsSelector(false);
                                        acgin0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                                        return;
                                    }
                                }
                                mReceiverNewBeanToal.setItemIsSelector(true);
                                acgin0.mReceiverNewBeanToal = mReceiverNewBeanToal;
                                return;

                            }
                        }
                    }else if (type==5){
                        // Type 5 selection: the nearest type 4 heading becomes selected when every
                        // entry under it is selected.
                        if (itemType==4){
                            ApproveContactGroupItem4New acgin4 = (ApproveContactGroupItem4New) item;
                            ReceiverNewBeanToal2 mReceiverNewBeanItem = acgin4.mReceiverNewBeanItem;
                            List<ReceiverNewBeanToal2.ReceiverNewBeanItem1> receiverNewBeanItem1List = mReceiverNewBeanItem.getReceiverNewBeanItem1List();
                            if (receiverNewBeanItem1List!=null&&receiverNewBeanItem1List.size()>0){
                                for (int j=0;j<receiverNewBeanItem1List.size();j++){
                                    ReceiverNewBeanToal2.ReceiverNewBeanItem1 mReceiverNewBeanItem1 = receiverNewBeanItem1List.get(j);
                                    if (!mReceiverNewBeanItem1.isItemIsSelector()){
                                        mReceiverNewBeanItem.setItemIsSelector(false);
                                        acgin4.mReceiverNewBeanItem = mReceiverNewBeanItem;
                                        return;
                                    }
                                }
                                mReceiverNewBeanItem.setItemIsSelector(true);
                                acgin4.mReceiverNewBeanItem = mReceiverNewBeanItem;
                                return;

                            }
                        }
                    }


                }
            }
        }
    } //已选择的id类型全部添加进去


    //年级班级：班级传入列表
    private void addSelectorStudent() {
        // Reset so that each Complete computes a fresh total from the currently selected year and
        // class ids. Teacher-side, role, post and virtual selections are not counted.
        mStudentNum = 0;
        //年级
        if (mYearIdList != null && mYearIdList.size() > 0) {
            for (int i = 0; i < mYearIdList.size(); i++) {
                addSelectorStudentNum(mYearIdList.get(i), "yearId");
            }
        }
        //班级
        if (mClassIdList != null && mClassIdList.size() > 0) {
            for (int i = 0; i < mClassIdList.size(); i++) {
                addSelectorStudentNum(mClassIdList.get(i), "classId");
            }
        }

    }

    //累加学生集合总人数
    private void addSelectorStudentNum(int Id, String type) {
        // Adds the userNum of every entry whose id equals Id. Side 0 reads the lists stored by
        // handlerStudentZero and side 1 the main lists. Each id is summed on its own: year 3 with
        // userNum 40 plus class 10 with userNum 25 gives 65.
        if (TextUtils.equals(type, "yearId")) {
            if (mCurrentItemLeftOrRight == 0) {
                if (mStudentZeroYearlist != null && mStudentZeroYearlist.size() > 0) {
                    for (int i = 0; i < mStudentZeroYearlist.size(); i++) {
                        ReceiverNewBean.DataBean.YearlistBean yearlistBean = mStudentZeroYearlist.get(i);
                        if (Id == yearlistBean.getId()) {
                            int userNum = yearlistBean.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (mYearlist != null && mYearlist.size() > 0) {
                    for (int i = 0; i < mYearlist.size(); i++) {
                        ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                        if (Id == yearlistBean.getId()) {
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
                        ReceiverNewBean.DataBean.ClasslistBean classlist = mStudentZeroClasslist.get(i);
                        if (Id == classlist.getId()) {
                            int userNum = classlist.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (mClasslist != null && mClasslist.size() > 0) {
                    for (int i = 0; i < mClasslist.size(); i++) {
                        ReceiverNewBean.DataBean.ClasslistBean classlist = mClasslist.get(i);
                        if (Id == classlist.getId()) {
                            int userNum = classlist.getUserNum();
                            mStudentNum = mStudentNum + userNum;
                        }
                    }
                }
            }
        }

    }

    //删除列表中的重复的人员id
    private void deleteSelectorUserIdInList() {
        //年级
        if (mYearIdList != null && mYearIdList.size() > 0) {
            // Each selected group id of each type goes to deleteSelectorUserId, which strips that
            // group's members from mStudentIdList. The order is years, classes, roles, teacher
            // years, teacher classes, posts, then virtual groups.
            for (int i = 0; i < mYearIdList.size(); i++) {
                deleteSelectorUserId(mYearIdList.get(i), "yearId");
            }
        }
        //班级
        if (mClassIdList != null && mClassIdList.size() > 0) {
            for (int i = 0; i < mClassIdList.size(); i++) {
                deleteSelectorUserId(mClassIdList.get(i), "classId");
            }
        }
        //角色
        if (mRoleIdList != null && mRoleIdList.size() > 0) {
            for (int i = 0; i < mRoleIdList.size(); i++) {
                deleteSelectorUserId(mRoleIdList.get(i), "RoleId");
            }
        }
        //班主任年级
        if (mTeacherYearIdList != null && mTeacherYearIdList.size() > 0) {
            for (int i = 0; i < mTeacherYearIdList.size(); i++) {
                deleteSelectorUserId(mTeacherYearIdList.get(i), "TeacherYearId");
            }
        }
        //班主任班级
        if (mTeacherClassIdList != null && mTeacherClassIdList.size() > 0) {
            for (int i = 0; i < mTeacherClassIdList.size(); i++) {
                deleteSelectorUserId(mTeacherClassIdList.get(i), "TeacherClassId");
            }
        }
        //岗位
        if (mPostIdList != null && mPostIdList.size() > 0) {
            for (int i = 0; i < mPostIdList.size(); i++) {
                deleteSelectorUserId(mPostIdList.get(i), "postId");
            }
        }
        //虚拟群组
        if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
            for (int i = 0; i < mVirtualIdList.size(); i++) {
                deleteSelectorUserId(mVirtualIdList.get(i), "virtualId");
            }
        }
    }

    //进行去重返回新集合
    private void deleteSelectorUserId(int Id, String type) {
        // Removes from mStudentIdList the people listed under group Id of the given type, using
        // the cached lists of the last loaded reply. The list is deduplicated first, so each
        // person id appears at most once when the scan starts. Example: class 10 with members 7
        // and 8 and mStudentIdList [7, 9] leaves [9].
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);
        // Year and teacher-year ids both look up mYearlist, and the person ids come from getId.
        if (TextUtils.equals(type, "yearId")) {
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int i = 0; i < mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                    if (Id == yearlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.UserListBean> userList = yearlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int k = 0; k < userList.size(); k++) {
                                int id = userList.get(k).getId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(type, "classId")) {
            // Class ids are looked up in three sources in turn: mClasslist (getId), mClassUserlist
            // (getUserId) and the student payload's class-user list (getId). A class's members are
            // therefore removed whichever reply supplied them.
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int i = 0; i < mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                    if (Id == classlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int k = 0; k < userList.size(); k++) {
                                int id = userList.get(k).getId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int i = 0; i < mClassUserlist.size(); i++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean classUserlistBean = mClassUserlist.get(i);
                    if (Id == classUserlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = classUserlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int k = 0; k < userList.size(); k++) {
                                int id = userList.get(k).getUserId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (mClassuserlistStudent != null && mClassuserlistStudent.size() > 0) {
                for (int i = 0; i < mClassuserlistStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean classuserlist = mClassuserlistStudent.get(i);
                    if (Id == classuserlist.getId()) {
                        List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = classuserlist.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int k = 0; k < userList.size(); k++) {
                                int id = userList.get(k).getId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(type, "RoleId")) {
            // Role ids are matched against UsersBean.getRoleId, the same value the role rows were
            // built with.
            if (mUsers != null && mUsers.size() > 0) {
                for (int i = 0; i < mUsers.size(); i++) {
                    ReceiverNewBean.DataBean.UsersBean usersBean = mUsers.get(i);
                    if (Id == usersBean.getRoleId()) {
                        List<ReceiverNewBean.DataBean.UsersBean.ListBeanXX> list = usersBean.getList();
                        if (list != null && list.size() > 0) {
                            for (int k = 0; k < list.size(); k++) {
                                int id = list.get(k).getId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(type, "TeacherYearId")) {
            if (mYearlist != null && mYearlist.size() > 0) {
                for (int i = 0; i < mYearlist.size(); i++) {
                    ReceiverNewBean.DataBean.YearlistBean yearlistBean = mYearlist.get(i);
                    if (Id == yearlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.UserListBean> userList = yearlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int k = 0; k < userList.size(); k++) {
                                int id = userList.get(k).getId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(type, "TeacherClassId")) {
            // Teacher class ids are matched against the same three class sources as class ids.
            if (mClasslist != null && mClasslist.size() > 0) {
                for (int i = 0; i < mClasslist.size(); i++) {
                    ReceiverNewBean.DataBean.ClasslistBean classlistBean = mClasslist.get(i);
                    if (Id == classlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.UserListBean> userList = classlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int k = 0; k < userList.size(); k++) {
                                int id = userList.get(k).getId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (mClassUserlist != null && mClassUserlist.size() > 0) {
                for (int i = 0; i < mClassUserlist.size(); i++) {
                    ReceiverNewBean.DataBean.ClassUserlistBean classUserlistBean = mClassUserlist.get(i);
                    if (Id == classUserlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.ClassUserlistBean.UserListBean> userList = classUserlistBean.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int k = 0; k < userList.size(); k++) {
                                int id = userList.get(k).getUserId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (mClassuserlistStudent != null && mClassuserlistStudent.size() > 0) {
                for (int i = 0; i < mClassuserlistStudent.size(); i++) {
                    ReceiverNewStudentBean.DataBean.ClassuserlistBean classuserlist = mClassuserlistStudent.get(i);
                    if (Id == classuserlist.getId()) {
                        List<ReceiverNewStudentBean.DataBean.ClassuserlistBean.UserListBean> userList = classuserlist.getUserList();
                        if (userList != null && userList.size() > 0) {
                            for (int k = 0; k < userList.size(); k++) {
                                int id = userList.get(k).getId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(type, "postId")) {
            // Post and virtual-group members are matched by getUserId, the id their person rows
            // were built with.
            if (mPostlist != null && mPostlist.size() > 0) {
                for (int i = 0; i < mPostlist.size(); i++) {
                    ReceiverNewBean.DataBean.PostlistBean postlistBean = mPostlist.get(i);
                    if (Id == postlistBean.getId()) {
                        List<ReceiverNewBean.DataBean.PostlistBean.ListBeanX> list = postlistBean.getList();
                        if (list != null && list.size() > 0) {
                            for (int k = 0; k < list.size(); k++) {
                                int id = list.get(k).getUserId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(type, "virtualId")) {
            if (mVirtuallist != null && mVirtuallist.size() > 0) {
                for (int i = 0; i < mVirtuallist.size(); i++) {
                    ReceiverNewBean.DataBean.VirtuallistBean virtuallistBean = mVirtuallist.get(i);
                    if (Id == virtuallistBean.getId()) {
                        List<ReceiverNewBean.DataBean.VirtuallistBean.ListBean> list = virtuallistBean.getList();
                        if (list != null && list.size() > 0) {
                            for (int k = 0; k < list.size(); k++) {
                                int id = list.get(k).getUserId();
                                for (int j = 0; j < mStudentIdList.size(); j++) {
                                    if (mStudentIdList.get(j) == id) {
                                        mStudentIdList.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }


    // 全选标记
    // mYearlist年级数据源,
    // mClasslist班级数据源,
    // mUsers:全选角色,
    // mPostlist岗位
    //mVirtuallist虚拟群组
    private void addSelectorAllGroupName(String type, int num) {
        // Adds num to the appended person count, then records an 'All…' name for a whole-group
        // tag, once only. The mapping is: 'mClasslist' to 'AllClassTeacher' on the left or
        // 'AllClass' on the right; 'mYearlist' to 'AllGradeTeacher' or 'AllGrade'; 'mUsers' to
        // 'AllRole'; 'mVirtuallist' to 'AllVirtual'; 'mPostlist' to 'AllDuty';
        // 'mClassuserlistStudent' to 'AllClass'. Any other tag changes only the count.
        mAppendPersonCountNum = mAppendPersonCountNum + num;
        Debug.e("addSelectorAllGroupName", type);
        if (TextUtils.equals(type, "mClasslist")) {
            // The same tag maps to a different name on each side, so a name added on one side is
            // removed only while that side is current.
            if (mCurrentItemLeftOrRight == 0) {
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
        } else if (TextUtils.equals(type, "mYearlist")) {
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
        } else if (TextUtils.equals(type, "mUsers")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllRole")) {
                    AllGroupNames.add("AllRole");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllRole");
            }
        } else if (TextUtils.equals(type, "mVirtuallist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllVirtual")) {
                    AllGroupNames.add("AllVirtual");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllVirtual");
            }
        } else if (TextUtils.equals(type, "mPostlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllDuty")) {
                    AllGroupNames.add("AllDuty");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllDuty");
            }
        } else if (TextUtils.equals(type, "mClassuserlistStudent")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                if (!AllGroupNames.contains("AllClass")) {
                    AllGroupNames.add("AllClass");
                }
            } else if (AllGroupNames != null && AllGroupNames.size() == 0) {
                AllGroupNames.add("AllClass");
            }
        }
        Debug.e("addSelectorAllGroupNameSize", AllGroupNames.size() + "");
    }

    /**
     * Reverse of addSelectorAllGroupName. The second argument is subtracted from
     * mAppendPersonCountNum, and the name mapped from the tag by the same side-dependent table is
     * removed from AllGroupNames. Example: deselecting an entry with count 12 takes the count from
     * 30 to 18.
     */
    private void removeSelectorAllGroupName(String SideAdapterTitle, int ItemID) {
        mAppendPersonCountNum -= ItemID;
        if (TextUtils.equals(SideAdapterTitle, "mClasslist")) {

            if (mCurrentItemLeftOrRight == 0) {
                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        if (AllGroupNames.get(i).equals("AllClassTeacher")) {
                            AllGroupNames.remove(i);
                        }
                    }
                }
            } else if (mCurrentItemLeftOrRight == 1) {


                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        if (AllGroupNames.get(i).equals("AllClass")) {
                            AllGroupNames.remove(i);
                        }
                    }
                }
            }

        } else if (TextUtils.equals(SideAdapterTitle, "mYearlist")) {
            if (mCurrentItemLeftOrRight == 0) {

                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        if (AllGroupNames.get(i).equals("AllGradeTeacher")) {
                            AllGroupNames.remove(i);
                        }
                    }
                }
            } else if (mCurrentItemLeftOrRight == 1) {
                if (AllGroupNames != null && AllGroupNames.size() > 0) {
                    for (int i = 0; i < AllGroupNames.size(); i++) {
                        if (AllGroupNames.get(i).equals("AllGrade")) {
                            AllGroupNames.remove(i);
                        }
                    }
                }

            }
        } else if (TextUtils.equals(SideAdapterTitle, "mPostlist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    if (AllGroupNames.get(i).equals("AllDuty")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(SideAdapterTitle, "mVirtuallist")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    if (AllGroupNames.get(i).equals("AllVirtual")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(SideAdapterTitle, "mUsers")) {
            if (AllGroupNames != null && AllGroupNames.size() > 0) {
                for (int i = 0; i < AllGroupNames.size(); i++) {
                    if (AllGroupNames.get(i).equals("AllRole")) {
                        AllGroupNames.remove(i);
                    }
                }
            }
        } else if (TextUtils.equals(SideAdapterTitle, "mClassuserlistStudent")) {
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
     * Adds id to the list named by the ID tag: 'yearId', 'classId', 'RoleId', 'TeacherYearId',
     * 'TeacherClassId', 'postId', 'virtualId' or 'studentId'. Any other tag, including an empty
     * one or a group tag such as 'mClasslist', adds nothing, and a null list stays null.
     */
    private void addSelectorData(int id, String idtage, String SelectorPersonDateTiltle) {

        // Both branches add the id when it is absent; the second branch covers an empty list.
        if (TextUtils.equals(idtage, "yearId")) {
            if (mYearIdList != null && mYearIdList.size() > 0) {
                if (!mYearIdList.contains(id)) {
                    mYearIdList.add(id);
                }
            } else {
                if (mYearIdList != null && mYearIdList.size() == 0) {
                    mYearIdList.add(id);
                }
            }
        } else if (TextUtils.equals(idtage, "classId")) {
            if (mClassIdList != null && mClassIdList.size() > 0) {
                if (!mClassIdList.contains(id)) {
                    mClassIdList.add(id);
                }
            } else {
                if (mClassIdList != null && mClassIdList.size() == 0) {
                    mClassIdList.add(id);
                }
            }
        } else if (TextUtils.equals(idtage, "RoleId")) {
            if (mRoleIdList != null && mRoleIdList.size() > 0) {
                if (!mRoleIdList.contains(id)) {
                    mRoleIdList.add(id);
                }
            } else {
                if (mRoleIdList != null && mRoleIdList.size() == 0) {
                    mRoleIdList.add(id);
                }
            }
        } else if (TextUtils.equals(idtage, "TeacherYearId")) {
            if (mTeacherYearIdList != null && mTeacherYearIdList.size() > 0) {
                if (!mTeacherYearIdList.contains(id)) {
                    mTeacherYearIdList.add(id);
                }
            } else {
                if (mTeacherYearIdList != null && mTeacherYearIdList.size() == 0) {
                    mTeacherYearIdList.add(id);
                }
            }
        } else if (TextUtils.equals(idtage, "TeacherClassId")) {
            if (mTeacherClassIdList != null && mTeacherClassIdList.size() > 0) {
                if (!mTeacherClassIdList.contains(id)) {
                    mTeacherClassIdList.add(id);
                }
            } else {
                if (mTeacherClassIdList != null && mTeacherClassIdList.size() == 0) {
                    mTeacherClassIdList.add(id);
                }
            }
        } else if (TextUtils.equals(idtage, "postId")) {
            if (mPostIdList != null && mPostIdList.size() > 0) {
                if (!mPostIdList.contains(id)) {
                    mPostIdList.add(id);
                }
            } else {
                if (mPostIdList != null && mPostIdList.size() == 0) {
                    mPostIdList.add(id);
                }
            }

        } else if (TextUtils.equals(idtage, "virtualId")) {
            if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
                if (!mVirtualIdList.contains(id)) {
                    mVirtualIdList.add(id);
                }
            } else {
                if (mVirtualIdList != null && mVirtualIdList.size() == 0) {
                    mVirtualIdList.add(id);
                }
            }
        } else if (TextUtils.equals(idtage, "studentId")) {
            // Every person row from every builder is tagged studentId, so approver, class, role,
            // post and virtual-group members all land in this one list.
            if (mStudentIdList != null && mStudentIdList.size() > 0) {
                if (!mStudentIdList.contains(id)) {
                    mStudentIdList.add(id);
                }
            } else {
                if (mStudentIdList != null && mStudentIdList.size() == 0) {
                    mStudentIdList.add(id);
                }
            }
        }


        // Every list is deduplicated after each call, including lists this call did not touch, so
        // ids that arrived twice through the intent collapse to one.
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
     * Removes id from the list named by the ID tag, using the same tag table as addSelectorData;
     * an unknown tag removes nothing. The lists are deduplicated first, so an id that is present
     * occurs once and one removal takes it out.
     */
    private void removeSelectorData(int id, String idtage, String SelectorPersonDateTiltle) {

        mYearIdList = RemoveDataUtil.removeDuplicate(mYearIdList);
        mClassIdList = RemoveDataUtil.removeDuplicate(mClassIdList);
        mRoleIdList = RemoveDataUtil.removeDuplicate(mRoleIdList);
        mPostIdList = RemoveDataUtil.removeDuplicate(mPostIdList);
        mVirtualIdList = RemoveDataUtil.removeDuplicate(mVirtualIdList);
        mTeacherYearIdList = RemoveDataUtil.removeDuplicate(mTeacherYearIdList);
        mTeacherClassIdList = RemoveDataUtil.removeDuplicate(mTeacherClassIdList);
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);


        if (TextUtils.equals(idtage, "yearId")) {
            if (mYearIdList != null && mYearIdList.size() > 0) {

                for (int i = 0; i < mYearIdList.size(); i++) {
                    if (mYearIdList.get(i) == (id)) {
                        mYearIdList.remove(i);
                    }

                }


            }
        } else if (TextUtils.equals(idtage, "classId")) {
            if (mClassIdList != null && mClassIdList.size() > 0) {
                for (int i = 0; i < mClassIdList.size(); i++) {
                    if (mClassIdList.get(i) == (id)) {
                        mClassIdList.remove(i);
                    }

                }


            }
        } else if (TextUtils.equals(idtage, "RoleId")) {
            if (mRoleIdList != null && mRoleIdList.size() > 0) {
                for (int i = 0; i < mRoleIdList.size(); i++) {
                    if (mRoleIdList.get(i) == (id)) {
                        mRoleIdList.remove(i);
                    }

                }


            }
        } else if (TextUtils.equals(idtage, "TeacherYearId")) {
            if (mTeacherYearIdList != null && mTeacherYearIdList.size() > 0) {
                for (int i = 0; i < mTeacherYearIdList.size(); i++) {
                    if (mTeacherYearIdList.get(i) == (id)) {
                        mTeacherYearIdList.remove(i);
                    }

                }


            }
        } else if (TextUtils.equals(idtage, "TeacherClassId")) {
            if (mTeacherClassIdList != null && mTeacherClassIdList.size() > 0) {
                for (int i = 0; i < mTeacherClassIdList.size(); i++) {
                    if (mTeacherClassIdList.get(i) == (id)) {
                        mTeacherClassIdList.remove(i);
                    }

                }


            }
        } else if (TextUtils.equals(idtage, "postId")) {
            if (mPostIdList != null && mPostIdList.size() > 0) {
                for (int i = 0; i < mPostIdList.size(); i++) {
                    if (mPostIdList.get(i) == (id)) {
                        mPostIdList.remove(i);
                    }

                }


            }

        } else if (TextUtils.equals(idtage, "virtualId")) {
            if (mVirtualIdList != null && mVirtualIdList.size() > 0) {
                for (int i = 0; i < mVirtualIdList.size(); i++) {
                    if (mVirtualIdList.get(i) == (id)) {
                        mVirtualIdList.remove(i);

                    }
                }
            }
        } else if (TextUtils.equals(idtage, "studentId")) {
            if (mStudentIdList != null && mStudentIdList.size() > 0) {
                for (int i = 0; i < mStudentIdList.size(); i++) {
                    if (mStudentIdList.get(i) == (id)) {
                        mStudentIdList.remove(i);
                    }
                }
            }
        }
    }

    /**
     * 判断集合中是否有对应的id
     */
    private boolean hasIdInList(ArrayList<Integer> mLists, int id) {
        // The result is whether the list contains id; a null or empty list gives false.
        boolean isHasIdInList = false;
        if (mLists != null && mLists.size() > 0) {
            for (int i = 0; i < mLists.size(); i++) {
                isHasIdInList = mLists.contains(id);
            }
        }
        return isHasIdInList;
    }


    /**
     * Sets a row's flag from whether its id is in the list its ID tag names. Sides 0 and 1 use the
     * same table, and a tag outside the eight known ones, such as '' on approver departments,
     * leaves the flag unchanged. Example: a class row with id 10 and tag 'TeacherClassId' is
     * selected when mTeacherClassIdList contains 10.
     */
    private void Item1SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1 b, String groupName) {
        int temID = b.getItemID();

        if (mCurrentItemLeftOrRight == 1) {
            if (TextUtils.equals(groupName, "yearId")) {//年级
                //判断集合中是否有ID
                if (hasIdInList(mYearIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "classId")) {//学生班级
                //判断集合中是否有ID
                if (hasIdInList(mClassIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "RoleId")) {//角色
                //判断集合中是否有ID
                if (hasIdInList(mRoleIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "TeacherYearId")) {//老师年级
                //判断集合中是否有ID
                if (hasIdInList(mTeacherYearIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "TeacherClassId")) {//老师班级
                //判断集合中是否有ID
                if (hasIdInList(mTeacherClassIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "postId")) {//职务
                //判断集合中是否有ID
                if (hasIdInList(mPostIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "virtualId")) {//组
                //判断集合中是否有ID
                if (hasIdInList(mVirtualIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "studentId")) {//学生
                //判断集合中是否有ID
                if (hasIdInList(mStudentIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            }
        } else if (mCurrentItemLeftOrRight == 0) {
            if (TextUtils.equals(groupName, "yearId")) {//年级
                //判断集合中是否有ID
                if (hasIdInList(mYearIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "classId")) {//学生班级
                //判断集合中是否有ID
                if (hasIdInList(mClassIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "RoleId")) {//角色
                //判断集合中是否有ID
                if (hasIdInList(mRoleIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "TeacherYearId")) {//老师年级
                //判断集合中是否有ID
                if (hasIdInList(mTeacherYearIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "TeacherClassId")) {//老师班级
                //判断集合中是否有ID
                if (hasIdInList(mTeacherClassIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "postId")) {//职务
                //判断集合中是否有ID
                if (hasIdInList(mPostIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "virtualId")) {//组
                //判断集合中是否有ID
                if (hasIdInList(mVirtualIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            } else if (TextUtils.equals(groupName, "studentId")) {//学生
                //判断集合中是否有ID
                if (hasIdInList(mStudentIdList, temID)) {
                    b.setItemIsSelector(true);
                } else {
                    b.setItemIsSelector(false);
                }
            }
        }

    }

    /**
     * Sets a flat-group entry's flag from the raw server groupName rather than its ID tag. A class
     * or year entry counts as selected when its id is in either the student-side or the
     * teacher-side list, so a class chosen on one side still shows as selected after a reload on
     * the other. Names such as 'AllClass' match no branch and leave the flag unchanged.
     */
    private void Item1SetTag2(ReceiverNewBeanToal2.ReceiverNewBeanItem1 b, String groupName) {
        int temID = b.getItemID();
        if (TextUtils.equals("persons", groupName)) {//到班里面的人
            if (hasIdInList(mStudentIdList, temID)) {
                b.setItemIsSelector(true);
            } else {
                b.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("class", groupName)) {//班级
            //判断集合中是否有ID
            if (hasIdInList(mClassIdList, temID) || hasIdInList(mTeacherClassIdList, temID)) {
                b.setItemIsSelector(true);
            } else {
                b.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("year", groupName) || TextUtils.equals("grade", groupName)) {//年级
            //判断集合中是否有ID
            if (hasIdInList(mYearIdList, temID) || hasIdInList(mTeacherYearIdList, temID)) {
                b.setItemIsSelector(true);
            } else {
                b.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("post", groupName)) {//职务
            //判断集合中是否有ID
            if (hasIdInList(mPostIdList, temID)) {
                b.setItemIsSelector(true);
            } else {
                b.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("virtual", groupName)) {//组
            //判断集合中是否有ID
            if (hasIdInList(mVirtualIdList, temID)) {
                b.setItemIsSelector(true);
            } else {
                b.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("role", groupName)) {//角色
            //判断集合中是否有ID
            if (hasIdInList(mRoleIdList, temID)) {
                b.setItemIsSelector(true);
            } else {
                b.setItemIsSelector(false);
            }
        } else if (TextUtils.equals("studentId", groupName)) {//学生
            //判断集合中是否有ID
            b.setItemIDTag("studentId");
            if (hasIdInList(mStudentIdList, temID)) {
                b.setItemIsSelector(true);
            } else {
                b.setItemIsSelector(false);
            }
        }
    }

    /**
     * A person's flag follows whether its id is in mStudentIdList. Sides 0 and 1 use the same
     * rule, and any other side value leaves the flag unchanged.
     */
    private void Item2SetTag(ReceiverNewBeanToal.ReceiverNewBeanItem1.ReceiverNewBeanItem2 u) {
        int temID = u.getItemID();
        if (mCurrentItemLeftOrRight == 1) {
            //判断集合中是否有ID
            if (hasIdInList(mStudentIdList, temID)) {
                u.setItemIsSelector(true);
            } else {
                u.setItemIsSelector(false);
            }
        } else if (mCurrentItemLeftOrRight == 0) {
            //判断集合中是否有ID
            if (hasIdInList(mStudentIdList, temID)) {
                u.setItemIsSelector(true);
            } else {
                u.setItemIsSelector(false);
            }

        }

    }
}
