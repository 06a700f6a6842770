package com.tuya.smart.login.ui.contract

/** The account (mobile number or email) change page and its presenter. */
interface ChangeMobileEmailContract {
    interface IPresenter {
        /** Starts changing the account of the given type ("mobile" or "email"). */
        fun startChange(changeType: String?)

        fun onDestroy()
    }

    interface IView
}
