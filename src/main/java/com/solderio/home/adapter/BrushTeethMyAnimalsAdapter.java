/*
 * Lists animals, each a map of string keys to values, with an image, a name and a crystal price,
 * and opens a purchase dialog from each row's buy button. getView reuses rows through a ViewHolder
 * kept as the view tag and loads BackgroundImg through the singleton ImageLoader. It uses IsObtain
 * and CrystalNum to decide whether to show the name or the price panel. The buy click compares the
 * user's crystal count from AppContext with the price and shows either a BrushTeethBuyFragment or
 * a BrushTeethCantBuyFragment.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.fragment.BrushTeethBuyFragment;
import com.solderio.home.fragment.BrushTeethCantBuyFragment;
import com.solderio.home.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

public class BrushTeethMyAnimalsAdapter extends BaseAdapter {

	private List<Map<String, Object>> list;
	private Activity mContext;
	/**
	 * Passed on to each purchase dialog through setUpdate.
	 */
	private BrushTeethBuyFragment.Update update;

	public BrushTeethMyAnimalsAdapter(Activity mContext,
			List<Map<String, Object>> list, BrushTeethBuyFragment.Update update) {
		this.mContext = mContext;
		this.list = list;
		this.update = update;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_brush_teeth_my_animals, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final AppContext mAppContext = (AppContext) mContext
				.getApplicationContext();
		// Each row map needs non-null BackgroundImg and AnimalName values, since toString is
		// called on them directly.
		String imgurl=list.get(position).get("BackgroundImg").toString()   ;
		ImageLoader.getInstance().displayImage(imgurl,
				holder.iv_brush_teeth_animal,
				mAppContext.getOptions(1));
		holder.tv_name.setText(list.get(position).get("AnimalName").toString());
		holder.tv_crystal.setText(list.get(position).get("CrystalNum") + "");

		holder.tv_buy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//用户记忆水晶
				int crystal = mAppContext.getUser_2().getCrystalCount();
				//价格水晶
				int brushTeethCrystal = (int) list.get(position).get("CrystalNum");
				
				// Example: 50 crystals against a price of 30 opens the buy dialog with both
				// numbers; 20 against 30 opens the cannot-buy dialog showing the 20.
				if (crystal >= brushTeethCrystal) {
					BrushTeethBuyFragment buyFragment = new BrushTeethBuyFragment();
					buyFragment.setUpdate(update);
					buyFragment.setData(brushTeethCrystal, crystal,list.get(position).get("Animalid").toString(),list.get(position).get("AnimalName").toString());
					buyFragment.show(mContext.getFragmentManager(), "");
				} else {
					BrushTeethCantBuyFragment cantBuyFragment = new BrushTeethCantBuyFragment();
					cantBuyFragment.setData(crystal);
					cantBuyFragment.show(mContext.getFragmentManager(), "");
				}
			}
		});

		// The price panel shows only for an animal not yet obtained whose CrystalNum is not -1; an
		// obtained animal, or one priced -1, shows its name instead. Both branches set both views
		// because a recycled row may arrive in either state.
		if ((!(boolean)list.get(position).get("IsObtain")) && (int)list.get(position).get("CrystalNum")!=-1) {
			holder.tv_name.setVisibility(View.GONE);
			holder.ll_no_animal.setVisibility(View.VISIBLE);
		} else {
			holder.tv_name.setVisibility(View.VISIBLE);
			holder.ll_no_animal.setVisibility(View.GONE);
		}

		return convertView;
	}

	static class ViewHolder {

		public RoundImageView iv_brush_teeth_animal;
		public TextView tv_name;
		public LinearLayout ll_no_animal;
		public TextView tv_crystal;
		public TextView tv_buy;
		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
