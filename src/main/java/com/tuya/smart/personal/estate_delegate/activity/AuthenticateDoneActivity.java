/*
 * Shows a read-only summary of the current home's identity authentication: the real name, the ID
 * number with its middle masked, and whether the front ID image has been uploaded. onCreate
 * inflates the layout, looks up the family service and, when a current home is set, hands that
 * home's project ID to the presenter and asks it to load. Of the view callbacks, only
 * onAuthenticateInfo has a body, and it fills the three text fields.
 */
package com.tuya.smart.personal.estate_delegate.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateBean;
import com.tuya.smart.personal.estate_delegate.view.IAuthenticateResultView;

import unnamed.ServiceManager;
import unnamed.AuthenticatePresenter;
import unnamed.BaseActivity;

/**
 * The three TextViews are bound in onCreate and must exist before onAuthenticateInfo runs, since
 * it writes to them without null checks.
 */
public class AuthenticateDoneActivity extends BaseActivity implements IAuthenticateResultView {
    protected TextView idPicView;
    protected TextView realNameView;
    protected TextView idNumberView;
    private AuthenticatePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_authenticate_result);

        initToolbar();
        setTitle(getString(R.string.estate_authentication_title));
        setDisplayHomeAsUpEnabled();

        idPicView = (TextView) findViewById(R.id.tv_id_pic);
        realNameView = (TextView) findViewById(R.id.tv_real_name);
        idNumberView = (TextView) findViewById(R.id.tv_id_number);

        // A current home ID of 0 means no home is selected, so nothing is loaded and the fields
        // keep their layout defaults.
        AbsFamilyService service = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
        presenter = new AuthenticatePresenter(this, this);
        if (0L != service.getCurrentHomeId()) {
            // The project ID is given to the presenter twice, once as state and once as the
            // argument to loadAuthenticate.
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(service.getCurrentHomeId()).getHomeBean();
            presenter.setProjectId(homeBean.getProjectId());
            presenter.loadAuthenticate(homeBean.getProjectId());
        }
    }

    @Override
    public void onAuthenticateRequest(String path, String url) {

    }

    @Override
    public void onAuthenticateResult() {
    }

    @Override
    public void onAuthenticateFailed(String path, String url) {

    }

    @Override
    public void onAuthenticateSuccess(String path, String url) {

    }

    @Override
    public void onAuthenticateInfo(AuthenticateBean bean) {
        if (bean != null) {
            realNameView.setText(bean.getRealName());
            String idNumber = bean.getiDNumber();
            // Stays empty unless the masking loop runs, so an empty ID, or one of six characters
            // or fewer, shows as blank text. For example, "12345678" has length 8: indexes 0 and 1
            // are kept, indexes 2 and 3 (below 8-4) become "*", and indexes 4 to 7 are kept,
            // giving "12**5678".
            StringBuffer buffer = new StringBuffer();
            // Mask every digit except the first two and the last four
            if (!TextUtils.isEmpty(idNumber) && idNumber.length() > 6) {
                for (int i = 0; i < idNumber.length(); i++) {
                    if (i >= 2 && i < idNumber.length()-4) {
                        buffer.append("*");
                    } else {
                        // Appends the single character at index i.
                        buffer.append(idNumber,i,i+1);
                    }
                }
            }
            idNumberView.setText(buffer.toString());
            // Only the front image URL decides between the uploaded and not-uploaded labels; the
            // back image is not checked.
            if (!TextUtils.isEmpty(bean.getIdentificationFront())) {
                idPicView.setText(getString(R.string.estate_authentication_upload_done));
            } else {
                idPicView.setText(getString(R.string.estate_authentication_upload_undone));
            }
        }
    }

    @Override
    public String getPageName() {
        // Returns no page name, unlike AuthenticateResultActivity.
        return null;
    }
}
