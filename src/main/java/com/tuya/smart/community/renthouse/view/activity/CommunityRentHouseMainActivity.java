/*
 * Shows the community rent-house home screen, taking a title, a house id and a block id from the
 * launching intent and handing the intent to the view model. onViewCreated sets up the toolbar and
 * title, then fills the community name either from the locally held house bean or from an
 * asynchronous house-info request. It starts the view model load and shows the house count it
 * publishes. Clicks on five throttled views either show a not-open dialog, start the policy or
 * own-listing screens, or register a refresh listener that later opens the available-house web
 * page.
 */
package com.tuya.smart.community.renthouse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.base.mvvm.viewbinding.BaseViewBindingActivity;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.community.h5.host.bean.H5HostRefreshResult;
import com.tuya.smart.community.renthouse.view.R;
import com.tuya.smart.community.renthouse.view.utils.RentHouseConstants;
import com.tuya.smart.community.renthouse.view.viewmodel.CommunityRentHouseMainViewModel;
import com.tuya.smart.uispecs.component.util.ClickThrottle;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import unnamed.BundleKeys;
import unnamed.CommunityRentHouseMainBinding;
import unnamed.Router;
import unnamed.Tracer;

/**
 * Two generics tie the base activity to this screen's binding and view model, which it gets
 * through createViewBinding and createViewModel. The class also serves as the single click
 * listener for every clickable view set up in onViewCreated.
 */
public class CommunityRentHouseMainActivity extends BaseViewBindingActivity<CommunityRentHouseMainBinding, CommunityRentHouseMainViewModel> implements View.OnClickListener {
    /**
     * Holds the title extra read in initParams. It stays null when the intent carries no such
     * extra, and the title logic in onViewCreated then falls back to a string resource.
     */
    private String title;

    /**
     * Only stores the intent's title extra in the field. It must run before setTitle in
     * onViewCreated, or the screen would always show the fallback title.
     */
    private void initParams() {
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        // The key comes from BundleKeys rather than a literal, so the caller has to put the title
        // under that same key for it to be picked up.
        this.title = getIntent().getStringExtra(BundleKeys.getTitleKey());
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
    }

    /**
     * Receives each value the view model publishes on houseCount, through the observer registered
     * in initView.
     */
    private void showCount(Long count) {
        // Prepending an empty string turns the Long into its decimal text, so a count of 12 shows
        // as "12".
        this.getBinding().countView.setText("" + count);
    }

    /**
     * Called by the refresh listener registered in the fallback branch of onClick, not by the
     * click itself. The result it receives supplies the web host that the page path is joined to.
     */
    private void openAvailableHouseList(final H5HostRefreshResult result) {
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        // The address is the host followed by a fixed path whose blockId is the primaryKey extra.
        // A host H and an extra "42" give H + "/renting/availableHouseList?blockId=42", and a
        // missing extra gives blockId=null, because %s formats null as "null".
        Router.open(this, result.getH5Host() + String.format("/renting/availableHouseList?blockId=%s", getIntent().getStringExtra(RentHouseConstants.primaryKey)));
    }

    /**
     * Fills the community name and starts the count load. The name comes from the house bean
     * already held by the SDK, or from a network request when that bean lacks a name.
     */
    private void initView() {
        // The house id travels as a string under tertiaryKey and is parsed to a long only after
        // the emptiness check.
        String houseId = getIntent().getStringExtra(RentHouseConstants.tertiaryKey);
        // With no house id the name lookup is skipped entirely, but the count load below still
        // runs.
        if (!TextUtils.isEmpty(houseId)) {
            // Long.parseLong throws NumberFormatException for text that isn't a plain decimal
            // number, so the extra must hold digits such as "1024".
            TuyaCommunityHouseBean houseBean = TuyaCommunitySDK.newHouseInstance(Long.parseLong(houseId)).getHouseBean();
            // A bean that exists but has an empty name is treated like a missing bean and falls
            // through to the remote request.
            if (houseBean != null && !TextUtils.isEmpty(houseBean.getCommunityName())) {
                this.getBinding().communityNameView.setText(houseBean.getCommunityName());
            } else {
                // No cached community name, so fetch the house info
                TuyaCommunitySDK.getHouseManagerInstance().getHouseInfo(Long.parseLong(houseId),
                        new ITuyaCommunityResultCallback() {
                            // Shared by onSuccess, which passes the cast result here. A null bean
                            // leaves the name view unchanged.
                            public void setHouseInfo(TuyaCommunityHouseBean bean) {
                                // The name is set without an emptiness check, unlike the cached
                                // path, so a bean with a null name clears the text.
                                if (bean != null) {
                                    CommunityRentHouseMainActivity.this.getBinding().communityNameView.setText(bean.getCommunityName());
                                }
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                            }

                            // On a failed house-info request only the SDK's error message is
                            // toasted. The name view keeps whatever it showed before.
                            @Override
                            public void onFailure(String errorCode, String errorMsg) {
                                // showToast comes from the base activity and shows the message
                                // exactly as the SDK returned it.
                                showToast(errorMsg);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                            }

                            // The SDK callback hands back an untyped result, which is passed on to
                            // setHouseInfo.
                            @Override
                            public void onSuccess(Object o) {
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                // The cast assumes the house-info request always delivers a
                                // TuyaCommunityHouseBean. Any other type would throw
                                // ClassCastException here, while a null result passes the cast and
                                // is ignored by setHouseInfo.
                                setHouseInfo((TuyaCommunityHouseBean) o);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                                Tracer.a();
                                Tracer.b(0);
                                Tracer.a();
                            }
                        });
            }
        }
        // Runs whether or not a house id was present, and does not wait for the asynchronous name
        // request.
        getViewModel().loadData();
        // The observer is tied to this activity as lifecycle owner, so it is registered once per
        // initView call and stops with the activity's lifecycle.
        getViewModel().houseCount.observe(this, count -> showCount(count));
    }

    /**
     * Maps the boolean onto the base class's show and hide calls: true shows the loading indicator
     * and false hides it.
     */
    @Override
    public void setLoading(boolean isLoading) {
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * Order matters. initParams fills title before setTitle reads it, and parseIntent hands the
     * intent to the view model before initView calls loadData. Click listeners are attached last,
     * after the views are filled.
     */
    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        initParams();
        initToolbar();
        hideTitleBarLine();
        // An empty or null title extra falls back to the rent-house string resource. Any non-empty
        // extra is shown as given.
        setTitle(TextUtils.isEmpty(title) ? getResources().getString(R.string.ty_community_rent_house) : title);
        // getToolBar is used after initToolbar, which comes first in this method.
        getToolBar().setBackgroundColor(getResources().getColor(R.color.ty_theme_color_b2));
        setDisplayHomeAsUpEnabled();
        // The view model reads the same intent the activity used, so both see identical extras.
        getViewModel().parseIntent(getIntent());
        initView();
        // Each view goes through ClickThrottle, with this activity as the target listener. The
        // five views share one onClick, which branches on the clicked view's id.
        ClickThrottle.setOnClickListener(getBinding().permitView, this);
        ClickThrottle.setOnClickListener(getBinding().modePopup, this);
        ClickThrottle.setOnClickListener(getBinding().binding, this);
        ClickThrottle.setOnClickListener(getBinding().policyView, this);
        ClickThrottle.setOnClickListener(getBinding().toRentView, this);
    }

    /**
     * Called by the base activity to get this screen's view model.
     */
    @Override
    protected CommunityRentHouseMainViewModel createViewModel() {
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.a();
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        // Built with the Application rather than the activity.
        return new CommunityRentHouseMainViewModel(this.getApplication());
    }

    /**
     * Called by the base activity to obtain the binding that getBinding later returns.
     */
    @Override
    protected CommunityRentHouseMainBinding createViewBinding() {
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.b(0);
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        // Inflated from this activity's layout inflater with no parent view. The base class
        // receives the binding as the return value.
        CommunityRentHouseMainBinding binding = CommunityRentHouseMainBinding.inflate(getLayoutInflater());
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        return binding;
    }

    /**
     * Sends the click to the tracker first, then routes by view id. Any id not named below falls
     * into the last branch.
     */
    @Override
    public void onClick(View v) {
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.b(0);
        Tracer.b(0);
        // Runs before the id check, so every click on any registered view is reported to the
        // tracker, including ones that only show a dialog.
        ViewTrackerAgent.onClick(v);

        // The branches compare against layout ids, not the binding fields, so a view's id in the
        // layout decides which branch it reaches.
        int id = v.getId();
        // Two ids share one outcome: a message dialog with an empty title and the not-open string
        // as its text.
        if (id == R.id.cl_permit || id == R.id.cl_surrounding) {
            FamilyDialogUtils.showMessageDialog(this, "", getResources().getString(R.string.ty_community_rental_not_open));
        } else if (id == R.id.cl_policy) {
            // The policy list is started with the primaryKey extra passed through unchanged, null
            // included.
            CommunityPolicyListActivity.start(this, getIntent().getStringExtra(RentHouseConstants.primaryKey));
        } else if (id == R.id.cl_to_rent) {
            // The primaryKey extra is copied into a fresh bundle, so the own-listing screen gets
            // only that one value from this intent.
            Bundle bundle = new Bundle();
            bundle.putString(RentHouseConstants.primaryKey, getIntent().getStringExtra(RentHouseConstants.primaryKey));
            Intent intent = new Intent(this, CommunityMyRentHouseListActivity.class);
            intent.putExtras(bundle);
            // Starts the own-listing activity through ActivityNavigator instead of calling
            // startActivity directly.
            ActivityNavigator.startActivity(this, intent, 0, false);
        } else {
            // Nothing opens on this click itself. A listener is handed to RentHouseConstants, and
            // the page opens only when that listener is called with an H5HostRefreshResult, which
            // openAvailableHouseList then uses.
            RentHouseConstants.registerRefreshListener(result -> openAvailableHouseList(result));
        }
    }

    /**
     * Supplies a fixed page name to the base class.
     */
    @Override
    protected String getPageName() {
        Tracer.a();
        Tracer.b(0);
        Tracer.a();
        Tracer.a();
        // The name is a string literal, so renaming the class does not change it.
        return "CommunityRentHouseMainActivity";
    }
}
