/*
 * A form that adds a household member to a house. The extras house_bean and member_bean give the
 * house and the acting member. From them the presenter loads member types and role options, which
 * return through showMemberTypes and showRoleOptions. Submit is enabled only while the name, sex,
 * phone, member type and role are all set. A tenant type first needs a limit date, picked through
 * the presenter and returned to onMemberSelected. Submit checks the phone format, shows loading
 * and hands every field to the presenter. Success posts a change event and opens the audit status
 * screen for the new member.
 */
package com.tuya.community.family.management.view.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.family.management.view.R;
import com.tuya.community.family.management.view.view.IHouseHoldAddView;
import com.tuya.community.family.management.view.view.adapter.HouseMemberTypeListAdapter;
import com.tuya.community.family.management.view.widget.LinearRadioGroupView;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.HouseMember;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.loadingButton.LoadingButton;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;
import java.util.regex.Pattern;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.DateFormatUtil;
import unnamed.FamilyMemberItem;
import unnamed.HouseHoldAddPresenter;
import unnamed.HouseMemberChangedEvent;
import unnamed.LoadingDialogUtils;
import unnamed.MemberGender;
import unnamed.MemberRole;
import unnamed.RecyclerSpaceDecoration;
import unnamed.ToastUtils;
import unnamed.ViewClickUtils;

public class HouseHoldAddActivity extends BaseActivity implements View.OnClickListener, IHouseHoldAddView {

    private EditText nameInput;
    private TextView sexText;
    private EditText phoneInput;
    private TextView addressText;
    private RecyclerView memberTypeList;
    private HouseMemberTypeListAdapter memberTypeAdapter;
    private LinearRadioGroupView<Integer> roleGroup;
    private LoadingButton submitButton;
    private HouseHoldAddPresenter presenter;
    /**
     * nameFilter tests each inserted chunk against this pattern, not the whole name. A pasted
     * chunk must consist only of underscore, ASCII letters or characters in the escaped range.
     */
    private String nameRegex = "[\u4e00-\u9fa5_a-zA-Z]{0,20}";

    /**
     * Stays null until a role is picked, unless showRoleOptions presets CUSTOM. While it is null,
     * submit stays disabled.
     */
    private MemberRole role;
    private House house;
    private HouseMember member;

    /**
     * The chosen type's member name. A non-tenant type sets it on tap; a tenant type sets it only
     * once a date comes back in onMemberSelected.
     */
    private String memberTypeId;
    /**
     * Requires exactly 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more digits. So
     * 13812345678 matches, while 12812345678 fails on its second digit.
     */
    private String phoneRegex = "^[1][34578][0-9]{9}$";
    /**
     * Stays empty unless a tenant date is chosen. It is sent to submitMember as it stands, so
     * non-tenant submits send "".
     */
    String dateString = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_management_activity_household_add);
        initViews();
        loadData();
        setupListeners();
    }

    private void initViews() {
        initToolbar();
        hideTitleBarLine();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.ty_family_add_member);
        nameInput = findViewById(R.id.ed_input_real_name);
        // nameFilter and textWatcher are field initializers. They already exist when onCreate
        // runs, so they can be attached here.
        nameInput.setFilters(new InputFilter[]{nameFilter});
        sexText = findViewById(R.id.tv_input_sex);
        phoneInput = findViewById(R.id.ed_phone_number);
        memberTypeList = findViewById(R.id.rv_member_type);
        roleGroup = findViewById(R.id.lrgv_family_role_group);
        submitButton = findViewById(R.id.btn_submit);
        addressText = findViewById(R.id.tv_house_address);
        ViewClickUtils.setClickListener(submitButton, this);
        ViewClickUtils.setClickListener(sexText, this);
        // Starts disabled. The watchers on sex and name, and the phone watcher added in
        // setupListeners, call updateSubmitState on each change.
        submitButton.setEnabled(false);
        sexText.addTextChangedListener(textWatcher);
        nameInput.addTextChangedListener(textWatcher);
    }

    private void loadData() {
        Bundle bundle = this.getIntent().getExtras();
        house = bundle.getParcelable("house_bean");
        member = bundle.getParcelable("member_bean");
        presenter = new HouseHoldAddPresenter(this, this);
        // Both house and member are needed. Without them the address stays blank and nothing is
        // loaded, but the member type list is still set up.
        if (house != null && member != null) {
            addressText.setText(house.getCommunityName() + house.getHouseAddress());
            presenter.loadMembers(house.getHouseId());
            // The role options offered depend on the acting member's role.
            presenter.loadRelationOptions(member.getRole());
        }
        setupMemberTypes();
    }

    private void setupMemberTypes() {
        memberTypeAdapter = new HouseMemberTypeListAdapter(this);
        memberTypeList.setAdapter(memberTypeAdapter);
        memberTypeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        memberTypeList.addItemDecoration(new RecyclerSpaceDecoration(0, 0, false));
        memberTypeAdapter.setOnCheckedChangeListener(new HouseMemberTypeListAdapter.OnCheckedChangeListener<FamilyMemberItem>() {
            @Override
            public void onItemChecked(FamilyMemberItem item, int position) {
                // A tenant tap does not set memberTypeId here. It asks the presenter for a limit
                // date and passes the last chosen millis, which is 0 if none has been chosen.
                if (item.getNickname().equals("tenant")) {
                    presenter.pickLimitDate(item, selectedId, position);
                } else {
                    // Leaving the tenant type clears the chosen date, so a later submit sends an
                    // empty date.
                    selectedId = 0;
                    dateString = "";
                    memberTypeId = item.getMemberName();
                }

                // Clears focus from the two edit fields after a list tap, then re-checks submit,
                // since memberTypeId may now be set.
                clearInputFocus();
                updateSubmitState();
            }
        });
    }

    private void setupListeners() {
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

        roleGroup.setOnCheckedChangeListener(new LinearRadioGroupView.OnCheckedChangeListener<Integer>() {
            @Override
            public void onItemChecked(LinearRadioGroupView.RadioItem<Integer> item, int position) {
                Integer role = item.getValue();
                // A radio item with no value maps to CUSTOM when it is disabled and to MEMBER when
                // it is enabled.
                if (role == null) {
                    if (!item.isEnabled()) {
                        HouseHoldAddActivity.this.role = MemberRole.CUSTOM;
                    } else {
                        HouseHoldAddActivity.this.role = MemberRole.MEMBER;
                    }
                } else {
                    // Values -999, -1, 0, 1 and 2 map to UNKNOWN, CUSTOM, MEMBER, ADMIN and OWNER.
                    // Any other value leaves role as it was. Unboxing is safe here because null
                    // was handled above.
                    switch (role) {
                        case -999:
                            HouseHoldAddActivity.this.role = MemberRole.UNKNOWN;
                            break;
                        case -1:
                            HouseHoldAddActivity.this.role = MemberRole.CUSTOM;
                            break;
                        case 0:
                            HouseHoldAddActivity.this.role = MemberRole.MEMBER;
                            break;
                        case 1:
                            HouseHoldAddActivity.this.role = MemberRole.ADMIN;
                            break;
                        case 2:
                            HouseHoldAddActivity.this.role = MemberRole.OWNER;
                            break;
                    }
                }
                clearInputFocus();
                updateSubmitState();
            }

            @Override
            public void onNothingChecked() {

            }
        });
    }

    /**
     * visitRealName holds the sex text. The text watchers and the other checks call this method.
     */
    private void updateSubmitState() {
        String studentRealName = nameInput.getText().toString();
        String visitRealName = sexText.getText().toString();
        String phoneNum = phoneInput.getText().toString();
        // Only emptiness is checked here. The phone format is checked on submit, so a badly formed
        // number can still enable the button.
        if (TextUtils.isEmpty(studentRealName) || TextUtils.isEmpty(visitRealName) || TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(memberTypeId) || role == null) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    @Override
    public String getPageName() {
        return getLocalClassName();
    }

    @Override
    public void showMemberTypes(List<FamilyMemberItem> datas) {
        // Called by the presenter. It uses the adapter that setupMemberTypes creates in loadData.
        memberTypeAdapter.setItems(datas, false);
    }

    @Override
    public void showError(String code, String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showRoleOptions(List<LinearRadioGroupView.RadioItem<Integer>> datas, MemberRole defaultRole) {
        // A default role whose value is 2, the value the role listener maps to OWNER, uses the
        // three-argument setData and leaves role unset. Any other default uses the two-argument
        // setData and presets CUSTOM, so submit can enable without a pick.
        if (defaultRole.getValue() == 2) {
            roleGroup.setData("", datas, -1);
        } else {
            roleGroup.setData("", datas);
            role = MemberRole.CUSTOM;
        }
    }

    @Override
    public void onAddSuccess(String addMemberId) {
        // Hides the loading dialog that onClick showed before submitting.
        LoadingDialogUtils.hideLoading();
        // Posts a change event on the SDK event bus so that subscribed screens can react to the
        // new member.
        TuyaSdk.getEventBus().post(new HouseMemberChangedEvent());
        Intent intent = new Intent(HouseHoldAddActivity.this, HouseAuditStatusActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("project_id", house.getProjectId());
        bundle.putString("room_user_id", addMemberId);
        // is_add_member makes the audit screen build its house from project_id and the new
        // member's id, instead of reading param_house.
        bundle.putBoolean("is_add_member", true);
        intent.putExtras(bundle);
        ActivityNavigator.navigate(this, intent, 0, true);
    }

    @Override
    public void showSubmitError(String code, String msg) {
        // A failed submit hides loading and shows the message. The form keeps its input, so the
        // user can submit again.
        LoadingDialogUtils.hideLoading();
        ToastUtils.showToast(this, msg);
    }

    /**
     * The chosen tenant limit in epoch milliseconds, or 0 when the type is not tenant. It is
     * passed back to pickLimitDate on the next tenant tap.
     */
    long selectedId;

    @Override
    public void onMemberSelected(FamilyMemberItem person, long date, int position) {
        selectedId = date;
        memberTypeId = person.getMemberName();
        updateSubmitState();
        // The eight-digit yyyyMMdd form goes to submit, while the adapter row shows the dashed
        // yyyy-MM-dd form of the same day.
        dateString = DateFormatUtil.formatMillis(date, "yyyyMMdd");
        memberTypeAdapter.setLimitDate(DateFormatUtil.formatMillis(date, "yyyy-MM-dd"), position);
    }

    InputFilter nameFilter = new InputFilter() {
        @Override
        public CharSequence filter(
                CharSequence source,
                int start,
                int end,
                Spanned dest,
                int dstart,
                int dend
        ) {
            String nameString = nameInput.getText().toString();
            int length = nameString.length();
            // The limit looks at the whole current text before the edit. Once it reaches 20
            // characters, every insertion is dropped; deletions pass because their source is
            // already empty.
            if (length >= 20) {
                return "";
            }

            // A chunk with any character outside nameRegex is dropped whole. For example, pasting
            // "ab1" inserts nothing.
            boolean canInput = Pattern.matches(nameRegex, source.toString());
            if (!canInput) {
                return "";
            }
            return source;
        }
    };

    public void showSexDialog() {
        FamilyDialogUtils.showBottomChooseDialog(HouseHoldAddActivity.this, getString(R.string.ty_community_visitor_sex), "", new String[]{getString(R.string.ty_community_visitor_sir), getString(R.string.ty_community_visitor_madam)}, new FamilyDialogUtils.SingleChooseListener() {
            @Override
            public void onChoose(int option) {
                // Only options 0 and 1 set the text. The change fires textWatcher, which re-checks
                // submit. Cancelling leaves the sex as it was.
                if (option == 0) {
                    sexText.setText(R.string.ty_community_visitor_sir);
                } else if (option == 1) {
                    sexText.setText(R.string.ty_community_visitor_madam);
                }
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    private void clearInputFocus() {
        phoneInput.clearFocus();
        nameInput.clearFocus();
    }

    /**
     * One watcher is shared by the sex and name fields, and its only job is to re-check the submit
     * state.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    public boolean isValidPhone(String phone) {
        boolean isValid = false;
        // This length check returns early. phoneRegex already requires 11 characters, so the
        // result is the same either way.
        if (phone.length() != 11) {
            return isValid;
        }

        return Pattern.matches(phoneRegex, phone);
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (v.getId() == R.id.btn_submit) {
            MemberGender gender = MemberGender.UNKNOWN;
            // Gender comes from comparing the sex text with the two dialog strings. Any other text
            // stays UNKNOWN.
            if (TextUtils.equals(sexText.getText().toString(), getResources().getString(R.string.ty_community_visitor_sir))) {
                gender = MemberGender.MALE;
            } else if (TextUtils.equals(sexText.getText().toString(), getResources().getString(R.string.ty_community_visitor_madam))) {
                gender = MemberGender.FEMALE;
            }

            // A bad number shows a dialog and returns before loading is shown, so no loading
            // dialog is left open.
            if (!isValidPhone(phoneInput.getText().toString())) {
                FamilyDialogUtils.showConfirmDialog(this,
                        getResources().getString(R.string.ty_community_certification_wrong_format),
                        getResources().getString(R.string.ty_family_house_please_input_correct_phone),
                        getResources().getString(R.string.ty_family_i_know),
                        null);
                return;
            }
            LoadingDialogUtils.showLoading(this);
            // memberTypeId and role are non-null here, because submit is only enabled once both
            // are set.
            presenter.submitMember(house.getProjectId(),
                    house.getHouseId(),
                    nameInput.getText().toString(),
                    gender,
                    phoneInput.getText().toString(),
                    memberTypeId,
                    role,
                    dateString);
        } else if (v.getId() == R.id.tv_input_sex) {
            showSexDialog();
        }
    }
}
