/*
 * Edits two security modes, home (HOME_MODE) and leave (LEAVE_MODE), through one row each for zone
 * count, delay in minutes, report delay in seconds, notified members and a yes/no "notify
 * property" flag. onCreate finds the views, wires the row clicks and creates the presenter with
 * the intent's project and room ids. It then asks the presenter to load settings, and the
 * presenter answers through the show* callbacks. Each confirmed picker or dialog writes its label
 * at once and then calls a presenter update*; the success callback reloads the settings, so the
 * labels end up matching the presenter's state. The activity is registered on the SDK event bus
 * from onCreate to onDestroy, and both event types it receives trigger the same reload.
 */
package com.tuya.smart.community.house.security.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityMemberWrapBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;
import com.tuya.smart.community.house.security.domain.bean.FamilyMemberBean;
import com.tuya.smart.community.house.security.event.IEditDefenceZoneEvent;
import com.tuya.smart.community.house.security.view.R;
import com.tuya.smart.community.house.security.view.api.view.ISecurityModeMemberView;
import com.tuya.smart.community.house.security.view.api.view.ISecurityModeSettingView;
import com.tuya.smart.community.house.security.view.widget.CommunityDialogUtils;
import com.tuya.smart.community.house.security.view.widget.HintView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.NumberPicker;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

import kotlin.jvm.JvmStatic;

import unnamed.SecurityDataChangedEvent;
import unnamed.StringHolder;
import unnamed.ServiceManager;
import unnamed.DateFormatUtil;
import unnamed.SecurityModeSettingPresenter;
import unnamed.FamilyMemberAdapter;
import unnamed.LoadingDialogUtils;
import unnamed.ViewClickUtils;
import unnamed.ToastUtils;
import unnamed.BaseActivity;
import unnamed.ActivityNavigator;

/**
 * Implements two view interfaces and the zone edit event. Several callbacks of
 * ISecurityModeSettingView and ISecurityModeMemberView delegate to each other, so both presenter
 * styles end in the same handlers.
 */
public class HouseSecurityModeSettingActivity extends BaseActivity implements IEditDefenceZoneEvent, ISecurityModeMemberView, ISecurityModeSettingView {
    private static final String KEY_PROJECT_ID = "project_id";
    private static final String KEY_ROOM_ID = "room_id";
    private static final String KEY_HOME_ID = "home_id";
    private static final String KEY_SHOW_GUIDE = "show_guid";
    /**
     * Mode codes passed to the presenter and checked by every show* method. Those methods test
     * only for HOME_MODE, so any other value updates the leave rows.
     */
    private static final int HOME_MODE = 1;
    private static final int LEAVE_MODE = 2;

    private ScrollView scrollView;
    private RelativeLayout homeDivideSettingLayout;
    private TextView homeDivideSettingText;
    private RelativeLayout homeDelayLayout;
    private TextView homeDelayText;
    private RelativeLayout homeDelayReportLayout;
    private TextView homeDelayReportText;
    private RelativeLayout homeReportNotifyLayout;
    private TextView homeReportNotifyText;
    private TextView homeReportNotifyNumText;
    private ImageView homeReportNotifyIcon;
    private RelativeLayout homeNotifyPropertyLayout;
    private TextView homeNotifyPropertyText;
    private RelativeLayout leaveDivideSettingLayout;
    private TextView leaveDivideSettingText;
    private RelativeLayout leaveDelayLayout;
    private TextView leaveDelayText;
    private RelativeLayout leaveDelayReportLayout;
    private TextView leaveDelayReportText;
    private RelativeLayout leaveReportNotifyLayout;
    private TextView leaveReportNotifyText;
    private TextView leaveReportNotifyNumText;
    private ImageView leaveReportNotifyIcon;
    private RelativeLayout leaveNotifyPropertyLayout;
    private TextView leaveNotifyPropertyText;

    SecurityModeSettingPresenter securityModePresenter;

    private String pageName = "SecurityModeSettingActivity";
    /**
     * Dialog option labels built in initOptions. The picker index equals the stored unit count:
     * minutes for the delay, 30-second steps for the report delay.
     */
    private String[] yesNoOptions;
    private String[] delayMinuteOptions;
    private String[] delaySecondOptions;
    private Context activityContext = this;
    private FamilyMemberAdapter memberAdapter;
    private boolean showGuide = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order of these calls matters. readShowGuideExtra must run before initViews, which
        // reads showGuide to schedule the guide. The listeners need the views found by initViews.
        // initOptions calls loadSettings, so the presenter must already exist. The option arrays
        // are built after that load request, but only dialogs opened by later clicks read them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_security_activity_mode_setting);
        initToolbar();
        readShowGuideExtra();
        initViews();
        bindClickListeners();
        initPresenter();
        initOptions();
        // Registration lets onEvent receive SecurityDataChangedEvent and StringHolder posts;
        // onDestroy removes it.
        TuyaSdk.getEventBus().register(this);
    }

    private void readShowGuideExtra() {
        showGuide = getIntent().getBooleanExtra(KEY_SHOW_GUIDE, false);
    }

    /**
     * The context is cast to Activity, so a caller passing a non-Activity context gets a
     * ClassCastException. propertyId is stored under KEY_ROOM_ID and unitId under KEY_HOME_ID, and
     * the other methods read them back under those keys.
     */
    @JvmStatic
    public static void start(Context context, String projectId, String propertyId, String unitId, boolean showGuide) {
        Intent intent = new Intent(context, HouseSecurityModeSettingActivity.class);
        intent.putExtra(KEY_PROJECT_ID, projectId);
        intent.putExtra(KEY_ROOM_ID, propertyId);
        intent.putExtra(KEY_HOME_ID, unitId);
        intent.putExtra(KEY_SHOW_GUIDE, showGuide);
        ActivityNavigator.startActivity((Activity) context, intent, 0, false);
    }

    private void initPresenter() {
        securityModePresenter = new SecurityModeSettingPresenter(this, this, this);
        // The presenter gets the project id and the room id (the propertyId given to start); the
        // home id is read separately when loading members.
        securityModePresenter.setProjectInfo(getIntent().getStringExtra(KEY_PROJECT_ID), getIntent().getStringExtra(KEY_ROOM_ID));
    }

    private void initOptions() {
        securityModePresenter.loadSettings();
        yesNoOptions = new String[2];
        yesNoOptions[0] = getString(R.string.ty_community_security_yes);
        yesNoOptions[1] = getString(R.string.ty_community_security_no);

        // Eleven entries, where index i shows "i min", so the picker covers 0 to 10 minutes.
        delayMinuteOptions = new String[11];
        for (int i = 0; i < delayMinuteOptions.length; i++) {
            delayMinuteOptions[i] = i + "     " + getString(R.string.ty_community_security_place_unit_min);
        }

        // Seven entries, where index i shows i*30 seconds: index 0 is 0 s, index 4 is 120 s and
        // index 6 is 180 s.
        delaySecondOptions = new String[7];
        for (int i = 0; i < delaySecondOptions.length; i++) {
            delaySecondOptions[i] = i * 30 + "     " + getString(R.string.ty_community_security_place_unit_s);
        }
    }

    private void initViews() {
        setDisplayHomeAsUpEnabled();
        setTitle(getString(R.string.ty_community_security_mode_setting));
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        homeDivideSettingLayout = (RelativeLayout) findViewById(R.id.rl_home_divide_setting);
        homeDivideSettingText = (TextView) findViewById(R.id.tv_home_divide_setting);
        homeDelayLayout = (RelativeLayout) findViewById(R.id.rl_home_delay);
        homeDelayText = (TextView) findViewById(R.id.tv_home_delay);
        homeDelayReportLayout = (RelativeLayout) findViewById(R.id.rl_home_delay_report);
        homeDelayReportText = (TextView) findViewById(R.id.tv_home_delay_report);
        homeReportNotifyLayout = (RelativeLayout) findViewById(R.id.rl_home_report_notify);
        homeReportNotifyText = (TextView) findViewById(R.id.tv_home_report_notify);
        homeReportNotifyNumText = (TextView) findViewById(R.id.tv_home_report_notify_num);
        homeReportNotifyIcon = (ImageView) findViewById(R.id.iv_home_report_notify);
        homeNotifyPropertyLayout = (RelativeLayout) findViewById(R.id.rl_home_notify_property);
        homeNotifyPropertyText = (TextView) findViewById(R.id.tv_home_notify_property);
        leaveDivideSettingLayout = (RelativeLayout) findViewById(R.id.rl_leave_divide_setting);
        leaveDivideSettingText = (TextView) findViewById(R.id.tv_leave_divide_setting);
        leaveDelayLayout = (RelativeLayout) findViewById(R.id.rl_leave_delay);
        leaveDelayText = (TextView) findViewById(R.id.tv_leave_delay);
        leaveDelayReportLayout = (RelativeLayout) findViewById(R.id.rl_leave_delay_report);
        leaveDelayReportText = (TextView) findViewById(R.id.tv_leave_delay_report);
        leaveReportNotifyLayout = (RelativeLayout) findViewById(R.id.rl_leave_report_notify);
        leaveReportNotifyText = (TextView) findViewById(R.id.tv_leave_home_report_notify);
        leaveReportNotifyNumText = (TextView) findViewById(R.id.tv_leave_home_report_notify_num);
        leaveReportNotifyIcon = (ImageView) findViewById(R.id.iv_leave_home_report_notify);
        leaveNotifyPropertyLayout = (RelativeLayout) findViewById(R.id.rl_leave_notify_property);
        leaveNotifyPropertyText = (TextView) findViewById(R.id.tv_leave_notify_property);

        if (showGuide) {
            // Runs showGuideView 400 ms later, posted on the row it anchors to, once onCreate has
            // returned.
            homeDivideSettingLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGuideView();
                }
            }, 400);
        }
    }

    private void showGuideView() {
        View view = getLayoutInflater().inflate(R.layout.community_house_security_defance_model_guide_view, null, false);
        // Places the guide bubble below the home zone row, with offsets of 150 dp and 5 dp and a 5
        // dp corner radius converted to pixels. Tapping the bubble opens the zone operate screen
        // for HOME_MODE.
        HintView.Builder.with(this)
                .setTargetView(homeDivideSettingLayout)
                .setHintView(view)
                .setOffset(DateFormatUtil.dp2px(this, 150), DateFormatUtil.dp2px(this, 5))
                .setDirection(HintView.Direction.BOTTOM)
                .setShape(HintView.Shape.RECTANGULAR)
                .setRadius(DateFormatUtil.dp2px(this, 5))
                .setOnClickCallback(new HintView.OnClickCallback() {
                    @Override
                    public void onClick() {
                        openDefenceZoneOperate();
                    }
                })
                .build().show();
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    private void bindClickListeners() {
        // Every row first records the click with ViewTrackerAgent and then dispatches with its
        // mode constant. The home and leave rows share the same handlers and differ only in the
        // mode passed.
        ViewClickUtils.setOnClickListener(homeDivideSettingLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                openDivideSetting(HOME_MODE);
            }
        });

        ViewClickUtils.setOnClickListener(homeDelayLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                showDelayMinutePicker(HOME_MODE);
            }
        });

        ViewClickUtils.setOnClickListener(homeDelayReportLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                showDelaySecondPicker(HOME_MODE);
            }
        });

        ViewClickUtils.setOnClickListener(homeReportNotifyLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                loadMembersForMode(HOME_MODE);
            }
        });

        ViewClickUtils.setOnClickListener(homeNotifyPropertyLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                showYesNoDialog(HOME_MODE);
            }
        });

        ViewClickUtils.setOnClickListener(leaveDivideSettingLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                openDivideSetting(LEAVE_MODE);
            }
        });

        ViewClickUtils.setOnClickListener(leaveDelayLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                showDelayMinutePicker(LEAVE_MODE);
            }
        });

        ViewClickUtils.setOnClickListener(leaveDelayReportLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                showDelaySecondPicker(LEAVE_MODE);
            }
        });

        ViewClickUtils.setOnClickListener(leaveReportNotifyLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                loadMembersForMode(LEAVE_MODE);
            }
        });

        ViewClickUtils.setOnClickListener(leaveNotifyPropertyLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                showYesNoDialog(LEAVE_MODE);
            }
        });
    }

    private void openDivideSetting(final int mode) {
        // Passes the project id, then the KEY_HOME_ID value, then the KEY_ROOM_ID value, plus the
        // presenter's mode id for the tapped mode.
        HouseSecurityPlaceSettingActivity.start(this, getIntent().getStringExtra(KEY_PROJECT_ID), getIntent().getStringExtra(KEY_HOME_ID), getIntent().getStringExtra(KEY_ROOM_ID), securityModePresenter.getModeId(mode));
    }

    private void openDefenceZoneOperate() {
        // Always opens the home mode's zones. The trailing "", 0 and 1 are passed as they stand.
        CommunityHouseSecurityDefanceZoneOperateActivity.start(this, getIntent().getStringExtra(KEY_PROJECT_ID), getIntent().getStringExtra(KEY_HOME_ID), getIntent().getStringExtra(KEY_ROOM_ID), securityModePresenter.getModeId(HOME_MODE), "", 0, 1);
    }

    private void showDelayMinutePicker(final int mode) {
        View view = LayoutInflater.from(activityContext).inflate(R.layout.community_security_dialog_delay, null);
        final NumberPicker picker = (NumberPicker) view.findViewById(R.id.np_choose);
        picker.setDisplayedValues(delayMinuteOptions);
        picker.setMaxValue(delayMinuteOptions.length - 1);
        // getDelay is in seconds, so dividing by 60 gives the picker index. For example, 180 s
        // selects index 3, which shows "3 min".
        picker.setValue((int) (securityModePresenter.getDelay(mode) / 60));
        picker.setWrapSelectorWheel(true);
        FamilyDialogUtils.showBottomCustomDialog(activityContext, "", "", view, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object context) {
                // Acts only when the choice differs from the stored value. The label gets seconds
                // (index*60), while updateDelay gets the bare minute index; for example, picking 5
                // shows "5 min" and sends 5.
                if (securityModePresenter.getDelay(mode) / 60 != picker.getValue()) {
                    showDelay(mode, picker.getValue() * 60);
                    securityModePresenter.updateDelay(mode, picker.getValue());
                }
                return true;
            }

            @Override
            public boolean onCancel(Object context) {
                return false;
            }
        });
    }

    private void showDelaySecondPicker(final int mode) {
        View view = LayoutInflater.from(activityContext).inflate(R.layout.community_security_dialog_delay, null);
        final NumberPicker picker = (NumberPicker) view.findViewById(R.id.np_choose);
        picker.setDisplayedValues(delaySecondOptions);
        picker.setMaxValue(delaySecondOptions.length - 1);
        // getDelayReport is in seconds, and integer division by 30 gives the index: 90 s gives
        // index 3, and a value such as 100 s also truncates to 3.
        picker.setValue((int) (securityModePresenter.getDelayReport(mode) / 30));
        picker.setWrapSelectorWheel(true);
        FamilyDialogUtils.showBottomCustomDialog(activityContext, "", "", view, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object context) {
                if (securityModePresenter.getDelayReport(mode) / 30 != picker.getValue()) {
                    // showDelayReport is given seconds (index*30), but updateDelayReport is given
                    // the index itself. For example, index 2 shows "60 s" and sends 2.
                    showDelayReport(mode, picker.getValue() * 30);
                    securityModePresenter.updateDelayReport(mode, picker.getValue());
                }
                return true;
            }

            @Override
            public boolean onCancel(Object context) {
                return false;
            }
        });
    }

    private void loadMembersForMode(int mode) {
        // The loading dialog stays up until onMembersLoaded or onMembersLoadFailed dismisses it.
        LoadingDialogUtils.show(activityContext);
        // Uses the intent's home id when it is present and non-empty. Otherwise it falls back to
        // the family service's current home id, turned into a string. When no family service is
        // found, no load is requested.
        if (getIntent().hasExtra(KEY_HOME_ID) && !"".equals(getIntent().getStringExtra(KEY_HOME_ID))) {
            securityModePresenter.loadMembers(getIntent().getStringExtra(KEY_HOME_ID), mode);
        } else {
            AbsFamilyService familyService = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
            if (familyService != null) {
                securityModePresenter.loadMembers(familyService.getCurrentHomeId() + "", mode);
            }
        }
    }

    private void showMemberDialog(final int mode, List<FamilyMemberBean> memberList) {
        View view = LayoutInflater.from(activityContext).inflate(R.layout.community_security_dialog_members, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_member_list);
        // A new adapter is built on each open, so the preselection always comes from the
        // presenter's current notify members for this mode.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        memberAdapter = new FamilyMemberAdapter(this);
        recyclerView.setAdapter(memberAdapter);
        memberAdapter.setMemberList(memberList);
        memberAdapter.setSelectedMembers(securityModePresenter.getNotifyMembers(mode));

        CommunityDialogUtils.showCustomDialog(activityContext, "", "", view, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object context) {
                List<CommunitySecurityModeSettingBean.MemberBean> list = memberAdapter.getSelectedMembers();
                // At least one member is required. An empty selection shows a toast and returns
                // false. A non-empty one updates the label first and then sends the list to the
                // presenter.
                if (list.size() > 0) {
                    showNotifyMembers(mode, list);
                    securityModePresenter.updateNotifyMembers(mode, list);
                    return true;
                } else {
                    ToastUtils.showToast(activityContext, getString(R.string.ty_community_security_notify_less_one));
                    return false;
                }
            }

            @Override
            public boolean onCancel(Object context) {
                return false;
            }
        });
    }

    private void showYesNoDialog(final int mode) {
        // yesNoOptions holds "yes" at index 0 and "no" at index 1, which the check below relies
        // on.
        FamilyDialogUtils.showBottomChooseDialog(activityContext, "", "", yesNoOptions, new FamilyDialogUtils.SingleChooseListener() {
            @Override
            public void onChoose(int index) {
                // index 0 is "yes" (stored as 1) and index 1 is "no" (stored as 0),
                // so an equal number means the choice differs from the stored value
                if (securityModePresenter.getNotifyProperty(mode) == index) {
                    showNotifyProperty(mode, index == 0 ? 1 : 0);
                    securityModePresenter.updateNotifyProperty(mode, index == 0 ? 1 : 0);
                }
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    @Override
    public void onMembersLoaded(CommunitySecurityMemberWrapBean wrapBean) {
        LoadingDialogUtils.dismiss();
        showMemberDialog(wrapBean.getSecurityType(), wrapBean.getmMembers());
    }

    @Override
    public void onMembersLoadFailed(String projectId, String homeId) {
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void onSettingsLoadFailed() {

    }

    @Override
    public void onSettingUpdated() {
        // Reloads after a successful update, so the labels already set when the user confirmed are
        // replaced by the presenter's state.
        securityModePresenter.loadSettings();
    }

    @Override
    public void onSettingUpdateFailed(String code, String message) {

    }

    @Override
    public void showNotifyProperty(int mode, int warn) {
        if (mode == HOME_MODE) {
            // A warn of 1 shows "yes"; any other value shows "no".
            homeNotifyPropertyText.setText(getString(warn == 1 ? R.string.ty_community_security_yes : R.string.ty_community_security_no));
        } else {
            leaveNotifyPropertyText.setText(getString(warn == 1 ? R.string.ty_community_security_yes : R.string.ty_community_security_no));
        }
    }

    @Override
    public void showDefenceZoneCount(int mode, long count) {
        if (mode == HOME_MODE) {
            // The count is followed by a space and the unit, for example 3 gives "3 " plus the
            // unit text.
            homeDivideSettingText.setText(count + " " + getString(R.string.ty_community_security_place_unit_count));
        } else {
            leaveDivideSettingText.setText(count + " " + getString(R.string.ty_community_security_place_unit_count));
        }
    }

    @Override
    public void showNotifyMembers(int mode, List<CommunitySecurityModeSettingBean.MemberBean> list) {
        // Joins user names with "、" and then drops the trailing separator. For example, [A, B]
        // shows "A、B" with "(2)" in the count field. One member shows only the name with an empty
        // count, and an empty list clears both fields.
        if (list.size() > 0) {
            StringBuilder notifyMembers = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                notifyMembers.append(list.get(i).userName).append("、");
            }
            if (mode == HOME_MODE) {
                homeReportNotifyText.setText(notifyMembers.substring(0, notifyMembers.length() - 1));
            } else {
                leaveReportNotifyText.setText(notifyMembers.substring(0, notifyMembers.length() - 1));
            }
        } else {
            if (mode == HOME_MODE) {
                homeReportNotifyText.setText("");
            } else {
                leaveReportNotifyText.setText("");
            }
        }

        if (list.size() > 1) {
            if (mode == HOME_MODE) {
                homeReportNotifyNumText.setText("(" + list.size() + ")");
            } else {
                leaveReportNotifyNumText.setText("(" + list.size() + ")");
            }
        } else {
            if (mode == HOME_MODE) {
                homeReportNotifyNumText.setText("");
            } else {
                leaveReportNotifyNumText.setText("");
            }
        }
    }

    @Override
    public void showDelay(int mode, long delay) {
        if (mode == HOME_MODE) {
            // The delay arrives in seconds and is shown in whole minutes: 150 gives "2 min".
            homeDelayText.setText((delay / 60) + " min");
        } else {
            leaveDelayText.setText((delay / 60) + " min");
        }
    }

    @Override
    public void showDelayReport(int mode, long delay) {
        if (mode == HOME_MODE) {
            // The delay is shown in seconds as given; for example, 90 gives "90 s".
            homeDelayReportText.setText(delay + " s");
        } else {
            leaveDelayReportText.setText(delay + " s");
        }
    }

    @Override
    public void showContent() {
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(SecurityDataChangedEvent event) {
        securityModePresenter.loadSettings();
    }

    /** A zone screen's change notice (a StringHolder with its page name) reloads the settings too. */
    @Override
    public void onEvent(StringHolder event) {
        onEvent(new SecurityDataChangedEvent());
    }

    @Override
    public void showMembers(int mode, List<CommunitySecurityModeSettingBean.MemberBean> list) {
        showNotifyMembers(mode, list);
    }

    @Override
    public void onSaveSuccess() {
        onSettingUpdated();
    }

    @Override
    public void showMemberList(CommunitySecurityMemberWrapBean wrapBean) {
        onMembersLoaded(wrapBean);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        onMembersLoadFailed(errorCode, errorMessage);
    }
}
