/*
 * Serializable abstract base sharing charset and root-node string constants.
 */
package com.solderio.home.bean;

import java.io.Serializable;

public abstract class Base implements Serializable{
	public static final String UTF8 = "UTF-8";
	public static final String NODE_ROOT = "07baby";
}
