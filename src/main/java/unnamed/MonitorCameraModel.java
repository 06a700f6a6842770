/*
 * Model behind one camera's detail screen, built for a single device id. The constructor resolves
 * the DeviceBean from the home SDK cache and, when it is found, creates the P2P camera and the
 * business objects. connectCamera fetches a CameraInfoBean over the network and posts it to the
 * handler, and setCameraInfo takes such a bean to open the P2P connection. Every result reaches
 * the caller as a handler message rather than a return value. onResume and onPause register and
 * remove this object as the camera's frame and session listener, and onDestroy releases the camera
 * and clears cached state.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2P;
import com.tuya.smart.camera.utils.ActivityUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.statapi.StatService;
import com.tuya.smart.tuyacommunity_publicmonitor.model.IMonitorDetailCameraModel;

import java.nio.ByteBuffer;

public class MonitorCameraModel extends BaseModel implements OnP2PCameraListener, IMonitorDetailCameraModel {
   private PublicMonitorBusiness publicMonitorBusiness;
   /**
    * Null when the id was not in the SDK cache, or after onDestroy. The device getters return
    * false or null while it is null.
    */
   protected DeviceBean deviceBean;
   /**
    * Null when the device was missing, when construction threw, or after onDestroy. Methods read
    * it into a local variable and skip their work when it is null.
    */
   protected TuyaSmartCameraP2P p2pCamera;
   /**
    * Set to 3 for any device that was found and passed to the P2P camera constructor. It stays 0
    * when the device was missing.
    */
   protected int sdkProvider;
   private String localKey;
   private String pskKey;
   private String sessionId;
   private String streamUrl;
   private String resolution;
   private StatService statService;
   private IpcInfoBusiness ipcInfoBusiness;
   private String cameraPassword;
   private int lastState;
   private CameraBusiness cameraBusiness;

   public MonitorCameraModel(Context context, String devId, SafeHandler handler) {
      super(context, handler);
      this.localKey = null;
      this.pskKey = null;
      this.sessionId = null;
      this.streamUrl = null;
      this.resolution = null;
      this.cameraPassword = null;
      this.lastState = -1;
      DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
      this.deviceBean = device;
      DeviceRespBean devRespBean = TuyaHomeSdk.getDataInstance().getDevRespBean(devId);
      this.statService = (StatService)AppContextProvider.getServiceManager().findService(StatService.class.getName());
      // Setting biz type 1 is what later lets connectCamera request camera info. It happens only
      // when both the device bean and its response bean are cached.
      if (devRespBean != null && this.deviceBean != null) {
         this.deviceBean.setIpcBizType(1);
      }

      // With no cached device, the camera screen is finished and a stat event is sent. No camera
      // or business objects are created, so later calls fall through their null checks.
      if (this.deviceBean == null) {
         ActivityUtils.finishCamera();
         StatService stat = this.statService;
         if (stat != null) {
            stat.event("ty_3jlAohbIoWTTNZpiMI9AVN9d1COFIesf");
         }
      } else {
         this.sdkProvider = 3;

         // A failure here is only printed. p2pCamera stays null while the business objects are
         // still created, so isInitCamera returns false.
         try {
            this.p2pCamera = new TuyaSmartCameraP2P(this.sdkProvider);
         } catch (Exception e) {
            e.printStackTrace();
         }

         this.cameraBusiness = new CameraBusiness();
         this.publicMonitorBusiness = new PublicMonitorBusiness();
      }
   }

   @Override
   public void setDeviceData(Object cameraView) {
      TuyaSmartCameraP2P camera = this.p2pCamera;
      if (camera != null) {
         camera.generateCameraView(cameraView);
      }

   }

   @Override
   public void setCameraInfo(CameraInfoBean cameraInfo) {
      TuyaSmartCameraP2P camera = this.p2pCamera;
      if (camera != null) {
         OperationDelegateCallBack callBack = new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
               // The connection result goes to the handler as message 2033: the second argument is
               // 0 on success, and 1 with the session id on failure.
               MonitorCameraModel.this.mHandler.sendMessage(MessageFactory.getMessage(2033, 0));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
               MonitorCameraModel.this.mHandler.sendMessage(MessageFactory.getMessage(2033, 1, sessionId));
            }
         };
         camera.connect(this.deviceBean.getDevId(), cameraInfo, callBack);
      }

   }

   @Override
   public void disconnectCamera() {
      TuyaSmartCameraP2P camera = this.p2pCamera;
      // Disconnects only while the camera reports a connection. The null callback means the
      // outcome is not observed.
      if (camera != null && camera.isConnecting()) {
         this.p2pCamera.disconnect(null);
      }

   }

   @Override
   public int getSdkProvider() {
      return this.sdkProvider;
   }

   @Override
   public boolean inOnline() {
      DeviceBean device = this.deviceBean;
      return device != null ? device.getIsOnline() : false;
   }

   @Override
   public boolean isShare() {
      DeviceBean device = this.deviceBean;
      return device != null ? device.getIsShare() : false;
   }

   @Override
   public boolean isConnect() {
      TuyaSmartCameraP2P camera = this.p2pCamera;
      return camera != null ? camera.isConnecting() : false;
   }

   @Override
   public boolean isInitCamera() {
      return this.p2pCamera != null;
   }

   @Override
   public String getDeviceName() {
      DeviceBean device = this.deviceBean;
      return device != null ? device.getName() : null;
   }

   @Override
   public String getProductId() {
      DeviceBean device = this.deviceBean;
      return device != null ? device.getProductId() : null;
   }

   @Override
   public String getDevId() {
      DeviceBean device = this.deviceBean;
      return device != null ? device.getDevId() : null;
   }

   @Override
   public String getUUID() {
      DeviceBean device = this.deviceBean;
      return device != null ? device.getUuid() : null;
   }

   @Override
   public void onPause() {
      TuyaSmartCameraP2P camera = this.p2pCamera;
      if (camera != null) {
         // Removing the listener stops frame and session callbacks from reaching the handler;
         // onResume registers it again.
         camera.removeOnP2PCameraListener(this);
      }

   }

   @Override
   public void onResume() {
      TuyaSmartCameraP2P camera = this.p2pCamera;
      if (camera != null) {
         camera.registorOnP2PCameraListener(this);
      }

   }

   @Override
   public void startPreview() {
      TuyaSmartCameraP2P camera = this.p2pCamera;
      if (camera != null) {
         OperationDelegateCallBack callBack = new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
               // The preview result is posted as message 3001, with 0 for success and 1 for
               // failure.
               MonitorCameraModel.this.mHandler.sendMessage(MessageFactory.getMessage(3001, 0));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
               MonitorCameraModel.this.mHandler.sendMessage(MessageFactory.getMessage(3001, 1));
            }
         };
         camera.startPreview(callBack);
      }

   }

   @Override
   public void connectCamera() {
      // Runs only for devices flagged with biz type 1 in the constructor. Otherwise nothing is
      // requested and no message is sent.
      if (this.deviceBean != null && this.deviceBean.getIpcBizType() == 1) {
         this.ipcInfoBusiness = new IpcInfoBusiness();
         Business.ResultListener<CameraInfoBean> listener = new Business.ResultListener<CameraInfoBean>() {
            @Override
            public void onFailure(BusinessResponse response, CameraInfoBean cameraInfo, String apiName) {
               // Failure reuses message 2033 with the server error text, so errors from fetching
               // info and from connecting arrive under the same code.
               MonitorCameraModel.this.mHandler.sendMessage(MessageFactory.getMessage(2033, 1, response.errorMsg));
            }

            @Override
            public void onSuccess(BusinessResponse response, CameraInfoBean cameraInfo, String apiName) {
               // Success posts the CameraInfoBean as message 1; this is the same type
               // setCameraInfo expects.
               MonitorCameraModel.this.mHandler.sendMessage(MessageFactory.getMessage(1, cameraInfo));
            }
         };
         this.ipcInfoBusiness.requestCameraInfo(this.deviceBean.getDevId(), listener);
      }

   }

   @Override
   public void onReceiveFrameYUVData(int sessionId, ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int width, int height, int frameRate, int isKeyFrame, long timestamp, long progress, long duration, Object camera) {
      // Each frame posts only its timestamp; the YUV buffers are not read.
      this.mHandler.sendMessage(MessageFactory.getMessage(2080, 0, timestamp));
   }

   @Override
   public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
      // Every session status change is reported as a connection failure, whatever the status value
      // is.
      this.mHandler.sendMessage(MessageFactory.getMessage(2033, 1, "connect failure"));
   }

   @Override
   public void onReceiveAudioBufferData(int sampleRate, int channels, int bitWidth, long timestamp, long progress, long duration) {
   }

   @Override
   public void receiveFrameDataForMediaCodec(int sessionId, byte[] frameData, int width, int height, byte[] frameInfo, boolean isKeyFrame, int frameRate) {
   }

   @Override
   public void onDestroy() {
      // The business is torn down first. The P2P camera is then destroyed and set to null, so
      // later calls skip it. Finally the device and the stored keys are cleared.
      PublicMonitorBusiness business = this.publicMonitorBusiness;
      if (business != null) {
         business.onDestroy();
      }

      TuyaSmartCameraP2P camera = this.p2pCamera;
      if (camera != null) {
         camera.destroyP2P();
         this.p2pCamera = null;
      }

      this.deviceBean = null;
      this.localKey = null;
      this.cameraPassword = null;
      this.pskKey = null;
   }
}
