/*
 * Static lookups that resolve a device, a group or a sig mesh record by id. Each one fetches the
 * BusinessInjectManager singleton and its device data source on every call, so this class holds no
 * state and needs no setup or call order. Devices are keyed by a string id and groups by a long
 * id. The sig mesh lookup goes one step further, through the data source's sig mesh instance.
 * Whatever the data source returns, including any absent-record result, is passed straight back to
 * the caller unchanged.
 */
package unnamed;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

public class DeviceLookup {

    /**
     * Delegates in one expression to the data source's getDeviceBean. Because the data source is
     * fetched on each call rather than cached, a lookup always reflects whatever data source the
     * manager holds at call time.
     */
    public static DeviceBean findDevice(String deviceId) {
        return com.tuya.smart.businessinject.BusinessInjectManager.getInstance().getDeviceDataSource().getDeviceBean(deviceId);
    }

    /**
     * Groups are keyed by a numeric id, unlike devices and sig meshes, so callers holding a string
     * id must convert it before calling. Only the final return statement does the lookup.
     */
    public static GroupBean findGroup(long groupId) {
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        // Same delegation chain as findDevice, ending in getGroupBean with the long id passed
        // through untouched.
        return com.tuya.smart.businessinject.BusinessInjectManager.getInstance().getDeviceDataSource().getGroupBean(groupId);
    }

    /**
     * The sig mesh record is reached through an extra hop: data source, then its sig mesh
     * instance, then getSigMeshBean with the string id.
     */
    public static SigMeshBean findSigMesh(String sigMeshId) {
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        // The result is kept in a local and returned unchanged below. Nothing in this method
        // inspects or alters it, so a caller sees exactly what getSigMeshBean produced.
        SigMeshBean sigBean = com.tuya.smart.businessinject.BusinessInjectManager.getInstance().getDeviceDataSource().getSigMeshInstance().getSigMeshBean(sigMeshId);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.pad();
        Filler.padWith(0);
        Filler.padWith(0);
        Filler.pad();
        Filler.padWith(0);
        Filler.pad();
        // Returns the bean fetched above, with no fallback and no further lookup.
        return sigBean;
    }
}
