/*
 * Shows task statistics for one class: it requests the data by class id, parses the JSON reply
 * into an AmsTotalDetails tree, fills the header counts and the names of students not yet joined,
 * then builds a horizontal grid of cells for the island picked in the radio group. Control runs
 * from onCreate to the ApiClient request, back through the handler's dispatchMessage, into the
 * parser, then intHeaderView and initView. Each radio change calls initView again with the island
 * index. data, list and adapter are shared fields that each build replaces.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.solderio.home.bean.AmsTotalDetails.NotJoinStudent;
import com.solderio.home.bean.AmsTotalDetails.StudentLand;
import com.solderio.home.bean.AmsTotalDetails.StudentLand.CharterInfo;
import com.solderio.home.bean.AmsTotalDetails.StudentLand.StudentCharterInfo;
import com.solderio.home.bean.AmsTotalDetails.StudentLand.StudentCharterInfo.StudentStaticData;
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

/**
 * 班级任务统计详情
 */
public class AmsTotalDetailsActivity2  extends BaseActivity {
	/**
	 * Receives request results; initHandler must create it before onCreate sends the request, or
	 * the reply would have nowhere to go.
	 */
	private AppHandler handler;
	private Context mContext;
	private DialogFragment progressDialog;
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
	 * Parsed reply, null until a successful response has been parsed; intHeaderView and initView
	 * both read it.
	 */
	private AmsTotalDetails data;
	/**
	 * Flat list of grid cells handed to the adapter; rebuilt from scratch on every intHeaderView
	 * or initView call.
	 */
	private List<Map<String, Object>> list;
	private AmsTotalDetailsAdapter adapter;
	/**
	 * Read from the launch intent and reused by remind() for the reminder request.
	 */
	private String classId;

	/**
	 * Puts the class id under the "classId" extra, the key onCreate reads back.
	 */
	public static void start(Context context, String classId) {
		Intent starter = new Intent(context, AmsTotalDetailsActivity2.class);
		starter.putExtra("classId", classId);
		context.startActivity(starter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ams_total_details);
		mContext = this;
		// Must follow setContentView, because the injector looks the views up in the inflated
		// layout; it also wires the tv_back and tv_remind clicks.
		ButterKnife.inject(this);
		initHandler();
		// getExtras() is null when the intent carries no extras, so the activity expects to be
		// launched through start(); a missing key yields an empty class id.
		classId = getIntent().getExtras().getString("classId","");
        // Shown before the request goes out; it is dismissed by initView, by the empty branch of
        // intHeaderView, when the reply fails to parse, or when the request fails.
        progressDialog = DialogFragmentManager.showDialog(this,
                DialogFragmentManager.progressDialogTag,
                R.string.loading);
        // The reply arrives later as a Message on handler; the success case carries the JSON text
        // in msg.obj.
        ApiClient.getStaticDataDetail(mAppContext,classId, handler);
	}

	
	/**
	 * Runs only after a successful parse, so data is set. Names of students not yet joined go into
	 * fl_names with a comma after every name but the last, e.g. Ann and Bo become "Ann," and "Bo".
	 */
	private void intHeaderView(){
		list = new ArrayList<Map<String,Object>>();
		tv_class_name.setText(data.getClassName());
		// Concatenating with "" picks setText(CharSequence); passing the int alone would pick
		// setText(int) and treat the count as a resource id.
		tv_total_num.setText(""+data.getTotalNum());
		tv_join_num.setText(""+data.getJoinedNum());
		// The parser always sets this list, empty when the key is absent, so isEmpty here cannot
		// hit a null list.
		if(!data.getNotJoinStudentList().isEmpty()){
			ll_not_join.setVisibility(View.VISIBLE);
			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
            // Converts 10dp to pixels for the screen density and applies it as left and top
            // margins only, spacing names apart in the flow.
            params.setMargins(DensityUtils.dp2px(mContext, 10), DensityUtils.dp2px(mContext, 10), 0, 0);
			for (int i = 0; i < data.getNotJoinStudentList().size(); i++) {
				TextView textView = new TextView(mContext);
				textView.setTextColor(Color.parseColor("#888888"));
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				if(i == data.getNotJoinStudentList().size()-1){
					textView.setText(
							data.getNotJoinStudentList().get(i).getTrueName());
				}else{
					textView.setText(
							data.getNotJoinStudentList().get(i).getTrueName()+",");
				}
				fl_names.addView(textView, params);
			}
		}
		// When lands exist, entries 0, 1 and 2 are read directly and mapped to the wood, fire and
		// ice buttons in that order, so the reply is expected to hold at least three lands.
		if(!data.getStudentLandList().isEmpty()){
			rg_island.setVisibility(View.VISIBLE);
			setIslandText(rb_wood_island,data.getStudentLandList().get(0).getIslandName(),
					data.getStudentLandList().get(0).getJoinedNum());
			setIslandText(rb_fire_island,data.getStudentLandList().get(1).getIslandName(),
					data.getStudentLandList().get(1).getJoinedNum());
			setIslandText(rb_ice_island,data.getStudentLandList().get(2).getIslandName(),
					data.getStudentLandList().get(2).getJoinedNum());
			
			// Each button maps to the same index used above, so checking a button redraws the grid
			// for that land.
			rg_island.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					switch (checkedId) {
					case R.id.rb_fire_island:
						initView(1);
						break;
					case R.id.rb_ice_island:
						initView(2);
						break;
					case R.id.rb_wood_island:
						initView(0);
						break;
					}
				}
			});
			// Draws the first land at once, which also dismisses the loading dialog.
			initView(0);
		}else{
			// 班级岛没有学生加入时
			adapter = new AmsTotalDetailsAdapter(list, 0);
			rv_details.setHasFixedSize(true);
			TextView empty = new TextView(mContext);
			empty.setText("没有数据");
			empty.setPadding(30,30,30,30);
			adapter.setEmptyView(empty);
			FullyHorizontalGridLayoutManager gridLayoutManager = new FullyHorizontalGridLayoutManager(mContext, 0);
			gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
			rv_details.setLayoutManager(gridLayoutManager);
			rv_details.setAdapter(adapter);
			dismissDialog(progressDialog);
		}
	}
	
	/**
	 * Fills the grid one column per charter: a header cell, then one cell for each student stat
	 * whose ChartId matches that charter. A final column holds the rate header and one
	 * success-rate cell per student. Example: 2 charters, 3 students with one matching stat each
	 * gives 2×(1+3) + (1+3) = 12 cells, span 4, so 3 columns.
	 */
	private void initView(int position){
		list = new ArrayList<Map<String,Object>>();
		//孩子做任务列表
		Map<String,Object> map;
		StudentLand studentLand = data.getStudentLandList().get(position);
		int charterCount = studentLand.getCharterInfoList().size();
		int studentCharterCount = studentLand.getStudentCharterInfoList().size();
		for (int i = 0; i < charterCount; i++) {
			map = new HashMap<String, Object>();
			map.put("CharterName",studentLand.getCharterInfoList().get(i).getCharterName());
			map.put("CharterId",studentLand.getCharterInfoList().get(i).getCharterId());
			list.add(map);
			// A student with no matching stat adds no cell and a student with two adds two, which
			// shifts later cells out of their columns since cells fill by position.
			for (int j = 0; j < studentCharterCount; j++) {
				StudentCharterInfo studentCharterInfo = studentLand.getStudentCharterInfoList().get(j);
				for (int k = 0; k < studentCharterInfo.getStudentStaticDataList().size(); k++) {
					if(studentCharterInfo.getStudentStaticDataList().get(k).getChartId().equals(
							studentLand.getCharterInfoList().get(i).getCharterId())){
						map = new HashMap<String, Object>();
						map.put("CharterName",studentLand.getCharterInfoList().get(i).getCharterName());
						map.put("CharterId",studentLand.getCharterInfoList().get(i).getCharterId());
						map.put("DoneCardNum",studentCharterInfo.getStudentStaticDataList().get(k).getDoneCardNum());
						map.put("CardNum",studentCharterInfo.getStudentStaticDataList().get(k).getCardNum());
						map.put("UserId",studentCharterInfo.getUserId());
						map.put("TrueName",studentCharterInfo.getTrueName());
						list.add(map);
					}
				}
			}
		}
		// 最后一列是成功率
		map = new HashMap<String, Object>();
		// The rate column starts with a cell holding only RateText; each later cell also carries
		// one student's SuccessRate, in the same student order as the charter columns.
		map.put("RateText",studentLand.getRateText());
		list.add(map);
		for (int j = 0; j < studentCharterCount; j++) {
			map = new HashMap<String, Object>();
			map.put("RateText",studentLand.getRateText());
			map.put("SuccessRate",studentLand.getStudentCharterInfoList().get(j).getSuccessRate());
			list.add(map);
		}
		
		// One cell per student plus the header, e.g. 3 students gives a span of 4; with HORIZONTAL
		// orientation the span counts cells stacked in each column.
		int columnCount = data.getStudentLandList().get(position).getStudentCharterInfoList().size()+1;
		// A new adapter and layout manager replace the previous ones on every call, so switching
		// islands rebuilds the whole grid.
		adapter = new AmsTotalDetailsAdapter(list, columnCount);
		rv_details.setHasFixedSize(true);
		FullyHorizontalGridLayoutManager gridLayoutManager = new FullyHorizontalGridLayoutManager(mContext, columnCount);
		gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
		rv_details.setLayoutManager(gridLayoutManager);
		rv_details.setAdapter(adapter);
		// A land with no students still draws its header cells, but also shows iv_no_island.
		if(studentCharterCount == 0){
			iv_no_island.setVisibility(View.VISIBLE);
		}else{
			iv_no_island.setVisibility(View.GONE);
		}
		dismissDialog(progressDialog);
	}
	
	private void initHandler() {
        handler = new AppHandler(mContext) {
			
			// The matching case runs first, then super.dispatchMessage runs for every message, so
			// AppHandler's own handling always follows.
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				case 269484032:
                    try {
						// data is replaced before parsing starts; a JSONException leaves it half
						// filled and skips intHeaderView.
						data = new AmsTotalDetails();
                    	JSONObject object = new JSONObject(msg.obj.toString());
                    	// Every opt call falls back to 0 or an empty string, so missing keys never
                    	// throw; only a body that is not a JSON object reaches the catch.
                    	data.setClassId(object.optInt("ClassId",0));
                    	data.setClassName(object.optString("ClassName",""));
                    	data.setTotalNum(object.optInt("TotalNum",0));
                    	data.setJoinedNum(object.optInt("JoinedNum",0));
                    	data.setBuyNum(object.optInt("BuyNum",0));
                    	JSONArray jsonArray = object.optJSONArray("NotJoinStudents");
                    	List<NotJoinStudent> notJoinStudentList = new ArrayList<AmsTotalDetails.NotJoinStudent>();
                    	
                    	// A missing array makes the loop condition false at once and leaves an
                    	// empty list, which keeps the later isEmpty checks safe.
                    	for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    		JSONObject obj = jsonArray.optJSONObject(i);
                    		// The bean types are inner classes, so each instance is created
                    		// through its enclosing object with the qualified new syntax.
                    		NotJoinStudent notJoinStudent = data.new NotJoinStudent();
                    		notJoinStudent.setUserId(obj.optString("UserId",""));
                    		notJoinStudent.setTrueName(obj.optString("TrueName",""));
                    		notJoinStudentList.add(notJoinStudent);
                    	}
                    	data.setNotJoinStudentList(notJoinStudentList);
                    	JSONArray jsonArray2 = object.optJSONArray("StudentLandList");
                    	List<StudentLand> studentLandList = new ArrayList<StudentLand>();
                    	for (int i = 0; jsonArray2 != null && i < jsonArray2.length(); i++) {
                    		JSONObject obj = jsonArray2.optJSONObject(i);
                    		StudentLand studentLand = data.new StudentLand();
                    		studentLand.setRateText(obj.optString("RateText",""));
                    		studentLand.setIslandName(obj.optString("IslandName",""));
                    		studentLand.setJoinedNum(obj.optInt("JoinedNum",0));
                    		JSONArray jsonArray3 = obj.optJSONArray("CharterInfos");
                    		List<CharterInfo> charterInfoList = new ArrayList<CharterInfo>();
                    		for (int j = 0; jsonArray3 != null && j < jsonArray3.length(); j++) {
                    			CharterInfo charterInfo = studentLand.new CharterInfo();
                    			JSONObject obj3 = jsonArray3.optJSONObject(j);
                    			charterInfo.setCharterId(obj3.optString("CharterId",""));
                    			charterInfo.setCharterName(obj3.optString("CharterName",""));
                    			charterInfoList.add(charterInfo);
							}
                    		studentLand.setCharterInfoList(charterInfoList);
                    		JSONArray jsonArray4 = obj.optJSONArray("StudentCharterInfos");
                    		List<StudentCharterInfo> studentCharterInfoList = new ArrayList<StudentCharterInfo>();
                    		for (int j = 0; jsonArray4 != null && j < jsonArray4.length(); j++) {
                    			StudentCharterInfo studentCharterInfo = studentLand.new StudentCharterInfo();
                    			JSONObject obj4 = jsonArray4.optJSONObject(j);
                    			studentCharterInfo.setSuccessRate(obj4.optString("SuccessRate",""));
                    			studentCharterInfo.setUserId(obj4.optString("UserId",""));
                    			studentCharterInfo.setTrueName(obj4.optString("TrueName",""));
                    			JSONArray jsonArray5 = obj4.optJSONArray("StudentStaticDatas");
                    			List<StudentStaticData> studentStaticDataList = new ArrayList<StudentLand.StudentCharterInfo.StudentStaticData>();
                    			for (int k = 0; jsonArray5 != null && k < jsonArray5.length(); k++) {
                    				StudentStaticData studentStaticData = studentCharterInfo.new StudentStaticData();
                    				JSONObject obj5 = jsonArray5.optJSONObject(k);
                    				// This ChartId is what initView compares against each
                    				// charter's CharterId to place the student's counts.
                    				studentStaticData.setChartId(obj5.optString("ChartId",""));
                    				studentStaticData.setDoneCardNum(obj5.optInt("DoneCardNum",0));
                    				studentStaticData.setCardNum(obj5.optInt("CardNum",0));
                    				studentStaticDataList.add(studentStaticData);
								}
                    			studentCharterInfo.setStudentStaticDataList(studentStaticDataList);
                    			studentCharterInfoList.add(studentCharterInfo);
							}
                    		studentLand.setStudentCharterInfoList(studentCharterInfoList);
                    		studentLandList.add(studentLand);
						}
                    	data.setStudentLandList(studentLandList);
                    	intHeaderView();
					} catch (JSONException e) {
						e.printStackTrace();
						dismissDialog(progressDialog);
					}
                    break;
                // Failed or unsent request: AppHandler shows the toast, the loading dialog goes.
                case 269484033:
                case 4352:
                	dismissDialog(progressDialog);
                	break;

                case 285220866:
					// Concatenating with "" turns msg.obj into text for the toast, giving "null"
					// when it is null.
					ToastUtils.show(mContext, msg.obj+"");
                    break;
                case 285220867:
					ToastUtils.show(mContext, msg.obj+"");
                    break;
                    
                }
                super.dispatchMessage(msg);
            }
            
        };
    }
	
	/**
	 * Bound to tv_back by the view injector.
	 */
	public void back() {
		finish();
	}

	/**
	 * 提醒加入
	 */
	public void remind() {
		// The result comes back through the same handler, so its messages pass through the switch
		// in dispatchMessage.
		ApiClient.remindJoinAmsPush(mContext, classId,handler);
	}
	
	/**
	 * Rebuilds the button label as the island name, then "  (N人)" set to 14dp, e.g. a name X with
	 * 5 joined shows "X  (5人)". Clearing the text first keeps repeated calls from stacking labels.
	 */
	private void setIslandText(RadioButton rb,String islandName,int joinedNum){
		rb.setText("");
		rb.append(islandName);
		Spannable span;
		span = new SpannableString("  ("+joinedNum+"人)");
		// The true flag makes 14 a density-independent size, and the span covers the whole count
		// suffix but not the name.
		span.setSpan(new AbsoluteSizeSpan(14,true), 0, span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		rb.append(span);
	}
}
