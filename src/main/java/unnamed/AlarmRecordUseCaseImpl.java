/*
 * Exposes paged alarm-record queries for a house by passing each request straight to a
 * HouseSecurityRepository that each instance creates for itself. cancelRequests stops outstanding
 * work by calling destroy on that repository.
 */
package unnamed;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityAlarmRecordUseCase;

public class AlarmRecordUseCaseImpl implements IHouseSecurityAlarmRecordUseCase {

    private HouseSecurityRepository api;

    public AlarmRecordUseCaseImpl() {
        api = new HouseSecurityRepository();
    }

    public static IHouseSecurityAlarmRecordUseCase create() {
        return new AlarmRecordUseCaseImpl();
    }

    @Override
    public void queryAlarmRecords(final String communityId, final String houseId, final String lastParam, final int size, final ICommunityHouseSecurityResultCallback<TuyaCommunitySecurityAlarmResponseBean> callback) {
        // lastParam and size go to the repository untouched, and results and errors reach the
        // caller only through callback.
        api.loadAlarmRecords(communityId, houseId, lastParam, size, callback);
    }

    @Override
    public void cancelRequests() {
        if (api != null) {
            api.destroy();
        }
    }
}
