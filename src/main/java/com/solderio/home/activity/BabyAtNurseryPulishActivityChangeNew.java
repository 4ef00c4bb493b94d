/*
 * Screen for editing an existing nursery record: it loads the record named by the intent's mID,
 * shows it in a drag-sortable list driven by DSLVAdapter, and submits the edited content through
 * that adapter. init injects views, registers with EventBus and builds the response handlers and
 * the adapter before firing requests, so all of these exist when a reply arrives. The detail reply
 * fills title, class, receiver, tag and media items, then triggers a custom-table list request
 * whose reply restores the saved table selection. The selection lives in mRecord,
 * mEvaluationRecordid, mBabyEvaluationid and mBabyEvaluaTitle, and in customTableSaveBean, which
 * post() submits; the progress dialog post() opens is closed by an EventBus event.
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
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.MessageChoosePeopleBean;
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
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyAtNurseryPulishActivityChangeNew extends BaseActivity {

    @InjectView(R.id.rl_title)
    public RelativeLayout rl_title;
    @InjectView(R.id.tv_class)
    public TextView mClassView;
    @InjectView(R.id.et_title)
    public EditText mTitleView;
    @InjectView(R.id.ll_selected)
    public LinearLayout ll_selected;
    @InjectView(R.id.add_contact)
    public ImageView mAddContactView;
    @InjectView(R.id.tv_receiver)
    public TextView mReceiverView;
    @InjectView(R.id.tv_save)
    public TextView tv_save;
    @InjectView(R.id.tv_selector_class)
    public TextView tv_selector_class;
    @InjectView(R.id.title)
    public TextView mTitleViewT;
    @InjectView(R.id.ll_selected_custom_table)
    public LinearLayout ll_selected_custom_table;
    @InjectView(R.id.tv_custom_table_title)
    public TextView tv_custom_table_title;

    @InjectView(R.id.dslvList)
    public DragSortListView mListView;

    /**
     * Request codes checked in onActivityResult; any other code goes to the adapter, so a code the
     * adapter also used would be caught here instead.
     */
    private static final int SELECTECONTACT = 1001;
    private static final int SELECTECUSTOMTABLE = 1003;
    private ProgressDialogCustem progressDialogCustem;

    private GrowthNursery mBean;
    private DSLVAdapter mAdapter;
    private ArrayList<String> mStrList;
    private int mProjectId = 0;
    /**
     * Replaced wholesale by the contact picker's result, which is null when that extra is absent.
     */
    private ArrayList<Integer> mSelectedClassIdList = new ArrayList<>();
    private Classz mClassz;
    private Context mContext;

    /**
     * String file ids of media already attached to the loaded record, filled in the detail handler
     * and passed to change2BabyAtNursery on submit.
     */
    private List<String> defultFileIdList = new ArrayList<>();
    private boolean BabyAtNurseryListActivity_Request = false;
    private int mID = 0;
    private List<AudioEntity> audioList = new ArrayList<>();
    private AppHandler handlerTitle;
    private GrowthNursery nursery;
    private List<TextAndImage> listDraft = new ArrayList<>();
    private int item = 0;
    private String classTag = "";
    private AppHandler handlerGetDetail;
    private Handler handler;
    private boolean flag;
    private String mClassName;
    private String mRecord = "";
    private String mBabyEvaluaTitle = "";
    private int mBabyEvaluationid = 0;
    private int mEvaluationRecordid = 0;
    private List<CustomListBean.DataBean> customListBeanData;
    /**
     * Starts empty and is replaced by the record's saved bean when the detail arrives.
     * onActivityResult writes the chosen table into whichever instance is current, and post()
     * sends it.
     */
    private CustomTableSaveBean customTableSaveBean = new CustomTableSaveBean();
    private CustomListBean customListBean;
    private AppHandler mHandler3;
    /**
     * Tag options from the tags reply; null until that reply arrives, and handed unchanged to the
     * tag popup.
     */
    private List<BiaoQianBean.TagsBean> tagsBiaoQian;
    private AppHandler handlerTags;
    private String mTitle;
    private int tagId = 0;
    /**
     * Table name from the tags reply, used to build the tip text after a tag is picked.
     */
    private String mTableName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because injection looks up views in it.
        setContentView(R.layout.activity_baby_at_nursery_publish_new);

        init();
    }

    public void init() {
        // Views are injected first because every later step touches them.
        ButterKnife.inject(this);
        // Lets clickOffProgressDialog receive events; undone in onDestroy.
        EventBus.getDefault().register(this);
        mContext = this;
        mTitleViewT.setText(AppConfig.MENU_BABYNURSERY);
        tv_save.setVisibility(View.GONE);
        // Order matters: handlers are built before initData sends the requests that reply to them,
        // and initDSLV creates mAdapter before any reply, since handlerTags calls into mAdapter
        // directly.
        initHandler();
        mSelectedClassIdList = new ArrayList<>();
        initDSLV();
        initData();

    }

    /**
     * Creates the adapter and connects its callbacks: choosing a custom table opens
     * CustomTableActivity, choosing a tag opens a popup list, and a finished publish notifies
     * subscribers and closes this screen. The initial selector holds the field values as they
     * stand now (ids 0, empty title and record), since no record has loaded yet.
     */
    private void initDSLV() {
        mAdapter = new DSLVAdapter(mContext, "BabyAtNurseryPulishActivityChangeNew");

        SelectorCustomTableBean selectorCustomTableBean = new SelectorCustomTableBean();
        selectorCustomTableBean.setBabyEvaluationid(mBabyEvaluationid);
        selectorCustomTableBean.setEvaluationRecordid(mEvaluationRecordid);
        selectorCustomTableBean.setBabyEvaluaTitle(mBabyEvaluaTitle);
        selectorCustomTableBean.setRecord(mRecord);
        mAdapter.setSelectorCustomTableBean(selectorCustomTableBean);
        DigitalTagBean mDigitalTagBean = new DigitalTagBean();
        mAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
        mAdapter.setTextTv_custom_table(mBabyEvaluaTitle);

        mAdapter.setSelectorCustomTableClickListener(new DSLVAdapter.SelectorCustomTableClickListener() {
            @Override
            public void selectorCustomTableClick(SelectorCustomTableBean selectorCustomTableBeanC) {
                //保存选择
                mRecord = selectorCustomTableBeanC.getRecord();
                mBabyEvaluationid = selectorCustomTableBeanC.getBabyEvaluationid();
                mEvaluationRecordid = selectorCustomTableBeanC.getEvaluationRecordid();
                mBabyEvaluaTitle = selectorCustomTableBeanC.getBabyEvaluaTitle();

                // The picker gets these values as extras; its result comes back in
                // onActivityResult under SELECTECUSTOMTABLE.
                selectedCustomTable();
            }
        });
        mAdapter.setSelectorBiaoQianClickListener(new DSLVAdapter.SelectorBiaoQianClickListener() {
            @Override
            public void selectorBiaoQianClick(DigitalTagBean digitalTagBean) {
                // A new popup is built on each tag click and filled with tagsBiaoQian as currently
                // loaded, then shown anchored to rl_title.
                ListSelectorPopuoWindosView listSelectorPopuoWindosView = new ListSelectorPopuoWindosView(mContext, BabyAtNurseryPulishActivityChangeNew.this);
                listSelectorPopuoWindosView = listSelectorPopuoWindosView.builder();
                listSelectorPopuoWindosView.setTagsBiaoQianData(tagsBiaoQian);
                final BiaoQianListAdapterRv biaoQianListAdapterRv = listSelectorPopuoWindosView.getBiaoQianListAdapterRv();
                ListSelectorPopuoWindosView finalListSelectorPopuoWindosView = listSelectorPopuoWindosView;
                biaoQianListAdapterRv.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The picked tag's id and name are written into the same DigitalTagBean
                        // the adapter passed in, and that bean is set back on the adapter along
                        // with tip and label text. The popup is dismissed only if still showing.
                        digitalTagBean.setNewId(biaoQianListAdapterRv.getItem(position).getId());
                        digitalTagBean.setName(biaoQianListAdapterRv.getItem(position).getName());
                        String strBiaoqian = biaoQianListAdapterRv.getItem(position).getName();
                        // Tip text is built from mTableName and the picked tag.
                        mAdapter.setTextTv_biaoqian_biaoge_tip(new ShiGuangTableTipsUtils().builder().getTextViewTableContentTip(mTableName, biaoQianListAdapterRv.getItem(position)));
                        mAdapter.setSelectorBiaoQianBean(digitalTagBean);
                        mAdapter.setTextTv_biaoqian(strBiaoqian);

                        //弹窗消失
                        if (finalListSelectorPopuoWindosView.getPopupWindow().isShowing()) {
                            finalListSelectorPopuoWindosView.getPopupWindow().dismiss();
                        }
                    }
                });
                //顶栏弹窗
                listSelectorPopuoWindosView.ShowPopupWindow(rl_title);

            }
        });


        // When extras exist but lack toMyDrafList, the flag defaults to true; with no extras the
        // adapter keeps its own default.
        if ((getIntent().getExtras() != null))
            mAdapter.setToMyDrafList(getIntent().getExtras().getBoolean("toMyDrafList", true));

        // Called by the adapter after a publish: posts a MyEvent flagged for this screen so
        // subscribers can react, then closes the screen.
        mAdapter.setOnDSLVListener(new DSLVAdapter.OnDSLVListener() {
            @Override
            public void setOnPublish() {
                Debug.e("setOnPublish", "更新完成");
                MyEvent mMyEvent = new MyEvent();
                mMyEvent.setBabyAtNurseryPulishActivityChangeNew(true);
                EventBus.getDefault().post(mMyEvent);
                finish();
            }
        });
        mAdapter.setListView(mListView);
        mAdapter.setShowShare(false);
        mAdapter.addDefaultFooterView2();
        mAdapter.setTextShiGuangTagClick(false);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Requests the custom table list, with the access token appended to the URL as a query
     * parameter and the full string passed as the request key; the reply goes to mHandler3.
     */
    private void initCustomTableList() {
        String cacheKey = URLs.GETBABYEVALUATIONS + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext);
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, cacheKey, mHandler3, null, null, null);
    }

    /**
     * The tags request (module parameter "3") is sent to handlerTags in every case. The detail
     * request goes to handlerGetDetail only when extras exist, using mID, which is 0 if absent.
     */
    private void initData() {


        ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags, ApiClientNew.setAuthTokenParams(), ApiClientNew.SetTimeTagsModuleUriParams("3"), null);


        if ((getIntent().getExtras() != null)) {
            Bundle bundle = getIntent().getExtras();
            mID = bundle.getInt("mID", 0);
            mClassName = bundle.getString("className", "BabyAtNurseryMeDetailActivity");
            ApiClient.GetBabyKgDetail(mAppContext, 0, mID, 0, handlerGetDetail);
        }
    }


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
        // The adapter is released and EventBus unregistered before super.onDestroy, so no event
        // reaches clickOffProgressDialog after this point.
        mAdapter.onDestroy();
        EventBus.getDefault().unregister(this);//解除注册
        super.onDestroy();
        flag = false;
    }


    /**
     * Builds five AppHandlers. Each switches on msg.what over two listed codes (four in handler),
     * then calls super.dispatchMessage.
     */
    private void initHandler() {
        handlerTags = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // The reply is parsed as BiaoQianBean. When its data is present, the tag
                        // list and table name are kept. The tag row, with a tip naming the table,
                        // is shown only if digital tracing is set; otherwise it is hidden.
                        BiaoQianBean mBiaoQianBean = JsonUtil.json2Bean(msg.obj + "", BiaoQianBean.class);
                        BiaoQianBean.DataBean mBiaoQianData = mBiaoQianBean.getData();

                        if (mBiaoQianData != null) {
                            tagsBiaoQian = mBiaoQianData.getTags();
                            mTableName = mBiaoQianData.getTableName();
                            if (mBiaoQianData.isDigitalTraceSet()) {
                                mAdapter.setBiaoQainView(View.VISIBLE);
                                mAdapter.setTextTv_biaoqian_biaoge_tip(AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip1) + mBiaoQianData.getTableName() + AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip2));
                            } else {
                                mAdapter.setBiaoQainView(View.GONE);
                            }
                        }
                        break;
                    case 269484033:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };


        handlerGetDetail = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // Only a GrowthNursery payload is handled; any other object under this
                        // code is ignored.
                        if (msg.obj instanceof GrowthNursery) {
                            mBean = (GrowthNursery) msg.obj;
                            mTitleView.setText("" + mBean.getGrowProjectName());
                            mTitleView.setTextColor(AppContext.appContext.getResources().getColor(R.color.black));
                            // The draft list starts from the record's tips text, and media entries
                            // are appended after those items.
                            listDraft = TextAndImage.String2TextAndImages(mBean.getTips());
                            mClassView.setText("" + mBean.getClassName());
                            audioList = mBean.getAudioList();
                            if (audioList != null) {
                                // Each media entry yields one TextAndImage and one string file id.
                                // fileType 4 becomes item type 5, with its path also used as the
                                // video URL; fileType 3 becomes type 4; other file types keep the
                                // item's default type. For example, entries of fileType 3 then 4
                                // append two items of types 4 and 5, and add two ids to
                                // defultFileIdList.
                                for (int i = 0; i < audioList.size(); i++) {
                                    defultFileIdList.add("" + audioList.get(i).getFileId());
                                    TextAndImage mTextAndImage = new TextAndImage();
                                    mTextAndImage.setAudioUrl(audioList.get(i).getAudioPath());
                                    mTextAndImage.setDuration(audioList.get(i).getAudioLength());
                                    mTextAndImage.setFileId(audioList.get(i).getFileId());
                                    mTextAndImage.setTitle(audioList.get(i).getAudioName());
                                    mTextAndImage.setFileId(audioList.get(i).getFileId());
                                    if (audioList.get(i).getFileType() == 4) {
                                        mTextAndImage.setType(5);
                                        mTextAndImage.setVideoUrl(audioList.get(i).getAudioPath());
                                    } else if (audioList.get(i).getFileType() == 3) {
                                        mTextAndImage.setType(4);
                                    }
                                    listDraft.add(mTextAndImage);

                                }
                            }
                            mAdapter.setData(listDraft);

                            ll_selected.setVisibility(View.GONE);
                            mAdapter.setShowShare(false);

                            String cn = mBean.getClassName();
                            String rn = mBean.getReceiverName();
                            // Concatenating with an empty string turns a null class name into
                            // "null", so both a null and a literal "null" show as blank.
                            if (("" + cn).equals("null")) {
                                mClassView.setText("");
                                mAdapter.setTextClass("");
                            } else {
                                mClassView.setText(cn);
                                mAdapter.setTextClass(cn);
                            }

                            // When the receiver is the signed-in user's own true name, the
                            // receiver text is left blank; otherwise the name is shown.
                            if (rn.equals("" + mUser.getTrueName())) {
                                mReceiverView.setText("");
                                mAdapter.setTextTv_receiver("");
                            } else {
                                mReceiverView.setText("" + rn);
                                mAdapter.setTextTv_receiver(rn);
                            }
                            DigitalTagBean d = mBean.getDigitalTag();
                            // The tag's current id is copied to its new id so it starts equal to
                            // the stored one. The label is set only when tracing is on and the
                            // name is not empty.
                            d.setNewId(d.getId());
                            mAdapter.setSelectorBiaoQianBean(d);
                            if (d.isIsDigitalTraceSet()) {
                                if (!d.getName().equals("")) {
                                    mAdapter.setTextTv_biaoqian("" + d.getName());
                                }
                            }
                            // Class and receiver are made non-clickable in the adapter on this
                            // screen.
                            mAdapter.setTextClassClick(false);
                            mAdapter.setTextTv_receiverClick(false);

                            // The saved table bean replaces the initial one, and only then is the
                            // table list requested, so mHandler3 can match against it.
                            customTableSaveBean = mBean.getCustomTableSaveBean();
                            initCustomTableList();
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        mHandler3 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        Debug.e("mHandler3", "" + msg.obj);

                        // The saved evaluation id is taken from customTableSaveBean, and matching
                        // runs only when the list is non-empty and that id is non-zero. Each entry
                        // whose id equals it is marked selected and its name becomes the title;
                        // record text and record id come from the saved bean, and all four values
                        // go to the adapter. If no entry matches, the id stays set but the title
                        // and the adapter selection are unchanged.
                        customListBean = JsonUtil.json2Bean(msg.obj + "", CustomListBean.class);
                        customListBeanData = customListBean.getData();
                        mBabyEvaluationid = customTableSaveBean.getBabyEvaluationid();
                        if (customListBeanData.size() > 0 && mBabyEvaluationid != 0) {//比对 是否 存在 选中的标签ID
                            for (int i = 0; i < customListBeanData.size(); i++) {
                                CustomListBean.DataBean dataBean = customListBeanData.get(i);//可能原来的标签 不存在了！
                                int id = dataBean.getBabyEvaluationid();
                                if (mBabyEvaluationid == id) {
                                    dataBean.setSelecter(true);
                                    mBabyEvaluaTitle = dataBean.getName();
                                    mEvaluationRecordid = customTableSaveBean.getEvaluationRecordid();
                                    mRecord = customTableSaveBean.getRecord();
                                    if (mAdapter != null) {
                                        SelectorCustomTableBean savedSelector = new SelectorCustomTableBean();
                                        savedSelector.setBabyEvaluationid(mBabyEvaluationid);
                                        savedSelector.setEvaluationRecordid(mEvaluationRecordid);
                                        savedSelector.setBabyEvaluaTitle(mBabyEvaluaTitle);
                                        savedSelector.setRecord(mRecord);
                                        mAdapter.setSelectorCustomTableBean(savedSelector);
                                        mAdapter.setTextTv_custom_table(mBabyEvaluaTitle);
                                    }
                                }
                            }
                        }

                        break;
                    case 269484033:
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);
            }
        };

        handlerTitle = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // Parses the reply and, when data is present, stores classTag and puts it
                        // into the class-choice label, both on screen and in the adapter when one
                        // exists.
                        MessageChoosePeopleBean messageChoosePeopleBean = JsonUtil.json2Bean(msg.obj.toString(), MessageChoosePeopleBean.class);
                        if (messageChoosePeopleBean != null) {
                            MessageChoosePeopleBean.DataBean data = messageChoosePeopleBean.getData();
                            if (data != null) {
                                data.getStudent();
                                data.getTeacher();
                                classTag = data.getClassTag();
                                tv_selector_class.setText("选择" + classTag + "：");
                                if(mAdapter!=null)
                                    mAdapter.setTextTv_text("选择" + classTag + "：");
                            }

                        }
                        break;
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
                    case 269484032:
                        // The first two cases cast the payload to String, and a blank one is
                        // replaced by a fixed default text. The last two concatenate it into a
                        // string. The first and third cases close the screen after the toast; the
                        // others keep it open.
                        String success = (String) msg.obj;
                        ToastUtils.show(mContext, StringUtils.isBlank(success) ? "修改成功" : success);
                        finish();
                        break;
                    case 269484033:
                        String fail = (String) msg.obj;
                        Log.e("EEE", "" + fail);
                        ToastUtils.show(mContext, StringUtils.isBlank(fail) ? "修改失败" : fail);
                        break;
                    case 269553920:
                        String str = msg.obj + "";
                        ToastUtils.show(mContext, str);
                        finish();
                        break;
                    case 269553921:
                        String str2 = msg.obj + "";
                        ToastUtils.show(mContext, str2);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

    }


    /**
     * Opens CustomTableActivity with the current record, record id and evaluation id as extras;
     * the result arrives in onActivityResult under SELECTECUSTOMTABLE.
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
     * Rejects the submission with a toast when the adapter has no content or an audio item lacks a
     * title. Otherwise it shows a progress dialog and hands the title, record id, share flag (1 or
     * 0), existing file ids and customTableSaveBean to the adapter. The dialog is not closed here;
     * clickOffProgressDialog does that.
     */
    @OnClick(R.id.tv_complete)
    public void post() {
        mTitle = "" + mTitleView.getText();


        if (mAdapter.isEmpty()) {
            ToastUtils.show(mContext, "内容不能为空");
            return;
        }

        if (mAdapter.isAudioTitleEmpty()) {
            ToastUtils.show(mContext, "音频标题不能为空");
            return;
        }

        //发送的时候弹窗
        progressDialogCustem = new ProgressDialogCustem();
        // A new dialog is made per submission and stored in the field, so the event handler hides
        // the latest one.
        progressDialogCustem.showProgress(this, "", "数据提交中，请耐心等待", -1);

        mAdapter.change2BabyAtNursery(mAppContext, mTitle, "" + mID, mAdapter.isShare() ? 1 : 0, defultFileIdList, customTableSaveBean);


    }

    @OnClick(R.id.tv_back)
    public void back() {
        finish();
    }


    /**
     * Contact result: the id list replaces the selection and the receiver text shows its size, so
     * three ids give a count of 3; a missing list leaves the text unchanged. Table result: the
     * four values overwrite the fields, three of them (not the title) are written into
     * customTableSaveBean for submission, and a fresh selector bean goes to the adapter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECTECONTACT && resultCode == RESULT_OK) {
            mSelectedClassIdList = data.getIntegerArrayListExtra("classId");
            mStrList = data.getStringArrayListExtra("strList");
            if (mSelectedClassIdList != null) {
                mReceiverView.setText("已选择" + mSelectedClassIdList.size() + "人");
                mAdapter.setTextTv_receiver("已选择" + mSelectedClassIdList.size() + "人");
            }
        } else if (requestCode == SELECTECUSTOMTABLE && resultCode == RESULT_OK) {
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

        } else {
            // Every other request code, and a non-OK result for the two codes above, is forwarded
            // to the adapter.
            mAdapter.onDSLVResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs on the main thread for each ClickEventBean posted to EventBus. Only events named
     * progressDialogOff hide the dialog, and the null check covers such an event arriving before
     * any submission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOffProgressDialog(ClickEventBean mClickEventBean) {

        if (mClickEventBean.getmClassName().equals("progressDialogOff")) {
            //关闭弹窗
            if (progressDialogCustem != null)
                progressDialogCustem.hideProgress();

        }

    }

}
