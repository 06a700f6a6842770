/*
 * Edits an effective-time setting: either all day or a custom start/end range, plus a repeat
 * pattern, posted as an EffectiveTimeBean on the SDK event bus when the user goes back. initViews
 * starts from defaults or from a bean in the intent. Clicks switch the mode through
 * updateCondType, and choosing the custom mode by click opens the presenter's time picker. The
 * picker reports through onTimeChange and onTimePickerClosed, while the presenter renders the
 * repeat text through showRepeatText. A new pattern arrives in onActivityResult under request code
 * 4.
 */
package com.tuya.smart.community.smartexperience.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.community.smartexperience.R
import com.tuya.smart.community.smartexperience.api.bean.EffectiveTimeBean
import com.tuya.smart.community.smartexperience.view.ISmartEffectiveTimeView
import com.tuya.smart.sdk.TuyaSdk
import unnamed.BaseActivity
import unnamed.EffectiveTimePresenter
import unnamed.StatusBarUtils
import unnamed.TimeTextUtils
import unnamed.ViewClickUtils

class SmartEffectiveTimeActivity : BaseActivity(), View.OnClickListener, ISmartEffectiveTimeView {
    /**
     * Values other than 0 or 1 taken from a bean match no branch in updateCondType, leave the
     * views as they are and are posted back unchanged.
     */
    private var condType = 0//0 全天 1自定义
    /**
     * Default pattern, shown when no bean is given and passed as is to TimeRepeatModelActivity.
     */
    private var repeatLoops = "1111111"
    /**
     * These defaults are posted even in all-day mode, because onBackPressed writes the times
     * whatever condType is.
     */
    private var startTime: String = "00:00"
    private var endTime: String = "23:59"
    private var effectiveTimeBean: EffectiveTimeBean? = null
    private lateinit var presenter: EffectiveTimePresenter

    companion object {
        private val pageName = "EffectiveTimeActivity"
        val beanExtraKey = "EFFECTIVE_BEAN"
        fun start(activity: Activity?, bean: EffectiveTimeBean?) {
            activity?.let {
                val intent = Intent(it, SmartEffectiveTimeActivity::class.java)
                intent.putExtra(beanExtraKey, bean)
                it.startActivity(intent)
            }
        }
    }

    override fun getPageName(): String {
        return pageName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.community_smart_experience_activity_effective_time)
        initToolbar()
        loadBeanFromIntent()
        initPresenter()
        initViews()
    }

    private fun loadBeanFromIntent() {
        effectiveTimeBean =
            intent.getParcelableExtra<EffectiveTimeBean?>(beanExtraKey)
    }

    private fun initPresenter() {
        presenter = EffectiveTimePresenter(this, this)
    }

    private fun initViews() {
        setDisplayHomeAsUpEnabled()
        setTitle(R.string.community_smart_effective_time)
        hideTitleBarLine()


        findViewById<TextView>(R.id.tv_repeat_model).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.csl_all_day).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.csl_custom_time).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.csl_custom_time_view).setOnClickListener(this)
        ViewClickUtils.setOnClickListener(findViewById<TextView>(R.id.tv_repeat_model), this)
        ViewClickUtils.setOnClickListener(findViewById<ConstraintLayout>(R.id.csl_all_day), this)
        ViewClickUtils.setOnClickListener(findViewById<ConstraintLayout>(R.id.csl_custom_time), this)

        // isShowPicker is false here, so restoring a custom mode does not pop up the picker.
        if (effectiveTimeBean == null) {
            updateCondType(condType, false)
            presenter.showRepeatCycle(repeatLoops)
        } else {
            effectiveTimeBean?.let { bean ->
                condType = bean.condType
                updateCondType(condType, false)
                // Times are taken only when both are non-empty; otherwise the defaults stay and
                // the custom-time text is not refreshed. onTimePickerClosed is reused just to
                // render the text.
                if (!TextUtils.isEmpty(bean.start) && !TextUtils.isEmpty(bean.end)) {
                    startTime = bean.start
                    endTime = bean.end
                    onTimePickerClosed()
                }
                // A null loops keeps the default pattern and skips showRepeatCycle.
                if (bean.loops != null) {
                    repeatLoops = bean.loops
                    presenter.showRepeatCycle(repeatLoops)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        ViewTrackerAgent.onClick(v)
        when (v?.id) {
            R.id.tv_repeat_model -> {
                TimeRepeatModelActivity.start(this, repeatLoops)
            }
            R.id.csl_all_day -> {
                updateCondType(0, true)
            }
            // The custom row and its expanded view both select mode 1 and reopen the picker.
            R.id.csl_custom_time, R.id.csl_custom_time_view -> {
                updateCondType(1, true)
            }
        }
    }

    /**
     * isShowPicker is true only for user clicks; in mode 0 it has no effect.
     */
    private fun updateCondType(type: Int, isShowPicker: Boolean) {
        when (type) {
            0 -> {
                findViewById<ImageView>(R.id.iv_all_day).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_custom_time).visibility = View.GONE
                if (findViewById<ConstraintLayout>(R.id.csl_custom_time_view).visibility == View.VISIBLE) {
                    findViewById<ConstraintLayout>(R.id.csl_custom_time_view).visibility =
                        View.GONE
                }
                condType = 0
            }
            1 -> {
                condType = 1
                findViewById<ImageView>(R.id.iv_all_day).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_custom_time).visibility = View.VISIBLE
                if (findViewById<ConstraintLayout>(R.id.csl_custom_time_view).visibility == View.GONE) {
                    findViewById<ConstraintLayout>(R.id.csl_custom_time_view).visibility =
                        View.VISIBLE
                }

                if (isShowPicker)
                    presenter.showTimePicker(startTime, endTime)
            }

        }
    }

    /**
     * Only stores the values; the text views are updated when onTimePickerClosed is called.
     */
    override fun onTimeChange(start: String, end: String) {
        startTime = start;
        endTime = end
    }

    override fun onTimePickerClosed() {
        // In RTL layouts only the displayed start and end pass through formatTime; formatTimeRange
        // always gets the raw stored strings.
        val isRtl = StatusBarUtils.isRtl(this);

        val start =
            if (isRtl) TimeTextUtils.formatTime(startTime) else startTime
        val end = if (isRtl) TimeTextUtils.formatTime(endTime) else endTime
        findViewById<TextView>(R.id.tv_custom_time_start).setTextColor(resources.getColor(R.color.black_22242C));
        findViewById<TextView>(R.id.tv_custom_time_start).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        findViewById<TextView>(R.id.tv_custom_time_end).setTextColor(resources.getColor(R.color.black_22242C));
        findViewById<TextView>(R.id.tv_custom_time_end).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        findViewById<TextView>(R.id.tv_custom_time_start).text = start
        findViewById<TextView>(R.id.tv_custom_time_end).text =
            end + " " + TimeTextUtils.formatTimeRange(this, startTime, endTime)
    }


    /**
     * A null content falls back to the string resource strId.
     */
    override fun showRepeatText(strId: Int, content: String?) {
        if (content == null) {
            findViewById<TextView>(R.id.tv_repeat_model).setText(strId)
        } else {
            findViewById<TextView>(R.id.tv_repeat_model).text = content;
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. repeatLoops changes only when the extra is present, but
        // showRepeatCycle still gets the raw extra, which may be null.
        when (requestCode) {
            4 -> {
                data?.getStringExtra(TimeRepeatModelActivity.extraRepeatOption)?.let {
                    repeatLoops = it
                }
                presenter.showRepeatCycle(data?.getStringExtra(TimeRepeatModelActivity.extraRepeatOption))
            }
        }
    }

    override fun onBackPressed() {
        // A new bean is built from the current fields in every case, and it is posted before
        // super.onBackPressed finishes the screen.
        val bean = EffectiveTimeBean()
        bean.start = startTime
        bean.end = endTime
        bean.loops = repeatLoops
        bean.condType = condType
        TuyaSdk.getEventBus().post(bean)
        super.onBackPressed()
    }
}
