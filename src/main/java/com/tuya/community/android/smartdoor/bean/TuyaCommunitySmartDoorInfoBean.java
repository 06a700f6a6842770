package com.tuya.community.android.smartdoor.bean;

import com.tuya.smart.smartdoor.bean.CommunityAuthorizedDoorBean;

/** The SDK's name for a door the resident's room may open (access.control.device.list): the door module's bean. */
public class TuyaCommunitySmartDoorInfoBean extends CommunityAuthorizedDoorBean {
}
