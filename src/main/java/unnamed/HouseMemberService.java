/*
 * Passes house member requests on to a HouseMemberRepository given at construction: listing,
 * fetching, refreshing, adding, updating and inviting members, and listing a room's member types.
 * Each method gives its arguments and callback to one repository call and returns nothing, so
 * results arrive only through the callback. When the repository is null, every method does nothing
 * and the callback is never called.
 */
package unnamed;

import com.tuya.community.management.domain.HouseMember;
import com.tuya.community.management.domain.callback.ICommunityFamilyCallback;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.community.management.domain.repository.HouseMemberRepository;

import java.util.List;

public class HouseMemberService {
    /**
     * Null is accepted here; each method checks for it before passing the request on.
     */
    private final HouseMemberRepository repository;

    public HouseMemberService(HouseMemberRepository repository) {
        this.repository = repository;
    }

    public void queryMembers(MemberPageQuery query, ICommunityFamilyResultCallback<List<HouseMember>> callback) {
        if (repository!=null) {
            repository.fetchMemberList(query, callback);
        }
    }

    public void getMember(MemberQuery query, ICommunityFamilyResultCallback<HouseMember> callback) {
        if (repository!=null) {
            repository.fetchMember(query, callback);
        }
    }

    /**
     * Goes through refreshMember, while getMember goes through fetchMember; both give the callback
     * a HouseMember.
     */
    public void checkMember(MemberQuery query, ICommunityFamilyResultCallback<HouseMember> callback) {
        if (repository!=null) {
            repository.refreshMember(query, callback);
        }
    }

    /**
     * Calls fetchMemberCode, so the callback receives a String for the profile rather than a saved
     * member.
     */
    public void addMember(MemberProfile request, ICommunityFamilyResultCallback<String> callback) {
        if (repository!=null) {
            repository.fetchMemberCode(request, callback);
        }
    }

    public void addHouseMember(String roomId, HouseMember member, ICommunityFamilyCallback callback) {
        if (repository!=null) {
            repository.saveMember(roomId, member, callback);
        }
    }

    public void updateHouseMember(String roomId, HouseMember member, ICommunityFamilyCallback callback) {
        if (repository!=null) {
            repository.updateMember(roomId, member, callback);
        }
    }

    /**
     * role is sent as a raw int; MemberRole values are the expected inputs.
     */
    public void addMemberByRole(int role, HouseMember member, ICommunityFamilyCallback callback) {
        if (repository!=null) {
            repository.addMemberByType(role, member, callback);
        }
    }

    /**
     * Makes the same repository call as addMemberByRole, with the role fixed to the int value of
     * MemberRole.OWNER.
     */
    public void addOwner(HouseMember member, ICommunityFamilyCallback callback) {
        if (repository!=null) {
            repository.addMemberByType(MemberRole.OWNER.getValue(), member, callback);
        }
    }

    /**
     * Unlike addMemberByRole, this passes the relation on as the MemberRole itself rather than as
     * its int value.
     */
    public void bindMember(String roomId,String projectId,int auditId,MemberRole relation, ICommunityFamilyCallback callback) {
        if (repository!=null) {
            repository.inviteMember(roomId,projectId,auditId, relation, callback);
        }
    }

    /**
     * Goes through fetchRoomMemberTypes; the callback gets the room's list of FamilyMemberItem.
     */
    public void listFamilyMembers(String roomId, ICommunityFamilyResultCallback<List<FamilyMemberItem>> callback) {
        if (repository!=null) {
            repository.fetchRoomMemberTypes(roomId, callback);
        }
    }
}
