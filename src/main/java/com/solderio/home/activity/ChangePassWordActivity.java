/*
 * Lets the user change their password. onCreate binds the views, gives the three password fields
 * to a SafeKeyboard and asks the server for the password rules. infoHandler stores those rules and
 * shows them in wv_tips. Focusing the confirm field checks the new password and shows a warning in
 * tv_tips2. updatePwd validates the inputs and sends the change request. resultHandler handles the
 * reply: on success it stores the new password, opens Login and closes this screen and
 * MainActivity.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.WebSettingKing;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.PasswordAlertInfoBean;
import com.solderio.home.keyboard.SafeKeyboard;
import com.solderio.home.tools.PasswordChecker;
import com.solderio.home.view.HtmlAlertDialog;

/**
 * 修改密码
 */
public class ChangePassWordActivity extends BaseActivity{

	/**
	 * ButterKnife.inject in onCreate assigns these fields, so they cannot be private. reset sets
	 * them back to null.
	 */
	public EditText mOldPwdText;//旧密码
	public EditText mNewPwdText;//新密码
	public WebView wv_tips;//密码规则
	public EditText mEnsurePwdText;//确认密码
	public TextView tv_tips2;
	public LinearLayout keyboardContainer;
	public LinearLayout scroll_ll;
	public RelativeLayout root_view;
	
	
	/**
	 * Copies of the three inputs, taken in updatePwd. On success resultHandler saves mEnsurePwd as
	 * the user's password.
	 */
	private String mOldPwd;
	private String mNewPwd;
	private String mEnsurePwd;
	private Handler resultHandler;

	private Context mContext;
	private HtmlAlertDialog meAlertDialog2;
	
	private Handler infoHandler;
	/**
	 * They start empty so that Html.fromHtml in the focus listener has text to work on before
	 * infoHandler fills them. Until then the warnings are blank.
	 */
	private String pwdRules ="",samePasswordTips="";
	
	private SafeKeyboard safeKeyboard;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changepassword);
		mContext = this;
		// initHandler runs before the request below is sent, so infoHandler already exists when
		// the reply arrives.
		initHandler();
		// This must run before the SafeKeyboard and listener setup below, because both use the
		// bound fields.
		ButterKnife.inject(this);
		
		//随机的键盘
		safeKeyboard = new SafeKeyboard(AppContext.appContext,keyboardContainer, R.layout.layout_keyboard_containor,R.id.safeKeyboardLetter,
				root_view,scroll_ll);
		safeKeyboard.putEditText(mNewPwdText);
		safeKeyboard.putEditText(mOldPwdText);
		safeKeyboard.putEditText(mEnsurePwdText);
		
	     {
	    	 // The request is asynchronous: the reply goes to infoHandler, so pwdRules and
	    	 // samePasswordTips stay empty until it arrives.
	    	 ApiClient.getPasswordAlertInfo(mAppContext, infoHandler);
	  		
	     }
		// The new password is checked when the user enters the confirm field, not when saving. If
		// it fails PasswordChecker, the rules are shown. If it equals the user's nick name,
		// samePasswordTips is shown. Otherwise the tip is hidden.
		mEnsurePwdText.setOnFocusChangeListener((v,hasFocus)->{
			 if(hasFocus){
				 String pstring =  mNewPwdText.getText().toString();
				 PasswordChecker pwd = new PasswordChecker();
				 if(!pwd.check(pstring))
				 {
					 tv_tips2.setVisibility(View.VISIBLE);
					 tv_tips2.setText(Html.fromHtml(pwdRules));
					 tv_tips2.setTextColor(getResources().getColor(R.color.red));
				 }else{
					 
					 if(pstring.equals(mUser.getNickName()))
					 {
						 tv_tips2.setVisibility(View.VISIBLE);	
						 tv_tips2.setText(Html.fromHtml(samePasswordTips));
						 tv_tips2.setTextColor(getResources().getColor(R.color.red));  
					 }else{
						 tv_tips2.setVisibility(View.GONE);	
						 tv_tips2.setText(Html.fromHtml(pwdRules));
						 tv_tips2.setTextColor(getResources().getColor(R.color.red));
					 }
			    	
				 }
				 
			 }
		});
	}
	
	private void initHandler() {
		resultHandler = new Handler(){

			// Overriding dispatchMessage makes this switch run for every message. The super call
			// at the end still reaches handleMessage.
			@Override
			public void dispatchMessage(Message msg) {
				int errorCode = msg.what ;
				switch (errorCode) {
				case 0x10100000://成功
					// Shows the server's text followed by a prompt to log in again, or a default
					// success text if the server's text is blank.
					ToastUtils.show(mContext, StringUtils.isBlank((String)msg.obj) ? "修改成功，请重新登录" :  ((String)msg.obj + "，请重新登录"));
					// mEnsurePwd was already checked in updatePwd to equal mNewPwd.
					mConfig.getUser().setPwd(mEnsurePwd);
					Intent mIntent = new Intent(mContext, Login.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(mIntent);
					// Closes the main screen as well as this one, so the user must log in again.
					// The logout call is made after Login has been started.
					MainActivity.activity.finish();
					finish();
					ApiClient.Login_Exit(mAppContext,PreferencesUtils.getBoolean(mContext,"perf_message"));					
					break;
				// Both codes share one branch. A non-blank server message is shown as HTML in a
				// dialog; otherwise a fixed toast is shown. The null test comes first because
				// ""+msg.obj turns null into "null", which is not blank.
				case 0x61111110:
				case 0x66611110:
					if (msg.obj != null && !StringUtils.isBlank(""+msg.obj )) {
						 meAlertDialog2 = new HtmlAlertDialog(mContext); 
						 meAlertDialog2.builder2().setTextTitle("07BABY")
					       	.setHtmlMessage(""+msg.obj) 
						     .setPositiveButton("确定", new View.OnClickListener() { 
						     	@Override 
						     	public void onClick(View v) { 
						     	} 
						     }) 
				               .setCancelable(true).show(); 
					} else {
						ToastUtils.show(mAppContext, "密码错误次数太多,或密码强度不足");
					}
					break;
				// Uses the same dialog-or-toast choice. In the else branch the message is null or
				// blank, so the toast falls back to its default failure text.
				case 0x10100001:
			
					if (msg.obj != null && !StringUtils.isBlank(""+msg.obj )) {
						meAlertDialog2 = new HtmlAlertDialog(mContext); 
						meAlertDialog2.builder2().setTextTitle("07BABY")
					       	.setHtmlMessage(""+msg.obj) 
						     .setPositiveButton("确定", new View.OnClickListener() { 
						     	@Override 
						     	public void onClick(View v) { 
						     	} 
						     }) 
				               .setCancelable(true).show(); 
					} else {
						ToastUtils.show(mContext, StringUtils.isBlank((String)msg.obj) ? "修改失败" : (String)msg.obj);
					}
					break;
				default:
					break;
				}
				super.dispatchMessage(msg);
			}
		};
		
		infoHandler = new Handler(){

			@Override
			public void dispatchMessage(Message msg) {
				int errorCode = msg.what ;
				switch (errorCode) {
				case 0x10100000://成功
					// Parses the reply JSON. pwdRules feeds both tv_tips2 and wv_tips, and
					// samePasswordTips is the nick-name warning.
					PasswordAlertInfoBean infoB = JsonUtil.json2Bean(msg.obj+"",PasswordAlertInfoBean.class);
					pwdRules = infoB.getData().getPwdRules();
					infoB.getData().getTips();
					infoB.getData().getLongTimeTips();
					samePasswordTips = infoB.getData().getSamePasswordTips();
					
					WebSettingKing.settingKing(wv_tips);
					// Renders the rules HTML as text/html in UTF-8, with no base URL and no
					// history URL.
					wv_tips.loadDataWithBaseURL(null, infoB.getData().getPwdRules(), "text/html", "utf-8", null);
					break;
				case 0x10100001:
					ToastUtils.show(mContext, StringUtils.isBlank((String)msg.obj) ? "获取失败" : (String)msg.obj);
					
					break;
				default:
					break;
				}
				super.dispatchMessage(msg);
			}
		};
	}
	
	/**
	 * Each blank field is reported in order before the mismatch check, and only the first failing
	 * rule gives a toast. PasswordChecker is not applied here; only the focus listener uses it.
	 */
	public void updatePwd(){
		mOldPwd = mOldPwdText.getText().toString();
		mNewPwd = mNewPwdText.getText().toString();
		mEnsurePwd = mEnsurePwdText.getText().toString();
		if(StringUtils.isBlank(mOldPwd)){
			ToastUtils.show(mContext, "旧密码不能为空");
			return;
		}
		if(StringUtils.isBlank(mNewPwd)){
			ToastUtils.show(mContext, "新密码不能为空");
			return;
		}
		if(StringUtils.isBlank(mEnsurePwd)){
			ToastUtils.show(mContext, "确认密码不能为空");
			return;
		}
		if(!mNewPwd.equals(mEnsurePwd)){
			ToastUtils.show(mContext, "新密码不相同");
			return;
		}
		// The reply is handled by resultHandler.
		ApiClient.UpdateUserPwd(mAppContext, mOldPwd, mNewPwd, mEnsurePwd, resultHandler);
	}
	
	/**
	 * 返回
	 */
	public void back(){
		finish();
	}
}
