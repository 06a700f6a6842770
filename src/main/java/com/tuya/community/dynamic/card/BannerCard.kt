/*
 * parseData reads the banner's JSON into two fields, the image pairs and the height, and buildView
 * draws from them: a horizontal RecyclerView that PagerSnapHelper snaps one page at a time, one
 * SimpleDraweeView per pair. parseData must run before buildView, or the pager shows nothing at
 * the default height.
 */
package com.tuya.community.dynamic.card

import android.content.Context
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.DynamicComponent
import com.tuya.smart.community.router.CommunityRouter
import org.json.JSONObject
import unnamed.DimenConverter

/**
 * A banner: its pictures ("cellData": each {"img", "link"}) one a page, swiped sideways; a tap opens the
 * picture's link. The banner is "height" dp tall (140 when absent).
 */
class BannerCard : BaseCard() {
    private val images = mutableListOf<Pair<String, String>>()
    private var height = 140

    override fun parseData(data: String, callback: ComponentCallback<DynamicComponent>?) {
        // Malformed data throws here; parseComponent turns that into an IllegalArgumentException.
        val json = JSONObject(data)
        height = json.optInt("height", 140)
        // Cleared before the missing-array return, so reparsing data without cellData leaves the
        // banner empty rather than showing old pictures.
        images.clear()
        val array = json.optJSONArray("cellData") ?: return
        for (i in 0 until array.length()) {
            // Entries that are not objects are skipped, so the page count can be lower than the
            // array's length.
            val item = array.optJSONObject(i) ?: continue
            images.add(Pair(item.optString("img"), item.optString("link")))
        }
    }

    override fun buildView(context: Context, cardView: CardView) {
        val pager = RecyclerView(context)
        pager.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = SimpleDraweeView(parent.context)
                image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val (img, link) = images[position]
                val image = holder.itemView as SimpleDraweeView
                image.setImageURI(img)
                // The link is taken at each bind, so a recycled view opens the link of the picture
                // it now shows.
                image.setOnClickListener { CommunityRouter.open(it.context, link) }
            }

            override fun getItemCount(): Int = images.size
        }
        // Only the height comes from the data; the width fills the card.
        cardView.addView(pager, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenConverter.dpToPx(context, height)))
    }
}
