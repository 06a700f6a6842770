/*
 * Startup pipeline step that installs an MMKV-backed BucketFactory into BucketFactoryHolder, built
 * from the MicroContext application.
 */
package com.tuya.component.base.init

import android.app.Application
import com.tuya.component.base.store.BucketFactoryHolder
import com.tuya.component.base.store.MmkvBucketFactory
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.start.AbstractPipeLineRunnable

class CommunityPipeline : AbstractPipeLineRunnable() {
    override fun run() {
        val application: Application = MicroContext.getApplication()
        // Each run builds a fresh factory and replaces whatever the holder had.
        BucketFactoryHolder.setFactory(
            MmkvBucketFactory(application)
        )
    }
}
