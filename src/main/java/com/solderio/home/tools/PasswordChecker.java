package com.solderio.home.tools;

/**
 * 新密码规则：6-16 位，由数字、字母和特殊字符组成（三种都要有，不能有空白）
 */
public class PasswordChecker {

	public static final int MIN_LENGTH = 6;
	public static final int MAX_LENGTH = 16;

	public boolean check(String password) {
		if (password == null || password.length() < MIN_LENGTH || password.length() > MAX_LENGTH) {
			return false;
		}
		boolean digit = false;
		boolean letter = false;
		boolean special = false;
		for (int i = 0; i < password.length(); i++) {
			char c = password.charAt(i);
			if (Character.isWhitespace(c)) {
				return false;
			} else if (c >= '0' && c <= '9') {
				digit = true;
			} else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
				letter = true;
			} else {
				special = true;
			}
		}
		return digit && letter && special;
	}
}
