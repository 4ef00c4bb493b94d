/*
 * Edits an existing forum post by loading its detail, showing its title, body items and audio or
 * video entries in a drag-sort list, and letting the user change post type, classes for some
 * roles, and a tag before submitting. onCreate builds three handlers first, binds the views, sends
 * the detail and tag requests, and then creates the DSLVAdapter. The detail handler fills the
 * adapter and only then requests the type and class list, whose reply sets the initial spinner
 * text and class selection. postBBS validates the input, works out which selected classes the post
 * did not have, shows a progress dialog and hands everything to mAdapter.change2Bbs; replies
 * arrive at handler or through the adapter's publish callback, and an EventBus event hides the
 * dialog. The static flag decides whether closing opens BbsActivity.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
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
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.BBSType;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.TextAndImage;
import com.solderio.home.bean.TypeAndClassList;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.LotteryFragment;
import com.solderio.home.shiguangguiji.BiaoQianListAdapterRv;
import com.solderio.home.shiguangguiji.bean.BiaoQianBean;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.view.ListSelectorPopuoWindosView;
import com.solderio.home.view.ProgressDialogCustem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BbsChangeActivity extends BaseActivity {
    public TextView mTitle;
    public TextView spinner_type;
    public TextView tv_save;
    public TextView spinner_class;
    public View divider_class;
    public EditText mTitleView;
    public TextView tv_publish;
    public DragSortListView mListView;
    /*标签选择*/
    public LinearLayout biaoqian_chengzhang_ll;
    public TextView biaoqian_type;
    public TextView tv_table_tips;
    /**
     * True only for roles 8 and 9; role 16 sets it false and every other role keeps the default
     * false, so classClick opens the class popup only for roles 8 and 9.
     */
    private boolean isClassClick;
    private PopupWindow popupWindowType;
    /**
     * Post type id sent on submit; set from the loaded post, again when the type list matches it,
     * and on each pick in the type popup.
     */
    private int mSelectedAlbumCategoryId;
    private Context mContext;
    /**
     * Whether popupWindowType is open; the type and class popups share it, and the dismiss
     * listener clears it.
     */
    private boolean isShow = false;
    /**
     * Class ids currently chosen; the class popup's dismiss listener replaces this list with a new
     * one each time.
     */
    private List<Integer> mSelectedClassIdList = new ArrayList<>();
    private DSLVAdapter mAdapter;
    private Bbs mBbs;
    private AppHandler handlerGetDetail;
    private List<BBSType> bbsTypes;
    private List<Classz> classzs;
    private List<AttachFile> mAttachFileList;
    private Handler handler;

    private TypeAndClassList mTAndCList;
    /**
     * Set when handler receives the no-data reply; typeClick and classClick use it to tell an
     * empty result from a request still in progress.
     */
    private boolean isNotData;
    private HashMap<Integer, Boolean> map;
    private PublishCheckboxAdapter adapter;
    private CheckedTextView tv_checkall;
    /**
     * File ids of every audio or video entry the post already had, passed unchanged to change2Bbs.
     */
    private List<String> defultFileIdList = new ArrayList<>();
    private List<String> deleteClassIdList = new ArrayList<>();
    /**
     * Class ids the post had when loaded, stored as strings so postBBS can compare them with
     * classID + "".
     */
    private List<String> defultClassIdList = new ArrayList<>();
    private List<String> mTypeList = new ArrayList<>();
    private List<String> mClassList = new ArrayList<>();
    /**
     * Post id from the "mID" extra; stays 0 when the intent has no extras, and then no detail is
     * requested.
     */
    private int mID = 0;
    private boolean isDraft2Publish = false;
    private HashMap<String, Object> mDataMain = new HashMap<>();
    private List<AudioEntity> audioList = new ArrayList<>();
    private List<TextAndImage> listDraft = new ArrayList<>();
    private String did = "";
    /**
     * -1 until the detail arrives; encodeTypeAndClassList sets the type text only for the entry
     * whose id equals it.
     */
    private int postTypeId = -1;
    private List<BiaoQianBean.TagsBean> tagsBiaoQian = new ArrayList<>();
    private String mDigitalTraceTagId = "";
    private String CurrentDigitalTraceTagId = "";
    private String RelationId = "";
    /**
     * Replaced by the post's own tag bean when the detail arrives; the tag popup writes the chosen
     * id into it with setNewId.
     */
    private DigitalTagBean mDigitalTag = new DigitalTagBean();
    private String mTableName;
    private AppHandler handlerTags;
    /**
     * Static, so it is shared by every instance and outlives one; start sets it before launching
     * and onDestroy resets it.
     */
    private static boolean flag = false;


    /**
     * 打开修改页面，如果flag==true，关闭时跳转到BbsActivity
     */
    public static void start(Context context, boolean flag) {
        // The static field is set before startActivity so that init in the new instance already
        // sees it; init reads the "flag" extra only while this field is false.
        Intent intent = new Intent(context, BbsChangeActivity.class);
        BbsChangeActivity.flag = flag;
        context.startActivity(intent);
    }


    /**
     * 将所获取到的分类与班级数据解析出来，并且设置第一次显示的内容
     *
     * @param bbsList
     */
    private void encodeTypeAndClassList(TypeAndClassList bbsList) {
        // Type names are appended in server order, so a position in the type popup indexes
        // bbsTypes directly. If no type matches postTypeId, the spinner keeps its layout text and
        // mSelectedAlbumCategoryId keeps the value from the detail.
        bbsTypes = bbsList.getTypeList();
        classzs = bbsList.getClassList();
        for (int i = 0; i < bbsTypes.size(); i++) {
            mTypeList.add(bbsTypes.get(i).getName());
            if (bbsTypes.get(i).getPostTypeId() == (postTypeId)) {
                spinner_type.setText("" + bbsTypes.get(i).getName());
                mSelectedAlbumCategoryId = postTypeId;
            }
        }
        // Roles 8 and 9 start with every returned class selected, regardless of the classes the
        // post had; with three classes the text reads "已选择3个班级".
        if (mRoleId == 8 || mRoleId == 9) {
            for (int i = 0; i < classzs.size(); i++) {
                mClassList.add(classzs.get(i).getClassName());
                mSelectedClassIdList.add((classzs.get(i).getClassId()));
            }
            spinner_class.setText("已选择" + mSelectedClassIdList.size() + "个班级");
        } else {
            // Other roles only get the names; their selection list stays empty.
            for (int i = 0; i < classzs.size(); i++) {
                mClassList.add(classzs.get(i).getClassName());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the handlers must exist before initData sends requests to them, init
        // binds the views the handlers write to, and initDSLV creates the mAdapter that the detail
        // and tag replies call into.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_change);
        mContext = BbsChangeActivity.this;
        EventBus.getDefault().register(this);
        initHandler();
        init();
        initData();
        initDSLV();
    }

    private void initData() {
        // Without extras neither the detail nor, since the detail handler sends that request, the
        // type and class list is ever loaded.
        if (getIntent().getExtras() != null) {
            mID = getIntent().getExtras().getInt("mID");
            ApiClient.GetBbsDetail(mAppContext, mID, handlerGetDetail);
        }
        // The tag request is sent on every open, independent of the detail request.
        ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags, ApiClientNew.setAuthTokenParams(), ApiClientNew.SetTimeTagsModuleUriParams("4"), null);
    }

    public void typeBiaoQianClick(View v) {
        // 弹出标签列表
        ListSelectorPopuoWindosView mPopWindosView = new ListSelectorPopuoWindosView(mContext, this);
        // The list shows tagsBiaoQian, which stays empty until handlerTags stores the tags from
        // its reply.
        final ListSelectorPopuoWindosView builder = mPopWindosView.builder();
        builder.setTagsBiaoQianData(tagsBiaoQian);
        final BiaoQianListAdapterRv biaoQianListAdapterRv = builder.getBiaoQianListAdapterRv();
        biaoQianListAdapterRv.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting writes the new id into mDigitalTag and hands that same bean to the
                // adapter, while CurrentDigitalTraceTagId keeps the id the post was loaded with.
                mDigitalTraceTagId = biaoQianListAdapterRv.getItem(position).getId();//标签id
                mDigitalTag.setNewId(mDigitalTraceTagId);
                String name = biaoQianListAdapterRv.getItem(position).getName();
                biaoqian_type.setText(name);
                mAdapter.setSelectorBiaoQianBean(mDigitalTag);
                if (builder.getPopupWindow().isShowing()) {
                    builder.getPopupWindow().dismiss();
                }
            }

        });
        mPopWindosView.ShowPopupWindow(biaoqian_type);
    }

    @Override
    protected void onResume() {
        // Each lifecycle step is forwarded to the adapter; mAdapter is created in onCreate, so it
        // exists by the time these run.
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
        // Clearing the static flag lets the next launch that does not go through start read the
        // "flag" extra again.
        flag = false;
    }

    private void initHandler() {
        handlerTags = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        BiaoQianBean biaoQianBean = JsonUtil.json2Bean(msg.obj + "", BiaoQianBean.class);
                        BiaoQianBean.DataBean data = biaoQianBean.getData();
                        // When data is null nothing changes and the tag row keeps its layout
                        // visibility; otherwise the tags, the table name and the row's visibility
                        // come from the reply.
                        if (data != null) {
                            tagsBiaoQian = data.getTags();
                            mTableName = data.getTableName();
                            if (data.isDigitalTraceSet()) {
                                biaoqian_chengzhang_ll.setVisibility(View.VISIBLE);
                            } else {
                                biaoqian_chengzhang_ll.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
                // The base dispatchMessage still runs for every message, including codes not
                // matched by the switch.
                super.dispatchMessage(msg);
            }
        };
        handlerGetDetail = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // Only a Bbs payload is applied: type id, tag, original class ids, title
                        // and body are copied, and then the audio and video entries are appended
                        // after the parsed body items.
                        if (msg.obj instanceof Bbs) {
                            mBbs = (Bbs) msg.obj;
                            postTypeId = mBbs.getPostTypeId();
                            mSelectedAlbumCategoryId = postTypeId;
                            mDigitalTag = mBbs.getDigitalTag();
                            // The tag fields and text are set only when the post has the digital
                            // trace flag; an empty name shows the placeholder text instead.
                            if (mDigitalTag.isIsDigitalTraceSet()) {
                                CurrentDigitalTraceTagId = mDigitalTag.getId();
                                mDigitalTraceTagId = CurrentDigitalTraceTagId;
                                RelationId = mDigitalTag.getRelationId();
                                String name = mDigitalTag.getName();
                                if (name.equals("")) {
                                    biaoqian_type.setText("" + "标签选择");
                                } else {
                                    biaoqian_type.setText("" + name);
                                }
                                mDigitalTag.setNewId(mDigitalTraceTagId);
                                mAdapter.setSelectorBiaoQianBean(mDigitalTag);
                            }
                            List<Bbs.ClassIdBean> classIdArray = mBbs.getClassIdArray();
                            if (classIdArray != null && classIdArray.size() > 0) {
                                for (int i = 0; i < classIdArray.size(); i++) {
                                    int i1 = classIdArray.get(i).getClassId();
                                    defultClassIdList.add(i1 + "");
                                }
                            }
                            spinner_type.setClickable(true);
                            mTitleView.setText(mBbs.getTittle());
                            mAttachFileList = mBbs.getAttachFileList();
                            Debug.e("mAttachFileList", mAttachFileList + "");
                            listDraft = TextAndImage.String2TextAndImages(mBbs.getMessage());
                            audioList = mBbs.getAudioList();
                            if (audioList != null) {
                                for (int i = 0; i < audioList.size(); i++) {
                                    // Every entry's file id is recorded, whatever its file type.
                                    defultFileIdList.add(audioList.get(i).getFileId() + "");
                                    TextAndImage textAndImage = new TextAndImage();
                                    textAndImage.setAudioUrl(audioList.get(i).getAudioPath());
                                    textAndImage.setDuration(audioList.get(i).getAudioLength());
                                    textAndImage.setTitle(audioList.get(i).getAudioName());
                                    textAndImage.setFileId(audioList.get(i).getFileId());
                                    Debug.e("textAndImagesetFileId", audioList.get(i).getFileId() + "");
                                    // File type 4 becomes item type 5 and also gets a video URL,
                                    // file type 3 becomes item type 4, and any other file type
                                    // keeps TextAndImage's default type.
                                    if (audioList.get(i).getFileType() == 4) {
                                        textAndImage.setType(5);
                                        textAndImage.setVideoUrl(audioList.get(i).getAudioPath());
                                    } else if (audioList.get(i).getFileType() == 3) {
                                        textAndImage.setType(4);
                                    }
                                    listDraft.add(textAndImage);
                                }
                            }
                            mAdapter.setData(listDraft);
                            // The type and class list is requested only after the detail has been
                            // applied. Its result goes to handler.
                            ApiClient.GetTypeAndClassList(mAppContext, 1, handler);
                        }
                        break;
                    // On failure only a toast is shown, and the type and class list is not
                    // requested.
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269488384://获取数据成功
                        // A reply that is not a TypeAndClassList returns without calling
                        // super.dispatchMessage, the only path in these handlers that skips it.
                        if (msg.obj instanceof TypeAndClassList) {
                            mTAndCList = (TypeAndClassList) msg.obj;
                            encodeTypeAndClassList(mTAndCList);
                            break;
                        }
                        return;
                    case 269488385://没有数据
                        isNotData = true;
                        break;
                    case 269484032://修改完成
                        ToastUtils.show(mContext, "修改成功");
                        // BbsActivity is opened when flag is set, but this case does not finish
                        // the activity.
                        if (flag) {
                            Intent intent = new Intent(mContext, BbsActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 20482://返回
                        close();//回到之前的界面
                        break;
                    case 269484033://发表失败
                        // A blank message falls back to the default text, and tv_publish is made
                        // clickable again so the user can retry.
                        String s = (String) msg.obj;
                        ToastUtils.show(mContext, StringUtils.isBlank(s) ? "发布失败" : s);
                        if (!tv_publish.isClickable()) {
                            tv_publish.setClickable(true);
                        }
                        break;
                    case 20481://增加幸运记录，弹出幸运抽奖
                        // Both dialog buttons call close, and yes additionally opens the lottery
                        // page with the user's token appended to its URL.
                        LotteryFragment mLotteryFragment = new LotteryFragment();
                        mLotteryFragment.setTitle("修改成功");
                        mLotteryFragment.setOnDiaLogClick(new LotteryFragment.OnDialogClick() {
                            @Override
                            public void no() {
                                close();
                            }

                            @Override
                            public void yes() {
                                close();
                                //跳转页面，去抽奖
                                ResourceShowActivity.start(mContext, URLs.URL_LOTTERY + ApiClient.getToken(AppContext.appContext), "", false);
                            }
                        });
                        mLotteryFragment.show(getFragmentManager(), "");
                        break;
                }
                super.dispatchMessage(msg);

            }
        };
    }

    private void init() {
        // An earlier start call takes precedence; the "flag" extra, defaulting to false, is read
        // only when the static flag is still false.
        if (!flag) {
            if (getIntent() != null && getIntent().getExtras() != null) {
                flag = getIntent().getExtras().getBoolean("flag", false);
            }
        }


        isNotData = false;//假设为有数据
        mContext = BbsChangeActivity.this;
        // Views are bound here, so nothing before this point may touch the view fields.
        ButterKnife.inject(this);
        // Roles 4 to 7 and 10 to 12 hide the class row, role 16 shows its own class name but
        // cannot open the popup, and roles 8 and 9 can pick classes; any other role keeps the
        // layout's visibility.
        if (mRoleId == 4 || mRoleId == 5 || mRoleId == 6 || mRoleId == 7 || mRoleId == 10 || mRoleId == 11 || mRoleId == 12) {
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
        tv_save.setVisibility(View.GONE);
    }


    private void initDSLV() {
        mAdapter = new DSLVAdapter(mContext);
        if (getIntent().getExtras() != null) {
            // The "toMyDrafList" extra defaults to true when missing.
            mAdapter.setToMyDrafList(getIntent().getExtras().getBoolean("toMyDrafList", true));
        }
        mAdapter.setOnDSLVListener(new DSLVAdapter.OnDSLVListener() {
            @Override
            public void setOnPublish() {
                //IsPopup为0时直接关闭，否则先增加抽奖记录
                int IsPopup = ConfigUtil.getConfigFile().getInt("IsPopup", 0);
                if (IsPopup == 0) {
                    close();
                } else {
                    ApiClient.addLotteryRecord(handler);
                }
            }
        });
        // The list view is given to the adapter and the footer is added before the list gets its
        // adapter.
        mAdapter.setListView(mListView);
        mAdapter.addDefaultFooterView();
        mListView.setAdapter(mAdapter);
    }

    /*-----------------------------------------------------------------*/
    public void typeClick(View view) {
        // Three outcomes: with types loaded the popup toggles; when loading ended with no types an
        // administrator message appears; otherwise, for example bbsTypes null and isNotData false,
        // a loading message appears.
        if (mTypeList != null && mTypeList.size() > 0) {
            if (isShow) {
                popupWindowType.dismiss();
            } else {
                showPopupTypeOrClass(view, mTypeList, null, true);
                isShow = true;
            }
        } else if (bbsTypes == null && isNotData || bbsTypes != null && bbsTypes.size() == 0) {
            ToastUtils.show(mContext, "无所属类别，请联系管理员");
        } else {
            ToastUtils.show(mContext, "正在加载中");
        }
    }

    public void classClick(View v) {
        // Returns early unless the role made classes selectable in init.
        if (!isClassClick) {
            return;
        }
        // Same three-way split as typeClick, using classzs instead of the name list.
        if (classzs != null && classzs.size() > 0) {
            if (isShow) {
                popupWindowType.dismiss();
            } else {
                showPopupTypeOrClass(v, null, classzs, false);
                isShow = true;
            }
        } else if (classzs == null && isNotData || classzs != null && classzs.size() == 0) {
            ToastUtils.show(mContext, "无所属班级，请联系管理员");
        } else {
            ToastUtils.show(mContext, "正在加载中");
        }
    }

    private void showPopupTypeOrClass(final View view_tv, final List<String> typeList, final List<Classz> classList, final boolean isType) {
        View popview = View.inflate(mContext, R.layout.layout_popup_spinner, null);
        final LinearLayout ll_all = (LinearLayout) popview.findViewById(R.id.ll_all);
        final RelativeLayout rl_close = (RelativeLayout) popview.findViewById(R.id.rl_close);
        ListView listView = (ListView) popview.findViewById(R.id.listView_type);
        // Type mode uses a plain name list; class mode adds the check-all row and the close row
        // and uses a checkbox adapter seeded from mSelectedClassIdList.
        if (isType) {
            listView.setAdapter(new ArrayAdapter<>(mContext, R.layout.item_popup, R.id.tv_popup, typeList));
        } else {
            ll_all.setVisibility(View.VISIBLE);
            rl_close.setVisibility(View.VISIBLE);
            tv_checkall = (CheckedTextView) popview.findViewById(R.id.tv_checkall);
            adapter = new PublishCheckboxAdapter(mContext, classList, mSelectedClassIdList);
            listView.setAdapter(adapter);
            rl_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindowType.dismiss();
                }
            });
            // Check-all starts checked only when every class is selected, for example 3 of 3.
            if (mSelectedClassIdList.size() == classzs.size()) {
                tv_checkall.setChecked(true);
            } else {
                tv_checkall.setChecked(false);
            }
            tv_checkall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Check-all flips every entry in the adapter's selection map and redraws the
                    // list; mSelectedClassIdList is not updated until the popup is dismissed.
                    boolean checked = tv_checkall.isChecked();
                    if (checked) {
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
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isType) {
                    ((TextView) view_tv).setText(typeList.get(position));
                    // typeList and bbsTypes share order, so the same position gives both the shown
                    // name and the type id.
                    mSelectedAlbumCategoryId = bbsTypes.get(position).getPostTypeId();
                    popupWindowType.dismiss();
                } else {
                    // Class mode flips the map entry and the row's checkbox directly, without
                    // redrawing the whole list.
                    PublishCheckboxAdapter.ViewHolder holder = (PublishCheckboxAdapter.ViewHolder) view.getTag();
                    map = adapter.getIsSelected();
                    if (map.get(position)) {
                        adapter.getIsSelected().put(position, false);
                        holder.img_check.setChecked(false);
                    } else {
                        adapter.getIsSelected().put(position, true);
                        holder.img_check.setChecked(true);
                    }
                    // Check-all is set only when every entry is true; with 2 of 3 selected the
                    // count ends at 1, not 3.
                    int number = 0;
                    for (int i = 0; i < classList.size(); i++) {
                        if (adapter.getIsSelected().get(i)) {
                            number++;
                        } else {
                            number--;
                        }
                    }
                    if (number == classList.size()) {
                        tv_checkall.setChecked(true);
                    } else {
                        tv_checkall.setChecked(false);
                    }
                }
            }
        });

        LinearLayout ll_popup = (LinearLayout) popview.findViewById(R.id.ll_popup);
        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1);
        animation.setDuration(200);
        // The popup covers the whole screen; the transparent background together with outside
        // touch and focus lets a tap outside or the back key dismiss it, which runs the dismiss
        // listener.
        popupWindowType = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.transparent));
        popupWindowType.setBackgroundDrawable(dw);
        popupWindowType.setOutsideTouchable(true);
        popupWindowType.setFocusable(true);
        popupWindowType.showAsDropDown(view_tv);
        popupWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Class mode rebuilds the selection from map positions, which must line up with
                // classzs; for example {0:true,1:false,2:true} keeps the ids of classzs entries 0
                // and 2.
                if (!isType) {
                    HashMap<Integer, Boolean> map = adapter.getIsSelected();
                    mSelectedClassIdList = new ArrayList<>();
                    for (int i = 0; i < map.size(); i++) {
                        if (map.get(i)) {
                            mSelectedClassIdList.add(classzs.get(i).getClassId());
                        }
                    }
                    ((TextView) view_tv).setText("已选择" + mSelectedClassIdList.size() + "个班级");
                }
                isShow = false;
            }
        });
        // The inner layout scales up from zero to full size over 200 ms.
        ll_popup.startAnimation(animation);
    }

    /*---------------------点击事件----------------------------*/
    //修改帖子信息
    public void postBBS(View v) {
        // Checks run in order and stop at the first failure with a toast: blank title, no class
        // for roles 8 and 9, empty audio title, then empty content.
        String title = mTitleView.getText().toString();
        if (StringUtils.isBlank(title)) {
            ToastUtils.show(mContext, "标题不能为空");
            return;
        }
        if (mRoleId == 8 || mRoleId == 9) {//教师必须选择班级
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
        // Collects selected ids that are not among the post's original classes, compared as
        // strings; original ["3","5"] with selection [3,7] gives ["7"]. The local flag hides the
        // static field inside this loop.
        deleteClassIdList.clear();
        if (mSelectedClassIdList != null && mSelectedClassIdList.size() > 0) {
            for (int i = 0; i < mSelectedClassIdList.size(); i++) {
                Integer classID = mSelectedClassIdList.get(i);
                boolean flag = false;
                if (defultClassIdList != null && defultClassIdList.size() > 0) {
                    for (int j = 0; j < defultClassIdList.size(); j++) {
                        if (defultClassIdList.get(j).equals(classID + "")) {
                            flag = true;
                        }
                    }
                }
                if (!flag) {
                    deleteClassIdList.add(classID + "");
                }
            }
        }
        // The dialog is created once and reused; only the EventBus event in clickOffProgressDialog
        // hides it.
        if (progressDialogCustem == null) {
            progressDialogCustem = new ProgressDialogCustem();
        }
        progressDialogCustem.showProgress(this, "", "数据提交中，请耐心等待", -1);
        Debug.e("defultFileIdList", "" + defultFileIdList);
        // change2Bbs performs the submission; its outcome is reported through handler or the
        // adapter's publish callback, not returned here.
        mAdapter.change2Bbs(mAppContext, mID, title, mDigitalTag, mSelectedAlbumCategoryId, mSelectedClassIdList, deleteClassIdList, defultFileIdList);
    }


    //订阅关闭progress
    private ProgressDialogCustem progressDialogCustem;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOffProgressDialog(ClickEventBean clickEventBean) {
        // Only events whose class name is "progressDialogOff" hide the dialog; any other event is
        // ignored.
        if (clickEventBean.getmClassName().equals("progressDialogOff")) {
            if (progressDialogCustem != null) {
                progressDialogCustem.hideProgress();
            }
        }
    }

    public void cancle() {
        // Unlike close, this neither opens BbsActivity nor sets BbsDetailActivity.isClose.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the adapter can receive replies to activities it started.
        mAdapter.onDSLVResult(requestCode, resultCode, data);
    }


    private void close() {
        // Opens BbsActivity first when flag is set, then marks BbsDetailActivity.isClose if the
        // "fromBbsDetailActivity" extra is true, and finishes last.
        if (flag) {
            startActivity(new Intent(mContext, BbsActivity.class));
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            boolean fromBbsDetailActivity = getIntent().getExtras().getBoolean("fromBbsDetailActivity", false);
            if (fromBbsDetailActivity) {
                BbsDetailActivity.isClose = true;
            }
        }
        finish();
    }
}
