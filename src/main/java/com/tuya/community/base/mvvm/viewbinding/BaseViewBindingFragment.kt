/*
 * Inflates a subclass-supplied view binding in onCreateView, stores it, runs the subclass setup,
 * and returns the binding's root as the fragment view.
 */
package com.tuya.community.base.mvvm.viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tuya.community.base.mvvm.CommunityBaseFragment

abstract class BaseViewBindingFragment<B:ViewBinding> : CommunityBaseFragment() {

    private lateinit var _binding:B
    private var rootView:View? = null
    /**
     * Throws if read before onCreateView, because the lateinit field is still unassigned.
     */
    protected val binding: B get() = _binding
    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?):B
    protected abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflateBinding(inflater,container)
        rootView = _binding.root
        // Called after the binding is stored, so initView can read binding.
        initView(savedInstanceState)
        return rootView
    }
}
