/*
 * Supplies each of the ten house-security use cases declared by AbsHouseSecurityUseCaseApi. Each
 * getter returns the result of the static create() of a matching implementation class. The class
 * holds no state, so every call delegates to that factory again. Whether callers get fresh or
 * shared instances is decided by each implementation's create().
 */
package com.tuya.smart.community.house.security.domain;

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

import unnamed.AlarmRecordUseCaseImpl;
import unnamed.DefenceDeviceUseCaseImpl;
import unnamed.DefenceOrUndoUseCaseImpl;
import unnamed.DefenceZoneDetailUseCaseImpl;
import unnamed.DefenceZoneEditUseCaseImpl;
import unnamed.DeleteAlarmRecordUseCaseImpl;
import unnamed.DivideSettingUseCaseImpl;
import unnamed.HomeUseCaseImpl;
import unnamed.IgnoreAlarmUseCaseImpl;
import unnamed.ModeSettingUseCaseImpl;

public class HouseSecurityUseCaseApiImpl extends AbsHouseSecurityUseCaseApi {
    @Override
    public IHouseSecurityHomeUseCase getHomeUseCase() {
        // Nothing is cached here, so two calls may or may not return the same object, depending on
        // create().
        return HomeUseCaseImpl.create();
    }

    @Override
    public ISecurityDivideSettingUseCase getDivideSettingUseCase() {
        return DivideSettingUseCaseImpl.create();
    }

    @Override
    public ISecurityModeSettingUseCase getModeSettingUseCase() {
        return ModeSettingUseCaseImpl.create();
    }

    @Override
    public IHouseSecurityAlarmRecordUseCase getAlarmRecordUseCase() {
        return AlarmRecordUseCaseImpl.create();
    }

    @Override
    public IHouseSecurityDeleteAlarmRecordUseCase getDeleteAlarmRecordUseCase() {
        // Deleting alarm records has its own use case, separate from the one that reads them.
        return DeleteAlarmRecordUseCaseImpl.create();
    }

    @Override
    public IHouseSecurityDefenceOrUndoUseCase getDefenceOrUndoUseCase() {
        // Arming and disarming share one use case, which this getter returns.
        return DefenceOrUndoUseCaseImpl.create();
    }

    @Override
    public IHouseSecurityIgnoreAlarmUseCase getIgnoreAlarmUseCase() {
        return IgnoreAlarmUseCaseImpl.create();
    }

    @Override
    public IHouseSecurityDefanceZoneEditUseCase getDefanceZoneEditUseCase() {
        // The interface type is spelled Defance while the implementation class is spelled Defence.
        // The getter must keep the Defance name to override the abstract method.
        return DefenceZoneEditUseCaseImpl.create();
    }

    @Override
    public IHouseSecurityDefanceZoneDetailUseCase getDefanceZoneDetailUseCase() {
        // Zone detail and zone editing come from separate factories, so changing one does not
        // affect the other.
        return DefenceZoneDetailUseCaseImpl.create();
    }

    @Override
    public IHouseSecurityDefenceDeviceUseCase getDefenceDeviceUseCase() {
        // This getter uses the Defence spelling in both the interface and the implementation.
        return DefenceDeviceUseCaseImpl.create();
    }
}
