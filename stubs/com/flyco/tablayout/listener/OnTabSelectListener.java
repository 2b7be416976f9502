// Stand-in for FlycoTabLayout's OnTabSelectListener (FlycoTabLayout, a fork whose tab icons are URLs; not served): told when a tap selects a tab, or taps the
// tab already selected.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
