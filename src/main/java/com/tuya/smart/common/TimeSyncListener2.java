/*
 * Takes a server timestamp from a network call and sends it to a BleControllerV1Plus device as an
 * encrypted time-sync request. The type chosen at construction selects the format: 32785 sends an
 * ASCII millisecond string, 32786 sends calendar fields. Both append the timezone offset bytes and
 * are sent with code 10 and security flag 5. Other type values do nothing.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.Calendar;

public class TimeSyncListener2 implements Business.ResultListener {

    public final BleControllerV1Plus callback;
    public final int type;

    public TimeSyncListener2(BleControllerV1Plus v11plus, int type) {
        this.callback = v11plus;
        this.type = type;
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        // A result that is not a Long throws ClassCastException, and a null result throws
        // NullPointerException on the multiply below.
        Long timestamp = (Long) o;//获取时间戳,单位S

        callback.logMessage("update Time = " + timestamp);
        L.i("tyble_ControllerV1_PLUS", "update Time = " + timestamp);

        if (type == 32785) {
            long mState_sMilliTime = timestamp * 1000L;
            String timeString = String.valueOf(mState_sMilliTime);
            StringBuilder builder = new StringBuilder(timeString);
            // left-pad the millisecond timestamp to 13 digits
            for (int length = timeString.length(); length < 13; length++) {
                builder.insert(0, "0");
            }
            byte[] timeBytes = builder.toString().getBytes(CharsetConstants.DEFAULT_CHARSET);
            byte[] zoneBytes = ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours());
            // The frame is a single marker byte, then the 13 ASCII digits, then the timezone
            // bytes.
            byte[] payload = FrameUtils.concatArrays(new byte[]{-127}, FrameUtils.concatArrays(timeBytes, zoneBytes));
            int length = payload.length;
            byte[] sequence = callback.secretKeyFromSrand();
            ControllerV1PlusCallback responseCallback = new ControllerV1PlusCallback(callback);
            SecureRequest packet = new SecureRequest();
            packet.code = 10;
            packet.input = payload;
            packet.extraData = null;
            // The type field carries the payload length, e.g. 1 + 13 + the timezone byte count.
            packet.type = length;
            // A fresh key from secretKeyFromSrand is taken for each request.
            packet.key = sequence;
            packet.securityFlag = 5;
            packet.extra = null;
            packet.callback = responseCallback;
            callback.sendRequest(packet);
        } else if (type == 32786) {
            long mState_sMilliTime = timestamp * 1000L;
            Calendar calendar = Calendar.getInstance();
            // Calendar.getInstance uses the default time zone, so the fields below are in local
            // time, not UTC.
            calendar.setTimeInMillis(mState_sMilliTime);
            // year since 2000, month, day, hour, minute, second, weekday (0 = Sunday)
            byte[] dateBytes = {(byte) (calendar.get(Calendar.YEAR) - 2000), (byte) (calendar.get(Calendar.MONTH) + 1),
                    (byte) calendar.get(Calendar.DAY_OF_MONTH), (byte) calendar.get(Calendar.HOUR_OF_DAY),
                    (byte) calendar.get(Calendar.MINUTE), (byte) calendar.get(Calendar.SECOND),
                    (byte) (calendar.get(Calendar.DAY_OF_WEEK) - 1)};
            byte[] zoneBytes = ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours());
            // Uses a different marker byte, and the seven date bytes take the place of the digit
            // string.
            byte[] payload = FrameUtils.concatArrays(new byte[]{-126}, FrameUtils.concatArrays(dateBytes, zoneBytes));
            int length = payload.length;
            byte[] sequence = callback.secretKeyFromSrand();
            // A different response callback class handles the reply to this format.
            ControllerV1PlusCallback2 responseCallback = new ControllerV1PlusCallback2(callback);
            SecureRequest packet = new SecureRequest();
            packet.code = 10;
            packet.input = payload;
            packet.extraData = null;
            packet.type = length;
            packet.key = sequence;
            packet.securityFlag = 5;
            packet.extra = null;
            packet.callback = responseCallback;
            callback.sendRequest(packet);
        }
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        // Failure is only logged; no time request is sent and nothing is retried.
        L.e("tyble_ControllerV1_PLUS", "getTime onFailure code = " + businessResponse.getErrorCode() + ", msg = " + businessResponse.getErrorMsg());
        callback.logMessage("getTime onFailure code = " + businessResponse.getErrorCode() + ", msg = " + businessResponse.getErrorMsg());
    }
}
