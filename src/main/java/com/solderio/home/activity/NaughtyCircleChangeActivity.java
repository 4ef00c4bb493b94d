/*
 * Activity for editing an existing "naughty circle" post: it loads the post, fills the form from
 * it, and sends the edited content back. onCreate builds every handler before iniIntent requests
 * the post detail by the "mID" extra. handlerGetDetail copies writer, weather, tags, table ids,
 * HTML text, image sources and audio entries into fields, then runs initUI. It then fires three
 * more requests whose handlers fill the tag tree, the category menu and the custom-table title.
 * publish validates the form, rebuilds HTML from the edited text plus imgUriList, compresses local
 * images, and hands everything to the audio adapter to submit. EventBus messages toggle the
 * publish button and close the screen.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FlowLayoutManager;
import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.AudioPublishAdapter;
import com.solderio.home.adapter.ImageAdapter;
import com.solderio.home.adapter.NaughtyCirclePublishCheckboxAdapter;
import com.solderio.home.adapter.TagAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.AudioPublishEntity;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.NaughtyCircleBody;
import com.solderio.home.bean.NaughtyCircleMenu;
import com.solderio.home.bean.NaughtyCirclePublishMessageEvent;
import com.solderio.home.bean.SelectorCustomTableBean;
import com.solderio.home.bean.Tag;
import com.solderio.home.bean.URLs;
import com.solderio.home.customtable.CustomListBean;
import com.solderio.home.customtable.CustomTableActivity;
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
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListSelectorPopuoWindosView;
import com.solderio.home.view.ProgressDialogCustem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Form state lives in these fields and is written by the listeners, handlers and onActivityResult.
 * publish reads it at submit time.
 */
public class NaughtyCircleChangeActivity extends BaseFragmentActivity {

    /**
     * Request code for the album picker, handed to PermissionUtils and matched in
     * onActivityResult.
     */
    private static final int CHOOSEPICTURES = 1011;
    /**
     * Sent as the "from" extra when opening CameraActivity for video.
     */
    private static final String CLASSNAME = "ActivitysPublishActivity";
    /**
     * Request code for CustomTableActivity. Its result fills the table ids and title.
     */
    public static final int SELECTECUSTOMTABLE = 1003;
    private static final int TAKEPHOTO = 1010;
    /**
     * Passed as the "type" extra to CameraActivity, not as a request code. The video request uses
     * code 2.
     */
    private static final int VIDEOMP4 = 10111001;
    TextView tvPublish;
    public RadioGroup radioGroup_write;

    /**
     * mRecord, mEvaluationRecordid and mBabyEvaluationid start from the post's
     * CustomTableSaveBean. They are replaced by the CustomTableActivity result and are passed back
     * to that activity when it is reopened.
     */
    private String mRecord;
    private int mEvaluationRecordid;
    private int mBabyEvaluationid;
    private String mBabyEvaluaTitle;
    public RadioGroup radioGroup_weather;

    public EditText mContentView;

    public CheckBox shareForAll;

    public GridViewForScrollView gridView_addpic;

    public TextView tv_toptitle;

    public TextView spinner_type;

    public TextView tv_custom_table_title;

    public RelativeLayout rl_custom_table;

    public LinearLayout ll_tag;

    public RecyclerView rv_tag;

    public RecyclerView rv_children_tag;

    public RecyclerView rv_audio;

    public RelativeLayout rl_title;

    public LinearLayout biaoqian_chengzhang_ll;

    public TextView biaoqian_type;

    public TextView tv_table_tips;

    public TextView tv_custom_tips;

    /**
     * 多选checkbox适配器
     */
    private NaughtyCirclePublishCheckboxAdapter adapter;
    /**
     * 图片list适配器
     */
    private ImageAdapter mImageAdapter;

    /**
     * 类型Spinner
     */
    private PopupWindow popupWindowType;

    private CheckedTextView tv_checkall;
    private Bitmap mAddBtBitmap = null;
    private List<Bitmap> mBitmapList;
    private Context mContext;
    private AppHandler mHandler3;

    /**
     * Post id read from the "mID" extra, defaulting to 0. It is used both for the detail request
     * and for publish.
     */
    private int mID;
    /**
     * 写手：1-父亲,2-母亲
     */
    private int mParentId = 1;
    /**
     * 天气: 1-晴天,2-阴天,3-雨天
     */
    private int mWeatherId = 1;
    /**
     * 资料是否可见
     */
    private boolean mIsShare = true;


    /**
     * 图标列表弹出框是否打开flag
     */
    private boolean isShow = false;
    /**
     * Holds the stored HTML body after loading. publish overwrites it with the plain text from the
     * editor.
     */
    private String mContent;

    private Handler handler;
    private AppHandler handlerGetDetail;
    private AppHandler handlerTags;
    /**
     * Set to 1 just before the detail request, which takes it as its page argument.
     */
    private int mReplyCurrentPage;

    /**
     * 1 when shareForAll is checked and 0 otherwise. It is initialised from the post's share type.
     */
    private int mShareType = 0;


    private CustomListBean customListBean;
    private List<CustomListBean.DataBean> customListBeanData;

    private List<String> imgUriList = new ArrayList<>();
    /** 从编辑中提取后的文件信息，再次更新后提交服务器 */
    private List<File> editShangchuanImageFileList = new ArrayList<>();
    /**
     * Category ids chosen in the popup. It starts from the post's tag ids and is replaced with a
     * new list each time the popup closes.
     */
    private List<Integer> tagIds = new ArrayList<>();
    private List<Integer> deltagIds = new ArrayList<>();
    /**
     * Top-level tags parsed from the tag response, each carrying its children. Their checked flags
     * determine tagId.
     */
    private List<Tag> tagList = new ArrayList<>();
    private TagAdapter tagAdapter;
    private TagAdapter childrenTagAdapter;
    private AudioPublishAdapter audioAdapter;
    /**
     * The selected tag sent with publish: a child's id, its parent's id after a child is
     * unchecked, a top-level id, or 0 when nothing is selected. publish refuses 0 while the tag
     * section is visible.
     */
    private int tagId;
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    private DialogFragment progressDialog;
    private HashMap<Integer, Boolean> map;
    private NaughtyCircle mNaughtyCircle;
    private List<NaughtyCircleMenu> mMenuList;
    private NaughtyCircleBody naughtyCircleBody;
    private String mEditContent = "";
    private CustomTableSaveBean customTableSaveBean = new CustomTableSaveBean();
    private SelectorCustomTableBean mCustomTableSaveBean = new SelectorCustomTableBean();
    /**
     * HTML body assembled by publish: the edited text followed by one div per remote image.
     */
    private String TaskdDesp = "";
    private ProgressDialogCustem progressDialogCustem;
    private String mTableName;
    private List<BiaoQianBean.TagsBean> tagsBiaoQian = new ArrayList<>();
    /**
     * Growth tag id taken from the post. It is updated by the popup selection and matched against
     * tagsBiaoQian when the tag list arrives.
     */
    private String DigitalTraceTagId = "";
    /**
     * Replaced by the post's digital tag on load. Its newId tracks the current selection and it is
     * handed to audioAdapter.
     */
    private DigitalTagBean mDigitalTagBean = new DigitalTagBean();

    /**
     * Shared with audioAdapter. The detail handler fills it before initUI builds the adapter.
     */
    private List<AudioPublishEntity> mAudioList = new ArrayList<>();

    /**
     * Order matters: EventBus registration and view injection come before initHandler, and
     * handlers exist before iniIntent sends the first request whose reply goes to
     * handlerGetDetail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_naughty_circle_change);
        mContext = NaughtyCircleChangeActivity.this;
        EventBus.getDefault().register(this);
        ButterKnife.inject(this);
        initHandler();
        iniIntent();
    }

    /**
     * Reads the post id and starts the detail request. Everything else on the screen is filled
     * from that response.
     */
    private void iniIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        mID = bundle.getInt("mID", 0);
        // Makes publish tappable again. Only publish and the control event change this afterwards.
        tvPublish.setClickable(true);
        mReplyCurrentPage = 1;
        ApiClient.GetNaughtyCircleDetail(mAppContext, mReplyCurrentPage, mID, handlerGetDetail);
    }

    /**
     * 打开档案表格选择页
     */
    public void selectedCustomTable() {
        Intent intent = new Intent(this, CustomTableActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("record", mRecord);
        bundle.putInt("evaluationRecordid", mEvaluationRecordid);
        bundle.putInt("babyEvaluationid", mBabyEvaluationid);
        intent.putExtras(bundle);
        startActivityForResult(intent, SELECTECUSTOMTABLE);
    }

    /**
     * 弹出成长标签选择框
     */
    public void typeBiaoQianClick(View view) {
        ListSelectorPopuoWindosView popuoWindosView = new ListSelectorPopuoWindosView(mContext, this);
        final ListSelectorPopuoWindosView builder = popuoWindosView.builder();
        builder.setTagsBiaoQianData(tagsBiaoQian);
        final BiaoQianListAdapterRv biaoQianListAdapterRv = builder.getBiaoQianListAdapterRv();
        biaoQianListAdapterRv.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View itemView, int position) {
                BiaoQianBean.TagsBean tagsBean = biaoQianListAdapterRv.getItem(position);
                DigitalTraceTagId = tagsBean.getId();
                String name = tagsBean.getName();
                new ShiGuangTableTipsUtils()
                        .builder()
                        .setTextView(tv_custom_tips)
                        .setTextViewTableContentTip(tagsBean);
                biaoqian_type.setText(name);
                mDigitalTagBean.setNewId(DigitalTraceTagId);
                audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
                if (builder.getPopupWindow().isShowing()) {
                    builder.getPopupWindow().dismiss();
                }
            }
        });
        popuoWindosView.ShowPopupWindow(rl_title);
    }


    /**
     * Installs listeners and adapters. It runs from handlerGetDetail after the radio groups have
     * already been checked from the post, so those initial check calls happen before these
     * listeners exist and the fields are set directly there instead.
     */
    private void initUI() {
        radioGroup_write.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // An id matching neither button leaves mParentId unchanged.
                switch (i) {
                    case R.id.writeByFather:
                        mParentId = 1;
                        break;
                    case R.id.writeByMume:
                        mParentId = 2;
                        break;
                }
            }
        });
        radioGroup_weather.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.sunshine:
                        mWeatherId = 1;
                        break;
                    case R.id.cloudy:
                        mWeatherId = 2;
                        break;
                    case R.id.rain:
                        mWeatherId = 3;
                        break;
                }
            }
        });
        // Keeps mIsShare and mShareType in step with the checkbox: checked gives true and 1,
        // unchecked gives false and 0.
        shareForAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mIsShare = b;
                if (b == true) {
                    mShareType = 1;
                } else {
                    mShareType = 0;
                }
            }
        });
        // The adapter receives the imgUriList reference. When onActivityResult replaces that field
        // with a sublist, it calls refresh so the adapter follows the new list.
        mImageAdapter = new ImageAdapter(mContext, imgUriList, mImageLoader);
        gridView_addpic.setAdapter(mImageAdapter);
        gridView_addpic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                // Opens the full-size viewer on imgUriList at the tapped index. The delete
                // callback only refreshes the grid and does not read its arguments.
                Helper.SeeBigImg2(mContext, imgUriList,
                        mImageLoader, arg2, new Helper.ImageDelListener() {

                            @Override
                            public void onDelete(List<?> imglist, String newmList) {
                                mImageAdapter.notifyDataSetChanged();
                            }
                        });
            }
        });

        // Backed by tagList itself, so the handler for code 4099 can fill that list later and just
        // notify this adapter.
        tagAdapter = new TagAdapter(tagList);
        rv_tag.setAdapter(tagAdapter);
        rv_tag.setLayoutManager(new FlowLayoutManager());

        // Starts empty. Its data is swapped for the children of whichever parent tag is selected.
        childrenTagAdapter = new TagAdapter(new ArrayList<>());
        rv_children_tag.setAdapter(childrenTagAdapter);
        rv_children_tag.setLayoutManager(new FlowLayoutManager());

        // Single selection among parent tags. Tapping an unchecked parent checks it, sets tagId to
        // its id and shows its children. Tapping it again unchecks it, sets tagId to 0, hides the
        // children and clears their flags. Every other parent and all of its children are
        // unchecked in the same pass.
        tagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (int i = 0; i < tagList.size(); i++) {
                if (i == position) {
                    boolean checked = tagList.get(position).isChecked();
                    tagList.get(i).setChecked(!checked);
                    if (!checked) {
                        tagId = tagAdapter.getData().get(i).getTagId();
                        childrenTagAdapter.setNewData(tagList.get(position).getChildrenTags());
                    } else {
                        tagId = 0;
                        childrenTagAdapter.setNewData(null);

                        /*将孩子标签全部置为false*/
                        for (int j = 0; j < tagList.get(i).getChildrenTags().size(); j++) {
                            tagList.get(i).getChildrenTags().get(j).setChecked(false);
                        }
                    }
                } else {
                    tagList.get(i).setChecked(false);

                    /*将孩子标签全部置为false*/
                    for (int j = 0; j < tagList.get(i).getChildrenTags().size(); j++) {
                        tagList.get(i).getChildrenTags().get(j).setChecked(false);
                    }
                }
            }
            tagAdapter.notifyDataSetChanged();
        });

        // Single selection among the shown children. Unchecking a child falls back to its parent's
        // id, so the parent stays the selection. Example: child 12 under parent 3 gives tagId 12
        // when checked and 3 when unchecked.
        childrenTagAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            for (int i = 0; i < childrenTagAdapter.getData().size(); i++) {
                if (i == position) {
                    boolean checked = childrenTagAdapter.getData().get(position).isChecked();
                    childrenTagAdapter.getData().get(i).setChecked(!checked);
                    if (!checked) {
                        tagId = childrenTagAdapter.getData().get(i).getTagId();
                    } else {
                        tagId = childrenTagAdapter.getData().get(i).getParentId();
                    }
                } else {
                    childrenTagAdapter.getData().get(i).setChecked(false);
                }
            }
            childrenTagAdapter.notifyDataSetChanged();
        });

        // Created only here, after the detail response. Methods that use audioAdapter depend on
        // initUI having run.
        audioAdapter = new AudioPublishAdapter(mAudioList, true);
        audioAdapter.setActivity(this);
        rv_audio.setAdapter(audioAdapter);
        rv_audio.setLayoutManager(new FullyLinearLayoutManager(mContext));
    }


    /**
     * Builds the four response handlers. Each one ends with super.dispatchMessage so AppHandler's
     * own processing still runs after the switch.
     */
    private void initHandler() {

        handlerTags = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {

                switch (msg.what) {
                    // On code 269484032 the message text is parsed as a BiaoQianBean. tagsBiaoQian
                    // and mTableName are taken only when its data is non-null.
                    case 269484032:
                        BiaoQianBean dataNoDefaultBean = JsonUtil.json2Bean(msg.obj + "", BiaoQianBean.class);
                        BiaoQianBean.DataBean dataBeanNoDefault = dataNoDefaultBean.getData();
                        if (dataBeanNoDefault != null) {
                            tagsBiaoQian = dataBeanNoDefault.getTags();
                            mTableName = dataBeanNoDefault.getTableName();
                            // The growth-tag section is shown only when the data says the digital
                            // trace is set. Otherwise it is hidden.
                            if(dataBeanNoDefault.isDigitalTraceSet()){
                                biaoqian_chengzhang_ll.setVisibility(View.VISIBLE);
                                new ShiGuangTableTipsUtils()
                                        .builder()
                                        .setTextView(tv_table_tips)
                                        .setTextViewTableTip(mTableName);
                                // Preselects the entry whose id equals DigitalTraceTagId from the
                                // post, copying its name into the label and the bean. If no id
                                // matches, the label keeps its layout text.
                                for (int i = 0; i < tagsBiaoQian.size(); i++) {
                                    if (DigitalTraceTagId.equals(tagsBiaoQian.get(i).getId())){
                                        mDigitalTagBean.setName(""+tagsBiaoQian.get(i).getName());
                                        mDigitalTagBean.setNewId(tagsBiaoQian.get(i).getId());
                                        biaoqian_type.setText(""+tagsBiaoQian.get(i).getName());
                                        audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
                                        new ShiGuangTableTipsUtils()
                                                .builder()
                                                .setTextView(tv_custom_tips)
                                                .setTextViewTableContentTip(tagsBiaoQian.get(i));
                                    }
                                }
                            }else{
                                biaoqian_chengzhang_ll.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };



        // Parses the custom-table list. When the post has a nonzero mBabyEvaluationid, the entry
        // with that id is marked selected and its name becomes the table title.
        mHandler3 = new AppHandler(mContext){
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        Debug.e("mHandler3",""+msg.obj);
                        customListBean = JsonUtil.json2Bean(msg.obj + "", CustomListBean.class);
                        customListBeanData = customListBean.getData();
                        if(customListBeanData.size()>0 && mBabyEvaluationid!=0){
                            for (int i = 0; i < customListBeanData.size(); i++) {
                                CustomListBean.DataBean customListBeanDataBean = customListBeanData.get(i);
                                int babyEvaluationid = customListBeanDataBean.getBabyEvaluationid();
                                if(mBabyEvaluationid == babyEvaluationid){
                                    customListBeanDataBean.setSelecter(true);
                                    mBabyEvaluaTitle = customListBeanDataBean.getName();
                                    tv_custom_table_title.setText(mBabyEvaluaTitle);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

        // 初始化本类的handler
        handlerGetDetail = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {

                switch (msg.what) {
                    case 269484032:
                        dismissDialog(progressDialog);
                        if (msg.obj instanceof NaughtyCircle) {
                            mNaughtyCircle = (NaughtyCircle) msg.obj;
                            // newId starts equal to the stored id, so the adapter begins with the
                            // post's current tag.
                            mDigitalTagBean = mNaughtyCircle.getDigitalTag();
                            DigitalTraceTagId = mDigitalTagBean.getId();
                            mDigitalTagBean.setNewId(DigitalTraceTagId);
                            //获取标签列表
                            ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags, ApiClientNew.setAuthTokenParams(), ApiClientNew.SetTimeTagsModuleUriParams("3"), null);

                            naughtyCircleBody = mNaughtyCircle.getNaughtyCircleBody();
                            mParentId = naughtyCircleBody.getParent();
                            // Any parent value other than 1 checks the mother button.
                            if (mParentId == 1) {
                                radioGroup_write.check(R.id.writeByFather);
                            } else {
                                radioGroup_write.check(R.id.writeByMume);
                            }
                            mWeatherId = naughtyCircleBody.getWeather();
                            switch (mWeatherId) {
                                case 1:
                                    radioGroup_weather.check(R.id.sunshine);
                                    break;
                                case 2:
                                    radioGroup_weather.check(R.id.cloudy);
                                    break;
                                case 3:
                                    radioGroup_weather.check(R.id.rain);
                                    break;
                                default:
                                    break;
                            }
                            mShareType = mNaughtyCircle.getShareType();
                            mIsShare = true;

                            tagId = mNaughtyCircle.getTagId();
                            // Replaces the list with the post's category ids. The menu handler and
                            // the popup read them to show and mark the selection.
                            tagIds = mNaughtyCircle.getTagIds();

                            List<String> tagNames = mNaughtyCircle.getTagNames();
                            String tagNamesStr = "";
                            if (tagNames != null) {
                                // Joins the names with a trailing comma, for example names A and B
                                // give "A,B,". The menu response later overwrites this text.
                                for (int i = 0; i < tagNames.size(); i++) {
                                    tagNamesStr += tagNames.get(i) + ",";
                                }
                            }
                            spinner_type.setText("" + tagNamesStr);
                            CustomTableSaveBean customTableSaveBean = mNaughtyCircle.getCustomTableSaveBean();
                            mBabyEvaluationid = customTableSaveBean.getBabyEvaluationid();
                            mRecord = customTableSaveBean.getRecord();
                            mEvaluationRecordid = customTableSaveBean.getEvaluationRecordid();


                            List<AudioEntity> audioList = mNaughtyCircle.getAudioList();

                            // The stored body is HTML. Its text goes to the editor with tags and
                            // &nbsp; removed, and its img sources go to imgUriList. publish
                            // rebuilds the img tags after the edited text.
                            mContent = mNaughtyCircle.getNaughtyCircleBody().getBabyQuotations() + "";
                            mEditContent = HtmlUtil.getTextFromHtml(mContent + "");
                            // Removes every literal &nbsp; entity left in the extracted text
                            // before it is placed in the editor.
                            if (mEditContent.contains("&nbsp;")) {
                                mEditContent = mEditContent.replaceAll("&nbsp;", "");
                            }
                            mContentView.setText(mEditContent);

                            // Image sources parsed from the stored HTML are appended to imgUriList
                            // so they show in the grid and are rebuilt into img tags by publish.
                            List<String> imgStr = new MyRegex().getImgStr(mContent);
                            if (imgStr != null && imgStr.size() > 0) {
                                imgUriList.addAll(imgStr);
                            }


                            if (audioList != null && audioList.size() > 0) {
                                for (int i = 0; i < audioList.size(); i++) {
                                    AudioEntity audioEntity = audioList.get(i);
                                    AudioPublishEntity mudio = new AudioPublishEntity();
                                    // A file type of 4 becomes entry type 5 with record set to
                                    // false. Every other file type becomes entry type 4.
                                    if (audioEntity.getFileType() == 4) {
                                        mudio.setType(5);
                                        mudio.setRecord(false);
                                    } else {
                                        mudio.setType(4);
                                    }
                                    mudio.setTitle(audioEntity.getAudioName() + "");
                                    // Uses characters 4 to 11 of the current millisecond time as
                                    // an int. For example 1234567890123 gives "56789012", which is
                                    // 56789012. Eight digits always fit in an int.
                                    mudio.setSessionId(Integer.parseInt(String.valueOf(System.currentTimeMillis()).substring(4, 12)));
                                    String audioUrl;
                                    // filePath is preferred and audioPath is used only when
                                    // filePath is null. The same URL is stored as the audio, video
                                    // and image URL.
                                    if (audioEntity.getFilePath() == null) {
                                        audioUrl = audioEntity.getAudioPath();
                                    } else {
                                        audioUrl = audioEntity.getFilePath();
                                    }
                                    mudio.setAudioUrl(audioUrl);
                                    mudio.setVideoUrl(audioUrl);
                                    mudio.setImageUrl(audioUrl);
                                    mudio.setFileId(audioEntity.getFileId());
                                    mudio.setDuration(audioEntity.getAudioLength());
                                    mAudioList.add(mudio);
                                }
                                // On this first detail message initUI has not yet run, so
                                // audioAdapter is still null. The filled mAudioList is picked up
                                // when initUI constructs the adapter.
                                if (audioAdapter != null) {
                                    audioAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // Runs even when the payload is not a NaughtyCircle, so the screen's
                        // listeners and adapters are always set up after a success code.
                        initUI();

                        //标签
                        ApiClient.getBabyTags(1,0,handler);

                        //类别
                        ApiClient.GetNaughtyCircleMenuList(mAppContext, handler);
                        //获取 档案
                        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, URLs.GETBABYEVALUATIONS +"&AccessToken="+ ApiClientNew.getToken(AppContext.appContext), mHandler3, null, null, null);
                        break;
                    case 269484033:
                        dismissDialog(progressDialog);
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };


        //标签与类别
        handler = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Builds tagList from the JSON array, appending to what is already there. A
                    // child whose TagId equals tagId is checked along with its parent, and
                    // isCheckedPosition records the last such parent so its children can be shown.
                    case 4099: {
                        try {
                            JSONArray jsonArray = new JSONArray(msg.obj.toString());
                            int isCheckedPosition = -1;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Tag tag = new Tag();
                                tag.setParentId(jsonArray.optJSONObject(i).optInt("ParentId"));
                                tag.setTagId(jsonArray.optJSONObject(i).optInt("TagId"));
                                tag.setTagName(jsonArray.optJSONObject(i).optString("TagName"));
                                tag.setChecked(false);

                                List<Tag> childrenTagList = new ArrayList<>();
                                for (int j = 0; j < jsonArray.optJSONObject(i).optJSONArray("ChildrenTags").length(); j++) {
                                    Tag childrenTag = new Tag();
                                    childrenTag.setParentId(jsonArray.optJSONObject(i).optJSONArray("ChildrenTags").optJSONObject(j).optInt("ParentId"));
                                    childrenTag.setTagId(jsonArray.optJSONObject(i).optJSONArray("ChildrenTags").optJSONObject(j).optInt("TagId"));
                                    childrenTag.setTagName(jsonArray.optJSONObject(i).optJSONArray("ChildrenTags").optJSONObject(j).optString("TagName"));
                                    if (tagId == (jsonArray.optJSONObject(i).optJSONArray("ChildrenTags").optJSONObject(j).optInt("TagId"))) {
                                        childrenTag.setChecked(true);
                                        tag.setChecked(true);
                                        isCheckedPosition = i;
                                    } else {
                                        childrenTag.setChecked(false);
                                    }
                                    childrenTagList.add(childrenTag);
                                }
                                tag.setChildrenTags(childrenTagList);

                                tagList.add(tag);
                            }
                            // An empty tag list hides the section, which also removes publish's
                            // requirement that a tag be chosen.
                            if (tagList.isEmpty()) {
                                ll_tag.setVisibility(View.GONE);
                            } else {
                                ll_tag.setVisibility(View.VISIBLE);
                                if (isCheckedPosition != -1)
                                    childrenTagAdapter.setNewData(tagList.get(isCheckedPosition).getChildrenTags());
                                tagAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    }
                    // Takes the menu list and shows the names of entries whose id is in tagIds,
                    // joined with no separator. For example X and Y give "已选择类别：XY".
                    case 269549568: {
                        if (msg.obj instanceof List) {
                            mMenuList = (List<NaughtyCircleMenu>) msg.obj;
                            String s = "";
                            for (NaughtyCircleMenu menu : mMenuList) {
                                if (tagIds.contains(menu.getId())) {
                                    s += menu.getName();
                                }
                            }
                            spinner_type.setText("已选择类别：" + s);
                        }
                        break;
                    }

                }
                super.dispatchMessage(msg);
            }
        };

    }

    /**
     * Checks run in order: non-blank text, then a tag when the tag section is visible, then audio
     * titles. The first failure shows its toast and stops. After that the button is disabled and
     * the progress dialog is shown before the body is built.
     */
    public void publish(View view) {
        mContent = mContentView.getText().toString();
        if (StringUtils.isBlank(mContent)) {
            ToastUtils.show(mContext, "内容不能为空");
            return;
        } else if (tagId == 0 && ll_tag.getVisibility() == View.VISIBLE) {
            ToastUtils.show(mContext, "请选择标签后发布");
            return;
        } else if (audioAdapter.hasEmptyTitle()) {
            ToastUtils.show(mContext, "音频标题不能为空");
            return;
        }
        //发送请求 不能点击
        tvPublish.setClickable(false);
        progressDialogCustem = new ProgressDialogCustem();
        progressDialogCustem.showProgress(this, "", "数据提交中，请耐心等待",-1);
        TaskdDesp = mContent;

        // Cleared first so a repeated publish does not resend files compressed on an earlier
        // attempt.
        editShangchuanImageFileList.clear();
        //校验编辑后图片地址
        if (imgUriList != null && imgUriList.size() > 0) {
            for (int i = 0; i < imgUriList.size(); i++) {
                if (imgUriList.get(i).startsWith("http") || imgUriList.get(i).startsWith(URLs.IMAGE_HTTP_PREFIX) || imgUriList.get(i).startsWith("/Upload/Images")) {
                    if (imgUriList.get(i).startsWith("http") == true) {
                        TaskdDesp = TaskdDesp + "<div><br/><img src=\"" + imgUriList.get(i) + "\"><span></span></div>";
                    } else {
                        TaskdDesp = TaskdDesp + "<div><br/><img src=\"" + URLs.IMAGE_HTTP_PREFIX + imgUriList.get(i) + "\"><span></span></div>";
                    }
                } else {
                    if (!imgUriList.get(i).startsWith("drawable://")) {
                        //图片读取与压缩，获取文件路径
                        File currentImage = SaveMediaFile.getOutputMediaFileUri(1);
                        Helper.decodeFile(imgUriList.get(i), mContext,
                                0, 0, currentImage.getAbsolutePath());
                        editShangchuanImageFileList.add(currentImage);
                    }
                }
            }
        }
        // The adapter submits the request. Re-enabling the button and closing the dialog come back
        // through the control and clickOffProgressDialog events.
        audioAdapter.publishChange2Circle(mAppContext, "" + mID, TaskdDesp, mParentId, mWeatherId, mIsShare, editShangchuanImageFileList, tagId, tagIds, deltagIds);

    }

    public void back() {
        finish();
    }

    ////////////////////////////////////接收消息开始////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void control(NaughtyCirclePublishMessageEvent message) {
        if (message.getMessage()) {
            tvPublish.setClickable(false);
        } else {
            tvPublish.setClickable(true);
        }
    }
    /**
     * 弹出类别的popubWindow
     */
    public void typeClick(View view) {
        if (mMenuList == null || mMenuList.size() <= 0) {
            ToastUtils.show(mContext, "正在加载中");
            return;
        }
        if (isShow) {
            popupWindowType.dismiss();
        } else {
            showPopupTypeOrClass(view, null, mMenuList, false);
            isShow = true;
        }

    }

    /**
     * Lets the audio adapter react to the pause before the activity itself pauses.
     */
    @Override
    protected void onPause() {
        if (audioAdapter != null) {
            audioAdapter.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the EventBus registered in onCreate, then lets the audio adapter
        // release its resources.
        EventBus.getDefault().unregister(this);
        if (audioAdapter != null) {
            audioAdapter.onDestroy();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOffProgressDialog(ClickEventBean ebBean) {
        String className = ebBean.getmClassName();
        if (className.equals("progressDialogOff")) {
            progressDialogCustem.hideProgress();
            finish();
        }
    }
    /**
     * 类别Popuwindow
     */
    private void showPopupTypeOrClass(View view_tv, List<String> list, final List<NaughtyCircleMenu> files, final boolean flag) {

        View contentView = View.inflate(mContext, R.layout.layout_popup_spinner, null);
        LinearLayout ll_all = (LinearLayout) contentView.findViewById(R.id.ll_all);

        RelativeLayout rl_close = (RelativeLayout) contentView.findViewById(R.id.rl_close);
        final ListView lv = (ListView) contentView.findViewById(R.id.listView_type);

        if (!flag) {
            ll_all.setVisibility(View.VISIBLE);
            rl_close.setVisibility(View.VISIBLE);
            tv_checkall = (CheckedTextView) contentView.findViewById(R.id.tv_checkall);
            adapter = new NaughtyCirclePublishCheckboxAdapter(mContext, files, tagIds);
            lv.setAdapter(adapter);
            rl_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindowType.dismiss();
                }
            });
            // Select-all starts checked only when the number of chosen ids equals the number of
            // menu entries.
            if (tagIds.size() == files.size()) {
                tv_checkall.setChecked(true);
            } else {
                tv_checkall.setChecked(false);
            }
            tv_checkall.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Sets every position in the adapter's selection map to the same value as the
                    // new select-all state.
                    if (tv_checkall.isChecked()) {
                        tv_checkall.setChecked(false);
                        for (int i = 0; i < files.size(); i++) {
                            adapter.getIsSelected().put(i, false);
                        }
                    } else {
                        tv_checkall.setChecked(true);
                        for (int i = 0; i < files.size(); i++) {
                            adapter.getIsSelected().put(i, true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int arg2,
                                    long arg3) {
                if (flag) {
                    TextView textView = (TextView) view_tv;
                    textView.setText(list.get(arg2));
                    popupWindowType.dismiss();
                } else {

                    NaughtyCirclePublishCheckboxAdapter.ViewHolder vHollder = (NaughtyCirclePublishCheckboxAdapter.ViewHolder) v.getTag();
                    // 改变CheckBox的状态
                    map = adapter.getIsSelected();
                    if (map.get(arg2)) {// 如果现在是被点击为true就改变为false
                        adapter.getIsSelected().put(arg2, false);
                        vHollder.img_check.setChecked(false);
                    } else {
                        adapter.getIsSelected().put(arg2, true);
                        vHollder.img_check.setChecked(true);
                    }
                    // 当某一个item有checkbox为false时，tv_checkall改为false
                    int i = 0;
                    for (int j = 0; j < files.size(); j++) {
                        if (adapter.getIsSelected().get(j)) {
                            i++;
                        } else {
                            i--;
                        }
                    }
                    if (i == files.size()) {
                        tv_checkall.setChecked(true);
                    } else {
                        tv_checkall.setChecked(false);
                    }
                }
            }

        });
        LinearLayout ll_popup = (LinearLayout) contentView.findViewById(R.id.ll_popup);
        final ScaleAnimation sa_out = new ScaleAnimation(0.0f, 1f, 0.0f, 1f);
        sa_out.setDuration(200);

        // Full-screen, transparent, focusable and touchable outside, so a tap outside the list
        // dismisses it and runs the dismiss listener.
        popupWindowType = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.transparent));
        popupWindowType.setBackgroundDrawable(dw);
        popupWindowType.setOutsideTouchable(true);
        popupWindowType.setFocusable(true);
        popupWindowType.showAsDropDown(view_tv);
        popupWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Rebuilds tagIds from the selection map by position. For example {0:true,
                // 1:false, 2:true} gives the ids of menu entries 0 and 2 and the text "已选择2个类别".
                if (!flag) {
                    HashMap<Integer, Boolean> map = adapter.getIsSelected();
                    int length = map.size();
                    tagIds = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        if (map.get(i))
                            tagIds.add(files.get(i).getId());
                    }
                    TextView textView = (TextView) view_tv;
                    textView.setText("已选择" + tagIds.size() + "个类别");
                }
                // Reset on every dismiss so the next typeClick opens the popup again instead of
                // trying to dismiss it.
                isShow = false;
            }
        });
        ll_popup.startAnimation(sa_out);
    }


    ////////////////////////////////////调用本地方法开始////////////////////////////////////////////

    /**
     * 拍照
     */
    public void takePhoto(View view) {
        // The audio adapter can veto adding images. At 30 images a limit dialog is shown, and
        // otherwise the permission flow starts with TAKEPHOTO as the request code.
        if (audioAdapter.canUploadImage() == false) {
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
        } else {
            if (imgUriList.size() >= 30) {
                new AlertDialogCustom().showDialog30Pic(mContext);
            } else {
                new PermissionUtils(this).builder().initTakePhotoPermission(TAKEPHOTO);
            }
        }
    }

    /**
     * 选择照片
     */
    public void choosePictures(View view) {
        if (audioAdapter.canUploadImage() == false) {
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
        } else {
            if (imgUriList != null && imgUriList.size() >= 30) {
                new AlertDialogCustom().showDialog30Pic(mContext);
            } else {
                // Passes the current image count along with the CHOOSEPICTURES request code.
                new PermissionUtils(this).builder().initChoosePicPermission(1, (imgUriList == null ? 0 : imgUriList.size()), CHOOSEPICTURES);
            }
        }
    }

    /**
     * Audio recording uses request code 0. Its result is handled by audioAdapter.onActivityResult.
     */
    public void audio(View view) {
        if (audioAdapter.canUploadMp3() == false) {
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
            return;
        }
        Intent intent = new Intent(mContext, RecordAudioMp3Activity.class);
        startActivityForResult(intent, 0);
    }

    public void chooseVideo(View view) {
        // Video is refused while any image is present or when the adapter disallows it. Otherwise
        // CameraActivity opens with request code 2.
        if ((imgUriList != null && imgUriList.size() > 0) || audioAdapter.canUploadMp4() == false) {
            new AlertDialogCustom().showDialogCantUpVideo(mContext);
            return;
        }
        Intent intent = new Intent(mContext, CameraActivity.class);
        intent.putExtra("type", VIDEOMP4);
        intent.putExtra("from", CLASSNAME);
        startActivityForResult(intent, 2);
    }

    /**
     * 拍照或选择从系统返回信息
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        audioAdapter.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                // The chosen record and ids go into both save beans and the title view.
                case SELECTECUSTOMTABLE:
                    mRecord = data.getStringExtra("record");
                    mEvaluationRecordid = data.getIntExtra("evaluationRecordid",0);
                    mBabyEvaluationid = data.getIntExtra("babyEvaluationid",0);
                    mBabyEvaluaTitle = data.getStringExtra("babyEvaluaTitle");
                    tv_custom_table_title.setText(mBabyEvaluaTitle);
                    customTableSaveBean.setBabyEvaluationid(mBabyEvaluationid);
                    customTableSaveBean.setEvaluationRecordid(mEvaluationRecordid);
                    customTableSaveBean.setRecord(mRecord);
                    Debug.e("获取选择表格信息mBabyEvaluaTitle   mEvaluationRecordid   +mBabyEvaluationid    mRecord",mBabyEvaluaTitle+"   "+mEvaluationRecordid+"  "+mBabyEvaluationid+"    "+mRecord);
                    mCustomTableSaveBean.setBabyEvaluationid(mBabyEvaluationid);
                    mCustomTableSaveBean.setEvaluationRecordid(mEvaluationRecordid);
                    mCustomTableSaveBean.setBabyEvaluaTitle(mBabyEvaluaTitle);
                    mCustomTableSaveBean.setRecord(mRecord);
                    break;
                case TAKEPHOTO:
                    if (SDCardHelper.isSDCardMounted()) {
                        // 将数据解析成uri
                        String path = new File(Environment.getExternalStorageDirectory()
                                + "/07baby/cache/" + "Image.jpg").getAbsolutePath();

                        if (!StringUtils.isBlank(path)) {
                            File file0 = SaveMediaFile.getOutputMediaFileUri(1);
                            Helper.decodeFile(path, mContext,
                                    0, 0, file0.getAbsolutePath());
                            // The index is always the current size, so the entry is appended.
                            imgUriList.add(imgUriList.isEmpty() ? 0 : imgUriList.size(), ImageDownloader.Scheme.FILE.wrap(file0.getAbsolutePath()));
                            // Keeps only the newest 30. For example 31 entries give len1 = 1, and
                            // indices 1 to 30 remain. The field then points at the sublist, so the
                            // adapter is given it through refresh.
                            if (imgUriList.size() > 30) {
                                int len1 = imgUriList.size() - 30;
                                imgUriList = imgUriList.subList(len1, imgUriList.size());
                                mImageAdapter.refresh(imgUriList);
                            }else{
                                mImageAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "未找到存储卡，无法存储照片！",
                                Toast.LENGTH_LONG).show();
                    }
                    break;
                case CHOOSEPICTURES:// 相册
                    if (data != null) {
                        Bundle bundle = new Bundle();
                        ArrayList<String> list = data.getExtras().getStringArrayList("imagelists");
                        for (int i = 0; i < list.size(); i++) {
                            File file0 = new File(list.get(i));
                            if (!StringUtils.isBlank(file0.getAbsolutePath())) {
                                File file = SaveMediaFile.getOutputMediaFileUri(1);
                                imgUriList.add(imgUriList.isEmpty() ? 0 : imgUriList.size(), ImageDownloader.Scheme.FILE.wrap(list.get(i)));
                            }
                        }
                        // Applies the same newest-30 cap as the camera case after all chosen
                        // images are appended.
                        if (imgUriList.size() > 30) {
                            int len1 = imgUriList.size() - 30;
                            imgUriList = imgUriList.subList(len1, imgUriList.size());
                            mImageAdapter.refresh(imgUriList);
                        }else{
                            mImageAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }
}
