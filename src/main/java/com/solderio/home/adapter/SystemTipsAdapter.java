/*
 * Feeds an AdapterView with WorkRemind notices and turns each one into a row whose icon, heading,
 * sender line, time and body depend on the notice's numeric module id. getView reuses recycled
 * rows through the ViewHolder stored in the view tag and resets a few shared views. It then walks
 * a long if/else chain keyed on getModuleId(), and some branches rebuild the title with coloured
 * spans or inline HTML. Account-cancellation rows for module 23 show two buttons whose clicks go
 * to the OnAcountZhuXiaoClick listener, so that listener must be registered through
 * setOnAcountZhuXiaoClick before they are tapped. refresh swaps the backing list and redraws.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.R;
import com.solderio.home.bean.WorkRemind;
import com.solderio.home.tools.StringUtilsExt;

import java.util.List;

public class SystemTipsAdapter extends BaseAdapter{
	
	private Context context;
	/**
	 * Used by reference as the adapter's only data source. It must be non-null, because getCount
	 * calls size() on it directly.
	 */
	private List<WorkRemind> list;

	public SystemTipsAdapter(Context context, List<WorkRemind> list){
		this.context = context;
		this.list = list;
	}
	
	/**
	 * Replaces the list reference without copying it. notifyDataSetChanged makes the attached view
	 * call getCount and getView again for the new contents.
	 */
	public void refresh(List<WorkRemind> list){
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public WorkRemind getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable: after refresh the same id can point
		// to a different notice.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2){
		ViewHolder holder = null;
		if(convertView == null){
			// Inflating with a null parent means the root's layout_* attributes from the XML are
			// not applied. The holder is stored in the tag so a recycled row can skip the view
			// lookups.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_system_tips, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
			// A recycled row may still show tv_info from its previous item. Hiding it first leaves
			// each module branch to show it again only when needed.
			holder.tv_info.setVisibility(View.GONE);
		}
		final WorkRemind mRemind = getItem(position);
		holder.tv_content.setText(mRemind.getRemindInfo());
		
		// Picks the sender-line label by module: 12 and 13 use one label, 10 and 11 another, and
		// every other module a third. Later branches may hide tv_sb, but they never change this
		// text.
		if(mRemind.getModuleId() == 12 || mRemind.getModuleId() == 13){
			holder.tv_sb.setText("下发人：" +mRemind.getTrueName());
		}else if(mRemind.getModuleId() == 10 
				|| mRemind.getModuleId() == 11){
			holder.tv_sb.setText("回复人：" +mRemind.getTrueName());
		}else{//其他
			holder.tv_sb.setText("提交人：" +mRemind.getTrueName());
		}
		// Module 6 gets a white tv_info background; every other module gets login_bg. This is set
		// on every bind, so a recycled row never keeps the wrong colour.
		if(mRemind.getModuleId() == 6){
			holder.tv_info.setBackgroundColor(context.getResources().getColor(R.color.white));
		}else{
			holder.tv_info.setBackgroundColor(context.getResources().getColor(R.color.login_bg));
		}
		// The account-cancellation block is hidden for every row up front. Only modules 23 to 26
		// make it visible again, so a recycled cancellation row cannot leak into other modules.
		holder.ll_zhuxiaoshenpi.setVisibility(View.GONE);
		// A blank title empties and hides tv_info. A non-blank title only sets the text, so
		// whether tv_info shows is decided by the hide at 131 (for reused rows) and by the module
		// branches below.
		if(StringUtils.isBlank(mRemind.getTitle())){
			holder.tv_info.setVisibility(View.GONE);
			holder.tv_info.setText("");
		}else{
			holder.tv_info.setText(mRemind.getTitle());
		}
		// parseJsonDate3 turns the raw createTime into the text shown in the time slot.
		holder.tv_time.setText(StringUtilsExt.parseJsonDate3(mRemind.getCreateTime()));
		// 0 shows the unread marker and 1 hides it with INVISIBLE, which keeps its space. Any
		// other value leaves the marker as the recycled row had it.
		if(mRemind.getIsRead() == 0){
			holder.tv_red.setVisibility(View.VISIBLE);
		}else if(mRemind.getIsRead() == 1){
			holder.tv_red.setVisibility(View.INVISIBLE);
		}
		if(mRemind.getModuleId() == 1){
			holder.imageView_system.setImageResource(R.drawable.icon_sys_file);
			holder.tv_name.setText("文件管理");
			holder.tv_info.setVisibility(View.VISIBLE);
			holder.tv_sb.setVisibility(View.VISIBLE);
			holder.tv_content.setVisibility(View.VISIBLE);
		}else if(mRemind.getModuleId() == 2){
			holder.imageView_system.setImageResource(R.drawable.icon_sys_manage);
			holder.tv_name.setText("资材管理");
			holder.tv_info.setVisibility(View.VISIBLE);
			holder.tv_sb.setVisibility(View.VISIBLE);
			holder.tv_content.setVisibility(View.VISIBLE);
		}else if(mRemind.getModuleId() == 3){
			holder.imageView_system.setImageResource(R.drawable.icon_sys_expenses);
			holder.tv_name.setText("资费管理");
			holder.tv_info.setVisibility(View.VISIBLE);
			holder.tv_sb.setVisibility(View.VISIBLE);
			holder.tv_content.setVisibility(View.VISIBLE);
		}else if(mRemind.getModuleId() == 4 || mRemind.getModuleId() == 5){//4,5 考勤管理
			//标题中第一个"："与最后一个"，"之间的内容高亮显示
			holder.imageView_system.setImageResource(R.drawable.icon_sys_leave);
			holder.tv_name.setText("考勤管理");
			
			// With an empty title the row keeps the remindInfo text set above. It shows that text,
			// hides the sender line and returns.
			if(TextUtils.isEmpty(mRemind.getTitle())){
				holder.tv_sb.setVisibility(View.GONE);
				holder.tv_content.setVisibility(View.VISIBLE);
				return convertView;
			}
			// Example: for the title "A：B，C", firstIndexOf is 1 and lastIndexOf is 3. The text
			// becomes "A：", then "B" wrapped in the colour tag, then "，C". firstIndexOf>0 rejects
			// a title that starts with the colon or has none. The second check needs a comma after
			// the colon, or there is nothing to wrap.
			int firstIndexOf = mRemind.getTitle().indexOf("：");
			int lastIndexOf = mRemind.getTitle().lastIndexOf("，");
			if(firstIndexOf>0 && lastIndexOf>firstIndexOf){
				StringBuffer buffer = new StringBuffer();
				buffer.append(mRemind.getTitle().substring(0, firstIndexOf + 1))
						.append("<font color='#c5ad68'>")
						.append(mRemind.getTitle().substring(firstIndexOf + 1, lastIndexOf))
						.append("</font>")
						.append(mRemind.getTitle().substring(lastIndexOf, mRemind.getTitle().length()));
				// Html.fromHtml turns the font tag into a colour span. Only the text between the
				// first full-width colon and the last full-width comma is tinted.
				holder.tv_content.setText(Html.fromHtml(buffer.toString()));
			}else{
				holder.tv_content.setText(mRemind.getTitle());
			}
			
			// Attendance rows show only the rebuilt title in tv_content, so both tv_info and the
			// sender line are hidden.
			holder.tv_info.setVisibility(View.GONE);
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_content.setVisibility(View.VISIBLE);
		}else if(mRemind.getModuleId() == 6){ //6,补签审核
			// tv_info is filled below with append, which adds to the current text. Clearing it
			// first stops the title set at 154 (or a recycled row's text) from being repeated in
			// front.
			holder.tv_info.setText("");
			holder.imageView_system.setImageResource(R.drawable.icon_sys_leave);
			// remindType 1 is a request needing review, and any other type is labelled as a review
			// result. Only types 1 and 2 have split layouts below; all others append the plain
			// title.
			holder.tv_name.setText(mRemind.getRemindType() == 1 ? "补签审核" : "补签审核结果");
			holder.tv_content.setVisibility(View.GONE);
			holder.tv_sb.setVisibility(View.GONE);
			if(mRemind.getRemindType() == 1){
				//按固定文案拆分标题，高亮其中的数值
				String[] ss = mRemind.getTitle().split("班级：|，补签人数：|人，|已完成审");
				if(ss.length == 4){
					holder.tv_info.append(ss[0] + "班级：");
					SpannableString string = new SpannableString(ss[1]);
					string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider)),
							0, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					holder.tv_info.append(string);
					holder.tv_info.append("，补签人数：");
					SpannableString string1 = new SpannableString(ss[2]);
					string1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider)),
							0, string1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					holder.tv_info.append(string1);
					holder.tv_info.append("人，" + ss[3]);
				}else if(ss.length == 5){
					holder.tv_info.append(ss[0] + "班级：");
					SpannableString string = new SpannableString(ss[1]);
					string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider)),
							0, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					holder.tv_info.append(string);
					holder.tv_info.append("，补签人数：");
					SpannableString string1 = new SpannableString(ss[2]);
					string1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider)),
							0, string1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					holder.tv_info.append(string1);
					holder.tv_info.append("人，");
					SpannableString string2 = new SpannableString(ss[3]);
					string2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider)),
							0, string2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					holder.tv_info.append(string2);
					holder.tv_info.append("已完成审核");
				}else{
					holder.tv_info.append(mRemind.getTitle());
				}
			}else if(mRemind.getRemindType() == 2){
				// Example: "X审核时间：T，审核状态为：已审核（已通过P人，未通过F人），点击查看详情" gives ["X","T","P","F"],
				// because the final separator leaves an empty trailing part that split drops. T is
				// tinted login_divider, the passed count P green and the failed count F red.
				String[] ss = mRemind.getTitle().split("审核时间：|，审核状态为：已审核（已通过|人，未通过|人），点击查看详情");
				if(ss.length == 4){
					holder.tv_info.append(ss[0] + "审核时间：");
					SpannableString string = new SpannableString(ss[1]);
					string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider)),
							0, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					holder.tv_info.append(string);
					holder.tv_info.append("，审核状态为：已审核（已通过");
					SpannableString string1 = new SpannableString(ss[2]);
					string1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.green)),
							0, string1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					holder.tv_info.append(string1);
					holder.tv_info.append("人，未通过");
					SpannableString string2 = new SpannableString(ss[3]);
					string2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)),
							0, string2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					holder.tv_info.append(string2);
					holder.tv_info.append("人），点击查看详情");
				}else{
					holder.tv_info.append(mRemind.getTitle());
				}
			}else{
				holder.tv_info.append(mRemind.getTitle());
			}
			holder.tv_info.setVisibility(View.VISIBLE);
		}else if(mRemind.getModuleId() == 7 
				| mRemind.getModuleId() == 8 
				| mRemind.getModuleId() == 9 
				| mRemind.getModuleId() == 10 
				| mRemind.getModuleId() == 11 
				| mRemind.getModuleId() == 12 
				| mRemind.getModuleId() == 13 
				){ // ​7，8，9，10，11，12，13
			holder.imageView_system.setImageResource(R.drawable.icon_sys_file);
			holder.tv_name.setText("文件管理");
			holder.tv_info.setVisibility(View.VISIBLE);
			holder.tv_sb.setVisibility(View.VISIBLE);
			holder.tv_content.setVisibility(View.VISIBLE);
		}else if(mRemind.getModuleId() == 14){ //14,帖子被取消
			holder.imageView_system.setImageResource(R.drawable.icon_sys_file);
			holder.tv_name.setText("帖子被取消");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_info.setVisibility(View.GONE);
		}else if(mRemind.getModuleId() == 15){ //15,帖子获奖提示；
			holder.imageView_system.setImageResource(R.drawable.icon_sys_file);
			holder.tv_name.setText("帖子获奖");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_info.setVisibility(View.GONE);
			holder.tv_sb.setVisibility(View.GONE);
		}else if(mRemind.getModuleId() == 16){ //	16,文件管理帖子被取消
			holder.imageView_system.setImageResource(R.drawable.icon_sys_file);
			holder.tv_name.setText("文件管理帖子被取消");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_info.setVisibility(View.GONE);
		}else if(mRemind.getModuleId() == 17){ //17,文件管理帖子获奖
			holder.imageView_system.setImageResource(R.drawable.icon_sys_file);
			holder.tv_name.setText("文件管理帖子获奖");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_info.setVisibility(View.GONE);
			holder.tv_sb.setVisibility(View.GONE);
		}else if(mRemind.getModuleId() == 18){ //18,评审开启提醒
			holder.imageView_system.setImageResource(R.drawable.icon_sys_file);
			holder.tv_name.setText("评审开启提醒");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_info.setVisibility(View.GONE);
		}else if(mRemind.getModuleId() == 19) { //19,文件管理评审开启提醒：
			holder.imageView_system.setImageResource(R.drawable.icon_sys_file);
			holder.tv_name.setText("文件管理评审开启提醒");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_info.setVisibility(View.GONE);
		}else if(mRemind.getModuleId() == 20){ //20,纠错申请
			holder.imageView_system.setImageResource(R.drawable.icon_sys_leave);
			holder.tv_name.setText("纠错申请");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_sb.setVisibility(View.VISIBLE);
			holder.tv_info.setVisibility(View.GONE);
		}else if(mRemind.getModuleId() == 21){ //21,考勤修订
			holder.imageView_system.setImageResource(R.drawable.icon_sys_leave);
			holder.tv_name.setText("考勤修订");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_info.setVisibility(View.GONE);
		}else if(mRemind.getModuleId() == 22){ //22,考勤修订
			holder.imageView_system.setImageResource(R.drawable.icon_sys_leave);
			holder.tv_name.setText("考勤修订");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_info.setVisibility(View.GONE);
		}else if(mRemind.getModuleId()== 23){ //23，账号注销待审批
			holder.imageView_system.setImageResource(R.drawable.icon_system);
			holder.tv_name.setText("账号注销");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_info.setVisibility(View.GONE);
			holder.ll_zhuxiaoshenpi.setVisibility(View.VISIBLE);
			holder.ll_caozuo.setVisibility(View.VISIBLE);
			holder.tv_stutes.setVisibility(View.GONE);
			holder.canjiao.setVisibility(View.VISIBLE);
			holder.tv_tips.setVisibility(View.VISIBLE);
			holder.tv_tips.setText("若同意注销后，此账号及账号信息将进行删除操作，不可恢复！");
			// Both listeners are replaced on every bind of a module-23 row. The captured mRemind
			// and position therefore always belong to the item now shown. btn_1 reports true and
			// btn_2 reports false.
			holder.btn_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnAcountZhuXiaoClick.zhuxiaoClick(mRemind, position, true);
				}
			});
			holder.btn_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnAcountZhuXiaoClick.zhuxiaoClick(mRemind, position, false);
				}
			});
		}else if(mRemind.getModuleId()== 24){//24,账号已注销
			holder.imageView_system.setImageResource(R.drawable.icon_system);
			holder.tv_name.setText("账号注销");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_info.setVisibility(View.GONE);
			holder.ll_zhuxiaoshenpi.setVisibility(View.VISIBLE);
			// Modules 24, 25 and 26 share the cancellation block but hide the approve and reject
			// buttons. Instead they show a fixed status word and a tip text for that outcome.
			holder.ll_caozuo.setVisibility(View.GONE);
			holder.tv_stutes.setVisibility(View.VISIBLE);
			holder.canjiao.setVisibility(View.VISIBLE);
			holder.tv_tips.setVisibility(View.VISIBLE);
			holder.tv_stutes.setText("已注销");
			holder.tv_tips.setText("此账号及账号信息已进行删除操作，不可恢复！");
		}else if(mRemind.getModuleId()== 25){//25，账号注销已拒绝
			holder.imageView_system.setImageResource(R.drawable.icon_system);
			holder.tv_name.setText("账号注销");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_info.setVisibility(View.GONE);
			holder.ll_zhuxiaoshenpi.setVisibility(View.VISIBLE);
			holder.ll_caozuo.setVisibility(View.GONE);
			holder.tv_stutes.setVisibility(View.VISIBLE);
			holder.canjiao.setVisibility(View.VISIBLE);
			holder.tv_tips.setVisibility(View.VISIBLE);
			holder.tv_stutes.setText("已拒绝");
			holder.tv_tips.setText("此账号的注销状态已取消");
		}else if(mRemind.getModuleId()== 26){//26，账号注销已撤销
			holder.imageView_system.setImageResource(R.drawable.icon_system);
			holder.tv_name.setText("账号注销");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_info.setVisibility(View.GONE);
			holder.ll_zhuxiaoshenpi.setVisibility(View.VISIBLE);
			holder.ll_caozuo.setVisibility(View.GONE);
			holder.tv_stutes.setVisibility(View.VISIBLE);
			holder.canjiao.setVisibility(View.VISIBLE);
			holder.tv_stutes.setText("已撤销");
			holder.tv_tips.setVisibility(View.VISIBLE);
			holder.tv_tips.setText("此账号的注销状态已撤销");
		}else if (mRemind.getModuleId() == 901) { //人脸图像标准提醒
			holder.imageView_system.setImageResource(R.drawable.icon_sys_leave);
			holder.tv_name.setText("人脸图像标准");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_info.setVisibility(View.GONE);
		} else if(mRemind.getModuleId() == 902){//人脸未采集提醒
			holder.imageView_system.setImageResource(R.drawable.icon_sys_leave);
			holder.tv_name.setText("人脸未采集");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_info.setVisibility(View.GONE);
		}else if(mRemind.getModuleId() == 903){//园内人脸未采集提醒
			holder.imageView_system.setImageResource(R.drawable.icon_sys_leave);
			holder.tv_name.setText("园内人脸未采集提醒");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_info.setVisibility(View.GONE);
		} else if (mRemind.getModuleId() == 904) {//每日考勤提醒
			holder.imageView_system.setImageResource(R.drawable.icon_sys_leave);
			holder.tv_name.setText("每日考勤提醒");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_info.setVisibility(View.GONE);
		} else if(mRemind.getModuleId() == 907){//幼儿数字轨迹
			holder.imageView_system.setImageResource(R.drawable.shiguangicon);
			holder.tv_name.setText("幼儿数字轨迹");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_info.setVisibility(View.GONE);
		}else if(mRemind.getModuleId() == 908){//设备状态
			holder.imageView_system.setImageResource(R.drawable.tishi_sb);
			holder.tv_name.setText("设备在线状态");
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_content.setText(mRemind.getTitle());
			holder.tv_sb.setVisibility(View.GONE);
			holder.tv_info.setVisibility(View.GONE);
		} else{
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.tv_sb.setVisibility(View.VISIBLE);
			holder.tv_info.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	/**
	 * ButterKnife fills every field from the row view when the constructor runs. The fields are
	 * public so the injector can assign them directly.
	 */
	public static class ViewHolder {
		public ImageView imageView_system;
		public TextView tv_red;
		public TextView tv_name;
		public TextView tv_time;
		public TextView tv_content;
		public TextView tv_sb;
		public TextView tv_info;
		
		public LinearLayout ll_zhuxiaoshenpi;
		public LinearLayout ll_caozuo;
		public Button btn_1;
		public Button btn_2;
		public TextView tv_stutes;
		public TextView tv_tips;
		
		public View canjiao;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
	
	public void setOnAcountZhuXiaoClick(OnAcountZhuXiaoClick mOnAcountZhuXiaoClick){
		
		this.mOnAcountZhuXiaoClick = mOnAcountZhuXiaoClick;
	}
	
	/**
	 * Null until setOnAcountZhuXiaoClick is called. It is only used from the module-23 button
	 * clicks.
	 */
	public OnAcountZhuXiaoClick mOnAcountZhuXiaoClick;
	
	public interface OnAcountZhuXiaoClick{
		
		/**
		 * zhuxiaoOrQuxiao is true when the first button (btn_1) is tapped and false for the second
		 * (btn_2). position is the adapter position of the row at bind time.
		 */
		public void zhuxiaoClick(WorkRemind remind,int position,boolean zhuxiaoOrQuxiao);
	}
}
