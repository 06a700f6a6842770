package com.tuya.smart.activator.search.result.ui.fragment

import androidx.lifecycle.whenStarted
import com.tuya.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ActivatorMode

class DeviceFoundCollector constructor(
    val fragment: SearchLoadingFragment
) : FlowCollector<Pair<ActivatorMode, DeviceBean>> {
    override suspend fun emit(value: Pair<ActivatorMode, DeviceBean>) {
        // Each emitted pair goes to the fragment's whenStarted instead of being displayed
        // directly.
        fragment.whenStarted {
            DeviceFoundDisplayAction(
                fragment, value
            )
        }
    }

}
