/*
 * Binds one scene to a card row, showing its name and an on or off switch image. It wires the card
 * to the edit callback and the delete view to the delete callback passed into the constructor,
 * then starts a shake animation on each bind. The shake animation is loaded once per holder and
 * reused on every later bind. A long press on the card passes this holder to the swipe list and
 * reports the press to the tracker.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.community.smarthome.R
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView
import com.tuya.smart.uispecs.component.util.ClickThrottle
import com.tuyasmart.stencil.utils.ClickPolicy

internal class SceneViewHolder(
    private val context: Context,
    private val recyclerView: SwipeMenuRecyclerView,
    private val binding: SceneCardBinding,
    private val onSceneDelete: (NormalScene) -> Unit,
    private val onSceneEdit: (NormalScene) -> Unit
) : RecyclerView.ViewHolder(binding.root), View.OnLongClickListener {
    /**
     * Loaded lazily, so the animation resource is read only on the first bind and then shared by
     * later binds of this holder.
     */
    private val shake: Animation by lazy { AnimationUtils.loadAnimation(context, R.animator.smart_management_anim_card_shake) }

    fun bind(scene: NormalScene) {
        binding.sceneName.text = scene.name
        if (scene.isEnabled) {
            binding.switchView.setImageResource(R.drawable.scene_switch_on)
        } else {
            binding.switchView.setImageResource(R.drawable.scene_switch_off)
        }
        ClickThrottle.applyClickStyle(binding.deleteView)
        ClickThrottle.applyImageClickStyle(binding.switchView)
        val isConditionCanModify = ConditionUtil.isConditionCanModify(scene.conditions)
        // The card and switch take taps only when the scene's conditions cannot be modified,
        // unless the click policy says otherwise. For example, modifiable conditions with the
        // policy returning false leave both unclickable.
        binding.sceneCard.isClickable = !isConditionCanModify || ClickPolicy.isAlwaysClickable()
        binding.switchView.isClickable = !isConditionCanModify || ClickPolicy.isAlwaysClickable()
        ClickThrottle.setThrottledClickListener(binding.sceneCard, { onSceneEditClick(this@SceneViewHolder, scene, it) })
        ClickThrottle.setThrottledClickListener(binding.deleteView, { onSceneDeleteClick(this@SceneViewHolder, scene, it) })
        binding.sceneCard.setOnLongClickListener(this)
        binding.sceneCard.startAnimation(shake)
    }

    override fun onLongClick(v: View?): Boolean {
        recyclerView.l(this@SceneViewHolder)
        ViewTrackerAgent.onLongClick(v)
        return false
    }

    private fun onSceneEditClick(holder: SceneViewHolder, scene: NormalScene, it: View) {
        onSceneEdit(scene)
    }

    private fun onSceneDeleteClick(holder: SceneViewHolder, scene: NormalScene, it: View) {
        onSceneDelete(scene)
    }
}
