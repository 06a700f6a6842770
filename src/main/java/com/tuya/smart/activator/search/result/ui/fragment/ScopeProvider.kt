/*
 * Each invocation returns a new MainScope, not a shared scope.
 */
package com.tuya.smart.activator.search.result.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object ScopeProvider : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return MainScope()
    }
}
