package com.tuya.smart.sdk.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.interior.device.bean.CommunicationEnum;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A device of the user's homes.
 */
public class DeviceBean {
    public String devId;
    public String name;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String productId;
    private String iconUrl;
    private Boolean isOnline;
    private Map<String, Object> dps;
    private String ownerId;
    public boolean isShare;
    /** The room of the home the device is in (0: none). */
    private long roomId;
    /** The gateway the device talks through; empty, or its own id, when it has none. */
    private String communicationId;
    private boolean isLocalOnline;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Boolean getIsOnline() {
        return isOnline != null && isOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        this.isOnline = isOnline;
    }

    /** The device's data points as it last reported them, by dp id. */
    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public Boolean getIsShare() {
        return isShare;
    }

    public void setIsShare(Boolean isShare) {
        this.isShare = isShare;
    }

    /** Its product's data points (a JSON list: id, name, mode, property), as the cloud gives them. */
    private String schema;

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getCommunicationId() {
        return communicationId;
    }

    public void setCommunicationId(String communicationId) {
        this.communicationId = communicationId;
    }

    public Boolean getIsLocalOnline() {
        return isLocalOnline;
    }

    public void setIsLocalOnline(boolean isLocalOnline) {
        this.isLocalOnline = isLocalOnline;
    }

    public String uuid;
    /** How the device's camera is reached (1: its P2P details come from the cloud's camera info). */
    private int ipcBizType;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getIpcBizType() {
        return ipcBizType;
    }

    public void setIpcBizType(int ipcBizType) {
        this.ipcBizType = ipcBizType;
    }

    private Map<String, Object> skills;
    private String uiName;
    private String meshId;
    private ProductBean productBean;

    /** The camera's skills (e.g. "p2pType", the P2P SDK that serves it). */
    public Map<String, Object> getSkills() {
        return skills;
    }

    public void setSkills(Map<String, Object> skills) {
        this.skills = skills;
    }

    /** The panel the device's product uses. */
    public String getUiName() {
        return uiName;
    }

    public void setUiName(String uiName) {
        this.uiName = uiName;
    }

    /** The device it hangs off (a recorder's camera: the recorder). */
    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    /** The device's protocol version. */
    private String pv;
    /** The device's MAC address (lower case, no colons), for a BLE device. */
    private String mac;

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /** The mesh (or gateway) the device hangs off: its mesh id. */
    @JSONField(serialize = false)
    public String getParentId() {
        return meshId;
    }

    /** The device its commands go through (the gateway or mesh): the parent's id. */
    @JSONField(serialize = false)
    public String getParentDevId() {
        return getParentId();
    }

    /** Whether the device is a mesh node that also reaches the cloud over Wi-Fi (its product speaks Wi-Fi). */
    @JSONField(serialize = false)
    public boolean isBleMeshWifi() {
        return !TextUtils.isEmpty(meshId) && productBean != null && productBean.hasWifi();
    }

    /** Whether the device is a ZigBee gateway on Wi-Fi (its product speaks both). */
    @JSONField(serialize = false)
    public boolean isZigBeeWifi() {
        return productBean != null && productBean.hasWifi() && productBean.hasZigBee();
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }

    /** The key of the device's encrypted messages, if the cloud gave one. */
    public String localKey;
    private String nodeId;
    private String devKey;
    private boolean encrypt;

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    /** The device's node id behind the device it communicates through. */
    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getDevKey() {
        return devKey;
    }

    public void setDevKey(String devKey) {
        this.devKey = devKey;
    }

    /** Whether the device's messages are encrypted with its local key. */
    public boolean isEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    /**
     * The data points of the device's schema (the JSON list its product gives), by id; the type of an "obj" data
     * point's value is its property's type. Null with no schema.
     */
    @JSONField(serialize = false)
    public Map<String, SchemaBean> getSchemaMap() {
        return ProductBean.SchemaInfo.parseSchema(schema);
    }

    /** The device's gateway on the local network; none while no LAN search has found it. */
    private HgwBean hgwBean;
    /** Whether the device speaks over BLE. */
    private boolean bluetooth;

    public HgwBean getHgwBean() {
        return hgwBean;
    }

    public void setHgwBean(HgwBean hgwBean) {
        this.hgwBean = hgwBean;
    }

    public boolean isBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(boolean bluetooth) {
        this.bluetooth = bluetooth;
    }

    /** Whether the cloud has the device online (the online flag the device list gives). */
    public boolean isCloudOnline() {
        return getIsOnline();
    }

    /** The device's capability bits (0x02: it answers a query of its data points). */
    private long devAttribute;

    public long getDevAttribute() {
        return devAttribute;
    }

    public void setDevAttribute(long devAttribute) {
        this.devAttribute = devAttribute;
    }

    /** Whether the device is a node of a Bluetooth mesh (it hangs off a mesh and speaks over BLE). */
    @JSONField(serialize = false)
    public boolean isBlueMesh() {
        return !TextUtils.isEmpty(meshId) && bluetooth;
    }

    /** Its place in the home's device list (the cloud's homeDisplayOrder). */
    private int homeDisplayOrder;
    /** Whether it is an infrared remote's sub-device. */
    private boolean infraredSubDev;

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }

    public boolean isInfraredSubDev() {
        return infraredSubDev;
    }

    public void setInfraredSubDev(boolean infraredSubDev) {
        this.infraredSubDev = infraredSubDev;
    }

    /** Whether the device is a virtual one (made by the cloud for trying a product out). */
    private boolean virtual;

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    /** Whether the device is a Bluetooth device on its own (it speaks over BLE and hangs off no mesh). */
    @JSONField(serialize = false)
    public boolean isSingleBle() {
        return bluetooth && TextUtils.isEmpty(meshId);
    }

    /** Whether the device is reached by that mode now: the cloud (MQTT) or the LAN; the bean keeps no other mode's state. */
    public boolean getCommunicationOnline(CommunicationEnum mode) {
        if (mode == CommunicationEnum.MQTT) {
            return isCloudOnline();
        }
        return mode == CommunicationEnum.LAN && isLocalOnline;
    }

    /** The device's mesh category code (the vendor id of its mesh commands), as the cloud gives it. */
    private String category;
    /** Whether the device may be put in a group (the cloud's supportGroup). */
    private boolean supportGroup;
    /** Whether the device is a beacon device (the cloud's beacon flag). */
    private boolean beacon;
    /** The communication version of a gateway's firmware (the cloud's cadv). */
    private String cadv;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isSupportGroup() {
        return supportGroup;
    }

    public void setSupportGroup(boolean supportGroup) {
        this.supportGroup = supportGroup;
    }

    public boolean isBeacon() {
        return beacon;
    }

    public void setBeacon(boolean beacon) {
        this.beacon = beacon;
    }

    public String getCadv() {
        return cadv;
    }

    public void setCadv(String cadv) {
        this.cadv = cadv;
    }

    /** Whether the device is a ZigBee sub-device: it hangs off a gateway and its product speaks ZigBee, not Wi-Fi. */
    @JSONField(serialize = false)
    public boolean isZigBeeSubDev() {
        return !TextUtils.isEmpty(meshId) && productBean != null && productBean.hasZigBee() && !productBean.hasWifi();
    }
}
