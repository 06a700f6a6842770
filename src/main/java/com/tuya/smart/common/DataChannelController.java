/*
 * Drives a BLE bulk data transfer session. openDataChannel sends a start command and arms a 20 s
 * idle timeout, and onNotificationReceived2 handles each device notification by its command code:
 * it collects sub-packets (04), verifies and acknowledges each chunk (05), verifies the whole
 * transfer (07) and handles status and stop frames (01, 10). In transform mode 1, chunks are
 * parsed as they arrive into parseBean: the first chunk carries a field description and later
 * chunks carry rows decoded against it. uploadBatch then sends those rows to the server in batches
 * through uploadToServer2; in other modes the verified data is handed to DataParseTask. All timers
 * share one main-thread Handler, and failTransform or finishTransform end the session by clearing
 * every pending task, resetting transforming and notifying the listener. setDeviceInfo must be
 * called first, since uuid addresses every write and devId is needed for upload.
 */
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.ble.core.bean.DataParseBean;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 数据通道控制器
 *
 */

public class DataChannelController {
    /**
     * Payloads of the current chunk's sub-packets, stored without the leading command byte;
     * cleared by a code 04 marker frame, after a chunk passes the code 05 index, length and CRC
     * checks, and when a channel opens.
     */
    public List<byte[]> packageList = new ArrayList<>();
    /**
     * Chunks whose final code 05 result was 0, in arrival order; code 07 concatenates them to
     * verify the whole transfer, and in mode 1 an empty list marks the next chunk as the
     * description chunk.
     */
    public List<byte[]> transformData = new ArrayList<>();
    /**
     * Set by openDataChannel and cleared by failTransform and finishTransform, so a second open
     * during a session is rejected instead of interleaving two transfers.
     */
    public AtomicBoolean transforming = new AtomicBoolean(false);
    /**
     * Read from byte 1 of a code 01 frame; 1 selects incremental parsing with server upload, any
     * other value hands the concatenated data to DataParseTask after code 07.
     */
    public int transformMode = 0;
    /**
     * Chunk index announced by the last code 04 marker frame; code 05 rejects a chunk whose index
     * differs from it.
     */
    public int packageIndex;
    public String uuid;
    public DataChannelListener listener;
    public DataParseBean parseBean;
    /**
     * Main-looper handler shared by both timers and cleared wholesale by failTransform,
     * finishTransform and uploadBatch, so each of these also cancels the other pending task.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fires if no notification arrives for 20 s; each notification reposts it, so it measures idle
     * time rather than total session time.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            failTransform(265, "time out");
        }
    };
    /**
     * Posted 10 s after each code 05 acknowledgement, so in mode 1 the collected rows are uploaded
     * even if the device never sends code 07; each new chunk pushes it back.
     */
    public Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            uploadBatch();
        }
    };



    // sdk 网络请求
    public BleApiBusiness businessApi;
    public DeviceInfo deviceInfo;

    public DataChannelController() {
        this.businessApi = new BleApiBusiness() ;
        this.deviceInfo = new DeviceInfo();

    }


    /**
     * Sends command 0x09 with the same two trailing bytes as the start command; no state changes
     * here and any reply arrives through onNotificationReceived2.
     */
    public void sendCheckCommand() {
        byte[] data = new byte[]{0x09, 0x54, 0x59};
        sendData(data);
    }

    public final void logMessage(String msg) {
        BleLogWriter.instance.writeChannelLog(uuid, msg);
    }

    /**
     * Writes go to the fast provision service's write characteristic on the device addressed by
     * uuid; only a non-zero write status is acted on, ending the session with error 258.
     */
    public final void sendData(byte[] bytes) {
        L.d("tyble_ChannelController", "sendData... " + TuyaCommonUtils.bytesToHexLiteral(bytes));
        logMessage("sendData: " + TuyaCommonUtils.bytesToHexLiteral(bytes));
        BluetoothClientHolder.getInstance().client.write(uuid,
                BleUuids.fastProvisionServiceUuid, BleUuids.fastProvisionWriteUuid, bytes,
                new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        if (code != 0) {
                            failTransform(258, "ERROR_BLE_ERROR");
                            logMessage("[ERROR] command send FAIL code =  " + code);
                        }
                    }
                });
    }

    /**
     * Cancels every pending handler task before notifying, so a later timeout or upload task
     * cannot report a second result for the same session.
     */
    public final void failTransform(int code, String message) {
        handler.removeCallbacksAndMessages(null);
        transforming.set(false);
        if (listener != null) {
            listener.onFail(code, message);
        }
    }

    public final void finishTransform(String message) {
        handler.removeCallbacksAndMessages(null);
        transforming.set(false);
        if (listener != null) {
            listener.onSuccess(message);
        }
    }

    /**
     * Called by uploadTask, or directly after code 07 in mode 1. With no parsed rows it fails with
     * 264, and with a null cacheKey it fails with 261; otherwise uploadToServer2 takes over and
     * reports the final result.
     */
    public final void uploadBatch() {
        handler.removeCallbacksAndMessages(null);
        if (parseBean != null && parseBean.batchDps != null && parseBean.batchDps.size() > 0) {
            String devId = deviceInfo.cacheKey;
            if (devId == null) {
                failTransform(261, "ERROR_BLE_NO_DEV_ID");
                return;
            }
            uploadToServer2(devId, parseBean.batchDps);
            return;
        }
        failTransform(264, "ERROR_DATA_CHECK");
    }

    public void onNotificationReceived2(byte[] value) {
        L.d("tyble_ChannelController", "onNotificationReceived() value = [" + TuyaCommonUtils.bytesToHexLiteral(value) + "]");
        if (value == null || value.length == 0)
            return;
        int code = value[0] & 0xff;
        // Any notification, even one with an unknown code, restarts the 20 s idle timeout.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, 20000L);
        if (code == 1) {
            // Code 01 answers the start command: byte 1 is the transfer mode and byte 2 a status,
            // where 0 means ready, 1 ends the session successfully with nothing to send and 2
            // fails it as busy; other statuses leave the session waiting.
            if (value.length == 5) {
                transformMode = value[1] & 0xff;
                int status = value[2] & 0xff;
                if (status == 0) {
                    //准备好开始传输
                    logMessage("[Code01]receive: " + TuyaCommonUtils.bytesToHexLiteral(value) + ", normal start transform data");
                } else if (status == 1) {
                    logMessage("[Code01]receive: " + TuyaCommonUtils.bytesToHexLiteral(value) + ", WARNING!!! no more data");
                    finishTransform("no more data");
                } else if (status == 2) {
                    logMessage("[Code01]receive: " + TuyaCommonUtils.bytesToHexLiteral(value) + ", WARNING!!!ERROR_BLE_BUSY");

                    failTransform(260, "ERROR_BLE_BUSY");
                }
            }
        } else if (code == 4) {
            // A 20-byte frame starting with the four marker bytes announces a new chunk and resets
            // the sub-packet buffer; every other code 04 frame is a data sub-packet. Example:
            // bytes 5 and 6 of 0x01 0x02 give packageIndex 0x0102 = 258.
            if (value.length == 20
                    && (value[1] & 0xff) == 85
                    && (value[2] & 0xff) == 170
                    && (value[3] & 0xff) == 90
                    && (value[4] & 0xff) == 165) {
                //包数据中间添加了一次校验
                packageIndex = (value[5] & 0xff) << 8 | value[6] & 0xff;
                L.d("tyble_ChannelController", "parseCode04() called package index = [" + packageIndex + "]");
                logMessage("[Code04] called package index = [" + packageIndex + "]");
                packageList.clear();
            } else {
                packageList.add(ByteArrayUtil.subArray(value, 1, value.length - 1));
                L.d("tyble_ChannelController", "parseCode04() index = [" + packageIndex + "]," +
                        "dataList size  = [" + packageList.size() + "]");
            }
        } else if (code == 5) {
            // Code 05 closes a chunk. A 9-byte frame carries a big-endian index (bytes 1–2),
            // length (3–4) and CRC32 (5–8), checked in that order and giving result 1, 2 or 3;
            // frames of any other length are accepted without checks.
            byte[] allData = ByteArrayUtil.concatBytes(packageList);//收到的所有数据
            int check;
            if (value.length == 9) {
                int index = (value[1] & 0xff) << 8 | value[2] & 0xff;
                int length = (value[3] & 0xff) << 8 | value[4] & 0xff;
                if (index != packageIndex) {
                    L.e("tyble_ChannelController", "parseCode05 checkData: index error");
                    check = 1;//index error
                } else if (length != allData.length) {
                    L.e("tyble_ChannelController", "parseCode05 checkData: lenght error");
                    check = 2;
                    //length error
                } else {
                    int crc32 = (value[5] & 0xff) << 24 |
                            (value[6] & 0xff) << 16 |
                            (value[7] & 0xff) << 8 |
                            value[8] & 0xff;
                    L.i("tyble_ChannelController", "parseCode05: crc = " + crc32
                            + ",  crc32 = " + Crc16Util.crc32(allData) + ","
                            + "length = " + allData.length + ","
                            + " crc32 = " + TuyaCommonUtils.bytesToHexLiteral(allData));
                    if (crc32 != Crc16Util.crc32(allData)) {
                        check = 3;//crc error
                    } else {
                        check = 0;//success
                    }
                }
            } else {
                check = 0;//success
            }
            // A failed check is acknowledged with 0x06 plus the error code while the sub-packets
            // stay in the buffer; nothing is stored and the upload timer is not re-armed.
            if (check != 0) {
                sendData(new byte[]{0x06, (byte) (check & 0xff)});
            } else {
                //保存数据
                if (transformMode == 1) {
                    // In mode 1 the first accepted chunk must be a description: four marker bytes,
                    // a 4-byte little-endian length pos, then exactly pos bytes of
                    // type-length-value entries and nothing after them. Example: bytes 4–7 of 0x10
                    // 0x00 0x00 0x00 give pos 16, so the chunk must be 24 bytes long. Any mismatch
                    // leaves parseBean null and the chunk is answered with result 3.
                    if (transformData.size() == 0) {//第一条数据的解析规则有所不同
                        String uuid = this.uuid;
                        DataParseBean parseBean = null;
                        if (allData.length > 8) {
                            parseBean = new DataParseBean();
                            boolean flag = (allData[0] & 0xff) == 170
                                    && (allData[1] & 0xff) == 187
                                    && (allData[2] & 0xff) == 204
                                    && (allData[3] & 0xff) == 221;
                            if (flag) {
                                int pos = allData[4] & 0xff
                                        | (allData[5] & 0xff) << 8
                                        | (allData[6] & 0xff) << 16
                                        | (allData[7] & 0xff) << 24;
                                if (pos > 0) {
                                    byte[] content = ByteArrayUtil.subArray(allData, 8, pos);
                                    if (content.length == pos) {
                                        ByteBuffer contentBuffer = ByteBuffer.wrap(content);
                                        boolean desError = false;
                                        try {
                                            // Each entry is a type byte, a length byte and that
                                            // many value bytes; an entry running past the block
                                            // end throws BufferUnderflowException, which marks the
                                            // description as broken. Types other than 0 to 5 are
                                            // skipped.
                                            while (contentBuffer.remaining() > 0) {
                                                int des = contentBuffer.get() & 0xff;
                                                int desLength = contentBuffer.get() & 0xff;
                                                byte[] desByte = new byte[desLength];
                                                contentBuffer.get(desByte);
                                                //描述文件解析
                                                if (des == 0) {
                                                    parseBean.pid = HexUtils.bytesToString(desByte);
                                                } else if (des == 1) {
                                                    // Type 1 lists fields as (dpId, type, length)
                                                    // triples; trailing bytes that do not fill a triple
                                                    // are ignored, so a 7-byte value yields two fields.
                                                    List<DataParseBean.DpDesBean> dpDesBeanList = new ArrayList<>(desLength / 3);
                                                    for (int i = 0; i + 2 < desLength; ) {
                                                        DataParseBean.DpDesBean dpDesBean = new DataParseBean.DpDesBean();
                                                        dpDesBean.dpId = desByte[i] & 0xff;
                                                        dpDesBean.type = desByte[i + 1] & 0xff;
                                                        dpDesBean.length = desByte[i + 2] & 0xff;
                                                        dpDesBeanList.add(dpDesBean);
                                                        i = i + 3;
                                                    }
                                                    parseBean.updateDpDesBean(dpDesBeanList);

                                                } else if (des == 2) {
                                                    // Type 2 names the field whose value is the row
                                                    // timestamp; only the first value byte is used.
                                                    parseBean.timeDpId = desByte[0] & 0xff;
                                                } else if (des == 3) {
                                                    parseBean.uuid = HexUtils.bytesToString(desByte);
                                                } else if (des == 4) {
                                                    parseBean.otaDes = HexUtils.bytesToString(desByte);
                                                } else if (des == 5) {
                                                    // Type 5 gives filter values as (dpId, length,
                                                    // bytes) records; a field whose value equals its
                                                    // filter is left out of each row.
                                                    List<DataParseBean.DpDesBean> dpDesBeanList = new ArrayList<>();
                                                    ByteBuffer allFilterValue = ByteBuffer.wrap(desByte);
                                                    while (allFilterValue.remaining() > 0) {
                                                        DataParseBean.DpDesBean dpDesBean = new DataParseBean.DpDesBean();
                                                        dpDesBean.dpId = allFilterValue.get() & 0xff;
                                                        dpDesBean.length = allFilterValue.get() & 0xff;
                                                        byte[] filterValue = new byte[dpDesBean.length];
                                                        allFilterValue.get(filterValue);
                                                        dpDesBean.filterValue = filterValue;
                                                        dpDesBeanList.add(dpDesBean);
                                                    }
                                                    parseBean.updateDpDesBeanFilter(dpDesBeanList);
                                                }
                                            }

                                        } catch (BufferUnderflowException e) {
                                            e.printStackTrace();
                                            String dExceptionMsg = "[parse1][ERROR] parse describe exception " + e.getMessage();
                                            BleLogWriter.instance.writeChannelLog(uuid, dExceptionMsg);
                                            desError = true;
                                        }
                                        // The description is logged even after an underflow,
                                        // showing which parts were read before it stopped.
                                        String pLogMsg = "[parse1][des] pid = " + parseBean.pid;
                                        BleLogWriter.instance.writeChannelLog(uuid, pLogMsg);
                                        String tlogMessage = "[parse1][des] timeDpId = " + parseBean.timeDpId;
                                        BleLogWriter.instance.writeChannelLog(uuid, tlogMessage);
                                        String uLogMessage = "[parse1][des] uuid = " + parseBean.uuid;
                                        BleLogWriter.instance.writeChannelLog(uuid, uLogMessage);
                                        String oLogMessage = "[parse1][des] otaDes = " + parseBean.otaDes;
                                        BleLogWriter.instance.writeChannelLog(uuid, oLogMessage);
                                        String dLogMessage = "[parse1][des] dpDesList \n" + parseBean.dpDesList;
                                        BleLogWriter.instance.writeChannelLog(uuid, dLogMessage);

                                        byte[] data = ByteArrayUtil.copyRange(allData, pos + 8, allData.length);
                                        String bbLogMessage = "[parse1][data] data.length  " + data.length;
                                        BleLogWriter.instance.writeChannelLog(uuid, bbLogMessage);

                                        // The description is kept only if no bytes follow the
                                        // block and no underflow occurred; otherwise it is
                                        // discarded and the chunk fails with 3.
                                        if (data.length > 0 || desError) {
                                            parseBean = null;
                                        }
                                    } else {
                                        parseBean = null;
                                    }
                                } else {
                                    parseBean = null;
                                }
                            } else {
                                parseBean = null;
                            }
                        }
                        // Only a fully valid description replaces this.parseBean; a rejected one
                        // is not added to transformData, so the next chunk is again treated as a
                        // description.
                        if (parseBean != null) {
                            this.parseBean = parseBean;
                        } else {
                            check = 3;
                        }

                    } else if (this.parseBean == null) {
                        // A data chunk that arrives with no stored description cannot be decoded,
                        // so it is answered with 3.
                        check = 3;
                    } else {
                        // Later chunks hold rows: for each described field in order, that field's
                        // declared length in bytes is read, and rows repeat until the chunk is
                        // used up. Chunks of 8 bytes or fewer, an empty field list, a zero-length
                        // field or a partial last row all leave batchList null and fail the chunk
                        // with 3.
                        String uuid = this.uuid;
                        int timeDpId = this.parseBean.timeDpId;
                        List<DataParseBean.DpDesBean> dpDesBeanList = this.parseBean.dpDesList;
                        List<DataParseBean.BatchDps> batchList = null;
                        if (allData.length > 8) {
                            String aLogMessage = "[parse1][data] data.length  " + allData.length;
                            BleLogWriter.instance.writeChannelLog(uuid, aLogMessage);
                            try {
                                ByteBuffer contentBuffer = ByteBuffer.wrap(allData);
                                if (dpDesBeanList == null || dpDesBeanList.size() == 0) {
                                } else {
                                    int dpCount = dpDesBeanList.size();
                                    batchList = new ArrayList<>();
                                    StringBuilder dataLogBuilder = new StringBuilder();
                                    // Example: with fields (dpId 1, type 1, length 1) and (dpId 2,
                                    // type 9, length 2), a 9-byte chunk decodes as three rows, and
                                    // a row 01 00 05 becomes dp 1 → true and dp 2 → 5.
                                    while (contentBuffer.remaining() > 0) {
                                        DataParseBean.BatchDps batchDps = new DataParseBean.BatchDps();
                                        Map<String, Object> dps = new HashMap<>();
                                        boolean stop = false;
                                        for (int i = 0; i < dpCount; i++) {
                                            if (dpDesBeanList.get(i).length == 0) {
                                                stop = true;
                                                break;
                                            }
                                            byte[] dpValueBuff = new byte[dpDesBeanList.get(i).length];
                                            contentBuffer.get(dpValueBuff);
                                            int dpId = dpDesBeanList.get(i).dpId;
                                            int dpType = dpDesBeanList.get(i).type;
                                            byte[] filter = dpDesBeanList.get(i).filterValue;
                                            //如果有过滤字段，则需要过滤
                                            if (filter != null && Arrays.equals(dpValueBuff, filter)) {
                                                continue;
                                            }
                                            // The time field sets the row time instead of a dp.
                                            // Other fields are converted by type: 1 boolean from
                                            // the first byte, 2 via bytesToInt1, 3 string, 0 and 4
                                            // hex text, 7 char, 8 unsigned byte, 9 signed short
                                            // and 10 unsigned short; any other type is dropped.
                                            if (timeDpId == dpId) {
                                                batchDps.setDpsTime(TuyaCommonUtils.bytesToTimestamp(dpValueBuff));
                                            } else {
                                                if (dpType == 1) {
                                                    dps.put(String.valueOf(dpId), dpValueBuff[0] != 0);
                                                } else if (dpType == 3) {
                                                    dps.put(String.valueOf(dpId), HexUtils.bytesToString(dpValueBuff));
                                                } else if (dpType == 2) {
                                                    dps.put(String.valueOf(dpId), TuyaCommonUtils.bytesToInt1(dpValueBuff));
                                                } else if (dpType == 0) {
                                                    dps.put(String.valueOf(dpId), HexUtil.bytesToHexString(dpValueBuff));
                                                } else if (dpType == 4) {
                                                    dps.put(String.valueOf(dpId), HexUtil.bytesToHexString(dpValueBuff));
                                                } else if (dpType == 7) {
                                                    dps.put(String.valueOf(dpId), ByteBuffer.wrap(dpValueBuff).getChar());
                                                } else if (dpType == 8) {
                                                    dps.put(String.valueOf(dpId), FrameUtils.unsignedByte(dpValueBuff[0]));
                                                } else if (dpType == 9) {
                                                    dps.put(String.valueOf(dpId), ByteBuffer.wrap(dpValueBuff).getShort());
                                                } else if (dpType == 10) {
                                                    dps.put(String.valueOf(dpId), FrameUtils.unsignedShort(ByteBuffer.wrap(dpValueBuff).getShort()));
                                                }
                                            }
                                        }
                                        if (stop == true) {
                                            batchList = null;
                                            break;
                                        }
                                        String dataString = JSON.toJSONString(dps);
                                        // Rows whose dps serialize to "{}" are discarded; kept
                                        // rows without a time field get the current Unix time in
                                        // seconds.
                                        if (!TextUtils.equals(dataString, "{}")) {//只有时间没有dps的数据直接丢弃
                                            if (TextUtils.isEmpty(batchDps.getDpsTime())) {
                                                batchDps.setDpsTime(String.valueOf(System.currentTimeMillis() / 1000));
                                                String atimeLogMessage = "[parse1][data] fill time= " + String.valueOf(System.currentTimeMillis() / 1000);
                                                BleLogWriter.instance.writeChannelLog(uuid, atimeLogMessage);
                                            }
                                            batchDps.setDps(dataString);
                                            batchList.add(batchDps);

                                        }
                                        dataLogBuilder.append("[parse1][data] dps = " + dataString + "\n");

                                    }
                                    if (batchList != null) {
                                        String dataLog = dataLogBuilder.toString();
                                        BleLogWriter.instance.writeChannelLog(uuid, dataLog);
                                    }

                                }
                            } catch (BufferUnderflowException e) {
                                e.printStackTrace();
                                String errorLogMessage = "[parse1][ERROR] parse data exception " + e.getMessage();
                                BleLogWriter.instance.writeChannelLog(uuid, errorLogMessage);
                                batchList = null;
                            }
                        }
                        // Rows of an accepted chunk are appended to parseBean.batchDps, which
                        // uploadToServer2 later drains.
                        if (batchList != null) {
                            if (this.parseBean.batchDps == null) {
                                this.parseBean.batchDps = new ArrayList<>();
                            }
                            this.parseBean.batchDps.addAll(batchList);
                        } else {
                            check = 3;
                        }
                    }

                }
                // Only chunks whose final result is 0 are kept, so code 07 verifies just those.
                if (check == 0) {
                    transformData.add(allData);
                }
                // The buffer is cleared even when mode 1 parsing changed the result to 3, and
                // every result from here is acknowledged with 0x06; the upload timer is then
                // re-armed 10 s ahead.
                packageList.clear();
                L.i("tyble_ChannelController", "parseCode05:  check = " + check);
                logMessage("[Code05]  check = " + check + ";(0x00->success；0x01->index error；0x02->length error)");
                sendData(new byte[]{0x06, (byte) (check & 0xff)});//等待下一个指令
                handler.removeCallbacks(uploadTask);
                handler.postDelayed(uploadTask, 10000L);
            }
        } else if (code == 7) {
            // Code 07 ends the transfer. It stops both timers, then checks a 9-byte frame's
            // big-endian total length (bytes 1–4) and CRC32 (5–8) against all stored chunks:
            // result 1 means a length mismatch or wrong frame size and 2 a CRC mismatch. The
            // result is acknowledged with 0x08.
            handler.removeCallbacksAndMessages(null);
            byte[] allData = ByteArrayUtil.concatBytes(transformData);//收到的所有数据
            int check;
            if (value.length == 9) {
                int length = (value[1] & 0xff) << 24 |
                        (value[2] & 0xff) << 16 |
                        (value[3] & 0xff) << 8 |
                        value[4] & 0xff;
                int crc32 = (value[5] & 0xff) << 24 |
                        (value[6] & 0xff) << 16 |
                        (value[7] & 0xff) << 8 |
                        value[8] & 0xff;
                L.i("tyble_ChannelController", "parseCode07:  crc = " + crc32 + "，calc crc = " + Crc16Util.crc32(allData) + "， length= " + length);
                if (allData.length != length) {
                    check = 1;//length error
                } else if (crc32 != Crc16Util.crc32(allData)) {
                    check = 2;//crc error
                } else {
                    check = 0;//success
                }
            } else {
                check = 1;//length error
            }
            L.i("tyble_ChannelController", "parseCode07:  check = " + check);
            logMessage("[Code07] all data  check = " + check + "（0x00->success 0x01->length error 0x02->crc error）");
            sendData(new byte[]{0x08, (byte) (check & 0xff)});
            // Mode 1 uploads whatever rows were parsed, whatever the overall check result; other
            // modes parse on an executor only when the check passed and otherwise fail with 264.
            if (transformMode == 1) {//新模式数据通知服务器
                uploadBatch();
            } else {
                if (check == 0) {
                    TuyaExecutor.getInstance().excutorCallerRunsPolicy(new DataParseTask(this, allData));
                } else {
                    failTransform(264, "ERROR_DATA_CHECK");
                }
            }
        } else if (code == 10) {
            // Code 10 is a stop from the device and ends the session successfully.
            finishTransform("stop success");
        }

    }

    /**
     * Fails at once with 258 if setDeviceInfo has not supplied a uuid, and also with 258 if a
     * session is running, leaving that session's listener in place. Otherwise it starts a session
     * and sends start command 0x00, which the device answers with code 01.
     */
    public void openDataChannel(DataChannelListener channelResponse) {
        logMessage("openDataChannel  =");
        if (TextUtils.isEmpty(uuid)) {
            if (channelResponse != null) {
                channelResponse.onFail(258, "ERROR_BLE_ERROR");
            }
            logMessage("check uuid error  ERROR_BLE_ERROR");
        } else {
            if (transforming.get()) {
                L.d("tyble_ChannelController", "openDataChannel: already in transform data,please wait");
                if (channelResponse != null) {
                    channelResponse.onFail(258, "already in transform data,please wait");
                }
                return;
            }
            transforming.set(true);
            handler.postDelayed(timeoutTask, 20000L);
            this.listener = channelResponse;
            transformData.clear();
            packageList.clear();
            byte[] data = new byte[]{0x00, 0x54, 0x59};
            sendData(data);
        }

    }

    /**
     * uuid addresses the BLE device and its log; devId becomes the cacheKey that uploadBatch
     * requires.
     */
    public void setDeviceInfo(String uuid, String devId) {
        this.uuid = uuid;
        deviceInfo.cacheKey = devId;
        deviceInfo.deviceId = uuid;
    }

    /**
     * Takes up to 100 rows off the front of dpsList, which is parseBean.batchDps when called from
     * uploadBatch, and reports them. Each success calls this again with the remainder, until an
     * empty list finishes the session with "true". Example: 250 rows are sent as 100, 100 and 50,
     * and the fourth call finishes.
     */
    public final void uploadToServer2(String devId, List<DataParseBean.BatchDps> dpsList) {
        L.d("tyble_ChannelController", "uploadToServer() called with: deviceId = [" + devId + "], dpsList = [" + dpsList.size() + "]");
        List<DataParseBean.BatchDps> data;
        if (dpsList.size() == 0) {
            data = new ArrayList<>();
        } else {
            int dataCount = dpsList.size() > 100 ? 100 : dpsList.size();
            data = new ArrayList<>(dataCount);
            for (int i = 0; i < dataCount; i++) {
                data.add(dpsList.remove(0));
            }
        }
        List<DataParseBean.BatchDps> uploaded = data;

        if (uploaded.size() == 0) {
            finishTransform("true");
            logMessage("[upload] data upload over");
            return;
        }
        logMessage("[upload] uploadToServer size = " + uploaded.size() + ", data = " + JSON.toJSONString(uploaded));
        businessApi.reportBatchDps(devId, devId, JSON.toJSONString(uploaded), new Business.ResultListener<Boolean>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // On failure the unsent batch and the rest of the list both go to
                // deviceInfo.saveToCache before the session fails with 263.
                deviceInfo.saveToCache(uploaded);
                deviceInfo.saveToCache(dpsList);
                logMessage("[upload][ERROR] size = " + uploaded.size() + ",  msg = " + bizResponse.getErrorCode() + "  " + bizResponse.getErrorMsg());
                failTransform(263, "ERROR_DATA_UPLOAD");
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                L.d("tyble_ChannelController", "upload bleDeviceDpReport  onSuccess " + bizResult);
                uploadToServer2(devId, dpsList);
                logMessage("[upload][SUCCESS] upload size = " + uploaded.size() + "： upload result " + bizResult);
            }
        });
    }
}
