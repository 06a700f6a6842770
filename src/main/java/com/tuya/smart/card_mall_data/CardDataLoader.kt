package com.tuya.smart.card_mall_data

import com.tuya.smart.api.MicroContext
import com.tuya.smart.common_card_api.IDataCallback
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver

/** Tells the mall card to load its cards again when the current home changes, until cancelled. */
class CardDataLoader(private val callback: IDataCallback) : OnFamilyChangeExObserver {

    private val familyService =
        MicroContext.getService(AbsFamilyService::class.java.name) as AbsFamilyService?

    init {
        familyService?.registerFamilyChangeObserver(this)
    }

    override fun onFamilyShift(homeId: Long, name: String?) {
        callback.onEvent(homeId)
    }

    fun cancel() {
        familyService?.unregisterFamilyChangeObserver(this)
    }
}
