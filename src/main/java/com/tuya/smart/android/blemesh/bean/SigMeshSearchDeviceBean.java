package com.tuya.smart.android.blemesh.bean;

import com.tuya.sdk.sigmesh.bean.ProvisionedMeshNode;
import com.tuya.sdk.sigmesh.bean.ProvisioningCapabilities;
import com.tuya.sdk.sigmesh.bean.ScanRecord;
import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;

/** A SIG mesh device a BLE scan found: its mesh beacon and category beside what every mesh device advertises. */
public class SigMeshSearchDeviceBean extends SearchDeviceBean {
    private MeshBeacon meshBeacon;
    private String category;

    public MeshBeacon getMeshBeacon() {
        return meshBeacon;
    }

    public void setMeshBeacon(MeshBeacon meshBeacon) {
        this.meshBeacon = meshBeacon;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    // What SIG provisioning learns of the device: its parsed advertisement, the node it becomes, its capabilities
    // and its composition data.
    private ScanRecord scanRecordBean;
    private UnprovisionedMeshNode unprovisionedMeshNode;
    private ProvisionedMeshNode provisionedMeshNode;
    private ProvisioningCapabilities capabilities;
    private byte[] element;
    private int productIdentifier;
    private int versionIdentifier;
    private int companyIdentifier;

    public ScanRecord getScanRecordBean() {
        return scanRecordBean;
    }

    public void setScanRecordBean(ScanRecord scanRecordBean) {
        this.scanRecordBean = scanRecordBean;
    }

    public UnprovisionedMeshNode getUnprovisionedMeshNode() {
        return unprovisionedMeshNode;
    }

    public void setUnprovisionedMeshNode(UnprovisionedMeshNode unprovisionedMeshNode) {
        this.unprovisionedMeshNode = unprovisionedMeshNode;
    }

    public ProvisionedMeshNode getProvisionedMeshNode() {
        return provisionedMeshNode;
    }

    public ProvisioningCapabilities getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(ProvisioningCapabilities capabilities) {
        this.capabilities = capabilities;
    }

    public void setElement(byte[] element) {
        this.element = element;
    }

    public void setProductIdentifier(int productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    public int getProductIdentifier() {
        return productIdentifier;
    }

    /** The version identifier's two bytes as hex text (major byte first), as the batch activation reads it. */
    public String getVersionIdentifier() {
        return String.format("%04x", versionIdentifier & 0xFFFF);
    }

    public void setVersionIdentifier(int versionIdentifier) {
        this.versionIdentifier = versionIdentifier;
    }

    public void setCompanyIdentifier(int companyIdentifier) {
        this.companyIdentifier = companyIdentifier;
    }
}
