/*
 * A dynamic home card that lists the community's activities. parseComponent reads the JSON into
 * fields, replacing any earlier list. onViewAttached rebuilds the rows from those fields each time
 * the view is attached, so parseComponent has to run first for anything to show. createCardView
 * only inflates the layout into the card, and parseDataModel reads the card's style.
 */
package com.tuya.smart.community.home.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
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
import org.json.JSONObject

/**
 * The community's activities: the card's title ("name") and a row per activity of its "list" (its "cover" and
 * "title"); a row opens its activity's "link", the rest of the card the card's "link".
 */
class CommunityActivityCard : BaseCard() {
    private class Activity(val title: String, val cover: String, val link: String)

    private val activities = mutableListOf<Activity>()
    private var title: String? = null
    private var link: String? = null

    override fun parseComponent(data: String, callback: ComponentCallback<DynamicComponent>?) {
        val json = JSONObject(data)
        // optString gives "" for a missing key, so title is never null after parsing.
        title = json.optString("name")
        link = json.optString("link")
        // Cleared first so that a second parse does not add to the old rows.
        activities.clear()
        json.optJSONArray("list")?.run {
            repeat(length()) {
                val item = optJSONObject(it)
                activities.add(Activity(item.optString("title"), item.optString("cover"), item.optString("link")))
            }
        }
    }

    override fun parseDataModel(data: String): CardStyle {
        val style = CardStyle()
        style.parseJson(data)
        return style
    }

    override fun onViewAttached(contentView: View) {
        val context = contentView.context
        contentView.findViewById<TextView>(R.id.tv_activity_title).text = title
        val list = contentView.findViewById<LinearLayout>(R.id.ll_activity_list)
        // Old rows are removed first, so attaching again rebuilds the list instead of doubling it.
        // Three activities give three rows on every attach.
        list.removeAllViews()
        activities.forEach { activity ->
            val row = LayoutInflater.from(context).inflate(R.layout.comm_home_activity_item, list, false)
            row.findViewById<SimpleDraweeView>(R.id.sv_activity_cover).setImageURI(activity.cover)
            row.findViewById<TextView>(R.id.tv_activity_name).text = activity.title
            ClickThrottle.setOnClickListener(row) { CommunityRouter.open(context, activity.link) }
            list.addView(row)
        }
        // A tap on a row goes to that row's own listener, so the card's link opens only for taps
        // outside the rows.
        ClickThrottle.setOnClickListener(contentView) { CommunityRouter.open(context, link) }
    }

    override fun createCardView(context: Context, cardView: CardView) {
        cardView.addView(LayoutInflater.from(context).inflate(R.layout.card_community_activity, null))
    }
}
