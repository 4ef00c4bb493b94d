// Stand-in for the yys date-picker library (com.yys.www.yysdatelibrary): OnChangeLisener, told of each wheel change.
package com.yys.www.yysdatelibrary.listener;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
