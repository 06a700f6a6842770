package com.tuya.smart.community.qrcode.view.bean;

/** What a scene of the one-code pass lets its holder through: the ordinal is the scene's type. */
public enum CommunityQRCodeSceneType {
    DOOR
}
