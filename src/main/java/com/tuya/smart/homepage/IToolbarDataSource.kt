package com.tuya.smart.homepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tuya.smart.home.sdk.TuyaHomeSdk

/** What the home page's toolbar shows: its title and subtitle, and whether it takes taps. */
interface IToolbarDataSource {
    fun getTitle(): LiveData<String>

    fun getSubtitle(): LiveData<String>

    fun getEnabled(): LiveData<Boolean>

    /** The toolbar's title: the current home's name. */
    fun getHomeName(): LiveData<String> = getTitle()

    /** Whether the toolbar's title and avatar show. */
    fun getToolbarState(): LiveData<Boolean> = getEnabled()

    /** The signed-in resident's avatar. */
    fun getAvatarUri(): LiveData<String?> = MutableLiveData(TuyaHomeSdk.getUserInstance().getUser()?.headPic)
}
