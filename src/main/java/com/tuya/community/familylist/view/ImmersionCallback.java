package com.tuya.community.familylist.view;

/**
 * Combines navigation bar visibility callbacks with Runnable so one object can serve as both.
 */
public interface ImmersionCallback extends OnNavigationBarListener, Runnable {

}
