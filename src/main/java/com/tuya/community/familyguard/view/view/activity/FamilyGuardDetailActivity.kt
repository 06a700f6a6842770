/*
 * Shows a paged list of guard items for one family member, driven by FamilyGuardDetailViewModel.
 * initPage sets up the toolbar, then the list and the view-model observers, and passes the launch
 * intent to the view model only after that, so observers are in place before data arrives. Each
 * successful view state goes through handleListResult, which replaces or appends items. Scrolling
 * down to the bottom asks the view model for the next page, keyed by the adapter's last item. A
 * result for request code 101 either reloads the guard data or closes this screen.
 */
package com.tuya.community.familyguard.view.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tuya.community.base.mvvm.CommunityBaseActivity
import com.tuya.community.base.mvvm.CommunityBaseViewModel
import com.tuya.community.base.mvvm.DataResult
import com.tuya.community.base.mvvm.UiState
import com.tuya.community.familyguard.view.R
import com.tuya.community.familyguard.view.view.viewmodel.FamilyGuardDetailViewModel
import com.tuya.smart.theme.TyTheme
import unnamed.FamilyGuardActivityDetailBinding
import unnamed.GuardInfo
import com.tuya.community.familyguard.view.ItemAdapter
import unnamed.DensityUtils
import unnamed.StatusBarUtils
import unnamed.ListItem
import unnamed.ToolbarIcon

internal class FamilyGuardDetailActivity :
    CommunityBaseActivity<FamilyGuardActivityDetailBinding, FamilyGuardDetailViewModel>() {

    private var adapter: ItemAdapter? = null
    /**
     * Holds the isLastPage flag of the most recent result, false when none has arrived, and gates
     * scroll paging.
     */
    private var hasMore = false


    /**
     * A load-more result with items is appended, while an empty load-more result only puts the
     * adapter into its loading state. A first-page result replaces all items and shows the list
     * only when it is non-empty. A null result or null data shows the empty view.
     */
    private fun handleListResult(data: DataResult<ArrayList<ListItem>>?) {
        data?.data?.let { list ->
            if (data.isLoadMore) {
                if (list.isNotEmpty()) {
                    adapter?.addItems(list, data.isLastPage)
                } else {
                    adapter?.setLoadingState()
                }
            } else {
                showEmptyView(list.isNotEmpty())
                adapter?.setItems(list, data.isLastPage)
            }
        } ?: showEmptyView(false)
        // Assigned even when data is null, so a missing result resets the flag to false and stops
        // further scroll loads.
        hasMore = data?.isLastPage ?: false
    }

    private fun bindViewModel() {
        getBinding().viewModel = getViewModel()
        getViewModel().apply {
            getViewState().observe(this@FamilyGuardDetailActivity) { viewState ->
                when (viewState) {
                    is UiState.Success -> {
                        getViewModel().isLoading = false
                        handleListResult(viewState.data as DataResult<ArrayList<ListItem>>?)
                    }

                    is UiState.Loading -> {
                        getViewModel().isLoading = true
                    }

                    is UiState.Error -> {
                        // An error clears the loading flag, shows its message as a toast and
                        // switches to the empty view.
                        getViewModel().isLoading = false
                        getViewModel().showToast(viewState.message)
                        showEmptyView(false)
                    }

                    else -> {}
                }
            }

            getFamilyRoute().observe(this@FamilyGuardDetailActivity) { member ->
                showRelation(member)
            }
        }
    }

    private fun showRelation(member: GuardInfo) {
        // A sex value of 1 picks the "he" string, and any other value picks "she".
        getBinding().tvRelation.text = getString(if (member.sex == 1) R.string.ty_community_family_guard_he else R.string.ty_community_family_guard_she)
    }

    /**
     * true means there is content, so the list is shown and the loading/empty layout is hidden;
     * false does the reverse.
     */
    private fun showEmptyView(show: Boolean) {
        getBinding().lStateLoading.visibility = if (show) View.GONE else View.VISIBLE
        getBinding().rvList.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun initData() {
        val intent = intent
        if (intent != null) {
            getViewModel().initIntentData(intent)
        }

    }


    private fun initTitleBar() {
        initToolbar()
        setToolBarColor(Color.WHITE)
        // The toolbar and the status bar both use the theme colour M1, with white icons.
        toolBar?.setBackgroundColor(TyTheme.M1)
        setDisplayHomeAsUpEnabled(ToolbarIcon.BACK_WHITE.resId, false, null)
        hideTitleBarLine()
    }

    private fun onScrollChanged(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The relation label in the toolbar appears once the content has scrolled past 150dp, for
        // example past 450px on a 3x density screen.
        if (scrollY > DensityUtils.dpToPx(this@FamilyGuardDetailActivity, 150f)) {
            getBinding().tvTitleRelation.visibility = View.VISIBLE
        } else {
            getBinding().tvTitleRelation.visibility = View.GONE
        }
        // Load the next page once the bottom of the content is reached while scrolling down
        val diff = v?.run { getChildAt(childCount - 1)?.measuredHeight?.minus(measuredHeight) }
        if (v?.getChildAt(v.childCount - 1) != null && diff != null) {
            // A load is requested only when scrolling downward, so reaching the bottom while
            // scrolling upward does not trigger one.
            if (scrollY >= diff && scrollY > oldScrollY && hasMore) {
                getViewModel().getHistoryData(adapter?.getLastItemKey())
            }
        }

    }

    private fun initView() {
        adapter = ItemAdapter(this@FamilyGuardDetailActivity)

        getBinding().rvList.let {
            it.layoutManager = LinearLayoutManager(this@FamilyGuardDetailActivity)
            it.adapter = adapter
        }
        bindViewModel()
        getBinding().nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    /**
     * Overridden with an empty body, so requests to show or hide the title bar have no effect on
     * this screen.
     */
    override fun setTitleBarVisible(isShow: Boolean) {

    }

    override fun createViewModel(): CommunityBaseViewModel {
        return createFamilyGuardViewModel()
    }

    override fun initPage(savedInstanceState: Bundle?) {
        initTitleBar()
        initView()
        initData()
    }

    protected fun createFamilyGuardViewModel(): FamilyGuardDetailViewModel {
        return FamilyGuardDetailViewModel(application)
    }


    override fun getLayoutId(): Int {
        return R.layout.family_guard_activity_detail
    }


    override fun getPageName(): String {
        return FamilyGuardDetailActivity::class.java.simpleName
    }

    override fun initSystemBarColor() {
        StatusBarUtils.setStatusBarColor(this@FamilyGuardDetailActivity, TyTheme.M1, false, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code RESULT_OK reloads the guard info. Result code 2 passes RESULT_OK on to this
        // screen's own caller and then closes it.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            getViewModel().getFamilyGuard()
        } else if (requestCode == 101 && resultCode == 2) {
            setResult(Activity.RESULT_OK)
            finishActivity()
        }

    }

    companion object

}
