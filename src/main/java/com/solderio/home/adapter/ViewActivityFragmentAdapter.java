/*
 * Renders a ranked list of users, where each item is a map of string fields. The row of the
 * logged-in user gets a grey background. A numeric RoleId is turned into a role label. The first
 * three positions show medal images, and the avatar is loaded through the shared ImageLoader after
 * relative paths get the server prefix. The list order is the ranking order, since medals depend
 * only on position.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.User;
import com.solderio.home.view.CircularImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

public class ViewActivityFragmentAdapter extends BaseAdapter{
	private Context mContext;
	/**
	 * Each map is read with the keys UserId, RoleId, ClassName, TrueName, TotalCount, PicCount and
	 * AvatarImg; UserId, RoleId and AvatarImg are dereferenced, so they must be present.
	 */
	private List<Map<String,String>> list;

	public ViewActivityFragmentAdapter(Context context,List<Map<String,String>> list){
		this.mContext = context;
		this.list = list;
	}

	public int getCount() {
		// The list must be non-null, since its size is read directly.
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
        if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_view_activity, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
		// The current user is fetched again from AppConfig for every row that is bound.
		AppContext appContext = (AppContext) mContext.getApplicationContext();
		User user = AppConfig.getAppConfig(appContext).getUser();
		// The comparison is done as strings, so a user id of 42 matches a UserId value of "42";
		// both colors are set because recycled rows keep the old background.
		if(list.get(position).get("UserId").equals(user.getUserId()+"")){
			convertView.setBackgroundResource(R.color.grey4);
		}else{
			convertView.setBackgroundResource(R.color.white);
		}
		// parseInt throws if RoleId is missing or not numeric; 4 through 16 have labels, and any
		// other number falls to the default.
		switch (Integer.parseInt(list.get(position).get("RoleId"))){
	         case 4:
	        	 viewHolder.tv_role.setText("园管理员");
	        	 break;
              case 5:
            	  viewHolder.tv_role.setText("园长");
	        	 break;
              case 6:
            	  viewHolder.tv_role.setText("副园长");
	        	 break;
              case 7:
            	  viewHolder.tv_role.setText("园长助理");
	        	 break;
              case 8:
            	  viewHolder.tv_role.setText("年级组长");
	        	 break;
              case 9:
            	  viewHolder.tv_role.setText("老师");
	        	 break;
              case 10:
            	  viewHolder.tv_role.setText("园医");
	        	 break;
              case 11:
            	  viewHolder.tv_role.setText("物管员");
	        	 break;
              case 12:
            	  viewHolder.tv_role.setText("会计");
             break;
              case 13:
            	  viewHolder.tv_role.setText("行政人员");
	        	 break;
              case 14:
            	  viewHolder.tv_role.setText("工作人员");
	        	 break;
              case 15:
            	  viewHolder.tv_role.setText("后勤人员");
	        	 break;
              case 16:
            	  // Students also show their class, so ClassName "A" gives "学生·A".
            	  viewHolder.tv_role.setText("学生·"+list.get(position).get("ClassName"));
	        	 break;
			default:
				viewHolder.tv_role.setText("其他");
	         }
		 viewHolder.tv_name.setText(list.get(position).get("TrueName"));
		 viewHolder.tv_total_count.setText(list.get(position).get("TotalCount"));
		 viewHolder.tv_pic_count.setText(list.get(position).get("PicCount"));
		 String avatarImg = list.get(position).get("AvatarImg");
		// Positions 0, 1 and 2 get the first, second and third medals; every other position hides
		// the view, which a recycled medal row would otherwise keep.
		switch (position){
			case 0:
				viewHolder.iv_rank.setImageResource(R.drawable.first);
				viewHolder.iv_rank.setVisibility(View.VISIBLE);
				break;
			case 1:
				viewHolder.iv_rank.setImageResource(R.drawable.second);
				viewHolder.iv_rank.setVisibility(View.VISIBLE);
				break;
			case 2:
				viewHolder.iv_rank.setImageResource(R.drawable.third);
				viewHolder.iv_rank.setVisibility(View.VISIBLE);
				break;
			default:
				viewHolder.iv_rank.setVisibility(View.GONE);
		}
		if(!avatarImg.startsWith("http://") && !avatarImg.startsWith("https://")){
			avatarImg = URLs.IMAGE_HTTP_PREFIX + avatarImg;
		}
		ImageLoader.getInstance().displayImage(avatarImg, viewHolder.img_headpic, appContext.getOptions(1));
		return convertView;
	}

    /**
     * Fields are package-private so the generated injector in the same package can assign them.
     */
    static class ViewHolder {
        TextView tv_name;
        TextView tv_role;
        TextView tv_total_count;
        TextView tv_pic_count;
        CircularImage img_headpic;
        ImageView iv_rank;

        public ViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }

}
