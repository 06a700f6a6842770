/*
 * Part of the camera SDK stand-in (its native media libraries can't be had here): the statistics the
 * P2P library reports: events, performance logs, the connection's full-link trace and its native log.
 */
package com.tuya.smart.p2p.toolkit.api;

import java.util.Map;

public interface IStatEvent {
    void sendLog(String logName);

    void sendAPMLog(String logName, Map map);

    void sendAPMLog(String logName, String logStr);

    void sendFullLinkStartLog(String devId, Object traceId);

    void sendFullLinkLog(String devId, String logFlag, Object traceId, String publicMapJson, String privateMapJson, long eventTime);

    void sendConnectFullLinkLog(String devId, String logFlag, Object traceId, String step, String sessionTraceId);

    String getConnectTraceId(String devId);

    String getClientTraceId(String devId);

    void sendNativeLog(String content);
}
