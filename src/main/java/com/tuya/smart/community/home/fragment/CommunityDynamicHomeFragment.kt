/*
 * Builds a community home screen whose body is a set of native cards laid out by a
 * DynamicLayoutManager from JSON that the view model supplies. initPage wires the view model's
 * LiveData observers, the toolbar, pull-to-refresh and the card registry, and only then asks the
 * view model to preload and load the home data. homeDataState then drives the loading indicators,
 * card rendering and the retry panel. After a successful load, the scene widget flow is collected
 * in a job that is cancelled on pause and restarted on resume. Cards reach location permission
 * through the PermissionCapability provider, which wraps a callback-based dialog in a suspend
 * call.
 */
package com.tuya.smart.community.home.fragment

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.android.eventbus.TuyaLiveBus
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.base.mvvm.BaseCommunityFragment
import com.tuya.community.base.mvvm.UiState
import com.tuya.community.dynamic.core.DynamicConfig
import com.tuya.community.dynamic.core.DynamicLayoutManager
import com.tuya.community.dynamic.core.OnScrollChangeListener
import com.tuya.community.house.certification.api.AbsHouseCertificationService
import com.tuya.community.smarthome.scene.ui.community.widget.CommunitySceneWidgetViewModel
import com.tuya.community.weather.card.CommunityWeatherCard
import unnamed.ServiceManager as ServiceRegistry
import com.tuya.smart.base.utils.ScreenUtils
import com.tuya.smart.community.home.R
import com.tuya.smart.community.home.api.event.CommunityHomeRefreshEvent
import com.tuya.smart.community.home.api.event.CommunityRefreshEvent
import com.tuya.smart.community.home.card.CommunityActivityCard
import com.tuya.smart.community.home.card.CommunityAnnounceCard
import com.tuya.smart.community.home.card.CommunityHomeDeviceCard
import com.tuya.smart.community.home.card.CommunityHomeSceneCard
import com.tuya.smart.community.home.card.CommunityHomeTakecareDeviceCard
import com.tuya.smart.community.home.card.CommunityHomeTakecareSettingCard
import com.tuya.smart.community.home.card.CommunityHouseKeeperCard
import com.tuya.smart.community.home.card.CommunityMerchantCard
import com.tuya.smart.community.home.card.PermissionCapability
import com.tuya.smart.community.home.event.CommunityFamilyEvent
import com.tuya.smart.community.home.event.CommunityHomeEvent
import com.tuya.smart.community.home.event.HouseAuditEvent
import com.tuya.smart.community.home.viewmodels.CommunityDynamicHomeViewModel
import com.tuya.smart.community.smarthome.api.AbsSmartHomeOperateService
import com.tuya.smart.familylist.api.AbsFamilyListService
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.block.common.CommonIntBlock
import com.tuya.smart.homepage.common.block.inner.HomeDeviceClickBlock
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.statapi.StatService
import com.tuya.smart.typermission.ui.callback.LimitTimeCallBack
import com.tuya.smart.typermission.ui.callback.PermissionUIListener
import com.tuya.smart.typermission.ui.PermissionDialog
import com.tuya.smart.uispecs.component.LoadingDialogUtils
import com.tuya.smart.uispecs.component.util.ClickThrottle
import com.tuya.smart.utils.StatusBarUtils
import com.tuya.tyutils.typermission.PermissionUtil as PermissionUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.CommunityDynamicHomeBinding
import unnamed.DensityUtils
import unnamed.ImmersiveUtils
import unnamed.RouteRequest
import unnamed.Router

/**
 * Implements PermissionCapability so the cards can ask this fragment for location access.
 * Implements CommunityHomeRefreshEvent so refresh events reload the home data.
 */
@AndroidEntryPoint
class CommunityDynamicHomeFragment : 
    BaseCommunityFragment<CommunityDynamicHomeBinding, CommunityDynamicHomeViewModel>(),
    PermissionCapability,
    CommunityHomeRefreshEvent {

    /**
     * Null until setupDynamicLayout runs, so the ?. calls make a card load before that point do
     * nothing.
     */
    private var dynamicLayoutManager: DynamicLayoutManager? = null
    /**
     * Holds the scene-flow collector. It becomes non-null after the first successful load, and
     * onPause cancels it without clearing it, which is how onResume knows to restart collection.
     */
    private var job: Job? = null
    /**
     * Kept so that a new location request can dismiss the dialog that is still showing.
     */
    private var permissionDialog: PermissionDialog? = null
    private val homeViewModel by viewModels<CommunityDynamicHomeViewModel>()
    private val sceneWidgetViewModel by viewModels<CommunitySceneWidgetViewModel>()
    private var titleView: TextView? = null
    /**
     * Set after the first ensureLocationPermission call; from then on the dialog is not offered
     * again.
     */
    private var hasCheckedPermission = false
    /**
     * onStart runs again after every onStop while unregistering happens only in onDestroy, so this
     * flag stops a second registration.
     */
    private var eventBusRegistered = false

    /**
     * Each service is looked up by class name on first use and may be null, which is why every
     * call on it goes through ?.
     */
    private val familyService by lazy {
        ServiceRegistry.getInstance().findService(AbsFamilyListService::class.java.name) as AbsFamilyListService?
    }
    private val smartHomeService by lazy {
        ServiceRegistry.getInstance().findService(AbsSmartHomeOperateService::class.java.name) as AbsSmartHomeOperateService?
    }
    private val commonLogicService by lazy {
        ServiceRegistry.getInstance().findService(AbsHomeCommonLogicService::class.java.name) as AbsHomeCommonLogicService?
    }
    private val houseCertService by lazy {
        ServiceRegistry.getInstance().findService(AbsHouseCertificationService::class.java.name) as AbsHouseCertificationService?
    }

    override fun onStart() {
        super.onStart()
        if (!eventBusRegistered) {
            TuyaSdk.getEventBus().register(this)
            eventBusRegistered = true
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommunityDynamicHomeBinding {
        return CommunityDynamicHomeBinding.inflate(layoutInflater)
    }

    override fun viewModel(): CommunityDynamicHomeViewModel = homeViewModel

    override fun initPage(viewmodel: CommunityDynamicHomeViewModel, savedInstanceState: Bundle?) {
        // The activity container fl_main drops its system-window fitting and padding so the page
        // can draw under the status bar. initView adds the status-bar height back as toolbar
        // padding when the screen is immersive.
        requireActivity().findViewById<View>(R.id.fl_main)?.apply {
            fitsSystemWindows = false
            setPadding(0, 0, 0, 0)
        }
        // The blocks handle device clicks and the "home_go_to_add_device" action; they are not
        // registered when the fragment is detached from an activity.
        activity?.let { act ->
            commonLogicService?.addBlock(HomeDeviceClickBlock(act, this))
            commonLogicService?.addBlock(CommonIntBlock(this, "home_go_to_add_device", null))
        }
        // Observers, views and the card manager are all set up before any load is requested, so
        // the first homeDataState has somewhere to render.
        initData()
        initView()
        setupRefresh()
        setupDynamicLayout()
        
        // The initial load and the retry panel pass true, while pull-to-refresh and refresh events
        // call loadHomeData with its default argument.
        viewmodel.preloadHomeData()
        viewmodel.loadHomeData(true)
        
        // Audit events are forwarded to the view model; null payloads are dropped.
        TuyaLiveBus.of(HouseAuditEvent::class.java)
            .liveData()
            .observe(this) { model ->
                model?.let { viewmodel.handleAuditEvent(it) }
            }
    }

    private fun initData() {
        // Any change of the current house makes the view model react through onHouseChanged.
        viewModel.currentHouse.observe(this) { house ->
            onHouseBean(house)
        }
        viewModel.userName.observe(this) { name ->
            onUserName(name)
        }
        viewModel.isTourist.observe(this) { isTourist ->
            onGuestHouse(isTourist)
        }
        viewModel.homeDataState.observe(this) { state ->
            handleUiState(state)
        }
    }

    override fun pageName(): String = "CommunityDynamicHomeFragment"

    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            // The modal dialog is skipped while the swipe layout shows its own spinner, so only
            // one indicator is ever visible.
            if (!binding.swipeLayoutHome.isRefreshing) {
                LoadingDialogUtils.showLoading(requireContext())
            }
        } else {
            // Hiding clears both the loading dialog and the progress dialog and stops the swipe
            // spinner.
            LoadingDialogUtils.hideLoading()
            LoadingDialogUtils.hideProgress()
            if (binding.swipeLayoutHome.isRefreshing) {
                binding.swipeLayoutHome.setRefreshing(false)
            }
        }
    }

    fun startHomeLoading() {
        // Goes through the view model rather than showLoading, leaving the view model to decide
        // what state follows.
        viewModel.setLoading(true)
    }

    fun stopHomeLoading() {
        viewModel.setLoading(false)
    }

    override fun onEvent(event: CommunityRefreshEvent?) {
        // Reloads with the default argument, the same call that pull-to-refresh makes.
        viewModel.loadHomeData()
    }

    override fun onEventReceived(event: Any?) {
        super.onEventReceived(event)
        // A CommunityHomeEvent hides the cards and shows the clUpdate retry panel. Other event
        // types get only the base class handling.
        when (event) {
            is CommunityFamilyEvent -> handleFamilyEvent(event)
            is CommunityHomeEvent -> setHomeVisibility(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // The reference is kept after cancelling, so onResume can tell that collection had already
        // started.
        job?.let {
            it.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        // Collection restarts only when a successful load has happened before.
        if (job != null) {
            startSceneCollect()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        familyService?.onDestroy()
        houseCertService?.onDestroy()
        commonLogicService?.onDestroy()
        // Pairs with the registration in onStart; the service teardown above runs first.
        TuyaSdk.getEventBus().unregister(this)
    }

    // The permission dialog is offered only once; later calls just report the current state.
    override suspend fun ensureLocationPermission(): Boolean {
        if (hasCheckedPermission) {
            return hasLocationPermission()
        }
        
        // The dialog is skipped only when both permissions are held and the GPS provider is on.
        // With permissions granted but GPS off, the dialog is still shown.
        val granted = if (hasLocationPermission() && isGpsEnabled()) {
            true
        } else {
            requestLocationPermission(true, "community-home-location")
        }
        
        // Set even when the user denies. A later call then returns hasLocationPermission() alone
        // and no longer checks GPS.
        hasCheckedPermission = true
        return granted
    }

    private fun initView() {
        bindRoot(binding.root)
        
        // In immersive mode the status bar gets colour 0, and the toolbar is pushed below it by
        // padding equal to the status-bar height.
        if (ImmersiveUtils.isImmersive(context)) {
            StatusBarUtils.setStatusBar(activity, 0, false, true)
            binding.toolbar.root.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        }
        
        // The toolbar starts transparent and is faded in by the scroll listener in
        // setupDynamicLayout.
        binding.toolbar.root.setBackgroundColor(resources.getColor(R.color.transparent))
        
        setDisplayRightIcon(R.drawable.community_home_message_icon) {
            onMessageClick()
        }
        
        val scanIcon = setDisplayRightIconSecond(R.drawable.community_qrcode_grey, null)
        // ClickThrottle suppresses rapid repeat taps on the scan icon; the retry panel below is
        // bound the same way.
        ClickThrottle.bind(scanIcon) {
            onScanClick()
        }
        
        titleView = setDisplayTitleView {
            onTitleClick()
        }
        
        titleView?.setTextColor(requireContext().resources.getColor(R.color.ty_theme_color_b1_n1))
        setDisplayRightIconThird {
            onGuestLink()
        }
        
        // clUpdate is the retry panel that setHomeVisibility(false) shows; a tap reloads with
        // true.
        ClickThrottle.bind(binding.clUpdate) {
            onRefreshBinding()
        }
    }

    private fun setupRefresh() {
        // The spinner lingers for 1000 ms after refreshing stops; the maximum pull distance is 150
        // dp, converted to px.
        binding.swipeLayoutHome.setRefreshCompleteDelayDuration(1000)
        binding.swipeLayoutHome.setRefreshFinalDragOffset(DensityUtils.dp2px(context, 150f))
        // Drag gestures are tracked against flContent, the same view the card manager renders
        // into.
        binding.swipeLayoutHome.setTargetView(binding.flContent)
        binding.swipeLayoutHome.setOnRefreshListener {
            viewModel.loadHomeData()
        }
    }

    private fun setupDynamicLayout() {
        val context = requireActivity()
        // Each string key maps a card type in the JSON to a native card class. Registering this
        // fragment as the PermissionCapability provider is what lets the cards call
        // ensureLocationPermission.
        val config = DynamicConfig.Builder()
            .setUseRecycler(false)
            .addCapabilityProvider(PermissionCapability::class, this)
            .addCard("native-community-weather", CommunityWeatherCard::class.java)
            .addCard("native-community-notice", CommunityAnnounceCard::class.java)
            .addCard("native-community-activity", CommunityActivityCard::class.java)
            .addCard("native-community-merchant", CommunityMerchantCard::class.java)
            .addCard("native-community-housekeeper", CommunityHouseKeeperCard::class.java)
            .addCard("native-community-scene", CommunityHomeSceneCard::class.java)
            .addCard("native-custom-device", CommunityHomeDeviceCard::class.java)
            .addCard("native-community-oldage", CommunityHomeTakecareDeviceCard::class.java)
            .addCard("native-community-oldage-setting", CommunityHomeTakecareSettingCard::class.java)
            .build()
        
        dynamicLayoutManager = DynamicLayoutManager(context, config)
        dynamicLayoutManager?.bindView(binding.flContent)
        
        // The header's own LayoutParams object is changed in place and reassigned on every scroll,
        // so the new margin triggers a relayout.
        val originParams = binding.viewHeaderBg.layoutParams as LinearLayout.LayoutParams
        
        dynamicLayoutManager?.setOnScrollChangeListener(object : OnScrollChangeListener {
            // Alpha is scrollY × 25, capped at 255: scrollY 4 gives 100, and scrollY 11 gives 275,
            // which is capped to fully opaque white.
            override fun onScrollChanged(view: View, scrollX: Int, scrollY: Int) {
                // The toolbar turns opaque and the header moves up as the content scrolls.
                binding.toolbar.root.setBackgroundColor(
                    Color.argb(
                        if (scrollY * 25 > 255) 255 else scrollY * 25,
                        255, 255, 255
                    )
                )
                // The top margin is 100 dp in px minus scrollY in px. At density 3 with scrollY
                // 120, that is 300 − 120 = 180 px, and it goes negative once scrollY passes 300.
                originParams.setMargins(0, DensityUtils.dp2px(this@CommunityDynamicHomeFragment.context, 100f) - scrollY, 0, 0)
                binding.viewHeaderBg.layoutParams = originParams
            }
        })
    }

    private fun handleUiState(state: UiState<*>) {
        when (state) {
            is UiState.Loading -> {
                showLoading(true)
            }
            is UiState.Success -> {
                // The success payload is a JSON string. Its "data" field, or an empty string from
                // optString if it is missing, is handed to the card manager.
                val jsonStr = state.data as String?
                jsonStr?.let {
                    val jsonData = JSONObject(it).optString("data")
                    dynamicLayoutManager?.loadCardsFromJson(jsonData)
                }
                showLoading(false)
                // On success the cards are shown and the retry panel hidden, the view model's
                // refresh state is stopped, and scene collection is (re)started after the widget
                // view model is bound.
                setHomeVisibility(true)
                viewModel.stopRefresh()
                smartHomeService?.bindSceneWidget(sceneWidgetViewModel)
                startSceneCollect()
            }
            is UiState.Error -> {
                // On error only the indicators are cleared and an optional toast is shown; the
                // visibility of the cards and the retry panel stays as it was.
                showLoading(false)
                state.message?.let { msg ->
                    showToast(msg)
                }
            }
        }
    }

    private suspend fun requestLocationPermission(enableNoDisturbance: Boolean, noDisturbanceId: String): Boolean = suspendCoroutine { continuation ->
        var resumed = false
        fun finish(value: Boolean) {
            if (!resumed) {
                resumed = true
                continuation.resume(value)
            }
        }
        // A dialog that is already open is dismissed before its reference is replaced by the new
        // one.
        permissionDialog?.dismiss()
        permissionDialog = PermissionDialog.PermissionDialogBuilder(requireActivity())
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .noDisturbance(noDisturbanceId, enableNoDisturbance)
            .limitTimeCallBack(object : LimitTimeCallBack {
                override fun onLimitTime(isDenyPermission: Boolean) {
                    // The time-limit callback resumes with true only when it was not a denial and
                    // both permissions are now held. Otherwise it leaves the result to the other
                    // callbacks.
                    if (!isDenyPermission && hasLocationPermission()) {
                        finish(true)
                    }
                }
            })
            .dismissCallBack {
                // Closing the dialog counts as a denial unless a grant has already resumed the
                // coroutine.
                finish(false)
            }
            .uiListener(object : PermissionUIListener {
                override fun onDenied(deniedPermissions: List<String>) {
                    finish(false)
                }

                override fun onGranted(permissions: List<String>, isFromSettings: Boolean) {
                    finish(true)
                }

                override fun onPermissionOriginResult(
                    originPermissions: Array<String>,
                    originGrantResults: IntArray
                ) {
                    
                }
            })
            .build()
        permissionDialog?.show()
    }

    private fun onMessageClick() {
        Router.open(RouteRequest(activity, "messageCenter"))
    }

    private fun onScanClick() {
        (ServiceRegistry.getInstance().findService(StatService::class.java.name) as StatService?)?.event("5f41264617d4e0abbe955c91be405b15")
        val bundle = Bundle().apply {
            putString("extra_source_from", "4")
        }
        val act = activity ?: return
        
        // With the camera permission held, the scanner opens straight away. Otherwise it opens
        // only from onGranted, and a denial does nothing.
        if (PermissionUtils.hasPermission(act, Manifest.permission.CAMERA)) {
            Router.open(Router.build(act, "scan").putExtras(bundle))
        } else {
            PermissionDialog.PermissionDialogBuilder(act)
                .permissions(Manifest.permission.CAMERA)
                .uiListener(object : PermissionUIListener {
                    override fun onDenied(deniedPermissions: List<String>) {}
                    override fun onGranted(permissions: List<String>, isFromSettings: Boolean) {
                        Router.open(Router.build(act, "scan").putExtras(bundle))
                    }
                    override fun onPermissionOriginResult(originPermissions: Array<String>, originGrantResults: IntArray) {}
                })
                .build()
                .show()
        }
    }

    private fun onTitleClick() {
        // The title and the guest link both open the same house selector.
        viewModel.showHouseSelector(requireActivity())
    }

    private fun onGuestLink() {
        viewModel.showHouseSelector(requireActivity())
    }

    private fun onRefreshBinding() {
        viewModel.loadHomeData(true)
    }

    private fun onUserName(name: String) {
        setTitle(name)
    }

    private fun onGuestHouse(isTourist: Boolean) {
        updateTitleIcon(isTourist)
    }

    private fun onHouseBean(bean: TuyaCommunityHouseBean?) {
        // The bean itself is unused; every emission of currentHouse simply notifies the view
        // model.
        viewModel.onHouseChanged()
    }

    private fun hasLocationPermission(): Boolean {
        // The null-context check comes first because requireContext throws when detached. Both
        // fine and coarse location must be granted.
        return context != null && PermissionUtils.hasPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) && PermissionUtils.hasPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun isGpsEnabled(): Boolean {
        // Returns false when detached; only the GPS provider is checked, not network location.
        if (context == null) {
            return false
        }
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun setHomeVisibility(visible: Boolean) {
        // The cards and the retry panel are mutually exclusive: true shows swipeLayoutHome and
        // hides clUpdate, and false does the reverse.
        binding.clUpdate.visibility = if (!visible) View.VISIBLE else View.GONE
        binding.swipeLayoutHome.visibility = if (!visible) View.GONE else View.VISIBLE
    }

    private fun handleFamilyEvent(event: CommunityFamilyEvent) {
        // The family list is shown with the anchor view, data and callback that the event carries.
        familyService?.showFamilyList(requireActivity(), event.view, event.data, event.callback)
    }

    private fun setTitle(name: String) {
        titleView?.text = name
        // Each userName emission, besides setting the title, dispatches a "home_data" load with
        // useCache false.
        commonLogicService?.dispatch("home_data", Bundle().apply {
            putString("action", "load")
            putBoolean("useCache", false)
        })
    }

    private fun startSceneCollect() {
        // The previous collector is cancelled first, so at most one collector runs. The empty
        // collect block only keeps the flow active, and lifecycleScope ends it with the fragment.
        job?.cancel()
        job = lifecycleScope.launch {
            sceneWidgetViewModel.sceneFlow().collect { }
        }
    }

    private fun updateTitleIcon(isTourist: Boolean) {
        if (isTourist) {
            // A tourist gets no dropdown arrow and is shown the house certification dialog.
            titleView?.setCompoundDrawables(null, null, null, null)
            houseCertService?.showCertificationDialog(requireActivity())
        } else {
            val drawable = requireActivity().resources.getDrawable(R.drawable.community_home_gray_arrow_down)
            // setCompoundDrawables draws nothing without bounds, so the arrow gets its intrinsic
            // size. The padding of 8 is in px.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            titleView?.setCompoundDrawables(null, null, drawable, null)
            titleView?.compoundDrawablePadding = 8
        }
    }

    companion object
}
