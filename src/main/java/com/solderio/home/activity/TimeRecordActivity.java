/*
 * Shows a paged, pull-to-refresh feed of time records under a header with the current user's
 * avatar, login name and name, and opens a matching detail screen when a record is tapped.
 * onCreate wires the injected views, the response handler, the header and the list listeners, then
 * requests page 1. Each refresh gesture requests either page 1 or the next page and sets
 * isLoadMoreData. The handler reads that flag to replace or append to mList, the list shared with
 * the adapter, while the scroll listener and the refresh callbacks together toggle the title bar.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.R;
import com.solderio.home.adapter.BbsListAdapter;
import com.solderio.home.adapter.TimeRecordListAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.TimeRecord;
import com.solderio.home.bean.TimeRecordList;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.CircularImage;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

//时光记录RecordActivity
public class TimeRecordActivity extends BaseActivity {
	/**
	 * The activity itself, kept so anonymous listeners can build intents, toasts and the adapter.
	 */
	private Context mContext;

	@InjectView(R.id.listView_info)
	public PullToRefreshListView mPullRefreshListView;

	@InjectView(R.id.rl_root)
	public RelativeLayout mRootLayout;

	@InjectView(R.id.rl_title)
	public RelativeLayout mTitleLayout;

	private ListView mListView;

	public CircularImage mAvatarView;

	public TextView mClassView;

	public TextView mKindergartenNameView;

	/**
	 * Latest page delivered to the handler; only its record list is copied into mList.
	 */
	private TimeRecordList mRecordList;

	private TimeRecordListAdapter mAdapter;
	private int currentFirstVisibleItem;
	private RelativeLayout mHeaderLayout;

	/**
	 * Backing list shared with the adapter; click positions index into it after subtracting the
	 * two list headers.
	 */
	private List<TimeRecord> mList;

	/**
	 * 用作更新数据前是否清除之前所有数据
	 */
	protected boolean isLoadMoreData;

	/** bbs详情返回信息 */
	private static final int BBS_DETAIL_RESULT = 10241;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timerecord_layout);
		mContext = this;
		// Injection must come before initHandler and the list setup, because both dereference the
		// injected views.
		ButterKnife.inject(this);
		initHandler();
		// The handler closes this dialog whenever it dispatches a message, whether success or
		// failure.
		progressDialog = DialogFragmentManager.showDialog(this,
				DialogFragmentManager.progressDialogTag, R.string.loading);
		// initHeader must run before initHeaderData, which writes into the header views that
		// initHeader looks up.
		initHeader();
		initHeaderData();
		mList = new ArrayList<TimeRecord>();
		isLoadMoreData = false;
		initPullToRefreshView();
		mCurrentPage = 1;
		// The first request is sent only after mList exists and the refresh listeners are set,
		// since its reply fills mList.
		initData(1);

	}

	private static Handler handler;

	/**
	 * Page most recently requested: reset to 1 on pull-down and incremented on pull-up.
	 */
	private int mCurrentPage;

	private void initHandler() {
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				dismissDialog(progressDialog);
				switch (msg.what) {
				case 269484032: // 成功
					mRootLayout.setBackgroundColor(getResources().getColor(
							R.color.white));
					// Only a TimeRecordList payload changes the list; a success message carrying
					// anything else only resets the background.
					if (msg.obj instanceof TimeRecordList) {
						mRecordList = (TimeRecordList) msg.obj;
						List<TimeRecord> list = new ArrayList<TimeRecord>();
						// With isLoadMoreData set, the page is appended through the existing
						// adapter, so page 2 with 10 records after page 1 with 10 leaves 20 rows.
						// Otherwise mList is emptied, refilled and handed to a new adapter. The
						// flag is cleared so the next reply replaces by default.
						if (isLoadMoreData) {
							isLoadMoreData = false;
							mList.addAll(mRecordList.getList());
							mAdapter.notifyDataSetChanged();
						} else {
							mList.clear();
							mList.addAll(mRecordList.getList());
							mAdapter = new TimeRecordListAdapter(mContext,
									mList, mImageLoader);
							mPullRefreshListView.setAdapter(mAdapter);
						}
					}
					break;
				// On failure the current rows are kept and the root background shows the
				// no-message image.
				case 269484033: // 失败
					ToastUtils.show(mContext, R.string.get_data_fail);
					mRootLayout.setBackgroundResource(R.drawable.icon_no_msg);
					break;
				}
				// Ends the refresh spinner after success and failure alike, and hides the title
				// bar that onRefresh made visible.
				if (mPullRefreshListView.isRefreshing()) {
					mPullRefreshListView.onRefreshComplete();
					mTitleLayout.setVisibility(View.GONE);
				}
				super.dispatchMessage(msg);
			}
		};
	}

	public void initData(int pageIndex) {
		ApiClient.GetTimeRecord(mAppContext, pageIndex, handler);
	}

	private void initPullToRefreshView() {
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// 刷新事件
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {

				// A pull-down, or any pull before the first adapter exists, restarts at page 1. A
				// pull-up from the end asks for the next page and sets isLoadMoreData so that the
				// reply is appended.
				if (mPullRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START || mAdapter == null) {
					mCurrentPage = 1;
					initData(1);
					isLoadMoreData = false;
				} else {
					mCurrentPage++;
					isLoadMoreData = true;
					initData(mCurrentPage);
				}
				// The title bar stays shown while loading, and the last-updated label is stamped
				// with the current date and time.
				mTitleLayout.setVisibility(View.VISIBLE);
				String label = DateUtils.formatDateTime(mContext,System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}
		});
		// item点击
		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Log.i("position", "" + position);
						// 列表前有两个头部视图
						TimeRecord in=mList.get(position-2);
						if(in!=null){
							// The column type picks the screen: 1 opens the bbs detail, 2 an
							// album, 3 the nursery detail, 4 the home detail and 5 the treasure
							// detail; any other type is ignored.
							switch (in.getColumnType()) {
							case 1:
								final Intent intent = new Intent(mContext, BbsDetailActivity.class);
								intent.putExtra("bbs", in.toBbs());
								startActivity(intent);
								break;
							case 2:
								// An album with at least one image is fetched from the server
								// before the viewer opens; an empty image list only shows a toast.
								if(in.getImageList().size()>0){
									final Intent albumsIntent=new Intent(mContext,BigImgActivity.class);
									final Albums albums=new Albums();
									HttpClientUtil clientUtil=new HttpClientUtil(TimeRecordActivity.this);
									RequestParams params=new RequestParams();
									params.put("id", in.getCloumnId());
									params.put("AccessToken", ApiClient.getToken(AppContext.appContext));
									// The request carries the album id and the access token. On
									// success the fields of the Data object are read, and the
									// viewer receives Data as a JSON string under the albums
									// extra. A missing or mistyped field throws JSONException,
									// which is printed, and no screen opens.
									clientUtil.get(com.solderio.home.bean.URLs.route("http://kidsapp.example/api/Albums/GetAlbums"), params,new JsonHttpResponseHandler(){
										@Override
										public void onSuccess(int statusCode,
												Header[] headers,
												JSONObject response) {
											super.onSuccess(statusCode, headers, response);
											try {
												JSONObject data=response.getJSONObject("Data");
												albums.setAddTime(data.getString("AddTime"));
												albums.setAlbumId(data.getInt("Albumid"));
												albums.setAlbumName(data.getString("AlbumName"));
												albums.setTrueName(data.getString("TrueName"));
												albums.setAvatarImg(data.getString("AvatarImg"));
												albums.setDescription(data.getString("Description"));
												albums.setFrontcoverUrl(data.getString("FrontcoverUrl"));
												albums.setCommentCount(data.getInt("CommentCount"));
												albums.setPraiseCount(data.getInt("PraiseCount"));
												in.toAlbums().setTrueName(data.getString("TrueName"));
												Toast.makeText(TimeRecordActivity.this,"1"+data.getString("TrueName"), Toast.LENGTH_SHORT).show();
												Intent intent=new Intent(mContext,BigImgActivity.class);
												intent.putExtra("albums", data.toString());
												startActivity(intent);
											} catch (JSONException e) {
												e.printStackTrace();
											}
										}

									});
								}else{
									ToastUtils.show(mContext, "该相册没有照片");
								}
								break;
							case 3:
								Intent intentNursery = new Intent(mContext, BabyAtNurseryDetailActivity.class);
								intentNursery.putExtra("nursery", in.toNursery());
								startActivity(intentNursery);
								break;
							case 4:
								Intent intentHome = new Intent(mContext, BabyAtHomeDetailActivity.class);
								intentHome.putExtra("home", in.toHome());
								startActivity(intentHome);
								break;
							case 5:
								Intent intentTreasure = new Intent(mContext, BabyTreasureDetailActivity.class);
								intentTreasure.putExtra("treasure", in.toTreasure());
								startActivity(intentTreasure);
								break;
							default:
								break;
							}
						}
					}
				});
		// The scroll listener goes on the inner ListView, whose positions count both headers.
		mListView = mPullRefreshListView.getRefreshableView();
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				currentFirstVisibleItem = firstVisibleItem;
				// The title bar is hidden while the first row, a header, sits at the top, and
				// shown once that row scrolls away.
				if (firstVisibleItem == 0) {
					mTitleLayout.setVisibility(View.GONE);
				} else {
					mTitleLayout.setVisibility(View.VISIBLE);
				}

			}
		});
	}

	private void initHeaderData() {
		// The header is filled from mUser, and the avatar uses the display options returned by
		// getOptions(1).
		mImageLoader.displayImage(mUser.getAvatarImg(), mAvatarView,mAppContext.getOptions(1));

		mClassView.setText(mUser.getLoginName());

		// Role id 16 shows only the true name; any other role appends the role name after two
		// spaces.
		if(mUser.getRoleId()==16){
			mKindergartenNameView.setText(mUser.getTrueName());
		}else{
			mKindergartenNameView.setText(mUser.getTrueName() +
					"  " + mUser.getRoleName());
		}


	}

	// 初始化列表头部
	private void initHeader() {
		// The header is inflated without a parent and added as a non-selectable header during
		// onCreate, before the handler sets any adapter.
		mHeaderLayout = (RelativeLayout) LayoutInflater.from(mContext)
				.inflate(R.layout.timerecord_header_layout, null);
		mAvatarView = (CircularImage) mHeaderLayout
				.findViewById(R.id.img_headpic);
		mClassView = (TextView) mHeaderLayout.findViewById(R.id.tv_class);
		mKindergartenNameView = (TextView) mHeaderLayout
				.findViewById(R.id.tv_address);

		mPullRefreshListView.getRefreshableView().addHeaderView(mHeaderLayout,
				null, false);

	}

	/**
	 * Background task that sleeps four seconds, ignoring interruption, and returns null; its
	 * post-execute step only calls the base implementation.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			try {
				Thread.sleep(4000);
			} catch (InterruptedException e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			super.onPostExecute(result);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result for the detail request code removes the record at the returned position. The -1
		// default, or any index outside mList, leaves the list unchanged.
		switch (requestCode) {
		case BBS_DETAIL_RESULT:
			if (resultCode == RESULT_OK && data.hasExtra("position")) {
				int delPosition = data.getIntExtra("position", -1);
				if (delPosition >= 0 && delPosition < mList.size()) {
					mList.remove(delPosition);
					mAdapter.notifyDataSetChanged();
				}
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 刷新time
	 * 
	 * @param position
	 */
	private void updateTime(int position) {
		// Refreshes the time text of one row only while it is on screen. The child index counts
		// from the first visible row, so position 5 with first 3 reads child 2. The raw time is
		// read from the text view's tag and reformatted.
		int first = mListView.getFirstVisiblePosition();
		int last = mListView.getLastVisiblePosition();
		if (position < first || position > last) {
			return;
		}
		View view = mListView.getChildAt(position - first);
		if (view.getTag() instanceof BbsListAdapter.ViewHolder) {
			BbsListAdapter.ViewHolder vh = (BbsListAdapter.ViewHolder) view
					.getTag();
			String time = (String) vh.tv_time.getTag();
			vh.tv_time.setText(StringUtilsExt.parseJsonDate(time));
		}
	}

	/**
	 * Shared click handler: the back view closes the screen, and the pen view opens
	 * DiyRecordActivity.
	 */
	@OnClick({ R.id.tv_back, R.id.iv_pen })
	public void back(View view) {
		switch (view.getId()) {
		case R.id.tv_back:
			finish();
			break;
		case R.id.iv_pen:
			Intent intent = new Intent(mContext, DiyRecordActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Progress dialog opened in onCreate and closed by the handler.
	 */
	private DialogFragment progressDialog;

}
