/*
 * Implements IInteractionUseCase over a repository that each instance creates for itself.
 * Instances come only from create(), because the constructor is private. No method checks,
 * defaults or transforms any value, so ranges, empty strings and nulls reach the repository
 * exactly as the caller gave them. Results and errors arrive solely through the callback each
 * method receives.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentResponseBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborResponseBean;
import com.tuya.smart.community.interaction.api.IInteractionUseCase;
import com.tuya.smart.community.interaction.repository.IInteractionRepository;

import java.util.List;

/**
 * Pass-through: each method forwards its arguments unchanged, in the same order, to
 * TuyaCommunityRepository. The repository invokes the callback. Three names differ:
 * queryPostList goes to queryNeighborList, setPostLike to likePost, and queryComments to
 * queryCommentList.
 */
public class InteractionUseCaseImpl implements IInteractionUseCase {
    /**
     * Each use case builds its own repository, separate from the one held by
     * InteractionRepositoryHolder.
     */
    private IInteractionRepository repository = new TuyaCommunityRepository();

    /**
     * Returns a new instance on every call; there is no shared use case here.
     */
    public static InteractionUseCaseImpl create() {
        return new InteractionUseCaseImpl();
    }

    private InteractionUseCaseImpl() {

    }

    /**
     * startIndex and pageSize go through unchecked, so any paging range the caller chooses is sent
     * as given.
     */
    @Override
    public void queryPostList(String communityId, String orgCode, String orgPathCode, int type, int startIndex, int pageSize, ITuyaCommunityResultCallback<TuyaCommunityNeighborResponseBean> callback) {
        repository.queryNeighborList(communityId, orgCode,orgPathCode, type, startIndex, pageSize, callback);
    }

    @Override
    public void setPostLike(String communityId, String postId, String orgPathCode, boolean isLiked, ISuccessFailureCallback callback) {
        repository.likePost(communityId, postId,orgPathCode, isLiked, callback);
    }

    @Override
    public void deletePost(String communityId, String postId, String orgPathCode, ISuccessFailureCallback callback) {
        repository.deletePost(communityId, postId,orgPathCode, callback);
    }

    @Override
    public void deleteComment(String communityId, String postId, String orgPathCode, String commentId, ISuccessFailureCallback callback) {
        repository.deleteComment(communityId, postId,orgPathCode, commentId, callback);
    }

    @Override
    public void publishComment(String communityId, String postId, String orgPathCode, String commentConnect, ISuccessFailureCallback callback) {
        repository.publishComment(communityId, postId,orgPathCode, commentConnect, callback);
    }

    @Override
    public void queryPostDetail(String communityId, String postId, String orgPathCode, ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> callback) {
        repository.queryPostDetail(communityId, postId,orgPathCode, callback);
    }

    /**
     * commentId is the paging cursor. InteractionDetailsPresenter sends "" for a first page and
     * the last loaded comment's biz id after that, with a pageSize of 50.
     */
    @Override
    public void queryComments(String communityId, String postId, String orgPathCode, String commentId, int pageSize, ITuyaCommunityResultCallback<TuyaCommunityCommentResponseBean> callback) {
        repository.queryCommentList(communityId, postId, orgPathCode, commentId, pageSize, callback);
    }

    /**
     * AddPostPresenter supplies its projectId and roomId as the first two arguments here, followed
     * by the content, the picture ids and the category.
     */
    @Override
    public void publishPost(String postId, String orgPathCode, String content, List<String> picIdList, GoodsCategory categoryType, ISuccessFailureCallback callback) {
        repository.publishPost(postId, orgPathCode, content, picIdList, categoryType, callback);
    }
}
