/*
 * Forwards one activation error bean, unchanged, to the fragment's static showActiveError.
 */
package com.tuya.smart.activator.search.result.ui.fragment

import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean

fun ActiveErrorDisplayAction(
    fragment: SearchLoadingFragment,
    bean: TyDeviceActiveErrorBean
) {
    SearchLoadingFragment.showActiveError(fragment, bean)
}
