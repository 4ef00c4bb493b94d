/*
 * Static helper that requests or gives up audio focus through the system AudioManager and reports
 * whether the system granted the change.
 */
package com.solderio.home.ijkplayerm.utlis;

import android.content.Context;
import android.media.AudioManager;

public class MediaUtils {
    /**
     * Throwing here means the class cannot be instantiated, even through reflection, so it is used
     * only through its static method.
     */
    private MediaUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * With mute true it requests transient focus on the music stream, and with false it abandons
     * focus. Either way it returns true only when the system answers AUDIOFOCUS_REQUEST_GRANTED.
     */
    public static boolean muteAudioFocus(Context context, boolean mute) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (mute) {
            // A null listener means focus changes made by other apps are not reported back here.
            int result = audioManager.requestAudioFocus(null,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request transient focus.
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            // Abandoning with a null listener matches the request above, which was also made with
            // a null listener.
            int result = audioManager.abandonAudioFocus(null);
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }
}
