/*
 * Screen for adding a tenant record to a rental house: it collects contact, ID number, rent,
 * remark and a rent start and end date, then passes them to the view model's addTenant. Text
 * watchers and date-picker confirmations all call updateSaveButton, which enables saving only once
 * the required fields and both dates are set. Start and end dates are held in the view model's
 * startTime and endTime LiveData, and the pickers keep the start no later than the end. Tenant
 * data emitted by the view model pre-fills the dates and rent.
 */
package com.tuya.smart.community.renthouse.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.tuya.community.base.mvvm.CommunityBaseActivity;
import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.utils.CommunitySoftKeyBoardUtil;
import com.tuya.smart.community.renthouse.view.utils.RentHouseConstants;
import com.tuya.smart.community.renthouse.view.utils.RentHouseUtils;
import com.tuya.smart.community.renthouse.view.viewmodel.CommunityTenantAddViewModel;
import com.tuya.smart.uispecs.community.picker.DatePicker;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.ClickThrottle;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.ToastUtils;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import java.util.Calendar;
import java.util.Date;

import unnamed.CommunityTenantAddBinding;

public class CommunityAddTenantRecordActivity extends CommunityBaseActivity<CommunityTenantAddBinding, CommunityTenantAddViewModel> implements TextWatcher {

    /**
     * Request code passed to startActivityForResult, so the caller can match the result to this
     * screen.
     */
    private static final int resultCode = 10;

    /**
     * The context is cast to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException. The history id extra is added only when non-empty, so readers of the
     * intent can tell a missing id from a blank one.
     */
    public static void start(Context context, String houseType, String houseId, String houseRentingHistoryId, boolean isPulloff) {
        Intent intent = new Intent(context, CommunityAddTenantRecordActivity.class);
        intent.putExtra(RentHouseConstants.primaryKey, houseType);
        intent.putExtra("houseRentId", houseId);
        intent.putExtra("isPullOff", isPulloff);
        if (!TextUtils.isEmpty(houseRentingHistoryId)) {
            intent.putExtra("houseRentingHistoryId", houseRentingHistoryId);
        }
        ActivityNavigator.startActivityForResult((Activity) context, intent, resultCode, 0, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_tenant_add_activity;
    }

    @Override
    protected String getPageName() {
        return "TenantAddActivity";
    }

    @Override
    protected CommunityTenantAddViewModel createViewModel() {
        return new CommunityTenantAddViewModel(getApplication());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
        bindListeners();
    }

    @Override
    public void setLoading(boolean show) {
        if (show) {
            LoadingDialogUtils.showLoading(this);
        } else {
            LoadingDialogUtils.dismissLoading();
        }
    }

    private void initView() {
        // The binding gets the view model before modePopup.init(this) runs, so the layout is bound
        // before the view model is initialised.
        binding.setViewModel(modePopup);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();
        setTitle(getResources().getString(R.string.ty_community_rent_add_member_title));
        modePopup.init(this);
    }

    private void bindListeners() {
        // The pull-off section is hidden only when isPullOff is true. A missing extra defaults to
        // false, so the section stays visible.
        binding.pullOffHiddenView.setVisibility(getIntent().getBooleanExtra("isPullOff", false) ? View.GONE : View.VISIBLE);
        ClickThrottle.setOnClickListener(binding.saveButton, view -> onSaveClick(view));

        ClickThrottle.setOnClickListener(binding.startTimeText, view -> onStartTimeClick(view));
        ClickThrottle.setOnClickListener(binding.endTimeText, view -> onEndTimeClick(view));

        // The start field shows the "today" label rather than a formatted date until a date is
        // picked or tenant data arrives.
        binding.startTimeText.setText(R.string.ty_community_rent_today);

        // Limits the remark to 30 characters and shows the current count
        binding.remarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 30) {
                    // Replacing the text fires afterTextChanged again with exactly 30 characters,
                    // and that second pass updates the counter. For example, pasting 35 characters
                    // cuts them to 30, moves the cursor to the end and shows "30/30".
                    binding.remarkInput.setText(s.subSequence(0, 30));
                    binding.remarkInput.setSelection(30);
                } else {
                    binding.remarkCountText.setText(s.toString().length() + "/30");
                }

            }
        });
        // Contact, rent and ID inputs share this activity's afterTextChanged, so every edit to
        // them rechecks whether saving is allowed. The remark is optional and is not watched for
        // this.
        binding.contactInput.addTextChangedListener(this);
        binding.rentInput.addTextChangedListener(this);

        binding.idCardInput.addTextChangedListener(this);


        modePopup.getTenantLiveData().observe(this, tenantBean -> {
            if (tenantBean != null) {
                // Setting rentInput here also fires the shared watcher, so the save button is
                // rechecked after tenant data fills the form.
                binding.startTimeText.setText(RentHouseUtils.formatDate(tenantBean.getRentStartTime().longValue()));
                binding.endTimeText.setText(RentHouseUtils.formatDate(tenantBean.getRentEndTime().longValue()));
                // The end-time field's text colour changes only once it holds a real date, here or
                // after a confirmed pick.
                binding.endTimeText.setTextColor(getResources().getColor(R.color.ty_theme_color_b1_n1));
                binding.rentInput.setText(tenantBean.getRentPayShow());
            }
        });

        CommunitySoftKeyBoardUtil.registerListener(this, new CommunitySoftKeyBoardUtil.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardHidden(int height) {
                // Clearing focus when the keyboard closes triggers onRentFocusChange, so the rent
                // is normalised even if the user never taps another field.
                binding.rentInput.clearFocus();
            }

            @Override
            public void onKeyboardShown(int height) {
            }
        });

        binding.rentInput.setOnFocusChangeListener((v, hasFocus) -> onRentFocusChange(v, hasFocus));
    }

    private void updateSaveButton() {
        // All three required texts are checked after trimming, so input made only of spaces keeps
        // the button disabled. A time value of 0 counts as "not chosen" for either date.
        if (!TextUtils.isEmpty(binding.contactInput.getText().toString().trim())
                && !TextUtils.isEmpty(binding.idCardInput.getText().toString().trim())
                && !TextUtils.isEmpty(binding.rentInput.getText().toString().trim())
                && modePopup.startTime.getValue() != 0L
                && modePopup.endTime.getValue() != 0L) {
            binding.saveButton.setEnabled(true);
        } else {
            binding.saveButton.setEnabled(false);
        }
    }

    private void onSaveClick(View view) {
        // Every field is trimmed before submission. Validation and the request itself are left to
        // the view model's addTenant.
        modePopup.addTenant(this, binding.contactInput.getText().toString().trim(), binding.idCardInput.getText().toString().trim(),
                binding.rentInput.getText().toString().trim(), binding.remarkInput.getText().toString().trim());
    }

    private void onStartTimeClick(View view) {
        showDatePicker(getString(R.string.ty_community_rent_add_member_start_time), modePopup.startTime.getValue(), true);
    }

    private void onEndTimeClick(View view) {
        // The start time is passed here, but the end branch of showDatePicker computes its own
        // default and ignores this argument.
        showDatePicker(getString(R.string.ty_community_rent_add_member_end_time), modePopup.startTime.getValue(), false);
    }

    // Rewrites the rent as a plain integer, clamping non-positive values to 0
    private void onRentFocusChange(View view, boolean hasFocus) {
        // This runs on both focus gain and focus loss. For example, "007" becomes "7", while "0"
        // or "-5" becomes "0".
        try {
            if (!TextUtils.isEmpty(binding.rentInput.getText().toString())
                    && Integer.parseInt(binding.rentInput.getText().toString()) <= 0) {
                binding.rentInput.setText("0");
            } else if (!TextUtils.isEmpty(binding.rentInput.getText().toString())) {
                binding.rentInput.setText(String.valueOf(Integer.parseInt(binding.rentInput.getText().toString())));
            }
        } catch (NumberFormatException e) {
            // Text that is not a plain integer is left as entered.
        }
    }

    public void showDatePicker(String title, long time, boolean isStartTime) {
        DatePicker datePicker = new DatePicker(this);
        if (isStartTime) {
            datePicker.setTime(time);
        } else {
            // End time defaults to one year after the start time
            Calendar calendar = Calendar.getInstance();
            // With no start time in the LiveData, the calendar keeps the current time, so the
            // default end is one year from now.
            if (modePopup.startTime != null && modePopup.startTime.getValue() != null) {
                calendar.setTime(new Date(modePopup.startTime.getValue()));
            }
            calendar.add(Calendar.YEAR, 1);
            datePicker.setTime(calendar.getTimeInMillis());
        }
        FamilyDialogUtils.showCustomDialog(this, title, datePicker.getView(), getString(R.string.cancel), getString(R.string.save),
                new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onCancel(Object o) {
                return true;
            }

            @Override
            public boolean onConfirm(Object o) {
                if (isStartTime) {
                    // A start date is rejected only when an end date already exists (greater than
                    // 0) and the new start is later than it. The first date may therefore be
                    // picked in either order.
                    if (modePopup.endTime.getValue() > 0L && datePicker.getTime() > modePopup.endTime.getValue()) {
                        ToastUtils.showToast(CommunityAddTenantRecordActivity.this,
                                getResources().getString(R.string.ty_community_rent_fix_rent_date));
                    } else {
                        modePopup.startTime.setValue(datePicker.getTime());
                        binding.startTimeText.setText(RentHouseUtils.formatDate(datePicker.getTime()));
                        updateSaveButton();
                    }
                } else if (datePicker.getTime() < modePopup.startTime.getValue()) {
                    ToastUtils.showToast(CommunityAddTenantRecordActivity.this,
                            getResources().getString(R.string.ty_community_rent_fix_rent_date));
                } else {
                    modePopup.endTime.setValue(datePicker.getTime());
                    binding.endTimeText.setTextColor(getResources().getColor(R.color.ty_theme_color_b1_n1));
                    binding.endTimeText.setText(RentHouseUtils.formatDate(datePicker.getTime()));
                    updateSaveButton();
                }
                // Confirm returns true whether or not the picked date was accepted, and cancel
                // does the same.
                return true;
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The edited text is not inspected here; the whole form is re-evaluated on each change.
        updateSaveButton();
    }
}
