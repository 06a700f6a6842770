/*
 * Returns the urgent help service by delegating to UrgentHelpService.getInstance on each request;
 * nothing is cached or stored in this class.
 */
package com.tuya.community.internal.sdk.android.urgenthelp.plugin;

import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpPlugin;
import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpService;

import unnamed.UrgentHelpService;

public class TuyaCommunityUrgentHelpPlugin implements ITuyaCommunityUrgentHelpPlugin {
    @Override
    public ITuyaCommunityUrgentHelpService getTuyaCommunityUrgentHelpInstance() {
        return UrgentHelpService.getInstance();
    }
}
