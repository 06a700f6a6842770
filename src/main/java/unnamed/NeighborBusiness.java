/*
 * Builds the network requests behind the neighbour feed. Each method names one API and version,
 * packs the project id, room id and call-specific fields into post data, and hands them to the
 * inherited asyncRequest. Methods that return content pass a bean class so the reply is parsed
 * into it; the others use the form without a bean class. Only the post-list request marks itself
 * as needing a session; the others leave that setting alone.
 */
package unnamed;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentResponseBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class NeighborBusiness extends Business {

    /**
     * 发布邻里动态
     */
    public void addNeighbourPost(String projectId, String roomId, String postContent, String tmpFileIds,
                                 int postType, ResultListener listener) {
        // Post type is sent as an int, the category value chosen by the manager; the file ids
        // arrive already joined with commas.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.neighbour.add", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("postContent", postContent);
        apiParams.putPostData("tmpFileIds", tmpFileIds);
        apiParams.putPostData("postType", postType);
        asyncRequest(apiParams, listener);
    }

    /**
     * 分页查询邻里动态列表
     */
    public void queryPostPage(String projectId, String roomId, String lastNeighbourPostId,
                              int isQueryAll, int postType, int pageSize,
                              ResultListener<TuyaCommunityNeighborResponseBean> listener) {
        // Add, page and detail use version 2.0 of their APIs, while the like, delete and comment
        // calls use 1.0.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.neighbour.page", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("lastNeighbourPostId", lastNeighbourPostId);
        // isQueryAll is 1 or 0, as converted by the manager from a boolean.
        apiParams.putPostData("isQueryAll", isQueryAll);
        apiParams.putPostData("postType", postType);
        apiParams.putPostData("pageSize", pageSize);
        // This is the only request in this class that is marked as needing a session.
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityNeighborResponseBean.class, listener);
    }

    /**
     * 点赞 or 取消点赞
     *
     * @param isLike          true 表示点赞，false 表示取消点赞
     */
    public void likePost(String projectId, String roomId, String neighbourPostId, boolean isLike, ResultListener listener) {
        ApiParams apiParams;
        // Liking and unliking are separate APIs with identical parameters, so only the API name
        // depends on isLike.
        if (isLike) {
            apiParams = new ApiParams("tuya.industry.estate.app.neighbour.like", "1.0");
        } else {
            apiParams = new ApiParams("tuya.industry.estate.app.neighbour.unlike", "1.0");
        }
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        asyncRequest(apiParams, listener);
    }

    /**
     * 删除邻里动态
     */
    public void deletePost(String projectId, String roomId, String neighbourPostId,
                           ResultListener listener) {
        // Deleting a post sends only the post id beyond the shared project and room ids.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.neighbour.delete", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("neighbourPostId", neighbourPostId);

        asyncRequest(apiParams, listener);
    }

    /**
     * 删除评论
     */
    public void deleteComment(String projectId, String roomId, String commentBizId,
                              String neighbourPostId, ResultListener listener) {
        // Both the comment id and the id of its post are sent, under commentBizId and
        // neighbourPostId.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.neighbour.comments.delete", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("commentBizId", commentBizId);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        asyncRequest(apiParams, listener);
    }

    /**
     * 新增评论
     */
    public void addComment(String projectId, String roomId, String neighbourPostId,
                           String comment, ResultListener listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.neighbour.comments.add", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        // The comment text is sent under the key comment.
        apiParams.putPostData("comment", comment);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        asyncRequest(apiParams, listener);
    }

    /**
     * 查询详情
     */
    public void getPostDetail(String projectId, String roomId, String neighbourPostId,
                              ResultListener<TuyaCommunityNeighborPostBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.neighbour.detail", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        // The reply is parsed into a single post bean.
        asyncRequest(apiParams, TuyaCommunityNeighborPostBean.class, listener);
    }

    /**
     * 分页查看评论列表
     */
    public void queryCommentPage(String projectId, String roomId, String neighbourPostId,
                                 String commentBizId, int pageSize,
                                 ResultListener<TuyaCommunityCommentResponseBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.neighbour.comments.page", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("neighbourPostId", neighbourPostId);
        // The caller's commentBizId is sent under the key lastCommentBizId, with pageSize limiting
        // the page.
        apiParams.putPostData("lastCommentBizId", commentBizId);
        apiParams.putPostData("pageSize", pageSize);
        asyncRequest(apiParams, TuyaCommunityCommentResponseBean.class, listener);
    }

}
