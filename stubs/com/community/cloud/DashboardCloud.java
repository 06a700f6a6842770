/*
 * Stands in for the cloud's home dashboard APIs, as part of the cloud replacement: a home's readings
 * ("dashboards" in stubs/cloud-data.json, kept in base units: degrees Celsius, hPa, m/s) shown in the
 * units the user chose (the user's tempUnit, pressureUnit and windspeedUnit, which a request may
 * change), the units each reading offers, the readings' order a resident sets, and the weather at a
 * place (the nearest of "weather" within half a degree).
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class DashboardCloud {
    /** Each unit offered, with its factor from the base unit. */
    private static final Object[][] PRESSURE = {{"hPa", 1.0}, {"inHg", 0.02953}, {"mmHg", 0.750062}};
    private static final Object[][] WIND_SPEED = {{"m/s", 1.0}, {"km/h", 3.6}, {"mph", 2.23694}};

    private final CloudServer cloud;

    private DashboardCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        DashboardCloud dashboard = new DashboardCloud(cloud);
        cloud.apis.put("tuya.m.location.dashboard.list", dashboard::list);
        cloud.apis.put("tuya.m.location.dashboard.unit.list", dashboard::units);
        cloud.apis.put("tuya.m.location.dashboard.sort", dashboard::sort);
        cloud.apis.put("tuya.p.weather.city.aggregate", dashboard::weather);
    }

    /** The readings of one of the user's homes, in the user's units; units sent along become the user's. */
    private Object list(CloudServer.Call call) throws CloudServer.CloudException {
        for (String unit : Arrays.asList("tempUnit", "pressureUnit", "windspeedUnit")) {
            if (call.postData.containsKey(unit)) {
                call.user.put(unit, call.postData.get(unit));
            }
        }
        JSONArray answer = new JSONArray();
        for (JSONObject reading : readings(call)) {
            JSONObject item = new JSONObject(true);
            item.put("fieldName", reading.getString("fieldName"));
            item.put("name", reading.getString("name"));
            item.put("roomName", reading.getString("roomName") == null ? "" : reading.getString("roomName"));
            Double value = reading.getDouble("value");
            String unit = reading.getString("unit");
            switch (reading.getString("fieldName")) {
                case "temp":
                    boolean fahrenheit = call.user.getIntValue("tempUnit") == 2;
                    unit = fahrenheit ? "\u2109" : "\u2103";
                    value = value == null || !fahrenheit ? value : value * 9 / 5 + 32;
                    break;
                case "pressure":
                    unit = chosen(PRESSURE, call.user.getString("pressureUnit"));
                    value = value == null ? null : value * factor(PRESSURE, unit);
                    break;
                case "windspeed":
                    unit = chosen(WIND_SPEED, call.user.getString("windspeedUnit"));
                    value = value == null ? null : value * factor(WIND_SPEED, unit);
                    break;
                default:
                    break;
            }
            item.put("value", value == null ? "--" : String.format(Locale.ROOT, "%.1f", value));
            item.put("unit", unit);
            answer.add(item);
        }
        return answer;
    }

    /** The units a reading can be shown in: each label with the value to send for it. */
    private Object units(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject map = new JSONObject(true);
        String title;
        switch (String.valueOf(call.postData.getString("fieldName"))) {
            case "temp":
                title = "Temperature unit";
                map.put("\u2103", "1");
                map.put("\u2109", "2");
                break;
            case "pressure":
                title = "Pressure unit";
                for (Object[] unit : PRESSURE) {
                    map.put((String) unit[0], unit[0]);
                }
                break;
            case "windspeed":
                title = "Wind speed unit";
                for (Object[] unit : WIND_SPEED) {
                    map.put((String) unit[0], unit[0]);
                }
                break;
            default:
                throw new CloudServer.CloudException("UNIT_NOT_SUPPORT", "This reading has no other units");
        }
        JSONObject answer = new JSONObject(true);
        answer.put("title", title);
        answer.put("map", map);
        return answer;
    }

    /** Puts the home's readings in the order of fieldNames; readings not named follow in their order. */
    private Object sort(CloudServer.Call call) throws CloudServer.CloudException {
        List<JSONObject> readings = readings(call);
        List<JSONObject> sorted = new ArrayList<>();
        for (String fieldName : String.valueOf(call.postData.getString("fieldNames")).split(",")) {
            for (JSONObject reading : readings) {
                if (reading.getString("fieldName").equals(fieldName) && !sorted.contains(reading)) {
                    sorted.add(reading);
                }
            }
        }
        for (JSONObject reading : readings) {
            if (!sorted.contains(reading)) {
                sorted.add(reading);
            }
        }
        dashboard(call).put("readings", new JSONArray(new ArrayList<Object>(sorted)));
        return true;
    }

    /** The weather of the nearest place within half a degree; the temperature in the user's unit. */
    private Object weather(CloudServer.Call call) throws CloudServer.CloudException {
        double lat = Double.parseDouble(call.postData.getString("lat"));
        double lon = Double.parseDouble(call.postData.getString("lon"));
        JSONObject nearest = null;
        for (JSONObject place : CloudServer.list(cloud.data, "weather")) {
            double distance = Math.hypot(place.getDoubleValue("lat") - lat, place.getDoubleValue("lon") - lon);
            if (distance <= 0.5 && (nearest == null || distance < Math.hypot(nearest.getDoubleValue("lat") - lat,
                    nearest.getDoubleValue("lon") - lon))) {
                nearest = place;
            }
        }
        if (nearest == null) {
            throw new CloudServer.CloudException("WEATHER_NOT_FOUND", "No weather for this place");
        }
        double temp = nearest.getDoubleValue("temp");
        boolean fahrenheit = call.user.getIntValue("tempUnit") == 2;
        JSONObject answer = new JSONObject();
        answer.put("city", nearest.getString("city"));
        answer.put("condition", String.format(Locale.ROOT, "%s %.0f%s", nearest.getString("condition"),
                fahrenheit ? temp * 9 / 5 + 32 : temp, fahrenheit ? "\u2109" : "\u2103"));
        answer.put("iconUrl", nearest.getString("iconUrl"));
        answer.put("inIconUrl", nearest.getString("iconUrl"));
        return answer;
    }

    /** The dashboard of the home gid, which must be one of the user's. */
    private JSONObject dashboard(CloudServer.Call call) throws CloudServer.CloudException {
        long gid = call.postData.getLongValue("gid");
        boolean own = false;
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            own |= house.getLongValue("gid") == gid && house.getString("uid").equals(call.user.getString("uid"));
        }
        if (!own) {
            throw new CloudServer.CloudException("HOME_NOT_EXIST", "No such home");
        }
        for (JSONObject dashboard : CloudServer.list(cloud.data, "dashboards")) {
            if (dashboard.getLongValue("gid") == gid) {
                return dashboard;
            }
        }
        JSONObject dashboard = new JSONObject();
        dashboard.put("gid", gid);
        dashboard.put("readings", new JSONArray());
        cloud.data.getJSONArray("dashboards").add(dashboard);
        return dashboard;
    }

    private List<JSONObject> readings(CloudServer.Call call) throws CloudServer.CloudException {
        return CloudServer.list(dashboard(call), "readings");
    }

    private static String chosen(Object[][] units, String unit) {
        for (Object[] offered : units) {
            if (offered[0].equals(unit)) {
                return unit;
            }
        }
        return (String) units[0][0];
    }

    private static double factor(Object[][] units, String unit) {
        for (Object[] offered : units) {
            if (offered[0].equals(unit)) {
                return (Double) offered[1];
            }
        }
        return 1;
    }
}
