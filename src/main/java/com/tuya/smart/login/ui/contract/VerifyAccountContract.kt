/*
 * Pairs a presenter that verifies an account, sends a code, runs a countdown and restores Bundle
 * state with a view reporting each outcome.
 */
package com.tuya.smart.login.ui.contract

import android.os.Bundle

import com.tuya.smart.login.ui.entity.ErrorEntity

interface VerifyAccountContract {
    interface IPresenter {
        fun verifyAccount()
        fun sendVerifyCode(account: String?)
        fun startCountdown()
        fun restoreState(data: Bundle?)
        fun onDestroy()
    }

    interface IView {
        fun showLoading()
        fun showError(error: ErrorEntity)
        fun onVerifySuccess()
        fun showCountdownError(remainingTime: Int, message: String?)
    }
}
