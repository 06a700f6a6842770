/*
 * Lists the housekeepers for a block and room through an inline RecyclerView adapter over the
 * keepers list, which the view model's LiveData refills. A row tap opens HouseKeeperDetailActivity
 * with the same family, block and room ids plus that keeper's id; an empty result shows the empty
 * text, and errors from getErrorInfo show as toasts.
 */
package com.tuya.smart.community.housekeeper.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.community.housekeeper.domain.bean.HouseKeeperBean
import com.tuya.smart.community.housekeeper.view.R
import com.tuyasmart.stencil.base.activity.BaseActivity
import com.tuyasmart.stencil.utils.ActivityNavigator
import unnamed.BundleKeys
import unnamed.HouseKeeperDetailViewModel

/** The housekeepers serving the resident's house; a tap opens one. */
class HouseKeeperListActivity : BaseActivity() {
    private lateinit var viewModel: HouseKeeperDetailViewModel
    /**
     * The adapter's only data; it is refilled in place on each emission, so the adapter keeps the
     * same reference.
     */
    private val keepers = ArrayList<HouseKeeperBean>()

    override fun getPageName(): String = "HouseKeeperListActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_keeper_list)
        initToolbar()
        setDisplayHomeAsUpEnabled()
        setTitle(R.string.ty_house_keeper)
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(HouseKeeperDetailViewModel::class.java)
        val familyId = intent.getStringExtra(BundleKeys.familyIdKey())
        // blockId is required as on the detail page; the !! throws if the extra is missing, and
        // start() always sets it.
        val blockId = intent.getStringExtra(BundleKeys.blockIdKey())!!
        val roomId = intent.getStringExtra(BundleKeys.roomIdKey())
        val list = findViewById<RecyclerView>(R.id.rv_house_keeper)
        val empty = findViewById<TextView>(R.id.tv_house_keeper_empty)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = keepers.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_house_keeper, parent, false)) {}

            // Rows are recycled, so every bind sets all texts and a new click listener for the
            // keeper at this position; unlike the detail page, the rate string shows even when
            // evaluateCount is 0.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val keeper = keepers[position]
                holder.itemView.findViewById<TextView>(R.id.tv_house_keeper_name).text = keeper.name
                holder.itemView.findViewById<TextView>(R.id.tv_house_keeper_service_type).text =
                    keeper.serviceTypes.joinToString(" | ")
                holder.itemView.findViewById<TextView>(R.id.tv_house_keeper_rate).text =
                    getString(R.string.ty_house_keeper_rate, keeper.favorableRate)
                // keeper is captured at bind time, so the tap opens the keeper this row last
                // showed; a null familyId is passed as an empty string because start() takes a
                // non-null one.
                holder.itemView.setOnClickListener {
                    HouseKeeperDetailActivity.start(this@HouseKeeperListActivity, familyId ?: "", blockId,
                        keeper.houseKeeperId, roomId)
                }
            }
        }
        // A null result counts as empty: the list is cleared and the empty text shows.
        viewModel.loadHouseKeeperList(blockId, roomId).observe(this) { result ->
            keepers.clear()
            keepers.addAll(result ?: ArrayList())
            // Whole-list refresh, since the list is replaced wholesale rather than diffed.
            list.adapter?.notifyDataSetChanged()
            // 0 keepers shows the empty text; 1 or more hides it.
            empty.visibility = if (keepers.isEmpty()) View.VISIBLE else View.GONE
        }
        // Errors only raise a toast; the list keeps its last contents.
        viewModel.getErrorInfo().observe(this) { error -> showToast(error.errorMsg) }
    }

    companion object {
        /**
         * No keeper id here; the detail page gets it per row.
         */
        fun start(context: Activity, familyId: String, blockId: String, roomId: String?) {
            val intent = Intent(context, HouseKeeperListActivity::class.java)
            intent.putExtra(BundleKeys.familyIdKey(), familyId)
            intent.putExtra(BundleKeys.blockIdKey(), blockId)
            intent.putExtra(BundleKeys.roomIdKey(), roomId)
            ActivityNavigator.startActivity(context, intent, 0, false)
        }
    }
}
