/*
 * Stands in for the cloud's neighbour social group APIs, as part of the cloud replacement: the groups of a
 * community (blockId: the community's projectId) with their members, a group's detail, and a resident joining or
 * leaving one, a new group, its owner changing or deleting it, posts (a community topic of a type, or a post in a group the resident is in), and pages of posts: a
 * group's (or of all the resident's groups), the community's topics, the resident's own. Starts from stubs/cloud-data.json ("socialGroups": each with its owner and members' uids) and keeps
 * what requests change. A post in full with its likes ("likeUids") and comments ("socialComments"), commenting,
 * liking and unliking, deleting one's own post or comment.
 */
package com.community.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class SocialCloud {
    private static final String API = "tuya.industry.community.app.society.";

    private final CloudServer cloud;

    private SocialCloud(CloudServer cloud) {
        this.cloud = cloud;
    }

    static void register(CloudServer cloud) {
        SocialCloud social = new SocialCloud(cloud);
        cloud.apis.put(API + "group.members.list", social::members);
        cloud.apis.put(API + "group.detail", social::detail);
        cloud.apis.put(API + "group.action.join", social::join);
        cloud.apis.put(API + "group.action.close", social::close);
        cloud.apis.put(API + "topic.action.create", call -> social.post(call, false));
        cloud.apis.put(API + "post.action.create", call -> social.post(call, true));
        cloud.apis.put(API + "post.list", social::groupPosts);
        cloud.apis.put(API + "topic.list", social::topics);
        cloud.apis.put(API + "published.list", social::published);
        // a group's settings page: a new group, its owner changing or deleting it
        cloud.apis.put(API + "group.action.create", social::createGroup);
        cloud.apis.put(API + "group.action.update", social::updateGroup);
        cloud.apis.put(API + "group.action.delete", social::deleteGroup);
        // a post's detail page: the post in full, its comments, commenting, liking, deleting one's own post or comment
        cloud.apis.put(API + "topic.detail", social::topic);
        cloud.apis.put(API + "topic.comment.list", social::comments);
        cloud.apis.put(API + "topic.action.comment", social::comment);
        cloud.apis.put(API + "topic.action.agree", social::like);
        cloud.apis.put(API + "topic.action.delete", social::deletePost);
        cloud.apis.put(API + "topic.comment.delete", social::deleteComment);
    }

    /** The group the call names, in a community where the caller lives (a moved-in house). */
    private JSONObject group(CloudServer.Call call) throws CloudServer.CloudException {
        resident(call);
        for (JSONObject group : CloudServer.list(cloud.data, "socialGroups")) {
            if (group.getString("projectId").equals(call.postData.getString("blockId"))
                    && group.getString("socialGroupId").equals(call.postData.getString("socialGroupId"))) {
                return group;
            }
        }
        throw new CloudServer.CloudException("SOCIAL_GROUP_NOT_EXIST", "The group has been deleted");
    }

    private void resident(CloudServer.Call call) throws CloudServer.CloudException {
        String blockId = call.postData.getString("blockId");
        boolean resident = false;
        for (JSONObject house : CloudServer.list(cloud.data, "houses")) {
            resident |= house.getString("uid").equals(call.user.getString("uid"))
                    && house.getString("projectId").equals(blockId) && house.getIntValue("auditStatus") == 1;
        }
        if (!resident) {
            throw new CloudServer.CloudException("HOUSE_NOT_EXIST", "You do not live in this community");
        }
    }

    private JSONObject user(String uid) {
        for (JSONObject user : CloudServer.list(cloud.data, "users")) {
            if (user.getString("uid").equals(uid)) {
                return user;
            }
        }
        return new JSONObject();
    }

    /** A page of the group's members in the order they joined, after the member lastRowId names. */
    private Object members(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject group = group(call);
        JSONArray uids = group.getJSONArray("memberUids");
        String lastRowId = call.postData.getString("lastRowId");
        int start = lastRowId == null || lastRowId.isEmpty() ? 0 : uids.indexOf(lastRowId) + 1;
        int pageSize = Math.max(1, call.postData.getIntValue("pageSize"));
        JSONArray list = new JSONArray();
        for (int i = start; i < uids.size() && list.size() < pageSize; i++) {
            JSONObject user = user(uids.getString(i));
            JSONObject member = new JSONObject();
            member.put("groupMemberId", uids.getString(i));
            member.put("groupMemberName", user.getString("nickName"));
            member.put("groupMemberHeadUrl", user.getString("headPic"));
            member.put("groupMemberMobile", user.getString("mobile"));
            member.put("groupOwner", uids.getString(i).equals(group.getString("ownerUid")));
            list.add(member);
        }
        JSONObject page = new JSONObject();
        page.put("list", list);
        page.put("hasMore", start + list.size() < uids.size());
        page.put("total", uids.size());
        return page;
    }

    private Object detail(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject group = group(call);
        String uid = call.user.getString("uid");
        JSONObject detail = new JSONObject();
        for (String key : new String[]{"socialGroupId", "groupName", "groupIntro", "headImgUrl"}) {
            detail.put(key, group.get(key));
        }
        detail.put("memberNum", group.getJSONArray("memberUids").size());
        detail.put("joined", group.getJSONArray("memberUids").contains(uid));
        detail.put("owner", uid.equals(group.getString("ownerUid")));
        return detail;
    }

    private Object join(CloudServer.Call call) throws CloudServer.CloudException {
        JSONArray uids = group(call).getJSONArray("memberUids");
        String uid = call.user.getString("uid");
        if (uids.contains(uid)) {
            throw new CloudServer.CloudException("SOCIAL_GROUP_JOINED", "You are in this group already");
        }
        uids.add(uid);
        return true;
    }

    /** The caller leaves the group; its owner can only delete it. */
    private Object close(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject group = group(call);
        String uid = call.user.getString("uid");
        if (uid.equals(group.getString("ownerUid"))) {
            throw new CloudServer.CloudException("SOCIAL_GROUP_OWNER", "The owner of a group cannot leave it");
        }
        if (!group.getJSONArray("memberUids").remove(uid)) {
            throw new CloudServer.CloudException("SOCIAL_GROUP_NOT_JOINED", "You are not in this group");
        }
        return true;
    }

    /**
     * A new post (1 to 500 characters, up to 3 pictures): in a group the caller is in, or a community topic of
     * type 1, 2 or 3. Answers its id.
     */
    private Object post(CloudServer.Call call, boolean inGroup) throws CloudServer.CloudException {
        String content = call.postData.getString("postContent");
        JSONArray images = JSONArray.parseArray(call.postData.getString("imgJsonList"));
        if (content == null || content.trim().isEmpty() || content.length() > 500) {
            throw new CloudServer.CloudException("PARAM_ERROR", "A post has 1 to 500 characters");
        }
        if (images != null && images.size() > 3) {
            throw new CloudServer.CloudException("PARAM_ERROR", "A post has at most 3 pictures");
        }
        JSONObject post = new JSONObject();
        if (inGroup) {
            JSONObject group = group(call);
            if (!group.getJSONArray("memberUids").contains(call.user.getString("uid"))) {
                throw new CloudServer.CloudException("SOCIAL_GROUP_NOT_JOINED", "Join the group to post in it");
            }
            post.put("socialGroupId", group.getString("socialGroupId"));
        } else {
            resident(call);
            String type = call.postData.getString("postType");
            if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
                throw new CloudServer.CloudException("PARAM_ERROR", "Choose the post's type");
            }
            post.put("postType", type);
        }
        JSONArray posts = cloud.data.getJSONArray("socialPosts");
        if (posts == null) {
            posts = new JSONArray();
            cloud.data.put("socialPosts", posts);
        }
        post.put("neighbourPostId", "sp" + (3001 + posts.size()));
        post.put("blockId", call.postData.getString("blockId"));
        post.put("uid", call.user.getString("uid"));
        post.put("postContent", content);
        post.put("images", images == null ? new JSONArray() : images);
        post.put("gmtCreate", System.currentTimeMillis());
        posts.add(post);
        return post.getString("neighbourPostId");
    }

    /**
     * A page of a group's posts (of all the groups the caller is in when none is named), all or the caller's own
     * (showMine).
     */
    private Object groupPosts(CloudServer.Call call) throws CloudServer.CloudException {
        java.util.Set<String> groups = new java.util.HashSet<>();
        if (call.postData.getString("socialGroupId") == null || call.postData.getString("socialGroupId").isEmpty()) {
            resident(call);
            for (JSONObject group : CloudServer.list(cloud.data, "socialGroups")) {
                if (group.getString("projectId").equals(call.postData.getString("blockId"))
                        && group.getJSONArray("memberUids").contains(call.user.getString("uid"))) {
                    groups.add(group.getString("socialGroupId"));
                }
            }
        } else {
            groups.add(group(call).getString("socialGroupId"));
        }
        boolean mine = call.postData.getBooleanValue("showMine");
        return page(call, post -> groups.contains(post.getString("socialGroupId"))
                && (!mine || post.getString("uid").equals(call.user.getString("uid"))));
    }

    /** A page of the community's topics (outside the groups), of one type (postType) or all, or the caller's own. */
    private Object topics(CloudServer.Call call) throws CloudServer.CloudException {
        resident(call);
        String type = call.postData.getString("postType");
        boolean mine = call.postData.getBooleanValue("showMine");
        return page(call, post -> post.getString("socialGroupId") == null
                && (type == null || type.equals(post.getString("postType")))
                && (!mine || post.getString("uid").equals(call.user.getString("uid"))));
    }

    /** A page of all that the caller posted in the community: topics and group posts. */
    private Object published(CloudServer.Call call) throws CloudServer.CloudException {
        resident(call);
        return page(call, post -> post.getString("uid").equals(call.user.getString("uid")));
    }

    /** The community's posts that pass, newest first, a page after lastRowId, each with its writer's name. */
    private Object page(CloudServer.Call call, java.util.function.Predicate<JSONObject> passes) {
        JSONArray all = new JSONArray();
        for (JSONObject post : CloudServer.list(cloud.data, "socialPosts")) {
            if (post.getString("blockId").equals(call.postData.getString("blockId")) && passes.test(post)) {
                all.add(0, post);
            }
        }
        String lastRowId = call.postData.getString("lastRowId");
        int start = 0;
        for (int i = 0; lastRowId != null && i < all.size(); i++) {
            if (lastRowId.equals(all.getJSONObject(i).getString("neighbourPostId"))) {
                start = i + 1;
            }
        }
        int pageSize = Math.max(1, call.postData.getIntValue("pageSize"));
        JSONArray list = new JSONArray();
        for (int i = start; i < all.size() && list.size() < pageSize; i++) {
            JSONObject post = all.getJSONObject(i).clone();
            post.put("userName", user(post.getString("uid")).getString("nickName"));
            list.add(post);
        }
        JSONObject page = new JSONObject();
        page.put("list", list);
        page.put("hasMore", start + list.size() < all.size());
        page.put("total", all.size());
        return page;
    }

    /** A new group of the caller's community (a name, an intro and a picture), with the caller as its owner. */
    private Object createGroup(CloudServer.Call call) throws CloudServer.CloudException {
        resident(call);
        String picture = call.postData.getString("headImgCloudKey");
        if (picture == null || picture.isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ERROR", "Choose the group's picture");
        }
        JSONObject group = new JSONObject();
        int number = 2001;
        while (find(call.postData.getString("blockId"), "sg" + number) != null) {
            number++;
        }
        group.put("socialGroupId", "sg" + number);
        group.put("projectId", call.postData.getString("blockId"));
        group.put("ownerUid", call.user.getString("uid"));
        group.put("memberUids", new JSONArray(new java.util.ArrayList<>(java.util.List.of(call.user.getString("uid")))));
        describe(group, call, picture);
        cloud.data.getJSONArray("socialGroups").add(group);
        return group.getString("socialGroupId");
    }

    /** The owner changes the group's name, intro and picture ("-1": the picture it has). */
    private Object updateGroup(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject group = owned(call);
        String picture = call.postData.getString("headImgCloudKey");
        describe(group, call, "-1".equals(picture) ? null : picture);
        return group.getString("socialGroupId");
    }

    private Object deleteGroup(CloudServer.Call call) throws CloudServer.CloudException {
        cloud.data.getJSONArray("socialGroups").remove(owned(call));
        return true;
    }

    private JSONObject owned(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject group = group(call);
        if (!call.user.getString("uid").equals(group.getString("ownerUid"))) {
            throw new CloudServer.CloudException("SOCIAL_GROUP_NOT_OWNER", "Only the group's owner can change it");
        }
        return group;
    }

    private JSONObject find(String blockId, String socialGroupId) {
        for (JSONObject group : CloudServer.list(cloud.data, "socialGroups")) {
            if (group.getString("projectId").equals(blockId) && group.getString("socialGroupId").equals(socialGroupId)) {
                return group;
            }
        }
        return null;
    }

    /** Puts the name and intro (both needed) and a new picture (an upload, or a picture the phone keeps) on a group. */
    private void describe(JSONObject group, CloudServer.Call call, String picture) throws CloudServer.CloudException {
        String name = call.postData.getString("groupName");
        String intro = call.postData.getString("groupIntro");
        if (name == null || name.trim().isEmpty() || intro == null || intro.trim().isEmpty()) {
            throw new CloudServer.CloudException("PARAM_ERROR", "A group needs a name and an intro");
        }
        group.put("groupName", name);
        group.put("groupIntro", intro);
        if (picture != null) {
            group.put("headImgUrl", cloud.files.containsKey(picture) ? cloud.url() + "/files/" + picture : picture);
        }
    }

    private int nextComment = 4001;

    /** The post of the community that the call names (by the key given), for a resident of the community. */
    private JSONObject socialPost(CloudServer.Call call, String key) throws CloudServer.CloudException {
        resident(call);
        for (JSONObject post : CloudServer.list(cloud.data, "socialPosts")) {
            if (post.getString("blockId").equals(call.postData.getString("blockId"))
                    && post.getString("neighbourPostId").equals(call.postData.getString(key))) {
                return post;
            }
        }
        throw new CloudServer.CloudException("POST_NOT_EXIST", "The post has been deleted");
    }

    private JSONArray likes(JSONObject post) {
        JSONArray likes = post.getJSONArray("likeUids");
        if (likes == null) {
            likes = new JSONArray();
            post.put("likeUids", likes);
        }
        return likes;
    }

    private JSONArray socialComments() {
        JSONArray comments = cloud.data.getJSONArray("socialComments");
        if (comments == null) {
            comments = new JSONArray();
            cloud.data.put("socialComments", comments);
        }
        return comments;
    }

    /** A post in full: its writer, likes (and whether the caller likes it), comments, and whether it is the caller's. */
    private Object topic(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = socialPost(call, "neighbourPostId").clone();
        String uid = call.user.getString("uid");
        int commentNum = 0;
        for (JSONObject comment : CloudServer.list(cloud.data, "socialComments")) {
            commentNum += comment.getString("neighbourPostId").equals(post.getString("neighbourPostId")) ? 1 : 0;
        }
        post.put("userName", user(post.getString("uid")).getString("nickName"));
        post.put("likeNum", likes(post).size());
        post.put("showLike", likes(post).contains(uid));
        post.put("commentNum", commentNum);
        post.put("showDelete", uid.equals(post.getString("uid")));
        return post;
    }

    /** A page of a post's comments, oldest first, after the comment lastRowId names. */
    private Object comments(CloudServer.Call call) throws CloudServer.CloudException {
        String postId = socialPost(call, "neighbourPostId").getString("neighbourPostId");
        String uid = call.user.getString("uid");
        JSONArray all = new JSONArray();
        for (JSONObject comment : CloudServer.list(cloud.data, "socialComments")) {
            if (comment.getString("neighbourPostId").equals(postId)) {
                all.add(comment);
            }
        }
        String lastRowId = call.postData.getString("lastRowId");
        int start = 0;
        for (int i = 0; lastRowId != null && i < all.size(); i++) {
            if (lastRowId.equals(all.getJSONObject(i).getString("commentBizId"))) {
                start = i + 1;
            }
        }
        int pageSize = Math.max(1, call.postData.getIntValue("pageSize"));
        JSONArray list = new JSONArray();
        for (int i = start; i < all.size() && list.size() < pageSize; i++) {
            JSONObject comment = all.getJSONObject(i).clone();
            JSONObject writer = user(comment.getString("uid"));
            comment.put("publishPeopleName", writer.getString("nickName"));
            comment.put("faceImgUrl", writer.getString("headPic"));
            comment.put("showDelete", uid.equals(comment.getString("uid")));
            list.add(comment);
        }
        JSONObject page = new JSONObject();
        page.put("list", list);
        page.put("hasMore", start + list.size() < all.size());
        page.put("total", all.size());
        return page;
    }

    /** A comment (1 to 300 characters) on a post; answers its id. */
    private Object comment(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = socialPost(call, "bizId");
        String content = call.postData.getString("content");
        if (content == null || content.trim().isEmpty() || content.length() > 300) {
            throw new CloudServer.CloudException("PARAM_ERROR", "A comment has 1 to 300 characters");
        }
        JSONObject comment = new JSONObject();
        comment.put("commentBizId", "sc" + nextComment++);
        comment.put("neighbourPostId", post.getString("neighbourPostId"));
        comment.put("uid", call.user.getString("uid"));
        comment.put("comment", content);
        comment.put("gmtCreate", System.currentTimeMillis());
        socialComments().add(comment);
        return comment.getString("commentBizId");
    }

    /** The caller likes the post (like 1) or takes the like back (any other). */
    private Object like(CloudServer.Call call) throws CloudServer.CloudException {
        JSONArray likes = likes(socialPost(call, "bizId"));
        String uid = call.user.getString("uid");
        if (call.postData.getIntValue("like") == 1) {
            if (!likes.contains(uid)) {
                likes.add(uid);
            }
        } else {
            likes.remove(uid);
        }
        return true;
    }

    /** The caller deletes a post of theirs, with its comments. */
    private Object deletePost(CloudServer.Call call) throws CloudServer.CloudException {
        JSONObject post = socialPost(call, "neighbourPostId");
        if (!post.getString("uid").equals(call.user.getString("uid"))) {
            throw new CloudServer.CloudException("NO_PERMISSION", "You can only delete your own posts");
        }
        cloud.data.getJSONArray("socialPosts").remove(post);
        socialComments().removeIf(comment -> post.getString("neighbourPostId")
                .equals(((JSONObject) comment).getString("neighbourPostId")));
        return true;
    }

    /** The caller deletes a comment of theirs. */
    private Object deleteComment(CloudServer.Call call) throws CloudServer.CloudException {
        resident(call);
        for (Object each : socialComments()) {
            JSONObject comment = (JSONObject) each;
            if (comment.getString("commentBizId").equals(call.postData.getString("commentBizId"))) {
                if (!comment.getString("uid").equals(call.user.getString("uid"))) {
                    throw new CloudServer.CloudException("NO_PERMISSION", "You can only delete your own comments");
                }
                socialComments().remove(comment);
                return true;
            }
        }
        throw new CloudServer.CloudException("COMMENT_NOT_EXIST", "The comment has been deleted");
    }
}
