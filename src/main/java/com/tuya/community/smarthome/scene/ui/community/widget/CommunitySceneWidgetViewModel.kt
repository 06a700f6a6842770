package com.tuya.community.smarthome.scene.ui.community.widget

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.tuya.community.android.callback.ITuyaCommunityCallback
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.community.smarthome.api.bean.CommunitySceneWidgetUIModel
import com.tuya.community.smarthome.R
import com.tuya.smart.api.MicroContext
import unnamed.ToastUtils

/**
 * The scene shortcuts of the smart-home tab: the shortcuts added, and running the scene of one.
 */
class CommunitySceneWidgetViewModel : ViewModel() {
    private val widgets = mutableListOf<CommunitySceneWidgetUIModel>()

    /** Adds a shortcut, once for each scene. */
    fun addSceneWidget(activity: Activity, model: CommunitySceneWidgetUIModel) {
        if (widgets.none { it.id == model.id }) {
            widgets.add(model)
        }
    }

    /** Runs the scene of the shortcut named; a shortcut not added runs nothing. */
    fun openSceneWidget(widgetId: String, from: String) {
        val widget = widgets.firstOrNull { it.id == widgetId } ?: return
        val context = MicroContext.getApplication()
        TuyaCommunitySDK.newCommunitySceneInstance(widget.id).executeScene(object : ITuyaCommunityCallback {
            override fun onSuccess() {
                ToastUtils.showToast(context, context.getString(R.string.scene_community_execute_success, widget.name))
            }

            override fun onFailure(errorCode: String, errorMessage: String) {
                ToastUtils.showToast(context, errorMessage)
            }
        })
    }
}
