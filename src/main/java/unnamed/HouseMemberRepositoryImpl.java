/*
 * Adapts the community SDK's home member service to the HouseMemberRepository interface. The
 * constructor takes the member service from TuyaCommunitySDK and creates a HouseMemberConverter;
 * each method checks its input, calls one service method and wraps the caller's callback in an
 * anonymous SDK callback. That wrapper casts the untyped result, converts beans to domain objects
 * where needed and forwards success or failure. Forwarding is skipped when the caller's callback
 * is null, and a method that returns early on a null or empty argument never calls the callback at
 * all, so results arrive only through the callbacks.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.api.ITuyaCommunityHomeMemberService;
import com.tuya.community.android.home.bean.TuyaCommunityMemberBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberTypeBean;
import com.tuya.community.management.domain.HouseMember;
import com.tuya.community.management.domain.callback.ICommunityFamilyCallback;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.community.management.domain.repository.HouseMemberRepository;
import com.tuya.community.sdk.android.TuyaCommunitySDK;

import java.util.ArrayList;
import java.util.List;

public class HouseMemberRepositoryImpl implements HouseMemberRepository {
    private final ITuyaCommunityHomeMemberService memberService;
    private final HouseMemberConverter memberConverter;


    public HouseMemberRepositoryImpl() {
        memberService = TuyaCommunitySDK.getCommunityHomeMemberInstance();
        memberConverter = new HouseMemberConverter();
    }

    @Override
    public void fetchMemberList(MemberPageQuery condition, final ICommunityFamilyResultCallback<List<HouseMember>> resultCallback) {
        // A null condition returns before any request, so resultCallback is never called and a
        // caller waiting for it gets no reply.
        if (condition == null) {
            return;
        }
        ITuyaCommunityResultCallback callback = new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The SDK result is untyped and is cast to an ArrayList of member beans;
                // toHouseMemberList turns a null or empty list into an immutable empty list before
                // delivery.
                ArrayList<TuyaCommunityMemberBean> list = (ArrayList<TuyaCommunityMemberBean>) result;
                deliverMembers(list);
            }

            public void deliverMembers(ArrayList<TuyaCommunityMemberBean> list) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(memberConverter.toHouseMemberList(list));
                }
            }

            @Override
            public void onFailure(String code, String error) {
                if (resultCallback != null) {
                    resultCallback.onFailure(code, error);
                }
            }
        };
        // Page number 1 asks for the moved-out member list; any other page number, 0 included,
        // asks for the regular member list, both by project id and room id.
        if (condition.getPageNo() == 1) {
            memberService.getMoveOutMemberList(condition.getProjectId(), condition.getRoomId(), callback);
        } else {
            memberService.getMemberList(condition.getProjectId(), condition.getRoomId(), callback);
        }
    }

    @Override
    public void fetchMember(MemberQuery condition, final ICommunityFamilyResultCallback<HouseMember> resultCallback) {
        if (condition == null) {
            return;
        }
        memberService.getMemberDetail(condition.getProjectId(), condition.getMemberId(), new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The untyped result is cast to a single member bean; the null case is handled in
                // deliverMember.
                TuyaCommunityMemberBean bean = (TuyaCommunityMemberBean) result;
                deliverMember(bean);
            }

            public void deliverMember(TuyaCommunityMemberBean bean) {
                // A null bean is delivered as a null member, so the caller is always told the lookup ended.
                if (resultCallback != null) {
                    resultCallback.onSuccess(bean != null ? memberConverter.toHouseMember(bean) : null);
                }
            }

            @Override
            public void onFailure(String code, String error) {
                if (resultCallback != null) {
                    resultCallback.onFailure(code, error);
                }
            }
        });
    }

    @Override
    public void refreshMember(MemberQuery condition, final ICommunityFamilyResultCallback<HouseMember> resultCallback) {
        if (condition == null) {
            return;
        }
        // Asks the moved-out member detail endpoint by project and member id and delivers it the
        // same way as fetchMember, with a null bean delivered as a null member.
        memberService.getMoveOutMemberDetail(condition.getProjectId(), condition.getMemberId(), new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                TuyaCommunityMemberBean bean = (TuyaCommunityMemberBean) result;
                deliverMember(bean);
            }

            public void deliverMember(TuyaCommunityMemberBean bean) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(bean != null ? memberConverter.toHouseMember(bean) : null);
                }
            }

            @Override
            public void onFailure(String code, String error) {
                if (resultCallback != null) {
                    resultCallback.onFailure(code, error);
                }
            }
        });
    }

    @Override
    public void saveMember(String projectId, HouseMember member, final ICommunityFamilyCallback familyCallback) {
        // TextUtils.isEmpty is true for both null and "", so either kind of project id, or a null
        // member, returns silently without calling familyCallback.
        if (member == null || TextUtils.isEmpty(projectId)) {
            return;
        }
        // Sends only the member's room user id to moveOutMember; the SDK's value-free success or
        // failure is forwarded unchanged.
        memberService.moveOutMember(projectId, member.getRoomUserId(), new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (familyCallback != null) {
                    familyCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(String code, String error) {
                if (familyCallback != null) {
                    familyCallback.onFailure(code, error);
                }
            }
        });
    }

    @Override
    public void updateMember(String projectId, HouseMember member, final ICommunityFamilyCallback familyCallback) {
        if (member == null || TextUtils.isEmpty(projectId)) {
            return;
        }
        // Calls deleteMember with the member's home id and room user id; the same null and empty
        // checks as saveMember apply before the request.
        memberService.deleteMember(projectId, member.getHomeId(), member.getRoomUserId(), new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (familyCallback != null) {
                    familyCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(String code, String error) {
                if (familyCallback != null) {
                    familyCallback.onFailure(code, error);
                }
            }
        });
    }

    @Override
    public void addMemberByType(int type, HouseMember member, final ICommunityFamilyCallback familyCallback) {
        if (member == null) {
            return;
        }
        // Scans the MemberRole values in declaration order and takes the first whose getValue()
        // equals type.
        MemberRole[] roles = MemberRole.values();
        MemberRole role = null;
        for (MemberRole memberRole : roles) {
            if (memberRole.getValue() == type) {
                role = memberRole;
                break;
            }
        }
        Role userRole = null;
        // CUSTOM, MEMBER, ADMIN and OWNER map to the SDK Role of the same name; UNKNOWN has no
        // case, so userRole stays null for it.
        switch (role) {
            case CUSTOM:
                userRole = Role.Custom;
                break;
            case MEMBER:
                userRole = Role.Member;
                break;
            case ADMIN:
                userRole = Role.Admin;
                break;
            case OWNER:
                userRole = Role.Owner;
                break;
        }
        // Only the role is sent: the two null arguments go to updateMemberInfo together with the
        // member id.
        memberService.updateMemberInfo(member.getMemberId(), null, null, userRole, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (familyCallback != null) {
                    familyCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(String code, String error) {
                if (familyCallback != null) {
                    familyCallback.onFailure(code, error);
                }
            }
        });
    }

    @Override
    public void fetchMemberCode(MemberProfile memberProfile, final ICommunityFamilyResultCallback<String> resultCallback) {
        if (memberProfile == null) {
            return;
        }
        // A null gender leaves sex null; MALE, FEMALE and UNKNOWN map to the SDK Sex of the same
        // name.
        Sex sex = null;
        if (memberProfile.getGender() != null) {
            switch (memberProfile.getGender()) {
                case MALE:
                    sex = Sex.Male;
                    break;
                case FEMALE:
                    sex = Sex.Female;
                    break;
                case UNKNOWN:
                    sex = Sex.Unknown;
                    break;
            }
        }
        Role role = null;
        // A null role leaves role null, while any non-null role without its own case falls to
        // Role.Unknown through the default branch.
        if (memberProfile.getRole() != null) {
            switch (memberProfile.getRole()) {
                case ADMIN:
                    role = Role.Admin;
                    break;
                case MEMBER:
                    role = Role.Member;
                    break;
                case OWNER:
                    role = Role.Owner;
                    break;
                case CUSTOM:
                    role = Role.Custom;
                    break;
                default:
                    role = Role.Unknown;
                    break;

            }
        }
        // Sends every profile field in the order addMember takes them; on success the untyped
        // result is cast to a String invite id and handed to the caller unchanged.
        memberService.addMember(memberProfile.getProjectId(), memberProfile.getIdCardNumber(),
                memberProfile.getName(), sex, memberProfile.getPhone(),
                memberProfile.getRelation(), role, memberProfile.getRemark(),
                new ITuyaCommunityResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        String inviteId = (String) result;
                        deliverId(inviteId);
                    }

                    public void deliverId(String id) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(id);
                        }
                    }

                    @Override
                    public void onFailure(String code, String error) {
                        if (resultCallback != null) {
                            resultCallback.onFailure(code, error);
                        }
                    }
                });
    }

    @Override
    public void fetchRoomMemberTypes(String projectId, final ICommunityFamilyResultCallback<List<FamilyMemberItem>> resultCallback) {
        memberService.getMemberTypeList(projectId, new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ArrayList<TuyaCommunityMemberTypeBean> list = (ArrayList<TuyaCommunityMemberTypeBean>) result;
                deliverMemberTypes(list);
            }

            public void deliverMemberTypes(ArrayList<TuyaCommunityMemberTypeBean> list) {
                if (resultCallback != null) {
                    // toMemberTypeList always builds a new ArrayList, empty for null or empty
                    // input, so this cast holds for every result.
                    resultCallback.onSuccess((ArrayList<FamilyMemberItem>) HouseMemberConverter.toMemberTypeList(list));
                }
            }

            @Override
            public void onFailure(String code, String error) {
                if (resultCallback != null) {
                    resultCallback.onFailure(code, error);
                }
            }
        });
    }

    @Override
    public void inviteMember(String projectId, String memberId, int action, MemberRole role, final ICommunityFamilyCallback familyCallback) {
        // Action 1 approves (Pass) and 2 rejects (Failure); any other value leaves result null,
        // and the request is still sent with it.
        AuditInfo result = null;
        if (action == 1) {
            result = AuditInfo.Pass;
        } else if (action == 2) {
            result = AuditInfo.Failure;
        }
        Role userRole = null;
        // A null role leaves userRole null; each of the five MemberRole values maps to the SDK
        // Role with the matching name.
        if (role != null) {
            switch (role) {
                case CUSTOM:
                    userRole = Role.Custom;
                    break;
                case ADMIN:
                    userRole = Role.Admin;
                    break;
                case MEMBER:
                    userRole = Role.Member;
                    break;
                case OWNER:
                    userRole = Role.Owner;
                    break;
                case UNKNOWN:
                    userRole = Role.Unknown;
                    break;
            }
        }
        memberService.auditMember(projectId, memberId, result, userRole, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (familyCallback != null) {
                    familyCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(String code, String error) {
                if (familyCallback != null) {
                    familyCallback.onFailure(code, error);
                }
            }
        });
    }
}
