/*
 * Supplies the camera's output file and checks it afterwards. getOutputUrl builds a timestamped
 * storage path, creates its parent directories and returns a file URI, and dispatchActivityResult
 * later reports that same savePath if the file exists. Both share savePath on the single instance
 * from ExecFactory, so getOutputUrl must run first, and a second capture started before the first
 * returns replaces the path.
 */
package org.fenmevex.moml.framework.pub.object.appLauncher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.core.framework.FileUtil;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.object.appLauncher.AppLauncher.EXEC_TYPE;

public class ExecImageCapture extends Exec
{
	// 기본 저장 경로
	private static String defaultSavePath = "storage:AppLauncher/ImageCapture/";
	// save 경로 설정
	private String savePath;
	
	/**
	 * For saveDir "pics" or "pics/" at 12345 ms this gives "pics/12345.jpg"; with no saveDir it
	 * gives "storage:AppLauncher/ImageCapture/12345.jpg".
	 */
	private String buildSavePath()
	{
		String path = null;
		if(saveDir != null) {
			// 경로가 '/'로 끝나는 경우
			if("/".equals( saveDir.substring( saveDir.length() - 1 ) ) == true) {
				path = String.format("%s%d.jpg", saveDir, System.currentTimeMillis());
			}
			else {
				path = String.format("%s/%d.jpg", saveDir, System.currentTimeMillis());
			}
		}
		else {
			path = String.format("%s%d.jpg", defaultSavePath, System.currentTimeMillis());
		}
		return path;
	}
	
	@Override
	public void dispatchActivityResult(MOMLContext momlContext, BaseObject callbackObj, int requestCode, int resultCode, Intent data) 
	{
		// With saving off, getOutputUrl requested no output file, so there is nothing to report.
		if(saveFile == false) {
			return;
		}
	
        switch (resultCode)
        {
        	case Activity.RESULT_OK:
        	case Activity.RESULT_CANCELED:
        	{
        		if (resultCode != Activity.RESULT_OK) {
        			break; 
        		}
        		
				String filePath = momlContext.getResFileManager().convertStoragePathToAbolutePath(savePath);
				
				if (FileUtil.fileExists(filePath)) {
					resultArgs.add(resultTag);
					resultArgs.add((momlContext.getResFileManager().convertAbsolutePathToStoragePath(filePath)));
				}
        	}
       }
	}

	@Override
	public EXEC_TYPE getExeType() 
	{
		return EXEC_TYPE.IMAGECAPTURE;
	}    
	
	@Override
	public Uri getOutputUrl(MOMLContext momlContext) {
		
		Uri uri = null;		
		
		if(saveFile==true)
		{
			// 동적인 저장경로 생성		
			savePath = this.buildSavePath();
			// 결과 파일경로 
			String filePath = momlContext.getResFileManager().convertStoragePathToAbolutePath(savePath);
			// 디렉토리 생성은 필요할 때 자동으로 만들 수 있도록.!!
			FileUtil.createParentDirs(filePath);
			// 파일 
			File file = new File(filePath);
			uri = Uri.fromFile(file);
		}
		return uri;
	}
}
