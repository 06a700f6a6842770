/*
 * Deletes a community's alarm records by forwarding the ids string to a HouseSecurityRepository
 * owned by each instance, which reports a Boolean outcome through the callback. cancelRequests
 * destroys that repository.
 */
package unnamed;

import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDeleteAlarmRecordUseCase;

public class DeleteAlarmRecordUseCaseImpl implements IHouseSecurityDeleteAlarmRecordUseCase {

    private final HouseSecurityRepository api;


    public DeleteAlarmRecordUseCaseImpl() {
        api = new HouseSecurityRepository();
    }

    public static IHouseSecurityDeleteAlarmRecordUseCase create() {
        return new DeleteAlarmRecordUseCaseImpl();
    }

    @Override
    public void deleteAlarmRecord(String communityId, String ids, ICommunityHouseSecurityResultCallback<Boolean> callback) {
        // ids is one String passed as given; nothing here splits or validates it.
        api.deleteAlarmRecord(communityId, ids, callback);
    }

    @Override
    public void cancelRequests() {
        if (api != null) {
            api.destroy();
        }
    }
}
