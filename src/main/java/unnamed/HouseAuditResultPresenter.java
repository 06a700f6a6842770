/*
 * Drives a screen that shows the audit state of one house application and lets the user either
 * contact the property or continue to identity verification. setHouse stores the house and at once
 * requests its audit info. The returned status picks the title and tip texts passed to the view,
 * and any failure becomes a toast. submitAudit and navigateToIdentify read the stored house, so
 * they do nothing until setHouse has run. Every view call goes through a null check, so replies
 * that arrive after detachView update nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.family.management.view.R;
import com.tuya.community.family.management.view.presenter.Presenter;
import com.tuya.community.family.management.view.view.IAuditResultView;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;

public class HouseAuditResultPresenter implements Presenter {

    private final HouseMemberService communityRepository;
    private final HouseService familyRepository;
    private final PropertyService auditRepository;

    /**
     * Null until setHouse runs; while null, submitAudit and navigateToIdentify return without
     * doing anything.
     */
    private House house;

    private IAuditResultView view;

    public HouseAuditResultPresenter(IAuditResultView view) {
        this.view = view;

        // Each service wraps a repository created here, so this presenter builds its own data
        // layer instead of receiving one.
        HouseMemberRepositoryImpl communtiyRepo = new HouseMemberRepositoryImpl();
        communityRepository = new HouseMemberService(communtiyRepo);
        HouseRepositoryImpl familyRepo = new HouseRepositoryImpl();
        familyRepository = new HouseService(familyRepo);
        PropertyRepositoryImpl auditRepo = new PropertyRepositoryImpl();
        auditRepository = new PropertyService(auditRepo);
    }

    public void setHouse(House house) {
        this.house = house;
        // The house is stored before the request starts, so the other actions can use it while the
        // audit reply is still pending.
        submitHouseJoin(house);
    }

    public void submitHouseJoin(House house) {
        // Loading is shown before the async call and hidden in both callback branches, so it does
        // not stay up after any reply.
        displayLoading();
        familyRepository.getHouseAuditInfo(house, new ICommunityFamilyResultCallback<AuditResult>() {
            @Override
            public void onSuccess(AuditResult result) {
                dismissLoading();
                showAuditResult(result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                dismissLoading();
                showToastMessage(errorMsg);
            }
        });
    }

    //物业审核
    public void submitAudit() {
        if (house != null) {
            requestPhoneAudit(house.getProjectId(), house.getHomeId());
        }
    }

    public void navigateToIdentify() {
        if (house == null) {
            return;
        }

        // The bundle carries community and house name and id pairs under fixed string keys; the
        // house address goes in under the house-name key.
        Bundle bundle = new Bundle();
        bundle.putString("identify_community_name", house.getCommunityName());
        bundle.putString("identify_community_id", house.getCommunityId());
        bundle.putString("identify_house_name", house.getHouseAddress());
        bundle.putString("identify_house_id", house.getHouseId());

        view.showApplyResult(bundle);
    }

    private void requestPhoneAudit(String communityId, long houseId) {
        // On success, a null result or an empty property name shows a localized empty-phone toast
        // from resources; otherwise the property name is passed to the view's dialPhone.
        auditRepository.getPropertyDetail(communityId, houseId, new ICommunityFamilyResultCallback<PropertyDetail>() {
            @Override
            public void onSuccess(PropertyDetail result) {
                if (result == null || TextUtils.isEmpty(result.getPropertyName())) {
                    showToastMessage(AppContextProvider.getAppContext().getString(R.string.ty_family_house_audit_property_phone_empty));
                } else if (view != null) {
                    view.dialPhone(result.getPropertyName());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                showToastMessage(errorMsg);
            }
        });
    }

    private void showAuditResult(AuditResult result) {
        // A null result or status leaves the screen unchanged and shows no message.
        if (result == null || result.getStatus() == null) {
            return;
        }

        String title = null;
        String tips = null;
        // Stays false for PENDING and PASSED; only the REJECTED branch sets it.
        boolean isSuccess = false;
        Context context = AppContextProvider.getAppContext();
        // For a status value outside the three cases, title and tips stay null, and the view is
        // still called with them.
        switch (result.getStatus()) {
            case PENDING:
                title = context.getString(R.string.tv_family_wait_audit);
                tips = context.getString(R.string.ty_family_house_audit_pending_desc);
                break;
            case PASSED:
                title = context.getString(R.string.ty_family_member_add_success);
                tips = context.getString(R.string.ty_family_member_add_success_desc);
                break;
            case REJECTED:
                isSuccess = true;
                title = context.getString(R.string.tv_family_audit_reject);
                // The rejection tip comes from the result itself rather than a resource string, so
                // it is whatever the result holds, including null.
                tips = result.getReason();
                break;
        }

        if (view != null) {
            view.showAuditStatus(isSuccess, title, tips);
        }
    }

    private void displayLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    private void dismissLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    private void showToastMessage(String errMsg) {
        if (view != null) {
            view.showToast(errMsg);
        }
    }

    /**
     * After this, every view-guarded helper does nothing; callbacks already in flight still run
     * but change no UI.
     */
    public void detachView() {
        this.view = null;
    }
}
