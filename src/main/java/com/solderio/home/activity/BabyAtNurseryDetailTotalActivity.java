/*
 * Shows one nursery post in detail and lets the user reply, like, rate, share and delete it.
 * onCreate wires the views and four AppHandler instances, then decodeIntent picks the post id and
 * starts ApiClient requests whose results come back to handler as Message codes. A detail response
 * fills the header through setData, merges the reply page into mReplyList and starts a chain of
 * two GETs: the template list goes to mHandler3, which then asks for the chosen template's detail,
 * and mHandler4 rebuilds res for the table adapter. A radio group swaps one shared list view
 * between replies and ratings, and encodeCallBackData sends changed counts back to the opening
 * screen when it closes.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FullyGridLayoutManager;
import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.AttachFileViewAdapterNew;
import com.solderio.home.adapter.CircularImageAdapterNew;
import com.solderio.home.adapter.CommentInDetailAdapter;
import com.solderio.home.adapter.MyDraftDetailsAdapter;
import com.solderio.home.adapter.RatingAdapter;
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
import com.solderio.home.bean.DynamicInfo;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.bean.Rating;
import com.solderio.home.bean.TextAndImage;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.UpdateViewerBean;
import com.solderio.home.bean.event.EventBabyAtNursery;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.contactgroup.ContactGroupKindergarten;
import com.solderio.home.contactgroup.ContactkindergartenActivity;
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
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.ijkplayerm.PlayerActivity;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.textcopyutils.TextIsSelectableUtils;
import com.solderio.home.view.CircularImage;
import com.solderio.home.view.DeletePopupWindow;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.MeAlertDialog;
import com.solderio.home.view.MyWebViewInDetail;
import com.solderio.home.zicaiguanli.BaseListBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 育儿详情
 */
public class BabyAtNurseryDetailTotalActivity extends BaseFragmentActivity implements View.OnClickListener, OnSendClickListener {
    /**
     * Receives every ApiClient result for this screen; it is built in initHandler and must exist
     * before decodeIntent sends the first request with it.
     */
    private AppHandler handler;
    /**
     * Lists the evaluation table rows held in res through customTableAdapter.
     */
    public RecyclerView questionnaire_pull;
    private CommentInDetailAdapter mReplyAdapter;
    public TextView mUserNameView, tv_title;
    public TextView mTimeView;
    public CircularImage mAvatarView;
    /**
     * Receives the reply to clearing the teacher share list; on its success code it posts an
     * EventBabyAtNursery that this same activity consumes to reload page 1.
     */
    private AppHandler handlerUpdata;
    private CheckBox mIsShareToStudentView;
    public PullToRefreshScrollView mPullToRefreshListView;
    public TextView mTitleViewT;
    public MyWebViewInDetail mContentView;
    private Context mContext;
    /**
     * The post as last loaded from the server; replaced only when reply page 1 arrives, and read
     * by the share, like, reply and delete actions.
     */
    protected GrowthNursery mNursery = new GrowthNursery();
    public ImageView add_share;
    public TextView tv_change;
    /**
     * Receives the evaluation template list, the second step of the chain that each detail
     * response starts.
     */
    private AppHandler mHandler3;
    /**
     * Receives one template's detail and rebuilds res, the third step of that chain.
     */
    private AppHandler mHandler4;
    private TextView tv_bottom;
    /**
     * Row index of the comment chosen by long press; DeleteClickListener reads it later to pick
     * the entry in mReplyList.
     */
    protected int mDeletePosition;
    protected DeletePopupWindow popupWindow;
    private Class<?> resultClass;//上个页面的class，用于回调修改点赞相关数据
    private int mId;//帖子ID
    public CheckBox mIsShareView;
    public ListViewForScrollView mListView;
    private List<Comment> mReplyList = new ArrayList<Comment>();
    /**
     * Reply page to fetch, starting at 1. Page 1 replaces mNursery and the reply list, higher
     * pages append; pulling up increments it and an EventBabyAtNursery reload sets it back to 1.
     */
    private int mReplyCurretnIndex = 1;
    private DeleteClickListener mDeleteClickListener;
    public TextView mReplayCountView;
    public TextView mZanCountView;
    private TextView mZanCountView2;
    private LinearLayout mPraiseLayout;
    private RecyclerView mPraiseView;
    private CircularImageAdapterNew mPraiseImageAdapter;
    private List<PraiseBean> mPraiseList;
    private Drawable zanDrawable, noZanDrawable;
    public RelativeLayout mInputLayout;
    /**
     * Index of this post in the caller's list, put into every result intent this screen sets; -1
     * when the extra is absent.
     */
    private int positonInList;
    private GrowthNursery mNurseryInList;//当前帖子在列表中的帖子
    public TextView mClassView, mFromView;
    private TextView mMoonView, mMealInfoView;
    /**
     * Controls whether the rating form ll_rating is shown and whether the rating tab stays visible
     * while there are no ratings; set only in decodeIntent from the post's public flag and the
     * user's role id.
     */
    private boolean hasScorePermission;
    private DialogFragment progressDialog;
    private ListViewForScrollView lv_audio, lv_video, lv_content;
    private TextView mExpressionInfoView;
    private ImageView mDeleteView;
    private LinearLayout mTableLayout;
    private ImageView mWeatherView, mRewardView, mMoodView;
    public RecyclerView mAttachFileView;
    private List<AttachFile> mAttachFileList;
    private AttachFileViewAdapterNew mAttachViewAdapter;
    private KJEmojiFragment emojiFragment;
    private RadioGroup rg_rating;
    private RadioButton rb_leader;
    private LinearLayout ll_average, ll_rating;
    private TextView tv_average;
    /**
     * Ratings from the last rating response, shared with ratingAdapter; cleared and refilled on
     * each response.
     */
    private List<Rating> list;
    private RatingAdapter ratingAdapter;
    private RatingBar rating_bar;
    private EditText et_rating_content;
    private CheckBox cb_anonymous;
    private TextView tv_pingfen, tv_pingyu, tv_submit, tv_class_name_tou, tv_people_name;
    /**
     * Becomes true once a rating response holds an entry by the current user, after which
     * tv_submit edits evaluateId instead of adding; nothing in this class sets it back to false.
     */
    private boolean isEvaluate = false;
    private int evaluateId;
    /**
     * Template id read from the post's CustomTableSaveBean; with 0 no template is marked in
     * mHandler3 and resList stays empty.
     */
    private int mBabyEvaluationid = 0;
    /**
     * Saved answer text from the same bean, handed to customTableAdapter after each table rebuild.
     */
    private String mRecord = "";
    private LinearLayout ll_class_name;
    private LinearLayout ll_people_name;
    private LinearLayout record_ll;
    /**
     * Header rows for the selected template, built in mHandler3 and copied to the start of res by
     * both table handlers.
     */
    private ArrayList<MultiItemEntity> resList = new ArrayList<>();
    /**
     * Rows shown by customTableAdapter; the handlers change this list in place and then notify the
     * adapter that was built with it.
     */
    private ArrayList<MultiItemEntity> res = new ArrayList<>();
    private CustomTableShowAdapter customTableAdapter;
    private CustomListBean customListBean;
    private List<CustomListBean.DataBean> customListBeanData;
    private String mBabyEvaluaTitle;
    private RecordListBean recordListBean = new RecordListBean();
    private ImageView iv_rating_cursor;
    private int offset = 0;//动画图片偏移量
    private int bmpW;//动画图片宽度
    private double mOriginType = 0;//1为APP添加，其他为电脑添加
    private boolean isShare = false;
    /**
     * Teacher selection handed to ContactkindergartenActivity; it starts as an empty bean and is
     * replaced by the post's selectedViewers only on the add_share path.
     */
    private ContactGroupKindergarten.DataBean mFenXiangSelectorTeacherBean = new ContactGroupKindergarten.DataBean();
    /**
     * Taken from the intent extra self (0 when absent); sent with every detail request and, in
     * postReply, picks comment type 11 for 0 and 4 for any other value.
     */
    private int self = 0;

    /**
     * Call order matters here: the handlers must exist before decodeIntent sends requests with
     * them, and initHeaderView and initView must both run first because decodeIntent calls setZan,
     * which needs the two like counters and the two like drawables. initCopy comes after the views
     * it wraps are assigned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_at_nursery_total_detail);
        ButterKnife.inject(this);
        mContext = this;
        EventBus.getDefault().register(this);
        initHandler();
        initHeaderView();
        initView();
        initPullToRefreshView();
        decodeIntent();
        initCopy();
        // For role id 28 the rating tab opens at once: check fires the group's change listener,
        // which swaps the list adapter and slides the cursor, and performClick also runs any click
        // handler on the button.
        if (mUser.getRoleId() == 28) {
            rg_rating.check(R.id.rb_leader);
            rb_leader.performClick();
        }
    }

    /**
     * Pairs with the EventBus register call in onCreate, so neither subscriber below runs for a
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes this screen when the posted MyEvent has its isBabyAtNurseryPulishActivityChangeNew
     * flag set; it runs on the main thread, so finish is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(MyEvent event) {
        if (event.isBabyAtNurseryPulishActivityChangeNew()) {
            finish();
        }
    }

    /**
     * Reloads reply page 1, and with it setData, when a module 1 event asks to refresh the
     * selected viewers; handlerUpdata posts exactly such an event after the share list is cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBabyAtNursery nursery) {
        //更新选择人群
        if (nursery.EventModluId == 1 && nursery.updataShareSelectedViewers) {
            mReplyCurretnIndex = 1;
            initData(mReplyCurretnIndex);
        }

    }

    /**
     * 修改帖子，电脑端添加的帖子只做提示
     */
    public void toChange() {
        // An origin type of 1 opens the publish screen in edit mode for mId; any other value only
        // shows a dialog whose button simply closes it.
        if (mOriginType == 1) {
            Intent intent = new Intent(BabyAtNurseryDetailTotalActivity.this, BabyAtNurseryPulishActivity.class);
            intent.putExtra("mID", mId);
            intent.putExtra("className", "BabyAtNurseryShareDetailActivity");
            startActivity(intent);
        } else {
            new MeAlertDialog(mContext).builder2()
                    .setTitle("温馨提示")
                    .setMessage("该帖子是电脑端添加的，请到电脑端进行修改！")
                    .setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show2();
        }
    }

    /**
     * Wraps the read-only header texts so their content can be selected and copied; each view must
     * already be assigned by initHeaderView or initView.
     */
    private void initCopy() {
        new TextIsSelectableUtils(mFromView, mContext);
        new TextIsSelectableUtils(mUserNameView, mContext);
        new TextIsSelectableUtils(mClassView, mContext);
        new TextIsSelectableUtils(mMealInfoView, mContext);
        new TextIsSelectableUtils(mMoonView, mContext);
        new TextIsSelectableUtils(mExpressionInfoView, mContext);
        new TextIsSelectableUtils(mTitleViewT, mContext);
    }


    //==================下拉刷新========================
    private void initPullToRefreshView() {
        // Pull from the end means only a pull-up loads more; the rating tab sets Mode.DISABLED and
        // the reply tab restores this mode.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mReplyAdapter = new CommentInDetailAdapter(mContext, mReplyList);
        mListView.setAdapter(mReplyAdapter);
        mDeleteClickListener = new DeleteClickListener();

        //上拉加载更多
        mPullToRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                    @Override
                    public void onRefresh(
                            PullToRefreshBase<ScrollView> refreshView) {
                        // Advances the page before loading it; handler calls onRefreshComplete on
                        // any incoming message, which ends the spinner whatever the result.
                        mReplyCurretnIndex++;
                        initData(mReplyCurretnIndex);
                    }
                });

        //弹出删除界面
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // The delete popup opens only on the reply tab and only for comments whose userId
                // matches the current user; true is returned in every case, so the long press is
                // always consumed.
                if (rg_rating.getCheckedRadioButtonId() == R.id.rb_reply
                        && position >= 0
                        && mReplyAdapter
                        .getItem(position)
                        .getUserId() == mUser.getUserId()) {
                    mDeletePosition = position;
                    popupWindow = new DeletePopupWindow(BabyAtNurseryDetailTotalActivity.this, mDeleteClickListener, view);
                }
                return true;
            }
        });
    }

    /**
     * 初始化头部控件
     */
    private void initHeaderView() {
        lv_audio = (ListViewForScrollView) findViewById(R.id.lv_audio);
        lv_video = (ListViewForScrollView) findViewById(R.id.lv_video);
        lv_content = (ListViewForScrollView) findViewById(R.id.lv_content);
        mAttachFileView = (RecyclerView) findViewById(R.id.AttachFileListView);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
        mAttachFileView.setLayoutManager(layoutManager);
        mUserNameView = (TextView) findViewById(R.id.tv_name);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mTimeView = (TextView) findViewById(R.id.tv_time);
        mClassView = (TextView) findViewById(R.id.tv_class_name);
        tv_class_name_tou = (TextView) findViewById(R.id.tv_class_name_tou);
        ll_class_name = (LinearLayout) findViewById(R.id.ll_class_name);
        ll_people_name = (LinearLayout) findViewById(R.id.ll_people_name);
        tv_people_name = (TextView) findViewById(R.id.tv_people_name);
        mIsShareView = (CheckBox) findViewById(R.id.cb_share);
        mIsShareToStudentView = (CheckBox) findViewById(R.id.cb_share_to_student);
        mIsShareView.setOnClickListener(this);
        mIsShareToStudentView.setOnClickListener(this);
        mFromView = (TextView) findViewById(R.id.tv_from);
        mReplayCountView = (TextView) findViewById(R.id.tv_replay);
        mZanCountView = (TextView) findViewById(R.id.tv_zan);
        mZanCountView2 = (TextView) findViewById(R.id.tv_zan2);
        mReplayCountView.setOnClickListener(this);
        mZanCountView.setOnClickListener(this);
        mZanCountView2.setOnClickListener(this);
        mPraiseLayout = (LinearLayout) findViewById(R.id.praiseList_ll);
        mPraiseView = (RecyclerView) findViewById(R.id.praiseList_gv);
        // Likers' avatars are laid out as a grid of eight columns.
        mPraiseView.setLayoutManager(new FullyGridLayoutManager(mContext, 8));//GridView效果
        mContentView = (MyWebViewInDetail) findViewById(R.id.tv_content);
        mAvatarView = (CircularImage) findViewById(R.id.iv_headpic);
        mDeleteView = (ImageView) findViewById(R.id.iv_del);
        mTableLayout = (LinearLayout) findViewById(R.id.table);
        mWeatherView = (ImageView) findViewById(R.id.iv_weather);
        mRewardView = (ImageView) findViewById(R.id.iv_reward);
        mMoodView = (ImageView) findViewById(R.id.iv_mood);
        mMoonView = (TextView) findViewById(R.id.tv_moon);
        mMealInfoView = (TextView) findViewById(R.id.tv_mealInfo);
        mExpressionInfoView = (TextView) findViewById(R.id.tv_expressionInfo);
        rg_rating = (RadioGroup) findViewById(R.id.rg_rating);
        rb_leader = (RadioButton) findViewById(R.id.rb_leader);
        ll_average = (LinearLayout) findViewById(R.id.ll_average);
        iv_rating_cursor = (ImageView) findViewById(R.id.iv_rating_cursor);
        // Needs iv_rating_cursor assigned just above; it places the cursor under the left tab.
        initCursor();
        ll_rating = (LinearLayout) findViewById(R.id.ll_rating);
        record_ll = (LinearLayout) findViewById(R.id.record_ll);
        tv_average = (TextView) findViewById(R.id.tv_average);
        list = new ArrayList<>();
        ratingAdapter = new RatingAdapter(mContext, list);
        // Switches the single ListView between mReplyAdapter and ratingAdapter and slides the
        // cursor between the two halves of the screen.
        rg_rating.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, final int checkedId) {
                Animation animation = null;
                switch (checkedId) {
                    case R.id.rb_reply:
                        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        mListView.setAdapter(mReplyAdapter);
                        ll_average.setVisibility(View.GONE);
                        ll_rating.setVisibility(View.GONE);
                        tv_bottom.setVisibility(View.VISIBLE);
                        // With the numbers from initCursor (offset 90, bmpW 360) this slides the
                        // image by -540 px, from the rating spot back toward the reply spot.
                        animation = new TranslateAnimation(0, -(offset * 2 + bmpW), 0, 0);
                        break;
                    case R.id.rb_leader:
                        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        mListView.setAdapter(ratingAdapter);
                        // The average row appears only when ratings exist and the form only with
                        // hasScorePermission; the reply bar tv_bottom is hidden on this tab.
                        ll_average.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                        ll_rating.setVisibility(hasScorePermission ? View.VISIBLE : View.GONE);
                        tv_bottom.setVisibility(View.GONE);
                        animation = new TranslateAnimation(offset, offset * 2 + bmpW, 0, 0);
                        break;
                    default:
                        break;
                }
                animation.setDuration(300);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A TranslateAnimation does not move the image for good, so its final spot
                        // is stored in the image matrix: offset for replies, offset*3+bmpW for
                        // ratings, which with offset 90 and bmpW 360 gives 90 or 630 px, the same
                        // spot moved by half of a 1080 px screen.
                        Matrix matrix = new Matrix();
                        matrix.postTranslate(rg_rating.getCheckedRadioButtonId() == R.id.rb_reply ?
                                offset : offset * 3 + bmpW, 0);
                        iv_rating_cursor.setImageMatrix(matrix);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                iv_rating_cursor.startAnimation(animation);
            }
        });
        tv_pingfen = (TextView) findViewById(R.id.tv_pingfen);
        tv_pingyu = (TextView) findViewById(R.id.tv_pingyu);
        rating_bar = (RatingBar) findViewById(R.id.rating_bar);
        cb_anonymous = (CheckBox) findViewById(R.id.cb_anonymous);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        et_rating_content = (EditText) findViewById(R.id.et_rating_content);
        tv_bottom = (TextView) findViewById(R.id.tv_bottom);
    }

    /**
     * 设置底部滑动条
     */
    private void initCursor() {
        // bmpW is DensityUtils.dp2px(mContext, 120) and offset centers that width within half the
        // screen: on a 1080 px wide display where bmpW is 360, offset = (540 - 360) / 2 = 90. A
        // bmpW wider than half the screen gives a negative offset.
        bmpW = DensityUtils.dp2px(mContext, 120);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        offset = ((dm.widthPixels / 2) - bmpW) / 2;
        // 设置动画初始位置
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        iv_rating_cursor.setImageMatrix(matrix);
    }

    /**
     * Copies the current comment count, reply list and like state into mNurseryInList and sets it,
     * with positonInList, as the OK result. It does nothing unless resultClass was resolved, which
     * happens only in decodeIntent's first branch after mNurseryInList is set, so the copy always
     * has a target. Comment count and reply count both receive getCommentCount.
     */
    public void encodeCallBackData() {
        if (resultClass != null) {
            mNurseryInList.setCommentCount(mNursery.getCommentCount());
            mNurseryInList.setReplyCount(mNursery.getCommentCount());
            mNurseryInList.setReplyList(mReplyList);
            mNurseryInList.setPraised(mNursery.isPraised());
            mNurseryInList.setPraiseCount(mNursery.getPraiseCount());
            Intent intent = new Intent(mContext, resultClass);
            intent.putExtra("position", positonInList);
            intent.putExtra("nursery", mNurseryInList);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Three intent shapes are checked in this order: a list item with position and caller class, a
     * DynamicInfo entry, and a bare list item. Only the two list-item shapes set
     * hasScorePermission, paint the like state and load ratings; the DynamicInfo path loads only
     * the detail. The list-item shapes send no request while mId is 0 or less.
     */
    private void decodeIntent() {
        Intent intent = this.getIntent();
        if (intent.hasExtra("self")) {
            self = intent.getIntExtra("self", 0);
        }
        if (intent.hasExtra("nursery") && intent.hasExtra("position")
                && intent.hasExtra("class")) {
            positonInList = intent.getIntExtra("position", -1);
            mNurseryInList = (GrowthNursery) intent.getSerializableExtra("nursery");
            // Public posts allow scoring only for role id 28; other posts also allow it for 5, 6
            // and 7, and for 8 when the stored classIds string is not empty.
            if (mNurseryInList.getIsPublic() == 1) {
                hasScorePermission = mUser.getRoleId() == 28;
            } else {
                hasScorePermission = mUser.getRoleId() == 5 || mUser.getRoleId() == 6
                        || mUser.getRoleId() == 7
                        || (mUser.getRoleId() == 8 && !PreferencesUtils.getString(mContext, "classIds").isEmpty())
                        || mUser.getRoleId() == 28;
            }
            setZan(mNurseryInList);
            // The caller's class name is resolved for the result intents; if it cannot be found,
            // resultClass stays null and this screen never sets a result.
            try {
                resultClass = Class.forName(intent.getStringExtra("class"));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            mId = mNurseryInList.getId();
            if (mId > 0) {
                //初始化并加载数据
                progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
                initData(mReplyCurretnIndex);
                initRatingData();
            }
        } else if (intent.hasExtra("DynamicInfo")) {
            // Only the id is known on this path, so it is placed on the still empty mNursery; the
            // dialog is shown before the request because handler closes it on whatever reply comes
            // back.
            mId = ((DynamicInfo) intent.getSerializableExtra("DynamicInfo")).getSourceId();
            mNursery.setId(mId);
            progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
            initData(mReplyCurretnIndex);
        } else if (intent.hasExtra("nursery")) {
            mNurseryInList = (GrowthNursery) intent.getSerializableExtra("nursery");
            if (mNurseryInList.getIsPublic() == 1) {
                hasScorePermission = mUser.getRoleId() == 28;
            } else {
                hasScorePermission = mUser.getRoleId() == 5 || mUser.getRoleId() == 6
                        || mUser.getRoleId() == 7
                        || (mUser.getRoleId() == 8 && !PreferencesUtils.getString(mContext, "classIds").isEmpty())
                        || mUser.getRoleId() == 28;
            }
            setZan(mNurseryInList);
            mId = mNurseryInList.getId();
            // Staff posts are fetched by their topic id instead of the item id.
            if (mNurseryInList.isForStaff()) {
                mId = mNurseryInList.getTopicId();
            }
            if (mId > 0) {
                //初始化并加载数据
                progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
                initData(mReplyCurretnIndex);
                initRatingData();
            }
        }
    }

    /**
     * Builds the table adapter over res and the still empty mRecord, caches both like drawables
     * for setZan, and places the emoji input fragment in rl_reply; emojiFragment must exist before
     * toggleReplayLayout touches its mEt.
     */
    private void initView() {
        customTableAdapter = new CustomTableShowAdapter(res, mRecord, mContext, this);
        questionnaire_pull.setNestedScrollingEnabled(false);//实现滑动流畅
        questionnaire_pull.setAdapter(customTableAdapter);
        questionnaire_pull.setLayoutManager(new LinearLayoutManager(mContext));
        zanDrawable = getResources().getDrawable(R.drawable.zan_pr);
        noZanDrawable = getResources().getDrawable(R.drawable.zan_no);
        mTitleViewT.setText(AppConfig.MENU_BABYNURSERY + "分享");
        emojiFragment = new KJEmojiFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_reply, emojiFragment).commit();
    }

    //获取详情数据
    private void initData(int mReplyCurretnIndex) {
        // The page index is the parameter, which hides the field of the same name; self is sent as
        // decoded from the intent.
        ApiClient.GetBabyKgDetail(mAppContext, mReplyCurretnIndex, mId, self, handler);
    }

    //评语初始化评价列表及个人评价
    private void initRatingData() {
        // Always asks for the first page of ratings for mId; a successful reply arrives in handler
        // as 32769.
        ApiClient.GetEvaluateList(mAppContext, 1, mId, handler);
    }

    /**
     * Creates the four handlers; each switches on msg.what and then passes the message on to
     * AppHandler's own dispatchMessage.
     */
    private void initHandler() {
        handlerUpdata = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484033:
                        // Shows the server message that BaseListBean.getMsg pulls out of the raw
                        // response text.
                        ToastUitl.showShort(BaseListBean.getMsg(msg.obj + ""));
                        break;
                    case 269484032:
                        ToastUitl.showShort("取消分享：" + BaseListBean.getMsg(msg.obj + ""));
                        EventBabyAtNursery event = new EventBabyAtNursery();
                        event.EventModluId = 1;
                        // The event carries the post's cuscid and the refresh flag; this
                        // activity's own EventBabyAtNursery subscriber then reloads page 1.
                        event.EventDeleteId = mNursery.getBabyAtNurseryDetailBean().data.contents.cuscid;
                        event.updataShareSelectedViewers = true;
                        EventBus.getDefault().post(event);
                        break;
                    default:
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
                        Debug.e("mHandler3", msg.obj + "");
                        // Parses the template list; resList is cleared and the adapter notified
                        // before the loop, then each template whose id equals mBabyEvaluationid is
                        // marked selected, its name kept in mBabyEvaluaTitle and wrapped as a
                        // CustomTableItemShow7 header row.
                        customListBean = JsonUtil.json2Bean(msg.obj + "", CustomListBean.class);
                        customListBeanData = customListBean.getData();
                        resList.clear();
                        if (customTableAdapter != null) {//属性变化后再刷新
                            customTableAdapter.notifyDataSetChanged();
                        }
                        // With mBabyEvaluationid 0 or an empty template list the loop is skipped
                        // and resList stays empty.
                        if (customListBeanData.size() > 0 && (mBabyEvaluationid != 0)) {
                            //遍历出来被选中的属性
                            for (int i = 0; i < customListBeanData.size(); i++) {
                                CustomListBean.DataBean dataBean = customListBeanData.get(i);
                                int babyEvaluationid = dataBean.getBabyEvaluationid();
                                if (mBabyEvaluationid == babyEvaluationid) {
                                    dataBean.setSelecter(true);
                                    mBabyEvaluaTitle = dataBean.getName();
                                    CustomTableItemShow7 customTableItemShow7WithTelp = new CustomTableItemShow7(dataBean, true);
                                    resList.add(customTableItemShow7WithTelp);
                                }
                            }
                        }
                        // res is appended to here, not cleared; mHandler4 clears it and adds
                        // resList again once the detail arrives.
                        res.addAll(resList);
                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }
                        // Starts the third step for the same template id, including when that id
                        // is 0.
                        initCustomTableDetail(mBabyEvaluationid);
                        break;
                    case 269484033:
                    case 285217025:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        mHandler4 = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        Debug.e("mHandler4", msg.obj + "");
                        // Rebuilds the table from scratch: clear, notify, then put the template
                        // header rows from resList first.
                        res.clear();
                        if (customTableAdapter != null) {
                            customTableAdapter.notifyDataSetChanged();
                        }
                        res.addAll(resList);
                        // A null data object leaves only the header rows, which still receive the
                        // record settings at the end of this case.
                        GetBabyEvaluationByBidBean.DataBean dataBean = JsonUtil.json2Bean(msg.obj + "", GetBabyEvaluationByBidBean.class).getData();
                        if (dataBean != null) {
                            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList = dataBean.getLevelList();
                            List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> historyList = dataBean.getProjectList();
                            //找出最大级别
                            int maxlevel = 1;
                            // Finds the deepest nesting: 1 when no project has items, 2 when some
                            // project has items, 3 when any item has items of its own. E.g.
                            // project A with no items and project B with one item holding two
                            // sub-items give 3; only 1 versus higher changes the layout below.
                            int sizeHistory = historyList.size();
                            for (int i = 0; i < sizeHistory; i++) {
                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = historyList.get(i);
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemListBeanXes = projectListBean.getItemList();
                                if (itemListBeanXes != null && itemListBeanXes.size() > 0) {
                                    maxlevel = 2;
                                    for (int m = 0; m < itemListBeanXes.size(); m++) {
                                        List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemList2 = itemListBeanXes.get(m).getItemList();
                                        if (itemList2 != null && itemList2.size() > 0) {
                                            maxlevel = 3;
                                        }
                                    }
                                }
                            }
                            //判断进行下拉框的显示及数据处理
                            if (maxlevel == 1) {//单列表
                                // Flat case: each project gets its own copy of levelList, and all
                                // projects go into a single CustomTableItemShow0 row of type 1
                                // with number 0.
                                for (int i = 0; i < sizeHistory; i++) {
                                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = historyList.get(i);
                                    List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> addLevelList = getLevelListBeans(levelList, projectListBean);
                                    projectListBean.setLevelList(addLevelList);
                                    historyList.set(i, projectListBean);
                                    historyList.get(i).setLevelList(addLevelList);
                                }
                                Debug.e("CustomTableItemShow0执行", historyList.toString());
                                CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, historyList, null, 0, 1);
                                res.add(customTableItemShow0);
                            } else {//多列表
                                // Deep case: each project that has items adds a numbered type 2
                                // header with its item rows, while projects without items are
                                // collected in notItemList and shown as one group after all
                                // others.
                                List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean> notItemList = new ArrayList<>();

                                //type2
                                int count2StartCount = 0;//序号计数
                                for (int i = 0; i < sizeHistory; i++) {
                                    GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = historyList.get(i);
                                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> itemListBeanXes = projectListBean.getItemList();
                                    List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX> notItemList2 = new ArrayList<>();

                                    if (itemListBeanXes != null && itemListBeanXes.size() > 0) {
                                        //type2
                                        count2StartCount++;
                                        // count2StartCount numbers the headers of projects with
                                        // items as 1, 2, 3 and so on in list order.
                                        CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(projectListBean, null, null, count2StartCount, 2);
                                        res.add(customTableItemShow0);
                                        // Within one project, items that have sub-items are
                                        // numbered from 1 and each adds a header row plus a row
                                        // for its sub-items; items without sub-items are gathered
                                        // in notItemList2.
                                        int count3StartCount = 0;
                                        for (int j = 0; j < itemListBeanXes.size(); j++) {
                                            GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemList = itemListBeanXes.get(j);
                                            //type3:
                                            List<GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean> itemList3 = itemList.getItemList();
                                            if (itemList3 != null && itemList3.size() > 0) {
                                                count3StartCount++;
                                                CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(itemList, null, null, count3StartCount, 3);
                                                res.add(customTableItemShow1);
                                                // Only the first sub-item gets a fresh level list
                                                // here; the CustomTableItemShow2 row then carries
                                                // all of itemList3.
                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> addLevelList3 = getLevelListBeans(levelList, itemList3.get(0));
                                                itemList3.get(0).setLevelList(addLevelList3);
                                                //设置List
                                                CustomTableItemShow2 customTableItemShow2Grand = new CustomTableItemShow2(null, itemList3, null, 0, 3);
                                                res.add(customTableItemShow2Grand);
                                            } else {
                                                notItemList2.add(itemList);
                                            }
                                        }
                                        // Items without sub-items share one row after the numbered
                                        // ones, numbered count3StartCount + 1, or 0 when no item
                                        // was numbered. E.g. items with, without and with
                                        // sub-items give headers 1 and 2, then the shared row
                                        // numbered 3.
                                        if (notItemList2.size() > 0) {
                                            //数据处理
                                            for (int k = 0; k < notItemList2.size(); k++) {
                                                GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX = notItemList2.get(k);
                                                List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> addLevelList3 = getLevelListBeans(levelList, itemListBeanX);
                                                itemListBeanX.setLevelList(addLevelList3);
                                                notItemList2.set(k, itemListBeanX);
                                                notItemList2.get(k).setLevelList(addLevelList3);
                                            }
                                            Debug.e("CustomTableItemShow1执行", notItemList.toString());
                                            if (count3StartCount > 0) {
                                                CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(null, notItemList2, null, count3StartCount + 1, 2);
                                                res.add(customTableItemShow1);
                                            } else {
                                                CustomTableItemShow1 customTableItemShow1 = new CustomTableItemShow1(null, notItemList2, null, 0, 2);
                                                res.add(customTableItemShow1);
                                            }
                                        }
                                    } else {
                                        notItemList.add(projectListBean);
                                    }
                                }
                                //type1
                                if (notItemList.size() > 0) {
                                    //数据处理
                                    for (int k = 0; k < notItemList.size(); k++) {
                                        // Each leftover project gets its own copy of levelList
                                        // before the group row is built.
                                        GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean = notItemList.get(k);
                                        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> addLevelList = getLevelListBeans(levelList, projectListBean);
                                        projectListBean.setLevelList(addLevelList);
                                        notItemList.set(k, projectListBean);
                                        notItemList.get(k).setLevelList(addLevelList);
                                    }
                                    Debug.e("CustomTableItemShow0执行", notItemList.toString());
                                    //是否以区分数字
                                    if (count2StartCount > 0) {
                                        // The leftover group is numbered after the last numbered
                                        // project: two projects with items give 1 and 2, so this
                                        // group is 3; with none it carries 0 and is unnumbered.
                                        CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, notItemList, null, 1 + count2StartCount, 1);
                                        res.add(customTableItemShow0);
                                    } else {
                                        CustomTableItemShow0 customTableItemShow0 = new CustomTableItemShow0(null, notItemList, null, 0, 1);
                                        res.add(customTableItemShow0);
                                    }
                                }
                            }
                        }
                        // Runs even when the data object was null, so the adapter receives the
                        // current mRecord and recordListBean before it redraws.
                        customTableAdapter.setmRecordMap(recordListBean);
                        customTableAdapter.setmRecord(mRecord);
                        customTableAdapter.notifyDataSetChanged();
                        break;
                    case 269484033:
                    case 285217025:
                        ToastUitl.showLong(msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Every message first closes the progress dialog and ends a running pull-up
                // refresh, so the spinner of each request stops whatever the result code.
                dismissDialog(progressDialog);
                if (mPullToRefreshListView != null
                        && mPullToRefreshListView.isRefreshing())
                    mPullToRefreshListView.onRefreshComplete();
                switch (msg.what) {
                    case 32769://评分获取成功
                        try {
                            Debug.e("GET_RATING_SUCCESS", msg.obj.toString());
                            // Num is the average and Data the list of ratings. DecimalFormat with
                            // #.00 keeps two decimals and drops a zero integer part, so 4.5 shows
                            // as 4.50分 and 0.5 as .50分.
                            JSONObject jsonObject = new JSONObject(msg.obj.toString());
                            JSONArray jsonArray = jsonObject.optJSONArray("Data");
                            tv_average.setText(new DecimalFormat("#.00").format(
                                    jsonObject.optDouble("Num")) + "分");
                            // The average text hides for an empty list, and its row shows only
                            // while the rating tab is selected.
                            tv_average.setVisibility(jsonArray.length() == 0 ? View.GONE : View.VISIBLE);
                            ll_average.setVisibility(rg_rating.getCheckedRadioButtonId() == R.id.rb_leader
                                    && jsonArray.length() != 0 ? View.VISIBLE : View.GONE);
                            list.clear();
                            Rating rating;

                            // Each JSON object becomes a Rating; when its Userid matches the
                            // current user, the form is filled with that score, text and anonymous
                            // flag and evaluateId is kept for editing. If several entries match,
                            // the last one wins.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                rating = new Rating();
                                rating.setChanged(jsonArray.optJSONObject(i).optBoolean("IsChanged"));
                                rating.setDeleted(jsonArray.optJSONObject(i).optBoolean("IsDeleted"));
                                rating.setEvaluateContent(jsonArray.optJSONObject(i).optString("EvaluateContent"));
                                rating.setEvaluateid(jsonArray.optJSONObject(i).optInt("Evaluateid"));
                                rating.setEvaluateType(jsonArray.optJSONObject(i).optInt("EvaluateType"));
                                rating.setParentId(jsonArray.optJSONObject(i).optInt("ParentId"));
                                rating.setRoleType(jsonArray.optJSONObject(i).optInt("RoleType"));
                                rating.setScore(jsonArray.optJSONObject(i).optInt("Score"));
                                rating.setUserid(jsonArray.optJSONObject(i).optInt("Userid"));
                                rating.setUserName(jsonArray.optJSONObject(i).optString("UserName"));
                                rating.setIsAnonymous(jsonArray.optJSONObject(i).optInt("IsAnonymous"));
                                list.add(rating);
                                if (rating.getUserid() == mUser.getUserId()) {
                                    isEvaluate = true;
                                    evaluateId = rating.getEvaluateid();
                                    rating_bar.setRating(rating.getScore());
                                    et_rating_content.setText(rating.getEvaluateContent());
                                    cb_anonymous.setChecked(rating.getIsAnonymous() == 1);
                                }
                            }
                            // Labels switch to the edit wording once the user's own rating was
                            // found.
                            tv_pingfen.setText(isEvaluate ? "修改评分：" : "评分");
                            tv_pingyu.setText(isEvaluate ? "修改评语：" : "评语");
                            ratingAdapter.notifyDataSetChanged();
                            // The rating tab and its cursor stay visible when the user may score
                            // or when ratings exist, and are hidden otherwise.
                            rg_rating.setVisibility(hasScorePermission || !list.isEmpty() ? View.VISIBLE : View.GONE);
                            iv_rating_cursor.setVisibility(hasScorePermission || !list.isEmpty() ? View.VISIBLE : View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    case 36865://评分添加成功
                        // After an add the form is cleared and the ratings reloaded; that reload
                        // fills the form again from the user's own entry.
                        rating_bar.setRating(0);
                        et_rating_content.setText("");
                        ToastUtils.show(mContext, msg.obj + "");
                        initRatingData();
                        break;

                    case 36866://评分添加失败
                        ToastUtils.show(mContext, msg.obj + "");
                        break;
                    case 269484032:
                        // This code carries two results told apart by the object's type: a
                        // GrowthNursery from the detail request, or a message string from
                        // setBabyKgShareToParent.
                        if (msg.obj instanceof GrowthNursery) {
                            GrowthNursery nursery = (GrowthNursery) msg.obj;
                            List<Comment> replyList = nursery.getReplyList();
                            // Page 1 replaces mNursery and redraws the header through setData;
                            // later pages only append replies, so header changes need a reload
                            // from page 1.
                            if (mReplyCurretnIndex == 1) {
                                //第一次加载
                                mNursery = nursery;
                                setData(mNursery);
                                mReplyList.clear();
                                mReplyList.addAll(replyList);
                            } else {
                                //非第一次加载
                                mReplyList.addAll(replyList);
                            }
                            // Every detail page, not only the first, restarts the table chain and
                            // the praise request, using the template id and record text of the
                            // page just received.
                            CustomTableSaveBean customTableSaveBean = nursery.getCustomTableSaveBean();
                            mBabyEvaluationid = customTableSaveBean.getBabyEvaluationid();
                            mRecord = customTableSaveBean.getRecord();
                            initCustomTableList();
                            mReplyAdapter.notifyDataSetChanged();
                            // Sent with 1 and 8; the 269488128 case later builds the avatar grid
                            // from mNursery's praise list.
                            ApiClient.GetPraiseList(mAppContext, mNursery, 1, 8, handler);
                        } else {
                            // The box already shows its new state here: checked means 0 was sent
                            // and the screen stays; unchecked means 1 was sent, and the screen
                            // closes after setting an OK result with update set to true.
                            if (mIsShareToStudentView.isChecked()) {
                                ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "分享成功" : (String) msg.obj);
                                BabyAtNurseryDetailTotalActivity.this.setResult(RESULT_OK, getIntent().putExtra("update", true));

                            } else {
                                ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj) ? "取消分享成功" : (String) msg.obj);
                                BabyAtNurseryDetailTotalActivity.this.setResult(RESULT_OK, getIntent().putExtra("update", true));
                                finish();
                            }
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                    // 下载文件
                    case 269488400:
                        // A blank path means no file came back; otherwise the saved file is opened
                        // right away.
                        String path = (String) msg.obj;
                        if (StringUtils.isBlank(path)) {
                            ToastUtils.show(mContext, "下载失败");
                        } else {
                            ToastUtils.show(mContext, "下载成功，文件已保存至/07baby/attach目录中");
                            mAppContext.openAttachFile(path);
                        }
                        break;
                    case 269488401:
                        ToastUtils.show(mContext, "下载失败");
                        break;

                    // 回复
                    case 269484048:
                        ToastUtils.show(mContext, "回复成功");
                        // Shows mNursery's comment count as it stands, takes the first entry of
                        // mNursery's reply list and puts it at the top of the visible list, then
                        // hides the input.
                        mReplayCountView.setText(mNursery.getCommentCount() + "");
                        if (mNursery.getReplyList().size() > 0) {
                            Comment comment = mNursery.getReplyList().get(0);
                            mReplyList.add(0, comment);
                            mReplyAdapter.notifyDataSetChanged();
                        }
                        toggleReplayLayout(true);
                        break;
                    case 269484049:
                        ToastUtils.show(mContext, "回复失败");
                        break;
                    // 删除回复
                    case 269549584:
                        // The count is lowered locally; mReplyList itself is not changed here, the
                        // adapter is only told to redraw the list that was passed to
                        // DeleteComment.
                        mNursery.setCommentCount(mNursery.getCommentCount() - 1);
                        mReplayCountView.setText(mNursery.getCommentCount()
                                + "");
                        ToastUtils.show(
                                mContext,
                                StringUtils.isBlank((String) msg.obj) ? "删除成功"
                                        : (String) msg.obj);
                        mReplyAdapter.notifyDataSetChanged();
                        break;
                    case 269549585:
                        ToastUtils.show(
                                mContext,
                                StringUtils.isBlank((String) msg.obj) ? "删除失败"
                                        : (String) msg.obj);
                        break;
                    // 删除帖子
                    case 269484304:
                        // Result code 1001 carries only the list position; when resultClass is
                        // null the success is not shown and the screen stays open.
                        if (resultClass != null) {
                            Intent intent = new Intent(mContext, resultClass);
                            intent.putExtra("position", positonInList);
                            setResult(1001, intent);
                            ToastUtils.show(
                                    mContext,
                                    StringUtils.isBlank((String) msg.obj) ? "删除成功"
                                            : (String) msg.obj);
                            finish();
                        }
                        break;
                    case 269484305:
                        ToastUtils.show(
                                mContext,
                                StringUtils.isBlank((String) msg.obj) ? "删除失败"
                                        : (String) msg.obj);
                        break;
                    case 269484289:
                        ToastUtils.show(mContext,
                                msg.obj == null ? "点赞失败" : (String) msg.obj);
                        break;
                    // 点赞或取消点赞
                    case 269484288:
                        // The HandlerBean holds an optional message and the post as returned after
                        // the toggle; count, likers and icon state are taken from that copy while
                        // mNursery keeps everything else.
                        HandlerBean handlerBean = (HandlerBean) msg.obj;
                        String msgTip = handlerBean.getMsg();
                        GrowthNursery tempNursery = (GrowthNursery) handlerBean.getObject();
                        mNursery.setPraiseCount(tempNursery.getPraiseCount());
                        mPraiseList = tempNursery.getPraiseList();
                        // The adapter is created once and afterwards only refreshed; tapping it
                        // opens the full liker list for mNursery.
                        if (mPraiseImageAdapter == null) {
                            mPraiseImageAdapter = new CircularImageAdapterNew(
                                    mContext, mPraiseList,
                                    mImageLoader, true);
                            mPraiseView.setAdapter(mPraiseImageAdapter);
                            mPraiseImageAdapter
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(mContext, PraiseDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("bean", mNursery);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    });
                        }
                        mPraiseImageAdapter.refresh(mPraiseList, true);
                        mZanCountView.setText(mNursery.getPraiseCount() + "");
                        mZanCountView2.setText(mNursery.getPraiseCount() + "");
                        // The icon follows the returned post, and the toast picks like or unlike
                        // wording from the same flag unless the server sent its own text.
                        setZan(tempNursery);
                        if (tempNursery.isPraised()) {
                            ToastUtils.show(mContext, StringUtils.isBlank(msgTip) ? "点赞成功" : msgTip);
                        } else {
                            ToastUtils.show(mContext, StringUtils.isBlank(msgTip) ? "取消赞成功" : msgTip);
                        }
                        break;
                    // 点赞列表
                    case 269488128:
                        // Builds a new avatar adapter over mNursery's praise list each time this
                        // code arrives.
                        mPraiseList = mNursery.getPraiseList();
                        mPraiseImageAdapter = new CircularImageAdapterNew(
                                mContext, mPraiseList,
                                mImageLoader, true);
                        mPraiseView.setAdapter(mPraiseImageAdapter);
                        mPraiseImageAdapter
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, PraiseDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("bean", mNursery);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                        break;
                    case 269549841:
                        dismissDialog(progressDialog);
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * 设置点赞按钮显示
     *
     * @param nursery
     */
    private void setZan(GrowthNursery nursery) {
        // Paints both like counters from isPraised: zan_pr with orange text when liked, zan_no
        // with grey text otherwise. The drawables come from initView, so this must not run before
        // it.
        if (nursery.isPraised()) {
            mZanCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
            mZanCountView2.setCompoundDrawablesRelativeWithIntrinsicBounds(zanDrawable, null, null, null);
        } else {
            mZanCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
            mZanCountView2.setCompoundDrawablesRelativeWithIntrinsicBounds(noZanDrawable, null, null, null);
        }
        mZanCountView.setTextColor(Color.parseColor(nursery.isPraised() ? "#FF7124" : "#666666"));
        mZanCountView2.setTextColor(Color.parseColor(nursery.isPraised() ? "#FF7124" : "#666666"));
    }

    /**
     * Separate from onClick below; handles the add_share icon and the back button.
     */
    public void onclick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.add_share:
                Intent intent = new Intent(this, ContactkindergartenActivity.class);
                // 判断是否已经有人群选择器
                if (mNursery.getBabyAtNurseryDetailBean().data.contents.isShare) {
                    if (mNursery.getBabyAtNurseryDetailBean().data.isOldData) {
                        intent.putExtra("isCheckAll", true);// 全选全校
                    } else {
                        mFenXiangSelectorTeacherBean = mNursery.getBabyAtNurseryDetailBean().data.contents.selectedViewers;
                    }
                }
                intent.putExtra("mGroupsBeanSelectorList", mFenXiangSelectorTeacherBean);
                intent.putExtra("personType", 1);//老师
                intent.putExtra("personTypeCan", 1);//可选的类型
                intent.putExtra("BabyAtNurseryId", mNursery.getBabyAtNurseryDetailBean().data.contents.cuscid);
                startActivity(intent);
                break;
            case R.id.tv_back:
                // The result is set before finish so the caller receives the updated counts.
                encodeCallBackData();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // encodeCallBackData must run before super, which finishes the activity, so the result is
        // already in place.
        encodeCallBackData();
        super.onBackPressed();
    }

    /**
     * Fills the header from a freshly loaded post: edit and delete access, attachments, the
     * optional daily table, author line, class or staff recipients, share controls, counters and
     * the body. It is called only for reply page 1.
     */
    protected void setData(GrowthNursery nursery) {
        mOriginType = nursery.getOriginType();
        // Only the author sees the edit control; delete is wired for the author and role ids 4, 5,
        // 6 and 7, and for others no listener is set.
        if (nursery.getUserId() == mUser.getUserId()) {
            tv_change.setVisibility(View.VISIBLE);
        } else {
            tv_change.setVisibility(View.GONE);
        }
        if (nursery.getUserId() == mUser.getUserId() || mUser.getRoleId() == 4
                || mUser.getRoleId() == 5 || mUser.getRoleId() == 6
                || mUser.getRoleId() == 7) {
            mDeleteView.setOnClickListener(new OnDeleteClick());
        }
        // A null attachment list hides the attachment view; a non-null one gets a new adapter on
        // each call.
        if (nursery.list != null) {
            mAttachFileList = nursery.list;
            mAttachViewAdapter = new AttachFileViewAdapterNew(mContext, mAttachFileList);
            mAttachFileView.setAdapter(mAttachViewAdapter);
            mAttachViewAdapter.setOnItemClickListener(new AttachFileViewAdapterNew.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AttachFile attachFile = mAttachFileList.get(position);
                    String filePath = attachFile.getFilePath();
                    if (filePath.endsWith(".mp4")) {
                        if (!filePath.startsWith("http")) {
                            if (!filePath.startsWith("/Upload")) {
                                filePath = ImageDownloader.Scheme.FILE.wrap(filePath);
                            } else {
                                filePath = URLs.IMAGE_HTTP_PREFIX + filePath;
                            }
                        }
                        ToastUitl.showLong("视频播放稍等");
                        Debug.e("视频播放地址：", filePath);
                        Intent intent = new Intent(mContext, PlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("videoUrl", filePath);
                        bundle.putString("videoName", "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // Other files open from the local copy once downloaded; otherwise a
                        // download starts that reports to handler as 269488400 with the path or
                        // 269488401.
                        if (attachFile.isDownload()) {
                            mAppContext.openAttachFile(attachFile.getLocalPath());
                        } else {
                            FileDownloadManagerUtils.builder().setFragmentActivity(BabyAtNurseryDetailTotalActivity.this)
                                    .setTypeToCaoZuo(1)
                                    .setDownloadFile(attachFile.getFilePath(), attachFile, handler)
                                    .setPermission(PermissionUtils.DUXIE);
                        }
                    }
                }
            });
        } else {
            mAttachFileView.setVisibility(View.GONE);
        }
        if (nursery.isShowTable()) {
            mTableLayout.setVisibility(View.VISIBLE);
            mImageLoader.displayImage(nursery.getWeather(), mWeatherView, mAppContext.getOptions(0));
            mImageLoader.displayImage(nursery.getMood(), mMoodView, mAppContext.getOptions(0));
            mImageLoader.displayImage(nursery.getReward(), mRewardView, mAppContext.getOptions(0));
            mMoonView.setText(nursery.getMoonRest());
            mMealInfoView.setText(nursery.getMeal());
            mExpressionInfoView.setText(nursery.getExpressionInfo());
        } else {
            mTableLayout.setVisibility(View.GONE);
        }
        mImageLoader.displayImage(nursery.getAvatarImg(), mAvatarView, mAppContext.getOptions(1));
        tv_title.setText(nursery.getGrowProjectName());
        String shareUserName = nursery.getShareUserName();
        // The markup colors the sharer's name and appends the show title after it; a null name
        // would appear as the text null.
        shareUserName = "<font color='#c5ad68'>" + shareUserName + "</font>" + nursery.getShowTitle();
        mUserNameView.setText(Html.fromHtml(shareUserName));
        mTimeView.setText(StringUtilsExt.parseJsonDate3(nursery.getCreateTime()));
        // Staff posts hide the class row and show staffNames as the recipients; the
        // share-to-parent box is hidden for them.
        if (nursery.getBabyAtNurseryDetailBean().data.isStaff) {
            ll_class_name.setVisibility(View.GONE);
            if (StringUtils.isBlank(nursery.getBabyAtNurseryDetailBean().data.contents.staffNames)) {
                record_ll.setVisibility(View.GONE);
            } else {
                record_ll.setVisibility(View.VISIBLE);
                tv_people_name.setText(nursery.getBabyAtNurseryDetailBean().data.contents.staffNames);
            }
            mIsShareToStudentView.setVisibility(View.GONE);
        } else {
            // The author and role ids 5, 6 and 7 see the share-to-parent box when a class name
            // exists; concatenating with an empty string turns a null name into null, which the
            // check catches. IsShareParent 0 means checked, the same mapping onClick uses when it
            // sends 0 or 1.
            if (mUser.getUserId() == nursery.getUserId() || mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7) {
                if (("" + nursery.getClassName()).equals("null")) {
                    mIsShareToStudentView.setVisibility(View.GONE);
                } else {
                    mIsShareToStudentView.setVisibility(View.VISIBLE);
                }
                if (nursery.getIsShareParent() == 0) {
                    mIsShareToStudentView.setChecked(true);
                } else {
                    mIsShareToStudentView.setChecked(false);
                }
            } else {
                mIsShareToStudentView.setVisibility(View.GONE);
            }
            // A blank class name hides the class row, the recipients and the share box, overriding
            // the choice made above.
            if (StringUtils.isBlank(nursery.getClassName())) {
                ll_class_name.setVisibility(View.GONE);
                record_ll.setVisibility(View.GONE);
                mIsShareToStudentView.setVisibility(View.GONE);
            } else {
                ll_class_name.setVisibility(View.VISIBLE);
                mClassView.setText(nursery.getClassName());
                if (StringUtils.isBlank(nursery.getReceiverName())) {
                    record_ll.setVisibility(View.GONE);
                } else {
                    record_ll.setVisibility(View.VISIBLE);
                    tv_people_name.setText(nursery.getReceiverName());
                }
            }
        }

        // setCompoundDrawables uses each drawable's current bounds, so both are sized to their
        // minimum width and height before use.
        Drawable drawable0S = AppContext.appContext.getResources().getDrawable(R.drawable.notice_checkon);
        Drawable attend_stuT = AppContext.appContext.getResources().getDrawable(R.drawable.addsender_one);

        attend_stuT.setBounds(0, 0, attend_stuT.getMinimumWidth(), attend_stuT.getMinimumHeight());
        drawable0S.setBounds(0, 0, drawable0S.getMinimumWidth(), drawable0S.getMinimumHeight());

        if (nursery.getBabyAtNurseryDetailBean().data.contents.isShare) {
            isShare = true;
        } else {
            isShare = false;
        }
        // The share-to-teacher box needs both conditions: author or role id 5, 6 or 7, and the
        // stored isallowbabykgshare flag set to true; otherwise the sharer's school name is shown
        // instead.
        if ((mUser.getUserId() == nursery.getUserId() || mUser.getRoleId() == 5 || mUser.getRoleId() == 6 || mUser.getRoleId() == 7) && PreferencesUtils.getBoolean(mContext, "isallowbabykgshare", false)) {
            mIsShareView.setVisibility(View.VISIBLE);
            mFromView.setVisibility(View.GONE);
            if (nursery.getBabyAtNurseryDetailBean().data.contents.isShare) {
                mIsShareView.setChecked(true);
                mIsShareView.setText("已分享给老师");
                mIsShareView.setCompoundDrawables(drawable0S, null, null, null);
                add_share.setVisibility(View.VISIBLE);
            } else {
                mIsShareView.setText("去分享给老师");
                mIsShareView.setChecked(false);
                mIsShareView.setCompoundDrawables(attend_stuT, null, null, null);
                add_share.setVisibility(View.GONE);
            }
        } else {
            add_share.setVisibility(View.GONE);
            mIsShareView.setVisibility(View.GONE);
            mIsShareView.setText("");
            mFromView.setText("来自" + nursery.getShareUserKindName());
            mFromView.setVisibility(View.VISIBLE);
        }

        mReplayCountView.setText(nursery.getCommentCount() + "");
        mZanCountView.setText(nursery.getPraiseCount() + "");
        mZanCountView2.setText(nursery.getPraiseCount() + "");
        // New-type posts show text and image blocks parsed from tips plus a media list; older
        // posts render tips in the web view.
        if (nursery.isIsNewType()) {
            lv_content.setVisibility(View.VISIBLE);
            mContentView.setVisibility(View.GONE);
            lv_video.setVisibility(View.VISIBLE);
            lv_video.setAdapter(new VideoAndAudioAdapter(mContext, nursery.getAudioList(), handler));
            List<TextAndImage> textAndImages = TextAndImage.String2TextAndImages(nursery.getTips());
            lv_content.setAdapter(new MyDraftDetailsAdapter(mContext, textAndImages));
        } else {
            lv_audio.setVisibility(View.GONE);
            lv_video.setVisibility(View.GONE);
            lv_content.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
            mContentView.setMyWebViewClient(mContext);
            mContentView.setContent(nursery.getTips());
        }
    }

    /**
     * Dismisses the delete popup only when one exists and is showing.
     */
    public void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_share:
                // A shared post is unshared by posting clearViewer for its cuscid, with
                // handlerUpdata handling the reply; an unshared post opens the teacher selector
                // instead.
                if (mNursery.getBabyAtNurseryDetailBean().data.contents.isShare) {
                    //已分享时清空分享对象
                    UpdateViewerBean updateViewerBean = new UpdateViewerBean();
                    updateViewerBean.topicId = mNursery.getBabyAtNurseryDetailBean().data.contents.cuscid;
                    updateViewerBean.clearViewer = true;
                    ApiClientNew.okHttpPostBuildAll(mContext, URLs.GROWTHUPDATEVIEWER, handlerUpdata,
                            ApiClientNew.setAuthTokenParams(), null, JsonUtil.javaBean2JsonObject(updateViewerBean), null);
                } else {
                    Intent intent = new Intent(mContext, ContactkindergartenActivity.class);
                    intent.putExtra("mGroupsBeanSelectorList", mFenXiangSelectorTeacherBean);
                    intent.putExtra("personType", 1);//老师
                    intent.putExtra("personTypeCan", 1);//可选的类型
                    intent.putExtra("BabyAtNurseryId", mNursery.getBabyAtNurseryDetailBean().data.contents.cuscid);
                    startActivity(intent);
                }
                break;
            case R.id.cb_share_to_student:
                // Reads the box after the click toggled it: checked sends 0, unchecked sends 1,
                // and handler receives the result as 269484032 with a message.
                progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
                if (mIsShareToStudentView.isChecked()) {
                    ApiClient.setBabyKgShareToParent(mAppContext, mNursery.getId(), 0, handler);
                } else {
                    ApiClient.setBabyKgShareToParent(mAppContext, mNursery.getId(), 1, handler);
                }
                break;
            case R.id.tv_replay:
                toggleReplyLayout();
                break;
            case R.id.tv_submit:
                // A zero rating is refused before any request. The rating is cast to int, so 3.5
                // stars would be sent as 3.
                if (rating_bar.getRating() == 0) {
                    ToastUtils.show(mContext, "请选择评分");
                    return;
                }
                progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.post);
                String content = et_rating_content.getText().toString().trim();
                // isEvaluate chooses between editing the user's rating evaluateId and adding a new
                // rating for mId.
                if (isEvaluate) {
                    //修改评分
                    ApiClient.EditEvaluate(mAppContext, cb_anonymous.isChecked(), evaluateId,
                            content, (int) rating_bar.getRating(), handler);
                } else {
                    //添加评分
                    ApiClient.AddEvaluate(mAppContext, cb_anonymous.isChecked(), 1, mId,
                            content, (int) rating_bar.getRating(), handler);
                }
                break;
            case R.id.tv_zan:
                // Both like counters send the same toggle request; the result arrives as 269484288
                // or 269484289.
                ApiClient.AddOrCanclePraise(mAppContext, mNursery, 8, handler);
                break;
            case R.id.tv_zan2:
                ApiClient.AddOrCanclePraise(mAppContext, mNursery, 8, handler);
                break;
            default:
                break;
        }
    }

    /**
     * Set on the delete icon by setData; it asks for confirmation and on yes deletes mNursery with
     * an empty audio list, the outcome arriving as 269484304 or 269484305.
     */
    private class OnDeleteClick implements View.OnClickListener, DSLVDeleteDialogFragment.OnDialogClick {

        @Override
        public void onClick(View v) {
            DSLVDeleteDialogFragment fragment = new DSLVDeleteDialogFragment();
            fragment.setOnDiaLogClick(this);
            fragment.show(getFragmentManager(), "");
        }

        @Override
        public void yes() {
            ArrayList audios = new ArrayList();
            ApiClient.DeletePost(mAppContext, mNursery, audios, handler);
        }

        @Override
        public void no() {
        }
    }

    /**
     * Listener for the popup opened by long press; it deletes the comment at mDeletePosition from
     * mReplyList and then closes the popup.
     */
    private class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_delete) {//删除
                System.out.println("delete");
                ApiClient.DeleteComment(mAppContext, mReplyList.get(mDeletePosition), mReplyList, handler);
                closePopupWindow();
            }
        }
    }

    @Override
    public void onClickFlagButton() {
    }

    /**
     * Sends the text as a reply and empties the input field at once, before the server has
     * answered.
     */
    @Override
    public void onClickSendButton(Editable text) {
        postReply(text.toString());
        text.clear();
    }

    /**
     * 表情键盘开关
     */
    public void toggleReplyLayout() {
        // Opens or closes the reply input depending on its current visibility.
        toggleReplayLayout(false);
    }

    /**
     * 表情键盘开关
     *
     * @param hide 是否隐藏
     */
    protected void toggleReplayLayout(boolean hide) {
        // true always closes; false toggles. Opening focuses the emoji fragment's field and, 308
        // ms later on a Timer thread, asks the input method to show the keyboard; the timer
        // cancels itself after that single run.
        if (hide) {
            emojiFragment.hideAllKeyBoard();
            mInputLayout.setVisibility(View.GONE);
        } else {
            if (mInputLayout.getVisibility() == View.GONE) {
                mInputLayout.setVisibility(View.VISIBLE);
                emojiFragment.mEt.setFocusable(true);
                emojiFragment.mEt.setFocusableInTouchMode(true);
                emojiFragment.mEt.requestFocus();
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {

                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) emojiFragment.mEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(emojiFragment.mEt, 0);
                        timer.cancel();
                    }
                };
                timer.schedule(task, 308);
            } else {
                emojiFragment.hideAllKeyBoard();
                mInputLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 回复
     */
    public void postReply(String content) {
        // A space is appended to the text before the blank check and before sending.
        content = content + " ";
        if (StringUtils.isBlank(content)) {
            ToastUtils.show(mContext, "回复不能为空");
            return;
        }
        Comment comment = new Comment();
        comment.setUserId(mUser.getUserId());
        comment.setTrueName(mUser.getTrueName());
        comment.setContent(content);
        // The comment type depends on the self extra: 11 for 0, 4 for any other value.
        if (self == 0) {
            comment.setType(11);
        } else {
            comment.setType(4);
        }

        // AddTime is built as /Date(...)/ from the current time in milliseconds, a literal plus
        // sign and the zone text formatted with pattern Z.
        final String timeZone = "Z";
        String currentTimeInString1 = TimeUtils
                .getCurrentTimeInString(new SimpleDateFormat(timeZone));
        comment.setAddTime("/Date(" + TimeUtils.getCurrentTimeInLong() + "+"
                + currentTimeInString1 + ")/");
        ApiClient.AddComment(mAppContext, mNursery, comment, handler);
    }

    private void initCustomTableList() {
        // Second step of the chain started by each detail response; the token is appended as a
        // query parameter and the reply goes to mHandler3.
        String urlT = URLs.GETBABYEVALUATIONS + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext);
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, urlT, mHandler3, null, null, null);
    }

    private void initCustomTableDetail(int babyEvaluationid) {
        // Third step; the template id is appended to URLs.GETBABYEVALUATIONBYBID before the token,
        // and the reply goes to mHandler4.
        String urlT = URLs.GETBABYEVALUATIONBYBID + babyEvaluationid + "&AccessToken=" + ApiClientNew.getToken(AppContext.appContext);
        ApiClientNew.okHttpGetBuildOld(AppContext.appContext, urlT, mHandler4, null, null, null);
    }

    /**
     * new一个新的添加过Parent的 levelList
     *
     * @param levelList
     * @param projectListBean
     * @return
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList, GetBabyEvaluationByBidBean.DataBean.ProjectListBean projectListBean) {
        // Returns a deep copy of levelList and of each level's child list, with every copy's
        // EvaluationLevelPingid set to the project's ItemEvaluationid as text; the source levels
        // are not changed, so each project row holds its own level objects. E.g. two levels with
        // three children each give two new levels and six new children, all stamped with the same
        // id.
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeansForD = new ArrayList<>();
        for (int i = 0; i < levelList.size(); i++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean first = levelList.get(i);

            GetBabyEvaluationByBidBean.DataBean.LevelListBean firstT = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            firstT.setLevelName(first.getLevelName());
            firstT.setEvaluationLevelPingid("" + projectListBean.getItemEvaluationid());
            firstT.setEvaluationLevelid(first.getEvaluationLevelid());
            firstT.setBabyEvaluationid(first.getBabyEvaluationid());
            firstT.setIsChanged(first.isIsChanged());
            firstT.setIsDeleted(first.isIsDeleted());
            firstT.setParentid(first.getParentid());
            firstT.setSortNo(first.getSortNo());

            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeanList = first.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeansForD = new ArrayList<>();
            for (int i1 = 0; i1 < listBeanList.size(); i1++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = listBeanList.get(i1);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBeanT = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBeanT.setLevelName(listBean.getLevelName());
                listBeanT.setEvaluationLevelPingid("" + projectListBean.getItemEvaluationid());
                listBeanT.setEvaluationLevelid(listBean.getEvaluationLevelid());
                listBeanT.setBabyEvaluationid(listBean.getBabyEvaluationid());
                listBeanT.setIsChanged(listBean.isIsChanged());
                listBeanT.setIsDeleted(listBean.isIsDeleted());
                listBeanT.setParentid(listBean.getParentid());
                listBeanT.setSortNo(listBean.getSortNo());
                listBeansForD.add(listBeanT);
            }
            firstT.setList(listBeansForD);
            levelListBeansForD.add(firstT);
        }
        return levelListBeansForD;

    }

    /**
     * Same deep copy for a sub-item, with one difference: the loop also writes the sub-item's id
     * into each child of the source levelList, so those shared children keep the id of the last
     * sub-item processed.
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList, GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX.ItemListBean listBeanX) {
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeansForD = new ArrayList<>();
        for (int i = 0; i < levelList.size(); i++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean first = levelList.get(i);

            GetBabyEvaluationByBidBean.DataBean.LevelListBean firstT = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            firstT.setLevelName(first.getLevelName());
            firstT.setEvaluationLevelPingid("" + listBeanX.getItemEvaluationid());
            firstT.setEvaluationLevelid(first.getEvaluationLevelid());
            firstT.setBabyEvaluationid(first.getBabyEvaluationid());
            firstT.setIsChanged(first.isIsChanged());
            firstT.setIsDeleted(first.isIsDeleted());
            firstT.setParentid(first.getParentid());
            firstT.setSortNo(first.getSortNo());

            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeanList = first.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeansForD = new ArrayList<>();
            for (int i1 = 0; i1 < listBeanList.size(); i1++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = listBeanList.get(i1);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBeanT = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBean.setEvaluationLevelPingid("" + listBeanX.getItemEvaluationid());
                listBeanT.setLevelName(listBean.getLevelName());
                listBeanT.setEvaluationLevelPingid("" + listBeanX.getItemEvaluationid());
                listBeanT.setEvaluationLevelid(listBean.getEvaluationLevelid());
                listBeanT.setBabyEvaluationid(listBean.getBabyEvaluationid());
                listBeanT.setIsChanged(listBean.isIsChanged());
                listBeanT.setIsDeleted(listBean.isIsDeleted());
                listBeanT.setParentid(listBean.getParentid());
                listBeanT.setSortNo(listBean.getSortNo());
                listBeansForD.add(listBeanT);
            }
            firstT.setList(listBeansForD);
            levelListBeansForD.add(firstT);
        }
        return levelListBeansForD;

    }

    /**
     * new一个新的添加过Parent的 levelList
     *
     * @param levelList
     * @param itemListBeanX
     * @return
     */
    private List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> getLevelListBeans(List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelList, GetBabyEvaluationByBidBean.DataBean.ProjectListBean.ItemListBeanX itemListBeanX) {
        // Same deep copy for an item; besides returning the new list it also stores it on
        // itemListBeanX, so a caller that sets it again changes nothing.
        List<GetBabyEvaluationByBidBean.DataBean.LevelListBean> levelListBeansForD = new ArrayList<>();
        for (int i = 0; i < levelList.size(); i++) {
            GetBabyEvaluationByBidBean.DataBean.LevelListBean first = levelList.get(i);

            GetBabyEvaluationByBidBean.DataBean.LevelListBean firstT = new GetBabyEvaluationByBidBean.DataBean.LevelListBean();
            firstT.setLevelName(first.getLevelName());
            firstT.setEvaluationLevelPingid("" + itemListBeanX.getItemEvaluationid());
            firstT.setEvaluationLevelid(first.getEvaluationLevelid());
            firstT.setBabyEvaluationid(first.getBabyEvaluationid());
            firstT.setIsChanged(first.isIsChanged());
            firstT.setIsDeleted(first.isIsDeleted());
            firstT.setParentid(first.getParentid());
            firstT.setSortNo(first.getSortNo());

            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeanList = first.getList();
            List<GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean> listBeansForD = new ArrayList<>();
            for (int i1 = 0; i1 < listBeanList.size(); i1++) {
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBean = listBeanList.get(i1);
                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean listBeanT = new GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean();
                listBeanT.setLevelName(listBean.getLevelName());
                listBeanT.setEvaluationLevelPingid("" + itemListBeanX.getItemEvaluationid());
                listBeanT.setEvaluationLevelid(listBean.getEvaluationLevelid());
                listBeanT.setBabyEvaluationid(listBean.getBabyEvaluationid());
                listBeanT.setIsChanged(listBean.isIsChanged());
                listBeanT.setIsDeleted(listBean.isIsDeleted());
                listBeanT.setParentid(listBean.getParentid());
                listBeanT.setSortNo(listBean.getSortNo());
                listBeansForD.add(listBeanT);
            }
            firstT.setList(listBeansForD);
            levelListBeansForD.add(firstT);
        }
        itemListBeanX.setLevelList(levelListBeansForD);
        return levelListBeansForD;

    }
}
