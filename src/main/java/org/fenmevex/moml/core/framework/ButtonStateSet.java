package org.fenmevex.moml.core.framework;

/**
 * Stores the states of the start, pause and stop buttons.
 */
public final class ButtonStateSet
{
    /** Stores the state of the start button. */
    public ButtonState start;
    /** Stores the state of the pause button. */
    public ButtonState pause;
    /** Stores the state of the stop button. */
    public ButtonState stop;
    
    /**
     * Instantiates a button state set.
     */
    private ButtonStateSet()
    {
        super();
        start = new ButtonState("START");
        pause = new ButtonState("PAUSE");
        stop  = new ButtonState("STOP");
    }
    
    /**
     * Instantiates a button state set.  The argument is ignored.
     */
    public ButtonStateSet(byte unused)
    {
        this();
    }
}
