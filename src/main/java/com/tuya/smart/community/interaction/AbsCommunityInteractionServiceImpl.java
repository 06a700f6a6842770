/*
 * Supplies the interaction use case to callers of this service by returning the result of
 * InteractionUseCaseImpl.create() on each request.
 */
package com.tuya.smart.community.interaction;

import com.tuya.smart.community.interaction.api.AbsCommunityInteractionService;
import com.tuya.smart.community.interaction.api.IInteractionUseCase;

import unnamed.InteractionUseCaseImpl;

public class AbsCommunityInteractionServiceImpl extends AbsCommunityInteractionService {
    @Override
    public IInteractionUseCase getInteractionUseCase() {
        return InteractionUseCaseImpl.create();
    }
}
