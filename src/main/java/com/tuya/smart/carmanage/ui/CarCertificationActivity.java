/*
 * Lets the user type a licence plate on a custom plate keyboard and submit it for car binding. The
 * intent's projectId and residentVehicleId seed CarCertificationPresenter, and an optional carNum
 * extra pre-fills the input. A TextWatcher enables the next button only when the text is at least
 * 7 characters long and matches the car_num_reg pattern. A click hands the plate to the presenter,
 * which replies through onCertificationResult: on success it moves on with startCertification, and
 * on failure the message is shown in a dialog.
 */
package com.tuya.smart.carmanage.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.carmanage.R;
import com.tuya.smart.carmanage.util.LicenseNumEdit;
import com.tuya.smart.carmanage.view.ICarCertificationView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import unnamed.BaseActivity;
import unnamed.CarCertificationPresenter;
import unnamed.PlateKeyboardView;
import unnamed.ViewClickUtils;

/**
 * 车辆帮定
 */
public class CarCertificationActivity extends BaseActivity implements ICarCertificationView {
    private EditText plateNumberEdit;
    private CarCertificationPresenter presenter;
    private LicenseNumEdit licenseInput;
    private TextView codeHint;
    private PlateKeyboardView keyboardView;
    private LinearLayout keyboardContainer;
    private Button nextButton;
    private String projectId = "";
    /**
     * Added before any preset text is set, so the button state also reflects a plate taken from
     * the intent.
     */
    private TextWatcher plateTextWatcher;
    /**
     * Filled from the car_num_reg string resource in initViews before the watcher is attached, so
     * onTextChanged never reads the empty default.
     */
    private String carNumRegex = "";

    @Override
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_certification);
        initViews();
    }

    /**
     * initPlateInput must run first: licenseInput is assigned there, and plateNumberEdit is later
     * taken from it.
     */
    private void initViews() {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setMenuLine(false);
        initPlateInput();
        presenter = new CarCertificationPresenter(this);
        presenter.setView(this);
        presenter.setProjectId(this.getIntent().getStringExtra("projectId"));
        presenter.setResidentVehicleId(this.getIntent().getStringExtra("residentVehicleId"));
        projectId = this.getIntent().getStringExtra("projectId");
        nextButton = (Button) findViewById(R.id.next_btn);
        // The button starts unclickable. Only the text watcher turns it on once the plate is
        // valid.
        nextButton.setClickable(false);
        // 提交数据
        ViewClickUtils.setOnClickListener(nextButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // plateNumberEdit is assigned below this listener, but it is read only on click,
                // after initViews has finished. Empty text is ignored even if the button is
                // clickable.
                if (!TextUtils.isEmpty(plateNumberEdit.getText().toString())) {
                    presenter.setCarNum(plateNumberEdit.getText().toString());
                    presenter.submitCertification();
                }
            }
        });
        plateNumberEdit = licenseInput.input;
        keyboardContainer = findViewById(R.id.keyboard_view_container);
        // The plate keyboard is inflated into its container and shown at once, so it appears
        // before the first touch.
        keyboardView = new PlateKeyboardView(this, plateNumberEdit);
        keyboardContainer.addView(keyboardView.getView());
        keyboardView.showKeyboard();
        carNumRegex = this.getResources().getString(R.string.car_num_reg);
        plateNumberEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch rebuilds the keyboard if it is gone, then resets and shows it.
                // Returning false lets the EditText still handle the touch itself, for example to
                // place the cursor.
                if (keyboardView == null) {
                    keyboardView = new PlateKeyboardView(CarCertificationActivity.this, plateNumberEdit);
                    keyboardView.resetKeyboard();
                    keyboardView.showKeyboard();
                } else {
                    keyboardView.resetKeyboard();
                    keyboardView.showKeyboard();
                }
                return false;
            }
        });

        plateTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // String.matches must match the whole text, and the length check comes first. For
                // example, a 6-character entry stays disabled whatever the pattern allows.
                if (s.toString().length() >= 7 && s.toString().matches(carNumRegex)) {
                    nextButton.setBackground(CarCertificationActivity.this.getResources().getDrawable(R.drawable.submit_btn));
                    nextButton.setClickable(true);
                } else {
                    nextButton.setBackground(CarCertificationActivity.this.getResources().getDrawable(R.drawable.submit_btn_disabled));
                    nextButton.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        plateNumberEdit.addTextChangedListener(plateTextWatcher);
        // setText fires the watcher, so a valid preset plate enables the button. The cursor then
        // moves to the end and the keyboard is refreshed for the current text.
        if (this.getIntent().hasExtra("carNum")) {
            plateNumberEdit.setText(this.getIntent().getStringExtra("carNum"));
            plateNumberEdit.setSelection(plateNumberEdit.getText().length());
            keyboardView.refreshKeyboard();
        }
    }

    private void initPlateInput() {
        licenseInput = findViewById(R.id.license_plate_number);
        codeHint = (TextView) findViewById(R.id.tv_code8);
        // The hint for the extra plate cell is a two-line label set to 12 dp by AbsoluteSizeSpan
        // with dip=true.
        SpannableString str = new SpannableString("+新\n能源");
        str.setSpan(new AbsoluteSizeSpan(12, true), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString ss = new SpannedString(str);
        codeHint.setHint(ss);
        codeHint.setHintTextColor(this.getResources().getColor(R.color.colorGray));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first hides a visible plate keyboard, and only a second back finishes the screen.
        // super.onKeyDown is never called, and other keys are left unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardView.getView().getVisibility() == View.VISIBLE) {
                keyboardView.hideKeyboard();
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public void onCertificationResult(boolean success, final String msg) {
        // A null message drops the result entirely, even a successful one.
        if (msg == null) {
            return;
        }
        if (success) {
            presenter.startCertification();
        } else {
            // The dialog has an empty title and only shows the message. Confirming does nothing
            // further.
            FamilyDialogUtils.showConfirmAndCancelDialog(this, "", msg, new FamilyDialogUtils.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                }
            });
        }

    }


}
