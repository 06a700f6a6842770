/*
 * A one-method contract for switching a loading state on or off.
 */
package com.tuya.community.base.mvvm

interface ViewBehavior {
    fun setLoading(loading: Boolean)
}
