/*
 * Maps each known type name to one Exec created when the class loads. createExec returns that same
 * shared instance on every call, so settings made on it carry over between launches. It returns
 * null for names that AppLauncher.getExecType does not recognise.
 */
package org.fenmevex.moml.framework.pub.object.appLauncher;

import java.util.HashMap;

import org.fenmevex.moml.framework.pub.object.appLauncher.AppLauncher.EXEC_TYPE;

public class ExecFactory 
{
	private static HashMap execsByType = new HashMap();
	
	static {
		execsByType.put(EXEC_TYPE.AUDIORECORDER, new ExecAudioRecorder());
		execsByType.put(EXEC_TYPE.IMAGECAPTURE, new ExecImageCapture());
		execsByType.put(EXEC_TYPE.VIDEOCAPTURE, new ExecVideoCapture());
		execsByType.put(EXEC_TYPE.ALBUMS, new ExecAlbums());
	}
	
	public static Exec createExec(String type)
	{
		EXEC_TYPE execType = AppLauncher.getExecType(type); 
		if (execType == EXEC_TYPE.AUDIORECORDER)
			return (Exec) execsByType.get(EXEC_TYPE.AUDIORECORDER);
	    else if (execType == EXEC_TYPE.VIDEOCAPTURE)
			return (Exec) execsByType.get(EXEC_TYPE.VIDEOCAPTURE);
	    else if (execType == EXEC_TYPE.IMAGECAPTURE)
			return (Exec) execsByType.get(EXEC_TYPE.IMAGECAPTURE);
		else if (execType == EXEC_TYPE.ALBUMS)
	    	return (Exec) execsByType.get(EXEC_TYPE.ALBUMS);
		else
			return null;
	}
}
