/*
 * Abstract service base whose concrete subclasses hand out the smart-experience use case through
 * getUseCase.
 */
package com.tuya.smart.community.smartexperience.api;

import unnamed.BaseService;

public abstract class AbsCommunitySmartExperienceService extends BaseService {

    public abstract ISmartExperienceUseCase getUseCase();
}
