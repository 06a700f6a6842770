/*
 * Provides the community smart-experience service, returning the result of
 * SmartExperienceUseCase.create() on each getUseCase call.
 */
package com.tuya.smart.community.smartexperience;

import com.tuya.smart.community.smartexperience.api.AbsCommunitySmartExperienceService;
import com.tuya.smart.community.smartexperience.api.ISmartExperienceUseCase;

import unnamed.SmartExperienceUseCase;

public class AbsCommunitySmartExperienceServiceImpl extends AbsCommunitySmartExperienceService {

    @Override
    public ISmartExperienceUseCase getUseCase() {
        return SmartExperienceUseCase.create();
    }
}
