/*
 * Implements IUrgentHelpRepository on top of the community SDK's urgent-help and home-member
 * services. Each method starts one asynchronous SDK call and wraps the caller's callback in an SDK
 * callback. On success, the SDK bean is converted by UrgentHelpMapper or HouseMemberMapper and
 * handed on; on failure, the error code and message pass through unchanged. A null caller callback
 * still sends the request but discards its result. Both service handles and both mappers are
 * created once per instance and shared by all calls.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.api.ITuyaCommunityHomeMemberService;
import com.tuya.community.android.home.bean.TuyaCommunityMemberBean;
import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpService;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpConfigBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpDeviceBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpRecordBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.community.urgenthelp.domain.bean.HouseMember;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpConfig;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecordList;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpCallback;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpResultCallback;
import com.tuya.community.urgenthelp.domain.repository.IUrgentHelpRepository;

import java.util.ArrayList;
import java.util.List;

public class UrgentHelpRepositoryImpl implements IUrgentHelpRepository {
    /**
     * Service handles are fetched from TuyaCommunitySDK once, when the repository is constructed,
     * and reused for every request.
     */
    private final ITuyaCommunityUrgentHelpService urgentHelpService = TuyaCommunitySDK.getTuyaCommunityUrgentHelpInstance();
    private final ITuyaCommunityHomeMemberService homeMemberService = TuyaCommunitySDK.getCommunityHomeMemberInstance();
    private final HouseMemberMapper houseMemberMapper = new HouseMemberMapper();
    /**
     * Converts config, record and device beans in the success paths below.
     */
    UrgentHelpMapper urgentHelpMapper = new UrgentHelpMapper();

    @Override
    public void getHelpConfig(String communityId, String homeId, ICommunityUrgentHelpResultCallback<UrgentHelpConfig> callback) {
        urgentHelpService.queryUrgentHelpConfig(communityId, homeId, new ITuyaCommunityResultCallback<TuyaCommunityUrgentHelpConfigBean>() {
            @Override
            public void onSuccess(TuyaCommunityUrgentHelpConfigBean bean) {
                // The null check sits inside the SDK callback because the result arrives later; a
                // null SDK bean still produces an empty UrgentHelpConfig.
                if (callback != null) {
                    callback.onSuccess(urgentHelpMapper.toUrgentHelpConfig(bean));
                }
            }

            @Override
            public void onFailure(String errorCode, String error) {
                if (callback != null) {
                    // Failures are forwarded as they are, with no mapping or retry.
                    callback.onFailure(errorCode, error);
                }
            }
        });
    }

    @Override
    public void updateUrgentHelpSettings(String communityId, String homeId, List<String> contactIds, List<String> enableDeviceIds, boolean shakeable, boolean toneAllow,ICommunityUrgentHelpCallback callback) {
        // Only success or failure is reported back; nothing from the SDK is mapped.
        urgentHelpService.saveUrgentHelpConfig(communityId, homeId, contactIds, enableDeviceIds, shakeable, toneAllow, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String errorCode, String error) {
                if (callback != null) {
                    callback.onFailure(errorCode, error);
                }
            }
        });
    }

    @Override
    public void getRecordList(String communityId, String homeId, String startRecordId, int pageSize, ICommunityUrgentHelpResultCallback<UrgentHelpRecordList> callback) {

        urgentHelpService.getUrgentHelpRecord(communityId, homeId, startRecordId, pageSize, new ITuyaCommunityResultCallback<TuyaCommunityUrgentHelpRecordBean>() {
            @Override
            public void onSuccess(TuyaCommunityUrgentHelpRecordBean bean) {
                if (callback != null) {
                    // toRecordList turns a null bean into an empty record list object, so the
                    // callback always receives a non-null result.
                    callback.onSuccess(urgentHelpMapper.toRecordList(bean));
                }
            }

            @Override
            public void onFailure(String errorCode, String error) {
                if (callback != null) {
                    callback.onFailure(errorCode, error);
                }
            }
        });
    }

    @Override
    public void getDeviceList(String communityId, String homeId, long roomId, ICommunityUrgentHelpResultCallback<List<UrgentHelpDeviceBean>> callback) {
        // roomId goes to the SDK unchanged; the returned list is converted with toDeviceBeans, and
        // a null list becomes an empty one.
        urgentHelpService.getConfigurableDevice(communityId, homeId, roomId, new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityUrgentHelpDeviceBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityUrgentHelpDeviceBean> tuyaCommunityUrgentHelpDeviceBeans) {
                if (callback != null) {
                    callback.onSuccess(urgentHelpMapper.toDeviceBeans(tuyaCommunityUrgentHelpDeviceBeans));
                }
            }

            @Override
            public void onFailure(String errorCode, String error) {
                if (callback != null) {
                    callback.onFailure(errorCode, error);
                }
            }
        });
    }

    @Override
    public void sendUrgentHelp(String communityId, String homeId, String demand, String description, String picUrl,ICommunityUrgentHelpCallback callback) {
        // demand, description and picUrl are passed to the SDK unchanged.
        urgentHelpService.sendUrgentHelpMessage(communityId, homeId, demand, description, picUrl, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String errorCode, String error) {
                if (callback != null) {
                    callback.onFailure(errorCode, error);
                }
            }
        });
    }



    @Override
    public void getHouseMembers(String communityId, long ownerId, ICommunityUrgentHelpResultCallback<ArrayList<HouseMember>> callback) {
        homeMemberService.getMemberList(communityId, ownerId, new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMemberBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityMemberBean> tuyaCommunityMemberBeans) {
                if (callback != null) {
                    // The cast to ArrayList holds because toHouseMembers always builds an
                    // ArrayList; a null element in the SDK list makes toHouseMember throw
                    // IllegalArgumentException inside this callback.
                    callback.onSuccess((ArrayList<HouseMember>) houseMemberMapper.toHouseMembers(tuyaCommunityMemberBeans));
                }
            }
            @Override
            public void onFailure(String errorCode, String error) {
                if (callback != null) {
                    callback.onFailure(errorCode, error);
                }
            }
        });
    }
}
