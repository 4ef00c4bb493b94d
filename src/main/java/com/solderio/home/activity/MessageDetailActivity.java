/*
 * Shows one message in detail: sender, receivers, time, content, delivery statistics with
 * failed-recipient names, and the reply history, all in a list whose header carries the detail.
 * onCreate picks the message from the launching intent, then initData fetches its full detail
 * through ApiClient. The result arrives on handler, which stores it in mMessage and redraws the
 * header through decodeDetailMessage. Arrow taps walk mMessageList by currentPositionInList and
 * repeat that fetch. Resending to failed SMS or push recipients goes through
 * SendMessageAgainDialogFragment, a background thread and handler2, which update the resend
 * buttons and the button flags in mMessage.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.AppManager;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.R;
import com.solderio.home.adapter.CommentInDetailAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseFragmentActivity;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.MessageList;
import com.solderio.home.bean.Messagez;
import com.solderio.home.bean.URLs;
import com.solderio.home.emoji.InputHelper;
import com.solderio.home.emoji.KJEmojiFragment;
import com.solderio.home.emoji.OnSendClickListener;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.fragment.SendMessageAgainDialogFragment;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.UIHelper;
import com.solderio.home.tools.textcopyutils.TextIsSelectableUtils;
import com.solderio.home.view.FlowLayout;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseFragmentActivity implements OnSendClickListener, View.OnClickListener {

	/** 消息BUndle的key */
	public final static String KEY_MESSAGE = "message";
	/** 标题BUndle的key */
	public final static String KEY_TITLE = "title";
	
	/**
	 * Key of the extras string read by MessageReceiver; KEY_MESSAGE above names the message string
	 * it reads.
	 */
	public final static String KEY_EXTRAS = "extras";
	
	/**
	 * Header views looked up in initHeaderView, except mTypeView, which the injector binds from
	 * the activity layout.
	 */
	public TextView mTitleView, mSenderView, mReceiverView, mTimeView, mTypeView, mHiddenDetailView, mContentView,
			mSenderHiddenView;
	public ImageView mNextMessage, mPreMessage;
	/**
	 * True while the sender, receiver and time rows in detailViews are visible; toggleHiddenDetail
	 * flips it.
	 */
	private boolean isDetailShow;
	/**
	 * Three hint/value pairs (sender, addressee, time) that toggleHiddenDetail shows or hides
	 * together.
	 */
	List<TextView> detailViews;
	/**
	 * Setter for ButterKnife.apply: true makes a view VISIBLE, false makes it GONE so it also
	 * gives up its layout space; the index argument is ignored.
	 */
	static final ButterKnife.Setter<View, Boolean> TOGGLEVISIBLE = new ButterKnife.Setter<View, Boolean>() {
		@Override
		public void set(View view, Boolean AddView, int index) {
			if (AddView) {
				view.setVisibility(View.VISIBLE);
			} else {
				view.setVisibility(View.GONE);
			}
		}
	};
	private Context mContext;
	/**
	 * Message being shown; replaced by each detail response on handler and read by the resend and
	 * reply paths.
	 */
	private Messagez mMessage;
	private RelativeLayout mHeaderLayout;
	/**
	 * Index into mMessageList of the shown message; only set from the intent when a message list
	 * was supplied.
	 */
	private int currentPositionInList;
	private List<Messagez> mMessageList;
	public ListView listViewHistory;
	private CommentInDetailAdapter mReplyAdapter;
	private List<Comment> mHistoryMessagezs;
	public RelativeLayout mReplyLayout, mHistoryLayout;

	private KJEmojiFragment emojiFragment;
	/**
	 * One pair per instance, so responses go to the instance that made the request.
	 */
	private Handler handler;
	private Handler handler2;
	private static HttpClientUtil mHttpClient;
	private TextView tv_success;
	private TextView tv_fail;
	private TextView tv_all_send_count;

	private TextView tv_sms_success_count;
	private RelativeLayout rl_sms;
	private TextView tv_sms_fail;
	private CheckBox cb_sms_fail;
	private RelativeLayout rl_sms_no_zhuangtai;
	private TextView tv_sms_weizhi;
	private FlowLayout fl_sms_fail_names;
	private TextView tv_sms_fail_send_again;

	private TextView tv_push_success_count;
	private TextView tv_push_fail;
	private FlowLayout fl_push_fail_names;
	private TextView tv_push_fail_send_again;
	private CheckBox cb_push_fail;

	/**
	 * Value of the intent's type extra for list launches, where 1 turns on the reply area and
	 * hides the send-condition panel; 0 otherwise.
	 */
	private int tabIndex;
	public static final String MESSAGE_RECEIVED_ACTION = "MACTION";
	private MessageReceiver mMessageReceiver;
	/**
	 * Created once and reused; its type selects the failure list to resend (1 SMS, 2 push, 3
	 * combined) and the button handler2 updates.
	 */
	private SendMessageAgainDialogFragment sendMessageAgainDialogFragment;
	private DialogFragment progressDialog;
	/**
	 * Copy of the chosen failure list, taken on the UI thread before the resend thread starts.
	 */
	private List<Map<String, String>> failList;

	private LinearLayout ll_sms_fail;

	private LinearLayout ll_push_fail;
	private LinearLayout ll_warning;
	private LinearLayout ll_send_condition;

	/**
	 * Order matters: mContext must be set before initHandler builds the handlers, injection must
	 * precede initHeaderView, which adds the header to the injected listViewHistory, and
	 * decodeIntent needs both the injected arrows and the header views and must run before initUI
	 * reads mMessage.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_detail);
		mContext = this;
		isDetailShow = false;
		initHandler();
		ButterKnife.inject(this);
		initHeaderView();
		decodeIntent();
		initUI();
		registerMessageReceiver();

		initTextHelper();

	}

	/**
	 * Runs before any message is loaded; decodeDetailMessage repeats these two calls after each
	 * load.
	 */
	private void initTextHelper() {
		new TextIsSelectableUtils(mTitleView, mContext);
		new TextIsSelectableUtils(mContentView, mContext);
	}

	private void initHeaderView() {
		mHeaderLayout = (RelativeLayout) LayoutInflater.from(mContext)
				.inflate(R.layout.message_detail_header_layout, null);
		mTitleView = (TextView) mHeaderLayout.findViewById(R.id.tv_title);
		mSenderView = (TextView) mHeaderLayout.findViewById(R.id.tv_sender);
		mSenderHiddenView = (TextView) mHeaderLayout.findViewById(R.id.tv_address_hidden);
		mReceiverView = (TextView) mHeaderLayout.findViewById(R.id.tv_address);
		mHiddenDetailView = (TextView) mHeaderLayout.findViewById(R.id.hidden_detail);
		mHiddenDetailView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				toggleHiddenDetail();
			}
		});
		mTimeView = (TextView) mHeaderLayout.findViewById(R.id.tv_mail_time);
		mContentView = (TextView) mHeaderLayout.findViewById(R.id.tv_content);
		detailViews = new ArrayList<TextView>();
		TextView mView = (TextView) mHeaderLayout.findViewById(R.id.tv_sender_hint);
		detailViews.add(mView);
		detailViews.add(mSenderView);
		mView = (TextView) mHeaderLayout.findViewById(R.id.tv_addressee_hint);
		detailViews.add(mView);
		detailViews.add(mReceiverView);
		mView = (TextView) mHeaderLayout.findViewById(R.id.tv_mail_time_hint);
		detailViews.add(mView);
		detailViews.add(mTimeView);
		mHistoryLayout = (RelativeLayout) mHeaderLayout.findViewById(R.id.rl_history);
		ll_send_condition = (LinearLayout) mHeaderLayout.findViewById(R.id.ll_send_condition);
		tv_success = (TextView) mHeaderLayout.findViewById(R.id.tv_success);
		tv_fail = (TextView) mHeaderLayout.findViewById(R.id.tv_fail);
		tv_all_send_count = (TextView) mHeaderLayout.findViewById(R.id.tv_all_send_count);
		tv_sms_success_count = (TextView) mHeaderLayout.findViewById(R.id.tv_sms_success_count);
		tv_sms_fail = (TextView) mHeaderLayout.findViewById(R.id.tv_sms_fail);
		tv_sms_fail.setOnClickListener(this);
		tv_sms_weizhi = (TextView) mHeaderLayout.findViewById(R.id.tv_sms_weizhi);
		rl_sms_no_zhuangtai = (RelativeLayout) mHeaderLayout.findViewById(R.id.rl_sms_no_zhuangtai);
		rl_sms = (RelativeLayout) mHeaderLayout.findViewById(R.id.rl_sms);
		ll_sms_fail = (LinearLayout) mHeaderLayout.findViewById(R.id.ll_sms_fail);
		fl_sms_fail_names = (FlowLayout) mHeaderLayout.findViewById(R.id.fl_sms_fail_names);
		cb_sms_fail = (CheckBox) mHeaderLayout.findViewById(R.id.cb_sms_fail);
		tv_sms_fail_send_again = (TextView) mHeaderLayout.findViewById(R.id.tv_sms_fail_send_again);
		tv_sms_fail_send_again.setOnClickListener(this);

		tv_push_success_count = (TextView) mHeaderLayout.findViewById(R.id.tv_push_success_count);
		tv_push_fail = (TextView) mHeaderLayout.findViewById(R.id.tv_push_fail);
		tv_push_fail.setOnClickListener(this);
		ll_push_fail = (LinearLayout) mHeaderLayout.findViewById(R.id.ll_push_fail);
		fl_push_fail_names = (FlowLayout) mHeaderLayout.findViewById(R.id.fl_push_fail_names);
		cb_push_fail = (CheckBox) mHeaderLayout.findViewById(R.id.cb_push_fail);
		tv_push_fail_send_again = (TextView) mHeaderLayout.findViewById(R.id.tv_push_fail_send_again);
		tv_push_fail_send_again.setOnClickListener(this);
		ll_warning = (LinearLayout) mHeaderLayout.findViewById(R.id.ll_warning);

		// Added with no data and as non-selectable, so the whole detail scrolls with the reply
		// history but cannot be picked as a list row.
		listViewHistory.addHeaderView(mHeaderLayout, null, false);

		sendMessageAgainDialogFragment = SendMessageAgainDialogFragment.newInstance();
		sendMessageAgainDialogFragment.setEnsureOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendMessageAgainDialogFragment.dismiss();
				progressDialog = DialogFragmentManager.showDialog(MessageDetailActivity.this,
						DialogFragmentManager.progressDialogTag, R.string.loading);
				// Types 1 and 2 also relabel their resend button and disable it until handler2
				// reports the outcome; type 3 only copies the combined list.
				int type = sendMessageAgainDialogFragment.getType();
				switch (type) {
				case 1:
					failList = new ArrayList<Map<String, String>>(mMessage.getSmsFailList());
					tv_sms_fail_send_again.setText("正在发送中..");
					tv_sms_fail_send_again.setClickable(false);
					break;
				case 2:
					failList = new ArrayList<Map<String, String>>(mMessage.getPushFailList());
					tv_push_fail_send_again.setText("正在发送中..");
					tv_push_fail_send_again.setClickable(false);
					break;
				case 3:
					failList = new ArrayList<Map<String, String>>(mMessage.getAllFailList());
					break;
				}

				// The request runs off the UI thread and its result is delivered to handler2,
				// which dismisses the progress dialog shown above.
				new Thread(new Runnable() {

					@Override
					public void run() {
						ApiClient.PushOrSendMsgAgain(mAppContext, mMessage.getMsgId(),
								sendMessageAgainDialogFragment.getType(), true, cb_sms_fail.isChecked(),
								failList, handler2);
					}
				}).start();
			}
		});
		sendMessageAgainDialogFragment.setCancelOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendMessageAgainDialogFragment.dismiss();
			}
		});
	}

	/**
	 * The failure-name panels toggle between VISIBLE and GONE; the resend buttons first record
	 * their type in the shared dialog, where the confirm handler and handler2 read it later.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_sms_fail:
			if (ll_sms_fail.getVisibility() == View.VISIBLE) {
				ll_sms_fail.setVisibility(View.GONE);
			} else {
				ll_sms_fail.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.tv_sms_fail_send_again:
			sendMessageAgainDialogFragment.setType(1);
			sendMessageAgainDialogFragment.show(getFragmentManager(), "");
			break;

		case R.id.tv_push_fail:
			if (ll_push_fail.getVisibility() == View.VISIBLE) {
				ll_push_fail.setVisibility(View.GONE);
			} else {
				ll_push_fail.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.tv_push_fail_send_again:
			sendMessageAgainDialogFragment.setType(2);
			sendMessageAgainDialogFragment.show(getFragmentManager(), "");
			break;
		}
	}

	private void initHandler() {
		// Overrides dispatchMessage, so the progress dialog is dismissed for every message,
		// including codes no case handles, before AppHandler's own dispatch runs.
		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(android.os.Message msg) {
				dismissDialog(progressDialog);
				switch (msg.what) {
				case 269484032:
					// Replaces the message that the intent or the arrows supplied with the fetched
					// one, so later resend and reply calls use the full detail.
					mMessage = (Messagez) msg.obj;
					mHistoryMessagezs = mMessage.getHistoryList();
					initHistoryMessage(mHistoryMessagezs);

					decodeDetailMessage(mMessage);
					break;
				case 269484033:
					ToastUtils.show(mContext, R.string.get_data_fail);
					break;
				case 285217025:
					ToastUtils.show(mContext, (String) msg.obj);
					break;
				case 269484048:
					// A Messagez result triggers initData, which fetches the detail again so the
					// header and history list are rebuilt from a fresh response.
					if (msg.obj instanceof Messagez) {
						Messagez result = (Messagez) msg.obj;
						initData(result);
					}
					ToastUtils.show(MessageDetailActivity.this, "回复成功");
					break;
				case 269484049:
					ToastUtils.show(MessageDetailActivity.this, "回复失败");
					break;
				}
				super.dispatchMessage(msg);
			};
		};
		// Receives the resend outcome and reads the type back from the dialog fragment, since that
		// is where onClick stored it.
		handler2 = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(android.os.Message msg) {
				dismissDialog(progressDialog);
				dismissDialog(sendMessageAgainDialogFragment);
				switch (msg.what) {
				case 269484032:
					int type2 = sendMessageAgainDialogFragment.getType();
					switch (type2) {
					case 1:
						// Clearing the flag in mMessage keeps the button disabled if
						// decodeDetailMessage redraws the same message, because that method sets
						// clickability from these flags.
						mMessage.setSmsBtnStatus(false);
						tv_sms_fail_send_again.setClickable(false);
						tv_sms_fail_send_again.setText("已发送");
						break;
					case 2:
						mMessage.setPushBtnStatus(false);
						tv_push_fail_send_again.setClickable(false);
						tv_push_fail_send_again.setText("已发送");
						break;
					case 3:
						mMessage.setAllSendBtnStatus(false);
						break;
					}
					ToastUtils.show(mContext, "" + msg.obj);
					break;
				case 269484033:
					ToastUtils.show(mContext, "" + msg.obj);
					int type = sendMessageAgainDialogFragment.getType();
					switch (type) {
					case 1:
						// On this branch the button is re-enabled and relabelled so the user can
						// retry; type 3 has no button to restore.
						tv_sms_fail_send_again.setClickable(true);
						tv_sms_fail_send_again.setText("再次发送");
						break;
					case 2:
						tv_push_fail_send_again.setClickable(true);
						tv_push_fail_send_again.setText("再次发送");
						break;
					}

				}
				super.dispatchMessage(msg);
			};

		};
	}

	/**
	 * 初始化历史推送信息
	 */
	protected void initHistoryMessage(List<Comment> mHistoryMessagezs) {
		// The list must be non-null. The adapter is set in both branches because the detail header
		// lives inside listViewHistory and a ListView draws its headers only through its adapter;
		// an empty list just hides the history title layout.
		if (mHistoryMessagezs.size() > 0) {
			mHistoryLayout.setVisibility(View.VISIBLE);
			mReplyAdapter = new CommentInDetailAdapter(mContext, mHistoryMessagezs, false);
			listViewHistory.setAdapter(mReplyAdapter);
		} else {
			mReplyAdapter = new CommentInDetailAdapter(mContext, mHistoryMessagezs);
			listViewHistory.setAdapter(mReplyAdapter);
			mHistoryLayout.setVisibility(View.GONE);
		}
	}

	private void initUI() {
		// mMessage is still null here for the test and extra_extra launches, so the type label
		// starts empty.
		mTypeView.setText(mMessage == null ? "" : mMessage.getMessageType());
	}

	private void initData(Messagez m) {
		// The dialog stays up until handler dismisses it when the response arrives.
		progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag,
				R.string.loading);
		ApiClient.GetDetailMessage(mAppContext, m, handler);
	}

	@Override
	public void onBackPressed() {
		// When AppManager tracks no MainActivity, the main screen is opened instead of the default
		// back action.
		if (AppManager.getAppManager().getActivity(MainActivity.class) == null) {
			UIHelper.showMain(mContext);
		} else {
			super.onBackPressed();
		}
	}

	public void back(View v) {
		onBackPressed();
	}

	public void nextMessage() {
		// Setting the flag before toggling always collapses the detail rows before the next load.
		// This moves toward index 0: at position 0 the bounds check fails and only a toast is
		// shown, while at position 3 it loads item 2.
		isDetailShow = true;
		toggleHiddenDetail();
		if (currentPositionInList - 1 >= 0 && currentPositionInList - 1 < mMessageList.size()) {
			currentPositionInList--;
			initData(mMessageList.get(currentPositionInList));
			System.out.println("mMessageList.get(currentPositionInList)"
					+ mMessageList.get(currentPositionInList).getMsgId());
		} else {
			ToastUtils.show(this, "没有更多");
		}

	}

	public void preMessage() {
		isDetailShow = true;
		toggleHiddenDetail();
		// This moves toward the end of the list: with 5 items at position 4 the check 5 < 5 fails
		// and only a toast appears, while at position 1 it loads item 2.
		if (currentPositionInList + 1 >= 0 && currentPositionInList + 1 < mMessageList.size()) {
			currentPositionInList++;
			initData(mMessageList.get(currentPositionInList));
		} else {
			ToastUtils.show(this, "没有更多");
		}

	}

	public void replayMessage(String edit) {
		edit = edit + " ";
		if (StringUtils.isBlank(edit)) {
			ToastUtils.show(this, "不能为空");
		} else {
			// The text is stored on mMessage before sending, and the outcome arrives on handler.
			mMessage.setReplayMessageName(edit);
			ApiClient.ReplayMessage(this, mMessage, handler);
		}
	}

	protected void decodeDetailMessage(Messagez message) {
		mTitleView.setText(message.getTitle());
		mSenderView.setText(message.getSender());
		mSenderHiddenView.setText(message.getSender());
		mReceiverView.setText(message.getReceiver());
		String time = message.getPostTime();
		mTimeView.setText(StringUtilsExt.parseJsonDate3(time));
		mContentView.setText(InputHelper.displayEmoji(mResources, message.getMessageName()));

		new TextIsSelectableUtils(mTitleView, mContext);
		new TextIsSelectableUtils(mContentView, mContext);
		// For boxtype 2 with flag 1, the send status picks the success or failure label and the
		// warning row; status 2 shows the warning for SMS messages and the success label
		// otherwise.
		if (mMessage.getBoxtype() == 2 && mMessage.getFlag() == 1) {
			if (mMessage.getSendStatus() == 0) {
				tv_success.setVisibility(View.VISIBLE);
				tv_fail.setVisibility(View.GONE);
				ll_warning.setVisibility(View.GONE);
			} else if (mMessage.getSendStatus() == 1) {
				tv_success.setVisibility(View.GONE);
				tv_fail.setVisibility(View.VISIBLE);
				ll_warning.setVisibility(View.GONE);
			} else if (mMessage.getSendStatus() == 2) {
				if (message.isSms()) {
					ll_warning.setVisibility(View.VISIBLE);
				} else {
					tv_success.setVisibility(View.VISIBLE);
					tv_fail.setVisibility(View.GONE);
				}
			} else if (mMessage.getSendStatus() == 3) {
				tv_fail.setVisibility(View.GONE);
				ll_warning.setVisibility(View.GONE);
			}
		}else {
			ll_warning.setVisibility(View.GONE);
		}
		
		// This block runs after the one above and decides ll_warning again for SMS messages:
		// status 2 swaps rl_sms for rl_sms_no_zhuangtai and shows the warning, and any other
		// status shows rl_sms and hides the warning. Example: an SMS message with boxtype 1 and
		// status 2 still shows the warning.
		if (message.isSms()) {
			if (mMessage.getSendStatus() == 2) {
				rl_sms.setVisibility(View.GONE);
				rl_sms_no_zhuangtai.setVisibility(View.VISIBLE);
				ll_warning.setVisibility(View.VISIBLE);
			} else {
				rl_sms.setVisibility(View.VISIBLE);
				ll_warning.setVisibility(View.GONE);
				rl_sms_no_zhuangtai.setVisibility(View.GONE);
			}
		} else {
			rl_sms.setVisibility(View.GONE);
		}

		// One set of layout params with a 10dp right margin spaces every name chip added below.
		ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, DensityUtils.dp2px(mContext, 10), 0);

		tv_all_send_count.setText(""+message.getAllSendCount());
		tv_sms_success_count.setText(""+message.getSmsSuccessCount());
		tv_sms_fail.setText("失败 " + message.getSmsFailCount() + " 人");
		tv_sms_weizhi.setText("未知 " + message.getSmsUnknowCount() + " 人");

		tv_push_success_count.setText(""+message.getPushSuccessCount());
		// The push label counts failed and never-pushed recipients together, so 2 failed plus 3
		// not pushed gives "5 ".
		int failCount = message.getPushFailCount() + message.getNoPushCount();
		tv_push_fail.setText(failCount + " ");
		
		// The SMS failure panel can be toggled by tapping only when the SMS failure count is
		// non-zero.
		tv_sms_fail.setClickable(message.getSmsFailCount() == 0 ? false : true);
		// Cleared first so that loading another message through the arrows does not append to the
		// previous names. Failed names come first, then unknown ones, each read from the map's
		// TrueName entry; when both lists are empty a single placeholder chip is shown.
		fl_sms_fail_names.removeAllViews();
		if (message.getSmsFailList().size() <= 0 && message.getSmsUnknowList().size() <= 0) {
			TextView mTextView = new TextView(mContext);
			mTextView.setTextColor(Color.parseColor("#333333"));
			mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			mTextView.setText("无");
			fl_sms_fail_names.addView(mTextView, params);
		} else {
			for (int i = 0; i < message.getSmsFailList().size(); i++) {
				TextView mTextView = new TextView(mContext);
				mTextView.setTextColor(Color.parseColor("#333333"));
				mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
				mTextView.setText(message.getSmsFailList().get(i).get("TrueName"));
				fl_sms_fail_names.addView(mTextView, params);
			}
			for (int i = 0; i < message.getSmsUnknowList().size(); i++) {
				TextView mTextView = new TextView(mContext);
				mTextView.setTextColor(Color.parseColor("#333333"));
				mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
				mTextView.setText(message.getSmsUnknowList().get(i).get("TrueName"));
				fl_sms_fail_names.addView(mTextView, params);
			}
		}
		// The resend button follows the flag kept in the message, which handler2 clears after a
		// successful resend.
		tv_sms_fail_send_again.setClickable(message.isSmsBtnStatus());
		tv_sms_fail_send_again.setText(message.isSmsBtnStatus()?"再次发送":"已发送");
		// Clickability here depends only on the push failure count, so with 0 failed and 3 not
		// pushed the label reads "3 " but tapping does not open the panel.
		tv_push_fail.setClickable(message.getPushFailCount() == 0 ? false : true);
		// Same rebuild as the SMS panel: push failures, then never-pushed names, or one
		// placeholder chip.
		fl_push_fail_names.removeAllViews();
		if (message.getPushFailList().size() <= 0 && message.getNoPushList().size() <= 0) {
			TextView mTextView = new TextView(mContext);
			mTextView.setTextColor(Color.parseColor("#333333"));
			mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			mTextView.setText("无");
			fl_push_fail_names.addView(mTextView, params);
		} else {
			for (int i = 0; i < message.getPushFailList().size(); i++) {
				TextView mTextView = new TextView(mContext);
				mTextView.setTextColor(Color.parseColor("#333333"));
				mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
				mTextView.setText(message.getPushFailList().get(i).get("TrueName"));
				fl_push_fail_names.addView(mTextView, params);
			}
			for (int i = 0; i < message.getNoPushList().size(); i++) {
				TextView mTextView = new TextView(mContext);
				mTextView.setTextColor(Color.parseColor("#333333"));
				mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
				mTextView.setText(message.getNoPushList().get(i).get("TrueName"));
				fl_push_fail_names.addView(mTextView, params);
			}
		}
		tv_push_fail_send_again.setClickable(message.isPushBtnStatus());
		tv_push_fail_send_again.setText(message.isPushBtnStatus()?"再次发送":"已发送");

		for (int i = 0; i < message.getAllFailList().size(); i++) {
			TextView mTextView = new TextView(mContext);
			mTextView.setTextColor(Color.parseColor("#333333"));
			mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			mTextView.setText(message.getAllFailList().get(i).get("TrueName"));
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreate by registerMessageReceiver.
		if (mMessageReceiver != null) {
			mContext.unregisterReceiver(mMessageReceiver);
		}
	}

	/**
	 * 解析intent里面的消息数据，根据不同的类型初始化数据
	 */
	private void decodeIntent() {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// The first matching extra wins, checked in this order: test, urgent, messageList with
		// position, replyMsg, extra_extra. An intent with none of them starts no load.
		if (intent.hasExtra("test")) {
			String uuid = intent.getStringExtra("test");
			System.out.println("test:" + uuid);
			HttpClientUtil httpClient = new HttpClientUtil(this);
			RequestParams requestParams = new RequestParams();
			requestParams.put("id", uuid);
			requestParams.put("AccessToken", ApiClient.getToken(AppContext.appContext));
			// Requests the detail by the given id with the stored access token; the response is
			// printed to standard output.
			httpClient.get(URLs.DETAIL_MESSAGE_HTTP, requestParams, new JsonHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, org.apache.http.Header[] headers,
						org.json.JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					System.out.println("response:" + response);

					Messagez message = new Messagez();
				}

			});
			Toast.makeText(this, uuid, Toast.LENGTH_SHORT).show();
		}
		// 紧急消息
		else if (intent.hasExtra("urgent")) {
			System.out.println("test:" + 2);
			mMessage = (Messagez) intent.getSerializableExtra("urgent");
			tabIndex = 0;
			// With no message list to walk, both arrows are hidden.
			mNextMessage.setVisibility(View.GONE);
			mPreMessage.setVisibility(View.GONE);
			initData(mMessage);
		}
		// 消息列表
		else if (extras != null && extras.containsKey("messageList") && getIntent().hasExtra("position")) {
			mMessageList = ((MessageList) extras.get("messageList")).getMsgList();
			// The position defaults to 0 and must lie inside the list, or get throws.
			currentPositionInList = getIntent().getIntExtra("position", 0);
			mMessage = mMessageList.get(currentPositionInList);
			tabIndex = intent.getIntExtra("type", 0);
			// Tab 1 opens the reply area and places the emoji input fragment in rl_reply.
			if (tabIndex == 1) {
				mReplyLayout.setVisibility(View.VISIBLE);
				emojiFragment = new KJEmojiFragment();
				getSupportFragmentManager().beginTransaction().replace(R.id.rl_reply, emojiFragment).commit();
			}
			initData(mMessage);
			if (tabIndex == 1) {
				ll_send_condition.setVisibility(View.GONE);
			}

		}
		// 回复消息
		else if (intent.hasExtra("replyMsg")) {
			System.out.println("test:" + 4);
			mMessage = (Messagez) intent.getSerializableExtra("replyMsg");
			mNextMessage.setVisibility(View.GONE);
			mPreMessage.setVisibility(View.GONE);
			mReplyLayout.setVisibility(View.VISIBLE);

			emojiFragment = new KJEmojiFragment();
			getSupportFragmentManager().beginTransaction().replace(R.id.rl_reply, emojiFragment).commit();
			initData(mMessage);

		}
		// extra_extra 中带有 InfoId 的消息
		else if (extras != null && extras.containsKey("extra_extra")) {
			
			String str = extras.getString("extra_extra");
			// An empty or missing payload, or one without an InfoId, ends the method with no
			// request; optString returns an empty string for a missing key.
			if (StringUtils.isEmpty(str)) {
				return;
			}
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(str);
				// This local shadows the field, so the field mMessage stays unset until the detail
				// arrives on handler.
				Messagez mMessage = new Messagez();
				Log.i("info", "xiaoxi:"+jsonObject.optString("InfoId"));
				if (StringUtils.isEmpty(jsonObject.optString("InfoId"))) {
					return;
				}
				// The same InfoId fills both the numeric message id and the parent id.
				mMessage.setMsgId(jsonObject.optInt("InfoId"));
				mMessage.setParentId(jsonObject.optString("InfoId"));
				mNextMessage.setVisibility(View.GONE);
				mPreMessage.setVisibility(View.GONE);
				mReplyLayout.setVisibility(View.VISIBLE);
				
				emojiFragment = new KJEmojiFragment();
				getSupportFragmentManager().beginTransaction().replace(R.id.rl_reply, emojiFragment).commit();
				initData(mMessage);
				
			} catch (JSONException e) {
				// Malformed JSON is only logged, and no load starts.
				e.printStackTrace();
			}
		}
	}

	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// Registered at high priority for the MACTION action for as long as the activity exists;
		// onDestroy unregisters it.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		registerReceiver(mMessageReceiver, filter);
	}

	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				String messge = intent.getStringExtra(KEY_MESSAGE);
				String extras = intent.getStringExtra(KEY_EXTRAS);
				StringBuilder showMsg = new StringBuilder();
				showMsg.append("message : " + messge + "\n");
				// Builds one line for the message and adds the extras line only when extras are
				// non-empty.
				if (!StringUtils.isEmpty(extras)) {
					showMsg.append("extras : " + extras + "\n");
				}
				setCostomMsg(showMsg.toString());
			}
		}
	}

	private void setCostomMsg(String msg) {
	}

	public void toggleHiddenDetail() {
		// Flips isDetailShow: showing the detail rows hides the one-line sender copy and relabels
		// the toggle, and hiding them does the reverse. Example: from false the flag becomes true,
		// mSenderHiddenView goes GONE and all six detailViews become VISIBLE.
		if (isDetailShow) {
			isDetailShow = false;
			mSenderHiddenView.setVisibility(View.VISIBLE);
			mHiddenDetailView.setText(mResources.getString(R.string.show_detail));
		} else {
			isDetailShow = true;
			mSenderHiddenView.setVisibility(View.GONE);
			mHiddenDetailView.setText(mResources.getString(R.string.hint_detail));
		}
		ButterKnife.apply(detailViews, TOGGLEVISIBLE, isDetailShow);
	}

	@Override
	public void onClickSendButton(Editable text) {
		// The editor is cleared right after the call, whatever replayMessage decides.
		replayMessage(text.toString());
		text.clear();
	}

	@Override
	public void onClickFlagButton() {

	}

}
