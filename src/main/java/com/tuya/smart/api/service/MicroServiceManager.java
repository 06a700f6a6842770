package com.tuya.smart.api.service;

import unnamed.ServiceManager;

/** The service registry under the name some modules use for it: getInstance() is the same one. */
public class MicroServiceManager extends ServiceManager {
    private MicroServiceManager() {
    }
}
