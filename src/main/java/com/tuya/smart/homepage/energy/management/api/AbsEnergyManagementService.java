package com.tuya.smart.homepage.energy.management.api;

import unnamed.BaseService;

/** The home page's energy management service, as the framework finds it by class. */
public abstract class AbsEnergyManagementService extends BaseService {
}
