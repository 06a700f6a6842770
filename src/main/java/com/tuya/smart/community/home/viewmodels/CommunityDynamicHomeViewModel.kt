package com.tuya.smart.community.home.viewmodels

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.base.mvvm.CommunityBaseViewModel
import com.tuya.community.base.mvvm.UiState
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.familylist.api.AbsFamilyListService
import kotlinx.coroutines.launch
import unnamed.CommunityServiceDynamicLayoutRequest
import unnamed.FetchServiceDynamicLayoutUseCase
import unnamed.GetCommunityHouseInfoUseCase

/**
 * The card home's data: the current house (its community's name as the title, whether it is a guest's) and the card layout the
 * cloud gives the house's home page, as UiState of its JSON ({"data": the page's cards}).
 */
class CommunityDynamicHomeViewModel(application: Application) : CommunityBaseViewModel(application) {
    private val houseInfoUseCase = GetCommunityHouseInfoUseCase()
    private val layoutUseCase = FetchServiceDynamicLayoutUseCase("tuya.industry.estate.app.home.layout")

    private val house = MutableLiveData<TuyaCommunityHouseBean?>()
    private val name = MutableLiveData<String>()
    private val tourist = MutableLiveData<Boolean>()
    private val homeData = MutableLiveData<UiState<String>>()

    val currentHouse: LiveData<TuyaCommunityHouseBean?> = house
    val userName: LiveData<String> = name
    val isTourist: LiveData<Boolean> = tourist
    val homeDataState: LiveData<UiState<String>> = homeData

    private fun familyService(): AbsFamilyService? =
        MicroContext.findService(AbsFamilyService::class.java.name) as AbsFamilyService?

    private suspend fun loadHouse(): TuyaCommunityHouseBean? {
        val bean = houseInfoUseCase.execute(familyService()?.getCurrentHomeId() ?: 0).data
        house.value = bean
        return bean
    }

    /** Fetches the current house, so its name and kind show before the cards arrive. */
    fun preloadHomeData() {
        viewModelScope.launch { loadHouse() }
    }

    /** Loads the current house's home cards; showLoading posts Loading first. */
    fun loadHomeData(showLoading: Boolean = false) {
        viewModelScope.launch {
            if (showLoading) {
                homeData.postValue(UiState.Loading())
            }
            val bean = house.value ?: loadHouse()
            if (bean == null) {
                homeData.postValue(UiState.Error(null))
            } else {
                homeData.postValue(fetchLayout(bean))
            }
        }
    }

    private suspend fun fetchLayout(bean: TuyaCommunityHouseBean): UiState<String> =
        layoutUseCase.execute(CommunityServiceDynamicLayoutRequest(bean.communityId, bean.roomId))

    /** The house's audit changed: its state and its cards are fetched again. */
    fun handleAuditEvent(model: Any) {
        viewModelScope.launch {
            loadHouse()
            loadHomeData()
        }
    }

    /** The current house changed: its community's name becomes the title, and a guest's house is told. */
    fun onHouseChanged() {
        val bean = house.value ?: return
        name.value = bean.communityName.orEmpty()
        tourist.value = bean.isGuestHouse
    }

    fun stopRefresh() {
        getRefreshing().value = false
    }

    /** The resident's houses to switch between. */
    fun showHouseSelector(activity: Activity) {
        (MicroContext.findService(AbsFamilyListService::class.java.name) as AbsFamilyListService?)
            ?.showFamilyList(activity, activity)
    }
}
