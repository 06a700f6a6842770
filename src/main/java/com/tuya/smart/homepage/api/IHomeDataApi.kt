package com.tuya.smart.homepage.api

import androidx.lifecycle.LiveData

/** The home page's data that its header shows: its title and subtitle, and whether the header takes taps. */
interface IHomeDataApi {
    fun getTitle(): LiveData<String>

    fun getSubtitle(): LiveData<String>

    fun getEnabled(): LiveData<Boolean>
}
