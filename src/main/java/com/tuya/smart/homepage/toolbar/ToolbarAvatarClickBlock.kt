package com.tuya.smart.homepage.toolbar

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.api.BaseLogicBlock
import unnamed.Router

/** A tap on the toolbar's avatar opens the resident's personal information. */
class ToolbarAvatarClickBlock(private val context: Context, lifecycleOwner: LifecycleOwner) :
    BaseLogicBlock(lifecycleOwner, "home_toolbar_avatar_click") {

    override fun onBlockStart(arg: Bundle?) = Router.open(context, "personal_info")
}
