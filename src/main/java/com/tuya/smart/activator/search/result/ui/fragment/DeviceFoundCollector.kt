package com.tuya.smart.activator.search.result.ui.fragment

import androidx.lifecycle.a0
import com.tuya.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ActivatorMode

class DeviceFoundCollector constructor(
    val fragment: SearchLoadingFragment
) : FlowCollector<Pair<ActivatorMode, DeviceBean>> {
    override suspend fun emit(value: Pair<ActivatorMode, DeviceBean>) {
        // Each emitted pair goes to a0.c together with the fragment instead of being displayed
        // directly.
        a0.c(fragment) {
            DeviceFoundDisplayAction(
                fragment, value
            )
        }
    }

}
