package com.tuya.community.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.tuya.community.base.R
import com.tuya.smart.utils.ToastUtils

/**
 * A community page on its binding and view model: it makes both, follows the view model's lifecycle, hands the
 * view model's messages to onEventReceived, its toasts and loading state to the page, and fills the page's toolbar
 * (title and up to three right icons, found in the root given to bindRoot).
 */
abstract class BaseCommunityFragment<B : ViewBinding, VM : CommunityBaseViewModel> : CommunityBaseFragment() {
    private var _binding: B? = null
    private var _viewModel: VM? = null
    private var rootView: View? = null

    protected val binding: B get() = _binding!!

    protected val viewModel: VM get() = _viewModel!!

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    protected abstract fun viewModel(): VM

    protected abstract fun initPage(viewmodel: VM, savedInstanceState: Bundle?)

    abstract fun pageName(): String

    /** A message the view model posted (postMessage); not public, so the SDK event bus takes no "onEvent" method of it. */
    protected open fun onEventReceived(event: Any?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateBinding(inflater, container)
        val vm = viewModel()
        _viewModel = vm
        lifecycle.addObserver(vm)
        vm.messageEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { onEventReceived(it) }
        }
        vm.getToast().observe(viewLifecycleOwner) { sticky ->
            sticky.getContent()?.let { if (it is String) showToast(it) else if (it is Int) showToast(getString(it)) }
        }
        vm.getLoading().observe(viewLifecycleOwner) { showLoading(it == true) }
        initPage(vm, savedInstanceState)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _viewModel?.let { lifecycle.removeObserver(it) }
    }

    open fun showLoading(isShow: Boolean) {
        setLoading(isShow)
    }

    open fun showToast(text: String?) {
        val context = context
        if (context != null && !text.isNullOrEmpty()) {
            ToastUtils.showToast(context, text)
        }
    }

    /** The root whose toolbar views the set-ups below fill. */
    protected fun bindRoot(view: View) {
        rootView = view
    }

    private fun icon(id: Int, res: Int, onClick: (() -> Unit)?): View {
        val icon = rootView!!.findViewById<ImageView>(id)
        if (res != 0) {
            icon.setImageResource(res)
        }
        icon.visibility = View.VISIBLE
        onClick?.let { click -> icon.setOnClickListener { click() } }
        return icon
    }

    protected fun setDisplayRightIcon(res: Int, onClick: (() -> Unit)?): View =
        icon(R.id.community_toolbar_right_icon, res, onClick)

    protected fun setDisplayRightIconSecond(res: Int, onClick: (() -> Unit)?): View =
        icon(R.id.community_toolbar_right_icon_second, res, onClick)

    /** The third icon keeps the picture its layout gives. */
    protected fun setDisplayRightIconThird(onClick: (() -> Unit)?): View =
        icon(R.id.community_toolbar_right_icon_third, 0, onClick)

    protected fun setDisplayTitleView(onClick: (() -> Unit)?): TextView {
        val title = rootView!!.findViewById<TextView>(R.id.community_toolbar_title)
        onClick?.let { click -> title.setOnClickListener { click() } }
        return title
    }
}
