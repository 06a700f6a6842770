package com.tuya.sdk.ble.core.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What a BLE device's data channel tells of itself and its stored data points: its product, the id of its time data
 * point, its uuid, its OTA description, the data points' descriptions, and the batches of data points read.
 */
public class DataParseBean {
    public String pid;
    public int timeDpId;
    public String uuid;
    public String otaDes;
    public List<DpDesBean> dpDesList;
    public List<BatchDps> batchDps;

    /** Takes the data points' descriptions (id, type, length). */
    public void updateDpDesBean(List<DpDesBean> list) {
        dpDesList = list;
    }

    /** Gives each described data point the filter value of the same id; one not yet described is added. */
    public void updateDpDesBeanFilter(List<DpDesBean> list) {
        if (dpDesList == null) {
            dpDesList = new ArrayList<>();
        }
        for (DpDesBean filter : list) {
            DpDesBean found = null;
            for (DpDesBean des : dpDesList) {
                if (des.dpId == filter.dpId) {
                    found = des;
                    break;
                }
            }
            if (found == null) {
                dpDesList.add(filter);
            } else {
                found.filterValue = filter.filterValue;
            }
        }
    }

    /** One data point's description: its id, type, length in bytes and the value that filters it out. */
    public static class DpDesBean {
        public int dpId;
        public int type;
        public int length;
        public byte[] filterValue;

        @Override
        public String toString() {
            return "DpDesBean{dpId=" + dpId + ", type=" + type + ", length=" + length + ", filterValue="
                    + Arrays.toString(filterValue) + "}";
        }
    }

    /** A batch of data points (their JSON) with the time (seconds) they were read. */
    public static class BatchDps {
        private String dpsTime;
        private String dps;

        public String getDpsTime() {
            return dpsTime;
        }

        public void setDpsTime(String dpsTime) {
            this.dpsTime = dpsTime;
        }

        public String getDps() {
            return dps;
        }

        public void setDps(String dps) {
            this.dps = dps;
        }

        @Override
        public String toString() {
            return "BatchDps{dpsTime=" + dpsTime + ", dps=" + dps + "}";
        }
    }
}
