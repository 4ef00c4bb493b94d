/*
 * A control that opts into the popup effect and registers itself as its own touch listener. It
 * supplies two default handlers: a click evaluates to the string 'popup', and the back key runs
 * container.close followed by true. Its object API info is built once, registering showEffect and
 * hideEffect, and then shared by every instance.
 */
package org.fenmevex.moml.framework.pub.ui;

import org.fenmevex.moml.core.framework.BaseControlView;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

public class MOMLUIPopup extends BaseControlView
{
	public static ObjectApiInfo objApiInfo = null;

	public MOMLUIPopup(MOMLContext context, MOMLUIFrameLayout root, ElementNode node)
	{
		super(context, root, node);
	}

	@Override
	public boolean usePopupEffect(){
		return true;
	}
	
	@Override
	protected final String getDefaultAttrValue(String funcName)
	{
		if (funcName.equals("onClick"))
		{
			return "'popup'";
		}
		else if (funcName.equals("onBackKey")) {
			return "container.close;true;";
		}
		// Names other than onClick and onBackKey fall back to the base defaults.
		return super.getDefaultAttrValue(funcName);
	}
	
	@Override
	protected void setMOMLAttribute()
	{	
		super.setMOMLAttribute();
		setTouchListener(this);
	}
	
	public static ObjectApiInfo getObjectApiInfo()
	{
		if(objApiInfo == null)
		{
			objApiInfo =  ObjectApiInfo.createObjectApiInfo("POPUP", "1.1.2", "1.1.2", "", MOMLUIPopup.class.getSuperclass());

			objApiInfo.registerProperty("showEffect", null, "1.1.2", "1.1.2", "");
			objApiInfo.registerProperty("hideEffect", null, "1.1.2", "1.1.2", "");
		}
		
		return objApiInfo;
	}

}
