package com.tuya.community.internal.sdk.android.visualspeak;

import com.tuya.community.android.visualspeak.api.ITuyaCommunityAccessControl;

/** The SDK's door station calls (its interface has no member called yet). */
public class AccessControlImpl implements ITuyaCommunityAccessControl {
}
