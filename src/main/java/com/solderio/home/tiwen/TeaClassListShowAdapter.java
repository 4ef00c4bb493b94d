/*
 * Lists each student of a class, with that student's temperature checks shown in a nested
 * three-column grid, and offers a change button that opens the one-student edit screen. The button
 * is shown according to the item's mShowChagnge flag, and a permitted click clears that flag.
 */
package com.solderio.home.tiwen;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.User;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TeaClassListShowAdapter extends BaseQuickAdapter<GetTempListByClassBean.DataListBean, BaseViewHolder> {

	/**
	 * The same list passed to super. getItemCount counts this list, so the number of rows follows
	 * it.
	 */
	private List<GetTempListByClassBean.DataListBean> mData = new ArrayList<>();

	public TeaClassListShowAdapter(List<GetTempListByClassBean.DataListBean> mData) {
		super(R.layout.item_tea_show_class_list, mData);
		this.mData = mData;
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	@Override
	protected void convert(BaseViewHolder helper, final GetTempListByClassBean.DataListBean item) {
		helper.setText(R.id.tv_name, item.getTrueName() + " : ");
		final TextView tv_change = (TextView) helper.getView(R.id.tv_change);
		LinearLayout rv_item_ll=(LinearLayout)helper.getView(R.id.rv_item_ll);
		final List<GetTempListByClassBean.DataListBean.UserTempListBean> userTempList = item.getUserTempList();
		final MyRecyclerViewNoTach rv_item = (MyRecyclerViewNoTach) helper.getView(R.id.rv_item);
		// Each bind sets a new layout manager, plus a new item adapter when there are checks. With
		// no checks the grid is hidden.
		rv_item.setLayoutManager(new GridLayoutManager(mContext, 3));
		TeaClassListShowItemAdapter teaClassListShowItemAdapter;
		if (userTempList!=null&&userTempList.size() > 0) {
			teaClassListShowItemAdapter = new TeaClassListShowItemAdapter(userTempList);
			rv_item.setVisibility(View.VISIBLE);
			rv_item.setAdapter(teaClassListShowItemAdapter);
		} else {
			rv_item.setVisibility(View.GONE);
			helper.setText(R.id.tv_name, item.getTrueName() + " : ");
		}
		tv_change.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				User user = AppContext.appContext.getUser_2();
				// Only these five role ids open the edit screen; for any other role the click does
				// nothing. Every extra is sent as a string, so a null value arrives as "null". The
				// click then clears the flag, so the button stays hidden after the redraw.
				if (user.getRoleId() == 9 || user.getRoleId() == 10 || user.getRoleId() == 5 || user.getRoleId() == 6 || user.getRoleId() == 7) {
					Intent intent = new Intent(mContext, TeacherTiWenShowClassOneChangeActivity.class);
					intent.putExtra("trueName", item.getTrueName() + "");
					intent.putExtra("UserId", item.getUserId() + "");
					intent.putExtra("ClassId", item.getClassId() + "");
					intent.putExtra("mDate", "" + item.getmDate());
					mContext.startActivity(intent);
					tv_change.setVisibility(View.GONE);
					item.setmShowChagnge(false);
					notifyDataSetChanged();
				}
			}
		});
		// Runs on every bind, so a recycled row takes its button state from the current item's
		// flag.
		if (item.ismShowChagnge()) {
			tv_change.setVisibility(View.VISIBLE);
		} else {
			tv_change.setVisibility(View.GONE);
		}
	}
}
