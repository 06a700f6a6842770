/*
 * Shows a house's scenes in two pager tabs, each a CommunitySceneListFragment, inside a
 * pull-to-refresh layout. A pull calls viewModel.refresh(), and the view model's refresh flow sets
 * the spinner state in turn. The toolbar's edit button looks up the current home through the
 * family service and fetches its house info. It then opens the sort screen for the visible tab if
 * the user is an admin, and a no-permission dialog otherwise. The view model is told when this
 * host is created and destroyed.
 */
package com.tuya.community.smarthome.scene.ui.community.list.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.community.smarthome.R
import com.tuya.community.smarthome.scene.ui.community.list.fragment.CommunitySceneListFragment
import com.tuya.community.smarthome.scene.ui.community.sort.activity.CommunitySceneSortActivity
import com.tuya.smart.smartdoor.util.BlurBehind
import com.tuya.smart.api.service.ServiceRouter
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.scene.home.tab.SceneHomeViewModel
import com.tuya.smart.uispecs.component.SwipeToLoadLayout
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import unnamed.StatusBarUtils
import com.tuyasmart.stencil.utils.ActivityNavigator
import kotlinx.coroutines.flow.collect
import unnamed.BaseActivity

/**
 * House scene page
 */
open class SceneListActivity : BaseActivity() {

    /**
     * TYPE is the key for both the sort intent extra and the fragment argument. Tab 0 sorts as
     * TYPE_SMART (1) and tab 1 as TYPE_AUTO (2). NONE_HOUSE_ID fails the positive-id check in
     * queryHouseInfo.
     */
    companion object {
        const val TYPE = "type"
        const val TYPE_AUTO = 2
        const val TYPE_SMART = 1
        const val NONE_HOUSE_ID = -1L
    }

    private lateinit var viewPager: ViewPager
    private lateinit var swipeRefreshLayout: SwipeToLoadLayout
    /**
     * Null until initView builds it.
     */
    private var pagerAdapter: SceneTabAdapter? = null
    /**
     * Resolved in onCreate, and again in queryHouseInfo if it is still null there.
     */
    private var familyService: AbsFamilyService? = null
    /**
     * Created on first access, which is the refresh-flow collection in initView.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(SceneHomeViewModel::class.java) }
    protected fun initToolbarActions() {
        mToolBar.setBackgroundColor(resources.getColor(R.color.transparent))
        // The click reads viewPager.currentItem at click time, so the sort type follows whichever
        // tab is visible.
        val btnEdit = setDisplayRightBlackText {
            queryHouseInfo(viewPager.currentItem)
        }
        btnEdit.text = resources.getText(R.string.edit)
        btnEdit.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        btnEdit.setTextColor(resources.getColor(R.color.ty_theme_color_m1))
        setDisplayHomeAsUpEnabled()
    }

    fun showNoPermissionDialog() {
        FamilyDialogUtils.showConfirmDialog(this, getString(R.string.ty_member_not_operate), getString(R.string.ty_contact_manager), getString(R.string.got_it), null)
    }

    /**
     * Nothing happens when the home id is not positive or the bean is null. For an admin with pos
     * 1, showSortSheet(TYPE_AUTO) runs, so the extra is 2. An admin with a pos other than 0 or 1
     * gets no sheet.
     */
    fun queryHouseInfo(pos: Int) {
        if (familyService == null) {
            familyService = ServiceRouter.getInstance().getService(AbsFamilyService::class.java.name) as AbsFamilyService?
        }
        val homeId = familyService?.currentHomeId ?: NONE_HOUSE_ID
        if (homeId > 0) {
            TuyaCommunitySDK.getHouseManagerInstance().getHouseInfo(homeId, object : ITuyaCommunityResultCallback<TuyaCommunityHouseBean> {
                override fun onSuccess(bean: TuyaCommunityHouseBean?) {
                    if (bean != null) {
                        // Only house admins may sort scenes
                        if (bean.isAdmin) {
                            if (pos == 0) {
                                showSortSheet(TYPE_SMART)
                            } else if (pos == 1) {
                                showSortSheet(TYPE_AUTO)
                            }
                        } else {
                            showNoPermissionDialog()
                        }
                    }
                }

                override fun onFailure(errorCode: String, errorMessage: String) {
                    // A failure only toasts the SDK's message; the sort screen is not opened.
                    Toast.makeText(this@SceneListActivity, errorMessage, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }


    override fun getPageName(): String = "SceneListActivity"


    override fun initSystemBarColor() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, false, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scene_community_fragment_house_scene)
        initView()

        // initView does not use familyService, so looking it up after initView has no effect on
        // view setup.
        familyService = ServiceRouter.getInstance().getService(AbsFamilyService::class.java.name) as AbsFamilyService?
        viewModel.onHostCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onHostDestroy()
    }

    private fun initView() {
        BlurBehind.getInstance().setAlpha(255).applyBlurBackground(this)
        findViewById<View>(R.id.action_bar_layout).setBackgroundColor(resources.getColor(R.color.transparent))
        initToolbar()
        hideTitleBarLine()
        viewPager = findViewById(R.id.vp_scene_list)
        // With only two pages, a limit of 2 keeps both tab fragments alive.
        viewPager.offscreenPageLimit = 2
        swipeRefreshLayout = findViewById<View>(R.id.swipe_layout_container) as SwipeToLoadLayout
        // The pull gesture is measured against the pager, not against the refresh layout's own
        // child.
        swipeRefreshLayout.setTargetView(viewPager)
        swipeRefreshLayout.getChildAt(0).setBackgroundColor(resources.getColor(R.color.transparent))
        pagerAdapter = SceneTabAdapter(supportFragmentManager)
        viewPager.adapter = pagerAdapter
        setPagerTabShow(viewPager).setHasIndicator(false)
        initSwipeLayout()
        initToolbarActions()
        // Each boolean from the flow sets the spinner, so a refresh only ends when the view model
        // emits false.
        lifecycleScope.launchWhenCreated {
            viewModel.getRefreshFlow().collect {
                swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    fun showSortSheet(type: Int) {
        BlurBehind.getInstance().blur(this) {
            val intent = Intent(this, CommunitySceneSortActivity::class.java).apply {
                putExtra(TYPE, type)
            }
            // The blur is captured first, and the sort activity is started inside its callback
            // with request code 3.
            ActivityNavigator.startActivityForResult(this, intent, 3, false)
        }
    }

    private fun initSwipeLayout() {
        // Hiding the refresh and load-more headers is delayed by 1000 ms after completion. Both
        // states start off.
        swipeRefreshLayout.setRefreshCompleteDelayDuration(1000)
        swipeRefreshLayout.isRefreshing = false
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        swipeRefreshLayout.isLoadingMore = false
        swipeRefreshLayout.setLoadMoreCompleteDelayDuration(1000)
    }

    /**
     * The manager!! assertion throws if a null manager is passed.
     */
    inner class SceneTabAdapter(manager: FragmentManager?) : FragmentPagerAdapter(manager!!) {
        override fun getItem(position: Int): Fragment {
            val fragment: Fragment = CommunitySceneListFragment()
            val data = Bundle()
            // Stores the raw position (0 or 1) under TYPE, not the TYPE_SMART or TYPE_AUTO values
            // used for sorting.
            data.putInt(Companion.TYPE, position)
            fragment.arguments = data
            return fragment
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Position 0 gets the one-click title; every other position gets the automatic title.
            return if (position == 0) this@SceneListActivity.getString(R.string.scene_ui_one_click_excute) else this@SceneListActivity.getString(
                R.string.ty_automatic
            )
        }

        /**
         * Only delegates to the superclass.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
            super.setPrimaryItem(container, position, item)
        }
    }

}
