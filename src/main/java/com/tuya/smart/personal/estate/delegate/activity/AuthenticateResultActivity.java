/*
 * Shows the outcome of a real-name authentication check and lets the user act on it. onCreate
 * binds the views, creates an AuthenticatePresenter with this activity as its view, and hands it
 * the launching intent. The presenter reports back through the IAuthenticateResultView callbacks.
 * showAuthenticateStatus fills the screen for success, failure or deletion, or pending.
 * showResultCode stores a status code that the cancel button later reads. A loading dialog is
 * shown at start and dismissed by either the status callback or the error callback.
 */
package com.tuya.smart.personal.estate.delegate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatus;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatusBean;
import com.tuya.smart.personal.estate.delegate.view.IAuthenticateResultView;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuya.smart.uispecs.component.util.ClickThrottle;
import com.tuya.smart.utils.ToastUtils;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import unnamed.AuthenticatePresenter;

public class AuthenticateResultActivity extends BaseActivity implements IAuthenticateResultView {

    private ImageView resultIcon;
    private TextView statusText;
    private TextView tipText;
    private ConstraintLayout infoLayout;
    private TextView idCardText;
    private TextView nameText;
    private TextView reAuthButton;
    private TextView cancelAuthButton;

    /**
     * Starts at 0 and changes only through showResultCode. The cancel button reads it to choose
     * between asking the presenter to cancel and simply closing.
     */
    private int authStatus = 0;

    private AuthenticatePresenter presenter;
    private Context context;

    /**
     * Keeps the first character and replaces the rest with '*'.
     */
    public static String maskName(String name) {
        // Null or empty input returns "". Otherwise "Alice" becomes "A****".
        String nameWithMasking = "";
        if (!TextUtils.isEmpty(name)) {
            char[] cnName = name.toCharArray();
            // The loop starts at index 1, so a one-character name comes back unchanged.
            for (int i = 1; i < cnName.length; i++) {
                cnName[i] = '*';
            }
            nameWithMasking = String.valueOf(cnName);
        }
        return nameWithMasking;
    }

    private void initListeners() {
        // The click goes through ClickThrottle. With a failed or deleted status it asks the
        // presenter to cancel the authentication. With any other status, including the default 0,
        // it just closes the screen.
        ClickThrottle.setOnClickListener(cancelAuthButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                if (authStatus == AuthenticateStatus.AUTHENTICATION_STATUS_FAIL.getType()
                        || authStatus == AuthenticateStatus.AUTHENTICATION_STATUS_DELETE.getType()) {
                    presenter.cancelAuthentication();
                } else {
                    finish();
                }
            }
        });

        ClickThrottle.setOnClickListener(reAuthButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                // The request code 199 is the one onActivityResult checks, so this screen closes
                // once the started one returns RESULT_OK.
                Intent intent = new Intent(AuthenticateResultActivity.this, com.tuya.smart.personal.estate_delegate.activity.AuthenticateResultActivity.class);
                intent.putExtra("authentication_status", AuthenticateStatus.AUTHENTICATION_STATUS_FAIL.getType());
                startActivityForResult(intent, 199);
            }
        });
    }

    private void initData() {
        // Uses the context field, so it must be set before this runs. The dialog is dismissed in
        // showAuthenticateStatus or showResultError.
        LoadingDialogUtils.showLoading(context);
        // Passes this activity twice, as both the Android context and the IAuthenticateResultView.
        presenter = new AuthenticatePresenter(this, this);
        presenter.handleIntent(getIntent());
    }

    private void initView() {
        initToolbar();
        setTitle(getString(R.string.estate_authentication_title));
        setDisplayHomeAsUpEnabled();
        resultIcon = (ImageView) findViewById(R.id.iv_result);
        statusText = (TextView) findViewById(R.id.tv_result_status);
        tipText = (TextView) findViewById(R.id.tv_result_tip);
        infoLayout = (ConstraintLayout) findViewById(R.id.cl_info);
        idCardText = (TextView) findViewById(R.id.tv_id_card);
        nameText = (TextView) findViewById(R.id.tv_name);
        reAuthButton = (TextView) findViewById(R.id.tv_again);
        cancelAuthButton = (TextView) findViewById(R.id.tv_cancel_auth);
    }

    /**
     * A result-page signal from the presenter just closes this activity.
     */
    @Override
    public void showResultPage() {
        finish();
    }

    @Override
    public void showResultError(String errorMsg) {
        // Dismisses the loading dialog before the toast, so the screen is not left blocked after a
        // failure.
        LoadingDialogUtils.dismissLoading();
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    public void showResultCode(int type) {
        // Only stores the code; nothing on screen changes until the user taps cancel.
        authStatus = type;
    }

    @Override
    public void showAuthenticateStatus(AuthenticateStatusBean authenticateStatusBean) {
        LoadingDialogUtils.dismissLoading();
        // Only success, fail or delete, and ongoing are handled. Any other status leaves the
        // inflated layout as it was, apart from the dismissed loader. Success reveals the info
        // block with the masked name and card number.
        if (authenticateStatusBean.getRealNameStatus() == AuthenticateStatus.AUTHENTICATION_STATUS_SUCCESS.getType()) {
           resultIcon.setImageDrawable(getResources().getDrawable(R.drawable.ty_community_autthenticate_pass));
            infoLayout.setVisibility(View.VISIBLE);
            statusText.setText(getResources().getString(R.string.ty_community_real_name_auth_success));
            tipText.setVisibility(View.GONE);
            nameText.setText(maskName(authenticateStatusBean.getRealName()));
            idCardText.setText(authenticateStatusBean.getCardNo());
            cancelAuthButton.setText(getResources().getString(R.string.action_back));
        } else if (authenticateStatusBean.getRealNameStatus() == AuthenticateStatus.AUTHENTICATION_STATUS_FAIL.getType()
                || authenticateStatusBean.getRealNameStatus() == AuthenticateStatus.AUTHENTICATION_STATUS_DELETE.getType()) {
           resultIcon.setImageDrawable(getResources().getDrawable(R.drawable.ty_community_autthenticate_failed));
            statusText.setText(getResources().getString(R.string.ty_community_real_name_auth_failed));
            tipText.setText(authenticateStatusBean.getRealNameAuditReason());
            reAuthButton.setVisibility(View.VISIBLE);
        } else if (authenticateStatusBean.getRealNameStatus() == AuthenticateStatus.AUTHENTICATION_STATUS_ONGOING.getType()) {
            resultIcon.setImageDrawable(getResources().getDrawable(R.drawable.ty_community_autthenticate_pass));
            statusText.setText(getResources().getString(R.string.ty_community_real_name_auth_pending));
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(getResources().getString(R.string.ty_community_auth_pending_tip));
            cancelAuthButton.setText(getResources().getString(R.string.action_back));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, so results from other requests or cancelled returns keep this
        // screen open.
        if(resultCode == Activity.RESULT_OK && requestCode == 199) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before initData, because showLoading takes this context.
        context = this;
        setContentView(R.layout.community_activity_authenticate_result);
        // Views are looked up first because the presenter callbacks and the click listeners both
        // use these fields.
        initView();
        initData();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released only when it was created.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }
}
