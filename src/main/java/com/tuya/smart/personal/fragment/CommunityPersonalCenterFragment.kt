/*
 * Shows the community personal center page: a header whose style follows scrolling, a card layout
 * filled from a view model flow, and swipe-to-refresh. onViewCreated registers for sticky SDK
 * events and then runs initView, initAdapter, initListener and initData in that order. initView
 * builds the card container and swipe layout. initData then starts collecting card data into that
 * container and loads house info. Reloads come from a swipe, a family change or a return from
 * pause, and each one stops the refresh indicator when house info emits or fails.
 */
package com.tuya.smart.personal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.community.dynamic.core.DynamicConfig
import com.tuya.community.dynamic.core.DynamicLayoutManager
import com.tuya.community.dynamic.core.OnScrollChangeListener
import com.tuya.smart.base.utils.StatusBarUtil
import com.tuya.smart.personal.PersonalColor
import com.tuya.smart.personal.R
import com.tuya.smart.personal.card.CodeCard
import com.tuya.smart.personal.card.ItemCard
import com.tuya.smart.personal.card.PointCard
import com.tuya.smart.personal.card.UserInfoCard
import com.tuya.smart.personal.estate.delegate.view.IAuthenticateStatusView
import com.tuya.smart.personal.event.PersonalCenterEventModel
import com.tuya.smart.personal.event.PointerCenterEvent
import com.tuya.smart.personal.ui.base.bean.CommunityCreditsInfoBean
import com.tuya.smart.personal.ui.base.contract.PersonCenterControllerContract
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.uispecs.component.SwipeToLoadLayout
import com.tuyasmart.stencil.base.fragment.BaseFragment
import com.tuyasmart.stencil.bean.MenuBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import unnamed.CommunityHouseViewModel
import unnamed.DensityUtils
import unnamed.ImmersiveUtils
import unnamed.PersonCenterPresenter
import unnamed.ToastUtil

/**
 * Receives person center contract callbacks and authenticate status callbacks, most of them with
 * empty bodies, and handles PersonalCenterEventModel through the SDK event bus.
 */
class CommunityPersonalCenterFragment : BaseFragment(), PersonCenterControllerContract.View,
    IAuthenticateStatusView, PointerCenterEvent {

    /**
     * Created in onCreate with this fragment as its view; releasePresenter forwards onDestroy to
     * it.
     */
    private var presenter: PersonCenterPresenter? = null
    /**
     * Found in initView; scrolling swaps its background and the title, and in immersive mode it is
     * padded down by the status bar height.
     */
    private var mainContentView: View? = null
    /**
     * Stays null until initView runs; the safe calls elsewhere skip binding, listening and data
     * updates before then.
     */
    private var dynamicContainer: DynamicLayoutManager? = null
    // ===== ViewModel =====
    private val viewModel: CommunityHouseViewModel by viewModels()
    // ===== 页面是否暂停 =====
    private var isPaused = false

    override fun attachPresenter(p: Any) {
        // The cast throws ClassCastException if p is not a contract presenter.
        bindPresenter(p as PersonCenterControllerContract.Presenter)
    }

    fun releasePresenter() {
        presenter?.onDestroy()
    }

    fun bindPresenter(presenter: PersonCenterControllerContract.Presenter) {

    }

    override fun showStatusCode(statusCode: Int) {
    }

    override fun nickNameChanged(nickName: String) {
    }

    override fun onMenuLoaded(menuBeans: ArrayList<MenuBean>) {}

    override fun onCreditsLoaded(bean: CommunityCreditsInfoBean) {
    }

    override fun updateHeadPic() {
    }

    override fun getFragmentTag(): String {
        // Yields "CommunityPersonalCenterFragment".
        return CommunityPersonalCenterFragment::class.java.simpleName
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = PersonCenterPresenter(context, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.community_personal_center_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This stays registered until onDestroy, after the view can be gone. onEvent then finds no
        // swipe layout and posts no toast.
        TuyaSdk.getEventBus().registerSticky(this)
        // initView must come before initData, because observeFlows pushes data into
        // dynamicContainer, which initView creates.
        initView(view)
        initAdapter()
        initListener()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePresenter()
        //解注册事件
        TuyaSdk.getEventBus().unregister(this)
    }

    /**
     * 初始化逻辑
     *
     * @param view
     */
    private fun initView(view: View) {
        initToolbar(view)
        view.findViewById<View>(R.id.v_title_down_line).visibility = View.GONE

        mainContentView = view.findViewById<View>(R.id.main_content)

        // The header starts transparent to match scroll position zero.
        mainContentView?.setBackgroundColor(resources.getColor(PersonalColor.transparent))

        // Sets the light status bar flag over the transparent header.
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if(mainContentView != null) {
            if(ImmersiveUtils.isImmersive(context)) {
                mainContentView?.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0)
            }
        }
        initDynamicContainer()
        initSwipeLayout()
    }

    private fun initDynamicContainer() {
        // Each addCard maps a type key to a card class, and the cards shown come from the data
        // passed to updateData. Recycling is turned off.
        val config = DynamicConfig.Builder()
            .setUseRecycler(false)
            .addCard("native-community-userinfo", UserInfoCard::class.java)
            .addCard("native-community-point", PointCard::class.java)
            .addCard("native-community-code", CodeCard::class.java)
            .addCard("native-community-user-item", ItemCard::class.java)
            .build()
        dynamicContainer = DynamicLayoutManager(requireActivity(), config)

        // requireView works here only because this runs from onViewCreated, after onCreateView
        // returned the layout.
        dynamicContainer?.bindView(
            requireView().findViewById<FrameLayout>(R.id.flContent)
        )

        dynamicContainer?.setOnScrollChangeListener(object :
            OnScrollChangeListener {
            override fun onScrollChange(v: View, scrollX: Int, scrollY: Int) {
                // 滚动超过标题栏一半高度时切换标题栏样式
                val half = mainContentView!!.height / 2
                if (scrollY > half) {
                    applyOpaqueTitle()
                }
                if (scrollY < half) {
                    applyTransparentTitle()
                }
            }
        })
    }

    private fun initSwipeLayout() {
        val smartRefreshLayout = requireView().findViewById<SwipeToLoadLayout>(R.id.swipeLayout)
        // The indicator finishes 1000 ms after refresh completes; the final drag offset is 150 dp
        // converted to pixels.
        smartRefreshLayout.setRefreshCompleteDelayDuration(1000)
        smartRefreshLayout.setRefreshFinalDragOffset(DensityUtils.dip2px(this.context, 150.0f))
        // The drag target is flContent, the same frame the dynamic container is bound to.
        smartRefreshLayout.setTargetView(requireView().findViewById<FrameLayout>(R.id.flContent))
        smartRefreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    private fun onSwipeRefresh() {
        // Passing false makes loadData stop the refresh indicator once house info emits or fails.
        loadData(false)
    }

    private fun applyTransparentTitle() {
        if (mainContentView != null) {
            mainContentView?.setBackgroundColor(resources.getColor(PersonalColor.transparent))
            setTitle("")
        }
    }

    private fun applyOpaqueTitle() {
        if (mainContentView != null) {
            mainContentView?.setBackgroundColor(resources.getColor(PersonalColor.white))
            setTitle(resources.getString(R.string.ty_community_profile))
        }
    }




    private fun initAdapter() {
    }

    //数据获取
    private fun initData() {
        //在开始设置要观察的 flow
        observeFlows()
        //加载数据
        loadData(true)
        // Only a true emission triggers a reload, handled the same way as a swipe refresh.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeFamilyChange().collect { changed ->
                if (changed) {
                    loadData(false)
                }
            }
        }
    }

    /**
     * With isInitialLoad true no indicator is touched. With false, both an emission and an error
     * end the refresh; catch absorbs the upstream error, so the coroutine does not fail.
     */
    private fun loadData(isInitialLoad: Boolean) {
        lifecycleScope.launch {
            // Emitted values are not read here; each emission only serves as a signal to end
            // refreshing.
            viewModel
                .observeHouseInfo()
                .catch {
                    if (!isInitialLoad) {
                        view?.findViewById<SwipeToLoadLayout>(R.id.swipeLayout)?.setRefreshing(false)
                    }
                }.collect {
                    if (!isInitialLoad) {
                        view?.findViewById<SwipeToLoadLayout>(R.id.swipeLayout)?.setRefreshing(false)
                    }
                }
        }
    }

    private fun observeFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission replaces the card data. Collection runs in the view lifecycle scope, so
            // it ends when the view is destroyed.
            viewModel.loadUserCenterData().flowOn(Dispatchers.IO).collect { data ->
                dynamicContainer?.updateData(data.dynamicData)
            }
        }
    }

    private fun initListener() {
    }

    override fun onEvent(model: PersonalCenterEventModel) {
        val swipeLayout = view?.findViewById<SwipeToLoadLayout>(R.id.swipeLayout)
        // The toast is posted 500 ms later on the swipe layout's message queue.
        swipeLayout?.postDelayed({
            ToastUtil.showToast(context, getString(R.string.ty_community_project_not_match))
        }, 500)
    }

    override fun onPause() {
        super.onPause()
        // ===== 标记页面进入后台 =====
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        // The first onResume sees false and skips this, since initData already loaded. Once any
        // pause has happened, every later resume reloads, because the flag is never cleared.
        if (isPaused) {
            // ===== 页面从后台 → 回来 =====
            loadData(false)
        }
    }

    override fun showAuthenticateStatus(status: String) {
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment {
            // Creates the fragment with no arguments bundle.
            return CommunityPersonalCenterFragment()
        }
    }
}
