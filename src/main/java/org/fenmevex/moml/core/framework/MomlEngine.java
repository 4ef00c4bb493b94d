/*
 * Builds one engine per view: the constructor registers the engine under its id and then creates
 * the managers that later code reaches through the getters. Static helpers bridge script calls to
 * Java methods by reflection. They fetch an ObjectApiInfo, find a method by its internal name and
 * argument count with results cached in MethodCache, convert script values (Double or String) to
 * parameter types, and pack return values into a result array. Events for WebKit are forwarded by
 * reflection to whatever object is registered under "webKitObjectManager".
 */
package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.os.Handler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.LicenseManager;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.MOMLContextManager;
import org.fenmevex.moml.framework.pub.core.MOMLFuncManager;
import org.fenmevex.moml.framework.pub.core.MOMLView;
import org.fenmevex.moml.framework.pub.core.ResourceManager;
import org.fenmevex.moml.framework.pub.object.MOMLApplication;
import org.fenmevex.moml.framework.pub.object.MOMLObjectComponent;
import org.fenmevex.moml.framework.pub.object.MOMLObjectManager;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.pub.ui.MOMLUIComponentWindow;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;
import org.fenmevex.moml.framework.pub.ui.MOMLUISurfaceManger;
import org.fenmevex.moml.framework.util.MOMLMisc;

public class MomlEngine {
	/**
	 * Static, so ids from getGeneratedId keep counting across every engine in the process.
	 */
	private static int generatedIdCounter;
	private ActionHistoryManager actionHistoryManager;
	private ActivityEventManager activityEventManager;
	private MOMLApplication applicationInfo;
	private BusyCounter busyCounter;
	private CookieHelper cookieManager;
	private DeviceInfo deviceInfo;
	private ErrorReporter errorManager;
	private FontLoader fontManager;
	public MOMLFuncManager funcManager;
	/**
	 * Derived from hashCode and used as the key under which this engine is stored in
	 * MOMLContextManager.
	 */
	private String id = "" + hashCode();
	private LicenseManager licenseManager;
	private MOMLViewCore momlViewInternal;
	public Handler mainUIHandler;
	public Thread mainUIThread;
	/**
	 * Raw map of named helper objects; the WebKit forwarding methods read the
	 * "webKitObjectManager" entry.
	 */
	private HashMap managerRegistry = new HashMap();
	public MOMLObjectManager objectManager;
	private RadioButtonGroup radioManager;
	/**
	 * Four scale factors, each 1.0 until setResizeRatios replaces the array.
	 */
	private float[] resizeRatios;
	private ComponentManager componentManager;
	private ResourceManager resFileManager;
	public MOMLUISurfaceManger surfaceManager;
	private ThemeManager themeManager;
	private InputLayoutManager uiManager;

	static {
		// Runs once when the class loads. A load failure is only printed, so the class still
		// initializes.
		try {
			System.loadLibrary("jni-moml");
			System.loadLibrary("jni-moml-libxml");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public MomlEngine(Context context, MOMLViewCore momlViewCore) {
		// When checkDevice returns 0 the constructor returns at once, leaving every manager field
		// null, so all getters then return null.
		if(MOMLContext.checkDevice(context) == 0) {
			return;
		}
		
		this.mainUIHandler = new Handler();
		this.mainUIThread = Thread.currentThread();
		this.momlViewInternal=momlViewCore;
		//setup UIManager
		MOMLContextManager.getInstance().putMomlContext(this.id, (MOMLContext) this);
		this.uiManager = new InputLayoutManager((MOMLContext) this);

		this.actionHistoryManager = new ActionHistoryManager((MOMLContext)this);
		this.busyCounter = new BusyCounter();
		this.errorManager = new ErrorReporter((MOMLContext) this);

		this.radioManager = new RadioButtonGroup();
		this.objectManager = new MOMLObjectManager((MOMLContext)this);
		// Must follow the creation of objectManager, because the "application" object is looked up
		// through it.
		this.applicationInfo = (MOMLApplication)this.objectManager.findObject("application");
		this.resFileManager = new ResourceManager((MOMLContext)this);
		this.themeManager = new ThemeManager();

		this.funcManager = new MOMLFuncManager((MOMLContext) this);

		this.surfaceManager = new MOMLUISurfaceManger((MOMLContext)this);
		this.activityEventManager = new ActivityEventManager();
		this.cookieManager = CookieHelper.getInstance((MOMLContext) this);
		this.deviceInfo = new DeviceInfo((MOMLContext)this);
		this.licenseManager = new LicenseManager((MOMLContext)this);
		this.fontManager = new FontLoader((MOMLContext) this);
		this.componentManager = new ComponentManager((MOMLContext) this);
		this.initResizeRatios();
	}
	
	/**
	 * Gives the boundary class for reflection lookups; findMethod stops its superclass walk after
	 * this class. Returns null for any other type.
	 */
	private static Class getViewClass(Object view) {
		if(view instanceof MOMLUIFrameLayout) {
			return MOMLUIFrameLayout.class;
		} else if (view instanceof BaseObject){
			return BaseObject.class;
		}		
		return null;
	}
	
	/**
	 * Calls the named no-argument method. Component windows and component objects are the
	 * receiver, while other types are invoked with a null receiver, as a static method. Any
	 * reflection exception is printed and null is returned.
	 */
	private static ObjectApiInfo findApiInfo(Object object, String methodName) {
		ObjectApiInfo objectApiInfo = null;
		if(object == null) {
			return objectApiInfo;
		}
		Class objectClass = object.getClass();
		
		Class viewClass = getViewClass(object);
		if(viewClass != null) {
			Method method = MethodCache.getMethod(objectClass, viewClass, methodName, new Class[0]);
			if(method != null) {
				try {
					if(object instanceof MOMLUIComponentWindow || object instanceof MOMLObjectComponent) {
						objectApiInfo = (ObjectApiInfo)method.invoke(object);
					} else {
						objectApiInfo = (ObjectApiInfo)method.invoke(null);
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}
		return objectApiInfo;
	}
	
	private void initResizeRatios() {
		this.resizeRatios = new float[4];
		this.resizeRatios[0] = 1.0f;
		this.resizeRatios[1] = 1.0f;
		this.resizeRatios[2] = 1.0f;
		this.resizeRatios[3] = 1.0f;
	}
	
	/**
	 * Only these five names count. Null for char, short or byte parameters therefore stays null in
	 * castParameter.
	 */
	private static boolean isPrimitiveType(Class parameterType) {
		String typeName = parameterType.getName();
		return (typeName.equals("int") || typeName.equals("long") || typeName.equals("float")
				|| typeName.equals("double") || typeName.equals("boolean"));
	}
	
	/**
	 * Converts script values, which arrive as Double or String, to the parameter type. Null gives
	 * "" for String, false for boolean and an Integer 0 for the other four primitives. Anything
	 * else stays null.
	 */
	public static Object castParameter(Class parameterType, Object param) {
		String paramClassName = parameterType.getName();
		Object newParam = param;
		if(param == null) {
			/* default value if the value is null */
			if (paramClassName.equals("java.lang.String")) {
				newParam = "";
			} else if(paramClassName.equals("boolean")) {
				newParam = false;
			} else if(MomlEngine.isPrimitiveType(parameterType)) {
				newParam = 0;
			}
			return newParam;
		}
		Class argClass = param.getClass();
		String argClassName = argClass.getName();
		if(argClassName.equals("java.lang.Double")){
			if(paramClassName.equals("int")) {
				newParam = ((Double)param).intValue();
			} else if(paramClassName.equals("long")) {
				newParam = ((Double)param).longValue();
			} else if(paramClassName.equals("float")) {
				newParam = ((Double)param).floatValue();
			} else if(paramClassName.equals("double")) {
				newParam = ((Double)param).doubleValue();
			} else if(paramClassName.equals("boolean")) {
				// Truncates first, so 1.7 gives true while 2.0 and 0.5 give false.
				if(1 == ((Double)param).intValue())
					newParam = true;
				else
					newParam = false;
			} else if(paramClassName.equals("java.lang.String")) {
				// Whole numbers lose the decimal part, so 3.0 becomes "3", while 3.5 becomes
				// "3.5".
				Double doubleVal = (Double)param ;
				int intVal = doubleVal.intValue();
				if(intVal == doubleVal.doubleValue()) {
					/* It needs to be integer even though it's double type */
					newParam = Integer.toString(intVal);
				} else {
					newParam = param.toString();
				}
			}
		}else if(argClassName.equals("java.lang.String")
				&& !paramClassName.equals("java.lang.String")) {
			String strVal = param.toString();
			double fltVal = MOMLMisc.toDouble(strVal);
			if(paramClassName.equals("int")) {
				newParam = (int)fltVal;
			} else if(paramClassName.equals("long")) {
				newParam = (long)fltVal;
			} else if(paramClassName.equals("float")) {
				newParam = (float)fltVal;
			} else if(paramClassName.equals("double")) {
				newParam = fltVal;
			} else if(paramClassName.equals("boolean")) {
				// A string counts as true if it is "true" or its converted value equals 1.0, so
				// both "1" and "1.0" give true.
				if(strVal.equals("true") || fltVal == 1.0) {
					newParam = true;
				} else {
					newParam = false;
				}
			}
		} else {
			// Every other pair, such as String to String or a Double to a non-primitive type,
			// passes through unchanged.
			newParam = param;
		}

		return newParam;
	}
	
	/**
	 * A method with a single Object[] parameter receives the whole argument array wrapped as its
	 * one argument. When the counts differ, args comes back unconverted. Otherwise each element is
	 * converted in place, so the caller's array is changed.
	 */
	public static Object[] castParametersToProperTypes(Method method, Object[] args) {
		if(method == null || args == null) {
			return null;
		}
		Class[] types = method.getParameterTypes();
		
		if(MomlEngine.isVariableMethod(method)) {
			/* we just need to wrap it */
			args = new Object[] { args };
			return args;
		}
		
		if(types.length != args.length) {
			return args;
		}
		
		for (int i=0; i < args.length; i++) {
			if(types.length == args.length) {
				args[i] = MomlEngine.castParameter(types[i], args[i]);
			}
		}
		
		return args;
	}
	
	/**
	 * Copies the arguments unconverted and returns a two-element array whose first element is the
	 * component id and whose second is the copy.
	 */
	public static Object[] componentCastParametersToProperTypes(Method method, Object[] args, String componentId) {
		method.getParameterTypes();
		Object[] orgArgs = new Object[args.length];
		for(int i=0;i < args.length; i++) {
			orgArgs[i] = args[i];
		}
		return new Object[] {componentId,  orgArgs};
	}
	
	/**
	 * Cache entries are keyed by runtime class, script name and argument count. The not-found
	 * marker separates a cached miss from no entry. Without objectApiInfo no search is made, and
	 * null is passed on to the cache. A declared method matches on the internal name if it takes
	 * one Object[], or if its parameter count equals nParams, plus one when the first parameter is
	 * CallContext. For example, two script arguments match (CallContext, String, int).
	 * getDeclaredMethods has no fixed order, so among several matches the first one seen wins.
	 */
	public static Method findMethod(Object object, String funcName, ObjectApiInfo objectApiInfo, int nParams) {
		Class objectClass = object.getClass();
		Method method = MethodCache.getCachedMethod(objectClass, funcName, nParams);
		if(method == MethodCache.notFoundMarker()) {
			/* cached already: it couldn't find the method */
			return null;
		} else if(method != null) {
			/* cached already */
			return method;
		}
		
		if(objectApiInfo != null) {
			try {
				String internalFuncName = objectApiInfo.getInternalFuncName(funcName, nParams);
				boolean hasVariableParam = false;
				
				Class viewClass = MomlEngine.getViewClass(object);
				Class classLooping = objectClass;
				// The breaks below leave only the inner loop; the method == null test ends this
				// outer walk once a match is found.
				while(classLooping != null && method == null) {
					Method[] methods = classLooping.getDeclaredMethods();
					for(Method m : methods) {
						if(m.getName().equals(internalFuncName)) {
							hasVariableParam = MomlEngine.isVariableMethod(m);
							if(hasVariableParam) {
								method = m;
								break;
							} else {
								Class[] paramTypes = m.getParameterTypes();
								int requiredParams = nParams;
								if(paramTypes.length > 0 && paramTypes[0] == CallContext.class) {
									requiredParams += 1; // the first parameter is a CallContext
								}
								
								if(paramTypes.length == requiredParams) {
									method = m;
									break;
								}
							}
						}
					}
					
					// Stops after searching the boundary class so that its superclasses are
					// skipped. With no boundary class the walk continues up to Object.
					if(classLooping != null && viewClass == classLooping) {
						break;
					} else {
						classLooping = classLooping.getSuperclass();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		MethodCache.putCachedMethod(objectClass, funcName, nParams, method);
		
		return method;
	}
	
	public static ObjectApiInfo getComponentObjectApiInfo(Object object) {
		return findApiInfo(object, "getComponentObjectApiInfo");
	}
	
	public static ObjectApiInfo getObjectApiInfo(Object object) {
		return findApiInfo(object, "getObjectApiInfo");
	}
	
	/**
	 * True only for exactly one parameter of type Object[]; a String[] parameter does not count.
	 */
	public static boolean isVariableMethod(Method method) {
		Class paramTypes[] = method.getParameterTypes();
		return (paramTypes.length == 1
				&& paramTypes[0].getName().equals("[Ljava.lang.Object;"));
	}
	
	/**
	 * params holds Integer indices. One index picks an element of the list, and two pick an
	 * element of a nested list; for example, {2, 1} selects object.get(2).get(1). result must have
	 * room for the ReturnFields indices. The class name and value are written only when the
	 * selected object is non-null.
	 */
	public static void setRetValue(Object[] result, Object object,
			Object[] params) {
		if(1 == params.length) {
			int n = (Integer)params[0];
			if(object != null) {
				ArrayList arr = (ArrayList)object;
				object = arr.get(n);
			}
		} else if (2 == params.length) {
			int n1 = (Integer)params[0];
			int n2 = (Integer)params[1];
			if(object != null) {
				ArrayList arr1 = (ArrayList)object;
				ArrayList arr2 = (ArrayList)arr1.get(n1);
				if(arr2 != null) {
					object = arr2.get(n2);
				}
			}
		}
		result[0] = ReturnFields.DEFAULT_STATUS;
		if(object != null) {
			result[ReturnFields.CLASS_NAME_INDEX] = object.getClass().getName();
			result[ReturnFields.VALUE_INDEX] = object;
		}
	}

	/**
	 * Does nothing when no WebKit manager is registered. The method is resolved without a boundary
	 * class, and any failure, including a missing method, is printed.
	 */
	public void addEventListenerToWebKit(String tagName, String eventName, String funcName) {
		Object objectManager = this.managerRegistry.get("webKitObjectManager");
		if(null != objectManager) {
			try {
				Method method = MethodCache.getMethod(objectManager.getClass(), null, "addEventListener",
							new Class[] {String.class, String.class, String.class});
				method.invoke(objectManager, tagName, eventName, funcName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Works the same way as addEventListenerToWebKit, but passes the argument list to
	 * dispatchEvent.
	 */
	public void dispatchEventToWebKit(String tagName, String eventName, ArrayList args) {
		Object objectManager = this.managerRegistry.get("webKitObjectManager");
		if(null != objectManager) {
			try {
				Method method = MethodCache.getMethod(objectManager.getClass(), null, "dispatchEvent",
							new Class[] {String.class, String.class, ArrayList.class});
				method.invoke(objectManager, tagName, eventName, args);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public ActionHistoryManager getActionHistoryManager() {
		return this.actionHistoryManager;
	}
	
	public ActivityEventManager getActivityEventManager() {
		return this.activityEventManager;
	}
	
	public MOMLApplication getApplicationInfo() {
		return this.applicationInfo;
	}
	
	public BusyCounter getBusyCounter() {
		return busyCounter;
	}
	
	public ComponentManager getComponentManager() {
		return this.componentManager;
	}
	
	public CookieHelper getCookieManager() {
		return this.cookieManager;
	}
	
	public DeviceInfo getDeviceInfo() {
		return this.deviceInfo;
	}
	
	public ErrorReporter getErrorManager() {
		return this.errorManager;
	}
	
	public FontLoader getFontManager() {
		return this.fontManager;
	}
	
	public MOMLFuncManager getFuncManager() {
		return this.funcManager;
	}
	
	/**
	 * With prefix "btn", the first call in the process returns "__btn1".
	 */
	public String getGeneratedId(String prefix) {
		String generatedId = new StringBuilder().append("__").append(prefix).append(
				++generatedIdCounter).toString();
		return generatedId;
	}

	public String getId() {
		return id;
	}
	
	/**
	 * @return the licenseManager
	 */
	public LicenseManager getLicenseManager() {
		return this.licenseManager;
	}

	/**
	 * @return the MOMLView
	 */	
	public MOMLView getMomlView() {
		// Delegates to the view core, which is null if the constructor returned early; the call
		// then throws NullPointerException.
		return this.momlViewInternal.getView();
	}

	/**
	 * @return MOMLViewInternal
	 */		
	public MOMLViewCore getMomlViewInternal() {
		return this.momlViewInternal;
	}

	/**
	 * @return the objectManager
	 */
	public MOMLObjectManager getObjectManager() {
		return this.objectManager;
	}

	/**
	 * @return the radioManager
	 */
	public RadioButtonGroup getRadioManager() {
		return this.radioManager;
	}
	
	public ResourceManager getResFileManager() {
		return this.resFileManager;
	}

	/**
	 * @return the resizeRatios
	 */
	public float[] getResizeRatios() {
		// Returns the engine's own array, so changes the caller makes are seen by the engine.
		return this.resizeRatios;
	}

	/**
	 * @return the themeManager
	 */	
	public ThemeManager getThemeManager() {
		return this.themeManager;
	}

	/**
	 * @return the uiManager
	 */
	public InputLayoutManager getUIManager() {
		return this.uiManager;
	}
	
	/**
	 * An existing entry with the same key is replaced.
	 */
	public void registerManager(String key, Object manager) {
		this.managerRegistry.put(key, manager);
	}
	
	/**
	 * Forwards to removeEventListener in the same way as addEventListenerToWebKit.
	 */
	public void removeEventListenerFromWebKit(String tagName, String eventName, String funcName) {
		Object objectMgr = this.managerRegistry.get("webKitObjectManager");
					if(null != objectMgr) {
						try {
							Method method = MethodCache.getMethod(objectMgr.getClass(), null, "removeEventListener",
									new Class[] {String.class, String.class, String.class});
							method.invoke(objectMgr, tagName, eventName, funcName);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
	}

	/**
	 * @param resizeRatios the resizeRatios to set
	 */
	public void setResizeRatios(float[] resizeRatios) {
		// Stores the caller's array itself, so later changes to that array affect this engine.
		this.resizeRatios = resizeRatios;
	}

	public void unregisterManager(String key) {
		this.managerRegistry.remove(key);
	}
}
