/*
 * Handles the video camera's result like the recorder does: on RESULT_OK with data,
 * getRealPathFromURI resolves the returned URI, and resultArgs receives resultTag followed by the
 * converted storage path. Otherwise nothing is added.
 */
package org.fenmevex.moml.framework.pub.object.appLauncher;

import android.app.Activity;
import android.content.Intent;

import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.object.appLauncher.AppLauncher.EXEC_TYPE;

public class ExecVideoCapture extends Exec 
{
	@Override
	public void dispatchActivityResult(MOMLContext momlContext, BaseObject callbackObj, int requestCode, int resultCode, Intent data) 
	{
        if (resultCode != Activity.RESULT_OK)
			return;
	    	   
        if (data != null)
        {
			String filePath = getRealPathFromURI(momlContext, data.getData());
			resultArgs.add(resultTag);
			resultArgs.add(momlContext.getResFileManager().convertAbsolutePathToStoragePath(filePath));
		}
	}

	@Override
	public EXEC_TYPE getExeType() 
	{
		return EXEC_TYPE.VIDEOCAPTURE;
	}    
}
