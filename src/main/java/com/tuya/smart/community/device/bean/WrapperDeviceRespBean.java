/*
 * Adds flat device fields to DeviceRespBean, such as dps, the share flag, the module map and mesh
 * node ids. Its switchData method copies these fields into the nested modules the parent type
 * uses. The setters fill the flat fields first. switchData then builds each nested module only if
 * it is still null, so a second call changes nothing and modules already present are kept.
 */
package com.tuya.smart.community.device.bean;

import android.text.TextUtils;

import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.interior.device.bean.DeviceRespBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WrapperDeviceRespBean extends DeviceRespBean {

    private Map<String, Object> dps;
    private boolean isShare;
    private DeviceRespBean.ModuleMap moduleMap;
    private String nodeId;
    private String category;
    private String categoryCode;
    private String meshId;
    private Map<String, String> dpName;
    private long sharedTime;
    /**
     * Has no getter here; it reaches the bean only through dataPointInfo in switchData.
     */
    private long dpMaxTime;


    @Override
    public Map<String, Object> getDps() {
        return dps;
    }

    @Override
    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }


    public DeviceRespBean.ModuleMap getModuleMap() {
        return moduleMap;
    }

    public void setModuleMap(DeviceRespBean.ModuleMap moduleMap) {
        this.moduleMap = moduleMap;
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    @Override
    public String getMeshId() {
        return meshId;
    }

    @Override
    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    @Override
    public Map<String, String> getDpName() {
        return dpName;
    }

    @Override
    public void setDpName(Map<String, String> dpName) {
        this.dpName = dpName;
    }

    @Override
    public long getSharedTime() {
        return sharedTime;
    }

    @Override
    public void setSharedTime(long sharedTime) {
        this.sharedTime = sharedTime;
    }

    public void setDpMaxTime(long dpMaxTime) {
        this.dpMaxTime = dpMaxTime;
    }

    /**
     * pv is only a fallback protocol version for the MQTT mode, used when the wifi module exists
     * but has no version of its own.
     */
    public void switchData(String pv) {
        if (this.dataPointInfo == null) {
            // The module holds the same dps and dpName map objects as this bean, not copies.
            this.dataPointInfo = new DeviceRespBean.DataPointModule();
            this.dataPointInfo.dpMaxTime = this.dpMaxTime;
            this.dataPointInfo.dpName = this.dpName;
            this.dataPointInfo.dps = this.dps;
        }
        if (this.deviceTopo == null) {
            this.deviceTopo = new DeviceRespBean.DeviceTopoMoudle();
            this.deviceTopo.meshId = this.meshId;
            this.deviceTopo.nodeId = this.nodeId;
        }

        if (this.shareInfo == null) {
            this.shareInfo = new DeviceRespBean.ShareInfoModule();
            this.shareInfo.isShare = this.isShare;
            this.shareInfo.sharedTime = this.sharedTime;

        }

        if (this.otaInfo == null) {
            // OTA info starts with an empty type list and an empty module map.
            this.otaInfo = new OTAMoulde();
            this.otaInfo.setOtaType(new ArrayList<>());
            this.otaInfo.setOtaModuleMap(new HashMap<>());

        }

        //init communication info
        if (this.communication == null) {
            // The communication node is the device id, and the modes list holds MQTT first, then
            // LAN.
            this.communication = new CommunicationModule();
            this.communication.setCommunicationNode(devId);
            List<CommunicationModuleT> communicationModules = new ArrayList<>();
            CommunicationModuleT mqtt = new CommunicationModuleT();
            mqtt.type = CommunicationEnum.MQTT.ordinal();
            // Without a wifi module, the cloud-online flag is left unchanged and the pv argument
            // is ignored.
            if (this.moduleMap != null && this.moduleMap.wifi != null) {
                DeviceRespBean.DevModule wifi = this.moduleMap.wifi;
                String wifiPV = wifi.pv;
                this.setCloudOnline(wifi.isOnline);
                if (!TextUtils.isEmpty(wifiPV)) {
                    mqtt.pv = wifiPV;
                } else if (!TextUtils.isEmpty(pv)) {
                    mqtt.pv = pv;
                }
            }

            // With moduleMap null and pv "2.3" the result is "2.2"; with wifi.pv empty and pv
            // "2.3" it is "2.3"; with wifi.pv "2.4" it is "2.4".
            if (TextUtils.isEmpty(mqtt.pv)) {
                mqtt.pv = "2.2";
            }
            communicationModules.add(mqtt);
            // The LAN mode always gets an empty protocol version.
            CommunicationModuleT lan = new CommunicationModuleT();
            lan.pv = "";
            lan.type = CommunicationEnum.LAN.ordinal();
            communicationModules.add(lan);
            this.communication.setCommunicationModes(communicationModules);

        }
    }
}
