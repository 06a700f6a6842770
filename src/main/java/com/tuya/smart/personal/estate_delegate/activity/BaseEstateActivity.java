/*
 * Shared base for the authentication form screens. It reads an integer status from the launching
 * intent, and in refreshPage that status picks one of four setups: editable with a fresh draft,
 * editable after failure, or read-only in two variants. The protected authenticateBean is the
 * draft that gets submitted. Text watchers and the upload callbacks keep it and the done button in
 * sync, while onAuthenticateInfo seeds it from loaded data. Subclasses must call initViews after
 * inflating their layout and then refreshPage, and must supply the presenter, the project-ID load,
 * the image picks, the upload type and the final upload.
 */
package com.tuya.smart.personal.estate_delegate.activity;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateBean;
import com.tuya.smart.personal.estate_delegate.view.IBaseAuthenticateView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.io.File;

import unnamed.ServiceManager;
import unnamed.ColorUtils;
import unnamed.IdCardUtils;
import unnamed.ViewClickUtils;
import unnamed.ToastUtils;
import unnamed.BaseActivity;

public abstract class BaseEstateActivity extends BaseActivity implements View.OnClickListener, IBaseAuthenticateView {
    protected TextView tipView;
    protected TextView credentialsTypeView;
    protected EditText realNameEdit;
    protected EditText idNumberEdit;
    protected ImageView clearRealNameView;
    protected ImageView clearIdNumberView;
    protected SimpleDraweeView idCardFrontImage;
    protected SimpleDraweeView idCardBackImage;
    protected LinearLayout credentialsTypeLayout;
    protected LinearLayout realNameLayout;
    protected LinearLayout idCardNumberLayout;
    protected ImageView backCameraView;
    protected ImageView frontCameraView;
    protected TextView backHintView;
    protected TextView frontHintView;
    protected View doneButton;
    /**
     * The draft sent on submit. refreshPage creates it only for status 0 and 2, so it stays null
     * for status 1, 3 and any other value.
     */
    protected AuthenticateBean authenticateBean;
    /**
     * -1 matches no case in refreshPage, so with no status extra the page gets only its presenter,
     * toolbar and title.
     */
    protected int authenticationStatus = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the subclass inflates its layout, so authenticationStatus is known by the
        // time refreshPage is called.
        readAuthenticationStatus();
    }


    protected void initViews() {
        tipView = findViewById(R.id.tv_authentication_tip);
        credentialsTypeView = findViewById(R.id.tv_credentials_type);
        realNameEdit = findViewById(R.id.tv_real_name);
        idNumberEdit = findViewById(R.id.tv_id_number);
        doneButton = findViewById(R.id.btn_done);
        credentialsTypeLayout = findViewById(R.id.ll_credentials_type);
        realNameLayout = findViewById(R.id.ll_real_name);
        idCardNumberLayout = findViewById(R.id.ll_id_card_number);
        idCardFrontImage = findViewById(R.id.iv_id_card_front);
        // Both ID card images start with placeholder drawables until a loaded or picked image
        // replaces them.
        idCardFrontImage.setImageResource(R.drawable.community_id_card_front_bg);
        idCardBackImage = findViewById(R.id.iv_id_card_back);
        idCardBackImage.setImageResource(R.drawable.community_id_card_back_bg);
        backCameraView = findViewById(R.id.iv_back_camera);
        frontCameraView = findViewById(R.id.iv_front_camera);
        backHintView = findViewById(R.id.tv_back_hint);
        frontHintView = findViewById(R.id.tv_front_hint);
        clearRealNameView = findViewById(R.id.iv_clear_real_name);
        clearIdNumberView = findViewById(R.id.iv_clear_id_number);
    }

    private void readAuthenticationStatus() {
        if (null != getIntent()) {
            // A missing extra gives -1, the same as the field's default.
            authenticationStatus = getIntent().getIntExtra("authentication_status", -1);
        } else {
            // Only asks the activity to finish; onCreate and the subclass setup still run
            // afterward.
            finish();
        }
    }

    protected void setFrontCameraVisible(boolean visible) {
        // The camera icon and its hint always share one visibility, so hiding either side's camera
        // hides its hint too.
        frontCameraView.setVisibility(visible ? View.VISIBLE : View.GONE);
        frontHintView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setBackCameraVisible(boolean visible) {
        backCameraView.setVisibility(visible ? View.VISIBLE : View.GONE);
        backHintView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void refreshPage() {
        // The presenter is created first because branches 1, 2 and 3 call loadProjectId, which
        // uses it.
        initPresenter();
        initToolbar();
        setTitle(getString(R.string.estate_authentication_title));
        switch (authenticationStatus) {
            case 0: {
                setEditable(true);
                tipView.setText(R.string.estate_authentication_tip);
                authenticateBean = new AuthenticateBean();
                // A new draft always starts with certificate type "1"; onAuthenticateInfo sets the
                // same value on a loaded draft.
                authenticateBean.setCertificateType("1");

                setDisplayHomeAsCancel();
                break;
            }
            case 2: {
                setEditable(true);
                // Status 2 hides both cameras right after setEditable(true) has shown them.
                setFrontCameraVisible(false);
                setBackCameraVisible(false);
                tipView.setText(R.string.estate_authentication_fail_tip);
                tipView.setTextColor(ColorUtils.getColor(this, R.color.color_F8443B));
                authenticateBean = new AuthenticateBean();
                bindListeners();

                setDisplayHomeAsCancel();
                loadProjectId();
                // The toolbar right button is enabled and colored up front for status 2; this is
                // why the upload callbacks skip updateRightButton in that status.
                mToolBar.findViewById(R.id.tv_right_color).setEnabled(true);
                ((TextView) mToolBar.findViewById(R.id.tv_right_color)).setTextColor(ColorUtils.getColor(this, R.color.color_FF5A28));
                break;
            }
            case 1: {
                setEditable(false);
                setDisplayHomeAsUpEnabled();
                loadProjectId();
                break;
            }
            case 3: {
                setEditable(false);
                tipView.setText(R.string.estate_authentication_committed_tip);
                setDisplayHomeAsUpEnabled();
                loadProjectId();
                break;
            }
        }

    }

    /**
     * Turns the whole form on or off as one unit: both text fields, listener binding, the subclass
     * hook, both cameras and the done button.
     */
    protected void setEditable(boolean editable) {
        if (editable) {
            realNameEdit.setEnabled(true);
            idNumberEdit.setEnabled(true);
            bindListeners();
            onEditEnabled();
            setFrontCameraVisible(true);
            setBackCameraVisible(true);
            doneButton.setVisibility(View.VISIBLE);
        } else {
            realNameEdit.setEnabled(false);
            idNumberEdit.setEnabled(false);
            onEditDisabled();
            setFrontCameraVisible(false);
            setBackCameraVisible(false);
            doneButton.setVisibility(View.GONE);
        }
    }

    /**
     * Empty hooks that subclasses can override to react when the form becomes editable or
     * read-only.
     */
    protected void onEditEnabled() {

    }

    protected void onEditDisabled() {

    }


    @Override
    public void setDisplayHomeAsCancel() {
        // Runs after super, which sets up the tv_cancel view in the toolbar; it then makes that
        // view bold and routes its clicks to onClick, where they finish the activity.
        super.setDisplayHomeAsCancel();
        ((TextView) mToolBar.findViewById(R.id.tv_cancel)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolBar.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * Enables the toolbar right button only when the draft has a real name, an ID number and both
     * image URLs. It checks the draft's values, not the text fields, and changes the color only in
     * the enabled branch.
     */
    private void updateRightButton() {
        if (TextUtils.isEmpty(authenticateBean.getRealName())) {
            mToolBar.findViewById(R.id.tv_right_color).setEnabled(false);
        } else if (TextUtils.isEmpty(authenticateBean.getiDNumber())) {
            mToolBar.findViewById(R.id.tv_right_color).setEnabled(false);
        } else if (TextUtils.isEmpty(authenticateBean.getIdentificationFront())) {
            mToolBar.findViewById(R.id.tv_right_color).setEnabled(false);
        } else if (TextUtils.isEmpty(authenticateBean.getIdentificationBack())) {
            mToolBar.findViewById(R.id.tv_right_color).setEnabled(false);
        } else {
            mToolBar.findViewById(R.id.tv_right_color).setEnabled(true);
            ((TextView) mToolBar.findViewById(R.id.tv_right_color)).setTextColor(ColorUtils.getColor(this, R.color.color_FF5A28));
        }
    }

    /**
     * Called from setEditable(true), and for status 2 also directly from refreshPage. The
     * credentials-type layout gets no listener here.
     */
    private void bindListeners() {
        realNameLayout.setOnClickListener(this);
        idCardNumberLayout.setOnClickListener(this);
        findViewById(R.id.ll_id_card_front).setOnClickListener(this);
        findViewById(R.id.ll_id_card_back).setOnClickListener(this);
        doneButton.setOnClickListener(this);
        clearRealNameView.setOnClickListener(this);
        clearIdNumberView.setOnClickListener(this);
        realNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text, and each edit rechecks
                // whether the done button can be enabled.
                if (TextUtils.isEmpty(s)) {
                    ViewClickUtils.hideView(clearRealNameView);
                } else {
                    ViewClickUtils.showView(clearRealNameView);
                }
                updateDoneButton();
            }
        });
        idNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    ViewClickUtils.hideView(clearIdNumberView);
                } else {
                    ViewClickUtils.showView(clearIdNumberView);
                }
                updateDoneButton();
            }
        });
        realNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus the clear icon always hides, even when the field has text.
                if (hasFocus && !TextUtils.isEmpty(realNameEdit.getText())) {
                    ViewClickUtils.showView(clearRealNameView);
                } else {
                    ViewClickUtils.hideView(clearRealNameView);
                }
            }
        });
        idNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(idNumberEdit.getText())) {
                    ViewClickUtils.showView(clearIdNumberView);
                } else {
                    ViewClickUtils.hideView(clearIdNumberView);
                }
            }
        });
    }

    @Override
    public void onAuthenticateInfo(AuthenticateBean bean) {
        // Fills the visible fields from the loaded record. When a draft exists, it copies the
        // project ID, name and ID number into it but sets both image URLs to "". The shown images
        // therefore come from the server, yet updateDoneButton stays disabled until both sides are
        // uploaded again.
        if (bean != null) {
            // setText fires the text watchers when they are bound, and those read authenticateBean
            // through updateDoneButton.
            realNameEdit.setText(bean.getRealName());
            idNumberEdit.setText(bean.getiDNumber());
            idCardFrontImage.setImageURI(bean.getIdentificationFront());
            idCardBackImage.setImageURI(bean.getIdentificationBack());
            if (null != authenticateBean) {
                AbsFamilyService service = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
                if (0L != service.getCurrentHomeId()) {
                    HomeBean homeBean = TuyaHomeSdk.newHomeInstance(service.getCurrentHomeId()).getHomeBean();
                    authenticateBean.setProjectId(homeBean.getProjectId());
                }
                authenticateBean.setCertificateType("1");
                authenticateBean.setiDNumber(bean.getiDNumber());
                authenticateBean.setRealName(bean.getRealName());
                authenticateBean.setIdentificationBack("");
                authenticateBean.setIdentificationFront("");
            }
        }
    }

    @Override
    public void onAuthenticateSuccess(String path, String url) {
        // The path is either a local file path or a URI string: an existing file is loaded through
        // a file Uri, and anything else is parsed and passed back as a string.
        File file = new File(path);
        if (file.exists()) {
            idCardFrontImage.setImageURI(Uri.fromFile(file));
        } else {
            Uri uri = Uri.parse(path);
            idCardFrontImage.setImageURI(uri.toString());
        }
        setFrontCameraVisible(false);
        // This callback fills the front image and the draft's front URL; onAuthenticateRequest
        // below does the same for the back.
        authenticateBean.setIdentificationFront(url);
        if (authenticationStatus != 2) {
            updateRightButton();
        }
        updateDoneButton();
    }

    @Override
    public void onAuthenticateFailed(String path, String url) {

    }

    @Override
    public void onAuthenticateRequest(String path, String url) {
        File file = new File(path);
        if (file.exists()) {
            idCardBackImage.setImageURI(Uri.fromFile(file));
        } else {
            Uri uri = Uri.parse(path);
            idCardBackImage.setImageURI(uri.toString());
        }
        setBackCameraVisible(false);
        authenticateBean.setIdentificationBack(url);
        if (authenticationStatus != 2) {
            updateRightButton();
        }
        updateDoneButton();
    }

    @Override
    public void onClick(View view) {
        // Every click is reported to the view tracker before it is dispatched.
        ViewTrackerAgent.onClick(view);
        int id = view.getId();
        // Clicks on the credentials-type, real-name and ID-number rows do nothing.
        if (id != R.id.ll_credentials_type && id != R.id.ll_real_name && id != R.id.ll_id_card_number) {
            if (id == R.id.ll_id_card_front) {
                onPickFrontImage();
                // The pick is started before the upload type is set; both sides use the same type
                // "estate_idCardImg".
                setUploadType("estate_idCardImg");
            } else if (id == R.id.ll_id_card_back) {
                onPickBackImage();

                setUploadType("estate_idCardImg");
            } else if (id == R.id.btn_done) {
                submitAuthentication();
            } else if (id == R.id.tv_cancel) {
                finish();
            } else if (id == R.id.iv_clear_real_name) {
                realNameEdit.setText("");
            } else if (id == R.id.iv_clear_id_number) {
                idNumberEdit.setText("");
            }
        }
    }

    protected void submitAuthentication() {
        AbsFamilyService service = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
        // Unlike the other lookups in this class, this one checks the service for null, and it
        // stores the project ID on the draft before any validation.
        if (service != null && 0L != service.getCurrentHomeId()) {
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(service.getCurrentHomeId()).getHomeBean();
            authenticateBean.setProjectId(homeBean.getProjectId());
        }
        String realName = realNameEdit.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showToast(this, R.string.estate_authentication_real_name_empty);
            return;
        }
        // The name is saved to the draft even if the ID number then fails validation.
        authenticateBean.setRealName(realName);
        String idNumber = idNumberEdit.getText().toString();
        // The ID number must be non-empty and pass IdCardUtils.isValidIdNumber; if not, a toast is
        // shown and nothing is submitted.
        if (TextUtils.isEmpty(idNumber) || !IdCardUtils.isValidIdNumber(idNumber)) {
            ToastUtils.showToast(this, R.string.estate_authentication_id_number_error);
        } else {
            authenticateBean.setiDNumber(idNumber);
            // Both images are required only for status 0, so for other statuses a draft can reach
            // the confirm dialog without image URLs.
            if (authenticationStatus == 0) {
                if (TextUtils.isEmpty(authenticateBean.getIdentificationFront())) {
                    ToastUtils.showToast(this, R.string.estate_authentication_id_card_front_empty);
                    return;
                }
                if (TextUtils.isEmpty(authenticateBean.getIdentificationBack())) {
                    ToastUtils.showToast(this, R.string.estate_authentication_id_card_back_empty);
                    return;
                }
            }
            FamilyDialogUtils.showConfirmAndCancelDialog(this, getString(R.string.ty_simple_confirm_title),
                    getString(R.string.estate_authentication_committing_confirm), new FamilyDialogUtils.ConfirmAndCancelListener() {
                        @Override
                        public void onConfirmClick() {
                            // Only the confirm button starts the upload; cancel leaves the form as
                            // it is.
                            uploadAuthentication();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
        }
    }

    /**
     * Enables the done button only when both text fields have text and the draft has both image
     * URLs. It reads the text directly from the fields, so it does not depend on
     * submitAuthentication having copied them into the draft.
     */
    private void updateDoneButton() {
        String realName = realNameEdit.getText().toString();
        String idNumber = idNumberEdit.getText().toString();
        boolean clickable = !TextUtils.isEmpty(realName) &&
                !TextUtils.isEmpty(idNumber) &&
                !TextUtils.isEmpty(authenticateBean.getIdentificationFront()) &&
                !TextUtils.isEmpty(authenticateBean.getIdentificationBack());
        doneButton.setEnabled(clickable);
    }

    /**
     * Subclass hooks: initPresenter is called first in refreshPage, loadProjectId fetches the
     * existing record, the two pick methods start image selection for each side, and
     * uploadAuthentication sends the draft after confirmation.
     */
    public abstract void setUploadType(String uploadType);

    public abstract void initPresenter();

    public abstract void loadProjectId();

    public abstract void onPickFrontImage();

    public abstract void onPickBackImage();

    public abstract void uploadAuthentication();
}
