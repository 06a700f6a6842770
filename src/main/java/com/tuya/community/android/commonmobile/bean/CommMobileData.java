package com.tuya.community.android.commonmobile.bean;

/**
 * The SDK's name for the property's phone list: the same record as the phone page's bean.
 */
public class CommMobileData extends com.tuya.smart.community.mobile.domain.bean.CommMobileData {
}
