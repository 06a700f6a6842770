/*
 * Serves community-level home operations through one shared instance: looking up a home's detail,
 * listing the user's homes, nearby communities and a community's space tree, adding a home,
 * reading its audit result, moving a member out and deleting a home. Each method hands its
 * arguments to CommunityApi2 or EstateMemberApi and turns the Business.ResultListener reply into
 * the caller's callback, passing the error code and message on failure. Home responses go through
 * BeanConverter on success, while list, tree and audit beans are passed on unchanged. onDestroy
 * releases both helpers, and moveOutHome lazily rebuilds only the estate-member helper.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.api.ITuyaCommunityHomeManager;
import com.tuya.community.android.home.bean.TuyaCommunityAuditHouseBean;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.home.bean.TuyaCommunityHomeResponseBean;
import com.tuya.community.android.home.bean.TuyaCommunityHomeTreeBean;
import com.tuya.community.android.home.bean.TuyaCommunityListBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class CommunityHomeManagerImpl implements ITuyaCommunityHomeManager {

    private CommunityApi2 communityApi;
    /**
     * Not final, because onDestroy sets it to null and moveOutHome recreates it.
     */
    private EstateMemberApi homeOwnerApi;

    /**
     * Returns the one instance, created when SingletonHolder is first loaded; JVM class
     * initialization builds it once, even when several threads make the first call at the same
     * time.
     */
    public static CommunityHomeManagerImpl getInstance() {
        return SingletonHolder.instance;
    }

    static class SingletonHolder {
        private static final CommunityHomeManagerImpl instance = new CommunityHomeManagerImpl();
    }

    /**
     * Private, so the holder is the only source of instances; both helpers exist from the start.
     */
    private CommunityHomeManagerImpl() {
        communityApi = new CommunityApi2();
        homeOwnerApi = new EstateMemberApi();
    }

    @Override
    public void getCommunityHomeDetail(long estateId, final ITuyaCommunityResultCallback<TuyaCommunityHomeBean> resultCallback) {
        // Sends the same request as the per-home wrapper, but the id comes from the caller instead
        // of a stored field.
        communityApi.getLocationDetail(estateId, new Business.ResultListener<TuyaCommunityHomeResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityHomeResponseBean data, String errorMessage) {
                if (resultCallback != null) {
                    // Reads the error code and message from the response fields directly, where
                    // the other methods use the getters for the same values.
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
    public void getCommunityHomeList(final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHomeBean>> resultCallback) {
        // No id or filter is passed. Each returned response is converted to a home bean.
        communityApi.listHouses(new Business.ResultListener<ArrayList<TuyaCommunityHomeResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TuyaCommunityHomeResponseBean> tuyaCommunityHomeList, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<TuyaCommunityHomeResponseBean> tuyaCommunityHomeList, String s) {
                if (resultCallback != null) {
                    // The converted list is built only when there is a callback to receive it.
                    ArrayList<TuyaCommunityHomeBean> list = new ArrayList<>();
                    // A null server list yields an empty list rather than null. A list of three
                    // responses yields three converted beans in the same order.
                    if (tuyaCommunityHomeList != null) {
                        for (int i = 0; i < tuyaCommunityHomeList.size(); i++) {
                            list.add(BeanConverter.convertHomeResponse(tuyaCommunityHomeList.get(i)));
                        }
                    }
                    resultCallback.onSuccess(list);
                }
            }
        });
    }


    @Override
    public void getCommunityList(String city, double latitude, double longitude, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityListBean>> resultCallback) {
        // The city and coordinates are forwarded as given, and the community list reaches the
        // caller unconverted.
        communityApi.listCommunities(city, latitude, longitude, new Business.ResultListener<ArrayList<TuyaCommunityListBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TuyaCommunityListBean> list, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<TuyaCommunityListBean> list, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(list);
                }
            }
        });
    }

    @Override
    public void getCommunityHomeTreeList(String estateId, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHomeTreeBean>> resultCallback) {
        // The estate id is a String here, unlike the long used for home detail; the tree list is
        // passed through as received.
        communityApi.listSpaceTree(estateId, new Business.ResultListener<ArrayList<TuyaCommunityHomeTreeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TuyaCommunityHomeTreeBean> list, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<TuyaCommunityHomeTreeBean> list, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(list);
                }
            }
        });
    }

    @Override
    public void addHome(String estateId, String estateName, String houseName, String noticeNumber, final ITuyaCommunityResultCallback<TuyaCommunityHomeBean> resultCallback) {
        // The new home comes back as a response bean and is converted in the same way as the
        // detail and list results.
        communityApi.addLocation(estateId, estateName, houseName, noticeNumber, new Business.ResultListener<TuyaCommunityHomeResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityHomeResponseBean data, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityHomeResponseBean data, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(BeanConverter.convertHomeResponse(data));
                }
            }
        });
    }

    @Override
    public void getHomeAuditResult(String homeId, String tradeId, final ITuyaCommunityResultCallback<TuyaCommunityAuditHouseBean> resultCallback) {
        // Takes the home id as a String together with a trade id, and hands the audit bean on
        // without conversion.
        communityApi.getAuditResult(homeId, tradeId, new Business.ResultListener<TuyaCommunityAuditHouseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityAuditHouseBean tuyaCommunityAuditHouseBeans, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityAuditHouseBean tuyaCommunityAuditHouseBeans, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(tuyaCommunityAuditHouseBeans);
                }
            }
        });
    }

    @Override
    public void moveOutHome(String estateId, String memberId, final ISuccessFailureCallback resultCallback) {
        // Recreates the helper after onDestroy has cleared it, so move-out still works on the
        // long-lived singleton.
        if (homeOwnerApi == null) {
            homeOwnerApi = new EstateMemberApi();
        }
        homeOwnerApi.removeMember(estateId, memberId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void deleteHome(String estateId, long homeId, final ISuccessFailureCallback resultCallback) {
        // Both the estate id and the numeric home id are sent. As with move-out, success ignores
        // the Boolean payload.
        communityApi.deleteHouse(estateId, homeId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    /**
     * The community API and the estate-member API are released; the estate-member API is cleared
     * and recreated on the next move-out. Because the instance is a singleton, later calls on it
     * reuse the same destroyed communityApi object.
     */
    @Override
    public void onDestroy() {
        if (communityApi != null) {
            communityApi.onDestroy();
        }
        if (homeOwnerApi != null) {
            homeOwnerApi.onDestroy();
            // Clearing the field is what triggers the lazy rebuild in moveOutHome; repeated
            // onDestroy calls then skip this block.
            homeOwnerApi = null;
        }
    }
}
