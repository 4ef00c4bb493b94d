/*
 * Handler whose dispatchMessage acts on three message codes before the normal dispatch. It shows a
 * no-network toast, shows a toast when a data reply is empty, or shows a token-failure toast and
 * opens Login with flag 1001. Every message, handled or not, then goes to super.dispatchMessage,
 * so callbacks and handleMessage still run.
 */
package com.solderio.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solderio.home.activity.Login;
import com.solderio.home.tools.ToastUtils;

public class AppHandler extends Handler
{
  private Context mContext;

  public AppHandler(Context context)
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
    case 269484033:
    {
      String data = "" + message.obj;
      // "" + obj turns a null obj into "null", so a null reply and a blank reply both count as a
      // failed fetch.
      if ((data.equals("null")) || (data.trim().length() == 0))
      {
        if (this.mContext != null)
          ToastUtils.show(this.mContext, R.string.get_data_fail);
      }
      break;
    }
    case 269553936:
    {
      String text = AppContext.appContext.getResources().getString(R.string.accesstoken_fail);
      ToastUtils.show(AppContext.appContext, text);
      // With a context, Login starts from it and an Activity context is finished; without one, the
      // application context is used instead, which needs FLAG_ACTIVITY_NEW_TASK because it is not
      // an Activity.
      if (this.mContext != null)
      {
        Intent loginIntent = new Intent(this.mContext, Login.class);
        loginIntent.putExtra("flag", 1001);
        this.mContext.startActivity(loginIntent);
        if ((this.mContext instanceof Activity))
          ((Activity)this.mContext).finish();
      }
      else
      {
        Intent appLoginIntent = new Intent(AppContext.appContext, Login.class);
        appLoginIntent.putExtra("flag", 1001);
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
