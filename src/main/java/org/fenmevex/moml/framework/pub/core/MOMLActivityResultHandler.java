package org.fenmevex.moml.framework.pub.core;

import android.content.Intent;

/**
 * Receives the result of one activity started through IMOMLBaseActivityProxy.startActivityForResult.
 */
public abstract class MOMLActivityResultHandler {
	public abstract void onActivityResult(int requestCode, int resultCode, Intent intent);
}
