/*
 * Loads a paged list of monthly parking card orders for the current house's community, filtered by
 * a pay status from the launch bundle, and hands each page to the UI as a loading, success or
 * error state through LiveData. init reads the status and the family service, then either reads
 * the house's community and room or loads at once. loadOrders builds a query whose page number
 * depends on whether it appends, and requestOrders merges the returned page into a cached order
 * list. openOrderPage looks up a position in that cache and opens a web page on a freshly resolved
 * host.
 */
package com.tuya.smart.carmanage.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.community.base.mvvm.DataResult;
import com.tuya.community.base.mvvm.UiState;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.community.carmanage.domain.MonthlyCardOrder;
import com.tuya.smart.community.carmanage.domain.OrderPageResult;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;
import com.tuya.smart.community.h5.host.api.AbsCommunityH5HostService;
import com.tuya.smart.community.h5.host.bean.H5HostRefreshResult;
import com.tuya.smart.community.h5.host.listener.H5HostRefreshResultListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CarAuditStatus;
import unnamed.CarFlowConverter;
import unnamed.CarFlowQuery;
import unnamed.CarFlowRepository;
import unnamed.CarFlowSource;
import unnamed.CarFlowViewModel;
import unnamed.Router;

public class MonthlyOrderListViewModel extends CommunityBaseViewModel {

    private CarFlowRepository repository;

    private AbsCommunityH5HostService h5HostService;

    private AbsCommunityFamilyService familyService;

    private String communityId;

    private String roomId;

    /**
     * Any other value, including the default 0 that init reads when the bundle lacks the key,
     * sends an empty status list in the query.
     */
    private int payStatus; // 1=pending, 2=success, 3=cancelled

    private List<MonthlyCardOrder> orders;

    private CarFlowConverter converter;

    private final MutableLiveData<UiState<DataResult<List<CarFlowViewModel>>>> resultData = new MutableLiveData<>();

    public LiveData<UiState<DataResult<List<CarFlowViewModel>>>> result = resultData;

    /**
     * Holds the last page that loaded successfully. It only advances in onSuccess, so a failed
     * next-page request retries the same page number.
     */
    private int page = 1;

    private int pageSize = 15;

    public MonthlyOrderListViewModel(Application application) {
        super(application);
    }

    private void loadCommunityInfo() {
        if (familyService != null) {
            TuyaCommunityHouseBean houseBean = familyService.getCurrentHouse();
            if (houseBean != null) {
                this.roomId = houseBean.getRoomId();
                this.communityId = houseBean.getCommunityId();
                loadOrders(false);
            }
        }
    }

    private void loadOrders(boolean append) {
        if (!TextUtils.isEmpty(communityId)) {
            if (repository == null) {
                // Built once on the first load and reused for every later page and refresh.
                repository = new CarFlowRepository(new CarFlowSource(communityId));
            }
            // Example: after page 1 has loaded, loadNextPage asks for page 2, and page becomes 2
            // only when that page comes back non-empty.
            int p = append ? page + 1 : page;
            List<CarAuditStatus> statusList = new ArrayList<>();
            if (payStatus == 1) {
                statusList.add(CarAuditStatus.PENDING);
            } else if (payStatus == 2) {
                statusList.add(CarAuditStatus.SUCCESS);
            } else if (payStatus == 3) {
                statusList.add(CarAuditStatus.CANCEL_AUTO);
                statusList.add(CarAuditStatus.CANCEL_MANUAL);
            }
            requestOrders(new CarFlowQuery(communityId, statusList, p, pageSize), append);
        }
    }

    private void requestOrders(CarFlowQuery query, boolean append) {
        // Posted before every request, appends included, so the UI sees Loading on each call.
        resultData.postValue(new UiState.Loading<>());
        repository.queryOrders(query, new ICommunityCarResultCallback<OrderPageResult>() {
            @Override
            public void onSuccess(OrderPageResult result) {
                // A null result or a null list posts nothing, which leaves the UI in the Loading
                // state.
                if (result != null) {
                    // Replaced by a first-page response and extended by appended pages, so it
                    // matches the full list; openOrderPage looks positions up here.
                    List<MonthlyCardOrder> pageOrders = result.getList();
                    if (pageOrders != null) {
                        // An empty appended page does not advance the counter, so asking again
                        // past the last page keeps requesting the same number.
                        if (append && !pageOrders.isEmpty()) {
                            page++;
                        }
                        // The null check covers an append that finishes before any first page has
                        // filled the cache.
                        if (!append || orders == null) {
                            orders = new ArrayList<>();
                        }
                        orders.addAll(pageOrders);
                        // Only the new page is converted. The append flag and the updated page
                        // number let the UI decide whether to replace or extend its list.
                        DataResult<List<CarFlowViewModel>> resultValue = new DataResult<>(converter.convertAll(pageOrders),
                                append, result.getTotal(), page, pageSize, result.getTotalPage());
                        resultData.postValue(new UiState.Success<>(resultValue));
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                resultData.postValue(new UiState.Error<>(errorMessage));
            }
        });
    }

    /**
     * Resets to the first page and replaces the cached orders once the response arrives.
     */
    public void refresh() {
        page = 1;
        loadOrders(false);
    }

    public void openOrderPage(Context context, int position) {
        // Positions past the end of the cache are ignored, for example a tap made before a
        // refreshed list arrives.
        if (orders != null && orders.size() > position) {
            MonthlyCardOrder order = orders.get(position);
            String monthlyCardId = order.getMonthlyCardOrderId();
            String parkingLotId = order.getParkingLotId();
            if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(roomId) || TextUtils.isEmpty(monthlyCardId)
                    || TextUtils.isEmpty(parkingLotId)) {
                // invalid page params
                return;
            }
            // Looked up once and cached for later taps.
            if (h5HostService == null) {
                h5HostService = (AbsCommunityH5HostService) ServiceRouter.getInstance()
                        .findService(AbsCommunityH5HostService.class.getName());
            }
            h5HostService.refreshH5Host(new H5HostRefreshResultListener() {
                @Override
                public void onRefreshResult(H5HostRefreshResult result) {
                    // The host is concatenated before formatting, so only the four query values
                    // are substituted, in order: community, lot, order and room.
                    String url = String.format(result.getH5Host()
                            + "/smart/car/v2/cardOrder?blockId=%s&parkingLotId=%s&monthlyCardOrderId=%s&roomId=%s",
                            communityId, parkingLotId, monthlyCardId, roomId);
                    Router.open(context, url);
                }
            });
        }
    }

    public void init(Bundle bundle) {
        if (bundle != null) {
            this.payStatus = bundle.getInt("pay_status", 0);
        }
        converter = new CarFlowConverter();
        familyService = (AbsCommunityFamilyService) ServiceRouter.getInstance()
                .findService(AbsCommunityFamilyService.class.getName());
        // On a fresh instance communityId is still empty, so the house lookup runs. If there is no
        // family service or no current house, nothing loads and no state is posted.
        if (TextUtils.isEmpty(this.communityId)) {
            loadCommunityInfo();
        } else {
            loadOrders(false);
        }
    }

    public void loadNextPage() {
        loadOrders(true);
    }
}
