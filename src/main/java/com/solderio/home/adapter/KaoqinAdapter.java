/*
 * Lists attendance cards in a ListView and lets the user delete or edit the cards that have no
 * existing records. getView binds each row through a recycled ViewHolder. Tapping delete sends a
 * request through ApiClient with a per-request Handler, which records the card in postise and
 * forwards every message to the shared AppHandler; on the deletion-success code, that handler
 * removes the card and refreshes. Tapping an editable row opens KaoQinKaUpdateActivity.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.KaoQinKaUpdateActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.KaoQinKaBean;
import com.solderio.home.tools.ToastUtils;

import java.util.ArrayList;

public class KaoqinAdapter extends BaseAdapter {

	private ArrayList<KaoQinKaBean> data;
	private Context context;
	public AppContext mAppContext;
	/**
	 * The card whose delete response is being handled; it is removed from data when the
	 * success message arrives.
	 */
	private KaoQinKaBean postise;
	public KaoqinAdapter(Context context, ArrayList<KaoQinKaBean> data,
			AppContext mAppContext) {
		this.data = data;
		this.context = context;
		this.mAppContext = mAppContext;
		// Every message, including the success message, also passes to AppHandler's own
		// dispatchMessage after the removal.
		handler=new AppHandler(context) {
			@Override
			public void dispatchMessage(Message msg) {
				// 考勤卡删除成功
				if (msg.what==1048580){
					KaoqinAdapter.this.data.remove(postise);
					KaoqinAdapter.this.notifyDataSetChanged();
					ToastUtils.show("删除成功");
				}
				super.dispatchMessage(msg);
			}
		};
	}

	private Handler handler;

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they change when a card is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		View view = convertView;
		// A new row is inflated only when no recycled view is offered; otherwise the holder saved
		// in the view's tag is reused.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.kaoqin_list,
					null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		final KaoQinKaBean item = data.get(position);

		holder.tv_kaoqin_show.setText(item.Number);
		holder.tv_kaoqin_input.setVisibility(View.GONE);

		// IsExistRecord为true时不可删除
		if(item.IsExistRecord){
			// The delete listener is cleared and rl_root gets a no-op listener because a recycled
			// row may still carry the delete or edit listener of a previously bound card.
			holder.kaoqon_delete.setImageResource(R.drawable.kaoqin_static);
			holder.kaoqon_delete.setOnClickListener(null);
			holder.rl_root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		}else{
			holder.kaoqon_delete.setImageResource(R.drawable.kaoqin_delete);
			holder.kaoqon_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String BindAttendanceId = item.BindAttendanceId;
					// Each request records its own card for the handler so it knows which card to remove.
					Handler requestHandler = new Handler() {
						@Override
						public void dispatchMessage(Message msg) {
							// postise is set before forwarding so that the shared handler removes
							// this card; the forward calls dispatchMessage synchronously, so no
							// other tap can change postise in between.
							postise = item;
							handler.dispatchMessage(msg);
						}
					};
					ApiClient.Delete_KaoQinKa(mAppContext,BindAttendanceId,requestHandler);
				}
			});
			holder.rl_root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// start takes an Activity, so with a non-Activity context the tap is ignored.
					boolean isActivity=context instanceof Activity;
					if (isActivity) {
						KaoQinKaUpdateActivity.start((Activity) context, item);
					}
				}
			});

		}
		return view;
	}

	static class ViewHolder {
		public RelativeLayout rl_root;
		public TextView tv_kaoqin_show;
		public EditText tv_kaoqin_input;
		public ImageView kaoqon_delete;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
