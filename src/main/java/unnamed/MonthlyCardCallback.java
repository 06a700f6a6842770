/*
 * Loads the monthly-card payment list five entries per page and lets the user pay once the server
 * confirms a monthly card exists. The paging state in hasMore and pageIndex is advanced by each
 * loadData call and corrected by its callbacks. payments accumulates pages until a refresh clears
 * it. Results go to the view, and errors that carry a message become toasts.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.carmanage.R;
import com.tuya.smart.carmanage.view.ICarMonthlyView;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;
import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyListBean;
import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyPaymentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the paged monthly-card list and the monthly-card payment entry. Call setVehicleAndProject
 * before loadData or payMonthlyCard, since both send communityId and carPlate as they are at call
 * time.
 */
public class MonthlyCardCallback extends BasePresenter {
    CarManageModel carService;
    Activity        activity;
    /**
     * Starts true so the first load-more is allowed; each successful response updates it.
     */
    boolean         hasMore   = true;
    int             pageIndex = 1;
    ICarMonthlyView view;
    /**
     * Holds every page loaded since the last refresh and is passed whole to showPayments.
     */
    List<CarMonthlyPaymentBean> payments = new ArrayList<>();
    private String              carPlate;
    private String              communityId;

    public MonthlyCardCallback(Activity activity) {
        this.activity = activity;
        carService = new CarManageModel(new CarQueryParams(""));
    }

    public void setView(ICarMonthlyView view) {
        this.view = view;
    }

    /**
     * loadMore true asks for the next page; false restarts at page 1 and replaces the list. Once a
     * response reports no more data, load-more calls return without a request until a refresh.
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

        carService.queryMonthlyCards(communityId, carPlate, 5, pageIndex, new ICommunityCarResultCallback<CarMonthlyListBean>() {
            @Override
            public void onSuccess(CarMonthlyListBean result) {
                // hasMore is taken from the response even when the view is gone or the data is
                // null, but the list changes only when both are present.
                hasMore = result.isHasMore();
                if (view != null && result.getData() != null) {
                    if (loadMore) {
                        payments.addAll(result.getData());
                    } else {
                        payments.clear();
                        payments.addAll(result.getData());
                    }
                    view.showPayments(payments, loadMore);
                    view.showLoading(hasMore);
                }
            }

            @Override
            public void onFailure(String code, String error) {
                // Undoes the page increment so a retry asks for the same page again: with
                // pageIndex 2, load-more makes it 3, and a failure returns it to 2.
                if (loadMore) {
                    pageIndex--;
                }
                if (error != null) {
                    ToastUtils.showToast(activity, error);
                }
            }
        });
    }

    public void setVehicleAndProject(String carPlate, String communityId) {
        this.carPlate = carPlate;
        this.communityId = communityId;
    }

    public void payMonthlyCard() {
        // A null result ends silently; otherwise the user gets either a warning toast or the
        // payment page.
        carService.checkMonthlyCard(communityId, carPlate, new ICommunityCarResultCallback<MonthlyCardResult>() {
            @Override
            public void onSuccess(MonthlyCardResult result) {
                if (result == null) {
                    return;
                }
                if (!result.hasMonthlyCard()) {
                    CarToast.showWarnToast(activity, activity.getString(R.string.ty_no_monthly_card));
                } else {
                    // The pay URL template is filled with communityId first and carPlate second,
                    // so its format slots must follow that order.
                    String url = String.format(CarParkingStrings.getMonthPayUrl(activity), communityId, carPlate);
                    Router.open(activity, url);
                }
            }

            @Override
            public void onFailure(String code, String error) {
                if (error != null) {
                    ToastUtils.showToast(activity, error);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        carService.destroy();
    }

}
