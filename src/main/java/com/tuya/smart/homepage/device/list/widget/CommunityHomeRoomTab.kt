/*
 * Builds a room tab bar whose tab strip, more icon and gradient view are bound by key through the
 * component injector during construction. The init block then styles them: the more icon gets an
 * icon font whose style comes from a feature bean looked up lazily by component name, and the view
 * gets a mask background. The other methods pass view pager binding, tab refresh and the more
 * icon's click listener on to the bound views.
 */
package com.tuya.smart.homepage.device.list.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.tuya.smart.uibizcomponents.ComponentInjector
import com.tuya.smart.uibizcomponents.R
import com.tuya.smart.uibizcomponents.basecontainer.UIBizCmpBaseContainer
import com.tuya.smart.uibizcomponents.homeRoomTab.api.ITYHomeRoomTab
import com.tuya.smart.uibizcomponents.homeRoomTab.bean.TYHomeRoomTabFeatureBean
import com.tuya.smart.uibizcomponents.iconfonts.IconFontBinder
import com.tuya.smart.widget.TYTabs
import com.tuya.smart.widget.TYTextView
import unnamed.ComponentFeatureFinder
import unnamed.ViewKey

open class CommunityHomeRoomTab @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : UIBizCmpBaseContainer(context, attrs, defStyleAttr), ITYHomeRoomTab {

    // Views below are bound by their keys when the injector runs in init
    @field:ViewKey(key = "A")
    var mTab: TYTabs? = null

    @field:ViewKey(key = "B")
    lateinit var mMoreIcon: TYTextView

    @field:ViewKey(key = "C")
    var mView: View? = null

    /**
     * Resolved on first access, which happens in init. When no feature is found it stays null, and
     * the icon font gets a null style.
     */
    private val mFeature: TYHomeRoomTabFeatureBean? by lazy(FeatureBeanLoader())

    init {
        // Must run before any field is used. mMoreIcon is lateinit, so if nothing was bound for
        // key "B", the next line throws.
        ComponentInjector.inject(this)
        mMoreIcon.apply {
            IconFontBinder.setIconFont(this, mFeature?.iconfontStyle, context.getString(R.string.tyuibiz_segement_more_IC3_N3))
        }

        // Both indicator calls are skipped when nothing was bound for key "A".
        mTab?.setIndicatorMode(3)
        mTab?.applyIndicatorMode()

        mView?.setBackgroundResource(R.drawable.ui_biz_homeroomtab_mask)
    }

    override fun getComponentName(): String = "homeRoomTab"

    fun getGradientView(): View? = mView

    override fun setViewPager(viewpager: ViewPager) {
        mTab?.setViewPager(viewpager)
    }

    override fun setViewPager(viewpager: ViewPager2) {
        mTab?.setViewPager(viewpager)
    }

    override fun setMoreOnClickListener(listener: View.OnClickListener) {
        mMoreIcon.setOnClickListener(listener)
    }

    override fun refreshTabs() {
        mTab?.notifyTabsChanged()
    }

    /**
     * The lookup key comes from getComponentName, so a subclass that overrides it changes which
     * feature is loaded.
     */
    private inner class FeatureBeanLoader : () -> TYHomeRoomTabFeatureBean? {

        override fun invoke(): TYHomeRoomTabFeatureBean? {
            return loadFeature()
        }

        private fun loadFeature(): TYHomeRoomTabFeatureBean? {
            return ComponentFeatureFinder.findFeature(getComponentName(), TYHomeRoomTabFeatureBean::class.java)
        }
    }

    companion object
}
