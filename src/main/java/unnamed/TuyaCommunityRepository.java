/*
 * Implements the interaction repository by forwarding each call to the community SDK's neighbour
 * instance for the given project and room. The caller's callback is wrapped in an adapter that
 * passes success or failure through, and a null callback silently drops the outcome. Calls that
 * return data cast the untyped SDK result to the expected bean before passing it on. The class
 * holds no state and fetches a fresh neighbour instance on every call.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentResponseBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborResponseBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.community.interaction.repository.IInteractionRepository;

import java.util.List;

public class TuyaCommunityRepository implements IInteractionRepository {


    @Override
    public void queryNeighborList(String projectId, String roomId, String lastPostId, int pageFlag, int postType, int pageSize, final ITuyaCommunityResultCallback<TuyaCommunityNeighborResponseBean> resultCallback) {
        // pageFlag becomes the boolean pageFlag == 1. postType is used as an ordinal into
        // GoodsCategory.values(): 0 selects the first constant, and any value outside the constant
        // range makes the array access throw.
        TuyaCommunitySDK.getTuyaCommunityNeighborInstance(projectId, roomId)
                .requestPostList(pageFlag == 1, lastPostId, GoodsCategory.values()[postType], pageSize, new ITuyaCommunityResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // A null result casts to null and is forwarded, and the presenter reads
                        // that as a page with no more data.
                        handleResponse((TuyaCommunityNeighborResponseBean) result);
                    }

                    void handleResponse(TuyaCommunityNeighborResponseBean responseBean) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(responseBean);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (resultCallback != null) {
                            resultCallback.onFailure(errorCode, errorMessage);
                        }
                    }
                });

    }

    /**
     * currentLikeStatus is forwarded unchanged as the like state to set, and the presenter passes
     * the negation of the post's current state here.
     */
    @Override
    public void likePost(String projectId, String roomId, String neighbourPostId, boolean currentLikeStatus, final ISuccessFailureCallback listener) {

        TuyaCommunitySDK.getTuyaCommunityNeighborInstance(projectId, roomId).requestLike(neighbourPostId, currentLikeStatus, new ISuccessFailureCallback() {

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

        });

    }

    /**
     * Only forwards the SDK outcome, and nothing cached here or in a list is changed by this call.
     */
    @Override
    public void deletePost(String projectId, String roomId, String neighbourPostId, final ISuccessFailureCallback listener) {

        TuyaCommunitySDK.getTuyaCommunityNeighborInstance(projectId, roomId).deletePost(neighbourPostId, new ISuccessFailureCallback() {

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

        });

    }



    /**
     * The comment is named by both the post id and the comment id, and both go to the SDK as
     * given.
     */
    @Override
    public void deleteComment(String projectId, String roomId, String neighbourPostId, String commentId, final ISuccessFailureCallback listener) {
        TuyaCommunitySDK.getTuyaCommunityNeighborInstance(projectId, roomId).deleteComment(neighbourPostId, commentId, new ISuccessFailureCallback() {

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

        });
    }

    /**
     * The comments string is passed unchanged to the SDK's addComment for the given post.
     */
    @Override
    public void publishComment(String projectId, String roomId, String neighbourPostId, String comments, final ISuccessFailureCallback listener) {
        TuyaCommunitySDK.getTuyaCommunityNeighborInstance(projectId, roomId).addComment(neighbourPostId, comments, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }
        });
    }



    /**
     * The untyped result is cast to a single post bean, and the presenter's detail handler ignores
     * a null one.
     */
    @Override
    public void queryPostDetail(String projectId, String roomId, String neighbourPostId, final ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> resultCallback) {

        TuyaCommunitySDK.getTuyaCommunityNeighborInstance(projectId, roomId).requestPostDetail(neighbourPostId, new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResponse((TuyaCommunityNeighborPostBean) result);
            }

            void handleResponse(TuyaCommunityNeighborPostBean responseBean) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(responseBean);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMessage);
                }
            }
        });

    }




    /**
     * commentId and pageSize are forwarded unchanged to requestCommentList, and the result is cast
     * to the comment response bean.
     */
    @Override
    public void queryCommentList(String projectId, String roomId, String neighbourPostId, String commentId, int pageSize, final ITuyaCommunityResultCallback<TuyaCommunityCommentResponseBean> resultCallback) {

        TuyaCommunitySDK.getTuyaCommunityNeighborInstance(projectId, roomId).requestCommentList(neighbourPostId, commentId, pageSize, new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResponse((TuyaCommunityCommentResponseBean) result);
            }

            void handleResponse(TuyaCommunityCommentResponseBean responseBean) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(responseBean);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * The text, cover list and category go unchanged to the SDK's publishPost, and only success or
     * failure comes back.
     */
    @Override
    public void publishPost(String projectId, String roomId, String content, List<String> cover, GoodsCategory goodsCategory, final ISuccessFailureCallback listener) {

        TuyaCommunitySDK.getTuyaCommunityNeighborInstance(projectId, roomId).publishPost(content, cover, goodsCategory, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }
        });

    }


}
