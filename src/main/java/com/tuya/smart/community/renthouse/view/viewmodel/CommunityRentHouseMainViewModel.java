/*
 * Loads how many rentals of one community are on offer, for the rental home screen. parseIntent
 * stores the block id from the intent, and loadData, which must follow it, requests the rental
 * statistic and publishes its on count to houseCount.
 */
package com.tuya.smart.community.renthouse.view.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentHouseNumResp;
import com.tuya.smart.community.renthouse.view.utils.RentHouseConstants;

import unnamed.RentHouseApi;

/** The rental home: how many houses of the community are on offer. */
public class CommunityRentHouseMainViewModel extends CommunityBaseViewModel {
    /**
     * Public so the screen can observe it directly. It is set only on success, so it keeps its
     * last count after a failure.
     */
    public final MutableLiveData<Long> houseCount = new MutableLiveData<>();
    private final RentHouseApi api = new RentHouseApi();
    private String blockId;

    public CommunityRentHouseMainViewModel(Application application) {
        super(application);
    }

    public void parseIntent(Intent intent) {
        blockId = intent.getStringExtra(RentHouseConstants.primaryKey);
    }

    public void loadData() {
        setLoading(true);
        api.getRentStatistic(blockId, new Business.ResultListener<CommunityRentHouseNumResp>() {
            @Override
            public void onFailure(BusinessResponse response, CommunityRentHouseNumResp result, String apiName) {
                setLoading(false);
                showToast(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, CommunityRentHouseNumResp result, String apiName) {
                setLoading(false);
                // Only the response's on count is published. The loading flag is cleared first in
                // both outcomes.
                houseCount.setValue(result.getOn());
            }
        });
    }
}
