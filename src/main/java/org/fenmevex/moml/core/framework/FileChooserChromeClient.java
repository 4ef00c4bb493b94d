/*
 * Extends a decorated chrome client for a MOML UI web view with JavaScript alert and confirm
 * dialogs, geolocation prompts, full-screen custom views for video, history clearing once a page
 * finishes loading, and the file upload chooser. openFileChooser turns the accept type and capture
 * hint into a camera, camcorder, microphone or file-system intent, keeps the pending callback, and
 * launches the intent through the hosting activity with a FileChooserResultListener built on this
 * instance. The package-visible fields filePathCallback, cameraFilePath and fallbackToChooser hold
 * that upload's state. onShowCustomView and hideCustomView pair up around the full-screen
 * container stored on the web view.
 */
package org.fenmevex.moml.core.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;
import java.net.URL;

import org.fenmevex.moml.framework.pub.core.IMOMLBaseActivityProxy;
import org.fenmevex.moml.framework.pub.core.MOMLContextManager;
import org.fenmevex.moml.framework.pub.ui.MOMLUIWebView;
import org.fenmevex.moml.framework.pub.ui.WebChromeClientDecorator;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * Stores a chrome client wrapper for WebView.
 */
@SuppressWarnings("deprecation")
public final class FileChooserChromeClient extends WebChromeClientDecorator
{
    /** Stores a reference to the web view. */
    MOMLUIWebView          webView;
    /** Stores a reference to the pending file chooser callback. */
    ValueCallback          filePathCallback;
    /** Stores the file path of the image capture output. */
    String                 cameraFilePath;
    /** Stores whether the file chooser falls back to an "all types" file selector. */
    boolean                fallbackToChooser;
    /** Stores the custom view for video playback. */
    private View           customView;
    /** Stores the corresponding custom view callback for video playback. */
    private WebChromeClient.CustomViewCallback customViewCallback;

    public FileChooserChromeClient(MOMLUIWebView webView, WebChromeClient child)
    {
        super(child);
        this.webView = webView;
    }

    /** Creates a chooser intent with given intents. */
    private static Intent createChooserIntent(Intent... intents)
    {
        // The given intents go in as extra initial options; callers add the main get-content
        // intent afterwards as EXTRA_INTENT.
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        return chooser;
    }

    /** Translates a URL to something more human readable. */
    private static String toDisplayUrl(String url)
    {
        try
        {
            URL u = new URL(url);
            String host = u.getHost();
            if (MOMLMisc.isNotEmpty(host))
                return u.getProtocol() + "://" + host;
            else if (url.startsWith("file:"))
            {
                String filename = MOMLMisc.getFileName(url);
                if (MOMLMisc.isNotEmpty(filename))
                    return filename;
            }
        }
        catch (Exception e) { }

        // Reached for malformed URLs (the exception is swallowed), for non-file URLs without a
        // host, and for file URLs whose file name is empty; the text is then shown unchanged.
        return url;
    }

    /** Creates an intent that requests a file system resource. */
    private static Intent createGetContentIntent(String mimeType)
    {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        return intent;
    }

    /** Creates an intent for selecting all types of file, plus the capture intents. */
    private Intent createAllTypesChooserIntent()
    {
        Intent content = new Intent(Intent.ACTION_GET_CONTENT);
        content.addCategory(Intent.CATEGORY_OPENABLE);
        content.setType("*/*");
        Intent chooser = createChooserIntent(createImageCaptureIntent(), createVideoCaptureIntent(), createAudioCaptureIntent());
        chooser.putExtra(Intent.EXTRA_INTENT, content);
        return chooser;
    }

    /** Creates an intent for capturing images. */
    private Intent createImageCaptureIntent()
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File photoRoot = new File(root.getAbsolutePath() + File.separator + "browser-photos");
        photoRoot.mkdirs();
        // The millisecond timestamp makes a fresh file name per call, and cameraFilePath keeps it
        // because the camera writes to this path instead of returning data.
        cameraFilePath = photoRoot.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraFilePath)));
        return intent;
    }

    /** Creates an intent for capturing videos. */
    private static Intent createVideoCaptureIntent()
    {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    /** Creates an intent for capturing audio. */
    private static Intent createAudioCaptureIntent()
    {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }

    public final boolean hasCustomView()
    {
        // The container only exists between onShowCustomView and hideCustomView, so its presence
        // marks a full-screen view as showing.
        return MOMLUIWebView.getFullscreenContainer(webView) != null;
    }

    public final void hideCustomView()
    {
        if (customView == null)
            return;
        // Order matters: the view leaves the container before the callback is told it is hidden,
        // and the container is detached from the MOML view before its reference is cleared, so the
        // getter still works in the line that removes it.
        customView.setVisibility(View.GONE);
        MOMLUIWebView.getFullscreenContainer(webView).removeView(customView);
        customView = null;
        MOMLUIWebView.getFullscreenContainer(webView).setVisibility(View.GONE);
        customViewCallback.onCustomViewHidden();
        webView.getMomlContext().getMomlView().removeView(MOMLUIWebView.getFullscreenContainer(webView));
        MOMLUIWebView.setFullscreenContainer(webView, null);
    }

    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
    {
        final String                          requestOrigin   = origin;
        final GeolocationPermissions.Callback requestCallback = callback;
        new AlertDialog.Builder(webView.getWindowContext())
        .setTitle   (toDisplayUrl(origin))
        .setMessage ("This page wants to use your location.")
        .setPositiveButton   ("Allow", new DialogInterface.OnClickListener()
        {
            // The third argument false means the choice is not retained, so the origin is asked
            // again on its next request.
            public void onClick(DialogInterface dialog, int which) { requestCallback.invoke(requestOrigin, true, false); }
        })
        .setNegativeButton   ("Deny",  new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which) { requestCallback.invoke(requestOrigin, false, false); }
        })
        .setCancelable(false)
        .create()
        .show();
    }
    
    public final void onHideCustomView()
    {
        hideCustomView();
    }
    
    public final boolean onJsAlert(WebView v, String url, String message, JsResult r)
    {
        // Returning true below tells the web view this client shows the dialog itself; the dialog
        // is not cancelable, so only the OK button, through ConfirmClickListener, resolves r.
        String display = toDisplayUrl(url);
        new AlertDialog.Builder(webView.getWindowContext())
        .setTitle(display)
        .setMessage(message)
        .setPositiveButton   (android.R.string.ok, new ConfirmClickListener(r))
        .setCancelable(false)
        .create()
        .show();
        return true;
    }
    
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult r)
    {
        // Both buttons get their own listener holding r, so the page's confirm call receives OK or
        // Cancel depending on which one is pressed.
        String display = toDisplayUrl(url);
        new AlertDialog.Builder(webView.getWindowContext())
        .setTitle   (display)
        .setMessage (message)
        .setPositiveButton   (android.R.string.ok,     new ConfirmOkClickListener(r))
        .setNegativeButton   ("Cancel",                new ConfirmCancelClickListener(r))
        .setCancelable(false)
        .create()
        .show();
        return true;
    }
    
    public final void onProgressChanged(WebView view, int progress)
    {
        // History is cleared only at full progress and only when the URL to clear is set and
        // differs from the URL now loaded, which leaves that page's own load intact.
        if ((progress == 100) && (MOMLUIWebView.getClearHistoryUrl(webView) != null) && (!MOMLUIWebView.getClearHistoryUrl(webView).equals(MOMLUIWebView.getWebView(webView).getUrl())))
        {
            MOMLUIWebView.getWebView(webView).clearHistory();
            MOMLUIWebView.onHistoryCleared(webView);
        }
        
        // The decorated child is notified before the loading progress bar is updated with the same
        // value.
        super.onProgressChanged(view, progress);
        webView.getLoadingProgress().setProgress(progress);
    }
    
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
    {
        // While one custom view is showing, a second one is refused at once by telling its
        // callback it is already hidden.
        if (customView != null)
        {
            callback.onCustomViewHidden();
            return;
        }

        // A fresh black full-size container is built for each custom view and added on top of the
        // MOML view, covering the page.
        MOMLUIWebView.setFullscreenContainer(webView, new FrameLayout(webView.getWindowContext()));
        MOMLUIWebView.getFullscreenContainer(webView).setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MOMLUIWebView.getFullscreenContainer(webView).setBackgroundResource(android.R.color.black);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MOMLUIWebView.getFullscreenContainer(webView).addView(view);
        customView         = view;
        customViewCallback = callback;
        MOMLUIWebView.getFullscreenContainer(webView).setClickable(true);
        MOMLUIWebView.getFullscreenContainer(webView).setVisibility(View.VISIBLE);
        webView.getMomlContext().getMomlView().addView(MOMLUIWebView.getFullscreenContainer(webView));
    }
    
    public final void openFileChooser(ValueCallback callback)
    {
        openFileChooser(callback, "*/*");
    }
    
    public final void openFileChooser(ValueCallback callback, String acceptType)
    {
        openFileChooser(callback, acceptType, "filesystem");
    }
    
    public final void openFileChooser(ValueCallback callback, String acceptType, String capture)
    {
        // Only one upload can be pending: a new request while a callback is still stored returns
        // without launching anything or keeping the new callback.
        if (this.filePathCallback != null)
            return;
        this.filePathCallback = callback;

        String[] parts = acceptType.split(";");
        String mimeType = parts[0];

        String mediaSource;
        if (capture.length() > 0)
            mediaSource = capture;
        else mediaSource = "filesystem";

        // a "capture=" parameter in the accept type only applies to the default file system source
        if (capture.equals("filesystem"))
            for (String p : parts)
            {
                // Segments without exactly one "=" are skipped; in the example above
                // "capture=camera" sets mediaSource to "camera".
                String[] keyValue = p.split("=");
                if (keyValue.length == 2)
                {
                    if ("capture".equals(keyValue[0]))
                        mediaSource = keyValue[1];
                }
            }

        // Cleared first so that a path left over from an earlier request is not used; only the
        // builders that call createImageCaptureIntent set it again.
        cameraFilePath = null;
        Intent intent = null;
        // When the source matches the type (camera for images, camcorder for video, microphone for
        // audio) the capture intent is launched directly; otherwise a chooser offers capture plus
        // picking an existing file of that type.
        if (mimeType.equals("image/*"))
            if (!mediaSource.equals("camera"))
            {
                intent = createChooserIntent(createImageCaptureIntent());
                intent.putExtra(Intent.EXTRA_INTENT, createGetContentIntent("image/*"));
            }
            else intent = createImageCaptureIntent();
        else if (mimeType.equals("video/*"))
            if (!mediaSource.equals("camcorder"))
            {
                intent = createChooserIntent(createVideoCaptureIntent());
                intent.putExtra(Intent.EXTRA_INTENT, createGetContentIntent("video/*"));
            }
            else intent = createVideoCaptureIntent();
        else if (mimeType.equals("audio/*"))
            if (!mediaSource.equals("microphone"))
            {
                intent = createChooserIntent(createAudioCaptureIntent());
                intent.putExtra(Intent.EXTRA_INTENT, createGetContentIntent("audio/*"));
            }
            else intent = createAudioCaptureIntent();

        if (intent == null)
            intent = createAllTypesChooserIntent();

        // Nothing is launched unless the activity for this MOML view implements
        // IMOMLBaseActivityProxy, since the result must be routed back through the listener.
        Activity activity = MOMLContextManager.getInstance().getActivity(webView.getMomlContext().getMomlView());
        if (activity instanceof IMOMLBaseActivityProxy)
        {
            IMOMLBaseActivityProxy proxy = (IMOMLBaseActivityProxy) activity;
            FileChooserResultListener listener = new FileChooserResultListener(this, activity);
            try
            {
                proxy.startActivityForResult(listener, intent, 0);
            }
            catch (ActivityNotFoundException e)
            {
                // fall back to the all-types chooser if no app handles the intent
                try
                {
                    // Set before the retry so the result listener can tell the all-types chooser
                    // was used; building that chooser also replaces cameraFilePath with a new
                    // timestamped path.
                    fallbackToChooser = true;
                    proxy.startActivityForResult(listener, createAllTypesChooserIntent(), 0);
                }
                catch (ActivityNotFoundException ex)
                {
                    // Both launches failed, so the user only sees a short notice.
                    Toast.makeText(webView.getWindowContext(), "Upload disabled.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
