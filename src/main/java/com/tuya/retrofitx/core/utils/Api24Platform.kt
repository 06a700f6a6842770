/*
 * On API 24 and above, reports Java default interface methods through Method.isDefault, while
 * invoke stays inherited from DefaultPlatform, which throws.
 */
package com.tuya.retrofitx.core.utils

import android.annotation.TargetApi
import android.os.Build
import java.lang.reflect.Method

@TargetApi(Build.VERSION_CODES.N)
internal open class Api24Platform: DefaultPlatform() {
    override fun isDefaultMethod(method: Method): Boolean {
        return method.isDefault()
    }
}
