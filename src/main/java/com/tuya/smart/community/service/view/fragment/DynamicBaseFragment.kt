/*
 * Base class for fragments that build their own view binding and view model in onCreateView.
 * onCreateView calls createBinding, then createViewModel, and registers the view model as a
 * lifecycle observer. It then wires the view model's messages to onEvent and its toasts to
 * showToast. Only after that does it call initViewModel, so subclasses can rely on both objects
 * existing there. setTitle has an effect only after setupRootView has been given a view.
 */
package com.tuya.smart.community.service.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.tuya.community.base.mvvm.CommunityBaseFragment
import com.tuya.community.base.mvvm.CommunityBaseViewModel
import com.tuya.smart.community.service.view.R
import com.tuya.smart.utils.ToastUtils

/**
 * A dynamic card page: it makes its binding and view model, follows the view model's lifecycle, hands its
 * messages to onEvent and its toasts to the screen. The page's title is the root's "title" text.
 */
abstract class DynamicBaseFragment<B : ViewBinding, VM : CommunityBaseViewModel> : CommunityBaseFragment() {
    /**
     * Null until onCreateView; reading binding earlier makes its !! throw NullPointerException.
     */
    private var _binding: B? = null
    /**
     * lateinit, so reading it before onCreateView throws; onDestroy checks isInitialized for that
     * reason.
     */
    private lateinit var baseViewModel: CommunityBaseViewModel
    private var rootView: View? = null

    protected val binding: B get() = _binding!!

    /**
     * The cast is unchecked, so if createViewModel returns something other than VM, the
     * ClassCastException appears where viewModelInstance is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    protected val viewModelInstance: VM get() = baseViewModel as VM

    protected abstract fun createViewModel(): CommunityBaseViewModel

    protected abstract fun createBinding(inflater: LayoutInflater, parentView: ViewGroup?): B

    protected abstract fun initViewModel(viewModel: CommunityBaseViewModel, savedInstanceState: Bundle?)

    abstract fun getTagName(): String

    /** A message the view model posted (postMessage). */
    open fun onEvent(event: Any?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createBinding(inflater, container)
        baseViewModel = createViewModel()
        // The observer is added to the fragment's own lifecycle, not the view's, and onDestroy
        // removes it.
        lifecycle.addObserver(baseViewModel)
        // Only non-null content returned by getContentIfNotHandled reaches onEvent.
        baseViewModel.messageEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { onEvent(it) }
        }
        // Toast content may be a String, shown as it is, or an Int, resolved with getString as a
        // string resource id; content of any other type is dropped.
        baseViewModel.getToast().observe(viewLifecycleOwner) { sticky ->
            sticky.getContent()?.let { if (it is String) showToast(it) else if (it is Int) showToast(getString(it)) }
        }
        initViewModel(baseViewModel, savedInstanceState)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers an onDestroy for a fragment whose view was never created, where the lateinit
        // field was never set.
        if (::baseViewModel.isInitialized) {
            lifecycle.removeObserver(baseViewModel)
        }
    }

    protected fun setupRootView(view: View) {
        rootView = view
    }

    protected fun setTitle(title: String?) {
        // Does nothing until setupRootView has supplied a view, or when that view has no
        // R.id.title TextView.
        rootView?.findViewById<TextView>(R.id.title)?.text = title
    }

    open fun showToast(text: String?) {
        val context = context
        // A null context, such as a detached fragment, or null or empty text shows nothing.
        if (context != null && !text.isNullOrEmpty()) {
            ToastUtils.showToast(context, text)
        }
    }

    open fun setLoadingVisible(isShow: Boolean) {
        setLoading(isShow)
    }
}
