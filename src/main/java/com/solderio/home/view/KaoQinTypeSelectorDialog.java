/*
 * Shows a bottom-anchored dialog with two stacked lists: attendance types fetched through
 * ApiClientNew when the dialog is built, and a sub-list fetched through ApiClient for whichever
 * type is tapped. builder() must be called first, because it inflates every view the setters touch
 * and starts the first fetch. The setters record flags that setLayout() reads when show() runs.
 * The chosen item is kept in mSelectoyActivityInfo; both lists' tap handlers overwrite it, and the
 * positive button checks it before running the caller's listener.
 */
package com.solderio.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.HabitSelectorAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.AttendanceTypeListBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builder-style wrapper: each setter returns this so calls chain, and the Dialog exists only after
 * builder() has run.
 */
public class KaoQinTypeSelectorDialog {
	private Context context;
	private Dialog dialog;
	private LinearLayout lLayout_bg;
	private TextView txt_title;
	private TextView txt_msg;
	private TextView txt_point;
	private Button btn_neg;
	private Button btn_pos;
	private ImageView img_line;
	private EditText et_content;
	/**
	 * Used only for its width, which sizes the dialog background to span the screen.
	 */
	private Display display;

	private RecyclerView rcyl_eng;
	private RecyclerView rcyl_habit;
	private HabitSelectorAdapter habitSelectorAdapter1;
	private HabitSelectorAdapter habitSelectorAdapter2;

	/**
	 * These flags are set by the matching setters and read only in setLayout(), so they affect
	 * visibility only once show() is called.
	 */
	private boolean showTitle = false;
	private boolean showMsg = false;
	private boolean showPoint = false;
	private boolean showPosBtn = false;
	private boolean showNegBtn = false;
	/**
	 * Backs the top list; it is cleared and refilled on every success message from the type-list
	 * handler.
	 */
	private List<ActivityInfo> mActivityList1 = new ArrayList<>();
	/**
	 * Backs the sub-list; it is cleared on every top-level tap and then appended to by that tap's
	 * request.
	 */
	private List<ActivityInfo> mActivityList2 = new ArrayList<>();
	/**
	 * Holds a reference to the tapped item rather than a copy, so later setSelector calls on that
	 * item change what the positive button sees.
	 */
	private ActivityInfo mSelectoyActivityInfo = new ActivityInfo();
	/**
	 * Incremented on each top-level tap; a sub-type response is applied only if its captured value
	 * still equals this counter.
	 */
	private int mSubTypeRequestSeq = 0;
	private View view;
	private String type = "";
	private AppHandler handlerGetAttendanceTypeList;
	private AppHandler handler3;

	/**
	 * Stores only the context and display; no views or Dialog exist yet, so setters called before
	 * builder() would hit null fields.
	 */
	public KaoQinTypeSelectorDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}
	/**
	 * Inflates the layout, hides every optional part, creates the Dialog at the bottom of the
	 * window, and starts the type-list request.
	 */
	public KaoQinTypeSelectorDialog builder() {
		// 获取Dialog布局
		view = LayoutInflater.from(context).inflate(
				R.layout.leave_type_selector_view_alertdialog, null);
		type = "builder";

		// 获取自定义Dialog布局中的控件
		lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
		txt_title = (TextView) view.findViewById(R.id.txt_info);
		et_content = (EditText) view.findViewById(R.id.et_content);
		rcyl_eng = (RecyclerView) view.findViewById(R.id.rcyl_eng);
		rcyl_habit = (RecyclerView) view.findViewById(R.id.rcyl_habit);
		et_content.setText("");
		et_content.setVisibility(View.GONE);
		LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
		layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
		LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
		layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
		rcyl_eng.setLayoutManager(layoutManager1);
		rcyl_habit.setLayoutManager(layoutManager2);


		// Title, message, point, both buttons and the divider all start hidden; setLayout()
		// reveals them according to the flags.
		txt_title.setVisibility(View.GONE);
		txt_msg = (TextView) view.findViewById(R.id.txt_msg);
		txt_msg.setVisibility(View.GONE);
		txt_point = (TextView) view.findViewById(R.id.txt_point);
		txt_point.setVisibility(View.GONE);
		btn_neg = (Button) view.findViewById(R.id.btn_neg);
		btn_neg.setVisibility(View.GONE);
		btn_pos = (Button) view.findViewById(R.id.btn_pos);
		btn_pos.setVisibility(View.GONE);
		img_line = (ImageView) view.findViewById(R.id.img_line);
		img_line.setVisibility(View.GONE);

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.HabitAlertDialogStyle);
		dialog.setContentView(view);

		Window window = dialog.getWindow();
		window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
		lLayout_bg.setLayoutParams(params);
		// The handler must exist before iniData() runs, because the request is given this handler
		// to deliver its result.
		initHandler();
		iniData();
		return this;
	}

	private void initHandler(){
		// Handles the type-list response delivered by ApiClientNew and builds the top list and its
		// tap behaviour.
		handlerGetAttendanceTypeList = new AppHandler(context) {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
					case 269484032:// 成功
						Debug.e("handlerAttendanceTypeListBean", msg.obj+"");
						AttendanceTypeListBean attendanceTypeListBean=JsonUtil.json2Bean(msg.obj.toString(),AttendanceTypeListBean.class);
						List<AttendanceTypeListBean.ContentListBean> applydifferent=attendanceTypeListBean.getContentList();
						// Clearing before refilling keeps a repeated success message from
						// duplicating entries.
						mActivityList1.clear();
						if (applydifferent != null && applydifferent.size() > 0) {
							for (int i = 0; i < applydifferent.size(); i++) {
								ActivityInfo activityInfo = new ActivityInfo();
								activityInfo.setActivetyName(applydifferent.get(i).getValue()+"");
								activityInfo.setAid(applydifferent.get(i).getContentId() + "");
								activityInfo.setCanSelector(true);
								activityInfo.setSelector(false);
								mActivityList1.add(activityInfo);
							}

							habitSelectorAdapter1 = new HabitSelectorAdapter(R.layout.habit_selecter_item, mActivityList1);
							rcyl_eng.setAdapter(habitSelectorAdapter1);

							habitSelectorAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
								@Override
								public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
									// An empty adapter is attached at once, so the previous type's
									// sub-items disappear while the new request is pending.
									mActivityList2.clear();
									habitSelectorAdapter2 = new HabitSelectorAdapter(R.layout.habit_selecter_item, mActivityList2);
									rcyl_habit.setAdapter(habitSelectorAdapter2);
									ActivityInfo activityInfo2 = mActivityList1.get(i);
									// Tapping the selected item turns it off and makes it the
									// stored choice. The positive button checks isSelector(),
									// so it refuses in that case.
									if (activityInfo2.isSelector()) {
										activityInfo2.setSelector(false);
										mSelectoyActivityInfo = activityInfo2;
									} else {
										activityInfo2.setSelector(true);
										mSelectoyActivityInfo = activityInfo2;
									}
									// Enforces single selection in the top list. For example, with
									// item 0 selected, tapping item 2 sets item 2 true and resets
									// item 0 to false.
									for (int j = 0; j < mActivityList1.size(); j++) {
										if (j != i) {
											ActivityInfo activityInfo1 = mActivityList1.get(j);
											activityInfo1.setSelector(false);

										}
									}
									habitSelectorAdapter1.notifyDataSetChanged();
									String typeId = activityInfo2.getAid();//点击的这项的id，拿这个去请求需要的数据
									// Example: tap type A (seq 1), then type B (seq 2). A's
									// response arrives carrying requestSeq 1, which no longer
									// equals the counter of 2, so it is ignored.
									final int requestSeq = ++mSubTypeRequestSeq;
									RequestParams map = new RequestParams();
									ApiClient.getLeaveTypeByTypeId(context, map, typeId, new JsonHttpResponseHandler() {
										@Override
										public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
											JSONArray contentList = response.optJSONArray("Data");
											boolean success1 = "200".equals(response.optString("Status"));
											// If the status is not "200" or a newer tap has
											// occurred, the sub-list stays empty.
											if (success1 && requestSeq == mSubTypeRequestSeq) {
												// An entry that throws JSONException is skipped on
												// its own; the rest of the array is still added.
												for (int j = 0; j < contentList.length(); j++) {
													try {
														JSONObject activityObj = (JSONObject) contentList.get(j);
														HashMap<String, Object> activetyMap = new HashMap<>();
														ActivityInfo activityInfo3 = new ActivityInfo();
														activityInfo3.setAid(activityObj.optString("ContentId"));
														activityInfo3.setActivetyName(activityObj.optString("Value"));
														activityInfo3.setSelector(false);
														mActivityList2.add(activityInfo3);
													} catch (JSONException e) {
														e.printStackTrace();
													}
												}
												// A fresh adapter is attached after all entries are
												// appended, replacing the empty one set when the tap
												// happened.
												habitSelectorAdapter2 = new HabitSelectorAdapter(R.layout.habit_selecter_item, mActivityList2);
												rcyl_habit.setAdapter(habitSelectorAdapter2);
												habitSelectorAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
													@Override
													public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
														ActivityInfo activityInfo = mActivityList2.get(pos);
														// Deselecting leaves mSelectoyActivityInfo pointing
														// at this now-unselected item, so the positive
														// button refuses until another item is chosen.
														if (activityInfo.isSelector()) {
															activityInfo.setSelector(false);
														} else {
															activityInfo.setSelector(true);
															mSelectoyActivityInfo = activityInfo;
														}
														// Single selection within the sub-list works the
														// same way as in the top list.
														for (int j = 0; j < mActivityList2.size(); j++) {
															if (j != pos) {
																ActivityInfo activityInfo1 = mActivityList2.get(j);
																activityInfo1.setSelector(false);
															}
														}
														habitSelectorAdapter2.notifyDataSetChanged();
													}
												});
											}
										}
									});
								}
							});
						}

						break;
					// On failure the dialog keeps whatever top list it already had and only shows
					// msg.obj as a toast.
					case 269484033:// 失败
						ToastUitl.showShort(" "+msg.obj);
						break;
				}
				super.dispatchMessage(msg);
			}
		};
	}


	/**
	 * Requests the type list; the result comes back as a message to handlerGetAttendanceTypeList.
	 */
	private void iniData() {
		ApiClientNew.okHttpGetBuild3(context, URLs.GETATTENDANCETYPELIST+"2", handlerGetAttendanceTypeList,
				ApiClientNew.setAuthTokenParams(), null, null);
	}
	/**
	 * Only dismisses the dialog; the selection can still be read through getSaveData() afterwards.
	 */
	public void save() {
		dialog.dismiss();
	}
	/**
	 * Returns the last tapped item, which may be unselected if the user tapped it again.
	 */
	public ActivityInfo getSaveData() {
		return mSelectoyActivityInfo;
	}

	/**
	 * An empty title falls back to placeholder text. The title becomes visible only when show()
	 * runs setLayout().
	 */
	public KaoQinTypeSelectorDialog setTitle(String title) {
		showTitle = true;
		if ("".equals(title)) {
			txt_title.setText("标题");
		} else {
			txt_title.setText(title);
		}
		txt_title.setTextSize(17);
		return this;
	}

	public KaoQinTypeSelectorDialog setMessage(String msg) {
		showMsg = true;
		if ("".equals(msg)) {
			txt_msg.setText("");
		} else {
			txt_msg.setText(msg);
		}
		txt_msg.setTextSize(15);
		txt_msg.setTextColor(Color.parseColor("#666666"));
		return this;
	}

	public KaoQinTypeSelectorDialog setPoint(String msg) {
		showPoint = true;
		if ("".equals(msg)) {
			txt_point.setText("仔细填写");
		} else {
			txt_point.setText(msg);
		}
		return this;
	}

	/**
	 * Delegates to the Dialog, so it needs builder() to have run.
	 */
	public KaoQinTypeSelectorDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	/**
	 * Replaces the button's click handler. Text shows when show() runs, and an empty string falls
	 * back to default button text.
	 */
	public KaoQinTypeSelectorDialog setPositiveButton(String text,
											   final View.OnClickListener listener) {
		showPosBtn = true;
		if ("".equals(text)) {
			btn_pos.setText("确定");
		} else {
			btn_pos.setText(text);
		}
		btn_pos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Blocks confirmation until the stored item is marked selected, and shows a toast
				// asking the user to pick an entry.
				if (!mSelectoyActivityInfo.isSelector()) {
					ToastUtils.show(context, "请选择完习惯再点击确定");
				} else {
					// The caller's listener runs before dismissal, so it can call getSaveData()
					// while the dialog is still open.
					listener.onClick(v);
					dialog.dismiss();
				}
			}
		});
		return this;
	}

	public KaoQinTypeSelectorDialog setNegativeButton(String text,
											   final View.OnClickListener listener) {
		showNegBtn = true;

		if ("".equals(text)) {
			btn_neg.setText("取消");
		} else {
			btn_neg.setText(text);
		}

		btn_neg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the positive button, this always runs the listener and dismisses, with no
				// selection check.
				listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * Turns the flags into visibility and backgrounds; it runs once per show().
	 */
	private void setLayout() {
		// With neither a title nor a message set, the title still shows, using fallback text.
		if (!showTitle && !showMsg ) {
			txt_title.setText("提示");
			txt_title.setVisibility(View.VISIBLE);
		}

		if (showTitle) {
			txt_title.setVisibility(View.VISIBLE);
		}

		if (showMsg) {
			txt_msg.setVisibility(View.VISIBLE);
		}

		if (showPoint) {
			txt_point.setVisibility(View.VISIBLE);
		}

		// With no button configured, the positive button is shown with default text and a handler
		// that only dismisses.
		if (!showPosBtn && !showNegBtn) {
			btn_pos.setText("确定");
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
			btn_pos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}

		if (showPosBtn && showNegBtn) {
			btn_pos.setVisibility(View.VISIBLE);
			btn_neg.setVisibility(View.VISIBLE);
			img_line.setVisibility(View.GONE);
		}

		// A lone button gets the single-button background; when both buttons are shown, their
		// backgrounds are left unchanged.
		if (showPosBtn && !showNegBtn) {
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
		}

		if (!showPosBtn && showNegBtn) {
			btn_neg.setVisibility(View.VISIBLE);
			btn_neg.setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
		}
	}

	/**
	 * The context is cast to Activity here, so it must be one. Showing is skipped while that
	 * activity is finishing.
	 */
	public void show() {
		setLayout();
		if(!((Activity)context).isFinishing()) {
			if(dialog!=null) {
				dialog.show();
			}
		}
	}
	/**
	 * Convenience form: a cancelable dialog whose positive button does nothing extra beyond the
	 * selection check and dismissal.
	 */
	public static void createAlertDialog(Context mContext,String title,String msg,String posText){
		createAlertDialog(mContext,true,title,msg,posText,null);
	}
	public static void createAlertDialog(Context mContext,boolean cancelable,String title,String msg,String posText,View.OnClickListener posBtnListener){
		// A null listener becomes a no-op because the button handler calls it without a null
		// check.
		if(posBtnListener==null){
			posBtnListener=new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			};
		}
		// With a null context nothing is created or shown.
		if(mContext!=null) {
			new KaoQinTypeSelectorDialog(mContext).builder().setCancelable(cancelable).setTitle(title).setMessage(msg).setPositiveButton(posText, posBtnListener).show();
		}
	}
	/**
	 * Same as the overload above, but configures both buttons; null listeners are replaced with
	 * no-ops in the same way.
	 */
	public static void createAlertDialog(Context mContext,boolean cancelable,String title,String msg,String negText,View.OnClickListener negBtnListener,String posText,View.OnClickListener posBtnListener){
		if(negBtnListener==null){
			negBtnListener=new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			};
		}
		if(posBtnListener==null){
			posBtnListener=new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			};
		}
		new KaoQinTypeSelectorDialog(mContext).builder().setCancelable(cancelable).setTitle(title).setMessage(msg).setNegativeButton(negText, negBtnListener).setPositiveButton(posText, posBtnListener).show();

	}
}
