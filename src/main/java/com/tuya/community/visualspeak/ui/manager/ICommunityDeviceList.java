package com.tuya.community.visualspeak.ui.manager;

import android.content.Context;

/** A community's devices of one kind, listed for the resident to pick one. */
public interface ICommunityDeviceList {
    void loadDevices(Context context, String communityId, String roomId);
}
