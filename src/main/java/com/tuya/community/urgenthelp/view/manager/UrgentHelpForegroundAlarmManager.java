/*
 * Builds an alarm dialog from an argument bundle by reading the ask type, device name, user type
 * and sender uid, and prefixes the device name when someone else raised the alarm. The look button
 * routes to the urgent-help page, passing the same bundle as extras, and closes the dialog; the
 * ignore button only closes it. An optional ShowListener is told true right after the dialog shows
 * and false on any dismissal. setShowListener must therefore be called before showAlarmDialog for
 * the true call to be seen.
 */
package com.tuya.community.urgenthelp.view.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.community.urgenthelp.view.R;
import com.tuya.community.urgenthelp.view.api.view.IUrgentHelpGetMsgDialogView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.AppContextProvider;
import unnamed.ViewClickUtils;

public class UrgentHelpForegroundAlarmManager implements
        IUrgentHelpGetMsgDialogView {

    private final Context context;
    private ShowListener showListener;

    private Bundle arguments;
    public UrgentHelpForegroundAlarmManager(@NonNull Context context, Bundle arguments) {
        this.context = context;
        this.arguments = arguments;
    }

    public void showAlarmDialog() {
        // Without arguments, nothing is inflated or shown and the listener is not notified.
        if (arguments == null) {
            return;
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.community_urgent_help_alarm_dialog, null);
        TextView deviceNameTextView = dialogView.findViewById(R.id.tv_device_name);
        TextView lookAlarmTextView = dialogView.findViewById(R.id.tv_look_alarm);
        TextView ignoreAlarmTextView = dialogView.findViewById(R.id.tv_ignore_alarm);
        // askType defaults to "1" when the key is absent; a key that is present with a null value
        // yields null, which does not equal "1".
        String askType = "1";
        if (arguments.containsKey("askType")) {
            askType = arguments.getString("askType");
        }
        String deviceName = "";
        if (arguments.containsKey("deviceName")) {
            deviceName = arguments.getString("deviceName");
        }

        String showUserType = "";
        if (arguments.containsKey("showUserType")) {
            showUserType = arguments.getString("showUserType");
        }
        String messageUid = "";
        if (arguments.containsKey("uid")) {
            messageUid = arguments.getString("uid");
        }
        // The current user's uid is compared with the message uid below to tell the user's own
        // alarms from those of others.
        CommunityUser user =  TuyaCommunitySDK.getCommunityUserInstance().getUser();

        // Alarms raised by someone else are prefixed with the sender's user type
        if ("1".equals(askType) && !TextUtils.equals(user.getUid(), messageUid)) {
            // Example: askType "1", a different sender uid, an empty showUserType and the device
            // name Door display the localized family label, a space, then Door.
            if (TextUtils.isEmpty(showUserType)) {
                showUserType = AppContextProvider.getContext().getResources().getString(R.string.ty_community_urgent_help_family);
            }

            deviceName = showUserType + " " + deviceName;
        }
        deviceNameTextView.setText(deviceName);
        Dialog alarmDialog = FamilyDialogUtils.showCenterCustomDialog(context, dialogView, false);
        // Fires synchronously once the dialog is shown, before the click handlers are attached.
        if (showListener != null) {
            showListener.showed(true);
        }
        ViewClickUtils.setOnClickListener(lookAlarmTextView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                RouteRequest request = new RouteRequest(context, "community_urgent_help");
                // Passes the original bundle on, so the urgent-help page receives the same keys
                // that built this dialog.
                if (arguments != null) {
                    request.setExtras(arguments);
                }
                Router.navigate(request);
                if (alarmDialog != null) {
                    alarmDialog.dismiss();
                }
            }
        });

        ViewClickUtils.setOnClickListener(ignoreAlarmTextView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (alarmDialog != null) {
                    alarmDialog.dismiss();
                }
            }
        });

        // Dismissal from either button, or any other dismissal, reports false to the listener.
        alarmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (showListener != null) {
                    showListener.showed(false);
                }
            }
        });
    }

    public void setShowListener(ShowListener listener) {
        this.showListener = listener;
    }

    public interface ShowListener {
        void showed(boolean isShow);
    }
}
