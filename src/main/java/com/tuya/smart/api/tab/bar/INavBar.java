package com.tuya.smart.api.tab.bar;

/** The main screen's bottom bar, which a tab style service may supply. */
public interface INavBar {
}
