package com.tuya.community.android.visualspeak.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.bean.TYCentralMachineBean;

import java.util.List;
import java.util.Map;

/**
 * A community's central machines (the property's call desks) and the resident's calls to them. The call methods take
 * "device_id", "community_id" and, after the call is placed, its "sn".
 */
public interface ITuyaCommunityCentralMachine {
    void getDeviceList(String communityId, ITuyaCommunityResultCallback<List<TYCentralMachineBean>> resultCallback);

    void call(Map<String, String> params, ITuyaCommunityResultCallback<String> resultCallback);

    void hangUp(Map<String, String> params, ISuccessFailureCallback resultCallback);

    void cancel(Map<String, String> params, ISuccessFailureCallback resultCallback);

    void checkCentralMachineAvailable(String communityId, String deviceId, ITuyaCommunityResultCallback<Integer> resultCallback);
}
