/*
 * Service base whose subclasses supply the interaction use case object.
 */
package com.tuya.smart.community.interaction.api;

import unnamed.BaseService;

public abstract class AbsCommunityInteractionService extends BaseService {
    public abstract IInteractionUseCase getInteractionUseCase();

}
