/*
 * Lets the user edit a repeat option string and returns it to the caller when leaving. start
 * passes the current value under the repeat_option key. onCreate keeps that value, or the
 * "0000000" default when the extra is absent, and hands it to both the presenter and the adapter.
 * onOptionSelected then stores each new value the view reports. On back, the latest value is put
 * under the same key and returned with result code 4, the same number start uses as its request
 * code.
 */
package com.tuya.smart.community.smartexperience.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.community.smartexperience.R
import com.tuya.smart.community.smartexperience.adapter.RepeatModelAdapter
import com.tuya.smart.community.smartexperience.view.ITimeRepeatModelView

import unnamed.BaseActivity
import unnamed.TimeRepeatModelPresenter

class TimeRepeatModelActivity : BaseActivity(), ITimeRepeatModelView {
    private var repeatOption: String = "0000000"
    private lateinit var mPresenter: TimeRepeatModelPresenter
    private lateinit var mAdapter: RepeatModelAdapter

    override fun getPageName(): String? {
        return pageName
    }

    /**
     * readIntentExtras must run before initPresenter and initAdapter, otherwise both would get the
     * default instead of the caller's value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.community_smart_experience_activity_repeat_model)
        initToolbar()
        readIntentExtras()
        initPresenter()
        initViews()
        initAdapter()
        initListeners()
    }

    private fun readIntentExtras() {
        // A missing extra leaves the default in place rather than setting null.
        intent.getStringExtra(EXTRA_REPEAT_OPTION)?.let { this.repeatOption = it }
    }

    private fun initPresenter() {
        mPresenter = TimeRepeatModelPresenter(this, this)
        mPresenter.setRepeatOption(repeatOption)
    }

    private fun initViews() {
        setDisplayHomeAsUpEnabled()
        setTitle(R.string.community_smart_scene_repeat)
        hideTitleBarLine()

        findViewById<RecyclerView>(R.id.rv_repeat_model)
                .layoutManager = LinearLayoutManager(this)
    }

    private fun initAdapter() {
        mAdapter = RepeatModelAdapter(this, this.repeatOption)
        mPresenter.setAdapter(mAdapter)
        val rv = findViewById<RecyclerView>(R.id.rv_repeat_model)
        rv.adapter = mAdapter
    }

    override fun onOptionSelected(repeatOption: String) {
        // Only the field changes here; the value is not sent until back is pressed.
        this.repeatOption = repeatOption
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(EXTRA_REPEAT_OPTION, repeatOption)
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it in onActivityResult.
        setResult(4, intent)
        super.onBackPressed()
    }

    private fun initListeners() {
        // Empty
    }

    companion object {
        private var pageName: String = "RepeatModelActivity"
        private var EXTRA_REPEAT_OPTION: String = "repeat_option"

        fun start(activity: Activity?, repeatOption: String) {
            if (null == activity) {
                return
            }
            val intent = Intent(activity, TimeRepeatModelActivity::class.java)
            intent.putExtra(extraRepeatOption, repeatOption)
            activity.startActivityForResult(intent, 4)
        }

        val extraRepeatOption: String
            /**
             * get [.EXTRA_REPEAT_OPTION]
             *
             * @return extra key
             */
            get() = EXTRA_REPEAT_OPTION
    }
}
