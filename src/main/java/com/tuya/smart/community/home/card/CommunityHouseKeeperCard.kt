/*
 * Shows a housekeeper card. parseComponent copies a photo, a title, three link targets, a progress
 * number, two evaluation flags and a tag list out of the component JSON, and onViewAttached fills
 * the views from them. hasEvaluate controls the evaluate button's enabled state, text, color and
 * icon. isEvaluate decides whether the rating result is visible and which tip text sits beside it.
 * Three throttled click targets route through CommunityRouter: the whole card goes to link, the
 * call button to phoneLink and the evaluate button to evaluateLinkUrl.
 */
package com.tuya.smart.community.home.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.community.dynamic.card.BaseCard
import com.tuya.community.dynamic.core.CardStyle
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.DynamicComponent
import com.tuya.smart.community.home.R
import com.tuya.smart.community.router.CommunityRouter
import com.tuya.smart.uispecs.component.util.ClickThrottle

import org.json.JSONException
import org.json.JSONObject

import unnamed.CountFormatter
import unnamed.TagFormatter

class CommunityHouseKeeperCard : BaseCard() {
    private var iconUrl: String? = null
    private var title: String? = null
    private var phoneLink: String? = null
    private var link: String? = null
    private var evaluateLinkUrl: String? = null
    /**
     * Set by optInt, so it is 0 when "progress" is missing or not numeric; it is null only before
     * parsing.
     */
    private var progress: Int? = null
    private var hasEvaluate = false
    private var isEvaluate = false
    /**
     * Assigned only when a non-empty "tags" array arrives; otherwise it keeps its earlier value,
     * which starts as null.
     */
    private var tags: MutableList<String>? = null

    private var photoView: SimpleDraweeView? = null
    private var evaluateResultView: TextView? = null
    private var nameView: TextView? = null
    private var serviceTypeView: TextView? = null
    private var callButton: TextView? = null
    private var evaluateButton: TextView? = null
    private var evaluateTipView: TextView? = null

    private fun onLinkClick(context: Context?, card: CommunityHouseKeeperCard, view: View?) {

        if (context != null){
            CommunityRouter.open(context,card.link)
        }
    }

    private fun onPhoneClick(context: Context?, card: CommunityHouseKeeperCard, view: View?) {

        if (context != null){
            CommunityRouter.open(context,card.phoneLink)
        }
    }

    private fun onEvaluateClick(context: Context?, card: CommunityHouseKeeperCard, view: View?) {
        if (context != null){
            CommunityRouter.open(context,card.evaluateLinkUrl) }
    }

    @Throws(JSONException::class)
    override fun parseComponent(data: String, callback: ComponentCallback<DynamicComponent>?) {
        // Throws JSONException for data that is not a JSON object; the opt calls fall back to "",
        // 0 or false instead of throwing. The key "evaluateLink" fills evaluateLinkUrl.
        val json = JSONObject(data)
        iconUrl = json.optString("iconUrl")
        title = json.optString("title")
        phoneLink= json.optString("phoneLink")
        link = json.optString("link")
        evaluateLinkUrl = json.optString("evaluateLink")
        progress = json.optInt("progress")
        hasEvaluate = json.optBoolean("hasEvaluate")
        isEvaluate = json.optBoolean("isEvaluate")
        val jsonArray = json.optJSONArray("tags")
        if (jsonArray != null && jsonArray.length() > 0) {
            tags = ArrayList()
            val sdkTypeLen = jsonArray.length()
            if (sdkTypeLen > 0) {
                // Copies each element in order through optString, e.g. ["Cleaning","Cooking"]
                // yields a two-entry list; this exit-at-end loop relies on the length being above
                // zero.
                var i = 0
                while (true) {
                    tags?.add(jsonArray.optString(i))
                    if (++i >= sdkTypeLen) {
                        break
                    }
                }
            }
        }
    }

    @Throws(JSONException::class)
    override fun parseDataModel(data: String): CardStyle {
        val style = CardStyle()
        style.parseJson(data)
        return style
    }

    override fun onViewAttached(contentView: View) {
        photoView = contentView.findViewById(R.id.sv_house_keeper_photo)
        evaluateResultView = contentView.findViewById(R.id.tv_evaluate_result)
        nameView = contentView.findViewById(R.id.tv_house_keeper_name)
        serviceTypeView = contentView.findViewById(R.id.tv_house_keeper_service_type)
        callButton = contentView.findViewById(R.id.tv_call_house_keeper)
        evaluateButton = contentView.findViewById(R.id.tv_evaluate_house_keeper)
        evaluateTipView = contentView.findViewById(R.id.tv_evaluate_result_tip)

        val context = contentView.context

        nameView?.text = title

        photoView?.setImageURI(iconUrl)

        // orEmpty turns null tags into an empty list, so TagFormatter always receives a new
        // non-null ArrayList copy.
        serviceTypeView?.text = TagFormatter.instance.join(ArrayList(tags.orEmpty()))

        // After an evaluation the button is disabled, shows the "evaluated today" text in color n4
        // and has no start icon; otherwise it is enabled, shows the evaluate text in color n2 and
        // has the evaluate drawable at the start side.
        evaluateButton?.isEnabled = !hasEvaluate
        evaluateButton?.text = context.resources.getString(if (hasEvaluate) R.string.ty_house_keeper_today_evaluted else R.string.ty_house_keeper_evalute)
        evaluateButton?.setTextColor(context.resources.getColor(if (!hasEvaluate) R.color.ty_theme_color_b1_n2 else R.color.ty_theme_color_b1_n4))
        evaluateButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(if (!hasEvaluate) context.resources.getDrawable(R.drawable.ty_community_housekeeper_evaluate) else null,null,null,null)

        // When true, the result view is visible and the tip reads favorite rate; when false, the
        // result is hidden and the tip reads no evaluation.
        evaluateResultView?.visibility = if (isEvaluate) View.VISIBLE else View.GONE
        evaluateTipView?.text = if (!isEvaluate) context.resources.getString(R.string.ty_house_keeper_no_evaluate) else context.resources.getString(R.string.ty_house_keeper_favorite_rate)
        // Falls back to 0 when progress was never parsed.
        evaluateResultView?.text = CountFormatter.instance.format(context, progress ?: 0)


        // The card and both buttons each open their own link, and each link is read from this card
        // at tap time.
        ClickThrottle.setThrottledClick(contentView) { view -> onLinkClick(context, this, view) }
        callButton?.let { ClickThrottle.setThrottledClick(it) { view -> onPhoneClick(context, this, view) } }
        evaluateButton?.let { ClickThrottle.setThrottledClick(it) { view -> onEvaluateClick(context, this, view) } }

    }

    override fun bindCardView(context: Context, cardView: CardView) {
        // A null root means the layout's root layout_ attributes are ignored; the inflated view
        // then joins the CardView with default params.
        val contentView = LayoutInflater.from(context).inflate(R.layout.card_community_house_keeper, null)
        cardView.addView(contentView)
    }
}
