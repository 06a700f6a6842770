/*
 * Implements ITuyaCommunityPublicMonitor as a singleton built through the same static-holder
 * pattern, owning one PublicMonitorApi created in the private constructor. getPublicMonitorList
 * forwards both ids to that api and adapts its listener. Success hands over the parsed list, and
 * failure passes errorCode together with the message read through getErrorMsg. onDestroy passes
 * cleanup on to the api.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.publicmonitor.api.ITuyaCommunityPublicMonitor;
import com.tuya.community.android.publicmonitor.bean.PublicMonitorListBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class PublicMonitorManager implements ITuyaCommunityPublicMonitor {

    private PublicMonitorApi api;

    /**
     * The holder class is initialized on first access, so the manager and its api are created
     * lazily and only once.
     */
    public static PublicMonitorManager getInstance() {
        return PublicMonitorHolder.instance;
    }

    private PublicMonitorManager() {
        api = new PublicMonitorApi();
    }

    @Override
    public void getPublicMonitorList(String projectId, String roomId, final ITuyaCommunityResultCallback<ArrayList<PublicMonitorListBean>> callback) {
        if (api != null) {
            api.getPublicMonitorList(projectId, roomId, new Business.ResultListener<ArrayList<PublicMonitorListBean>>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, ArrayList<PublicMonitorListBean> result, String apiName) {
                    // The message is read through getErrorMsg here, while the house security
                    // manager reads the errorMsg field directly.
                    callback.onFailure(bizResponse.errorCode, bizResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, ArrayList<PublicMonitorListBean> result, String apiName) {
                    callback.onSuccess(result);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (api != null) {
            api.onDestroy();
        }
    }

    static class PublicMonitorHolder {
        private static final PublicMonitorManager instance = new PublicMonitorManager();
    }
}
