/*
 * Holds a group name together with the batch report beans for it; both fields are final and are
 * set only by the constructor.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.bean.BlueMeshBatchReportBean;

import java.util.List;

public class BlueMeshBatchResult {
    public final String groupName;
    public final List<BlueMeshBatchReportBean> reports;

    public BlueMeshBatchResult(String groupName, List<BlueMeshBatchReportBean> reports) {
        this.groupName = groupName;
        this.reports = reports;
    }
}
