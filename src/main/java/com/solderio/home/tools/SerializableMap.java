package com.solderio.home.tools;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 用 Bundle 传递 HashMap 的包装
 */
public class SerializableMap implements Serializable {

	private HashMap<Integer, String> map;

	public HashMap<Integer, String> getMap() {
		return map;
	}

	public void setMap(HashMap<Integer, String> map) {
		this.map = map;
	}
}
