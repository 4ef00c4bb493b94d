/*
 * Lazily creates one shared instance with double-checked locking on a volatile field, and on every
 * builder() call overwrites its role id from the application's current user. Two checks then test
 * that id against fixed sets.
 */
package com.solderio.home.base;

import com.solderio.home.AppContext;

public class GongNengControl {
	 static volatile GongNengControl defaultInstance;
	 public int mRoleId=0;
    public GongNengControl() {
		// The role id is read here; builder() refreshes it so it follows the current user.
		mRoleId= AppContext.appContext.getUser_2().getRoleId();
	}
	public static  GongNengControl builder() {
        if (defaultInstance == null) {
            synchronized (GongNengControl.class) {
                if (defaultInstance == null) {
                    defaultInstance= new GongNengControl();
                }
            }
        }
        defaultInstance.mRoleId = AppContext.appContext.getUser_2().getRoleId();
        return defaultInstance;
    }
	
	/**
	 * True for role ids 5 through 10.
	 */
	public boolean isCanPostTask() {
		return  mRoleId == 5 || mRoleId == 6 || mRoleId == 7
				|| mRoleId == 8 || mRoleId == 9||mRoleId==10;
	}
	
	/** 可发布教学任务的身份 */
    public boolean isCanPostTeaTask() {
		// Same set as isCanPostTask except 9.
		return mRoleId == 5 || mRoleId == 6 || mRoleId == 7 || mRoleId == 8|| mRoleId==10;
	}
	
}
