/*
 * Dispatches script calls onto host objects by reflection, and adds error reporting and resource
 * helpers to the engine. A call from native code enters through callObjectFunctionForJni and then
 * callObjectMethod. That method tries, in order, the object's own callObjectFunction, a
 * component's callFunction through invokeFunction, and a method picked by findMethod through
 * invokeMethod. When no method is found, it falls back to getAttrValue or setAttrValue through
 * accessAttribute. Each path fills a ReturnFields-sized array and turns failures into ErrorRecords
 * on the context that MOMLContextManager maps to this engine's id. checkDevice is a separate
 * static probe that returns a status code.
 */
package org.fenmevex.moml.framework.pub.core;

import android.content.Context;
import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import org.fenmevex.moml.core.framework.ExpressionEvaluator;
import org.fenmevex.moml.core.framework.InputLayoutManager;
import org.fenmevex.moml.core.framework.MOMLViewCore;
import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.core.framework.ActionHistoryManager;
import org.fenmevex.moml.core.framework.ReturnFields;
import org.fenmevex.moml.core.framework.MomlEngine;
import org.fenmevex.moml.core.framework.BaseControlView;
import org.fenmevex.moml.core.framework.MethodCache;
import org.fenmevex.moml.core.framework.ErrorRecord;
import org.fenmevex.moml.core.framework.FunctionHandler;
import org.fenmevex.moml.framework.pub.object.MOMLObjectComponent;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.pub.ui.MOMLUIComponentWindow;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;
import org.fenmevex.moml.framework.util.MOMLMisc;

public class MOMLContext extends MomlEngine
{
    /**
     * Simple class name that checkDevice appends to a fixed package; if that class cannot be
     * loaded, checkDevice returns 2.
     */
    private static String baseClassName = "MOMLContextBase";
    /**
     * Android context kept so getResourceString can look up string resources in this package.
     */
    private Context context;

    public MOMLContext(Context _context, MOMLViewCore viewCore) {
        super(_context, viewCore);
        context = _context;
    }

    /**
     * Invokes the scope's public callFunction(String, Object[]), found through MethodCache, with
     * the parameters cast by componentCastParametersToProperTypes for funcname. Returns null when
     * no such method exists or when the call fails, and records the failure as
     * script.exceptionInFunction.
     */
    private Object invokeFunction(Object _function_scope,String funcname, Object[] funcparams)
    {
        Class fcls = _function_scope.getClass();
        Object functionReturn = null;
        ErrorRecord error =null;
        try
        {
            Method method = MethodCache.getMethod(fcls, null, "callFunction", new Class[]{String.class, Object[].class});
            if(method!=null)
            {
                // since '.callFunction' couldn't declare specific parameters, it must be declared to use Object array.
                // so, there is a risk that parameters would be mistyped. It must specify parameter types in definition.
                functionReturn = method.invoke(_function_scope, componentCastParametersToProperTypes(method, funcparams,funcname));
            }
        }
        catch(InvocationTargetException e)
        {
            e.printStackTrace();
            // The target exception is the one thrown inside callFunction, so its message replaces
            // the wrapper's; toString is used when that message is null.
            Throwable cause = e.getTargetException();
            String msg = e.getMessage();
            if(cause!=null){
                msg = cause.getMessage();
                if(msg==null)msg = cause.toString();
            }
            // For a BaseObject named timer called as start with one argument, this gives "object:
            // timer.start(1 parameters)" followed by the error line.
            StringBuilder errBldr = new StringBuilder()
            .append("object: ").append(getViewClass(_function_scope)).append(".").append(funcname).append("(").append(funcparams.length).append(" parameters)")
            .append("\nerror: ").append(msg);
            error = new ErrorRecord("script.exceptionInFunction", errBldr.toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            StringBuilder errBldr = new StringBuilder()
            .append("object: ").append(getViewClass(_function_scope)).append(".").append(funcname).append("(").append(funcparams.length).append(" parameters)")
            .append("\nerror: ").append(e.getMessage());
            error = new ErrorRecord("script.exceptionInFunction", errBldr.toString());
        }

        if(error!=null)
            MOMLContextManager.getInstance().getMomlContext(getId()).getErrorManager().addError(error);
        return functionReturn;
    }

    /**
     * Builds the label used in error messages: a BaseObject's name, a frame layout's element name
     * followed by its full id in parentheses, or else the runtime class name.
     */
    private static String getViewClass(Object obj)
    {
        if(obj instanceof BaseObject)
            return ((BaseObject)obj).getName();
        else if(obj instanceof MOMLUIFrameLayout)
            return ((MOMLUIFrameLayout)obj).uiElement.getName() + "(" + ((MOMLUIFrameLayout)obj).getFullId() + ")";
        else
            return obj.getClass().getName();
    }

    /****
     * 
     * @param object
     * @param methodName
     * @param params
     * @param obj_params
     * @param retFields
     * @return true: 실제 Attribute임, false : 찾지못함 
     */
    private boolean accessAttribute(Object object,
                                    String methodName, Object[] params, Object[] obj_params, Object[] retFields)
    {
        // Treats a call as attribute access. A name starting with set, with one object parameter
        // and no other arguments, maps to setAttrValue(name, value). Any call with no arguments at
        // all maps to getAttrValue. Returns true only when the accessor was found and invoked
        // without an exception.
        Class objCls = object.getClass();

        Method method =null;
        try
        {
            //TODO paramtypes check required!!!!

            if(methodName.startsWith("set") && (obj_params.length == 1) && (params.length == 0))
            	method = MethodCache.getMethod(objCls, null, "setAttrValue", new Class[]{String.class, String.class});
            else if((obj_params.length == 0) && (params.length == 0))
            	method = MethodCache.getMethod(objCls, null, "getAttrValue", new Class[]{String.class});
        }
        catch(Exception e)
        {
            // ignore
        }

        // A null method means neither call shape matched or the lookup threw; false then tells
        // invokeMethod to report script.methodNotFound.
        if(method!=null)
        {

            try{
                    Object ret=null;
                    // The setter strips the prefix, while the getter receives methodName unchanged
                    // as the attribute name.
                    if(methodName.startsWith("set")){
                    	// Drops "set" and lower-cases the next letter with Locale.US so the device
                    	// locale cannot change it; setTextColor becomes textColor. A name that is
                    	// exactly "set" makes substring throw, and the catch below handles it.
                    	String attrName = new StringBuilder(methodName.substring(3, 4).toLowerCase(Locale.US)).append(methodName.substring(4, methodName.length())).toString();
                        // The single value is converted to String before it is passed, whatever
                        // its script type.
                        ret=method.invoke(object, attrName, castParameter(String.class, obj_params[0]));
                    }
                    else ret=method.invoke(object, methodName);
                    // The params argument here is the caller's args array, which setRetValue uses
                    // together with the result.
                    setRetValue(retFields, ret,params);
                return true;
            }
            catch(Exception e)
            {
                e.printStackTrace();
                StringBuilder errBldr = new StringBuilder()
                .append("object: ").append(getViewClass(object)).append(".").append(methodName).append("(").append(obj_params.length).append(" parameters)")
                .append("\nerror: ").append(e.getLocalizedMessage());
                ErrorRecord error = new ErrorRecord("script.exceptionInFunction", errBldr.toString());
                MOMLContextManager.getInstance().getMomlContext(getId()).getErrorManager().addError(error);
                // Returning false after an exception also makes invokeMethod add
                // script.methodNotFound, so a failing attribute call records two errors.
                return false;
            }
        }
        return false;
    }

    /***
     * 
     * @param scope
     * @param object
     * @param methodName
     * @param args
     * @param params params.length == 0 : is attribute, params.length > 0 : is function
     * @return
     */
    private Object[] callObjectMethod(CallContext scope,
                                      Object object,
                                      String methodName, Object[] args, Object[] params)
    {

        // Slot 0 starts at 0 and is returned as is when every stage fails.
        Object[] _returnFields = new Object[ReturnFields.SIZE];
        _returnFields[0]=0;
        boolean BObjectFunction=false;

        try
        {
            // copy args into params when no params were given
            if( args != null && params != null )
            {
                // When only args were given, they are copied into a new params array, so the
                // lookups and invocation below see them; args [5, "a"] with params [] gives params
                // [5, "a"].
                if (args.length > 0 && params.length == 0)
                {
                	params = new Object[args.length];
                	for(int i = 0; i < args.length; i++)
                		params[i] = args[i];
                }
            }
            Class objCls = object.getClass();
            // First stage: the object's own callObjectFunction(String, Return, Object[]). Its
            // Boolean result says whether it handled the name, and the value comes back in
            // returnObj.value.
            Method method  = MethodCache.getMethod(objCls, null, "callObjectFunction", new Class[]{String.class, FunctionHandler.Return.class, Object[].class});
            if(method!=null)
            {
                FunctionHandler.Return returnObj = new FunctionHandler.Return();
                BObjectFunction = (Boolean)(method.invoke(object, methodName, returnObj, params));
                Object ret = returnObj.value;
                // The value is stored even when the call was not handled; the stages below then
                // overwrite it or return a different array.
                setRetValue(_returnFields, ret,args);
            }
            if(!BObjectFunction)
            {
                // Second stage: windows and object components whose ObjectApiInfo maps this name
                // and argument count to an internal function are routed to callFunction.
                if((object instanceof MOMLUIComponentWindow || object instanceof MOMLObjectComponent)
                		&& getComponentObjectApiInfo(object).getInternalFuncName(methodName, params.length)!=null)
                {
                    Object ret = invokeFunction(object,methodName, params);
                    setRetValue(_returnFields, ret,args);
                    return _returnFields;
                }

                //  exceed 'callObjectFunction'
                final ObjectApiInfo apiInfo = getObjectApiInfo(object);
                // Third stage: find a method by name, API info and arity; a null result makes
                // invokeMethod fall back to attribute access.
                method = findMethod(object, methodName,apiInfo,params.length);
                return invokeMethod(scope,object,methodName,args,params,method);
            }//end::if(!bObjectFunction)
        }//end::try
        catch(Exception e)
        {
            e.printStackTrace();
            // Reports the underlying exception thrown by callObjectFunction rather than the
            // reflection wrapper.
            Throwable cause = (e instanceof InvocationTargetException && e.getCause()!=null) ? e.getCause() : e;
            String msg = cause.getMessage();
            if(msg==null)msg = cause.toString();
            StringBuilder errBldr = new StringBuilder()
            .append("object: ").append(getViewClass(object)).append(".").append(methodName)
            .append("\nerror: ").append(msg);
            ErrorRecord error = new ErrorRecord("script.exceptionInFunction", errBldr.toString());
            MOMLContextManager.getInstance().getMomlContext(getId()).getErrorManager().addError(error);
        }

        // Reached when callObjectFunction handled the call, or after an error was recorded.
        return _returnFields;
    }

    private Object[] invokeMethod(CallContext scope,
                                  Object object, String objectName, Object[] args,
                                  Object[] params, Method method)
    {
        // Calls the resolved method, or falls back to attribute access when it is null. It always
        // returns a fresh ReturnFields array.
        Object[] _objValues = params;
        Object[] _returnFields = new Object[ReturnFields.SIZE];
        _returnFields[0]=0;

        if(method!=null)
        {
            try
            {
                // If the first declared parameter is CallContext, scope is prepended; params [x,
                // y] become [scope, x, y] before casting.
                boolean takesCallContext = (method.getParameterTypes().length>0 && method.getParameterTypes()[0] == CallContext.class);
                if(takesCallContext){
                    //shift array[] <- scope
                    _objValues = getParametersWithCallContext(this, scope, params);
                }

            	Object[] castedParams = castParametersToProperTypes(method, _objValues);
                Object ret = null;
                try {
                	// An exception here is recorded with the script source location, and ret stays
                	// null, so the return array still gets filled.
                	ret = method.invoke(object, castedParams );
                } catch (Exception e) {
                    String msg = e.getLocalizedMessage();
                    // Message fallback order: the localized message, then the plain message, then
                    // the cause's toString.
                    if(!MOMLMisc.isNotEmpty(msg))msg = e.getMessage();
                    if(!MOMLMisc.isNotEmpty(msg))msg = e.getCause().toString();
                    StringBuilder errBldr = new StringBuilder()
                    .append(scope.getSrcFileInfo()).append(": ")
                    .append(getViewClass(object)).append(".").append(objectName).append("(").append(castedParams.length).append(" parameters)")
                    .append("\nerror: ").append(msg);
                    ErrorRecord error = new ErrorRecord("script.exceptionInFunction", errBldr.toString());
                    MOMLContextManager.getInstance().getMomlContext(getId()).getErrorManager().addError(error);
                }
                setRetValue(_returnFields, ret,args);
            }
            catch(Exception e)
            {
                // Failures outside the inner call, such as in casting, are only printed and not
                // recorded.
                e.printStackTrace();
            }
        }
        else
        {
            try
            {
            	// Argument order flips here: args become accessAttribute's params, and params
            	// become its obj_params.
            	if(!accessAttribute(object, objectName, args,params, _returnFields))
                {
                    StringBuilder errBldr = new StringBuilder()
                    .append(scope.getSrcFileInfo()).append(": ")
                    .append(getViewClass(object)).append(".").append(objectName).append("(").append(params.length).append(" parameters)");
                    ErrorRecord error = new ErrorRecord("script.methodNotFound", errBldr.toString());
                    MOMLContextManager.getInstance().getMomlContext(getId()).getErrorManager().addError(error);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        return _returnFields;
    }

    public static Object[] castParametersToProperTypes(Method method, Object[] _objValues)
    {
        // Public static entry to the engine's parameter casting, used by invokeMethod.
        return MomlEngine.castParametersToProperTypes(method, _objValues);
    }
    
    /**
     * Returns 2 when org.fenmevex.moml.framework.core.MOMLContextBase cannot be loaded. Returns 1
     * when the device's ANDROID_ID equals a list entry, and 0 otherwise. The class check runs
     * first, so 2 takes precedence over 1.
     */
    public static int checkDevice(Context context) {
    	String[] nads_list = {
    			"fed2dcc4fdf466a8",
    			"afd406d9742c1fbe",
    			"1990a8ef706531b0",
    			"1b54b21b017f1e01",
    			"3b4b4bc755ad10c1",
    			"270947fe55b7b358",
    			"7edb4fc98099eb8e",
    			"57bb359f871f13f",
    			"8b1aec2738ef861e",
    			"9774d56d682e549c",
    			"9a807bd67f3f7d21",
    			"c3d884c38321c993",
    			"d4fea2ea7f1d3fed",
    			"68bcc49fdfbd1987"
    	};
    	
    	//1. check that the base context class is present
    	Class<?> clazz = null;
    	// Any failure while loading the class is swallowed and leaves clazz null.
    	try {
    		clazz = Class.forName("org.fenmevex.moml.framework.core."+baseClassName);
    	} catch (Exception e) {
    		//do nothing
    	}
    	
    	if (null == clazz) {
    		return 2;
    	}
    	
    	//2. check the device's Android ID against the list
    	String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID); 
    	// A null or empty ID skips the list and yields 0.
    	if(MOMLMisc.isNotEmpty(androidId)) {
    		// The bound 14 matches the array length, so adding entries also needs this bound
    		// changed.
    		for (int i=0; i<14; i++) {
    			if (androidId.equals(nads_list[i])) {
    				return 1;
    			}
    		} 
    	}
    	
    	return 0;
    }
    
    public static Method findMethod(Object obj,
                                    String n, ObjectApiInfo apiInfo, int paramsLen) {
        return MomlEngine.findMethod(obj, n, apiInfo, paramsLen);
    }

    /**
     * Returns an array one longer than oParams, with ctx at index 0 and the originals shifted up
     * one place; an empty oParams gives [ctx]. The engine argument is not read.
     */
    public static Object[] getParametersWithCallContext(MOMLContext engine, CallContext ctx, Object[] oParams)
    {
    	Object[] ret = new Object[oParams.length + 1];
        ret[0] = ctx;
        for(int i = 1;i < ret.length;i++)
        {
        	ret[i] = oParams[i - 1];
        }
        return ret;
    }
    
    /**
     * Entry for native code. It sets bit 0 of a BaseControlView's function call type for the
     * duration of the call. Its params become callObjectMethod's args, and argumnets become its
     * params.
     */
    public Object[] callObjectFunctionForJni(CallContext scope, 
    										 Object object, 
    										 String objectName, 
    										 Object[] params, 
    										 Object[] argumnets) {
    	BaseControlView baseControlView = null;
    	if (object instanceof BaseControlView) {
    		baseControlView = (BaseControlView)object;
    	}
    	
    	int oldValue = 0;
    	if (null != baseControlView) {
    		// The old value is saved so that nested calls each restore what they found, instead of
    		// clearing the bit for an outer call.
    		oldValue = baseControlView.getFunctionCallType();
    		int newValue = oldValue;
    		newValue |= (1 << 0);
    		baseControlView.setFunctionCallType(newValue);
    	}
    	
    	Object[] result = callObjectMethod(scope, object, objectName, params, argumnets);
    	
    	if (null != baseControlView) {
    		// Restored after callObjectMethod returns; that method records exceptions itself
    		// instead of throwing them.
    		baseControlView.setFunctionCallType(oldValue);
    	}
    	return result;
    }
    
    /**
     * URLs starting with "root" go to the UI manager's root lookup, and others are resolved
     * against scope by InputLayoutManager. Any exception yields null.
     */
    public MOMLUIFrameLayout findByMOMLViewForJni(CallContext scope, String url) {
    	try {
    		if(url.startsWith("root")) {
    			return getUIManager().findRootUIView(url);
    		}
    		
    		getUIManager();
    		return InputLayoutManager.resolveView(scope, url, false);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	return null;
    }
    
    @Override
    public ActionHistoryManager getActionHistoryManager() {
    	return super.getActionHistoryManager();
    }
    
    @Override
    public InputLayoutManager getUIManager() {
    	return super.getUIManager();
    }
    
    /**
     * Exposes the engine's resource file manager under this name.
     */
    public ResourceManager getResourceManager() {
    	return getResFileManager();
    }
    
    /**
     * Records an error with a separate summary and detail, and returns the value that addError
     * returns.
     */
    public int nativeShowErrorMessage(String id, String summary, String detail) {
    	ErrorRecord errorRecord = new ErrorRecord(id, summary, detail);
    	return getErrorManager().addError(errorRecord);
    }

    /**
     * Takes the source location from the current call context; with no context, no prefix is
     * added.
     */
    public void setError(String id, String summary, String detail) {
    	CallContext ctx = ExpressionEvaluator.getCurrentCallContext();
    	String srcFileInfo = null;
    	if (null != ctx) {
    		srcFileInfo = ctx.getSrcFileInfo();
    	}
    	setError(id, summary, detail, srcFileInfo);
    }

    public void setError(String id, String summary, String detail, String srcFileInfo) {    	
    	// A non-empty srcFileInfo S turns the detail D into "S: D".
    	if(MOMLMisc.isNotEmpty(srcFileInfo))
    		detail = new StringBuilder(srcFileInfo).append(": ").append(detail).toString();
    	ErrorRecord errorRecord = new ErrorRecord(id, summary, detail);
    	getErrorManager().addError(errorRecord);
    }

    public int setDeprecatedError(String id, String errorMessage) {
    	return getErrorManager().addDeprecatedError(id, errorMessage);
    }
    
    /**
     * Looks up a string resource by name in this app's package.
     */
    public String getResourceString(String resId, String defaultString) {
    	try {
    		// An unknown name gives id 0, and getString(0) then throws, which yields
    		// defaultString.
    		int id = context.getResources().getIdentifier(resId, "string", context.getPackageName());
    		return context.getResources().getString(id);
    	} catch (Exception e) {
    		return defaultString;
    	}
    }
}
