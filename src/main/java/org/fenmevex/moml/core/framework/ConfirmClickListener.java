package org.fenmevex.moml.core.framework;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Stores a confirmation listener.
 */
final class ConfirmClickListener
    implements DialogInterface.OnClickListener
{
    /** Stores a reference to the JavaScript message result. */
    private final JsResult result;
    
    ConfirmClickListener(JsResult result)
    {
        super();
        this.result = result;
    }
    
    /** @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int) */
    public final void onClick(DialogInterface dialog, int which) { result.confirm(); }
}
