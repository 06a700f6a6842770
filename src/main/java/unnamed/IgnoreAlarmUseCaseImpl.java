package unnamed;

import android.text.TextUtils;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityAlarmService;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityIgnoreAlarmUseCase;

/**
 * The alarm service is fetched lazily on first use and kept while the community stays the same.
 */
public class IgnoreAlarmUseCaseImpl implements IHouseSecurityIgnoreAlarmUseCase {

    private ITuyaCommunitySecurityAlarmService alarmService;

    private String alarmServiceCommunityId;

    public static IHouseSecurityIgnoreAlarmUseCase create() {
        return new IgnoreAlarmUseCaseImpl();
    }

    @Override
    public void ignoreAlarm(String communityId, String alarmId, boolean ignoreAll, final ICommunityHouseSecurityResultCallback<Boolean> resultCallback) {
        // The service is cached for the last communityId seen; a call with a different id
        // fetches the service for that id.
        if (alarmService == null || !TextUtils.equals(alarmServiceCommunityId, communityId)) {
            alarmService = TuyaCommunitySDK.getTuyaCommunitySecurityAlarmService(communityId);
            alarmServiceCommunityId = communityId;
        }
        alarmService.ignoreAlarm(alarmId, ignoreAll, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                // A null callback is allowed; the result is then dropped.
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(String code, String error) {
                if (resultCallback != null) {
                    // The failure code and message are passed through unchanged.
                    resultCallback.onFailure(code, error);
                }
            }
        });
    }

    @Override
    public void cancelRequests() {
    }
}
