package com.tuya.smart.homepage

import androidx.lifecycle.LiveData

/** What the home page's toolbar shows: its title and subtitle, and whether it takes taps. */
interface IToolbarDataSource {
    fun getTitle(): LiveData<String>

    fun getSubtitle(): LiveData<String>

    fun getEnabled(): LiveData<Boolean>
}
