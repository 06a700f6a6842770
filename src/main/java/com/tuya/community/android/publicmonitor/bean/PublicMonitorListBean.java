package com.tuya.community.android.publicmonitor.bean;

/** A monitor group of the SDK's public camera list: the public monitor module's bean under the SDK's name. */
public class PublicMonitorListBean extends com.tuya.smart.tuyacommunity_publicmonitor.bean.PublicMonitorListBean {
}
