/*
 * Same Handler as AppHandler but without the empty-data case. Code 4352 shows the no-network
 * toast, and code 269553936 shows the access-token failure toast and opens Login with flag 1001.
 * After that every message goes to super.dispatchMessage, so normal handling still takes place.
 */
package com.solderio.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solderio.home.activity.Login;
import com.solderio.home.tools.ToastUtils;

public class AppHandler2 extends Handler
{
  private Context mContext;

  public AppHandler2(Context context)
  {
    this.mContext = context;
  }

  @Override
  public void dispatchMessage(Message message)
  {
    switch (message.what)
    {
    case 4352:
      ToastUtils.show(this.mContext, R.string.no_network);
      break;
    case 269553936:
    {
      String text = AppContext.appContext.getResources().getString(R.string.accesstoken_fail);
      ToastUtils.show(AppContext.appContext, text);
      if (this.mContext != null)
      {
        Intent loginIntent = new Intent(this.mContext, Login.class);
        loginIntent.putExtra("flag", 1001);
        this.mContext.startActivity(loginIntent);
        // Finishing the Activity leaves Login in its place on the back stack.
        if ((this.mContext instanceof Activity))
          ((Activity)this.mContext).finish();
      }
      else
      {
        Intent appLoginIntent = new Intent(AppContext.appContext, Login.class);
        appLoginIntent.putExtra("flag", 1001);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an Activity from a context that is not an
        // Activity.
        appLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.appContext.startActivity(appLoginIntent);
      }
      break;
    }
    default:
      break;
    }
    super.dispatchMessage(message);
  }

  @Override
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
  }
}
