/*
 * Drives an effective-time screen: it turns a repeat-cycle string into a label and opens a bottom
 * dialog holding a start and end time picker. Both methods report back only through the view
 * interface, and every call on it is skipped when the view is null. The picker passes each change
 * to onTimeChange, and onTimePickerClosed runs both when the dialog is confirmed and when it is
 * dismissed.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.community.smartexperience.R
import com.tuya.smart.community.smartexperience.view.ISmartEffectiveTimeView
import com.tuya.smart.uispecs.component.timepicker.OnTimePickerChangeListener
import com.tuya.smart.uispecs.component.timepicker.SETimerPicker
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils

class EffectiveTimePresenter(private val context: Context, view: ISmartEffectiveTimeView) : BasePresenter(context) {
    private val view: ISmartEffectiveTimeView? = view

    fun showRepeatCycle(cycle: String?) {
        // A null cycle shows no label at all.
        cycle ?. let {
            // Four exact cycle strings map to fixed string resources; for example "1111111" shows
            // R.string.everyday with no text argument.
            if (TextUtils.equals(cycle, "1111111")) {
                view ?. showRepeatText(R.string.everyday, null)
            } else if (TextUtils.equals(cycle,"0111110")) {
                view ?. showRepeatText(R.string.weekday, null)
            } else if (TextUtils.equals(cycle, "1000001")) {
                view ?. showRepeatText(R.string.weekend, null)
            } else if (TextUtils.equals(cycle, "0000000")) {
                view ?. showRepeatText(R.string.clock_timer_once, null)
            } else {
                // Any other cycle passes -1 as the resource id together with text built by
                // StatusBarUtils.getRepeatText, which is then the only label given.
                view ?. showRepeatText(-1, StatusBarUtils.getRepeatText(context, cycle))
            }
        }
    }

    fun showTimePicker(startTime: String, endTime: String) {
        // Inflated with a null parent because the dialog supplies the container; this local
        // shadows the presenter's view field, hence the this@EffectiveTimePresenter references
        // below.
        val view = LayoutInflater.from(context).inflate(R.layout.community_experience_dialog_effective_time, null)
        val timerPicker = view.findViewById<View>(R.id.time_picker) as SETimerPicker
        // Whether the picker uses 12-hour or 24-hour time follows StatusBarUtils.is24Hour for this
        // context.
        timerPicker.initTime(StatusBarUtils.is24Hour(context), startTime, endTime)
        timerPicker.setOnTimePickerChangeListener(object : OnTimePickerChangeListener{
            override fun onChange(start: String?, end: String?) {
                this@EffectiveTimePresenter.view?. onTimeChange(start!!, end!!)
            }
        })
        FamilyDialogUtils.showBottomCustomDialog(context, "", "", view, object : FamilyDialogUtils.ConfirmListener{
            override fun onConfirmClick() {
                this@EffectiveTimePresenter.view?.onTimePickerClosed()
            }
        }).setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                this@EffectiveTimePresenter.view?.onTimePickerClosed()
            }
        })
    }
}
