/*
 * Lets the user create or edit a habit task and publish it or save it as a draft. onCreate reads
 * intent extras, binds the views, builds the network reply handlers, sets up the staff/student
 * choice and, when an Hid extra is present, fetches that task so draftHandler can fill in the
 * form. The user's choices of habit, dates, receivers, time tag, images, audio and video are kept
 * in fields that post() validates. postToAdd then uploads local images one at a time, with
 * handlerUpPic starting each next upload, appends the image tags to the description and hands
 * everything to AudioPublishAdapter.publish2HabitTask. Receiver pickers and media capture report
 * back through onActivityResult.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;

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
import com.solderio.home.contactgroup.ContactkindergartenActivity;
import com.solderio.home.contactgroup.SubGroupsBean;
import com.solderio.home.contactgroup.UserListBean;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.habit.bean.HabitTaskDetailBean;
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
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.HabitCalendarDialog;
import com.solderio.home.view.HabitSelectorDialog;
import com.solderio.home.view.ListSelectorPopuoWindosView;
import com.solderio.home.view.MeAlertDialog;
import com.solderio.home.view.ProgressDialogCustem;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * 发布习惯任务：接收人在教职工（cb_jiaoshi）和学生（cb_xuesheng）之间二选一。
 */
public class HabitPublishActivity extends BaseFragmentActivity {

    /**
     * Sent as the "from" extra when CameraActivity is opened for video.
     */
    private static final String CLASSNAME = "ActivitysPublishActivity";
    /**
     * TAKEPHOTO and CHOOSEPICTURES go to PermissionUtils and come back as request codes in
     * onActivityResult; ADDRECEIVER is used for both receiver pickers, and personType tells the
     * two replies apart.
     */
    private static final int TAKEPHOTO = 1010;
    private static final int ADDRECEIVER = 1001;
    private static final int CHOOSEPICTURES = 1011;
    private final int GET_PERMISSION_REQUEST = 100;

    /**
     * These view fields are not private because the generated injector in the same package assigns
     * them in inject and nulls them in reset.
     */
    public EditText mTitleView;
    public EditText habit_title_et;
    public EditText habit_shiguang_title_et;
    public EditText mContentView;
    public ImageView habit_selector_iv;
    public ImageView habit_shiguangbiaoqian_selector_iv;

    public RelativeLayout rl_shiguangbiaoqian;

    public LinearLayout habit_start_ll;
    public LinearLayout habit_end_ll;

    public TextView habit_start_tv;
    public TextView habit_end_tv;
    public TextView tv_time_tatl;

    public TextView tv_receiver_hint;
    public TextView tv_receiver;
    public TextView tv_receiver2;
    public TextView tv_introduce_hint;
    public ImageView add_receiver;

    public ImageView img_takephoto;
    public ImageView img_pictures;

    public RecyclerView rv_audio_and_video;
    public GridViewForScrollView gridView_addpic;
    public RelativeLayout rl_useradd;
    public CheckBox cb_at_yuan;
    public CheckBox cb_at_home;

    ImageView titlebarLeftIv;
    TextView titlebarLeftTv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    TextView tv_table_tips;
    /**
     * Ids of the chosen student receivers: sent to the picker as the current selection, replaced
     * by the picker's result, refilled from a loaded draft, and joined into UserIds by post().
     */
    private ArrayList<Integer> mUserIdList =
            new ArrayList<Integer>();

    // 选择的教职工分组
    private ContactGroupKindergarten.DataBean mGroupsBeanSelectorList = new ContactGroupKindergarten.DataBean();

    /**
     * Number shown in the receiver label; addReceiver sets it back to 0 before each picker so the
     * count from onActivityResult starts from zero.
     */
    private int mCountReceiver = 0;
    private String mFromClassName = "";
    private ArrayList<String> mStrIdList = new ArrayList<String>();
    /**
     * The context is cast to Activity, so calling this with any other kind of Context throws
     * ClassCastException.
     */
    public static void start(Context context, String mAidStrTeaActivity, String mAidTitleStrTeaActivity) {

        Intent intent = new Intent(context, HabitPublishActivity.class);
        intent.putExtra("Aid", mAidStrTeaActivity);
        intent.putExtra("AidTitle", mAidTitleStrTeaActivity);
        ((Activity) context).startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.habit_publish_task_one);
        // mContext must be set before initView and init, which pass it to dialogs, adapters and
        // network calls.
        mContext = this;
        Intent mIntentFromClassName = getIntent();
        if (mIntentFromClassName != null) {

            if (mIntentFromClassName.hasExtra("IsFromTaskDetail")) {
                IsFromTaskDetail = mIntentFromClassName.getStringExtra("IsFromTaskDetail");
            }
        }
        // A time tag id from the intent is copied into mDigitalTagBean now; handlerTags later
        // matches the same id against the fetched tags to show its name.
        if (this.getIntent().hasExtra("DigitalTraceTagId")) {
            DigitalTraceTagId = this.getIntent().getStringExtra("DigitalTraceTagId");
            mDigitalTagBean.setNewId(DigitalTraceTagId);
        }
        if (this.getIntent().hasExtra("UniqueKey")) {
            UniqueKey = this.getIntent().getStringExtra("UniqueKey");
        }

        // Injection has to follow setContentView so the views exist, and precede initView, which
        // touches them right away.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        // Handlers are built before initView because initView may already send the time tag
        // request with handlerTags when the account can only post student tasks.
        initHandler();
        initView();
        // init creates the image and audio adapters and, for an existing task, starts the detail
        // request.
        init();
    }

    private void initView() {
        titlebarNameTv.setText("发布任务");
        titlebarRightTv.setText("发布");

        titlebarRightTv.setVisibility(View.VISIBLE);
        titlebarRightIv.setVisibility(View.GONE);

        rl_useradd.setVisibility(View.VISIBLE);
        cb_at_home.setChecked(false);
        cb_at_yuan.setChecked(false);
        // When the account may post staff tasks, both type boxes are shown and nothing is chosen
        // yet; otherwise the type is fixed to student, the tag request goes out at once and both
        // boxes are hidden.
        GongNengControl mGongNengControl = new GongNengControl();
        if (mGongNengControl.isCanPostTeaTask()) {
            cb_jiaoshi.setVisibility(View.VISIBLE);
            cb_xuesheng.setVisibility(View.VISIBLE);
            // A CheckBox toggles itself before onClick runs, so setChecked(true) keeps it checked
            // even when the user taps an already checked box.
            cb_jiaoshi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cb_xuesheng.setChecked(false);
                    cb_jiaoshi.setChecked(true);
                    personType = 1;
                    // Switching type drops the habit and receivers chosen for the other type; the
                    // time tag row is hidden because only student tasks use time tags.
                    reseteData();
                    rl_shiguangbiaoqian.setVisibility(View.GONE);
                    // Staff tasks allow one location only, so when both boxes are checked the home
                    // box is cleared and TaskType becomes 1 to match the box left on.
                    if (cb_at_yuan.isChecked() && cb_at_home.isChecked()) {
                        cb_at_home.setChecked(false);
                        TaskType = 1;
                        ToastUitl.showShort("教职工习惯类型不能同时选中");
                    }
                }
            });
            cb_xuesheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cb_jiaoshi.setChecked(false);
                    cb_xuesheng.setChecked(true);
                    personType = 2;
                    // reseteData sets hType to "0", so the tags are first fetched for category
                    // "0"; addHabit fetches again with the category of the habit the user picks.
                    reseteData();
                    ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags,
                            ApiClientNew.setAuthTokenParams(), ApiClientNew.SetTimeTagsModuleUriParams("5", hType), null);
                }
            });
            // For staff the two location boxes act as a pair where the tapped one ends checked and
            // the other unchecked. For students the listener does nothing, so the box's own toggle
            // stands and both may be checked, which post() turns into TaskType 2.
            cb_at_yuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personType == 1) {
                        cb_at_yuan.setChecked(true);
                        cb_at_home.setChecked(false);
                    }
                }
            });
            cb_at_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personType == 1) {
                        cb_at_yuan.setChecked(false);
                        cb_at_home.setChecked(true);
                    }
                }
            });
        } else {
            cb_jiaoshi.setChecked(false);
            cb_xuesheng.setChecked(true);
            personType = 2;
            reseteData();
            ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags,
                    ApiClientNew.setAuthTokenParams(), ApiClientNew.SetTimeTagsModuleUriParams("5", hType), null);
            cb_jiaoshi.setVisibility(View.GONE);
            cb_xuesheng.setVisibility(View.GONE);
        }

    }

    /**
     * Clears the habit and receiver choices after a type switch. HabitId "-1" and ClassId "-1" are
     * the values post() reads as nothing chosen. DigitalTraceTagId itself is kept, so handlerTags
     * can select the same tag again once new tags arrive.
     */
    private void reseteData() {
        mHabitName = "";
        HabitId = "-1";
        hType = "0";
        habit_title_et.setText(mHabitName);
        mDigitalTagBean.setNewId("");
        tv_receiver.setText("");
        mSelectedName = "";
        tv_receiver2.setText(mSelectedName);
        mGroupsBeanSelectorList = new ContactGroupKindergarten.DataBean();
        mUserIdList.clear();
        UserIds = "";
        ClassId = "-1";
    }

    /**
     * Handles every view the injector wires to onViewClicked, choosing the action by view id; ids
     * not listed fall through to default and do nothing.
     */
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.habit_selector_iv://习惯名称选择
            case R.id.habit_title_et://习惯名称选择
                addHabit();
                break;
            case R.id.habit_shiguangbiaoqian_selector_iv://时光标签选择
            case R.id.habit_shiguang_title_et://时光标签选择
                // The popup is built again on each tap and filled with the current tagsBiaoQian,
                // which stays empty until a tag reply has been handled.
                ListSelectorPopuoWindosView popuoWindosView = new ListSelectorPopuoWindosView(mContext, HabitPublishActivity.this);
                ListSelectorPopuoWindosView listSelectorPopuoWindosView = popuoWindosView.builder();
                listSelectorPopuoWindosView.setTagsBiaoQianData(tagsBiaoQian);
                BiaoQianListAdapterRv listAdapterRv = listSelectorPopuoWindosView.getBiaoQianListAdapterRv();
                listAdapterRv.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The picked tag's id and UniqueKey are stored; UniqueKey is later handed
                        // to HabitSelectorDialog in addHabit, and the id is kept in
                        // mDigitalTagBean for publishing.
                        DigitalTraceTagId = listAdapterRv.getItem(position).getId();
                        UniqueKey = listAdapterRv.getItem(position).getUniqueKey();
                        mDigitalTagBean.setNewId(DigitalTraceTagId);
                        String text = listAdapterRv.getItem(position).getName();
                        habit_shiguang_title_et.setText(text);

                        if (listSelectorPopuoWindosView.getPopupWindow().isShowing()) {
                            listSelectorPopuoWindosView.getPopupWindow().dismiss();//取消
                        }
                    }
                });
                popuoWindosView.ShowPopupWindow(habit_shiguang_title_et);
                break;
            case R.id.habit_start_ll://选择日期
            case R.id.habit_end_ll://选择日期
                addDate();
                break;
            case R.id.add_receiver://选择接收人
                addReceiver();
                break;
            case R.id.titlebar_left_tv://返回
                // Coming from a task detail the title bar back button leaves without asking;
                // otherwise the leave dialog is shown, whose positive choice saves a draft.
                if (IsFromTaskDetail.equals("true")) {
                    finish();
                } else {
                    mCancleDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.customDialogTag,
                            "");
                }
                break;
            case R.id.titlebar_right_tv://发布
                // IsDraft "0" marks a real publish; doPositiveClick sets "1" before calling the
                // same post().
                IsDraft = "0";
                post();
                break;
            default:
                break;

        }
    }

    /**
     * The system back key always shows the leave dialog, even when IsFromTaskDetail is "true",
     * unlike the title bar back button.
     */
    @Override
    public void onBackPressed() {
        mCancleDialog = DialogFragmentManager.showDialog(this,
                DialogFragmentManager.customDialogTag, "");
    }

    @Override
    public void doPositiveClick() {

        // Saving a draft runs all of post()'s checks; if one fails an alert is shown and the
        // screen stays open.
        dismissDialog(mCancleDialog);//保存草稿
        IsDraft = "1";
        post();
    }

    @Override
    public void doNegativeClick() {
        dismissDialog(mCancleDialog);
        // The negative choice leaves without sending anything.
        finish();
    }

    @Override
    public void doCancelClick() {

        dismissDialog(mCancleDialog);
    }

    private DialogInfo mDialogInfo;

    /**
     * Shows a start/end date dialog; its data is read only when the user confirms, and cancel
     * changes nothing.
     */
    public void addDate() {
        final HabitCalendarDialog builder = new HabitCalendarDialog(mContext).builder();

        builder.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        builder.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogInfo = builder.getSaveData();
                // Concatenating with "" turns a null start time into the text "null", which is
                // replaced by the 请选择 placeholder; post() treats that placeholder as a missing
                // date.
                if (!(mDialogInfo.getStartTime() + "").equals("null")) {
                    habit_start_tv.setText(mDialogInfo.getStartTime() + "");
                } else {
                    habit_start_tv.setText("请选择");
                }

                if (!(mDialogInfo.getEedTime() + "").equals("null")) {
                    habit_end_tv.setText(mDialogInfo.getEedTime() + "");
                } else {
                    habit_end_tv.setText("请选择");
                }
                // The day count comes from the dialog's own result; getGapCount is used only when
                // a saved task is loaded.
                tv_time_tatl.setText("共  " + mDialogInfo.getDayCount() + "   天");
            }
        });
        builder.setTitle("选择开始结束日期");
        builder.show();
    }

    private HabitSelectorDialog builder;

    /**
     * The dialog is kept in a field so the confirm listener can read its data; it receives the
     * current UniqueKey and whether the staff box is checked.
     */
    public void addHabit() {
        builder = new HabitSelectorDialog(mContext, UniqueKey, cb_jiaoshi.isChecked()).builder();

        builder.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        builder.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityInfo saveData = builder.getSaveData();
                mHabitName = saveData.getActivetyName();
                HabitId = saveData.getAid();
                // hType holds the habit's category as text; it is the category sent with every
                // time tag request.
                hType = saveData.getHabitCategory() + "";
                habit_title_et.setText(mHabitName);
                // Only student tasks use time tags, so only they fetch tags again for the new
                // habit's category.
                if (cb_xuesheng.isChecked()) {
                    ApiClientNew.okHttpGetBuild3(mContext, URLs.TIMETAGS, handlerTags,
                            ApiClientNew.setAuthTokenParams(), ApiClientNew.SetTimeTagsModuleUriParams("5", hType), null);
                }
            }
        });
        builder.setTitle("选择习惯任务");
        builder.show();
    }


    /**
     * Opens the receiver picker that matches the checked type, passing the current selection, and
     * expects the result under ADDRECEIVER.
     */
    public void addReceiver() {
        mCountReceiver = 0;
        if (cb_xuesheng.isChecked()) {
            personType = 2;
            // The student picker starts from an empty staff selection, so staff groups from a
            // loaded draft are dropped here.
            mGroupsBeanSelectorList = new ContactGroupKindergarten.DataBean();
            mGroupsBeanSelectorListString = "";
            Intent intent = new Intent(mContext, HabitChooseReceiveActivity.class);
            intent.putIntegerArrayListExtra("userId", mUserIdList);
            intent.putExtra("ClassId", ClassId);
            intent.putExtra("className", ClassName);
            intent.putExtra("isCheckAll", isCheckAll);
            intent.putExtra("personType", personType);
            startActivityForResult(intent, ADDRECEIVER);
        } else if (cb_jiaoshi.isChecked()) {
            // The staff picker clears the class and student ids, which belong to the student flow,
            // and gets the current staff groups as its starting selection.
            ClassId = "-1";
            UserIds = "";
            personType = 1;
            Intent intent = new Intent(mContext, ContactkindergartenActivity.class);
            intent.putIntegerArrayListExtra("userId", mUserIdList);
            intent.putExtra("ClassId", ClassId);
            intent.putExtra("mGroupsBeanSelectorList", mGroupsBeanSelectorList);
            intent.putExtra("className", ClassName);
            intent.putExtra("isCheckAll", isCheckAll);
            intent.putExtra("personType", personType);
            intent.putExtra("personTypeCan", 1);
            startActivityForResult(intent, ADDRECEIVER);
        } else {
            ToastUitl.showShort("请先选择人员类型");
            return;
        }
    }


    /**
     * This counts both ends. Equal millis give 1, one day apart (0 and 86400000) gives 2, and an
     * end more than a day before the start gives 0. Partial days are rounded to whole days.
     */
    public int getGapCount(long startDate, long endDate) {

        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        //给两个日历类设置时间
        startTime.setTimeInMillis(startDate);
        endTime.setTimeInMillis(endDate);

        // Another worked case: start 0 and end 43200000, half a day, give 0.5, which Math.round
        // turns into 1, so the method returns 2.
        long intervalMilli = endTime.getTimeInMillis() - startTime.getTimeInMillis();
        int mInt = (int) Math.round(intervalMilli / (double) (24 * 60 * 60 * 1000));
        mInt = mInt + 1;
        return mInt < 0 ? 0 : mInt;
    }


    /**
     * All five handlers are created in initHandler, which onCreate calls before any request is
     * sent.
     */
    private AppHandler handlerTags;
    private AppHandler draftHandler;
    private AppHandler handlerUpPic;
    private AppHandler handlerActivityInfo;
    private AppHandler mHandler;

    private ActivityInfo activityInfo;
    private String mActivityId = "";
    private String mBaId = "";

    private String mActivityTitle = "";

    /**
     * Each handler overrides dispatchMessage, switches on msg.what and then calls super, so the
     * base AppHandler still sees every message after the local handling.
     */
    private void initHandler() {
        handlerTags = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // On code 269484032 msg.obj is read as JSON text and parsed into a
                    // BiaoQianBean.
                    case 269484032:
                        BiaoQianBean data = JsonUtil.json2Bean(msg.obj + "", BiaoQianBean.class);
                        BiaoQianBean.DataBean simpleBean2 = data.getData();
                        if (simpleBean2 != null) {
                            tagsBiaoQian = simpleBean2.getTags();
                            mTableName = simpleBean2.getTableName();
                            mTableName = simpleBean2.getTableName();
                            // The tag row and the table tip are shown only when the reply says
                            // time tags are set; otherwise the row is hidden and no tag is
                            // selected.
                            if (simpleBean2.isDigitalTraceSet()) {
                                rl_shiguangbiaoqian.setVisibility(View.VISIBLE);
                                new ShiGuangTableTipsUtils().builder().setTextView(tv_table_tips)
                                        .setTextViewTableTip(mTableName);
                                // With exactly one tag it is selected without asking the user.
                                if (tagsBiaoQian != null && tagsBiaoQian.size() == 1) {
                                    mDigitalTagBean.setName(tagsBiaoQian.get(0).getName() + "");
                                    mDigitalTagBean.setNewId(tagsBiaoQian.get(0).getId());
                                    habit_shiguang_title_et.setText(tagsBiaoQian.get(0).getName() + "");
                                    audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
                                }
                                // A tag whose id equals DigitalTraceTagId (from the intent, a
                                // popup pick or a loaded draft) is selected, and a later match
                                // would win. Example: tags with ids "3" and "8" and
                                // DigitalTraceTagId "8" select the second; with DigitalTraceTagId
                                // "" nothing matches and the current selection stays.
                                for (int i = 0; tagsBiaoQian != null && i < tagsBiaoQian.size(); i++) {
                                    if (DigitalTraceTagId.equals(tagsBiaoQian.get(i).getId())) {
                                        mDigitalTagBean.setName(tagsBiaoQian.get(i).getName() + "");
                                        mDigitalTagBean.setNewId(tagsBiaoQian.get(i).getId());
                                        habit_shiguang_title_et.setText(tagsBiaoQian.get(i).getName() + "");
                                        audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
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
        // Fills the form from an existing task fetched in init when Hid is present.
        draftHandler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        habitTaskDetailBean = JsonUtil.json2Bean(msg.obj + "", HabitTaskDetailBean.class);
                        HabitTaskDetailBean.HabitTaskDataBean habitTaskData = habitTaskDetailBean.getHabitTaskData();
                        List<HabitTaskDetailBean.HabitTaskDataBean.TaskStuInfosBean> taskStuInfos = habitTaskData.getTaskStuInfos();

                        // oldClassId keeps the task's class so post() can fall back to it while
                        // ClassId is still "-1".
                        hType = habitTaskData.getHabitCategory() + "";
                        oldClassId = habitTaskData.getClassId() + "";
                        HabitId = habitTaskData.getHabitId() + "";
                        // The list is cleared first so the task's receivers replace any ids
                        // already held instead of being added to them.
                        mUserIdList.clear();

                        if (taskStuInfos != null && taskStuInfos.size() > 0) {
                            String mUserNameText = "";
                            // Names are joined with "," and no trailing comma, e.g. A and B give
                            // "A,B".
                            for (int i = 0; i < taskStuInfos.size(); i++) {
                                HabitTaskDetailBean.HabitTaskDataBean.TaskStuInfosBean taskStuInfosBean = taskStuInfos.get(i);
                                mUserIdList.add(taskStuInfosBean.getUserId());
                                if (i != taskStuInfos.size() - 1) {
                                    mUserNameText = mUserNameText + taskStuInfosBean.getTrueName() + ",";
                                } else {
                                    mUserNameText = mUserNameText + taskStuInfosBean.getTrueName();
                                }
                            }

                            tv_receiver_hint.setVisibility(View.GONE);
                            // The time tag and the receiver label are restored only when the task
                            // lists students.
                            mDigitalTagBean.setNewId(habitTaskData.getDigitalTraceTagId());
                            mDigitalTagBean.setId(habitTaskData.getDigitalTraceTagId());
                            mDigitalTagBean.setRelationId(habitTaskData.getRelationId());
                            mDigitalTagBean.setName(habitTaskData.getColumnName() + "");
                            habit_shiguang_title_et.setText(habitTaskData.getColumnName());
                            DigitalTraceTagId = habitTaskData.getDigitalTraceTagId();
                            // The span covers the count between "已选" and "人:"; for 12 receivers
                            // the text "已选12人:" has length 6, so span 2 to 4 colours exactly "12".
                            SpannableString direction = new SpannableString("已选" + taskStuInfos.size() + "人:");
                            direction.setSpan(new ForegroundColorSpan(Color.parseColor("#ee2e5b")), 2, direction.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//人数标为红色
                            tv_receiver.setText(direction);
                            tv_receiver2.setText(mUserNameText);
                        }
                        String DateFormat = "yyyy-MM-dd";
                        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(DateFormat);
                        // Text is pulled out of the HTML and any literal "&nbsp;" is dropped.
                        mEditContent = HtmlUtil.getTextFromHtml(habitTaskData.getTaskDesp() + "");
                        if (mEditContent.contains("&nbsp;")) {
                            mEditContent = mEditContent.replaceAll("&nbsp;", "");
                        }

                        mTitleView.setText(habitTaskData.getTaskTitle() + "");
                        mContentView.setText(mEditContent);
                        habit_start_tv.setText(habitTaskData.getStartTime() + "");
                        habit_end_tv.setText(habitTaskData.getEndTime() + "");
                        habit_title_et.setText(habitTaskData.getHabitName() + "");

                        // 0 在家，1 在园，2 在园和在家
                        TaskType = habitTaskData.getTaskType();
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
                        // For 0, 1 or 2 this recomputation gives back the same value; for any
                        // other value no box was changed, both stay unchecked from initView, and
                        // TaskType keeps the value from the server.
                        if (cb_at_yuan.isChecked() && !cb_at_home.isChecked()) {
                            TaskType = 1;
                        } else if (!cb_at_yuan.isChecked() && cb_at_home.isChecked()) {
                            TaskType = 0;
                        } else if (cb_at_yuan.isChecked() && cb_at_home.isChecked()) {
                            TaskType = 2;
                        }

                        // Both dates parse at local midnight, so dates three days apart give 4
                        // through getGapCount, and its rounding absorbs a 23 or 25 hour day; a
                        // ParseException leaves the day label unchanged.
                        try {
                            tv_time_tatl.setText("共  " + getGapCount(mSimpleDateFormat.parse(habitTaskData.getStartTime()).getTime(),
                                    mSimpleDateFormat.parse(habitTaskData.getEndTime()).getTime()) + "   天");


                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        MyRegex myRegex = new MyRegex();
                        // The list MyRegex.getImgStr returns for the description is appended to
                        // imgUriList, which both the image grid and postToAdd read.
                        List<String> imgStr = myRegex.getImgStr(habitTaskData.getTaskDesp());
                        if (imgStr != null && imgStr.size() > 0) {
                            imgUriList.addAll(imgStr);
                        }
                        // Each object of the FileList JSON array becomes an AudioEntity kept in
                        // both oldAudioAndVideo and mAudioList; a JSONException is only logged,
                        // and attachments parsed before it stay.
                        String fileList = habitTaskData.getFileList();
                        JSONArray jsonArray = null;
                        try {
                            jsonArray = new JSONArray(fileList);
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject fileJsonObject = (JSONObject) jsonArray.get(i);
                                    AudioEntity audio = new AudioEntity();
                                    audio.setFileId(fileJsonObject.optInt("FileFileId"));
                                    audio.setFilePath(fileJsonObject.optString("FilePath"));
                                    audio.setAudioLength(fileJsonObject.optInt("FileTimeNum"));
                                    audio.setFileType(fileJsonObject.optInt("FileType"));
                                    oldAudioAndVideo.add(audio);
                                    mAudioList.add(audio);
                                }
                            }

                        } catch (JSONException e) {


                            e.printStackTrace();
                        }
                        mImageAdapter.refresh(imgUriList);
                        if (mAudioList != null && mAudioList.size() > 0) {
                            for (int i = 0; i < mAudioList.size(); i++) {
                                AudioEntity audioEntity = mAudioList.get(i);
                                AudioPublishEntity entity = new AudioPublishEntity();
                                // FileType 4 becomes entry type 5 with record off; every other
                                // file type becomes entry type 4.
                                if (audioEntity.getFileType() == 4) {//mp4
                                    entity.setType(5);
                                    entity.setRecord(false);
                                } else {//audio
                                    entity.setType(4);
                                }
                                entity.setTitle(audioEntity.getAudioName() + "");
                                // For a 13-digit millisecond value this keeps eight middle digits,
                                // dropping the first four and the last one, so the id fits in an
                                // int.
                                entity.setSessionId(Integer.parseInt(String.valueOf(System.currentTimeMillis()).substring(4, 12)));
                                // FilePath is used when present and getAudioPath otherwise; the
                                // same path fills the audio, video and image URL of the entry.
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

                        // Staff groups are restored for every task, but only a staff task turns
                        // them into the JSON string sent on publish; a student task shows the time
                        // tag row instead.
                        mGroupsBeanSelectorList = habitTaskData.getSelectedStaffs();
                        if (habitTaskData.isStudentTask()) {
                            cb_xuesheng.setChecked(true);
                            cb_jiaoshi.setChecked(false);
                            personType = 2;
                            rl_shiguangbiaoqian.setVisibility(View.VISIBLE);
                        } else {
                            cb_xuesheng.setChecked(false);
                            cb_jiaoshi.setChecked(true);
                            personType = 1;
                            mGroupsBeanSelectorListString = JsonUtil.javaBean2Json(mGroupsBeanSelectorList);
                            rl_shiguangbiaoqian.setVisibility(View.GONE);
                        }
                        break;
                    case 269484033:
                        ToastUtils.show(mContext, R.string.get_data_fail);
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
        // Receives the reply to each single-image upload started by postToAdd or by itself, and
        // either starts the next upload or publishes once none are left.
        handlerUpPic = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 1111:
                        try {
                            // The reply's first Data entry replaces one local image in imgUriList,
                            // and its first defaultPaths entry is matched against editImgUriList
                            // to find which pending upload finished.
                            JSONObject jsonObject = new JSONObject(msg.obj.toString());
                            JSONArray jsonArrayUrl = jsonObject.optJSONArray("Data");
                            JSONArray defaultPaths = jsonObject.optJSONArray("defaultPaths");
                            if (editImgUriList != null && editImgUriList.size() > 0) {
                                for (int i = 0; i < editImgUriList.size(); i++) {
                                    String s = editImgUriList.get(i);
                                    // The first imgUriList entry not starting with http, the image
                                    // prefix or /Upload/Images takes the new URL; the finished
                                    // item is then removed at the same index from both edit lists
                                    // so they stay aligned.
                                    if (s.equals(defaultPaths.optString(0))) {
                                        for (int i1 = 0; i1 < imgUriList.size(); i1++) {
                                            if (!imgUriList.get(i1).startsWith("http")
                                                    && !imgUriList.get(i1).startsWith(URLs.IMAGE_HTTP_PREFIX) && !imgUriList.get(i1).startsWith("/Upload/Images")) {
                                                imgUriList.set(i1, jsonArrayUrl.optString(0));
                                                break;
                                            }
                                        }
                                        editImgUriList.remove(i);
                                        editImageList.remove(i);
                                        break;
                                    }

                                }

                            }
                            // 逐张上传剩余的本地图片，全部上传后再发布
                            if (editImgUriList != null && editImgUriList.size() > 0) {
                                // The next upload runs 100 ms later on the Timer's own thread;
                                // cancel() inside run ends that thread after this single run.
                                Timer dt2hd = new Timer();
                                dt2hd.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        dt2hd.cancel();
                                        ApiClient.uploadPic(editImageList.subList(0, 1), editImgUriList.subList(0, 1), handlerUpPic);
                                    }
                                }, 100);
                            } else {
                                // After the last upload, entries starting with http are used as
                                // they are and every other entry gets URLs.IMAGE_HTTP_PREFIX in
                                // front, each wrapped in its own div appended to TaskdDesp.
                                if (imgUriList != null && imgUriList.size() > 0) {
                                    for (int i = 0; i < imgUriList.size(); i++) {
                                        if (imgUriList.get(i).startsWith("http")) {
                                            TaskdDesp = TaskdDesp + "<div><br/>" + "<img src=\"" + imgUriList.get(i) + "\"><span></span></div>";
                                        } else {
                                            TaskdDesp = TaskdDesp + "<div><br/>" + "<img src=\"" + URLs.IMAGE_HTTP_PREFIX + imgUriList.get(i) + "\"><span></span></div>";

                                        }
                                    }
                                }

                                // Publishing is handed to the audio adapter together with every
                                // field post() collected, including the description with the image
                                // tags.
                                audioAdapter.publish2HabitTask(mAppContext, null, Hid, TaskTitle, HabitId, TaskdDesp, StartTime, EndTime, IsDraft,
                                        UserIds, TaskType, FileList, ClassId, mGroupsBeanSelectorListString, null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 269484033:
                        // Codes 269484033 and 1112 only show a toast; no further upload is started
                        // and nothing is published.
                        cn.trinea.android.common.util.ToastUtils.show(mContext, "发布失败");
                        break;
                    case 1112:
                        cn.trinea.android.common.util.ToastUtils.show(mContext, "发布失败请重新发布");
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        // Unlike the other handlers, msg.obj here is already an ActivityInfo object, so it is cast
        // rather than parsed; its name becomes mActivityTitle.
        handlerActivityInfo = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        activityInfo = (ActivityInfo) msg.obj;
                        Debug.e("activityInfo.getActivetyName()", activityInfo.getActivetyName() + "");
                        mActivityTitle = activityInfo.getActivetyName() + "";
                        break;
                    case 269484033:
                        ToastUitl.showShort(msg.obj + "活动信息获取失败");
                        break;
                    default:
                        break;
                }
                super.dispatchMessage(msg);
            }

        };
        // Passes every message straight to AppHandler without local handling.
        mHandler = new AppHandler(mContext) {

            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
            }
        };
    }


    /**
     * Forwards the pause to audioAdapter before the activity itself pauses.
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
        // Unregistering pairs with the register call in onCreate so EventBus stops delivering
        // events to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Collects the form into the fields sent on publish, checks them in a fixed order, and stops
     * at the first failing check with an alert; only when all pass is postToAdd called.
     */
    public void post() {

        // Same mapping as draftHandler; with neither box checked TaskType keeps its previous
        // value, and -1 fails the task type check further down.
        if (cb_at_yuan.isChecked() && !cb_at_home.isChecked()) {
            TaskType = 1;
        } else if (!cb_at_yuan.isChecked() && cb_at_home.isChecked()) {
            TaskType = 0;
        } else if (cb_at_yuan.isChecked() && cb_at_home.isChecked()) {
            TaskType = 2;
        }

        // TaskdDesp is reset to the plain text on each call, so image tags appended by an earlier
        // attempt are not added twice.
        TaskTitle = mTitleView.getText().toString();
        mContent = mContentView.getText().toString();
        TaskdDesp = mContent;
        StartTime = habit_start_tv.getText() + "";
        EndTime = habit_end_tv.getText() + "";
        // An untouched ClassId falls back to the class of a loaded task, which stays "-1" for a
        // new one.
        if (ClassId.equals("-1")) {
            ClassId = oldClassId;
        }
        // UserIds is rebuilt each call with a trailing comma, e.g. ids 5 and 9 give "5,9,"; an
        // empty list leaves it "".
        UserIds = "";

        if (mUserIdList.size() > 0) {
            for (int i = 0; i < mUserIdList.size(); i++) {
                UserIds = UserIds + mUserIdList.get(i) + ",";
            }
        }


        // StringUtils.isBlank treats null, empty and whitespace-only text alike, so a title of
        // spaces is rejected too.
        if (StringUtils.isBlank(TaskTitle)) {
            new MeAlertDialog(mContext).builder2().setTitle("提示").setMessage("主题不能为空")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show2();
            return;
        }
        // "-1" is the value reseteData and the field default use for no habit chosen.
        if (StringUtils.isBlank(HabitId) || HabitId.equals("-1")) {
            new MeAlertDialog(mContext).builder2().setTitle("提示").setMessage("习惯活动不能为空")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show2();
            return;
        }

        if (StringUtils.isBlank(StartTime) || StringUtils.isBlank(EndTime) || EndTime.equals("请选择") || StartTime.equals("请选择")) {
            new MeAlertDialog(mContext).builder2().setTitle("提示").setMessage("请选择完整时间")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show2();
            return;
        }

        // A student task needs either picked ids or a class id; a staff task needs at least one
        // group in mGroupsBeanSelectorList.
        if (personType == 2 && mUserIdList.size() <= 0 && ClassId.equals("-1")) {
            new MeAlertDialog(mContext).builder2().setTitle("提示").setMessage("请选人员")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show2();
            return;
        }

        if (personType == 1 && mGroupsBeanSelectorList.groups.size() <= 0) {
            new MeAlertDialog(mContext).builder2().setTitle("提示").setMessage("请选人员")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show2();
            return;
        }

        if (TaskType == -1) {
            new MeAlertDialog(mContext).builder2().setTitle("提示").setMessage("请选择任务类型")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show2();
            return;
        }


        // Text may be empty only when at least one audio or video entry is attached; images alone
        // do not count here.
        if (audioAdapter.getData().isEmpty() && StringUtils.isBlank(mContent)) {
            new MeAlertDialog(mContext).builder2().setTitle("提示").setMessage("内容不能为空")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show2();
            return;
        }

        // The current time tag is handed to the adapter before publishing so publish2HabitTask can
        // send it.
        audioAdapter.setSelectorBiaoQianBean(mDigitalTagBean);
        postToAdd();
    }

    //处理消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOffProgressDialog(ClickEventBean eventBean) {
        if (eventBean.getmClassName().equals("progressDialogOff")) {
            progressDialogCustem.hideProgress();
        }

    }

    private ProgressDialogCustem progressDialogCustem;

    /**
     * Shows a progress dialog, then collects the local images that still need uploading and either
     * starts the first upload or publishes directly.
     */
    private void postToAdd() {


        progressDialogCustem = new ProgressDialogCustem();
        progressDialogCustem.showCancelableProgress(mContext, "", "数据提交中，请耐心等待", -1);
        Timer dt2hd = new Timer();
        // The work runs 300 ms later on the Timer's own thread; cancel() ends that thread once
        // this single run finishes.
        dt2hd.schedule(new TimerTask() {
            @Override
            public void run() {
                dt2hd.cancel();
                // Fresh lists each attempt; editImageList holds a decoded copy and editImgUriList
                // the original entry at the same index, which handlerUpPic relies on.
                editImageList = new ArrayList<>();
                editImgUriList = new ArrayList<>();
                if (imgUriList != null && imgUriList.size() > 0) {
                    for (int i = 0; i < imgUriList.size(); i++) {
                        if (!imgUriList.get(i).startsWith("http")
                                && !imgUriList.get(i).startsWith(URLs.IMAGE_HTTP_PREFIX) && !imgUriList.get(i).startsWith("/Upload/Images")
                                && !imgUriList.get(i).startsWith("drawable://")) {
                            File mToHDFile = SaveMediaFile.getOutputMediaFileUri(1);
                            Helper.decodeFile(imgUriList.get(i),
                                    mContext, 0, 0, mToHDFile.getAbsolutePath());
                            editImageList.add(mToHDFile);
                            editImgUriList.add(imgUriList.get(i));
                        }
                    }
                }
                if (editImageList != null && editImageList.size() > 0) {
                    // Only the first pending image is sent; handlerUpPic sends each next one and
                    // publishes after the last.
                    ApiClient.uploadPic(editImageList.subList(0, 1), editImgUriList.subList(0, 1), handlerUpPic);
                } else {
                    if (imgUriList != null && imgUriList.size() > 0) {
                        for (int i = 0; i < imgUriList.size(); i++) {
                            // This branch adds entries starting with http as they are, and gives
                            // relative upload paths the same prefix as the upload reply.
                            if (("" + imgUriList.get(i)).startsWith("http")) {
                                TaskdDesp = TaskdDesp + "<div><br/>" + "<img src=\"" + imgUriList.get(i) + "\"><span></span></div>";
                            } else if (imgUriList.get(i).startsWith("/Upload/Images")) {
                                TaskdDesp = TaskdDesp + "<div><br/>" + "<img src=\"" + URLs.IMAGE_HTTP_PREFIX + imgUriList.get(i) + "\"><span></span></div>";
                            }
                        }
                    }
                    // With no local image to upload, publishing happens straight from this timer
                    // thread.
                    audioAdapter.publish2HabitTask(mAppContext, null, Hid, TaskTitle, HabitId, TaskdDesp, StartTime, EndTime, IsDraft,
                            UserIds, TaskType, FileList, ClassId, mGroupsBeanSelectorListString, null);
                }
            }
        }, 300);
    }


    private String mContent;
    private String mEditContent = "";
    private String mEditTitle = "";
    private String mHabitName = "";
    /**
     * "-1" means no habit chosen; addHabit or a loaded task sets the real id.
     */
    private String HabitId = "-1";
    /**
     * A non-empty Hid means an existing task: init fetches it and publish2HabitTask receives it.
     */
    private String Hid = "",
            TaskTitle,
            TaskdDesp = "";
    private String mSelectedName = "";
    private DialogFragment mCancleDialog;
    private Context mContext;
    private String IsDraft = "0";
    private String IsFromDraft = "false";
    private String IsFromTaskDetail = "false";
    private ImageAdapter mImageAdapter;
    private List<String> imgUriList = new ArrayList<>();
    private List<String> oldImageList = new ArrayList<>();
    private List<AttachFile> oldFileList = new ArrayList<>();
    private List<String> delImageList = new ArrayList<>();
    /**
     * Pending uploads for the current publish attempt, as parallel lists of decoded file and
     * original entry.
     */
    private List<File> editImageList = new ArrayList<>();
    private List<String> editImgUriList = new ArrayList<>();
    private String mEditType = "1";//修改类型
    private ArrayList<String> selectorAidList = new ArrayList<>();
    private List<AudioEntity> mAudioList = new ArrayList<>();
    /**
     * Backs audioAdapter; created in init and filled from a loaded task's attachments.
     */
    private List<AudioPublishEntity> audioList;
    private AudioPublishAdapter audioAdapter;
    private List<RefuseRecordEntity> refuseRecordList;
    private Camera mCamera;
    private BabyTreasure mBabyTreasure;
    private boolean isEdit = false;
    private boolean mCanChange = false;

    /**
     * ClassId "-1" means no class chosen; UserIds is the comma list built by post().
     */
    private String ClassId = "-1", UserIds = "";
    private String ClassName = "";
    private String oldClassId = "-1";
    private boolean isCheckAll = false;

    private ArrayList<String> mNameList = new ArrayList<String>();
    private ArrayList<FileBean> FileList = new ArrayList<>();

    private ArrayList<String> oldImageListAdd = new ArrayList<>();
    private List<AudioEntity> oldAudioAndVideo = new ArrayList<>();
    private int personType = 1;//1教职工 2学生
    private List<String> selectorJiaoShiName = new ArrayList<>();

    private List<Integer> selectorJiaoShiId = new ArrayList<>();
    /**
     * -1 means no location chosen yet, which post() rejects.
     */
    private int TaskType = -1;

    private List<BiaoQianBean.TagsBean> tagsBiaoQian = new ArrayList<>();
    private String DigitalTraceTagId = "";
    private String CurrentDigitalTraceTagId = "";
    private String RelationId = "";
    private DigitalTagBean mDigitalTagBean = new DigitalTagBean();
    CheckBox cb_jiaoshi;
    CheckBox cb_xuesheng;
    private String mTableName;
    /**
     * Set from the intent or a tag pick and passed to HabitSelectorDialog to fetch the habits.
     */
    private String UniqueKey = "";
    /**
     * JSON of the chosen staff groups, sent on publish; it is "" for student receivers.
     */
    private String mGroupsBeanSelectorListString = "";

    public void takePhoto(View view) {
        // Photos are refused when the adapter disallows images or 30 images are already attached;
        // otherwise PermissionUtils continues with request code TAKEPHOTO.
        if (!audioAdapter.canUploadImage()) {
            AlertDialogCustom alertDialogCustom = new AlertDialogCustom();
            alertDialogCustom.showDialogCantUpMusic(mContext);
            return;
        }
        if (imgUriList.size() >= 30) {
            AlertDialogCustom alertDialogCustom = new AlertDialogCustom();
            alertDialogCustom.showDialog30Pic(mContext);
            return;
        }
        new PermissionUtils(this).builder().initTakePhotoPermission(TAKEPHOTO);
    }

    public void choosePictures(View view) {
        if (!audioAdapter.canUploadImage()) {
            AlertDialogCustom alertDialogCustom = new AlertDialogCustom();
            alertDialogCustom.showDialogCantUpMusic(mContext);
        } else if (imgUriList != null && imgUriList.size() >= 30) {
            AlertDialogCustom alertDialogCustom = new AlertDialogCustom();
            alertDialogCustom.showDialog30Pic(mContext);
        } else {
            PermissionUtils permissionUtils = new PermissionUtils(this).builder();
            // The current image count goes to the permission helper along with the request code; a
            // null list counts as 0.
            permissionUtils.initChoosePicPermission(1, imgUriList == null ? 0 : imgUriList.size(), CHOOSEPICTURES);
        }

    }

    public void audio(View view) {
        if (!audioAdapter.canUploadMp3()) {
            AlertDialogCustom alertDialogCustom = new AlertDialogCustom();
            alertDialogCustom.showDialogCantUpMusic(mContext);
        } else {
            Intent intent = new Intent(mContext,
                    RecordAudioMp3Activity.class);
            // Request code 0 matches no case below, so only audioAdapter.onActivityResult handles
            // this recording's result.
            startActivityForResult(intent, 0); // 打开录制界面
        }
    }

    public void chooseVideo(View view) {
        // Video is offered only while no image is attached and the adapter allows mp4; its result,
        // request code 2, is likewise handled only by the adapter.
        if ((imgUriList != null && imgUriList.size() > 0) || !audioAdapter.canUploadMp4()) {
            AlertDialogCustom alertDialogCustom = new AlertDialogCustom();
            alertDialogCustom.showDialogCantUpVideo(mContext);
        } else {
            Intent intent = new Intent(mContext, CameraActivity.class);
            intent.putExtra("type", VIDEOMP4);
            intent.putExtra("from", CLASSNAME);
            startActivityForResult(intent, 2);
        }


    }

    private static final int VIDEOMP4 = 10111001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The adapter sees every result first, whatever the request code, before this activity's
        // own cases.
        audioAdapter.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is RESULT_CANCELED, so a cancelled camera or gallery adds nothing.
        if (resultCode != 0) {
            switch (requestCode) {
                case TAKEPHOTO:
                    if (SDCardHelper.isSDCardMounted()) {
                        // The camera result is read from a fixed cache path on external storage
                        // and decoded into a new media file before its path is added.
                        File file = new File(Environment.getExternalStorageDirectory() + "/07baby/cache/Image.jpg");

                        String imgPath = file.getAbsolutePath();

                        if (!StringUtils.isBlank(imgPath)) {
                            File outputMediaFileUri = SaveMediaFile.getOutputMediaFileUri(1);
                            Helper.decodeFile(imgPath,
                                    mContext, 0, 0, outputMediaFileUri.getAbsolutePath());
                            // Inserting at size() is an append, so the new photo goes last.
                            imgUriList.add(imgUriList.isEmpty() ? 0 : imgUriList.size(), ImageDownloader.Scheme.FILE.wrap(outputMediaFileUri.getAbsolutePath
                                    ()));
                            // The list keeps only the newest 30: with 31 entries subList(1, 31)
                            // drops the oldest, and because imgUriList now refers to the new view
                            // it is handed to the adapter through refresh.
                            if (imgUriList.size() > 30) {
                                imgUriList = imgUriList.subList(imgUriList.size() - 30, imgUriList.size());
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
                case CHOOSEPICTURES:
                    if (data != null) {

                        Bundle b = new Bundle();
                        b = data.getExtras();

                        ArrayList<String> imagelists = b.getStringArrayList("imagelists");
                        for (int i = 0; i < imagelists.size(); i++) {

                            File file = new File(imagelists.get(i));
                            String Path = file.getAbsolutePath();
                            if (!StringUtils.isBlank(Path)) {
                                SaveMediaFile.getOutputMediaFileUri(1);
                                // Each picked path is wrapped as a file URI and appended, so
                                // postToAdd later treats it as a local image to upload.
                                imgUriList.add(imgUriList.isEmpty() ? 0 : imgUriList.size(), ImageDownloader.Scheme.FILE.wrap(imagelists.get(i)));
                            }
                        }
                        if (imgUriList.size() > 30) {
                            imgUriList = imgUriList.subList(imgUriList.size() - 30, imgUriList.size());
                            mImageAdapter.refresh(imgUriList);
                        } else {
                            mImageAdapter.notifyDataSetChanged();
                        }


                    }
                    break;
            }
        }
        // Receiver picker result; personType, set by addReceiver, decides whether it is read as
        // staff groups or as student ids.
        if (requestCode == ADDRECEIVER && resultCode == RESULT_OK) {
            if (personType == 1) {
                if (data.hasExtra("mGroupsBeanSelectorList")) {
                    ClassId = "-1";
                    UserIds = "";
                    mGroupsBeanSelectorList = (ContactGroupKindergarten.DataBean) data.getSerializableExtra("mGroupsBeanSelectorList");
                    mGroupsBeanSelectorListString = JsonUtil.javaBean2Json(mGroupsBeanSelectorList);
                    Debug.e("mGroupsBeanSelectorList", HabitPublishActivity.this.mGroupsBeanSelectorListString);
                    selectorJiaoShiName.clear();
                    selectorJiaoShiId.clear();
                    // Staff are collected from every subgroup of every group, and an id already
                    // seen is skipped, so a person listed in two subgroups is counted and named
                    // once.
                    if (mGroupsBeanSelectorList != null && mGroupsBeanSelectorList.groups.size() > 0) {
                        for (int i = 0; i < mGroupsBeanSelectorList.groups.size(); i++) {
                            List<SubGroupsBean> subGroups = mGroupsBeanSelectorList.groups.get(i).getSubGroups();
                            if (subGroups != null && subGroups.size() > 0) {
                                for (int i1 = 0; i1 < subGroups.size(); i1++) {
                                    SubGroupsBean subGroupsBean = subGroups.get(i1);
                                    List<UserListBean> userList = subGroupsBean.getUserList();
                                    if (userList != null && userList.size() > 0) {
                                        for (int i2 = 0; i2 < userList.size(); i2++) {
                                            UserListBean userListBean = userList.get(i2);
                                            if (!selectorJiaoShiId.contains(userListBean.id)) {
                                                selectorJiaoShiId.add(userListBean.id);
                                                selectorJiaoShiName.add(userListBean.name);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        mCountReceiver = selectorJiaoShiName.size();
                        mSelectedName = "";
                        if (selectorJiaoShiName.size() > 0) {
                            for (int i = 0; i < selectorJiaoShiName.size(); i++) {
                                // Each name is followed by "；", e.g. A and B give "A；B；".
                                mSelectedName = mSelectedName + selectorJiaoShiName.get(i) + "；";
                            }
                        } else {
                            mSelectedName = "";
                        }

                    } else {
                        mCountReceiver = 0;
                        mSelectedName = "";
                    }
                }
            } else {
                // A student result is read only when both the id list and the strList extra are
                // present; otherwise the earlier selection and count stay.
                if (data.hasExtra("userId") && data.hasExtra("strList")) {
                    mStrIdList = data.getStringArrayListExtra("strList");
                    mNameList = data.getStringArrayListExtra("nameList");
                    mUserIdList = data.getIntegerArrayListExtra("userId");
                    ClassId = data.getIntExtra("classId", -1) + "";
                    ClassName = data.getStringExtra("className") + "";
                    isCheckAll = data.getBooleanExtra("isCheckAll", false);
                    if (mUserIdList.size() > 0) {
                        // mCountReceiver was reset to 0 in addReceiver, so this is simply the
                        // number of returned ids; a non-empty selection also drops any staff
                        // groups.
                        mCountReceiver = mCountReceiver + mUserIdList.size();
                        mGroupsBeanSelectorList = new ContactGroupKindergarten.DataBean();
                        mGroupsBeanSelectorListString = "";
                    }
                    mSelectedName = "";

                    if (mNameList.size() > 0) {
                        for (int i = 0; i < mNameList.size(); i++) {
                            mSelectedName = mSelectedName + mNameList.get(i) + "；";
                        }
                    } else {
                        mSelectedName = "";
                    }
                }
            }
            // With no receivers the label reads "已选0人" and the name line is cleared; otherwise the
            // hint is hidden and the count is coloured as in draftHandler.
            if (mCountReceiver <= 0) {
                tv_receiver.setVisibility(View.VISIBLE);
                tv_receiver.setText("已选" + mCountReceiver + "人");
                tv_receiver2.setText("");
            } else {
                tv_receiver_hint.setVisibility(View.GONE);
                SpannableString direction = new SpannableString("已选" + mCountReceiver + "人:");
                direction.setSpan(new ForegroundColorSpan(Color.parseColor("#ee2e5b")), 2, direction.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//人数标为红色
                tv_receiver.setText(direction);

                tv_receiver2.setText(mSelectedName);
            }

        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds HTML with the text in a span followed by one img tag per URI, e.g. "hi" and ["a.jpg"]
     * give "<span>hi</span><br/><img src=\"a.jpg\">"; with null text only the images are emitted,
     * and with no images only the span.
     */
    public String TextAndImage2HTML(String text, ArrayList<String> imgUriList) {
        String htmlContent = "";
        if (imgUriList != null && imgUriList.size() > 0) {
            if (text == null) {
                for (int i = 0; i < imgUriList.size(); i++) {
                    htmlContent = htmlContent + "<br/>" + "<img src=\"" + imgUriList.get(i) + "\">";

                }
            } else {
                for (int i = 0; i < imgUriList.size(); i++) {
                    htmlContent = htmlContent + "<br/>" + "<img src=\"" + imgUriList.get(i) + "\">";
                }
                htmlContent = "<span>" + text + "</span>" + htmlContent;
            }
        } else {

            htmlContent = "<span>" + text + "</span>";
        }
        return htmlContent;

    }

    private String StartTime = "", EndTime = "";
    private String hType = "0";

    private HabitTaskDetailBean habitTaskDetailBean;

    /**
     * Reads the task extras, sets up the image grid and the audio/video list, and requests the
     * saved task when Hid is set.
     */
    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("Hid")) {
                Hid = intent.getStringExtra("Hid");
            }
            if (intent.hasExtra("IsFromDraft")) {
                IsFromDraft = intent.getStringExtra("IsFromDraft");
            }
            if (intent.hasExtra("IsFromTaskDetail")) {
                IsFromTaskDetail = intent.getStringExtra("IsFromTaskDetail");
            }

        }
        rl_useradd.setVisibility(View.VISIBLE);

        // The adapter works on imgUriList itself, which is why onActivityResult can add entries
        // and just notify it.
        mImageAdapter = new ImageAdapter(mContext, imgUriList, mImageLoader, false);
        gridView_addpic.setAdapter(mImageAdapter);

        gridView_addpic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // The viewer receives the same list, and onDelete only tells the adapter to
                // redraw.
                Helper.SeeBigImg2(mContext, imgUriList, mImageLoader, position, new Helper.ImageDelListener() {
                    @Override
                    public void onDelete(List<?> mByteList, String newMyUriList) {
                        mImageAdapter.notifyDataSetChanged();
                    }
                });

            }
        });
        audioList = new ArrayList<>();
        // The openListActivity extra defaults to true when absent.
        audioAdapter = new AudioPublishAdapter(audioList, getIntent().getBooleanExtra("openListActivity", true));
        audioAdapter.setActivity(this);
        rv_audio_and_video.setAdapter(audioAdapter);
        rv_audio_and_video.setLayoutManager(new FullyLinearLayoutManager(mContext));

        String DateFormatyyyyMMdd = "yyyy-MM-dd";
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(DateFormatyyyyMMdd);
        // Today's date as yyyy-MM-dd is sent with the detail request.
        String mToday = mSimpleDateFormat.format(Calendar.getInstance().getTime());
        // An empty Hid means a new task, so there is nothing to load and draftHandler never runs.
        if (!Hid.equals("")) {
            ApiClientNew.okHttpGetBuild3(mContext, URLs.GETTEAHABITTASKDETAIL,
                    draftHandler, ApiClientNew.setAuthTokenParams(),
                    ApiClientNew.GetTeaHabitTaskDetailUriParams(Hid, mToday), null);
        }
    }

}
