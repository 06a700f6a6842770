package com.tuya.smart.tydpcore.datasource.source

import com.tuya.smart.tydpcore.datasource.AbstractCleanShareDataSource

/** The pager a page gives its device list to show the rooms' pages in. */
class DeviceDataSourceType : AbstractCleanShareDataSource<ViewPager2Host, String>() {
    var host: ViewPager2Host? = null

    override fun getData(): ViewPager2Host? = host
}
