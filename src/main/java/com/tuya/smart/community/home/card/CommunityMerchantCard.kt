/*
 * Shows a card with a map of merchants and a detail panel for whichever merchant is selected.
 * parseComponent fills merchants from JSON, bindCardView inflates the layout and embeds the map
 * view, and onViewAttached then places one marker per merchant. The selected marker drives the
 * panel, the camera, navigation, calling and the detail link. merchants, markers and selectedIndex
 * are shared state: the same index is used in both lists, so they must stay the same length and
 * order. Selecting a marker also asks for location permission and, once it is granted, shows the
 * distance from the last known device location.
 */
package com.tuya.smart.community.home.card

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tuya.community.dynamic.card.BaseCard
import com.tuya.community.dynamic.core.CardStyle
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.CardCapabilities
import com.tuya.community.dynamic.core.DynamicComponent
import com.tuya.smart.api.MicroContext
import com.tuya.smart.community.home.R
import com.tuya.smart.community.home.card.bean.Merchant
import com.tuya.smart.community.home.util.GeoDistanceUtil
import com.tuya.smart.community.home.util.MapNavigator
import com.tuya.smart.community.home.widget.CustomFlowLayout
import com.tuya.smart.community.router.CommunityRouter
import com.tuya.smart.map.bean.TuyaLatLonAddress
import com.tuya.smart.map.bean.TuyaMapAddress
import com.tuya.smart.map.inter.ITuyaMapMarker
import com.tuya.smart.map.inter.TuyaMapEventListener
import com.tuya.smart.map.inter.TuyaMapPosition
import com.tuya.smart.map.inter.TuyaMarkerOptions
import com.tuya.smart.map.mvp.presenter.ViewMapPresenter
import com.tuya.smart.map.mvp.view.IMapView
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.uispecs.component.util.clickDelay
import com.tuya.smart.utils.ToastUtils
import unnamed.Logger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import unnamed.PadUtils

/**
 * Declares PermissionCapability as a provider; requestLocationPermission finds it again by type in
 * capabilityProviders.
 */
@CardCapabilities(providers = [PermissionCapability::class])
class CommunityMerchantCard() : BaseCard(), IMapView {
    private var baseLink: String? = null
    private var checkAllMerchantView: TextView? = null
    private var labelLayout: CustomFlowLayout? = null
    private var nameView: TextView? = null
    private var typeView: TextView? = null
    private var addressView: TextView? = null
    private var locationView: TextView? = null
    private var navigateView: TextView? = null
    private var callPhoneView: TextView? = null
    private var businessHoursView: TextView? = null
    private var detailLayout: ConstraintLayout? = null
    /**
     * Index into both merchants and markers; reset to 0 by parseComponent and changed only by
     * onMarkerClick.
     */
    private var selectedIndex: Int = 0
    /**
     * Stays null when PadUtils.isMapSupported is false or creation throws, so every use goes
     * through a safe call.
     */
    private var mapPresenter: ViewMapPresenter? = null

    // 数据源
    private val merchants: MutableList<Merchant> = ArrayList()

    // 懒加载的地图符号
    private val defaultMarkerIcon = lazy {
        BitmapFactory
            .decodeResource(context?.resources, R.drawable.community_home_merchant_mark_default)
    }
    private val selectedMarkerIcon = lazy {
        BitmapFactory
            .decodeResource(context?.resources, R.drawable.community_home_merchant_mark_select)
    }
    /**
     * Filled in the order addMarkers returns; position i is read as the marker for merchants[i].
     */
    private val markers: MutableList<ITuyaMapMarker> = ArrayList()

    private fun requestLocationPermission() {
        // A main-thread coroutine lets the suspending permission request be awaited before the UI
        // is touched.
        MainScope().launch {
            val succeed = capabilityProviders
                .filterIsInstance<PermissionCapability>()
                .firstOrNull()
                ?.ensureLocationPermission()
            // succeed is null when no PermissionCapability provider is present, so the comparison
            // with true treats that the same as a refusal.
            if (succeed == true) {
                Logger.log("CommunityMerchantCard", "permission require success")
                // 权限请求成功，显示距离
                fetchLastKnownLocation()
            } else {
                Logger.log("CommunityMerchantCard", "permission require fail")
            }
        }
    }

    /**
     * Highlights the marker at selectedIndex and syncs the camera, panel and distance to it; with
     * no markers nothing changes.
     */
    private fun refreshSelectedMarker() {
        if (markers.isNotEmpty()) {
            val marker = markers[selectedIndex]
            val markerOptions = marker.tuyaMapMarkerOptions
            markerOptions.selected = true
            markerOptions.icon = getSelectedMarkerIcon()
            marker.update(markerOptions)
            // 视角移向选中的标记
            moveCameraToMarker(markers[selectedIndex])
            // 显示商户的信息
            bindMerchant(context!!, merchants[selectedIndex])
            // 取当前设备位置，计算它到目标标记的距离
            requestLocationPermission()
        }
    }

    /**
     * Locks on the card instance; reads the app label from its resource id, and any failure such
     * as a missing package or resource falls back to an empty name.
     */
    @Synchronized
    private fun getAppName(context: Context): String {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            val labelRes = packageInfo.applicationInfo.labelRes
            return context.resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * If the location service is not available, nothing happens. If GPS is enabled but neither
     * provider has a cached fix, locationView keeps its old text.
     */
    private fun fetchLastKnownLocation() {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

        if (manager != null) {
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // 本地 GPS 可用
                findLastLocation(manager)?.let {
                    // The distance is always for the merchant selected at the time of the call.
                    showDistance(it, merchants[selectedIndex])
                }
            } else {
                // 本地 GPS 不可用，弹框提示让用户用手动的方式打开GPS
                showLocationPermissionDialog()
            }
        }
    }

    private fun getUnselectedMarkerIcon(): Bitmap =
        defaultMarkerIcon.value

    private fun getSelectedMarkerIcon(): Bitmap =
        selectedMarkerIcon.value

    /**
     * All three actions act on the current selectedIndex rather than on the view that was clicked.
     */
    private fun bindClickListeners() {
        navigateView?.clickDelay {
            onNavigateClick(it)
        }
        callPhoneView?.clickDelay { onCallClick(it) }
        detailLayout?.clickDelay { onDetailClick(it) }
    }

    private fun onDetailClick(view: View) {
        openMerchantDetail()
    }

    /**
     * Coordinates and title come from the marker options that loadMapMarkers built from the
     * merchant, and are passed as strings.
     */
    private fun onNavigateClick(view: View) {
        if (markers.isNotEmpty()) {
            val tuyaMapMarkerOptions = markers[selectedIndex].tuyaMapMarkerOptions
            showNavigationChooser(
                tuyaMapMarkerOptions.latitude.toString(),
                tuyaMapMarkerOptions.longitude.toString(),
                tuyaMapMarkerOptions.title
            )
        }

    }

    /**
     * The raw phone string goes to CommunityRouter as-is; the button is hidden by bindMerchant
     * when the phone is empty.
     */
    private fun onCallClick(view: View) {
        dialPhone(merchants[selectedIndex].phone)
    }

    /**
     * TuyaMapEventListener is used here as the options holder for initMap, starting at zoom level
     * 16.
     */
    private fun createMapOptions(): TuyaMapEventListener {
        val mapOptions = TuyaMapEventListener()
        mapOptions.setZoom(16F)
        return mapOptions
    }

    private fun moveCameraToMarker(marker: ITuyaMapMarker) {
        // 视角移向选中的标记
        val mapPosition = TuyaMapPosition()
        mapPosition.latitude = marker.tuyaMapMarkerOptions.latitude
        mapPosition.longitude = marker.tuyaMapMarkerOptions.longitude
        mapPresenter?.updateLocation(mapPosition, true)
    }

    /**
     * A missing tags array yields null, which bindMerchant treats like an empty list and clears
     * the labels.
     */
    private fun parseTags(tagsArray: JSONArray?): List<String>? {
        if (tagsArray == null) {
            return null
        }
        val tags: MutableList<String> = ArrayList<String>()
        for (i in 0 until tagsArray.length()) {
            tags.add(tagsArray.getString(i))
        }
        return tags
    }

    /**
     * Returns null for null or empty input. Malformed JSON, or an element that is not an object,
     * throws JSONException to the caller. Missing text keys become empty strings through
     * optString, and optDouble gives NaN rather than null for a missing lat or lon.
     */
    private fun parseMerchants(merchantDesc: String?): List<Merchant>? {
        if (merchantDesc.isNullOrEmpty()) {
            return null
        }

        val result: MutableList<Merchant> = ArrayList<Merchant>()
        val merchantsArray = JSONArray(merchantDesc)
        for (j in 0 until merchantsArray.length()) {
            val obj = merchantsArray.getJSONObject(j)
            result.add(
                Merchant(
                    obj.optString("id"),
                    obj.optString("name"),
                    obj.optDouble("lat"),
                    obj.optDouble("lon"),
                    parseTags(obj.optJSONArray("tags")),
                    obj.optString("address"),
                    obj.optString("businessHour"),
                    obj.optString("desc"),
                    obj.optString("phone")
                )
            )
        }
        return result
    }

    /**
     * Overwrites every panel field, so nothing from the previously selected merchant remains.
     */
    private fun bindMerchant(context: Context, merchant: Merchant) {
        // 设置商户信息
        nameView?.text = merchant.name
        addressView?.text = merchant.address
        // The business-hours resource is a format string; merchant.businessHour fills its
        // placeholder.
        businessHoursView?.text = String.format(
            context.resources.getString(
                R.string.ty_community_merchant_business_hours
            ),
            merchant.businessHour
        )

        // TextUtils.isEmpty is true for both null and "", so either case hides the call button.
        if (TextUtils.isEmpty(merchant.phone)) {
            callPhoneView?.visibility = View.GONE
        } else {
            callPhoneView?.visibility = View.VISIBLE
        }
        val tags = merchant.tags
        // setTags is used only for a non-empty list; otherwise the layout is emptied so the old
        // labels disappear.
        if (!tags.isNullOrEmpty()) {
            labelLayout?.setTags(tags, null)
        } else {
            labelLayout?.removeAllViews()
        }
        typeView?.text = merchant.desc
    }

    /**
     * Appends the selected merchant id as a query parameter, e.g. baseLink "page?a=1" and id "7"
     * give "page?a=1&id=7".
     */
    private fun openMerchantDetail() {
        context?.let { ctx ->
            CommunityRouter.open(ctx, "$baseLink&id=${merchants[selectedIndex].id}")
        }
    }

    /**
     * The list is cleared first so re-attaching does not pile up stale markers. One options object
     * is built per merchant, and only the one at selectedIndex gets the selected icon. If there is
     * no presenter, markers stays empty and the final refresh does nothing.
     */
    private fun loadMapMarkers() {
        mapPresenter?.refreshMap()
        markers.clear()
        merchants.mapIndexed { index, merchant ->
            TuyaMarkerOptions().apply {
                // The 0.0 fallback applies only when the Merchant field is null.
                this.latitude = merchant.lat ?: 0.0
                this.longitude = merchant.lon ?: 0.0
                this.title = merchant.name
                this.snippet = merchant.desc
                if (index == selectedIndex) {
                    icon = getSelectedMarkerIcon()
                    selected = true
                } else {
                    icon = getUnselectedMarkerIcon()
                    selected = false
                }
            }
        }.let { markers ->
            mapPresenter?.addMarkers(markers)?.let {
                // this.markers is needed because the lambda parameter markers shadows the field.
                this.markers.addAll(it)
            }
        }
        refreshSelectedMarker()
    }

    /**
     * Asks the user to turn on device location, naming the app in the message; confirm opens the
     * system location settings.
     */
    fun showLocationPermissionDialog() {
        context?.let { context ->
            val appName = getAppName(context)
            FamilyDialogUtils.showConfirmAndCancelDialog(context,
                context.getString(R.string.location_permission_title),
                context.getString(
                    R.string.location_permission_detail_android,
                    appName
                ),
                context.getString(R.string.ty_confirm),
                context.getString(R.string.ty_cancel),
                object : FamilyDialogUtils.ConfirmAndCancelListener {
                    // The cast requires the card's context to be an Activity, and 223 is the
                    // request code passed with the settings intent.
                    override fun onConfirmClick() {
                        (this@CommunityMerchantCard.context as Activity).startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            223
                        )
                    }

                    override fun onCancelClick() {
                    }
                })
        }
    }

    /**
     * Lists the installed map apps; the chosen index i selects the app from the same availableApps
     * list. If no app is found, a toast is shown instead.
     */
    private fun showNavigationChooser(lat: String, lon: String, destination: String) {
        val availableApps = MapNavigator.getAvailableMapApps(context)
        if (availableApps.isNotEmpty()) {
            FamilyDialogUtils.showSingleChooseDialog(context,
                availableApps,
                object : FamilyDialogUtils.SingleChooseListener {
                    override fun onChoose(i: Int) {
                        MapNavigator.navigateWithApp(
                            context as Activity,
                            availableApps[i], lat, lon, destination
                        )
                    }

                    override fun onCancelClick() {
                    }
                })
        } else {
            ToastUtils.showToast(
                context,
                context?.resources?.getString(R.string.ty_community_urgent_help_no_map)
            )
        }
    }

    /**
     * Does nothing unless both lat and lon are non-null; the displayed text is whatever
     * GeoDistanceUtil.formatDistance returns.
     */
    private fun showDistance(location: Location, merchant: Merchant) {
        merchant.lat?.let { lat ->
            merchant.lon?.let { lon ->
                GeoDistanceUtil.formatDistance(
                    location,
                    lat,
                    lon
                ).run {
                    locationView?.text = this
                }
            }
        }
    }

    /**
     * An existing presenter is reused, but initMap runs on every call. Exceptions are printed and
     * swallowed, which can leave the presenter null or not initialized.
     */
    private fun initMapPresenter() {

        try {
            if (PadUtils.isMapSupported()) {
                if (null == mapPresenter) {
                    mapPresenter = ViewMapPresenter(MicroContext.getApplication(), this)
                }
                mapPresenter?.initMap(null, createMapOptions())
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun dialPhone(phone: String?) {
        context?.let { CommunityRouter.open(it, phone) }
    }

    /**
     * Clears merchants and resets the selection before parsing, so a second call replaces the data
     * instead of appending. Invalid JSON in data throws from the JSONObject constructor.
     */
    override fun parseComponent(data: String, callback: ComponentCallback<DynamicComponent?>?) {
        merchants.clear()
        selectedIndex = 0

        val obj = JSONObject(data)
        baseLink = obj.optString("baselink")
        val merchantDesc = obj.optString("list")
        // An empty or missing list leaves merchants empty, and loadMapMarkers then adds no
        // markers.
        parseMerchants(merchantDesc)?.let { result ->
            if (result.isNotEmpty()) {
                merchants.addAll(result)
            }
        }
    }

    /**
     * Styling is parsed by CardStyle itself from the same JSON.
     */
    override fun parseDataModel(data: String): CardStyle {
        return CardStyle().apply {
            parseJson(data)
        }
    }

    /**
     * Example: marker ids [a, b, c] with selectedIndex 0, and b is clicked. Marker a is reset to
     * the default icon, selectedIndex becomes 1, and b is highlighted. If no id matches, or marker
     * is null, the index stays put and the previous marker is selected again.
     */
    override fun onMarkerClick(marker: ITuyaMapMarker?) {
        if (markers.isEmpty()) return
        // 取消上一个选中的标记
        markers[selectedIndex].tuyaMapMarkerOptions.apply {
            selected = false
            icon = getUnselectedMarkerIcon()
        }.let {
            markers[selectedIndex].update(it)
        }
        // 设置新的选中标记
        run loop@{
            markers.forEachIndexed { index, tuyaMapMarker ->
                if (tuyaMapMarker.id == marker?.id) {
                    this.selectedIndex = index
                    return@loop
                }
            }
        }

        refreshSelectedMarker()
    }

    /**
     * Opens the detail page of the selected merchant; the marker argument is not consulted.
     */
    override fun onMarkerInfoWindowClick(marker: ITuyaMapMarker?) {
        openMerchantDetail()
    }

    /**
     * Markers are placed on attach, after bindCardView has had the chance to create the presenter.
     */
    override fun onViewAttached(contentView: View) {
        loadMapMarkers()
    }

    /**
     * This and the other IMapView callbacks below have empty bodies here.
     */
    override fun mapViewFail() {
    }

    override fun nextStatus(status: Boolean) {
    }

    override fun noLocationGPS() {
    }

    override fun onCameraChangeFinish(position: TuyaMapPosition?) {
    }

    override fun onMapClick(position: TuyaMapPosition?) {
    }

    override fun onMyLocationChanged(position: TuyaMapPosition?) {
    }

    override fun showAddress(address: TuyaMapAddress?) {
    }

    override fun showDetailedAddress(address: String?) {
    }

    override fun showRadius(radius: String?) {
    }

    override fun showAddress(address: String?) {
    }

    override fun showPlacesAddresses(addresses: MutableList<TuyaLatLonAddress>?) {
    }

    override fun updateGeofenceCircleRadiusMeters(radiusMeters: Double) {
    }

    override fun mapMove() {
    }

    override fun mapViewReady() {
    }

    /**
     * Takes the cached GPS fix first and falls back to the network provider's cached fix. It
     * returns null when neither has one and never requests a fresh fix.
     */
    @SuppressLint("MissingPermission")
    fun findLastLocation(manager: LocationManager): Location? {
        // 先找GPS供应商的最后定位
        val result = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        return result ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) // 在找网络供应商的最后定位
    }

    /**
     * Inflates with no parent and then adds the root to the card. The presenter is created here
     * only if it does not exist yet. Listeners are bound after all views are looked up, because
     * bindClickListeners reads those fields.
     */
    override fun bindCardView(context: Context, view: CardView) {
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.card_community_merchant,
            null
        )
        if (rootView != null) {
            checkAllMerchantView = rootView.findViewById(R.id.tv_check_all_merchant)
            nameView = rootView.findViewById(R.id.tv_merchant_name)
            typeView = rootView.findViewById(R.id.tv_merchant_type)
            labelLayout = rootView.findViewById(R.id.view_merchant_label)
            locationView = rootView.findViewById(R.id.tv_merchant_location)
            addressView = rootView.findViewById(R.id.tv_merchant_address)
            navigateView = rootView.findViewById(R.id.tv_navigate)
            callPhoneView = rootView.findViewById(R.id.tv_call_phone)
            val flMapLayout = rootView.findViewById<FrameLayout>(R.id.mapLayout)
            if (mapPresenter == null) {
                initMapPresenter()
            }
            // The map handle is embedded only when the presenter exists and returns a non-null
            // view.
            val mapHandle = mapPresenter?.getMapHandle() as View?
            if (mapHandle != null) {
                flMapLayout.addView(mapHandle)
            }
            businessHoursView = rootView.findViewById(R.id.tv_merchant_time)
            detailLayout = rootView.findViewById(R.id.csl_merchant_detail_info)
            mapPresenter?.setInfoWindowView(MerchantInfoWindowView(context))
            bindClickListeners()
        }
        view.addView(rootView)
    }

    companion object
}
