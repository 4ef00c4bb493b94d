package com.solderio.home.photomultiselect;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's current selection: the paths of the pictures ticked so far, in the order they were
 * ticked. ChoosePicActivity empties it when the picker is left with back.
 */
public class NewBimp {

    /** Most pictures one pick may return. */
    public static int max = 30;

    public static List<String> drr = new ArrayList<String>();

    private NewBimp() {
    }
}
