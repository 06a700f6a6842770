/*
 * Function object that calls ArmedFragment.create on every invocation and returns its fragment.
 */
package com.tuya.security.armed.ui.activity

import com.tuya.security.arm.plugin.fragment.ArmedFragment

internal object ArmedFragmentProvider : () -> ArmedFragment{
    override fun invoke(): ArmedFragment = ArmedFragment.create()
}
