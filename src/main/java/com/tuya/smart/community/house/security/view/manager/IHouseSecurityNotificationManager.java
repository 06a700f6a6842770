/*
 * Contract for showing an alarm from a context and a Bundle.
 */
package com.tuya.smart.community.house.security.view.manager;

import android.content.Context;
import android.os.Bundle;

public interface IHouseSecurityNotificationManager {
    void showAlarm(Context context, Bundle intent);
}
