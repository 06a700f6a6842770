package com.tuya.smart.homepage.toolbar

import android.view.View
import androidx.lifecycle.Observer
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.smart.uibizcomponents.home.nav.TYHomeNav

/** Shows the toolbar's title and avatar while the toolbar's state is on, and hides them otherwise. */
class HomeNavBinder(private val homeNav: TYHomeNav, private val avatar: SimpleDraweeView?) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val visibility = if (value) View.VISIBLE else View.GONE
        homeNav.visibility = visibility
        avatar?.visibility = visibility
    }
}
