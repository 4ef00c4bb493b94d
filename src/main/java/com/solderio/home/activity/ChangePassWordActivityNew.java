/*
 * Screen for changing the signed-in user's password with an SMS code. onCreate binds the views,
 * requests the password rule texts with handler2 as the reply target, and routes both password
 * fields through SafeKeyboard. getValidCode starts a 120-second TimeCount and requests a code.
 * updatePwd validates the three inputs and submits them, and replies come back to handler as
 * Message codes. The isGetValidCode flag, the pwdRules/samePasswordTips texts and mEnsurePwd are
 * shared between these click paths and the handlers.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class ChangePassWordActivityNew extends BaseActivity {

	public EditText edit_newPwd;
	public WebView wv_tips;
	public TextView tv_username;
	public TextView tv_phoneNum;

	public EditText edit_aginPwd;
	public TextView tv_tips2;
	public LinearLayout keyboardContainer;
	public RelativeLayout root_view;

	public EditText mSMSText;
	public TextView tv_getsms;
	public TextView textView_title;
	public WebView wv_tips2;
	public LinearLayout scroll_ll;

	/**
	 * These are filled by handler2's reply and stay empty strings until then. If the focus check
	 * runs first, it renders empty HTML.
	 */
	private String pwdRules="",samePasswordTips="";      //密码提示

	private String mNewPwd;
	private String mEnsurePwd;
	private String mValidCode;
	private boolean isGetValidCode=false;  		//判断是否已获取验证码
	/**
	 * Drives the countdown label on tv_getsms. It is created once in onCreate and started on each
	 * accepted code request.
	 */
	private TimeCount time;
	private Context mContext ;
	private HtmlAlertDialog meAlertDialog2;
	private SafeKeyboard safeKeyboard;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changepassword_new);
		mContext = this;
		// Must follow setContentView so the required views exist, and must precede every line
		// below that touches a bound field.
		ButterKnife.inject(this);
		// Runs before getPasswordAlertInfo so that handler2 is already assigned when it is passed
		// as the reply target.
		initHandler();
		tv_tips2.setVisibility(View.GONE);
		wv_tips2.setVisibility(View.GONE);
		textView_title.setText("修改密码");
		// Both values are in milliseconds: 120000 ms in total, with 1000 ms between onTick calls.
		time = new TimeCount(120000, 1000);// 构造CountDownTimer对象
		tv_username.setText("姓名："+mUser.getTrueName()+"("+mUser.getKindergartenName()+")");
		tv_phoneNum.setText("联系电话："+mUser.getUserPhone());

		// Only the two password fields are registered with SafeKeyboard; mSMSText is not.
		safeKeyboard =new SafeKeyboard(AppContext.appContext, keyboardContainer, R.layout.layout_keyboard_containor, R.id.safeKeyboardLetter, root_view, scroll_ll);
		safeKeyboard.putEditText(edit_newPwd);
		safeKeyboard.putEditText(edit_aginPwd);
		ApiClient.getPasswordAlertInfo(mAppContext, handler2);
		// When the confirm field gains focus, it checks the first password. A password that fails
		// PasswordChecker shows pwdRules in red. A password equal to the user's nickname shows
		// samePasswordTips. Otherwise the tip view is hidden. Losing focus does nothing.
		edit_aginPwd.setOnFocusChangeListener((v, has)->{
				if(has){
					String s=edit_newPwd.getText().toString();
					if(!new PasswordChecker().check(s)){
						tv_tips2.setVisibility(View.VISIBLE);
						tv_tips2.setText(Html.fromHtml(pwdRules));
						tv_tips2.setTextColor(getResources().getColor(R.color.red));
						return;
					}
					if (s.equals(mUser.getNickName())) {
						tv_tips2.setVisibility(View.VISIBLE);
						tv_tips2.setText(Html.fromHtml(samePasswordTips));
						tv_tips2.setTextColor(getResources().getColor(R.color.red));
						return;
					}
					tv_tips2.setVisibility(View.GONE);
					tv_tips2.setText(Html.fromHtml(pwdRules));
					tv_tips2.setTextColor(getResources().getColor(R.color.red));
				}
		});
	}

	public void back(View v){
		finish();
	}
	
	public void cancel(View v){
		finish();
	}
	
	/**
	 * 获取手机验证码
	 * @param v
	 */
	public void getValidCode(View v){
		// The flag blocks a second request until one of handler's cases clears it. The countdown
		// separately keeps the view unclickable.
		if(isGetValidCode){
			ToastUtils.show(v.getContext(), getString(R.string.isget_validcode));
		}else{
			// The timer starts before the request is sent, so tv_getsms stays locked for the full
			// countdown whatever the reply is.
			time.start();// 开始计时
			isGetValidCode=true;
			ApiClient.GetValidCode(mAppContext, mUser.getUserId(), handler);
		}
	}
	
	private Handler handler2;
	/**
	 * Belongs to this activity only, so it is dropped with the activity.
	 */
	private Handler handler;
	private void initHandler(){
		// Replies to both the code request and the password update arrive here and are told apart
		// only by msg.what. super.dispatchMessage still runs after the switch, so each message
		// continues to normal dispatch.
		handler=new Handler() {

			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				case 4352:
					isGetValidCode=false;
					break;

				case 269484032:			//修改成功
					if(StringUtils.isBlank((String)msg.obj))
						ToastUtils.show(mContext, "修改成功，请重新登录");
					else
						ToastUtils.show(mContext, (String)msg.obj+"，请重新登录");

					// mEnsurePwd equals mNewPwd at this point, because updatePwd only sends after
					// checking that they match.
					mConfig.getUser().setPwd(mEnsurePwd);
					Intent it=new Intent(mContext, Login.class);
					it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(it);
					// Also finishes the screen held in MainActivity.activity, so Login is left as
					// the screen to return to.
					MainActivity.activity.finish();
					finish();
					// The logout call runs after both finish calls, passing the stored
					// perf_message preference.
					ApiClient.Login_Exit(mAppContext, PreferencesUtils.getBoolean(mContext,"perf_message"));
					break;

				case 269484033:			//修改失败
					// Non-blank text is shown as HTML in a dialog whose button handler does
					// nothing itself. The else branch is reached only when obj is null or blank,
					// so it shows the fixed failure toast.
					if(msg.obj!=null && !StringUtils.isBlank(""+msg.obj)){
						meAlertDialog2 = new HtmlAlertDialog(mContext);
						meAlertDialog2.builder2()
								.setTextTitle("07BABY")
								.setHtmlMessage(""+msg.obj)
								  .setPositiveButton("确定", new View.OnClickListener() {
							        	 public void onClick(View v) {
							       		  
							       	  }
							         }).setCancelable(true).show();
					}else{
						if(StringUtils.isBlank((String)msg.obj))
							ToastUtils.show(mContext, "修改失败");
						else
							ToastUtils.show(mContext, (String)msg.obj);
					}
					break;

				case 269488144:
					isGetValidCode=false;
					break;

				case 269488145:		//获取验证码失败
					ToastUtils.show(mContext,"获取验证码失败");
					isGetValidCode=false;
					break;

				// Two message codes share this branch. As in the failure case, a non-blank obj
				// becomes an HTML dialog, and otherwise a fixed toast is shown.
				case 1628508432:
				case 1717637392:			//密码强度及要求
				{
					if(msg.obj!=null && !StringUtils.isBlank(""+msg.obj)){
						meAlertDialog2 = new HtmlAlertDialog(mContext);
						meAlertDialog2.builder2()
								.setTextTitle("07BABY")
								.setHtmlMessage(""+msg.obj)
								.setPositiveButton("确定", new View.OnClickListener() {
									public void onClick(View v) {

									}
								}).setCancelable(true).show();
					}else{
						ToastUtils.show(mAppContext,"密码错误次数太多,或密码强度不足");
					}
				}
					break;
				default:
					break;
				}
				super.dispatchMessage(msg);
			}
		};



		// On the rules reply, obj is parsed as JSON into PasswordAlertInfoBean. pwdRules and
		// samePasswordTips are kept for the focus check, and the rules HTML is rendered in
		// wv_tips.
		handler2=new Handler() {
			@Override
			public void dispatchMessage(Message msg) {

				switch (msg.what) {
					case 269484032:			//密码提示信息
					{
						PasswordAlertInfoBean bean=JsonUtil.json2Bean(msg.obj+"",PasswordAlertInfoBean.class);
						pwdRules=bean.getData().getPwdRules();
						bean.getData().getTips();
						bean.getData().getLongTimeTips();
						samePasswordTips=bean.getData().getSamePasswordTips();

						WebSettingKing.settingKing(wv_tips);
						// With a null base URL and a null history URL, the rules string is loaded
						// directly as UTF-8 HTML.
						wv_tips.loadDataWithBaseURL(null,bean.getData().getPwdRules(), "text/html",  "utf-8", null);
					}
					break;

					case 269484033:			//获取失败
						if(StringUtils.isBlank((String)msg.obj))
							ToastUtils.show(mContext, "获取失败");
						else
							ToastUtils.show(mContext, (String)msg.obj);
						break;

				}
				super.dispatchMessage(msg);
			}
		};
	}
	
	/**
	 * 修改密码
	 */
	public void updatePwd(){

		// Reads all three inputs, then checks them in order: code, new password, confirmation, and
		// match. Only the first failure shows a toast and stops the method. The request is sent
		// only when every check passes.
		mNewPwd=edit_newPwd.getText().toString();
		mEnsurePwd=edit_aginPwd.getText().toString();
		mValidCode=mSMSText.getEditableText().toString();
		
		if(StringUtils.isBlank(mValidCode)){
			ToastUtils.show(mContext, "验证码不能为空");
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
		
		// The comparison is exact, so "abc" and "abc " count as different and are rejected here.
		if(!mNewPwd.equals(mEnsurePwd)){
			ToastUtils.show(mContext, "新密码不相同");
			return;
		}

		// Only the new password is sent. mEnsurePwd is kept so the success case can store it.
		ApiClient.UpdataPwd2(mAppContext, mUser.getUserId(), mNewPwd,mValidCode,handler);
	}
	
	
	/**
	 * 倒计时
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Makes the view clickable again after onTick had disabled it, and sets the resend
			// label.
			tv_getsms.setText("重新发送");
			tv_getsms.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Clickable is set to false on every tick. The label uses integer division that
			// truncates, so 45500 ms left shows 45S.
			tv_getsms.setClickable(false);
			tv_getsms.setText(millisUntilFinished / 1000 + "S后可重新发送");
		}
	}
}
