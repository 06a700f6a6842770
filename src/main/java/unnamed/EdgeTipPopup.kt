/*
 * Shows a speech-bubble tip with a triangular pointer next to an anchor view, using a PopupWindow
 * whose text view is painted by a MaterialShapeDrawable. show() inflates the layout, styles the
 * bubble through styleTipView and sizes it to half the screen width. It then chooses whether the
 * bubble goes above or below the anchor and keeps it within the screen's left and right edges
 * before showing it. After the content is laid out, buildArrowShape rebuilds the top and bottom
 * edges so the arrow points at the anchor's center. The shared shape builder, the lazily created
 * drawable and the showAbove flag carry state between these steps, so buildArrowShape relies on
 * show() having set showAbove first.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment
import com.tuya.security.arm.plugin.R

/**
 * Instances come only from Builder.build(), because the constructor is private.
 */
class EdgeTipPopup private constructor(
    val anchorView: View,
    private val tip: String?,
    private val isAbovePop: Boolean
) {

    private lateinit var popupWindow: PopupWindow
    /**
     * One drawable is reused by styleTipView and buildArrowShape, so the arrow edges replace the
     * styled shape's edges rather than adding a second background.
     */
    private val shapeDrawableLazy = lazy { MaterialShapeDrawable() }
    /**
     * The shared builder keeps the corner settings from styleTipView, so buildArrowShape only
     * swaps the edges before building again.
     */
    private val shapeAppearanceBuilder: ShapeAppearanceModel.Builder = ShapeAppearanceModel.builder()
    private val displayMetrics = DisplayMetrics()
    private var yOffset: Int = 0
    private var xOffset: Int = 0
    /**
     * Set in show() and used to decide which edge gets a nonzero triangle: the bottom edge when
     * the bubble is above the anchor, the top edge when it is below.
     */
    private var showAbove = false

    /**
     * Runs from the layout listener, when the screen positions of the text view and the anchor are
     * final.
     */
    private fun buildArrowShape(popView: View, textView: TextView, anchor: View) {

        val location = IntArray(2)
        textView.getLocationOnScreen(location)
        val popupLeftX = location[0]
        anchor.getLocationOnScreen(location)
        val anchorLeftX = location[0]
        textView.background = null
        shapeAppearanceBuilder
            .setBottomEdge(object : TriangleEdgeTreatment(if (showAbove) ScreenUtils.arrowSize() else 0f, false) {
                override fun getEdgePath(
                    length: Float,
                    center: Float,
                    interpolation: Float,
                    shapePath: ShapePath
                ) {
                    // The offset is mirrored from the top edge's offset: subtracting it from
                    // length places the triangle at the same horizontal point when the edge is
                    // measured from its other end.
                    super.getEdgePath(length, length - (anchorLeftX - popupLeftX + anchor.width / 2 - 2 * ScreenUtils.arrowSize()), interpolation, shapePath)
                }
            })
            .setTopEdge(object : TriangleEdgeTreatment(if (!showAbove) ScreenUtils.arrowSize() else 0f, false) {
                override fun getEdgePath(
                    length: Float,
                    center: Float,
                    interpolation: Float,
                    shapePath: ShapePath
                ) {
                    // The triangle center is the anchor's center relative to the text view's left
                    // edge, minus twice the arrow size. For example, an anchor left of 300, a text
                    // view left of 200 and an anchor width of 80 give 140 minus twice the arrow
                    // size.
                    super.getEdgePath(length, anchorLeftX - popupLeftX + anchor.width / 2 - 2 * ScreenUtils.arrowSize(), interpolation, shapePath)
                }
            })
        val shapeModel = shapeAppearanceBuilder
            .build()
        getShapeDrawable()?.setShapeAppearanceModel(shapeModel)
        textView.background = getShapeDrawable()
    }

    // --------------------------------------------------------------------------- //
    // [Funs] AndroidAPI等
    // --------------------------------------------------------------------------- //

    private fun findActivity(context: Context): Activity? {
        var currentContext = context
        // Walks down the wrapper chain until it reaches an Activity, and returns null when the
        // chain ends at a context that is not a wrapper.
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) return currentContext
            currentContext = currentContext.baseContext
        }
        return null
    }

    private fun getShapeDrawable(): MaterialShapeDrawable? = shapeDrawableLazy.value
    private fun getScreenWidth(activity: Activity?): Int {
        // With no activity the metrics are not refreshed, so the width stays at whatever the
        // shared DisplayMetrics last held, which is zero if it was never filled.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    // --------------------------------------------------------------------------- //
    // [Funs] Core, 其中styleTipView就是气泡提示框本身的样式
    // --------------------------------------------------------------------------- //

    @SuppressLint("RestrictedApi")
    fun styleTipView(view: View) {
        val context = view.context
        // Sets rounded corners plus a triangle on each edge. The edge that does not face the
        // anchor gets size 0, so it stays flat.
        val shapeModel = shapeAppearanceBuilder.setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(16.dp)
            .setBottomEdge(object : TriangleEdgeTreatment(if (showAbove) ScreenUtils.arrowSize() else 0f, false) {})
            .setTopEdge(object : TriangleEdgeTreatment(if (!showAbove) ScreenUtils.arrowSize() else 0f, false) {})
            .build()
        getShapeDrawable()?.let { shapeDrawable ->
            shapeDrawable.shapeAppearanceModel = shapeModel
            shapeDrawable.setTint(ContextCompat.getColor(context, R.color.ty_theme_color_b3))
            shapeDrawable.setPaintStyle(Paint.Style.FILL)
            shapeDrawable.shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
            shapeDrawable.initializeElevationOverlay(context)
            shapeDrawable.elevation = 16.dp
            shapeDrawable.setShadowColor(ContextCompat.getColor(context, R.color.ty_theme_color_shadow))
            shapeDrawable.setShadowVerticalOffset(4.dp.toInt())
        }

        // Lets the shadow and arrow draw outside the tip view's bounds within its parent.
        if (view.parent is ViewGroup) {
            (view.parent as ViewGroup).clipChildren = false
        }

        view.background = getShapeDrawable()
    }

    fun show() {

        // Inflated without a parent, so the measurement below uses unspecified specs.
        val popView = LayoutInflater.from(anchorView.context).inflate(R.layout.armed_popup_edge_tip_layout, null)
        val tipView = popView.findViewById<TextView>(R.id.tip_text)
        tipView.text = tip
        styleTipView(tipView)

        val conf: Activity? = findActivity(anchorView.context)
        val size = getScreenWidth(conf)
        // 新建view的布局
        val layoutParams = tipView.layoutParams
        // The bubble takes half the screen width, for example 540 px on a 1080 px screen.
        layoutParams.width = (size * 0.5).toInt()
        tipView.layoutParams = layoutParams

        // Measured up front because the window size and the placement below need the content's
        // size before the popup is shown.
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val arrowRealHeight = popView.measuredHeight
        val arrowWidth = popView.measuredWidth
        // Popupwindow init
        popupWindow = PopupWindow(popView, popView.measuredWidth, popView.measuredHeight, false)
        popupWindow.animationStyle = R.style.smart_popup_animation
        // Draw the arrow once the popup content has been laid out
        popView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            // The listener removes itself, so the arrow is rebuilt only once per show.
            override fun onGlobalLayout() {
                buildArrowShape(popView, tipView, anchorView)
                popView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        with(popupWindow) {
            setBackgroundDrawable(ColorDrawable())
            isOutsideTouchable = true
            isTouchable = true
            isFocusable = false
            // The interceptor returns false, so touches go on to normal handling.
            setTouchInterceptor { _, _ -> false }
        }
        // 定位,原点为屏幕的左上脚
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val actionBarHeight = conf?.actionBar?.height ?: 0
        // The bubble goes above when the space between the anchor's top and the action bar is
        // larger than the popup's height. For example, an anchor top of 900, no action bar and a
        // popup 200 tall give 900 > 200, so y becomes 700 plus the vertical offset.
        if (location[1] - actionBarHeight > arrowRealHeight) { // 上
            yOffset = (location[1] - arrowRealHeight + ScreenUtils.verticalOffset()).toInt()
            showAbove = true
        } else { // 下
            // Below the anchor, the popup's top sits at the anchor's bottom edge plus the same
            // offset.
            yOffset = (location[1] + anchorView.height + ScreenUtils.verticalOffset()).toInt()
            showAbove = false
        }
        val popupWindowCenterLocationX = location[0] + anchorView.width / 2
        val keyViewCenterLocationX = location[0] + anchorView.width / 2
        // Centers the popup on the anchor. For example, an anchor center of 540 and a popup width
        // of 560 give an x of 260.
        xOffset = keyViewCenterLocationX - arrowWidth / 2
        // Keeps the popup on screen. With a 1080 px screen and a 560 px popup, an anchor center of
        // 200 is within half the popup width of the left edge, so x becomes the margin. A center
        // of 900 would reach past 1080, so x becomes 520 minus the margin.
        if (popupWindowCenterLocationX <= arrowWidth / 2) {
            xOffset = ScreenUtils.horizontalMargin().toInt()
        } else if (popupWindowCenterLocationX + arrowWidth / 2 >= size) {
            xOffset = (size - arrowWidth - ScreenUtils.horizontalMargin()).toInt()
        }
        // The offsets are absolute screen coordinates because the gravity is NO_GRAVITY.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xOffset, yOffset)
    }

    // --------------------------------------------------------------------------- //
    // [Class] Params
    // --------------------------------------------------------------------------- //

    data class Builder(
        private var anchorView: View,
        var tip: String? = null,
        private var isAbovePop: Boolean = false,
    ) {

        /**
         * Passes the builder's current values, so the same builder can create further popups.
         */
        fun build(): EdgeTipPopup = EdgeTipPopup(
            anchorView = anchorView,
            tip = tip,
            isAbovePop = isAbovePop
        )

        /**
         * Returns the same builder so calls can be chained.
         */
        fun withTip(tip: String): Builder = this
            .also { this.tip = tip }
    }

}
