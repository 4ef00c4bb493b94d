/*
 * Builds, edits, appends to or saves as draft an observation record: a title, a drag-sortable list
 * of text and media items held by DSLVAdapter, the observed staff or students, the teachers it is
 * shared with, a tag and a custom table. decodeIntent reads the launch extras into fields, and
 * initData then requests the record detail, the draft extras and the custom table list. Four
 * AppHandlers fold each answer into the shared fields and the adapter. The contact and table
 * pickers report back through onActivityResult into the same fields. save() and post() serialize
 * those fields into the post beans and hand them to the adapter, whose publish callback sets the
 * activity result, posts EventBus events and finishes the screen.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.DSLVAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AppendObservationBeanPost;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.BabyAtNursePostBean;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.DraftAddBabyAtNursery;
import com.solderio.home.bean.DraftExtraBean;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.SelectorCustomTableBean;
import com.solderio.home.bean.TextAndImage;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.UpdataObservationBean;
import com.solderio.home.bean.event.EventBabyAtNursery;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.contactgroup.ContactGroupKindergarten;
import com.solderio.home.contactgroup.ContactGroupStuBean;
import com.solderio.home.contactgroup.ContactSelectorTeacherAndStu;
import com.solderio.home.contactgroup.ContactkindergartenActivity;
import com.solderio.home.contactgroup.SubGroupsBean;
import com.solderio.home.contactgroup.UserListBean;
import com.solderio.home.customtable.CustomListBean;
import com.solderio.home.customtable.CustomTableActivity;
import com.solderio.home.shiguangguiji.BiaoQianListAdapterRv;
import com.solderio.home.shiguangguiji.ShiGuangTableTipsUtils;
import com.solderio.home.shiguangguiji.bean.BiaoQianBean;
import com.solderio.home.tools.KeyboardHelper;
import com.solderio.home.tools.TextViewStringUtils;
import com.solderio.home.view.ListSelectorPopuoWindosView;
import com.solderio.home.view.ProgressDialogCustem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps all screen state in fields that the handlers, the picker results and the save and post
 * paths read and overwrite, so a value often depends on which answer arrived last.
 */
public class BabyAtNurseryPulishActivity extends BaseActivity {

    /**
     * 选择联系人的请求码
     */
    private static final int SELECTECONTACTSTUORTEACTHER = 1002;
    /**
     * 选择自定义表格
     */
    private static final int SELECTECUSTOMTABLE = 1003;
    /**
     * 选择分享老师
     */
    private static final int SELECTSHARETEACTHER = 1004;

    /**
     * Read from the "flag" extra; when it is set and isAddView is not, publishing opens
     * BabyAtNurseryActivity and returns that intent as the result.
     */
    private boolean flag;
    private Context mContext;
    /**
     * Created on first use by save() or post() and hidden by clickOffProgressDialog when a
     * matching ClickEventBean is posted.
     */
    private ProgressDialogCustem progressDialogCustem;
    /**
     * These views are bound by ButterKnife.inject in init(), so any code that touches them,
     * decodeIntent's setText calls included, must run after that.
     */
    public DragSortListView mListView;
    public RelativeLayout rl_title, rl_useradd;
    public ImageView mAddContactView;
    public EditText  mTitleView;
    public TextView mTitleViewT, tv_save, tv_receiver, tv_receiver2;
    /**
     * Holds the content items and the share, student-share, tag and custom-table rows; it is
     * created in initDSLV but attached to mListView only in the role-check callbacks.
     */
    private DSLVAdapter mAdapter;

    /**
     * Last custom table list parsed by mHandler3.
     */
    private CustomListBean customListBean;
    /**
     * Starts the screen with only flag and isAddView; HabitTaskId stays null, so the screen runs
     * in the non-habit mode and the share row depends only on the role check.
     */
    public static void start(Context context, boolean flag, boolean isAddView) {
        Intent intent = new Intent(context, BabyAtNurseryPulishActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("isAddView", isAddView);
        context.startActivity(intent);
    }

    /**
     * Same as the two-flag start but also passes HabitTaskId; a non-null id hides the observer
     * box, hides the habit-related adapter UI and makes publishing post an EventBabyAtNursery.
     */
    public static void start(Context context, boolean flag, boolean isAddView,
                             String HabitTaskId) {
        Intent intent = new Intent(context, BabyAtNurseryPulishActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("isAddView", isAddView);
        intent.putExtra("HabitTaskId", HabitTaskId);
        context.startActivity(intent);
    }

    /**
     * From the BabyAtNurseryListActivity_Request extra; when neither isAddView nor flag holds,
     * publishing writes its extras into the launching intent and returns that as the result.
     */
    private boolean BabyAtNurseryListActivity_Request = false;
    private String mTitle;
    /**
     * Draft id parsed from the "Did" extra; a non-zero value makes initData load the draft extras,
     * and it is sent as draftId on both save and post.
     */
    private int did = 0;

    /**
     * When set, publishing posts MyEvent(true), opens BabyAtNurseryActivity with isAddView, and
     * this branch takes precedence over flag.
     */
    private boolean isAddView = false;
    private List<AudioEntity> audioList = new ArrayList<AudioEntity>();
    /**
     * The item list fed to the adapter; decodeIntent fills it from the data and dataMain extras,
     * and the detail answer replaces it with the record's tips plus one entry per attachment.
     */
    private List<TextAndImage> listDraft = new ArrayList<TextAndImage>();
    private List<Integer> defultFileIdList = new ArrayList<Integer>();
    /**
     * nursery and position are read only when both extras are present; encodeCallBack needs
     * nursery non-null and position not negative.
     */
    private GrowthNursery nursery;
    private int position;
    /**
     * Holds the dataMain extra; only its AudioUrlPaths entry is read, as a list of AudioEntity.
     */
    private HashMap<String, Object> mDataMain = new HashMap<String, Object>();

    //------------------------------------------------------------------初始化定义

    private boolean isOldData = false;//标识是不是被分享的老宝宝
    private boolean isOldDataZero = true;//标识是不是被分享的老宝宝且第一次点击选择联系人

    /**
     * The layout is inflated before init() so that ButterKnife can find the views it binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_at_nursery_publish_new);
        init();
    }

    /**
     * Order matters: views are bound first because decodeIntent may write mTitleView, handlers are
     * built before any request that reports to them, decodeIntent runs before initDSLV because the
     * adapter's table and tag beans are built from the extras, and initDSLV starts the role check
     * whose answer runs initData again.
     */
    public void init() {
        ButterKnife.inject(this);
        //注册事件总线
        EventBus.getDefault().register(this);
        mContext = this;
        mTitleViewT.setText(AppConfig.MENU_BABYNURSERY);
        initHandler();
        decodeIntent();
        initDSLV();
        initData();

    }

    /**
     * Wires the adapter's listeners to this screen's fields: choosing a custom table, choosing a
     * tag, choosing share teachers and finishing a publish. The table bean built here carries
     * whatever decodeIntent set, which is zero ids and an empty record when no extras were passed.
     */
    private void initDSLV() {
        mAdapter = new DSLVAdapter(mContext, "BabyAtNurseryPulishActivity");

        SelectorCustomTableBean mSelectorCustomTableBean = new SelectorCustomTableBean();
        mSelectorCustomTableBean.setBabyEvaluationid(mBabyEvaluationid);
        mSelectorCustomTableBean.setEvaluationRecordid(mEvaluationRecordid);
        mSelectorCustomTableBean.setBabyEvaluaTitle(mBabyEvaluaTitle);
        mSelectorCustomTableBean.setRecord(mRecord);
        mAdapter.setSelectorCustomTableBean(mSelectorCustomTableBean);
        mAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
        mAdapter.setTextTv_custom_table(mBabyEvaluaTitle);
        // The tag row starts hidden; the detail answer or handlerTags makes it visible when tags
        // apply.
        mAdapter.setBiaoQainView(View.GONE);
        mAdapter.setSelectorCustomTableClickListener(new DSLVAdapter.SelectorCustomTableClickListener() {
            @Override
            public void selectorCustomTableClick(SelectorCustomTableBean mSelectorCustomTableBean2) {
                // The adapter hands back its current table selection; the fields are copied first
                // so selectedCustomTable sends the latest record and ids to the picker.
                mRecord = mSelectorCustomTableBean2.getRecord();
                mBabyEvaluationid = mSelectorCustomTableBean2.getBabyEvaluationid();
                mEvaluationRecordid = mSelectorCustomTableBean2.getEvaluationRecordid();
                mBabyEvaluaTitle = mSelectorCustomTableBean2.getBabyEvaluaTitle();
                selectedCustomTable();
            }
        });

        mAdapter.setSelectorBiaoQianClickListener(new DSLVAdapter.SelectorBiaoQianClickListener() {
            @Override
            public void selectorBiaoQianClick(DigitalTagBean mDigitalTagBean2) {
                // Each tag click builds a fresh popup filled with the tags last loaded by
                // handlerTags; before any load, tagsBiaoQian is the empty list from its
                // initializer.
                final ListSelectorPopuoWindosView listSelectorPopuoWindosView = new ListSelectorPopuoWindosView(mContext,BabyAtNurseryPulishActivity.this);
                final ListSelectorPopuoWindosView listSelectorPopuoWindowView = listSelectorPopuoWindosView.builder();
                listSelectorPopuoWindowView.setTagsBiaoQianData(tagsBiaoQian);
                final BiaoQianListAdapterRv biaoQianListAdapterRv = listSelectorPopuoWindowView.getBiaoQianListAdapterRv();
                biaoQianListAdapterRv.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Only NewId, digitalTraceTagId and Name change here; Id and
                        // CurrentDigitalTraceTagId keep the values set by initData or handlerTags,
                        // and post() sends digitalTraceTagId as the chosen tag.
                        mDigitalTagBean.NewId = biaoQianListAdapterRv.getItem(position).getId();
                        mDigitalTagBean.digitalTraceTagId = mDigitalTagBean.NewId;
                        Debug.e("mDigitalTagBean.digitalTraceTagId", mDigitalTagBean.digitalTraceTagId);
                        mDigitalTagBean.Name = biaoQianListAdapterRv.getItem(position).getName();
                        // 标签的修改提示
                        mAdapter.setTextTv_biaoqian_biaoge_tip(new ShiGuangTableTipsUtils().builder().getTextViewTableContentTip(mTableName, biaoQianListAdapterRv.getItem(position)));

                        mAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
                        mAdapter.setTextTv_biaoqian(mDigitalTagBean.Name);
                        // The popup is closed only when it is still showing, so the click handler
                        // does not assume its state.
                        if (listSelectorPopuoWindowView.getPopupWindow().isShowing()) {
                            listSelectorPopuoWindowView.getPopupWindow().dismiss();
                        }
                    }
                });

                // The popup is anchored to the title row.
                listSelectorPopuoWindosView.ShowPopupWindow(rl_title);

            }
        });

        mAdapter.setSelectorShareTeacherClickListener(new DSLVAdapter.SelectorShareTeacherClickListener() {
            @Override
            public void selectorShareTeacherClick(ContactGroupKindergarten.DataBean mGroupsBean2) {
                // The adapter's current share selection is remembered so the picker opens with it
                // pre-checked and its result replaces this field.
                FenXiangSelectorTeacherBean = mGroupsBean2;
                Intent receiverIntent = new Intent(mContext, ContactkindergartenActivity.class);
                receiverIntent.putExtra("mGroupsBeanSelectorList", FenXiangSelectorTeacherBean);
                receiverIntent.putExtra("personType", 1);
                receiverIntent.putExtra("personTypeCan", 1);

                // isOldData is only set true by the detail handler, which also sets mBean, and the
                // && stops before mBean is read when it is false. isOldDataZero turns false after
                // the first observer-pick result, so isCheckAll can only be sent before that.
                if (isOldData && mBean.getBabyAtNurseryDetailBean().data.contents.isShare && isOldDataZero) {
                    receiverIntent.putExtra("isCheckAll", true);
                }
                startActivityForResult(receiverIntent, SELECTSHARETEACTHER);
            }
        });

        mAdapter.setOnDSLVListener(new DSLVAdapter.OnDSLVListener() {
            // Called by the adapter when a save or post completes. toMyDrafList tells which:
            // save() sets it true and the draft list opens, post() sets it false and the result
            // and events below go out; the screen finishes in both cases.
            @Override
            public void setOnPublish() {
                if (toMyDrafList) {
                    Intent toMyDrafListIntent;
                    toMyDrafListIntent = new Intent(mContext, MyDraftListActivity.class);
                    mContext.startActivity(toMyDrafListIntent);
                } else {
                    // encodeCallBack may set a result here, but the isAddView, flag and
                    // list-request branches call setResult again, and the last call before finish
                    // is the one the caller receives.
                    encodeCallBack();
                    // item was chosen in post(); when the observers are students, at least one was
                    // picked and no share teacher is counted, it becomes 1. Example: sharing
                    // switched on in the adapter with no teacher picked and 3 students makes
                    // post() choose 2, and this step turns it into 1.
                    if (mCountReceiver2 > 0 && personType == 2) {
                        if (mCountReceiver <= 0) {
                            item = 1;
                        }
                    }
                    // isAddView is checked before flag, and flag before the list request, so at
                    // most one of these three branches sets its own result.
                    if (isAddView) {
                        // This event is posted only in the add-view branch, in addition to the
                        // change event posted for every publish below.
                        MyEvent _MyEvent = new MyEvent(true);
                        EventBus.getDefault().post(_MyEvent);
                        Intent BabyAtNurseryActivityListintent = new Intent(BabyAtNurseryPulishActivity.this, BabyAtNurseryActivity.class);
                        BabyAtNurseryActivityListintent.putExtra("isAddView", true);
                        BabyAtNurseryActivityListintent.putExtra("isShare", mAdapter.isShare());
                        BabyAtNurseryActivityListintent.putExtra("update", true);
                        BabyAtNurseryActivityListintent.putExtra("item", item);
                        BabyAtNurseryActivityListintent.putExtra("did", did);
                        startActivity(BabyAtNurseryActivityListintent);
                        setResult(Activity.RESULT_OK,
                                BabyAtNurseryActivityListintent);
                    } else if (flag) {
                        Intent BabyAtNurseryActivityListintent = new Intent(BabyAtNurseryPulishActivity.this, BabyAtNurseryActivity.class);
                        BabyAtNurseryActivityListintent.putExtra("isShare", mAdapter.isShare());
                        BabyAtNurseryActivityListintent.putExtra("update", true);
                        BabyAtNurseryActivityListintent.putExtra("item", item);
                        BabyAtNurseryActivityListintent.putExtra("did", did);
                        startActivity(BabyAtNurseryActivityListintent);
                        setResult(Activity.RESULT_OK,
                                BabyAtNurseryActivityListintent);
                    } else if (BabyAtNurseryListActivity_Request) {
                        // The launching intent is reused as the result, so the caller gets back
                        // its own extras plus these four.
                        getIntent().putExtra("isShare", mAdapter.isShare());
                        getIntent().putExtra("update", true);
                        getIntent().putExtra("item", item);
                        getIntent().putExtra("did", did);
                        setResult(Activity.RESULT_OK,
                                getIntent());
                    }
                    // Posted on every publish whatever branch ran above.
                    MyEvent _MyEvent = new MyEvent();
                    _MyEvent.setBabyAtNurseryPulishActivityChangeNew(true);
                    EventBus.getDefault().post(_MyEvent);
                    if (HabitTaskId != null) {
                        //这里是更新习惯任务明细页面
                        EventBabyAtNursery mEvent = new EventBabyAtNursery();
                        mEvent.EventModluId = 1;
                        mEvent.updataTeaHabitQianDao = true;
                        EventBus.getDefault().post(mEvent);
                    }
                }
                // Runs for both save and post, so the screen closes whenever the adapter reports
                // completion.
                finish();
            }
        });
        // The list view is handed over here, but setAdapter is called only in the role-check
        // callbacks, so items appear once that answer arrives.
        mAdapter.setListView(mListView);

        // Every handled outcome of the role check, failures included, attaches the adapter and
        // reruns initData.
        allowBabykgShare();
    }

    private List<CustomListBean.DataBean> customListBeanData;

    /**
     * Requests the custom table list with the access token appended to the URL; mHandler3 uses the
     * answer only to find the title of mBabyEvaluationid. It is called from initData and again
     * after a record's detail loads, because the detail can change mBabyEvaluationid.
     */
    private void initCustomTableList() {

        ApiClientNew.okHttpGetBuildOld(AppContext.appContext
                , URLs.GETBABYEVALUATIONS + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext), mHandler3, null, null, null);

    }

    /**
     * Copies the ids read by decodeIntent into the post beans and the tag bean, then starts the
     * loads that apply: record detail when mID > 0 and not appending, draft extras when did is
     * non-zero, and the table list every time. It runs from init() and again from the role-check
     * callback, so the handlers see repeat answers and must rebuild rather than append.
     */
    private void initData() {

        // Both post beans carry the habit task id, which is null when the screen was not opened
        // for a habit.
        mBabyAtNursePostBean.habitTaskId = HabitTaskId;
        mDraftAddBabyAtNursery.habitTaskId = HabitTaskId;
        // Setters and public fields of the tag bean are filled with the same values; post() reads
        // the public digitalTraceTagId field directly.
        mDigitalTagBean.setNewId(DigitalTraceTagId);
        mDigitalTagBean.setId(CurrentDigitalTraceTagId);
        mDigitalTagBean.setRelationId(RelationId);

        mDigitalTagBean.digitalTraceTagId = DigitalTraceTagId;
        mDigitalTagBean.CurrentDigitalTraceTagId = CurrentDigitalTraceTagId;
        mDigitalTagBean.RelationId = RelationId;

        // customTableSaveBean is what save() and post() read; it changes only here, in the detail
        // answer and on a table-picker result.
        customTableSaveBean.setBabyEvaluationid(mBabyEvaluationid);
        customTableSaveBean.setEvaluationRecordid(mEvaluationRecordid);
        customTableSaveBean.setRecord(mRecord);

        if (HabitTaskId != null) {//表示是习惯的
            mAdapter.setShowHabitTaskUi(false);
            rl_useradd.setVisibility(View.GONE);//学生人员信息框
        }

        // An empty listDraft leaves the adapter's items untouched.
        if (listDraft != null && listDraft.size() > 0) {
            mAdapter.setData(listDraft);
        }

        // Append mode: the draft save button is hidden and observers are fixed to students by
        // setting personType to 2.
        if (ZhuiJia) {
            KeyboardHelper.getInstance().hideKeyBoard(mTitleView);
            tv_save.setVisibility(View.GONE);
            personType = 2;
        }

        // An existing record is loaded for editing and the observer box is hidden; append mode
        // skips this load even when an id is present.
        if (mID > 0 && !ZhuiJia) {
            KeyboardHelper.getInstance().hideKeyBoard(mTitleView);
            rl_useradd.setVisibility(View.GONE);
            ApiClient.GetBabyKgDetail(
                    mAppContext, 0, mID, 0, handlerGetDetail);

        }
        initCustomTableList();
        Debug.e("", did + "");
        if (did != 0) {
            KeyboardHelper.getInstance().hideKeyBoard(mTitleView);
            HashMap<String, String> params3 = new HashMap<String, String>();
            params3.put("draftId", did + "");
            ApiClientNew.okHttpGetBuild3(mContext, URLs.DRAFTEXTRA, handlerDraf, ApiClientNew.setAuthTokenParams(), params3, null);
        }

        // The keyboard opens only for a new record: not appending, no record id and no draft id.
        if (!ZhuiJia && mID <= 0 && did <= 0) {
            KeyboardHelper.getInstance().openKeyBoard(mTitleView);
        }

    }

    /**
     * Calls ApiClient.getRoleAllows with 1008; a JSON object whose Status is 200 and whose Data is
     * true turns the share row on, or, in habit mode, hides the habit-related adapter UI instead.
     * Every other answer and each of the three failure overloads turns sharing off. Each of these
     * paths then adds the footer, attaches the adapter to mListView and runs initData.
     */
    private void allowBabykgShare() {

        //查询权限，决定是否显示分享
        ApiClient.getRoleAllows(mAppContext, 1008, handlerTags, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2,
                                  Throwable arg3) {

                // The three failure overloads differ only in the body form the HTTP library
                // passes; all three do the same thing, so the list still shows, without the share
                // row.
                mAdapter.setShowShare(false);
                mAdapter.addDefaultFooterView3();
                mListView.setAdapter(mAdapter);
                initData();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {

                mAdapter.setShowShare(false);
                mAdapter.addDefaultFooterView3();
                mListView.setAdapter(mAdapter);
                initData();
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, Throwable arg2,
                                  JSONObject arg3) {

                mAdapter.setShowShare(false);
                mAdapter.addDefaultFooterView3();
                mListView.setAdapter(mAdapter);
                initData();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {

                // A missing Status or any value other than 200 goes to the outer else.
                if (response.has("Status")
                        && response.optInt("Status") == 200) {
                    if (response.has("Data")
                            && response.optBoolean("Data", false)) {
                        // In habit mode setShowShare is not called at all.
                        if (HabitTaskId != null) {//表示是习惯的
                            mAdapter.setShowHabitTaskUi(false);
                        } else {
                            mAdapter.setShowShare(true);
                        }
                        mAdapter.addDefaultFooterView3();
                        mListView.setAdapter(mAdapter);
                        initData();
                    } else {
                        mAdapter.setShowShare(false);
                        mAdapter.addDefaultFooterView3();
                        mListView.setAdapter(mAdapter);
                        initData();
                    }
                } else {

                    mAdapter.setShowShare(false);
                    mAdapter.addDefaultFooterView3();
                    mListView.setAdapter(mAdapter);
                    initData();
                }
            }
        });
    }

    /**
     * The adapter is resumed before the activity's own onResume and, below, paused before onPause,
     * so its lifecycle calls follow the activity's.
     */
    @Override
    protected void onResume() {
        mAdapter.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mAdapter.onPause();
        super.onPause();
    }

    /**
     * The adapter is released and the EventBus registration made in init() is removed before the
     * activity is torn down.
     */
    @Override
    protected void onDestroy() {
        mAdapter.onDestroy();
        //关闭事件总线
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        flag = false;
    }

    /**
     * These handlers are built in initHandler and must exist before initData sends the requests
     * that report to them.
     */
    private AppHandler handlerGetDetail;

    private AppHandler handlerDraf;
    private AppHandler handlerTags;

    /**
     * Builds the handlers for the detail, draft-extra, tag and custom-table requests. Each
     * overrides dispatchMessage, acts on msg.what and then calls super, so AppHandler's own
     * handling still runs for every message.
     */
    private void initHandler() {

        handlerGetDetail = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // This branch reads msg.obj as the loaded record and ignores it when it is any
                    // other type.
                    case 269484032:
                        if (msg.obj instanceof GrowthNursery) {
                            mBean = (GrowthNursery) msg.obj;
                            // The "" prefix turns a null project name into the text "null" instead
                            // of throwing.
                            mTitleView.setText("" + mBean.getGrowProjectName());
                            mTitleView.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                            // The record's tips replace whatever listDraft held from the intent,
                            // and attachments are appended after them, so text items come first
                            // and files follow in the order the record lists them.
                            listDraft = TextAndImage.String2TextAndImages(mBean
                                    .getTips());
                            audioList = mBean.getAudioList();
                            // Each detail answer, the first and the one after the role check,
                            // lists the record's files anew.
                            defultFileIdList.clear();
                            if (audioList != null) {
                                for (int i = 0; i < audioList.size(); i++) {
                                    // defultFileIdList collects the file ids of attachments
                                    // already on the record; it is handed to
                                    // mUpdataObservationBean.defultFileId further down.
                                    defultFileIdList.add(audioList.get(i)
                                            .getFileId());
                                    TextAndImage textAndImage = new TextAndImage();
                                    textAndImage.setAudioUrl(audioList.get(i)
                                            .getAudioPath());
                                    textAndImage.setDuration(audioList.get(i)
                                            .getAudioLength());
                                    textAndImage.setFileId(audioList.get(i)
                                            .getFileId());
                                    textAndImage.setTitle(audioList.get(i)
                                            .getAudioName());
                                    textAndImage
                                            .setFileId(audioList.get(i).getFileId());
                                    // fileType 4 becomes item type 5 with the path also set as the
                                    // video URL, fileType 3 becomes type 4, and any other file
                                    // type keeps the item's default type.
                                    if (audioList.get(i).getFileType() == 4) {//是否是视频
                                        textAndImage.setType(5);
                                        textAndImage.setVideoUrl(audioList.get(i).getAudioPath());
                                    } else if (audioList.get(i).getFileType() == 3) {
                                        textAndImage.setType(4);
                                    }
                                    listDraft.add(textAndImage);
                                }
                            }
                            mAdapter.setData(listDraft);

                            //表格
                            DigitalTagBean digitalTagBean = mBean.getDigitalTag();
                            DigitalTraceTagId = digitalTagBean.getId();
                            digitalTagBean.setNewId(digitalTagBean.getId());

                            mAdapter.setSelectorBiaoQianBean(digitalTagBean);
                            // The tag label is set only when tracing is set on the tag and its
                            // name is non-empty.
                            if (digitalTagBean.isIsDigitalTraceSet()) {
                                if (!digitalTagBean.getName().equals("")) {
                                    mAdapter.setTextTv_biaoqian("" + digitalTagBean.getName());
                                }
                            }

                            //自定义表格
                            customTableSaveBean = mBean.getCustomTableSaveBean();
                            mBabyEvaluationid = customTableSaveBean.getBabyEvaluationid();
                            mEvaluationRecordid = customTableSaveBean.getEvaluationRecordid();
                            mRecord = customTableSaveBean.getRecord();
                            SelectorCustomTableBean mSelectorCustomTableBean = new SelectorCustomTableBean();
                            mSelectorCustomTableBean.setBabyEvaluationid(mBabyEvaluationid);
                            mSelectorCustomTableBean.setEvaluationRecordid(mEvaluationRecordid);
                            mSelectorCustomTableBean.setBabyEvaluaTitle(mBabyEvaluaTitle);
                            mSelectorCustomTableBean.setRecord(mRecord);
                            mAdapter.setSelectorCustomTableBean(mSelectorCustomTableBean);
                            mAdapter.setTextTv_custom_table(mBabyEvaluaTitle);

                            initCustomTableList();


                            // The list is assigned by reference, and since each detail answer
                            // clears and refills the same list, the update bean sees the latest
                            // ids.
                            mUpdataObservationBean.defultFileId = defultFileIdList;

                            // The share-teacher fields are rebuilt only when the record has
                            // selected viewers; otherwise the earlier selection stays.
                            if (mBean.getBabyAtNurseryDetailBean().data.contents.selectedViewers != null) {
                                FenXiangSelectorTeacherBean.groups = mBean.getBabyAtNurseryDetailBean().data.contents.selectedViewers.groups;
                                mGroupsBeanSelectorListString = JsonUtil.javaBean2Json(FenXiangSelectorTeacherBean);
                                selectorJiaoShiName.clear();
                                selectorJiaoShiId.clear();
                                // Flattens groups, then sub-groups, then users, keeping the first
                                // occurrence of each user id. Example: sub-groups holding users
                                // (7, A), (7, A) and (9, B) give ids [7, 9], names [A, B] and a
                                // count of 2.
                                if (FenXiangSelectorTeacherBean != null && FenXiangSelectorTeacherBean.groups.size() > 0) {
                                    for (int i = 0; i < FenXiangSelectorTeacherBean.groups.size(); i++) {
                                        List<SubGroupsBean> subGroupsBeanList = FenXiangSelectorTeacherBean.groups.get(i).getSubGroups();
                                        if (subGroupsBeanList != null && subGroupsBeanList.size() > 0) {
                                            for (int j = 0; j < subGroupsBeanList.size(); j++) {
                                                List<UserListBean> userBeans = subGroupsBeanList.get(j).getUserList();
                                                if (userBeans != null && userBeans.size() > 0) {
                                                    for (int k = 0; k < userBeans.size(); k++) {
                                                        UserListBean userBean = userBeans.get(k);
                                                        if (!selectorJiaoShiId.contains(userBean.id)) {
                                                            selectorJiaoShiId.add(userBean.id);
                                                            selectorJiaoShiName.add(userBean.name);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The names are joined with a full-width semicolon after each
                                    // one, trailing one included: [A, B] gives "A；B；".
                                    mCountReceiver = selectorJiaoShiName.size();
                                    mSelectedName = "";
                                    if (selectorJiaoShiName.size() > 0) {
                                        for (int i = 0; i < selectorJiaoShiName.size(); i++) {
                                            mSelectedName += selectorJiaoShiName.get(i) + "；";
                                        }
                                    } else {
                                        mSelectedName = "";
                                    }
                                } else {
                                    mCountReceiver = 0;
                                    mSelectedName = "";
                                }
                                // Count and names are stored on the bean so the adapter row and
                                // the next picker launch show the same selection.
                                FenXiangSelectorTeacherBean.selectorPeopleNum = mCountReceiver;
                                FenXiangSelectorTeacherBean.selectorPeople = selectorJiaoShiName;
                                if (mCountReceiver <= 0) {
                                    mAdapter.setTextTv_share_teacher("非必选");
                                } else {
                                    mAdapter.setTextTv_share_teacher("已选择" + mCountReceiver + "人");
                                }

                                //设置选中的分享老师
                                mAdapter.setSelectorTeacherBean(FenXiangSelectorTeacherBean);
                                // The same selection is serialized into all three post beans, so a
                                // save, a new post or an update each carry it.
                                mBabyAtNursePostBean.sharedViewerInfo = JsonUtil.javaBean2Json(FenXiangSelectorTeacherBean);//选中老师
                                mUpdataObservationBean.sharedViewerInfo = JsonUtil.javaBean2Json(FenXiangSelectorTeacherBean);//选中老师
                                mDraftAddBabyAtNursery.sharedViewerInfo = JsonUtil.javaBean2Json(FenXiangSelectorTeacherBean);//选中老师
                            }
                            isOldData = mBean.getBabyAtNurseryDetailBean().data.isOldData;

                            // For a non-staff record tied to a class (classid > 0) the tag row and
                            // student share show and the tag list is requested; handlerTags hides
                            // the tag row again when the table has no tag tracing set.
                            if (mBean.getBabyAtNurseryDetailBean().data.isStaff == false && mBean.getBabyAtNurseryDetailBean().data.contents.classid > 0) {
                                mAdapter.setBiaoQainView(View.VISIBLE);
                                mAdapter.setShowShareStu(true);
                                ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags, ApiClientNew.setAuthTokenParams(), ApiClientNew.SetTimeTagsModuleUriParams("3"), null);
                            } else {
                                mAdapter.setBiaoQainView(View.GONE);
                                mAdapter.setShowShareStu(false);
                            }


                        }
                        break;
                    // The other handled code shows the load-failure toast; any other code only
                    // reaches super.
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }

                super.dispatchMessage(msg);
            }
        };

        // Restores the observer and share selections of a saved draft. observerExists picks staff
        // or students by staffExists and runs the same flatten and label steps as an observer-pick
        // result; sharedViewerExists rebuilds the share-teacher selection as the detail answer
        // does.
        handlerDraf = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // msg.obj is turned into text with + "" and parsed as DraftExtraBean; this
                        // handler acts on no other message code.
                        DraftExtraBean draftExtraBean = JsonUtil.json2Bean(msg.obj + "", DraftExtraBean.class);
                        DraftExtraBean.DataBean dataBean_Draft = draftExtraBean.data;
                        if (dataBean_Draft.observerExists) {
                            if (dataBean_Draft.staffExists) {
                                personType = 1;
                            } else {
                                personType = 2;
                            }
                            if (personType == 1) {
                                // The staff groups list is shared by mGroupsBeanSelectorList and
                                // contactGuanChaZheTeacherAndStu, so the next picker launch and
                                // the serialized observedInfo see the same list.
                                mGroupsBeanSelectorList.groups = dataBean_Draft.observedUsers.staffs.groups;
                                contactGuanChaZheTeacherAndStu.Staffs.groups = mGroupsBeanSelectorList.groups;
                                mGroupsBeanSelectorListString = JsonUtil.javaBean2Json(mGroupsBeanSelectorList);
                                selectorJiaoShiName2.clear();
                                selectorJiaoShiId2.clear();
                                if (mGroupsBeanSelectorList != null && mGroupsBeanSelectorList.groups.size() > 0) {
                                    for (int i = 0; i < mGroupsBeanSelectorList.groups.size(); i++) {
                                        List<SubGroupsBean> subGroupsBeanList = mGroupsBeanSelectorList.groups.get(i).getSubGroups();
                                        if (subGroupsBeanList != null && subGroupsBeanList.size() > 0) {
                                            for (int j = 0; j < subGroupsBeanList.size(); j++) {
                                                List<UserListBean> userBeans = subGroupsBeanList.get(j).getUserList();
                                                if (userBeans != null && userBeans.size() > 0) {
                                                    for (int k = 0; k < userBeans.size(); k++) {
                                                        UserListBean userBean = userBeans.get(k);
                                                        if (!selectorJiaoShiId2.contains(userBean.id)) {
                                                            selectorJiaoShiId2.add(userBean.id);
                                                            selectorJiaoShiName2.add(userBean.name);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    mCountReceiver2 = selectorJiaoShiName2.size();
                                    mSelectedName2 = "";
                                    if (selectorJiaoShiName2.size() > 0) {
                                        for (int i = 0; i < selectorJiaoShiName2.size(); i++) {
                                            mSelectedName2 += selectorJiaoShiName2.get(i) + "；";
                                        }
                                    } else {
                                        mSelectedName2 = "";
                                    }
                                } else {
                                    mCountReceiver2 = 0;
                                    mSelectedName2 = "";
                                }
                                // Staff observers hide both the student-share row and the tag row.
                                mAdapter.setShowShareStu(false);
                                mAdapter.setBiaoQainView(View.GONE);
                            } else {
                                mAdapter.setShowShareStu(true);
                                mAdapter.setBiaoQainView(View.GONE);
                                // Student groups are one level shallower than staff: users sit
                                // directly in each group's userList.
                                mGroupsStuSelectorList = dataBean_Draft.observedUsers.students;
                                contactGuanChaZheTeacherAndStu.Students.groups = mGroupsStuSelectorList.groups;
                                selectorJiaoShiName2.clear();
                                selectorJiaoShiId2.clear();
                                if (mGroupsStuSelectorList.groups.size() > 0) {
                                    // The tag list is requested only when at least one student
                                    // group exists.
                                    ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags, ApiClientNew.setAuthTokenParams(), ApiClientNew.SetTimeTagsModuleUriParams("3"), null);
                                    for (int i = 0; i < mGroupsStuSelectorList.groups.size(); i++) {
                                        List<UserListBean> userBeans = mGroupsStuSelectorList.groups.get(i).userList;
                                        if (userBeans != null && userBeans.size() > 0) {
                                            for (int k = 0; k < userBeans.size(); k++) {
                                                UserListBean userBean = userBeans.get(k);
                                                if (!selectorJiaoShiId2.contains(userBean.id)) {
                                                    selectorJiaoShiId2.add(userBean.id);
                                                    selectorJiaoShiName2.add(userBean.name);
                                                }
                                            }
                                        }
                                    }
                                    mCountReceiver2 = selectorJiaoShiName2.size();
                                    mSelectedName2 = "";
                                    if (selectorJiaoShiName2.size() > 0) {
                                        for (int i = 0; i < selectorJiaoShiName2.size(); i++) {
                                            mSelectedName2 += selectorJiaoShiName2.get(i) + "；";
                                        }
                                    } else {
                                        mSelectedName2 = "";
                                    }
                                } else {
                                    mCountReceiver2 = 0;
                                    mSelectedName2 = "";
                                }
                            }
                            // With no one picked, the label shows a zero count and the second line
                            // is cleared.
                            if (mCountReceiver2 <= 0) {
                                tv_receiver.setVisibility(View.VISIBLE);
                                tv_receiver.setText("已选" + mCountReceiver2 + "人");
                                tv_receiver2.setText("");
                            } else {
                                // The span colours only the count: it starts after the two leading
                                // characters and stops before the last two. Example: 3 gives a
                                // text of length 5 and a span from 2 to 3 covering "3"; 12 gives
                                // length 6 and a span from 2 to 4 covering "12".
                                SpannableString mSpannableString = new SpannableString("已选" + mCountReceiver2 + "人:");
                                mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ee2e5b")), 2, mSpannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_receiver.setText(mSpannableString);
                                // The joined names are shortened by
                                // TextViewStringUtils.subStrByLen with a limit of 54 and prefixed
                                // by a staff or student label chosen by personType.
                                String subStrByLen = TextViewStringUtils.subStrByLen(mSelectedName2, 54);
                                if (personType == 1) {
                                    tv_receiver2.setText("教职工：" + subStrByLen);
                                } else {
                                    tv_receiver2.setText("学生：" + subStrByLen);
                                }
                            }
                        }

                        // Rebuilds the share-teacher selection the same way as the detail answer
                        // does, then writes it into the new-post and draft beans.
                        if (dataBean_Draft.sharedViewerExists) {
                            FenXiangSelectorTeacherBean.groups = dataBean_Draft.sharedViewers.groups;
                            mGroupsBeanSelectorListString = JsonUtil.javaBean2Json(FenXiangSelectorTeacherBean);
                            selectorJiaoShiName.clear();
                            selectorJiaoShiId.clear();
                            if (FenXiangSelectorTeacherBean != null && FenXiangSelectorTeacherBean.groups.size() > 0) {
                                for (int i = 0; i < FenXiangSelectorTeacherBean.groups.size(); i++) {
                                    List<SubGroupsBean> subGroupsBeanList = FenXiangSelectorTeacherBean.groups.get(i).getSubGroups();
                                    if (subGroupsBeanList != null && subGroupsBeanList.size() > 0) {
                                        for (int j = 0; j < subGroupsBeanList.size(); j++) {
                                            List<UserListBean> userBeans = subGroupsBeanList.get(j).getUserList();
                                            if (userBeans != null && userBeans.size() > 0) {
                                                for (int k = 0; k < userBeans.size(); k++) {
                                                    UserListBean userBean = userBeans.get(k);
                                                    if (!selectorJiaoShiId.contains(userBean.id)) {
                                                        selectorJiaoShiId.add(userBean.id);
                                                        selectorJiaoShiName.add(userBean.name);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                mCountReceiver = selectorJiaoShiName.size();
                                mSelectedName = "";
                                if (selectorJiaoShiName.size() > 0) {
                                    for (int i = 0; i < selectorJiaoShiName.size(); i++) {
                                        mSelectedName += selectorJiaoShiName.get(i) + "；";
                                    }
                                } else {
                                    mSelectedName = "";
                                }
                            } else {
                                mCountReceiver = 0;
                                mSelectedName = "";
                            }
                            FenXiangSelectorTeacherBean.selectorPeopleNum = mCountReceiver;
                            FenXiangSelectorTeacherBean.selectorPeople = selectorJiaoShiName;
                            if (mCountReceiver <= 0) {
                                mAdapter.setTextTv_share_teacher("非必选");
                            } else {
                                mAdapter.setTextTv_share_teacher("已选择" + mCountReceiver + "人");
                            }
                            mAdapter.setSelectorTeacherBean(FenXiangSelectorTeacherBean);
                            mBabyAtNursePostBean.sharedViewerInfo = JsonUtil.javaBean2Json(FenXiangSelectorTeacherBean);
                            mDraftAddBabyAtNursery.sharedViewerInfo = JsonUtil.javaBean2Json(FenXiangSelectorTeacherBean);
                        }
                }
                super.dispatchMessage(msg);
            }
        };

        // 时光标签请求
        handlerTags = new AppHandler(mContext) {
            // Stores the tag list and table name for the tag popup. When tracing is set it shows
            // the tip and the tag row, and the tag whose id equals DigitalTraceTagId becomes the
            // selection, filling every id field of mDigitalTagBean with it; with no match the bean
            // keeps its earlier values. When tracing is not set the tag row is hidden.
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:

                        BiaoQianBean biaoQianBean = JsonUtil.json2Bean(msg.obj + "", BiaoQianBean.class);
                        BiaoQianBean.DataBean dataBean = biaoQianBean.getData();
                        if (dataBean != null) {
                            tagsBiaoQian = dataBean.getTags();
                            mTableName = dataBean.getTableName();
                            boolean digitalTraceSet = dataBean.isDigitalTraceSet();
                            mTableName = dataBean.getTableName();
                            if (digitalTraceSet) {
                                // The tip is built from two string resources with the table name
                                // between them.
                                mAdapter.setTextTv_biaoqian_tip(AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip1) + dataBean.getTableName() + AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip2));
                                mAdapter.setBiaoQainView(View.VISIBLE);
                                for (int i = 0; i < tagsBiaoQian.size(); i++) {
                                    if (DigitalTraceTagId.equals(tagsBiaoQian.get(i).getId())) {
                                        mDigitalTagBean.NewId = tagsBiaoQian.get(i).getId();
                                        mDigitalTagBean.Id = tagsBiaoQian.get
                                                (i).getId();
                                        mDigitalTagBean.digitalTraceTagId = tagsBiaoQian.get
                                                (i).getId();
                                        mDigitalTagBean.CurrentDigitalTraceTagId = tagsBiaoQian.get
                                                (i).getId();
                                        mDigitalTagBean.Name = tagsBiaoQian.get(i).getName();

                                        mAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
                                        mAdapter.setTextTv_biaoqian("" + mDigitalTagBean.Name);
                                        mAdapter.setTextTv_biaoqian_biaoge_tip(new ShiGuangTableTipsUtils().builder().getTextViewTableContentTip(mTableName, tagsBiaoQian.get(i)));
                                    }
                                }
                            } else {
                                mAdapter.setBiaoQainView(View.GONE);

                            }
                        }
                }
                super.dispatchMessage(msg);
            }
        };

        // Marks the entry whose babyEvaluationid equals mBabyEvaluationid as selected and takes
        // its name as the table title. A zero id, the default when no table was chosen, skips the
        // search and leaves the title as it was.
        mHandler3 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        Debug.e("mHandler3", msg.obj + "");
                        customListBean = JsonUtil.json2Bean(msg.obj + "", CustomListBean.class);
                        customListBeanData = customListBean.getData();
                        if (customListBeanData.size() > 0 && mBabyEvaluationid != 0) {
                            for (int i = 0; i < customListBeanData.size(); i++) {
                                CustomListBean.DataBean dataBean = customListBeanData.get(i);
                                int babyEvaluationid = dataBean.getBabyEvaluationid();
                                if (mBabyEvaluationid == babyEvaluationid) {
                                    dataBean.setSelecter(true);
                                    mBabyEvaluaTitle = dataBean.getName();
                                    if (mAdapter != null) {
                                        mAdapter.setTextTv_custom_table(mBabyEvaluaTitle);
                                    }

                                }
                            }
                        }
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

    }

    /**
     * 修改成功，返回数据到调用的activity
     */
    public void encodeCallBack() {
        // Runs only when the nursery and position extras were both given and position is not
        // negative. post() trims the old users back out of group 0 before publishing, and that
        // group is the same list as mGroupsStuSelectorList's, so only new picks are counted: with
        // 5 finished and 3 new students the nursery goes back with 8.
        if (position >= 0 && nursery != null) {
            Intent callbackIntent = new Intent(mContext, BabyAtNurseryActivity.class);
            if (ZhuiJia) {
                nursery.setFinished(mGroupsStuSelectorList.groups.get(0).userList.size() + nursery.getFinished());
            }
            if (isAddView) {
                callbackIntent.putExtra("isAddView", true);
            }
            callbackIntent.putExtra("nursery", nursery);
            callbackIntent.putExtra("position", position);
            callbackIntent.putExtra("me", "true");
            callbackIntent.putExtra("isShare", mAdapter.isShare());
            callbackIntent.putExtra("update", true);
            callbackIntent.putExtra("item", item);
            callbackIntent.putExtra("did", did);
            setResult(Activity.RESULT_OK, callbackIntent);
        }
    }


    /**
     * 选择自定义表格
     *
     */
    public void selectedCustomTable() {
        // The current record, record id and table id are sent in a Bundle; the answer comes back
        // under SELECTECUSTOMTABLE and overwrites these fields and customTableSaveBean.
        Intent SelectedCustomTableIntent = new Intent(this, CustomTableActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("record", mRecord);
        bundle.putInt("evaluationRecordid", mEvaluationRecordid);
        bundle.putInt("babyEvaluationid", mBabyEvaluationid); //表格ID
        SelectedCustomTableIntent.putExtras(bundle);
        startActivityForResult(SelectedCustomTableIntent, SELECTECUSTOMTABLE);
    }


    /**
     * Saves a draft instead of publishing: after the same title, content and audio-title checks as
     * post(), it serializes observers and share teachers into mDraftAddBabyAtNursery and hands it
     * to the adapter. toMyDrafList is set true first so the completion callback opens the draft
     * list.
     */
    public void save() {
        mTitle = "" + mTitleView.getText();
        // StringUtils.isBlank treats null, empty and whitespace-only titles as missing; each
        // failed check shows a toast and returns before the dialog opens.
        if (StringUtils.isBlank(mTitle)) {
            ToastUtils.show(mContext, "标题不能为空");
            return;
        }

        if (mAdapter.isEmpty()) {
            ToastUtils.show(mContext, "内容不能为空");
            return;
        }

        if (mAdapter.isAudioTitleEmpty()) {
            ToastUtils.show(mContext, "音频标题不能为空");
            return;
        }

        if (progressDialogCustem == null) {
            progressDialogCustem = new ProgressDialogCustem();
        }
        progressDialogCustem.showProgress(this, "", "数据提交中，请耐心等待", -1);

        // Any share-teacher group turns the adapter's share flag on; an empty selection leaves the
        // flag as the adapter has it.
        if (FenXiangSelectorTeacherBean.groups.size() > 0) {
            mAdapter.setShare(true);
        }
        // The previously recorded students of group 0 are appended to its users before
        // serializing, so the draft's observedInfo lists both.
        if (contactGuanChaZheTeacherAndStu.Students.groups != null && contactGuanChaZheTeacherAndStu.Students.groups.size() > 0) {
            SubGroupsBean subGroups = contactGuanChaZheTeacherAndStu.Students.groups.get(0);
            subGroups.userList.addAll(subGroups.oldUserList);
            contactGuanChaZheTeacherAndStu.Students.groups.set(0, subGroups);
        }

        toMyDrafList = true;
        mAdapter.setToMyDrafList(true);

        mBabyAtNursePostBean.observedInfo = JsonUtil.javaBean2Json(contactGuanChaZheTeacherAndStu);
        mDraftAddBabyAtNursery.observedInfo = JsonUtil.javaBean2Json(contactGuanChaZheTeacherAndStu);
        mBabyAtNursePostBean.sharedViewerInfo = JsonUtil.javaBean2Json(FenXiangSelectorTeacherBean);//选中老师
        mDraftAddBabyAtNursery.sharedViewerInfo = JsonUtil.javaBean2Json(FenXiangSelectorTeacherBean);//选中老师

        mDraftAddBabyAtNursery.title = mTitle;
        mDraftAddBabyAtNursery.projectName = mTitle;

        // The draft's class is the id of the first student group; with no students the field keeps
        // its earlier value.
        if (mGroupsStuSelectorList.groups.size() > 0) {
            mDraftAddBabyAtNursery.classId = mGroupsStuSelectorList.groups.get(0).id;
        }
        mDraftAddBabyAtNursery.shareToParents = mAdapter.isShareToStudent();
        // The table fields come from customTableSaveBean, not from the adapter's row bean.
        mDraftAddBabyAtNursery.babyEvaluationId = customTableSaveBean.getBabyEvaluationid();
        mDraftAddBabyAtNursery.evaluationRecordId = customTableSaveBean.getEvaluationRecordid();
        mDraftAddBabyAtNursery.record = customTableSaveBean.getRecord();
        mDraftAddBabyAtNursery.draftId = did;
        mAdapter.save2BabyAtNursery(mAppContext, mDraftAddBabyAtNursery);


    }

    /**
     * Opens the contact picker with the current observer selection of the active kind. In append
     * mode the picker gets personTypeCan 2 and the project id and personType is forced to 2;
     * otherwise personTypeCan is 3. The result returns under SELECTECONTACTSTUORTEACTHER.
     */
    public void addGuanChaZhe() {

        Intent receiverIntent = new Intent(mContext, ContactkindergartenActivity.class);
        if (personType == 1) {
            receiverIntent.putExtra("mGroupsBeanSelectorList", mGroupsBeanSelectorList);
        } else {
            receiverIntent.putExtra("mGroupsStuSelectorList", mGroupsStuSelectorList);
        }

        if (ZhuiJia) {
            receiverIntent.putExtra("personTypeCan", 2);
            receiverIntent.putExtra("ProjectId", mProjectId);
            personType = 2;
        } else {
            receiverIntent.putExtra("personTypeCan", 3);
        }
        receiverIntent.putExtra("personType", personType);
        startActivityForResult(receiverIntent, SELECTECONTACTSTUORTEACTHER);
    }


    /**
     * Publishes a new record, an update when mID > 0 or an append when mProjectId > 0. It
     * validates, sets the student and share flags, picks item, serializes observers and share
     * teachers, fills the update or append bean as needed and hands mBabyAtNursePostBean to the
     * adapter, whose completion callback sends the result.
     */
    public void post() {
        mTitle = "" + mTitleView.getText();
        if (StringUtils.isBlank(mTitle)) {
            ToastUtils.show(mContext, "标题不能为空");
            return;
        }

        if (mAdapter.isEmpty()) {
            ToastUtils.show(mContext, "内容不能为空");
            return;
        }

        if (mAdapter.isAudioTitleEmpty()) {
            ToastUtils.show(mContext, "音频标题不能为空");
            return;
        }
        // Editing needs the loaded record, because the update bean below reads the tag relation
        // from mBean.
        if (mID > 0 && mBean == null) {
            ToastUtils.show(mContext, R.string.get_data_fail);
            return;
        }
        // Appending requires at least one student group.
        if (ZhuiJia) {
            if (contactGuanChaZheTeacherAndStu.Students.groups == null || contactGuanChaZheTeacherAndStu.Students.groups.size() <= 0) {
                ToastUtils.show(mContext, "请选择添加学生人员");
                return;
            }
        }

        // Picking students switches the adapter's student-share flag on; post() does not switch it
        // off.
        if (mGroupsStuSelectorList.groups.size() > 0) {
            mAdapter.setShareToStudent(true);
        }

        if (FenXiangSelectorTeacherBean.groups.size() > 0) {
            mAdapter.setShare(true);
        }
        // item records what was shared: 0 when nothing, 2 when teachers are shared with or without
        // students, 1 when only students. Example: 2 students with sharing on give 2; 2 students
        // with sharing off give 1.
        if (!mAdapter.isShare() && mGroupsStuSelectorList.groups.size() <= 0) {
            item = 0;
        } else {
            if (mAdapter.isShare()) {
                item = 2;
            } else {
                item = 1;
            }
        }
        if (mGroupsStuSelectorList.groups.size() > 0) {
            mBabyAtNursePostBean.classId = mGroupsStuSelectorList.groups.get(0).id;
        }

        // In append mode the old users are appended before serializing so observedInfo lists
        // everyone on the record.
        if (ZhuiJia) {
            if (contactGuanChaZheTeacherAndStu.Students.groups.size() > 0) {
                SubGroupsBean subGroups = contactGuanChaZheTeacherAndStu.Students.groups.get(0);
                subGroups.userList.addAll(subGroups.oldUserList);
                contactGuanChaZheTeacherAndStu.Students.groups.set(0, subGroups);
            }
        }
        mBabyAtNursePostBean.observedInfo = JsonUtil.javaBean2Json(contactGuanChaZheTeacherAndStu);
        mDraftAddBabyAtNursery.observedInfo = JsonUtil.javaBean2Json(contactGuanChaZheTeacherAndStu);
        // Removes the tail just appended so group 0 holds only the new picks again. Example: 3 new
        // and 2 old users make 5 after the merge; subList(3, 5).clear() leaves the 3 new ones,
        // while the JSON above already holds all 5.
        if (ZhuiJia && contactGuanChaZheTeacherAndStu.Students.groups.size() > 0) {
            List<UserListBean> mergedUsers = contactGuanChaZheTeacherAndStu.Students.groups.get(0).userList;
            mergedUsers.subList(mergedUsers.size() - contactGuanChaZheTeacherAndStu.Students.groups.get(0).oldUserList.size(), mergedUsers.size()).clear();
        }
        mBabyAtNursePostBean.sharedViewerInfo = JsonUtil.javaBean2Json(FenXiangSelectorTeacherBean);//选中老师
        mDraftAddBabyAtNursery.sharedViewerInfo = JsonUtil.javaBean2Json(FenXiangSelectorTeacherBean);//选中老师
        Debug.e("item", item + "");
        Debug.e("observedInfo", mBabyAtNursePostBean.observedInfo + "");

        mBabyAtNursePostBean.projectName = mTitle;
        mBabyAtNursePostBean.shareToParents = mAdapter.isShareToStudent();
        mBabyAtNursePostBean.babyEvaluationId = customTableSaveBean.getBabyEvaluationid();
        mBabyAtNursePostBean.digitalTraceTagId = mDigitalTagBean.digitalTraceTagId;
        mBabyAtNursePostBean.record = customTableSaveBean.getRecord();
        mBabyAtNursePostBean.draftId = did;
        Debug.e("mDigitalTagBean.digitalTraceTagId", mDigitalTagBean.digitalTraceTagId);

        // RelationId and CurrentDigitalTraceTagId come from the loaded detail, or are empty when
        // it has no tag, while digitalTraceTagId is the tag chosen now; these locals hide the
        // same-named fields.
        if (mID > 0) {
            mUpdataObservationBean.projectName = mTitle;
            mUpdataObservationBean.topicId = mID;
            mUpdataObservationBean.sharedViewerInfo = mBabyAtNursePostBean.sharedViewerInfo;
            String RelationId = "";
            String CurrentDigitalTraceTagId = "";

            RelationId = mBean.getBabyAtNurseryDetailBean().data.digitalTag == null ? "" : mBean.getBabyAtNurseryDetailBean().data.digitalTag.RelationId;


            CurrentDigitalTraceTagId = mBean.getBabyAtNurseryDetailBean().data.digitalTag == null ? "" : mBean.getBabyAtNurseryDetailBean().data.digitalTag.CurrentDigitalTraceTagId;

            mUpdataObservationBean.relationId = RelationId;
            mUpdataObservationBean.currentDigitalTraceTagId = CurrentDigitalTraceTagId;
            mUpdataObservationBean.digitalTraceTagId = mDigitalTagBean.digitalTraceTagId;
            mUpdataObservationBean.record = customTableSaveBean.getRecord();
            mUpdataObservationBean.babyEvaluationId = customTableSaveBean.getBabyEvaluationid();
            mBabyAtNursePostBean.updataObservationBean = mUpdataObservationBean;
        }


        // The append bean copies class, share teachers, observers, tag and table from the new-post
        // bean built above.
        if (mProjectId > 0) {
            mAppendObservationBeanPost.projectId = mProjectId;
            mAppendObservationBeanPost.classId = mBabyAtNursePostBean.classId;
            mAppendObservationBeanPost.sharedViewerInfo = mBabyAtNursePostBean.sharedViewerInfo;
            mAppendObservationBeanPost.digitalTraceTagId = mDigitalTagBean.digitalTraceTagId;
            mAppendObservationBeanPost.record = customTableSaveBean.getRecord();
            mAppendObservationBeanPost.babyEvaluationId = customTableSaveBean.getBabyEvaluationid();
            mAppendObservationBeanPost.shareToParents = mAdapter.isShareToStudent();
            mAppendObservationBeanPost.observedInfo = mBabyAtNursePostBean.observedInfo;
            mBabyAtNursePostBean.appendObservationBeanPost = mAppendObservationBeanPost;

        }

        if (progressDialogCustem == null) {
            progressDialogCustem = new ProgressDialogCustem();
        }

        // toMyDrafList must be false before publishing so the completion callback takes the result
        // path rather than opening the draft list.
        toMyDrafList = false;
        mAdapter.setToMyDrafList(toMyDrafList);
        progressDialogCustem.showProgress(this, "", "数据提交中，请耐心等待", -1);
        mAdapter.publish2BabyAtNursery(mAppContext, mBabyAtNursePostBean);


    }

    /**
     * Finishes without saving and without setting a result.
     */
    public void back() {
        finish();
    }

    //-------------------------------------------------------------------初始化
    private AppHandler mHandler3;
    /**
     * Id of the record being edited, from the "mID" extra; above zero it loads the detail and
     * makes post() send an update.
     */
    private int mID = 0;
    /**
     * Project id for append mode; above zero post() attaches mAppendObservationBeanPost.
     */
    private int mProjectId = 0;
    /**
     * Append mode flag from the intent; it hides saving, forces student observers and requires at
     * least one student on post.
     */
    private boolean ZhuiJia = false;
    /**
     * Tells the publish callback whether it follows save() (true) or post() (false); an intent
     * extra can also set it.
     */
    private boolean toMyDrafList = false;
    /**
     * Loaded record; null until the detail answer arrives, which post() checks when mID > 0.
     */
    private GrowthNursery mBean;
    /**
     * Sent to the list screen as "item"; set by post() and possibly lowered to 1 in the publish
     * callback.
     */
    private int item = 0;
    /**
     * Custom table selection, filled from the intent, the detail answer or the table picker.
     */
    private String mRecord = "";
    private String mBabyEvaluaTitle = "";
    private int mBabyEvaluationid = 0;
    private int mEvaluationRecordid = 0;
    private CustomTableSaveBean customTableSaveBean = new CustomTableSaveBean();
    private List<BiaoQianBean.TagsBean> tagsBiaoQian = new ArrayList<>();//智能标签表格数据
    /**
     * Tag ids from the intent or the detail answer; DigitalTraceTagId is what handlerTags matches
     * against.
     */
    private String DigitalTraceTagId = "";
    private String CurrentDigitalTraceTagId = "";
    private String RelationId = "";
    /**
     * Current tag selection sent by post(); written by initData, the tag popup and handlerTags.
     */
    private DigitalTagBean mDigitalTagBean = new DigitalTagBean();
    /**
     * Table name from the tag list answer, used in the tag tip texts.
     */
    private String mTableName;
    private ContactGroupKindergarten.DataBean FenXiangSelectorTeacherBean = new ContactGroupKindergarten.DataBean();//分享给老师
    private String mGroupsBeanSelectorListString = "";
    private List<String> selectorJiaoShiName = new ArrayList<String>();  //选中的老师
    private List<Integer> selectorJiaoShiId = new ArrayList<Integer>(); //选中的老师ID
    private int mCountReceiver = 0;//已选中老师数
    private String mSelectedName = "";//已选中老师名字
    /**
     * Staff observer selection sent to and returned by the contact picker.
     */
    private ContactGroupKindergarten.DataBean mGroupsBeanSelectorList = new ContactGroupKindergarten.DataBean();  //选中的老师
    /**
     * Student observer selection; its first group gives classId, and its groups list is shared
     * with contactGuanChaZheTeacherAndStu after a pick.
     */
    private ContactGroupStuBean.DataBean mGroupsStuSelectorList = new ContactGroupStuBean.DataBean();  //选中的学生
    private String mGroupsBeanSelectorListString2 = "";
    /**
     * These observer lists, count and joined names are rebuilt on every pick or draft answer and
     * drive the receiver label.
     */
    private List<String> selectorJiaoShiName2 = new ArrayList<String>();  //选中的老师或者学生
    private List<Integer> selectorJiaoShiId2 = new ArrayList<Integer>(); //选中的老师或者学生
    private int mCountReceiver2 = 0; //已选中老师或学生数
    private int personType = 1; //1：老师  2：学生
    //----------------------------------------------------------------------------------------
    private BabyAtNursePostBean mBabyAtNursePostBean = new BabyAtNursePostBean();
    private DraftAddBabyAtNursery mDraftAddBabyAtNursery = new DraftAddBabyAtNursery();
    private UpdataObservationBean mUpdataObservationBean = new UpdataObservationBean();
    private AppendObservationBeanPost mAppendObservationBeanPost = new AppendObservationBeanPost();
    /**
     * Observer holder serialized as observedInfo; replaced by a fresh instance on every observer
     * pick, so it holds only one kind.
     */
    private ContactSelectorTeacherAndStu contactGuanChaZheTeacherAndStu = new ContactSelectorTeacherAndStu();
    /**
     * Null unless the HabitTaskId extra was given; non-null selects habit mode.
     */
    private String HabitTaskId = null;
    private String mSelectedName2 = "";

    /**
     * Routes three picker results by request code, each only on RESULT_OK; every other
     * combination, a cancelled pick of these three included, goes to mAdapter.onDSLVResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECTECONTACTSTUORTEACTHER && resultCode == RESULT_OK) {
            isOldDataZero = false;
            if (data.hasExtra("personType")) {
                personType = data.getIntExtra("personType", 1);
            }
            // A fresh holder drops the previous observers, so only the kind just picked, staff or
            // students, is serialized later.
            contactGuanChaZheTeacherAndStu = new ContactSelectorTeacherAndStu();
            if (personType == 1) {
                if (data.hasExtra("mGroupsBeanSelectorList")) {
                    mGroupsBeanSelectorList = (ContactGroupKindergarten.DataBean) data.getSerializableExtra("mGroupsBeanSelectorList");
                    contactGuanChaZheTeacherAndStu.Staffs.groups = mGroupsBeanSelectorList.groups;
                    mGroupsBeanSelectorListString = JsonUtil.javaBean2Json(mGroupsBeanSelectorList);
                    Debug.e("mGroupsBeanSelectorList", mGroupsBeanSelectorListString);
                    selectorJiaoShiName2.clear();
                    selectorJiaoShiId2.clear();
                    if (mGroupsBeanSelectorList != null && mGroupsBeanSelectorList.groups.size() > 0) {
                        for (int i = 0; i < mGroupsBeanSelectorList.groups.size(); i++) {
                            List<SubGroupsBean> subGroupsBeanList = mGroupsBeanSelectorList.groups.get(i).getSubGroups();
                            if (subGroupsBeanList != null && subGroupsBeanList.size() > 0) {
                                for (int j = 0; j < subGroupsBeanList.size(); j++) {
                                    List<UserListBean> userBeans = subGroupsBeanList.get(j).getUserList();
                                    if (userBeans != null && userBeans.size() > 0) {
                                        for (int k = 0; k < userBeans.size(); k++) {
                                            UserListBean userBean = userBeans.get(k);
                                            if (!selectorJiaoShiId2.contains(userBean.id)) {
                                                selectorJiaoShiId2.add(userBean.id);
                                                selectorJiaoShiName2.add(userBean.name);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        mCountReceiver2 = selectorJiaoShiName2.size();
                        mSelectedName2 = "";
                        if (selectorJiaoShiName2.size() > 0) {
                            for (int i = 0; i < selectorJiaoShiName2.size(); i++) {
                                mSelectedName2 += selectorJiaoShiName2.get(i) + "；";
                            }
                        } else {
                            mSelectedName2 = "";
                        }
                    } else {
                        mCountReceiver2 = 0;
                        mSelectedName2 = "";
                    }
                }
                mAdapter.setShowShareStu(false);
                mAdapter.setBiaoQainView(View.GONE);
            } else {
                // Student observers show the student-share row; the tag row stays hidden until
                // handlerTags answers the request sent below.
                mAdapter.setShowShareStu(true);
                mAdapter.setBiaoQainView(View.GONE);
                if (data.hasExtra("mGroupsStuSelectorList")) {
                    mGroupsStuSelectorList = (ContactGroupStuBean.DataBean) data.getSerializableExtra("mGroupsStuSelectorList");
                    contactGuanChaZheTeacherAndStu.Students.groups = mGroupsStuSelectorList.groups;
                    selectorJiaoShiName2.clear();
                    selectorJiaoShiId2.clear();
                    if (mGroupsStuSelectorList.groups.size() > 0) {
                        mAdapter.setShareToStudent(true);
                        ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags, ApiClientNew.setAuthTokenParams(), ApiClientNew.SetTimeTagsModuleUriParams("3"), null);
                        for (int i = 0; i < mGroupsStuSelectorList.groups.size(); i++) {
                            List<UserListBean> userBeans = mGroupsStuSelectorList.groups.get(i).userList;
                            if (userBeans != null && userBeans.size() > 0) {
                                for (int k = 0; k < userBeans.size(); k++) {
                                    UserListBean userBean = userBeans.get(k);
                                    if (!selectorJiaoShiId2.contains(userBean.id)) {
                                        selectorJiaoShiId2.add(userBean.id);
                                        selectorJiaoShiName2.add(userBean.name);
                                    }
                                }
                            }
                        }
                        mCountReceiver2 = selectorJiaoShiName2.size();
                        mSelectedName2 = "";
                        if (selectorJiaoShiName2.size() > 0) {
                            for (int i = 0; i < selectorJiaoShiName2.size(); i++) {
                                mSelectedName2 += selectorJiaoShiName2.get(i) + "；";
                            }
                        } else {
                            mSelectedName2 = "";
                        }
                    } else {
                        mCountReceiver2 = 0;
                        mSelectedName2 = "";
                    }
                }
            }

            if (mCountReceiver2 <= 0) {
                tv_receiver.setVisibility(View.VISIBLE);
                tv_receiver.setText("已选" + mCountReceiver2 + "人");
                tv_receiver2.setText("");
            } else {
                SpannableString mSpannableString = new SpannableString("已选" + mCountReceiver2 + "人:");
                mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ee2e5b")), 2, mSpannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_receiver.setText(mSpannableString);
                String subStrByLen = TextViewStringUtils.subStrByLen(mSelectedName2, 54);
                if (personType == 1) {
                    tv_receiver2.setText("教职工：" + subStrByLen);
                } else {
                    tv_receiver2.setText("学生：" + subStrByLen);
                }
            }
        } else if (requestCode == SELECTSHARETEACTHER && resultCode == RESULT_OK) {//分享给老师
            if (data.hasExtra("mGroupsBeanSelectorList")) {
                FenXiangSelectorTeacherBean = (ContactGroupKindergarten.DataBean) data.getSerializableExtra("mGroupsBeanSelectorList");
                mGroupsBeanSelectorListString = JsonUtil.javaBean2Json(FenXiangSelectorTeacherBean);
                Debug.e("mGroupsBeanSelectorList", mGroupsBeanSelectorListString);
                selectorJiaoShiName.clear();
                selectorJiaoShiId.clear();
                if (FenXiangSelectorTeacherBean != null && FenXiangSelectorTeacherBean.groups.size() > 0) {
                    for (int i = 0; i < FenXiangSelectorTeacherBean.groups.size(); i++) {
                        List<SubGroupsBean> subGroupsBeanList = FenXiangSelectorTeacherBean.groups.get(i).getSubGroups();
                        if (subGroupsBeanList != null && subGroupsBeanList.size() > 0) {
                            for (int j = 0; j < subGroupsBeanList.size(); j++) {
                                List<UserListBean> userBeans = subGroupsBeanList.get(j).getUserList();
                                if (userBeans != null && userBeans.size() > 0) {
                                    for (int k = 0; k < userBeans.size(); k++) {
                                        UserListBean userBean = userBeans.get(k);
                                        if (!selectorJiaoShiId.contains(userBean.id)) {
                                            selectorJiaoShiId.add(userBean.id);
                                            selectorJiaoShiName.add(userBean.name);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    mCountReceiver = selectorJiaoShiName.size();
                    mSelectedName = "";
                    if (selectorJiaoShiName.size() > 0) {
                        for (int i = 0; i < selectorJiaoShiName.size(); i++) {
                            mSelectedName += selectorJiaoShiName.get(i) + "；";
                        }
                    } else {
                        mSelectedName = "";
                    }
                } else {
                    mCountReceiver = 0;
                    mSelectedName = "";

                }
            }
            // These lines run even when the extra is absent, reapplying the current count and
            // names to the current bean.
            FenXiangSelectorTeacherBean.selectorPeopleNum = mCountReceiver;
            FenXiangSelectorTeacherBean.selectorPeople = selectorJiaoShiName;
            if (mCountReceiver <= 0) {
                mAdapter.setTextTv_share_teacher("非必选");
            } else {
                mAdapter.setTextTv_share_teacher("已选择" + mCountReceiver + "人");
            }
            mAdapter.setSelectorTeacherBean(FenXiangSelectorTeacherBean);
        } else if (requestCode == SELECTECUSTOMTABLE && resultCode == RESULT_OK) {//表格编辑

            // A missing record or title extra gives null, and a missing id gives 0.
            mRecord = data.getStringExtra("record");
            mEvaluationRecordid = data.getIntExtra("evaluationRecordid", 0);
            mBabyEvaluationid = data.getIntExtra("babyEvaluationid", 0);
            mBabyEvaluaTitle = data.getStringExtra("babyEvaluaTitle");
            customTableSaveBean.setBabyEvaluationid(mBabyEvaluationid);
            customTableSaveBean.setEvaluationRecordid(mEvaluationRecordid);
            customTableSaveBean.setRecord(mRecord);
            Debug.e("获取选择表格信息mBabyEvaluaTitle   mEvaluationRecordid   +mBabyEvaluationid    mRecord", mBabyEvaluaTitle + "   " + mEvaluationRecordid + "  " + mBabyEvaluationid + "    " + mRecord);
            SelectorCustomTableBean mSelectorCustomTableBean = new SelectorCustomTableBean();
            mSelectorCustomTableBean.setBabyEvaluationid(mBabyEvaluationid);
            mSelectorCustomTableBean.setEvaluationRecordid(mEvaluationRecordid);
            mSelectorCustomTableBean.setBabyEvaluaTitle(mBabyEvaluaTitle);
            mSelectorCustomTableBean.setRecord(mRecord);
            mAdapter.setSelectorCustomTableBean(mSelectorCustomTableBean);
            mAdapter.setTextTv_custom_table(mBabyEvaluaTitle);

        } else {
            // Results the screen does not handle itself, including media picks started by the
            // adapter, go to the adapter.
            mAdapter.onDSLVResult(requestCode, resultCode, data);
        }
    }


    /**
     * Reads the launch extras into fields; a missing extra leaves the field's initializer value.
     * It runs before initDSLV and initData, which both read what it sets.
     */
    private void decodeIntent() {
        Intent intent = getIntent();

        if (intent.hasExtra("ZhuiJia")) {
            ZhuiJia = intent.getBooleanExtra("ZhuiJia", false);
        }
        if (intent.hasExtra("toMyDrafList")) {
            toMyDrafList = intent.getBooleanExtra("toMyDrafList", false);
        }
        if (intent.hasExtra("mRecord")) {
            mRecord = intent.getStringExtra("mRecord");
        }
        if (intent.hasExtra("mBabyEvaluationid")) {
            // These ids arrive as strings and are parsed with Integer.parseInt, which throws
            // NumberFormatException on non-numeric text; "12" gives 12.
            mBabyEvaluationid = Integer.parseInt(intent.getStringExtra("mBabyEvaluationid"));
        }
        if (intent.hasExtra("mEvaluationRecordid")) {
            mEvaluationRecordid = Integer.parseInt(intent.getStringExtra("mEvaluationRecordid"));
        }
        if (intent.hasExtra("DigitalTraceTagId")) {
            DigitalTraceTagId = intent.getStringExtra("DigitalTraceTagId");
        }
        if (intent.hasExtra("CurrentDigitalTraceTagId")) {
            CurrentDigitalTraceTagId = intent.getStringExtra("CurrentDigitalTraceTagId");
        }
        if (intent.hasExtra("RelationId")) {
            RelationId = intent.getStringExtra("RelationId");
        }
        if (intent.hasExtra("HabitTaskId")) {
            HabitTaskId = intent.getStringExtra("HabitTaskId");
        }


        if (intent.hasExtra("mID")) {
            mID = intent.getExtras().getInt("mID", 0);
        }
        if (intent.hasExtra("flag")) {
            flag = intent.getExtras().getBoolean("flag", false);
        }
        if (intent.hasExtra("BabyAtNurseryListActivity_Request")) {
            BabyAtNurseryListActivity_Request = intent.getExtras().getBoolean("BabyAtNurseryListActivity_Request", false);
        }

        if (intent.hasExtra("isAddView")) {
            isAddView = intent.getExtras().getBoolean("isAddView", false);
        }

        // Both "title" and "Title" set the title field and view; "Title" is read later, so it wins
        // when both are present.
        if (intent.hasExtra("title")) {
            mTitle = intent.getStringExtra("title");
            mTitleView.setText(mTitle);
        }

        if (intent.hasExtra("nursery") && intent.hasExtra("position")) {
            nursery = (GrowthNursery) intent.getSerializableExtra("nursery");
            // position is -1 only if getIntExtra cannot read it as an int, since hasExtra was
            // checked first.
            position = intent.getIntExtra("position", -1);
        }
        if (intent.hasExtra("Did")) {
            // The draft id also arrives as a string and is parsed the same way.
            did = Integer.parseInt(intent.getStringExtra("Did"));
        }
        // The HTML is turned into items that replace listDraft; dataMain's media below are
        // appended after them.
        if (intent.hasExtra("data")) {
            listDraft = TextAndImage.HTML2TextAndImages(intent
                    .getExtras().getString("data", ""));
        }
        if (intent.hasExtra("Title")) {
            mTitle = intent.getExtras().getString("Title", "");
            mTitleView.setText(mTitle);
        }
        if (intent.hasExtra("ProjectId")) {
            mProjectId = intent.getExtras().getInt("ProjectId", 0);
        }
        // Only AudioUrlPaths is read from dataMain, and each entry becomes an item mapped by
        // fileType as in the detail answer.
        if (getIntent().hasExtra("dataMain")) {
            mDataMain = (HashMap<String, Object>) getIntent().getExtras().getSerializable("dataMain");
            audioList = (ArrayList<AudioEntity>) mDataMain.get("AudioUrlPaths");
            if (audioList != null) {
                for (int i = 0; i < audioList.size(); i++) {
                    TextAndImage textAndImage = new TextAndImage();
                    textAndImage.setAudioUrl(audioList.get(i).getAudioPath());
                    textAndImage.setDuration(audioList.get(i).getAudioLength());
                    textAndImage.setTitle(audioList.get(i).getAudioName());
                    textAndImage.setFileId(audioList.get(i).getFileId());
                    if (audioList.get(i).getFileType() == 4) {//是否是视频
                        textAndImage.setType(5);
                        textAndImage.setVideoUrl(audioList.get(i).getAudioPath());
                    } else if (audioList.get(i).getFileType() == 3) {
                        textAndImage.setType(4);
                    }
                    listDraft.add(textAndImage);

                }
            }
        }
    }

    /**
     * Runs on the main thread for every posted ClickEventBean; only the progressDialogOff name
     * hides the dialog, and only when one was created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOffProgressDialog(ClickEventBean ClickEventBean) {
        if (ClickEventBean.getmClassName().equals("progressDialogOff")) {
            if (progressDialogCustem != null) {
                progressDialogCustem.hideProgress();
            }
        }
    }
}
