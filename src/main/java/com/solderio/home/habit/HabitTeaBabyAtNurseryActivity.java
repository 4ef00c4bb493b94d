/*
 * Shows a paged list of nursery entries for one task. start packs the task id and an add-record
 * flag into the intent, and onCreate reads them back. onCreate then injects the views, builds the
 * result handler and the adapter, and requests page 1. ApiClient delivers each page to the shared
 * static handler. The handler either replaces or appends to mList, which the adapter also holds,
 * and then ends the pull-to-refresh spinner. Pull-down, a matching EventBus event and update all
 * reload page 1, while pull-up fetches the next page.
 */
package com.solderio.home.habit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.BabyAtNurseryDetailTotalActivity;
import com.solderio.home.activity.BabyAtNurseryListActivity;
import com.solderio.home.adapter.HabitNurseryAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.GrowthNurseryList;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.tools.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 托育任务
 */
public class HabitTeaBabyAtNurseryActivity extends BaseFragmentActivity {
	
	public PullToRefreshListView mPullRefreshListView;
	public TextView title;
	
	private Context mContext;
	private ListView actualListView;
	/**
	 * The page number starts at 1. Pull-up increments it, and every reload path resets it to 1.
	 */
	private int mCurrentPage = 1;
	private GrowthNurseryList mNurseryList;
	private HabitNurseryAdapter mAdapter;
	/**
	 * The adapter holds this same list instance, so the handler mutates it in place and then
	 * notifies the adapter. Assigning a new list here would leave the adapter showing the old one.
	 */
	private List<GrowthNursery> mList = new ArrayList<GrowthNursery>();
	/**
	 * Set only just before a pull-up request, so the next page result is appended rather than
	 * replacing the list; the handler clears it when that result arrives.
	 */
	private boolean isLoadMoreData;
	/**
	 * Being static, this handler is shared by all instances, and each onCreate overwrites it with
	 * one bound to the newest activity.
	 */
	private static Handler handler;

	private boolean canAddRecord;
	private String taskId="";
	public static void start(Context mContext, boolean canAddRecord, String taskId) {
		Intent intent = new Intent(mContext, HabitTeaBabyAtNurseryActivity.class);
		Bundle b = new Bundle();
		b.putBoolean("canAddRecord", canAddRecord);
		b.putString("taskId", taskId);

		intent.putExtras(b);
		mContext.startActivity(intent);
	}
	
	public void back() {
		HabitTeaBabyAtNurseryActivity.this.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.habit_tea_baby_at_nursery);
		mContext = this;
		// Must come before title.setText, because the injected fields stay null until this call.
		ButterKnife.inject(this);
		canAddRecord = getIntent().getBooleanExtra("canAddRecord", false);
		taskId = getIntent().getStringExtra("taskId");
		title.setText(AppConfig.MENU_BABYNURSERY);
		// The handler must exist before initData passes it to the request, and the adapter must
		// exist before any result calls notifyDataSetChanged.
		initHandler();
		initPullRefreshView();
		initData(mCurrentPage);
		EventBus.getDefault().register(this);
	}
	/**
	 * This is an event subscriber, not the Activity finish(); it reloads from page 1 and replaces
	 * the list rather than appending.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void finish(MyEvent event){
		if (event.isBabyAtNurseryPulishActivityChangeNew()){
			mCurrentPage = 1;
			initData(mCurrentPage);
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	private void initHandler() {
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
					case 269484032:
						// A null or differently typed payload fails this check, so the list is
						// left unchanged, but the spinner is still stopped below.
						if (msg.obj instanceof GrowthNurseryList) {
							mNurseryList = (GrowthNurseryList) msg.obj;
							// For example, if 20 items are showing and a pull-up returns an empty
							// page, the list stays at 20 items and the "no more data" toast is
							// shown.
							if (isLoadMoreData) {
								isLoadMoreData = false;
								mList.addAll(mNurseryList.getList());

								if (mNurseryList.getList().isEmpty()) {
									ToastUtils.show(mContext, "没有更多数据");
								}
							} else {
								mList.clear();
								mList.addAll(mNurseryList.getList());
							}
							mAdapter.notifyDataSetChanged();
						}
						break;
					case 269484048:
						ToastUtils.show(mContext, "回复成功");
						break;
					case 269484049:
						ToastUtils.show(mContext, "回复失败");
						break;
					default:
						break;
				}
				// This runs after every message code, so the refresh indicator ends whether the
				// page load succeeded or a reply result arrived.
				if (mPullRefreshListView.isRefreshing()) {
					mPullRefreshListView.onRefreshComplete();
				}
				super.dispatchMessage(msg);
			}
		};
	}

	private void initData(int mCurrentPage) {
		// The parameter shadows the field, so the request uses the value passed in.
		ApiClient.GetGrowthAtNurseryList(mAppContext, mCurrentPage, taskId, handler);
	}

	private void initPullRefreshView() {
		mAdapter = new HabitNurseryAdapter(mContext, mList, mImageLoader, getResources(),canAddRecord);
		mPullRefreshListView.setAdapter(mAdapter);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Because the mode is set to BOTH, this check on the current mode is what
				// separates a pull-down reload from a pull-up next-page request.
				if (mPullRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
					isLoadMoreData = false;
					mCurrentPage = 1;
					initData(1);
				} else {
					mCurrentPage++;
					isLoadMoreData = true;
					initData(mCurrentPage);
				}
				// The label records when the request was sent, not when its result arrived.
				String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}
		});
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		actualListView = mPullRefreshListView.getRefreshableView();
		actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped position is one above the mList index, so position 1 maps to mList
				// index 0. Items with a topicId above 0 open the detail screen, and all others
				// open the list screen; both use request code 10011.
				if (mList.get(position - 1).getTopicId() > 0) {
					GrowthNursery growthNursery = mList.get(position - 1);
					//进入教师端看标识
					growthNursery.setForStaff(true);

					Intent intent = new Intent(mContext, BabyAtNurseryDetailTotalActivity.class);
					intent.putExtra("position", position - 1);
					intent.putExtra("nursery", growthNursery);
					startActivityForResult(intent, 10011);
					return;
				}
				Intent intent = new Intent(mContext, BabyAtNurseryListActivity.class);
				intent.putExtra("position", position - 1);
				intent.putExtra("nursery", (Serializable) mList.get(position - 1));
				startActivityForResult(intent, 10011);
			}
		});
	}
	
	/**
	 * Behaves like the EventBus reload: isLoadMoreData is left unchanged, and after any earlier
	 * result has cleared it, page 1 replaces the list.
	 */
	public void update() {
		mCurrentPage = 1;
		initData(mCurrentPage);
	}

}
