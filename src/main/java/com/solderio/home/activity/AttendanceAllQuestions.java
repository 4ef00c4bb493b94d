/*
 * Shows attendance issue counts for one day in two lists, one for day and one for night, with a
 * radio group choosing which list is visible. index is the DayInterval of the day on screen,
 * starting at 0. The arrows request a neighbouring interval and record the direction in flag.
 * index moves only when the handler parses a reply. Every request opens a progress dialog, and the
 * handler closes it on any message.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AttendanceListViewLeaderAdapter2;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AttendanceQuestion;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 园长考勤问题统计
 *
 */
public class AttendanceAllQuestions extends BaseActivity {
	private Context mContext;
	private String message;
	private DialogFragment progressDialog;
	private Handler handler;
	private TextView date;
	private ListView lv1, lv2;
	private RadioGroup rGroup;
	/**
	 * DayInterval of the day currently shown, starting at 0.
	 */
	private int index = 0;
	/**
	 * Direction of the pending move: -1 after left, 1 after right, and 0 only before the first
	 * tap.
	 */
	private int flag = 0;

	//Activity跳转
	public static void start(Context context) {
		Intent intent = new Intent(context, AttendanceAllQuestions.class);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attendance_all_questions);
		mContext = this;
		ButterKnife.inject(this);

		// The handler is created before initData because the request is given the handler field;
		// the views must exist before any response arrives.
		initView();
		initHandler();
		initData(0);
	}


	/**
	 * Sends DayInterval as a string together with a fixed second argument "1"; each call opens a
	 * new progress dialog.
	 */
	private void initData(int DayInterval) {
		progressDialog = DialogFragmentManager.showDialog(AttendanceAllQuestions.this, DialogFragmentManager.progressDialogTag, R.string.loading);
		ApiClient.getQuestionResultList(mContext, DayInterval+"", "1", handler);
	}

	@OnClick(R.id.tv_back)
	public void back() {
		this.finish();
	}
	
	@OnClick(R.id.iv_left)
	public void left() {
		flag = -1;
		// Requests index+1 but leaves index unchanged until the reply is parsed. Example: at index
		// 2 a tap asks for 3, and index becomes 3 only after a successful parse.
		initData(index+1);
	}
	
	@OnClick(R.id.iv_right)
	public void right() {
		// At index 0 only a toast is shown and no request is made.
		if(index > 0) {
			flag = 1;
			initData(index-1);
		} else {
			ToastUtils.show(mContext, "已经是最后一天了");
		}
	}

	private void initView() {
		rGroup = (RadioGroup) findViewById(R.id.rg_attendance2);
		rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Reads the checked id from the group rather than from the checkedId argument;
				// only the two known buttons change visibility.
				switch (group.getCheckedRadioButtonId()) {
				case R.id.rb_attendance_leader_st1:
					lv1.setVisibility(View.VISIBLE);
					lv2.setVisibility(View.GONE);
					break;
				case R.id.rb_attendance_leader_st2:
					lv1.setVisibility(View.GONE);
					lv2.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
			}
		});
		date = (TextView) findViewById(R.id.tv_date);
		lv1 = (ListView) findViewById(R.id.lv_attendance_st1);
		lv2 = (ListView) findViewById(R.id.lv_attendance_st2);
	}

	private void initHandler() {
		handler = new AppHandler(mContext) {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
			}

			@Override
			public void dispatchMessage(Message msg) {
				
				// 关闭进度条
				dismissDialog(progressDialog);
				message = (String) msg.obj;

				switch (msg.what) {
				case 269484032:
					// A blank body skips parsing entirely, leaving both lists, the date and index
					// as they were.
					if (!StringUtils.isBlank(message)) {
						try {
							JSONObject jobj = new JSONObject(message);
							// The date line is two StringUtilsExt renderings of theDay joined by
							// two spaces.
							date.setText(StringUtilsExt.parseJsonDate2(jobj.optString("theDay")) + "  "+StringUtilsExt.getWeekOfDate(jobj.optString("theDay")));// 日期
							List<AttendanceQuestion> list1 = new ArrayList<AttendanceQuestion>();
							JSONArray jarr1 = jobj.optJSONArray("dayList");
							// The null check is part of the loop test, so a missing dayList or
							// nightList produces an empty list. Absent numbers read as 0 and
							// absent strings as empty.
							for (int i = 0; jarr1 != null && i < jarr1.length(); i++) {
								AttendanceQuestion data = new AttendanceQuestion();
								data.setId(jarr1.optJSONObject(i).optInt("Id"));
								data.setName(jarr1.optJSONObject(i).optString("Name"));
								data.setCount(jarr1.optJSONObject(i).optInt("Count"));
								data.setImageUrl(jarr1.optJSONObject(i).optString("ImageUrl"));
								data.setVType(jarr1.optJSONObject(i).optInt("VType"));
								list1.add(data);
							}
							List<AttendanceQuestion> list2 = new ArrayList<AttendanceQuestion>();
							JSONArray jarr2 = jobj.optJSONArray("nightList");
							for (int i = 0; jarr2 != null && i < jarr2.length(); i++) {
								AttendanceQuestion data = new AttendanceQuestion();
								data.setId(jarr2.optJSONObject(i).optInt("Id"));
								data.setName(jarr2.optJSONObject(i).optString("Name"));
								data.setCount(jarr2.optJSONObject(i).optInt("Count"));
								data.setImageUrl(jarr2.optJSONObject(i).optString("ImageUrl"));
								data.setVType(jarr2.optJSONObject(i).optInt("VType"));
								list2.add(data);
							}
							
							// New adapters replace the old ones on every successful reply; dayNum
							// and nightNum default to 0 when absent.
							lv1.setAdapter(new AttendanceListViewLeaderAdapter2(mContext, list1, jobj.optInt("dayNum")));
							lv2.setAdapter(new AttendanceListViewLeaderAdapter2(mContext, list2, jobj.optInt("nightNum")));
							// index moves only when the new day is shown; flag
							// is never reset here, but every tap sets it again before its request.
							if(flag == -1) {
								index = index + 1;
							} else if(flag == 1) {
								index = index -1;
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					
					break;
				case 269484033:
					dismissDialog(progressDialog);
				}

				super.dispatchMessage(msg);
			}
		};
	}

}
