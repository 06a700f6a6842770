/*
 * Editable screen for entering or resubmitting identity authentication, built on
 * BaseEstateActivity. The base class supplies the views, validation and status-driven setup; this
 * class supplies an AuthenticatePresenter and forwards picks, uploads, activity results and
 * permission results to it. onCreate must run in order: the base reads the status, Fresco is
 * ready, the layout is inflated, the views are bound, and then refreshPage creates the presenter
 * and configures the page. When the presenter reports a finished submission, the activity returns
 * RESULT_OK to its caller and closes.
 */
package com.tuya.smart.personal.estate_delegate.activity;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.estate_delegate.view.IAuthenticateResultView;

import unnamed.ServiceManager;
import unnamed.AuthenticatePresenter;

public class AuthenticateResultActivity extends BaseEstateActivity implements IAuthenticateResultView {
    private AuthenticatePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco has to be initialized before setContentView inflates the SimpleDraweeView image
        // fields.
        // The app's start has initialized it already: initializing again would replace its pipeline.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(this);
        }
        setContentView(R.layout.estate_activity_authenticate_result);
        // initViews has to follow setContentView because it looks views up in the inflated layout,
        // and refreshPage has to follow initViews because every status branch touches those views.
        initViews();
        refreshPage();
    }

    @Override
    public void initPresenter() {
        // Called from refreshPage before any loadProjectId call, so presenter is non-null whenever
        // loadProjectId or a click handler uses it.
        presenter = new AuthenticatePresenter(this, this);
    }

    @Override
    public void loadProjectId() {
        AbsFamilyService service = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
        // With no current home (ID 0), the presenter gets no project ID and nothing is loaded.
        if (0L != service.getCurrentHomeId()) {
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(service.getCurrentHomeId()).getHomeBean();
            presenter.setProjectId(homeBean.getProjectId());
            presenter.loadAuthenticate(homeBean.getProjectId());
        }
    }

    @Override
    public void onPickFrontImage() {
        // The image type is set before pickImage so the presenter knows which side is being
        // picked; the front side uses 11 and the back side uses 12.
        presenter.setImageType(11);
        presenter.pickImage();
    }

    @Override
    public void onPickBackImage() {
        presenter.setImageType(12);
        presenter.pickImage();
    }

    @Override
    public void uploadAuthentication() {
        // Sends the shared draft that the base class filled in submitAuthentication; it is called
        // only from that method's confirm button.
        presenter.submitAuthenticate(authenticateBean);
    }

    @Override
    public void setUploadType(String uploadType) {
        presenter.setUploadType(uploadType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the presenter gets the same request code, result code and intent
        // to handle the image it asked for.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAuthenticateResult() {
        // RESULT_OK tells the activity that started this one that the submission went through, and
        // finish then closes the screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getPageName() {
        return "AuthenticateResultActiv";
    }
}
