/*
 * Carries an error code and message; networkError is computed once, true whenever the helper maps
 * the code to a type other than OTHER_ERROR.
 */
package com.tuya.smart.login.ui.entity

import com.tuya.smart.android.network.util.BusinessErrorHelper

open class ErrorEntity(val errorCode: String?, val errorMessage: String?) {
    val networkError: Boolean =
        BusinessErrorHelper.getErrorTypeByCode(errorCode) != OTHER_ERROR

    companion object {
        const val OTHER_ERROR = -1
    }
}
