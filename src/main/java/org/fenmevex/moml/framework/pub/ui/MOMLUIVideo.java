package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fenmevex.moml.core.framework.BaseControlView;
import org.fenmevex.moml.core.framework.ButtonStateSet;
import org.fenmevex.moml.core.framework.CaptionCue;
import org.fenmevex.moml.core.framework.CaptionUpdater;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.HideButtonAnimationListener;
import org.fenmevex.moml.core.framework.NoOpInfoListener;
import org.fenmevex.moml.core.framework.PlayerState;
import org.fenmevex.moml.core.framework.ShowButtonAnimationListener;
import org.fenmevex.moml.core.framework.VideoControlsRunnable;
import org.fenmevex.moml.core.framework.VideoPlayClickListener;
import org.fenmevex.moml.core.framework.VideoRefreshRunnable;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.object.MOMLSound;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * VIDEO: plays "src" (an asset "embed:/", "storage:", http(s) or page-relative file) on a surface
 * kept at the video's aspect inside the control. "autoPlay" starts it once ready and "loop"
 * repeats it. With "controls" (default true) a tap shows start/pause/stop buttons, hidden again
 * after 3 s. "caption" names an SRT or SAMI file whose cues are shown over the video while it
 * plays. Events: onPlay, onPause, onStop, onComplete, onError.
 */
public class MOMLUIVideo extends BaseControlView {

	public static ObjectApiInfo objApiInfo;

	private static final long CONTROLS_TIMEOUT = 3000;

	/** The caption thread while captions run; CaptionUpdater clears it when it ends. */
	public Thread captionThread;

	private FrameLayout frame;
	private SurfaceView surface;
	private WebView captionView;
	private LinearLayout controls;
	private Button startButton, pauseButton, stopButton;
	private final ButtonStateSet buttonStates = new ButtonStateSet((byte) 0);

	private MediaPlayer player;
	private PlayerState state = PlayerState.MP_INIT;
	private boolean prepared;
	private boolean surfaceReady;
	private boolean playWhenReady;
	private String loadedSrc;
	private ArrayList<CaptionCue> captions = new ArrayList<CaptionCue>();
	private String loadedCaption;
	private final VideoControlsRunnable hideControlsTask = new VideoControlsRunnable(this);

	public MOMLUIVideo(MOMLContext context, MOMLUIFrameLayout parent, ElementNode element) {
		super(context, parent, element);
		buildViews();
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("VIDEO", "1.1.0", "1.0.0", "", MOMLUIVideo.class.getSuperclass());
			objApiInfo.registerProperty("src", null, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("play", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("pause", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("stop", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("seekTo", null, 1, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("isPlay", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("duration", "getDuration", 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("position", "getPosition", 0, "1.0.0", "1.0.0", "");
		}
		return objApiInfo;
	}

	public static MediaPlayer getPlayer(MOMLUIVideo video) {
		return video.player;
	}

	public static WebView getCaptionView(MOMLUIVideo video) {
		return video.captionView;
	}

	/**
	 * The caption text at ms: the last cue starting at or before it, "" before the first.
	 */
	public static String getCaptionAt(MOMLUIVideo video, int ms) {
		String text = "";
		for (CaptionCue cue : video.captions) {
			if (cue.startTime <= ms) text = cue.text;
			else break;
		}
		return text;
	}

	/**
	 * Fits the surface to the video's aspect, centred in the control.
	 */
	public static void refresh(MOMLUIVideo video) {
		MediaPlayer mp = video.player;
		int w = video.getWidth();
		int h = video.getHeight();
		if (mp == null || !video.prepared || w <= 0 || h <= 0) return;
		int vw = mp.getVideoWidth();
		int vh = mp.getVideoHeight();
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		if (vw > 0 && vh > 0) {
			float scale = Math.min((float) w / vw, (float) h / vh);
			lp.width = (int) (vw * scale);
			lp.height = (int) (vh * scale);
		}
		video.surface.setLayoutParams(lp);
	}

	/**
	 * Shows the buttons that fit the player state, or hides all when the timeout passed.
	 */
	public static void updateControls(MOMLUIVideo video) {
		video.hideControls();
	}

	private void buildViews() {
		frame = new FrameLayout(getWindowContext());
		frame.setBackgroundColor(Color.BLACK);
		surface = new SurfaceView(getWindowContext());
		surface.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				surfaceReady = true;
				if (player != null) player.setDisplay(holder);
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				surfaceReady = false;
				if (player != null) player.setDisplay(null);
			}
		});
		frame.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

		captionView = new WebView(getWindowContext());
		captionView.setBackgroundColor(Color.TRANSPARENT);
		captionView.setVisibility(View.INVISIBLE);
		frame.addView(captionView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

		controls = new LinearLayout(getWindowContext());
		controls.setOrientation(LinearLayout.HORIZONTAL);
		controls.setGravity(Gravity.CENTER);
		startButton = controlButton(buttonStates.start.label);
		startButton.setOnClickListener(new VideoPlayClickListener(this));
		pauseButton = controlButton(buttonStates.pause.label);
		pauseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pause();
			}
		});
		stopButton = controlButton(buttonStates.stop.label);
		stopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stop();
			}
		});
		frame.addView(controls, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		frame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (controlsEnabled()) showControls();
			}
		});
		ctrlView = frame;
		getBaseGroupView().addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private Button controlButton(String label) {
		Button b = new Button(getWindowContext());
		b.setText(label);
		b.setVisibility(View.GONE);
		controls.addView(b, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return b;
	}

	private boolean controlsEnabled() {
		String c = getAttrValue("controls");
		return c == null || !(c.equals("false") || c.equals("0"));
	}

	@Override
	public void setMOMLAttribute() {
		super.setMOMLAttribute();
		String src = parseLayoutAttrScript("src");
		if (src != null && !src.equals(loadedSrc)) setSrc(src);
		String caption = getAttrValue("caption");
		if (MOMLMisc.isNotEmpty(caption) && !caption.equals(loadedCaption)) {
			loadedCaption = caption;
			loadCaptions(getResPath(caption));
		}
		String auto = getAttrValue("autoPlay");
		if ("true".equals(auto) || "1".equals(auto)) playWhenReady = true;
		setTouchListener(frame);
	}

	public String getSrc() {
		return loadedSrc;
	}

	/**
	 * Loads a new video; the old one stops.
	 */
	public void setSrc(String src) {
		releasePlayer();
		loadedSrc = src;
		setAttrValue("src", src);
		if (!MOMLMisc.isNotEmpty(src)) return;
		String path = getResPath(src);
		MediaPlayer mp = new MediaPlayer();
		mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mp.setOnInfoListener(new NoOpInfoListener());
		if (!MOMLSound.setDataSource(getMomlContext(), mp, path)) {
			mp.release();
			fireEvent("onError", src);
			return;
		}
		String loop = getAttrValue("loop");
		mp.setLooping("true".equals(loop) || "1".equals(loop));
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer m) {
				prepared = true;
				getMomlContext().mainUIHandler.post(new VideoRefreshRunnable(MOMLUIVideo.this));
				if (playWhenReady) play();
			}
		});
		mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
			@Override
			public void onVideoSizeChanged(MediaPlayer m, int width, int height) {
				refresh(MOMLUIVideo.this);
			}
		});
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer m) {
				state = PlayerState.MP_PAUSE;
				showControls();
				fireEvent("onComplete");
			}
		});
		mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer m, int what, int extra) {
				state = PlayerState.MP_INIT;
				fireEvent("onError", String.valueOf(what), String.valueOf(extra));
				return true;
			}
		});
		if (surfaceReady) mp.setDisplay(surface.getHolder());
		player = mp;
		try {
			mp.prepareAsync();
		} catch (IllegalStateException e) {
			fireEvent("onError", src);
		}
	}

	public boolean isPlay() {
		return state == PlayerState.MP_PLAY;
	}

	public void play() {
		if (player == null) return;
		if (!prepared) {
			playWhenReady = true;
			return;
		}
		player.start();
		state = PlayerState.MP_PLAY;
		startCaptions();
		showControls();
		fireEvent("onPlay");
	}

	public void pause() {
		if (player == null || state != PlayerState.MP_PLAY) return;
		player.pause();
		state = PlayerState.MP_PAUSE;
		showControls();
		fireEvent("onPause");
	}

	public void stop() {
		if (player == null || state == PlayerState.MP_INIT) return;
		player.pause();
		player.seekTo(0);
		state = PlayerState.MP_PAUSE;
		playWhenReady = false;
		captionView.setVisibility(View.INVISIBLE);
		showControls();
		fireEvent("onStop");
	}

	public void seekTo(int ms) {
		if (player != null && prepared) player.seekTo(Math.max(0, ms));
	}

	public int getDuration() {
		return player != null && prepared ? player.getDuration() : 0;
	}

	public int getPosition() {
		return player != null && prepared ? player.getCurrentPosition() : 0;
	}

	private void startCaptions() {
		if (captions.isEmpty() || captionThread != null) return;
		captionView.setVisibility(View.VISIBLE);
		captionThread = new Thread(new CaptionUpdater(this), "moml-video-caption");
		captionThread.start();
	}

	private void showControls() {
		if (!controlsEnabled()) return;
		boolean playing = isPlay();
		showButton(startButton, !playing);
		showButton(pauseButton, playing);
		showButton(stopButton, state != PlayerState.MP_INIT);
		removeCallbacks(hideControlsTask);
		if (playing) postDelayed(hideControlsTask, CONTROLS_TIMEOUT);
	}

	private void hideControls() {
		if (!isPlay()) return;
		hideButton(startButton);
		hideButton(pauseButton);
		hideButton(stopButton);
	}

	private void showButton(Button b, boolean show) {
		if (!show) {
			b.setVisibility(View.GONE);
			return;
		}
		if (b.getVisibility() == View.VISIBLE) return;
		AlphaAnimation in = new AlphaAnimation(0f, 1f);
		in.setDuration(200);
		in.setAnimationListener(new ShowButtonAnimationListener().bindButton(b));
		b.startAnimation(in);
	}

	private void hideButton(Button b) {
		if (b.getVisibility() != View.VISIBLE) return;
		AlphaAnimation out = new AlphaAnimation(1f, 0f);
		out.setDuration(300);
		Animation.AnimationListener l = new HideButtonAnimationListener().bindButton(b);
		out.setAnimationListener(l);
		b.startAnimation(out);
		if (b.getWindowToken() == null) b.setVisibility(View.GONE);
	}

	/**
	 * Reads an SRT ("hh:mm:ss,mmm --> ...") or SAMI ("<SYNC Start=ms>") caption file.
	 */
	private void loadCaptions(final String path) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String text = readText(path);
				final ArrayList<CaptionCue> cues = text == null ? new ArrayList<CaptionCue>() : parseCaptions(text);
				getMomlContext().mainUIHandler.post(new Runnable() {
					@Override
					public void run() {
						captions = cues;
						if (isPlay()) startCaptions();
					}
				});
			}
		}, "moml-video-caption-load").start();
	}

	private String readText(String path) {
		if (path == null) return null;
		InputStream in = null;
		try {
			in = getMomlContext().getResFileManager().getResource(path);
			if (in == null) return null;
			BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = r.readLine()) != null) sb.append(line).append('\n');
			return sb.toString();
		} catch (Exception e) {
			return null;
		} finally {
			try {
				if (in != null) in.close();
			} catch (Exception e) {
			}
		}
	}

	static ArrayList<CaptionCue> parseCaptions(String text) {
		ArrayList<CaptionCue> cues = new ArrayList<CaptionCue>();
		if (text.toUpperCase(java.util.Locale.US).contains("<SYNC")) {
			Matcher m = Pattern.compile("(?is)<SYNC[^>]*Start\\s*=\\s*\"?(\\d+)\"?[^>]*>(.*?)(?=<SYNC|</BODY|$)").matcher(text);
			while (m.find()) {
				CaptionCue cue = new CaptionCue();
				cue.startTime = Long.parseLong(m.group(1));
				String body = m.group(2).replaceAll("(?i)<br\\s*/?>", "<br>").replaceAll("(?i)</?p[^>]*>", "").trim();
				cue.text = body.equalsIgnoreCase("&nbsp;") ? "" : body;
				cues.add(cue);
			}
			return cues;
		}
		Matcher m = Pattern.compile("(\\d+):(\\d+):(\\d+)[,.](\\d+)\\s*-->\\s*(\\d+):(\\d+):(\\d+)[,.](\\d+)[^\\n]*\\n((?:.+\\n?)*)").matcher(text.replace("\r", ""));
		while (m.find()) {
			CaptionCue cue = new CaptionCue();
			cue.startTime = toMs(m.group(1), m.group(2), m.group(3), m.group(4));
			cue.text = m.group(9).trim().replace("\n", "<br>");
			cues.add(cue);
			CaptionCue end = new CaptionCue();
			end.startTime = toMs(m.group(5), m.group(6), m.group(7), m.group(8));
			end.text = "";
			cues.add(end);
		}
		return cues;
	}

	private static long toMs(String h, String m, String s, String ms) {
		return ((Long.parseLong(h) * 60 + Long.parseLong(m)) * 60 + Long.parseLong(s)) * 1000 + Long.parseLong(ms);
	}

	private void releasePlayer() {
		captionThread = null;
		removeCallbacks(hideControlsTask);
		if (player != null) {
			try {
				player.stop();
			} catch (IllegalStateException e) {
			}
			player.release();
			player = null;
		}
		prepared = false;
		state = PlayerState.MP_INIT;
	}

	@Override
	public void remove() {
		releasePlayer();
		super.remove();
	}
}
