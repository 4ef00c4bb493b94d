/*
 * Shows one saved draft passed in the intent extra "data" and lets the user edit or delete it.
 * onCreate binds the views, creates two response handlers, and then initData fills the header,
 * body, audio and attachment lists from the map and requests the evaluation list and one
 * evaluation's detail. mHandler3 turns the list response into a header row kept in resList.
 * mHandler4 rebuilds res, the adapter's rows, as that header followed by rows built from the
 * detail response, which is why the list handler requests the detail again once the header exists.
 * pen() forwards the draft map to an editor chosen by ModuleId, and yes() deletes the draft
 * through the shared handler.
 */
package com.solderio.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AttachFileViewAdapter;
import com.solderio.home.adapter.MyDraftDetailsAdapter;
import com.solderio.home.adapter.VideoAndAudioAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.FileDownloadManagerUtils;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.TextAndImage;
import com.solderio.home.bean.URLs;
import com.solderio.home.customtable.CustomListBean;
import com.solderio.home.customtable.CustomTableItemShow0;
import com.solderio.home.customtable.CustomTableItemShow1;
import com.solderio.home.customtable.CustomTableItemShow2;
import com.solderio.home.customtable.CustomTableItemShow7;
import com.solderio.home.customtable.CustomTableShowAdapter;
import com.solderio.home.customtable.GetBabyEvaluationByBidBean;
import com.solderio.home.customtable.RecordListBean;
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
import com.solderio.home.tools.FileUtils;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.ListViewForScrollView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the delete dialog callback, so yes() and no() receive the user's answer from the
 * fragment shown in del().
 */
public class MyDraftDetailsActivity extends BaseFragmentActivity implements
        DSLVDeleteDialogFragment.OnDialogClick {
    /**
     * The view fields are public so the view injector can assign them. Each one is null until
     * ButterKnife.inject runs in onCreate, and null again after reset.
     */
    public TextView tv_type;

    public TextView tv_publishPeople;

    public TextView tv_class;

    public TextView tv_time;

    public TextView tv_title;

    public CircularImage iv_headpic;

    public ImageView iv_del;

    /**
     * Lists the entries from AudioUrlPaths. Entries of file type 6 also appear in
     * AttachFileListView.
     */
    public ListViewForScrollView lv_audio;

    public ListViewForScrollView listView;

    public ListViewForScrollView AttachFileListView;

    /**
     * Holds the last parsed evaluation list response. Its data is scanned for the draft's
     * evaluation id.
     */
    private CustomListBean customListBean;
    private List<CustomListBean.DataBean> customListBeanData;
    /**
     * Starts from BabyEvaluationName in the extras. When the list response contains the matching
     * id, the server's name replaces it. pen() forwards this value.
     */
    private String mBabyEvaluaTitle = "";
    /**
     * True only when the extras carry a Boolean true under ReadOnly. In that case pen() shows a
     * notice instead of opening an editor.
     */
    private boolean ReadOnly = false;
    /**
     * Set to 0 when the extra is "null" or empty. With 0, mHandler3 builds no header row, but the
     * detail request still goes out with id 0.
     */
    private int mBabyEvaluationid = 0;
    private int mEvaluationRecordid = 0;
    /**
     * The Record extra, kept as a string. It is handed to the adapter after each rebuild and
     * passed to the nursery editor.
     */
    private String mRecord = "";
    /**
     * Holds the header rows built from the list response, one per list entry whose id matches.
     * mHandler4 copies these rows to the front of res on every rebuild.
     */
    private ArrayList<MultiItemEntity> resList = new ArrayList<>();
    /**
     * The rows shown by customTableAdapter. It is handed to the adapter once in initData. Both
     * handlers change it in place rather than replacing it, then call notifyDataSetChanged.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    /**
     * An empty record map, given to the adapter after each detail rebuild.
     */
    private RecordListBean recordListBean = new RecordListBean();
    private CustomTableShowAdapter customTableAdapter;
    public RecyclerView questionnaire_pull;//问卷
    /**
     * mHandler3 receives the evaluation list and mHandler4 receives one evaluation's detail. Both
     * must exist before initData sends its requests.
     */
    private AppHandler mHandler3;
    private AppHandler mHandler4;
    private Context mContext;
    /**
     * Shared by the audio adapter, attachment downloads and draft deletion. A message with code
     * 269484032 shows its text and closes the screen; code 269484033 only shows the text.
     */
    private AppHandler handler = new AppHandler(mContext) {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 269484032:
                    ToastUtils.show(MyDraftDetailsActivity.this.mContext, msg.obj + "");
                    finish();
                    break;

                case 269484033:
                    ToastUtils.show(MyDraftDetailsActivity.this.mContext, msg.obj + "");
                    break;
            }
        }
    };
    /**
     * Draft fields from the intent extra "data". initData treats the string "null" as an absent
     * value. pen() passes the whole map on as dataMain.
     */
    private HashMap<String, Object> data;

    /**
     * The three trace ids are only read from the extras and passed on by pen(). Each is "" when
     * its extra is "null".
     */
    private String mDigitalTraceTagId = "";
    private String mCurrentDigitalTraceTagId = "";
    private String mRelationId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject looks up the view ids.
        setContentView(R.layout.activity_my_draft_details);
        // Set before initHandler so the handlers are built with the activity as their context.
        mContext = this;
        // 让Views初始化
        ButterKnife.inject(this);
        // Handlers are created before initData because initData's requests deliver their results
        // to mHandler3 and mHandler4.
        initHandler();
        initData();
    }

    /**
     * Requests the list of evaluations, with the access token appended as a query parameter. The
     * response goes to mHandler3.
     */
    private void initCustomTableList() {
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, URLs.GETBABYEVALUATIONS + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext), mHandler3, null, null, null);
    }


    /**
     * Requests one evaluation by appending its id directly to the URL, and sends the result to
     * mHandler4. It is called from initData and again by mHandler3 once the header row is ready.
     */
    private void initCustomTableDetail(int mBabyEvaluationid) {

        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, URLs.GETBABYEVALUATIONBYBID + mBabyEvaluationid + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext), mHandler4, null, null, null);
    }

    private void initData() {
        // Expects extras holding a HashMap under "data". Every lookup below reads from that map.
        Bundle bundle = getIntent().getExtras();
        data = (HashMap<String, Object>) bundle.getSerializable("data");

        // The poster's avatar and name come from the signed-in user, not from the draft map.
        mImageLoader.displayImage(mUser.getAvatarImg(), iv_headpic, mAppContext.getOptions(1));
        tv_publishPeople.setText(mAppContext.formatStrng(R.string.poster_name, mUser.getTrueName()));

        tv_class.setText(data.get("ClassName").toString());

        // The time gets three leading spaces only when a class name is shown before it. An empty
        // ClassName leaves the time unpadded.
        if (!data.get("ClassName").toString().isEmpty()) {
            tv_time.setText("   " + StringUtilsExt.parseJsonDate2(data.get("UpdateTime").toString()));
        } else {
            tv_time.setText(StringUtilsExt.parseJsonDate2(data.get("UpdateTime").toString()));
        }

        tv_title.setText(data.get("Title").toString());
        // ModuleId "1" labels the draft with the forum menu name. Any other value uses the nursery
        // label.
        if (data.get("ModuleId").toString().equals("1")) {
            tv_type.setText(AppConfig.MENU_BBS);
        } else {
            tv_type.setText(AppConfig.MENU_BABYNURSERY);
        }

        // Splits the HTML content into text and image pieces, which are shown in listView further
        // down.
        List<TextAndImage> lists = TextAndImage.HTML2TextAndImages(data.get("Content").toString());

        // AudioUrlPaths must be a List of AudioEntity or null. The cast is unchecked, so a wrong
        // element type only fails later, when entries are read.
        lv_audio.setAdapter(new VideoAndAudioAdapter(mContext, (List<AudioEntity>) data.get("AudioUrlPaths"), handler));

        // Declared final so the item click listener below can read it. Positions in the list view
        // index into it.
        final List<AttachFile> mAttachFileList = new ArrayList<>();
        // Re-read from the map to scan for attachments. A null or empty list leaves the attachment
        // list empty.
        List<AudioEntity> l = (List<AudioEntity>) data.get("AudioUrlPaths");

        if (l != null) {
            if (l.size() > 0) {
                for (int i = 0; i < l.size(); i++) {
                    AudioEntity entity = l.get(i);
                    // Only entries with file type 6 become attachments. The URL prefers the audio
                    // path and falls back to the file path. A relative path starting with
                    // "/Upload" gets the prefix, so "/Upload/a.doc" becomes URLs.IMAGE_HTTP_PREFIX
                    // + "/Upload/a.doc".
                    if (entity.getFileType() == 6) {
                        String url = entity.getAudioPath() == null ? entity.getFilePath() : entity.getAudioPath();
                        if (url.startsWith("/Upload")) {
                            url = URLs.IMAGE_HTTP_PREFIX + url;
                        }
                        mAttachFileList.add(new AttachFile(FileUtils.getFileName(url), url));
                    }
                }
            }
        }

        AttachFileViewAdapter attachFileViewAdapter = new AttachFileViewAdapter(mContext, mAttachFileList);
        AttachFileListView.setAdapter(attachFileViewAdapter);
        AttachFileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A file already downloaded opens from its local path. Otherwise a download starts
                // for this activity with PermissionUtils.DUXIE and reports its messages through
                // handler.
                AttachFile item = mAttachFileList.get(position);
                if (item.isDownload()) {
                    AppContext.appContext.openAttachFile(item.getLocalPath());
                }else {
                    FileDownloadManagerUtils.builder()
                            .setFragmentActivity(MyDraftDetailsActivity.this)
                            .setTypeToCaoZuo(1)
                            .setDownloadFile(item.getFilePath(), item,handler)
                            .setPermission(PermissionUtils.DUXIE);
                }
            }
        });

        listView.setAdapter(new MyDraftDetailsAdapter(this, lists));


        // Record, BabyEvaluationName, ReadOnly, the trace ids and the evaluation ids all treat the
        // string "null" as absent. equals is called on the stored value itself, so each of these
        // keys must be present in the map.
        if (data.get("Record").equals("null")) {
            mRecord = "";
        } else {
            mRecord = data.get("Record").toString();
        }

        if (data.get("BabyEvaluationName").equals("null")) {
            mBabyEvaluaTitle = "";
        } else {
            mBabyEvaluaTitle = data.get("BabyEvaluationName").toString();
        }

        if (data.get("ReadOnly").equals("null")) {
            ReadOnly = false;
        } else {
            // When the value is not the string "null", it must be a Boolean, or the cast throws
            // ClassCastException.
            ReadOnly = (boolean) data.get("ReadOnly");
        }


        if (data.get("DigitalTraceTagId").equals("null")) {
            mDigitalTraceTagId = "";
        } else {
            mDigitalTraceTagId = data.get("DigitalTraceTagId").toString();
        }

        if (data.get("CurrentDigitalTraceTagId").equals("null")) {
            mCurrentDigitalTraceTagId = "";
        } else {
            mCurrentDigitalTraceTagId = data.get("CurrentDigitalTraceTagId").toString();
        }

        if (data.get("RelationId").equals("null") ) {
            mRelationId = "";
        } else {
            mRelationId = data.get("RelationId").toString();
        }

        //初始化调查表
        if (data.get("BabyEvaluationid").equals("null") || data.get("BabyEvaluationid").equals("")) {
            mBabyEvaluationid = 0;
        } else {
            // Any other value must be a decimal integer string, or parseInt throws
            // NumberFormatException. EvaluationRecordid below follows the same rule.
            mBabyEvaluationid = Integer.parseInt(data.get("BabyEvaluationid").toString());
        }
        if (data.get("EvaluationRecordid").equals("null") || data.get("EvaluationRecordid").equals("")) {
            mEvaluationRecordid = 0;
        } else {
            mEvaluationRecordid = Integer.parseInt(data.get("EvaluationRecordid").toString());
        }

        // The adapter is bound to res here, while res is still empty. The handlers fill it later.
        customTableAdapter = new CustomTableShowAdapter(res
                , mRecord, mContext,this);
        // Nested scrolling is off so the questionnaire list moves with the surrounding page
        // instead of scrolling on its own.
        questionnaire_pull.setNestedScrollingEnabled(false);
        questionnaire_pull.setAdapter(customTableAdapter);
        questionnaire_pull.setLayoutManager(new LinearLayoutManager(mContext));

        // Both requests start at once. mHandler3 asks for the detail again once the list arrives,
        // so a detail response handled after the list rebuilds res with the header row first.
        initCustomTableList();
        initCustomTableDetail(mBabyEvaluationid);

    }


    private void initHandler() {

        mHandler3 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {


                // Both handlers do their work in dispatchMessage and call super afterwards, so
                // AppHandler's own dispatch, including handleMessage, still runs after the switch.
                switch (msg.what) {
                    case 269484032:
                        Debug.e("mHandler3", msg.obj + "");
                        // Parses msg.obj as JSON into CustomListBean. Its data list must be
                        // non-null for the size check below.
                        customListBean = JsonUtil.
                                json2Bean(msg.obj + "", CustomListBean.class);
                        customListBeanData = customListBean.getData();
                        // resList is rebuilt from scratch on each list response.
                        resList.clear();
                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }
                        // Nothing is selected when the draft has no evaluation id. Each list entry
                        // with the draft's id is marked selected, supplies the title used by
                        // pen(), and becomes a CustomTableItemShow7 header row. For example, draft
                        // id 12 in a list of ids 10, 12 and 15 yields one header, for 12.
                        if (customListBeanData.size() > 0 && mBabyEvaluationid != 0) {
                            for (int i = 0; i < customListBeanData.size(); i++) {
                                CustomListBean.DataBean dataBean = customListBeanData.get(i);
                                int babyEvaluationid = dataBean.getBabyEvaluationid();
                                if (mBabyEvaluationid == babyEvaluationid) {
                                    dataBean.setSelecter(true);
                                    mBabyEvaluaTitle = dataBean.getName();
                                    CustomTableItemShow7 customTableItemShow7 = new CustomTableItemShow7(
                                            dataBean, true);
                                    resList.add(customTableItemShow7);
                                }
                            }
                        }
                        // Appends to res without clearing it. The detail request issued next
                        // clears res and puts resList back at its front.
                        res.addAll(resList);

                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }
                        // Asks for the detail again so the rebuilt rows start with the header just
                        // built.
                        initCustomTableDetail(mBabyEvaluationid);
                        break;

                    // The two other codes only show msg.obj as a long toast.
                    case 269484033:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                    case 285217025:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);

            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

        mHandler4 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {


                switch (msg.what) {
                    case 269484032:
                        Debug.e("mHandler4", msg.obj + "");
                        // Clears res and notifies the adapter, then restores the header rows from
                        // resList so they stay above the detail rows added below.
                        res.clear();
                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }
                        res.addAll(resList);
                        GetBabyEvaluationByBidBean gb = JsonUtil.
                                json2Bean(msg.obj + "", GetBabyEvaluationByBidBean.class);
                        // The detail's data can be null. In that case res holds only the header
                        // rows when the adapter is updated.
                        GetBabyEvaluationByBidBean.DataBean data = gb.getData();
                        if (data != null) {
                            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList = data.getLevelList();
                            List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> projectList = data.getProjectList();
                            // templateType stays 1 only when no project has items. The test below
                            // only separates 1 from any other value. projectList must be non-null
                            // here.
                            int size = projectList.size();
                            int templateType = 1;
                            for (int i = 0; i < size; i++) {
                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = projectList.get(i);
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemList
                                        = projectListBean.getItemList();
                                if (itemList != null && itemList.size() > 0) {
                                    templateType = 2;
                                    for (int j = 0; j < itemList.size(); j++) {
                                        GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX
                                                = itemList.get(j);
                                        List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean>
                                                itemListBeanXList = itemListBeanX.getItemList();
                                        if (itemListBeanXList != null && itemListBeanXList.size() > 0) {
                                            templateType = 3;
                                        }
                                    }

                                }
                            }
                            // Flat case: each project gets its own copy of levelList, stamped with
                            // its ItemEvaluationid. All projects then go into one
                            // CustomTableItemShow0 with number 0 and type 1.
                            if (templateType == 1) {
                                for (int i = 0; i < size; i++) {
                                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = projectList.get(i);
                                    //给projectListBean赋值levelList
                                    List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(levelList, projectListBean);
                                    projectListBean.setLevelList(levelListBeans);
                                    projectList.set(i, projectListBean);

                                    projectList.get(i).setLevelList(levelListBeans);
                                }
                                Debug.e("CustomTableItemShow0执行", projectList.toString());
                                CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, projectList, null, 0, 1);
                                res.add(customTableItemShow0);
                            } else {
                                // Nested case. six counts the projects that have items and numbers
                                // their CustomTableItemShow0 headers. Projects without items wait
                                // in projectListBeanList and are shown together at the end.
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> projectListBeanList = new ArrayList<>();
                                int six = 0;
                                for (int i = 0; i < size; i++) {
                                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = projectList.get(i);
                                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemList
                                            = projectListBean.getItemList();
                                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemListJiEs = new ArrayList<>();
                                    if (itemList != null && itemList.size() > 0) {
                                        six++;
                                        CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(projectListBean, null, null, six, 2);
                                        res.add(customTableItemShow0);
                                        // three counts the items within this project that have
                                        // sub-items. Each such item gets a CustomTableItemShow1
                                        // header numbered three, followed by a
                                        // CustomTableItemShow2 holding its sub-items. Level copies
                                        // are attached to the first sub-item only. Items without
                                        // sub-items wait in itemListJiEs.
                                        int three = 0 ;
                                        for (int j = 0; j < itemList.size(); j++) {
                                            GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX
                                                    = itemList.get(j);
                                            List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean>
                                                    itemListBeanXList = itemListBeanX.getItemList();
                                            if (itemListBeanXList != null && itemListBeanXList.size() > 0) {
                                                three++;
                                                CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(itemListBeanX, null, null, three, 3);
                                                res.add(customTableItemShow1);
                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBean
                                                        = getLevelListBeans(levelList, itemListBeanXList.get(0));
                                                itemListBeanXList.get(0).setLevelList(levelListBean);
                                                CustomTableItemShow2 customTableItemShow2 = new CustomTableItemShow2(null, itemListBeanXList, null,
                                                        0, 3);
                                                res.add(customTableItemShow2);
                                            } else {
                                                itemListJiEs.add(itemListBeanX);
                                            }
                                        }
                                        // Items without sub-items each get their own level copies
                                        // and are shown as one CustomTableItemShow1 group. The
                                        // group is numbered three + 1 after the sub-item headers,
                                        // or 0 when there were none.
                                        if (itemListJiEs.size() > 0) {
                                            for (int u = 0; u < itemListJiEs.size(); u++) {
                                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX
                                                        = itemListJiEs.get(u);
                                                //给itemListBeanX赋值levelList
                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(levelList, itemListBeanX);
                                                itemListBeanX.setLevelList(levelListBeans);
                                                itemListJiEs.set(u, itemListBeanX);

                                                itemListJiEs.get(u).setLevelList(levelListBeans);
                                            }
                                            Debug.e("CustomTableItemShow1执行", projectListBeanList.toString());
                                            if (three > 0) {
                                                CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(null, itemListJiEs, null,
                                                        three + 1, 2);
                                                res.add(customTableItemShow1);
                                            } else {
                                                CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(null, itemListJiEs, null,
                                                        0, 2);
                                                res.add(customTableItemShow1);
                                            }
                                        }
                                    } else {
                                        projectListBeanList.add(projectListBean);
                                    }
                                }
                                // Example: project A has item x with sub-items and item y without,
                                // and project B has no items. The rows are Show0(A, 1), Show1(x,
                                // 1), Show2(x's sub-items), Show1([y], 2), and finally Show0([B],
                                // 2) from this block.
                                if (projectListBeanList.size() > 0) {
                                    for (int i = 0; i < projectListBeanList.size(); i++) {
                                        GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = projectListBeanList.get(i);
                                        //给projectListBean赋值levelList
                                        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = getLevelListBeans(levelList, projectListBean);
                                        projectListBean.setLevelList(levelListBeans);
                                        projectListBeanList.set(i, projectListBean);
                                        projectListBeanList.get(i).setLevelList(levelListBeans);
                                    }
                                    Debug.e("CustomTableItemShow0执行", projectListBeanList.toString());
                                    if (six > 0) {
                                        CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, projectListBeanList, null, six + 1, 1);
                                        res.add(customTableItemShow0);
                                    } else {
                                        CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, projectListBeanList, null, 0, 1);
                                        res.add(customTableItemShow0);
                                    }
                                }
                            }
                        }

                        // After every rebuild the adapter receives the record map and record
                        // string and then redraws. This point is reached even when data is null.
                        customTableAdapter.setmRecordMap(recordListBean);
                        customTableAdapter.setmRecord(mRecord);
                        customTableAdapter.notifyDataSetChanged();
                        break;

                    case 269484033:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                    case 285217025:
                        ToastUitl.showLong(msg.obj + "");
                        break;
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
     * Bound to tv_back. Closes the screen without saving or deleting.
     */
    public void back() {
        finish();
    }

    /**
     * Bound to tv_pen. A ReadOnly draft only gets a notice. Otherwise ModuleId picks the editor,
     * and any ModuleId other than "1" or "2" does nothing.
     */
    public void pen() {
        // Read before the branch, so ModuleId must be present even for read-only drafts.
        String moduleId = data.get("ModuleId").toString();
        if (ReadOnly) {
            // The notice cannot be cancelled by the back key or an outside tap; only its button
            // closes it.
            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("07BABY提示");
            builder.setMessage("该草稿是电脑端添加的，请到电脑端进行修改");
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    builder.create().dismiss();
                }
            });
            builder.show();
        } else {
            if (moduleId.equals("1")) {
                Intent intent = new Intent(mContext, BbsPublishActivity.class);
                // Both editors get toMyDrafList false and the whole map as dataMain. Each field is
                // read with toString, so those keys must be non-null in the map.
                intent.putExtra("toMyDrafList", false);
                intent.putExtra("data", data.get("Content").toString());
                intent.putExtra("Did", data.get("Did").toString());
                intent.putExtra("InfoType", data.get("InfoType").toString());
                intent.putExtra("ClassIds", data.get("ClassIds").toString());
                intent.putExtra("Title", data.get("Title").toString());
                intent.putExtra("DigitalTraceTagId", mDigitalTraceTagId+"");
                intent.putExtra("CurrentDigitalTraceTagId", mCurrentDigitalTraceTagId+"");
                intent.putExtra("RelationId", mRelationId+"");

                Bundle bundle = new Bundle();
                bundle.putSerializable("dataMain", data);
                intent.putExtras(bundle);


                startActivity(intent);
                // Finishing after startActivity removes this screen from the back stack, so
                // pressing back in the editor skips it.
                finish();
            } else if (moduleId.equals("2")) {//宝宝在园
                Intent intent = new Intent(mContext, BabyAtNurseryPulishActivity.class);
                intent.putExtra("toMyDrafList", false);
                intent.putExtra("data", data.get("Content").toString());
                intent.putExtra("Did", data.get("Did").toString());
                intent.putExtra("ClassIds", data.get("ClassIds").toString());
                intent.putExtra("ClassName", data.get("ClassName").toString());
                intent.putExtra("Persons", data.get("Persons").toString());
                intent.putExtra("ProjectId", data.get("ProjectId").toString());
                intent.putExtra("Title", data.get("Title").toString());
                intent.putExtra("IsShare", data.get("IsShare").toString());
                //调查表所需
                intent.putExtra("mRecord", mRecord);
                intent.putExtra("mBabyEvaluationid", mBabyEvaluationid + "");
                intent.putExtra("mEvaluationRecordid", mEvaluationRecordid + "");
                intent.putExtra("mBabyEvaluaTitle", mBabyEvaluaTitle + "");
                intent.putExtra("DigitalTraceTagId", mDigitalTraceTagId+"");
                intent.putExtra("CurrentDigitalTraceTagId", mCurrentDigitalTraceTagId+"");
                intent.putExtra("RelationId", mRelationId+"");
                intent.putExtra("flag", true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataMain", data);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }

        }

    }

    /**
     * Bound to iv_del. Shows the confirmation fragment with this activity as its listener, so the
     * answer arrives in yes() or no().
     */
    public void del() {
        DSLVDeleteDialogFragment frag = new DSLVDeleteDialogFragment();
        frag.setOnDiaLogClick(this);
        frag.show(getFragmentManager(), "");
    }


    /**
     * Deletes the draft by its Did. The result goes to handler, whose code 269484032 shows the
     * message and closes the screen.
     */
    @Override
    public void yes() {
        ApiClient.deleteDraft(mContext, data.get("Did").toString(), handler);
    }

    /**
     * Declining leaves the draft and this screen unchanged.
     */
    @Override
    public void no() {

    }

    //给每个projectListBean赋值levelList
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList,
                                                                                      GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean) {
        // Builds a fresh copy of every level and sub-level in levelList, copying names, ids,
        // flags, parent and sort order. Each copy's EvaluationLevelPingid is stamped with the
        // project's ItemEvaluationid as a string. For example, 2 levels with 3 sub-levels each and
        // id 15 give 2 new levels and 6 new sub-levels, all holding "15". Separate copies let each
        // row carry its own id without changing the others.
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = new ArrayList<>();
        for (int n = 0; n < levelList.size(); n++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean1 = levelList.get(n);
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBean.setLevelName(levelListBean1.getLevelName());
            levelListBean.setEvaluationLevelPingid(projectListBean.getItemEvaluationid() + "");
            levelListBean.setEvaluationLevelid(levelListBean1.getEvaluationLevelid());
            levelListBean.setBabyEvaluationid(levelListBean1.getBabyEvaluationid());
            levelListBean.setIsChanged(levelListBean1.isIsChanged());
            levelListBean.setIsDeleted(levelListBean1.isIsDeleted());
            levelListBean.setParentid(levelListBean1.getParentid());
            levelListBean.setSortNo(levelListBean1.getSortNo());
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBean1.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeanList = new ArrayList<>();
            // Each level's sub-list must be non-null. An empty sub-list gives a level with an
            // empty list.
            for (int j = 0; j < list.size(); j++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = list.get(j);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean2 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBean2.setLevelName(listBean.getLevelName());
                listBean2.setEvaluationLevelPingid(projectListBean.getItemEvaluationid() + "");
                listBean2.setEvaluationLevelid(listBean.getEvaluationLevelid());
                listBean2.setBabyEvaluationid(listBean.getBabyEvaluationid());
                listBean2.setIsChanged(listBean.isIsChanged());
                listBean2.setIsDeleted(listBean.isIsDeleted());
                listBean2.setParentid(listBean.getParentid());
                listBean2.setSortNo(listBean.getSortNo());
                listBeanList.add(listBean2);
            }
            levelListBean.setList(listBeanList);
            levelListBeans.add(levelListBean);
        }
        return levelListBeans;
    }

    //给每个itemListBean赋值levelList
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList,
                                                                                      GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean itemListJiBean) {
        // The same copy as the project overload, but keyed by a sub-item's ItemEvaluationid.
        // mHandler4 uses it for the first sub-item of an item.
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = new ArrayList<>();
        for (int n = 0; n < levelList.size(); n++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean1 = levelList.get(n);
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBean.setLevelName(levelListBean1.getLevelName());
            levelListBean.setEvaluationLevelPingid(itemListJiBean.getItemEvaluationid() + "");
            levelListBean.setEvaluationLevelid(levelListBean1.getEvaluationLevelid());
            levelListBean.setBabyEvaluationid(levelListBean1.getBabyEvaluationid());
            levelListBean.setIsChanged(levelListBean1.isIsChanged());
            levelListBean.setIsDeleted(levelListBean1.isIsDeleted());
            levelListBean.setParentid(levelListBean1.getParentid());
            levelListBean.setSortNo(levelListBean1.getSortNo());
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBean1.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeanList = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = list.get(j);
                // This overload also writes the id into the template's own sub-level, so the
                // sub-levels in levelList keep the id from the latest call.
                listBean.setEvaluationLevelPingid(itemListJiBean.getItemEvaluationid() + "");
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean2 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBean2.setLevelName(listBean.getLevelName());
                listBean2.setEvaluationLevelPingid(itemListJiBean.getItemEvaluationid() + "");
                listBean2.setEvaluationLevelid(listBean.getEvaluationLevelid());
                listBean2.setBabyEvaluationid(listBean.getBabyEvaluationid());
                listBean2.setIsChanged(listBean.isIsChanged());
                listBean2.setIsDeleted(listBean.isIsDeleted());
                listBean2.setParentid(listBean.getParentid());
                listBean2.setSortNo(listBean.getSortNo());
                listBeanList.add(listBean2);
            }
            levelListBean.setList(listBeanList);
            levelListBeans.add(levelListBean);
        }
        return levelListBeans;
    }

    //给每个itemListBeanXList赋值levelList
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList,
                                                                                      GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemJiBean) {
        // A copy keyed by an item's ItemEvaluationid, used for items that have no sub-items.
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeans = new ArrayList<>();
        for (int n = 0; n < levelList.size(); n++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean1 = levelList.get(n);
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBean = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBean.setLevelName(levelListBean1.getLevelName());
            levelListBean.setEvaluationLevelPingid(itemJiBean.getItemEvaluationid() + "");
            levelListBean.setEvaluationLevelid(levelListBean1.getEvaluationLevelid());
            levelListBean.setBabyEvaluationid(levelListBean1.getBabyEvaluationid());
            levelListBean.setIsChanged(levelListBean1.isIsChanged());
            levelListBean.setIsDeleted(levelListBean1.isIsDeleted());
            levelListBean.setParentid(levelListBean1.getParentid());
            levelListBean.setSortNo(levelListBean1.getSortNo());
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> list = levelListBean1.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeanList = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = list.get(j);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean2 = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBean2.setLevelName(listBean.getLevelName());
                listBean2.setEvaluationLevelPingid(itemJiBean.getItemEvaluationid() + "");
                listBean2.setEvaluationLevelid(listBean.getEvaluationLevelid());
                listBean2.setBabyEvaluationid(listBean.getBabyEvaluationid());
                listBean2.setIsChanged(listBean.isIsChanged());
                listBean2.setIsDeleted(listBean.isIsDeleted());
                listBean2.setParentid(listBean.getParentid());
                listBean2.setSortNo(listBean.getSortNo());
                listBeanList.add(listBean2);
            }
            levelListBean.setList(listBeanList);
            levelListBeans.add(levelListBean);
        }
        // Also attaches the copies to itemJiBean before returning them, so the item holds them
        // even without the caller's own setLevelList.
        itemJiBean.setLevelList(levelListBeans);
        return levelListBeans;
    }


}
