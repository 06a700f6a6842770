/*
 * Lets the user pick scenes from a loaded list and hands the chosen ones back on the SDK event bus
 * when the screen is left. onCreate reads the caller's earlier choices from the intent, builds the
 * presenter and adapter, then asks the presenter to load scenes. The presenter answers through
 * showSceneList, which keeps only condition-free scenes, marks selections and hands them back to
 * presenter.showScenes. The add-task row opens a scene-creation route for a result; a returned id
 * is added to presenter.selectedIds and triggers a reload. onBackPressed posts every bean flagged
 * isSelected as a SceneListEvent.
 */
package com.tuya.smart.community.smartexperience.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.community.smartexperience.R
import com.tuya.smart.community.smartexperience.adapter.OneClickExcuteAdapter
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean
import com.tuya.smart.community.smartexperience.view.IOneClickExcuteView
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.sdk.TuyaSdk
import java.util.ArrayList
import unnamed.BaseActivity
import unnamed.LoadingDialogUtils
import unnamed.OneClickExcutePresenter
import unnamed.Router
import unnamed.RouteRequest
import unnamed.SceneListEvent
import unnamed.ViewClickUtils

class OneClickExcuteActivity : BaseActivity(), IOneClickExcuteView {
    private lateinit var presenter: OneClickExcutePresenter
    private lateinit var adapter: OneClickExcuteAdapter

    /**
     * Last non-empty list given to applySelection; onBackPressed reads the selection flags from
     * it, so while it is null an empty list is posted.
     */
    private var sceneList: ArrayList<SmartExperienceSceneBean>? = null
    /**
     * Scenes passed in by the caller; they pre-mark the selection only while selectId is empty.
     */
    private var selectedList: ArrayList<SmartExperienceSceneBean>? = null
    /**
     * Id returned by the scene-creation route; a non-empty value makes applySelection mark from
     * presenter.selectedIds instead of selectedList.
     */
    private var selectId: String? = null

    companion object {
        private val pageName = "OneClickExcuteActivity"
        val selectedListKey = "selected_list"
        /**
         * 0x100 is 256; onActivityResult only reacts to this code.
         */
        val requestCode = 0x100
        /**
         * Plain startActivity, so no result goes back to the caller; chosen scenes reach it
         * through the SceneListEvent posted in onBackPressed.
         */
        fun start(activity: Activity?, list: ArrayList<SmartExperienceSceneBean>?) {
            activity?.let {
                val intent = Intent(it, OneClickExcuteActivity::class.java)
                intent.putExtra(selectedListKey, list)
                it.startActivity(intent)
            }
        }
    }

    override fun getPageName(): String {
        return pageName
    }


    /**
     * Order matters: presenter is lateinit and is used by initAdapter and loadScenes, so it must
     * be built first, and loadSelectedList must run before initAdapter hands selectedList to
     * resetSelectedIds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.community_smart_experience_activity_one_click_excute)
        initToolbar()
        loadSelectedList()
        initPresenter()
        initViews()
        initEmpty()
        initAdapter()
        loadScenes()
    }

    private fun loadSelectedList() {
        selectedList = intent.getParcelableArrayListExtra(selectedListKey)
    }

    private fun initPresenter() {
        presenter = OneClickExcutePresenter(this, this)
    }

    private fun initViews() {
        setDisplayHomeAsUpEnabled()
        title = resources.getString(R.string.scene_ui_one_click_excute)
        hideTitleBarLine()
        findViewById<RecyclerView>(R.id.rv_task).apply {
            layoutManager = LinearLayoutManager(this@OneClickExcuteActivity)
        }


        // Opens the scene-creation route with the request code so the new scene's id comes back to
        // onActivityResult; selectId is cleared so a cancelled creation leaves selection driven by
        // selectedList.
        val click = object : View.OnClickListener {
            override fun onClick(v: View?) {
                ViewTrackerAgent.onClick(v)
                val routeRequest = RouteRequest(this@OneClickExcuteActivity, "createSmartScene")
                val extras = Bundle()
                extras.putBoolean("from_smart_experience", true)
                routeRequest.putExtras(extras)
                routeRequest.requestCode = requestCode
                Router.open(routeRequest)
                setSelectedId(null)
            }

        }
        findViewById<LinearLayout>(R.id.ll_add_task).apply {
            setOnClickListener(click)
            ViewClickUtils.setOnClickListener(this, click)
        }


    }

    private fun initEmpty() {
    }

    private fun initAdapter() {
        // Created with no data; rows arrive later through presenter.setAdapter and
        // presenter.showScenes.
        adapter = OneClickExcuteAdapter(this, null)
        findViewById<RecyclerView>(R.id.rv_task).apply {
            adapter = this@OneClickExcuteActivity.adapter
        }
        presenter.setAdapter(adapter)
        presenter.resetSelectedIds(selectedList)
    }


    private fun loadScenes() {
        // Closed again by showSceneList or by the presenter calling hideLoading.
        LoadingDialogUtils.showLoading(this)
        presenter.loadScenes()
    }


    override fun showSceneList(list: ArrayList<SceneBean>?) {
        LoadingDialogUtils.hideLoading()
        val list1 = ArrayList<SmartExperienceSceneBean>()
        val list2 = ArrayList<SmartExperienceSceneBean>()
        // isRecommended is false for every bean here, and only the condition-free list1 goes on to
        // applySelection.
        splitScenes(list, list1, list2, false)
        applySelection(list1)
    }

    // Scenes without conditions go to list1, scenes with conditions go to list2
    private fun splitScenes(
        list: ArrayList<SceneBean>?,
        list1: ArrayList<SmartExperienceSceneBean>?,
        list2: ArrayList<SmartExperienceSceneBean>?,
        isRecommended: Boolean?
    ) {
        if (list == null) {
            return
        }
        for (sceneBean in list) {
            val bean = SmartExperienceSceneBean(sceneBean)
            // A null isRecommended is stored as false.
            bean.isRecommended = isRecommended ?: false
            bean.deviceNum = 0
            bean.disableTime = sceneBean.disableTime
            if (sceneBean.conditions == null || sceneBean.conditions.size == 0)
                list1?.add(bean)
            else list2?.add(bean)
        }
    }

    private fun applySelection(list: ArrayList<SmartExperienceSceneBean>?) {
        // Null or empty input returns early: sceneList keeps its previous value and
        // presenter.showScenes is not called.
        if (list == null || list.isEmpty()) return

        sceneList = list

        // Flags are only ever set to true here, never cleared. Example: selectedList holds ids A
        // and C and the loaded list is A, B, C, so A and C end up selected.
        if (!TextUtils.isEmpty(selectId)) {
            if (presenter.selectedIds.size > 0) {
                for (id in presenter.selectedIds) {
                    for (bean in sceneList!!) {
                        if (id == bean.id) {
                            bean.isSelected = true
                        }
                    }
                }
            }
        } else {
            if (selectedList != null) {
                if (selectedList!!.size > 0) {
                    for (selectBean: SmartExperienceSceneBean in selectedList!!) {
                        for (bean in sceneList!!) {
                            if (selectBean.id == bean.id) {
                                bean.isSelected = true

                            }
                        }
                    }
                }
            }
        }
        presenter.showScenes(sceneList)
    }


    override fun hideLoading() {
        LoadingDialogUtils.hideLoading()
    }

    override fun onBackPressed() {
        // The list is built and posted before super.onBackPressed so listeners get it before the
        // activity finishes.
        val returnList = ArrayList<SmartExperienceSceneBean>()
        sceneList?.let { list ->
            for (sceneBean: SmartExperienceSceneBean in list) {
                if (sceneBean.isSelected) {
                    returnList.add(sceneBean)
                }
            }
        }
        val excuteEvent = SceneListEvent(returnList as List<SmartExperienceSceneBean>)
        TuyaSdk.getEventBus().post(excuteEvent)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancel, changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            Companion.requestCode -> {
                if (data != null) {
                    // With null data selectId keeps its value, which the add click set to null, so
                    // no reload follows.
                    selectId = data.getStringExtra("id")
                }
                selectId?.let {
                    // After the reload, showSceneList sees a non-empty selectId and marks this id
                    // together with the earlier ones in presenter.selectedIds.
                    presenter.selectedIds.add(it)
                    loadScenes()
                }
            }
        }

    }

    fun setSelectedId(string: String?) {
        selectId = string
    }
}
