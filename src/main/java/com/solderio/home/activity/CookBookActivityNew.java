/*
 * Shows a day-by-day pager of cuisine entries and grows one shared list on either end as batches
 * arrive from ApiClient. onCreate must inject views, build the handler and set up the pager before
 * the first request, because every reply lands in that handler and touches the list, adapter and
 * pager. On page selection, an entry whose getDayOfWeek is 1 triggers a fetch of its getNextId
 * batch, and 2 a fetch of its getPreId batch, unless that id is already in the list. Each merged
 * batch then requests a file for its first date. File replies are attached to the entry with the
 * matching date.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.CookbookViewPagerAdapter2;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.Cuisine;
import com.solderio.home.bean.CuisineList;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.interfaces.CookBookFragmentListener;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.StringUtilsExt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class CookBookActivityNew extends BaseFragmentActivity implements
		CookBookFragmentListener {
	/**
	 * Static, so it is shared by every instance; only the reply with code 2000 sets it.
	 */
	public static boolean isOpenRecipes;
	public TextView mTitleView;
	public TextView tv_cookbook_title;
	public ViewPager vp_cook;

	private CookbookViewPagerAdapter2 mAdapter;

	private List<Cuisine> list;

	private DialogFragment progressDialog;

	/**
	 * Created by initHandler in onCreate. Every request of this instance passes it for its reply.
	 */
	private Handler handler;

	/**
	 * False while the user drags and true after settling or idle. At the last page a drag that
	 * ends without a settle phase leaves it false, and that is the only case where the "no more"
	 * toast shows.
	 */
	boolean flag;

	private Context mContext;

	// 当前数据对应的日期，默认为当前时间
	private String startTime = "/Date(" + TimeUtils.getCurrentTimeInLong()
			+ "+0800)/";

	// 当前页菜品id，默认为0
	private int mId = 0;
	/**
	 * Pager index kept separately so it can be shifted when entries are inserted before it.
	 */
	private int mCurrentPosition;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_cookbook_new);

		ButterKnife.inject(this);

		mContext = this;

		initHandler();

		initView();

		progressDialog = DialogFragmentManager.showDialog(this,
				DialogFragmentManager.progressDialogTag, R.string.loading);
		// A placeholder cuisine with id -1 starts the first load; its reply arrives while the list
		// is still empty.
		Cuisine cuisine = new Cuisine();
		cuisine.setId(-1);
		initData(cuisine);

		// Its reply uses code 2000, the only code that leaves the progress dialog showing.
		ApiClient.isOpenRecipes(mAppContext, handler);
	}

	private void initData(Cuisine cuisine) {
		// Every load goes through here, and the reply arrives on handler, never as a return value.
		ApiClient.GetCuisine(mAppContext, cuisine, handler);
	}

	private void initView() {
		mTitleView.setText(AppConfig.MENU_COOK);
		tv_cookbook_title.setText(StringUtilsExt.getToday() + "  "
				+ Helper.getDayOfWeekStr());
		// The adapter holds this same list object, so handler code mutates it and then calls
		// notifyDataSetChanged to show the change.
		list = new ArrayList<Cuisine>();

		mAdapter = new CookbookViewPagerAdapter2(getSupportFragmentManager(),
				list);
		vp_cook.setAdapter(mAdapter);

		vp_cook.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mCurrentPosition = position;
				Cuisine cuisine = list.get(position);
				tv_cookbook_title.setText(StringUtilsExt.parseJsonDate2(cuisine
						.getDate()) + "  " + cuisine.getWeekday());

				if (cuisine.getDayOfWeek() == 1) {
					if (cuisine.getNextId() > 0) {
						// Checks only entries already merged, so a batch still in flight can be
						// requested again.
						if (!isInitData(cuisine.getNextId())) {
							Cuisine cusi = new Cuisine();
							cusi.setId(cuisine.getNextId());
							initData(cusi);
						}
					}
				} else if (cuisine.getDayOfWeek() == 2) {
					if (cuisine.getPreId() > 0) {
						if (!isInitData(cuisine.getPreId())) {
							Cuisine cusi = new Cuisine();
							cusi.setId(cuisine.getPreId());
							initData(cusi);
						}
					}
				}

				// Pushes the current entry into that page's fragment, so attachments added while
				// the page was off-screen appear.
				mAdapter.getItem(position).update(list.get(position));
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				switch (state) {
				case ViewPager.SCROLL_STATE_DRAGGING:
					flag = false;
					break;
				case ViewPager.SCROLL_STATE_IDLE:
					if (vp_cook.getCurrentItem() == vp_cook.getAdapter()
							.getCount() - 1 && !flag) {
						Toast.makeText(mContext, "没有更多食谱内容",
								Toast.LENGTH_LONG).show();
					}
					flag = true;
					break;
				case ViewPager.SCROLL_STATE_SETTLING:
					flag = true;
					break;
				}
			}
		});
	}

	/**
	 * 判断此id的数据是否已加载,true表示已加载 false表示未加载
	 * 
	 * @param id 菜品id
	 * @return 是否已加载
	 */
	private boolean isInitData(int id) {
		// Linear scan that stops at the first entry with that id.
		for (Cuisine cuisine : list) {
			if (cuisine.getId() == id) {
				return true;
			}
		}
		return false;
	}

	private void initHandler() {
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				// Runs for every message type except the open-recipes reply.
				if (msg.what != 2000) {
					dismissDialog(progressDialog);
				}
				switch (msg.what) {
				case 269484032:
					CuisineList cuisineList = (CuisineList) msg.obj;
					Date newStartTime = StringUtilsExt.parseDate(
							cuisineList.getStartTime(), "");
					Date oldStartTime = StringUtilsExt.parseDate(startTime, "");
					// An empty list means this is the first batch; any later batch goes to one end
					// of the list.
					if (list.size() == 0) {
						list.addAll(cuisineList.getList());
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(oldStartTime);
						// Calendar DAY_OF_WEEK 2 is Monday, so when the start day is a Monday the
						// preceding batch is fetched at once.
						if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
							if (list.get(0).getPreId() > 0) {
								if (!isInitData(list.get(0).getPreId())) {
									Cuisine cuisine = new Cuisine();
									cuisine.setId(list.get(0).getPreId());
									initData(cuisine);
								}
							}
						}
						Date endTime = StringUtilsExt.parseDate(
								cuisineList.getEndTime(), "");
						// 如果开始获取的日期在当前日期之前，则手动插入一条当前日期的数据
						if (endTime.getTime() < oldStartTime.getTime()) {
							Cuisine cui = new Cuisine();
							cui.setDate(startTime);
							cui.setWeekday(Helper.getDayOfWeekStr());
							list.add(cui);
						}
						startTime = cuisineList.getStartTime();
						if (mAdapter != null) {
							mAdapter.notifyDataSetChanged();
						}
						mCurrentPosition = mAdapter.getTodayPosition();
						// Falls back to the last entry, the latest date, and sets the title by
						// hand.
						if (mCurrentPosition == -1) {
							mCurrentPosition = list.size() - 1;
							Cuisine cuisine1 = list.get(mCurrentPosition);
							tv_cookbook_title.setText(StringUtilsExt
									.parseJsonDate2(cuisine1.getDate())
									+ "  "
									+ cuisine1.getWeekday());
							vp_cook.setCurrentItem(mCurrentPosition, false);
						} else {
							vp_cook.setCurrentItem(mCurrentPosition, false);
						}
					} else {
						// 新数据的开始日期不早于已有数据，且第一页不是无数据页（id为-2）时，追加在右侧
						// 否则在左侧加载
						if (newStartTime.getTime() >= oldStartTime.getTime()
								&& (list.get(0).getId() != -2)) {
							list.addAll(cuisineList.getList());

							if (mAdapter != null) {
								mAdapter.notifyDataSetChanged();
							}

						} else {
							startTime = cuisineList.getStartTime();
							list.addAll(0, cuisineList.getList());// 本次获取的七天数据添加到结果集最前面
							if (mAdapter != null) {
								mAdapter.notifyDataSetChanged();
							}

							// 停留在原来的页面，位置随插入的数据条数后移
							mCurrentPosition += cuisineList.getList().size();
							vp_cook.setCurrentItem(mCurrentPosition, false);
						}
					}

					// 调用接口
					ApiClient.getRecipesExcel(mAppContext,
							StringUtilsExt.parseJsonDate2(cuisineList.getList()
									.get(0).getDate()), handler);
					break;
				case 269484033:
					ToastUtils.show(mContext, R.string.get_data_fail);
					break;
				case 2000:
					isOpenRecipes = (Boolean) msg.obj;
					break;
				case 3000:
					// A blank object signals a failed download. Otherwise the object is a
					// JSONObject holding startDate, fileName and filePath.
					if (StringUtils.isBlank("" + msg.obj)) {
						ToastUtils.show(mContext, "下载失败");
					} else {
						JSONObject json = (JSONObject) msg.obj;
						// 定位到文件开始日期对应的数据
						for (int i = 0; i < list.size(); i++) {
							if (StringUtilsExt.parseJsonDate2(
									list.get(i).getDate()).equals(
									json.optString("startDate"))) {
								AttachFile attachFile = new AttachFile(json
										.optString("fileName"), json
										.optString("filePath"));
								// The local path is filePath followed directly by fileName with no
								// separator added.
								attachFile.setLocalPath(json
										.optString("filePath")
										+ json.optString("fileName"));
								attachFile.setDownload(true);

								// Only an attachment that goes to the entry on screen triggers an
								// adapter refresh. Both branches insert at index 0, so the newest
								// file comes first.
								if (mCurrentPosition < list.size()
										&& mCurrentPosition >= 0) {
									mId = list.get(mCurrentPosition).getId();
								} else {
									mId = 0;
								}
								if (mId == list.get(i).getId()) {
									list.get(i).getAttachFileList()
											.add(0, attachFile);
									if (mAdapter != null)
										mAdapter.notifyDataSetChanged();
								} else {
									list.get(i).getAttachFileList()
											.add(0, attachFile);
								}
							}
						}
					}
					break;
				case 3001:
					break;
				case 285212688:
					// A single cuisine reply. Its preId is requested before the id is overwritten.
					if (msg.obj instanceof Cuisine) {
						Cuisine newCuisine = (Cuisine) msg.obj;
						if (newCuisine.getPreId() > 0
								&& !isInitData(newCuisine.getPreId())) {
							Cuisine cus = new Cuisine();
							cus.setId(newCuisine.getPreId());
							initData(cus);
						}
						// Id -2 marks it as the no-data page. While it is first in the list, later
						// batches are prepended rather than appended.
						newCuisine.setId(-2);
						list.add(newCuisine);
						if (mAdapter != null) {
							mAdapter.notifyDataSetChanged();
						}

						mCurrentPosition = mAdapter.getTodayPosition();
						vp_cook.setCurrentItem(mCurrentPosition, false);
					}
					break;
				default:
					break;
				}
				super.dispatchMessage(msg);
			}
		};
	}

	// 返回
	public void back(View v) {
		finish();
	}

	// 后一天
	public void next() {
		// Clamped to the last index. For example, with 7 entries, next at index 6 stays at 6.
		mCurrentPosition = Math.min(vp_cook.getCurrentItem() + 1, list.size() - 1);
		vp_cook.setCurrentItem(mCurrentPosition);
	}

	// 前一天
	public void pre() {
		// Clamped at 0, so pre on the first page does nothing.
		mCurrentPosition = Math.max(vp_cook.getCurrentItem() - 1, 0);
		vp_cook.setCurrentItem(mCurrentPosition);
	}

	// 今日食谱
	public void todayCuisine() {
		// mAdapter.getTodayPosition()返回-1表示没有今日数据，这时需要定位到最大的一条数据
		if (mAdapter.getTodayPosition() == -1) {
			mCurrentPosition = list.size() - 1;
		} else {
			mCurrentPosition = mAdapter.getTodayPosition();
		}
		vp_cook.setCurrentItem(mCurrentPosition);
	}

	@Override
	public void update(Cuisine cuisine) {
		// Copies the praise state to every entry with the same id, without refreshing the adapter.
		for (int i = 0; i < list.size(); i++) {
			if (cuisine.getId() == list.get(i).getId()) {
				list.get(i).setPraised(cuisine.isPraised());
				list.get(i).setPraiseCount(cuisine.getPraiseCount());
			}
		}
	}

}
