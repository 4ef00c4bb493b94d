/*
 * Shows a confirmation form for an order's agreement, with the user's saved name, class and parent
 * name filled in and locked, and an editable phone number. onCreate inflates the layout, then init
 * binds the views and reads the OrderInfo extra, then initHandler builds the reply handler. When
 * ensure is tapped, click checks the four fields, shows a progress dialog and passes the request
 * to ApiClient.submit. The response callbacks post a Message whose what code selects success or
 * failure. The handler closes the dialog and shows the server text or a default toast; on success
 * it also opens OrderListActivity and finishes.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.OrderInfo;
import com.solderio.home.bean.User;
import com.solderio.home.fragment.DialogFragmentManager;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class OrderInfoActivity extends BaseActivity
{
	public EditText edit_username;
	public EditText edit_class;
	public EditText edit_parentName;
	
	public EditText edit_phoneNumber;
	
	public TextView tv_tips;
	
	/**
	 * Set in click just before submitting, and closed by the handler for any message it
	 * dispatches.
	 */
	private DialogFragment progressDialog;
	
	private Handler handler;
	private Context mContext;
	
	private OrderInfo orderInfo;
	private User user;
	/**
	 * These are static; they are cleared when getUser returns null, so an earlier instance's
	 * values are not shown.
	 */
	public static String TrueName;
	public static String className;
	public static String parentName;
	public static String Title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_info);
		// init must run before initHandler, because the handler is built with mContext, which init
		// sets. It must also run before the fields below are used, because it injects them.
		init();
		initHandler();
		
		//读取个人信息
		user = mConfig.getUser();
		if (user != null) {
			 TrueName=user.getTrueName();
			 className =user.getClassName();
			 parentName =user.getParentName();
			 Title=user.getTitle();
		} else {
			 TrueName=null;
			 className=null;
			 parentName=null;
			 Title=null;
		}
		
		// A field that is null is shown empty, so it fails the submit check.
		edit_username.setText(TrueName);
		edit_username.setEnabled(false);
		edit_class.setText(className);
		edit_class.setEnabled(false);
		edit_parentName.setText(parentName);
		edit_parentName.setEnabled(false);
		
	}
	
	
	private void initHandler()
	{
		handler = new AppHandler(mContext){
			@Override
			public void dispatchMessage(Message msg)
			{
				// The dialog is closed before the switch, so codes the switch does not handle also
				// close it.
				dismissDialog(progressDialog);
				String message = (String) msg.obj;
				
				
				switch (msg.what) 
				{
					// Posted when the reply has Status 200. Any non-empty server Message text
					// replaces the default success toast.
					case 269484032:
						
						if( message != null && !message.isEmpty() )
						{
							ToastUtils.show(mContext, message);
						}
						else
						{
							ToastUtils.show(mContext, "提交成功");
						}
						
						Intent intent=new Intent(mContext,OrderListActivity.class);
						startActivity(intent);
						finish();
						break;
						
					// Posted for a non-200 Status and from each onFailure callback. Those
					// callbacks leave obj null, so the default failure text is shown.
					case 269484033:
						
						if( message != null && !message.isEmpty() )
						{
							ToastUtils.show(mContext, message);
						}
						else
						{
							ToastUtils.show(mContext, "提交失败");
						}
						break;
				}
				
				super.dispatchMessage(msg);
			}
		};
	}
	
	private void init()
	{
		ButterKnife.inject(this);
		mContext = this;
		
		Bundle bundle = getIntent().getExtras();
		// The starting intent must carry a Serializable OrderInfo under the key OrderInfo with a
		// non-null agreement. Both the tips text below and the submit read it.
		orderInfo = (OrderInfo) bundle.getSerializable("OrderInfo");
		
		tv_tips.setText("我同意以上内容，并自愿使用'"+orderInfo.getAgreement().getTitle()+"',以上提供信息真实有效。并保证不发布、传播违背法规要求的文字、图片等。");
	}
	
	public void click(View view)
	{
		switch (view.getId()) 
		{
		case R.id.tv_ensure:
			int orderId = orderInfo.getOrderId();
			int agreementId = orderInfo.getAgreement().getAgreementId();
			
			String username = edit_username.getText().toString().trim();
			String class_name = edit_class.getText().toString().trim();
			String parent_name = edit_parentName.getText().toString().trim();
			String phoneNumber = edit_phoneNumber.getText().toString().trim();
			
			// The values were trimmed first, so a phone number of only spaces counts as blank.
			// That stops the submit before any dialog is shown or request is sent.
			if( StringUtils.isBlank(username) || StringUtils.isBlank(class_name) 
					|| StringUtils.isBlank(parent_name) || StringUtils.isBlank(phoneNumber))
			{
				ToastUtils.show(mContext, "不能为空");
				return ;
			}

			progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, "正在提交");

			// The activity handler is also passed to submit. The response handler below posts its
			// own result message to that handler.
			ApiClient.submit(mAppContext, handler, orderId, agreementId, username, class_name, parent_name, phoneNumber, new JsonHttpResponseHandler() {
				
				// One Message is taken when this response handler is created, and whichever
				// callback runs fills it in and sends it.
				Message message = OrderInfoActivity.this.handler.obtainMessage();
				
				@Override
				public void onSuccess(int statusCode, Header[] headers,	JSONObject response) 
				{
					String text = response.optString("Message");
					message.obj = text;
					
					// Success needs both a Status key and the value 200. For example, a reply of
					// {"Status":500} or {} posts 269484033, and {"Status":200} posts 269484032.
					if (response.has("Status") && response.optInt("Status") == 200)
					{
						message.what = 269484032;
					}
					else
					{
						message.what = 269484033;
					}

					OrderInfoActivity.this.handler.sendMessage(message);
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse) 
				{
					message.what = 269484033;
					OrderInfoActivity.this.handler.sendMessage(message);
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONArray errorResponse) 
				{
					message.what = 269484033;
					OrderInfoActivity.this.handler.sendMessage(message);
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) 
				{
					message.what = 269484033;
					OrderInfoActivity.this.handler.sendMessage(message);
				}
			});
			
			break;
			
			// Back and cancel both just close the activity without submitting anything.
			case R.id.tv_back:
			case R.id.tv_cancel:
			{
				finish();
				break;
			}
			
		}
	}
}
