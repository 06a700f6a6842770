package com.tuya.community.visualspeak.ui.activity;

import com.tuya.smart.tuyacommunity_publicmonitor.activity.PublicMonitoringActivity;

/** The community's public cameras, under the name the intercom's routes open them by: the public camera list. */
public class PublicMonitorListActivity extends PublicMonitoringActivity {
}
