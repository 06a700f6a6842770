/*
 * Shows every comment label of one housekeeper in a flowing tag list. The launcher packs the
 * block, room and housekeeper ids into the intent. onCreate reads those ids, sets the title and
 * builds the list, then asks the view model for the housekeeper detail and hands its label list to
 * the adapter. The view model and adapter are lateinit, so both must be set up before
 * observeHouseKeeperDetail runs; the current call order in onCreate keeps that true.
 */
package com.tuya.smart.community.housekeeper.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.community.housekeeper.view.R
import com.tuya.smart.community.housekeeper.view.adapter.HouseKeeperCommentTagAdapter
import com.tuya.smart.community.housekeeper.view.widget.FlowTagLayoutManager
import com.tuya.smart.community.housekeeper.view.widget.SpaceItemDecoration
import com.tuyasmart.stencil.base.activity.BaseActivity
import com.tuyasmart.stencil.utils.ActivityNavigator
import unnamed.BundleKeys
import unnamed.DensityUtils
import unnamed.HouseKeeperDetailViewModel

class HouseKeeperAllLabelActivity : BaseActivity() {
    private lateinit var housekeeperCommentTagAdapter: HouseKeeperCommentTagAdapter

    private lateinit var houseKeeperDetailViewModel: HouseKeeperDetailViewModel

    private var blockId: String? = null

    private var roomId: String? = null

    private var houseKeeperId: String? = null

    /**
     * Stays null when the page is opened through launch, because launch never writes the title
     * extra; the default title is then used.
     */
    private var title: String? = null
    override fun getPageName(): String {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_keeper_all_label)
        initViewModel()
        readIntentExtras()
        initTitleBar()
        initRecyclerView()
        observeHouseKeeperDetail()
    }

    private fun initViewModel() {
        houseKeeperDetailViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(
            application)).get(HouseKeeperDetailViewModel::class.java)
    }

    private fun readIntentExtras() {
        blockId = intent.getStringExtra(BundleKeys.blockIdKey)
        roomId = intent.getStringExtra(BundleKeys.roomIdKey)
        houseKeeperId = intent.getStringExtra(HOUSE_KEEPER_ID)
        title = intent.getStringExtra(BundleKeys.titleKey)
    }

    private fun initTitleBar() {
        initToolbar()
        setDisplayHomeAsUpEnabled()
        // A null or empty title falls back to the generic "all tags" string resource.
        setTitle(if (TextUtils.isEmpty(title)) getString(R.string.ty_house_keeper_all_tags) else title)
        hideTitleBarLine()
    }

    private fun initRecyclerView() {
        housekeeperCommentTagAdapter = HouseKeeperCommentTagAdapter(this)
        findViewById<RecyclerView>(R.id.rv_comment_label_list).run {
            // The spacings are given in dp and converted to pixels for the device's density, so
            // the gaps between tags look the same on every screen.
            addItemDecoration(SpaceItemDecoration(0,
                DensityUtils.converter.dpToPx(this@HouseKeeperAllLabelActivity, 4f),
                DensityUtils.converter.dpToPx(this@HouseKeeperAllLabelActivity, 8f),
                DensityUtils.converter.dpToPx(this@HouseKeeperAllLabelActivity, 4f)))
            layoutManager = FlowTagLayoutManager()
            adapter = housekeeperCommentTagAdapter
        }
    }

    private fun observeHouseKeeperDetail() {
        // Each !! throws NullPointerException if that extra is missing; launch always supplies all
        // three. Every emitted response replaces the adapter's labels with resp.labelList.
        houseKeeperDetailViewModel.loadHouseKeeperDetail(blockId!!,
            roomId!!,
            houseKeeperId!!).observe(this) { resp ->
            housekeeperCommentTagAdapter.setLabels(resp.labelList)
        }
    }

    companion object Launcher {
        private const val TAG = "HouseKeeperAllLabelActivity"
        private const val HOUSE_KEEPER_ID = "houseKeeperId"

        // Opens the page listing every comment label of the given housekeeper
        fun launch(context: Activity, blockId: String, roomId: String, houseKeeperId: String) {
            Intent(context, HouseKeeperAllLabelActivity::class.java).apply {
                putExtra(BundleKeys.blockIdKey, blockId)
                putExtra(BundleKeys.roomIdKey, roomId)
                // Uses the same key that readIntentExtras reads, so the writer and the reader
                // cannot drift apart.
                putExtra(getHouseKeeperIdKey(), houseKeeperId)
                ActivityNavigator.startActivity(context, this, 0, false)
            }
        }

        /**
         * Exposes the private key so other code can build an intent that this activity
         * understands.
         */
        fun getHouseKeeperIdKey(): String = HOUSE_KEEPER_ID
    }
}
