/*
 * Shows one news item passed in the intent: its title in two text views, a status label, the
 * publication date, and the HTML body in a WebView. Without the "mNewsListBean" extra it renders
 * an empty bean with status "0". With the extra, the status becomes "5".
 */
package com.solderio.home.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.api.WebSettingKing;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.ActivityNewsListBean;
import com.solderio.home.view.TextViewUpdataStatus;

public class NewsOfActivitys extends BaseActivity  {
    TextView tv_back;
    TextView title_tv;
    TextView title_hd_tv;
    TextView tv_item_status;
    TextView time_hd_tv;
    WebView content_detail_wb;
	private NewsOfActivitys mContext;
	private String mStatus ="0";
	/**
	 * Starts as an empty bean so onCreate can read from it even when no extra is passed.
	 */
	private ActivityNewsListBean.NewsListBean mNewsListBean = new ActivityNewsListBean.NewsListBean();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_activitys);
		ButterKnife.inject(this);
		this.mContext = this;
		if(getIntent().hasExtra("mNewsListBean")){
			mNewsListBean = (ActivityNewsListBean.NewsListBean) getIntent().getSerializableExtra("mNewsListBean");
			mStatus = "5";
		}
		title_tv.setText(mNewsListBean.getNewsTitle()+"");
		title_hd_tv.setText(mNewsListBean.getNewsTitle()+"");
		String date = mNewsListBean.getCreateTime();
		// mStatus is only ever "0" or "5" here, so this branch always runs and parseInt cannot
		// fail.
		if(!mStatus.equals("")){
			new TextViewUpdataStatus().updataStatus(Integer.parseInt(mStatus), this.tv_item_status);
		}
		// Keeps only the text before the first 'T' of CreateTime, when it has one.
		if(date == null){
			date = "";
		}else if(date.indexOf("T") >= 0){
			date=date.substring(0, date.indexOf("T"));
		}
		time_hd_tv.setText("新闻发布时间："+date);
		String content = mNewsListBean.getNewsContent();
		WebSettingKing.settingKing2(this.content_detail_wb);
		// The appended style limits images and videos to the WebView's width. A null base URL
		// leaves relative links without a base.
		content_detail_wb.loadDataWithBaseURL(null, content+"<style>img{max-width:100%;}video{max-width: 100%}</style>", "text/html", "utf-8", null);
	}

    /**
     * Only the back view is bound to this method, and it closes the screen.
     */
    public void mClick(View view) {
        switch (view.getId()) {
        	case R.id.tv_back:
        		finish();
        		break;
        }
    }
}
