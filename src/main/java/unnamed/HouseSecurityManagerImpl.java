/*
 * Hands out the house-security use cases by looking up an AbsHouseSecurityUseCaseApi in
 * ServiceManager, keyed by that class's fully qualified name, and delegating to the matching
 * getter. Every getter repeats the lookup, stores the result in the shared useCaseApi field, and
 * returns null when no service is registered, so callers must null-check each use case. Nothing is
 * cached between calls: each getter overwrites the field before reading it. A service registered
 * or replaced later is therefore picked up by the next call.
 */
package unnamed;

import com.tuya.smart.community.house.security.domain.IHouseSecurityManager;
import com.tuya.smart.community.house.security.domain.api.AbsHouseSecurityUseCaseApi;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityAlarmRecordUseCase;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefanceZoneDetailUseCase;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefanceZoneEditUseCase;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefenceDeviceUseCase;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefenceOrUndoUseCase;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDeleteAlarmRecordUseCase;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityHomeUseCase;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityIgnoreAlarmUseCase;
import com.tuya.smart.community.house.security.domain.usecase.ISecurityDivideSettingUseCase;
import com.tuya.smart.community.house.security.domain.usecase.ISecurityModeSettingUseCase;

public class HouseSecurityManagerImpl implements IHouseSecurityManager {

    /**
     * Every getter overwrites this just before reading it, and no getter relies on a value left
     * from an earlier call.
     */
    private AbsHouseSecurityUseCaseApi useCaseApi;
    /**
     * No lookup happens at construction, so creating the manager succeeds even before the service
     * is registered.
     */
    public HouseSecurityManagerImpl() {
    }

    public static HouseSecurityManagerImpl create() {
        return new HouseSecurityManagerImpl();
    }

    public IHouseSecurityHomeUseCase getHomeUseCase() {
        // The key is the class-name string, so the service must be registered under
        // AbsHouseSecurityUseCaseApi.class.getName(). An object of another type under that key
        // would make this cast throw ClassCastException.
        useCaseApi = (AbsHouseSecurityUseCaseApi) ServiceManager.getInstance().getService(AbsHouseSecurityUseCaseApi.class.getName());
        if (useCaseApi != null) {
            return useCaseApi.getHomeUseCase();
        }
        // Null signals that no AbsHouseSecurityUseCaseApi is registered; nothing is thrown to the
        // caller.
        return null;
    }

    public ISecurityModeSettingUseCase getModeSettingUseCase() {
        // This getter follows the same lookup-and-delegate pattern as getHomeUseCase; all ten
        // getters differ only in which API getter they call.
        useCaseApi = (AbsHouseSecurityUseCaseApi) ServiceManager.getInstance().getService(AbsHouseSecurityUseCaseApi.class.getName());
        if (useCaseApi != null) {
            return useCaseApi.getModeSettingUseCase();
        }
        return null;
    }

    public ISecurityDivideSettingUseCase getDivideSettingUseCase() {
        useCaseApi = (AbsHouseSecurityUseCaseApi) ServiceManager.getInstance().getService(AbsHouseSecurityUseCaseApi.class.getName());
        if (useCaseApi != null) {
            return useCaseApi.getDivideSettingUseCase();
        }
        return null;
    }

    public IHouseSecurityAlarmRecordUseCase getAlarmRecordUseCase() {
        useCaseApi = (AbsHouseSecurityUseCaseApi) ServiceManager.getInstance().getService(AbsHouseSecurityUseCaseApi.class.getName());
        if (useCaseApi != null) {
            return useCaseApi.getAlarmRecordUseCase();
        }
        return null;
    }

    public IHouseSecurityDeleteAlarmRecordUseCase getDeleteAlarmRecordUseCase() {
        useCaseApi = (AbsHouseSecurityUseCaseApi) ServiceManager.getInstance().getService(AbsHouseSecurityUseCaseApi.class.getName());
        if (useCaseApi != null) {
            return useCaseApi.getDeleteAlarmRecordUseCase();
        }
        return null;
    }

    public IHouseSecurityDefenceOrUndoUseCase getDefenceOrUndoUseCase() {
        useCaseApi = (AbsHouseSecurityUseCaseApi) ServiceManager.getInstance().getService(AbsHouseSecurityUseCaseApi.class.getName());
        if (useCaseApi != null) {
            return useCaseApi.getDefenceOrUndoUseCase();
        }
        return null;
    }

    public IHouseSecurityIgnoreAlarmUseCase getIgnoreAlarmUseCase() {
        useCaseApi = (AbsHouseSecurityUseCaseApi) ServiceManager.getInstance().getService(AbsHouseSecurityUseCaseApi.class.getName());
        if (useCaseApi != null) {
            return useCaseApi.getIgnoreAlarmUseCase();
        }
        return null;
    }

    public IHouseSecurityDefanceZoneEditUseCase getDefenceZoneEditUseCase() {
        useCaseApi = (AbsHouseSecurityUseCaseApi) ServiceManager.getInstance().getService(AbsHouseSecurityUseCaseApi.class.getName());
        if (useCaseApi != null) {
            // The manager's Defence-spelled getter maps to the API's getDefanceZoneEditUseCase,
            // and the detail getter below does the same.
            return useCaseApi.getDefanceZoneEditUseCase();
        }
        return null;
    }

    public IHouseSecurityDefanceZoneDetailUseCase getDefenceZoneDetailUseCase() {
        useCaseApi = (AbsHouseSecurityUseCaseApi) ServiceManager.getInstance().getService(AbsHouseSecurityUseCaseApi.class.getName());
        if (useCaseApi != null) {
            return useCaseApi.getDefanceZoneDetailUseCase();
        }
        return null;
    }

    public IHouseSecurityDefenceDeviceUseCase getDefenceDeviceUseCase() {
        useCaseApi = (AbsHouseSecurityUseCaseApi) ServiceManager.getInstance().getService(AbsHouseSecurityUseCaseApi.class.getName());
        if (useCaseApi != null) {
            return useCaseApi.getDefenceDeviceUseCase();
        }
        return null;
    }
}
