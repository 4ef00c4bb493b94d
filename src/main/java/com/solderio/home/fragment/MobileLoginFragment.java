/*
 * Runs a two-step login by SMS code inside a fragment. Step one sends the entered real name and
 * phone number for validation, and the reply on handler carries a list of users that replaces the
 * first panel with a second one. There the user picks an account, requests an SMS code and logs
 * in, with the result handled by handler2. Each ApiClient call is answered through one of three
 * AppHandler instances, whose dispatchMessage updates views, shows dialogs or opens the next
 * activity. Fields such as userList, checkUser and isGetValidCode carry state between the steps,
 * so the handlers must exist before any request is sent.
 */
package com.solderio.home.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.AgreementActivity;
import com.solderio.home.activity.FindPwdActivity;
import com.solderio.home.activity.Login;
import com.solderio.home.activity.MainActivity;
import com.solderio.home.activity.OrderActivity;
import com.solderio.home.activity.OrderListActivity;
import com.solderio.home.activity.PwdChangeQActivity;
import com.solderio.home.activity.ResourceShowActivity;
import com.solderio.home.activity.SafetyVerificationActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.api.WebSettingKing;
import com.solderio.home.base.BaseFragment;
import com.solderio.home.bean.OrderInfo;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.User;
import com.solderio.home.interfaces.MyJavascriptHandler;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.view.HtmlAlertDialog;
import com.solderio.home.view.ListViewForScrollView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileLoginFragment extends BaseFragment
{
	public LinearLayout ll_first;
	public EditText mTrueNameText;
	public EditText mUserPhoneText;
	public TextView login_findpwd_tv;
	public LinearLayout ll_second;
	public ListViewForScrollView listName;
	public EditText mSMSText;
	public TextView tv_getsms;
	/**
	 * Counts down the wait before another SMS request; created once in onCreateView and started
	 * again by each getValidCode.
	 */
	private TimeCount time;
	private List<User> userList;
	/**
	 * The account chosen in step two: set to the first entry when the list arrives, changed by the
	 * radio buttons, and read by getValidCode and login, which therefore expect the list step to
	 * have run.
	 */
	private User checkUser;
	private int listHeight;
	private User user;
	public TextView tv_more;
	public WebView tips;
	private HtmlAlertDialog meAlertDialog2;
	public ScrollView scrollview;
	public static MobileLoginFragment newInstance()
	{
		MobileLoginFragment mobileLoginFragment = new MobileLoginFragment();
		return mobileLoginFragment;
	}

	private Context mContext;
	private DialogFragment progressDialog;
	private String mValidCode;
	/**
	 * True from a code request until handler reports its result, success or failure; while true a
	 * second request is refused.
	 */
	private boolean isGetValidCode;
	private String message;
	private AlertDialog alertDialog;
	private AppHandler handlerInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// A MenuStyle of 0, which is also the default when it is unset, picks the standard layout
		// and any other value the alternative one; both go through the same injector, so both must
		// define every bound id.
		boolean showBefore = ConfigUtil.getConfigFile().getInt("MenuStyle", 0) == 0;
		View view = inflater.inflate(showBefore ? R.layout.fragment_mobile_login
				: R.layout.year_fragment_mobile_login, container, false);
		mContext = getActivity();
		// Must run before iniUI, which writes into the injected EditText fields.
		ButterKnife.inject(this, view);
		listHeight = DensityUtils.dp2px(mContext, 140);
		iniUI();
		// Handlers are built before initData, whose request is answered through handlerInfo.
		initHandler();
		// 120000 ms in total with a tick every 1000 ms, so the SMS button stays locked for two
		// minutes.
		time = new TimeCount(120000, 1000);
		isGetValidCode = false;
		initData();
		return view;
	}

	
	public void initData() {
		ApiClient.getUserAgeementAlertInfo(mContext, handlerInfo);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	private void iniUI()
	{// 完成信息初始化
		// Clears the stored password-change flag whenever the form is refilled; handler2 sets it
		// to true only for the login result marked as needing a password change.
		SharedPreferencesUtil.saveBoolean(AppContext.appContext, SPKey.PSWCHANGE, false);
		user = mConfig.getUser();
		if (user != null)
		{
			// A missing name or the literal text "null" leaves the field as it was; a blank name
			// is written as an empty string. The phone number follows the same rule.
			if (user.getTrueName() != null && !user.getTrueName().equals("null"))
				mTrueNameText.setText(StringUtils.isBlank(user.getTrueName()) ? "" : user.getTrueName());
			if (user.getUserPhone() != null && !user.getUserPhone().equals("null"))
				mUserPhoneText.setText(StringUtils.isBlank(user.getUserPhone()) ? "" : user.getUserPhone());
		}
	}

	@Override
	public void onResume()
	{
		// Refills the fields and reloads the agreement tips on every return to the fragment, for
		// example after coming back from the find-password or registration screens.
		iniUI();
		initData();
		super.onResume();
	}

	/**
	 * Returns to step one with both fields empty, unlike back, which refills them from the stored
	 * user.
	 */
	private void initFirstView() {
		ll_first.setVisibility(View.VISIBLE);
		ll_second.setVisibility(View.GONE);
		this.mTrueNameText.setText("");
		this.mUserPhoneText.setText("");
	}
	
	
	/**
	 * Opens ResourceShowActivity with the teacher registration URL and title; studentRegister does
	 * the same with the parent registration entries.
	 */
	public void teacherRegister() {
		Intent intent = new Intent(mContext,ResourceShowActivity.class);
		intent.putExtra("url", URLs.URL_TEACHER_REGISTER);
		intent.putExtra("title", "老师注册");
		startActivity(intent);
	}
	
	public void studentRegister() {
		Intent intent = new Intent(mContext,ResourceShowActivity.class);
		intent.putExtra("url", URLs.URL_STUDENT_REGISTER);
		intent.putExtra("title", "家长注册");
		startActivity(intent);
	}
	
	
	public void loginFindPwd() {
		Intent intent = new Intent(mContext,FindPwdActivity.class);
		startActivity(intent);
	}
	
	public void nextStep(View view)
	{
		String name = mTrueNameText.getText().toString();
		String phonenumber = mUserPhoneText.getText().toString();
		// Either field blank stops here with a toast and no request is sent.
		if (StringUtils.isBlank(name) || StringUtils.isBlank(phonenumber))
		{
			ToastUtils.show(view.getContext(), getString(R.string.truename_or_phone_is_blank));
		} else
		{
			// Kept in progressDialog so that handler can dismiss it when any reply arrives.
			progressDialog = DialogFragmentManager.showDialog(getActivity(), DialogFragmentManager.progressDialogTag,
					"正在验证");// 显示progressDialog
			ApiClient.AccountValidate(mAppContext, name, phonenumber, 1, handler);
		}
	}

	public void getValidCode(View view)
	{
		// While a request is pending a second tap only shows a toast; after the reply the
		// countdown still keeps the button unclickable.
		if (isGetValidCode)
		{// 正在获取验证码
			ToastUtils.show(view.getContext(), getString(R.string.isget_validcode));
		} else
		{
			// The countdown starts before the request, so the wait applies even when the request
			// fails.
			time.start();
			tv_getsms.setTextColor(Color.parseColor("#B0B0B0"));
			isGetValidCode = true;
			// checkUser is only set by the account list, so this call depends on step two being
			// shown.
			ApiClient.GetValidCode(mAppContext, checkUser.getUserId(), 1, handler);
		}
	}

	public void back()
	{
		ll_first.setVisibility(View.VISIBLE);
		ll_second.setVisibility(View.GONE);
		iniUI();
	}

	public void login()
	{
		// Concatenating with an empty string turns the id into the String the login request takes.
		String userId = "" + checkUser.getUserId();
		String validCode = mSMSText.getText().toString();
		if (StringUtils.isBlank(validCode)) {
			ToastUtils.show(mContext, getString(R.string.validcode_is_blank));
			return;
		} else if (!SharedPreferencesUtil.getBoolean(mContext, SPKey.ISCHECKYIXIEYI, false)) {
			ToastUitl.showLong("你需要阅读隐私协议并勾选后，方可使用");
		} else
		{
			AppContext.appContext.setSDKinit();
			progressDialog = DialogFragmentManager.showDialog(getActivity(), DialogFragmentManager.progressDialogTag,
					"正在登陆");// 显示progressDialog
			// Results go to handler2 rather than handler because the same what values mean
			// different things for login than for validation.
			ApiClient.LoginInMobile(mAppContext, userId, validCode, 1, handler2);
		}
	}

	// 处理登陆缴费状态
	private void initOrderInfo()
	{
		final OrderInfo orderInfo = mConfig.getOrderInfo();
		String orderStatus = orderInfo.getOrderStatus();
		String orderMsg = orderInfo.getMsg();
		if (orderInfo.isHasAgreement())
		{// 有订单
			new AlertDialog.Builder(mContext).setIcon(R.drawable.ic_launcher).setTitle("07BABY").setMessage(orderMsg)
					.setNegativeButton("稍后提醒", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface arg0, int arg1)
						{
							Intent intent = new Intent(mContext, MainActivity.class);
							startActivity(intent);
						}
					}).setPositiveButton("确定", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface arg0, int arg1)
						{
							// 跳转----去缴费
							Bundle bundle = new Bundle();
							bundle.putSerializable("OrderInfo", orderInfo);
							Intent intent = new Intent(mContext, OrderActivity.class);
							intent.putExtras(bundle);
							startActivity(intent);
						}
					}).create().show();
		} else if (orderStatus.equals("RemindLater"))
		{
			new AlertDialog.Builder(mContext).setIcon(R.drawable.ic_launcher).setTitle("07BABY").setMessage(orderMsg)
					.setNegativeButton("稍后提醒", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface arg0, int arg1)
						{
							Intent intent = new Intent(mContext, MainActivity.class);
							startActivity(intent);
						}
					}).setPositiveButton("现在去缴费", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface arg0, int arg1)
						{
							// 跳转----订单列表
							Intent intent = new Intent(mContext, OrderListActivity.class);
							startActivity(intent);
						}
					}).create().show();
		} else if (orderStatus.equals("UnPayForOther"))
		{
			new AlertDialog.Builder(mContext).setIcon(R.drawable.ic_launcher).setTitle("07BABY").setMessage(orderMsg)
					.setNegativeButton("稍后提醒", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface arg0, int arg1)
						{
							Intent intent = new Intent(mContext, MainActivity.class);
							startActivity(intent);
						}
					}).setPositiveButton("马上查阅", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface arg0, int arg1)
						{
							Intent intent = new Intent(mContext, OrderListActivity.class);
							startActivity(intent);
						}
					}).create().show();
		} else
		{
			Intent intent = new Intent(mContext, MainActivity.class);
			startActivity(intent);
		}
	}

	/* 定义一个倒计时的内部类 */
	private class TimeCount extends CountDownTimer
	{
		public TimeCount(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish()
		{// 计时完毕时触发
			// Restores the button colour, changes its label and makes it clickable again once the
			// two minutes are over.
			tv_getsms.setTextColor(Color.parseColor("#c5ad68"));
			tv_getsms.setText("重新验证");
			tv_getsms.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished)
		{// 计时过程显示
			// Disables the button on each tick and shows whole seconds left, truncated: with
			// 119400 ms left, 119400 / 1000 gives 119 and the label reads 剩余119S可获取.
			tv_getsms.setClickable(false);
			tv_getsms.setText("剩余" + millisUntilFinished / 1000 + "S可获取");
		}
	}

	/**
	 * Lists userList with one radio button per user; each user's flag records the selection, and
	 * the single-choice behaviour is done by hand in the check listener rather than by a
	 * RadioGroup.
	 */
	private class MyAdapter extends BaseAdapter
	{
		@Override
		public int getCount()
		{
			return userList.size();
		}

		@Override
		public Object getItem(int position)
		{
			return userList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View v = View.inflate(mContext, R.layout.fragment_login_mobile_list_item, null);
			final RadioButton rb = (RadioButton) v.findViewById(R.id.radio);
			TextView item_name = (TextView) v.findViewById(R.id.tv_nickname);
			TextView copyButton = (TextView) v.findViewById(R.id.tv_copyButton);
			final User user = userList.get(position);
			// setChecked runs before the listener is attached, so binding a row never fires the
			// selection logic.
			rb.setChecked(user.flag);
			rb.setText("  " + user.getKindergartenName());
			item_name.setText("用户名：" + user.getNickName());
			copyButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Copies the nickname, which the row shows as the user name.
					ClipboardManager copy = (ClipboardManager) mContext
							.getSystemService(Context.CLIPBOARD_SERVICE);
					copy.setText(user.getNickName());// 将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
					ToastUtils.show(mContext, "已复制到剪切板");
				}
			});
			rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{
					if (userList != null)
					{
						// Only a newly checked button acts: it clears every flag, marks this user,
						// makes it checkUser and redraws the list. The redraw rebuilds each row
						// from the flags, so only the chosen user stays checked.
						if (isChecked)
						{
							for (int i = 0; i < userList.size(); i++)
								userList.get(i).flag = false;
							user.flag = isChecked;
							checkUser = user;
							MyAdapter.this.notifyDataSetChanged();
						}
					}
				}
			});
			return v;
		}
	}

	private int getTotalHeightofListView(ListView listView)
	{
		ListAdapter mAdapter = listView.getAdapter();
		if (mAdapter == null)
		{
			return 0;
		}
		int totalHeight = 0;
		for (int i = 0; i < 2; i++)
		{
			View listItem = mAdapter.getView(i, null, listView);
			listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			totalHeight += listItem.getMeasuredHeight();
		}
		listView.getLayoutParams();
		return totalHeight + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
	}

	public List<EditText> mEditTexts;
	
	
	private Handler handler;
	private Handler handler2;
	// 初始化异步处理类
	private void initHandler()
	{
		
		handlerInfo = new AppHandler(mContext) { 
			public void dispatchMessage(android.os.Message msg) {
				
				// msg.obj is taken as the raw JSON text of the agreement tips.
				message = (String) msg.obj;
				switch (msg.what) {
				case 269484032:// 隐私协议提示信息
					try {
						JSONObject json = new JSONObject(message);
						json.optString("Title");
						json.optString("Content");
						// Only the Link value is used; it is loaded below as the HTML body of the
						// tips WebView.
						String link = json.optString("Link");
						WebSettingKing.settingKing(tips);
						// Both overloads open a clicked link in AgreementActivity and return true,
						// so the tips view itself never navigates away; the request overload
						// serves API 21 and up, the string one older devices.
						WebViewClient go = new WebViewClient() {
							@Override
							@TargetApi(Build.VERSION_CODES.LOLLIPOP)
							public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
									String webViewUrl = String.valueOf(request.getUrl());
									AgreementActivity.start(mContext, webViewUrl, "协议文本");
								 }
								return true;
							}
							@Override
							public boolean shouldOverrideUrlLoading(WebView view, String url) {
								AgreementActivity.start(mContext, url, "协议文本");
								return true;
							}
						};
						// Clears the background colour and its alpha so the tips sit on the
						// layout's own background.
						tips.setBackgroundColor(0); // Transparent webview
						tips.getBackground().setAlpha(0);
						tips.setWebViewClient(go);
						new MyJavascriptHandler(mContext).Builder().setWebView(tips);
						// With a null base URL the HTML is loaded as data; the script text from
						// AgreementJsCheck is appended after the link content.
						tips.loadDataWithBaseURL(null, link + MyJavascriptHandler.AgreementJsCheck(), "text/html", "utf-8",
								null);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
				}
				super.dispatchMessage(msg);
			};
		};
		
		
		handler = new AppHandler(mContext)
		{ 
			public void dispatchMessage(android.os.Message msg)
			{
				// Every reply dismisses the progress dialog before its case is handled.
				dismissDialog(progressDialog);// 取消progressDialog
				switch (msg.what)
				{// 更新界面
				case 269488144:// 获得验证码
					// Success only lifts the pending flag; the countdown keeps running.
					isGetValidCode = false;
					break;
				case 269484032:// 获得老师列表
					// Each validation reply replaces userList; a null or empty list ends with a
					// retry toast and step one stays shown.
					userList = (List<User>) msg.obj;
					if (userList != null && userList.size() >= 1)
					{
						// Clears name and phone through TEXTVIEWSET before switching to the second
						// panel.
						ButterKnife.apply(mEditTexts, TEXTVIEWSET,""); 
						ll_first.setVisibility(View.GONE);
						ll_second.setVisibility(View.VISIBLE);
						// Scrolling is posted so it runs after the layout change caused by the
						// visibility switch.
						scrollview.post(new Runnable(){
							@Override
							public void run()
							{
								scrollview.scrollTo(0, 0);// 滚动到顶部
							}
						});
						listName.setFocusable(false);
						if (userList != null)
						{
							// Preselects the first user so checkUser is set even if the list is
							// never touched.
							checkUser = userList.get(0);
							checkUser.flag = true;
							listName.setAdapter(new MyAdapter());
						}
					} else
					{
						Toast.makeText(mContext, "出错,请重试", Toast.LENGTH_SHORT).show();
						return;
					}
					break;
				case 269484033:
					// Shows the server text when it is not blank, otherwise a default failure
					// message.
					if (!StringUtils.isBlank("" + msg.obj))
						ToastUtils.show(mAppContext, "" + msg.obj);
					else
						ToastUtils.show(mAppContext, "验证失败请重试");
					return;
				case 269488145:// 未获得验证码
					if (!StringUtils.isBlank("" + msg.obj))
						ToastUtils.show(mAppContext, "" + msg.obj);
					else
						ToastUtils.show(mAppContext, "获取验证码失败");
					isGetValidCode = false;
					break;
				}
				super.dispatchMessage(msg);
			};
		};
		
		handler2 = new AppHandler(mContext)
		{ 
			public void dispatchMessage(android.os.Message msg)
			{
				dismissDialog(progressDialog);// 取消progressDialog
				message = (String) msg.obj;
				switch (msg.what)
				{// 更新界面
				// On success the password-change flag is cleared. An account that needs binding
				// goes to SafetyVerificationActivity, started on the activity so the result
				// reaches it; otherwise the registration id is sent, isLogin is saved and the next
				// screen is chosen.
				case 269484032:// 登陆成功
					SharedPreferencesUtil.saveBoolean(AppContext.appContext, SPKey.PSWCHANGE, false);
					if (AppConfig.getAppConfig(mAppContext).getUser().isIsNeedBind())
					{
						Intent intent = new Intent(mContext, SafetyVerificationActivity.class);
						getActivity().startActivityForResult(intent, 0);
					} else
					{
						ApiClient.sendRegistrationId(mContext);
						ConfigUtil.saveKey("isLogin", true);
						// With a non-blank message, a non-zero order id gives the plain success
						// toast and a zero id shows the server message instead.
						if (!StringUtils.isBlank(message))
						{
							if (mConfig.getOrderInfo().getOrderId() != 0)
								ToastUtils.show(mAppContext, "登陆成功");
							else
								ToastUtils.show(mAppContext, "" + message);
						} else
							ToastUtils.show(mAppContext, "登陆成功");
						// Login.flag 1003 returns RESULT_OK to the caller and closes it; 1001 and
						// any other value open MainActivity.
						if (Login.flag == 1001)
						{
							Intent intent = new Intent(mContext, MainActivity.class);
							startActivity(intent);
						} else if(Login.flag == 1003)
						{
							getActivity().setResult(Activity.RESULT_OK);
							getActivity().finish();
						} else
						{
							Intent intent = new Intent(mContext, MainActivity.class);
							startActivity(intent);
						}
					}
					break;
				case 269484033:// 登陆失败
					if (!StringUtils.isBlank(message))
					{
						alertDialog = new AlertDialog.Builder(mContext).setIcon(R.drawable.ic_launcher)
								.setTitle("07BABY").setMessage(message)
								.setPositiveButton("确定", new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
										alertDialog.dismiss();
									}
								}).create();
						alertDialog.show();
					} else
						ToastUtils.show(mAppContext, "登陆失败");
					break;
				// Both codes open PwdChangeQActivity, passing the raw reply as data and the code
				// itself as Code.
				case 1628508432:
				case 1717637392:// 重新设置密码界面
					Debug.e("消息", "" + msg.obj);
					Intent intent = new Intent(mContext, PwdChangeQActivity.class);
					intent.putExtra("data", "" + msg.obj);
					intent.putExtra("Code", msg.what);
					startActivity(intent);
					break;
				// Shows the server text as HTML in a dialog whose button does nothing beyond
				// closing it; with no text a fixed message about too many wrong tries or a weak
				// password is shown.
				case 1611731216:
					if (!StringUtils.isBlank(message))
					{
						meAlertDialog2 = new HtmlAlertDialog(mContext);
						meAlertDialog2.builder2().setTextTitle("07BABY")
								.setHtmlMessage(""+message)
								.setPositiveButton("确定", new View.OnClickListener(){
									@Override
									public void onClick(View v) {
									}
									})
								.setCancelable(true)
								.show();
					} else
						ToastUtils.show(mAppContext, "密码错误次数太多,或密码强度不足");
					break;
				// Takes the same path as login success, except that the password-change flag is
				// stored as true.
				case 1712394512:// 登陆成功，并标记需要修改密码
					SharedPreferencesUtil.saveBoolean(AppContext.appContext, SPKey.PSWCHANGE, true);
					if (AppConfig.getAppConfig(mAppContext).getUser().isIsNeedBind())
					{
						Intent intent2 = new Intent(mContext, SafetyVerificationActivity.class);
						getActivity().startActivityForResult(intent2, 0);
					} else
					{
						ApiClient.sendRegistrationId(mContext);
						ConfigUtil.saveKey("isLogin", true);
						if (!StringUtils.isBlank(message))
						{
							if (mConfig.getOrderInfo().getOrderId() != 0)
								ToastUtils.show(mAppContext, "登陆成功");
							else
								ToastUtils.show(mAppContext, "" + message);
						} else
							ToastUtils.show(mAppContext, "登陆成功");
						if (Login.flag == 1001)
						{
							Intent intent2 = new Intent(mContext, MainActivity.class);
							startActivity(intent2);
						} else if(Login.flag == 1003)
						{
							getActivity().setResult(Activity.RESULT_OK);
							getActivity().finish();
						} else
						{
							Intent intent2 = new Intent(mContext, MainActivity.class);
							startActivity(intent2);
						}
					}
					break;
				case 285212673:// 有订单待缴费
					final OrderInfo orderInfo = mConfig.getOrderInfo();
					// The order and its hasAgreement value are read now and captured by the button
					// listener: with an agreement the order is passed to OrderActivity, otherwise
					// the order list is opened.
					final boolean hasAgreement = orderInfo.isHasAgreement();
					alertDialog = new AlertDialog.Builder(mContext).setIcon(R.drawable.ic_launcher).setTitle("07BABY")
							.setMessage(message)
							.setNegativeButton("稍后提醒", new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									alertDialog.dismiss();
								}
							}).setPositiveButton("现在去缴费", new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									alertDialog.dismiss();
									if (hasAgreement)
									{
										Bundle bundle = new Bundle();
										bundle.putSerializable("OrderInfo", orderInfo);
										Intent intent = new Intent(mContext, OrderActivity.class);
										intent.putExtras(bundle);
										startActivity(intent);
									} else
									{
										// 跳转----订单列表
										Intent intent = new Intent(mContext, OrderListActivity.class);
										startActivity(intent);
									}
								}
							}).create();
					alertDialog.show();
					break;
				case 285217041:// 返回第一步重新验证
					// After OK, initFirstView sends the user back to empty step-one fields.
					alertDialog = new AlertDialog.Builder(mContext).setIcon(R.drawable.ic_launcher).setTitle("07BABY")
							.setMessage(message)
							.setPositiveButton("确定", new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									alertDialog.dismiss();
									initFirstView();
								}
							}).create();
					alertDialog.show();
					break;
				}
				super.dispatchMessage(msg);
			};
		};
	}

	/**
	 * Casts each view to TextView and writes value, with null or blank written as empty text;
	 * ButterKnife.apply calls it once for each view in the list.
	 */
	public static final ButterKnife.Setter<View, String> TEXTVIEWSET = new ButterKnife.Setter<View, String>()
	{
		@Override
		public void set(View view, String value, int index)
		{
			((TextView) view).setText(StringUtils.isBlank(value) ? "" : value);
		}
	};
}
