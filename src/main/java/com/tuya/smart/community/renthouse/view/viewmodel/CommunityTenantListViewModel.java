/*
 * Loads a rental's tenant records page by page, keeps them in one growing list and publishes
 * copies of it for the screen. init reads the community id, rental id and isPullOff flag from the
 * Intent and loads page 1. loadTenantList(true) asks for the following page while hasMore is set,
 * and loadTenantList(false) starts over at page 1. deleteTenant and openTenantDetail both look up
 * a record by its position in that same list, and a successful delete reloads from page 1.
 */
package com.tuya.smart.community.renthouse.view.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.renthouse.domain.bean.CommunityMyTenantListResp;
import com.tuya.smart.community.renthouse.domain.bean.CommunityTenantBean;
import com.tuya.smart.community.renthouse.view.activity.CommunityAddTenantRecordActivity;
import com.tuya.smart.community.renthouse.view.utils.RentHouseConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.RentHouseApi;

/**
 * A rental's tenant records, a page at a time: houseId is the community (block) and roomId the
 * rental (houseRentId), as the add screen takes them.
 */
public class CommunityTenantListViewModel extends CommunityBaseViewModel {
    public String houseId;
    public String roomId;
    /**
     * Set from each page's answer; while it is false, a load-more call only clears loading and
     * returns without a request.
     */
    public final AtomicBoolean hasMore = new AtomicBoolean(false);
    private final MutableLiveData<List<CommunityTenantBean>> tenantList = new MutableLiveData<>();
    /**
     * The records loaded so far across pages; the positions given to deleteTenant and
     * openTenantDetail index into this list.
     */
    private final List<CommunityTenantBean> tenants = new ArrayList<>();
    private final RentHouseApi api = new RentHouseApi();
    /**
     * Only passed on to the record screen by openTenantDetail.
     */
    private boolean isPullOff;
    /**
     * The last page that loaded successfully; it moves only in onSuccess.
     */
    private int pageNo = 1;

    public CommunityTenantListViewModel(Application application) {
        super(application);
    }

    public void init(Activity activity) {
        houseId = activity.getIntent().getStringExtra(RentHouseConstants.primaryKey);
        roomId = activity.getIntent().getStringExtra("houseRentId");
        isPullOff = activity.getIntent().getBooleanExtra("isPullOff", false);
        loadTenantList(false);
    }

    public LiveData<List<CommunityTenantBean>> getTenantList() {
        return tenantList;
    }

    /** The next page when loading more, else the first one again. */
    public void loadTenantList(boolean loadMore) {
        if (loadMore && !hasMore.get()) {
            setLoading(false);
            return;
        }
        // Example: after pages 1 and 2 have loaded, pageNo is 2 and load more asks for 3; a
        // refresh always asks for 1.
        int requested = loadMore ? pageNo + 1 : 1;
        setLoading(true);
        api.listTenants(houseId, roomId, requested, new Business.ResultListener<CommunityMyTenantListResp>() {
            @Override
            public void onFailure(BusinessResponse response, CommunityMyTenantListResp result, String apiName) {
                setLoading(false);
                showToast(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, CommunityMyTenantListResp result, String apiName) {
                setLoading(false);
                // Recorded only on success, so a failed request leaves pageNo on the last good
                // page and the next load more asks for the same page again.
                pageNo = requested;
                // A refresh replaces the list; load more appends to it.
                if (!loadMore) {
                    tenants.clear();
                }
                // A page with null data adds nothing but still updates hasMore and publishes the
                // list again.
                if (result.data != null) {
                    tenants.addAll(result.data);
                }
                hasMore.set(result.hasMore);
                // A new copy each time, so observers never hold the list this class keeps
                // changing.
                tenantList.setValue(new ArrayList<>(tenants));
            }
        });
    }

    public void deleteTenant(int position) {
        // Out-of-range positions are ignored, with no request and no message.
        if (position < 0 || position >= tenants.size()) {
            return;
        }
        setLoading(true);
        api.deleteRentingHistory(houseId, tenants.get(position).getHouseRentingHistoryId(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                setLoading(false);
                showToast(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                // Reloads from page 1 instead of removing the row locally; that load turns loading
                // on again and clears it when it answers.
                loadTenantList(false);
            }
        });
    }

    /** Opens the tenant's record to change it. */
    public void openTenantDetail(Activity activity, int position) {
        // Same bounds check as deleteTenant, so an out-of-range tap opens nothing.
        if (position >= 0 && position < tenants.size()) {
            CommunityAddTenantRecordActivity.start(activity, houseId, roomId, tenants.get(position).getHouseRentingHistoryId(), isPullOff);
        }
    }
}
