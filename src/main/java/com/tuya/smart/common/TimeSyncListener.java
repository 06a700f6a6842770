/*
 * Handles the server's answer to a time request made on behalf of a device and replies to that
 * device through WifiV2Controller. On failure it only logs the error code and message. On success
 * it treats the value as seconds and builds a payload in one of two layouts chosen by commandCode,
 * then appends timezone bytes. It then sends a CommandRequest that acknowledges the stored
 * sequence and uses the controller's srand login key; any other command code sends nothing.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 时间同步请求回调处理
 */
public class TimeSyncListener implements Business.ResultListener<Long> {
    public final WifiV2Controller controller;
    public final int commandCode;

    public final int sequence;

    public TimeSyncListener(WifiV2Controller controller, int commandCode, int sequence) {
        this.controller = controller;
        this.commandCode = commandCode;
        this.sequence = sequence;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Long aLong, String s) {
        L.e("tyble_WifiV2Controller", "getTime onFailure code = " + businessResponse.getErrorCode() + ", msg = " + businessResponse.getErrorMsg());
        controller.logDebug( "getTime onFailure code = " + businessResponse.getErrorCode() + ", msg = " + businessResponse.getErrorMsg());

    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Long aLong, String s) {
        L.d("tyble_WifiV2Controller", "onSuccess() called with: businessResponse = [" + businessResponse + "], aLong = [" + aLong + "], s = [" + s + "]");
        controller.logDebug( "update Time = " + aLong);
        if (commandCode == 32785) {
            // 毫秒时间戳，左侧补零到 13 位，后接时区
            int len;
            // Seconds are scaled to milliseconds and written as decimal ASCII text; unboxing a
            // null aLong here throws NullPointerException.
            byte[] timeBytes = String.valueOf(aLong * 1000).getBytes(HexUtils.UTF8);
            StringBuilder builder = new StringBuilder(new String(timeBytes));
            len = timeBytes.length;
            // Pads on the left to 13 characters: aLong = 1 gives "1000", which is four bytes, so
            // nine zeros are inserted to make "0000000001000".
            while (len < 13) {
                builder.insert(0, "0");
                len++;
            }
            timeBytes = builder.toString().getBytes(HexUtils.UTF8);
            // The offset text from TuyaCommonUtils is parsed as hex into raw bytes and appended
            // after the time digits.
            byte[] tzBytes = ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours());
            controller.logDebug( "update Time = " + builder.toString() + ",zone=  "+ TuyaCommonUtils.getTimezoneOffsetHours());
            byte[] dataBytes = FrameUtils.concatArrays(timeBytes, tzBytes);
            int dataLength = dataBytes.length;
            byte[] password = controller.getSrandLoginKeyBytes();
            WifiV2ControllerCallback callback2 = new WifiV2ControllerCallback(controller);
            CommandRequest mCommandRequest = new CommandRequest();
            // Echoing the device's sequence as ackSn marks this frame as the reply to that
            // request.
            mCommandRequest.ackSn = sequence;
            mCommandRequest.code = 32785;
            mCommandRequest.payload = dataBytes;
            mCommandRequest.dataLength = dataLength;
            mCommandRequest.sessionKey = password;
            mCommandRequest.extraData = null;
            // Both branches use the same send settings: security flag 5, retry limit 20, and the
            // controller's srand login key.
            mCommandRequest.securityFlag = 5;
            mCommandRequest.extraKey = null;
            mCommandRequest.retryLimit = 20;
            mCommandRequest.callback = callback2;
            controller.sendRequest(mCommandRequest);
        } else if (commandCode == 32786) {
            // 年月日时分秒星期各一字节，后接时区
            long time = aLong * 1000;
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(time);
            TimeZone mTimeZone = TimeZone.getDefault();
            // Shifting the instant back by the default zone's offset at that moment makes the
            // calendar fields show UTC wall-clock time, even though they are still read in the
            // default zone. For a +8 h zone the offset is 28,800,000 ms, so the fields move back
            // eight hours. The zone itself travels separately in tzBytes.
            int offset = mTimeZone.getOffset(time);
            offset = - offset;
            mCalendar.add(Calendar.MILLISECOND, offset);
            // Year is sent as years since 2000 in one byte.
            int year = mCalendar.get(Calendar.YEAR) -2000;
            // Calendar.MONTH counts from 0, so this yields 1 to 12.
            int month = mCalendar.get(Calendar.MONTH ) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int min = mCalendar.get(Calendar.MINUTE);
            int sec = mCalendar.get(Calendar.SECOND);
            int week = mCalendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; subtracting one sends 0 to 6.
            week -= 1;
            controller.logDebug( "update2 Time  year = " + year
                    + ",month = " + month+ ",day = " + day + ",hour = " + hour
                   + ",min = " + min+ ",sec = " + sec + ",week= "+ week + ", zone = " + TuyaCommonUtils.getTimezoneOffsetHours());
            byte[] mbytes = new byte[7];
            mbytes[0] = (byte) year;
            mbytes[1] = (byte) month;
            mbytes[2] = (byte) day;
            mbytes[3] = (byte) hour;
            mbytes[4] = (byte) min;
            mbytes[5] = (byte) sec;
            mbytes[6] = (byte) week;
            byte[] tzBytes = ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours());
            mbytes = FrameUtils.concatArrays(mbytes,tzBytes);
            int length=mbytes.length;
            byte[] password = controller.getSrandLoginKeyBytes();
            // Replies to this layout are handled by WifiCommandCallback2 rather than the
            // WifiV2ControllerCallback used for 32785.
            WifiCommandCallback2 callback2=new WifiCommandCallback2(controller);
            CommandRequest mCommandRequest = new CommandRequest();
            mCommandRequest.ackSn = sequence;
            mCommandRequest.code = 32786;
            mCommandRequest.payload = mbytes;
            mCommandRequest.dataLength = length;
            mCommandRequest.sessionKey = password;
            mCommandRequest.extraData = null;
            mCommandRequest.securityFlag = 5;
            mCommandRequest.extraKey = null;
            mCommandRequest.retryLimit = 20;
            mCommandRequest.callback = callback2;
            controller.sendRequest(mCommandRequest);
        }
    }

}
