package com.tuya.community.familyguard.domain.callback

/** Gets what a guard query found, or why it failed. */
interface ICommunityFamilyGuardResultCallback<T> {
    fun onSuccess(data: T)

    fun onFailure(errorCode: String, errorMsg: String?)
}
