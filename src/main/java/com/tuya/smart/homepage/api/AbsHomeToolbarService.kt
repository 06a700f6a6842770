package com.tuya.smart.homepage.api

import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.IToolbarDataSource
import unnamed.BaseService

/** The home page's toolbar service: fills the page's toolbar from its data source. */
abstract class AbsHomeToolbarService : BaseService() {
    abstract fun bindToolbar(context: Context, lifecycleOwner: LifecycleOwner, toolbar: Toolbar, dataSource: IToolbarDataSource)
}
