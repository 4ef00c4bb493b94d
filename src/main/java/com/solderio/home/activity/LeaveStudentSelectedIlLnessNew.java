/*
 * Loads illness symptom groups from the server and shows them in a vertical RecyclerView. Each
 * symptom is pre-marked as selected if its id appears in the passed "selector" list or in the
 * SymptomId extra. OnClickListener flips one symptom's flag, and onSubmit returns every flagged
 * symptom under "selector". onCreate must read both extras before initData starts the request,
 * because the response callback matches against them, and beanNewData is replaced by the response
 * and shared by all later steps.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.GetIllnessSymptomBean;
import com.solderio.home.bean.GetIllnessSymptomNewBean;
import com.solderio.home.rvtwo.RvAdapter;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 病假症状选择界面
 */
public class LeaveStudentSelectedIlLnessNew extends BaseActivity {

	/**
	 * Filled directly by the generated view injector, so these must stay non-private.
	 */
	public RecyclerView c_RecyclerView;
	public TextView mSubmit;
	public TextView tvBack;

	/**
	 * Starts as the selection handed in by the caller and is read only while the response is
	 * marked. It is then emptied and refilled by onSubmit with the final selection.
	 */
	public List<GetIllnessSymptomNewBean.DataBean.ListBean> selectorList = new ArrayList<>();
	private Context mContext;

	private RvAdapter mRvAdapter;
	private Handler mHandler;
	private GetIllnessSymptomNewBean getIllnessSymptomBeanNew;
	private String SymptomId = "";
	/**
	 * Stays null when the extra is missing, empty or the literal text "null", and isHasId then
	 * matches nothing.
	 */
	private String[] symptomIdList = null;
	/**
	 * Starts empty, so OnClickListener and onSubmit touch no rows before a non-empty response
	 * arrives.
	 */
	private List<GetIllnessSymptomNewBean.DataBean> beanNewData = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_student_selector_illness_2);
		ButterKnife.inject(this);
		mContext = this;
		Intent inIntent = getIntent();
		if (inIntent != null && inIntent.hasExtra("SymptomId")) {
			SymptomId = inIntent.getStringExtra("SymptomId");
			if (SymptomId.length() > 0 && !SymptomId.equals("null")) {
				// For example "3ì7" becomes ["3", "7"], which isHasId compares against each
				// symptom's id.
				symptomIdList = SymptomId.split("ì");
			}
			Debug.e("SymptomId", SymptomId);
		}
		if (inIntent != null && inIntent.hasExtra("selector")) {
			// The extra must be a serialized list of ListBean, the same shape onSubmit puts under
			// this key.
			selectorList = (List<GetIllnessSymptomNewBean.DataBean.ListBean>) inIntent.getSerializableExtra("selector");
		}
		initData();
	}
	/**
	 * Starts the screen without extras, so no symptom is pre-marked.
	 */
	public static void start(Context context) {
		context.startActivity(new Intent(context, LeaveStudentSelectedIlLnessNew.class));
	}

	/**
	 * Creates a new layout manager and adapter on each call and hands the list to RvAdapter.
	 */
	private void initdataMe(List<GetIllnessSymptomNewBean.DataBean> beanNewData) {
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);//垂直方向显示
		c_RecyclerView.setLayoutManager(manager);//添加布局
		c_RecyclerView.setFocusableInTouchMode(false);
		mRvAdapter = new RvAdapter(this, beanNewData);//实例化适配器
		c_RecyclerView.setAdapter(mRvAdapter);//适配器绑定到RecyclerView
		mRvAdapter.notifyDataSetChanged();
	}

	/**
	 * Flips symptom position2 of group position. For example (1, 0) turns the first symptom of the
	 * second group from unselected to selected, and out-of-range indexes change nothing.
	 * mRvAdapter is set only after a non-empty load, which calling this needs.
	 */
	public void OnClickListener( int position, int position2) {
		if (beanNewData != null && beanNewData.size() > 0) {
			for (int i = 0; i < beanNewData.size(); i++) {
				if (position == i) {
					GetIllnessSymptomNewBean.DataBean bean = beanNewData.get(i);
					if (bean.getList() != null && bean.getList().size() > 0) {
						List<GetIllnessSymptomNewBean.DataBean.ListBean> beanChild = bean.getList();
						for (int j = 0; j < beanChild.size(); j++) {
							GetIllnessSymptomNewBean.DataBean.ListBean beanListBean = beanChild.get(j);
							if (j == position2) {
								beanListBean.setSelector(!beanListBean.isSelector());
							}
							beanChild.set(j, beanListBean);
						}
						bean.setList(beanChild);
					}
					beanNewData.set(i, bean);
				}
			}
		}
		mRvAdapter.notifyDataSetChanged();
	}

	private void initData() {
		ApiClient.getIllnessSymptom(this, new RequestParams(), new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				String responseStr = response.toString();
				Debug.e("GetIllnessSymptom", responseStr);
				// Status is read from the JSON body, not the HTTP code. A missing field gives 0,
				// and any code other than 200 or 201 does nothing.
				int resCode = response.optInt("Status");
				if (resCode == 200) {
					getIllnessSymptomBeanNew = JsonUtil.json2Bean(responseStr, GetIllnessSymptomNewBean.class);
					beanNewData = getIllnessSymptomBeanNew.getData();
					Debug.e("GetIllnessSymptomdata", (beanNewData != null ? beanNewData.size() : 0) + "");
					if (beanNewData != null && beanNewData.size() > 0) {
						for (int i = 0; i < beanNewData.size(); i++) {
							GetIllnessSymptomNewBean.DataBean bean = beanNewData.get(i);
							if (bean.getList() != null && bean.getList().size() > 0) {
								List<GetIllnessSymptomNewBean.DataBean.ListBean> beanChild = bean.getList();
								for (int j = 0; j < beanChild.size(); j++) {
									GetIllnessSymptomNewBean.DataBean.ListBean beanListBean = beanChild.get(j);
									beanListBean.getIllnessTitle();

									// Every symptom is set explicitly, so any flag that came from
									// the server is overwritten by the match result.
									if (getChecked(beanListBean) || isHasId(beanListBean)) {
										beanListBean.setSelector(true);
									} else {
										beanListBean.setSelector(false);
									}
									beanChild.set(j, beanListBean);
								}
								bean.setList(beanChild);

							}
							beanNewData.set(i, bean);
						}
						// Emptied only after marking, because getChecked reads it in the loop
						// above. An empty or failed response leaves it holding the caller's
						// selection.
						selectorList.clear();
						initdataMe(beanNewData);
					}
				} else if (resCode == 201) {
					// Shows a long toast saying there is no illness data.
					ToastUitl.showLong("暂无疾病相关数据");
				}
			}
		});
	}

	/**
	 * Compares each id string with the decimal text of getIllnessId. For example, id 7 matches "7"
	 * but not "07" or " 7".
	 */
	private boolean isHasId(GetIllnessSymptomNewBean.DataBean.ListBean bean) {
		boolean isHasId = false;
		if (symptomIdList != null && symptomIdList.length > 0) {
			for (int i = 0; i < symptomIdList.length; i++) {
				if (symptomIdList[i].equals("" + bean.getIllnessId())) {
					isHasId = true;
				}
			}
		}
		return isHasId;
	}

	/**
	 * Matches on illness id alone, comparing with == against each entry of the caller's list.
	 */
	private boolean getChecked(GetIllnessSymptomNewBean.DataBean.ListBean bean) {
		boolean is = false;
		if (selectorList != null && selectorList.size() > 0) {
			for (int i = 0; i < selectorList.size(); i++) {
				GetIllnessSymptomNewBean.DataBean.ListBean beans = selectorList.get(i);
				if (beans.getIllnessId()==(bean.getIllnessId())) {
					is = true;
				}
			}
		}
		return is;
	}



	/**
	 * Finishes without setResult, so the caller receives a cancelled result.
	 */
	public void onBack(View v) {
		finish();
	}

	/**
	 * Appends selected symptoms group by group, in list order. If no data ever loaded,
	 * selectorList was never emptied, so the caller's own selection is returned unchanged.
	 */
	public void onSubmit() {
		if (beanNewData != null && beanNewData.size() > 0) {
			for (int i = 0; i < beanNewData.size(); i++) {
				GetIllnessSymptomNewBean.DataBean bean = beanNewData.get(i);
				if (bean.getList() != null && bean.getList().size() > 0) {
					List<GetIllnessSymptomNewBean.DataBean.ListBean> beanChild = bean.getList();
					for (int j = 0; j < beanChild.size(); j++) {
						GetIllnessSymptomNewBean.DataBean.ListBean beanListBean = beanChild.get(j);
						boolean selector = beanListBean.isSelector();
						if (selector) {
							selectorList.add(beanListBean);
						}
					}
				}
			}
		}
		// Reuses the launching intent, so its extras, including SymptomId, travel back with the
		// result.
		Intent data = getIntent();
		data.putExtra("selector", (Serializable) selectorList);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * A list adapter over rows of the older GetIllnessSymptomBean type. Each row shows only its
	 * checkbox, with an on or off icon drawn from isCheck.
	 */
	class GridAdapter2 extends BaseAdapter {
		public List<GetIllnessSymptomBean.DataBean> dataList3 = new ArrayList<GetIllnessSymptomBean.DataBean>();

		public GridAdapter2() {
		}

		@Override
		public int getCount() {
			return dataList3.size();
		}

		@Override
		public Object getItem(int position) {
			return dataList3.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder2 holder;
			// 获取适配器传递的convertView
			View view = convertView;
			if (view == null) {
				// A new row is inflated only when no recycled view is given, and its holder is
				// kept in the tag for reuse.
				view = getLayoutInflater().inflate(R.layout.item_sick_status2, null);
				holder = new ViewHolder2(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder2) view.getTag();
			}
			final ViewHolder2 mHolder = holder;
			mHolder.radio.setVisibility(View.GONE);
			mHolder.check.setVisibility(View.VISIBLE);
			final GetIllnessSymptomBean.DataBean dataBean = dataList3.get(position);

			mHolder.check.setText(dataBean.getIllnessTitle());// 设置文本
			Resources resources = AppContext.appContext.getResources();
			final Drawable drawableOn = resources.getDrawable(R.drawable.notice_sender_checkon);
			// setCompoundDrawables draws with the bounds it is given, so the bounds are set to the
			// drawable's minimum size first.
			drawableOn.setBounds(0, 0, drawableOn.getMinimumWidth(), drawableOn.getMinimumHeight());
			final Drawable drawableOff = resources.getDrawable(R.drawable.notice_sender_checkoff);
			drawableOff.setBounds(0, 0, drawableOn.getMinimumWidth(), drawableOn.getMinimumHeight());
			if (dataBean.isCheck()) {
				mHolder.check.setCompoundDrawables(drawableOn, null, null, null);
			} else {
				mHolder.check.setCompoundDrawables(drawableOff, null, null, null);
			}
			// The listener is replaced on every bind, so a recycled row writes to the bean at its
			// current position. Each change swaps the icon and redraws the list.
			mHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						dataBean.setCheck(true);
						dataList3.set(position, dataBean);
						mHolder.check.setCompoundDrawables(drawableOn, null, null, null);
						GridAdapter2.this.notifyDataSetChanged();
					} else {
						dataBean.setCheck(false);
						dataList3.set(position, dataBean);
						mHolder.check.setCompoundDrawables(drawableOff, null, null, null);
						GridAdapter2.this.notifyDataSetChanged();
					}

				}

			});

			return view;
		}
	}

	/**
	 * The constructor runs the generated ViewHolder2 injector, which fills radio and check from
	 * the row view.
	 */
	static class ViewHolder2 {
		public RadioButton radio;
		public CheckBox check;

		public ViewHolder2(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
