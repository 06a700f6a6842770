package com.tuya.smart.activator.search.result.ui.fragment

import androidx.lifecycle.a0
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean
import kotlinx.coroutines.flow.FlowCollector

class ActiveErrorCollector constructor(
    private val fragment: SearchLoadingFragment
) : FlowCollector<TyDeviceActiveErrorBean> {
    override suspend fun emit(value: TyDeviceActiveErrorBean) {
        // Each emitted error is handed to a0.c with the fragment; emit does nothing else.
        a0.c(fragment) {
            ActiveErrorDisplayAction(fragment, value)
        }
    }

}
