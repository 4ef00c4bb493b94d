/*
 * Activity whose creation step runs the platform setup and keeps the activity itself as its
 * context; it sets no content view.
 */
package com.solderio.home.ijkplayerm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class PlayerActivity1old extends Activity {
    private Context mContext;
    private View rootView;//根布局
    private PlayerView player;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }
}
