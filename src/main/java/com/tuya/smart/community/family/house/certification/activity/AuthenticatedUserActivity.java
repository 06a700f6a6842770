/*
 * Real-name authentication screen. It collects a name, a gender picked from a bottom dialog, and
 * an optional ID number. After local checks, the values go to a VerifyUserPresenter, whose view
 * callbacks either show a message toast or move on to the next step. The next step depends on the
 * room flag read from the launching intent. The activity registers on the SDK event bus in
 * onCreate and unregisters in onDestroy, and it finishes when a FlagHolder event arrives. Back
 * needs two presses within two seconds and then exits the whole app.
 */
package com.tuya.smart.community.family.house.certification.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.community.family.house.certification.R;
import com.tuya.smart.community.family.house.certification.event.IFinishCertificationPageEvent;
import com.tuya.smart.community.family.house.certification.view.IAuthenticatedUserView;
import com.tuya.smart.uispecs.component.loadingButton.LoadingButton;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.FlagHolder;
import unnamed.IdCardValidator;
import unnamed.LocalDataCleaner;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ToastUtils;
import unnamed.ViewClickUtils;
import unnamed.VerifyUserPresenter;

public class AuthenticatedUserActivity extends BaseActivity implements View.OnClickListener, IFinishCertificationPageEvent, IAuthenticatedUserView {

    private Context context;
    private boolean allowExit = false;
    /**
     * Static, so the value from the most recent launch is shared by every instance.
     * showAuthenticatedPage reads it to choose between the community list and the house list.
     */
    private static boolean roomIdentification;
    /**
     * Static flag that marks the first back press. A timer clears it after 2000 ms, and while it
     * is set a second press exits the app.
     */
    private static boolean hasShown;
    private EditText realNameInput;
    private EditText idNumberInput;
    private TextView sexView;
    private RelativeLayout sexLayout;
    private LoadingButton nextButton;
    /**
     * Allows up to 20 characters from the pattern's Unicode range, underscores and ASCII letters.
     * nameFilter checks each inserted chunk against it.
     */
    private String namePattern = "[\u4e00-\u9fa5_a-zA-Z]{0,20}";
    private VerifyUserPresenter presenter;
    /**
     * Returning "" drops the whole insertion, and returning null accepts it unchanged. The
     * insertion is dropped when the field already holds 20 or more characters, or when the
     * inserted text is not entirely made of allowed characters. For example, pasting "Ab1" is
     * rejected as a whole because '1' does not match.
     */
    InputFilter nameFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (realNameInput.getText().toString().length() >= 20) {
                return "";
            }
            if (!Pattern.matches(namePattern, source.toString())) {
                return "";
            }
            return null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up the views. The presenter is created
        // last, and clicks that use it can only arrive after onCreate returns.
        setContentView(R.layout.family_community_user_activity_authenticated);
        context = this;
        TuyaSmartSdk.getEventBus().register(this);
        initViews();
        readIntentExtras();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new VerifyUserPresenter(this, this);
    }

    private void readIntentExtras() {
        roomIdentification = this.getIntent().getBooleanExtra("isRoomIdentification", false);
    }

    private void initViews() {
        initToolbar();
        hideTitleBarLine();
        // The right-hand toolbar text acts as a skip button. It finishes this screen with
        // RESULT_OK instead of verifying.
        setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                finishWithResult();
            }
        }).setText(R.string.ty_splash_skip_ad);

        idNumberInput = (EditText) findViewById(R.id.ed_input_id_number);
        realNameInput = (EditText) findViewById(R.id.ed_input_real_name);
        realNameInput.setFilters(new InputFilter[]{nameFilter});
        sexView = (TextView) findViewById(R.id.tv_input_sex);
        // Only the name and gender views are watched, because the ID number is optional and does
        // not affect whether the next button is enabled.
        realNameInput.addTextChangedListener(inputWatcher);
        sexView.addTextChangedListener(inputWatcher);
        nextButton = (LoadingButton) findViewById(R.id.btn_next);
        ViewClickUtils.setClickListener(nextButton, this);
        // The next button starts disabled. inputWatcher enables it once both the name and the
        // gender are non-empty.
        nextButton.setEnabled(false);
        sexLayout = (RelativeLayout) findViewById(R.id.rl_sex);
        sexLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        ViewTrackerAgent.onClick(view);
        // Checks run in order: name, then gender, then the ID number only if one was typed. The
        // first failure shows its message and stops the submit.
        if (view.getId() == R.id.btn_next) {
            if (TextUtils.isEmpty(realNameInput.getText().toString())) {
                ToastUtils.showShortToastRes(context, R.string.ty_family_name_should_not_be_empty_tip);
                return;
            }
            if (TextUtils.isEmpty(sexView.getText().toString())) {
                ToastUtils.showShortToastRes(context, R.string.ty_community_certification_select_gender);
                return;
            }
            if (!TextUtils.isEmpty(idNumberInput.getText().toString())) {
                if (!IdCardValidator.isValid(idNumberInput.getText().toString())) {
                    showIdCardFormatError();
                    return;
                }
            }
            // The gender is sent as "1" when the text equals the "sir" string and as "2"
            // otherwise. Choosing madam therefore yields "2".
            String sexIndex = TextUtils.equals(sexView.getText().toString(), getResources().getString(R.string.ty_community_visitor_sir)) ? "1" : "2";
            presenter.verifyUser(realNameInput.getText().toString(), sexIndex, idNumberInput.getText().toString());
        } else if (view.getId() == R.id.rl_sex) {
            showSexDialog();
        }
    }

    public void showIdCardFormatError() {
        FamilyDialogUtils.showConfirmDialog(this, getResources().getString(R.string.ty_community_certification_wrong_format),
                getResources().getString(R.string.ty_community_certification_input_valid_idCard),
                getResources().getString(R.string.ty_community_family_got_it), null);
    }

    public void showSexDialog() {
        final String[] list = new String[]{getString(R.string.ty_community_visitor_sir), getString(R.string.ty_community_visitor_madam)};
        // Positions 0 and 1 match the order of the list array. Setting the text fires
        // inputWatcher, which may enable the next button.
        FamilyDialogUtils.showBottomChooseDialog(this, getString(R.string.ty_community_visitor_sex), "", list, new FamilyDialogUtils.SingleChooseListener() {
            @Override
            public void onChoose(int position) {
                if (position == 0) {
                    sexView.setText(R.string.ty_community_visitor_sir);
                } else if (position == 1) {
                    sexView.setText(R.string.ty_community_visitor_madam);
                }

            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Shows whatever message the presenter passes in as a short toast.
     */
    @Override
    public void showUserName(String empty) {
        ToastUtils.showShortToast(context, empty);
    }

    /**
     * Without room identification the user goes on to choose a community. With it,
     * MyHouseListActivity is started for a result with request code 2.
     */
    @Override
    public void showAuthenticatedPage() {
        if (!roomIdentification) {
            Router.route(new RouteRequest(context, "tysh_family_certification_choose_community"));
        } else {
            Intent intent = new Intent(context, MyHouseListActivity.class);
            ActivityNavigator.startActivityForResult((Activity)context, intent,2, 0,false);
        }

    }

    /**
     * Reports RESULT_OK with no data, so the caller cannot tell a skip from a completed flow by
     * the result alone.
     */
    public void finishWithResult() {
        setResult(Activity.RESULT_OK, null);
        finish();
    }

    @Override
    public void onBackPressed() {
        // allowExit starts false, so the double-press path below is taken unless it is set to
        // true.
        if (allowExit) {
            super.onBackPressed();
            return;
        }
        if (hasShown == false) {
            hasShown = true;
            ToastUtils.showShortToast(this, getString(R.string.action_tips_exit_hint) + " " + getString(R.string.app_name));
            // The Timer runs its task on its own background thread, and it cancels itself after
            // resetting the flag once.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    hasShown = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            // A second press within the 2000 ms window exits the application rather than just
            // closing this screen.
            LocalDataCleaner.exitApp();
        }
    }

    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any text change in the name or the gender re-checks both fields, so clearing either
            // one disables the button again.
            if (TextUtils.isEmpty(realNameInput.getText().toString()) ||
                    TextUtils.isEmpty(sexView.getText().toString())) {
                nextButton.setEnabled(false);
            } else {
                nextButton.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onEvent(FlagHolder flagHolder) {
        finish();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        TuyaSmartSdk.getEventBus().unregister(this);
    }

    @Override
    public String getPageName() {
        return "AuthenticatedUserActivi";
    }
}
