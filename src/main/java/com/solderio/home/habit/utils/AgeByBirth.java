/*
 * Works out whole years of age from a birth Date, or from a string in yyyy/MM/dd form that is
 * parsed and passed to the Date version. A birth time later than now, or a string that fails to
 * parse, gives 0.
 */
package com.solderio.home.habit.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AgeByBirth {

	/**
	 * 根据日期计算年龄
	 * @param birthDay 生日 
	 * @return 年龄，生日晚于当前时间时为0
	 */
	public static int getAgeByBirth(Date birthDay)  {
		int age = 0;
		// Any exception in here, such as from a null date, is swallowed; because age is only
		// assigned after every call that can throw, the result is then 0.
		try {
			Calendar cal = Calendar.getInstance();
	        //当前时间
	        cal.setTime(new Date());
	        
	        //生日晚于当前时刻，则返回0
	        Calendar birthday = Calendar.getInstance();
	        birthday.setTime(birthDay);
	        if (birthday.after(cal)) {
				return age;
			}
	        
	        int yearNow = cal.get(Calendar.YEAR);
	        // This is the day of the year, not of the month: born on day 100 and checked 24 years
	        // later on day 99 gives 24 - 1 = 23.
	        int dayOfMonthNow = cal.get(Calendar.DAY_OF_YEAR);

	        int yearBirth = birthday.get(Calendar.YEAR);
	        int dayOfMonthBirth = birthday.get(Calendar.DAY_OF_YEAR);

	        age = yearNow - yearBirth;
	        if (dayOfMonthNow < dayOfMonthBirth) {
				age--;
			}
		} catch (Exception e) {
		}
        
        return age;
	}
	
	public static int getAgeByBirth(String birthdayStr)  {
		SimpleDateFormat format1=new SimpleDateFormat("yyyy/MM/dd");
		try {
			Date d1=format1.parse(birthdayStr);
			return getAgeByBirth(d1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

}
