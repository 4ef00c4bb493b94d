/*
 * Edits a habit task that is already running: it loads the task by Hid, fills the form, and lets
 * the user change title, description, pictures, audio and video, while dates, receivers, tag,
 * habit and type only answer with a toast. init sends a tag request to handlerTags and a detail
 * request to draftHandler; their replies fill shared fields such as mUserIdList, imgUriList,
 * audioList and TaskType. Publishing goes post, postToAdd, then handlerUpPic, which uploads new
 * local pictures one by one, swaps each local URI for its uploaded path, appends image tags to
 * TaskdDesp and calls audioAdapter.publish2HabitTask.
 */
package com.solderio.home.habit;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FullyLinearLayoutManager;
import com.solderio.home.R;
import com.solderio.home.activity.CameraActivity;
import com.solderio.home.activity.RecordAudioMp3Activity;
import com.solderio.home.adapter.AudioPublishAdapter;
import com.solderio.home.adapter.ImageAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.base.GongNengControl;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.AudioPublishEntity;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.DialogInfo;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.FileBean;
import com.solderio.home.bean.RefuseRecordEntity;
import com.solderio.home.bean.URLs;
import com.solderio.home.contactgroup.ContactGroupKindergarten;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.habit.bean.HabitTaskDetailBean;
import com.solderio.home.shiguangguiji.ShiGuangTableTipsUtils;
import com.solderio.home.shiguangguiji.bean.BiaoQianBean;
import com.solderio.home.tools.AlertDialogCustom;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.HtmlUtil;
import com.solderio.home.tools.MyRegex;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.SDCardHelper;
import com.solderio.home.tools.SaveMediaFile;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.HabitSelectorDialog;
import com.solderio.home.view.ProgressDialogCustem;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * 修改习惯任务界面
 */
public class HabitPublishChangeActivity extends BaseFragmentActivity {
    /**
     * Passed as the "from" extra in chooseVideo when CameraActivity is started for a video.
     */
    private static final String CLASSNAME = "ActivitysPublishActivity";
    public EditText mTitleView;
    public EditText mContentView;
    public ImageView add_receiver;
    public ImageView img_takephoto;
    public ImageView img_pictures;
    public RecyclerView rv_audio_and_video;
    public GridViewForScrollView gridView_addpic;
    public RelativeLayout rl_useradd;
    public RelativeLayout rl_shiguangbiaoqian;

    public ImageView habit_selector_iv;
    public EditText habit_title_et;

    public TextView habit_start_tv;
    public TextView habit_end_tv;
    public EditText habit_shiguang_title_et;
    public ImageView habit_shiguangbiaoqian_selector_iv;
    public TextView tv_time_tatl;
    public TextView tv_receiver_hint;
    public TextView tv_receiver;
    public TextView tv_receiver2;

    public LinearLayout habit_start_ll;
    public LinearLayout habit_end_ll;
    public TextView tv_introduce_hint;
    public CheckBox cb_at_yuan;
    public CheckBox cb_at_home;

    /**
     * These title bar views and the two person-type checkboxes further down are package-private;
     * the view injector in the same package assigns them directly.
     */
    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;

    private ImageAdapter mImageAdapter;
    /**
     * Holds the audio and video entries shown in rv_audio_and_video and makes the final
     * publish2HabitTask call; post treats a non-empty adapter as content even when the description
     * text is blank.
     */
    private AudioPublishAdapter audioAdapter;
    /**
     * The same list object is handed to the adapter in init, so draftHandler appends to it and
     * then only needs notifyDataSetChanged.
     */
    private List<AudioPublishEntity> audioList;
    private ActivityInfo activityInfo;
    private BabyTreasure mBabyTreasure;
    private List<RefuseRecordEntity> refuseRecordList;
    private Context mContext;
    /**
     * Set when the cancel dialog is shown from the title bar or the back key; each of the three
     * dialog callbacks dismisses it before acting.
     */
    private DialogFragment mCancleDialog;
    /**
     * 拍照
     */
    private static final int TAKEPHOTO = 1010;
    /**
     * 选择图片
     */
    private static final int CHOOSEPICTURES = 1011;
    private DialogInfo mDialogInfo;
    /**
     * 录视频的标记
     */
    private final static int VIDEOMP4 = 10111001;
    private Camera mCamera;
    /**
     * 接收人标记
     */
    private static final int ADDRECEIVER = 1001;
    private final int GET_PERMISSION_REQUEST = 100;
    /**
     * 该activity的元素
     */
    private String mActivityId = "";
    private String mBaId = "";
    private String mActivityTitle = "";
    /**
     * Receives upload replies and starts the next upload itself, so it is also referenced from
     * inside its own Timer task.
     */
    private AppHandler handlerUpPic;
    private AppHandler mHandler;
    /**
     * Every picture in the grid, mixing paths already on the server (http, IMAGE_HTTP_PREFIX or
     * /Upload/Images) with local file URIs; the prefix alone decides whether postToAdd uploads an
     * entry. It is capped at 30 entries. The grid adapter was built with this list object, so when
     * the field is replaced by a subList the adapter must be given the new list through refresh.
     */
    private List<String> imgUriList = new ArrayList<>();
    /**
     * Receiver user ids: filled from the task detail, replaced by an ADDRECEIVER result, and
     * required to be non-empty by post.
     */
    private ArrayList<Integer> mUserIdList = new ArrayList<>();
    private ArrayList<Integer> mOldUserIdList = new ArrayList<>();
    /**
     * 来自哪个类
     */
    private String mFromClassName = "";
    private ArrayList<String> mStrIdList = new ArrayList<>();
    private boolean isCheckAll = false;
    private boolean isEdit = false;
    /**
     * 能否修改群发的人数
     */
    private boolean mCanChange = false;
    /**
     * 老的图片url list
     */
    private List<String> oldImageList = new ArrayList<>();
    /**
     * 老的附件（文件）list
     */
    private List<AttachFile> oldFileList = new ArrayList<>();
    /**
     * 编辑时，删除的图片list
     */
    private List<String> delImageList = new ArrayList<>();
    /**
     * 编辑时，新添加的图片文件list
     */
    private List<File> editImageList = new ArrayList<>();
    /**
     * 编辑时，新添加的图片url list
     */
    private List<String> editImgUriList = new ArrayList<>();
    /**
     * 判断编辑的类型
     */
    private String mEditType = "1";
    private ArrayList<String> selectorAidList = new ArrayList<>();
    private String mContent;
    /**
     * 发布音频所需
     */
    private List<AudioEntity> mAudioList = new ArrayList<>();
    /**
     * Created anew on each postToAdd call and hidden by clickOffProgressDialog.
     */
    private ProgressDialogCustem progressDialogCustem;
    private String mEditContent = "";
    private String mEditTitle = "";
    private String mHabitName = "";
    /**
     * Defaults to "-1" and is replaced by the detail's habit id; post only rejects a blank value,
     * so the default passes that check.
     */
    private String HabitId = "-1";
    private String TaskTitle;
    /**
     * Reset to the plain content text at the start of each post, then grown by image tags in
     * postToAdd or handlerUpPic before it is sent.
     */
    private String TaskdDesp = "";
    private String StartTime = "";
    private String EndTime = "";
    /**
     * Comma-terminated id list built by post; for ids 12 and 34 it is "12,34,".
     */
    private String UserIds = "";
    private int mCountReceiver;
    /**
     * "0" publishes and "1" saves as a draft; it is set just before post by the publish button or
     * by the cancel dialog's positive button.
     */
    private String IsDraft = "0";
    private AppHandler draftHandler;
    private String IsFromDraft = "false";
    private ArrayList<String> mNameList = new ArrayList<>();
    /**
     * Passed unchanged to every publish2HabitTask call in this class.
     */
    private ArrayList<FileBean> FileList = new ArrayList<>();
    private String mSelectedName = "";
    private ArrayList<String> oldImageListAdd = new ArrayList<>();
    /**
     * Existing audio and video attachments parsed from the detail's file list; each entry is also
     * added to mAudioList.
     */
    private List<AudioEntity> oldAudioAndVideo = new ArrayList<>();
    /**
     * 习惯类型
     */
    private String hType = "0";
    /**
     * 班级ID
     */
    private String ClassId = "";
    /**
     * Stays -1 until the detail arrives. 0 checks only cb_at_home, 1 only cb_at_yuan and 2 both;
     * any other value leaves the boxes as they are. The value is sent with the task.
     */
    private int TaskType = -1;
    /**
     * When "true", cancel and back finish at once without the save-as-draft dialog.
     */
    private String IsFromTaskDetail = "false";
    private HabitSelectorDialog builder;
    private AppHandler handlerActivityInfo;
    /**
     * 时光标签列表
     */
    private List<BiaoQianBean.TagsBean> tagsBiaoQian = new ArrayList<>();
    private AppHandler handlerTags;
    private String mTableName;
    /**
     * First taken from the intent, then overwritten by the detail; handlerTags looks for the tag
     * whose id equals it to show the current tag name.
     */
    private String DigitalTraceTagId = "";
    private String CurrentDigitalTraceTagId = "";
    /**
     * 习惯选择Id
     */
    private String RelationId = "";
    /**
     * Carries the chosen tag's id, name and relation id; post hands it to audioAdapter just before
     * publishing, so the adapter sends the current tag.
     */
    private DigitalTagBean mDigitalTagBean = new DigitalTagBean();
    private String UniqueKey = "";

    //CheckBox
    CheckBox cb_jiaoshi;
    CheckBox cb_xuesheng;

    TextView tv_table_tips;

    /**
     * 2:学生
     * 1:教师
     */
    private int personType = 1;
    /**
     * Replaced with the selected staff from the loaded detail.
     */
    private ContactGroupKindergarten.DataBean mGroupsBeanSelectorList = new ContactGroupKindergarten.DataBean();
    private HabitTaskDetailBean habitTaskDetailBean;

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException; Aid
     * and AidTitle are sent as extras.
     */
    public static void start(Context context, String Aid, String AidTitle) {
        Intent intent = new Intent(context, HabitPublishChangeActivity.class);
        intent.putExtra("Aid", Aid);
        intent.putExtra("AidTitle", AidTitle);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.habit_publish_changge_oneu);
        mContext = this;
        // Extras are read before injection; DigitalTraceTagId is copied into mDigitalTagBean, so
        // the bean holds it even before the tag list arrives.
        Intent intent2 = getIntent();
        if (intent2 != null) {
            if (intent2.hasExtra("IsFromTaskDetail")) {
                IsFromTaskDetail = intent2.getStringExtra("IsFromTaskDetail");
            }
        }
        if (getIntent().hasExtra("DigitalTraceTagId")) {
            DigitalTraceTagId = getIntent().getStringExtra("DigitalTraceTagId");
            mDigitalTagBean.setNewId(DigitalTraceTagId);
        }
        if (getIntent().hasExtra("UniqueKey")) {
            UniqueKey = getIntent().getStringExtra("UniqueKey");
        }
        // Must follow setContentView, because the injector finds views in the inflated layout, and
        // must precede initView, which uses them.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        // initHandler runs before init because init passes these handlers to its requests;
        // mContext is set first because each AppHandler is built with it.
        initHandler();
        initView();
        init();
    }

    /**
     * When GongNengControl allows teacher tasks, the person-type checkboxes are shown but made
     * unclickable and unfocusable, so only draftHandler sets their state.
     */
    private void initView() {
        titlebarNameTv.setText("发布任务");
        titlebarRightTv.setText("发布");
        titlebarRightTv.setVisibility(View.VISIBLE);
        titlebarRightIv.setVisibility(View.GONE);
        rl_useradd.setVisibility(View.VISIBLE);
        if (new GongNengControl().isCanPostTeaTask()) {
            cb_jiaoshi.setVisibility(View.VISIBLE);
            cb_xuesheng.setVisibility(View.VISIBLE);
            cb_jiaoshi.setClickable(false);
            cb_xuesheng.setClickable(false);
            cb_jiaoshi.setFocusable(false);
            cb_xuesheng.setFocusable(false);
        } else {
            cb_jiaoshi.setVisibility(View.GONE);
            cb_xuesheng.setVisibility(View.GONE);
        }
    }

    /**
     * Every locked control only shows a toast. For cb_at_home and cb_at_yuan the box has already
     * toggled before this runs, so the state is rebuilt from TaskType: with TaskType 1, a tap on
     * cb_at_home checks it, then this sets cb_at_yuan back to checked and cb_at_home to unchecked.
     * If TaskType is still -1, no branch matches and the tap stays.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.habit_start_ll://开始时间
            case R.id.habit_end_ll://结束时间
                ToastUitl.showLong("任务进行中不能更改日期");
                break;
            case R.id.add_receiver:
                ToastUitl.showLong("任务进行中不能更改人员");
                break;
            case R.id.habit_shiguangbiaoqian_selector_iv://时光表签
            case R.id.habit_shiguang_title_et://时光表签
                ToastUitl.showLong("任务进行中不能更改时光标签");
                break;
            case R.id.habit_selector_iv:
            case R.id.habit_title_et://习惯选择
                ToastUitl.showLong("任务进行中不能更改习惯");
                break;
            case R.id.cb_at_home:
            case R.id.cb_at_yuan:
                ToastUitl.showLong("任务进行中，不能更改习惯类型");
                if (TaskType == 0) {
                    cb_at_yuan.setChecked(false);
                    cb_at_home.setChecked(true);
                } else if (TaskType == 1) {
                    cb_at_yuan.setChecked(true);
                    cb_at_home.setChecked(false);
                } else if (TaskType == 2) {
                    cb_at_yuan.setChecked(true);
                    cb_at_home.setChecked(true);
                }
                break;
            case R.id.titlebar_left_tv://取消
                // Opened from a task detail, cancel just finishes; otherwise the dialog offers
                // save as draft, discard or stay.
                if (IsFromTaskDetail.equals("true")) {
                    finish();
                } else {
                    mCancleDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.customDialogTag, "");
                }
                break;
            case R.id.titlebar_right_tv://发布
                // Clears any earlier draft flag so this post publishes.
                IsDraft = "0";
                post();
                break;
            default:
                break;
        }
    }

    /**
     * Back follows the same rule as the title bar cancel button.
     */
    @Override
    public void onBackPressed() {
        if (IsFromTaskDetail.equals("true")) {
            finish();
        } else {
            mCancleDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.customDialogTag, "");
        }
    }

    /**
     * Saves the form as a draft by running the full post path with IsDraft "1", so the same
     * validation toasts apply.
     */
    @Override
    public void doPositiveClick() {
        dismissDialog(mCancleDialog);
        IsDraft = "1";
        post();
    }

    /**
     * Leaves without saving.
     */
    @Override
    public void doNegativeClick() {
        dismissDialog(mCancleDialog);
        finish();
    }

    /**
     * Closes the dialog and stays on the form.
     */
    @Override
    public void doCancelClick() {
        dismissDialog(mCancleDialog);
    }

    /**
     * 获取两个日期之间的天数差
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public int getGapCount(long startDate, long endDate) {
        // Counts both ends. Example: start 0 and end 172800000 ms give 2 + 1 = 3 days. The
        // division is rounded to whole days, so an hour gained or lost to daylight saving does not
        // change the count. A result below zero (end two or more days before start) is clamped to 0.
        int gapCount = (int) Math.round((endDate - startDate) / (double) (1000 * 60 * 60 * 24)) + 1;//差数+1
        if (gapCount < 0) {
            gapCount = 0;
        }
        return gapCount;
    }

    /**
     * Builds the five handlers used by this screen. Each overrides dispatchMessage, handles its
     * own cases, then calls super.dispatchMessage so AppHandler's handling still runs for every
     * message.
     */
    private void initHandler() {
        handlerTags = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // Parses the tag list. When digital trace is on, the tag row is shown with
                        // a tip built from two string resources around the table name, and the
                        // loop scans every tag for the id in DigitalTraceTagId. A match fills
                        // mDigitalTagBean, the name field and the adapter, and replaces the tip
                        // with the one ShiGuangTableTipsUtils builds for that tag; with duplicate
                        // ids the last match wins.
                        String data = "" + msg.obj;
                        BiaoQianBean TagsData = JsonUtil.json2Bean(data, BiaoQianBean.class);
                        BiaoQianBean.DataBean mData = TagsData.getData();
                        if (mData != null) {
                            tagsBiaoQian = mData.getTags();
                            mTableName = mData.getTableName();

                            if (mData.isDigitalTraceSet()) {
                                rl_shiguangbiaoqian.setVisibility(View.VISIBLE);

                                //设置时光标签名称提示
                                tv_table_tips.setText(
                                        AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip1)
                                                + mData.getTableName()
                                                + AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip2)
                                );

                                for (int i = 0; i < tagsBiaoQian.size(); i++) {
                                    if (DigitalTraceTagId.equals(tagsBiaoQian.get(i).getId())) {
                                        mDigitalTagBean.setName("" + tagsBiaoQian.get(i).getName());
                                        mDigitalTagBean.setNewId(tagsBiaoQian.get(i).getId());
                                        habit_shiguang_title_et.setText("" + tagsBiaoQian.get(i).getName());
                                        audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);

                                        //显示下一级标签名称提示
                                        new ShiGuangTableTipsUtils().builder()
                                                .setTextView(tv_table_tips)
                                                .getTextViewTableContentTip(mData.getTableName(), tagsBiaoQian.get(i));

                                    }
                                }

                            } else {
                                rl_shiguangbiaoqian.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        /**
         * 草稿
         */
        draftHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://成功

                        // Parses the task detail and fills the whole form. Receiver ids are
                        // rebuilt from the task's student list and their names joined with commas,
                        // so ["A", "B"] gives "A,B"; the tag fields in mDigitalTagBean are only
                        // filled when that list is non-empty.
                        String data = "" + msg.obj;
                        habitTaskDetailBean = JsonUtil.json2Bean(data, HabitTaskDetailBean.class);
                        HabitTaskDetailBean.HabitTaskDataBean habitTaskData = habitTaskDetailBean.getHabitTaskData();
                        List<HabitTaskDetailBean.HabitTaskDataBean.TaskStuInfosBean> taskStuInfos = habitTaskData.getTaskStuInfos();
                        hType = "" + habitTaskData.getHabitCategory();
                        ClassId = "" + habitTaskData.getClassId();

                        /**
                         *习惯任务接收人列表处理
                         */
                        mUserIdList.clear();
                        if (taskStuInfos != null && taskStuInfos.size() > 0) {
                            String nameLists = "";
                            for (int i = 0; i < taskStuInfos.size(); i++) {
                                HabitTaskDetailBean.HabitTaskDataBean.TaskStuInfosBean TaskStu = taskStuInfos.get(i);
                                mUserIdList.add(TaskStu.getUserId());
                                if (i != taskStuInfos.size() - 1) {
                                    nameLists += TaskStu.getTrueName() + ",";
                                } else {
                                    nameLists += TaskStu.getTrueName();
                                }
                            }
                            tv_receiver_hint.setVisibility(View.GONE);
                            /**
                             * 获取数字化标签Id
                             */
                            mDigitalTagBean.setNewId(habitTaskData.getDigitalTraceTagId());
                            mDigitalTagBean.setId(habitTaskData.getDigitalTraceTagId());
                            mDigitalTagBean.setRelationId(habitTaskData.getRelationId());
                            mDigitalTagBean.setName("" + habitTaskData.getColumnName());
                            habit_shiguang_title_et.setText(habitTaskData.getColumnName());
                            DigitalTraceTagId = habitTaskData.getDigitalTraceTagId();

                            // The red span runs from index 2 to length - 2, covering just the
                            // count: "已选3人:" has length 5, so only index 2, the "3", is colored;
                            // with 12 people the span is 2 to 4.
                            SpannableString colorStr = new SpannableString("已选" + taskStuInfos.size() + "人:");
                            colorStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ee2e5b")), 2, colorStr.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_receiver.setText(colorStr);
                            tv_receiver2.setText(nameLists);
                        }
                        /**
                         * 习惯Id
                         */
                        HabitId = "" + habitTaskData.getHabitId();
                        /**
                         * 习惯任务Id
                         */
                        Hid = "" + habitTaskData.getHid();
                        /**
                         * 习惯类型显示
                         */
                        TaskType = habitTaskData.getTaskType();
                        // Sets the boxes from TaskType once, when the detail arrives;
                        // onViewClicked repeats the same mapping after each tap.
                        if (TaskType == 0) {
                            cb_at_yuan.setChecked(false);
                            cb_at_home.setChecked(true);
                        } else if (TaskType == 1) {
                            cb_at_yuan.setChecked(true);
                            cb_at_home.setChecked(false);
                        } else if (TaskType == 2) {
                            cb_at_yuan.setChecked(true);
                            cb_at_home.setChecked(true);
                        }
                        // The listeners are attached after the boxes are set, so the initial
                        // setChecked calls above raise no toast; any later change shows the
                        // locked-type toast.
                        cb_at_home.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                cb_at_home.setChecked(cb_at_home.isChecked());
                                ToastUitl.showLong("任务进行中，不能更改习惯类型");
                            }
                        });
                        cb_at_yuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                cb_at_yuan.setChecked(cb_at_yuan.isChecked());
                                ToastUitl.showLong("任务进行中，不能更改习惯类型");
                            }
                        });

                        // Dates are parsed as yyyy-MM-dd: a start and end on the same day show a
                        // total of 1 day, and a parse failure is only logged, leaving tv_time_tatl
                        // unchanged.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // The description is HTML; only its text goes into the edit box, and any
                        // remaining &nbsp; text is removed.
                        mEditContent = HtmlUtil.getTextFromHtml("" + habitTaskData.getTaskDesp());
                        if (mEditContent.contains("&nbsp;")) {
                            mEditContent = mEditContent.replaceAll("&nbsp;", "");
                        }
                        mTitleView.setText("" + habitTaskData.getTaskTitle());
                        mContentView.setText(mEditContent);
                        habit_start_tv.setText("" + habitTaskData.getStartTime());
                        habit_end_tv.setText("" + habitTaskData.getEndTime());
                        habit_title_et.setText("" + habitTaskData.getHabitName());
                        try {
                            tv_time_tatl.setText("共  " + getGapCount(sdf.parse(habitTaskData.getStartTime()).getTime(), sdf.parse(habitTaskData.getEndTime()).getTime()) + "   天");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Image sources in the description HTML become grid entries, since the
                        // text box gets only the text; they are written back as image tags on
                        // publish.
                        List<String> imgStr = new MyRegex().getImgStr(habitTaskData.getTaskDesp());
                        if (imgStr != null && imgStr.size() > 0) {
                            imgUriList.addAll(imgStr);
                        }
                        String fileList = habitTaskData.getFileList();
                        try {
                            // A malformed file list is logged; entries read before the error are
                            // kept.
                            JSONArray array = new JSONArray(fileList);
                            if (array.length() > 0) {
                                for (int j = 0; j < array.length(); j++) {
                                    JSONObject obj = (JSONObject) array.get(j);
                                    AudioEntity entity = new AudioEntity();
                                    entity.setFileId(obj.optInt("FileFileId"));
                                    entity.setFilePath(obj.optString("FilePath"));
                                    entity.setAudioLength(obj.optInt("FileTimeNum"));
                                    entity.setFileType(obj.optInt("FileType"));
                                    oldAudioAndVideo.add(entity);
                                    mAudioList.add(entity);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        /**
                         * 更改界面显示
                         */
                        mImageAdapter.refresh(imgUriList);
                        //处理音频信息、添加已经发布的音频文件
                        if (mAudioList != null && mAudioList.size() > 0) {
                            for (int i = 0; i < mAudioList.size(); i++) {
                                AudioEntity audioEntity = mAudioList.get(i);
                                AudioPublishEntity entity = new AudioPublishEntity();
                                //判断文件类型
                                if (audioEntity.getFileType() == 4) {
                                    entity.setType(5);
                                    entity.setRecord(false);
                                } else {
                                    entity.setType(4);
                                }
                                entity.setTitle("" + audioEntity.getAudioName());

                                // The session id is characters 4 to 11 of the current millisecond
                                // count: 1234567890123 gives 56789012, which fits an int.
                                int sessionId = Integer.parseInt(String.valueOf(System.currentTimeMillis()).substring(4, 12));
                                entity.setSessionId(sessionId);
                                // Prefers the file path and falls back to the audio path; the same
                                // path fills the audio, video and image URLs.
                                String audioPath = audioEntity.getFilePath() == null ? audioEntity.getAudioPath() : audioEntity.getFilePath();
                                entity.setAudioUrl(audioPath);
                                entity.setVideoUrl(audioPath);
                                entity.setImageUrl(audioPath);
                                entity.setFileId(audioEntity.getFileId());
                                entity.setDuration(audioEntity.getAudioLength());
                                audioList.add(entity);
                            }
                        }
                        if (audioAdapter != null) {
                            audioAdapter.notifyDataSetChanged();
                        }

                        //选中人员赋值
                        mGroupsBeanSelectorList = habitTaskData.getSelectedStaffs();

                        //老师选中教师、学生类型
                        if (habitTaskData.isStudentTask()) {//学生
                            // Student tasks set personType 2 and show the tag row; teacher tasks
                            // set 1 and hide it. handlerTags also sets this row, so whichever
                            // reply is handled last decides its visibility.
                            cb_xuesheng.setChecked(true);
                            cb_jiaoshi.setChecked(false);
                            personType = 2;
                            rl_shiguangbiaoqian.setVisibility(View.VISIBLE);
                        } else {
                            rl_shiguangbiaoqian.setVisibility(View.GONE);
                            cb_xuesheng.setChecked(false);
                            cb_jiaoshi.setChecked(true);
                            personType = 1;
                        }

                        break;
                    case 269484033://失败
                        ToastUtils.show(mContext, R.string.get_data_fail);
                        break;
                }
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        handlerUpPic = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 1111://成功
                        // The result is set before publishing, so the caller gets it whenever this
                        // activity finishes.
                        setResult(12296, getIntent());
                        try {
                            // The reply's Data[0] is the uploaded path and defaultPaths[0] the
                            // local URI that was sent. The matching pending entry is found, the
                            // first imgUriList entry not yet on the server is replaced by the
                            // uploaded path, and index i is removed from both pending lists so
                            // they stay aligned. This relies on uploads going in imgUriList order,
                            // which is how postToAdd built the lists.
                            JSONObject json = new JSONObject(msg.obj.toString());
                            org.json.JSONArray arr = json.optJSONArray("Data");
                            org.json.JSONArray arrPath = json.optJSONArray("defaultPaths");
                            if (editImgUriList != null && editImgUriList.size() > 0) {
                                for (int i = 0; i < editImgUriList.size(); i++) {
                                    if (editImgUriList.get(i).equals(arrPath.optString(0))) {
                                        for (int a = 0; a < imgUriList.size(); a++) {
                                            if (!imgUriList.get(a).startsWith("http") && !imgUriList.get(a).startsWith(URLs.IMAGE_HTTP_PREFIX) && !imgUriList.get(a).startsWith("/Upload/Images")) {
                                                imgUriList.set(a, "" + arr.optString(0));
                                                break;
                                            }

                                        }
                                        editImgUriList.remove(i);
                                        editImageList.remove(i);
                                        break;
                                    }

                                }
                                // If pictures are still pending, the next upload starts after 100
                                // ms on the Timer's thread, always taking the head of both lists.
                                if (editImgUriList != null && editImgUriList.size() > 0) {
                                    Timer timer = new Timer();
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            timer.cancel();
                                            ApiClient.uploadPic(editImageList.subList(0, 1), editImgUriList.subList(0, 1), handlerUpPic);
                                        }
                                    }, 100);
                                } else {
                                    // Nothing is left to upload: each picture becomes an image
                                    // tag, with IMAGE_HTTP_PREFIX added before paths that do not
                                    // start with http, and then the task is published.
                                    for (int i = 0; i < imgUriList.size(); i++) {
                                        if (imgUriList.get(i).startsWith("http")) {
                                            TaskdDesp = TaskdDesp + "<div><br/><img src=\"" + imgUriList.get(i) + "\"><span></span></div>";
                                        } else {
                                            TaskdDesp = TaskdDesp + "<div><br/><img src=\"" + URLs.IMAGE_HTTP_PREFIX + imgUriList.get(i) + "\"><span></span></div>";
                                        }
                                    }
                                    audioAdapter.publish2HabitTask(mAppContext, null,
                                            Hid, TaskTitle, HabitId, TaskdDesp,
                                            StartTime, EndTime, IsDraft, UserIds, TaskType, FileList,
                                            ClassId, "", null);
                                }
                            } else {
                                // The pending list was already empty on arrival, so the task is
                                // built and published the same way without further uploads.
                                for (int i = 0; i < imgUriList.size(); i++) {
                                    if (imgUriList.get(i).startsWith("http")) {
                                        TaskdDesp = TaskdDesp + "<div><br/><img src=\"" + imgUriList.get(i) + "\"><span></span></div>";
                                    } else {
                                        TaskdDesp = TaskdDesp + "<div><br/><img src=\"" + URLs.IMAGE_HTTP_PREFIX + imgUriList.get(i) + "\"><span></span></div>";
                                    }
                                }

                                audioAdapter.publish2HabitTask(mAppContext, null,
                                        Hid, TaskTitle, HabitId, TaskdDesp,
                                        StartTime, EndTime, IsDraft, UserIds, TaskType, FileList,
                                        ClassId, "", null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1112://失败
                        cn.trinea.android.common.util.ToastUtils.show(mContext, "失败请重新操作");
                        break;
                    case 269484033://失败
                        cn.trinea.android.common.util.ToastUtils.show(mContext, "失败");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

        // Stores the activity info and copies its name into mActivityTitle; a failure only shows a
        // toast.
        handlerActivityInfo = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032://成功
                        activityInfo = (ActivityInfo) msg.obj;
                        Debug.e("activityInfo.getActivetyName()", activityInfo.getActivetyName() + "");
                        mActivityTitle = "" + activityInfo.getActivetyName();
                        break;
                    case 269484033://失败
                        ToastUitl.showShort("" + msg.obj + "活动信息获取失败");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // Only passes messages on to AppHandler.
        mHandler = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
            }
        };
    }


    /**
     * The adapter is told before the activity itself pauses.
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
        if (audioAdapter != null) {
            audioAdapter.onDestroy();
        }
        // Matches the register in onCreate; without it the bus would keep this activity as a
        // subscriber after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 发贴
     */
    public void post() {
        // Reads the form into the fields the publish call uses. Checks run in order and stop at
        // the first failure with a toast: title, both dates (blank or the "请选择" placeholder), at
        // least one receiver, a habit id, then content, where either text or an adapter entry is
        // enough. Nothing is sent when a check fails.
        TaskTitle = mTitleView.getText().toString();
        mContent = mContentView.getText().toString();
        TaskdDesp = mContent;
        StartTime = "" + habit_start_tv.getText();
        EndTime = "" + habit_end_tv.getText();
        UserIds = "";

        if (StringUtils.isBlank(TaskTitle)) {
            cn.trinea.android.common.util.ToastUtils.show(mContext, "主题不能为空");
            return;
        }
        if (StringUtils.isBlank(StartTime) || StringUtils.isBlank(EndTime) ||
                EndTime.equals("请选择") || StartTime.equals("请选择")) {
            cn.trinea.android.common.util.ToastUtils.show(mContext, "请选择完整时间");
            return;
        }
        if (mUserIdList.size() <= 0) {
            cn.trinea.android.common.util.ToastUtils.show(mContext, "请选人员");
            return;
        }
        if (StringUtils.isBlank(HabitId)) {
            cn.trinea.android.common.util.ToastUtils.show(mContext, "习惯活动不能为空");
            return;
        }
        if (audioAdapter.getData().isEmpty() && StringUtils.isBlank(mContent)) {
            cn.trinea.android.common.util.ToastUtils.show(mContext, "内容不能为空");
            return;
        }

        // Builds UserIds; TaskdDesp starts as the raw text and gains image tags later.
        if (mUserIdList.size() > 0) {
            for (int i = 0; i < mUserIdList.size(); i++) {
                UserIds = UserIds + mUserIdList.get(i) + ",";
            }
        }

        /**
         * 在这一步 将数字化实体 设置到adapter上
         */
        audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);

        // postToAdd does the rest on a Timer thread; post returns before anything is sent.
        postToAdd();
        return;
    }

    /**
     * Hides the progress dialog when an event named "progressDialogOff" is posted, running on the
     * main thread where the dialog lives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOffProgressDialog(ClickEventBean mEventBean) {
        if (mEventBean.getmClassName().equals("progressDialogOff")) {
            progressDialogCustem.hideProgress();
        }
    }

    /**
     * 先逐张上传新添加的本地图片，没有新图片时直接提交任务
     */
    private void postToAdd() {
        // Shows a cancelable progress dialog, then after 300 ms works on the Timer's thread. Every
        // local picture is decoded into a new media file and queued in editImageList, with its URI
        // in editImgUriList, in imgUriList order. If any are queued, only the first is uploaded
        // and handlerUpPic continues the chain; otherwise only http entries become image tags and
        // the task is published at once.
        progressDialogCustem = new ProgressDialogCustem();
        progressDialogCustem.showCancelableProgress(mContext, "", "数据提交中，请耐心等待", -1);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // Fresh lists on each call, so a second post does not resend pictures queued by an
                // earlier one.
                editImageList = new ArrayList<File>();
                editImgUriList = new ArrayList<String>();
                if (imgUriList != null && imgUriList.size() > 0) {
                    for (int i = 0; i < imgUriList.size(); i++) {
                        if (imgUriList.get(i).startsWith("http") || imgUriList.get(i).startsWith(URLs.IMAGE_HTTP_PREFIX) || imgUriList.get(i).startsWith("/Upload/Images") || imgUriList.get(i).startsWith("drawable://")) {//已上传或内置图片

                        } else {
                            File out = SaveMediaFile.getOutputMediaFileUri(1);
                            Helper.decodeFile(imgUriList.get(i), mContext, 0, 0, out.getAbsolutePath());
                            editImageList.add(out);
                            editImgUriList.add(imgUriList.get(i));
                        }
                    }
                }
                if (editImageList != null && editImageList.size() > 0) {

                    ApiClient.uploadPic(editImageList.subList(0, 1), editImgUriList.subList(0, 1), handlerUpPic);
                } else {
                    setResult(12296, getIntent());
                    if (imgUriList != null && imgUriList.size() > 0) {
                        for (int i = 0; i < imgUriList.size(); i++) {
                            if (("" + imgUriList.get(i)).startsWith("http")) {
                                TaskdDesp = TaskdDesp + "<div><br/><img src=" + "\"" + imgUriList.get(i) + "\"" + "><span></span></div>";
                            }
                        }
                    }
                    audioAdapter.publish2HabitTask(mAppContext, null,
                            Hid, TaskTitle, HabitId, TaskdDesp,
                            StartTime, EndTime, IsDraft, UserIds, TaskType, FileList,
                            ClassId, "", null);
                }
            }
        }, 300);
    }

    /**
     * Every result goes to audioAdapter first, including those of the recorder (code 0) and video
     * camera (code 2) started here, which this method does not match itself. Cancelled results
     * skip the picture branches; the receiver branch checks RESULT_OK on its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 活动发布，添加录音、视频时的回调处理
         */
        audioAdapter.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == TAKEPHOTO) {
                if (SDCardHelper.isSDCardMounted()) {
                    // The camera writes to a fixed cache path; the photo is decoded into a new
                    // media file, and that file's URI is appended.
                    String pdir = Environment.getExternalStorageDirectory() + "/07baby/cache/Image.jpg";
                    String path = new File(pdir).getAbsolutePath();
                    if (!StringUtils.isBlank(path)) {
                        File out = SaveMediaFile.getOutputMediaFileUri(1);
                        Helper.decodeFile(path, mContext, 0, 0, out.getAbsolutePath());
                        // Both branches of the index give imgUriList.size(), so the URI is always
                        // appended at the end.
                        imgUriList.add(imgUriList.isEmpty() ? 0 : imgUriList.size(), ImageDownloader.Scheme.FILE.wrap(out.getAbsolutePath()));
                        // Over 30, only the newest 30 remain: with 31 entries, subList(1, 31)
                        // drops the oldest. The list object changes, so the adapter gets it
                        // through refresh; when entries are only appended, notifyDataSetChanged is
                        // enough.
                        if (imgUriList.size() > 30) { // 最多30张图
                            imgUriList = imgUriList.subList(imgUriList.size() - 30, imgUriList.size());
                            mImageAdapter.refresh(imgUriList);
                        } else {
                            mImageAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == CHOOSEPICTURES && data != null) {
                Bundle bundle = new Bundle();
                bundle = data.getExtras();
                // The picker returns paths under "imagelists"; each non-blank one is appended as a
                // file URI without being copied.
                ArrayList<String> mImageList = bundle.getStringArrayList("imagelists");
                for (int i = 0; i < mImageList.size(); i++) {
                    File f = new File(mImageList.get(i));
                    String path = f.getAbsolutePath();
                    if (!StringUtils.isBlank(path)) {
                        SaveMediaFile.getOutputMediaFileUri(1);
                        imgUriList.add(imgUriList.isEmpty() ? 0 : imgUriList.size(), ImageDownloader.Scheme.FILE.wrap(mImageList.get(i)));
                    }
                }
                if (imgUriList.size() > 30) { // 最多30张图
                    imgUriList = imgUriList.subList(imgUriList.size() - 30, imgUriList.size());
                    mImageAdapter.refresh(imgUriList);
                } else {
                    mImageAdapter.notifyDataSetChanged();
                }
            }
        }
        /**
         * 接收人列表
         */
        if (requestCode == ADDRECEIVER && resultCode == RESULT_OK) {
            if (data.hasExtra("userId") && data.hasExtra("strList")) {
                mStrIdList = data.getStringArrayListExtra("strList");
                mNameList = data.getStringArrayListExtra("nameList");
                mUserIdList = data.getIntegerArrayListExtra("userId");
                ClassId = "" + data.getIntExtra("classId", -1);
                isCheckAll = data.getBooleanExtra("isCheckAll", false);
                if (mUserIdList.size() > 0) {
                    mCountReceiver = mCountReceiver + mUserIdList.size();
                }
                if (mNameList.size() > 0) {
                    for (int i = 0; i < mNameList.size(); i++) {
                        mSelectedName = mSelectedName + mNameList.get(i) + "；";
                    }
                } else {
                    mSelectedName = "";
                }
            }
            // For role id 9, a count of zero or less shows plain "已选0人" text; otherwise, and for
            // every other role, the hint is hidden and the colored count is shown with the names.
            if (mUser.getRoleId() == 9) {
                if (mCountReceiver <= 0) {
                    tv_receiver.setVisibility(View.VISIBLE);
                    tv_receiver.setText("已选" + mCountReceiver + "人");
                } else {
                    tv_receiver_hint.setVisibility(View.GONE);
                    SpannableString colorStr = new SpannableString("已选" + mCountReceiver + "人:");
                    colorStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ee2e5b")), 2, colorStr.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_receiver.setText(colorStr);
                    tv_receiver2.setText(mSelectedName);
                }
            } else {
                tv_receiver_hint.setVisibility(View.GONE);
                SpannableString colorStr = new SpannableString("已选" + mCountReceiver + "人:");
                colorStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ee2e5b")), 2, colorStr.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_receiver.setText(colorStr);
                tv_receiver2.setText(mSelectedName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Task id: taken from the intent in init and replaced by the detail; when it stays empty, the
     * detail request is not sent.
     */
    private String Hid = "";

    private void init() {
        // Reads Hid and IsFromDraft, asks for the tag list, sets up the picture grid and audio
        // list, then asks for the task detail with today's date. The tag request is built before
        // any detail arrives, so it sends hType's initial "0".
        Intent Ts = getIntent();
        if (Ts != null) {
            if (Ts.hasExtra("Hid")) {
                Hid = Ts.getStringExtra("Hid");
            }
            if (Ts.hasExtra("IsFromDraft")) {
                IsFromDraft = Ts.getStringExtra("IsFromDraft");
            }
        }
        /**
         * 请求时光表签Url
         */
        ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags,
                ApiClientNew.setAuthTokenParams(),
                ApiClientNew.SetTimeTagsModuleUriParams("5", hType),
                null);

        rl_useradd.setVisibility(View.VISIBLE);
        // The adapter gets imgUriList itself, so appended entries show after notifyDataSetChanged.
        mImageAdapter = new ImageAdapter(mContext, imgUriList, mImageLoader, false);
        gridView_addpic.setAdapter(mImageAdapter);
        gridView_addpic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {
                // The big image viewer receives imgUriList and the tapped position; the delete
                // callback only refreshes the grid and does not touch the list here.
                Helper.SeeBigImg2(mContext, imgUriList, mImageLoader, position, new Helper.ImageDelListener() {

                    @Override
                    public void onDelete(List<?> datas, String text) {
                        mImageAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        audioList = new ArrayList<>();
        // openListActivity defaults to true when the extra is absent.
        audioAdapter = new AudioPublishAdapter(audioList, getIntent().getBooleanExtra("openListActivity", true));
        audioAdapter.setActivity(this);
        rv_audio_and_video.setAdapter(audioAdapter);
        rv_audio_and_video.setLayoutManager(new FullyLinearLayoutManager(mContext));

        Calendar c = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date as yyyy-MM-dd is sent with Hid in the detail request.
        String date = simpleDateFormat.format(c.getTime());
        if (!Hid.equals("")) {
            ApiClientNew.okHttpGetBuild3(mContext, URLs.GETTEAHABITTASKDETAIL, draftHandler,
                    ApiClientNew.setAuthTokenParams(),
                    ApiClientNew.GetTeaHabitTaskDetailUriParams(Hid, date),
                    null);
        }
    }

    /**
     * 拍照
     *
     * @param view
     */
    public void takePhoto(View view) {
        // Pictures are refused when the adapter disallows them or 30 are already present;
        // otherwise the permission helper is given TAKEPHOTO, the request code onActivityResult
        // checks for a new photo.
        if (!audioAdapter.canUploadImage()) {
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
            return;
        }
        if (imgUriList.size() >= 30) {
            new AlertDialogCustom().showDialog30Pic(mContext);
            return;
        }
        //相机权限
        PermissionUtils builder = new PermissionUtils(this).builder();

        builder.initTakePhotoPermission(TAKEPHOTO);

    }

    /**
     * 选择图片
     *
     * @param view
     */
    public void choosePictures(View view) {
        if (!audioAdapter.canUploadImage()) {
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
            return;
        }
        if (imgUriList != null && imgUriList.size() >= 30) {
            new AlertDialogCustom().showDialog30Pic(mContext);
            return;
        }

        //本地图片读写权限
        PermissionUtils builder = new PermissionUtils(this).builder();

        // Passes 1, the current picture count and CHOOSEPICTURES; a null list counts as 0.
        builder.initChoosePicPermission(1, imgUriList == null ? 0 : imgUriList.size(), CHOOSEPICTURES);

    }

    /**
     * 录音
     *
     * @param view
     */
    public void audio(View view) {
        // Request code 0 has no branch in onActivityResult; the recording reaches
        // audioAdapter.onActivityResult, which receives every result first.
        if (!audioAdapter.canUploadMp3()) {
            new AlertDialogCustom().showDialogCantUpMusic(mContext);
            return;
        }
        Intent intent = new Intent(mContext, RecordAudioMp3Activity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * 视频
     *
     * @param view
     */
    public void chooseVideo(View view) {
        // Video is refused while any picture exists or when the adapter disallows it.
        if ((imgUriList != null && imgUriList.size() > 0) || !
                audioAdapter.canUploadMp4()) {
            new AlertDialogCustom().showDialogCantUpVideo(mContext);
            return;
        }
        Intent intent = new Intent(mContext, CameraActivity.class);
        intent.putExtra("type", VIDEOMP4);
        intent.putExtra("from", CLASSNAME);
        // The result for request code 2 reaches audioAdapter through onActivityResult.
        startActivityForResult(intent, 2);
    }

    /**
     * HTML文本生成
     *
     * @param text
     * @param uri  图片地址列表
     * @return
     */
    public String TextAndImage2HTML(String text, ArrayList<String> uri) {
        // Wraps the text in a span and puts one <br/><img src=...> per URI after it: "hi" with [a]
        // gives <span>hi</span><br/><img src="a">. With a null text and at least one URI, only the
        // image tags are returned; with no URIs, only the span is.
        String TaskDesp = "";
        if (uri != null && uri.size() > 0) {
            if (text == null) {
                for (int i = 0; i < uri.size(); i++) {
                    TaskDesp = TaskDesp + "<br/><img src=\"" + uri.get(i) + "\">";
                }
            } else {
                for (int i = 0; i < uri.size(); i++) {
                    TaskDesp = TaskDesp + "<br/><img src=\"" + uri.get(i) + "\">";
                }
                TaskDesp = "<span>" + text + "</span>" + TaskDesp;
            }
        } else {
            TaskDesp = "<span>" + text + "</span>";
        }
        return TaskDesp;
    }
}
