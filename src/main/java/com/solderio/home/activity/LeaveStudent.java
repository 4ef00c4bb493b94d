/*
 * Screen where a user fills in and submits a leave request: a single day or a date range with
 * half-day parts, a leave type, and, for type "69", illness details. onCreate binds the views,
 * builds mHandler, wires listeners and loads antibiotics and leave types from the server. Date and
 * half-day choices set dateType and call changeDistanceDays, whose work-day count comes back
 * through mHandler. The symptom selector screen returns selectorList, whose illness names fill
 * gv_illName. onSubmit validates fields in a fixed order and posts the request. Shared state lives
 * in type, dateType, ma_ba, mDoctorType, selectorList and selectorListName.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AntibioticAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.GetIllnessSymptomBean;
import com.solderio.home.bean.GetIllnessSymptomNewBean;
import com.solderio.home.bean.GetWordDaysBean;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.DateTimePicker2;
import com.solderio.home.view.DropDownList;
import com.solderio.home.view.DropDownListNojian;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请假界面(new)
 */
public class LeaveStudent extends BaseActivity {

	/**
	 * Fields assigned by LeaveStudent$$ViewInjector must not be private, because that class writes
	 * them directly.
	 */
	public TextView	tvBack;
		public TextView	mSubmit;
			public TextView	name;
			public GridView		mLeaveType;
			public EditText		et_ti_wen;
			/**
			 * picker serves the leave dates and picker2 serves ill_date; showDatePicker creates
			 * each on first use and reuses it afterwards.
			 */
			private DateTimePicker2 picker;
			private DateTimePicker2 picker2;
			private Context mContext;

			@Override
			protected void onCreate(Bundle savedInstanceState) {
				// setContentView must come before ButterKnife.inject, which looks the ids up in
				// the inflated layout. The handler is built before initView, so mHandler exists
				// before any listener can call changeDistanceDays.
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_leave_student_new);
				ButterKnife.inject(this);
				mContext = this;
				iniHanlder();
				initView();
				initData();
			}

			/**
			 * Like onLeave, this only opens this screen; no extras are passed.
			 */
			public static void start(Context context){
				context.startActivity(new Intent(context, LeaveStudent.class));
			}

			/**
			 * 初始化界面
			 */
			private void initView() {
				// mUser is inherited from BaseActivity; its true name fills the name field.
				name.setText(mUser.getTrueName());

				// Setting the adapter's type to "radio" makes each leave type render as a radio
				// button whose check sets LeaveStudent.type.
				mLeaveTypeAdap = new GridAdapterLeaverType();
				mLeaveTypeAdap.type = "radio";
				mLeaveType.setAdapter(mLeaveTypeAdap);

				// mDoctorType keeps its initial "1" until a button in the group is checked;
				// onSubmit sends it as Hospitalize.
				mDoctorTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
							case R.id.isDoctor:
								mDoctorType = "1";
								break;
							case R.id.noDoctor:
								mDoctorType = "0";
								break;
						}
					}
				});

				// Colours the first character of each label; each label must already hold text,
				// since setMasterItem spans index 0 to 1.
				setMasterItem(tv_is_docter);
				setMasterItem(tv_is_antibiotic);
				setMasterItem(tv_sick_date);
				setMasterItem(tv_sick_type);
				setMasterItem(tv_sick_name);
				setMasterItem(tv_sick_status);

				// Only one of the two panels is visible at a time; showDatePicker applies the same
				// rule again after a date is picked.
				rg_days.setOnCheckedChangeListener((group, checkedId) -> {
					switch (checkedId) {
						case R.id.rb_one:
							rl_one.setVisibility(View.VISIBLE);
							rl_more.setVisibility(View.GONE);
							break;
						case R.id.rb_more:
							rl_one.setVisibility(View.GONE);
							rl_more.setVisibility(View.VISIBLE);
							break;
					}
				});

				rg_ma_ba.setOnCheckedChangeListener((group, checkedId) -> {
					switch (checkedId) {
						case R.id.rb_ma:
							ma_ba = 0;
							break;
						case R.id.rb_ba:
							ma_ba = 1;
							break;
					}
				});

				// Picking a half-day part is refused until a date is set. tv_one_date's text and
				// its Date tag are set together by the picker callback, so a non-empty text means
				// the tag is there. The day count shows "1" at once and is later overwritten only
				// if the server reports an error.
				rb_one_all.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tv_one_date.getText().toString().trim().isEmpty()) {
							rb_one_all.setChecked(false);
							ToastUtils.show("请选择请假时间");
						}else {
							rb_one_all.setChecked(true);
							rg_one_day.check(R.id.rb_one_all);
							tv_one_day.setText("1");
							tv_one_day_name.setText("全天");
							dateType = 3;
							changeDistanceDays((Date)tv_one_date.getTag(),(Date)tv_one_date.getTag(),dateType);
						}
					}
				});

				// Morning: shows "0.5" and dateType 1; the same date is sent as both begin and
				// end.
				rb_one_am.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tv_one_date.getText().toString().trim().isEmpty()) {
							rb_one_am.setChecked(false);
							ToastUtils.show("请选择请假时间");
						}else {
							rb_one_am.setChecked(true);
							rg_one_day.check(R.id.rb_one_am);
							tv_one_day.setText("0.5");
							tv_one_day_name.setText("上午");
							dateType = 1;
							changeDistanceDays((Date)tv_one_date.getTag(),(Date)tv_one_date.getTag(),dateType);
						}
					}
				});

				// Afternoon: shows "0.5" and dateType 2.
				rb_one_pm.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tv_one_date.getText().toString().trim().isEmpty()) {
							rb_one_pm.setChecked(false);
							ToastUtils.show("请选择请假时间");
						}else {
							rb_one_pm.setChecked(true);
							rg_one_day.check(R.id.rb_one_pm);
							tv_one_day.setText("0.5");
							tv_one_day_name.setText("下午");
							dateType = 2;
							changeDistanceDays((Date)tv_one_date.getTag(),(Date)tv_one_date.getTag(),dateType);
						}
					}
				});

				// The dateType depends on the end group: all-day end gives 3 and morning end gives
				// 4. If no end part is checked, dateType keeps its earlier value. The server is
				// asked only once both dates carry Date tags.
				rb_more_start_all.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tv_more_start_date.getText().toString().trim().isEmpty()) {
							rb_more_start_all.setChecked(false);
							ToastUtils.show("请选择开始时间");
						}else {
							rb_more_start_all.setChecked(true);
							tv_more_start_day_name.setText("全天");
							if (rg_more_end.getCheckedRadioButtonId() == R.id.rb_more_end_all) {
								dateType = 3;
							}else if (rg_more_end.getCheckedRadioButtonId() == R.id.rb_more_end_am) {
								dateType = 4;
							}
							if (tv_more_start_date.getTag()!=null&&tv_more_end_date.getTag()!= null) {
								changeDistanceDays((Date)tv_more_start_date.getTag(),(Date)tv_more_end_date.getTag(), dateType);
							}
						}
					}
				});

				// Afternoon start with all-day end gives 5, and with morning end gives 6.
				rb_more_start_pm.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tv_more_start_date.getText().toString().trim().isEmpty()) {
							rb_more_start_pm.setChecked(false);
							ToastUtils.show("请选择开始时间");
						}else {
							rb_more_start_pm.setChecked(true);
							tv_more_start_day_name.setText("下午");
							if (rg_more_end.getCheckedRadioButtonId() == R.id.rb_more_end_all) {
								dateType = 5;
							}else if (rg_more_end.getCheckedRadioButtonId() == R.id.rb_more_end_am) {
								dateType = 6;
							}
							if (tv_more_start_date.getTag()!=null&&tv_more_end_date.getTag()!= null) {
								changeDistanceDays((Date)tv_more_start_date.getTag(),(Date)tv_more_end_date.getTag(), dateType);
							}
						}
					}
				});

				// Anything other than an all-day start, including no start choice, counts as an
				// afternoon start here, giving 5 instead of 3.
				rb_more_end_all.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tv_more_end_date.getText().toString().trim().isEmpty()) {
							rb_more_end_all.setChecked(false);
							ToastUtils.show("请选择结束时间");
						}else {
							rb_more_end_all.setChecked(true);
							tv_more_end_day_name.setText("全天");
							if (rg_more_start.getCheckedRadioButtonId() == R.id.rb_more_start_all) {
								dateType = 3;
							}else {
								dateType = 5;
							}
							if (tv_more_start_date.getTag()!=null&&tv_more_end_date.getTag()!= null) {
								changeDistanceDays((Date)tv_more_start_date.getTag(),(Date)tv_more_end_date.getTag(), dateType);
							}
						}
					}
				});

				// All-day start with morning end gives 4; otherwise 6.
				rb_more_end_am.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tv_more_end_date.getText().toString().trim().isEmpty()) {
							rb_more_end_am.setChecked(false);
							ToastUtils.show("请选择结束时间");
						}else {
							rb_more_end_am.setChecked(true);
							tv_more_end_day_name.setText("上午");
							if (rg_more_start.getCheckedRadioButtonId() == R.id.rb_more_start_all) {
								dateType = 4;
							}else {
								dateType = 6;
							}
							if (tv_more_start_date.getTag()!=null&&tv_more_end_date.getTag()!= null) {
								changeDistanceDays((Date)tv_more_start_date.getTag(),(Date)tv_more_end_date.getTag(), dateType);
							}
						}
					}
				});
				// The antibiotic grid is shown only while the isAntibiotic button is checked.
				antibiotic_type.setOnCheckedChangeListener((group, checkedId) ->
						gv_antibiotic.setVisibility(checkedId==R.id.isAntibiotic?View.VISIBLE:View.GONE));
			}

			/**
			 * Results of ApiClient.getWordDays arrive here on the main thread, sorted by msg.what.
			 * Every message is still passed on to AppHandler.dispatchMessage afterwards.
			 */
			private void iniHanlder() {
				mHandler = new AppHandler(mContext){
					@Override
					public void dispatchMessage(Message msg) {
						switch (msg.what){
							// 获取工作日天数成功
							case 269484032:
								GetWordDaysBean result = JsonUtil.json2Bean(msg.obj.toString(), GetWordDaysBean.class);
								if (result != null) {
									float day = result.getCount();
									// count is a float, so 3 becomes "3.0" and 2.5 becomes "2.5";
									// only 0 is shown as plain "0". Only the multi-day label is
									// updated here.
									tv_more_days.setText(day == 0 ? "0" : day+"");
								}
								break;
							// 接口返回失败信息
							case 5308417:
								ToastUitl.showLong(msg.obj + "");
								// Both day counts are zeroed, which makes onSubmit's zero-day
								// check block submission.
								tv_one_day.setText("0");
								tv_more_days.setText("0");
								break;
							// 请求异常
							case 269484033:
								ToastUtils.show(mContext, R.string.get_data_fail);
								break;
						}
						super.dispatchMessage(msg);
					}
				};
			}

			/**
			 *
			 * @param dateType 1:上午,2:下午,3:全天,4:开始全天+结束上午,5:开始下午+结束全天,6:开始下午+结束上午
			 */
			private void changeDistanceDays(Date begin, Date end, int dateType){
				// Keeps only the calendar day of begin and end, then adds a fixed clock time per
				// dateType so that the half-day split travels as times. For example, dateType 5
				// sends "<start day> 23:59:59" and "<end day> 00:00:00". Any other dateType, such
				// as 0, leaves both times unchanged. A ParseException is only logged, and then no
				// request is sent.
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd");
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				try {
					switch (dateType) {
						case 1:
							begin = sdf2.parse(sdf1.format(begin) + " 11:59:59");
							end = sdf2.parse(sdf1.format(end) + " 11:59:59");
							break;
						case 2:
							begin = sdf2.parse(sdf1.format(begin) + " 23:59:59");
							end = sdf2.parse(sdf1.format(end) + " 23:59:59");
							break;
						case 3:
							begin = sdf2.parse(sdf1.format(begin) + " 00:00:00");
							end = sdf2.parse(sdf1.format(end) + " 00:00:00");
							break;
						case 4:
							begin = sdf2.parse(sdf1.format(begin) + " 00:00:00");
							end = sdf2.parse(sdf1.format(end) + " 11:59:59");
							break;
						case 5:
							begin = sdf2.parse(sdf1.format(begin) + " 23:59:59");
							end = sdf2.parse(sdf1.format(end) + " 00:00:00");
							break;
						case 6:
							begin = sdf2.parse(sdf1.format(begin) + " 23:59:59");
							end = sdf2.parse(sdf1.format(end) + " 11:59:59");
							break;
					}
					// The count comes back asynchronously through mHandler, not as a return value.
					ApiClient.getWordDays(mContext, sdf2.format(begin), sdf2.format(end), mHandler);
				} catch (ParseException e) {
					e.printStackTrace();
				}

			}

			public static void onLeave(Context context) {
				context.startActivity(new Intent(context, LeaveStudent.class));
			}

			/**
			 * Wired to tvBack's click; it just closes the screen.
			 */
			public void onBack(View view) {
				finish();
			}

			//病症选择:按钮
			public DropDownListNojian		dl_illtype;
			/**
			 * The drop-downs keep the chosen ids in their id fields, which onSubmit reads as
			 * illnesstypeid and illnessnameid.
			 */
			public DropDownList		dl_illName;
			public GridViewForScrollView illSymptom;
			public GridViewForScrollView gv_illName;
			public ListViewForScrollView	ls_illType;
			public ListViewForScrollView	ls_illName;
			public EditText		otherLeave;

			public EditText		et_other_ill;




			//病症选择:分类
			public View			view_illtype;
			//病症选择:名称
			public View			view_illName;

			/**
			 * selectorList holds the symptoms returned by the selector screen, and onSubmit joins
			 * their ids into SymptomId. selectorListName collects their illness names,
			 * deduplicated by id; addIll only ever appends to it.
			 */
			private List<GetIllnessSymptomNewBean.DataBean.ListBean> selectorList = new ArrayList<>();
			private List<GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean> selectorListName = new ArrayList<>();

			public ImageView iv_sick_selector;
			public TextView ill_date;
			public LinearLayout leaveTypeOne;
			public LinearLayout leaveTypeTwo;
			public RadioGroup mDoctorTypeGroup;

			private GridAdapterLeaverType mLeaveTypeAdap;
			private Handler mHandler;
			RadioButton rb_more_end_all;
			RadioButton rb_more_end_am;
			RadioButton rb_more_start_all;
			RadioButton rb_more_start_pm;
			RadioButton rb_one_all;
			RadioButton rb_one_am;
			RadioButton rb_one_pm;
			RadioGroup rg_more_end;
			RadioGroup rg_more_start;
			RadioGroup rg_one_day;
			RelativeLayout rl_more;
			RelativeLayout rl_one;
			RadioGroup rg_days;
			public TextView tv_more_days;
			public TextView tv_more_end_date;
			public TextView tv_more_end_date2;
			public TextView tv_more_end_day_name;
			public TextView tv_more_start_date;
			public TextView tv_more_start_date2;
			public TextView tv_more_start_day_name;
			public TextView tv_one_date2;
			public TextView tv_one_day_name;
			/**
			 * type stays "1" until a leave type is picked, and onSubmit refuses to send while it
			 * is "1". After that it holds the chosen item's ContentId.
			 */
			private String type = "1";
			TextView tv_one_date;
			TextView tv_one_day;

			TextView tv_is_docter;
			TextView tv_is_antibiotic;
			TextView tv_sick_date;
			TextView tv_sick_type;
			TextView tv_sick_name;
			TextView tv_sick_status;
			public RadioGroup antibiotic_type;

			public GridViewForScrollView gv_antibiotic;

			private AntibioticAdapter antibioticAdapter;
			private List<Map<String, Object>> antibioticList;

			private String mDoctorType = "1";
			RadioGroup rg_ma_ba;
			public int ma_ba = 0;

			private GridAdapter adapter;
			private GridAdapter2 adapter2;
			private GridAdapterIllName adapterIllName;
			/**
			 * These lists are static, so they are shared by every instance of the screen.
			 * leaveTypeData is replaced on each leave-type response.
			 */
			private static List<Map<String, String>> leaveTypeData;// 请假类型
			private static List<Map<String, String>> parData;
			private static List<Map<String, String>> grandsonData;
			private static List<Map<String, String>> sonData ;
			/**
			 * dateType 0 means no half-day part has been chosen. onClick resets it whenever a
			 * leave date is picked again, so the part has to be picked again too; values 1 to 6
			 * follow the javadoc of changeDistanceDays.
			 */
			private int dateType = 0;
			/**
			 * 初始化数据
			 */
			private void initData() {
				adapter = new GridAdapter();
				adapter2 = new GridAdapter2();

				illSymptom.setAdapter(adapter2);
				// The symptom grid starts hidden; nothing in this class makes it visible.
				illSymptom.setVisibility(View.GONE);//默认隐藏病症选择

				adapterIllName = new GridAdapterIllName();
				gv_illName.setAdapter(adapterIllName);

				antibioticList = new ArrayList<>();
				antibioticAdapter = new AntibioticAdapter(this, antibioticList);
				gv_antibiotic.setAdapter(antibioticAdapter);
				// Each antibiotic is added only if both the HTTP code and the body's Status are
				// 200. It becomes a map with "id" as a string, "name", and "checked" false, which
				// onSubmit later reads as a Boolean.
				ApiClient.getAntibioticList(this, new RequestParams(), new JsonHttpResponseHandler(){

					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						if (statusCode == 200 && response.has("Status") && response.optInt("Status") == 200){
							JSONArray data = response.optJSONArray("Data");
							for (int i = 0; i < data.length(); i++) {
								JSONObject object = data.optJSONObject(i);
								Map<String, Object> map = new HashMap<>();
								map.put("id", object.optInt("Id") + "");
								map.put("name", object.optString("Name"));
								map.put("checked", false);
								antibioticList.add(map);
							}
							antibioticAdapter.notifyDataSetChanged();
						}
					}
				});
				// Leave types are flattened into one level. A parent with SubDicList entries
				// yields one item per child, with the child's ContentId and Value "Parent-Child",
				// so parent A with children x and y gives "A-x" and "A-y". A parent with an empty
				// list yields itself. A parent with no SubDicList key makes get throw, and the
				// catch skips that parent.
				ApiClient.getLeaveType(this, new RequestParams(), new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						Debug.e("AskforleaveType",response+"");
						JSONObject jsonObject;
						leaveTypeData = new ArrayList<>();
						JSONArray DataArray = response.optJSONArray("Data");
						if ("200".equals(response.optString("Status"))){//成功
							for (int i = 0; i < DataArray.length(); i++) {
								try {
									jsonObject = (JSONObject) DataArray.get(i);
									JSONArray sublist = (JSONArray) jsonObject.get("SubDicList");

									if (sublist != null&&sublist.length()>0) {
										for (int j = 0; j < sublist.length(); j++) {
											JSONObject dicList = (JSONObject)sublist.get(j);
											HashMap<String, String> leaveTypeMap = new HashMap<>();
											leaveTypeMap.put("ContentId", dicList.optString("ContentId"));
											leaveTypeMap.put("Value", jsonObject.optString("Value")+"-"+dicList.optString("Value"));
											leaveTypeMap.put("isCheck", "0");
											leaveTypeData.add(leaveTypeMap);
										}
									} else {
										HashMap<String, String> leaveTypeMap = new HashMap<>();
										leaveTypeMap.put("ContentId", jsonObject.optString("ContentId"));
										leaveTypeMap.put("Value", jsonObject.optString("Value"));
										leaveTypeMap.put("isCheck", "0");
										leaveTypeData.add(leaveTypeMap);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							// The adapter is given this same list object, so later changes to
							// leaveTypeData's maps show up in the grid after a notify.
							mLeaveTypeAdap.data = leaveTypeData;
							mLeaveTypeAdap.notifyDataSetChanged();
						}
					}
				});

				dl_illtype.initView(ls_illType,view_illtype);
				dl_illtype.mItemClick = new DropDownListNojian.ItemClick() {
					@Override
					public void onClick(String name, String id) {


					}
				};
				dl_illName.initView(ls_illName,view_illName);

			}



			/**
			 * Turns each entry of the response's "Data" array into a map of IllnessId, ParentId
			 * and IllnessTitle strings. On a JSONException, such as a missing "Data" key, it
			 * returns the entries collected so far, which may be an empty list.
			 */
			private List<Map<String,String>> dataDispose(JSONObject response) {
				List<Map<String, String>> data = new ArrayList<>();
				JSONObject jsonObject;
				JSONArray DataArray;
				Map<String,String > map ;
				try {
					DataArray = response.getJSONArray("Data");
					for (int i = 0; i < DataArray.length(); i++) {
						jsonObject = DataArray.getJSONObject(i);
						map = new HashMap<>();
						map.put("IllnessId",jsonObject.optString("IllnessId"));
						map.put("ParentId",jsonObject.optString("ParentId"));
						map.put("IllnessTitle",jsonObject.optString("IllnessTitle"));
						data.add(map);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				return data;
			}

			/**
			 * Adds tempMap unless an entry with the same IllnessId is already there, and returns
			 * the same list it was given. For example, ids {3} plus 3 stays {3}, while {3} plus 5
			 * gives {3, 5}.
			 */
			private List<Map<String, String>> addMap(List<Map<String, String>> arrayList, Map<String, String> tempMap) {
				if (arrayList.size() > 0){
					boolean isHave = false;
					for (int i = 0; i < arrayList.size(); i++) {
						if (arrayList.get(i).get("IllnessId").equals(tempMap.get("IllnessId"))){
							isHave = true;
						}
					}
					if (!isHave){
						arrayList.add(tempMap);
					}
				}else {
					arrayList.add(tempMap);

				}
				return arrayList;
			}

			/**
			 * Builds a new map that keeps one key per distinct value, namely the first key met in
			 * the input's iteration order; the input is left untouched. {a:1, b:1, c:2} keeps c
			 * and whichever of a or b comes first.
			 */
			private static Map<String, String> deleteDuplicate1(Map<String, String> map){
				if (map == null||map.size() == 0){
					return new HashMap<>();
				}
				Map<String,String> resultMap = new HashMap<>();
				Iterator<Map.Entry<String,String>> iterator = map.entrySet().iterator();
				while (iterator.hasNext()){
					Map.Entry<String,String> entry = iterator.next();
					if (!resultMap.containsValue(entry.getValue())){
						resultMap.put(entry.getKey(),entry.getValue());
					}
				}
				return resultMap;
			}

			/**
			 * 根据value去除重复的元素
			 * @param map
			 */
			private static void deleteDuplicate2(Map<String, String> map){
				// Removes entries whose value was already seen, working on the map in place.
				// Removing through the iterator avoids a ConcurrentModificationException during
				// the loop.
				if (map == null||map.size() == 0){
					return ;
				}
				Set<String> set = new HashSet<>();
				Iterator<Map.Entry<String,String>> iterator = map.entrySet().iterator();
				while (iterator.hasNext()){
					Map.Entry<String,String> entry = iterator.next();
					if (set.contains(entry.getValue())){
						iterator.remove();
					}else {
						set.add(entry.getValue());
					}
				}
			}


			//病症选择:病症状态
			public TextView	tv_sick_status_vlue;

			/**
			 * 跳转到病症选择
			 *
			 * @param view
			 */
			public void onToSelector(View view) {
				// The current selection is sent under "selector" and comes back under the same key
				// in onActivityResult; the cast works because the list is an ArrayList or a list
				// handed back from the Intent.
				Intent intent = new Intent(this, LeaveStudentSelectedIlLnessNew.class);
				intent.putExtra("selector",(Serializable)selectorList);
				startActivityForResult(intent, 273);
			}

			@Override
			protected void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Only a RESULT_OK reply with data is used. An empty returned list still replaces
				// selectorList but leaves the labels and grids as they were, and onSubmit then
				// stops at the empty SymptomId.
				if (resultCode == RESULT_OK) {
					if (data != null) {
						selectorList = (List<GetIllnessSymptomNewBean.DataBean.ListBean>) data.getSerializableExtra("selector");
						Debug.e("selectorList",""+selectorList.toString());
						String illStatus = "";
						ArrayList<Map<String, String>> mapList = new ArrayList<>();
						if (selectorList.size()>0){
							for (int i = 0; i < selectorList.size(); i++) {
								GetIllnessSymptomNewBean.DataBean.ListBean bean = selectorList.get(i);
								// Titles are joined with a comma after each one, so A and B show
								// as "A,B,".
								illStatus += bean.getIllnessTitle()+",";
								addIll(bean);
							}
							Debug.e("接收选择病状为",illStatus);
							tv_sick_status_vlue.setText(illStatus);
							dl_illName.clean();

							sonData = mapList;
							dl_illName.mData = sonData;
							dl_illName.refresh();
							// The adapter shares selectorListName, so names added by addIll are
							// shown once it is notified.
							adapterIllName.dataListIllName = selectorListName;
							adapterIllName.notifyDataSetChanged();
						}
					}
				}
				super.onActivityResult(requestCode, resultCode, data);
			}

			/**
			 * Appends each illness name of the symptom unless an entry with the same IllnessId is
			 * already in selectorListName. If it holds ids {3} and the symptom carries {3, 5},
			 * only 5 is added.
			 */
			private void addIll(GetIllnessSymptomNewBean.DataBean.ListBean listBean){

				List<GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean> listBeans = listBean.getSimpleIllnessList();

				if (listBeans!=null &&listBeans.size()>0){
					for (int i = 0; i < listBeans.size(); i++) {
						boolean isHas = false;
						GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean bean = listBeans.get(i);

						for (int j = 0; j < selectorListName.size(); j++) {
							GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean bean1 = selectorListName.get(j);
							if (bean1.getIllnessId()==bean.getIllnessId()){
								isHas = true;
							}

						}
						if (!isHas) {
							selectorListName.add(bean);
						}
					}
				}
			}

			/**
			 * Checks run in order and the first failure shows a toast and returns. The order is:
			 * dates, start before end, dateType set, leave type chosen, a non-zero day count, then
			 * the illness fields for type "69". A multi-day request whose start equals its end
			 * fails the strict check; picking the same day normally switches to single-day mode
			 * first.
			 */
			public void onSubmit() {
				if (rg_days.getCheckedRadioButtonId() == R.id.rb_one){
					if (TextUtils.isEmpty(tv_one_date.getText().toString())){
						ToastUtils.show("请选择请假时间");
						return;
					}
				}
				if (rg_days.getCheckedRadioButtonId() == R.id.rb_more){
					String begin = tv_more_start_date.getText().toString();
					String end = tv_more_end_date.getText().toString();
					if (TextUtils.isEmpty(begin)){
						ToastUtils.show("请选择开始时间");
						return;
					}
					if (TextUtils.isEmpty(end)){
						ToastUtils.show("请选择结束时间");
						return;
					}
					Date date1 = (Date)tv_more_start_date.getTag();
					Date date2 = (Date)tv_more_end_date.getTag();
					if (rg_days.getCheckedRadioButtonId() == R.id.rb_more) {
						if (date1.getTime() >= date2.getTime()) {
							ToastUtils.show("开始时间必须小于结束时间");
							return;
						}
					}
				}

				if (dateType == 0){
					ToastUtils.show("请选择详细时间");
					return;
				}
				if ("1".equals(type)) {
					ToastUtils.show("请选择请假类型");
					return;
				}
				// && binds tighter than ||, so this reads as (single day and tv_one_day is "0") or
				// (not single day and tv_more_days is "0").
				if (rg_days.getCheckedRadioButtonId() == R.id.rb_one && tv_one_day.getText().toString().trim().equals("0")||
						rg_days.getCheckedRadioButtonId() != R.id.rb_one && tv_more_days.getText().toString().trim().equals("0")){
					ToastUtils.show("请选择正确时间格式且请假时间需在工作日内");
					return;
				}
				// SendType: 0=妈妈, 1=爸爸
				RequestParams params = new RequestParams();
				// Single-day requests send the same date text as both starttime and endtime; days
				// is the text of whichever count label is active.
				params.add("starttime",(rg_days.getCheckedRadioButtonId() == R.id.rb_one?tv_one_date:tv_more_start_date).getText().toString());
				params.add("endtime",(rg_days.getCheckedRadioButtonId() == R.id.rb_one?tv_one_date:tv_more_end_date).getText().toString());
				params.add("days",(rg_days.getCheckedRadioButtonId() == R.id.rb_one?tv_one_day:tv_more_days).getText().toString().trim());
				params.add("dateType",dateType+"");
				params.add("SendType",ma_ba+"");
				params.add("askforleavetype",type);
				if ("69".equals(type)){
					if (antibiotic_type.getCheckedRadioButtonId() == R.id.isAntibiotic){
						String ids = "";
						// Each checked antibiotic's name is followed by the separator character,
						// with the trailing one kept: checked names P and Q give "P", separator,
						// "Q", separator.
						for (int i = 0; i < antibioticList.size(); i++) {
							Map<String, Object> map = antibioticList.get(i);
							if ((Boolean)map.get("checked")){
								ids += map.get("name")+"ì";
							}
						}
						if (TextUtils.isEmpty(ids)){
							ToastUtils.show("请选择服用的抗生素");
							return;
						}
						params.add("IsUseAntibiotic","1");
						params.add("AntibioticIds", ids);
					}else {
						params.add("IsUseAntibiotic","0");
					}
					if (TextUtils.isEmpty(ill_date.getText().toString())){
						ToastUtils.show("请选择发病时间");
						return;
					}
					// ill_date's tag is the Date set by picker2's callback and is compared against
					// the current time.
					if (((Date)ill_date.getTag()).after(new Date())){
						ToastUtils.show("发病时间不能超过当前时间");
						return;
					}
					params.add("SickTime", ill_date.getText().toString());
					if (TextUtils.isEmpty(dl_illtype.id)){
						ToastUtils.show("请选择疾病分类");
						return;
					}
					params.add("illnesstypeid", dl_illtype.id);
					if (TextUtils.isEmpty(dl_illName.id)){
						ToastUtils.show("请选择疾病名称");
						return;
					}
					params.add("illnessnameid",dl_illName.id);

					String value = "";
					// Symptom ids are joined with the same separator and the trailing one is cut:
					// ids 4 and 7 give "4", separator, "7". An empty selection leaves the value
					// empty and stops the submit.
					for (int i = 0; i < selectorList.size(); i++) {
						GetIllnessSymptomNewBean.DataBean.ListBean bean = selectorList.get(i);
						value += bean.getIllnessId()+"ì";
					}
					if (value.length()>1){
						value = value.substring(0,value.length()-1);
					}
					if (TextUtils.isEmpty(value)){
						ToastUtils.show("请选择疾病状态");
						return;
					}
					params.add("SymptomId", value);
					params.add("Hospitalize", mDoctorType);
					params.add("Temp",et_ti_wen.getText()+"");
					params.add("askforleavereason", et_other_ill.getText()+"");
				}else {

					params.add("askforleavereason", otherLeave.getText()+"");
				}
				// The button stays unclickable while the request runs; onFinish and the end of
				// onSuccess re-enable it. Status "200" posts a MyEvent with leaveFinish set, opens
				// LeaveStudentList and closes this screen, and "402" also closes it.
				mSubmit.setClickable(false);
				ApiClient.getCommitLeave(this, params, new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						Debug.e("api/Attendance/AddAskForLeave",response.toString());
						String status = response.optString("Status","0");
						if ("200".equals(status)){
							MyEvent event = new MyEvent();
							event.setLeaveFinish(true);
							EventBus.getDefault().post(event);
							LeaveStudentList.start(LeaveStudent.this);
							finish();
						} else if ("400".equals(status)){
							mSubmit.setClickable(true);
							String message = response.optString("Message");
							message = TextUtils.isEmpty(message)?"请假失败,请重试":message;
							Toast.makeText(LeaveStudent.this,message,Toast.LENGTH_SHORT).show();
						}else if ("402".equals(status)){
							mSubmit.setClickable(true);
							Toast.makeText(LeaveStudent.this,"添加请假记录成功！但是向老师和园医推送出错！",Toast.LENGTH_SHORT).show();
							finish();
						}
						mSubmit.setClickable(true);
					}

					@Override
					public void onFinish() {
						mSubmit.setClickable(true);
					}
				});
			}


			/**
			 * Picking a leave date again sets dateType back to 0 and clears that date's half-day
			 * group and day count, so an old count cannot be sent with a new date. Only ill_date
			 * keeps dateType and opens the picker without the day handling.
			 */
			public void onClick(View v) {
				if (v.getId() != R.id.ill_date){
					dateType = 0;
				}
				if (v.getId() == R.id.tv_more_start_date){
					rg_more_start.clearCheck();
					tv_more_days.setText("0");
				}else if (v.getId() == R.id.tv_more_end_date){
					rg_more_end.clearCheck();
					tv_more_days.setText("0");
				}else if (v.getId() == R.id.tv_one_date){
					rg_one_day.clearCheck();
					tv_one_day.setText("0");
				}
				showDatePicker(v, v.getId() != R.id.ill_date);
			}


			/**
			 * On later calls, picker.lastDate becomes the start date parsed as "yyyy-MM-dd" when
			 * the end date of a multi-day range is being picked and a start is set; otherwise it
			 * is TimeUtils.getFirstDay(). The very first call only sets getFirstDay().
			 */
			private void showDatePicker(final View view, boolean includeDay) {
				if (picker == null) {
					picker = new DateTimePicker2(this);
					picker.lastDate = TimeUtils.getFirstDay();
					picker.setDisplayHoursAndMinutes(false);
				}else {
					if (tv_more_start_date.getTag() != null && (view.getId() == R.id.tv_more_end_date) && rg_days.getCheckedRadioButtonId() == R.id.rb_more){
						picker.lastDate = TimeUtils.toDate(tv_more_start_date.getText().toString(), "yyyy-MM-dd");
					}else {
						picker.lastDate = TimeUtils.getFirstDay();
					}
				}
				if (picker2 == null){
					picker2 = new DateTimePicker2(this);
					// picker2's lastDate is set once, to the epoch, and never changed afterwards.
					picker2.lastDate = new Date(0);
				}
				if (includeDay) {
					// Only tv_one_date, tv_more_start_date and tv_more_end_date get here, so the
					// final else updates the end date's long-form label.
					picker.mObtainTime = new DateTimePicker2.ObtainTime() {
						@Override
						public void getTime(Date date, String time) {
							((TextView) view).setText(time);
							// The Date in the tag is what the half-day listeners,
							// changeDistanceDays and onSubmit read; the text is used for display
							// and as the request value.
							view.setTag(date);
							if (view.getId() == R.id.tv_one_date) {
								tv_one_date2.setText(TimeUtils.getDate(date, "yyyy年MM月dd日"));
							} else if (view.getId() == R.id.tv_more_start_date) {
								tv_more_start_date2.setText(TimeUtils.getDate(date, "yyyy年MM月dd日"));
							} else {
								tv_more_end_date2.setText(TimeUtils.getDate(date, "yyyy年MM月dd日"));
							}
							// Tags stay on both range fields even after switching to single-day
							// mode, so this check can run for a single-day pick too. A negative
							// distance in multi-day mode shows a toast and returns before the
							// panels are refreshed.
							if (tv_more_start_date.getTag() != null&&tv_more_end_date.getTag() != null) {
								long distanceDays = TimeUtils.getDistanceDays((Date)tv_more_start_date.getTag(), (Date)tv_more_end_date.getTag());
								if (rg_days.getCheckedRadioButtonId() == R.id.rb_more && distanceDays < 0) {
									ToastUtils.show("结束时间必须大于开始时间");
									return;
								}
								if (rg_more_start.getCheckedRadioButtonId() == R.id.rb_more_start_all){
									if (rg_more_end.getCheckedRadioButtonId() == R.id.rb_more_end_all){
									}else {
									}
								}else if (rg_more_start.getCheckedRadioButtonId() == R.id.rb_more_start_pm){
									if (rg_more_end.getCheckedRadioButtonId() == R.id.rb_more_end_all){
									}else {
									}
								}
								// 开始与结束为同一天时切换为单天请假
								if ((rg_days.getCheckedRadioButtonId() == R.id.rb_more) && distanceDays == 0){
									// Checking rb_one fires rg_days' listener, which swaps the
									// panels; the block below sets the same visibility again.
									rg_days.check(R.id.rb_one);
								}
							}
							if (rg_days.getCheckedRadioButtonId() == R.id.rb_one){
								rl_one.setVisibility(View.VISIBLE);
								rl_more.setVisibility(View.GONE);
							}else {
								rl_one.setVisibility(View.GONE);
								rl_more.setVisibility(View.VISIBLE);
							}
						}
					};
					// Both pickers are shown against the window's root view, reached through the
					// name field.
					picker.show(name.getRootView());
				} else {
					picker2.mObtainTime = new DateTimePicker2.ObtainTime() {
						@Override
						public void getTime(Date date, String time) {
							((TextView) view).setText(time);
							view.setTag(date);
						}
					};
					picker2.show(name.getRootView());
				}
			}


			/**
			 * Switches between the normal leave section and the illness section; only one of the
			 * two is visible at a time.
			 */
			private void setIllLeave(boolean isIll) {
				if (isIll) {
					leaveTypeOne.setVisibility(View.GONE);
					leaveTypeTwo.setVisibility(View.VISIBLE);
				} else {
					leaveTypeOne.setVisibility(View.VISIBLE);
					leaveTypeTwo.setVisibility(View.GONE);
				}
			}

			/**
			 * The colour span covers only index 0 to 1, so the text must be non-empty or setSpan
			 * throws. EXCLUSIVE_INCLUSIVE also lets text typed right after the first character
			 * take the colour.
			 */
			public void setMasterItem(TextView editText){
				SpannableStringBuilder builder=new SpannableStringBuilder(editText.getText());
				ForegroundColorSpan redSpan=new ForegroundColorSpan(Color.parseColor("#c5ad68"));
				builder.setSpan(redSpan,0,1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				editText.setText(builder);
			}
			/**
			 * Shows selectorListName as checkboxes that act as a single choice. Checking one
			 * stores its id in dl_illName.id, copies its parent illness type into dl_illtype, and
			 * clears the selected flag on every other entry.
			 */
			class GridAdapterIllName extends BaseAdapter {
				public List<GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean> dataListIllName = new ArrayList<>();

				@Override
				public int getCount() {
					return dataListIllName.size();
				}

				@Override
				public Object getItem(int position) {
					return dataListIllName.get(position);
				}

				@Override
				public long getItemId(int position) {
					return position;
				}

				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					ViewHolder2 viewHolder;
					if (convertView == null) {
						convertView = getLayoutInflater().inflate(R.layout.item_sick_status, null);
						viewHolder = new ViewHolder2(convertView);
						convertView.setTag(viewHolder);
					} else {
						viewHolder = (ViewHolder2) convertView.getTag();
					}
					viewHolder.radio.setVisibility(View.GONE);
					viewHolder.check.setVisibility(View.VISIBLE);
					final GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean dataBean = dataListIllName.get(position);
					viewHolder.check.setText(dataBean.getIllnessTitle());
					viewHolder.check.setChecked(dataBean.isSelector());
					viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							if (isChecked) {


								dataBean.setSelector(true);
								dl_illName.id = ""+dataBean.getIllnessId();
								//获取病症名称集合
								if (selectorListName.size()>0){



									for (int i = 0; i < selectorListName.size(); i++) {
										GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean bean = selectorListName.get(i);
										if ((dl_illName.id).equals(""+dataBean.getIllnessId())){
											dl_illtype.editText.setText(dataBean.getParentIllnessType().getIllnessTitle());
											dl_illtype.id = ""+dataBean.getParentIllnessType().getIllnessId();
										}
									}
								}
								for (int i = 0; i < dataListIllName.size(); i++) {
									GetIllnessSymptomNewBean.DataBean.ListBean.SimpleIllnessListBean bean = dataListIllName.get(i);
									if (!("" + bean.getIllnessId()).equals("" + dataBean.getIllnessId())) {
										bean.setSelector(false);
									}
								}
								// Redraws the grid so the entries whose flag was just cleared
								// appear unchecked.
								adapterIllName.notifyDataSetChanged();
							} else {
								dataBean.setSelector(false);
								// Unchecking clears dl_illName.id only if it still points at this
								// entry, so unchecking some other entry keeps the current choice.
								if ((""+dataBean.getIllnessId()).equals(dl_illName.id)) {
									dl_illName.id = "";
								}
							}
						}
					});
					return convertView;
				}
			}

			/**
			 * Symptom checkboxes bound to GetIllnessSymptomBean entries; each check state is
			 * written onto the bean through setCheck, and checking also shows the title in a
			 * toast.
			 */
			class GridAdapter2 extends BaseAdapter {
				public List<GetIllnessSymptomBean.DataBean> dataList3 = new ArrayList<>();
				@Override
				public int getCount() {
					return dataList3.size();
				}

				@Override
				public Object getItem(int position) {
					return dataList3.get(position);
				}

				@Override
				public long getItemId(int position) {
					return position;
				}

				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					ViewHolder2 viewHolder;
					if (convertView == null) {
						convertView = getLayoutInflater().inflate(R.layout.item_sick_status, null);
						viewHolder = new ViewHolder2(convertView);
						convertView.setTag(viewHolder);
					} else {
						viewHolder = (ViewHolder2) convertView.getTag();
					}
					viewHolder.radio.setVisibility(View.GONE);
					viewHolder.check.setVisibility(View.VISIBLE);
					final GetIllnessSymptomBean.DataBean dataBean = dataList3.get(position);
					viewHolder.check.setText(dataBean.getIllnessTitle());
					viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							if (isChecked){
								dataBean.setCheck(true);
								ToastUitl.showLong("选择疾病症状为："+dataBean.getIllnessTitle());
							}else {
								dataBean.setCheck(false);
							}
						}
					});
					return convertView;
				}
			}

			/**
			 * In "radio" mode the items act as a single choice kept in each map's "isCheck" ("1"
			 * for the chosen item, "0" for the rest). Checking an item sets LeaveStudent.type to
			 * its ContentId and shows the illness section when its Value equals "病假". In any other
			 * mode it shows IllnessTitle checkboxes that record "checked" as "1" or "0".
			 */
			class GridAdapterLeaverType extends BaseAdapter {
				public List<Map<String, String>> data = new ArrayList<>();

				public String type = "check";

				@Override
				public int getCount() {
					return data.size();
				}

				@Override
				public Object getItem(int position) {
					return data.get(position);
				}

				@Override
				public long getItemId(int position) {
					return position;
				}

				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					ViewHolder viewHolder;
					if (convertView == null) {
						convertView = getLayoutInflater().inflate(R.layout.item_ill_type, null);
						viewHolder = new ViewHolder(convertView);
						convertView.setTag(viewHolder);
					} else {
						viewHolder = (ViewHolder) convertView.getTag();
					}
					if (type.equals("radio")) {
						viewHolder.radio.setVisibility(View.VISIBLE);
						viewHolder.check.setVisibility(View.GONE);
						final Map<String, String> map = data.get(position);
						viewHolder.radio.setText(map.get("Value"));
						if ("0".equals(map.get("isCheck"))) {
							viewHolder.radio.setChecked(false);
						} else {
							viewHolder.radio.setChecked(true);
						}
						viewHolder.radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
								if (isChecked) {
									Map<String, String> map1;
									for (int i = 0; i < data.size(); i++) {
										map1 = data.get(i);
										if (i != position) {
											map1.put("isCheck", "0");
										} else {
											map1.put("isCheck", "1");
											if ("病假".equals(map1.get("Value"))) {
												setIllLeave(true);
											} else {
												setIllLeave(false);
											}
											LeaveStudent.this.type = map1.get("ContentId");
										}
									}
									// Redrawing applies the new isCheck values, so the item
									// checked before is shown unchecked.
									mLeaveTypeAdap.notifyDataSetChanged();
								}
							}
						});
					} else {
						viewHolder.radio.setVisibility(View.GONE);
						viewHolder.check.setVisibility(View.VISIBLE);
						final Map<String, String> map = data.get(position);
						viewHolder.check.setText(map.get("IllnessTitle"));
						viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
								if (isChecked) {
									map.put("checked", "1");
								} else {
									map.put("checked", "0");
								}
							}
						});
					}
					return convertView;
				}
			}

			/**
			 * Has the same two modes as GridAdapterLeaverType but inflates item_sick_status, and
			 * in radio mode it refreshes mLeaveTypeAdap.
			 */
			class GridAdapter extends BaseAdapter {
				public List<Map<String, String>> data = new ArrayList<>();

				public String type = "check";

				@Override
				public int getCount() {
					return data.size();
				}

				@Override
				public Object getItem(int position) {
					return data.get(position);
				}

				@Override
				public long getItemId(int position) {
					return position;
				}

				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					ViewHolder viewHolder;
					if (convertView == null) {
						convertView = getLayoutInflater().inflate(R.layout.item_sick_status, null);
						viewHolder = new ViewHolder(convertView);
						convertView.setTag(viewHolder);
					} else {
						viewHolder = (ViewHolder) convertView.getTag();
					}
					if (type.equals("radio")) {
						viewHolder.radio.setVisibility(View.VISIBLE);
						viewHolder.check.setVisibility(View.GONE);
						final Map<String, String> map = data.get(position);
						viewHolder.radio.setText(map.get("Value"));
						if ("0".equals(map.get("isCheck"))) {
							viewHolder.radio.setChecked(false);
						} else {
							viewHolder.radio.setChecked(true);
						}
						viewHolder.radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
								if (isChecked) {
									Map<String, String> map1;
									for (int i = 0; i < data.size(); i++) {
										map1 = data.get(i);
										if (i != position) {
											map1.put("isCheck", "0");
										} else {
											map1.put("isCheck", "1");
											if ("病假".equals(map1.get("Value"))) {
												setIllLeave(true);
											} else {
												setIllLeave(false);
											}
											LeaveStudent.this.type = map1.get("ContentId");
										}
									}
									mLeaveTypeAdap.notifyDataSetChanged();
								}
							}
						});
					} else {
						viewHolder.radio.setVisibility(View.GONE);
						viewHolder.check.setVisibility(View.VISIBLE);
						final Map<String, String> map = data.get(position);
						viewHolder.check.setText(map.get("IllnessTitle"));
						viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
								if (isChecked) {
									map.put("checked", "1");
								} else {
									map.put("checked", "0");
								}
							}
						});
					}
					return convertView;
				}
			}

			/**
			 * Its check and radio fields are filled by LeaveStudent$ViewHolder$$ViewInjector from
			 * the item view, which is why they are public. It is static, so it holds no reference
			 * to the activity.
			 */
			static class ViewHolder {
				public CheckBox check;
				public RadioButton radio;

				public ViewHolder(View convertView) {
					ButterKnife.inject(this, convertView);
				}
			}

			/**
			 * Same layout binding as ViewHolder, filled by LeaveStudent$ViewHolder2$$ViewInjector;
			 * the illness-name and symptom grids use it.
			 */
			static class ViewHolder2 {
				public CheckBox check;
				public RadioButton radio;

				public ViewHolder2(View convertView) {
					ButterKnife.inject(this, convertView);
				}
			}

		}
