/*
 * Composes and publishes a baby post for a nursery class. A drag-sortable list is backed by a
 * DSLVAdapter that holds the content items, class, receivers, share flag, growth-record table and
 * digital tag. onCreate injects views, builds the AppHandlers, copies Intent extras into fields
 * and sets up the adapter. It then starts requests for tags, growth tables, a role permission and
 * draft extras, and each reply lands in its own handler. save and post validate the title and, if
 * no project id exists yet, create a project first and continue in handlerAndProject. Publishing
 * ends with a result or a started BabyAtNurseryActivity carrying item, did, share and update, then
 * finishes.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.DraftExtraBean;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.SelectorCustomTableBean;
import com.solderio.home.bean.TextAndImage;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.customtable.CustomListBean;
import com.solderio.home.customtable.CustomTableActivity;
import com.solderio.home.shiguangguiji.BiaoQianListAdapterRv;
import com.solderio.home.shiguangguiji.ShiGuangTableTipsUtils;
import com.solderio.home.shiguangguiji.bean.BiaoQianBean;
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
 * Description：发表宝贝动态
 */
public class BabyAtNurseryPulishActivityNoChangeNew extends BaseActivity {

    /**
     * Public so the view injector can assign it directly. These view fields stay null until
     * ButterKnife.inject runs in init.
     */
    public TextView mClassView;
    public RelativeLayout rl_title;
    public EditText mTitleView;
    public LinearLayout ll_selected;
    public ImageView mAddContactView;
    public TextView mReceiverView;
    public TextView mTitleViewT;
    public DragSortListView mListView;
    /**
     * Holds the post's editable state. It is created in initDSLV and read by most other methods,
     * so nothing that touches it may run earlier.
     */
    private DSLVAdapter mAdapter;

    private Context mContext;
    private String mTitle;
    private Classz mClassz;
    private int tagId = 0;
    /**
     * Project id, where 0 means none yet, so save and post create a project first. It is set from
     * the "id" or "ProjectId" extra or from the project-creation reply.
     */
    private int mProjectId = 0;
    /**
     * Receiver user ids, filled from the "Persons" extra or the receiver screen's result. Its size
     * feeds the "已选择N人" label and the nursery finished count.
     */
    private ArrayList<Integer> mSelectedClassIdList = new ArrayList<Integer>();
    /**
     * Raw receiver entries. When this is null or empty while a class is set, save and post treat
     * the post as shared with the whole class.
     */
    private ArrayList<String> mStrList;

    private static final int SELECTECONTACT = 1001;
    private Handler handler;
    /**
     * Taken from the "flag" extra. When true, a successful publish opens BabyAtNurseryActivity
     * before finishing.
     */
    private boolean flag;
    /**
     * Assigned only together with nursery in decodeIntent. encodeCallBack acts only when it is 0
     * or more.
     */
    private int position;
    private GrowthNursery nursery;
    private boolean isAddView;

    /**
     * Taken from the "BabyAtNurseryListActivity_Request" extra. When set, publishing hands
     * RESULT_OK back to the caller.
     */
    private boolean BabyAtNurseryListActivity_Request = false;
    /**
     * Draft id parsed from the "Did" extra, 0 when absent. A nonzero value disables receiver
     * editing and triggers the draft-extras request.
     */
    private int did = 0;
    private boolean isDraft2Publish = false;

    private List<AudioEntity> audioList = new ArrayList<AudioEntity>();
    private List<TextAndImage> listDraft = new ArrayList<TextAndImage>();
    /**
     * Map from the "dataMain" extra. Its "AudioUrlPaths" entry supplies audio and video items that
     * are appended to the draft.
     */
    private HashMap<String, Object> mDataMain = new HashMap();

    private boolean toSelectr = false;
    /**
     * True after save and false after post. handlerAndProject reads it to pick the matching checks
     * once a project id arrives.
     */
    private boolean clickSave = false;
    private boolean dataLoaded = false;

    /**
     * Code sent as the "item" extra. It is 0 when not shared and there is no class or no receiver,
     * 2 when shared or when a class has no receiver entries, and 1 otherwise.
     */
    private int item = 0;

    private ProgressDialogCustem progressDialogCustem;

    //成长记录
    private String mRecord = "";
    /**
     * Growth-record title, id and record id. They are seeded from extras and replaced by the
     * adapter's click bean or the table picker's result.
     */
    private String mBabyEvaluaTitle = "";
    private int mBabyEvaluationid = 0;
    private int mEvaluationRecordid = 0;
    private static final int SELECTECUSTOMTABLE = 1003;
    private CustomTableSaveBean customTableSaveBean = new CustomTableSaveBean();   // 成长记录对象，用来保存 次元表，批阅id，记录

    /**
     * Tag id from the extra. When the tags reply arrives, a loaded tag with an equal id becomes
     * the default selection.
     */
    private String DigitalTraceTagId = "";
    private String CurrentDigitalTraceTagId = "";
    private String RelationId = "";
    /**
     * Table name from the tags reply, combined with a tag to build the table tip text.
     */
    private String mTableName;

    private AppHandler handlerAndProject;
    private AppHandler mHandler3;
    private CustomListBean customListBean;
    private List<CustomListBean.DataBean> customListBeanData;

    private AppHandler handlerTags;
    private AppHandler handlerDraf;

    /**
     * Stays null until handlerTags parses the tags reply. The tag popup lists these entries.
     */
    private List<BiaoQianBean.TagsBean> tagsBiaoQian;
    private DigitalTagBean mDigitalTagBean = new DigitalTagBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because ButterKnife.inject looks the views up in it.
        setContentView(R.layout.activity_baby_at_nursery_publish_new);
        init();
    }

    public void init() {
        // Must come first, since every view field used below is null until it is injected.
        ButterKnife.inject(this);
        // Needed for clickOffProgressDialog to receive events. onDestroy undoes it.
        EventBus.getDefault().register(this);
        mContext = this;
        mTitleViewT.setText(AppConfig.MENU_BABYNURSERY);
        // Handlers must exist before initDSLV, whose allowBabykgShare passes handler, and before
        // initData, which hands the others to its requests.
        initHandler();
        mSelectedClassIdList = new ArrayList<Integer>();
        // Fills the growth-record ids and the tag bean that initDSLV copies into the adapter, so
        // it must run first.
        decodeIntent();
        initDSLV();
        initData();

    }

    /**
     * 进入自定义表格页面
     */
    public void selectedCustomTable() {

        // Sends the current record and both ids to CustomTableActivity. The chosen table returns
        // in onActivityResult under SELECTECUSTOMTABLE.
        Intent intent = new Intent(this, CustomTableActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("record", mRecord);
        bundle.putInt("evaluationRecordid", mEvaluationRecordid);
        bundle.putInt("babyEvaluationid", mBabyEvaluationid);
        intent.putExtras(bundle);
        startActivityForResult(intent, SELECTECUSTOMTABLE);
    }

    private void initDSLV() {

        mAdapter = new DSLVAdapter(mContext, "BabyAtNurseryPulishActivity");
        // Snapshot of the growth-record state read in decodeIntent. Later choices reach the
        // adapter as a new bean in onActivityResult.
        SelectorCustomTableBean selectorCustomTableBean = new SelectorCustomTableBean();
        selectorCustomTableBean.setBabyEvaluationid(mBabyEvaluationid);
        selectorCustomTableBean.setEvaluationRecordid(mEvaluationRecordid);
        selectorCustomTableBean.setBabyEvaluaTitle(mBabyEvaluaTitle);
        selectorCustomTableBean.setRecord(mRecord);
        mAdapter.setSelectorCustomTableBean(selectorCustomTableBean);   //设置当前成长记录表格
        mAdapter.setSelectorBiaoQianBean(mDigitalTagBean);   //设置当前默认数字标签
        mAdapter.setTextTv_custom_table(mBabyEvaluaTitle); //设置成长表

        //成长表格
        mAdapter.setSelectorCustomTableClickListener(new DSLVAdapter.SelectorCustomTableClickListener() {
            @Override
            public void selectorCustomTableClick(SelectorCustomTableBean selectorCustomTableBean) {
                // Copies the adapter's bean into the fields first, so the picker opens with what
                // the adapter currently shows.
                mRecord = selectorCustomTableBean.getRecord();
                mBabyEvaluationid = selectorCustomTableBean.getBabyEvaluationid();
                mEvaluationRecordid = selectorCustomTableBean.getEvaluationRecordid();
                mBabyEvaluaTitle = selectorCustomTableBean.getBabyEvaluaTitle();
                selectedCustomTable();
            }
        });

        //数字标签
        mAdapter.setSelectorBiaoQianClickListener(new DSLVAdapter.SelectorBiaoQianClickListener() {
            @Override
            public void selectorBiaoQianClick(DigitalTagBean selectorBiaoQianBean) {
                // The popup lists tagsBiaoQian, which is null until the tags reply has been
                // parsed.
                ListSelectorPopuoWindosView listSelectorPopuoWindosView = new ListSelectorPopuoWindosView(mContext, BabyAtNurseryPulishActivityNoChangeNew.this);
                ListSelectorPopuoWindosView builder = listSelectorPopuoWindosView.builder();
                builder.setTagsBiaoQianData(tagsBiaoQian);
                BiaoQianListAdapterRv biaoQianListAdapterRv = builder.getBiaoQianListAdapterRv();
                biaoQianListAdapterRv.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //选择标签
                        selectorBiaoQianBean.setNewId(biaoQianListAdapterRv.getItem(position).getId());
                        selectorBiaoQianBean.setName(biaoQianListAdapterRv.getItem(position).getName());
                        String textBiaoQian = biaoQianListAdapterRv.getItem(position).getName();
                        mAdapter.setSelectorBiaoQianBean(selectorBiaoQianBean);
                        mAdapter.setTextTv_biaoqian(textBiaoQian);

                        //设置标签对应的表格提示
                        ShiGuangTableTipsUtils shiGuangTableTipsUtils = new ShiGuangTableTipsUtils().builder();
                        String textTableTips = shiGuangTableTipsUtils.getTextViewTableContentTip(mTableName, biaoQianListAdapterRv.getItem(position));
                        mAdapter.setTextTv_biaoqian_biaoge_tip(textTableTips);


                        // Closes the popup only if it is still showing.
                        if (builder.getPopupWindow().isShowing()) {
                            builder.getPopupWindow().dismiss();
                        }
                    }
                });
                // Anchors the popup to the title bar.
                listSelectorPopuoWindosView.ShowPopupWindow(rl_title);
            }
        });

        //选择人
        mAdapter.setSelectorPeopleClickListener(new DSLVAdapter.SelectorPeopleClickListener() {
            @Override
            public void selectorPeopleClick(Classz classz) {
                // Stores even a null class, so mClassz is cleared whenever the adapter has none.
                mClassz = classz;
                if (mClassz == null) {
                    ToastUitl.showShort("请先选择班级");
                    return;
                }
                toSelectr = false;
                mTitle = String.valueOf("" + mTitleView.getText());
                Intent intent = new Intent(mContext, BabyAtNurseryChooseReceiverActivity.class);
                intent.putExtra("id", mProjectId);
                intent.putExtra("classId", mClassz == null ? -1 : mClassz.getClassId());
                // The current selection goes along with the project and class ids. The new list
                // comes back under SELECTECONTACT.
                intent.putIntegerArrayListExtra("userId", mSelectedClassIdList);
                startActivityForResult(intent, SELECTECONTACT);
            }
        });

        if (getIntent().getExtras() != null) {
            // When extras exist but lack "toMyDrafList", the adapter gets true.
            mAdapter.setToMyDrafList(getIntent().getExtras().getBoolean("toMyDrafList", true));
        }
        mAdapter.setOnDSLVListener(new DSLVAdapter.OnDSLVListener() {
            @Override
            public void setOnPublish() {
                Debug.e("setOnPublish", "更新完成");
                // encodeCallBack sets a result first. Any setResult in the branches below replaces
                // it, so it survives only when none of them runs.
                encodeCallBack();
                // Checked in order: the "isAddView" extra, which also posts MyEvent, then flag,
                // then the list request. The screen finishes in every case.
                boolean isAddView2 = getIntent().getBooleanExtra("isAddView", false);
                Debug.e("isAddView2", isAddView2 + "");
                if (isAddView2) {
                    MyEvent event = new MyEvent(true);
                    EventBus.getDefault().post(event);
                    Intent intent2 = new Intent(BabyAtNurseryPulishActivityNoChangeNew.this, BabyAtNurseryActivity.class);
                    intent2.putExtra("isAddView", true);
                    intent2.putExtra("isShare", mAdapter.isShare());
                    intent2.putExtra("update", true);
                    intent2.putExtra("item", item);
                    intent2.putExtra("did", did);
                    startActivity(intent2);
                    setResult(RESULT_OK, intent2);

                } else {
                    if (flag) {
                        Intent intent2 = new Intent(BabyAtNurseryPulishActivityNoChangeNew.this, BabyAtNurseryActivity.class);
                        intent2.putExtra("isShare", mAdapter.isShare());
                        intent2.putExtra("update", true);
                        intent2.putExtra("item", item);
                        intent2.putExtra("did", did);
                        startActivity(intent2);
                        setResult(RESULT_OK, intent2);
                    } else if (BabyAtNurseryListActivity_Request) {
                        getIntent().putExtra("isShare", mAdapter.isShare());
                        getIntent().putExtra("update", true);
                        getIntent().putExtra("item", item);
                        getIntent().putExtra("did", did);
                        setResult(RESULT_OK, getIntent());
                    }
                }
                Debug.e("执行item", item + "");
                finish();
            }
        });
        mAdapter.setListView(mListView);
        // Class and tag texts in the list are not clickable here, and the title field below is
        // made read-only.
        mAdapter.setTextClassClick(false);
        mAdapter.setTextShiGuangTagClick(false);
        // A draft being edited keeps its receivers fixed.
        if (did != 0) {
            mAdapter.setTextTv_receiverClick(false);
        }
        mTitleView.setClickable(false);
        mTitleView.setFocusable(false);
        // The list view gets its adapter only inside this request's callbacks.
        allowBabykgShare();
    }

    /****
     * 获取成长记录表格列表
     */
    private void initCustomTableList() {

        // Appends the access token to the URL. mHandler3 receives the list of growth tables.
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, URLs.GETBABYEVALUATIONS + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext), mHandler3, null, null, null);
    }

    /***
     * 获取标签、成长记录表格列表，并读取草稿数据
     */
    private void initData() {
        // Requests tags with module parameter "3". The reply goes to handlerTags.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags,
                ApiClientNew.setAuthTokenParams(),
                ApiClientNew.SetTimeTagsModuleUriParams("3"),
                null);

        initCustomTableList();
        if (getIntent().getExtras() != null) {
            String didStr = getIntent().getExtras().getString("Did", "");
            // "Did" is a string extra. Blank gives 0, and anything else must parse as an integer.
            did = StringUtils.isBlank(didStr) ? 0 : Integer.parseInt(didStr);
            if (getIntent().hasExtra("data")) {
                listDraft = TextAndImage.HTML2TextAndImages(getIntent().getExtras().getString("data", ""));
            }
            if (getIntent().hasExtra("dataMain")) {
                mDataMain = (HashMap<String, Object>) getIntent().getExtras().getSerializable("dataMain");
                // Each audio entry becomes an item. fileType 4 gives type 5 with the video URL set
                // to the same path, fileType 3 gives type 4, and other file types keep
                // TextAndImage's default type. For example, fileType 4 with path p yields a type 5
                // item whose audio and video URLs are both p.
                audioList = (ArrayList<AudioEntity>) mDataMain.get("AudioUrlPaths");
                if (audioList != null) {
                    for (int i = 0; i < audioList.size(); i++) {
                        TextAndImage altt = new TextAndImage();
                        altt.setAudioUrl(audioList.get(i).getAudioPath());
                        altt.setDuration(audioList.get(i).getAudioLength());
                        altt.setTitle(audioList.get(i).getAudioName());
                        altt.setFileId(audioList.get(i).getFileId());
                        if (audioList.get(i).getFileType() == 4) {
                            altt.setType(5);
                            altt.setVideoUrl(audioList.get(i).getAudioPath());
                        } else if (audioList.get(i).getFileType() == 3) {
                            altt.setType(4);
                        }
                        listDraft.add(altt);
                    }
                }
            }
            // mAdapter exists here only because initDSLV ran before initData. The draft goes in
            // only once, so the role check's later call keeps what the user has edited.
            if (!dataLoaded) {
                dataLoaded = true;
                mAdapter.setData(listDraft);
            }
            if (getIntent().hasExtra("Title")) {
                // Runs after decodeIntent, so a "Title" extra replaces a "title" one.
                mTitle = getIntent().getExtras().getString("Title", "");
                mTitleView.setText(mTitle);
            }
            if (getIntent().hasExtra("class")) {
                mClassz = (Classz) getIntent().getSerializableExtra("class");
                mAdapter.setClassz(mClassz);
                mClassView.setText(mClassz.getClassName());
                // The share flag follows the class: isPublic 1 means shared.
                mAdapter.setShare(mClassz.getIsPublic() == 1);
                mAdapter.setTextClass(mClassz.getClassName() + "");
                mAdapter.setTextClassClick(false);
            }
            mAdapter.setTextShiGuangTagClick(false);
            // Each comma-separated entry must contain the "ì" separator followed by an integer.
            // For example, "aì12,bì7" gives ids 12 and 7, and both full entries go into mStrList.
            if (getIntent().hasExtra("Persons") && !getIntent().getExtras().getString("Persons", "").isEmpty()) {
                String persons = getIntent().getExtras().getString("Persons", "0");
                String[] str = persons.split(",");
                if (str.length != 0) {
                    mSelectedClassIdList.clear();
                    mStrList = new ArrayList<>();
                    for (int i = 0; i < str.length; i++) {
                        mSelectedClassIdList.add(Integer.parseInt(str[i].split("ì")[1]));
                        mStrList.add(str[i]);
                    }
                    mReceiverView.setText("已选择" + mSelectedClassIdList.size() + "人");
                    mAdapter.setTextTv_receiver("已选择" + mSelectedClassIdList.size() + "人");
                    if (mSelectedClassIdList.size() > 0) {
                        // Turned on only when at least one receiver was parsed.
                        mAdapter.setShareToStudent(true);
                    }
                }
            }
            if (getIntent().hasExtra("ClassIds") && getIntent().hasExtra("ClassName")) {
                // A ClassIds value of "" gives class id 0. A missing IsPublic counts as "1". The
                // class selector row is then hidden.
                int classId2 = !getIntent().getExtras().getString("ClassIds").equals("") ? Integer.parseInt(getIntent().getExtras().getString("ClassIds")) : 0;
                int isPublic2 = Integer.parseInt(getIntent().getExtras().getString("IsPublic") == null ? "1" : getIntent().getExtras().getString("IsPublic"));
                String className2 = getIntent().getExtras().getString("ClassName");
                mClassView.setText(className2);
                mAdapter.setTextClass(className2 + "");
                mClassz = new Classz(classId2, className2);
                mClassz.setIsPublic(isPublic2);
                mAdapter.setClassz(mClassz);
                ll_selected.setVisibility(View.GONE);
            }
            if (getIntent().hasExtra("ProjectId")) {
                mProjectId = Integer.parseInt(getIntent().getExtras().getString("ProjectId"));
            }
            // Applied after the class extras, so "IsShare" overrides the share flag derived from
            // isPublic. Only "1" means shared.
            if (getIntent().hasExtra("IsShare")) {
                if (getIntent().getStringExtra("IsShare").equals("1")) {
                    mAdapter.setShare(true);
                } else {
                    mAdapter.setShare(false);
                }
            }
            if (getIntent().hasExtra("ClassName")) {
                mClassView.setText(getIntent().getStringExtra("ClassName"));
                mAdapter.setTextClass(getIntent().getStringExtra("ClassName"));
            }
        }
        // Draft extras are fetched only for a nonzero draft id, and the reply goes to handlerDraf.
        if (did != 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("draftId", did + "");
            ApiClientNew.okHttpGetBuild3(mContext, URLs.DRAFTEXTRA, handlerDraf,
                    ApiClientNew.setAuthTokenParams(),
                    params,
                    null);
        }
    }

    /***
     * 获取幼稚点评班级下是否允许分享 true
     */
    private void allowBabykgShare(){
        // Role permission 1008 decides whether the adapter shows the share option. Only Status 200
        // with Data true enables it; every failure callback, any other status and a false Data
        // disable it. Each path then adds the footer, attaches the adapter and calls initData
        // again.
        ApiClient.getRoleAllows(mAppContext, 1008, handler, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                mAdapter.setShowShare(false);
                mAdapter.addDefaultFooterView2();
                mListView.setAdapter(mAdapter);
                initData();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                mAdapter.setShowShare(false);
                mAdapter.addDefaultFooterView2();
                mListView.setAdapter(mAdapter);
                initData();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                mAdapter.setShowShare(false);
                mAdapter.addDefaultFooterView2();
                mListView.setAdapter(mAdapter);
                initData();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                if (response.has("Status") && (response.optInt("Status") == 200)) {
                    if (response.has("Data") && (response.optBoolean("Data", false))) {
                        mAdapter.setShowShare(true);
                        mAdapter.addDefaultFooterView2();
                        mListView.setAdapter(mAdapter);

                        initData();
                    } else {
                        mAdapter.setShowShare(false);
                        mAdapter.addDefaultFooterView2();
                        mListView.setAdapter(mAdapter);
                        initData();
                    }
                } else {
                    mAdapter.setShowShare(false);
                    mAdapter.addDefaultFooterView2();
                    mListView.setAdapter(mAdapter);
                    initData();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // The adapter hears about resume before the activity's own handling, and likewise for
        // pause below.
        mAdapter.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mAdapter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The adapter is destroyed first, then the EventBus registration from init is removed.
        mAdapter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        flag = false;
    }

    private void initHandler() {
        handlerDraf = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        DraftExtraBean draftdata = JsonUtil.json2Bean(msg.obj + "", DraftExtraBean.class);
                        break;

                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        // Stores the tags and table name when the reply has data. If digital trace is set, it
        // shows the tag area with a tip built from two string resources around the table name and
        // preselects the matching tag; otherwise it hides the tag area. A null data object changes
        // nothing.
        handlerTags = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        BiaoQianBean biaoQianBean = JsonUtil.json2Bean("" + msg.obj, BiaoQianBean.class);
                        BiaoQianBean.DataBean dataBean = biaoQianBean.getData();
                        if (dataBean != null) {
                            tagsBiaoQian = dataBean.getTags();
                            mTableName = dataBean.getTableName();
                            if (dataBean.isDigitalTraceSet()) {
                                mAdapter.setTextTv_biaoqian_tip(AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip1) + dataBean.getTableName() + AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip2));
                                mAdapter.setBiaoQainView(View.VISIBLE);
                                //设置默认选择
                                for (int i = 0; i < tagsBiaoQian.size(); i++) {
                                    // Every tag with an equal id is applied, so if ids repeat, the
                                    // last match wins.
                                    if (DigitalTraceTagId.equals(tagsBiaoQian.get(i).getId())) {
                                        mDigitalTagBean.setName(tagsBiaoQian.get(i).getName() + "");
                                        mDigitalTagBean.setNewId(tagsBiaoQian.get(i).getId());
                                        mAdapter.setSelectorBiaoQianBean(mDigitalTagBean); //设置默认数字标签

                                        mAdapter.setTextTv_biaoqian(tagsBiaoQian.get(i).getName() + "");   //设置默认数字标签对应点标签名字

                                        //设置标签对应的表格提示
                                        ShiGuangTableTipsUtils shiGuangTableTipsUtils = new ShiGuangTableTipsUtils();
                                        String textTableTips = shiGuangTableTipsUtils.getTextViewTableContentTip(mTableName, tagsBiaoQian.get(i));
                                        mAdapter.setTextTv_biaoqian_biaoge_tip(textTableTips);
                                    }
                                }
                            } else {
                                mAdapter.setBiaoQainView(View.GONE);
                            }
                        }
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };


        // Acts only when the list is non-empty and a growth table id is already chosen. The entry
        // with that id is marked selected and its name becomes the title. If none matches, the
        // title is unchanged.
        mHandler3 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        Debug.e("mHandler3", msg.obj + "");
                        customListBean = JsonUtil.json2Bean(msg.obj + "", CustomListBean.class);
                        customListBeanData = customListBean.getData();
                        if (customListBeanData.size() > 0 && mBabyEvaluationid != 0) {
                            //获取最新的成长表格
                            for (int i = 0; i < customListBeanData.size(); i++) {
                                CustomListBean.DataBean dataBean = customListBeanData.get(i);
                                int BabyEvaluationid = dataBean.getBabyEvaluationid();
                                if (mBabyEvaluationid == BabyEvaluationid) {
                                    dataBean.setSelecter(true);
                                    mBabyEvaluaTitle = dataBean.getName();
                                    // The null check covers a reply that arrives while mAdapter is
                                    // unset.
                                    if (mAdapter != null) mAdapter.setTextTv_custom_table(mBabyEvaluaTitle);
                                }
                            }
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // Receives the AddProjectAtNursery reply. An Integer in obj is the new project id, and
        // storing it makes later save and post calls skip project creation. The checks that save
        // and post skipped before the request are repeated here.
        handlerAndProject = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        if (msg.obj instanceof Integer) {
                            mProjectId = (Integer) msg.obj;
                            if (clickSave) {
                                if (mAdapter.isEmpty()) {
                                    ToastUtils.show(mContext, "内容不能为空");
                                    // Returning here also skips super.dispatchMessage for this
                                    // message.
                                    return;
                                }
                                if (mAdapter.isAudioTitleEmpty()) {
                                    ToastUtils.show(mContext, "音频标题不能为空");
                                    return;
                                }
                                if (progressDialogCustem == null)
                                    progressDialogCustem = new ProgressDialogCustem();
                                progressDialogCustem.showProgress(BabyAtNurseryPulishActivityNoChangeNew.this, "", "数据提交中，请耐心等待", -1);
                            } else {
                                if (mAdapter.isEmpty()) {
                                    ToastUtils.show(mContext, "内容不能为空");
                                    return;
                                }
                                if (mAdapter.isAudioTitleEmpty()) {
                                    ToastUtils.show(mContext, "音频标题不能为空");
                                    return;
                                }
                                // Same rule as post. For example, a class with mStrList null
                                // forces share on, so item is 2. No class with share off gives 0.
                                // A class with three receivers and share off gives 1.
                                if ((mStrList == null || mStrList.size() == 0) && mClassz != null) {
                                    mAdapter.setShare(true);
                                }
                                if (!mAdapter.isShare() && (mClassz == null || mSelectedClassIdList.size() <= 0)) {
                                    item = 0;
                                } else if (mAdapter.isShare()) {
                                    item = 2;
                                } else {
                                    item = 1;
                                }

                                if ((mStrList == null || mStrList.size() == 0) && mClassz != null) {
                                    item = 2;
                                }

                                if (progressDialogCustem == null)
                                    progressDialogCustem = new ProgressDialogCustem();
                                progressDialogCustem.showProgress(BabyAtNurseryPulishActivityNoChangeNew.this, "", "数据提交中，请耐心等待", -1);
                            }
                        }
                        break;
                    case 269484033:
                        // Shows "创建项目失败", meaning the project could not be created.
                        ToastUtils.show(BabyAtNurseryPulishActivityNoChangeNew.this.mContext, "创建项目失败");
                        break;
                    case 285217025:
                        ToastUtils.show(BabyAtNurseryPulishActivityNoChangeNew.this.mContext, (String) msg.obj);
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // Handles publish and draft replies. The first case shows obj as the toast, or "发布成功" when
        // obj is blank, sets results and always finishes.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // Sets the nursery result before any of the results below can replace it.
                        encodeCallBack();
                        String posStr = (String) msg.obj;
                        ToastUtils.show(BabyAtNurseryPulishActivityNoChangeNew.this.mContext, StringUtils.isBlank(posStr) ? "发布成功" : posStr);
                        if (flag) {
                            isAddView = getIntent().getBooleanExtra("isAddView", false);
                            if (isAddView) {

                                MyEvent event = new MyEvent(true);
                                EventBus.getDefault().post(event);

                                Intent intent2 = new Intent(BabyAtNurseryPulishActivityNoChangeNew.this, BabyAtNurseryActivity.class);
                                intent2.putExtra("isAddView", true);
                                intent2.putExtra("isShare", mAdapter.isShare());
                                intent2.putExtra("update", true);
                                intent2.putExtra("item", item);
                                intent2.putExtra("did", did);
                                startActivity(intent2);
                                setResult(RESULT_OK, intent2);

                            } else {
                                Intent intent = new Intent(BabyAtNurseryPulishActivityNoChangeNew.this, BabyAtNurseryActivity.class);
                                intent.putExtra("update", true);
                                Debug.e("执行item", item + "");
                                intent.putExtra("item", item);
                                intent.putExtra("did", did);
                                startActivity(intent);
                                setResult(RESULT_OK, intent);

                            }
                        }
                        // The list caller gets a plain RESULT_OK with no data, which replaces any
                        // result set above.
                        if (BabyAtNurseryListActivity_Request)
                            setResult(RESULT_OK);

                        finish();
                        break;
                    case 269484033:
                        String posStrn = (String) msg.obj;
                        Log.e("EEE", posStrn + "");
                        // Shows obj as the toast, or "发布失败" when obj is blank, and stays on the
                        // screen.
                        ToastUtils.show(BabyAtNurseryPulishActivityNoChangeNew.this.mContext, StringUtils.isBlank(posStrn) ? "发布失败" : posStrn);
                        break;
                    case 269553920:
                        // The flag is cleared before publishDraft, so this reply triggers the
                        // publish only once. The same handler is passed along again.
                        if (isDraft2Publish) {
                            isDraft2Publish = false;
                            ApiClient.publishDraft(mAppContext, "" + did, handler);
                        } else {
                            ToastUtils.show(mContext, msg.obj + "");
                            finish();
                        }
                        break;
                    case 269553921:
                        // Only shows the message; the screen stays open.
                        ToastUtils.show(mContext, msg.obj + "");
                        break;

                    default:
                        break;

                }
                super.dispatchMessage(msg);
            }
        };
    }


    public void encodeCallBack() {
        // Needs the nursery passed in with its position. It adds the receiver count to finished,
        // so 4 finished plus 3 selected ids gives 7, then sets RESULT_OK with the nursery,
        // position, share, update, item and did.
        if (position >= 0 && nursery != null) {
            Intent intent = new Intent(mContext, BabyAtNurseryActivity.class);
            nursery.setFinished(nursery.getFinished() + mSelectedClassIdList.size());
            if (isAddView) {
                intent.putExtra("isAddView", true);
            }
            intent.putExtra("nursery", nursery);
            intent.putExtra("position", position);
            intent.putExtra("me", "true");

            intent.putExtra("isShare", mAdapter.isShare());
            intent.putExtra("update", true);
            intent.putExtra("item", item);
            intent.putExtra("did", did);

            setResult(RESULT_OK, intent);
        }

    }

    /**
     * Marks the save path for handlerAndProject. A blank title stops here. With no project id it
     * only requests project creation, and the work continues in the reply. Otherwise it checks
     * content and audio titles, forces sharing when a class has no receiver entries, and shows the
     * progress dialog. Unlike post, it leaves item unchanged.
     */
    public void save() {
        clickSave = true;
        mTitle = String.valueOf("" + mTitleView.getText());
        // Read from the adapter, since the class may have changed there.
        mClassz = mAdapter.getClassz();
        if (StringUtils.isBlank(mTitle)) {
            ToastUtils.show(mContext, "标题不能为空");
            return;
        }

        if (mProjectId == 0) {
            toSelectr = false;
            ApiClient.AddProjectAtNursery(mAppContext, mTitle, mClassz, tagId, handlerAndProject);
        } else {
            if (mAdapter.isEmpty()) {
                ToastUtils.show(mContext, "内容不能为空");
                return;
            }
            if (mAdapter.isAudioTitleEmpty()) {
                ToastUtils.show(mContext, "音频标题不能为空");
                return;
            }
            if ((mStrList == null || mStrList.size() == 0) && mClassz != null) {
                mAdapter.setShare(true);
            }
            if (progressDialogCustem == null)
                progressDialogCustem = new ProgressDialogCustem();
            progressDialogCustem.showProgress(BabyAtNurseryPulishActivityNoChangeNew.this, "", "数据提交中，请耐心等待", -1);
        }
    }

    public void post() {
        clickSave = false;
        mTitle = String.valueOf("" + mTitleView.getText());
        mClassz = mAdapter.getClassz();
        if (StringUtils.isBlank(mTitle)) {
            ToastUtils.show(mContext, "标题不能为空");
            return;
        }
        if (mProjectId == 0) {
            // Records whether a class exists before the project request.
            if (mClassz == null) {
                toSelectr = false;
            } else {
                toSelectr = true;
            }
            ApiClient.AddProjectAtNursery(mAppContext, mTitle, mClassz, tagId, handlerAndProject);
        } else {
            if (mAdapter.isEmpty()) {
                ToastUtils.show(mContext, "内容不能为空");
                return;
            }
            if (mAdapter.isAudioTitleEmpty()) {
                ToastUtils.show(mContext, "音频标题不能为空");
                return;
            }
            if (progressDialogCustem == null) progressDialogCustem = new ProgressDialogCustem();
            progressDialogCustem.showProgress(BabyAtNurseryPulishActivityNoChangeNew.this, "", "数据提交中，请耐心等待", -1);
            // Sharing is forced before item is computed, so a class with no receiver entries comes
            // out as item 2.
            if ((mStrList == null || mStrList.size() == 0) && mClassz != null) {
                mAdapter.setShare(true);
            }
            if ((!mAdapter.isShare() && (mClassz == null || mSelectedClassIdList.size() <= 0))) {
                item = 0;
            } else if (mAdapter.isShare()) {
                item = 2;
            } else {
                item = 1;
            }
            if ((mStrList == null || mStrList.size() == 0) && mClassz != null) {
                item = 2;
            }
        }
    }

    public void back() {
        finish();
    }

    /**
     * Copies extras into fields before the adapter is built. "mBabyEvaluationid" and
     * "mEvaluationRecordid" are string extras that must parse as integers, while "id" is read as
     * an int.
     */
    private void decodeIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("mRecord")) {
            mRecord = intent.getStringExtra("mRecord");
        }
        if (intent.hasExtra("mBabyEvaluationid")) {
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
        // The tag bean carries the new id, the current id and the relation id. initDSLV hands this
        // same object to the adapter.
        mDigitalTagBean.setNewId(DigitalTraceTagId);
        mDigitalTagBean.setId(CurrentDigitalTraceTagId);
        mDigitalTagBean.setRelationId(RelationId);

        customTableSaveBean.setBabyEvaluationid(mBabyEvaluationid);
        customTableSaveBean.setEvaluationRecordid(mEvaluationRecordid);
        customTableSaveBean.setRecord(mRecord);


        // These booleans default to false when their extras are absent.
        flag = intent.getBooleanExtra("flag", false);
        BabyAtNurseryListActivity_Request = intent.getBooleanExtra("BabyAtNurseryListActivity_Request", false);
        isAddView = intent.getBooleanExtra("isAddView", false);
        if (intent.hasExtra("class")) {
            mClassz = (Classz) intent.getSerializableExtra("class");
            mClassView.setText(mClassz.getClassName());
            // With a class fixed by the caller, the class selector row is hidden.
            ll_selected.setVisibility(View.GONE);
        }
        if (intent.hasExtra("title")) {
            mTitle = intent.getStringExtra("title");
            mTitleView.setText(mTitle);
        }
        if (intent.hasExtra("id")) {
            mProjectId = intent.getIntExtra("id", 0);
        }
        // Both extras are required; position falls back to -1 only if it is absent.
        if (intent.hasExtra("nursery") && intent.hasExtra("position")) {
            nursery = (GrowthNursery) intent.getSerializableExtra("nursery");
            position = intent.getIntExtra("position", -1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECTECONTACT && resultCode == RESULT_OK) {
            // The returned list replaces the previous selection completely.
            mSelectedClassIdList = data.getIntegerArrayListExtra("classId");
            mStrList = data.getStringArrayListExtra("strList");
            if (mSelectedClassIdList != null)
                mReceiverView.setText("已选择" + mSelectedClassIdList.size() + "人");
            mAdapter.setTextTv_receiver("已选择" + mSelectedClassIdList.size() + "人");
            if (mSelectedClassIdList.size() > 0) {
                mAdapter.setShareToStudent(true);
            }
        } else if (requestCode == SELECTECUSTOMTABLE && resultCode == RESULT_OK) {
            mRecord = data.getStringExtra("record");
            mEvaluationRecordid = data.getIntExtra("evaluationRecordid", 0);
            mBabyEvaluationid = data.getIntExtra("babyEvaluationid", 0);
            mBabyEvaluaTitle = data.getStringExtra("babyEvaluaTitle");
            customTableSaveBean.setBabyEvaluationid(mBabyEvaluationid);
            customTableSaveBean.setEvaluationRecordid(mEvaluationRecordid);
            customTableSaveBean.setRecord(mRecord);
            Debug.e("获取选择表格信息mBabyEvaluaTitle   mEvaluationRecordid   +mBabyEvaluationid    mRecord", mBabyEvaluaTitle + "   " + mEvaluationRecordid + "  " + mBabyEvaluationid + "    " + mRecord);

            SelectorCustomTableBean selectorCustomTableBean = new SelectorCustomTableBean();
            selectorCustomTableBean.setBabyEvaluationid(mBabyEvaluationid);
            selectorCustomTableBean.setEvaluationRecordid(mEvaluationRecordid);
            selectorCustomTableBean.setBabyEvaluaTitle(mBabyEvaluaTitle);
            selectorCustomTableBean.setRecord(mRecord);
            mAdapter.setSelectorCustomTableBean(selectorCustomTableBean);   //设置当前成长记录表格
            mAdapter.setTextTv_custom_table(mBabyEvaluaTitle); //设置成长表
        } else {
            // All other results go to the adapter, including canceled results for the two codes
            // above.
            mAdapter.onDSLVResult(requestCode, resultCode, data);
        }
    }

    //处理进度条关闭事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOffProgressDialog(ClickEventBean clickEventBean) {
        // Only an event named "progressDialogOff" hides the dialog that save, post or
        // handlerAndProject showed.
        if (clickEventBean.getmClassName().equals("progressDialogOff")) {
            progressDialogCustem.hideProgress();
        }
    }

}
