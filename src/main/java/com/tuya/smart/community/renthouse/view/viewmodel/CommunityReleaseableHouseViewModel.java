/*
 * Serves two steps of putting a house up for rent in one community. getReleaseableHouses requests
 * the houses that may be published and returns a fresh LiveData holding the list, or null on
 * failure. releaseHouse fetches the community's rental form parameters and, on success, opens the
 * rental form with the chosen house and those parameters. Both methods read communityId, so
 * setCommunityId must be called first.
 */
package com.tuya.smart.community.renthouse.view.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.renthouse.domain.bean.CommunityReleaseableHouse;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentParamSnapshotBean;
import com.tuya.smart.community.renthouse.view.activity.CommunityCreatRentalInfoActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RentHouseApi;

/** The resident's houses that may be put up for rent, and the start of publishing one. */
public class CommunityReleaseableHouseViewModel extends CommunityBaseViewModel {
    private final RentHouseApi api = new RentHouseApi();
    /**
     * Set by setCommunityId and null until then. It is passed as is to both requests.
     */
    private String communityId;

    public CommunityReleaseableHouseViewModel(Application application) {
        super(application);
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public LiveData<List<CommunityReleaseableHouse>> getReleaseableHouses() {
        MutableLiveData<List<CommunityReleaseableHouse>> houses = new MutableLiveData<>();
        api.listPublishableHouses(communityId, new Business.ResultListener<ArrayList<CommunityReleaseableHouse>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<CommunityReleaseableHouse> result, String apiName) {
                // Null marks failure. No toast is shown here, unlike in releaseHouse.
                houses.setValue(null);
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<CommunityReleaseableHouse> result, String apiName) {
                houses.setValue(result);
            }
        });
        return houses;
    }

    /** Opens the rental form for the house with the community's form parameters. */
    public void releaseHouse(Activity activity, CommunityReleaseableHouse house) {
        // The form opens only after the parameters arrive. On failure, the error is shown as a
        // toast and nothing else happens.
        api.getRentParams(communityId, new Business.ResultListener<ArrayList<CommunityRentParamSnapshotBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<CommunityRentParamSnapshotBean> result, String apiName) {
                showToast(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<CommunityRentParamSnapshotBean> result, String apiName) {
                // The fetched parameter list goes to the form unchanged. The activity passed in
                // must still be able to start a screen when the reply arrives.
                CommunityCreatRentalInfoActivity.start(activity, communityId, 0, house, null, result);
            }
        });
    }
}
