/*
 * Implements the neighbour-feed service for one project and room. Each method first checks that
 * the request helper exists, then sends the stored project and room ids, together with its own
 * arguments, to the matching NeighborBusiness call. It adapts the network listener's result to the
 * SDK callback, passing on the parsed bean or the response's error code and message. The helper is
 * created only when both ids are non-empty, so a manager built with a missing id ignores every
 * call and never invokes its callback. onDestroy passes cleanup to the helper when one exists.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborService;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentResponseBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborResponseBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.List;

public class CommunityNeighborManager implements ITuyaCommunityNeighborService {
    /**
     * Both ids stay empty unless the constructor accepts them.
     */
    private String projectId = "";

    private String roomId = "";

    /**
     * Null when either id was empty; every request method checks it first and returns without
     * calling back.
     */
    private NeighborBusiness business;

    public CommunityNeighborManager(String projectId, String roomId) {
        // Both ids must be non-null and non-empty; otherwise only a log line is written, and the
        // object keeps empty ids and no helper.
        if(projectId != null && !"".equals(projectId)) {
            if(roomId != null && !"".equals(roomId)) {
                this.projectId = projectId;
                this.roomId = roomId;
                business = new NeighborBusiness();
            } else {
                L.i("TuyaCommunityNeighborManager", "roomId is empty");
            }
        } else {
            L.i("TuyaCommunityNeighborManager", "projectId is empty");
        }
    }

    /**
     * 发布邻里动态
     */
    @Override
    public void publishPost(String postContent, List<String> tmpFileIds, GoodsCategory goodsCategory, final ISuccessFailureCallback resultCallback) {
        // Without a helper the callback is never invoked, so the caller receives neither success
        // nor failure.
        if(null == business) {
            return;
        }
        // Attachment ids are sent as one comma-joined string and the category as its numeric
        // value; goodsCategory and tmpFileIds must be non-null because both are dereferenced here.
        business.addNeighbourPost(projectId, roomId, postContent, joinIds(tmpFileIds), goodsCategory.getValue(), new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String s) {
                // A null callback is tolerated in every method; the result is then dropped.
                if(null != resultCallback) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
                if(null != resultCallback) {
                    // The reply body is ignored; success carries no data.
                    resultCallback.onSuccess();
                }
            }
        });
    }


    @Override
    public void addComment(final String neighbourPostId, String commentContent, final ISuccessFailureCallback resultCallback) {
        if(null == business) {
            return;
        }
        // Follows the same pattern as publishPost: the stored ids are prepended, and the reply
        // body is discarded on success.
        business.addComment(projectId, roomId, neighbourPostId, commentContent, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String s) {
                if(null != resultCallback) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
                if(null != resultCallback) {
                    resultCallback.onSuccess();
                }
            }
        });
    }


    /**
     * 删除邻里动态
     */
    @Override
    public void deletePost(final String neighbourPostId, final ISuccessFailureCallback resultCallback) {
        if(null == business) {
            return;
        }
        // Only the post id is needed beyond the stored project and room ids.
        business.deletePost(projectId, roomId, neighbourPostId, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String s) {
                if(null != resultCallback) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
                if(null != resultCallback) {
                    resultCallback.onSuccess();
                }
            }
        });
    }


    /**
     * 删除评论
     */
    @Override
    public void deleteComment(final String bizId, final String neighbourPostId, final ISuccessFailureCallback resultCallback) {
        if(null == business) {
            return;
        }
        // The comment id goes before the post id here, matching the parameter order of
        // NeighborBusiness.deleteComment.
        business.deleteComment(projectId, roomId, bizId, neighbourPostId, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String s) {
                if(null != resultCallback) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
                if(null != resultCallback) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    /**
     * @param isQueryAll    true 查询所有
     * @param lastPostId    持续定位标记
     */
    @Override
    public void requestPostList(boolean isQueryAll, String lastPostId, GoodsCategory goodsCategory, int pageSize, final ITuyaCommunityResultCallback<TuyaCommunityNeighborResponseBean> resultCallback) {
        if(null == business) {
            return;
        }
        // The boolean is sent as a number, so true becomes isQueryAll=1 and false becomes 0.
        int isQuery = isQueryAll ? 1 : 0;
        // lastPostId is sent under the key lastNeighbourPostId, and the parsed response bean is
        // handed to the callback as it is.
        business.queryPostPage(projectId, roomId, lastPostId, isQuery, goodsCategory.getValue(), pageSize, new Business.ResultListener<TuyaCommunityNeighborResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityNeighborResponseBean bean, String s) {
                if(null != resultCallback) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityNeighborResponseBean bean, String s) {
                if(null != resultCallback) {
                    resultCallback.onSuccess(bean);
                }
            }
        });
    }


    @Override
    public void requestPostDetail(final String neighbourPostId, final ITuyaCommunityResultCallback<TuyaCommunityNeighborPostBean> resultCallback) {
        if(null == business) {
            return;
        }
        // The parsed post bean is passed to the callback unchanged.
        business.getPostDetail(projectId, roomId, neighbourPostId, new Business.ResultListener<TuyaCommunityNeighborPostBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityNeighborPostBean bean, String s) {
                if(null != resultCallback) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityNeighborPostBean bean, String s) {
                if(null != resultCallback) {
                    resultCallback.onSuccess(bean);
                }
            }
        });
    }

    /**
     * @param commentBizId    持续定位标记
     */
    @Override
    public void requestCommentList(final String neighbourPostId, String commentBizId, int pageSize, final ITuyaCommunityResultCallback<TuyaCommunityCommentResponseBean> resultCallback) {
        if(null == business) {
            return;
        }
        // commentBizId is sent under the key lastCommentBizId, along with pageSize.
        business.queryCommentPage(projectId, roomId, neighbourPostId, commentBizId, pageSize, new Business.ResultListener<TuyaCommunityCommentResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityCommentResponseBean bean, String s) {
                if(null != resultCallback) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityCommentResponseBean bean, String s) {
                if(null != resultCallback) {
                    resultCallback.onSuccess(bean);
                }
            }
        });
    }

    /**
     * 点赞操作
     */
    @Override
    public void requestLike(final String neighbourPostId, boolean isLike, final ISuccessFailureCallback resultCallback) {
        if(null == business) {
            return;
        }
        // isLike decides, inside NeighborBusiness, whether the like or the unlike API is called.
        business.likePost(projectId, roomId, neighbourPostId, isLike, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String s) {
                if(null != resultCallback) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
                if(null != resultCallback) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    /**
     * Joins ids with commas and no trailing separator: ["a","b","c"] gives "a,b,c", a single id
     * gives itself, and an empty list gives the empty string. The list must not be null, since
     * size() is called on it.
     */
    protected String joinIds(List<String> ids) {
        //list集合转成逗号分隔的字符串
        String id = "";
        if(ids.size() > 0) {
            for (int i = 0; i < ids.size(); i++) {
                // Only the last element is added without a following comma.
                if (i == ids.size() - 1) {
                    id += ids.get(i);
                } else {
                    id += ids.get(i) + ",";
                }
            }
        }
        return id;
    }

    @Override
    public void onDestroy() {
        // A manager built with an empty id has no helper, so there is nothing to release.
        if (business != null) {
            business.onDestroy();
        }
    }

}
