package com.tuya.community.base.mvvm

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.tuya.community.base.mvvm.bean.ToastEvent
import unnamed.BaseViewModel
import unnamed.Event
import unnamed.ViewModelFactory

/**
 * Base view model that exposes UI signals as LiveData and receives the owner's lifecycle events.
 */
abstract class CommunityBaseViewModel(application: Application)
    : BaseViewModel(application), ViewBehavior, ViewModelLifecycle {

    companion object {
        @JvmStatic
        fun <T : CommunityBaseViewModel> createFactory(viewModel: T) : ViewModelProvider.Factory {
            return ViewModelFactory(viewModel)
        }

    }

    private var lifecycleOwner: LifecycleOwner? = null

    private val loading = MutableLiveData<Boolean>()

    private val refreshing = MutableLiveData<Boolean>()

    /**
     * Wrapped in Event so the fragment can tell a delivered toast apart from a new one.
     */
    private val toast = MutableLiveData<Event<Any>>()

    private val finishEvent = MutableLiveData<Any>()

    private val retryEvent = MutableLiveData<Any>()

    /** The signals as the view-binding fragments read them: loading, a toast of a kind, finishing, an
     *  operation's outcome (Status2), and other messages for the screen. */
    val loadingState: MutableLiveData<Boolean> get() = loading

    val dialogShown = MutableLiveData<Boolean>()

    val toastEvent = MutableLiveData<com.tuya.community.base.mvvm.Event<ToastEvent>>()

    val refreshEvent: MutableLiveData<Any> get() = finishEvent

    val resultEvent = MutableLiveData<Any>()

    val messageEvent = MutableLiveData<com.tuya.community.base.mvvm.Event<Any>>()

    /** Hands the screen a message of its own (its onEvent or handleEvent). */
    fun postMessage(message: Any) {
        messageEvent.postValue(com.tuya.community.base.mvvm.Event(message))
    }

    fun setDialogShown(shown: Boolean) {
        dialogShown.value = shown
    }

    fun getLoading() : MutableLiveData<Boolean> {
        return loading
    }

    fun getRefreshing() : MutableLiveData<Boolean> {
        return refreshing
    }

    fun getToast() : MutableLiveData<Event<Any>> {
        return toast
    }

    fun getFinishEvent() : MutableLiveData<Any> {
        return finishEvent
    }

    override fun setLoading(loading: Boolean) {
        // Setting value must happen on the main thread.
        this.loading.value = loading
    }

    open fun showToast(text: String?) {
         if (!text.isNullOrEmpty()) {
             toast.value = Event(text)
         }
    }

    fun showLoading(loading: Boolean) {
        setLoading(loading)
    }

    fun showNormalToast(text: String?) {
        showToast(text)
    }

    /**
     * The page's work is done and its data gone stale: its screen closes (a group's settings once saved or deleted,
     * its detail once the group is deleted).
     */
    fun requestRefresh() {
        notifyFinish()
    }

    /** Closes the screen, under the name the rental form's view model calls. */
    fun finish() {
        notifyFinish()
    }

    /** An error for the user, shown as a toast. */
    fun showError(text: String?) {
        showToast(text)
    }

    open fun notifyFinish() {
        // Unit carries no data; the emission alone triggers finishActivity.
        finishEvent.value = Unit
    }

    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Keeps the latest owner on every event, including ON_DESTROY.
        lifecycleOwner = owner
    }

    override fun onCreate() {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy() {}

}
