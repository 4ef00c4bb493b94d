package com.solderio.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.Session;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.bean.OrderInfo;
import com.solderio.home.bean.SPKey;
import com.solderio.home.bean.User;
import com.solderio.home.interfaces.MyJavascriptHandler;
import com.solderio.home.tools.ConfigUtil;

import backend.Backend;
import backend.Call;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs of the login screen, the account, the settings and the orders behind the pay prompt:
 * logging in with account and password (a failure shows the server's message, success ends at
 * the pay prompt) or by SMS code, the agreement popup, finding and changing a password, safety
 * verification (binding the phone), SSO, switching accounts, editing the profile (sex, birthday,
 * avatar), settings (toggles, push channel, clear cache) and log out, cancelling the account, the
 * complaint, error correction, the order list and signing the order's agreement (the order stays
 * unpaid), and the token-expired path back to Login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

	private static final String AGREEMENT_INFO = "api/Account/UserAgreementAlertInfo";

	/** Paths a test answered for the main screen, forgotten after it. */
	private final java.util.List<String> answered = new java.util.ArrayList<>();

	@org.junit.After
	public void forgetAnswers() {
		for (String p : answered) {
			Session.backend().forget(p);
		}
	}

	/** The agreement text the login page asks for on every resume. */
	private static void answerAgreementInfo() {
		Session.backend().answer(AGREEMENT_INFO,
				"{\"Title\":\"用户协议和隐私政策\",\"Content\":\"请阅读并同意\",\"Link\":\"<input type='checkbox' id='chkAgreement'>\"}");
	}

	private Login typeAndLogin(String account, String password) throws Exception {
		Session.backend().clearCalls();
		answerAgreementInfo();
		// the privacy agreement, accepted in the login page's web view
		new MyJavascriptHandler(Session.app()).setIsCheck(true);
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		((EditText) login.findViewById(R.id.textView_user)).setText(account);
		((EditText) login.findViewById(R.id.textView_password)).setText(password);
		click(login.findViewById(R.id.textView_login));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		return login;
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() throws Exception {
		typeAndLogin("teacher1", "wrong");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("用户名或密码错误", shadowOf(dialog).getMessage().toString());
		Call call = Session.backend().lastCall("api/Account/Login");
		assertEquals("teacher1", com.solderio.home.tools.DESUtil.decodeBase64(call.param("username")));
		assertEquals("wrong", com.solderio.home.tools.DESUtil.decodeBase64(call.param("Password")));
	}

	@Test
	public void rightPasswordEndsAtThePayPromptAndItsOrderScreen() throws Exception {
		Login login = typeAndLogin("teacher1", "123456");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("现在去缴费", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// the login saved the user and the token the stand-in issued, with the order unpaid
		assertEquals(3001, com.solderio.home.AppConfig.getAppConfig(Session.app()).getUser().getUserId());
		assertTrue(Session.backend().isIssued(ApiClient.getToken(Session.app())));
		assertEquals("UnPay", com.solderio.home.AppConfig.getAppConfig(Session.app()).getOrderInfo().getOrderStatus());
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		Intent next = shadowOf(login).getNextStartedActivity();
		// the stand-in's order has no agreement: the order list
		assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void loginChecksTheFieldsAndTheAgreementTickBeforeSending() throws Exception {
		Session.backend().clearCalls();
		answerAgreementInfo();
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		((EditText) login.findViewById(R.id.textView_user)).setText("teacher1");
		((EditText) login.findViewById(R.id.textView_password)).setText("123456");
		freshToasts();
		click(login.findViewById(R.id.textView_login));
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("你需要阅读隐私协议并勾选后，方可使用"));

		((EditText) login.findViewById(R.id.textView_password)).setText("");
		click(login.findViewById(R.id.textView_login));
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(login.getString(R.string.name_or_pwd_is_blank)));
		assertNull(Session.backend().lastCall("api/Account/Login"));
	}

	@Test
	public void agreementPopupOnLoginIsRememberedOnceAccepted() throws Exception {
		answerAgreementInfo();
		Session.backend().clearCalls();
		Robolectric.buildActivity(Login.class).setup();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Dialog d = ShadowDialog.getLatestDialog();
				return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), "同意") != null;
			}
		});
		Dialog popup = ShadowDialog.getLatestDialog();
		assertNotNull(findText(popup.getWindow().getDecorView(), "用户协议和隐私政策"));
		findText(popup.getWindow().getDecorView(), "同意").performClick();
		assertTrue(SharedPreferencesUtil.getBoolean(Session.app(), SPKey.ISTONGYIXIEYI, false));
		assertFalse(popup.isShowing());

		// the next visit to the login page does not ask again
		Robolectric.buildActivity(Login.class).setup();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.backend().calls(AGREEMENT_INFO).size() >= 4;
			}
		});
		settle(500);
		assertFalse(ShadowDialog.getLatestDialog() != popup && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void payNowWithAnAgreementSignsItAndTheOrderStaysUnpaid() throws Exception {
		Backend backend = Session.backend();
		backend.load("{\"order\":{\"chargeItemName\":\"保教费\",\"message\":\"请先缴费\",\"hasAgreement\":true,"
				+ "\"Agreement\":{\"AgreementId\":7,\"Title\":\"缴费协议\",\"Substance\":\"<p>协议正文</p>\",\"Files\":[]}}}");
		try {
			Login login = typeAndLogin("parent1", "123456");
			click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
			Intent toOrder = shadowOf(login).getNextStartedActivity();
			assertEquals(OrderActivity.class.getName(), toOrder.getComponent().getClassName());

			OrderActivity order = Robolectric.buildActivity(OrderActivity.class, toOrder).setup().get();
			assertEquals("缴费协议", ((TextView) order.findViewById(R.id.tv_title)).getText().toString());
			order.next(order.findViewById(R.id.tv_next));
			assertEquals("您还没有同意以上协议", ShadowToast.getTextOfLatestToast());
			order.findViewById(R.id.agree).performClick();
			click(order.findViewById(R.id.tv_next));
			Intent toInfo = shadowOf(order).getNextStartedActivity();
			assertEquals(OrderInfoActivity.class.getName(), toInfo.getComponent().getClassName());

			OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, toInfo).setup().get();
			assertEquals("王小明", ((EditText) info.findViewById(R.id.edit_username)).getText().toString());
			((EditText) info.findViewById(R.id.edit_phoneNumber)).setText("13900000000");
			backend.clearCalls();
			click(info.findViewById(R.id.tv_ensure));
			final OrderInfoActivity shown = info;
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return shadowOf(shown).getNextStartedActivity() != null;
				}
			});
			Call signed = backend.lastCall("Api/Orders/SignAgreement");
			assertEquals("13900000000", signed.param("Mobile"));
			assertEquals("7", signed.param("AgreementId"));
			assertEquals("101001", signed.param("Orderid"));
			assertEquals("王小明", signed.param("StudentName"));
			// signing changes nothing in the order state: a new login still ends at the pay prompt
			JsonObject again = new JsonParser().parse(backend.loginData("parent1")).getAsJsonObject();
			assertEquals("UnPay", again.getAsJsonObject("OrderInfo").get("orderStatus").getAsString());
		} finally {
			restoreOrder(backend);
		}
	}

	@Test
	public void orderListShowsTheUnpaidOrdersAndPaysOnTheStorePage() throws Exception {
		Session.signIn("parent1");
		Backend backend = Session.backend();
		backend.answer("Api/Orders/GetUnPayOrderList", "[{\"Subject\":\"保教费\",\"Price\":100,\"Number\":3},"
				+ "{\"Subject\":\"餐费\",\"Price\":50,\"Number\":1,\"OrderAmount\":45}]");
		try {
			OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
			final ListView list = (ListView) orders.findViewById(R.id.order_list);
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return list.getAdapter().getCount() == 2;
				}
			});
			// every order starts ticked; unticking one takes it out of the total
			TextView total = (TextView) orders.findViewById(R.id.order_total);
			assertTrue(total.getText().toString(), total.getText().toString().contains("345"));
			list.performItemClick(null, 0, 0);
			assertTrue(total.getText().toString(), total.getText().toString().contains("45") && !total.getText().toString().contains("345"));
			orders.findViewById(R.id.order_pay).performClick();
			Intent store = shadowOf(orders).getNextStartedActivity();
			assertEquals(ResourceShowActivity.class.getName(), store.getComponent().getClassName());
			assertEquals(com.solderio.home.bean.URLs.ORDER + ApiClient.getToken(Session.app()), store.getStringExtra("url"));
			assertEquals(ApiClient.getToken(Session.app()), backend.lastCall("Api/Orders/GetUnPayOrderList").param("AccessToken"));
		} finally {
			backend.forget("Api/Orders/GetUnPayOrderList");
		}
	}

	@Test
	public void findPasswordPicksTheAccountAndResetsItWithTheSmsCode() throws Exception {
		Backend backend = Session.backend();
		answerAgreementInfo();
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		click(login.findViewById(R.id.login_findpwd_tv));
		Intent toFind = shadowOf(login).getNextStartedActivity();
		assertEquals(FindPwdActivity.class.getName(), toFind.getComponent().getClassName());

		final FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class, toFind).setup().get();
		click(find.findViewById(R.id.tv_ensure));
		assertEquals(find.getString(R.string.truename_or_phone_is_blank), ShadowToast.getTextOfLatestToast());
		find.mTrueNameText.setText("陈老师");
		find.mUserPhoneText.setText("13800000003");
		click(find.findViewById(R.id.tv_ensure));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(find).getNextStartedActivity() != null;
			}
		});
		assertEquals(1, FindPwdNextActivity.list.size());

		final FindPwdNextActivity next = Robolectric.buildActivity(FindPwdNextActivity.class).setup().get();
		ListView accounts = (ListView) next.findViewById(R.id.findpwd_accounts);
		assertEquals(1, accounts.getAdapter().getCount());
		next.findViewById(R.id.findpwd_get_code).performClick();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "验证码已发送".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		String code = backend.validCode(3001);
		((EditText) next.findViewById(R.id.findpwd_code)).setText(code);
		((EditText) next.findViewById(R.id.findpwd_new_pwd)).setText("123456");
		((EditText) next.findViewById(R.id.findpwd_new_pwd_again)).setText("654321");
		next.findViewById(R.id.findpwd_submit).performClick();
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		((EditText) next.findViewById(R.id.findpwd_new_pwd_again)).setText("123456");
		next.findViewById(R.id.findpwd_submit).performClick();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return next.isFinishing();
			}
		});
		assertEquals("密码已重设，请重新登录", ShadowToast.getTextOfLatestToast());
		Call reset = backend.lastCall("api/Account/UpdataPassWord");
		assertEquals("3001", reset.param("userId"));
		assertEquals(code, reset.param("phonecode"));
		assertEquals("123456", reset.param("newpassword"));
	}

	@Test
	public void weakPasswordLoginOpensThePasswordChangeWhichSetsANewOne() throws Exception {
		Backend backend = Session.backend();
		JsonObject before = backend.users().get(1003);
		try {
			// the data file's parent3: the server calls its password weak (Status 406)
			backend.clearCalls();
			answerAgreementInfo();
			new MyJavascriptHandler(Session.app()).setIsCheck(true);
			final Login login = Robolectric.buildActivity(Login.class).setup().get();
			((EditText) login.findViewById(R.id.textView_user)).setText("parent3");
			((EditText) login.findViewById(R.id.textView_password)).setText("123456");
			click(login.findViewById(R.id.textView_login));
			Session.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
			Intent toChange = shadowOf(login).getNextStartedActivity();
			assertEquals(PwdChangeQActivity.class.getName(), toChange.getComponent().getClassName());

			final PwdChangeQActivity change = Robolectric.buildActivity(PwdChangeQActivity.class, toChange).setup().get();
			click(change.tv_getsms);
			String code = sentCode(1003);
			change.mSMSText.setText(code);
			change.mNewPwdText.setText("Abc#1234");
			change.mAgainPwdText.setText("Abc#1234");
			click(change.findViewById(R.id.tv_ensure));
			Session.waitFor(() -> change.isFinishing());
			Call reset = backend.lastCall("api/Account/UpdataPassWord");
			assertEquals("1003", reset.param("userId"));
			assertEquals(code, reset.param("phonecode"));
			assertEquals("Abc#1234", reset.param("newpassword"));
			assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
			Intent back = shadowOf(change).getNextStartedActivity();
			assertEquals(Login.class.getName(), back.getComponent().getClassName());
			assertEquals("Abc#1234", back.getStringExtra("pwd"));
			assertEquals("Abc#1234", backend.users().get(1003).get("Password").getAsString());
		} finally {
			JsonObject users = new JsonObject();
			com.google.gson.JsonArray list = new com.google.gson.JsonArray();
			list.add(before);
			users.add("users", list);
			backend.load(users.toString());
		}
	}

	@Test
	public void ssoGoesThroughLoginWithFlag1003ThenAnswersTheCaller() throws Exception {
		Backend backend = Session.backend();
		backend.answer("api/account/GetInfoByUser", "{\"AppName\":\"园所电视\",\"AppLogo\":\"\"}");
		Intent ask = new Intent(Session.app(), SsoLogin.class).putExtra("openId", "open-42");
		SsoLogin sso = Robolectric.buildActivity(SsoLogin.class, ask).setup().get();
		ShadowActivity.IntentForResult toLogin = shadowOf(sso).getNextStartedActivityForResult();
		assertEquals(Login.class.getName(), toLogin.intent.getComponent().getClassName());
		assertEquals(Login.flagSsoLogin, toLogin.intent.getIntExtra("flag", -1));

		// the user logs in there; Login hands RESULT_OK back and the request goes out
		Session.signIn("teacher1");
		shadowOf(sso).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
		final TextView appName = (TextView) sso.findViewById(R.id.tv_content);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "园所电视".equals(appName.getText().toString());
			}
		});
		Call call = backend.lastCall("api/account/GetInfoByUser");
		assertEquals("open-42", call.param("openid"));
		assertEquals(ApiClient.getToken(Session.app()), call.param("AccessToken"));
		click(sso.findViewById(R.id.tv_login));
		assertEquals(Activity.RESULT_OK, shadowOf(sso).getResultCode());
		assertTrue(shadowOf(sso).getResultIntent().getStringExtra("data").contains("园所电视"));
	}

	@Test
	public void ssoForTheTvAppBindsTheCallersUserWithASavedLogin() throws Exception {
		Session.signIn("teacher1");
		Backend backend = Session.backend();
		backend.answer("api/account/GetInfoByUser", "{\"res\":{\"AppName\":\"园所电视TV\",\"AppLogo\":\"\",\"UserId\":3001}}");
		backend.answer("Task/BindThirdUser", 0, "授权成功", null);
		Intent ask = new Intent(Session.app(), SsoLoginAmsTV.class).putExtra("openId", "tv-open-1")
				.putExtra("UserId", "88").putExtra("Token", "tv-token");
		final SsoLoginAmsTV sso = Robolectric.buildActivity(SsoLoginAmsTV.class, ask).setup().get();
		assertNull(shadowOf(sso).getNextStartedActivity());
		final TextView appName = (TextView) sso.findViewById(R.id.tv_content);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "园所电视TV".equals(appName.getText().toString());
			}
		});
		click(sso.findViewById(R.id.tv_login));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return sso.isFinishing();
			}
		});
		Call bind = backend.lastCall("Task/BindThirdUser");
		assertEquals("88", bind.param("MyUserId"));
		assertEquals("tv-token", bind.param("Token"));
		assertEquals("园所电视TV", bind.param("AppName"));
	}

	/**
	 * Opens the account switcher with parent2 offered, verified until verificationTime, and lays its list out
	 * at phone size; the caller forgets the answer when done.
	 */
	static android.support.v7.widget.RecyclerView switcherListingParent2(String verificationTime) throws Exception {
		Session.backend().answer("api/account/GetUserChangeList", 200, "可切换的账号", "[{\"UserId\":1002,\"UserName\":\"parent2\","
				+ "\"TrueName\":\"王小红\",\"RoleName\":\"家长\",\"KindergartenName\":\"阳光幼儿园\",\"IsAllowSelect\":true,"
				+ "\"VerificationTime\":\"" + verificationTime + "\"}]");
		com.solderio.home.account.SwitchAccountActivity switcher =
				Robolectric.buildActivity(com.solderio.home.account.SwitchAccountActivity.class).setup().get();
		final android.support.v7.widget.RecyclerView list = findRecycler(switcher.getWindow().getDecorView());
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getItemCount() >= 2;
			}
		});
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		return list;
	}

	@Test
	public void switchToALinkedAccountLogsItInAndEndsAtItsPayPrompt() throws Exception {
		Session.signIn("parent1");
		Backend backend = Session.backend();
		try {
			android.support.v7.widget.RecyclerView list = switcherListingParent2("2099/1/1 0:00:00");
			backend.clearCalls();
			click(list.findViewHolderForAdapterPosition(1).itemView);
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return ShadowAlertDialog.getLatestAlertDialog() != null;
				}
			});
			assertEquals("现在去缴费", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
			Call call = backend.lastCall("api/Account/SetUserChange");
			assertEquals("1002", call.param("uid"));
			assertEquals("1001", call.param("olduid"));
			assertEquals(1002, com.solderio.home.AppConfig.getAppConfig(Session.app()).getUser().getUserId());
		} finally {
			backend.forget("api/account/GetUserChangeList");
		}
	}

	@Test
	public void switchConfirmedBySmsAfterABindingUpdateSwitchesTheTappedAccount() throws Exception {
		Session.signIn("parent1");
		Backend backend = Session.backend();
		try {
			android.support.v7.widget.RecyclerView list = switcherListingParent2("0001/1/1 0:00:00");
			click(list.findViewHolderForAdapterPosition(1).itemView);
			Dialog sms = ShadowDialog.getLatestDialog();
			assertTrue(sms.isShowing());
			// a binding update reloads the list while the SMS dialog is open
			com.solderio.home.bean.event.MyEvent bound = new com.solderio.home.bean.event.MyEvent();
			bound.setUpdataBangDing(true);
			org.greenrobot.eventbus.EventBus.getDefault().post(bound);
			backend.clearCalls();
			View panel = sms.getWindow().getDecorView();
			findEditText(panel).setText("123456");
			click(findText(panel, "确定"));
			final Backend b = backend;
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return b.lastCall("api/Account/SetUserChange") != null;
				}
			});
			assertEquals("1002", backend.lastCall("api/Account/SetUserChange").param("uid"));
		} finally {
			backend.forget("api/account/GetUserChangeList");
		}
	}

	@Test
	public void changePasswordSendsTheCodeAndChecksBothEntries() throws Exception {
		User user = Session.signIn("classteacher2");
		Backend backend = Session.backend();
		backend.clearCalls();
		ChangePassWordActivityNew change = Robolectric.buildActivity(ChangePassWordActivityNew.class).setup().get();
		assertEquals("联系电话：13800000005", change.tv_phoneNum.getText().toString());
		click(change.findViewById(R.id.tv_getsms));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.backend().validCode(2002) != null;
			}
		});
		assertEquals(String.valueOf(user.getUserId()), backend.lastCall("api/Account/SendValidCode").param("userId"));

		change.updatePwd();
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		change.mSMSText.setText(backend.validCode(2002));
		change.edit_newPwd.setText("Abc12345");
		change.edit_aginPwd.setText("Abc12346");
		change.updatePwd();
		assertEquals("新密码不相同", ShadowToast.getTextOfLatestToast());
		assertNull(backend.lastCall("api/Account/UpdataPassWord"));
	}

	@Test
	public void smsLoginPicksTheAccountSendsTheCodeAndEndsAtThePayPrompt() throws Exception {
		Backend backend = Session.backend();
		backend.clearCalls();
		answerAgreementInfo();
		new MyJavascriptHandler(Session.app()).setIsCheck(true);
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		click(login.findViewById(R.id.rb_mobile));
		final View page = mobilePage(login);
		((EditText) page.findViewById(R.id.tv_name)).setText("王小明");
		((EditText) page.findViewById(R.id.tv_phonenumber)).setText("13800000001");
		// the code and its button wait for the account to be validated
		assertFalse(page.findViewById(R.id.tv_getsms).isShown());
		assertFalse(page.findViewById(R.id.edit_sms).isShown());
		click(page.findViewById(R.id.tv_ensure));
		// the second step shows once the answer brings the accounts
		final ListView accounts = (ListView) page.findViewById(R.id.listName);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return accounts.getAdapter() != null;
			}
		});
		assertEquals(View.GONE, page.findViewById(R.id.ll_first).getVisibility());
		assertEquals(1, accounts.getAdapter().getCount());
		assertTrue(accounts.isShown() && page.findViewById(R.id.tv_getsms).isShown()
				&& page.findViewById(R.id.edit_sms).isShown());
		Call asked = backend.lastCall("api/Account/Verification");
		assertEquals("王小明", com.solderio.home.tools.DESUtil.decodeBase64(asked.param("trueName")));
		assertEquals("13800000001", com.solderio.home.tools.DESUtil.decodeBase64(asked.param("Phone")));
		click(page.findViewById(R.id.tv_getsms));
		((EditText) page.findViewById(R.id.edit_sms)).setText(sentCode(1001));
		click(page.findViewById(R.id.tv_ensure2));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null;
			}
		});
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("现在去缴费", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		Call call = backend.lastCall("api/Account/Login");
		assertEquals("1001", com.solderio.home.tools.DESUtil.decodeBase64(call.param("useridStr")));
		assertEquals(1001, com.solderio.home.AppConfig.getAppConfig(Session.app()).getUser().getUserId());
	}

	@Test
	public void editMyProfileSendsTheChosenSex() throws Exception {
		Session.signIn("parent2");
		Backend backend = Session.backend();
		backend.answerRaw("FaceRecognition/GetUserFaceShowNewText",
				"{\"ret\":0,\"msg\":\"\",\"Data\":{\"FaceCollectionTip\":\"请采集人脸\",\"ShowTip\":\"\",\"AgreementName\":\"\",\"Tip1\":\"\"}}");
		// the me tab opens it with the crystal count it shows
		Intent open = new Intent(Session.app(), MyInfoActivity.class).putExtra("crystal", "5");
		MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class, open).setup().get();
		TextView sex = (TextView) info.findViewById(R.id.tv_sex);
		assertEquals("女", sex.getText().toString());
		click(info.findViewById(R.id.myinfo_sex));
		ShadowActivity.IntentForResult toChoose = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(ChooseSexActivity.class.getName(), toChoose.intent.getComponent().getClassName());

		ChooseSexActivity choose = Robolectric.buildActivity(ChooseSexActivity.class, toChoose.intent).setup().get();
		assertTrue(choose.radio2.isChecked());
		choose.radio1.performClick();
		choose.save(choose.radio1);
		assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
		shadowOf(info).receiveResult(toChoose.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
		assertEquals("男", sex.getText().toString());

		backend.clearCalls();
		click(info.findViewById(R.id.tv_publish));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.backend().lastCall("api/Account/UpdateUserInfo") != null;
			}
		});
		Call call = backend.lastCall("api/Account/UpdateUserInfo");
		assertEquals("男", call.param("sex"));
		assertEquals("王小红", call.param("trueName"));
	}

	@Test
	public void settingsKeepTheTogglesAndLogOutBackToLogin() throws Exception {
		deviceForTheMainScreen();
		answerMainScreenLists();
		Session.signIn("leader1");
		Backend backend = Session.backend();
		// settings is the me tab's entry on the main screen
		Robolectric.buildActivity(MainActivity.class).setup();
		final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertFalse(settings.mNoticeSound.isChecked());
		settings.mNoticeSound.performClick();
		backend.clearCalls();
		click(settings.findViewById(R.id.tv_quit));
		Intent back = shadowOf(settings).getNextStartedActivity();
		assertEquals(Login.class.getName(), back.getComponent().getClassName());
		assertTrue(settings.isFinishing());
		assertTrue(cn.trinea.android.common.util.PreferencesUtils.getBoolean(Session.app(), "perf_voice"));
		assertFalse(ConfigUtil.getConfigFile().getBoolean("isLogin", true));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.backend().lastCall("Api/Account/Offline") != null;
			}
		});
	}

	@Test
	public void cancelTheAccountWithAnSmsCodeEndsAtLogin() throws Exception {
		Session.signIn("parent1");
		Backend backend = Session.backend();
		backend.answer("User/Check", "{\"Available\":true,\"Message\":\"\",\"Agreement\":\"<p>注销须知</p>\",\"AgreementUserPart\":\"<p>账号信息</p>\"}");
		try {
			final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
			click(settings.findViewById(R.id.tv_zhuxiao));
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return shadowOf(settings).peekNextStartedActivity() != null;
				}
			});
			Intent toCancel = shadowOf(settings).getNextStartedActivity();
			assertEquals(AcountZhuXiaoActivity.class.getName(), toCancel.getComponent().getClassName());

			final AcountZhuXiaoActivity cancel = Robolectric.buildActivity(AcountZhuXiaoActivity.class, toCancel).setup().get();
			click(cancel.btn_tijiao);
			assertNull(ShadowDialog.getLatestDialog());
			cancel.cb_tongyixieyi.setChecked(true);
			click(cancel.btn_tijiao);
			Dialog ask = ShadowDialog.getLatestDialog();
			EditText code = findEditText(ask.getWindow().getDecorView());
			code.setText("123456");
			backend.clearCalls();
			findText(ask.getWindow().getDecorView(), "确定").performClick();
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return cancel.isFinishing();
				}
			});
			Call call = backend.lastCall("User/Verify");
			assertEquals("123456", call.param("Code"));
			assertEquals(ApiClient.getToken(Session.app()), call.header("AuthToken"));
			Intent back = shadowOf(cancel).getNextStartedActivity();
			assertEquals(Login.class.getName(), back.getComponent().getClassName());
			assertEquals(Login.flagReLogin, back.getIntExtra("flag", -1));
		} finally {
			backend.forget("User/Check");
		}
	}

	@Test
	public void theMainScreenSendsAnUnpaidUserBackToLoginsPayPrompt() throws Exception {
		deviceForTheMainScreen();
		answerMainScreenLists();
		Session.signIn("classteacher1");
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.isFinishing();
			}
		});
		Intent toLogin = null;
		for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
			if (Login.class.getName().equals(i.getComponent().getClassName())) {
				toLogin = i;
			}
		}
		assertNotNull(toLogin);
		assertEquals(Login.flagUnPay, toLogin.getIntExtra("payFlag", -1));
		answerAgreementInfo();
		Login login = Robolectric.buildActivity(Login.class, toLogin).setup().get();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("现在去缴费", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(OrderListActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void complaintSendsTheChosenTypeAndTheText() throws Exception {
		Session.signIn("parent1");
		Backend backend = Session.backend();
		backend.answer("Complaint/Category", "[{\"Key\":3,\"Value\":\"服务态度\"}]");
		try {
			final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
			click(settings.findViewById(R.id.tv_comlaint));
			Intent toComplaint = shadowOf(settings).getNextStartedActivity();
			assertEquals(ComplaintActivity.class.getName(), toComplaint.getComponent().getClassName());
			ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, toComplaint).setup().get();
			click(complaint.mSubmit);
			assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());

			complaint.leave_type_selector_iv.performClick();
			Dialog types = ShadowDialog.getLatestDialog();
			final android.support.v7.widget.RecyclerView rows = findRecycler(types.getWindow().getDecorView());
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1;
				}
			});
			rows.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
			rows.layout(0, 0, 900, 600);
			rows.findViewHolderForAdapterPosition(0).itemView.performClick();
			findText(types.getWindow().getDecorView(), "确定").performClick();
			assertEquals("服务态度", complaint.tv_leave_type_name.getText().toString());

			complaint.otherLeave.setText("接送时间安排不合理");
			backend.clearCalls();
			click(complaint.mSubmit);
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return Session.backend().lastCall("Complaint/Add") != null;
				}
			});
			Call call = backend.lastCall("Complaint/Add");
			assertEquals("3", call.param("Category"));
			assertEquals("接送时间安排不合理", call.param("ContentText"));
		} finally {
			backend.forget("Complaint/Category");
		}
	}

	@Test
	public void aTokenTheStandInNeverIssuedSendsTheUserBackToLogin() throws Exception {
		Session.signIn("teacher1");
		// a token the stand-in never issued, saved where a login saves it
		ApiClient.saveToken(Session.app(), "NEVER-ISSUED-TOKEN");
		Backend backend = Session.backend();
		backend.clearCalls();
		// settings, the me tab's entry: cancelling the account first asks the server (token in AuthToken)
		final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		click(settings.findViewById(R.id.tv_zhuxiao));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return settings.isFinishing();
			}
		});
		Call call = backend.lastCall("User/Check");
		assertEquals("NEVER-ISSUED-TOKEN", call.header("AuthToken"));
		assertTrue(call.answer, call.answer.contains("\"ret\":4"));
		Intent back = shadowOf(settings).getNextStartedActivity();
		assertEquals(Login.class.getName(), back.getComponent().getClassName());
		assertEquals(Login.flagReLogin, back.getIntExtra("flag", -1));
		assertEquals(settings.getString(R.string.accesstoken_fail), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void safetyVerificationSendsACodeToThePhoneAndBindsIt() throws Exception {
		Session.signIn("teacher1");
		Backend backend = Session.backend();
		backend.clearCalls();
		answerAgreementInfo();
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		// the login page opens it for a user who must bind, and waits for its result
		Intent toSafety = new Intent(login, SafetyVerificationActivity.class);
		login.startActivityForResult(toSafety, 0);
		final SafetyVerificationActivity safety = Robolectric.buildActivity(SafetyVerificationActivity.class, toSafety).setup().get();
		assertEquals("陈老师", safety.tv_name.getText().toString());
		assertEquals("13800000003", safety.et_has_phone.getText().toString());
		click(safety.btn_yes);
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

		click(safety.tv_verification);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !safety.tv_verification.isClickable();
			}
		});
		assertEquals("13800000003", backend.lastCall("HomeApi/SendValidCode").param("phone"));
		safety.et_verification.setText("246810");
		click(safety.btn_yes);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return safety.isFinishing();
			}
		});
		Call bind = backend.lastCall("HomeApi/BindJyptUser");
		assertEquals("13800000003", bind.param("phone"));
		assertEquals("3001", bind.param("userId"));
		assertEquals("246810", bind.param("code"));
		assertEquals(Activity.RESULT_OK, shadowOf(safety).getResultCode());
		// back on the login page the bound user goes on to the main screen
		shadowOf(login).receiveResult(toSafety, Activity.RESULT_OK, shadowOf(safety).getResultIntent());
		assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void safetyVerificationAsksAUserWithoutAPhoneForOne() throws Exception {
		Session.signIn("teacher1").setUserPhone(null);
		Backend backend = Session.backend();
		backend.clearCalls();
		final SafetyVerificationActivity safety = Robolectric.buildActivity(SafetyVerificationActivity.class).setup().get();
		assertEquals(View.VISIBLE, safety.rl_no_phone.getVisibility());
		assertEquals(View.GONE, safety.rl_has_phone.getVisibility());
		safety.et_no_phone.setText("13900000009");
		click(safety.tv_verification);
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !safety.tv_verification.isClickable();
			}
		});
		assertEquals("13900000009", backend.lastCall("HomeApi/SendValidCode").param("phone"));
	}

	@Test
	public void changePasswordWithTheSmsCodeSendsTheNewOneAndGoesBackToLogin() throws Exception {
		deviceForTheMainScreen();
		answerMainScreenLists();
		Session.signIn("classteacher2");
		Backend backend = Session.backend();
		JsonObject before = backend.users().get(2002);
		try {
			// the main screen is behind it (the change closes it)
			Robolectric.buildActivity(MainActivity.class).setup();
			final ChangePassWordActivityNew change = Robolectric.buildActivity(ChangePassWordActivityNew.class).setup().get();
			backend.clearCalls();
			click(change.tv_getsms);
			change.mSMSText.setText(sentCode(2002));
			change.edit_newPwd.setText("Abc12345");
			change.edit_aginPwd.setText("Abc12345");
			click(change.findViewById(R.id.tv_ensure));
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return change.isFinishing();
				}
			});
			Call call = backend.lastCall("api/Account/UpdataPassWord");
			assertEquals("2002", call.param("userId"));
			assertEquals("Abc12345", call.param("newpassword"));
			assertTrue(ShadowToast.showedToast("密码修改成功，请重新登录"));
			Intent back = shadowOf(change).getNextStartedActivity();
			assertEquals(Login.class.getName(), back.getComponent().getClassName());
			assertTrue(MainActivity.activity.isFinishing());
			// the stand-in now takes the new password
			assertEquals("Abc12345", backend.users().get(2002).get("Password").getAsString());
		} finally {
			JsonObject users = new JsonObject();
			com.google.gson.JsonArray list = new com.google.gson.JsonArray();
			list.add(before);
			users.add("users", list);
			backend.load(users.toString());
		}
	}

	@Test
	public void errorCorrectionOpensFromItsSystemTipAndShowsTheFaceRecord() throws Exception {
		Session.signIn("parent1");
		Backend backend = Session.backend();
		backend.answer("api/Common/GetWorkRemindList", "[{\"Title\":\"考勤纠错\",\"ModuleId\":20,\"UserId\":1001,"
				+ "\"RoleId\":16,\"InfoId\":55,\"RemindId\":5,\"CreateTime\":\"/Date(1893456000000+0800)/\",\"IsRead\":0}]");
		backend.answerRaw("FaceRecognition/GetUserFaceErrorApplyInfo", "{\"ret\":0,\"msg\":\"\",\"TrueName\":\"王小明\","
				+ "\"ClassName\":\"大一班\",\"ErrorInfo\":\"识别为其他幼儿\",\"IsShowClassName\":1,"
				+ "\"AttendanceInfo\":\"王小明于08:05在东门入园\",\"FaceImgUrl\":\"\"}");
		try {
			SystemTipsActivity tips = Robolectric.buildActivity(SystemTipsActivity.class).setup().get();
			final ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
					tips.findViewById(R.id.listView_tips)).getRefreshableView();
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount()
							+ list.getFooterViewsCount();
				}
			});
			list.performItemClick(null, 1, 1);
			Intent toCorrect = shadowOf(tips).getNextStartedActivity();
			assertEquals(ErrorCorrectionActivity.class.getName(), toCorrect.getComponent().getClassName());
			assertEquals("55", toCorrect.getStringExtra("input"));

			final ErrorCorrectionActivity correct = Robolectric.buildActivity(ErrorCorrectionActivity.class, toCorrect).setup().get();
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return "王小明".equals(correct.name_apply_tv.getText().toString());
				}
			});
			assertEquals("大一班", correct.class_apply_tv.getText().toString());
			assertEquals("识别为其他幼儿", correct.describe_apply_tv.getText().toString());
			assertEquals("王小明于08:05在东门入园", correct.kaoqin_tips.getText().toString());
			Call call = backend.lastCall("FaceRecognition/GetUserFaceErrorApplyInfo");
			assertEquals("55", call.param("input"));
			assertEquals(ApiClient.getToken(Session.app()), call.header("AuthToken"));
		} finally {
			backend.forget("api/Common/GetWorkRemindList");
			backend.forget("FaceRecognition/GetUserFaceErrorApplyInfo");
		}
	}

	@Test
	public void editMyProfileSendsTheChosenBirthday() throws Exception {
		Session.signIn("parent2");
		Backend backend = Session.backend();
		MyInfoActivity info = myInfo();
		assertEquals("2020-09-12", info.mBirthdayView.getText().toString());
		click(info.findViewById(R.id.myinfo_DOB));
		ShadowActivity.IntentForResult toChoose = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(ChooseBirthdayActivity.class.getName(), toChoose.intent.getComponent().getClassName());

		ChooseBirthdayActivity choose = Robolectric.buildActivity(ChooseBirthdayActivity.class, toChoose.intent).setup().get();
		com.solderio.home.view.WheelView year = (com.solderio.home.view.WheelView) choose.findViewById(R.id.birth_year);
		assertEquals("2020", year.getAdapter().getItem(year.getCurrentItem()));
		year.setCurrentItem(2019 - 1900);
		((com.solderio.home.view.WheelView) choose.findViewById(R.id.birth_month)).setCurrentItem(2);
		((com.solderio.home.view.WheelView) choose.findViewById(R.id.birth_day)).setCurrentItem(4);
		click(choose.tv_save);
		assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
		shadowOf(info).receiveResult(toChoose.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
		assertEquals("2019-3-5", info.mBirthdayView.getText().toString());

		backend.clearCalls();
		click(info.findViewById(R.id.tv_publish));
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Session.backend().lastCall("api/Account/UpdateUserInfo") != null;
			}
		});
		assertEquals("2019-3-5", backend.lastCall("api/Account/UpdateUserInfo").param("birthday"));
	}

	@Test
	public void editMyProfileUploadsThePictureThePhotoChoiceReturns() throws Exception {
		Session.signIn("parent2");
		Backend backend = Session.backend();
		// the server answers the stored picture's address
		final String stored = backend.address() + "/upload.example/avatar/1002.jpg";
		backend.answer("api/Account/UpdaloadAvatarImg", stored);
		try {
			MyInfoActivity info = myInfo();
			click(info.findViewById(R.id.img_headpic));
			ShadowActivity.IntentForResult toPick = shadowOf(info).getNextStartedActivityForResult();
			assertEquals(SelectPhotoActivity.class.getName(), toPick.intent.getComponent().getClassName());

			// the camera took a picture: the photo choice returns its file
			File picture = new File(Session.app().getCacheDir(), "avatar.jpg");
			java.io.FileOutputStream out = new java.io.FileOutputStream(picture);
			android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			Intent chosen = new Intent().putExtra(SelectPhotoActivity.RESULT_WHICH_BUTTOM, SelectPhotoActivity.SELECTFROMCAMERA)
					.putExtra(SelectPhotoActivity.RESULT_FILE_PATH, picture.getAbsolutePath());
			backend.clearCalls();
			shadowOf(info).receiveResult(toPick.intent, Activity.RESULT_OK, chosen);
			Session.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return stored.equals(com.solderio.home.AppConfig.getAppConfig(Session.app()).getUser().getAvatarImg());
				}
			});
			Call call = backend.lastCall("api/Account/UpdaloadAvatarImg");
			assertEquals(ApiClient.getToken(Session.app()), call.param("AccessToken"));
			assertEquals(1, call.files.size());
			assertEquals("photo", call.files.get(0).field);
			assertEquals(picture.length(), call.files.get(0).size);
		} finally {
			backend.forget("api/Account/UpdaloadAvatarImg");
		}
	}

	@Test
	public void settingsPushSwitchTurnsThePushChannelOffAndOn() throws Exception {
		Session.signIn("teacher1");
		final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// the switch shows what the push service reports
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return settings.sb_tuisong.isChecked();
			}
		});
		settings.sb_tuisong.performClick();
		assertFalse(settings.sb_tuisong.isChecked());
		assertEquals("off", pushChannelStatus());
		settings.sb_tuisong.performClick();
		assertEquals("on", pushChannelStatus());
	}

	@Test
	public void settingsClearCacheEmptiesTheImageCacheAndShowsZero() throws Exception {
		Session.signIn("teacher1");
		File cacheDir = com.nostra13.universalimageloader.core.ImageLoader.getInstance().getDiskCache().getDirectory();
		cacheDir.mkdirs();
		File cached = new File(cacheDir, "cached-image");
		Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertFalse(settings.clearCache_size.getText().toString(), "0.00M".equals(settings.clearCache_size.getText().toString()));
		click(settings.findViewById(R.id.rl_clearCache));
		Dialog ask = ShadowDialog.getLatestDialog();
		findText(ask.getWindow().getDecorView(), "确定").performClick();
		ShadowActivity.IntentForResult toClear = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(ClearCacheActivity.class.getName(), toClear.intent.getComponent().getClassName());

		final ClearCacheActivity clear = Robolectric.buildActivity(ClearCacheActivity.class, toClear.intent).setup().get();
		assertFalse(cached.exists());
		// the ring runs to its end, then the screen hands the new size back
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "清理完成".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertTrue(clear.isFinishing());
		shadowOf(settings).receiveResult(toClear.intent, shadowOf(clear).getResultCode(), shadowOf(clear).getResultIntent());
		assertEquals("0M", settings.clearCache_size.getText().toString());
	}

	// ------------------------------------------------------------------ support

	/** Waits for the stand-in to answer the app's code request and gives the code the SMS would carry. */
	static String sentCode(int userId) throws Exception {
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Call c = Session.backend().lastCall("api/Account/SendValidCode");
				return c != null && c.answer != null;
			}
		});
		return Session.backend().validCode(userId);
	}

	/** My profile, opened from the me tab with the crystal count it shows. */
	private static MyInfoActivity myInfo() {
		Session.backend().answerRaw("FaceRecognition/GetUserFaceShowNewText",
				"{\"ret\":0,\"msg\":\"\",\"Data\":{\"FaceCollectionTip\":\"请采集人脸\",\"ShowTip\":\"\",\"AgreementName\":\"\",\"Tip1\":\"\"}}");
		Intent open = new Intent(Session.app(), MyInfoActivity.class).putExtra("crystal", "5");
		return Robolectric.buildActivity(MyInfoActivity.class, open).setup().get();
	}

	/** What the push service reports about its channel. */
	private static String pushChannelStatus() throws Exception {
		final String[] status = new String[1];
		com.alibaba.sdk.android.push.noonesdk.PushServiceFactory.getCloudPushService().checkPushChannelStatus(
				new com.alibaba.sdk.android.push.CommonCallback() {
					@Override
					public void onSuccess(String response) {
						status[0] = response;
					}

					@Override
					public void onFailed(String errorCode, String errorMessage) {
						status[0] = "failed";
					}
				});
		Session.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return status[0] != null;
			}
		});
		return status[0];
	}

	/**
	 * Clicks a view and runs the main looper: the injected click listeners take one click per
	 * frame and open again on a message posted to it.
	 */
	static void click(View view) throws Exception {
		// a test's taps are frames apart: the one-click-per-frame guard is open again
		Session.clicksOn();
		view.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** The lists the main screen asks for at start (its class list must hold one class at least). */
	private void answerMainScreenLists() {
		Backend backend = Session.backend();
		java.util.List<String> paths = java.util.Arrays.asList("api/Message/AppendClass", "api/Common/GetMenuListNew",
				"api/Bbs/GetNewSchoolDynamicInfoList", "api/Common/GetMenuListSmart", "api/growthrecord/GetShareTags");
		backend.answer(paths.get(0), "[{\"Id\":101,\"Name\":\"大一班\"}]");
		for (String p : paths.subList(1, paths.size())) {
			backend.answer(p, "[]");
		}
		answered.addAll(paths);
		backend.answer("api/Common/GetNewestWorkRemind", "{\"UnReadCount\":0,\"showAttendanceButton\":false,\"WorkRemind\":"
				+ "{\"Title\":\"请假审批\",\"TrueName\":\"王小明\",\"RemindInfo\":\"王小明请假1天\","
				+ "\"CreateTime\":\"/Date(1700000000000+0800)/\",\"ModuleId\":3,\"RemindType\":1}}");
		backend.answer("api/Cuisine/Index", 201, "本周暂无食谱", null);
		answered.add("api/Common/GetNewestWorkRemind");
		answered.add("api/Cuisine/Index");
	}

	/** ToastUitl keeps one toast for the whole run: a new one for this test's application. */
	static void freshToasts() throws Exception {
		java.lang.reflect.Field f = com.solderio.home.api.ToastUitl.class.getDeclaredField("toast");
		f.setAccessible(true);
		f.set(null, null);
	}

	/** What the main screen's start needs of the device: shared storage and the music service it binds. */
	static void deviceForTheMainScreen() {
		org.robolectric.shadows.ShadowEnvironment.addExternalDir(new File(Session.app().getFilesDir(), "sdcard").getAbsolutePath());
		com.solderio.home.service.MusicService service =
				Robolectric.buildService(com.solderio.home.service.MusicService.class).create().get();
		android.content.ComponentName name = new android.content.ComponentName(Session.app(), com.solderio.home.service.MusicService.class);
		shadowOf(Session.app()).setComponentNameAndServiceForBindService(name, service.onBind(new Intent().setComponent(name)));
	}

	/** Runs the main looper for a while (answers that change nothing visible). */
	static void settle(long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Puts the stand-in's order back as the data file gives it. */
	private static void restoreOrder(Backend backend) throws Exception {
		String file = System.getProperty(Backend.DATA_PROPERTY, Backend.DEFAULT_DATA);
		JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(new File(file).toPath()),
				StandardCharsets.UTF_8)).getAsJsonObject();
		JsonObject only = new JsonObject();
		only.add("order", data.has("order") ? data.get("order") : new JsonObject());
		backend.load(only.toString());
	}

	/** The SMS login page (the second page of the login screen's pager). */
	static View mobilePage(Login login) {
		for (android.support.v4.app.Fragment f : login.getSupportFragmentManager().getFragments()) {
			if (f instanceof com.solderio.home.fragment.MobileLoginFragment) {
				return f.getView();
			}
		}
		throw new AssertionError("no SMS login page");
	}

	/** The first list under root, or null. */
	static android.support.v7.widget.RecyclerView findRecycler(View root) {
		if (root instanceof android.support.v7.widget.RecyclerView) {
			return (android.support.v7.widget.RecyclerView) root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				android.support.v7.widget.RecyclerView found = findRecycler(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The first text field under root, or null. */
	static EditText findEditText(View root) {
		if (root instanceof EditText && root.getVisibility() == View.VISIBLE) {
			return (EditText) root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				EditText found = findEditText(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The view under root whose text is exactly this, or null. */
	static View findText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
