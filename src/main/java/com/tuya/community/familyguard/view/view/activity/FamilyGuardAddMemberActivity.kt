/*
 * Hosts the screen for adding a family guard member, editing the guard and cancelling it, wiring a
 * data-bound layout to FamilyGuardAddMemberViewModel. initPage builds the toolbar, binds and
 * observes the view model, and only then passes the launching intent to the view model. Clicks and
 * switch changes are forwarded to view model methods. The view model reports results through
 * getUiState, and the observer maps them to the loading dialog, toasts, a result code and closing
 * the page. Delayed closes go through one Handler, which is cleared in onDestroy.
 */
package com.tuya.community.familyguard.view.view.activity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import com.tuya.community.base.mvvm.CommunityBaseActivity
import com.tuya.community.base.mvvm.CommunityBaseViewModel
import com.tuya.community.base.mvvm.UiState
import com.tuya.community.familyguard.view.R
import com.tuya.community.familyguard.view.view.viewmodel.FamilyGuardAddMemberViewModel
import com.tuya.community.management.domain.HouseMember
import com.tuya.smart.uispecs.component.LoadingDialogUtils
import com.tuya.smart.uispecs.component.util.ClickThrottle
import unnamed.loadAvatar
import unnamed.FamilyGuardAddMemberBinding
import unnamed.GuardInfo

/**
 * 添加家庭关注成员页面
 */
class FamilyGuardAddMemberActivity : CommunityBaseActivity<FamilyGuardAddMemberBinding, FamilyGuardAddMemberViewModel>() {

    companion object

    /**
     * Holds the delayed finish callbacks posted by the UI state observer, so that onDestroy can
     * remove whichever of them is still pending.
     */
    private val handler = Handler()

    /**
     * The order matters: observers are registered in initView before initData hands the intent to
     * the view model, so values the view model sets from the intent reach the views.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        initTitleBar()
        initView()
        initData()
    }

    override fun createViewModel(): CommunityBaseViewModel {
        return newViewModel()
    }

    protected fun newViewModel(): FamilyGuardAddMemberViewModel {
        return FamilyGuardAddMemberViewModel(application)
    }

    override fun getLayoutId(): Int {
        return R.layout.family_guard_activity_add_member
    }

    /**
     * If there is no intent, initFromIntent is skipped and the view model keeps its defaults.
     */
    private fun initData() {
        intent?.let {
            (viewModel as FamilyGuardAddMemberViewModel).initFromIntent(it)
        }
    }

    private fun initTitleBar() {
        initToolbar()
        setTitle(getString(R.string.ty_community_family_guard_add_member))
        setDisplayHomeAsUpEnabled()
        hideTitleBarLine()
    }

    /**
     * The view model is bound to the layout before the observers and listeners are attached.
     */
    private fun initView() {
        (binding as FamilyGuardAddMemberBinding).setViewModel(viewModel as FamilyGuardAddMemberViewModel)
        observeViewModel()
        (binding as FamilyGuardAddMemberBinding).switchFirst.setOnCheckedChangeListener { buttonView, isChecked -> (viewModel as FamilyGuardAddMemberViewModel).setGuardOpen(isChecked)}
        (binding as FamilyGuardAddMemberBinding).switchSecond.setOnCheckedChangeListener { buttonView, isChecked -> (viewModel as FamilyGuardAddMemberViewModel).setShareOpen(isChecked) }
        // Each action view goes through ClickThrottle, so quick repeated taps do not start extra
        // member loads, submits or cancel confirmations.
        ClickThrottle.setOnClickListener((binding as FamilyGuardAddMemberBinding).firstActionView,
            View.OnClickListener { (viewModel as FamilyGuardAddMemberViewModel).loadHouseMembers(it) })
        ClickThrottle.setOnClickListener((binding as FamilyGuardAddMemberBinding).secondActionView,
            View.OnClickListener { (viewModel as FamilyGuardAddMemberViewModel).submit(it) })
        ClickThrottle.setOnClickListener((binding as FamilyGuardAddMemberBinding).thirdActionView,
            View.OnClickListener { (viewModel as FamilyGuardAddMemberViewModel).confirmCancelGuard(it) })
    }

    private fun observeViewModel() {
        (viewModel as FamilyGuardAddMemberViewModel).getTitle()
            .observe(this, Observer<String?> {
                setTitle(it)
            })
        (viewModel as FamilyGuardAddMemberViewModel).getGuardInfo()
            .observe(this, Observer<GuardInfo?> {
                (binding as FamilyGuardAddMemberBinding).setGuardInfo(it)
                // A null GuardInfo leaves the avatar, name and placeholder as they were. A
                // non-null one hides the placeholder and shows the guard's name and avatar.
                if (it != null) {
                    (binding as FamilyGuardAddMemberBinding).ivAvatar.visibility = View.VISIBLE
                    (binding as FamilyGuardAddMemberBinding).tvName.visibility = View.VISIBLE
                    (binding as FamilyGuardAddMemberBinding).placeholderView.visibility = View.GONE
                    (binding as FamilyGuardAddMemberBinding).tvName.text = it.name
                    (binding as FamilyGuardAddMemberBinding).ivAvatar.loadAvatar(it.avatar)
                }
            })
        (viewModel as FamilyGuardAddMemberViewModel).getSelectedHouseMember()
            .observe(this, Observer<HouseMember?> {
                // This fills the same avatar and name views as the guard info observer, so the
                // last of the two to emit decides what is shown.
                if (it != null) {
                    (binding as FamilyGuardAddMemberBinding).ivAvatar.visibility = View.VISIBLE
                    (binding as FamilyGuardAddMemberBinding).tvName.visibility = View.VISIBLE
                    (binding as FamilyGuardAddMemberBinding).placeholderView.visibility = View.GONE
                    (binding as FamilyGuardAddMemberBinding).tvName.text = it.nickName
                    (binding as FamilyGuardAddMemberBinding).ivAvatar.loadAvatar(it.headPic)
                }
            })
        (viewModel as FamilyGuardAddMemberViewModel).getUiState()
            .observe(this, Observer<UiState<Int?>> { state ->
                if (state is UiState.Success) {
                    (viewModel as FamilyGuardAddMemberViewModel).setLoading(false)
                    // The Int payload selects the outcome. 0 closes with no result set, 1 closes
                    // at once with RESULT_OK, and 2 closes with result code 2. Any other value
                    // only hides the loading dialog.
                    when (state.data) {
                        0 -> { // 添加成员成功
                            LoadingDialogUtils.showSuccessToast(
                                this,
                                R.string.ty_community_family_guard_add_success,
                                500
                            )
                            // The 800 ms delay is longer than the 500 ms toast, so the success
                            // toast is seen before the page closes.
                            handler.postDelayed({ finishActivity() }, 800)
                        }
                        1 -> { // 保存成功
                            (viewModel as FamilyGuardAddMemberViewModel).showToast(getString(
                                R.string.ty_community_family_guard_save_success)
                            )
                            // The result is set before finishActivity so that the caller receives
                            // RESULT_OK.
                            setResult(Activity.RESULT_OK)
                            finishActivity()
                        }
                        2 -> { // 操作成功
                            LoadingDialogUtils.showSuccessToast(
                                this,
                                R.string.ty_community_family_guard_operate_success,
                                500
                            )
                            handler.postDelayed({
                                // Result code 2 lets the caller tell a completed operation apart
                                // from a save, which returns RESULT_OK (-1).
                                setResult(2)
                                finishActivity()
                            }, 800)
                        }
                    }
                } else if (state is UiState.Loading) {
                    (viewModel as FamilyGuardAddMemberViewModel).setLoading(true)
                } else if (state is UiState.Error) {
                    (viewModel as FamilyGuardAddMemberViewModel).setLoading(false)
                    (viewModel as FamilyGuardAddMemberViewModel).showToast((state as UiState.Error<Int?>).message)
                }
            })
    }

    /**
     * true shows the loading dialog for this activity and false dismisses it.
     */
    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            LoadingDialogUtils.show(this)
        } else {
            LoadingDialogUtils.dismiss()
        }
    }

    override fun getPageName(): String {
        return FamilyGuardAddMemberActivity::class.java.simpleName
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, so a delayed finishActivity
        // cannot run after the activity has been destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
