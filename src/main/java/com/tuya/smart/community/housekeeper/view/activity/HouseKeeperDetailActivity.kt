/*
 * Shows one housekeeper from the ids start() puts in the intent, loading the detail through
 * HouseKeeperDetailViewModel and filling the name, service types, phone, rating, evaluate button
 * and label tags. The evaluate button hands the ids to KeeperHelper, which passes this activity on
 * as the refresh listener; refresh() loads the detail again and rebinds every view.
 */
package com.tuya.smart.community.housekeeper.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.community.housekeeper.view.KeeperHelper
import com.tuya.smart.community.housekeeper.view.R
import com.tuya.smart.community.housekeeper.view.adapter.HouseKeeperCommentTagAdapter
import com.tuya.smart.community.housekeeper.view.listener.HouseKeeperInfoMissRefreshListener
import com.tuya.smart.community.housekeeper.view.widget.FlowTagLayoutManager
import com.tuyasmart.stencil.base.activity.BaseActivity
import com.tuyasmart.stencil.utils.ActivityNavigator
import unnamed.BundleKeys
import unnamed.HouseKeeperDetailViewModel

/** One housekeeper: the services, the share of praise, the labels residents gave; evaluate once a day. */
class HouseKeeperDetailActivity : BaseActivity(), HouseKeeperInfoMissRefreshListener {
    private lateinit var viewModel: HouseKeeperDetailViewModel
    private lateinit var tagAdapter: HouseKeeperCommentTagAdapter
    /**
     * Empty until onCreate reads the intent; roomId alone may stay null.
     */
    private var blockId: String = ""
    private var roomId: String? = null
    private var houseKeeperId: String = ""

    override fun getPageName(): String = "HouseKeeperDetailActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_keeper_detail)
        initToolbar()
        setDisplayHomeAsUpEnabled()
        setTitle(R.string.ty_house_keeper)
        // With the activity as owner, this is the same view model instance KeeperHelper later gets
        // for this activity, and it survives rotation.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(HouseKeeperDetailViewModel::class.java)
        // blockId is required: the !! throws in onCreate if the extra is missing, so the page must
        // be opened through start().
        blockId = intent.getStringExtra(BundleKeys.blockIdKey())!!
        roomId = intent.getStringExtra(BundleKeys.roomIdKey())
        // A missing houseKeeperId becomes an empty string, which KeeperHelper does not reject,
        // since it checks only for null.
        houseKeeperId = intent.getStringExtra(HOUSE_KEEPER_ID) ?: ""
        tagAdapter = HouseKeeperCommentTagAdapter(this)
        findViewById<RecyclerView>(R.id.rv_comment_label_list).run {
            layoutManager = FlowTagLayoutManager()
            adapter = tagAdapter
        }
        // The ids are read at tap time, and a fresh KeeperHelper is made per tap.
        findViewById<TextView>(R.id.tv_evaluate_house_keeper).setOnClickListener {
            KeeperHelper(this).evaluate(blockId, roomId, houseKeeperId)
        }
        // First load; any later load comes only through refresh() calls.
        refresh()
    }

    override fun refresh() {
        // Each call adds an observer tied to this activity's lifecycle; the block runs whenever
        // the returned LiveData emits while the activity is started.
        viewModel.loadHouseKeeperDetail(blockId, roomId, houseKeeperId).observe(this) { keeper ->
            findViewById<TextView>(R.id.tv_house_keeper_name).text = keeper.name
            findViewById<TextView>(R.id.tv_house_keeper_service_type).text = keeper.serviceTypes.joinToString(" | ")
            findViewById<TextView>(R.id.tv_house_keeper_phone).text = keeper.phone
            // With evaluateCount 0 the no-evaluation text shows instead of a rate; for example 10
            // evaluations at favorableRate 90 fill 90 into the rate string.
            findViewById<TextView>(R.id.tv_house_keeper_rate).text = if (keeper.evaluateCount == 0)
                getString(R.string.ty_house_keeper_no_evaluate) else getString(R.string.ty_house_keeper_rate, keeper.favorableRate)
            val evaluate = findViewById<TextView>(R.id.tv_evaluate_house_keeper)
            // Disabled once hasEvaluate is true, so the resident cannot start a second evaluation
            // that day; the button text switches with it.
            evaluate.isEnabled = !keeper.hasEvaluate
            evaluate.setText(if (keeper.hasEvaluate) R.string.ty_house_keeper_today_evaluted else R.string.ty_house_keeper_evalute)
            tagAdapter.setLabels(keeper.labelList)
        }
    }

    companion object {
        private const val HOUSE_KEEPER_ID = "houseKeeperId"

        /**
         * Each id becomes an extra under the names onCreate reads; blockId is non-null here, which
         * onCreate's !! relies on.
         */
        fun start(context: Activity, familyId: String, blockId: String, houseKeeperId: String?, roomId: String?) {
            val intent = Intent(context, HouseKeeperDetailActivity::class.java)
            intent.putExtra(BundleKeys.familyIdKey(), familyId)
            intent.putExtra(BundleKeys.blockIdKey(), blockId)
            intent.putExtra(BundleKeys.roomIdKey(), roomId)
            intent.putExtra(HOUSE_KEEPER_ID, houseKeeperId)
            ActivityNavigator.startActivity(context, intent, 0, false)
        }
    }
}
