package org.fenmevex.moml.framework.pub.object;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * The non-visual script objects of one engine, by script name ("application", "device", "file",
 * ...). Objects are made on first use from the classes listed in OBJECT_CLASSES, each built with
 * a (MOMLContext) constructor; a class that is not in the build is skipped.
 */
public class MOMLObjectManager {

	private static final String[][] OBJECT_CLASSES = {
			{ "application", "org.fenmevex.moml.framework.pub.object.MOMLApplication" },
			{ "file", "org.fenmevex.moml.framework.pub.object.File" },
			{ "saveVariable", "org.fenmevex.moml.framework.pub.object.MOMLSaveVariable" },
			{ "device", "org.fenmevex.moml.framework.pub.object.MOMLDevice" },
			{ "sound", "org.fenmevex.moml.framework.pub.object.MOMLSound" },
			{ "date", "org.fenmevex.moml.framework.pub.object.MOMLDate" },
			{ "animation", "org.fenmevex.moml.framework.pub.object.MOMLAnimation" },
			{ "audioRecord", "org.fenmevex.moml.framework.pub.object.MOMLAudioRecord" },
			{ "http", "org.fenmevex.moml.framework.pub.object.http.Http" },
			{ "appLauncher", "org.fenmevex.moml.framework.pub.object.appLauncher.AppLauncher" },
			{ "gps", "org.fenmevex.moml.framework.pub.object.device.MOMLGpsDevice" },
			{ "network", "org.fenmevex.moml.framework.pub.object.device.MOMLNetwork" },
			{ "light", "org.fenmevex.moml.framework.pub.object.device.MOMLLightDevice" },
			{ "telephony", "org.fenmevex.moml.framework.pub.object.device.MOMLGsmUmtsDevice" } };

	private final MOMLContext momlContext;
	private final LinkedHashMap objects = new LinkedHashMap();
	private final HashMap classNames = new LinkedHashMap();

	/** The "saveVariable" object; its values are saved whenever the activity is left. */
	public MOMLSaveVariable saveVariable;

	public MOMLObjectManager(MOMLContext momlContext) {
		this.momlContext = momlContext;
		for (int i = 0; i < OBJECT_CLASSES.length; i++) {
			classNames.put(OBJECT_CLASSES[i][0], OBJECT_CLASSES[i][1]);
		}
		saveVariable = (MOMLSaveVariable) findObject("saveVariable");
	}

	/**
	 * Adds or replaces an object under name, e.g. a component object.
	 */
	public synchronized void putObject(String name, Object object) {
		objects.put(name, object);
	}

	public synchronized Object removeObject(String name) {
		return objects.remove(name);
	}

	/**
	 * The object for a script name, made on first use; null for an unknown name.
	 */
	public synchronized Object findObject(String name) {
		if (name == null) return null;
		Object o = objects.get(name);
		if (o != null || objects.containsKey(name)) return o;
		String className = (String) classNames.get(name);
		if (className == null) return null;
		o = create(className);
		objects.put(name, o);
		if (o instanceof BaseObject && !name.equals(((BaseObject) o).getName())) {
			((BaseObject) o).setName(name);
		}
		return o;
	}

	private Object create(String className) {
		try {
			Class cls = Class.forName(className);
			Constructor c = cls.getConstructor(MOMLContext.class);
			return c.newInstance(momlContext);
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Every name an object can be found under.
	 */
	public synchronized Set getObjectNames() {
		java.util.LinkedHashSet names = new java.util.LinkedHashSet(classNames.keySet());
		names.addAll(objects.keySet());
		Iterator it = names.iterator();
		while (it.hasNext()) {
			String n = (String) it.next();
			if (findObject(n) == null) it.remove();
		}
		return names;
	}

	/**
	 * Lets every object made so far release what it holds.
	 */
	public synchronized void onDestroyObjects() {
		Iterator it = objects.values().iterator();
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof BaseObject) {
				try {
					((BaseObject) o).onDestroyObject();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
