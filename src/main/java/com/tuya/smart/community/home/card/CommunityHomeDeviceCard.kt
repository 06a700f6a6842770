/*
 * A dynamic home card for one device. parseComponent keeps only the device id. onViewAttached
 * looks the device up in the home SDK's data on each attach, so the icon, name and online state
 * shown are what the SDK holds at that moment. createCardView inflates the layout into the card,
 * and parseDataModel reads its style.
 */
package com.tuya.smart.community.home.card

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.community.dynamic.card.BaseCard
import com.tuya.community.dynamic.core.CardStyle
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.DynamicComponent
import com.tuya.smart.api.MicroContext
import com.tuya.smart.community.home.R
import com.tuya.smart.device.list.api.util.UIBeanIdUtils
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.uispecs.component.util.ClickThrottle
import org.json.JSONObject

/**
 * One device of the house (the data's "devId"): its icon, name and whether it is online, as the home SDK keeps it.
 * A tap is the home page's device tap ("home_device_click" with the device's card id), which opens its panel.
 */
class CommunityHomeDeviceCard : BaseCard() {
    private var devId: String? = null

    override fun parseComponent(data: String, callback: ComponentCallback<DynamicComponent>?) {
        devId = JSONObject(data).optString("devId")
    }

    override fun parseDataModel(data: String): CardStyle {
        val style = CardStyle()
        style.parseJson(data)
        return style
    }

    override fun onViewAttached(contentView: View) {
        // If parseComponent has not run, or the SDK has no device for the id, the view keeps its
        // inflated layout and gets no tap listener.
        val id = devId ?: return
        val device = TuyaHomeSdk.getDataInstance().getDeviceBean(id) ?: return
        contentView.findViewById<SimpleDraweeView>(R.id.sv_home_device_icon).setImageURI(device.iconUrl)
        contentView.findViewById<TextView>(R.id.tv_home_device_name).text = device.name
        // isOnline is compared with true, so a null online state shows as offline.
        contentView.findViewById<TextView>(R.id.tv_home_device_status).setText(
            if (device.isOnline == true) R.string.ty_home_device_online else R.string.ty_home_device_offline
        )
        ClickThrottle.setOnClickListener(contentView) {
            // The event goes through whichever AbsHomeCommonLogicService is registered; if none is
            // found, the tap does nothing. The id is passed through UIBeanIdUtils.toId rather than
            // sent as it is.
            MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
                ?.dispatchEvent("home_device_click", Bundle().apply { putString("id", UIBeanIdUtils.toId(id)) })
        }
    }

    override fun createCardView(context: Context, cardView: CardView) {
        cardView.addView(LayoutInflater.from(context).inflate(R.layout.card_community_home_device, null))
    }
}
