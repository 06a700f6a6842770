package com.tuya.smart.activator_skt_api

import com.tuya.smart.activator.network.request.api.bean.TyPidGuideInfoBean
import com.tuya.smart.activator_skt_api.callback.IResultResponse

/** The pairing pages' requests to the cloud. */
abstract class AbsActivatorCommonNetWork {
    abstract fun getPidGuideInfo(pid: String, callback: IResultResponse<TyPidGuideInfoBean>)
}
