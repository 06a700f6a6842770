/*
 * Fetches one community's rental policies into a single LiveData that every loadPolicies call
 * returns. The request asks only for page 1 with a size of 20. The loading flag stays on until
 * either callback runs.
 */
package com.tuya.smart.community.renthouse.view.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.renthouse.domain.bean.CommunityPolicyItemBean;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentPolicyListResp;

import java.util.ArrayList;
import java.util.List;

import unnamed.RentHouseApi;

/** The community's rental policies. */
public class CommunityPolicyListViewModel extends CommunityBaseViewModel {
    /**
     * The same instance is returned by every loadPolicies call, so each new result replaces the
     * previous list for all observers.
     */
    private final MutableLiveData<List<CommunityPolicyItemBean>> policies = new MutableLiveData<>();
    private final RentHouseApi api = new RentHouseApi();

    public CommunityPolicyListViewModel(Application application) {
        super(application);
    }

    public LiveData<List<CommunityPolicyItemBean>> loadPolicies(String blockId) {
        setLoading(true);
        api.listRentPolicies(blockId, 1, 20, new Business.ResultListener<CommunityRentPolicyListResp>() {
            @Override
            public void onFailure(BusinessResponse response, CommunityRentPolicyListResp result, String apiName) {
                setLoading(false);
                // No value is set on failure, so observers are not called and keep whatever list
                // they already had.
                showToast(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, CommunityRentPolicyListResp result, String apiName) {
                setLoading(false);
                // A null data list becomes an empty one, so observers can loop over it without a
                // null check.
                policies.setValue(result.data == null ? new ArrayList<>() : result.data);
            }
        });
        return policies;
    }
}
