/*
 * Shows one class's participation statistics: header totals, the names from the not-joined list,
 * and a grid of per-charter card progress for the selected island. start passes a classId, and
 * onCreate binds views, builds the handler, shows a loading dialog and requests the detail data.
 * The handler parses the JSON reply into an AmsTotalDetails tree stored in data, then calls
 * intHeaderView. That method fills the header and either builds the grid for land 0 through
 * initView or shows an empty grid. Choosing another island button rebuilds the grid, and remind
 * sends a request for the same classId through the same handler.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.LayoutManager.FullyHorizontalGridLayoutManager;
import com.solderio.home.R;
import com.solderio.home.adapter.AmsTotalDetailsAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AmsTotalDetails;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmsTotalDetailsActivity extends BaseActivity {
	/**
	 * Shared by both API calls; its dispatchMessage is the only place where data gets filled.
	 */
	private AppHandler handler;
	private Context mContext;
	private DialogFragment progressDialog;
	private AmsTotalDetailsAdapter adapter;
	/**
	 * Replaced with a fresh list by intHeaderView and by each initView call; inside initView,
	 * dataList is the same list object.
	 */
	private List<Map<String, Object>> list;
	/**
	 * Null until the first reply is parsed, and intHeaderView and initView read it unchecked, so
	 * they run only after parsing.
	 */
	private AmsTotalDetails data;
	private String classId;
	public TextView tv_class_name;
	public TextView tv_total_num;
	public TextView tv_join_num;
	public RadioGroup rg_island;
	public RadioButton rb_wood_island;
	public RadioButton rb_fire_island;
	public RadioButton rb_ice_island;
	public ImageView iv_no_island;
	public LinearLayout ll_not_join;
	public FlowLayout fl_names;
	public RecyclerView rv_details;

	/**
	 * Stores classId under the "classId" extra, the key onCreate reads back.
	 */
	public static void start(Context context, String classId) {
		Intent starter = new Intent(context, AmsTotalDetailsActivity.class);
		starter.putExtra("classId", classId);
		context.startActivity(starter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ams_total_details);
		mContext = this;
		// Must follow setContentView, because the required lookups search the inflated layout.
		ButterKnife.inject(this);
		// Built before the request, since the request is given this handler for its reply.
		initHandler();
		// Relies on the Intent carrying extras, as start provides; a missing classId falls back to
		// an empty string.
		classId = getIntent().getExtras().getString("classId", "");
		// The dialog stays up until initView, the empty-grid branch or a parse failure dismisses
		// it.
		progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
		ApiClient.getStaticDataDetail(mAppContext, classId, handler);
	}

	private void intHeaderView() {
		list = new ArrayList<Map<String, Object>>();
		tv_class_name.setText(data.getClassName());
		// Appending "" makes a String, so setText takes text and does not use the int overload
		// that treats the number as a resource id.
		tv_total_num.setText(data.getTotalNum() + "");
		tv_join_num.setText(data.getJoinedNum() + "");
		if (!data.getNotJoinStudentList().isEmpty()) {
			ll_not_join.setVisibility(View.VISIBLE);
			RecyclerView.MarginLayoutParams layoutParams = new RecyclerView.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
			// Gives each name 10dp of left and top margin, converted to pixels so the spacing
			// scales with screen density.
			layoutParams.setMargins(DensityUtils.dp2px(mContext, 10), DensityUtils.dp2px(mContext, 10), 0, 0);
			for (int i = 0; i < data.getNotJoinStudentList().size(); i++) {
				TextView name = new TextView(mContext);
				name.setTextColor(Color.parseColor("#888888"));
				name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				// Every name but the last gets a trailing comma; three names show as "A," "B,"
				// "C".
				if (i == (data.getNotJoinStudentList().size() - 1)) {
					name.setText(data.getNotJoinStudentList().get(i).getTrueName());
				} else {
					name.setText(data.getNotJoinStudentList().get(i).getTrueName() + ",");
				}
				fl_names.addView(name, layoutParams);
			}
		}
		if (!data.getStudentLandList().isEmpty()) {
			rg_island.setVisibility(View.VISIBLE);
			// Lands 0, 1 and 2 fill the wood, fire and ice buttons in that order.
			setIslandText(rb_wood_island, data.getStudentLandList().get(0).getIslandName(), data.getStudentLandList().get(0).getJoinedNum());
			setIslandText(rb_fire_island, data.getStudentLandList().get(1).getIslandName(), data.getStudentLandList().get(1).getJoinedNum());
			setIslandText(rb_ice_island, data.getStudentLandList().get(2).getIslandName(), data.getStudentLandList().get(2).getJoinedNum());
			rg_island.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// Each button's index must match the land order used above, so the button
					// showing land i calls initView(i).
					switch (checkedId) {
						case R.id.rb_wood_island:
							initView(0);
							break;
						case R.id.rb_fire_island:
							initView(1);
							break;
						case R.id.rb_ice_island:
							initView(2);
							break;
					}
				}
			});
			// Shows land 0's grid at once, without waiting for any button to change.
			initView(0);
		} else {
			// Empty-grid branch: the adapter gets the empty list, a span count of 0, and a text
			// view as its empty view.
			adapter = new AmsTotalDetailsAdapter(list, 0);
			rv_details.setHasFixedSize(true);
			TextView empty = new TextView(mContext);
			empty.setText("没有数据");
			empty.setPadding(30, 30, 30, 30);
			adapter.setEmptyView(empty);
			FullyHorizontalGridLayoutManager gridLayoutManager = new FullyHorizontalGridLayoutManager(mContext, 0);
			gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			rv_details.setLayoutManager(gridLayoutManager);
			rv_details.setAdapter(adapter);
			// This branch never reaches initView, so the loading dialog is dismissed here.
			dismissDialog(progressDialog);
		}
	}

	/**
	 * Items fill a horizontal grid column by column, with spanCount cells per column. Each charter
	 * adds a name cell followed by one cell per matching student record, and the last column holds
	 * a rate cell plus one success rate per student. For example, 2 charters and 3 students with
	 * one record each give spanCount 4 and 12 items: C1,s1,s2,s3 | C2,s1,s2,s3 | rate,r1,r2,r3.
	 * Columns line up when each student has one record per charter.
	 */
	private void initView(int Id) {
		list = new ArrayList<Map<String, Object>>();
		// One header cell plus one cell per student.
		int spanCount = data.getStudentLandList().get(Id).getStudentCharterInfoList().size() + 1;
		// From here on, data is the selected land, and this.data is the whole result.
		AmsTotalDetails.StudentLand data = this.data.getStudentLandList().get(Id);
		int charterListSize = data.getCharterInfoList().size();
		int studentsSize = data.getStudentCharterInfoList().size();
		//表格内容列表处理结果
		List<Map<String, Object>> dataList = list;
		for (int i = 0; i < charterListSize; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("CharterName", data.getCharterInfoList().get(i).getCharterName());
			map.put("CharterId", data.getCharterInfoList().get(i).getCharterId());
			dataList.add(map);
			for (int j = 0; j < studentsSize; j++) {
				AmsTotalDetails.StudentLand.StudentCharterInfo users = data.getStudentCharterInfoList().get(j);
				for (int k = 0; k < users.getStudentStaticDataList().size(); k++) {
					// Charters and records match by string equality of ChartId and CharterId. A
					// student with no match adds no cell, and one with two matches adds two.
					if (users.getStudentStaticDataList().get(k).getChartId().equals(data.getCharterInfoList().get(i).getCharterId())) {
						Map<String, Object> m = new HashMap<String, Object>();
						m.put("CharterName", data.getCharterInfoList().get(i).getCharterName());
						m.put("CharterId", data.getCharterInfoList().get(i).getCharterId());
						m.put("DoneCardNum", users.getStudentStaticDataList().get(k).getDoneCardNum());
						m.put("CardNum", users.getStudentStaticDataList().get(k).getCardNum());
						m.put("UserId", users.getUserId());
						m.put("TrueName", users.getTrueName());
						dataList.add(m);
					}
				}
			}
		}
		// Carries only RateText, and fills the header cell of the rate column.
		Map<String, Object> charterBlankMap = new HashMap<String, Object>();
		charterBlankMap.put("RateText", data.getRateText());
		dataList.add(charterBlankMap);
		for (int i = 0; i < studentsSize; i++) {
			Map<String, Object> studentMap = new HashMap<String, Object>();
			studentMap.put("RateText", data.getRateText());
			studentMap.put("SuccessRate", data.getStudentCharterInfoList().get(i).getSuccessRate());
			dataList.add(studentMap);
		}

		// A new adapter and layout manager are made on each call, because the span count changes
		// with the land's student count.
		adapter = new AmsTotalDetailsAdapter(dataList, spanCount);
		rv_details.setHasFixedSize(true);
		FullyHorizontalGridLayoutManager gridLayoutManager = new FullyHorizontalGridLayoutManager(mContext, spanCount);
		gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rv_details.setLayoutManager(gridLayoutManager);
		rv_details.setAdapter(adapter);
		// Reset on every call, so switching islands updates the no-student image.
		if (studentsSize == 0) {
			iv_no_island.setVisibility(View.VISIBLE);
		} else {
			iv_no_island.setVisibility(View.GONE);
		}
		dismissDialog(progressDialog);
	}

	/**
	 * Each message is examined here first and then passed to AppHandler's own dispatchMessage.
	 */
	private void initHandler() {
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
					// static data detail loaded
					case 269484032:
						try {
							data = new AmsTotalDetails();
							// msg.obj's text must be a JSON object. Otherwise the JSONException
							// goes to the catch, which only dismisses the dialog.
							JSONObject object = new JSONObject(msg.obj.toString());
							// The opt calls turn missing scalar fields into 0 or "", and
							// arrayOrEmpty turns missing arrays into empty loops.
							data.setClassId(object.optInt("ClassId", 0));
							data.setClassName(object.optString("ClassName", ""));
							data.setTotalNum(object.optInt("TotalNum", 0));
							data.setJoinedNum(object.optInt("JoinedNum", 0));
							data.setBuyNum(object.optInt("BuyNum", 0));
							JSONArray notJoinStudents = arrayOrEmpty(object, "NotJoinStudents");
							List<AmsTotalDetails.NotJoinStudent> notJoinStudentList = new ArrayList<AmsTotalDetails.NotJoinStudent>();
							for (int i = 0; i < notJoinStudents.length(); i++) {
								JSONObject item = notJoinStudents.optJSONObject(i);
								// Inner classes need an enclosing instance, so each nested object
								// is created from its parent: data, land or studentCharterInfo.
								AmsTotalDetails.NotJoinStudent student = data.new NotJoinStudent();
								student.setUserId(item.optString("UserId", ""));
								student.setTrueName(item.optString("TrueName", ""));
								notJoinStudentList.add(student);
							}
							data.setNotJoinStudentList(notJoinStudentList);
							JSONArray studentLands = arrayOrEmpty(object, "StudentLandList");
							List<AmsTotalDetails.StudentLand> studentLandList = new ArrayList<AmsTotalDetails.StudentLand>();
							for (int i = 0; i < studentLands.length(); i++) {
								JSONObject item = studentLands.optJSONObject(i);
								AmsTotalDetails.StudentLand land = data.new StudentLand();
								land.setRateText(item.optString("RateText", ""));
								land.setIslandName(item.optString("IslandName", ""));
								land.setJoinedNum(item.optInt("JoinedNum", 0));
								JSONArray charterInfos = arrayOrEmpty(item, "CharterInfos");
								List<AmsTotalDetails.StudentLand.CharterInfo> charterInfoList = new ArrayList<AmsTotalDetails.StudentLand.CharterInfo>();
								for (int j = 0; j < charterInfos.length(); j++) {
									AmsTotalDetails.StudentLand.CharterInfo charterInfo = land.new CharterInfo();
									JSONObject info = charterInfos.optJSONObject(j);
									charterInfo.setCharterId(info.optString("CharterId", ""));
									charterInfo.setCharterName(info.optString("CharterName", ""));
									charterInfoList.add(charterInfo);
								}
								land.setCharterInfoList(charterInfoList);
								JSONArray studentCharterInfos = arrayOrEmpty(item, "StudentCharterInfos");
								List<AmsTotalDetails.StudentLand.StudentCharterInfo> studentCharterInfoList = new ArrayList<AmsTotalDetails.StudentLand.StudentCharterInfo>();
								for (int k = 0; k < studentCharterInfos.length(); k++) {
									AmsTotalDetails.StudentLand.StudentCharterInfo studentCharterInfo = land.new StudentCharterInfo();
									JSONObject stu = studentCharterInfos.optJSONObject(k);
									studentCharterInfo.setSuccessRate(stu.optString("SuccessRate", ""));
									studentCharterInfo.setUserId(stu.optString("UserId", ""));
									studentCharterInfo.setTrueName(stu.optString("TrueName", ""));
									JSONArray studentStaticDatas = arrayOrEmpty(stu, "StudentStaticDatas");
									List<AmsTotalDetails.StudentLand.StudentCharterInfo.StudentStaticData> studentStaticDataList = new ArrayList<>();
									for (int l = 0; l < studentStaticDatas.length(); l++) {
										AmsTotalDetails.StudentLand.StudentCharterInfo.StudentStaticData staticData = studentCharterInfo.new StudentStaticData();
										// This local shadows the activity's data field inside the
										// loop only.
										JSONObject data = studentStaticDatas.optJSONObject(l);
										staticData.setChartId(data.optString("ChartId", ""));
										staticData.setDoneCardNum(data.optInt("DoneCardNum", 0));
										staticData.setCardNum(data.optInt("CardNum", 0));
										studentStaticDataList.add(staticData);
									}
									studentCharterInfo.setStudentStaticDataList(studentStaticDataList);
									studentCharterInfoList.add(studentCharterInfo);
								}
								land.setStudentCharterInfoList(studentCharterInfoList);
								studentLandList.add(land);
							}
							data.setStudentLandList(studentLandList);
							// Runs only after the whole tree is set, because intHeaderView reads
							// every list.
							intHeaderView();
						} catch (JSONException e) {
							e.printStackTrace();
							dismissDialog(progressDialog);
						}
						break;
					case 285220866:
						// Concatenating "" turns a null msg.obj into the text "null" without
						// failing.
						ToastUtils.show(AmsTotalDetailsActivity.this.mContext, msg.obj + "");
						break;
					case 285220867:
						ToastUtils.show(AmsTotalDetailsActivity.this.mContext, msg.obj + "");
						break;
				}
				// Runs for every message, handled here or not.
				super.dispatchMessage(msg);
			}
		};
	}

	public void back() {
		finish();
	}

	public void remind() {
		// Its reply arrives through the same dispatchMessage as the detail data.
		ApiClient.remindJoinAmsPush(mContext, classId, handler);
	}

	/**
	 * Clears the text, then appends the name and the count; island X with joinedNum 5 shows "X
	 * (5人)".
	 */
	private void setIslandText(RadioButton button, String islandName, int joinedNum) {
		button.setText("");
		button.append(islandName);
		Spannable granted_num = new SpannableString("  (" + joinedNum + "人)");
		// The span covers only the appended count part, which is shown at 14dp; the name keeps the
		// button's own text size.
		granted_num.setSpan(new AbsoluteSizeSpan(14, true), 0, granted_num.length(),
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		button.append(granted_num);
	}

	/**
	 * optJSONArray yields null for a missing or non-array value, and an empty array lets the
	 * parsing loops run zero times.
	 */
	private static JSONArray arrayOrEmpty(JSONObject object, String name) {
		JSONArray array = object.optJSONArray(name);
		return array != null ? array : new JSONArray();
	}
}
