/*
 * Stands in for the cloud's smart experience service (part of the cloud replacement, see CloudServer): scenes a
 * community door or car runs. A community offers scene templates (stubs/cloud-data.json projects[].smartScenes, each
 * with its sceneType: 1 a door opens, 2 a car enters, 3 a car leaves) for the trigger devices it has (doors that let
 * the room in, projects[].vehicleGates); a resident adds scenes from them that run the home's tap-to-run scenes
 * (stubs/cloud-data.json "scenes", the home scene list of the SDK), with his certified cars for car scenes, and switches, edits or
 * deletes them. The scenes added are kept in memory.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.community.cloud.CloudServer.Call;
import com.community.cloud.CloudServer.CloudException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class SmartSceneCloud {
    private final CloudServer cloud;
    /** The residents' scenes, oldest first. */
    private final List<JSONObject> userScenes = new ArrayList<>();
    private int nextScene;

    private SmartSceneCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        SmartSceneCloud scenes = new SmartSceneCloud(cloud);
        cloud.apis.put("tuya.industry.estate.app.smart.scenes.check", scenes::check);
        cloud.apis.put("tuya.industry.estate.app.smart.scenes.list", scenes::list);
        cloud.apis.put("tuya.industry.estate.app.smart.scenes.detail", scenes::detail);
        cloud.apis.put("tuya.industry.estate.app.smart.scenes.add", scenes::add);
        cloud.apis.put("tuya.industry.estate.app.smart.scenes.edit", scenes::edit);
        cloud.apis.put("tuya.industry.estate.app.smart.scenes.enable", scenes::enable);
        cloud.apis.put("tuya.industry.estate.app.smart.scenes.delete", scenes::delete);
        cloud.apis.put("tuya.industry.estate.app.smart.scenes.vehicle.list", scenes::vehicles);
    }

    /** Whether the caller's room has a door, the community a car gate, and the caller a certified car there. */
    private Object check(Call call) throws CloudException {
        String projectId = call.postData.getString("projectId");
        room(call, projectId, call.postData.getString("roomId"));
        JSONObject answer = new JSONObject();
        answer.put("existEntranceGuard", hasDoor(projectId, call.postData.getString("roomId")));
        answer.put("existVehicleDevice", !CloudServer.list(cloud.project(projectId), "vehicleGates").isEmpty());
        answer.put("existVehicle", !cars(call, projectId).isEmpty());
        return answer;
    }

    /** The templates whose trigger the room has, and the caller's scenes of the home with their check. */
    private Object list(Call call) throws CloudException {
        String projectId = call.postData.getString("projectId");
        String roomId = call.postData.getString("roomId");
        room(call, projectId, roomId);
        boolean door = hasDoor(projectId, roomId);
        boolean gate = !CloudServer.list(cloud.project(projectId), "vehicleGates").isEmpty();
        JSONArray recommend = new JSONArray();
        for (JSONObject template : CloudServer.list(cloud.project(projectId), "smartScenes")) {
            if (template.getIntValue("sceneType") == 1 ? door : gate) {
                recommend.add(template);
            }
        }
        JSONArray mine = new JSONArray();
        for (JSONObject scene : userScenes) {
            if (scene.getString("uid").equals(call.user.getString("uid"))
                    && scene.getString("gid").equals(call.postData.getString("gid"))) {
                JSONObject item = new JSONObject();
                for (String key : Arrays.asList("sceneUserId", "name", "sceneType", "effective", "displayIcon")) {
                    item.put(key, scene.get(key));
                }
                item.put("checkResult", checkResult(call, scene));
                mine.add(item);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("recommendScenes", recommend);
        answer.put("scenesUsers", mine);
        return answer;
    }

    /** One of the caller's scenes with its cars, the home scenes it runs and its time window. */
    private Object detail(Call call) throws CloudException {
        JSONObject scene = scene(call);
        JSONObject answer = new JSONObject();
        for (String key : Arrays.asList("projectId", "roomId", "sceneUserId", "internalSceneId", "name",
                "relativeRuleIds", "sceneType", "effective")) {
            answer.put(key, scene.get(key));
        }
        answer.put("homeId", scene.getString("gid"));
        answer.put("checkResult", checkResult(call, scene));
        JSONArray subjects = new JSONArray();
        for (JSONObject car : cars(call, scene.getString("projectId"))) {
            if (scene.getJSONArray("subjects").contains(car.getString("carNum"))) {
                subjects.add(car);
            }
        }
        answer.put("subjects", subjects);
        JSONArray actions = new JSONArray();
        for (String ruleId : scene.getString("relativeRuleIds").split(",")) {
            for (JSONObject homeScene : CloudServer.list(cloud.data, "scenes")) {
                if (homeScene.getString("id").equals(ruleId)) {
                    JSONObject action = new JSONObject();
                    action.put("sceneId", ruleId);
                    action.put("sceneName", homeScene.getString("name"));
                    action.put("coverIcon", homeScene.getString("coverIcon"));
                    actions.add(action);
                }
            }
        }
        answer.put("actions", actions);
        answer.put("preConditions", JSON.parseArray(scene.getString("preCondition")));
        return answer;
    }

    private Object add(Call call) throws CloudException {
        JSONObject scene = new JSONObject();
        scene.put("uid", call.user.getString("uid"));
        scene.put("sceneUserId", "su" + (++nextScene));
        scene.put("effective", true);
        fill(call, scene);
        userScenes.add(scene);
        return true;
    }

    private Object edit(Call call) throws CloudException {
        JSONObject scene = scene(call);
        JSONObject edited = new JSONObject(new java.util.HashMap<>(scene));
        fill(call, edited);
        edited.put("effective", call.postData.getBooleanValue("effective"));
        userScenes.set(userScenes.indexOf(scene), edited);
        return true;
    }

    private Object enable(Call call) throws CloudException {
        scene(call).put("effective", call.postData.getBooleanValue("effective"));
        return true;
    }

    private Object delete(Call call) throws CloudException {
        userScenes.remove(scene(call));
        return true;
    }

    /** The caller's certified cars in the community. */
    private Object vehicles(Call call) throws CloudException {
        return cars(call, call.postData.getString("projectId"));
    }

    /**
     * Takes a scene's fields from an add or edit: a name, home scenes of the home to run, the caller's cars for a
     * car scene, and the time window.
     */
    private void fill(Call call, JSONObject scene) throws CloudException {
        String projectId = call.postData.getString("projectId");
        String roomId = call.postData.getString("roomId");
        room(call, projectId, roomId);
        long gid = call.postData.getLongValue("gid");
        house(call, gid);
        String name = call.postData.getString("name");
        if (name == null || name.trim().isEmpty()) {
            throw new CloudException("SCENE_NAME_EMPTY", "Enter a scene name");
        }
        String ruleIds = call.postData.getString("relativeRuleIds");
        for (String ruleId : (ruleIds == null ? "" : ruleIds).split(",")) {
            boolean found = false;
            for (JSONObject homeScene : CloudServer.list(cloud.data, "scenes")) {
                found |= homeScene.getString("id").equals(ruleId) && homeScene.getLongValue("gid") == gid;
            }
            if (!found) {
                throw new CloudException("SCENE_NOT_EXIST", "No such home scene: " + ruleId);
            }
        }
        int sceneType = call.postData.getIntValue("sceneType");
        JSONArray subjects = new JSONArray();
        if (sceneType != 1) {
            String plates = call.postData.getString("subjects");
            List<String> mine = new ArrayList<>();
            for (JSONObject car : cars(call, projectId)) {
                mine.add(car.getString("carNum"));
            }
            for (String plate : (plates == null ? "" : plates).split(",")) {
                if (!mine.contains(plate)) {
                    throw new CloudException("VEHICLE_NOT_EXIST", "Not your car: " + plate);
                }
                subjects.add(plate);
            }
        }
        String template = call.postData.getString("internalSceneId");
        for (JSONObject recommend : CloudServer.list(cloud.project(projectId), "smartScenes")) {
            if (recommend.getString("internalSceneId").equals(template)) {
                scene.put("displayIcon", recommend.getString("displayIcon"));
            }
        }
        scene.put("projectId", projectId);
        scene.put("roomId", roomId);
        scene.put("gid", String.valueOf(gid));
        scene.put("name", name.trim());
        scene.put("internalSceneId", template);
        scene.put("relativeRuleIds", ruleIds);
        scene.put("sceneType", sceneType);
        scene.put("subjects", subjects);
        scene.put("preCondition", call.postData.getString("preCondition"));
    }

    /** 0 when the scene's trigger is all there, 1 the room lost its doors, 2 all its cars are gone, 4 some are. */
    private int checkResult(Call call, JSONObject scene) throws CloudException {
        if (scene.getIntValue("sceneType") == 1) {
            return hasDoor(scene.getString("projectId"), scene.getString("roomId")) ? 0 : 1;
        }
        int kept = 0;
        for (JSONObject car : cars(call, scene.getString("projectId"))) {
            kept += scene.getJSONArray("subjects").contains(car.getString("carNum")) ? 1 : 0;
        }
        return kept == scene.getJSONArray("subjects").size() ? 0 : kept == 0 ? 2 : 4;
    }

    private JSONObject scene(Call call) throws CloudException {
        for (JSONObject scene : userScenes) {
            if (scene.getString("sceneUserId").equals(call.postData.getString("sceneUserId"))
                    && scene.getString("uid").equals(call.user.getString("uid"))) {
                return scene;
            }
        }
        throw new CloudException("SCENE_NOT_EXIST", "No such scene");
    }

    private List<JSONObject> cars(Call call, String projectId) {
        List<JSONObject> cars = new ArrayList<>();
        for (JSONObject vehicle : CloudServer.list(cloud.data, "vehicles")) {
            if (vehicle.getString("uid").equals(call.user.getString("uid")) && vehicle.getString("projectId").equals(projectId)
                    && vehicle.getIntValue("reviewStatus") == 1) {
                JSONObject car = new JSONObject();
                car.put("residentVehicleId", vehicle.getString("residentVehicleId"));
                car.put("carNum", vehicle.getString("carNum"));
                cars.add(car);
            }
        }
        return cars;
    }

    private boolean hasDoor(String projectId, String roomId) throws CloudException {
        for (JSONObject door : CloudServer.list(cloud.project(projectId), "doors")) {
            if (door.getJSONArray("rooms").contains(roomId)) {
                return true;
            }
        }
        return false;
    }

    /** The caller's house of the home gid. */
    private void house(Call call, long gid) throws CloudException {
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getLongValue("gid") == gid && house.getString("uid").equals(call.user.getString("uid"))) {
                return;
            }
        }
        throw new CloudException("HOME_NOT_EXIST", "No such home");
    }

    private void room(Call call, String projectId, String roomId) throws CloudException {
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getString("uid").equals(call.user.getString("uid")) && house.getString("projectId").equals(projectId)
                    && house.getString("roomId").equals(roomId)) {
                return;
            }
        }
        throw new CloudException("ROOM_NOT_BOUND", "You do not live in this room");
    }
}
