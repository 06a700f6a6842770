/*
 * Stands in for the cloud's domain query: the addresses of a business's pages (the mall's home and user centre),
 * by business code and key. Part of the cloud replacement (CloudServer); the domains are the data's "domains", each a
 * path on this replacement, answered as a full address.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONObject;

class DomainCloud {
    static void register(CloudServer cloud) {
        cloud.apis.put("tuya.m.app.domain.query", call -> query(cloud, call));
    }

    /** "ALL" answers every business's domains, keyed by business; another code answers that business's keys. */
    private static Object query(CloudServer cloud, CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject all = cloud.data.getJSONObject("domains");
        String bizCode = call.postData.getString("bizCode");
        if ("ALL".equals(bizCode)) {
            JSONObject answer = new JSONObject();
            for (String code : all.keySet()) {
                answer.put(code, addresses(cloud, all.getJSONObject(code)));
            }
            return answer;
        }
        JSONObject domains = all.getJSONObject(bizCode);
        if (domains == null) {
            throw new CloudServer.CloudException("BIZ_CODE_NOT_FOUND", "No domains for " + bizCode);
        }
        return addresses(cloud, domains);
    }

    private static JSONObject addresses(CloudServer cloud, JSONObject paths) {
        JSONObject answer = new JSONObject();
        for (String key : paths.keySet()) {
            answer.put(key, cloud.url() + paths.getString(key));
        }
        return answer;
    }
}
