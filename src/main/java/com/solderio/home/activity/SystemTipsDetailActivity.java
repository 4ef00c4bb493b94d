/*
 * Shows one document reminder in full and lets the current user act on it: approve or reject it,
 * pass it to a next auditor, pick who may view it, set its file classification, and fill in an
 * attached purchase or requisition table. onCreate builds the header, handlers and reply list,
 * then decodeIntent starts initData, whose response reaches the main handler; that handler stores
 * mRemind and calls initViewData and setIsRead. Button taps go through onClick to post(),
 * setDocumentCheckPersons() or a picker activity, and onActivityResult writes picker results into
 * the receiver id lists that encodeReceiver later turns into request strings. mRemind,
 * preDefinedDataBean, the id lists and the isOk/isContinue flags are the state that ties these
 * steps together.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AttachFileViewAdapter;
import com.solderio.home.adapter.DocumentReplyAdapter;
import com.solderio.home.adapter.HistoryAuditListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.FileDownloadManagerUtils;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.RequestJsonKing;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.MessageUsers;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.WorkRemind;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.shengou.PreDefinedDataBean;
import com.solderio.home.shengou.RequisitionBean;
import com.solderio.home.shengou.ShenGouContentHas1Item;
import com.solderio.home.shengou.ShenGouContentHas1Item2Button;
import com.solderio.home.shengou.ShenGouContentHas1ItemCanEdit;
import com.solderio.home.shengou.ShenGouContentHas2Item;
import com.solderio.home.shengou.ShenGouItemTitle;
import com.solderio.home.shengou.ShenGouMXAdapter;
import com.solderio.home.shengou.ShenGouRenActivity;
import com.solderio.home.shengou.SubItemsBean;
import com.solderio.home.shengou.SubscribesBean;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.RemoveDataUtil;
import com.solderio.home.tools.ScreenUtils;
import com.solderio.home.tools.StringUtils;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.tools.textcopyutils.TextIsSelectableUtils;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.DeletePopupWindow;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.MyWebViewInDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class SystemTipsDetailActivity extends BaseFragmentActivity implements
        View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult: ADDAUDITOR
     * comes back with the next auditor, ADDRECEIVER with the viewer scope, and ADDCAIGOU with the
     * purchaser for the purchase table.
     */
    public static final int ADDAUDITOR = 1011;
    public static final int ADDRECEIVER = 1010;
    public static final int ADDCAIGOU = 10110;
    /**
     * Each instance of this screen has its own handler for its callbacks.
     */
    private Handler handler;
    /**
     * Two more request codes: REPLAY comes back from the reply screen and reloads the details;
     * SETFILECLASSIFY comes back from the classification picker with a type id and name.
     */
    public final static int REPLAY = 1110;
    public final static int SETFILECLASSIFY = 1100;
    /**
     * Views of the predefined-table section of the header. initViewData makes cl_shen_gou or
     * cl_qingkuan visible, one at a time, depending on whether the table is a requisition.
     */
    public ConstraintLayout cl_qingkuan;
    public ConstraintLayout cl_shen_gou;
    public LinearLayout ll_shengou_or_qingkuan;
    public TextView toot_shengou_title_tv;
    /**
     * Document id returned by a successful audit request; setDocumentType falls back to mRemind's
     * document id while this is still zero or below.
     */
    protected int newDocumentId = -1;
    /**
     * post() reads this to choose the audit status: true leads to status 3 or 1, false to status
     * 2.
     */
    protected boolean isOk = true; // true 点击的是同意，false,点击的是拒绝
    /**
     * Also decides whether tv_choose opens the auditor picker or the receiver picker, and whether
     * the handler closes the screen after a successful audit.
     */
    protected boolean isContinue = false;// 是否继续报送
    public PullToRefreshListView mPullToRefreshListView;
    public RecyclerView rl_shengou_qingkuan_rv;
    public TextView shengou_xuanren_tip;
    public LinearLayout ll_shengou_xuanren;
    public TextView tv_shengouren;
    public LinearLayout qingkuan_hj_ll;
    public TextView qingkuan_shengou_mingxi_tv;
    public TextView tv_shenqing_ren_content;
    public TextView tv_shenqing_jine_content;
    public TextView tv_use_riqi_content;
    public TextView tv_shoukuanren_content;
    public TextView tv_qingkuan_tip_content;
    public TextView tv_qingkuan_heji;
    public Button toTopBtn;
    /**
     * Reply index chosen by a long press, which is the list position minus 2.
     */
    protected int mDeletePosition;
    protected DeletePopupWindow popupWindow;
    protected int mReplyCurretnIndex;
    protected boolean isLoadMore;
    public TextView tv_choose_shengou_caigou;
    private Context mContext;
    /**
     * Reminder passed in by the list screen. Requests that load and mark the item use it, and
     * encodeCallback hands it back with a new status text.
     */
    private WorkRemind mRemindInList;
    /**
     * Full detail built from the initData response; replaced each time the detail loads, so
     * nothing that reads it may run before the first load.
     */
    private WorkRemind mRemind;
    /**
     * Separate handler for the document-type request; both of its handled cases close the screen.
     */
    private AppHandler setDocumentTypeHandler;
    private TextView mPosterView;
    private TextView mTitleView;
    private MyWebViewInDetail mContentView;
    private TextView mPostDateView;
    private TextView mReplyView;
    private ListView mListView;
    private DocumentReplyAdapter mReplyAdapter;
    private CircularImage mAvatarView;
    private ImageView mDeleteView;
    private TextView mFeedbackView;
    private DeleteClickListener mDeleteClickListener;
    private ListViewForScrollView mAttachFileView;
    private List<AttachFile> mAttachFileList;
    private AttachFileViewAdapter mAttachViewAdapter;
    private DialogFragment auditProgressDialog;
    private RadioGroup radioGroup_audit;
    private RadioGroup mRadaioGroupAduitContinue;
    private RadioButton radio_ok;
    private RadioButton radio_continue;
    private TextView tv_choose;
    private TextView tv_choose_file_classicy;
    private TextView mCurrentAduitNameView;
    private EditText mEditView;
    private TextView mPostView;
    private LinearLayout mHeaderLayout;
    private TextView tv_shen;
    private TextView mFeedback01;
    private LinearLayout mFeedbackLayout;
    private FrameLayout fl_feedback;
    private RelativeLayout mAduitContinueLayout;
    private LinearLayout ll_file_history;
    private ListViewForScrollView mHistoryAuditView;
    private View view_line;
    //人员
    private ArrayList<Integer> mYearIdList;
    /**
     * Selected ids per receiver category. They are filled either from the server's current viewers
     * or from the receiver picker, and encodeReceiver turns each non-empty list into one
     * "category|ids" string.
     */
    private ArrayList<Integer> mUserIdList;
    private ArrayList<Integer> mClassIdList;
    private ArrayList<Integer> mRoleIdList = new ArrayList<>();
    private ArrayList<Integer> mDutyIdList;//职务
    private ArrayList<Integer> mVirtualIdList;//虚拟班级
    private ArrayList<Integer> mStudentIdList = new ArrayList<>();
    private ArrayList<String> mUserStrList;
    private List mUserIdListHS;
    /**
     * Receiver counters; addReceiver resets both to zero and the ADDRECEIVER result adds the size
     * of each returned list to them.
     */
    private int mCountReceiver;
    private int mCountReceiverGroup;
    private View tv_back;
    /**
     * User id to display name for every "person" entry in the current viewers;
     * encodeSelectedStrList keeps the entries whose id is in mStudentIdList.
     */
    private Map<Integer, String> consultPeoleMap = new HashMap<>();
    /**
     * Subset of the person entries whose ItemType is 1; their ids in mStudentIdListMain are added
     * back to the list returned by the receiver picker.
     */
    private Map<Integer, String> consultPeoleMapMain = new HashMap<>();
    private ArrayList<Integer> mStudentIdListMain = new ArrayList<>();
    /**
     * Group names sent to the receiver picker and taken back from it; encodeReceiver sets them on
     * the reminder when the list is not empty.
     */
    private ArrayList<String> AllGroupNames = new ArrayList<>();
    /**
     * Union of the users inside each group's UserList and the directly listed persons, with each
     * id kept once; its size becomes the "selected" count in tv_choose.
     */
    private ArrayList<Integer> muserList = new ArrayList<>();
    private boolean scrollFlag = false;// 标记是否滑动
    /**
     * Position and offset of the first visible row, recorded once by markPosition; the scroll
     * listener compares the first visible row with index to spot a return to the start.
     */
    private int index, top;        // 坐标标记的点
    /**
     * Set when the viewer request answers with status 201 and passed to the receiver picker as
     * isAllPeople.
     */
    private boolean isAllPeople;
    /**
     * Document type id, -1 until the detail loads or the classification picker returns;
     * setDocumentType sends it as DocumentTypeId.
     */
    private int mDocumentTypeid = -1;
    private String mDocumentTypeName = "";
    /**
     * Loaded from the detail response; when true, initViewData shows the viewer and classification
     * controls and fetches the current viewers.
     */
    private boolean AllowSetCheckPersons = false;//是否开启选择查看人
    /**
     * Set when fetching the current viewers fails; the confirm button then fetches again instead
     * of saving viewers.
     */
    private boolean checkPersonsFailed = false;
    /**
     * Row of this item in the calling list, handed back in every result intent so the caller can
     * update that row.
     */
    private int position;
    private int moduleId = -1;
    private int mDocumentid = -1;
    /**
     * "id|name" strings returned by the receiver picker; when present they replace the list
     * derived by encodeSelectedStrList.
     */
    private ArrayList<String> mPeoplestrings = new ArrayList<>();
    /**
     * Viewer count as text, taken from muserList's size after the current viewers load.
     */
    private String mStudentIdListNum = "";
    /**
     * Ids returned by the picker under mStudentIdNumList. Their count plus mAppendPersonCountNum
     * is the number shown in tv_choose, and addReceiver merges them into mStudentIdList.
     */
    private ArrayList<Integer> mStudentIdNumList = new ArrayList<>();
    private int mAppendPersonCountNum = 0;
    /**
     * Rows of the predefined-table RecyclerView. Their indexes match adapter positions, which is
     * how onItemChildClick finds the tapped row.
     */
    List<MultiItemEntity> dataShenGouAdapterData = new ArrayList<>();
    /**
     * Parsed from the PreDefinedData part of the detail response; it stays null when that part is
     * absent, and initViewData then hides the whole table section.
     */
    private PreDefinedDataBean preDefinedDataBean = null;
    private ShenGouMXAdapter mShenGouMXAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_tips_detail);

        mContext = this;
        isAllPeople = false;
        tv_back = findViewById(R.id.tv_back);
        toTopBtn = (Button) findViewById(R.id.to_top_btn);
        toTopBtn.setOnClickListener(this);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listView_replay);
        tv_back.setOnClickListener(this);
        // initHeaderView adds its header to mPullToRefreshListView, so the list must be found
        // first; it also runs before initPullToRefreshView sets the adapter, which older ListView
        // versions require for header views.
        initHeaderView();
        // initHandler has to run before decodeIntent, because the request started in initData gets
        // its Message from handler.
        initHandler();
        initPullToRefreshView();

        // May close the screen at once when the expected extras are missing.
        decodeIntent();
    }

    /**
     * Loads the current viewers of the document. Each node's Name picks the category: year, class,
     * post, role and virtual entries add their Userid to that category's list and merge the Ids of
     * their UserList into muserList through addJSON; person entries record id and name, with
     * ItemType 1 also kept as main receivers. The person ids are then merged in as well. Example:
     * a year group holding users 5 and 6, plus persons 6 and 7, gives muserList [5, 6, 7] and a
     * count of "3".
     */
    public void getDocumentCheckPersons() {
        ApiClient.getDocumentCheckPersons(mAppContext, mRemind, handler, new JsonHttpResponseHandler() {
            // One Message is taken per request and filled by whichever callback runs.
            Message message = handler.obtainMessage();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Cleared before parsing, so a later success undoes an earlier failure.
                checkPersonsFailed = false;
                if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
                    JSONArray nodeList = response.optJSONArray("Data");
                    List<Integer> yearIdList = new ArrayList<Integer>();
                    List<Integer> classIdList = new ArrayList<Integer>();
                    List<Integer> postIdList = new ArrayList<Integer>();
                    List<Integer> virtualIdList = new ArrayList<Integer>();
                    List<Integer> userIdList = new ArrayList<Integer>();
                    List<Integer> RoleIdList = new ArrayList<Integer>();
                    for (int j = 0; nodeList != null && j < nodeList.length(); j++) {
                        JSONObject json = nodeList.optJSONObject(j);
                        String name = json.optString("Name");
                        JSONArray listnode = json.optJSONArray("list");
                        for (int i = 0; listnode != null && i < listnode.length(); i++) {
                            JSONObject entity = listnode.optJSONObject(i);
                            if ("year".equals(name)) {
                                yearIdList.add(entity.optInt("Userid"));
                                JSONArray listnode1 = entity.optJSONArray("UserList");
                                // addJSON adds into mUserIdList and returns that same list, so
                                // muserList and mUserIdList end up as one list object holding the
                                // users of every group.
                                muserList = addJSON(listnode1, mUserIdList);

                            } else if ("class".equals(name)) {
                                classIdList.add(entity.optInt("Userid"));
                                JSONArray listnode1 = entity.optJSONArray("UserList");
                                muserList = addJSON(listnode1, mUserIdList);
                            } else if ("post".equals(name)) {
                                postIdList.add(entity.optInt("Userid"));
                                JSONArray listnode1 = entity.optJSONArray("UserList");
                                muserList = addJSON(listnode1, mUserIdList);
                            } else if ("role".equals(name)) {
                                RoleIdList.add(entity.optInt("Userid"));
                                JSONArray listnode1 = entity.optJSONArray("UserList");
                                muserList = addJSON(listnode1, mUserIdList);
                            } else if ("virtual".equals(name)) {
                                virtualIdList.add(entity.optInt("Userid"));
                                JSONArray listnode1 = entity.optJSONArray("UserList");
                                muserList = addJSON(listnode1, mUserIdList);
                            } else if ("person".equals(name)) {//判断人员是不是主送人

                                userIdList.add(entity.optInt("Userid"));
                                consultPeoleMap.put(entity.optInt("Userid"), entity.optString("TrueName"));

                                if (entity.optInt("ItemType") == 1) {
                                    consultPeoleMapMain.put(entity.optInt("Userid"), entity.optString("TrueName"));
                                    mStudentIdListMain.add(entity.optInt("Userid"));
                                }
                            }
                        }
                    }
                    // Person ids are merged after the groups, and the contains check keeps each id
                    // once even when the person also belongs to a group.
                    if (userIdList.size() > 0) {
                        for (int j = 0; j < userIdList.size(); j++) {
                            int studentid = userIdList.get(j);
                            if (!muserList.contains(studentid)) {
                                muserList.add(studentid);
                            }
                        }

                    }

                    mStudentIdListNum = muserList.size() + "";//发送人数

                    // The entity carries year, class, post, virtual and user lists and no role
                    // list, so the handler's null check on getRoleIdList decides how mRoleIdList
                    // is set.
                    MessageUsers entity = new MessageUsers();
                    entity.setYearIdList(yearIdList);
                    entity.setClassIdList(classIdList);
                    entity.setPostIdList(postIdList);
                    entity.setVirtualIdList(virtualIdList);
                    entity.setUserIdList(userIdList);
                    message.obj = entity;
                    // This what value sends the entity to the handler's viewer-scope branch, which
                    // copies the lists into the fields.
                    message.what = 0x11001000;

                } else if (response.has("Status")
                        && response.optInt("Status") == 403) {
                    message.what = 0x10111110;
                    message.obj = response.optString("Message");
                } else if (response.has("Status") && response.optInt("Status") == 201) {
                    //这里是添加所有人
                    message.what = 0x11001010;
                    message.obj = response.optString("Message");
                } else {
                    message.what = 0x11001001;
                    message.obj = response.optString("Message");
                }
                // Sent on every success branch. The failure callbacks below send no message; they
                // only set checkPersonsFailed, which the confirm button checks.
                handler.sendMessage(message);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                checkPersonsFailed = true;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                checkPersonsFailed = true;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                checkPersonsFailed = true;
            }
        });
    }


    //去重
    public ArrayList<Integer> addJSON(JSONArray list, ArrayList<Integer> idlist) {
        // Adds each element's "Id" to idlist unless it is already present, then returns idlist
        // itself, changed in place; a null array adds nothing. Example: idlist [1, 2] with Ids 2
        // and 3 gives [1, 2, 3].
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject json = list.optJSONObject(i);
            int studentId = json.optInt("Id");
            if (!idlist.contains(studentId)) {
                idlist.add(studentId);
            }
        }
        return idlist;
    }


    /**
     * Called by the table adapter for child-view taps. The row at position is cast to the
     * two-button type, which initViewData creates for index 5 in purchase mode. The tapped item's
     * value is set from its options and written back into its group by groupId and uniqueId. Then
     * every group's sixth item is checked for value "1", which decides whether the purchaser row
     * shows.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        SubItemsBean mSubItemsBean1 = ((ShenGouContentHas1Item2Button) dataShenGouAdapterData.get(position)).mSubItemsBean1;
        //有没有动作项编辑
        boolean isShenGou = false;
        // preDefinedDataBean is not null here, since this listener is registered only by
        // initViewData after it has checked the bean.
        List<SubscribesBean> subscribes = preDefinedDataBean.subscribes;
        for (int j = 0; j < subscribes.size(); j++) {
            SubscribesBean subscribesBeanTemp = subscribes.get(j);
            List<SubItemsBean> subItems = subscribesBeanTemp.subItems;
            if (subscribesBeanTemp.groupId.equals(mSubItemsBean1.groupId)) {
                subItems = subscribesBeanTemp.subItems;

                if (subItems != null && subItems.size() > 0) {
                    for (int i = 0; i < subItems.size(); i++) {
                        if (mSubItemsBean1.uniqueId.equals(subItems.get(i).uniqueId)) {

                            // The "no" button takes option index 1 and "yes" takes index 0, so the
                            // item needs at least two options.
                            if (view.getId() == R.id.tv_5_no) {
                                mSubItemsBean1.value = mSubItemsBean1.options.get(1).value;
                            } else if (view.getId() == R.id.tv_5_yes) {
                                mSubItemsBean1.value = mSubItemsBean1.options.get(0).value;
                            }

                            subItems.set(i, mSubItemsBean1);
                        }
                    }
                }
                subscribesBeanTemp.subItems = subItems;

                subscribes.set(j, subscribesBeanTemp);
                preDefinedDataBean.subscribes = subscribes;
                // Redraws the rows so the yes/no choice shows at once.
                mShenGouMXAdapter.notifyDataSetChanged();
            }

            //判断是不是动作项
            if (subItems != null && subItems.size() > 0) {
                // Only index 5 of a group is tested, and a value of "1" in any group is enough.
                // Example: groups whose sixth values are "0" and "1" make isShenGou true.
                for (int i = 0; i < subItems.size(); i++) {
                    if (i == 5) {
                        if (subItems.get(5).value.equals("1")) {
                            isShenGou = true;
                        }
                    }
                }
            }
        }
        //改变选择采购人显示
        if (isShenGou) {
            // The purchaser row appears only while approve and the end-audit choice (radio_ok) are
            // both checked; otherwise its visibility is left as it is.
            if (radioGroup_audit.getCheckedRadioButtonId() == R.id.radio_left && mRadaioGroupAduitContinue.getCheckedRadioButtonId() == R.id.radio_ok) {
                ll_shengou_xuanren.setVisibility(View.VISIBLE);
            }
        } else {
            // With no action item chosen the operator id is cleared, so post() will not ask for a
            // purchaser.
            mRemind.mPreDefinedDataBean.OperatorId = 0;
            ll_shengou_xuanren.setVisibility(View.GONE);

        }
    }

    private void initHeaderView() {
        // The header is inflated without a parent and is added to the reply list below as a
        // non-selectable header.
        mHeaderLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.workremind_detail_header_layout, null);

        // 申购清款区域控件实例：
        ButterKnife.inject(this, mHeaderLayout);
        mAttachFileView = (ListViewForScrollView) mHeaderLayout.findViewById(R.id.AttachFileListView);
        fl_feedback = (FrameLayout) mHeaderLayout.findViewById(R.id.fl_feedback);
        mAduitContinueLayout = (RelativeLayout) mHeaderLayout.findViewById(R.id.rl_audit_continue);
        mFeedbackLayout = (LinearLayout) mHeaderLayout.findViewById(R.id.ll_feedback);
        mRadaioGroupAduitContinue = (RadioGroup) mHeaderLayout.findViewById(R.id.radioGroup_auditcontinue);
        radioGroup_audit = (RadioGroup) mHeaderLayout.findViewById(R.id.radioGroup_audit);
        mPosterView = (TextView) mHeaderLayout.findViewById(R.id.tv_publishPeople);
        view_line = mHeaderLayout.findViewById(R.id.view_line);
        mFeedbackView = (TextView) mHeaderLayout.findViewById(R.id.tv_feedback);
        mCurrentAduitNameView = (TextView) mHeaderLayout.findViewById(R.id.tv_audit_name);
        tv_choose = (TextView) mHeaderLayout.findViewById(R.id.tv_choose);

        // setMasterItem colours the first character of the purchaser label; the label must already
        // hold text at this point.
        tv_choose.setOnClickListener(this);
        tv_choose_shengou_caigou.setOnClickListener(this);
        setMasterItem(tv_choose_shengou_caigou);

        tv_choose_file_classicy = (TextView) mHeaderLayout.findViewById(R.id.tv_choose_file_classicy);
        tv_choose_file_classicy.setOnClickListener(this);

        mPostView = (TextView) mHeaderLayout.findViewById(R.id.tv_ensure);
        ll_file_history = (LinearLayout) mHeaderLayout.findViewById(R.id.ll_file_history);
        mHistoryAuditView = (ListViewForScrollView) mHeaderLayout.findViewById(R.id.sl_history_audit_content);
        mFeedback01 = (TextView) mHeaderLayout.findViewById(R.id.tv_feedback01);
        mPostView.setOnClickListener(this);
        mEditView = (EditText) mHeaderLayout.findViewById(R.id.editText_feedback);
        mPostDateView = (TextView) mHeaderLayout.findViewById(R.id.tv_time);
        mTitleView = (TextView) mHeaderLayout.findViewById(R.id.tv_title);
        mReplyView = (TextView) mHeaderLayout.findViewById(R.id.tv_replay);
        mReplyView.setOnClickListener(this);
        tv_shen = (TextView) mHeaderLayout.findViewById(R.id.tv_shen);
        mContentView = (MyWebViewInDetail) mHeaderLayout.findViewById(R.id.tv_content);
        mAvatarView = (CircularImage) mHeaderLayout.findViewById(R.id.iv_headpic);
        mDeleteView = (ImageView) mHeaderLayout.findViewById(R.id.iv_del);
        // 审核结果与是否继续送审的选择
        radio_ok = (RadioButton) mHeaderLayout.findViewById(R.id.radio_ok);
        radio_continue = (RadioButton) mHeaderLayout.findViewById(R.id.radio_continue);
        // Both continue choices start unchecked, so post() can tell that the user made no choice.
        radio_continue.setChecked(false);
        radio_ok.setChecked(false);
        radioGroup_audit
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Approve (radio_left) checks "continue to next auditor" by default and
                        // shows the continue row and chooser; reject hides the continue row,
                        // chooser, purchaser row and classification. Any other id keeps approve.
                        switch (checkedId) {
                            case R.id.radio_left:
                                isOk = true;
                                isContinue = true;
                                radio_continue.setChecked(true);
                                radio_ok.setChecked(false);
                                mAduitContinueLayout.setVisibility(View.VISIBLE);
                                tv_choose.setVisibility(View.VISIBLE);
                                tv_choose_file_classicy.setVisibility(View.GONE);
                                break;
                            case R.id.radio_right:
                                isOk = false;
                                mAduitContinueLayout.setVisibility(View.GONE);
                                tv_choose.setVisibility(View.GONE);
                                ll_shengou_xuanren.setVisibility(View.GONE);
                                tv_choose_file_classicy.setVisibility(View.GONE);
                                break;
                            default:
                                isOk = true;
                                break;
                        }
                    }
                });
        mRadaioGroupAduitContinue
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Continue sets the chooser to pick the next auditor and hides the
                        // classification and purchaser rows. End audit (radio_ok) sets the chooser
                        // to pick viewers, shows the classification, and for a purchase table
                        // shows the purchaser row when any group's sixth item is "1".
                        switch (checkedId) {
                            case R.id.radio_continue:
                                isContinue = true;
                                tv_choose.setText("选择审核人");
                                tv_choose.setVisibility(View.VISIBLE);
                                tv_choose_file_classicy.setVisibility(View.GONE);
                                //申购选择字段
                                ll_shengou_xuanren.setVisibility(View.GONE);
                                break;
                            case R.id.radio_ok:
                                isContinue = false;
                                //申购选择字段
                                if (mRemind.PredefinedTableUsed) {
                                    if (null != preDefinedDataBean) {
                                        if (!preDefinedDataBean.isRequisition) {
                                            // 有没有动作项
                                            boolean isShenGou = false;
                                            if (preDefinedDataBean.subscribesExist) {
                                                List<SubscribesBean> subscribes = preDefinedDataBean.subscribes;
                                                for (int j = 0; j < subscribes.size(); j++) {
                                                    SubscribesBean subscribesBeanTemp = subscribes.get(j);
                                                    List<SubItemsBean> subItems = subscribesBeanTemp.subItems;
                                                    if (subItems != null && subItems.size() > 0) {
                                                        for (int i = 0; i < subItems.size(); i++) {
                                                            if (i == 5) {
                                                                if (subItems.get(5).value.equals("1")) {
                                                                    isShenGou = true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            if (!isShenGou) {
                                                ll_shengou_xuanren.setVisibility(View.GONE);
                                            } else {
                                                ll_shengou_xuanren.setVisibility(View.VISIBLE);

                                            }
                                        }
                                    }
                                }
                                tv_choose.setVisibility(View.VISIBLE);
                                tv_choose.setText("选择查看人");
                                tv_choose_file_classicy.setVisibility(View.VISIBLE);
                                break;
                            default:
                                isContinue = false;
                                break;
                        }
                    }
                });

        // The reply list's long-press handler subtracts 2 from positions to get reply indexes,
        // which counts this header among the rows ahead of the replies.
        mPullToRefreshListView.getRefreshableView().addHeaderView(mHeaderLayout, null, false);

        // Fresh empty lists, so encodeReceiver and addReceiver can read them before any picker or
        // viewer response fills them.
        mYearIdList = new ArrayList<Integer>();
        mUserIdList = new ArrayList<Integer>();
        mClassIdList = new ArrayList<Integer>();
        mRoleIdList = new ArrayList<Integer>();
        mDutyIdList = new ArrayList<Integer>();
        mVirtualIdList = new ArrayList<Integer>();
        mStudentIdList = new ArrayList<Integer>();
        mUserStrList = new ArrayList<String>();


        //设置标题文字可以复制粘贴
        new TextIsSelectableUtils(mTitleView, mContext);
    }

    public void closePopupWindow() {
        // Dismisses the delete popup only when one exists and is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void initPullToRefreshView() {
        // The second setMode overrides the first, so pull-to-refresh is turned off and the list
        // only shows the header and replies.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mDeleteClickListener = new DeleteClickListener();
        mListView = mPullToRefreshListView.getRefreshableView();
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // 是自己评论的则进行删除操作
                if (mReplyAdapter.getItem(position - 2).getUserid() == mUser.getUserId()) {
                    mDeletePosition = position - 2;
                    popupWindow = new DeletePopupWindow(SystemTipsDetailActivity.this, mDeleteClickListener, view);
                }
                return true;
            }
        });

        // Starts with an empty reply list.
        mReplyAdapter = new DocumentReplyAdapter(mContext, new ArrayList<>(), mImageLoader, this);
        mPullToRefreshListView.setAdapter(mReplyAdapter);
        // Runs before any scrolling, so index and top hold the starting position.
        markPosition(mListView);
        mPullToRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // First visible item seen on the previous onScroll, starting at 0.
            int cfirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // When scrolling stops at the recorded first row with its top at 0, the
                        // list is back at its start and the to-top button is hidden.
                        if (view.getFirstVisiblePosition() == index && view.getChildAt(0).getTop() == 0)
                            toTopBtn.setVisibility(View.GONE);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // 手指拖动滚动
                        scrollFlag = true;
                        break;

                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollFlag) {
                    // While the visible content still fits the screen the scroll is ignored.
                    // Example: a view bottom of 1500 on a 1920 screen returns here.
                    int topscrollHeight = ScreenUtils.getScreenViewBottomHeight(view);
                    int ScreenHeight = ScreenUtils.getScreenHeight(mContext);
                    if (topscrollHeight < ScreenHeight) {
                        return;
                    }
                    // Moving back to an earlier first item hides the button; the same item returns
                    // early without updating cfirstVisibleItem.
                    if (firstVisibleItem < cfirstVisibleItem) {
                        toTopBtn.setVisibility(View.GONE);
                    } else if (firstVisibleItem == cfirstVisibleItem) {
                        return;
                    }
                    cfirstVisibleItem = firstVisibleItem;

                }
            }
        });
    }

    //初始化界面数据
    protected void initViewData() {
        // Called from the handler after mRemind is set. It fills the header, audit history, delete
        // icon, attachments and audit controls, then the viewer controls and the predefined-table
        // rows.
        mImageLoader.displayImage(mRemind.getAvatarImg(), mAvatarView, mAppContext.getOptions(1));
        //显示园所名字：
        mPosterView.setText(mRemind.getSenderName() + "(" + mRemind.getKindergartenName() + ")");
        mTitleView.setText(mRemind.getTitle());
        mPostDateView.setText(TimeUtils.parseJsonDate(mRemind.getCreateTime()));
        mReplyView.setText(mRemind.getReplyCount() + "");
        mContentView.setMyWebViewClient(mContext);
        mContentView.setContent(mRemind.getContents());
        // With history the hint text is hidden and the list shown; without any, the whole history
        // block is hidden.
        if (mRemind.getAuditHistoryList().size() > 0) {
            mFeedback01.setVisibility(View.GONE);
            mHistoryAuditView.setAdapter(new HistoryAuditListAdapter(mContext, mRemind.getAuditHistoryList()));
            mHistoryAuditView.setVisibility(View.VISIBLE);
        } else {
            ll_file_history.setVisibility(View.GONE);
        }
        // The delete icon shows only for the sender while the status is 1; the delete result comes
        // back to the handler's delete branches.
        if (mRemind.getAuditStatus() == 1 && mRemind.getSenderid() == mUser.getUserId()) {
            mDeleteView.setVisibility(View.VISIBLE);
            mDeleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<WorkRemind> remindList = new ArrayList<WorkRemind>();
                    // 删除
                    ApiClient.DeletePost(mAppContext, mRemind, remindList, handler);

                }
            });

        }

        mAttachFileList = mRemind.getFileList();
        mAttachViewAdapter = new AttachFileViewAdapter(mContext, mAttachFileList);
        mAttachFileView.setAdapter(mAttachViewAdapter);
        mAttachFileView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AttachFile attachFile = mAttachFileList.get(position);
                // A downloaded file opens from its local path; otherwise a download starts and its
                // result comes to the handler's download branches.
                if (attachFile.isDownload()) {
                    mAppContext.openAttachFile(attachFile.getLocalPath());
                } else {
                    FileDownloadManagerUtils.builder().setFragmentActivity(SystemTipsDetailActivity.this)
                            .setTypeToCaoZuo(1)
                            .setDownloadFile(attachFile.getFilePath(), attachFile, handler)
                            .setPermission(PermissionUtils.DUXIE);
                }
            }
        });
        // When the current user is the auditor, status 1 shows the approve and reject controls and
        // status 2 hides them and loads the current viewers; any other user gets the status view
        // from beAudited.
        if (mUser.getUserId() == mRemind.getAuditorId()) {
            if (mRemind.getAuditStatus() == 1) {
                radioGroup_audit.setVisibility(View.VISIBLE);
                fl_feedback.setVisibility(View.VISIBLE);
                mPostView.setVisibility(View.VISIBLE);
                isOk = true;
                mAduitContinueLayout.setVisibility(View.VISIBLE);
                tv_choose.setVisibility(View.GONE);
                tv_choose_file_classicy.setVisibility(View.GONE);


            }
            if (mRemind.getAuditStatus() == 2) {
                tv_choose.setVisibility(View.GONE);
                tv_choose_file_classicy.setVisibility(View.GONE);
                mPostView.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                getDocumentCheckPersons();

            }


        } else {
            beAudited();
        }
        // Adds the result badge when the status is 2 or 3.
        audited();
        Debug.e("AllowSetCheckPersons", AllowSetCheckPersons + "");
        //AllowSetCheckPersons 是否开启选择查看人
        if (AllowSetCheckPersons) {
            // These controls are shown here regardless of the auditor branch above.
            tv_choose.setVisibility(View.VISIBLE);
            tv_choose_file_classicy.setVisibility(View.VISIBLE);
            mPostView.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.GONE);
            getDocumentCheckPersons();
        }

        // The table section shows only when the reminder uses a predefined table and its bean was
        // parsed.
        if (mRemind.PredefinedTableUsed && null != preDefinedDataBean) {
            ll_shengou_or_qingkuan.setVisibility(View.VISIBLE);

            List<SubscribesBean> subscribes = preDefinedDataBean.getSubscribes();
            List<RequisitionBean> requisition = preDefinedDataBean.getRequisition();
            // Cleared first, so reloading the detail after a reply does not repeat the rows.
            dataShenGouAdapterData.clear();

            toot_shengou_title_tv.setText(preDefinedDataBean.tableName);

            // Requisition mode fills five fixed fields from requisition indexes 0 to 4, so a
            // non-empty list needs at least five entries; the total repeats index 1 with a
            // currency suffix.
            if (preDefinedDataBean.isRequisition) {
                cl_shen_gou.setVisibility(View.GONE);
                cl_qingkuan.setVisibility(View.VISIBLE);

                //设置数据

                if (null != requisition && requisition.size() > 0) {

                    tv_shenqing_ren_content.setText(requisition.get(0).value);//申请人
                    tv_shenqing_jine_content.setText(requisition.get(1).value);//申请金额
                    tv_use_riqi_content.setText(requisition.get(2).value);//使用日期
                    tv_shoukuanren_content.setText(requisition.get(3).value + "");//收款人
                    tv_qingkuan_tip_content.setText(requisition.get(4).value + "");//报销标题
                    tv_qingkuan_heji.setText(requisition.get(1).value + "元");//申请金额
                }

                if (preDefinedDataBean.subscribesExist) {
                    qingkuan_shengou_mingxi_tv.setVisibility(View.VISIBLE);
                    qingkuan_hj_ll.setVisibility(View.VISIBLE);
                    // Each group becomes rows: index 0 a title, pairs (1,2), (3,4) and (5,6), and
                    // index 7 on its own when displayed. Example: a group of eight displayed items
                    // gives five rows.
                    for (int j = 0; j < subscribes.size(); j++) {

                        SubscribesBean subscribesBeanTemp = subscribes.get(j);
                        List<SubItemsBean> subItems = subscribesBeanTemp.subItems;
                        if (subItems != null && subItems.size() > 0) {
                            for (int i = 0; i < subItems.size(); i++) {
                                // Each item gets the auditor flag and its group's id; changedText
                                // and onItemChildClick find items through that groupId.
                                subItems.get(i).IsAuditor = mRemind.isAuditor();
                                subItems.get(i).groupId = subscribesBeanTemp.groupId;
                                if (i == 0) {
                                    ShenGouItemTitle mShenGouContentHas1Item = new ShenGouItemTitle(subItems.get(i));
                                    dataShenGouAdapterData.add(mShenGouContentHas1Item);
                                }
                                if (i == 1) {
                                    ShenGouContentHas2Item mShenGouContentHas2Item = new ShenGouContentHas2Item(subItems.get(1), subItems.get(2));
                                    dataShenGouAdapterData.add(mShenGouContentHas2Item);
                                }
                                if (i == 3) {
                                    ShenGouContentHas2Item mShenGouContentHas2Item = new ShenGouContentHas2Item(subItems.get(3), subItems.get(4));
                                    dataShenGouAdapterData.add(mShenGouContentHas2Item);
                                }
                                if (i == 5) {
                                    // A pair also reads the next item, so a group that reaches
                                    // index 5 must also have index 6.
                                    ShenGouContentHas2Item mShenGouContentHas2Item = new ShenGouContentHas2Item(subItems.get(5), subItems.get(6));
                                    dataShenGouAdapterData.add(mShenGouContentHas2Item);
                                }
                                if (i == 7) {
                                    if (subItems.get(7).display) {
                                        ShenGouContentHas1Item mShenGouContentHas1Item = new ShenGouContentHas1Item(subItems.get(7));
                                        dataShenGouAdapterData.add(mShenGouContentHas1Item);
                                    }
                                }

                            }
                        }
                    }

                } else {
                    qingkuan_shengou_mingxi_tv.setVisibility(View.GONE);
                    qingkuan_hj_ll.setVisibility(View.GONE);
                }

            } else {
                // Purchase mode adds one row per item from index 0 to 5. Indexes 3 to 5 appear
                // only when displayed, index 4 can be edited only by an auditor, and index 5
                // becomes the yes/no row handled by onItemChildClick.
                cl_shen_gou.setVisibility(View.VISIBLE);
                cl_qingkuan.setVisibility(View.GONE);
                qingkuan_hj_ll.setVisibility(View.GONE);
                tv_shengouren.setText("申购人：" + mRemind.getSenderName());
                if (preDefinedDataBean.subscribesExist) {

                    for (int j = 0; j < subscribes.size(); j++) {
                        SubscribesBean subscribesBeanTemp = subscribes.get(j);
                        List<SubItemsBean> subItems = subscribesBeanTemp.subItems;
                        if (subItems != null && subItems.size() > 0) {
                            for (int i = 0; i < subItems.size(); i++) {
                                subItems.get(i).IsAuditor = mRemind.isAuditor();
                                subItems.get(i).groupId = subscribesBeanTemp.groupId;
                                if (i == 0) {
                                    ShenGouItemTitle mShenGouContentHas1Item = new ShenGouItemTitle(subItems.get(0));
                                    dataShenGouAdapterData.add(mShenGouContentHas1Item);
                                }
                                if (i == 1) {
                                    ShenGouContentHas1Item mShenGouContentHas1Item = new ShenGouContentHas1Item(subItems.get(1));
                                    dataShenGouAdapterData.add(mShenGouContentHas1Item);
                                }
                                if (i == 2) {
                                    ShenGouContentHas1Item mShenGouContentHas1Item = new ShenGouContentHas1Item(subItems.get(2));
                                    dataShenGouAdapterData.add(mShenGouContentHas1Item);
                                }
                                if (i == 3) {
                                    if (subItems.get(3).display) {
                                        ShenGouContentHas1Item mShenGouContentHas1Item = new ShenGouContentHas1Item(subItems.get(3));
                                        dataShenGouAdapterData.add(mShenGouContentHas1Item);
                                    }
                                }
                                if (i == 4) {
                                    if (subItems.get(4).display) {
                                        if (mRemind.IsAuditor) {
                                            ShenGouContentHas1ItemCanEdit mShenGouContentHas1Item = new ShenGouContentHas1ItemCanEdit(subItems.get(4));
                                            dataShenGouAdapterData.add(mShenGouContentHas1Item);
                                        } else {
                                            ShenGouContentHas1Item mShenGouContentHas1Item = new ShenGouContentHas1Item(subItems.get(4));
                                            dataShenGouAdapterData.add(mShenGouContentHas1Item);
                                        }
                                    }
                                }
                                if (i == 5) {
                                    if (subItems.get(5).display) {
                                        ShenGouContentHas1Item2Button mShenGouContentHas1Item2Button = new ShenGouContentHas1Item2Button(subItems.get(5));
                                        dataShenGouAdapterData.add(mShenGouContentHas1Item2Button);
                                    }
                                }
                            }
                        }
                    }
                }
            }


            // A new adapter is created on each load; this activity receives its child-view taps.
            mShenGouMXAdapter = new ShenGouMXAdapter(dataShenGouAdapterData);

            mShenGouMXAdapter.setOnItemChildClickListener(this);
            // An edited row's item replaces the item with the same groupId and uniqueId in the
            // subscribes list taken above, and that list is then assigned back to
            // preDefinedDataBean.subscribes.
            mShenGouMXAdapter.setOnEditTextChangedListener(new ShenGouMXAdapter.OnEditTextChangedListener() {

                @Override
                public void changedText(SubItemsBean mSubItemsBean1, int position) {

                    for (int j = 0; j < subscribes.size(); j++) {
                        SubscribesBean subscribesBeanTemp = subscribes.get(j);
                        List<SubItemsBean> subItems = subscribesBeanTemp.subItems;
                        if (subscribesBeanTemp.groupId.equals(mSubItemsBean1.groupId)) {
                            subItems = subscribesBeanTemp.subItems;

                            if (subItems != null && subItems.size() > 0) {
                                for (int i = 0; i < subItems.size(); i++) {
                                    if (mSubItemsBean1.uniqueId.equals(subItems.get(i).uniqueId)) {
                                        subItems.set(i, mSubItemsBean1);
                                    }
                                }
                            }
                            subscribesBeanTemp.subItems = subItems;

                            subscribes.set(j, subscribesBeanTemp);
                            preDefinedDataBean.subscribes = subscribes;
                        }
                    }
                }
            });
            // The adapter is set before the layout manager; the RecyclerView lays out rows once
            // both are present.
            rl_shengou_qingkuan_rv.setAdapter(mShenGouMXAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rl_shengou_qingkuan_rv.setLayoutManager(layoutManager);

        } else {
            ll_shengou_or_qingkuan.setVisibility(View.GONE);
        }


    }


    /**
     * @Description: 提交审核结果
     */
    public void post() {
        // Chooses the audit status and checks the needed inputs before sending. Approve with
        // continue sends status 3 and needs a next auditor uid; approve with end sends status 1
        // with the encoded receivers, and for a purchase table with an action item also needs a
        // purchaser; reject sends status 2. Approval also needs one of the continue choices
        // checked.
        String feedback = mEditView.getText().toString();
        // A blank comment is sent as an empty remark.
        if (StringUtils.isBlank(feedback)) {
            mRemind.setRemindInfo("");
        } else {
            mRemind.setRemindInfo(feedback);
        }

        // Attaches the table, with any edits made in the rows, to the reminder that is sent.
        if (mRemind.PredefinedTableUsed) {
            if (preDefinedDataBean != null) {
                mRemind.mPreDefinedDataBean = preDefinedDataBean;
            }
        }

        if (isOk) {
            if (isContinue) {
                if (mRemind.uid == null || mRemind.uid.isEmpty()) {
                    ToastUtils.show(mContext, "请选择审核人");
                    return;
                }
                // encodeCallback later turns statuses 3, 1 and 2 into the text shown in the
                // calling list.
                mRemind.setAuditStatus(3);
            } else {
                mRemind.setAuditStatus(1);
                // Receivers are encoded only when ending the audit.
                encodeReceiver(mRemind);
                if (mRemind.PredefinedTableUsed) {
                    if (null != preDefinedDataBean) {
                        if (!preDefinedDataBean.isRequisition) {
                            ll_shengou_xuanren.setVisibility(View.VISIBLE);
                            // 有没有动作项
                            boolean isShenGou = false;
                            if (preDefinedDataBean.subscribesExist) {
                                List<SubscribesBean> subscribes = preDefinedDataBean.subscribes;
                                for (int j = 0; j < subscribes.size(); j++) {
                                    SubscribesBean subscribesBeanTemp = subscribes.get(j);
                                    List<SubItemsBean> subItems = subscribesBeanTemp.subItems;
                                    if (subItems != null && subItems.size() > 0) {
                                        for (int i = 0; i < subItems.size(); i++) {
                                            if (i == 5) {
                                                if (subItems.get(5).value.equals("1")) {
                                                    isShenGou = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // With no action item the purchaser is cleared before sending; with
                            // one, a zero operator id stops the submission.
                            if (!isShenGou) {
                                mRemind.mPreDefinedDataBean.OperatorId = 0;
                                mRemind.mPreDefinedDataBean.OperatorName = "";
                            } else {
                                if (mRemind.mPreDefinedDataBean.OperatorId == 0) {
                                    ToastUtils.show(mContext, "请选择采购人");
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // Approving without choosing continue or end stops here; the status set above stays on
            // mRemind.
            if (!(radio_continue.isChecked() || radio_ok.isChecked())) {
                ToastUitl.showLong("请选择是否继续送审");
                return;
            }
        } else {
            // Rejecting sets isContinue, so the handler closes the screen after a successful
            // submission.
            mRemind.setAuditStatus(2);
            isContinue = true;
            tv_choose.setVisibility(View.GONE);
            ll_shengou_xuanren.setVisibility(View.GONE);
            tv_choose_file_classicy.setVisibility(View.GONE);
        }

        // Stays disabled until the handler receives the success or failure message, and both
        // branches enable it again.
        mPostView.setClickable(false);
        auditProgressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.post);

        //Debug传递给后台的参数
        Debug.e("mRemind", mRemind.toString());
        // Status 200 stores the returned id and, when the classification row is visible, starts
        // setDocumentType; status 403 forwards the message; anything else, including transport
        // failures, goes to the handler's failure branch.
        ApiClient.auditDocument(mAppContext, mRemind, handler, new JsonHttpResponseHandler() {
            Message message = handler.obtainMessage();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                String msg = response.optString("Message");
                message.obj = msg;
                Debug.e("response", response.toString());
                if (response.has("Status") && response.optInt("Status") == 200) {
                    int documentId = response.optInt("Data");
                    newDocumentId = documentId;
                    // The classification request is started from this callback, before the handler
                    // message; its own handler closes the screen when it answers.
                    if (tv_choose_file_classicy.getVisibility() == View.VISIBLE) {
                        setDocumentType();
                    }
                    message.what = 0x11000110;
                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    message.what = 0x10111110;
                    message.obj = response.optString("Message");
                } else {
                    message.what = 0x11000111;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                message.what = 0x11000111;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                message.what = 0x11000111;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                message.what = 0x11000111;
                handler.sendMessage(message);
            }
        });
    }


    /**
     * @Description: 各种监听事件
     */
    @Override
    public void onClick(View v) {
        // Confirm calls post() while the status is 1; with a higher status it saves the viewers,
        // or fetches them again if the last fetch failed. The chooser opens the auditor picker
        // while continuing and the receiver picker otherwise.
        switch (v.getId()) {
            case R.id.tv_replay:
                Intent intent = new Intent(mContext, SystemTipsReply.class);
                intent.putExtra("bean", mRemindInList);
                this.startActivityForResult(intent, REPLAY);
                break;
            case R.id.tv_back:
                finish();
                return;
            case R.id.tv_ensure:
                if (mRemind.getAuditStatus() == 1) {
                    post();
                } else if (mRemind.getAuditStatus() > 1) {
                    if (checkPersonsFailed) {
                        ToastUtils.show("获取查看人失败，请重试");
                        getDocumentCheckPersons();
                        break;
                    }
                    setDocumentCheckPersons();
                }

                break;
            //选择查看人范围
            case R.id.tv_choose:
                if (isContinue) {//添加连续审核人
                    addAuditor();
                } else {
                    addReceiver();
                }

                break;
            case R.id.tv_choose_file_classicy:
                setFileClassicy();//添加文件分类
                break;
            case R.id.tv_choose_shengou_caigou:
                addCaiGou();//添加采购人
                break;
        }
    }

    private void setDocumentType() {
        Debug.e("newDocumentId", newDocumentId + "");
        // An id that is zero or below falls back to the current document. Example: no id came back
        // from the audit, so the document id of the loaded detail is sent.
        if (newDocumentId <= 0) {

            newDocumentId = mRemind.getDocumentid();
        }


        Debug.e("newDocumentId", newDocumentId + "");
        String AccessToken = ApiClient.getToken(AppContext.appContext);
        Map<String, String> params = new HashMap<String, String>();
        params.put("AccessToken", AccessToken);
        params.put("DocumentId", newDocumentId + "");
        // Sends -1 when no type was loaded or chosen.
        params.put("DocumentTypeId", mDocumentTypeid + "");
        // The result arrives at setDocumentTypeHandler, not the main handler.
        RequestJsonKing.okHttpPostBuild(mContext, URLs.SETDOCUMENTTYPE, setDocumentTypeHandler, params, null);
    }

    private void encodeReceiver(WorkRemind remind) {
        // Builds one "category|id,id" string per non-empty list, in the order year, class, post
        // (taken from mDutyIdList), virtual, role. The substring drops the trailing comma.
        // Example: mYearIdList [3, 4] gives "year|3,4", and an empty list adds nothing.
        List<String> selectedStrList = new ArrayList<String>();
        String allGpoupStr = "year|";
        for (int i = 0; i < mYearIdList.size(); i++) {
            allGpoupStr += (mYearIdList.get(i) + ",");
        }
        if (mYearIdList.size() > 0) {
            selectedStrList.add(allGpoupStr.substring(0, allGpoupStr.length() - 1));
        }
        allGpoupStr = "class|";
        for (int i = 0; i < mClassIdList.size(); i++) {
            allGpoupStr += (mClassIdList.get(i) + ",");
        }
        if (mClassIdList.size() > 0) {
            selectedStrList.add(allGpoupStr.substring(0, allGpoupStr.length() - 1));
        }
        allGpoupStr = "post|";
        for (int i = 0; i < mDutyIdList.size(); i++) {
            allGpoupStr += (mDutyIdList.get(i) + ",");
        }
        if (mDutyIdList.size() > 0) {
            selectedStrList.add(allGpoupStr.substring(0, allGpoupStr.length() - 1));
        }
        allGpoupStr = "virtual|";
        for (int i = 0; i < mVirtualIdList.size(); i++) {
            allGpoupStr += (mVirtualIdList.get(i) + ",");
        }
        if (mVirtualIdList.size() > 0) {
            selectedStrList.add(allGpoupStr.substring(0, allGpoupStr.length() - 1));
        }
        allGpoupStr = "role|";
        for (int k = 0; k < mRoleIdList.size(); k++) {
            allGpoupStr += (mRoleIdList.get(k) + ",");
        }
        if (mRoleIdList.size() > 0) {
            selectedStrList.add(allGpoupStr.substring(0, allGpoupStr.length() - 1));
        }

        remind.setConsultGroupList(selectedStrList);
        // The picker's "id|name" strings take precedence; without them the list is derived from
        // the viewer map.
        if (mPeoplestrings.size() > 0) {
            remind.setConsultPeopleList(mPeoplestrings);
        } else {
            remind.setConsultPeopleList(encodeSelectedStrList());
        }

        if (AllGroupNames != null && AllGroupNames.size() > 0) {
            remind.setAllGroupNames(AllGroupNames);
        }
    }

    public ArrayList<String> encodeSelectedStrList() {
        // Keeps the consultPeoleMap entries whose id is in mStudentIdList, each as "id|name", in
        // the map's iteration order. Example: map {6: "A", 7: "B"} with mStudentIdList [7] gives
        // ["7|B"]; an empty id list gives an empty result.
        ArrayList<String> result = new ArrayList<String>();
        if (mStudentIdList != null && mStudentIdList.size() > 0) {
            Iterator iterator = consultPeoleMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Integer key = (Integer) entry.getKey();
                String val = (String) entry.getValue();
                if (mStudentIdList.contains(key)) {
                    result.add(key + "|" + val);
                }
            }

        }
        return result;
    }

    /**
     * @Description: 解析intent参数
     */
    private void decodeIntent() {
        Intent intent = getIntent();
        // Both extras are required; without them the screen shows an error toast and closes.
        if (!intent.hasExtra("position") || !intent.hasExtra("workRemin")) {
            ToastUtils.show("错误");
            finish();
            return;
        }
        mRemindInList = (WorkRemind) intent.getSerializableExtra("workRemin");
        position = intent.getIntExtra("position", -1);
        // A negative position or a null reminder leaves the screen open with nothing loaded.
        if (position < 0 || mRemindInList == null) {
            return;
        }
        Debug.e("response", mRemindInList.toString());

        // moduleId stays -1 unless the caller passes one.
        if (intent.hasExtra("moduleId")) {
            moduleId = intent.getIntExtra("moduleId", -1);
        }

        initData();
    }

    private void initData() {
        Debug.e("moduleId", "" + moduleId);
        Debug.e("mRemindInList", mRemindInList.toString());
        // Loads the full detail. A 200 response builds a new WorkRemind from DocumentModel, parses
        // PreDefinedData, files and audit history, and stores several flags in fields; 403, 400
        // and other answers each carry the message under their own what value.
        ApiClient.getDocumentHasReportId(mAppContext, mRemindInList, moduleId, handler, new JsonHttpResponseHandler() {
            Message message = handler.obtainMessage();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                Debug.e("response", response.toString());
                if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
                    JSONObject json = response.optJSONObject("Data");
                    JSONObject remindJson = json
                            .optJSONObject("DocumentModel");
                    JSONObject jsonPreDefined = json.optJSONObject("PreDefinedData");
                    if (null != jsonPreDefined) {
                        // When not a requisition, the buyer tip text is shown next to the
                        // purchaser row.
                        preDefinedDataBean = JsonUtil.json2Bean("" + jsonPreDefined, PreDefinedDataBean.class);
                        if (!preDefinedDataBean.isRequisition) {
                            shengou_xuanren_tip.setText("" + preDefinedDataBean.TipsForBuyer);
                        }

                    }
                    WorkRemind bean = new WorkRemind(remindJson
                            .optString("Title"), remindJson.optString("Createtime"),
                            remindJson.optInt("AuditId"), remindJson.optInt("Status"),
                            remindJson.optString("SenderName"), remindJson.optString("AuditName"),
                            remindJson.optString("AuditTime"), remindJson.optString("Contents"),
                            remindJson.optInt("Senderid"), remindJson.optInt("ReplyCount"),
                            remindJson.optBoolean("IsShared", false), remindJson.optString("KindergartenName"),
                            remindJson.optInt("SharedDocumentId"), remindJson.optBoolean("IsAllowShare", false),
                            remindJson.optInt("DocumentTypeid"), remindJson.optString("DocumentTypeName"),
                            remindJson.optBoolean("IsAuditForReport", false), remindJson.optBoolean("AllowSetCheckPersons", false),
                            remindJson.optInt("Documentid"), remindJson.optBoolean("IsAuditor", false),
                            remindJson.optBoolean("PredefinedTableUsed", false),
                            remindJson.optBoolean("NoDiscarded", false));
                    bean.setmPreDefinedDataBean(preDefinedDataBean);
                    // Stored in fields because initViewData, onActivityResult and setDocumentType
                    // read them later.
                    AllowSetCheckPersons = remindJson.optBoolean("AllowSetCheckPersons", false);
                    mDocumentid = remindJson.optInt("Documentid");
                    mDocumentTypeid = remindJson.optInt("DocumentTypeid");
                    mDocumentTypeName = remindJson.optString("DocumentTypeName");
                    // A report audit shows the label without the type name.
                    if (remindJson.optBoolean("IsAuditForReport", false)) {
                        tv_choose_file_classicy.setText("所属分类:");
                    } else {
                        tv_choose_file_classicy.setText("所属分类:" + mDocumentTypeName);
                    }

                    bean.setReplyCount(remindJson.optInt("ReplyCount"));

                    JSONArray fileNodeList = json.optJSONArray("FileList");
                    List<AttachFile> fileList = new ArrayList<AttachFile>();
                    for (int i = 0; fileNodeList != null && i < fileNodeList.length(); i++) {
                        JSONObject fileJson = fileNodeList.optJSONObject(i);
                        AttachFile file = new AttachFile(fileJson.optInt("FileType"),
                                fileJson.optString("UploadTime"), fileJson.optString("TrueName"),
                                fileJson.optString("FileName"));
                        fileList.add(file);
                    }
                    bean.setFileList(fileList);
                    //审核历史
                    JSONArray jsonArray = json.optJSONArray("audits");
                    // History entries are added to the bean's own list and then set back on it.
                    List<WorkRemind> list = bean.getAuditHistoryList();
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        JSONObject jsonTemp = jsonArray.optJSONObject(i);
                        WorkRemind remind = new WorkRemind(jsonTemp.optInt("AuditStatus"),
                                jsonTemp.optInt("Auditid"), jsonTemp.optString("AuditName"),
                                jsonTemp.optString("AuditTime"), jsonTemp.optString("AuditRemarks"));
                        list.add(remind);
                    }
                    bean.setAuditHistoryList(list);
                    message.obj = bean;

                    message.what = 0x10100000;
                } else if (response.has("Status")
                        && response.optInt("Status") == 403) {
                    message.what = 0x10111110;
                    message.obj = response.optString("Message");
                } else if (response.has("Status")
                        && response.optInt("Status") == 400) {
                    message.what = 0x7002;
                    message.obj = response.optString("Message");
                    Debug.e("FAIL_DELETE", response.optString("Messgae"));

                } else {
                    message.what = 0x10100001;
                    message.obj = response.optString("Message");
                }
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                message.what = 0x10100001;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                message.what = 0x10100001;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                message.what = 0x10100001;
                handler.sendMessage(message);
            }
        });


    }

    private void initHandler() {

        // Every message first dismisses the progress dialog, then the switch handles the known
        // what values; values without a case here, such as the one sent for status 403, reach only
        // AppHandler's own dispatchMessage at the end.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(auditProgressDialog);
                switch (msg.what) {

                    //删除通知成功的
                    case 0x10100110:
                        // Successful delete returns result 1001 with the row position and closes
                        // the screen.
                        ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "删除成功" : (String) msg.obj);
                        // 删除对象
                        Intent intent = new Intent(mContext, SystemTipsActivity.class);
                        intent.putExtra("position", position);
                        SystemTipsDetailActivity.this
                                .setResult(1001, intent);
                        finish();
                        break;
                    //删除通知失败的
                    case 0x10100111:
                        ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "删除失败" : (String) msg.obj);
                        break;
                    case 0x7002:
                        ToastUitl.showLong(msg.obj.toString());
                        break;
                    case 0x10100001:
                        if (msg.obj != null) {
                            ToastUitl.showLong(msg.obj.toString());
                        }
                        break;
                    case 0x10100000:// 获取详情成功
                        if (msg.obj instanceof WorkRemind) {
                            // The detail object is built without an info id, so it is copied from
                            // the list item before the screen is filled.
                            mRemind = (WorkRemind) msg.obj;
                            mRemind.setInfoId(mRemindInList.getInfoId());

                            initViewData();
                            setIsRead();
                        }
                        break;
                    // 设置查看人范围
                    case 0x11001000:
                        if (msg.obj instanceof MessageUsers) {
                            MessageUsers entity = (MessageUsers) msg.obj;
                            // Replaces the selection lists with the server's current viewers and
                            // recomputes the counts. Example: two year ids, one class id and no
                            // role list give a group count of 3, with mRoleIdList set to an empty
                            // list.
                            mYearIdList = (ArrayList<Integer>) entity.getYearIdList();
                            mClassIdList = (ArrayList<Integer>) entity.getClassIdList();
                            mRoleIdList = (ArrayList<Integer>) entity.getRoleIdList();
                            mDutyIdList = (ArrayList<Integer>) entity.getPostIdList();
                            mVirtualIdList = (ArrayList<Integer>) entity.getVirtualIdList();
                            mUserIdList = (ArrayList<Integer>) entity.getUserIdList();
                            if (null != mUserIdList && mUserIdList.size() > 0) {
                                mStudentIdList = mUserIdList;
                            }
                            // Replaces the assignment above, so the student list becomes the
                            // merged muserList.
                            mStudentIdList = muserList;
                            mCountReceiver = mStudentIdList.size();
                            if (mRoleIdList != null) {
                                mCountReceiverGroup = mYearIdList.size() + mClassIdList.size() + mDutyIdList.size()
                                        + mVirtualIdList.size() + mRoleIdList.size();
                            } else {
                                mRoleIdList = new ArrayList<Integer>();
                                mCountReceiverGroup = mYearIdList.size() + mClassIdList.size() + mDutyIdList.size()
                                        + mVirtualIdList.size();
                            }
                            tv_choose.setText("选择查看人范围     已选"
                                    + mStudentIdListNum + "  人");
                        }
                        break;
                    case 0x11001010:
                        isAllPeople = true;
                        break;
                    // After viewers are saved, the classification is also sent when its row is
                    // visible.
                    case 0x11001011:
                        ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "操作成功" : (String) msg.obj);
                        if (tv_choose_file_classicy.getVisibility() == View.VISIBLE) {
                            setDocumentType();
                        }
                        break;
                    case 0x11001100:
                        ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "设置查看人失败" : (String) msg.obj);
                        break;
                    // On success the button is enabled again, the result is set for the caller and
                    // a refresh broadcast goes out; the screen closes here only when continuing or
                    // rejecting.
                    case 0x11000110://审核成功
                        mPostView.setClickable(true);
                        ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "审批成功" : (String) msg.obj);
                        // 审批成功
                        encodeCallback();
                        sendBroadcast(new Intent("com.solderio.home.activity.SystemTipsActivity.flash_list"));
                        if (isContinue) {
                            finish();
                        }
                        break;
                    case 0x11000111:// 审核失败
                        mPostView.setClickable(true);
                        // Resetting the status to 1 lets the confirm button route to post() again.
                        mRemind.setAuditStatus(1);
                        ToastUtils.show(StringUtils.isBlank((String) msg.obj) ? "审批失败" : (String) msg.obj);

                        break;
                    case 0x10101110://下载附件成功
                        String pathName = (String) msg.obj;
                        // An empty path counts as a failed download.
                        if (StringUtils.isBlank(pathName)) {
                            ToastUtils.show("下载失败");
                        } else {
                            ToastUtils.show(mContext, "下载成功，文件已保存至/07baby/attach目录中");
                            mAppContext.openAttachFile(pathName);
                        }
                        break;
                    case 0x10101111://下载附件失败
                        ToastUtils.show("下载失败");
                        break;
                }
                if (mPullToRefreshListView != null && mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                super.dispatchMessage(msg);
            }

        };

        // Both handled answers to the classification request close the screen, after the success
        // message or the server message is shown.
        setDocumentTypeHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(auditProgressDialog);
                switch (msg.what) {

                    case 0x500002:
                        ToastUitl.showLong((String) msg.obj);
                        finish();
                        break;
                    case 0x10100000:
                        ToastUitl.showLong("操作成功");
                        finish();
                        break;
                }
                super.dispatchMessage(msg);
            }

        };
    }


    public void encodeCallback() {
        // Sets a result only when a valid list row was passed in.
        if (mRemindInList == null || position < 0) {
            return;
        }
        Intent data = new Intent(mContext, SystemTipsActivity.class);
        // Turns the submitted status into the text the list shows: 1 approved, 2 rejected, 3
        // passed on.
        if (mRemind.getAuditStatus() == 1) {
            mRemindInList.setRemindInfo("待审信息已处理：审核通过。");
        } else if (mRemind.getAuditStatus() == 2) {
            mRemindInList.setRemindInfo("待审信息已处理：审核不通过。");
        } else if (mRemind.getAuditStatus() == 3) {
            mRemindInList.setRemindInfo("你已完成该审核");

        }
        data.putExtra("remind", mRemindInList);
        data.putExtra("position", position);
        setResult(RESULT_OK, data);
    }

    /**
     * @Description: 设置是否已读
     */
    public void setIsRead() {
        // Marks the item read locally and on the server; the server's answer is ignored.
        mRemind.setIsRead(1);
        ApiClient.setWorkRemindIsRead(mAppContext, mRemindInList, handler,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    }
                });
    }

    /**
     * 添加采购人
     */
    public void addCaiGou() {
        // Passes the current purchaser so the picker can show it; the reminder's table bean must
        // not be null here.
        Intent intent = new Intent(mContext, ShenGouRenActivity.class);
        intent.putExtra("userId", mRemind.getmPreDefinedDataBean().OperatorId);
        intent.putExtra("userName", mRemind.getmPreDefinedDataBean().OperatorName);
        startActivityForResult(intent, ADDCAIGOU);
    }

    private void setFileClassicy() {
        Intent intent = new Intent(mContext, FileClassifyActivity.class);
        // Passes the current type id, -1 when none is set.
        intent.putExtra("DocumentTypeid", mDocumentTypeid);
        startActivityForResult(intent, SETFILECLASSIFY);
    }

    public void addAuditor() {
        Intent intent = new Intent(mContext, DocumentAuditorAddActivityNew.class);
        // The picker gets the full reminder and returns AuditorId and AuditorName.
        intent.putExtra("workRemin", mRemind);
        startActivityForResult(intent, ADDAUDITOR);
    }


    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled pickers change nothing.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {

            // Each category present in the result replaces its list and adds its size to the group
            // count that addReceiver reset to zero. Example: two class ids and one year id raise
            // mCountReceiverGroup from 0 to 3.
            case ADDRECEIVER:
                checkPersonsFailed = false;
                Bundle bundle = data.getExtras();
                if (bundle.containsKey("mAppendPersonCountNum")) {
                    mAppendPersonCountNum = bundle.getInt("mAppendPersonCountNum", 0);
                }
                if (bundle.containsKey("classId")) {
                    mClassIdList = bundle.getIntegerArrayList("classId");
                    if (mClassIdList.size() > 0) {
                        mCountReceiverGroup += mClassIdList.size();
                    }
                }
                if (bundle.containsKey("RoleId")) {
                    mRoleIdList = bundle.getIntegerArrayList("RoleId");
                    if (mRoleIdList.size() > 0) {
                        mCountReceiverGroup += mRoleIdList.size();
                    }
                }
                if (bundle.containsKey("yearId")) {
                    mYearIdList = bundle.getIntegerArrayList("yearId");
                    if (mYearIdList.size() > 0) {
                        mCountReceiverGroup += mYearIdList.size();
                    }
                }
                if (bundle.containsKey("postId")) {
                    mDutyIdList = bundle.getIntegerArrayList("postId");
                    if (mDutyIdList.size() > 0) {
                        mCountReceiverGroup += mDutyIdList.size();
                    }
                }
                if (bundle.containsKey("virtualId")) {
                    mVirtualIdList = bundle.getIntegerArrayList("virtualId");
                    if (mVirtualIdList.size() > 0) {
                        mCountReceiverGroup += mVirtualIdList.size();
                    }
                }
                if (bundle.containsKey("studentId")) {
                    mStudentIdList = bundle.getIntegerArrayList("studentId");
                    // The main receivers are added back, and duplicates are removed before
                    // counting.
                    mStudentIdList.addAll(mStudentIdListMain);
                    if (mStudentIdList.size() > 0) {
                        List listNoRepeat = removeDuplicate(mStudentIdList);
                        mCountReceiver += listNoRepeat.size();
                    }
                }

                if (bundle.containsKey("AllGroupNames")) {
                    AllGroupNames = bundle.getStringArrayList("AllGroupNames");
                    Debug.e("接收到的AllGroupNamessize  ： ", AllGroupNames.size() + "  ");
                    if (AllGroupNames != null && AllGroupNames.size() > 0) {
                        for (int a = 0; a < AllGroupNames.size(); a++) {
                            Debug.e("接收到的AllGroupNames  ： ", AllGroupNames.get(a) + "  ");
                        }
                    }
                }

                if (bundle.containsKey("mPeoplestrings")) {
                    mPeoplestrings = bundle.getStringArrayList(("mPeoplestrings"));
                }

                if (bundle.containsKey("mStudentIdNumList")) {
                    mStudentIdNumList = bundle.getIntegerArrayList(("mStudentIdNumList"));
                    if (mStudentIdNumList.size() > 0) {
                        int PeopleNum = mStudentIdNumList.size();
                        PeopleNum += mAppendPersonCountNum;
                        // The shown count is the picker's id list plus the appended persons.
                        // Example: 4 ids and 2 appended give "4+2 = 6".
                        tv_choose.setText("选择查看人范围     已选" + PeopleNum + " 人");

                    } else {
                        tv_choose.setText("选择查看人范围     已选 " + mAppendPersonCountNum + " 人");
                    }
                } else {
                    tv_choose.setText("选择查看人范围     已选 " + mAppendPersonCountNum + " 人");
                }


                break;
            case ADDCAIGOU:

                //采购人
                mRemind.getmPreDefinedDataBean().OperatorId = data.getIntExtra("userId", 0);
                // Concatenating with "" turns a missing name into the text "null"; a zero user id
                // shows the label without a name.
                mRemind.getmPreDefinedDataBean().OperatorName = "" + data.getStringExtra("userName");
                if (data.getIntExtra("userId", 0) ==0){
                    tv_choose_shengou_caigou.setText("* 选择采购人"+"    ");
                }else {
                    tv_choose_shengou_caigou.setText("* 选择采购人"+"    "+mRemind.getmPreDefinedDataBean().OperatorName);
                }

                break;


            case ADDAUDITOR:
                // Only a non-empty auditor id replaces uid, which post() needs when continuing.
                if (!TextUtils.isEmpty(data.getStringExtra("AuditorId"))) {
                    mRemind.uid = data.getStringExtra("AuditorId");
                    tv_choose.setText("选择审核人" + "    " + data.getStringExtra("AuditorName"));
                }
                break;
            case SETFILECLASSIFY:

                Bundle bundle1 = data.getExtras();
                if (bundle1.containsKey("mDocumentTypeid")) {
                    mDocumentTypeid = bundle1.getInt("mDocumentTypeid", -1);
                }
                if (bundle1.containsKey("mDocumentTypeName")) {
                    mDocumentTypeName = bundle1.getString("mDocumentTypeName", "");
                }
                // The label changes only when a non-empty name came back.
                if (!TextUtils.equals(mDocumentTypeName, "")) {
                    tv_choose_file_classicy.setText("所属分类:" + mDocumentTypeName);
                }

                break;
            case REPLAY:
                initData();
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setMasterItem(TextView tvTitle) {
        // Colours character 0 to 1, so the TextView must hold at least one character or setSpan
        // throws.
        SpannableStringBuilder ssb = new SpannableStringBuilder(tvTitle.getText());
        ssb.setSpan(new ForegroundColorSpan(AppContext.appContext.getResources().getColor(R.color.orage_zicai_05)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTitle.setText(ssb);
    }

    public void addReceiver() {
        // Counts restart at zero because the ADDRECEIVER result adds to them again.
        mCountReceiver = 0;
        mCountReceiverGroup = 0;
        // Ids from the last picker result are merged into the student list and duplicates removed,
        // so the picker opens with the full current selection.
        mStudentIdList.addAll(mStudentIdNumList);
        mStudentIdList = RemoveDataUtil.removeDuplicate(mStudentIdList);

        //园所
        Intent intent = new Intent(mContext, ReceiverAddNewActivityNewOnleKindergarten.class);

        intent.putIntegerArrayListExtra("classId", mClassIdList);
        intent.putIntegerArrayListExtra("yearId", mYearIdList);
        intent.putIntegerArrayListExtra("postId", mDutyIdList);
        intent.putIntegerArrayListExtra("virtualId", mVirtualIdList);
        intent.putIntegerArrayListExtra("studentId", mStudentIdList);
        intent.putStringArrayListExtra("AllGroupNames", AllGroupNames);
        intent.putIntegerArrayListExtra("RoleId", mRoleIdList);

        intent.putExtra("isAllPeople", isAllPeople);
        intent.putExtra("title", "请选择查看人员");
        intent.putExtra("mTitle", "查看人");
        intent.putExtra("isNeedClassAndYear", false);
        intent.putExtra("isDocumentView", 1);

        startActivityForResult(intent, ADDRECEIVER);
    }

    public static List removeDuplicate(List list) {
        // Removes duplicates in place through a HashSet and returns the same list; the order is
        // not kept. Example: [3, 1, 3] becomes a two-element list holding 1 and 3.
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    public void setDocumentCheckPersons() {
        // Shows progress, encodes the current selection into mRemind and saves it; success leads
        // to the handler's saved branch, everything else to its save-failed branch.
        auditProgressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.post);
        encodeReceiver(mRemind);

        ApiClient.setDocumentCheckPersons(mAppContext, mRemind, handler, new JsonHttpResponseHandler() {
            Message message = handler.obtainMessage();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (response.has("Status") && response.optInt("Status") == 200) {
                    message.what = 0x11001011;

                } else if (response.has("Status") && response.optInt("Status") == 403) {
                    message.what = 0x10111110;
                    message.obj = response.optString("Message");

                } else {
                    message.what = 0x11001100;
                    message.obj = response.optString("Message");

                }
                handler.sendMessage(message);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                message.what = 0x11001100;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                message.what = 0x11001100;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                message.what = 0x11001100;
                handler.sendMessage(message);
            }
        });

    }

    private void beAudited() {
        // Status 3 and 2 return early, so the cases 2 and 3 of the switch below are not reached
        // from here; other statuses show the feedback block.
        if (mRemind.getAuditStatus() == 3) {
            view_line.setVisibility(View.GONE);
            return;
        } else if (mRemind.getAuditStatus() == 2) {
            view_line.setVisibility(View.GONE);
            return;
        } else {
            mFeedbackLayout.setVisibility(View.VISIBLE);
        }
        int resId = 0;
        switch (mRemind.getAuditStatus()) {
            case 1:
                mFeedbackView.setText("审批中");
                resId = R.drawable.file_shenpi;

                break;
            case 2:
                mFeedbackView.setText("审批通过");
                resId = R.drawable.file_audit_accept;

                break;
            case 3:
                mFeedbackView.setText("审批不通过");
                resId = R.drawable.file_audit_reject;
                break;
            case 100:
                mFeedbackView.setText("公开发布");
                break;
            case 99:
                mFeedbackView.setText("为个人珍藏");
                break;
            case 200:
                mFeedbackView.setText("废弃");
                break;
            case 500:
                mFeedbackView.setText("商议");
                break;

            default:
                mFeedbackView.setText("");
                break;
        }
        // Only status 1 sets an icon; the other labels are text only.
        if (resId != 0) {
            Drawable drawable = ContextCompat.getDrawable(mContext, resId);
            mFeedbackView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        mCurrentAduitNameView.setText("" + mRemind.getAuditName());
    }

    /**
     * 标记坐标点
     *
     * @param listView
     */
    private void markPosition(ListView listView) {
        // Takes the first visible row, and the top of the first child or 0 when the list has no
        // children yet.
        index = listView.getFirstVisiblePosition();
        View view = listView.getChildAt(0);
        top = (view == null) ? 0 : view.getTop();
    }

    /**
     * 审核状态显示
     */
    private void audited() {

        int resId = 0;
        // Only statuses 2 and 3 show the badge, with the result icon on the left; any other status
        // returns and leaves tv_shen as it was.
        switch (mRemind.getAuditStatus()) {
            case 2:
                tv_shen.setText("审批通过");
                resId = R.drawable.file_audit_accept;
                break;
            case 3:
                tv_shen.setText("审批不通过");
                resId = R.drawable.file_audit_reject;
                break;

            default:
                return;

        }
        tv_shen.setVisibility(View.VISIBLE);
        Drawable drawable = ContextCompat.getDrawable(mContext, resId);
        Drawable drawable_pr = ContextCompat.getDrawable(mContext, R.drawable.icon_sys_shen_pr);
        tv_shen.setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawable_pr, null);
    }

    private class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Sends a what value that has no case in the handler's switch, so only AppHandler's
            // dispatchMessage sees it, and then closes the popup.
            if (v.getId() == R.id.tv_delete) {
                System.out.println("delete");
                handler.sendEmptyMessage(0x10110011);
                closePopupWindow();

            }
        }
    }


}
