/*
 * Presenter for one camera's live view. It builds a MonitorCameraModel for the device around the
 * base presenter's handler, then handles the model's messages by moving on to the connect or
 * preview step, or by telling the view to show connecting, connected or failed. startPlay and
 * resume start the flow. In a result message, arg1 0 counts as success and any other value as
 * failure. onDestroy releases the model after the base teardown.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.tuya.smart.tuyacommunity_publicmonitor.model.IMonitorDetailCameraModel;
import com.tuya.smart.tuyacommunity_publicmonitor.view.IMonitorDetailView;

public class MonitorDetailPresenter extends BasePresenter{

    private Context context;
    private String devId;
    private IMonitorDetailCameraModel cameraModel;
    private IMonitorDetailView view;

    public MonitorDetailPresenter(Context context, String devId, IMonitorDetailView view) {
        super(context);
        this.context = context;
        this.devId = devId;
        this.view = view;
        // The model reports back by posting to mHandler, and that is how handleMessage receives
        // its codes.
        cameraModel = new MonitorCameraModel(context,devId,mHandler);
    }

    public int getSdkProvider() {
        return cameraModel.getSdkProvider();
    }

    public void setRenderView(Object renderView) {
        cameraModel.setDeviceData(renderView);
    }

    public void disconnect(){
        cameraModel.disconnectCamera();
    }

    /**
     * Codes not listed fall through untouched, and every message, handled or not, is then passed
     * to super.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 1:
                // The message object must be a CameraInfoBean; it is handed to the model
                // unchanged.
                cameraModel.setCameraInfo((CameraInfoBean) msg.obj);
                break;
            case 3001:
                handlePlayResult(msg);
                break;
            case 2099:
                handleConnectResult(msg);
                break;
            case 2033:
                handlePreviewResult(msg);
                break;
            default:
                break;
        }

        return super.handleMessage(msg);
    }

    /**
     * Starts playing at once if already connected. Otherwise it connects first, and the connect
     * result (2033) continues the flow.
     */
    public void startPlay(){
        view.showConnecting();
        if (cameraModel.isConnect()){
            cameraModel.startPreview();
        }else{
            connect();
        }
    }

    private void connect(){
        cameraModel.connectCamera();
    }

    private void handleConnectResult(Message msg){
        if (cameraModel != null){
            if (msg.arg1 == 0){
               cameraModel.connectCamera();
            }else{
                view.showConnectFailed();
            }
        }
    }

    /**
     * Preview starts only on success while the model is still connected; a success that finds the
     * connection gone is shown as a failure.
     */
    private void handlePreviewResult(Message msg) {
        if (msg.arg1 == 0) {
            if (cameraModel.isConnect()) {
                cameraModel.startPreview();
            } else {
                view.showConnectFailed();
            }
        } else {
            view.showConnectFailed();
        }
    }

    private void handlePlayResult(Message msg){
        if (msg.arg1 == 0){
            view.showConnected();
        }else{
            view.showConnectFailed();
        }
    }

    /**
     * The model is resumed before startPlay checks isConnect.
     */
    public void resume(){
        cameraModel.onResume();
        startPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cameraModel.onDestroy();
    }
}
