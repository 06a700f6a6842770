package com.tuya.smart.homepage.device.list.usecase.api;

/** The device list's settings use case. */
public interface ITuyaConfigUseCase {
}
