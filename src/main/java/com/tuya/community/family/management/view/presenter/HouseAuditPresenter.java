/*
 * Drives a house-audit result screen. setHouse stores the selected house and requests its audit
 * result at once, and showAuditResult turns that result into a title, a description and an enable
 * flag for the identify action on the view. The stored house is then used by loadPropertyPhone,
 * which looks up the property contact and either dials it or shows a toast, and by
 * openIdentifyPage, which packs the house details into a Bundle for the view. All callbacks share
 * the view reference, and destroy clears it, so the null-checked helpers ignore results that
 * arrive late.
 */
package com.tuya.community.family.management.view.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.family.management.data.HouseAuditDataSource;
import com.tuya.community.family.management.data.PropertyPhoneRepositoryImpl;
import com.tuya.community.family.management.view.R;
import com.tuya.community.family.management.view.view.IAuditResultView;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.HouseAuditResult;
import com.tuya.community.management.domain.PropertyInfo;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.smart.api.MicroContext;

import unnamed.HouseFamilyManager;
import unnamed.PropertyRepository2;

public class HouseAuditPresenter implements Presenter {

    /**
     * Source of audit results, queried in fetchAuditResult.
     */
    private final HouseFamilyManager auditRepository;
    /**
     * Source of the property phone; destroy releases it together with the presenter.
     */
    private final PropertyRepository2 propertyRepository;
    private IAuditResultView view;
    /**
     * Null until setHouse, so loadPropertyPhone and openIdentifyPage do nothing before then.
     */
    private House house;

    public HouseAuditPresenter(IAuditResultView view) {
        this.view = view;
        auditRepository = new HouseFamilyManager(new HouseAuditDataSource());
        propertyRepository = new PropertyRepository2(new PropertyPhoneRepositoryImpl());
    }


    public void fetchAuditResult(House house) {
        // Loading is shown before the request and hidden in both callbacks, so it never stays
        // visible once a reply arrives.
        showLoading();
        auditRepository.fetchFamily(house, new ICommunityFamilyResultCallback<HouseAuditResult>() {

            @Override
            public void onSuccess(HouseAuditResult result) {
                hideLoading();
                showAuditResult(result);
            }

            @Override
            public void onFailure(String code, String error) {
                hideLoading();
                showToast(error);
            }
        });
    }

    /**
     * Must be called before loadPropertyPhone or openIdentifyPage, since both read the stored
     * house.
     */
    public void setHouse(House house) {
        this.house = house;
        fetchAuditResult(house);
    }


    public void loadPropertyPhone() {
        if (house != null) {
            fetchPropertyPhone(house.getCommunityId(), house.getHomeId());
        }
    }

    public void openIdentifyPage() {
        if (house == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("identify_community_name", house.getCommunityName());
        bundle.putString("identify_community_id", house.getCommunityId());
        bundle.putString("identify_house_name", house.getHouseName());
        bundle.putString("identify_house_id", house.getHouseId());
        view.showApplyResult(bundle);
    }

    private void fetchPropertyPhone(String communityId, long houseId) {
        propertyRepository.queryPropertyPhone(communityId, houseId, new ICommunityFamilyResultCallback<PropertyInfo>() {

            @Override
            public void onSuccess(PropertyInfo result) {
                // A null result and a blank phone both lead to the same "phone empty" toast
                // instead of dialing.
                if (result == null || TextUtils.isEmpty(result.getPhone())) {
                    showToast(MicroContext.getApplication().getString(R.string.ty_family_house_audit_property_phone_empty));
                } else {
                    view.dialPhone(result.getPhone());
                }
            }

            @Override
            public void onFailure(String code, String error) {
                showToast(error);
            }
        });
    }

    private void showAuditResult(HouseAuditResult result) {
        // Without a status there is nothing to map, so the view keeps whatever it showed before.
        if (result == null || result.getAuditStatus() == null) {
            return;
        }

        // Only a rejected audit enables identify, which lets the user apply again; pending and
        // passed audits turn it off.
        boolean identifyEnable = true;
        String title = null;
        String des = null;
        Context context = MicroContext.getApplication();
        switch (result.getAuditStatus()) {

            case PENDING:
                identifyEnable = false;
                title = context.getString(R.string.tv_family_wait_audit);
                des = context.getString(R.string.ty_family_house_audit_pending_desc);
                break;
            case PASSED:
                identifyEnable = false;
                title = context.getString(R.string.ty_family_member_add_success);
                des = context.getString(R.string.ty_family_member_add_success_desc);
                break;
            case REJECTED:
                identifyEnable = true;
                title = context.getString(R.string.tv_family_audit_reject);
                // For a rejection the description is the reject reason carried in the result.
                des = result.getRejectReason();
                break;
            // Any other status turns identify off and passes a null title and description to the
            // view.
            default:
                identifyEnable = false;
                break;
        }

        if (view != null) {
            view.showAuditStatus(identifyEnable, title, des);
        }
    }


    /**
     * Clearing the view makes later callbacks harmless, because the loading and toast helpers
     * check for null first.
     */
    public void destroy() {
        // view注销
        this.view = null;
        //销毁repository
        propertyRepository.destroy();
    }

    private void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    private void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    private void showToast(String error) {
        if (view != null) {
            view.showToast(error);
        }
    }
}
