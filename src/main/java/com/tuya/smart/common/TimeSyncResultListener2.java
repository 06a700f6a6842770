/*
 * Handles the server's time reply for a BLE time sync and sends that time to the device through
 * BleControllerV1. A failure is only logged, to both L and the controller. On success, commandType
 * selects the format: 32785 sends the timestamp in milliseconds as 13 ASCII digits, and 32786
 * sends seven calendar bytes. Both formats append the bytes of
 * TuyaCommonUtils.getTimezoneOffsetHours(), parsed as hex, wrap the payload with getExtTypeRequest
 * type 129 or 130, and pass it to sendPackages. Any other commandType sends nothing.
 */
package com.tuya.smart.common;

import com.tuya.ble.jni.BLEJniLib;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.Calendar;

public class TimeSyncResultListener2 implements Business.ResultListener<Long> {
    public final BleControllerV1 bleSender;
    public final int commandType;

    public TimeSyncResultListener2(BleControllerV1 bleSender, int commandType) {
        this.bleSender = bleSender;
        this.commandType = commandType;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Long aLong, String s) {
        L.e("tyble_ControllerV1", "getTime onFailure code = " + businessResponse.getErrorCode() + ", msg = " + businessResponse.getErrorMsg());
        bleSender.logMessage("getTime onFailure code = " + businessResponse.getErrorCode() + ", msg = " + businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Long timestampSeconds, String s) {
        bleSender.logMessage("update Time = " + timestampSeconds);

        if (commandType == 32785) {
            // The server reply is in seconds. For example, 5 becomes 5000 and is then padded to
            // "0000000005000".
            long timeMillis = timestampSeconds * 1000L;
            String timeString = String.valueOf(timeMillis);
            StringBuilder builder = new StringBuilder(timeString);
            // left-pad the millisecond timestamp to 13 digits
            for (int length = timeString.length(); length < 13; length++) {
                builder.insert(0, "0");
            }
            // The digits are sent as characters in CharsetConstants.DEFAULT_CHARSET, not as a
            // binary number.
            byte[] timeBytes = builder.toString().getBytes(CharsetConstants.DEFAULT_CHARSET);
            byte[] secretBytes = ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours());
            bleSender.sendPackages(BLEJniLib.getInstance().getExtTypeRequest(129, FrameUtils.concatArrays(timeBytes, secretBytes)), false);
        } else if (commandType == 32786) {
            long timeMillis = timestampSeconds * 1000L;
            // Calendar.getInstance uses the phone's default time zone, so the fields below are
            // local time.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            // The byte order is year minus 2000, month 1 to 12 (Calendar months start at 0), day,
            // hour 0 to 23, minute, second, then weekday 0 for Sunday through 6 for Saturday.
            byte[] timeBytes = {(byte) (calendar.get(Calendar.YEAR) - 2000), (byte) (calendar.get(Calendar.MONTH) + 1),
                    (byte) calendar.get(Calendar.DAY_OF_MONTH), (byte) calendar.get(Calendar.HOUR_OF_DAY),
                    (byte) calendar.get(Calendar.MINUTE), (byte) calendar.get(Calendar.SECOND),
                    (byte) (calendar.get(Calendar.DAY_OF_WEEK) - 1)};
            // This is the same time zone suffix as the 32785 branch, appended after the seven
            // calendar bytes.
            byte[] secretBytes = ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours());
            bleSender.sendPackages(BLEJniLib.getInstance().getExtTypeRequest(130, FrameUtils.concatArrays(timeBytes, secretBytes)), false);
        }
    }

}
