package com.tuya.community.android.push.bean;

import com.tuya.smart.sdk.bean.push.PushStatusBean;

/**
 * The community SDK's push state of this phone: the home SDK's {@link PushStatusBean} (its id, and whether it gets
 * push messages, "1" on, "0" off).
 */
public class CommunityPushStatusBean extends PushStatusBean {
}
