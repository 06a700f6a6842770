package com.tuya.smart.community.interaction.domain.repository;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.smart.community.interaction.domain.callback.ICommunityNeighborCallback;
import com.tuya.smart.community.interaction.domain.callback.ICommunityNeighborResultCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommunityListItem;
import unnamed.CommunityListQueryParams;
import unnamed.CommunityNeighborInfo;
import unnamed.CommunityNeighborItem;
import unnamed.CommunityNeighborPageParams;
import unnamed.CommunityPagedQuery;
import unnamed.CommunityPostParams;
import unnamed.CommunityQueryParams;
import unnamed.CommunityResponseResult;
import unnamed.TextPair;

/**
 * The social groups of a community (a TextPair names one: the community, then the group).
 */
public interface ICommunitySocialRepository {
    /** The resident's neighbour settings in a community. */
    void getPersonalConfig(CommunityPagedQuery query, ICommunityNeighborResultCallback<CommunityNeighborInfo> callback);

    /** Leaves (closes for the resident) a group. */
    void closeGroup(TextPair group, ICommunityNeighborCallback callback);

    /** Joins a group. */
    void joinGroup(TextPair group, ICommunityNeighborCallback callback);

    /** Deletes a group the resident owns. */
    void deleteGroup(TextPair group, ICommunityNeighborCallback callback);

    /** Creates a group; answers its id. */
    void createGroup(CommunityPostParams params, ITuyaCommunityResultCallback<String> callback);

    /** A page of groups. */
    void listGroups(CommunityQueryParams query, ICommunityNeighborResultCallback<CommunityResponseResult<ArrayList<CommunityNeighborItem>>> callback);

    /** A page of a group's members. */
    void listGroupMembers(CommunityListQueryParams query, ITuyaCommunityResultCallback<CommunityResponseResult<List<CommunityListItem>>> callback);

    /** A group's detail. */
    void getGroupDetail(TextPair group, ITuyaCommunityResultCallback<CommunityNeighborItem> callback);

    /** Puts a group on top of the resident's list (label: community, value: group, enabled: on top). */
    void sortGroup(CommunityNeighborPageParams params, ICommunityNeighborCallback callback);

    /** Changes a group. */
    void updateGroup(CommunityPostParams params, ITuyaCommunityResultCallback<String> callback);
}
