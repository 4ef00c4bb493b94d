// Stand-in for FlycoTabLayout (com.flyco.tablayout): CustomTabEntity, one tab's title and icons.
package com.flyco.tablayout.listener;

/** A tab: its title and its icons when selected and not (0 for no icon). */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
