/*
 * Shows absent students for a time sheet: a header with the cutoff time and absent count, then one
 * list row per class naming its absent students. The host activity supplies the data through its
 * stuList and sysTime fields and is captured in onAttach. Views are injected in onCreateView, so
 * init works only after both have run. init stores the class array in arr, which the adapter then
 * reads for every row.
 */
package com.solderio.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.activity.TimeSheet;
import com.solderio.home.base.BaseFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public class StuTimeSheet extends BaseFragment{
	
	@InjectView(R.id.tx_time)
	public TextView time; //时间
	@InjectView(R.id.tx_person)
	public TextView person; //人数
	@InjectView(R.id.list)
	public ListView list;
	private TimeSheet timeSheet;
	private JSONObject obj;
	private JSONArray arr;



	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.timeSheet = (TimeSheet) activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view  = inflater.inflate(R.layout.fragment_time_sheet_student, container , false);
		ButterKnife.inject(this,view);    
		return view; 
	}
	
	public void init(){
		obj = timeSheet.stuList;
		time.setText("截至"+timeSheet.sysTime);
		
		// optString falls back to "0", so a missing PeopleCount shows zero absent rather than
		// failing.
		person.setText("缺勤"+obj.optString("PeopleCount","0")+"人");
		arr = obj.optJSONArray("ClassList");
		list.setAdapter(new MyAdapter());
	}
	
	class MyAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			// A missing ClassList leaves arr null, which gives an empty list instead of an
			// exception.
			return arr == null ? 0 : arr.length();
		}

		@Override
		public Object getItem(int position) {
			return arr.opt(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new TextView is built on every call and convertView is ignored, so rows are never
			// recycled.
			TextView txt = new TextView(timeSheet);		
			txt.setLineSpacing(3.4f,1.5f);		
			txt.setTextSize(16);			
			
			JSONObject jb = (JSONObject) getItem(position);
			// Builds HTML for one row. For ClassName "A" and UserNames "x,y", the loop appends "
			// x," and then " y", giving "A:&nbsp;&nbsp;<font color=...> x, y</font>" with the
			// names in the accent colour.
			StringBuilder sb = new StringBuilder(jb.optString("ClassName"));			
			sb.append(":&nbsp;&nbsp;<font color=\"#C5AD68\">");   
			String[] array = jb.optString("UserNames").split(",");
			if(array!=null){
				for(int i = 0; i<array.length;i++){
					if(i ==array.length-1){
						sb.append(" "+array[i]);	
					}else{
						sb.append(" "+array[i]+",");
					}
				}
			} 
			sb.append("</font>");			
			txt.setText(Html.fromHtml(sb.toString()));
			return txt;			
		}
	}
}
