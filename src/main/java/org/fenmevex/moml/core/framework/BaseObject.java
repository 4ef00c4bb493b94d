/*
 * Base for script-visible objects: holds the owning MOMLContext and a name, and forwards event
 * listener registration and dispatch to an EventObject. Listeners added by a caller view whose
 * isWebViewOverlay attribute is "true" go to the context's web kit route instead. getObjectApiInfo
 * lazily registers the methods scripts may call, with fireEvent mapped to momlFireEvent.
 */
package org.fenmevex.moml.core.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.EventObject;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.MOMLObject;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

public class BaseObject {
	
	private String name;
	
	private MOMLContext momlContext;
	private EventObject eventObject;
	
	public MOMLObject obj;

	/**
	 * getName() runs before any setName, so the event object starts under getDefaultName(), which
	 * subclasses may override.
	 */
	public BaseObject(MOMLContext ctx) {
		momlContext = ctx;
		eventObject = new EventObject(ctx, getName());
	}

	public String getDefaultName() {
		return "unknown";
	}

	public MOMLContext getMomlContext() {
		return momlContext;
	}

	public final String getName() {
		return name != null ? name : getDefaultName();
	}

	public Context getWindowContext() {
		return momlContext.getMomlView().getContext();
	}

	public void addEventListener(CallContext ctx, String evt, String handlerName) {
		MOMLUIFrameLayout callerView = ctx.getCaller();
		// Callers that are not BaseControlView views register nothing.
		if (callerView == null) return;
		if (!(callerView instanceof BaseControlView)) return;
		String isWebKit = ((BaseControlView)callerView).getAttrValue("isWebViewOverlay");
		if (isWebKit != null && isWebKit.equals("true")) {
			getMomlContext().addEventListenerToWebKit(getName(), evt, handlerName);
		} else {
			eventObject.addEventListener(ctx, evt, handlerName);
		}
	}

	public void removeEventListener(CallContext ctx, String evt, String handlerName) {
		eventObject.removeEventListener(ctx, evt, handlerName);
	}

	public void dispatchEvent(String evt, ArrayList params) {
		eventObject.dispatchEvent(evt, params);
	}
	
	public void onDestroyObject() {
		
	}
	
	/**
	 * Keeps the event object's name in step; passing null falls back to the default name.
	 */
	public void setName(String name) {
		this.name = name;
		eventObject.setName(getName());
	}

	
	public static ObjectApiInfo objApiInfo;
	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("baseObject", "1.0.0", "1.0.0", "",BaseObject.class.getSuperclass());
			objApiInfo.registerMethod("addEventListener", null, true, 2, "1.0.7", "1.0.7", "");
			objApiInfo.registerMethod("removeEventListener", null, true, 2, "1.0.7", "1.0.7", "");
			objApiInfo.registerMethod("fireEvent", "momlFireEvent", -1, "1.1.7", "1.1.7", "");
		}
		return objApiInfo;
	}

	/**
	 * The first argument is the event name and the rest are turned into strings, e.g. ("tap", 3,
	 * "x") dispatches "tap" with ["3", "x"]. No arguments gives null, otherwise the empty string.
	 */
	public String momlFireEvent(Object... params) {
		if (params.length == 0) return null;
		String[] strs = new String[params.length - 1];
		for (int j = 1; j < params.length; ++j) {
			strs[j - 1] = params[j].toString();
		}
		dispatchEvent(params[0].toString(), new ArrayList(Arrays.asList(strs)));
		return "";
	}
}
