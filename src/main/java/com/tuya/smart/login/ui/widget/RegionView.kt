/*
 * Shows a region name inside a layout picked once at construction from the current login style,
 * and can hide the arrow icon by config. setRegion only changes the label text.
 */
package com.tuya.smart.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.thing.saas.login.custom.api.LoginCustomConfig
import com.tuya.smart.login.R
import unnamed.LoginStyle
import unnamed.LoginStyleProvider

class RegionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var regionText: TextView? = null

    init {
        // Any style other than the three listed uses the default layout; each layout needs
        // tv_region, and needs iv_arrow when the arrow is hidden, because that lookup is used as
        // non-null.
        val layoutRes = when(LoginStyleProvider.instance.style()) {
            LoginStyle.LOGIN1_NEWLOGIN -> R.layout.login_layout_region_style1_newlogin
            LoginStyle.LOGIN2 -> R.layout.login_layout_region_style2
            LoginStyle.LOGIN3 -> R.layout.login_layout_region_style3
            else -> R.layout.login_layout_region
        }
        LayoutInflater.from(context).inflate(layoutRes, this)
        regionText = findViewById(R.id.tv_region)
        //按配置隐藏右侧箭头
        if(LoginCustomConfig.instance.shouldHideArrow()){
            val arrow = findViewById<View>(R.id.iv_arrow)
            arrow.visibility = View.GONE
        }
    }

    fun setRegion(name: String?) {
        // Passing null clears the label.
        regionText?.text = name
    }

}
