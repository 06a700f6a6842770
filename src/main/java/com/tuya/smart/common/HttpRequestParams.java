/*
 * Carries the header, query and form maps for one HTTP request, together with timing and outcome
 * fields. The constructor stores the three maps by reference and leaves both times at 0 and both
 * flags false.
 */
package com.tuya.smart.common;

import java.util.Map;

public class HttpRequestParams {
    public long startTime;
    public long endTime;
    public boolean cancelled;
    public boolean success;
    public Map<String, Object> queryParams;
    public Map<String, Object> formParams;
    public Map<String, Object> headers;

    public HttpRequestParams(Map<String, Object> headers, Map<String, Object> query, Map<String, Object> form) {
        this.queryParams = query;
        this.formParams = form;
        this.headers = headers;
    }
}
