/*
 * Backs a visitor-pass form. The constructor reads the current family id from the family service
 * and caches that family's house, its community and room ids, and the current user. loadHouse
 * fetches house details; only a house with a room id and a passed audit is stored and passed on to
 * checkVisitorPermission, whose answer goes to permissionResult, while any other house sends false
 * to houseInvalid. loadVisitReasons fills visitReasons for the cached community id. submitVisitor
 * checks the request locally, then applies for a passport and posts the returned share URL to
 * submitResult, all through postValue so callbacks may come from any thread.
 */
package com.tuya.community.visitor.view.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.community.visitor.data.VisitorDataSource;
import com.tuya.community.visitor.bean.Gender;
import com.tuya.community.visitor.domain.bean.VisitorReasonBean;
import com.tuya.community.visitor.domain.callback.ICommunityVisitorResultCallback;
import com.tuya.community.visitor.R;
import com.tuya.community.visitor.bean.AuditStatus;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToastUtil;
import unnamed.VisitorPassportRequest;
import unnamed.VisitorRepository;

public class VisitorInfoViewModel extends CommunityBaseViewModel {
    //是否有访客权限
    public MutableLiveData<Boolean> permissionResult = new MutableLiveData<>();
    //房屋不可用时发送 false
    public MutableLiveData<Boolean> houseInvalid = new MutableLiveData<>();
    //访问事由列表
    public MutableLiveData<List<VisitorReasonBean>> visitReasons = new MutableLiveData<>();
    /**
     * Receives the share URL from a successful passport application; an empty URL is never posted.
     */
    public MutableLiveData<String> submitResult = new MutableLiveData<>();

    private VisitorRepository visitorRepository;

    public String communityId;
    public String roomId;
    public long familyId;
    public CommunityUser communityUser;
    public TuyaCommunityHouseBean houseBean;

    public Gender visitorInfo;

    public VisitorInfoViewModel(Application application) {
        super(application);
        visitorRepository = new VisitorRepository(new VisitorDataSource());
        // The family id is fixed here for the model's lifetime; loadHouse also queries with this
        // same id.
        familyId = ((AbsFamilyService) ServiceRouter.getInstance()
                .findService(AbsFamilyService.class.getName())).getCurrentFamilyId();
        houseBean = TuyaCommunitySDK.newHouseInstance(familyId).getHouseBean();
        // With no house, communityId and roomId stay null, and loadVisitReasons then passes a null
        // community id.
        if (houseBean != null) {
            communityId = houseBean.getCommunityId();
            roomId = houseBean.getRoomId();
        }
        communityUser = TuyaCommunitySDK.getCommunityUserInstance().getUser();
    }

    /**
     * Of these form fields, only carNumber is read in this class, by hasCarNumber during
     * submitVisitor.
     */
    public String keyword;
    public String visitorPhone;
    public String carNumber;
    public String visitPurpose;
    public long validFrom;
    public long validUntil;

    public void submitVisitor(VisitorPassportRequest visitor) {
        // Checks run in order and stop at the first failure with a toast, so only one problem is
        // reported per tap.
        if (TextUtils.isEmpty(visitor.getName())) {
            ToastUtil.showToast(getContext(), getContext().getString(R.string.ty_community_visitor_name_input_hint));
            return;
        }
        if (!isPhoneValid(visitor.getPhone())) {
            ToastUtil.showToast(getContext(), getContext().getString(R.string.ty_community_visitor_phone_invalid));
            return;
        }
        // A drive type of 1 needs a car number, taken from this model's carNumber field rather
        // than from the request.
        if (visitor.getDriveType() == 1 && !hasCarNumber()) {
            ToastUtil.showToast(getContext(), getContext().getString(R.string.ty_community_visitor_car_num_invalid));
            return;
        }
        if (TextUtils.isEmpty(visitor.getReason())) {
            ToastUtil.showToast(getContext(), getContext().getString(R.string.ty_community_visitor_reason_input_hint));
            return;
        }
        visitorRepository.applyPassport(visitor, new ICommunityVisitorResultCallback() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Failures with an empty error code end silently, without a toast.
                if (!TextUtils.isEmpty(errorCode)) {
                    ToastUtil.showToast(getContext(), errorMsg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // The success payload is cast to String, so the repository must return the share
                // URL here.
                onSubmitted((String) object);
            }

            public void onSubmitted(String shareUrl) {
                if (!TextUtils.isEmpty(shareUrl)) {
                    submitResult.postValue(shareUrl);
                }
            }
        });
    }

    /**
     * Does nothing, and shows no dialog, when the community family service cannot be found.
     */
    public void loadHouse(Context context) {
        final AbsCommunityFamilyService absCommunityFamilyService = (AbsCommunityFamilyService) ServiceRouter.getInstance()
                .findService(AbsCommunityFamilyService.class.getName());
        if (absCommunityFamilyService != null) {
            // The dialog shown here is dismissed on every callback path below: failure, invalid
            // house and valid house.
            LoadingDialogUtils.show(context);
            absCommunityFamilyService.getHouseDetail(familyId, new ITuyaCommunityResultCallback() {
                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    LoadingDialogUtils.dismiss();
                    if (!TextUtils.isEmpty(errorCode)) {
                        ToastUtil.showToast(getContext(), errorMessage);
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    onHouseLoaded((TuyaCommunityHouseBean) object);
                }

                public void onHouseLoaded(TuyaCommunityHouseBean houseBean) {
                    // A null house, a missing room id or an audit status of WAITING or DENY all
                    // count as invalid; for example a house still WAITING posts false to
                    // houseInvalid.
                    if (houseBean == null || TextUtils.isEmpty(houseBean.getRoomId()) || !isAuditPassed(houseBean.getAuditStatus())) {
                        LoadingDialogUtils.dismiss();
                        houseInvalid.postValue(false);
                    } else {
                        LoadingDialogUtils.dismiss();
                        // Replaces the house cached at construction, but communityId and roomId
                        // keep their constructor values.
                        VisitorInfoViewModel.this.houseBean = houseBean;
                        checkVisitorPermission(houseBean);
                    }
                }
            });
        }
    }

    //验证手机号格式
    private boolean isPhoneValid(String phone) {
        // Accepts 11 digits starting with 1 and then a digit from 3 to 9: "13812345678" passes,
        // "12812345678" fails.
        return phone.matches("^[1][3456789][0-9]{9}$") && phone.length() == 11;
    }

    //验证是否有车牌号
    private boolean hasCarNumber() {
        return !TextUtils.isEmpty(carNumber);
    }

    //获取访问事由列表
    public void loadVisitReasons() {
        // Uses the community id cached at construction, not one from a later loadHouse.
        visitorRepository.getVisitReasons(this.communityId, new ICommunityVisitorResultCallback<ArrayList<VisitorReasonBean>>() {
            @Override
            public void onSuccess(ArrayList<VisitorReasonBean> visitorRsnBeanAdapterList) {
                visitReasons.postValue(visitorRsnBeanAdapterList);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (!TextUtils.isEmpty(errorCode)) {
                    ToastUtil.showToast(getContext(), errorMessage);
                }
            }
        });
    }

    public boolean isAuditPassed(int auditStatus) {
        // Every status other than WAITING and DENY is treated as passed.
        AuditStatus status = AuditStatus.convert(auditStatus);
        switch (status) {
            case WAITING:
            case DENY:
                return false;
            default:
                return true;
        }
    }

    //验证是否有权限
    public void checkVisitorPermission(TuyaCommunityHouseBean houseBean) {
        if (houseBean != null) {
            // Queries with the given house's own community id, not the cached communityId field.
            visitorRepository.checkVisitorPermission(houseBean.getCommunityId(), new ICommunityVisitorResultCallback() {
                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    // Unlike the other failure handlers, this one always posts false and shows a
                    // toast, even when the error code is empty.
                    permissionResult.postValue(false);
                    ToastUtil.showToast(getContext(), errorMsg);
                }

                @Override
                public void onSuccess(Object object) {
                    onPermission((Boolean) object);
                }

                public void onPermission(Boolean result) {
                    permissionResult.postValue(result);
                }
            });
        }
    }
}
