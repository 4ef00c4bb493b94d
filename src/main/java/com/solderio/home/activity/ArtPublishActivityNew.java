/*
 * Lets the user compose a new record or edit an existing one, built from a BabyTreasure or
 * ActiveArtViewBean extra, with a title, text, images, audio or video, a dynamic tag and a custom
 * table. onCreate reads the intent extras to set the edit mode and edit type. It then calls init
 * to build helper adapters and request the tag list, initDSLV to set up the DSLVAdapter that
 * renders the list and performs the upload through publish2Art, and, when editing, initViewData to
 * fill the adapter. Server replies arrive through AppHandler instances that update fields and
 * adapter state, and results from child screens arrive in onActivityResult. post checks the title
 * and may show a confirm dialog whose yes callback calls publish, which chooses postToAdd or
 * postToEdit. An EventBus event hides the progress dialog, and the adapter's publish callback
 * posts a MyEvent and finishes the screen.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AudioPublishAdapter;
import com.solderio.home.adapter.DSLVAdapter;
import com.solderio.home.adapter.ImageAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ActiveArtViewBean;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.AudioPublishEntity;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.RefuseRecordEntity;
import com.solderio.home.bean.SelectorCustomTableBean;
import com.solderio.home.bean.TextAndImage;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.customtable.CustomListBean;
import com.solderio.home.customtable.CustomTableActivity;
import com.solderio.home.fragment.BabyTreasuerPublishDialogFragment;
import com.solderio.home.shiguangguiji.BiaoQianListAdapterRv;
import com.solderio.home.shiguangguiji.ShiGuangTableTipsUtils;
import com.solderio.home.shiguangguiji.bean.BiaoQianBean;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.HtmlUtil;
import com.solderio.home.tools.MyRegex;
import com.solderio.home.tools.SDCardHelper;
import com.solderio.home.tools.SaveMediaFile;
import com.solderio.home.view.ActivitysAlertDialog;
import com.solderio.home.view.ListSelectorPopuoWindosView;
import com.solderio.home.view.ProgressDialogCustem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mobeta.android.dslv.DragSortListView;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArtPublishActivityNew extends BaseActivity {
    private static final String CLASSNAME = "ActivitysPublishActivity";
    /**
     * These request codes are matched in onActivityResult. Every result is also passed first to
     * audioAdapter and last to mAdapter, whatever its code.
     */
    private static final int TAKEPHOTO = 1010;
    private static final int CHOOSEPICTURES = 1011;
    private static final int VIDEOMP4 = 10111001;
    private static final int ADDRECEIVER = 1001;
    private static final int SELECTECONTACT = 1001;
    private static final int SELECTECUSTOMTABLE = 1003;
    private Context mContext;
    private DSLVAdapter mAdapter;
    private List<TextAndImage> listDraft = new ArrayList<TextAndImage>();
    private Classz mClassz;
    /**
     * Empty means the record is not tied to an activity. onCreate also treats the text "null" as
     * empty, because appending "" to a missing extra produces that text.
     */
    private String mActivityId = "";
    private String mBaId = "";

    private Camera mCamera;
    private ImageAdapter mImageAdapter;
    private List<String> imgUriList = new ArrayList<String>();
    private List<AudioPublishEntity> audioList;
    private AudioPublishAdapter audioAdapter;


    private BabyTreasuerPublishDialogFragment fragment;
    private ProgressDialogCustem progressDialogCustem;


    private String mTitle;

    private String mContent;

    private List<RefuseRecordEntity> refuseRecordList;
    private String mActivityTitle = "";
    private String mTableName;

    private ArrayList<Integer> mUserIdList = new ArrayList<Integer>();
    private int mClassId = -1;
    /**
     * These fields are public so the generated injector can assign them. They are null before
     * ButterKnife.inject runs in onCreate.
     */
    public TextView mTitleViewT;
    public TextView mSendView;
    public TextView mReceiverView;
    public EditText mTitleView;
    public RelativeLayout rl_title;
    public RelativeLayout rl_useradd;
    public DragSortListView mListView;
    public TextView tv_custom_table_title;
    private boolean toSelectr;
    private String mFromClassName = "";
    private ArrayList<String> mStrIdList = new ArrayList<String>();
    private ActivityInfo activityInfo;
    /**
     * mCanChange comes from the intent; publish uses it to decide between the activity-choice flow
     * and a plain edit.
     */
    private boolean isCheckAll = true;
    private boolean isEdit = false;
    private boolean mCanChange = false;
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    /**
     * Holds the existing image URLs. initViewData appends every URL from imgUriList that is not
     * already present.
     */
    private List<String> oldImageList = new ArrayList<>();
    private List<AttachFile> oldFileList = new ArrayList<>();

    private List<String> delImageList = new ArrayList<String>();
    private List<File> editImageList = new ArrayList<File>();

    private ArrayList<String> oldImageListAdd = new ArrayList<String>();
    private List<AudioEntity> oldAudioAndVideo = new ArrayList<>();
    /**
     * Chooses where edit data comes from: "1" reads mArtBean; "0" and "2" read mBabyTreasure, with
     * "2" used when the screen is opened from BabyTreasureActivityDetailActivity. The value only
     * matters when isEdit is true.
     */
    private String mEditType = "1";
    private ArrayList<String> selectorAidList = new ArrayList<String>();
    private ActiveArtViewBean.DataBean mArtBean = new ActiveArtViewBean.DataBean();
    private AppHandler handlerTags;
    private List<AudioEntity> mAudioList = new ArrayList<AudioEntity>();
    private String mEditContent = "";
    private String mEditTitle = "";

    private BabyTreasure mBabyTreasure;
    private AppHandler handlerActivityInfo;
    private ArrayList<Integer> mSelectedClassIdList = new ArrayList<Integer>();
    private ArrayList<String> mStrList = new ArrayList<String>();
    private AppHandler mHandler3;
    //自定义表格列表
    private CustomListBean customListBean;
    /**
     * Filled from the custom-table list reply in mHandler3.
     */
    private List<CustomListBean.DataBean> customListBeanData;

    private String mRecord = "";
    private String mBabyEvaluaTitle = "";
    /**
     * A value of 0 for these two ids means no table is chosen; mHandler3 skips the title lookup
     * when mBabyEvaluationid is 0.
     */
    private int mBabyEvaluationid = 0;
    private int mEvaluationRecordid = 0;
    //自定义表格对象封装
    private CustomTableSaveBean customTableSaveBean = new CustomTableSaveBean();
    //选择的动态标签
    private List<BiaoQianBean.TagsBean> tagsBiaoQian = new ArrayList<>();
    /**
     * DigitalTraceTagId is the tag preselected when the tag list arrives. It comes from the intent
     * for new records and from the record's own tag when editing.
     */
    private String DigitalTraceTagId = "";
    private String CurrentDigitalTraceTagId = "";
    private String RelationId = "";
    /**
     * Its newId holds the tag currently chosen; tag picks in the popup overwrite newId and name on
     * this shared instance.
     */
    private DigitalTagBean mDigitalTagBean = new DigitalTagBean();
    private AppHandler mHandler;

    /**
     * The context is cast to Activity, so callers must pass one. The result comes back to the
     * caller's onActivityResult under the given request code.
     */
    public static void start(Context context, String id, String titile, int request) {
        Intent intent = new Intent(context, ArtPublishActivityNew.class);
        intent.putExtra("Aid", id);
        intent.putExtra("AidTitle", titile);
        ((Activity) context).startActivityForResult(intent, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.art_publish_new);
        mContext = this;
        ButterKnife.inject(this);
        // Registration lets clickOffProgressDialog receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The handlers must exist before init and GetComActivityInfo run, because both pass
        // handlers as reply targets.
        initHandler();
        mTitleViewT.setText(AppConfig.MENU_BABYTREASURE);
        //自定义表格对象封装
        customTableSaveBean.setBabyEvaluationid(mBabyEvaluationid);
        customTableSaveBean.setEvaluationRecordid(mEvaluationRecordid);
        customTableSaveBean.setRecord(mRecord);
        Intent intent = getIntent();
        if (intent.hasExtra("Aid")) {
            // A missing value becomes the text "null" through the + "" append; the check below
            // excludes that text.
            mActivityId = intent.getStringExtra("Aid") + "";
        } else {
            mActivityId = "";
        }
        if (intent.hasExtra("DigitalTraceTagId")) {
            DigitalTraceTagId = intent.getStringExtra("DigitalTraceTagId") + "";
        } else {
            DigitalTraceTagId = "";
        }
        mDigitalTagBean.setNewId(DigitalTraceTagId);

        if (intent.hasExtra("mCanChange")) {
            mCanChange = intent.getBooleanExtra("mCanChange", false);
        } else {
            mCanChange = false;
        }
        if (intent.hasExtra("fromClassName")) {
            mFromClassName = intent.getStringExtra("fromClassName");
        } else {
            mFromClassName = "";
        }
        // Activity info is requested only for a real id; the reply lands in handlerActivityInfo.
        if (!mActivityId.equals("") && !mActivityId.equals("null")) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("id", mActivityId);
            ApiClient.GetComActivityInfo(mContext, handlerActivityInfo, hashMap, "");
        }


        if (getIntent().hasExtra("AidTitle")) {
            // A missing, null or empty title falls back to the default label.
            mActivityTitle = getIntent().getStringExtra("AidTitle") == null ? "" : getIntent().getStringExtra("AidTitle");
            if (mActivityTitle.equals("")) {
                mActivityTitle = "共同记录";
            }
        } else {
            mActivityTitle = "共同记录";
        }
        mTitleViewT.setText(mActivityTitle);
        // There are three modes: an mBean extra edits a BabyTreasure, an mArtBean extra edits an
        // article bean, and otherwise a new record is created. In the mBean case mActivityId is
        // replaced by the treasure's own activity id.
        if (getIntent().hasExtra("mBean")) {
            mBabyTreasure = (BabyTreasure) getIntent().getSerializableExtra("mBean");
            mActivityId = mBabyTreasure.getActivityId();
            refuseRecordList = mBabyTreasure.getRefuseRecordList();
            mBaId = String.valueOf(mBabyTreasure.getId());
            if (mBabyTreasure.getImageList() != null) {
                oldImageList = mBabyTreasure.getImageList();
            }
            isEdit = true;
            if (mFromClassName.equals("BabyTreasureActivityDetailActivity")) {
                mEditType = "2";
            } else {
                mEditType = "0";
            }
            // Table state and the digital tag are taken from the treasure. newId is reset to the
            // tag's current id, so an unchanged selection keeps the same id.
            customTableSaveBean = mBabyTreasure.getCustomTableSaveBean();
            mRecord = customTableSaveBean.getRecord();
            mBabyEvaluationid = customTableSaveBean.getBabyEvaluationid();
            mEvaluationRecordid = customTableSaveBean.getEvaluationRecordid();
            //编辑状态动态标签
            mDigitalTagBean = mBabyTreasure.getDigitalTag();
            DigitalTraceTagId = mDigitalTagBean.getId();
            mDigitalTagBean.setNewId(DigitalTraceTagId);

        } else if (getIntent().hasExtra("mArtBean")) {
            mArtBean = (ActiveArtViewBean.DataBean) getIntent().getSerializableExtra("mArtBean");
            mBaId = String.valueOf(mArtBean.getModel().getId());
            if (mArtBean.getModel().getFileList() != null) {
                oldFileList = mArtBean.getModel().getFileList();
            }
            isEdit = true;
            mEditType = "1";


            // This local variable hides the field. It builds a bean from the first level entry's
            // evaluation id, or 0 when the level list is null or empty, stores it on mArtBean, and
            // then the field takes that same object.
            CustomTableSaveBean customTableSaveBean = new CustomTableSaveBean();
            if (mArtBean.getLevel() != null && mArtBean.getLevel().size() > 0) {
                customTableSaveBean.setBabyEvaluationid(mArtBean.getLevel().get(0).getBabyEvaluationid());
            } else {
                customTableSaveBean.setBabyEvaluationid(0);
            }
            customTableSaveBean.setRecord(mArtBean.getRecord());
            customTableSaveBean.setEvaluationRecordid(mArtBean.getEvaluationRecordid());
            mArtBean.setCustomTableSaveBean(customTableSaveBean);

            this.customTableSaveBean = mArtBean.getCustomTableSaveBean();
            mRecord = customTableSaveBean.getRecord();
            mBabyEvaluationid = customTableSaveBean.getBabyEvaluationid();
            mEvaluationRecordid = customTableSaveBean.getEvaluationRecordid();

        } else {
            isEdit = false;
        }

        // The order matters. init creates mImageAdapter and audioList, initDSLV creates mAdapter,
        // and initViewData uses all three.
        init();

        if (isEdit) {

            initDSLV();

            initViewData();
            //检查自定义表格
            initCustomTableList();
        } else {
            initDSLV();
        }

    }

    private void initCustomTableList() {
        // The access token is appended to the query string; the reply is handled by mHandler3.
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, URLs.GETBABYEVALUATIONS + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext), mHandler3, null, null, null);

    }

    /**
     * 跳转选择自定义表格
     */
    public void selectedCustomTable(){
        // The current record and ids are passed along so the table screen opens on the present
        // selection. Its result returns under SELECTECUSTOMTABLE.
        Intent intent = new Intent(ArtPublishActivityNew.this, CustomTableActivity.class);
        Bundle intentData = new Bundle();
        intentData.putString("record", mRecord);
        intentData.putInt("evaluationRecordid", mEvaluationRecordid);
        intentData.putInt("babyEvaluationid", mBabyEvaluationid);
        intent.putExtras(intentData);
        startActivityForResult(intent, SELECTECUSTOMTABLE);
    }

    private void initDSLV() {
        mAdapter = new DSLVAdapter(mContext, "ArtPublishActivityNew");


        // The adapter is seeded with the current table selection; mBabyEvaluaTitle is still empty
        // at this point unless a reply has already set it.
        SelectorCustomTableBean selectorCustomTableBean = new SelectorCustomTableBean();
        selectorCustomTableBean.setBabyEvaluationid(mBabyEvaluationid);
        selectorCustomTableBean.setEvaluationRecordid(mEvaluationRecordid);
        selectorCustomTableBean.setBabyEvaluaTitle(mBabyEvaluaTitle);
        selectorCustomTableBean.setRecord(mRecord);
        mAdapter.setSelectorCustomTableBean(selectorCustomTableBean);
        mAdapter.setTextTv_custom_table(mBabyEvaluaTitle);

        mAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
        // The class row is hidden for records tied to an activity; otherwise it is shown only to
        // role ids 5 to 10. The block further down repeats this and has the final say.
        if (mActivityId != null && !mActivityId.equals("")) {
            mAdapter.setClassView(View.GONE);

            mAdapter.setCustomsView(View.VISIBLE);
        } else {
            if (mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7 || mUser.getRoleId() == 8 || mUser.getRoleId() == 9 || mUser.getRoleId() == 10) {
                mAdapter.setClassView(View.VISIBLE);
            } else {
                mAdapter.setClassView(View.GONE);
            }
            mAdapter.setCustomsView(View.VISIBLE);
        }
        if (isEdit) {
            mAdapter.setClassView(View.GONE);
        }
        // The tag popup lists tagsBiaoQian as loaded by handlerTags; until that reply arrives the
        // list is the empty initial one.
        mAdapter.setSelectorBiaoQianClickListener(new DSLVAdapter.SelectorBiaoQianClickListener() {
            @Override
            public void selectorBiaoQianClick(DigitalTagBean digitalTagBean) {
                ListSelectorPopuoWindosView listSelectorPopuoWindosView = new ListSelectorPopuoWindosView(mContext, ArtPublishActivityNew.this);
                ListSelectorPopuoWindosView builder = listSelectorPopuoWindosView.builder();
                builder.setTagsBiaoQianData(tagsBiaoQian);
                BiaoQianListAdapterRv biaoQianListAdapterRv = builder.getBiaoQianListAdapterRv();
                biaoQianListAdapterRv.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // The picked tag's id and name are written into the shared
                        // mDigitalTagBean, which is then pushed back to the adapter together with
                        // the tip text and label.
                        mDigitalTagBean.setNewId(biaoQianListAdapterRv.getItem(position).getId());
                        mDigitalTagBean.setName(biaoQianListAdapterRv.getItem(position).getName());
                        String name = biaoQianListAdapterRv.getItem(position).getName();


                        // The tip combines mTableName from the tags reply with the picked tag.
                        mAdapter.setTextTv_biaoqian_biaoge_tip(new ShiGuangTableTipsUtils().builder().getTextViewTableContentTip(mTableName, biaoQianListAdapterRv.getItem(position)));


                        mAdapter.setSelectorBiaoQianBean(mDigitalTagBean);

                        mAdapter.setTextTv_biaoqian(name);
                        if (builder.getPopupWindow().isShowing()) {
                            builder.getPopupWindow().dismiss();
                        }

                    }
                });
                listSelectorPopuoWindosView.ShowPopupWindow(rl_title);

            }
        });

        // The adapter's current selection is copied into the fields before CustomTableActivity
        // opens, so that screen receives it as its starting state.
        mAdapter.setSelectorCustomTableClickListener(new DSLVAdapter.SelectorCustomTableClickListener() {
            @Override
            public void selectorCustomTableClick(SelectorCustomTableBean selectorCustomTableBean) {
                mRecord = selectorCustomTableBean.getRecord();
                mBabyEvaluationid = selectorCustomTableBean.getBabyEvaluationid();
                mEvaluationRecordid = selectorCustomTableBean.getEvaluationRecordid();
                mBabyEvaluaTitle = selectorCustomTableBean.getBabyEvaluaTitle();
                selectedCustomTable();
            }
        });


        // A class must be chosen first; addReceiver repeats the null check before opening the
        // receiver chooser.
        mAdapter.setSelectorPeopleClickListener(new DSLVAdapter.SelectorPeopleClickListener() {
            @Override
            public void selectorPeopleClick(Classz classz) {
                mClassz = classz;
                if (mClassz == null) {
                    ToastUitl.showShort("请先选择班级");
                    return;
                }
                mClassId = mClassz.getClassId();
                addReceiver();
            }
        });


        // Called by the adapter after a publish. It posts a MyEvent with artChangeNew set so other
        // subscribers can refresh, then closes this screen.
        mAdapter.setOnDSLVListener(new DSLVAdapter.OnDSLVListener() {
            @Override
            public void setOnPublish() {

                Debug.e("setOnPublish", "更新完成");
                MyEvent myEvent = new MyEvent();
                myEvent.setArtChangeNew(true);
                EventBus.getDefault().post(myEvent);
                finish();
            }
        });

        mAdapter.setListView(mListView);
        mAdapter.setShowShare(true);
        mAdapter.addDefaultFooterView2();

        // This recomputes the visibility rules from the top of the method after the listeners are
        // set; the edit block below overrides it.
        if ((mActivityId != null) && (!mActivityId.equals(""))) {
            mAdapter.setClassView(View.GONE);
            mAdapter.setCustomsView(View.VISIBLE);
        } else {
            if (mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7 || mUser.getRoleId() == 8 || mUser.getRoleId() == 9 || mUser.getRoleId() == 10) {
                mAdapter.setClassView(View.VISIBLE);
            } else {
                mAdapter.setClassView(View.GONE);
            }
            mAdapter.setCustomsView(View.VISIBLE);
        }
        if (isEdit) {
            // When editing a treasure not tied to an activity, roles 5 to 10 see the class row
            // pre-filled but not clickable, share is hidden, and the receivers are shown
            // read-only.
            if (mActivityId.equals("") && mBabyTreasure != null) {
                if (mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7 || mUser.getRoleId() == 8 || mUser.getRoleId() == 9 || mUser.getRoleId() == 10) {
                    mAdapter.setClassView(View.VISIBLE);
                    mAdapter.setShowShare(false);
                    String classNames = mBabyTreasure.getClassNames();
                    String receiverList = mBabyTreasure.getReceiverList();
                    // Appending "" turns a null classNames into the text "null", so null shows as
                    // empty.
                    if ((classNames + "").equals("null")) {
                        mAdapter.setTextClass("");
                    } else {
                        mAdapter.setTextClass(classNames);
                    }
                    // A receiver list equal to the user's own true name is shown as empty.
                    if (receiverList.equals(mUser.getTrueName() + "")) {
                        mReceiverView.setText("");
                        mAdapter.setTextTv_receiver("");
                    } else {
                        mReceiverView.setText("" + receiverList);
                        mAdapter.setTextTv_receiver(receiverList);
                    }
                    mAdapter.setTextClassClick(false);
                    mAdapter.setTextTv_receiverClick(false);
                } else {
                    mAdapter.setClassView(View.GONE);
                }
            } else {
                mAdapter.setClassView(View.GONE);
                mAdapter.setCustomsView(View.VISIBLE);
            }

        }
        mListView.setAdapter(mAdapter);
    }

    private void initHandler() {
        handlerTags = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Only this message code is parsed; msg.obj is converted to text and read as
                    // JSON.
                    case 269484032:
                        String result = msg.obj + "";
                        // getData may return null; in that case nothing is changed.
                        BiaoQianBean.DataBean dataBean = JsonUtil.json2Bean(result, BiaoQianBean.class).getData();
                        if (dataBean != null) {
                            //获取标签列表
                            tagsBiaoQian = dataBean.getTags();
                            mTableName = dataBean.getTableName();
                            // The tag row is shown only when the reply reports a digital trace
                            // set. The tip text wraps the table name between two string resources.
                            if (dataBean.isDigitalTraceSet()) {
                                mAdapter.setBiaoQainView(View.VISIBLE);
                                mAdapter.setTextTv_biaoqian_tip(AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip1) + dataBean.getTableName() + AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip2));

                                // Preselects the tag whose id equals DigitalTraceTagId. The loop
                                // does not stop at a match, so the last matching tag wins.
                                for (int j = 0; j < tagsBiaoQian.size(); j++) {
                                    if (DigitalTraceTagId.equals(tagsBiaoQian.get(j).getId())) {
                                        mDigitalTagBean.setName(tagsBiaoQian.get(j).getName() + "");
                                        mDigitalTagBean.setNewId(tagsBiaoQian.get(j).getId());
                                        mAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
                                        mAdapter.setTextTv_biaoqian(tagsBiaoQian.get(j).getName() + "");
                                        mAdapter.setTextTv_biaoqian_biaoge_tip(new ShiGuangTableTipsUtils().builder().getTextViewTableContentTip(mTableName, tagsBiaoQian.get(j)));
                                    }
                                }
                            } else {
                                mAdapter.setBiaoQainView(View.GONE);
                            }
                        }
                        break;
                }
                // super.dispatchMessage runs after the switch, so the base AppHandler still sees
                // every message code.
                super.dispatchMessage(msg);
            }

        };
        mHandler3 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:

                        Debug.e("mHandler3", msg.obj + "");
                        String result = msg.obj + "";
                        customListBean = JsonUtil.json2Bean(result, CustomListBean.class);
                        customListBeanData = customListBean.getData();
                        // The id is read again from customTableSaveBean, which in edit mode holds
                        // the record's stored table.
                        mBabyEvaluationid = customTableSaveBean.getBabyEvaluationid();
                        if (customListBeanData.size() > 0) {
                            // The matching entry is marked selected and its name becomes the table
                            // title shown by the adapter.
                            if (mBabyEvaluationid != 0) {
                                for (int i = 0; i < customListBeanData.size(); i++) {
                                    CustomListBean.DataBean dataBean = customListBeanData.get(i);
                                    int id = dataBean.getBabyEvaluationid();
                                    if (mBabyEvaluationid == id) {
                                        dataBean.setSelecter(true);
                                        mBabyEvaluaTitle = dataBean.getName();
                                        if (mAdapter != null) {
                                            mAdapter.setTextTv_custom_table(mBabyEvaluaTitle);
                                        }
                                    }
                                }
                            }
                        }

                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };


        handlerActivityInfo = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {

                    case 269484032:
                        // Here msg.obj is already an ActivityInfo object, not JSON text. The other
                        // code carries an error text that is shown in a toast.
                        activityInfo = (ActivityInfo) msg.obj;

                        Debug.e("activityInfo.getActivetyName()", activityInfo.getActivetyName() + "");
                        mActivityTitle = activityInfo.getActivetyName() + "";
                        break;
                    case 269484033:
                        String string = msg.obj + "";
                        ToastUitl.showShort(string + "活动信息获取失败");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        mHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Going through the handler means initSelectPop runs on a later pass of the
                    // message loop rather than inside publish.
                    case 17895696:
                        initSelectPop();
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }


    private void initViewData() {
        String mContent = "";


        // Type "1" reads from mArtBean. Types "0" and "2" read the same data from mBabyTreasure,
        // adding its image list ahead of the images found in its HTML.
        if (mEditType.equals("1")) {
            //新闻
            List<String> stringList = new MyRegex().getImgStr(mArtBean.getModel().getContent());
            //imgUriList数据进行编辑放入
            if (stringList != null && stringList.size() > 0) {
                // Image URLs are pulled out of the HTML content by MyRegex and appended to
                // imgUriList.
                imgUriList.addAll(stringList);
            }
            mAudioList = mArtBean.getAudioUrlPaths();
            oldAudioAndVideo = mArtBean.getAudioUrlPaths();
            mEditTitle = mArtBean.getModel().getTitle() + "";
            // The HTML is reduced to plain text; for example, "a&nbsp;b" becomes "ab".
            mEditContent = HtmlUtil.getTextFromHtml(mArtBean.getModel().getContent() + "");
            // Removes &nbsp; entities that survive the HTML-to-text conversion.
            if (mEditContent.contains("&nbsp;")) {
                mEditContent = mEditContent.replaceAll("&nbsp;", "");
            }

            mContent = mArtBean.getModel().getContent() + "";
        } else if (mEditType.equals("0")) {
            //宝物
            List<String> url = mBabyTreasure.getImageList();
            //imgUriList数据进行编辑放入
            if (url != null && url.size() > 0) {
                imgUriList.addAll(url);
            }
            List<String> stringList = new MyRegex().getImgStr(mBabyTreasure.getContent());
            if (stringList != null && stringList.size() > 0) {
                imgUriList.addAll(stringList);
            }

            mAudioList = mBabyTreasure.getAudioList();
            oldAudioAndVideo = mBabyTreasure.getAudioList();
            mEditTitle = mBabyTreasure.getTitle() + "";
            mEditContent = HtmlUtil.getTextFromHtml(mBabyTreasure.getContent() + "");
            if (mEditContent.contains("&nbsp;")) {
                mEditContent = mEditContent.replaceAll("&nbsp;", "");
            }

            mContent = mBabyTreasure.getContent() + "";
        } else if (mEditType.equals("2")) {
            //宝物
            List<String> url = mBabyTreasure.getImageList();
            //imgUriList数据进行编辑放入
            if (url != null && url.size() > 0) {
                imgUriList.addAll(url);
            }
            List<String> stringList = new MyRegex().getImgStr(mBabyTreasure.getContent());
            if (stringList != null && stringList.size() > 0) {
                imgUriList.addAll(stringList);
            }

            mAudioList = mBabyTreasure.getAudioList();
            oldAudioAndVideo = mBabyTreasure.getAudioList();
            mEditTitle = mBabyTreasure.getTitle() + "";
            mEditContent = HtmlUtil.getTextFromHtml(mBabyTreasure.getContent() + "");
            if (mEditContent.contains("&nbsp;")) {
                mEditContent = mEditContent.replaceAll("&nbsp;", "");
            }

            mContent = mBabyTreasure.getContent() + "";
        }


        // Merges into oldImageList while skipping duplicates; for example, imgUriList [x, y, x]
        // with oldImageList [x] gives [x, y].
        if (imgUriList != null && imgUriList.size() > 0) {
            for (int i = 0; i < imgUriList.size(); i++) {
                if (!oldImageList.contains(imgUriList.get(i))) {
                    oldImageList.add(imgUriList.get(i));
                }
            }
        }
        mImageAdapter.refresh(imgUriList);


        if (mAudioList != null && mAudioList.size() > 0) {
            for (int i = 0; i < mAudioList.size(); i++) {
                AudioEntity entity = mAudioList.get(i);
                AudioPublishEntity e = new AudioPublishEntity();
                // A fileType of 4 becomes entry type 5 with record set to false; any other
                // fileType becomes type 4. Type 5 entries later also receive a video URL.
                if (entity.getFileType() == 4) {
                    e.setType(5);
                    e.setRecord(false);
                } else {
                    e.setType(4);
                }
                e.setTitle(entity.getAudioName() + "");
                // The session id is characters 4 to 11 of the current time in milliseconds; for
                // example, "1234567890123" gives "56789012", which is 56789012. Eight digits
                // always fit in an int.
                String sessionId = String.valueOf(System.currentTimeMillis());
                int session = Integer.parseInt(sessionId.substring(4, 12));

                e.setSessionId(session);

                String file = "";
                // filePath is preferred, with audioPath used when filePath is null. The same path
                // is stored as the audio, video and image URL.
                if (entity.getFilePath() == null) {
                    file = entity.getAudioPath();
                } else {
                    file = entity.getFilePath();
                }

                e.setAudioUrl(file);
                e.setVideoUrl(file);
                e.setImageUrl(file);
                e.setFileId(entity.getFileId());

                e.setDuration(entity.getAudioLength());

                audioList.add(e);
            }
        }
        int mTitlePosition = mEditContent.indexOf("<br/>");
        if (mTitlePosition > 0) {
            String useContent = mEditContent.substring(0, mTitlePosition);

        } else {
            String useContent = mEditContent;

        }
        mTitleView.setText(mEditTitle);

        // The draft list is parsed from the original HTML; the audio and video entries are
        // appended after the text and image items.
        listDraft = TextAndImage.String2TextAndImages(mContent);


        if (audioList != null) {
            for (int i = 0; i < audioList.size(); i++) {
                TextAndImage textAndImage = new TextAndImage();
                textAndImage.setAudioUrl(audioList.get(i).getAudioUrl());
                textAndImage.setDuration(audioList.get(i).getDuration());
                textAndImage.setTitle(audioList.get(i).getTitle());
                textAndImage.setFileId(audioList.get(i).getFileId());
                if (audioList.get(i).getType() == 5) {
                    textAndImage.setType(5);
                    textAndImage.setVideoUrl(audioList.get(i).getVideoUrl());
                } else if (audioList.get(i).getType() == 4) {
                    textAndImage.setType(4);
                }

                listDraft.add(textAndImage);
            }
        }
        // The draft list is handed to the adapter once it has been built.
        mAdapter.setData(listDraft);
    }


    /**
     * The adapter is told about resume, pause and destroy; onDestroy also unregisters from
     * EventBus.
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

    @Override
    protected void onDestroy() {
        mAdapter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Also bound to the back view's click by the injector.
     */
    @SuppressWarnings("unused")
    public void back() {
        finish();
    }


    /**
     * Bound to the send view's click. A blank title only shows a toast. Otherwise, records tied to
     * an activity publish directly, and the other paths may first show a confirm dialog whose yes
     * callback calls publish.
     */
    @SuppressWarnings("unused")
    public void post() {
        mTitle = mTitleView.getText().toString();
        if (StringUtils.isBlank(mTitle)) {
            ToastUtils.show(mContext, "主题不能为空");
        } else {
            if (mActivityId.equals("")) {
                // Role 16 always gets a confirm prompt saying the content will be shown in the
                // class.
                if (mUser.getRoleId() == 16) {
                    fragment.setTitle("你发布的内容将在班级内展示");
                    fragment.show(getFragmentManager(), "");
                } else {
                    // With no receivers chosen, a new post by roles 5 to 10 asks for confirmation
                    // with a warning that students cannot see it. Edits and other roles publish
                    // directly.
                    if (mSelectedClassIdList == null || mSelectedClassIdList.size() < 1) {
                        if (isEdit) {
                            publish();
                        } else {
                            if (mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7 || mUser.getRoleId() == 8 || mUser.getRoleId() == 9 || mUser.getRoleId() == 10) {
                                fragment.setTitle("当前未选择人员，您发布的内容学生不可见");
                                fragment.show(getFragmentManager(), "");
                            } else {
                                publish();
                            }
                        }
                    } else {
                        // With receivers chosen, the prompt says the content will be shown in the
                        // class for role 9, in the grade for role 8, and across the whole school
                        // for everyone else.
                        if (mUser.getRoleId() == 9) {
                            fragment.setTitle("你发布的内容将在班级内展示");
                            fragment.show(getFragmentManager(), "");
                        } else if (mUser.getRoleId() == 8) {
                            fragment.setTitle("你发布的内容将在年级内展示");
                            fragment.show(getFragmentManager(), "");
                        } else {
                            fragment.setTitle("你发布的内容将在全园内展示");
                            fragment.show(getFragmentManager(), "");
                        }
                    }
                }
            } else {
                publish();
            }

        }
    }


    /**
     * 发布或编辑
     */
    private void publish() {

        // Routing: an edit with mCanChange goes to postToEdit(2) for types "1" and "2", while type
        // "0" goes through mHandler to initSelectPop. An edit without mCanChange calls
        // postToEdit(0), and a new record calls postToAdd.
        if (isEdit) {
            if (mCanChange) {  //1 edit 新闻，2 bab ,0 published baby treasure
                if (mEditType.equals("1")) {
                    postToEdit(2);
                } else if (mEditType.equals("2")) {
                    postToEdit(2);
                } else {
                    Message message = new Message();
                    message.what = 17895696;
                    mHandler.sendMessage(message);
                }
            } else {
                postToEdit(0);
            }
        } else {
            postToAdd();
        }
    }


    /**
     * 添加宝物
     */
    private void postToAdd() {

        // A progress dialog is shown while the adapter uploads; it is hidden when an EventBus
        // ClickEventBean named "progressDialogOff" arrives.
        Debug.e("postToAddmStrList", mStrList.toString());
        //提示框
        progressDialogCustem = new ProgressDialogCustem();
        progressDialogCustem.showCancelableProgress(mContext, "", "数据提交中，请耐心等待", -1);
        mAdapter.publish2Art(mAppContext, mStrList, mClassId + "", mTitle, mActivityId, editImageList, customTableSaveBean);

    }

    /**
     * 编辑宝物
     */
    private void postToEdit(int mStatus) {

        //提示框
        progressDialogCustem = new ProgressDialogCustem();
        // The progress dialog is cancelable; it is closed by clickOffProgressDialog.
        progressDialogCustem.showCancelableProgress(mContext, "", "数据提交中，请耐心等待", -1);
        Debug.e("postToEdit", "postToEdit执行开始");

        mContent = TextAndImage2HTML(mContent, oldImageListAdd);

        // Status 0 and status 1 make the same publish2Art call with an empty activity id string.
        if (mStatus == 0) {
            mAdapter.publish2Art(mAppContext, mTitle, mBaId, "", oldAudioAndVideo, editImageList, true, "",customTableSaveBean);
            Debug.e("postToEdit", "postToEdit执行开始type == 0");
        } else if (mStatus == 1) {
            Debug.e("postToEdit", "postToEdit执行开始type == 1");
            mAdapter.publish2Art(mAppContext, mTitle, mBaId, "", oldAudioAndVideo, editImageList, true, "",customTableSaveBean);
        } else if (mStatus == 2) {
            Debug.e("postToEdit", "postToEdit执行开始type == 2");
            // Joins the chosen activity ids with commas and drops the trailing comma; for example,
            // [7, 9] becomes "7,9," and then "7,9". audioAdapter receives the first id.
            if (selectorAidList != null && selectorAidList.size() > 0) {
                String a = "";
                for (int i = 0; i < selectorAidList.size(); i++) {
                    audioAdapter.setAid(selectorAidList.get(0) + "");
                    a += selectorAidList.get(i) + ",";
                }
                String aName = a.substring(0, a.length() - 1);
                Debug.e("postToEdit", "postToEdit执行开始type == 2selectorAidList.size() > 0");
                mAdapter.publish2Art(mAppContext, mTitle, mBaId, aName, oldAudioAndVideo, editImageList, true, "",customTableSaveBean);
            } else {
                Debug.e("postToEdit", "postToEdit执行开始type == 2selectorAidList.size() == 0");
                // With no activity ids chosen, the last argument names the screen that matches the
                // edit type, or stays empty for type "0".
                if (mEditType.equals("1")) {
                    Debug.e("postToEdit", "postToEdit执行开始type == 2selectorAidList.size() == 0mEditType.equals(\"1\")");
                    //编辑新闻
                    mAdapter.publish2Art(mAppContext, mTitle, mBaId, mActivityId, oldAudioAndVideo, editImageList, true, "ArtDetailActivity",customTableSaveBean);
                } else if (mEditType.equals("2")) {
                    Debug.e("postToEdit", "postToEdit执行开始type == 2selectorAidList.size() == 0mEditType.equals(\"2\")");
                    mAdapter.publish2Art(mAppContext, mTitle, mBaId, "", oldAudioAndVideo, editImageList, true, "BabyTreasureActivityDetailActivity",customTableSaveBean);
                } else {
                    Debug.e("postToEdit", "postToEdit执行开始type == 2selectorAidList.size() == 0mEditType.equals(\"3\")");
                    mAdapter.publish2Art(mAppContext, mTitle, mBaId, "", oldAudioAndVideo, editImageList, true, "",customTableSaveBean);
                }
            }
        }
    }

    /**
     * 初始化选择框
     */
    private void initSelectPop() {
        // Collects refuse records with status 1 and isJoin 0, keeping one entry per aid. When
        // there are none, postToEdit(1) runs directly. Otherwise a dialog lets the user rejoin:
        // the join button sends the chosen aids through postToEdit(2), and the decline button
        // calls postToEdit(1).
        List<ActivityInfo> activityList = new ArrayList<ActivityInfo>();
        List<String> aidList = new ArrayList<String>();
        if (refuseRecordList != null && refuseRecordList.size() > 0) {
            for (int i = 0; i < refuseRecordList.size(); i++) {
                RefuseRecordEntity refuseRecordEntity = refuseRecordList.get(i);
                if (refuseRecordEntity.getRefuseActivityStatus() == 1 && refuseRecordEntity.getIsJoin() == 0) {
                    if (!aidList.contains(refuseRecordEntity.getRefuseAid())) {
                        aidList.add(refuseRecordEntity.getRefuseAid());
                        ActivityInfo activityInfo = new ActivityInfo();
                        activityInfo.setAid(refuseRecordEntity.getRefuseAid());
                        activityInfo.setActivetyName(refuseRecordEntity.getRefuseActivityName() + "");
                        activityList.add(activityInfo);
                    }
                }
            }
        }
        Debug.e("activityList.size()", activityList.size() + "");
        if (activityList.size() <= 0) {
            postToEdit(1);
        } else {
            final ActivitysAlertDialog builder = new ActivitysAlertDialog(mContext).builder();
            builder.setNegativeButton("参与", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectorAidList = builder.getSelectorAidList();
                    postToEdit(2);
                }
            }).setPositiveButton("不参与", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postToEdit(1);
                }
            }).
                    setActivityList(activityList).setAlertDialogType("builderRefuse").
                    setMessage("   ").setTitle("是否继续参加活动").
                    setPoint("注：该文章是否继续参选活动，请认真选择");
            builder.show();
        }
    }

    /**
     * 添加接收人
     */
    public void addReceiver() {
        // Requires a chosen class, and a class with no users only shows a toast. Otherwise the
        // chooser opens with the ids already selected, and its result returns under
        // SELECTECONTACT.
        if (mClassz == null) {
            ToastUitl.showShort("请先选择班级");
            return;
        }
        Intent intent = new Intent(mContext, BabyTreasureChooseReceiverActivityNew.class);
        intent.putExtra("classId", mClassz == null ? -1 : mClassz.getClassId());
        if (mClassz.getUserList() == null || mClassz.getUserList().size() == 0) {
            ToastUitl.showShort("此班级无学生");
        } else {
            intent.putExtra("classz", mClassz);
            intent.putIntegerArrayListExtra("userId", mSelectedClassIdList);
            startActivityForResult(intent, SELECTECONTACT);
        }
    }

    // EventBus: 关闭Progressdialog
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOffProgressDialog(ClickEventBean clickEventBean) {
        // Only events whose class name is "progressDialogOff" close the dialog, and only when one
        // has been created.
        if (clickEventBean.getmClassName().equals("progressDialogOff")) {
            if (progressDialogCustem != null) {

                progressDialogCustem.hideProgress();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // audioAdapter sees every result first, including cancelled ones.
        audioAdapter.onActivityResult(requestCode, resultCode, data);

        // Cancelled results skip the photo and picture handling; the switch below checks RESULT_OK
        // for itself.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == TAKEPHOTO) {
                if (SDCardHelper.isSDCardMounted()) {
                    // The photo is read from a fixed cache path, decoded into a new media file,
                    // and appended as a file URI.
                    String filepath = new File(Environment.getExternalStorageDirectory() + "/07baby/cache/Image.jpg").getAbsolutePath();
                    if (!StringUtils.isBlank(filepath)) {
                        File mediafile = SaveMediaFile.getOutputMediaFileUri(1);
                        Helper.decodeFile(filepath, mContext, 0, 0, mediafile.getAbsolutePath());
                        // The ternary always yields size(), because an empty list has size 0, so
                        // each new image is appended at the end.
                        imgUriList.add(imgUriList.isEmpty() ? 0 : imgUriList.size(), ImageDownloader.Scheme.FILE.wrap(mediafile.getAbsolutePath()));
                        // Keeps only the newest 30 images; for example, with 32 entries the index
                        // is 2 and items 2 to 31 remain. subList returns a view backed by the
                        // previous list, and refresh hands the new list to the adapter.
                        if (imgUriList.size() > 30) {
                            List<String> files = new ArrayList<String>();
                            int index = imgUriList.size() - 30;
                            files = imgUriList.subList(index, imgUriList.size());
                            imgUriList = files;
                            mImageAdapter.refresh(imgUriList);
                        } else {
                            mImageAdapter.notifyDataSetChanged();
                        }

                    }
                } else {
                    Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == CHOOSEPICTURES) {
                if (data != null) {

                    Bundle bundle = new Bundle();
                    bundle = data.getExtras();


                    // The chosen paths arrive in the "imagelists" extra; each non-blank path is
                    // appended as a file URI, and the same 30-item cap applies afterwards.
                    ArrayList<String> images = bundle.getStringArrayList("imagelists");

                    for (int i = 0; i < images.size(); i++) {
                        String fileName = new File(images.get(i)).getAbsolutePath();
                        if (!StringUtils.isBlank(fileName)) {
                            File mediafile = SaveMediaFile.getOutputMediaFileUri(1);
                            imgUriList.add(imgUriList.isEmpty() ? 0 : imgUriList.size(), ImageDownloader.Scheme.FILE.wrap(images.get(i)));
                        }

                    }
                    if (imgUriList.size() > 30) {
                        List<String> files = new ArrayList<String>();
                        int index = imgUriList.size() - 30;
                        files = imgUriList.subList(index, imgUriList.size());
                        imgUriList = files;
                        mImageAdapter.refresh(imgUriList);
                    } else {
                        mImageAdapter.notifyDataSetChanged();
                    }


                }
            }
        }
        switch (requestCode) {
            // Stores the chosen user ids and their names; mStrList is later passed to publish2Art
            // in postToAdd. The label reads "N people selected".
            case SELECTECONTACT:
                if (resultCode == RESULT_OK) {
                    mSelectedClassIdList = data.getIntegerArrayListExtra("classId");
                    mStrList = data.getStringArrayListExtra("strList");
                    if (mSelectedClassIdList != null) {
                        mReceiverView.setText("已选择" + mSelectedClassIdList.size() + "人");
                    }
                    mAdapter.setTextTv_receiver("已选择" + mSelectedClassIdList.size() + "人");
                }
                break;
            // Copies the chosen table into the fields, the shared save bean and the adapter. A
            // missing int extra reads as 0, which means no table.
            case SELECTECUSTOMTABLE:
                if (resultCode == RESULT_OK) {
                    mRecord = data.getStringExtra("record");
                    mEvaluationRecordid = data.getIntExtra("evaluationRecordid", 0);
                    mBabyEvaluationid = data.getIntExtra("babyEvaluationid", 0);
                    mBabyEvaluaTitle = data.getStringExtra("babyEvaluaTitle");

                    tv_custom_table_title.setText(mBabyEvaluaTitle);
                    customTableSaveBean.setBabyEvaluationid(mBabyEvaluationid);
                    customTableSaveBean.setEvaluationRecordid(mEvaluationRecordid);
                    customTableSaveBean.setRecord(mRecord);

                    Debug.e("获取选择表格信息mBabyEvaluaTitle   mEvaluationRecordid   +mBabyEvaluationid    mRecord", mBabyEvaluaTitle + "   " + mEvaluationRecordid + "  " + mBabyEvaluationid + "    " + mRecord);

                    SelectorCustomTableBean selectorCustomTableBean = new SelectorCustomTableBean();
                    selectorCustomTableBean.setBabyEvaluationid(mBabyEvaluationid);
                    selectorCustomTableBean.setEvaluationRecordid(mEvaluationRecordid);
                    selectorCustomTableBean.setBabyEvaluaTitle(mBabyEvaluaTitle);
                    selectorCustomTableBean.setRecord(mRecord);
                    mAdapter.setSelectorCustomTableBean(selectorCustomTableBean);
                    mAdapter.setTextTv_custom_table(mBabyEvaluaTitle);
                }
                break;
        }
        // mAdapter receives every result last, after the handling above.
        mAdapter.onDSLVResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void init() {
        // Requests the time tags with module parameter "3"; the reply goes to handlerTags.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags, ApiClientNew.setAuthTokenParams(), ApiClientNew.SetTimeTagsModuleUriParams("3"), null);
        fragment = new BabyTreasuerPublishDialogFragment();
        // The confirm dialog's yes button runs publish; no does nothing.
        fragment.setOnDiaLogClick(new BabyTreasuerPublishDialogFragment.OnDialogClick() {
            @Override
            public void yes() {
                publish();
            }

            @Override
            public void no() {

            }
        });

        // The receiver row is hidden for records tied to an activity. Roles 8 and 9 see it only
        // when the "classIds" preference is non-empty, other roles from 5 to 10 always see it, and
        // all remaining roles never do.
        if ((mActivityId != null) && (!mActivityId.equals(""))) {
            rl_useradd.setVisibility(View.GONE);
        } else {
            if (mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7 || mUser.getRoleId() == 8 || mUser.getRoleId() == 9 || mUser.getRoleId() == 10) {
                rl_useradd.setVisibility((mUser.getRoleId() == 8 || mUser.getRoleId() == 9) ? (!PreferencesUtils.getString(mContext, "classIds").isEmpty() ? View.VISIBLE : View.GONE) : View.VISIBLE);

            } else {
                rl_useradd.setVisibility(View.GONE);
            }
        }

        mStrIdList = new ArrayList<String>();
        mUserIdList = new ArrayList<Integer>();
        // A fresh list is created and handed to ImageAdapter below; when onActivityResult later
        // replaces imgUriList, it calls refresh to pass the new list.
        imgUriList = new ArrayList<String>();

        mImageAdapter = new ImageAdapter(mContext, imgUriList, mImageLoader, false);
        audioList = new ArrayList<AudioPublishEntity>();
        // The "openListActivity" extra defaults to true when it is absent.
        audioAdapter = new AudioPublishAdapter(audioList, getIntent().getBooleanExtra("openListActivity", true), mActivityId);
        audioAdapter.setActivity(this);
    }

    /**
     * Wraps content in a span and appends one div with an img per URL. For example, "hi" with
     * ["a.jpg"] gives "<span>hi</span><div><img src=\"a.jpg\"><span></span></div>". Null content
     * with URLs yields only the divs; with no URLs the span holds the content text.
     */
    public String TextAndImage2HTML(String content, ArrayList<String> strings) {
        String string = "";
        if (strings != null && strings.size() > 0) {

            if (content == null) {
                for (int i = 0; i < strings.size(); i++) {
                    string += "<div><img src=\"" + strings.get(i) + "\"><span></span></div>";
                }

            } else {
                for (int i = 0; i < strings.size(); i++) {
                    string += "<div><img src=\"" + strings.get(i) + "\"><span></span></div>";
                }
                string = "<span>" + content + "</span>" + string;
            }
        } else {
            string = "<span>" + content + "</span>";
        }

        return string;
    }


}
