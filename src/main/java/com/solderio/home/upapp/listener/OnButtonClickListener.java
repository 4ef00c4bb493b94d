package com.solderio.home.upapp.listener;

/**
 * Clicks on the buttons of the update dialog.
 */
public interface OnButtonClickListener {

    /** The "update now" button. */
    int UPDATE = 0;

    /** The "later" button. */
    int CANCEL = 1;

    void onButtonClick(int id);
}
