/*
 * Drives the car-management list. It loads the current home, then that home's cars, turns each car
 * into a row and hands the rows to the ICarInfoView. It also handles row actions: delete, retrying
 * certification, pass records and monthly card checks. Control runs loadHome, then loadCars on
 * success, then buildItems. carList and itemList keep the last result, and queryMonthlyCard and
 * confirmDelete read them later, so those only see cars after a load has finished. Failures show
 * an error toast only when a message is given.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.carmanage.R;
import com.tuya.smart.carmanage.ui.CarCertificationActivity;
import com.tuya.smart.carmanage.ui.PassRecordActivity;
import com.tuya.smart.carmanage.view.ICarInfoView;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarCallback;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;
import com.tuya.smart.community.carmanage.domain.entity.CarBean;
import com.tuya.smart.community.carmanage.domain.entity.CarManageItemUIBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CarInfoPresenter extends BasePresenter {
    ICarInfoView view;
    Activity activity;
    CarManageModel manager;

    String projectId = "";

    TuyaCommunityHomeBean homeBean;
    List<CarBean> carList;
    List<CarManageItemUIBean> itemList;
    CarBean selectedCar = null;
    /**
     * Looked up once when the presenter is created. When the lookup yields null, loadHome returns
     * at once and nothing loads.
     */
    AbsCommunityFamilyService familyService = (AbsCommunityFamilyService) ServiceManager.getInstance().getService(AbsCommunityFamilyService.class.getName());

    public CarInfoPresenter(Activity context) {
        activity = context;
        // The model's params get the empty default projectId. loadCars later updates the field and
        // passes it explicitly to each request.
        manager = new CarManageModel(new CarQueryParams(projectId));
    }

    public void setView(ICarInfoView view) {
        this.view = view;
    }

    public void loadHome() {
        if (familyService == null) return;
        AbsFamilyService homeUtil = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        // The home id comes from the general family service, while the home detail is loaded
        // through the community one.
        long homeId = homeUtil.getCurrentHomeId();
        familyService.loadHomeDetail(homeId, new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleHome((TuyaCommunityHomeBean) o);
            }

            void handleHome(TuyaCommunityHomeBean result) {
                // homeBean must be stored before loadCars runs, because loadCars returns early
                // when it is null and getProjectId reads it.
                homeBean = result;
                loadCars();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (errorMsg != null)
                    ToastUtils.showErrorToast(activity, errorMsg);
            }
        });
    }

    public String getProjectId() {
        // Returns "" until a home has loaded, so requests made earlier go out with an empty
        // project id.
        return homeBean != null ? homeBean.getProjectId() : "";
    }

    private void loadCars() {
        if (homeBean == null) return;
        // The field is updated here because openCertification and showAuthFailedDialog read
        // projectId directly rather than calling getProjectId.
        projectId = homeBean.getProjectId();
        manager.queryCars(projectId, new ICommunityCarResultCallback<List<CarBean>>() {
            @Override
            public void onSuccess(List<CarBean> carBeans) {
                carList = carBeans;
                // carList is stored even with no view attached, so queryMonthlyCard can still find
                // cars. itemList is only rebuilt while a view is present.
                if (view != null) {
                    itemList = buildItems(carList);
                    view.showCarList(itemList);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (errorMessage != null)
                    ToastUtils.showErrorToast(activity, errorMessage);
            }
        });
    }

    /**
     * Builds one type 1 row per car, or a single type 3 placeholder when carList is null or empty,
     * so the result always has at least one row.
     */
    private List<CarManageItemUIBean> buildItems(List<CarBean> carList) {
        List<CarManageItemUIBean> list = new ArrayList<>();
        CarManageItemUIBean item;

        if (carList != null && carList.size() > 0) {
            for (CarBean car : carList) {
                item = new CarManageItemUIBean();
                item.setTitle(car.getCarNum());
                item.setType(1);
                item.set_id(car.getResidentVehicleId());

                // The converted status provides the subtitle text and also decides which adapter
                // shows the row: PASS rows go to CarListAdapter and WAITING rows to
                // WaitingCarAdapter.
                ReviewStatus status = ReviewStatus.convert(car.getReviewStatus());
                item.setSubTitle(status.getDesc());
                item.setStatus(status);

                // Denied cars show their review comments in this slot; every other status shows
                // the car park info here.
                if (status == ReviewStatus.DENY) {
                    item.setComments(car.getComments());
                } else {
                    item.setComments(car.getCarParkInfo());
                }

                // monthly card info is shown only when the bind status is neither 1 nor 2
                if (car.getBindStatus() != 1 && car.getBindStatus() != 2) {
                    // Example: a car with bindStatus 0, monthCard 1 and expired 2 gets the expired
                    // label. The same car with expired 0 gets the expiry-date label, with "%s"
                    // replaced by the card time formatted as yyyy-MM-dd. If monthCard is not 1,
                    // the time stays unset and CarListAdapter hides that line.
                    if (car.getMonthCard() == 1 && car.getExpired() == 2) {
                        item.setMonthCardTime(activity.getString(R.string.ty_car_monthly_card_expired));
                    } else if (car.getMonthCard() == 1) {
                        String time = CarUiUtils.formatDate(car.getMonthCardTime(), "yyyy-MM-dd");
                        item.setMonthCardTime(activity.getString(R.string.ty_car_monthly_parking_expire_date).replace("%s", time));
                    }
                }
                list.add(item);
            }
        } else {
            item = buildEmptyItem(3); // 如果没有历史车辆提交，则返回空
            list.add(item);
        }
        return list;
    }

    private CarManageItemUIBean buildEmptyItem(int type) {
        CarManageItemUIBean item = new CarManageItemUIBean();
        item.setType(type);
        return item;
    }

    /**
     * Reads the projectId field, which stays "" until loadCars has run.
     */
    public void openCertification() {
        Intent intent = new Intent(activity, CarCertificationActivity.class);
        intent.putExtra("projectId", projectId);
        activity.startActivity(intent);
    }

    private void openMonthlyCardList(String residentVehicleId) {
        // Opened through a named route rather than an activity class, with both ids passed as
        // bundle extras.
        RouteRequest request = new RouteRequest(activity, "ty_sq_monthly_card_list");
        Bundle args = new Bundle();
        args.putString("residentVehicleId", residentVehicleId);
        args.putString("projectId", getProjectId());
        request.extras = args;
        Router.open(request);
    }

    public void openPassRecord() {
        Intent intent = new Intent(activity, PassRecordActivity.class);
        intent.putExtra("projectId", getProjectId());
        activity.startActivity(intent);
    }

    public void queryMonthlyCard(final String residentVehicleId) {
        // 判断当前车辆绑定状态
        if (carList != null) {
            // There is no break, so every car is scanned and the last one whose resident vehicle
            // id matches becomes selectedCar. TextUtils.equals treats two nulls as equal.
            for (CarBean car : carList) {
                if (TextUtils.equals(car.getResidentVehicleId(), residentVehicleId)) {
                    selectedCar = car;
                }
            }
        }

        // Cars bound as property-right parking or free fleet only get a toast. The monthly card
        // request goes out for any other bind status, and also when selectedCar is null.
        if (selectedCar != null) {
            if (selectedCar.getBindStatus() == BindStatus.PROPERTY_RIGHT_PARK.getValue()) {
                ToastUtils.showToast(activity, activity.getString(R.string.ty_property_right_parking_space_bound));
                return;
            }

            if (selectedCar.getBindStatus() == BindStatus.FREE_FLEET.getValue()) {
                ToastUtils.showToast(activity, activity.getString(R.string.ty_free_fleet_bound));
                return;
            }
        }

        manager.checkMonthlyCard(getProjectId(), residentVehicleId, new ICommunityCarResultCallback<MonthlyCardResult>() {
            @Override
            public void onSuccess(MonthlyCardResult result) {
                // A null result ends silently.
                if (result == null) return;
                // Three outcomes: an existing card opens the card list, no card and no right to
                // buy shows a warning, and otherwise the payment page opens. The URL template is
                // filled by String.format with the project id first and the vehicle id second.
                if (result.hasMonthlyCard()) {
                    openMonthlyCardList(residentVehicleId);
                } else if (!result.canBuyMonthlyCard()) {
                    CarToast.showWarnToast(activity, activity.getString(R.string.ty_no_monthly_card));
                } else {
                    String url = String.format(CarParkingStrings.getMonthPayUrl(activity), getProjectId(), residentVehicleId);
                    Router.openUrl(activity, url);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (errorMessage != null)
                    ToastUtils.showErrorToast(activity, errorMessage);
            }
        });
    }

    public void showAuthFailedDialog(final String residentVehicleId, final String carNum) {
        // On confirm, certification reopens for the same car, carrying its number and resident
        // vehicle id. Cancel does nothing.
        FamilyDialogUtils.showConfirmAndCancelDialog(activity, "", activity.getString(R.string.ty_vehicle_info_auth_failed_title), new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                Intent passIntent = new Intent(activity, CarCertificationActivity.class);
                passIntent.putExtra("projectId", projectId);
                passIntent.putExtra("carNum", carNum);
                passIntent.putExtra("residentVehicleId", residentVehicleId);
                activity.startActivity(passIntent);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    public void confirmDelete(final int position) {
        FamilyDialogUtils.showConfirmAndCancelDialog(activity, "", activity.getString(R.string.car_manage_delete_confirm), new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                CarManageItemUIBean data = null;
                // position is checked against itemList before it is used. A position past the end,
                // or a list that has not loaded yet, ends the confirm with no request.
                if (itemList != null && position < itemList.size()) {
                    data = itemList.get(position);
                }
                if (data == null) return;

                // Deletes by the row's _id, which buildItems set from the car's resident vehicle
                // id.
                manager.deleteCar(getProjectId(), data.get_id(), new ICommunityCarCallback() {
                    @Override
                    public void onSuccess() {
                        // Removing the last car adds the empty placeholder back, so the list
                        // never ends up with no rows.
                        itemList.remove(position);
                        if (itemList.isEmpty()) {
                            itemList.add(buildEmptyItem(3));
                        }
                        if (view != null) {
                            view.showCarList(itemList);
                            // The swipe menu is closed after the refresh. On cancel, only the menu
                            // closes.
                            view.closeSwipeMenu();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (errorMessage != null)
                            ToastUtils.showErrorToast(activity, errorMessage);
                    }
                });
            }

            @Override
            public void onCancelClick() {
                if (view != null)
                    view.closeSwipeMenu();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager.destroy();
    }
}
