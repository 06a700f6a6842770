/*
 * Drives the community home-security screen: the current defence status (0 no protection, 1 the
 * inside mode, 2 the outside mode), the arm and disarm buttons, a delayed-arming countdown and a
 * short alarm-record list. On each resume or new intent it resets the view, then fills projectId
 * and roomId from the intent or from a community-info request, and asks the home and alarm-record
 * presenters for data. Their callbacks store homeBean and redraw. Arm and disarm clicks pass guard
 * checks, record pendingDefenceStatus and call the defence presenter. Its success callback copies
 * that status into homeBean and may start the countdown, which shares isDelaying and
 * countDownTimer with the guards.
 */
package com.tuya.smart.community.house.security.view.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmBean
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityBean
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityHomeBean
import com.tuya.smart.community.house.security.view.R
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityAlarmRecordView
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityDefanceOrUndoView
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityHomeView
import com.tuya.smart.community.house.security.view.notification.HouseSecurityGuideManager
import com.tuya.smart.smart_door_api.bean.CommunityInfoBean
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils

import kotlinx.android.synthetic.main.community_house_security_activity_home.*

import unnamed.CommunityInfoRequest
import unnamed.DateTimeUtils
import unnamed.AlarmRecordAdapter
import unnamed.HouseSecurityAlarmRecordPresenter
import unnamed.HouseSecurityDefanceOrUndoPresenter
import unnamed.HouseSecurityHomePresenter
import unnamed.LoadingDialogUtils
import unnamed.ScreenUtils2
import unnamed.SecurityBeanMapper
import unnamed.SpacingItemDecoration2
import unnamed.ToastUtils
import unnamed.ToolbarActivity
import unnamed.ViewClickUtils

/**
 * 社区家居安防首页
 *
 */
class CommunityHouseSecurityHomeActivity : ToolbarActivity(), IHouseSecurityHomeView, IHouseSecurityAlarmRecordView, IHouseSecurityDefanceOrUndoView {

    private val pageName = javaClass.name
    private val communityInfoRequest = CommunityInfoRequest()
    private var mapPresenter: HouseSecurityHomePresenter? = null
    private var alarmRecordPresenter: HouseSecurityAlarmRecordPresenter? = null
    /**
     * Its operateType is read back in onDefenceFailure to choose the failure dialog title.
     */
    private var defanceOrUndoPresenter: HouseSecurityDefanceOrUndoPresenter? = null

    private var alarmRecordAdapter: AlarmRecordAdapter? = null

    private var homeBean: HouseSecurityHomeBean? = null
    /**
     * True from startDelayCountdown until the timer finishes or is stopped. While true, new arming
     * and the mode settings are refused, the undo icon shows the "do" drawable and the state text
     * reads no protection.
     */
    private var isDelaying = false
    /**
     * Only one timer is kept: startDelayCountdown cancels the old one before replacing it, and
     * updateHomeState clears it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Status requested by the last arm or disarm action. It reaches homeBean.userDefenceStatus
     * only in onDefenceSuccess, so a failed request leaves the shown status unchanged.
     */
    private var pendingDefenceStatus = 0
    /**
     * Set only by showEmptyState. Opening the full record list is allowed only while it is true.
     */
    private var hasAlarmRecords = false

    /**
     * projectId and roomId come from the intent or from community info. homeId comes only from the
     * intent and is only handed on to the mode settings screen.
     */
    private var projectId: String? = null
    private var roomId: String? = null
    private var homeId: String? = null

    /**
     * Extra keys read in initWidgets and again in onNewIntent.
     */
    companion object ExtraKeys {
        val projectIdKey = "projectId"
        val roomIdKey = "roomId"
        val homeIdKey = "homeId"
    }

    override fun getPageName(): String = pageName

    override fun getLayoutId(): Int = R.layout.community_house_security_activity_home

    override fun initExtras() {
        setDisplayHomeAsUpEnabled()
        setTitle(resources.getString(R.string.ty_community_security_main))
        hideTitleBarLine()
    }

    override fun initViews() {
        mapPresenter = HouseSecurityHomePresenter(this, this)
        alarmRecordPresenter = HouseSecurityAlarmRecordPresenter(this, this)
        defanceOrUndoPresenter = HouseSecurityDefanceOrUndoPresenter(this, this)
    }

    override fun initWidgets() {
        projectId = intent.getStringExtra(projectIdKey)
        roomId = intent.getStringExtra(roomIdKey)
        homeId = intent.getStringExtra(homeIdKey)
    }

    /**
     * The settings icon opens mode settings only once homeBean is loaded, the user is the
     * householder and canSetDefence(-1) passes. That means not delaying and currently disarmed.
     * The null check comes first because checkHouseHolder dereferences homeBean with !!.
     */
    override fun initListeners() {
        setDisplayRightIconFirst(R.drawable.community_house_security_setting, object : View.OnClickListener {
            override fun onClick(v: View?) {
                ViewTrackerAgent.onClick(v)
                if (homeBean != null && checkHouseHolder() && canSetDefence(-1)) {
                    HouseSecurityModeSettingActivity.start(this@CommunityHouseSecurityHomeActivity, projectId, roomId, homeId, false)
                }
            }
        })
    }

    /**
     * The adapter starts with no data. addRecords replaces its contents after each alarm-record
     * response, and items are spaced 12dp apart.
     */
    override fun initOptional() {
        alarmRecordAdapter = AlarmRecordAdapter(this, null)
        rv_home_alarm_record.setLayoutManager(LinearLayoutManager(this))
        rv_home_alarm_record.setAdapter(alarmRecordAdapter)
        rv_home_alarm_record.addItemDecoration(SpacingItemDecoration2(ScreenUtils2.dp2px(this, 12f), 0, false))
    }

    override fun initData() {
        // The undo icon and both delay labels share undoDefence, so tapping a running countdown
        // also offers to disarm.
        ViewClickUtils.setClickListener(iv_defense_undo, object : View.OnClickListener {
            override fun onClick(v: View) {
                ViewTrackerAgent.onClick(v)
                undoDefence()
            }
        })
        ViewClickUtils.setClickListener(tv_inside_delay_time, object : View.OnClickListener {
            override fun onClick(v: View) {
                ViewTrackerAgent.onClick(v)
                undoDefence()
            }
        })
        ViewClickUtils.setClickListener(tv_outside_delay_time, object : View.OnClickListener {
            override fun onClick(v: View) {
                ViewTrackerAgent.onClick(v)
                undoDefence()
            }
        })
        ViewClickUtils.setClickListener(iv_defense_inside, object : View.OnClickListener {
            override fun onClick(v: View) {
                ViewTrackerAgent.onClick(v)
                // Guards run left to right and && stops at the first failure, so at most one tip
                // is shown. homeBean is checked first because checkHouseHolder and
                // checkInitialized use homeBean!!.
                if (homeBean != null && checkHouseHolder() && canSetDefence(1) && checkInitialized()) {
                    // With no inside zone mode id the click does nothing, and no request or tip
                    // follows.
                    if (homeBean!!.inDefenceZoneModeId.isNullOrEmpty()) {
                        return
                    }
                    // operateType 1 means arm for both modes. Only pendingDefenceStatus and the
                    // zone mode id tell inside from outside.
                    pendingDefenceStatus = 1
                    requestDefenceOrUndo(homeBean?.inDefenceZoneModeId, 1)
                }
            }
        })
        ViewClickUtils.setClickListener(iv_defense_outside, object : View.OnClickListener {
            override fun onClick(v: View) {
                ViewTrackerAgent.onClick(v)
                if (homeBean != null && checkHouseHolder() && canSetDefence(2) && checkInitialized()) {
                    if (homeBean!!.outDefenceZoneModeId.isNullOrEmpty()) {
                        return
                    }
                    pendingDefenceStatus = 2
                    // Same arming request as the inside button, with status 2 and the outside zone
                    // mode id.
                    requestDefenceOrUndo(homeBean?.outDefenceZoneModeId, 1)
                }
            }
        })
        ViewClickUtils.setClickListener(csl_record_tip, object : View.OnClickListener {
            override fun onClick(v: View) {
                ViewTrackerAgent.onClick(v)
                if (homeBean != null && hasAlarmRecords) {
                    // Opening the record list hides the "+N" new-alarm badge until the next home
                    // refresh redraws it.
                    tv_alarm_record_num.visibility = View.GONE
                    CommunityHouseSecurityAlarmRecordActivity.Launcher.start(this@CommunityHouseSecurityHomeActivity,
                            projectId, roomId, homeBean!!.houseHolder)
                }
            }
        })
    }

    override fun initEvents() {
    }

    /**
     * Disarms the current mode after a confirm dialog. Status 1 uses inDefenceZoneModeId and any
     * other status uses outDefenceZoneModeId; for example status 2 picks the outside id.
     * canSetDefence(0) has already refused status 0.
     */
    private fun undoDefence() {
        if (homeBean != null && checkHouseHolder() && canSetDefence(0)) {
            // Set before the dialog. If the user cancels, no request is made and the next arm
            // click overwrites the value.
            pendingDefenceStatus = 0
            val zoneModeId: String = if (homeBean!!.userDefenceStatus == 1) homeBean!!.inDefenceZoneModeId else homeBean!!.outDefenceZoneModeId
            showCancelDialog(zoneModeId)
        }
    }

    /**
     * Used when the intent lacked projectId or roomId.
     */
    private fun loadCommunityInfo() {
        LoadingDialogUtils.show(this)
        communityInfoRequest.business.queryCommunityInfo(object : Business.ResultListener<CommunityInfoBean> {
            override fun onFailure(businessResponse: BusinessResponse, communityInfo: CommunityInfoBean?, apiName: String?) {
                LoadingDialogUtils.dismiss()
                ToastUtils.showToast(this@CommunityHouseSecurityHomeActivity, businessResponse.errorMsg)
            }

            override fun onSuccess(businessResponse: BusinessResponse, communityInfo: CommunityInfoBean?, apiName: String?) {
                // A null body only dismisses the loading dialog. On success the loading dialog stays up because
                // refreshHome() shows it again, and the home callbacks dismiss it.
                if (communityInfo == null) {
                    LoadingDialogUtils.dismiss()
                    return
                }
                // Only projectId and roomId are replaced; homeId keeps its intent value.
                projectId = communityInfo.communityId
                roomId = communityInfo.roomId
                refreshHome()
            }
        })
    }

    /**
     * 安防首页刷新
     */
    private fun refreshHome() {
        // 显示加载动画
        LoadingDialogUtils.show(this)
        // Both requests go out together. Only the home callbacks dismiss the loading dialog; the
        // alarm-record callbacks never touch it.
        mapPresenter?.requestHome(projectId, roomId)
        alarmRecordPresenter?.queryAlarmRecords(projectId, roomId, null, 3)
    }

    /**
     * 重置布防状态的显示，可选地先停止倒计时
     */
    private fun updateHomeState(bean: HouseSecurityHomeBean?, stopCountdown: Boolean) {
        // CountDownTimer.cancel does not call onFinish, so it is called by hand. That clears
        // isDelaying, zeroes lastDelayDefenceTime and redraws. onFinish calls back here with
        // stopCountdown false, so this does not recurse.
        if (stopCountdown) {
            countDownTimer?.apply {
                cancel()
                onFinish()
            }
            // Cleared so a later call does not run the finish logic a second time.
            countDownTimer = null
        }
        // A null bean blanks the state text, unselects both mode icons and hides both delay
        // widgets. onResume and onNewIntent use this before reloading.
        if (bean == null) {
            tv_current_state?.text = ""
            iv_defense_inside?.setImageResource(R.drawable.community_house_security_defense_inside_unselect)
            iv_defense_outside?.setImageResource(R.drawable.community_house_security_defense_outside_unselect)
            hideInsideDelay()
            hideOutsideDelay()
            return
        }
        // With a bean, only the delay widgets of its current mode are hidden; icons and text are
        // left to refreshHomeViews.
        when (bean.userDefenceStatus) {
            1 -> hideInsideDelay()
            2 -> hideOutsideDelay()
        }
    }

    /**
     * 隐藏在家模式延迟布防的进度条
     */
    private fun hideInsideDelay() {
        cp_inside?.apply {
            reset()
            visibility = View.GONE
        }
        tv_inside_delay_time?.visibility = View.GONE
    }

    /**
     * 隐藏离家模式延迟布防的进度条
     */
    private fun hideOutsideDelay() {
        cp_outside?.apply {
            reset()
            visibility = View.GONE
        }
        tv_outside_delay_time?.visibility = View.GONE
    }

    /**
     * 请求安防首页数据成功
     */
    override fun onHomeSuccess(bean: TuyaCommunitySecurityBean?) {
        // The mapped bean replaces any earlier one; refreshHomeViews then relies on its non-null
        // fields.
        LoadingDialogUtils.dismiss()
        // 转换为显示可用的对象
        homeBean = SecurityBeanMapper.toHomeBean(bean)
        // 刷新首页
        refreshHomeViews()
    }

    /**
     * Shown from refreshHomeViews whenever initFlag is true. Its next step opens mode settings
     * with the final flag true, where the settings icon passes false, and it applies the same
     * householder and disarmed checks.
     */
    private fun showModeGuide() {
        HouseSecurityGuideManager(this).apply {
            setNextGuideListener(object : HouseSecurityGuideManager.OnNextGuideListener {
                override fun onNextStep() {
                    if (checkHouseHolder() && canSetDefence(-1)) {
                        HouseSecurityModeSettingActivity.start(this@CommunityHouseSecurityHomeActivity, projectId, roomId, homeId, true)
                    }
                }
            })
            showGuide()
        }
    }

    /**
     * 请求安防首页数据失败
     */
    override fun onHomeFailure(code: String?, message: String?) {
        // The previous homeBean and the views drawn from it are kept.
        LoadingDialogUtils.dismiss()
        message?.let {
            showToast(it)
        }
    }

    /**
     * 获取安防报警记录列表成功
     */
    override fun onAlarmRecordSuccess(bean: TuyaCommunitySecurityAlarmResponseBean?) {
        // A null bean or empty data shows the empty state. Otherwise the list is replaced, not
        // appended to.
        if (bean == null || bean.data.isNullOrEmpty()) {
            showEmptyState(true)
            return
        }
        showEmptyState(false)
        addRecords(bean.data)
    }

    private fun addRecords(list: List<TuyaCommunitySecurityAlarmBean>) {
        alarmRecordAdapter?.apply {
            setData(SecurityBeanMapper.toAlarmRecordBeans(list), -1)
        }
    }

    /**
     * 获取安防报警记录列表失败
     */
    override fun onAlarmRecordFailure(code: String?, message: String?) {
        message?.let {
            showToast(it)
        }
        // A failed query also shows the empty state, which makes the record-tip click do nothing.
        showEmptyState(true)
    }

    /**
     * 移除或设置安防失败
     */
    override fun onDefenceFailure(code: String?, message: String?) {
        // The presenter's operateType picks the title: 0 gives the removal-failed title, and
        // anything else gives the protection-failed one.
        LoadingDialogUtils.dismiss()
        defanceOrUndoPresenter?.let {
            showDefenceFailDialog(message, it.operateType)
        }
    }

    /**
     * 移除或设置安防成功
     */
    override fun onDefenceSuccess(delayTime: Long) {
        LoadingDialogUtils.dismiss()
        // A running countdown is stopped first. Its manual onFinish redraws with the old status
        // before the new one is stored.
        if (isDelaying) {
            isDelaying = false
            updateHomeState(homeBean, true)
        }
        homeBean?.userDefenceStatus = pendingDefenceStatus
        // delayTime is in seconds; for example 30 starts a 30000 ms countdown. Only arming gets a
        // countdown, since a new status of 0 skips it.
        if (delayTime > 0) {
            if (homeBean?.userDefenceStatus != 0) {
                ToastUtils.showToast(this, R.string.ty_community_security_protection_success_tip)
                startDelayCountdown(delayTime * 1000)
            }
        }
        // This may start the countdown again from lastDelayDefenceTime when that value still
        // leaves time; the timer then replaces the one just started.
        refreshHomeViews()
    }

    /**
     * 刷新首页显示
     * 1.获取剩余延迟布防时间戳，>0则进入计时布防，否则不进入
     */
    private fun refreshHomeViews() {
        // Disarmed means no delay, so the zero keeps the countdown from starting.
        if (homeBean?.userDefenceStatus == 0) {
            homeBean?.lastDelayDefenceTime = 0
        }
        // homeBean and lastDelayDefenceTime must be non-null here. A positive result from
        // DateTimeUtils.remainingMillis starts the countdown with that many milliseconds.
        val countDownTime = DateTimeUtils.remainingMillis(homeBean!!.lastDelayDefenceTime!!)
        if (countDownTime > 0) {
            startDelayCountdown(countDownTime)
        }
        updateCurrentState()
        updateDefenceIcons(homeBean?.userDefenceStatus)
        // For example alarmAddNum 5 shows "+5". At 0 the badge is hidden, though its text still
        // becomes "+0".
        tv_alarm_record_num.visibility = if (homeBean!!.alarmAddNum!! > 0) View.VISIBLE else View.GONE
        tv_alarm_record_num.text = "+" + (homeBean!!.alarmAddNum!!).toString()
        // Runs on every refresh while initFlag is true, including after a countdown ends.
        if (homeBean!!.initFlag) {
            showModeGuide()
        }
    }

    /**
     * For example status 2 with no countdown gives the undo drawable, the inside icon unselected
     * and the outside icon selected. During a countdown the undo icon shows the "do" drawable
     * whatever the status.
     */
    private fun updateDefenceIcons(status: Int?) {
        iv_defense_undo.setImageResource(
                if (!isDelaying && status != 0) R.drawable.community_house_security_defense_undo else R.drawable.community_house_security_defense_do
        )
        iv_defense_inside.setImageResource(
                if (status != 1) R.drawable.community_house_security_defense_inside_unselect else R.drawable.community_house_security_defense_inside_select
        )
        iv_defense_outside.setImageResource(
                if (status != 2) R.drawable.community_house_security_defense_outside_unselect else R.drawable.community_house_security_defense_outside_select
        )
    }

    private fun updateCurrentState() {
        // During delayed arming the text reads no protection even though the status is already 1
        // or 2.
        if (isDelaying) {
            tv_current_state.text = getString(R.string.ty_community_security_no_protection)
            return
        }
        when (homeBean?.userDefenceStatus) {
            1 -> tv_current_state.text = getString(R.string.ty_community_security_at_home)
            2 -> tv_current_state.text = getString(R.string.ty_community_security_leave_home)
            else -> tv_current_state.text = getString(R.string.ty_community_security_no_protection)
        }
    }

    /**
     * Switches between the record list with its view-all link and the empty placeholder. It also
     * records the result in hasAlarmRecords.
     */
    private fun showEmptyState(empty: Boolean) {
        hasAlarmRecords = !empty
        tv_check_all_alarm_record.visibility = if (empty) View.GONE else View.VISIBLE
        rv_home_alarm_record.visibility = if (empty) View.GONE else View.VISIBLE
        ll_alarm_empty.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /**
     * Requires a loaded homeBean with a non-null houseHolder. Non-householders get a tip and
     * false.
     */
    private fun checkHouseHolder(): Boolean {
        if (!homeBean!!.houseHolder!!) {
            ToastUtils.showTip(this, R.string.ty_community_security_house_holder_tip)
            return false
        }
        return true
    }

    /**
     * The codes are 0 for disarm, 1 or 2 for arming that mode, and -1 for opening mode settings.
     * Disarm is refused only when already disarmed. Settings need a loaded bean, no countdown and
     * status 0. Any other code returns false without a tip.
     */
    private fun canSetDefence(status: Int): Boolean {
        when (status) {
            0 -> {
                val isNotSet = (homeBean != null && homeBean?.userDefenceStatus == 0)
                if (isNotSet) {
                    ToastUtils.showTip(this, R.string.ty_community_security_set_no_protection)
                }
                return !isNotSet
            }
            1, 2 -> return isStatusAllowed(status)
            -1 -> {
                if (isDelaying || homeBean == null || homeBean?.userDefenceStatus != 0) {
                    ToastUtils.showTip(this, R.string.ty_community_security_is_protection_tip)
                    return false
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Returns true only when initFlag is false. A true flag shows the without-init tip and blocks
     * arming.
     */
    private fun checkInitialized(): Boolean {
        if (homeBean!!.initFlag) {
            ToastUtils.showTip(this, R.string.ty_community_security_without_init)
            return false
        }
        return true
    }

    /**
     * Checks in order: being disarmed always allows arming, a running countdown refuses it, and
     * asking for the mode already set refuses it with a mode-specific tip. Otherwise it is
     * allowed. For example status 1 with a click on outside (2) passes and switches modes
     * directly.
     */
    private fun isStatusAllowed(status: Int): Boolean {
        if (homeBean != null && homeBean?.userDefenceStatus == 0) {
            return true
        } else if (isDelaying) {
            ToastUtils.showTip(this, R.string.ty_community_security_delay_ing_tip)
            return false
        } else if (homeBean != null && homeBean?.userDefenceStatus == status) {
            ToastUtils.showTip(this, if (status == 1) R.string.ty_community_security_set_at_home_protect else R.string.ty_community_security_set_leave_home_protect)
            return false
        }
        return true
    }

    /**
     * 开始延迟布防倒计时
     */
    private fun startDelayCountdown(millisUntilFinished: Long) {
        // Only the current mode's label and progress view are shown; status 0 hides all four.
        isDelaying = true
        tv_inside_delay_time.visibility = if (homeBean != null && homeBean?.userDefenceStatus == 1) View.VISIBLE else View.GONE
        cp_inside.visibility = if (homeBean != null && homeBean?.userDefenceStatus == 1) View.VISIBLE else View.GONE
        tv_outside_delay_time.visibility = if (homeBean != null && homeBean?.userDefenceStatus == 2) View.VISIBLE else View.GONE
        cp_outside.visibility = if (homeBean != null && homeBean?.userDefenceStatus == 2) View.VISIBLE else View.GONE
        if (homeBean != null && homeBean?.userDefenceStatus == 1) {
            cp_inside.reset()
            // The progress view is reset and then animated over the same duration the timer will
            // run.
            cp_inside.animateProgress(0, millisUntilFinished)
        }
        if (homeBean != null && homeBean?.userDefenceStatus == 2) {
            cp_outside.reset()
            cp_outside.animateProgress(0, millisUntilFinished)
        }
        var countdown = ""
        // The previous timer is cancelled without its onFinish, so only one ticks at a time.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisUntilFinished, 1000) {
            // Ticks every 1000 ms. For example millisLeft 89500 gives 90500, which is over a
            // minute, so 90500 / 1000 / 60 = "1 min" with integer division. millisLeft 29500 gives
            // "30 s".
            override fun onTick(millisLeft: Long) {
                // 剩余时间向上取整到秒，超过一分钟按分钟显示
                countdown = if (millisLeft + 1000 > 60 * 1000) {
                    ((millisLeft + 1000) / 1000 / 60).toString() + " min"
                } else {
                    ((millisLeft + 1000) / 1000).toString() + " s"
                }
                when (homeBean?.userDefenceStatus) {
                    1 -> tv_inside_delay_time.text = countdown
                    2 -> tv_outside_delay_time.text = countdown
                }
            }

            // Also called by hand from updateHomeState when a countdown is stopped early.
            override fun onFinish() {
                isDelaying = false
                homeBean?.lastDelayDefenceTime = 0
                refreshHomeViews()
                updateHomeState(homeBean, false)
            }
        }
        countDownTimer!!.start()
    }

    override fun onDestroy() {
        // The timer is stopped only when homeBean is loaded, and its finish logic runs here too.
        super.onDestroy()
        homeBean?.apply {
            updateHomeState(this, true)
        }
    }

    /**
     * 安防失败弹窗，支持布防失败、撤防失败。
     */
    private fun showDefenceFailDialog(message: String?, status: Int) {
        // Single-button notice: the cancel text is empty and NoopConfirmListener just returns
        // true. status 0 selects the removal-failed title.
        FamilyDialogUtils.showConfirmAndCancelDialog(this, getString(if (status == 0) R.string.ty_community_security_removal_fail else R.string.ty_community_security_protection_fail),
                message,
                getString(R.string.ty_community_security_got_it), "", false,
                NoopConfirmListener())
    }

    /**
     * 撤销布防二次弹窗，撤防按钮点击记录当前的状态进行弹窗
     */
    private fun showCancelDialog(zoneModeId: String) {
        FamilyDialogUtils.showConfirmAndCancelDialog(this, getString(R.string.ty_community_security_cancel_protection_notice), "",
                getString(R.string.ty_community_security_revoke), getString(R.string.ty_cancel),
                object : BooleanConfirmAndCancelListener {

                    // Sends disarm (operateType 0) with the zone mode id captured when undo was
                    // tapped.
                    override fun onConfirm(data: Any?): Boolean {
                        requestDefenceOrUndo(zoneModeId, 0)
                        return true
                    }

                    override fun onCancel(data: Any?): Boolean {
                        return true
                    }
                })
    }

    private fun requestDefenceOrUndo(zoneModeId: String?, operateType: Int) {
        // Disarming shows a loading dialog with an empty message; arming shows the
        // protection-in-progress text.
        if (operateType == 0) {
            LoadingDialogUtils.show(this, "")
        } else {
            LoadingDialogUtils.show(this, R.string.ty_community_security_protection_ing)
        }
        defanceOrUndoPresenter?.requestDefenceOrUndo(projectId, zoneModeId, operateType)
    }

    /**
     * Each new intent replaces all three ids, and missing extras become null. Any countdown is
     * stopped and the view blanked before reloading.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        projectId = intent?.getStringExtra(projectIdKey)
        roomId = intent?.getStringExtra(roomIdKey)
        homeId = intent?.getStringExtra(homeIdKey)
        updateHomeState(null, true)
        if (roomId.isNullOrEmpty() || projectId.isNullOrEmpty()) {
            loadCommunityInfo()
        } else
            refreshHome()
    }

    /**
     * Every return to the page stops the countdown, blanks the view and reloads. Community info is
     * fetched first when either id is null or empty.
     */
    override fun onResume() {
        super.onResume()
        updateHomeState(null, true)
        if (roomId.isNullOrEmpty() || projectId.isNullOrEmpty()) {
            loadCommunityInfo()
        } else
            refreshHome()
    }

    /**
     * Both buttons just return true. Used for the one-button defence failure dialog.
     */
    class NoopConfirmListener : BooleanConfirmAndCancelListener{
        override fun onCancel(data: Any?): Boolean = true

        override fun onConfirm(data: Any?): Boolean = true

    }

}
