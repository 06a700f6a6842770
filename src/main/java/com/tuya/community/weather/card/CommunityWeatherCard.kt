/*
 * Shows a weather and home-dashboard card and routes taps from it to other screens. bindCardView
 * inflates the layout and keeps the view references; onViewAttached then loads the house, and from
 * its coordinates the weather and dashboard readings, and switches between the content groups and
 * the location tip. The view fields are shared state and stay null until bindCardView runs, so
 * every later access uses safe calls. A tap on weather or a reading opens the dashboard. A tap on
 * the tip goes through house checks before it opens location settings.
 */
package com.tuya.community.weather.card

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.community.dynamic.card.BaseCard
import com.tuya.community.dynamic.core.CardStyle
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.DynamicComponent
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.community.weather.R
import com.tuya.community.weather.data.CommunityWeatherRepositoryImpl
import com.tuya.community.weather.domain.repo.ICommunityWeatherRepository
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService
import com.tuya.smart.statapi.StatService
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONException
import unnamed.DashBoardParams
import unnamed.DashBoardUseCase
import unnamed.HouseWeatherUseCase
import unnamed.RouteRequest
import unnamed.Router
import unnamed.WeatherParams
import unnamed.WeatherQuery

class CommunityWeatherCard : BaseCard(), View.OnClickListener {
    /**
     * Built on first read of repository, then reused by every use case this card starts.
     */
    private val repositoryLazy = lazy { CommunityWeatherRepositoryImpl() }
    /**
     * The service lookup runs once. The cast allows null, so each caller handles a missing
     * service.
     */
    private val familyServiceLazy = lazy {
        MicroContext.findService(AbsFamilyService::class.java.name) as AbsFamilyService?
    }
    private val urlInterceptorLazy = lazy {
        MicroContext.findService(AbsCommunityUrlInterceptorService::class.java.name) as AbsCommunityUrlInterceptorService?
    }
    /**
     * Holds the current load so that a repeated attach can cancel it before starting another.
     */
    private var job: Job? = null

    /**
     * These stay null until bindCardView runs, so a load or click that comes first changes
     * nothing.
     */
    private var weatherGroup: Group? = null
    private var dashboardGroup: Group? = null
    private var weatherIcon: SimpleDraweeView? = null
    private var weatherText: TextView? = null
    private var dashboardText1: TextView? = null
    private var dashboardText2: TextView? = null
    private var locationAddTip: TextView? = null

    private val repository: ICommunityWeatherRepository
        get() = repositoryLazy.value

    private fun getFamilyService(): AbsFamilyService? {
        return familyServiceLazy.value
    }

    private fun getUrlInterceptor(): AbsCommunityUrlInterceptorService? {
        return urlInterceptorLazy.value
    }

    override fun parseComponent(
        data: String,
        callback: ComponentCallback<DynamicComponent>?
    ) {
    }

    @Throws(JSONException::class)
    override fun parseDataModel(data: String): CardStyle {
        val cardStyle = CardStyle()
        cardStyle.parseJson(data)
        return cardStyle
    }

    override fun bindCardView(
        context: Context,
        cardView: CardView
    ) {
        // Inflated with attachToRoot false so the view references can be read first. It is added
        // to the card explicitly at the end.
        val layoutView = LayoutInflater.from(context)
            .inflate(R.layout.card_community_weather, cardView, false)
        weatherGroup = layoutView.findViewById<Group?>(R.id.group_weather)
        dashboardGroup = layoutView.findViewById(R.id.group_dashboard)
        weatherIcon = layoutView.findViewById(R.id.iv_weather_icon)
        weatherText = layoutView.findViewById(R.id.tv_weather)
        dashboardText1 = layoutView.findViewById(R.id.tv_weather_dashboard_1)
        dashboardText2 = layoutView.findViewById(R.id.tv_weather_dashboard_2)
        locationAddTip = layoutView.findViewById(R.id.tv_location_add_tip)
        weatherIcon?.setOnClickListener(this)
        weatherText?.setOnClickListener(this)
        dashboardText1?.setOnClickListener(this)
        dashboardText2?.setOnClickListener(this)
        locationAddTip?.setOnClickListener(this)
        cardView.addView(layoutView)
    }

    override fun onViewAttached(contentView: View) {
        // Stops an earlier load so two loads cannot write to the same views in an unknown order.
        job?.cancel()
        // A fresh MainScope keeps view updates on the main thread, while each use case is given
        // Dispatchers.IO for its own work.
        job = MainScope().launch {
            val houseBean = HouseWeatherUseCase(repository, Dispatchers.IO)
                .execute(Unit)
                .value
            // A coordinate of exactly 0.0 counts as no location. For example, latitude 0.0 with
            // longitude 12.5 still shows only the tip.
            if (houseBean == null || houseBean.latitude == 0.0 || houseBean.longitude == 0.0) {
                weatherGroup?.visibility = View.GONE
                dashboardGroup?.visibility = View.GONE
                locationAddTip?.visibility = View.VISIBLE
                return@launch
            }
            // WeatherParams takes longitude first. The weather and dashboard requests run one
            // after the other, not in parallel.
            val weatherBean = WeatherQuery(repository, Dispatchers.IO)
                .execute(WeatherParams(
                    houseBean.longitude.toString(),
                    houseBean.latitude.toString()
                ))
                .value
            // Entries whose value is "--" have no reading and are not shown
            val dashBoardBeans = DashBoardUseCase(repository, Dispatchers.IO)
                .execute(DashBoardParams(houseBean.houseId, 0, null))
                .value
                ?.filter { it.value != "--" }
            // The tip replaces the content only when both sources are empty. If only one has data,
            // it is shown and the other group keeps its earlier visibility.
            if (weatherBean == null && dashBoardBeans.isNullOrEmpty()) {
                weatherGroup?.visibility = View.GONE
                dashboardGroup?.visibility = View.GONE
                locationAddTip?.visibility = View.VISIBLE
                return@launch
            }
            locationAddTip?.visibility = View.GONE
            weatherBean?.let {
                weatherGroup?.visibility = View.VISIBLE
                weatherIcon?.setImageURI(it.iconUrl)
                weatherText?.text = it.condition
            }
            dashBoardBeans?.takeIf { it.isNotEmpty() }?.let {
                dashboardGroup?.visibility = View.VISIBLE
                // The first reading has its unit appended and the second does not. With one entry,
                // dashboardText2 keeps its previous text and visibility.
                dashboardText1?.text = "${it[0].roomName}${it[0].name} | ${it[0].value}${it[0].unit}"
                dashboardText1?.visibility = View.VISIBLE
                if (it.size > 1) {
                    dashboardText2?.text = "${it[1].roomName}${it[1].name} | ${it[1].value}"
                    dashboardText2?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Every click is reported to the tracker before it is dispatched, including clicks on ids
        // that match no branch.
        ViewTrackerAgent.onClick(v)
        when (v?.id) {
            R.id.iv_weather_icon,
            R.id.tv_weather,
            R.id.tv_weather_dashboard_1,
            R.id.tv_weather_dashboard_2 -> {
                openDashboard()
            }
            R.id.tv_location_add_tip -> {
                handleLocationAddTip()
            }
        }
    }

    /**
     * The checks run in order and the first match ends the method. Only an admin of a house that
     * is not a guest house, and whose auditStatus is neither 0 nor 30, reaches the location
     * setting.
     */
    private fun handleLocationAddTip() {
        val homeId = getFamilyService()?.getCurrentHomeId() ?: return
        // A current home id of 0 is treated as no home, and the tap does nothing.
        if (homeId == 0L) {
            return
        }
        val context = context ?: return
        val houseBean = TuyaCommunitySDK.newHouseInstance(homeId).houseBean
        if (houseBean == null) {
            return
        }
        if (houseBean.isGuestHouse) {
            getUrlInterceptor()?.showGuestHouseHint(context)
            return
        } else if (houseBean.auditStatus == 0) {
            getUrlInterceptor()?.showUnauditedHint(context)
            return
        } else if (houseBean.auditStatus == 30) {
            getUrlInterceptor()?.showAuditFailedHint(context)
            return
        } else if (!houseBean.isAdmin) {
            // A non-admin gets a confirm dialog built from two string resources instead of
            // navigation.
            val line1 = context.resources.getString(R.string.ty_member_not_operate)
            val line2 = context.resources.getString(R.string.ty_contact_manager)
            FamilyDialogUtils.showConfirmDialog(context, line1, line2, null)
            return
        } else {
            openFamilyLocationSetting()
        }
    }

    private fun openDashboard() {
        val context = context
        if (context != null) {
            Router.navigate(RouteRequest(context, "ty_family_dashboard"))
        }
        // The statistics event is sent even when there is no context and the navigation was
        // skipped.
        val statService = MicroContext.getServiceManager().getService(
            StatService::class.java.name
        ) as StatService?
        statService?.event("41b7b6fc7ec6a6c4ea486f1e5af55e87")
    }

    private fun openFamilyLocationSetting() {
        // Reads the current home id from the service again rather than taking the one checked in
        // handleLocationAddTip.
        if (getFamilyService()?.getCurrentHomeId() == 0L) {
            return
        }
        val houseBean = TuyaCommunitySDK.newHouseInstance(getFamilyService()?.getCurrentHomeId() ?: 0L).houseBean
        if (houseBean != null) {
            val context = context
            if (context != null) {
                // The destination receives the house name, its houseId and is_family_location set
                // to true in one bundle.
                val mConfigEntryRequest = RouteRequest(context, "family_location_setting")
                val bundle = Bundle()
                bundle.putString("familyName", houseBean.name)
                bundle.putLong("homeId", houseBean.houseId)
                bundle.putBoolean("is_family_location", true)
                mConfigEntryRequest.putExtras(bundle)
                Router.navigate(mConfigEntryRequest)
            }
        }
    }
}
