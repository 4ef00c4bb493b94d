/*
 * Lets scripts hand work to other Android apps. openUri maps a URI to a dialer, map, mail, SMS or
 * generic view intent. When no activity takes the URI, it looks the scheme up in a lazily loaded
 * table to offer or open an install page. exec turns a type name into a media intent and starts it
 * for result, paired with the shared Exec instance from ExecFactory that later reads the returned
 * data. The imageCapture settings live on that same shared Exec, so they must be set before exec
 * to take effect.
 */
package org.fenmevex.moml.framework.pub.object.appLauncher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;

import java.util.ArrayList;

import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.core.framework.ExecResultHandler;
import org.fenmevex.moml.core.framework.AppLauncherClickListener;
import org.fenmevex.moml.core.framework.ScriptRunner;
import org.fenmevex.moml.core.framework.UriSchemeInfo;
import org.fenmevex.moml.framework.core.MOMLElement;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.IMOMLBaseActivityProxy;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.MOMLContextManager;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.util.MOMLMisc;

public class AppLauncher extends BaseObject 
{
	private static String uriSchemesPath = "org_fenmevex_moml_framework/appLauncher/uriSchemes.xml";
	private static String embedBasePath = "embed:/";
	/**
	 * Process-wide cache of UriSchemeInfo entries. It is null until the first lookup and is never
	 * reloaded afterwards, even when loading produced no entries.
	 */
	private static ArrayList uriSchemes;
	
	/**
	 * Ordinals index execTypeNames and also serve as the activity request code in exec, so a new
	 * constant needs its name at the same position in execTypeNames.
	 */
	public static enum EXEC_TYPE 
	{
		UNKNOWNTYPE,
		AUDIORECORDER,
		VIDEOCAPTURE,
		IMAGECAPTURE,
		ALBUMS
	};
	
	private static String[] execTypeNames = new String[] {"unknownType", "audioRecorder", "videoCapture",  "imageCapture", "albums"};
    
	public static ObjectApiInfo objApiInfo;
	
	public AppLauncher(MOMLContext context)
	{
		super(context);
	}
    
	/**
	 * Exact, case-sensitive match: "albums" gives ALBUMS, while "Albums" or any unknown string
	 * gives UNKNOWNTYPE. A null argument throws, because equals is called on it.
	 */
	public static EXEC_TYPE getExecType(String typeStr) 
    {
    	EXEC_TYPE execType = EXEC_TYPE.UNKNOWNTYPE;
     	
    	if (typeStr.equals(execTypeNames[EXEC_TYPE.AUDIORECORDER.ordinal()]))
    		execType = EXEC_TYPE.AUDIORECORDER;
    	else if (typeStr.equals(execTypeNames[EXEC_TYPE.VIDEOCAPTURE.ordinal()]))
    		execType = EXEC_TYPE.VIDEOCAPTURE;
    	else if (typeStr.equals(execTypeNames[EXEC_TYPE.IMAGECAPTURE.ordinal()]))
    		execType = EXEC_TYPE.IMAGECAPTURE;
    	else if (typeStr.equals(execTypeNames[EXEC_TYPE.ALBUMS.ordinal()]))
    		execType = EXEC_TYPE.ALBUMS;

		return execType;		
    }
    
    public static String getExecTypeStr(EXEC_TYPE execType) 
    {
    	return execTypeNames[execType.ordinal()];
    }
    
	/**
	 * Builds the shared descriptor once and registers the five script-callable methods. The
	 * integer given to each equals that method's parameter count excluding CallContext, for
	 * example 2 for openUri.
	 */
	public static ObjectApiInfo getObjectApiInfo() 
    {
    	if (objApiInfo == null) {
    		objApiInfo = ObjectApiInfo.createObjectApiInfo("appLauncher",
    													   "1.0.8", "1.0.8", "",
    													   AppLauncher.class.getSuperclass());
    		objApiInfo.registerMethod("exec",
    				                  null,
    				                  1,
    				                  "1.0.8", "1.0.8", "");
       		objApiInfo.registerMethod("openUri",
       								  null,
       								  true,
       								  2,
       								  "1.0.8", "1.0.8", "");
       		objApiInfo.registerMethod("canOpenUri",
       								  null,
       								  1,
       								  "1.0.8", "1.0.8", "");
      		objApiInfo.registerMethod("setSaveForImageCapture",
      								  null,
      								  1,
      								  "1.0.8", "1.0.8", "");
      		objApiInfo.registerMethod("setSaveDirForImageCapture",
      								  null,
      								  1,
      								  "1.0.8", "1.0.8", "");
    	}
    	
    	return objApiInfo;
    }
    
	@Override
	public String getDefaultName() 
	{
		return "appLauncher";
	}

	/**
	 * True when some activity accepts ACTION_VIEW for the parsed URI as a default match. Any
	 * exception during the lookup leaves the result false.
	 */
	public boolean canOpenUri(String uri) 
	{
		Activity activity = MOMLContextManager.getInstance().getActivity(getMomlContext().getMomlView());
	    boolean found = false;
		
		try {
			PackageManager pm = activity.getPackageManager();
	    	if (pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), PackageManager.MATCH_DEFAULT_ONLY).size() > 0)    	
	    		found = true; 				
		}
		catch (Exception e) {
			e.toString();
		}
	    		
	    return found;
	}
	
	/**
	 * Returns true only when an activity was started. After an ActivityNotFoundException it
	 * consults the scheme table and, depending on options, shows a dialog ("askErrorPopup") or
	 * opens the install page ("goInstallPage"); any other options value does nothing more. Other
	 * exception types are not caught here.
	 */
	public boolean openUri(CallContext callContext, String uri, String options)
	{
		Activity activity = MOMLContextManager.getInstance().getActivity(getMomlContext().getMomlView());
		boolean executed = false;
			
		try
		{
			// tel, mailto, sms의 경우에 처리하도록 우회처리 
			if (uri.startsWith("tel:"))
			{
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse(uri));
				activity.startActivity(intent);
			}
			else if (uri.startsWith("geo:"))
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(uri));
				activity.startActivity(intent);
			}
			else if (uri.startsWith("mailto:"))
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(uri));
				activity.startActivity(intent);
			}
			else if (uri.startsWith("sms:")) 
			{
			    String number;
			    String body;

			    // For "sms:12345?body=hi", number becomes "12345" and body becomes "hi"; without
			    // '?', everything after "sms:" is the number. Only a query starting with "body="
			    // is used, and all of it after that prefix is kept, so "body=hi&x=1" sends
			    // "hi&x=1".
			    int i = uri.indexOf('?');
			    if (i == -1) 
			    {
			        number = uri.substring(4);
			        body = null;
			    } 
			    else 
			    {
			        number = uri.substring(4, i);

			        String query = Uri.parse(uri).getQuery();
			        if (query == null) 
			            body = null;
			        else if (query.startsWith("body=")) 
			            body = query.substring(5);
			        else 
			            body = null;
			    }

			    // Not sure how 'number' should be parsed, just pass it along

			    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null));

			    if (body != null) 
			        intent.putExtra("sms_body", body);

			    // This branch starts from the window context, whereas the other branches start
			    // from the activity.
			    this.getWindowContext().startActivity(intent);
			}
			else
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(uri));
				activity.startActivity(intent);
			}
			executed = true;
		}
		catch (ActivityNotFoundException e)
		{
			String errorMessage = "Error openUri: " + uri + ": " + e.toString();
		}
		
		if (executed == false)
		{
			String scheme = "";
			// String.split drops trailing empty pieces, so "foo:bar" yields "foo" while both
			// "foo:" and "foo" yield an empty scheme.
			String[] splitedStr = uri.split(":");
			if (splitedStr.length > 1) {
				scheme = splitedStr[0];
			}
			else {
				scheme = "";
			}
			UriSchemeInfo uriScheme = this.findUriScheme(callContext, scheme);			
			// If the package manager does report a viewer, neither a dialog nor an install action
			// follows, even though startActivity failed.
			boolean isExistPhoneCapability = this.canOpenUri(uri);
			
			if (!isExistPhoneCapability) 
			{           
				String title = null;
				String installLink = null;
				if(uriScheme != null)
				{
					title = uriScheme.name;
					installLink = uriScheme.packageName;
				}
				
				if (MOMLMisc.isSameString(options, "askErrorPopup")) {
					AlertDialog.Builder app = null;
					if (MOMLMisc.isNotEmpty(installLink) && MOMLMisc.isNotEmpty(title)) {
						app = new AlertDialog.Builder(getMomlContext().getMomlView().getContext()).setTitle("Application is not found.")
								.setMessage("Do you want to install \"" + uriScheme.name + "\"?")
								.setPositiveButton("Go to Play Store", new AppLauncherClickListener(this, callContext, installLink));
						app.setNegativeButton("Cancel", null).create().show();
					} else {
						app = new AlertDialog.Builder(getMomlContext().getMomlView().getContext()).setTitle("Application is not found.")
								.setMessage("Can't open \"" + scheme + ":\" URI scheme.");
						app.setNegativeButton("OK", null).create().show();
					}
				} else if (MOMLMisc.isSameString(options, "goInstallPage")) {
					if (MOMLMisc.isNotEmpty(installLink))
						openPlayStore(callContext, uriScheme.packageName);
				}
			}
		}
		
		return executed;
	}

	/**
	 * On the first call only, loads uriSchemes from the URISCHEME children of a URISCHEMES root,
	 * skipping other children. It then returns the first entry whose scheme equals the argument
	 * exactly, or null. A missing or empty file, or another root, leaves the list empty but
	 * non-null, so later calls return null without reloading.
	 */
	private UriSchemeInfo findUriScheme(CallContext callContext, String scheme)
	{
		if (uriSchemes == null)
		{
			uriSchemes = new ArrayList();						 
			ScriptRunner runner = new ScriptRunner(this.getMomlContext(), callContext);
			ArrayList momlElementList;
			
			// root
			momlElementList = runner.loadElements(embedBasePath, uriSchemesPath);
			ScriptRunner.reset();
			
			if (momlElementList == null || momlElementList.size() == 0)
				return null;

			MOMLElement element = (MOMLElement) momlElementList.get(0);
			if (!element.getName().equals("URISCHEMES"))
				return null;
			
			// URISCHEME
			for (MOMLElement uriSchemeElement : (ArrayList<MOMLElement>)element.getChilds())
			{
				if (!uriSchemeElement.getName().equals("URISCHEME"))
					continue;
				
				UriSchemeInfo uriScheme = new UriSchemeInfo(uriSchemeElement.getAttrValue("scheme"),
										uriSchemeElement.getAttrValue("name"),
												uriSchemeElement.getAttrValue("androidPackageName"));
				
				uriSchemes.add(uriScheme);
			}
		}
		
		for (int i=0; i<uriSchemes.size(); i++)
		{
			UriSchemeInfo uriScheme = (UriSchemeInfo) uriSchemes.get(i);
			if (uriScheme.scheme.equals(scheme))
				return uriScheme;
		}
		
		return null;
	}

	/**
	 * The factory returns one shared ExecImageCapture, so this flag holds for every later
	 * imageCapture exec until it is changed.
	 */
	public void setSaveForImageCapture(boolean isSaveFile) 
	{
		Exec exec = ExecFactory.createExec(execTypeNames[EXEC_TYPE.IMAGECAPTURE.ordinal()]);
		if (exec != null)
			exec.setSaveFile(isSaveFile);
	}
	
	public void setSaveDirForImageCapture(String dir) 
	{
		Exec exec = ExecFactory.createExec(execTypeNames[EXEC_TYPE.IMAGECAPTURE.ordinal()]);
		if (exec != null)
			exec.setSavePath(dir);
	}
	
	/**
	 * Returns null for unknown type names. For imageCapture, getOutputUrl on the shared Exec picks
	 * a fresh timestamped file that dispatchActivityResult checks later. With saving off,
	 * getOutputUrl returns null and EXTRA_OUTPUT is set to null.
	 */
	private Intent createIntentForType(String type) 
	{
		Intent intent = null;
		
    	if (type.equals(execTypeNames[EXEC_TYPE.AUDIORECORDER.ordinal()]))
    		intent = new Intent(Media.RECORD_SOUND_ACTION);
    	else if (type.equals(execTypeNames[EXEC_TYPE.VIDEOCAPTURE.ordinal()]))
    		intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    	else if (type.equals(execTypeNames[EXEC_TYPE.IMAGECAPTURE.ordinal()]))
    	{
    		intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    		Exec exec = ExecFactory.createExec(type);
    		if (exec != null)
    			intent.putExtra(MediaStore.EXTRA_OUTPUT, exec.getOutputUrl(this.getMomlContext()));
    	}
    	else if (type.equals(execTypeNames[EXEC_TYPE.ALBUMS.ordinal()]))
    	{
    		Intent intentPick = new Intent();
    			
    		intentPick.setType("image/*");
    		intentPick.setAction(Intent.ACTION_GET_CONTENT);

    		intent = Intent.createChooser(intentPick, "Select Picture");
    	}
    	
    	return intent;
	}
	
	/**
	 * Does nothing without an activity or for an unknown type. With IMOMLBaseActivityProxy, the
	 * request code is the type's ordinal (for example 4 for albums), and the handler carries the
	 * Exec that reads the result. A plain activity gets no result back.
	 */
	public void exec(String type) 
	{
		Intent intent = null;
		Exec exec = null;
		Activity activity = MOMLContextManager.getInstance().getActivity(getMomlContext().getMomlView());
		if (activity == null)
			return; 
    	intent = createIntentForType(type);
    	exec = ExecFactory.createExec(type);
    	if (intent != null)
    	{
    		if (activity instanceof IMOMLBaseActivityProxy) 
    		{
    			ExecResultHandler handler = new ExecResultHandler(this, exec);
    			((IMOMLBaseActivityProxy)activity).startActivityForResult(handler, intent, getExecType(type).ordinal());
    		}
    		else 
    			activity.startActivity(intent);
    	}
    }	

	/**
	 * Empty options mean a failed store launch shows no dialog and does not retry the install
	 * page.
	 */
	private void openPlayStore(CallContext callContext, String pkgName)
	{
		String uri = "market://details?id=" + pkgName;
		openUri(callContext, uri, "");
	}

	public static void launchPlayStore(AppLauncher launcher, CallContext callContext, String pkgName)
	{
		launcher.openPlayStore(callContext, pkgName);
	}

	public static void openPlayStoreOf(AppLauncher launcher, CallContext callContext, String pkgName)
	{
		launcher.openPlayStore(callContext, pkgName);
	}
}
