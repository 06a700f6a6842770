/*
 * Declares the set of house-security use cases that a concrete API must supply, one abstract
 * getter per use case. It extends BaseUseCaseApi, so it can be handled wherever that base type is
 * expected. A subclass must implement all ten getters, and callers reach each use case only
 * through its interface type.
 */
package com.tuya.smart.community.house.security.domain.api;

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

import unnamed.BaseUseCaseApi;

/**
 * The class is abstract, so an implementation such as HouseSecurityUseCaseApiImpl is needed before
 * any getter can run.
 */
public abstract class AbsHouseSecurityUseCaseApi extends BaseUseCaseApi {
    public abstract IHouseSecurityHomeUseCase getHomeUseCase();

    public abstract ISecurityDivideSettingUseCase getDivideSettingUseCase();

    public abstract ISecurityModeSettingUseCase getModeSettingUseCase();

    public abstract IHouseSecurityAlarmRecordUseCase getAlarmRecordUseCase();

    public abstract IHouseSecurityDeleteAlarmRecordUseCase getDeleteAlarmRecordUseCase();

    public abstract IHouseSecurityDefenceOrUndoUseCase getDefenceOrUndoUseCase();

    public abstract IHouseSecurityIgnoreAlarmUseCase getIgnoreAlarmUseCase();

    /**
     * The Defance spelling here fixes the name that every subclass has to override.
     */
    public abstract IHouseSecurityDefanceZoneEditUseCase getDefanceZoneEditUseCase();

    public abstract IHouseSecurityDefanceZoneDetailUseCase getDefanceZoneDetailUseCase();

    public abstract IHouseSecurityDefenceDeviceUseCase getDefenceDeviceUseCase();
}
