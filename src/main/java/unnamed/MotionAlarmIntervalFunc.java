/*
 * Offers the values of the "motion_interval" data point as a list of check items, one per enum
 * value in the data point's schema, with the current value checked. Each item id is the function
 * id with the value appended. onOperate removes that prefix to recover the value and publishes it.
 * It then signals the handler with 1101 on success or 1102 on failure. deviceManager is inherited
 * from BaseCameraFunc.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.utils.DelegateUtil;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.devicecontrol.operate.IPublishDpsCallback;
import com.tuya.smart.camera.devicecontrol.operate.dp.bean.EnumSchemaExBean;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;

import com.tuya.smart.ipc.camera.ui.R;
import java.util.ArrayList;
import java.util.List;

public class MotionAlarmIntervalFunc extends BaseCameraFunc {
    public MotionAlarmIntervalFunc(ITuyaMqttCameraDeviceManager iTuyaMqttCameraDeviceManager) {
        super(iTuyaMqttCameraDeviceManager);
    }

    @Override
    public String getId() {
        return "FuncChangeMotionAlarmInterval";
    }

    @Override
    public int getNameResId() {
        return 0;
    }

    /**
     * The value is queried as a String, so an item counts as selected only if its string is equal
     * to this value.
     */
    Object getMotionInterval() {
        return this.deviceManager.queryValueByDPCode("motion_interval", String.class);
    }

    @Override
    public List<IDisplayableItem> getDisplayableItemClassType(Context context) {
        ArrayList arrayList = new ArrayList();
        // The space item is added first, so the list is never empty, even without a schema or
        // range.
        arrayList.add(new SpaceItem());
        String string = context.getString(R.string.ipc_motion_time_unit);
        String string2 = context.getString(R.string.ipc_motion_time_unit_mins);
        EnumSchemaExBean enumSchemaExBean = this.deviceManager.querySchemaPropertyByDPCode("motion_interval", EnumSchemaExBean.class);
        if (enumSchemaExBean != null) {
            List<String> range = enumSchemaExBean.getRange();
            if (range != null && range.size() > 0) {
                for (Object item : range) {
                    String next = String.valueOf(item);
                    // The value "1" gets the singular unit string and every other value gets the
                    // minutes string. For example, "5" becomes the label "5" plus the minutes
                    // text, with the id "FuncChangeMotionAlarmInterval5".
                    String str = !"1".equals(next) ? string2 : string;
                    arrayList.add(DelegateUtil.generateCheckItem(getId() + next, next + str, NormaItem.LOCATE.MIDDLE, next.equals(getMotionInterval())));
                }
            }
        }
        return arrayList;
    }

    /**
     * str must be at least as long as getId(), or substring throws. For example,
     * "FuncChangeMotionAlarmInterval5" yields "5".
     */
    @Override
    public void onOperate(String str, ICameraFunc.OPERATE_TYPE operate_type, boolean z, final Handler handler) {
        // Item ids are the function id followed by the interval value
        String substring = str.substring(getId().length());
        ITuyaMqttCameraDeviceManager iTuyaMqttCameraDeviceManager = this.deviceManager;
        if (iTuyaMqttCameraDeviceManager != null) {
            // The recovered value is published as a String, matching how getMotionInterval reads
            // it back.
            iTuyaMqttCameraDeviceManager.publishDP("motion_interval", substring, new IPublishDpsCallback() {
                @Override
                public void onPublishDpsSuccess() {
                    handler.sendEmptyMessage(1101);
                }

                @Override
                public void onPublishDpsFail(String str, String str2) {
                    handler.sendEmptyMessage(1102);
                }
            });
        }
    }

    @Override
    public boolean isSupport() {
        // Requires a non-null deviceManager; the query result decides whether the items are
        // offered.
        return this.deviceManager.querySupportByDPCode("motion_interval");
    }
}
