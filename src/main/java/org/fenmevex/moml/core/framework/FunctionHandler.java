/*
 * Runs and looks up functions of MOML elements in the scope of a call context. functionItemExecute
 * refuses to run after onDestroy or when the context's parent view is detached; otherwise it
 * evaluates the command with a fresh ExpressionEvaluator. getFunctions and
 * getFunctionContainerFullPath both find the document container above a view through
 * MOMLViewElement.findDocumentContainer. getFunctions then looks the name up in that container's
 * FunctionSet. relativePath is only stored and returned here, through its setter and getter.
 */
package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.core.MOMLElement;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

/**
 * Executes functions associated with MOML elements.
 * 
 * This class is responsible for:
 * - Evaluating function commands within the scope of a call context.
 * - Looking up functions in the document container of a view.
 * - Keeping the relative path used for function execution.
 */
public class FunctionHandler {
    private boolean destroyed;
    private String relativePath;
    public MOMLContext momlContext;

    public FunctionHandler(MOMLContext momlContext) {
        relativePath = "";
        this.momlContext = momlContext;
    }

    private String executeFunction(CallContext callContext, MOMLElement momlElement, String function) {
        // A new evaluator per call, scoped by the element's "target" attribute and evaluated
        // against the element's relative path; the static reset runs after each evaluation, before
        // the result is returned.
        ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(momlContext, callContext, momlElement.getAttrValue("target"));
        String retVal = expressionEvaluator.evaluate(momlElement.getRelativePath(), function);
        ExpressionEvaluator.reset();
        return retVal;
    }

    public final String functionItemExecute(CallContext callContext, MomlNode momlElement, String function) {
        if (destroyed)
            return "";
        // Returns "" both after onDestroy and for a detached non-root view, so callers see the
        // same value as a function that returned an empty string.
        MOMLUIFrameLayout momluiFrameLayout = callContext.getParent();
        // a detached view (other than the root) does not execute functions
        if (momluiFrameLayout != null && !momluiFrameLayout.id.equals("root") && momluiFrameLayout.superView == null) {
            (new StringBuilder("null: ")).append(momlElement.getAttrValue("cmd"));
            return "";
        } else {
            return executeFunction(callContext, momlElement, function);
        }
    }

    public String getFunctionContainerFullPath(CallContext callContext, String id) {
        String fullPath = "";
        MOMLUIFrameLayout momluiFrameLayout = callContext.getParent();
        // Example: container full id "main.panel" and id "load" give "main.panel.load"; with no
        // container the id is returned unchanged.
        MOMLUIContainer applyContainer = MOMLViewElement.findDocumentContainer(momluiFrameLayout);
        if (applyContainer != null)
            fullPath = String.format("%s.%s", new Object[] { applyContainer.getFullId(), id });
        else
            fullPath = id;
        return fullPath;
    }

    public FunctionSignature getFunctions(CallContext context, String functionName) {
        FunctionSignature signature = null;
        MOMLUIFrameLayout parent = context.getParent();
        // Example: "function.page.list.load" loses its prefix and then splits at the last dot into
        // view "page.list" and function "load"; a name without a dot is looked up from the
        // context's own parent.
        if (functionName.startsWith("function.")) functionName = functionName.substring("function.".length());
        String contextName = "";
        int dot = functionName.lastIndexOf(".");
        // a qualified name is looked up in the container of the named view
        if (dot != -1) {
            contextName = functionName.substring(0, dot);
            functionName = functionName.substring(dot + 1);
            InputLayoutManager uiManager = momlContext.getUIManager();
            parent = uiManager.resolveView(context, contextName, false);
            // An unresolved view name gives null rather than falling back to the context's parent.
            if (parent == null)
                return null;
        }
        MOMLUIContainer c = MOMLViewElement.findDocumentContainer(parent);
        if (c != null) {
            FunctionSet functionSet = c.getFunctions();
            if (functionSet != null)
                signature = functionSet.findSignature(functionName);
        }
        // Null when there is no container, no FunctionSet, or no matching signature.
        return signature;
    }

    public String getRelativePath() {
        return relativePath;
    }

    /**
     * After this call functionItemExecute returns "" every time; nothing here clears the flag.
     */
    public void onDestroy() {
        destroyed = true;
    }

    /**
     * Keeps the directory part: "docs/app/main.xml" becomes "docs/app", a path without '/' is kept
     * whole, and null leaves the old value.
     */
    public void setRelativePath(String absolutePath) {
        if (absolutePath == null)
            return;
        if (!absolutePath.contains("/"))
            relativePath = absolutePath;
        else
            relativePath = absolutePath.substring(0, absolutePath.lastIndexOf("/"));
    }

    /**
     * Holder an object's callObjectFunction hook writes its result into.
     */
    public static class Return {
        /**
         * Starts as null and holds whatever result is written into it.
         */
        public Object value;
    }
}
