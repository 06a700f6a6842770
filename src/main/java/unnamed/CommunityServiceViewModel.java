/*
 * Exposes two LiveData streams to the UI: the community service list and the community info. Each
 * getter lazily creates its SettableLiveData, starts a fresh load and returns the same holder
 * every time. The service list goes through the repository wrapper chain. The community info comes
 * from a Business object that the caller's request supplies. Both loads publish null on failure,
 * so observers must treat null as an error or empty result.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.service.domain.bean.CommunityServiceTypeBean;
import com.tuya.smart.community.service.domain.callback.ICommunityCommServiceResultCallback;
import com.tuya.smart.smart_door_api.bean.CommunityInfoBean;

import java.util.ArrayList;

public class CommunityServiceViewModel extends BaseViewModel {
    /**
     * Created on the first getServiceList call; it must exist before loadServiceList runs, because
     * the callback writes into it.
     */
    private SettableLiveData<ArrayList<CommunityServiceTypeBean>> serviceListData;
    private SettableLiveData<CommunityInfoBean> communityInfoData;
    private CommunityServiceRepositoryWrapper repositoryWrapper;
    /**
     * Builds its own repository chain here, so this class always uses
     * CommunityServiceRepositoryImpl.
     */
    public CommunityServiceViewModel(Application application) {
        super(application);
        CommunityServiceRepositoryImpl repository = new CommunityServiceRepositoryImpl();
        repositoryWrapper = new CommunityServiceRepositoryWrapper(repository);

    }
    /**
     * Every call triggers a new network query even when data is already present; repeated calls
     * push repeated updates into the same LiveData.
     */
    public LiveData<ArrayList<CommunityServiceTypeBean>> getServiceList(String projectId, String servicePageShow, String homeShow){
        if(serviceListData==null){
            serviceListData = new SettableLiveData<>();
        }
        loadServiceList(projectId,servicePageShow,homeShow);
        return serviceListData;
    }
    public LiveData<CommunityInfoBean> getCommunityInfo(CommunityInfoRequest request){
        if(communityInfoData == null){
            communityInfoData = new SettableLiveData<>();
        }
        loadCommunityInfo(request);
        return communityInfoData;
    }
    /**
     * Errors are not exposed; the error code and message are dropped, and failure shows only as a
     * null value.
     */
    private void loadServiceList(String projectId, String servicePageShow, String homeShow){
        repositoryWrapper.queryCommunityServices(projectId, servicePageShow, homeShow, new ICommunityCommServiceResultCallback<ArrayList<CommunityServiceTypeBean>>() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                serviceListData.update(null);
            }

            @Override
            public void onSuccess(ArrayList<CommunityServiceTypeBean> communityServiceTypeBeans) {
                serviceListData.update(communityServiceTypeBeans);
            }
        });
    }

    /**
     * The request must carry a business object; the raw listener receives Object results, which
     * are cast to CommunityInfoBean.
     */
    private void loadCommunityInfo(CommunityInfoRequest request){
        request.getBusiness().queryCommunityInfo(new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                // The failure payload is cast but then ignored, because notifyFailure publishes
                // null regardless.
                notifyFailure(businessResponse,(CommunityInfoBean) o,s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                notifySuccess(businessResponse, (CommunityInfoBean) o,s);
            }
            private void notifyFailure(BusinessResponse businessResponse, CommunityInfoBean o, String s) {
                communityInfoData.update(null);
            }
            private void notifySuccess(BusinessResponse businessResponse, CommunityInfoBean o, String s) {
                communityInfoData.update(o);
            }
        });
    }
}
