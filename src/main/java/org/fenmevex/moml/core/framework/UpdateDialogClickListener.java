package org.fenmevex.moml.core.framework;

import android.content.DialogInterface;

final class UpdateDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{
    private FrameworkCore core;

    UpdateDialogClickListener(FrameworkCore paramFrameworkCore)
    {
        this.core = paramFrameworkCore;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        if (paramInt == -1)
        {
            this.core.continueStartup();
            return;
        }
        this.core.confirmAllUpdateDialog();
    }
}
