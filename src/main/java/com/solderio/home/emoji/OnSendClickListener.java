package com.solderio.home.emoji;

import android.text.Editable;

/**
 * Implemented by the screens that host a KJEmojiFragment: the reply box reports its send button
 * (with the typed text, which the screen clears after use) and its flag button here.
 */
public interface OnSendClickListener {
    void onClickSendButton(Editable text);

    void onClickFlagButton();
}
