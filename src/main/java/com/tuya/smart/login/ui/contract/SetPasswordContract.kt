/*
 * Pairs a presenter that submits and checks a password with a view that shows loading, errors, a
 * password hint and the saved result.
 */
package com.tuya.smart.login.ui.contract

import com.tuya.smart.login.ui.entity.ErrorEntity

interface SetPasswordContract {
    interface IPresenter {
        fun submitPassword(type: Int, ticket: String?, code: String?, password: String?, confirmPassword: String?)
        fun checkPassword(text: String?)
        fun onDestroy()
    }

    interface IView {
        fun showLoading()
        fun hideLoading()
        fun showError(error: ErrorEntity)
        fun showPasswordHint(hint: String?)
        fun onPasswordSaved()
    }
}
