/*
 * Holds the views of the urgent help settings layout as final fields: the action bar, the notify
 * icon, the contacts and devices rows, two switches, and text views for titles, counts, location
 * and alarm. A concrete subclass passes each view to the constructor once. The class declares no
 * setter for the view model, so assigning it falls to a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tuya.smart.uispecs.component.SwitchButton;

/**
 * The views of the urgent help settings (community_urgent_help_setting_activity) and its bindable view model.
 */
public abstract class UrgentHelpShakeBinding extends ViewDataBinding {
    public final View actionBarLayout;
    public final ImageView ivHomeReportNotify;
    public final RelativeLayout rlContants;
    public final RelativeLayout rlDevices;
    /**
     * Both switches are SwitchButton instances from the UI spec library rather than platform
     * switches.
     */
    public final SwitchButton sbtnShake;
    public final SwitchButton sbtnToneAllow;
    public final TextView tvAlarm;
    public final TextView tvContants;
    public final TextView tvContantsNum;
    public final TextView tvDeviceNum;
    public final TextView tvLocation;
    public final TextView tvLocationTitle;
    public final TextView tvShakeDeviceTitle;
    public final TextView tvShakeTriggerTitle;
    public final TextView tvUrgentHelpTitle;
    @Bindable
    protected UrgentHelpSettingViewModel viewModel;

    /**
     * The first three arguments go to ViewDataBinding. The views that follow must keep this order,
     * since each is stored in its matching field without a null check.
     */
    protected UrgentHelpShakeBinding(Object bindingComponent, View root, int localFieldCount, View actionBarLayout,
                                     ImageView ivHomeReportNotify, RelativeLayout rlContants, RelativeLayout rlDevices,
                                     SwitchButton sbtnShake, SwitchButton sbtnToneAllow, TextView tvAlarm,
                                     TextView tvContants, TextView tvContantsNum, TextView tvDeviceNum,
                                     TextView tvLocation, TextView tvLocationTitle, TextView tvShakeDeviceTitle,
                                     TextView tvShakeTriggerTitle, TextView tvUrgentHelpTitle) {
        super(bindingComponent, root, localFieldCount);
        this.actionBarLayout = actionBarLayout;
        this.ivHomeReportNotify = ivHomeReportNotify;
        this.rlContants = rlContants;
        this.rlDevices = rlDevices;
        this.sbtnShake = sbtnShake;
        this.sbtnToneAllow = sbtnToneAllow;
        this.tvAlarm = tvAlarm;
        this.tvContants = tvContants;
        this.tvContantsNum = tvContantsNum;
        this.tvDeviceNum = tvDeviceNum;
        this.tvLocation = tvLocation;
        this.tvLocationTitle = tvLocationTitle;
        this.tvShakeDeviceTitle = tvShakeDeviceTitle;
        this.tvShakeTriggerTitle = tvShakeTriggerTitle;
        this.tvUrgentHelpTitle = tvUrgentHelpTitle;
    }
}
