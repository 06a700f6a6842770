/*
 * Shows a card that rotates announcement titles in a ViewFlipper and opens a link when the card is
 * tapped. createCardView inflates the card layout and caches its views, and parseComponent reads
 * the JSON payload into the titles list and link. onViewAttached rebuilds the flipper's children
 * from titles, or shows the empty tip when there are none. The cached views and parsed fields are
 * the state these calls share, so createCardView and parseComponent must both have run before
 * onViewAttached can show anything. clearAnnounces resets the flipper at the start of each attach,
 * so items are never added twice.
 */
package com.tuya.smart.community.home.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import com.tuya.community.dynamic.card.BaseCard
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.CardStyle
import com.tuya.community.dynamic.core.DynamicComponent
import com.tuya.smart.community.home.R
import com.tuya.smart.community.router.CommunityRouter
import com.tuya.smart.uispecs.component.util.ClickThrottle
import org.json.JSONObject
import unnamed.Tracer

/**
 * Parsed content and view references live in fields because parsing and view binding happen in
 * separate overrides, and each parseComponent call replaces the parsed part.
 */
class CommunityAnnounceCard : BaseCard() {
    /**
     * Announcement titles in payload order; onViewAttached builds one flipper item per entry.
     */
    private val titles = mutableListOf<String>()
    /**
     * Target passed to CommunityRouter.open on tap; it is still null if the card is tapped before
     * parseComponent has run.
     */
    private var link: String? = null
    private var title: String? = null
    private var unreadTipView: View? = null
    /**
     * Cached in createCardView; every use goes through ?. so calls made before the layout is
     * inflated do nothing.
     */
    private var flipper: ViewFlipper? = null
    /**
     * Made visible instead of the flipper when the parsed list holds no titles.
     */
    private var emptyTipView: TextView? = null
    private var iconView: ImageView? = null

    /**
     * Reads link from "link", title from "name", and one title from each element of the "list"
     * array.
     */
    override fun parseComponent(data: String, callback: ComponentCallback<DynamicComponent>?) {
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        // A malformed data string makes this constructor throw JSONException, which is not caught
        // here; every field keeps its previous value because the throw comes before any
        // assignment.
        val parse = JSONObject(data)
        // optString does not throw on a missing key, so a payload without link or name still
        // parses.
        link = parse.optString("link")
        title = parse.optString("name")
        // Clearing after the JSON has parsed means a repeat call with the same payload gives the
        // same list rather than a doubled one.
        titles.clear()
        // A missing or non-array "list" gives null, the run block is skipped and titles stays
        // empty, which makes onViewAttached show the empty tip. For example
        // {"list":[{"title":"A"},{"title":"B"}]} yields titles [A, B].
        val announces = parse.optJSONArray("list")
        announces?.run {
            repeat (length()) {
               val announce = optJSONObject(it)
                // An object without a title key still adds an entry, so the flipper still gets an
                // item for it.
                titles.add(announce.optString("title"))
            }
        }
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
    }

    /**
     * Builds a new CardStyle from the same data string; no card fields are read or written.
     */
    override fun parseDataModel(data: String): CardStyle {
        val parse = CardStyle()
        parse.parseJson(data)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        return parse
    }

    /**
     * Rebuilds the flipper from titles and sets the tap handler; it can be called again after a
     * new parse because it clears the old items first.
     */
    override fun onViewAttached(contentView: View) {
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        // Runs first so children from an earlier attach are removed and flipping is stopped before
        // new items go in; without it each attach would append another copy of every title.
        clearAnnounces()
        // show a tip without titles
        if (titles.isEmpty()) {
            emptyTipView?.visibility = View.VISIBLE
            flipper?.visibility = View.GONE
        } else { // show titles
            titles.forEach {
                // Because the parent is null, the layout params on the item's XML root are not
                // applied; the flipper gives each child default params in addView.
                val announce = LayoutInflater.from(contentView.context)
                    .inflate(R.layout.comm_home_announce_item, null, false)
                announce.findViewById<TextView>(R.id.tv_banner).text = it
                // Items are added in titles order, so with three titles the flipper cycles through
                // three children in payload order.
                flipper?.addView(announce)
            }
            // clearAnnounces hid the flipper, so these lines are what make it visible again.
            emptyTipView?.visibility = View.GONE
            flipper?.visibility = View.VISIBLE
            // Starts the automatic rotation; the next clearAnnounces call stops it.
            flipper?.startFlipping()
        }
        // click announce
        ClickThrottle.setOnClickListener(contentView) {
            // The listener covers the whole content view, so a tap anywhere on the card opens
            // link; if the card's context is null at tap time, nothing happens.
            context?.let {
                CommunityRouter.open(it, link)
            }
        }
    }

    /**
     * Inflates the card layout, caches the unread tip, flipper, empty tip and icon views, then
     * adds the layout to cardView; onViewAttached skips its view updates while these fields are
     * still null.
     */
    override fun createCardView(context: Context, cardView: CardView) {
        val layoutView = LayoutInflater.from(context).inflate(R.layout.card_community_announce, null)
        unreadTipView = layoutView.findViewById(R.id.view_unread_tip)
        flipper = layoutView.findViewById(R.id.view_vertical_switch)
        emptyTipView = layoutView.findViewById(R.id.tv_empty_announce)
        iconView = layoutView.findViewById(R.id.iv_announce_icon)
        cardView.addView(layoutView)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
    }

    /**
     * Stops rotation, removes every item and hides the flipper, and does nothing before the
     * flipper exists. titles is left as is, so a later onViewAttached rebuilds the same items.
     */
    fun clearAnnounces() {
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.tick()
        flipper?.apply {
            stopFlipping()
            removeAllViews()
            visibility = View.GONE
        }
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
    }
}
