/*
 * Implements the house repository by adapting home-SDK callbacks to the domain callbacks. List
 * results pass through HouseConverter, audit beans become AuditResult values, and move-out and
 * unbind report plain success or failure. The home manager and member service are taken from
 * TuyaCommunitySDK when the repository is constructed. The family service is looked up through
 * ServiceManager on the first unbind and then kept in a field. Any domain callback may be null,
 * and in that case the result is discarded.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.api.ITuyaCommunityHomeManager;
import com.tuya.community.android.home.api.ITuyaCommunityHomeMemberService;
import com.tuya.community.android.home.bean.TuyaCommunityAuditHouseBean;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.callback.ICommunityFamilyCallback;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.community.management.domain.repository.HouseRepository;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class HouseRepositoryImpl implements HouseRepository {

    private final ITuyaCommunityHomeManager homeManager = TuyaCommunitySDK.getCommunityHomeInstance();
    private final ITuyaCommunityHomeMemberService homeMemberService = TuyaCommunitySDK.getCommunityHomeMemberInstance();
    private final HouseConverter houseConverter = new HouseConverter();
    /**
     * Package-visible and filled lazily by unbindHouse; once it is found, later calls reuse it.
     */
    AbsFamilyService familyService;

    @Override
    public void fetchHouseList(final ICommunityFamilyResultCallback<List<House>> resultCallback) {
        homeManager.getCommunityHomeList(new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result arrives as Object and is cast to an ArrayList of home beans. Any
                // other type would throw ClassCastException inside this callback.
                handleHomes((ArrayList<TuyaCommunityHomeBean>)result);
            }

            @Override
            public void onFailure(String code, String error) {
                if (resultCallback != null) {
                    resultCallback.onFailure(code, error);
                }
            }

            public void handleHomes(ArrayList<TuyaCommunityHomeBean> homes) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(houseConverter.toHouseList(homes));
                }
            }
        });
    }

    @Override
    public void unbindHouse(String familyRelationId, long memberId, final ICommunityFamilyCallback familyCallback) {
        if (familyService == null) {
            // Looks the service up by its class name string. A failed lookup leaves the field
            // null, so the next call tries again.
            familyService = (AbsFamilyService)ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
        }


        // When no family service is found, neither callback method runs.
        if (familyService != null) {
            familyService.handleDeniedHome(familyRelationId, memberId, new IResultCallback() {
                @Override
                public void onError(String errorCode, String errorMessage) {
                    if (familyCallback != null) {
                        familyCallback.onFailure(errorCode, errorMessage);
                    }
                }

                @Override
                public void onSuccess() {
                    if (familyCallback != null) {
                        familyCallback.onSuccess();
                    }
                }
            });
        }
    }

    @Override
    public void updateHouse(String familyId, String familyRelationId, final ICommunityFamilyCallback familyCallback) {
        // The update is carried out as a move-out through the home manager, with both ids passed
        // unchanged.
        homeManager.moveOutHome(familyId, familyRelationId, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if(familyCallback != null) {
                    familyCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if(familyCallback != null) {
                    familyCallback.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void fetchHouseDetail(String prefId, String uid, final ICommunityFamilyResultCallback<AuditResult> resultCallback) {

        // Concatenating with an empty string turns uid into a String, so a null uid is sent as the
        // text "null".
        homeManager.getHomeAuditResult(prefId, "" + uid, new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleAuditResult((TuyaCommunityAuditHouseBean)result);
            }

            @Override
            public void onFailure(String code, String error) {
                if (resultCallback != null) {
                    resultCallback.onFailure(code, error);
                }
            }

            public void handleAuditResult(TuyaCommunityAuditHouseBean auditHouseBean) {
                if (resultCallback != null) {
                    AuditResult auditInfo = new AuditResult();
                    // The reason is copied whatever the status is, so a rejected or pending result
                    // carries its reason too.
                    auditInfo.setReason(auditHouseBean.getAuditReason());
                    int status = auditHouseBean.getAuditStatus();
                    // Audit codes map 0 to PENDING, 1 to PASSED and 2 to REJECTED. Any other code
                    // leaves the status as the new AuditResult set it, and the result is still
                    // delivered.
                    switch (status) {
                        case 0:
                            auditInfo.setStatus(AuditStatus2.PENDING);
                            break;
                        case 1:
                            auditInfo.setStatus(AuditStatus2.PASSED);
                            break;
                        case 2:
                            auditInfo.setStatus(AuditStatus2.REJECTED);
                            break;
                    }
                    resultCallback.onSuccess(auditInfo);
                }
            }
        });
    }
}
