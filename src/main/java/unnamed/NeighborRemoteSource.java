/*
 * Serves the social group repository from the cloud. Each method turns the caller's query into the
 * arguments of one CommunitySocietyBusiness call and passes it a Listener. On success, the
 * listener maps the response bean, through SocialGroupMapper where needed, and calls the caller's
 * callback. On failure, the shared Listener base passes on the response's error code and message.
 * Calls that return nothing reply through done, and calls that return a string reply through id.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.interaction.data.entity.CommunityNeighborConfigInfoBean;
import com.tuya.smart.community.interaction.data.entity.CommunitySocialGroupDetailBean;
import com.tuya.smart.community.interaction.data.entity.CommunitySocialGroupListResp;
import com.tuya.smart.community.interaction.data.entity.CommunitySocialMemberListResp;
import com.tuya.smart.community.interaction.domain.callback.ICommunityNeighborCallback;
import com.tuya.smart.community.interaction.domain.callback.ICommunityNeighborResultCallback;
import com.tuya.smart.community.interaction.domain.repository.ICommunitySocialRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The social groups from the cloud: each call goes out through CommunitySocietyBusiness, and its
 * answer is mapped to the screens' items by SocialGroupMapper.
 */
public class NeighborRemoteSource implements ICommunitySocialRepository {
    /**
     * Both objects are created once with the source and are used by every request it makes.
     */
    private final CommunitySocietyBusiness business = new CommunitySocietyBusiness();
    private final SocialGroupMapper mapper = new SocialGroupMapper();

    @Override
    public void getPersonalConfig(CommunityPagedQuery query, ICommunityNeighborResultCallback<CommunityNeighborInfo> callback) {
        // callback::onFailure turns the caller's two-string failure method into a Failure, so
        // Listener can report errors without knowing the callback's type.
        business.getPersonalConfig(query.getGroupId(), new Listener<CommunityNeighborConfigInfoBean>(callback::onFailure) {
            @Override
            public void onSuccess(BusinessResponse response, CommunityNeighborConfigInfoBean bean, String apiName) {
                CommunityNeighborInfo info = new CommunityNeighborInfo();
                // A null bean counts as disabled instead of failing, so the caller always gets an
                // info object.
                info.setEnabled(bean != null && bean.isEnabled());
                callback.onSuccess(info);
            }
        });
    }

    @Override
    public void closeGroup(TextPair group, ICommunityNeighborCallback callback) {
        // The pair's key and value go in that order into GroupIdParams; join and delete build it
        // the same way.
        business.closeGroup(new GroupIdParams(group.getKey(), group.getValue()), done(callback));
    }

    @Override
    public void joinGroup(TextPair group, ICommunityNeighborCallback callback) {
        business.joinGroup(new GroupIdParams(group.getKey(), group.getValue()), done(callback));
    }

    @Override
    public void deleteGroup(TextPair group, ICommunityNeighborCallback callback) {
        business.deleteGroup(new GroupIdParams(group.getKey(), group.getValue()), done(callback));
    }

    @Override
    public void createGroup(CommunityPostParams params, ITuyaCommunityResultCallback<String> callback) {
        business.createGroup(params, id(callback));
    }

    @Override
    public void listGroups(CommunityQueryParams query, ICommunityNeighborResultCallback<CommunityResponseResult<ArrayList<CommunityNeighborItem>>> callback) {
        business.listGroups(query.getGroupId(), query.getKeyword(), query.isMine(), query.getCursor(), query.getPageSize(),
                new Listener<CommunitySocialGroupListResp>(callback::onFailure) {
                    @Override
                    public void onSuccess(BusinessResponse response, CommunitySocialGroupListResp resp, String apiName) {
                        // The mapper's result may be null and is then replaced by an empty list;
                        // otherwise it is copied into an ArrayList, because the callback's type
                        // asks for one. resp itself is used unchecked.
                        List<CommunityNeighborItem> groups = mapper.toGroupModels(resp.getList());
                        callback.onSuccess(new CommunityResponseResult<>(groups == null ? new ArrayList<>() : new ArrayList<>(groups),
                                resp.isHasMore(), resp.getTotal()));
                    }
                });
    }

    @Override
    public void listGroupMembers(CommunityListQueryParams query, ITuyaCommunityResultCallback<CommunityResponseResult<List<CommunityListItem>>> callback) {
        business.listGroupMembers(query.getBlockId(), query.getGroupId(), query.getLastRowId(), query.getPageSize(),
                new Listener<CommunitySocialMemberListResp>(callback::onFailure) {
                    @Override
                    public void onSuccess(BusinessResponse response, CommunitySocialMemberListResp resp, String apiName) {
                        // Unlike listGroups, the mapped member list is passed on as returned, with
                        // no null check.
                        callback.onSuccess(new CommunityResponseResult<>(mapper.toMemberModels(resp.getList()),
                                resp.isHasMore(), resp.getTotal()));
                    }
                });
    }

    @Override
    public void getGroupDetail(TextPair group, ITuyaCommunityResultCallback<CommunityNeighborItem> callback) {
        business.getGroupDetail(group.getKey(), group.getValue(), new Listener<CommunitySocialGroupDetailBean>(callback::onFailure) {
            @Override
            public void onSuccess(BusinessResponse response, CommunitySocialGroupDetailBean bean, String apiName) {
                callback.onSuccess(mapper.toGroupDetailModel(bean));
            }
        });
    }

    @Override
    public void sortGroup(CommunityNeighborPageParams params, ICommunityNeighborCallback callback) {
        // The label, value and enabled flag of the page parameters are carried over unchanged into
        // GroupSortParams.
        business.sortGroup(new GroupSortParams(params.getLabel(), params.getValue(), params.isEnabled()), done(callback));
    }

    @Override
    public void updateGroup(CommunityPostParams params, ITuyaCommunityResultCallback<String> callback) {
        business.updateGroup(params, id(callback));
    }

    /**
     * Drops the success result and calls the argument-less onSuccess; close, join, delete and sort
     * reply through it.
     */
    private Business.ResultListener<Object> done(ICommunityNeighborCallback callback) {
        return new Listener<Object>(callback::onFailure) {
            @Override
            public void onSuccess(BusinessResponse response, Object result, String apiName) {
                callback.onSuccess();
            }
        };
    }

    /**
     * Passes the success result string on unchanged; create and update reply through it.
     */
    private Business.ResultListener<String> id(ITuyaCommunityResultCallback<String> callback) {
        return new Listener<String>(callback::onFailure) {
            @Override
            public void onSuccess(BusinessResponse response, String result, String apiName) {
                callback.onSuccess(result);
            }
        };
    }

    /** Hands a failed answer's code and message on. */
    private interface Failure {
        void onFailure(String code, String message);
    }

    /**
     * Leaves onSuccess to each anonymous subclass, so every request only has to say how its result
     * is mapped.
     */
    private abstract static class Listener<T> implements Business.ResultListener<T> {
        private final Failure failure;

        Listener(Failure failure) {
            this.failure = failure;
        }

        @Override
        public void onFailure(BusinessResponse response, T result, String apiName) {
            // The code and message come from the response, not from the result, and the response
            // is used without a null check.
            failure.onFailure(response.getErrorCode(), response.getErrorMsg());
        }
    }
}
