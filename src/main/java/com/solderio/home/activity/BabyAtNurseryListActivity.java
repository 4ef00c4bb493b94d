/*
 * Shows a paged, pull-to-refresh list of growth nursery entries for the project taken from the
 * launching intent, and lets the user open, add, reply to and delete them. onCreate binds views,
 * registers for events, builds the handler and reads the intent before asking for page one. The
 * handler receives every API outcome: it fills mList and the adapter, and also handles reply and
 * delete results. The detail and add screens report back through onActivityResult, which edits
 * mList in place or reloads it. On leaving, the opening entry and its position are returned as
 * this screen's result.
 */
package com.solderio.home.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.BabyAtNurseryListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.GrowthNurseryList;
import com.solderio.home.bean.TextViewClickEvent;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.DialogFragmentManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyAtNurseryListActivity extends BaseFragmentActivity implements OnSendClickListener {

	public ImageView iv_pen;
	private Context mContext;
	public TextView mTitle;
	public PullToRefreshListView mPullRefreshListView;
	public RelativeLayout mReplyLayout;
	protected ListView actualListView;
	private Handler handler;
	protected List<GrowthNursery> mList;
	private List<GrowthNursery> newRecord;
	private BabyAtNurseryListAdapter mAdapter;
	public static final int NURSERY_DETAIL_RESULT = 10010;
	protected static final int ADD_RECORD = 10011;
	/**
	 * Set by a pull-up and cleared by the handler on list success or no data, so that only the
	 * response to a pull-up is appended to mList.
	 */
	protected boolean isLoadMoreData;
	/**
	 * Set by the reply-click message; replyBbs refuses to send while it is null.
	 */
	protected GrowthNursery mReplyNursery;
	private DialogFragment progressDialog;
	protected GrowthNurseryList mNurseryList;
	private KJEmojiFragment emojiFragment;
	/**
	 * Page to request next: decodeIntent and pull-down reset it to 1, and pull-up advances it.
	 */
	private int mPageIndex;
	/**
	 * Project filter sent with every list request; decodeIntent turns any value not above zero
	 * into -1.
	 */
	private int ProjectId = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_baby_at_nursery_list);
		mContext = this;
		ButterKnife.inject(this);
		
		EventBus.getDefault().register(this);

		initHandler();
		initUI();
		// Runs after initUI so that hiding the pen here overrides the role-based choice made
		// there. It also creates mList, which the handler needs before the first response.
		decodeIntent();
		initPullRefreshView();
		// The handler dismisses this dialog first on every message, whatever its outcome.
		progressDialog = DialogFragmentManager.showDialog(this,
				DialogFragmentManager.progressDialogTag, R.string.loading);
		initData(1);
	}

	/**
	 * Events from other screens are ignored by comparing context classes. The entry opened is the
	 * one at the position the clicked row posted.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void clickTextView(TextViewClickEvent textViewClickEvent) {
		if(textViewClickEvent.getContext().getClass().equals(mContext.getClass())) {
			Intent intent2 = new Intent(mContext, BabyAtNurseryDetailTotalActivity.class);
			// The event position is used directly as an mList index, whereas the row click
			// subtracts one.
			intent2.putExtra("nursery", mList.get(textViewClickEvent.getPosition()));
			intent2.putExtra("position", textViewClickEvent.getPosition());
			intent2.putExtra("class", getClass().getName());
			startActivityForResult(intent2, NURSERY_DETAIL_RESULT);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		EventBus.getDefault().unregister(this);
	}

	private void initUI() {
		mTitle.setText(AppConfig.MENU_BABYNURSERY);
		// && binds tighter than ||. Role 8 always gets the pen, and role 9 gets it only when the
		// stored preference is true; for example, role 9 with the preference false hides it.
		if (mUser.getRoleId() == 8 || mUser.getRoleId() == 9 && PreferencesUtils.getBoolean(mContext, "isallowaddbabykg", false)) {
			iv_pen.setVisibility(View.VISIBLE);
		} else {
			iv_pen.setVisibility(View.GONE);
		}

		emojiFragment = new KJEmojiFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.rl_reply, emojiFragment)
				.commit();

	}
	
	@Override
	protected void onResume() {
		// When MainActivity's static flag is set, the screen closes as soon as it resumes;
		// super.onResume still runs.
		if(MainActivity.turn2Me){
			finish();
		}
		super.onResume();
	}
	
	/**
	 * Reads nursery from the launching intent, which decodeIntent hides the pen without. Class,
	 * project, tag ids and title are copied from it so the new record is added under the same
	 * entry.
	 */
	public void addRecord(View view){
		Intent intent = new Intent(mContext, BabyAtNurseryPulishActivity.class);
		intent.putExtra("class", new Classz(nursery.getClassId(), nursery.getClassName()));
		intent.putExtra("ProjectId", ProjectId);
		intent.putExtra("DigitalTraceTagId", nursery.getDigitalTag().getId()+"");
		intent.putExtra("CurrentDigitalTraceTagId", nursery.getDigitalTag().getId()+"");
		intent.putExtra("RelationId", nursery.getDigitalTag().getRelationId()+"");
		intent.putExtra("title", nursery.getGrowProjectName());
		intent.putExtra("BabyAtNurseryListActivity_Request", true);
		startActivityForResult(intent, ADD_RECORD);
	}
	public void encodeCallBack() {
		// A result is only set when the screen was opened with an entry. The returned entry
		// carries any finished-count changes made by deletions here.
		if (position >= 0 && nursery != null) {
			Intent intent = new Intent(mContext, BabyAtNurseryActivity.class);
			intent.putExtra("nursery", nursery);
			intent.putExtra("position", position);
			setResult(Activity.RESULT_OK, intent);
		}
		
	}
	private int position;
	private GrowthNursery nursery;
	private void decodeIntent() {
		
		mPageIndex = 1;
		mList = new ArrayList<GrowthNursery>();
		Intent intent = getIntent();
		if (intent.hasExtra("nursery")) {
			
			position = intent.getIntExtra("position", -1);
			nursery = (GrowthNursery) intent.getSerializableExtra("nursery");
			ProjectId = nursery.getProjectId();
			// An entry whose finished count equals its total gets no pen, for example total 5 and
			// finished 5.
			if(nursery.getTotal() == nursery.getFinished()) {
				iv_pen.setVisibility(View.GONE);
			}

			// A project id of 0 or below becomes -1; positive ids are kept.
			if (ProjectId > 0) {
			} else {

				ProjectId = -1;
			}
		} else {

			ProjectId = -1;
			iv_pen.setVisibility(View.GONE);
		}
	}

	private void initData(int PageIndex) {
 		// The response arrives later in the handler, which replaces or appends according to
 		// isLoadMoreData.
 		ApiClient.GetBabyKgList(AppContext.appContext, 0, PageIndex, ProjectId,
				handler);
	}

	private void initPullRefreshView() {

		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {

						// Pull-down restarts at page one. Pull-up asks for the next page and flags
						// the response for appending; for example, after pages 1 and 2, a pull-up
						// requests page 3.
						if (mPullRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {

							mPageIndex = 1;
							initData(1);

						} else {
							mPageIndex++;
							BabyAtNurseryListActivity.this.isLoadMoreData = true;
							initData(mPageIndex);
						}

						String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);

						refreshView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);
					}

				});
		mPullRefreshListView
				.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);

		actualListView = mPullRefreshListView.getRefreshableView();
		
		actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				Intent intent2 = new Intent(mContext, BabyAtNurseryDetailTotalActivity.class);

				// Row positions run one ahead of mList indices, so row 1 opens index 0. The same
				// index is sent on so onActivityResult can update that entry.
				intent2.putExtra("nursery", mList.get(position-1));
				intent2.putExtra("position", position-1);
				intent2.putExtra("class", getClass().getName());
				startActivityForResult(intent2, NURSERY_DETAIL_RESULT);
				
			}
		});
		actualListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Any change of scroll state closes the reply input and its keyboard.
				toggleReplayLayout(true);	
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
	}

	private void initHandler() {
		handler = new AppHandler(mContext) {
			
			@Override
			public void dispatchMessage(Message msg) {
				dismissDialog(progressDialog);
				switch (msg.what) {

				case 269484032:// 列表加载成功
					if (msg.obj instanceof GrowthNurseryList) {
						mNurseryList = (GrowthNurseryList) msg.obj;
						newRecord = new ArrayList<GrowthNursery>();
						// The page is appended and the flag cleared, so the next pull-down
						// replaces the list again.
						if (isLoadMoreData) {// 加载更多
							isLoadMoreData = false;
							mList.addAll(mNurseryList.getList());
							if (mAdapter != null) {
								mAdapter.notifyDataSetChanged();
							}
						} else {
							mList.clear();
							if (mList.size() > 0) {
								mList.addAll(mNurseryList.getList());
								mAdapter.notifyDataSetChanged();
								
							} else {
								mList.addAll(mNurseryList.getList());
								// A first load or pull-down builds a new adapter over mList, which
								// is also given this handler.
								mAdapter = new BabyAtNurseryListAdapter(
										mContext, mList,
										BabyAtNurseryListActivity.this.handler,mUser,mImageLoader);
								mPullRefreshListView.setAdapter(mAdapter);
							}
						}
					}

					break;
				case 269484048:// 回复成功
					ToastUtils.show(mContext, "回复成功");
					mAdapter.notifyDataSetChanged();
					toggleReplayLayout(true);
					break;
				case 269484049:// 回复失败
					ToastUtils.show(mContext, "回复失败");
					break;
				// This case uses return, not break, so the base dispatch is skipped for it.
				case 285217025:// 没有数据
					// Clears the load-more flag and ends any running refresh here, because the
					// return below skips the shared tail.
					ToastUtils.show(mContext, R.string.no_data);
					isLoadMoreData = false;
					if (mPullRefreshListView.isRefreshing()) {
						mPullRefreshListView.onRefreshComplete();
					}
					return;
				case 269484304:// 删除成功
					ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj)?"删除成功":(String)msg.obj);
					// A deletion lowers the opening entry's finished count, which encodeCallBack
					// later returns; mList is not changed here.
					if (nursery != null) {
						nursery.setFinished(nursery.getFinished()-1);
					}
					mAdapter.notifyDataSetChanged();
					break;
				case 269484305:// 删除失败
					ToastUtils.show(mContext, StringUtils.isBlank((String) msg.obj)?"删除失败":(String)msg.obj);
					break;
				case 269549824:// 点击回复
					mReplyNursery = (GrowthNursery) msg.obj;
					toggleReplayLayout(false);
					break;
				default:
					break;
				}

				// Shared tail for every case except no-data: stops the refresh indicator if it is
				// running.
				if (mPullRefreshListView.isRefreshing()) {

					mPullRefreshListView.onRefreshComplete();
				}
				super.dispatchMessage(msg);
			}
		};

	}

	public void back() {
		// The result must be set before finish for the caller to receive it; onBackPressed does
		// the same.
		encodeCallBack();
		finish();
	}

	@Override
	public void onBackPressed() {
		encodeCallBack();
		super.onBackPressed();
	}

	/*
	 * 回复
	 */

	public void replyBbs(String content) {

		// Blank text or a missing target stops here with a toast, and nothing is sent.
		if (StringUtils.isBlank(content)) {
			ToastUtils.show(mContext, "回复不能为空");
			return;
		}
		if (mReplyNursery == null) {
			ToastUtils.show(mContext, "回复失败");
			return;
		}

		Comment comment = new Comment();
		comment.setUserId(mUser.getUserId());
		comment.setTrueName(mUser.getTrueName());
		comment.setContent(content);
		comment.setType(4);
		String tz = TimeUtils
				.getCurrentTimeInString(new SimpleDateFormat("Z"));
		// The add time is '/Date(' followed by the current epoch milliseconds, '+', the zone
		// offset formatted with pattern Z, and ')/'. The outcome comes back to the handler.
		comment.setAddTime("/Date(" 
				+ TimeUtils.getCurrentTimeInLong() + "+" + tz
				+ ")/");
		ApiClient
				.AddComment(AppContext.appContext, mReplyNursery, comment, handler);
	
	}
	
	/**
	 * true always hides the input and keyboard. false toggles it: a hidden layout is shown with
	 * focus and the soft keyboard, and a visible one is hidden.
	 */
	protected void toggleReplayLayout(boolean isInvisble){
		if (isInvisble) {
			if (emojiFragment != null) {
				emojiFragment.hideAllKeyBoard();
			}
			mReplyLayout.setVisibility(View.GONE);
		} else {
			if (mReplyLayout.getVisibility() == View.GONE) {
				mReplyLayout.setVisibility(View.VISIBLE);
				
				emojiFragment.mEt.setFocusable(true); 
				emojiFragment.mEt.setFocusableInTouchMode(true); 
				emojiFragment.mEt.requestFocus(); 
				//等手机输入框弹出后，再获取帮焦点，与弹出输入法
				final Timer timer = new Timer();  
				timer.schedule(new TimerTask(){  

				    @Override  
				    public void run() {  
				        InputMethodManager inputManager = (InputMethodManager)emojiFragment.mEt.getContext().  
				                getSystemService(Context.INPUT_METHOD_SERVICE);  
				            inputManager.showSoftInput(emojiFragment.mEt, 0);  
				        timer.cancel();
				    }  

				}, 308);  
			
			}else {	
				if (emojiFragment != null) {
					emojiFragment.hideAllKeyBoard();
				}
				mReplyLayout.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case NURSERY_DETAIL_RESULT:
			// The returned position is checked against mList before the entry is removed; for
			// example, position 3 with 3 entries is ignored. The opening entry's finished count is
			// also lowered.
			if (resultCode == 1001) {//删除当前记录
				if (data.hasExtra("position")) {
					int deletePosition = data.getIntExtra("position", -1);
					if (deletePosition < 0 || deletePosition >= mList.size()) {
						break;
					}
					mList.remove(deletePosition);
					if (nursery!=null) {
						nursery.setFinished(nursery.getFinished()-1);
					}
					mAdapter.notifyDataSetChanged();
				}
			} else if (resultCode == Activity.RESULT_OK) {
				// The entry at the returned position is replaced by the returned copy, with the
				// same bounds check.
				if (data.hasExtra("position") && data.hasExtra("nursery")) {
					int deletePosition = data.getIntExtra("position", -1);
					GrowthNursery nursery = (GrowthNursery) data.getSerializableExtra("nursery");
					if (deletePosition < 0 || deletePosition >= mList.size()) {
						break;
					}
					mList.remove(deletePosition);
					mList.add(deletePosition, nursery);
					mAdapter.notifyDataSetChanged();
				}
			}
			break;
		case ADD_RECORD:
			// A successful add reloads page one and marks this screen's result OK. encodeCallBack
			// may later replace that result with entry data.
			if(resultCode == Activity.RESULT_OK){
				initData(1);
				setResult(Activity.RESULT_OK);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onClickFlagButton() {
		
	}

	@Override
	public void onClickSendButton(Editable s) {
		// The input is cleared even when replyBbs rejected the text.
		replyBbs(s.toString());
		s.clear();
	}

}
