/*
 * Presents the urgent-help settings screen: alarm tone and shake switches, emergency contacts,
 * linked devices and the location permission state. onCreate reads the intent into the view model
 * and requests the config and member list. It then builds the views with a loading dialog showing
 * and observes the view model's values. User edits are written into the view model and saved
 * straight away with saveSettings. Stored values flow back through observers to set the switch
 * states, contact names and device count. The location state is re-read on every resume.
 */
package com.tuya.community.urgenthelp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.urgenthelp.domain.bean.ContactInfo;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpConfig;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.model.UrgentHelpMemberData;
import com.tuya.community.urgenthelp.view.R;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.ColorUtils;
import unnamed.GpsSettingsUtils;
import unnamed.LoadingDialogUtils;
import unnamed.MemberListAdapter;
import unnamed.ToastUtils;
import unnamed.UrgentHelpSettingViewModel;

public class HelpSettingActivity extends BaseActivity implements View.OnClickListener {

    private UrgentHelpSettingViewModel viewModel;

    private Context context;

    private RelativeLayout contactsLayout;

    private RelativeLayout devicesLayout;

    private Boolean defaultEnabled = true;

    private Boolean toneEnabled = defaultEnabled;

    private SwitchButton toneSwitch;

    private SwitchButton shakeSwitch;

    private TextView contactsText;

    private TextView contactsNumText;

    private TextView locationText;

    private TextView deviceNumText;

    private MemberListAdapter memberAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.community_urgent_help_setting_activity);

        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(UrgentHelpSettingViewModel.class);
        // Intent data is loaded first because loadData sends the config and member requests right
        // after.
        viewModel.loadFromIntent(this);

        loadData();

        initViews();

        observeViewModel();
    }

    private void initViews() {
        // This loading dialog is closed by whichever of the config, contacts or error observers
        // fires.
        LoadingDialogUtils.showLoading(context);
        initToolbar();
        setTitle(getResources().getString(R.string.ty_community_urgent_help_setting));
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mToolBar.setBackgroundColor(getResources().getColor(R.color.ty_theme_color_b1));
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.ty_theme_color_b1));
        }
        shakeSwitch = findViewById(R.id.sbtn_shake);
        toneSwitch = findViewById(R.id.sbtn_toneAllow);
        contactsText = findViewById(R.id.tv_contants);
        contactsNumText = findViewById(R.id.tv_contants_num);
        contactsLayout = findViewById(R.id.rl_contants);
        devicesLayout = findViewById(R.id.rl_devices);
        locationText = findViewById(R.id.tv_location);
        deviceNumText = findViewById(R.id.tv_device_num);

        // Sets the device label from whatever selectedDevices holds at this moment; the
        // selectedDevices observer refreshes it on each later change.
        refreshDeviceNum();
        contactsText.setText(getResources().getString(R.string.ty_community_urgent_help_not_set));
        devicesLayout.setOnClickListener(this);
        contactsLayout.setOnClickListener(this);
        locationText.setOnClickListener(this);

        toneSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                // Each toggle is stored and saved at once; the screen has no separate save step.
                viewModel.toneAllow.update(toneSwitch.isChecked());
                viewModel.saveSettings();
            }
        });

        shakeSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                viewModel.shakeable.update(shakeSwitch.isChecked());
                viewModel.saveSettings();
            }
        });
    }

    private void loadData() {
        viewModel.getConfig();
        viewModel.getMembers();
    }

    private void observeViewModel() {
        viewModel.errorMessage.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleError((String) o);
            }

            private void handleError(String error) {
                LoadingDialogUtils.hideLoading();
                // The message shown is read back from errorMessage rather than taken from the
                // argument, and showToast also hides the loading dialog.
                showToast(viewModel.errorMessage.getValue());
            }
        });
        viewModel.selectedDevices.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleDevicesChanged((List<UrgentHelpDeviceBean>) o);
            }

            private void handleDevicesChanged(List<UrgentHelpDeviceBean> deviceBeans) {
                // Only the count is shown, so the emitted list is ignored and the label is rebuilt
                // from the view model's value.
                refreshDeviceNum();
            }
        });
        viewModel.getShakeable().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleShakeable((Boolean) o);
            }

            private void handleShakeable(Boolean isShakeable) {
                // Stored values are pushed back into the switches, so the switches follow the view
                // model after loading or saving.
                shakeSwitch.setChecked(isShakeable);
            }
        });
        viewModel.getToneAllow().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleToneAllow((Boolean) o);
            }

            private void handleToneAllow(Boolean isToneAllow) {
                toneSwitch.setChecked(isToneAllow);
            }
        });
        viewModel.config.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleConfig((UrgentHelpConfig) o);
            }

            private void handleConfig(UrgentHelpConfig config) {
                // The config arriving closes the loading dialog opened in initViews.
                LoadingDialogUtils.dismissLoading();
            }
        });
        viewModel.contacts.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleContacts((List<ContactInfo>) o);
            }

            private void handleContacts(List<ContactInfo> contactInfos) {
                LoadingDialogUtils.hideLoading();
                // Only an empty, non-null list shows the not-set text and hides the count. A null
                // list falls to the else branch and shows the view model's contact names.
                if (null != contactInfos && contactInfos.size() == 0) {
                    contactsText.setText(getResources().getString(R.string.ty_community_urgent_help_not_set));
                    contactsNumText.setVisibility(View.GONE);
                } else {
                    contactsText.setText(viewModel.getContactNames());
                    // show the count only when the names are ellipsized
                    contactsText.post(new Runnable() {
                        public void run() {
                            // The layout is read in a posted runnable so that it reflects the new
                            // text after layout. If getLayout is still null, the count's
                            // visibility is left as it was.
                            Layout l = contactsText.getLayout();
                            if (l != null) {
                                int lines = l.getLineCount();
                                // Ellipsized characters on the last line mean not every name fits,
                                // so the count label is shown; for example, three lines with the
                                // third cut off shows the count.
                                if (l.getEllipsisCount(lines - 1) > 0) {
                                    contactsNumText.setVisibility(View.VISIBLE);
                                    contactsNumText.setText(viewModel.getContactCountLabel());
                                } else {
                                    contactsNumText.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    private void showMemberDialog(List<UrgentHelpMemberData> memberDatas) {
        // Each time the dialog opens it builds a new adapter, fills it with the members and
        // pre-selects the members already stored as contacts.
        final View view = LayoutInflater.from(context).inflate(
                R.layout.community_urgent_help_dialog_members, null);
        RecyclerView memberListView = view.findViewById(R.id.rv_member_list);
        memberListView.setLayoutManager(new LinearLayoutManager(this));
        memberListView.setHasFixedSize(true);
        memberAdapter = new MemberListAdapter(this);
        memberListView.setAdapter(memberAdapter);
        memberAdapter.setMembers(memberDatas);
        if (null != viewModel.contacts.getValue()) {
            memberAdapter.markSelected(viewModel.contacts.getValue());
        }
        FamilyDialogUtils.showBottomCustomDialog(context, "", "", view, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object o) {
                List<ContactInfo> selectedMembers = memberAdapter.getSelectedContacts();
                // Confirm accepts between 1 and 5 members. Six shows the up-to-five toast and none
                // shows the at-least-one message, and both return false. Three, for example, are
                // stored as selectedContacts and saved, and that returns true.
                if (selectedMembers.size() > 5) {
                    ToastUtils.showToast(context, getResources().getString(R.string.ty_community_urgent_help_up_to_five));
                    return false;
                } else if (selectedMembers.size() == 0) {
                    ToastUtils.showMessage(context, getString(R.string.ty_community_urgent_help_less_one));
                    return false;
                } else if (selectedMembers.size() > 0) {
                    viewModel.selectedContacts.update(selectedMembers);
                    viewModel.saveSettings();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onCancel(Object o) {
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 reloads the config.
        if (resultCode == RESULT_OK && requestCode == 100) {
            viewModel.loadConfig();
        }
    }

    protected void refreshLocationState() {
        boolean permission = true;
        // Runtime permission checks apply only from API 23; on earlier versions location counts as
        // authorised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int fineLocation = ColorUtils.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int coarseLocation = ColorUtils.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            // The authorised label appears only when neither the fine nor the coarse check returns
            // -1.
            permission = coarseLocation != -1 && fineLocation != -1;
        }
        if (permission) {
            locationText.setText(getResources().getString(R.string.ty_community_urgent_help_have_auth));
        } else {
            locationText.setText(getResources().getString(R.string.ty_community_urgent_help_not_auth));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        int i = v.getId();
        // Clicks are dispatched by view id. The contacts row opens the member dialog with the
        // current members, the devices row hands off to the view model, and the location label
        // opens GPS settings.
        if (i == R.id.rl_contants) {
            showMemberDialog(viewModel.members.getValue());
        } else if (i == R.id.rl_devices) {
            viewModel.openDeviceList(context);
        } else if (i == R.id.tv_location) {
            GpsSettingsUtils.openGpsSettings(HelpSettingActivity.this);
        }
    }

    public void refreshDeviceNum() {
        // A null or empty selection shows the not-set text. Otherwise the count is formatted into
        // the device-number string, so three selected devices give that string with 3.
        if (null == viewModel.selectedDevices.getValue() || viewModel.selectedDevices.getValue().isEmpty()) {
            deviceNumText.setText(getResources().getString(R.string.ty_community_urgent_help_not_set));
        } else {
            deviceNumText.setText(String.format(getResources().getString(R.string.ty_community_urgent_help_device_num), viewModel.selectedDevices.getValue().size()));
        }
    }

    public void showToast(String errorMsg) {
        LoadingDialogUtils.hideLoading();
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume so that a permission changed in system settings shows when the
        // user comes back.
        refreshLocationState();
    }

    @Override
    public String getPageName() {
        return "HelpSettingActivity";
    }
}
