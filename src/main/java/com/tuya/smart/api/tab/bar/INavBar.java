package com.tuya.smart.api.tab.bar;

/**
 * The main screen's bottom bar that holds the tab buttons.
 */
public interface INavBar {
}
