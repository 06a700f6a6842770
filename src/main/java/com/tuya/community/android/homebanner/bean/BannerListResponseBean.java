package com.tuya.community.android.homebanner.bean;

/** A carousel picture of the community home: the home module's bean under the SDK's name. */
public class BannerListResponseBean extends com.tuya.smart.community.home.domain.bean.BannerListResponseBean {
}
