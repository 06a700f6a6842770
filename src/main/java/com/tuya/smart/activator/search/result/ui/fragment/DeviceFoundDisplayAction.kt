/*
 * Shows a found device by wrapping it for showActiveDevice.
 */
package com.tuya.smart.activator.search.result.ui.fragment

import com.tuya.smart.activator.search.result.plug.api.bean.TyDisplayActiveBean
import com.tuya.smart.sdk.bean.DeviceBean
import unnamed.ActivatorMode

fun DeviceFoundDisplayAction(
    fragment: SearchLoadingFragment,
    activeBean: Pair<ActivatorMode, DeviceBean>
) {

    // Only the DeviceBean is used; the ActivatorMode in the pair is dropped.
    SearchLoadingFragment.showActiveDevice(
        fragment,
        TyDisplayActiveBean(activeBean.second)
    )
}
