/*
 * Declares a public class with no declared members.
 */
package com.solderio.home.habit.utils;

public class ShowDateUtils {
}
