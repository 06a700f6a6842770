package com.tuya.security.armed.ui.activity

import android.os.Bundle
import com.tuya.security.armed.R
import com.tuya.security.vas.setting.api.VasSettingService
import unnamed.BaseActivity
import unnamed.ServiceDelegate

/** The security home screen: the value-added service card that its updater shows or hides. */
class SecurityHomeActivity : BaseActivity() {
    /** Looked up by class name on each read: null while no module registers it. */
    val vasSettingService: VasSettingService? by ServiceDelegate<VasSettingService>(VasSettingService::class.java.name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.security_activity_home)
    }
}
