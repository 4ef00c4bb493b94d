package org.fenmevex.moml.framework.pub.object;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

/**
 * Script object "saveVariable": named string values that outlive the app. Values live in memory
 * and are written to the app's shared preferences by save(), which the view core calls when the
 * MOML activity goes to the background (and SaveVariableTask when asked); they are read back on
 * first use.
 */
public class MOMLSaveVariable extends BaseObject {
	public static final String PREFS_NAME = "org.fenmevex.moml.saveVariable";

	public static ObjectApiInfo objApiInfo;

	private HashMap<String, String> values;
	private boolean dirty;

	public MOMLSaveVariable(MOMLContext context) {
		super(context);
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("saveVariable", "1.0.3", "1.0.3", "", MOMLSaveVariable.class.getSuperclass());
			objApiInfo.registerMethod("setValue", null, 2, "1.0.3", "1.0.3", "");
			objApiInfo.registerMethod("getValue", null, 1, "1.0.3", "1.0.3", "");
			objApiInfo.registerMethod("remove", null, 1, "1.0.3", "1.0.3", "");
			objApiInfo.registerMethod("clear", null, 0, "1.0.3", "1.0.3", "");
			objApiInfo.registerMethod("save", null, 0, "1.0.3", "1.0.3", "");
		}
		return objApiInfo;
	}

	@Override
	public String getDefaultName() {
		return "saveVariable";
	}

	private SharedPreferences prefs() {
		return getWindowContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private synchronized HashMap<String, String> values() {
		if (values == null) {
			values = new HashMap<String, String>();
			for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
				if (e.getValue() != null) values.put(e.getKey(), String.valueOf(e.getValue()));
			}
		}
		return values;
	}

	public synchronized void setValue(String name, String value) {
		if (name == null) return;
		if (value == null) values().remove(name);
		else values().put(name, value);
		dirty = true;
	}

	/**
	 * "" for an unknown name.
	 */
	public synchronized String getValue(String name) {
		String v = name != null ? values().get(name) : null;
		return v != null ? v : "";
	}

	public synchronized void remove(String name) {
		if (name != null && values().remove(name) != null) dirty = true;
	}

	public synchronized void clear() {
		values().clear();
		dirty = true;
	}

	/**
	 * Writes all values when something changed since the last save.
	 */
	public synchronized void save() {
		if (!dirty || values == null) return;
		SharedPreferences.Editor editor = prefs().edit();
		editor.clear();
		Iterator<Map.Entry<String, String>> it = values.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> e = it.next();
			editor.putString(e.getKey(), e.getValue());
		}
		editor.commit();
		dirty = false;
	}
}
