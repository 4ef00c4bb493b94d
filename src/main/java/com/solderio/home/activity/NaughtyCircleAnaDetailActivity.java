/*
 * Shows one post's detail page inside a pull-to-refresh comment list. The header holds the author,
 * content, tag, source card, attachments, praise avatars and a custom evaluation table, and the
 * comments come after it. onCreate builds the views and handlers, then init reads the post from
 * the intent and starts the detail request. Every server result comes back as a Message whose code
 * is switched on in a handler's dispatchMessage, and some results start the next request. For
 * example, the detail starts the praise-list request, and the post's table data starts the
 * mHandler3 then mHandler4 chain that fills the table rows. mNaughtyCircle is the shared post
 * state, and its reply list backs the comment adapter. On leaving, encodeCallBackData copies the
 * latest counts and replies onto the caller's post and returns it as the activity result.
 */
package com.solderio.home.activity;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FullyGridLayoutManager;
import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.AttachFileViewAdapterNew;
import com.solderio.home.adapter.CircularImageAdapterNew;
import com.solderio.home.adapter.CommentInDetailAdapter;
import com.solderio.home.adapter.VideoAndAudioAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.FileDownloadManagerUtils;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.NaughtyCircleBody;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.customtable.CustomListBean;
import com.solderio.home.customtable.CustomTableItemShow0;
import com.solderio.home.customtable.CustomTableItemShow1;
import com.solderio.home.customtable.CustomTableItemShow2;
import com.solderio.home.customtable.CustomTableItemShow7;
import com.solderio.home.customtable.CustomTableShowAdapter;
import com.solderio.home.customtable.GetBabyEvaluationByBidBean;
import com.solderio.home.customtable.RecordListBean;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.fragment.LotteryFragment;
import com.solderio.home.ijkplayerm.PlayerActivity;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.textcopyutils.TextIsSelectableUtils;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.DeletePopupWindow;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.MeAlertDialog;
import com.solderio.home.view.MyWebViewInDetail;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 淘气圈详情类 tag: 1、楼主信息 2、楼主发帖信息(文字 )
 * 3、赞评两个功能按钮下面展示点赞头像的GridView 4、评论列表 5、回复功能
 * 回调时，要将数据弄进去
 *
 */
public class NaughtyCircleAnaDetailActivity extends BaseFragmentActivity implements View.OnClickListener, OnSendClickListener {


    /**
     * Inflated header added to the top of the comment list. Every header widget below is found
     * inside it, so it scrolls together with the comments.
     */
    private LinearLayout mHeaderLayout;
    /**
     * Loading dialog created by initData. Several handler codes and handler2 dismiss it.
     */
    private DialogFragment progressDialog;
    private RecyclerView mPraiseView;
    /**
     * RecyclerView in the header that shows the evaluation table rows held in res.
     */
    private RecyclerView questionnaire_pull;
    public LinearLayout mPraiseLayout;
    private CircularImageAdapterNew mPraiseImageAdapter;
    private AttachFileViewAdapterNew mAttachViewAdapter;
    public MyWebViewInDetail mContentView;

    public ImageView mDelView;

    public TextView tv1;
    public TextView tv2;
    /**
     * Praised and not-praised icons, loaded in initView. setZan picks between them, so initView
     * has to run before the first setZan call in init.
     */
    private Drawable zanDrawable;
    private Drawable noZanDrawable;
    public TextView mTimeView;
    public TextView mLocation;
    public ImageView iv_help;
    public ImageView iv_weather;
    public ImageView iv_pen;
    /**
     * The post as last returned by the server. It is null until the detail result arrives and is
     * replaced by each praise-toggle result. Its reply list is the list the comment adapter
     * displays, so appending to it and notifying the adapter updates the screen.
     */
    private NaughtyCircle mNaughtyCircle;
    public PullToRefreshListView listView_replay;
    private DeleteClickListener mDeleteClickListener;
    /**
     * Adapter index of the comment picked by long press. DeleteClickListener reads it when the
     * popup's delete button is tapped.
     */
    protected int mDeletePosition;

    public TextView mTureNameView;
    public CircularImage mHeadPicView;
    public TextView mTitleView;

    public TextView mReplyCountView;
    private Handler handler;
    private Handler handler2;
    private Context mContext;
    private int id;
    /**
     * Document id of the post, taken from the intent's post. A value of 0 stops init before any
     * request, and it is also sent with comment-page requests and the edit screen.
     */
    private int mId;
    private List<PraiseBean> mPraiseList;
    /**
     * tv1 and tv2 in one list, so ButterKnife.apply with SETPRAISE writes the same count onto both
     * praise buttons.
     */
    public List<TextView> mPraiseViews;
    /**
     * Page of comments last requested. init sets it to 1, and onRefresh increments it before each
     * load-more request.
     */
    private int mReplyCurrentPage;
    private CommentInDetailAdapter mReplyAdapter;
    public RelativeLayout mInputLayout;
    public ScrollView mScrollView;
    private int mReplyCurretnIndex;
    private ListView mListView;
    public LinearLayout ll_from;
    public ImageView iv_from_img;
    public TextView tv_topTitle;
    public TextView tv_from_title;
    public TextView tv_from_content;
    /**
     * Set by onRefresh so that the next comment page is appended to the existing adapter instead
     * of replacing it. It is cleared when that page is handled.
     */
    private boolean isLoadMore;
    private RecyclerView mAttachFileView;
    /**
     * Class named by the "class" extra. Both result intents target it, and while it is null
     * neither the delete path nor encodeCallBackData sets a result.
     */
    private Class resultClass;
    private String mBabyEvaluaTitle;
    private VideoAndAudioAdapter videoAndAudioAdapter;
    /**
     * Position of this post in the caller's list. It is sent back in both result intents so the
     * caller can find the row.
     */
    private int positonInList;
    public TextView tv_tag;
    /**
     * Evaluation id from the post's table data. While it is 0, mHandler3 marks no evaluation as
     * selected and adds no header row.
     */
    private int mBabyEvaluationid = 0;
    /**
     * Record string from the post's table data. It is handed to the table adapter in initView and
     * again in mHandler4.
     */
    private String mRecord = "";
    private KJEmojiFragment emojiFragment;
    private CustomTableShowAdapter customTableAdapter;
    private List<CustomListBean.DataBean> customListBeanData;
    private CustomListBean customListBean;
    /**
     * Holds the header row for the selected evaluation, built by mHandler3. mHandler4 puts it back
     * at the front of res each time it rebuilds the table.
     */
    private ArrayList<MultiItemEntity> resList = new ArrayList<>();
    /**
     * Rows shown by the table adapter. It is the same list object the adapter was given, so
     * changes show after notifyDataSetChanged.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    private AppHandler mHandler3;
    private AppHandler mHandler4;
    /**
     * Passed to the table adapter as its record map when mHandler4 finishes building rows.
     */
    private RecordListBean recordListBean = new RecordListBean();
    private List<AttachFile> mAttachFileList;
    /**
     * Origin type of the post body, set in initUI. publish opens the edit screen only when it
     * equals 1. Before the detail loads it stays 0, which shows the notice dialog instead.
     */
    private int mOriginType = 0;

    /**
     * The setup order matters. inject binds listView_replay before initHeaderView adds the header
     * to it. initHandler creates handler before init sends the detail request. initView loads the
     * drawables that setZan in init uses.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_naughty_circle_ana_detail);
        ButterKnife.inject(this);
        // Registered so finishActivity receives MyEvent posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mContext = this;
        isLoadMore = false;
        initHeaderView();
        initPullToRefreshView();
        initHandler();
        initView();
        init();
        // Its result goes to handler2, which only dismisses the progress dialog.
        ApiClient.IsAllowAddBabyShare(mContext,handler2);
        initCopy();
    }

    /**
     * Makes the title, name, time and location texts selectable for copying. It relies on
     * initHeaderView having already found these views.
     */
    private void initCopy() {
        new TextIsSelectableUtils(mTitleView,mContext);
        new TextIsSelectableUtils(mTureNameView,mContext);
        new TextIsSelectableUtils(mTimeView,mContext);
        new TextIsSelectableUtils(mLocation,mContext);
    }

    private void initView() {
        // The adapter receives res itself, not a copy. The handlers later clear and refill res and
        // then notify the adapter.
        customTableAdapter = new CustomTableShowAdapter(res,mRecord,mContext,this);
        // This RecyclerView sits inside the comment list's header. With nested scrolling off,
        // scroll gestures move the outer list.
        questionnaire_pull.setNestedScrollingEnabled(false);
        questionnaire_pull.setAdapter(customTableAdapter);
        questionnaire_pull.setLayoutManager(new LinearLayoutManager(mContext));


        zanDrawable = getResources().getDrawable(R.drawable.zan_pr);
        noZanDrawable = getResources().getDrawable(R.drawable.zan_no);

        emojiFragment = new KJEmojiFragment();
        // Places the emoji input panel into rl_reply. toggleReplayLayout shows and hides that same
        // layout as mInputLayout.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_reply, emojiFragment).commit();
    }

    private void initHeaderView() {

        // Inflated with a null parent because addHeaderView below attaches it to the list.
        mHeaderLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.naughtydetail_header_layout, null);
        // 赞、评按钮下的gridview
        mPraiseView = (RecyclerView) mHeaderLayout.findViewById(R.id.praiseList_gv);
        // 包含赞评按钮的layout
        questionnaire_pull = (RecyclerView) mHeaderLayout.findViewById(R.id.questionnaire_pull);

        // Praise avatars are laid out eight per row, so 10 avatars take two rows.
        mPraiseView.setLayoutManager(new FullyGridLayoutManager(mContext,8));
        mTureNameView = (TextView) mHeaderLayout.findViewById(R.id.tv_publishPeople);
        mTimeView = (TextView) mHeaderLayout.findViewById(R.id.tv_time);
        mTitleView = (TextView) mHeaderLayout.findViewById(R.id.tv_title);
        mReplyCountView = (TextView) mHeaderLayout.findViewById(R.id.tv_replay);
        tv1 = (TextView) mHeaderLayout.findViewById(R.id.tv_zan);
        tv2 = (TextView) mHeaderLayout.findViewById(R.id.tv_zan2);
        iv_help = (ImageView) mHeaderLayout.findViewById(R.id.iv_help);
        iv_weather = (ImageView) mHeaderLayout.findViewById(R.id.iv_weather);
        mLocation = (TextView) mHeaderLayout.findViewById(R.id.tv_location);
        tv_tag= (TextView) mHeaderLayout.findViewById(R.id.tv_tag);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        mReplyCountView.setOnClickListener(this);
        // The audio and video lists use ListViewForScrollView because they sit inside the
        // scrolling header.
        lv_audio = (ListViewForScrollView) mHeaderLayout.findViewById(R.id.lv_audio);
        lv_video = (ListViewForScrollView) mHeaderLayout.findViewById(R.id.lv_video);
        mContentView = (MyWebViewInDetail) mHeaderLayout.findViewById(R.id.tv_content);
        mHeadPicView = (CircularImage) mHeaderLayout.findViewById(R.id.iv_headpic);
        mDelView = (ImageView) mHeaderLayout.findViewById(R.id.iv_del);
        mPraiseLayout = (LinearLayout) mHeaderLayout.findViewById(R.id.praiseList_ll);
        // Added as a non-selectable header with no data object. It shifts every list position, and
        // the long-press handler subtracts for that.
        listView_replay.getRefreshableView().addHeaderView(mHeaderLayout, null,
                false);
        mPraiseViews = new ArrayList<TextView>();
        mPraiseViews.add(tv1);
        mPraiseViews.add(tv2);

        ll_from = (LinearLayout) mHeaderLayout.findViewById(R.id.ll_from);

        iv_from_img = (ImageView) mHeaderLayout.findViewById(R.id.iv_from_img);

        tv_from_title = (TextView) mHeaderLayout.findViewById(R.id.tv_from_title);

        tv_from_content = (TextView) mHeaderLayout.findViewById(R.id.tv_from_content);

        mAttachFileView = (RecyclerView) mHeaderLayout.findViewById(R.id.AttachFileListView);
        mAttachFileView.setLayoutManager(new FullyLinearLayoutManager(mContext));
    }

    private void initPullToRefreshView() {
        listView_replay.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // This call replaces the mode set on the line above. In manual-refresh mode the next
        // comment page loads when setRefreshing is called, which the last-item listener below
        // does.
        listView_replay.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        mDeleteClickListener = new DeleteClickListener();
        listView_replay.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Moves to the next page before requesting it. isLoadMore makes the page result
                // append to the current adapter rather than replace it.
                mReplyCurrentPage++;
                isLoadMore = true;
                loadReplyData(mReplyCurrentPage);
            }
        });
        listView_replay.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                System.out.println("last");
                // Reaching the last row starts the refreshing state, which calls onRefresh above.
                // So scrolling to the end loads another page of comments.
                listView_replay.setRefreshing(true);
            }
        });
        mListView = listView_replay.getRefreshableView();

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts a list position to an index in the comment adapter by skipping two
                // leading rows. Position 2 gives index 0, the first comment. Positions 0 and 1
                // give negative indexes and are consumed without action.
                int index = position - 2;
                Log.i("index", index + "");
                if (index < 0) {
                    return true;
                }
                Comment comment = mReplyAdapter.getItem(index);
                // Only the comment's author gets the delete popup. Long presses on other users'
                // comments are still consumed, so no other handling runs.
                if (comment.getUserId() == mUser.getUserId()) {
                    mDeletePosition = index;
                    // The popup's delete button goes to mDeleteClickListener, which deletes the
                    // comment at the mDeletePosition stored just above.
                    popupWindow = new DeletePopupWindow(
                            NaughtyCircleAnaDetailActivity.this,
                            mDeleteClickListener, view);
                }
                return true;
            }
        });

    }
    /**
     * Asks whether to copy the given TextView's text. The neutral button puts the text on the
     * clipboard as a plain-text clip, and the positive button does nothing.
     */
    private void dialog(final TextView textView) {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);//注意创建对话框的格式

        builder.setIcon(R.drawable.ic_launcher);

        builder.setTitle("复制");

        builder.setMessage("是否复制我的文本？");

        builder.setPositiveButton("否", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface arg0, int arg1) {

            }

        });

        builder.setNeutralButton("是", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface arg0, int arg1) {

                ClipboardManager myClipboard= (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        myClipboard.setPrimaryClip(ClipData.newPlainText("kkk",textView.getText()+""));

            }

        });

        builder.show();
    }

    /**
     * 初始化界面各控件和异步请求数据
     */
    public void init() {
        // Precondition: the intent's extras must carry the post as a Serializable NaughtyCircle
        // under "detail".
        Bundle bundle = getIntent().getExtras();
        // A missing or empty "title" extra falls back to the default heading text.
        String headTitle=bundle.getString("title");
        if (headTitle==null||headTitle.isEmpty()){
            tv_topTitle.setText("淘气圈");
        }else {
            tv_topTitle.setText(headTitle);
        }
        intentNaughtyCircle = (NaughtyCircle) bundle
                .getSerializable("detail");
        // Sets the praise icons from the caller's copy right away, before the server's copy
        // arrives.
        setZan(intentNaughtyCircle);
        mId=intentNaughtyCircle.getDocId();
        // Bundle.getInt returns 0 when "position" is absent, so the result would then point at the
        // caller's first row.
        positonInList = bundle.getInt("position");
        try {
            // An unknown class name is only printed. resultClass then stays null, so the screen
            // later closes without setting a result.
            resultClass = Class.forName(bundle.getString("class"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Without a document id no detail, comments or table data are requested. The screen keeps
        // only the heading and the praise icon state.
        if (mId == 0){
            return;
        }
        // The comment paging starts from page 1; onRefresh continues from here.
        mReplyCurrentPage = 1;
        initData(mReplyCurrentPage, mId);
    }
    /**
     * The post passed in by the caller. encodeCallBackData writes the latest counts and replies
     * onto it and returns it as the result.
     */
    private NaughtyCircle intentNaughtyCircle;
    private void initData(final int page, int docId) {
        // Shows the loading dialog, then asks for the post detail of mId. The reply arrives on
        // handler, whose result cases dismiss the dialog.
        progressDialog = DialogFragmentManager.showDialog(this,
                DialogFragmentManager.progressDialogTag, R.string.loading);
        ApiClient.GetNaughtyCircleDetail(mAppContext, page, mId,
                handler);
    }
    /**
     * Builds the four handlers. Each overrides dispatchMessage to switch on msg.what, then calls
     * super so AppHandler's own handling still runs.
     */
    private void initHandler() {
        // Receives the evaluation list requested by initCustomTableList. It picks the post's
        // evaluation and chains the detail request for it.
        mHandler3 = new AppHandler(mContext){
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what){
                    // Both of these codes show the message text as a long toast and build no rows.
                    case 285217025:
                        ToastUitl.showLong(""+msg.obj);
                        break;
                    case 269484033:
                        ToastUitl.showLong(""+msg.obj);
                        break;
                    case 269484032:
                        Debug.e("mHandler3",""+msg.obj);
                        // Parses the evaluation list JSON from the message text.
                        customListBean= JsonUtil.json2Bean(msg.obj+"",CustomListBean.class);
                        customListBeanData = customListBean.getData();
                        // Empties resList and refreshes the table before a new header row is
                        // picked.
                        resList.clear();
                        if(customTableAdapter!=null)
                            customTableAdapter.notifyDataSetChanged();
                        // A row is picked only when the post has an evaluation id. Each entry with
                        // a matching id is marked selected, its name is kept, and a header row is
                        // added. For example, an id of 7 with entries 3 and 7 marks entry 7 and
                        // adds one row.
                        if(customListBeanData.size()>0&&mBabyEvaluationid!=0){
                            for (int i = 0; i <customListBeanData.size(); i++) {
                                CustomListBean.DataBean dataBean = customListBeanData.get(i);
                                int babyEvaluationid = dataBean.getBabyEvaluationid();

                                if(mBabyEvaluationid==babyEvaluationid){
                                    dataBean.setSelecter(true);
                                    mBabyEvaluaTitle = dataBean.getName();
                                    CustomTableItemShow7 item5 = null;
                                    item5 = new CustomTableItemShow7(dataBean,true);
                                    resList.add(item5);
                                }
                            }
                        }
                        // The header row is appended to res here. mHandler4 later clears res and
                        // puts resList first again.
                        res.addAll(resList);
                        if(customTableAdapter!=null)
                            customTableAdapter.notifyDataSetChanged();
                        // Requests the detail of the post's evaluation. mHandler4 receives it and
                        // rebuilds the table rows.
                        initCustomTableDetail(mBabyEvaluationid);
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
        // Receives one evaluation's detail and flattens its nested project tree into the table
        // rows in res.
        mHandler4 = new AppHandler(mContext){
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what){
                    case 285217025:
                        ToastUitl.showLong(""+msg.obj);
                        break;
                    case 269484033:
                        ToastUitl.showLong(""+msg.obj);
                        break;
                    case 269484032:
                        Debug.e("mHandler4",""+msg.obj);
                        // Rebuilds the rows from scratch: res is cleared and then starts with the
                        // selected header row from resList.
                        res.clear();
                        if(customTableAdapter!=null)
                            customTableAdapter.notifyDataSetChanged();
                        res.addAll(resList);

                        GetBabyEvaluationByBidBean getBabyEvaluationByBidBean = JsonUtil.json2Bean(msg.obj + "",
                                GetBabyEvaluationByBidBean.class);

                        GetBabyEvaluationByBidBean.DataBean data = getBabyEvaluationByBidBean.getData();
                        // 0: 只有一级项目，1: 有二级项目，2: 有三级项目
                        int  mJsonMapIndex = 0;
                        // The first pass only measures depth. mJsonMapIndex becomes 1 if any
                        // project has child items and 2 if any child item has its own items. For
                        // example, project A with no items and project B with item x, where x
                        // holds y, gives 2.
                        if(data!=null){
                            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeanX = data.getLevelList();
                            List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> projectListBean3 = data.getProjectList();
                            int size = projectListBean3.size();
                            for (int i = 0; i < size; i++) {
                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean4 = projectListBean3.get(i);
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemListBeanXList = projectListBean4.getItemList();
                                if(itemListBeanXList!=null&&itemListBeanXList.size()>0){
                                    mJsonMapIndex = 1;
                                    for (int j = 0; j < itemListBeanXList.size(); j++) {
                                        //2级
                                        GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX = itemListBeanXList.get(j);
                                        List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemListBeanList = itemListBeanX.getItemList();
                                        if(itemListBeanList!=null&&itemListBeanList.size()>0){
                                            mJsonMapIndex = 2;
                                        }
                                    }
                                }
                            }
                            // Flat case: every project gets its own copy of the level list, and
                            // all projects share one row.
                            if(mJsonMapIndex==0){
                                for (int i = 0; i < size; i++) {
                                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean4 = projectListBean3.get(i);
                                    List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeanNew = getLevelListBeans(levelListBeanX, projectListBean4);
                                    projectListBean4.setLevelList(levelListBeanNew);
                                    projectListBean3.set(i, projectListBean4);
                                    projectListBean3.get(i).setLevelList(levelListBeanNew);
                                }
                                Debug.e("CustomTableItemShow0执行", projectListBean3.toString());
                                CustomTableItemShow0 item2 = null;
                                item2 = new CustomTableItemShow0(null, projectListBean3,null,0, 1);
                                res.add(item2);
                            }else{
                                // Projects without child items are gathered here and shown
                                // together in one row after the numbered parent rows.
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> projectList = new ArrayList<>();
                                int fatherIndex = 0;
                                int childIndex = 0;
                                for (int i = 0; i < size; i++) {
                                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean4 = projectListBean3.get(i);
                                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemListBeanXList = projectListBean4.getItemList();
                                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemList = new ArrayList<>();
                                    if(itemListBeanXList!=null&&itemListBeanXList.size()>0){
                                        // Each project with child items gets a parent row numbered
                                        // from 1 upward, and its child numbering restarts at 0.
                                        fatherIndex++;
                                        CustomTableItemShow0 item1 = null;
                                        item1 = new CustomTableItemShow0(projectListBean4, null,null,fatherIndex, 2);
                                        res.add(item1);
                                        childIndex = 0;
                                        for (int j = 0; j < itemListBeanXList.size(); j++) {
                                            //2级
                                            GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX = itemListBeanXList.get(j);
                                            List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemListBeanList = itemListBeanX.getItemList();
                                            // A child item with its own items gets a numbered
                                            // child row followed by a row of those items. Level
                                            // copies are built from the first of those items only.
                                            if(itemListBeanList!=null&&itemListBeanList.size()>0){
                                                childIndex++;

                                                CustomTableItemShow1 item2 = null;
                                                item2 = new CustomTableItemShow1(itemListBeanX,null,null,childIndex, 3);
                                                res.add(item2);

                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> listBeans = getLevelListBeans(levelListBeanX, itemListBeanList.get(0));
                                                itemListBeanList.get(0).setLevelList(listBeans);
                                                CustomTableItemShow2 item3 = null;
                                                item3 = new CustomTableItemShow2(null, itemListBeanList,null,0, 3);
                                                res.add(item3);
                                            }else{
                                                // Child items without items of their own are
                                                // gathered into itemList for one shared row after
                                                // the loop.
                                                itemList.add(itemListBeanX);
                                            }
                                        }
                                        if(itemList.size()>0){
                                            for (int k = 0; k < itemList.size(); k++) {
                                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX  itemListBeanXNew = itemList.get(k);
                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> listBeans = getLevelListBeans(levelListBeanX, itemListBeanXNew);
                                                itemListBeanXNew.setLevelList(listBeans);
                                                itemList.set(k,itemListBeanXNew);
                                                itemList.get(k).setLevelList(listBeans);
                                            }
                                            Debug.e("CustomTableItemShow1执行", projectList.toString());
                                            // The shared row is numbered one past the last
                                            // numbered child row, or 0 when none was made. For
                                            // example, two child rows and then leftovers give the
                                            // shared row number 3.
                                            if(childIndex>0){
                                                CustomTableItemShow1 item2 = null;
                                                item2 = new CustomTableItemShow1(null,itemList,null,childIndex+1, 2);
                                                res.add(item2);
                                            }else{
                                                CustomTableItemShow1 item2 = null;
                                                item2 = new CustomTableItemShow1(null,itemList,null,0, 2);
                                                res.add(item2);
                                            }
                                        }
                                    }else{
                                        projectList.add(projectListBean4);
                                    }
                                }
                                if(projectList.size()>0){
                                    for (int k = 0; k < projectList.size(); k++) {
                                        GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBeanNew =  projectList.get(k);
                                        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> listBeans = getLevelListBeans(levelListBeanX, projectListBeanNew);
                                        projectListBeanNew.setLevelList(listBeans);
                                        projectList.set(k,projectListBeanNew);
                                        projectList.get(k).setLevelList(listBeans);
                                    }
                                    Debug.e("CustomTableItemShow0执行", projectList.toString());
                                    // The leftover-project row follows the parent rows in the same
                                    // way. After parent rows 1 and 2 it gets number 3, and with no
                                    // parent rows it gets 0.
                                    if(fatherIndex>0){
                                        CustomTableItemShow0 item2 = null;
                                        item2 = new CustomTableItemShow0(null,projectList,null,fatherIndex+1, 1);
                                        res.add(item2);
                                    }else{
                                        CustomTableItemShow0 item2 = null;
                                        item2 = new CustomTableItemShow0(null, projectList,null,0, 1);
                                        res.add(item2);
                                    }
                                }
                            }
                        }

                        // initView creates customTableAdapter before any request is sent, so it
                        // exists when this reply arrives.
                        customTableAdapter.setmRecordMap(recordListBean);
                        customTableAdapter.setmRecord(mRecord);
                        customTableAdapter.notifyDataSetChanged();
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
        // Main result handler for the detail, comment, praise, delete and download requests. Each
        // case updates the screen from msg.obj or mNaughtyCircle.
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Only closes the loading dialog.
                    case 4352:
                        dismissDialog(progressDialog);
                        break;
                    case 20481:
                        // Shown after a reply when the lottery path is taken. Either choice sets
                        // MainActivity.turn2NaughtyCircle and closes this screen, and the yes
                        // choice first opens a page with the user's token appended.
                        LotteryFragment fragment = new LotteryFragment();
                        fragment.setTitle("回复成功");
                        fragment.setOnDiaLogClick(new LotteryFragment.OnDialogClick() {
                            @Override
                            public void no() {
                                MainActivity.turn2NaughtyCircle = true;
                                finish();
                            }

                            @Override
                            public void yes() {
                                MainActivity.turn2NaughtyCircle = true;
                                ResourceShowActivity2.start(mContext, URLs.URL_LOTTERY + ApiClient.getToken(AppContext.appContext), "", false);
                                finish();
                            }
                        });
                        fragment.show(getFragmentManager(), "");
                        break;
                    case 269484032:
                        dismissDialog(progressDialog);
                        if (msg.obj instanceof NaughtyCircle) {
                            // Stores the detail, fills the header from it, and then requests the
                            // praise list for this post on the same handler.
                            mNaughtyCircle = (NaughtyCircle) msg.obj;
                            initUI(mNaughtyCircle);
                            // 获取点赞列表
                            ApiClient.GetPraiseList(mAppContext,
                                    mNaughtyCircle, 0, 0, handler);

                        }

                        break;
                    case 269484033:
                        dismissDialog(progressDialog);
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    // After a comment is added, the count text is refreshed and the input panel is
                    // hidden. Then either a toast shows or a lottery record is requested,
                    // depending on the IsPopup setting.
                    case 269484048:
                        mReplyCountView
                                .setText(mNaughtyCircle.getCommentCount() + "");
                        if (mReplyAdapter == null) {
                            mReplyAdapter = new CommentInDetailAdapter(mContext,
                                    mNaughtyCircle.getReplyList());
                            listView_replay.setAdapter(mReplyAdapter);
                        } else {
                            List<Comment> replyList = mNaughtyCircle.getReplyList();
                            // With more than one reply the current adapter is refreshed. With one
                            // or none, a new adapter is built over the reply list.
                            if (replyList.size() > 1) {
                                mReplyAdapter.notifyDataSetChanged();
                            } else {
                                mReplyAdapter = new CommentInDetailAdapter(mContext,
                                        mNaughtyCircle.getReplyList());
                                listView_replay.setAdapter(mReplyAdapter);
                            }
                        }
                        toggleReplayLayout(true);
                        // IsPopup defaults to 0 when unset, which gives the plain toast instead of
                        // the lottery request.
                        if (ConfigUtil.getConfigFile().getInt("IsPopup",0)==0){
                            ToastUtils.show(mContext, "回复成功");
                        }else {
                            ApiClient.addLotteryRecord(handler);
                        }
                        break;

                    case 269484049:
                        ToastUtils.show(mContext, "回复失败");
                        dismissDialog(progressDialog);
                        break;

                    case 269484288:
                        // The praise toggle returns the whole post, which replaces mNaughtyCircle.
                        // Both counters and icons follow its state, and a non-blank server message
                        // replaces the default toast text.
                        HandlerBean bean = (HandlerBean) msg.obj;
                        String str=bean.getMsg();
                        mNaughtyCircle=(NaughtyCircle) bean.getObject();
                        ButterKnife.apply(mPraiseViews, SETPRAISE,
                                mNaughtyCircle.getPraiseCount());
                        setZan(mNaughtyCircle);
                        if (mNaughtyCircle.isPraised()) {
                            ToastUtils
                                    .show(mContext,
                                            StringUtils.isBlank(str) ? "点赞成功"
                                                    : str);
                        } else {
                            ToastUtils
                                    .show(mContext,
                                            StringUtils.isBlank(str) ? "取消赞成功"
                                                    : str);
                        }
                        // Refreshes the avatars with mPraiseList, the list stored by the last
                        // praise-list result.
                        refreshPraiseAdapter();

                        break;

                    case 269484289:
                            // A null msg.obj falls back to the default failure text; otherwise the
                            // message is cast to String and shown.
                            ToastUtils.show(mContext,msg.obj == null?"点赞失败":(String)msg.obj);

                        break;

                    case 269484304:// 删除帖子成功
                        // Sends the list position back under result code 1001 and closes the
                        // screen. With resultClass null, only the screen stays open and no toast
                        // shows.
                        if (resultClass != null) {
                            Intent data = new Intent(mContext,
                                    resultClass);
                            data.putExtra("position", positonInList);
                            setResult(1001, data);
                            ToastUtils.show(mContext,
                                    StringUtils.isBlank((String) msg.obj) ? "删除成功"
                                            : (String) msg.obj);
                            finish();
                        }
                        break;

                    case 269484305:
                        ToastUtils.show(mContext,
                                StringUtils.isBlank((String) msg.obj) ? "删除失败"
                                        : (String) msg.obj);
                        break;

                    case 269488128:
                        // Reads the praise list held on mNaughtyCircle rather than msg.obj, then
                        // builds the avatar grid and both counters from it.
                        mPraiseList = mNaughtyCircle.getPraiseList();
                        initPraiseList(mPraiseList);
                        break;

                    case 269488400:
                        // msg.obj carries the saved file path. A blank path counts as a failed
                        // download, and a good path is opened right away.
                        String filePath = (String) msg.obj;
                        if(StringUtils.isBlank(filePath)){
                            ToastUtils.show(mContext, "下载失败");
                        }else {
                            ToastUtils
                                    .show(mContext, "下载成功，文件已保存至/07baby/attach目录中");
                            mAppContext.openAttachFile(filePath);
                        }
                        break;
                    case 269488401:
                        ToastUtils.show(mContext,"下载失败");
                        break;

                    case 269549584:
                        // After a comment is deleted, the count is lowered by one locally. The
                        // adapter is notified so it shows the shared reply list as DeleteComment
                        // left it.
                        mNaughtyCircle
                                .setCommentCount(mNaughtyCircle.getCommentCount() - 1);
                        mReplyCountView
                                .setText(mNaughtyCircle.getCommentCount() + "");
                        ToastUtils
                                .show(mContext,
                                        StringUtils.isBlank((String) msg.obj) ? "删除成功"
                                                : (String) msg.obj);
                        mReplyAdapter.notifyDataSetChanged();
                        break;

                    case 269549585:
                        ToastUtils
                                .show(mContext,
                                        StringUtils.isBlank((String) msg.obj) ? "删除失败"
                                                : (String) msg.obj);
                        break;

                    case 269549840:
                        if (msg.obj instanceof NaughtyCircle) {
                            List<Comment> mDataList = ((NaughtyCircle) msg.obj)
                                    .getReplyList();
                            // An empty page ends here without touching the adapter or dismissing
                            // the dialog. The refresh state is still ended after the switch.
                            if (mDataList.size() <= 0) {
                                break;
                            }
                            // In both branches the page is appended to mNaughtyCircle's reply
                            // list. Only the load-more branch keeps an existing adapter; the other
                            // builds a new one.
                            if (isLoadMore) {
                                isLoadMore = false;
                                if (mReplyAdapter == null) {
                                    mNaughtyCircle.getReplyList()
                                            .addAll(mDataList);
                                    mReplyAdapter = new CommentInDetailAdapter(
                                            mContext,
                                            mNaughtyCircle.getReplyList());
                                    listView_replay.setAdapter(mReplyAdapter);
                                } else {
                                    mNaughtyCircle.getReplyList()
                                            .addAll(mDataList);
                                    mReplyAdapter.notifyDataSetChanged();
                                }
                            } else {
                                mNaughtyCircle.getReplyList()
                                        .addAll(mDataList);
                                mReplyAdapter = new CommentInDetailAdapter(
                                        mContext, mNaughtyCircle
                                        .getReplyList());
                                listView_replay.setAdapter(mReplyAdapter);
                            }
                        }
                        dismissDialog(progressDialog);
                        break;

                    case 269549841:
                        dismissDialog(progressDialog);

                        break;

                    default:
                        break;
                }
                // Any message ends a running refresh, so the pull-to-refresh indicator never stays
                // on after a result.
                if (listView_replay != null&&listView_replay.isRefreshing()) {
                    listView_replay.onRefreshComplete();
                }
                super.dispatchMessage(msg);
            }
        };
        // Used only for the share-permission check in onCreate. It just closes the loading dialog
        // before the default handling.
        handler2 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                dismissDialog(progressDialog);
                super.dispatchMessage(msg);
            }


        };

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both praise buttons always show the same state: the praised icon and first color when
     * isPraised is true, otherwise the other icon and second color.
     */
    private void setZan(NaughtyCircle naughtyCircle) {
        if (naughtyCircle.isPraised()){
            tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable,null,null,null);
            tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable,null,null,null);
        }else {
            tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable,null,null,null);
            tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable,null,null,null);
        }
        tv1.setTextColor(Color.parseColor(naughtyCircle.isPraised()?"#FF7124":"#666666"));
        tv2.setTextColor(Color.parseColor(naughtyCircle.isPraised()?"#FF7124":"#666666"));
    }

    /**
     * Writes the given count as text on each view in the list. Each view must be a TextView or the
     * cast fails.
     */
    static final ButterKnife.Setter<View, Integer> SETPRAISE = new ButterKnife.Setter<View, Integer>() {

        @Override
        public void set(View view, Integer value, int index) {
            ((TextView) view).setText(value + "");
        }
    };
    private ListViewForScrollView lv_video;
    private ListViewForScrollView lv_audio;


    /**
     * 初始化界面，数据的所有UI部分
     */
    protected void initUI(NaughtyCircle mNaughtyCircle2) {
        // Fills the whole header from the server copy of the post. Several parts then start their
        // own requests or listeners.
        NaughtyCircleBody mInfo = mNaughtyCircle2.getNaughtyCircleBody();
        mOriginType = mNaughtyCircle2.getNaughtyCircleBody().getOriginType();

        // The edit pen shows only when the current user wrote the post.
        if(mUser.getUserId()==mNaughtyCircle2.getNaughtyCircleBody().getUserId()){
            iv_pen.setVisibility(View.VISIBLE);
        }else {
            iv_pen.setVisibility(View.GONE);
        }

        // The post's table data starts the evaluation request chain, handled by mHandler3 and then
        // mHandler4.
        CustomTableSaveBean customTableSaveBean = mNaughtyCircle2.getCustomTableSaveBean();
        mBabyEvaluationid = customTableSaveBean.getBabyEvaluationid();
        mRecord = customTableSaveBean.getRecord();
        initCustomTableList();

        mImageLoader.displayImage(mInfo.getAvatarImg(), mHeadPicView,
                mAppContext.getOptions(1));
        // Shows the author's name, then three spaces, the age and the age suffix.
        mTureNameView.setText(mInfo.getTrueName()+"   "+mInfo.getAge()+"岁");
        mTimeView.setText(
                "发布于"+StringUtilsExt.parseJsonDate3(mInfo.getCreateTime()));
        mReplyCountView.setText(mNaughtyCircle.getCommentCount() + "");
        tv1.setText(mNaughtyCircle.getPraiseCount()+"");
        mContentView.setMyWebViewClient(mContext);
        mContentView.setContent(mInfo.getBabyQuotations());
        mLocation.setText(mNaughtyCircle.getKindergartenName());
        // Weather values 1 to 3 pick an icon. Any other value leaves the icon as it was laid out.
        switch (mInfo.getWeather()){
            case 1:
                iv_weather.setImageResource(R.drawable.home_detail_sunshine);
                break;
            case 2:
                iv_weather.setImageResource(R.drawable.home_cloudy);
                break;
            case 3:
                iv_weather.setImageResource(R.drawable.home_rain);
                break;
        }
        // shareType 0 hides the help icon and 1 shows it. Other values keep its current
        // visibility.
        if (mNaughtyCircle.getShareType() == 0) {
            iv_help.setVisibility(View.INVISIBLE);
        } else if (mNaughtyCircle.getShareType() == 1) {
            iv_help.setVisibility(View.VISIBLE);
        }

        // The delete icon appears only for the author. Its click asks the server to delete the
        // whole post, and the reply comes back on handler.
        if (mInfo.getUserId() == mUser.getUserId()) {
            mDelView.setVisibility(View.VISIBLE);
            mDelView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ArrayList list = new ArrayList<>();
                    ApiClient.DeletePost(mAppContext,
                            mNaughtyCircle2, list, handler);
                }
            });
        }
        // An empty tag name hides the tag view, though the "#"-prefixed text is still set.
        tv_tag.setVisibility(mNaughtyCircle.getTagName().isEmpty()? View.GONE: View.VISIBLE);
        tv_tag.setText("#"+mNaughtyCircle.getTagName());
        lv_video.setVisibility(View.VISIBLE);
        // The adapter gets the handler, so actions inside the list can post results back to this
        // screen.
        videoAndAudioAdapter = new VideoAndAudioAdapter(mContext,mNaughtyCircle.getAudioList(),handler);
        lv_video.setAdapter(videoAndAudioAdapter);
        // 来源 1=爱魔数，2=DIY时光相册，3=开福袋
        if (mNaughtyCircle.getFromType() == 1) {
            // Source type 1 opens the jump URL as it is. Type 2 appends the token as "t=", type 3
            // appends it as "accessToken=", and any other type hides the source card.
            ll_from.setVisibility(View.VISIBLE);
            String url=mNaughtyCircle.getJumpUrl();
            ll_from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResourceShowActivity.start(mContext,url,"爱魔数");
                }
            });
            mImageLoader.displayImage(mNaughtyCircle.getFromImgUrl(), iv_from_img,
                    mAppContext.getOptions(0));
            tv_from_title.setText("爱魔数");
            tv_from_content.setText(mNaughtyCircle.getFromContent());
            tv_from_content.setVisibility(View.VISIBLE);
        } else if (mNaughtyCircle.getFromType() == 2) {
            ll_from.setVisibility(View.VISIBLE);
            final String url=mNaughtyCircle.getJumpUrl();
            ll_from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResourceShowActivity.start(mContext,url+"&t="+ ApiClient.getToken(AppContext.appContext),"DIY时光相册");
                }
            });
            mImageLoader.displayImage(mNaughtyCircle.getFromImgUrl(), iv_from_img,
                    mAppContext.getOptions(0));
            tv_from_title.setText(mNaughtyCircle.getFromContent());
            tv_from_content.setVisibility(View.GONE);
        }else if(mNaughtyCircle.getFromType()==3){
            ll_from.setVisibility(View.VISIBLE);
            final String url=mNaughtyCircle.getJumpUrl();
            ll_from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResourceShowActivity.start(mContext,url+"&accessToken="+ApiClient.getToken(AppContext.appContext),"开福袋");
                }
            });
            mImageLoader.displayImage(mNaughtyCircle.getFromImgUrl(), iv_from_img,
                    mAppContext.getOptions(0));
            tv_from_title.setText(mNaughtyCircle.getFromContent());
            tv_from_content.setVisibility(View.GONE);
        }else {
            ll_from.setVisibility(View.GONE);
        }
        // A null attachment list hides the attachment view. Otherwise, each click plays, opens or
        // downloads the attachment.
        if(mNaughtyCircle.list!=null){
            mAttachFileList = mNaughtyCircle.list;
            mAttachViewAdapter = new AttachFileViewAdapterNew(
                    mContext, mAttachFileList);
            mAttachFileView.setAdapter(mAttachViewAdapter);

            mAttachViewAdapter
                    .setOnItemClickListener(new AttachFileViewAdapterNew.OnItemClickListener() {

                        @Override
                        public void onItemClick(
                                View view, int position) {
                            AttachFile attach = mAttachFileList
                                    .get(position );
                            String url=attach.getFilePath();
                            // Files ending in .mp4 go to the player. A path not starting with http
                            // gets the image host prefix if it starts with /Upload, or becomes a
                            // file URI otherwise. For example, "/Upload/a.mp4" becomes
                            // IMAGE_HTTP_PREFIX + "/Upload/a.mp4".
                            boolean end=url.endsWith(".mp4");
                            if  ( end) {
                                if(!url.startsWith("http")){
                                    if (!url.startsWith("/Upload")) {
                                        url = ImageDownloader.Scheme.FILE.wrap(url);
                                    }else {
                                        url= URLs.IMAGE_HTTP_PREFIX+url;
                                    }

                                }
                                ToastUitl.showLong("视频播放稍等");
                                Debug.e("视频播放地址：",url);
                                Intent  intent = new Intent(mContext, PlayerActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("videoUrl", url);
                                bundle.putString("videoName", "");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else if(attach.isDownload()){
                                //下载完毕
                                mAppContext.openAttachFile(attach.getLocalPath());

                            }else {
                                FileDownloadManagerUtils.builder().setFragmentActivity(NaughtyCircleAnaDetailActivity.this)
                                        .setTypeToCaoZuo(1).
                                        setDownloadFile(attach.getFilePath(), attach, handler).setPermission(PermissionUtils.DUXIE);

                            }
                        }
                    });
        }else {
            mAttachFileView.setVisibility(View.GONE);
        }
        // Replaces any comment adapter with one over this post's reply list.
        initReplyList(mNaughtyCircle);
    }

    /**
     * 方法说明 这里是加载评论的方法
     *
     * @param page
     */
    private void loadReplyData(int page) {
        // Requests the given page of comments for mId. The page comes back on handler, which
        // appends it or builds a new adapter.
        ApiClient.GetNaughtyReplyList(mAppContext, mId, page,
                handler);
    }

    /**
     * toggleRepalyLayout:评论输入框的显示切换
     *
     * @param isReply true为隐藏输入框，else为切换输入框的显示
     */
    protected void toggleReplayLayout(boolean isReply) {
        if (isReply) {
            // Hides the keyboard and emoji panel before removing the input layout.
            emojiFragment.hideAllKeyBoard();
            mInputLayout.setVisibility(View.GONE);
        } else {
            if (mInputLayout.getVisibility() == View.GONE) {
                mInputLayout.setVisibility(View.VISIBLE);
                // Focus moves to the input field first. The keyboard is requested 30 ms later on a
                // Timer thread rather than at once, after the input layout has been made visible.
                emojiFragment.mEt.setFocusable(true);
                emojiFragment.mEt.setFocusableInTouchMode(true);
                emojiFragment.mEt.requestFocus();
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager =
                                (InputMethodManager) emojiFragment.mEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(emojiFragment.mEt, 0);
                    }
                }, 30);
            } else {
                // A second tap on the reply count hides the panel again, so the button works as a
                // toggle.
                emojiFragment.hideAllKeyBoard();
                mInputLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化评论列表
     *
     */
    protected void initReplyList(NaughtyCircle mNaughtyCircle2) {
        // The adapter holds the post's reply list itself. Later additions to that list show after
        // notifyDataSetChanged without a new adapter.
        mReplyAdapter = new CommentInDetailAdapter(mContext,
                mNaughtyCircle2.getReplyList());
        listView_replay.setAdapter(mReplyAdapter);
    }

    /**
     * closePopupWindow：PopWindow部分
     */
    protected DeletePopupWindow popupWindow;

    /**
     * Handles the popup's delete button. It asks the server to delete the comment at
     * mDeletePosition, passing the shared reply list, and then closes the popup. The reply comes
     * back on handler.
     */
    private class DeleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_delete) {
                ApiClient.DeleteComment(mAppContext,
                        mNaughtyCircle.getReplyList().get(
                                mDeletePosition), mNaughtyCircle
                                .getReplyList(), handler);
                closePopupWindow();
            }
        }
    }

    public void closePopupWindow() {
        // Dismisses only when a popup exists and is showing, so repeated calls do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * postReply:发送评论
     */
    public void postReply(String replyContent) {
        // A space is appended before the blank check. For example, "" becomes " ", which isBlank
        // treats as blank, so the toast shows; "hi" is sent as "hi ".
        String content = replyContent + " ";
        if (StringUtils.isBlank(content)) {
            ToastUtils.show(mContext, "回复不能为空");
            return;
        }

        // Builds the comment locally with the current user's id and name before sending it.
        Comment comment = new Comment();
        comment.setUserId(mUser.getUserId());
        comment.setTrueName(mUser.getTrueName());
        comment.setContent(content);
        comment.setType(10);
        SimpleDateFormat format = new SimpleDateFormat("Z");
        String addTime = TimeUtils.getCurrentTimeInString(format);
        // addTime wraps the current milliseconds and the zone offset from format "Z" in a
        // /Date(...)/ string.
        comment.setAddTime("/Date(" + TimeUtils.getCurrentTimeInLong() + "+"
                + addTime + ")/");
        // The whole post goes with the comment, and the result arrives on handler.
        ApiClient.AddComment(mAppContext, mNaughtyCircle, comment,
                handler);

    }

    /**
     * Bound to tv_back. It sets the result before finishing, as onBackPressed does.
     */
    public void back(View v) {
        encodeCallBackData();
        finish();
    }

    /**
     * 初始化点赞列表
     */
    protected void initPraiseList(List<PraiseBean> mList) {
        // Both praise buttons show the number of entries in the post's praise list.
        ButterKnife.apply(mPraiseViews, SETPRAISE, mNaughtyCircle
                .getPraiseList().size());
        mPraiseImageAdapter = new CircularImageAdapterNew(mContext, mList,
                mImageLoader, true);
        mPraiseView.setAdapter(mPraiseImageAdapter);
        // Tapping the avatar area opens the praise detail screen with the whole post as "bean".
        mPraiseImageAdapter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PraiseDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", mNaughtyCircle);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * addOrCanclePraise:点赞
     */
    public void addOrCanclePraise() {
        // Toggles praise for this post on the server. The updated post comes back on handler and
        // replaces mNaughtyCircle.
        ApiClient.AddOrCanclePraise(mAppContext,
                mNaughtyCircle, 0, handler);
    }

    /**
     * 刷新点赞列表
     */
    private void refreshPraiseAdapter() {
        // Before the first praise-list result the adapter is null, so nothing is refreshed.
        if (mPraiseImageAdapter != null) {
            mPraiseImageAdapter.refresh(mPraiseList,true);
        }
    }

    /**
     * Acts only after the detail has loaded and the result class is known. It copies the comment
     * count, praise state, praise count and replies onto the caller's post, then returns it with
     * its list position as RESULT_OK.
     */
    public void encodeCallBackData() {
        if (resultClass != null && mNaughtyCircle != null) {
            intentNaughtyCircle.setCommentCount(mNaughtyCircle.getCommentCount());
            intentNaughtyCircle.setPraised(mNaughtyCircle.isPraised());
            intentNaughtyCircle.setPraiseCount(mNaughtyCircle.getPraiseCount());
            intentNaughtyCircle.setReplyList(mNaughtyCircle.getReplyList());
            Intent data = new Intent(mContext, resultClass);
            data.putExtra("position", positonInList);
            data.putExtra("naughty", intentNaughtyCircle);
            setResult(RESULT_OK, data);
        }
    }

    /**
     * Runs on the main thread. It closes the screen when a posted MyEvent has its finish flag set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(MyEvent myEvent) {
        if (myEvent.isFinishBabyAtHomeDetailActivity()) {
            finish();
        }
    }

    /**
     * Bound to iv_pen. Posts with origin type 1 open the edit screen with mId, and all others only
     * show a notice dialog.
     */
    public void publish(View view) {
        if(mOriginType==1){
            Intent intent=new Intent(mContext,NaughtyCircleChangeActivity.class);
            Bundle bundle =new Bundle();
            bundle.putInt("mID",mId);
            intent.putExtras(bundle);
            startActivity(intent);
        }else {
            new MeAlertDialog(mContext).builder2().setTitle("温馨提示").setMessage("该帖子是电脑端添加的，请到电脑端进行修改！")
                    .setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show2();
        }
    }

    /**
     * The reply count toggles the input panel, and either praise button toggles praise.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_replay:// 回复
                //回复应该是讲输入法盘和输入框都显示
                toggleReplayLayout(false);
                break;
            case R.id.tv_zan:
                addOrCanclePraise();
                break;
            case R.id.tv_zan2:
                addOrCanclePraise();
                break;
        }
    }

    /**
     * turn2NaughtyCircle is set by both choices of the post-reply dialog. Returning here with it
     * set closes this screen as well.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //抽奖结束之后返回，在这个页面要finish，
        if (MainActivity.turn2NaughtyCircle) {
            finish();
        }
    }

    /**
     * The result is set before super, because super finishes the activity and a later setResult
     * would not be delivered.
     */
    @Override
    public void onBackPressed() {
        encodeCallBackData();
        super.onBackPressed();
    }

    /**
     * Sends the text and then clears the input box, even when postReply rejects it as blank.
     */
    @Override
    public void onClickSendButton(Editable editable) {
        postReply(editable.toString());
        editable.clear();
    }

    @Override
    public void onClickFlagButton() {

    }
    /**
     * Builds a fresh copy of the shared level list for one project. Each level and each sub-level
     * is stamped with the project's item evaluation id, so every row holds its own copy. For
     * example, two levels with three sub-levels each give two new levels holding three new
     * sub-levels, all carrying that id.
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBean,GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBeanNew) {
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> resLevelListBeans = new ArrayList<>();
        for (int ii = 0; ii < levelListBean.size(); ii++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBeanXX = levelListBean.get(ii);
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBeanXNew = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBeanXNew.setLevelName(levelListBeanXX.getLevelName());
            levelListBeanXNew.setEvaluationLevelPingid(projectListBeanNew.getItemEvaluationid()+"");
            levelListBeanXNew.setEvaluationLevelid(levelListBeanXX.getEvaluationLevelid());
            levelListBeanXNew.setBabyEvaluationid(levelListBeanXX.getBabyEvaluationid());
            levelListBeanXNew.setIsChanged(levelListBeanXX.isIsChanged());
            levelListBeanXNew.setIsDeleted(levelListBeanXX.isIsDeleted());
            levelListBeanXNew.setParentid(levelListBeanXX.getParentid());
            levelListBeanXNew.setSortNo(levelListBeanXX.getSortNo());

            //4级
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBean = levelListBeanXX.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeans = new ArrayList<>();
            for (int jj = 0; jj < listBean.size(); jj++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBeanX = listBean.get(jj);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBeanXNew = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBeanXNew.setLevelName(listBeanX.getLevelName());
                listBeanXNew.setEvaluationLevelPingid(projectListBeanNew.getItemEvaluationid()+"");
                listBeanXNew.setEvaluationLevelid(listBeanX.getEvaluationLevelid());
                listBeanXNew.setBabyEvaluationid(listBeanX.getBabyEvaluationid());
                listBeanXNew.setIsChanged(listBeanX.isIsChanged());
                listBeanXNew.setIsDeleted(listBeanX.isIsDeleted());
                listBeanXNew.setParentid(listBeanX.getParentid());
                listBeanXNew.setSortNo(listBeanX.getSortNo());
                listBeans.add(listBeanXNew);
            }
            levelListBeanXNew.setList(listBeans);
            resLevelListBeans.add(levelListBeanXNew);

        }
        return resLevelListBeans;
    }

    /**
     * Same copy as the project version, for a third-level item. It also writes the item's id onto
     * the shared source sub-levels, not only onto the copies.
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBean,GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean projectListBeanNew) {
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> resLevelListBeans = new ArrayList<>();
        for (int ii = 0; ii < levelListBean.size(); ii++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBeanXX = levelListBean.get(ii);

            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBeanXNew = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBeanXNew.setLevelName(levelListBeanXX.getLevelName());
            levelListBeanXNew.setEvaluationLevelPingid(projectListBeanNew.getItemEvaluationid()+"");
            levelListBeanXNew.setEvaluationLevelid(levelListBeanXX.getEvaluationLevelid());
            levelListBeanXNew.setBabyEvaluationid(levelListBeanXX.getBabyEvaluationid());
            levelListBeanXNew.setIsChanged(levelListBeanXX.isIsChanged());
            levelListBeanXNew.setIsDeleted(levelListBeanXX.isIsDeleted());
            levelListBeanXNew.setParentid(levelListBeanXX.getParentid());
            levelListBeanXNew.setSortNo(levelListBeanXX.getSortNo());

            //4级
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBean = levelListBeanXX.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeans = new ArrayList<>();
            for (int jj = 0; jj < listBean.size(); jj++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBeanX = listBean.get(jj);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBeanXNew = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBeanX.setEvaluationLevelPingid(projectListBeanNew.getItemEvaluationid()+"");
                listBeanXNew.setLevelName(listBeanX.getLevelName());
                listBeanXNew.setEvaluationLevelPingid(projectListBeanNew.getItemEvaluationid()+"");
                listBeanXNew.setEvaluationLevelid(listBeanX.getEvaluationLevelid());
                listBeanXNew.setBabyEvaluationid(listBeanX.getBabyEvaluationid());
                listBeanXNew.setIsChanged(listBeanX.isIsChanged());
                listBeanXNew.setIsDeleted(listBeanX.isIsDeleted());
                listBeanXNew.setParentid(listBeanX.getParentid());
                listBeanXNew.setSortNo(listBeanX.getSortNo());
                listBeans.add(listBeanXNew);
            }
            levelListBeanXNew.setList(listBeans);
            resLevelListBeans.add(levelListBeanXNew);

        }
        return resLevelListBeans;
    }

    /**
     * Same copy as the project version, for a second-level item. It also stores the new list on
     * that item before returning it.
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBean, GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanXNew) {
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> resLevelListBeans = new ArrayList<>();
        for (int ii = 0; ii < levelListBean.size(); ii++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBeanXX = levelListBean.get(ii);

            GetBabyEvaluationByBidBean.DataBean.LevelListBean levelListBeanXNew = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            levelListBeanXNew.setLevelName(levelListBeanXX.getLevelName());
            levelListBeanXNew.setEvaluationLevelPingid(itemListBeanXNew.getItemEvaluationid()+"");
            levelListBeanXNew.setEvaluationLevelid(levelListBeanXX.getEvaluationLevelid());
            levelListBeanXNew.setBabyEvaluationid(levelListBeanXX.getBabyEvaluationid());
            levelListBeanXNew.setIsChanged(levelListBeanXX.isIsChanged());
            levelListBeanXNew.setIsDeleted(levelListBeanXX.isIsDeleted());
            levelListBeanXNew.setParentid(levelListBeanXX.getParentid());
            levelListBeanXNew.setSortNo(levelListBeanXX.getSortNo());

            //4级
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBean = levelListBeanXX.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeans = new ArrayList<>();
            for (int jj = 0; jj < listBean.size(); jj++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBeanX = listBean.get(jj);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBeanXNew = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBeanXNew.setLevelName(listBeanX.getLevelName());
                listBeanXNew.setEvaluationLevelPingid(itemListBeanXNew.getItemEvaluationid()+"");
                listBeanXNew.setEvaluationLevelid(listBeanX.getEvaluationLevelid());
                listBeanXNew.setBabyEvaluationid(listBeanX.getBabyEvaluationid());
                listBeanXNew.setIsChanged(listBeanX.isIsChanged());
                listBeanXNew.setIsDeleted(listBeanX.isIsDeleted());
                listBeanXNew.setParentid(listBeanX.getParentid());
                listBeanXNew.setSortNo(listBeanX.getSortNo());
                listBeans.add(listBeanXNew);
            }
            levelListBeanXNew.setList(listBeans);
            resLevelListBeans.add(levelListBeanXNew);

        }
        itemListBeanXNew.setLevelList(resLevelListBeans);
        return resLevelListBeans;
    }
    /**
     * Requests the list of evaluations with the access token appended. mHandler3 receives the
     * reply.
     */
    private void initCustomTableList() {
        ApiClientNew.okHttpGetBuildOld(
                AppContext.appContext,
                URLs.GETBABYEVALUATIONS + "&AccessToken="
                        + ApiClientNew.getToken(AppContext.appContext),
                mHandler3, null,null,null);
    }
    /**
     * Requests one evaluation's detail by id with the access token appended. mHandler4 receives
     * the reply and rebuilds the table rows.
     */
    private void initCustomTableDetail(int id) {
        ApiClientNew.okHttpGetBuildOld(
                AppContext.appContext,
                URLs.GETBABYEVALUATIONBYBID + id + "&AccessToken="
                        + ApiClientNew.getToken(AppContext.appContext),
                mHandler4, null,null,null);
    }
}
