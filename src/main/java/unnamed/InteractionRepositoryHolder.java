package unnamed;

import com.tuya.smart.community.interaction.api.AbsCommunityInteractionService;
import com.tuya.smart.community.interaction.api.IInteractionUseCase;

public class InteractionRepositoryHolder {
    private  AbsCommunityInteractionService serviceRef;

   public static InteractionRepositoryHolder create() {
        return new InteractionRepositoryHolder();
    }

    /**
     * Looks the service up on every call and returns null when none is registered.
     */
    public IInteractionUseCase getUseCase() {

        serviceRef = (AbsCommunityInteractionService) ServiceManager.getInstance().findService(AbsCommunityInteractionService.class.getName());

        if (serviceRef != null) {
            return serviceRef.getInteractionUseCase();
        }
        return null;

    }
}
