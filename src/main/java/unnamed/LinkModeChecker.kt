package unnamed

import com.tuya.smart.activator.network.request.api.bean.CategoryLevelThirdBean

// True only when the single link mode offered is AP.
fun CategoryLevelThirdBean.isApOnly(): Boolean {
    var result = true
    linkModes.forEach {
        if (it.linkMode != ActivatorMode2.AP.type) {
            result = false
            return@forEach
        }
    }
    // An empty linkModes leaves result true, so this size check is needed.
    return result && linkModes.size == 1
}
