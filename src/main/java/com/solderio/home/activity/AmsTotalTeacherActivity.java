/*
 * Shows per-class statistics in a RecyclerView of collapsible groups with pinned headers; each
 * class is one header row holding a single body row. onCreate binds the views, creates the handler
 * and builds the adapter around it, then shows a progress dialog and asks ApiClient for the data
 * with that handler. The handler's success case turns the JSON reply into header and body
 * entities, replaces the list and opens the first group. A header tap keeps at most one group
 * open.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.AmsTotalTeacherAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.AmsIsland;
import com.solderio.home.bean.AmsTotalTeacherBody;
import com.solderio.home.bean.AmsTotalTeacherHeader;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmsTotalTeacherActivity extends BaseActivity {
	private Context mContext;
	@InjectView(R.id.tv_date)
	public TextView tv_date;
	@InjectView(R.id.rv_teacher)
	public RecyclerView rv_teacher;
	
	/**
	 * Header and body rows in display order; the handler replaces it with a new list on each
	 * successful load.
	 */
	private List<MultiItemEntity> list;
	private AmsTotalTeacherAdapter adapter;
	
	private DialogFragment progressDialog;
	/**
	 * Static, and reassigned by initHandler on each onCreate; the same object goes to the adapter
	 * and to the API request.
	 */
	private static AppHandler handler;
	
	//Activity跳转
	public static void start(Context context) {
		Intent intent = new Intent(context, AmsTotalTeacherActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ams_total_teacher);
		mContext = this;
		ButterKnife.inject(this);
		
		// Must run before initView, which passes handler into the adapter constructor; in the
		// other order the adapter would get null.
		initHandler();
		
		initView();
		
		// The dialog stays up until the success case parses the reply or hits a JSONException.
		progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
		ApiClient.getStaticDataByKindergarten(mAppContext, handler);
	}

	private void initView() {
		list = new ArrayList<>();
		adapter = new AmsTotalTeacherAdapter(list, handler);
		rv_teacher.setAdapter(adapter);
		// 线性布局
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		rv_teacher.setLayoutManager(manager);
		
		// Example of the toggle: rows are [class A header, A body, class B header] with A open.
		// Tapping B at position 2 collapses everything, which removes A's body and moves B to
		// position 1. B is therefore found again by class name, and expand(1) runs. With duplicate
		// class names the first match opens.
		OnHeaderClickAdapter oha = new OnHeaderClickAdapter() {
			@Override
			public void onHeaderClick(View header, int position, int headerPosition) {
				// Type 0 is the header type, the same one the pinned decoration is built with;
				// taps on other rows do nothing.
				if(list.get(headerPosition).getItemType() == 0) {
					AmsTotalTeacherHeader amsTotalTeacherHeader = (AmsTotalTeacherHeader) list.get(headerPosition);
					if(amsTotalTeacherHeader.isExpanded()) {
						adapter.collapse(headerPosition);
					} else {
						//先关闭所有分组再展开当前分组
						for(int i=0; i<list.size(); i++) {
							adapter.collapse(i);
						}
						for(int i=0; i<list.size(); i++) {
							if(list.get(i).getItemType() == 0) {
								AmsTotalTeacherHeader amsTotalTeacherHeader2 = (AmsTotalTeacherHeader) list.get(i);
								if(amsTotalTeacherHeader.getClassName().equals(amsTotalTeacherHeader2.getClassName())) {
									adapter.expand(i);
									break;
								}
							}
						}
					}
				}
			}
		};
		// pinnedSection 使用扩展的 ItemDecoration
		PinnedHeaderItemDecoration pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(0)
		.setDividerId(R.drawable.ams_divider).enableDivider(true)
		// 开启点击
		.setHeaderClickListener(oha).create();
		rv_teacher.addItemDecoration(pinnedHeaderItemDecoration);
		
	}
	
	private void initHandler() {
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				case 269484032:
					List<MultiItemEntity> newList = new ArrayList<MultiItemEntity>();
					try {
						JSONObject jobj = new JSONObject(msg.obj.toString());
						tv_date.setText(jobj.optString("Title", ""));
						
						// Unlike the opt calls, getJSONArray throws when StaticClassInfos is
						// missing. That lands in the catch and leaves the old list on screen.
						JSONArray infos = jobj.getJSONArray("StaticClassInfos");
						for(int i=0; i<infos.length(); i++) {
							JSONObject item = infos.optJSONObject(i);
							AmsTotalTeacherHeader header = new AmsTotalTeacherHeader();
							header.setClassName(item.optString("ClassName", ""));
							
							// Every class gets exactly one body row carrying its counts, each
							// defaulting to 0 when absent.
							AmsTotalTeacherBody body = new AmsTotalTeacherBody();
							body.setClassId(item.optInt("ClassId", 0));
							body.setTotalNum(item.optInt("TotalNum", 0));
							body.setJoinedNum(item.optInt("JoinedNum", 0));
							body.setBuyNum(item.optInt("BuyNum", 0));

							List<AmsIsland> amsIslandList = new ArrayList<>();
							JSONArray islands = item.optJSONArray("Islands");
							// 岛屿
							if (body.getJoinedNum() != 0
									&& islands != null && islands.length() != 0) {
								for (int j = 0; j < islands.length(); j++) {
									JSONObject island = islands.optJSONObject(j);
									AmsIsland amsIsland = new AmsIsland();
									amsIsland.setIslandName(island.optString("IslandName", ""));
									amsIsland.setIslandNum(island.optInt("JoinedNum", 0));
	
									// 模块
									JSONArray modeLists = island.optJSONArray("ModeList");
									List<AmsIsland.Item> itemList = new ArrayList<>();
									// The null check sits in the loop condition, so a missing
									// ModeList or ModeItem just yields an empty list.
									for (int k = 0; modeLists != null && k < modeLists.length(); k++) {
										AmsIsland.Item amsIslandItem = amsIsland
												.new Item();
										JSONObject modeList = modeLists
												.optJSONObject(k);
										amsIslandItem.setItemName(modeList.optString("ModeName", ""));
	
										// 模块详情
										List<Map<String, String>> list = new ArrayList<>();
										JSONArray modeItems = modeList.optJSONArray("ModeItem");
										for (int l = 0; modeItems != null && l < modeItems.length(); l++) {
											// Each ModeItem becomes a two-entry map under the
											// fixed keys key and value; missing names or values
											// are stored as empty strings.
											Map<String, String> map = new HashMap<>();
											map.put("key", modeItems.optJSONObject(l).optString("KeyName", ""));
											map.put("value", modeItems.optJSONObject(l).optString("KeyValue", ""));
											list.add(map);
										}
										amsIslandItem.setList(list);
										itemList.add(amsIslandItem);
									}
	
									amsIsland.setList(itemList);
									amsIslandList.add(amsIsland);
								}
							}
							body.setList(amsIslandList);
							header.addSubItem(body);
							
							newList.add(header);
						}

						// The field is pointed at the new list so later header taps index the same
						// rows the adapter shows.
						list = newList;
						adapter.setNewData(list);
						adapter.expand(0);
						dismissDialog(progressDialog);
					} catch (JSONException e) {
						e.printStackTrace();
						dismissDialog(progressDialog);
					}
					break;
				// Both remaining codes only toast the message text. Concatenating with an empty
				// string turns a null obj into the text null.
				case 285220866:
					ToastUtils.show(mContext, "" + msg.obj);
					break;
				case 285220867:
					ToastUtils.show(mContext, "" + msg.obj);
					break;

				default:
					break;
				}
				// After the local switch, every message, including unhandled codes, still goes
				// through AppHandler's own dispatch.
				super.dispatchMessage(msg);
			}
		};
		
	}

	@OnClick(R.id.tv_back)
	public void back() {
		this.finish();
	}

}
