/*
 * CommunitySceneListFragment reads its tab number from its arguments and shares the activity's
 * SceneHomeViewModel with the other tabs. While its view is started, it collects the scenes flow,
 * keeps only the scenes that fit its tab, hands them to SceneAdapter and toggles the empty text.
 * SceneAdapter binds each row and sends a tap either to the execute-scene route or to
 * setSceneEnabled on the shared view model. Any tab number other than 0 behaves like the
 * automation tab.
 */
package com.tuya.community.smarthome.scene.ui.community.list.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.community.android.scene.bean.CommunitySceneBean
import com.tuya.community.smarthome.R
import com.tuya.community.smarthome.scene.ui.community.list.activity.SceneListActivity
import com.tuya.smart.scene.home.tab.SceneHomeViewModel
import kotlinx.coroutines.flow.collect
import unnamed.RouteRequest
import unnamed.Router

/**
 * One page of the house's scenes: tab 0 the tap-to-run scenes (no conditions), a tap runs one; tab 1 the
 * automations, a tap switches one on or off.
 */
class CommunitySceneListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.scene_community_fragment_scene_list, container, false)
        // With no arguments or no TYPE key, the tab is 0. Bundle.getInt also returns 0 for a
        // missing key.
        val type = arguments?.getInt(SceneListActivity.TYPE) ?: 0
        // The view model is scoped to the activity, so every tab fragment reads the same scenes
        // flow and writes through the same view model.
        val viewModel = ViewModelProvider(requireActivity()).get(SceneHomeViewModel::class.java)
        val empty = view.findViewById<TextView>(R.id.tv_scene_empty)
        val adapter = SceneAdapter(type, viewModel)
        view.findViewById<RecyclerView>(R.id.rv_scene_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Collection is bound to the view's lifecycle, so it stops when the view is destroyed and
        // pauses while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The filter keeps a scene when "has no conditions" equals "is tab 0", and null
            // conditions count as empty. A scene with empty conditions is kept on tab 0 (true ==
            // true) and dropped on tab 1 (true == false).
            viewModel.getScenesFlow().collect { scenes ->
                adapter.scenes = scenes.filter { it.conditions.isNullOrEmpty() == (type == 0) }
                // The whole list is replaced, so every row is rebound.
                adapter.notifyDataSetChanged()
                empty.visibility = if (adapter.scenes.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        return view
    }

    private class SceneAdapter(private val type: Int, private val viewModel: SceneHomeViewModel) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Only the collector assigns this list, and it is never changed in place. Each emission
         * swaps in a freshly filtered list.
         */
        var scenes: List<CommunitySceneBean> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.scene_community_list_item, parent, false)) {}

        override fun getItemCount(): Int = scenes.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val scene = scenes[position]
            val context = holder.itemView.context
            holder.itemView.findViewById<TextView>(R.id.tv_scene_name).text = scene.name
            val state = holder.itemView.findViewById<TextView>(R.id.tv_scene_state)
            // Tab 0 always shows the run label. Other tabs show on or off from the scene's current
            // isEnabled.
            state.text = context.getString(if (type == 0) R.string.scene_community_run
                else if (scene.isEnabled) R.string.scene_community_on else R.string.scene_community_off)
            // The listener is set on every bind, so it uses the scene now at this position and not
            // one from an earlier binding.
            holder.itemView.setOnClickListener {
                if (type == 0) {
                    val bundle = Bundle()
                    // The route receives these four keys with the scene's id, name, colour and
                    // icon; renaming a key changes what the route is given.
                    bundle.putString("sceneId", scene.id)
                    bundle.putString("sceneName", scene.name)
                    bundle.putString("displayColor", scene.displayColor)
                    bundle.putString("sceneIcon", scene.coverIcon)
                    Router.open(RouteRequest(context, "community_execute_scene").putExtras(bundle))
                } else {
                    // Asks for the opposite of the current flag. The row's label changes only when
                    // the scenes flow delivers a new list and the adapter rebinds.
                    viewModel.setSceneEnabled(scene, !scene.isEnabled)
                }
            }
        }
    }
}
