/*
 * Subclasses the abstract JS-native bridge service, adding only a private navigator that is
 * created eagerly with each instance.
 */
package com.tuya.smart.comm.jsnative.bridge;

import com.tuya.smart.comm.jsnative.bridge.api.AbsCommJsNativeBridgeService;

import unnamed.CommunityNavigator;

public class CommJsNativeBridgeServiceImpl extends AbsCommJsNativeBridgeService {

    private CommunityNavigator bridge = new CommunityNavigator();
}
