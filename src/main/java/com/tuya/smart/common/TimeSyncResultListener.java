/*
 * Handles the server time response for a BLE V4 controller and answers the device's time request.
 * A failure is only logged. On success, the seconds value becomes a payload chosen by the stored
 * command type. For 0x8011 it is a 13-digit millisecond string, and for 0x8012 it is seven date
 * bytes; both are followed by timezone bytes. Any other type sends nothing. Both replies go
 * through controller.sendRequest with the stored sequence as ackSn, the controller's secret key
 * and security flag 5.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeSyncResultListener implements Business.ResultListener {
    public final BleControllerV4 controller;
    public final int commandType;
    /**
     * Sequence number of the device's request, echoed back as ackSn so the reply can be matched to
     * it.
     */
    public final int sequence;

    public TimeSyncResultListener(BleControllerV4 bleControllerV4, int i, int i1) {
        controller = bleControllerV4;
        commandType = i;
        sequence = i1;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        Long time = (Long) o;
        L.e("tyble_ControllerV4", "getTime onFailure code = " + businessResponse.getErrorCode() + ", msg = " + businessResponse.getErrorMsg());
        controller.logTrace("getTime onFailure code = " + businessResponse.getErrorCode() + ", msg = " + businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        Long time = (Long) o;
        L.d("tyble_ControllerV4", "onSuccess() called with: businessResponse = [" + businessResponse + "], aLong = [" + time + "], s = [" + s + "]");
        controller.logTrace("update Time = " + time);
        if (commandType == 0x8011) {
            // The server gives seconds; e.g. 1 second becomes 1000 ms, and the loop below pads it
            // to "0000000001000".
            long timeMillis = time * 1000L;
            String timeStr = String.valueOf(timeMillis);
            // left-pad the millisecond timestamp to 13 digits
            StringBuilder builder = new StringBuilder(timeStr);
            // Each pass inserts one leading zero, so the loop runs 13 minus length times; a string
            // of 13 or more digits is left unchanged.
            for (int length = timeStr.length(); length < 13; length++) {
                builder.insert(0, "0");
            }
            // The digits are sent as character bytes, not as a binary number.
            byte[] timeBytes = builder.toString().getBytes(CharsetConstants.DEFAULT_CHARSET);
            byte[] zoneBytes = ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours());
            controller.logTrace("update Time = " + builder.toString() + ",zone=  " + TuyaCommonUtils.getTimeZone());
            byte[] data = FrameUtils.concatArrays(timeBytes, zoneBytes);
            // The controller's blePacketSize is used as the request's retry limit.
            int version = controller.blePacketSize;
            int dataLength = data.length;
            byte[] key = controller.getSecretKey52();
            ControllerV4Callback callback = new ControllerV4Callback(controller);
            CommandRequest command = new CommandRequest();
            command.ackSn = sequence;
            command.code = 0x8011;
            command.payload = data;
            command.dataLength = dataLength;
            command.sessionKey = key;
            command.extraData = null;
            command.securityFlag = 5;
            command.extraKey = null;
            command.retryLimit = version;
            command.callback = callback;
            controller.sendRequest(command);
        } else if (commandType == 0x8012) {
            long timeMillis = time * 1000L;
            // shift to UTC before splitting into date fields
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            // Calendar fields read in local time, so subtracting the zone offset at that instant
            // makes them read as UTC; with a +8h offset, 08:00 local becomes 00:00.
            calendar.add(Calendar.MILLISECOND, -TimeZone.getDefault().getOffset(timeMillis));
            // The year is sent as an offset from 2000 so it fits one byte; the month is made 1 to
            // 12 because Calendar.MONTH is zero-based.
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so week becomes 0 for Sunday
            // through 6 for Saturday.
            int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            controller.logTrace("update2 Time  year = " + year + ",month = " + month + ",day = " + day + ",hour = " + hour
                    + ",min = " + minute + ",sec = " + second + ",week= " + week + ", zone = " + TuyaCommonUtils.getTimeZone());
            byte[] data = FrameUtils.concatArrays(new byte[]{(byte) year, (byte) month, (byte) day, (byte) hour, (byte) minute,
                    (byte) second, (byte) week}, ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours()));
            int version = controller.blePacketSize;
            int dataLength = data.length;
            byte[] key = controller.getSecretKey52();
            ControllerV4Callback2 callback = new ControllerV4Callback2(controller);
            CommandRequest command = new CommandRequest();
            command.ackSn = sequence;
            command.code = 0x8012;
            command.payload = data;
            command.dataLength = dataLength;
            command.sessionKey = key;
            command.extraData = null;
            command.securityFlag = 5;
            command.extraKey = null;
            command.retryLimit = version;
            command.callback = callback;
            controller.sendRequest(command);
        }
    }
}
