/*
 * Image-loading listener that shows the given ProgressBar when a load starts and hides it when the
 * load completes, fails or is cancelled, so the bar tracks one image request.
 */
package com.solderio.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class DisplayListener extends SimpleImageLoadingListener
{
  private Context mContext;
  private ProgressBar pbBar;

  public DisplayListener(Context context, ProgressBar progressBar)
  {
    this.mContext = context;
    this.pbBar = progressBar;
  }

  @Override
  public void onLoadingCancelled(String imageUri, View view)
  {
    // GONE rather than INVISIBLE, so the bar also frees its layout space; all three end callbacks
    // do the same.
    this.pbBar.setVisibility(View.GONE);
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
  {
    this.pbBar.setVisibility(View.GONE);
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason)
  {
    this.pbBar.setVisibility(View.GONE);
  }

  @Override
  public void onLoadingStarted(String imageUri, View view)
  {
    this.pbBar.setVisibility(View.VISIBLE);
  }
}
