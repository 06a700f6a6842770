/*
 * CommunitySceneSortActivity reads the scene type from its intent, filters the scenes from its own
 * SceneHomeViewModel by whether they have conditions, and keeps them in order. An anonymous
 * adapter shows each scene with its 1-based place. A tap swaps a row with the one above it, both
 * in order and in the RecyclerView. Each time the scenes flow emits, order is rebuilt from
 * scratch.
 */
package com.tuya.community.smarthome.scene.ui.community.sort.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.community.android.scene.bean.CommunitySceneBean
import com.tuya.community.smarthome.R
import com.tuya.community.smarthome.scene.ui.community.list.activity.SceneListActivity
import com.tuya.smart.scene.home.tab.SceneHomeViewModel
import kotlinx.coroutines.flow.collect
import unnamed.BaseActivity

/**
 * The administrator's order of the house's tap-to-run scenes (type 1) or automations (type 2): a tap moves a scene
 * up one place.
 */
class CommunitySceneSortActivity : BaseActivity() {
    /**
     * Holds the rows in the order shown. The collector clears and refills it on every emission,
     * which also drops any moves made before that emission.
     */
    private val order = mutableListOf<CommunitySceneBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scene_community_activity_sort)
        initToolbar()
        setDisplayHomeAsUpEnabled()
        // A missing extra counts as TYPE_SMART, which means tap-to-run scenes; any other type
        // shows automations.
        val manual = intent.getIntExtra(SceneListActivity.TYPE, SceneListActivity.TYPE_SMART) == SceneListActivity.TYPE_SMART
        title = getString(if (manual) R.string.scene_ui_one_click_excute else R.string.ty_automatic)
        val list = findViewById<RecyclerView>(R.id.rv_scene_sort)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.scene_community_list_item, parent, false)) {}

            override fun getItemCount(): Int = order.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.findViewById<TextView>(R.id.tv_scene_name).text = order[position].name
                // Shows the 1-based place, so the row at index 0 reads "1".
                holder.itemView.findViewById<TextView>(R.id.tv_scene_state).text = (position + 1).toString()
                holder.itemView.setOnClickListener {
                    // Rows move after they are bound, so the current adapter position is read at
                    // tap time. The at > 0 test skips the top row and NO_POSITION (-1).
                    val at = holder.adapterPosition
                    if (at > 0) {
                        // A tap with at = 2 removes the scene at 2 and inserts it at 1, swapping
                        // it with its upper neighbour.
                        order.add(at - 1, order.removeAt(at))
                        notifyItemMoved(at, at - 1)
                        // A move alone does not rebind, so both touched rows are refreshed to show
                        // their new numbers. After the swap above, those rows read "2" and "3".
                        notifyItemRangeChanged(at - 1, 2)
                    }
                }
            }
        }
        val viewModel = ViewModelProvider(this).get(SceneHomeViewModel::class.java)
        lifecycleScope.launchWhenCreated {
            viewModel.getScenesFlow().collect { scenes ->
                order.clear()
                order.addAll(scenes.filter { it.conditions.isNullOrEmpty() == manual })
                list.adapter?.notifyDataSetChanged()
            }
        }
        viewModel.refresh()
    }

    override fun getPageName(): String = "CommunitySceneSortActivity"
}
