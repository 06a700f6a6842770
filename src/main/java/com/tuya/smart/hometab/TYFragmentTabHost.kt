/*
 * Shows each tab's content as a fragment inside a TabHost: each tab is keyed by its fragment's
 * class name, and each tab change becomes a fragment transaction that hides the old fragment and
 * adds or shows the new one. setupWithManager must run before any tab change or attach, because
 * the fragment manager is lateinit. While the view is detached, tab changes only reach the
 * listener. On attach, visible fragments other than the current tab's are hidden, and the current
 * tab's fragment is shown, in one commit.
 */
package com.tuya.smart.hometab

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.TabHost

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class TYFragmentTabHost(
    context: Context,
    attrs: AttributeSet?
) : TabHost(context, attrs), TabHost.OnTabChangeListener {
    private var containerId = 0

    private val tabs: ArrayList<TabInfo> by lazy(TabListInitializer)

    private var currentTab: TabInfo? = null
    private var tabChangeListener: OnTabChangeListener? = null
    private var attachedToWindow = false
    private lateinit var fragmentManager: FragmentManager

    init {
        // Calls super directly because the override below only stores the outer listener; this
        // routes every tab change through onTabChanged.
        super.setOnTabChangedListener(this)
    }

    private fun switchTab(tabId: String?, initialTransaction: FragmentTransaction? = null): FragmentTransaction? {
        val newTab = findTabByTag(tabId)
        // Reselecting the current tab, including null to null, builds nothing and returns the
        // given transaction as is, possibly null.
        if (currentTab == newTab) {
            return initialTransaction
        }

        var transaction = initialTransaction
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction()
        }

        // The old fragment is hidden, not removed, so it stays in the manager and can simply be
        // shown again later.
        currentTab?.fragment?.let { detachFragment(transaction, it) }

        if (newTab != null) {
            // The flag on the tab info makes the add happen once per tab; every later selection
            // only shows the fragment.
            if (!newTab.isAdded) {
                newTab.isAdded = true
                transaction.add(containerId, newTab.fragment, newTab.tag)
            } else {
                attachFragment(transaction, newTab.fragment)
            }
        }

        currentTab = newTab
        return transaction
    }

    private fun findTabByTag(targetTag: String?): TabInfo? = tabs.find { tab -> tab.tag == targetTag }

    private fun detachFragment(transaction: FragmentTransaction?, fragment: Fragment) {
        FragmentVisibilityHelper.hide(fragment)
        transaction?.hide(fragment)
    }

    private fun attachFragment(transaction: FragmentTransaction?, fragment: Fragment) {
        FragmentVisibilityHelper.show(fragment)
        transaction?.show(fragment)
    }

    fun addTabWithFragment(tabView: View, fragment: Fragment) {
        // Two tabs whose fragments share a class share a tag, and findTabByTag then always returns
        // the first one.
        val tag = fragment.javaClass.name
        val newTabInfo = TabInfo(tag, fragment)

        if (attachedToWindow) {
            // A visible fragment already held under this tag is hidden at once, so it does not
            // stay on screen beside the selected tab.
            val oldFragment = fragmentManager.findFragmentByTag(tag)
            if (oldFragment != null && !oldFragment.isHidden) {
                val transaction = fragmentManager.beginTransaction()
                detachFragment(transaction, oldFragment)
                transaction.commit()
            }
        }

        tabs.add(newTabInfo)
        FragmentVisibilityHelper.register(fragment)
        newTabSpec(tag).setContent(com.tuya.smart.hometab.TabContentFactory(context))
            .setIndicator(tabView)
            .also {
                this@TYFragmentTabHost.addTab(it)
            }
    }

    fun setupWithManager(fragmentManager: FragmentManager, containerId: Int) {
        this.fragmentManager = fragmentManager
        this.containerId = containerId
        setup()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val tabTag = currentTabTag
        var transaction: FragmentTransaction? = null

        tabs.forEach { tabInfo ->
            val fragment = fragmentManager.findFragmentByTag(tabInfo.tag)
            // A visible fragment for the current tag becomes currentTab, so switchTab sees no
            // change; the others are hidden in one shared transaction, created only when needed.
            if (fragment != null && !fragment.isHidden) {
                if (fragment.tag == tabTag) {
                    currentTab = tabInfo
                    return@forEach
                }

                if (transaction == null) {
                    transaction = fragmentManager.beginTransaction()
                }

                transaction?.let { detachFragment(it, fragment) }
            }
        }

        attachedToWindow = true
        // Reusing that transaction commits the hides and the show together, and
        // executePendingTransactions applies them immediately.
        transaction = switchTab(tabTag, transaction)
        if (transaction != null) {
            transaction!!.commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States of any other type go to the superclass unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        val savedTab = state.curTab
        // This fires onTabChanged, which switches fragments only when attached.
        setCurrentTabByTag(savedTab)
    }

    override fun onSaveInstanceState(): Parcelable = SavedState(super.onSaveInstanceState()).also { state ->
        state.curTab = currentTabTag
    }

    override fun onTabChanged(tabId: String?) {
        // Detached changes are reconciled later in onAttachedToWindow.
        if (attachedToWindow) {
            val transaction = switchTab(tabId)
            transaction?.commit()
        }

        tabChangeListener?.onTabChanged(tabId)
    }

    override fun setOnTabChangedListener(l: OnTabChangeListener?) {
        tabChangeListener = l
    }

    /**
     * Supplies the empty list the first time tabs is read.
     */
    private object TabListInitializer : () -> ArrayList<TabInfo> {
        override fun invoke(): ArrayList<TabInfo> = createTabList()

        private fun createTabList() = ArrayList<TabInfo>()
    }
}
