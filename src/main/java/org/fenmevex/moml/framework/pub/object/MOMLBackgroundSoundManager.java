package org.fenmevex.moml.framework.pub.object;

import android.media.AudioManager;
import android.media.MediaPlayer;

import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * The application's background music: one looping player per MOML view. play(path) starts a new
 * track (the same path keeps the running one); play(null) resumes the current track after a
 * pause. destroyObject releases the player.
 */
public class MOMLBackgroundSoundManager {
	private final MOMLContext momlContext;
	private MediaPlayer player;
	private String path;
	private float volume = 1f;

	public MOMLBackgroundSoundManager(MOMLContext momlContext) {
		this.momlContext = momlContext;
	}

	public boolean play(String newPath) {
		if (newPath == null || newPath.length() == 0 || newPath.equals(path)) {
			if (player == null) return false;
			if (!player.isPlaying()) player.start();
			return true;
		}
		release();
		MediaPlayer mp = new MediaPlayer();
		mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
		if (!MOMLSound.setDataSource(momlContext, mp, newPath)) {
			mp.release();
			return false;
		}
		mp.setLooping(true);
		mp.setVolume(volume, volume);
		try {
			mp.prepare();
			mp.start();
		} catch (Exception e) {
			mp.release();
			return false;
		}
		player = mp;
		path = newPath;
		return true;
	}

	public void pause() {
		try {
			if (player != null && player.isPlaying()) player.pause();
		} catch (IllegalStateException e) {
		}
	}

	public void stop() {
		release();
	}

	public boolean isPlaying() {
		try {
			return player != null && player.isPlaying();
		} catch (IllegalStateException e) {
			return false;
		}
	}

	public String getPath() {
		return path;
	}

	public void setVolume(float volume) {
		this.volume = Math.max(0f, Math.min(1f, volume));
		if (player != null) player.setVolume(this.volume, this.volume);
	}

	private void release() {
		if (player != null) {
			try {
				player.stop();
			} catch (IllegalStateException e) {
			}
			player.release();
			player = null;
		}
		path = null;
	}

	public void destroyObject() {
		release();
	}
}
