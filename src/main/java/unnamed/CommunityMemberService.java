/*
 * Implements the community home member service as one process-wide instance that forwards each
 * call to an EstateMemberApi. Every method wraps the caller's callback in a
 * Business.ResultListener. A failure is passed on as the error code and message of the
 * BusinessResponse. A success is passed on either unchanged or after converting the result with
 * BeanConverter. A null caller callback silently drops the outcome. Some success handlers check
 * the payload and report onFailure when it is missing or not TRUE, while others report success
 * regardless of the Boolean returned. onDestroy hands teardown to the shared EstateMemberApi.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.api.ITuyaCommunityHomeMemberService;
import com.tuya.community.android.home.bean.TuyaCommunityAddMemberBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberOutBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberResponseBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberTypeBean;
import com.tuya.community.android.home.bean.TuyaCommunityUserCertificationInfoBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class CommunityMemberService implements ITuyaCommunityHomeMemberService {
    /**
     * Set in the constructor and shared by every call on the singleton. The only other assignments
     * are the null checks at the top of most methods.
     */
    private EstateMemberApi memberRequest;

    /**
     * The JVM initializes the holder class once, on the first getInstance call, so every caller
     * receives the same instance, created lazily.
     */
    static class InstanceHolder {
        private final static CommunityMemberService instance = new CommunityMemberService();
    }

    public static CommunityMemberService getInstance() {
        return InstanceHolder.instance;
    }

    private CommunityMemberService() {
        memberRequest = new EstateMemberApi();
    }

    /**
     * The arguments reach EstateMemberApi.addMember in a different order: name, countryCode,
     * mobile and then email.
     */
    @Override
    public void addMember(String projectId, String email, String name, Sex sex, String countryCode, String mobile, Role role, String worksStartTime, ITuyaCommunityResultCallback<String> resultCallback) {
        // Creates a fresh api object only if the field is null. The field is never cleared in this
        // class, not even by onDestroy.
        if (memberRequest == null) {
            memberRequest = new EstateMemberApi();
        }
        memberRequest.addMember(projectId, name, countryCode, mobile, email, sex, role, worksStartTime, new Business.ResultListener<TuyaCommunityAddMemberBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityAddMemberBean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityAddMemberBean result, String errorMessage) {
                // Success needs a result with a non-null roomUserId. For example, a response whose
                // bean has roomUserId null is delivered as onFailure with the response's error
                // code and message.
                if (resultCallback != null && result != null && result.getRoomUserId() != null) {
                    resultCallback.onSuccess(result.getRoomUserId());
                } else if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void moveOutMember(String projectId, String roomUserId, ISuccessFailureCallback resultCallback) {
        if (memberRequest == null) {
            memberRequest = new EstateMemberApi();
        }
        // Moving a member out maps to removeMember; a false answer is reported as a failure.
        memberRequest.removeMember(projectId, roomUserId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                // Boolean.TRUE.equals also treats a null result as a failure, and it avoids
                // unboxing a null.
                if (resultCallback != null && Boolean.TRUE.equals(result)) {
                    resultCallback.onSuccess();
                } else if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void deleteMember(String projectId, long userId, String unitId, final ISuccessFailureCallback resultCallback) {
        if (memberRequest == null) {
            memberRequest = new EstateMemberApi();
        }
        memberRequest.removeMoveOutMember(projectId, userId, unitId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void getMemberDetail(String projectId, String roomUserId, final ITuyaCommunityResultCallback<TuyaCommunityMemberBean> resultCallback) {
        if (memberRequest == null) {
            memberRequest = new EstateMemberApi();
        }
        memberRequest.getHouseholdDetail(projectId, roomUserId, new Business.ResultListener<TuyaCommunityMemberResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityMemberResponseBean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityMemberResponseBean result, String errorMessage) {
                if (resultCallback != null) {
                    TuyaCommunityMemberBean memberBean = BeanConverter.convertMemberResponse(result);
                    resultCallback.onSuccess(memberBean);
                }
            }
        });
    }

    @Override
    public void getMoveOutMemberDetail(String projectId, String roomUserId, final ITuyaCommunityResultCallback<TuyaCommunityMemberBean> resultCallback) {
        if (memberRequest == null) {
            memberRequest = new EstateMemberApi();
        }
        memberRequest.getMoveOutMemberDetail(projectId, roomUserId, new Business.ResultListener<TuyaCommunityMemberResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityMemberResponseBean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityMemberResponseBean result, String errorMessage) {
                if (resultCallback != null) {
                    TuyaCommunityMemberBean memberBean = BeanConverter.convertMemberResponse(result);
                    resultCallback.onSuccess(memberBean);
                }
            }
        });
    }

    @Override
    public void getMemberList(String projectId, long homeId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMemberBean>> resultCallback) {
        if (memberRequest == null) {
            memberRequest = new EstateMemberApi();
        }
        memberRequest.listMembers(projectId, homeId, new Business.ResultListener<TuyaCommunityMemberOutBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityMemberOutBean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityMemberOutBean result, String errorMessage) {
                if (resultCallback != null) {
                    ArrayList<TuyaCommunityMemberBean> arrayList = new ArrayList();
                    if (result != null && result.getData() != null) {
                        // Converts each entry in order. For example, data holding three responses
                        // yields a list of three member beans at the same positions.
                        for (int i = 0; i < result.getData().size(); i++) {
                            arrayList.add(BeanConverter.convertMemberResponse(result.getData().get(i)));
                        }
                    }
                    resultCallback.onSuccess(arrayList);
                }
            }
        });
    }

    @Override
    public void getMoveOutMemberList(String projectId, long homeId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMemberBean>> resultCallback) {
        if (memberRequest == null) {
            memberRequest = new EstateMemberApi();
        }
        memberRequest.listMoveOutMembers(projectId, homeId, new Business.ResultListener<TuyaCommunityMemberOutBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityMemberOutBean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityMemberOutBean result, String errorMessage) {
                if (resultCallback != null) {
                    ArrayList<TuyaCommunityMemberBean> arrayList = new ArrayList();
                    if (result != null && result.getData() != null) {
                        for (int i = 0; i < result.getData().size(); i++) {
                            arrayList.add(BeanConverter.convertMemberResponse(result.getData().get(i)));
                        }
                    }
                    resultCallback.onSuccess(arrayList);
                }
            }
        });
    }

    @Override
    public void getMemberTypeList(String projectId, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMemberTypeBean>> resultCallback) {
        if (memberRequest == null) {
            memberRequest = new EstateMemberApi();
        }
        memberRequest.listMemberTypes(projectId, new Business.ResultListener<ArrayList<TuyaCommunityMemberTypeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TuyaCommunityMemberTypeBean> result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<TuyaCommunityMemberTypeBean> result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void auditMember(String projectId, String roomUserId, AuditInfo auditInfo, Role role, ISuccessFailureCallback resultCallback) {
        if (memberRequest == null) {
            memberRequest = new EstateMemberApi();
        }
        memberRequest.auditHousehold(projectId, roomUserId, auditInfo, role, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    if (Boolean.TRUE.equals(result)) {
                        resultCallback.onSuccess();
                    } else {
                        resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getUserCertificationInfo(final ITuyaCommunityResultCallback<TuyaCommunityUserCertificationInfoBean> resultCallback) {
        memberRequest.getUserInfo(new Business.ResultListener<TuyaCommunityUserCertificationInfoBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityUserCertificationInfoBean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityUserCertificationInfoBean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void verifyUserInfo(String realName, Sex sex, String idCardNo, final ISuccessFailureCallback resultCallback) {
        memberRequest.addUser(realName, sex, idCardNo, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void updateMemberInfo(long roomUserId, String name, String mobile, Role role, final ISuccessFailureCallback resultCallback) {
        memberRequest.updateGroupMember(roomUserId, name, mobile, role, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (memberRequest != null) {
            memberRequest.onDestroy();
        }
    }
}
