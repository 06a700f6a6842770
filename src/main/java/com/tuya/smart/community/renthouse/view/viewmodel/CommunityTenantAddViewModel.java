/*
 * Backs the screen that creates or edits one tenant record of a rental. init must run first: it
 * reads the community id, rental id and optional record id from the Intent. When a record id is
 * present, init loads that record, copies its start and end into startTime and endTime, then
 * publishes it through tenantLiveData. addTenant sends the form with those two dates, calling
 * addRentingHistory when there is no record id and updateRentingHistory otherwise. Both calls
 * share one listener that clears loading and then either toasts the error or closes the screen.
 */
package com.tuya.smart.community.renthouse.view.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.renthouse.domain.bean.CommunityTenantBean;
import com.tuya.smart.community.renthouse.view.utils.RentHouseConstants;

import unnamed.RentHouseApi;

/** A tenant record to add to a rental, or one to change: its dates, and saving it. */
public class CommunityTenantAddViewModel extends CommunityBaseViewModel {
    /** The rent's start: today until one is picked. */
    public final MutableLiveData<Long> startTime = new MutableLiveData<>(System.currentTimeMillis());
    /** The rent's end: 0 until one is picked. */
    public final MutableLiveData<Long> endTime = new MutableLiveData<>(0L);
    private final MutableLiveData<CommunityTenantBean> tenantLiveData = new MutableLiveData<>();
    private final RentHouseApi api = new RentHouseApi();
    /**
     * These three are set only by init and read by addTenant, so addTenant needs init to have run
     * on the same instance.
     */
    private String blockId;
    private String houseRentId;
    /**
     * Empty or absent means a new record; whether it is present is the only thing that picks
     * editing, in both init and addTenant.
     */
    private String houseRentingHistoryId;

    public CommunityTenantAddViewModel(Application application) {
        super(application);
    }

    public LiveData<CommunityTenantBean> getTenantLiveData() {
        return tenantLiveData;
    }

    /** Reads the rental (and the record, when one is changed) and loads that record. */
    public void init(Activity activity) {
        blockId = activity.getIntent().getStringExtra(RentHouseConstants.primaryKey);
        houseRentId = activity.getIntent().getStringExtra("houseRentId");
        houseRentingHistoryId = activity.getIntent().getStringExtra("houseRentingHistoryId");
        if (!TextUtils.isEmpty(houseRentingHistoryId)) {
            api.getTenantDetail(blockId, houseRentingHistoryId, new Business.ResultListener<CommunityTenantBean>() {
                @Override
                public void onFailure(BusinessResponse response, CommunityTenantBean result, String apiName) {
                    showToast(response.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse response, CommunityTenantBean result, String apiName) {
                    // The loaded dates replace the defaults (now and 0), so saving without picking
                    // new dates keeps the record's own span.
                    startTime.setValue(result.getRentStartTime());
                    endTime.setValue(result.getRentEndTime());
                    tenantLiveData.setValue(result);
                }
            });
        }
    }

    /** Saves the record; the screen closes with RESULT_OK once the cloud keeps it. */
    public void addTenant(Activity activity, String contact, String idCard, String rent, String remark) {
        // Built before the call so one listener serves both add and update; setLoading(false) runs
        // first on both answers.
        Business.ResultListener<Boolean> listener = new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                setLoading(false);
                showToast(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                setLoading(false);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        };
        setLoading(true);
        // rent must be whole decimal digits, such as "1500" giving 1500; empty or fractional text
        // like "12.5" makes Long.parseLong throw NumberFormatException before any request is sent.
        long houseRent = Long.parseLong(rent);
        if (TextUtils.isEmpty(houseRentingHistoryId)) {
            // getValue() reads whatever the date pickers last set; on a new record with no end
            // picked, endTime is still 0.
            api.addRentingHistory(blockId, houseRentId, contact, idCard, startTime.getValue(), endTime.getValue(), houseRent, remark, listener);
        } else {
            api.updateRentingHistory(blockId, houseRentingHistoryId, contact, idCard, startTime.getValue(), endTime.getValue(), houseRent, remark, listener);
        }
    }
}
