package org.fenmevex.moml.core.framework;

import android.media.MediaPlayer;

/**
 * Stores an information listener that handles no events.
 */
public final class NoOpInfoListener
    implements MediaPlayer.OnInfoListener
{
    /** @see android.media.MediaPlayer.OnInfoListener#onInfo(android.media.MediaPlayer, int, int) */
    public final boolean onInfo(MediaPlayer player, int what, int extra) { return false; }
}
