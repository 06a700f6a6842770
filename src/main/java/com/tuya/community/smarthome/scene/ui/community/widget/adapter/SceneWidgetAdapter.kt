/*
 * Binds a list of community scene widget models into cards, and ListAdapter works out item changes
 * through SceneDiffCallback. Each bind sets the name, an icon from a URL or a fallback drawable,
 * and a diagonal gradient from the scene's colour. It also sets a throttled click that passes the
 * position and model to the callback given at construction. Whether the recommend tag shows
 * depends on the scene, a package flag and whether the current home is a guest house.
 */
package com.tuya.community.smarthome.scene.ui.community.widget.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.community.smarthome.R
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.service.ServiceRouter
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.community.smarthome.api.bean.CommunitySceneWidgetUIModel
import com.tuya.smart.tuyapackconfig.PackageConfig
import com.tuya.smart.uispecs.component.util.ClickThrottle

class SceneWidgetAdapter(private val widgetClick: (position: Int, scene: CommunitySceneWidgetUIModel) -> Unit) : ListAdapter<CommunitySceneWidgetUIModel, SceneViewHolder>(SceneDiffCallback) {

    /**
     * Looked up through the service router once, on first bind, and reused for later binds.
     */
    private val familyService by lazy {
        (ServiceRouter.getInstance().findService(AbsFamilyService::class.java.name) as AbsFamilyService)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    /**
     * Inflates without attaching to the parent, since RecyclerView adds item views itself; the
     * parent is passed so the layout's params apply.
     */
    fun inflateViewHolder(parent: ViewGroup, viewType: Int): SceneViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.scene_community_home_list_item, parent, false)
        return SceneViewHolder(view)
    }

    override fun onBindViewHolder(holder: SceneViewHolder, position: Int) {
        val scene: CommunitySceneWidgetUIModel = currentList[position]
        holder.nameView.text = scene.name

        if (!scene.coverIcon.isNullOrEmpty()) {
            holder.iconView.setImageURI(Uri.parse(scene.coverIcon))
            holder.iconView.setColorFilter(Color.WHITE)
        } else {
            holder.iconView.setImageResource(R.drawable.ic_community_scene_more)
        }

        // A null, empty or non-hex displayColor falls back to 31DDAF; three digits are doubled, so
        // 5CC gives 55CCCC.
        val mainColorStr = if (!scene.displayColor.isNullOrEmpty()) {
            if (isValidHexColor(scene.displayColor!!)) {
                scene.displayColor.let { if (it.length == 3) it.map { c -> "$c$c" }.joinToString("") else it }
            } else {
                "31DDAF" // 默认颜色
            }
        } else {
            "31DDAF" // 默认颜色
        }

        // Both stops share the hue, with an alpha of b3 (about 70%) at the start and opaque at the
        // end, so 31DDAF fades from #b331DDAF to #ff31DDAF, top-left to bottom-right.
        val colors = intArrayOf(Color.parseColor("#b3$mainColorStr"), Color.parseColor("#ff$mainColorStr"))
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
        holder.gradientView.background = gradientDrawable

        // The lambda captures the position and model from this bind.
        ClickThrottle.setOnClickListener(holder.cardView) {
            widgetClick.invoke(position, scene)
        }
        // A package config value overrides the is_show_neighbor resource default.
        var needShowNeighbourRecommedFlag = PackageConfig.getBoolean("is_show_neighbor", MicroContext.getApplication().resources.getBoolean(R.bool.is_show_neighbor))
        val familyId = familyService.getCurrentHomeId()
        val tuyaCommunityHouseBean: TuyaCommunityHouseBean? = TuyaCommunitySDK.newHouseInstance(familyId).houseBean
        var isGuestHouse = false
        if (tuyaCommunityHouseBean != null) {
            isGuestHouse = tuyaCommunityHouseBean.isGuestHouse
        }
        // With no house bean, isGuestHouse stays false, so an internal scene shows the tag
        // whatever the flag says.
        if (scene?.isInternalScene() == true && (needShowNeighbourRecommedFlag || !isGuestHouse)) {
            holder.tagView.visibility = View.VISIBLE
        } else {
            holder.tagView.visibility = View.GONE
        }
    }

    private fun isValidHexColor(colorStr: String): Boolean {
        // Only bare 3 or 6 hex digits match, so a leading # as in #31DDAF fails and the caller
        // falls back to the default.
        val hexColorPattern = "^([0-9a-fA-F]{6}|[0-9a-fA-F]{3})$".toRegex()
        return hexColorPattern.matches(colorStr)
    }
}
