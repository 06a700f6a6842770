package com.tuya.smart.common_card_api

/** Told of a card model's new data (the bean its card shows). */
interface IDataCallback {
    fun onEvent(data: Any)
}
