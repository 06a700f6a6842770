/*
 * Loads pass records ten per page for the current community and hands each page to the view, along
 * with whether that page extends the list. The paging state in hasMore and pageIndex acts as a
 * load-more cursor: it is incremented before the request, reset to 1 on refresh and rolled back on
 * failure.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.carmanage.view.IPassRecordView;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;
import com.tuya.smart.community.carmanage.domain.entity.PassRecordListBean;

/**
 * Presenter for the paged pass-record list. Call setVehicleAndProject before loadData, because the query uses
 * communityId as it is at call time.
 */
public class PassRecordPresenter2 extends BasePresenter {
    Activity activity;
    CarManageModel carService;
    boolean         hasMore   = true;
    int             pageIndex = 1;
    IPassRecordView view;
    private String plateNumber;
    private String communityId;

    public PassRecordPresenter2(Activity activity) {
        this.activity = activity;
        carService = new CarManageModel(new CarQueryParams(communityId));
    }

    public void setView(IPassRecordView passRecordView) {
        this.view = passRecordView;
    }

    /**
     * A load-more after the last page returns without making a request.
     */
    public void loadData(final boolean loadMore) {
        if (!hasMore && loadMore) {
            // 已经是最后一页
            return;
        }
        if (loadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }

        carService.queryPassRecords(communityId, 10, pageIndex, new ICommunityCarResultCallback<PassRecordListBean>() {
            @Override
            public void onSuccess(PassRecordListBean result) {
                // hasMore is updated even when no view is attached, so a later load-more still
                // respects the end of the list.
                hasMore = result.isHasMore();
                if (view != null) {
                    view.showRecords(result.getData(), loadMore);
                    view.showLoading(hasMore);
                    // showRefreshing(true) is sent only when a refresh, not a load-more, returns a
                    // null or empty list; every other success sends false.
                    if (!loadMore && (result.getData() == null || result.getData().size() == 0)) {
                        view.showRefreshing(true);
                    } else {
                        view.showRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(String code, String error) {
                // Rolls back the increment so a retry requests the same page; a failed refresh
                // leaves pageIndex at 1.
                if (loadMore) {
                    pageIndex--;
                }
                if (error != null) {
                    ToastUtils.showToast(activity, error);
                }
            }
        });
    }

    public void setVehicleAndProject(String plateNumber, String communityId) {
        this.plateNumber = plateNumber;
        this.communityId = communityId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
