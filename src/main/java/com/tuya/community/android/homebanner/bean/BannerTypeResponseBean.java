package com.tuya.community.android.homebanner.bean;

/** The community home's banner kind: the home module's bean under the SDK's name. */
public class BannerTypeResponseBean extends com.tuya.smart.community.home.domain.bean.BannerTypeResponseBean {
}
