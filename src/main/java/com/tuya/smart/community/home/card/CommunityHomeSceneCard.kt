/*
 * Shows a tappable scene card with an icon, a title and width limits taken from a JSON payload,
 * and opens a link through CommunityRouter when tapped. parseComponent stores the payload fields.
 * onViewAttached then looks up the photo and name views in the attached content view, applies the
 * title, icon, optional tint and padded width limits, and registers the click handler. That
 * handler reads the link through getLink at tap time, so it follows whatever parseComponent stored
 * last. createCardView only inflates and adds the layout and keeps no view references.
 */
package com.tuya.smart.community.home.card

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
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
import org.json.JSONObject
import unnamed.DimenConverter
import unnamed.Tracer

/**
 * Parsed values stay in fields between parseComponent and onViewAttached; the two view fields are
 * refilled on each attach.
 */
class CommunityHomeSceneCard : BaseCard() {

    private var link: String? = null
    private var sceneIcon: String? = null
    private var sceneTitle: String? = null
    /**
     * Colour string for tinting the icon; Color.parseColor accepts forms such as #RRGGBB and
     * #AARRGGBB and throws IllegalArgumentException on anything it cannot read.
     */
    private var iconTinyColor: String? = null
    /**
     * Width limits in dp from the payload; optInt gives 0 when the key is absent, which
     * onViewAttached treats as a request for its fallback.
     */
    private var maxWidth: Int = 0
    private var minWidth: Int = 0
    private var sceneNameView: TextView? = null
    private var scenePhoto: SimpleDraweeView? = null
    /**
     * Amount in dp subtracted from each positive payload width before it is applied to the name
     * view.
     */
    private var widthPadding = 52

    /**
     * Called from onViewAttached with the view found in the content view; when that lookup gives
     * null, the image and tint steps are skipped.
     */
    fun setScenePhoto(scenePhoto: SimpleDraweeView?) {
        this.scenePhoto = scenePhoto
    }

    /**
     * Filled the same way; a null view means the width and text updates are skipped.
     */
    fun setSceneNameView(sceneNameView: TextView?) {
        this.sceneNameView = sceneNameView
    }

    /**
     * Returns the link as it is at the moment of the call; the click handler calls this on every
     * tap rather than keeping a copy made at attach time.
     */
    fun getLink(): String? {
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
        Tracer.mark(0)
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
        Tracer.tick()
        Tracer.mark(0)
        val currentLink = link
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
        Tracer.mark(0)
        Tracer.tick()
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
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        return currentLink
    }

    /**
     * Copies six payload fields into the card. A malformed data string throws from the JSONObject
     * constructor before any field changes, and missing string keys do not throw.
     */
    override fun parseComponent(data: String, callback: ComponentCallback<DynamicComponent>?) {
        val json = JSONObject(data)
        sceneIcon = json.optString("sceneIcon")
        iconTinyColor = json.optString("iconTinyColor")
        sceneTitle = json.optString("sceneTitle")
        // optInt also reads numeric strings such as "200"; a missing or non-numeric value gives 0.
        maxWidth = json.optInt("maxSceneWidth")
        minWidth = json.optInt("minSceneWidth")
        link = json.optString("link")
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
    }

    /**
     * Builds and returns a new CardStyle from the raw data without reading or writing any card
     * field.
     */
    override fun parseDataModel(data: String): CardStyle {
        Tracer.tick()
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
        Tracer.tick()
        Tracer.mark(0)
        val parse = CardStyle()
        parse.parseJson(data)
        return parse
    }

    /**
     * NewApi lint warnings are suppressed for this method; its only version check is the SDK_INT
     * test that guards the tint.
     */
    @SuppressLint("NewApi")
    override fun onViewAttached(contentView: View) {
        Tracer.mark(0)
        Tracer.tick()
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
        Tracer.mark(0)
        Tracer.mark(0)
        // Captured once and reused by the click handler and by both dp conversions.
        val ctx = contentView.context
        // Views are looked up again on every attach, so the fields point at the latest content
        // view's views; a missing id gives null and the later ?. calls skip that view.
        setScenePhoto(contentView.findViewById(R.id.sv_custom_scene_photo))
        setSceneNameView(contentView.findViewById(R.id.tv_custom_scene_name))
        ClickThrottle.setOnClickListener(contentView) {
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
            Tracer.mark(0)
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
            Tracer.tick()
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
            Tracer.tick()
            Tracer.tick()
            Tracer.tick()
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.tick()
            Tracer.mark(0)
            Tracer.mark(0)
            // getLink is called here at tap time, so a parseComponent call after attach changes
            // where the existing listener navigates.
            CommunityRouter.open(ctx, getLink())
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.mark(0)
            Tracer.tick()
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
            Tracer.mark(0)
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
        }
        // This computes the padded values in dp from the parsed ones. For example, maxSceneWidth
        // 200 gives 148 dp, while a missing or 0 width falls back to 144 dp. minSceneWidth 120
        // gives 68 dp, with a fallback of 76 dp.
        val paddedMaxWidth = if (maxWidth <= 0) 144 else maxWidth - widthPadding
        val paddedMinWidth = if (minWidth <= 0) 76 else minWidth - widthPadding
        // TextView.setMaxWidth and setMinWidth take pixels, so the dp values go through
        // DimenConverter.dpToPx with the captured context first.
        sceneNameView?.maxWidth = DimenConverter.dpToPx(ctx, paddedMaxWidth)
        sceneNameView?.minWidth = DimenConverter.dpToPx(ctx, paddedMinWidth)
        sceneNameView?.text = sceneTitle
        // The icon string is handed to the Fresco drawee as a URI string, and the drawee loads the
        // image asynchronously.
        scenePhoto?.setImageURI(sceneIcon)
        // The tint is applied only when a colour string is present and the device runs Android 6.0
        // (API 23) or later; otherwise the icon keeps its own colours.
        if (!TextUtils.isEmpty(iconTinyColor) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SRC_ATOP paints the colour over the icon's opaque pixels and keeps its transparent
            // areas, so the icon shows as a single-colour shape; for example "#FF0000" makes the
            // whole visible icon red.
            scenePhoto?.setColorFilter(Color.parseColor(iconTinyColor), PorterDuff.Mode.SRC_ATOP)
        }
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
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.tick()
    }

    /**
     * Only inflates card_community_home_scene into cardView; the inner views are found later, in
     * onViewAttached, from the content view it receives.
     */
    override fun createCardView(context: Context, cardView: CardView) {
        cardView.addView(
            LayoutInflater.from(context).inflate(R.layout.card_community_home_scene, null)
        )
    }
}
