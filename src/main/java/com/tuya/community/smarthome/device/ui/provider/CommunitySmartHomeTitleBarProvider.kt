/*
 * Supplies a one-row title bar list for the smart home screen that shows the current house name
 * and offers add and message buttons. After initialize, the house title is loaded when the
 * fragment is created, when the container asks for data, and when the family name changes event
 * fires. loadHouseInfo stores the built title in houseName and notifies the container, and
 * setAdapter copies that value into the HouseAdapter. Tapping the add button records the button as
 * the popup anchor and opens the "smarting_add_device_scene" route. When the interceptor service
 * hands that request to UrlInterceptorCallback, the callback calls onAddClick, which shows the add
 * device/scene popup to admins and a notice dialog to other members.
 */
package com.tuya.community.smarthome.device.ui.provider

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.community.smarthome.R
import com.tuya.community.smarthome.scene.ui.community.provider.getFragment
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.service.ServiceRouter
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService
import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.interior.api.ITuyaHomePlugin
import com.tuya.smart.tydpcore.bean.ExtParam
import com.tuya.smart.tydpcore.container.base.IContainer
import com.tuya.smart.tydpcore.provider.base.BaseProvider
import com.tuya.smart.uispecs.component.util.ClickThrottle
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.utils.DensityUtils
import unnamed.RouteRequest
import unnamed.Router

class CommunitySmartHomeTitleBarProvider : BaseProvider() {

    companion object

    /**
     * Created lazily by getAdapter and reused afterwards, so the interceptor callback and the
     * container work with the same instance.
     */
    private var adapter: HouseAdapter? = null
    /**
     * Holds the last title built by a successful house info load; it stays null until then, and
     * setAdapter shows an empty string in that case.
     */
    private var houseName: String? = null
    /**
     * Kept so that onDestroy removes the same instance; the null check in initialize stops a
     * repeated initialize from registering a second callback.
     */
    private var urlCallback: UrlInterceptorCallback? = null

    /**
     * Each service is looked up once when the provider is constructed and may be null, so every
     * use goes through a safe call.
     */
    private val familyService: AbsFamilyService? =
        ServiceRouter.getInstance().findService(AbsFamilyService::class.java.name) as AbsFamilyService?
    private val homeLogicService: AbsHomeCommonLogicService? =
        ServiceRouter.getInstance().findService(AbsHomeCommonLogicService::class.java.name) as AbsHomeCommonLogicService?
    private val urlInterceptorService: AbsCommunityUrlInterceptorService? =
        ServiceRouter.getInstance().findService(AbsCommunityUrlInterceptorService::class.java.name)
                as AbsCommunityUrlInterceptorService?

    override fun initialize(context: Context?, container: IContainer?, extParam: ExtParam) {
        super.initialize(context, container, extParam)

        // launchWhenCreated delays the first load until the fragment's lifecycle has reached
        // CREATED; without a container fragment this load is skipped.
        container?.getFragment()?.lifecycleScope?.launchWhenCreated {
            loadHouseInfo()
        }
        if (urlCallback == null) {
            urlCallback = UrlInterceptorCallback()
            urlInterceptorService?.addCallback(urlCallback)
        }
        // The fragment is asserted non-null here, so initialize needs a container that has a
        // fragment; the observer rebuilds the title each time "home_family_name_changed" is
        // raised.
        homeLogicService?.registerEventObserver(
            "home_family_name_changed",
            container?.getFragment()!!
        ) {
            loadHouseInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback added in initialize; nothing happens if it was never added.
        urlInterceptorService?.let { service -> urlCallback?.let { service.removeCallback(it) } }
    }

    override fun onPause() {
        super.onPause()
    }

    // Opens the add device / add scene entry when its route is requested
    private inner class UrlInterceptorCallback : ICommunityUrlInterceptorCallback {
        override fun intercept(builder: RouteRequest): Boolean {
            // The target must match exactly; returning true marks the request as handled here, and
            // any other target is left to other handlers by returning false.
            if (TextUtils.equals("smarting_add_device_scene", builder.target)) {
                // getAdapter creates the adapter if needed, so the popup logic always has an
                // instance to run on.
                val adapter = getAdapter() as HouseAdapter?
                adapter?.onAddClick()
                return true
            }
            return false
        }
    }

    override fun loadData() {
        loadHouseInfo()
    }

    /**
     * The passed adapter must be a HouseAdapter, or the cast throws. The title is wrapped in a
     * one-element list, and a null title becomes "", which clears the text on the next bind. Only
     * row 0 is rebound because the adapter always has exactly one item.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        val mAdapter = adapter as HouseAdapter
        val houseNames = ArrayList<String>()
        houseNames.add(houseName ?: "")
        mAdapter.setHouseNames(houseNames)
        mAdapter.notifyItemChanged(0)
        container?.onProviderBound(this)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        if (adapter == null) {
            // context is asserted non-null, so this must run after initialize has set it.
            adapter = HouseAdapter(context!!)
        }
        return adapter!!
    }

    private fun loadHouseInfo() {
        // Without a family service no request is made; the current home id is passed as it is,
        // including 0.
        val familyId = familyService?.getCurrentHomeId() ?: return

        TuyaCommunitySDK.getHouseManagerInstance().getHouseInfo(familyId, object : ITuyaCommunityResultCallback<TuyaCommunityHouseBean?> {
            override fun onSuccess(bean: TuyaCommunityHouseBean?) {
                // A guest house gets the greeting string. Any other result, including a null bean,
                // gets the "my home" string, a space and the house name. A null bean therefore
                // yields the prefix followed by a trailing space.
                houseName = if (bean != null && bean.isGuestHouse) {
                    context?.getString(R.string.ty_community_hello_guest)
                } else {
                    "${context?.getString(R.string.ty_community_smart_house_my_home)} ${bean?.getHouseName() ?: ""}"
                }
                // Tells the container the provider's data changed, so it can rebind through
                // setAdapter.
                container?.notifyProviderChanged(this@CommunitySmartHomeTitleBarProvider)
            }

            override fun onFailure(code: String, errorMsg: String) {
                // the title keeps its previous text
            }
        })
    }

    class HouseAdapter(val context: Context) : RecyclerView.Adapter<HouseViewHolder>() {

        /**
         * Only the first entry is ever displayed.
         */
        private var houseNames: MutableList<String>? = null
        private var popupWindow: PopupWindow? = null
        /**
         * Set when the add button is tapped and read later by onAddClick, which runs only after
         * the route round trip.
         */
        private var anchorView: View? = null
        private val familyService: AbsFamilyService? =
            ServiceRouter.getInstance().findService(AbsFamilyService::class.java.name) as AbsFamilyService?

        override fun getItemCount(): Int = 1

        override fun onBindViewHolder(holder: HouseViewHolder, position: Int) {
            bindHouseName(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseViewHolder {
            return createHolder(parent, viewType)
        }

        private fun bindHouseName(holder: HouseViewHolder, position: Int) {
            val tvHouseName = holder.itemView.findViewById<TextView>(R.id.tv_house_name)
            // A null or empty list leaves the previous text in place instead of clearing it.
            if ((houseNames?.size ?: 0) > 0) {
                tvHouseName.text = houseNames?.get(0)
            }
        }

        /**
         * Each holder gets its own throttled listeners, so rapid repeated taps are filtered by
         * ClickThrottle.
         */
        fun createHolder(parent: ViewGroup, viewType: Int): HouseViewHolder {
            val itemView = LayoutInflater.from(context)
                .inflate(
                    R.layout.community_homepage_fragment_toolbar,
                    parent, false
                )
            itemView.findViewById<Toolbar>(R.id.toolbar_top_view)
                .setTitleTextColor(ContextCompat.getColor(context, R.color.ty_theme_color_b1_n1))

            val ivAddDeviceOrScene = itemView.findViewById<View>(R.id.iv_smart_home_add) as ImageView
            ClickThrottle.setOnClickListener(ivAddDeviceOrScene) { view -> onAddDeviceOrSceneClick(ivAddDeviceOrScene, view) }

            val ivMessage = itemView.findViewById<ImageView>(R.id.iv_smart_home_message)
            ClickThrottle.setOnClickListener(ivMessage) { view -> onMessageClick(view) }

            return HouseViewHolder(itemView)
        }

        fun setHouseNames(houseNames: MutableList<String>?) {
            this.houseNames = houseNames
        }

        private fun onAddDeviceOrSceneClick(ivAddDeviceOrScene: ImageView, view: View) {
            L.i("CommunitySmartHomeTitleBarProvider", "ivAddDeviceOrScene click")
            // The anchor is stored before the route opens because the popup is shown later from
            // the interceptor callback, not from this click.
            anchorView = ivAddDeviceOrScene
            Router.open(RouteRequest(context, "smarting_add_device_scene"))
        }

        fun onAddClick() {
            if (isAdmin()) {
                // If the add button was never tapped, anchorView is null and an admin sees
                // nothing.
                anchorView?.let { showAddDevicePopup(it) }
            } else {
                showMemberNotOperateDialog()
            }
        }

        private fun onMessageClick(view: View) {
            L.i("CommunitySmartHomeTitleBarProvider", "ivMessage click")
            val request = RouteRequest(context, "messageCenter")
            request.putString("category", "0")
            Router.open(request)
        }

        private fun showAddDevicePopup(anchorView: View) {
            // The popup is built once and reused. A background drawable is set before every show.
            if (popupWindow == null) {
                popupWindow = createPopupWindow()
            }
            popupWindow?.setBackgroundDrawable(ColorDrawable())
            val rect = getViewRect(anchorView)
            if (rect != null) {
                // RIGHT gravity makes x an offset from the right edge. For example, with density 3
                // and an anchor whose bottom is at 200px on screen, the popup is drawn 42px from
                // the right at y = 200 + 18 = 218px. Nothing is shown when the anchor rect is
                // unavailable.
                popupWindow?.showAtLocation(
                    anchorView, Gravity.TOP or Gravity.RIGHT,
                    DensityUtils.dpToPx(context, 14f),
                    rect.bottom + DensityUtils.dpToPx(context, 6f)
                )
            }
        }

        private fun createPopupWindow(): PopupWindow {
            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.community_homepage_popwindow_add_device_scene, null)
            val tvAddDevice = inflate.findViewById<TextView>(R.id.tv_add_device)
            val tvAddScene = inflate.findViewById<TextView>(R.id.tv_add_scene)
            tvAddDevice.setOnClickListener { view -> onAddDeviceClick(view) }
            tvAddScene.setOnClickListener { view -> onAddSceneClick(view) }
            // -2 is WRAP_CONTENT for both width and height, and the last argument makes the popup
            // focusable, so it takes key input such as back.
            return PopupWindow(inflate, -2, -2, true)
        }

        /**
         * The popup is dismissed first, then the action is dispatched through a service looked up
         * at call time rather than at construction.
         */
        private fun goToAddScene() {
            if (popupWindow != null) {
                popupWindow?.dismiss()
            }
            val homeLogicService = MicroContext.findServiceByName(AbsHomeCommonLogicService::class.java.name)
                    as AbsHomeCommonLogicService?
            homeLogicService?.dispatchAction("home_go_to_add_scene")
        }

        private fun goToAddDevice() {
            if (popupWindow != null) {
                popupWindow?.dismiss()
            }
            val homeLogicService = MicroContext.findServiceByName(AbsHomeCommonLogicService::class.java.name)
                    as AbsHomeCommonLogicService?
            homeLogicService?.dispatchAction("home_go_to_add_device")
        }

        private fun onAddDeviceClick(view: View) {
            goToAddDevice()
        }

        private fun onAddSceneClick(view: View) {
            goToAddScene()
        }

        private fun showMemberNotOperateDialog() {
            FamilyDialogUtils.showSingleButtonDialog(
                context,
                context.getString(R.string.ty_member_not_operate),
                context.getString(R.string.ty_contact_manager),
                context.getString(R.string.got_it),
                null
            )
        }

        private fun isAdmin(): Boolean {
            // Home id 0 counts as no home, so the member dialog is shown. If the family service is
            // null, the comparison is null == 0L, which is false, and the bean lookup runs with id
            // 0.
            if (familyService?.getCurrentHomeId() == 0L) {
                return false
            }
            var isAdmin = false
            val iTuyaHomePlugin = PluginManager.service(ITuyaHomePlugin::class.java)
            if (iTuyaHomePlugin != null) {
                val homeBean = iTuyaHomePlugin.getDataInstance()
                    ?.getHomeBean(familyService?.getCurrentHomeId() ?: 0L)
                // A missing home plugin, data instance or bean all resolve to false.
                isAdmin = homeBean?.isAdmin ?: false
            }
            return isAdmin
        }

        /**
         * Returns the view's bounds in screen coordinates, or null for a null view or when
         * getLocationOnScreen throws a NullPointerException.
         */
        private fun getViewRect(view: View?): Rect? {
            val location = IntArray(2)
            if (view == null) {
                return null
            }
            try {
                view.getLocationOnScreen(location)
            } catch (e: NullPointerException) {
                return null
            }

            return Rect().apply {
                left = location[0]
                top = location[1]
                right = left + view.width
                bottom = top + view.height
            }
        }
    }

    /**
     * Carries no extra fields; bindHouseName looks up the text view from itemView on every bind.
     */
    class HouseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
