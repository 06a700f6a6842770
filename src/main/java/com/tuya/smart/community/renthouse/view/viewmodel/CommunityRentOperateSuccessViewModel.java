/*
 * Fetches the phone number of the community whose id arrives in the opening Intent and publishes
 * it through a LiveData for the screen to observe. requestPropertyPhone reads the id, calls
 * getBlockHkMobile and writes the answer into propertyPhone. getPropertyPhone hands out that
 * LiveData read-only.
 */
package com.tuya.smart.community.renthouse.view.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.renthouse.view.utils.RentHouseConstants;

import unnamed.RentHouseApi;

/** The page after a rental is published or put on: the community's property phone to call. */
public class CommunityRentOperateSuccessViewModel extends CommunityBaseViewModel {
    /**
     * Holds the last answer: the number on success or an empty string after a failure. It has no
     * value before the first answer, so observers see nothing until requestPropertyPhone
     * completes.
     */
    private final MutableLiveData<String> propertyPhone = new MutableLiveData<>();
    private final RentHouseApi api = new RentHouseApi();

    public CommunityRentOperateSuccessViewModel(Application application) {
        super(application);
    }

    public void requestPropertyPhone(Activity activity) {
        // The id is read from the Intent under RentHouseConstants.primaryKey; if that extra is
        // absent it is null and is passed on as is.
        String blockId = activity.getIntent().getStringExtra(RentHouseConstants.primaryKey);
        api.getBlockHkMobile(blockId, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse response, String result, String apiName) {
                // A failure becomes an empty string rather than an error, so the screen gets a
                // value either way and no message is shown.
                propertyPhone.setValue("");
            }

            @Override
            public void onSuccess(BusinessResponse response, String result, String apiName) {
                propertyPhone.setValue(result);
            }
        });
    }

    public LiveData<String> getPropertyPhone() {
        return propertyPhone;
    }
}
