/*
 * Contract for showing a notification that is built from a context and an argument bundle.
 */
package com.tuya.community.urgenthelp.view.api.view;

import android.content.Context;
import android.os.Bundle;

public interface IUrgentHelpNotificationManager {

    void showNotification(Context context, Bundle args);

}
