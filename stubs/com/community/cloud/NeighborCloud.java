/*
 * Stands in for the cloud's neighbour APIs, as part of the cloud replacement: the residents of a community post
 * to their neighbours (text, a type, pictures uploaded before), list the posts page by page, like them, comment on
 * them and delete their own posts and comments. Starts from the posts of stubs/cloud-data.json ("neighbourPosts")
 * and keeps what requests add.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class NeighborCloud {
    private static final int MAX_POST = 500;
    private static final int MAX_COMMENT = 300;
    private static final int MAX_PICTURES = 3;

    private final CloudServer cloud;
    private int nextId = 1000;

    private NeighborCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        NeighborCloud neighbours = new NeighborCloud(cloud);
        cloud.apis.put("tuya.industry.estate.app.neighbour.page", neighbours::page);
        cloud.apis.put("tuya.industry.estate.app.neighbour.detail", neighbours::detail);
        cloud.apis.put("tuya.industry.estate.app.neighbour.add", neighbours::add);
        cloud.apis.put("tuya.industry.estate.app.neighbour.delete", neighbours::delete);
        cloud.apis.put("tuya.industry.estate.app.neighbour.like", call -> neighbours.like(call, true));
        cloud.apis.put("tuya.industry.estate.app.neighbour.unlike", call -> neighbours.like(call, false));
        cloud.apis.put("tuya.industry.estate.app.neighbour.comments.page", neighbours::comments);
        cloud.apis.put("tuya.industry.estate.app.neighbour.comments.add", neighbours::addComment);
        cloud.apis.put("tuya.industry.estate.app.neighbour.comments.delete", neighbours::deleteComment);
    }

    /** The caller's moved-in house in the posted community and room: only residents see their neighbours. */
    private JSONObject house(CloudServer.Call call) throws CloudServer.CloudException {
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            if (house.getString("uid").equals(call.user.getString("uid"))
                    && house.getString("projectId").equals(call.postData.getString("projectId"))
                    && house.getString("roomId").equals(call.postData.getString("roomId"))) {
                if (house.getIntValue("auditStatus") != 1) {
                    throw new CloudServer.CloudException("HOUSE_NOT_PASS", "Your house has not been approved");
                }
                return house;
            }
        }
        throw new CloudServer.CloudException("HOUSE_NOT_EXIST", "No such house of yours");
    }

    private JSONArray posts() {
        JSONArray posts = cloud.data.getJSONArray("neighbourPosts");
        if (posts == null) {
            posts = new JSONArray();
            cloud.data.put("neighbourPosts", posts);
        }
        return posts;
    }

    /** The community's post the call names. */
    private JSONObject post(CloudServer.Call call, JSONObject house) throws CloudServer.CloudException {
        for (JSONObject post : CloudServer.list(cloud.data, "neighbourPosts")) {
            if (post.getString("neighbourPostId").equals(call.postData.getString("neighbourPostId"))
                    && post.getString("projectId").equals(house.getString("projectId"))) {
                return post;
            }
        }
        throw new CloudServer.CloudException("NEIGHBOUR_NOT_EXIST", "The post has been deleted");
    }

    /**
     * A page of the community's posts, newest first, after the post lastNeighbourPostId names (from the first when
     * it is empty): all of them when isQueryAll is 1, else the caller's; of one postType unless it is 0.
     */
    private Object page(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject request = call.postData;
        JSONObject house = house(call);
        int type = request.getIntValue("postType");
        boolean all = request.getIntValue("isQueryAll") == 1;
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject post : CloudServer.list(cloud.data, "neighbourPosts")) {
            if (post.getString("projectId").equals(house.getString("projectId"))
                    && (type == 0 || post.getIntValue("postType") == type)
                    && (all || post.getString("uid").equals(call.user.getString("uid")))) {
                found.add(post);
            }
        }
        found.sort((a, b) -> Long.compare(b.getLongValue("gmtCreate"), a.getLongValue("gmtCreate")));
        int from = 0;
        String last = request.getString("lastNeighbourPostId");
        for (int i = 0; last != null && !last.isEmpty() && i < found.size(); i++) {
            if (found.get(i).getString("neighbourPostId").equals(last)) {
                from = i + 1;
            }
        }
        int size = request.getIntValue("pageSize");
        if (size <= 0) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "A page holds at least one post");
        }
        int to = Math.min(from + size, found.size());
        JSONArray data = new JSONArray();
        for (JSONObject post : found.subList(Math.min(from, to), to)) {
            data.add(view(post, call));
        }
        JSONObject answer = new JSONObject();
        answer.put("hasMore", to < found.size());
        answer.put("totalRecord", found.size());
        answer.put("data", data);
        return answer;
    }

    private Object detail(CloudServer.Call call) throws CloudServer.CloudException {
        return view(post(call, house(call)), call);
    }

    /** A post as the caller sees it: whether they like it, whether they may delete it, its latest two comments. */
    private JSONObject view(JSONObject post, CloudServer.Call call) {
        String uid = call.user.getString("uid");
        JSONArray likes = post.getJSONArray("likes");
        List<JSONObject> comments = CloudServer.list(post, "comments");
        JSONObject answer = new JSONObject();
        answer.put("neighbourPostId", post.getString("neighbourPostId"));
        answer.put("publishPeopleName", post.getString("publishPeopleName"));
        answer.put("postContent", post.getString("postContent"));
        answer.put("postType", post.getIntValue("postType"));
        answer.put("gmtCreate", post.getLongValue("gmtCreate"));
        answer.put("gmtCreateStr", time(post.getLongValue("gmtCreate")));
        answer.put("imgList", post.getJSONArray("imgList"));
        answer.put("likeNum", likes == null ? 0 : likes.size());
        answer.put("showLike", likes != null && likes.contains(uid));
        answer.put("showDelete", post.getString("uid").equals(uid));
        answer.put("commentNum", comments.size());
        JSONArray latest = new JSONArray();
        for (int i = comments.size() - 1; i >= 0 && latest.size() < 2; i--) {
            latest.add(commentView(comments.get(i), post, uid));
        }
        answer.put("comments", latest);
        return answer;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /** Posts the text, of type 1 to 3, with the pictures the caller uploaded (their temporary ids, comma-joined). */
    private Object add(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject request = call.postData;
        JSONObject house = house(call);
        String content = request.getString("postContent");
        if (content == null || content.trim().isEmpty() || content.length() > MAX_POST) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Write 1 to " + MAX_POST + " characters");
        }
        int type = request.getIntValue("postType");
        if (type < 1 || type > 3) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Choose the type of the post");
        }
        JSONArray pictures = new JSONArray();
        String ids = request.getString("tmpFileIds");
        for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
            if (!cloud.files.containsKey(id)) {
                throw new CloudServer.CloudException("FILE_NOT_EXIST", "No such uploaded picture: " + id);
            }
            pictures.add(cloud.url() + "/files/" + id);
        }
        if (pictures.size() > MAX_PICTURES) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "A post holds at most " + MAX_PICTURES + " pictures");
        }
        JSONObject post = new JSONObject();
        post.put("neighbourPostId", "n" + nextId++);
        post.put("projectId", house.getString("projectId"));
        post.put("uid", call.user.getString("uid"));
        post.put("publishPeopleName", call.user.getString("nickName"));
        post.put("postContent", content);
        post.put("postType", type);
        post.put("gmtCreate", System.currentTimeMillis());
        post.put("imgList", pictures);
        posts().add(post);
        return true;
    }

    private Object delete(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = post(call, house(call));
        if (!post.getString("uid").equals(call.user.getString("uid"))) {
            throw new CloudServer.CloudException("NO_PERMISSION", "Only its writer may delete a post");
        }
        posts().remove(post);
        return true;
    }

    private Object like(CloudServer.Call call, boolean like) throws CloudServer.CloudException {
        JSONObject post = post(call, house(call));
        JSONArray likes = post.getJSONArray("likes");
        if (likes == null) {
            likes = new JSONArray();
            post.put("likes", likes);
        }
        String uid = call.user.getString("uid");
        if (like == likes.contains(uid)) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", like ? "You like it already" : "You don't like it yet");
        }
        if (like) {
            likes.add(uid);
        } else {
            likes.remove(uid);
        }
        return true;
    }

    /** A page of a post's comments, newest first, after the one lastCommentBizId names. */
    private Object comments(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = post(call, house(call));
        List<JSONObject> comments = CloudServer.list(post, "comments");
        int from = 0;
        String last = call.postData.getString("lastCommentBizId");
        for (int i = comments.size() - 1; last != null && !last.isEmpty() && i >= 0; i--) {
            if (comments.get(i).getString("commentBizId").equals(last)) {
                from = comments.size() - i;
            }
        }
        int size = call.postData.getIntValue("pageSize");
        JSONArray data = new JSONArray();
        for (int i = comments.size() - 1 - from; i >= 0 && data.size() < size; i--) {
            data.add(commentView(comments.get(i), post, call.user.getString("uid")));
        }
        JSONObject answer = new JSONObject();
        answer.put("hasMore", from + data.size() < comments.size());
        answer.put("totalRecord", comments.size());
        answer.put("data", data);
        return answer;
    }

    private static JSONObject commentView(JSONObject comment, JSONObject post, String uid) {
        JSONObject answer = new JSONObject();
        answer.put("commentBizId", comment.getString("commentBizId"));
        answer.put("neighbourPostId", post.getString("neighbourPostId"));
        answer.put("projectId", post.getString("projectId"));
        answer.put("publishPeopleName", comment.getString("publishPeopleName"));
        answer.put("comment", comment.getString("comment"));
        answer.put("gmtCreate", comment.getLongValue("gmtCreate"));
        answer.put("gmtCreateStr", time(comment.getLongValue("gmtCreate")));
        answer.put("showDelete", comment.getString("uid").equals(uid));
        return answer;
    }

    private Object addComment(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = post(call, house(call));
        String text = call.postData.getString("comment");
        if (text == null || text.trim().isEmpty() || text.length() > MAX_COMMENT) {
            throw new CloudServer.CloudException("PARAM_ILLEGAL", "Write 1 to " + MAX_COMMENT + " characters");
        }
        JSONArray comments = post.getJSONArray("comments");
        if (comments == null) {
            comments = new JSONArray();
            post.put("comments", comments);
        }
        JSONObject comment = new JSONObject();
        comment.put("commentBizId", "c" + nextId++);
        comment.put("uid", call.user.getString("uid"));
        comment.put("publishPeopleName", call.user.getString("nickName"));
        comment.put("comment", text);
        comment.put("gmtCreate", System.currentTimeMillis());
        comments.add(comment);
        return true;
    }

    private Object deleteComment(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = post(call, house(call));
        for (JSONObject comment : CloudServer.list(post, "comments")) {
            if (comment.getString("commentBizId").equals(call.postData.getString("commentBizId"))) {
                if (!comment.getString("uid").equals(call.user.getString("uid"))) {
                    throw new CloudServer.CloudException("NO_PERMISSION", "Only its writer may delete a comment");
                }
                post.getJSONArray("comments").remove(comment);
                return true;
            }
        }
        throw new CloudServer.CloudException("COMMENT_NOT_EXIST", "The comment has been deleted");
    }
}
