package com.tuya.smart.community.work.order.domain.callback;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;

/** A work order request's answer, as the SDK's work order service gives it. */
public interface WorkOrderResultCallBack<T> extends ITuyaCommunityResultCallback<T> {
}
