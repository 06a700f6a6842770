/*
 * Loads the resident's published rentals for one community, PAGE_SIZE at a time. initData reads
 * the community id from the activity's intent and must run before loadHouseList. Each load returns
 * a new LiveData that receives either the page or null on failure. pageNo advances only when a
 * page arrives, so a failed load-more can simply be repeated.
 */
package com.tuya.smart.community.renthouse.view.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.renthouse.domain.bean.CommunityMyRentHouseListResp;
import com.tuya.smart.community.renthouse.view.utils.RentHouseConstants;

import unnamed.RentHouseApi;

/** The resident's published rentals of a community, a page at a time. */
public class CommunityMyRentHouseListViewModel extends CommunityBaseViewModel {
    static final int PAGE_SIZE = 10;
    private final RentHouseApi api = new RentHouseApi();
    private String communityId;
    /**
     * The last page loaded successfully. It starts at 1, and a successful refresh sets it back to
     * 1.
     */
    private int pageNo = 1;

    public CommunityMyRentHouseListViewModel(Application application) {
        super(application);
    }

    public void initData(Activity activity) {
        communityId = activity.getIntent().getStringExtra(RentHouseConstants.primaryKey);
    }

    public String getCommunityId() {
        return communityId;
    }

    /** The next page when loading more, else the first one again. */
    public LiveData<CommunityMyRentHouseListResp> loadHouseList(boolean loadMore, boolean showLoading) {
        MutableLiveData<CommunityMyRentHouseListResp> page = new MutableLiveData<>();
        // For example, after pages 1 and 2 have loaded, load-more asks for page 3 and a refresh
        // asks for page 1. pageNo is not touched until that request succeeds.
        int requested = loadMore ? pageNo + 1 : 1;
        if (showLoading) {
            setLoading(true);
        }
        api.listPublishedRents(communityId, requested, PAGE_SIZE, new Business.ResultListener<CommunityMyRentHouseListResp>() {
            @Override
            public void onFailure(BusinessResponse response, CommunityMyRentHouseListResp result, String apiName) {
                setLoading(false);
                showToast(response.getErrorMsg());
                // Null tells the observer that the load failed; the error text has already been
                // shown as a toast.
                page.setValue(null);
            }

            @Override
            public void onSuccess(BusinessResponse response, CommunityMyRentHouseListResp result, String apiName) {
                setLoading(false);
                // The page number is committed only here, so a failure leaves it as it was.
                pageNo = requested;
                page.setValue(result);
            }
        });
        return page;
    }
}
