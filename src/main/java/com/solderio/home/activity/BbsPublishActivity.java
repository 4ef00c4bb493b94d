/*
 * Composes a forum post from a title, a topic type, optional classes, an optional archive tag and
 * a draggable list of text, image and audio items held by DSLVAdapter, then publishes it or saves
 * it as a draft. onCreate binds the views, reads the intent extras (draft HTML, audio list, tag
 * ids, preselected classes), builds two handlers, then the adapter, and finally sends two requests
 * whose replies fill the type and class pickers and the tag row. Types and classes are picked in a
 * shared popup. postBBS and save validate the input, show a progress dialog that an EventBus event
 * closes, and hand the work to the adapter after a short delay. The static flag decides whether
 * closing also opens BbsActivity.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.solderio.home.adapter.PublishCheckboxAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.BBSType;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.TextAndImage;
import com.solderio.home.bean.TypeAndClassList;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.LotteryFragment;
import com.solderio.home.shiguangguiji.BiaoQianListAdapterRv;
import com.solderio.home.shiguangguiji.ShiGuangTableTipsUtils;
import com.solderio.home.shiguangguiji.bean.BiaoQianBean;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.view.ListSelectorPopuoWindosView;
import com.solderio.home.view.ProgressDialogCustem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布界面
 */
public class BbsPublishActivity extends BaseActivity {

    /**
     * Static and replaced on every initHandler call, so it is shared by all instances and points
     * at the newest one.
     */
    private static Handler handler;
    public DragSortListView mListView;
    private AppHandler handlerTags;
    //话题分类
    public TextView spinner_type;
    //班级
    public TextView spinner_class;
    public View divider_class;
    public TextView tv_publish;
    public TextView mTitle;
    public EditText mTitleView;
    public LinearLayout biaoqian_chengzhang_ll;
    public TextView biaoqian_type;
    public TextView tv_table_tips;
    private String did;
    /**
     * Static so start() can set it before any instance exists; an intent extra "flag" overrides
     * it, and onDestroy resets it to false.
     */
    private static boolean flag;
    private Context mContext;
    private Bundle mIntentExtras;
    private Intent mIntent;
    /**
     * The type picker and the class picker share this flag and popupWindowType, so only one popup
     * is tracked at a time.
     */
    private boolean isShow = false;
    /**
     * Filled from the ClassIds extra, from every class for roles 8 and 9, or rebuilt from the
     * checkboxes whenever the class popup closes.
     */
    private List<Integer> mSelectedClassIdList = new ArrayList<Integer>();
    private DSLVAdapter mAdapter;
    /**
     * Type id sent with the post; parsed from the InfoType extra and replaced when a type is
     * picked.
     */
    private int mSelectedAlbumCategoryId;
    private List<String> mTypeList = new ArrayList<String>();
    private List<String> mClassList = new ArrayList<String>();
    private PopupWindow popupWindowType;
    private View popupView;
    private RecyclerView rv_pop;
    private PublishCheckboxAdapter adapter;
    private HashMap<Integer, Boolean> map;
    private boolean isClassClick;
    /**
     * Set when the type and class request reports failure, so a picker tap shows the no-category
     * message rather than the loading message.
     */
    private boolean isNotData;
    /**
     * 为true时在草稿保存成功后发布该草稿
     */
    private boolean isDraft2Publish = false;
    private HashMap<String, Object> mDataMain = new HashMap<String, Object>();
    private ArrayList<AudioEntity> audioList = new ArrayList<AudioEntity>();
    private List<TextAndImage> listDraft = new ArrayList<TextAndImage>();
    private TypeAndClassList mTAndCList;

    /**
     * 静态启动方法
     *
     * @param context  上下文
     * @param mBoolean 为true时关闭后跳转到BbsActivity
     */
    public static void start(Context context, boolean mBoolean) {
        Intent intent = new Intent(context, BbsPublishActivity.class);
        // The intent carries no extras here; the new instance reads the value through the static
        // field.
        flag = mBoolean;

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_new);
        mContext = this;
        // Injection must come before getmIntent, which writes into the bound views.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        // getmIntent runs before initDSLV so listDraft and mDigitalTagBean are filled before the
        // adapter receives them; initHandler runs before initData so the replies have handlers to
        // reach.
        getmIntent();
        initHandler();
        initDSLV();

        initData();
    }

    private void getmIntent() {
        isNotData = false;

        mContext = this;
        mIntent = getIntent();
        mIntentExtras = mIntent.getExtras();
        if (null != mIntentExtras) {
            if (mIntent.hasExtra("flag")) {
                flag = mIntentExtras.getBoolean("flag", false);
            }
            // Draft id, empty when absent; it is passed to publish, save and publishDraft.
            did = mIntentExtras.getString("Did", "");
            if (!mIntentExtras.getString("data", "").isEmpty()) {
                // Converts the draft HTML into items; without data, listDraft stays the empty
                // list.
                listDraft = TextAndImage.HTML2TextAndImages(mIntentExtras.getString("data", ""));
            }
            if (mIntent.hasExtra("DigitalTraceTagId")) {
                DigitalTraceTagId = mIntent.getStringExtra("DigitalTraceTagId");
            }
            if (mIntent.hasExtra("CurrentDigitalTraceTagId")) {
                CurrentDigitalTraceTagId = mIntent.getStringExtra("CurrentDigitalTraceTagId");
            }
            if (mIntent.hasExtra("RelationId")) {
                RelationId = mIntent.getStringExtra("RelationId");
            }
            // The three tag ids keep their "" defaults when their extras are absent.
            Debug.e("DigitalTraceTagId", DigitalTraceTagId);
            mDigitalTagBean.setNewId(DigitalTraceTagId);
            mDigitalTagBean.setId(CurrentDigitalTraceTagId);
            mDigitalTagBean.setRelationId(RelationId);
            // 适配器在initDSLV中才创建，届时会设置同一个标签对象
            if (mAdapter != null) {
                mAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
            }

            if (mIntent.hasExtra("dataMain")) {
                mDataMain = (HashMap<String, Object>) mIntent.getExtras().getSerializable("dataMain");
                // Each audio entry becomes a type 4 item appended after the draft items; for
                // example, 2 draft items plus 1 audio give 3 items, with the audio last.
                audioList = (ArrayList<AudioEntity>) mDataMain.get("AudioUrlPaths");
                if (audioList != null) {
                    for (int i = 0; i < audioList.size(); i++) {
                        TextAndImage textAndImage = new TextAndImage();
                        textAndImage.setAudioUrl(audioList.get(i).getAudioPath());
                        textAndImage.setDuration(audioList.get(i).getAudioLength());
                        textAndImage.setTitle(audioList.get(i).getAudioName());
                        textAndImage.setFileId(audioList.get(i).getFileId());
                        textAndImage.setType(4);
                        listDraft.add(textAndImage);
                    }
                }
            }
//        set数据，草稿和转发点进来
            mTitleView.setText(mIntentExtras.getString("Title", ""));
            // InfoType must be a numeric string, default "0"; parseInt throws
            // NumberFormatException otherwise.
            mSelectedAlbumCategoryId = Integer.parseInt(mIntentExtras.getString("InfoType", "0"));
            spinner_type.setClickable(mIntentExtras.getBoolean("SelectableInfoType", true));
            if (!mIntentExtras.getString("ClassIds", "").isEmpty()) {
                // Comma-separated ids are each trimmed and parsed; for example, "12, 15" gives
                // [12, 15] and a label reporting 2 classes.
                String[] strIds = mIntentExtras.getString("ClassIds", "").split(",");
                if (strIds.length != 0) {
                    mSelectedClassIdList.clear();
                    for (int i = 0; i < strIds.length; i++) {
                        mSelectedClassIdList.add(Integer.parseInt(strIds[i].trim()));
                    }
                    spinner_class.setText("已选择" + mSelectedClassIdList.size() + "个班级");
                }
            }
        }

        // Role ids decide the class picker: 4 to 7 and 10 to 12 hide it, 16 shows the user's own
        // class without allowing picks, and 8 and 9 allow multi-select. Any other id leaves
        // isClassClick false.
        if ((mRoleId == 4) || (mRoleId == 5) || (mRoleId == 6) || (mRoleId == 7) || (mRoleId == 10) || (mRoleId == 11) || (mRoleId == 12)) {
            spinner_class.setVisibility(View.GONE);
            divider_class.setVisibility(View.GONE);
        } else if (mRoleId == 16) {
            isClassClick = false;
            spinner_class.setVisibility(View.VISIBLE);
            divider_class.setVisibility(View.VISIBLE);
            spinner_class.setText(mUser.getClassName());
        } else if (mRoleId == 8 || mRoleId == 9) {
            spinner_class.setVisibility(View.VISIBLE);
            divider_class.setVisibility(View.VISIBLE);
            isClassClick = true;
        }

        mTitle.setText(AppConfig.MENU_BBS);
    }

    /**
     * Both requests are asynchronous: the type and class list replies to handler, and the TIMETAGS
     * request with module "4" replies to handlerTags.
     */
    private void initData() {
        //获取话题类型
        ApiClient.GetTypeAndClassList(mAppContext, 1, handler);
        ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags, ApiClientNew.setAuthTokenParams(),
                ApiClientNew.SetTimeTagsModuleUriParams("4"), null);
    }

    @Override
    protected void onResume() {
        // The adapter gets each lifecycle call before super; it always exists here because
        // onCreate creates it.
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
        // Resetting the static flag stops a later launch that bypasses start() from inheriting it.
        flag = false;
        super.onDestroy();
    }

    /**
     * 初始化时光档案标签查询及发布结果的handler
     */
    private void initHandler() {
        handlerTags = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // On this code, msg.obj is parsed as BiaoQianBean JSON; the tag row is shown
                    // only when isDigitalTraceSet is true and hidden otherwise.
                    case 269484032:
                        BiaoQianBean timeTags = JsonUtil.json2Bean(msg.obj + "", BiaoQianBean.class);
                        BiaoQianBean.DataBean data = timeTags.getData();
                        if (data != null) {
                            mTableName = data.getTableName();
                            tagsBiaoQian = data.getTags();
                            mTableName = data.getTableName();
                            if (data.isDigitalTraceSet()) {
                                biaoqian_chengzhang_ll.setVisibility(View.VISIBLE);
                                new ShiGuangTableTipsUtils().builder().setTextView(tv_table_tips)
                                        .setTextViewTableTip(mTableName);
                                //回显
                                for (int i = 0; i < tagsBiaoQian.size(); i++) {
                                    if (DigitalTraceTagId.equals(tagsBiaoQian.get(i).getId())) {
                                        mDigitalTagBean.setName("" + tagsBiaoQian.get(i).getName());
                                        mDigitalTagBean.setNewId(tagsBiaoQian.get(i).getId());
                                        mAdapter.setTextTv_biaoqian("" + tagsBiaoQian.get(i).getName());
                                        biaoqian_type.setText("" + tagsBiaoQian.get(i).getName());
                                    }
                                }
                            } else {
                                biaoqian_chengzhang_ll.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
                // super runs after the switch for every code.
                super.dispatchMessage(msg);
            }
        };
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Shows the message text, or a default when it is blank, and opens BbsActivity
                    // when flag is set; it does not finish the activity.
                    case 269484032:
                        String str = (String) msg.obj;
                        ToastUtils.show(mContext, StringUtils.isBlank(str) ? "发布成功" : str);
                        if (flag) {
                            Intent intent = new Intent(mContext, BbsActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 269484033:
                        String str1 = (String) msg.obj;
                        ToastUtils.show(mContext, StringUtils.isBlank(str1) ? "发布失败" : str1);
                        // Makes the publish button clickable again so the user can retry.
                        if (!tv_publish.isClickable()) {
                            tv_publish.setClickable(true);
                        }
                        break;
                    case 269488384:
                        // Any other object type returns early, which skips super.dispatchMessage.
                        if (msg.obj instanceof TypeAndClassList) {
                            mTAndCList = (TypeAndClassList) msg.obj;
                            encodeTypeAndClassList(mTAndCList);
                            break;
                        }
                        return;
                    case 269488385:
                        isNotData = true;
                        break;
                    case 269553920:
                        // When isDraft2Publish is true, the saved draft is published by did
                        // through this same handler; otherwise the message is shown and the screen
                        // finishes.
                        if (isDraft2Publish) {
                            isDraft2Publish = false;
                            ApiClient.publishDraft(mAppContext, did, handler);
                        } else {
                            ToastUtils.show(mContext, "" + msg.obj);
                            finish();
                        }
                        break;
                    case 269553921:
                        ToastUtils.show(mContext, "" + msg.obj);
                        break;
                    // Shows the lottery dialog; both buttons close the screen, and yes also opens
                    // the lottery page with the current token appended to the URL.
                    case 20481:
                        LotteryFragment fragment = new LotteryFragment();
                        fragment.setTitle("发帖成功");
                        fragment.setOnDiaLogClick(new LotteryFragment.OnDialogClick() {
                            @Override
                            public void no() {
                                close();
                            }

                            @Override
                            public void yes() {
                                close();
                                ResourceShowActivity.start(mContext, URLs.URL_LOTTERY + ApiClient.getToken(AppContext.appContext), "", false);
                            }
                        });
                        fragment.show(getFragmentManager(), "");
                        break;
                    case 20482:
                        close();
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    private void initDSLV() {

        mAdapter = new DSLVAdapter(mContext);
        // When extras exist but lack the key, toMyDrafList defaults to true; without extras the
        // adapter keeps its own default.
        if (mIntentExtras != null) {//草稿进来
            mAdapter.setToMyDrafList(mIntentExtras.getBoolean("toMyDrafList", true));
        }
        // The adapter gets this same bean object, so later setNewId calls change what it sees.
        mAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
        mAdapter.setOnDSLVListener(new DSLVAdapter.OnDSLVListener() {
            @Override
            public void setOnPublish() {
                //是否开启抽奖
                if (ConfigUtil.getConfigFile().getInt("IsPopup", 0) == 0) {
                    close();
                } else
                    ApiClient.addLotteryRecord(handler);

            }
        });

        //
        //*** 初始化Listview
        //
        mAdapter.setListView(mListView);
        // The footer is added before setData and setAdapter.
        mAdapter.addDefaultFooterView();

        //*** 设置内容数据
        mAdapter.setData(listDraft);
        mListView.setAdapter(mAdapter);
    }


    //点击选择话题类型
    public void typeClick(View view) {
        // There are three outcomes: with types loaded the popup toggles; before any reply a
        // loading toast appears; after an empty or failed reply a no-category toast appears.
        if (mTypeList != null && mTypeList.size() > 0) {
            if (isShow) {
                popupWindowType.dismiss();
            } else {
                showPopupTypeOrClass(view, mTypeList, null, true);
                isShow = true;
            }
        } else if (mTAndCList == null && !isNotData) {
            //使用handler中完成之后更新UI
            ToastUtils.show(mContext, "正在加载中");
        } else {
            ToastUtils.show(mContext, "无所属类别，请联系管理员");
        }
    }

    public void typeBiaoQianClick(View view) {
        // A new popup is built on every tap from tagsBiaoQian, which is empty until handlerTags
        // fills it; picking an item updates DigitalTraceTagId, the label and the shared bean, then
        // dismisses the popup.
        ListSelectorPopuoWindosView listSelectorPopuoWindosView = new ListSelectorPopuoWindosView(mContext, this);
        final ListSelectorPopuoWindosView builder = listSelectorPopuoWindosView.builder();
        builder.setTagsBiaoQianData(tagsBiaoQian);
        final BiaoQianListAdapterRv biaoQianListAdapterRv = builder.getBiaoQianListAdapterRv();
        biaoQianListAdapterRv.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DigitalTraceTagId = biaoQianListAdapterRv.getItem(position).getId();
                String contentStr = biaoQianListAdapterRv.getItem(position).getName();

                biaoqian_type.setText(contentStr);
                mDigitalTagBean.setNewId(DigitalTraceTagId);
                mAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
                if (builder.getPopupWindow().isShowing()) {
                    builder.getPopupWindow().dismiss();
                }
            }
        });
        listSelectorPopuoWindosView.ShowPopupWindow(biaoqian_type);
    }

    //点击选择班级
    public void classClick(View v) {
        // Only roles 8 and 9 set isClassClick, so for every other role a tap does nothing.
        if (!isClassClick) {
            return;
        }
        if (classzs != null && classzs.size() > 0) {
            if (isShow) {
                popupWindowType.dismiss();
            } else {
                showPopupTypeOrClass(v, null, classzs, false);
                isShow = true;
            }
        } else if (mTAndCList == null && !isNotData) {
            ToastUtils.show(mContext, "正在加载中");
        } else {
            ToastUtils.show(mContext, "无所属班级，请联系管理员");
        }
    }

    /**
     * isType selects which list is used; the other argument may be null. Type mode shows plain
     * names, and class mode shows checkboxes seeded from mSelectedClassIdList, with a select-all
     * toggle and a close button.
     */
    private void showPopupTypeOrClass(final View v, final List<String> typeList, final List<Classz> classList, final boolean isType) {
        // 取得popupwindow的view
        View view = View.inflate(mContext, R.layout.layout_popup_spinner, null);
        LinearLayout ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        RelativeLayout rl_type = (RelativeLayout) view.findViewById(R.id.rl_close);//关闭
        ListView listView_type = (ListView) view.findViewById(R.id.listView_type);

        if (isType) {
            listView_type.setAdapter(new ArrayAdapter<String>(mContext,
                    R.layout.item_popup, R.id.tv_popup, typeList));
        } else {
            ll_all.setVisibility(View.VISIBLE);
            rl_type.setVisibility(View.VISIBLE);
            tv_checkall = (CheckedTextView) view.findViewById(R.id.tv_checkall);
            adapter = new PublishCheckboxAdapter(mContext, classList, mSelectedClassIdList);
            listView_type.setAdapter(adapter);
            rl_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindowType.dismiss();
                }
            });
            // The select-all box starts checked only when the number of selected ids equals the
            // class count; for example, 3 of 3 is checked and 2 of 3 is not.
            if (mSelectedClassIdList.size() == classzs.size()) {
                tv_checkall.setChecked(true);
            } else {
                tv_checkall.setChecked(false);
            }
            tv_checkall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the current state, flips it, and writes the new value into every
                    // adapter entry.
                    boolean isChecked = tv_checkall.isChecked();
                    if (isChecked) {
                        tv_checkall.setChecked(false);
                        for (int i = 0; i < classList.size(); i++) {
                            adapter.getIsSelected().put(i, false);

                        }
                    } else {
                        tv_checkall.setChecked(true);
                        for (int i = 0; i < classList.size(); i++) {
                            adapter.getIsSelected().put(i, true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });

        }
        listView_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (isType) {
                    ((TextView) v).setText(typeList.get(i));
                    // Index i maps straight into bbsTypes because encodeTypeAndClassList builds
                    // the type names list in the same order.
                    mSelectedAlbumCategoryId = bbsTypes.get(i).getPostTypeId();
                    popupWindowType.dismiss();
                } else {
                    PublishCheckboxAdapter.ViewHolder hodler = (PublishCheckboxAdapter.ViewHolder) view
                            .getTag();
                    map = adapter.getIsSelected();
                    // 改变CheckBox的状态
                    if (map.get(i).booleanValue()) {
                        adapter.getIsSelected().put(i, false);
                        hodler.img_check.setChecked(false);
                    } else {
                        adapter.getIsSelected().put(i, true);
                        hodler.img_check.setChecked(true);
                    }

                    // j rises for each selected row and falls for each unselected one, so it
                    // equals the class count only when every row is selected; for example, 3
                    // classes with 2 selected give 1 + 1 - 1 = 1, which clears select-all.
                    int j = 0;

                    for (int z = 0; z < classList.size(); z++) {
                        if (adapter.getIsSelected().get(z)) {
                            j += 1;
                        } else {
                            j -= 1;
                        }
                    }
                    if (j == classList.size()) {
                        tv_checkall.setChecked(true);
                    } else {
                        tv_checkall.setChecked(false);
                    }
                }
            }
        });
        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
        scaleAnimation.setDuration(200);

        // The popup is full screen with a transparent background, outside-touchable and focusable,
        // so an outside touch or back dismisses it and runs onDismiss.
        popupWindowType = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.transparent));
        popupWindowType.setBackgroundDrawable(cd);
        popupWindowType.setOutsideTouchable(true);
        popupWindowType.setFocusable(true);
        popupWindowType.showAsDropDown(v);
        popupWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (!isType) {
                    //根据勾选结果重新生成已选班级列表
                    HashMap<Integer, Boolean> map = adapter.getIsSelected();
                    mSelectedClassIdList = new ArrayList<Integer>();
                    for (int i = 0; i < map.size(); i++) {
                        if (map.get(i)) {
                            mSelectedClassIdList.add(classzs.get(i).getClassId());
                        }
                    }
                    ((TextView) v).setText("已选择" + mSelectedClassIdList.size() + "个班级");
                }
                // Clearing isShow on every dismissal path lets the next tap reopen a picker.
                isShow = false;
            }
        });
        // Scales the popup body from 0 to full size over 200 ms, pivoting on its top-left corner.
        ll_popup.startAnimation(scaleAnimation);
    }

    private CheckedTextView tv_checkall;

    /**
     * Stores the reply's type and class lists, labels the type picker with the type whose id
     * equals mSelectedAlbumCategoryId, and appends the names to mTypeList and mClassList.
     */
    private void encodeTypeAndClassList(TypeAndClassList typeAndClassList) {
        bbsTypes = typeAndClassList.getTypeList();
        classzs = typeAndClassList.getClassList();

        for (int i = 0; i < bbsTypes.size(); i++) {
            if (bbsTypes.get(i).getPostTypeId() == mSelectedAlbumCategoryId) {
                spinner_type.setText(bbsTypes.get(i).getName());
            }
        }

        for (int i = 0; i < bbsTypes.size(); i++) {
            mTypeList.add(bbsTypes.get(i).getName());
        }

        // Roles 8 and 9 start with every class selected, unless ids were restored from a draft.
        if (mRoleId == 8 || mRoleId == 9) {
            boolean selectAll = mSelectedClassIdList.isEmpty();
            for (int i = 0; i < classzs.size(); i++) {
                mClassList.add(classzs.get(i).getClassName());
                if (selectAll) {
                    mSelectedClassIdList.add(classzs.get(i).getClassId());
                }
            }
            spinner_class.setText("已选择" + mSelectedClassIdList.size() + "个班级");
        } else {
            for (int i = 0; i < classzs.size(); i++) {
                mClassList.add(classzs.get(i).getClassName());
            }
        }

    }

    //发布
    public void postBBS(View view) {
        // Checks run in this order: title, classes for roles 8 and 9, audio titles, then content.
        // The first failure shows a toast and returns before any dialog appears.
        final String title = mTitleView.getText().toString();
        //校验班级不能为空

        if (StringUtils.isBlank(title)) {
            ToastUtils.show(mContext, "标题不能为空");
            return;
        }
        if (mRoleId == 8 || mRoleId == 9) {
            // True when the list is null or empty.
            if (mSelectedClassIdList != null && mSelectedClassIdList.size() <= 0 || mSelectedClassIdList == null) {
                ToastUtils.show(mContext, "请选择班级");
                return;
            }
        }

        if (mAdapter.isAudioTitleEmpty()) {
            ToastUtils.show(mContext, "音频标题不能为空");
            return;
        }
        if (mAdapter.isEmpty()) {
            ToastUtils.show(mContext, "内容不能为空");
            return;
        }
        progressDialogCustem = new ProgressDialogCustem();
        progressDialogCustem.showProgress(this, "", "数据提交中，请耐心等待", -1);
        // The adapter call runs on the Timer's background thread after 300 ms, and cancelling
        // inside run ends that thread after one run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Unlike save, this passes the chosen tag id.
                mAdapter.publish2Bbs(mAppContext, did, title, DigitalTraceTagId, mSelectedAlbumCategoryId, mSelectedClassIdList);
                timer.cancel();
            }
        }, 300);

    }

    //暂时保存
    public void save() {
        // Content is checked before audio titles here, the reverse of postBBS, and no tag id is
        // sent.
        String title = mTitleView.getText().toString();
        if (StringUtils.isBlank(title)) {
            ToastUtils.show(mContext, "标题不能为空");
            return;
        }
        if (mRoleId == 8 || mRoleId == 9) {
            if (mSelectedClassIdList != null && mSelectedClassIdList.size() <= 0 || mSelectedClassIdList == null) {
                ToastUtils.show(mContext, "请选择班级");
                return;
            }
        }
        if (mAdapter.isEmpty()) {
            ToastUtils.show(mContext, "内容不能为空");
            return;
        }
        if (mAdapter.isAudioTitleEmpty()) {
            ToastUtils.show(mContext, "音频标题不能为空");
            return;
        }
        progressDialogCustem = new ProgressDialogCustem();
        progressDialogCustem.showProgress(this, "", "数据提交中，请耐心等待", -1);
        final Timer timer = new Timer();
        final String finalTitle = title;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mAdapter.save2Bbs(mAppContext, did, finalTitle, mSelectedAlbumCategoryId, mSelectedClassIdList);//暂时保存
                timer.cancel();
            }
        }, 300);
    }

    /**
     * Created anew on each publish or save, and hidden by clickOffProgressDialog.
     */
    private ProgressDialogCustem progressDialogCustem;

    //取消
    public void cancle() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the adapter after super has handled them.
        mAdapter.onDSLVResult(requestCode, resultCode, data);
    }

    /**
     * Defaults to "" so the equals check in handlerTags never runs on null; the intent extra and
     * the tag picker change it.
     */
    private String DigitalTraceTagId = "";//从上个界面传过来的时光档案标签
    private String CurrentDigitalTraceTagId = "";
    private String RelationId = "";
    /**
     * The same object is handed to the adapter, so changes here reach it.
     */
    private DigitalTagBean mDigitalTagBean = new DigitalTagBean();
    private String mTableName = "";
    /**
     * Empty until the TIMETAGS reply arrives, so the tag picker shows no entries before then.
     */
    private List<BiaoQianBean.TagsBean> tagsBiaoQian = new ArrayList<BiaoQianBean.TagsBean>();

    /**
     * Opens BbsActivity when flag is set, marks BbsDetailActivity to close when the intent extra
     * fromBbsDetailActivity is true, then finishes.
     */
    private void close() {
        if (flag) {
            Intent intent = new Intent(mContext, BbsActivity.class);
            startActivity(intent);
        }
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                boolean fromBbsDetailActivity = extras.getBoolean("fromBbsDetailActivity", false);
                if (fromBbsDetailActivity) {
                    BbsDetailActivity.isClose = true;
                }
            }
        }
        finish();
    }

    /**
     * Both lists are replaced by encodeTypeAndClassList when the type and class reply arrives.
     */
    private List<Classz> classzs = new ArrayList<Classz>();
    private List<BBSType> bbsTypes = new ArrayList<BBSType>();

    /**
     * 消息接收者 ,在主线程,可以更新UI
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOffProgressDialog(ClickEventBean event) {
        // Only events whose class name is "progressDialogOff" hide the dialog; all other events
        // are ignored.
        if ((event.getmClassName()).equals("progressDialogOff")) {

            progressDialogCustem.hideProgress();

        }
    }
}
