/*
 * Hands out the interaction repository and use case. The shared INSTANCE holds one
 * TuyaCommunityRepository, while create() builds a new holder, with its own repository, on every
 * call. getUseCase asks ServiceManager for the interaction service each time it is called. It
 * returns that service's use case, or null when no service is found.
 */
package unnamed;

import com.tuya.smart.community.interaction.api.AbsCommunityInteractionService;
import com.tuya.smart.community.interaction.api.IInteractionUseCase;
import com.tuya.smart.community.interaction.repository.IInteractionRepository;

public class InteractionRepositoryHolder {
    private  AbsCommunityInteractionService serviceRef;
    private static final InteractionRepositoryHolder INSTANCE = new InteractionRepositoryHolder();
    private final IInteractionRepository repository = new TuyaCommunityRepository();

    /** The holder the post lists share. */
    public static InteractionRepositoryHolder getInstance() {
        return INSTANCE;
    }

    /** The repository that sends the post calls to the SDK's neighbour service. */
    public IInteractionRepository getRepository() {
        return repository;
    }

   /**
    * Not the shared holder: only getInstance returns INSTANCE.
    */
   public static InteractionRepositoryHolder create() {
        return new InteractionRepositoryHolder();
    }

    public IInteractionUseCase getUseCase() {

        // The lookup runs again on every call and overwrites serviceRef, so each result reflects
        // the service registered at that moment.
        serviceRef = (AbsCommunityInteractionService) ServiceManager.getInstance().findService(AbsCommunityInteractionService.class.getName());

        if (serviceRef != null) {
            return serviceRef.getInteractionUseCase();
        }
        return null;

    }
}
