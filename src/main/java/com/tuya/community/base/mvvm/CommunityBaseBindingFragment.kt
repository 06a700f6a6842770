/*
 * Links a binding fragment to a CommunityBaseViewModel. The view model's loading, refreshing,
 * toast and finish LiveData drive the fragment's loading state, onLoadingChanged, toasts and the
 * closing of its activity. onCreateView sets things up in a fixed order: binding, then view model,
 * then initData, then the subscriptions, so initData can use both getBinding and getViewModel. The
 * view model also observes the fragment's lifecycle from creation until onDestroy.
 */
package com.tuya.community.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import unnamed.ToastUtils

abstract class CommunityBaseBindingFragment<B : ViewDataBinding, VM : CommunityBaseViewModel>
    : BaseBindingFragment<B>(), ViewBehavior {

    private lateinit var viewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The parent's own inflate is skipped here; initBinding alone sets the root view.
        if (getRootView() != null) return getRootView()

        initBinding(inflater, container)
        initViewModel()

        initData(savedInstanceState)
        observeViewModel()

        return getRootView()
    }

    protected fun initViewModel() {
        val temp = createViewModel()
        // ViewModelProvider returns any instance already stored under that class for this
        // fragment, and in that case the object from createViewModel goes unused.
        viewModel = ViewModelProvider(this, CommunityBaseViewModel.createFactory(temp))
                .get(temp.javaClass)

        this.lifecycle.addObserver(viewModel)
    }

    protected abstract fun createViewModel(): VM

    /** Sets the page up: the same as initViews, the name the open card records page gives it. */
    override fun initData(savedInstanceState: Bundle?) {
        initViews(savedInstanceState)
    }

    protected open fun initViews(savedInstanceState: Bundle?) {
    }

    fun getViewModel(): VM = viewModel

    /** Shows or hides the loading state while a page has nothing to show. */
    open fun setLoadingVisible(visible: Boolean) {
        setLoading(visible)
    }

    open fun finishActivity() {
        activity?.let {
            if (!it.isFinishing) it.finish()
        }
    }

    override fun showToast(text: String?) {
        if (!text.isNullOrEmpty()) {
            ToastUtils.showToast(activity, text)
        }
    }

    open fun onLoadingChanged(refreshing: Boolean) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super, which has already unbound the binding; after it, the view model
        // gets no more lifecycle callbacks.
        this.lifecycle.removeObserver(viewModel)
    }

    protected fun observeViewModel() {
        // The fragment is the owner here, and this runs only on the first onCreateView, so each
        // observer is added once even though the view is reused.
        viewModel.getLoading().observe(this, Observer {
            loading -> setLoading(loading)
        })

        viewModel.getRefreshing().observe(this, Observer {
            refreshing -> onLoadingChanged(refreshing)
        })

        // The toast content is either a message or a string resource id
        viewModel.getToast().observe(this, Observer {
            sticky -> sticky.getContent()?.let {
                if (it is String) showToast(it)
                if (it is Int) showToast(getString(it))
            }
        })

        viewModel.getFinishEvent().observe(this, Observer {
            finishActivity()
        })
    }

}
