package com.tuya.community.smarthome.scene.ui.community.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.tydpcore.container.base.IContainer
import com.tuya.smart.tydpcore.provider.base.BaseProvider

/*
 * The provider base's and the container's values under the names the scene card provider calls them by
 * (their Kotlin properties give Kotlin callers no get- functions).
 */

internal fun BaseProvider.getContainer(): IContainer? = container

internal fun BaseProvider.getContext(): Context? = context

internal fun IContainer.getFragment(): Fragment? = fragment
