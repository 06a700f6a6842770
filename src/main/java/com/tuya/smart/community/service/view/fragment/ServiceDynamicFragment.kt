/*
 * Shows a service page whose cards are built from JSON by a DynamicLayoutManager inside a
 * pull-to-refresh container. Setup observes the view model's house LiveData, prepares the views
 * and refresh listener, and builds the layout manager. Only then does it register the family
 * observer and start the first load. Each UiState switches between the loading dialog or refresh
 * spinner, the content, and the clUpdate view, and a success passes the response's "data" field to
 * the layout manager.
 */
package com.tuya.smart.community.service.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.tuya.community.base.mvvm.CommunityBaseViewModel
import com.tuya.community.base.mvvm.UiState
import com.tuya.community.dynamic.core.DynamicConfig
import com.tuya.community.dynamic.core.DynamicLayoutManager
import com.tuya.community.dynamic.core.OnScrollChangeListener
import com.tuya.smart.base.utils.StatusBarUtils
import com.tuya.smart.community.service.view.R
import com.tuya.smart.community.service.view.viewmodel.CommDynamicServiceViewModel
import com.tuya.smart.uispecs.component.LoadingDialogUtils

import dagger.hilt.android.AndroidEntryPoint

import org.json.JSONObject

import unnamed.ImmersiveUtils
import unnamed.RefreshHouseEvent
import unnamed.ServiceDynamicBinding

/**
 * Dynamic service page.
 */
@AndroidEntryPoint
class ServiceDynamicFragment :
    DynamicBaseFragment<ServiceDynamicBinding, CommDynamicServiceViewModel>() {

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    private val viewModel: CommDynamicServiceViewModel by viewModels()
    private var dynamicCore: DynamicLayoutManager? = null

    /**
     * Subclasses can override this to supply another view model, since createViewModel goes
     * through it.
     */
    protected open fun createServiceViewModel(): CommDynamicServiceViewModel {
        return viewModel
    }

    override fun createViewModel(): CommunityBaseViewModel {
        return createServiceViewModel()
    }

    override fun onEvent(event: Any?) {
        super.onEvent(event)
        if (event is RefreshHouseEvent) {
            // Hides the content and shows clUpdate until the next Success state shows it again.
            setContentVisible(false)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parentView: ViewGroup?
    ): ServiceDynamicBinding {
        // Uses the fragment's own layoutInflater, ignores the passed inflater and parent, and so
        // does not attach to a parent.
        return ServiceDynamicBinding.inflate(layoutInflater)
    }

    override fun initViewModel(viewModel: CommunityBaseViewModel, savedInstanceState: Bundle?) {
        setupWithViewModel(viewModel as CommDynamicServiceViewModel, savedInstanceState)
    }

    protected open fun setupWithViewModel(
        viewmodel: CommDynamicServiceViewModel,
        savedInstanceState: Bundle?
    ) {
        // The order matters: the observer and dynamicCore must exist before loadServiceData, or
        // the first Success would find dynamicCore null and silently skip the cards.
        observeViewModel()
        initView()
        initListener()
        setupDynamicCore()
        viewmodel.registerFamilyObserver()
        // The refresh listener calls this with no argument and relies on its default instead of
        // true.
        viewmodel.loadServiceData(true)
    }

    private fun setupDynamicCore() {
        dynamicCore = DynamicLayoutManager(
            requireActivity(),
            DynamicConfig.Builder()
                .setUseRecycler(false)
                .build()
        ).apply {
            bindView(binding.flContent)
            setOnScrollChangeListener(object : OnScrollChangeListener {
                override fun onScrollChange(view: View, l: Int, t: Int) {
                    // Scrolling by t pixels gives alpha t*10. At t=0 the header is invisible,
                    // matching the 0f set in initView, and t=1 already gives 10, past the opaque
                    // value of 1.
                    binding.header.root.alpha = (t * 10).toFloat()
                }
            })
        }
    }

    private fun observeViewModel() {
        viewModelInstance.getHouseLiveData().observe(this) { uiState ->
            handleUiState(uiState)
        }
    }

    private fun handleUiState(uiState: UiState<*>) {
        when (uiState) {
            is UiState.Loading -> setLoadingVisible(true)
            is UiState.Success<*> -> {
                // A null data string skips loading. A missing "data" key makes optString return an
                // empty string, and malformed JSON makes JSONObject throw.
                setLoadingVisible(false)
                setContentVisible(true)
                (uiState.data as String?)?.let { response ->
                    val data = JSONObject(response).optString("data")
                    dynamicCore?.loadCardsFromJson(data)
                }
            }

            is UiState.Error -> {
                // An error leaves the content visibility as it was.
                setLoadingVisible(false)
                uiState.message?.let { msg -> showToast(msg) }
            }
        }
    }

    private fun initListener() {
        binding.swipeLayoutContainer.setOnRefreshListener {
            viewModelInstance.loadServiceData()
        }

    }

    private fun initView() {
        setupRootView(binding.root)
        if (ImmersiveUtils.isImmersive(context)) {
            binding.header.root.setPadding(
                0, StatusBarUtils.getStatusBarHeight(),
                0, 0
            )
        }
        binding.header.headerAction.visibility = View.GONE
        binding.header.root.alpha = 0f

        binding.header.title.setTextColor(
            resources.getColor(
                R.color.black
            )
        )
        setTitle(context?.resources?.getString(R.string.ty_community_service))
        // The refresh indicator lingers 1000 ms after completion.
        binding.swipeLayoutContainer.setRefreshCompleteDelayDuration(1000)
        binding.swipeLayoutContainer.setTargetView(binding.flContent)
    }

    private fun setContentVisible(visible: Boolean) {
        // clUpdate and the swipe container are always shown exclusively of each other.
        binding.clUpdate.visibility = if (visible) View.GONE else View.VISIBLE
        binding.swipeLayoutContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getTagName(): String {
        return "ServiceDynamicFragment"
    }

    fun startLoading() {
        viewModelInstance.setRouteChangeListening(true)
    }

    fun stopLoading() {
        viewModelInstance.setRouteChangeListening(false)
    }

    override fun setLoadingVisible(isShow: Boolean) {
        if (isShow) {
            // This skips the dialog while the pull spinner already shows progress. Hiding clears
            // both indicators.
            if (!binding.swipeLayoutContainer.isRefreshing()) {
                LoadingDialogUtils.showLoading(requireContext())
            }
        } else {
            LoadingDialogUtils.hideLoading()
            binding.swipeLayoutContainer.apply {
                if (isRefreshing()) {
                    setRefreshing(false)
                }
            }
        }
    }
}
