/*
 * Exposes the certification screen's calls under the names that screen uses and forwards each,
 * unchanged, to one method of CarOwnerCertPresenter, which keeps all the state and does the work;
 * the activity goes straight to that parent, and nothing here adds logic or checks.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/** The car owner certification presenter under the names the certification screen calls it by. */
public class CarOwnerCertificationPresenter extends CarOwnerCertPresenter {

    public CarOwnerCertificationPresenter(Activity activity) {
        super(activity);
    }

    public void setProjectId(String projectId) {
        setOwnerName(projectId);
    }

    public void setCarNum(String carNum) {
        setPlateNumber(carNum);
    }

    public void submit() {
        submitCertification();
    }

    public void choosePhoto() {
        choosePic();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        handlePermissionResult(requestCode, permissions, grantResults);
    }

    public void finishCertification() {
        openCarManage();
    }
}
