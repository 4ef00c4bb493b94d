/*
 * Shows the class temperature list for one day and lets the user move back a day, forward a day or
 * jump to today. Forward steps stop at the date the screen was created. Each date change goes
 * through initData, which sets mTime and the title. It then fires two GET requests: the class list
 * reply arrives on handler, which fills the RecyclerView, and the temperature bounds reply arrives
 * on handler2, which writes them to shared preferences. EventBus events reload the shown date.
 * Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.solderio.home.tiwen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.tools.Helper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherTiWenActivity extends BaseFragmentActivity {
	public static boolean isOpenRecipes = false;

	@InjectView(R.id.textView1)
	public TextView mTitleView;

	@InjectView(R.id.tv_cookbook_title)
	public TextView tv_cookbook_title;

	private String mTime = "";
	/**
	 * Holds the creation date in yyyy-MM-dd form. Nothing in this class changes it after onCreate,
	 * and next() uses it as the upper limit.
	 */
	private String mTimeZero;
	private String mWeekOf = "";
	@InjectView(R.id.rv_tiwen_list)
	public RecyclerView rv_tiwen_list;
 
	@InjectView(R.id.empty_iv)
	public ImageView empty_iv;
	@InjectView(R.id.ll_zan_wu)
	public LinearLayout ll_zan_wu;

	private Context mContext;
	private GetClassTempListBean getClassTempListBean;
	private GetTempSetValueBean getTempSetValueBean;
	private SimpleDateFormat mDateFormat;
	private Handler handler;
	private AppHandler handler2;
	/**
	 * Holds the rows from the latest class reply. The reply handler replaces this reference, and
	 * the item click listener reads it at click time.
	 */
	private List<GetClassTempListBean.ClassTempListBean> mData = new ArrayList<GetClassTempListBean.ClassTempListBean>();

	private TeacherClassTiWenListAdapter mAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teacher_tiwen);
		ButterKnife.inject(this);
		mContext = this;
		mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		mTime = mDateFormat.format(Calendar.getInstance().getTime());
		mTimeZero = mDateFormat.format(Calendar.getInstance().getTime());
		mWeekOf = Helper.getDayOfWeekStrAtDay(mTime);
	 
		// initHandler must run before initData, because handler and handler2 are passed to the
		// requests when they are issued.
		EventBus.getDefault().register(this);
		initHandler();
		initView();
		initData("");
	}

	/**
	 * Runs on the main thread and reloads the currently shown date when either temperature update
	 * flag is set.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updata(MyEvent myEvent) {
		boolean isUpdata = myEvent.isUpdataTiWenOne();
		boolean isUpdata2 = myEvent.isUpdataTiWen();

		if(isUpdata||isUpdata2){
			initData(mTime);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void initData(String currentTime) {

		// An empty string means today: onCreate and todayCuisine pass it, while the day-stepping
		// methods pass an explicit date.
		if (!currentTime.equals("")) {
			mTime = currentTime;
			mWeekOf = Helper.getDayOfWeekStrAtDay(mTime);
		} else {
			mTime = mDateFormat.format(Calendar.getInstance().getTime());
			mWeekOf = Helper.getDayOfWeekStrAtDay(mTime);
		}
		tv_cookbook_title.setText(mTime + "  " + mWeekOf);
		System.out.println("完整的日期： " + mTime);
		// Class list request for mTime. Its second parameter is the text "null", produced by
		// concatenating null with an empty string.
		ApiClientNew.okHttpGetBuild3(mContext, URLs.GETCLASSTEMPLIST, handler,
				ApiClientNew.setAuthTokenParams(), ApiClientNew.GetClassTempListUriParams(mTime, null + ""),null);
 
		// The bounds request carries no date parameters, yet it is reissued on every date change.
		ApiClientNew.okHttpGetBuild3(mContext,URLs.GETTEMPSETVALUE, handler2, ApiClientNew.setAuthTokenParams(),null,null);
	}

	public String getForeDay(String nowDate) {

		Calendar calendar = Calendar.getInstance();
		Date date = null;
		try {
			date = mDateFormat.parse(nowDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		calendar.setTime(date);
		// Calendar is lenient by default, so on the first of a month, setting DATE to 0 rolls back
		// to the previous month's last day; the same rollover works across years.
		calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
		String pre1 = mDateFormat.format(calendar.getTime()) + "";
		return pre1;
	}

	/**
	 *
	 * @param nowDate
	 *            当前日期
	 * @return 后一天
	 */
	public String getAfterDay(String nowDate) {

		Calendar calendar = Calendar.getInstance();
		Date date = null;
		try {
			date = mDateFormat.parse(nowDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		calendar.setTime(date);
		// Likewise, day 32 of a 31-day month rolls forward to the first of the next month.
		calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
		String nextday = mDateFormat.format(calendar.getTime()) + "";
		return nextday;
	}

	private void initView() {
		tv_cookbook_title.setText(mTime + "  " + mWeekOf);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				mContext);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rv_tiwen_list.setLayoutManager(linearLayoutManager);

	}
 

	private void initHandler() {
		handler = new AppHandler(mContext) {
			public void dispatchMessage(android.os.Message msg) {
				switch (msg.what) {
				case 269484032:

					getClassTempListBean = JsonUtil.json2Bean(msg.obj + "",
							GetClassTempListBean.class);

					// The previous list is emptied and the existing adapter notified before mData
					// is pointed at the new reply's list.
					mData.clear();
					if (mAdapter != null) {
						mAdapter.notifyDataSetChanged();
					}

					mData = getClassTempListBean.getClassTempList();

					int size = mData.size();

					// A non-empty reply hides the no-data panel. A holiday flag then shows
					// empty_iv instead of the list; otherwise the rows are shown.
					if (size > 0) {

						ll_zan_wu.setVisibility(View.GONE);
						if (getClassTempListBean.isHoliday()) {
							empty_iv.setVisibility(View.VISIBLE);
							rv_tiwen_list.setVisibility(View.GONE); 
						} else {
							empty_iv.setVisibility(View.GONE);
							rv_tiwen_list.setVisibility(View.VISIBLE);
							for(int i=0;i<mData.size();i++){
								GetClassTempListBean.ClassTempListBean classTempListBean = mData.get(i);
								// Each row is stamped with the date it was fetched for, so the
								// click handler can pass that date to the detail screen.
								classTempListBean.setDate(mTime);
								mData.set(i,classTempListBean);
							}
							// A new adapter is built for each reply, and the click listener is
							// attached to that adapter.
							mAdapter = new TeacherClassTiWenListAdapter(mData);
							rv_tiwen_list.setAdapter(mAdapter);
							mAdapter.notifyDataSetChanged();

							mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
								@Override
								public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
									GetClassTempListBean.ClassTempListBean classTempListBean = mData.get(position);
									Intent intent = new Intent(mContext,TeacherTiWenShowClassActivity.class);
									// All extras are strings built with +"", so a null getter
									// result becomes the text "null".
									intent.putExtra("className",classTempListBean.getClassName()+"");
									intent.putExtra("classId",classTempListBean.getClassId()+"");
									intent.putExtra("mDate",classTempListBean.getDate()+"");
									mContext.startActivity(intent);
								}
							});
						}

					}else {
						ll_zan_wu.setVisibility(View.VISIBLE);
					}

					break;
				case 269484033:
					ToastUtils.show(mContext, R.string.get_data_fail);

					break;
				default:
					break;
				}
				// After the local handling, the message still goes through AppHandler's own
				// dispatch.
				super.dispatchMessage(msg);
			}
		};

		handler2 = new AppHandler(mContext) {
			public void dispatchMessage(android.os.Message msg) {
				switch (msg.what) {
					case 269484032:

						getTempSetValueBean = JsonUtil.json2Bean(msg.obj + "",
								GetTempSetValueBean.class);

						double max        = getTempSetValueBean.getMaxTemp();
						double min        = getTempSetValueBean.getMinTemp();
                        // Both bounds are stored as their String.valueOf text; for example, 37.3
                        // is stored as "37.3".
                        SharedPreferencesUtil.saveString(mContext, SPKey.MAXTIWEN,String.valueOf(max));
						SharedPreferencesUtil.saveString(mContext, SPKey.MINTIWEN,String.valueOf(min));

						break;
					case 269484033:
						ToastUtils.show(mContext, R.string.get_data_fail);

						break;
					default:
						break;
				}
				super.dispatchMessage(msg);
			}
		};


	}

	 
	@OnClick(R.id.tv_back)
	public void back(View view) {
		finish();
	}

	/**
	 * Compares the date strings: once the shown day equals the creation date, a toast appears and
	 * nothing is fetched. Otherwise it moves one day forward and refetches.
	 */
	@OnClick(R.id.img_right)
	public void next() {
		// 下一天
		if (mTime.equals(mTimeZero)){
			ToastUtils.show(mContext, "已经是最后一天了");
		}else{
			mTime = getAfterDay(mTime);
			initData(mTime);
		}

	}

	/**
	 * Has no lower limit: each press moves one day earlier and refetches.
	 */
	@OnClick(R.id.img_left)
	public void pre() {
		// 前一天
		mTime = getForeDay(mTime);
		initData(mTime);
	}

	/**
	 * Jumps to the current system date through initData's empty-string path, which also resets
	 * mTime.
	 */
	@OnClick(R.id.img_today)
	public void todayCuisine() {
		initData("");
	}

}
