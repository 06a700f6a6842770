/*
 * Builds the home page toolbar by adding a home-name view, an optional round avatar, and optional
 * custom and service menus. Clicks are not handled in place: each view's listener triggers a named
 * key on the common logic service, and a logic block registered under that key does the work. Both
 * views follow LiveData from the data source, start hidden, and are handed to HomeNavBinder with
 * the toolbar state. After every child is added, a pre-draw listener receives the title view and
 * the icon and menu views.
 */
package com.tuya.smart.homepage.toolbar

import android.content.Context
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.homepage.IToolbarDataSource
import com.tuya.smart.homepage.ServiceLocator
import com.tuya.smart.homepage.ToolbarPreDrawListener
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.AbsHomeCustomToolbarService
import com.tuya.smart.homepage.api.AbsHomeToolbarService
import com.tuya.smart.homepage.menu.api.AbsHomeMenuService
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uibizcomponents.home.nav.TYHomeNav
import unnamed.ActivityUtils
import unnamed.DebugLogger

class HomeToolbarService : AbsHomeToolbarService() {

    override fun bindToolbar(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        toolbar: Toolbar,
        dataSource: IToolbarDataSource
    ) {
        // The !! makes a missing common logic service fail here with NullPointerException, while
        // the services looked up below are optional and skipped when absent.
        val commonLogic =
            ServiceLocator.get<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class)!!
        val homeNav = TYHomeNav(context)
        homeNav.layoutParams = Toolbar.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
        // This cast throws unless the context resolves to a FragmentActivity, which the title
        // click block needs.
        val activity = ActivityUtils.getActivity(context) as FragmentActivity
        // The block registers under home_toolbar_title_click, the same key reportToolbarTitleClick
        // triggers, so a title click runs this block.
        commonLogic.registerLogicBlock(
            ToolbarTitleClickBlock(
                activity,
                homeNav,
                lifecycleOwner
            )
        )
        homeNav.setOnClickListener { view ->
            reportToolbarTitleClick(commonLogic, view)
        }

        dataSource.getHomeName().observe(
            lifecycleOwner,
            Observer { name -> bindHomeName(homeNav, name) })

        // The view is added hidden, and nothing in this method makes it visible again.
        homeNav.visibility = View.GONE
        toolbar.addView(homeNav)

        // Stays null when there is no custom toolbar service or it hides the avatar, and
        // HomeNavBinder then receives null.
        var homeAvatar: SimpleDraweeView? = null
        val toolbarService =
            ServiceLocator.get<AbsHomeCustomToolbarService>(AbsHomeCustomToolbarService::class)
        toolbarService?.let { service ->
            if (service.hasCustomMenu()) {
                service.setToolbarCallback(ToolbarServiceCallback(commonLogic))
                toolbar.inflateMenu(service.getMenuRes())
                toolbar.setOnMenuItemClickListener { item ->
                    onCustomMenuItemClick(service, item)
                }
            }
            if (!service.hideAvatar()) {
                homeAvatar = SimpleDraweeView(context)
                // The avatar is a 34 dp square, and its left margin is the theme dimension P4
                // converted to pixels.
                val avatarSize = TYThemeUtil.dp2px(context, 34f)
                homeAvatar?.layoutParams = Toolbar.LayoutParams(avatarSize, avatarSize).apply {
                    leftMargin = TYThemeUtil.dp2px(
                        context, TyTheme.getDimen("P4")
                    )
                }
                homeAvatar?.hierarchy?.roundingParams = RoundingParams.asCircle()
                // Index 0 puts the avatar ahead of the home-name view in the toolbar's child
                // order.
                toolbar.addView(homeAvatar, 0)
                // Shows the current URI at once, and the observer below follows later changes.
                homeAvatar?.setImageURI(dataSource.getAvatarUri().value as String?)
                commonLogic.registerLogicBlock(ToolbarAvatarClickBlock(context, lifecycleOwner))
                homeAvatar?.setOnClickListener { view ->
                    reportAvatarClick(commonLogic, view)
                }
                // homeAvatar is a captured var, so the lambda needs !!; it is assigned just above
                // and never reset in this method.
                dataSource.getAvatarUri().observe(
                    lifecycleOwner,
                    Observer { url -> bindAvatarUri(homeAvatar!!, url) }
                )
                homeAvatar?.visibility = View.GONE
            }
        }
        dataSource.getToolbarState().observe(lifecycleOwner, HomeNavBinder(homeNav, homeAvatar))
        val menuService =
            ServiceLocator.get<com.tuya.smart.homepage.menu.api.AbsHomeMenuService>(com.tuya.smart.homepage.menu.api.AbsHomeMenuService::class)
        menuService?.bindMenu(context, lifecycleOwner, toolbar)
        // Collects the home title and the toolbar's icon and menu views
        val buttons = ArrayList<View>()
        var titleView: TYHomeNav? = null
        // The scan runs only after bindMenu, so its views are included. SimpleDraweeView is an
        // ImageView, so the avatar counts as a button. If several TYHomeNav children exist, the
        // last one wins.
        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            when (child) {
                is TYHomeNav -> titleView = child
                is ImageView, is ActionMenuView -> buttons.add(child)
            }
        }
        // Without a home-name child, no pre-draw listener is added.
        titleView?.let { title ->
            toolbar.viewTreeObserver.addOnPreDrawListener(ToolbarPreDrawListener(title, buttons))
        }
    }

    private fun bindHomeName(homeNav: TYHomeNav, name: String?) {
        // Logs only when the name actually changes, but sets it on every emission.
        if (homeNav.getHomeName() != name) {
            DebugLogger.log("ty_WYbHBXLZn5zVg6cXjYG1xrTaa5GdFanN")
        }
        homeNav.setHomeName(name)
    }

    private fun bindAvatarUri(homeAvatar: SimpleDraweeView, uri: String?) {
        homeAvatar.setImageURI(uri)
    }

    private fun onCustomMenuItemClick(
        service: AbsHomeCustomToolbarService, menuItem: MenuItem
    ): Boolean {
        // Returning true marks every custom menu click as consumed after the service sees it.
        service.onMenuItemClick(menuItem)
        return true
    }

    private fun reportAvatarClick(commonLogicService: AbsHomeCommonLogicService, view: View) {
        commonLogicService.triggerLogicBlock("home_toolbar_avatar_click")
    }

    private fun reportToolbarTitleClick(commonLogicService: AbsHomeCommonLogicService, view: View) {
        commonLogicService.triggerLogicBlock("home_toolbar_title_click")
    }
}
