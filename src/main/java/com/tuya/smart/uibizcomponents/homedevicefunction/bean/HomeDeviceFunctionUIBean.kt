/*
 * Adapts a TYHomeDeviceFunction view to the ITYHomeDeviceFunction interface. Each property setter
 * stores the value and then pushes it straight onto the matching child view of the current view,
 * doing nothing more when that child is null. Nothing re-applies stored values later, so a value
 * set while its child view is missing stays only in the field. The feature bean is looked up once,
 * on first read, by the view's component name.
 */
package com.tuya.smart.uibizcomponents.homedevicefunction.bean

import android.graphics.Typeface
import android.text.Html

import com.tuya.smart.uibizcomponents.homedevicefunction.TYHomeDeviceFunction
import com.tuya.smart.uibizcomponents.homedevicefunction.api.ITYHomeDeviceFunction
import com.tuya.smart.uibizcomponents.homedevicefunction.feature.HomeDeviceFunctionFeatureBean

import unnamed.ComponentFeatureFinder

class HomeDeviceFunctionUIBean(view: TYHomeDeviceFunction) : ITYHomeDeviceFunction {
    /**
     * Assigning a new view does not copy stored values onto it; only later property sets reach the
     * new view.
     */
    var view: TYHomeDeviceFunction = view
        set(value) {
            field = value
        }
        get() = field

    /**
     * Lazy, so the lookup uses the view held at first access and is not redone if view is replaced
     * afterwards.
     */
    override val featureBean: HomeDeviceFunctionFeatureBean? by lazy {
        createFeatureBean()
    }

    private fun createFeatureBean(): HomeDeviceFunctionFeatureBean? {
        val featureBean =
            ComponentFeatureFinder.findFeature<HomeDeviceFunctionFeatureBean>(
                view.componentName,
                HomeDeviceFunctionFeatureBean::class.java
            )
        return featureBean
    }

    override var functionIcon: CharSequence? = ""
        set(value) {
            field = value
            view.devFuncIconView?.apply {
                // The icon text is parsed as HTML, so markup or entities in the value are rendered
                // rather than shown literally.
                text = value?.let { Html.fromHtml(it.toString()) }
            }
        }

    override var functionIconColor: Int = 0
        set(value) {
            field = value
            view.devFuncIconView?.apply {
                setTextColor(value)
            }
        }

    override var functionName: CharSequence? = ""
        set(value) {
            field = value
            view.devFuncTitleView?.apply {
                text = value
            }
        }

    override var functionNameColor: Int = 0
        set(value) {
            field = value
            view.devFuncTitleView?.apply {
                setTextColor(value)
            }
        }

    override var functionStatus: CharSequence? = ""
        set(value) {
            field = value
            view.devFuncStatusView?.apply {
                text = value
            }
        }

    override var functionStatusColor: Int = 0
        set(value) {
            field = value
            view.devFuncStatusView?.apply {
                setTextColor(value)
            }
        }

    override var functionTypeface: Typeface? = null
        set(value) {
            field = value
            view.devFuncIconView?.apply {
                // The typeface is applied to the icon view only; the title and status views keep
                // their own typeface.
                setTypeface(value)
            }
        }

    // Also used as the view's accessibility content description
    override var description: String = ""
        set(value) {
            field = value
            view.contentDescription = field
        }
}
