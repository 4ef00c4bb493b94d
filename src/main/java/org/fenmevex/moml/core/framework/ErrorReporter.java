/*
 * Filters, completes, logs and queues runtime errors, letting only one error wait at a time.
 * reportError checks the suppression filter and drops the error if one is already queued. It then
 * fills a missing description from ErrorMessages, adds the error to the list and posts
 * clearErrorsTask 500 ms later. The post goes through a Handler bound to the constructing thread's
 * looper. The add, deprecated and suppress methods with the other names forward to these.
 */
package org.fenmevex.moml.core.framework;

import android.os.Handler;

import java.util.ArrayList;

import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * Error reporting for the MOML runtime.
 * 
 * This component is responsible for:
 * - Filtering errors based on the application's suppression filter.
 * - Filling in a message for errors that have no description.
 * - Queueing a reported error and posting a delayed task to handle it.
 */
public final class ErrorReporter {

    private String[] suppressFilters;
    private Runnable clearErrorsTask;
    private boolean suppressAll;
    ArrayList errors;
    private Handler handler;
    MOMLContext momlContext;
    String logTag = "MOMLError";

    public ErrorReporter(MOMLContext momlContext) {
        clearErrorsTask = new ClearErrorsRunnable(this);
        errors = new ArrayList();
        handler = new Handler();
        this.momlContext = momlContext;
    }

    /**
     * The filter is read from the application info on first use, split on '|' and cached, so later
     * changes to it are not seen. Example: "E12|all" suppresses every code because of the "all"
     * entry.
     */
    private boolean isSuppressed(String errorCode) {
        if (suppressAll)
            return true;
        if (suppressFilters == null)
            suppressFilters = momlContext.getApplicationInfo().getSuppressErrorFilter().split("\\|");
        for (int i = 0; i < suppressFilters.length; i++) {
            if (suppressFilters[i].equals("all"))
                return true;
            if (suppressFilters[i].equals(errorCode))
                return true;
        }

        return false;
    }

    /**
     * Falls back to the code itself when ErrorMessages has no text for it.
     */
    private static String translateMessage(String errorCode) {
        String message = (String) ErrorMessages.getMessages().get(errorCode);
        return message == null ? errorCode : message;
    }

    public final int reportDeprecated(String oldName, String newName) {
        ErrorRecord errorRecord;
        // Example: oldName "foo" and newName "bar" give the description "\"foo\" is deprecated,
        // use \"bar\"." under code "deprecated".
        errorRecord = new ErrorRecord("deprecated", null, (new StringBuilder("\"")).append(oldName).append("\" is deprecated, use \"").append(newName).append("\".").toString());
        return reportError(errorRecord);
    }

    /**
     * Returns 1 when the error was queued, 0 when it was suppressed or dropped.
     */
    public final int reportError(ErrorRecord errorRecord) {
        if (isSuppressed(errorRecord.getCode()))
            return 0;
        // While an earlier error is still in the list, every later error is dropped with 0; a new
        // one gets through only after something removes the queued entry from errors.
        if (errors.size() > 0)
            return 0;
        if (!MOMLMisc.isNotEmpty(errorRecord.getDescription()))
            errorRecord.setDescription(translateMessage(errorRecord.getCode()));
        errors.add(errorRecord);
        handler.postDelayed(clearErrorsTask, 500L);
        ActivityEventManager.log(logTag, (new StringBuilder("setError: errorCode:")).append(errorRecord.getCode()).append(", errorDesc:").append(errorRecord.getDescription())
                .append(", errorDetail:").append(errorRecord.getDetail()).append(" , size: ").append(errors.size()).toString());
        return 1;
    }

    public final boolean setSuppressAll(boolean param) {
        // Returns the previous value so a caller can restore it after a temporary change.
        boolean oldSuppressAll = suppressAll;
        suppressAll = param;
        return oldSuppressAll;
    }

    public final int addError(ErrorRecord errorRecord) {
        return reportError(errorRecord);
    }

    public final int addDeprecatedError(String oldName, String newName) {
        return reportDeprecated(oldName, newName);
    }

    public final boolean setSuppressErrors(boolean suppress) {
        return setSuppressAll(suppress);
    }
}
