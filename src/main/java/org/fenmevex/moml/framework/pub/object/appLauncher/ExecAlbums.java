package org.fenmevex.moml.framework.pub.object.appLauncher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.net.URI;
import java.util.Locale;

import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.object.appLauncher.AppLauncher.EXEC_TYPE;

/**
 * Reports the picked item as the result tag followed by its storage path. A cancel, or no data
 * URI, adds nothing.
 */
public class ExecAlbums extends Exec 
{
	@Override
	public void dispatchActivityResult(MOMLContext momlContext, BaseObject callbackObj, int requestCode, int resultCode, Intent data) 
	{
		Uri uri = null;
		String filePath = null;

        if (resultCode != Activity.RESULT_OK)
			return;
	   
        if (data != null)
        {
        	uri = data.getData();
        	if (uri != null)
            {
                String scheme = uri.toString();
                // Locale.US keeps the lowercase comparison independent of the device locale.
                scheme = scheme.toLowerCase(Locale.US);
                if( scheme.startsWith("file://") == true) {
                	filePath = new File( URI.create( data.getData().toString() ) ).getAbsolutePath();
                }
                else {
                	filePath = getRealPathFromURI(momlContext, data.getData());	
                }
            	resultArgs.add(resultTag);
                resultArgs.add(momlContext.getResFileManager().convertAbsolutePathToStoragePath(filePath));
            } 
        }
	}

	@Override
	public EXEC_TYPE getExeType() 
	{
		return EXEC_TYPE.ALBUMS;
	}    
}
