/*
 * Shows one day's attendance summary in a two-page pager and lets the user step between days:
 * students on the first page, teachers on the second. Every load runs a fixed chain. initData or
 * pull-to-refresh sends the day summary to handler1, whose 269484032 branch requests the question
 * lists into handler2, whose 269484032 branch requests class user lists into handler3. The pending
 * direction is held in flag and the shown offset in index. index changes only at the end of
 * handler3, so all three requests of one chain rebuild the same target offset from index and flag.
 * Views from both inflated pages are cached in fields, and the handlers rewrite them in place.
 */
package com.solderio.home.activity;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AttendanceExpandableListViewAdapter;
import com.solderio.home.adapter.AttendanceGridViewTeacherAdapter2;
import com.solderio.home.adapter.AttendanceListViewLeaderAdapter1;
import com.solderio.home.adapter.AttendanceListViewLeaderAdapter2;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AttendanceExpandableListView;
import com.solderio.home.bean.AttendanceLeader;
import com.solderio.home.bean.AttendanceQuestion;
import com.solderio.home.bean.AttendanceUser;
import com.solderio.home.bean.URLs;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.ExpandableListViewForScroll;
import com.solderio.home.view.FlowLayout;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.solderio.home.view.ViewPagerForScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the click listener for the four sign buttons that initViewPager wires by hand,
 * outside the injector.
 */
public class AttendanceTeacherActivity extends BaseActivity implements
		View.OnClickListener {

	private Context mContext;
	@InjectView(R.id.tv_title)
	public TextView tv_title;
	@Override
	public void onClick(View v) {
		// Both manager buttons pass the committed offset index. A tap while a navigation chain is
		// still in flight therefore uses the previously shown day.
		switch (v.getId()) {

		case R.id.tv_sign_manager:
		case R.id.tv_sign_manager2:
			SignManagerActivity.start(mContext, index);
			break;
		case R.id.tv_sign_check:
		case R.id.tv_sign_check2:
			SignCheckListActivity.start(mContext);
			break;
		default:
			break;
		}
	}

	private TextView date2;
	/**
	 * handler2 replaces these lists with new ones on each load. The rGroup2 listener reads them to
	 * choose between a list and its empty-state text.
	 */
	private List<AttendanceQuestion> dayList = new ArrayList<AttendanceQuestion>();
	private List<AttendanceQuestion> nightList = new ArrayList<AttendanceQuestion>();
	private AppHandler handler1;
	private DialogFragment progressDialog;
	private AppHandler handler2;
	private AppHandler handler3;
	/**
	 * Last payload cast from msg.obj. All three handlers share and overwrite it, and handler1's
	 * 4253 branch shows it as a toast.
	 */
	private String message;
	private PullToRefreshScrollView scrollView;
	private RadioGroup rGroup, rGroup2;
	private RadioButton rb1;
	private RadioButton rb2;
	private ViewPagerForScrollView viewPager;
	private LinearLayout hasClass;
	private LinearLayout noHoliday1;
	private LinearLayout noHoliday2;
	private GridViewForScrollView gridView2;
	private ExpandableListViewForScroll elv;
	private ImageView holiday1;
	private ImageView holiday2;
	private TextView noActionDay;
	private TextView noActionNight;
	private TextView nobodyAtSchool;
	private TextView singleCount;
	private TextView singleNoCount;
	private TextView theData;//日期
	private TextView noClass;//今天没课
	private LinearLayout layoutSingle;//一个班级
	private LinearLayout layoutDoing;//有几个待办
	private ListViewForScrollView lvMore;//多个班级
	private FlowLayout flowLayout1;
	private FlowLayout flowLayout3;
	private ListViewForScrollView lv1;
	private ListViewForScrollView lv2;
	private TextView noAttendanceCount2;
	private LinearLayout role;
	private ImageView noRole;
	private TextView tv_student_data;
	private TextView tv_sign_manager;
	private TextView tv_sign_manager2;
	private TextView tv_sign_check;
	private TextView tv_sign_check2;
	private RelativeLayout rl_sign_holiday;
	public static void start(Context context) {
		Intent intent = new Intent(context, AttendanceTeacherActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_attendance_teacher);
		this.mContext = this;
		// Injection needs the content view set first, and it must run before initView, which
		// writes to tv_title.
		ButterKnife.inject(this);
		initViewPager();
		initView();
		// The handlers must exist before initData, because the request takes handler1 as its
		// receiver.
		initHandler();
		initData(index);
		// handler3 is passed here too. flag is still 0 at this point, so this reply does not shift
		// index.
		ApiClient.ifShowBtn(handler3);
	}

	/**
	 * Opens the progress dialog, which handler2 and handler3 later dismiss. It then requests the
	 * summary for offset i, passed as a string; i is the target, not yet stored in index.
	 */
	private void initData(int i) {
		progressDialog = DialogFragmentManager.showDialog(this,
				DialogFragmentManager.progressDialogTag, R.string.loading);
		ApiClient.getAttendanceInfoByDay(mContext, i + "", handler1);
	}

	/**
	 * Committed day offset shown on screen; right() never sends a request below 0.
	 */
	private int index = 0;
	/**
	 * Direction of the chain in flight: -1 from left, 1 from right, 0 from start or refresh. Each
	 * handler adds it to index to rebuild the target offset.
	 */
	private int flag = 0;
	@OnClick(R.id.tv_back)
	public void back() {
		finish();
	}

	@OnClick(R.id.iv_left)
	public void left() {
		// There is no upper bound. For example, with index 2 this sets flag to -1, all three
		// requests use "3", and handler3 then sets index to 3.
		flag = -1;
		initData(index + 1);
	}

	@OnClick(R.id.tv_pen)
	public void toLeave() {
		// Role id 16 opens LeaveStudent; every other role, 5 included, opens LeaveTeacher.
		if(mUser.getRoleId() == 16){
			LeaveStudent.start(mContext);
		}else if(mUser.getRoleId() == 5){
			LeaveTeacher.start(mContext);
		}else{
			LeaveTeacher.start(mContext);
		}
	}
	
	/**
	 * Forward moves stop at offset 0. flag is set only when a request is sent.
	 */
	@OnClick(R.id.iv_right)
	public void right() {
		if (index > 0) {
			flag = 1;
			// With index 1 this requests offset 0. handler3 later lowers index to 0, after which
			// further taps only show the toast.
			initData(index - 1);
		} else {
			ToastUtils.show(mContext, "已经是最后一天了");
		}
	}

	private void initView() {
		tv_title.setText(AppConfig.MENU_ATTENDANCE);
		role = (LinearLayout) findViewById(R.id.ll_attendance_role);
		noRole = (ImageView) findViewById(R.id.iv_attendance_no_role);
		scrollView = (PullToRefreshScrollView) findViewById(R.id.sv_attendance);
		// Only pulling down from the top triggers a refresh.
		scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		scrollView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						// A refresh reloads the committed offset, so flag is cleared to stop the
						// handlers from shifting index or the request offsets. It bypasses
						// initData, so no new progress dialog opens.
						flag = 0;
						ApiClient.getAttendanceInfoByDay(mContext, index + "",
								 handler1);
						// The label is set right after the request is sent, so it records when the
						// refresh started rather than when it finished.
						String label = DateUtils.formatDateTime(mContext,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
								label);
					}
				});
		rGroup = (RadioGroup) findViewById(R.id.rg_attendance);
		rb1 = (RadioButton) findViewById(R.id.rb_attendance1);
		rb2 = (RadioButton) findViewById(R.id.rb_attendance2);
		// The top radio buttons drive the pager, and onPageSelected checks them back, so taps and
		// swipes stay in step.
		rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (group.getCheckedRadioButtonId()) {
				case R.id.rb_attendance1:
					viewPager.setCurrentItem(0);
					break;

				case R.id.rb_attendance2:
					viewPager.setCurrentItem(1);
					break;
				}
			}
		});
		theData = (TextView) findViewById(R.id.tv_date);
	}


	/**
	 * Inflates both pages without a parent, caches their child views in fields and installs the
	 * pages in the pager. The handlers write to these fields, so this must run before any reply
	 * arrives.
	 */
	private void initViewPager() {
		viewPager = (ViewPagerForScrollView) findViewById(R.id.viewpager_attendance);
		LayoutInflater layoutInflater = this.getLayoutInflater();
		View view1 = layoutInflater.inflate(
				R.layout.viewpager_attendance_teacher_st, null);
		View view2 = layoutInflater.inflate(
				R.layout.viewpager_attendance_leader_te, null);
		tv_student_data = (TextView) view1.findViewById(R.id.tv_student_data);
		date2 = (TextView) view2.findViewById(R.id.tv_attendance_date);
		noAttendanceCount2 = (TextView) view2
				.findViewById(R.id.tv_no_attendance_cout);
		hasClass = (LinearLayout) view1.findViewById(R.id.ll_attendance_has_class);
		layoutSingle = (LinearLayout) view1.findViewById(R.id.ll_attendance_single);
		noClass = (TextView) view1.findViewById(R.id.tv_attendance_no_class);
		singleCount = (TextView) view1.findViewById(R.id.tv_attendance_cout_single);
		singleNoCount = (TextView) view1.findViewById(R.id.tv_no_attendance_cout_single);
		// The single-class block stays hidden until handler1 finds exactly one class.
		layoutSingle.setVisibility(View.GONE);
		noHoliday1 = (LinearLayout) view1
				.findViewById(R.id.ll_attendance_noholiday);
		noHoliday2 = (LinearLayout) view2
				.findViewById(R.id.ll_attendance_noholiday);
		holiday1 = (ImageView) view1.findViewById(R.id.iv_attendance_holiday);
		holiday2 = (ImageView) view2.findViewById(R.id.iv_attendance_holiday);
		noActionDay = (TextView) view1
				.findViewById(R.id.tv_attendance_no_action_day);
		noActionNight = (TextView) view1
				.findViewById(R.id.tv_attendance_no_action_night);

		rGroup2 = (RadioGroup) view1
				.findViewById(R.id.rg_attendance2);
		// Switches the first page between the day list lv1 and the night list lv2. When the chosen
		// list is empty, both lists are hidden and the matching empty-state text is shown instead.
		rGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (group.getCheckedRadioButtonId()) {
				case R.id.rb_attendance_leader_st1:
					if (dayList.isEmpty()) {
						lv1.setVisibility(View.GONE);
						lv2.setVisibility(View.GONE);
						noActionDay.setVisibility(View.VISIBLE);
					} else {
						lv1.setVisibility(View.VISIBLE);
						lv2.setVisibility(View.GONE);
						noActionDay.setVisibility(View.GONE);
					}
					break;
				case R.id.rb_attendance_leader_st2:
					if (nightList.isEmpty()) {
						lv1.setVisibility(View.GONE);
						lv2.setVisibility(View.GONE);
						noActionNight.setVisibility(View.VISIBLE);
					} else {
						lv1.setVisibility(View.GONE);
						lv2.setVisibility(View.VISIBLE);
						noActionNight.setVisibility(View.GONE);
					}
					break;
				}
			}
		});

		flowLayout1 = (FlowLayout) view1
				.findViewById(R.id.gridview_attendance_te1);
		lvMore = (ListViewForScrollView) view1
				.findViewById(R.id.lv_attendance_teacher_more);
		gridView2 = (GridViewForScrollView) view1
				.findViewById(R.id.gridview_attendance_te2);
		nobodyAtSchool = (TextView) view1.findViewById(R.id.tv_attendance_nobody);
		elv = (ExpandableListViewForScroll) view1.findViewById(R.id.elv_attendance);
		flowLayout3 = (FlowLayout) view2.findViewById(R.id.gridview_attendance_te);
		layoutDoing = (LinearLayout) view1.findViewById(R.id.ll_attendance_student_doing);
		lv1 = (ListViewForScrollView) view1.findViewById(R.id.lv_attendance_st1);
		lv2 = (ListViewForScrollView) view1.findViewById(R.id.lv_attendance_st2);
		ImageView ivAllQuestion = (ImageView) view1.findViewById(R.id.iv_attendance_all_questions);
		// Opens the full question list; no day offset is passed along.
		ivAllQuestion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent it =new Intent(mContext, AttendanceAllQuestions.class);
				startActivity(it);
			}
		});
		List<View> list = new ArrayList<View>();
		rl_sign_holiday = (RelativeLayout) view1.findViewById(R.id.rl_sign_holiday);
		tv_sign_manager = (TextView) view1.findViewById(R.id.tv_sign_manager);
		tv_sign_manager2 = (TextView) view1.findViewById(R.id.tv_sign_manager2);
		tv_sign_check = (TextView) view1.findViewById(R.id.tv_sign_check);
		tv_sign_check2 = (TextView) view1.findViewById(R.id.tv_sign_check2);
		tv_sign_manager.setOnClickListener(this);
		tv_sign_manager2.setOnClickListener(this);
		tv_sign_check.setOnClickListener(this);
		tv_sign_check2.setOnClickListener(this);
		// Both manager buttons get the same label, and the second check button starts hidden;
		// nothing else in this class changes these four settings.
		tv_sign_check2.setVisibility(View.GONE);
		tv_sign_manager2.setVisibility(View.VISIBLE);
		tv_sign_manager2.setText("考勤修订");
		tv_sign_manager.setVisibility(View.VISIBLE);
		tv_sign_manager.setText("考勤修订");
		list.add(view1);
		list.add(view2);
		// The order of list fixes page 0 as the student page and page 1 as the teacher page,
		// matching rb1 and rb2.
		viewPager.setAdapter(new MyAdapter(list));
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {
				switch (arg0) {
				case 0:
					rb1.setChecked(true);
					break;
				case 1:
					rb2.setChecked(true);
					break;
				default:
					break;
				}

				// Fit the pager height to the selected page
				LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) viewPager
						.getLayoutParams();
				// If no child exists at this index, getMeasuredHeight throws, and the catch keeps
				// the pager's current height.
				View child = viewPager.getChildAt(arg0);
				int height;
				try {
					height = child.getMeasuredHeight();
				} catch (Exception e) {
					height = layoutParams.height;
				}
				layoutParams.height = height;
				viewPager.setLayoutParams(layoutParams);
			}

		});
		viewPager.setCurrentItem(0);
		// The pager stays hidden until a handler's 269484032 branch shows it, so empty pages never
		// appear before the first reply.
		viewPager.setVisibility(View.GONE);
	}

	/**
	 * The three handlers belong to this instance. Each request in
	 * the chain is only sent from the 269484032 branch of the previous handler.
	 */
	private void initHandler() {
		// Parses the day summary into both pages. Whether or not the parse succeeds, it then
		// requests the question lists for the target offset. It leaves the progress dialog open
		// for the next handlers.
		handler1 = new AppHandler(mContext) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
			}

			@Override
			public void dispatchMessage(Message msg) {
				message = (String) msg.obj;
				switch (msg.what) {
				case 269484032:
					viewPager.setVisibility(View.VISIBLE);
					// A blank payload skips parsing but still continues the chain.
					if (!StringUtils.isBlank(message)) {
						try {
							JSONObject json = new JSONObject(message);
							theData.setText(StringUtilsExt.parseJsonDate2(json
									.optString("theDay")) + "  "+StringUtilsExt.getWeekOfDate(json
									.optString("theDay")));
							// The JSON "flag" is unrelated to the field flag. At 500 only the role
							// block is swapped for noRole, and nothing else on the pages is
							// updated for that day.
							if (json.optInt("flag") == 500) {
								role.setVisibility(View.GONE);
								noRole.setVisibility(View.VISIBLE);
							}else{
							// At 300 both pages show their holiday images and the sign row
							// appears; the previous day's student and teacher data stay in their
							// hidden views.
							if (json.optInt("flag") == 300) {
								role.setVisibility(View.VISIBLE);
								noRole.setVisibility(View.GONE);
								noHoliday1.setVisibility(View.GONE);
								holiday1.setVisibility(View.VISIBLE);
								noHoliday2.setVisibility(View.GONE);
								holiday2.setVisibility(View.VISIBLE);
								rl_sign_holiday.setVisibility(View.VISIBLE);
							} else {
								rl_sign_holiday.setVisibility(View.GONE);
								role.setVisibility(View.VISIBLE);
								noRole.setVisibility(View.GONE);
								noHoliday1.setVisibility(View.VISIBLE);
								holiday1.setVisibility(View.GONE);
								noHoliday2.setVisibility(View.VISIBLE);
								holiday2.setVisibility(View.GONE);
								String now = json.optString("Now");
								String data = StringUtilsExt
										.parseJsonDate2(json
												.optString("theDay"));
								@SuppressLint("SimpleDateFormat")
								String today = new SimpleDateFormat(
										"yyyy-MM-dd").format(new Date(System
										.currentTimeMillis()));
								Debug.e("AttendanceTeacherActivity", "执行"
										+ StringUtilsExt
												.parseJsonDate2(json
														.optString("theDay"))
										+ " 24:00");
								String cut;
								// If the requested day is today, the cut-off is the server's
								// "Now". Any other day uses the date plus " 24:00". The test
								// compares against the device date as yyyy-MM-dd, so it only
								// matches when parseJsonDate2 yields that same form.
								if (data.equals(today)) {
									date2.setText(StringUtilsExt
											.parseJsonDate5(now));
									cut = StringUtilsExt.parseJsonDate5(now);
								} else {
									date2.setText(StringUtilsExt
											.parseJsonDate2(json
													.optString("theDay")) + " 24:00");
									cut = StringUtilsExt
											.parseJsonDate2(json
													.optString("theDay")) + " 24:00";
								}
								JSONObject jsos = json.optJSONObject("Students");
								// The text is cleared and then appended to, so the summary and
								// absence note do not pile up across reloads.
								tv_student_data.setText("");
								tv_student_data.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
								StringBuffer sb = new StringBuffer();
								// Font tags colour the labels and values; both counts are inserted
								// exactly as returned.
								sb.append("<font color='#000000'>截至：</font>")
										.append("<font color='#bfbfbf'>" + cut	+ "</font>")
										.append("<font color='#000000'>，出勤</font>")
										.append("<font color='#c5ad68'>" + jsos.optString("ChuQinCount")+ "</font>")
										.append("<font color='#000000'>人，缺勤</font>")
										.append("<font color='#c5ad68'>" + jsos.optString("PeopleCount") + "</font>")
										.append("<font color='#000000'>人</font>");
								tv_student_data.append(Html.fromHtml(sb.toString()));
									JSONArray array = jsos.optJSONArray("AbsenceTypeInfo");
									// Missing entries read as 0, and the note is only added when
									// at least one of the three counts is non-zero.
									int a = array.optInt(0, 0);
									int b = array.optInt(1, 0);
									int c = array.optInt(2, 0);
									if(a!=0 || b!=0 || c!=0){
										StringBuffer sb2 = new StringBuffer();
											sb2.append("(");
											// A full-width comma is written before a count only
											// when an earlier count was written. For example, a=2,
											// b=0, c=1 gives "(病假2，其他缺勤1)".
											if(a != 0){
												//病假
												sb2.append("病假"+a);
											}
											if(b != 0){
												//事假
												if(a != 0){
													sb2.append("，事假"+b);
												}else{
													sb2.append("事假"+b);
												}
											}
											if(c != 0){
												//其他
												if(a ==0 && b == 0){
													sb2.append("其他缺勤"+ c);
												}else{
													sb2.append("，"+"其他缺勤"+ c);
												}
											}
											sb2.append(")");		
											SpannableString dSpan = new SpannableString(sb2.toString());
											// The true flag makes the size 12 dp. The note is
											// drawn grey and smaller after the 14 sp summary.
											dSpan.setSpan(new AbsoluteSizeSpan(12,true),0,dSpan.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
											dSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grey)),0,dSpan.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE );
											tv_student_data.append(dSpan);
									
									}
								
								// One params instance, with 10 dp left and top margins, is reused
								// for every name label in both flow layouts.
								ViewGroup.MarginLayoutParams params = new  ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
								params.setMargins(DensityUtils.dp2px(mContext, 10), DensityUtils.dp2px(mContext, 10),0,0);
								JSONArray array2= jsos.optJSONArray("ClassList");
								// Zero classes shows the no-class text. One class fills the single
								// counts and the name flow. Two or more fill lvMore.
								if(array2.length() == 0){
									hasClass.setVisibility(View.GONE);
									noClass.setVisibility(View.VISIBLE);
								}else if(array2.length() == 1){
									hasClass.setVisibility(View.VISIBLE);
									noClass.setVisibility(View.GONE);
									layoutSingle.setVisibility(View.VISIBLE);
									flowLayout1.setVisibility(View.VISIBLE);
									lvMore.setVisibility(View.GONE);
									
									singleCount.setText(array2.optJSONObject(0).optString("YingDaoCount"));
									singleNoCount.setText(array2.optJSONObject(0).optString("QueQinCount"));
									// Names are split on commas, and every label except the last
									// gets a trailing comma. For example, "A,B,C" gives "A,", "B,"
									// and "C"; an empty UserNames still yields one empty label.
									String[] names = array2.optJSONObject(0).optString("UserNames").split(",");
									// Clearing first keeps a reload from appending a second set of
									// labels.
									flowLayout1.removeAllViews();
									for(int j=0;j<names.length;j++){
										TextView tv = new TextView(mContext);
										tv.setTextColor(Color.parseColor("#c5ad68"));
										tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
										if(j == names.length -1){
											tv.setText(names[j]);
										}else{
											tv.setText(names[j]+",");
										}
										flowLayout1.addView(tv,params);
									}
									
								}else{
									hasClass.setVisibility(View.VISIBLE);
									noClass.setVisibility(View.GONE);
									layoutSingle.setVisibility(View.GONE);
									flowLayout1.setVisibility(View.GONE);
									lvMore.setVisibility(View.VISIBLE);
									List<AttendanceLeader> leaders = new ArrayList<AttendanceLeader>();
									for(int i = 0;i<array2.length();i++){
										
										// Only classes with a non-zero QueQinCount are listed.
										// With several classes and no absences, lvMore is
										// therefore empty while hasClass stays visible.
										if(array2.optJSONObject(i).optInt("QueQinCount") != 0){
											AttendanceLeader leader = new AttendanceLeader();
											leader.setClassName(array2.optJSONObject(i).optString("ClassName"));
											leader.setUserNames(array2.optJSONObject(i).optString("UserNames"));
											leader.setYingDaoCount(array2.optJSONObject(i).optString("YingDaoCount"));
											leader.setQueQinCount(array2.optJSONObject(i).optString("QueQinCount"));
											leaders.add(leader);
										}
									}
									lvMore.setAdapter(new AttendanceListViewLeaderAdapter1(mContext, leaders));
								}
							
								JSONObject json2 = json.optJSONObject("Teachers");
								noAttendanceCount2.setText(json2.optString("PeopleCount"));
								// Teacher names get the same split-and-comma handling as the
								// single-class names, but they go into the second page's flow.
								String[] names = json2.optString("TeacherNames").split(",");
								flowLayout3.removeAllViews();
								for(int j=0;j<names.length;j++){
									TextView tv = new TextView(mContext);
									tv.setTextColor(Color.parseColor("#c5ad68"));
									tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
									if(j == names.length -1){
										tv.setText(names[j]);
									}else{
										tv.setText(names[j]+",");
									}
									flowLayout3.addView(tv,params);
								}
							}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// The offset is rebuilt from index and flag because index is not updated until
					// handler3 completes.
					if(flag == -1){
						ApiClient.getQuestionResultList(mContext,
								(index + 1) + "", "0", handler2);
					}else if(flag == 1){
						ApiClient.getQuestionResultList(mContext,
								(index - 1) + "", "0", handler2);
					}else{
						ApiClient.getQuestionResultList(mContext, index + "",
								"0", handler2);
					}
					break;
				case 269484033:
					// The chain stops here with no further request, so index keeps its old value
					// and flag keeps its pending direction.
					dismissDialog(progressDialog);
					if (scrollView.isRefreshing())
						scrollView.onRefreshComplete();
					break;
				case 4253:
					// Same as the branch above, but it also shows the received message as a toast.
					ToastUtils.show(mContext, message);
					dismissDialog(progressDialog);
					if (scrollView.isRefreshing())
						scrollView.onRefreshComplete();
					break;
				default:
					break;
				}
				super.dispatchMessage(msg);
			}
		};
		handler2 = new AppHandler(mContext) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
			}

			@Override
			public void dispatchMessage(Message msg) {
				// Dismisses the dialog on every message, whatever its code.
				dismissDialog(progressDialog);
				message = (String) msg.obj;
				switch (msg.what) {
				case 269484032:
					viewPager.setVisibility(View.VISIBLE);
					if (!StringUtils.isBlank(message)) {
						try {
							JSONObject json = new JSONObject(message);
							// Assigning new lists makes the rGroup2 listener read this day's data
							// on the next tab switch.
							dayList = new ArrayList<AttendanceQuestion>();
							JSONArray array1 = json.optJSONArray("dayList");
							// The pending block's visibility depends only on the day list.
							if(array1.length() == 0){
								layoutDoing.setVisibility(View.GONE);
							}else{
								layoutDoing.setVisibility(View.VISIBLE);
							}
							for (int i = 0; i < array1.length(); i++) {
								AttendanceQuestion aq = new AttendanceQuestion();
								aq.setId(array1.optJSONObject(i).optInt("Id"));
								aq.setName(array1.optJSONObject(i).optString(
										"Name"));
								aq.setCount(array1.optJSONObject(i).optInt(
										"Count"));
								aq.setImageUrl(array1.optJSONObject(i)
										.optString("ImageUrl"));
								aq.setVType(array1.optJSONObject(i).optInt(
										"VType"));
								dayList.add(aq);
							}
							nightList = new ArrayList<AttendanceQuestion>();
							JSONArray array2 = json.optJSONArray("nightList");
							for (int i = 0; i < array2.length(); i++) {
								AttendanceQuestion aq = new AttendanceQuestion();
								aq.setId(array2.optJSONObject(i).optInt("Id"));
								aq.setName(array2.optJSONObject(i).optString(
										"Name"));
								aq.setCount(array2.optJSONObject(i).optInt(
										"Count"));
								aq.setImageUrl(array2.optJSONObject(i)
										.optString("ImageUrl"));
								aq.setVType(array2.optJSONObject(i).optInt(
										"VType"));
								nightList.add(aq);
							}
							// Visibility changes only when it contradicts the new data. A visible
							// lv1 with no items gives way to the empty text. The empty text gives
							// way to lv1 again only if the night tab is not selected. The night
							// side handles only the first of these cases.
							if (dayList.isEmpty() && lv1.getVisibility()==View.VISIBLE) {
								noActionDay.setVisibility(View.VISIBLE);
								lv1.setVisibility(View.GONE);
							} else if (!dayList.isEmpty() && noActionDay.getVisibility()==View.VISIBLE
									&& rGroup2.getCheckedRadioButtonId() != R.id.rb_attendance_leader_st2) {
								noActionDay.setVisibility(View.GONE);
								lv1.setVisibility(View.VISIBLE);
							}
							if (nightList.isEmpty()&&lv2.getVisibility()==View.VISIBLE) {
								noActionNight.setVisibility(View.VISIBLE);
								lv2.setVisibility(View.GONE);
							}
							
							// optInt falls back to 0 when dayNum or nightNum is absent.
							lv1.setAdapter(new AttendanceListViewLeaderAdapter2(
									mContext, dayList, json.optInt("dayNum")));
							lv2.setAdapter(new AttendanceListViewLeaderAdapter2(
									mContext, nightList, json.optInt("nightNum")));

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// The offset is rebuilt the same way as in handler1 for the last request of
					// the chain.
					if(flag == -1){
						ApiClient.attendance(mContext, (index + 1) + "",
								URLs.GET_MY_ATTENDANCE_OF_DAY, handler3);
					}else if(flag == 1){
						ApiClient.attendance(mContext, (index - 1) + "",
								URLs.GET_MY_ATTENDANCE_OF_DAY, handler3);
					}else{
						ApiClient.attendance(mContext, index + "",
								URLs.GET_MY_ATTENDANCE_OF_DAY, handler3);
					}
					break;
				case 269484033:
					dismissDialog(progressDialog);
					if (scrollView.isRefreshing())
						scrollView.onRefreshComplete();
					break;
				default:
					break;
				}
				super.dispatchMessage(msg);
			}
		};
		// Builds the first page's user lists, ends a pull-to-refresh and commits the pending
		// offset.
		handler3 = new AppHandler(mContext) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
			}

			@Override
			public void dispatchMessage(Message msg) {
				dismissDialog(progressDialog);
				message = (String) msg.obj;
				switch (msg.what) {
				case 269484032:
					viewPager.setVisibility(View.VISIBLE);
					if (!StringUtils.isBlank(message)) {
						try {
							JSONObject json = new JSONObject(message);
							JSONArray array = json.optJSONArray("classList");
							List<Map<String, String>> list = new ArrayList<Map<String, String>>();
							// Exactly one class shows its users in the grid. Any other count, 0
							// included, uses the expandable list, which then has no groups and
							// leaves nobodyAtSchool hidden.
							if (array.length() == 1) {
								gridView2.setVisibility(View.VISIBLE);
								elv.setVisibility(View.GONE);
								JSONArray array2 = array
										.optJSONObject(0)
										.optJSONArray("UserList");
								for(int j=0;j<array2.length();j++){
									Map<String,String> userItem = new HashMap<String, String>();
									userItem.put("UserName", array2.optJSONObject(j).optString("UserName"));
									userItem.put("ImageUrl", array2.optJSONObject(j).optString("ImageUrl"));
									// UserId is stored as text because the map holds only strings.
									userItem.put("UserId", array2.optJSONObject(j).optInt("UserId")+"");
									list.add(userItem);
								}
								gridView2
										.setAdapter(new AttendanceGridViewTeacherAdapter2(
												mContext, list));
								if(list.size() == 0){
									nobodyAtSchool.setVisibility(View.VISIBLE);
								}else{
									nobodyAtSchool.setVisibility(View.GONE);
								}
							} else {
								nobodyAtSchool.setVisibility(View.GONE);
								gridView2.setVisibility(View.GONE);
								elv.setVisibility(View.VISIBLE);
								List<AttendanceExpandableListView> elist = new ArrayList<AttendanceExpandableListView>();
								for(int i=0;i<array.length();i++){
									AttendanceExpandableListView aelv = new AttendanceExpandableListView();
									aelv.setClassName(array.optJSONObject(i).optString("ClassName"));
									List<AttendanceUser> u = new ArrayList<AttendanceUser>();
									JSONArray array4 = array.optJSONObject(i).optJSONArray("UserList");
									for(int j=0;j<array4.length();j++){
										AttendanceUser aUser = new AttendanceUser();
										aUser.setUserId(array4.optJSONObject(j).optInt("UserId"));
										aUser.setUserName(array4.optJSONObject(j).optString("UserName"));
										aUser.setImageUrl(array4.optJSONObject(j).optString("ImageUrl"));
										u.add(aUser);
									}
									aelv.setUserList(u);
									elist.add(aelv);
								}
								elv.setAdapter(new AttendanceExpandableListViewAdapter(mContext, elist));
								// Only the first class is expanded, and only when one exists,
								// since an empty adapter has no group 0.
								if(elist.size() != 0){
									elv.expandGroup(0);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					if (scrollView.isRefreshing())
						scrollView.onRefreshComplete();
					// The requested day is only committed once the last request succeeds
					if(flag == -1){
						// For example, after left() from index 2 this sets index to 3, so the next
						// left requests 4.
						index = index + 1;
					}else if (flag == 1){
						index = index - 1;
					}
					break;
				case 269484033:
					dismissDialog(progressDialog);
					if (scrollView.isRefreshing())
						scrollView.onRefreshComplete();
					break;
				default:
					break;
				}
				super.dispatchMessage(msg);
			}
		};
	}

	/**
	 * Serves the fixed list of pre-inflated pages. instantiateItem adds the stored view and
	 * returns that same view as the page key, which isViewFromObject matches by identity.
	 * destroyItem only detaches the view, so a page added again keeps whatever the handlers last
	 * wrote into it.
	 */
	private class MyAdapter extends PagerAdapter {
		private List<View> list = null;

		public MyAdapter(List<View> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(list.get(position));
			return list.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(list.get(position));
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}

}
