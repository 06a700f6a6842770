package com.tuya.smart.community.service.view

/** The service page's strings, under the names its code reads them by. */
object CommunityResources {
    @JvmField val ty_community_service = R.string.ty_community_service
    @JvmField val ty_community_not_open_tip = R.string.ty_community_not_open_tip
}
