package com.tuya.smart.bluet.api;

/** The Bluetooth parts' set-up: its combine service, started by init and stopped by destroy. */
public interface ITuyaBlueBsInit {
    ITuyaBlueCombineService getCombineService();

    void init();

    void destroy();
}
