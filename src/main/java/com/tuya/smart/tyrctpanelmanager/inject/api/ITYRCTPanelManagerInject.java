package com.tuya.smart.tyrctpanelmanager.inject.api;

/** What the app hands the device panels (their manager's injected services). */
public interface ITYRCTPanelManagerInject {
}
