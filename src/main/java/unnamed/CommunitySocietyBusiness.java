/*
 * Builds and sends the requests behind a neighbourhood social feature: liking, reporting and
 * deleting topics; listing topics, posts, comments and complaint types; commenting; and creating,
 * updating, sorting, joining, closing and dissolving groups, plus detail, member and
 * personal-config lookups. Every public method follows one pattern: it builds a fresh ApiParams
 * from an API name and version "1.0", marks it as needing the user's session, copies values into
 * post data under fixed keys, and passes the params, a response type and the caller's listener to
 * a request helper inherited from Business. The class declares no fields, so calls share no state
 * and can be made in any order. Paging cursors and group ids must be carried by the caller from
 * one call to the next. Only listPosts, sortGroup and createTopic decide anything at run time:
 * which endpoint to call, or which numeric code a flag or enum value becomes.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.community.interaction.data.entity.CommunityNeighborCommentListResp;
import com.tuya.smart.community.interaction.data.entity.CommunityNeighborComplainTypeBean;
import com.tuya.smart.community.interaction.data.entity.CommunityNeighborConfigInfoBean;
import com.tuya.smart.community.interaction.data.entity.CommunityNeighborPostBean;
import com.tuya.smart.community.interaction.data.entity.CommunityNeighborResponseBean;
import com.tuya.smart.community.interaction.data.entity.CommunitySocialGroupDetailBean;
import com.tuya.smart.community.interaction.data.entity.CommunitySocialGroupListResp;
import com.tuya.smart.community.interaction.data.entity.CommunitySocialMemberListResp;

import java.util.ArrayList;

/**
 * Reuses two helpers from Business. asyncRequest takes the params, a response class and a listener
 * typed to that class. asyncArrayList takes an element class and a listener typed to an ArrayList
 * of it. No constructor is declared, so the default one is used and an instance carries nothing
 * beyond what Business holds.
 */
public class CommunitySocietyBusiness extends Business {

    // 点赞
    public void likeTopic(final LikeParams likeParams, final ResultListener<Object> listener) {
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        // The params object is built before any getter runs, so a null likeParams throws
        // NullPointerException at the first putPostData call, after construction but before
        // anything is handed to asyncRequest.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.topic.action.agree", "1.0");
        // Every method in this class sets this flag. Dropping it here would make this one request
        // differ from all the others in how it is sent.
        params.setSessionRequire(true);
        params.putPostData("blockId", likeParams.getBlockId());
        // sourceType is fixed at 1 in both likeTopic and reportTopic. A caller cannot choose
        // another value, so a different source would need a new field on LikeParams and a change
        // here.
        params.putPostData("sourceType", 1);
        // bizId names the liked item. reportTopic and postComment use the same key, while
        // deleteTopic, getTopicDetail and listComments name a topic by neighbourPostId instead, so
        // the two ids must not be mixed up.
        params.putPostData("bizId", likeParams.getBizId());
        // The like value is sent exactly as getLike returns it, with no check, so the caller's
        // value decides what the server receives.
        params.putPostData("like", likeParams.getLike());
        // The reply is typed as plain Object, so the caller gets no structured body through the
        // listener, only the outcome of the request.
        asyncRequest(params, Object.class, listener);
    }

    // 举报
    public void reportTopic(final ComplainParams complainParams, final ResultListener<Object> listener) {
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        // Builds a complaint against the item named by bizId and carries the same fixed sourceType
        // of 1 as likeTopic.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.topic.action.complain", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", complainParams.getBlockId());
        params.putPostData("sourceType", 1);
        params.putPostData("bizId", complainParams.getBizId());
        // This class keeps no list of complaint types to check against. complainTypeId goes out
        // exactly as the caller gives it, and complainReason travels beside it as free text.
        params.putPostData("complainTypeId", complainParams.getComplainTypeId());
        params.putPostData("complainReason", complainParams.getComplainReason());
        // As with the other action calls, the reply is typed as Object and only the outcome
        // reaches the listener.
        asyncRequest(params, Object.class, listener);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
    }

    // 删除动态
    public void deleteTopic(final DeleteTopicParams deleteTopicParams, final ResultListener<Object> listener) {
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.mark();
        // Deletion names the topic by neighbourPostId, the key getTopicDetail and listComments
        // also use, not by the bizId that likeTopic and reportTopic send.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.topic.action.delete", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", deleteTopicParams.getBlockId());
        params.putPostData("neighbourPostId", deleteTopicParams.getNeighbourPostId());
        // The method returns void, so the caller learns whether the delete succeeded only through
        // the listener.
        asyncRequest(params, Object.class, listener);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
    }

    // 举报类型列表
    public void listComplainTypes(final ComplainTypeParams complainTypeParams, final ResultListener<ArrayList<CommunityNeighborComplainTypeBean>> listener) {
        // This method is the only one here that uses asyncArrayList, so the reply reaches the
        // listener as an ArrayList of CommunityNeighborComplainTypeBean rather than as a single
        // wrapper object.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.complain.type.list", "1.0");
        params.setSessionRequire(true);
        // Only blockId is read from complainTypeParams. The type list is therefore scoped to one
        // block and has no paging fields.
        params.putPostData("blockId", complainTypeParams.getBlockId());
        asyncArrayList(params, CommunityNeighborComplainTypeBean.class, listener);
    }

    // 动态详情
    public void getTopicDetail(final String blockId, final String neighbourPostId, final ResultListener<CommunityNeighborPostBean> listener) {
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        // Takes the two ids as plain strings rather than as a params object. Neither is checked,
        // so null or empty values are passed to putPostData unchanged.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.topic.detail", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", blockId);
        params.putPostData("neighbourPostId", neighbourPostId);
        // The reply is bound to CommunityNeighborPostBean, a single post, whereas listPosts
        // decodes a page into CommunityNeighborResponseBean.
        asyncRequest(params, CommunityNeighborPostBean.class, listener);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
    }

    // 获取动态内容
    public void listPosts(final PostListParams postListParams, final ResultListener<CommunityNeighborResponseBean> listener) {
        // Chooses among three endpoints. A group list goes to post.list. Otherwise published.list
        // is used when no group id is set and showMine is true, and topic.list is used in every
        // other case. Example: isGroupPost false, socialGroupId null, showMine true selects
        // published.list; the same values with socialGroupId "g1" select topic.list, which still
        // sends showMine true.
        if (postListParams.isGroupPost()) {
            final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.post.list", "1.0");
            // The group branch sends socialGroupId and showMine but never postType, even when
            // postListParams carries one.
            params.putPostData("socialGroupId", postListParams.getSocialGroupId());
            params.putPostData("showMine", postListParams.isShowMine());

            // From here the group branch repeats the shared tail of the other branch: session
            // flag, blockId and the paging pair. A change to one tail must be copied to the other,
            // or the two kinds of list will be requested differently.
            params.setSessionRequire(true);
            params.putPostData("blockId", postListParams.getBlockId());
            // lastRowId and pageSize form the paging cursor. This class stores no cursor, so the
            // caller must pass the value taken from the previous page on every call; the first
            // page uses whatever lastRowId the caller starts with.
            params.putPostData("lastRowId", postListParams.getLastRowId());
            params.putPostData("pageSize", postListParams.getPageSize());
            asyncRequest(params, CommunityNeighborResponseBean.class, listener);
        } else {
            // params is not assigned here. Both arms of the following if assign it, so the shared
            // setup after them always has an object to work on.
            TuyaApiParams params;
            // TextUtils.isEmpty treats null and "" alike, so either one with showMine true leads
            // to published.list. When showMine is false, this branch always goes to topic.list,
            // whatever the group id is.
            if (TextUtils.isEmpty(postListParams.getSocialGroupId()) && postListParams.isShowMine()) {
                // published.list receives neither postType nor showMine. Only blockId and the
                // paging pair are added below.
                params = new ApiParams("tuya.industry.community.app.society.published.list", "1.0");
            } else {
                params = new ApiParams("tuya.industry.community.app.society.topic.list", "1.0");
                // postType is optional. When it is null, no postType key is written and topic.list
                // is requested without that filter.
                PostType postType = postListParams.getPostType();
                if (postType != null) {
                    // The enum maps to the string codes "1", "2" and "3". An enum constant outside
                    // these three also writes no key. createTopic repeats the same mapping, so a
                    // new post type must be added in both places.
                    if (postType == PostType.LIFE_SHARING) {
                        params.putPostData("postType", "1");
                    } else if (postType == PostType.FLEA_MARKET) {
                        params.putPostData("postType", "2");
                    } else if (postType == PostType.NEIGHBORHOOD_HELP) {
                        params.putPostData("postType", "3");
                    }
                }
                // showMine is sent on this path whether true or false. It can be true here only
                // when a non-empty socialGroupId was given.
                params.putPostData("showMine", postListParams.isShowMine());
            }
            // This shared tail runs for both published.list and topic.list, after the
            // endpoint-specific keys have been added.
            params.setSessionRequire(true);
            params.putPostData("blockId", postListParams.getBlockId());
            params.putPostData("lastRowId", postListParams.getLastRowId());
            params.putPostData("pageSize", postListParams.getPageSize());
            // Both branches decode into CommunityNeighborResponseBean, so the listener sees one
            // reply type whichever endpoint was chosen.
            asyncRequest(params, CommunityNeighborResponseBean.class, listener);
        }
    }

    // 获取动态评论
    public void listComments(final CommentListParams commentListParams, final ResultListener<CommunityNeighborCommentListResp> listener) {
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        // Comments are paged per post: neighbourPostId selects the post, and lastRowId with
        // pageSize select the page. The cursor is held by the caller, as in listPosts.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.topic.comment.list", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", commentListParams.getBlockId());
        params.putPostData("lastRowId", commentListParams.getLastRowId());
        params.putPostData("pageSize", commentListParams.getPageSize());
        params.putPostData("neighbourPostId", commentListParams.getNeighbourPostId());
        // The reply is bound to CommunityNeighborCommentListResp, a list wrapper, rather than to a
        // bare list through asyncArrayList.
        asyncRequest(params, CommunityNeighborCommentListResp.class, listener);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
    }

    // 删除评论
    public void deleteComment(final DeleteCommentParams deleteCommentParams, final ResultListener<Object> listener) {
        // The comment is named by commentBizId. This key is distinct from the bizId that
        // postComment sends to name the commented item, so a bizId passed here would not reach the
        // server under the expected key.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.topic.comment.delete", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", deleteCommentParams.getBlockId());
        params.putPostData("commentBizId", deleteCommentParams.getCommentBizId());
        // Like the other deletes, the reply is typed as Object and carries only the outcome.
        asyncRequest(params, Object.class, listener);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
    }

    // 个人配置
    public void getPersonalConfig(final String blockId, final ResultListener<CommunityNeighborConfigInfoBean> listener) {
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        // Apart from the session flag, the only input is blockId, and the reply is bound to
        // CommunityNeighborConfigInfoBean.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.group.personal.config", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", blockId);
        asyncRequest(params, CommunityNeighborConfigInfoBean.class, listener);
        Filler.pad(0);
        Filler.mark();
    }

    // 排序
    public void sortGroup(final GroupSortParams groupSortParams, final ResultListener<Object> listener) {
        // Sorting is expressed only as a top flag on one group. No position index is sent, so the
        // final order is left to the server.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.group.action.sort", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", groupSortParams.getBlockId());
        params.putPostData("socialGroupId", groupSortParams.getSocialGroupId());
        // isTop true sends topFlag 1 and false sends 2; the value 0 is never sent, so there are
        // exactly two states.
        if (groupSortParams.isTop()) {
            params.putPostData("topFlag", 1);
        } else {
            params.putPostData("topFlag", 2);
        }
        asyncRequest(params, Object.class, listener);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
    }

    // 创建圈子
    public void createGroup(final GroupParams groupParams, final ResultListener<String> listener) {
        // Unlike updateGroup, no socialGroupId is sent. The reply is typed as String rather than
        // Object.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.group.action.create", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", groupParams.getBlockId());
        params.putPostData("groupName", groupParams.getGroupName());
        params.putPostData("groupIntro", groupParams.getGroupIntro());
        // Only the key headImgCloudKey travels in this request. No image data is sent by this
        // method.
        params.putPostData("headImgCloudKey", groupParams.getHeadImgCloudKey());
        asyncRequest(params, String.class, listener);
    }

    // 更新圈子
    public void updateGroup(final GroupParams groupParams, final ResultListener<String> listener) {
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        // Sends the same four fields as createGroup plus socialGroupId. All five go out on every
        // call, so a caller changing one field must still fill the others, or they are sent as
        // whatever the getters return.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.group.action.update", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", groupParams.getBlockId());
        params.putPostData("groupName", groupParams.getGroupName());
        params.putPostData("groupIntro", groupParams.getGroupIntro());
        params.putPostData("headImgCloudKey", groupParams.getHeadImgCloudKey());
        params.putPostData("socialGroupId", groupParams.getSocialGroupId());
        asyncRequest(params, String.class, listener);
    }

    // 解散圈子
    public void deleteGroup(final GroupIdParams groupIdParams, final ResultListener<Object> listener) {
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        // deleteGroup, joinGroup and closeGroup take the same GroupIdParams and send the same two
        // keys. They differ only in the API name, so editing that string changes which action is
        // requested, with no other sign.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.group.action.delete", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", groupIdParams.getBlockId());
        params.putPostData("socialGroupId", groupIdParams.getSocialGroupId());
        // The reply is typed as Object, so only the outcome of the dissolve request reaches the
        // listener.
        asyncRequest(params, Object.class, listener);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
    }

    // 加入圈子
    public void joinGroup(final GroupIdParams groupIdParams, final ResultListener<Object> listener) {
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        // Takes the same input as deleteGroup and closeGroup. The user joining is not named in
        // post data; only the session flag goes with the two ids.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.group.action.join", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", groupIdParams.getBlockId());
        params.putPostData("socialGroupId", groupIdParams.getSocialGroupId());
        asyncRequest(params, Object.class, listener);
    }

    // 关闭圈子
    public void closeGroup(final GroupIdParams groupIdParams, final ResultListener<Object> listener) {
        // closeGroup and deleteGroup use separate endpoints but identical input, so a caller picks
        // between them only by which method it calls.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.group.action.close", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", groupIdParams.getBlockId());
        params.putPostData("socialGroupId", groupIdParams.getSocialGroupId());
        asyncRequest(params, Object.class, listener);
    }

    // 圈子列表
    public void listGroups(final String blockId, final String groupName, final boolean joined, final String lastRowId, final int pageSize, final ResultListener<CommunitySocialGroupListResp> listener) {
        // The filters come in as separate arguments rather than a params object. groupName is
        // passed even when null or empty, and joined is written on every call, so this method
        // cannot leave that filter out.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.group.list", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", blockId);
        params.putPostData("groupName", groupName);
        params.putPostData("joined", joined);
        // Same caller-held paging pair as listPosts and listComments. pageSize is a primitive int,
        // so it is always sent, zero included.
        params.putPostData("lastRowId", lastRowId);
        params.putPostData("pageSize", pageSize);
        asyncRequest(params, CommunitySocialGroupListResp.class, listener);
    }

    // 圈子详情
    public void getGroupDetail(final String blockId, final String socialGroupId, final ResultListener<CommunitySocialGroupDetailBean> listener) {
        // Reads one group by blockId and socialGroupId and binds the reply to
        // CommunitySocialGroupDetailBean.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.group.detail", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", blockId);
        params.putPostData("socialGroupId", socialGroupId);
        asyncRequest(params, CommunitySocialGroupDetailBean.class, listener);
    }

    // 圈子成员
    public void listGroupMembers(final String blockId, final String groupId, final String lastRowId, final int pageSize, final ResultListener<CommunitySocialMemberListResp> listener) {
        // The argument named groupId is sent under the key socialGroupId, the same key every other
        // group call here uses.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.group.members.list", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", blockId);
        params.putPostData("socialGroupId", groupId);
        params.putPostData("lastRowId", lastRowId);
        // Members are paged with the same lastRowId and pageSize pair. The caller must carry
        // lastRowId between pages, since nothing here stores it.
        params.putPostData("pageSize", pageSize);
        asyncRequest(params, CommunitySocialMemberListResp.class, listener);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
    }

    // 评论
    public void postComment(final CommentParams commentParams, final ResultListener<Object> listener) {
        // A comment names its target by bizId and carries free text in content. No parent-comment
        // key is sent, so this method only adds top-level comments to the item named by bizId.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.topic.action.comment", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", commentParams.getBlockId());
        params.putPostData("bizId", commentParams.getBizId());
        params.putPostData("content", commentParams.getContent());
        asyncRequest(params, Object.class, listener);
    }

    // 创建公共话题
    public void createTopic(final PostCreateParams postCreateParams, final ResultListener<Object> listener) {
        // Creates a topic in the public feed, tagged with a post type, while createPost below
        // targets a group. Both send the same content and image fields.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.topic.action.create", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", postCreateParams.getBlockId());
        // getPostType is read up to three times. A null value, or one outside the three known
        // constants, writes no postType key, and the request goes out without one.
        if (postCreateParams.getPostType() == PostType.LIFE_SHARING) {
            params.putPostData("postType", "1");
        } else if (postCreateParams.getPostType() == PostType.FLEA_MARKET) {
            params.putPostData("postType", "2");
        } else if (postCreateParams.getPostType() == PostType.NEIGHBORHOOD_HELP) {
            params.putPostData("postType", "3");
        }
        // postContent and imgJsonList are passed through unchanged; this method does no encoding
        // or checking of either.
        params.putPostData("postContent", postCreateParams.getPostContent());
        params.putPostData("imgJsonList", postCreateParams.getImgJsonList());
        asyncRequest(params, Object.class, listener);
    }

    // 创建圈子话题
    public void createPost(final PostCreateParams postCreateParams, final ResultListener<Object> listener) {
        // This is the group counterpart of createTopic. It sends socialGroupId and never postType,
        // even if postCreateParams has one set, while sharing the content and image keys.
        final TuyaApiParams params = new ApiParams("tuya.industry.community.app.society.post.action.create", "1.0");
        params.setSessionRequire(true);
        params.putPostData("blockId", postCreateParams.getBlockId());
        params.putPostData("socialGroupId", postCreateParams.getSocialGroupId());
        params.putPostData("postContent", postCreateParams.getPostContent());
        params.putPostData("imgJsonList", postCreateParams.getImgJsonList());
        // The reply is typed as Object, so the caller gets only the outcome of the create through
        // the listener.
        asyncRequest(params, Object.class, listener);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.mark();
        Filler.pad(0);
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
        Filler.pad(0);
        Filler.mark();
    }
}
