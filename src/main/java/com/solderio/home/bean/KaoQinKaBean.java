/*
 * Public fields report whether a record exists, plus a card number and a binding id.
 */
package com.solderio.home.bean;

import java.io.Serializable;

public class KaoQinKaBean implements Serializable {

	/**
	 * 是否已存在考勤卡记录
	 */
	public boolean IsExistRecord;

	public String Number;//考勤卡号
	
	public String BindAttendanceId;//考勤绑定的Id
	
	
}
