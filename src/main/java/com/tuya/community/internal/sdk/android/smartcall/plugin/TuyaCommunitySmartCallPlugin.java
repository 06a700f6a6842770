/*
 * Supplies the smart call object by delegating to SmartCallImpl.getInstance on every request,
 * keeping no reference of its own.
 */
package com.tuya.community.internal.sdk.android.smartcall.plugin;

import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCall;
import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCallPlugin;

import unnamed.SmartCallImpl;

public class TuyaCommunitySmartCallPlugin implements ITuyaCommunitySmartCallPlugin {
    @Override
    public ITuyaCommunitySmartCall getTuyaCommunitySmartCallInstance() {
        return SmartCallImpl.getInstance();
    }
}
