/*
 * Uses ActivityManager to check whether this app's process is running and whether it counts as in
 * the background. Both methods scan the running process list for a process named after the
 * package. isBackground then looks at that process's importance and, when it is not background, at
 * the top activities of running tasks.
 */
package com.solderio.home.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.List;

public class TaskUtil {
	public static boolean isBackground(Context context) {
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningAppProcesses= am.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcesses) {
			if (appProcessInfo.processName.equals(context.getPackageName())) {
				// A process missing from the list also counts as background, through the final
				// return.
				if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
					Log.i("back", appProcessInfo.processName);
					return true;
				}else{
					// 任一任务的栈顶属于本应用即视为前台
					boolean background = true;
					// Scans at most 100 tasks; the result stays true unless some task's top
					// activity belongs to this package.
					List<ActivityManager.RunningTaskInfo> tasksInfo = am.getRunningTasks(100);
					for (ActivityManager.RunningTaskInfo runningTaskInfo : tasksInfo) {
						String name = runningTaskInfo.topActivity.getPackageName();
						if (name.equals(context.getPackageName())) {
							background = false;
							break;
						}
					}
					Log.i("front", appProcessInfo.processName);
					return background;
				}
				
				
			}
		}
		return true;
	}
	
	//判断app进程是否存活
	public static boolean isProcess(Context context) {
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningAppProcesses= am.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcesses) {
			if (appProcessInfo.processName.equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}
}
