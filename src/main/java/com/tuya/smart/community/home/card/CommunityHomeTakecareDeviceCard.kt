/*
 * Shows one cared-for device on a home card. parseComponent copies seven string fields from the
 * component JSON. onViewAttached then looks up the views and fills them from those fields, and a
 * tap anywhere on the card opens the parsed link through CommunityRouter. bindCardView only
 * inflates the layout; it fills nothing, so what is shown depends on parseComponent having stored
 * the fields first.
 */
package com.tuya.smart.community.home.card

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.community.dynamic.card.BaseCard
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.CardStyle
import com.tuya.community.dynamic.core.DynamicComponent
import com.tuya.smart.community.home.R
import com.tuya.smart.community.router.CommunityRouter
import com.tuya.smart.uispecs.component.util.ClickThrottle

import org.json.JSONException
import org.json.JSONObject

/**
 * 展示界面
 */
class CommunityHomeTakecareDeviceCard : BaseCard() {

    /**
     * Null until parseComponent runs; after that each holds a string, which is empty when its JSON
     * key is missing.
     */
    private var deviceIcon: String? = null
    private  var deviceName: String? = null
    private var deviceStatus: String? = null
    private var deviceStatusColor: String? = null
    private  var guardIcon: String? = null
    private var guardName : String? = null
    private var link : String? = null

    private var deviceIconView: SimpleDraweeView? = null
    private var guardIconView: SimpleDraweeView? = null
    private var deviceNameView: TextView? = null
    private var deviceStatusView: TextView? = null
    private var guardNameView: TextView? = null
    private var guardNameLayout: LinearLayout? = null

    /**
     * Reads link from the card passed in (this) at tap time, so it opens whatever link was last
     * parsed.
     */
    private fun onLinkClick(contentView: View, card: CommunityHomeTakecareDeviceCard, view: View) {

        contentView.context.let { CommunityRouter.open(it,card.link) }

    }

    @Throws(JSONException::class)
    override fun parseComponent(data: String, callback: ComponentCallback<DynamicComponent>?) {
        // Throws JSONException if data is not a JSON object; the optString calls never throw. The
        // keys "guardianIcon" and "guardianName" fill the guard fields.
        val json = JSONObject(data)
        deviceIcon = json.optString("deviceIcon")
        deviceName = json.optString("deviceName")
        deviceStatus = json.optString("deviceStatus")
        deviceStatusColor = json.optString("deviceStatusColor")
        guardIcon = json.optString("guardianIcon")
        guardName = json.optString("guardianName")
        link = json.optString("link")

    }


    @Throws(JSONException::class)
    override fun parseDataModel(data: String): CardStyle {
        val style = CardStyle()
        style.parseJson(data)
        return style
    }

    override fun onViewAttached(contentView: View) {

        deviceIconView = contentView.findViewById(R.id.sv_takecare_device_icon)
        guardIconView = contentView.findViewById(R.id.sv_guard_object_icon)
        deviceNameView = contentView.findViewById(R.id.tv_takecare_device_name)
        deviceStatusView = contentView.findViewById(R.id.tv_device_status)
        guardNameView = contentView.findViewById(R.id.tv_guard_object_name)
        guardNameLayout = contentView.findViewById(R.id.ll_guard_object_name)

        this.guardIcon?.let { guardIconView?.setImageURI(it) }

        // isEmpty covers both null and the empty string that a missing guardianName produces, and
        // GONE removes the whole row rather than leaving a blank label.
        if (TextUtils.isEmpty(guardName)) {
            guardNameLayout?.visibility = View.GONE
        } else {
            guardNameLayout?.visibility = View.VISIBLE
            guardNameView?.text = guardName
        }

        ClickThrottle.setThrottledClick(contentView) { view -> onLinkClick(contentView, this, view) }

        deviceIconView?.setImageURI(deviceIcon)
        deviceNameView?.text = deviceName
        deviceStatusView?.text = deviceStatus
        // parseColor takes forms such as "#RRGGBB" or "#AARRGGBB", e.g. "#FF9900" gives orange; an
        // empty value keeps the layout's own text color.
        if (!TextUtils.isEmpty(deviceStatusColor)) deviceStatusView?.setTextColor(Color.parseColor(deviceStatusColor))

    }

    override fun bindCardView(context: Context, view: CardView) {
        // With a null root, the layout_ attributes on the layout's root are not applied; addView
        // then gives it the CardView's default params.
        val contentView = LayoutInflater.from(context).inflate(R.layout.card_community_home_takecare_device, null)
        view.addView(contentView)
    }
}
