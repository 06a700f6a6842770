/*
 * Shows a points card: bindData parses the card's JSON into a CreditsCardBean, createData builds
 * its CardStyle, inflateLayout adds the credits layout to the CardView, and fillView copies the
 * bean's fields into that layout. bindData has to run before fillView, because fillView reads only
 * the stored bean, and a missing bean leaves the texts empty and the bottom section hidden. The
 * top and bottom areas get click listeners. Both handlers fetch the same activity-scoped
 * CommunityHouseViewModel and ask it to open a destination: a points page path for the top, a
 * pass-code route for the bottom.
 */
package com.tuya.smart.personal.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.community.dynamic.card.BaseCard
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.CardStyle
import com.tuya.community.dynamic.core.DynamicComponent
import com.tuya.smart.personal.R
import com.tuya.smart.personal.card.bean.CreditsCardBean
import com.tuya.smart.uispecs.component.util.ClickThrottle
import com.tuya.smart.widget.TYTextView
import org.json.JSONException
import unnamed.CommunityHouseViewModel

class PointCard : BaseCard() {
    /**
     * Null until bindData runs. Every read in fillView uses safe calls, so a null bean never
     * throws here.
     */
    private var creditsCardBean: CreditsCardBean? = null

    /**
     * Each call replaces the previously parsed bean, so the next fillView shows only the latest
     * data.
     */
    override fun bindData(data: String, callback: ComponentCallback<DynamicComponent>?) {
        creditsCardBean = JSON.parseObject(data, CreditsCardBean::class.java)
    }

    @Throws(JSONException::class)
    override fun createData(data: String): CardStyle {
        return CardStyle().also {
            // The style is read from the same JSON string passed in, and a JSONException from
            // parsing propagates to the caller.
            it.parseJson(data)
        }
    }

    override fun inflateLayout(context: Context, cardView: CardView) {
        // The layout is inflated without a parent and then attached as a child of cardView through
        // addView.
        cardView.addView(
            LayoutInflater.from(context)
                .inflate(
                    R.layout.community_personal_center_credits,
                    null
                )
        )
    }

    override fun fillView(contentView: View) {
        // 上1
        val clCreditsLayoutTop: View = contentView.findViewById(R.id.cl_credits_layout_top)
        val viewLine: View = contentView.findViewById(R.id.view_line)

        // 下
        val clCreditsLayoutBottom: View =
            contentView.findViewById(R.id.cl_credits_layout_bottom)

        // The icon is set only when iconURL is non-null. Otherwise the view keeps whatever image
        // it already had.
        creditsCardBean?.iconURL?.let {
            contentView.findViewById<SimpleDraweeView>(R.id.ifv_level_icon).setImageURI(it)
        }
        contentView.findViewById<TextView>(R.id.tv_credits_level)
            .text = creditsCardBean?.title
        contentView.findViewById<TextView>(R.id.tv_community_name_top).text =
            creditsCardBean?.subtitle
        contentView.findViewById<TextView>(R.id.tv_credits_point_num).text =
            creditsCardBean?.point

        // Only an explicit true shows the line and bottom section. A null bean or a null or false
        // flag takes the else branch and hides both.
        if (creditsCardBean?.showQrCode == true) {
            viewLine.visibility = VISIBLE
            clCreditsLayoutBottom.visibility = VISIBLE
            contentView.findViewById<View>(R.id.ifv_credits_qr_1).visibility = VISIBLE
            // In QR mode the first QR icon is shown and the second is hidden.
            contentView.findViewById<View>(R.id.ifv_credits_qr_2).visibility = GONE
            // context is nullable here, so the label becomes null when no context is attached.
            contentView.findViewById<TYTextView>(R.id.tv_community_name_bottom).text =
                context?.getString(R.string.ty_community_qrcode)
        } else {
            viewLine.visibility = GONE
            clCreditsLayoutBottom.visibility = GONE
        }

        // Listeners are set through ClickThrottle on the top and bottom areas. Each handler
        // receives this card and the clicked view.
        ClickThrottle.setOnClickListener(clCreditsLayoutTop) { onPointsClick(this@PointCard, it) }

        ClickThrottle.setOnClickListener(clCreditsLayoutBottom) {
            onPassCodeClick(
                this@PointCard,
                it
            )
        }
    }

    /**
     * Does nothing unless the card's context is an AppCompatActivity. ViewModelProvider(activity)
     * returns the activity-scoped instance, so this handler and onPassCodeClick share one
     * CommunityHouseViewModel. The path's blockId and treeId placeholders are not filled in here.
     */
    private fun onPointsClick(card: PointCard, view: View?) {
        // 去积分页面
        if (card.context is AppCompatActivity) {
            val activity = card.context as AppCompatActivity
            val viewModel =
                ViewModelProvider(activity)[CommunityHouseViewModel::class.java]
            viewModel.fetchHouseAndOpen(
                card.context as AppCompatActivity,
                "/subPackage/views/points/index?blockId=%s&treeId=%s&supportTitle=1",
                true
            )
        }
    }

    /**
     * Follows the same activity check and shared view model as onPointsClick, but passes a route
     * name and false instead of a page path and true.
     */
    private fun onPassCodeClick(card: PointCard, view: View?) {
        // 打开通行证
        if (card.context is AppCompatActivity) {
            val activity = card.context as AppCompatActivity
            val viewModel =
                ViewModelProvider(activity)[CommunityHouseViewModel::class.java]
            viewModel.fetchHouseAndOpen(card.context as AppCompatActivity, "community_one_code_pass", false)
        }
    }

}
