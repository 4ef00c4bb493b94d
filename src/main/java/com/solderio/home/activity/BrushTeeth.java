/*
 * Shows a one-time introductory video. On the first launch, tracked by a flag in the Options
 * preferences, it fetches the video details, plays the video and moves to BrushTeethMain when
 * playback ends; later launches jump straight to BrushTeethMain. The handler receives the fetch
 * result, fills in the name and cover image and starts playback. Turning to landscape hides the
 * title and bottom bars and makes the video full screen, and back in landscape returns to portrait
 * instead of leaving.
 */
package com.solderio.home.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.DensityUtils;
import com.solderio.home.view.CommonVideoView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class BrushTeeth extends BaseActivity {

	/**
	 * Pixel height of the video in portrait, set once in onCreate and reused whenever the view
	 * returns to normal size.
	 */
	private int videoHeight;
	private Context mContext;
	public ImageView iv_brush_teeth_cover;
	private boolean isFirst = false;
	private CommonVideoView videoView;
	public RelativeLayout rl_title;
	public TextView tv_video_name;
	public LinearLayout ll_bottom;
	private String message;
	private Handler handler;
	private String videoUrl;
	private DialogFragment progressDialog;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_brush_teeth);
		mContext = this;
		// Half the display height less the pixel size of 50 dp; on a 1920-pixel-high display where
		// 50 dp is 150 px this gives 810.
		videoHeight = getWindowManager().getDefaultDisplay().getHeight() / 2 - DensityUtils.dp2px(mContext, 50);
		// Injection must come before isFirst, because initView and the handler use the bound
		// fields.
		ButterKnife.inject(this);

		isFirst();
	}

	@Override
	public void onBackPressed() {
		// 横屏下，返回竖屏
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			rl_title.setVisibility(View.VISIBLE);
			ll_bottom.setVisibility(View.VISIBLE);
			videoView.setNormalScreen(videoHeight);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {// 监听横竖屏切换
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			rl_title.setVisibility(View.GONE);
			ll_bottom.setVisibility(View.GONE);
			videoView.setFullScreen();
		} else {
			rl_title.setVisibility(View.VISIBLE);
			ll_bottom.setVisibility(View.VISIBLE);
			videoView.setNormalScreen(videoHeight);
		}

	}

	private void isFirst() {

		// 取得活动的SharedPreferences对象
		SharedPreferences settings = this.getSharedPreferences("Options", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// 读取是否第一次运行的变量
		isFirst = settings.getBoolean("isFirstBrushTeeth", true);
		// The flag is cleared only after initView has started the fetch, so every later launch
		// takes the else branch.
		if (isFirst) {// 第一次运行运行结束后设置布尔值为false
			initView();
			editor.putBoolean("isFirstBrushTeeth", false);
			editor.commit();
		} else {
			// finish removes this screen, so it is not left under BrushTeethMain in the back
			// stack.
			startActivity(new Intent(mContext, BrushTeethMain.class));
			finish();
		}

	}

	private void initView() {
		initHandler();
		videoView = (CommonVideoView) findViewById(R.id.videoView);
		// The normal size is applied before anything plays, so playback starts at the portrait
		// height.
		videoView.setNormalScreen(videoHeight);
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				Intent intent = new Intent(mContext, BrushTeethMain.class);
				startActivity(intent);
				finish();
			}
		});
		// The dialog is dismissed at the top of dispatchMessage, whichever message arrives.
		progressDialog = DialogFragmentManager.showDialog(BrushTeeth.this, DialogFragmentManager.progressDialogTag, R.string.loading);
		ApiClient.getFirstVideo(mContext, handler);
	}

	public void back() {
		finish();
	}

	public void play() {
		iv_brush_teeth_cover.setVisibility(View.GONE);
		videoView.setVisibility(View.VISIBLE);
		videoView.start(videoUrl);
	}

	public void main() {
		startActivity(new Intent(mContext, BrushTeethMain.class));
		finish();
	}

	private void initHandler() {
		handler = new AppHandler(mContext) {
			public void handleMessage(android.os.Message msg) {

				super.handleMessage(msg);
			}

			@Override
			public void dispatchMessage(Message msg) {
				BrushTeeth.this.dismissDialog(progressDialog);
				// Every message's obj is read as a String. On success it is parsed as a JSON
				// object with VideoUrl, VideoName and ImgUrl keys, and optString yields an empty
				// string for any missing key.
				message = (String) msg.obj;
				switch (msg.what) {
				case 269484032: // 访问接口成功
					JSONObject object;
					try {
						object = new JSONObject(message);
						videoUrl = object.optString("VideoUrl");
						tv_video_name.setText(object.optString("VideoName"));
						ImageLoader.getInstance().displayImage(object.optString("ImgUrl"), iv_brush_teeth_cover,mAppContext.getOptions(0));
						// The video starts through play as soon as its details arrive.
						play();
					} catch (JSONException e) {
						// A reply that does not parse leaves the cover and name unchanged, and
						// nothing plays.
						e.printStackTrace();
					}
					break;

				case 269484033:// 失败
					BrushTeeth.this.dismissDialog(progressDialog);
					break;

				default:
					break;
				}
				super.dispatchMessage(msg);
			}

		};
	}
}
