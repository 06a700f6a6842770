package com.tuya.community.familyguard.domain.callback

/** Told whether a change to a guard went through. */
interface ICommunityFamilyGuardCallback {
    fun onSuccess()

    fun onFailure(errorCode: String, errorMsg: String?)
}
