/*
 * Runs a bottom-anchored, dialog-style screen that gets the device location and sends an
 * urgent-help message, either through the send button or to up to five contacts picked from a
 * member list. initView builds the views, asks for location permission, binds the view model,
 * creates the map presenter and sets up the contact list. Location then goes from the permission
 * check, to the GPS check, to the presenter's location start, and finally to onAddressUpdate,
 * which writes the address and coordinates into the view model. The view model's toneLiveData flag
 * is shared state: the permission, GPS and no-permission paths set it, and it decides whether
 * address updates are accepted.
 */
package com.tuya.community.urgenthelp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.community.urgenthelp.domain.bean.ContactInfo;
import com.tuya.community.urgenthelp.model.UrgentHelpMemberData;
import com.tuya.community.urgenthelp.view.R;
import com.tuya.community.urgenthelp.view.adapter.UrgentHelpSendContactAdapter;
import com.tuya.community.urgenthelp.view.viewmodel.UrgentHelpSendMsgViewModel;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.map.bean.LocationInfo;
import com.tuya.smart.map.bean.TuyaLatLonAddress;
import com.tuya.smart.map.mvp.view.IMapView;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

import unnamed.BaseMvvmActivity;
import unnamed.MemberListAdapter;
import unnamed.UrgentHelpSendMsgBinding;
import unnamed.LoadingDialog;
import unnamed.DensityUtils;
import unnamed.GpsSettingsUtils;
import unnamed.PermissionUtils;
import unnamed.MapPresenter;
import unnamed.LoadingDialogUtils;
import unnamed.ScreenUtils;
import unnamed.ViewClickUtils;
import unnamed.ToastUtils;
import unnamed.LoadingStateUtils;
import unnamed.ActivityNavigator;

public class UrgentHelpSendMsgDialogActivity extends BaseMvvmActivity implements IMapView {
    /**
     * Shows the contacts delivered by the view model; assigned in setupContactList, after the
     * observers are registered in bindViewModel.
     */
    UrgentHelpSendContactAdapter contactAdapter;
    /**
     * Replaced each time the member dialog opens; the confirm listener reads this field, so it
     * always sees the adapter of the dialog most recently built.
     */
    private MemberListAdapter memberAdapter;
    LoadingDialog loadingDialog;
    /**
     * Maximum height of the contact list in pixels, computed once in setupViews.
     */
    int dialogHeight;
    /**
     * Created in initMapPresenter, after checkLocationPermission, so only the later asynchronous
     * paths (onResume, permission result, settings result) can use it.
     */
    MapPresenter mapPresenter;

    @Override
    public CommunityBaseViewModel createViewModel() {
        // Delegates to the protected newViewModel, so a subclass can supply a different view model
        // through that method.
        return newViewModel();
    }

    @Override
    public boolean isUseCustomTheme() {
        return true;//使用自定义dialog主题
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_urgent_help_bottom_dialog;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The views are set up first with the "getting location" text. When permission is missing,
        // showNoAuthState then replaces it with the no-permission text.
        setupViews();
        checkLocationPermission();
        bindViewModel();
        initMapPresenter();
        setupContactList();
    }

    private void initMapPresenter() {
        // The presenter must exist before showMapFragment, which asks it for the fragment to add.
        mapPresenter = new MapPresenter(this, this);
        showMapFragment();
        mapPresenter.onCreate(null);
    }

    @Override
    public boolean isDefaultScreenOrientation() {

        //适配8.0
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Applies only on API 26 exactly; every other level keeps the default orientation
            // handling by returning true.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            return false;
        }
        return true;
    }

    private void bindViewModel() {
        ((UrgentHelpSendMsgViewModel) viewModel).initArgs(this);
        ((UrgentHelpSendMsgViewModel) viewModel).getContactLiveData();
        ((UrgentHelpSendMsgViewModel) viewModel).getContactLiveData().observe(this, this::onContactsLoaded);
        ((UrgentHelpSendMsgViewModel) viewModel).getSendSuccessLiveData().observe(this, this::setLocationLoading);
        ViewClickUtils.setClickListener(((UrgentHelpSendMsgBinding) binding).sendButton, this::onSendClick);
        // Tapping the empty layout opens the member picker with the member list currently held by
        // the view model.
        ViewClickUtils.setClickListener(((UrgentHelpSendMsgBinding) binding).emptyLayout, this::onMembersClick);
    }

    private void onContactsLoaded(List data) {
        // An empty list leaves whatever the adapter already shows.
        if (data.size() > 0) {
            contactAdapter.setContacts(data);
        }
    }

    private void setLocationLoading(Boolean loading) {
        if (loading) {
            loadingDialog.play();
        } else {
            loadingDialog.stop();
        }
    }

    private void onSendClick(View view) {
        ((UrgentHelpSendMsgViewModel) viewModel).sendMessage();
    }

    private void onMembersClick(View view) {
        List<UrgentHelpMemberData> members = ((UrgentHelpSendMsgViewModel) viewModel).getMemberLiveData().getValue();
        showMemberDialog(members);
    }

    private void showMemberDialog(List<UrgentHelpMemberData> members) {
        // A null or empty member list shows nothing.
        if (members != null && members.size() > 0) {

            View view = LayoutInflater.from(this).inflate(R.layout.community_urgent_help_dialog_members, null);
            RecyclerView lv = view.findViewById(R.id.rv_member_list);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            lv.setLayoutManager(llm);
            lv.setHasFixedSize(true);
            memberAdapter = new MemberListAdapter(this);
            lv.setAdapter(memberAdapter);
            memberAdapter.setMembers(members);
            // Both title strings are empty, so the dialog shows only the inflated member list.
            FamilyDialogUtils.showBottomCustomDialog(this,
                    "",
                    "",
                    view
                    , new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object o) {
                            List<ContactInfo> contacts = memberAdapter.getSelectedContacts();
                            // Selections of one to five call sendToContacts and return true. For
                            // example, six selected shows the up-to-five toast, none selected
                            // shows the at-least-one toast, and both of these return false without
                            // sending.
                            if (contacts.size() > 0) {
                                //限制最多5个
                                if (contacts.size() <= 5) {
                                    ((UrgentHelpSendMsgViewModel) viewModel).sendToContacts(contacts);
                                } else {
                                    ToastUtils.showToast(UrgentHelpSendMsgDialogActivity.this, getString(R.string.ty_community_urgent_help_up_to_five));
                                    return false;
                                }
                            } else {
                                ToastUtils.showToast(UrgentHelpSendMsgDialogActivity.this, getString(R.string.ty_community_urgent_help_less_one));
                                return false;
                            }
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object o) {
                            // Cancel returns false and triggers no sending.
                            return false;
                        }
                    });

        }
    }

    private void setupContactList() {
        // The adapter is given dismissLoadingDialog as a callback, so it can stop the loading
        // dialog itself.
        contactAdapter = new UrgentHelpSendContactAdapter(this, this::dismissLoadingDialog);
        ((UrgentHelpSendMsgBinding) binding).contactList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((UrgentHelpSendMsgBinding) binding).contactList.setAdapter(contactAdapter);
    }

    private void dismissLoadingDialog() {
        // Guards the case where the callback fires while loadingDialog is still unset.
        if (loadingDialog != null) {
            loadingDialog.stop();
        }
    }

    private void setupViews() {
        ((UrgentHelpSendMsgBinding) binding).setViewModel((UrgentHelpSendMsgViewModel) viewModel);
        // Maximum height for the contact list: 80% of the screen height minus a fixed 390 that is
        // passed through dip2px. For example, a screen height of 2000 gives 1600 minus
        // dip2px(390). On a short screen the subtraction can go
        // below zero.
        dialogHeight = (int) (ScreenUtils.getScreenHeight(this) * 0.8);
        dialogHeight -= DensityUtils.dip2px(this, 390);
        ((UrgentHelpSendMsgBinding) binding).contactList.setMaxHeight(dialogHeight);
        // The loading dialog is created here once and reused by setLocationLoading and
        // dismissLoadingDialog.
        loadingDialog = LoadingDialog.getInstance(this);
        ((UrgentHelpSendMsgViewModel) viewModel).extraText.setValue(getResources().getString(R.string.ty_community_urgent_help_get_location));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initView and returns from the
        // settings screens. So location starts as soon as both permissions are held; if either is
        // missing, nothing happens here.
        int res1 = PermissionUtils.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int res2 = PermissionUtils.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (res1 == PackageManager.PERMISSION_GRANTED && res2 == PackageManager.PERMISSION_GRANTED) {
            checkLocationEnabled();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        //全屏展示
        final View decorView = getWindow().getDecorView();
        // Hides the navigation bar when the window attaches; the listener below applies the full
        // flag set again each time the system UI visibility changes.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(final int option) {
                        final int uiOptions;
                        // IMMERSIVE_STICKY exists from API 19 on; older levels use LOW_PROFILE
                        // instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                        } else {
                            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                        }
                        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                    }
                });

        //位置和宽度
        WindowManager.LayoutParams windowlp = (WindowManager.LayoutParams) decorView.getLayoutParams();
        // Anchors the window to the bottom edge, with the full screen width and a height that
        // wraps its content, and applies this through the window manager.
        windowlp.gravity = Gravity.BOTTOM;
        windowlp.width = ScreenUtils.getScreenWidth(this);
        windowlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindowManager().updateViewLayout(decorView, windowlp);

        Window window = getWindow();
        // Makes the window and decor view transparent so that only the dialog layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Keeps the enter animation but always passes 0 for the exit animation, so no exit
        // animation runs.
        super.overridePendingTransition(enterAnim, 0);
    }

    protected boolean checkLocationPermission() {
        // Runtime checks apply from API 23; below that the method returns true and leaves
        // toneLiveData unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int perm1 = PermissionUtils.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int res1 = PermissionUtils.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (res1 == PackageManager.PERMISSION_DENIED || perm1 == PackageManager.PERMISSION_DENIED) {
                // Both permissions are requested together under code 1, which
                // onRequestPermissionsResult matches. The screen switches to the no-permission
                // state at once, without waiting for the answer.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                showNoAuthState();
                return false;
            } else {
                ((UrgentHelpSendMsgViewModel) this.viewModel).toneLiveData.setValue(true);
            }
        }
        return true;
    }

    private void showNoAuthState() {
        ((UrgentHelpSendMsgViewModel) viewModel).toneLiveData.setValue(false);
        ((UrgentHelpSendMsgViewModel) viewModel).extraText.setValue(getResources().getString(R.string.ty_community_urgent_help_location_no_auth));
        LoadingStateUtils.showLoading(((UrgentHelpSendMsgBinding) binding).iconView);
        ((UrgentHelpSendMsgBinding) binding).locationTip.setOnClickListener(this::openLocationSettings);
    }

    private void openLocationSettings(View view) {
        GpsSettingsUtils.openSettings(UrgentHelpSendMsgDialogActivity.this);
    }

    private void checkLocationEnabled() {
        // Only the GPS provider is checked. If it is on, the map resumes, location starts and
        // address updates are accepted; if it is off, the user is asked to turn location on.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            mapPresenter.resumeMap();
            mapPresenter.startLocation();
            ((UrgentHelpSendMsgViewModel) viewModel).toneLiveData.setValue(true);
        } else {
            showGpsDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each lifecycle call below is passed on to the map presenter after the superclass call.
        mapPresenter.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapPresenter.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 223: returning from the system location settings
        if (requestCode == 223 && resultCode == -1) {
            mapPresenter.refreshLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the first result is checked, which is the coarse-location permission given the
            // order of the request. An empty result array also leads to checkLocationEnabled.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // If the rationale can still be shown, the user gets a toast and the no-permission
                // state. Otherwise, when the system won't ask again, a dialog points the user to
                // the settings.
                if (shouldShowRequestPermissionRationale(permissions[0])) {
                    ToastUtils.showTip(this, R.string.ty_request_location_permission_fail);
                    showNoAuthState();
                } else {
                    showPermissionDialog();
                }
            } else {
                checkLocationEnabled();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showLocating() {
        ((UrgentHelpSendMsgViewModel) viewModel).extraText.setValue(getResources().getString(R.string.ty_community_urgent_help_get_location));
        LoadingStateUtils.showLoading(((UrgentHelpSendMsgBinding) binding).iconView);
    }

    @Override
    public void showLocationFailed() {
        ((UrgentHelpSendMsgViewModel) viewModel).extraText.setValue(getResources().getString(R.string.ty_community_urgent_help_get_location_fail));
        // On failure, the icon becomes a retry drawable instead of the loading state.
        LoadingStateUtils.showIcon(((UrgentHelpSendMsgBinding) binding).iconView, R.drawable.community_urgent_help_try);
    }

    @Override
    public void onAddressUpdate(String addr) {
        // Addresses arriving while the flag is false, for example after showNoAuthState, are
        // dropped. Otherwise the address fills both the tip text and the message text, and the
        // presenter's current location supplies the longitude and latitude.
        if (((UrgentHelpSendMsgViewModel) viewModel).toneLiveData.getValue()) {
            LocationInfo li = mapPresenter.getLocationInfo();
            ((UrgentHelpSendMsgViewModel) viewModel).extraText.setValue(addr);
            LoadingStateUtils.showLoading(((UrgentHelpSendMsgBinding) binding).iconView);
            ((UrgentHelpSendMsgViewModel) viewModel).messageText.setValue(addr);
            ((UrgentHelpSendMsgViewModel) viewModel).longitude.setValue(li.getLng());
            ((UrgentHelpSendMsgViewModel) viewModel).latitude.setValue(li.getLat());
        }
    }

    @Override
    public void onAddressListUpdate(List<TuyaLatLonAddress> list) {
        // Each address in the list is only logged; nothing here changes the UI.
        for (int i = 0; i < list.size(); i++) {
            L.i("TuyaLatLonAddress", list.get(i).getAddress());
        }
    }

    private void showMapFragment() {
        // A fragment already tagged "map", such as one the fragment manager kept across a
        // recreation, is not added again.
        if (getSupportFragmentManager().findFragmentByTag("map") != null) {
            return;
        }
        if (mapPresenter.getMapFragment() != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.rl_map, mapPresenter.getMapFragment(), "map").show(mapPresenter.getMapFragment()).commit();
        }
    }

    protected void showGpsDialog() {
        // The app name is inserted into the explanation text.
        String name = getAppName(this);
        FamilyDialogUtils.showConfirmAndCancelDialog(
                this,
                getString(R.string.location_permission_title),
                getString(R.string.location_permission_detail_android, name),
                getString(R.string.ty_confirm),
                getString(R.string.ty_cancel),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        Intent locationIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                        // Uses request code 223, which onActivityResult checks before refreshing
                        // the location.
                        startActivityForResult(locationIntent, 223);
                    }

                    @Override
                    public void onCancelClick() {
                        // Declining either dialog leaves the screen in the no-permission state.
                        showNoAuthState();
                    }
                }
        );
    }

    protected void showPermissionDialog() {
        String name = getAppName(this);
        FamilyDialogUtils.showConfirmAndCancelDialog(
                this,
                getString(R.string.ty_gprs_locate),
                getString(R.string.ty_request_fail_to_open, name),
                getString(R.string.ty_confirm),
                getString(R.string.ty_cancel),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        GpsSettingsUtils.openSettings(UrgentHelpSendMsgDialogActivity.this);
                    }

                    @Override
                    public void onCancelClick() {
                        showNoAuthState();
                    }
                }
        );
    }

    private synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager
                    .getPackageInfo(context.getPackageName(), 0);
            // labelRes is 0 when the label is not a resource; getString then throws, and the catch
            // returns an empty string, as it does on any other failure.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapPresenter != null) {
            mapPresenter.onLowMemory();
        }
    }

    @Override
    public void onBackPressed() {
        ((UrgentHelpSendMsgViewModel) viewModel).resetSendState();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes to ActivityNavigator with its key code. The method returns false
            // for every key and never calls the superclass.
            ActivityNavigator.finishActivity(this, keyCode);
        }
        return false;
    }

    @Override
    public void goBack() {
        // 4 is the value of KeyEvent.KEYCODE_BACK, so this matches the back-key path in onKeyDown.
        ActivityNavigator.finishActivity(this, 4);
    }

    protected UrgentHelpSendMsgViewModel newViewModel() {
        // Built from the application context, not from the activity.
        return new UrgentHelpSendMsgViewModel(getApplication());
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            // Controls the shared loading dialog from LoadingDialogUtils, which is separate from
            // the loadingDialog field.
            LoadingDialogUtils.show(this);
        } else {
            LoadingDialogUtils.dismiss();
        }
    }


    /**
     * The following callbacks are left empty, so calls to them have no effect on this screen.
     */
    @Override
    public void setRefreshing(boolean status) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void showToast(String msg) {

    }


    @Override
    public String getPageName() {
        // A fixed page name, the same for every instance.
        return "UrgentHelpSendMsgView";
    }
}
