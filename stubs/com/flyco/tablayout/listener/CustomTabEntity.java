// Stand-in for FlycoTabLayout's CustomTabEntity (FlycoTabLayout, a fork whose tab icons are URLs; not served): a tab's title and its selected and unselected
// icon URLs (either may be null).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    String getTabSelectedIcon();

    String getTabUnselectedIcon();
}
