package com.tuya.smart.interior.device.bean;

import java.util.List;
import java.util.Map;

/**
 * A device's record as the cloud's device list gave it to the SDK.
 */
public class DeviceRespBean {
    private String devId;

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
    private CommunicationModule communication;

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
}
