/*
 * Starts a change of the bound mobile number or email and hands the user to the
 * "changeAccountVerify" page with the change type. A daily limit is checked first and can stop the
 * flow with a toast. For a mobile change, the remaining call and SMS notification counts from
 * tuyaBind decide whether a continue/cancel dialog shows before verification. The presenter is
 * registered with EventBus from construction until onDestroy, and a bind-change success event
 * closes the activity.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

import de.greenrobot.event.EventBus
import com.tuya.smart.login.R
import com.tuya.smart.login.skt.api.callback.ILoginSdkCallback
import com.tuya.smart.login.skt.api.entity.NotifyInfoResponseEntity
import com.tuya.smart.login.ui.contract.ChangeMobileEmailContract
import com.tuya.smart.login.ui.entity.ErrorEntity
import com.tuya.smart.login.ui.event.ChangeBindAccountSuccessEvent
import com.tuya.smart.login.ui.event.ChangeBindAccountSuccessEventModel
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils

class ChangeMobileEmailPresenter(private val activity: Activity, private val view: ChangeMobileEmailContract.IView) : ChangeMobileEmailContract.IPresenter, ChangeBindAccountSuccessEvent {

    private val tuyaBind = ApiFactory.getTuyaBind()
    private val application = TuyaSdk.getApplication()

    init {
        // Registration lasts until onDestroy, so the owner must call onDestroy to unregister and
        // to release tuyaBind.
        EventBus.getDefault().register(this)
    }


    override fun startChange(changeType: String?) {
        // Kotlin's nullable equals returns false for a null changeType, so null or any value other
        // than exactly "mobile" takes the email path straight to verification.
        val isMobile = changeType.equals("mobile")
        if (CallLimiter.isDailyLimitReached(isMobile)) {
            ToastUtils.showToast(activity, activity.getString(R.string.ty_login_change_overtime))
        } else {
            if (isMobile) {
                // Ask how many call/SMS notifications remain before changing the mobile number
                tuyaBind.m(object :
                    ILoginSdkCallback<NotifyInfoResponseEntity?> {
                    // A failed lookup does not block the change; the user goes to verification
                    // with no warning dialog.
                    override fun onError(error: ErrorEntity) {
                        goToVerify(changeType)
                    }

                    override fun onSuccess(notifyInfoResponseEntity: NotifyInfoResponseEntity?) {
                        handleNotifyInfo(notifyInfoResponseEntity)
                    }

                    fun handleNotifyInfo(entity: NotifyInfoResponseEntity?) {
                        // A missing response or missing section counts as zero remaining, the same
                        // as an exhausted quota.
                        val callRemainingTimes =
                            if (entity?.phoneNotifyServe != null) entity.phoneNotifyServe!!.remainingTimes else 0
                        val smsRemainingTimes =
                            if (entity?.smsNotification != null) entity.smsNotification!!.remainingTimes else 0
                        var content: String? = null
                        // For example, call 2 and SMS 0 picks the call-only message, while 0 and 0
                        // leaves content null.
                        if (callRemainingTimes > 0 && smsRemainingTimes > 0) {
                            content = getApplication().getString(R.string.ty_login_thirdparty)
                        } else if (callRemainingTimes > 0) {
                            content = getApplication().getString(R.string.ty_login_thirdparty_call)
                        } else if (smsRemainingTimes > 0) {
                            content = getApplication().getString(R.string.ty_login_thirdparty_sms)
                        }
                        // With no notification left, no message applies, so the dialog is skipped
                        // and verification opens directly.
                        if (content.isNullOrEmpty()) {
                            goToVerify(changeType)
                        } else {
                            displayConfirmDialog(changeType, content as String)
                        }
                    }
                })
            } else {
                openVerifyPage(changeType)
            }
        }
    }

    private fun goToVerify(changeType: String?) {
        openVerifyPage(changeType)
    }
    
    private fun openVerifyPage(changeType: String?) {
        // The verify page reads "changeType" from this bundle to know which account field is being
        // changed.
        Router.open(Router.buildUrl(activity, "changeAccountVerify", Bundle().apply {
            putString("changeType", changeType)
        }))
    }

    private fun showConfirmDialog(changeType: String?, message: String) {
        FamilyDialogUtils.showConfirmAndCancelDialog(
            activity, message, "",
            activity.getString(R.string.ty_login_btn_continue),
            activity.getString(R.string.ty_cancel),
            false, object : BooleanConfirmAndCancelListener {
                // Only the continue button moves on to verification.
                override fun onConfirm(obj: Any?): Boolean {
                    goToVerify(changeType)
                    return true
                }

                // Cancel does nothing further, so the user stays on the current screen.
                override fun onCancel(obj: Any?): Boolean {
                    return true
                }
            })
    }

    private fun displayConfirmDialog(changeType: String?, message: String) {
        showConfirmDialog(changeType, message)
    }

    private fun getApplication(): Application {
        return application
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Unregistering first stops new success events from reaching a presenter whose tuyaBind is
        // already torn down.
        tuyaBind.onDestroy()
    }

    /**
     * Any successful bind change closes the hosting activity, whatever screen raised the event.
     */
    override fun onEventMainThread(event: ChangeBindAccountSuccessEventModel) {
        activity.finish()
    }

}
