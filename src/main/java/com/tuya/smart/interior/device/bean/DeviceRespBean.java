package com.tuya.smart.interior.device.bean;

import java.util.List;
import java.util.Map;

/**
 * A device's record as the cloud's device list gave it to the SDK.
 */
public class DeviceRespBean {
    protected String devId;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    private Map<String, Object> dps;

    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }

    private String productId;
    private Map<String, Long> dpsTime;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Map<String, Long> getDpsTime() {
        return dpsTime;
    }

    public void setDpsTime(Map<String, Long> dpsTime) {
        this.dpsTime = dpsTime;
    }

    /** How the device is reached: its node and its communication modes, in the order they are tried. */
    protected CommunicationModule communication;

    public CommunicationModule getCommunication() {
        return communication;
    }

    public void setCommunication(CommunicationModule communication) {
        this.communication = communication;
    }

    private long resptime;

    /** The cloud's time of the answer that gave the record. */
    public void setResptime(long resptime) {
        this.resptime = resptime;
    }

    public static class CommunicationModule {
        private String communicationNode;
        private List<CommunicationModuleT> communicationModes;

        public String getCommunicationNode() {
            return communicationNode;
        }

        public void setCommunicationNode(String communicationNode) {
            this.communicationNode = communicationNode;
        }

        public List<CommunicationModuleT> getCommunicationModes() {
            return communicationModes;
        }

        public void setCommunicationModes(List<CommunicationModuleT> communicationModes) {
            this.communicationModes = communicationModes;
        }
    }

    /** One communication mode: its type (a {@link CommunicationEnum}'s ordinal) and protocol version. */
    public static class CommunicationModuleT {
        public int type;
        public String pv;

        public int getType() {
            return type;
        }
    }

    /** Where the device stands among its room's devices, and among its home's. */
    private int displayOrder;
    private int homeDisplayOrder;

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }
    /** The device's data points, its place in a mesh, its sharing and its firmware modules, as the device list groups them. */
    protected DataPointModule dataPointInfo;
    protected DeviceTopoMoudle deviceTopo;
    protected ShareInfoModule shareInfo;
    protected OTAMoulde otaInfo;
    private boolean cloudOnline;
    /** The camera business kind the device is run under (1: the community's cloud talk). */
    private int ipcBizType;

    public void setIpcBizType(int ipcBizType) {
        this.ipcBizType = ipcBizType;
    }

    public String getNodeId() {
        return deviceTopo == null ? null : deviceTopo.nodeId;
    }

    public void setNodeId(String nodeId) {
        topo().nodeId = nodeId;
    }

    public String getMeshId() {
        return deviceTopo == null ? null : deviceTopo.meshId;
    }

    public void setMeshId(String meshId) {
        topo().meshId = meshId;
    }

    private DeviceTopoMoudle topo() {
        if (deviceTopo == null) {
            deviceTopo = new DeviceTopoMoudle();
        }
        return deviceTopo;
    }

    public Map<String, String> getDpName() {
        return dataPointInfo == null ? null : dataPointInfo.dpName;
    }

    public void setDpName(Map<String, String> dpName) {
        if (dataPointInfo == null) {
            dataPointInfo = new DataPointModule();
        }
        dataPointInfo.dpName = dpName;
    }

    public long getSharedTime() {
        return shareInfo == null ? 0 : shareInfo.sharedTime;
    }

    public void setSharedTime(long sharedTime) {
        if (shareInfo == null) {
            shareInfo = new ShareInfoModule();
        }
        shareInfo.sharedTime = sharedTime;
    }

    public void setCloudOnline(boolean cloudOnline) {
        this.cloudOnline = cloudOnline;
    }

    public static class DataPointModule {
        public Map<String, Object> dps;
        public Map<String, String> dpName;
        public long dpMaxTime;
    }

    public static class DeviceTopoMoudle {
        public String meshId;
        public String nodeId;
    }

    public static class ShareInfoModule {
        public boolean isShare;
        public long sharedTime;
    }

    /** The firmware types the device can upgrade, and its modules by type. */
    public static class OTAMoulde {
        private List<Object> otaType;
        private Map<String, Object> otaModuleMap;

        public void setOtaType(List<Object> otaType) {
            this.otaType = otaType;
        }

        public void setOtaModuleMap(Map<String, Object> otaModuleMap) {
            this.otaModuleMap = otaModuleMap;
        }
    }

    /** The device's modules by kind, as the cloud lists them. */
    public static class ModuleMap {
        public DevModule wifi;
    }

    /** One module: its protocol version and whether it is on line. */
    public static class DevModule {
        public String pv;
        public boolean isOnline;
    }
}
