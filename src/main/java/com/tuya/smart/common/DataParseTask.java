/*
 * Parses one framed binary payload into a DataParseBean and passes the outcome to the owning
 * DataChannelController on that controller's handler. A frame has a 4-byte header, a 4-byte
 * little-endian descriptor length, a descriptor section of type-length-value entries, and then
 * packed data records. The descriptor decides how the data is split: its data-point list gives the
 * size and type of each value in every record, the time data point sets a record's timestamp, and
 * filter entries drop matching values. Any header, length or zero-length-descriptor failure yields
 * null, which the posted callback reports as a parse error.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.ble.core.bean.DataParseBean;
import com.tuya.smart.android.common.utils.HexUtil;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataParseTask implements Runnable {

    /**
     * Controller that supplies the log key, the handler the result is posted to and the upload or
     * failure calls.
     */
    public final DataChannelController session;

    /**
     * Complete frame to parse; it is only read, and offsets below are counted from its first byte.
     */
    public final byte[] rawData;

    /**
     * Parsing is deferred until run() is called, normally by whatever executor this task is handed
     * to.
     */
    public DataParseTask(DataChannelController session, byte[] rawData) {
        this.session = session;
        this.rawData = rawData;
    }

    /**
     * Frames of 8 bytes or fewer skip the labeled block, so result stays null and the callback
     * reports ERROR_DATA_PARSE.
     */
    @Override
    public void run() {
        String uuid = session.uuid;
        DataParseBean result = null;
        parse:
        if (rawData.length > 8) {
            result = new DataParseBean();
            // 协议头 0xAABBCCDD
            boolean isHeaderMatch = (rawData[0] & 0xFF) == 0xAA
                    && (rawData[1] & 0xFF) == 0xBB
                    && (rawData[2] & 0xFF) == 0xCC
                    && (rawData[3] & 0xFF) == 0xDD;
            if (isHeaderMatch) {
                // 描述段的长度（小端）
                int dataLength = (rawData[4] & 0xFF) | ((rawData[5] & 0xFF) << 8) | ((rawData[6] & 0xFF) << 16) | ((rawData[7] & 0xFF) << 24);
                if (dataLength > 0) {
                    // The descriptor is kept only when the copied array has exactly the declared
                    // length.
                    byte[] describe = FrameUtils.subArray(rawData, 8, dataLength);
                    if (describe.length == dataLength) {
                        ByteBuffer buffer = ByteBuffer.wrap(describe);
                        try {
                            // Each entry is one type byte, one unsigned length byte, then that
                            // many value bytes. A truncated entry throws BufferUnderflowException,
                            // which keeps the fields parsed so far and still goes on to the data
                            // section.
                            while (buffer.remaining() > 0) {
                                int type = buffer.get() & 0xFF;
                                int length = buffer.get() & 0xFF;
                                byte[] bytes = new byte[length];
                                buffer.get(bytes);
                                if (type == 0) {
                                    result.pid = HexUtils.bytesToString(bytes);
                                } else if (type == 1) {
                                    // Entry type 1 packs triples of id, type and length. A length
                                    // of 7 gives two triples and ignores the trailing byte.
                                    List<DataParseBean.DpDesBean> beans = new ArrayList<>(length / 3);
                                    for (int i = 0; i + 2 < length; i += 3) {
                                        DataParseBean.DpDesBean dpBean = new DataParseBean.DpDesBean();
                                        dpBean.dpId = (int) bytes[i] & 0xFF;
                                        dpBean.type = (int) bytes[i + 1] & 0xFF;
                                        dpBean.length = (int) bytes[i + 2] & 0xFF;
                                        beans.add(dpBean);
                                    }
                                    result.updateDpDesBean(beans);
                                } else if (type == 2) {
                                    if (length > 0) {
                                        result.timeDpId = bytes[0] & 0xFF;
                                    }
                                } else if (type == 3) {
                                    result.uuid = HexUtils.bytesToString(bytes);
                                } else if (type == 4) {
                                    result.otaDes = HexUtils.bytesToString(bytes);
                                } else if (type == 5) {
                                    // Entry type 5 packs id, length and value groups. A data point
                                    // whose raw bytes equal its filter value is left out of the
                                    // record.
                                    List<DataParseBean.DpDesBean> beans = new ArrayList<>();
                                    ByteBuffer bytesFilter = ByteBuffer.wrap(bytes);
                                    while (bytesFilter.remaining() > 0) {
                                        DataParseBean.DpDesBean dpBean = new DataParseBean.DpDesBean();
                                        dpBean.dpId = bytesFilter.get() & 0xFF;
                                        dpBean.length = bytesFilter.get() & 0xFF;
                                        byte[] filter = new byte[dpBean.length];
                                        bytesFilter.get(filter);
                                        dpBean.filterValue = filter;
                                        beans.add(dpBean);
                                    }
                                    result.updateDpDesBeanFilter(beans);
                                }
                            }
                        } catch (BufferUnderflowException e) {
                            e.printStackTrace();
                            BleLogWriter.instance.writeChannelLog(uuid, "[parse][ERROR] parse describe exception " + e.getMessage());
                        }
                        BleLogWriter.instance.writeChannelLog(uuid, "[parse][des] pid = " + result.pid);
                        BleLogWriter.instance.writeChannelLog(uuid, "[parse][des] timeDpId = " + result.timeDpId);
                        BleLogWriter.instance.writeChannelLog(uuid, "[parse][des] uuid = " + result.uuid);
                        BleLogWriter.instance.writeChannelLog(uuid, "[parse][des] otaDes = " + result.otaDes);
                        BleLogWriter.instance.writeChannelLog(uuid, "[parse][des] dpDesList \n" + result.dpDesList);

                        // 剩下的数据
                        byte[] data = FrameUtils.copyRange(rawData, dataLength + 8, rawData.length);
                        BleLogWriter.instance.writeChannelLog(uuid, "[parse][data] data.length  " + data.length);
                        try {
                            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
                            List<DataParseBean.DpDesBean> dpDesList = result.dpDesList;
                            // Without a data-point list no records are built and batchDps stays
                            // unset.
                            if (dpDesList != null && dpDesList.size() != 0) {
                                int size = dpDesList.size();
                                List<DataParseBean.BatchDps> batchDpsList = new ArrayList<>();
                                result.batchDps = batchDpsList;
                                StringBuilder stringBuilder = new StringBuilder();
                                // Each pass reads one record: one value per descriptor in list
                                // order, each taking that descriptor's length. A partial last
                                // record underflows and ends the loop through the catch.
                                while (byteBuffer.remaining() > 0) {
                                    DataParseBean.BatchDps dpParse = new DataParseBean.BatchDps();
                                    Map<String, Object> dpResult = new HashMap<>();
                                    for (int j = 0; j < size; j++) {
                                        // This check runs only while data remains, so a
                                        // zero-length descriptor with an empty data section does
                                        // not fail the parse.
                                        if (dpDesList.get(j).length == 0) {
                                            // 长度为0的dp描述使整个解析失败
                                            result = null;
                                            break parse;
                                        }
                                        byte[] dp = new byte[dpDesList.get(j).length];
                                        byteBuffer.get(dp);
                                        int dpValueIndex = dpDesList.get(j).dpId;
                                        int dpType = dpDesList.get(j).type;
                                        // 过滤的值
                                        if (dpDesList.get(j).filterValue != null) {
                                            if (Arrays.equals(dp, dpDesList.get(j).filterValue)) {
                                                continue;
                                            }
                                        }
                                        // Matching the time id comes before the type checks, so
                                        // that value becomes the record time and not a map entry.
                                        if (result.timeDpId == dpValueIndex) {// 该dp的值为时间戳
                                            dpParse.setDpsTime(TuyaCommonUtils.bytesToTimestamp(dp));
                                        } else if (dpType == 0) {// 二进制
                                            dpResult.put(String.valueOf(dpValueIndex), HexUtil.bytesToHexString(dp));
                                        } else if (dpType == 1) {// 布尔
                                            boolean b = dp[0] != (byte) 0;
                                            dpResult.put(String.valueOf(dpValueIndex), b);
                                        } else if (dpType == 2) {// 数值（整型）
                                            dpResult.put(String.valueOf(dpValueIndex), TuyaCommonUtils.bytesToInt1(dp));
                                        } else if (dpType == 3) {// 字符串
                                            dpResult.put(String.valueOf(dpValueIndex), HexUtils.bytesToString(dp));
                                        } else if (dpType == 4) {
                                            dpResult.put(String.valueOf(dpValueIndex), HexUtil.bytesToHexString(dp));
                                        } else if (dpType == 7) {// char
                                            // ByteBuffer reads big-endian by default. For type 9,
                                            // bytes 0x01 0x02 give 258. For type 10, 0xFF 0xFF
                                            // give 65535, where type 9 would give -1.
                                            dpResult.put(String.valueOf(dpValueIndex), ByteBuffer.wrap(dp).getChar());
                                        } else if (dpType == 8) {// byte
                                            dpResult.put(String.valueOf(dpValueIndex), dp[0] & 0xFF);
                                        } else if (dpType == 9) {// short
                                            dpResult.put(String.valueOf(dpValueIndex), ByteBuffer.wrap(dp).getShort());
                                        } else if (dpType == 10) {// uShort
                                            dpResult.put(String.valueOf(dpValueIndex), ByteBuffer.wrap(dp).getShort() & 0xFFFF);
                                        }
                                    }
                                    String dps = JSON.toJSONString(dpResult);
                                    // 如果解析结果为空 则过滤 不为空才加入list
                                    if (!TextUtils.equals(dps, "{}")) {
                                        if (TextUtils.isEmpty(dpParse.getDpsTime())) {
                                            // Records with no time value get the current time in
                                            // whole seconds.
                                            dpParse.setDpsTime(String.valueOf(System.currentTimeMillis() / 1000));
                                            BleLogWriter.instance.writeChannelLog(uuid, "[parse][data] fill time= " + String.valueOf(System.currentTimeMillis() / 1000));
                                        }
                                        dpParse.setDps(dps);
                                        batchDpsList.add(dpParse);
                                    }
                                    stringBuilder.append("[parse][data] dps = " + dps + "\n");
                                }
                                // The list is stored before the loop, so when a record is cut
                                // short the earlier complete records are still kept.
                                result.batchDps = batchDpsList;
                                BleLogWriter.instance.writeChannelLog(uuid, stringBuilder.toString());
                            }
                        } catch (BufferUnderflowException e) {
                            e.printStackTrace();
                            BleLogWriter.instance.writeChannelLog(uuid, "[parse][ERROR] parse data exception " + e.getMessage());
                        }
                        // This is the only path that leaves the block with result non-null. Every
                        // fall-through reaches the reset below.
                        break parse;
                    }
                }
            }
            // 协议头或描述段无效
            result = null;
        }

        // The result is copied into a final local so the anonymous Runnable can capture it.
        DataParseBean parseBean = result;

        // Both the upload and the failure report run on the session handler and not in this task.
        session.handler.post(new Runnable() {
            @Override
            public void run() {
                if (parseBean != null) {
                    DataChannelController channeldata = session;
                    String gwid = channeldata.deviceInfo.cacheKey;
                    // A successful parse still fails with code 261 when the device has no cache
                    // key.
                    if (gwid == null) {
                        channeldata.failTransform(261, "ERROR_BLE_NO_DEV_ID");
                        return;
                    }
                    channeldata.logMessage("[parse][SUCCESS] parseBean.batchDps = " + parseBean.batchDps.size());
                    // The records go to the server keyed by the device cache key.
                    session.uploadToServer2(gwid, parseBean.batchDps);
                } else {
                    session.logMessage("[parse][ERROR] Observer onError something wrong ");
                    // Null means the frame was too short, had a bad header or length, or hit a
                    // zero-length descriptor.
                    session.failTransform(262, "ERROR_DATA_PARSE");
                }
            }
        });
    }
}
