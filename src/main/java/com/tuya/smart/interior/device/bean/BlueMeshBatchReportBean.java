package com.tuya.smart.interior.device.bean;

import java.util.Map;

/** One node's data points in a mesh's batch report: the node (cid) and its dps. */
public class BlueMeshBatchReportBean {
    private String cid;
    private Map<String, Object> dps;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }
}
