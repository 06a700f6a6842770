/*
 * Backs a visitor detail screen: it keeps the visitor and house ids its owner assigns, loads that
 * visitor's details, deletes the visitor through a repository and publishes the results as
 * LiveData. Both calls read visitorId and houseId, so these must be set before either call is
 * made. Loading shows a dialog tied to the given context, while removal reports progress through
 * the base class loading flag.
 */
package com.tuya.community.visitor.view.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.tuya.community.base.mvvm.CommunityBaseViewModel;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.community.visitor.data.VisitorDataSource;
import com.tuya.community.visitor.bean.VisitorInfoBean;
import com.tuya.community.visitor.domain.callback.ICommunityVisitorResultCallback;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuya.smart.utils.ToastUtils;

import unnamed.ToastUtil;
import unnamed.VisitorRepository;

public class VisitorInfoDetailViewModel extends CommunityBaseViewModel {

    private VisitorRepository repository;
    /**
     * Receives the fetched bean on success and keeps its last value on failure.
     */
    public MutableLiveData<VisitorInfoBean> visitorInfoLiveData = new MutableLiveData<>();
    /**
     * Receives the repository's deletion result; nothing is posted when the call fails, where at
     * most a toast appears.
     */
    public MutableLiveData<Boolean> removeResultLiveData = new MutableLiveData<>();
    public String houseId;
    public String visitorId;
    public VisitorInfoBean visitorInfo;
    public String communityName;

    public VisitorInfoDetailViewModel(Application application) {
        super(application);
        repository = new VisitorRepository(new VisitorDataSource());
        // Community name of the house currently selected in the family service
        if (TuyaCommunitySDK.newHouseInstance(((AbsFamilyService) ServiceRouter.getInstance().getService(AbsFamilyService.class.getName())).getCurrentHomeId()).getHouseBean() != null) {
            // Reached only when the lookup above found a house bean, so communityName stays null
            // when no house is selected.
            communityName = TuyaCommunitySDK.newHouseInstance(((AbsFamilyService) ServiceRouter.getInstance().getService(AbsFamilyService.class.getName())).getCurrentHomeId()).getHouseBean().getCommunityName();
        }
    }

    public void removeVisitor() {
        setLoading(true);
        repository.deleteVisitor(visitorId, houseId, new ICommunityVisitorResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // postValue hands the value to the main thread, so this callback may run on any
                // thread.
                removeResultLiveData.postValue(result);
                setLoading(false);

            }


            @Override
            public void onFailure(String code, String message) {
                // A failure with an empty code shows no toast, but the loading state is still
                // cleared so the screen is not left busy.
                if (!TextUtils.isEmpty(code)) {
                    ToastUtils.show(getContext(), message);
                }
                setLoading(false);
            }
        });
    }

    public void loadVisitorInfo(Context context) {
        // The dialog shown here is dismissed in both callbacks below, on success and on failure.
        LoadingDialogUtils.show(context);
        repository.fetchVisitorInfo(visitorId, houseId, new ICommunityVisitorResultCallback<VisitorInfoBean>() {
            @Override
            public void onSuccess(VisitorInfoBean visitorInfoSummary) {
                visitorInfoLiveData.postValue(visitorInfoSummary);
                LoadingDialogUtils.dismiss();
            }


            @Override
            public void onFailure(String code, String message) {
                if (!TextUtils.isEmpty(code)) {
                    ToastUtil.show(getContext(), message);
                }
                LoadingDialogUtils.dismiss();
            }
        });
    }
}
