/*
 * Drives the real-name verification screens: it loads, submits and cancels a check through
 * AuthenticateBusiness, and turns a picked card or face photo into an uploaded temporary file. One
 * constructor serves the form view; the other serves the result page and leaves the form view
 * null, so each screen should call only the methods whose callbacks target its own view. A photo
 * goes from pickImage through ChoosePicManager, then through an upload-token request and
 * uploadImage's OkHttp post, and finally to the view method chosen by imageType. setImageType and
 * setUploadType must be called before pickImage, and the activity must forward its permission and
 * activity results here.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.choose_pic.ChoosePicManager;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateBean;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatusBean;
import com.tuya.smart.personal.estate_delegate.bean.TokenInfoBean;
import com.tuya.smart.personal.estate_delegate.bean.UploadFileResultBean;
import com.tuya.smart.personal.estate_delegate.view.IAuthenticateResultView;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AuthenticatePresenter extends BasePresenter {
    private String projectId;
    private Activity activity;
    // 11: front of the card, 12: back of the card, 13: face
    private int imageType = -1;
    /**
     * Holds the generated file name handed to the picker, then the picked file's absolute path.
     * uploadImage reads it both as the file to send and as the path reported to the view.
     */
    private String imagePath = null;
    public static final String ESTATE_DIR = File.separator + "estate";
    private AuthenticateBusiness business;
    private IAuthenticateResultView view;
    /** The result page's view, for the presenter made by the result page. */
    private com.tuya.smart.personal.estate.delegate.view.IAuthenticateResultView resultView;
    /** The kind of file the next upload is, e.g. "estate_idCardImg". */
    private String uploadType;
    /**
     * Grows by one on each pick, so successive front and back photos get distinct file names.
     */
    private int tempFileIndex;
    ChoosePicManager picManager;

    public AuthenticatePresenter(final Activity activity, IAuthenticateResultView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        business = new AuthenticateBusiness();

        ChoosePicConfig config = new ChoosePicConfig.ChoosePicConfigBuilder().setImageSize(new ChoosePicConfig.ImageSize(375, 230)).build();
        picManager = new ChoosePicManager(activity, config);
    }

    public AuthenticatePresenter(Activity activity, com.tuya.smart.personal.estate.delegate.view.IAuthenticateResultView resultView) {
        // Passes null as the form view; the cast selects the other constructor instead of this
        // one.
        this(activity, (IAuthenticateResultView) null);
        this.resultView = resultView;
    }

    /**
     * Shows the check the result page was opened with ("key_status_bean"), or the current one the
     * cloud has for the current house's community.
     */
    public void handleIntent(Intent intent) {
        AuthenticateStatusBean statusBean = intent.getParcelableExtra("key_status_bean");
        // A status passed in by the opener is shown directly, with no network query.
        if (statusBean != null) {
            resultView.showResultCode(statusBean.getRealNameStatus());
            resultView.showAuthenticateStatus(statusBean);
            return;
        }
        // Otherwise the status is fetched, and a failure shows the server's error message on the
        // result page.
        new RealNameStatusRequest().queryRealNameStatus(new Business.ResultListener<AuthenticateStatusBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, AuthenticateStatusBean bizResult, String apiName) {
                resultView.showResultError(bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, AuthenticateStatusBean bizResult, String apiName) {
                resultView.showResultCode(bizResult.getRealNameStatus());
                resultView.showAuthenticateStatus(bizResult);
            }
        });
    }

    /** Withdraws the failed check of the current house's community, then closes the result page. */
    public void cancelAuthentication() {
        LoadingDialogUtils.showLoading(activity);
        // The project comes from RealNameStatusRequest rather than the projectId field. On success
        // the loading dialog is hidden before the result page is shown.
        business.cancelAuthenticate(RealNameStatusRequest.currentProjectId(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                resultView.showResultError(bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                LoadingDialogUtils.hideLoading();
                resultView.showResultPage();
            }
        });
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    /**
     * Sends the filled bean. The loading dialog is hidden on both outcomes; a failure toasts the
     * server's message, and success calls the form view's onAuthenticateResult.
     */
    public void submitAuthenticate(AuthenticateBean bean) {

        LoadingDialogUtils.showLoading(activity);
        business.submitAuthenticate(bean, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                LoadingDialogUtils.hideLoading();
                ToastUtils.showToast(activity, bizResponse.getErrorMsg());

            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                LoadingDialogUtils.hideLoading();
                view.onAuthenticateResult();
            }
        });
    }

    /**
     * Loads saved details into the form view, with the same dialog and error handling as
     * submitAuthenticate.
     */
    public void loadAuthenticate(String projectId) {

        LoadingDialogUtils.showLoading(activity);
        business.getAuthenticate(projectId, new Business.ResultListener<AuthenticateBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, AuthenticateBean bizResult, String apiName) {
                LoadingDialogUtils.hideLoading();
                ToastUtils.showToast(activity, bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, AuthenticateBean bizResult, String apiName) {
                LoadingDialogUtils.hideLoading();
                view.onAuthenticateInfo(bizResult);
            }
        });
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    /**
     * The file name comes from imageType, so setImageType must run first. uploadType, set by
     * setUploadType, is sent with the token request. Cancelling the picker does nothing.
     */
    public void pickImage() {
        this.imagePath = nextImageName();
        picManager.setFileName(imagePath);
        picManager.showDialog(new ChoosePicManager.ChoosePicResultListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onPicked(File file) {
                // From here on, imagePath is the picked file's absolute path rather than the bare
                // generated name.
                imagePath = file.getAbsolutePath();
                // upload image
                business.getUploadToken(uploadType, new Business.ResultListener<TokenInfoBean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, TokenInfoBean bizResult, String apiName) {
                        LoadingDialogUtils.hideLoading();
                        ToastUtils.showToast(activity, bizResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, TokenInfoBean bizResult, String apiName) {
                        uploadImage(bizResult);
                    }
                });
            }
        });


    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        picManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        picManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the file as a multipart form part named "file" to the URL from the token bean, with
     * the token in a "file_upload_token" header. OkHttp runs its callbacks off the main thread, so
     * every UI change here goes through runOnUiThread.
     */
    private void uploadImage(final TokenInfoBean bean) {

        // The part is always labelled image/png, whatever the picked file's format.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), new File(imagePath));
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", imagePath, fileBody).build();

        Request request = new Request.Builder().url(bean.getUploadUrl()).post(requestBody).addHeader("file_upload_token", bean.getToken()).build();
        TuyaSmartNetWork.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showUploadFailure();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    final UploadFileResultBean result = JSON.parseObject(response.body().string(), UploadFileResultBean.class);
                    // A body that parses to null or lacks its result object counts as a failed
                    // upload. Any exception while reading or parsing also goes to the failure
                    // path.
                    if (result == null || result.getResult() == null) {
                        showUploadFailure();
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialogUtils.hideLoading();
                                // The temporary file ID goes to the view method chosen by
                                // imageType: 11 to onAuthenticateSuccess, 12 to
                                // onAuthenticateRequest, 13 to onAuthenticateFailed. Any other
                                // value only hides the dialog.
                                if (imageType == 11) {
                                    view.onAuthenticateSuccess(imagePath, result.getResult().getTmp_file_id());
                                } else if (imageType == 12) {
                                    view.onAuthenticateRequest(imagePath, result.getResult().getTmp_file_id());
                                } else if (imageType == 13) {
                                    view.onAuthenticateFailed(imagePath, result.getResult().getTmp_file_id());
                                }
                            }
                        });


                    }

                } catch (Exception e) {
                    e.printStackTrace();

                    showUploadFailure();
                }


            }
        });
    }

    /**
     * This is called from OkHttp's thread, so the dialog and toast are posted to the UI thread.
     */
    private void showUploadFailure() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialogUtils.hideLoading();
                ToastUtils.showToast(activity, R.string.image_load_failure);
            }
        });

    }

    /**
     * Bumps the counter on every call, then builds the name from imageType. For type 11 on the
     * third pick, tempFileIndex becomes 3 and the name is "tempfront_3.png". Any type other than
     * 11 or 12 always gets "tempface.png", which ignores the counter.
     */
    private String nextImageName() {
        tempFileIndex++;
        if (imageType == 11) {
            return "tempfront_" + tempFileIndex + ".png";
        } else if (imageType == 12) {
            return "tempback_" + tempFileIndex + ".png";
        } else {
            return "tempface.png";
        }
    }
}
