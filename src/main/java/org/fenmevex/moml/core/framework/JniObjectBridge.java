/*
 * Wraps one target object so native code can call its functions and read or write its attributes.
 * The call context is built once in the constructor: from the target itself when it is a
 * MOMLUIFrameLayout, otherwise from the root container of the MOML view. The attribute methods act
 * only on MOMLViewElement targets and otherwise do nothing or return null. Values are written as
 * strings.
 */
package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

/**
 * A lightweight bridge for exposing MOML objects to native logic via JNI.
 * 
 * This class is used to:
 * - Call functions of a MOML object.
 * - Access or modify attributes on MOML components.
 */
public class JniObjectBridge {
    private CallContext callContext;
    private MOMLContext momlContext;
    private Object target;

    public JniObjectBridge(MOMLContext momlContext1, Object object) {
        momlContext = momlContext1;
        target = object;
        if (object instanceof MOMLUIFrameLayout)
            callContext = new CallContext((MOMLUIFrameLayout) object);
        else
            callContext = new CallContext(momlContext.getMomlView().getRootContainer());
    }

    public final int setDoubleAttr(String attr, double value) {
        // The double is stored in text form, for example 2.5 as "2.5" and 3 as "3.0".
        return setObjectAttr(attr, Double.valueOf(value));
    }

    /**
     * Always returns 0, also when the target is not a MOMLViewElement and nothing is written.
     */
    public final int setObjectAttr(String attr, Object value) {
        if (target instanceof MOMLViewElement) {
            MOMLViewElement element = (MOMLViewElement) target;
            element.setAttrValue(attr, value == null ? null : value.toString());
        }
        return 0;
    }

    public final Object getObjectAttr(String attr) {
        if (target instanceof MOMLViewElement) {
            MOMLViewElement element = (MOMLViewElement) target;
            return element.getAttrValue(attr);
        }
        return null;
    }

    public final Object callFunction(String function, Object... params) {
        params = params == null ? new Object[0] : params;
        // A null varargs array is replaced by an empty one. The first element of the result is
        // compared with ReturnFields.STATUS; only on a match is the element at index
        // ReturnFields.RESULT returned, otherwise null.
        Object result[] = momlContext.callObjectFunctionForJni(callContext, target, function, new Object[0], params);
        if (result[0].equals(ReturnFields.STATUS)) {
            return result[ReturnFields.RESULT];
        }else {
            return null;
        }
    }

    public final void setStringAttr(String attr, String value) {
        if (target instanceof MOMLViewElement) {
            MOMLViewElement element = (MOMLViewElement) target;
            element.setAttrValue(attr, value);
        }
    }

    public final String getStringAttr(String attr) {
        if (target instanceof MOMLViewElement) {
            MOMLViewElement element = (MOMLViewElement) target;
            return element.getAttrValue(attr);
        }
        return null;
    }

    /**
     * Gives -1 for a missing attribute or a non-element target, the same as a stored -1. A
     * non-numeric value makes Double.parseDouble throw NumberFormatException.
     */
    public final double getNumberAttr(String attr) {
        Object obj = getObjectAttr(attr);
        if (obj == null)
            return -1;
        else
            return Double.parseDouble(obj.toString());
    }
}
