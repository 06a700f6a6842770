/*
 * Shows a list of family guard members. initPage reads an optional title from the launching intent
 * and sets up the toolbar. It then binds the view model to the layout, attaches FamilyGuardAdapter
 * to the list and wires a throttled action button before asking the view model to load members.
 * Results come back through the view model's result LiveData as UiState values, and the observer
 * updates the loading flag, the list and the button.
 */
package com.tuya.community.familyguard.view.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tuya.community.base.mvvm.CommunityBaseActivity
import com.tuya.community.base.mvvm.CommunityBaseViewModel
import com.tuya.community.base.mvvm.UiState
import com.tuya.community.familyguard.view.R
import com.tuya.community.familyguard.view.view.viewmodel.FamilyGuardMainViewModel
import com.tuya.smart.uispecs.component.util.ClickThrottle
import unnamed.ExtraKeys
import unnamed.FamilyGuardActivityMainBinding
import unnamed.FamilyGuardAdapter

/**
 * binding and viewModel are cast to the concrete types at every use.
 */
class FamilyGuardMainActivity : CommunityBaseActivity<FamilyGuardActivityMainBinding, FamilyGuardMainViewModel>() {
    private lateinit var guardAdapter: FamilyGuardAdapter
    private var title: String? = null

    override fun getLayoutId(): Int = R.layout.family_guard_activity_main

    override fun getPageName(): String = this::class.java.simpleName

    /**
     * initView assigns guardAdapter and registers the observer before initData starts loading, so
     * any delivered result finds the lateinit adapter set.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        readIntentExtras()
        initTitleBar()
        initView()
        initData()
    }

    /**
     * Reloads on every resume, so the list is refreshed whenever the page returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        (viewModel as FamilyGuardMainViewModel).reload()
    }

    /**
     * The base class gets its view model through this hook, which builds one tied to the
     * application.
     */
    override fun createViewModel(): CommunityBaseViewModel {
        return createFamilyGuardViewModel()
    }

    override fun setTitleBarVisible(isShow: Boolean) {
        // This page has no bar to toggle.
    }

    private fun readIntentExtras() {
        title = intent.getStringExtra(ExtraKeys.getTitleKey())
    }

    private fun initTitleBar() {
        initToolbar()
        // A missing or empty extra shows the default title string, while a non-empty extra is used
        // unchanged.
        setTitle(if (TextUtils.isEmpty(title)) getString(R.string.ty_community_family_guard_title) else title)
        setDisplayHomeAsUpEnabled()
        hideTitleBarLine()
    }

    private fun initView() {
        (binding as FamilyGuardActivityMainBinding).setViewModel(viewModel as FamilyGuardMainViewModel)
        guardAdapter = FamilyGuardAdapter(this, viewModel as FamilyGuardMainViewModel)
        (binding as FamilyGuardActivityMainBinding).guardList.layoutManager = LinearLayoutManager(this)
        (binding as FamilyGuardActivityMainBinding).guardList.addItemDecoration(FamilyGuardAdapter.ItemSpacingDecoration(this))
        (binding as FamilyGuardActivityMainBinding).guardList.adapter = guardAdapter
        
        // ClickThrottle filters rapid repeated taps, and the clicked view is passed on to
        // openAddMember.
        ClickThrottle.setOnClickListener((binding as FamilyGuardActivityMainBinding).actionView) {
            // 直接处理频率限制的点击事件
            (viewModel as FamilyGuardMainViewModel).openAddMember(it)
        }
        
        observeViewModel()
    }

    protected fun createFamilyGuardViewModel(): FamilyGuardMainViewModel {
        return FamilyGuardMainViewModel(application)
    }
    
    private fun observeViewModel() {
        (viewModel as FamilyGuardMainViewModel).getResult().observe(this) { result ->
            when (result) {
                is UiState.Success -> {
                    (viewModel as FamilyGuardMainViewModel).setLoading(false)
                    // Success with null data leaves the list and button untouched. An empty list
                    // hides the action button, while three members, for example, make it visible.
                    result.data?.let { members ->
                        guardAdapter.setItems(members)
                        (binding as FamilyGuardActivityMainBinding).actionView.visibility = if (members.size > 0) View.VISIBLE else View.GONE
                    }
                }
                is UiState.Loading -> {
                    (viewModel as FamilyGuardMainViewModel).setLoading(true)
                }
                is UiState.Error -> {
                    (viewModel as FamilyGuardMainViewModel).setLoading(false)
                    (viewModel as FamilyGuardMainViewModel).showToast(result.message)
                }
            }
        }
    }

    private fun initData() {
        (viewModel as FamilyGuardMainViewModel).loadMembers()
    }
}
