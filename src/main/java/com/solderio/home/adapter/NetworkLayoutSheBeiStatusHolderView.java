/*
 * Binds one page of a ConvenientBanner to a map holding up to two devices' names and statuses.
 * createView inflates the page layout once and keeps its two rows and four text views in fields.
 * UpdateUI reuses those fields on every bind, so it must only run after createView on the same
 * holder. Each status is built as HTML: a grey label, then the value in green when it equals 在线
 * and in grey otherwise.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.R;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.Map;

public class NetworkLayoutSheBeiStatusHolderView implements Holder<Map<String,String>> {
	private LinearLayout ll_1;
	private LinearLayout ll_2;
	private TextView shebei_name_tv1,shebei_name_tv2,shebei_status_tv1,shebei_status_tv2;
	@Override
	public View createView(Context context) {
		LinearLayout inflater = (LinearLayout) LinearLayout.inflate(context, R.layout.holder_layout_she_bei_status, null);
		ll_1 = (LinearLayout) inflater.findViewById(R.id.ll_1);
		ll_2 = (LinearLayout) inflater.findViewById(R.id.ll_2);
        shebei_name_tv1 = (TextView) inflater.findViewById(R.id.shebei_name_tv1);
        shebei_name_tv2 = (TextView) inflater.findViewById(R.id.shebei_name_tv2);
        shebei_status_tv1 = (TextView) inflater.findViewById(R.id.shebei_status_tv1);
        shebei_status_tv2 = (TextView) inflater.findViewById(R.id.shebei_status_tv2);
		return inflater;
	}
	@Override
	public void UpdateUI(Context context, int position, Map<String,String> map) {
		// String concatenation shows a missing name as the text null instead of throwing.
		shebei_name_tv1.setText(""+map.get("shebei_name_tv1"));
		shebei_name_tv2.setText(""+map.get("shebei_name_tv2"));
		String status1 = map.get("shebei_status_tv1");
		String status2 = map.get("shebei_status_tv2");
		String num = map.get("num");
		StringBuffer htmlTv1 = new StringBuffer();
        StringBuffer htmlTv2 = new StringBuffer();
        htmlTv1.append("<font color='#999999'>状态：</font>");
        htmlTv2.append("<font color='#999999'>状态：</font>");
        // The map must hold num, shebei_status_tv1 and shebei_status_tv2, because each is
        // dereferenced with equals. INVISIBLE rather than GONE keeps the second row's space on a
        // one-device page.
        if(num.equals("2")){
        	ll_2.setVisibility(View.VISIBLE);
        }else{
        	ll_2.setVisibility(View.INVISIBLE);
        }
        if(status1.equals("在线")){
        	htmlTv1.append("<font color='#0cc448'>"+status1+"</font>");
        }else{
        	htmlTv1.append("<font color='#999999'>"+status1+"</font>");
        }
        if(status2.equals("在线")){
        	htmlTv2.append("<font color='#0cc448'>"+status2+"</font>");
        }else{
        	htmlTv2.append("<font color='#999999'>"+status2+"</font>");
        }
        // Html.fromHtml turns the font tags into colored spans. For example, a status1 of 在线
        // yields a grey label followed by a green value.
        shebei_status_tv1.setText(Html.fromHtml(htmlTv1.toString()));
        shebei_status_tv2.setText(Html.fromHtml(htmlTv2.toString()));
	}

}
