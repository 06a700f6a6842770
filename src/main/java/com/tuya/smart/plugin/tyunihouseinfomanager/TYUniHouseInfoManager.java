/*
 * Bridges the community house state and page-open requests to a mini-app container. getHouseInfo
 * looks up the community family service, copies the current house into a response and always
 * reports it as success. Each container resume registers, at most once while the flag is set, an
 * observer on the "OpenMiniAppPageChannel" bus. Every non-empty string posted there is sent to the
 * container as a "navigate" onOpenMiniPage event. Container destroy clears the flag and removes
 * the channel, so the next resume registers again.
 */
package com.tuya.smart.plugin.tyunihouseinfomanager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.tuya.android.eventbus.TuyaLiveBus;
import com.tuya.android.universal.base.ITYUniChannelCallback;
import com.tuya.android.universal.base.TYPluginResult;
import com.tuya.android.universal.base.BaseUniPlugin;
import com.tuya.android.universal.base.UniContext;
import com.tuya.android.universal.base.UniPluginManager;
import com.tuya.android.universal.base.UniResultHelper;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.plugin.tyunihouseinfomanager.bean.GetHouseInfoResponse;
import com.tuya.smart.plugin.tyunihouseinfomanager.bean.PageEventInfoParam;

public class TYUniHouseInfoManager extends BaseUniPlugin implements ITYUniHouseInfoManagerSpec {

    public TYUniHouseInfoManager(UniContext api) {
        super(api);
    }

    /**
     * Only success is ever called, never failed; when the service or current house is missing, the
     * response goes out with its default field values.
     */
    public void getHouseInfo(ITYUniChannelCallback<TYPluginResult<GetHouseInfoResponse>> success, ITYUniChannelCallback<TYPluginResult> failed) {
        GetHouseInfoResponse getHouseInfoResponse = new GetHouseInfoResponse();
        AbsCommunityFamilyService service = (AbsCommunityFamilyService) ServiceRouter.getInstance().findService(AbsCommunityFamilyService.class.getName());
        TuyaCommunityHouseBean houseBean = null;
        if (service != null) {
            houseBean = service.getCurrentHouse();
        }
        if (houseBean != null) {
            getHouseInfoResponse.blockId = houseBean.getCommunityId();
            getHouseInfoResponse.blockName = houseBean.getCommunityName();
            getHouseInfoResponse.latitude = houseBean.getLatitude();
            getHouseInfoResponse.longitude = houseBean.getLongitude();
            getHouseInfoResponse.treeId = houseBean.getRoomId();
            getHouseInfoResponse.treeName = houseBean.getHouseName();
            getHouseInfoResponse.auditStatus = houseBean.getAuditStatus();
            getHouseInfoResponse.isGuest = houseBean.isGuestHouse();
        }
        UniResultHelper.callSuccessWithData(success, getHouseInfoResponse);

    }

    /**
     * Keeps repeated resumes from stacking more than one observer on the channel.
     */
    private boolean hasRegistEvent = false;

    private void registEventObserve() {
        hasRegistEvent = true;
        // observeForever is not bound to a lifecycle, so the observer lives until the channel is
        // removed in onContainerDestroy.
        TuyaLiveBus.with("OpenMiniAppPageChannel", String.class)
                .observeForever(new Observer<String>() {
                    @Override
                    public void onChanged(String url) {
                        // Null or empty posts are dropped, so no event reaches the container.
                        if (TextUtils.isEmpty(url))
                            return;
                        PageEventInfoParam param = new PageEventInfoParam();
                        param.url = url;
                        param.type = "navigate";
                        onOpenMiniPage(param);
                    }
                });

    }


    @Override
    public void onContainerResume() {
        super.onContainerResume();
        // Registers the page-open listener on the main thread
        if (!hasRegistEvent && Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread, registration is posted to the main looper, and hasRegistEvent
            // stays false until that runnable runs.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    registEventObserve();
                }
            });
        } else if (!hasRegistEvent) {
            registEventObserve();
        }

    }

    @Override
    public void onContainerDestroy() {
        super.onContainerDestroy();
        // Clearing the flag together with removing the channel lets a later resume register a
        // fresh observer.
        hasRegistEvent = false;
        TuyaLiveBus.remove("OpenMiniAppPageChannel");
    }

    public void onOpenMiniPage(PageEventInfoParam param) {
        // Without a container context the event is discarded rather than queued.
        if (getUniContext() != null) {
            UniPluginManager.sendEvent(getUniContext(), "TYUniHouseInfoManager.onOpenMiniPage", param);
        }

    }

}
