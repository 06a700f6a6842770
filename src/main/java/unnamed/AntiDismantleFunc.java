/*
 * Presents the camera's "ipc_anti_dismantle" data point as a single on/off setting. The device
 * manager given at construction is used for three things: reading the current value to build the
 * switch, publishing a new value when the switch is toggled, and reporting whether the device
 * supports the data point. The publish result is reported asynchronously through the caller's
 * Handler as message 1000001, carrying a success or failure string resource.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.DevFunc;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.utils.DelegateUtil;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.devicecontrol.operate.IPublishDpsCallback;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import com.tuya.smart.ipc.camera.ui.R;
import java.util.ArrayList;
import java.util.List;

public class AntiDismantleFunc extends DevFunc {
    /**
     * May be null; onOperate and isSupport check for this, and then send nothing or report no
     * support.
     */
    private ITuyaMqttCameraDeviceManager deviceManager;

    /**
     * The int is passed on to the DevFunc constructor.
     */
    public AntiDismantleFunc(ITuyaMqttCameraDeviceManager iTuyaMqttCameraDeviceManager, int i) {
        super(i);
        this.deviceManager = iTuyaMqttCameraDeviceManager;
    }

    @Override
    public List<IDisplayableItem> getDisplayableItemClassType(Context context) {
        ArrayList arrayList = new ArrayList();
        // Boolean.TRUE.equals shows the switch as off when the query returns null or false. The
        // item id comes from getId() and the label from getNameResId().
        arrayList.add(DelegateUtil.generateSwitchItem(getId(), context.getString(getNameResId()), NormaItem.LOCATE.MIDDLE, Boolean.TRUE.equals(this.deviceManager.queryValueByDPCode("ipc_anti_dismantle", Boolean.class))));
        return arrayList;
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_anti_dismantling_alarm;
    }

    @Override
    public String dynamicTypeName() {
        return "CameraSetting_antiDismantle";
    }

    @Override
    public void onOperate(String str, ICameraFunc.OPERATE_TYPE operate_type, boolean z, Handler handler) {
        ITuyaMqttCameraDeviceManager iTuyaMqttCameraDeviceManager = this.deviceManager;
        if (iTuyaMqttCameraDeviceManager != null) {
            iTuyaMqttCameraDeviceManager.publishDP("ipc_anti_dismantle", z, new IPublishDpsCallback() {
                @Override
                public void onPublishDpsSuccess() {
                    // Success and failure both use what 1000001 stands for and differ only in the
                    // string resource they attach.
                    handler.sendMessage(com.tuyasmart.stencil.utils.MessageUtil.getMessage(1000001, R.string.success));
                }

                @Override
                public void onPublishDpsFail(String str, String str2) {
                    handler.sendMessage(com.tuyasmart.stencil.utils.MessageUtil.getMessage(1000001, R.string.fail));
                }
            });
        }
    }

    @Override
    public boolean isSupport() {
        ITuyaMqttCameraDeviceManager iTuyaMqttCameraDeviceManager = this.deviceManager;
        // The short-circuit keeps a missing manager from being queried, and reports no support in
        // that case.
        return iTuyaMqttCameraDeviceManager != null && iTuyaMqttCameraDeviceManager.querySupportByDPCode("ipc_anti_dismantle");
    }
}
