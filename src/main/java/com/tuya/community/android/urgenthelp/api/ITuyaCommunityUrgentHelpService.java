/*
 * Declares the urgent help calls, each keyed by a projectId and a roomId: save and read the room's
 * help settings, send a call for help with a place, page through past records, and list the
 * devices that may raise help. Results come back through callbacks; save and send only report
 * success or failure.
 */
package com.tuya.community.android.urgenthelp.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpConfigBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpDeviceBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The urgent help service of the community SDK.
 */
public interface ITuyaCommunityUrgentHelpService {
    /**
     * The contacts and devices lists are sent as strings, and the two flags are saved with them in
     * the same call.
     */
    void saveUrgentHelpConfig(String projectId, String roomId, List<String> contacts, List<String> devices,
                              boolean shakeable, boolean toneAllow, ISuccessFailureCallback callback);

    void queryUrgentHelpConfig(String projectId, String roomId, ITuyaCommunityResultCallback<TuyaCommunityUrgentHelpConfigBean> callback);

    /**
     * Coordinates travel as strings here, matching the string latitude and longitude of the detail
     * bean.
     */
    void sendUrgentHelpMessage(String projectId, String roomId, String lon, String lat, String position, ISuccessFailureCallback callback);

    /**
     * recordId and pageSize pick the page; the answer's hasMore flag tells the caller whether to
     * ask again.
     */
    void getUrgentHelpRecord(String projectId, String roomId, String recordId, int pageSize, ITuyaCommunityResultCallback<TuyaCommunityUrgentHelpRecordBean> callback);

    void getConfigurableDevice(String projectId, String roomId, long communityRoomId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityUrgentHelpDeviceBean>> callback);
}
