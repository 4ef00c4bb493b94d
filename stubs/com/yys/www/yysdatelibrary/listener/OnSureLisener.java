// Stand-in for the yys date-picker library (com.yys.www.yysdatelibrary): OnSureLisener, told of the confirmed date.
package com.yys.www.yysdatelibrary.listener;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
