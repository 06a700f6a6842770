/*
 * Property service facade with two paths. Recent announcements are fetched through a
 * CommunityBusiness2 owned by the singleton, and the list is returned to the caller's callback.
 * Announcement page URLs are built by looking up the community service plugin in ServiceLocator
 * and using its H5 link instance; when that plugin is not registered, the URL methods return null.
 * onDestory releases the business object.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communityservice.api.ITuyaCommunityProperty;
import com.tuya.community.android.communityservice.api.ITuyaCommunityServicePlugin;
import com.tuya.community.android.property.bean.CommAnnounceResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class CommunityProperty implements ITuyaCommunityProperty {
    /**
     * Owned by this singleton and released only through onDestory.
     */
    private final CommunityBusiness2 business = new CommunityBusiness2();

    private static class InstanceHolder {
        private static final CommunityProperty INSTANCE = new CommunityProperty();
    }

    public static CommunityProperty getInstance() {
        return CommunityProperty.InstanceHolder.INSTANCE;
    }

    private CommunityProperty() {

    }

    @Override
    public void getRecentAnnounceList(String projectId, String roomId, ITuyaCommunityResultCallback<ArrayList<CommAnnounceResponseBean>> resultCallback) {
        business.queryRollAnnounceList(projectId,roomId, new Business.ResultListener<ArrayList<CommAnnounceResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CommAnnounceResponseBean> commAnnounceResponseBeans, String s) {
                // A null callback is allowed: the request is still sent, but its result is
                // dropped.
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CommAnnounceResponseBean> commAnnounceResponseBeans, String s) {
                if (resultCallback != null) {
                    // The parsed list is passed on as received, without copying.
                    resultCallback.onSuccess(commAnnounceResponseBeans);
                }
            }
        });
    }

    @Override
    public String getAnnounceListWebUrl(String projectId,String roomId) {
        // The plugin is looked up on each call, so the URL comes from whichever plugin is
        // registered at that moment.
        ITuyaCommunityServicePlugin communityServicePlugin = ServiceLocator.getPlugin(ITuyaCommunityServicePlugin.class);
        if (communityServicePlugin == null) return null;
        return communityServicePlugin.getCommunityH5LinkInstance().getAnnounceListWebUrl(projectId,roomId);
    }

    @Override
    public String getAnnounceDetailWebUrl(String announceId, String projectId,String roomId) {
        ITuyaCommunityServicePlugin communityServicePlugin = ServiceLocator.getPlugin(ITuyaCommunityServicePlugin.class);
        if (communityServicePlugin == null) return null;
        return communityServicePlugin.getCommunityH5LinkInstance().getAnnounceDetailWebUrl(announceId,projectId,roomId);
    }

    @Override
    public void onDestory() {
        // Delegates to the business object's onDestroy; call this when the property service is no
        // longer used.
        if (business != null) business.onDestroy();
    }
}
