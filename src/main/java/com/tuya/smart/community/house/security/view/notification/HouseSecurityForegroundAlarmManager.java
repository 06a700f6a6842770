/*
 * Shows an in-app alarm dialog built from a Bundle of alarm fields and acts on the user's choice.
 * Viewing the alarm calls the presenter's updateAlarmSet, opens the
 * "community_house_security_main" route with the whole bundle and closes the dialog. Ignoring it
 * calls submitAlarmSet and closes the dialog. An optional ShowListener hears true once the dialog
 * is shown and false when it is dismissed. The class implements the empty alarm message view so
 * that it can be handed to the presenter.
 */
package com.tuya.smart.community.house.security.view.notification;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.house.security.view.R;
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityAlarmMsgView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.HouseSecurityAlarmSetPresenter;
import unnamed.ViewClickUtils;

public class HouseSecurityForegroundAlarmManager implements IHouseSecurityAlarmMsgView {

    private final Context context;
    private Bundle bundle;
    /**
     * The field is read both when the dialog is shown and when it is dismissed. A listener set
     * after showAlarmDialog therefore still hears false but misses true.
     */
    private ShowListener showListener;
    HouseSecurityAlarmSetPresenter presenter;

    public HouseSecurityForegroundAlarmManager(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
        presenter = new HouseSecurityAlarmSetPresenter(context, this);
    }

    public void showAlarmDialog() {
        // Without a bundle, no dialog is built and the listener is not notified.
        if (bundle == null) {
            return;
        }
        View f1ClearMessage = LayoutInflater.from(context).inflate(R.layout.community_house_security_alarm_dialog, null);
        TextView tvDeviceName = (TextView) f1ClearMessage.findViewById(R.id.tv_device_name);
        TextView tvLookAlarm = (TextView) f1ClearMessage.findViewById(R.id.tv_look_alarm);
        TextView tvAlarmType = (TextView) f1ClearMessage.findViewById(R.id.tv_alarm_type);
        TextView tvIgnoreAlarm = (TextView) f1ClearMessage.findViewById(R.id.tv_ignore_alarm);
        // A missing key becomes an empty string. A key that is present but holds null still yields
        // null.
        String projectId = bundle.containsKey("projectId") ? bundle.getString("projectId") : "";
        String alarmId = bundle.containsKey("alarmRecordId")?bundle.getString("alarmRecordId"):"";
        String policeType = bundle.containsKey("alarmType") ? bundle.getString("alarmType") : "";
        String deviceName = bundle.containsKey("deviceName") ? bundle.getString("deviceName") : "";
        tvAlarmType.setText(policeType);
        tvDeviceName.setText(deviceName);
        Dialog dialog = FamilyDialogUtils.showCenterCustomDialog(context, f1ClearMessage, false);
        // The listener is notified only after the dialog has been created and shown.
        if (showListener != null) {
            showListener.onVisibilityChanged(true);
        }
        ViewClickUtils.setOnClickListener(tvLookAlarm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The presenter call comes before routing. Both ids are the values read when the
                // dialog was built, not when the user clicks.
                presenter.updateAlarmSet(projectId, alarmId);
                RouteRequest routeRequest = new RouteRequest(context, "community_house_security_main");
                if (bundle != null) {
                    routeRequest.putExtras(bundle);
                }
                Router.open(routeRequest);
                if (dialog != null)dialog.dismiss();
            }
        });
        ViewClickUtils.setOnClickListener(tvIgnoreAlarm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                presenter.submitAlarmSet(projectId, alarmId);
                if (dialog != null)dialog.dismiss();
            }
        });

        // Both button handlers dismiss the dialog, so this listener reports false after either
        // choice as well as after any other dismissal.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (showListener != null) {
                    showListener.onVisibilityChanged(false);
                }

            }
        });
    }

    public void setShowListener(ShowListener listener) {
        this.showListener = listener;
    }

    /**
     * A single callback, passed true once the dialog is shown and false on dismissal.
     */
    public interface ShowListener {
        void onVisibilityChanged(boolean isDisplayed);
    }
}
