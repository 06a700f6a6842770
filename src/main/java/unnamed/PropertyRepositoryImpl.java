/*
 * Fetches property contacts for a project and home through PropertyContactsBusiness and reduces
 * the reply to one PropertyDetail for the caller. The listener's onSuccess and onFailure hand off
 * to deliverSuccess and deliverFailure, which report to the caller's callback only when it is not
 * null.
 */
package unnamed;

import com.tuya.community.family.management.data.entity.PropertyPhoneBean;
import com.tuya.community.family.management.data.entity.PropertyPhoneListBean;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.community.management.domain.repository.PropertyRepository;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class PropertyRepositoryImpl implements PropertyRepository {
    private final PropertyContactsBusiness contactsBusiness;

    public PropertyRepositoryImpl() {
        contactsBusiness = new PropertyContactsBusiness();
    }
    @Override
    public void fetchPropertyInfo(String projectId, long homeId, final ICommunityFamilyResultCallback<PropertyDetail> resultCallback) {
        contactsBusiness.queryPropertyContacts(projectId, homeId, new Business.ResultListener<PropertyPhoneListBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, PropertyPhoneListBean bean, String message) {
                deliverFailure(businessResponse, bean, message);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, PropertyPhoneListBean bean, String message) {
                deliverSuccess(businessResponse, bean, message);
            }

            public void deliverFailure(BusinessResponse businessResponse, PropertyPhoneListBean bean, String message) {
                if (resultCallback != null) {
                    // The error code and message come from the BusinessResponse; the bean and
                    // message arguments are not used.
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            public void deliverSuccess(BusinessResponse businessResponse, PropertyPhoneListBean bean, String message) {
                if (resultCallback != null) {
                    PropertyDetail propertyDetail = new PropertyDetail();
                    // Only the first contact is used, its name stored as address and its phone as
                    // property name; a null bean, null or empty data, or a null first entry still
                    // reports success with an empty PropertyDetail.
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        PropertyPhoneBean phoneBean = bean.getData().get(0);
                        if (phoneBean != null) {
                            propertyDetail.setAddress(phoneBean.getName());
                            propertyDetail.setPropertyName(phoneBean.getPhone());
                        }
                    }
                    resultCallback.onSuccess(propertyDetail);
                }
            }
        });
    }
}
