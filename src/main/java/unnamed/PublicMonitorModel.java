/*
 * Model for the public monitor list screen. addDevice requests the monitor groups for a project
 * and room, flattens them into header and device rows with buildItemList, and posts either the
 * rows or the error to the handler. removeDevice opens the detail screen for one camera. onDestroy
 * tears down the list business.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.tuyacommunity_publicmonitor.R;
import com.tuya.smart.tuyacommunity_publicmonitor.activity.MonitorDetailActivity;
import com.tuya.smart.tuyacommunity_publicmonitor.bean.ItemBean;
import com.tuya.smart.tuyacommunity_publicmonitor.bean.MonitorDeviceBean;
import com.tuya.smart.tuyacommunity_publicmonitor.bean.PublicMonitorListBean;
import com.tuya.smart.tuyacommunity_publicmonitor.model.IPublicMonitorModel;

import java.util.ArrayList;
import java.util.List;

public class PublicMonitorModel extends BaseModel implements IPublicMonitorModel {
   private PublicMonitorBusiness listBusiness = new PublicMonitorBusiness();

   public PublicMonitorModel(Context context, SafeHandler handler) {
      super(context, handler);
   }

   @Override
   public void addDevice(String projectId, String roomId) {
      Business.ResultListener<ArrayList<PublicMonitorListBean>> listener = new Business.ResultListener<ArrayList<PublicMonitorListBean>>() {
         @Override
         public void onFailure(BusinessResponse response, ArrayList<PublicMonitorListBean> monitorLists, String apiName) {
            // Failure posts message 65 with the server's error code and text.
            Message message = MessageFactory.getCallFailMessage(65, response.getErrorCode(), response.getErrorMsg());
            PublicMonitorModel.this.mHandler.sendMessage(message);
         }

         @Override
         public void onSuccess(BusinessResponse response, ArrayList<PublicMonitorListBean> monitorLists, String apiName) {
            // Rows are built inside the callback, so the handler receives a finished list as
            // message 64.
            Message message = MessageFactory.getMessage(64, PublicMonitorModel.this.buildItemList(monitorLists));
            PublicMonitorModel.this.mHandler.sendMessage(message);
         }
      };
      this.listBusiness.requestMonitorList(projectId, roomId, listener);
   }

   @Override
   public void removeDevice(String deviceName, String cameraUuid) {
      // Launches MonitorDetailActivity with the device name and camera uuid as extras, using
      // request code 512.
      Intent intent = new Intent(this.mContext, MonitorDetailActivity.class);
      intent.putExtra("monitor_deviceName", deviceName);
      intent.putExtra("extra_camera_uuid", cameraUuid);
      ActivityNavigator.startActivity((Activity)this.mContext, intent, 512, 0, false);
   }

   // Type 2 groups come first, each under its own header; type 1 devices follow under one shared header.
   private List<ItemBean> buildItemList(ArrayList<PublicMonitorListBean> monitorLists) {
      // configItems collects the type 2 groups in order and then has pointItems appended, so it is
      // the list that gets returned.
      List configItems = new ArrayList();
      List pointItems = new ArrayList();
      // Null or empty input returns an empty list. Entries without devices are skipped entirely,
      // header included.
      if (monitorLists != null && !monitorLists.isEmpty()) {
         for(int i = 0; i < monitorLists.size(); ++i) {
            PublicMonitorListBean monitorList = monitorLists.get(i);
            List devices = monitorList.getMonitorDevice();
            if (devices != null && !devices.isEmpty()) {
               if (monitorList.getMonitorConfigType() == 1) {
                  // The shared header is added only before the first type 1 device, so all type 1
                  // groups merge under one title. For example, groups [type 1 A with 2 devices,
                  // type 2 B with 1, type 1 C with 1] give: B header, B device, point header, A,
                  // A, C.
                  if (devices.size() > 0 && pointItems.size() == 0) {
                     pointItems.add(ItemBean.newHeaderBean(AppContextProvider.getContext().getString(R.string.ty_community_monitor_point_title)));
                  }

                  for(int j = 0; j < devices.size(); ++j) {
                     pointItems.add(ItemBean.newItemBean(((MonitorDeviceBean)devices.get(j)).getDeviceName(), ((MonitorDeviceBean)devices.get(j)).getDeviceId(), ((MonitorDeviceBean)devices.get(j)).getDeviceStatus(), ((MonitorDeviceBean)devices.get(j)).getMonitorThumbnailsUrl()));
                  }
               }

               if (monitorList.getMonitorConfigType() == 2) {
                  // Each type 2 group gets its own header from its config name. Groups of any type
                  // other than 1 or 2 are ignored.
                  configItems.add(ItemBean.newHeaderBean(monitorList.getMonitorConfigName()));

                  for(int j = 0; j < devices.size(); ++j) {
                     configItems.add(ItemBean.newItemBean(((MonitorDeviceBean)devices.get(j)).getDeviceName(), ((MonitorDeviceBean)devices.get(j)).getDeviceId(), ((MonitorDeviceBean)devices.get(j)).getDeviceStatus(), ((MonitorDeviceBean)devices.get(j)).getMonitorThumbnailsUrl()));
                  }
               }
            }
         }

         configItems.addAll(pointItems);
      }

      return configItems;
   }

   @Override
   public void onDestroy() {
      this.listBusiness.onDestroy();
   }
}
