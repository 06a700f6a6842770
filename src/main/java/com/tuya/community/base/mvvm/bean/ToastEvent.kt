/*
 * Carries a toast's type and optional text as one immutable value.
 */
package com.tuya.community.base.mvvm.bean

import unnamed.ToastType

data class ToastEvent(val type: ToastType, val text: String?)
