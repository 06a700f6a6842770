/*
 * Loads the open-card application records of the current room page by page and publishes them to
 * the UI as loading, success or failure states, then turns taps on a row into navigation events.
 * init reads the audit-status filter, resolves the family service and, while the community and
 * room ids are still empty, takes them from the current house before the first load. loadRecords
 * builds the query for the first or the next page, and fetchRecords posts the outcome while
 * keeping cardList, the accumulated records that both open methods index by position. refresh goes
 * back to page one and loadMore asks for the page after pageNo.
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
import com.tuya.smart.community.carmanage.domain.CarApplyItem;
import com.tuya.smart.community.carmanage.domain.CarOrder;
import com.tuya.smart.community.carmanage.domain.OpenCardRecordPage;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;
import com.tuya.smart.community.h5.host.api.AbsCommunityH5HostService;
import com.tuya.smart.community.h5.host.bean.H5HostRefreshResult;
import com.tuya.smart.community.h5.host.listener.H5HostRefreshResultListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlockConfig;
import unnamed.CarItemBean;
import unnamed.CarRecordConverter;
import unnamed.CarRepository;
import unnamed.CardDetailEvent;
import unnamed.H5PageEvent;
import unnamed.RecordQuery;

public class OpenCardRecordListViewModel extends CommunityBaseViewModel {

    private AbsCommunityFamilyService familyService;
    /**
     * Last page merged into cardList; a load-more requests pageNo + 1, and pageNo only moves once
     * that page returns records.
     */
    private int pageNo = 1;
    /**
     * Sent with every query and echoed back in each DataResult.
     */
    private final int pageSize = 15;
    private CarRecordConverter listMapper;
    private String communityId;
    private String roomId;
    /**
     * Filter taken from the "audit_status" bundle entry; it stays 0 when no bundle is given, and
     * Bundle.getInt also yields 0 for a missing key.
     */
    private int auditStatus;
    /**
     * Records backing the list positions passed to openCardDetail and openCardOrderPage.
     */
    private List<CarApplyItem> cardList;
    private AbsCommunityH5HostService h5HostService;
    private CarRepository repository;

    public OpenCardRecordListViewModel(Application application) {
        super(application);
    }

    private final MutableLiveData<UiState<DataResult<List<CarItemBean>>>> mutableResult = new MutableLiveData<>();

    /**
     * Read-only view of mutableResult, so only this view model posts states.
     */
    public LiveData<UiState<DataResult<List<CarItemBean>>>> result = mutableResult;

    public void init(Bundle originalParams) {
        if (originalParams != null) {
            this.auditStatus = originalParams.getInt("audit_status");
        }
        listMapper = new CarRecordConverter();
        familyService = (AbsCommunityFamilyService) ServiceRouter.getInstance().getService(AbsCommunityFamilyService.class.getName());

        // The ids are only assigned in loadCurrentHouse, so on a first call they are empty and the
        // current house is looked up instead.
        if (!TextUtils.isEmpty(communityId) && !TextUtils.isEmpty(roomId)) {
            loadRecords(false);
        } else {
            loadCurrentHouse();
        }
    }

    private void loadCurrentHouse() {
        // With no family service or no current house nothing is loaded and no state is posted.
        if (null != familyService) {
            TuyaCommunityHouseBean communityZoneBean = familyService.getCurrentHouse();
            if (null != communityZoneBean) {
                roomId = communityZoneBean.getRoomId();
                communityId = communityZoneBean.getCommunityId();
                loadRecords(false);
            }
        }
    }

    private void loadRecords(boolean isLoadMore) {
        if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(roomId)) {
            return;
        }

        // Created once and bound to the community id known at that moment; later loads reuse it.
        if (null == repository) {
            repository = new CarRepository(new BlockConfig(communityId));
        }
        // Example: with pageNo 2 a load-more queries page 3, and pageNo stays 2 until page 3 comes
        // back non-empty, so a failed or empty load-more asks for page 3 again.
        int page = this.pageNo;
        if (isLoadMore) {
            page++;
        }

        RecordQuery query = new RecordQuery(communityId, roomId, auditStatus, page, pageSize);
        fetchRecords(query, isLoadMore);
    }

    private void fetchRecords(RecordQuery query, final boolean isLoadMore) {
        // postValue is used for every state, so the repository callbacks may arrive on any thread.
        mutableResult.postValue(new UiState.Loading<>());
        repository.queryRecords(query, new ICommunityCarResultCallback() {
            private void handleResult(OpenCardRecordPage result) {
                if (null != result) {
                    // A first load replaces the previous list and a load-more appends to it, so
                    // positions used by the open methods index every record shown.
                    List<CarApplyItem> pageList = result.getCardList();
                    if (!isLoadMore || null == cardList) {
                        cardList = pageList;
                    } else if (null != pageList) {
                        List<CarApplyItem> merged = new ArrayList<>(cardList);
                        merged.addAll(pageList);
                        cardList = merged;
                    }

                    if (null != pageList) {
                        // The page counter only advances once a further page actually returned records
                        if (isLoadMore && !pageList.isEmpty()) {
                            pageNo++;
                        }
                        // Carries only this page's mapped items, not the merged cardList, together
                        // with the isLoadMore flag and the page number after any advance.
                        DataResult<List<CarItemBean>> listDataResult = new DataResult<>(listMapper.toCarItems(pageList), isLoadMore, result.hasMore(), pageNo, pageSize, result.getTotal());
                        mutableResult.postValue(new UiState.Success<>(listDataResult));
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                mutableResult.postValue(new UiState.Failure<>(errorMessage));
            }

            @Override
            public void onSuccess(Object result) {
                // The repository's result is cast to OpenCardRecordPage before handling.
                handleResult((OpenCardRecordPage) result);
            }
        });
    }

    public void loadMore() {
        loadRecords(true);
    }

    public void refresh() {
        // Resetting before the load sends the request for page 1 through the replace branch, so
        // cardList starts over.
        this.pageNo = 1;
        loadRecords(false);
    }

    public void openCardDetail(int position) {
        // Positions at or past the end of cardList are ignored, as are records without an apply
        // id.
        if (null != cardList && cardList.size() > position) {
            String applyId = cardList.get(position).getCardApplyId();
            if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(roomId) || TextUtils.isEmpty(applyId))
                return;
            Bundle bundle = new Bundle();
            bundle.putString(OpenCardRecordDetailViewModel.EXTRA_BLOCK_ID, this.communityId);
            bundle.putString(OpenCardRecordDetailViewModel.EXTRA_PARKING_LOT_ID, this.roomId);
            bundle.putString("card_apply_id", applyId);
            // Navigation is handed to the observer as an event holding the detail screen's
            // arguments.
            this.getResultEvent().postValue(new CardDetailEvent(bundle));
        }
    }

    public void openCardOrderPage(final Context context, int position) {
        if (null != cardList && cardList.size() > position) {
            // The stored CarApplyItem is used as a CarOrder for its parking lot and order ids.
            final CarOrder order = cardList.get(position);

            // Looked up on the first tap and then cached.
            if (h5HostService == null) {
                h5HostService = (AbsCommunityH5HostService) ServiceRouter.getInstance().getService(AbsCommunityH5HostService.class.getName());
            }
            if (!TextUtils.isEmpty(order.getParkingLotId())
                    && !TextUtils.isEmpty(order.getCardOrderId())
                    && !TextUtils.isEmpty(this.roomId)
                    && !TextUtils.isEmpty(this.communityId)) {

                // The page URL needs the current H5 host, so it is built only when the host
                // service reports that host to this listener; a new listener is added on each
                // qualifying tap.
                h5HostService.addRefreshListener(new H5HostRefreshResultListener() {
                    @Override
                    public void onRefreshResult(H5HostRefreshResult h5HostRefreshResult) {
                        // The host is prepended to the path before formatting, and the four
                        // placeholders take, in order, the community id as blockId, the parking
                        // lot id, the card order id as monthlyCardOrderId and the room id.
                        String targetUrl = String.format(h5HostRefreshResult.getH5Host() +
                                        "/smart/car/v2/cardOrder?blockId=%s&parkingLotId=%s&monthlyCardOrderId=%s&roomId=%s",
                                OpenCardRecordListViewModel.this.communityId,
                                order.getParkingLotId(),
                                order.getCardOrderId(),
                                OpenCardRecordListViewModel.this.roomId);
                        if (!TextUtils.isEmpty(targetUrl)) {
                            OpenCardRecordListViewModel.this.getResultEvent().postValue(new H5PageEvent(targetUrl));
                        }
                    }
                });
            }
        }
    }
}
