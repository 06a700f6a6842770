/*
 * Stands in for the cloud's community home APIs, as part of the cloud replacement: a community's banners,
 * rolling announcements, recommendations (in pages) and its web page host, all read from the project in
 * stubs/cloud-data.json ("banners", "announcements", "recommendations", "h5Url"), and the card layout of its
 * services page ("serviceLayout") and of its card home ("homeLayout").
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

final class HomeCloud {
    private final CloudServer cloud;

    private HomeCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        HomeCloud home = new HomeCloud(cloud);
        cloud.apis.put("tuya.industry.estate.app.carousel.list", home::banners);
        cloud.apis.put("tuya.industry.estate.app.announce.roll.list.query", home::announcements);
        cloud.apis.put("tuya.industry.estate.app.recommendation.list", home::recommendations);
        cloud.apis.put("tuya.industry.estate.app.global.config", home::globalConfig);
        cloud.apis.put("tuya.industry.estate.app.service.layout", home::serviceLayout);
        cloud.apis.put("tuya.industry.estate.app.home.layout", home::homeLayout);
        CloudServer.Api services = cloud.apis.get("tuya.industry.estate.app.community.list.query");
        cloud.apis.put("tuya.industry.estate.app.community.list.query", call -> home.homeServices(call, services));
    }

    /** With homeShow "true" the service types keep only the services shown on the home tab (homeShow). */
    private Object homeServices(CloudServer.Call call, CloudServer.Api services) throws Exception {
        Object types = services.answer(call);
        if (!"true".equals(call.postData.getString("homeShow")) || types == null) {
            return types;
        }
        JSONArray shown = new JSONArray();
        for (Object item : (JSONArray) types) {
            JSONObject type = (JSONObject) item;
            JSONArray kept = new JSONArray();
            for (JSONObject service : CloudServer.list(type, "communityServiceList")) {
                if (service.getBooleanValue("homeShow")) {
                    kept.add(service);
                }
            }
            if (!kept.isEmpty()) {
                JSONObject copy = new JSONObject(new HashMap<>(type));
                copy.put("communityServiceList", kept);
                shown.add(copy);
            }
        }
        return shown;
    }

    private JSONObject project(CloudServer.Call call) throws CloudServer.CloudException {
        return cloud.project(call.postData.getString("projectId"));
    }

    /** The community's banners in their order. */
    private Object banners(CloudServer.Call call) throws CloudServer.CloudException {
        List<JSONObject> banners = CloudServer.list(project(call), "banners");
        banners.sort(Comparator.comparingInt(banner -> banner.getIntValue("sort")));
        return new JSONArray(new ArrayList<Object>(banners));
    }

    /** The community's announcements, the newest first. */
    private Object announcements(CloudServer.Call call) throws CloudServer.CloudException {
        List<JSONObject> announcements = CloudServer.list(project(call), "announcements");
        announcements.sort(Comparator.comparingLong((JSONObject a) -> a.getLongValue("createTime")).reversed());
        return new JSONArray(new ArrayList<Object>(announcements));
    }

    /** Page pageNo (from 1) of pageSize recommendations, the newest first, and whether more follow. */
    private Object recommendations(CloudServer.Call call) throws CloudServer.CloudException {
        int pageNo = call.postData.getIntValue("pageNo");
        int pageSize = call.postData.getIntValue("pageSize");
        if (pageNo < 1 || pageSize < 1) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Page number and size start at 1");
        }
        List<JSONObject> all = CloudServer.list(project(call), "recommendations");
        all.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("releaseTime")).reversed());
        int from = Math.min((pageNo - 1) * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        JSONObject answer = new JSONObject();
        answer.put("data", new JSONArray(new ArrayList<Object>(all.subList(from, to))));
        answer.put("hasMore", to < all.size());
        return answer;
    }

    /** The host of the community's web pages; none means the app's own. */
    private Object globalConfig(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject answer = new JSONObject();
        answer.put("h5Url", project(call).getString("h5Url"));
        return answer;
    }

    /** The cards of the community's services page ({"data": the cards}), none when it has no layout. */
    private Object serviceLayout(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject answer = new JSONObject();
        answer.put("data", new JSONArray(new ArrayList<Object>(CloudServer.list(project(call), "serviceLayout"))));
        return answer;
    }

    /** The cards of the community's card home ({"data": the cards}), none when it has no layout. */
    private Object homeLayout(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject answer = new JSONObject();
        answer.put("data", new JSONArray(new ArrayList<Object>(CloudServer.list(project(call), "homeLayout"))));
        return answer;
    }
}
