/*
 * Exposes a MOMLContext's objects to JavaScript in its web views, with one manager per context.
 * attachWebView registers an AgateObject and copies the context's named objects into objects;
 * injectBridge then loads a script defining, for each object with an API list, stubs that call
 * agate.exec with [JS name, method name, arguments...], the layout invokeMethod reads to find the
 * Java object and method by reflection. executeScript runs scripts on the main UI thread, and
 * dispatchEvent calls listeners from addEventListener in every attached view. Object names and JS
 * names are translated through the objects.xml map, with an agate-prefix rule as fallback.
 */
package org.fenmevex.moml.core.framework;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.ObjectEventFunction;
import org.fenmevex.moml.framework.pub.core.ObjectInterfaceEventManager;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApi;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.pub.ui.MOMLUIWebView;
import org.fenmevex.moml.framework.util.MOMLMisc;
import org.fenmevex.moml.webkit.pub.core.AgateObject;

public class WebKitObjectManager {
	private static HashMap instances = new HashMap();
	private MOMLContext context;
	private HashMap objects;
	/**
	 * AgateObjects in attach order; attaching the same view twice adds two entries, so
	 * dispatchEvent would call its listeners twice.
	 */
	private ArrayList webViews;
	private ObjectInterfaceEventManager eventManager;
	/**
	 * Object name to JS name from objects.xml; stays null when loading fails, leaving only the
	 * prefix rule in toJsName and toObjectName.
	 */
	private HashMap apiNames;
	/**
	 * Built by the first injectBridge with jsBridge on and reused for every later view, so it
	 * covers only the objects present at that first call.
	 */
	private String bridgeScript;
	
	/**
	 * Example: for agate.camera and takePicture it defines agate.camera.takePicture, which pushes
	 * 'agate.camera', 'takePicture' and each argument's string form, then returns
	 * agate.exec(args).
	 */
	private static String buildFunctionStub(String theJsContextName, String methodName){
		return "{" + theJsContextName + "." + methodName + " = function() {"
					     + "var args = [];"
					     + "args.push('" + theJsContextName + "');"
					     + "args.push('" + methodName+ "');"
					     + "for (var i = 0; i < arguments.length; i++) {"
					     + "args.push(arguments[i].toString());"
					     + "}"
					     + "return agate.exec(args);"
					     + " };"
					     + "}\n";
	}
	
	/**
	 * parameters alternates key and value and size/2 pairs are written, so a trailing odd element
	 * is dropped; keys x and msg with values 1 and hi give {"x" : "1", "msg" : "hi"}, an empty
	 * list gives {}. Only values pass through escapeJs.
	 */
	private static String toJsObjectLiteral(ArrayList parameters){
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("{");
		int offset = 0;
		if (parameters.size()>0){
		  offset = parameters.size()/2;
		}
		for (int i=0; i < offset; i++){
			if(i != 0){
				stringBuffer.append(", ");
			}
			stringBuffer.append("\"");
			stringBuffer.append((String) parameters.get(i<<1));
			stringBuffer.append("\" : \"");
			stringBuffer.append(escapeJs((String) parameters.get((i<<1) + 1)));
			stringBuffer.append("\"");
		}
		stringBuffer.append("}");
		return stringBuffer.toString();
	}
	
	/**
	 * The only caller is getInstance; loadApiNames runs here, so the context's MOML view must
	 * already exist.
	 */
	private WebKitObjectManager(MOMLContext context){
		objects = new HashMap();
		this.context = context;
		webViews = new ArrayList();
		eventManager = new ObjectInterfaceEventManager(this.context);
		loadApiNames();
	}
	
	/**
	 * Walks the entry set to position index, returning null past the end; injectBridge's 0..size-1
	 * loop relies on HashMap order staying fixed while objects is unchanged.
	 */
	private Map.Entry getEntryAt(int index){
		Iterator iterator = objects.entrySet().iterator();
		int counter = 0;
		while(iterator.hasNext()){
			Map.Entry entry = (Map.Entry) iterator.next();
			if(index == counter++){
				return entry;
			}
		}
		return null;
	}
	
	/**
	 * Creates a context's manager on first request and registers it with the context under
	 * webKitObjectManager; later calls return the same instance.
	 */
	public static WebKitObjectManager getInstance(MOMLContext context){
		if (instances.get(context) == null){
			WebKitObjectManager webKitObjectManager = new WebKitObjectManager(context);
			instances.put(context, webKitObjectManager);
			context.registerManager("webKitObjectManager", webKitObjectManager);
		}
		return  (WebKitObjectManager) instances.get(context);
	}
	
	private void putObject(String objectName, Object object){
		objects.put(objectName, object);
	}
	
	/**
	 * A mapped name wins; otherwise agate stays agate and any other name gets the agate. prefix,
	 * e.g. camera becomes agate.camera.
	 */
	private String toJsName(String objectName){
		String jsName = null;
		if (this.apiNames != null){
		  jsName = (String) apiNames.get(objectName);
		}
		if (MOMLMisc.isNotEmpty(jsName)){
			return jsName;
		}
		if (MOMLMisc.isEqual(objectName, "agate")){
			return "agate";
		}
		return "agate" + "." + objectName;
	}
	
	/**
	 * Reverse of toJsName: the first apiNames entry whose value equals jsName, then agate, then
	 * agate. stripped (substring(6) drops its six characters), else jsName unchanged; agate.camera
	 * gives camera.
	 */
	private String toObjectName(String jsName){
		String objectName = null;
		if (this.apiNames != null){
			Iterator iterator = apiNames.entrySet().iterator();
		  while (iterator.hasNext()){
		 	Map.Entry entry =  (Map.Entry) iterator.next();
		 	if(((String)entry.getValue()).equals(jsName)){
		 		objectName = (String) entry.getKey();
		 		break;
		 	}
		 }
		}
		if (MOMLMisc.isNotEmpty(objectName)){
			return objectName;
		}
		if (MOMLMisc.isEqual(jsName, "agate")){
			return "agate";
		}
		if(jsName.startsWith("agate" + ".")){
			return jsName.substring(6);
		}
		return jsName;
	}
	
	/**
	 * Parses the embedded objects.xml with LayoutParser, opening it through a ScriptRunner bound
	 * to the root container; any failure is printed and leaves apiNames null.
	 */
	private void loadApiNames() {
    try {
      String apiMasterFilePath = "embed:/org_fenmevex_moml_framework/agate/objects.xml";
  		SAXParserFactory spf = SAXParserFactory.newInstance();
      SAXParser xmlParser;
      xmlParser = spf.newSAXParser();
      CallContext emulatedContext = new CallContext(context.getMomlView().getRootContainer());
      ScriptRunner runner = new ScriptRunner(context, emulatedContext);
      InputStream in = runner.openStream(apiMasterFilePath);
      try {
  		LayoutParser parser = new LayoutParser();
  		xmlParser.parse(in, parser);
  		apiNames =  parser.getNameMap();
      } finally {
        if (in != null) in.close();
      }
    } 
    catch (Exception e) {
      e.printStackTrace();
    }
  }
	
	/**
	 * The window.__onAgateReady_fired flag lets onAgateReady, if the page defines it, run only
	 * once per window; a newly loaded page lacks the flag, so it fires again.
	 */
	private static String getReadyScript(){
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("if (typeof(");
		stringBuffer.append("window");
		stringBuffer.append(".");
		stringBuffer.append("__onAgateReady_fired");
		stringBuffer.append(") == 'undefined') {");
		stringBuffer.append("window");
		stringBuffer.append(".");
		stringBuffer.append("__onAgateReady_fired");
		stringBuffer.append("=true;");
		stringBuffer.append("if(typeof(onAgateReady)=='function') {onAgateReady();}} ");
		return stringBuffer.toString();
	}
		
	private int getObjectCount(){
		return objects.size();
	}
	
	private Object getObject(String objectName){
		return objects.get(objectName);
	}
	
	/**
	 * Escapes a string for use inside a double-quoted javascript literal.
	 */
	private static String escapeJs(String text){
		// Backslashes are doubled first; doing it later would also double the backslashes the
		// other replacements add, turning a tab into three characters instead of the two of \t.
		return text.replace("\\", "\\\\").replace("\r", "\\r").replace("\t", "\\t").replace("\n", "\\n").replace("\"", "\\\"");
	}
	
	/**
	 * Defines addEventListener and removeEventListener that forward to agate with the quoted JS
	 * name first. Inside the bridge script the leading javascript: parses as a statement label, so
	 * the block still runs.
	 */
	private static String buildEventScript(String jsName) {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("javascript:{");
		stringBuffer.append(jsName);
		stringBuffer.append(".addEventListener = function(eventName, jsFunctionName) { agate.addEventListener(");
		stringBuffer.append("'" + jsName + "'");
		stringBuffer.append(", eventName, jsFunctionName);}; ");
		stringBuffer.append(jsName);
		stringBuffer.append(".removeEventListener = function(eventName, jsFunctionName) { agate.removeEventListener(");
		stringBuffer.append("'" + jsName + "'");
		stringBuffer.append(", eventName, jsFunctionName);}; ");
		stringBuffer.append("}");
		return stringBuffer.toString();
	}
	
	/**
	 * Lists agate and then each stored object as name and JS name pairs, e.g. [agate, agate],
	 * [camera, agate.camera].
	 */
	public final String getObjectsJson(){
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(String.format("[agate, %s]", toJsName("agate")));
	  Iterator< String > iterator = objects.keySet().iterator();
 	  String key = null;
	  while (iterator.hasNext()) {
	  	key = iterator.next();
	  	stringBuffer.append(String.format(", [%s, %s]", key, toJsName(key)));
	  }
		return stringBuffer.toString();
	}

	// webkit bridge
	public final String getApiNames(String jsName) {
		
		// An unknown name leaves theObject null; the exception that follows is caught and the
		// result is [].
		Object theObject = getObject(toObjectName(jsName));
		try {
			Method getObjectApiInfoMethod = ObjectApiInfo.getObjectApiInfoMethod(theObject.getClass());
			Object objectApiInfoObject = getObjectApiInfoMethod.invoke(null);
			List objectApis = null;
			if (objectApiInfoObject instanceof ObjectApiInfo) {
				ObjectApiInfo objectApiInfo = (ObjectApiInfo) objectApiInfoObject;
				objectApis = objectApiInfo.getAllObjectApis();
			}
			// Also [] when the info is missing or not an ObjectApiInfo; otherwise names are joined
			// as in [open, close].
			if (objectApis == null) return "[]";
			int cnt = 0;
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append("[");
			Iterator iterator = objectApis.iterator();
			while (iterator.hasNext()) {
				ObjectApi objectApi = (ObjectApi) iterator.next();
				if (cnt++ != 0) {
					stringBuffer.append(", ");
				}
				stringBuffer.append(objectApi.getName());
			}
			stringBuffer.append("]");
			return stringBuffer.toString();
		}catch(Exception e){
			e.printStackTrace();
		}
		return "[]";
	}
	
	// webkit bridge
	public final String executeScript(AgateObject agateObject, String script) {
		MOMLUIWebView theWebView = agateObject.getWebView();
		CallContext emulatedContext = new CallContext(theWebView);
		
		long mainThreadIdCand = context.mainUIThread.getId();
		// On the main UI thread the script runs directly; any other thread posts a SyncScriptTask
		// and polls done every 10 ms, blocking until the main thread has run it. Interrupts are
		// printed and polling goes on.
		if (Thread.currentThread().getId() != mainThreadIdCand) {
			final String[] result = new String[1];
			final CallContext lambdaEmulatedContext = emulatedContext;
			final String lambdaScript = script;
			boolean[] done = new boolean[1];
			done[0] = false;
			context.mainUIHandler.post(new SyncScriptTask(result, lambdaEmulatedContext, lambdaScript,done)); 
			while(!done[0]) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return result[0];
		}  else {
			return ScriptRunner.runScript(emulatedContext, script);
		}
	}
	
	// webkit bridge
	public final String invokeMethod(AgateObject agateObject, String... parameters) {
		// parameters is [JS object name, method name, arguments...]; e.g. [agate.camera,
		// takePicture, 80] calls takePicture on camera with the single argument 80.
		int objNameIndex = ScriptArg.OBJNAME.ordinal();
		int methodNameIndex = ScriptArg.METHODNAME.ordinal();
		int paramsIndex = ScriptArg.PARAMS.ordinal();
		String jsName = parameters[objNameIndex];
		Object theObject = getObject(toObjectName(jsName));
		MOMLUIWebView theWebView = agateObject.getWebView();
		CallContext emulatedContext = new CallContext(theWebView);
		try {
			// paramCount counts what follows the two name slots; with none, parameterObjects stays
			// null, which Method.invoke accepts for a no-argument method.
			int paramCount = parameters.length - paramsIndex;
			ObjectApiInfo objectApiInfo = MOMLContext.getObjectApiInfo(theObject);
			Method method = MOMLContext.findMethod(theObject, parameters[methodNameIndex], objectApiInfo, paramCount);
			String result = null;
			if (method != null) {
				Object[] parameterObjects = paramCount > 0 ? new Object[paramCount] : null;
				for(int i = 0; i < paramCount; i++) {
					parameterObjects[i] = parameters[paramsIndex + i];
				}
				// When the first parameter type is CallContext, the arguments go through
				// getParametersWithCallContext with the MOML context and this view's CallContext
				// before castParametersToProperTypes.
				parameterObjects = MOMLContext.castParametersToProperTypes(method, (method.getParameterTypes().length > 0 && method.getParameterTypes()[0] == CallContext.class) ? MOMLContext.getParametersWithCallContext(context, emulatedContext, parameterObjects) : parameterObjects);
									
				Object oResult = method.invoke(theObject, parameterObjects);
				if (oResult != null) {
					// Whole-number floats and doubles print without a fraction: 3.0 gives 3, 2.5
					// stays 2.5, and 1e10 overflows the int cast so it prints 1.0E10. A missing
					// method, null result or exception yields null.
					if(oResult.getClass() == Integer.class) {
						int i = (Integer)oResult;
						result = Integer.toString(i);
					} else if(oResult.getClass() == Float.class) {
						float f = (Float)oResult;
						int i = (int)f;
						result = f == i ? Integer.toString(i) : Float.toString(f);
					} else if(oResult.getClass() == Double.class) {
						double d = (Double)oResult;
						int i = (int)d;
						result = d == i ? Integer.toString(i) : Double.toString(d);
					} else if(oResult.getClass() == Boolean.class) {
						boolean b = (Boolean)oResult;
						result = Boolean.toString(b);
					} else {
						result = oResult.toString();
					}
				}
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	// webkit bridge
	public final AgateObject attachWebView(MOMLUIWebView theWebView) {
		// Each call adds the view to webViews and exposes its AgateObject under toJsName("agate").
		AgateObject agateObject = new AgateObject(this, theWebView);
		webViews.add(agateObject);
		theWebView.getWebView().addJavascriptInterface(agateObject, toJsName("agate"));
		Set< String > objectNames = context.getObjectManager().getObjectNames();
		if (objectNames != null){
		  Iterator< String > iterator = objectNames.iterator();
		  String key = null;
		  while (iterator.hasNext()) {
			  key = iterator.next();
			  // getInstance(context) returns this manager, so each context object is stored here
			  // by name; repeat attaches overwrite the same keys.
			  this.getInstance(context).putObject(key, context.getObjectManager().findObject(key));
			  // A plain Object with no methods is registered under the object's JS name; the
			  // callable methods come from injectBridge's stubs.
			  theWebView.getWebView().addJavascriptInterface(new Object(), toJsName(key));
		  }
		}
		return agateObject;
	}
	
	// webkit bridge
	public final void removeEventListener(String jsName, String eventName,
			String jsFunctionName){
		eventManager.removeEventListener(toObjectName(jsName), eventName, jsFunctionName);
	}
	
	// webkit bridge
	public final void addEventListener(AgateObject agateObject, String jsName, String eventName , String jsFunctionName){
		MOMLUIWebView theWebView = agateObject.getWebView();
		CallContext emulatedContext = new CallContext(theWebView);
		eventManager.addEventListener(emulatedContext, toObjectName(jsName), eventName, jsFunctionName);
	}
	
	public final void injectBridge(MOMLUIWebView theWebView){
		// With jsBridge off only the ready script is loaded, and bridgeScript is neither built nor
		// read.
		String enableJsBridgeStr = theWebView.getAttrValue("jsBridge");
		boolean enableJsBridge = MOMLMisc.parseBoolean(enableJsBridgeStr);
		StringBuilder stringBuilder = new StringBuilder(1024 * 10);
		if (enableJsBridge) {
			if (bridgeScript == null){
			int size = WebKitObjectManager.getInstance(context).getObjectCount();
			StringBuilder bridgeScriptBuilder = new StringBuilder(1024 * 10);
			for (int i = 0; i < size; i++) {
				try {
					Map.Entry entry = WebKitObjectManager.getInstance(context).getEntryAt(i);
					String theName = (String)entry.getKey();
					Object theObject = entry.getValue();
					Method getObjectApiInfoMethod = ObjectApiInfo.getObjectApiInfoMethod(theObject.getClass());
					Object objectApiInfoObject = getObjectApiInfoMethod.invoke(null);
					List objectApis = null;
					if (objectApiInfoObject instanceof ObjectApiInfo) {
						ObjectApiInfo objectApiInfo = (ObjectApiInfo) objectApiInfoObject;
						objectApis = objectApiInfo.getAllObjectApis();
					}
					// Objects without an API list get no stubs; an exception for one object is
					// printed and the loop moves to the next.
					if (objectApis == null) continue;
					String jsName = WebKitObjectManager.getInstance(context).toJsName(theName);
					String[] jsNames = jsName.split("\\.");
					StringBuilder prefixBuilder = new StringBuilder();
					StringBuilder jsNameBuilder = new StringBuilder();
					// One guard per dotted prefix creates parents first; agate.camera yields if
					// (typeof(agate) == 'undefined')agate = {}; and then the same for
					// agate.camera.
					for(int s=0;s < jsNames.length;s++) {
						if(s != 0) {
							prefixBuilder.append(".");
						}
						prefixBuilder.append(jsNames[s]);
						jsNameBuilder.append("if (typeof(");
						jsNameBuilder.append(prefixBuilder);
						jsNameBuilder.append(") == 'undefined')");
						jsNameBuilder.append(prefixBuilder);
						jsNameBuilder.append(" = {};\n");
						
					}
					StringBuilder methodStringBuilder = new StringBuilder(jsNameBuilder.toString());
					Iterator iterator = objectApis.iterator();
					while(iterator.hasNext()){
					  ObjectApi objectApi = (ObjectApi) iterator.next();
					  objectApi.getParameterCount();
					  methodStringBuilder.append(buildFunctionStub(jsName, objectApi.getName()));
					}
	        bridgeScriptBuilder.append(methodStringBuilder.toString());
					String eventScript = WebKitObjectManager.buildEventScript(jsName);
					if (eventScript != null){
						bridgeScriptBuilder.append(eventScript);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			bridgeScript = bridgeScriptBuilder.toString();
			}
			stringBuilder.append(bridgeScript);
		}
			stringBuilder.append(WebKitObjectManager.getReadyScript());
			theWebView.getWebView().loadUrl("javascript:" + stringBuilder);
	}
	
	// webkit bridge
	public void dispatchEvent(String jsContextName, String eventName,
			ArrayList eventArg) {
		
		// The listener lookup does not depend on the view, so every attached view gets the same
		// calls; jsContextName must be the object name addEventListener stored them under.
		Iterator webViewsIterator = webViews.iterator();
		while (webViewsIterator.hasNext()){
		AgateObject agateObject = (AgateObject) webViewsIterator.next();
		MOMLUIWebView theWebView = agateObject.getWebView();
		CallContext emulatedContext = new CallContext(theWebView);
		List< ObjectEventFunction > objectEventFunctions = eventManager.getCloneFuncNames(jsContextName, eventName);
		if (objectEventFunctions == null){
			continue;
		}
		String functionName = null;
		int functionCount = objectEventFunctions.size();
		String eventArgJsObject = toJsObjectLiteral(eventArg);
		int i = 0;
		while (i < functionCount) {
			// Each entry is checked again with existsObjectEventFunction before its call, so one
			// no longer registered is skipped.
			if (eventManager.existsObjectEventFunction(jsContextName, eventName, objectEventFunctions.get(i))) {
				functionName = objectEventFunctions.get(i).getFuncName();
				// Strips the function. prefix: function.onShot with x = 1 runs
				// javascript:{onShot({"x" : "1"});}.
				if (functionName.startsWith("function.")){
					functionName = functionName.substring(9);
				}
				StringBuffer statementBuffer = new StringBuffer();
				statementBuffer.append("javascript:{");
				statementBuffer.append(functionName);
				statementBuffer.append("(");
				statementBuffer.append(eventArgJsObject);
				statementBuffer.append(");");
				statementBuffer.append("}");
				String statement = statementBuffer.toString();
				theWebView.getWebView().loadUrl(statement);
			}
			i++;
		}
	}
	}
}
