/*
 * Screen for writing or editing a post with a title, text, up to 30 images, audio or video
 * entries, a tag and an optional evaluation table, which AudioPublishAdapter then submits.
 * onCreate reads the intent to decide between a new post and an edit, builds the image grid and
 * audio list, and starts two requests whose handlers fill the tag list and the table title. Picker
 * and recorder screens return through onActivityResult. post validates the form and, via publish,
 * chooses postToAdd or postToEdit; both prepare image files on a Timer thread before calling the
 * adapter.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.AudioPublishAdapter;
import com.solderio.home.adapter.ImageAdapter;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.ActiveArtViewBean;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.AudioPublishEntity;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.RefuseRecordEntity;
import com.solderio.home.bean.SelectorCustomTableBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.customtable.CustomListBean;
import com.solderio.home.customtable.CustomTableActivity;
import com.solderio.home.fragment.BabyTreasuerPublishDialogFragment;
import com.solderio.home.shiguangguiji.BiaoQianListAdapterRv;
import com.solderio.home.shiguangguiji.ShiGuangTableTipsUtils;
import com.solderio.home.shiguangguiji.bean.BiaoQianBean;
import com.solderio.home.tools.AlertDialogCustom;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.HtmlUtil;
import com.solderio.home.tools.MyRegex;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.SDCardHelper;
import com.solderio.home.tools.SaveMediaFile;
import com.solderio.home.view.ActivitysAlertDialog;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListSelectorPopuoWindosView;
import com.solderio.home.view.ProgressDialogCustem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发表状态页面
 */
public class ActivitysPublishActivity extends BaseFragmentActivity {

    /**
     * The view fields below are filled during ButterKnife.inject in onCreate, so they are null
     * before that call and after the injector's reset.
     */
    public TextView mTitleViewT;

    public TextView mSendView;

    public TextView mReceiverView;
    public EditText mTitleView;
    public EditText mContentView;
    /**
     * 拍照
     */
    public ImageView img_takephoto;
    /**
     * 相册选择图片
     */
    public ImageView img_pictures;

    public RecyclerView rv_audio;

    public GridViewForScrollView gridView_addpic;
    public RelativeLayout rl_useradd;

    public TextView tv_custom_table_title;

    public RelativeLayout rl_title;

    public LinearLayout biaoqian_chengzhang_ll;

    public TextView biaoqian_type;

    public TextView tv_table_tips;

    public TextView tv_custom_tips;


    /**
     * Request codes for startActivityForResult. onActivityResult switches on ADDRECEIVER,
     * TAKEPHOTO, CHOOSEPICTURES and SELECTECUSTOMTABLE; the recorder (0) and camera (2) results
     * are left to audioAdapter.onActivityResult.
     */
    private static final int ADDRECEIVER = 1001;
    private static final int TAKEPHOTO = 1010;
    private static final int CHOOSEPICTURES = 1011;
    public static final int SELECTECUSTOMTABLE = 1003;
    /**
     * Passed to CameraActivity by chooseVideo as the type extra, not used as a request code.
     */
    private static final int VIDEOMP4 = 10111001;
    private static final String CLASSNAME = "ActivitysPublishActivity";
    private Context mContext;

    public ActivitysPublishActivity() {

    }

    /**
     * mHandler only reacts to the message that publish sends and then opens the activity choice;
     * handlerTags receives the tag list requested in init.
     */
    private AppHandler mHandler,handlerTags;
    private BabyTreasure mBabyTreasure;

    /**
     * Receiver count shown in mReceiverView. addReceiver zeroes it, and a successful ADDRECEIVER
     * result adds the size of the returned user id list.
     */
    private int mCountReceiver;
    private String mTitle;
    private String mContent;
    /**
     * An empty string means no activity. post and init call equals("") on it to decide whether
     * receivers apply, so it has to stay non-null.
     */
    private String mActivityId = "";
    private String mBaId = "";
    private String mActivityTitle = "";

    /**
     * Both lists come back from the receiver picker; mUserIdList is passed back to the picker on
     * the next addReceiver.
     */
    private ArrayList<String> mStrIdList;
    private ArrayList<Integer> mUserIdList;
    private List<String> imgUriList = new ArrayList<>();
    private ImageAdapter mImageAdapter;
    private String mFromClassName = "";
    /**
     * true means the whole audience is chosen. postToAdd then sends an empty receiver list instead
     * of mStrIdList, and post publishes without a warning for roles other than 8, 9 and 16.
     */
    private boolean isCheckAll = true;
    private boolean isEdit = false; // 编辑
    private boolean mCanChange = false; // 是否编辑
    private AudioPublishAdapter audioAdapter;
    private List<AudioPublishEntity> audioList;
    private BabyTreasuerPublishDialogFragment fragment;
    private final int GET_PERMISSION_REQUEST = 100;
    private ActiveArtViewBean.DataBean mArtBean = new ActiveArtViewBean.DataBean();
    private ProgressDialogCustem progressDialogCustem;

    /**
     * 正在活动列表
     */
    private List<RefuseRecordEntity> refuseRecordList;

    /**
     * 获取开始报名的活动信息
     */
    private ActivityInfo activityInfo;
	
	private AppHandler handlerActivityInfo;


    /**
     * Starts the screen for a result with typeStart as the request code. context is cast to
     * Activity, so it must be one. Only Aid and AidTitle are set, so the screen opens as a new
     * post.
     */
    public static void start(Context context,
                             String activityId, String activityTitle,int typeStart) {
        Intent intent = new Intent(context, ActivitysPublishActivity.class);
        intent.putExtra("Aid", activityId);
        intent.putExtra("AidTitle", activityTitle);
        ((Activity) context).startActivityForResult(intent, typeStart);
    }

    /**
     * Order matters here. inject must come before init, which configures the bound views.
     * initHandler must come before init, because init's tag request answers to handlerTags.
     * initIntent must come before init, which reads mActivityId, customTableSaveBean and
     * mDigitalTagBean. initViewData needs the adapters that init creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitys_babay_treasure_publish);
        mContext = this;
        ButterKnife.inject(this);
        // Registers for clickOffProgressDialog; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initHandler();
        initIntent();
        init();
        // For edits, the receiver-row rule from init is applied again after the form is filled.
        if (isEdit) {
            initViewData();
            if (mActivityId.equals("")) {
                if (mUser.getRoleId() == 5 || mUser.getRoleId() == 6
                        || mUser.getRoleId() == 7 || mUser.getRoleId() == 8 || mUser.getRoleId() == 9 || mUser.getRoleId() == 10) {
                    rl_useradd.setVisibility(mUser.getRoleId() == 8 || mUser.getRoleId() == 9 ?
                            (PreferencesUtils.getString(mContext, "classIds").isEmpty() ? View.GONE : View.VISIBLE) : View.VISIBLE);
                } else {
                    rl_useradd.setVisibility(View.GONE);
                }
            } else {
                rl_useradd.setVisibility(View.GONE);
            }
        }

        // Fetches the evaluation table list. mHandler3 marks the entry whose id equals
        // mBabyEvaluationid, which initIntent has already set for edits, and shows that entry's
        // name.
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, URLs.GETBABYEVALUATIONS +"&AccessToken=" +  ApiClientNew.getToken(AppContext.appContext), mHandler3,null, null,null);
    }

    private String mTableName;

    /**
     * Reads the extras into fields. An mBean extra marks an edit of that object and sets mEditType
     * to 2 when fromClassName is BabyTreasureActivityDetailActivity, else to 0. An mArtBean extra
     * marks an edit with type 1. With neither, isEdit is false and mEditType keeps its default. In
     * both edit cases the table and tag fields are copied from the edited object.
     */
    private void initIntent() {
        Intent intent_first = getIntent();
        if (intent_first.hasExtra("Aid")) {
            mActivityId = "" + getIntent().getStringExtra("Aid");
        } else {
            mActivityId = "";
        }

        if (intent_first.hasExtra("DigitalTraceTagId")) {
            DigitalTraceTagId = "" + getIntent().getStringExtra("DigitalTraceTagId");
        } else {
            DigitalTraceTagId = "";

        }
        // mDigitalTagBean can be used here although it is declared at the end of the class,
        // because field initializers run at construction, before onCreate.
        mDigitalTagBean.setNewId(DigitalTraceTagId);


        if (intent_first.hasExtra("mCanChange")) {
            mCanChange = getIntent().getBooleanExtra("mCanChange", false);
        } else {
            mCanChange = false;
        }
        if (intent_first.hasExtra("fromClassName")) {
            mFromClassName = getIntent().getStringExtra("fromClassName");
        } else {
            mFromClassName = "";
        }
        // A missing, null or empty AidTitle falls back to AppConfig.MENU_BABYTREASURE.
        if (intent_first.hasExtra("AidTitle")) {
            mActivityTitle = getIntent().getStringExtra("AidTitle") == null ? "" : getIntent().getStringExtra("AidTitle");
            if (mActivityTitle.equals("")) {
                mActivityTitle = AppConfig.MENU_BABYTREASURE;
            }
        } else {
            mActivityTitle = AppConfig.MENU_BABYTREASURE;
        }
        // 判断是否是编辑界面进入
        if (intent_first.hasExtra("mBean")) {
            mBabyTreasure = (BabyTreasure) getIntent().getSerializableExtra("mBean");
            mActivityId = mBabyTreasure.getActivityId();
            refuseRecordList = mBabyTreasure.getRefuseRecordList();
            mBaId = mBabyTreasure.getId() + "";
            if (mBabyTreasure.getImageList() != null) {
                oldImageList = mBabyTreasure.getImageList();
            }
            isEdit = true;
            if (mFromClassName.equals("BabyTreasureActivityDetailActivity")) {
                mEditType = "2";
            } else {
                mEditType = "0";
            }
            customTableSaveBean = mBabyTreasure.getCustomTableSaveBean();
            mRecord = customTableSaveBean.getRecord();
            mBabyEvaluationid = customTableSaveBean.getBabyEvaluationid();
            mEvaluationRecordid = customTableSaveBean.getEvaluationRecordid();
            mDigitalTagBean = mBabyTreasure.getDigitalTag();
            DigitalTraceTagId  = mDigitalTagBean.getId();
            mDigitalTagBean.setNewId(DigitalTraceTagId);
        } else if (intent_first.hasExtra("mArtBean")) {
            mArtBean = (ActiveArtViewBean.DataBean) getIntent().getSerializableExtra("mArtBean");
            mBaId = mArtBean.getModel().getId() + "";
            if (mArtBean.getModel().getFileList() != null) {
                oldFileList = mArtBean.getModel().getFileList();
            }
            isEdit = true;
            mEditType = "1";

            // A CustomTableSaveBean is assembled from the article's fields. The evaluation id
            // comes from the first level entry, or is 0 when the level list is null or empty. The
            // bean is stored back on mArtBean before its values are read into the local fields.
            CustomTableSaveBean customTableSaveBeanTagsEdit = new CustomTableSaveBean();
            if(mArtBean.getLevel() != null && mArtBean.getLevel().size() > 0){
                customTableSaveBeanTagsEdit.setBabyEvaluationid(mArtBean.getLevel().get(0).getBabyEvaluationid());
            }else{
                customTableSaveBeanTagsEdit.setBabyEvaluationid(0);
            }
            customTableSaveBeanTagsEdit.setRecord(mArtBean.getRecord());
            customTableSaveBeanTagsEdit.setEvaluationRecordid(mArtBean.getEvaluationRecordid());
            mArtBean.setCustomTableSaveBean(customTableSaveBeanTagsEdit);

            customTableSaveBean = mArtBean.getCustomTableSaveBean();
            mRecord = customTableSaveBeanTagsEdit.getRecord();
            mBabyEvaluationid = customTableSaveBeanTagsEdit.getBabyEvaluationid();
            mEvaluationRecordid = customTableSaveBeanTagsEdit.getEvaluationRecordid();
            DigitalTraceTagId  = mDigitalTagBean.getId();
            mDigitalTagBean.setNewId(DigitalTraceTagId);
        } else {
            isEdit = false;
        }
    }

    /**
     * Tags offered by typeBiaoQianClick; the list stays empty until handlerTags stores the server
     * list.
     */
    private List<BiaoQianBean.TagsBean> tagsBiaoQian = new ArrayList<>();

    private void initHandler() {

        // Parses the tag response and stores the tags and the table name; a null data object
        // leaves both unchanged. When digital tracing is set, it shows the table tip. For the tag
        // whose id equals DigitalTraceTagId, it copies the name and id into mDigitalTagBean, shows
        // the name, updates the tip text and hands the bean to the audio adapter.
        handlerTags = new AppHandler(mContext) {
            public void dispatchMessage(Message msg) {

                switch (msg.what) {
                    case 269484032:
                        BiaoQianBean timeTagsBean = JsonUtil.json2Bean("" + msg.obj, BiaoQianBean.class);

                        BiaoQianBean.DataBean bean = timeTagsBean.getData();
                        if(bean != null) {
                            tagsBiaoQian = bean.getTags();
                            mTableName = bean.getTableName();
                            if (bean.isDigitalTraceSet()) {
                                tv_table_tips.setText(AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip1) +
                                        bean.getTableName() + AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip2));
                                for (int i = 0; i < tagsBiaoQian.size(); i++) {
                                    if (DigitalTraceTagId.equals(tagsBiaoQian.get(i).getId())) {
                                        mDigitalTagBean.setName(tagsBiaoQian.get(i).getName()+"");
                                        mDigitalTagBean.setNewId(tagsBiaoQian.get(i).getId());
                                        biaoqian_type.setText(tagsBiaoQian.get(i).getName() + "");
                                        //修改标签更新adapter
                                        audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);

                                        new ShiGuangTableTipsUtils().builder()
                                                .setTextView(tv_custom_tips)
                                                .setTextViewTableContentTip(tagsBiaoQian.get(i));
                                    }
                                }
                            }

                        }
                }
                super.dispatchMessage(msg);
            }
        };

        // Parses the table list. When an id is set, it flags the entry whose babyEvaluationid
        // matches and shows that entry's name in tv_custom_table_title. With mBabyEvaluationid at
        // 0, as on a new post, nothing is flagged.
        mHandler3 = new AppHandler(mContext) {

            public void dispatchMessage(Message msg) {

                switch (msg.what) {
                    case 269484032:
                        Debug.e("mHandler3", msg.obj + "");
                        customListBean = JsonUtil.json2Bean(msg.obj + "", CustomListBean.class);
                        customListBeanData = customListBean.getData();

                        if(customListBeanData.size() > 0  && mBabyEvaluationid != 0){
                            for(int i = 0; i < customListBeanData.size(); i++){
                                CustomListBean.DataBean dataBean = customListBeanData.get(i);
                                int babyEvaluationid = dataBean.getBabyEvaluationid();
                                if(mBabyEvaluationid == babyEvaluationid){
                                    dataBean.setSelecter(true);
                                    mBabyEvaluaTitle = dataBean.getName();
                                    tv_custom_table_title.setText(mBabyEvaluaTitle);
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

		// Takes an ActivityInfo from msg.obj and replaces mActivityTitle with its name; for the
		// other handled code it toasts msg.obj followed by a failure text.
		handlerActivityInfo = new AppHandler(mContext) {

            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        activityInfo = (ActivityInfo) msg.obj;
                        Debug.e("activityInfo.getActivetyName()",activityInfo.getActivetyName()+"");
                        mActivityTitle = activityInfo.getActivetyName() + "";
                        break;
                    case 269484033:
                        ToastUitl.showShort(msg.obj + "活动信息获取失败");
                        break;
                }
                super.dispatchMessage(msg);
            }

        };
        // Receives the message that publish sends for editable edits whose type is neither 1 nor
        // 2, and opens the activity choice through initSelectPop, so that step runs after publish
        // has returned.
        mHandler = new AppHandler(mContext) {

            public void dispatchMessage(Message msg) {

                switch (msg.what) {
                    case 17895696:
                        initSelectPop();
                }
                super.dispatchMessage(msg);
            }

        };
    }


    /**
     * Fills the form from the edited object. Type 1 reads an article, taking images only from img
     * tags in its HTML. Types 0 and 2 run identical code on the BabyTreasure: its image list plus
     * the img tags in its content. The content is turned into plain text with &nbsp; removed.
     */
    private void initViewData() {
        if (mEditType.equals("1")) {
            List<String> mImgList = new MyRegex().getImgStr(mArtBean.getModel().getContent());
            if (mImgList != null && mImgList.size() > 0) {
                imgUriList.addAll(mImgList);
            }
            mAudioList = mArtBean.getAudioUrlPaths();
            oldAudioAndVideo = mArtBean.getAudioUrlPaths();
            mEditTitle = mArtBean.getModel().getTitle() + "";
            mEditContent = HtmlUtil.getTextFromHtml(mArtBean.getModel().getContent() + "");
            if (mEditContent.contains("&nbsp;")) {
                mEditContent = mEditContent.replaceAll("&nbsp;", "");
            }
        } else if (mEditType.equals("0")) {
            List<String> mImgListTea = mBabyTreasure.getImageList();
            if (mImgListTea != null && mImgListTea.size() > 0) {
                imgUriList.addAll(mImgListTea);
            }

            List<String> mImgList = new MyRegex().getImgStr(mBabyTreasure.getContent());
            if (mImgList != null && mImgList.size() > 0) {
                imgUriList.addAll(mImgList);
            }
            mAudioList = mBabyTreasure.getAudioList();
            oldAudioAndVideo = mBabyTreasure.getAudioList();
            mEditTitle = mBabyTreasure.getTitle() + "";
            mEditContent = HtmlUtil.getTextFromHtml(mBabyTreasure.getContent() + "");
            if (mEditContent.contains("&nbsp;")) {
                mEditContent = mEditContent.replaceAll("&nbsp;", "");
            }

        } else if (mEditType.equals("2")) {
            List<String> mImgListTea = mBabyTreasure.getImageList();
            if (mImgListTea != null && mImgListTea.size() > 0) {
                imgUriList.addAll(mImgListTea);
            }

            List<String> mImgList = new MyRegex().getImgStr(mBabyTreasure.getContent());
            if (mImgList != null && mImgList.size() > 0) {
                imgUriList.addAll(mImgList);
            }
            mAudioList = mBabyTreasure.getAudioList();
            oldAudioAndVideo = mBabyTreasure.getAudioList();
            mEditTitle = mBabyTreasure.getTitle() + "";
            mEditContent = HtmlUtil.getTextFromHtml(mBabyTreasure.getContent() + "");
            if (mEditContent.contains("&nbsp;")) {
                mEditContent = mEditContent.replaceAll("&nbsp;", "");
            }
        }
 
        // Loaded images missing from oldImageList are appended to it; ones already present are
        // skipped.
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

                AudioPublishEntity mAudioPublishEntity = new AudioPublishEntity();

                if (entity.getFileType() == 4) {
                    mAudioPublishEntity.setType(5);
                    mAudioPublishEntity.setRecord(false);
                } else {
                    mAudioPublishEntity.setType(4);
                }

                // Title, path and duration each fall back to a second field: the title uses
                // getAudioName unless it is null, the path getFilePath unless null, and the
                // duration getAudioLength unless it is 0.
                String titleStr;
                if (entity.getAudioName() == null) {
                    titleStr = entity.getFileName();
                } else {
                    titleStr = entity.getAudioName();
                }

                // Takes characters 4 to 11 of the millisecond clock as an int. For a 13-digit
                // value such as 1234567890123 that gives 56789012; eight digits always fit in an
                // int.
                int sessionId = Integer.parseInt(String.valueOf(System.currentTimeMillis()).substring(4, 12));
                String file_path;
                if (entity.getFilePath() == null) {
                    file_path = entity.getAudioPath();
                } else {
                    file_path = entity.getFilePath();
                }
                int duration = 0;
                if (entity.getAudioLength() == 0) {
                    duration = entity.getPlaySecond();
                } else {
                    duration = entity.getAudioLength();
                }

                mAudioPublishEntity.setTitle("" + titleStr);
                mAudioPublishEntity.setSessionId(sessionId);
                // The same path is stored as the audio, video and image URL whatever the entry
                // type.
                mAudioPublishEntity.setAudioUrl(file_path);
                mAudioPublishEntity.setVideoUrl(file_path);
                mAudioPublishEntity.setImageUrl(file_path);
                mAudioPublishEntity.setFileId(entity.getFileId());
                mAudioPublishEntity.setDuration(duration);

                audioList.add(mAudioPublishEntity);
            }
        }
        audioAdapter.notifyDataSetChanged();
        // Only the text before the first <br/> is shown, so "abc<br/>def" becomes "abc". An index
        // of 0 or -1 keeps the whole text.
        int index = mEditContent.indexOf("<br/>");
        String contentFinal;
        if (index > 0) {
            contentFinal = mEditContent.substring(0, index);
        } else {
            contentFinal = mEditContent;
        }

        mContentView.setText(contentFinal + "");
        mTitleView.setText(mEditTitle);
    }

    /**
     * Pause and destroy are forwarded to the audio adapter; onDestroy also unregisters from
     * EventBus to match the register in onCreate.
     */
    @Override
    protected void onPause() {
        audioAdapter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        audioAdapter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shows tagsBiaoQian in a popup anchored at rl_title. Choosing an entry stores its id in
     * DigitalTraceTagId and as mDigitalTagBean's new id, shows its name and tip, passes the bean
     * to the audio adapter and closes the popup. Until handlerTags has run, the list is empty.
     */
    public void typeBiaoQianClick(View view){
        ListSelectorPopuoWindosView builder = new ListSelectorPopuoWindosView(mContext,this);

        final ListSelectorPopuoWindosView builders = builder.builder();
        builders.setTagsBiaoQianData(tagsBiaoQian);

        final BiaoQianListAdapterRv biaoQianListAdapterRv = builders.getBiaoQianListAdapterRv();
        biaoQianListAdapterRv.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DigitalTraceTagId = biaoQianListAdapterRv.getItem(position).getId();
                String name = biaoQianListAdapterRv.getItem(position).getName();

                new ShiGuangTableTipsUtils().builder()
                        .setTextView(tv_custom_tips)
                        .setTextViewTableContentTip(biaoQianListAdapterRv.getItem(position));

                biaoqian_type.setText(name);

                mDigitalTagBean.setNewId(DigitalTraceTagId);

                audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);

                if (builders.getPopupWindow().isShowing()){
                    builders.getPopupWindow().dismiss();
                }

            }
        });
        builder.ShowPopupWindow(rl_title);
    }

    private CustomListBean customListBean;
    private List<CustomListBean.DataBean> customListBeanData;
    private AppHandler mHandler3;
    /**
     * Evaluation table choice. The defaults mean none is chosen; initIntent fills them for edits
     * and the SELECTECUSTOMTABLE result replaces them.
     */
    private String mRecord = "";
    private int mEvaluationRecordid = 0;
    private int mBabyEvaluationid = 0;
    private String mBabyEvaluaTitle = "";

    //选择自定义表格
    public void selectedCustomTable() {
        // Sends the current record and ids to the table picker; the reply arrives in
        // onActivityResult under SELECTECUSTOMTABLE.
        Intent intent = new Intent(this,CustomTableActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("record", mRecord);
        bundle.putInt("evaluationRecordid", mEvaluationRecordid);
        bundle.putInt("babyEvaluationid",mBabyEvaluationid);
        intent.putExtras(bundle);
        startActivityForResult(intent,SELECTECUSTOMTABLE);
    }
    public void back() {
        finish();
    }

    /**
     * 文章合法性检查，合法提交数据
     */
    public void post() {
        // Checks run in order: a blank title stops first, then an empty audio list together with
        // blank text, then any audio entry without a title.
        mTitle = mTitleView.getText().toString();
        mContent = mContentView.getText().toString();
        if (StringUtils.isBlank(mTitle)) {
            ToastUtils.show(mContext, "主题不能为空");
            return;
        }
        /**
         * 内容可以为空，音频将替换内容文字
         */
        if (audioAdapter.getData().isEmpty() && StringUtils.isBlank(mContent)) {
            ToastUtils.show(mContext, "内容不能为空");
            return;
        }
        /** 验证音频 */
        if (audioAdapter.hasEmptyTitle()) {
            ToastUtils.show(mContext, "音频描述不能为空");
            return;
        }
        // Without an activity id, the audience decides the path. Role 16 always gets a
        // confirmation. A hidden receiver row, or at least one chosen receiver, publishes
        // directly. With no receivers, roles 8 and 9 are warned, and other roles publish only if
        // isCheckAll is set. The dialog's yes button calls publish, as set up in init.
        if (mActivityId.equals("")) {
            if (mUser.getRoleId() == 16) {
                fragment.setTitle("你发布的内容将在班级内展示");
                fragment.show(getFragmentManager(), "");
            } else if ((rl_useradd.getVisibility() != View.VISIBLE) || (mStrIdList != null && mStrIdList.size() >= 1)) {
                publish();
            } else {
                if (mUser.getRoleId() == 9) {
                    fragment.setTitle("当前未选择人员，您发布的内容学生不可见");
                    fragment.show(getFragmentManager(), "");
                } else if (mUser.getRoleId() == 8) {
                    fragment.setTitle("当前未选择人员，您发布的内容学生不可见");
                    fragment.show(getFragmentManager(), "");
                } else {
                    if (isCheckAll) {
                        publish();
                    } else {
                        fragment.setTitle("当前未选择人员，您发布的内容学生不可见");
                        fragment.show(getFragmentManager(), "");
                    }
                }
            }
        } else {
            publish();
        }
    }

    /**
     * New posts go to postToAdd. Edits without mCanChange go to postToEdit(0). With it, types 1
     * and 2 go to postToEdit(2), and any other type is routed through mHandler to initSelectPop,
     * which then calls postToEdit(1) or postToEdit(2).
     */
    private void publish() {

        if (isEdit) {
            if (mCanChange) {
                if (mEditType.equals("1")) {
                    postToEdit(2);
                } else if (mEditType.equals("2")) {
                    postToEdit(2);

                } else {
                    Message msg = new Message();
                    msg.what = 17895696;
                    mHandler.sendMessage(msg);
                }
            } else {
                postToEdit(0);
            }
        } else {
            postToAdd();
        }
    }

    /**
     * Called on the main thread for every posted ClickEventBean; only the class name
     * progressDialogOff hides the dialog created by the latest postToAdd or postToEdit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOffProgressDialog(ClickEventBean clickEventBean) {
        if (clickEventBean.getmClassName().equals("progressDialogOff")) {
            progressDialogCustem.hideProgress();
        }
    }

    /**
     * 执行图像上传、提交文章
     */
    private void postToAdd() {
        // Shows the progress dialog, then does the work on a one-shot Timer thread 3 ms later, so
        // image decoding runs off the main thread. The task cancels its timer on the first run.
        progressDialogCustem = new ProgressDialogCustem();
        progressDialogCustem.showCancelableProgress(mContext, "", "数据提交中，请耐心等待", -1);
        final Timer mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            public void run() {
                mTimer.cancel();
                List<File> editImageList = new ArrayList<>();
                if (imgUriList != null && imgUriList.size() > 0) {
                    for (int i = 0; i < imgUriList.size(); i++) {
                        if (!imgUriList.get(i).startsWith("http") && !imgUriList.get(i).startsWith(URLs.IMAGE_HTTP_PREFIX) && !imgUriList.get(i).startsWith("/Upload/Images") && !imgUriList.get(i).startsWith("drawable://")) {
                            File saveFile = SaveMediaFile.getOutputMediaFileUri(1);
                            Helper.decodeFile(imgUriList.get(i), mContext, 0, 0, saveFile.getAbsolutePath());
                            editImageList.add(saveFile);
                        }
                    }
                }
                // With isCheckAll set, an empty receiver list goes in place of mStrIdList; the
                // adapter uploads the images prepared above.
                audioAdapter.publish2Treasure(mAppContext, isCheckAll == true ? new ArrayList<String>() : mStrIdList, mTitle, mContent, mActivityId, editImageList);
            }
        }, 3);
    }

    /**
     * Same background pattern as postToAdd, but with a 30 ms delay. backType 0 and 1 make the same
     * call. backType 2 attaches the chosen activity ids, or, when there are none, an id and source
     * name that depend on mEditType.
     */
    private void postToEdit(final int backType) {

        progressDialogCustem = new ProgressDialogCustem();
        progressDialogCustem.showCancelableProgress(mContext, "", "数据提交中，请耐心等待", -1);
        final Timer mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            public void run() {
                mTimer.cancel();
                List<File> editImageList = new ArrayList<>();
                ArrayList<String> oldImageListAdd = new ArrayList<>();
                List<String> delImageList = new ArrayList<>();
                if (imgUriList != null && imgUriList.size() > 0) {
                    for (int i = 0; i < imgUriList.size(); i++) {
                        if (imgUriList.get(i).startsWith("http") || imgUriList.get(i).startsWith(URLs.IMAGE_HTTP_PREFIX) || imgUriList.get(i).startsWith("/Upload/Images")) {
                            oldImageListAdd.add(imgUriList.get(i));
                        } else if(!imgUriList.get(i).startsWith("drawable://")){
                                File saveFile = SaveMediaFile.getOutputMediaFileUri(1);
                                Helper.decodeFile(imgUriList.get(i), mContext, 0, 0, saveFile.getAbsolutePath());
                                editImageList.add(saveFile);
                        }
                    }
                }
                mContent = TextAndImage2HTML(mContent, oldImageListAdd);
                switch (backType) {
                    case 0:
                        audioAdapter.publish2ArtEdit(mAppContext, mTitle, mContent, mBaId, "", oldAudioAndVideo, editImageList, true, "");
                        break;
                    case 1:
                        audioAdapter.publish2ArtEdit(mAppContext, mTitle, mContent, mBaId, "", oldAudioAndVideo, editImageList, true,"");
                        break;
                    case 2:
                        // Ids are joined with commas and the trailing comma is cut: ["3", "7"]
                        // gives "3," then "3,7," and finally "3,7". The adapter's aid is set to
                        // the first id on every pass.
                        if (selectorAidList != null && selectorAidList.size() > 0) {
                            String strAid = "";
                            for (int i = 0; i < selectorAidList.size(); i++) {
                                audioAdapter.setAid(selectorAidList.get(0)+"");
                                strAid += selectorAidList.get(i) + ",";
                            }
                            String ids = strAid.substring(0, strAid.length() - 1);
                            audioAdapter.publish2ArtEdit(mAppContext, mTitle, mContent, mBaId, ids, oldAudioAndVideo, editImageList, true,"");
                        } else {
                            if(mEditType.equals("1")){
                                audioAdapter.setAid(mActivityId+"");
                                audioAdapter.publish2ArtEdit(mAppContext, mTitle, mContent, mBaId, mActivityId, oldAudioAndVideo, editImageList, true,"ArtDetailActivity");
                            }else if(mEditType.equals("2")){
                                audioAdapter.setAid("");
                                audioAdapter.publish2ArtEdit(mAppContext, mTitle, mContent, mBaId, "", oldAudioAndVideo, editImageList, true,"BabyTreasureActivityDetailActivity");
                            }else{
                                audioAdapter.publish2ArtEdit(mAppContext, mTitle, mContent, mBaId, "", oldAudioAndVideo, editImageList, true,"");
                            }

                        }
                        break;
                }
            }
        }, 30);
    }

    /**
     * Edit bookkeeping: oldImageList and oldFileList come from the edited object, and
     * oldAudioAndVideo holds its original audio entries, which every edit call passes on.
     */
    private List<String> oldImageList = new ArrayList<>();
    private List<AttachFile> oldFileList = new ArrayList<>();
    private List<String> delImageList = new ArrayList<>();
    private List<File> editImageList = new ArrayList<>();
    private ArrayList<String> oldImageListAdd = new ArrayList<>();
    private List<AudioEntity> oldAudioAndVideo = new ArrayList<>();
    /**
     * Set to "0", "1" or "2" in initIntent; initViewData and postToEdit branch on it. The default
     * applies only when no edit extra is present.
     */
    private String mEditType = "1";

    /**
     * Collects the refused-activity records with status 1 and isJoin 0 into one ActivityInfo per
     * distinct aid. With none, the edit goes out as postToEdit(1). Otherwise a dialog lets the
     * user pick activities: the 参与 button stores the picked ids for postToEdit(2), and 不参与 calls
     * postToEdit(1).
     */
    private void initSelectPop() {

        List<ActivityInfo> activityList = new ArrayList<>();
        List<String> refuseActivityList = new ArrayList<>();
        if (refuseRecordList != null && refuseRecordList.size() > 0) {
            for (int i = 0; i < refuseRecordList.size(); i++) {
                RefuseRecordEntity entity = refuseRecordList.get(i);
                if (entity.getRefuseActivityStatus() == 1 && entity.getIsJoin() == 0) {// 当前状态正在活动中，当前入园儿童未参加。
                    // refuseActivityList tracks the aids already added, so a repeated aid yields
                    // one entry.
                    if (refuseActivityList.contains(entity.getRefuseAid()) == false) {
                        refuseActivityList.add(entity.getRefuseAid());
                        ActivityInfo info = new ActivityInfo();
                        info.setAid(entity.getRefuseAid());
                        info.setActivetyName(entity.getRefuseActivityName() + "");
                        activityList.add(info);
                    }
                }
            }

        }

        Debug.e("activityList.size()",activityList.size()+"");

        if (activityList.size() <= 0) {
            postToEdit(1);
        } else {
            final ActivitysAlertDialog builder = new ActivitysAlertDialog(mContext).builder();
            builder
                    .setNegativeButton("参与", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectorAidList = builder.getSelectorAidList();
                            postToEdit(2);
                        }
                    })
                    .setPositiveButton("不参与", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            postToEdit(1);
                        }
                    })
                    .setActivityList(activityList)
                    .setAlertDialogType("builderRefuse")
                    .setMessage("   ")
                    .setTitle("是否继续参加活动")
                    .setPoint("注：该文章是否继续参选活动，请认真选择");
            builder.show();
        }

    }

    /**
     * Activity ids picked in the initSelectPop dialog; read by postToEdit(2).
     */
    private ArrayList<String> selectorAidList = new ArrayList<>();

    /**
     * 添加发布联系人
     */
    public void addReceiver() {
        /** 添加人员返回计数重置*/
        mCountReceiver = 0;
        // The current user id list and isCheckAll go to the picker; its reply is handled in
        // onActivityResult under ADDRECEIVER.
        Intent intent = new Intent(mContext, BabyTreasureChooseReceiveActivity.class);
        intent.putIntegerArrayListExtra("userId", mUserIdList);
        intent.putExtra("isCheckAll", isCheckAll);
        startActivityForResult(intent, ADDRECEIVER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The audio adapter sees every result first, including the recorder and camera requests
        // that this method does not switch on.
        audioAdapter.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                // customTableSaveBean is updated in place, so the object init handed to the audio
                // adapter carries the new choice; mCustomTableSaveBean gets the same values plus
                // the title.
                case SELECTECUSTOMTABLE:  //选择自定义表格
                    mRecord = data.getStringExtra("record");
                    mEvaluationRecordid = data.getIntExtra("evaluationRecordid", 0);
                    mBabyEvaluationid = data.getIntExtra("babyEvaluationid", 0);
                    mBabyEvaluaTitle = data.getStringExtra("babyEvaluaTitle");

                    tv_custom_table_title.setText(mBabyEvaluaTitle);

                    customTableSaveBean.setBabyEvaluationid(mBabyEvaluationid);
                    customTableSaveBean.setEvaluationRecordid(mEvaluationRecordid);
                    customTableSaveBean.setRecord(mRecord);


                    Debug.e("获取选择表格信息mBabyEvaluaTitle   mEvaluationRecordid   +mBabyEvaluationid    mRecord", mBabyEvaluaTitle + "   " + mEvaluationRecordid + "  " + mBabyEvaluationid + "    " + mRecord);

                    mCustomTableSaveBean.setBabyEvaluationid(mBabyEvaluationid);
                    mCustomTableSaveBean.setEvaluationRecordid(mEvaluationRecordid);
                    mCustomTableSaveBean.setBabyEvaluaTitle(mBabyEvaluaTitle);
                    mCustomTableSaveBean.setRecord(mRecord);

                    break;
                case TAKEPHOTO:
                    if (SDCardHelper.isSDCardMounted()) {
                        String strImgPath = Environment.getExternalStorageDirectory() + "/07baby/cache/Image.jpg";
                        File file = new File(strImgPath);
                        strImgPath = file.getAbsolutePath();

                        if (StringUtils.isBlank(strImgPath)) {
                        } else {
                            File saveFile = SaveMediaFile.getOutputMediaFileUri(1);
                            Helper.decodeFile(strImgPath, mContext, 0, 0, saveFile.getAbsolutePath());
                            // The index expression always equals the list size, so this appends.
                            imgUriList.add(imgUriList.isEmpty() ? 0 : imgUriList.size(), ImageDownloader.Scheme.FILE.wrap(saveFile.getAbsolutePath()));
                            // Above 30 entries only the newest 30 are kept: with 31 entries,
                            // subList(1, 31) drops the first. subList gives a different list
                            // object, so the adapter is refreshed with it rather than only
                            // notified.
                            if (imgUriList.size() > 30) {
                                imgUriList = imgUriList.subList(imgUriList.size() - 30, imgUriList.size());
                                mImageAdapter.refresh(imgUriList);
                            } else {
                                mImageAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                    }
                    break;
                case CHOOSEPICTURES:
                    if (data != null) {
                        Bundle bundle = new Bundle();
                        bundle = data.getExtras();
                        ArrayList<String> selectlists = bundle.getStringArrayList("imagelists");
                        for (int i = 0; i < selectlists.size(); i++) {
                            String item = selectlists.get(i);
                            File file = new File(item);
                            String strImgPath = file.getAbsolutePath();
                            if (StringUtils.isBlank(strImgPath)) {
                            } else {
                                File saveFile = SaveMediaFile.getOutputMediaFileUri(1);
                                imgUriList.add(imgUriList.isEmpty() ? 0 : imgUriList.size(), ImageDownloader.Scheme.FILE.wrap(selectlists.get(i)));
                            }
                        }
                        if (imgUriList.size() > 30) {
                            imgUriList = imgUriList.subList(imgUriList.size() - 30, imgUriList.size());
                            mImageAdapter.refresh(imgUriList);
                        } else {
                            mImageAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // Handled outside the switch and only for RESULT_OK. For role 9 the label shows the number
        // of people; otherwise it shows the whole-school text when isCheckAll is set, or else the
        // class count. For example, three returned ids after addReceiver zeroed the count give 3.
        if (requestCode == ADDRECEIVER) {
            if (resultCode == RESULT_OK) {
                if (data.hasExtra("userId") && data.hasExtra("strList")) {
                    mStrIdList = data.getStringArrayListExtra("strList");
                    mUserIdList = data.getIntegerArrayListExtra("userId");
                    isCheckAll = data.getBooleanExtra("isCheckAll", false);

                    if (mUserIdList.size() > 0) {
                        mCountReceiver += mUserIdList.size();
                    }
                }
                if (mUser.getRoleId() == 9) {
                    mReceiverView.setText("已选" + mCountReceiver + "人");
                } else {
                    mReceiverView.setText(isCheckAll == true ? "已选全园" : ("已选" + mCountReceiver + "个班级"));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests the tag list for module "3", which handlerTags answers. Then it wires the
     * confirmation dialog so that yes publishes, sets the receiver row, and builds the image grid
     * and audio list adapters. The list fields are recreated here, so anything stored in them
     * earlier is discarded.
     */
    private void init() {
        ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags, ApiClientNew.setAuthTokenParams(), ApiClientNew.SetTimeTagsModuleUriParams("3"), null);
        fragment = new BabyTreasuerPublishDialogFragment();
        fragment.setOnDiaLogClick(new BabyTreasuerPublishDialogFragment.OnDialogClick() {
            @Override
            public void yes() {
                publish();
            }

            @Override
            public void no() {
            }
        });

        // A non-empty activity id hides the receiver row. Otherwise roles 5, 6, 7 and 10 show it,
        // roles 8 and 9 show it only when the classIds preference is non-empty, and any other role
        // hides it.
        if (mActivityId != null && !mActivityId.equals("")) {
            rl_useradd.setVisibility(View.GONE);
        } else {
            if (mUser.getRoleId() == 5 || mUser.getRoleId() == 6
                    || mUser.getRoleId() == 7 || mUser.getRoleId() == 8 || mUser.getRoleId() == 9 || mUser.getRoleId() == 10) {
                rl_useradd.setVisibility(mUser.getRoleId() == 8 || mUser.getRoleId() == 9 ?
                        (PreferencesUtils.getString(mContext, "classIds").isEmpty() ? View.GONE : View.VISIBLE) : View.VISIBLE);
            } else {
                rl_useradd.setVisibility(View.GONE);
            }
        }

        mStrIdList = new ArrayList<>();
        mUserIdList = new ArrayList<>();

        imgUriList = new ArrayList<>();
        mImageAdapter = new ImageAdapter(mContext, imgUriList, mImageLoader, false);
        gridView_addpic.setAdapter(mImageAdapter);
        gridView_addpic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping an image opens the large viewer on imgUriList at that position; the
                // delete callback only notifies the grid of the change.
                Helper.SeeBigImg2(mContext, imgUriList, mImageLoader, position, new Helper.ImageDelListener() {
                    @Override
                    public void onDelete(List<?> mList, String delUri) {
                        mImageAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        audioList = new ArrayList<>();

        // The audio adapter is given openListActivity (default true), the activity id,
        // customTableSaveBean and mDigitalTagBean.
        audioAdapter = new AudioPublishAdapter(audioList, getIntent().getBooleanExtra("openListActivity", true), mActivityId);
        audioAdapter.setActivity(this);
        audioAdapter.setmCustomTableSaveBean(customTableSaveBean);    //这里得到选择的表格  自定义表格时使用

        audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
        rv_audio.setAdapter(audioAdapter);

        rv_audio.setLayoutManager(new FullyLinearLayoutManager(mContext));

    }

    /**
     * 拍照
     *
     * @param view
     */
    public void takePhoto(View view) {
        // Refused when the audio adapter disallows images or when 30 images are already present;
        // otherwise the permission helper continues with request code TAKEPHOTO.
        if (!audioAdapter.canUploadImage()) {
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
        } else if (imgUriList.size() >= 30) {
            new AlertDialogCustom().showDialog30Pic(mContext);
        } else {
            new PermissionUtils(this)
                    .builder()
                    .initTakePhotoPermission(TAKEPHOTO);
        }

    }

    /**
     * 从相册中选择图片
     *
     * @param view
     */
    public void choosePictures(View view) {

        // Same limits as takePhoto; the current image count is passed to the picker helper along
        // with CHOOSEPICTURES.
        if (!audioAdapter.canUploadImage()) {
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
        } else if (imgUriList != null && imgUriList.size() >= 30) {
            new AlertDialogCustom().showDialog30Pic(mContext);
        } else {
            new PermissionUtils(this)
                    .builder()
                    .initChoosePicPermission(1, (imgUriList == null ? 0 : imgUriList.size()), CHOOSEPICTURES);
        }

    }

    /**
     * 录音 录音格式 mp3 转码
     *
     * @param view
     */
    public void audio(View view) {
        // Request code 0 is not handled by this class's switch; the result reaches
        // audioAdapter.onActivityResult.
        if (!audioAdapter.canUploadMp3()) {
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
        } else {
            Intent intent = new Intent(mContext, RecordAudioMp3Activity.class);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * 录制 视频
     *
     * @param view
     */
    public void chooseVideo(View view) {
        // Video is refused while any image is attached or when the adapter disallows it; request
        // code 2 goes to the audio adapter, like the recording result.
        if ((imgUriList != null && imgUriList.size() > 0) || !audioAdapter.canUploadMp4()) {
            new AlertDialogCustom().showDialogCantUpVideo(mContext);
        } else {
            Intent intent = new Intent(mContext, CameraActivity.class);
            intent.putExtra("type", VIDEOMP4);
            intent.putExtra("from", "ActivitysPublishActivity");
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Wraps the text in a span and appends each image as <br/> plus an img tag: text "hi" with
     * ["/Upload/Images/a.jpg"] gives <span>hi</span><br/><img src="/Upload/Images/a.jpg">. With
     * null text and some images the span is left out; with no images only the span is returned.
     */
    public String TextAndImage2HTML(String mContent, ArrayList<String> oldImageListAdd) {
        String htmlText = "";
        if (oldImageListAdd != null && oldImageListAdd.size() > 0) {
            if (mContent == null) {
                for (int i = 0; i < oldImageListAdd.size(); i++) {
                    htmlText += "<br/>" + "<img src=\"" + oldImageListAdd.get(i) + "\">";
                }
            } else {
                for (int i = 0; i < oldImageListAdd.size(); i++) {
                    htmlText += "<br/>" + "<img src=\"" + oldImageListAdd.get(i) + "\">";
                }
                htmlText = "<span>" + mContent + "</span>" + htmlText;

            }
        } else {
            htmlText = "<span>" + mContent + "</span>";
        }
        return htmlText;
    }

    /**
     * Text and title that initViewData reads from the edited object.
     */
    private String mEditContent = "";
    private String mEditTitle = "";
    private List<AudioEntity> mAudioList = new ArrayList<>();

    private CustomTableSaveBean customTableSaveBean = new CustomTableSaveBean();
    private SelectorCustomTableBean mCustomTableSaveBean = new SelectorCustomTableBean();

    /**
     * The selected tag id. initIntent sets it from the extra or the edited object;
     * typeBiaoQianClick replaces it, and handlerTags and typeBiaoQianClick copy it into
     * mDigitalTagBean's new id.
     */
    private String DigitalTraceTagId = "", CurrentDigitalTraceTagId = "";
    private String RelationId = "";
    private DigitalTagBean mDigitalTagBean = new DigitalTagBean();

}
