/*
 * Picks which monitoring screen to open for a project and room by first fetching the monitor list
 * asynchronously. openMonitorPage creates the business object on first use and requests the list,
 * and the result callback chooses the destination. An empty list shows a dialog and opens nothing.
 * A single group holding a single device opens the detail screen straight away, and any other
 * shape opens the list screen. A failed request shows the response's error message as a toast. The
 * two open methods build intents whose extra keys must match the keys the receiving activities
 * read back.
 */
package com.tuya.smart.tuyacommunity_publicmonitor;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.utils.AppUtils;
import com.tuya.smart.public_monitor_api.AbsSmartPublicMonitorService;
import com.tuya.smart.tuyacommunity_publicmonitor.activity.MonitorDetailActivity;
import com.tuya.smart.tuyacommunity_publicmonitor.activity.PublicMonitoringActivity;
import com.tuya.smart.tuyacommunity_publicmonitor.bean.MonitorDeviceBean;
import com.tuya.smart.tuyacommunity_publicmonitor.bean.PublicMonitorListBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;

import unnamed.ActivityNavigator;
import unnamed.PublicMonitorBusiness;
import unnamed.ToastUtils;

public class PublicMonitorServiceImpl extends AbsSmartPublicMonitorService {
    /**
     * Created lazily on the first openMonitorPage call and reused by every later call on this
     * instance.
     */
    private PublicMonitorBusiness listBusiness;

    @Override
    public void openMonitorPage(final Activity activity, final String projectId, final String roomId) {
        if (this.listBusiness == null) {
            this.listBusiness = new PublicMonitorBusiness();
        }
        this.listBusiness.requestMonitorList(projectId, roomId, new Business.ResultListener<ArrayList<PublicMonitorListBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<PublicMonitorListBean> publicMonitorListBeans, String apiName) {
                ToastUtils.showToast(activity, response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<PublicMonitorListBean> publicMonitorListBeans, String apiName) {
                // With no groups at all, only a dialog is shown. Its confirm callback is empty, so
                // no page is opened.
                if (publicMonitorListBeans.size() == 0) {
                    FamilyDialogUtils.showConfirmAndCancelDialog(activity, "", AppUtils.getContext().getString(R.string.ty_community_no_public_monitor), new FamilyDialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                        }
                    });
                    return;
                }
                // Example: one group with two devices, or two groups with one device each, both
                // land here and open the list page. Only a list of exactly one group with exactly
                // one device skips the list.
                if (publicMonitorListBeans.size() != 1 || publicMonitorListBeans.get(0).getMonitorDevice().size() != 1) {
                    PublicMonitorServiceImpl.this.openPublicMonitoringPage(activity, projectId, roomId);
                    return;
                }
                // Reached only in the one-group, one-device case, so both index 0 lookups are
                // within range.
                MonitorDeviceBean item = publicMonitorListBeans.get(0).getMonitorDevice().get(0);
                PublicMonitorServiceImpl.this.openMonitorDetail(activity, item.getDeviceName(), item.getDeviceId());
            }
        });
    }

    public void openPublicMonitoringPage(Activity activity, String projectId, String roomId) {
        Intent intent = new Intent();
        intent.setClass(activity, PublicMonitoringActivity.class);
        // These keys are read back by PublicMonitoringActivity.initData. Renaming either side
        // without the other leaves the ids null there.
        intent.putExtra("project_id", projectId);
        intent.putExtra("room_id", roomId);
        ActivityNavigator.navigate(activity, intent, 0, false);
    }

    public void openMonitorDetail(Activity activity, String monitor_deviceName, String deviceId) {
        Intent intent = new Intent(activity, MonitorDetailActivity.class);
        // These keys are read back by MonitorDetailActivity.initViews as the title text and the
        // camera uuid that the presenter uses.
        intent.putExtra("monitor_deviceName", monitor_deviceName);
        intent.putExtra("extra_camera_uuid", deviceId);
        ActivityNavigator.navigate(activity, intent, 512, 0, false);
    }
}
