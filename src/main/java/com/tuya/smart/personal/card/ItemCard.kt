/*
 * Renders one menu entry of a personal-center list from JSON data. bindData parses the entry into
 * a bean. bindView later reads that bean to fill the icon, label and red dot, and to attach a
 * click that opens the entry's link through the router. bindView also decides whether the whole
 * card is shown. bindData must run first, or bindView sees a null bean and shows a visible, empty
 * card.
 */
package com.tuya.smart.personal.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.community.dynamic.card.BaseCard
import com.tuya.community.dynamic.core.CardStyle
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.DynamicComponent
import com.tuya.smart.api.MicroContext
import com.tuya.smart.community.router.CommunityRouter
import com.tuya.smart.personal.R
import com.tuya.smart.personal.card.bean.ItemCardBean
import com.tuya.smart.tuyapackconfig.PackageConfig
import com.tuya.smart.uispecs.component.util.ClickThrottle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException
import unnamed.CommunityHouseViewModel

class ItemCard : BaseCard() {
    /**
     * Substring of a link that marks an interaction entry; such cards are shown only if the
     * neighbor config flag allows it.
     */
    private val interactionKeyword = "community_interaction_main"
    /**
     * Set only by bindData and replaced on each call; null until the first call.
     */
    private var bean: ItemCardBean? = null
    override fun bindData(data: String, style: ComponentCallback<DynamicComponent?>?) {
        bean = JSON.parseObject(data, ItemCardBean::class.java)
    }

    @Throws(JSONException::class)
    override fun createData(original: String): CardStyle {
        val cardStyle = CardStyle()
        cardStyle.parseJson(original)
        return cardStyle
    }

    override fun bindView(view: View) {
        val simpleDraweeView = view.findViewById<SimpleDraweeView>(R.id.iv_menu_icon)

        // INVISIBLE rather than GONE keeps the icon's space in the layout when there is no URL.
        if (bean?.iconURL.isNullOrEmpty()) {
            simpleDraweeView.visibility = View.INVISIBLE
        } else {
            simpleDraweeView.visibility = View.VISIBLE
            simpleDraweeView.setImageURI(bean?.iconURL)
        }

        val tvMenuName = view.findViewById<TextView>(R.id.tv_menu_name)
        tvMenuName.text = bean?.text
        // A missing bean or a missing flag counts as no red dot.
        val showRedDot = bean?.showRedDot ?: false
        val redView = view.findViewById<View>(R.id.iv_red_dot)
        redView.visibility = if (showRedDot) View.VISIBLE else View.GONE

        ClickThrottle.setThrottledClickListener(view) {
            openLink(it)
        }
        // Service reported offline: visibility follows the tab bar router check
        if (bean?.serviceOnline == false) {
            val checkTabbarRouter = bean?.checkTabbarRouter
            if (!checkTabbarRouter.isNullOrEmpty()) {
                val context = context
                // Needs an AppCompatActivity for lifecycleScope and as the ViewModel owner; with
                // any other context the card keeps its current visibility.
                if (context is AppCompatActivity) {
                    context.lifecycleScope.launch {
                        val viewModel = ViewModelProvider(context).get(CommunityHouseViewModel::class.java)
                        // The upstream flow runs on IO, and each emitted boolean resets the card's
                        // visibility while the activity's scope is active.
                        viewModel.checkTabbarRouter(bean?.checkTabbarRouter!!).flowOn(Dispatchers.IO).collect {
                            getCardView().visibility = if (it) View.VISIBLE else View.GONE
                        }
                    }
                }
            } else {
                getCardView().visibility = View.GONE
            }
        } else {
            val link = bean?.link
            if (!link.isNullOrEmpty()) {
                // For example, a link containing community_interaction_main is shown only when the
                // is_show_neighbor package config is true; that config falls back to the resource
                // boolean.
                if (bean!!.link!!.contains(interactionKeyword)) {
                    getCardView().visibility =
                        if (PackageConfig.getBoolean(
                                "is_show_neighbor",
                                MicroContext.getApplication().resources.getBoolean(R.bool.is_show_neighbor)
                            )
                        ) View.VISIBLE else View.GONE
                } else {
                    getCardView().visibility = View.VISIBLE
                }
            } else {
                getCardView().visibility = View.VISIBLE
            }
        }
    }

    override fun inflateContent(context: Context, cardView: CardView) {
        // With no parent given, the root's layout attributes are not applied until addView gives
        // it default params.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.community_item_personal_center_setting, null)
        cardView.addView(view)
    }

    private fun openLink(view: View) {
        // Does nothing when there is no bean or no link.
        bean?.link?.let { CommunityRouter.open(context, it) }
    }
}
