/*
 * Lets the user compose and publish a post made of text, writer and weather choices, a visibility
 * flag, class categories, a two-level topic tag, photos or a video, recorded audio, a custom table
 * entry and a growth tag. onCreate binds the views, builds three handlers and wires the widgets.
 * It then starts requests whose answers arrive on those handlers and fill the category list, the
 * topic tags and the growth tags. Picked media come back through onActivityResult, which hands
 * every result to the audio adapter first and adds photos to imgUriList. publish validates the
 * input, re-encodes the photos into files and leaves the upload to the audio adapter; EventBus
 * events later re-enable the button and hide the progress dialog.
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
import android.view.ViewGroup;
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
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.AudioPublishEntity;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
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
 * The view fields are not private so that the generated injector in this package can assign them.
 */
public class NaughtyCirclePublishActivity extends BaseFragmentActivity {

    TextView tvPublish;
    public RadioGroup radioGroup_write;
    public RadioGroup radioGroup_weather;
    public EditText mContentView;
    public CheckBox shareForAll;
    public GridViewForScrollView gridView_addpic;
    public TextView tv_toptitle;
    public TextView spinner_type;
    public LinearLayout ll_tag;
    public RecyclerView rv_tag;
    public RecyclerView rv_children_tag;
    public RecyclerView rv_audio;
    public TextView tv_custom_table_title;
    public RelativeLayout rl_title;
    private CheckedTextView tv_checkall;
    public LinearLayout biaoqian_chengzhang_ll;
    public TextView biaoqian_type;
    public TextView tv_table_tips;
    public TextView tv_custom_tips;

    private Context mContext;
    private List<NaughtyCircleMenu> mMenuList;
    /**
     * Ids of the chosen categories sent with the post. The list is preset from the selectedId
     * extra and rebuilt each time the category popup closes.
     */
    private List<Integer> mSelectedClassIdList;
    private String mContent;
    /**
     * Wrapped file URIs of the attached photos, capped at 30 entries by onActivityResult.
     */
    private List<String> imgUriList;
    private ImageAdapter mImageAdapter;
    private List<Bitmap> mBitmapList;
    /**
     * Set to 1 or 2 by the writer radio group. It starts at 1 in initUI.
     */
    private int mParentId;
    private int mWeatherId;
    private boolean mIsShare;
    /**
     * 1 when shareForAll is checked, otherwise 0. mIsShare is set to true and nothing here changes
     * it.
     */
    private int mShareType;
    private Bitmap mAddBtBitmap = null;
    /**
     * -1 means the intent preset no category.
     */
    private int selectedId;
    private PopupWindow popupWindowType;
    /**
     * True while the category popup is open. typeClick sets it, and the popup's dismiss listener
     * clears it.
     */
    private boolean isShow = false;
    private AppHandler handlerTags;
    private TagAdapter tagAdapter;
    /**
     * Topic tag sent with the post. It holds a child tag's id, or the parent's id when only the
     * parent is chosen; 0 means none is chosen.
     */
    private int tagId;
    private TagAdapter childrenTagAdapter;
    private List<Tag> tagList;
    private NaughtyCirclePublishCheckboxAdapter adapter;
    private HashMap<Integer, Boolean> map;
    private DialogFragment progressDialog;
    private List<AudioPublishEntity> audioList;
    private AudioPublishAdapter audioAdapter;
    //Handler
    private Handler handler;

    private static final int CHOOSEPICTURES = 1011;
    private static final int TAKEPHOTO = 1010;
    private static final int VIDEOMP4 = 10111001;
    private static final String CLASSNAME = "ActivitysPublishActivity";
    public static final int SELECTECUSTOMTABLE = 1003;

    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    private ProgressDialogCustem progressDialogCustem;
    private AppHandler mHandler3;
    private CustomListBean customListBean;
    private List<CustomListBean.DataBean> customListBeanData;
    private String mRecord = "";
    private String mBabyEvaluaTitle = "";
    /**
     * These stay 0 until a custom table is chosen. mHandler3 marks a list entry only when
     * mBabyEvaluationid is nonzero.
     */
    private int mBabyEvaluationid = 0;
    private int mEvaluationRecordid = 0;
    private CustomTableSaveBean customTableSaveBean = new CustomTableSaveBean();
    private SelectorCustomTableBean mCustomTableSaveBean = new SelectorCustomTableBean();
    private String mTableName;
    private List<BiaoQianBean.TagsBean> tagsBiaoQian = new ArrayList<>();  //标签集合
    /**
     * Growth tag picked in the popup. handlerTags also matches incoming tags against it to restore
     * the label.
     */
    private String DigitalTraceTagId = "";   //数字化成长标签Id
    private String CurrentDigitalTraceTagId = "";
    private String RelationId = "";
    private DigitalTagBean mDigitalTagBean = new DigitalTagBean();  //录音标签信息集合

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_naughty_circle_publish);
        mContext = NaughtyCirclePublishActivity.this;
        // 注册EventBus
        EventBus.getDefault().register(this);
        // Views must be bound before initHandler and initUI use them. Binding first also matters
        // for spinner_type: setOnClickListener makes a view clickable, so setClickable(false) in
        // initUI only holds if it runs afterwards.
        ButterKnife.inject(this);
        // The handlers are created first because initUI and the requests below pass them to the
        // API clients.
        initHandler();
        initUI();
        // The answer arrives on handler as the JSON array of topic tags.
        ApiClient.getBabyTags(1, 0, handler);
        //数字化成长获取标签集合
        ApiClientNew.okHttpGetBuild3(mContext,URLs.TIMETAGS,handlerTags, ApiClientNew.setAuthTokenParams(), ApiClientNew.SetTimeTagsModuleUriParams("3"),null);
    }

    @Override
    protected void onPause() {
        // 停止播放语音
        audioAdapter.onPause();
        // Stopping playback comes before the base class call.
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // 取消注册EventBus
        EventBus.getDefault().unregister(this);
        // audioAdapter is created in initUI, so these lifecycle calls rely on onCreate having run
        // to the end.
        audioAdapter.onDestroy();
        super.onDestroy();
    }

    public void back() {
        finish();
    }

    /**
     * Opens a list popup of the growth tags that handlerTags loaded, anchored at the title bar.
     * Before that response arrives, the list is the empty initial one. Picking an item stores its
     * id in DigitalTraceTagId and mDigitalTagBean, shows its name and table tips, passes the bean
     * to the audio adapter and closes the popup.
     */
    public void typeBiaoQianClick(View v){
        ListSelectorPopuoWindosView selectorView = new ListSelectorPopuoWindosView(mContext,this);
        ListSelectorPopuoWindosView builder = selectorView.builder();
        builder.setTagsBiaoQianData(tagsBiaoQian);
        BiaoQianListAdapterRv biaoQianListAdapterRv = builder.getBiaoQianListAdapterRv();
        biaoQianListAdapterRv.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DigitalTraceTagId = biaoQianListAdapterRv.getItem(position).getId();
                String name = biaoQianListAdapterRv.getItem(position).getName();
                new ShiGuangTableTipsUtils().builder().setTextView(tv_custom_tips)
                        .setTextViewTableContentTip(biaoQianListAdapterRv.getItem(position));
                biaoqian_type.setText(name);
                mDigitalTagBean.setNewId(DigitalTraceTagId);
                audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
                if (builder.getPopupWindow().isShowing()) {
                    builder.getPopupWindow().dismiss();
                }
            }
        });
        selectorView.ShowPopupWindow(rl_title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void control(NaughtyCirclePublishMessageEvent msg) {
        // An event carrying true disables the publish button, and false enables it again. publish
        // disables the button itself just before submitting.
        if (msg.getMessage()) {
            tvPublish.setClickable(false);
        } else {
            tvPublish.setClickable(true);
        }
    }

    /**
     * Reads the title and selectedId extras, starts the category request on handler, and wires
     * each input to the field that publish later reads.
     */
    private void initUI() {
        tvPublish.setClickable(true);
        // 获取标题栏
        Bundle bd = getIntent().getExtras();
        String title = bd.getString("title");
        // -1 is the default when the intent passes no category.
        selectedId = bd.getInt("selectedId", -1);
        if (!(title == null || title.isEmpty())) {
            tv_toptitle.setText(title);
        }
        mSelectedClassIdList = new ArrayList<>();
        // A preset category becomes the only one selected. The picker stays unclickable so the
        // choice cannot be changed.
        if (selectedId != -1) {
            mSelectedClassIdList.add(selectedId);
            spinner_type.setClickable(false);
        }
        // 获取分类
        ApiClient.GetNaughtyCircleMenuList(mAppContext, handler);
        // 设置是否爸爸发送的
        mParentId = 1;
        // Only the two writer ids change mParentId; any other id keeps the last value.
        radioGroup_write.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.writeByFather:
                        mParentId = 1;
                        break;
                    case R.id.writeByMume:
                        mParentId = 2;
                        break;
                    default:
                        break;
                }
            }
        });

        // 设置天气
        mWeatherId = 1;
        // Sunshine, cloudy and rain map to 1, 2 and 3. Any other id leaves mWeatherId unchanged.
        radioGroup_weather.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.sunshine:
                        mWeatherId = 1;
                        break;
                    case R.id.cloudy:
                        mWeatherId = 2;
                        break;
                    case R.id.rain:
                        mWeatherId = 3;
                        break;
                    default:
                        break;
                }
            }
        });

        // 设置是否分享
        mIsShare = true;
        // 设置可见范围
        mShareType = 0;
        shareForAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mShareType = 1;
                } else {
                    mShareType = 0;
                }
            }
        });

        // 初始化照片列表
        imgUriList = new ArrayList<>();
        // 初始化ImageAdapter
        mImageAdapter = new ImageAdapter(mContext, imgUriList, mImageLoader);
        gridView_addpic.setAdapter(mImageAdapter);
        gridView_addpic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 查看大图
                Helper.SeeBigImg2(mContext, imgUriList, mImageLoader, position, new Helper.ImageDelListener() {
                    @Override
                    public void onDelete(List<?> list, String url) {
                        // Only the adapter is refreshed here; the list handed to the viewer is
                        // imgUriList itself.
                        mImageAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        tagList = new ArrayList<>();
        tagAdapter = new TagAdapter(tagList);
        rv_tag.setAdapter(tagAdapter);
        rv_tag.setLayoutManager(new FlowLayoutManager());
        // The child list starts empty and is filled when a parent tag is selected.
        childrenTagAdapter = new TagAdapter(new ArrayList<Tag>());
        rv_children_tag.setAdapter(childrenTagAdapter);
        rv_children_tag.setLayoutManager(new FlowLayoutManager());

        // Parent tags allow a single selection. Tapping an unselected parent checks it, sets tagId
        // to its id and shows its children. Tapping the checked parent clears it, resets tagId to
        // 0 and unchecks its children. Every other parent and its children are unchecked. Example:
        // parents A (id 5, checked) and B (id 9). Tapping B unchecks A and A's children, checks B,
        // and tagId becomes 9.
        tagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (int i = 0; i < tagList.size(); i++) {
                if (i == position) {
                    boolean checked = tagList.get(position).isChecked();
                    tagList.get(i).setChecked(!checked);
                    if (!checked){
                        tagId = tagAdapter.getData().get(i).getTagId();
                        childrenTagAdapter.setNewData(tagList.get(position).getChildrenTags());
                    } else {
                        tagId = 0;
                        childrenTagAdapter.setNewData(null);
                        for (int m = 0; m < tagList.get(i).getChildrenTags().size(); m++) {
                            tagList.get(i).getChildrenTags().get(m).setChecked(false);
                        }
                    }
                } else {
                    tagList.get(i).setChecked(false);
                    for (int m = 0; m < tagList.get(i).getChildrenTags().size(); m++) {
                        tagList.get(i).getChildrenTags().get(m).setChecked(false);
                    }
                }
            }
            tagAdapter.notifyDataSetChanged();
        });
        // Children also allow a single selection. Selecting a child sets tagId to its id.
        // Deselecting it falls back to its parent id, so the parent stays the chosen tag. Example:
        // under parent 9, tapping child 12 gives tagId 12, and tapping it again gives 9.
        childrenTagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (int i = 0; i < childrenTagAdapter.getData().size(); i++) {
                if (i == position){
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

        audioList = new ArrayList<>();
        // The audio adapter also receives this activity's results and its pause and destroy calls,
        // and it performs the upload in publish.
        audioAdapter = new AudioPublishAdapter(audioList, false);
        audioAdapter.setActivity(this);
        rv_audio.setAdapter(audioAdapter);
        rv_audio.setLayoutManager(new FullyLinearLayoutManager(mContext));
    }

    //Init Handler
    private void initHandler() {
        // Handles the growth-tag response by parsing it into a BiaoQianBean. The growth section is
        // shown only when the data marks the digital trace as set, with a tip built around the
        // table name; otherwise the section is hidden.
        handlerTags = new AppHandler(mContext){
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        BiaoQianBean biaoQianBean = JsonUtil.json2Bean(msg.obj + "",BiaoQianBean.class);
                        BiaoQianBean.DataBean data = biaoQianBean.getData();
                        if (data != null){
                            tagsBiaoQian = data.getTags();
                            mTableName = data.getTableName();
                            boolean digitalTraceSet = data.isDigitalTraceSet();
                            if (digitalTraceSet){
                                biaoqian_chengzhang_ll.setVisibility(View.VISIBLE);
                                tv_table_tips.setText(AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip1)+ data.getTableName() + AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip2));
                                // For the tag whose id equals DigitalTraceTagId, this restores the
                                // label, the tip text and the bean held by the audio adapter.
                                for (int i = 0; i < tagsBiaoQian.size(); i++) {
                                    if (DigitalTraceTagId.equals( tagsBiaoQian.get(i).getId())) {
                                        mDigitalTagBean.setName("" + tagsBiaoQian.get(i).getName());
                                        mDigitalTagBean.setNewId(tagsBiaoQian.get(i).getId());
                                        biaoqian_type.setText(""+tagsBiaoQian.get(i).getName());
                                        audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
                                        new ShiGuangTableTipsUtils().builder().setTextView(tv_custom_tips)
                                                .setTextViewTableContentTip(tagsBiaoQian.get(i));
                                    }
                                }
                            } else {
                                biaoqian_chengzhang_ll.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
                // The base handler still receives every message, including the ones handled above.
                super.dispatchMessage(msg);
            }
        };

        mHandler3 = new AppHandler(mContext) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

            @Override
            public void dispatchMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 269484032: {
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
                                    tv_custom_table_title.setText(mBabyEvaluaTitle);
                                }
                            }
                        }
                    }
                    break;
                }


                super.dispatchMessage(msg);
            }
        };

        //Handler
        handler = new AppHandler(mContext) {

            // Handles two responses: the category list and the topic-tag JSON.
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // The category list arrives as a ready List, and only after that can typeClick
                    // open the picker. With a preset category, its name is shown on spinner_type.
                    case 269549568: {
                        if (msg.obj instanceof List) {
                            mMenuList = (List<NaughtyCircleMenu>) msg.obj;
                            if (selectedId != -1) {
                                for (NaughtyCircleMenu entity : mMenuList) {
                                    if (selectedId == entity.getId()) {
                                        spinner_type.setText(entity.getName());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    break;
                    // Topic tags arrive as a JSON array of parents. Each parent has ParentId,
                    // TagId, TagName and a ChildrenTags array, and tags at both levels start
                    // unchecked.
                    case 4099: {
                        try {
                            //解析JSON对象
                            JSONArray jsonArray = new JSONArray(msg.obj.toString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Tag tag = new Tag();
                                tag.setParentId(jsonArray.optJSONObject(i).optInt("ParentId"));
                                tag.setTagId(jsonArray.optJSONObject(i).optInt("TagId"));
                                tag.setTagName(jsonArray.optJSONObject(i).optString("TagName"));
                                tag.setChecked(false);
                                List<Tag> list = new ArrayList<>();
                                for (int m = 0; m < jsonArray.optJSONObject(i).optJSONArray("ChildrenTags").length(); m++) {
                                    Tag tag1 = new Tag();
                                    tag1.setParentId(jsonArray.optJSONObject(i).optJSONArray("ChildrenTags").optJSONObject(m).optInt("ParentId"));
                                    tag1.setTagId(jsonArray.optJSONObject(i).optJSONArray("ChildrenTags").optJSONObject(m).optInt("TagId"));
                                    tag1.setTagName(jsonArray.optJSONObject(i).optJSONArray("ChildrenTags").optJSONObject(m).optString("TagName"));
                                    tag1.setChecked(false);
                                    list.add(tag1);
                                }
                                tag.setChildrenTags(list);
                                tagList.add(tag);
                            }
                            // An empty tag list hides the tag section, which also lifts the tag
                            // requirement in publish.
                            if (tagList.isEmpty()) {
                                ll_tag.setVisibility(View.GONE);
                            } else {
                                ll_tag.setVisibility(View.VISIBLE);
                                tagAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }

        };
    }

    // 拍照
    public void takePhoto(View view) {
        // A photo is refused when the audio adapter does not accept images or when 30 photos are
        // already attached. Otherwise the permission helper carries on with the capture under
        // request code TAKEPHOTO.
        if(!audioAdapter.canUploadImage()) {
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
        }else  if (imgUriList.size() >= 30) {
            new AlertDialogCustom().showDialog30Pic(mContext);
            return;
        }else {
            PermissionUtils permissionUtils = new PermissionUtils(this).builder();
            permissionUtils.initTakePhotoPermission(TAKEPHOTO);
        }
    }

    //选择图片
    public void choosePictures(View view) {
        // Uses the same two checks as takePhoto. The request also passes the current photo count
        // along with CHOOSEPICTURES.
        if(!audioAdapter.canUploadImage()) {
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
        } else if (imgUriList != null && imgUriList.size() >= 30) {
            new AlertDialogCustom().showDialog30Pic(mContext);
        } else {
            PermissionUtils permissionUtils = new PermissionUtils(this).builder();
            permissionUtils.initChoosePicPermission(1, imgUriList == null?0:imgUriList.size(), CHOOSEPICTURES);
        }
    }

    // 录制音频
    public void audio(View view) {
        // Recording opens only while the audio adapter still accepts audio. The result comes back
        // under request code 0, which only the audio adapter handles.
        if (!audioAdapter.canUploadMp3()) {
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
        } else {
            Intent intentHello = new Intent(mContext, RecordAudioMp3Activity.class);
            startActivityForResult(intentHello, 0);
        }
    }

    // 录制视频
    public void chooseVideo(View view) {
        // Because && binds tighter than ||, either condition alone blocks video: at least one
        // attached photo, or an audio adapter that refuses video.
        if (imgUriList != null && imgUriList.size() > 0 || !audioAdapter.canUploadMp4()) {
            new AlertDialogCustom().showDialogCantUpVideo(mContext);
        } else {
            Intent intentHello = new Intent(mContext, CameraActivity.class);
            intentHello.putExtra("type", VIDEOMP4);
            intentHello.putExtra("from", CLASSNAME);
            // Request code 2 has no case in the switch below. Its result reaches only the audio
            // adapter.
            startActivityForResult(intentHello, 2);
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the audio adapter first, including cancelled ones and those with
        // request codes 0 and 2.
        audioAdapter.onActivityResult(requestCode, resultCode, data);
        // A cancelled result stops here for the photo and table cases.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case CHOOSEPICTURES: {
                    if (data != null) {
                        File file;
                        Bundle bundle_data = new Bundle();
                        bundle_data = data.getExtras();
                        // The picker returns absolute paths under the imagelists key. Each path
                        // that is not blank is wrapped as a file URI and appended.
                        ArrayList<String> sb = bundle_data.getStringArrayList("imagelists");
                        for (int i = 0; i < sb.size(); i++) {
                            file = new File(sb.get(i));
                            String fileName = file.getAbsolutePath();
                            if (!StringUtils.isBlank(fileName)) {
                                File f = SaveMediaFile.getOutputMediaFileUri(1);
                                // Both branches of the ternary yield the list size, so the entry
                                // always goes at the end.
                                imgUriList.add(imgUriList.isEmpty() ? 0 : imgUriList.size(), ImageDownloader.Scheme.FILE.wrap(sb.get(i)));
                            }
                        }
                        // Beyond 30 entries, only the newest 30 are kept. Example: 28 existing
                        // plus 5 picked gives 33, so x is 3 and entries 3 to 32 remain. subList
                        // returns a new list view, so the adapter is handed that list.
                        if (imgUriList.size() > 30) {
                            int x = imgUriList.size() - 30;
                            imgUriList = imgUriList.subList(x, imgUriList.size());
                            mImageAdapter.refresh(imgUriList);
                        } else {
                            mImageAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
                case TAKEPHOTO: {
                    if (SDCardHelper.isSDCardMounted()) {
                        // The camera output sits at a fixed cache path. It is re-encoded into a
                        // new media file, so the next capture to that path does not replace an
                        // attached photo.
                        File f = new File(Environment.getExternalStorageDirectory() + "/07baby/cache/" + "Image.jpg");
                        String fileName = f.getAbsolutePath();
                        if (!StringUtils.isBlank(fileName)) {
                            File f1 = SaveMediaFile.getOutputMediaFileUri(1);
                            Helper.decodeFile(fileName, mContext, 0, 0, f1.getAbsolutePath());
                            imgUriList.add(imgUriList.isEmpty() ? 0 : imgUriList.size(), ImageDownloader.Scheme.FILE.wrap(f1.getAbsolutePath()));
                            if (imgUriList.size() > 30) {
                                int x = imgUriList.size() - 30;
                                imgUriList = imgUriList.subList(x, imgUriList.size());
                                mImageAdapter.refresh(imgUriList);
                            } else {
                                mImageAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                    }
                }
                break;
                // The choice is kept in both beans and passed back by selectedCustomTable() the
                // next time it opens.
                case SELECTECUSTOMTABLE:
                    // 从自定义表格标题中接收到的名称
                    mRecord = data.getStringExtra("record");
                    // A missing id defaults to 0, which counts as no table chosen.
                    mEvaluationRecordid = data.getIntExtra("evaluationRecordid", 0);
                    mBabyEvaluationid = data.getIntExtra("babyEvaluationid", 0);
                    mBabyEvaluaTitle = data.getStringExtra("babyEvaluaTitle");
                    tv_custom_table_title.setText(mBabyEvaluaTitle);
                    // Both beans get the same ids and record. Only mCustomTableSaveBean also keeps
                    // the title.
                    customTableSaveBean.setBabyEvaluationid(mBabyEvaluationid);
                    customTableSaveBean.setEvaluationRecordid(mEvaluationRecordid);
                    customTableSaveBean.setRecord(mRecord);
                    Debug.e("获取选择表格信息mBabyEvaluaTitle   mEvaluationRecordid   +mBabyEvaluationid    mRecord",mBabyEvaluaTitle+"   "   +mEvaluationRecordid   +"  "+mBabyEvaluationid +"    "+mRecord);
                    mCustomTableSaveBean.setBabyEvaluationid(mBabyEvaluationid);
                    mCustomTableSaveBean.setEvaluationRecordid(mEvaluationRecordid);
                    mCustomTableSaveBean.setBabyEvaluaTitle(mBabyEvaluaTitle);
                    mCustomTableSaveBean.setRecord(mRecord);
                    break;
                default:
                    break;
            }
        }
    }

    //选择自定义表格
    public void selectedCustomTable() {
        // Passes the current record and ids to the table screen. Its answer returns through
        // onActivityResult under SELECTECUSTOMTABLE.
        Intent intent = new Intent(this, CustomTableActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("record", mRecord);
        bundle.putInt("evaluationRecordid", mEvaluationRecordid);
        bundle.putInt("babyEvaluationid", mBabyEvaluationid);
        intent.putExtras(bundle);
        startActivityForResult(intent, SELECTECUSTOMTABLE);
    }

    // 发表
    public void publish(View v) {
        // The checks run in order, and the first failure shows a toast and stops: blank text, then
        // no topic tag while the tag section is visible, then an audio item without a title.
        mContent = mContentView.getText().toString();
        if (StringUtils.isBlank(mContent)) {
            ToastUtils.show(mContext, "内容不能为空");
            return;
        }
        if (tagId == 0 && ll_tag.getVisibility()==View.VISIBLE) {
            ToastUtils.show(mContext, "请选择标签后发布");
            return;
        }
        if (audioAdapter.hasEmptyTitle()) {
            ToastUtils.show(mContext, "音频标题不能为空");
            return;
        }
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imgUriList.size(); i++) {
            if(imgUriList.get(i).startsWith("drawable://")) {
                continue;
            }
            // Each photo is re-encoded into a fresh media file, and those files are what the
            // upload sends.
            File f = SaveMediaFile.getOutputMediaFileUri(1);
            Helper.decodeFile(imgUriList.get(i), mContext, 0, 0,
                    f.getAbsolutePath());
            files.add(f);
        }
        // The button stays disabled until control receives an event carrying false.
        tvPublish.setClickable(false);
        ToastUitl.showLong("数据提交中...请稍候");
        progressDialogCustem = new ProgressDialogCustem();
        progressDialogCustem.showProgress(this, "", "数据提交中，请耐心等待", -1);
        // The audio adapter performs the upload. The progress dialog stays up until
        // clickOffProgressDialog receives progressDialogOff.
        audioAdapter.publish2Circle(mAppContext, mContent,
                mParentId, mWeatherId, mIsShare, mShareType, mSelectedClassIdList, files, tagId);
    }

    // 设置类别
    public void typeClick(View v) {
        // Until handler has received the category list, a tap only shows a loading toast.
        if (mMenuList == null || mMenuList.size() <= 0) {
            ToastUtils.show(mContext, "正在加载中");
            return;
        }
        // A second tap while the popup is open dismisses it, and its dismiss listener commits the
        // selection.
        if (isShow) {
            popupWindowType.dismiss();
        } else {
            showPopupTypeOrClass(v, null, mMenuList, false);
            isShow = true;
        }
    }

    // 显示PopupWindow
    private void showPopupTypeOrClass(final View v, final List<String> dataList, final List<NaughtyCircleMenu> menuList,
                                      final boolean isType) {
        // Builds a full-screen popup below v. With isType false, the only form typeClick uses, it
        // shows a checkbox list of menuList with select-all and close controls. With isType true,
        // it shows a single-choice list of dataList and writes the pick into v.
        View view = View.inflate(mContext, R.layout.layout_popup_spinner, null);
        LinearLayout ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        RelativeLayout rl_close = (RelativeLayout) view.findViewById(R.id.rl_close);
        ListView lv = (ListView) view.findViewById(R.id.listView_type);
        if(!isType) {
            ll_all.setVisibility(View.VISIBLE);
            rl_close.setVisibility(View.VISIBLE);
            tv_checkall = (CheckedTextView) view.findViewById(R.id.tv_checkall);
            adapter = new NaughtyCirclePublishCheckboxAdapter(mContext, menuList, mSelectedClassIdList);
            lv.setAdapter(adapter);
            rl_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindowType.dismiss();
                }
            });
            // Select-all starts checked only when the number of chosen categories equals the
            // number of menu entries.
            if (mSelectedClassIdList.size() == menuList.size()) {
                tv_checkall.setChecked(true);
            } else {
                tv_checkall.setChecked(false);
            }
            // 全选
            tv_checkall.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping select-all flips its own state and sets every position in the
                    // adapter's map to match.
                    if (tv_checkall.isChecked()) {
                        tv_checkall.setChecked(false);
                        for (int i = 0; i < menuList.size(); i++) {
                            adapter.getIsSelected().put(i, false);
                        }
                    } else {
                        tv_checkall.setChecked(true);
                        for (int i = 0; i < menuList.size(); i++) {
                            adapter.getIsSelected().put(i, true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isType) {
                    ((TextView) v).setText(dataList.get(position));
                    popupWindowType.dismiss();
                } else {
                    NaughtyCirclePublishCheckboxAdapter.ViewHolder vh = (NaughtyCirclePublishCheckboxAdapter.ViewHolder) view.getTag();

                    // Flips the tapped row both in the selection map and on its checkbox.
                    map = adapter.getIsSelected();
                    if (map.get(position)) {
                        adapter.getIsSelected().put(position, false);
                        vh.img_check.setChecked(false);
                    } else {
                        adapter.getIsSelected().put(position, true);
                        vh.img_check.setChecked(true);
                    }
                    // Each selected row adds one and each unselected row subtracts one, so count
                    // equals the size only when every row is selected. Example: 3 categories with
                    // 2 chosen gives 2 - 1 = 1, not 3, so select-all is unchecked.
                    int count = 0;
                    for (int i = 0; i < menuList.size(); i++) {
                        if (adapter.getIsSelected().get(i)) {
                            count++;
                        } else {
                            count--;
                        }
                    }
                    if (count == menuList.size()) {
                        tv_checkall.setChecked(true);
                    } else {
                        tv_checkall.setChecked(false);
                    }
                }
            }
        });

        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        ScaleAnimation sa = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
        sa.setDuration(200);
        // A transparent background together with outside touch and focus lets a tap outside or the
        // back key dismiss the popup, which runs the listener below.
        popupWindowType = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.transparent));
        popupWindowType.setBackgroundDrawable(dw);
        popupWindowType.setOutsideTouchable(true);
        popupWindowType.setFocusable(true);
        popupWindowType.showAsDropDown(v);
        popupWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // On close, the category ids are rebuilt from the map, whose keys are row
                // positions 0 to size-1, and v shows how many were chosen.
                if (!isType) {
                    HashMap<Integer, Boolean> isajustionmap = adapter.getIsSelected();
                    mSelectedClassIdList = new ArrayList<>();
                    for (int i = 0; i < isajustionmap.size(); i++) {
                        if (isajustionmap.get(i)) {
                            mSelectedClassIdList.add(menuList.get(i).getId());
                        }
                    }
                    ((TextView) v).setText("已选择" + mSelectedClassIdList.size() + "个类别");
                }
                // Cleared for both kinds of popup, so the next typeClick opens a fresh one.
                isShow = false;
            }
        });
        // The scale animation grows the content from nothing to full size over 200 ms.
        ll_popup.startAnimation(sa);
    }

    //Eventbus  提示dialog消失
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOffProgressDialog(ClickEventBean clickEventBean) {
        // Only the progressDialogOff event hides the dialog that publish showed.
        if (clickEventBean.getmClassName().equals("progressDialogOff")) {
            progressDialogCustem.hideProgress();
        }
    }
}
