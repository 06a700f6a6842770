/*
 * Shows scene widgets in a two-column grid and turns each tap into an action that depends on the
 * current house. createView inflates the layout, keeps the context and wires a SceneWidgetAdapter
 * whose click callback leads to routeWidgetClick. createView must run before updateWidgets or any
 * click, because until then the adapter is null and the lateinit fields are unset. A tap first
 * passes the house checks, which may show a hint and stop. Otherwise the last item opens the scene
 * list route, and any other item runs its scene, opens its editor or shows a dialog.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.community.smarthome.R
import com.tuya.community.smarthome.scene.ui.community.util.GridSpacingItemDecoration
import com.tuya.community.smarthome.scene.ui.community.widget.adapter.SceneWidgetAdapter
import com.tuya.community.smarthome.scene.ui.community.widget.CommunitySceneWidgetViewModel
import com.tuya.smart.api.service.ServiceRouter
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService
import com.tuya.smart.community.smarthome.api.BaseSceneWidget
import com.tuya.smart.community.smarthome.api.bean.CommunitySceneWidgetUIModel
import com.tuya.smart.scene.business.util.SceneIntervalUnit
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.utils.DensityUtils

class CommunitySceneWidgetView(private val viewModel: CommunitySceneWidgetViewModel?) :
    BaseSceneWidget() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var context: Context
    private var adapter: SceneWidgetAdapter? = null

    /**
     * Looked up once when the widget is built; if the router finds no service, every click skips
     * the house checks.
     */
    private var urlInterceptor: AbsCommunityUrlInterceptorService? =
        ServiceRouter.getInstance().findService(AbsCommunityUrlInterceptorService::class.java.name) as AbsCommunityUrlInterceptorService?

    override fun updateWidgets(list: List<CommunitySceneWidgetUIModel>?) {
        // A null list is sent as an empty list, which clears the grid; before createView the
        // adapter is null and the update is dropped.
        adapter?.submitList(list ?: emptyList())
    }

    override fun createView(mContext: Context, parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(
            R.layout.scene_house_home_view, parent, false
        ).also {
            // The stored context comes from mContext, not from parent; later hints, dialogs and
            // the Activity check all use it.
            context = mContext
            recyclerView = it.findViewById(R.id.rv_home_recommend)
            adapter = SceneWidgetAdapter(::sceneWidgetClick)
            with(recyclerView) {
                // With the item animator removed, submitted changes show without change
                // animations.
                itemAnimator = null
                layoutManager = GridLayoutManager(context, 2)
                addItemDecoration(
                    GridSpacingItemDecoration(
                        2, DensityUtils.dp2px(
                            context, 8f
                        ), false
                    )
                )
                adapter = this@CommunitySceneWidgetView.adapter
            }
        }
    }

    private fun sceneWidgetClick(position: Int, model: CommunitySceneWidgetUIModel) = routeWidgetClick(position, model)

    private fun routeWidgetClick(position: Int, model: CommunitySceneWidgetUIModel) {
        // Guest houses and houses with a pending audit state are handled by the URL interceptor
        val homeId = SceneIntervalUnit.instance.getCurrentHomeId()
        val bean = TuyaCommunitySDK.getHouseDataInstance().getHouseBean(homeId)
        TuyaCommunitySDK.getHouseDataInstance().getHouseBean(homeId)
        urlInterceptor?.let {
            when {
                // The guest-house check comes before any audit status, and each matching branch
                // returns after its hint, so only one hint shows and the tap goes no further.
                bean?.isGuestHouse == true -> it.showGuestHouseHint(context).also { return }
                bean?.auditStatus == 0 -> it.showUnauditedHint(context).also { return }
                bean?.auditStatus == 30 -> it.showAuditFailedHint(context).also { return }
                bean?.auditStatus == 10 -> it.showAuditingHint(context).also { return }
            }
        }
        // The last item opens the full scene list
        if ((adapter?.itemCount ?: 0) - 1 == position) {
            Router.open(RouteRequest(context, "community_scene_list"))
        } else {
            handleSceneClick(model, position)
        }
    }

    private fun handleSceneClick(model: CommunitySceneWidgetUIModel, position: Int){
        val homeId = SceneIntervalUnit.instance.getCurrentHomeId()
        val bean = TuyaCommunitySDK.getHouseDataInstance().getHouseBean(homeId)
        when {
            // A scene with a non-empty id runs for any member; only items with an empty id check
            // admin rights.
            model.id.isNotEmpty() -> viewModel?.executeScene(model.id, "home")
            bean?.isAdmin == true -> openSceneEditor(model)
            else -> showNotOperateDialog()
        }
    }

    private fun openSceneEditor(model: CommunitySceneWidgetUIModel) {
        // If the stored context is not an Activity, nothing happens.
        if (context is Activity) {
            viewModel?.openSceneEditor(context as Activity, model)
        }
    }

    private fun showNotOperateDialog() {
        FamilyDialogUtils.showConfirmDialog(
            context,
            context.getString(R.string.ty_member_not_operate),
            context.getString(R.string.ty_contact_manager),
            context.getString(R.string.got_it),
            null
        )
    }

}
