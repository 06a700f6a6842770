/*
 * Holds a car number, project id and resident vehicle id for owner certification. It either
 * submits the car number for verification or opens the owner certification activity with all three
 * values as extras. The setters must run before either action, because both read the fields at
 * call time and the defaults are empty strings. Verification results reach the
 * ICarCertificationView through onCertificationResult, with an empty message on success.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.carmanage.ui.CarOwnerCertificationActivity;
import com.tuya.smart.carmanage.view.ICarCertificationView;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarCallback;

public class CarCertificationPresenter extends BasePresenter {
    ICarCertificationView view;
    CarManageModel manager;
    Activity activity;

    String projectId = "";
    String carNum = "";
    String residentVehicleId = "";

    public CarCertificationPresenter(Activity context) {
        activity = context;
        // The query params are built while projectId still holds its empty default.
        // submitCertification passes the current projectId explicitly on every call instead.
        manager = new CarManageModel(new CarQueryParams(projectId));
    }

    public void setView(ICarCertificationView view) {
        this.view = view;
    }

    public void submitCertification() {
        manager.verifyCarNumber(projectId, carNum, new ICommunityCarCallback() {
            @Override public void onSuccess() {
                // Success and failure both check the view for null, so a result after
                // setView(null) is dropped.
                if (view != null) {
                    view.onCertificationResult(true, "");
                }
            }

            @Override public void onFailure(String code, String error) {
                if (view != null) {
                    view.onCertificationResult(false, error);
                }
            }
        });
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setResidentVehicleId(String residentVehicleId) {
        this.residentVehicleId = residentVehicleId;
    }

    public void startCertification() {
        Intent passIntent = new Intent(activity, CarOwnerCertificationActivity.class);
        passIntent.putExtra("carNum", carNum);
        passIntent.putExtra("projectId", projectId);
        passIntent.putExtra("residentVehicleId", residentVehicleId);
        activity.startActivity(passIntent);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        manager.destroy();
    }
}
