/*
 * Answers the update dialog. The positive button continues startup, while any other button,
 * negative or neutral, runs the core's confirmAllUpdateDialog instead.
 */
package org.fenmevex.moml.core.framework;

import android.content.DialogInterface;

final class UpdateDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{
    private FrameworkCore core;

    UpdateDialogClickListener(FrameworkCore core)
    {
        this.core = core;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        if (which == DialogInterface.BUTTON_POSITIVE)
        {
            this.core.continueStartup();
            return;
        }
        this.core.confirmAllUpdateDialog();
    }
}
