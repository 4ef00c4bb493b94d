/*
 * Lets the user write or edit a home diary entry: text, who wrote it, weather, a two-level tag, a
 * growth tag, an optional custom table, up to 30 images and audio or video items, all then
 * submitted through AudioPublishAdapter. onCreate binds the views, reads an existing GrowthHome
 * from the intent when editing, builds the UI, and fires requests whose replies reach handler,
 * mHandler3 and handlerTags to fill the share box, tag lists, table title and growth-tag section.
 * The user's choices are kept in fields such as mParentId, mWeatherId, tagId, DigitalTraceTagId,
 * mRecord and the evaluation ids, which onClick passes on when publishing. Images live in
 * imgUriList, which is shared with the image grid. Child activities report back through
 * onActivityResult, and an EventBus event hides the progress dialog that publishing shows.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FlowLayoutManager;
import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.AudioPublishAdapter;
import com.solderio.home.adapter.ImageAdapter;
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
import com.solderio.home.bean.GrowthHome;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class BabyAtHomePubLishActivity extends BaseFragmentActivity implements View.OnClickListener{


    private static final String CLASSNAME = BabyAtHomePubLishActivity.class.getSimpleName();
    /**
     * Passed to the permission helper by takePhoto and matched again in onActivityResult to pick
     * up the captured image.
     */
    private static final int TAKEPHOTO = 1010;// 拍照
    private static final int CHOOSEPICTURES = 1011;// 选择图片
    /**
     * Sent to CameraActivity as the type extra; the video request itself uses request code 2,
     * which only the audio adapter's onActivityResult sees.
     */
    private static final int VIDEOMP4 = 10111001;
    /**
     * Static flag, set by start and forced to true by initIntent when editing; initUI passes its
     * value to AudioPublishAdapter.
     */
    private static boolean flag;
    /**
     * Static handler that receives the replies to IsAllowAddBabyShare and getBabyTags; onDestroy
     * sets it to null.
     */
    private static Handler handler;
    /**
     * Stores b in the static flag before launching, so the new instance reads it in initUI. No
     * extras are added, so an entry opened this way starts empty.
     */
    public static void start(Context context,boolean b) {
        Intent intent = new Intent(context, BabyAtHomePubLishActivity.class);
        flag=b;
        context.startActivity(intent);
    }
    private Context mContext;
    public TextView mTitle;
    public LinearLayout ll_tag;
    public RecyclerView rv_tag;
    private TagAdapter tagAdapter;//父标签
    private TagAdapter childrenTagAdapter;
    /**
     * Parent tags behind tagAdapter. The list starts empty, is filled by the 4099 reply, and its
     * checked flags are changed in place by the parent click listener.
     */
    private List<Tag> tagList;

    public RecyclerView rv_children_tag;
    public RadioGroup radioGroup_write;
    public RadioGroup radioGroup_weather;
    public EditText mContentView;
    public CheckBox shareForAll;
    public RecyclerView rv_audio;
    public GridViewForScrollView gridView_addpic;  //图片
    public TextView tv_publish;  //发布

    public TextView tv_custom_table_title;  //自定义表格标题显示
    public RelativeLayout rl_title;  //标题
//标签类型
    public LinearLayout biaoqian_chengzhang_ll;  //成长标签
    public TextView biaoqian_type;//成长标签类型
    public TextView tv_table_tips;
    public TextView tv_custom_tips;


    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    private List<Bitmap> mBitmapList;
    private Bitmap mAddBtBitmap=null;
    private List<String> imgUriList = new ArrayList<String>();
    private ImageAdapter mImageAdapter;
    /**
     * True only when the intent carried homeBean; it selects the edit branch in onClick.
     */
    private boolean isChangge=false;
    /**
     * 1 for writeByFather, 2 for writeByMume; initIntent seeds it and the radio listener keeps it
     * in step.
     */
    private int mParentId=1;
    /**
     * 1 for sunshine, 2 for cloudy, 3 for rain, following the same pattern as mParentId.
     */
    private int mWeatherId=1;
    private String mContent="";
    private String mEditContent;
    /**
     * Selected tag id, where 0 means none. Checking a parent or child sets it to that tag's id;
     * unchecking a child falls back to the child's ParentId.
     */
    private int tagId=0;
    private String mRecord="";
    private String mBabyEvaluaTitle="";
    private int mBabyEvaluationid=0;
    private int mEvaluationRecordid=0;
    private CustomTableSaveBean customTableSaveBean =new CustomTableSaveBean();
    private List<AudioPublishEntity> mAudioList=new ArrayList<AudioPublishEntity>();
    private AudioPublishAdapter audioAdapter;
    private CustomListBean customListBean;
    private List<CustomListBean.DataBean> customListBeanData;
    private SelectorCustomTableBean mCustomTableSaveBean = new SelectorCustomTableBean();
    /**
     * Local images re-encoded for upload on the edit path; the list is cleared at the start of
     * each edit publish.
     */
    private ArrayList<File> editShangchuanImageFileList = new ArrayList<File>();;
    /**
     * Text sent on the edit path: the typed content followed by one img div for each remote image.
     */
    private String TaskdDesp="";
    private ProgressDialogCustem progressDialogCustem;
    private List<BiaoQianBean.TagsBean> tagsBiaoQian= new ArrayList<BiaoQianBean.TagsBean>();
   private String mTableName;//表类型
    /**
     * Growth tag id, taken first from homeBean, then from the DigitalTraceTagId extra, and later
     * from the popup choice.
     */
    private String DigitalTraceTagId="";//成长标签id
    private DigitalTagBean mDigitalTagBean =new DigitalTagBean();

    /**
     * Re-enables the publish button and hides the progress dialog; it expects onClick to have
     * already created progressDialogCustem.
     */
    public void setClick(){
        tv_publish.setClickable(true);
        progressDialogCustem.hideProgress();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_baby_at_home_publish);
        mContext=this;
        // Views must be injected before initIntent, which checks radio buttons and sets text on
        // them.
        ButterKnife.inject(this);
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Order matters here. initIntent fills tagId, flag, customTableSaveBean and mAudioList
        // before initUI builds the adapters from them, and initHandler creates the handlers before
        // the requests below are given them.
        initIntent();
        initHandler();
        initUI();

        tv_publish.setOnClickListener(this);
        // The reply reaches handler and toggles whether shareForAll is visible.
        ApiClient.IsAllowAddBabyShare(mContext, handler);
        // The reply reaches handler and builds the parent and child tag lists, pre-checking tagId.
        ApiClient.getBabyTags(1,0,handler);
//获取自定义表格
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext,
        URLs.GETBABYEVALUATIONS + "&AccessToken=" +
                        ApiClientNew.getToken(AppContext.appContext),
                mHandler3, null, null, null);
//获取成长标签
        ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags, ApiClientNew.setAuthTokenParams(), ApiClientNew.SetTimeTagsModuleUriParams("3"), null);
    }

    private AppHandler handlerTags;
    private AppHandler handlerUpPic;
    private void initIntent(){
      Intent intent = getIntent();
        // Editing is recognised only by the homeBean extra, which also forces flag to true for the
        // audio adapter.
        if (intent != null&&intent.hasExtra("homeBean")) {
            homeBean = (GrowthHome) intent.getSerializableExtra("homeBean");
            isChangge=true;
            flag=true;
        }
        // On a fresh entry homeBean is null and the defaults stay: father, sunshine and no tag.
        if(homeBean!=null) {
            // The saved digital tag id is copied into newId, the same field that handlerTags and
            // the popup later overwrite.
            mDigitalTagBean = homeBean.getDigitalTag();
            DigitalTraceTagId = mDigitalTagBean.getId();
            mDigitalTagBean.setNewId(DigitalTraceTagId);
            mParentId = homeBean.getParentId();
            // The radio listeners are attached later in initUI, so these check calls do not fire
            // them; mParentId and mWeatherId are set directly instead. Any parent id other than 1
            // checks writeByMume.
            if (mParentId == 1) {
                radioGroup_write.check(R.id.writeByFather);
            } else {
                radioGroup_write.check(R.id.writeByMume);
            }
            mWeatherId = homeBean.getWeatherId();
            // Weather 1 checks sunshine, 2 checks cloudy, and any other value checks rain.
            if (mWeatherId == 1) {
                radioGroup_weather.check(R.id.sunshine);
            } else if (mWeatherId == 2) {
                radioGroup_weather.check(R.id.cloudy);
            } else {
                radioGroup_weather.check(R.id.rain);
            }
            tagId = homeBean.getTagId();
            customTableSaveBean = homeBean.getCustomTableSaveBean();
            mBabyEvaluationid = customTableSaveBean.getBabyEvaluationid();
            mRecord = customTableSaveBean.getRecord();
                List<AudioEntity> audioList = homeBean.getAudioList();

            mContent = homeBean.getContent();//内容
            // The editable text is the HTML with markup and &nbsp; removed. Images in the HTML go
            // to imgUriList instead, and onClick appends them back as img tags.
            mEditContent = HtmlUtil.getTextFromHtml("" + mContent);
            if (mEditContent.contains("&nbsp;")) {
                mEditContent = mEditContent.replaceAll("&nbsp;", "");
            }
            mContentView.setText(mEditContent);
            // Image sources pulled from the saved HTML go into imgUriList; onClick later turns
            // remote ones back into img divs.
            List<String> imgStr = new MyRegex().getImgStr(mContent);
            if (imgStr != null && imgStr.size() > 0) {
                imgUriList.addAll(imgStr);
            }
            if (audioList != null && audioList.size() > 0) {
                for (int i = 0; i < audioList.size(); i++) {
                    AudioEntity audioEntity = audioList.get(i);
                    AudioPublishEntity audioPublishEntity = new AudioPublishEntity();
                    // File type 4 maps to entity type 5 with setRecord(false); every other file
                    // type maps to type 4.
                    if (audioEntity.getFileType() == 4) {
                        audioPublishEntity.setType(5);
                        audioPublishEntity.setRecord(false);
                    } else {
                        audioPublishEntity.setType(4);
                    }
                    audioPublishEntity.setTitle(audioEntity.getAudioName() + "");
                    // Takes characters 4 to 11 of the millisecond timestamp as an 8-digit id. For
                    // example, 1234567890123 gives "56789012", which is 56789012, small enough for
                    // an int.
                    int sessionId = Integer.parseInt(String.valueOf(System.currentTimeMillis()).substring(4, 12));
                    audioPublishEntity.setSessionId(sessionId);
                    String audioUrl;
                    // filePath is used when present, otherwise audioPath. The single URL is stored
                    // as the audio, video and image URL alike.
                    if (audioEntity.getFilePath() == null) {
                        audioUrl = audioEntity.getAudioPath();
                    } else {
                        audioUrl = audioEntity.getFilePath();
                    }
                    audioPublishEntity.setAudioUrl(audioUrl);
                    audioPublishEntity.setVideoUrl(audioUrl);
                    audioPublishEntity.setImageUrl(audioUrl);
                    audioPublishEntity.setFileId(audioEntity.getFileId());//id
                    audioPublishEntity.setDuration(audioEntity.getAudioLength());//时长
                    mAudioList.add(audioPublishEntity);
                }
            }

            }
        // This extra overrides any id taken from homeBean, with or without editing.
        if (getIntent().hasExtra("DigitalTraceTagId")){
            DigitalTraceTagId = getIntent().getStringExtra("DigitalTraceTagId");
            mDigitalTagBean.setNewId(DigitalTraceTagId);
        }
    }
//选择成长标签
public void  typeBiaoQianClick(View view){
        // The popup lists tagsBiaoQian as last set by handlerTags; before that reply arrives, it
        // shows the initial empty list.
        ListSelectorPopuoWindosView builder = new ListSelectorPopuoWindosView(mContext, this);
    ListSelectorPopuoWindosView buildera = builder.builder();
    buildera.setTagsBiaoQianData(tagsBiaoQian);
    //building listView and set it data
    final BiaoQianListAdapterRv biaoQianListAdapterRv = buildera.getBiaoQianListAdapterRv();
    // Picking an item stores its id in DigitalTraceTagId and in the bean's newId, shows its name
    // and tips, passes the bean to the audio adapter again, then closes the popup.
    biaoQianListAdapterRv.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            DigitalTraceTagId = biaoQianListAdapterRv.getItem(position).getId(); //选中id
            String name=biaoQianListAdapterRv.getItem(position).getName();
            new ShiGuangTableTipsUtils ().builder().setTextView(tv_custom_tips).setTextViewTableContentTip( biaoQianListAdapterRv.getItem(position));
            biaoqian_type.setText(name);
            mDigitalTagBean.setNewId(DigitalTraceTagId);
            audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
            if (buildera.getPopupWindow().isShowing()) {
                buildera.getPopupWindow().dismiss();
            }
        }
    });
    // The popup is anchored on the title bar.
    builder.ShowPopupWindow(rl_title);
}

    @Override
    protected void onPause() {
        // The audio adapter is paused before the activity's own onPause.
        audioAdapter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clearing the static handler stops it from keeping this instance reachable after
        // destruction; the adapter and the EventBus registration are released next.
        handler = null;
        audioAdapter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    private GrowthHome homeBean;

    public void back(){
        finish();
    }
    public void selectedCustomTable(){
        // Passes the current record and ids along; the result returns under SELECTECUSTOMTABLE and
        // overwrites the table fields.
        Intent intent = new Intent(this, CustomTableActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("record", mRecord);
        bundle.putInt("evaluationRecordid", mEvaluationRecordid);
        bundle.putInt("babyEvaluationid", mBabyEvaluationid);
        intent.putExtras(bundle);
        startActivityForResult(intent, SELECTECUSTOMTABLE);
    }
    private void initUI(){
        mTitle.setText(AppConfig.MENU_BABYHOME);
        // Only the two known ids change mParentId; any other id leaves it as it is.
        radioGroup_write.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.writeByFather:
                        mParentId=1;
                        break;
                    case R.id.writeByMume:
                        mParentId=2;
                        break;
                }
            }
        });
        radioGroup_weather.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.sunshine:
                        mWeatherId=1;
                        break;
                    case R.id.cloudy:
                        mWeatherId=2;
                        break;
                    case R.id.rain:
                        mWeatherId=3;
                        break;
                }
            }
        });
        // mIsShare starts as false even when editing; only the checkbox listener changes it.
        mIsShare=false;
        shareForAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Calling setChecked with the state the box already has does not fire the listener
                // again, so this cannot loop.
                if (isChecked) {
                    mIsShare=true;
                    shareForAll.setChecked(true);
                }else {
                    mIsShare=false;
                    shareForAll.setChecked(false);
                }
            }
        });

        /* 图片列表*/
        mImageAdapter = new ImageAdapter(mContext, imgUriList, mImageLoader, true);
        gridView_addpic.setAdapter(mImageAdapter);
        // Tapping an image opens the viewer at that position on the shared imgUriList; onDelete
        // only refreshes the grid.
        gridView_addpic.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @SuppressWarnings("rawtypes")
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                Helper.SeeBigImg2(mContext, imgUriList, mImageLoader, position, new Helper.ImageDelListener() {
                    @Override
                    public void onDelete(List<?> uriList, String imgUri) {
                        mImageAdapter.notifyDataSetChanged();
                    }
                });

            }
        });

        // The tag lists start empty so both adapters exist before the tags reply fills them.
        tagList =new ArrayList<>();
        //父标签
        tagAdapter = new TagAdapter(tagList);
        rv_tag.setAdapter(tagAdapter);
        rv_tag.setLayoutManager(new FlowLayoutManager());
        /*----------------------------------*/
        //二级标签
        childrenTagAdapter = new TagAdapter(new ArrayList<Tag>());
        rv_children_tag.setAdapter(childrenTagAdapter);
        rv_children_tag.setLayoutManager(new FlowLayoutManager());

        //父标签
        tagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Toggles the tapped parent and unchecks every other parent along with all of its
            // children, so at most one parent stays checked. Checking a parent sets tagId to its
            // id and shows its children, so tapping an unchecked parent 7 gives tagId 7.
            // Unchecking it resets tagId to 0, empties the child list and clears that parent's
            // children.
            for (int i = 0; i < tagList.size(); i++) {
                if (i == position){
                    boolean isChecked = tagList.get(position).isChecked();
                    tagList.get(i).setChecked(!isChecked);
                    if (!isChecked){
                        tagId = tagAdapter.getData().get(i).getTagId();
                        childrenTagAdapter.setNewData(tagList.get(position).getChildrenTags());
                    }else {
                        tagId = 0;
                        childrenTagAdapter.setNewData(null);
                        //遍历清空子标签
                        for (int j = 0;j < tagList.get(i).getChildrenTags().size(); j++){
                            tagList.get(i).getChildrenTags().get(j).setChecked(false);
                        }
                    }
                }else {
                    tagList.get(i).setChecked(false);
                    //遍历清空子标签
                    for (int j = 0;j < tagList.get(i).getChildrenTags().size(); j++){
                        tagList.get(i).getChildrenTags().get(j).setChecked(false);
                    }
                }
            }
            tagAdapter.notifyDataSetChanged();
        });

        //子标签
        childrenTagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // At most one child stays checked. Unchecking the tapped child sets tagId to its
            // ParentId so the parent stays the selection; for example, unchecking child 12 under
            // parent 7 gives tagId 7.
            for (int i = 0; i < childrenTagAdapter.getData().size(); i++) {
                if (i == position){
                    boolean isChecked = childrenTagAdapter.getData().get(position).isChecked();
                    childrenTagAdapter.getData().get(i).setChecked(!isChecked);
                    if (!isChecked){
                        tagId = childrenTagAdapter.getData().get(i).getTagId();
                    }else {
                        tagId = childrenTagAdapter.getData().get(i).getParentId();
                    }
                }else {
                    childrenTagAdapter.getData().get(i).setChecked(false);
                }
            }
            childrenTagAdapter.notifyDataSetChanged();
        });

        //音频

        audioAdapter = new AudioPublishAdapter(mAudioList,flag);
        audioAdapter.setDeleteFile(mAudioList);
        audioAdapter.setActivity(this);
        audioAdapter.setmCustomTableSaveBean(customTableSaveBean);
        audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
        rv_audio.setAdapter(audioAdapter);
        rv_audio.setLayoutManager(new FullyLinearLayoutManager(mContext));
    }
    private AppHandler mHandler3;
    //标签
    private void initHandler(){
        // Growth-tag reply: only code 269484032 is acted on, and every message still goes on to
        // super.dispatchMessage.
        handlerTags = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {

                    case 269484032://标签
                        BiaoQianBean biaoQianBean = JsonUtil.json2Bean(msg.obj + "", BiaoQianBean.class);
                        BiaoQianBean.DataBean data = biaoQianBean.getData();
                        if (data != null) {
                            tagsBiaoQian = data.getTags();
                            mTableName = data.getTableName();
                            // When the server enables the growth tag, the section is shown and the
                            // tip text wraps the table name; otherwise the section is hidden.
                            if (data.isDigitalTraceSet()) {
                                biaoqian_chengzhang_ll.setVisibility(View.VISIBLE);
                                tv_table_tips.setText(AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip1) + data.getTableName() + AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip2));
                                for (int i = 0; i < tagsBiaoQian.size(); i++) {
                                    // The entry matching DigitalTraceTagId is shown as chosen and
                                    // passed to the audio adapter. If nothing matches, the label
                                    // and bean keep their earlier values.
                                    if (DigitalTraceTagId.equals(tagsBiaoQian.get(i).getId())) {
                                        mDigitalTagBean.setName(tagsBiaoQian.get(i).getName() + "");
                                        mDigitalTagBean.setNewId(tagsBiaoQian.get(i).getId());
                                        biaoqian_type.setText(tagsBiaoQian.get(i).getName() + "");
                                        audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
                                        new ShiGuangTableTipsUtils ().builder().setTextView(tv_custom_tips).setTextViewTableContentTip(tagsBiaoQian.get(i));
                                    }
                                }
                            }else {
                                biaoqian_chengzhang_ll.setVisibility(View.GONE);
                            }
                        }

                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // Custom table list reply: marks the entry whose babyEvaluationid equals the edited one
        // and shows its name. With mBabyEvaluationid at 0, as on a fresh entry, nothing is marked.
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
                        if (customListBeanData.size()>0&&mBabyEvaluationid!=0){
                            for (int i = 0; i < customListBeanData.size(); i++) {
                                CustomListBean.DataBean dataBean = customListBeanData.get(i);
                                int mBabyEvaluationidid = dataBean.getBabyEvaluationid();
                                if (mBabyEvaluationid==mBabyEvaluationidid){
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
        };
        // For 269484032, msg.obj is cast to boolean to decide whether the share checkbox is shown.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:// 获取权限
                        if ((boolean)msg.obj) {
                            shareForAll.setVisibility(View.VISIBLE);
                        }else {
                            shareForAll.setVisibility(View.GONE);
                        }
                        break;
                    // A parent is pre-checked when its own TagId or one of its children's TagId
                    // equals tagId. index keeps the last such parent, and its children are shown.
                    case 4099:// 获取标签列表
                        // Parses each array element into a Tag appended to tagList; optInt and
                        // optString give 0 and "" for absent keys, while each element is expected
                        // to carry a ChildrenTags array.
                        try {
                            JSONArray jsonArray = new JSONArray(msg.obj.toString());
                            int index = -1;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Tag entity = new Tag();
                                entity.setParentId(jsonArray.optJSONObject(i).optInt("ParentId"));
                                entity.setTagId(jsonArray.optJSONObject(i).optInt("TagId"));
                                entity.setTagName(jsonArray.optJSONObject(i).optString("TagName"));
                                entity.setChecked(false);
                                // A tagId of 0 never pre-checks a parent here.
                                if (tagId != 0 && tagId == entity.getTagId()) {
                                    entity.setChecked(true);
                                    index = i;
                                }
                                List<Tag> childrenTags = new ArrayList<>();
                                for (int j = 0; j < jsonArray.optJSONObject(i).optJSONArray("ChildrenTags").length(); j++) {
                                    Tag childrenTag = new Tag();
                                    childrenTag.setParentId(jsonArray.optJSONObject(i).optJSONArray("ChildrenTags").optJSONObject(j).optInt("ParentId"));
                                    childrenTag.setTagId(jsonArray.optJSONObject(i).optJSONArray("ChildrenTags").optJSONObject(j).optInt("TagId"));
                                    childrenTag.setTagName(jsonArray.optJSONObject(i).optJSONArray("ChildrenTags").optJSONObject(j).optString("TagName"));
                                    // Children are matched against tagId without a zero check, so
                                    // with tagId 0, a child whose TagId reads as 0 is pre-checked
                                    // along with its parent.
                                    if (tagId == jsonArray.optJSONObject(i).optJSONArray("ChildrenTags").optJSONObject(j).optInt("TagId")){
                                        childrenTag.setChecked(true);
                                        entity.setChecked(true);
                                        index = i;
                                    }else {
                                        childrenTag.setChecked(false);
                                    }
                                    childrenTags.add(childrenTag);
                                }
                                entity.setChildrenTags(childrenTags);
                                tagList.add(entity);
                            }

                            // An empty result hides the tag section, which also lifts the tag
                            // requirement in onClick, since that check applies only while ll_tag
                            // is visible.
                            if (tagList.isEmpty()) {
                                ll_tag.setVisibility(View.GONE);
                            } else {
                                ll_tag.setVisibility(View.VISIBLE);
                                // When a saved tag matched, that parent's children are shown
                                // straight away.
                                if (index != -1) {
                                    childrenTagAdapter.setNewData(tagList.get(index).getChildrenTags());
                                }
                                tagAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            // A JSONException can only come from parsing the whole array, so
                            // tagList is left unchanged when it happens.
                            e.printStackTrace();
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

    }

    public void  takePhoto(View view){
        // Refused when the audio adapter forbids images or 30 images are already listed; otherwise
        // the permission helper is called with TAKEPHOTO, whose result comes back to
        // onActivityResult.
        if (!audioAdapter.canUploadImage()){
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
            return;
        }
        if (imgUriList.size()>=30){
            new AlertDialogCustom().showDialog30Pic(mContext);
            return;
        }
        PermissionUtils permissionUtils = new PermissionUtils(this).builder();
        permissionUtils.initTakePhotoPermission(TAKEPHOTO);
    }
    public void choosePictures(View view){
        // Same two gates as takePhoto. The helper receives 1, the current image count and
        // CHOOSEPICTURES.
        if (!audioAdapter.canUploadImage()){
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
        }else if (imgUriList != null && imgUriList.size()>=30){
            new AlertDialogCustom().showDialog30Pic(mContext);
        } else {
            PermissionUtils permissionUtils = new PermissionUtils(this).builder();
            permissionUtils.initChoosePicPermission(1, imgUriList==null?0:imgUriList.size(), CHOOSEPICTURES);
        }
    }

    public void chooseVideo(View view){
        // Video is refused once any image is listed or the adapter forbids mp4; the result, under
        // request code 2, is handled only by the adapter.
        if ((imgUriList != null && imgUriList.size()>0) || !audioAdapter.canUploadMp4()){
            new AlertDialogCustom().showDialogCantUpVideo(mContext);
        }else{
            Intent intent = new Intent(mContext, CameraActivity.class);
            intent.putExtra("type", VIDEOMP4);
            intent.putExtra("from","BabyAtHomePubLishActivity");
            startActivityForResult(intent, 2);
        }
    }
    public void audio(View view){
        // Request code 0 has no case in this activity's switch; only audioAdapter.onActivityResult
        // handles it.
        if (!audioAdapter.canUploadMp3()){
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
        }else{
            startActivityForResult(new Intent(mContext, RecordAudioMp3Activity.class), 0);
        }
    }

    //自定义表格
    public static final int SELECTECUSTOMTABLE = 1003;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The adapter sees every result, cancelled ones included, before the cancel check below.
        audioAdapter.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {// 若是空结果就不保存任何东西
            return;
        }else {
            switch (requestCode) {
                case TAKEPHOTO:// 拍照
                    if (SDCardHelper.isSDCardMounted()) {
                        String filePath = new File(Environment
                                .getExternalStorageDirectory()
                                + "/07baby/cache/" + "Image.jpg").getAbsolutePath();

                        if (!StringUtils.isBlank(filePath)) {
                            File file = SaveMediaFile.getOutputMediaFileUri(1);
                            Helper.decodeFile(filePath,mContext,0,0,file.getAbsolutePath());
                            // The index expression always equals size(), so this is a plain
                            // append.
                            imgUriList.add(imgUriList.isEmpty() ? 0 : imgUriList.size(), ImageDownloader.Scheme.FILE.wrap(file.getAbsolutePath()));
                            // Keeps only the newest 30. With 32 entries, fromIndex 2 and toIndex
                            // 32 keep entries 2 to 31. refresh is called because the field now
                            // points at a different list object.
                            if (imgUriList.size() > 30) {
                                int fromIndex = imgUriList.size() - 30;
                                int toIndex = imgUriList.size();
                                imgUriList = imgUriList.subList(fromIndex, toIndex);
                                mImageAdapter.refresh(imgUriList);
                            } else {
                                mImageAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "未找到存储卡，无法存储照片！",
                                Toast.LENGTH_LONG).show();
                    }
                    break;
                case CHOOSEPICTURES:// 选择图片
                    if (data != null) {
                        Bundle selectpic = new Bundle();
                        selectpic = data.getExtras();
                        List<String> list = selectpic.getStringArrayList("imagelists");
                        for (int i = 0; i < list.size(); i++) {
                            File file = new File(list.get(i));
                            String filePath = file.getAbsolutePath();
                            Debug.e("filePath", filePath + "");
                            if (!StringUtils.isBlank(filePath)) {
                                SaveMediaFile.getOutputMediaFileUri(1);
                                imgUriList.add(imgUriList.isEmpty() ? 0 : imgUriList.size(),
                                        ImageDownloader.Scheme.FILE.wrap(list.get(i)));
                            }
                        }
                        // Same 30-item trim as for a photo: 25 listed plus 9 picked gives 34, and
                        // indices 4 to 33 are kept.
                        if (imgUriList.size() > 30) {
                            int fromIndex = imgUriList.size() - 30;
                            int toIndex = imgUriList.size();
                            imgUriList = imgUriList.subList(fromIndex, toIndex);
                            mImageAdapter.refresh(imgUriList);
                        } else {
                            mImageAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case SELECTECUSTOMTABLE://自定义表格
                    // Copies the table result into the fields that selectedCustomTable sends next
                    // time and into both save beans; missing int extras read as 0.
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
            }
        }

    }

    private boolean mIsShare;


    //更新关闭进度条
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOffProgressDialog(ClickEventBean event) {
        // Runs on the main thread. Only an event whose class name is progressDialogOff hides the
        // dialog; any other event is ignored.
        String mClassName = event.getmClassName();
        if (mClassName.equals("progressDialogOff")) {
            progressDialogCustem.hideProgress();
        }
    }
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_publish) {
            // Publish is disabled at once and enabled again on each failed check, on cancelling
            // the dialog, or through setClick.
            tv_publish.setClickable(false);
            progressDialogCustem = new ProgressDialogCustem();
            mContent = mContentView.getText().toString();
            // The checks run in order: non-blank text, then a tag while the tag section is
            // visible, then audio titles. The first one that fails shows its toast and stops.
            if (StringUtils.isBlank(mContent)) {
                ToastUtils.show(mContext, "内容不能为空");
                tv_publish.setClickable(true);
                return;
            }
            if (tagId==0&&ll_tag.getVisibility()==View.VISIBLE){
                ToastUtils.show(mContext, "请选择标签后发布");
                tv_publish.setClickable(true);
                return;
            }

            if (audioAdapter.hasEmptyTitle()){
                ToastUtils.show(mContext, "音频标题不能为空");
                tv_publish.setClickable(true);
                return;
            }
            progressDialogCustem.showProgress(this, "", "数据提交中，请耐心等待", -1);
            // Cancelling re-enables publish and calls cacleHomeTime on the adapter.
            progressDialogCustem.getProgress().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.cancel();
                    tv_publish.setClickable(true);
                    if (audioAdapter!=null){
                        audioAdapter.cacleHomeTime();
                    }

                }
            });
            TaskdDesp = mContent;
            if (isChangge) {
                editShangchuanImageFileList.clear();
                //上传图片
                if (imgUriList != null && imgUriList.size() > 0) {
                    for (int i1 = 0; i1 < imgUriList.size(); i1++) {

                        if (imgUriList.get(i1).startsWith("http") || imgUriList.get(i1).startsWith(URLs.IMAGE_HTTP_PREFIX) || imgUriList.get(i1).startsWith("/Upload/Images")) {
                            if (imgUriList.get(i1).startsWith("http")) {
                                String addImg = "<div><br/><img src=" + "\"" + imgUriList.get(i1) + "\"" + "><span></span></div>";
                                TaskdDesp = TaskdDesp + addImg;
                            } else {
                                String addImg = "<div><br/><img src=" + "\"" + URLs.IMAGE_HTTP_PREFIX + imgUriList.get(i1) + "\"" + "><span></span></div>";
                                TaskdDesp = TaskdDesp + addImg;
                            }
                        } else if (imgUriList.get(i1).startsWith("drawable://")) {//adapter 传过来的

                        } else {//图片库里面拿出来的
                            File outputMediaFileUri = SaveMediaFile.getOutputMediaFileUri(1);
                            Helper.decodeFile(imgUriList.get(i1), mContext, 0,0, outputMediaFileUri.getAbsolutePath());
                            editShangchuanImageFileList.add(outputMediaFileUri);
                        }
                    }
                }
                // Sends homeBean's id with the rebuilt content; homeBean is set whenever isChangge
                // is true.
                audioAdapter.publishChange2Home(mAppContext,homeBean.getId() + "" ,TaskdDesp, mParentId, mWeatherId, mIsShare,editShangchuanImageFileList,tagId,null,null);
            }else {
                List<File> files = new ArrayList<File>();
                for (int i1 = 0; i1 < imgUriList.size(); i1++) {

                    if (imgUriList.get(i1).startsWith("drawable://")) {//adapter 传过来的

                    } else {
                        File outputMediaFileUri = SaveMediaFile.getOutputMediaFileUri(1);
                        Helper.decodeFile(imgUriList.get(i1), mContext, 0,0, outputMediaFileUri.getAbsolutePath());
                        files.add(outputMediaFileUri);
                    }
                }
                audioAdapter.publish2Home(mAppContext, mContent, mParentId, mWeatherId, mIsShare, files,tagId,null,null);
            }
        }
    }
}
