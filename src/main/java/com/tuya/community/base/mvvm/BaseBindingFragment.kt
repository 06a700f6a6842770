/*
 * Base fragment that builds its view once through data binding and keeps it. Later onCreateView
 * calls hand back the cached root instead of inflating again. Subclasses supply the layout id and
 * set the page up in initData, which runs after the binding exists, so getBinding is safe to call
 * there.
 */
package com.tuya.community.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.tuyasmart.stencil.base.fragment.BaseFragment

abstract class BaseBindingFragment<B : ViewDataBinding> : BaseFragment() {

    private var rootView: View? = null
    private lateinit var binding: B

    protected fun getRootView() = rootView

    fun getBinding(): B = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the fragment's view is torn down and recreated, the same root and binding are
        // reused, so initData runs once per fragment instance.
        if (rootView != null) return rootView
        rootView = inflater.inflate(getLayoutId(), container, false)

        initBinding(inflater, container)
        initData(savedInstanceState)

        return rootView
    }

    protected open fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Bound LiveData follows the fragment's own lifecycle, not the view's.
        binding.lifecycleOwner = this
        rootView = binding.root
    }

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected abstract fun initData(savedInstanceState: Bundle?)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The cached root view is reused when the view is recreated, so the binding is released
        // only when the fragment itself is destroyed.
        if (::binding.isInitialized) binding.unbind()
        super.onDestroy()
    }
}
