/*
 * Shows a weather detail screen: the current condition and icon, a temperature line with a unit
 * switch, and a reorderable list of the other dashboard fields. onCreate builds the views and
 * registers LiveData observers, and each onResume asks WeatherDetailViewModel to load weather and
 * the dashboard list; the observers then fill the views. Dragging rows and changing the city are
 * both gated by the operateEnabled value, cached in dragEnabled. Tapping a field that has a unit
 * loads its unit options, shows a bottom chooser, and UnitChooseListener stores the pick locally
 * and sends it on through the view model.
 */
package com.tuya.smart.community.dashboard.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.community.dashboard.R
import com.tuya.smart.community.dashboard.adapter.DashBoardPadStyleAdapter
import com.tuya.smart.community.dashboard.bean.DashBoardBean
import com.tuya.smart.community.dashboard.bean.UnitBean
import com.tuya.smart.community.dashboard.bean.WeatherBean
import com.tuya.smart.community.dashboard.bean.WeatherUnit
import com.tuya.smart.community.dashboard.constant.IWeatherDetailView
import com.tuya.smart.sdk.enums.TempUnitEnum
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispecs.component.LoadingDialogUtils
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView
import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.OnItemMoveListener
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.api.MicroContext
import com.tuyasmart.stencil.base.activity.BaseActivity
import com.tuyasmart.stencil.base.activity.PadStyleAdapter

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.Collections

import unnamed.DayNightUtils
import unnamed.DeviceSortAdapter
import unnamed.PadUtils
import unnamed.RouteRequest
import unnamed.Router
import unnamed.StatusBarUtils
import unnamed.TemperatureUnitStore
import unnamed.WeatherDetailViewModel
import unnamed.WeatherUnitUtils

class WeatherDetailActivity : BaseActivity(), IWeatherDetailView {
    private lateinit var mViewModel: WeatherDetailViewModel
    private lateinit var mAdapter: DeviceSortAdapter
    /**
     * Mirrors the operateEnabled LiveData. It stays false until that first emits, so a drag or
     * city change before then shows the not-operate dialog.
     */
    private var dragEnabled: Boolean = false
    private var cityChangeView: TextView? = null
    /**
     * The "temp" entry taken out of the dashboard list and shown in the header line instead of as
     * a row; null when the list has no such entry.
     */
    private var tempBean: DashBoardBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.homepage_activity_device_details)
        // Scoped to this activity. initView must run after this line because the observers and
        // listeners it registers read mViewModel.
        mViewModel = ViewModelProvider(this).get(WeatherDetailViewModel::class.java)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed. Every resume
        // reloads both weather and the dashboard list after 100 ms.
        lifecycleScope.launch {
            delay(100)
            initData()
        }
    }

    private fun initTitleBar() {
        val color = ContextCompat.getColor(this, R.color.ty_theme_color_b6)
        StatusBarUtils.setStatusBarColor(this, color, true, !TyTheme.isDarkColor(color))
        setDisplayHomeAsUpEnabled()
        hideTitleBarLine()
    }


    private fun initRightActions() {
        if (PadUtils.isPadDevice()) {
            // The right-side text only exists on pad devices. Elsewhere cityChangeView stays null
            // and every safe call on it does nothing.
            cityChangeView = setDisplayRightBlackText { onCityChangeClick(it) }
            cityChangeView?.setText(resources.getString(R.string.dashboard_detail_change_city_title))
            cityChangeView?.setTextColor(resources.getColor(R.color.ty_theme_color_b1_n2))
            cityChangeView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }

        findViewById<LinearLayout>(R.id.ll_temp_unit_change).setOnClickListener {
            onTempUnitClick(
                it
            )
        }
    }

    private fun onCityChangeClick(view: View) {
        if (!dragEnabled) {
            showNotOperateDialog()
            return
        }

        val homeId = mViewModel.currentHomeId()
        // A home id of 0 counts as no home, and the tap is then ignored.
        if (homeId != 0L) {
            openFamilyLocationSetting(homeId)
        }
    }

    private fun onTempUnitClick(view: View) {
        tempBean?.let { bean ->
            val code = bean.fieldName
            val unit: String = bean.unit

            // Empty or "%" units open no chooser: a unit of "°C" goes on, "%" stops. The result
            // returns through the weatherUnit observer, where onUnitChanged hides the loading
            // dialog.
            if (!TextUtils.isEmpty(unit) && unit != "%") {
                LoadingDialogUtils.showLoading(this)
                mViewModel.loadUnit(code)
            }
        }
    }

    // region ViewModel Observers

    private fun observeViewModel() {
        // Observers are tied to this activity's lifecycle, so callbacks run on the main thread
        // only while it is started.
        mViewModel.operateEnabled().observe(this) { enabled -> onDragEnabledChanged(enabled) }
        mViewModel.weather().observe(this) { weather -> onWeatherChanged(weather) }
        mViewModel.dashBoardList().observe(this) { list -> onDashBoardListChanged(list) }
        mViewModel.locationState().observe(this) { hasLocation -> onNoLocationChanged(hasLocation) }
        mViewModel.weatherUnit().observe(this) { unit -> onUnitChanged(unit) }
    }

    private fun onDragEnabledChanged(enabled: Boolean) {
        dragEnabled = enabled
        findViewById<SwipeMenuRecyclerView>(R.id.rv_device_sort).setLongPressDragEnabled(enabled)
    }

    private fun onWeatherChanged(weatherBean: WeatherBean?) {
        weatherBean?.let { bean ->
            findViewById<TextView>(R.id.tv_condition).text = bean.condition
            if (PadUtils.isPadDevice()) {
                cityChangeView?.visibility = View.VISIBLE
            }
            findViewById<SimpleDraweeView>(R.id.iv_weather).setImageURI(bean.inIconUrl)

            // Location state is derived here rather than loaded: a home id of 0 or a missing house
            // bean posts false, which onNoLocationChanged turns into the placeholder image.
            // postValue delivers it on a later main-thread pass.
            val homeId = mViewModel.currentHomeId()
            val homeBean = TuyaCommunitySDK.newHouseInstance(homeId).houseBean
            if (homeId == 0L || homeBean == null) {
                mViewModel.locationState().postValue(false)
            } else {
                mViewModel.locationState().postValue(true)
            }
        }
    }

    private fun onDashBoardListChanged(list: ArrayList<DashBoardBean>?) {
        if (!list.isNullOrEmpty()) {
            // Removes the temp entry from the very list the LiveData delivered. For example,
            // [temp, humidity, pm25] puts temp in the header and gives the adapter [humidity,
            // pm25].
            tempBean = list.firstOrNull { it.fieldName == "temp" }
            tempBean?.let { list.remove(it) }
            updateTempInfo()
            mAdapter.setData(list)
            findViewById<SwipeMenuRecyclerView>(R.id.rv_device_sort).setVisibility(View.VISIBLE)
        } else {
            tempBean = null
            updateTempInfo()
            mAdapter.setData(ArrayList())
            findViewById<SwipeMenuRecyclerView>(R.id.rv_device_sort).setVisibility(View.GONE)
        }

        // Runs after both branches, so the rows are redrawn whether the list was filled or
        // cleared.
        mAdapter.notifyDataSetChanged()
    }

    private fun updateTempInfo() {
        tempBean?.let { bean ->
            findViewById<LinearLayout>(R.id.ll_temp_unit_change).setVisibility(View.VISIBLE)
            // Builds text such as "Temperature：25°C" from name, a full-width colon, value and
            // unit.
            findViewById<AppCompatTextView>(R.id.tv_temp_info).text =
                bean.name + "：" + bean.value + bean.unit
        }
        // Hides the unit switch row whenever there is no temp entry.
        if (tempBean == null) {
            findViewById<LinearLayout>(R.id.ll_temp_unit_change).setVisibility(View.GONE)
        }
    }

    private fun onNoLocationChanged(hasLocation: Boolean) {
        if (!hasLocation) {
            showNoLocationData()
        }
    }

    private fun onUnitChanged(unit: WeatherUnit?) {
        unit?.let { wu ->
            LoadingDialogUtils.hideLoading()

            val unitBean = wu.unitBean
            // The loading dialog is already hidden, so an empty or missing unit map just ends
            // silently without a chooser.
            if (unitBean == null || unitBean.map == null || unitBean.map.isEmpty()) {
                return
            }

            showUnitChooser(wu.unitFieldName, unitBean)
        }
    }

    // endregion

    // region RecyclerView

    private fun initRecyclerView() {
        val rvDeviceSort = findViewById<SwipeMenuRecyclerView>(R.id.rv_device_sort)
        rvDeviceSort.setLayoutManager(LinearLayoutManager(this))
        mAdapter = DeviceSortAdapter(this)
        rvDeviceSort.setAdapter(mAdapter)

        mAdapter.setOnUnitClickListener { _, _, position -> onItemClick(position) }
        rvDeviceSort.setOnItemMoveListener(object : OnItemMoveListener {
            override fun onItemMove(srcHolder: RecyclerView.ViewHolder, targetHolder: RecyclerView.ViewHolder): Boolean {
                // When dragging is not allowed, the move is reported as handled but the list is
                // left unchanged.
                if (!dragEnabled) {
                    return true
                }

                // Each call swaps only the two given positions, so a longer drag is carried out as
                // a series of swaps.
                val fromPosition = srcHolder.getAdapterPosition()
                val toPosition = targetHolder.getAdapterPosition()

                val dragList = mAdapter.getData()
                Collections.swap(dragList, fromPosition, toPosition)
                mAdapter.setData(dragList)
                mAdapter.notifyItemMoved(fromPosition, toPosition)
                // Rebinds both moved rows so their content matches their new positions.
                mAdapter.notifyItemRangeChanged(fromPosition, 1)
                mAdapter.notifyItemRangeChanged(toPosition, 1)

                return true
            }

            override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {

            }
        })

        rvDeviceSort.setOnItemStateChangedListener { viewHolder, actionState ->
            onItemStateChanged(viewHolder, actionState)
        }
    }

    private fun onItemClick(position: Int) {
        // The position indexes the adapter's list, which no longer contains the temp entry.
        val code = mAdapter.getData()[position].fieldName
        val unit: String = mAdapter.getData()[position].unit

        if (!TextUtils.isEmpty(unit) && unit != "%") {
            LoadingDialogUtils.showLoading(this)
            mViewModel.loadUnit(code)
        }
    }

    private fun onItemStateChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Whenever the touch state returns to idle, the adapter's current order is sent to
        // saveSort, whether or not a move took place.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            val list = mAdapter.getData()
            mViewModel.saveSort(list)
        }

        // Starting a drag while not allowed shows the dialog; onItemMove keeps the order
        // unchanged.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (!dragEnabled) {
                showNotOperateDialog()
            }
        }
    }

    // endregion

    // region Utilities

    private fun initData() {
        // The two loads are independent; their results reach the views only through the observers.
        mViewModel.loadWeather()
        mViewModel.loadDashBoardList()
    }

    private fun initView() {
        // initRecyclerView must run before observeViewModel, because onDashBoardListChanged uses
        // the lateinit mAdapter.
        initToolbar()
        initTitleBar()
        initRightActions()
        initRecyclerView()
        observeViewModel()
    }

    override fun getPageName(): String {
        return WeatherDetailActivity::class.java.name
    }

    override fun initSystemBarColor() {
        StatusBarUtils.setStatusBarColor(this, 0, false, true)
    }

    override fun getCustomPadStyleAdapter(): PadStyleAdapter {
        return DashBoardPadStyleAdapter()
    }

    fun showNoLocationData() {
        L.e("dashboard", "setNoLocationData")
        // With no location, the icon falls back to a day or night picture chosen by DayNightUtils.
        if (DayNightUtils.isDaytime(this)) {
            findViewById<SimpleDraweeView>(R.id.iv_weather)
                .setActualImageResource(R.drawable.homepage_dashboard_sunlight)
        } else {
            findViewById<SimpleDraweeView>(R.id.iv_weather)
                .setActualImageResource(R.drawable.homepage_dashboard_night)
        }
        if (PadUtils.isPadDevice()) {
            // On pads, the change-city text is replaced by a welcome string.
            cityChangeView?.setText(R.string.dashboard_welcome_home)
        }
    }

    fun showNotOperateDialog() {
        // Both strings are read through the application from MicroContext, not from this activity.
        val message = MicroContext.getApplication().getString(R.string.ty_member_not_operate)
        val okBtn = MicroContext.getApplication().getString(R.string.ty_contact_manager)
        FamilyDialogUtils.showDefaultConfirmDialog(this, message, okBtn, null)
    }

    fun showUnitChooser(unitFieldName: String, unitBean: UnitBean) {
        // The chooser shows the map's keys in iteration order. onChoose maps the picked index back
        // onto the same map's keys or values, so both sides depend on that order.
        val chooseList = unitBean.map.keys.toTypedArray()
        FamilyDialogUtils.showBottomChooseDialog(this, null, null, chooseList, UnitChooseListener(unitBean, unitFieldName, this@WeatherDetailActivity))
    }

    class UnitChooseListener internal constructor(
        private val unitBean: UnitBean,
        private val unitFieldName: String,
        private val activity: WeatherDetailActivity
    ) : FamilyDialogUtils.SingleChooseListener {
        override fun onChoose(position: Int) {
            val list = ArrayList(unitBean.map.values)
            val mapUnit = JSONObject()
            val unitFiledName = this.unitFieldName
            // The branch is chosen by the field name plus "Unit": "temp" gives "tempUnit". Any
            // other field name leaves mapUnit empty, but updateUnit is still called.
            when (unitFiledName + "Unit") {
                "tempUnit" -> {
                    // Temperature uses the picked key, while wind speed and pressure use the map
                    // value at that index.
                    val value = ArrayList(unitBean.map.keys)[position]
                    WeatherUnitUtils.setTemperatureUnit(value)
                    mapUnit["tempUnit"] =
                        (if (TemperatureUnitStore.isFahrenheit()) TempUnitEnum.Fahrenheit else TempUnitEnum.Celsius).type
                }

                "windspeedUnit" -> {
                    val unit = list[position] as String
                    WeatherUnitUtils.setWindSpeedUnit(unit)
                    mapUnit["windspeedUnit"] = unit
                }

                "pressureUnit" -> {
                    val unit = list[position] as String
                    WeatherUnitUtils.setPressureUnit(unit)
                    mapUnit["pressureUnit"] = unit
                }
            }

            // Sends the current home id, 0 and the single-entry unit map to the view model.
            activity.mViewModel.updateUnit(activity.mViewModel.currentHomeId(), 0, mapUnit)
        }

        override fun onCancelClick() {}
    }

    fun openFamilyLocationSetting(homeId: Long) {
        val community: TuyaCommunityHouseBean? =
            TuyaCommunitySDK.newHouseInstance(homeId).getHouseBean()
        // Without a house bean, no navigation happens.
        if (community == null) {
            return
        }
        val bundle = Bundle()
        bundle.putString("familyName", community.getCommunityName())
        bundle.putLong("homeId", homeId)
        bundle.putBoolean("is_family_location", true)
        // Opens the "family_location_setting" route with the community name, home id and the
        // is_family_location flag.
        val request = RouteRequest(this, "family_location_setting")
        request.putExtras(bundle)
        Router.navigate(request)
    }

    // endregion
}
