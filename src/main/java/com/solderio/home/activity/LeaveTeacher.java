/*
 * Collects a leave request (start and end dates, a duration in days, hours and minutes, a leave
 * type, a reason, an approver and up to three photos), checks it, uploads the photos and then
 * submits the record. Once both dates are picked, their midnight-truncated values go to a
 * working-day service. The returned count, held in dayCountMax, limits the day field and drives
 * text watchers that lock, clamp or reset the hour and minute fields. The chosen dates are stored
 * as Date tags on the two date views, and the watchers and onSubmit read those tags, not the
 * displayed text. Submission has two stages: onSubmit builds mLeaveparam and uploads photo files,
 * then the upload handler fills mUrls and calls writeLeaver, which posts the record and navigates
 * away on success.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ImageAdapterLeave;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.GetWordDaysBean;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.SDCardHelper;
import com.solderio.home.tools.SaveMediaFile;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.DateTimePicker2;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.LeaveTypeSelectorDialog;
import com.solderio.home.view.ProgressDialogCustem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveTeacher extends BaseFragmentActivity {

    /**
     * These request codes go through PermissionUtils and are matched in onActivityResult to tell a
     * camera result from a gallery result.
     */
    private static final int TAKEPHOTO = 1010;//拍照
    private static final int CHOOSEPICTURES = 1011;//选择照片
    /**
     * This is the Message.what value the upload handler treats as a successful photo upload; it is
     * public so other classes can send the same value.
     */
    public static final int UPLOAD_SUCCESS = 201804;//图片上传成功

    public TextView auditUser;//审核人
    public TextView name;//名字
    public TextView mSubmit;//提交

    /**
     * Written only by GridAdapter when one of its rows is checked.
     */
    private String type = ""; // 请假类型
    /**
     * Filled from the approver picker's result in onActivityResult; onSubmit refuses to send while
     * the name is empty.
     */
    private String mAuditId = "";
    private String mAuditName = "";
    private Context mContext;
    private int dayNum = 0;

    private int dayHours = 0;
    private int dayMin = 0;
    private int lengthYear = 0;
    private int lengthMonth = 0;
    private int lengthDate = 0;
    private int lengthHour = 0;
    private int lengthMinute = 0;
    /**
     * Start at -1 and change only when a watcher parses a non-empty field with both dates chosen,
     * so an untouched field keeps -1 and fails the 0–7 and 0–59 checks in onSubmit.
     */
    private int hourNum = -1;
    private int minuteNum = -1;
    private LeaveTypeSelectorDialog builder;
    private ProgressDialogCustem progressDialogCustem;

    public TextView tvBack;//返回
    public EditText otherLeave;// 其他理由
    public TextView start_date;//开始时间
    public TextView end_date;//结束时间
    public EditText day;//天
    public EditText hour;//时
    public EditText minute;//分

    public TextView tv_start_1;
    public TextView tv_start_2;
    public TextView tv_start_3;
    public TextView tv_start_4;
    public TextView tv_leave_type_name;//请假类型名称
    public ImageView leave_type_selector_iv;//请假类型选择按钮
    public ImageView img_takephoto;//相机
    public ImageView img_pictures;//相册
    public RelativeLayout rl_bottom;//选择相册弹窗

    public GridViewForScrollView gridView_addpic;//图片显示
    /**
     * Ends with the placeholder entry added in initAdd, and photos are inserted before it, so its
     * size is the photo count plus one.
     */
    private List<String> imgUriList;//List中只有uri
    /**
     * Files of the picked photos, trimmed in step with imgUriList when the photo limit is passed.
     */
    private List<File> mfiles = new ArrayList<>();//图片文件列表
    private ImageAdapterLeave mImageAdapter;


    /**
     * Rebuilt on every submit from imgUriList and handed to the upload call.
     */
    private List<File> mFiles = new ArrayList<>();//上传图片临时列表
    private AppHandler handler;
    /**
     * Working-day count for the chosen dates; it is 0 until a reply arrives, and a 0 blocks
     * submission.
     */
    private int dayCountMax;//返回天数
    private AppHandler mHandler;

    private String mLeaveTypeName = "";
    private String mLeaveTypeId = "";

    /**
     * Built in onSubmit and held until the upload handler calls writeLeaver, which adds photo
     * paths and sends it.
     */
    private RequestParams mLeaveparam;//请假提交参数
    /**
     * Filled from the upload reply's Data array; it stays null when that array is missing or
     * empty.
     */
    private String[] mUrls;//请假返回图片Path

    /**
     * Created on first use and reused; each opening replaces its callback.
     */
    private DateTimePicker2 picker;


    /**
     * Launches the screen with a plain intent; this activity reads no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LeaveTeacher.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_teacher);
        this.mContext = this;
        dayCountMax = 0;
        // Injection must come before init and initAdd, which use the bound fields at once.
        ButterKnife.inject(this);

        // initHandler runs first so both handlers exist before any date pick or submit can send a
        // request.
        initHandler();
        init();
        initAdd();
    }

    //消息传递
    private void initHandler() {
        //获取天数
        mHandler = new AppHandler(mContext) {
            // Handles the working-day reply. super.dispatchMessage is still called after the
            // switch, so the base AppHandler also sees each message.
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // On the case marked as a fetch failure only a toast appears; dayCountMax
                    // keeps the 0 set by changeDistanceDays.
                    case 269484033://获取数据失败
                        ToastUtils.show(LeaveTeacher.this.mContext, R.string.get_data_fail);
                        break;

                    case 269484032://正常返回
                        // On success the day field is set to the count and hour and minute to 0.
                        // The day watcher then sees dayNum equal to dayCountMax and locks hour and
                        // minute. For example, a count of 3 gives day "3" with hour and minute
                        // fixed at 0.
                        GetWordDaysBean bean = JsonUtil.json2Bean(msg.obj.toString(), GetWordDaysBean.class);
                        if (bean != null) {
                            dayCountMax = (int) bean.getCount();
                            day.setText(dayCountMax + "");
                            hour.setText("0");
                            minute.setText("0");
                        }
                        break;

                    // A server connection error zeroes the count; the day watcher then locks hour
                    // and minute, and onSubmit refuses to send.
                    case 5308417://链接服务器异常
                        ToastUitl.showLong(msg.obj + "");
                        dayCountMax = 0;
                        day.setText(dayCountMax + "");
                        hour.setText("0");
                        minute.setText("0");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        handler = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {

                switch (msg.what) {
                    case UPLOAD_SUCCESS://图片上传成功
                        // The progress dialog and the submit button are restored before the record
                        // is written, so writeLeaver runs with the button clickable again.
                        progressDialogCustem.hideProgress();
                        mSubmit.setClickable(true);
                        Debug.e("KKKKKKKKKKKKK", msg.obj + "");
                        try {
                            JSONObject json = new JSONObject(msg.obj.toString());
                            // Each entry of Data is taken as a stored photo path. When the array
                            // is missing or empty, mUrls stays null and writeLeaver sends no Pics.
                            JSONArray jsonArray = json.optJSONArray("Data");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                mUrls = new String[jsonArray.length()];
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String localPath = (String) jsonArray.get(i);
                                    mUrls[i] = localPath;
                                }
                            }
                            writeLeaver();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;

                    // A failed upload hides the dialog and re-enables submit so the user can try
                    // again.
                    case 269484033://图片上传失败
                        progressDialogCustem.hideProgress();
                        mSubmit.setClickable(true);
                        ToastUtils.closeToast();
                        ToastUtils.show("上传图片证明失败,请重新提交！");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * 图片显示添加
     */
    private void initAdd() {
        // The list starts with one placeholder entry, which the grid shows as the add tile.
        imgUriList = new ArrayList<>();
        //添加一个默认的图标
        imgUriList.add("drawable://2131165277");
        mImageAdapter = new ImageAdapterLeave(mContext, imgUriList, mImageLoader, true);
        gridView_addpic.setAdapter(mImageAdapter);
        gridView_addpic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard();
                rl_bottom.setVisibility(View.VISIBLE);
                // The last position is the placeholder. Below size 4 (fewer than three photos) the
                // picker sheet stays open; otherwise the sheet is hidden and the limit toast
                // shows. For example, three photos plus the placeholder give size 4, so a tap on
                // the add tile is refused.
                if (position == imgUriList.size() - 1) {
                    if (imgUriList.size() < 4) {
                        rl_bottom.setVisibility(View.VISIBLE);
                    } else {
                        rl_bottom.setVisibility(View.GONE);
                        cn.trinea.android.common.util.ToastUtils.show(mContext, "亲，最多3张图片哦~~");
                    }
                } else {
                    // Any other position is a photo and opens in the viewer; a delete there only
                    // triggers a grid redraw from the shared list.
                    Helper.SeeBigImg(mContext, imgUriList, mImageLoader, position, new Helper.ImageDelListener() {
                        @Override
                        public void onDelete(List<?> imgUriList, String tag) {
                            mImageAdapter.notifyDataSetChanged();

                        }
                    });
                }
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive alone is not enough; hiding also needs a focused view that has a window token.
        if (imm.isActive()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    //设置输入框是否可触发
    private void editTextable(EditText editText, boolean editable) {
        // All three flags change together, so a locked field ignores both focus and taps.
        if (!editable) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setClickable(false);
        } else {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setClickable(true);
        }
    }

    private void init() {
        leave_type_selector_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addType();
            }
        });
        mSubmit.setClickable(true);
        name.setText(AppConfig.getAppConfig(mContext).getUser().getTrueName()); // 获取名字

        //日期选中图片
        Bitmap b = ((BitmapDrawable) ContextCompat.getDrawable(mContext, R.drawable.calendar)).getBitmap();
        BitmapDrawable drawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b, 45, 45, true));
        start_date.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        end_date.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        //设置样式
        setMasterItem(tv_start_1);
        setMasterItem(tv_start_2);
        setMasterItem(tv_start_3);
        setMasterItem(tv_start_4);

        // 输入日期设置
        day.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every watcher returns early until both dates are chosen, because dayCountMax is
                // set only after that.
                Date starDate = (Date) start_date.getTag();
                Date endDate = (Date) end_date.getTag();
                if (starDate == null || endDate == null) return;
                // An empty field leaves the earlier parsed number in place instead of resetting
                // it.
                if (day.getText() != null && !TextUtils.equals(day.getText(), "")) {
                    dayNum = Integer.parseInt(day.getText() + "");
                }
                if (hour.getText() != null && !TextUtils.equals(hour.getText(), "")) {
                    hourNum = Integer.parseInt(hour.getText() + "");
                }
                if (minute.getText() != null && !TextUtils.equals(minute.getText(), "")) {
                    minuteNum = Integer.parseInt(minute.getText() + "");
                }

                // With a zero count only 0 days is accepted. Setting day back to "0" re-enters
                // this watcher, which then passes the check.
                if (dayCountMax == 0) { // 返回天数为0时只能填0
                    hour.setText("0");
                    minute.setText("0");
                    if (dayNum != 0) {
                        ToastUtils.show("开始或结束日期请选择工作日");
                        day.setText("0");
                    }
                    //设置输入框不能触发
                    editTextable(hour, false);
                    editTextable(minute, false);

                } else {
                    // A day count equal to dayCountMax leaves no room for partial time, so hour
                    // and minute are forced to 0 and locked.
                    if (dayNum == dayCountMax) {
                        hour.setText("0");
                        minute.setText("0");
                        editTextable(hour, false);
                        editTextable(minute, false);

                    } else {
                        editTextable(hour, true);
                        editTextable(minute, true);
                        // Only dayCountMax − 1 or dayCountMax is allowed. For example, with
                        // dayCountMax 3, entering 2 unlocks hour and minute. Entering 1 or 4 shows
                        // the mismatch toast and puts 3 back, which re-enters the watcher and
                        // locks the fields.
                        if (dayNum < dayCountMax - 1 || dayNum > dayCountMax) {
                            ToastUtils.show("您填写的请假天数跟您选择的日期时间不符，请重新填写。");
                            day.setText(dayCountMax + "");

                        }
                    }
                }
            }
        });


        // 输入小时设置
        hour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Date starDate = (Date) start_date.getTag();
                Date endDate = (Date) end_date.getTag();
                if (starDate == null || endDate == null) return;
                if (day.getText() != null && !TextUtils.equals(day.getText(), "")) {
                    dayNum = Integer.parseInt(day.getText() + "");
                }
                if (hour.getText() != null && !TextUtils.equals(hour.getText(), "")) {
                    hourNum = Integer.parseInt(hour.getText() + "");
                }
                if (minute.getText() != null && !TextUtils.equals(minute.getText(), "")) {
                    minuteNum = Integer.parseInt(minute.getText() + "");
                }

                // Hours are checked only when day is one short of the maximum. A value above 7 is
                // replaced with 7, which re-enters the watcher and passes. For example, with
                // dayCountMax 3 and day 2, an hour of 9 becomes 7.
                if (dayNum == dayCountMax - 1
                        && (hourNum < 0 || hourNum > 7)) {
                    if (hourNum > 7) {
                        hour.setText("7");
                    }
                    ToastUtils.show("小时不能大于8，请重新填写。");
                }
            }
        });
        //输入分钟设置
        minute.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Date starDate = (Date) start_date.getTag();
                Date endDate = (Date) end_date.getTag();
                if (starDate == null || endDate == null) return;
                if (day.getText() != null && !TextUtils.equals(day.getText(), "")) {
                    dayNum = Integer.parseInt(day.getText() + "");
                }
                if (hour.getText() != null && !TextUtils.equals(hour.getText(), "")) {
                    hourNum = Integer.parseInt(hour.getText() + "");
                }
                if (minute.getText() != null && !TextUtils.equals(minute.getText(), "")) {
                    minuteNum = Integer.parseInt(minute.getText() + "");
                }

                // The same rule applies to minutes: when day is dayCountMax − 1, a value above 59
                // is replaced with 59.
                if (dayNum == dayCountMax - 1
                        && (minuteNum < 0 || minuteNum > 59)) {
                    if (minuteNum > 59) {
                        minute.setText("59");
                    }
                    ToastUtils.show("分钟不能大于59，请重新填写。");
                }
            }
        });
    }

    /**
     * 请假类型
     */
    public void addType(){

        // A new dialog is built on each call. Cancel keeps the earlier choice, and confirm copies
        // the name and id from the dialog's saved selection.
        builder = new LeaveTypeSelectorDialog(mContext).builder();
        builder.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityInfo activityInfo = builder.getSaveData();
                mLeaveTypeName = activityInfo.getActivetyName();
                mLeaveTypeId = activityInfo.getAid();
                tv_leave_type_name.setText(mLeaveTypeName);
            }
        }).setTitle("选择请假类型");
        builder.show();

    }

    //获取文件file
    public static String getPath(final Context context, final Uri uri) throws URISyntaxException {

        if ("content".equalsIgnoreCase(uri.getScheme())) {

            String[] projection = {"_data"};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                // getColumnIndexOrThrow throws when the provider lacks the column, and the catch
                // turns that into the empty-string result.
                int column_index = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return "";
    }

    /**
     * 提交
     */
    public void onSubmit() {

        // Both upload collections are reset first, so a repeated submit does not resend files or
        // paths from an earlier attempt.
        mFiles.clear();
        mUrls = null;
        //图片上传 在判断是否能提交之前判断
        if (imgUriList != null && imgUriList.size() > 0) {
            //排除默认的添加图标
            for (int i = 0; i < imgUriList.size(); i++) {
                // The placeholder is skipped by its drawable prefix. Each photo is decoded into a
                // fresh output file, and those new files are what get uploaded.
                if (!imgUriList.get(i).startsWith("drawable://")) {

                    File file = SaveMediaFile.getOutputMediaFileUri(1);
                    Helper.decodeFile(imgUriList.get(i), mContext, 0, 0, file.getAbsolutePath());

                    mFiles.add(file);

                }

            }
        }

        final Date starDate = (Date) start_date.getTag(); // 开始日期
        Date endDate = (Date) end_date.getTag(); // 结束日期
        if (starDate == null || endDate == null) {
            ToastUtils.show("必须填写开始结束时间");
            return;
        }

        // Equal start and end times are rejected, as well as reversed ones.
        if (starDate.getTime() >= endDate.getTime()) {
            ToastUtils.show("开始时间必须小于结束时间");
            return;
        }
        if (day.getText() != null && !TextUtils.equals(day.getText(), "")) {
            dayNum = Integer.parseInt(day.getText() + "");
        } else {
            dayNum = 0;
        }
        Debug.e("dayNum", dayNum + "");
        Debug.e("dayNum", lengthDate + "");
        // lengthDate is not assigned anywhere else in this class, so it stays 0. A day value of 1
        // takes the first branch and every other value takes the second, and both reject only when
        // day, hour and minute are all blank.
        if (dayNum == lengthDate + 1) {
            if (day.getText().toString().trim().isEmpty() && hour.getText().toString().trim().isEmpty() && minute.getText().toString().trim().isEmpty()) {
                ToastUtils.show("请输入请假时长");
                return;
            }
        } else if (lengthDate == 0) {
            if (day.getText().toString().trim().isEmpty() && hour.getText().toString().trim().isEmpty() && minute.getText().toString().trim().isEmpty()) {
                ToastUtils.show("请输入请假时长");
                return;
            }
        } else {
            if (day.getText().toString().trim().isEmpty() || hour.getText().toString().trim().isEmpty() || minute.getText().toString().trim().isEmpty()) {
                ToastUtils.show("请输入完整请假时长");
                return;
            }
        }
        // dayCountMax is 0 until a working-day reply arrives, and it stays 0 after a fetch failure
        // or a zero count.
        if (dayCountMax == 0) {
            ToastUtils.show("开始或结束日期请选择工作日");
            return;
        }
        // The fields are compared as text, so "00", or a blank field among zeros, does not count
        // as zero here.
        if (day.getText().toString().trim().equals("0")
                && hour.getText().toString().trim().equals("0")
                && minute.getText().toString().trim().equals("0")) {
            ToastUtils.show("请假时长不能为0");
            return;
        }

        // Only dayCountMax − 1 and dayCountMax days are accepted. At dayCountMax − 1, the hour and
        // minute values last parsed by the watchers must be 0–7 and 0–59. For example, dayCountMax
        // 3 accepts 2 or 3 and rejects 1 or 4.
        if (dayNum >= dayCountMax - 1 && dayNum <= dayCountMax) {
            if (dayNum == dayCountMax - 1) {
                if (hourNum < 0 || hourNum > 7) {
                    ToastUtils.show("小时不能大于8，请重新填写。");
                    return;
                } else if (minuteNum < 0 || minuteNum > 59) {
                    ToastUtils.show("分钟不能大于59，请重新填写。");
                    return;
                }
            }
        } else {
            ToastUtils.show("您填写的请假天数跟您选择的日期时间不符，请重新填写。");
            return;
        }

        // The type is checked by its id, which only the confirm button of addType sets.
        if (TextUtils.isEmpty(mLeaveTypeId)) {
            ToastUtils.show("请选择请假类型");
            return;
        }

        if (TextUtils.isEmpty(otherLeave.getText().toString())) {
            ToastUtils.show("请填写请假事由");
            return;
        }

        if (TextUtils.isEmpty(mAuditName)) {
            ToastUtils.show("请选择审核人");
            return;
        }


        // The dates are sent as their displayed text, and the approver's id and name are sent as
        // userid and username.
        mLeaveparam = new RequestParams();
        mLeaveparam.put("starttime", start_date.getText() + "");  // 开始日期
        mLeaveparam.put("endtime", end_date.getText() + "");
        mLeaveparam.put("askforleavetype", mLeaveTypeId);
        mLeaveparam
                .put("askforleavereason", otherLeave.getText().toString()); // 其他理由
        mLeaveparam.put("days", day.getText() + "");
        mLeaveparam.put("hours", hour.getText() + "");
        mLeaveparam.put("minutes", minute.getText() + "");
        mLeaveparam.put("userid", mAuditId);
        mLeaveparam.put("username", mAuditName);
        progressDialogCustem = new ProgressDialogCustem();
        progressDialogCustem.showProgress(this, "", "数据提交中，请耐心等待", -1);
        // Submit stays disabled while the upload runs; the upload handler re-enables it on both
        // the success and failure messages.
        mSubmit.setClickable(false);
        ToastUtils.closeToast();
        //先上传图片，在写入请假记录的时候写入图片地址
        ApiClient.uploadPic1(mFiles, handler);
    }

    /**
     * 提交请假记录
     */
    private void writeLeaver() {
        // Pics is added only when the upload returned at least one path.
        if (mUrls != null) {
            mLeaveparam.put("Pics", mUrls);
        }
        ApiClient.getCommitLeave(this, mLeaveparam, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // A missing Status reads as "0", which matches none of the branches below.
                String status = response.optString("Status", "0");
                if ("200".equals(status)) {
                    progressDialogCustem.hideProgress();
                    MyEvent event = new MyEvent();
                    event.setLeaveFinish(true);
                    EventBus.getDefault().post(event);

                    // Roles 4, 5, 6, 7, 8, 9, 10 and 12 go to the teacher list, and every other
                    // role goes to the student list. The finish event is posted before navigating,
                    // and the activity then closes.
                    int roleId = mUser.getRoleId();
                    if (roleId == 5 || roleId == 6 || roleId == 7
                            || roleId == 10 || roleId == 12 || roleId == 4) {
                        LeaveTeacherList.start(LeaveTeacher.this.mContext);
                    } else if (roleId == 8 || roleId == 9) {
                        LeaveTeacherList.start(LeaveTeacher.this.mContext);
                    } else {
                        LeaveStudentList.start(LeaveTeacher.this.mContext);
                    }
                    finish();
                } else if ("400".equals(status)) {
                    progressDialogCustem.hideProgress();
                    String msg = response.optString("Message");
                    if (TextUtils.isEmpty(msg)) {
                        msg = "请假失败,请重试";
                    }
                    Toast.makeText(LeaveTeacher.this, msg, Toast.LENGTH_SHORT)
                            .show();
                } else if ("402".equals(status)) {
                    Toast.makeText(LeaveTeacher.this,"添加请假记录成功！但是向老师和园医推送出错！",Toast.LENGTH_SHORT).show();
                    progressDialogCustem.hideProgress();
                    finish();
                }
            }
        });

    }

    public void selectAuditUser() {
        // Request code 1 is the value onActivityResult checks before reading the approver's userId
        // and userName extras.
        AuditLeaderUserRecyclerViewActivity.forResultStart(this, 1);
    }


    public void takePhoto(View view) {
        new PermissionUtils(this).builder().initTakePhotoPermission(TAKEPHOTO);
    }

    public void choosePictures(View view) {
        // The current list size is passed with the gallery request code, and that size counts the
        // placeholder.
        new PermissionUtils(this).builder().initChoosePicPermission(8, imgUriList == null ? 0 : imgUriList.size(), CHOOSEPICTURES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            mAuditId = data.getStringExtra("userId");
            mAuditName = data.getStringExtra("userName");
            auditUser.setText(data.getStringExtra("userName"));
        }

        // Any result that was not cancelled, including the approver result, hides the picker sheet
        // before the photo branches run.
        if (resultCode != RESULT_CANCELED) {
            //图片选择
            rl_bottom.setVisibility(View.GONE);

            //拍照
            if (requestCode == TAKEPHOTO) {

                if (SDCardHelper.isSDCardMounted()) {
                    // The camera photo is read from a fixed file on external storage and decoded
                    // into a new output file. The new file's URI is then inserted before the
                    // placeholder.
                    String fileImg = new File(Environment.getExternalStorageDirectory() + "/07baby/cache/Image.jpg").getAbsolutePath();
                    if (!StringUtils.isBlank(fileImg)) {
                        File file = SaveMediaFile.getOutputMediaFileUri(1);//照片原始路径
                        Helper.decodeFile(fileImg, mContext, 0, 0, file.getAbsolutePath());
                        imgUriList.add(imgUriList.size() - 1, ImageDownloader.Scheme.FILE.wrap(file.getAbsolutePath()));
                        mfiles.add(file);

                        // Past size 4 the oldest photos are dropped, keeping the last three plus
                        // the placeholder, and mfiles is cut to the same count. For example, three
                        // photos plus the placeholder and a new photo give size 5; start is 1, so
                        // the first photo goes.
                        if (imgUriList.size() > 4) {

                            int start = imgUriList.size() - 4;
                            imgUriList = imgUriList.subList(start, imgUriList.size());
                            mfiles = mfiles.subList(Math.max(0, mfiles.size() - (imgUriList.size() - 1)), mfiles.size());
                            // subList yields a different list reference, so the adapter is handed
                            // it through refresh instead of a plain change notice.
                            mImageAdapter.refresh(imgUriList);
                        } else {
                            mImageAdapter.notifyDataSetChanged();
                        }
                    }

                } else {

                    Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == CHOOSEPICTURES && data != null) {
                //相册返回
                Bundle bundle = null;
                bundle = new Bundle();
                bundle = data.getExtras();
                // The gallery result carries paths under imagelists. Each path is wrapped as a
                // file URI and inserted before the placeholder, in order.
                ArrayList<String> imagelists = bundle.getStringArrayList("imagelists");

                for (int i = 0; i < imagelists.size(); i++) {
                    File file = new File(imagelists.get(i));
                    if (!StringUtils.isBlank(file.getAbsolutePath())) {
                        imgUriList.add(imgUriList.size() - 1, ImageDownloader.Scheme.FILE.wrap(imagelists.get(i)));
                        mfiles.add(file);

                    }

                }

                // The gallery result is trimmed like the camera result. For example, two photos
                // plus the placeholder and two new picks give size 5, and the oldest photo is
                // dropped.
                if (imgUriList.size() > 4) {
                    //最多保留3张图片和默认图标
                    int start = imgUriList.size() - 4;
                    imgUriList = imgUriList.subList(start, imgUriList.size());
                    mfiles = mfiles.subList(Math.max(0, mfiles.size() - (imgUriList.size() - 1)), mfiles.size());
                    mImageAdapter.refresh(imgUriList);
                } else {

                    mImageAdapter.notifyDataSetChanged();
                }

            }
        }

    }

    public void onBack(View view) {
        this.finish();
    }

    public void selectDate(View view) {
        // Both date views open the picker with isStart true, so lastDate comes from
        // TimeUtils.getFirstDay for either one.
        switch (view.getId()) {
            case R.id.start_date:
                showDatePicker(view, true);
                break;
            case R.id.end_date:
                showDatePicker(view, true);
                break;
        }

    }

    private void changeDistanceDays(Date start, Date end) {
        // Formatting to the day and parsing back at 00:00:00 drops the time of day. For example, a
        // start picked at 14:30 is sent as midnight of that day.
        SimpleDateFormat ymd_simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat ymdhms_simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        try {
            String starDateStr = ymd_simpleDateFormat.format(start) + " 00:00:00";
            String endDateStr = ymd_simpleDateFormat.format(end) + " 00:00:00";
            Date starDate = ymdhms_simpleDateFormat.parse(starDateStr);
            Date endDate = ymdhms_simpleDateFormat.parse(endDateStr);
            // The count is zeroed and hour and minute are reset before the request, so onSubmit
            // refuses to send until the reply sets a new count.
            dayCountMax = 0;//初始化0

            hour.setText("0");
            minute.setText("0");
            // The reply is handled by mHandler, which sets the new count and fills the duration
            // fields.
            ApiClient.getWordDays(mContext, ymdhms_simpleDateFormat.format(starDate) + "", ymdhms_simpleDateFormat.format(endDate) + "", mHandler);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the keyboard was actually hidden, and false when there is no input
     * manager.
     */
    public static Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // A null or non-EditText focus returns false, so the touch goes through untouched.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside. For example,
            // a field at left 0 with width 100 treats x = 100 as outside.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press outside the focused text field hides the keyboard. If the keyboard was showing,
        // the press is consumed and never reaches the view beneath.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                if (hideInputMethod(this, v)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showDatePicker(final View view, boolean isStart) {
        // One picker instance is kept and reused across both date fields.
        if (picker == null) {
            picker = new DateTimePicker2(this);
        }
        if (isStart) {
            // isStart true sets lastDate from TimeUtils.getFirstDay, and false sets it to Date(0).
            picker.lastDate = TimeUtils.getFirstDay();
        } else {
            picker.lastDate = new Date(0);
        }

        // The callback is replaced on each opening, so the picked time goes to the view that
        // opened the picker. The tag is set before both tags are read, so the new value counts.
        picker.mObtainTime = new DateTimePicker2.ObtainTime() {
            @Override
            public void getTime(Date time, String stringTime) {
                ((TextView) view).setText(stringTime);
                view.setTag(time);
                Date starDate = (Date) start_date.getTag(); // 开始日期
                Date endDate = (Date) end_date.getTag(); // 结束日期
                if (starDate != null && endDate != null) {
                    changeDistanceDays(starDate, endDate);
                }
            }
        };
        // The picker is shown against the root view of the layout, reached through the minute
        // field.
        picker.show(minute.getRootView());


    }


    //设置固定文本框样式
    public void setMasterItem(TextView view) {
        // The text must be at least one character long, since the span covers index 0 to 1.
        // EXCLUSIVE_INCLUSIVE means text inserted right after the first character also takes the
        // color.
        SpannableStringBuilder builder = new SpannableStringBuilder(view.getText());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#c5ad68"));
        builder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        view.setText(builder);
    }

    /**
     * 适配适配器
     */
    private class GridAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

        /**
         * Shows a single-selection radio list of maps that use the keys Value, isCheck and
         * ContentId.
         */
        public GridAdapter(List<Map<String, String>> data) {
            super(R.layout.item_radio, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final Map<String, String> item) {
            final RadioButton rb_radio = helper.getView(R.id.rb_radio);
            rb_radio.setText(item.get("Value"));

            // Only "0" unchecks a row; a missing or any other isCheck value shows as checked.
            if ("0".equals(item.get("isCheck"))) {
                rb_radio.setChecked(false);
            } else {
                rb_radio.setChecked(true);
            }

            rb_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking a row marks it "1" and every other row "0", and copies its
                    // ContentId into type. The full refresh then redraws every row with the new
                    // state.
                    if (isChecked == true) {
                        for (int i = 0; i < getData().size(); i++) {
                            if (i != helper.getAdapterPosition()) {
                                getData().get(i).put("isCheck", "0");
                            } else {
                                getData().get(i).put("isCheck", "1");
                                type = getData().get(i).get("ContentId");
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

}
