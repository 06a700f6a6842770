/*
 * Empty model for the multi-camera contract that adds nothing to its base model.
 */
package unnamed;

import com.tuya.smart.ipc.camera.multi.contract.IMultiModel;
import com.tuya.smart.ipc.panel.api.base.basemvp.BaseModel;

public class CameraMultiModel extends BaseModel implements IMultiModel {
    public CameraMultiModel() {
        super();
    }
}
