/*
 * Binds a scene to a card: cover image, name, edit and delete callbacks wrapped in lambdas, and a
 * shake animation started on every bind. A long press passes this holder to the recycler view and
 * reports it to the tracker.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.community.smarthome.R
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView
import com.tuya.smart.uispecs.component.util.m

class SceneViewHolder2(
    private val context: Context,
    private val recyclerView: SwipeMenuRecyclerView,
    private val binding: SceneCardBinding,
    private val onSceneDelete: (NormalScene) -> Unit,
    private val onSceneEdit: (NormalScene) -> Unit
) : RecyclerView.ViewHolder(binding.root), View.OnLongClickListener {

    /**
     * Loaded once on first use, then reused across binds.
     */
    private val shakeAnimationLazy = lazy {
        createShakeAnimation()
    }

    fun bind(scene: NormalScene) {
        m.l(binding.deleteIcon)
        // With an empty or null coverIcon the image view is cleared.
        if (!TextUtils.isEmpty(scene.coverIcon)) {
            binding.coverImage.setImageURI(Uri.parse(scene.coverIcon))
        } else {
            // The cast fixes which setImageURI overload receives the null.
            binding.coverImage.setImageURI(null as Uri?)
        }
        binding.sceneName.text = scene.name

        m.i(binding.sceneCard) {
            onSceneEdit(scene)
        }
        m.i(binding.deleteIcon) {
            onSceneDelete(scene)
        }
        binding.sceneCard.setOnLongClickListener(this)
        // Restarts the one cached animation on each bind.
        binding.sceneCard.startAnimation(shakeAnimation)
    }

    override fun onLongClick(v: View?): Boolean {
        recyclerView.l(this)
        ViewTrackerAgent.onLongClick(v)
        // Returning false leaves the long click unconsumed.
        return false
    }

    private fun createShakeAnimation() = AnimationUtils.loadAnimation(
        context,
        R.anim.smart_management_anim_card_shake
    )

    /**
     * Must stay below shakeAnimationLazy: initializers run top to bottom, and this delegate reads
     * it at construction.
     */
    private val shakeAnimation: Animation by shakeAnimationLazy
}
