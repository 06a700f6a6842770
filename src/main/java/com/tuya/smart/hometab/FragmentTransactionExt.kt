package com.tuya.smart.hometab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

// The fragment calls the tab host makes by their short names.

internal fun FragmentTransaction.s(fragment: Fragment): FragmentTransaction = hide(fragment)

internal fun FragmentTransaction.E(fragment: Fragment): FragmentTransaction = show(fragment)

internal fun FragmentTransaction.k(): Int = commit()

internal fun FragmentTransaction.l(): Int = commitAllowingStateLoss()

internal fun FragmentManager.g0(): Boolean = executePendingTransactions()
