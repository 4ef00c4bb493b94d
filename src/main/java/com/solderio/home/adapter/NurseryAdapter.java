/*
 * Fills a ListView with growth-record projects from a caller-owned list of GrowthNursery items,
 * showing each one's avatar, tag, class, time and publishing progress. getView binds recycled rows
 * through a ButterKnife-injected ViewHolder and wires three click paths. The add icon opens
 * BabyAtNurseryPulishActivity for a result. The delete icon confirms in a dialog and then calls
 * ApiClient.DeleteGrowthProject. imageView1 posts a TextViewClickEvent on the default EventBus.
 * Delete outcomes come back to the Handler built in initHandler, which shows a toast and refreshes
 * the rows on success.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.BabyAtNurseryPulishActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.TextViewClickEvent;
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.AlertDialogDeleteView;
import com.solderio.home.view.CircularImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NurseryAdapter extends BaseAdapter {

	private Context context;
	private List<GrowthNursery> list;
	private Resources mResources;
	private ImageLoader mImageLoader;
	private AppContext mAppContext;
	private boolean canAddRecord;
	private Handler handler;
	/**
	 * context must be an Activity, because the click handlers cast it in order to start an
	 * activity for a result. Its application context must be AppContext, which supplies the image
	 * options and the current user.
	 */
	public NurseryAdapter(Context context, List<GrowthNursery> list, ImageLoader mImageLoader, Resources mResources, boolean canAddRecord) {
		super();
		this.context = context;
		// Runs only after context is assigned, because the AppHandler is constructed with it.
		initHandler();
		this.canAddRecord = canAddRecord;
		this.list = list;
		this.mResources = mResources;
		this.mImageLoader = mImageLoader;
		mAppContext = (AppContext) context.getApplicationContext();
	}
	
	private void initHandler() {
		handler = new AppHandler(context) {
			@Override
			public void dispatchMessage(Message msg) {
				// One what code marks a successful delete and the other a failed one. Each shows
				// msg.obj when it is non-blank text and a default message otherwise, so msg.obj
				// must be a String or null. Only the success case calls notifyDataSetChanged.
				switch (msg.what) {
				case 269484032:
					ToastUtils.show(NurseryAdapter.this.context, StringUtils.isBlank((String) msg.obj)?"删除成功":(String) msg.obj);
					notifyDataSetChanged();
					break;
				case 269484033:
					ToastUtils.show(NurseryAdapter.this.context, StringUtils.isBlank((String) msg.obj)?"删除失败":(String) msg.obj);
					break;
				}
				// Every message, whether handled above or not, still goes on to AppHandler's own
				// dispatch.
				super.dispatchMessage(msg);
			}
		};
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public GrowthNursery getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift whenever items are added or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder mHolder;
		// Rows are recycled: a row is inflated only when ListView offers none, and its holder is
		// kept in the view tag.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_nursery, null);
			mHolder = new ViewHolder(convertView);
			convertView.setTag(mHolder);
		}else{
			mHolder = (ViewHolder) convertView.getTag();
		}
		
		
		final GrowthNursery nursery = getItem(position);	
		
		// Loads the avatar through the image loader using AppContext's option set 1.
		mImageLoader.displayImage(nursery.getAvatarImg(), mHolder.img_headpic, mAppContext.getOptions(1));
		// getTagName must be non-null. An empty tag hides the label, although its text is still
		// set to #.
		mHolder.tv_tag.setVisibility(nursery.getTagName().isEmpty()?View.GONE:View.VISIBLE);
		mHolder.tv_tag.setText("#"+nursery.getTagName());
		mHolder.tv_classRecord.setText(nursery.getGrowProjectName());
		// A class name that is null, or the literal string null, is shown as blank.
		if(nursery.getClassName() == null || ("" + nursery.getClassName()).equals("null")){
			mHolder.tv_className.setText("");
		}else{
			mHolder.tv_className.setText(nursery.getClassName());
		}
		mHolder.tv_time.setText(StringUtilsExt.parseJsonDate3(nursery.getCreateTime()));
		mHolder.tv_alreadyWrite.setText(mResources.getString(R.string.record_alread_write,nursery.getFinished()));
		//全部发布完成
		if(nursery.getFinished() >= nursery.getTotal()){
			// Once finished reaches or passes total, the record counts as complete: the
			// remaining-count text and the add icon are hidden and the completion label is shown.
			mHolder.tv_content.setVisibility(View.GONE);
			mHolder.tv_complete.setVisibility(View.VISIBLE);
			mHolder.img_add.setVisibility(View.GONE);
		}else{
			mHolder.tv_content.setVisibility(View.VISIBLE);
			mHolder.tv_complete.setVisibility(View.GONE);
		    // The remaining count is total minus finished, floored at zero. For example, total 5
		    // and finished 3 fill the string with 5 and 2.
		    mHolder.tv_content.setText(mResources.getString(R.string.record_nursery_content,nursery.getTotal(),(nursery.getTotal()-nursery.getFinished()) < 0? 0 : nursery.getTotal()-nursery.getFinished()));
			// The add icon shows only when the item allows adding. Its listener is set on every
			// bind so that a recycled row points at the current item and position.
			if(nursery.isAllowAddBabykg()){
				mHolder.img_add.setVisibility(View.VISIBLE);
				
				//trace  add
				mHolder.img_add.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Passes the item, its class, project id, title and digital-tag ids as
						// extras, so getDigitalTag must be non-null. The result returns to the
						// hosting Activity's onActivityResult under request code 10010.
						Intent intent = new Intent(context, BabyAtNurseryPulishActivity.class);
						intent.putExtra("class", new Classz(nursery.getClassId(), nursery.getClassName()));
						intent.putExtra("ProjectId", nursery.getProjectId());
						intent.putExtra("title", nursery.getGrowProjectName());
						intent.putExtra("nursery", nursery);
						intent.putExtra("DigitalTraceTagId", "" + nursery.getDigitalTag().getId());
						intent.putExtra("CurrentDigitalTraceTagId", "" + nursery.getDigitalTag().getId());
						intent.putExtra("RelationId", "" + nursery.getDigitalTag().getRelationId());
						intent.putExtra("position", position);
						intent.putExtra("ZhuiJia", true);
						((Activity)context).startActivityForResult(intent, 10010);
					}
				});
				
			}else{
				mHolder.img_add.setVisibility(View.GONE);
			}
		}
		// The delete icon is offered only when the logged-in user's id matches the record's
		// creator id.
		mHolder.iv_del.setVisibility(mAppContext.getUser_2().getUserId() == nursery.getCreateUserId()?View.VISIBLE:View.GONE);
		mHolder.iv_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final AlertDialogDeleteView dialog = new AlertDialogDeleteView(context).builder();
				dialog.setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {				
					}
				}).setPositiveButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// On confirm, passes the project id, the shared list and the item to the
						// delete call, together with this adapter's handler, whose success code
						// refreshes the rows.
						ApiClient.DeleteGrowthProject(mAppContext, nursery.getProjectId(), 1, list, nursery, handler);	
					}
				}).setAlertDialogType("builder").setTitle("提示");
				dialog.show();
				
			}
		});
		
		mHolder.imageView1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the row's tag view, its position and a fixed source key to subscribers of
				// the default EventBus.
				TextViewClickEvent event = new TextViewClickEvent(context, mHolder.tv_tag, position, "baobaozaiyuan");
				EventBus.getDefault().post(event);
			}
		});
		return convertView;
	}

	/**
	 * A second delete flow. A click shows DSLVDeleteDialogFragment with this object as its
	 * callback; yes() deletes by the item's own getId() and no() does nothing.
	 */
	private class OnDeleteClick implements View.OnClickListener,DSLVDeleteDialogFragment.OnDialogClick{
		private int projectId;
		private int type;
		private Context context;
		private List<GrowthNursery> list;
		private GrowthNursery nursery;
		private Handler handler;
		public OnDeleteClick(Context context, int projectId, int type, List<GrowthNursery> list,GrowthNursery nursery, Handler handler) {
			super();
			this.context = context;
			this.projectId = projectId;
			this.type = type;
			this.list = list;
			this.nursery = nursery;
			this.handler = handler;
		}
		@Override
		public void onClick(View v) {
			DSLVDeleteDialogFragment deleteDia = new DSLVDeleteDialogFragment();
			deleteDia.setOnDiaLogClick(this);
			deleteDia.show(((Activity)context).getFragmentManager(), "");
		}
		@Override
		public void yes() {
			ApiClient.DeleteGrowthProject(mAppContext, nursery.getId(), 1, list, nursery, handler);	
		}
		@Override
		public void no() {
			
		}
		
	}

	/**
	 * ButterKnife.inject fills these fields in the constructor, so every id must exist in
	 * item_nursery or construction fails.
	 */
	static class ViewHolder{
		@InjectView(R.id.tv_tag)
		TextView tv_tag;
		@InjectView(R.id.tv_classRecord)
		TextView tv_classRecord;
		@InjectView(R.id.tv_className)
		TextView tv_className;
		@InjectView(R.id.tv_content)
		TextView tv_content;
		@InjectView(R.id.tv_time)
		TextView tv_time;
		@InjectView(R.id.iv_del)
		ImageView iv_del;
		@InjectView(R.id.imageView1)
		ImageView imageView1;
		@InjectView(R.id.img_add)
		ImageView img_add;
		@InjectView(R.id.tv_alreadyWrite)
		TextView tv_alreadyWrite;
		@InjectView(R.id.tv_complete)
		TextView tv_complete;
		@InjectView(R.id.img_headpic)
		CircularImage img_headpic;
		public ViewHolder(View view){
			ButterKnife.inject(this,view);
		}
	}
}
