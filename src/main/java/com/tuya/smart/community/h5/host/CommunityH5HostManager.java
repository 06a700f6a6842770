/*
 * Supplies the community H5 host URL and caches it in the "CommunityH5ConfigInfo" preference
 * store, together with the home id it belongs to. refreshH5Host returns the cached host unless the
 * cache is empty or the current home id differs from the stored one. In those cases it looks up
 * the current home's house bean and asks the view model for the H5 config of that home's
 * community. setFamilyId records a new home id and prefetches the config into the cache without
 * notifying anyone. Both request callbacks write an empty host on failure, so the next refresh
 * requests it again.
 */
package com.tuya.smart.community.h5.host;

import android.text.TextUtils;

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.h5.host.api.AbsCommunityH5HostService;
import com.tuya.smart.community.h5.host.bean.H5HostRefreshResult;
import com.tuya.smart.community.h5.host.callback.ICommunityH5HostResultCallback;
import com.tuya.smart.community.h5.host.listener.H5HostRefreshResultListener;
import com.tuya.smart.community.h5.host.viewmodel.CommunityH5HostViewModel;
import com.tuya.smart.community.home.domain.bean.H5ConfigBean;

import unnamed.PreferenceStore2;

/**
 * 社区H5 host管理类
 */
public class CommunityH5HostManager extends AbsCommunityH5HostService {

    private PreferenceStore2 sharePreference;
    private CommunityH5HostViewModel hostViewModel;
    private AbsFamilyService familyService;

    public CommunityH5HostManager() {
        hostViewModel = new CommunityH5HostViewModel(MicroContext.getApplication());
        sharePreference = new PreferenceStore2(MicroContext.getApplication(), "CommunityH5ConfigInfo");
        // This lookup can yield null; every use of familyService checks for null first.
        familyService = (AbsFamilyService) MicroContext.findService(AbsFamilyService.class.getName());
    }



    /**
     * 检查家庭是否发生变化
     */
    private boolean isFamilyChanged() {
        // With no family service this reports no change, so a non-empty cached host is served as
        // is.
        boolean isFamilyChanged = false;
        if (familyService != null) {
            // A stored 0 means no id has been recorded, since setFamilyId never writes 0. In that
            // case any nonzero current home id counts as a change.
            isFamilyChanged = familyService.getCurrentHomeId() != sharePreference.getLongValue("CommunityH5FamilyId", 0);
        }

        return isFamilyChanged;
    }

    /**
     * 这里主要是根据当前账号下的家庭，以及家庭下用户所属社区调用社区中台获取H5配置信息
     * 然后从中提取H5Host信息
     */
    @Override
    public void refreshH5Host(H5HostRefreshResultListener listener) {
        // One result object is filled in by whichever branch or callback finishes, so each path
        // must set both success and host before notifying.
        H5HostRefreshResult result = new H5HostRefreshResult();
        String h5Host = sharePreference.getStringValue("CommunityH5Host", "");
        // 只有当本地没有缓存host的时候，才需要调用接口获取， 或者家庭变更的时候，都需要去刷新
        if (TextUtils.isEmpty(h5Host) || isFamilyChanged()) {

            // 首先获取当前用户的家庭
            TuyaCommunityHouseBean houseBean = familyService == null ? null : TuyaCommunitySDK.newHouseInstance(familyService.getCurrentHomeId()).getHouseBean();
            // No house for the current home (or no family service): report failure with an empty
            // host but leave the cache untouched.
            if (houseBean == null) {
                result.setSuccess(false);
                result.setH5Host("");
                if (listener != null) {
                    listener.onRefreshResult(result);
                }
                return;
            }

            // The listener is notified only from inside this callback, not by refreshH5Host
            // itself.
            hostViewModel.requestH5Config(houseBean.getCommunityId(), new ICommunityH5HostResultCallback() {
                @Override
                public void onSuccess(H5ConfigBean bean) {
                    if (bean == null) {
                        // A null config goes through the error path, which clears the cached host
                        // and reports failure.
                        onError("", "");
                        return;
                    }
                    result.setSuccess(true);
                    result.setH5Host(bean.h5Url);
                    // Only the host is stored, not the home id. If the stored id is 5 and the
                    // current home is 7, every refresh requests again until setFamilyId(7) is
                    // called.
                    sharePreference.putStringValue("CommunityH5Host", bean.h5Url);
                    if (listener != null) {
                        listener.onRefreshResult(result);
                    }
                }

                @Override
                public void onError(String code, String error) {
                    sharePreference.putStringValue("CommunityH5Host", "");
                    result.setSuccess(false);
                    result.setH5Host("");
                    if (listener != null) {
                        listener.onRefreshResult(result);
                    }
                }
            });
        } else {
            // 走本地缓存
            if (listener != null) {
                // This reads the preference again rather than reusing h5Host. With no listener,
                // this branch does nothing.
                result.setSuccess(true);
                result.setH5Host(sharePreference.getStringValue("CommunityH5Host", ""));
                listener.onRefreshResult(result);
            }
        }
    }

    /**
     * An id of 0 is ignored, leaving both the stored id and the cached host as they were. For any
     * other id, the id is stored first and the config result goes only into the cache.
     */
    public void setFamilyId(long familyId) {
        if (familyId != 0) {
            sharePreference.putLongValue("CommunityH5FamilyId", familyId);
            TuyaCommunityHouseBean houseBean = TuyaCommunitySDK.newHouseInstance(familyId).getHouseBean();
            if (houseBean != null) {
                hostViewModel.requestH5Config(houseBean.getCommunityId(), new ICommunityH5HostResultCallback() {
                    @Override
                    public void onSuccess(H5ConfigBean bean) {
                        if (bean != null)
                            sharePreference.putStringValue("CommunityH5Host", bean.h5Url);
                        else
                            sharePreference.putStringValue("CommunityH5Host", "");
                    }

                    @Override
                    public void onError(String code, String error) {
                        sharePreference.putStringValue("CommunityH5Host", "");
                    }
                });
            }

        }
    }

}
