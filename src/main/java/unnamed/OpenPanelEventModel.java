package unnamed;

import android.os.Bundle;

/** Posted on the SDK's event bus to open a device's control panel. */
public class OpenPanelEventModel {
    private final String devId;
    private final Bundle extra;

    public OpenPanelEventModel(String devId, Bundle extra) {
        this.devId = devId;
        this.extra = extra;
    }

    public String getDevId() {
        return devId;
    }

    public Bundle getExtra() {
        return extra;
    }
}
