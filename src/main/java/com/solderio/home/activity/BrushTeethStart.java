/*
 * Screen that times a tooth-brushing session and plays a guide video. onCreate sizes the video,
 * binds views and calls initView, which starts a one-second counter in tv_timer, shows a loading
 * dialog and requests video info. handler1 stores the video URL, loads the cover image and starts
 * playback. complete stops the timer and posts the begin and end times, and handler2 shows the
 * server's message and closes the screen on success. Rotating switches the video between full
 * screen and normal height, hiding the title bar in landscape.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.ToastUtils;
import com.solderio.home.view.CommonVideoView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class BrushTeethStart extends BaseActivity {
	@InjectView(R.id.iv_brush_teeth_cover)
	public ImageView iv_brush_teeth_cover;
	@InjectView(R.id.rl_title)
	public RelativeLayout rl_title;
	@InjectView(R.id.tv_timer)
	public TextView tv_timer;

	private Context mContext;
	private Timer timer;
	private Handler handler1, handler2;
	private String message;
	private int second = 0;
	private DialogFragment progressDialog;
	private String videoUrl;
	private int videoHeight;
	private CommonVideoView videoView;
	private String beginTime, endTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示标题栏
		setContentView(R.layout.activity_brush_teeth_start);
		mContext = this;
		// Half the display height minus 50 dp; if 50 dp is 150 px on a 1920-pixel display, the
		// video gets 960 - 150 = 810 px.
		videoHeight = getWindowManager().getDefaultDisplay().getHeight() / 2 - DensityUtils.dp2px(mContext, 50);
		// Runs after setContentView so the annotated views exist when bound.
		ButterKnife.inject(this);
		initView();
	}

	@Override
	public void onBackPressed() {
		// In landscape, back only returns to portrait with the title and normal video size; the
		// screen stays open.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			rl_title.setVisibility(View.VISIBLE);
			videoView.setNormalScreen(videoHeight);
		} else {
			// Stops the counter before leaving so no task keeps posting to this activity.
			timer.cancel();
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// Also covers exits through finish() or system teardown; cancelling an already cancelled
		// Timer has no effect.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			rl_title.setVisibility(View.GONE);
			videoView.setFullScreen();
		} else {
			rl_title.setVisibility(View.VISIBLE);
			videoView.setNormalScreen(videoHeight);
		}
	}

	private void initView() {
		// Handlers must exist before getBrushVideo receives handler1.
		initHandler();
		videoView = (CommonVideoView) findViewById(R.id.videoView);
		videoView.setNormalScreen(videoHeight);
		// Counting starts when the screen opens, not when the video plays.
		startTimer();
		progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
		ApiClient.getBrushVideo(mContext, handler1);
	}

	private void startTimer() {
		timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Incremented on the UI thread only, so the counter and its text are never
						// touched from the timer thread.
						second++;
						tv_timer.setText(StringUtilsExt.second2HMS(second));
					}
				});
			}
		};
		// First tick after one second, then every second, so the display reads one second after
		// the first tick.
		timer.schedule(task, 1000, 1000);// 1秒一次
		// Start of the session sent later by complete.
		beginTime = StringUtilsExt.getNow();
	}

	@OnClick(R.id.tv_back)
	public void back() {
		timer.cancel();
		finish();
	}

	@OnClick(R.id.iv_brush_teeth_cover)
	public void play() {
		iv_brush_teeth_cover.setVisibility(View.GONE);
		videoView.setVisibility(View.VISIBLE);
		videoView.start(videoUrl);
	}

	@OnClick(R.id.tv_begin_brush_teeth)
	public void complete() {
		timer.cancel();
		endTime = StringUtilsExt.getNow();
		progressDialog = DialogFragmentManager.showDialog(this, DialogFragmentManager.progressDialogTag, R.string.loading);
		// The screen closes only when handler2 gets a success reply; on failure it stays open with
		// the timer stopped.
		ApiClient.addBrushInfo(mContext, beginTime, endTime, handler2);
	}

	private void initHandler() {
		handler1 = new AppHandler(mContext) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
			}

			// Work is done here before the base dispatch, so any reply code closes the loading
			// dialog first.
			@Override
			public void dispatchMessage(Message msg) {
				dismissDialog(progressDialog);
				message = (String) msg.obj;
				switch (msg.what) {
				case 269484032:// request succeeded
					try {
						JSONObject jsonObject = new JSONObject(message);
						// optString returns a default instead of throwing for a missing key; only
						// unparsable text reaches the catch.
						videoUrl = jsonObject.optString("VideoUrl");
						ImageLoader.getInstance().displayImage(jsonObject.optString("ImgUrl"), iv_brush_teeth_cover, mAppContext.getOptions(0));
						// Playback starts as soon as the URL arrives, without a tap on the cover.
						videoView.start(videoUrl);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case 269484033:// request failed
					dismissDialog(progressDialog);
					break;
				}
				// Hands the message to AppHandler's own dispatch after local handling.
				super.dispatchMessage(msg);
			}
		};

		handler2 = new AppHandler(mContext) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
			}

			@Override
			public void dispatchMessage(Message msg) {
				dismissDialog(progressDialog);
				message = (String) msg.obj;
				switch (msg.what) {
				case 269484032:// request succeeded
					try {
						JSONObject jsonObject = new JSONObject(message);
						ToastUtils.show(mContext, jsonObject.optString("Message"));
						// Closing here ends the activity, and onDestroy cancels the already
						// stopped timer again.
						finish();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case 269484033:// request failed
					dismissDialog(progressDialog);
					break;
				}
				super.dispatchMessage(msg);
			}
		};
	}
}
