package com.tuya.community.android.smartdoor.bean;

import com.tuya.smart.smartdoor.bean.CommunityHouseQrCodeBean;

/** The SDK's name for the house's door QR code (house.hold.code): the door module's bean. */
public class TuyaCommunityQRCodeBean extends CommunityHouseQrCodeBean {
}
