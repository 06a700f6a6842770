package com.tuya.safety.compliance.base.api

/** The compliance plugin, registered with the plugin manager by the program that loads it. */
interface ICompliancePlugin {
    fun checkExportAvailable(callback: IBoolResultCallback)

    fun getUserBizInfo(bizType: String, callback: IProfileResultCallback)
}
