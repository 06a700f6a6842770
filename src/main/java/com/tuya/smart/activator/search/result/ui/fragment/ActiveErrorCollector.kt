package com.tuya.smart.activator.search.result.ui.fragment

import androidx.lifecycle.whenStarted
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean
import kotlinx.coroutines.flow.FlowCollector

class ActiveErrorCollector constructor(
    private val fragment: SearchLoadingFragment
) : FlowCollector<TyDeviceActiveErrorBean> {
    override suspend fun emit(value: TyDeviceActiveErrorBean) {
        // Each emitted error is handed to the fragment's whenStarted; emit does nothing else.
        fragment.whenStarted {
            ActiveErrorDisplayAction(fragment, value)
        }
    }

}
