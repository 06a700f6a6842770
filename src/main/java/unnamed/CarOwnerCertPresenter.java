/*
 * Drives the car-owner certification screen: the user picks a photo, the presenter fetches an
 * upload token, and then posts the image as a multipart form to the URL that the token supplies.
 * It keeps the temporary file id that the upload returns. submitCertification later sends the
 * owner name, plate and that id, either adding a car or recommitting one when residentVehicleId is
 * set. Values from the setters and from the upload are read only at submit time, so they must be
 * in place before submitCertification runs. The host activity must forward its activity and
 * permission results to the picker.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.carmanage.CarManageMainActivity;
import com.tuya.smart.carmanage.R;
import com.tuya.smart.carmanage.view.ICarOwnerCertificationView;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarCallback;
import com.tuya.smart.community.choose_pic.ChoosePicManager;
import com.tuya.smart.community.common.bean.TokenInfoBean;
import com.tuya.smart.community.common.bean.UploadFileResultBean;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CarOwnerCertPresenter extends BasePresenter {
    public static final String ESTATE_DIR_SUFFIX = File.separator + "estate";
    Activity activity;
    ChoosePicManager picChooser;
    CarManageModel   carService;
    ICarOwnerCertificationView view;
    File                       imageFile;
    String ownerName = "";
    /**
     * Stays empty until an upload response yields an id; submit sends whatever value it holds at
     * that moment, so a submit before any upload finishes sends the empty string.
     */
    String tmpFileId = "";//上传成功返回的文件id
    //附加参数 修改车辆时
    String plateNumber      = "";
    /**
     * Empty selects addCar in submitCertification; any non-empty value selects recommitCar for
     * that vehicle.
     */
    String residentVehicleId = "";

    public CarOwnerCertPresenter(Activity activity) {
        this.activity = activity;
        carService = new CarManageModel(new CarQueryParams(ownerName));
        ChoosePicConfig configuration = new ChoosePicConfig.ChoosePicConfigBuilder()
                .setImageSize(new ChoosePicConfig.ImageSize(375, 230))
                .build();
        picChooser = new ChoosePicManager(activity, configuration);

    }

    public void setView(ICarOwnerCertificationView view) {
        this.view = view;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPlateNumber(String plate) {
        this.plateNumber = plate;
    }

    public void setResidentVehicleId(String residentVehicleId) {
        this.residentVehicleId = residentVehicleId;
    }

    /**
     * Picking chains straight into the upload: a chosen file is stored in imageFile and the token
     * request starts at once, while cancelling does nothing.
     */
    public void choosePic() {
        picChooser.showDialog(new ChoosePicManager.ChoosePicResultListener() {

            @Override
            public void onPicked(File uri) {
                imageFile = uri;
                requestUploadToken();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Shows the loading dialog, which stays up across both network steps: it is dismissed here
     * only when the token request fails, and otherwise by the upload's UI callbacks. A failure
     * without a response object shows no message.
     */
    public void requestUploadToken() {
        LoadingDialogUtils.show(activity);

        DrivingLicenseTokenBusiness bus = new DrivingLicenseTokenBusiness();
        bus.requestUploadToken(new Business.ResultListener<TokenInfoBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TokenInfoBean bizResult, String apiName) {
                LoadingDialogUtils.dismiss();
                if (bizResponse != null) {
                    ToastUtils.showMessage(activity, bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TokenInfoBean bizResult, String apiName) {
                // Reads imageFile when the token arrives, so a second pick made before this
                // returns would upload the newer file.
                uploadImage(bizResult, imageFile);
            }
        });
    }

    private void uploadImage(TokenInfoBean token, File file) {
        // The file is always sent as image/png and its name gets a .png suffix, so photo.jpg is
        // uploaded as photo.jpg.png.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName() + ".png", fileBody)
                .build();
        // The token from the first step supplies both the target URL and the file_upload_token
        // header that authorises the upload.
        Request request = new Request.Builder()
                .url(token.getUploadUrl())
                .post(requestBody)
                .addHeader("file_upload_token", token.getToken())
                .build();
        // OkHttp calls back on a background thread, so every UI change below is posted to the
        // activity's UI thread.
        TuyaSmartNetWork.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showUploadError();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    // Any exception here, including a parse failure or a missing body, falls to
                    // the catch and is reported like a network failure.
                    final UploadFileResultBean result = JSON.parseObject(response.body().string(), UploadFileResultBean.class);
                    if (result != null && result.getResult() != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialogUtils.dismiss();
                                if (view != null) {
                                    view.showOwnerInfo(file.getAbsolutePath(), result.getResult().getTmp_file_id());
                                }
                            }
                        });
                        // Set on the callback thread after the UI update has been posted;
                        // submitCertification reads it later.
                        tmpFileId = result.getResult().getTmp_file_id();
                    } else {
                        showUploadError();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    showUploadError();
                }

            }
        });
    }

    /**
     * Used by every failure path of the upload; it dismisses the loading dialog and shows a fixed
     * message instead of the server's error.
     */
    private void showUploadError() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialogUtils.dismiss();
                ToastUtils.showToast(activity, R.string.image_load_failure);
            }
        });
    }

    /**
     * Must be called from the host activity's onActivityResult so the picker receives the results
     * of what it launched.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        picChooser.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Must be called from the host activity's onRequestPermissionsResult so the picker learns
     * whether its permissions were granted.
     */
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        picChooser.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Chooses between adding and recommitting by residentVehicleId. Both paths call showSubmitting
     * on success and show a toast only when the failure carries a message.
     */
    public void submitCertification() {
        L.d("apiparams", "result:" + ownerName + " " + plateNumber + " " + tmpFileId + " residentVehicleId=" + residentVehicleId);
        if (TextUtils.isEmpty(residentVehicleId)) {
            carService.addCar(ownerName, plateNumber, tmpFileId, new ICommunityCarCallback() {
                @Override
                public void onSuccess() {
                    if (view != null) {
                        view.showSubmitting();
                    }
                }

                @Override
                public void onFailure(String code, String error) {
                    if (error != null) {
                        ToastUtils.showToast(activity, error);
                    }
                }
            });
        } else {
            carService.recommitCar(ownerName, plateNumber, tmpFileId, residentVehicleId, new ICommunityCarCallback() {
                @Override
                public void onSuccess() {
                    if (view != null) {
                        view.showSubmitting();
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
    }

    public void openCarManage() {
        Intent intent = new Intent(activity, CarManageMainActivity.class);
        ActivityNavigator.navigate(activity, intent, 1, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The model is destroyed after the base cleanup, so this presenter should not make
        // requests through carService afterwards.
        carService.destroy();
    }


}
