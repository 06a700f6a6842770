/*
 * Connects a view-binding fragment to a view model. During view creation it gets the view model
 * through ViewModelProvider, registers it as a lifecycle observer, hands it to the subclass, and
 * then subscribes to its shared LiveData streams. The streams feed overridable hooks for loading,
 * toasts, status results, finishing the activity and custom messages. The view model must exist
 * before any observer is attached, so the order inside onCreateView matters, and onDestroy removes
 * the lifecycle registration.
 */
package com.tuya.community.base.mvvm.viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.tuya.community.base.mvvm.CommunityBaseViewModel
import com.tuya.community.base.mvvm.Event
import com.tuya.community.base.mvvm.Status2
import com.tuya.community.base.mvvm.ViewBehavior
import com.tuya.community.base.mvvm.bean.ToastEvent
import com.tuya.smart.utils.ToastUtils
import unnamed.ToastType

/**
 * MVVM基类Fragment - ViewBinding版本
 * 提供ViewModel集成功能的Fragment基类
 */
abstract class CommunityVMBaseFragment<B : ViewBinding, VM : CommunityBaseViewModel> : BaseViewBindingFragment<B>(), ViewBehavior {

    /**
     * ViewModel实例
     */
    protected lateinit var viewModel: VM

    /**
     * 创建具体的ViewModel实例
     * 子类必须实现此方法
     */
    protected abstract fun createViewModel(): VM

    /**
     * ViewModel准备完成后的回调
     */
    protected abstract fun initViewModel(viewModel: VM, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // 初始化ViewModel
        initViewModel()
        
        // 通知子类ViewModel已准备完成
        initViewModel(viewModel, savedInstanceState)
        
        // 观察ViewModel中的公共LiveData
        observeViewModel()
        
        return view
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // This check is needed because the view model is only assigned once onCreateView runs, and
        // a fragment destroyed before that point would throw on the uninitialized lateinit.
        if (::viewModel.isInitialized) {
            lifecycle.removeObserver(viewModel)
        }
    }

    /**
     * 初始化ViewModel
     */
    protected fun initViewModel() {
        // The returned instance is passed to the factory and also supplies the class key.
        // ViewModelProvider only consults the factory when no view model of that class is already
        // stored for this fragment, so a stored one is reused.
        val viewModelClass = createViewModel()
        // 通过工厂获取ViewModel实例，并注册为生命周期观察者
        viewModel = ViewModelProvider(
            this,
            CommunityBaseViewModel.createFactory(viewModelClass)
        ).get(viewModelClass.javaClass)
        lifecycle.addObserver(viewModel)
    }

    /**
     * 观察ViewModel中的公共LiveData
     */
    private fun observeViewModel() {
        // Every observer uses the fragment's view lifecycle as owner, so callbacks are delivered
        // only while the view is at least started.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { loading ->
            onLoadingStateChanged(loading)
        })
        viewModel.dialogShown.observe(viewLifecycleOwner, Observer { show ->
            setLoadingVisible(show)
        })
        viewModel.toastEvent.observe(viewLifecycleOwner, Observer { event ->
            handleToast(event)
        })
        // Any emission on refreshEvent finishes the host activity, whatever its value.
        viewModel.refreshEvent.observe(viewLifecycleOwner, Observer {
            finishActivity()
        })
        // Values that are not Status2 are dropped without any handling.
        viewModel.resultEvent.observe(viewLifecycleOwner, Observer { status ->
            if (status is Status2) {
                handleStatus(status)
            }
        })
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer { message ->
            handleMessage(message)
        })
    }

    /**
     * 处理Toast事件
     */
    private fun handleToast(event: Event<ToastEvent>) {
        // Null content is skipped. Any type other than the three listed falls back to a plain
        // toast.
        val toastEvent = event.getContentIfNotHandled()
        if (toastEvent != null) {
            when (toastEvent.type) {
                ToastType.SUCCESS -> showSuccessToast(toastEvent.text)
                ToastType.ERROR -> showErrorToast(toastEvent.text)
                ToastType.INFO -> showInfoToast(toastEvent.text)
                else -> showToast(toastEvent.text)
            }
        }
    }
    
    /**
     * 处理Message事件
     */
    private fun handleMessage(event: Event<*>) {
        val message = event.getContentIfNotHandled()
        if (message != null) {
            handleEvent(message)
        }
    }

    /**
     * 处理其他事件
     * 子类可以重写此方法来处理特定事件
     */
    open fun handleEvent(event: Any?) {
        // 子类实现具体的事件处理逻辑
    }

    /**
     * 设置Loading对话框显示或隐藏，默认不做处理
     */
    open fun setLoadingVisible(isShow: Boolean) {
    }

    /**
     * 显示Toast消息
     * @param msg 消息内容
     */
    public open fun showToast(msg: String?) {
        // Null or empty messages show nothing.
        if (msg != null && msg.isNotEmpty()) {
            ToastUtils.showToast(getActivity(), msg)
        }
    }

    /**
     * ViewBinding版本的初始化方法
     * 默认空实现，子类可按需重写
     */
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun finishActivity() {
        // Does nothing for a detached fragment or an activity that is already finishing, so finish
        // is not requested twice.
        if (activity != null && getActivity()?.isFinishing == false) {
            getActivity()?.finish()
        }
    }
}
