/*
 * Loads the community service page layout for the current house and publishes it as UiState
 * through houseLiveData. A cached house bean is resolved from the family service's current home
 * id, and its community and room ids drive the layout request. A family change observer, once
 * registered, reloads the house and layout when the current family changes and, on a guest shift,
 * fetches the house list to update the community family. When the route listener is registered,
 * matching route events show a not-open confirm dialog. houseBean is shared, unguarded, by every
 * coroutine launched here.
 */
package com.tuya.smart.community.service.view.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.base.mvvm.CommunityBaseViewModel
import com.tuya.community.base.mvvm.UiState
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.service.RouteEventListener
import com.tuya.smart.api.service.ServiceRouter
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver2
import com.tuya.smart.community.service.view.R
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import kotlinx.coroutines.launch
import unnamed.CommunityServiceDynamicLayoutRequest
import unnamed.FetchServiceDynamicLayoutUseCase
import unnamed.GetCommunityHouseInfoUseCase
import unnamed.RefreshHouseEvent
import unnamed.RouteRequest
import unnamed.Router

class CommDynamicServiceViewModel(
    getCommunityHouseInfoUseCase: GetCommunityHouseInfoUseCase,
    fetchServiceDynamicLayoutUseCase: FetchServiceDynamicLayoutUseCase,
    context: Context
) : CommunityBaseViewModel(context.applicationContext as Application) {

    /**
     * Cached house for the layout request; loadHouseList only looks it up again while this is
     * null.
     */
    private var houseBean : TuyaCommunityHouseBean? = null

    private val houseInfoUseCase: GetCommunityHouseInfoUseCase = getCommunityHouseInfoUseCase

    private val layoutUseCase: FetchServiceDynamicLayoutUseCase = fetchServiceDynamicLayoutUseCase

    /**
     * Held as a field so the same listener instance is handed to Router each time it is
     * registered.
     */
    private var routeListener: RouteEventListener = RouteEventListener { eventAction, routeRequest ->
        onRouteEvent(eventAction, routeRequest)
    }

    /**
     * Lookup is deferred until the first call and done only once; the result may be null, and
     * every caller handles that with a safe call.
     */
    private val familyService : Lazy<AbsFamilyService?> = lazy {
        MicroContext.findService(AbsFamilyService::class.java.name) as AbsFamilyService?
    }

    private val houseMutableData = MutableLiveData<UiState<String>>()

    private val houseLiveData: LiveData<UiState<String>> = houseMutableData

    /**
     * Replaces houseBean with whatever data the use case returns, null included, so a failed
     * lookup clears the cache.
     */
    private suspend fun loadHouseInfo(houseId: Long) {
        val houseInfoUiState = houseInfoUseCase.execute(houseId)
        houseBean = houseInfoUiState.data
    }

    private fun getFamilyService() : AbsFamilyService? {
        return familyService.value
    }

    /**
     * Load the service dynamic layout of the current house.
     * @param showLoading: whether to show the page loading state
     * @param houseShift: is the current request to load the switching house
     */
    fun loadHouseList(showLoading: Boolean = false,houseShift: Boolean = false) {
        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            if(showLoading){
                houseMutableData.postValue(UiState.Loading())
            }
            if (houseBean == null) {
                // With no family service or home id, the lookup uses house id 0.
                loadHouseInfo(getFamilyService()?.getCurrentHomeId() ?: 0)
            }
            val bean = houseBean
            // No resolved house means no layout request; observers get an Error state with a null
            // payload.
            if (bean == null) {
                houseMutableData.postValue(UiState.Error(null))
            } else {
                val communityId = bean.communityId
                val houseId = bean.roomId
                val headUiState = layoutUseCase.execute(CommunityServiceDynamicLayoutRequest(communityId, houseId))
                houseMutableData.postValue(headUiState)
                // Only a layout failure after a house switch posts RefreshHouseEvent; ordinary
                // reloads just publish the error.
                if (headUiState is UiState.Error && houseShift) {
                    postMessage(RefreshHouseEvent())
                }
            }
        }
    }

    /**
     * Get the home data Live Data
     */
    fun getHouseLiveData(): LiveData<UiState<String>> {
        return houseLiveData
    }

    /**
     * 注入家庭切换/退出监听的对象
     */
    private val familyChangeObserver: OnFamilyChangeExObserver =
        object : OnFamilyChangeExObserver2() {
            override fun onNoFamily() {

            }

            override fun onFamilyShift(isGuest: Boolean) {
                if (isGuest) {
                    // isGuest 为 true 时拉取房屋列表，首个房屋为访客房屋时更新全局社区家庭
                    TuyaCommunitySDK.getHouseManagerInstance()
                        .getHouseList(object : ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseBean>> {
                            override fun onSuccess(houseBeans: ArrayList<TuyaCommunityHouseBean>?) {
                                // Only the first house in the list is checked, and only a guest
                                // house there triggers the update.
                                if (houseBeans != null && houseBeans.size > 0 && houseBeans[0].isGuestHouse) {
                                    // Disable the urgent help shake function
                                    PreferencesUtil.set("sp_urgent_help_shakeable", false)
                                    // The service is fetched from ServiceRouter here rather than
                                    // from the lazy familyService.
                                    val service = ServiceRouter.getInstance()
                                        .getService(AbsFamilyService::class.java.name) as AbsFamilyService?
                                    service?.updateCommunityFamily(
                                        houseBeans[0].communityId.toLong(),
                                        houseBeans[0].name
                                    )
                                }
                            }

                            // Failures are ignored, leaving preferences and the community family
                            // unchanged.
                            override fun onFailure(code: String, error: String) {
                            }
                        })

                }
            }

            override fun onFamilyNameChanged(familyName: String) {

            }

            override fun onFamilyListChanged(families: List<HomeBean>, currentFamily: HomeBean) {

            }

            override fun onFamilyInfoChanged(familyId: Long, familyName: String, userType: Boolean) {

            }

            // loadHouseInfo completes before loadHouseList launches, so the new family's house is
            // cached and the current-home fallback is skipped. The later layout failure then
            // triggers RefreshHouseEvent.
            override fun onCurrentFamilyChanged(familyId: Long, familyName: String) {
                // 切换家庭时，驱动频道内部切换房屋的 houseBean
                viewModelScope.launch {
                    loadHouseInfo(familyId)
                    loadHouseList(houseShift = true)
                }
            }
        }

    /**
     * register family change observer.
     */
    fun registerFamilyObserver() {

        viewModelScope.launch {
            // Preloads the house in a coroutine while the observer is registered straight away, so
            // a family change can arrive before this load finishes.
            loadHouseInfo(getFamilyService()?.getCurrentHomeId() ?: 0)
        }

        getFamilyService()?.registerFamilyChangeObserver(familyChangeObserver)
    }

    override fun onCleared() {
        getFamilyService()?.unregisterFamilyChangeObserver(familyChangeObserver)
        super.onCleared()
    }

    /**
     * Set whether the router jump event is registered
     */
    fun setRouteListenerRegistered(registe: Boolean) {
        // Passing false installs null, which is how the listener is removed from Router.
        Router.setRouteEventListener(if (registe) routeListener else null)
    }

    /**
     * Confirming the not-open dialog currently triggers no action.
     */
    private fun onNotOpenConfirmed() {

    }

    /**
     * Display the home channel not open dialog box prompt
     */
    fun showNotOpenTip(context: Context?) {
        // A null context shows no dialog.
        context?.let {
            FamilyDialogUtils.showConfirmDialog(
                it, "", it.getString(
                    R.string.ty_community_not_open_tip
                )
            ) { onNotOpenConfirmed() }
        }
    }

    /**
     * Route jump event, for control to show dialog tips
     */
    private fun onRouteEvent(eventAction: Int, routeRequest: RouteRequest) {
        // Only event action 3 is handled; every other value is ignored.
        if (eventAction == 3) {
            // Route requests with an empty action or the "umengAction" action skip the dialog.
            if (!TextUtils.isEmpty(routeRequest.action) && routeRequest.action != "umengAction") {
                showNotOpenTip(routeRequest.context)
            }
        }
    }

    /** Loads the page's layout: loadHouseList, under the name the page calls it by. */
    fun loadServiceData(showLoading: Boolean = false) {
        loadHouseList(showLoading)
    }

    /** Whether the router's failed routes show the not-open tip: setRouteListenerRegistered, under the page's name. */
    fun setRouteChangeListening(listening: Boolean) {
        setRouteListenerRegistered(listening)
    }
}
