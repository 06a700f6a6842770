/*
 * Lets the user pick cars for a project and hands the picks back to the caller. A caller opens it
 * through start with a project id and the cars already chosen. onCreate reads those extras, builds
 * the presenter and adapter, and asks the presenter to load the project's cars, which come back
 * through showCars or showError. showCars flags each loaded car whose carNum matches an earlier
 * pick, then lets the presenter mark the list. On back, every flagged car is gathered into a
 * SmartCarListResponse and posted on the SDK event bus rather than returned as an activity result.
 */
package com.tuya.smart.community.smartexperience.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.community.smartexperience.R
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean
import com.tuya.smart.community.smartexperience.api.bean.SmartCarListResponse
import com.tuya.smart.community.smartexperience.view.ISmartSelectCarView
import com.tuya.smart.sdk.TuyaSdk

import unnamed.BaseActivity
import unnamed.CarAdapter
import unnamed.SmartSelectCarPresenter
import unnamed.ToastUtils

class SmartSelectCarActivity : BaseActivity(), ISmartSelectCarView {
    private var projectId: String? = null
    /**
     * Cars shown in the list; null until showCars runs, so the adapter is first built with null.
     */
    private var carList: ArrayList<CommunitySceneSubjectsBean>? = null
    /**
     * Cars chosen before this screen opened, taken from the intent; they are only read for
     * matching and are never updated by later taps.
     */
    private var selectedCarList: ArrayList<CommunitySceneSubjectsBean>? = null

    lateinit var mPresenter: SmartSelectCarPresenter
    private lateinit var mAdapter: CarAdapter

    override fun getPageName(): String? {
        return pageName
    }

    /**
     * The order matters: extras are read before the presenter gets selectedCarList, and the
     * presenter must exist before initAdapter hands it the adapter, since both are lateinit.
     * Loading starts last, so results have an adapter to reach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.community_smart_experience_activity_car_select)
        initToolbar()
        readIntentExtras()
        initPresenter()
        initViews()
        initAdapter()
        loadCars()
    }

    private fun initViews() {
        setDisplayHomeAsUpEnabled()
        title = resources.getString(R.string.community_smart_scene_choose_cars)
        hideTitleBarLine()

        val rv = findViewById<RecyclerView>(R.id.rv_smart_experience_select_car)
        rv.layoutManager = LinearLayoutManager(this)
    }

    private fun readIntentExtras() {
        projectId = intent?.getStringExtra(EXTRA_PROJECT_ID)
        selectedCarList = intent?.getParcelableArrayListExtra(EXTRA_SELECTED_CAR_LIST)
    }

    private fun initPresenter() {
        mPresenter = SmartSelectCarPresenter(this, this)
        mPresenter.cars = selectedCarList
    }

    private fun initAdapter() {
        mAdapter = CarAdapter(this, carList)
        val rv = findViewById<RecyclerView>(R.id.rv_smart_experience_select_car)
        rv.adapter = mAdapter
        mPresenter.setAdapter(mAdapter)
    }

    private fun loadCars() {
        mPresenter.loadCars(projectId)
    }

    override fun showCars(bean: ArrayList<CommunitySceneSubjectsBean>?) {
        carList = bean
        if (null != selectedCarList) {
            if (selectedCarList!!.size > 0) {
                for (communitySceneSubjectsBean in selectedCarList!!) {
                    // A null bean list leaves nothing to flag here; the empty check below handles
                    // it.
                    for (communitySceneSubjectsBean2 in carList.orEmpty()) {
                        // Matching is by carNum only, with every pick checked against every loaded
                        // car; for example, picks [A1] against loaded [A1, B2] flag just A1, and a
                        // pick missing from the loaded list is dropped.
                        if (communitySceneSubjectsBean.carNum == communitySceneSubjectsBean2.carNum) {
                            communitySceneSubjectsBean2.isSelected = true
                        }
                    }
                }
            }
        }



        // Both null and empty show the empty view, and the presenter is asked to mark cars only
        // when at least one car was loaded.
        if (carList == null || carList!!.isEmpty()) {
            setEmptyViewVisible(true)
        } else {
            setEmptyViewVisible(false)
            mPresenter.markSelectedCars(carList)
        }
    }

    override fun showError(messageId: String?) {
        if (!messageId.isNullOrEmpty()) {
            ToastUtils.show(this, messageId)
        }
        // A failed load always ends on the empty view; the toast is skipped when no message id is
        // given.
        setEmptyViewVisible(true)
        mPresenter.markSelectedCars(null)
    }

    override fun showEmpty() = setEmptyViewVisible(true)

    override fun hideLoading() {
        // Empty
    }

    override fun onBackPressed() {
        // Only cars with isSelected set are sent; if nothing loaded, an empty list is still
        // posted, so the listener gets a result either way.
        val event = SmartCarListResponse()
        val carData = ArrayList<CommunitySceneSubjectsBean>()
        if (null != carList) {
            for (carBean in carList!!) {
                if (carBean.isSelected) {
                    carData.add(carBean)
                }
            }
        }
        event.setData(carData)

        TuyaSdk.getEventBus().post(event)
        super.onBackPressed()
    }

    private fun setEmptyViewVisible(visible: Boolean) {
        // The empty view and the list always get opposite visibility, and the ?. calls skip a view
        // that the layout lacks.
        findViewById<LinearLayout>(R.id.ll_empty)?.visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.rv_smart_experience_select_car)?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    companion object {
        private var pageName: String = "CarSelectActivity"
        private var EXTRA_PROJECT_ID: String = "project_id"
        private var EXTRA_SELECTED_CAR_LIST: String = "selected_car_list"

        /**
         * 车牌选择列表返回码
         */
        var REQUEST_CODE: Int = 1

        /**
         * Does nothing for a null activity; the request code is REQUEST_CODE, though the picks
         * come back on the event bus.
         */
        fun start(activity: Activity?, projectId: String?, selectedCarList: ArrayList<CommunitySceneSubjectsBean>?) {
            if (null == activity) {
                return
            }
            val intent = Intent(activity, SmartSelectCarActivity::class.java)
            intent.putExtra(extraProjectId, projectId)
            intent.putExtra(extraSelectedCarList, selectedCarList)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        val extraProjectId: String
            /**
             * get [.EXTRA_PROJECT_ID]
             *
             * @return extra key
             */
            get() = EXTRA_PROJECT_ID

        val extraSelectedCarList: String
            /**
             * get [.EXTRA_SELECTED_CAR_LIST]
             *
             * @return extra key
             */
            get() = EXTRA_SELECTED_CAR_LIST
    }
}
