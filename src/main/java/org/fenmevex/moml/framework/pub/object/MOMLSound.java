package org.fenmevex.moml.framework.pub.object;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.util.ArrayList;

import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

/**
 * Script object "sound": plays one sound at a time from a MOML path ("embed:/" or a bare path an
 * asset, "storage:" the app's storage, http(s) a stream or its local copy, "/" or file:// a file). It
 * pauses while the MOML activity is inactive and resumes with it, and fires "onComplete" when a
 * sound ends and "onError" when it can't be played.
 */
public class MOMLSound extends BaseObject {

	public static ObjectApiInfo objApiInfo;

	private MediaPlayer player;
	private String path;
	private boolean loop;
	private float volume = 1f;
	private boolean pausedByActivity;

	public MOMLSound(MOMLContext context) {
		super(context);
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("sound", "1.0.5", "1.0.5", "", MOMLSound.class.getSuperclass());
			objApiInfo.registerMethod("play", null, 1, "1.0.5", "1.0.5", "");
			objApiInfo.registerMethod("play", "playLoop", 2, "1.0.5", "1.0.5", "");
			objApiInfo.registerMethod("stop", null, 0, "1.0.5", "1.0.5", "");
			objApiInfo.registerMethod("pause", null, 0, "1.0.5", "1.0.5", "");
			objApiInfo.registerMethod("resume", null, 0, "1.0.5", "1.0.5", "");
			objApiInfo.registerMethod("isPlaying", null, 0, "1.0.5", "1.0.5", "");
			objApiInfo.registerMethod("setVolume", null, 1, "1.0.5", "1.0.5", "");
			objApiInfo.registerMethod("duration", null, 0, "1.0.5", "1.0.5", "");
			objApiInfo.registerMethod("position", null, 0, "1.0.5", "1.0.5", "");
		}
		return objApiInfo;
	}

	@Override
	public String getDefaultName() {
		return "sound";
	}

	/**
	 * Points the player at a MOML path; false when the path can't be opened.
	 */
	public static boolean setDataSource(MOMLContext context, MediaPlayer player, String path) {
		if (path == null || path.length() == 0) return false;
		try {
			// A network resource with a local copy plays from the copy.
			String p = context.getResFileManager().calculateResPath(path);
			if (p == null) p = path;
			if (p.startsWith("http://") || p.startsWith("https://")) {
				player.setDataSource(p);
				return true;
			}
			if (p.startsWith("storage:")) {
				player.setDataSource(context.getResFileManager().convertStoragePathToAbolutePath(p));
				return true;
			}
			if (p.startsWith("file://")) {
				player.setDataSource(p.substring("file://".length()));
				return true;
			}
			if (p.startsWith("/")) {
				player.setDataSource(p);
				return true;
			}
			// "embed:/x" and bare relative paths are assets.
			String asset = p.startsWith("embed:/") ? p.substring("embed:/".length()) : p;
			while (asset.startsWith("/")) asset = asset.substring(1);
			AssetFileDescriptor fd = context.getMomlView().getContext().getAssets().openFd(asset);
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public boolean play(String path) {
		return start(path, false);
	}

	public boolean playLoop(String path, boolean loop) {
		return start(path, loop);
	}

	private boolean start(String path, boolean loop) {
		stop();
		this.path = path;
		this.loop = loop;
		MediaPlayer mp = new MediaPlayer();
		mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
		if (!setDataSource(getMomlContext(), mp, path)) {
			mp.release();
			fire("onError", path);
			return false;
		}
		mp.setLooping(loop);
		mp.setVolume(volume, volume);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer m) {
				if (!MOMLSound.this.loop) fire("onComplete", MOMLSound.this.path);
			}
		});
		try {
			mp.prepare();
			mp.start();
		} catch (Exception e) {
			mp.release();
			fire("onError", path);
			return false;
		}
		player = mp;
		return true;
	}

	private void fire(String event, String arg) {
		ArrayList<String> args = new ArrayList<String>();
		args.add(arg != null ? arg : "");
		dispatchEvent(event, args);
	}

	public void stop() {
		pausedByActivity = false;
		if (player == null) return;
		try {
			if (player.isPlaying()) player.stop();
		} catch (IllegalStateException e) {
		}
		player.release();
		player = null;
	}

	public void pause() {
		if (player != null && player.isPlaying()) player.pause();
	}

	public void resume() {
		if (player != null && !player.isPlaying()) player.start();
	}

	public boolean isPlaying() {
		try {
			return player != null && player.isPlaying();
		} catch (IllegalStateException e) {
			return false;
		}
	}

	/**
	 * 0 to 1; values outside are clamped.
	 */
	public void setVolume(float volume) {
		this.volume = Math.max(0f, Math.min(1f, volume));
		if (player != null) player.setVolume(this.volume, this.volume);
	}

	public int duration() {
		return player != null ? player.getDuration() : 0;
	}

	public int position() {
		return player != null ? player.getCurrentPosition() : 0;
	}

	/**
	 * The MOML activity went to the background (false) or came back (true): a playing sound is
	 * paused, and only a sound paused this way resumes.
	 */
	public void onActivate(boolean active) {
		if (!active) {
			if (isPlaying()) {
				player.pause();
				pausedByActivity = true;
			}
		} else if (pausedByActivity) {
			pausedByActivity = false;
			resume();
		}
	}

	@Override
	public void onDestroyObject() {
		stop();
	}
}
