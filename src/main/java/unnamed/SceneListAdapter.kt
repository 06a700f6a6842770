/*
 * Shows scenes in a swipe-menu RecyclerView. One row holder type is used for the whole list,
 * chosen by the scene type fixed at construction. setScenes replaces the backing list under a lock
 * and then redraws everything. Binding reads a scene by position and passes it to the holder,
 * which was created with the delete and edit callbacks.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView

class SceneListAdapter(
    private val context: Context,
    private val recyclerView: SwipeMenuRecyclerView,
    private val sceneType: SceneType,
    private val onSceneDelete: (scene: NormalScene) -> Unit,
    private val onSceneEdit: (scene: NormalScene) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val lockFlag = Object()
    private val sceneBeans = mutableListOf<NormalScene>()

    /**
     * Copies data into the adapter's own list, so later changes to the caller's list are not shown
     * until the next call. The notify call runs after the lock is released.
     */
    fun setScenes(data: List<NormalScene>) {
        synchronized(lockFlag) {
            sceneBeans.clear()
            sceneBeans.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, not a copy, so its contents change on later setScenes calls.
     */
    fun getData(): List<NormalScene> {
        return sceneBeans
    }

    override fun getItemCount(): Int = sceneBeans.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val scene = sceneBeans[position]

        // Holders of any other type are left unbound.
        when(holder) {
            is SceneViewHolder -> holder.bind(scene)
            is ManualSceneViewHolder -> holder.bind(scene)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored. Automation adapters always build SceneViewHolder, and every other
        // scene type builds ManualSceneViewHolder.
        return when {
            sceneType == SceneType.SCENE_TYPE_AUTOMATION -> {
                val binding = AutomationItemBinding.inflate(LayoutInflater.from(parent.context))
                SceneViewHolder(context, recyclerView, binding, onSceneDelete, onSceneEdit)
            }
            else -> {
                val binding = SceneItemBinding.inflate(LayoutInflater.from(parent.context))
                ManualSceneViewHolder(context, recyclerView, binding, onSceneDelete, onSceneEdit)
            }
        }
    }
}
