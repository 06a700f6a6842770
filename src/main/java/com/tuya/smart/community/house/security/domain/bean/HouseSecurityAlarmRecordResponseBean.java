/*
 * Alarm record list response: the record entries, the total record count, and whether more records
 * remain.
 */
package com.tuya.smart.community.house.security.domain.bean;

import java.util.ArrayList;

/**
 * <p>
 *     安防告警列表响应数据
 * </p>
 */

public class HouseSecurityAlarmRecordResponseBean {
    public ArrayList<HouseSecurityAlarmRecordBean> data;
    public long totalRecord;
    public boolean hasMore;
}
