package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A sync of a batch of items: the batch waiting and the callback to answer, with the handler its
 * delayed steps are posted to (DelayedSyncCallback).
 */
public class SyncController {
    public IResultCallback resultCallback;
    public final List pendingItems = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper());
}
