/*
 * Forwards each request to the social repository given at construction, passing the caller's
 * callback through unchanged, so every result reaches the caller from the repository rather than
 * from this class. Several public names differ from the repository operation they invoke, so
 * callers should go by the repository call in each method body. The last four methods are aliases
 * that go through the earlier delegating methods.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.smart.community.interaction.domain.callback.ICommunityNeighborCallback;
import com.tuya.smart.community.interaction.domain.callback.ICommunityNeighborResultCallback;
import com.tuya.smart.community.interaction.domain.repository.ICommunitySocialRepository;

import java.util.ArrayList;
import java.util.List;

public class CommunitySocialInteractor {
    private ICommunitySocialRepository repository;

    public CommunitySocialInteractor(ICommunitySocialRepository communitySocialRepository) {
        this.repository = communitySocialRepository;
    }

    public void joinNeighbor(TextPair placeBean, ICommunityNeighborCallback neighborCallback) {
        repository.joinGroup(placeBean, neighborCallback);
    }

    public void fetchItemList(CommunityListQueryParams query, ITuyaCommunityResultCallback<CommunityResponseResult<List<CommunityListItem>>> callback) {
        repository.listGroupMembers(query, callback);
    }

    /**
     * Despite the name, this invokes the repository's deleteGroup; deleteNeighbor reaches the
     * repository through this method.
     */
    public void requestNeighbors(TextPair placeBean, ICommunityNeighborCallback neighborCallback) {
        repository.deleteGroup(placeBean, neighborCallback);
    }

    public void fetchNeighborDetail(TextPair placeBean, ITuyaCommunityResultCallback<CommunityNeighborItem> callback) {
        repository.getGroupDetail(placeBean, callback);
    }

    public void submitPost(CommunityPostParams communityPostParams, ITuyaCommunityResultCallback<String> callback) {
        repository.createGroup(communityPostParams, callback);
    }

    public void fetchNeighborPage(CommunityQueryParams queryParams, ICommunityNeighborResultCallback<CommunityResponseResult<ArrayList<CommunityNeighborItem>>> neighborResultCallback) {
        repository.listGroups(queryParams, neighborResultCallback);
    }

    /**
     * Despite the name, this invokes the repository's updateGroup with the post params.
     */
    public void deletePost(CommunityPostParams communityPostParams, ITuyaCommunityResultCallback<String> callback) {
        repository.updateGroup(communityPostParams, callback);
    }

    /**
     * Invokes getPersonalConfig; the callback receives a single CommunityNeighborInfo, not a list.
     */
    public void fetchPagedList(CommunityPagedQuery query, ICommunityNeighborResultCallback<CommunityNeighborInfo> itemCallback) {
        repository.getPersonalConfig(query, itemCallback);
    }

    public void leaveNeighbor(TextPair placeBean, ICommunityNeighborCallback neighborCallback) {
        repository.closeGroup(placeBean, neighborCallback);
    }

    /**
     * Invokes sortGroup with page params rather than a TextPair.
     */
    public void fetchNeighborStatus(CommunityNeighborPageParams placeBean, ICommunityNeighborCallback neighborCallback) {
        repository.sortGroup(placeBean, neighborCallback);
    }

    /** The group screens' names for joining, leaving and a group's detail. */
    public void joinGroup(TextPair group, ICommunityNeighborCallback callback) {
        // Delegates to joinNeighbor, which calls the repository's joinGroup.
        joinNeighbor(group, callback);
    }

    public void quitGroup(TextPair group, ICommunityNeighborCallback callback) {
        // Delegates to leaveNeighbor, which calls the repository's closeGroup.
        leaveNeighbor(group, callback);
    }

    /**
     * The callback is raw, so passing it to fetchNeighborDetail's typed parameter skips the
     * compile-time check that it expects a CommunityNeighborItem.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void getGroupDetail(TextPair group, ITuyaCommunityResultCallback callback) {
        fetchNeighborDetail(group, callback);
    }

    /** Deletes a group that the user owns. */
    public void deleteNeighbor(TextPair group, ICommunityNeighborCallback callback) {
        // Delegates to requestNeighbors, which calls the repository's deleteGroup.
        requestNeighbors(group, callback);
    }
}
