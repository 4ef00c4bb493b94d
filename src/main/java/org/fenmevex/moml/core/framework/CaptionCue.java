package org.fenmevex.moml.core.framework;

/**
 * Stores a caption.
 */
public final class CaptionCue
{
    /** Stores the start time of a caption cue. */
    public long   startTime;
    /** Stores the text of a caption cue. */
    public String text;
    
    /** Constructs a new MOML caption cue. */
    public CaptionCue() { super(); text = ""; }
}
