/*
 * Shows absent teachers for a time sheet: a header with the cutoff time and absent count, and one
 * HTML-styled line of names. The host activity, captured in onAttach, supplies teaList and
 * sysTime. Views are injected in onCreateView, so init works only after both have run.
 */
package com.solderio.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.activity.TimeSheet;
import com.solderio.home.base.BaseFragment;

import org.json.JSONObject;

public class TeaTimeSheet extends BaseFragment{
	
	@InjectView(R.id.tx_time)
	public TextView time; //时间
	@InjectView(R.id.tx_person)
	public TextView person; //人数
	@InjectView(R.id.list)
	public TextView list;
	private TimeSheet timeSheet;
	private JSONObject obj;
	private String arr;



	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.timeSheet = (TimeSheet) activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view  = inflater.inflate(R.layout.fragment_time_sheet_teacher, container , false);
		ButterKnife.inject(this,view);    
		return view; 
	}
	
	public void init(){
		obj =timeSheet.teaList;		
		time.setText("截至"+timeSheet.sysTime);
		person.setText("缺勤"+obj.optString("PeopleCount","0")+"人");			
		// A zero or missing PeopleCount returns early, leaving the names view with its layout
		// text.
		if(obj.optInt("PeopleCount",0)==0)
			return;
		StringBuilder sb = new StringBuilder("缺勤人员:");			
		sb.append("&nbsp;&nbsp;<font color=\"#C5AD68\">");
		arr = obj.optString("TeacherNames");	
		if(arr!=null){
			// For TeacherNames "a,b" the loop appends " a," and then " b", giving
			// "缺勤人员:&nbsp;&nbsp;<font color=...> a, b</font>".
			String[] array = arr.split(",");
			for(int i = 0; i<array.length;i++){
				if(i ==array.length-1){
					sb.append(" "+array[i]);
				}else{
					sb.append(" "+array[i]+",");
				}
			}
		}		
		sb.append("</font>");			
		list.setText(Html.fromHtml(sb.toString()));	
	}
}
