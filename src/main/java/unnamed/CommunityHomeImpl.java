/*
 * Wraps one community home, identified by the id given at construction, and answers callers either
 * from a local home object or from server requests. The constructor builds the two request helpers
 * and, for a non-zero id, obtains a home object through the plugin found by PluginManager.
 * getCommunityHomeBean reads from that object. The detail, owner-info and update methods go to the
 * network and adapt each Business.ResultListener reply to the caller's callback. Every callback is
 * optional: with a null callback the request still runs but its outcome is dropped.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.api.ITuyaCommunityHome;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.home.bean.TuyaCommunityHomeOwnerInfoBean;
import com.tuya.community.android.home.bean.TuyaCommunityHomeResponseBean;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.interior.api.ITuyaHomePlugin;

public class CommunityHomeImpl implements ITuyaCommunityHome {
    private long homeId;
    private final EstateMemberApi homeOwnerApi;
    private CommunityApi2 communityApi;
    /**
     * Stays null when homeId is 0 or no home plugin is registered; getCommunityHomeBean relies on
     * that null check.
     */
    private ITuyaHome home = null;
    /**
     * Shared by all instances; each createHome call with a non-zero id looks the plugin up again
     * and overwrites this field.
     */
    private static ITuyaHomePlugin homePlugin;

    public CommunityHomeImpl(long homeId) {
        this.homeId = homeId;
        this.homeOwnerApi = new EstateMemberApi();
        this.communityApi = new CommunityApi2();
        // Id 0 is treated as no home, so no plugin lookup happens and home stays null.
        if (homeId != 0) {
            home = createHome(homeId);
        }
    }

    /**
     * Returns null for id 0 or when PluginManager has no ITuyaHomePlugin service, and otherwise a
     * new home object from the plugin for that id. It is static, so callers can use it without
     * building an instance.
     */
    public static ITuyaHome createHome(long homeId) {
        if (homeId != 0) {
            homePlugin = PluginManager.service(ITuyaHomePlugin.class);
            if (homePlugin == null) {
                return null;
            } else {
                return homePlugin.newHomeInstance(homeId);
            }
        }
        return null;
    }

    @Override
    public TuyaCommunityHomeBean getCommunityHomeBean() {
        // Without a home object an empty bean is returned instead of null, so callers always
        // receive a bean.
        if (home == null) {
            return new TuyaCommunityHomeBean();
        }
        // Converts the plugin's home bean into the community bean type.
        TuyaCommunityHomeBean homeBean = BeanConverter.convertHomeBean(home.getHomeBean());
        return homeBean;
    }

    @Override
    public void getCommunityHomeDetail(final ITuyaCommunityResultCallback<TuyaCommunityHomeBean> resultCallback) {
        // Asks the server for the detail of this instance's homeId, even when that id is 0; the
        // reply is converted by BeanConverter before it reaches the caller.
        communityApi.getLocationDetail(homeId, new Business.ResultListener<TuyaCommunityHomeResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityHomeResponseBean data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityHomeResponseBean data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(BeanConverter.convertHomeResponse(data));
                }
            }
        });
    }


    @Override
    public void getHomeOwnerInfo(String invite_code, String tuid, final ITuyaCommunityResultCallback<TuyaCommunityHomeOwnerInfoBean> resultCallback) {
        // The invite code and user id go to the server unchanged, and the owner info bean is
        // passed to the caller without conversion.
        homeOwnerApi.getOwnerInfo(invite_code, tuid,
                new Business.ResultListener<TuyaCommunityHomeOwnerInfoBean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, TuyaCommunityHomeOwnerInfoBean data, String errorMessage) {
                        if (resultCallback != null) {
                            resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, TuyaCommunityHomeOwnerInfoBean data, String errorMessage) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void updateHomeInfo(String name, String address, double latitude, double longitude,
                               final ISuccessFailureCallback resultCallback) {
        communityApi.updateLocation(name, address, latitude, longitude, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                // A false or null result is reported through onFailure with the response's error
                // code and message.
                if (resultCallback != null) {
                    if (Boolean.TRUE.equals(data)) {
                        resultCallback.onSuccess();
                    } else {
                        resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                }
            }
        });
    }

}
