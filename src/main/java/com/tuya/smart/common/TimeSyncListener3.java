/*
 * Sends the server time to a BLE device once it is fetched, building the payload in one of two
 * formats chosen by the command code. It reuses the stored sequence as the ack number. Code 32785
 * gets a 13-digit ASCII millisecond timestamp plus timezone bytes. Code 32786 gets packed date
 * fields plus timezone bytes, and any other code sends nothing. Both requests use the controller's
 * fifth secret key, security flag 5 and a retry limit of 20.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeSyncListener3 implements Business.ResultListener<Long> {
    public final int commandCode;
    public final int sequence;
    public final BleControllerV2 listener;

    public TimeSyncListener3(BleControllerV2 bleController, int commandCode, int sequence) {
        this.listener = bleController;
        this.commandCode = commandCode;
        this.sequence = sequence;
    }

    /**
     * When the time fetch fails, the device gets no reply; the error goes only to the system log
     * and the controller's log.
     */
    @Override public void onFailure(BusinessResponse businessResponse, Long aLong, String s) {
        L.e("tyble_ControllerV2", "getTime onFailure code = " + businessResponse.getErrorCode() + ", msg = " + businessResponse.getErrorMsg());
        listener.logMessage("getTime onFailure code = " + businessResponse.getErrorCode() + ", msg = " + businessResponse.getErrorMsg());
    }

    @Override public void onSuccess(BusinessResponse businessResponse, Long serverTime, String s) {
        L.d("tyble_ControllerV2", "onSuccess() called with: businessResponse = [" + businessResponse + "], aLong = [" + serverTime + "], s = [" + s + "]");
        listener.logMessage("update Time = " + serverTime);
        if (commandCode == 32785) {
            // Server time arrives in seconds; for example, 5 becomes 5000 milliseconds, which the
            // loop below pads to "0000000005000".
            long timeMillis = serverTime * 1000L;
            String timeString = String.valueOf(timeMillis);
            // left-pad the millisecond timestamp to 13 digits
            StringBuilder builder = new StringBuilder(timeString);
            // The loop only adds zeros, so a value that already has 13 or more digits is left
            // unchanged.
            for (int length = timeString.length(); length < 13; length++) {
                builder.insert(0, "0");
            }
            // Each digit becomes one byte, so timeBytes is at least 13 bytes long.
            byte[] timeBytes = builder.toString().getBytes(CharsetConstants.DEFAULT_CHARSET);
            // The timezone offset string is parsed as hex and appended after the time digits.
            byte[] zoneBytes = ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours());
            listener.logMessage("update Time = " + builder.toString() + ",zone=  " + TuyaCommonUtils.getTimeZone());
            byte[] payload = ByteUtils4.concatArrays(timeBytes, zoneBytes);
            int length = payload.length;
            byte[] key = listener.getSecretKey5();
            BleControllerLogCallback callback = new BleControllerLogCallback(listener);

            CommandRequest request = new CommandRequest();
            request.ackSn = sequence;
            request.code = 32785;
            request.payload = payload;
            request.dataLength = length;
            request.sessionKey = key;
            request.extraData = null;
            request.securityFlag = 5;
            request.extraKey = null;
            request.retryLimit = 20;
            request.callback = callback;
            listener.sendRequest(request);
        } else if (commandCode == 32786) {
            long timeMillis = serverTime * 1000L;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            // Subtracting the default zone's offset shifts the calendar's fields to read as UTC;
            // for example, in a zone at +8 hours, an instant at UTC midnight would otherwise read
            // 08:00 and now reads 00:00.
            calendar.add(Calendar.MILLISECOND, -TimeZone.getDefault().getOffset(timeMillis));
            // Each field must fit in one byte, so a year of 2000+n is sent as n.
            int year = calendar.get(Calendar.YEAR) - 2000;
            // Calendar months are zero-based, so January becomes 1.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            // DAY_OF_WEEK is 1 for Sunday, so week runs from 0 for Sunday to 6 for Saturday.
            int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            listener.logMessage("update2 Time  year = " + year + ",month = " + month + ",day = " + day + ",hour = " + hour
                    + ",min = " + minute + ",sec = " + second + ",week= " + week + ", zone = " + TuyaCommonUtils.getTimeZone());
            // Seven one-byte fields in the order year, month, day, hour, minute, second, week,
            // followed by the timezone bytes.
            byte[] payload = ByteUtils4.concatArrays(new byte[]{(byte) year, (byte) month, (byte) day, (byte) hour,
                    (byte) minute, (byte) second, (byte) week}, ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours()));
            int length = payload.length;
            byte[] key = listener.getSecretKey5();
            BleCommandLogCallback callback = new BleCommandLogCallback(listener);

            CommandRequest request = new CommandRequest();
            request.ackSn = sequence;
            request.code = 32786;
            request.payload = payload;
            request.dataLength = length;
            request.sessionKey = key;
            request.extraData = null;
            request.securityFlag = 5;
            request.extraKey = null;
            request.retryLimit = 20;
            request.callback = callback;
            listener.sendRequest(request);
        }
    }
}
