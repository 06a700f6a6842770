/*
 * Sets up a device card view whose child views are found by their ViewKey letters, then given
 * default looks and behaviour in one constructor pass. The init block runs in a fixed order:
 * ComponentInjector fills the annotated view fields, uiBean applies default icon-font keys and
 * visibilities, the recommend-scene container gets one styled text view and is hidden, and the
 * function grid gets its column count and adapter. Callers then change the card through the single
 * uiBean returned by getUiConfig.
 */
package com.tuya.smart.uibizcomponents.homedevicelinearcard

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.uibizcomponents.ColorRes
import com.tuya.smart.uibizcomponents.ComponentInjector
import com.tuya.smart.uibizcomponents.DimenRes
import com.tuya.smart.uibizcomponents.R
import com.tuya.smart.uibizcomponents.basecontainer.UIBizCmpBaseContainer
import com.tuya.smart.uibizcomponents.home.devicecard.api.IHomeDeviceCard
import com.tuya.smart.uibizcomponents.home.devicecard.api.IHomeDeviceCardUIBean
import com.tuya.smart.uibizcomponents.homedevicelinearcard.bean.TYHomeDeviceLinearCardUIBean
import com.tuya.smart.widget.TYSimpleDraweeView
import com.tuya.smart.widget.TYTextView
import kotlin.jvm.JvmOverloads
import unnamed.DeviceLayoutUtil
import unnamed.DevFuncAdapter
import unnamed.ViewKey

class TYHomeDeviceLinearCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    UIBizCmpBaseContainer(context, attrs, defStyleAttr), IHomeDeviceCard {

    @ViewKey(key = "A")
    internal var deviceImageView: TYSimpleDraweeView? = null        //设备图标

    @ViewKey(key = "B")
    internal var switchView: TYTextView? = null                 //开关按钮

    @ViewKey(key = "C")
    internal var deviceNameView: TYTextView? = null            //设备名称

    @ViewKey(key = "D")
    internal var groupIconView: TYTextView? = null                //群组图标

    @ViewKey(key = "E")
    internal var roomNameView: TYTextView? = null                 //房间名称

    @ViewKey(key = "F")
    internal var statusView: TYTextView? = null                //状态文字

    @ViewKey(key = "G")
    internal var dividerView: TYTextView? = null

    @ViewKey(key = "H")
    internal var devFuncTextView: TYTextView? = null

    @ViewKey(key = "I")
    internal var devFuncRecyclerView: RecyclerView? = null

    @ViewKey(key = "J")
    internal var recommendSceneContainerView: LinearLayout? = null       // 推荐场景容器

    @ViewKey(key = "Y")
    internal var vStatusHelperView: View? = null                  //状态栏占位view

    @ViewKey(key = "Z")
    internal var vBaseLine: View? = null                     //底部基线对齐的View，

    /**
     * Declared before the init block, so it already exists when init calls its setters; it takes
     * this card, and getUiConfig hands out this same instance every time.
     */
    private val uiBean: TYHomeDeviceLinearCardUIBean = TYHomeDeviceLinearCardUIBean(this)

    init {
        // Must run first: every later step reaches views through nullable fields, and any field
        // still null here makes its `?.` block skip with no error.
        ComponentInjector.injectAnnotationCmp(this)
        // Defaults: only the switch starts visible; the function text, group icon, divider and
        // function grid start GONE, with their icon-font keys already set.
        with(uiBean) {
            setSwitchViewVisible(View.VISIBLE)
            setDevFunctionTextViewIconFontKey("home_card_arrow_down_IC3_N4")
            setDevFunctionTextViewVisible(View.GONE)
            setGroupIconViewIconFontKey("home_card_group_IC1_N6")
            setGroupIconViewVisible(View.GONE)
            setDivideViewIconFontKey("home_card_line_IC1_N6")
            setDivideViewVisible(View.GONE)
            this.setDevFunctionRecyclerViewVisible(View.GONE)
        }
        recommendSceneContainerView?.apply {
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Builds the one chip placed in the recommend-scene container: themed background, an
            // arrow drawable at the end side, tinted with the b2_n2 colour.
            val sceneTv = TYTextView(context).apply {
                setBackgroundResource(R.drawable.bg_item_device_scene_recommend)
                compoundDrawablePadding = context.resources.getDimensionPixelSize(DimenRes.dp_4)
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    this,
                    0,
                    0,
                    R.drawable.ic_device_scene_recommend_arrow,
                    0
                )
                TextViewCompat.setCompoundDrawableTintList(
                    this,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            ColorRes.ty_theme_color_b2_n2
                        )
                    )
                )
                // Long scene text wraps to at most 2 lines, then ends with an ellipsis.
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 2
                // Padding is p3 at the start, 8dp at the end and 6dp at the top and bottom.
                val verticalPadding = context.resources.getDimensionPixelSize(DimenRes.dp_6)
                setPadding(
                    context.resources.getDimensionPixelSize(DimenRes.ty_theme_dimen_p3), verticalPadding,
                    context.resources.getDimensionPixelSize(DimenRes.dp_8), verticalPadding
                )
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.ty_theme_color_b2_n1
                    )
                )
                // getDimension already returns pixels, so the size is passed as PX to avoid
                // scaling it a second time.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(DimenRes.ty_theme_dimen_t3)
                )
            }
            val margin = context.resources.getDimensionPixelSize(DimenRes.dp_16)
            // The chip gets 16dp margins on the left, right and bottom, and none on top.
            val layoutParams = FrameLayout.LayoutParams(width, height).apply {
                leftMargin = margin
                rightMargin = margin
                bottomMargin = margin
            }
            addView(sceneTv, layoutParams)
            // The container stays hidden until something makes it visible again.
            visibility = View.GONE
        }

        // Column count: phones use devFuncColumn and other devices use padDevFuncColumn, and
        // either falls back to 4 when null. If featureBean is null, no layout manager is set here.
        uiBean.featureBean?.let { featureBean ->
            val spanCount = if (DeviceLayoutUtil.isPhone()) {
                featureBean.devFuncColumn ?: 4
            } else {
                featureBean.padDevFuncColumn ?: 4
            }
            devFuncRecyclerView?.layoutManager = GridLayoutManager(context, spanCount)
        }
        // Turns off the overscroll effect and nested scrolling, so the grid does not scroll on its
        // own inside a scrolling parent.
        devFuncRecyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        devFuncRecyclerView?.isNestedScrollingEnabled = false
        devFuncRecyclerView?.adapter = DevFuncAdapter(context)
    }

    /**
     * Stores the given name as the view's tag and nothing else.
     */
    override fun bindViewTag(name: String, view: View) {
        view.tag = name
    }

    /**
     * Returns the uiBean field itself, so settings made through it affect this card.
     */
    override fun getUiConfig(): IHomeDeviceCardUIBean {
        return uiBean
    }

    /**
     * Fixed name for this component.
     */
    override fun getComponentName(): String {
        return "homeDeviceLinearCard"
    }
}
