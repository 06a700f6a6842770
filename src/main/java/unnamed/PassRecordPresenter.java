/*
 * Keeps one car's resident vehicle id and project id. It uses them to open that car's pass
 * records, or to check its monthly card and then open the card list, show a warning or open the
 * payment page. setVehicleAndProject must run first; until then both ids are null and are sent
 * that way. Monthly card results follow the same three-way choice as in CarInfoPresenter, but use
 * the stored ids and show failures as warning toasts.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.carmanage.R;
import com.tuya.smart.carmanage.ui.PassRecordActivity;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;

public class PassRecordPresenter extends BasePresenter {
    Activity activity;
    CarManageModel manager;
    private String residentVehicleId;
    private String projectId;

    public PassRecordPresenter(Activity context) {
        activity = context;
        // The model's params get an empty project id; each request passes projectId explicitly
        // instead.
        manager = new CarManageModel(new CarQueryParams(""));
    }

    public void setVehicleAndProject(String residentVehicleId, String projectId, String carParkingSpace) {
        this.residentVehicleId = residentVehicleId;
        this.projectId = projectId;
    }

    public void openPassRecord() {
        Intent intent = new Intent(activity, PassRecordActivity.class);
        intent.putExtra("residentVehicleId", residentVehicleId);
        intent.putExtra("projectId", projectId);
        activity.startActivity(intent);
    }

    private void openMonthlyCardList() {
        RouteRequest request = new RouteRequest(activity, "ty_sq_monthly_card_list");
        Bundle args = new Bundle();
        args.putString("residentVehicleId", residentVehicleId);
        args.putString("projectId", projectId);
        request.extras = args;
        Router.open(request);
    }

    public void queryMonthlyCard() {
        manager.checkMonthlyCard(projectId, residentVehicleId, new ICommunityCarResultCallback<MonthlyCardResult>() {
            @Override public void onSuccess(MonthlyCardResult result) {
                // A null result ends the flow with no feedback; failures show a warning toast.
                if (result == null) return;
                if (result.hasMonthlyCard()) {
                    openMonthlyCardList();
                } else if (!result.canBuyMonthlyCard()) {
                    CarToast.showWarnToast(activity, activity.getString(R.string.ty_no_monthly_card));
                } else {
                    // The payment URL template is formatted with the project id first and the
                    // vehicle id second.
                    String url = String.format(CarParkingStrings.getMonthPayUrl(activity), projectId, residentVehicleId);
                    Router.openUrl(activity, url);
                }
            }

            @Override public void onFailure(String errorCode, String errorMessage) {
                CarToast.showWarnToast(activity, errorMessage);
            }
        });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        manager.destroy();
    }
}
